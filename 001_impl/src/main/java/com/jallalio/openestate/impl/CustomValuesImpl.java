package com.jallalio.openestate.impl;

import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * stores all custom-values of a single object.
 * 
 * This class is NOT synchronized.
 * 
 */
public class CustomValuesImpl extends AbstractImplItem implements SerializableXmlElement {

	/** Xml-element for custom-values. */
	public static final String XML_ELEMENT = "CustomValues";

	/** Xml-element for a single custom-value. */
	public static final String XML_ELEMENT_VALUE = "CustomValue";

	/** A map with all custom-values of this object. */
	private Map<String, CustomValueImpl> customValues = new TreeMap<String, CustomValueImpl>();

	/**
	 * Creates a new holder for custom-values.
	 */
	public CustomValuesImpl() {
		// nothing to do here!
	}

	/**
	 * Gets a custom-value.
	 * 
	 * @param key
	 *            the custom-value's unique key
	 * @return the custom-value, <code>null</code> if none was found
	 * @throws NullPointerException
	 *             if the key was <code>null</code>
	 */
	public CustomValueImpl getCustomValue(String key) {
		// A null key makes the TreeMap lookup throw a NullPointerException.
		return this.hasCustomValue(key) ? this.customValues.get(key) : null;
	}

	/**
	 * Gets a map with all custom-values of this object.
	 * 
	 * @return a map, that maps all custom-values to their unique keys
	 */
	public Map<String, CustomValueImpl> getValueMap() {
		// The live map is returned; changes made through it change this object directly.
		return this.customValues;
	}

	/**
	 * Checks, if a custom-value exists, that is accessible with a specific key.
	 * 
	 * @param key
	 *            the custom-value's unique key
	 * @return <code>true</code> if the custom-value exists
	 */
	public boolean hasCustomValue(String key) {
		return this.customValues.containsKey(key);
	}
	
	@Override
	public void merge(AbstractImplItem other) {
		if (other instanceof CustomValuesImpl) {
			// Entries with the same key are replaced by the other object's instances, which are
			// shared and not copied.
			this.getValueMap().putAll(((CustomValuesImpl) other).getValueMap());
		} else {
			super.merge(other);
		}
	}

	/**
	 * Adds a new custom-value or updates an existing custom-value. If the
	 * custom-value already exists and the new value is <code>null</code>,
	 * the custom-value will be removed from the data-list.
	 * 
	 * @param key
	 *            the custom-value's unique key
	 * @param value
	 *            the new value
	 * @param type
	 *            the value's type
	 * @see CustomValueImpl
	 */
	public void putCustomValue(String key, Object value, int type) {
		// A null value removes an existing entry and is ignored for a new key, so the map never
		// holds a null entry created here.
		if (hasCustomValue(key)) {
			if (value == null) {
				this.getValueMap().remove(key);
			} else {
				// setObject can throw IllegalArgumentException for a type mismatch, leaving the
				// old value in place.
				this.getValueMap().get(key).setObject(value, type);
			}
		} else {
			if (value != null) {
				// The constructor checks the value against the type before the entry is put into
				// the map.
				this.getValueMap().put(key, new CustomValueImpl(key, value, type));
			}
		}
	}

	/**
	 * Read object-data from a xml-document.
	 * 
	 * @param document
	 *            the xml-document to read data from
	 */
	public void readFromXml(Document document) throws DocumentException {
		this.readFromXml(document.getRootElement());
	}

	/**
	 * Read object-data from a xml-element.
	 * 
	 * @param element
	 *            the xml-element to read data from
	 */
	public void readFromXml(Element element) throws DocumentException {
		// Existing values are discarded first, so reading replaces the content instead of merging
		// it.
		this.customValues.clear();
		for (Node node : this.selectChildElements(element)) {
			if (XML_ELEMENT_VALUE.equals(node.getName())) {
				CustomValueImpl customValue = new CustomValueImpl();
				customValue.readFromXml((Element) node);
				// Values with the same key overwrite earlier ones; values without a key are stored
				// under an empty string.
				this.customValues.put(customValue.getObjectKey(), customValue);
			}
		}
	}

	public void serializeToXml(Document document) throws DocumentException {
		DocumentFactory dom4jFactory = DocumentFactory.getInstance();
		Element openEstateElement = dom4jFactory
				.createElement(XML_ELEMENT,
						"http://www.xmlns.example/1.0/");
		this.serializeToXml(openEstateElement);
		document.setRootElement(openEstateElement);
	}

	public void serializeToXml(Element element) throws DocumentException {
		// A null element is ignored without any output.
		if (element == null) return;
		for (CustomValueImpl customValue : this.customValues.values()) {
			// Entries without a value are skipped, so a value created with only a type is not
			// written.
			if (customValue.getObject() != null) {
				customValue.serializeToXml(element.addElement(XML_ELEMENT_VALUE));
			}
		}
	}

}
