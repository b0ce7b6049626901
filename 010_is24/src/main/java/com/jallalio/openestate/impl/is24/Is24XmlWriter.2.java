package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.AktionsTyp;
import org.openestate.io.is24_xml.xml.Anlageobjekt;
import org.openestate.io.is24_xml.xml.BueroPraxis;
import org.openestate.io.is24_xml.xml.Einzelhandel;
import org.openestate.io.is24_xml.xml.GarageKauf;
import org.openestate.io.is24_xml.xml.GarageMiete;
import org.openestate.io.is24_xml.xml.Gastronomie;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbe;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKauf;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenMiete;
import org.openestate.io.is24_xml.xml.HalleProduktion;
import org.openestate.io.is24_xml.xml.HausKauf;
import org.openestate.io.is24_xml.xml.HausMiete;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ISOLaenderCodeTyp;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.MMAnhangArtenTyp;
import org.openestate.io.is24_xml.xml.MultimediaAnhangTyp;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.SonstigeGewerbe;
import org.openestate.io.is24_xml.xml.StatusTyp;
import org.openestate.io.is24_xml.xml.WAZ;
import org.openestate.io.is24_xml.xml.WGZimmer;
import org.openestate.io.is24_xml.xml.WaehrungTyp;
import org.openestate.io.is24_xml.xml.WohnungKauf;
import org.openestate.io.is24_xml.xml.WohnungMiete;
import org.openestate.io.is24_xml.xml.Zwangsversteigerung;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Is24XmlWriter extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {
    private static final Logger LOGGER = LoggerFactory.getLogger( Is24XmlWriter.class );
    private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();
    
    /**
     * This method converts one estate into the type-specific IS24 element. It first picks the
     * schema class from the action, type path and usages, then fills the fields every
     * ImmobilieBaseTyp shares. The type-specific fields are left to the matching overload at the
     * end. Missing mandatory values do not stop the export; they are only appended to messages. A
     * null action or type throws.
     */
    protected JAXBElement convertEstate( EstateImpl estate, AgentImpl agent,
            AgentContactImpl agentContact, List<String> messages ) {
        
        // ------------------------------------------------------------------
        // determine action ...
        // ------------------------------------------------------------------
        OpenEstateAction action = estate.getAction();
        if ( action == null ) {
            throw new IllegalArgumentException( "unbekannte Vermarktungsart!" );
        }
        
        // ------------------------------------------------------------------
        // determine type ...
        // ------------------------------------------------------------------
        OpenEstateType type = estate.getType();
        if ( type == null ) {
            throw new IllegalArgumentException( "unbekannte Immobilienart!" );
        }
        
        // ------------------------------------------------------------------
        // determine parent type ...
        // ------------------------------------------------------------------
        List<OpenEstateType> parentPath = Arrays.asList( type.getParentPath() );
        
        // ------------------------------------------------------------------
        // determine estate usages ...
        // ------------------------------------------------------------------
        List<Usage.Option> usages = Usage.getAsList( estate );
        
        // ------------------------------------------------------------------
        // determine IS24 type ...
        // ------------------------------------------------------------------
        Object estateObject = null;
        // The order of these branches decides the IS24 type, because the first matching branch
        // wins. Investment and housing complex purchases are checked before the residence and
        // house branches. Short-term rent, auction and shared flats are checked before the plain
        // type branches. Moving a branch down changes which schema an estate ends up in.
        if ( usages.contains( Usage.Option.INVESTMENT )
                && OpenEstateAction.PURCHASE.equals( action )
                && ( parentPath.contains( OpenEstateType.GENERAL_COMMERCIAL )
                || parentPath.contains( OpenEstateType.GENERAL_RESIDENCE ) ) ) {
            
            // ---------------------------------------------------------- //
            // Anlageobjekt / Kauf                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createAnlageobjektType();
            
        } else if ( OpenEstateAction.PURCHASE.equals( action )
                && parentPath.contains( OpenEstateType.HOUSING_COMPLEX ) ) {
            
            // ---------------------------------------------------------- //
            // Anlageobjekt / Kauf                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createAnlageobjektType();
            
        } else if ( OpenEstateAction.SHORT_TERM_RENT.equals( action ) ) {
            
            // ---------------------------------------------------------- //
            // WAZ / kurzzeitige Vermietung                               //
            // ---------------------------------------------------------- //
            if ( parentPath.contains( OpenEstateType.GENERAL_RESIDENCE ) ) {
                // A short-term rent of anything outside GENERAL_RESIDENCE leaves estateObject
                // null, so that estate is reported as unsupported below rather than falling
                // through to a later branch.
                estateObject = FACTORY.createWAZType();
            }
            
        } else if ( OpenEstateAction.AUCTION.equals( action ) ) {
            
            // ---------------------------------------------------------- //
            // Zwangsversteigerung                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createZwangsversteigerungTyp();
            
        } else if ( OpenEstateAction.RENT.equals( action )
                && parentPath.contains( OpenEstateType.APARTMENT_SHARE ) ) {
            
            // ---------------------------------------------------------- //
            // WG-Zimmer / Miete                                          //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createWGZimmerType();
            
        } else if ( parentPath.contains( OpenEstateType.RESIDENCE ) ) {
            
            // ---------------------------------------------------------- //
            // Wohnung / Wohnungstypen                                    //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createWohnungKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createWohnungMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createWohnungMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.HOUSE ) ) {
            
            // ---------------------------------------------------------- //
            // Haus                                                       //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createHausKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createHausMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createHausMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.RESIDENTIAL_GROUND ) ) {
            
            // ---------------------------------------------------------- //
            // Grundstück / Wohnbauland                                   //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.EMPHYTEUSIS.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenKaufType();
            } else if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_PIECE_OF_LAND ) ) {
            
            // ---------------------------------------------------------- //
            // Grundstück / Gewerbefläche                                 //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.EMPHYTEUSIS.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.OFFICE_SURGERY )
                || parentPath.contains( OpenEstateType.OFFICE_COMMERCIAL_BUILDING ) ) {
            
            // ---------------------------------------------------------- //
            // Büro / Praxen                                              //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createBueroPraxisType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createBueroPraxisType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createBueroPraxisType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.RETAIL ) ) {
            
            // ---------------------------------------------------------- //
            // Einzelhandel                                               //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createEinzelhandelType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createEinzelhandelType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createEinzelhandelType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GASTRONOMY )
                || parentPath.contains( OpenEstateType.HOSPITALITY_INDUSTRY ) ) {
            
            // ---------------------------------------------------------- //
            // Gastronomie / Gastgewerbe                                  //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createGastronomieType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGastronomieType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGastronomieType();
            }
            
        } else if (  parentPath.contains( OpenEstateType.PRODUCTION )
                || parentPath.contains( OpenEstateType.HALL_WAREHOUSE )
                ) {
            
            // ---------------------------------------------------------- //
            // Hallen / Produktion / Lager                                //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createHalleProduktionType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createHalleProduktionType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createHalleProduktionType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_COMMERCIAL )
                || parentPath.contains( OpenEstateType.GENERAL_AGRICULTURE ) ) {
            
            // ---------------------------------------------------------- //
            // sonstige Gewerbe / Landwirtschaft / Gewerberäume           //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createSonstigeGewerbeType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createSonstigeGewerbeType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createSonstigeGewerbeType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_PARKING ) ) {
            
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Kaufen                                //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageKaufType();
                
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Mieten                                //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageMieteType();
                
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Pachten                               //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageMieteType();
                
            }
            
        } else {
            // The catch-all branch only covers purchases. Any other action on an unmatched type is
            // reported as unsupported below.
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // sonstige Objekte / Kauf                            //
                // -------------------------------------------------- //
                estateObject = FACTORY.createAnlageobjektType();
                
            }
        }
        
        // When no schema matches, the estate is skipped with a message for the caller and null is
        // returned; nothing after this point handles a null estateObject.
        if ( estateObject == null ) {
            LOGGER.warn( "kein xml-schema gefunden f\u00fcr immobilie #" + estate.getId() + " / " + type + " / " + action );
            messages.add( "Von IS24-XML nicht unterst\u00fctzt: " + type + " / " + action );
            return null;
        }
        
        // ------------------------------------------------------------------
        // write id ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAnbieterObjektID( estate.getId() );
        // The id is still set when it is blank. A blank id only adds a warning to messages and
        // does not stop the export.
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAnbieterObjektID() ) ) {
            messages.add( "IS24-Pflichtfeld 'AnbieterObjektID' nicht angegeben!" );
        }
        
        // numeric group ids are used directly, others are derived from their hash code
        String groupId = StringUtils.trimToNull( estate.getGroupId() );
        if ( groupId != null ) {
            String groupIdText;
            try {
                // Parsing and re-printing a numeric id normalizes it, so " 0042" becomes "42"; a
                // value that does not fit a long, or is not numeric at all, throws and falls
                // through to the hash code path.
                groupIdText = Long.valueOf( groupId ).toString();
            } catch ( NumberFormatException e ) {
                int hashCode = groupId.hashCode();
                if ( hashCode == Integer.MIN_VALUE ) {
                    // Math.abs(Integer.MIN_VALUE) stays negative, so that single value is nudged
                    // up by one first; every other hash code maps to its plain absolute value,
                    // giving a non-negative id of at most ten digits.
                    hashCode++;
                }
                groupIdText = String.valueOf( Math.abs( hashCode ) );
            }
            // Only the first ten digits are kept, and the trimmed text is parsed back as a long. A
            // numeric id like 123456789012 is cut to 1234567890; a negative parsed id such as
            // -123456789012 becomes "-123456789", which is still a valid long.
            if ( groupIdText.length() > 10 ) {
                groupIdText = groupIdText.substring( 0, 10 );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).setGruppierungsID( Long.valueOf( groupIdText ) );
        }
        
        // ------------------------------------------------------------------
        // write address ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAdressdruck( estate.getAddress().isPublished() );
        ( ( ImmobilieBaseTyp ) estateObject ).setAdresse( FACTORY.createImmobilienAdresseTyp() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setHausnummer( estate.getAddress().getStreetNr() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setOrt( estate.getAddress().getCity() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setPostleitzahl( estate.getAddress().getPostalCode() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setStrasse( estate.getAddress().getStreet() );
        
        // A country that cannot be converted, or that is not a valid ISOLaenderCodeTyp value, is
        // logged and reported here rather than aborting the whole estate.
        try {
            String country = estate.getAddress().getCountry();
            if ( ! StringUtils.isBlank( country ) ) {
                String isoCountry = OpenEstateUtils.convertToIso3Country( country );
                if ( ! StringUtils.isBlank( isoCountry ) ) {
                    ( ( ImmobilieBaseTyp ) estateObject ).getAdresse()
                            .setLaenderkennzeichen( ISOLaenderCodeTyp.fromValue( isoCountry.toUpperCase() ) );
                }
            }
        } catch ( Exception e ) {
            messages.add( "IS24-Pflichtfeld 'Land' nicht angegeben!" );
            LOGGER.warn( "Land der Immobilie konnte nicht \u00fcbernommen werden (" + estate.getAddress().getCountry() + ")!" );
            LOGGER.warn( "> " + e.getLocalizedMessage(), e );
        }
        
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getPostleitzahl() ) ) {
            messages.add( "IS24-Pflichtfeld 'Postleitzahl' nicht angegeben!" );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getOrt() ) ) {
            messages.add( "IS24-Pflichtfeld 'Ort' nicht angegeben!" );
        }
        // This also reports a blank country, which the try block above skips silently without
        // setting any code.
        if ( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getLaenderkennzeichen() == null ) {
            messages.add( "IS24-Pflichtfeld 'Laenderkennzeichen' nicht angegeben!" );
        }
        
        // ------------------------------------------------------------------
        // write contact data ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setKontaktperson( FACTORY.createKontaktAdresseTyp() );
        if ( agentContact != null ) {
            if ( agentContact.isFemale() ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setAnrede( "Frau" );
            } else if ( agentContact.isMale() ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setAnrede( "Herr" );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setEMail( agentContact.getPersonMail() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setHausnummer( agentContact.getStreetNr() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setMobiltelefon( agentContact.getPersonMobilePhone() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setNachname( agentContact.getPersonLastName() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setOrt( agentContact.getCity() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setPostleitzahl( agentContact.getPostalCode() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setStrasse( agentContact.getStreet() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefax( agentContact.getPersonFax() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefon( agentContact.getPersonPhone() );
            // When the contact has no regular phone number, the mobile number is used in its
            // place.
            if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefon() ) ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                        .setTelefon( agentContact.getPersonMobilePhone() );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setVorname( agentContact.getPersonFirstName() );
            
            try {
                String country = agentContact.getCountry();
                if ( ! StringUtils.isBlank( country ) ) {
                    String isoCountry = OpenEstateUtils.convertToIso3Country( country );
                    if ( ! StringUtils.isBlank( isoCountry ) ) {
                        ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                                .setLaenderkennzeichen( ISOLaenderCodeTyp.fromValue( isoCountry.toUpperCase() ) );
                    }
                }
            } catch ( Exception e ) {
                LOGGER.warn( "Land des Ansprechpartners konnte nicht \u00fcbernommen werden!" );
                LOGGER.warn( "> " + e.getLocalizedMessage(), e );
            }
        }
        
        ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                .setHomepage( agentContact != null ? agentContact.getContactWebsite() : null );
        // Company values fill in whatever the contact left empty, including the case where there
        // is no contact at all. agent and its company are used without a null check, so both are
        // required here.
        if ( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getHomepage() == null ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                    .setHomepage( agent.getCompany().getCompanyWebsite() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getEMail() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setEMail( agent.getCompany().getCompanyMail() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefax() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefax( agent.getCompany().getCompanyFax() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefon() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefon( agent.getCompany().getCompanyPhone() );
        }
        
        // ------------------------------------------------------------------
        // write descriptions ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAusstattung( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( FeatureDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setLage( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( LocationDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setObjektbeschreibung( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( DetailledDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setProvisionshinweis( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( AgentFeeInformation.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setSonstigeAngaben( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( AdditionalInformation.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        
        // ------------------------------------------------------------------
        // write energy certificate informations ...
        // ------------------------------------------------------------------
        if ( isEnergyCertificateAppendedToDescription() ) {
            // The energy certificate is appended to SonstigeAngaben. The limit of 2000 is passed
            // to appendTextToDescription together with the line separator.
            String energyCertificate = OpenEstateUtils.writeEnergyCertificate( estate, getOpenEstateLanguage(), getXmlLineSeparator() );
            if ( ! StringUtils.isBlank( energyCertificate ) ) {
                ( ( ImmobilieBaseTyp ) estateObject ).setSonstigeAngaben(
                        OpenEstateUtils.appendTextToDescription( ( ( ImmobilieBaseTyp ) estateObject ).getSonstigeAngaben(),
                        energyCertificate, getXmlLineSeparator(), 2000, true ) );
            }
        }
        
        // ------------------------------------------------------------------
        // write agent fee ...
        // ------------------------------------------------------------------
        if ( estate.hasAttribute( OpenEstateAttrib.PRICES_AGENT_FEE ) ) {
            // A fee text counts as payable unless it is blank or is one of the listed words
            // meaning "none" or "free", compared without regard to case. The fee text itself is
            // still written, trimmed.
            String agentFee = AgentFee.get( estate, getOpenEstateLanguage() );
            ( ( ImmobilieBaseTyp ) estateObject ).setProvisionspflichtig(
                    ! StringUtils.isBlank( agentFee ) &&
                    ! agentFee.equalsIgnoreCase( "keine" ) &&
                    ! agentFee.equalsIgnoreCase( "nein" ) &&
                    ! agentFee.equalsIgnoreCase( "frei" ) &&
                    ! agentFee.equalsIgnoreCase( "provisionsfrei" ) );
            ( ( ImmobilieBaseTyp ) estateObject ).setProvision( StringUtils.trimToNull( agentFee ) );
        } else {
            ( ( ImmobilieBaseTyp ) estateObject ).setProvisionspflichtig( false );
        }
        
        // ------------------------------------------------------------------
        // write publishing informations ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setImportmodus( AktionsTyp.AKTUALISIEREN );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusHP( StatusTyp.AKTIV );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusIS24( StatusTyp.AKTIV );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusVBM( StatusTyp.AKTIV );
        
        // ------------------------------------------------------------------
        // write estate title ...
        // ------------------------------------------------------------------
        String title = estate.getTitle( getOpenEstateLanguage() );
        ( ( ImmobilieBaseTyp ) estateObject )
                .setUeberschrift( !StringUtils.isBlank( title ) ? title.trim() : estate.getFallbackTitle( getOpenEstateLanguage() ) );
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getUeberschrift() ) ) {
            messages.add( "IS24-Pflichtfeld 'Ueberschrift' nicht angegeben!" );
        }
        
        // ------------------------------------------------------------------
        // write currency ...
        // ------------------------------------------------------------------
        try {
            ( ( ImmobilieBaseTyp ) estateObject )
                    .setWaehrung( WaehrungTyp.fromValue( estate.getCurrency().getCurrencyCode() ) );
        } catch ( Exception e ) {
            LOGGER.warn( "W\u00e4hrung konnte nicht \u00fcbernommen werden!" );
            LOGGER.warn( "> " + e.getLocalizedMessage(), e );
        }
        
        // ------------------------------------------------------------------
        // write attachments ...
        // ------------------------------------------------------------------
        for ( EstateAttachmentImpl estateAttachment : estate.getAttachments() ) {
            // At most 15 multimedia entries are written. Attachments are added first, so once they
            // reach the limit, no links from the loop below are written at all.
            if ( ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().size() >= 15 ) {
                break;
            }
            if ( estateAttachment.isName() || estateAttachment.isUrl() ) {
                MultimediaAnhangTyp multimedia = FACTORY.createMultimediaAnhangTyp();
                
                if ( estateAttachment.isName() ) {
                    multimedia.setDateiname( estateAttachment.getFileAsName() );
                    // getMimeType is called without a null check, so every named attachment is
                    // expected to have a MIME type. A PDF becomes GRUNDRISS_PDF only when it is a
                    // groundplan; any other PDF is mapped to VIDEO.
                    if ( estateAttachment.getMimeType().equalsIgnoreCase( "application/pdf" ) ) {
                        if ( EstateAttachmentType.IMAGE_GROUNDPLAN.equals( estateAttachment.getType() ) ) {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.GRUNDRISS_PDF );
                        } else {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.VIDEO );
                        }
                    } else if ( estateAttachment.getMimeType().toLowerCase().startsWith( "image/" ) ) {
                        if ( EstateAttachmentType.IMAGE_GROUNDPLAN.equals( estateAttachment.getType() ) ) {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.GRUNDRISS_BILD );
                        } else {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.BILD );
                        }
                    } else if ( estateAttachment.getMimeType().toLowerCase().startsWith( "video/" ) ) {
                        multimedia.setAnhangArt( MMAnhangArtenTyp.VIDEO );
                    } else {
                        // Named files of any other MIME type are skipped entirely.
                        continue;
                    }
                } else if ( estateAttachment.isUrl() ) {
                    multimedia.setDateiname( estateAttachment.getFileAsUrl().toString() );
                    multimedia.setAnhangArt( MMAnhangArtenTyp.LINK );
                } else {
                    continue;
                }
                
                // An attachment with an empty file name is logged and left out, so an incomplete
                // entry never reaches the list.
                if ( StringUtils.isBlank( multimedia.getDateiname() ) || multimedia.getAnhangArt() == null ) {
                    LOGGER.warn( "incomplete attachment..." );
                    continue;
                }
                // The file type is taken from the text after the last dot, so "plan.final.JPG"
                // gives "JPG". A name without a dot yields the whole name, and a name ending in a
                // dot makes split drop the trailing empty part, so the part before that dot is
                // used instead.
                String[] nameParts = multimedia.getDateiname().split( "\\." );
                multimedia.setDateityp( nameParts[ nameParts.length - 1 ].trim().toUpperCase() );
                multimedia.setTitel( estateAttachment.getTitle( getOpenEstateLanguage() ) );
                ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().add( multimedia );
            }
        }
        
        // ------------------------------------------------------------------
        // write links ...
        // ------------------------------------------------------------------
        for ( EstateLinkImpl estateLink : estate.getLinks() ) {
            // This shares the 15-entry limit with the attachments already added above. Only the
            // remaining slots can be filled with links.
            if ( ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().size() >= 15 ) {
                break;
            }
            if ( estateLink.isWebLink() ) {
                MultimediaAnhangTyp multimedia = FACTORY.createMultimediaAnhangTyp();
                multimedia.setAnhangArt( MMAnhangArtenTyp.LINK );
                multimedia.setDateiname( estateLink.getWebLink().toString() );
                multimedia.setTitel( estateLink.getTitle( getOpenEstateLanguage() ) );
                ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().add( multimedia );
            }
        }
        
        // ------------------------------------------------------------------
        // write specific values ...
        // ------------------------------------------------------------------
        if ( estateObject instanceof Anlageobjekt.Type ) {
            return convertEstate( estate, ( Anlageobjekt.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof BueroPraxis.Type ) {
            return convertEstate( estate, ( BueroPraxis.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Einzelhandel.Type ) {
            return convertEstate( estate, ( Einzelhandel.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GarageKauf.Type ) {
            return convertEstate( estate, ( GarageKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GarageMiete.Type ) {
            return convertEstate( estate, ( GarageMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Gastronomie.Type ) {
            return convertEstate( estate, ( Gastronomie.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckGewerbe.Type ) {
            return convertEstate( estate, ( GrundstueckGewerbe.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckWohnenKauf.Type ) {
            return convertEstate( estate, ( GrundstueckWohnenKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckWohnenMiete.Type ) {
            return convertEstate( estate, ( GrundstueckWohnenMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HalleProduktion.Type ) {
            return convertEstate( estate, ( HalleProduktion.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HausKauf.Type ) {
            return convertEstate( estate, ( HausKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HausMiete.Type ) {
            return convertEstate( estate, ( HausMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof SonstigeGewerbe.Type ) {
            return convertEstate( estate, ( SonstigeGewerbe.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WAZ.Type ) {
            return convertEstate( estate, ( WAZ.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WGZimmer.Type ) {
            return convertEstate( estate, ( WGZimmer.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WohnungKauf.Type ) {
            return convertEstate( estate, ( WohnungKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WohnungMiete.Type ) {
            return convertEstate( estate, ( WohnungMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Zwangsversteigerung.Type ) {
            return convertEstate( estate, ( Zwangsversteigerung.Type ) estateObject, parentPath, messages );
        } else {
            messages.add( "Keine Immobilienart zur Verarbeitung gefunden!" );
            return null;
        }
    }
    
}
