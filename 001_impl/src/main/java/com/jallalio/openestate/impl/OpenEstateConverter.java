package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Base for converters. It holds per-document errors, the output locale and the text line
 * separator, and offers typed readers and writers that return null instead of throwing.
 */
public abstract class OpenEstateConverter {
	
	private static final Logger LOGGER = Logger.getLogger(OpenEstateConverter.class);
	
	/** found error-messages while converting a document */
	private Map<String, String> errorMap = null;

	/**
	 * Language of the generated documents.
	 * Will affect translation and formatting.
	 */
	private java.util.Locale openEstateLanguage;
	
	/**
	 * Separator used to generate plain-text documents.
	 */
	private String xmlLineSeparator = "<br/>";
	
	protected OpenEstateConverter() {
		super();
		// A TreeMap keeps error entries ordered by document title.
		this.errorMap = new TreeMap<String, String>();
		this.openEstateLanguage = OpenEstateUtils.DEFAULT_LOCALE;
	}
	
	/**
	 * Returns the syntax-errors found while converting the OpenEstateXML-document.
	 * The map contains the estate-id as key and the related document-errors as value.
	 *
	 * @return syntax-errors found while converting the document
	 * @see #putErrors(String, List)
	 */
	public Map<String, String> getErrorMap() {
		return this.errorMap;
	}
	
	public Locale getOpenEstateLanguage() {
		return this.openEstateLanguage;
	}
	
