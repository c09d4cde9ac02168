/*
 * Collects the string constants this package uses for XML document types, element and attribute
 * names, fixed attribute values, node types, right names, identity, lock and link kinds. They
 * cover folder definitions, folder views, login and server data, document transfers and queued
 * operations. Many constants share one value, such as "id", "type" or "version", because different
 * elements use the same attribute name. Each constant stands alone, so changing one leaves its
 * twins as they are unless it is declared from a private constant. Java copies compile-time String
 * constants into the classes that use them, so those classes must be recompiled after a value
 * changes.
 */
package com.sytavia.internal.foldermanagerimpl.ita;

class Constants
{
    /**
     * Format version of the document XML, held as the text "3.0" rather than as a number.
     */
    public static final String DOCXML_VERSION = "3.0";
    
    // Dokumentyp des Objekttyps xml
    public static final String DOCTYPE_FOLDER_DEF = "folder_def";
    /**
     * Same text as DEF_METATYPE, LINK_TYPE_FOLDER and ELEM_FOLDER, but declared separately, so
     * editing one leaves the others at "folder".
     */
    public static final String DOCTYPE_FOLDER = "folder";
    /**
     * Private source for ATT_SOURCE_METATYPE and ATT_REF_METATYPE, which keeps both attribute
     * names identical when this value changes.
     */
    private static final String METATYPE = "metatype";
	private static final String FOLDER = "folder";
	/**
	 * Private source for ATT_LOGIN_VERSION, ELEM_VERSION, ATT_DOC_VERSION and ATT_QUEUE_VERSION,
	 * so all four names always carry the same text.
	 */
	private static final String VERSION = "version";

	// Defaultnamen für neue Objekte
    public static final String DEFAULT_FOLDER_NAME = "New_Folder";
    public static final String DEFAULT_DEF_NAME = "New_Definition";

    // IDs und Namen
    public static final String ROOT_NODE_NAME = "Root Node";
    /**
     * DynamicNode.getParent reports null for a node whose parent has this id, and
     * DynamicNode.setParent(null) reattaches the node under this id. The root therefore never
     * shows up as a parent to callers.
     */
    public static final String ROOT_NODE_ID = "NODE0000";
    /**
     * Id and name of the virtual node are kept as a pair; the name is display text rather than an
     * XML keyword.
     */
    public static final String VIRTUAL_NODE_ID = "NODEXXXX";
    public static final String VIRTUAL_NODE_NAME = "Gelöschte Register";
    
    //Metatype
    public static final String DEF_METATYPE = "folder";
    
    // Konstanten für INode
    public static final String NODE_TYPE_STATIC = "static";
    public static final String NODE_TYPE_DYNAMIC = "dynamic";
    public static final String NODE_TYPE_FOLDERDEFREF = "definition_ref";
    public static final String NODE_TYPE_NODESONLY = "nodes_only";
    public static final String NODE_TYPE_VIRTUAL = "virtual";
    public static final String NODE_TYPE_ACTIVEX = "activex";
    
    // Security-Objektklasse für Ordnerdefinitionen
    public static final String SECURITY_CLASS_FOLDERNODES = "FolderNodes";
    
    // Konstanten für IQueryDef
    public static final String QUERY_TYPE_ITA = "ita";
    public static final String QUERY_TYPE_WF = "workflow";
    
    /**
     * Units a search range can take; fixedrange and fixedstart sit beside the calendar units year,
     * month and day.
     */
    public static final String SEARCH_UNIT_YEAR = "year";
    public static final String SEARCH_UNIT_MONTH = "month";
    public static final String SEARCH_UNIT_DAY = "day";
    public static final String SEARCH_UNIT_FIXEDRANGE = "fixedrange";
    public static final String SEARCH_UNIT_FIXEDSTART = "fixedstart";
    
    public static final String WF_DOCTYPE_WORKITEM = "workitem";
    public static final String WF_DOCTYPE_PROCESS_INSTANCE = "process_instance";
    
    // Konstanten für IElementDefintion, Verwendung im Attribut link_type
    public static final String LINK_TYPE_PROCESS = "process";
    public static final String LINK_TYPE_DOCUMENT = "document";
    public static final String LINK_TYPE_VERSION = "version";
    public static final String LINK_TYPE_FOLDER = "folder";
    public static final String LINK_TYPE_URL = "URL";
    public static final String LINK_TYPE_FORM = "form";
    public static final String LINK_TYPE_NONE = "none";
    
