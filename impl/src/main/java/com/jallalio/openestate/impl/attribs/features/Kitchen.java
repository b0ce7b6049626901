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
 * Complex implementation object of the {@link OpenEstateAttrib#FEATURES_KITCHEN}
 * attribute. It stores the available kitchen related features of an estate.
 * Available options of this attribute are listed in the {@link Option} enumeration.
 * 
 * @see ComplexEnumAttrib
 * @see OpenEstateAttrib#FEATURES_BATHROOM
 * @see OpenEstateAttrib#FEATURES_KITCHEN
 * @see OpenEstateAttrib#FEATURES_TECHNICS
 */
public final class Kitchen
		extends ComplexEnumAttrib<Kitchen.Option> {

	/**
	 * The values of this enumeration defines the available options of the {@link Kitchen} attribute.
	 * 
	 * @see Kitchen
	 * @see OpenEstateAttrib#FEATURES_KITCHEN
	 */
	public static enum Option
			implements Translatable {

		/** Estate completely or partly equipped with a fitted kitchen. */
		FITTED_KITCHEN(I18n.marktr("fitted kitchen")),
		/** Estate completely or partly equipped with an american style kitchen. */
		OPEN_KITCHEN(I18n.marktr("american style kitchen")),
		/** Estate completely or partly equipped with an open-plan kitchen. */
		OPEN_PLAN_KITCHEN(I18n.marktr("open-plan kitchen")),
		/** Estate completely or partly equipped with a kitchen nook. */
		KITCHEN_NOOK(I18n.marktr("kitchen nook")),
		/** Estate completely or partly equipped with a small kitchen. */
		SMALL_KITCHEN(I18n.marktr("small kitchen")),
		/** Estate completely or partly equipped with a kitchenette. */
		KITCHENETTE(I18n.marktr("kitchenette")),
		/** Estate completely or partly equipped with a dishwasher. */
		DISHWASHER(I18n.marktr("with dishwasher"));

		/** Key to receive a localized label for this option from the resources. */
		private final String i18nKey;

		/**
		 * The key is a marker string for the gettext catalog, not a translated label; marktr only
		 * flags it for extraction so lookup happens later per locale.
		 */
		private Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}

		/**
		 * Returns the localized label of this option using the current locale.
		 * 
		 * @see #getTranslation(Locale)
		 */
		@Override
		public String getTranslation() {
			// A null locale is passed on so the default locale applies, as documented on the
			// overload below.
			return getTranslation(null);
		}

		/**
		 * Returns the localized label of this option in the provided locale.
		 * 
		 * @param locale the requested locale - optional, if <code>null</code> the default locale will be used
		 * @return the localized label
		 */
		@Override
		public String getTranslation(Locale locale) {
			// Translation is resolved on each call, so changing the locale later changes the
			// returned label without rebuilding the option.
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}

	}

	/**
	 * Constructs an empty {@link Kitchen} attribute.
	 */
	public Kitchen() {
		// Starts with no value; the array constructor relies on this and only sets a value when
		// one is given.
		super(OpenEstateAttrib.FEATURES_KITCHEN, null);
	}

	/**
	 * Constructs a {@link Kitchen} attribute.
	 * 
	 * @param option a option to store in this attribute
	 */
	public Kitchen(Option option) {
		// A null option becomes a null array rather than an array holding null, so the result is
		// an empty attribute.
		this((option != null) ? new Option[]{option} : null);
	}

	/**
	 * Constructs a {@link Kitchen} attribute.
	 * 
	 * @param options the options to store in this attribute
	 */
	public Kitchen(Option[] options) {
		// Delegating to the empty constructor binds the attribute to FEATURES_KITCHEN before any
		// value is stored.
		this();
		// With a null array setValue is skipped and the attribute stays empty.
		if (options != null) {
			setValue(options);
		}
	}

	/**
	 * Tries to read the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute of the provided estate.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @return the value of the attribute
	 */
	public static Option[] get(EstateImpl estate) {
		// The cast assumes the stored value under this key is an Option array of this class.
		return (Option[]) get(estate, OpenEstateAttrib.FEATURES_KITCHEN);
	}

	/**
	 * Returns the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute of the provided estate as {@code List}.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @return a list of {@link Option} objects, or an empty list if no such attribute was set
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// The list is always a new, modifiable one; an estate without the attribute yields an
		// empty list, never null.
		List<Option> ret = new ArrayList<Option>();
		Option[] opts = get(estate);
		if (opts != null) {
			// Copied into the ArrayList so callers can change the list without touching the array
			// returned by get.
			ret.addAll(Arrays.asList(opts));
		}
		return ret;
	}

	/**
	 * Tries to return the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute of the provided estate as string, using the default locale.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param separator the separator for multiple values
	 * @return the value of the attribute as string
	 * @see #getAsString(EstateImpl, String, Locale)
	 * @see Option#getTranslation()
	 */
	public static String getAsString(EstateImpl estate, String separator) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_KITCHEN, separator);
	}

	/**
	 * Tries to return the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute of the provided estate as string, using the provided locale.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param separator the separator for multiple values
	 * @param locale the locale to use
	 * @return the value of the attribute as string
	 * @see #getAsString(EstateImpl, String)
	 * @see Option#getTranslation(Locale)
	 */
	public static String getAsString(EstateImpl estate, String separator, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_KITCHEN, separator, locale);
	}

	/**
	 * Returns the {@link Kitchen} option with the provided name.
	 * 
	 * @param name the option name to lookup
	 * @return the option if found, otherwise <code>null</code>
	 */
	@Override
	public Option getOption(String name) {
		try {
			// valueOf matches the exact constant name, so "dishwasher" or " DISHWASHER" are not
			// found.
			return Option.valueOf(name);
		}
		catch (Exception ex) {
			// A null or unknown name both end here, since valueOf throws for either; callers only
			// see null.
			return null;
		}
	}

	/** Returns all available {@link Kitchen} options. */
	@Override
	public Option[] getOptions() {
		// values() returns a fresh array on each call, so callers may alter it.
		return Option.values();
	}

	/** Returns the {@link Kitchen} options of the provided collection as array. */
	@Override
	public Option[] getOptionsArray(Collection<Option> collection) {
		// Null and empty input both give a new zero-length array, never null.
		return ((collection != null) && (!collection.isEmpty())) ? collection.toArray(new Option[collection.size()]) : (new Option[]{});
	}

	/**
	 * Returns whether the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute
	 * in the provided estate contains the specified option.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param value the requested value
	 * @return true if the specified option could be found, otherwise false
	 * @see Option
	 */
	public static boolean hasOption(EstateImpl estate, Option value) {
		return hasOption(estate, OpenEstateAttrib.FEATURES_KITCHEN, value);
	}

	/**
	 * Stores the specified values in the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param values the values to store under the specified attribute
	 * @see Option
	 */
	public static void put(EstateImpl estate, Option[] values) {
		put(estate, OpenEstateAttrib.FEATURES_KITCHEN, values);
	}

	/**
	 * Stores the specified values in the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param values the values to store under the specified attribute
	 * @see Option
	 */
	public static void put(EstateImpl estate, String[] values) {
		put(estate, OpenEstateAttrib.FEATURES_KITCHEN, values);
	}

	/**
	 * Adds a specific option to the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param value the requested value to add
	 * @see Option
	 */
	public static void putOption(EstateImpl estate, Option value) {
		putOption(estate, OpenEstateAttrib.FEATURES_KITCHEN, value);
	}

	/**
	 * Adds a specific option to the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param name the requested value name to add
	 * @see Option
	 */
	public static void putOption(EstateImpl estate, String name) {
		putOption(estate, OpenEstateAttrib.FEATURES_KITCHEN, name);
	}

	/**
	 * Removes a specific option from the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param value the requested value to remove
	 * @see Option
	 */
	public static void removeOption(EstateImpl estate, Option value) {
		removeOption(estate, OpenEstateAttrib.FEATURES_KITCHEN, value);
	}

	/**
	 * Removes a specific option from the {@link OpenEstateAttrib#FEATURES_KITCHEN} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param name the requested value name to remove
	 * @see Option
	 */
	public static void removeOption(EstateImpl estate, String name) {
		removeOption(estate, OpenEstateAttrib.FEATURES_KITCHEN, name);
	}

}
