package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <p>
 * A simple implementation for xml serialization scheme {@code TransferType}.
 * </p>
 */
public class TransferImpl extends AbstractImplItem implements SerializableXmlElement {

	/** Holds the attribute name for the senders software mail. */
	public static final String XML_ATTRIB_SENDER_SOFTWARE_MAIL = "SenderSoftwareMail";


	/** Holds the attribute name for the senders software name. */
	public static final String XML_ATTRIB_SENDER_SOFTWARE_NAME = "SenderSoftwareName";


	/** Holds the attribute name for the senders software version. */
	public static final String XML_ATTRIB_SENDER_SOFTWARE_VERSION = "SenderSoftwareVersion";


	/** Holds the xml element name for this implemented scheme. */
	public static final String XML_ELEMENT = "Transfer";


	/** Holds the XML tag name for the agency section. */
	public static final String XML_ELEMENT_AGENCY = "TransferAgency";


	/** Holds the XML tag name for the custom values section. */
	public static final String XML_ELEMENT_VALUES = "CustomValues";


	/** Holds the agencies involved in the transfer. */
	private List<TransferAgencyImpl> transferAgencies = new ArrayList<TransferAgencyImpl>();


	/**
	 * Never null after construction, but setCustomValues accepts any reference.
	 */
	private CustomValuesImpl customValues = new CustomValuesImpl();


	/**
	 * <p>
	 * Creates an empty instance.
	 * </p>
	 */
	public TransferImpl() {
		super();
	}


	/**
	 * <p>
	 * Creates an instance from the passed xml source.
	 * </p>
	 *
	 * @param xml - a xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	public TransferImpl(Document xml) throws DocumentException {
		this();
		build(xml);
	}


	/**
	 * <p>
	 * Initializes this instance.
	 * </p>
	 *
	 * @param xml - a xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	private void build(Document xml) throws DocumentException {
		readFromXml(xml);
	}


	/**
	 * <p>
	 * Returns the agency data.
	 * </p>
	 *
	 * @return
	 */
	public List<TransferAgencyImpl> getAgencies() {
		return transferAgencies;
	}


	/**
	 * <p>
	 * Returns the custom values.
	 * </p>
	 *
	 * @return
	 */
	public CustomValuesImpl getCustomValues() {
		return customValues;
	}

	/**
	 * <p>
	 * Returns the mail adress of the senders software.
	 * </p>
	 *
	 * @return
	 */
	public String getSenderSoftwareMail() {
		return (String) getValue(XML_ATTRIB_SENDER_SOFTWARE_MAIL);
	}


	/**
	 * <p>
	 * Returns the name of the senders software.
	 * </p>
	 *
	 * @return
	 */
	public String getSenderSoftwareName() {
		return (String) getValue(XML_ATTRIB_SENDER_SOFTWARE_NAME);
	}


	/**
	 * <p>
	 * Returns the version of the senders software.
	 * </p>
	 *
	 * @return
	 */
	public String getSenderSoftwareVersion() {
		return (String) getValue(XML_ATTRIB_SENDER_SOFTWARE_VERSION);
	}


	/**
	 * <p>
	 * Initializes this instance with values from the passed xml document.
	 * </p>
	 *
	 * @param xml - the xml document/element source
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void readFromXml(Document xml) throws DocumentException {
		// Unlike the address classes, this reads the document's root element directly, whatever
		// its name.
		readFromXml(xml.getRootElement());
	}


	/**
	 * <p>
	 * Initializes this instance with values from the passed xml element.
	 * </p>
	 *
	 * @param xml - the xml element source
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void readFromXml(Element xml) throws DocumentException {
		if (xml == null)
			return;

		setSenderSoftwareMail(selectAttribute(xml, XML_ATTRIB_SENDER_SOFTWARE_MAIL));
		setSenderSoftwareName(selectAttribute(xml, XML_ATTRIB_SENDER_SOFTWARE_NAME));
		setSenderSoftwareVersion(selectAttribute(xml, XML_ATTRIB_SENDER_SOFTWARE_VERSION));

		// Each TransferAgency child becomes a new agency appended to the list, so reading into an
		// instance that already holds agencies adds to them.
		for (Node e : selectChildElements(xml)) {
			if (XML_ELEMENT_AGENCY.equals(e.getName())) {
				TransferAgencyImpl a = new TransferAgencyImpl();
				a.readFromXml((Element) e);
				getAgencies().add(a);
			} else if (XML_ELEMENT_VALUES.equals(e.getName())) {
				getCustomValues().readFromXml((Element) e);
			}
		}
	}


	/**
	 * <p>
	 * Exports the values of this instance to the passed xml document.
	 * </p>
	 *
	 * @param xml - the target document
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void serializeToXml(Document xml) throws DocumentException {
		Element root = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(root);
		// setRootElement replaces any existing root of the target document.
		xml.setRootElement(root);
	}


	/**
	 * <p>
	 * Exports the values of this instance to the passed xml element.
	 * </p>
	 *
	 * @param xml - the target element
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void serializeToXml(Element xml) throws DocumentException {
		if (xml == null)
			return;

		// The sender attributes are written without a null check, unlike the address fields;
		// dom4j's addAttribute with a null value removes the attribute instead of writing it.
		xml.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_MAIL, getSenderSoftwareMail());
		xml.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_NAME, getSenderSoftwareName());
		xml.addAttribute(XML_ATTRIB_SENDER_SOFTWARE_VERSION, getSenderSoftwareVersion());

		// Agencies are written in list order, matching the order they were read.
		for (TransferAgencyImpl a : transferAgencies) {
			a.serializeToXml(xml.addElement(XML_ELEMENT_AGENCY));
		}

		if(!getCustomValues().getValueMap().isEmpty()) {
			getCustomValues().serializeToXml(xml.addElement(XML_ELEMENT_VALUES));
		}
	}


	/**
	 * <p>
	 * Sets the custom values.
	 * </p>
	 *
	 * @param customValues
	 */
	public void setCustomValues(CustomValuesImpl customValues) {
		this.customValues = customValues;
	}


	/**
	 * <p>
	 * Sets the mail adress of the senders software.
	 * </p>
	 *
	 * @param mail
	 */
	public void setSenderSoftwareMail(String mail) {
		putValue(XML_ATTRIB_SENDER_SOFTWARE_MAIL, mail);
	}


	/**
	 * <p>
	 * Sets the name of the senders software.
	 * </p>
	 *
	 * @param name
	 */
	public void setSenderSoftwareName(String name) {
		putValue(XML_ATTRIB_SENDER_SOFTWARE_NAME, name);
	}

	/**
	 * <p>
	 * Sets the version of the senders software.
	 * </p>
	 *
	 * @param version
	 */
	public void setSenderSoftwareVersion(String version) {
		putValue(XML_ATTRIB_SENDER_SOFTWARE_VERSION, version);
	}

}
