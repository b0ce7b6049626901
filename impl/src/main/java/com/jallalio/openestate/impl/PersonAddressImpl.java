package com.jallalio.openestate.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * <p>
 * A simple implementation for xml serialization scheme {@code PersonAdressType}.
 * </p>
 */
public class PersonAddressImpl extends AddressImpl {

	/** Holds the attribute name for the person's fax number. */
	public static final String XML_ATTRIB_PERSON_FAX = "PersonFax";


	/** Holds the attribute name for the person's mail address. */
	public static final String XML_ATTRIB_PERSON_MAIL = "PersonMail";


	/** Holds the attribute name for the person's mobile phone number. */
	public static final String XML_ATTRIB_PERSON_MOBILE_PHONE = "PersonMobilePhone";


	/** Holds the attribute name for the person's first name. */
	public static final String XML_ATTRIB_PERSON_FIRST_NAME = "PersonFirstName";


	/** Holds the attribute name for the person's middle name (several first names). */
	public static final String XML_ATTRIB_PERSON_MIDDLE_NAME = "PersonMiddleName";


	/** Holds the attribute name for the person's last name. */
	public static final String XML_ATTRIB_PERSON_LAST_NAME = "PersonLastName";


	/** Holds the attribute name for the person's gender. */
	public static final String XML_ATTRIB_PERSON_GENDER = "PersonGender";


	/** Holds the attribute name for the person's phone number. */
	public static final String XML_ATTRIB_PERSON_PHONE = "PersonPhone";


	/** Holds the attribute name for the person's title. */
	public static final String XML_ATTRIB_PERSON_TITLE = "PersonTitle";


	/** Holds the XML tag name for the element declaration. */
	public static final String PERSONADRESS_XML_ELEMENT = "PersonAdress";


	/** Holds the gender attribute for a female person. */
	public static final String GENDER_FEMALE = "FEMALE";


	/** Holds the gender attribute for a male person. */
	public static final String GENDER_MALE = "MALE";


