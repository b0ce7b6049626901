package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class represents the global/root XML element that serves as container
 * for all geo structures and their data.
 */
public class GeoImpl extends AbstractImplItem implements SerializableXmlElement {
	/**
	 * Name of the corresponding build time attribute in the XML file.
	 */
	public static final String XML_ATTRIB_BUILDTIME = "BuildTime";
	/**
	 * Name of the corresponding name attribute in the XML file.
	 */
	public static final String XML_ATTRIB_NAME = "Name";
	/**
	 * Name of the corresponding provider attribute in the XML file.
	 */
	public static final String XML_ATTRIB_PROVIDER = "Provider";
	/**
	 * Name of the corresponding root element in the XML file. All other XML
	 * elements as descendant nodes will be placed in that node.
	 */
	public static final String XML_ELEMENT = "Geo";
	/**
	 * Name of the corresponding child element for a single country in the XML
	 * file.
	 */
	private static final String XML_ELEMENT_COUNTRY = "Country";


	/**
	 * List with all countries in that geo structure file.
	 */
	private List<GeoCountryImpl> countries = new ArrayList<GeoCountryImpl>();


	/**
	 * Creates a new geo object.
	 */
	public GeoImpl() {
		super();
	}


	/**
	 * Date and time when that country file was built.
	 * 
	 * @return date of build time
	 * 
	 * @see #setBuildTime(Date)
	 */
	public Date getBuildTime() {
		// The cast holds only while the value is stored through setBuildTime, which accepts only a
		// Date.
		return (Date) getValue(XML_ATTRIB_BUILDTIME);
	}

	/**
	 * Returns a list with all known countries in that file.
	 * 
	 * @return list of countries
	 */
	public List<GeoCountryImpl> getCountries() {
		// This returns the live list. Countries added here are written by serializeToXml.
		return countries;
	}

	/**
	 * Name for that country file.
	 * 
	 * @return country file name
	 * 
	 * @see #setName(String)
	 */
	public String getName() {
		return (String) getValue(XML_ATTRIB_NAME);
	}

	/**
	 * Provider of that country file.
	 * 
	 * @return country file provider
	 * 
	 * @see #setProvider(String)
	 */
	public String getProvider() {
		return (String) getValue(XML_ATTRIB_PROVIDER);
	}

	/**
	 * Parses an input XML document and builds up the domain specific objects.
	 * 
	 * @param document
	 *            the XML document to parse
	 * @throws DocumentException
	 *             if an error occurs while reading the XML data
	 * 
	 * @see #serializeToXml(Document)
	 */
	@Override
	public void readFromXml(Document document) throws DocumentException {
		// The document itself must not be null. Only a null root element is tolerated, by the null
		// check in readFromXml(Element).
		readFromXml(document.getRootElement());
	}

	/**
	 * Reads the contents of a DOM4J element into that object. The element must
	 * contain the correct root node.
	 * 
	 * @param root
	 *            the DOM4J element that contains the XML structure
	 * @throws DocumentException
	 *             if an error occurs while reading the XML data
	 *             
	 * @see #serializeToXml(Element)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void readFromXml(Element root) throws DocumentException {
		if (root == null) return;
		setBuildTime(selectAttributeAsDateTime(root, XML_ATTRIB_BUILDTIME));
		setName(selectAttribute(root, XML_ATTRIB_NAME));
		setProvider(selectAttribute(root, XML_ATTRIB_PROVIDER));

		// Countries are appended to the existing list. Reading twice into the same object
		// duplicates every country. Child elements other than "Country" are ignored.
		for (Node node: selectChildElements(root)) {
			String nodeName = node.getName();
			if (XML_ELEMENT_COUNTRY.equals(nodeName)) {
				GeoCountryImpl item = new GeoCountryImpl();
				item.readFromXml((Element) node);
				countries.add(item);
			}
		}
	}

	/**
	 * Reads the global information of an XML document into that object,
	 * without its countries.
	 * 
	 * @param document
	 *            the XML document to parse
	 * @throws DocumentException
	 *             if an error occurs while reading the XML data
	 *             
	 * @see #serializeToXml(Document)
	 */
	public void readFromXmlNonRecursive(Document document) throws DocumentException {
		// Reads only the header attributes. Use it when the countries are not needed.
		readFromXmlNonRecursive(document.getRootElement());
	}

	/**
	 * Reads the global information of a DOM4J element into that object,
	 * without its countries. The element must contain the correct root node.
	 * 
	 * @param root
	 *            the DOM4J element that contains the XML structure
	 * @throws DocumentException
	 *             if an error occurs while reading the XML data
	 *             
	 * @see #serializeToXml(Element)
	 */
	public void readFromXmlNonRecursive(Element root) throws DocumentException {
		// The country list is neither read nor cleared, so any countries already held stay as they
		// are.
		if (root == null) return;
		setBuildTime(selectAttributeAsDateTime(root, XML_ATTRIB_BUILDTIME));
		setName(selectAttribute(root, XML_ATTRIB_NAME));
		setProvider(selectAttribute(root, XML_ATTRIB_PROVIDER));
	}

	/**
	 * Serializes the contents of that object into an output XML document.
	 * 
	 * @param document
	 *            the input XML document to update
	 * @throws DocumentException
	 *             if an error occurs while writing the XML data
	 *             
	 * @see #readFromXml(Document)
	 */
	@Override
	public void serializeToXml(Document document) throws DocumentException {
		// A fresh "Geo" root is always built in this fixed namespace. Any root the document
		// already has is replaced, not merged.
		Element root = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(root);
		// The root is attached only after it is fully populated. If serializing fails, the
		// document keeps its previous root.
		document.setRootElement(root);
	}

	/**
	 * Serializes the contents of that object into a DOM4J element. The element
	 * must contain the correct root node.
	 * 
	 * @param root
	 *            the DOM4J element to update
	 * @throws DocumentException
	 *             if an error occurs while writing the XML data
	 *             
	 * @see #readFromXml(Element)
	 */
	@Override
	public void serializeToXml(Element root) throws DocumentException {
		if (root == null) return;

		if (getBuildTime() != null) {
			// The build time is written as a formatted string, not as the Date itself. For a round
			// trip, selectAttributeAsDateTime must accept the format returned by
			// getXsdDateTimeFormat().
			String buildTime = OpenEstateUtils.getXsdDateTimeFormat().format(getBuildTime());
			root.addAttribute(XML_ATTRIB_BUILDTIME, buildTime);
		}

		if (getName() != null) {
			root.addAttribute(XML_ATTRIB_NAME, getName());
		}

		if (getProvider() != null) {
			root.addAttribute(XML_ATTRIB_PROVIDER, getProvider());
		}

		for (GeoCountryImpl country: getCountries()) {
			Element node = root.addElement(XML_ELEMENT_COUNTRY);
			country.serializeToXml(node);
		}
	}

	/**
	 * Date and time when that country file was built.
	 * 
	 * @param date
	 *            the date of build time
	 * 
	 * @see #getBuildTime()
	 */
	public void setBuildTime(Date date) {
		putValue(XML_ATTRIB_BUILDTIME, date);
	}


	/**
	 * Name for that country file.
	 * 
	 * @param name
	 *            the country file name to set
	 * 
	 * @see #getName()
	 */
	public void setName(String name) {
		putValue(XML_ATTRIB_NAME, name);
	}


	/**
	 * Provider of that country file.
	 * 
	 * @param provider
	 *            the country file provider to set
	 * 
	 * @see #getProvider()
	 */
	public void setProvider(String provider) {
		putValue(XML_ATTRIB_PROVIDER, provider);
	}
	
}
