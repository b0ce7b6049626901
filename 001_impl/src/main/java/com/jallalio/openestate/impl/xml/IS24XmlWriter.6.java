package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.is24.AktionsTyp;
import com.jallalio.openestate.impl.xml.is24.AusstattungsqualitaetsTyp;
import com.jallalio.openestate.impl.xml.is24.BauphaseTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.IS24ImmobilienTransfer;
import com.jallalio.openestate.impl.xml.is24.ImmobilieBaseTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.is24.StatusTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungMiete;
import com.jallalio.openestate.impl.xml.is24.Zwangsversteigerung;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IS24XmlWriter extends OpenEstateConverter {
    
    private static final Logger LOGGER = Logger.getLogger( IS24XmlWriter.class );
    
    private boolean energyCertificateAppendedToDescription = false;
    
    protected WohnungMiete convertEstate( EstateImpl estate,
            WohnungMiete.Type destImmobilie, List<String> categoryList,
            List<String> errorList )
            throws OpenEstateException {
        // flaechen
        destImmobilie.setAnzahlBadezimmer(
                getEstateValueAsLong( "FLAECHEN", "ANZ_BADEZIMMER", estate ) );
        destImmobilie.setAnzahlGaragenStellplaetze(
                getEstateValueAsLong( "FLAECHEN", "ANZ_STELLPLAETZE", estate ) );
        destImmobilie.setAnzahlSchlafzimmer(
                getEstateValueAsLong( "FLAECHEN", "ANZ_SCHLAFZIMMER", estate ) );
        // ausstattung
        destImmobilie.setAufzug(
                getEstateValueAsBoolean( "AUSSTATTUNG", "PERS_LIFT", estate ) );
        destImmobilie.setAusstattungsqualitaet( writeAustattungsQualitaet( estate ) );
        destImmobilie.setBalkonTerrasse(
                getEstateValueAsBoolean( "AUSSTATTUNG", "BALKON_TERRASSE", estate ) );
        destImmobilie.setBarrierefrei(
                getEstateValueAsBoolean( "AUSSTATTUNG", "BARRIEREFREI", estate ) );
        destImmobilie.setBaujahr( getEstateValueAsLong( "ZUSTAND", "BAUJAHR", estate ) );
        destImmobilie.setBefeuerungsArt( writeBefeuerung( estate ) );
        destImmobilie.setBetreutesWohnen(
                hasEstateValue( "AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", estate ) );
        destImmobilie.setEinbaukueche(
                hasEstateValue( "AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate ) );
        destImmobilie.setEnergieausweis( writeEnergieausweis( estate ) );
        destImmobilie.setEtage( getEstateValueAsLong( "AUSSTATTUNG", "ETAGE", estate ) );
        destImmobilie.setEtagenzahl(
                getEstateValueAsLong( "AUSSTATTUNG", "ETAGE_GESAMT", estate ) );
        destImmobilie.setFoerderung(
                getEstateValueAsBoolean( "VERWALTUNG", "WBS_SOZIALWOHNUNG", estate ) );
        destImmobilie.setFreiAb(
                getEstateValueAsNonEmptyString( "VERWALTUNG", "VERFUEGBAR_ABTEXT", estate ) );
        // The free-text availability has priority; the formatted availability date is only used
        // when that text is empty or missing.
        if ( StringUtils.isEmpty( destImmobilie.getFreiAb() ) )
            destImmobilie.setFreiAb(
                    getFormattedEstateValue( "VERWALTUNG", "VERFUEGBAR_ABDATE", estate ) );
        destImmobilie.setGaesteWC(
                hasEstateValue( "AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate ) );
        destImmobilie.setGartenBenutzung(
                getEstateValueAsBoolean( "AUSSTATTUNG", "GARTENNUTZUNG", estate ) );
        destImmobilie.setHaustiere( writeHaustiere( estate ) );
        destImmobilie.setHeizungsart( writeHeizungsart( estate ) );
        destImmobilie.setJahrLetzteModernisierung(
                getEstateValueAsLong( "ZUSTAND", "SANIERUNG", estate ) );
        destImmobilie.setKeller(
                getEstateValueAsBoolean( "AUSSTATTUNG", "KELLER", estate ) );
        // preise
        destImmobilie.setMietpreise(
                IS24XmlUtils.getFactory().createVermarktungWohnMieteTyp() );
        destImmobilie.getMietpreise().setKaltmiete(
                getEstateValueAsDouble( "PREISE", "KALTMIETE", estate ) );
        destImmobilie.getMietpreise().setKaution(
                getEstateValueAsNonEmptyString( "PREISE", "KAUTION", estate ) );
        // The deposit is taken as free text first; the formatted deposit amount only fills in when
        // that text is empty.
        if ( StringUtils.isEmpty( destImmobilie.getMietpreise().getKaution() ) )
            destImmobilie.getMietpreise().setKaution(
                    getFormattedEstateValue( "PREISE", "KAUTION_BETRAG", estate ) );
        destImmobilie.getMietpreise().setNebenkosten(
                getEstateValueAsDouble( "PREISE", "NEBENKOSTEN", estate ) );
        destImmobilie.getMietpreise().setStellplatzMiete(
                getEstateValueAsDouble( "PREISE", "STELLPLATZ_MIETE", estate ) );
        destImmobilie.getMietpreise().setWarmmiete(
                getEstateValueAsDouble( "PREISE", "WARMMIETE", estate ) );
        // heizkosten werden nur uebernommen, wenn zur Warmmiete eine Angabe vorliegt
        Boolean nebenkostenInklHeizkostenBooleanValue = getEstateValueAsBoolean(
                "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate );
        destImmobilie.getMietpreise().setHeizkostenInWarmmieteEnthalten(
                nebenkostenInklHeizkostenBooleanValue );
        Double heizkosten = getEstateValueAsDouble( "PREISE", "HEIZKOSTEN", estate );
        // Heating costs are written only when they are at least 1 (longValue truncates, so 0.9 is
        // dropped) and the inclusion flag is set either way; without the flag the value would be
        // ambiguous.
        if ( heizkosten != null && heizkosten.longValue() > 0 &&
                nebenkostenInklHeizkostenBooleanValue != null )
            destImmobilie.getMietpreise().setHeizkosten( heizkosten );
        // flaeche
        destImmobilie.setNutzflaeche(
                getEstateValueAsDouble( "FLAECHEN", "NUTZFLAECHE", estate ) );
        // objektzustand
        destImmobilie.setObjektzustand( writeObjektZustand( estate ) );
        // stellplatz
        destImmobilie.setParkplatz( writeStellplatzKategorie( estate ) );
        // barrierefrei
        destImmobilie.setRollstuhlgerecht(
                hasEstateValue( "AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate ) );
        // wohnungkategorie
        destImmobilie.setWohnungKategorie( writeKategorieWohnung( categoryList ) );
        // zimmer
        destImmobilie.setZimmer( getEstateValueAsDouble( "FLAECHEN", "ANZ_ZIMMER", estate ) );
        // flaeche
        Double flaeche = getEstateValueAsDouble( "FLAECHEN", "WOHNFLAECHE", estate );
        // Falls back to the total area when no living area is given or it is zero or negative,
        // because living area is a mandatory field.
        if ( flaeche == null || flaeche <= 0 )
            flaeche = getEstateValueAsDouble( "FLAECHEN", "GESAMTFLAECHE", estate );
        destImmobilie.setWohnflaeche( flaeche );
        // pruefung auf vorhandene pflichtfelder
        if ( destImmobilie.getWohnflaeche() == null || destImmobilie.getWohnflaeche() <= 0 )
            errorList.add( "IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WohnungMiete)!" );
        if ( destImmobilie.getZimmer() == null || destImmobilie.getZimmer() <= 0 )
            errorList.add( "IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WohnungMiete)!" );
        // The rent prices are always created above, so this branch only becomes relevant if that
        // assignment changes.
        if ( destImmobilie.getMietpreise() == null )
            errorList.add( "IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für WohnungMiete)!" );
        else {
            if ( destImmobilie.getMietpreise().getKaltmiete() == null ||
                    destImmobilie.getMietpreise().getKaltmiete() <= 0 )
                errorList.add( "IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für WohnungMiete)!" );
        }
        // ergebnis ergaenzen
        return ( errorList.isEmpty() ? IS24XmlUtils.getFactory().createWohnungMiete(
                destImmobilie ) : null );
    }
    
    /**
     * Foreclosures are not supported; this always adds an error and therefore always returns null.
     */
    protected Zwangsversteigerung convertEstate( EstateImpl estate,
            Zwangsversteigerung.Type destImmobilie, List<String> categoryList,
            List<String> errorList )
            throws OpenEstateException {
        errorList.add( "'Zwangsversteigerung' wird derzeit nicht unterstützt!" );
        // ergebnis ergaenzen
        return ( errorList.isEmpty() ? IS24XmlUtils.getFactory().createZwangsversteigerung(
                destImmobilie ) : null );
    }
    
    /**
     * Builds an empty transfer root with a blank provider and fixed contact and software metadata.
     * Both write methods start from this root and replace the provider when a source is present.
     */
    protected ImmobilienTransferTyp createRoot() {
        ImmobilienTransferTyp root = IS24XmlUtils.getFactory().createImmobilienTransferTyp();
        root.setAnbieter( new ImmobilienTransferTyp.Anbieter() );
        root.setEmailBeiFehler( "webmaster@immobilienscout24.de" );
        root.setErstellerSoftware( "OpenEstate-DevUtils" );
        root.setErstellerSoftwareVersion( "1.0" );
        return root;
    }
    
    /**
     * Returns <code>true</code>, when Energy Certificates are appended to the
     * estate descriptions.
     * <br />Default is <code>false</code>.
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }
    
    /**
     * Specifies if Energy Certificates should be appended to the estate
     * descriptions.
     */
    public void setEnergyCertificateAppendedToDescription( boolean energyCertificateAppendedToDescription ) {
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }
    
    /**
     * Converts an AgencyImpl or an TransferImpl object to the Immobilien-Scout24
     * .xml format.
     *
     * @param src   the source object
     */
    @Override
    public IS24ImmobilienTransfer write( SerializableXmlElement src ) {
        // Dispatches on the runtime type; for a null or any other type an IllegalArgumentException
        // is thrown.
        if ( src instanceof AgencyImpl )
            return write( (AgencyImpl) src );
        if ( src instanceof TransferImpl )
            return write( (TransferImpl) src );
        throw new IllegalArgumentException( "unsupported src-class: " +
                ( src != null ? src.getClass().getName() : "null" ) );
    }
    
    /**
     * Converts an AgencyImpl object to the Immobilien-Scout24.xml format.
     *
     * @param src   the source or {@code null}
     */
    public IS24ImmobilienTransfer write( AgencyImpl src ) {
        // The error map is reset on each call, so it only reflects the errors of the latest
        // export.
        getErrorMap().clear();
        
        ImmobilienTransferTyp dest = createRoot();
        // A null source still yields a valid root document, just without the estates of an agent.
        if ( src == null )
            LOGGER.warn( "no agency was provided!" );
        else {
            ImmobilienTransferTyp.Anbieter destAnbieter = convertAgent( src.getAgent() );
            
            for ( EstateImpl estate : src.getEstates().values() ) {
                try {
                    String contactId = estate.getContactId();
                    // Estates whose contact is unknown or unset get an empty contact object, so
                    // convertEstate never receives a null contact for saved estates.
                    AgentContactImpl contact = ( contactId != null && src.getContacts().containsKey( contactId ) ?
                        (AgentContactImpl) src.getContacts().get( contactId ) :
                        new AgentContactImpl() );
                    List<String> errors = new ArrayList<String>();
                    JAXBElement destImmobOfficial = convertEstate( estate, src.getAgent(), contact, errors );
                    // An estate with validation errors is left out of the output and its messages
                    // are stored under the estate ID in the error map; the other estates are still
                    // exported.
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmobOfficial.getValue() ).setImportmodus(
                            AktionsTyp.AKTUALISIEREN );
                    
                    destAnbieter.getImmobilien().add( destImmobOfficial );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            dest.setAnbieter( destAnbieter );
        }
        
        return IS24XmlUtils.getFactory().createIS24ImmobilienTransfer( dest );
    }
    
    public IS24ImmobilienTransfer write( TransferImpl src ) {
        getErrorMap().clear();
        
        ImmobilienTransferTyp dest = createRoot();
        if ( src == null )
            LOGGER.warn( "no transfer was provided!" );
        else if ( src.getAgencies().isEmpty() )
            LOGGER.warn( "no transferable agent found!" );
        else {
            // Only the first agency of the transfer is exported; any further agencies in the list
            // are ignored.
            TransferAgencyImpl srcAgency = src.getAgencies().get( 0 );
            ImmobilienTransferTyp.Anbieter destAnbieter = convertAgent( srcAgency.getAgent() );
            
            for ( EstateImpl estate : srcAgency.getEstatesToSave() ) {
                try {
                    String contactId = estate.getContactId();
                    // Unlike the agency variant, a null contactId is not checked first, so the
                    // lookup relies on getContacts() accepting a null key.
                    AgentContactImpl contact = ( srcAgency.getContacts().containsKey( contactId ) ?
                        (AgentContactImpl) srcAgency.getContacts().get( contactId ) :
                        new AgentContactImpl() );
                    List<String> errors = new ArrayList<String>();
                    JAXBElement destImmobOfficial = convertEstate( estate, srcAgency.getAgent(), contact, errors );
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmobOfficial.getValue() ).setImportmodus(
                            AktionsTyp.AKTUALISIEREN );
                    
                    destAnbieter.getImmobilien().add( destImmobOfficial );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            for ( String removedEstateID : srcAgency.getEstateIdsToRemove() ) {
                try {
                    // dummy estate
                    EstateImpl estate = new EstateImpl();
                    estate.setId( removedEstateID );
                    estate.setCurrency( Currency.getInstance( Locale.GERMANY ) );
                    estate.getAdress().setPostalCode( "13125" );
                    estate.getAdress().setCity( "Berlin" );
                    estate.getAdress().setCountry( Locale.GERMANY.getCountry() );
                    estate.setType( "MAIN_STELLPLATZ", "KAUF" );
                    OpenEstateAttrib preisAttrib = estate.getType().getAttrib( "PREISE", "KAUFPREIS" );
                    estate.putAttribute( preisAttrib, preisAttrib.createValue( 1f ) );
                    
                    // convert estate
                    List<String> errors = new ArrayList<String>();
                    // No contact is passed here because a deleted listing needs no contact data.
                    JAXBElement destImmob = convertEstate( estate, srcAgency.getAgent(), null, errors );
                    if ( !errors.isEmpty() ) {
                        putErrors( estate.getId(), errors );
                        continue;
                    }
                    
                    // set import mode of current estate
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setImportmodus(
                            AktionsTyp.LOESCHEN );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusHP(
                            StatusTyp.INAKTIV );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusIS24(
                            StatusTyp.INAKTIV );
                    ( (ImmobilieBaseTyp) destImmob.getValue() ).setStatusVBM(
                            StatusTyp.INAKTIV );
                    
                    destAnbieter.getImmobilien().add( destImmob );
                }
                catch ( Exception e ) {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + e.getLocalizedMessage(), e );
                }
            }
            
            dest.setAnbieter( destAnbieter );
        }
        
        return IS24XmlUtils.getFactory().createIS24ImmobilienTransfer( dest );
    }
    
    /**
     * Maps the equipment quality to the IS24 enum; a missing or unknown value gives null, so the
     * element is left out.
     */
    protected AusstattungsqualitaetsTyp writeAustattungsQualitaet( EstateImpl src ) {
        if ( src == null )
            return null;
        String value = getEstateValueAsNonEmptyString( "AUSSTATTUNG", "AUSSTATTUNG_ART", src );
        if ( "EINFACH".equals( value ) )
            return AusstattungsqualitaetsTyp.EINFACH;
        if ( "GEHOBEN".equals( value ) )
            return AusstattungsqualitaetsTyp.GEHOBEN;
        if ( "LUXUS".equals( value ) )
            return AusstattungsqualitaetsTyp.LUXUS;
        if ( "NORMAL".equals( value ) )
            return AusstattungsqualitaetsTyp.NORMAL;
        return null;
    }
    
    /**
     * Unlike the other mappers, a present estate with a missing or unknown phase gives
     * KEINE_ANGABE rather than null.
     */
    protected BauphaseTyp writeBauphase( EstateImpl src ) {
        if ( src == null )
            return null;
        String value = getEstateValueAsNonEmptyString( "ZUSTAND", "BAUPHASE", src );
        if ( "ABGESCHLOSSEN".equals( value ) )
            return BauphaseTyp.HAUS_FERTIG_GESTELLT;
        if ( "IM_BAU".equals( value ) )
            return BauphaseTyp.HAUS_IM_BAU;
        if ( "IN_PLANUNG".equals( value ) )
            return BauphaseTyp.HAUS_IN_PLANUNG;
        return BauphaseTyp.KEINE_ANGABE;
    }
    
    /**
     * Each recognised value switches on one recommended use; unknown values are skipped without
     * notice. Returns null when the estate or the attribute is missing.
     */
    protected GrundstueckGewerbeEmpfohleneNutzung writeBebaubarMitGewerbe( EstateImpl src ) {
        if ( src == null )
            return null;
        GrundstueckGewerbeEmpfohleneNutzung nutzungen = IS24XmlUtils.getFactory().createGrundstueckGewerbeEmpfohleneNutzung();
        // The factory object is created before this check, but when the attribute is missing it is
        // discarded and null is returned instead of an empty object.
        if ( !src.hasAttribute( "VERWALTUNG.BEBAUBAR_MIT" ) )
            return null;
        
        // The attribute value is expected to be a String array; any other type causes a
        // ClassCastException here.
        String[] bebaubarMitValues = (String[]) (String[]) src.getAttribute(
                "VERWALTUNG.BEBAUBAR_MIT" ).getValueObject();
        for ( String bebaubarMitValue : bebaubarMitValues ) {
            if ( "ACKER".equals( bebaubarMitValue ) )
                nutzungen.setAckerland( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungAckerland( null ) );
            else if ( "BAUERWARTUNG".equals( bebaubarMitValue ) )
                nutzungen.setBauerwartungsland( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBauerwartungsland(
                        null ) );
            else if ( "BOOTSSTAENDE".equals( bebaubarMitValue ) )
                nutzungen.setBootsstaende( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBootsstaende(
                        null ) );
            else if ( "BUERO".equals( bebaubarMitValue ) )
                nutzungen.setBuero( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBuero( null ) );
            else if ( "CAMPING".equals( bebaubarMitValue ) )
                nutzungen.setCamping( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungCamping( null ) );
            else if ( "EINZELHANDEL_GROSS".equals( bebaubarMitValue ) )
                nutzungen.setEinzelhandelGross( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinzelhandelGross(
                        null ) );
            else if ( "EINZELHANDEL_KLEIN".equals( bebaubarMitValue ) )
                nutzungen.setEinzelhandelKlein( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinzelhandelKlein(
                        null ) );
            else if ( "GARAGE".equals( bebaubarMitValue ) )
                nutzungen.setGaragen( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGaragen( null ) );
            else if ( "GARTEN".equals( bebaubarMitValue ) )
                nutzungen.setGarten( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGarten( null ) );
            else if ( "GASTRONOMIE".equals( bebaubarMitValue ) )
                nutzungen.setGastronomie( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGastronomie(
                        null ) );
            else if ( "GEWERBE".equals( bebaubarMitValue ) )
                nutzungen.setGewerbe( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGewerbe( null ) );
            else if ( "HOTEL".equals( bebaubarMitValue ) )
                nutzungen.setHotel( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungHotel( null ) );
            else if ( "INDUSTRIE".equals( bebaubarMitValue ) )
                nutzungen.setIndustrie( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungIndustrie(
                        null ) );
            else if ( "KEINE_BEBAUUNG".equals( bebaubarMitValue ) )
                nutzungen.setKeineBebauung( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKeineBebauung(
                        null ) );
            else if ( "KLEINGEWERBE".equals( bebaubarMitValue ) )
                nutzungen.setKleingewerbe( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKleingewerbe(
                        null ) );
            else if ( "LAGER".equals( bebaubarMitValue ) )
                nutzungen.setLager( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungLager( null ) );
            else if ( "OBSTPFLANZUNG".equals( bebaubarMitValue ) )
                nutzungen.setObstpflanzung( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungObstpflanzung(
                        null ) );
            else if ( "PARKHAUS".equals( bebaubarMitValue ) )
                nutzungen.setParkhaus( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungParkhaus( null ) );
            else if ( "PRODUKTION".equals( bebaubarMitValue ) )
                nutzungen.setProduktion( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungProduktion(
                        null ) );
            else if ( "STELLPLAETZE".equals( bebaubarMitValue ) )
                nutzungen.setStellplaetze( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungStellplaetze(
                        null ) );
            else if ( "WALD".equals( bebaubarMitValue ) )
                nutzungen.setWald( IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungWald( null ) );
        }
        // If every value is unknown, an empty object is returned rather than null.
        return nutzungen;
    }

}
