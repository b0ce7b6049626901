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
 * Property for the direction of balconies and terraces of an estate object.
 */
public final class BalconyTerraceDirection extends ComplexEnumAttrib<BalconyTerraceDirection.Option> {

	/**
	 * Creates an empty multi-option attribute for the direction of balconies / terraces key.
	 */
	public BalconyTerraceDirection() {
		super(OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION,null);
	}

	public BalconyTerraceDirection(Option value) {
		// A null option becomes a null array, so nothing is stored rather than an array holding
		// null.
		this((value!=null)?new Option[]{value}:null);
	}

	public BalconyTerraceDirection(Option[] values) {
		this();
		// An empty array is not skipped; only null is.
		if (values!=null) setValue(values);
	}

	/**
	 * Directions of balconies and terraces.
	 */
	public enum Option implements Translatable {
		/**
		 * The marktr keys only mark the texts for translation; the lookup itself happens in
		 * getTranslation.
		 */
		N(I18n.marktr("north")),
		/**
		 * IDs are the one-letter constant names, not the texts: "E" resolves to E, while "east"
		 * does not.
		 */
		E(I18n.marktr("east")),
		S(I18n.marktr("south")),
		W(I18n.marktr("west"));

		/**
		 * Holds the untranslated text; translation happens only in getTranslation.
		 */
		private final String i18nKey;

		Option(String key) {
			this.i18nKey = key;
		}

		@Override
		public String getTranslation() {
			// Forwards a null locale; the language used then depends on getI18nString.
			return getTranslation(null);
		}

		@Override
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(this.i18nKey, locale);
		}
	}

	/**
	 * Try to get the value of the 'BalconyTerraceDirection' attribute for a specific estate.
	 * @param estate estate object
	 * @return direction of balconies / terraces, or <code>null</code> if the value does not exist or can't be identified
	 */
	public static Option[] get(EstateImpl estate) {
		// The cast throws ClassCastException if the value stored under this key is not an Option
		// array.
		return (Option[]) get(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION);
	}

	/**
	 * Try to get the value of the 'BalconyTerraceDirection' attribute for a specific estate.
	 * @param estate estate object
	 * @return direction of balconies / terraces as list, or an empty list, if the value does not exist or can't be identified
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// Always a new list, empty when nothing is stored, so callers may change it freely.
		List<Option> options = new ArrayList<Option>();
		Option[] values = get(estate);
		if (values!=null) options.addAll(Arrays.asList(values));
		return options;
	}

	/**
	 * Get the direction of balconies / terraces as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, defaultLocalizedValue);
	}

	/**
	 * Get the direction of balconies / terraces as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @param locale desired locale
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue, Locale locale) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, defaultLocalizedValue, locale);
	}

	/**
	 * Check, if the given value is equal to the stored value.
	 * @param estate estate object
	 * @param anOption Option to check
	 * @return <code>true</code>, if the attribute's value is equal to the given option; else <code>false</code>
	 */
	public static boolean hasOption(EstateImpl estate, Option anOption) {
		return hasOption(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOption);
	}

	/**
	 * Store the direction of balconies / terraces for a specific estate.
	 * @param estate estate object
	 * @param anOptions Options to store
	 */
	public static void put(EstateImpl estate, Option[] anOptions) {
		put(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOptions);
	}

	/**
	 * Store the direction of balconies / terraces for a specific estate.
	 * @param estate estate object
	 * @param anOptionIds String with valid option IDs to store
	 */
	public static void put(EstateImpl estate, String[] anOptionIds) {
		// Each ID must be a constant name such as "N" or "W"; any conversion happens in the base
		// class.
		put(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOptionIds);
	}

	/**
	 * Add a single direction of balconies / terraces to a specific estate.
	 * @param estate estate object
	 * @param anOption Option to store
	 */
	public static void putOption(EstateImpl estate, Option anOption) {
		putOption(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOption);
	}

	/**
	 * Add a single direction of balconies / terraces to a specific estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to store
	 */
	public static void putOption(EstateImpl estate, String anOptionId) {
		putOption(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOptionId);
	}

	/**
	 * Remove a single direction of balconies / terraces from given estate.
	 * @param estate estate object
	 * @param anOption Option to remove
	 */
	public static void removeOption(EstateImpl estate, Option anOption) {
		removeOption(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOption);
	}

	/**
	 * Remove a single direction of balconies / terraces from given estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to remove
	 */
	public static void removeOption(EstateImpl estate, String anOptionId) {
		removeOption(estate,OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, anOptionId);
	}

	@Override
	public Option getOption(String anOptionId) {
		// valueOf throws for null and for unknown names; both cases fall through to return null.
		try {
			// Lookup is case-sensitive, so "n" does not match N.
			return Option.valueOf(anOptionId);
		}
		catch (Exception ex) {}
		return null;
	}

	@Override
	public Option[] getOptionsArray(Collection<Option> options) {
		// Null and empty collections both give a new zero-length array, so callers never see null.
		if (options==null||options.isEmpty()) return new Option[]{};
		// The presized array is filled and returned, so the result is Option[] and not Object[].
		return options.toArray(new Option[options.size()]);
	}

	@Override
	public Option[] getOptions() {
		// values() copies the constants in declaration order N, E, S, W on each call.
		return Option.values();
	}
}
