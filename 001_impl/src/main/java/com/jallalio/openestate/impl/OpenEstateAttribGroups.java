package com.jallalio.openestate.impl;

/**
 * Defines all OpenEstate attribute groups. In addition that class is a central
 * registry for all OpenEstate group definitions.
 */
public class OpenEstateAttribGroups {
	/**
	 * Gruppe Ausstattung.
	 */
	public static final String AUSSTATTUNG = "AUSSTATTUNG";
	/**
	 * Gruppe Energiepass.
	 */
	public static final String ENERGIEPASS = "ENERGIEPASS";
	/**
	 * Gruppe Flächen.
	 */
	public static final String FLAECHEN = "FLAECHEN";
	/**
	 * Gruppe Freitexte.
	 */
	public static final String FREITEXTE = "FREITEXTE";
	/**
	 * Gruppe Preise.
	 */
	public static final String PREISE = "PREISE";
	/**
	 * Gruppe Umfeld.
	 */
	public static final String UMFELD = "UMFELD";
	/**
	 * Gruppe Verwaltung.
	 */
	public static final String VERWALTUNG = "VERWALTUNG";
	/**
	 * Gruppe Zustand.
	 */
	public static final String ZUSTAND = "ZUSTAND";


	/**
	 * Returns all possible values for that class. This method is useful for
	 * accessing all known attribute group definitions.
	 * 
	 * @return all possible values
	 */
	public static final String[] getValues() {
		// This order differs from the declaration order of the constants. Callers iterating the
		// result see this order. A new array is built on each call.
		String[] ret = {
				PREISE, FLAECHEN, AUSSTATTUNG, ZUSTAND, UMFELD, ENERGIEPASS,
				VERWALTUNG, FREITEXTE
		};
		return ret;
	}


	/**
	 * Registers the attributes of all known groups.
	 */
	public static final void init() {
		// Every group in getValues needs its own init call here. A group left out would have no
		// attributes registered.
		OpenEstateAttribsAusstattung.init();
		OpenEstateAttribsEnergiepass.init();
		OpenEstateAttribsFlaechen.init();
		OpenEstateAttribsFreitexte.init();
		OpenEstateAttribsPreise.init();
		OpenEstateAttribsUmfeld.init();
		OpenEstateAttribsVerwaltung.init();
		OpenEstateAttribsZustand.init();
	}

}
