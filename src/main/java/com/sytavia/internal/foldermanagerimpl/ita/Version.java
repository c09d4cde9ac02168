package com.sytavia.internal.foldermanagerimpl.ita;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/** Diese Klasse liest die Manifest-Datei aus der foldermanager.jar (oder relationshipmanager.jar) aus. Gibt diese auf der Konsole aus*/
public class Version {

	  /**
	   * Main method for get version
	   */
	  public static void main( String[] args )
	  {
	    try
	    {
	      JarFile jarFile = null;
	      try {
	      jarFile = new JarFile( "foldermanager.jar" );
	      } catch (RuntimeException | IOException e) 
	      {
	    	  // foldermanager.jar is looked up relative to the working directory. If it cannot be
	    	  // opened, relationshipmanager.jar is tried, and a failure there reaches the outer
	    	  // catch.
	    	  jarFile = new JarFile( "relationshipmanager.jar" );
	      }
	      
	      try
	      {
	  
	        Manifest m = jarFile.getManifest();
	        Attributes attrib = m.getMainAttributes();
	        // Prints "Version: null" when the manifest lacks Implementation-Version.
	        String version = attrib.getValue( Attributes.Name.IMPLEMENTATION_VERSION );
	        System.out.println( "Version: " + version );

	      }
	      finally
	      {
	        jarFile.close();
	      }
	    }
	    catch( RuntimeException | IOException e )
	    {
	      e.printStackTrace();
	    }
	  }
	}
