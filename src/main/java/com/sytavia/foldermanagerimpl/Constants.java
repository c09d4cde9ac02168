/*
 * Holds the fixed strings the folder-manager implementation shares: defaults, document types,
 * enumerations for node, query, link, relation, access and lock values, the element and attribute
 * names of the XML documents it reads and writes, and German display texts. Attribute and
 * Attributes build and parse their DOM with ELEM_ATTRIBUTES, ELEM_ATTRIB, ELEM_NAME, ELEM_VALUE
 * and ELEM_DATA, so changing one of those strings changes both what createDOMElement writes and
 * what loadDOMElement looks for. ConnectionInfo.getOwner compares identifier types first against
 * IDENT_TYPE_ROLE and only then against IDENT_TYPE_PERSON, so a role wins over a person. Every
 * value is a compile-time constant that javac copies into each class using it, so after an edit
 * all users must be recompiled.
 */
package com.sytavia.foldermanagerimpl;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers below restate
 * what the language already gives; the interface itself has no modifier and is therefore visible
 * only inside com.sytavia.foldermanagerimpl, where classes refer to its values as Constants.NAME.
 */
interface Constants {
    // *************************************************************************
    // * Konstanten fuer Objekte der Interfaces                                *
    // *************************************************************************
    
    /**
     *  Standard-Metadaten-Typ
     */
    public static final String DEF_METATYPE = "folder";

    /**
     *  Standard-Register-Definitionsname
     */
    public static final String DEFAULT_DEF_NAME = "New_Definition";
    
    /**
     *  Standard-Register-Name
     */
    public static final String DEFAULT_FOLDER_NAME = "New_Folder";
    
    /**
     *  Aktuelle Version des DOCXML-Formates 
     */
    public static final String DOCXML_VERSION = "3.0";

    // *************************************************************************
    // * Konstanten fuer Definitions-Knoteneigenschaften                       *
    // *************************************************************************

    /**
     *  Definition-Dokumenttyp
     */
    public static final String DOCTYPE_FOLDER_DEF = "folder_def";
    
    /**
     *  Register-Dokumenttyp
     */
    public static final String DOCTYPE_FOLDER = "folder";
    
    /**
     *  Name des Wurzelknotens
     */
    public static final String ROOT_NODE_NAME = "Root Node";
    
    /**
     *  ID des Wurzelknotens
     */
    public static final String ROOT_NODE_ID = "NODE0000";
    
    /**
     *  Node-ID eines virtuellen Knotens (temporaere Repraesentation zum Loeschen
     *  von bestehenden Register-Knoten)
     */
    public static final String VIRTUAL_NODE_ID = "NODEXXXX";

    // *************************************************************************
    // * Allgemeine Konstanten                                                 *
    // *************************************************************************
    
    /**
     *  Werte fuer Knoten Typ
     */
    public static final String NODE_TYPE_STATIC         = "static";
    public static final String NODE_TYPE_DYNAMIC        = "dynamic";
    /**
     * NODE_TYPE_FOLDERDEFREF has the same text, "definition_ref", as ELEM_DEFINITION_REF further
     * down, but they are separate constants, so renaming one leaves the other unchanged.
     */
    public static final String NODE_TYPE_FOLDERDEFREF   = "definition_ref";
    public static final String NODE_TYPE_NODESONLY      = "nodes_only";
    public static final String NODE_TYPE_VIRTUAL        = "virtual";
    /**
     * NODE_TYPE_VIRTUAL belongs with VIRTUAL_NODE_ID and the localized VIRTUAL_NODE_NAME; the type
     * and id are plain ASCII identifiers, while the name is display text.
     */
    public static final String NODE_TYPE_ACTIVEX        = "activex";
    
    /**
     *  Sicherheitsklasse fuer Knoten
     */
    public static final String SECURITY_CLASS_FOLDERNODES = "FolderNodes";
    
    /**
     *  Werte fuer Query-Typ
     */
    public static final String QUERY_TYPE_ITA   = "ita";
    /**
     * The workflow query type is the one the WF_DOCTYPE_* document kinds below refine; like all
     * enumeration values here these are lower case and compared exactly.
     */
    public static final String QUERY_TYPE_WF    = "workflow";

