package com.jallalio.openestate.impl;

/**
 * Checked exception for errors in OpenEstate processing. It can carry a message, a cause, or both.
 */
public class OpenEstateException extends Exception {

	/**
	 * Simple OpenEstate-exception 
	 *
	 * @param message	the error
	 */
	public OpenEstateException(String message) {
		super(message);
	}
	
	/**
	 * Simple OpenEstate-exception 
	 *
	 * @param cause	the error
	 */
	public OpenEstateException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Simple OpenEstate-Exception 
	 *
	 * @param message	the error
	 * @param cause	the original error
	 */
	public OpenEstateException(String message, Throwable cause) {
		super(message, cause);
	}

}
