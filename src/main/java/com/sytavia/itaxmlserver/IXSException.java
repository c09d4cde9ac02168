package com.sytavia.itaxmlserver;

/**
 * The fault that the ITA XML server declares for its operations; message carries its text.
 */
public class IXSException extends java.lang.Exception {
    private java.lang.String message;

    public IXSException(java.lang.String message) {
        super(message);
        this.message = message;
    }

    public java.lang.String getMessage() {
        return message;
    }
}
