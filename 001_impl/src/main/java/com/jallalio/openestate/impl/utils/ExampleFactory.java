/*
 * Builds in-memory sample data: agents, contacts, custom values, estates, agencies and transfers,
 * filled with fixed German placeholder text and Berlin coordinates plus some random parts. The
 * builders nest. createTransfer calls createAgency, which calls createAgent, createAgentContact
 * and the no-argument createEstate. That method picks a random type and action, derives attribute
 * values from the type's attribute definitions and hands them to the three-argument createEstate.
 * Agents, contacts, estates, transfer agencies and transfers each get a fresh set from
 * createCustomValues. The shared static RANDOM drives the random choice of type, action and
 * transfer mode.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateTypes;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * A simple factory class to create different examples for all supported
 * entities and data.
 */
public class ExampleFactory {

    private static final Logger LOGGER = Logger
            .getLogger(ExampleFactory.class);
    /**
     * Shared generator for the random type, action and transfer-mode choices; createCustomValues
     * and the numeric attribute branch create their own SecureRandom instances instead.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private ExampleFactory() {
    }

    /**
     * Returns a new example for an agency.
     */
    public static AgencyImpl createAgency() throws OpenEstateException {
        AgencyImpl agency = new AgencyImpl();
        agency.setAgent(createAgent());

        {
            // The contact keeps the fields from createAgentContact, but its id is replaced by
            // Contact.1 before it becomes the map key, so the estates below can point to that key.
            AgentContactImpl contact = createAgentContact();
            contact.setId("Contact.1");
            agency.getContacts().put(contact.getId(), contact);

            // Runs for i = 1, 2, 3, adding three randomly typed estates with ids Estate.1 to
            // Estate.3; each one replaces the fixed id Estate.0 set by createEstate, which would
            // otherwise make the map entries overwrite each other.
            for (int i = 1; i < 4; i++) {
                EstateImpl estate = createEstate();
                estate.setId("Estate." + String.valueOf(i));
                estate.setContactId(contact.getId());
                agency.getEstates().put(estate.getId(), estate);
            }
        }
        return agency;
    }

    /**
     * Returns a new example for an agent.
     */
    public static AgentImpl createAgent() {
        AgentImpl agent = new AgentImpl();
        agent.setId("Agent.1");
        agent.setTerms("Allgemeine Geschäftsbedingungen",
                OpenEstateUtils.DEFAULT_LOCALE);
        agent.getCompany().setCompanyBusiness("Immobilienmakler");
        agent.getCompany().setCompanyDepartment("Zentrale");
        agent.getCompany().setCompanyFax("030/123456790");
        agent.getCompany().setCompanyMail("mustermann@sample-agency.example");
        agent.getCompany().setCompanyName("Mustermann Immobilien");
        agent.getCompany().setCompanyNameAddition("Beispielmakler");
        agent.getCompany().setCompanyMobilePhone("030/987654321");
        agent.getCompany().setCompanyPhone("030/123456789");
        agent.getCompany().setCompanyPosition("Geschäftsführung");
        agent.getCompany().setCompanyType("GmbH");
        agent.getCompany().setPersonFax("030/123456790");
        agent.getCompany().setPersonFirstName("Max");
        agent.getCompany().setPersonGender("MALE");
        agent.getCompany().setPersonLastName("Mustermann");
        agent.getCompany().setPersonMail("max.mustermann@sample-agency.example");
        agent.getCompany().setPersonMiddleName("Moritz");
        agent.getCompany().setPersonMobilePhone("030/987654321");
        agent.getCompany().setPersonPhone("030/123456789");
        agent.getCompany().setPersonTitle("Dr.");
        agent.getCompany().setCity("Berlin");
        agent.getCompany().setCityPart("Mitte");
        // The country code comes from the default locale, as for the contact and the estate
        // address.
        agent.getCompany().setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        agent.getCompany().setLatitude(52.518333d);
        agent.getCompany().setLongitude(13.408333d);
        agent.getCompany().setPostalCode("12345");
        agent.getCompany().setStreet("Beispielstraße");
        agent.getCompany().setStreetNr("123");
        agent.setCustomValues(createCustomValues());
        // The URL constructor declares MalformedURLException; if it were thrown, the website would
        // stay unset and the rest of the agent is still returned.
        try {
            agent.getCompany().setCompanyWebsite(
                    new URL("http://www.sample-agency.example"));
        } catch (Exception e) {
            // can't parse url
        }
        return agent;
    }

    /**
     * Returns a new example for an agent contact.
     */
    public static AgentContactImpl createAgentContact() {
        AgentContactImpl contact = new AgentContactImpl();
        // Placeholder id; createAgency overwrites it with Contact.1.
        contact.setId("Contact.0");
        contact.setPersonFax("030/123456790");
        contact.setPersonFirstName("Monika");
        contact.setPersonGender("FEMALE");
        contact.setPersonLastName("Mustermann");
        contact.setPersonMail("monika.mustermann@sample-agency.example");
        contact.setPersonMiddleName("Moni");
        contact.setPersonMobilePhone("030/987654321");
        contact.setPersonPhone("030/123456789");
        contact.setPersonTitle("Dr.");
        contact.setCity("Berlin");
        contact.setCityPart("Mitte");
        contact.setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        contact.setLatitude(52.518333d);
        contact.setLongitude(13.408333d);
        contact.setPostalCode("12345");
        contact.setStreet("Beispielstraße");
        contact.setStreetNr("123");
        contact.setCustomValues(createCustomValues());
        return contact;
    }

