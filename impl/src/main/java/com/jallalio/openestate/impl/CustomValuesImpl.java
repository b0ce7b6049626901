package com.jallalio.openestate.impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of a list of arbitrary data used for further information,
 * stored as {@linkplain CustomValueImpl custom value} and identified by an unique key.
 * 
 */
public class CustomValuesImpl extends AbstractImplItem implements SerializableXmlElement {
	private static final long serialVersionUID = -1351509821354188675L;

	/** A specific logger for this class. */
	private static final Logger LOGGER = LoggerFactory.getLogger(CustomValuesImpl.class);

	/** The element for XML documents. */
	public static final String XML_ELEMENT = "CustomValues";

	/** The element for XML documents, represents a single custom value. */
	public static final String XML_ELEMENT_VALUE = "CustomValue";

	/** The {@linkplain CustomValueImpl custom values} currently defined. */
	private final Map<String, CustomValueImpl> customValues = new TreeMap<>();

	/**
	 * Returns a specific custom value representing by it's <em>key</em>.
	 * 
	 * @param valueKey the key representing the custom value.
	 * @return the custom value - a {@code null} object represents an undefined
	 *         value.
	 */
	public CustomValueImpl getCustomValue(final String valueKey) {
		// The map is a TreeMap, so a null key makes containsKey throw a NullPointerException
		// instead of returning null.
		return hasCustomValue(valueKey) ? customValues.get(valueKey) : null;
	}

	/**
	 * Returns the map of all currently defined {@linkplain CustomValueImpl
	 * custom values}. The returned map is the internal map storing the
	 * custom values, any alteration to it will also alter these custom values.
	 *  
	 * @return the list of all currently defined {@linkplain CustomValueImpl
	 *         custom values}.
	 */
	public Map<String, CustomValueImpl> getValueMap() {
		// The live map is returned, and callers can insert items whose map key differs from their
		// own getObjectKey().
		return customValues;
	}

	/**
	 * Checks, if a custom value with given <em>key</em> is currently defined.
	 * 
	 * @param valueKey the key representing the custom value.
	 * @return {@code true} - if the key specified represents a defined, {@code 
	 *         false} - key is undefined.
	 */
	public boolean hasCustomValue(final String valueKey) {
		return customValues.containsKey(valueKey);
	}

	@Override
	public void merge(final AbstractImplItem otherObject) {
		if (otherObject instanceof CustomValuesImpl) {
			// Entries from the other object replace entries with equal keys. The CustomValueImpl
			// instances are shared between both maps, not copied.
			getValueMap().putAll(((CustomValuesImpl)otherObject).getValueMap());
		} else {
			super.merge(otherObject);
		}
	}

	/**
	 * Sets the value of a custom attribute. If value is {@code null}, the custom attribute will be removed!
	 *
	 * @param key the key representing the custom value
	 * @param value the new custom value to be set, a {@code null} object represents an empty attribute - then the custom attribute will be removed
	 * @param type the custom value type to be represented
	 */
	public void putCustomValue(final String key, final Object value, final int type) {
		if (this.hasCustomValue(key)) {
			if (value == null) {
				// Passing a null value removes the entry entirely instead of keeping an UNDEFINED
				// item.
				this.getValueMap().remove(key);
			} else {
				this.getValueMap().get(key).setObject(value, type);
			}
		} else if (value != null) {
			// For a new key, an incompatible value or type makes the constructor throw before
			// anything is put into the map.
			this.getValueMap().put(key, new CustomValueImpl(key, value, type));
		}
	}