    /**
     *  Werte fuer Suchzeitraum-Einheit
     */
    public static final String SEARCH_UNIT_YEAR         = "year";
    /**
     * Three of the search-range units are calendar units and two are fixed variants; String.equals
     * is case-sensitive, so a stored "Year" would not match SEARCH_UNIT_YEAR.
     */
    public static final String SEARCH_UNIT_MONTH        = "month";
    public static final String SEARCH_UNIT_DAY          = "day";
    public static final String SEARCH_UNIT_FIXEDRANGE   = "fixedrange";
    public static final String SEARCH_UNIT_FIXEDSTART   = "fixedstart";

    /**
     *  Workflow-Querytype: Dokumenttypen
     */
    public static final String WF_DOCTYPE_WORKITEM         = "workitem";
    public static final String WF_DOCTYPE_PROCESS_INSTANCE = "process_instance";

    /**
     *  Werte fuer Relationstyp
     */
    public static final String RELATION_TYPE = "link";

    /**
     *  Werte fuer Relationssource
     */
    public static final String RELATION_SRC_NODE        = "node";
    /**
     * RELATION_SRC_DOCUMENT, RELATION_SRC_VERSION and RELATION_SRC_PROCESS carry the same texts as
     * LINK_TYPE_DOCUMENT, LINK_TYPE_VERSION and LINK_TYPE_PROCESS, yet each group can be changed
     * on its own because they are distinct constants.
     */
    public static final String RELATION_SRC_DOCUMENT    = "document";
    public static final String RELATION_SRC_VERSION     = "version";
    public static final String RELATION_SRC_PROCESS     = "process";
    public static final String RELATION_SRC_NONE        = "none";

    /**
     *  Werte fuer Link-Typ
     */
    public static final String LINK_TYPE_PROCESS  = "process";
    public static final String LINK_TYPE_DOCUMENT = "document";
    public static final String LINK_TYPE_VERSION  = "version";
    public static final String LINK_TYPE_FOLDER   = "folder";
    /**
     * LINK_TYPE_URL is the only upper-case value among the link types; since equals compares
     * case-sensitively, "url" would not match it.
     */
    public static final String LINK_TYPE_URL      = "URL";
    public static final String LINK_TYPE_FORM     = "form";
    /**
     * LINK_TYPE_NONE and RELATION_SRC_NONE both hold "none", each marking the absence of a link or
     * relation source in its own attribute.
     */
    public static final String LINK_TYPE_NONE     = "none";
    
    /**
     *  Identifikator-Guid fuer Administrator-Rolle
     */
    public static final String IDENT_GUID_ADMIN = "0000";

    /**
     *  Identifikator-Guid fuer Rolle Jeder
     */
    public static final String IDENT_GUID_EVERYONE = "0000";

    /**
     *  Identifikator-Typ fuer Administrator-Rolle
     */
    public static final String IDENT_TYPE_ADMIN = "Administrator";

    /**
     *  Identifikator-Typ fuer Rolle Jeder
     */
    public static final String IDENT_TYPE_EVERYONE = "Generic";
    
    /**
     *  Identifikatortyp Person
     */
    public static final String IDENT_TYPE_PERSON = "Person";
    
    /**
     *  Identifikatortyp Rolle
     */
    public static final String IDENT_TYPE_ROLE = "Role";
    
    /**
     *  Zugriffstypen
     */
    public static final String ENTRY_TYPE_DENY = "deny";
    public static final String ENTRY_TYPE_ALLOW = "allow";
    /**
     * Access entry types come in three kinds; the text is the value stored under ATT_ENTRY_TYPE,
     * whose name is "type" like several other attribute names.
     */
    public static final String ENTRY_TYPE_DELEGATE = "delegate";

    /**
     *  Lock-Status eines Knoten
     */
    public static final String LOCK_STATE_NOLOCK          = "no_lock";
    public static final String LOCK_STATE_LOCKBYSELF      = "lockbyself";
    /**
     * The three lock states tell whether a node has no lock, a lock held by the caller's own
     * session, or one held by someone else.
     */
    public static final String LOCK_STATE_LOCKBYOTHER     = "lockbyother";

    // *************************************************************************
    // * Definition der XML-Attributnamen im Definitionsdokument               *
    // *************************************************************************

    /**
     *  Attributnamen fuer Element-Wurzelelement (Document Definition)
     */
    public static final String ATT_DEF_ID               = "id";
    /**
     * XML attribute names are scoped to the element that carries them, so "id", "name" and "type"
     * repeat across the ATT_DEF_*, ATT_NODE_*, ATT_FLD_* and other groups without clashing; the
     * prefix only records which element uses them.
     */
    public static final String ATT_DEF_NAME             = "name";
    public static final String ATT_DEF_VERSION          = "version";
    public static final String ATT_DEF_METATYPE         = "metatype";

