/*
 * Prints the Implementation-Version from the manifest of foldermanager.jar in the working
 * directory. Any error is printed as a stack trace.
 */
package com.sytavia.foldermanagerimpl;

import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class Version
{
	public static void main(String args[])
	{
		try (JarFile jarFile = new JarFile("foldermanager.jar")) {
			Manifest m = jarFile.getManifest();
			java.util.jar.Attributes attrib = m.getMainAttributes();
			// A manifest without this attribute gives null, which prints as "null".
			String version = attrib.getValue(java.util.jar.Attributes.Name.IMPLEMENTATION_VERSION);
			System.out.println("FMJava version: " + version);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
