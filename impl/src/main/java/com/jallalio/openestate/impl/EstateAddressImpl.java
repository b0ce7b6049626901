package com.jallalio.openestate.impl;

import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * An estate's adress. The estate's adress may be externally published, if this
 * information is no classified information ;-).
 * 
 * This class is NOT synchronized.
 * 
 */
public class EstateAddressImpl extends AddressImpl {

	/** Xml-Attribute for a boolean, indication whether the adress should be published or not. */
	private static final String XML_ATTRIB_PUBLISH_ADRESS = "PublishAdress";

	/**
	 * Gets a boolean, indication whether the adress should be published or not.
	 * 
	 * @return it should be published or not
	 */
	public Boolean isPublished() {
		// Defaults to false when no flag was stored, so the street stays hidden unless publishing
		// is enabled.
		return this.getValue(XML_ATTRIB_PUBLISH_ADRESS, Boolean.FALSE);
	}

	/**
	 * A null element is ignored and leaves the stored values as they are. The base address fields
	 * are read first, then the publish flag.
	 */
	public void readFromXml(Element element) throws DocumentException {
		if (element == null) return;
		super.readFromXml(element);
		// The attribute defaults to false when it is missing.
		this.setPublished(this.selectAttributeAsBoolean(element, XML_ATTRIB_PUBLISH_ADRESS,
				Boolean.valueOf(false)));
	}

	public void serializeToXml(Element element) throws DocumentException {
		if (element == null) return;
		super.serializeToXml(element);
		// The publish flag is written as text, next to the attributes the base class writes.
		element.addAttribute(XML_ATTRIB_PUBLISH_ADRESS, String.valueOf(this.isPublished()));
	}

	/**
	 * Sets a boolean, that indicates whether the adress should be published or
	 * not.
	 * 
	 * @param value
	 *            <code>true</code> if the adress should be published
	 */
	public void setPublished(boolean value) {
		this.putValue(XML_ATTRIB_PUBLISH_ADRESS, Boolean.valueOf(value));
	}

	/**
	 * The no-argument form respects the publish flag, so an unpublished address yields an empty
	 * street.
	 */
	public String writeStreet() {
		return writeStreet(false);
	}

	/**
	 * Writes the street, also for an adress that is not published, if <code>ignorePublishing</code> is set.
	 */
	public String writeStreet(boolean ignorePublishing) {
		// A hidden adress gives an empty string rather than null.
		if (ignorePublishing || this.isPublished().booleanValue()) {
			return super.writeStreet();
		}
		return "";
	}

}
