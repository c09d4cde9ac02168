/*
 * Wraps one DOM Document: it starts a new document, or parses one from a string or a file, then
 * adds elements, attributes, text and CDATA to it, reads values back from direct children and
 * writes it out as a UTF-8 string. The methods that create nodes all go through the doc field, so
 * newXMLDocument, a load method or the Document constructor has to run before them. Most failures
 * are logged and come back as null, an empty string or no change instead of an exception. Each
 * instance builds its own parser factory with external entities and external DTD loading turned
 * off.
 */
package com.sytavia.internal.foldermanagerimpl.ita.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Encapsulates the DOM parser implementation.
 *
 */
public class DomManager 
{
    /**
     * Shared by both load methods and newXMLDocument, each of which asks it for a fresh
     * DocumentBuilder.
     */
    DocumentBuilderFactory factory = createFactory();
    /**
     * Null until a document is created or loaded, and replaced by each later successful create or
     * load.
     */
    Document doc;
    
	private static final Log log = LogFactory.getLog(DomManager.class);
	
	public DomManager()
	{	
	}
	
	public DomManager(Document doc)
	{	
		this.doc = doc;
	}

	// parser factory that does not resolve external entities or DTDs
	private static DocumentBuilderFactory createFactory()
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		try
		{
			// These three calls sit in one try, so the first feature the parser rejects skips the
			// rest. The factory is still returned, with only a warning logged.
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (ParserConfigurationException e)
		{
			log.warn("Securing the XML parser failed", e);
		}
		f.setXIncludeAware(false);
		return f;
	}
	
	public Document getDocument()
	{
		return doc;
	}
		
	public Element newXMLDocument(String rootName)
	{
		Element element = null;
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			doc = builder.newDocument();
			doc.createProcessingInstruction("xml", "version=\'1.0\' encoding=\'UTF-8\'");
	        element = doc.createElement(rootName);
	        doc.appendChild(element);
		} 
  		catch (Exception e)
   		{
			log.error("Building the XML failed", e);
   		}
		return element;
	}

	public Element loadDOMTree(String XMLData)
	{
		Element element = null;
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			// If parsing throws, doc keeps the previous document while the method returns null, so
			// later builder calls still act on that old tree.
			doc = builder.parse(new InputSource(new StringReader(XMLData)));
    		element = doc.getDocumentElement();
		} 
  		catch (Exception e)
   		{
			log.error("Loading the XML failed", e);
   		}
		return element;
	}

	public Element loadDOMTreeFromFile(String filePath)
	{
		Element element = null;
		try
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Relative paths are resolved against the process working directory by java.io.File.
			doc = builder.parse (new File(filePath));   
    		element = doc.getDocumentElement();
		} 
  		catch (Exception e)
   		{
			log.error("Loading the XML failed", e);
   		}
		return element;
	}

	public String saveDOMTree()
	{
    	// A failed transform returns this empty string, never null.
    	String xmlData = "";		
 		try	
		{
 			Source source = new DOMSource(doc);
 			ByteArrayOutputStream stream = new ByteArrayOutputStream();
 			Result result = new StreamResult(stream);
 			// Transformer factory with the secure processing feature enabled
 			TransformerFactory tf = TransformerFactory.newInstance();
 			tf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
 			Transformer t = tf.newTransformer();
 			t.transform(source, result);
 			// The bytes are decoded as UTF-8, which matches the transformer's default output
 			// encoding for XML.
 			xmlData = stream.toString("UTF-8");
		} 
  		catch (Exception e)
   		{
			log.error("Saving the XML failed", e);
   		}
		return xmlData;
	}

	public void addAttribute(Element element, String name, String text)
	{
		try
		{
	        Attr attrib = doc.createAttribute(name);
	        element.setAttributeNode(attrib);
	        // The attribute is attached even when text is null, so the element ends up with that
	        // attribute set to an empty value.
	        if (text != null)
	        	attrib.setNodeValue(text);
		} 
  		catch (Exception e)
   		{
			log.error("Building the XML failed", e);
   		}
	}
	
	public Element addElement(Element element, String name, String text)
	{
		Element newElement = null;
		try
		{
	        newElement = doc.createElement(name);
	        element.appendChild(newElement);
	        if (text != null)
	        	newElement.appendChild(doc.createTextNode(text));
		} 
  		catch (Exception e)
   		{
			log.error("Building the XML failed", e);
   		}
		return newElement;
	}
	
	public void addCDataSection(Element element, String data)
	{
		try
		{
			CDATASection cds = doc.createCDATASection(data);
			element.appendChild(cds);
		} 
  		catch (Exception e)
   		{
			log.error("Building the XML failed", e);
   		}
	}

	public Element createElement(String name)
	{
		Element element = null;
		try
		{
			element = doc.createElement(name);
		} 
  		catch (Exception e)
   		{
			log.error("Building the XML failed", e);
   		}
		return element;
	}

	public Node importNode(Node node)
	{
		return doc.importNode(node, true);
	}
	
	public String getAttributeText(Element element, String name)
	{
		// Both a missing attribute and an empty one give "", so callers can't tell them apart.
		String strText = "";
		try
		{
	        Node node =	element.getAttributes().getNamedItem(name);
        	if (node != null)
        		strText = node.getNodeValue();
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
		return strText;
	}
	
	public String getElementText(Element element, String name)
	{
		String strText = "";
		try
		{
			// Only direct children are searched, and the first child with that name wins.
			element = findElement(element, name);
			if (element != null)
			{
		        // When the first child is an element rather than text, DOM gives its node value as
		        // null, and that null is returned.
		        Node node =	element.getFirstChild();
	        	if (node != null)
	        		strText = node.getNodeValue();
			}
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
		return strText;
	}
	
	public String getCDATAText(Element element)
	{
		String strText = "";
		try
		{
	        // With no child at all, getFirstChild returns null and the resulting exception is
	        // logged, so "" comes back.
	        Node node = element.getFirstChild();
	        if (node.getNodeType() == Node.CDATA_SECTION_NODE)
				strText = node.getNodeValue();
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
		return strText;
	}
	
	public Element findElement(Element element, String name)
	{
		try
		{
	        NodeList list = element.getChildNodes();
	        for (int i = 0; i < list.getLength(); i++) 
	        {
	            Node node = list.item(i);
	            // Text and comment children are compared too, under their DOM names such as
	            // "#text".
	            if (node.getNodeName().equals(name))
	            	return (Element)node;
	        }
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
        return null;
	}
	
	public Element findElementByAttribute(Element element, String name, String attName, String attVal)
	{
		try
		{
	        NodeList list = element.getChildNodes();
	        for (int i = 0; i < list.getLength(); i++) 
	        {
	            Node node = list.item(i);
	            if (node.getNodeName().equals(name))
	            {
	            	// A child without the attribute reads as "", so for example attVal "" matches
	            	// the first child named name that has no such attribute.
	            	if (getAttributeText((Element)node, attName).equals(attVal))
	            		return (Element)node;
	            }
	        }
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
        return null;
	}
	
	public boolean isElementExists(Element element, String name)
	{
		try
		{
			Element elem = findElement(element, name);
	        if (elem != null)
	        	return true;
	        else
	        	return false;
		} 
  		catch (Exception e)
   		{
			log.error("Reading the XML failed", e);
   		}
        return true;
	}
}
