package com.jallalio.openestate.impl;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class acts as adapter between the implementation and the external
 * business logic.
 */
public class AgencyImpl extends AbstractImplItem implements SerializableXmlElement {

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ELEMENT							= "Agency";

	/**
	 * These local names decide which child elements readFromXml hands to the agent, contact and
	 * estate readers. Any other child is ignored.
	 */
	private static final String	XML_ELEMENT_AGENT				= "Agent";
	private static final String	XML_ELEMENT_CONTACT			= "Contact";
	private static final String	XML_ELEMENT_ESTATE			= "Estate";

	/**
	 * All three holders are created in the constructor, so they are non-null unless setAgent is
	 * passed null.
	 */
	private AgentImpl						agencyAgent							= null;
	private Map<String, AgentContactImpl>	agencyContacts	= null;
	private Map<String, EstateImpl>	agencyEstates				= null;

	/**
	 * Creates a new instance of {@link AgencyImpl}.
	 */
	public AgencyImpl() {
		this.agencyAgent = new AgentImpl();
		// TreeMap keeps contacts sorted by ID, so serializeToXml writes them in a fixed order. It
		// also means a null ID key throws NullPointerException.
		this.agencyContacts = new TreeMap<String, AgentContactImpl>();
		// Estates are held in a TreeMap keyed by ID for the same reason: a fixed output order, and
		// a null ID cannot be a key.
		this.agencyEstates = new TreeMap<String, EstateImpl>();
	}

	/**
	 * Creates and reads a new instance of {@link AgencyImpl}.
	 * 
	 * @param xmlDoc the XML document to read
	 * @throws DocumentException on failures
	 */
	public AgencyImpl(Document xmlDoc) throws DocumentException {
		// Chains to the default constructor first, so the agent and both maps exist before build
		// fills them.
		this();
		this.build(xmlDoc);
	}

	private void build(Document xmlDoc) throws DocumentException {
		this.readFromXml(xmlDoc);
	}

	/**
	 * Returns the agency agent.
	 */
	public AgentImpl getAgent() {
		return this.agencyAgent;
	}

	/**
	 * Returns a map with all defined agency contacts.
	 */
	public Map<String, AgentContactImpl> getContacts() {
		return this.agencyContacts;
	}

	/**
	 * Returns a map with all defined agency estates.
	 */
	public Map<String, EstateImpl> getEstates() {
		return this.agencyEstates;
	}

	@Override
	public void readFromXml(Document xmlDoc) throws DocumentException {
		// The whole document root is read as the agency element, whatever its name.
		this.readFromXml(xmlDoc.getRootElement());
	}

	@Override
	public void readFromXml(Element xmlElm) throws DocumentException {
		if (xmlElm == null) return;

		// Any child whose name matches none of the constants below is skipped silently.
		Iterator<Node> iter = AgencyImpl.selectChildElements(xmlElm).iterator();
		while (iter.hasNext()) {
			Node node = iter.next();

			if (XML_ELEMENT_AGENT.equals(node.getName())) {
				// The single agent is read into the existing instance, so a second Agent child
				// overwrites the values of the first.
				this.agencyAgent.readFromXml((Element) node);
				continue;
			}
			if (XML_ELEMENT_CONTACT.equals(node.getName())) {
				AgentContactImpl contact = new AgentContactImpl();
				contact.readFromXml((Element) node);
				// A contact without an ID cannot be a key of the TreeMap, so it is skipped.
				if (contact.getId() == null) continue;
				// A contact with an ID already seen replaces the earlier one, so duplicate IDs
				// keep only the last contact.
				this.agencyContacts.put(contact.getId(), contact);
				continue;
			}
			if (XML_ELEMENT_ESTATE.equals(node.getName())) {
				EstateImpl estate = new EstateImpl();
				estate.readFromXml((Element) node);
				// Estates with the same ID collapse the same way: the last one read wins.
				this.agencyEstates.put(estate.getId(), estate);
				continue;
			}
		}
	}

	@Override
	public void serializeToXml(Document xmlDoc) throws DocumentException {
		// The root is created in the OpenEstate namespace. Child elements are added without an
		// explicit namespace.
		Element root = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
		this.serializeToXml(root);
		// Setting the root replaces any root element the document already had.
		xmlDoc.setRootElement(root);
	}

	@Override
	public void serializeToXml(Element xmlElm) throws DocumentException {
		// A null target is ignored quietly, with no error raised.
		if (xmlElm == null) return;

		// serialize agent
		this.agencyAgent.serializeToXml(xmlElm.addElement(XML_ELEMENT_AGENT));

		// serialize contacts
		Iterator<AgentContactImpl> iter1 = this.agencyContacts.values().iterator();
		// Contacts are written in the key order of the TreeMap, so the output is stable from one
		// run to the next.
		while (iter1.hasNext())
			iter1.next().serializeToXml(xmlElm.addElement(XML_ELEMENT_CONTACT));

		// serialize estates
		Iterator<EstateImpl> iter2 = this.agencyEstates.values().iterator();
		// Estates are written in the key order of the TreeMap.
		while (iter2.hasNext())
			iter2.next().serializeToXml(xmlElm.addElement(XML_ELEMENT_ESTATE));
	}

	/**
	 * Updates the agent.
	 * 
	 * @param value the agent to set
	 */
	public void setAgent(AgentImpl value) {
		// The agent is replaced as a whole; it is not merged. Passing null makes a later
		// serializeToXml throw.
		this.agencyAgent = value;
	}
}
