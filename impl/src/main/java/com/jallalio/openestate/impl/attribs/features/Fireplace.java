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
 * Fireplaces.
 */
public final class Fireplace
		extends ComplexEnumAttrib<Fireplace.Option> {

	/**
	 * Constructor.
	 */
	public Fireplace() {
		// No default options are set, so a new instance starts empty.
		super(OpenEstateAttrib.FEATURES_FIREPLACE, null);
	}

	/**
	 * Constructor.
	 *
	 * @param option option
	 */
	public Fireplace(Option option) {
		// A single option is wrapped in a one-element array, and null becomes a null array so that
		// no value is set.
		this(option != null ? new Option[]{option} : null);
	}

	/**
	 * Constructor.
	 *
	 * @param options options
	 */
	public Fireplace(Option[] options) {
		this();

		// A null array leaves the attribute unset, while an empty array is still passed to
		// setValue.
		if (options != null) {
			setValue(options);
		}
	}


	/**
	 * Get value.
	 *
	 * @param estate real-estate
	 * @return option(s) or <code>null</code>
	 */
	public static Option[] get(EstateImpl estate) {
		// The cast relies on the stored value for this key being a Fireplace.Option array; the
		// result may be null.
		return (Option[]) get(estate, OpenEstateAttrib.FEATURES_FIREPLACE);
	}

	/**
	 * Get value as list.
	 *
	 * @param estate real-estate
	 * @return options
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// This never returns null: a missing value produces an empty, modifiable list.
		List<Option> result = new ArrayList<Option>();
		Option[] options = get(estate);
		if (options != null) {
			result.addAll(Arrays.asList(options));
		}
		return result;
	}

	/**
	 * Get value as separated string.
	 *
	 * @param estate real-estate
	 * @param separator the separator to be used
	 * @return option(s) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, String separator) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_FIREPLACE,
				separator);
	}

	/**
	 * Get value as separated string.
	 *
	 * @param estate real-estate
	 * @param separator the separator to be used
	 * @param locale desired locale (or <code>null</code> for default
	 * locale)
	 * @return option(s) or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, String separator,
			Locale locale) {
		return getAsString(estate, OpenEstateAttrib.FEATURES_FIREPLACE,
				separator, locale);
	}

	@Override
	public Option getOption(String value) {
		try {
			// valueOf needs the exact constant name, such as "OPEN_FIREPLACE"; unknown names and
			// null end in the catch block.
			return Option.valueOf(value);
		} catch (Exception ex) {
			// Returning null instead of throwing lets callers treat unrecognised text as "no
			// option".
			return null;
		}
	}

	@Override
	public Option[] getOptions() {
		return Option.values();
	}

	@Override
	public Option[] getOptionsArray(Collection<Option> options) {
		if ((options != null) && !options.isEmpty()) {
			// The array is sized to the collection, so every element is copied.
			return options.toArray(new Option[options.size()]);
		} else {
			// Null and empty input both give a zero-length array, never null.
			return new Option[0];
		}
	}

	/**
	 * Check if option is set.
	 *
	 * @param estate real-estate
	 * @param option desired option
	 * @return whether the option is set
	 */
	public static boolean hasOption(EstateImpl estate, Option option) {
		return hasOption(estate, OpenEstateAttrib.FEATURES_FIREPLACE, option);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param options option(s)
	 */
	public static void put(EstateImpl estate, Option[] options) {
		put(estate, OpenEstateAttrib.FEATURES_FIREPLACE, options);
	}

	/**
	 * Put value.
	 *
	 * @param estate real-estate
	 * @param options option(s)
	 */
	public static void put(EstateImpl estate, String[] options) {
		put(estate, OpenEstateAttrib.FEATURES_FIREPLACE, options);
	}

	/**
	 * Put option.
	 *
	 * @param estate real-estate
	 * @param option option
	 */
	public static void putOption(EstateImpl estate, Option option) {
		putOption(estate, OpenEstateAttrib.FEATURES_FIREPLACE, option);
	}

	/**
	 * Put option.
	 *
	 * @param estate real-estate
	 * @param option option
	 */
	public static void putOption(EstateImpl estate, String option) {
		putOption(estate, OpenEstateAttrib.FEATURES_FIREPLACE, option);
	}

	/**
	 * Remove option.
	 *
	 * @param estate real-estate
	 * @param option desired option to be removed
	 */
	public static void removeOption(EstateImpl estate, Option option) {
		removeOption(estate, OpenEstateAttrib.FEATURES_FIREPLACE, option);
	}

	/**
	 * Remove option.
	 *
	 * @param estate real-estate
	 * @param option desired option to be removed (or <code>null</code>)
	 */
	public static void removeOption(EstateImpl estate, String option) {
		removeOption(estate, OpenEstateAttrib.FEATURES_FIREPLACE, option);
	}


	/**
	 * Optional values.
	 */
	public enum Option
			implements Translatable {

		//Options
		TILED_STOVE(I18n.marktr("tiled stove")),
		STOVE(I18n.marktr("stove")),
		STORAGE_HEATER(I18n.marktr("storage heater")),
		OPEN_FIREPLACE(I18n.marktr("open fireplace")),
		/**
		 * Constant names are what valueOf matches, so renaming a constant stops existing names
		 * from resolving.
		 */
		BRICK_BUILT_OVEN(I18n.marktr("brick-built oven"));
		//Member variables
		private final String i18nKey;

		//Constructor
		private Option(String i18nKey) {
			// The key is marked with marktr only so it can be extracted for translation; the
			// actual lookup happens in getTranslation.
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
