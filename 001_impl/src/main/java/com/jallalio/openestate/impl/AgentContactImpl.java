package com.jallalio.openestate.impl;

import java.util.Iterator;
import java.util.TreeSet;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class acts as adapter between the implementation and the external
 * business logic.
 */
public class AgentContactImpl extends PersonAdressImpl implements SerializableXmlElement {

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_ID				= "Id";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	AGENTCONTACT_XML_ELEMENT	= "AgentContact";

	/**
	 * Creates a new instance of {@link AgentContactImpl}.
	 */
	public AgentContactImpl() {
		// create object
		super();
	}

	/**
	 * Creates a new instance of {@link AgentContactImpl}.
	 * 
	 * @param xmlDoc the XML document to read
	 * @throws DocumentException on failures
	 */
	public AgentContactImpl(Document xmlDoc) throws DocumentException {
		// Chains to the default constructor before reading from the document.
		this();
		this.build(xmlDoc);
	}

	private void build(Document xmlDoc) throws DocumentException {
		this.readFromXml(xmlDoc);
	}

	/**
	 * Returns a checksum of all object values.
	 */
	public long calculateHash() {
		// keys are sorted to get always the same hash
		TreeSet<String> hashValues = new TreeSet<String>();
		// Keys are copied into a TreeSet so the hash does not depend on the iteration order of the
		// HashMap.
		Iterator<String> iter1 = this.getValues().keySet().iterator();
		while (iter1.hasNext())
			hashValues.add(iter1.next());

		// make a string of all values
		StringBuilder s = new StringBuilder();
		Iterator<String> iter2 = hashValues.iterator();
		while (iter2.hasNext()) {
			String k = iter2.next();
			// The ID is left out, so two contacts that differ only by ID get the same hash.
			if (k.equals(AgentContactImpl.XML_ATTRIB_ID)) continue; // skip ID
			s.append(k);
			// The key is still appended when its value is null. Each key is written as name,value
			// with no separator between entries, so different value sets can produce the same
			// string.
			if (this.getValue(k) != null) s.append(",").append(this.getValue(k).toString());
		}

		// This is String.hashCode, a 32-bit int widened to long, so the top bits carry only the
		// sign extension and collisions are possible.
		return s.toString().hashCode();
	}

	/**
	 * Returns the contacts ID.
	 */
	public String getId() {
		// The ID is stored in the value map under "Id", so merge copies it along with the other
		// values.
		return (String) this.getValue(AgentContactImpl.XML_ATTRIB_ID);
	}

	@Override
	public void readFromXml(Document xmlDoc) throws DocumentException {
		// The AgentContact element is looked up relative to the document. If no match is found,
		// null is passed on, and reading then does nothing.
		this.readFromXml((Element) xmlDoc.selectSingleNode("*[local-name()='" + AgentContactImpl.AGENTCONTACT_XML_ELEMENT + "']"));
	}

	@Override
	public void readFromXml(Element xmlElm) throws DocumentException {
		if (xmlElm == null) return;

		// The ID is set before the inherited person fields are read. A missing Id attribute
		// removes any ID held before.
		this.setId(AgentContactImpl.selectAttribute(xmlElm, XML_ATTRIB_ID, null));
		super.readFromXml(xmlElm);
	}

	@Override
	public void serializeToXml(Document xmlDoc) throws DocumentException {
		Element xmlElm =
				DocumentFactory.getInstance().createElement(AGENTCONTACT_XML_ELEMENT, "http://www.openestate.org/1.0/");
		this.serializeToXml(xmlElm);
		// Adds the element to the document instead of setting it as root, so it fails if the
		// document already has a root.
		xmlDoc.add(xmlElm);
	}

	@Override
	public void serializeToXml(Element xmlElm) throws DocumentException {
		if (xmlElm == null) return;

		// The ID attribute is written before the inherited fields.
		xmlElm.addAttribute(XML_ATTRIB_ID, this.getId());
		super.serializeToXml(xmlElm);
	}

	/**
	 * Updates the contacts ID.
	 * 
	 * @param value the new ID to set
	 */
	public void setId(String value) {
		// Passing null removes the ID; it does not store null.
		this.putValue(AgentContactImpl.XML_ATTRIB_ID, value);
	}

}
