/*
 * Stores and reads estate objects in an HSQL database through views for reading and stored
 * procedures for writing. Object rows are first turned into DbObject/EstateImpl instances by
 * buildObject. The arrays that come back are then filled by the separate batch loaders for
 * attributes, translations and geodb-areas, each keyed by the numeric object id. Searches are
 * compiled by loadSearchConditions into "object_id IN (subquery)" clauses and a map of named
 * ":valueN" parameters, which loadSearchParameters binds afterwards. The writing methods switch
 * off auto-commit, run their procedure calls in one transaction, roll back on SQLException and
 * restore the caller's auto-commit mode.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SearchAttribImpl;
import com.jallalio.openestate.impl.SearchDateTimeImpl;
import com.jallalio.openestate.impl.SearchEqualsImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.SearchNumericImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.ComplexCurrencyAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnergyConsumptionAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.ComplexLengthAttrib;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.ComplexVolumeAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.db.DbObjectsHandlerImpl;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.impl.db.NamedPreparedStatement;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;
import com.jallalio.openestate.impl.values.VolumeValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link HSqlDbObjectsHandler} implementation can be used to manage
 * estate-objects in a HSQL-database.
 */
public class HSqlDbObjectsHandler extends DbObjectsHandlerImpl {

	/**
	 * Warnings logged here replace exceptions for rows that cannot be mapped, so reading goes on
	 * past them.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(HSqlDbObjectsHandler.class);

	/**
	 * The name of the stored-procedure used to delete objects.
	 */
	public static final String PROC_REMOVE_OBJECTS = "remove_openestate_objects";

	/**
	 * The name of the stored-procedure used to delete objects' attributes.
	 */
	public static final String PROC_REMOVE_OBJECTS_ATTRIBS = "remove_openestate_objects_attribs";

	/**
	 * The name of the stored-procedure used to delete objects' geodb-areas.
	 */
	public static final String PROC_REMOVE_OBJECTS_GEODBS_AREAS = "remove_openestate_objects_geodbs_areas";

	/**
	 * The name of the stored-procedure used to delete objects' translations.
	 */
	public static final String PROC_REMOVE_OBJECTS_I18N = "remove_openestate_objects_i18n";

	/**
	 * The name of the stored-procedure used to get <code>object_id</code> by
	 * <code>object_public_id</code>.
	 */
	public static final String PROC_GET_OBJECT_ID = "get_openestate_objects_id";

	/**
	 * The name of the stored-procedure used to save objects.
	 */
	public static final String PROC_SAVE_OBJECTS = "save_openestate_objects";

	/**
	 * The name of the stored-procedure used to save objects' attributes.
	 */
	public static final String PROC_SAVE_OBJECTS_ATTRIBS = "save_openestate_objects_attribs";

	/**
	 * The name of the stored-procedure used to save objects' geodb-areas.
	 */
	public static final String PROC_SAVE_OBJECTS_GEODBS_AREAS = "save_openestate_objects_geodbs_areas";

	/**
	 * The name of the stored-procedure used to save translations.
	 */
	public static final String PROC_SAVE_OBJECTS_I18N = "save_openestate_objects_i18n";

	/**
	 * The name of the stored-procedure used to set specific contact
	 * <code>contact_id</code> for the previously selected objects.
	 */
	public static final String PROC_SET_OBJECTS_CONTACT = "set_openestate_objects_contact";

	/**
	 * The name of the view used to iterate over <code>openestate_objects</code>
	 * -records.
	 */
	public static final String VIEW_OBJECTS = "view_openestate_objects";

	/**
	 * The name of the view used to iterate over
	 * <code>openestate_objects_actions</code>-records.
	 */
	public static final String VIEW_OBJECTS_ACTIONS = "view_openestate_objects_actions";

	/**
	 * The name of the view used to iterate over
	 * <code>openestate_objects_attribs</code>-records.
	 */
	public static final String VIEW_OBJECTS_ATTRIBS = "view_openestate_objects_attribs";

	/**
	 * The name of the view used to iterate over
	 * <code>openestate_objects_geodbs_areas</code>-records.
	 */
	public static final String VIEW_OBJECTS_GEODBS_AREAS = "view_openestate_objects_geodbs_areas";

	/**
	 * The name of the view used to iterate over
	 * <code>openestate_objects_i18n</code>-records.
	 */
	public static final String VIEW_OBJECTS_I18N = "view_openestate_objects_i18n";

	/**
	 * The name of the view used to iterate over
	 * <code>openestate_objects_types</code>-records.
	 */
	public static final String VIEW_OBJECTS_TYPES = "view_openestate_objects_types";

	/**
	 * Used as a result-set column, as a named parameter in every procedure call, and in saveObject
	 * as the parameter read back to learn the id of a newly inserted object.
	 */
	public static final String FIELD_OBJECT_ID = "object_id";

	public static final String FIELD_OBJECT_TYPE = "object_type";

	public static final String FIELD_OBJECT_ACTION = "object_action";

	public static final String FIELD_OBJECT_PUBLIC_ID = "object_public_id";

	/**
	 * Trimmed to null and cut to 255 characters before saving, like the public id.
	 */
	public static final String FIELD_OBJECT_GROUP_ID = "object_group_id";

	public static final String FIELD_OBJECT_CURRENCY = "object_currency";

	public static final String FIELD_OBJECT_HIDDEN_PRICES = "object_hidden_prices";

	/**
	 * Read back with getDate but written as a Timestamp by saveObject, so any time part is written
	 * but only the date is read through this handler.
	 */
	public static final String FIELD_OBJECT_PUBLISH_BEGIN = "object_publish_begin";

	public static final String FIELD_OBJECT_PUBLISH_END = "object_publish_end";

	/**
	 * Written from the item's isAddressPublished flag and read back into the address's published
	 * flag.
	 */
	public static final String FIELD_ADDRESS_PUBLISHED = "address_published";

	public static final String FIELD_ADDRESS_STREET = "address_street";

	public static final String FIELD_ADDRESS_STREET2 = "address_street2";

	public static final String FIELD_ADDRESS_STREET_NR = "address_street_nr";

	public static final String FIELD_ADDRESS_POSTAL_CODE = "address_postal_code";

	public static final String FIELD_ADDRESS_CITY = "address_city";

	public static final String FIELD_ADDRESS_DISTRICT = "address_district";

	/**
	 * saveObject writes this column only when the trimmed value has exactly two characters; any
	 * other value is stored as NULL.
	 */
	public static final String FIELD_ADDRESS_COUNTRY = "address_country";

	public static final String FIELD_ADDRESS_REGION = "address_region";

	/**
	 * saveObject writes latitude only within -90..90 and longitude only within -180..180; values
	 * outside those ranges are stored as NULL.
	 */
	public static final String FIELD_ADDRESS_LATITUDE = "address_latitude";

	public static final String FIELD_ADDRESS_LONGITUDE = "address_longitude";

	/**
	 * Holds the OpenEstateAttrib enum name; buildAttrib also accepts a "group_attrib" form that it
	 * splits at the first underscore.
	 */
	public static final String FIELD_ATTRIB_NAME = "attrib_name";

	/**
	 * Holds a unit enum name for area, length, volume and energy values, or a currency code for
	 * currency values that differ from the object's currency.
	 */
	public static final String FIELD_ATTRIB_UNIT = "attrib_unit";

	/**
	 * Receives strings longer than 255 characters and the bracketed "[A][B]" list of multi-valued
	 * enums.
	 */
	public static final String FIELD_VALUE_TEXT = "value_text";

	/**
	 * Receives enum names and strings of up to 255 characters; buildAttrib prefers it over
	 * value_text when it is not blank.
	 */
	public static final String FIELD_VALUE_STRING = "value_string";

	public static final String FIELD_VALUE_BOOLEAN = "value_boolean";

	public static final String FIELD_VALUE_NUMERIC = "value_numeric";

	/**
	 * The numeric value converted into the unit's base unit, so range searches on area, length,
	 * volume and energy compare figures stored in different units.
	 */
	public static final String FIELD_VALUE_NUMERIC_BASE = "value_numeric_base";

	public static final String FIELD_VALUE_DATE = "value_date";

	public static final String FIELD_VALUE_TIME = "value_time";

	public static final String FIELD_VALUE_DATETIME = "value_datetime";

	/**
	 * The title of an object in one language, read and written once per language id.
	 */
	public static final String FIELD_I18N_TITLE = "i18n_title";

	/**
	 * The creation and modification timestamps are only read into DbObject; saveObject does not
	 * pass them to the procedure.
	 */
	private static final String FIELD_CREATED_AT = "created_at";

	private static final String FIELD_MODIFIED_AT = "modified_at";

	/**
	 * saveObject writes NULL here when the object's contactId is zero or negative.
	 */
	private static final String FIELD_CONTACT_ID = "contact_id";

	/**
	 * One entry of the language map has a null code; saveObject needs that entry as the language
	 * id for attributes that carry no language.
	 */
	private static final String FIELD_LANGUAGE_ID = "language_id";

	/**
	 * Key of DbObject.geoDbAreas; loadObjectGeoDbAreas stores each area under this id.
	 */
	private static final String FIELD_GEODB_ID = "geodb_id";

	private static final String FIELD_AREA_ID = "area_id";

	/**
	 * Creates a new {@link HSqlDbObjectsHandler}.
	 */
	public HSqlDbObjectsHandler() {
		super();
	}

	/**
	 * Creates a new {@link HSqlDbObjectsHandler} with the given schema-name.
	 * 
	 * @param schemaName
	 *            the schema-name
	 */
	public HSqlDbObjectsHandler(String schemaName) {
		// Every view and procedure name in this class is passed through the inherited
		// getSchemaPath.
		super(schemaName);
	}