    /**
     *  Attributnamen fuer Knotenelemente (FolderNode)
     */
    public static final String ATT_NODE_ID              = "id";
    public static final String ATT_NODE_NAME            = "name";
    public static final String ATT_NODE_TYPE            = "type";
    public static final String ATT_NODE_FINAL           = "final";
    public static final String ATT_NODE_REFINED         = "refined";

    /**
     *  Attributnamen fuer Definition des Knotenbesitzers 
     */
    public static final String ATT_OWNER_GUID           = "guid";
    /**
     * An owner is described by a guid and a type, the same pair ConnectionInfo.makeKey joins into
     * its lookup key; for example guid "0000" with type "Generic" gives "0000Generic", while the
     * admin guid "0000" with type "Administrator" gives "0000Administrator", so the two shared
     * guids still map to different keys.
     */
    public static final String ATT_OWNER_TYPE           = "type";

    /**
     *  Attributnamen der Zugriffsverwaltungs-Definition
     */
    public static final String ATT_SECURITY_USE_DEFAULT = "use_default";

    /**
     *  Attributnamen eines Zugriffseintrags 
     */
    public static final String ATT_ENTRY_TYPE           = "type";
    public static final String ATT_ENTRY_IDENT_TYPE     = "ident_type";
    /**
     * Entries identify their subject with ident_type and guid, mirroring the type and guid that
     * ConnectionInfo.isCurrentIdentifier checks against its table of current identifiers.
     */
    public static final String ATT_ENTRY_IDENT_GUID     = "guid";
    public static final String ATT_ENTRY_RIGHT_MASK     = "right_mask";

    /**
     *  Attributnamen der Rechtseigenschaften in der Zugriffsverwaltung 
     */
    public static final String ATT_RIGHTPROP_TYPE       = "type";
    public static final String ATT_RIGHTPROP_MASK       = "mask";

    /**
     *  Attributnamen der Ergebniseintragsliste 
     */
    public static final String ATT_RESULTDEF_LINK_TYPE  = "link_type";
    public static final String ATT_RESULTDEF_ID         = "id";

    /**
     *  Attributnamen der Elementintragsliste 
     */
    public static final String ATT_ELEMDEF_LINK_TYPE    = "link_type";

    /**
     *  Attributnamen der Definition einer Abfrage 
     */
    public static final String ATT_QUERY_TYPE           = "type";
    public static final String ATT_QUERY_MATERIALIZE    = "materialize";
    public static final String ATT_QUERY_ALLOW_MANUAL_CHANGES    = "allow_manual_changes";
    public static final String ATT_QUERY_AUTO_EXEC_QUERY    = "auto_exec_query";

    /**
     *  Suchbereich-Attributnamen 
     */
    public static final String ATT_SRCHRANGE_UNIT       = "unit";
    /**
     * The search range is described by unit, count, start and end attributes; the attribute names
     * stay separate from the unit values listed above.
     */
    public static final String ATT_SRCHRANGE_COUNT      = "count";
    public static final String ATT_SRCHRANGE_START      = "start";
    public static final String ATT_SRCHRANGE_END        = "end";

    /**
     *  Workflow-Querytype-Attributnamen 
     */
    public static final String ATT_QTWF_DOCTYPE         = "doctype";
    public static final String ATT_QTWF_INCLUDE_COPIES  = "include_copies";
 
    /**
     *  Attributnamen eines Ordner-Knotens
     */
    public static final String ATT_FLD_ID               = "id";
    public static final String ATT_FLD_NAME             = "name";

    /**
     *  Attributnamen eines Relationsknotens
     */
    public static final String ATT_RELATION_ID          = "id";
    public static final String ATT_RELATION_TYPE        = "type";
    public static final String ATT_RELATION_TYPE_ID     = "type_id";
    public static final String ATT_RELATION_DATE        = "date";

    /**
     *  Attributnamen eines Sourceelementes
     */
    public static final String ATT_SOURCE_FROM_ID       = "from_id";
    public static final String ATT_SOURCE_METATYPE      = "metatype";
    public static final String ATT_SOURCE_CONTEXT       = "context";

    /**
     *  Attributnamen eines Referenceelementes
     */
    public static final String ATT_REF_TO_ID            = "to_id";
    public static final String ATT_REF_METATYPE         = "metatype";
    public static final String ATT_REF_CONTEXT          = "context";

