package com.jallalio.openestate.tool;

/**
 * Signals failures of a plugin, e.g. while it registers its schemas in the XML database.
 */
public class ImmoToolPluginException extends ImmoToolException {

	/**
	 * Adds no state; it only lets callers tell failures of a plugin apart from other
	 * ImmoToolException.
	 */
	public ImmoToolPluginException() {
		super();
	}

	public ImmoToolPluginException(String message) {
		super(message);
	}

	public ImmoToolPluginException(String message, Throwable cause) {
		super(message, cause);
	}
}
