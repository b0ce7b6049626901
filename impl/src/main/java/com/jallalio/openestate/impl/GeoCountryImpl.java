package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class represents a country.
 */
public class GeoCountryImpl extends AbstractImplItem {
	/**
	 * Name of the corresponding id attribute in the XML file.
	 */
	public static final String XML_ATTRIB_ID = "Id";
	/**
	 * Name of the corresponding ISO code attribute in the XML file.
	 */
	public static final String XML_ATTRIB_ISO_CODE = "IsoCode";
	/**
	 * Name of the corresponding name attribute in the XML file.
	 */
	public static final String XML_ATTRIB_NAME = "Name";
	/**
	 * Name of the corresponding provider id attribute in the XML file.
	 */
	public static final String XML_ATTRIB_PROVIDER_ID = "ProviderId";
	/**
	 * Name of the corresponding child element for areas in the XML file.
	 */
	private static final String XML_ELEMENT_AREA = "Area";


	/**
	 * List with all areas in that country.
	 */
	private List<GeoAreaImpl> areas = new ArrayList<GeoAreaImpl>();


	/**
	 * Creates a new country object.
	 */
	public GeoCountryImpl() {
		super();
	}


	/**
	 * List of all areas in that country.
	 * 
	 * @return list of areas in that country
	 */
	public List<GeoAreaImpl> getAreas() {
		// This returns the live list, not a copy. Adding or removing here changes what
		// serializeToXml writes.
		return areas;
	}


	/**
	 * Identification code for that country.
	 * 
	 * @return country id
	 * 
	 * @see #setId(String)
	 */
	public String getId() {
		// The cast holds only while the value is stored through setId, which accepts only a
		// String.
		return (String) getValue(XML_ATTRIB_ID);
	}

	/**
	 * ISO code that can be used to identify a country.
	 * 
	 * @return country ISO code
	 * 
	 * @see #setIsoCode(String)
	 */
	public String getIsoCode() {
		return (String) getValue(XML_ATTRIB_ISO_CODE);
	}

	/**
	 * Name for that country.
	 * 
	 * @return country name
	 * 
	 * @see #setName(String)
	 */
	public String getName() {
		return (String) getValue(XML_ATTRIB_NAME);
	}

	/**
	 * Id of the provider of that country data.
	 * 
	 * @return country data provider
	 * 
	 * @see #setProviderId(String)
	 */
	public String getProviderId() {
		return (String) getValue(XML_ATTRIB_PROVIDER_ID);
	}

	/**
	 * Reads the contents of a DOM4J element into that object.
	 * 
	 * @param root
	 *            the DOM4J element that contains the XML structure
	 * @throws DocumentException
	 *             if an error occurs while reading the XML data
	 *             
	 * @see #serializeToXml(Element)
	 */
	@SuppressWarnings("unchecked")
	public void readFromXml(Element root) throws DocumentException {
		// A null element leaves this object unchanged instead of failing, so callers need no null
		// check of their own.
		if (root == null) return;
		setId(selectAttribute(root, XML_ATTRIB_ID));
		setIsoCode(selectAttribute(root, XML_ATTRIB_ISO_CODE));
		setName(selectAttribute(root, XML_ATTRIB_NAME));
		setProviderId(selectAttribute(root, XML_ATTRIB_PROVIDER_ID));

		// Areas are appended, never replaced. Reading twice into the same object doubles the list.
		// Child elements not named "Area" are skipped without error.
		for (Node node: selectChildElements(root)) {
			String nodeName = node.getName();
			if (XML_ELEMENT_AREA.equals(nodeName)) {
				GeoAreaImpl item = new GeoAreaImpl();
				item.readFromXml((Element) node);
				areas.add(item);
			}
		}
	}

	/**
	 * Serializes the contents of that object into a DOM4J element.
	 * 
	 * @param root
	 *            the DOM4J element with the target XML structure
	 * @throws DocumentException
	 *             if an error occurs while writing the XML data
	 *             
	 * @see #readFromXml(Element)
	 */
	public void serializeToXml(Element root) throws DocumentException {
		if (root == null) return;

		// Null values are left out rather than written as empty attributes, so an unset field
		// stays unset after a round trip.
		if (getId() != null) {
			root.addAttribute(XML_ATTRIB_ID, getId());
		}

		if (getIsoCode() != null) {
			root.addAttribute(XML_ATTRIB_ISO_CODE, getIsoCode());
		}

		if (getName() != null) {
			root.addAttribute(XML_ATTRIB_NAME, getName());
		}

		if (getProviderId() != null) {
			root.addAttribute(XML_ATTRIB_PROVIDER_ID, getProviderId());
		}

		// Each area gets its own new "Area" child in list order. readFromXml appends them back in
		// that same order.
		for (GeoAreaImpl area: getAreas()) {
			area.serializeToXml(root.addElement(XML_ELEMENT_AREA));
		}
	}

	/**
	 * Identification code for that country.
	 * 
	 * @param id
	 *            the country id to set
	 * 
	 * @see #getId()
	 */
	public void setId(String id) {
		putValue(XML_ATTRIB_ID, id);
	}


	/**
	 * ISO code that can be used to identify a country.
	 * 
	 * @param code
	 *            the ISO code to set
	 * 
	 * @see #getIsoCode()
	 */
	public void setIsoCode(String code) {
		putValue(XML_ATTRIB_ISO_CODE, code);
	}


	/**
	 * Name for that country.
	 * 
	 * @param name
	 *            the country name to set
	 * 
	 * @see #getName()
	 */
	public void setName(String name) {
		putValue(XML_ATTRIB_NAME, name);
	}


	/**
	 * Id of the provider of that country data.
	 * 
	 * @param name
	 *            the country data provider to set
	 * 
	 * @see #getProviderId()
	 */
	public void setProviderId(String name) {
		putValue(XML_ATTRIB_PROVIDER_ID, name);
	}
	
}
