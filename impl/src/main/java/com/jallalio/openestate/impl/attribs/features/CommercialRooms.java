/*
 * Defines a multi-choice enumeration attribute for an estate, stored under
 * OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, whose value is an array of Option constants. Each
 * Option holds an i18n key that getTranslation looks up through OpenEstateUtils. The getOption,
 * getOptions and getOptionsArray overrides give the ComplexEnumAttrib base name lookup, the full
 * option set and collection-to-array conversion. The static methods read, test, replace, add and
 * remove options on an EstateImpl through the base statics under this key.
 */
package com.jallalio.openestate.impl.attribs.features;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.utils.Translatable;

import java.util.Collection;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;

/**
 * Additional commercial rooms available
 */
public final class CommercialRooms extends ComplexEnumAttrib<CommercialRooms.Option> {

	/**
	 * Option for the complex enumeration
	 */
	public static enum Option implements Translatable {

		/**
		 * The declaration order sets the order that getOptions returns. getOption matches the
		 * constant name, such as STORAGE_ROOM, not the key text.
		 */
		STORAGE_ROOM(I18n.marktr("storage room")),
		ARCHIVE(I18n.marktr("archive")),
		DEPOT(I18n.marktr("depot")),
		STORAGE_SPACE(I18n.marktr("storage space")),
		HALL(I18n.marktr("hall")),
		WORKSHOP(I18n.marktr("workshop")),
		TEA_KITCHEN(I18n.marktr("tea kitchen")),
		BOILER_ROOM(I18n.marktr("boiler room")),
		COLD_STORAGE_CELL(I18n.marktr("cold storage cell"));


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
			return getTranslation(null);
		}

		public String getTranslation(java.util.Locale locale) {
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}
	}

	/**
	 * Constructor
	 */
	public CommercialRooms() {
		super(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public CommercialRooms(Option initialValue) {
		// Wraps a single option in a one-element array so that both constructors share one path. A
		// null option becomes a null array, which the next constructor skips.
		this(initialValue!=null ? new Option[] { initialValue } : null);
	}

	/**
	 * Constructor
	 * 
	 * @param initialValue initial value
	 * @see #put
	 */
	public CommercialRooms(Option[] initialValue) {
		this();
		if (initialValue!=null) setValue(initialValue);
	}

	public static Option[] get(EstateImpl estate) {
		return (Option[]) ComplexEnumAttrib.get(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS);
	}

	public static java.util.List<Option> getAsList(EstateImpl estate) {
		java.util.List<Option> res = new java.util.ArrayList<Option>();
		// A null result from the base gives an empty list. Otherwise the list keeps the array
		// order, so {ARCHIVE, HALL} gives [ARCHIVE, HALL].
		Option[] value = (Option[]) ComplexEnumAttrib.get(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS);
		if (value!=null) res.addAll(java.util.Arrays.asList(value));
		return res;
	}

	public static String getAsString(EstateImpl estate, String separator) {
		return ComplexEnumAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, separator);
	}

	public static String getAsString(EstateImpl estate, String separator, Locale locale) {
		return ComplexEnumAttrib.getAsString(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, separator, locale);
	}

	@Override
	public Option getOption(String name) {
		// Unknown and null names give null instead of throwing, because the catch handles both
		// IllegalArgumentException and NullPointerException from valueOf.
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

	@Override
	public Option[] getOptionsArray(Collection<Option> list) {
		// Null and empty collections both give a new zero-length array, never null. Otherwise
		// toArray fills an array sized to the collection, so two options give a length-2 array in
		// iteration order.
		return ((list!=null && !list.isEmpty()) ? list.toArray(new Option[list.size()]) : new Option[0]);
	}

	public static boolean hasOption(EstateImpl estate, Option option) {
		return ComplexEnumAttrib.hasOption(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, option);
	}

	public static void put(EstateImpl estate, Option[] values) {
		ComplexEnumAttrib.put(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, values);
	}

	public static void put(EstateImpl estate, String[] options) {
		ComplexEnumAttrib.put(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, options);
	}

	public static void putOption(EstateImpl estate, Option option) {
		ComplexEnumAttrib.putOption(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, option);
	}

	public static void putOption(EstateImpl estate, String option) {
		ComplexEnumAttrib.putOption(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, option);
	}

	public static void removeOption(EstateImpl estate, Option option) {
		ComplexEnumAttrib.removeOption(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, option);
	}

	public static void removeOption(EstateImpl estate, String option) {
		ComplexEnumAttrib.removeOption(estate, OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, option);
	}

}
