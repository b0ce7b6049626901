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
 * Specifies the underground level.
 * 
 * @see EstateImpl
 * @see OpenEstateAttrib#FEATURES_UNDERGROUND_LEVEL
 */
public final class UndergroundLevel extends SimpleEnumAttrib<UndergroundLevel.Option> {
	
	/**
	 * Creates a new attribute with empty data.
	 */
	public UndergroundLevel() {
		// The second argument is passed as null, so a new attribute starts with no value set.
		super(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null);
	}
	
	/**
	 * Creates a new attribute with a given value.
	 * 
	 * @param value attribute value
	 */
	public UndergroundLevel(Option value) {
		this();
		if (value != null) {
			// A null option is skipped, so the attribute stays unspecified.
			setValue(value);
		}
	}
	
	/**
	 * Gets the value of the attribute. The attribute option could be a valid
	 * option or <code>null</code>. A <code>null</code> value represents an
	 * unspecified value. The method will return the default option (or
	 * <code>null</code>) if the attribute does not exist in the given estate.
	 * 
	 * @param estate sample estate
	 * @return attribute option or <code>null</code> if the data is not specified
	 * @see #setNullValue(Object)
	 */
	public static Option get(final EstateImpl estate) {
		// This attribute holds a single Option, not an array; the cast fails if another type is
		// stored under this key.
		return (Option)get(estate, OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL);
	}
	
	/**
	 * Gets the value of the attribute as a list.
	 * The method returns always a list instance. It is
	 * guaranteed, that there is no <code>null</code> value in this list.
	 * 
	 * @param estate
	 *            sample estate
	 * @return the option(s)
	 */
	public static List<Option> getAsList(final EstateImpl estate) {
		final List<Option> list = new ArrayList<Option>();
		// The list has at most one element: empty when unspecified, otherwise the single option.
		final Option option = get(estate);
		if (option != null) {
			list.add(option);
		}
		return list;
	}
	
	/**
	 * Gets the value of the attribute as a string value.
	 * 
	 * @param estate
	 *            sample estate
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(final EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL);
	}
	
	/**
	 * Gets the value of the attribute as a string value using the given locale data.
	 * 
	 * @param estate
	 *            sample estate
	 * @param locale
	 *            a locale object
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(final EstateImpl estate, final Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, locale);
	}
	
	/**
	 * Gets a specific option by name.
	 * 
	 * @param name
	 *            the name of the option
	 * @return option or <code>null</code> if the name is not supported
	 */
	@Override
	public Option getOption(final String name) {
		try {
			// valueOf needs the exact constant name and is case-sensitive, so "yes" does not match
			// YES.
			return Option.valueOf(name);
		} catch(Exception ex) {
			// An unknown name throws IllegalArgumentException and a null name throws
			// NullPointerException; both become null.
			return null;
		}
	}
	
	/**
	 * Gets a list of all supported options.
	 * 
	 * @return all supported options
	 */
	@Override
	public Option[] getOptions() {
		return Option.values();
	}
	
	/**
	 * Sets the attribute value using a string representation.
	 * 
	 * @param estate sample estate
	 * @param option attribute option
	 */
	public static void put(final EstateImpl estate, final String option) {
		// The string is handed to the inherited put with this attribute's key, which does the
		// parsing.
		put(estate, OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, option);
	}
	
	/**
	 * Sets the attribute value using an enumeration value.
	 * 
	 * @param estate sample estate
	 * @param option attribute option
	 */
	public static void put(final EstateImpl estate, final Option option) {
		put(estate, OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, option);
	}
	
	/**
	 * Supported options of this attribute.
	 */
	public static enum Option implements Translatable {
		
		/**
		 * NO is a stated value, distinct from null, which means the level is unspecified.
		 */
		YES(I18n.marktr("yes")),
		
		NO(I18n.marktr("no")),
		
		PARTIALLY(I18n.marktr("partially"));
		
		private final String i18nKey;
		
		private Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}
		
		public String getTranslation() {
			// A null locale is passed on to the lookup helper as the default choice.
			return getTranslation(null);
		}
		
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}
		
	}
	
}
