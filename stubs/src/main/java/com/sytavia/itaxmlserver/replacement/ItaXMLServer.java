package com.sytavia.itaxmlserver.replacement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Replacement for the ITA XML server, which can't be had here: a small working server on
 * 127.0.0.1 that answers the 13 operations the foldermanager client calls, as SOAP 1.1
 * rpc/encoded. Documents live in memory; folder definitions are read at start from the *.xml files
 * of a data folder (file name = definition id, content = folder definition XML). Sessions, locks,
 * created and updated folders and queued operations are kept until the server stops.
 * <p>
 * Start: {@code ItaXMLServer <port> <data folder>}.
 */
public class ItaXMLServer {
	public static final String PATH = "/itaxmlserver/webservice";
	static final String NS = "http://ser.de/webservices/ItaXMLService";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final long CLEANUP_STANDARD = 60000;
	static final long CLEANUP_LOCK = 30000;
	/** The key the client's login encoding uses for user name and password (first 8 bytes); as in the client, the system property foldermanager.cryptokey sets it. */
	static final String LOGIN_KEY = System.getProperty("foldermanager.cryptokey", "PLACEHOLDER_DES_KEY");

	/** A failure that goes back to the client as a fault with an IXSException detail. */
	static class IXSFault extends Exception {
		IXSFault(String message) {
			super(message);
		}
	}

	static class Session {
		String user;
		String client;
		String role;
		long lastPing = System.currentTimeMillis();
	}

	static class Doc {
		String type;
		String xml;
	}

	private final HttpServer http;
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, Doc> docs = new LinkedHashMap<>();
	private final Map<String, String> locks = new HashMap<>();
	private final Map<String, Long> lockTimes = new HashMap<>();
	private int nextSession = 1;
	private int nextFolder = 1;

	public static void main(String[] args) throws Exception {
		ItaXMLServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("ITA XML server replacement at " + server.url());
	}

	/** Starts a server on 127.0.0.1 (port 0: a free one) with the definitions of dataDir. */
	public static ItaXMLServer start(int port, File dataDir) throws Exception {
		return new ItaXMLServer(port, dataDir);
	}

