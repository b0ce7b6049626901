/*
 * Extends the OpenImmo export with fields for the immoweb.it portal. After the superclass has
 * built the Openimmo document, doConvert walks every Immobilie of the first Anbieter. It matches
 * each one to an in-memory estate of the first agency by its internal object number, then enriches
 * it: a missing sales area is filled from the gross area, Italian texts become user-defined
 * fields, addresses in Italy get a "konventioniert" flag, and an energy class is added when one
 * can be found. Objects without a match are left as the superclass produced them.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.openimmo.UserDefinedSimplefield;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * Export-Plugin for <cite>immoweb.it</cite>.
 * </p>
 *
 */
public class ImmowebItExport extends OpenImmoXmlExport {

    /**
     * Create a new export-instance.
     */
    public ImmowebItExport() {
        super();
        setZipped( true );
        setLineBreak( "xhtml" );
        setLanguage( Locale.GERMAN );
        setPublicIdSubmitted( true );
    }

    /**
     * {@inheritDoc }
     *
     * This implementation adds additional user defined fields.
     */
    @Override
    public Object doConvert( AgencyExportSummary summary, SerializableXmlElement base_xml_object, boolean auto_inc, Map<String, String> telephones ) {
        // The base object is expected to be a TransferImpl with at least one agency; only the
        // first agency's estates are searched.
        TransferImpl transfer = (TransferImpl) base_xml_object;
        TransferAgencyImpl agency = (TransferAgencyImpl) transfer.getAgencies().get( 0 );
        Openimmo result = (Openimmo) super.doConvert( summary, transfer, auto_inc, telephones );
        // Without a converted document there is nothing to enrich.
        if (result == null) {
            return null;
        }
        // Only the first Anbieter is processed.
        Anbieter anbieter = (Anbieter) result.getAnbieter().get( 0 );
        for (Iterator it = anbieter.getImmobilie().iterator(); it.hasNext();) {
            Immobilie object = (Immobilie) it.next();
            String id = object.getVerwaltungTechn().getObjektnrIntern();
            // Objects without an internal object number cannot be matched to an estate and are
            // skipped.
            if (id == null) {
                continue;
            }
            // find estate in memory
            EstateImpl estate = getEstate( agency, id );
            if (estate == null) {
                continue;
            }

            // add missing sales area
            if ((object.getFlaechen() != null) && ((object.getFlaechen().getVerkaufsflaeche() == null) || (object.getFlaechen().getVerkaufsflaeche().longValue() < 1))) {
                // This runs only when a Flaechen element exists and its sales area is missing or
                // below 1; for example, 0.5 gives a longValue of 0 and is replaced by the gross
                // area.
                ValueImpl a = estate.getAttribute( "FLAECHEN", "BRUTTOFLAECHE" );
                if (a != null) {
                    // The gross area value is cast to Number and stored through its double value.
                    object.getFlaechen().setVerkaufsflaeche( BigDecimal.valueOf( ((Number) a.getValueObject()).doubleValue() ) );
                }
            }

            // add user defined fields

            String it_title = estate.getTitle( Locale.ITALIAN );

            // A blank Italian title adds no field; a non-blank one is stored trimmed.
            if ((it_title != null) && (it_title.trim().length() > 0)) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "objekttitel_it" );
                elem.setContent( it_title.trim() );
                object.getUserDefinedSimplefield().add( elem );
            }

