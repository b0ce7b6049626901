package com.jallalio.openestate.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class acts as adapter between the implementation and the external
 * business logic.
 */
public class AgentImpl extends AbstractImplItem implements SerializableXmlElement {

	/**
	 * Constant for the XML serialization.
	 */
	private static final String	XML_ATTRIB_ID								= "Id";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ELEMENT									= "Agent";

	/**
	 * Constant for the XML serialization.
	 */
	private static final String	XML_ELEMENT_COMPANY					= "Company";

	/**
	 * Constant for the XML serialization.
	 */
	private static final String	XML_ELEMENT_TERMS						= "Terms";

	/**
	 * Constant for the XML serialization.
	 */
	private static final String	XML_ELEMENT_TERMS_TEXT			= "Text";

	/**
	 * Constant for the XML serialization.
	 */
	private static final String	XML_ELEMENT_TERMS_LANGUAGE	= "Language";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ELEMENT_VALUES					= "CustomValues";

	/**
	 * These nested objects live outside the value map, so the base merge does not touch them;
	 * merge below handles company and custom values.
	 */
	private CompanyAdressImpl		company											= new CompanyAdressImpl();
	private CustomValuesImpl		customValues								= new CustomValuesImpl();
	/**
	 * The terms are keyed by language code, which setTerms checks to be two characters. HashMap
	 * gives no fixed order, so the output order of Text elements can vary.
	 */
	private Map<String, String>	terms												= new HashMap<String, String>();

	/**
	 * Creates a new instance of {@link AgentImpl}.
	 */
	public AgentImpl() {
		// create object
		super();
	}

	/**
	 * Creates a new instance of {@link AgentImpl}.
	 * 
	 * @param xmlDoc the XML document to read
	 * @throws DocumentException on failures
	 */
	public AgentImpl(Document xmlDoc) throws DocumentException {
		this();
		this.build(xmlDoc);
	}

	private void build(Document xmlDoc) throws DocumentException {
		this.readFromXml(xmlDoc);
	}

	/**
	 * Returns the agent's company adress.
	 */
	public CompanyAdressImpl getCompany() {
		return this.company;
	}

	/**
	 * Return the agent's custom values.
	 */
	public CustomValuesImpl getCustomValues() {
		return this.customValues;
	}

	/**
	 * Returns the agents ID.
	 */
	public String getId() {
		return (String) this.getValue(AgentImpl.XML_ATTRIB_ID);
	}

