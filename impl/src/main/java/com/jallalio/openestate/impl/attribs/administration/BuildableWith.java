package com.jallalio.openestate.impl.attribs.administration;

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
 * Describes permissions to build.
 * <p>
 * <i>Enum attribute with multiple options.</i>
 */
public final class BuildableWith extends ComplexEnumAttrib<BuildableWith.Option> {

	/**
	 * Creates the attribute instance.
	 *
	 * @see OpenEstateAttrib#ADMINISTRATION_BUILDABLE_WITH
	 */
	public BuildableWith() {
		// Starts with no value; the other constructors delegate here and only then store options,
		// so an empty attribute is always a valid state.
		super(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param option the value to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_BUILDABLE_WITH
	 */
	public BuildableWith(Option option) {
		// A null option becomes a null array rather than an array holding null, so the array
		// constructor skips setValue and the attribute stays empty.
		this(option != null ? new Option[]{option} : null);
	}

	/**
	 * Creates the attribute instance.
	 *
	 * @param options the values to store in the attribute
	 * @see OpenEstateAttrib#ADMINISTRATION_BUILDABLE_WITH
	 */
	public BuildableWith(Option[] options) {
		// A null array leaves the attribute empty instead of passing null on to setValue.
		this();
		if (options != null) {
			setValue(options);
		}
	}

	// Option
	public enum Option implements Translatable {

		/**
		 * 用于耕地
		 */
		FARMLAND(I18n.marktr("farmland")),
		/**
		 * 发展区
		 */
		DEVELOPMENT_AREA(I18n.marktr("greenfield development")),
		/**
		 * 码头
		 */
		JETTY(I18n.marktr("jetty / pier")),
		/**
		 * 办公场所用于业务
		 */
		OFFICE(I18n.marktr("office")),
		/**
		 * 营业的露营
		 */
		CAMPING(I18n.marktr("camping")),
		/**
		 * 双户住房
		 */
		DUPLEX_HOUSE(I18n.marktr("duplex house")),
		/**
		 * 独户住房
		 */
		SINGLE_FAMILY_HOUSE(I18n.marktr("single-family house")),
		/**
		 * 零售场所
		 */
		RETAIL_LARGE(I18n.marktr("large retail")),
		/**
		 * 零售场所
		 */
		RETAIL_SMALL(I18n.marktr("small retail unit")),
		/**
		 * 车库
		 */
		GARAGE(I18n.marktr("garage")),
		/**
		 * 花园
		 */
		GARDEN(I18n.marktr("garden")),
		/**
		 * 餐饮部门里的房产
		 */
		GASTRONOMY(I18n.marktr("catering business")),
		/**
		 * 住所用于业务
		 */
		BUSINESS_BIG(I18n.marktr("commercial")),
		/**
		 * 房产使用旅馆
		 */
		HOTEL(I18n.marktr("hotel")),
		/**
		 * 工业用途
		 */
		INDUSTRY(I18n.marktr("industry")),
		/**
		 * Unlike most of its neighbours this constant carries no description, but its i18n key is
		 * used for display the same way.
		 */
		NO_DEVELOPMENT(I18n.marktr("no development")),
		/**
		 * 房产小型企业使用
		 */
		BUSINESS_SMALL(I18n.marktr("small business")),
		/**
		 * Constants are resolved by name through valueOf, so renaming one breaks lookups of stored
		 * names; reordering changes only the order of values().
		 */
		WAREHOUSE(I18n.marktr("warehouse")),
		/**
		 * 作为公寓楼住宅
		 */
		MULTI_FAMILY_HOUSE(I18n.marktr("multi-family house")),
		/**
		 * 饲养水果
		 */
		FRUIT_PLANTING(I18n.marktr("fruit planting")),
		/**
		 * 停车位
		 */
		PARKING_STRUCTURE(I18n.marktr("parking structure")),
		/**
		 * 用于手工装配或生产工业过程
		 */
		PRODUCTION(I18n.marktr("production")),
		/**
		 * 作为联排别墅的住房房产
		 */
		TERRACED_HOUSE(I18n.marktr("terraced house")),
		/**
		 * 停车位
		 */
		CAR_PARKING_SPACES(I18n.marktr("car parking spaces")),
		/**
		 * 别墅用于住房
		 */
		VILLA(I18n.marktr("villa")),
		/**
		 * 森林用途
		 */
		FOREST(I18n.marktr("forest"));

		/**
		 * The key is marked with marktr so translation tools can extract it; the lookup itself
		 * happens later, in getTranslation.
		 */
		private final String i18nKey;

		Option(String i18nKey) {
			this.i18nKey = i18nKey;
		}

		@Override
		public String getTranslation() {
			// A null locale is passed on, so the no-argument form leaves the choice of language to
			// OpenEstateUtils.getI18nString.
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
	 * @return the values from the estate
	 */
	public static Option[] get(EstateImpl estate) {
		// The inherited getter returns a general type, so the cast relies on this key only ever
		// holding an Option array.
		return (Option[]) get(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH);
	}

	/**
	 * Returns value of the attribute as list.
	 *
	 * @param estate the estate to read the value from
	 * @return the values from the estate
	 */
	public static List<Option> getAsList(EstateImpl estate) {
		// Returns a fresh, modifiable list that is empty rather than null when nothing is stored,
		// so callers can add to it without affecting the estate.
		List<Option> list = new ArrayList<Option>();
		Option[] options = get(estate);
		if (options != null) {
			list.addAll(Arrays.asList(options));
		}
		return list;
	}

	/**
	 * Returns a textual representation of the enum value(s).
	 *
	 * @param estate the estate to read the value(s) from
	 * @param separator the string to insert between multiple enum values.
	 * @return the textual representation of the value(s)
	 */
	public static String getAsString(EstateImpl estate, String separator) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, separator);
	}

	/**
	 * Returns a textual representation of the enum value(s).
	 *
	 * @param estate the estate to read the value(s) from
	 * @param separator the string to insert between multiple enum values.
	 * @param l the preferred locale language to return (eg. "English")
	 * @return the textual representation of the value(s)
	 */
	public static String getAsString(EstateImpl estate, String separator, Locale l) {
		return getAsString(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, separator, l);
	}

	/**
	 * Retrieves an enum option by name.
	 *
	 * @param name the constant name from the Option enum (not related to the translations)
	 * @return the enum option
	 */
	@Override
	public Option getOption(String name) {
		// valueOf throws for a null or unknown name; both cases are turned into null, so callers
		// must check the result instead of catching an exception.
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
	 * Converts a collection of enum options into an array.
	 *
	 * @param options the collection of enum options
	 * @return the array of enum options
	 */
	@Override
	public Option[] getOptionsArray(Collection<Option> options) {
		// Null and empty input both give a zero-length array, never null; for example an empty set
		// gives new Option[0].
		return ((options == null) || options.isEmpty())
				? (new Option[0]) : options.toArray(new Option[options.size()]);
	}

	/**
	 * Checks if a specified option is available.
	 *
	 * @param estate the estate to read the value from
	 * @param option the enum option to search for
	 * @return <code>true</code> if the option has been found
	 */
	public static boolean hasOption(EstateImpl estate, Option option) {
		return hasOption(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, option);
	}

	/**
	 * Stores enum option(s) into the estate.
	 *
	 * @param estate the estate to store the option(s) in
	 * @param values the enum option(s) to store
	 */
	public static void put(EstateImpl estate, Option[] values) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, values);
	}

	/**
	 * Stores enum option(s) into the estate.
	 *
	 * @param estate the estate to store the option(s) in
	 * @param names the constant name(s) from the Option enum (not related to the translations)
	 */
	public static void put(EstateImpl estate, String[] names) {
		put(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, names);
	}

	/**
	 * Adds an enum option into the estate.
	 *
	 * @param estate the estate to store the option in
	 * @param option the enum option to store
	 */
	public static void putOption(EstateImpl estate, Option option) {
		putOption(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, option);
	}

	/**
	 * Adds an enum option into the estate.
	 *
	 * @param estate the estate to store the option in
	 * @param name the constant name from the Option enum (not related to the translations)
	 */
	public static void putOption(EstateImpl estate, String name) {
		putOption(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, name);
	}

	/**
	 * Removes an enum option from the estate.
	 *
	 * @param estate the estate to remove the option from
	 * @param option the enum option to remove
	 */
	public static void removeOption(EstateImpl estate, Option option) {
		removeOption(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, option);
	}

	/**
	 * Removes an enum option from the estate.
	 *
	 * @param estate the estate to remove the option from
	 * @param name the constant name from the Option enum (not related to the translations)
	 */
	public static void removeOption(EstateImpl estate, String name) {
		removeOption(estate, OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, name);
	}

}
