/*
 * Builds a complete, linked set of example objects in memory, mostly from fixed German sample
 * values. createTransfer calls createAgency, which calls createAgent, createAgentContact and
 * createEstate three times, and each of these attaches its own fresh set from createCustomValues.
 * All random choices come from the shared static RANDOM: the estate type and action, the decimal
 * and integer custom values, and the way a transfer removes estates. Numeric estate attributes are
 * the exception and use a new SecureRandom each time. The class holds no other state, and its
 * methods can be called in any order.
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
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class, which is able to create example data.
 * 
 */
public class ExampleFactory
{

    /**
     * Logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger( ExampleFactory.class);

    /**
     * Random source for the generated example data.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Creates a new instance of this class.<br/>
     * This constructor is private, because this class is only used for static
     * purposes.
     */
    private ExampleFactory()
    {
        super();
    }

    /**
     * Generates an example agency object.
     * 
     * @return example for an agency
     */
    public static AgencyImpl createAgency()
    {
        final AgencyImpl ret = new AgencyImpl();

        ret.setAgent( createAgent());

        // createAgentContact gives the id "Contact.0"; it is replaced before the contact goes into
        // the map, because the map key is read from getId().
        final AgentContactImpl contact = createAgentContact();
        contact.setId( "Contact.1");
        ret.getContacts().put( contact.getId(), contact);

        // estates
        EstateImpl estate;
        // Runs for i = 1, 2 and 3, so the agency holds "Estate.1" to "Estate.3", replacing the
        // "Estate.0" set by createEstate. Each estate points to the contact by id, which is why
        // the contact's id is set first.
        for ( int i = 1; i < 4; i++)
        {
            estate = createEstate();
            estate.setId( "Estate." + String.valueOf( i));
            estate.setContactId( contact.getId());
            ret.getEstates().put( estate.getId(), estate);
        }

        return ret;
    }