            // Each free text below is added as an "_it" field only if the attribute exists and
            // holds an Italian text, which is written in Italian.
            ValueImpl a = estate.getAttribute( "FREITEXTE", "KURZ_BESCHR" );
            if ((a != null) && a.hasLanguage( Locale.ITALIAN.getLanguage() )) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "dreizeiler_it" );
                elem.setContent( a.writeValue( Locale.ITALIAN ) );
                object.getUserDefinedSimplefield().add( elem );
            }

            a = estate.getAttribute( "FREITEXTE", "AUSSTATT_BESCHR" );
            if ((a != null) && a.hasLanguage( Locale.ITALIAN.getLanguage() )) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "ausstatt_beschr_it" );
                elem.setContent( a.writeValue( Locale.ITALIAN ) );
                object.getUserDefinedSimplefield().add( elem );
            }

            a = estate.getAttribute( "FREITEXTE", "LAGE_BESCHR" );
            if ((a != null) && a.hasLanguage( Locale.ITALIAN.getLanguage() )) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "lage_it" );
                elem.setContent( a.writeValue( Locale.ITALIAN ) );
                object.getUserDefinedSimplefield().add( elem );
            }

            a = estate.getAttribute( "FREITEXTE", "OBJEKT_BESCHR" );
            if ((a != null) && a.hasLanguage( Locale.ITALIAN.getLanguage() )) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "objektbeschreibung_it" );
                elem.setContent( a.writeValue( Locale.ITALIAN ) );
                object.getUserDefinedSimplefield().add( elem );
            }

            a = estate.getAttribute( "FREITEXTE", "SONSTIGE_ANGABEN" );
            if ((a != null) && a.hasLanguage( Locale.ITALIAN.getLanguage() )) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "sonstige_angaben_it" );
                elem.setContent( a.writeValue( Locale.ITALIAN ) );
                object.getUserDefinedSimplefield().add( elem );
            }

            // The country is compared case-insensitively with Italy's country code; estates in
            // Italy always get the flag, either true or false.
            if (Locale.ITALY.getCountry().equalsIgnoreCase( estate.getAdress().getCountry() )) {
                a = estate.getAttribute( "PREISE", "KONVENTIONIERT" );
                // Only the value "JA", in any case, gives "true"; a missing attribute or any other
                // value gives "false".
                if ((a != null) && "JA".equalsIgnoreCase( a.getValueObject().toString() )) {
                    UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                    elem.setFeldname( "konventioniert" );
                    elem.setContent( "true" );
                    object.getUserDefinedSimplefield().add( elem );
                } else {
                    UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                    elem.setFeldname( "konventioniert" );
                    elem.setContent( "false" );
                    object.getUserDefinedSimplefield().add( elem );
                }
            }

            String class_certificate = null;

            // Stored class codes map to portal labels: A_PLUS becomes "A+", and A to G keep their
            // letter. Any other value leaves the class null, so the fallback below applies.
            a = estate.getAttribute( "ENERGIEPASS", "KLASSE" );
            if (a != null) {
                String energy_class = (String) a.getValueObject();
                if ("A_PLUS".equals( energy_class )) {
                    class_certificate = "A+";
                } else if ("A".equals( energy_class )) {
                    class_certificate = "A";
                } else if ("B".equals( energy_class )) {
                    class_certificate = "B";
                } else if ("C".equals( energy_class )) {
                    class_certificate = "C";
                } else if ("D".equals( energy_class )) {
                    class_certificate = "D";
                } else if ("E".equals( energy_class )) {
                    class_certificate = "E";
                } else if ("F".equals( energy_class )) {
                    class_certificate = "F";
                } else if ("G".equals( energy_class )) {
                    class_certificate = "G";
                }
            }

            // Without a stored class, the class is computed on the "it" scale from the total
            // consumption, or from the total demand if there is no consumption attribute.
            if (class_certificate == null) {
                a = estate.getAttribute( "ENERGIEPASS", "VERBRAUCH_GESAMT" );
                if (a == null) {
                    a = estate.getAttribute( "ENERGIEPASS", "BEDARF_GESAMT" );
                }
                Number consumption = (a != null) ? (Number) a.getValueObject() : null;
                class_certificate = OpenEstateUtils.getEnergyCertificateClass( consumption, "it" );
            }

            // The energy class goes into ZustandAngaben, which is created first if the superclass
            // left it out.
            if (class_certificate != null) {
                UserDefinedSimplefield elem = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                elem.setFeldname( "energieklasse" );
                elem.setContent( class_certificate );
                if (object.getZustandAngaben() == null) {
                    object.setZustandAngaben( OpenImmoUtils.getFactory().createZustandAngaben() );
                }
                object.getZustandAngaben().getUserDefinedSimplefield().add( elem );
            }
        }
        return result;
    }

    /**
     * Searches the agency's estates to save linearly and returns the first estate whose id matches
     * case-insensitively, or null if none does.
     */
    private EstateImpl getEstate( TransferAgencyImpl agency, String id ) {
        for (Iterator t = agency.getEstatesToSave().iterator(); t.hasNext();) {
            EstateImpl estate = (EstateImpl) t.next();
            if (id.equalsIgnoreCase( estate.getId() )) {
                return estate;
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return "immoweb.it";
    }

    @Override
    public String getTitle() {
        return "Portal: Immoweb.it";
    }
}
