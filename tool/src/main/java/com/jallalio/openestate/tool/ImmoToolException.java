/*
 * Checked exception for general failures of the application, created empty, with a message, or
 * with a message and the underlying cause.
 */
package com.jallalio.openestate.tool;

/**
 * General exception of the application.
 */
public class ImmoToolException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImmoToolException() {
        super();
    }

    public ImmoToolException(String message) {
        super(message);
    }

    public ImmoToolException(String message, Throwable cause) {
        super(message, cause);
    }
}
