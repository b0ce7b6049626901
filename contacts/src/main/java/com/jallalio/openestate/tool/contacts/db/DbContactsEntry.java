package com.jallalio.openestate.tool.contacts.db;

import com.jallalio.openestate.impl.CompanyAddressImpl;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Internal bean for an entry of the address book.
 */
public class DbContactsEntry implements Serializable {

    /**
     * Globally unique entry ID (primary key)
     */
    public long id = 0L;

    /**
     * ID of the group, the entry belongs to
     */
    public long groupId = 0L;

    /**
     * Address of the person / company
     */
    public CompanyAddressImpl address = null;

    /**
     * Further values of the entry (the keys depend on the plugin, that writes them)
     */
    public Map<String, String> values = null;

    /**
     * Notes about the entry
     */
    public String notes = null;

    /**
     * <code>true</code>, if the entry is active
     */
    public boolean isActive = true;

    /**
     * Day of birth (or <code>null</code>)
     */
    public Date birthDay = null;

    /**
     * The map is created on the first write. A null or blank value removes the key, so a stored
     * value is never blank.
     */
    private void putValue(String key, String value) {
        if (values == null) values = new java.util.HashMap<>();
        if (StringUtils.isBlank(value)) values.remove(key);
        else values.put(key, value);
    }

    private String getValue(String key) {
        // Null when no map exists yet or the key was never set.
        return (values != null) ? values.get(key) : null;
    }

    public String getBankAccountBIC() {
        return getValue("bank.bic");
    }

    public String getBankAccountIBAN() {
        return getValue("bank.iban");
    }

    public String getBankAccountOwner() {
        return getValue("bank.owner");
    }

    public String getCitizenship() {
        return getValue("citizenship");
    }

    public String getPlaceOfBirth() {
        return getValue("placeOfBirth");
    }

    public String getTaxNr() {
        return getValue("tax.nr");
    }

    public boolean isContactAllowed() {
        // Allowed unless the stored value is exactly "false". A missing key counts as allowed.
        return !Boolean.FALSE.toString().equals(getValue("contactAllowed"));
    }

    public void setBankAccountBIC(String value) {
        putValue("bank.bic", value);
    }

    public void setBankAccountBankCodeNr(String value) {
        putValue("bank.codeNr", value);
    }

    public void setBankAccountIBAN(String value) {
        putValue("bank.iban", value);
    }

    public void setBankAccountInstitute(String value) {
        putValue("bank.institute", value);
    }

    public void setBankAccountNr(String value) {
        putValue("bank.nr", value);
    }

    public void setBankAccountOwner(String value) {
        putValue("bank.owner", value);
    }

    public void setCitizenship(String value) {
        putValue("citizenship", value);
    }

    public void setContactAllowed(boolean value) {
        putValue("contactAllowed", String.valueOf(value));
    }

    public void setIdentificationIssuer(String value) {
        putValue("identification.issuer", value);
    }

    public void setIdentificationNr(String value) {
        putValue("identification.nr", value);
    }

    public void setIdentificationType(String value) {
        putValue("identification.type", value);
    }

    public void setLanguages(Locale[] value) {
        // Locales are joined by commas: {de_DE, en} gives "de_DE,en". A null or empty array clears
        // the key.
        putValue("languages", (value != null) ? StringUtils.join(value, ',') : null);
    }

    public void setPlaceOfBirth(String value) {
        putValue("placeOfBirth", value);
    }

    public void setTaxIdNr(String value) {
        putValue("tax.idNr", value);
    }

    public void setTaxNr(String value) {
        putValue("tax.nr", value);
    }

    public void setTaxUID(String value) {
        putValue("tax.uid", value);
    }

    public void setTaxWirtschaftIdNr(String value) {
        putValue("tax.wirtschaftIdNr", value);
    }

    /**
     * Builds the name, that is shown for the entry: the full name of the person and / or the name of the company.
     *
     * @return name of the entry
     */
    public String writeName() {
        // Without an address the name is empty, never null.
        if (address == null) return "";
        final String person = StringUtils.trimToEmpty(address.writePersonFullName());
        final String company = StringUtils.trimToEmpty(address.getCompanyName());
        // Person "P" and company "C" give "P (C)". With only one of them, that one is returned.
        // With neither, the result is "".
        if (person.isEmpty()) return company;
        return company.isEmpty() ? person : person + " (" + company + ")";
    }
}
