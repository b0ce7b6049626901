/*
 * Defines a single-choice enumeration attribute for an estate, stored under
 * OpenEstateAttrib.FEATURES_BUILDING_STYLE, with two options. Each Option holds an i18n key and
 * looks up its display text through OpenEstateUtils. The getOption and getOptions overrides let
 * the SimpleEnumAttrib base map names to constants and list them. The static methods read and
 * write the value on an EstateImpl through the base statics under the same key.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Description of the building style
 */
public final class BuildingStyle extends SimpleEnumAttrib<BuildingStyle.Option> {

	/**
	 * Option for the simple enumeration
	 */
	public static enum Option implements Translatable {

		/**
		 * I18n.marktr only marks the text for translation extraction and returns it unchanged, so
		 * the stored key is the English text. The actual lookup happens later, in getTranslation.
		 */
		PREFABRICATED_HOUSE(I18n.marktr("prefabricated house")),
		SOLID_BUILDING(I18n.marktr("solid building"));


		private final String i18nKey;

		/**
		 * Constructor
		 * 
		 * @param i18nKey internationalization key (will be processed with xnap-commons utils)
		 */
		private Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}

		public String getTranslation() {
			// Passes a null locale, which leaves the choice of locale to
			// OpenEstateUtils.getI18nString.
			return getTranslation(null);
		}

		public String getTranslation(java.util.Locale locale) {
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}
	}

	/**
	 * Constructor
	 */
	public BuildingStyle() {
		super(OpenEstateAttrib.FEATURES_BUILDING_STYLE, null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public BuildingStyle(Option initialValue) {
		this();
		if (initialValue!=null) setValue(initialValue);
	}

	public static Option get(EstateImpl estate) {
		return (Option) SimpleEnumAttrib.get(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE);
	}

	public static java.util.List<Option> getAsList(EstateImpl estate) {
		// Returns an empty list when no option is set and a one-element list otherwise. This gives
		// the same shape as getAsList in the multi-choice attributes.
		java.util.List<Option> res = new java.util.ArrayList<Option>();
		Option option = (Option) SimpleEnumAttrib.get(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE);
		if (option!=null) res.add(option);
		return res;
	}

	public static String getAsString(EstateImpl estate) {
		return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE);
	}

	public static String getAsString(EstateImpl estate, Locale locale) {
		return SimpleEnumAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE, locale);
	}

	@Override
	public Option getOption(String name) {
		// An unknown name or a null name gives null instead of an exception. The name must match
		// the constant exactly, so "SOLID_BUILDING" works and "solid building" gives null.
		try {
			return Option.valueOf(name);
		}
		catch (Exception ex) {
			return null;
		}
	}

	@Override
	public Option[] getOptions() {
		return Option.values();
	}

	public static void put(EstateImpl estate, Option value) {
		SimpleEnumAttrib.put(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE, value);
	}

	public static void put(EstateImpl estate, String option) {
		SimpleEnumAttrib.put(estate, OpenEstateAttrib.FEATURES_BUILDING_STYLE, option);
	}

}
