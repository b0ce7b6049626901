package com.jallalio.openestate.impl;

import org.apache.commons.lang.ArrayUtils;

/**
 * This class is the central OpenEstate attribute definition.
 * <p>
 * The internal key for every attribute will be built of group and name.
 */
public abstract class OpenEstateAttrib {
	/**
	 * Defines the OpenEstate attribute group.
	 */
	private final String attribGroup;

	/**
	 * Defines the OpenEstate attribute name.
	 */
	private final String attribName;

	/**
	 * Shows whether the attribute value can be translated manually.
	 */
	private final boolean attribManuallyTranslated;

	/**
	 * Defines the OpenEstate attribute country codes. If that value is null,
	 * it can be used for all countries.
	 */
	private final String[] attribCountries;


	/**
	 * Creates a new OpenEstate attribute.
	 * 
	 * @param attribGroup
	 *            the attribute group
	 * @param attribName
	 *            the attribute name
	 * @param attribManuallyTranslated
	 *            whether the attribute value can be translated manually
	 * @param attribCountries
	 *            the attribute country codes
	 */
	protected OpenEstateAttrib(String attribGroup, String attribName,
			boolean attribManuallyTranslated, String[] attribCountries) {
		this.attribGroup = attribGroup;
		this.attribName = attribName;
		this.attribManuallyTranslated = attribManuallyTranslated;
		// An empty array is stored as null. "No countries" and "all countries" then mean the same,
		// and getCountries returns null for both.
		this.attribCountries = attribCountries != null && attribCountries.length > 0 ? attribCountries : null;
	}


	/**
	 * Convenience method that calls {@link #createValue(Object)} with the
	 * default value of the attribute.
	 * 
	 * @return expected attribute value
	 * @see #createValue(Object)
	 */
	public ValueImpl createValue() {
		return createValue(getDefaultValue());
	}

	/**
	 * Creates a value instance for that attribute.
	 * 
	 * @param value
	 *            the attribute value to create
	 * @return expected attribute value
	 */
	public abstract ValueImpl createValue(Object value);

	/**
	 * Returns the attribute country codes. If that value is null, it can be
	 * used for all countries.
	 * 
	 * @return country codes of attribute
	 */
	public final String[] getCountries() {
		// ArrayUtils.clone returns null for null and a copy otherwise. Callers cannot alter the
		// stored country codes.
		return (String[]) ArrayUtils.clone(attribCountries);
	}

	/**
	 * Returns the attribute default value.
	 * 
	 * @return default value of attribute
	 */
	public abstract Object getDefaultValue();

	/**
	 * Returns the attribute group.
	 * 
	 * @return group of attribute
	 */
	public final String getGroup() {
		return attribGroup;
	}

	/**
	 * Returns the attribute key. The key will consist of group and name.
	 * 
	 * @return key of attribute
	 */
	public final String getKey() {
		// For example, group "ENERGIEPASS" and name "ART" give the key "ENERGIEPASS.ART".
		return attribGroup + "." + attribName;
	}

	/**
	 * Returns the attribute name.
	 * 
	 * @return name of attribute
	 */
	public final String getName() {
		return attribName;
	}

	/**
	 * Shows whether that attribute is complex.
	 * 
	 * @return whether that attribute is complex
	 */
	public abstract boolean isComplex();

	/**
	 * Shows whether that attribute is country specific.
	 * 
	 * @return whether that attribute is country specific
	 */
	public boolean isCountrySpecific() {
		return attribCountries != null && attribCountries.length > 0;
	}

	/**
	 * Shows whether that attribute is supported with a specific country code.
	 * Attributes that are not country specific are supported everywhere.
	 * 
	 * @param code
	 *            country code to check
	 * @return whether that attribute is supported with provided country code
	 */
	public boolean isCountrySupported(String code) {
		// An attribute that is not country specific accepts any code, even null.
		if (!this.isCountrySpecific()) return true;
		for (String c: attribCountries) {
			// The match ignores case, so "AT" and "at" are both supported. A null code never
			// matches a country-specific attribute.
			if (c.equalsIgnoreCase(code)) return true;
		}
		return false;
	}

	/**
	 * Shows whether the attribute value can be translated manually.
	 * 
	 * @return whether the attribute value can be translated manually
	 */
	public boolean isManuallyTranslated() {
		return attribManuallyTranslated;
	}

}
