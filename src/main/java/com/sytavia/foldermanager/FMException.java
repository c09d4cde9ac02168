/*
 * Error type for the folder manager that pairs a numeric code with a message. The public constants
 * act as prototypes. A thrown instance is built from one of them, with or without a cause, so it
 * gets its own stack trace while keeping the prototype's code and text. A throwable from another
 * library can be wrapped instead, with code -1 and the cause's message. Two instances match when
 * their codes match, through getCode or the equals overload.
 */
package com.sytavia.foldermanager;

public class FMException extends Exception
{
	/**
	 * Codes run without gaps from 101 to 154, so each constant has its own code and equals can
	 * tell any two of them apart.
	 */
	public static final FMException ERR_INVALID_ARGUMENT = new FMException(101, "Invalid argument");
	public static final FMException ERR_ACCESS_DENIED = new FMException(102, "Access Denied.");
	public static final FMException ERR_OBJECT_NOTINIT = new FMException(103, "Object not initialized.");
	public static final FMException ERR_NOOWNER = new FMException(104, "This object has no owner. The parent object has been released.");
    public static final FMException ERR_DUPLICATENAME = new FMException(105, "Duplicate name.");

	public static final FMException ERR_INVALID_PARAMETER = new FMException(106, "Invalid parameter.");
	public static final FMException ERR_INVALID_NODETYPE = new FMException(107, "Invalid folder type.");
    public static final FMException ERR_INVALID_QUERYTYPE = new FMException(108, "Invalid query type.");

	/**
	 * Document-level failures, separate from the folder-level failures that follow.
	 */
	public static final FMException ERR_DOC_CREATEFAIL = new FMException(109, "Error creating document.");
	public static final FMException ERR_DOC_LOADFAIL = new FMException(110, "Error loading document(s).");

	/**
	 * Folder operation failures. Each text names the condition that triggers it, so that text is
	 * what the user sees through a copy.
	 */
	public static final FMException ERR_NODE_CREATEFAIL = new FMException(111, "Folder cannot be created. Please check if its FINAL property is not set to true.");
	public static final FMException ERR_NODE_REMOVEFAIL = new FMException(112, "Folder cannot be removed. The folder should be local to the record to be removed.");
    public static final FMException ERR_NODE_MODIFYFAIL = new FMException(113, "Operation failed. This folder is read-only and cannot be modified.");
    public static final FMException ERR_NODE_NOTFOUND = new FMException(114, "Corrupt data. Folder cannot be found.");

	public static final FMException ERR_ELEMENT_CREATEFAIL = new FMException(115, "Element cannot be created. It can only be created in a public static folder.");
	public static final FMException ERR_FINALPROP_SETFAIL = new FMException(116, "Final property cannot be set. It cannot be set for folders having child folders.");
	public static final FMException ERR_QUERYTYPE_SETFAIL = new FMException(117, "QueryDefinition type cannot be set. It can only be set for a dynamic folder.");
	public static final FMException ERR_DEFREF_SETFAIL = new FMException(118, "FolderDefinition reference cannot be set. It can only be set for a record definition reference folder.");

	/**
	 * Session, locking and server-contact failures. ERR_GETSERVERINFO_FAILED and
	 * ERR_SERVER_NOTSUPPORTED cover an unreachable server and an unsupported server.
	 */
	public static final FMException ERR_LOGIN_FAILED = new FMException(119, "Login Failed.");
    public static final FMException ERR_LOGOUT_FAILED = new FMException(120, "Logout Failed.");
    public static final FMException ERR_LOCKDOCUMENT_FAILED = new FMException(121, "Locking of a document failed.");
    public static final FMException ERR_UNLOCKDOCUMENT_FAILED = new FMException(122, "Unlocking of a document failed.");
    public static final FMException ERR_GETSERVERINFO_FAILED = new FMException(123, "Error in retrieving server info. Records Manager may not be running on the specified URL.");
    public static final FMException ERR_SERVER_NOTSUPPORTED = new FMException(124, "Unsupported RecordsManager service. Please upgrade to newer version.");
    public static final FMException ERR_UNKNOWN = new FMException(125, "Unknown error.");

    /**
     * ERR_FOLDER_NOTLOCKED and ERR_FOLDER_WEAK_LOCKED tell apart a folder with no lock from one
     * that holds only the restricted lock.
     */
    public static final FMException ERR_FOLDER_NOTLOCKED = new FMException(126, "Folder is not locked. It should have a full lock for performing this operation.");
    public static final FMException ERR_FOLDER_WEAK_LOCKED = new FMException(127, "Folder is locked only for restricted operations. Please make a full lock for performing this operation.");
    public static final FMException ERR_QUEUE_CREATEFAIL = new FMException(128, "Error creating operation queue.");
    public static final FMException ERR_DUPLICATE_LINK = new FMException(129, "Link already exists. Duplicate links are not allowed.");
    public static final FMException ERR_ACTIVEXID_SETFAIL = new FMException(130, "ActiveX window definition id cannot be set. Folder is of wrong type.");
    public static final FMException ERR_FOLDER_OLDVERSION = new FMException(131, "The folder version is not current. Please fetch the latest version.");
    public static final FMException ERR_GETLOCKINFO_FAILED = new FMException(132, "Error in retrieving lock information from server.");

