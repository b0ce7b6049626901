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
 * Complex implementation object of the {@link OpenEstateAttrib#FEATURES_BATHROOM}
 * attribute. It stores the available bathroom related features of an estate.
 * Available options of this attribute are listed in the {@link Option} enumeration.
 * 
 * @see ComplexEnumAttrib
 * @see OpenEstateAttrib#FEATURES_BATHROOM
 * @see OpenEstateAttrib#FEATURES_KITCHEN
 * @see OpenEstateAttrib#FEATURES_TECHNICS
 */
public final class Bathroom
		extends ComplexEnumAttrib<Bathroom.Option> {

	/**
	 * The values of this enumeration defines the available options of the {@link Bathroom} attribute.
	 * 
	 * @see Bathroom
	 * @see OpenEstateAttrib#FEATURES_BATHROOM
	 */
	public static enum Option
			implements Translatable {

		/** Estate completely or partly equipped with a shower. */
		SHOWER(I18n.marktr("with shower")),
		/** Estate completely or partly equipped with a bathtub. */
		BATHTUB(I18n.marktr("with bathtub")),
		/** Estate completely or partly equipped with a bathroom window. */
		WINDOW(I18n.marktr("with window")),
		/** Estate completely or partly equipped with a washing machine. */
		WASHING_MACHINE(I18n.marktr("with washing machine")),
		/** Estate completely or partly equipped with a connection for a washing machine. */
		WASHING_MACHINE_CONNECTION(I18n.marktr("with washing machine connection")),
		/** Estate completely or partly equipped with a bidet. */
		BIDET(I18n.marktr("with bidet")),
		/** Estate completely or partly equipped with a urinal. */
		URINAL(I18n.marktr("with urinal"));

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
	 * Constructs an empty {@link Bathroom} attribute.
	 */
	public Bathroom() {
		// Starts with no value; the array constructor relies on this and only sets a value when
		// one is given.
		super(OpenEstateAttrib.FEATURES_BATHROOM, null);
	}

	/**
	 * Constructs a {@link Bathroom} attribute.
	 * 
	 * @param option a option to store in this attribute
	 */
	public Bathroom(Option option) {
		// A null option becomes a null array rather than an array holding null, so the result is
		// an empty attribute.
		this((option != null) ? new Option[]{option} : null);
	}

	/**
	 * Constructs a {@link Bathroom} attribute.
	 * 
	 * @param options the options to store in this attribute
	 */
	public Bathroom(Option[] options) {
		// Delegating to the empty constructor binds the attribute to FEATURES_BATHROOM before any
		// value is stored.
		this();
		// With a null array setValue is skipped and the attribute stays empty.
		if (options != null) {
			setValue(options);
		}
	}

	/**
	 * Tries to read the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute of the provided estate.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @return the value of the attribute
	 */
	public static Option[] get(EstateImpl estate) {
		// The cast assumes the stored value under this key is an Option array of this class.
		return (Option[]) get(estate, OpenEstateAttrib.FEATURES_BATHROOM);
	}

	/**
	 * Returns the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute of the provided estate as {@code List}.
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
	 * Tries to return the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute of the provided estate as string, using the default locale.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param separator the separator for multiple values
	 * @return the value of the attribute as string
	 * @see #getAsString(EstateImpl, String, Locale)
	 * @see Option#getTranslation()
	 */
	public static String getAsString(EstateImpl estate, String separator) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_BATHROOM, separator);
	}

	/**
	 * Tries to return the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute of the provided estate as string, using the provided locale.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param separator the separator for multiple values
	 * @param locale the locale to use
	 * @return the value of the attribute as string
	 * @see #getAsString(EstateImpl, String)
	 * @see Option#getTranslation(Locale)
	 */
	public static String getAsString(EstateImpl estate, String separator, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_BATHROOM, separator, locale);
	}

	/**
	 * Returns the {@link Bathroom} option with the provided name.
	 * 
	 * @param name the option name to lookup
	 * @return the option if found, otherwise <code>null</code>
	 */
	@Override
	public Option getOption(String name) {
		try {
			// valueOf matches the exact constant name, so "shower" or " SHOWER" are not found.
			return Option.valueOf(name);
		}
		catch (Exception ex) {
			// A null or unknown name both end here, since valueOf throws for either; callers only
			// see null.
			return null;
		}
	}

	/** Returns all available {@link Bathroom} options. */
	@Override
	public Option[] getOptions() {
		// values() returns a fresh array on each call, so callers may alter it.
		return Option.values();
	}

	/** Returns the {@link Bathroom} options of the provided collection as array. */
	@Override
	public Option[] getOptionsArray(Collection<Option> collection) {
		// Null and empty input both give a new zero-length array, never null.
		return ((collection != null) && (!collection.isEmpty())) ? collection.toArray(new Option[collection.size()]) : (new Option[]{});
	}

	/**
	 * Returns whether the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute
	 * in the provided estate contains the specified option.
	 * 
	 * @param estate the estate object to read the attribute from
	 * @param value the requested value
	 * @return true if the specified option could be found, otherwise false
	 * @see Option
	 */
	public static boolean hasOption(EstateImpl estate, Option value) {
		return hasOption(estate, OpenEstateAttrib.FEATURES_BATHROOM, value);
	}

	/**
	 * Stores the specified values in the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param values the values to store under the specified attribute
	 * @see Option
	 */
	public static void put(EstateImpl estate, Option[] values) {
		put(estate, OpenEstateAttrib.FEATURES_BATHROOM, values);
	}

	/**
	 * Stores the specified values in the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param values the values to store under the specified attribute
	 * @see Option
	 */
	public static void put(EstateImpl estate, String[] values) {
		put(estate, OpenEstateAttrib.FEATURES_BATHROOM, values);
	}

	/**
	 * Adds a specific option to the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param value the requested value to add
	 * @see Option
	 */
	public static void putOption(EstateImpl estate, Option value) {
		putOption(estate, OpenEstateAttrib.FEATURES_BATHROOM, value);
	}

	/**
	 * Adds a specific option to the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param name the requested value name to add
	 * @see Option
	 */
	public static void putOption(EstateImpl estate, String name) {
		putOption(estate, OpenEstateAttrib.FEATURES_BATHROOM, name);
	}

	/**
	 * Removes a specific option from the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param value the requested value to remove
	 * @see Option
	 */
	public static void removeOption(EstateImpl estate, Option value) {
		removeOption(estate, OpenEstateAttrib.FEATURES_BATHROOM, value);
	}

	/**
	 * Removes a specific option from the {@link OpenEstateAttrib#FEATURES_BATHROOM} attribute.
	 * 
	 * @param estate the estate object to store the attribute into and read current value from
	 * @param name the requested value name to remove
	 * @see Option
	 */
	public static void removeOption(EstateImpl estate, String name) {
		removeOption(estate, OpenEstateAttrib.FEATURES_BATHROOM, name);
	}

}
