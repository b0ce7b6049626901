package com.jallalio.openestate.tool;

/**
 * Exception, that stops the execution of a task.
 */
public class ImmoToolTaskException extends Exception {
    private static final long serialVersionUID = 1L;

    public ImmoToolTaskException(String message) {
        super(message);
    }

    /**
     * The cause's toString(), its class name and message, becomes the message of this exception.
     */
    public ImmoToolTaskException(Exception cause) {
        super(cause);
    }
}