	/**
	 * Reads an attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value
	 */
	public Object getEstateValue(String group, String attrib, EstateImpl estate) {
		try {
			String key = group + "." + attrib;
			// Key format is "group.attrib". The value is localized with the current language.
			return ((estate.hasAttribute(key)) ? estate.getAttribute(key).getValueObject(getOpenEstateLanguage()) : null);
		}
		catch (Exception e) {
			LOGGER.warn("Can't read attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}

	/**
	 * Reads a bigdecimal-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public BigDecimal getEstateValueAsBigDecimal(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			// Number goes through toString so a double such as 0.1 keeps its printed digits rather
			// than its binary expansion.
			if (v instanceof BigDecimal) return (BigDecimal) v;
			else if (v instanceof Number) return new BigDecimal(((Number) v).toString());
			else if (v instanceof String) return (((String) v).length() > 0) ? new BigDecimal((String) v) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read bigdecimal attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a biginteger-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public BigInteger getEstateValueAsBigInteger(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof BigInteger) return (BigInteger) v;
			else if (v instanceof Number) return BigInteger.valueOf(((Number) v).longValue());
			else if (v instanceof String) return (((String) v).length() > 0) ? BigInteger.valueOf(Double.valueOf((String) v).longValue()) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read biginteger attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a boolean-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (null if key is not found or value is empty - should be treated like false)
	 */
	public Boolean getEstateValueAsBoolean(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			// Any non-Boolean value is read by Boolean.valueOf, so only the text "true" (any case)
			// gives true.
			if (v instanceof Boolean) return (Boolean) v;
			else if (v == null) return null;
			else return Boolean.valueOf(v.toString());
		}
		catch (Exception e) {
			LOGGER.warn("Can't read boolean attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a java.util.Calendar-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Calendar getEstateValueAsCalendar(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Calendar) return (Calendar) v;
			else if (v instanceof Date) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime((Date) v);
				return calendar;
			}
			else if (v instanceof Number) {
				Calendar calendar = Calendar.getInstance();
				// A number is taken as epoch milliseconds.
				calendar.setTimeInMillis(((Number) v).longValue());
				return calendar;
			}
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read calendar attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a java.util.Date-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Date getEstateValueAsDate(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Date) return (Date) v;
			else if (v instanceof Calendar) return ((Calendar) v).getTime();
			else if (v instanceof Number) {
				Date date = new Date();
				date.setTime(((Number) v).longValue());
				return date;
			}
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read date attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a double-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Double getEstateValueAsDouble(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Double) return (Double) v;
			else if (v instanceof Number) return ((Number) v).doubleValue();
			else if (v instanceof String) return (((String) v).length() > 0) ? Double.valueOf((String) v) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read double attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a float-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Float getEstateValueAsFloat(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Float) return (Float) v;
			else if (v instanceof Number) return ((Number) v).floatValue();
			else if (v instanceof String) return (((String) v).length() > 0) ? Float.valueOf((String) v) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read float attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a int-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Integer getEstateValueAsInteger(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Integer) return (Integer) v;
			else if (v instanceof Number) return ((Number) v).intValue();
			else if (v instanceof String) return (((String) v).length() > 0) ? Integer.valueOf(Float.valueOf((String) v).intValue()) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read integer attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads an attribute-value from the estate.
	 * Aggregates all the items found into a list.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or empty list, if neither key nor data could be found)
	 */
	public List<String> getEstateValueAsList(String group, String attrib, EstateImpl estate) {
		List<String> values = new ArrayList<String>();
		try {
			Object v = getEstateValue(group, attrib, estate);
			// Strings and string arrays use the line separator. Other types go through the
			// serializeString overload without one.
			if (v instanceof String) values.add(OpenEstateUtils.serializeString((String) v, getXmlLineSeparator()));
			else if (v instanceof String[]) {
				for (String s : (String[]) v ) {
					values.add(OpenEstateUtils.serializeString(s, getXmlLineSeparator()));
				}
			}
			else if (v != null) values.add(OpenEstateUtils.serializeString(v.toString()));
		}
		catch (Exception e) {
			LOGGER.warn("Can't read list attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
		// Never null. Errors and missing keys give an empty list.
		return values;
	}
	
	/**
	 * Reads a long-attribute-value from the estate.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or data has the wrong datatype)
	 */
	public Long getEstateValueAsLong(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof Long) return (Long) v;
			else if (v instanceof Number) return ((Number) v).longValue();
			else if (v instanceof String) return (((String) v).length() > 0) ? Long.valueOf((String) v) : null;
			else return null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read long attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a string-attribute-value from the estate.
	 * Aggregates trimmed non-empty values.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found or value is empty)
	 */
	public String getEstateValueAsNonEmptyString(String group, String attrib, EstateImpl estate) {
		return StringUtils.trimToNull(getEstateValueAsString(group, attrib, estate));
	}
	
	/**
	 * Reads a string-attribute-value from the estate.
	 * For multiple values only the first one is returned.
	 *
	 * @param group attribute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return attribute-value (or null if key is not found)
	 */
	public String getEstateValueAsString(String group, String attrib, EstateImpl estate) {
		try {
			Object v = getEstateValue(group, attrib, estate);
			if (v instanceof String) return OpenEstateUtils.serializeString((String) v, getXmlLineSeparator());
			else if (v instanceof String[]) return (((String[]) v).length > 0) ? OpenEstateUtils.serializeString(((String[]) v)[0], getXmlLineSeparator()) : null;
			else if (v == null) return null;
			else return OpenEstateUtils.serializeString(v.toString());
		}
		catch (Exception e) {
			LOGGER.warn("Can't read string attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Reads a formatted attribute-value from the estate.
	 *
	 * @param group attribute-group
	 * @param attrib attribute-key 
	 * @param estate estate-object
	 * @return formatted attribute-value (or null if key is not found or value is empty)
	 */
	public String getFormattedEstateValue(String group, String attrib, EstateImpl estate) {
		try {
			String key = group + "." + attrib;
			// Unlike getEstateValue, this formats the value using the estate's currency as well as
			// the language.
			String value = ((estate.hasAttribute(key)) ? estate.getAttribute(key).writeValue(getOpenEstateLanguage(), estate.getCurrency()) : null);
			return (!StringUtils.isEmpty(value)) ? value : null;
		}
		catch (Exception e) {
			LOGGER.warn("Can't read attribute!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
			return null;
		}
	}
	
	/**
	 * Tries to parse a number or translates a string to an number, if possible.
	 *
	 * @param numberOrText source-text
	 * @return number (or a Double loaded from the given text)
	 */
	public Number getNumber(String numberOrText) {
		// Tries plain Java syntax first, then the default-locale NumberFormat. This lets "1.234,5"
		// parse in a German locale.
		if (StringUtils.isEmpty(numberOrText)) return null;
		else {
			try {
				return Double.valueOf(numberOrText.trim());
			}
			catch (Exception e) {
				try {
					return NumberFormat.getNumberInstance().parse(numberOrText.trim());
				}
				catch (Exception e1) {
					LOGGER.warn("Zahlenwert konnte nicht ermittelt werden!");
					LOGGER.warn("> " + numberOrText);
					LOGGER.warn("> " + e.getLocalizedMessage());
					LOGGER.warn("> " + e1.getLocalizedMessage());
					return null;
				}
			}
		}
	}
	
	/**
	 * Returns the used line-separator when text is generated.
	 *
	 * @return line-separator
	 */
	public String getXmlLineSeparator() {
		return this.xmlLineSeparator;
	}

	/**
	 * Checks if a estate has an attribute-value.
	 * Value must be the object-representation of the related value.
	 *
	 * @param group attibute-group
	 * @param attrib attribute-key 
	 * @param value attribute-value
	 * @param estate estate-object
	 * @return attribute-value (or null, if key is not found or value is empty, true if object matches, otherwise false)
	 */
	public Boolean hasEstateValue(String group, String attrib, Object value, EstateImpl estate) {
		Object v = getEstateValue(group, attrib, estate);
		// Null means unknown, not false: a missing value or a null query gives null.
		if (v == null || value == null) return null;
		else if (v instanceof String[]) {
			for (String s : (String[]) v ) {
				// For multi-valued attributes, the result is true if any element equals the query.
				if (s.equals(value)) return true;
			}
			return false;
		}
		else return v.equals(value);
	}
	
	/**
	 * Adds or updates log-errors.
	 * 
	 * @param documentTitle title to identify the related document
	 * @param logErrors new syntax-errors
	 * @see #getErrorMap()
	 */
	public void putErrors(String documentTitle, List<String> logErrors) {
		LOGGER.info("logged errors for estate #" + documentTitle);
		for (String s : logErrors) {
			LOGGER.info("> " + s);
		}
		// Builds one line in the form "1. err; 2. err". A later call for the same title replaces,
		// not merges, earlier errors.
		int count = 0;
		StringBuilder errorClob = new StringBuilder();
		for (String e : logErrors) {
			if (errorClob.length() > 0) errorClob.append("; ");
			count++;
			errorClob.append(count).append(". ").append(e);
		}
		getErrorMap().put(documentTitle, errorClob.toString());
	}
	
	/**
	 * Puts an attribute-value to the estate.
	 *
	 * @param group attribute-group
	 * @param attrib attribute-key 
	 * @param value attribute-value
	 * @param estate estate-object
	 */
	public void putEstateValue(String group, String attrib, Object value, EstateImpl estate) {
		putEstateValue(group, attrib, value, estate, getOpenEstateLanguage());
	}
	
	/**
	 * Puts an attribute-value to the estate.
	 *
	 * @param group attribute-group
	 * @param attrib attribute-key 
	 * @param value attribute-value
	 * @param estate estate-object
	 * @param language language to interpret complex-values
	 */
	public void putEstateValue(String group, String attrib, Object value, EstateImpl estate, Locale language) {
			Object v = null;
			// Converts values to the types the stored values take. BigDecimal becomes float and
			// can lose precision, and BigInteger becomes long.
			if (value instanceof BigDecimal) v = ((BigDecimal) value).floatValue();
			else if (value instanceof BigInteger) v = ((BigInteger) value).longValue();
			else if (value instanceof Calendar) v = ((Calendar) value).getTime();
			else v = value;
			String key = group + "." + attrib;
			OpenEstateAttrib a = estate.getType().getAttrib(group, attrib);
			// Keys not defined for the estate type are ignored without a warning.
			if (a == null) return;
			else if (!a.isComplex()) {
				if (estate.hasAttribute(key)) {
					// For simple attributes, null removes the value. A missing key with a null
					// value leaves the estate unchanged.
					if (v == null) estate.getAttributes().remove(estate.getAttribute(key));
					else estate.getAttribute(key).setValue(v, language);
				}
				else if (v == null) return;
				else {
					ValueImpl av = a.createValue(null);
					av.setValue(v, language);
					estate.putAttribute(key, av);
				}
			}
			else if (a instanceof ComplexEnumAttrib) {
				// append value to current estate-value
				if (v == null) return;
				else if (!Arrays.asList(((ComplexEnumAttrib) a).getOptions()).contains(v.toString())) {
					LOGGER.warn("unsupported value!");
					LOGGER.warn("> " + group + "." + attrib);
					LOGGER.warn("> " + v);
					return;
				}
				else if (estate.hasAttribute(key)) {
					String[] asIs = (String[]) estate.getAttribute(key).getValueObject();
					List<String> toBe = new ArrayList<String>();
					if (asIs != null && asIs.length > 0) toBe.addAll(Arrays.asList(asIs));
					if (!toBe.contains(v.toString())) toBe.add(v.toString());
					estate.getAttribute(key).setValue(toBe.toArray(new String[toBe.size()]), language);
				}
				else {
					ValueImpl av = a.createValue();
					av.setValue(new String[]{v.toString()}, language);
					estate.putAttribute(key, av);
				}
			}
		}
	
	/**
	 * Change the language of the generated documents.
	 * It will affect formatting and translation.
	 *
	 * @param newLanguage new language
	 */
	public void setOpenEstateLanguage(Locale newLanguage) {
		this.openEstateLanguage = newLanguage;
	}

	/**
	 * Change the line-separator used to generate plain-text documents.
	 *
	 * @param newSeparator separator
	 * @throws NullPointerException if parameter is null
	 */
	public void setXmlLineSeparator(String newSeparator) {
		// Rejects null because the separator is passed on whenever string values are read.
		if (newSeparator == null) throw new NullPointerException("line-separator may not be null!");
		this.xmlLineSeparator = newSeparator;
	}
	
}
