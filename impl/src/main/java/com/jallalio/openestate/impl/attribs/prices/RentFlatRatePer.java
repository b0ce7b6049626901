package com.jallalio.openestate.impl.attribs.prices;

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
 * The Attribute &quot;Rent (Flat-Rate) Per&quot;.
 * 
 * Time cycle for flat rate of the estate. Example:
 * <pre>
 * &lt;estate&gt;
 *   &lt;infos&gt;
 *     &lt;prices&gt;
 *       &lt;rentFlatRate unit="EUR"&gt;777&lt;/rentFlatRate&gt;
 *       &lt;rentFlatRatePer&gt;MONTH&lt;/rentFlatRatePer&gt;
 *     &lt;/prices&gt;
 *   &lt;/infos&gt;
 * &lt;/estate&gt;
 * </pre>
 * 
 * The attribute is a single select:
 * <br><code>&lt;rentFlatRatePer&gt;</code>
 * <br>&nbsp;&nbsp;&nbsp;<code>&lt;option&gt;YEAR&lt;/option&gt;</code>
 * <br>&nbsp;&nbsp;&nbsp;<code>&lt;option&gt;MONTH&lt;/option&gt;</code>
 * <br>&nbsp;&nbsp;&nbsp;<code>&lt;option&gt;WEEK&lt;/option&gt;</code>
 * <br>&nbsp;&nbsp;&nbsp;<code>&lt;option&gt;DAY&lt;/option&gt;</code>
 * <br><code>&lt;/rentFlatRatePer&gt;</code>
 */
public final class RentFlatRatePer extends SimpleEnumAttrib<RentFlatRatePer.Option> {
	/** List of attribute options. */
	public enum Option implements Translatable {
		/**
		 * The constant names are the codes used in the element (MONTH in the example) and the
		 * names getOption looks up, so renaming one changes the accepted code. Declaration order
		 * fixes the order of getOptions.
		 */
		YEAR(I18n.marktr("year")),
		MONTH(I18n.marktr("month")),
		WEEK(I18n.marktr("week")),
		DAY(I18n.marktr("day"));

		/** I18n key for this option. */
		private final String i18nKey;

		/** Constructor. */
		Option(String i18nKey) {
			// The key was only marked for extraction by marktr and is stored untranslated;
			// translation happens on each getTranslation call.
			this.i18nKey = i18nKey;
		}

		@Override
		public String getTranslation() {
			// Delegates with a null locale, so the choice of locale is left to getI18nString.
			return getTranslation(null);
		}

		@Override
		public String getTranslation(Locale locale) {
			return OpenEstateUtils.getI18nString(i18nKey, locale);
		}
	}

	/** Creates an empty attribute element. */
	public RentFlatRatePer() {
		super(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, null);
	}

	/** Creates an attribute element with the given option. */
	public RentFlatRatePer(Option option) {
		this();
		if (option != null) setValue(option);
	}

	/**
	 * Method to get the time cycle for flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @return The time cycle or <code>null</code>
	 */
	public static Option get(EstateImpl estate) {
		// The cast relies on this key holding an Option.
		return (Option) get(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER);
	}

	/**
	 * Method to get the time cycle for flat rate of an untyped estate as list with one item or no items.
	 * 
	 * @param estate The estate
	 * @return The time cycle or an empty list
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// A new list is built on each call, so callers may modify it without touching the estate.
		List<Option> list = new ArrayList<Option>();
		Option option = get(estate);
		if (option != null) list.add(option);
		return list;
	}

	/**
	 * Method to get the time cycle for flat rate of an untyped estate as localized String.
	 * 
	 * @param estate The estate
	 * @return The time cycle or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER);
	}

	/**
	 * Method to get the time cycle for flat rate of an untyped estate as String, using a given locale.
	 * 
	 * @param estate The estate
	 * @param locale Locale to be used for String conversion
	 * @return The time cycle or <code>null</code>
	 */
	public static String getAsString(EstateImpl estate, Locale locale) {
		return getAsString(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, locale);
	}

	@Override
	public Option getOption(String code) {
		try {
			// valueOf matches names exactly, so "month" or " MONTH" are not found.
			return Option.valueOf(code);
		} catch (Exception ex) {
			// Unknown codes (IllegalArgumentException) and null (NullPointerException) both come
			// back as null instead of throwing.
			return null;
		}
	}

	@Override
	public Option[] getOptions() {
		// values() returns a new array on each call.
		return Option.values();
	}

	/**
	 * Method to set the time cycle for flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentFlatRatePer The time cycle or <code>null</code>
	 */
	public static void put(EstateImpl estate, Option rentFlatRatePer) {
		put(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, rentFlatRatePer);
	}

	/**
	 * Method to set the time cycle for flat rate of an untyped estate.
	 * 
	 * @param estate The estate
	 * @param rentFlatRatePer The time cycle or <code>null</code>
	 */
	public static void put(EstateImpl estate, String rentFlatRatePer) {
		// The code string goes to the inherited put as given.
		put(estate, OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, rentFlatRatePer);
	}
}