    /**
     * Returns a new example for custom values.
     */
    public static CustomValuesImpl createCustomValues() {
        // A local generator supplies the random decimal and integer values below.
        Random random = new SecureRandom();
        CustomValuesImpl customValues = new CustomValuesImpl();
        int cnt = 0;
        // type runs from 0 to 8 and the inner loop runs once per type because max is 1, so nine
        // entries are made; cnt is zero-padded below 10, giving the keys example-01 to example-09.
        for (int type = 0; type <= 8; type++) {
            for (int i = 0, max = 1; i < max; i++) {
                cnt++;
                String key = "example-" + (cnt < 10 ? "0" + cnt : cnt);
                Object value = null;
                // Since i is always 0, type 0 gets true, type 5 gets the string example 1 and type
                // 8 a URL ending in /example1/; types 3 and 4 get a random double in [0, 1) and a
                // random long, which may be negative.
                if (type == 0)
                    value = (i % 2 == 0);
                else if (type == 1)
                    value = new Date();
                else if (type == 2)
                    value = new Date();
                else if (type == 3)
                    value = BigDecimal.valueOf(random.nextDouble());
                else if (type == 4)
                    value = BigInteger.valueOf(random.nextLong());
                else if (type == 5)
                    value = "example " + (i + 1);
                else if (type == 7)
                    value = new Date();
                else if (type == 8) {
                    try {
                        value = new URL(
                                "http://www.sample-agency.example/example" + (i + 1) + "/");
                    } catch (MalformedURLException e) {
                        // On a malformed URL only a warning is logged; value stays null and the
                        // entry is still stored below.
                        LOGGER.warn("Can't load URL!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    }
                }
                // The type index is stored together with key and value, so every call yields the
                // same key-type pairs with fresh values.
                customValues.getValueMap().put(key, new CustomValueImpl(key, value, type));
            }
        }
        return customValues;
    }

    /**
     * Returns a new example for an estate.
     *
     * @see #createEstate(OpenEstateType, String)
     */
    public static EstateImpl createEstate() throws OpenEstateException {
        // Both picks are uniform over the arrays; nextInt throws IllegalArgumentException if
        // either array is empty.
        String[] types = OpenEstateTypes.getValues();
        OpenEstateType type = OpenEstateType.newInstance(types[RANDOM.nextInt(types.length)]);
        String[] actions = type.getActions();
        String action = actions[RANDOM.nextInt(actions.length)];
        return createEstate(type, action);
    }

    /**
     * Returns a new example for an estate. The provided type-action-pair
     * specifies, which estate-attributes are added as attributes.
     */
    public static EstateImpl createEstate(OpenEstateType type, String action) {
        // Integer format without grouping separators, used to round the random numbers to whole
        // values in a form that parse can read back.
        NumberFormat numberFormat = NumberFormat.getIntegerInstance();
        numberFormat.setGroupingUsed(false);

        // TreeMap keeps the attributes sorted by key, so they reach the estate in key order.
        Map<String, ValueImpl> attribs = new TreeMap<String, ValueImpl>();
        for (OpenEstateAttrib attrib : type.getAttribs(action)) {
            ValueImpl forVal = attrib.createValue();

            // Attributes in the FREITEXTE group, matched case-insensitively, get a multi-line text
            // with the attribute name, umlauts and a URL, whatever their attribute class; this
            // check comes first, so it wins over the type-based branches.
            if ("FREITEXTE".equalsIgnoreCase(attrib.getGroup())) {
                forVal.setValue("Freitext für " + attrib.getName() + SystemUtils.LINE_SEPARATOR
                        + SystemUtils.LINE_SEPARATOR + "äöüß" + SystemUtils.LINE_SEPARATOR
                        + SystemUtils.LINE_SEPARATOR + "http://www.sample-agency.example");
            } else if (attrib instanceof SimpleBooleanAttrib) {
                forVal.setValue(Boolean.FALSE);
            } else if (attrib instanceof SimpleEnumAttrib) {
                // Always takes the first option, so the enum needs at least one option.
                SimpleEnumAttrib eForAtt = (SimpleEnumAttrib) attrib;
                forVal.setValue(eForAtt.getOptions()[0]);
            } else if (attrib instanceof SimpleNumericAttrib) {
                SimpleNumericAttrib nForAtt = (SimpleNumericAttrib) attrib;
                // nextFloat yields a value in [0, 1); only an exact zero draw is replaced by 100.
                float value = new SecureRandom().nextFloat();
                if (value == 0.0f)
                    value = 100.0f;

                try {
                    forVal.setValue(numberFormat.parse(numberFormat.format(value * 100)));
                } catch (Exception e) {
                    // Format or parse errors are only logged; the value then keeps what
                    // createValue set.
                    LOGGER.warn(e.getLocalizedMessage(), e);
                }
            }
            // Attributes of any other class are stored with the default value from createValue.
            attribs.put(attrib.getKey(), forVal);
        }
        return createEstate(type, action, attribs);
    }

    /**
     * Returns a new example for an estate.
     */
    public static EstateImpl createEstate(OpenEstateType type, String action,
                                          Map<String, ValueImpl> attribs) {
        EstateImpl estate = new EstateImpl();
        // Fixed id; callers that need distinct ids, such as createAgency, overwrite it.
        estate.setId("Estate.0");
        // The public id is the current time in milliseconds, so estates built in the same
        // millisecond share it.
        estate.setPublicId(String.valueOf(System.currentTimeMillis()));
        estate.setCurrency(Currency.getInstance("EUR"));
        estate.setTitle("Beispielinserat", OpenEstateUtils.DEFAULT_LOCALE);
        estate.setType(type, action);
        // Publication starts now and ends 14 days later; the same Calendar is shifted only after
        // its first value is taken, so the order of these calls matters.
        Calendar publishDate = Calendar.getInstance();
        estate.setPublishBegin(publishDate.getTime());
        publishDate.add(Calendar.DAY_OF_YEAR, 14);
        estate.setPublishEnd(publishDate.getTime());
        estate.getAdress().setCity("Berlin");
        estate.getAdress().setCityPart("Mitte");
        estate.getAdress().setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        estate.getAdress().setLatitude(52.518333d);
        estate.getAdress().setLongitude(13.408333d);
        estate.getAdress().setPostalCode("12345");
        estate.getAdress().setAdressPublished(false);
        estate.getAdress().setStreet("Beispielstraße");
        estate.getAdress().setStreetNr("123");

        for (Map.Entry<String, ValueImpl> entry : attribs.entrySet())
            estate.putAttribute(entry.getKey(), entry.getValue());

        estate.setCustomValues(createCustomValues());

        // Five PNG attachments titled Anhang #0 to Anhang #4: even indexes 0, 2 and 4 point to
        // local file names, odd indexes 1 and 3 to URLs.
        for (int i = 0; i < 5; i++) {
            EstateAttachmentImpl attachment = new EstateAttachmentImpl();
            attachment.setMimeType("image/png");
            attachment.setTitle("Anhang #" + i,
                    OpenEstateUtils.DEFAULT_LOCALE);

            // Errors from the URL constructor or setFile are swallowed, so such an attachment is
            // still added, only without its file.
            try {
                if (i % 2 == 0)
                    attachment.setFile("image_" + i + ".png");
                else
                    attachment.setFile(new URL(
                            "http://www.sample-agency.example/image_" + i + ".png"));
            } catch (Exception e) {
                // ignore
            }

            estate.getAttachments().add(attachment);
        }
        return estate;
    }

    /**
     * Returns a new example for a transfer.
     *
     * @see #createTransfer(boolean)
     */
    public static TransferImpl createTransfer() throws OpenEstateException {
        // nextInt(2) returns 0 or 1 with equal odds, so about half the transfers remove unmodified
        // estates and the rest list explicit ids.
        return createTransfer((RANDOM.nextInt(2) == 0));
    }

    /**
     * Returns a new example for a transfer.
     *
     * @param removeUnmodified set to true, if unmodified estates should be
     *                         removed; otherwise a few example estate ids
     *                         are marked for removal
     */
    public static TransferImpl createTransfer(boolean removeUnmodified) throws OpenEstateException {
        // All content comes from a fresh example agency: its agent, its one contact and its three
        // estates Estate.1 to Estate.3.
        AgencyImpl sourceAgency = createAgency();

        TransferImpl transfer = new TransferImpl();
        transfer.setSenderSoftwareMail("technik@sample-agency.example");
        transfer.setSenderSoftwareName("OpenEstate Beispielgenerator");
        transfer.setSenderSoftwareVersion("1.0");

        TransferAgencyImpl transAgency = new TransferAgencyImpl();
        transAgency.setAgent(sourceAgency.getAgent());
        transAgency.setCustomValues(createCustomValues());
        // Contacts are keyed by their id, as in the source agency.
        for (AgentContactImpl contact : sourceAgency.getContacts().values())
            transAgency.getContacts().put(contact.getId(), contact);

        for (EstateImpl estate : sourceAgency.getEstates().values())
            transAgency.getEstatesToSave().add(estate);

        // The two removal modes exclude each other here: either the flag is set or the ids 4, 5
        // and 6 are listed, never both.
        if (removeUnmodified)
            transAgency.setRemoveUnmodifiedEstates(true);
        else {
            transAgency.getEstateIdsToRemove().add("4");
            transAgency.getEstateIdsToRemove().add("5");
            transAgency.getEstateIdsToRemove().add("6");
        }
        transfer.getAgencies().add(transAgency);
        // The transfer gets its own custom values, separate from those of the transfer agency.
        transfer.setCustomValues(createCustomValues());
        return transfer;
    }

}
