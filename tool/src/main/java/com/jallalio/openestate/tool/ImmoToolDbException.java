/*
 * Signals database-layer failures; ImmoToolDb wraps library exceptions in it and keeps the cause.
 */
package com.jallalio.openestate.tool;

public class ImmoToolDbException extends ImmoToolException {

	public ImmoToolDbException() {
		super();
	}

	public ImmoToolDbException(String message) {
		super(message);
	}

	public ImmoToolDbException(String message, Throwable cause) {
		super(message, cause);
	}
}
