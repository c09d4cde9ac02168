/*
 * Holds package-wide settings and converts link types between FMLinkType constants and the XML
 * keywords used in relation metatype and elem_def link_type attributes. Both converters map the
 * same seven pairs and return null for anything else.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;

import java.io.FileOutputStream;

class FMGlobal {

	static String webServiceURL = null;

	static long serverTimeout = 300000;


	static boolean fileSave = false;

	private FMGlobal() {}
	
	/**
	 * Matching is case-sensitive, so "url" gives null while "URL" gives FMLinkType.URL; a null
	 * argument throws NullPointerException.
	 */
	static FMLinkType Xml2FM( String linkType ) {
		FMLinkType fmLinkType = null;
		if (linkType.equals( "process" )){ 
			fmLinkType = FMLinkType.PROCESS; 
		}
		if (linkType.equals( "document" )) {
			fmLinkType = FMLinkType.DOCUMENT;
		}
		if (linkType.equals( "version" )) {
			fmLinkType = FMLinkType.VERSION;
		}
		if (linkType.equals( "folder" )) {
			fmLinkType = FMLinkType.FOLDER;
		}
		if (linkType.equals( "URL" )) {
			fmLinkType = FMLinkType.URL;
		}
		if (linkType.equals( "form" )) {
			fmLinkType = FMLinkType.FORM;
		}
		if (linkType.equals( "none" )) {
			fmLinkType = FMLinkType.NONE;
		}
		return fmLinkType;
	}

	static String FM2Xml( FMLinkType linkType ) {
		String xmlLinkType = null;
		// TASK is not among the mapped constants and yields null, as does a null argument's
		// NullPointerException path being hit first.
		if (linkType.equals( FMLinkType.PROCESS )){ 
			xmlLinkType = "process";
		}
		if (linkType.equals( FMLinkType.DOCUMENT )) {
			xmlLinkType = "document";
		}
		if (linkType.equals( FMLinkType.VERSION )) {
			xmlLinkType = "version";
		}
		if (linkType.equals( FMLinkType.FOLDER )) {
			xmlLinkType = "folder";
		}
		if (linkType.equals( FMLinkType.URL )) {
			xmlLinkType = "URL";
		}
		if (linkType.equals( FMLinkType.FORM )) {
			xmlLinkType = "form";
		}
		if (linkType.equals( FMLinkType.NONE )) {
			xmlLinkType = "none";
		}
		return xmlLinkType;
	}

    /**
     * Creates or overwrites the file at filePath and wraps any failure, including an I/O error, in
     * an FMException.
     */
    public static void writeFile(String data, String filePath) {
        try {
            try ( FileOutputStream fos = new FileOutputStream(filePath)) {
                // Encoded as UTF-8, the encoding the XML declares.
                fos.write(data.getBytes("UTF-8"));
            }
        } catch (Exception e) {
        	throw new FMException (e);
        }
    }
}