    // Namen der Rechte
    public static final String RIGHT_NODE_ADD = "Register hinzufügen";
    public static final String RIGHT_NODE_REMOVE = "Register entfernen";
    public static final String RIGHT_NODE_EDIT = "Register bearbeiten";
    public static final String RIGHT_NODE_ADD_ELEMENT = "Eintrag hinzufügen";
    public static final String RIGHT_NODE_REMOVE_ELEMENT = "Eintrag entfernen";
    public static final String RIGHT_NODE_CHANGE_ELEMENT = "Eintrag bearbeiten";
    public static final String RIGHT_NODE_CHANGE_ATTRIBUTES = "Attribute bearbeiten";
    public static final String RIGHT_NODE_SHOW = "Register anzeigen";
    public static final String RIGHT_NODE_SHOW_NODES = "Untergeordnete Register anzeigen";
    public static final String RIGHT_NODE_SHOW_ELEMENTS = "Einträge anzeigen";
    
    // Konstanten für Relationen
    public static final String RELATION_TYPE = "link";
    public static final String RELATION_SRC_NODE = "node";
    public static final String RELATION_SRC_DOCUMENT = "document";
    public static final String RELATION_SRC_VERSION = "version";
    public static final String RELATION_SRC_PROCESS = "process";
    public static final String RELATION_SRC_NONE = "none";
    
    // Personeneigenschaften in XML
    public static final String IDENT_GUID_ADMIN = "0000";
    public static final String IDENT_TYPE_ADMIN = "Administrator";
    public static final String IDENT_TYPE_EVERYONE = "Generic";
    public static final String IDENT_GUID_EVERYONE = "0000";
    public static final String IDENT_TYPE_PERSON = "Person";
    public static final String IDENT_TYPE_ROLE = "Role";
    
    /**
     * Kinds of a security entry: deny, allow or delegate.
     */
    public static final String ENTRY_TYPE_DENY = "deny";
    public static final String ENTRY_TYPE_ALLOW = "allow";
    public static final String ENTRY_TYPE_DELEGATE = "delegate";
    
    // Sperreigenschaften
    public static final String LOCK_STATE_NOLOCK = "no_lock";
    public static final String LOCK_STATE_LOCKBYSELF = "lockbyself";
    public static final String LOCK_STATE_LOCKBYOTHER= "lockbyother";
    
    // XML-Attribute für folder_def
    public static final String ATT_DEF_ID = "id";
    public static final String ATT_DEF_NAME = "name";    
    public static final String ATT_DEF_VERSION = "version";
    public static final String ATT_DEF_METATYPE = "metatype";
    
    // XML-Attribute für node
    public static final String ATT_NODE_ID = "id";
    public static final String ATT_NODE_NAME = "name";
    public static final String ATT_NODE_TYPE = "type";
    public static final String ATT_NODE_FINAL = "final";
    public static final String ATT_NODE_REFINED = "refined";
    
    // XML-Attribute für owner
    public static final String ATT_OWNER_GUID = "guid";
    public static final String ATT_OWNER_TYPE = "type";
    
    // XML-Attribute für die Element security
    public static final String ATT_SECURITY_USE_DEFAULT = "use_default";

    // XML-Attribute für entry
    public static final String ATT_ENTRY_TYPE = "type";
    public static final String ATT_ENTRY_IDENT_TYPE = "ident_type";
    public static final String ATT_ENTRY_IDENT_GUID = "guid";
    public static final String ATT_ENTRY_RIGHT_MASK = "right_mask";
    
    // XML-Attribute für right_prop
    public static final String ATT_RIGHTPROP_TYPE = "type";
    public static final String ATT_RIGHTPROP_MASK = "mask";
    
    // XML-Attribute für result_def
    public static final String ATT_RESULTDEF_LINK_TYPE = "link_type";
    public static final String ATT_RESULTDEF_ID = "id";
    
    // XML-Atrribute für elem_def
    public static final String ATT_ELEMDEF_LINK_TYPE = "link_type";
    
    // XML-Attribute für query
    public static final String ATT_QUERY_TYPE = "type";
    public static final String ATT_QUERY_MATERIALIZE = "materialize";
    public static final String ATT_QUERY_ALLOW_MANUAL_CHANGES = "allow_manual_changes";
    public static final String ATT_QUERY_AUTO_EXEC_QUERY = "auto_exec_query";
    
