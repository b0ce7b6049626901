package com.jallalio.openestate.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapping class for the agent-contact-element of the OpenEstate.org XML
 * format.
 * <p>
 * The class provides different methods to parse and write XML data. It is also
 * able to read and write data from and to a java.util.Map.
 * </p>
 * <p>
 * The following table shows all possible properties, related to the complete
 * contact-element.
 * </p>
 * 
 * <table border="1" cellspacing="0" summary="">
 * <tr>
 * <th>XML</th>
 * <th>Property</th>
 * <th>Map</th>
 * </tr>
 * <tr>
 * <td>
 * Contact: Id</td>
 * <td>id</td>
 * <td>id</td>
 * </tr>
 * <tr>
 * <td>
 * Contact: ContactWebsite</td>
 * <td>contactWebsite</td>
 * <td>website</td>
 * </tr>
 * <tr>
 * <td>
 * Contact: ContactOfficeHours</td>
 * <td>contactOfficeHours</td>
 * <td>officeHours</td>
 * </tr>
 * <tr>
 * <td>
 * Contact: Address-Element</td>
 * <td>address</td>
 * <td><i>see {@link AddressImpl}</i></td>
 * </tr>
 * <tr>
 * <td>
 * Contact: Person-Element</td>
 * <td>person</td>
 * <td><i>see {@link PersonAddressImpl}</i></td>
 * </tr>
 * </table>
 * 
 * @see RealtyImplItem
 */
public class AgentContactImpl extends PersonAddressImpl implements SerializableXmlElement {

	private static final long serialVersionUID = -7165140159888537925L;

	private static final Logger LOGGER = LoggerFactory.getLogger(AgentContactImpl.class);

	/**
	 * Name of the XML attribute for the agent contact id (<tt>Id</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_ID = "Id";

	/**
	 * Name of the XML attribute for the contact website
	 * (<tt>ContactWebsite</tt>).
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ATTRIB_CONTACT_WEBSITE = "ContactWebsite";

	/**
	 * Name of the <tt>AgentContact</tt> XML element.
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String AGENTCONTACT_XML_ELEMENT = "AgentContact";

	/**
	 * Name of the <tt>ContactOfficeHours</tt> XML sub-element.
	 * 
	 * @see OpenEstateUtils#XML_NAME_SPACE
	 */
	public static final String XML_ELEMENT_CONTACT_OFFICE_HOURS = "ContactOfficeHours";

	/**
	 * Initialize a new instance of this class.
	 * 
	 * @see #readFromMap(Map, String)
	 * @see #readFromXml(Document)
	 * @see #readFromXml(Element)
	 */
	public AgentContactImpl() {
		super();
	}

	/**
	 * Initialize a new instance of this class by parsing the information of an
	 * agent contact from an XML document.
	 * 
	 * @param document document, that should be read and parsed.
	 * @throws DocumentException if an parsing error occurs.
	 */
	public AgentContactImpl(Document document) throws DocumentException {
		this();
		readFromXml(document);
	}

