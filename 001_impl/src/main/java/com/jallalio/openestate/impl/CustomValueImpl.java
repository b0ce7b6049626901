package com.jallalio.openestate.impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation of a single custom-value.
 * 
 * This class is NOT synchronized.
 * 
 */
public class CustomValueImpl extends AbstractImplItem implements
        SerializableXmlType {

	/** Undefined value. */
	public static final int UNDEFINED = -1;

	/** Value is a boolean. */
	public static final int BOOLEAN = 0;

	/** Value is a date. */
	public static final int DATE = 1;

	/** Value is a date and time. */
	public static final int DATETIME = 2;

	/** Value is a decimal number. */
	public static final int DECIMAL = 3;

	/** Value is an integer. */
	public static final int INTEGER = 4;

	/** Value is a simple string. */
	public static final int STRING = 5;

	/** Value is a string, that may be multiple lines. */
	public static final int TEXT = 6;

	/** Value is a time. */
	public static final int TIME = 7;

	/** Value is an url. */
	public static final int URL = 8;

	/** Xml-Value: unique key for the object */
	public static final String XML_ATTRIB_KEY = "Key";

	/** Xml-Value: boolean. */
	public static final String XML_ELEMENT_BOOLEAN = "Boolean";

	/** Xml-Value: date. */
	public static final String XML_ELEMENT_DATE = "Date";

	/** Xml-Value: date and time. */
	public static final String XML_ELEMENT_DATETIME = "DateTime";

	/** Xml-Value: decmial number. */
	public static final String XML_ELEMENT_DECIMAL = "Decimal";

	/** Xml-Value: integer. */
	public static final String XML_ELEMENT_INTEGER = "Integer";

	/** Xml-Value: simple string. */
	public static final String XML_ELEMENT_STRING = "String";

	/** Xml-Value: string, that may be multiple lines. */
	public static final String XML_ELEMENT_TEXT = "Text";

	/** Xml-Value: time. */
	public static final String XML_ELEMENT_TIME = "Time";

	/** Xml-Value: url. */
	public static final String XML_ELEMENT_URL = "URL";

	/** The custom value's type. */
	private int valueType = UNDEFINED;

	/** The custom value. */
	private Object valueObject = null;

	/**
	 * Creates a new custom-value.
	 */
	public CustomValueImpl() {
		// nothing to do here!
	}

	/**
	 * Creates a new custom-value of a specific type.
	 * 
	 * @param type
	 *            the value's type
	 */
	public CustomValueImpl(int type) {
		// The type is stored without a value; getObject() returns null until setObject is called,
		// and serializeToXml writes no value element for it.
		this.valueType = type;
		this.valueObject = null;
	}

	/**
	 * Creates a new custom-value of a specific type with a specific value.
	 * 
	 * @param key
	 *            the objects unique key
	 * @param value
	 *            the value to store
	 * @param type
	 *            the value's type
	 */
	public CustomValueImpl(String key, Object value, int type) {
		// Key and value are set together through build so the value passes the same type check as
		// setObject.
		build(key, value, type);
	}

	/**
	 * Builds this custom-value.
	 * 
	 * @param key
	 *            the objects unique key
	 * @param value
	 *            the value to store
	 * @param type
	 *            the value's type
	 */
	private void build(String key, Object value, int type) {
		// setObject runs before the key is stored, so an IllegalArgumentException for a mismatched
		// value leaves no key behind.
		setObject(value, type);
		setObjectKey(key);
	}

	/**
	 * Gets the custom-value as boolean object,
	 * <code>null if it is no boolean</code> value.
	 * 
	 * @return the custom-value as boolean object
	 */
	public Boolean getBoolean() {
		// The type check guards the cast; with a null value of BOOLEAN type this returns null as
		// well.
		return isBoolean() ? (Boolean) getObject() : null;
	}

	/**
	 * Gets the custom-value as date object,
	 * <code>null if it is no date</code> value.
	 * 
	 * @return the custom-value as date object
	 */
	public Date getDate() {
		// DATE, DATETIME and TIME all hold a Date, so only the type code tells them apart; getDate
		// returns null for a DATETIME value.
		return isDate() ? (Date) getObject() : null;
	}

	/**
	 * Gets the custom-value as date and time object,
	 * <code>null if it is no date and time</code> value.
	 * 
	 * @return the custom-value as date and time object
	 */
	public Date getDateTime() {
		return isDateTime() ? (Date) getObject() : null;
	}

	/**
	 * Gets the custom-value as decimal object,
	 * <code>null if it is no decimal</code> value.
	 * 
	 * @return the custom-value as decimal object
	 */
	public BigDecimal getDecimal() {
		return isDecimal() ? (BigDecimal) getObject() : null;
	}

	/**
	 * Gets the custom-value as integer object,
	 * <code>null if it is no integer</code> value.
	 * 
	 * @return the custom-value as integer object
	 */
	public BigInteger getInteger() {
		return isInteger() ? (BigInteger) getObject() : null;
	}

	/**
	 * Gets the object value.
	 * 
	 * @return the object value, <code>null</code> if none
	 */
	public Object getObject() {
		return this.valueObject;
	}

	/**
	 * Gets the objects unique key.
	 * 
	 * @return the objects unique key
	 */
	public String getObjectKey() {
		// Falls back to an empty string when no key was stored, so callers never receive null from
		// here.
		return (String) this.getValue(XML_ATTRIB_KEY, "");
	}

	/**
	 * Gets the object type.
	 * 
	 * @return the object type
	 */
	public int getObjectType() {
		return this.valueType;
	}

	/**
	 * Gets the custom-value as string object,
	 * <code>null if it is no string</code> value.
	 * 
	 * @return the custom-value as string object
	 */
	public String getString() {
		return isString() ? (String) getObject() : null;
	}

	/**
	 * Gets the custom-value as text object,
	 * <code>null if it is no text</code> value.
	 * 
	 * @return the custom-value as text object
	 */
	public String getText() {
		return isText() ? (String) getObject() : null;
	}

	/**
	 * Gets the custom-value as time object,
	 * <code>null if it is no time</code> value.
	 * 
	 * @return the custom-value as time object
	 */
	public Date getTime() {
		return isTime() ? (Date) getObject() : null;
	}

	/**
	 * Gets the custom-value as URL object,
	 * <code>null if it is no URL</code> value.
	 * 
	 * @return the custom-value as URL object
	 */
	public URL getUrl() {
		return isUrl() ? (URL) getObject() : null;
	}

	/**
	 * Checks if the value is a boolean.
	 * 
	 * @return <code>true</code> if it is a boolean
	 */
	public boolean isBoolean() {
		return this.getObjectType() == BOOLEAN;
	}

	/**
	 * Checks if the value is a date.
	 * 
	 * @return <code>true</code> if it is a date
	 */
	public boolean isDate() {
		return this.getObjectType() == DATE;
	}

	/**
	 * Checks if the value is a date and time.
	 * 
	 * @return <code>true</code> if it is a date and time
	 */
	public boolean isDateTime() {
		return this.getObjectType() == DATETIME;
	}

	/**
	 * Checks if the value is a decimal number.
	 * 
	 * @return <code>true</code> if it is a decimal number
	 */
	public boolean isDecimal() {
		return this.getObjectType() == DECIMAL;
	}

	/**
	 * Checks if the value is an integer.
	 * 
	 * @return <code>true</code> if it is an integer
	 */
	public boolean isInteger() {
		return this.getObjectType() == INTEGER;
	}

	/**
	 * Checks if the value is a simple string.
	 * 
	 * @return <code>true</code> if it is a simple string
	 */
	public boolean isString() {
		return this.getObjectType() == STRING;
	}

	/**
	 * Checks if the value is a string, that may be multiple lines.
	 * 
	 * @return <code>true</code> if it is a multiple-line string
	 */
	public boolean isText() {
		return this.getObjectType() == TEXT;
	}

	/**
	 * Checks if the value is a time.
	 * 
	 * @return <code>true</code> if it is a time
	 */
	public boolean isTime() {
		return this.getObjectType() == TIME;
	}

	/**
	 * Checks if the value is an URL.
	 * 
	 * @return <code>true</code> if it is an URL
	 */
	public boolean isUrl() {
		// This compares against the int constant URL declared in this class, not the java.net.URL
		// type used elsewhere in the file.
		return this.getObjectType() == URL;
	}

	/**
	 * Read object-data from a xml-element.
	 * 
	 * @param element
	 *            the xml-element to read data from
	 */
	public void readFromXml(Element element) throws DocumentException {
		// - XML Data -
		// @Key
		// Boolean (0 - 1)
		// * = True | False
		// Date (0 - 1) = xsd:date
		// DateTime (0 - 1) = xsd:dateTime
		// Decimal (0 - 1) = xsd:decimal
		// Integer (0 - 1) = xsd:integer
		// String (0 - 1) = xsd:string
		// Text (0 - 1) = xsd:string
		// Time (0 - 1) = xsd:time
		// URL (0 - 1) = xsd:anyURI
		this.setObjectKey(selectAttribute(element, XML_ATTRIB_KEY, ""));
		// Only the first child element is read; any further value elements are ignored.
		List<Node> valueNodes = selectChildElements(element);
		if (valueNodes.isEmpty()) {
			// An element with no value child resets the value to undefined, even if a value had
			// been set before.
			this.valueObject = null;
			this.valueType = UNDEFINED;
		} else {
			// Every parse or conversion failure, including an unknown element name, is rethrown as
			// a DocumentException wrapping the cause.
			try {
				Node valueNode = valueNodes.get(0);
				if (XML_ELEMENT_BOOLEAN.equals(valueNode.getName())) {
					// Boolean.valueOf yields true only for "true" ignoring case; any other text,
					// such as "1", becomes false.
					this.setObject(Boolean.valueOf(valueNode.getStringValue()),
							BOOLEAN);
				} else if (XML_ELEMENT_DATE.equals(valueNode.getName())) {
					this.setObject(OpenEstateUtils.getXsdDateFormat().parse(
							valueNode.getStringValue()), DATE);
				} else if (XML_ELEMENT_DATETIME.equals(valueNode.getName())) {
					this.setObject(OpenEstateUtils.getXsdDateTimeFormat().parse(
							valueNode.getStringValue()), DATETIME);
				} else if (XML_ELEMENT_DECIMAL.equals(valueNode.getName())) {
					// The text goes through a double first, so precision is limited to about 15 to
					// 17 digits; "0.1" becomes 0.1 through BigDecimal.valueOf's string form.
					this.setObject(BigDecimal.valueOf(Double.valueOf(
							valueNode.getStringValue()).doubleValue()), DECIMAL);
				} else if (XML_ELEMENT_INTEGER.equals(valueNode.getName())) {
					// Values outside the long range fail here with a NumberFormatException, even
					// though BigInteger could hold them.
					this.setObject(BigInteger.valueOf(Long.valueOf(
							valueNode.getStringValue()).longValue()), INTEGER);
				} else if (XML_ELEMENT_STRING.equals(valueNode.getName())) {
					// The text is unescaped after parseString, mirroring serializeToXml, which
					// escapes before serializeString.
					this.setObject(
							StringEscapeUtils.unescapeXml(OpenEstateUtils
									.parseString(valueNode.getStringValue())),
							STRING);
				} else if (XML_ELEMENT_TEXT.equals(valueNode.getName())) {
					this.setObject(
							StringEscapeUtils.unescapeXml(OpenEstateUtils
									.parseString(valueNode.getStringValue())),
							TEXT);
				} else if (XML_ELEMENT_TIME.equals(valueNode.getName())) {
					this.setObject(OpenEstateUtils.getXsdTimeFormat().parse(
							valueNode.getStringValue()), TIME);
				} else if (XML_ELEMENT_URL.equals(valueNode.getName())) {
					this.setObject(new URL(valueNode.getStringValue()), URL);
				} else {
					throw new Exception("unknown value-type: "
							+ valueNode.getName());
				}
			} catch (Exception ex) {
				throw new DocumentException(
						"could not convert custom-value: "
								+ ex.getLocalizedMessage(), ex);
			}
		}
	}

	/**
	 * The key attribute is always written; an undefined value adds no child element, which
	 * readFromXml reads back as UNDEFINED.
	 */
	public void serializeToXml(Element element) throws DocumentException {
		// - XML Data -
		// @Key
		// Boolean (0 - 1)
		// * = True | False
		// Date (0 - 1) = xsd:date
		// DateTime (0 - 1) = xsd:dateTime
		// Decimal (0 - 1) = xsd:decimal
		// Integer (0 - 1) = xsd:integer
		// String (0 - 1) = xsd:string
		// Text (0 - 1) = xsd:string
		// Time (0 - 1) = xsd:time
		// URL (0 - 1) = xsd:anyURI
		element.addAttribute(XML_ATTRIB_KEY, this.getObjectKey());
		// Each getter returns null when the value itself is null, so a type set without a value
		// adds no value element.
		if (this.getObject() == null) {
			// no value to write
		} else if (this.isBoolean()) {
			element.addElement(XML_ELEMENT_BOOLEAN).setText(
					this.getBoolean().toString());
		} else if (this.isDate()) {
			element.addElement(XML_ELEMENT_DATE).setText(
					OpenEstateUtils.getXsdDateFormat().format(this.getDate()));
		} else if (this.isDateTime()) {
			element.addElement(XML_ELEMENT_DATETIME).setText(
					OpenEstateUtils.getXsdDateTimeFormat().format(
							this.getDateTime()));
		} else if (this.isDecimal()) {
			// toPlainString avoids exponent notation, so 1E+3 is written as "1000".
			element.addElement(XML_ELEMENT_DECIMAL).setText(
					this.getDecimal().toPlainString());
		} else if (this.isInteger()) {
			element.addElement(XML_ELEMENT_INTEGER).setText(
					this.getInteger().toString());
		} else if (this.isString()) {
			// Text is escaped here and written through setText, so it is escaped once by this code
			// and once more by dom4j; readFromXml unescapes to match.
			element.addElement(XML_ELEMENT_STRING).setText(
					OpenEstateUtils.serializeString(StringEscapeUtils
							.escapeXml(this.getString())));
		} else if (this.isText()) {
			element.addElement(XML_ELEMENT_TEXT).setText(
					OpenEstateUtils.serializeString(StringEscapeUtils
							.escapeXml(this.getText())));
		} else if (this.isTime()) {
			element.addElement(XML_ELEMENT_TIME).setText(
					OpenEstateUtils.getXsdTimeFormat().format(this.getTime()));
		} else if (this.isUrl()) {
			element.addElement(XML_ELEMENT_URL).setText(
					this.getUrl().toString());
		}
	}

	/**
	 * Sets the custom-value as object.
	 * 
	 * @param value
	 *            the custom-value
	 * @param type
	 *            the value's type
	 * @throws IllegalArgumentException
	 *             if the type is not valid or the value object was not
	 *             compatible to the specified type
	 */
	public void setObject(Object value, int type) {
		// A null value always clears the type to UNDEFINED, whatever type is passed.
		if (value == null) {
			this.valueObject = null;
			this.valueType = UNDEFINED;
		} else if (value instanceof Boolean && type == BOOLEAN) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof Date && type == DATE) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof Date && type == DATETIME) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof BigDecimal && type == DECIMAL) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof BigInteger && type == INTEGER) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof String && type == STRING) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof String && type == TEXT) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof Date && type == TIME) {
			this.valueObject = value;
			this.valueType = type;
		} else if (value instanceof URL && type == URL) {
			this.valueObject = value;
			this.valueType = type;
		} else {
			// Reached for a type that does not match the value's class or for an unknown type
			// code; the value is left unchanged.
			throw new IllegalArgumentException(
					"invalid object provided, type=" + type + ", class="
							+ value.getClass().getName());
		}
	}

	/**
	 * Sets the objects unique key.
	 * 
	 * @param value
	 *            the objects unique key
	 */
	public void setObjectKey(String value) {
		this.putValue(XML_ATTRIB_KEY, value);
	}

}