    /**
     *  Attribute mit boolschen Werten
     */
    public static final String ATTVAL_TRUE = "true";
    /**
     * Lower-case texts for boolean XML attributes; String.equals is case-sensitive, so "True" or
     * "TRUE" differs from ATTVAL_TRUE.
     */
    public static final String ATTVAL_FALSE = "false";

    /**
     *  Elementnamen eines Folder-Definitions-Dokuments
     */
    public static final String ELEM_FOLDER_DEF              = "folder_def";
    public static final String ELEM_EXTENDS                 = "extends";
    public static final String ELEM_NODE                    = "node";
    public static final String ELEM_OWNER                   = "owner";
    public static final String ELEM_SECURITY                = "security";
    public static final String ELEM_ENTRIES                 = "entries";
    public static final String ELEM_ENTRY                   = "entry";
    public static final String ELEM_RIGHT_PROPS             = "right_props";
    public static final String ELEM_RIGHT_PROP              = "right_prop";
    public static final String ELEM_PRESENTATION            = "presentation";
    public static final String ELEM_NUMBER_FORMAT           = "number_format";
    public static final String ELEM_NUMBER_SEPARATOR        = "number_separator";
    public static final String ELEM_RESULTDLG_DEFS          = "resultdlg_defs";
    public static final String ELEM_RESULT_DEF              = "result_def";
    public static final String ELEM_ICON                    = "icon";
    public static final String ELEM_THUMBNAIL               = "thumbnail";
    public static final String ELEM_DOC_FILTER              = "doc_filter";
    /**
     * Attributes.createDOMElement writes one "attributes" container and appends an "attrib" child
     * per entry, each holding "name", "value" and "data" children; an attribute named "Attribute1"
     * with value "x" therefore becomes attributes/attrib/name = Attribute1 and attrib/value = x.
     */
    public static final String ELEM_ATTRIBUTES              = "attributes";
    /**
     * Attributes.loadDOMElement casts every child node of the container to org.w3c.dom.Element, so
     * the container it reads is expected to hold only attrib elements and no text nodes between
     * them.
     */
    public static final String ELEM_ATTRIB                  = "attrib";
    /**
     * Holds the attribute name, which Attributes keeps unique: addNew increments maxID and tries
     * "Attribute" plus the number, so with maxID 0 and "Attribute1" already taken it ends at
     * "Attribute2".
     */
    public static final String ELEM_NAME                    = "name";
    public static final String ELEM_VALUE                   = "value";
    /**
     * ELEM_VALUE and ELEM_DATA share their texts with ELEM_DESCVAL and ELEM_QUEUE_DATA; only the
     * enclosing element tells the readings apart.
     */
    public static final String ELEM_DATA                    = "data";
    public static final String ELEM_ELEMENT_DEFS            = "element_defs";
    public static final String ELEM_ELEM_DEF                = "elem_def";
    public static final String ELEM_PARENT_NODE_REF         = "parent_node_ref";
    public static final String ELEM_SUB_NODES               = "sub_nodes";
    public static final String ELEM_QUERY                   = "query";
    public static final String ELEM_QT_ITA                  = "qt_ita";
    public static final String ELEM_QT_WF                   = "qt_wf";
    public static final String ELEM_SQLSTMT                 = "sqlstmt";
    public static final String ELEM_HITLIMIT                = "hitlimit";
    public static final String ELEM_TIMEOUT                 = "timeout";
    public static final String ELEM_DATABASES               = "databases";
    public static final String ELEM_DATABASE                = "database";
    public static final String ELEM_SEARCHRANGE             = "searchrange";
    public static final String ELEM_DEFINITION_REF          = "definition_ref";
    public static final String ELEM_ACTIVEX_ID              = "activex_id";

    /**
     *  Elementnamen eines Register-Dokuments
     */
    public static final String ELEM_FOLDER                  = "folder";
    /**
     * ELEM_FOLDER has the same text as DOCTYPE_FOLDER and DEF_METATYPE, and ELEM_FOLDER_DEF the
     * same as DOCTYPE_FOLDER_DEF, but element names and document types are kept as separate
     * constants.
     */
    public static final String ELEM_DEFINITION              = "definition";
    public static final String ELEM_RELATIONS               = "relations";
    public static final String ELEM_RELATION                = "relation";
    public static final String ELEM_SOURCE                  = "source";
    public static final String ELEM_TARGET                  = "target";
    public static final String ELEM_REFERENCE               = "reference";

