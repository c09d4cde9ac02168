package com.sytavia.foldermanagerimpl;

import com.sytavia.itaxmlserver.ItaXMLServerIF;

import java.util.TimerTask;

/**
* Synopsis:
* This class is a timer task for pinging the server with a call to IXSPingSession().
*/
class PingTask extends TimerTask
{
  private ItaXMLServerIF xmlServer;
  private String         sessionID;

  public PingTask(ItaXMLServerIF xmlServer, String sessionID)
  {
    super();
    
    this.xmlServer  = xmlServer;
    this.sessionID  = sessionID;
  }

  /**
   * Errors are printed and swallowed, because an exception escaping a TimerTask stops its Timer
   * and all later pings.
   */
  public void run()
  {
    try
    {
      this.xmlServer.IXSPingSession(this.sessionID);
    }
    catch (Throwable e) { e.printStackTrace(); }
  }
}