    // XML-Attribute für searchrange
    public static final String ATT_SRCHRANGE_UNIT = "unit";
    public static final String ATT_SRCHRANGE_COUNT = "count";
    public static final String ATT_SRCHRANGE_START = "start";
    public static final String ATT_SRCHRANGE_END = "end";
    
    // XML-Attribute für Workflowsuche
    public static final String ATT_QTWF_DOCTYPE = "doctype";
    public static final String ATT_QTWF_INCLUDE_COPIES = "include_copies";

    // Attribute für die Ordneransicht-Structure, relations etc.
    public static final String ATT_FLD_ID = "id";
    public static final String ATT_FLD_NAME = "name";
    public static final String ATT_RELATION_ID = "id";
    public static final String ATT_RELATION_TYPE = "type";
    public static final String ATT_RELATION_TYPE_ID = "type_id";
    public static final String ATT_RELATION_DATE = "date";
    public static final String ATT_SOURCE_FROM_ID = "from_id";
    public static final String ATT_SOURCE_METATYPE = METATYPE;
    public static final String ATT_SOURCE_CONTEXT = "context";
    public static final String ATT_REF_TO_ID = "to_id";
    public static final String ATT_REF_METATYPE = METATYPE;
    public static final String ATT_REF_CONTEXT = "context";
    
    /**
     * Booleans in the XML are written as these literal texts, not as 1/0.
     */
    public static final String ATTVAL_TRUE = "true";
    public static final String ATTVAL_FALSE = "false";
    
    // Elementnamen der XML-Ebenen
    public static final String ELEM_FOLDER_DEF = "folder_def";
    public static final String ELEM_EXTENDS = "extends";
    public static final String ELEM_NODE = "node";
    public static final String ELEM_OWNER = "owner";
    public static final String ELEM_SECURITY = "security";
    public static final String ELEM_ENTRIES = "entries";
    public static final String ELEM_ENTRY = "entry";
    public static final String ELEM_RIGHT_PROPS = "right_props";
    public static final String ELEM_RIGHT_PROP = "right_prop";
    public static final String ELEM_PRESENTATION = "presentation";
    public static final String ELEM_NUMBER_FORMAT = "number_format";
    public static final String ELEM_NUMBER_SEPARATOR = "number_separator";
    public static final String ELEM_RESULTDLG_DEFS = "resultdlg_defs";
    public static final String ELEM_RESULT_DEF = "result_def";
    public static final String ELEM_ICON = "icon";
    public static final String ELEM_THUMBNAIL = "thumbnail";
    public static final String ELEM_DOC_FILTER = "doc_filter";
    public static final String ELEM_ATTRIBUTES = "attributes";
    public static final String ELEM_ATTRIB = "attrib";
    public static final String ELEM_NAME = "name";
    public static final String ELEM_VALUE = "value";
    public static final String ELEM_DATA = "data";
    public static final String ELEM_ELEMENT_DEFS = "element_defs";
    public static final String ELEM_ELEM_DEF = "elem_def";
    public static final String ELEM_PARENT_NODE_REF = "parent_node_ref";
    public static final String ELEM_SUB_NODES = "sub_nodes";
    public static final String ELEM_QUERY = "query";
    public static final String ELEM_QT_ITA = "qt_ita";
    public static final String ELEM_QT_WF = "qt_wf";
    public static final String ELEM_SQLSTMT = "sqlstmt";
    public static final String ELEM_HITLIMIT = "hitlimit";
    public static final String ELEM_TIMEOUT = "timeout";
    public static final String ELEM_DATABASES = "databases";
    public static final String ELEM_DATABASE = "database";
    public static final String ELEM_SEARCHRANGE = "searchrange";
    public static final String ELEM_DEFINITION_REF = "definition_ref";
    public static final String ELEM_ACTIVEX_ID = "activex_id";
     
    // Zusätzliche Elementnamen für die Ordneransicht
    public static final String ELEM_FOLDER = "folder";
    public static final String ELEM_DEFINITION = "definition";
    public static final String ELEM_RELATIONS = "relations";
    public static final String ELEM_RELATION = "relation";
    public static final String ELEM_SOURCE = "source";
    public static final String ELEM_TARGET = "target";
    public static final String ELEM_REFERENCE = "reference";
    
    // ZUSAETZLICHE ELEEMENTNAMEN FUER DIE VERBINDUNGSDATEN
    public static final String ELEM_PARAMETERS = "attributes";
    public static final String ELEM_PARAM = "attrib";
    

