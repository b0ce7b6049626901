package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Equipment.
 */
public final class Equipment
		extends SimpleEnumAttrib<Equipment.Option> {

	/**
	 * Constructor.
	 */
	public Equipment() {
		// This is a single-choice attribute with no default, so a new instance holds no option.
		super(OpenEstateAttrib.FEATURES_EQUIPMENT, null);
	}

	/**
	 * Constructor.
	 *
	 * @param option option
	 */
	public Equipment(Option option) {
		this();
		if (option != null) {
			// Only one option is stored; setting another replaces it rather than adding to it.
			setValue(option);
		}
	}


	/**
	 * Get value.
	 *
	 * @param estate real-estate
	 * @return option or <code>null</code>
	 */
	public static Option get(EstateImpl estate) {
		// The cast relies on the value for this key being a single Equipment.Option; the result
		// may be null.
		return (Option) get(estate, OpenEstateAttrib.FEATURES_EQUIPMENT);
	}

	/**
	 * Get value as list.
	 *
	 * @param estate real-estate
	 * @return options
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// This never returns null: the list holds at most one element and is empty when nothing is
		// set.
		List<Option> result = new ArrayList<Option>();
		Option option = get(estate);
		if (option != null) {
			result.add(option);
		}
		return result;
	}

	/**
	 * Get value as string.
	 *
	 * @param estate real-estate
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_EQUIPMENT);
	}

	/**
	 * Get value as string.
	 *
	 * @param estate real-estate
	 * @param locale desired locale (or null for default locale)
	 * @return value or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_EQUIPMENT, locale);
	}

	@Override
	public Option getOption(String value) {
		try {
			// Only exact constant names such as "LUXURY" match; anything else, including null,
			// returns null through the catch block.
			return Option.valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public Option[] getOptions() {
		return Option.values();
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value
	 */
	public static void put(EstateImpl estate, Option value) {
		put(estate, OpenEstateAttrib.FEATURES_EQUIPMENT, value);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param value value (or <code>null</code>)
	 */
	public static void put(EstateImpl estate, String value) {
		put(estate, OpenEstateAttrib.FEATURES_EQUIPMENT, value);
	}


	/**
	 * Optional values.
	 */
	public enum Option
			implements Translatable {

		//Options
		BASIC(I18n.marktr("basic")),
		STANDARD(I18n.marktr("standard")),
		EXCLUSIVE(I18n.marktr("exclusive")),
		/**
		 * Constant names are what valueOf matches, so renaming a constant stops existing names
		 * from resolving.
		 */
		LUXURY(I18n.marktr("luxury"));
		//Member variables
		private final String i18nKey;

		//Constructor
		private Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}

		//Methods
		@Override
		public String getTranslation() {
			// A null locale selects the default locale.
			return getTranslation(null);
		}

		/**
		 * Get translation of this option.
		 *
		 * @param locale desired locale (or <code>null</code> for default locale)
		 * @return translation (or <code>null</code>)
		 */
		@Override
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}
	}
}
