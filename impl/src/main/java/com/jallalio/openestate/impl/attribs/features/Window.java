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
 * Property for window type information of an estate object.
 */
public final class Window extends ComplexEnumAttrib<Window.Option> {

	/**
	 * Creates an empty multi-option attribute for the window key.
	 */
	public Window() {
		super(OpenEstateAttrib.FEATURES_WINDOW,null);
	}

	public Window(Option value) {
		// A single option is wrapped in a one-element array; a null option becomes a null array
		// and no value is set.
		this((value!=null)?new Option[]{value}:null);
	}

	public Window(Option[] values) {
		this();
		if (values!=null) setValue(values);
	}

	/**
	 * Window options for estate objects.
	 */
	public enum Option implements Translatable {
		/**
		 * The marktr keys only mark the texts for translation; the lookup itself happens in
		 * getTranslation.
		 */
		WOOD                    (I18n.marktr("wood")),
		ALUMINIUM               (I18n.marktr("aluminum")),
		SYNTHETIC               (I18n.marktr("synthetic material"));

		private final String i18nKey;

		Option(String key) {
			this.i18nKey = key;
		}

		@Override
		public String getTranslation() {
			// A null locale is passed through, so the utility decides which default locale
			// applies.
			return getTranslation(null);
		}

		@Override
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(this.i18nKey, locale);
		}
	}

	/**
	 * Try to get the value of the 'Window' attribute for a specific estate.
	 * @param estate estate object
	 * @return type of windows, or <code>null</code> if the value does not exist or can't be identified
	 */
	public static Option[] get(EstateImpl estate) {
		return (Option[]) get(estate,OpenEstateAttrib.FEATURES_WINDOW);
	}

	/**
	 * Try to get the value of the 'Window' attribute for a specific estate.
	 * @param estate estate object
	 * @return type of windows as list, or an empty list, if the value does not exist or can't be identified
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// Always returns a new modifiable list, empty when no options are stored, so callers never
		// receive null.
		List<Option> options = new ArrayList<Option>();
		Option[] values = get(estate);
		if (values!=null) options.addAll(Arrays.asList(values));
		return options;
	}

	/**
	 * Get the type of windows as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WINDOW, defaultLocalizedValue);
	}

	/**
	 * Get the type of windows as localized string.
	 * @param estate estate object
	 * @param defaultLocalizedValue value to return, if the attribute can't be identified
	 * @param locale desired locale
	 * @return localized string, or the given default value, if the value does not exist or can't be identified
	 */
	public static String getAsString(EstateImpl estate, String defaultLocalizedValue, Locale locale) {
		return getAsString(estate,OpenEstateAttrib.FEATURES_WINDOW, defaultLocalizedValue, locale);
	}

	/**
	 * Check, if the given value is equal to the stored value.
	 * @param estate estate object
	 * @param anOption Option to check
	 * @return <code>true</code>, if the attribute's value is equal to the given option; else <code>false</code>
	 */
	public static boolean hasOption(EstateImpl estate, Option anOption) {
		// Checks the stored options for the given one through the shared base method under the
		// window key.
		return hasOption(estate,OpenEstateAttrib.FEATURES_WINDOW, anOption);
	}

	/**
	 * Store the type of windows for a specific estate.
	 * @param estate estate object
	 * @param anOptions Options to store
	 */
	public static void put(EstateImpl estate, Option[] anOptions) {
		put(estate,OpenEstateAttrib.FEATURES_WINDOW, anOptions);
	}

	/**
	 * Store the type of windows for a specific estate.
	 * @param estate estate object
	 * @param anOptionIds String with valid option IDs to store
	 */
	public static void put(EstateImpl estate, String[] anOptionIds) {
		// Option IDs are plain strings; an ID is resolved through getOption, and one that matches
		// no constant resolves to null.
		put(estate,OpenEstateAttrib.FEATURES_WINDOW, anOptionIds);
	}

	/**
	 * Add a single window type to a specific estate.
	 * @param estate estate object
	 * @param anOption Option to store
	 */
	public static void putOption(EstateImpl estate, Option anOption) {
		putOption(estate,OpenEstateAttrib.FEATURES_WINDOW, anOption);
	}

	/**
	 * Add a single window type to a specific estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to store
	 */
	public static void putOption(EstateImpl estate, String anOptionId) {
		putOption(estate,OpenEstateAttrib.FEATURES_WINDOW, anOptionId);
	}

	/**
	 * Remove a single window type from given estate.
	 * @param estate estate object
	 * @param anOption Option to remove
	 */
	public static void removeOption(EstateImpl estate, Option anOption) {
		removeOption(estate,OpenEstateAttrib.FEATURES_WINDOW, anOption);
	}

	/**
	 * Remove a single window type from given estate.
	 * @param estate estate object
	 * @param anOptionId ID of an Option to remove
	 */
	public static void removeOption(EstateImpl estate, String anOptionId) {
		removeOption(estate,OpenEstateAttrib.FEATURES_WINDOW, anOptionId);
	}

	@Override
	public Option getOption(String anOptionId) {
		try {
			// valueOf needs the exact constant name, e.g. "WOOD" and not "wood"; null and unknown
			// names throw.
			return Option.valueOf(anOptionId);
		}
		catch (Exception ex) {}
		return null;
	}

	@Override
	public Option[] getOptionsArray(Collection<Option> options) {
		// Both null and empty collections yield a new zero-length array, never null.
		if (options==null||options.isEmpty()) return new Option[]{};
		return options.toArray(new Option[options.size()]);
	}

	@Override
	public Option[] getOptions() {
		return Option.values();
	}
}
