package com.sytavia.internal.foldermanagerimpl.ita;

import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * Überprüft ob die Session noch gültig ist.
 *
 */
class PingTask extends TimerTask 
{
    private static Logger log = Logger.getLogger(PingTask.class);

    // Referenz auf das Soap-enabled Web Service Objekt.
    private ItaXMLServerWsIf xmlServer;
    // Referenz auf die zu pingende sessionID
    private String sessionID;
    
    /**
     * Konstruktor. Erzeugt ein Objekt
     * 
     * @param xmlServer Referenz auf XMLServer.
     * @param sessionID Referenz auf zu pingende Session-ID.
     */
   public PingTask(ItaXMLServerWsIf xmlServer, String sessionID)
   {
      this.xmlServer = xmlServer;
      this.sessionID = sessionID;
   }
   
   /**
    * Pingt die Session.
    * 
    * @see java.util.TimerTask#run()
    */
   public void run()
   {
	   // Catching Throwable keeps a failed ping inside run(). An uncaught exception in a TimerTask
	   // ends the owning java.util.Timer thread, which would stop every later ping.
	   try
	   {
         // Wir ignorieren das Ergebnis des Webservice-Calls.
         this.xmlServer.IXSPingSession(sessionID);
      }
      catch (Throwable t)
      {
         log.error("Problem sending keep alive signal for session " + sessionID, t);
      }
   }
}
