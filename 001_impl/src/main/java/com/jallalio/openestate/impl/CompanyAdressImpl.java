package com.jallalio.openestate.impl;

import java.net.URL;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * This class acts as adapter between the implementation and the external
 * business logic.
 */
public class CompanyAdressImpl extends PersonAdressImpl {

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_NAME						= "CompanyName";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_NAME_ADDÌTION	= "CompanyNameAddition";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_TYPE						= "CompanyType";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_DEPARTMENT			= "CompanyDepartment";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_BUSINESS				= "CompanyBusiness";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_POSITION				= "CompanyPosition";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_WEBSITE				= "CompanyWebsite";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_MAIL						= "CompanyMail";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_PHONE					= "CompanyPhone";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_MOBILE_PHONE		= "CompanyMobilePhone";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	XML_ATTRIB_COMPANY_FAX						= "CompanyFax";

	/**
	 * Constant for the XML serialization.
	 */
	public static final String	COMPANYADRESS_XML_ELEMENT					= "CompanyAdress";

	/**
	 * Creates a new instance of {@link CompanyAdressImpl}.
	 */
	public CompanyAdressImpl() {
		// create object
		super();
	}

	/**
	 * Creates a new instance of {@link CompanyAdressImpl}.
	 * 
	 * @param xmlDoc the XML document to read
	 * @throws DocumentException on failures
	 */
	public CompanyAdressImpl(Document xmlDoc) throws DocumentException {
		// Chains to the default constructor before reading from the document.
		this();
		this.build(xmlDoc);
	}

	private void build(Document xmlDoc) throws DocumentException {
		this.readFromXml(xmlDoc);
	}

