package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;

import java.util.Locale;

/**
 * Crane.
 */
public final class Crane
		extends SimpleBooleanAttrib {

	/**
	 * Constructor.
	 */
	public Crane() {
		// This attribute has no default, so a fresh instance holds no value until one is set.
		super(OpenEstateAttrib.FEATURES_CRANE, null);
	}

	/**
	 * Constructor.
	 *
	 * @param value value
	 */
	public Crane(Boolean value) {
		// Chaining to the no-argument constructor binds the FEATURES_CRANE key before any value is
		// stored.
		this();

		// A null Boolean means "not given" and leaves the attribute unset; it is not treated as
		// false.
		if (value != null) {
			setValue(value);
		}
	}


	/**
	 * Get value.
	 *
	 * @param estate real-estate
	 * @return value
	 */
	public static Boolean get(EstateImpl estate) {
		// The result can be null when the estate holds no crane value, so callers must not unbox
		// it directly.
		return get(estate, OpenEstateAttrib.FEATURES_CRANE);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_CRANE);
	}

	/**
	 * Get value as String.
	 *
	 * @param estate real-estate
	 * @param locale desired locale (or <code>null</code> for default
	 * locale)
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_CRANE, locale);
	}


	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value
	 */
	public static void put(EstateImpl estate, String value) {
		put(estate, OpenEstateAttrib.FEATURES_CRANE, value);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value (or <code>null</code>)
	 */
	public static void put(EstateImpl estate, Boolean value) {
		put(estate, OpenEstateAttrib.FEATURES_CRANE, value);
	}
}