	/**
	 * <p>
	 * Creates an empty instance.
	 * </p>
	 */
	public PersonAddressImpl() {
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
	public PersonAddressImpl(Document xml) throws DocumentException {
		this();
		// Only a PersonAdress child of the document is read; without one the new instance stays
		// empty.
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
	 * Returns the fax number of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonFax() {
		return (String) getValue(XML_ATTRIB_PERSON_FAX);
	}


	/**
	 * <p>
	 * Returns the first name of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonFirstName() {
		return (String) getValue(XML_ATTRIB_PERSON_FIRST_NAME);
	}


	/**
	 * <p>
	 * Returns the gender of the person.
	 * </p>
	 *
	 * @return
	 */
	public Gender getPersonGender() {
		// Only setPersonGender stores this key in this class, and it always stores a Gender
		// constant or null.
		return (Gender) getValue(XML_ATTRIB_PERSON_GENDER);
	}


	/**
	 * <p>
	 * Returns the last name of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonLastName() {
		return (String) getValue(XML_ATTRIB_PERSON_LAST_NAME);
	}


	/**
	 * <p>
	 * Returns the mail address of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonMail() {
		return (String) getValue(XML_ATTRIB_PERSON_MAIL);
	}


	/**
	 * <p>
	 * Returns the middle name(s) of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonMiddleName() {
		return (String) getValue(XML_ATTRIB_PERSON_MIDDLE_NAME);
	}


	/**
	 * <p>
	 * Returns the mobile phone number of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonMobilePhone() {
		return (String) getValue(XML_ATTRIB_PERSON_MOBILE_PHONE);
	}

	/** Returns the date of birth of the person (kept in memory and in the database only). */
	public Date getPersonDateOfBirth() {
		// The key is a literal with no XML constant, and none of the XML or map methods in this
		// class read or write it, so the date survives only on this instance.
		return (Date) getValue("PersonDateOfBirth");
	}

	public void setPersonDateOfBirth(Date value) {
		putValue("PersonDateOfBirth", value);
	}


	/**
	 * <p>
	 * Returns the phone number of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonPhone() {
		return (String) getValue(XML_ATTRIB_PERSON_PHONE);
	}


	/**
	 * <p>
	 * Returns the title of the person.
	 * </p>
	 *
	 * @return
	 */
	public String getPersonTitle() {
		return (String) getValue(XML_ATTRIB_PERSON_TITLE);
	}


	/**
	 * <p>
	 * Determines if this is a contact person for a female person.
	 * </p>
	 *
	 * @return
	 */
	public boolean isFemale() {
		// The comparison ignores case, so "female" and "Female" both match; a null or unknown
		// gender makes both isFemale and isMale return false.
		return Gender.FEMALE == getPersonGender();
	}

	/**
	 * <p>
	 * Determines if this is a contact person for a male person.
	 * </p>
	 *
	 * @return
	 */
	public boolean isMale() {
		// When no gender is set, isMale and isFemale are both false, so the two methods are not
		// complements.
		return Gender.MALE == getPersonGender();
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
		// Looks up a direct child of the document named PersonAdress; when no such node exists the
		// cast yields null and the element overload returns without changing any value.
		readFromXml((Element) xml.selectSingleNode(PERSONADRESS_XML_ELEMENT));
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
		// A null element leaves every value as it was, so reading from a document without a
		// PersonAdress node is a no-op.
		if(xml==null) return;
		// The address fields and custom values are read first, then the person attributes; each
		// attribute missing from the element is stored as whatever selectAttribute returns for an
		// absent attribute, overwriting earlier values.
		super.readFromXml(xml);
		setPersonFax(selectAttribute(xml, XML_ATTRIB_PERSON_FAX));
		setPersonFirstName(selectAttribute(xml, XML_ATTRIB_PERSON_FIRST_NAME));
		// The attribute text goes through the name-based overload, so an unknown gender value in
		// the XML is stored as null.
		setPersonGender(selectAttribute(xml, XML_ATTRIB_PERSON_GENDER));
		setPersonLastName(selectAttribute(xml, XML_ATTRIB_PERSON_LAST_NAME));
		setPersonMail(selectAttribute(xml, XML_ATTRIB_PERSON_MAIL));
		setPersonMiddleName(selectAttribute(xml, XML_ATTRIB_PERSON_MIDDLE_NAME));
		setPersonMobilePhone(selectAttribute(xml, XML_ATTRIB_PERSON_MOBILE_PHONE));
		setPersonPhone(selectAttribute(xml, XML_ATTRIB_PERSON_PHONE));
		setPersonTitle(selectAttribute(xml, XML_ATTRIB_PERSON_TITLE));
	}


	/**
	 * Reads the address and the person from a Map: the person's values are kept under
	 * prefix + "person." + name, e.g. "agent.person.firstName".
	 *
	 * @param map Map, that will be used to read the setting
	 * @param prefix optional key prefix, that ends with a dot (.) character
	 */
	@Override
	public void readFromMap(Map<String, String> map, String prefix) {
		super.readFromMap(map, prefix);
		// With prefix "agent." the keys become "agent.person.fax" and so on; a null or empty
		// prefix gives "person.fax". Each key missing from the map sets its field to null,
		// overwriting any earlier value.
		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "person." : "person.";
		setPersonFax(map.get(fullPrefix + "fax"));
		setPersonFirstName(map.get(fullPrefix + "firstName"));
		setPersonGender(map.get(fullPrefix + "gender"));
		setPersonLastName(map.get(fullPrefix + "lastName"));
		setPersonMail(map.get(fullPrefix + "mail"));
		setPersonMiddleName(map.get(fullPrefix + "middleName"));
		setPersonMobilePhone(map.get(fullPrefix + "mobilePhone"));
		setPersonPhone(map.get(fullPrefix + "phone"));
		setPersonTitle(map.get(fullPrefix + "title"));
	}

	/**
	 * Writes the address and the person into a Map, with the keys {@link #readFromMap(Map, String)} reads.
	 *
	 * @param map Map, that receives the setting
	 * @param prefix optional key prefix, that ends with a dot (.) character
	 */
	@Override
	public void serializeToMap(Map<String, String> map, String prefix) {
		super.serializeToMap(map, prefix);
		// This must build the same prefix as readFromMap, or values written here would not be
		// found when read back.
		String fullPrefix = (prefix != null && prefix.length() > 0) ? prefix + "person." : "person.";
		String[][] values = {
			{"fax", getPersonFax()}, {"firstName", getPersonFirstName()},
			{"gender", (getPersonGender() != null) ? getPersonGender().name() : null},
			{"lastName", getPersonLastName()}, {"mail", getPersonMail()}, {"middleName", getPersonMiddleName()},
			{"mobilePhone", getPersonMobilePhone()}, {"phone", getPersonPhone()}, {"title", getPersonTitle()}};
		for (String[] value : values) {
			// Null values are left out of the map, so after a round trip through readFromMap the
			// missing key reads back as null again.
			if (value[1] != null) {
				map.put(fullPrefix + value[0], value[1]);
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
		// The element is created in the OpenEstate namespace and filled before it is attached, so
		// the document only receives a complete element.
		Element root = DocumentFactory.getInstance().createElement(PERSONADRESS_XML_ELEMENT, "http://www.openestate.org/1.0/");
		serializeToXml(root);
		// Document.add appends the element; on a document that already has a root element this
		// call fails, because a document holds one root.
		xml.add(root);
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
		// A null target element writes nothing, not even the inherited address attributes.
		if(xml==null) return;
		// The inherited address attributes and any CustomValues child are written before the
		// person attributes.
		super.serializeToXml(xml);
		// Null values are skipped rather than written, so an unset field produces no attribute at
		// all; an empty string is still written.
		if(getPersonFax()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_FAX, getPersonFax());
		}
		if(getPersonFirstName()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_FIRST_NAME, getPersonFirstName());
		}
		if(getPersonGender()!=null) {
			// Written as the enum constant name; readFromXml passes it back through
			// setPersonGender(String), which matches it regardless of case.
			xml.addAttribute(XML_ATTRIB_PERSON_GENDER, getPersonGender().name());
		}
		if(getPersonLastName()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_LAST_NAME, getPersonLastName());
		}
		if(getPersonMail()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_MAIL, getPersonMail());
		}
		if(getPersonMiddleName()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_MIDDLE_NAME, getPersonMiddleName());
		}
		if(getPersonMobilePhone()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_MOBILE_PHONE, getPersonMobilePhone());
		}
		if(getPersonPhone()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_PHONE, getPersonPhone());
		}
		if(getPersonTitle()!=null) {
			xml.addAttribute(XML_ATTRIB_PERSON_TITLE, getPersonTitle());
		}
	}


	/**
	 * <p>
	 * Sets the fax number of the person.
	 * </p>
	 *
	 * @param number
	 */
	public void setPersonFax(String number) {
		putValue(XML_ATTRIB_PERSON_FAX, number);
	}


	/**
	 * <p>
	 * Sets the first name of the person.
	 * </p>
	 *
	 * @param name
	 */
	public void setPersonFirstName(String name) {
		putValue(XML_ATTRIB_PERSON_FIRST_NAME, name);
	}


	/**
	 * <p>
	 * Sets the gender of the person.
	 * </p>
	 *
	 * @param gender
	 */
	public void setPersonGender(Gender gender) {
		putValue(XML_ATTRIB_PERSON_GENDER, gender);
	}


	/**
	 * <p>
	 * Sets the gender of the person by its name ({@link #GENDER_FEMALE} or {@link #GENDER_MALE}).
	 * </p>
	 *
	 * @param gender
	 */
	public void setPersonGender(String gender) {
		// Matching ignores case, so "female" or "Male" are accepted, while null, blank or any
		// other text stores null and clears a gender set earlier; equalsIgnoreCase on the constant
		// cannot throw for a null argument.
		setPersonGender(GENDER_FEMALE.equalsIgnoreCase(gender) ? Gender.FEMALE : GENDER_MALE.equalsIgnoreCase(gender) ? Gender.MALE : null);
	}


	/**
	 * <p>
	 * Sets the last name of the person.
	 * </p>
	 *
	 * @param name
	 */
	public void setPersonLastName(String name) {
		putValue(XML_ATTRIB_PERSON_LAST_NAME, name);
	}


	/**
	 * <p>
	 * Sets the mail address of the person.
	 * </p>
	 *
	 * @param mail
	 */
	public void setPersonMail(String mail) {
		putValue(XML_ATTRIB_PERSON_MAIL, mail);
	}


	/**
	 * <p>
	 * Sets the middle name(s) of the person.
	 * </p>
	 *
	 * @param name
	 */
	public void setPersonMiddleName(String name) {
		putValue(XML_ATTRIB_PERSON_MIDDLE_NAME, name);
	}


	/**
	 * <p>
	 * Sets the mobile phone number of the person.
	 * </p>
	 *
	 * @param number
	 */
	public void setPersonMobilePhone(String number) {
		putValue(XML_ATTRIB_PERSON_MOBILE_PHONE, number);
	}


	/**
	 * <p>
	 * Sets the phone number of the person.
	 * </p>
	 *
	 * @param number
	 */
	public void setPersonPhone(String number) {
		putValue(XML_ATTRIB_PERSON_PHONE, number);
	}


	/**
	 * <p>
	 * Sets the title of the person.
	 * </p>
	 *
	 * @param title
	 */
	public void setPersonTitle(String title) {
		putValue(XML_ATTRIB_PERSON_TITLE, title);
	}


	/**
	 * <p>
	 * Writes the full name of the person to be read by humans. That results in a
	 * string like {@code <title> <first_name> <middle_name> <last_name>}.
	 * </p>
	 *
	 * @return
	 */
	public String writePersonFullName() {
		// Each part is trimmed and dropped when blank, so no doubled or trailing spaces appear.
		// Example: title "Dr.", first " Anna ", middle null, last "Meier" gives "Dr. Anna Meier";
		// all parts blank gives "".
		List<String> nameParts = new ArrayList<String>();
		String part = null;

		// The same variable is reused for every part and checked right after each assignment, so a
		// part never leaks into the next check.
		part = StringUtils.trimToNull(getPersonTitle());
		if(part!=null) {
			nameParts.add(part);
		}
		part = StringUtils.trimToNull(getPersonFirstName());
		if(part!=null) {
			nameParts.add(part);
		}
		part = StringUtils.trimToNull(getPersonMiddleName());
		if(part!=null) {
			nameParts.add(part);
		}
		part = StringUtils.trimToNull(getPersonLastName());
		if(part!=null) {
			nameParts.add(part);
		}

		// Parts are joined with a single space in the order title, first, middle, last; an empty
		// list yields an empty string, not null.
		return StringUtils.join(nameParts, " ");
	}

}
