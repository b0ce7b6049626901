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
 * Type of heating.
 * 
 * <p>
 * <b>Tip:</b>
 * Use the helper methods {@link #removeOption(EstateImpl, Option)} and {@link #putOption(EstateImpl, Option)} 
 * to remove or add a single option.
 * </p>
 * 
 * @see EstateImpl
 * @see OpenEstateAttrib#FEATURES_TYPE_OF_HEATING
 */
public final class TypeOfHeating extends ComplexEnumAttrib<TypeOfHeating.Option> {
	
	/**
	 * Creates a new attribute with empty data.
	 */
	public TypeOfHeating() {
		// The second argument is passed as null, so a new attribute starts with no value set.
		super(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null);
	}
	
	/**
	 * Creates a new attribute with a given value.
	 * 
	 * @param value
	 *            attribute value
	 */
	public TypeOfHeating(Option value) {
		// A single option is wrapped in a one-element array; a null option becomes a null array,
		// which the array constructor then skips, leaving the value unspecified.
		this(value == null ? null : new Option[] {value});
	}
	
	/**
	 * Creates a new attribute with a given values.
	 * 
	 * @param value
	 *            attribute value
	 */
	public TypeOfHeating(Option[] value) {
		this();
		if (value != null) {
			// A null array is skipped, so the attribute stays unspecified.
			setValue(value);
		}
	}
	
	/**
	 * Gets the option of the attribute. The attribute option could be a valid option or
	 * <code>null</code>. A <code>null</code> value represents an unspecified value. The method will
	 * return the default option (or <code>null</code>) if the attribute does not exist in the given estate.
	 * 
	 * <p>
	 * <b>Tip:</b>
	 * Use {@link #hasOption(EstateImpl, Option)} to check if a given option is part of the attribute
	 * value.
	 * </p>

	 * 
	 * @param estate
	 *            sample estate
	 * @return attribute value or <code>null</code> if the data is not specified
	 * @see #setNullValue(Object)
	 */
	public static Option[] get(final EstateImpl estate) {
		// The cast assumes the stored value for this key is an Option array; any other stored type
		// would throw ClassCastException here.
		return (Option[])get(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING);
	}
	
	/**
	 * Gets the option of the attribute as a list.
	 * The method returns always a list instance. It is
	 * guaranteed, that there is no <code>null</code> value in this list.
	 * 
	 * @param estate
	 *            sample estate
	 * @return the option(s)
	 */
	public static List<Option> getAsList(final EstateImpl estate) {
		final List<Option> list = new ArrayList<Option>();
		// A null result from get means unspecified, and the list then stays empty.
		final Option[] options = get(estate);
		if (options != null) {
			// Elements are copied into a new ArrayList, so callers may modify the list without
			// touching the stored array.
			list.addAll(Arrays.asList(options));
		}
		return list;
	}
	
	/**
	 * Gets the value of the attribute as a string value.
	 * 
	 * @param estate
	 *            sample estate
	 * @param delimiter
	 *            delimiter between values (multi select)
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(final EstateImpl estate, final String delimiter) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, delimiter);
	}
	
	/**
	 * Gets the value of the attribute as a string value using the given locale data.
	 * 
	 * @param estate
	 *            sample estate
	 * @param delimiter
	 *            delimiter between values (multi select)
	 * @param locale
	 *            a locale object
	 * @return the formatted string representation or an empty object if the
	 *         attribute value is not specified
	 */
	public static String getAsString(final EstateImpl estate, final String delimiter, final Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, delimiter, locale);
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
			// valueOf needs the exact constant name and is case-sensitive, so "central" does not
			// match CENTRAL.
			return Option.valueOf(name);
		} catch(Exception ex) {
			// An unknown name throws IllegalArgumentException and a null name throws
			// NullPointerException; both are turned into null here.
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
		// values() returns a fresh array each call, in declaration order.
		return Option.values();
	}
	
	/**
	 * Gets an array of enumerated values from a given collection.
	 * 
	 * @param values a collection with enumerated values
	 * @return the array with given options
	 */
	@Override
	public Option[] getOptionsArray(final Collection<Option> values) {
		if (values != null && !values.isEmpty()) {
			// The array is sized to the collection, so toArray fills it in place instead of
			// allocating another.
			return values.toArray(new Option[values.size()]);
		} else {
			// Null or empty input yields an empty array, never null.
			return new Option[] {};
		}
	}
	
	/**
	 * Checks if a given option exists in the attribute's value.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            option to search for
	 * @return <code>true</code> if the option is part of the attribute's value
	 * @return <code>false</code> if the option is not part of the attribute's
	 *         value
	 */
	public static boolean hasOption(final EstateImpl estate, final Option value) {
		return hasOption(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Sets the attribute value using an array with enumeration values.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            attribute value or <code>null</code>
	 */
	public static void put(final EstateImpl estate, final Option[] value) {
		put(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Sets the attribute value using an array with string values.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            attribute value or <code>null</code>
	 */
	public static void put(final EstateImpl estate, final String[] value) {
		put(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Adds a single option to the attribute value, if it does not already
	 * exist.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            option to add
	 */
	public static void putOption(final EstateImpl estate, final Option value) {
		putOption(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Adds a single option to the attribute value, if it does not already
	 * exist.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            option to add
	 */
	public static void putOption(final EstateImpl estate, final String value) {
		putOption(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Removes a single option from the attribute value.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            option to remove
	 */
	public static void removeOption(final EstateImpl estate, final Option value) {
		removeOption(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Removes a single option from the attribute value.
	 * 
	 * @param estate
	 *            sample estate
	 * @param value
	 *            option to remove
	 */
	public static void removeOption(final EstateImpl estate, final String value) {
		removeOption(estate, OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, value);
	}
	
	/**
	 * Supported options of this attribute.
	 */
	public static enum Option implements Translatable {
		
		/**
		 * Constant names are what getOption matches against string input, so renaming a constant
		 * changes which strings are accepted.
		 */
		OVEN(I18n.marktr("oven heating")),
		
		SELF_CONTAINED_CENTRAL(I18n.marktr("self-contained central heating")),
		
		CENTRAL(I18n.marktr("central heating system")),
		
		UNDERFLOOR(I18n.marktr("underfloor heating")),
		
		INDEPENDENT(I18n.marktr("independent heating system")),
		
		SEMI_INDEPENDENT(I18n.marktr("semi-independent heating"));
		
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