	/**
	 * Builds an {@link AbstractAttribImpl} using database-values.
	 * 
	 * @param rs
	 *            database-data
	 * @param supportedLanguages
	 *            the supported languages
	 * @param parent
	 *            the {@link EstateImpl} used as parent
	 * @return the attribute-implementation
	 * @throws SQLException
	 *             on {@link SQLException}
	 */
	@SuppressWarnings("deprecation")
	protected AbstractAttribImpl buildAttrib(ResultSet rs,
			Map<Long, String> supportedLanguages, EstateImpl parent)
			throws SQLException {
		// Default currency for currency attributes whose row carries no unit; it mirrors
		// saveObjectAttribute, which leaves the unit empty when it equals the object's currency.
		Currency currency = parent.getCurrency();
		long id = rs.getLong(FIELD_OBJECT_ID);
		String attribName = rs.getString(FIELD_ATTRIB_NAME);
		OpenEstateAttrib attrib = null;
		// A name that is not an enum constant is split once at the first underscore, so "a_b_c"
		// becomes group "a" and name "b_c" for lookupAttrib; a name with no underscore ends with a
		// warning and null.
		try {
			attrib = OpenEstateAttrib.valueOf(attribName);
		} catch (Exception e) {
			String[] t = StringUtils.split(attribName, "_", 2);
			if (ArrayUtils.getLength(t) == 2) {
				attrib = OpenEstateUtils.lookupAttrib(t[0], t[1]);
			}
			if (attrib == null) {
				LOGGER.warn("Unsupported attribute \"" + attribName
						+ "\" in object #" + id + "!");
				return null;
			}
		}
		// Reusing the attribute already on the parent lets several rows, such as the per-language
		// rows of a string attribute, merge into one instance; the caller then puts it back on the
		// parent.
		AbstractAttribImpl aai = parent.hasAttribute(attrib) ? parent
				.getAttribute(attrib) : attrib.createImpl();
		// The trimmed text falls back from value_string to value_text when the first is blank, and
		// is null when both are blank; for example "  42 " becomes "42".
		String value_string = rs.getString(FIELD_VALUE_STRING);
		if (StringUtils.isBlank(value_string)) {
			value_string = rs.getString(FIELD_VALUE_TEXT);
		}
		String value_text = (!StringUtils.isBlank(value_string) ? value_string
				.trim() : null);
		// The boolean column wins when it is not SQL NULL; only then does the text decide, with
		// "1"/"true" and "0"/"false" accepted case-insensitively and anything else giving a
		// warning and null.
		if (aai instanceof SimpleBooleanAttrib) {
			SimpleBooleanAttrib attr = ((SimpleBooleanAttrib) aai);
			boolean value = false;
			// getBoolean yields false for SQL NULL, so the getObject check is what tells a stored
			// false apart from a missing value.
			if (rs.getObject(FIELD_VALUE_BOOLEAN) != null) {
				value = rs.getBoolean(FIELD_VALUE_BOOLEAN);
			} else if ("1".equals(value_text)
					|| "true".equalsIgnoreCase(value_text)) {
				value = true;
			} else if ("0".equals(value_text)
					|| "false".equalsIgnoreCase(value_text)) {
				value = false;
			} else {
				LOGGER.warn("Can't read boolean value of attribute \""
						+ attrib + "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(value);
			return attr;
		} else if (aai instanceof SimpleEnumAttrib) {
			// Enum values live only in the text columns, so no text means no attribute.
			if (value_text == null) {
				return null;
			}
			SimpleEnumAttrib attr = (SimpleEnumAttrib) aai;
			// The attribute's own option lookup is tried first; the lookup by group and attribute
			// name is only a second chance before the warning that lists the allowed options.
			Enum<?> value = attr.getOption(value_text);
			if (value == null) {
				value = OpenEstateUtils.lookupAttribOption(
						attrib.getGroupName(), attrib.getAttribName(),
						value_text);
			}
			if (value == null) {
				LOGGER.warn("Can't read option \"" + value_text
						+ "\" of attribute \"" + attrib + "\" for object #" + id
						+ "!");
				LOGGER.warn("> allowed values: "
						+ StringUtils.join(attr.getOptions(), ", "));
				return null;
			}
			attr.setValue(value);
			return attr;
		} else if (aai instanceof SimpleNumericAttrib) {
			SimpleNumericAttrib attr = (SimpleNumericAttrib) aai;
			// The numeric column wins; text is parsed as a BigDecimal only when that column is
			// NULL, and unparseable text ends with a warning and null.
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read numeric value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			// With zero precision the value is cut to an integer, so "12.7" becomes 12; the
			// fraction is dropped, not rounded.
			attr.setValue(attr.getPrecision() > 0 ? value : value
					.toBigInteger());
			return attr;
		} else if (aai instanceof SimpleTimeAttrib) {
			SimpleTimeAttrib attr = (SimpleTimeAttrib) aai;
			Date value = null;
			// The column read depends on whether the attribute is a date, a time or a date-time;
			// empty columns fall back to parsing the text, and parse errors are only logged.
			if (attr.isDate()) {
				value = rs.getDate(FIELD_VALUE_DATE);
				try {
					// try to parse date from text
					if (value == null) {
						value = OpenEstateUtils.parseDate(value_text);
					}
				} catch (ParseException e) {
					LOGGER.warn("Can't read date from text value '"
							+ value_text + "'!");
					LOGGER.warn("> " + e.getLocalizedMessage(), e);
				}
			} else if (attr.isTime()) {
				value = rs.getTime(FIELD_VALUE_TIME);
				try {
					// try to parse time from text
					if (value == null) {
						value = OpenEstateUtils.parseTime(value_text);
					}
				} catch (ParseException e) {
					LOGGER.warn("Can't read time from text value '" + value_text
							+ "'!");
					LOGGER.warn("> " + e.getLocalizedMessage(), e);
				}
			} else if (attr.isDateTime()) {
				value = rs.getTimestamp(FIELD_VALUE_DATETIME);
				try {
					// try to parse date-time from text
					if (value == null) {
						value = OpenEstateUtils.parseDateTime(value_text);
					}
				} catch (ParseException e) {
					LOGGER.warn("Can't read date-time from text value '"
							+ value_text + "'!");
					LOGGER.warn("> " + e.getLocalizedMessage(), e);
				}
			}
			// A last attempt uses the attribute's own parseValue, which runs even after a logged
			// ParseException above.
			if (value == null && value_text != null) {
				// try to parse alternative value-text
				value = attr.parseValue(value_text);
			}
			if (value == null) {
				LOGGER.warn("Can't read time value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(value);
			return attr;
		} else if (aai instanceof ComplexAreaAttrib) {
			ComplexAreaAttrib attr = (ComplexAreaAttrib) aai;
			// A missing unit name means the base unit; a name that is not a constant of the unit
			// enum is logged and also replaced by the base unit.
			AreaValue.Unit unit = null;
			try {
				String unitName = rs.getString(FIELD_ATTRIB_UNIT);
				unit = unitName != null ? AreaValue.Unit.valueOf(unitName)
						: AreaValue.Unit.getBaseUnit();
			} catch (Exception e) {
				LOGGER.warn("Can't read area unit of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				unit = AreaValue.Unit.getBaseUnit();
			}
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			// When only the base value is stored, the unit is forced to the base unit because that
			// figure was converted into it on saving, whatever unit name the row carries.
			if (value == null) {
				value = rs.getBigDecimal(FIELD_VALUE_NUMERIC_BASE);
				if (value != null) {
					// set base-unit for saved base-value
					unit = AreaValue.Unit.getBaseUnit();
				}
			}
			// Parsed text keeps the unit chosen from the unit column.
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read area value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(new AreaValue(value, unit));
			return attr;
		} else if (aai instanceof ComplexCurrencyAttrib) {
			ComplexCurrencyAttrib attr = (ComplexCurrencyAttrib) aai;
			// A missing unit means the object's currency; an unknown code makes
			// Currency.getInstance throw, which is logged and also answered with the object's
			// currency.
			Currency currency_unit = null;
			try {
				String unitName = rs.getString(FIELD_ATTRIB_UNIT);
				currency_unit = (unitName != null ? Currency
						.getInstance(unitName) : currency);
			} catch (Exception e) {
				LOGGER.warn("Can't read currency unit of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				currency_unit = currency;
			}
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			// Unlike the measure types, falling back to the base column leaves the currency unit
			// unchanged.
			if (value == null) {
				value = rs.getBigDecimal(FIELD_VALUE_NUMERIC_BASE);
			}
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read currency value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(new CurrencyValue(value, currency_unit));
			return attr;
		} else if (aai instanceof ComplexEnergyConsumptionAttrib) {
			ComplexEnergyConsumptionAttrib attr = (ComplexEnergyConsumptionAttrib) aai;
			// Same scheme as areas: unit name or base unit, numeric column, then base column with
			// base unit, then parsed text.
			EnergyConsumptionValue.Unit unit = null;
			try {
				String unitName = rs.getString(FIELD_ATTRIB_UNIT);
				unit = unitName != null ? EnergyConsumptionValue.Unit
						.valueOf(unitName) : EnergyConsumptionValue.Unit
						.getBaseUnit();
			} catch (Exception e) {
				LOGGER.warn("Can't read energy-consumption unit of attribute \""
						+ attrib + "\" for object #" + id + "!");
				unit = EnergyConsumptionValue.Unit.getBaseUnit();
			}
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			if (value == null) {
				value = rs.getBigDecimal(FIELD_VALUE_NUMERIC_BASE);
				if (value != null) {
					// set base-unit for saved base-value
					unit = EnergyConsumptionValue.Unit.getBaseUnit();
				}
			}
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read energy-consumption value of attribute \""
						+ attrib + "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(new EnergyConsumptionValue(value, unit));
			return attr;
		} else if (aai instanceof ComplexEnumAttrib) {
			// The list is stored as "[A][B]"; substringsBetween yields "A" and "B", and blank
			// entries such as from "[]" are dropped.
			if (value_text == null) {
				return null;
			}
			ComplexEnumAttrib attr = (ComplexEnumAttrib) aai;
			List<String> values = new ArrayList<String>();
			for (String s : StringUtils.substringsBetween(value_text, "[", "]")) {
				if (!StringUtils.isBlank(s)) {
					values.add(s);
				}
			}
			if (values.isEmpty()) {
				return null;
			}
			// Names are mapped to enum constants by the attribute; an empty result means no
			// attribute.
			Enum<?>[] value = attr.parseValue(values);
			if (ArrayUtils.isEmpty(value)) {
				return null;
			}
			attr.setValue(value);
			return attr;
		} else if (aai instanceof ComplexLengthAttrib) {
			ComplexLengthAttrib attr = (ComplexLengthAttrib) aai;
			// Same scheme as areas: unit name or base unit, numeric column, then base column with
			// base unit, then parsed text.
			LengthValue.Unit unit = null;
			try {
				String unitName = rs.getString(FIELD_ATTRIB_UNIT);
				unit = unitName != null ? LengthValue.Unit.valueOf(unitName)
						: LengthValue.Unit.getBaseUnit();
			} catch (Exception e) {
				LOGGER.warn("Can't read length unit of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				unit = LengthValue.Unit.getBaseUnit();
			}
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			if (value == null) {
				value = rs.getBigDecimal(FIELD_VALUE_NUMERIC_BASE);
				if (value != null) {
					// set base-unit for saved base-value
					unit = LengthValue.Unit.getBaseUnit();
				}
			}
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read length value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(new LengthValue(value, unit));
			return attr;
		} else if (aai instanceof ComplexStringAttrib) {
			if (value_text == null) {
				return null;
			}
			ComplexStringAttrib attr = (ComplexStringAttrib) aai;
			// getLong returns 0 for SQL NULL, so a row without a language id fails the check below
			// and is dropped with a warning.
			long language_id = rs.getLong(FIELD_LANGUAGE_ID);
			if (language_id < 1L) {
				LOGGER.warn("No language ID is provided with string attribute \""
						+ attrib + "\" for object #" + id + "!");
				LOGGER.warn("> attribute: " + attrib);
				return null;
			}
			// Only language ids in the caller's map can be turned into a code; the text is then
			// stored under that code, so each language row adds one entry to the same attribute.
			if (!supportedLanguages.containsKey(language_id)) {
				LOGGER.warn("An unknown language ID is provided with string attribute \""
						+ attrib + "\" for object #" + id + "!");
				return null;
			}
			String language_code = supportedLanguages.get(language_id);
			attr.putValue(language_code, value_text);
			return attr;
		} else if (aai instanceof ComplexVolumeAttrib) {
			ComplexVolumeAttrib attr = (ComplexVolumeAttrib) aai;
			// Same scheme as areas: unit name or base unit, numeric column, then base column with
			// base unit, then parsed text.
			VolumeValue.Unit unit = null;
			try {
				String unitName = rs.getString(FIELD_ATTRIB_UNIT);
				unit = unitName != null ? VolumeValue.Unit.valueOf(unitName)
						: VolumeValue.Unit.getBaseUnit();
			} catch (Exception e) {
				LOGGER.warn("Can't read volume unit of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				unit = VolumeValue.Unit.getBaseUnit();
			}
			BigDecimal value = rs.getBigDecimal(FIELD_VALUE_NUMERIC);
			if (value == null) {
				value = rs.getBigDecimal(FIELD_VALUE_NUMERIC_BASE);
				if (value != null) {
					// set base-unit for saved base-value
					unit = VolumeValue.Unit.getBaseUnit();
				}
			}
			if (value == null && value_text != null) {
				// try to parse value from text
				try {
					value = new BigDecimal(value_text);
				} catch (NumberFormatException nfe) {
					value = null;
				}
			}
			if (value == null) {
				LOGGER.warn("Can't read volume value of attribute \"" + attrib
						+ "\" for object #" + id + "!");
				return null;
			}
			attr.setValue(new VolumeValue(value, unit));
			return attr;
		}
		// Reached when no branch matched, including when createImpl gave no instance.
		if (aai != null) {
			LOGGER.warn("Can't read class \"" + aai.getClass().getName()
					+ "\" of attribute \"" + attrib + "\" for object #" + id
					+ "!");
		} else {
			LOGGER.warn("Unknown class of attribute \"" + attrib
					+ "\" for object #" + id + "!");
		}
		return null;
	}

	/**
	 * Maps one row of the objects view into a new DbObject with a fresh EstateImpl; the item id is
	 * the numeric id as text, for example 17 becomes "17". Attributes, translations and
	 * geodb-areas are filled later by the load methods.
	 */
	@Override
	protected DbObject buildObject(ResultSet rs) throws SQLException {
		DbObject object = createObject();
		// basically
		object.id = rs.getLong(FIELD_OBJECT_ID);
		object.contactId = rs.getLong(FIELD_CONTACT_ID);
		object.createdAt = rs.getTimestamp(FIELD_CREATED_AT);
		object.modifiedAt = rs.getTimestamp(FIELD_MODIFIED_AT);
		// estate-data
		object.item = new EstateImpl();
		object.item.setId(String.valueOf(object.id));
		object.item.setPublicId(rs.getString(FIELD_OBJECT_PUBLIC_ID));
		object.item.setGroupId(rs.getString(FIELD_OBJECT_GROUP_ID));
		// Currency.getInstance throws on a null or unknown code, so every row read here needs a
		// valid currency code.
		object.item.setCurrency(Currency.getInstance(rs
				.getString(FIELD_OBJECT_CURRENCY)));
		object.item.setHiddenPrices(rs.getBoolean(FIELD_OBJECT_HIDDEN_PRICES));
		object.item.setPublishBegin(rs.getDate(FIELD_OBJECT_PUBLISH_BEGIN));
		object.item.setPublishEnd(rs.getDate(FIELD_OBJECT_PUBLISH_END));
		// Type and action are resolved from their stored names by lookup, not by enum valueOf.
		object.item.setType(OpenEstateUtils.lookupEstate(rs.getString(FIELD_OBJECT_TYPE)),
				OpenEstateUtils.lookupAction(rs.getString(FIELD_OBJECT_ACTION)));
		// address-data
		EstateAddressImpl address = object.item.getAddress();
		address.setCity(rs.getString(FIELD_ADDRESS_CITY));
		address.setCountry(rs.getString(FIELD_ADDRESS_COUNTRY));
		address.setDistrict(rs.getString(FIELD_ADDRESS_DISTRICT));
		address.setPostalCode(rs.getString(FIELD_ADDRESS_POSTAL_CODE));
		address.setPublished(rs.getBoolean(FIELD_ADDRESS_PUBLISHED));
		address.setRegion(rs.getString(FIELD_ADDRESS_REGION));
		address.setStreet(rs.getString(FIELD_ADDRESS_STREET));
		address.setStreet2(rs.getString(FIELD_ADDRESS_STREET2));
		address.setStreetNr(rs.getString(FIELD_ADDRESS_STREET_NR));
		// Coordinates stay null when the column is SQL NULL.
		address
				.setLatitude(rs.getObject(FIELD_ADDRESS_LATITUDE) != null ? rs
						.getBigDecimal(FIELD_ADDRESS_LATITUDE) : null);
		address.setLongitude(rs.getObject(FIELD_ADDRESS_LONGITUDE) != null ? rs
				.getBigDecimal(FIELD_ADDRESS_LONGITUDE) : null);
		return object;
	}

	/**
	 * Counts the rows of the objects' files view for one object; a null onlyPublished and a blank
	 * mimeType each leave their filter out, and ILIKE matches the mime type without regard to
	 * case, using it as a pattern as given.
	 */
	@Override
	public int getNumberOfFiles(Connection conn, long objectId,
			Boolean onlyPublished, String mimeType) throws SQLException {
		mimeType = StringUtils.trimToNull(mimeType);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Collection<String> clauses = new ArrayList<String>();
			if (onlyPublished != null) {
				clauses.add("file_published = ?");
			}
			if (mimeType != null) {
				clauses.add("file_mimetype ILIKE ?");
			}
			String sql = "SELECT count(*) AS result FROM "
					+ getSchemaPath("view_openestate_objects_files")
					+ " WHERE " + FIELD_OBJECT_ID + " = ? ";
			if (!clauses.isEmpty()) {
				sql += "AND (" + StringUtils.join(clauses, ") AND (") + ") ";
			}
			sql += ";";
			stmt = conn.prepareStatement(sql);
			// Parameters are bound in the order the clauses were added: object id, then published
			// flag, then mime type, for example "... WHERE object_id = ? AND (file_published = ?)
			// AND (file_mimetype ILIKE ?) ;".
			int p = 0;
			stmt.setLong(++p, objectId);
			if (onlyPublished != null) {
				stmt.setBoolean(++p, onlyPublished);
			}
			if (mimeType != null) {
				stmt.setString(++p, mimeType);
			}
			rs = stmt.executeQuery();
			// No row gives 0 rather than an exception.
			return rs.next() ? rs.getInt("result") : 0;
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * A null array loads every object, while an empty array returns an empty result without a
	 * query; duplicate ids match once, missing ids are simply absent, and results come in
	 * ascending id order, not input order.
	 */
	@Override
	public DbObject[] getObjects(Connection conn, long[] objectIds)
			throws SQLException {
		if (objectIds != null && objectIds.length <= 0) {
			return new DbObject[] {};
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (objectIds == null) {
				stmt = conn.prepareStatement("SELECT * FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " ORDER BY "
						+ FIELD_OBJECT_ID + " ASC;");
			} else {
				stmt = conn.prepareStatement("SELECT * FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " WHERE "
						+ FIELD_OBJECT_ID + " IN ("
						+ JdbcUtils.writeQuestionMarkList(objectIds.length)
						+ ") ORDER BY " + FIELD_OBJECT_ID + " ASC LIMIT "
						+ objectIds.length + ";");
				// JDBC parameter indexes start at 1, so id i is bound at i + 1.
				for (int i = 0; i < objectIds.length; i++) {
					stmt.setLong(i + 1, objectIds[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbObject> objects = new ArrayList<DbObject>();
			while (rs.next()) {
				objects.add(buildObject(rs));
			}
			return objects.toArray(new DbObject[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Same contract as the id lookup, but matching public ids; the LIMIT equals the number of
	 * given public ids.
	 */
	@Override
	public DbObject[] getObjects(Connection conn, String[] publicIds)
			throws SQLException {
		if (publicIds != null && publicIds.length <= 0) {
			return new DbObject[] {};
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (publicIds == null) {
				stmt = conn.prepareStatement("SELECT * FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " ORDER BY "
						+ FIELD_OBJECT_ID + " ASC;");
			} else {
				stmt = conn.prepareStatement("SELECT * FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " WHERE "
						+ FIELD_OBJECT_PUBLIC_ID + " IN ("
						+ JdbcUtils.writeQuestionMarkList(publicIds.length)
						+ ") ORDER BY " + FIELD_OBJECT_ID + " ASC LIMIT "
						+ publicIds.length + ";");
				for (int i = 0; i < publicIds.length; i++) {
					stmt.setString(i + 1, publicIds[i]);
				}
			}
			rs = stmt.executeQuery();
			List<DbObject> objects = new ArrayList<DbObject>();
			while (rs.next()) {
				objects.add(buildObject(rs));
			}
			return objects.toArray(new DbObject[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Null criteria or criteria without an item return null, not an empty array; all clauses from
	 * loadSearchConditions are joined with AND, and with none the whole view is returned.
	 */
	@Override
	public DbObject[] getObjects(Connection conn, DbSearch criteria)
			throws SQLException {
		if (criteria == null || criteria.item == null) {
			return null;
		}
		NamedPreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			List<String> clauses = new ArrayList<String>();
			Map<String, Object> values = new HashMap<String, Object>();
			loadSearchConditions(criteria, clauses, values);
			String sql = "SELECT * FROM "
					+ getSchemaPath(HSqlDbObjectsHandler.VIEW_OBJECTS) + " ";
			if (!clauses.isEmpty()) {
				sql += "WHERE (" + StringUtils.join(clauses, ") AND (")
						+ ") ";
			}
			sql += "ORDER BY " + FIELD_OBJECT_ID + " ASC;";
			// The named statement turns the ":valueN" placeholders written by loadSearchConditions
			// into JDBC parameters, which loadSearchParameters then fills.
			stmt = new NamedPreparedStatement(conn, sql);
			if (!values.isEmpty()) {
				loadSearchParameters(stmt, values);
			}
			rs = stmt.executeQuery();
			Collection<DbObject> objects = new ArrayList<DbObject>();
			while (rs.next()) {
				objects.add(buildObject(rs));
			}
			return objects.toArray(new DbObject[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * The keyword is lowercased and trimmed; blank selects every object in ascending order without
	 * limit. Otherwise it matches as a substring of public id, city, street or any translated
	 * title, newest id first, limited only when max is above zero.
	 */
	@Override
	public DbObject[] getObjectsByKeyword(Connection conn, String keyword,
			int max) throws SQLException {
		keyword = StringUtils.trimToNull(StringUtils.lowerCase(keyword));
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (keyword == null) {
				stmt = conn
						.prepareStatement("SELECT * FROM "
								+ getSchemaPath(VIEW_OBJECTS) + " ORDER BY "
								+ FIELD_OBJECT_ID + " ASC;");
			} else {
				stmt = conn.prepareStatement("SELECT * FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " WHERE LOWER("
						+ FIELD_OBJECT_PUBLIC_ID + ") LIKE ? OR LOWER("
						+ FIELD_ADDRESS_CITY + ") LIKE ? OR LOWER("
						+ FIELD_ADDRESS_STREET + ") LIKE ? OR "
						+ FIELD_OBJECT_ID + " IN (SELECT " + FIELD_OBJECT_ID
						+ " FROM " + getSchemaPath(VIEW_OBJECTS_I18N)
						+ " WHERE LOWER(" + FIELD_I18N_TITLE
						+ ") LIKE ? ) ORDER BY " + FIELD_OBJECT_ID + " DESC "
						+ (max > 0 ? "LIMIT " + max : "") + ";");
				// The same "%keyword%" pattern fills all four LIKE placeholders; % and _ typed in
				// the keyword act as LIKE wildcards.
				int n = 0;
				stmt.setString(++n, "%" + keyword + "%");
				stmt.setString(++n, "%" + keyword + "%");
				stmt.setString(++n, "%" + keyword + "%");
				stmt.setString(++n, "%" + keyword + "%");
			}
			rs = stmt.executeQuery();
			List<DbObject> objects = new ArrayList<DbObject>();
			while (rs.next()) {
				objects.add(buildObject(rs));
			}
			return objects.toArray(new DbObject[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Returns the actions found in the actions view in name order; names that lookupAction can't
	 * resolve are logged and left out.
	 */
	@Override
	public OpenEstateAction[] getObjectActions(Connection conn)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("SELECT " + FIELD_OBJECT_ACTION
					+ " FROM " + getSchemaPath(VIEW_OBJECTS_ACTIONS)
					+ " ORDER BY " + FIELD_OBJECT_ACTION + ";");
			rs = stmt.executeQuery();
			List<OpenEstateAction> actions = new ArrayList<OpenEstateAction>();
			while (rs.next()) {
				String name = rs.getString(FIELD_OBJECT_ACTION);
				OpenEstateAction action = OpenEstateUtils.lookupAction(name);
				if (action == null) {
					LOGGER.warn("Unknown estate action \"" + name + "\"!");
				} else {
					actions.add(action);
				}
			}
			return actions.toArray(new OpenEstateAction[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * A blank public id returns 0 without a query; the procedure's result set gives the id in its
	 * first column, and no row also gives 0.
	 */
	@Override
	public long getObjectId(Connection conn, String publicId)
			throws SQLException {
		publicId = StringUtils.trimToNull(publicId);
		if (publicId == null) {
			return 0L;
		}
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareCall("CALL "
					+ getSchemaPath(PROC_GET_OBJECT_ID) + "(?);");
			stmt.setString(1, publicId);
			rs = stmt.executeQuery();
			return rs.next() ? rs.getLong(1) : 0L;
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * A null or empty contact list selects the ids of all objects, unlike getObjects, where an
	 * empty array selects nothing.
	 */
	@Override
	public long[] getObjectIds(Connection conn, long[] contactIds)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (contactIds != null && contactIds.length >= 1) {
				stmt = conn.prepareStatement("SELECT " + FIELD_OBJECT_ID
						+ " FROM " + getSchemaPath(VIEW_OBJECTS) + " WHERE "
						+ FIELD_CONTACT_ID + " IN ("
						+ JdbcUtils.writeQuestionMarkList(contactIds.length)
						+ ") ORDER BY " + FIELD_OBJECT_ID + " ASC;");
				int i = 0;
				for (long id : contactIds) {
					stmt.setLong(++i, id);
				}
			} else {
				stmt = conn.prepareStatement("SELECT " + FIELD_OBJECT_ID
						+ " FROM " + getSchemaPath(VIEW_OBJECTS)
						+ " ORDER BY " + FIELD_OBJECT_ID + " ASC;");
			}
			rs = stmt.executeQuery();
			Collection<Long> ids = new ArrayList<Long>();
			while (rs.next()) {
				ids.add(rs.getLong(FIELD_OBJECT_ID));
			}
			return ArrayUtils.toPrimitive(ids.toArray(new Long[] {}));
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Builds the same query as the criteria-based getObjects but selects only ids; null criteria
	 * or a null item again return null.
	 */
	@Override
	public long[] getObjectIds(Connection conn, DbSearch criteria)
			throws SQLException {
		if (criteria == null || criteria.item == null) {
			return null;
		}
		NamedPreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			List<String> clauses = new ArrayList<String>();
			Map<String, Object> values = new HashMap<String, Object>();
			loadSearchConditions(criteria, clauses, values);
			String sql = "SELECT " + FIELD_OBJECT_ID + " FROM "
					+ getSchemaPath(HSqlDbObjectsHandler.VIEW_OBJECTS) + " ";
			if (!clauses.isEmpty()) {
				sql += "WHERE (" + StringUtils.join(clauses, ") AND (")
						+ ") ";
			}
			sql += "ORDER BY " + FIELD_OBJECT_ID + " ASC;";
			stmt = new NamedPreparedStatement(conn, sql);
			if (!values.isEmpty()) {
				loadSearchParameters(stmt, values);
			}
			rs = stmt.executeQuery();
			Collection<Long> ids = new ArrayList<Long>();
			while (rs.next()) {
				ids.add(rs.getLong(FIELD_OBJECT_ID));
			}
			return ArrayUtils.toPrimitive(ids.toArray(new Long[] {}));
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Types that lookupEstate can't resolve are logged and skipped, so the array may be shorter
	 * than the view.
	 */
	@Override
	public OpenEstateType[] getObjectTypes(Connection conn)
			throws SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("SELECT " + FIELD_OBJECT_TYPE
					+ " FROM " + getSchemaPath(VIEW_OBJECTS_TYPES)
					+ " ORDER BY " + FIELD_OBJECT_TYPE + ";");
			rs = stmt.executeQuery();
			List<OpenEstateType> types = new ArrayList<OpenEstateType>();
			while (rs.next()) {
				String name = rs.getString(FIELD_OBJECT_TYPE);
				OpenEstateType type = OpenEstateUtils.lookupEstate(name);
				if (type == null) {
					LOGGER.warn("Unsupported estate type \"" + name + "\"!");
					continue;
				}
				types.add(type);
			}
			return types.toArray(new OpenEstateType[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Loads attribute rows for a batch of objects in one query. Objects without an item or with an
	 * id below 1 are ignored, and for a repeated id only the first instance is filled. Rows must
	 * belong to one of the given languages or have no language.
	 */
	@Override
	public void loadObjectAttribs(Connection conn, DbObject[] objects,
			Map<Long, String> languages) throws SQLException {
		Map<Long, DbObject> objectMap = new HashMap<Long, DbObject>();
		for (DbObject object : objects) {
			if (object.item != null && object.id > 0L
					&& !objectMap.containsKey(object.id)) {
				objectMap.put(object.id, object);
			}
		}
		int languages_count = languages.size();
		int objects_count = objectMap.size();
		if (objects_count < 1) {
			return;
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("SELECT * FROM "
					+ getSchemaPath(VIEW_OBJECTS_ATTRIBS) + " WHERE "
					+ FIELD_OBJECT_ID + " IN ("
					+ JdbcUtils.writeQuestionMarkList(objects_count)
					+ ") AND (" + FIELD_LANGUAGE_ID + " IS NULL OR "
					+ FIELD_LANGUAGE_ID + " IN ("
					+ JdbcUtils.writeQuestionMarkList(languages_count)
					+ ") ) ORDER BY " + FIELD_OBJECT_ID + " ASC;");
			// Object ids fill the first placeholders and language ids the rest, matching the order
			// of the two IN lists in the statement.
			int p = 0;
			for (Long id : objectMap.keySet()) {
				stmt.setLong(++p, id);
			}
			for (Long id : languages.keySet()) {
				stmt.setLong(++p, id);
			}
			rs = stmt.executeQuery();
			while (rs.next()) {
				// Skips rows for ids outside the map, which the IN list should already exclude.
				Long id = rs.getLong(FIELD_OBJECT_ID);
				if (!objectMap.containsKey(id)) {
					continue;
				}
				DbObject object = objectMap.get(id);
				// A failure on one row is logged and the loop goes on, so one bad attribute
				// doesn't stop the rest; an SQLException from the query itself still propagates.
				try {
					AbstractAttribImpl aai = buildAttrib(rs, languages,
							object.item);
					if (aai != null) {
						object.item.putAttribute(aai);
					}
				} catch (Exception e) {
					LOGGER.warn("Can't read attribute \""
							+ rs.getString(FIELD_ATTRIB_NAME)
							+ "\" for object #" + id + "!");
					LOGGER.warn("> " + e.getLocalizedMessage(), e);
				}
			}
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Replaces the geodb-area map of each kept object with a new empty one before querying, so
	 * objects without rows end with an empty map instead of old entries.
	 */
	@Override
	public void loadObjectGeoDbAreas(Connection conn, DbObject[] objects,
			DbGeoHandler geoDbHandler) throws SQLException {
		Map<Long, DbObject> objectMap = new HashMap<Long, DbObject>();
		for (DbObject object : objects) {
			if (object.item != null && object.id > 0L
					&& !objectMap.containsKey(object.id)) {
				object.geoDbAreas = new HashMap<Long, DbGeoArea>();
				objectMap.put(object.id, object);
			}
		}
		int objects_count = objectMap.size();
		if (objects_count < 1) {
			return;
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("SELECT * FROM "
					+ getSchemaPath(VIEW_OBJECTS_GEODBS_AREAS) + " WHERE "
					+ FIELD_OBJECT_ID + " IN ("
					+ JdbcUtils.writeQuestionMarkList(objects_count)
					+ ") ORDER BY " + FIELD_OBJECT_ID + " ASC;");
			int p = 0;
			for (Long id : objectMap.keySet()) {
				stmt.setLong(++p, id);
			}
			rs = stmt.executeQuery();
			while (rs.next()) {
				long objectId = rs.getLong(FIELD_OBJECT_ID);
				if (!objectMap.containsKey(objectId)) {
					continue;
				}
				DbObject object = objectMap.get(objectId);
				// Each area is resolved through the given DbGeoHandler for every row; an id it
				// can't resolve is logged and skipped.
				long areaId = rs.getLong(FIELD_AREA_ID);
				DbGeoArea area = geoDbHandler.getGeoArea(conn, areaId);
				if (area == null) {
					LOGGER.warn("Can't find geodb-area #" + areaId + "!");
					continue;
				}
				// Areas are keyed by geodb id, so a later row with the same geodb id replaces the
				// earlier area.
				Long geoDbId = rs.getLong(FIELD_GEODB_ID);
				object.geoDbAreas.put(geoDbId, area);
			}
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * Clears the language list of each kept object before the early return, so with an empty
	 * language map the objects end with no languages and no titles are loaded.
	 */
	@Override
	public void loadObjectTranslations(Connection conn, DbObject[] objects,
			Map<Long, String> languages) throws SQLException {
		Map<Long, DbObject> objectMap = new HashMap<Long, DbObject>();
		for (DbObject object : objects) {
			if (object.item != null && object.id > 0L
					&& !objectMap.containsKey(object.id)) {
				object.item.getLanguages().clear();
				objectMap.put(object.id, object);
			}
		}
		int languages_count = languages.size();
		int objects_count = objectMap.size();
		if (objects_count < 1 || languages_count < 1) {
			return;
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement("SELECT * FROM "
					+ getSchemaPath(VIEW_OBJECTS_I18N) + " WHERE "
					+ FIELD_OBJECT_ID + " IN ("
					+ JdbcUtils.writeQuestionMarkList(objects_count)
					+ ") AND " + FIELD_LANGUAGE_ID + " IN ("
					+ JdbcUtils.writeQuestionMarkList(languages_count)
					+ ") ORDER BY " + FIELD_OBJECT_ID + " ASC;");
			int p = 0;
			for (Long id : objectMap.keySet()) {
				stmt.setLong(++p, id);
			}
			for (Long id : languages.keySet()) {
				stmt.setLong(++p, id);
			}
			rs = stmt.executeQuery();
			// Each row adds its language code to the object and sets the title for the matching
			// locale; rows for languages outside the map are skipped.
			while (rs.next()) {
				Long objectId = rs.getLong(FIELD_OBJECT_ID);
				if (!objectMap.containsKey(objectId)) {
					continue;
				}
				Long languageId = rs.getLong(FIELD_LANGUAGE_ID);
				if (!languages.containsKey(languageId)) {
					continue;
				}
				DbObject object = objectMap.get(objectId);
				String code = languages.get(languageId);
				object.item.getLanguages().add(code);
				object.item
						.setTitle(rs.getString(FIELD_I18N_TITLE), OpenEstateUtils.buildLocale(code));
			}
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	/**
	 * @param criteria
	 *            the search-criteria
	 * @param clauses
	 *            the SQL-clauses
	 * @param values
	 *            the values
	 */
	@SuppressWarnings("deprecation")
	protected void loadSearchConditions(DbSearch criteria,
			List<String> clauses, Map<String, Object> values) {
		// Appends "object_id IN (...)" clauses and their named values to the given collections.
		// Parameter names are "value" plus the map's current size, so each put adds the next name:
		// value0, value1, and so on. The same map must later reach loadSearchParameters.
		for (SearchImpl.SimpleConditionType type : SearchImpl.SimpleConditionType
				.values()) {
			// Estate types are collected separately below because they expand into their child
			// types.
			if (SearchImpl.SimpleConditionType.ESTATE_TYPE.equals(type)) {
				// handled in-extra
				continue;
			}
			List<SearchEqualsImpl> conditions = criteria.item
					.getSimpleConditions(type);
			// Each type's conditions are ORed inside one subquery; different types end in separate
			// clauses and are ANDed by the caller.
			if (conditions == null || conditions.isEmpty()) {
				continue;
			} else {
				Collection<String> local_clauses = new ArrayList<String>();
				for (SearchEqualsImpl condition : conditions) {
					String local_value = condition.getValue();
					// Blank condition values are ignored rather than matching empty columns.
					if (StringUtils.isBlank(local_value)) {
						continue;
					}
					String local_field = null;
					if (SearchImpl.SimpleConditionType.CITY.equals(type)) {
						local_field = FIELD_ADDRESS_CITY;
					} else if (SearchImpl.SimpleConditionType.DISTRICT.equals(type)) {
						local_field = FIELD_ADDRESS_DISTRICT;
					} else if (SearchImpl.SimpleConditionType.COUNTRY.equals(type)) {
						local_field = FIELD_ADDRESS_COUNTRY;
					} else if (SearchImpl.SimpleConditionType.ESTATE_ACTION.equals(type)) {
						local_field = FIELD_OBJECT_ACTION;
					} else if (SearchImpl.SimpleConditionType.POSTAL_CODE.equals(type)) {
						local_field = FIELD_ADDRESS_POSTAL_CODE;
					} else if (SearchImpl.SimpleConditionType.REGION.equals(type)) {
						local_field = FIELD_ADDRESS_REGION;
					} else if (SearchImpl.SimpleConditionType.STREET.equals(type)) {
						local_field = FIELD_ADDRESS_STREET;
					} else if (SearchImpl.SimpleConditionType.STREET_NR.equals(type)) {
						local_field = FIELD_ADDRESS_STREET_NR;
					} else {
						// unknown type
						LOGGER.warn("Unknown type of search-condition: "
								+ type + "!");
						continue;
					}
					// Case-insensitive matching lowers both the column and the value.
					if (!condition.isCaseSensitive()) {
						local_field = "LOWER(" + local_field + ")";
						local_value = local_value.toLowerCase();
					}
					// In LIKE mode '*' becomes '%'; for example a case-insensitive city "Ber*"
					// gives "LOWER(address_city) LIKE :value0" with "ber%".
					if (condition.isLike()) {
						String value_name = "value" + values.size();
						values.put(value_name, StringUtils.replace(local_value,
								"*", "%"));
						local_clauses.add(local_field + " LIKE :" + value_name);
					} else {
						String value_name = "value" + values.size();
						values.put(value_name, local_value);
						local_clauses.add(local_field + " = :" + value_name);
					}
				}
				if (!local_clauses.isEmpty()) {
					// add objects to query that correspond to conditions from
					// search-criteria
					String sql = "SELECT " + FIELD_OBJECT_ID + " FROM "
							+ getSchemaPath(VIEW_OBJECTS) + " WHERE ("
							+ StringUtils.join(local_clauses, ") OR (") + ")";
					clauses.add(FIELD_OBJECT_ID + " IN (" + sql + ")");
				}
			}
		}
		// convert estate-types to objects IDs (including subtypes, too)
		List<SearchEqualsImpl> conditions = criteria.item
				.getSimpleConditions(SearchImpl.SimpleConditionType.ESTATE_TYPE);
		if (conditions != null && !conditions.isEmpty()) {
			List<OpenEstateType> types = new ArrayList<OpenEstateType>();
			for (SearchEqualsImpl condition : conditions) {
				String type_name = condition.getValue();
				if (StringUtils.isEmpty(type_name)) {
					continue;
				}
				OpenEstateType type = OpenEstateUtils.lookupEstate(type_name);
				if (type == null || types.contains(type)) {
					continue;
				}
				types.add(type);
				// also use sub-types
				for (OpenEstateType childType : type.getChildTypes(true)) {
					if (!types.contains(childType)) {
						types.add(childType);
					}
				}
			}
			// One placeholder per type name goes into a single IN list on object_type.
			if (!types.isEmpty()) {
				List<String> typePlaceholders = new ArrayList<String>();
				for (OpenEstateType type : types) {
					String value_name = "value" + values.size();
					values.put(value_name, type.name());
					typePlaceholders.add(":" + value_name);
				}
				String sql = "SELECT " + FIELD_OBJECT_ID + " FROM "
						+ getSchemaPath(VIEW_OBJECTS) + " WHERE "
						+ FIELD_OBJECT_TYPE + " IN ("
						+ StringUtils.join(typePlaceholders, ", ") + ")";
				clauses.add(FIELD_OBJECT_ID + " IN (" + sql + ")");
			}
		}
		// load conditions for estate-attributes
		Map<OpenEstateAttrib, List<String>> conditionMap = new EnumMap<OpenEstateAttrib, List<String>>(
				OpenEstateAttrib.class);
		for (SearchAttribImpl condition : criteria.item.getAttribConditions()) {
			OpenEstateAttrib attrib = condition.getAttribute();
			// A condition without an attribute gets no implementation, matches no branch and is
			// dropped because its SQL stays empty.
			AbstractAttribImpl aai = null;
			if (attrib != null) {
				aai = attrib.createImpl();
			}
			SearchEqualsImpl cond_eq = condition.getEqualsCondition();
			SearchNumericImpl cond_num = condition.getNumericCondition();
			SearchDateTimeImpl cond_date = condition.getDateTimeCondition();
			String condition_sql = "";
			if (aai instanceof SimpleBooleanAttrib) {
				// Boolean.valueOf gives true only for "true" in any case; any other text searches
				// for false.
				String value = (cond_eq != null ? cond_eq.getValue() : null);
				if (value != null) {
					try {
						Boolean bool = Boolean.valueOf(value);
						String value_name = "value" + values.size();
						values.put(value_name, bool);
						condition_sql = FIELD_VALUE_BOOLEAN + " = :"
								+ value_name;
					} catch (Exception e) {
						LOGGER.warn("Illegal boolean value!");
						LOGGER.warn("> " + e.getLocalizedMessage(), e);
						continue;
					}
				}
			} else if (aai instanceof SimpleEnumAttrib) {
				// Enum values are matched by name against both text columns, using one parameter
				// twice.
				String value = (cond_eq != null ? cond_eq.getValue() : null);
				if (value != null) {
					String value_name = "value" + values.size();
					values.put(value_name, value);
					condition_sql = FIELD_VALUE_STRING + " = :" + value_name
							+ " OR " + FIELD_VALUE_TEXT + " = :" + value_name;
				}
			} else if (aai instanceof SimpleNumericAttrib) {
				// A bound of zero or below is ignored, so min 0 means no lower limit; with zero
				// precision bounds are cut to integers, so min 2.5 becomes 2.
				SimpleNumericAttrib attr = (SimpleNumericAttrib) aai;
				BigDecimal min = (cond_num != null ? cond_num.getMin() : null);
				if (min != null && min.compareTo(BigDecimal.ZERO) > 0) {
					Number value = attr.getPrecision() > 0 ? min : min
							.toBigInteger();
					String value_name = "value" + values.size();
					values.put(value_name, value);
					condition_sql = FIELD_VALUE_NUMERIC + " >= :" + value_name;
				}
				BigDecimal max = (cond_num != null ? cond_num.getMax() : null);
				if (max != null && max.compareTo(BigDecimal.ZERO) > 0) {
					Number value = attr.getPrecision() > 0 ? max : max
							.toBigInteger();
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					values.put(value_name, value);
					condition_sql += FIELD_VALUE_NUMERIC + " <= :" + value_name;
				}
			} else if (aai instanceof SimpleTimeAttrib) {
				// An attribute that is none of date, time or date-time is skipped; bounds become
				// java.sql types so loadSearchParameters picks the matching setter.
				SimpleTimeAttrib attr = (SimpleTimeAttrib) aai;
				Date min = (cond_date != null ? cond_date.getBegin() : null);
				Date max = (cond_date != null ? cond_date.getEnd() : null);
				String field;
				if (attr.isDate()) {
					field = FIELD_VALUE_DATE;
				} else if (attr.isTime()) {
					field = FIELD_VALUE_TIME;
				} else if (attr.isDateTime()) {
					field = FIELD_VALUE_DATETIME;
				} else {
					continue;
				}
				if (min != null) {
					String value_name = "value" + values.size();
					if (attr.isDate()) {
						values.put(value_name, new java.sql.Date(min.getTime()));
					} else if (attr.isTime()) {
						values.put(value_name, new java.sql.Time(min.getTime()));
					} else if (attr.isDateTime()) {
						values.put(value_name, new java.sql.Timestamp(min
								.getTime()));
					}
					condition_sql = field + " >= :" + value_name;
				}
				if (max != null) {
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					if (attr.isDate()) {
						values.put(value_name, new java.sql.Date(max.getTime()));
					} else if (attr.isTime()) {
						values.put(value_name, new java.sql.Time(max.getTime()));
					} else if (attr.isDateTime()) {
						values.put(value_name, new java.sql.Timestamp(max
								.getTime()));
					}
					condition_sql += field + " <= :" + value_name;
				}
			} else if (aai instanceof ComplexAreaAttrib) {
				AreaValue.Unit unit = cond_num != null ? cond_num.getAreaUnit()
						: null;
				if (unit == null) {
					unit = AreaValue.Unit.getBaseUnit();
				}
				BigDecimal min = (cond_num != null ? cond_num.getMin() : null);
				if (min != null && min.compareTo(BigDecimal.ZERO) > 0) {
					min = unit != AreaValue.Unit.getBaseUnit() ? AreaValue
							.convert(min, unit, AreaValue.Unit.getBaseUnit())
							: min;
					String value_name = "value" + values.size();
					values.put(value_name, min);
					condition_sql = FIELD_VALUE_NUMERIC_BASE + " >= :"
							+ value_name;
				}
				BigDecimal max = (cond_num != null ? cond_num.getMax() : null);
				if (max != null && max.compareTo(BigDecimal.ZERO) > 0) {
					max = unit != AreaValue.Unit.getBaseUnit() ? AreaValue
							.convert(max, unit, AreaValue.Unit.getBaseUnit())
							: max;
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					values.put(value_name, max);
					condition_sql += FIELD_VALUE_NUMERIC_BASE + " <= :"
							+ value_name;
				}
			} else if (aai instanceof ComplexCurrencyAttrib) {
				// Currency bounds are compared against value_numeric as given; the stored currency
				// unit plays no part.
				BigDecimal min = (cond_num != null ? cond_num.getMin() : null);
				if (min != null && min.compareTo(BigDecimal.ZERO) > 0) {
					String value_name = "value" + values.size();
					values.put(value_name, min);
					condition_sql = FIELD_VALUE_NUMERIC + " >= :" + value_name;
				}
				BigDecimal max = (cond_num != null ? cond_num.getMax() : null);
				if (max != null && max.compareTo(BigDecimal.ZERO) > 0) {
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					values.put(value_name, max);
					condition_sql += FIELD_VALUE_NUMERIC + " <= :" + value_name;
				}
			} else if (aai instanceof ComplexEnumAttrib) {
				// The pattern "%[X]%" finds X anywhere in the "[A][B]" list written by
				// saveObjectAttribute; for example "A" matches "[B][A]".
				String value = (cond_eq != null ? cond_eq.getValue() : null);
				if (value != null) {
					String value_name = "value" + values.size();
					values.put(value_name, "%[" + value + "]%");
					condition_sql = FIELD_VALUE_STRING + " LIKE :" + value_name
							+ " OR " + FIELD_VALUE_TEXT + " LIKE :"
							+ value_name;
				}
			} else if (aai instanceof ComplexLengthAttrib) {
				LengthValue.Unit unit = cond_num != null ? cond_num
						.getLengthUnit() : null;
				if (unit == null) {
					unit = LengthValue.Unit.getBaseUnit();
				}
				BigDecimal min = (cond_num != null ? cond_num.getMin() : null);
				if (min != null && min.compareTo(BigDecimal.ZERO) > 0) {
					min = unit != LengthValue.Unit.getBaseUnit() ? LengthValue
							.convert(min, unit, LengthValue.Unit.getBaseUnit())
							: min;
					String value_name = "value" + values.size();
					values.put(value_name, min);
					condition_sql = FIELD_VALUE_NUMERIC_BASE + " >= :"
							+ value_name;
				}
				BigDecimal max = (cond_num != null ? cond_num.getMax() : null);
				if (max != null && max.compareTo(BigDecimal.ZERO) > 0) {
					max = unit != LengthValue.Unit.getBaseUnit() ? LengthValue
							.convert(max, unit, LengthValue.Unit.getBaseUnit())
							: max;
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					values.put(value_name, max);
					condition_sql += FIELD_VALUE_NUMERIC_BASE + " <= :"
							+ value_name;
				}
			} else if (aai instanceof ComplexStringAttrib) {
				// Like the simple conditions above: optional lowering of both columns and value,
				// and '*' turned into '%' in LIKE mode.
				String value = (cond_eq != null ? cond_eq.getValue() : null);
				if (value != null) {
					String field_string = FIELD_VALUE_STRING;
					String field_text = FIELD_VALUE_TEXT;
					if (!cond_eq.isCaseSensitive()) {
						field_string = "LOWER(" + field_string + ")";
						field_text = "LOWER(" + field_text + ")";
						value = value.toLowerCase();
					}
					if (cond_eq.isLike()) {
						String value_name = "value" + values.size();
						values.put(value_name, StringUtils.replace(value, "*",
								"%"));
						condition_sql = field_string + " LIKE :" + value_name
								+ " OR " + field_text + " LIKE :" + value_name;
					} else {
						String value_name = "value" + values.size();
						values.put(value_name, value);
						condition_sql = field_string + " = :" + value_name
								+ " OR " + field_text + " = :" + value_name;
					}
				}
			} else if (aai instanceof ComplexVolumeAttrib) {
				// Volume bounds follow the area rule: converted to the base unit and compared
				// against value_numeric_base.
				VolumeValue.Unit unit = cond_num != null ? cond_num
						.getVolumeUnit() : null;
				if (unit == null) {
					unit = VolumeValue.Unit.getBaseUnit();
				}
				BigDecimal min = (cond_num != null ? cond_num.getMin() : null);
				if (min != null && min.compareTo(BigDecimal.ZERO) > 0) {
					min = unit != VolumeValue.Unit.getBaseUnit() ? VolumeValue
							.convert(min, unit, VolumeValue.Unit.getBaseUnit())
							: min;
					String value_name = "value" + values.size();
					values.put(value_name, min);
					condition_sql = FIELD_VALUE_NUMERIC_BASE + " >= :"
							+ value_name;
				}
				BigDecimal max = (cond_num != null ? cond_num.getMax() : null);
				if (max != null && max.compareTo(BigDecimal.ZERO) > 0) {
					max = unit != VolumeValue.Unit.getBaseUnit() ? VolumeValue
							.convert(max, unit, VolumeValue.Unit.getBaseUnit())
							: max;
					if (condition_sql.length() > 0) {
						condition_sql += " AND ";
					}
					String value_name = "value" + values.size();
					values.put(value_name, max);
					condition_sql += FIELD_VALUE_NUMERIC_BASE + " <= :"
							+ value_name;
				}
			}
			// Only conditions that produced SQL are kept.
			if (!StringUtils.isBlank(condition_sql)) {
				if (!conditionMap.containsKey(attrib)) {
					conditionMap.put(attrib, new ArrayList<String>());
				}
				conditionMap.get(attrib).add(condition_sql);
			}
		}
		// add conditions for estate attributes to SQL-clauses
		for (Map.Entry<OpenEstateAttrib, List<String>> entry : conditionMap
				.entrySet()) {
			OpenEstateAttrib attrib = entry.getKey();
			List<String> attribConditions = entry.getValue();
			if (attribConditions.isEmpty()) {
				continue;
			}
			String sql = "SELECT " + FIELD_OBJECT_ID + " FROM "
					+ getSchemaPath(VIEW_OBJECTS_ATTRIBS) + " WHERE "
					+ FIELD_ATTRIB_NAME + " = '" + attrib.name() + "' AND ((";
			sql += StringUtils.join(attribConditions, ") OR (");
			sql += "))";
			clauses.add(FIELD_OBJECT_ID + " IN (" + sql + ")");
		}
	}

	/**
	 * @param stmt
	 *            the {@link NamedPreparedStatement}
	 * @param values
	 *            the values for the criteria
	 * @throws SQLException
	 *             on {@link SQLException}
	 */
	protected void loadSearchParameters(NamedPreparedStatement stmt,
			Map<String, Object> values) throws SQLException {
		// Binds each named value with the setter for its runtime type; the generic Number case
		// must stay after the specific number types, or they would be bound as doubles.
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				stmt.setString(key, (String) value);
			} else if (value instanceof Boolean) {
				stmt.setBoolean(key, (Boolean) value);
			} else if (value instanceof Double) {
				stmt.setDouble(key, (Double) value);
			} else if (value instanceof Long) {
				stmt.setLong(key, (Long) value);
			} else if (value instanceof BigDecimal) {
				stmt.setBigDecimal(key, (BigDecimal) value);
			} else if (value instanceof BigInteger) {
				// BigInteger is bound through longValue, which keeps only the low 64 bits of
				// larger values.
				stmt.setLong(key, ((BigInteger) value).longValue());
			} else if (value instanceof java.sql.Date) {
				stmt.setDate(key, (java.sql.Date) value);
			} else if (value instanceof java.sql.Time) {
				stmt.setTime(key, (java.sql.Time) value);
			} else if (value instanceof java.sql.Timestamp) {
				stmt.setTimestamp(key, (java.sql.Timestamp) value);
			} else if (value instanceof Number) {
				stmt.setDouble(key, ((Number) value).doubleValue());
			} else {
				LOGGER.warn("Unsupported criteria-value!");
				LOGGER.warn("> " + value);
				if (value != null) {
					LOGGER.warn("> " + value.getClass().getName());
				} else {
					LOGGER.warn("> NULL");
				}
				stmt.setNull(key, Types.VARCHAR);
			}
		}
	}

	/**
	 * Deletes the objects through one procedure call per id inside a single transaction; an empty
	 * array is a no-op, and any SQLException rolls back every deletion of the batch before being
	 * rethrown.
	 */
	@Override
	public void removeObjects(Connection conn, long[] objects)
			throws SQLException {
		if (objects.length < 1) {
			return;
		}
		// The caller's auto-commit mode is saved here and restored in finally, whether the batch
		// succeeds or fails.
		boolean autoCommit = conn.getAutoCommit();
		CallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = conn.prepareCall("CALL "
					+ getSchemaPath(PROC_REMOVE_OBJECTS) + "(?);");
			for (long id : objects) {
				stmt.clearParameters();
				stmt.setLong(1, id);
				stmt.execute();
			}
			conn.commit();
		} catch (SQLException e) {
			// rollback changes on error
			conn.rollback();
			throw e;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Saves one object with everything it owns in a single transaction: main record, subclass
	 * data, geodb-areas, titles, then attributes. An id below 1 asks the procedure to create the
	 * record and hand back its id. Any SQLException rolls back all of it; statements made on the
	 * way are closed at the end.
	 */
	@Override
	public void saveObject(Connection conn, DbObject object,
			Map<Long, String> languages, boolean saveI18n, boolean saveAttribs)
			throws SQLException {
		boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement stmt = null;
		// prepare additional statements
		List<Statement> additionalStatements = new ArrayList<Statement>();
		try {
			conn.setAutoCommit(false);
			stmt = new NamedCallableStatement(conn, "CALL "
					+ getSchemaPath(PROC_SAVE_OBJECTS) + "(:"
					+ FIELD_OBJECT_ID + ", :" + FIELD_CONTACT_ID + ", :"
					+ FIELD_OBJECT_TYPE + ", :" + FIELD_OBJECT_ACTION + ", :"
					+ FIELD_OBJECT_PUBLIC_ID + ", :" + FIELD_OBJECT_GROUP_ID
					+ ", :" + FIELD_OBJECT_CURRENCY + ", :"
					+ FIELD_OBJECT_HIDDEN_PRICES + ", :"
					+ FIELD_OBJECT_PUBLISH_BEGIN + ", :"
					+ FIELD_OBJECT_PUBLISH_END + ", :"
					+ FIELD_ADDRESS_PUBLISHED + ", :" + FIELD_ADDRESS_STREET
					+ ", :" + FIELD_ADDRESS_STREET2 + ", :"
					+ FIELD_ADDRESS_STREET_NR + ", :"
					+ FIELD_ADDRESS_POSTAL_CODE + ", :" + FIELD_ADDRESS_CITY
					+ ", :" + FIELD_ADDRESS_DISTRICT + ", :"
					+ FIELD_ADDRESS_COUNTRY + ", :" + FIELD_ADDRESS_REGION
					+ ", :" + FIELD_ADDRESS_LATITUDE + ", :"
					+ FIELD_ADDRESS_LONGITUDE + ");");
			// basically
			stmt.setLong(FIELD_OBJECT_ID, object.id);
			stmt.setBoolean(FIELD_OBJECT_HIDDEN_PRICES, object.item
					.isHiddenPrices());
			// address-data
			stmt.setBoolean(FIELD_ADDRESS_PUBLISHED, object.item
					.isAddressPublished());
			// abbreviate cuts to the column width with a trailing "...", so a 160-character street
			// becomes 147 characters plus "...".
			stmt.setString(FIELD_ADDRESS_STREET, StringUtils.abbreviate(
					object.item.getAddress().getStreet(), 150));
			stmt.setString(FIELD_ADDRESS_STREET2, StringUtils.abbreviate(object.item
					.getAddress().getStreet2(), 150));
			stmt.setString(FIELD_ADDRESS_STREET_NR, StringUtils.abbreviate(object.item
					.getAddress().getStreetNr(), 20));
			stmt.setString(FIELD_ADDRESS_POSTAL_CODE, StringUtils.abbreviate(
					object.item.getAddress().getPostalCode(), 10));
			stmt.setString(FIELD_ADDRESS_CITY, StringUtils.abbreviate(object.item
					.getAddress().getCity(), 150));
			stmt.setString(FIELD_ADDRESS_DISTRICT, StringUtils.abbreviate(object.item
					.getAddress().getDistrict(), 150));
			stmt.setString(FIELD_ADDRESS_REGION, StringUtils.abbreviate(object.item
					.getAddress().getRegion(), 150));
			// The country is kept only as an exact two-character code after trimming; "DEU" or
			// blank is saved as NULL.
			String country = StringUtils.trimToNull(object.item.getAddress()
					.getCountry());
			if (country != null && country.length() == 2) {
				stmt.setString(FIELD_ADDRESS_COUNTRY, country);
			} else {
				stmt.setNull(FIELD_ADDRESS_COUNTRY, Types.VARCHAR);
			}
			// object-data
			String publicId = StringUtils.trimToNull(object.item.getPublicId());
			if (publicId != null) {
				stmt.setString(FIELD_OBJECT_PUBLIC_ID, StringUtils.abbreviate(
						publicId, 255));
			} else {
				stmt.setNull(FIELD_OBJECT_PUBLIC_ID, Types.VARCHAR);
			}
			String groupId = StringUtils.trimToNull(object.item.getGroupId());
			if (groupId != null) {
				stmt.setString(FIELD_OBJECT_GROUP_ID, StringUtils.abbreviate(
						groupId, 255));
			} else {
				stmt.setNull(FIELD_OBJECT_GROUP_ID, Types.VARCHAR);
			}
			if (object.contactId > 0L) {
				stmt.setLong(FIELD_CONTACT_ID, object.contactId);
			} else {
				stmt.setNull(FIELD_CONTACT_ID, Types.BIGINT);
			}
			OpenEstateAction action = object.item.getAction();
			stmt.setString(FIELD_OBJECT_ACTION, action != null ? StringUtils
					.abbreviate(action.name(), 100) : null);
			OpenEstateType type = object.item.getType();
			stmt.setString(FIELD_OBJECT_TYPE, type != null ? StringUtils
					.abbreviate(type.name(), 100) : null);
			Currency currency = object.item.getCurrency();
			stmt.setString(FIELD_OBJECT_CURRENCY,
					currency != null ? currency.getCurrencyCode() : null);
			Date publish_begin = object.item.getPublishBegin();
			if (publish_begin != null) {
				stmt.setTimestamp(FIELD_OBJECT_PUBLISH_BEGIN, new Timestamp(
						publish_begin.getTime()));
			} else {
				stmt.setNull(FIELD_OBJECT_PUBLISH_BEGIN, Types.TIMESTAMP);
			}
			Date publish_end = object.item.getPublishEnd();
			if (publish_end != null) {
				stmt.setTimestamp(FIELD_OBJECT_PUBLISH_END, new Timestamp(
						publish_end.getTime()));
			} else {
				stmt.setNull(FIELD_OBJECT_PUBLISH_END, Types.TIMESTAMP);
			}
			// Coordinates outside their valid range are written as NULL rather than refused.
			BigDecimal minLat = new BigDecimal("-90");
			BigDecimal maxLat = new BigDecimal("90");
			BigDecimal latitude = object.item.getAddress().getLatitude();
			if (latitude != null && //
					latitude.compareTo(minLat) >= 0 && //
					latitude.compareTo(maxLat) <= 0) {
				stmt.setBigDecimal(FIELD_ADDRESS_LATITUDE, latitude);
			} else {
				stmt.setNull(FIELD_ADDRESS_LATITUDE, Types.DECIMAL);
			}
			BigDecimal minLng = new BigDecimal("-180");
			BigDecimal maxLng = new BigDecimal("180");
			BigDecimal longitude = object.item.getAddress().getLongitude();
			if (longitude != null && //
					longitude.compareTo(minLng) >= 0 && //
					longitude.compareTo(maxLng) <= 0) {
				stmt.setBigDecimal(FIELD_ADDRESS_LONGITUDE, longitude);
			} else {
				stmt.setNull(FIELD_ADDRESS_LONGITUDE, Types.DECIMAL);
			}
			// execute database-statement
			stmt.execute();
			// determine current ID
			long id = (object.id < 1L ? stmt.getLong(FIELD_OBJECT_ID) : object.id);
			if (id < 1L) {
				throw new SQLException("Can't determine ID of the saved object!");
			}
			// save additional data for this object
			saveObjectAdditionally(conn, object, id, additionalStatements);
			// save geodb-areas of the object
			if (object.geoDbAreas != null) {
				// prepare statement to delete old geodb-areas
				if (object.id > 0) {
					NamedCallableStatement stmtDel = new NamedCallableStatement(conn,
							"CALL " + getSchemaPath(PROC_REMOVE_OBJECTS_GEODBS_AREAS)
									+ "(:" + FIELD_OBJECT_ID + ", :"
									+ FIELD_AREA_ID + ");");
					stmtDel.setLong(FIELD_OBJECT_ID, object.id);
					// A NULL area id is passed together with the object id to the removal
					// procedure.
					stmtDel.setNull(FIELD_AREA_ID, Types.BIGINT);
					stmtDel.execute();
					// Registered so the finally block closes it.
					additionalStatements.add(stmtDel.getStatement());
				}
				// prepare statement to insert new assigned geodb-areas
				NamedCallableStatement stmtSav = new NamedCallableStatement(conn,
						"CALL " + getSchemaPath(PROC_SAVE_OBJECTS_GEODBS_AREAS)
								+ "(:" + FIELD_OBJECT_ID + ", :"
								+ FIELD_AREA_ID + ");");
				for (DbGeoArea geoDbArea : object.geoDbAreas.values()) {
					if (geoDbArea.id < 1L) {
						continue;
					}
					stmtSav.clearParameters();
					stmtSav.setLong(FIELD_OBJECT_ID, id);
					stmtSav.setLong(FIELD_AREA_ID, geoDbArea.id);
					stmtSav.execute();
					additionalStatements.add(stmtSav.getStatement());
				}
			}
			// save translations
			if (saveI18n && languages != null && !languages.isEmpty()) {
				if (object.id > 0) {
					NamedCallableStatement stmt2 = new NamedCallableStatement(
							conn, "CALL " + getSchemaPath(PROC_REMOVE_OBJECTS_I18N)
									+ "(:" + FIELD_OBJECT_ID + ", :"
									+ FIELD_LANGUAGE_ID + ");");
					for (Long language_id : languages.keySet()) {
						stmt2.clearParameters();
						stmt2.setLong(FIELD_OBJECT_ID, object.id);
						stmt2.setLong(FIELD_LANGUAGE_ID, language_id);
						stmt2.execute();
						additionalStatements.add(stmt2.getStatement());
					}
				}
				NamedCallableStatement stmt3 = new NamedCallableStatement(conn,
						"CALL " + getSchemaPath(PROC_SAVE_OBJECTS_I18N) + "(:"
								+ FIELD_OBJECT_ID + ", :" + FIELD_LANGUAGE_ID
								+ ", :" + FIELD_I18N_TITLE + ");");
				for (Map.Entry<Long, String> entry : languages.entrySet()) {
					Long language_id = entry.getKey();
					String language_code = entry.getValue();
					if (!object.item.getLanguages().contains(language_code)) {
						continue;
					}
					String title = StringUtils.trimToNull(object.item
							.getTitle(OpenEstateUtils.buildLocale(language_code)));
					stmt3.clearParameters();
					stmt3.setLong(FIELD_OBJECT_ID, id);
					stmt3.setLong(FIELD_LANGUAGE_ID, language_id);
					stmt3.setString(FIELD_I18N_TITLE, StringUtils.abbreviate(title,
							255));
					stmt3.execute();
					additionalStatements.add(stmt3.getStatement());
				}
			}
			// save attributes
			if (saveAttribs && languages != null) {
				// determine ID of NULL-language
				Long null_language_id = null;
				for (Map.Entry<Long, String> nl_entry : languages.entrySet()) {
					long current_id = nl_entry.getKey();
					String current_code = nl_entry.getValue();
					if (current_code == null) {
						null_language_id = current_id;
						break;
					}
				}
				if (null_language_id == null) {
					throw new SQLException("Can't find NULL-language!");
				}
				// delete old attribute-values
				if (object.id > 0) {
					NamedCallableStatement stmt2 = new NamedCallableStatement(
							conn, "CALL " + getSchemaPath(PROC_REMOVE_OBJECTS_ATTRIBS)
									+ "(:" + FIELD_OBJECT_ID + ", :"
									+ FIELD_LANGUAGE_ID + ", :"
									+ FIELD_ATTRIB_NAME + ");");
					for (Long language_id : languages.keySet()) {
						stmt2.clearParameters();
						stmt2.setLong(FIELD_OBJECT_ID, object.id);
						stmt2.setLong(FIELD_LANGUAGE_ID, language_id);
						stmt2.setNull(FIELD_ATTRIB_NAME, Types.VARCHAR);
						stmt2.execute();
						additionalStatements.add(stmt2.getStatement());
					}
				}
				// save new attribute-values
				for (AbstractAttribImpl cell : object.item.getAttributes()
						.values()) {
					if (cell.hasEmptyValue()) {
						continue;
					}
					try {
						if (cell instanceof ComplexStringAttrib) {
							ComplexStringAttrib attr = (ComplexStringAttrib) cell;
							List<String> attr_languages = Arrays.asList(attr
									.getValueLanguages());
							for (Map.Entry<Long, String> ml_entry : languages
									.entrySet()) {
								long current_id = ml_entry.getKey();
								String current_code = ml_entry.getValue();
								if (current_code == null
										|| !attr_languages
												.contains(current_code)) {
									continue;
								}
								if (!object.item.getLanguages().contains(
										current_code)) {
									continue;
								}
								NamedCallableStatement stmt2 = saveObjectAttribute(
										conn, attr, id, current_id,
										current_code, object.item.getCurrency());
								if (stmt2 == null) {
									continue;
								}
								stmt2.execute();
								additionalStatements.add(stmt2.getStatement());
							}
						} else {
							NamedCallableStatement stmt2 = saveObjectAttribute(
									conn, cell, id, null_language_id, null,
									object.item.getCurrency());
							if (stmt2 == null) {
								continue;
							}
							stmt2.execute();
							additionalStatements.add(stmt2.getStatement());
						}
					} catch (Exception e) {
						LOGGER.warn("Can't save attribute value for estate #"
								+ id + "!");
						LOGGER.warn("> attribute: " + cell.getGroup().name()
								+ " / " + cell.getAttrib().name());
						LOGGER.warn("> " + e.getLocalizedMessage(), e);
					}
				}
			}
			// commit changes
			conn.commit();
			// set ID of the saved object
			if (object.id < 1L) {
				object.id = id;
			}
		} catch (SQLException e) {
			// rollback changes on error
			conn.rollback();
			throw e;
		} finally {
			// The same statement may appear several times in the list, since the loops above add
			// it after each execution.
			JdbcUtils.closeQuietly(stmt);
			for (Statement stmt2 : additionalStatements) {
				JdbcUtils.closeQuietly(stmt2);
			}
			conn.setAutoCommit(autoCommit);
		}
	}

	/**
	 * Called by
	 * {@link #saveObject(Connection, DbObject, Map, boolean, boolean)} after
	 * the object itself was saved, to allow subclasses to store additional
	 * data for the saved {@link DbObject} into the database.
	 * 
	 * @param conn
	 *            connection to the database
	 * @param object
	 *            the {@link DbObject} to store
	 * @param id
	 *            current ID
	 * @param additionalStatements
	 *            statements that are used to save data; they are closed after
	 *            saving
	 * @throws SQLException
	 *             on {@link SQLException}, the {@link Connection connection}
	 *             will be rolled back
	 */
	protected void saveObjectAdditionally(Connection conn, DbObject object,
			long id, List<Statement> additionalStatements) throws SQLException {
		// nothing to do here
	}

	/**
	 * Saves an {@link AbstractAttribImpl attribute}.
	 * 
	 * @param conn
	 *            connection to the database
	 * @param attr
	 *            the {@link AbstractAttribImpl}
	 * @param id
	 *            current ID
	 * @param language_id
	 *            language-ID
	 * @param language_code
	 *            language-code
	 * @param currency
	 *            default currency
	 * @return the callable statement
	 */
	private NamedCallableStatement saveObjectAttribute(Connection conn,
			AbstractAttribImpl attr, long id, long language_id,
			String language_code, Currency currency) throws SQLException {
		// Builds a new statement for one attribute row in one language and returns it without
		// executing it. All value columns are set to NULL first, so only the column matching the
		// attribute's type carries a value. Unknown attribute types give null, which the caller
		// skips.
		OpenEstateAttrib db_attrib = attr.getAttrib();
		NamedCallableStatement stmt = new NamedCallableStatement(conn, "CALL "
				+ getSchemaPath(PROC_SAVE_OBJECTS_ATTRIBS) + "(:" + FIELD_OBJECT_ID + ", :"
				+ FIELD_LANGUAGE_ID + ", :" + FIELD_ATTRIB_NAME + ", :"
				+ FIELD_ATTRIB_UNIT + ", :" + FIELD_VALUE_TEXT + ", :"
				+ FIELD_VALUE_STRING + ", :" + FIELD_VALUE_BOOLEAN + ", :"
				+ FIELD_VALUE_NUMERIC + ", :" + FIELD_VALUE_NUMERIC_BASE
				+ ", :" + FIELD_VALUE_DATE + ", :" + FIELD_VALUE_TIME
				+ ", :" + FIELD_VALUE_DATETIME + ");");
		stmt.setLong(FIELD_OBJECT_ID, id);
		stmt.setLong(FIELD_LANGUAGE_ID, language_id);
		stmt.setString(FIELD_ATTRIB_NAME,
				db_attrib != null ? StringUtils.abbreviate(db_attrib.name(),
						255) : null);
		stmt.setNull(FIELD_ATTRIB_UNIT, Types.VARCHAR);
		stmt.setNull(FIELD_VALUE_TEXT, Types.VARCHAR);
		stmt.setNull(FIELD_VALUE_STRING, Types.VARCHAR);
		stmt.setNull(FIELD_VALUE_BOOLEAN, Types.BOOLEAN);
		stmt.setNull(FIELD_VALUE_NUMERIC, Types.DECIMAL);
		stmt.setNull(FIELD_VALUE_NUMERIC_BASE, Types.DECIMAL);
		stmt.setNull(FIELD_VALUE_DATE, Types.DATE);
		stmt.setNull(FIELD_VALUE_TIME, Types.TIME);
		stmt.setNull(FIELD_VALUE_DATETIME, Types.TIMESTAMP);
		if (attr instanceof SimpleBooleanAttrib) {
			Boolean value = ((SimpleBooleanAttrib) attr).getValue();
			if (value != null) {
				stmt.setBoolean(FIELD_VALUE_BOOLEAN, value);
			}
		} else if (attr instanceof SimpleEnumAttrib) {
			Enum<?> value = ((SimpleEnumAttrib) attr).getValue();
			if (value != null) {
				String value_string = value.name();
				// Names longer than 255 characters go to value_text, shorter ones to value_string,
				// the column buildAttrib reads first.
				if (value_string.length() > 255) {
					stmt.setString(FIELD_VALUE_TEXT, value_string);
				} else {
					stmt.setString(FIELD_VALUE_STRING, value_string);
				}
			}
		} else if (attr instanceof SimpleNumericAttrib) {
			SimpleNumericAttrib numeric_attr = ((SimpleNumericAttrib) attr);
			Number value = ((SimpleNumericAttrib) attr).getValue();
			if (value != null) {
				// BigDecimal and BigInteger keep full precision; other Number types are written as
				// double or long depending on their class or the attribute's precision.
				if (value instanceof BigDecimal) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC, (BigDecimal) value);
				} else if (value instanceof BigInteger) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC, new BigDecimal(
							(BigInteger) value));
				} else if (value instanceof Double) {
					stmt.setDouble(FIELD_VALUE_NUMERIC, (Double) value);
				} else if (value instanceof Long) {
					stmt.setLong(FIELD_VALUE_NUMERIC, (Long) value);
				} else if (numeric_attr.getPrecision() > 0) {
					stmt.setDouble(FIELD_VALUE_NUMERIC, value.doubleValue());
				} else {
					stmt.setLong(FIELD_VALUE_NUMERIC, value.longValue());
				}
			}
		} else if (attr instanceof SimpleTimeAttrib) {
			Date value = ((SimpleTimeAttrib) attr).getValue();
			SimpleTimeAttrib time_attr = (SimpleTimeAttrib) attr;
			if (value != null) {
				// The kind of time attribute selects which one of the three date columns receives
				// the value.
				if (time_attr.isDate()) {
					stmt.setDate(FIELD_VALUE_DATE, new java.sql.Date(value
							.getTime()));
				} else if (time_attr.isTime()) {
					stmt.setTime(FIELD_VALUE_TIME, new java.sql.Time(value
							.getTime()));
				} else if (time_attr.isDateTime()) {
					stmt.setTimestamp(FIELD_VALUE_DATETIME, new java.sql.Timestamp(
							value.getTime()));
				}
			}
		} else if (attr instanceof ComplexAreaAttrib) {
			// The value is stored in its own unit and once more converted to the base unit, which
			// range searches compare against; in the base unit both columns hold the same figure.
			AreaValue value = ((ComplexAreaAttrib) attr).getValue();
			if (value != null) {
				AreaValue.Unit unit = value.getUnit();
				if (unit == null) {
					unit = AreaValue.Unit.getBaseUnit();
				}
				stmt.setString(FIELD_ATTRIB_UNIT, StringUtils.abbreviate(unit
						.name(), 25));
				stmt.setBigDecimal(FIELD_VALUE_NUMERIC, value.getValue());
				if (unit != AreaValue.Unit.getBaseUnit()) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, AreaValue
							.convert(value, AreaValue.Unit.getBaseUnit()));
				} else {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, value
							.getValue());
				}
			}
		} else if (attr instanceof ComplexCurrencyAttrib) {
			CurrencyValue value = ((ComplexCurrencyAttrib) attr).getValue();
			if (value != null) {
				Currency unit = value.getUnit();
				// The unit is left NULL when it equals the object's currency, so buildAttrib later
				// falls back to the currency of the object.
				if (unit != null && !unit.equals(currency)) {
					stmt.setString(FIELD_ATTRIB_UNIT, unit.getCurrencyCode());
				}
				stmt.setBigDecimal(FIELD_VALUE_NUMERIC, value.getValue());
			}
		} else if (attr instanceof ComplexEnergyConsumptionAttrib) {
			// Stored like areas: unit name, value in its own unit, and value in the base unit.
			EnergyConsumptionValue value = ((ComplexEnergyConsumptionAttrib) attr)
					.getValue();
			if (value != null) {
				EnergyConsumptionValue.Unit unit = value.getUnit();
				if (unit == null) {
					unit = EnergyConsumptionValue.Unit.getBaseUnit();
				}
				stmt.setString(FIELD_ATTRIB_UNIT, StringUtils.abbreviate(unit
						.name(), 25));
				stmt.setBigDecimal(FIELD_VALUE_NUMERIC, value.getValue());
				if (unit != EnergyConsumptionValue.Unit.getBaseUnit()) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, EnergyConsumptionValue
									.convert(value,
											EnergyConsumptionValue.Unit
													.getBaseUnit()));
				} else {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE,
							value.getValue());
				}
			}
		} else if (attr instanceof ComplexEnumAttrib) {
			// Constants are written as "[A][B]", the format that buildAttrib splits and the
			// "%[X]%" search matches.
			Enum<?>[] value = ((ComplexEnumAttrib) attr).getValue();
			if (!ArrayUtils.isEmpty(value)) {
				stmt.setString(FIELD_VALUE_TEXT, "["
						+ StringUtils.join(value, "][") + "]");
			}
		} else if (attr instanceof ComplexLengthAttrib) {
			// Stored like areas: unit name, value in its own unit, and value in the base unit.
			LengthValue value = ((ComplexLengthAttrib) attr).getValue();
			if (value != null) {
				LengthValue.Unit unit = value.getUnit();
				if (unit == null) {
					unit = LengthValue.Unit.getBaseUnit();
				}
				stmt.setString(FIELD_ATTRIB_UNIT, StringUtils.abbreviate(unit
						.name(), 25));
				stmt.setBigDecimal(FIELD_VALUE_NUMERIC, value.getValue());
				if (unit != LengthValue.Unit.getBaseUnit()) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, LengthValue
							.convert(value, LengthValue.Unit.getBaseUnit()));
				} else {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, value
							.getValue());
				}
			}
		} else if (attr instanceof ComplexStringAttrib) {
			// Only the text for the given language code is written; longer than 255 characters
			// goes to value_text.
			String value = ((ComplexStringAttrib) attr)
					.getValue(language_code);
			if (value != null) {
				if (value.length() > 255) {
					stmt.setString(FIELD_VALUE_TEXT, value);
				} else {
					stmt.setString(FIELD_VALUE_STRING, value);
				}
			}
		} else if (attr instanceof ComplexVolumeAttrib) {
			// Stored like areas: unit name, value in its own unit, and value in the base unit.
			VolumeValue value = ((ComplexVolumeAttrib) attr).getValue();
			if (value != null) {
				VolumeValue.Unit unit = value.getUnit();
				if (unit == null) {
					unit = VolumeValue.Unit.getBaseUnit();
				}
				stmt.setString(FIELD_ATTRIB_UNIT, StringUtils.abbreviate(unit
						.name(), 25));
				stmt.setBigDecimal(FIELD_VALUE_NUMERIC, value.getValue());
				if (unit != VolumeValue.Unit.getBaseUnit()) {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, VolumeValue
							.convert(value, VolumeValue.Unit.getBaseUnit()));
				} else {
					stmt.setBigDecimal(FIELD_VALUE_NUMERIC_BASE, value
							.getValue());
				}
			}
		} else {
			LOGGER.warn("Can't save unknown attribute-type!");
			if (db_attrib != null) {
				LOGGER.warn("> " + db_attrib.getClass().getName());
			} else {
				LOGGER.warn("> NULL");
			}
			return null;
		}
		return stmt;
	}

	/**
	 * Assigns one contact id to each given object through one procedure call per id in a single
	 * transaction; a null or empty array is a no-op, and a failure rolls back every assignment of
	 * the batch.
	 */
	@Override
	public void setObjectContactId(Connection conn, long[] objects,
			long contactId) throws SQLException {
		if (objects == null || objects.length < 1) {
			return;
		}
		boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement stmt = null;
		try {
			conn.setAutoCommit(false);
			stmt = new NamedCallableStatement(conn, "CALL "
					+ getSchemaPath(PROC_SET_OBJECTS_CONTACT) + "(:"
					+ FIELD_OBJECT_ID + ", :" + FIELD_CONTACT_ID + ");");
			for (long id : objects) {
				stmt.clearParameters();
				stmt.setLong(FIELD_OBJECT_ID, id);
				stmt.setLong(FIELD_CONTACT_ID, contactId);
				stmt.execute();
			}
			conn.commit();
		} catch (SQLException e) {
			// rollback changes on error
			conn.rollback();
			throw e;
		} finally {
			JdbcUtils.closeQuietly(stmt);
			conn.setAutoCommit(autoCommit);
		}
	}

}