    /**
     *  Elementnamen fuer Parameter
     */
    public static final String ELEM_PARAMETERS              = "attributes";
    /**
     * ELEM_PARAMETERS and ELEM_PARAM use "attributes" and "attrib", the same tags as
     * ELEM_ATTRIBUTES and ELEM_ATTRIB, so a parameter list has the same XML shape as an attribute
     * list.
     */
    public static final String ELEM_PARAM                   = "attrib";

    /**
     *  Attributnamen fuer Versionselement
     */
    public static final String ATT_VERSION_MAJOR            = "major";
    /**
     * These are attribute names of the ELEM_VERSION element defined below; they are unrelated to
     * DOCXML_VERSION, which is the format version string "3.0".
     */
    public static final String ATT_VERSION_MINOR            = "minor";
    public static final String ATT_VERSION_PATCH            = "patch";
    public static final String ATT_VERSION_BUILD            = "build";

    /**
     *  Attributnamen fuer Knotencleanupelement
     */
    public static final String ATT_CLEANUP_STANDARD         = "standard";
    /**
     * ATT_CLEANUP_LOCK has the same text as ELEM_LOCK, but one names an XML attribute and the
     * other an element, so they never collide in a document.
     */
    public static final String ATT_CLEANUP_LOCK             = "lock";

    /**
     *  Elementnamen fuer Kommunikationsparameter
     */
    public static final String ELEM_VERSION = "version";
    public static final String ELEM_CLEANUP = "cleanup";
    
    /**
     *  Attributnamen eines Kommunikationsparameters
     */
    public static final String ATT_LOGIN_USERNAME           = "username";
    public static final String ATT_LOGIN_PASSWORD           = "password";
    public static final String ATT_LOGIN_SYS_NAME           = "sys_name";
    public static final String ATT_LOGIN_ROLE_ID            = "role_id";
    public static final String ATT_LOGIN_CONNECTION_ID      = "connection_id";
    /**
     * Login settings are read from attributes of the login element, not from child elements;
     * use_heartbeat and version sit beside the credentials and ids.
     */
    public static final String ATT_LOGIN_USE_HEARTBEAT      = "use_heartbeat";
    public static final String ATT_LOGIN_VERSION            = "version";
    
    /**
     * The seratio and archive groups use identical host, port and ssl names but are separate
     * constants, so one element's attribute names can change without touching the other.
     */
    public static final String ATT_SERATIO_HOST             = "host";
    public static final String ATT_SERATIO_PORT             = "port";
    public static final String ATT_SERATIO_SSL              = "ssl";
    
    public static final String ATT_ARCHIVE_HOST             = "host";
    public static final String ATT_ARCHIVE_PORT             = "port";
    public static final String ATT_ARCHIVE_SSL              = "ssl";
    
    /**
     *  Elementnamen fuer Kommunikationsparameter
     */
    public static final String ELEM_LOGIN                   = "login";
    /**
     * Elements that group the communication parameters; each of seratio and archive carries its
     * own host, port and ssl attributes listed above.
     */
    public static final String ELEM_SERVER                  = "server";
    public static final String ELEM_SERATIO                 = "seratio";
    public static final String ELEM_ARCHIVE                 = "archive";
    public static final String ELEM_SYS_DB                  = "sys_db";


    /**
     *  Attributnamen fuer Dokumentelement
     */
    public static final String ATT_DOC_ID                   = "id";
    /**
     * ATT_DOC_VERSION, ATT_LOGIN_VERSION and ELEM_VERSION all hold "version" yet play different
     * roles, two as attribute names and one as an element name.
     */
    public static final String ATT_DOC_TYPE                 = "type";
    public static final String ATT_DOC_VERSION              = "version";

    /**
     *  Attributnamen fuer Retention-Informationen
     */
    public static final String ATT_RETENTION_CHANGED        = "changed";
    public static final String ATT_RETENTION_RULE           = "rule";
    /**
     * Retention details are carried as attributes named changed, rule, basedate and hold on the
     * retention element listed below.
     */
    public static final String ATT_RETENTION_BASEDATE       = "basedate";
    public static final String ATT_RETENTION_HOLD           = "hold";

    /**
     *  Attributnamen von Descriptorelementen
     */
    public static final String ATT_DESC_ID                  = "id";

