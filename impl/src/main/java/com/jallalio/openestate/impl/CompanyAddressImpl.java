package com.jallalio.openestate.impl;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data holder for informations about a company contact address.
 *
 * @see PersonAddressImpl
 */
public class CompanyAddressImpl
        extends PersonAddressImpl {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -7484011413736955936L;

    /**
     * Internal logger instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CompanyAddressImpl.class);

    /**
     * XML attribute related to the name of the company.
     */
    public static final String XML_ATTRIB_COMPANY_NAME = "CompanyName";

    /**
     * XML attribute related to the name additions of the company.
     */
    public static final String XML_ATTRIB_COMPANY_NAME_ADDITION = "CompanyNameAddition";

    /**
     * XML attribute related to the legal form of the company.
     */
    public static final String XML_ATTRIB_COMPANY_LEGAL_FORM = "CompanyLegalForm";

    /**
     * XML attribute related to the departmentof the company.
     */
    public static final String XML_ATTRIB_COMPANY_DEPARTMENT = "CompanyDepartment";

    /**
     * XML attribute related to the business of the company.
     */
    public static final String XML_ATTRIB_COMPANY_BUSINESS = "CompanyBusiness";

    /**
     * XML attribute related to the position of the contact person.
     */
    public static final String XML_ATTRIB_COMPANY_POSITION = "CompanyPosition";

    /**
     * XML attribute related to the company website (URL).
     */
    public static final String XML_ATTRIB_COMPANY_WEBSITE = "CompanyWebsite";

    /**
     * XML attribute related to the company e-mail address.
     */
    public static final String XML_ATTRIB_COMPANY_MAIL = "CompanyMail";

    /**
     * XML attribute related to the company phone number.
     */
    public static final String XML_ATTRIB_COMPANY_PHONE = "CompanyPhone";

    /**
     * XML attribute related to the company mobile phone number.
     */
    public static final String XML_ATTRIB_COMPANY_MOBILE_PHONE = "CompanyMobilePhone";

    /**
     * XML attribute related to the company fax number.
     */
    public static final String XML_ATTRIB_COMPANY_FAX = "CompanyFax";

    /**
     * XML attribute related to the type of the company.
     */
    private static final String OLD_XML_ATTRIB_COMPANY_TYPE = "CompanyType";

    /**
     * XML element related to company addresses.
     */
    public static final String COMPANYADDRESS_XML_ELEMENT = "CompanyAddress";

    /**
     * XML element related to old company addresses (misspelled).
     */
    private static final String OLD_COMPANYADRESS_XML_ELEMENT = "CompanyAdress";

    /**
     * The name of the business of a company.
     *
     * @return the name of the business of a company
     */
    public String getCompanyBusiness() {
        return (String) getValue(XML_ATTRIB_COMPANY_BUSINESS);
    }

    /**
     * The optional department of a company.
     *
     * @return the optional department of a company
     */
    public String getCompanyDepartment() {
        return (String) getValue(XML_ATTRIB_COMPANY_DEPARTMENT);
    }

    /**
     * The fax number of the company.
     *
     * @return the fax number of the company
     */
    public String getCompanyFax() {
        return (String) getValue(XML_ATTRIB_COMPANY_FAX);
    }

    /**
     * The legal form of the company.
     *
     * @return the legal form of the company
     */
    public String getCompanyLegalForm() {
        return (String) getValue(XML_ATTRIB_COMPANY_LEGAL_FORM);
    }

    /**
     * The e-mail address of the company.
     *
     * @return the e-mail address of the company
     */
    public String getCompanyMail() {
        return (String) getValue(XML_ATTRIB_COMPANY_MAIL);
    }

    /**
     * The mobile phone number of the company.
     *
     * @return the mobile phone number of the company
     */
    public String getCompanyMobilePhone() {
        return (String) getValue(XML_ATTRIB_COMPANY_MOBILE_PHONE);
    }

    /**
     * The name of the company.
     *
     * @return the name of the company
     */
    public String getCompanyName() {
        return (String) getValue(XML_ATTRIB_COMPANY_NAME);
    }

    /**
     * The optional name additions of the company.
     *
     * @return the optional name additions of the company
     */
    public String getCompanyNameAddition() {
        return (String) getValue(XML_ATTRIB_COMPANY_NAME_ADDITION);
    }

    /**
     * The phone number of the company.
     *
     * @return the phone number of the company
     */
    public String getCompanyPhone() {
        return (String) getValue(XML_ATTRIB_COMPANY_PHONE);
    }

    /**
     * The optional position of the contact in the company.
     *
     * @return the optional position of the contact in the company
     */
    public String getCompanyPosition() {
        return (String) getValue(XML_ATTRIB_COMPANY_POSITION);
    }

    /**
     * The legal form of the company.
     *
     * @return the legal form of the company
     * @deprecated Renamed. Use {@link #getCompanyLegalForm()} instead.
     */
    @Deprecated
    public String getCompanyType() {
        return getCompanyLegalForm();
    }

    /**
     * The optional website of the company.
     *
     * @return the optional website of the company
     */
    public URI getCompanyWebsite() {
        return (URI) getValue(XML_ATTRIB_COMPANY_WEBSITE);
    }

    /**
     * Check if an XML element is a company element.
     *
     * @param element The XML element to check
     * @return <code>true</code> if element is a company element<br/>
     * <code>false</code> for other elements
     */
    public static boolean isCompanyRootElement(final Element element) {
        if (null == element) {
            return false;
        }
        final String name = element.getName();
        // Both the current element name and the old misspelled one count as company roots, so
        // older documents are still recognised.
        return COMPANYADDRESS_XML_ELEMENT.equals(name)
                || OLD_COMPANYADRESS_XML_ELEMENT.equals(name);
    }

    /**
     * Parses an company contact address represented by the XML document.
     *
     * @param document XML document
     * @return parsed company contact address
     * @throws DocumentException thrown on parse errors
     */
    public static CompanyAddressImpl parseCompanyAddress(
            final Document document) throws DocumentException {
        final CompanyAddressImpl address = new CompanyAddressImpl();
        address.readFromXml(document);
        return address;
    }

    @Override
    public void readFromMap(final Map<String, String> map, final String prefix) {
        // Person fields are read first using the caller's prefix; company fields then use the
        // prefix plus "company.", for example "agent." becomes "agent.company.name".
        super.readFromMap(map, prefix);
        final String effectivePrefix;
        if (null == prefix || prefix.length() <= 0) {
            effectivePrefix = "company.";
        } else {
            effectivePrefix = prefix + "company.";
        }

        // Every company field is overwritten, so a key absent from the map sets that field to
        // null.
        setCompanyBusiness(map.get(effectivePrefix
                + "business"));
        setCompanyDepartment(map.get(effectivePrefix
                + "department"));
        setCompanyFax(map.get(effectivePrefix
                + "fax"));
        setCompanyLegalForm(map.get(effectivePrefix
                + "legalForm"));
        setCompanyMail(map.get(effectivePrefix
                + "mail"));
        setCompanyMobilePhone(map.get(effectivePrefix
                + "mobilePhone"));
        setCompanyName(map.get(effectivePrefix
                + "name"));
        setCompanyNameAddition(map.get(effectivePrefix
                + "nameAddition"));
        setCompanyPhone(map.get(effectivePrefix
                + "phone"));
        setCompanyPosition(map.get(effectivePrefix
                + "position"));
        String website = StringUtils.trimToNull(map.get(effectivePrefix
                + "website"));
        // A website is parsed only if some non-blank text follows the first colon, so "http:" or a
        // value without a scheme is ignored and the earlier website is kept.
        if (null != website && StringUtils.isNotBlank(StringUtils.substringAfter(website, ":"))) {
            try {
                setCompanyWebsite(new URI(website));
            } catch (URISyntaxException e) {
                LOGGER.warn("Can't read company website (" + website + ")!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                // When the URI cannot be parsed, the website is cleared instead of keeping the
                // earlier value.
                setCompanyWebsite(null);
            }
        }
    }

    @Override
    public void readFromXml(final Document document) throws DocumentException {
        // The current element name is tried first, then the old misspelled one; if neither is
        // found, null is passed on and nothing is read.
        Element element = (Element) document.selectSingleNode(COMPANYADDRESS_XML_ELEMENT);
        if (null == element) {
            element = (Element) document.selectSingleNode(OLD_COMPANYADRESS_XML_ELEMENT);
        }
        readFromXml(element);
    }

    @Override
    public void readFromXml(final Element element) throws DocumentException {
        // A null element leaves all values unchanged, which is what happens when the document has
        // no company element.
        if (null == element) {
            return;
        }

        // Person attributes are read before company attributes on the same element.
        super.readFromXml(element);

        setCompanyBusiness(selectAttribute(element, XML_ATTRIB_COMPANY_BUSINESS));
        setCompanyDepartment(selectAttribute(element, XML_ATTRIB_COMPANY_DEPARTMENT));
        setCompanyFax(selectAttribute(element, XML_ATTRIB_COMPANY_FAX));
        setCompanyMail(selectAttribute(element, XML_ATTRIB_COMPANY_MAIL));
        setCompanyMobilePhone(selectAttribute(element, XML_ATTRIB_COMPANY_MOBILE_PHONE));
        setCompanyName(selectAttribute(element, XML_ATTRIB_COMPANY_NAME));
        setCompanyNameAddition(selectAttribute(element, XML_ATTRIB_COMPANY_NAME_ADDITION));
        setCompanyPhone(selectAttribute(element, XML_ATTRIB_COMPANY_PHONE));
        setCompanyPosition(selectAttribute(element, XML_ATTRIB_COMPANY_POSITION));
        // Each attribute is set whether or not it is present, so a missing attribute clears the
        // stored value.
        setCompanyWebsite(selectAttributeAsURI(element, XML_ATTRIB_COMPANY_WEBSITE));

        // Legal form used instead of legal type for XML documents
        String value = selectAttribute(element, XML_ATTRIB_COMPANY_LEGAL_FORM);
        // The current legal form attribute takes precedence; the old type attribute is used only
        // when the new one is absent.
        if (null == value) {
            value = selectAttribute(element, OLD_XML_ATTRIB_COMPANY_TYPE);
        }
        setCompanyLegalForm(value);
    }

    @Override
    public void serializeToMap(final Map<String, String> map, final String prefix) {
        // Person fields are written using the caller's prefix, and company fields go under an
        // extra "company." segment; the map keys match the ones readFromMap reads.
        super.serializeToMap(map, prefix);
        final String effectivePrefix;
        if (null == prefix || prefix.length() <= 0) {
            effectivePrefix = "company.";
        } else {
            effectivePrefix = prefix + "company.";
        }

        // Null fields are skipped and no key is written, which readFromMap treats the same as
        // null.
        if (null != getCompanyBusiness()) {
            map.put(effectivePrefix
                    + "business",
                    getCompanyBusiness());
        }
        if (null != getCompanyDepartment()) {
            map.put(effectivePrefix
                    + "department",
                    getCompanyDepartment());
        }
        if (null != getCompanyFax()) {
            map.put(effectivePrefix
                    + "fax",
                    getCompanyFax());
        }
        if (null != getCompanyLegalForm()) {
            map.put(effectivePrefix
                    + "legalForm",
                    getCompanyLegalForm());
        }
        if (null != getCompanyMail()) {
            map.put(effectivePrefix
                    + "mail",
                    getCompanyMail());
        }
        if (null != getCompanyMobilePhone()) {
            map.put(effectivePrefix
                    + "mobilePhone",
                    getCompanyMobilePhone());
        }
        if (null != getCompanyName()) {
            map.put(effectivePrefix
                    + "name",
                    getCompanyName());
        }
        if (null != getCompanyNameAddition()) {
            map.put(effectivePrefix
                    + "nameAddition",
                    getCompanyNameAddition());
        }
        if (null != getCompanyPhone()) {
            map.put(effectivePrefix
                    + "phone",
                    getCompanyPhone());
        }
        if (null != getCompanyPosition()) {
            map.put(effectivePrefix
                    + "position",
                    getCompanyPosition());
        }
        // The website is written as its URI string, so readFromMap can parse it back.
        if (null != getCompanyWebsite()) {
            map.put(effectivePrefix
                            + "website",
                    getCompanyWebsite().toString());
        }
    }

    @Override
    public void serializeToXml(final Document document) throws DocumentException {
        DocumentFactory factory = DocumentFactory.getInstance();
        Element companyElement = factory.createElement(
                COMPANYADDRESS_XML_ELEMENT, "http://www.openestate.org/1.0/");
        serializeToXml(companyElement);
        // The company element is added as a new child of the document, with the namespace of the
        // format.
        document.add(companyElement);
    }

    @Override
    public void serializeToXml(final Element element) throws DocumentException {
        // A null element writes nothing.
        if (null == element) {
            return;
        }
        super.serializeToXml(element);

        if (null != getCompanyBusiness()) {
            element.addAttribute(XML_ATTRIB_COMPANY_BUSINESS,
                    getCompanyBusiness());
        }
        if (null != getCompanyDepartment()) {
            element.addAttribute(XML_ATTRIB_COMPANY_DEPARTMENT,
                    getCompanyDepartment());
        }
        if (null != getCompanyFax()) {
            element.addAttribute(XML_ATTRIB_COMPANY_FAX,
                    getCompanyFax());
        }
        if (null != getCompanyMail()) {
            element.addAttribute(XML_ATTRIB_COMPANY_MAIL,
                    getCompanyMail());
        }
        if (null != getCompanyMobilePhone()) {
            element.addAttribute(XML_ATTRIB_COMPANY_MOBILE_PHONE,
                    getCompanyMobilePhone());
        }
        if (null != getCompanyName()) {
            element.addAttribute(XML_ATTRIB_COMPANY_NAME,
                    getCompanyName());
        }
        if (null != getCompanyNameAddition()) {
            element.addAttribute(XML_ATTRIB_COMPANY_NAME_ADDITION,
                    getCompanyNameAddition());
        }
        if (null != getCompanyPhone()) {
            element.addAttribute(XML_ATTRIB_COMPANY_PHONE,
                    getCompanyPhone());
        }
        if (null != getCompanyPosition()) {
            element.addAttribute(XML_ATTRIB_COMPANY_POSITION,
                    getCompanyPosition());
        }
        // The legal form is always written under the current attribute name and never under the
        // old type name.
        if (null != getCompanyLegalForm()) {
            element.addAttribute(XML_ATTRIB_COMPANY_LEGAL_FORM,
                    getCompanyLegalForm());
        }
        if (null != getCompanyWebsite()) {
            element.addAttribute(XML_ATTRIB_COMPANY_WEBSITE,
                    getCompanyWebsite().toString());
        }
    }

    /**
     * Set the name of the business of the company.
     *
     * @param value name of the business of the company
     */
    public void setCompanyBusiness(final String value) {
        putValue(XML_ATTRIB_COMPANY_BUSINESS, value);
    }

    /**
     * Set the optional department of the company.
     *
     * @param value optional department of the company
     */
    public void setCompanyDepartment(final String value) {
        putValue(XML_ATTRIB_COMPANY_DEPARTMENT, value);
    }

    /**
     * Set the optional fax number of the company.
     *
     * @param value optional fax number of the company
     */
    public void setCompanyFax(final String value) {
        putValue(XML_ATTRIB_COMPANY_FAX, value);
    }

    /**
     * Set the optional legal form of the company.
     *
     * @param value optional legal form of the company
     */
    public void setCompanyLegalForm(final String value) {
        putValue(XML_ATTRIB_COMPANY_LEGAL_FORM, value);
    }

    /**
     * Set the optional e-mail address of the company.
     *
     * @param value optional e-mail address of the company
     */
    public void setCompanyMail(final String value) {
        putValue(XML_ATTRIB_COMPANY_MAIL, value);
    }

    /**
     * Set the optional mobile phone number of the company.
     *
     * @param value optional mobile phone number of the company
     */
    public void setCompanyMobilePhone(final String value) {
        putValue(XML_ATTRIB_COMPANY_MOBILE_PHONE, value);
    }

    /**
     * Set the name of the company.
     *
     * @param value name of the company
     */
    public void setCompanyName(final String value) {
        putValue(XML_ATTRIB_COMPANY_NAME, value);
    }

    /**
     * Set the optional name additions of the company.
     *
     * @param value optional name additions of the company
     */
    public void setCompanyNameAddition(final String value) {
        putValue(XML_ATTRIB_COMPANY_NAME_ADDITION, value);
    }

    /**
     * Set the optional phone number of the company.
     *
     * @param value optional phone number of the company
     */
    public void setCompanyPhone(final String value) {
        putValue(XML_ATTRIB_COMPANY_PHONE, value);
    }

    /**
     * Set the optional position of the contact in the company.
     *
     * @param value optional position of the contact in the company
     */
    public void setCompanyPosition(final String value) {
        putValue(XML_ATTRIB_COMPANY_POSITION, value);
    }

    /**
     * Set the optional type of the company.
     *
     * @param value optional type of the company
     * @deprecated Renamed. Use {@link #setCompanyLegalForm(java.lang.String)}
     * instead.
     */
    @Deprecated
    public void setCompanyType(final String value) {
        setCompanyLegalForm(value);
    }

    /**
     * Set the optional website of the company.
     *
     * @param value optional website of the company
     */
    public void setCompanyWebsite(final URI value) {
        // The website is stored as a URI object, so getCompanyWebsite casts the stored value back
        // to URI.
        putValue(XML_ATTRIB_COMPANY_WEBSITE, value);
    }
}
