package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * <p>
 * A simple implementation for xml serialization scheme {@code TransferAgencyType}.
 * </p>
 */
public class TransferAgencyImpl extends AbstractImplItem implements SerializableXmlType {

	/** Holds the XML tag name for the agent section. */
	public static final String XML_ELEMENT_AGENT = "Agent";


	/** Holds the XML tag name for the contact section. */
	public static final String XML_ELEMENT_CONTACT = "Contact";


	/** Holds the XML tag name for a single deletion target. */
	public static final String XML_ELEMENT_REMOVE_ESTATE = "RemoveEstate";


	/** Holds the XML tag name for the deletion section, marks an automatic removal of unmodified estates. */
	public static final String XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES = "RemoveUnmodifiedEstates";


	/** Holds the XML tag name for a single export target. */
	public static final String XML_ELEMENT_SAVE_ESTATE = "SaveEstate";


	/** Holds the XML tag name for the custom values section. */
	public static final String XML_ELEMENT_VALUES = "CustomValues";


	/** Holds the attribute value for the agent. */
	private AgentImpl transferAgent = new AgentImpl();


	/** Holds the attribute value for the contacts. */
	private Map<String, AgentContactImpl> transferContacts = new HashMap<String, AgentContactImpl>();


	/** Holds the attribute value for the estates to export. */
	private List<EstateImpl> transferEstateToSave = new ArrayList<EstateImpl>();


	/** Holds the attribute value for the estates to delete. */
	private List<String> transferEstatesToRemove = new ArrayList<String>();


	/** Holds attribute value for the custum values. */
	private CustomValuesImpl customValues = new CustomValuesImpl();


	/**
	 * <p>
	 * Returns the agent description data.
	 * </p>
	 *
	 * @return
	 */
	public AgentImpl getAgent() {
		return transferAgent;
	}


	/**
	 * <p>
	 * Returns the agents contact person data.
	 * </p>
	 *
	 * @return
	 */
	public Map<String, AgentContactImpl> getContacts() {
		return transferContacts;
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
	 * Returns the estates to delete.
	 * </p>
	 *
	 * @return
	 */
	public List<String> getEstateIdsToRemove() {
		return transferEstatesToRemove;
	}


	/**
	 * <p>
	 * Returns the estates to export.
	 * </p>
	 *
	 * @return
	 */
	public List<EstateImpl> getEstatesToSave() {
		return transferEstateToSave;
	}


	/**
	 * <p>
	 * Determines if all unmodified estates in destination systems should be removed automatically.
	 * </p>
	 *
	 * @return
	 */
	public boolean isRemoveUnmodifiedEstates() {
		// Defaults to false when the flag was never set.
		return (Boolean) getValue(XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES, Boolean.FALSE);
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
	public void readFromXml(Element xml) throws DocumentException {
		if (xml == null)
			return;

		// Child elements are dispatched by name; unknown names are ignored. Repeated elements add
		// to the existing lists and map rather than replacing them.
		for (Node e : selectChildElements(xml)) {
			if(XML_ELEMENT_AGENT.equals(e.getName())) {
				getAgent().readFromXml((Element) e);
			} else if(XML_ELEMENT_CONTACT.equals(e.getName())) {
				AgentContactImpl c = new AgentContactImpl();
				c.readFromXml((Element) e);
				// A contact whose id is null is still stored, under the null key, which HashMap
				// allows.
				getContacts().put(c.getId(), c);
			} else if(XML_ELEMENT_SAVE_ESTATE.equals(e.getName())) {
				EstateImpl ex = new EstateImpl();
				ex.readFromXml((Element) e);
				getEstatesToSave().add(ex);
			} else if(XML_ELEMENT_REMOVE_ESTATE.equals(e.getName())) {
				// The text of the element is taken as the estate id as is, without trimming.
				getEstateIdsToRemove().add(e.getStringValue());
			} else if(XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES.equals(e.getName())) {
				// Boolean.valueOf is true only for "true" ignoring case; any other text, including
				// "1" or "yes", yields false.
				setRemoveUnmodifiedEstates(Boolean.valueOf(e.getStringValue()));
			} else if(XML_ELEMENT_VALUES.equals(e.getName())) {
				getCustomValues().readFromXml((Element) e);
			}
		}
	}


	/**
	 * <p>
	 * Exports the values of this instance to the passed xml document.
	 * </p>
	 *
	 * @param xml - the target element
	 * @throws DocumentException if the xml document is invalid
	 */
	@Override
	public void serializeToXml(Element xml) throws DocumentException {
		if (xml == null)
			return;

		// An Agent element is always written, even for an agent with no values.
		getAgent().serializeToXml(xml.addElement(XML_ELEMENT_AGENT));
		for (AgentContactImpl c : transferContacts.values()) {
			c.serializeToXml(xml.addElement(XML_ELEMENT_CONTACT));
		}
		for (EstateImpl e : transferEstateToSave) {
			e.serializeToXml(xml.addElement(XML_ELEMENT_SAVE_ESTATE));
		}
		// The automatic removal flag and the explicit removal list exclude each other: when the
		// flag is set only the flag is written and listed ids are left out.
		if (isRemoveUnmodifiedEstates()) {
			xml.addElement(XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES).setText(Boolean.TRUE.toString());
		} else {
			for (String r : transferEstatesToRemove) {
				xml.addElement(XML_ELEMENT_REMOVE_ESTATE).setText(r);
			}
		}
		if (!getCustomValues().getValueMap().isEmpty()) {
			getCustomValues().serializeToXml(xml.addElement(XML_ELEMENT_VALUES));
		}
	}


	/**
	 * <p>
	 * Sets the agent description data.
	 * </p>
	 *
	 * @param agent
	 */
	public void setAgent(AgentImpl agent) {
		this.transferAgent = agent;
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
	 * Marks that all unmodified estates in destination systems should be removed automatically.
	 * </p>
	 *
	 * @param removeUnmodified
	 */
	public void setRemoveUnmodifiedEstates(boolean removeUnmodified) {
		if(removeUnmodified) {
			// Turning the flag on discards all ids queued for removal; turning it off does not
			// restore them.
			transferEstatesToRemove.clear();
		}
		putValue(XML_ELEMENT_REMOVE_UNMODIFIED_ESTATES, Boolean.valueOf(removeUnmodified));
	}

}
