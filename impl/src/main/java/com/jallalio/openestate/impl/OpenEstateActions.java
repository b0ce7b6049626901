package com.jallalio.openestate.impl;

/**
 * Defines all OpenEstate actions.
 */
public class OpenEstateActions {
	/**
	 * Erbpacht (Erbbaurecht).
	 */
	public static final String ERBPACHT = "ERBPACHT";

	/**
	 * Kauf.
	 */
	public static final String KAUF = "KAUF";

	/**
	 * Miete.
	 */
	public static final String MIETE = "MIETE";

	/**
	 * Pacht.
	 */
	public static final String PACHT = "PACHT";

	/**
	 * Versteigerung.
	 */
	public static final String VERSTEIGERUNG = "VERSTEIGERUNG";

	public static final String WAZ = "WAZ";


	/**
	 * Returns all possible values for that class.
	 * 
	 * @return all possible values
	 */
	public static final String[] getValues() {
		// A new array is built on every call, so callers may change the result without affecting
		// others.
		String[] ret = {
				ERBPACHT, KAUF, MIETE, PACHT, VERSTEIGERUNG, WAZ
		};
		return ret;
	}

}
