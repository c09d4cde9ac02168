/*
 * Holds process-wide static settings and helpers: configuration values, the two-way mapping
 * between FMLinkType values and their XML strings, and a file writer that wraps any failure in
 * FMException.
 */
package com.sytavia.foldermanagerimpl;

import com.sytavia.foldermanager.FMException;
import com.sytavia.foldermanager.FMLinkType;

import java.io.FileOutputStream;

class FMGlobal implements Constants
{
    static String webServiceURL;

    static boolean fileSave = false;
    static long serverTimeout = 300000;

    static FMLinkType Xml2FM(String linkType)
    {
        // Matching is exact and case-sensitive, so "URL" must be upper case. Any other string
        // returns null, and a null argument throws NullPointerException.
        FMLinkType fmLinkType = null;

        if (linkType.equals("process") == true)
            fmLinkType = FMLinkType.PROCESS;
        if (linkType.equals("document") == true)
            fmLinkType = FMLinkType.DOCUMENT;
        if (linkType.equals("version") == true)
            fmLinkType = FMLinkType.VERSION;
        if (linkType.equals("folder") == true)
            fmLinkType = FMLinkType.FOLDER;
        if (linkType.equals("URL") == true)
            fmLinkType = FMLinkType.URL;
        if (linkType.equals("form") == true)
            fmLinkType = FMLinkType.FORM;
        if (linkType.equals("none") == true)
            fmLinkType = FMLinkType.NONE;

        return fmLinkType;
    }

    static String FM2Xml(FMLinkType linkType)
    {
        // The reverse of Xml2FM for the same seven values. linkType must be non-null, since equals
        // is called on it.
        String xmlLinkType  = null;

        if (linkType.equals(FMLinkType.PROCESS) == true)
            xmlLinkType = "process";
        if (linkType.equals(FMLinkType.DOCUMENT) == true)
            xmlLinkType = "document";
        if (linkType.equals(FMLinkType.VERSION) == true)
            xmlLinkType = "version";
        if (linkType.equals(FMLinkType.FOLDER) == true)
            xmlLinkType = "folder";
        if (linkType.equals(FMLinkType.URL) == true)
            xmlLinkType = "URL";
        if (linkType.equals(FMLinkType.FORM) == true)
            xmlLinkType = "form";
        if (linkType.equals(FMLinkType.NONE) == true)
            xmlLinkType = "none";

        return xmlLinkType;

    }

    public static void writeFile(String data, String filePath) throws FMException {
        try
        {
            // An existing file is overwritten, and closed even when writing fails.
            try (FileOutputStream fos = new FileOutputStream(filePath)) {
                // Encoded as UTF-8, the encoding the XML declares.
                fos.write(data.getBytes("UTF-8"));
            }
        }
        catch (Exception e)
        {
            // Any failure is rethrown wrapped in FMException, including an unsupported encoding or
            // a path that cannot be opened.
            throw new FMException(e);
        }
    }
}
