// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.net.URI;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Carries one contact person of a realtor: name, company, address, email, homepage and phone, cell
 * and fax numbers, each also split into country, area and subscriber parts, with id bound as an
 * XML attribute.
 */
@XmlRootElement(name = "realtorContactDetails")
@XmlAccessorType(XmlAccessType.FIELD)
public class RealtorContactDetails {

    private String additionName;
    private Address address;
    private String cellPhoneNumber;
    private String cellPhoneNumberAreaCode;
    private String cellPhoneNumberCountryCode;
    private String cellPhoneNumberSubscriber;
    private String company;
    private CountryCode countryCode;
    private String email;
    private String externalId;
    private String faxNumber;
    private String faxNumberAreaCode;
    private String faxNumberCountryCode;
    private String faxNumberSubscriber;
    private String firstname;
    private URI homepageUrl;
    @XmlAttribute
    private Long id;
    private String lastname;
    private String officeHours;
    private String phoneNumber;
    private String phoneNumberAreaCode;
    private String phoneNumberCountryCode;
    private String phoneNumberSubscriber;
    private SalutationType salutation;
    private String title;

    /**
     * Most fields have only a setter here, unlike the library class, which has a getter for each.
     */
    public void setAdditionName(String value) { this.additionName = value; }
    public void setAddress(Address value) { this.address = value; }
    public void setCellPhoneNumber(String value) { this.cellPhoneNumber = value; }
    public void setCellPhoneNumberAreaCode(String value) { this.cellPhoneNumberAreaCode = value; }
    public void setCellPhoneNumberCountryCode(String value) { this.cellPhoneNumberCountryCode = value; }
    public void setCellPhoneNumberSubscriber(String value) { this.cellPhoneNumberSubscriber = value; }
    public String getCompany() { return company; }
    public void setCompany(String value) { this.company = value; }
    public void setCountryCode(CountryCode value) { this.countryCode = value; }
    public String getEmail() { return email; }
    public void setEmail(String value) { this.email = value; }
    public String getExternalId() { return externalId; }
    public void setExternalId(String value) { this.externalId = value; }
    public void setFaxNumber(String value) { this.faxNumber = value; }
    public void setFaxNumberAreaCode(String value) { this.faxNumberAreaCode = value; }
    public void setFaxNumberCountryCode(String value) { this.faxNumberCountryCode = value; }
    public void setFaxNumberSubscriber(String value) { this.faxNumberSubscriber = value; }
    public String getFirstname() { return firstname; }
    public void setFirstname(String value) { this.firstname = value; }
    public void setHomepageUrl(URI value) { this.homepageUrl = value; }
    public Long getId() { return id; }
    public void setId(Long value) { this.id = value; }
    public String getLastname() { return lastname; }
    public void setLastname(String value) { this.lastname = value; }
    public void setOfficeHours(String value) { this.officeHours = value; }
    public void setPhoneNumber(String value) { this.phoneNumber = value; }
    public void setPhoneNumberAreaCode(String value) { this.phoneNumberAreaCode = value; }
    public void setPhoneNumberCountryCode(String value) { this.phoneNumberCountryCode = value; }
    public void setPhoneNumberSubscriber(String value) { this.phoneNumberSubscriber = value; }
    public void setSalutation(SalutationType value) { this.salutation = value; }
    public void setTitle(String value) { this.title = value; }
}
