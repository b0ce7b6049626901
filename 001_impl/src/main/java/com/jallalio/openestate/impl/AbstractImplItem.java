package com.jallalio.openestate.impl;

import java.net.URL;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class contains common object functions and used by all implementation
 * classes. All values are stored in a {@link HashMap}.
 * <p>
 * The static functions are intended to simplify the implementation of the XML
 * serialization functions.
 * </p>
 */
public abstract class AbstractImplItem {

	/**
	 * Log4j logger for errors and debug processing.
	 */
	static private final Logger					LOGGER	= Logger.getLogger(AbstractImplItem.class);

	/**
	 * The value map used to store all element-specific values.
	 */
	private HashMap<String, Object>	values	= new HashMap<String, Object>();

	/**
	 * Creates an instance of {@link AbstractImplItem}.
	 */
	protected AbstractImplItem() {
		// create object
		super();
	}

	/**
	 * Returns the specified value from value map.
	 * 
	 * @param key the key to look for
	 * @return the value or <code>null</code>
	 */
	public Object getValue(String key) {
		// Delegates with a null default, so a key that is absent and a key stored with null both
		// come back as null.
		return this.getValue(key, null);
	}

	/**
	 * Returns the values map.
	 */
	public Map<String, Object> getValues() {
		// The live backing map is returned, not a copy, so callers that write to it change this
		// item directly and skip the null-removal rule in putValue.
		return this.values;
	}

	/**
	 * Returns the specified value from value map.
	 * 
	 * @param key the key to look for
	 * @param defaultValue a default value if the value is not set
	 * @return the value or <code>null</code>
	 */
	protected Object getValue(String key, Object defaultValue) {
		// Because putValue never stores null, containsKey here in practice separates "never set"
		// from "set", and the default is used only for keys that were never set.
		return this.values.containsKey(key) ? this.values.get(key) : defaultValue;
	}

	/**
	 * Merges the implementation item into this instance.
	 * 
	 * @param target the item whose values are merged
	 */
	public void merge(AbstractImplItem target) {
		// A shallow merge: values of the target overwrite entries with the same key, and keys
		// missing in the target are kept. Nested objects held outside the map are not merged here.
		this.getValues().putAll(target.getValues());
	}

	/**
	 * Updates the specified value in the value map.
	 * 
	 * @param key the key to set
	 * @param value the value to set
	 */
	protected void putValue(String key, Object value) {
		// Setting null removes the key rather than storing null, so an absent key and a null value
		// stay the same state for getValue and for serializers that skip nulls.
		if (value == null) {
			if (this.values.containsKey(key)) this.values.remove(key);
		}
		else this.values.put(key, value);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link String}.
	 * 
	 * @param element the parent element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static String selectAttribute(Element element, String attributeName) {
		return selectAttribute(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link String}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static String selectAttribute(Element element, String attributeName, String defaultValue) {
		// The attribute is found with an XPath "@name" lookup. An empty attribute still returns an
		// empty string, and the default is used only when the attribute is missing.
		Node n = element.selectSingleNode("@" + attributeName);
		return n != null ? n.getStringValue() : defaultValue;
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Boolean}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Boolean selectAttributeAsBoolean(Element element, String attributeName) {
		return selectAttributeAsBoolean(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Boolean}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Boolean selectAttributeAsBoolean(Element element, String attributeName, Boolean defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Boolean.valueOf never throws: any text other than a case-insensitive "true" gives
			// false. So a present but malformed value yields false, not the default.
			return value != null ? Boolean.valueOf(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid boolean for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Currency}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Currency selectAttributeAsCurrency(Element element, String attributeName) {
		return selectAttributeAsCurrency(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Currency}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Currency selectAttributeAsCurrency(Element element, String attributeName, Currency defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Currency.getInstance expects an ISO 4217 code such as "EUR". An unknown code throws,
			// which the catch below turns into the default.
			return value != null ? Currency.getInstance(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid currency for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Date}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Date selectAttributeAsDate(Element element, String attributeName) {
		return selectAttributeAsDate(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Date}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Date selectAttributeAsDate(Element element, String attributeName, Date defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Parsing uses the shared XSD date format. Any parse failure falls back to the default
			// instead of going up to the caller.
			return value != null ? OpenEstateUtils.getXsdDateFormat().parse(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid currency for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Date}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Date selectAttributeAsDateTime(Element element, String attributeName) {
		return selectAttributeAsDateTime(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Date}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Date selectAttributeAsDateTime(Element element, String attributeName, Date defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Same as the date variant, but parsed with the XSD date-time format, so values
			// carrying a time part are expected here.
			return value != null ? OpenEstateUtils.getXsdDateTimeFormat().parse(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid currency for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Double}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Double selectAttributeAsDouble(Element element, String attributeName) {
		return selectAttributeAsDouble(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Double}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Double selectAttributeAsDouble(Element element, String attributeName, Double defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Text such as "abc" makes Double.valueOf throw NumberFormatException, which is
			// logged, and then the default is returned.
			return value != null ? Double.valueOf(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid float for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Float}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static Float selectAttributeAsFloat(Element element, String attributeName) {
		return selectAttributeAsFloat(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link Float}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static Float selectAttributeAsFloat(Element element, String attributeName, Float defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			// Text such as "abc" makes Float.valueOf throw NumberFormatException, which is logged,
			// and then the default is returned.
			return value != null ? Float.valueOf(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid float for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link URL}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @return the selected attribute
	 */
	public static URL selectAttributeAsURL(Element element, String attributeName) {
		return selectAttributeAsURL(element, attributeName, null);
	}

	/**
	 * Returns the selected attribute of the specified XML element as
	 * {@link URL}.
	 * 
	 * @param element the parent XML element
	 * @param attributeName the name of the attribute to return
	 * @param defaultValue default value returned if attribute is missing or
	 *          invalid
	 * @return the selected attribute
	 */
	public static URL selectAttributeAsURL(Element element, String attributeName, URL defaultValue) {
		try {
			String value = AbstractImplItem.selectAttribute(element, attributeName, null);
			return value != null ? new URL(value) : defaultValue;
		}
		catch (Exception ex) {
			LOGGER.warn("invalid URL for " + element.getName() + " = ");
			LOGGER.warn("> " + ex.getLocalizedMessage());
			return defaultValue;
		}
	}

	/**
	 * Returns a collection of all sub elements for the specified XML element.
	 * 
	 * @param element the parent XML element
	 * @return the child elements
	 */
	public static List<Node> selectChildElements(final Element element) {
		// A null element gives null rather than an empty list, so callers must check before
		// iterating.
		if (element == null) return null;

		final ArrayList<Node> ret = new ArrayList<Node>();
		// "*" selects direct child elements only; text, comments and attributes are left out. The
		// result is a new list, so callers may change it freely.
		ret.addAll(element.selectNodes("*"));
		return ret;
	}

}
