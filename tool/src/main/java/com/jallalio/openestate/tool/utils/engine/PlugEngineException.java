/*
 * Checked exception the plugin engine throws when loading, saving, installing or downloading
 * plugins fails, usually wrapping the underlying cause.
 */
package com.jallalio.openestate.tool.utils.engine;

public class PlugEngineException extends Exception {

	public PlugEngineException() {
	}


	public PlugEngineException(String message, Throwable throwable) {
		super(message, throwable);
	}


	public PlugEngineException(String message) {
		super(message);
	}


	public PlugEngineException(Throwable throwable) {
		super(throwable);
	}

}