    // Konstanten für die Datenbankverbindung
    public static final String ELEM_LOGIN = "login";
    public static final String ELEM_SERVER = "server";
    public static final String ELEM_SERATIO = "seratio";
    public static final String ELEM_ARCHIVE = "archive";
    public static final String ELEM_SYS_DB = "sys_db";
    
    public static final String ATT_LOGIN_USERNAME = "username";
    /**
     * Holds only the name of the login attribute, not any value.
     */
    public static final String ATT_LOGIN_P = "password";
    public static final String ATT_LOGIN_SYS_NAME = "sys_name";
    public static final String ATT_LOGIN_ROLE_ID = "role_id";
    public static final String ATT_LOGIN_CONNECTION_ID = "connection_id";
    public static final String ATT_LOGIN_USE_HEARTBEAT = "use_heartbeat";
    public static final String ATT_LOGIN_VERSION = VERSION;
    
    /**
     * The seratio and archive servers use the same host, port and ssl attribute names.
     */
    public static final String ATT_SERATIO_HOST = "host";
    public static final String ATT_SERATIO_PORT = "port";
    public static final String ATT_SERATIO_SSL = "ssl";
    
    public static final String ATT_ARCHIVE_HOST = "host";
    public static final String ATT_ARCHIVE_PORT = "port";
    public static final String ATT_ARCHIVE_SSL = "ssl";
    
    /**
     * Parts of a version, split into major, minor, patch and build attributes.
     */
    public static final String ATT_VERSION_MAJOR = "major";
    public static final String ATT_VERSION_MINOR = "minor";
    public static final String ATT_VERSION_PATCH = "patch";
    public static final String ATT_VERSION_BUILD = "build";
    
    public static final String ATT_CLEANUP_STANDARD = "standard";
    public static final String ATT_CLEANUP_LOCK = "lock";
    
    /**
     * Declared from VERSION, so the element name equals the version attribute names above.
     */
    public static final String ELEM_VERSION = VERSION;
    public static final String ELEM_CLEANUP = "cleanup";

    
    // Konstanten für Dokumente
    public static final String ATT_DOC_ID = "id";
    public static final String ATT_DOC_TYPE = "type";
    public static final String ATT_DOC_VERSION = VERSION;
    
    // Konstanten für die Verwaltung eines Dokuments
    public static final String ATT_RETENTION_CHANGED = "changed";
    public static final String ATT_RETENTION_RULE = "rule";
    public static final String ATT_RETENTION_BASEDATE = "basedate";
    public static final String ATT_RETENTION_HOLD = "hold";
    
    // Konstanten für Deskriptoren
    public static final String ATT_DESC_ID = "id";
    
    // Konstanten für Inhalte
    public static final String ATT_CONTENT_REP = "rep";
    public static final String ATT_CONTENT_PART = "part";
    public static final String ATT_CONTENT_ENCODING = "encoding";
    
    // Elementnamen für ADL-Transfers
    public static final String ELEM_DOC = "doc";
    public static final String ELEM_METADATA = "metadata";
    public static final String ELEM_FVIEW_ID = "fview_id";
    public static final String ELEM_DATE = "date";
    public static final String ELEM_RETENTION = "retention";
    public static final String ELEM_DESCRIPTORS = "descriptors";
    public static final String ELEM_DESCRIPTOR = "descriptor";
    public static final String ELEM_DESCVAL = "value";
    public static final String ELEM_CONTENT = "content";
    
    // Queued Operations
    // Attribute
    public static final String ATT_QUEUE_DOCID = "doc_id";
    public static final String ATT_QUEUE_VERSION = VERSION;
    public static final String ATT_OP_TYPE = "type";
    public static final String ATT_OP_ELEMID = "elem_id";
    
    // Elemente
    public static final String ELEM_QUEUE = "queue";
    public static final String ELEM_OPERATION = "operation";
    public static final String ELEM_QUEUE_DATA = "data";
    
    // Attributwerte
    public static final String OP_ADD = "add";
    
    // Sperrkriterien von Ordnern
    public static final String ATT_LOCK_STATE = "state";
    
    // Elementnamen für die Sperrung
    public static final String ELEM_LOCK = "lock";
    public static final String ELEM_LOCK_USER = "user";
    public static final String ELEM_LOCK_CLIENT = "client";
    public static final String ELEM_LOCK_TIMESTAMP = "timestamp";
	/**
	 * A private constructor together with the package-private class means no instances exist, and
	 * the constants are reached only through static references from this package.
	 */
	private Constants()
	{
	}
}