    /**
     * Generates an example agent object.
     * 
     * @return example for an agent
     */
    public static AgentImpl createAgent()
    {
        final AgentImpl ret = new AgentImpl();
        ret.setId( "Agent.1");

        // contact
        ret.setTerms( "Allgemeine Geschäftsbedingungen", OpenEstateUtils.DEFAULT_LOCALE);

        ret.getCompany().setCompanyBusiness( "Immobilienmakler");
        ret.getCompany().setCompanyDepartment( "Zentrale");
        ret.getCompany().setCompanyFax( "030/123456790");
        ret.getCompany().setCompanyMail( "mustermann@agency.example");
        ret.getCompany().setCompanyName( "Mustermann Immobilien");
        ret.getCompany().setCompanyNameAddition( "Beispielmakler");
        ret.getCompany().setCompanyMobilePhone( "030/987654321");
        ret.getCompany().setCompanyPhone( "030/123456789");
        ret.getCompany().setCompanyPosition( "Geschäftsführung");
        ret.getCompany().setCompanyLegalForm( "GmbH");
        ret.getCompany().setPersonFax( "030/123456790");
        ret.getCompany().setPersonFirstName( "Max");
        ret.getCompany().setPersonGender( Gender.MALE);
        ret.getCompany().setPersonLastName( "Mustermann");
        ret.getCompany().setPersonMail( "max.mustermann@agency.example");
        ret.getCompany().setPersonMiddleName( "Moritz");
        ret.getCompany().setPersonMobilePhone( "030/987654321");
        ret.getCompany().setPersonPhone( "030/123456789");
        ret.getCompany().setPersonTitle( "Dr.");
        ret.getCompany().setCity( "Berlin");
        ret.getCompany().setDistrict( "Mitte");
        // Uses the country code of the default locale, so the agent, the contact and the estate
        // addresses all share one country.
        ret.getCompany().setCountry( OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        // The String constructor keeps exactly the written digits, which a double literal would
        // not guarantee.
        ret.getCompany().setLatitude( new BigDecimal( "52.518333"));
        ret.getCompany().setLongitude( new BigDecimal( "13.408333"));
        ret.getCompany().setPostalCode( "12345");
        ret.getCompany().setStreet( "Beispielstraße");
        ret.getCompany().setStreetNr( "123");

        // custom values
        ret.setCustomValues( createCustomValues());

        // The URI constructor declares a checked URISyntaxException; if it were thrown, the
        // website would simply stay unset.
        try
        {
            ret.getCompany().setCompanyWebsite(
                    new URI( "https://homepage.example"));
        }
        catch ( URISyntaxException e)
        {
        }

        return ret;
    }

    /**
     * Generates an example agent contact object.
     * 
     * @return example agent contact
     */
    public static AgentContactImpl createAgentContact()
    {
        final AgentContactImpl ret = new AgentContactImpl();
        // Placeholder id; createAgency overwrites it with "Contact.1".
        ret.setId( "Contact.0");

        ret.setPersonFax( "030/123456790");
        ret.setPersonFirstName( "Monika");
        ret.setPersonGender( Gender.FEMALE);
        ret.setPersonLastName( "Mustermann");
        ret.setPersonMail( "monika.mustermann@agency.example");
        ret.setPersonMiddleName( "Moni");
        ret.setPersonMobilePhone( "030/987654321");
        ret.setPersonPhone( "030/123456789");
        ret.setPersonTitle( "Dr.");
        ret.setCity( "Berlin");
        ret.setDistrict( "Mitte");
        ret.setCountry( OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        ret.setLatitude( new BigDecimal( "52.518333"));
        ret.setLongitude( new BigDecimal( "13.408333"));
        ret.setPostalCode( "12345");
        ret.setStreet( "Beispielstraße");
        ret.setStreetNr( "123");

        // custom values
        ret.setCustomValues( createCustomValues());

        return ret;
    }

    /**
     * Generates an example container with custom values.
     * 
     * @return example for custom values
     */
    public static CustomValuesImpl createCustomValues()
    {
        final CustomValuesImpl ret = new CustomValuesImpl();

        String key;
        int index = 0;
        // Walks every int from the BOOLEAN constant up to the URL constant. A number in that range
        // that matches no branch below is still stored, with a null value.
        for ( int type = CustomValueImpl.BOOLEAN; type <= CustomValueImpl.URL; type++)
        {
            // Only one value is made per type, so value is always 0 below; the boolean is
            // therefore true and the string is "example 1".
            int maxValues = 1;
            for ( int value = 0; value < maxValues; value++)
            {
                index++;
                // Pads the running index to two digits: index 3 gives "example-03", index 12 gives
                // "example-12".
                key = "example-" + ( index < 10 ? "0" + index : index);

                Object inputValue = null;
                // boolean
                if ( type == CustomValueImpl.BOOLEAN)
                    inputValue = value % 2 == 0;
                // date
                else if ( type == CustomValueImpl.DATE)
                    inputValue = new Date();
                // date/time
                else if ( type == CustomValueImpl.DATETIME)
                    inputValue = new Date();
                // decimal
                else if ( type == CustomValueImpl.DECIMAL)
                    inputValue = BigDecimal.valueOf( RANDOM.nextDouble());
                // integer
                else if ( type == CustomValueImpl.INTEGER)
                    inputValue = BigInteger.valueOf( RANDOM.nextLong());
                // string
                else if ( type == CustomValueImpl.STRING)
                    inputValue = "example " + ( value + 1);
                // time
                else if ( type == CustomValueImpl.TIME)
                    inputValue = new Date();
                // url
                else if ( type == CustomValueImpl.URL)
                    try
                    {
                        inputValue = new URI( "http://www.homepage.example/example"
                                + ( value + 1) + "/");
                    }
                    catch ( Exception e)
                    {
                        LOGGER.warn( "Can't read URL!");
                        LOGGER.warn( "> " + e.getLocalizedMessage(), e);
                    }

                final CustomValueImpl cvalue = new CustomValueImpl( key,
                        inputValue, type);
                // Keys come from a counter that only grows, so no entry overwrites another.
                ret.getValueMap().put( key, cvalue);
            }
        }

        return ret;
    }

    /**
     * Generates a sample estate.
     * 
     * @return example estate
     */
    public static EstateImpl createEstate()
    {
        // Picks a type uniformly from all OpenEstateType values, then an action from those the
        // type's implementation offers. nextInt needs a positive bound, so the type must offer at
        // least one action.
        final OpenEstateType[] types = OpenEstateType.values();
        final OpenEstateType type = types[ RANDOM.nextInt( types.length)];
        final AbstractTypeImpl typeImpl = type.createImpl();
        final OpenEstateAction[] actions = typeImpl.getActions();
        final OpenEstateAction action = actions[ RANDOM.nextInt( actions.length)];
        return createEstate( typeImpl, action);
    }

    /**
     * Generates a sample estate with a given real estate type.
     * 
     * @param type
     *            real estate type
     * @param action
     *            type of estate action
     * @return example estate
     */
    public static EstateImpl createEstate( AbstractTypeImpl type,
            OpenEstateAction action)
    {
        // An integer formatter without grouping turns the random float into plain digits. For
        // example, 0.4237 × 100 = 42.37 is formatted as "42" and parsed back as the number 42.
        final NumberFormat formatter = NumberFormat.getIntegerInstance();
        formatter.setGroupingUsed( false);

        // The EnumMap keeps attributes in enum declaration order, and putAttribute later receives
        // them in that order.
        Map<OpenEstateAttrib, AbstractAttribImpl> attribs = new EnumMap<>( OpenEstateAttrib.class);
        for ( OpenEstateAttrib attrib : type.getAttribs( action))
        {
            final AbstractAttribImpl impl = attrib.createImpl();
            // Attributes whose createImpl returns null get no example value and are left out of
            // the estate.
            if ( impl == null)
                continue;

            // Description attributes get multi-line free text with umlauts and a link. The cast
            // expects every attribute in this group to create a ComplexStringAttrib.
            if ( attrib.isGroup( OpenEstateAttribGroup.DESCRIPTIONS))
                ( ( ComplexStringAttrib) impl).putValue( OpenEstateUtils.DEFAULT_LOCALE, "Freitext für " + attrib.getTranslation() + System.lineSeparator()
                        + System.lineSeparator() + "äöüß" + System.lineSeparator() + System.lineSeparator()
                        + "http://www.homepage.example");
            else if ( impl instanceof SimpleBooleanAttrib)
            {
                impl.setValue( Boolean.FALSE);
            }
            else if ( impl instanceof SimpleEnumAttrib)
            {
                final SimpleEnumAttrib simpleImpl = ( SimpleEnumAttrib) impl;
                // Takes the first option, so the attribute must offer at least one.
                impl.setValue( simpleImpl.getOptions()[ 0]);
            }
            else if ( impl instanceof SimpleNumericAttrib)
            {
                // nextFloat lies in [0, 1). An exact zero is replaced by 100, which becomes 10000
                // after the ×100 below.
                float factor = new SecureRandom().nextFloat();
                if ( factor == 0)
                    factor = 100.0f;
                try
                {
                    // factor × 100 is rounded to a whole number, normally from 0 up to 100; for
                    // example 0.9999 gives 99.99, which rounds to 100.
                    impl.setValue( formatter.parse( formatter.format( factor * 100.0f)));
                }
                catch ( Exception e)
                {
                    // On a format or parse error the attribute is still stored below, without a
                    // value.
                    LOGGER.warn( e.getLocalizedMessage(), e);
                }
            }
            // Every created implementation is stored, whatever happened to its value.
            attribs.put( attrib, impl);
        }

        return createEstate( type, action, attribs);
    }

    /**
     * Generates an example estate with a given real estate type and existing
     * attributes.
     * 
     * @param type
     *            real estate type
     * @param action
     *            type of estate action
     * @param attribs
     *            estate attributes
     * @return example estate
     */
    public static EstateImpl createEstate( AbstractTypeImpl type,
            OpenEstateAction action, Map<OpenEstateAttrib, AbstractAttribImpl> attribs)
    {
        final EstateImpl ret = new EstateImpl();
        ret.setId( "Estate.0");
        // The public id is the current time in milliseconds, so estates built within the same
        // millisecond share a public id.
        ret.setPublicId( String.valueOf( System.currentTimeMillis()));

        // general
        ret.setCurrency( Currency.getInstance( "EUR"));
        ret.setTitle( "Beispielinserat", OpenEstateUtils.DEFAULT_LOCALE);
        // If setType fails, the error is logged and the estate is still returned with everything
        // else filled in.
        try
        {
            ret.setType( type, action);
        }
        catch ( Exception e)
        {
            LOGGER.error( e.getLocalizedMessage(), e);
        }

        // publish time
        final Calendar cal = Calendar.getInstance();
        // The begin date is read before cal.add changes the calendar, so the window runs from now
        // to exactly 14 days later.
        ret.setPublishBegin( cal.getTime());
        cal.add( Calendar.DAY_OF_YEAR, 14);
        ret.setPublishEnd( cal.getTime());

        // address
        ret.getAddress().setCity( "Berlin");
        ret.getAddress().setDistrict( "Mitte");
        ret.getAddress().setCountry( OpenEstateUtils.DEFAULT_LOCALE.getCountry());
        ret.getAddress().setLatitude( new BigDecimal( "52.518333"));
        ret.getAddress().setLongitude( new BigDecimal( "13.408333"));
        ret.getAddress().setPostalCode( "12345");
        // The address is filled but marked as not to be published.
        ret.getAddress().setPublished( false);
        ret.getAddress().setStreet( "Beispielstraße");
        ret.getAddress().setStreetNr( "123");

        // attributes
        for ( Map.Entry<OpenEstateAttrib, AbstractAttribImpl> entry : attribs.entrySet())
            ret.putAttribute( entry.getValue());

        // custom values
        ret.setCustomValues( createCustomValues());

        // attachments
        EstateAttachmentImpl attm;
        // Creates five PNG attachments titled "Anhang #0" to "Anhang #4". Even indexes (0, 2, 4)
        // point to local file names, and odd indexes (1, 3) point to https URIs.
        for ( int i = 0; i < 5; i++)
        {
            attm = new EstateAttachmentImpl();
            attm.setMimeType( "image/png");
            attm.setTitle( "Anhang #" + i, OpenEstateUtils.DEFAULT_LOCALE);
            try
            {
                if ( ( i % 2) == 0)
                    attm.setFile( "image_" + i + ".png");
                else
                    attm.setFile( new URI( "https://homepage.example/image_"
                            + i + ".png"));
            }
            catch ( URISyntaxException e)
            {
            }
            // The attachment is added even if building its URI failed, in which case it has no
            // file set.
            ret.getAttachments().add( attm);
        }

        return ret;
    }

    /**
     * Generates an example transfer object.
     * 
     * @return example for a transfer
     */
    public static TransferImpl createTransfer()
    {
        // Each of the two removal modes is chosen with equal chance.
        return createTransfer( RANDOM.nextInt( 2) == 0);
    }

    /**
     * Generates an example transfer object.
     * 
     * @param removeUnmodifiedEstates
     *            determines, if all estates, that where not included in the
     *            transfer, should be considered as outdated by the partner
     * @return example for a transfer
     */
    public static TransferImpl createTransfer(
            boolean removeUnmodifiedEstates)
    {
        // Only the agency's agent, contacts and estates are copied into the transfer; the
        // AgencyImpl itself is not added.
        final AgencyImpl agency = createAgency();

        final TransferImpl ret = new TransferImpl();
        ret.setSenderSoftwareMail( "technik@software.example");
        ret.setSenderSoftwareName( "OpenEstate Beispielgenerator");
        ret.setSenderSoftwareVersion( "1.0");

        final TransferAgencyImpl transferAgency = new TransferAgencyImpl();
        transferAgency.setAgent( agency.getAgent());
        // The transfer agency gets its own new set of custom values.
        transferAgency.setCustomValues( createCustomValues());

        // Contacts are shared by reference and keep their id as the map key, so the estates'
        // contact ids still resolve.
        for ( AgentContactImpl contact : agency.getContacts().values())
            transferAgency.getContacts().put( contact.getId(), contact);

        for ( EstateImpl estate : agency.getEstates().values())
            transferAgency.getEstatesToSave().add( estate);

        // remove estates
        if ( removeUnmodifiedEstates)
            transferAgency.setRemoveUnmodifiedEstates( true);
        else
        {
            // Without the remove-unmodified flag, three estate ids are listed explicitly for
            // removal. None of them matches the "Estate.n" ids being saved.
            transferAgency.getEstateIdsToRemove().add( "4");
            transferAgency.getEstateIdsToRemove().add( "5");
            transferAgency.getEstateIdsToRemove().add( "6");
        }

        ret.getAgencies().add( transferAgency);

        // The transfer itself also gets a separate set of custom values, in addition to those of
        // the agent, the contact, each estate and the transfer agency.
        ret.setCustomValues( createCustomValues());

        return ret;
    }
    
}