    /**
     *  Attributnamen von Contentelementen
     */
    public static final String ATT_CONTENT_REP              = "rep";
    public static final String ATT_CONTENT_PART             = "part";
    public static final String ATT_CONTENT_ENCODING         = "encoding";

    /**
     *  Elementnamen in einem Dokument-Dokument
     */
    public static final String ELEM_DOC                     = "doc";
    public static final String ELEM_METADATA                = "metadata";
    public static final String ELEM_FVIEW_ID                = "fview_id";
    public static final String ELEM_DATE                    = "date";
    public static final String ELEM_RETENTION               = "retention";
    public static final String ELEM_DESCRIPTORS             = "descriptors";
    public static final String ELEM_DESCRIPTOR              = "descriptor";
    /**
     * ELEM_DESCVAL reuses "value", the same text as ELEM_VALUE, so a descriptor's value and an
     * attribute's value share one tag name.
     */
    public static final String ELEM_DESCVAL                 = "value";
    public static final String ELEM_CONTENT                 = "content";

    /**
     *  Attributnamen eines Queue-Elementes
     */
    public static final String ATT_QUEUE_DOCID              = "doc_id";
    /**
     * A queue entry refers to a document by doc_id and version, both attribute names on the queue
     * element.
     */
    public static final String ATT_QUEUE_VERSION              = "version";

    /**
     *  Attributnamen von Operationselementen
     */
    public static final String ATT_OP_TYPE                  = "type";
    public static final String ATT_OP_ELEMID                = "elem_id";

    /**
     *  Elementnamen fuer Queue und Operationen
     */
    public static final String ELEM_QUEUE                   = "queue";
    public static final String ELEM_OPERATION               = "operation";
    /**
     * ELEM_QUEUE_DATA reuses "data", the same text as ELEM_DATA; OP_ADD is the only operation
     * value defined here.
     */
    public static final String ELEM_QUEUE_DATA              = "data";
    
    /**
     *  Operationen
     */
    public static final String OP_ADD = "add";

    /**
     *  Attributnamen von Sperreninformationen
     */
    public static final String ATT_LOCK_STATE   = "state";
    
    /**
     *  Elementnamen fuer Sperreninformationen
     */
    public static final String ELEM_LOCK       = "lock";
    public static final String ELEM_LOCK_USER  = "user";
    /**
     * The lock element nests user, client and timestamp children, while ATT_LOCK_STATE is an
     * attribute on it.
     */
    public static final String ELEM_LOCK_CLIENT = "client";
    public static final String ELEM_LOCK_TIMESTAMP = "timestamp";

    // *************************************************************************
    // * Lokalisierbare Konstanten                                             *
    // *************************************************************************
    
    /**
     *  Register-Name eines virtuellen Knotens
     */
    public static final String VIRTUAL_NODE_NAME = "Gel\u00f6schte Register";

    /**
     *  Rechtsbeschreibungen einzelner Rechte fuer Fehlermeldung 
     *  "keine Zugriffsrechte" 
     */
    public static final String RIGHT_NODE_ADD = "Register hinzuf\u00fcgen";
    /**
     * The right descriptions below are German display text with Unicode escapes that keep the
     * source file ASCII; none of the shown DOM code writes them into a document.
     */
    public static final String RIGHT_NODE_REMOVE = "Register entfernen";
    public static final String RIGHT_NODE_EDIT = "Register bearbeiten";
    public static final String RIGHT_NODE_ADD_ELEMENT = "Eintrag hinzuf\u00fcgen";
    public static final String RIGHT_NODE_REMOVE_ELEMENT = "Eintrag entfernen";
    public static final String RIGHT_NODE_CHANGE_ELEMENT = "Eintrag bearbeiten";
    /**
     * Shares its suffix with FMNodeRights.NODE_CHANGE_ATTRIBUTES, the right that Attribute and
     * Attributes check before any change; those checks throw
     * ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES and do not read this text.
     */
    public static final String RIGHT_NODE_CHANGE_ATTRIBUTES = "Attribute bearbeiten";
    public static final String RIGHT_NODE_SHOW = "Register anzeigen";
    public static final String RIGHT_NODE_SHOW_NODES = "Untergeordnete Register anzeigen";
    /**
     * Translating any of these texts leaves the XML element and attribute names above untouched,
     * because the two groups are separate constants.
     */
    public static final String RIGHT_NODE_SHOW_ELEMENTS = "Eintr\u00e4ge anzeigen";
}
