package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.condition.ConstructionPhase;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.AktionsTyp;
import org.openestate.io.is24_xml.xml.AusstattungsqualitaetsTyp;
import org.openestate.io.is24_xml.xml.BauphaseTyp;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeEmpfohleneNutzung;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.StatusTyp;
import org.openestate.io.is24_xml.xml.Zwangsversteigerung;
import org.openestate.io.is24_xml.xml.ZwangsversteigerungKategorieTyp;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Export module for IS24 XML.
 */
public class Is24XmlWriter
    extends AbstractXmlWriter<Is24XmlDocument,IS24ImmobilienTransfer>
{

    private final static Logger LOGGER = LoggerFactory.getLogger( Is24XmlWriter.class );
    private final static ObjectFactory FACTORY = Is24XmlUtils.getFactory();

    /**
     * Includes an energy certificate to the description of an estate.
     */
    private boolean energyCertificateAppendedToDescription = false;


    /**
     * Fills a foreclosure auction entry from the administration, price and area attributes of the
     * estate, then checks the fields that IS24 requires for this type. Missing mandatory fields
     * are appended to the errors list instead of throwing.
     */
    protected Zwangsversteigerung convertEstate( final EstateImpl estate,
            final Zwangsversteigerung.Type realEstate, final List<OpenEstateType> estateTypes, final List<String> errors )
    {
        realEstate.setAenderungsdatum( AuctionModificationDate.getAsCalendar(estate) );
        realEstate.setAufhebungsdatum( AuctionCancellationDate.getAsCalendar(estate) );
        realEstate.setEigentuemer( Owner.get( estate, getOpenEstateLanguage() ) );
        realEstate.setErfassungsdatum( AuctionRecordationDate.getAsCalendar(estate) );
        realEstate.setGrundbuchblattnummer( LandRegisterNr.get( estate, getOpenEstateLanguage() ) );
        realEstate.setPreis( MarketValue.getAsBigDecimal(estate) );

        // The court element is always created, even when both its file reference and name are
        // absent.
        realEstate.setAmtsgericht( FACTORY.createAmtsgerichtTyp() );
        realEstate.getAmtsgericht().setAktenzeichen( CountryCourtFileReference.get( estate, getOpenEstateLanguage() ) );
        realEstate.getAmtsgericht().setValue( CountryCourtName.get( estate, getOpenEstateLanguage() ) );

        final AreaValue estAreaValue = estate.getPrimaryAreaValue();
        // A primary area value on the estate takes precedence; TotalArea is only consulted when no
        // primary area exists, and both are converted to square metres.
        if (estAreaValue!=null) realEstate.setGesamtflaeche( AreaValue.convert( estAreaValue, AreaValue.Unit.SQM ) );
        else realEstate.setGesamtflaeche( TotalArea.getAsBigDecimal( estate, AreaValue.Unit.SQM ) );

        // determine type of real estate (appropirate for IS24)
        if (estateTypes.contains(OpenEstateType.HOUSE))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.EFH_MFH );
        }
        else if (estateTypes.contains(OpenEstateType.RESIDENCE))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.EIGENTUMSWOHNUNG );
        }
        else if (estateTypes.contains(OpenEstateType.GENERAL_PIECE_OF_LAND))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GRUNDSTUECK );
        }
        else if (estateTypes.contains(OpenEstateType.GENERAL_COMMERCIAL) ||
                Usage.hasOption(estate, Usage.Option.COMMERCIAL))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GEWERBE_ANLAGE );
        }
        else realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GARAGE_SONSTIGES );

        // create auction date
        realEstate.setVersteigerungstermin( FACTORY.createVersteigerungsterminTyp() );
        realEstate.getVersteigerungstermin().setTeilungsversteigerung(AuctionSplitted.get(estate));
        realEstate.getVersteigerungstermin().setValue( AuctionDate.getAsCalendar(estate) );
        realEstate.getVersteigerungstermin().setWiederholungstermin(AuctionRepeated.get(estate));

        // check if all mandatory fields are filled out !
        if (realEstate.getGesamtflaeche()==null ||
                realEstate.getGesamtflaeche().compareTo(BigDecimal.ZERO)<1)
        {
            errors.add( "IS24-Pflichtfeld 'Gesamtflaeche' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }
        if (realEstate.getVersteigerungstermin()==null ||
                realEstate.getVersteigerungstermin().getValue()==null)
        {
            errors.add( "IS24-Pflichtfeld 'Versteigerungstermin' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }
        if (realEstate.getPreis()==null)
        {
            errors.add( "IS24-Pflichtfeld 'Preis' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }

        // The result is null whenever the errors list is non-empty, including entries the caller
        // added before this call, so callers must check the list rather than rely on the return
        // value alone.
        return errors.isEmpty() ? FACTORY.createZwangsversteigerung(realEstate) : null;
    }

    @Override
    protected IS24ImmobilienTransfer convertToXmlObject( final AgencyImpl agency )
    {
        // create IS24 root element
        final ImmobilienTransferTyp imTransferTyp = createRoot();

        // Without an agency the document still contains the root element with its empty provider
        // created in createRoot.
        if (agency==null)
        {
            LOGGER.warn( "no agency was provided!" );
        }
        else
        {
            // create agent
            final ImmobilienTransferTyp.Anbieter anbieter = convertAgent( agency.getAgent() );

            // create estates
            for (final EstateImpl estate : agency.getEstates().values())
            {
                // Each estate is converted inside its own try block, so an exception only drops
                // that estate from the output; the remaining estates are still exported.
                try
                {
                    // find contact
                    final String contactId = estate.getContactId();
                    // When the estate has no contact id, or the id is not among the agency
                    // contacts, an empty contact is used, so conversion always receives a non-null
                    // contact here.
                    final AgentContactImpl contact = (contactId!=null && agency.getContacts().containsKey(contactId)) ?
                            agency.getContacts().get(contactId) : createEmptyContact();

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    final JAXBElement realEstate = convertEstate( estate, agency.getAgent(), contact, errors );
                    if (!errors.isEmpty())
                    {
                        // Estates with conversion errors are recorded under their id and left out
                        // of the document instead of being sent incomplete.
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.AKTUALISIEREN );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // append agent to root
            imTransferTyp.setAnbieter( anbieter );
        }

        // return finished document
        return FACTORY.createIS24ImmobilienTransfer(imTransferTyp);
    }

    @Override
    protected IS24ImmobilienTransfer convertToXmlObject( final TransferImpl transfer )
    {
        // create IS24 root element
        final ImmobilienTransferTyp imTransferTyp = createRoot();

        // Both a missing transfer and a transfer without agencies produce a document whose
        // provider holds no estates.
        if (transfer==null)
        {
            LOGGER.warn( "no transfer was provided!" );
        }
        else if (transfer.getAgencies().isEmpty())
        {
            LOGGER.warn( "no transferable agent found!" );
        }
        else
        {
            // create agent
            final TransferAgencyImpl transferAgency = transfer.getAgencies().get(0);
            final ImmobilienTransferTyp.Anbieter anbieter = convertAgent( transferAgency.getAgent() );

            // create estate to save
            for (final EstateImpl estate : transferAgency.getEstatesToSave())
            {
                try
                {
                    // find contact
                    final String contactId = estate.getContactId();
                    final AgentContactImpl contact = transferAgency.getContacts().containsKey(contactId) ?
                            transferAgency.getContacts().get(contactId) : createEmptyContact();

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    final JAXBElement realEstate = convertEstate( estate, transferAgency.getAgent(), contact, errors );
                    if (!errors.isEmpty())
                    {
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.AKTUALISIEREN );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // create estate to delete
            for (final String estateId : transferAgency.getEstateIdsToRemove())
            {
                try
                {
                    // create a placeholder estate with some values, that is sent for deletion
                    final EstateImpl estate = createEmptyEstate();
                    estate.setId( estateId );
                    estate.setCurrency( Currency.getInstance(Locale.GERMANY) );
                    estate.getAddress().setPostalCode( "13125" );
                    estate.getAddress().setCity( "Berlin" );
                    estate.getAddress().setCountry( Locale.GERMANY.getCountry() );
                    estate.setType( OpenEstateType.GENERAL_PARKING, OpenEstateAction.PURCHASE );
                    estate.putAttribute( new PurchasePrice(99999.0, estate.getCurrency()) );

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    // No contact is passed for deletions, unlike the save loop, which falls back
                    // to an empty contact.
                    final JAXBElement realEstate = convertEstate( estate, transferAgency.getAgent(), null, errors );
                    if (!errors.isEmpty())
                    {
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.LOESCHEN );

                    // deactivate estate on all portals
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusHP( StatusTyp.INAKTIV );
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusIS24( StatusTyp.INAKTIV );
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusVBM( StatusTyp.INAKTIV );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // append agent to root
            imTransferTyp.setAnbieter( anbieter );
        }

        // return finished document
        return FACTORY.createIS24ImmobilienTransfer(imTransferTyp);
    }

    @Override
    protected Is24XmlDocument createXmlDocument( final IS24ImmobilienTransfer xmlObject )
            throws ParserConfigurationException, JAXBException
    {
        // Wraps the JAXB object into the document type used by the base writer.
        return Is24XmlDocument.newDocument( xmlObject );
    }

    /**
     * Creates the basic IS24/Transfer object.
     *
     * @return base IS24/Transfer object
     */
    protected ImmobilienTransferTyp createRoot()
    {
        final ImmobilienTransferTyp imTransferTyp = FACTORY.createImmobilienTransferTyp();
        // An empty provider is set so the root is complete even if no agency is converted; the
        // callers replace it with the converted agent.
        imTransferTyp.setAnbieter( new ImmobilienTransferTyp.Anbieter() );
        imTransferTyp.setEmailBeiFehler( "webmaster@immobilienscout24.de" );
        imTransferTyp.setErstellerSoftware( "OpenEstate-DevUtils" );
        imTransferTyp.setErstellerSoftwareVersion( "1.0" );
        return imTransferTyp;
    }

    /**
     * Includes an energy certificate to the description of an estate.
     *
     * @return {@code true} when an energy certificate should be added to the description
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * Includes an energy certificate to the description of an estate.
     *
     * @param include {@code true} when an energy certificate should be added to the description
     */
    public void setEnergyCertificateAppendedToDescription(boolean include) {
        energyCertificateAppendedToDescription = include;
    }

    /**
     * Maps the equipment quality to the IS24 value. Returns null when no equipment option is set
     * or the option has no IS24 counterpart.
     */
    protected AusstattungsqualitaetsTyp writeAustattungsQualitaet(EstateImpl estate) {
        Equipment.Option option = Equipment.get(estate);
        if (Equipment.Option.BASIC.equals(option)) {
            return AusstattungsqualitaetsTyp.EINFACH;
        } else if (Equipment.Option.EXCLUSIVE.equals(option)) {
            return AusstattungsqualitaetsTyp.GEHOBEN;
        } else if (Equipment.Option.LUXURY.equals(option)) {
            return AusstattungsqualitaetsTyp.LUXUS;
        } else if (Equipment.Option.STANDARD.equals(option)) {
            return AusstattungsqualitaetsTyp.NORMAL;
        }
        return null;
    }

    /**
     * Maps the construction phase to IS24. It never returns null: a missing or unmatched phase
     * becomes KEINE_ANGABE.
     */
    protected BauphaseTyp writeBauphase( final EstateImpl estate )
    {
        // define construction phase
        ConstructionPhase.Option constPhaseOpt = ConstructionPhase.get(estate);
        if (ConstructionPhase.Option.COMPLETED.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_FERTIG_GESTELLT;
        }
        else if (ConstructionPhase.Option.UNDER_CONSTRUCTION.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_IM_BAU;
        }
        else if (ConstructionPhase.Option.PLANNED.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_IN_PLANUNG;
        }
        else return BauphaseTyp.KEINE_ANGABE;
    }

    /**
     * Collects every buildable-with option as a flag element of the recommended use. The container
     * is created only on the first matching option and shared by all later ones, so null is
     * returned when none of the listed options is present.
     */
    protected GrundstueckGewerbeEmpfohleneNutzung writeBebaubarMitGewerbe( final EstateImpl estate )
    {
        final List<BuildableWith.Option> buildableWith = BuildableWith.getAsList(estate);
        GrundstueckGewerbeEmpfohleneNutzung recommendedUse = null;
        if (buildableWith.contains(BuildableWith.Option.FARMLAND)) {
            recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            // The element is created with a null value; its presence alone marks the option.
            recommendedUse.setAckerland(FACTORY.createGrundstueckEmpfohleneNutzungAckerland(null));
        }
        if (buildableWith.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBauerwartungsland(FACTORY.createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
        }
        if (buildableWith.contains(BuildableWith.Option.JETTY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBootsstaende(FACTORY.createGrundstueckEmpfohleneNutzungBootsstaende(null));
        }
        if (buildableWith.contains(BuildableWith.Option.OFFICE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBuero(FACTORY.createGrundstueckEmpfohleneNutzungBuero(null));
        }
        if (buildableWith.contains(BuildableWith.Option.CAMPING)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setCamping(FACTORY.createGrundstueckEmpfohleneNutzungCamping(null));
        }
        if (buildableWith.contains(BuildableWith.Option.RETAIL_LARGE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setEinzelhandelGross(FACTORY.createGrundstueckEmpfohleneNutzungEinzelhandelGross(null));
        }
        if (buildableWith.contains(BuildableWith.Option.RETAIL_SMALL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setEinzelhandelKlein(FACTORY.createGrundstueckEmpfohleneNutzungEinzelhandelKlein(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GARAGE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGaragen(FACTORY.createGrundstueckEmpfohleneNutzungGaragen(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GARDEN)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGarten(FACTORY.createGrundstueckEmpfohleneNutzungGarten(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GASTRONOMY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGastronomie(FACTORY.createGrundstueckEmpfohleneNutzungGastronomie(null));
        }
        if (buildableWith.contains(BuildableWith.Option.BUSINESS_BIG)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGewerbe(FACTORY.createGrundstueckEmpfohleneNutzungGewerbe(null));
        }
        if (buildableWith.contains(BuildableWith.Option.HOTEL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setHotel(FACTORY.createGrundstueckEmpfohleneNutzungHotel(null));
        }
        if (buildableWith.contains(BuildableWith.Option.INDUSTRY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setIndustrie(FACTORY.createGrundstueckEmpfohleneNutzungIndustrie(null));
        }
        if (buildableWith.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setKeineBebauung(FACTORY.createGrundstueckEmpfohleneNutzungKeineBebauung(null));
        }
        if (buildableWith.contains(BuildableWith.Option.BUSINESS_SMALL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setKleingewerbe(FACTORY.createGrundstueckEmpfohleneNutzungKleingewerbe(null));
        }
        if (buildableWith.contains(BuildableWith.Option.WAREHOUSE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setLager(FACTORY.createGrundstueckEmpfohleneNutzungLager(null));
        }
        if (buildableWith.contains(BuildableWith.Option.FRUIT_PLANTING)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setObstpflanzung(FACTORY.createGrundstueckEmpfohleneNutzungObstpflanzung(null));
        }
        if (buildableWith.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setParkhaus(FACTORY.createGrundstueckEmpfohleneNutzungParkhaus(null));
        }
        if (buildableWith.contains(BuildableWith.Option.PRODUCTION)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setProduktion(FACTORY.createGrundstueckEmpfohleneNutzungProduktion(null));
        }
        if (buildableWith.contains(BuildableWith.Option.FOREST)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setWald(FACTORY.createGrundstueckEmpfohleneNutzungWald(null));
        }
        return recommendedUse;
    }

}
