package com.jallalio.openestate.impl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of a custom value.
 * Values can store an object of following types: {@linkplain Boolean},
 * {@linkplain Date date and time}, {@linkplain BigDecimal}, {@linkplain BigInteger},
 * {@linkplain String string} ({@linkplain #STRING single-} or
 * {@linkplain #TEXT multi-line}), or {@linkplain URI URL}.
 * 
 * <p>Following XML format is used for a custom value:</p>
 * <pre>
 * &lt;(element) <span class="attrib">Key</span>="(key)"&gt;&lt;(type)&gt;(value)&lt;/(type)&gt;&lt;/(element)&gt;
 * </pre>
 * 
 */
public class CustomValueImpl extends AbstractImplItem implements SerializableXmlType {
	private static final long serialVersionUID = 4402143376190858718L;

	/** A specific logger for this class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(CustomValueImpl.class);

	/** A type representing an undefined value (e.g. since no value was set). */
	public static final int UNDEFINED = -1;

	/** A type representing an object of class {@linkplain Boolean}. */
	public static final int BOOLEAN = 0;
	
	/** A type representing an object of class {@linkplain Date} with day fraction set to zero (local time-zone). */
	public static final int DATE = 1;
	
	/** A type representing an object of class {@linkplain Date} with day fraction set (local time-zone). */
	public static final int DATETIME = 2;
	
	/** A type representing an object of class {@linkplain BigDecimal}. */
	public static final int DECIMAL = 3;
	
	/** A type representing an object of class {@linkplain BigInteger}. */
	public static final int INTEGER = 4;
	
	/** A type representing an object of class {@linkplain String} with a couple of words. */
	public static final int STRING = 5;
	
	/** A type representing an object of class {@linkplain String} with unrestricted length. */
	public static final int TEXT = 6;
	
	/** A type representing an object of class {@linkplain Date} with day and month fraction set to zero (local time-zone). */
	public static final int TIME = 7;
	
	/** A type representing an object of class {@linkplain URI}. */
	public static final int URL = 8;

	/** The key attribute for XML documents. */
	public static final String XML_ATTRIB_KEY = "Key";

	/** The {@linkplain Boolean} element for XML documents. */
	public static final String XML_ELEMENT_BOOLEAN = "Boolean";
	
	/** The {@linkplain Date} element with day fraction set to zero for XML documents. */
	public static final String XML_ELEMENT_DATE = "Date";
	
	/** The {@linkplain Date} element with day fraction set for XML documents. */
	public static final String XML_ELEMENT_DATETIME = "DateTime";
	
	/** The {@linkplain BigDecimal} element for XML documents. */
	public static final String XML_ELEMENT_DECIMAL = "Decimal";
	
	/** The {@linkplain BigInteger} element for XML documents. */
	public static final String XML_ELEMENT_INTEGER = "Integer";
	
	/** The single line {@linkplain String} element for XML documents. */
	public static final String XML_ELEMENT_STRING = "String";
	
	/** The text {@linkplain String} element for XML documents. */
	public static final String XML_ELEMENT_TEXT = "Text";
	
	/** The time {@linkplain Date} element (without date) for XML documents. */
	public static final String XML_ELEMENT_TIME = "Time";
	
	/** The {@linkplain URI} element for XML documents. */
	public static final String XML_ELEMENT_URL = "URL";

	/** The type of object currently stored. */
	private int valueType = UNDEFINED;

	/** The object currently stored. */
	private Object valueObject = null;

	/**
	 * Builds a new custom value item, that represents undefined value.
	 * {@link #getObjectType()} returns {@link #UNDEFINED} for this case.
	 */
	public CustomValueImpl() {
	}

	/**
	 * Builds a new custom value item, that represents an object with given type.
	 * @param type the object-type to be represented
	 * @see #UNDEFINED
	 * @see #BOOLEAN
	 * @see #DATE
	 * @see #DATETIME
	 * @see #DECIMAL
	 * @see #INTEGER
	 * @see #STRING
	 * @see #TEXT
	 * @see #TIME
	 * @see #URL
	 */
	public CustomValueImpl(final int type) {
		// Only the type is recorded, with no object, so getObjectType() reports this type while
		// every typed getter returns null. setObject with a null object would instead reset the
		// type to UNDEFINED.
		this.valueType = type;
		this.valueObject = null;
	}

	/**
	 * Builds a new custom value item, that represents given object.
	 * @param key the key for the custom value
	 * @param object the object to be represented
	 * @param type the type of object to be represented
	 * @see #BOOLEAN
	 * @see #DATE
	 * @see #DATETIME
	 * @see #DECIMAL
	 * @see #INTEGER
	 * @see #STRING
	 * @see #TEXT
	 * @see #TIME
	 * @see #URL
	 */
	public CustomValueImpl(final String key, final Object object, final int type) {
		// The object and type are checked before the key is stored, so an IllegalArgumentException
		// from setObject leaves the key unset on the new instance.
		build(key, object, type);
	}

	/**
	 * Builds a custom value item, that represents given object.
	 * @param key the key for the custom value
	 * @param object the object to be represented
	 * @param type the type of object to be represented
	 * @see #BOOLEAN
	 * @see #DATE
	 * @see #DATETIME
	 * @see #DECIMAL
	 * @see #INTEGER
	 * @see #STRING
	 * @see #TEXT
	 * @see #TIME
	 * @see #URL
	 */
	private void build(final String key, final Object object, final int type) {
		this.setObject(object, type);
		this.setObjectKey(key);
	}
	
	/**
	 * Returns the stored value as {@linkplain Boolean boolean object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain Boolean boolean}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain Boolean boolean object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isBoolean()
	 */
	@SuppressFBWarnings(value="NP_BOOLEAN_RETURN_NULL", justification="NULL is an expected return value.")
	public Boolean getBoolean() {
		// The type code alone decides the cast. setObject pairs each code with a matching class,
		// so the cast holds for values set through it.
		return isBoolean() ? (Boolean)this.getObject() : null;
	}
	
	/**
	 * Returns the stored value as {@linkplain Date date object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain Date date}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain Date date object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isDate()
	 */
	public Date getDate() {
		return isDate() ? (Date)this.getObject() : null;
	}
	
	/**
	 * Returns the stored value as {@linkplain Date date-time object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain Date date-time}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain Date date-time object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isDateTime()
	 */
	public Date getDateTime() {
		return isDateTime() ? (Date)this.getObject() : null;
	}

	/**
	 * Returns the stored value as {@linkplain BigDecimal big-decimal object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain BigDecimal  big-decimal}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain BigDecimal big-decimal object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isDecimal()
	 */
	public BigDecimal getDecimal() {
		return isDecimal() ? (BigDecimal)this.getObject() : null;
	}

	/**
	 * Returns the stored value as {@linkplain BigInteger big-integer object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain BigInteger big-integer}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain BigInteger big integer object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isInteger()
	 */
	public BigInteger getInteger() {
		return isInteger() ? (BigInteger)this.getObject() : null;
	}

	/**
	 * Returns the stored object.
	 * 
	 * @return the stored object, a {@code null} value represents an empty attribute
	 * @see #getObjectType()
	 */
	public Object getObject() {
		return this.valueObject;
	}

	/**
	 * Returns the key for the custom value.
	 * 
	 * @return the key for the custom value
	 */
	public String getObjectKey() {
		// The key lives in the generic value map of the base item under the attribute name, not in
		// a field. It falls back to an empty string when no key was stored.
		return this.getValue(XML_ATTRIB_KEY, "");
	}

	/**
	 * Returns the type of stored object.
	 * 
	 * @return the type of stored object, {@link #UNDEFINED} represents an empty attribute
	 * @see CustomValueImpl#UNDEFINED
	 * @see CustomValueImpl#BOOLEAN
	 * @see CustomValueImpl#DATE
	 * @see CustomValueImpl#DATETIME
	 * @see CustomValueImpl#DECIMAL
	 * @see CustomValueImpl#INTEGER
	 * @see CustomValueImpl#STRING
	 * @see CustomValueImpl#TEXT
	 * @see CustomValueImpl#TIME
	 * @see CustomValueImpl#URL
	 */
	public int getObjectType() {
		return this.valueType;
	}

	/**
	 * Returns the stored value as string respectively a {@code null} object, if this custom value doesn't store a string.
	 * In contrast to {@linkplain #getText()} the stored string represents a single-line only.
	 * 
	 * <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value!</strong>
	 * 
	 * @return the string object
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isString()
	 * @see #getText()
	 * @see #isText()
	 */
	public String getString() {
		return isString() ? (String)this.getObject() : null;
	}

	/**
	 * Returns the stored value as text respectively a {@code null} object, if this custom value doesn't store a text.
	 * In contrast to {@linkplain #getString()} the stored text can be a couple of sentences.
	 * 
	 * <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value!</strong>
	 * 
	 * @return the string object
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isText()
	 * @see #getString()
	 * @see #isString()
	 */
	public String getText() {
		return isText() ? (String)this.getObject() : null;
	}

	/**
	 * Returns the stored value as {@linkplain Date date object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain Date date}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain Date date object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isTime()
	 */
	public Date getTime() {
		return isTime() ? (Date)this.getObject() : null;
	}

	/**
	 * Returns the stored value as {@linkplain URI url object} respectively
	 * a {@code null} object, if this custom value doesn't store a {@linkplain URI}
	 * object. <strong>{@code null} object is a valid result representing an 
	 * undefined/empty value.</strong> 
	 * 
	 * @return the {@linkplain URI url object}
	 * @see #getObjectType()
	 * @see #setObject(java.lang.Object, int)
	 * @see #isUrl()
	 */
	public URI getUrl() {
		return isUrl() ? (URI)this.getObject() : null;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #BOOLEAN}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a boolean value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #BOOLEAN
	 * @see #getObjectType()
	 */
	public boolean isBoolean() {
		return this.getObjectType() == BOOLEAN;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #DATE}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a date value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #DATE
	 * @see #getObjectType()
	 */
	public boolean isDate() {
		return this.getObjectType() == DATE;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #DATETIME}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a date-time value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #DATETIME
	 * @see #getObjectType()
	 */
	public boolean isDateTime() {
		return this.getObjectType() == DATETIME;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #DECIMAL}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a decimal value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #DECIMAL
	 * @see #getObjectType()
	 */
	public boolean isDecimal() {
		return this.getObjectType() == DECIMAL;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #INTEGER}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a integer value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #INTEGER
	 * @see #getObjectType()
	 */
	public boolean isInteger() {
		return this.getObjectType() == INTEGER;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #STRING}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a string value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #STRING
	 * @see #getObjectType()
	 * @see #isText()
	 */
	public boolean isString() {
		return this.getObjectType() == STRING;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #TEXT}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a text value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #TEXT
	 * @see #getObjectType()
	 * @see #isString()
	 */
	public boolean isText() {
		return this.getObjectType() == TEXT;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #TIME}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a time value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #TIME
	 * @see #getObjectType()
	 */
	public boolean isTime() {
		return this.getObjectType() == TIME;
	}

	/**
	 * Checks, if this item represents a value of type {@linkplain #URL}.
	 * 
	 * @return <strong>{@code true}</strong> - if this item represents a url value,
	 *         <br/><strong>{@code false}</strong> - otherwise.
	 * @see #URL
	 * @see #getObjectType()
	 */
	public boolean isUrl() {
		return this.getObjectType() == URL;
	}

	@Override
	public void readFromXml(final Element value) throws DocumentException {
		// The key is set before the children are examined, so an item that fails to convert or has
		// no child element still carries the key from the XML.
		this.setObjectKey(this.selectAttribute(value, XML_ATTRIB_KEY, ""));

		final List<Node> children = this.selectChildElements(value);
		// A custom value element with no child is read as an undefined value instead of being
		// rejected.
		if (children.isEmpty()) {
			this.valueObject = null;
			this.valueType = UNDEFINED;
		} else {
			try {
				// Only the first child element is used. Any further children are ignored without
				// an error.
				final Node child = children.get(0);
				if (XML_ELEMENT_BOOLEAN.equals(child.getName())) {
					// Boolean.valueOf yields false for any text other than a case-insensitive
					// "true", so malformed boolean text never fails to parse.
					this.setObject(Boolean.valueOf(child.getStringValue()), BOOLEAN);
				} else if (XML_ELEMENT_DATE.equals(child.getName())) {
					this.setObject(OpenEstateUtils.getXsdDateFormat().parse(child.getStringValue()), DATE);
				} else if (XML_ELEMENT_DATETIME.equals(child.getName())) {
					this.setObject(OpenEstateUtils.getXsdDateTimeFormat().parse(child.getStringValue()), DATETIME);
				} else if (XML_ELEMENT_DECIMAL.equals(child.getName())) {
					this.setObject(new BigDecimal(child.getStringValue()), DECIMAL);
				} else if (XML_ELEMENT_INTEGER.equals(child.getName())) {
					// Integers are parsed through a long, so a value outside the long range fails
					// and surfaces as a DocumentException. For example, 9223372036854775808 is
					// rejected even though BigInteger could hold it.
					this.setObject(BigInteger.valueOf(Long.parseLong(child.getStringValue())), INTEGER);
				} else if (XML_ELEMENT_STRING.equals(child.getName())) {
					this.setObject(OpenEstateUtils.parseString(child.getStringValue()), STRING);
				} else if (XML_ELEMENT_TEXT.equals(child.getName())) {
					this.setObject(OpenEstateUtils.parseString(child.getStringValue()), TEXT);
				} else if (XML_ELEMENT_TIME.equals(child.getName())) {
					this.setObject(OpenEstateUtils.getXsdTimeFormat().parse(child.getStringValue()), TIME);
				} else if (XML_ELEMENT_URL.equals(child.getName())) {
					// A blank URL element is skipped without touching the stored object, so the
					// previous value and type stay in place.
					final String tempString = StringUtils.trimToNull(child.getStringValue());
					if (tempString != null) {
						this.setObject(new URI(tempString), URL);
					}
				} else {
					// An unknown element name becomes a DocumentException through the catch block
					// below, just like any parse failure.
					throw new Exception("unknown value-type: " + child.getName());
				}
			} catch (Exception ex) {
				// Parse, URI and argument errors are all wrapped into one DocumentException, and
				// the cause is kept for diagnosis.
				throw new DocumentException("could not convert custom-value: " + ex.getLocalizedMessage(), ex);
			}
		}
	}

	@Override
	public void serializeToXml(final Element value) throws DocumentException {
		// The key attribute is written even for an undefined value, which then produces an element
		// with no child. readFromXml reads such an element back as UNDEFINED.
		value.addAttribute(CustomValueImpl.XML_ATTRIB_KEY, this.getObjectKey());
		if (this.getObject() == null) {
			return;
		}
		if (this.isBoolean()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_BOOLEAN).setText(this.getBoolean().toString());
		} else if (this.isDate()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_DATE).setText(OpenEstateUtils.getXsdDateFormat().format(this.getDate()));
		} else if (this.isDateTime()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_DATETIME).setText(OpenEstateUtils.getXsdDateTimeFormat().format(this.getDateTime()));
		} else if (this.isDecimal()) {
			// toPlainString avoids exponent notation, so 1E+3 is written as 1000, which the
			// BigDecimal constructor in readFromXml accepts.
			value.addElement(CustomValueImpl.XML_ELEMENT_DECIMAL).setText(this.getDecimal().toPlainString());
		} else if (this.isInteger()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_INTEGER).setText(this.getInteger().toString());
		} else if (this.isString()) {
			// HTML entities are decoded before writing, so stored text such as "&amp;" ends up in
			// the XML as a literal "&". This makes the string step asymmetric with parseString on
			// read.
			value.addElement(CustomValueImpl.XML_ELEMENT_STRING).setText(OpenEstateUtils.serializeString(StringEscapeUtils.unescapeHtml4(this.getString())));
		} else if (this.isText()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_TEXT).setText(OpenEstateUtils.serializeString(StringEscapeUtils.unescapeHtml4(this.getText())));
		} else if (this.isTime()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_TIME).setText(OpenEstateUtils.getXsdTimeFormat().format(this.getTime()));
		} else if (this.isUrl()) {
			value.addElement(CustomValueImpl.XML_ELEMENT_URL).setText(this.getUrl().toString());
		}
	}

	/**
	 * Sets a new object for this item. An exception must be raised, if 
	 * parameters are not compatible!
	 * 
	 * @param object the new object - a {@code null} object represents an empty attribute
	 * @param type the object-type to be represented
	 * @throws IllegalArgumentException - if type parameter does not match the corresponding java-class!
	 * @see CustomValueImpl#UNDEFINED
	 * @see CustomValueImpl#BOOLEAN
	 * @see CustomValueImpl#DATE
	 * @see CustomValueImpl#DATETIME
	 * @see CustomValueImpl#DECIMAL
	 * @see CustomValueImpl#INTEGER
	 * @see CustomValueImpl#STRING
	 * @see CustomValueImpl#TEXT
	 * @see CustomValueImpl#TIME
	 * @see CustomValueImpl#URL
	 */
	public void setObject(final Object object, final int type) {
		// A null object clears the value whatever type is passed, so passing null is the way to
		// reset an item to UNDEFINED.
		if (object == null) {
			this.valueObject = null;
			this.valueType = UNDEFINED;
		} else if (object instanceof Boolean && type == BOOLEAN) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof Date && type == DATE) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof Date && type == DATETIME) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof BigDecimal && type == DECIMAL) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof Double && type == DECIMAL) {
			// BigDecimal.valueOf uses the double's canonical string form, so 0.1 is stored as 0.1
			// rather than its exact binary expansion.
			this.valueObject = BigDecimal.valueOf((Double)object);
			this.valueType = type;
		} else if (object instanceof BigInteger && type == INTEGER) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof Long && type == INTEGER) {
			// Long values are widened to BigInteger, so getInteger always returns a BigInteger for
			// the INTEGER type.
			this.valueObject = BigInteger.valueOf((Long)object);
			this.valueType = type;
		} else if (object instanceof String && type == STRING) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof String && type == TEXT) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof Date && type == TIME) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof URI && type == URL) {
			this.valueObject = object;
			this.valueType = type;
		} else if (object instanceof String && type == URL) {
			try {
				// URL text is trimmed first. A blank string clears the value to UNDEFINED instead
				// of raising an error.
				final String tempString = StringUtils.trimToNull((String)object);
				if (tempString != null) {
					this.valueObject = new URI(tempString);
					this.valueType = type;
				} else {
					this.valueObject = null;
					this.valueType = UNDEFINED;
				}
			} catch (URISyntaxException ex) {
				// The cause is not attached, so only this message reaches the caller.
				throw new IllegalArgumentException("invalid url provided!");
			}
		} else {
			// Any class and type pair not listed above is rejected, including an unknown type code
			// with a non-null object. The stored value stays unchanged in that case.
			throw new IllegalArgumentException("invalid object provided, type=" + type + ", class=" + object.getClass().getName());
		}
	}

	/**
	 * Sets the key for the custom value.
	 * 
	 * @param key the key for the custom value
	 */
	public void setObjectKey(String key) {
		this.putValue(XML_ATTRIB_KEY, key);
	}
}