	/**
	 * Returns some terms & conditions.
	 */
	@Deprecated
	public String getTerms() {
		// Reads the terms stored under the default locale's language, matching the old setter.
		return this.getTerms(OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Returns some terms & conditions.
	 * 
	 * @param locale the locale of the desired terms
	 */
	public String getTerms(Locale locale) {
		// A null locale throws NullPointerException.
		return this.getTerms(locale.getLanguage());
	}

	/**
	 * Returns some terms & conditions.
	 * 
	 * @param language the language of the desired terms
	 */
	public String getTerms(String language) {
		// Returns null when the language is null or has no terms stored.
		if ((language != null) && this.terms.containsKey(language)) return this.terms.get(language);
		return null;
	}

	/**
	 * Merges the implementation item into this instance.
	 * 
	 * @param target the item whose values are merged
	 */
	@Override
	public void merge(AbstractImplItem target) {
		// Values are merged first, then company and custom values are merged deeply. The terms are
		// never merged.
		super.merge(target);

		// make a deep merge
		if (target instanceof AgentImpl) {
			// A deep merge is done only when the target is also an AgentImpl. For other types only
			// the shared values are merged.
			this.getCompany().merge(((AgentImpl) target).getCompany());
			this.getCustomValues().merge(((AgentImpl) target).getCustomValues());
		}
	}

	@Override
	public void readFromXml(Document xmlDoc) throws DocumentException {
		// The document root is read as the agent element.
		this.readFromXml(xmlDoc.getRootElement());
	}

	@Override
	public void readFromXml(Element xmlElm) throws DocumentException {

		// read attributes
		this.setId(AgentImpl.selectAttribute(xmlElm, XML_ATTRIB_ID));

		// read child elements
		List<Node> childList = AgentImpl.selectChildElements(xmlElm);
		// The terms map is not cleared before reading, so languages absent from the XML keep their
		// earlier text.
		Iterator<Node> childIter = childList.iterator();
		while (childIter.hasNext()) {
			Node child = childIter.next();

			// company elements
			if (XML_ELEMENT_COMPANY.equals(child.getName())) {
				this.getCompany().readFromXml((Element) child);
				continue;
			}

			// terms
			if (XML_ELEMENT_TERMS.equals(child.getName())) {
				// A Terms element with text only is the old format. It is stored under the default
				// locale through the deprecated setter.
				if (((Element)child).isTextOnly()) {
					String text = child.getStringValue();
					this.setTerms(text != null ? OpenEstateUtils.parseString(text) : null);
				}
				else {
					for (Node termsNode : AgentImpl.selectChildElements((Element) child)) {
						if (!XML_ELEMENT_TERMS_TEXT.equals(termsNode.getName())) continue;
						String language = AgentImpl.selectAttribute((Element) termsNode, XML_ELEMENT_TERMS_LANGUAGE);
						String text = termsNode.getStringValue();
						// Text elements whose language is missing or not exactly two characters
						// are skipped silently. The length check matches the rule in setTerms, so
						// no exception is raised here.
						if ((language != null) && (language.length() == 2)) {
							// Blank text removes that language. Other text is trimmed and
							// HTML-unescaped before it is stored.
							if ((text != null) && (text.trim().length() > 0))
								this.setTerms(StringEscapeUtils.unescapeHtml(text.trim()), language);
							else
								this.setTerms(null, language);
						}
					}
				}
				// Unlike the company branch, the custom values branch below needs no continue
				// because it is the last check.
				continue;
			}

			// custom values
			if (XML_ELEMENT_VALUES.equals(child.getName())) {
				this.getCustomValues().readFromXml((Element) child);
			}
		}
	}

	@Override
	public void serializeToXml(Document xmlDoc) throws DocumentException {
		// The root element is created in the OpenEstate namespace and replaces any root the
		// document already had.
		Element root = DocumentFactory.getInstance().createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
		this.serializeToXml(root);
		xmlDoc.setRootElement(root);
	}

	@Override
	public void serializeToXml(Element xmlElm) throws DocumentException {

		// create attributes
		xmlElm.addAttribute(XML_ATTRIB_ID, this.getId() != null ? this.getId() : "0");

		// create sub elements
		this.company.serializeToXml(xmlElm.addElement(XML_ELEMENT_COMPANY));
		// The Terms element is always written, and it stays empty when no terms are stored.
		Element element = xmlElm.addElement(XML_ELEMENT_TERMS);
		for (String language : this.terms.keySet()) {
			Element i = element.addElement(XML_ELEMENT_TERMS_TEXT);
			i.addAttribute(XML_ELEMENT_TERMS_LANGUAGE, language);
			String text = this.terms.get(language);
			// Multi-line text goes into CDATA after HTML unescaping; single-line text is set as
			// normal escaped text.
			if (text.contains("\n") || text.contains("\r")) i.addCDATA(StringEscapeUtils.unescapeHtml(text));
			else i.setText(text);
		}

		// serialize custom values
		if (!this.getCustomValues().getValueMap().isEmpty())
			this.getCustomValues().serializeToXml(xmlElm.addElement(XML_ELEMENT_VALUES));
	}

	/**
	 * Updates the agents ID.
	 * 
	 * @param value the new ID to set
	 */
	public void setId(String value) {
		// Passing null removes the ID, and serialization then writes "0".
		this.putValue(AgentImpl.XML_ATTRIB_ID, value);
	}

	/**
	 * Updates the agent's company address.
	 * 
	 * @param value the company address to set
	 */
	public void setCompany(CompanyAdressImpl value) {
		// The company is replaced by reference. Passing null makes a later serialize or merge
		// throw.
		this.company = value;
	}

	/**
	 * Updates the agent's custom values.
	 * 
	 * @param value the new values to set
	 */
	public void setCustomValues(CustomValuesImpl value) {
		// The custom values are replaced by reference. Passing null makes a later serialize or
		// merge throw.
		this.customValues = value;
	}

	/**
	 * Updates some terms & conditions.
	 * 
	 * @param value the terms to set
	 */
	@Deprecated
	public void setTerms(String value) {
		// Stores under the default locale's language, which must be two characters or setTerms
		// throws.
		this.setTerms(value, OpenEstateUtils.DEFAULT_LOCALE);
	}

	/**
	 * Updates some terms & conditions.
	 * 
	 * @param value the terms to set
	 * @param locale the terms locale
	 */
	public void setTerms(String value, Locale locale) {
		// Only the language part of the locale is used. A locale with no language gives an empty
		// string, which fails the length check.
		this.setTerms(value, locale.getLanguage());
	}

	/**
	 * Updates some terms & conditions.
	 * 
	 * @param value the terms to set
	 * @param language the terms language
	 */
	public void setTerms(String value, String language) {
		// The length check uses the trimmed language, but the untrimmed value is used as the key,
		// so " de" passes the check and is stored with its space.
		if ((language == null) || (language.trim().length() != 2))
			throw new IllegalArgumentException("Invalid language!");
		// Null or blank text removes the entry, so blank terms are never stored.
		if ((value == null) || (value.trim().length() == 0)) {
			if (this.terms.containsKey(language)) this.terms.remove(language);
		}
		else this.terms.put(language, value);
	}

}
