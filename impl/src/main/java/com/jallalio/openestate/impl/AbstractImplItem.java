package com.jallalio.openestate.impl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class to store values for derived classes.
 */
public abstract class AbstractImplItem implements Serializable {

	private static final long serialVersionUID = 2757194514833214425L;

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractImplItem.class);

	/**
	 * Backing store for every property; a key is present only while its value is non-null, because
	 * putValue removes the key instead of storing null.
	 */
	private final Map<String, Object> values = new HashMap<>();

	/**
	 * Default constructor.
	 */
	protected AbstractImplItem() {
	}

	/**
	 * Returns the value of the requested property, or <code>null</code> if the
	 * value is unset.
	 * 
	 * @param key name of the requested property.
	 * @return the value of the requested property.
	 */
	public <T> T getValue(String key) {
		// Delegates with a null default, so an unset key and a missing default both give null.
		return getValue(key, null);
	}

	/**
	 * Returns the value of the requested property, or the <tt>defaultValue</tt>
	 * if the value is unset.
	 * 
	 * @param key name of the requested property.
	 * @param defaultValue value that should be returned if the property is
	 *        unset.
	 * @return the value of the requested property.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getValue(String key, T defaultValue) {
		// containsKey is checked so that only an absent key yields the default. Since putValue
		// never stores null, a present key always returns a non-null value.
		return values.containsKey(key) ? (T) values.get(key) : defaultValue;
	}

	/**
	 * Returns the internal storage that will be used to get the item values.
	 * 
	 * @return map containing all values.
	 */
	public Map<String, Object> getValues() {
		// Returns the live map, not a copy: writes through it change this item directly and bypass
		// the null-removal rule of putValue.
		return values;
	}

	/**
	 * Merge another abstract-implementation item into this one. Each value of
	 * the given item is stored within this object and replaces a value already
	 * stored for the same key.
	 * 
	 * @param item given item that should be merged into this object.
	 */
	public void merge(AbstractImplItem item) {
		// putAll copies the other item's keys over ours, so its values win on equal keys and keys
		// it lacks stay untouched. Unset values cannot blank ours, because unset keys are absent.
		getValues().putAll(item.getValues());
	}

	/**
	 * Put the given <tt>value</tt> into an internal storage for the property
	 * named <tt>key</tt>.
	 * 
	 * @param key name of the property to write.
	 * @param value corresponding property value.
	 */
	protected void putValue(String key, Object value) {
		// Null means unset: the key is removed so getValue falls back to its default and merge
		// cannot copy a null over another item's value.
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	/**
	 * Get the value of an attribute.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static String selectAttribute(Element element, String name) {
		return selectAttribute(element, name, null);
	}

	/**
	 * Get the value of an attribute.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static String selectAttribute(Element element, String name, String defaultValue) {
		// Uses the XPath "@name" relative to the element, so only attributes of this element are
		// matched, not those of descendants. A name containing XPath syntax changes the query.
		Node ret = element.selectSingleNode("@" + name);
		return ((ret != null) ? ret.getStringValue() : defaultValue);
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static BigDecimal selectAttributeAsBigDecimal(Element element, String name) {
		return selectAttributeAsBigDecimal(element, name, null);
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static BigDecimal selectAttributeAsBigDecimal(Element element, String name, BigDecimal defaultValue) {
		BigDecimal ret;
		String value = selectAttribute(element, name, null);
		try {
			// An absent attribute gives the default without logging. Only text present but
			// unparsable is logged, and it also falls back to the default.
			ret = (value != null) ? new BigDecimal(value) : defaultValue;
		} catch (NumberFormatException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid big-decimal for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static BigInteger selectAttributeAsBigInteger(Element element, String name) {
		return selectAttributeAsBigInteger(element, name, null);
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static BigInteger selectAttributeAsBigInteger(Element element, String name, BigInteger defaultValue) {
		BigInteger ret;
		String value = selectAttribute(element, name, null);
		try {
			// Parsed through Long.parseLong, so only values within the long range are accepted.
			// For example "9223372036854775808" throws NumberFormatException and yields the
			// default, as do decimals such as "1.5".
			ret = (value != null) ? BigInteger.valueOf(Long.parseLong(value)) : defaultValue;
		} catch (NumberFormatException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid big-integer for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as boolean.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Boolean selectAttributeAsBoolean(Element element, String name) {
		return selectAttributeAsBoolean(element, name, null);
	}

	/**
	 * Get the value of an attribute as boolean.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Boolean selectAttributeAsBoolean(Element element, String name, Boolean defaultValue) {
		Boolean ret;
		String value = selectAttribute(element, name, null);
		try {
			// Boolean.valueOf yields true only for "true", ignoring case. Any other present text,
			// for example "yes" or "1", becomes false rather than the default.
			ret = (value != null) ? Boolean.valueOf(value) : defaultValue;
		} catch (Exception ex) {
			ret = defaultValue;
			LOGGER.warn("invalid boolean for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as currency.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Currency selectAttributeAsCurrency(Element element, String name) {
		return selectAttributeAsCurrency(element, name, null);
	}

	/**
	 * Get the value of an attribute as currency.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Currency selectAttributeAsCurrency(Element element, String name, Currency defaultValue) {
		Currency ret;
		String value = selectAttribute(element, name, null);
		try {
			// Currency.getInstance expects an ISO 4217 code such as "EUR". Unknown codes raise
			// IllegalArgumentException and give the default. Null never reaches it because of the
			// check.
			ret = (value != null) ? Currency.getInstance(value) : defaultValue;
		} catch (IllegalArgumentException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid currency for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as date, parsed with the XSD date format.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Date selectAttributeAsDate(Element element, String name) {
		return selectAttributeAsDate(element, name, null);
	}

	/**
	 * Get the value of an attribute as date, parsed with the XSD date format.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Date selectAttributeAsDate(Element element, String name, Date defaultValue) {
		Date ret;
		String value = selectAttribute(element, name, null);
		try {
			// The format is fetched on each call rather than kept in a static field. A failed
			// parse yields the default and a warning.
			ret = (value != null) ? OpenEstateUtils.getXsdDateFormat().parse(value) : defaultValue;
		} catch (ParseException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid currency for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as date, parsed with the XSD date-time
	 * format.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Date selectAttributeAsDateTime(Element element, String name) {
		return selectAttributeAsDateTime(element, name, null);
	}

	/**
	 * Get the value of an attribute as date, parsed with the XSD date-time
	 * format.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Date selectAttributeAsDateTime(Element element, String name, Date defaultValue) {
		Date ret;
		String value = selectAttribute(element, name, null);
		try {
			// Same fallback as the date variant: text that does not match the date-time format
			// gives the default plus a warning.
			ret = (value != null) ? OpenEstateUtils.getXsdDateTimeFormat().parse(value) : defaultValue;
		} catch (ParseException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid currency for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Double selectAttributeAsDouble(Element element, String name) {
		return selectAttributeAsDouble(element, name, null);
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Double selectAttributeAsDouble(Element element, String name, Double defaultValue) {
		Double ret;
		String value = selectAttribute(element, name, null);
		try {
			// Double.valueOf also accepts forms like "NaN", "Infinity" and "1e3", so those parse
			// without falling back to the default.
			ret = (value != null) ? Double.valueOf(value) : defaultValue;
		} catch (NumberFormatException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid float for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static Float selectAttributeAsFloat(Element element, String name) {
		return selectAttributeAsFloat(element, name, null);
	}

	/**
	 * Get the value of an attribute as number.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static Float selectAttributeAsFloat(Element element, String name, Float defaultValue) {
		Float ret;
		String value = selectAttribute(element, name, null);
		try {
			// Out-of-range text parses to infinity rather than failing, so the default is used
			// only for text that is not a number at all.
			ret = (value != null) ? Float.valueOf(value) : defaultValue;
		} catch (NumberFormatException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid float for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Get the value of an URI attribute.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @return the content of the desired attribute, or <code>null</code> if it
	 *         cannot be found.
	 */
	public static URI selectAttributeAsURI(Element element, String name) {
		return selectAttributeAsURI(element, name, null);
	}

	/**
	 * Get the value of an URI attribute.
	 * 
	 * @param element the search starts from this node.
	 * @param name desired attribute.
	 * @param defaultValue the default value.
	 * @return the content of the desired attribute, or the
	 *         <code>defaultValue</code> if it cannot be found.
	 */
	public static URI selectAttributeAsURI(Element element, String name, URI defaultValue) {
		URI ret;
		String value = selectAttribute(element, name, null);
		try {
			// The URI constructor accepts relative references such as "page.html"; only syntax
			// errors fall back to the default.
			ret = (value != null) ? new URI(value) : defaultValue;
		} catch (URISyntaxException ex) {
			ret = defaultValue;
			LOGGER.warn("invalid URI for " + element.getName() + " = '" + ObjectUtils.defaultIfNull(value, "") + "'");
			LOGGER.warn("> " + ex.getLocalizedMessage());
		}
		return ret;
	}

	/**
	 * Returns direct child nodes as list, or <code>null</code> if no parent
	 * was given.
	 */
	public static List<Node> selectChildElements(Element parent) {
		// "*" selects element children only, so text and comment nodes are skipped. The result is
		// wrapped in a new list, so callers may modify it. Callers iterating it directly must pass
		// a non-null parent.
		return (parent != null) ? new ArrayList<>(parent.selectNodes("*")) : null;
	}

}
