package com.jallalio.openestate.tool;

/**
 * Exception, that tells that a task was cancelled by the user.
 */
public class ImmoToolTaskCancelledException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Carries no message; the type alone signals that the user cancelled.
     */
    public ImmoToolTaskCancelledException() {
        super();
    }
}