	/**
	 * Returns the company's business segment.
	 * 
	 * @return the company business or <code>null</code>
	 */
	public String getCompanyBusiness() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_BUSINESS);
	}

	/**
	 * Returns the company's department.
	 * 
	 * @return the company department or <code>null</code>
	 */
	public String getCompanyDepartment() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_DEPARTMENT);
	}

	/**
	 * Returns the company's fax number.
	 * 
	 * @return the fax number or <code>null</code>
	 */
	public String getCompanyFax() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_FAX);
	}

	/**
	 * Returns the company's e-mail address.
	 * 
	 * @return the e-mail address
	 */
	public String getCompanyMail() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_MAIL);
	}

	/**
	 * Returns the company's mobile phone number.
	 * 
	 * @return the mobile phone number
	 */
	public String getCompanyMobilePhone() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_MOBILE_PHONE);
	}

	/**
	 * Returns the company's name.
	 * 
	 * @return the company or <code>null</code>
	 */
	public String getCompanyName() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_NAME);
	}

	/**
	 * Returns the company name addition.
	 * 
	 * @return the company name addition or <code>null</code>
	 */
	public String getCompanyNameAddition() {
		// The constant name holds a non-ASCII letter, so any reference to it must spell it exactly
		// as written.
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_NAME_ADDÌTION);
	}

	/**
	 * Returns the company's phone number.
	 * 
	 * @return the phone number
	 */
	public String getCompanyPhone() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_PHONE);
	}

	/**
	 * Returns the position in the company.
	 * 
	 * @return the position or <code>null</code>
	 */
	public String getCompanyPosition() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_POSITION);
	}

	/**
	 * Returns the company's type.
	 * 
	 * @return the company type or <code>null</code>
	 */
	public String getCompanyType() {
		return (String) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_TYPE);
	}

	/**
	 * Returns the company's website.
	 * 
	 * @return the URL
	 */
	public URL getCompanyWebsite() {
		// The website is stored as a URL object, not a string; setCompanyWebsite is the only way
		// to set it, apart from direct map access.
		return (URL) this.getValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_WEBSITE);
	}

	@Override
	public void readFromXml(Document xmlDoc) throws DocumentException {
		// The CompanyAdress element is looked up relative to the document. If no match is found,
		// null is passed on, and reading does nothing.
		this.readFromXml((Element) xmlDoc.selectSingleNode("*[local-name()='" + CompanyAdressImpl.COMPANYADRESS_XML_ELEMENT + "']"));
	}

	@Override
	public void readFromXml(Element xmlElm) throws DocumentException {
		if (xmlElm == null) return;
		// The person fields are read first, then the company attributes. A company attribute
		// missing from the XML clears that value.
		super.readFromXml(xmlElm);

		// read attributes
		this.setCompanyBusiness(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_BUSINESS));
		this.setCompanyDepartment(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_DEPARTMENT));
		this.setCompanyFax(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_FAX));
		this.setCompanyMail(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_MAIL));
		this.setCompanyMobilePhone(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_MOBILE_PHONE));
		this.setCompanyName(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_NAME));
		this.setCompanyNameAddition(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_NAME_ADDÌTION));
		this.setCompanyPhone(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_PHONE));
		this.setCompanyPosition(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_POSITION));
		this.setCompanyType(CompanyAdressImpl.selectAttribute(xmlElm, XML_ATTRIB_COMPANY_TYPE));
		// A malformed website URL is logged and read as null, which clears the website.
		this.setCompanyWebsite(CompanyAdressImpl.selectAttributeAsURL(xmlElm, XML_ATTRIB_COMPANY_WEBSITE));
	}

	@Override
	public void serializeToXml(Document xmlDoc) throws DocumentException {
		Element root =
				DocumentFactory.getInstance().createElement(COMPANYADRESS_XML_ELEMENT, "http://www.openestate.org/1.0/");
		this.serializeToXml(root);
		// Adds the element to the document instead of setting it as root, so it fails if the
		// document already has a root.
		xmlDoc.add(root);
	}

	@Override
	public void serializeToXml(Element xmlElm) throws DocumentException {
		if (xmlElm == null) return;
		// The person attributes are written first. Only non-null company fields are written, so
		// null fields never appear as empty attributes.
		super.serializeToXml(xmlElm);

		// create attributes
		if (this.getCompanyBusiness() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_BUSINESS, this.getCompanyBusiness());
		if (this.getCompanyDepartment() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_DEPARTMENT, this.getCompanyDepartment());
		if (this.getCompanyFax() != null) xmlElm.addAttribute(XML_ATTRIB_COMPANY_FAX, this.getCompanyFax());
		if (this.getCompanyMail() != null) xmlElm.addAttribute(XML_ATTRIB_COMPANY_MAIL, this.getCompanyMail());
		if (this.getCompanyMobilePhone() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_MOBILE_PHONE, this.getCompanyMobilePhone());
		if (this.getCompanyName() != null) xmlElm.addAttribute(XML_ATTRIB_COMPANY_NAME, this.getCompanyName());
		if (this.getCompanyNameAddition() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_NAME_ADDÌTION, this.getCompanyNameAddition());
		if (this.getCompanyPhone() != null) xmlElm.addAttribute(XML_ATTRIB_COMPANY_PHONE, this.getCompanyPhone());
		if (this.getCompanyPosition() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_POSITION, this.getCompanyPosition());
		if (this.getCompanyType() != null) xmlElm.addAttribute(XML_ATTRIB_COMPANY_TYPE, this.getCompanyType());
		if (this.getCompanyWebsite() != null)
			xmlElm.addAttribute(XML_ATTRIB_COMPANY_WEBSITE, this.getCompanyWebsite().toString());
	}

	/**
	 * Updates the company's business segment.
	 * 
	 * @param value the new business segment
	 */
	public void setCompanyBusiness(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_BUSINESS, value);
	}

	/**
	 * Updates the company's department.
	 * 
	 * @param value the department to set
	 */
	public void setCompanyDepartment(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_DEPARTMENT, value);
	}

	/**
	 * Updates the company's fax number.
	 * 
	 * @param value the fax number to set
	 */
	public void setCompanyFax(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_FAX, value);
	}

	/**
	 * Updates the company's e-mail address.
	 * 
	 * @param value the e-mail address to set
	 */
	public void setCompanyMail(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_MAIL, value);
	}

	/**
	 * Updates the company's mobile phone number.
	 * 
	 * @param value the mobile phone number to set
	 */
	public void setCompanyMobilePhone(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_MOBILE_PHONE, value);
	}

	/**
	 * Updates the company's name.
	 * 
	 * @param value the company name to set
	 */
	public void setCompanyName(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_NAME, value);
	}

	/**
	 * Updates the company's name addition.
	 * 
	 * @param value the new company name addition to set
	 */
	public void setCompanyNameAddition(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_NAME_ADDÌTION, value);
	}

	/**
	 * Updates the company's phone number.
	 * 
	 * @param value the phone number to set
	 */
	public void setCompanyPhone(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_PHONE, value);
	}

	/**
	 * Updates the position in the company.
	 * 
	 * @param value the position to set
	 */
	public void setCompanyPosition(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_POSITION, value);
	}

	/**
	 * Updates the company's type.
	 * 
	 * @param value the company type to set
	 */
	public void setCompanyType(String value) {
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_TYPE, value);
	}

	/**
	 * Updates the company's website.
	 * 
	 * @param value the website to set
	 */
	public void setCompanyWebsite(URL value) {
		// Passing null removes the website.
		this.putValue(CompanyAdressImpl.XML_ATTRIB_COMPANY_WEBSITE, value);
	}

}