	/**
	 * Calculate an hash code for this agent contact. The id is not part of the
	 * hash.
	 * 
	 * @return the agent contacts hash code.
	 */
	public long calculateHash() {
		// Keys are sorted so the built string, and therefore the hash, does not depend on HashMap
		// order.
		TreeSet<String> keys = new TreeSet<>(getValues().keySet());
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			// The id is excluded so two contacts differing only in id hash equally.
			if (key.equals(XML_ATTRIB_ID)) {
				continue;
			}
			sb.append(key);
			if (getValue(key) != null) {
				// The string is key followed by ",value", concatenated without any delimiter
				// between entries. For example city=Berlin and street=Main give
				// "city,Berlinstreet,Main"; the result is an int widened to long.
				sb.append(",").append(getValue(key).toString());
			}
		}
		return sb.toString().hashCode();
	}

	/**
	 * The <tt>contactOfficeHours</tt> property, written as plain text, to
	 * describe the contact information in human readable form.
	 * 
	 * @return the contactOfficeHours text.
	 */
	public String getContactOfficeHours() {
		return (String) getValue(XML_ELEMENT_CONTACT_OFFICE_HOURS);
	}

	/**
	 * The <tt>contactWebsite</tt> property, containing a web resource, where
	 * additional information about the contact person can be found.
	 * 
	 * @return the contactWebsite URI.
	 */
	public URI getContactWebsite() {
		return (URI) getValue(XML_ATTRIB_CONTACT_WEBSITE);
	}

	/**
	 * The agent contact id property (<tt>id</tt>).
	 * 
	 * @return the agent contact id.
	 */
	public String getId() {
		return (String) getValue(XML_ATTRIB_ID);
	}

	/**
	 * Reads this class from an Map.
	 * 
	 * @param map Map, that will be used to read the setting. Only settings with
	 *        the defined key prefix will be used.
	 * @param prefix optional key prefix which will be used while reading and
	 *        writing the Map. If it isn't empty, it has to end with a dot (.)
	 *        character.
	 */
	@Override
	public void readFromMap(Map<String, String> map, String prefix) {

		// Person and address keys are read first with the caller's prefix; contact keys follow
		// under prefix + "contact.".
		super.readFromMap(map, prefix);

		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "contact." : "contact.";

		// setId trims and turns blank into null, so a blank id clears the value.
		setId(map.get(fullPrefix + "id"));

		setContactOfficeHours(map.get(fullPrefix + "officeHours"));

		String website = StringUtils.trimToNull(map.get(fullPrefix + "website"));
		// A website is parsed only if text follows a colon. For example "http:" alone is skipped,
		// leaving the previous website unchanged.
		if (website != null && StringUtils.isNotBlank(StringUtils.substringAfter(website, ":"))) {
			try {
				setContactWebsite(new URI(website));
			} catch (URISyntaxException ex) {
				LOGGER.warn("Can't read contact website (" + website + ")!");
				LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				// An unparsable website clears any stored website.
				setContactWebsite(null);
			}
		}
	}

	/**
	 * Parse the information of an agent contact from an XML document.
	 * 
	 * @param document document, that should be read and parsed.
	 * @throws DocumentException if an parsing error occurs.
	 * @see #AGENTCONTACT_XML_ELEMENT
	 */
	@Override
	public void readFromXml(Document document) throws DocumentException {
		Element agentContactElement = (Element) document.selectSingleNode(AGENTCONTACT_XML_ELEMENT);
		readFromXml(agentContactElement);
	}

	/**
	 * Parse the information of an agent contact from an XML document.
	 * 
	 * @param element agent contact, that should be read and parsed.
	 * @throws DocumentException if an parsing error occurs.
	 * @see #AGENTCONTACT_XML_ELEMENT
	 */
	@Override
	public void readFromXml(Element element) throws DocumentException {

		if (element == null) {
			return;
		}

		// Inherited person and address data are read from the same element before the contact
		// attributes.
		super.readFromXml(element);

		// parse agent contact attributes
		setId(selectAttribute(element, XML_ATTRIB_ID, null));
		// An invalid URI is logged and stored as null.
		setContactWebsite(selectAttributeAsURI(element, XML_ATTRIB_CONTACT_WEBSITE));

		// parse child nodes
		for (Node childNode : selectChildElements(element)) {
			if (XML_ELEMENT_CONTACT_OFFICE_HOURS.equals(childNode.getName())) {
				// The last ContactOfficeHours child wins. Its text is trimmed, and blank text
				// clears the value.
				setContactOfficeHours(childNode.getText());
			}
		}
	}

	/**
	 * Serialize all values of the contact to a Map.
	 * 
	 * @param map Map, that should be used to store the settings.
	 * @param prefix optional key prefix, that will be used for each parameter.
	 *        If it isn't empty, it have to end with an dot (.) character.
	 */
	@Override
	public void serializeToMap(Map<String, String> map, String prefix) {

		// Must mirror readFromMap's key layout: inherited keys first, contact keys under
		// "contact.".
		super.serializeToMap(map, prefix);

		// With prefix "realty." the id is stored as "realty.contact.id".
		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "contact." : "contact.";

		if (getId() != null) {
			map.put(fullPrefix + "id", getId());
		}

		if (!StringUtils.isBlank(getContactOfficeHours())) {
			map.put(fullPrefix + "officeHours", StringUtils.trimToEmpty(getContactOfficeHours()));
		}

		if (getContactWebsite() != null) {
			map.put(fullPrefix + "website", getContactWebsite().toString());
		}
	}

	/**
	 * Write the contact information to an XML document.
	 * 
	 * @param document document to write the contact information to.
	 * @throws DocumentException if the information can't be written.
	 */
	@Override
	public void serializeToXml(Document document) throws DocumentException {
		DocumentFactory factory = DocumentFactory.getInstance();

		// Created in the OpenEstate namespace and added as the document root.
		Element contactElement = factory.createElement(AGENTCONTACT_XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(contactElement);
		document.add(contactElement);
	}

	/**
	 * Write the contact information to an XML node.
	 * 
	 * @param element XML node, that will contain the contact information.
	 * @throws DocumentException if the information can't be written.
	 */
	@Override
	public void serializeToXml(Element element) throws DocumentException {
		if (element == null) {
			return;
		}

		// add contact attributes
		element.addAttribute(XML_ATTRIB_ID, getId());
		if (getContactWebsite() != null) {
			element.addAttribute(XML_ATTRIB_CONTACT_WEBSITE, getContactWebsite().toString());
		}

		// add additional contact infos
		if (!StringUtils.isBlank(getContactOfficeHours())) {
			// Guarded by isBlank, so trimToNull never yields null here.
			element.addElement(XML_ELEMENT_CONTACT_OFFICE_HOURS).setText(StringUtils.trimToNull(getContactOfficeHours()));
		}

		// write inherited person and address infos
		super.serializeToXml(element);
	}

	/**
	 * Set the description of the contacts office hours.
	 * 
	 * @param officeHours describing, when the contact person can be contacted.
	 */
	public void setContactOfficeHours(String officeHours) {
		// Stored trimmed; blank text becomes null and therefore clears the property.
		putValue(XML_ELEMENT_CONTACT_OFFICE_HOURS, StringUtils.trimToNull(officeHours));
	}

	/**
	 * Set the contacts website address.
	 * 
	 * @param website contact website address, containing additional
	 *        information, about the contact.
	 */
	public void setContactWebsite(URI website) {
		putValue(XML_ATTRIB_CONTACT_WEBSITE, website);
	}

	/**
	 * Set the agent contact id.
	 * 
	 * @param id an unique identifier of the contact.
	 */
	public void setId(String id) {
		// Trimmed, so " 42 " is stored as "42"; blank ids are stored as unset.
		putValue(XML_ATTRIB_ID, StringUtils.trimToNull(id));
	}

}