	/**
	 * Reads custom values from the keys of a {@link Map} with given prefix. An alteration of
	 * existing custom values is possible by using the same <em>key</em> or adding the details for
	 * a new one.
	 * 
	 * @param attribs the map to be read
	 * @param prefix the prefix to be used for the keys of the map, can be {@code null}
	 */
	public void readFromMap(Map<String, String> attribs, final String prefix) {
		Entry<String, String> next;
		String attribPrefix = prefix;
		// A null or empty prefix yields key names that start with "custom.". Otherwise the prefix
		// is prepended directly with no separator, so "a." gives "a.custom.".
		if (attribPrefix == null || attribPrefix.length() <= 0) {
			attribPrefix = "custom.";
		} else {
			attribPrefix = attribPrefix + "custom.";
		}
		final String prefixBoolean = attribPrefix + "boolean.";
		final String prefixDate = attribPrefix + "date.";
		final String prefixDateTime = attribPrefix + "datetime.";
		final String prefixDecimal = attribPrefix + "decimal.";
		final String prefixInteger = attribPrefix + "integer.";
		final String prefixString = attribPrefix + "string.";
		final String prefixText = attribPrefix + "text.";
		final String prefixTime = attribPrefix + "time.";
		final String prefixUrl = attribPrefix + "url.";
		// Checks run in order on distinct dotted prefixes. Because "date." ends with a dot, it
		// does not match keys that start with "datetime.".
		for (final Iterator<Entry<String, String>> iter = attribs.entrySet().iterator(); iter.hasNext();) {
			next = iter.next();
			final String key = next.getKey();
			try {
				if (key.startsWith(prefixBoolean)) {
					this.putCustomValue(key.substring(prefixBoolean.length()), Boolean.valueOf(next.getValue()), CustomValueImpl.BOOLEAN);
				} else if (key.startsWith(prefixDate)) {
					this.putCustomValue(key.substring(prefixDate.length()), OpenEstateUtils.getXsdDateFormat().parse(next.getValue()), CustomValueImpl.DATE);
				} else if (key.startsWith(prefixDateTime)) {
					this.putCustomValue(key.substring(prefixDateTime.length()), OpenEstateUtils.getXsdDateTimeFormat().parse(next.getValue()), CustomValueImpl.DATETIME);
				} else if (key.startsWith(prefixDecimal)) {
					this.putCustomValue(key.substring(prefixDecimal.length()), new BigDecimal(next.getValue()), CustomValueImpl.DECIMAL);
				} else if (key.startsWith(prefixInteger)) {
					// As in the XML reader, integers beyond the long range fail here, and the
					// failure is logged and skipped.
					this.putCustomValue(key.substring(prefixInteger.length()), BigInteger.valueOf(Long.parseLong(next.getValue())), CustomValueImpl.INTEGER);
				} else if (key.startsWith(prefixString)) {
					this.putCustomValue(key.substring(prefixString.length()), next.getValue(), CustomValueImpl.STRING);
				} else if (key.startsWith(prefixText)) {
					this.putCustomValue(key.substring(prefixText.length()), next.getValue(), CustomValueImpl.TEXT);
				} else if (key.startsWith(prefixTime)) {
					this.putCustomValue(key.substring(prefixTime.length()), OpenEstateUtils.getXsdTimeFormat().parse(next.getValue()), CustomValueImpl.TIME);
				} else if (key.startsWith(prefixUrl)) {
					final String tempString = StringUtils.trimToNull(next.getValue());
					if (tempString != null) {
						// A blank URL is ignored, so an existing value with that key is kept
						// rather than removed.
						this.putCustomValue(key.substring(prefixUrl.length()), new URI(tempString), CustomValueImpl.URL);
					}
				}
			} catch (Throwable th) {
				LOGGER.warn("Can't read custom value!");
				LOGGER.warn("> " + key);
				LOGGER.warn("> " + th.getLocalizedMessage(), th);
			}
		}
	}

	@Override
	public void readFromXml(final Document document) throws DocumentException {
		this.readFromXml(document.getRootElement());
	}

	@Override
	public void readFromXml(final Element element) throws DocumentException {
		// Existing values are discarded first, so reading replaces the content rather than merging
		// into it.
		customValues.clear();

		final List<Node> children = this.selectChildElements(element);
		Node node;
		for (Iterator<Node> iter = children.iterator(); iter.hasNext();) {
			node = iter.next();
			if (CustomValuesImpl.XML_ELEMENT_VALUE.equals(node.getName())) {
				final CustomValueImpl value = new CustomValueImpl();
				value.readFromXml((Element)node);
				// Values are keyed by the key attribute they read. A repeated key keeps the last
				// element, and a missing key is stored under an empty string.
				customValues.put(value.getObjectKey(), value);
			}
		}
	}

