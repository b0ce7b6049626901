package com.jallalio.openestate.impl.attribs.administration;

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
 * Indicates if commercial use of the estate is allowed or prohibited.
 * <p>
 * <i>Enum attribute with a single option.</i>
 */
public final class CommercialUse extends SimpleEnumAttrib<CommercialUse.Option> {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_COMMERCIAL_USE
	 */
	public CommercialUse() {
		// A single-option enum; it starts unset, which is distinct from NO.
		super(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param value the value to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_COMMERCIAL_USE
	 */
	public CommercialUse(Option value) {
		this();
		// A null option leaves the attribute unset.
		if (value != null) {
			setValue(value);
		}
	}

	// Option
	public enum Option implements Translatable {

		/**
		 * Stored values are looked up by constant name through valueOf, so renaming a constant
		 * breaks lookups of values stored under the old name.
		 */
		YES(I18n.marktr("yes")),
		NO(I18n.marktr("no")),
		PARTIALLY(I18n.marktr("partially"));

		private final String i18nKey;

		Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}

		@Override
		public String getTranslation() {
			return getTranslation(null);
		}

		@Override
		public String getTranslation(Locale l) {
			return OpenEstateUtils.getI18nString(this.i18nKey, l);
		}

	}

	//---------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------
	//---------------------------------------------------------------------------------------------
	// Static access methods

	/**
	 * Returns value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static Option get(EstateImpl estate) {
		// The cast assumes this key only ever holds a single Option.
		return (Option) get(estate, OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE);
	}

	/**
	 * Returns value of the attribute.
	 *
	 * @param estate the estate to read the value from
	 * @return the value from the estate
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// Gives an empty list or one with a single element, mirroring the multi-option attributes
		// so callers can handle both kinds alike.
		List<Option> l = new ArrayList<Option>();
		Option o = get(estate);
		if (o != null) {
			l.add(o);
		}
		return l;
	}

	/**
	 * Returns a textual representation of the enum value(s).
	 *
	 * @param estate the estate to read the value(s) from
	 * @return the textual representation of the option
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE);
	}

	/**
	 * Returns a textual representation of the enum value(s).
	 *
	 * @param estate the estate to read the value(s) from
	 * @param l the preferred locale language to return (eg. "English")
	 * @return the textual representation of the option
	 */
	public static String getAsString(EstateImpl estate, Locale l) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, l);
	}

	/**
	 * Retrieves an enum option by name.
	 *
	 * @param name the constant name from the Option enum (not related to the translations)
	 * @return the enum option
	 */
	@Override
	public Option getOption(String name) {
		// An unknown or null name gives null instead of the exception thrown by valueOf.
		try {
			return Option.valueOf(name);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Returns all enum options to choose from.
	 *
	 * @return all enum options
	 */
	@Override
	public Option[] getOptions() {
		return Option.values();
	}

	/**
	 * Stores an enum option into the estate.
	 *
	 * @param estate the estate to store the option in
	 * @param value the enum option to store
	 */
	public static void put(EstateImpl estate, Option value) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, value);
	}

	/**
	 * Stores an enum option into the estate.
	 *
	 * @param estate the estate to store the option in
	 * @param value the constant name from the Option enum (not related to the translations)
	 */
	public static void put(EstateImpl estate, String value) {
		// The string must be a constant name such as "PARTIALLY", not a translated label.
		put(estate, OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, value);
	}

}
