/*
 * Builds linked example OpenEstate objects with fixed German sample text, Berlin address data and
 * some random choices. createTransfer calls createAgency, which builds one agent, one contact and
 * three estates and then renumbers their ids. The no-argument createEstate picks a random type and
 * action and fills each attribute by its kind. It then hands over to the three-argument overload,
 * which sets the shared fields, attributes, custom values and attachments. Each object gets its
 * own container from a separate createCustomValues call, and the only shared state is the static
 * random source.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.impl.CustomValuesImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory class that creates complete example data structures with
 * realistic looking content.
 */
public class ExampleFactory {

    /**
     * Logs warnings and errors when an example value cannot be built, so a failure does not abort
     * creation of the rest.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ExampleFactory.class);

    /**
     * Unseeded shared source used to pick the estate type, the action and the transfer mode, so
     * each run can produce a different mix.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Creates a new {@link com.jallalio.openestate.impl.AgencyImpl} object.
     *
     * @return created agency
     * @throws com.jallalio.openestate.impl.OpenEstateException if an error occurs while working with the OpenEstate library
     */
    public static AgencyImpl createAgency() throws OpenEstateException {
        final AgencyImpl agency = new AgencyImpl();
        agency.setAgent(createAgent());

        final AgentContactImpl contact1 = createAgentContact();
        // createAgentContact always sets "Contact.0", so the id is replaced before it is read back
        // as the map key and as the estates' contact reference.
        contact1.setId("Contact.1");
        agency.getContacts().put(contact1.getId(), contact1);

        final int count = 3;
        // Runs for i = 1, 2 and 3, so the estates are stored as "Estate.1" to "Estate.3".
        for (int i = 1; i < (count + 1); i++) {
            final EstateImpl estate = createEstate();
            // Overrides the "Estate.0" that createEstate sets on every estate; without this all
            // three would collide on one map key.
            estate.setId("Estate." + String.valueOf(i));
            // Links each estate to the contact by id, so the id must match the key the contact was
            // stored under.
            estate.setContactId(contact1.getId());
            agency.getEstates().put(estate.getId(), estate);
        }

        return agency;
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.AgentImpl} object.
     *
     * @return created agent
     */
    public static AgentImpl createAgent() {
        final AgentImpl agent = new AgentImpl();
        agent.setId("Agent.1");

        agent.setTerms("Allgemeine Geschäftsbedingungen", OpenEstateUtils.DEFAULT_LOCALE);

        agent.getCompany().setCompanyBusiness("Immobilienmakler");
        agent.getCompany().setCompanyDepartment("Zentrale");
        agent.getCompany().setCompanyFax("030/123456790");
        agent.getCompany().setCompanyMail("mustermann@sample-realty.example");
        agent.getCompany().setCompanyName("Mustermann Immobilien");
        agent.getCompany().setCompanyNameAddition("Beispielmakler");
        agent.getCompany().setCompanyMobilePhone("030/987654321");
        agent.getCompany().setCompanyPhone("030/123456789");
        agent.getCompany().setCompanyPosition("Geschäftsführung");
        agent.getCompany().setCompanyLegalForm("GmbH");

        agent.getCompany().setPersonFax("030/123456790");
        agent.getCompany().setPersonFirstName("Max");
        agent.getCompany().setPersonGender(Gender.MALE);
        agent.getCompany().setPersonLastName("Mustermann");
        agent.getCompany().setPersonMail("max.mustermann@sample-realty.example");
        agent.getCompany().setPersonMiddleName("Moritz");
        agent.getCompany().setPersonMobilePhone("030/987654321");
        agent.getCompany().setPersonPhone("030/123456789");
        agent.getCompany().setPersonTitle("Dr.");

        agent.getCompany().setCity("Berlin");
        agent.getCompany().setDistrict("Mitte");
        // Uses only the country code of the default locale.
        agent.getCompany().setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        agent.getCompany().setLatitude(new BigDecimal("52.518333"));
        agent.getCompany().setLongitude(new BigDecimal("13.408333"));
        agent.getCompany().setPostalCode("12345");
        agent.getCompany().setStreet("Beispielstraße");
        agent.getCompany().setStreetNr("123");

        // Gets a fresh container, not one shared with the contact or the estates.
        agent.setCustomValues(createCustomValues());

        try {
            // The URL constructor throws a checked exception; on failure the website simply stays
            // unset.
            agent.getCompany().setCompanyWebsite(new URL("http://www.sample-realty.example"));
        } catch (Exception ex) {
            // ignore exception
        }

        return agent;
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.AgentContactImpl} object.
     *
     * @return created contact person
     */
    public static AgentContactImpl createAgentContact() {
        final AgentContactImpl contact = new AgentContactImpl();
        contact.setId("Contact.0");

        contact.setPersonFax("030/123456790");
        contact.setPersonFirstName("Monika");
        contact.setPersonGender(Gender.FEMALE);
        contact.setPersonLastName("Mustermann");
        contact.setPersonMail("monika.mustermann@sample-realty.example");
        contact.setPersonMiddleName("Moni");
        contact.setPersonMobilePhone("030/987654321");
        contact.setPersonPhone("030/123456789");
        contact.setPersonTitle("Dr.");

        contact.setCity("Berlin");
        contact.setDistrict("Mitte");
        contact.setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        contact.setLatitude(new BigDecimal("52.518333"));
        contact.setLongitude(new BigDecimal("13.408333"));
        contact.setPostalCode("12345");
        contact.setStreet("Beispielstraße");
        contact.setStreetNr("123");

        contact.setCustomValues(createCustomValues());

        return contact;
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.CustomValuesImpl} container.
     *
     * @return created custom values container
     */
    public static CustomValuesImpl createCustomValues() {
        // Uses a new generator per call rather than the shared field.
        final Random rand = new SecureRandom();
        final CustomValuesImpl customsIface = new CustomValuesImpl();
        int counter = 0;
        // Runs for types 0 to 8, nine entries in all. Because count is 1, the inner loop runs once
        // per type and counter goes 1 to 9. Type 6 matches no branch, so its entry is stored with
        // a null value.
        for (int type = 0; type <= 8; type++) {
            int count = 1;
            for (int i = 0; i < count; i++) {
                counter++;
                // Pads single digits with a zero, e.g. counter 3 gives "example-03" and 10 would
                // give "example-10".
                final String key = "example-" + (counter < 10 ? "0" + counter : counter);
                Object value = null;
                if (type == 0) {
                    // i is always 0 here, so this is always true.
                    value = i % 2 == 0;
                } else if (type == 1) {
                    value = new Date();
                } else if (type == 2) {
                    value = new Date();
                } else if (type == 3) {
                    // nextDouble lies in [0, 1), so the decimal is below one.
                    value = BigDecimal.valueOf(rand.nextDouble());
                } else if (type == 4) {
                    // Any long value, negative ones included.
                    value = BigInteger.valueOf(rand.nextLong());
                } else if (type == 5) {
                    // With i = 0 this yields "example 1".
                    value = "example " + (i + 1);
                } else if (type == 7) {
                    value = new Date();
                } else if (type == 8) {
                    try {
                        // Produces ".../example1/"; if construction fails, the value stays null
                        // and the entry is still added.
                        value = new URL("http://www.sample-realty.example/example" + (i + 1) + "/");
                    } catch (Exception ex) {
                        LOGGER.warn("Can't read URL!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
                // The key appears both as the map key and inside the value, and the loop's type
                // code is stored with it.
                customsIface.getValueMap().put(key, new CustomValueImpl(key, value, type));
            }
        }
        return customsIface;
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.EstateImpl} object.
     *
     * @return created estate
     * @throws com.jallalio.openestate.impl.OpenEstateException if an error occurs while working with the OpenEstate library
     */
    public static EstateImpl createEstate() throws OpenEstateException {
        final OpenEstateType[] types = OpenEstateType.values();
        // Picks any type with equal chance.
        final OpenEstateType type = types[RANDOM.nextInt(types.length)];
        final AbstractTypeImpl typeIface = type.createImpl();
        final OpenEstateAction[] actions = typeIface.getActions();
        // Picks among the actions the chosen type offers; an empty action array would make
        // nextInt(0) throw IllegalArgumentException.
        final OpenEstateAction action = actions[RANDOM.nextInt(actions.length)];
        return createEstate(typeIface, action);
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.EstateImpl} object
     * and fills it with example data.
     *
     * @param type   estate type
     * @param action estate action
     * @return created estate
     */
    public static EstateImpl createEstate(final AbstractTypeImpl type, final OpenEstateAction action) {
        final NumberFormat intFormat = NumberFormat.getIntegerInstance();
        // Without grouping, the formatted text has no thousands separators, so the same format
        // parses it back in full.
        intFormat.setGroupingUsed(false);

        // EnumMap iterates in the enum's declaration order, so the attributes are later added to
        // the estate in that order.
        final Map<OpenEstateAttrib, AbstractAttribImpl> attribs = new EnumMap<OpenEstateAttrib, AbstractAttribImpl>(OpenEstateAttrib.class);
        for (OpenEstateAttrib attrib : type.getAttribs(action)) {
            final AbstractAttribImpl attribImpl = attrib.createImpl();
            // The description group is checked first, so a description attribute gets the text
            // whatever its impl class is. Attributes that match no branch are stored without a
            // value.
            if (attrib.isGroup(OpenEstateAttribGroup.DESCRIPTIONS)) {
                attribImpl.setValue("Freitext für " + attrib.getTranslation() +
                        System.lineSeparator() + System.lineSeparator() + "äöüß" +
                        System.lineSeparator() + System.lineSeparator() + "http://www.sample-realty.example");
            } else if (attribImpl instanceof SimpleBooleanAttrib) {
                attribImpl.setValue(Boolean.FALSE);
            } else if (attribImpl instanceof SimpleEnumAttrib) {
                final SimpleEnumAttrib enumImpl = (SimpleEnumAttrib) attribImpl;
                // Takes the first option, which requires each enum attribute to offer at least
                // one.
                attribImpl.setValue(enumImpl.getOptions()[0]);
            } else if (attribImpl instanceof SimpleNumericAttrib) {
                final SimpleNumericAttrib numericImpl = (SimpleNumericAttrib) attribImpl;
                final SecureRandom rand = new SecureRandom();
                // nextFloat lies in [0, 1), and a draw of zero is replaced by 100.
                float numericRand = rand.nextFloat();
                if (numericRand == 0) numericRand = 100f;
                try {
                    // Scales to under 100 and rounds to a whole number, e.g. 0.4567 gives 45.67,
                    // which formats as "46" and parses to 46. A replaced zero gives 10000, and
                    // 0.999 gives "100".
                    attribImpl.setValue(intFormat.parse(intFormat.format(numericRand * 100f)));
                } catch (Exception ex) {
                    // On a parse failure the attribute keeps no value but is still added.
                    LOGGER.warn(ex.getLocalizedMessage(), ex);
                }
            }
            attribs.put(attrib, attribImpl);
        }

        return createEstate(type, action, attribs);
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.EstateImpl} object
     * and fills it with example data.
     *
     * @param type   estate type
     * @param action estate action
     * @param attribs estate attributes
     * @return created estate
     */
    public static EstateImpl createEstate(final AbstractTypeImpl type, final OpenEstateAction action, Map<OpenEstateAttrib, AbstractAttribImpl> attribs) {
        final EstateImpl estate1 = new EstateImpl();
        estate1.setId("Estate.0");
        // Built from the current milliseconds, so two estates created in the same millisecond get
        // equal public ids.
        estate1.setPublicId(String.valueOf(System.currentTimeMillis()));
        estate1.setCurrency(Currency.getInstance("EUR"));

        estate1.setTitle("Beispielinserat", OpenEstateUtils.DEFAULT_LOCALE);

        try {
            // A rejected type or action is only logged, and the estate is still returned.
            estate1.setType(type, action);
        } catch (Exception ex) {
            LOGGER.error(ex.getLocalizedMessage(), ex);
        }

        final Calendar publishDate = Calendar.getInstance();
        estate1.setPublishBegin(publishDate.getTime());
        // Moves the date 14 days ahead of the publish start; Calendar rolls over into the next
        // month or year as needed.
        publishDate.add(Calendar.DAY_OF_YEAR, 14);
        estate1.setPublishEnd(publishDate.getTime());

        estate1.getAddress().setCity("Berlin");
        estate1.getAddress().setDistrict("Mitte");
        estate1.getAddress().setCountry(OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        estate1.getAddress().setLatitude(new BigDecimal("52.518333"));
        estate1.getAddress().setLongitude(new BigDecimal("13.408333"));
        estate1.getAddress().setPostalCode("12345");
        estate1.getAddress().setPublished(false);
        estate1.getAddress().setStreet("Beispielstraße");
        estate1.getAddress().setStreetNr("123");

        // Only the values are used; each attribute is placed by the estate's own putAttribute
        // logic.
        for (Map.Entry<OpenEstateAttrib, AbstractAttribImpl> e : attribs.entrySet()) {
            estate1.putAttribute(e.getValue());
        }

        estate1.setCustomValues(createCustomValues());

        // Builds five attachments for i = 0 to 4. Even indexes 0, 2 and 4 get local file names,
        // and odd indexes 1 and 3 get URLs.
        for (int i = 0; i < 5; i++) {
            final EstateAttachmentImpl attachment = new EstateAttachmentImpl();
            attachment.setMimeType("image/png");
            attachment.setTitle("Anhang #" + i, OpenEstateUtils.DEFAULT_LOCALE);
            try {
                if (i % 2 == 0) {
                    attachment.setFile("image_" + i + ".png");
                } else {
                    attachment.setFile(new URL("http://www.sample-realty.example/image_" + i + ".png"));
                }
            } catch (Exception ex) {
                // ignore exception
            }
            // Added even when setFile failed, in which case the attachment has no file.
            estate1.getAttachments().add(attachment);
        }

        return estate1;
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.TransferImpl} object.
     *
     * @return created transfer
     * @throws com.jallalio.openestate.impl.OpenEstateException if an error occurs while working with the OpenEstate library
     */
    public static TransferImpl createTransfer() throws OpenEstateException {
        // nextInt(2) returns 0 or 1, so a full import and an incremental update are equally
        // likely.
        return createTransfer(RANDOM.nextInt(2) == 0);
    }

    /**
     * Creates a new {@link com.jallalio.openestate.impl.TransferImpl} object.
     *
     * @param fullImport <i>true</i> means, that the imported data replaces the
     *                   data at the remote side entirely, <i>false</i> means, that an incremental
     *                   update will be done
     * @return created transfer
     * @throws com.jallalio.openestate.impl.OpenEstateException if an error occurs while working with the OpenEstate library
     */
    public static TransferImpl createTransfer(final boolean fullImport) throws OpenEstateException {

        // The agency only collects the parts, which are then placed into the transfer agency
        // below.
        final AgencyImpl agency = createAgency();

        final TransferImpl transfer = new TransferImpl();
        transfer.setSenderSoftwareMail("technik@sample-realty.example");
        transfer.setSenderSoftwareName("OpenEstate Beispielgenerator");
        transfer.setSenderSoftwareVersion("1.0");

        final TransferAgencyImpl transferAgency = new TransferAgencyImpl();
        transferAgency.setAgent(agency.getAgent());
        // Gets its own fresh container rather than reusing one from the agency.
        transferAgency.setCustomValues(createCustomValues());

        for (AgentContactImpl contact : agency.getContacts().values()) {
            // Puts the same contact objects under the same ids they had in the agency.
            transferAgency.getContacts().put(contact.getId(), contact);
        }

        for (EstateImpl estate : agency.getEstates().values()) {
            transferAgency.getEstatesToSave().add(estate);
        }

        if (fullImport) {
            // A full import sets only the flag and lists no ids to remove.
            transferAgency.setRemoveUnmodifiedEstates(true);
        } else {
            // An incremental update lists ids "4", "5" and "6" for removal, which differ from the
            // "Estate.N" ids saved above.
            transferAgency.getEstateIdsToRemove().add("4");
            transferAgency.getEstateIdsToRemove().add("5");
            transferAgency.getEstateIdsToRemove().add("6");
        }

        transfer.getAgencies().add(transferAgency);
        // The transfer itself gets a container separate from the agency's.
        transfer.setCustomValues(createCustomValues());

        return transfer;
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private ExampleFactory() {
    }

}