	private ItaXMLServer(int port, File dataDir) throws Exception {
		File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".xml"));
		if (files == null)
			throw new IOException("no data folder: " + dataDir);
		for (File file : files) {
			String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			String id = file.getName().substring(0, file.getName().length() - 4);
			Document doc = newDocument();
			Element eDoc = (Element) doc.appendChild(doc.createElement("doc"));
			eDoc.setAttribute("id", id);
			eDoc.setAttribute("type", "folder_def");
			eDoc.setAttribute("version", "3.0");
			Element eMetadata = add(eDoc, "metadata", null);
			add(eMetadata, "database", null);
			add(eMetadata, "fview_id", null);
			add(eMetadata, "descriptors", null);
			// The client casts child nodes to elements: no whitespace between them.
			Element eContent = add(eDoc, "content", content.trim().replaceAll(">\\s+<", "><"));
			eContent.setAttribute("rep", "0");
			eContent.setAttribute("part", "0");
			eContent.setAttribute("encoding", "xml");
			store(id, "folder_def", doc);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext(PATH, this::handle);
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String reply;
		int status = 200;
		try (InputStream in = exchange.getRequestBody()) {
			Element eOp = firstChild(firstChild(parse(in.readAllBytes()).getDocumentElement(), "Body"), null);
			List<String> args = new ArrayList<>();
			for (Node n = eOp.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element)
					args.add(((Element) n).getAttributeNS(XSI, "nil").matches("true|1") ? null : n.getTextContent());
			String op = eOp.getLocalName();
			reply = envelope("<ns0:" + op + "Response xmlns:ns0=\"" + NS + "\">" + result(call(op, args)) + "</ns0:" + op + "Response>");
		} catch (Exception e) {
			status = 500;
			String message = e instanceof IXSFault ? e.getMessage() : "IXS0101: " + e;
			reply = envelope("<env:Fault><faultcode>env:Server</faultcode><faultstring>" + escape(message) + "</faultstring><detail>"
					+ "<ns0:IXSException xmlns:ns0=\"" + NS + "\"><message>" + escape(message) + "</message></ns0:IXSException>"
					+ "</detail></env:Fault>");
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><env:Envelope xmlns:env=\"" + ENV + "\" xmlns:xsi=\"" + XSI
				+ "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:enc=\"" + ENC + "\" env:encodingStyle=\"" + ENC
				+ "\"><env:Body>" + body + "</env:Body></env:Envelope>";
	}

	/** The response's result member: none for a void operation. */
	private static String result(Object value) {
		if (value == null)
			return "";
		if (value instanceof String)
			return "<result xsi:type=\"xsd:string\">" + escape((String) value) + "</result>";
		String[] items = (String[]) value;
		StringBuilder sb = new StringBuilder("<result xsi:type=\"enc:Array\" enc:arrayType=\"xsd:string[" + items.length + "]\">");
		for (String item : items)
			sb.append("<item xsi:type=\"xsd:string\">").append(escape(item)).append("</item>");
		return sb.append("</result>").toString();
	}

	private Object call(String op, List<String> a) throws Exception {
		if (op.equals("IXSGetServerInfo"))
			return "<serverinfo><version major=\"3\" minor=\"1\" patch=\"0\" build=\"1\"/><cleanup standard=\"" + CLEANUP_STANDARD
					+ "\" lock=\"" + CLEANUP_LOCK + "\"/></serverinfo>";
		if (op.equals("IXSLogin2"))
			return login(a.get(0));
		expireSessions();
		if (op.equals("IXSLogout")) {
			if (sessions.remove(a.get(0)) != null)
				freeLocks(a.get(0));
			return null;
		}
		String sid = a.get(0);
		Session session = sessions.get(sid);
		if (session == null)
			throw new IXSFault("IXS0001: invalid session " + sid);
		session.lastPing = System.currentTimeMillis();
		switch (op) {
		case "IXSPingSession":
			return null;
		case "IXSChangeRole":
			session.role = a.get(1);
			return null;
		case "IXSLoadDocuments":
			List<String> ids = new ArrayList<>();
			if ("1".equals(a.get(1)))
				for (Map.Entry<String, Doc> entry : docs.entrySet())
					if (entry.getValue().type.equals("folder_def"))
						ids.add(entry.getKey());
			return ids.toArray(new String[0]);
		case "IXSLoadDocument2":
			return doc(a.get(1)).xml;
		case "IXSCreateDocument":
			return create(a.get(1));
		case "IXSUpdateDocument":
			update(sid, a.get(1), a.get(2));
			return null;
		case "IXSAddOperationQueue":
			addOperationQueue(sid, a.get(1), a.get(2));
			return null;
		case "IXSLockDocument":
			doc(a.get(1));
			checkNotLockedByOther(sid, a.get(1));
			locks.put(a.get(1), sid);
			lockTimes.put(a.get(1), System.currentTimeMillis());
			return null;
		case "IXSUnlockDocument":
			checkNotLockedByOther(sid, a.get(1));
			locks.remove(a.get(1));
			return null;
		case "IXSGetLockInfo":
			return lockInfo(sid, a.get(1));
		default:
			throw new IXSFault("IXS0002: operation not supported: " + op);
		}
	}

	private String login(String loginXML) throws Exception {
		Element eLogin = parse(loginXML.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
		Session session = new Session();
		session.user = decodeLogin(eLogin.getAttribute("username"));
		session.client = eLogin.getAttribute("connection_id");
		session.role = eLogin.getAttribute("role_id");
		String sid = "SID" + nextSession++;
		sessions.put(sid, session);
		return sid;
	}

	/** Undoes the client's DES encoding of a login value; a value that isn't encoded is used as it is. */
	static String decodeLogin(String value) {
		try {
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(LOGIN_KEY.getBytes(StandardCharsets.UTF_8))));
			return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return value;
		}
	}

	/** Ends the sessions that missed their pings for three standard intervals, with their locks. */
	private void expireSessions() {
		long now = System.currentTimeMillis();
		for (Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Session> entry = it.next();
			if (now - entry.getValue().lastPing > 3 * CLEANUP_STANDARD) {
				it.remove();
				freeLocks(entry.getKey());
			}
		}
	}

	private void freeLocks(String sid) {
		locks.values().removeIf(sid::equals);
	}

	private Doc doc(String id) throws IXSFault {
		Doc doc = docs.get(id);
		if (doc == null)
			throw new IXSFault("IXS0100: document not found: " + id);
		return doc;
	}

	private void checkNotLockedByOther(String sid, String id) throws IXSFault {
		String holder = locks.get(id);
		if (holder != null && !holder.equals(sid))
			throw new IXSFault("IXS0108: " + id + " locked by another user");
	}

	private String create(String docXML) throws Exception {
		Document doc = parse(docXML.getBytes(StandardCharsets.UTF_8));
		String id = String.format("F%06d", nextFolder++);
		while (docs.containsKey(id))
			id = String.format("F%06d", nextFolder++);
		Element eMetadata = firstChild(doc.getDocumentElement(), "metadata");
		if (eMetadata != null && firstChild(eMetadata, "date") == null)
			add(eMetadata, "date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date()));
		store(id, "folder", doc);
		return id;
	}

	private void update(String sid, String id, String docXML) throws Exception {
		Doc stored = doc(id);
		checkNotLockedByOther(sid, id);
		Document doc = parse(docXML.getBytes(StandardCharsets.UTF_8));
		Element eRetention = firstChild(firstChild(doc.getDocumentElement(), "metadata"), "retention");
		Element eStored = firstChild(firstChild(parse(stored.xml.getBytes(StandardCharsets.UTF_8)).getDocumentElement(), "metadata"), "retention");
		// Retention values are taken only when the client changed them.
		if (eRetention != null && eStored != null && !"true".equalsIgnoreCase(eRetention.getAttribute("changed")))
			for (String name : new String[] { "rule", "basedate", "hold" })
				eRetention.setAttribute(name, eStored.getAttribute(name));
		store(id, stored.type, doc);
	}

	private void addOperationQueue(String sid, String id, String queueXML) throws Exception {
		Doc stored = doc(id);
		checkNotLockedByOther(sid, id);
		Document doc = parse(stored.xml.getBytes(StandardCharsets.UTF_8));
		Element eContent = firstChild(doc.getDocumentElement(), "content");
		Document content = parse(eContent.getTextContent().getBytes(StandardCharsets.UTF_8));
		Element eRelations = firstChild(content.getDocumentElement(), "relations");
		Element eQueue = parse(queueXML.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
		for (Node n = eQueue.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element) || !"operation".equals(n.getNodeName()))
				continue;
			String type = ((Element) n).getAttribute("type");
			if (!type.equals("OP_ADD") && !type.equals("add"))
				throw new IXSFault("IXS0103: operation not supported: " + type);
			NodeList relations = firstChild((Element) n, "data").getElementsByTagName("relation");
			for (int i = 0; i < relations.getLength(); i++)
				eRelations.appendChild(content.importNode(relations.item(i), true));
		}
		eContent.setTextContent(toXml(content));
		store(id, stored.type, doc);
	}

	private String lockInfo(String sid, String id) throws Exception {
		doc(id);
		String holder = locks.get(id);
		if (holder == null)
			return "<lock state=\"no_lock\"/>";
		Session session = sessions.get(holder);
		return "<lock state=\"" + (holder.equals(sid) ? "lockbyself" : "lockbyother") + "\"><user>" + escape(session.user)
				+ "</user><client>" + escape(session.client) + "</client><timestamp>"
				+ new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(lockTimes.get(id))) + "</timestamp></lock>";
	}

	/** Stores the envelope with doc/@id set to the id it is stored under. */
	private void store(String id, String type, Document doc) throws Exception {
		doc.getDocumentElement().setAttribute("id", id);
		Doc stored = new Doc();
		stored.type = type;
		stored.xml = toXml(doc);
		docs.put(id, stored);
	}

	private static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	private static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	private static String toXml(Document doc) throws Exception {
		StringWriter out = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		return out.toString();
	}

	private static Element add(Element parent, String name, String text) {
		Element e = (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
		if (text != null)
			e.setTextContent(text);
		return e;
	}

	/** The first child element with the local name (any, for null), or null; for parsed documents. */
	private static Element firstChild(Element parent, String name) {
		if (parent == null)
			return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (name == null || name.equals(n.getLocalName())))
				return (Element) n;
		return null;
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