    public static final FMException ERR_INVALID_FOLDER = new FMException(133, "Error in loading folder. Invalid data.");
    public static final FMException ERR_INVALID_FOLDERDEF = new FMException(134, "Error in loading folder definition. Invalid data.");
    public static final FMException ERR_INVALIDRIGHTPROP = new FMException(135, "Invalid right property.");
    public static final FMException ERR_ALREADY_LOGGEDIN = new FMException(136, "Login operation failed. User is already logged in.");

    /**
     * Each of these names the single operation refused, unlike the general ERR_ACCESS_DENIED with
     * code 102.
     */
    public static final FMException ERR_ACCESSDENIED_NODE_ADD = new FMException(137, "You have no rights to add a folder.");
    public static final FMException ERR_ACCESSDENIED_NODE_REMOVE = new FMException(138, "You have no rights to delete a folder.");
    public static final FMException ERR_ACCESSDENIED_NODE_REMOVEALL = new FMException(139, "You have no rights to remove all folders.");
    public static final FMException ERR_ACCESSDENIED_NODE_EDIT = new FMException(140, "You have no rights to edit a folder.");

    public static final FMException ERR_ACCESSDENIED_NODE_ADD_ELEMENT = new FMException(141, "You have no rights to add an element.");
    public static final FMException ERR_ACCESSDENIED_REMOVE_ELEMENT = new FMException(142, "You have no rights to remove an element.");
    public static final FMException ERR_ACCESSDENIED_NODE_CHANGE_ELEMENT = new FMException(143, "You have no rights to change elements.");
    public static final FMException ERR_ACCESSDENIED_NODE_CHANGE_ATTRIBUTES = new FMException(144, "You have no rights to change attributes.");
    public static final FMException ERR_ACCESSDENIED_NODE_CHANGE_OWNER = new FMException(145, "You have no rights to change the owner.");
    public static final FMException ERR_ACCESSDENIED_NODE_CHANGE_USEDEFRIGHTS = new FMException(146, "You have no rights to change useDefaultRights property.");

    public static final FMException ERR_DATE_SETFAIL = new FMException(147, "Date cannot be set. It can only be set for new records.");

    /**
     * Retention and record-removal failures, codes 148 to 153.
     */
    public static final FMException ERR_RETENTION_NOTSUPPORTED = new FMException(148, "This version of the Records Manager does not support Retention Management. Please install newer version.");
    public static final FMException ERR_REMOVEDOCUMENT_FAILED = new FMException(149, "Error in removing the record.");
    public static final FMException ERR_RESTOREDOCUMENT_FAILED = new FMException(150, "Error in restoring the record.");
    public static final FMException ERR_DELETEDOCUMENT_FAILED = new FMException(151, "Error in deleting the record.");
    public static final FMException ERR_LOCKDOCUMENT_REMOVEDFOLDER = new FMException(152, "Locking of a record failed as the logically removed records cannot be changed.");

    public static final FMException ERR_INVALID_RETENTION_BASEDATE = new FMException(153, "Retention base date cannot be modified. It should be greater than the currently set base date.");

    public static final FMException ERR_ROLECHANGE_FAILED = new FMException(154, "Role change failed.");

    /**
     * Stays -1 only for an exception built from a Throwable. Every other constructor sets a
     * prototype's code.
     */
    private int code = -1;
	/**
	 * Text held by the prototypes and read by the copy constructors. The private constructor
	 * stores it here without passing it to Throwable.
	 */
	private String message;
	
    /**
     * Private, so the constant list above is the only place a new code can be defined.
     */
    private FMException(int code, String message){
    	this.code = code;
    	this.message = message;
	} 
    
    /**
     * Copies code and message from a prototype. Throwable fills in the stack trace at this
     * construction, not at class loading as it did for the constant.
     */
    public FMException(FMException ex){
    	super(ex.message);
    	this.code = ex.code;
	}
    
    /**
     * Like the copy constructor, but also records the underlying cause. For example, new
     * FMException(ERR_DOC_LOADFAIL, ioe) has code 110, the text "Error loading document(s).", and
     * ioe as its cause.
     */
    public FMException(FMException ex, Throwable cause){
    	super(ex.message, cause);
    	this.code = ex.code;
	}
    
    /**
     * Wraps a foreign throwable. The code stays -1 and the message field takes cause.getMessage(),
     * so cause must not be null. getMessage() reports cause.toString(), as Throwable(Throwable)
     * sets it.
     */
    public FMException(Throwable cause) {
        super(cause);
        this.message = cause.getMessage();
    }
    
    /**
     * Overloads Object.equals rather than overriding it, so collections and equals(Object) still
     * compare by identity. It matches on code alone. new
     * FMException(ERR_ACCESS_DENIED).equals(ERR_ACCESS_DENIED) is true (102 == 102), and any two
     * wrapped throwables match because both carry -1. A null argument throws NullPointerException.
     */
    public boolean equals(FMException ex) {
    	if (code == ex.code) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Returns a value from 101 to 154 for an instance built from a constant, and -1 for a wrapped
     * throwable.
     */
    public int getCode(){
    	return this.code;
    }
}
