package com.jallalio.openestate.impl;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data holder for agent related informations.
 *
 * @see com.jallalio.openestate.impl.PersonAddressImpl
 */
public class AgentImpl
        extends AbstractImplItem
        implements SerializableXmlElement {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 5584479522540434583L;

    /**
     * Internal logger instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AgentImpl.class);
    private static final String XML_ATTRIB_ID = "Id";
    private static final String XML_ELEMENT_COMPANY = "Company";
    private static final String XML_ELEMENT_TERMS = "Terms";
    private static final String XML_ELEMENT_TERMS_TEXT = "Text";
    private static final String XML_ELEMENT_TERMS_LANGUAGE = "Language";

    /**
     * Agent XML element name.
     */
    public static final String XML_ELEMENT = "Agent";

    /**
     * Custom values XML element name.
     */
    public static final String XML_ELEMENT_VALUES = "CustomValues";
    private CompanyAddressImpl company = new CompanyAddressImpl();
    private CustomValuesImpl customValues = new CustomValuesImpl();
    private final Map<String, String> terms = new HashMap<>();

    /**
     * Contact address of the real estate agent.
     *
     * @return contact address of the agent
     */
    public CompanyAddressImpl getCompany() {
        return company;
    }

    /**
     * Additional key/value pairs.
     *
     * @return additional key/value pairs
     */
    public CustomValuesImpl getCustomValues() {
        return customValues;
    }

    /**
     * ID of the real estate agent.
     *
     * @return the ID of the real estate agent
     */
    public String getId() {
        return (String) getValue(XML_ATTRIB_ID);
    }

    /**
     * Term and conditions not related to a specific language.
     *
     * @return terms and conditions, or <code>null</code> if none are set
     */
    @Deprecated
    public String getTerms() {
        // Looks up the default locale, where the deprecated setTerms(String) stores its terms.
        return getTerms(OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Get terms and conditions related to the requested locale.
     *
     * @param locale desired locale
     * @return terms and conditions, or <code>null</code> if none are set
     */
    public String getTerms(final Locale locale) {
        // Only the language part of the locale is used, so "de_DE" and "de_AT" share one entry; a
        // null locale throws a NullPointerException.
        return getTerms(locale.getLanguage());
    }

    /**
     * Get terms and conditions related to the requested language.
     *
     * @param language desired language
     * @return terms and conditions, or <code>null</code> if none are set
     */
    public String getTerms(final String language) {
        // A null language or one with no stored entry both yield null; keys are stored exactly as
        // passed to setTerms, so the lookup is case-sensitive and untrimmed.
        return (null != language && terms.containsKey(language))
                ? terms.get(language) : null;
    }

    @Override
    public void merge(final AbstractImplItem item) {
        super.merge(item);
        // Company and custom values are merged only when the source is also an AgentImpl; terms
        // are never merged.
        if (item instanceof AgentImpl) {
            company.merge(((AgentImpl) item).getCompany());
            customValues.merge(((AgentImpl) item).getCustomValues());
        }
    }

    /**
     * Parses an agent repesented by the XML document.
     *
     * @param document XML document
     * @return parsed real estate agent
     * @throws DocumentException thrown on parse errors
     */
    public static AgentImpl parseAgent(final Document document)
            throws DocumentException {
        final AgentImpl agent = new AgentImpl();
        agent.readFromXml(document);
        return agent;
    }

    public void readFromMap(final Map<String, String> map, final String prefix) {
        final String effectivePrefix;
        // A null or empty prefix gives plain "agent."; any other prefix is joined directly, so
        // "x." becomes "x.agent.".
        if (null == prefix || prefix.length() <= 0) {
            effectivePrefix = "agent.";
        } else {
            effectivePrefix = prefix + "agent.";
        }

        getCompany().readFromMap(map, effectivePrefix);
        getCustomValues().readFromMap(map, effectivePrefix);

        final String termsPrefix = effectivePrefix + "terms.";
        for (Map.Entry<String, String> cursor : map.entrySet()) {
            String key = cursor.getKey();
            // Each entry under the terms prefix is one language, for example "agent.terms.de"
            // stores under language "de"; a suffix that is not two characters makes setTerms throw
            // IllegalArgumentException.
            if (!key.startsWith(termsPrefix)) {
                continue;
            }

            String localeStr = key.substring(termsPrefix.length());
            setTerms(cursor.getValue(), localeStr);
        }
    }

    @Override
    public void readFromXml(final Document document) throws DocumentException {
        readFromXml(document.getRootElement());
    }

    @Override
    public void readFromXml(final Element element) throws DocumentException {
        // The ID is read before the child elements, and it is replaced even when the attribute is
        // absent.
        setId(selectAttribute(element, XML_ATTRIB_ID));

        for (Node child : selectChildElements(element)) {
            if (XML_ELEMENT_COMPANY.equals(child.getName())) {
                getCompany().readFromXml((Element) child);
            } else if (XML_ELEMENT_TERMS.equals(child.getName())) {
                // A Terms element holding only text is the single-language form and is stored
                // under the default locale; otherwise each Text child carries its own Language
                // attribute.
                if (((Element) child).isTextOnly()) {
                    String text = child.getStringValue();
                    text = (text != null)
                            ? OpenEstateUtils.parseString(text) : null;
                    setTerms(text, OpenEstateUtils.DEFAULT_LOCALE);
                } else {
                    for (Node termsChild : selectChildElements((Element) child)) {
                        if (!XML_ELEMENT_TERMS_TEXT.equals(termsChild.getName())) {
                            continue;
                        }

                        String language = selectAttribute(
                                (Element) termsChild, XML_ELEMENT_TERMS_LANGUAGE);
                        String text = termsChild.getStringValue();
                        // Text entries whose language is missing or not exactly two characters are
                        // skipped, because setTerms would reject them.
                        if (null == language || language.length() != 2) {
                            continue;
                        }

                        // Blank text removes any terms already stored for that language instead of
                        // storing an empty string.
                        if (null == text || 0 >= text.trim().length()) {
                            setTerms(null, language);
                        } else {
                            text = StringEscapeUtils.unescapeHtml4(text.trim());
                            setTerms(text, language);
                        }
                    }
                }
            } else if (XML_ELEMENT_VALUES.equals(child.getName())) {
                getCustomValues().readFromXml((Element) child);
            }
        }
    }

    public void serializeToMap(final Map<String, String> map,
                               final String prefix) {
        final String effectivePrefix;
        if (null == prefix || prefix.length() <= 0) {
            effectivePrefix = "agent.";
        } else {
            effectivePrefix = prefix + "agent.";
        }

        getCompany().serializeToMap(map, effectivePrefix);
        getCustomValues().serializeToMap(map, effectivePrefix);

        String key, value;
        final String termsPrefix = effectivePrefix + "terms.";
        for (Map.Entry<String, String> cursor : terms.entrySet()) {
            key = cursor.getKey();
            // Terms that are blank after trimming are left out of the map, so reading the map back
            // does not bring back empty entries.
            value = StringUtils.trimToNull(cursor.getValue());
            if (null == value) {
                continue;
            }
            map.put(termsPrefix + key, value);
        }
    }

    @Override
    public void serializeToXml(final Document document)
            throws DocumentException {
        DocumentFactory factory = DocumentFactory.getInstance();
        Element agentElement = factory.createElement(XML_ELEMENT, "http://www.openestate.org/1.0/");
        serializeToXml(agentElement);
        document.setRootElement(agentElement);
    }

    @Override
    public void serializeToXml(final Element element)
            throws DocumentException {
        // A missing ID is written as "0" so the Id attribute is always present.
        element.addAttribute(XML_ATTRIB_ID,
                (null != getId()) ? getId() : "0");

        company.serializeToXml(element.addElement(XML_ELEMENT_COMPANY));

        String key, text;
        // The Terms element is always added, even when no terms are stored.
        Element termsElement = element.addElement(XML_ELEMENT_TERMS);
        for (Map.Entry<String, String> cursor : terms.entrySet()) {
            key = cursor.getKey();
            text = StringUtils.trimToNull(cursor.getValue());

            Element termsChild = termsElement.addElement(XML_ELEMENT_TERMS_TEXT);
            termsChild.addAttribute(XML_ELEMENT_TERMS_LANGUAGE, key);
            text = StringEscapeUtils.unescapeHtml4(text);
            text = OpenEstateUtils.serializeString(text);
            termsChild.setText(text);
        }

        // CustomValues is written only when it holds at least one value, so readers must accept
        // its absence.
        if (!getCustomValues().getValueMap().isEmpty()) {
            getCustomValues().serializeToXml(
                    element.addElement(XML_ELEMENT_VALUES));
        }
    }

    public void setId(final String id) {
        putValue(XML_ATTRIB_ID, id);
    }

    public void setCompany(final CompanyAddressImpl company) {
        this.company = company;
    }

    public void setCustomValues(final CustomValuesImpl values) {
        this.customValues = values;
    }

    /**
     * Set term and conditions, not related to any specific language code.
     *
     * @param terms non localized terms
     * @deprecated You should <b>always</b> provide a locale or language code
     * when setting the terms and conditions. The default locale is used for
     * all parameter-less methods.
     */
    @Deprecated
    public void setTerms(final String terms) {
        setTerms(terms, OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Set term and conditions, related to a language.
     *
     * @param terms  terms (or <code>null</code> to delete existing terms)
     * @param locale related locale
     */
    public void setTerms(final String terms, final Locale locale) {
        setTerms(terms, locale.getLanguage());
    }

    /**
     * Set term and conditions, related to a language.
     *
     * @param terms    terms (or <code>null</code> to delete existing terms)
     * @param language related language code (2 characters)
     */
    public void setTerms(final String terms, final String language) {
        // The length is checked after trimming, but the untrimmed code is used as the key, so "
        // de" and "de" would be stored as separate entries.
        if (null == language || 2 != language.trim().length()) {
            throw new IllegalArgumentException("Invalid language!");
        }

        // Null, empty or whitespace-only terms remove the entry for that language, which is how
        // callers clear terms.
        if (StringUtils.isBlank(terms)) {
            this.terms.remove(language);
        } else {
            this.terms.put(language, terms);
        }
    }
}
