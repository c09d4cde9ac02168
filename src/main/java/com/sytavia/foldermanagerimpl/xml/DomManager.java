/*
 * Wraps one W3C DOM Document held in doc, with helpers to create, parse, serialize, build and
 * search it. The Document constructor, newXMLDocument or a successful load must set doc before the
 * add, create, import and save helpers are used, since they all work on it. Most helpers catch
 * every exception, print its stack trace and return a fallback such as null or "" instead of
 * throwing. Searches look only at the direct children of the given element.
 */
package com.sytavia.foldermanagerimpl.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DomManager
{
	//instance vars
		DocumentBuilderFactory factory	= createFactory();
		/**
		 * Replaced by newXMLDocument and by each successful load; the builder helpers create nodes
		 * in it, so elements passed to them should belong to it.
		 */
		Document doc;
	
	//construction
		public DomManager()
		{
		}
		
		public DomManager(Document doc)
		{
			this.doc = doc;
		}
		
		
		// parser factory that does not resolve external entities or external DTDs
		private static DocumentBuilderFactory
		createFactory()
		{
			// The three features turn off external general entities, external parameter entities
			// and external DTD loading. setFeature throws on an unsupported feature, so a failure
			// skips the features after it, and the factory is still returned.
			DocumentBuilderFactory newFactory = DocumentBuilderFactory.newInstance();
			
			try
			{
				newFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				newFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				newFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(newFactory);
		}
		
		
	//public accessors
		public Document
		getDocument()
		{
			return(doc);
		}
		
		/**
		 * Starts a fresh document in doc with a single root element and returns that root, or null
		 * if the builder cannot be created.
		 */
		public Element
		newXMLDocument(String rootName)
		{
			Element element = null;
			
	   	try 
	   	{
        DocumentBuilder builder = factory.newDocumentBuilder();
        doc = builder.newDocument();
        doc.createProcessingInstruction("xml", "version='1.0' encoding='UTF-8'");
		    element = doc.createElement(rootName);
		    doc.appendChild(element);
      } 
      catch(Exception e) 
      {
			e.printStackTrace();			
      }
      return(element);
		}
		
		
		public Element
		loadDOMTree(String XMLData)
		{
			Element element = null;
			
			try
			{
				DocumentBuilder builder = factory.newDocumentBuilder();
				// Parsed as characters, so an encoding named in the declaration does not apply.
				// doc is reassigned only when parsing succeeds. On failure the previous document
				// stays and null is returned.
				doc = builder.parse(new InputSource(new StringReader(XMLData)));
				element = doc.getDocumentElement();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(element);
		}
		
		
		/**
		 * Like loadDOMTree but reads from a file, so the parser uses the encoding in the
		 * declaration; on failure doc keeps the previous document and null is returned.
		 */
		public Element
		loadDOMTreeFromFile(String filePath)
		{
			Element element = null;
			
			try
			{
				DocumentBuilder builder = factory.newDocumentBuilder();
				doc = builder.parse(new File(filePath));
				element = doc.getDocumentElement();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(element);
		}

		
		/**
		 * Serializes doc with a default identity Transformer, whose UTF-8 output bytes are decoded
		 * back as UTF-8; any failure returns "".
		 */
		public String
		saveDOMTree()
		{
			String xmlData = "";
			
			try
			{
				Source source = new DOMSource(doc);
		    ByteArrayOutputStream stream = new ByteArrayOutputStream();
		    Result result = new StreamResult(stream);
		    Transformer t = TransformerFactory.newInstance().newTransformer();
		    t.transform(source, result);
				xmlData = stream.toString("UTF-8");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(xmlData);
		}
		
		
		/**
		 * The attribute is attached before its value is set, so with null text it stays with an
		 * empty value; an existing attribute of the same name is replaced.
		 */
		public void
		addAttribute(Element element, String name, String text)
		{
			try
			{
				Attr attrib = doc.createAttribute(name);
        element.setAttributeNode(attrib);
				if (text != null)
					attrib.setNodeValue(text);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
		
		/**
		 * With null text no text node is added, which is how container elements such as qt_wf are
		 * made; returns null if creation fails.
		 */
		public Element
		addElement(Element element, String name, String text)
		{
			Element newElement = null;
			
			try
			{
				newElement = doc.createElement(name);
				element.appendChild(newElement);
				if (text != null)
	        newElement.appendChild(doc.createTextNode(text));
			}
			catch(Exception e)
			{
				e.printStackTrace();			
			}
			return(newElement);
		}
		
		
		public void
		addCDataSection(Element element, String data)
		{
			try
			{
				CDATASection cds = doc.createCDATASection(data);
				element.appendChild(cds);
			}
			catch(Exception e)
			{
				e.printStackTrace();			
			}
		}
		
		
		public Element
		createElement(String name)
		{
			Element element = null;
			
			try
			{
				element = doc.createElement(name);

			}
			catch(Exception e)
			{
				e.printStackTrace();							
			}
			return(element);
		}
		
		
		/**
		 * Makes a deep copy owned by doc; the copy stays detached until the caller appends it.
		 */
		public Node
		importNode(Node node)
		{
			return(doc.importNode(node, true));
		}
		
		
		/**
		 * Returns "" when the attribute is missing, and also when element is null, since the
		 * exception is caught.
		 */
		public String
		getAttributeText(Element element, String name)
		{
			String strText = "";
			
			try
			{
				Node node = element.getAttributes().getNamedItem(name);
				if (node != null)
					strText = node.getNodeValue();
			}
			catch(Exception e)
			{
				e.printStackTrace();			
			}
			return(strText);
		}
		
		
		/**
		 * Reads only the first child of the first matching child element, giving "" when either is
		 * missing; if that first child is an element, getNodeValue yields null and null is
		 * returned.
		 */
		public String
		getElementText(Element element, String name)
		{
			String strText = "";
			
			try
			{
				element = this.findElement(element, name);
				if (element != null)
				{
					Node node = element.getFirstChild();
					if (node != null)
					strText = node.getNodeValue();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();			
			}
			return(strText);
		}
		
		
		/**
		 * Returns the first child's value only when it is a CDATA section, otherwise "".
		 */
		public String
		getCDATAText(Element element)
		{
			String strText = "";
			
			try
			{
				Node node = element.getFirstChild();
				if (node.getNodeType() == Node.CDATA_SECTION_NODE)
					strText = node.getNodeValue();
			}
			catch(Exception e)
			{
				e.printStackTrace();			
			}
			return(strText);
		}
		
		
		/**
		 * Matches by node name among direct children and returns the first hit; deeper descendants
		 * are not searched.
		 */
		public Element
		findElement(Element element, String name)
		{
			try
			{
				NodeList list = element.getChildNodes();
				for (int i = 0; i < list.getLength(); i++)
					{
						Node node = list.item(i);
						if (node.getNodeName().equals(name))
							return((Element)node);
					}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(null);
		}
		
		
		/**
		 * Because a missing attribute reads as "", passing attVal "" also matches elements that
		 * lack attName.
		 */
		public Element
		findElementByAttribute(Element element, String name, String attName, String attVal)
		{
			try
			{
				NodeList list = element.getChildNodes();
				for (int i = 0; i < list.getLength(); i++)
					{
						Node node = list.item(i);
						if (node.getNodeName().equals(name))
						{
							if (getAttributeText((Element)node, attName).equals(attVal))
								return((Element)node);
						}
					}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(null);
		}

		
		public boolean
		isElementExists(Element element, String name)
		{
			try
			{
				Element elem1 = findElement(element, name);
			  if (elem1 != null)
			  	return(true);
			  return(false);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return(true);
		}
	}