	/**
	 * Writes all custom values to a {@link Map} with given prefix.
	 * 
	 * @param attribs the map to be filled
	 * @param prefix the prefix to be used for the keys of the map, can be {@code null}
	 */
	public void serializeToMap(Map<String, String> attribs, final String prefix) {
		CustomValueImpl value;
		String attribPrefix = prefix;
		if (attribPrefix == null || attribPrefix.length() <= 0) {
			attribPrefix = "custom.";
		} else {
			attribPrefix = attribPrefix + "custom.";
		}
		final String prefixBoolean = attribPrefix + "boolean.";
		final String prefixDate = attribPrefix + "date.";
		final String prefixDateTime = attribPrefix + "datetime.";
		final String prefixDecimal = attribPrefix + "decimal.";
		final String prefixInteger = attribPrefix + "integer.";
		final String prefixString = attribPrefix + "string.";
		final String prefixText = attribPrefix + "text.";
		final String prefixTime = attribPrefix + "time.";
		final String prefixUrl = attribPrefix + "url.";
		for (final Iterator<CustomValueImpl> iter = customValues.values().iterator(); iter.hasNext();) {
			value = iter.next();
			// An UNDEFINED item has a null object, so this skip also keeps the typed getters below
			// from returning null.
			if (value.getObject() == null) {
				// values without an object are skipped
			} else if (value.isBoolean()) {
				attribs.put(prefixBoolean + value.getObjectKey(), value.getBoolean().toString());
			} else if (value.isDate()) {
				attribs.put(prefixDate + value.getObjectKey(), OpenEstateUtils.getXsdDateFormat().format(value.getDate()));
			} else if (value.isDateTime()) {
				attribs.put(prefixDateTime + value.getObjectKey(), OpenEstateUtils.getXsdDateTimeFormat().format(value.getDateTime()));
			} else if (value.isDecimal()) {
				// Decimals use toString here, which may produce exponent notation such as 1E+3,
				// unlike the XML writer. new BigDecimal in readFromMap accepts both forms.
				attribs.put(prefixDecimal + value.getObjectKey(), value.getDecimal().toString());
			} else if (value.isInteger()) {
				attribs.put(prefixInteger + value.getObjectKey(), value.getInteger().toString());
			} else if (value.isString()) {
				// Strings are trimmed on write, so surrounding whitespace does not survive a round
				// trip through a map.
				attribs.put(prefixString + value.getObjectKey(), value.getString().trim());
			} else if (value.isText()) {
				attribs.put(prefixText + value.getObjectKey(), value.getText().trim());
			} else if (value.isTime()) {
				attribs.put(prefixTime + value.getObjectKey(), OpenEstateUtils.getXsdTimeFormat().format(value.getTime()));
			} else if (value.isUrl()) {
				attribs.put(prefixUrl + value.getObjectKey(), value.getUrl().toString());
			}
		}
	}

	@Override
	public void serializeToXml(final Document document) throws DocumentException {
		// The root element is created in the OpenEstate namespace. Children added through
		// addElement are created with no namespace of their own.
		final Element valueElement = DocumentFactory.getInstance().createElement(CustomValuesImpl.XML_ELEMENT, "http://www.openestate.org/1.0/");
		this.serializeToXml(valueElement);
		document.setRootElement(valueElement);
	}

	@Override
	public void serializeToXml(final Element element) throws DocumentException {
		// A null target element is ignored quietly instead of raising an error.
		if (element == null) {
			return;
		}

		CustomValueImpl value;
		for (final Iterator<CustomValueImpl> iter = customValues.values().iterator(); iter.hasNext();) {
			value = iter.next();
			if (value.getObject() == null) {
				// values without an object are skipped
			} else {
				// Items are written in key order because the backing map is a TreeMap.
				value.serializeToXml(element.addElement(CustomValuesImpl.XML_ELEMENT_VALUE));
			}
		}
	}
}
