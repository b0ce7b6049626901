package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Property for the applicability of an estate object.
 */
public final class Applicability extends ComplexEnumAttrib<Applicability.Option> {

	/**
	 * Creates an empty multi-option attribute for the applicability key.
	 */
	public Applicability() {
		super(OpenEstateAttrib.FEATURES_APPLICABILITY,null);
	}

	public Applicability(Option value) {
		// A null option becomes a null array, so the attribute stays empty instead of holding an
		// array that contains null.
		this((value!=null)?new Option[]{value}:null);
	}

	public Applicability(Option[] values) {
		this();
		// Only a null array skips setValue; an empty array is still passed on.
		if (values!=null) setValue(values);
	}

	/**
	 * Applicability options for estate objects.
	 */
	public enum Option implements Translatable {
		/**
		 * The marktr keys only mark the texts for translation; the lookup itself happens in
		 * getTranslation.
		 */
		WHEELCHAIR(I18n.marktr("wheelchair access")),
		/**
		 * Each marked text is also the key handed to getI18nString, so rewording it changes what
		 * is looked up.
		 */
		SENIORS(I18n.marktr("suitable for the elterly")),
		APARTMENT_SHARE(I18n.marktr("suitable for communal apartment share"));

		private final String i18nKey;

		Option(String key) {
			this.i18nKey = key;
		}

		@Override
		public String getTranslation() {
			// The null locale is passed on, leaving the choice of language to getI18nString.
			return getTranslation(null);
		}

		@Override
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(this.i18nKey, locale);
		}
	}

	/**
	 * Try to get the value of the 'Applicability' attribute for a specific estate.
	 * @param estate estate object
	 * @return applicability, or <code>null</code> if the value does not exist or can't be identified
	 */
	public static Option[] get(EstateImpl estate) {
		// The cast throws ClassCastException if anything other than an Option array is stored
		// under this key.
		return (Option[]) get(estate,OpenEstateAttrib.FEATURES_APPLICABILITY);
	}

	/**
	 * Try to get the value of the 'Applicability' attribute for a specific estate.
	 * @param estate estate object
	 * @return applicability as list, or an empty list, if the value does not exist or can't be identified
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// A new list is built on each call, so changing it never alters the estate's stored
		// options.
		List<Option> options = new ArrayList<Option>();
		Option[] values = get(estate);
		if (values!=null) options.addAll(Arrays.asList(values));
		return options;
	}

	/**
	 * Get the applicability as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, defaultLocalizedValue);
	}

	/**
	 * Get the applicability as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @param locale desired locale
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue, Locale locale) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, defaultLocalizedValue, locale);
	}

	/**
	 * Check, if the given value is equal to the stored value.
	 * @param estate estate object
	 * @param anOption Option to check
	 * @return <code>true</code>, if the attribute's value is equal to the given option; else <code>false</code>
	 */
	public static boolean hasOption(EstateImpl estate, Option anOption) {
		return hasOption(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOption);
	}

	/**
	 * Store the applicability for a specific estate.
	 * @param estate estate object
	 * @param anOptions Options to store
	 */
	public static void put(EstateImpl estate, Option[] anOptions) {
		put(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOptions);
	}

	/**
	 * Store the applicability for a specific estate.
	 * @param estate estate object
	 * @param anOptionIds String with valid option IDs to store
	 */
	public static void put(EstateImpl estate, String[] anOptionIds) {
		put(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOptionIds);
	}

	/**
	 * Add a single applicability to a specific estate.
	 * @param estate estate object
	 * @param anOption Option to store
	 */
	public static void putOption(EstateImpl estate, Option anOption) {
		putOption(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOption);
	}

	/**
	 * Add a single applicability to a specific estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to store
	 */
	public static void putOption(EstateImpl estate, String anOptionId) {
		putOption(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOptionId);
	}

	/**
	 * Remove a single applicability from given estate.
	 * @param estate estate object
	 * @param anOption Option to remove
	 */
	public static void removeOption(EstateImpl estate, Option anOption) {
		removeOption(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOption);
	}

	/**
	 * Remove a single applicability from given estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to remove
	 */
	public static void removeOption(EstateImpl estate, String anOptionId) {
		removeOption(estate,OpenEstateAttrib.FEATURES_APPLICABILITY, anOptionId);
	}

	@Override
	public Option getOption(String anOptionId) {
		// A null ID and an unknown ID both make valueOf throw, and both end as null below.
		try {
			// valueOf needs the exact, case-sensitive constant name: "SENIORS" resolves, "seniors"
			// returns null.
			return Option.valueOf(anOptionId);
		}
		catch (Exception ex) {}
		return null;
	}

	@Override
	public Option[] getOptionsArray(Collection<Option> options) {
		// No options gives a new zero-length array, never null.
		if (options==null||options.isEmpty()) return new Option[]{};
		// Passing a presized array lets toArray fill it, keeping the runtime type Option[] rather
		// than Object[].
		return options.toArray(new Option[options.size()]);
	}

	@Override
	public Option[] getOptions() {
		// values() returns a fresh copy in declaration order, so callers can't reorder the
		// constants.
		return Option.values();
	}
}
