/*
 * Converts the in-memory agency and transfer models into a JAXB object tree for the OpenImmo XML
 * format. write(SerializableXmlElement) hands the work to write(AgencyImpl) or
 * write(TransferImpl). Both build a root with a transfer header through createRoot, one provider
 * element per agent through convertAgent, and one property element per estate through
 * convertEstate. convertEstate creates each child section from the shared factory and passes it to
 * a writeImmobilie* method, which reads estate attributes by group and key through the inherited
 * getEstateValueAs* helpers and translates codes with explicit if-chains and the getObjektart*
 * lookup tables. The only instance state is the OpenImmo version string and a flag for prepending
 * the energy certificate to the description; the inherited error map is cleared at the start of
 * each write.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAdressImpl;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.openimmo.Aktion;
import com.jallalio.openestate.impl.xml.openimmo.Alter;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Anhaenge;
import com.jallalio.openestate.impl.xml.openimmo.Anhang;
import com.jallalio.openestate.impl.xml.openimmo.Ausblick;
import com.jallalio.openestate.impl.xml.openimmo.AusrichtBalkonTerrasse;
import com.jallalio.openestate.impl.xml.openimmo.Ausstattung;
import com.jallalio.openestate.impl.xml.openimmo.Bad;
import com.jallalio.openestate.impl.xml.openimmo.BebaubarNach;
import com.jallalio.openestate.impl.xml.openimmo.Befeuerung;
import com.jallalio.openestate.impl.xml.openimmo.Bewertung;
import com.jallalio.openestate.impl.xml.openimmo.Bieterverfahren;
import com.jallalio.openestate.impl.xml.openimmo.Boden;
import com.jallalio.openestate.impl.xml.openimmo.BueroPraxen;
import com.jallalio.openestate.impl.xml.openimmo.Distanzen;
import com.jallalio.openestate.impl.xml.openimmo.DistanzenSport;
import com.jallalio.openestate.impl.xml.openimmo.Einzelhandel;
import com.jallalio.openestate.impl.xml.openimmo.Energiepass;
import com.jallalio.openestate.impl.xml.openimmo.Erschliessung;
import com.jallalio.openestate.impl.xml.openimmo.Flaechen;
import com.jallalio.openestate.impl.xml.openimmo.Freitexte;
import com.jallalio.openestate.impl.xml.openimmo.FreizeitimmobilieGewerblich;
import com.jallalio.openestate.impl.xml.openimmo.Gastgewerbe;
import com.jallalio.openestate.impl.xml.openimmo.Geo;
import com.jallalio.openestate.impl.xml.openimmo.Geokoordinaten;
import com.jallalio.openestate.impl.xml.openimmo.Geschlecht;
import com.jallalio.openestate.impl.xml.openimmo.Grundstueck;
import com.jallalio.openestate.impl.xml.openimmo.HallenLagerProd;
import com.jallalio.openestate.impl.xml.openimmo.Haus;
import com.jallalio.openestate.impl.xml.openimmo.Heizungsart;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Infrastruktur;
import com.jallalio.openestate.impl.xml.openimmo.Kontaktperson;
import com.jallalio.openestate.impl.xml.openimmo.Kueche;
import com.jallalio.openestate.impl.xml.openimmo.LageGebiet;
import com.jallalio.openestate.impl.xml.openimmo.LageImBau;
import com.jallalio.openestate.impl.xml.openimmo.LandUndForstwirtschaft;
import com.jallalio.openestate.impl.xml.openimmo.Moebliert;
import com.jallalio.openestate.impl.xml.openimmo.Objektkategorie;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.openimmo.PreisZeiteinheit;
import com.jallalio.openestate.impl.xml.openimmo.Preise;
import com.jallalio.openestate.impl.xml.openimmo.Serviceleistungen;
import com.jallalio.openestate.impl.xml.openimmo.Sicherheitstechnik;
import com.jallalio.openestate.impl.xml.openimmo.Sonstige;
import com.jallalio.openestate.impl.xml.openimmo.Stellplatz;
import com.jallalio.openestate.impl.xml.openimmo.Stellplatzart;
import com.jallalio.openestate.impl.xml.openimmo.Uebertragung;
import com.jallalio.openestate.impl.xml.openimmo.Unterkellert;
import com.jallalio.openestate.impl.xml.openimmo.UserDefinedAnyfield;
import com.jallalio.openestate.impl.xml.openimmo.UserDefinedSimplefield;
import com.jallalio.openestate.impl.xml.openimmo.VerwaltungObjekt;
import com.jallalio.openestate.impl.xml.openimmo.VerwaltungTechn;
import com.jallalio.openestate.impl.xml.openimmo.Wohnung;
import com.jallalio.openestate.impl.xml.openimmo.Zimmer;
import com.jallalio.openestate.impl.xml.openimmo.ZinshausRenditeobjekt;
import com.jallalio.openestate.impl.xml.openimmo.Zustand;
import com.jallalio.openestate.impl.xml.openimmo.ZustandAngaben;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Converts an {@link AgencyImpl} object to an
 * {@link com.jallalio.openestate.impl.xml.openimmo.Openimmo} element that can
 * be serialized to an OpenImmo-XML-File.
 * 
 */
public class OpenImmoWriter extends OpenEstateConverter {

    private static final Logger LOGGER = Logger.getLogger(OpenImmoWriter.class);

    /**
     * OpenImmo version written into the transfer header by createRoot. The exact string
     * "1.2.1/AT1.0" (compared case-insensitively) also turns on the extra user-defined price
     * fields in writeImmobiliePreise.
     */
    private String version = "1.2.1";

    /**
     * When true, writeImmobilieFreitexte puts the formatted energy certificate in front of the
     * object description. It is false unless the setter is called.
     */
    private boolean energyCertificateAppendedToDescription = false;

    public OpenImmoWriter() {
    }

    /**
     * Runs the default constructor first, then stores the locale that every
     * getOpenEstateLanguage() lookup in this class uses for titles, terms, addresses and
     * attachment titles.
     */
    public OpenImmoWriter(Locale locale) {
        this();
        setOpenEstateLanguage(locale);
    }

    /**
     * Builds the provider element for one agent. The agent id becomes the provider number. Terms
     * and company name are serialized with the XML line separator, and the imprint structure is
     * filled from the company data. Imprint fields that have no source in the agent model are set
     * to empty strings instead of null, so JAXB writes them as empty elements rather than leaving
     * them out.
     */
    protected Anbieter convertAgent(AgentImpl agent) {
        Anbieter anbieter = createEmptyAnbieter();
        anbieter.setOpenimmoAnid("");
        anbieter.setAnbieternr(agent.getId());
        // Terms are taken in the configured language, so an agent without terms in that language
        // gives whatever the model returns for a missing translation.
        anbieter.setImpressum(OpenEstateUtils.serializeString(
                agent.getTerms(getOpenEstateLanguage()), getXmlLineSeparator()));
        anbieter.setFirma(OpenEstateUtils.serializeString(
                agent.getCompany().getCompanyName(), getXmlLineSeparator()));
        anbieter.setImpressumStrukt(OpenImmoUtils.getFactory().createImpressumStrukt());
        anbieter.getImpressumStrukt().setBerufsaufsichtsbehoerde("");
        // The company address is written as one string, with the XML line separator between its
        // parts, formatted for the configured language.
        anbieter.getImpressumStrukt().setFirmenanschrift(
                agent.getCompany().writeFullAdress(getXmlLineSeparator(), getOpenEstateLanguage()));
        anbieter.getImpressumStrukt().setFirmenname(OpenEstateUtils.serializeString(
                agent.getCompany().getCompanyName(), getXmlLineSeparator()));
        anbieter.getImpressumStrukt().setHandelsregister("");
        anbieter.getImpressumStrukt().setHandelsregisterNr("");
        anbieter.getImpressumStrukt().setSteuernummer("");
        anbieter.getImpressumStrukt().setTelefon("");
        anbieter.getImpressumStrukt().setUmsstId("");
        // The authorized representative is the full person name stored on the company record,
        // serialized like the other free texts.
        anbieter.getImpressumStrukt().setVertretungsberechtigter(OpenEstateUtils.serializeString(
                agent.getCompany().writePersonFullName(), getXmlLineSeparator()));
        anbieter.getImpressumStrukt().setWeiteres("");
        return anbieter;
    }

    /**
     * Builds one property element. Each section is created from the factory, attached to the
     * property, then filled by its writer, in the order the sections appear here, so a writer can
     * rely on its section already being attached. Any exception from a writer is logged and makes
     * the whole estate null. The caller checks the errors list and a null result separately and
     * leaves both kinds of estate out of the output.
     */
    protected Immobilie convertEstate(EstateImpl estate, AgentImpl agent,
            AgentContactImpl contact, List<String> errors) {
        try {
            Immobilie immobilie = createEmptyImmobilie();
            immobilie.setObjektkategorie(OpenImmoUtils.getFactory().createObjektkategorie());
            // This writer may throw OpenEstateException while resolving the type path; the catch
            // below turns that into a null result for the estate.
            writeImmobilieObjektkategorie(immobilie.getObjektkategorie(), estate);
            immobilie.setGeo(OpenImmoUtils.getFactory().createGeo());
            writeImmobilieGeo(immobilie.getGeo(), estate);
            immobilie.setKontaktperson(OpenImmoUtils.getFactory().createKontaktperson());
            // With a contact, the contact-specific overload also sets the person number from the
            // contact id after filling the address.
            if (contact != null)
                writeImmobilieKontaktperson(immobilie.getKontaktperson(), contact, agent);
            else {
                // without an explicit contact the agency itself is used
                writeImmobilieKontaktperson(immobilie.getKontaktperson(), agent.getCompany(), agent);
                // Must come after the write call, because the PersonAdressImpl overload always
                // clears the person number; "0" is then the number written for the agency itself.
                immobilie.getKontaktperson().setPersonennummer("0");
            }
            immobilie.setPreise(OpenImmoUtils.getFactory().createPreise());
            writeImmobiliePreise(immobilie.getPreise(), estate);
            immobilie.setFlaechen(OpenImmoUtils.getFactory().createFlaechen());
            writeImmobilieFlaechen(immobilie.getFlaechen(), estate);
            immobilie.setAusstattung(OpenImmoUtils.getFactory().createAusstattung());
            writeImmobilieAusstattung(immobilie.getAusstattung(), estate);
            immobilie.setZustandAngaben(OpenImmoUtils.getFactory().createZustandAngaben());
            writeImmobilieZustandAngaben(immobilie.getZustandAngaben(), estate);
            immobilie.setInfrastruktur(OpenImmoUtils.getFactory().createInfrastruktur());
            writeImmobilieInfrastruktur(immobilie.getInfrastruktur(), estate);
            immobilie.setFreitexte(OpenImmoUtils.getFactory().createFreitexte());
            writeImmobilieFreitexte(immobilie.getFreitexte(), estate);
            immobilie.setAnhaenge(OpenImmoUtils.getFactory().createAnhaenge());
            writeImmobilieAnhaenge(immobilie.getAnhaenge(), estate);
            immobilie.setVerwaltungObjekt(OpenImmoUtils.getFactory().createVerwaltungObjekt());
            writeImmobilieVerwaltungObjekt(immobilie.getVerwaltungObjekt(), estate);
            immobilie.setVerwaltungTechn(OpenImmoUtils.getFactory().createVerwaltungTechn());
            writeImmobilieVerwaltungTechn(immobilie.getVerwaltungTechn(), estate);
            return immobilie;
        } catch (Exception ex) {
            LOGGER.error("Can't convert estate!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Factory hook for the provider element. A subclass can override it to return a prepared or
     * extended instance; convertAgent fills whatever it returns.
     */
    protected Anbieter createEmptyAnbieter() {
        return OpenImmoUtils.getFactory().createAnbieter();
    }

    /**
     * Factory hook for the property element, used by convertEstate before any section is attached.
     */
    protected Immobilie createEmptyImmobilie() {
        return OpenImmoUtils.getFactory().createImmobilie();
    }

    /**
     * Creates the root with a transfer header marking an offline, full transfer in the new mode,
     * with fixed sender values and the configured version. It is called once at the start of each
     * write, so setVersion must be called before write for the header to carry the new version.
     */
    protected Openimmo createRoot() {
        Openimmo root = OpenImmoUtils.getFactory().createOpenimmo();
        root.setUebertragung(OpenImmoUtils.getFactory().createUebertragung());
        root.getUebertragung().setArt(Uebertragung.Art.OFFLINE);
        root.getUebertragung().setModus(Uebertragung.Modus.NEW);
        root.getUebertragung().setSendersoftware("OpenEstate-DevUtils");
        root.getUebertragung().setSenderversion("1.0");
        root.getUebertragung().setTechnEmail("http://www.sender.example/");
        root.getUebertragung().setUmfang(Uebertragung.Umfang.VOLL);
        // Reads the version through the getter, so a subclass overriding getVersion changes the
        // header as well.
        root.getUebertragung().setVersion(getVersion());
        return root;
    }

    /**
     * Wraps one distance in kilometres with its target. It returns null when either argument is
     * null. Example: (BUS, 0.4f) gives a distance element with target BUS and value 0.4. The
     * callers in writeImmobilieInfrastruktur only pass non-null values, so they always get an
     * element back.
     */
    private Distanzen createDistanz(Distanzen.DistanzZu distanzZu,
            Float distanzInKm) {
        if (distanzZu == null || distanzInKm == null)
            return null;
        Distanzen distanz = OpenImmoUtils.getFactory().createDistanzen();
        distanz.setDistanzZu(distanzZu);
        distanz.setValue(distanzInKm);
        return distanz;
    }

    /**
     * Same as createDistanz, but for the separate list of leisure and sport distances, which uses
     * its own target enum.
     */
    private DistanzenSport createDistanzSport(
            DistanzenSport.DistanzZuSport distanzZuSport, Float distanzInKm) {
        if (distanzZuSport == null || distanzInKm == null)
            return null;
        DistanzenSport distanz = OpenImmoUtils.getFactory()
                .createDistanzenSport();
        distanz.setDistanzZuSport(distanzZuSport);
        distanz.setValue(distanzInKm);
        return distanz;
    }

    /**
     * Maps one type-path entry to an apartment kind. LOFTWOHNUNG, STUDIOWOHNUNG and ATELIERWOHNUNG
     * all give the combined loft/studio/atelier value. Any other name gives null, which the
     * backward scan in writeImmobilieObjektkategorie reads as "try the previous entry". The name
     * must not be null, since equals is called on it.
     */
    private Wohnung.Wohnungtyp getObjektartWohnungtyp(String estateTypeName) {
        if (estateTypeName.equals("DACHWOHNUNG"))
            return Wohnung.Wohnungtyp.DACHGESCHOSS;
        else if (estateTypeName.equals("ERDGESCHOSSWOHNUNG"))
            return Wohnung.Wohnungtyp.ERDGESCHOSS;
        else if (estateTypeName.equals("ETAGENWOHNUNG"))
            return Wohnung.Wohnungtyp.ETAGE;
        else if (estateTypeName.equals("LOFTWOHNUNG"))
            return Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER;
        else if (estateTypeName.equals("STUDIOWOHNUNG"))
            return Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER;
        else if (estateTypeName.equals("ATELIERWOHNUNG"))
            return Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER;
        else if (estateTypeName.equals("MAISONETTWOHNUNG"))
            return Wohnung.Wohnungtyp.MAISONETTE;
        else if (estateTypeName.equals("PENTHOUSEWOHNUNG"))
            return Wohnung.Wohnungtyp.PENTHOUSE;
        else if (estateTypeName.equals("SOUTERRAINWOHNUNG"))
            return Wohnung.Wohnungtyp.SOUTERRAIN;
        else if (estateTypeName.equals("TERRASSENWOHNUNG"))
            return Wohnung.Wohnungtyp.TERRASSEN;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a house kind. Short codes are spelled out in the target: EFH
     * gives single-family, ZFH two-family and MFH multi-family house. BURG and SCHLOSS both give
     * SCHLOSS, and FREIZEITHAUS gives the arbour/dacha/garden-house value. Unknown names give
     * null, so the scan moves on to the previous path entry.
     */
    private Haus.Haustyp getObjektartHaustyp(String estateTypeName) {
        if (estateTypeName.equals("BAUERNHAUS"))
            return Haus.Haustyp.BAUERNHAUS;
        else if (estateTypeName.equals("BERGHUETTE"))
            return Haus.Haustyp.BERGHUETTE;
        else if (estateTypeName.equals("BETREUTES_WOHNEN"))
            return Haus.Haustyp.BETREUTES_WOHNEN;
        else if (estateTypeName.equals("BUNGALOW"))
            return Haus.Haustyp.BUNGALOW;
        else if (estateTypeName.equals("CHALET"))
            return Haus.Haustyp.CHALET;
        else if (estateTypeName.equals("DOPPELHAUSHAELFTE"))
            return Haus.Haustyp.DOPPELHAUSHAELFTE;
        else if (estateTypeName.equals("EFH"))
            return Haus.Haustyp.EINFAMILIENHAUS;
        else if (estateTypeName.equals("FERIENHAUS"))
            return Haus.Haustyp.FERIENHAUS;
        else if (estateTypeName.equals("KRANKENHAUS"))
            return Haus.Haustyp.KRANKENHAUS;
        else if (estateTypeName.equals("LANDHAUS"))
            return Haus.Haustyp.LANDHAUS;
        else if (estateTypeName.equals("FREIZEITHAUS"))
            return Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS;
        else if (estateTypeName.equals("MFH"))
            return Haus.Haustyp.MEHRFAMILIENHAUS;
        else if (estateTypeName.equals("REIHENECKHAUS"))
            return Haus.Haustyp.REIHENECK;
        else if (estateTypeName.equals("REIHENENDHAUS"))
            return Haus.Haustyp.REIHENEND;
        else if (estateTypeName.equals("REIHENHAUS"))
            return Haus.Haustyp.REIHENHAUS;
        else if (estateTypeName.equals("REIHENMITTELHAUS"))
            return Haus.Haustyp.REIHENMITTEL;
        else if (estateTypeName.equals("RESTHOF"))
            return Haus.Haustyp.RESTHOF;
        else if (estateTypeName.equals("SANATORIUM"))
            return Haus.Haustyp.SANATORIUM;
        else if (estateTypeName.equals("SCHLOSS"))
            return Haus.Haustyp.SCHLOSS;
        else if (estateTypeName.equals("BURG"))
            return Haus.Haustyp.SCHLOSS;
        else if (estateTypeName.equals("WOHNANLAGE_FUER_SENIOREN"))
            return Haus.Haustyp.SENIORENHEIM;
        else if (estateTypeName.equals("STADTHAUS"))
            return Haus.Haustyp.STADTHAUS;
        else if (estateTypeName.equals("STRANDHAUS"))
            return Haus.Haustyp.STRANDHAUS;
        else if (estateTypeName.equals("VILLA"))
            return Haus.Haustyp.VILLA;
        else if (estateTypeName.equals("ZFH"))
            return Haus.Haustyp.ZWEIFAMILIENHAUS;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a plot kind. For example WOHNGRUND gives WOHNEN and
     * LAND_FORSTGRUND gives the agriculture/forestry value. Names such as MAIN_GRUND itself are
     * not listed, give null, and leave the kind unset unless another entry matches.
     */
    private Grundstueck.GrundstTyp getObjektartGrundstTyp(String estateTypeName) {
        if (estateTypeName.equals("FREIZEITGRUND"))
            return Grundstueck.GrundstTyp.FREIZEIT;
        else if (estateTypeName.equals("GEMISCHTGRUND"))
            return Grundstueck.GrundstTyp.GEMISCHT;
        else if (estateTypeName.equals("GEWERBEGRUND"))
            return Grundstueck.GrundstTyp.GEWERBE;
        else if (estateTypeName.equals("INDUSTRIEGRUND"))
            return Grundstueck.GrundstTyp.INDUSTRIE;
        else if (estateTypeName.equals("LAND_FORSTGRUND"))
            return Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT;
        else if (estateTypeName.equals("SONDERNUTZUNG"))
            return Grundstueck.GrundstTyp.SONDERNUTZUNG;
        else if (estateTypeName.equals("WOHNGRUND"))
            return Grundstueck.GrundstTyp.WOHNEN;
        else
            return null;
    }

    /**
     * Maps one type-path entry to an agricultural kind, turning source names into the target's
     * wording, e.g. JAGD_FORSTWIRTSCHAFT gives hunting-and-forestry and REITERHOF gives the plural
     * riding-stables value. Null for anything else; the caller then falls back to the "other
     * agricultural property" kind.
     */
    private LandUndForstwirtschaft.LandTyp getObjektartLandTyp(
            String estateTypeName) {
        if (estateTypeName.equals("ACKERBAU"))
            return LandUndForstwirtschaft.LandTyp.ACKERBAU;
        else if (estateTypeName.equals("AUSSIEDLERHOF"))
            return LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF;
        else if (estateTypeName.equals("BAUERNHOF"))
            return LandUndForstwirtschaft.LandTyp.BAUERNHOF;
        else if (estateTypeName.equals("GARTENBAU"))
            return LandUndForstwirtschaft.LandTyp.GARTENBAU;
        else if (estateTypeName.equals("JAGD_FORSTWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT;
        else if (estateTypeName.equals("REITERHOF"))
            return LandUndForstwirtschaft.LandTyp.REITERHOEFE;
        else if (estateTypeName.equals("SCHEUNEN"))
            return LandUndForstwirtschaft.LandTyp.SCHEUNEN;
        else if (estateTypeName.equals("TEICH_FISCHWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT;
        else if (estateTypeName.equals("VIEHWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT;
        else if (estateTypeName.equals("WEINBAU"))
            return LandUndForstwirtschaft.LandTyp.WEINBAU;
        else
            return null;
    }

    /**
     * Only two leisure kinds are known here: sports facilities and amusement parks. Any other
     * entry gives null, which leaves the commercial leisure element without a kind when no path
     * entry matches.
     */
    private FreizeitimmobilieGewerblich.FreizeitTyp getObjektartFreizeitTyp(
            String estateTypeName) {
        if (estateTypeName.equals("SPORTANLAGE"))
            return FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN;
        else if (estateTypeName.equals("VERGNUEGUNGSPARK"))
            return FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a hospitality kind. Youth hostel, hostel and guest room all give
     * the "other accommodation" value. GASTRONOMIE_MIT_WOHNUNG keeps its own combined value.
     */
    private Gastgewerbe.GastgewTyp getObjektartGastgewTyp(String estateTypeName) {
        if (estateTypeName.equals("GASTRONOMIE"))
            return Gastgewerbe.GastgewTyp.GASTRONOMIE;
        else if (estateTypeName.equals("GASTRONOMIE_MIT_WOHNUNG"))
            return Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG;
        else if (estateTypeName.equals("HOTEL"))
            return Gastgewerbe.GastgewTyp.HOTELS;
        else if (estateTypeName.equals("PENSION"))
            return Gastgewerbe.GastgewTyp.PENSIONEN;
        else if (estateTypeName.equals("JUGENDHERBERGE"))
            return Gastgewerbe.GastgewTyp.WEITERE_BEHERBERGUNGSBETRIEBE;
        else if (estateTypeName.equals("HOSTEL"))
            return Gastgewerbe.GastgewTyp.WEITERE_BEHERBERGUNGSBETRIEBE;
        else if (estateTypeName.equals("FREMDENZIMMER"))
            return Gastgewerbe.GastgewTyp.WEITERE_BEHERBERGUNGSBETRIEBE;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a hall, storage or production kind. HALLE_LAGER gives HALLE,
     * while LAGERHALLE gives LAGER, so the two similar names lead to different values.
     */
    private HallenLagerProd.HallenTyp getObjektartHallenTyp(String estateTypeName) {
        if (estateTypeName.equals("FREIFLAECHE"))
            return HallenLagerProd.HallenTyp.FREIFLAECHEN;
        else if (estateTypeName.equals("HALLE_LAGER"))
            return HallenLagerProd.HallenTyp.HALLE;
        else if (estateTypeName.equals("HOCHREGALLAGER"))
            return HallenLagerProd.HallenTyp.HOCHREGALLAGER;
        else if (estateTypeName.equals("LAGERHALLE"))
            return HallenLagerProd.HallenTyp.LAGER;
        else if (estateTypeName.equals("PRODUKTION"))
            return HallenLagerProd.HallenTyp.PRODUKTION;
        else if (estateTypeName.equals("SERVICEFLAECHE"))
            return HallenLagerProd.HallenTyp.SERVICE;
        else if (estateTypeName.equals("WERKSTATT"))
            return HallenLagerProd.HallenTyp.WERKSTATT;
        else
            return null;
    }

    /**
     * Maps one type-path entry to an office or practice kind; each of the four known names has a
     * value of the same name, and anything else gives null.
     */
    private BueroPraxen.BueroTyp getObjektartBueroTyp(String estateTypeName) {
        if (estateTypeName.equals("AUSSTELLUNGSFLAECHE"))
            return BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE;
        else if (estateTypeName.equals("BUEROFLAECHE"))
            return BueroPraxen.BueroTyp.BUEROFLAECHE;
        else if (estateTypeName.equals("BUEROHAUS"))
            return BueroPraxen.BueroTyp.BUEROHAUS;
        else if (estateTypeName.equals("PRAXIS"))
            return BueroPraxen.BueroTyp.PRAXIS;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a retail kind. LADEN gives the retail-shop value, and LADENLOKAL
     * and GESCHAEFTSLOKAL share the shop-premises value.
     */
    private Einzelhandel.HandelTyp getObjektartHandelTyp(String estateTypeName) {
        if (estateTypeName.equals("EINKAUFSZENTRUM"))
            return Einzelhandel.HandelTyp.EINKAUFSZENTRUM;
        else if (estateTypeName.equals("LADEN"))
            return Einzelhandel.HandelTyp.EINZELHANDELSLADEN;
        else if (estateTypeName.equals("LADENLOKAL"))
            return Einzelhandel.HandelTyp.LADENLOKAL;
        else if (estateTypeName.equals("GESCHAEFTSLOKAL"))
            return Einzelhandel.HandelTyp.LADENLOKAL;
        else if (estateTypeName.equals("VERBRAUCHERMARKT"))
            return Einzelhandel.HandelTyp.VERBRAUCHERMARKT;
        else
            return null;
    }

    /**
     * Maps one type-path entry to a kind in the "other" category. MAIN_STELLPLATZ itself gives the
     * parking-area value, so a path that only holds the main parking entry still gets a kind.
     */
    private Sonstige.SonstigeTyp getObjektartSonstigeTyp(String estateTypeName) {
        if (estateTypeName.equals("GARAGE"))
            return Sonstige.SonstigeTyp.GARAGEN;
        else if (estateTypeName.equals("MAIN_STELLPLATZ"))
            return Sonstige.SonstigeTyp.PARKFLACHE;
        else if (estateTypeName.equals("PARKHAUS"))
            return Sonstige.SonstigeTyp.PARKHAUS;
        else if (estateTypeName.equals("TANKSTELLE"))
            return Sonstige.SonstigeTyp.TANKSTELLE;
        else
            return null;
    }

    /**
     * Adds one attachment element per estate attachment, in the order the estate returns them. The
     * data source is taken as URL, then file name, then inline base64. An attachment with none of
     * these is logged and skipped before it is added, so it never appears in the output. Location
     * is external for URLs and internal for the rest.
     */
    protected void writeImmobilieAnhaenge(Anhaenge anhaenge, EstateImpl estate) {
        for (EstateAttachmentImpl attachment : estate.getAttachments()) {
            Anhang anhang = OpenImmoUtils.getFactory().createAnhang();
            String title = attachment.getTitle(getOpenEstateLanguage());
            String mimeType = attachment.getMimeType();
            // A missing title becomes an empty string, so every written attachment carries a title
            // element.
            anhang.setAnhangtitel(StringUtils.trimToEmpty(title));
            anhang.setFormat(mimeType);
            anhang
                    .setLocation(attachment.isUrl() ? Anhang.Location.EXTERN
                            : Anhang.Location.INTERN);
            // The data element is attached before the source checks, so the skipped-attachment
            // path only leaves an unused element on the local object, which is dropped with it.
            anhang.setDaten(OpenImmoUtils.getFactory().createDaten());
            if (attachment.isUrl())
                anhang.getDaten().setPfad(
                        attachment.getFileAsUrl().toString());
            else if (attachment.isName())
                anhang.getDaten().setPfad(attachment.getFileAsName());
            else if (attachment.isBase64())
                anhang.getDaten().setAnhanginhalt(
                        attachment.getFileAsBase64());
            else {
                LOGGER.warn("invalid attachment!");
                continue;
            }
            // URL attachments always go into the links group, whatever their type. For the rest,
            // the attachment type decides, and the MIME type is consulted only when no known image
            // type matched. Example: type "IMAGE_MAP" gives the maps group; no type with MIME
            // "image/png" gives BILD; no type with "application/pdf" gives DOKUMENTE.
            if (attachment.isUrl())
                anhang.setGruppe(Anhang.Gruppe.LINKS);
            else if ("IMAGE_OUTER_VIEW".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.AUSSENANSICHTEN);
            else if ("IMAGE".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.BILD);
            else if ("IMAGE_GROUNDPLAN".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.GRUNDRISS);
            else if ("IMAGE_INNER_VIEW".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.INNENANSICHTEN);
            else if ("IMAGE_MAP".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.KARTEN_LAGEPLAN);
            else if ("IMAGE_PANORAMA".equals(attachment.getType()))
                anhang.setGruppe(Anhang.Gruppe.PANORAMA);
            else if (mimeType.startsWith("image/"))
                anhang.setGruppe(Anhang.Gruppe.BILD);
            else
                anhang.setGruppe(Anhang.Gruppe.DOKUMENTE);

            anhaenge.getAnhang().add(anhang);
        }
    }

    /**
     * Fills the equipment section. Plain boolean and float attributes are copied directly.
     * List-valued attributes become flag sub-elements, and each sub-element is attached lazily,
     * only once a listed value is recognized, so a list of unknown codes leaves no empty
     * sub-element behind. Several source codes fold into one target flag. District heating sets
     * flags in both the firing and the heating-kind elements.
     */
    protected void writeImmobilieAusstattung(Ausstattung ext,
            EstateImpl estate) {
        ext.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
        ext.setBrauereibindung(getEstateValueAsBoolean("AUSSTATTUNG", "BRAUEREIBINDUNG", estate));
        ext.setGartennutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
        // The guest-terrace flag is read from the FLAECHEN group, not from AUSSTATTUNG like its
        // neighbours.
        ext.setGastterrasse(getEstateValueAsBoolean("FLAECHEN", "GASTTERRASSE", estate));
        ext.setHallenhoehe(getEstateValueAsFloat("AUSSTATTUNG", "HALLENHOEHE", estate));
        ext.setHebebuehne(getEstateValueAsBoolean("AUSSTATTUNG", "HEBEBUEHNE", estate));
        ext.setKamin(getEstateValueAsBoolean("AUSSTATTUNG", "KAMIN", estate));
        ext.setKantineCafeteria(getEstateValueAsBoolean("AUSSTATTUNG", "KANTINE_CAFETERIA", estate));
        ext.setKlimatisiert(getEstateValueAsBoolean("AUSSTATTUNG", "KLIMATISIERT", estate));
        ext.setKran(getEstateValueAsBoolean("AUSSTATTUNG", "KRAN", estate));
        ext.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", estate));
        ext.setRolladen(getEstateValueAsBoolean("AUSSTATTUNG", "ROLLADEN", estate));
        ext.setSauna(getEstateValueAsBoolean("AUSSTATTUNG", "SAUNA", estate));
        ext.setSporteinrichtungen(getEstateValueAsBoolean("AUSSTATTUNG", "SPORTEINRICHTUNGEN", estate));
        ext.setStromanschlusswert(getEstateValueAsFloat("AUSSTATTUNG", "STROMANSCHLUSSWERT", estate));
        ext.setSwimmingpool(getEstateValueAsBoolean("AUSSTATTUNG", "SWIMMINGPOOL", estate));
        ext.setTelefonFerienimmobilie(getEstateValueAsBoolean("AUSSTATTUNG", "TELEFON_FERIENIMMOBILIE", estate));
        ext.setWellnessbereich(getEstateValueAsBoolean("AUSSTATTUNG", "WELLNESSBEREICH", estate));

        // Only an explicit TRUE creates the attached-gastronomy marker element; false or a missing
        // value leave it out. The cast requires the stored value to be a Boolean; any other type
        // throws ClassCastException, which convertEstate catches for the whole estate.
        Boolean angeschlGastronomie = (Boolean) getEstateValue(
                "AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", estate);
        if (Boolean.TRUE.equals(angeschlGastronomie))
            ext.setAngeschlGastronomie(OpenImmoUtils.getFactory()
                    .createAngeschlGastronomie());

        List<String> balkonAusrichtungen = getEstateValueAsList(
                "AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", estate);
        if (balkonAusrichtungen != null && !balkonAusrichtungen.isEmpty()) {
            // The helper object is created up front but attached only by the first matching
            // direction, and later matches set flags on that same attached object. Example: [N, S]
            // gives one element with NORD and SUED set, while [X] attaches nothing.
            AusrichtBalkonTerrasse ausrichtBT = OpenImmoUtils.getFactory()
                    .createAusrichtBalkonTerrasse();
            if (balkonAusrichtungen.contains("N")) {
                if (ext.getAusrichtBalkonTerrasse() == null)
                    ext.setAusrichtBalkonTerrasse(ausrichtBT);
                ext.getAusrichtBalkonTerrasse().setNORD(true);
            }
            if (balkonAusrichtungen.contains("E")) {
                if (ext.getAusrichtBalkonTerrasse() == null)
                    ext.setAusrichtBalkonTerrasse(ausrichtBT);
                ext.getAusrichtBalkonTerrasse().setOST(true);
            }
            if (balkonAusrichtungen.contains("S")) {
                if (ext.getAusrichtBalkonTerrasse() == null)
                    ext.setAusrichtBalkonTerrasse(ausrichtBT);
                ext.getAusrichtBalkonTerrasse().setSUED(true);
            }
            if (balkonAusrichtungen.contains("W")) {
                if (ext.getAusrichtBalkonTerrasse() == null)
                    ext.setAusrichtBalkonTerrasse(ausrichtBT);
                ext.getAusrichtBalkonTerrasse().setWEST(true);
            }
        }

        List<String> bad = getEstateValueAsList("AUSSTATTUNG", "BAD", estate);
        if (bad != null && !bad.isEmpty()) {
            // Same lazy pattern for the bathroom: shower, window and tub flags share one element
            // that is attached only if one of them is listed.
            Bad ext2 = OpenImmoUtils.getFactory().createBad();
            if (bad.contains("DUSCHE")) {
                if (ext.getBad() == null)
                    ext.setBad(ext2);
                ext.getBad().setDUSCHE(true);
            }
            if (bad.contains("FENSTER")) {
                if (ext.getBad() == null)
                    ext.setBad(ext2);
                ext.getBad().setFENSTER(true);
            }
            if (bad.contains("WANNE")) {
                if (ext.getBad() == null)
                    ext.setBad(ext2);
                ext.getBad().setWANNE(true);
            }
        }

        List<String> befeuerung = getEstateValueAsList("AUSSTATTUNG",
                "BEFEUERUNG", estate);
        if (befeuerung != null && !befeuerung.isEmpty()) {
            // Firing types share one element. HACKSCHNITZEL and PELLETS have no flag of their own
            // and set ALTERNATIV, like ALTERNATIV itself, so listing all three still gives a
            // single true flag. FERNWAERME sets FERN here and is checked again below for the
            // heating kind.
            Befeuerung ext2 = OpenImmoUtils.getFactory()
                    .createBefeuerung();
            if (befeuerung.contains("ALTERNATIV")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setALTERNATIV(true);
            }
            if (befeuerung.contains("BLOCK")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setBLOCK(true);
            }
            if (befeuerung.contains("ELEKTRO")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setELEKTRO(true);
            }
            if (befeuerung.contains("ERDWAERME")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setERDWAERME(true);
            }
            if (befeuerung.contains("FERNWAERME")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setFERN(true);
            }
            if (befeuerung.contains("GAS")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setGAS(true);
            }
            if (befeuerung.contains("HACKSCHNITZEL")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setALTERNATIV(true);
            }
            if (befeuerung.contains("OEL")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setOEL(true);
            }
            if (befeuerung.contains("PELLETS")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setALTERNATIV(true);
            }
            if (befeuerung.contains("SOLAR")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setSOLAR(true);
            }
            if (befeuerung.contains("WASSER_ELEKTRO")) {
                if (ext.getBefeuerung() == null)
                    ext.setBefeuerung(ext2);
                ext.getBefeuerung().setWASSERELEKTRO(true);
            }
        }

        List<String> boden = getEstateValueAsList("AUSSTATTUNG", "BODENBELAG",
                estate);
        if (boden != null && !boden.isEmpty()) {
            // Many source floor coverings fold into eight target flags. Example: GRANIT, MARMOR
            // and SCHIEFER set STEIN; BETON sets ESTRICH; PVC sets KUNSTSTOFF; TERRAKOTTA and
            // KERAMIK set FLIESEN; DIELEN_GESCHLIFFEN sets DIELEN.
            Boden ext2 = OpenImmoUtils.getFactory().createBoden();
            if (boden.contains("DIELEN")
                    || boden.contains("DIELEN_GESCHLIFFEN")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setDIELEN(true);
            }
            if (boden.contains("DOPPELBODEN")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setDOPPELBODEN(true);
            }
            if (boden.contains("ESTRICH") || boden.contains("BETON")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setESTRICH(true);
            }
            if (boden.contains("FLIESEN") || boden.contains("KERAMIK")
                    || boden.contains("TERRAKOTTA")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setFLIESEN(true);
            }
            if (boden.contains("KUNSTSTOFF") || boden.contains("PVC")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setKUNSTSTOFF(true);
            }
            if (boden.contains("PARKETT")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setPARKETT(true);
            }
            if (boden.contains("STEIN") || boden.contains("GRANIT")
                    || boden.contains("MARMOR") || boden.contains("SCHIEFER")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setSTEIN(true);
            }
            if (boden.contains("TEPPICH") || boden.contains("TEPPICH_ANTISTAT")
                    || boden.contains("NATURFASER")) {
                if (ext.getBoden() == null)
                    ext.setBoden(ext2);
                ext.getBoden().setTEPPICH(true);
            }
        }

        String breitbandZugang = getEstateValueAsString("AUSSTATTUNG",
                "BREITBAND", estate);
        // Broadband kind and speed come from two independent attributes. Whichever is present
        // creates the shared element, so either can be written without the other, and the second
        // step reuses the element the first one created.
        if (!StringUtils.isBlank(breitbandZugang)) {
            if (ext.getBreitbandZugang() == null)
                ext.setBreitbandZugang(OpenImmoUtils.getFactory()
                        .createBreitbandZugang());
            ext.getBreitbandZugang().setArt(breitbandZugang);
        }

        // The speed keeps the BigDecimal precision it is read with; no unit conversion happens
        // here.
        BigDecimal breitbandGeschwindigkeit = getEstateValueAsBigDecimal(
                "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", estate);
        if (breitbandGeschwindigkeit != null) {
            if (ext.getBreitbandZugang() == null)
                ext.setBreitbandZugang(OpenImmoUtils.getFactory()
                        .createBreitbandZugang());
            ext.getBreitbandZugang().setSpeed(breitbandGeschwindigkeit);
        }

        List<String> eignung = getEstateValueAsList("AUSSTATTUNG", "EIGNUNG",
                estate);
        if (eignung != null && !eignung.isEmpty()) {
            // Suitability codes only ever set these flags to true; an absent code leaves the flag
            // unset rather than writing false.
            if (eignung.contains("ROLLSTUHL"))
                ext.setRollstuhlgerecht(true);
            if (eignung.contains("WG"))
                ext.setWgGeeignet(true);
        }

        // The presence of the attribute, not its value, decides whether the lift element is
        // created. The flag then takes the stored boolean, so a stored false still writes a lift
        // element with the freight flag false.
        if (estate.hasAttribute("AUSSTATTUNG", "LAST_LIFT")) {
            if (ext.getFahrstuhl() == null)
                ext.setFahrstuhl(OpenImmoUtils.getFactory().createFahrstuhl());
            ext.getFahrstuhl().setLASTEN(getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", estate));
        }

        // Passenger and freight lifts share one lift element, created by whichever of the two
        // attributes comes first.
        if (estate.hasAttribute("AUSSTATTUNG", "PERS_LIFT")) {
            if (ext.getFahrstuhl() == null)
                ext.setFahrstuhl(OpenImmoUtils.getFactory().createFahrstuhl());
            ext.getFahrstuhl().setPERSONEN(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        }

        // Heating kinds use the same lazy pattern. The helper is attached by the first recognized
        // code and reused for the rest.
        List<String> heizungsart = getEstateValueAsList("AUSSTATTUNG",
                "HEIZUNGSART", estate);
        if (heizungsart != null && !heizungsart.isEmpty()) {
            Heizungsart ext2 = OpenImmoUtils.getFactory()
                    .createHeizungsart();
            if (heizungsart.contains("ETAGE")) {
                if (ext.getHeizungsart() == null)
                    ext.setHeizungsart(ext2);
                ext.getHeizungsart().setETAGE(true);
            }
            if (heizungsart.contains("FUSSBODEN")) {
                if (ext.getHeizungsart() == null)
                    ext.setHeizungsart(ext2);
                ext.getHeizungsart().setFUSSBODEN(true);
            }
            if (heizungsart.contains("OFEN")) {
                if (ext.getHeizungsart() == null)
                    ext.setHeizungsart(ext2);
                ext.getHeizungsart().setOFEN(true);
            }
            if (heizungsart.contains("ZENTRAL")) {
                if (ext.getHeizungsart() == null)
                    ext.setHeizungsart(ext2);
                ext.getHeizungsart().setZENTRAL(true);
            }
        }
        // District heating is a firing type in the source but also a heating kind in the target.
        // So it sets FERN on the heating element, creating that element if no heating kind was
        // listed. This runs after the heating list so it can reuse an element already attached
        // there.
        if (befeuerung != null && befeuerung.contains("FERNWAERME")) {
            if (ext.getHeizungsart() == null)
                ext
                        .setHeizungsart(OpenImmoUtils.getFactory()
                                .createHeizungsart());
            ext.getHeizungsart().setFERN(true);
        }

        List<String> kueche = getEstateValueAsList("AUSSTATTUNG", "KUECHE",
                estate);
        if (kueche != null && !kueche.isEmpty()) {
            // Only fitted and open kitchens are recognized; other kitchen codes leave the element
            // unattached.
            Kueche ext2 = OpenImmoUtils.getFactory().createKueche();
            if (kueche.contains("EINBAUKUECHE")) {
                if (ext.getKueche() == null)
                    ext.setKueche(ext2);
                ext.getKueche().setEBK(true);
            }
            if (kueche.contains("OFFENE_KUECHE")) {
                if (ext.getKueche() == null)
                    ext.setKueche(ext2);
                ext.getKueche().setOFFEN(true);
            }
        }

        // JA gives full and TEIL gives partial furnishing. NEIN or any other value creates no
        // element at all, so unfurnished is written as "no information".
        String moeb = getEstateValueAsString("AUSSTATTUNG", "MOEBLIERT", estate);
        if (moeb != null) {
            if ("JA".equals(moeb)) {
                ext.setMoebliert(OpenImmoUtils.getFactory().createMoebliert());
                ext.getMoebliert().setMoeb(Moebliert.Moeb.VOLL);
            } else if ("TEIL".equals(moeb)) {
                ext.setMoebliert(OpenImmoUtils.getFactory().createMoebliert());
                ext.getMoebliert().setMoeb(Moebliert.Moeb.TEIL);
            }
        }

        List<String> raeume = getEstateValueAsList("AUSSTATTUNG", "RAEUME",
                estate);
        // Room codes only switch the matching flags on; unknown codes are ignored.
        if (raeume != null && !raeume.isEmpty()) {
            if (raeume.contains("ABSTELLRAUM"))
                ext.setAbstellraum(true);
            if (raeume.contains("FAHRRADRAUM"))
                ext.setFahrradraum(true);
            if (raeume.contains("WASCH_TROCKENRAUM"))
                ext.setWaschTrockenraum(true);
        }

        List<String> raeumeGewerblich = getEstateValueAsList("AUSSTATTUNG", "RAEUME_GEWERBLICH",
                estate);
        // Of the commercial room codes, only the tea kitchen has a target flag.
        if (raeumeGewerblich != null && !raeumeGewerblich.isEmpty()) {
            if (raeumeGewerblich.contains("TEEKUECHE"))
                ext.setTeekueche(true);
        }

        // Read from the VERWALTUNG group. JA and TEIL both count as changeable rooms, and any
        // other non-null value writes false. A missing value leaves the field unset.
        String raeumeVeraenderbar = getEstateValueAsString("VERWALTUNG", "RAEUME_VERAENDERBAR", estate);
        if (raeumeVeraenderbar != null)
            ext.setRaeumeVeraenderbar(raeumeVeraenderbar.equals("JA") ||
                    raeumeVeraenderbar.equals("TEIL"));

        // The target holds a list of service elements, but only its first entry is used; it is
        // added by the first matching service and gets the later flags too. The private and
        // commercial service lists are combined, so CATERING, REINIGUNG or WACHDIENST in either
        // list sets the same flag.
        List<String> serviceleistungen = getEstateValueAsList("AUSSTATTUNG",
                "SERVICELEISTUNGEN", estate);
        List<String> serviceleistungenGewerbe = getEstateValueAsList("AUSSTATTUNG",
                "SERVICELEISTUNGEN_GEWERBE", estate);
        if (!serviceleistungen.isEmpty() || !serviceleistungenGewerbe.isEmpty()) {
            Serviceleistungen ext2 = OpenImmoUtils.getFactory()
                    .createServiceleistungen();
            if (serviceleistungen.contains("BETREUTES_WOHNEN")) {
                if (ext.getServiceleistungen().isEmpty())
                    ext.getServiceleistungen().add(ext2);
                ext.getServiceleistungen().get(0).setBETREUTESWOHNEN(true);
            }
            if (serviceleistungen.contains("CATERING")
                    || serviceleistungenGewerbe.contains("CATERING")) {
                if (ext.getServiceleistungen().isEmpty())
                    ext.getServiceleistungen().add(ext2);
                ext.getServiceleistungen().get(0).setCATERING(true);
            }
            if (serviceleistungen.contains("EINKAUF")) {
                if (ext.getServiceleistungen().isEmpty())
                    ext.getServiceleistungen().add(ext2);
                ext.getServiceleistungen().get(0).setEINKAUF(true);
            }
            if (serviceleistungen.contains("REINIGUNG")
                    || serviceleistungenGewerbe.contains("REINIGUNG")) {
                if (ext.getServiceleistungen().isEmpty())
                    ext.getServiceleistungen().add(ext2);
                ext.getServiceleistungen().get(0).setREINIGUNG(true);
            }
            if (serviceleistungen.contains("WACHDIENST")
                    || serviceleistungenGewerbe.contains("WACHDIENST")) {
                if (ext.getServiceleistungen().isEmpty())
                    ext.getServiceleistungen().add(ext2);
                ext.getServiceleistungen().get(0).setWACHDIENST(true);
            }
        }

        // Security codes use the lazy pattern. NOTRUF has no flag of its own and sets POLIZEIRUF,
        // like POLIZEIRUF itself.
        List<String> sicherheitstechnik = getEstateValueAsList("AUSSTATTUNG", "SICHERHEITSTECHNIK",
                estate);
        if (sicherheitstechnik != null && !sicherheitstechnik.isEmpty()) {
            Sicherheitstechnik ext2 = OpenImmoUtils.getFactory().createSicherheitstechnik();
            if (sicherheitstechnik.contains("ALARMANLAGE")) {
                if (ext.getSicherheitstechnik() == null)
                    ext.setSicherheitstechnik(ext2);
                ext.getSicherheitstechnik().setALARMANLAGE(true);
            }
            if (sicherheitstechnik.contains("KAMERA")) {
                if (ext.getSicherheitstechnik() == null)
                    ext.setSicherheitstechnik(ext2);
                ext.getSicherheitstechnik().setKAMERA(true);
            }
            if (sicherheitstechnik.contains("POLIZEIRUF") ||
                    sicherheitstechnik.contains("NOTRUF")) {
                if (ext.getSicherheitstechnik() == null)
                    ext.setSicherheitstechnik(ext2);
                ext.getSicherheitstechnik().setPOLIZEIRUF(true);
            }
        }

        // Parking types are read from FLAECHEN, and the same list drives the parking prices in
        // writeImmobiliePreise. Only the first list entry of the target is used. AUSSEN and
        // STELLPLATZ both set FREIPLATZ. DOPPELGARAGE and STELLPLATZ_GEMEINSCHAFT set no flag
        // here.
        List<String> stellplatzart = getEstateValueAsList("FLAECHEN", "STELLPLATZART",
                estate);
        if (stellplatzart != null && !stellplatzart.isEmpty()) {
            Stellplatzart ext2 = OpenImmoUtils.getFactory().createStellplatzart();
            if (stellplatzart.contains("CARPORT")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setCARPORT(true);
            }
            if (stellplatzart.contains("DUPLEX")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setDUPLEX(true);
            }
            if (stellplatzart.contains("AUSSEN") ||
                    stellplatzart.contains("STELLPLATZ")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setFREIPLATZ(true);
            }
            if (stellplatzart.contains("GARAGE")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setGARAGE(true);
            }
            if (stellplatzart.contains("PARKHAUS")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setPARKHAUS(true);
            }
            if (stellplatzart.contains("TIEFGARAGE")) {
                if (ext.getStellplatzart().isEmpty())
                    ext.getStellplatzart().add(ext2);
                ext.getStellplatzart().get(0).setTIEFGARAGE(true);
            }
        }

        // Cable or satellite TV is treated as one flag. Any of KABEL_SAT_TV, KABEL_TV or SAT_TV
        // writes true. When the technology list is non-empty but contains none of them, the flag
        // is written as false instead of being left unset. Example: [DV_VERKABELUNG] writes
        // dvVerkabelung true and kabelSatTv false.
        List<String> technik = getEstateValueAsList("AUSSTATTUNG", "TECHNIK", estate);
        if (technik != null && !technik.isEmpty()) {
            if (technik.contains("DV_VERKABELUNG"))
                ext.setDvVerkabelung(true);
            if (technik.contains("DVBT_EMPFANG"))
                ext.setDvbt(true);
            if (technik.contains("UMTS_EMPFANG"))
                ext.setUmtsEmpfang(true);
            if (technik.contains("KABEL_SAT_TV"))
                ext.setKabelSatTv(true);
            else if (technik.contains("KABEL_TV"))
                ext.setKabelSatTv(true);
            else if (technik.contains("SAT_TV"))
                ext.setKabelSatTv(true);
            else
                ext.setKabelSatTv(false);
        }

        // The cellar element is created for any non-null value. An unrecognized value leaves it
        // attached but without a cellar kind.
        String unterkellert = getEstateValueAsString("AUSSTATTUNG", "UNTERKELLERT",
                estate);
        if (unterkellert != null) {
            ext.setUnterkellert(OpenImmoUtils.getFactory().createUnterkellert());
            if (unterkellert.equals("JA"))
                ext.getUnterkellert().setKeller(Unterkellert.Keller.JA);
            else if (unterkellert.equals("TEIL"))
                ext.getUnterkellert().setKeller(Unterkellert.Keller.TEIL);
            else if (unterkellert.equals("NEIN"))
                ext.getUnterkellert().setKeller(Unterkellert.Keller.NEIN);
        }

    }

    protected void writeImmobilieBewertung(Bewertung bewertung,
            EstateImpl estate) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    protected void writeImmobilieBieterverfahren(
            Bieterverfahren bieterverfahren, EstateImpl estate) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    /**
     * Copies area and count attributes one to one, each as a BigDecimal, except BGF, BMZ, GFZ and
     * GRZ, which stay strings. Office area and office part area both take BUEROFLAECHE. The window
     * front length comes from FENSTERFRONT_M and the square-metre value from FENSTERFRONT. The
     * granny-flat flag comes from the VERWALTUNG group.
     */
    protected void writeImmobilieFlaechen(Flaechen flaechen, EstateImpl estate) {
        flaechen.setAnzahlBadezimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BADEZIMMER", estate));
        flaechen.setAnzahlBalkonTerrassen(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BALKON_TERRASSEN", estate));
        flaechen.setAnzahlBetten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BETTEN", estate));
        flaechen.setAnzahlGewerbeeinheiten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_GEWERBEEINHEIT", estate));
        flaechen.setAnzahlSchlafzimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_SCHLAFZIMMER", estate));
        flaechen.setAnzahlSepWc(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_SEP_WC", estate));
        flaechen.setAnzahlStellplaetze(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        flaechen.setAnzahlTagungsraeume(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_TAGUNGSRAEUME", estate));
        // The key is passed with its triple M exactly as given; it has to match the stored
        // attribute key character for character.
        flaechen.setAnzahlWohnSchlafzimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", estate));
        flaechen.setAnzahlWohneinheiten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_WOHNEINHEITEN", estate));
        flaechen.setAnzahlZimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_ZIMMER", estate));

        flaechen.setBalkonTerrasseFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "BALKONFLAECHE", estate));
        flaechen.setBeheizbareFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "BEHEIZBARE_FLAECHE", estate));
        flaechen.setBgf(getEstateValueAsString("FLAECHEN", "BGF", estate));
        flaechen.setBmz(getEstateValueAsString("FLAECHEN", "BMZ", estate));
        flaechen.setBueroflaeche(getEstateValueAsBigDecimal("FLAECHEN", "BUEROFLAECHE", estate));
        flaechen.setBueroteilflaeche(getEstateValueAsBigDecimal("FLAECHEN", "BUEROFLAECHE", estate));

        flaechen.setDachbodenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "DACHBODENFLAECHE", estate));
        flaechen.setEinliegerwohnung(getEstateValueAsBoolean("VERWALTUNG", "EINLIEGERWOHNUNG", estate));

        flaechen.setFensterfront(getEstateValueAsBigDecimal("FLAECHEN", "FENSTERFRONT_M", estate));
        flaechen.setFensterfrontQm(getEstateValueAsBigDecimal("FLAECHEN", "FENSTERFRONT", estate));
        flaechen.setFreiflaeche(getEstateValueAsBigDecimal("FLAECHEN", "FREIFLAECHE", estate));

        flaechen.setGartenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GARTENFLAECHE", estate));
        flaechen.setGastroflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GASTRAUMFLAECHE", estate));
        flaechen.setGesamtflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GESAMTFLAECHE", estate));
        flaechen.setGfz(getEstateValueAsString("FLAECHEN", "GFZ", estate));
        flaechen.setGrundstuecksflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate));
        flaechen.setGrundstuecksfront(getEstateValueAsBigDecimal("FLAECHEN", "GRUNDSTUECKSFRONT", estate));
        flaechen.setGrz(getEstateValueAsString("FLAECHEN", "GRZ", estate));

        flaechen.setKellerflaeche(getEstateValueAsBigDecimal("FLAECHEN", "KELLERFLAECHE", estate));
        flaechen.setLadenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "LADENFLAECHE", estate));
        flaechen.setLagerflaeche(getEstateValueAsBigDecimal("FLAECHEN", "LAGERFLAECHE", estate));
        flaechen.setNutzflaeche(getEstateValueAsBigDecimal("FLAECHEN", "NUTZFLAECHE", estate));
        flaechen.setPlaetzeGastraum(getEstateValueAsBigDecimal("FLAECHEN", "PLAETZE_GASTRAUM", estate));
        flaechen.setSonstflaeche(getEstateValueAsBigDecimal("FLAECHEN", "SONSTFLAECHE", estate));
        flaechen.setTeilbarAb(getEstateValueAsBigDecimal("FLAECHEN", "TEILBAR_AB", estate));
        flaechen.setVerkaufsflaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERKAUFSFLAECHE", estate));
        flaechen.setVermietbareFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERMIETBARE_FLAECHE", estate));
        flaechen.setVerwaltungsflaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERWALTUNGSFLAECHE", estate));
        flaechen.setWohnflaeche(getEstateValueAsBigDecimal("FLAECHEN", "WOHNFLAECHE", estate));
    }

    /**
     * Free texts come from the FREITEXTE group. The exception is the title, which is the localized
     * estate title serialized with the XML line separator.
     */
    protected void writeImmobilieFreitexte(Freitexte freitexte, EstateImpl estate) {
        freitexte.setAusstattBeschr(getEstateValueAsString("FREITEXTE", "AUSSTATT_BESCHR", estate));
        freitexte.setDreizeiler(getEstateValueAsString("FREITEXTE", "KURZ_BESCHR", estate));
        freitexte.setLage(getEstateValueAsString("FREITEXTE", "LAGE_BESCHR", estate));
        freitexte.setObjektbeschreibung(getEstateValueAsString("FREITEXTE", "OBJEKT_BESCHR", estate));
        freitexte.setObjekttitel(OpenEstateUtils.serializeString(
                estate.getTitle(getOpenEstateLanguage()), getXmlLineSeparator()));
        freitexte.setSonstigeAngaben(getEstateValueAsString("FREITEXTE", "SONSTIGE_ANGABEN", estate));

        // When enabled, the certificate text is put in front of the description. The separator is
        // two line breaks, a row of 15 dashes and two more line breaks. If the description is
        // blank, the certificate alone is used; if the certificate text is blank, nothing changes.
        // Example with "\n" as separator: certificate "A" and description "B" give
        // "A\n\n---------------\n\nB".
        if (isEnergyCertificateAppendedToDescription()) {
            String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
                    estate, getOpenEstateLanguage(), getXmlLineSeparator());
            String separator = getXmlLineSeparator() + getXmlLineSeparator() +
                    StringUtils.repeat("-", 15) + getXmlLineSeparator() +
                    getXmlLineSeparator();
            if (!StringUtils.isBlank(energyCertificate)) {
                String objektbeschreibung =
                        StringUtils.trimToNull(freitexte.getObjektbeschreibung());
                objektbeschreibung =
                        objektbeschreibung == null ? energyCertificate :
                                energyCertificate + separator + objektbeschreibung;
                freitexte.setObjektbeschreibung(StringUtils.trimToEmpty(objektbeschreibung));
            }
        }
    }

    /**
     * Fills location data from the estate address and from attributes in the VERWALTUNG and
     * AUSSTATTUNG groups. Postal code, city and coordinates go into one mixed address list as
     * tagged elements, in that order, and blank values are left out. The address object is
     * dereferenced throughout, so the estate must have one.
     */
    protected void writeImmobilieGeo(Geo geo, EstateImpl estate) {
        // Floor counts are read as integers, unlike the BigDecimal counts in the areas section.
        geo.setAnzahlEtagen(getEstateValueAsInteger("AUSSTATTUNG", "ETAGE_GESAMT", estate));
        geo.setBundesland(estate.getAdress().getRegion());
        geo.setEtage(getEstateValueAsInteger("AUSSTATTUNG", "ETAGE", estate));
        geo.setFlur(getEstateValueAsString("VERWALTUNG", "FLUR", estate));
        geo.setFlurstueck(getEstateValueAsString("VERWALTUNG", "FLURSTUECK", estate));
        geo.setGemarkung(getEstateValueAsString("VERWALTUNG", "GEMARKUNG", estate));
        geo.setGemeindecode(getEstateValueAsString("VERWALTUNG", "GEMEINDECODE", estate));
        geo.setHausnummer(estate.getAdress().getStreetNr());
        // The country is converted to a three-letter ISO code. A result that is null or not
        // exactly three characters long is logged with the original value, and no country element
        // is written.
        if (!StringUtils.isBlank(estate.getAdress().getCountry())) {
            String iso3Country =
                    OpenEstateUtils.convertToIso3Country(estate.getAdress().getCountry());
            if (iso3Country != null && iso3Country.length() == 3) {
                geo.setLand(OpenImmoUtils.getFactory().createLand());
                geo.getLand().setIsoLand(iso3Country);
            }
            else
                LOGGER.warn("Can't convert country: " + estate.getAdress().getCountry() +
                        " => " + iso3Country);
        }
        geo.setStrasse(estate.getAdress().getStreet());
        geo.setWohnungsnr(getEstateValueAsString("VERWALTUNG", "WOHNUNGSNR", estate));

        // An explicit regional addition wins over the city part. If both are blank, trimToNull
        // leaves the field unset instead of writing an empty string.
        String regionalerZusatz = getEstateValueAsString("VERWALTUNG", "REGIONALER_ZUSATZ", estate);
        if (StringUtils.isBlank(regionalerZusatz))
            regionalerZusatz = estate.getAdress().getCityPart();
        geo.setRegionalerZusatz(StringUtils.trimToNull(regionalerZusatz));

        // Postal code and city are added as unqualified element names wrapping the trimmed
        // strings, so they keep their order in the mixed address list.
        if (!StringUtils.isBlank(estate.getAdress().getPostalCode()))
            geo.getAnschrift().add(new JAXBElement<String>(new QName("plz"),
                    String.class, estate.getAdress().getPostalCode().trim()));
        if (!StringUtils.isBlank(estate.getAdress().getCity()))
            geo.getAnschrift().add(new JAXBElement<String>(new QName("ort"),
                    String.class, estate.getAdress().getCity().trim()));
        // Coordinates are written only when both latitude and longitude are present; one of them
        // alone is dropped.
        if (estate.getAdress().getLatitude() != null &&
                estate.getAdress().getLongitude() != null) {
            Geokoordinaten koord =
                    OpenImmoUtils.getFactory().createGeokoordinaten();
            koord.setBreitengrad(estate.getAdress().getLatitude());
            koord.setLaengengrad(estate.getAdress().getLongitude());
            geo.getAnschrift().add(koord);
        }

        // Only one area kind can be written, so the branches act as a priority list. Commercial
        // location grades from LAGE_GEWERBE come first (A before B), then shopping centre,
        // pedestrian zone or a commercial area, then the residential kinds in the order below.
        // Example: LAGE_GEWERBE [2B_LAGE] with LAGE_GEBIET [WOHN] gives B_LAGE. The element is
        // attached only when a branch matches.
        List<String> gebiete = getEstateValueAsList("UMFELD", "LAGE_GEBIET", estate);
        List<String> lage = getEstateValueAsList("UMFELD", "LAGE_GEWERBE", estate);
        if (!gebiete.isEmpty() || !lage.isEmpty()) {
            LageGebiet ext = OpenImmoUtils.getFactory().createLageGebiet();
            if (lage.contains("A_LAGE") ||
                    lage.contains("1A_LAGE") ||
                    lage.contains("2A_LAGE")) {
                ext.setGebiete(LageGebiet.Gebiete.A_LAGE);
                geo.setLageGebiet(ext);
            }
            else if (lage.contains("B_LAGE") ||
                    lage.contains("1B_LAGE") ||
                    lage.contains("2B_LAGE")) {
                ext.setGebiete(LageGebiet.Gebiete.B_LAGE);
                geo.setLageGebiet(ext);
            }
            else if (lage.contains("EINKAUFSZENTRUM") ||
                    lage.contains("FUSSGAENGERZONE") ||
                    gebiete.contains("GEWERBE")) {
                ext.setGebiete(LageGebiet.Gebiete.GEWERBE);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("GEMISCHT")) {
                ext.setGebiete(LageGebiet.Gebiete.MISCH);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("INDUSTRIE")) {
                ext.setGebiete(LageGebiet.Gebiete.INDUSTRIE);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("NEBENZENTRUM")) {
                ext.setGebiete(LageGebiet.Gebiete.NEBENZENTRUM);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("NEUBAU")) {
                ext.setGebiete(LageGebiet.Gebiete.NEUBAU);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("ORTSLAGE") ||
                    gebiete.contains("DORFRAND") ||
                    gebiete.contains("DORFZENTRUM")) {
                ext.setGebiete(LageGebiet.Gebiete.ORTSLAGE);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("SIEDLUNG")) {
                ext.setGebiete(LageGebiet.Gebiete.SIEDLUNG);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("STADTRAND")) {
                ext.setGebiete(LageGebiet.Gebiete.STADTRAND);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("STADTTEIL")) {
                ext.setGebiete(LageGebiet.Gebiete.STADTTEIL);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("STADTZENTRUM")) {
                ext.setGebiete(LageGebiet.Gebiete.STADTZENTRUM);
                geo.setLageGebiet(ext);
            }
            else if (gebiete.contains("WOHN")) {
                ext.setGebiete(LageGebiet.Gebiete.WOHN);
                geo.setLageGebiet(ext);
            }
        }

        // Position in the building allows several flags at once, e.g. [HINTERHAUS,
        // SEITENFLUEGEL_LINKS] sets both HINTEN and LINKS on one element.
        List<String> lageIBau = getEstateValueAsList("VERWALTUNG", "LAGE_IM_BAU", estate);
        if (lageIBau != null && !lageIBau.isEmpty()) {
            LageImBau ext = OpenImmoUtils.getFactory().createLageImBau();
            if (lageIBau.contains("HINTERHAUS")) {
                if (geo.getLageImBau() == null)
                    geo.setLageImBau(ext);
                geo.getLageImBau().setHINTEN(true);
            }
            if (lageIBau.contains("SEITENFLUEGEL_LINKS")) {
                if (geo.getLageImBau() == null)
                    geo.setLageImBau(ext);
                geo.getLageImBau().setLINKS(true);
            }
            if (lageIBau.contains("SEITENFLUEGEL_RECHTS")) {
                if (geo.getLageImBau() == null)
                    geo.setLageImBau(ext);
                geo.getLageImBau().setRECHTS(true);
            }
            if (lageIBau.contains("VORDERHAUS")) {
                if (geo.getLageImBau() == null)
                    geo.setLageImBau(ext);
                geo.getLageImBau().setVORNE(true);
            }
        }
    }

    /**
     * Writes the view, the distance lists and the delivery flag. The view holds a single value, so
     * when several options are listed, the last match in the order mountains, distance, lake, sea
     * wins. SEEBLICK and MEERBLICK both give SEE. Example: [BERGBLICK, FERNBLICK] writes FERNE.
     */
    protected void writeImmobilieInfrastruktur(Infrastruktur infrastruktur,
            EstateImpl estate) {
        List<String> ausblickOptions =
                getEstateValueAsList("UMFELD", "AUSBLICK", estate);
        if (ausblickOptions != null && !ausblickOptions.isEmpty()) {
            Ausblick ext =
                    OpenImmoUtils.getFactory().createAusblick();
            if (ausblickOptions.contains("BERGBLICK")) {
                if (infrastruktur.getAusblick() == null)
                    infrastruktur.setAusblick(ext);
                infrastruktur.getAusblick().setBlick(Ausblick.Blick.BERGE);
            }
            if (ausblickOptions.contains("FERNBLICK")) {
                if (infrastruktur.getAusblick() == null)
                    infrastruktur.setAusblick(ext);
                infrastruktur.getAusblick().setBlick(Ausblick.Blick.FERNE);
            }
            if (ausblickOptions.contains("SEEBLICK")) {
                if (infrastruktur.getAusblick() == null)
                    infrastruktur.setAusblick(ext);
                infrastruktur.getAusblick().setBlick(Ausblick.Blick.SEE);
            }
            if (ausblickOptions.contains("MEERBLICK")) {
                if (infrastruktur.getAusblick() == null)
                    infrastruktur.setAusblick(ext);
                infrastruktur.getAusblick().setBlick(Ausblick.Blick.SEE);
            }
        }

        // Each distance attribute that is present adds one entry, in the fixed order of these
        // checks rather than the order of the stored attributes. The value is non-null here, so
        // the helper never returns null and no null is added to the list.
        Float distAutobahn = getEstateValueAsFloat("UMFELD", "DISTANZ_AUTOBAHN", estate);
        if (distAutobahn != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.AUTOBAHN, distAutobahn);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distBus = getEstateValueAsFloat("UMFELD", "DISTANZ_BUS", estate);
        if (distBus != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.BUS, distBus);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distEinkauf = getEstateValueAsFloat("UMFELD", "DISTANZ_EINKAUF", estate);
        if (distEinkauf != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN, distEinkauf);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distFernbhf = getEstateValueAsFloat("UMFELD", "DISTANZ_BHF", estate);
        if (distFernbhf != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.FERNBAHNHOF, distFernbhf);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distFlug = getEstateValueAsFloat("UMFELD", "DISTANZ_FLUG", estate);
        if (distFlug != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.FLUGHAFEN, distFlug);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distGastro = getEstateValueAsFloat("UMFELD", "DISTANZ_GASTRONOMIE", estate);
        if (distGastro != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.GASTSTAETTEN, distGastro);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distGesamtschule = getEstateValueAsFloat("UMFELD", "DISTANZ_GESAMTSCHULE", estate);
        if (distGesamtschule != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.GESAMTSCHULE, distGesamtschule);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distGrundschule = getEstateValueAsFloat("UMFELD", "DISTANZ_GRUNDSCHULE", estate);
        if (distGrundschule != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.GRUNDSCHULE, distGrundschule);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distGymnasium = getEstateValueAsFloat("UMFELD", "DISTANZ_GYMNASIUM", estate);
        if (distGymnasium != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.GYMNASIUM, distGymnasium);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distHauptschule = getEstateValueAsFloat("UMFELD", "DISTANZ_HAUPTSCHULE", estate);
        if (distHauptschule != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.HAUPTSCHULE, distHauptschule);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distKita = getEstateValueAsFloat("UMFELD", "DISTANZ_KITA", estate);
        if (distKita != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.KINDERGAERTEN, distKita);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distRealschule = getEstateValueAsFloat("UMFELD", "DISTANZ_REALSCHULE", estate);
        if (distRealschule != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.REALSCHULE, distRealschule);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        // The local station distance is written with the combined S-Bahn/U-Bahn target.
        Float distNahbhf = getEstateValueAsFloat("UMFELD", "DISTANZ_NAHBHF", estate);
        if (distNahbhf != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.US_BAHN, distNahbhf);
            infrastruktur.getDistanzen().add(newDistanz);
        }
        Float distZentr = getEstateValueAsFloat("UMFELD", "DISTANZ_ZENTRUM", estate);
        if (distZentr != null) {
            Distanzen newDistanz = createDistanz(Distanzen.DistanzZu.ZENTRUM, distZentr);
            infrastruktur.getDistanzen().add(newDistanz);
        }

        // Leisure distances go into their own list with their own target enum, after all general
        // distances.
        Float distMeer = getEstateValueAsFloat("UMFELD", "DISTANZ_MEER", estate);
        if (distMeer != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.MEER, distMeer);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        // The key is spelled NAHERHOHLUNG, with the extra H, and has to match the stored attribute
        // key exactly.
        Float distNaherholung = getEstateValueAsFloat("UMFELD", "DISTANZ_NAHERHOHLUNG", estate);
        if (distNaherholung != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.NAHERHOLUNG, distNaherholung);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        Float distSee = getEstateValueAsFloat("UMFELD", "DISTANZ_SEE", estate);
        if (distSee != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.SEE, distSee);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        Float distSkigebiet = getEstateValueAsFloat("UMFELD", "DISTANZ_SKIGEBIET", estate);
        if (distSkigebiet != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.SKIGEBIET, distSkigebiet);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        Float distSportanlagen = getEstateValueAsFloat("UMFELD", "DISTANZ_SPORTANLAGEN", estate);
        if (distSportanlagen != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.SPORTANLAGEN, distSportanlagen);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        Float distStrand = getEstateValueAsFloat("UMFELD", "DISTANZ_STRAND", estate);
        if (distStrand != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.STRAND, distStrand);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }
        Float distWandergebiet = getEstateValueAsFloat("UMFELD", "DISTANZ_WANDERGEBIET", estate);
        if (distWandergebiet != null) {
            DistanzenSport newDistanz = createDistanzSport(DistanzenSport.DistanzZuSport.WANDERGEBIETE, distWandergebiet);
            infrastruktur.getDistanzenSport().add(newDistanz);
        }

        // The delivery flag is copied from UMFELD as a plain boolean.
        infrastruktur.setZulieferung(getEstateValueAsBoolean("UMFELD", "ZULIEFERUNG_MOEGLICH", estate));
    }

    /**
     * Fills the person from the contact's address data, then sets the person number from the
     * trimmed contact id. The order matters, because the delegated call always clears the number;
     * a blank id leaves it null.
     */
    protected void writeImmobilieKontaktperson(Kontaktperson person,
            AgentContactImpl contact, AgentImpl agent) {
        // The cast selects the PersonAdressImpl overload; without it, this method would call
        // itself.
        writeImmobilieKontaktperson(person, (PersonAdressImpl) contact, agent);
        person.setPersonennummer(StringUtils.trimToNull(contact.getId()));
    }

    /**
     * Copies name, title and address from any person address. Blank strings become null so no
     * empty elements are written. Contact channels are then added in a fixed order. The agency's
     * central mail and phone are mixed with the person's own mail, phone, fax and mobile, and each
     * is added only when it is not blank.
     */
    protected void writeImmobilieKontaktperson(Kontaktperson person,
            PersonAdressImpl contact, AgentImpl agent) {
        person.setHausnummer(StringUtils.trimToNull(contact.getStreetNr()));
        person.setName(StringUtils.trimToNull(contact.getPersonLastName()));
        person.setOrt(StringUtils.trimToNull(contact.getCity()));
        person.setPersonennummer(null);
        person.setPlz(StringUtils.trimToNull(contact.getPostalCode()));
        person.setStrasse(StringUtils.trimToNull(contact.getStreet()));
        person.setTitel(StringUtils.trimToNull(contact.getPersonTitle()));
        person.setVorname(StringUtils.trimToNull(contact.getPersonFirstName()));
        // As in the location section, a country that cannot be turned into a three-letter code is
        // dropped, but here without a log entry.
        if (!StringUtils.isBlank(contact.getCountry())) {
            String iso3Country =
                    OpenEstateUtils.convertToIso3Country(contact.getCountry());
            if (iso3Country != null && iso3Country.length() == 3) {
                person.setLand(OpenImmoUtils.getFactory().createLand());
                person.getLand().setIsoLand(iso3Country);
            }
        }

        // The central mail and phone always come from the agent's company, even when the person is
        // a separate contact.
        if (!StringUtils.isBlank(agent.getCompany().getCompanyMail()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("email_zentrale"),
                            String.class, agent.getCompany().getCompanyMail()
                                    .trim()));
        if (!StringUtils.isBlank(contact.getPersonMail()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("email_direkt"),
                            String.class, contact.getPersonMail().trim()));
        if (!StringUtils.isBlank(agent.getCompany().getCompanyPhone()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("tel_zentrale"),
                            String.class, agent.getCompany().getCompanyPhone()
                                    .trim()));
        if (!StringUtils.isBlank(contact.getPersonPhone()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("tel_durchw"),
                            String.class, contact.getPersonPhone().trim()));
        if (!StringUtils.isBlank(contact.getPersonFax()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("tel_fax"), String.class,
                            contact.getPersonFax().trim()));
        if (!StringUtils.isBlank(contact.getPersonMobilePhone()))
            person.getKontakte().add(
                    new JAXBElement<String>(new QName("tel_handy"),
                            String.class, contact.getPersonMobilePhone().trim()));

    }

    /**
     * Derives marketing type, usage and object kind from the estate action and type path. It
     * returns without touching the element when action or type is missing, so the category stays
     * empty. The path is the list of names returned by getEstateTypePath. Every test uses
     * contains, so an entry at any level of the path can match.
     */
    protected void writeImmobilieObjektkategorie(
            Objektkategorie objektkategorie, EstateImpl estate)
            throws OpenEstateException {
        if (estate.getAction() == null || estate.getType() == null)
            return;
        String action = estate.getAction();
        String typeName = estate.getType().getName();
        List<String> typePath = Arrays.asList(OpenEstateUtils
                .getEstateTypePath(estate.getType()));

        // At most one of the three flags can be true. ERBPACHT sets hereditary lease and KAUF sets
        // purchase. MIETE, PACHT, VERSTEIGERUNG and WAZ all count as rent/lease. Any other action
        // leaves all three false.
        objektkategorie.setVermarktungsart(OpenImmoUtils.getFactory()
                .createVermarktungsart());
        objektkategorie.getVermarktungsart().setERBPACHT(
                "ERBPACHT".equals(action));
        objektkategorie.getVermarktungsart().setKAUF("KAUF".equals(action));
        objektkategorie.getVermarktungsart().setMIETEPACHT(
                "MIETE".equals(action) || "PACHT".equals(action)
                        || "VERSTEIGERUNG".equals(action)
                        || "WAZ".equals(action));

        objektkategorie.setNutzungsart(OpenImmoUtils.getFactory()
                .createNutzungsart());
        // Explicit NUTZUNGSART values are taken first, through Boolean.TRUE.equals, so a null
        // answer counts as false.
        objektkategorie.getNutzungsart().setWAZ("WAZ".equals(action));
        objektkategorie.getNutzungsart().setGEWERBE(
                Boolean
                        .TRUE
                        .equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "GEWERBE", estate)));
        objektkategorie.getNutzungsart().setWOHNEN(
                Boolean
                        .TRUE
                        .equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "WOHNEN", estate)));
        objektkategorie.getNutzungsart().setANLAGE(
                Boolean
                        .TRUE
                        .equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "ANLAGE", estate)));
        // Only when none of the four usage flags ended up true is the usage inferred from the type
        // path. MFH_GEWERBE sets both living and commercial use. A path matching neither list
        // keeps all flags false.
        if (!objektkategorie.getNutzungsart().isANLAGE()
                && !objektkategorie.getNutzungsart().isGEWERBE()
                && !objektkategorie.getNutzungsart().isWAZ()
                && !objektkategorie.getNutzungsart().isWOHNEN()) {
            if (typePath.contains("MAIN_WOHNEN")
                    || typePath.contains("MFH_GEWERBE")
                    || typePath.contains("WOHNGRUND"))
                objektkategorie.getNutzungsart().setWOHNEN(true);
            if (typePath.contains("MAIN_GEWERBE")
                    || typePath.contains("MAIN_LANDWIRTSCHAFT")
                    || typePath.contains("MFH_GEWERBE")
                    || typePath.contains("GEWERBEGRUND")
                    || typePath.contains("INDUSTRIEGRUND"))
                objektkategorie.getNutzungsart().setGEWERBE(true);
        }
        // The first matching branch wins, so the order matters. Investment-property kinds are
        // tested before the general kinds, e.g. a path holding both WOHNANLAGE and MAIN_WOHNEN
        // becomes an investment residential complex, not an apartment. MFH counts as an investment
        // only when the ANLAGE usage flag is set.
        objektkategorie.setObjektart(OpenImmoUtils.getFactory()
                .createObjektart());
        if (typePath.contains("BUEROHAUS") || typePath.contains("BUEROZENTRUM")) {
            ZinshausRenditeobjekt ext = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            ext.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(ext);
        } else if (typePath.contains("EINKAUFSZENTRUM")
                || typePath.contains("KAUFHAUS")) {
            ZinshausRenditeobjekt einkaufszentrum = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            einkaufszentrum.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(
                    einkaufszentrum);
        } else if (typePath.contains("BUERO_GESCHAEFTSHAUS")) {
            ZinshausRenditeobjekt ext = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            ext.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(ext);
        } else if (typePath.contains("INDUSTRIEANLAGE")
                || typePath.contains("INDUSTRIEHALLE")) {
            ZinshausRenditeobjekt industrie = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            industrie.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(
                    industrie);
        } else if (objektkategorie.getNutzungsart().isANLAGE()
                && typePath.contains("MFH")) {
            ZinshausRenditeobjekt ext = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            ext.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(ext);
        } else if (typePath.contains("SB_MARKT")) {
            ZinshausRenditeobjekt sb = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            sb.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(sb);
        } else if (typePath.contains("VERBRAUCHERMARKT")) {
            ZinshausRenditeobjekt ext = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            ext.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(ext);
        } else if (typePath.contains("WOHNANLAGE")) {
            ZinshausRenditeobjekt wa = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            wa.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(wa);
        } else if (typePath.contains("WOHN_GESCHAEFTSHAUS")) {
            ZinshausRenditeobjekt ext = OpenImmoUtils.getFactory()
                    .createZinshausRenditeobjekt();
            ext.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS);
            objektkategorie.getObjektart().getZinshausRenditeobjekt().add(ext);
        } else if (typePath.contains("ZIMMER")) {
            Zimmer zimmer = OpenImmoUtils.getFactory().createZimmer();
            zimmer.setZimmertyp(Zimmer.Zimmertyp.ZIMMER);
            objektkategorie.getObjektart().getZimmer().add(zimmer);
        } else if (typePath.contains("MAIN_STELLPLATZ")
                || typePath.contains("TANKSTELLE")) {
            Sonstige ext = OpenImmoUtils.getFactory().createSonstige();
            // Scans from the last path entry to the first and stops at the first name the lookup
            // knows. If none is known, the kind stays unset. Example: for a path [MAIN_STELLPLATZ,
            // GARAGE] the scan meets GARAGE first and writes GARAGEN.
            for (int i = typePath.size(); i > 0; i--) {
                Sonstige.SonstigeTyp determined = getObjektartSonstigeTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setSonstigeTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getSonstige().add(ext);
        } else if (typePath.contains("BUERO_PRAXIS")
                || typePath.contains("BUERO_GESCHAEFTSLOKAL")
                || typePath.contains("AUSSTELLUNGSFLAECHE")) {
            // Same backward scan, with the office lookup. The entries that select this branch
            // (BUERO_PRAXIS, BUERO_GESCHAEFTSLOKAL) are not themselves in the lookup, so only a
            // more specific entry sets the kind.
            BueroPraxen ext = OpenImmoUtils.getFactory().createBueroPraxen();
            for (int i = typePath.size(); i > 0; i--) {
                BueroPraxen.BueroTyp determined = getObjektartBueroTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setBueroTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getBueroPraxen().add(ext);
        } else if (typePath.contains("EINZELHANDEL")) {
            Einzelhandel ext = OpenImmoUtils.getFactory().createEinzelhandel();
            for (int i = typePath.size(); i > 0; i--) {
                Einzelhandel.HandelTyp determined = getObjektartHandelTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setHandelTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getEinzelhandel().add(ext);
        } else if ((typePath.contains("MAIN_LANDWIRTSCHAFT") || typePath
                .contains("REITERHOF"))
                && !typePath.contains("RESTHOF")) {
            LandUndForstwirtschaft ext = OpenImmoUtils.getFactory()
                    .createLandUndForstwirtschaft();
            for (int i = typePath.size(); i > 0; i--) {
                LandUndForstwirtschaft.LandTyp determined = getObjektartLandTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setLandTyp(determined);
                    break;
                }
            }
            if (ext.getLandTyp() == null)
                ext.setLandTyp(LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN);
            objektkategorie.getObjektart().getLandUndForstwirtschaft().add(ext);
        } else if (typePath.contains("FREIZEIT_SPORT")) {
            FreizeitimmobilieGewerblich ext = OpenImmoUtils.getFactory()
                    .createFreizeitimmobilieGewerblich();
            for (int i = typePath.size(); i > 0; i--) {
                FreizeitimmobilieGewerblich.FreizeitTyp determined = getObjektartFreizeitTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setFreizeitTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getFreizeitimmobilieGewerblich().add(
                    ext);
        } else if (typePath.contains("GAST") || typePath.contains("GASTRONOMIE")) {
            Gastgewerbe ext = OpenImmoUtils.getFactory().createGastgewerbe();
            for (int i = typePath.size(); i > 0; i--) {
                Gastgewerbe.GastgewTyp determined = getObjektartGastgewTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setGastgewTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getGastgewerbe().add(ext);
        } else if (typePath.contains("MAIN_GRUND")) {
            Grundstueck ext = OpenImmoUtils.getFactory().createGrundstueck();
            for (int i = typePath.size(); i > 0; i--) {
                Grundstueck.GrundstTyp determined = getObjektartGrundstTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setGrundstTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getGrundstueck().add(ext);
        } else if (typePath.contains("HALLE_LAGER")
                || typePath.contains("PRODUKTION")
                || typePath.contains("SERVICEFLAECHE")) {
            HallenLagerProd ext = OpenImmoUtils.getFactory().createHallenLagerProd();
            for (int i = typePath.size(); i > 0; i--) {
                HallenLagerProd.HallenTyp determined = getObjektartHallenTyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setHallenTyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getHallenLagerProd().add(ext);
        } else if (typePath.contains("HAUS") || typePath.contains("KRANKENHAUS")
                || typePath.contains("BETREUTES_WOHNEN")
                || typePath.contains("WOHNANLAGE_FUER_SENIOREN")
                || typePath.contains("RESTHOF")) {
            Haus ext = OpenImmoUtils.getFactory().createHaus();
            for (int i = typePath.size(); i > 0; i--) {
                Haus.Haustyp determined = getObjektartHaustyp(typePath.get(i - 1));
                if (determined != null) {
                    ext.setHaustyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getHaus().add(ext);
        } else if (typePath.contains("MAIN_WOHNEN")
                || typePath.contains("WOHNANLAGE")) {
            Wohnung ext = OpenImmoUtils.getFactory().createWohnung();
            for (int i = typePath.size(); i > 0; i--) {
                Wohnung.Wohnungtyp determined = getObjektartWohnungtyp(typePath
                        .get(i - 1));
                if (determined != null) {
                    ext.setWohnungtyp(determined);
                    break;
                }
            }
            objektkategorie.getObjektart().getWohnung().add(ext);
        } else {
            LOGGER.debug("Can't resolve estate-type for " + typeName
                    + ", fallback to <Sonstige>");
            Sonstige ext = OpenImmoUtils.getFactory().createSonstige();
            ext.setSonstigeTyp(Sonstige.SonstigeTyp.SONSTIGE);
            objektkategorie.getObjektart().getSonstige().add(ext);
        }
    }

    /**
     * Copies price attributes. Commission elements, rental income and the time unit are created
     * only when their attribute exists, while plain numbers are set directly. For WAZ estates the
     * flat-rate rent fills the warm-rent field instead of WARMMIETE. Setting warm rent before the
     * extension block matters, because that block reads it back.
     */
    protected void writeImmobiliePreise(Preise preise, EstateImpl estate) {
        preise.setAbstand(getEstateValueAsBigDecimal("PREISE", "ABSTAND", estate));
        // The presence of the attribute creates the commission element, even if its value reads as
        // null. The VAT flag comes from a separate attribute with a _TAX suffix.
        if (estate.hasAttribute("PREISE", "COURTAGE_AUSSEN")) {
            preise.setAussenCourtage(OpenImmoUtils.getFactory().createAussenCourtage());
            preise.getAussenCourtage().setContent(
                    getEstateValueAsString("PREISE", "COURTAGE_AUSSEN", estate));
            preise.getAussenCourtage().setMitMwst(
                    getEstateValueAsBoolean("PREISE", "COURTAGE_AUSSEN_TAX", estate));
        }
        preise.setErbpacht(getEstateValueAsBigDecimal("PREISE", "ERBPACHT_ZINS", estate));
        preise.setErschliessungskosten(getEstateValueAsBigDecimal("PREISE", "ERSCHLIESSUNGSKOSTEN", estate));
        // The free-text price note is read from the FREITEXTE group, not from PREISE.
        preise.setFreitextPreis(getEstateValueAsString("FREITEXTE", "PREIS_BESCHR", estate));
        preise.setGeschaeftsguthaben(getEstateValueAsBigDecimal("PREISE", "GESCHAEFTSGUTHABEN", estate));
        preise.setHausgeld(getEstateValueAsBigDecimal("PREISE", "HAUSGELD", estate));
        preise.setHeizkosten(getEstateValueAsBigDecimal("PREISE", "HEIZKOSTEN", estate));
        preise.setHeizkostenEnthalten(getEstateValueAsBoolean("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate));
        if (estate.hasAttribute("PREISE", "COURTAGE_INNEN")) {
            preise.setInnenCourtage(OpenImmoUtils.getFactory().createInnenCourtage());
            preise.getInnenCourtage().setContent(getEstateValueAsString("PREISE", "COURTAGE_INNEN", estate));
            preise.getInnenCourtage().setMitMwst(
                    getEstateValueAsBoolean("PREISE", "COURTAGE_INNEN_TAX", estate));
        }

        preise.setKaltmiete(getEstateValueAsBigDecimal("PREISE", "KALTMIETE", estate));
        preise.setKaufpreis(getEstateValueAsBigDecimal("PREISE", "KAUFPREIS", estate));
        preise.setKaufpreisProQm(getEstateValueAsBigDecimal("PREISE", "KAUFPREIS_QM", estate));
        preise.setKaution(getEstateValueAsBigDecimal("PREISE", "KAUTION_BETRAG", estate));
        // Rental income is wrapped in its own element, created only when the attribute exists, the
        // same way as the commissions.
        if (estate.hasAttribute("PREISE", "MIETEINNAHMEN_IST")) {
            preise.setMieteinnahmenIst(OpenImmoUtils.getFactory().createMieteinnahmenIst());
            preise.getMieteinnahmenIst().setValue(
                    getEstateValueAsBigDecimal("PREISE", "MIETEINNAHMEN_IST", estate));
        }
        if (estate.hasAttribute("PREISE", "MIETEINNAHMEN_SOLL")) {
            preise.setMieteinnahmenSoll(OpenImmoUtils.getFactory().createMieteinnahmenSoll());
            preise.getMieteinnahmenSoll().setValue(
                    getEstateValueAsBigDecimal("PREISE", "MIETEINNAHMEN_SOLL", estate));
        }
        preise.setMietpreisProQm(getEstateValueAsBigDecimal("PREISE", "KALTMIETE_QM", estate));
        preise.setMietzuschlaege(getEstateValueAsBigDecimal("PREISE", "MIETZUSCHLAEGE", estate));
        preise.setMwstSatz(getEstateValueAsBigDecimal("PREISE", "MWST", estate));
        preise.setNebenkosten(getEstateValueAsBigDecimal("PREISE", "NEBENKOSTEN", estate));
        preise.setNettokaltmiete(getEstateValueAsBigDecimal("PREISE", "KALTMIETE_NETTO", estate));
        preise.setNettorendite(getEstateValueAsBigDecimal("PREISE", "NETTORENDITE", estate));
        preise.setPacht(getEstateValueAsBigDecimal("PREISE", "PACHT", estate));

        // The stored unit is compared case-insensitively with the schema value of each time-unit
        // constant. An unmatched value writes no time unit, even though the attribute exists.
        if (estate.hasAttribute("PREISE", "MIETE_PRO")) {
            String mieteProZeiteinheit = getEstateValueAsString("PREISE", "MIETE_PRO", estate);
            if (PreisZeiteinheit.Zeiteinheit.JAHR.value().equalsIgnoreCase(
                    mieteProZeiteinheit)) {
                preise.setPreisZeiteinheit(OpenImmoUtils.getFactory().createPreisZeiteinheit());
                preise.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.JAHR);
            }
            else if (PreisZeiteinheit.Zeiteinheit.MONAT.value().equalsIgnoreCase(
                    mieteProZeiteinheit)) {
                preise.setPreisZeiteinheit(OpenImmoUtils.getFactory().createPreisZeiteinheit());
                preise.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.MONAT);
            }
            else if (PreisZeiteinheit.Zeiteinheit.TAG.value().equalsIgnoreCase(
                    mieteProZeiteinheit)) {
                preise.setPreisZeiteinheit(OpenImmoUtils.getFactory().createPreisZeiteinheit());
                preise.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.TAG);
            }
            else if (PreisZeiteinheit.Zeiteinheit.WOCHE.value().equalsIgnoreCase(
                    mieteProZeiteinheit)) {
                preise.setPreisZeiteinheit(OpenImmoUtils.getFactory().createPreisZeiteinheit());
                preise.getPreisZeiteinheit().setZeiteinheit(PreisZeiteinheit.Zeiteinheit.WOCHE);
            }
        }

        preise.setPreisZeitraumBis(getEstateValueAsCalendar("VERWALTUNG", "PREIS_ZEITRAUM_BIS", estate));
        preise.setPreisZeitraumVon(getEstateValueAsCalendar("VERWALTUNG", "PREIS_ZEITRAUM_VON", estate));

        // Each listed parking type gets a fresh element with the same purchase and rent prices.
        // Several source types share one target slot, so a later type in the list replaces an
        // earlier one, e.g. [AUSSEN, STELLPLATZ] ends with the STELLPLATZ element in the outdoor
        // slot. DOPPELGARAGE shares the garage slot. Unknown types are ignored.
        for (String stellplatzArt : getEstateValueAsList("FLAECHEN", "STELLPLATZART",
                estate)) {
            Stellplatz stellplatz = OpenImmoUtils.getFactory().createStellplatz();
            stellplatz.setStellplatzkaufpreis(getEstateValueAsBigDecimal("PREISE", "STELLPLATZ_PREIS", estate));
            stellplatz.setStellplatzmiete(getEstateValueAsBigDecimal("PREISE", "STELLPLATZ_MIETE", estate));
            if ("AUSSEN".equals(stellplatzArt))
                preise.setStpFreiplatz(stellplatz);
            else if ("CARPORT".equals(stellplatzArt))
                preise.setStpCarport(stellplatz);
            else if ("DOPPELGARAGE".equals(stellplatzArt))
                preise.setStpGarage(stellplatz);
            else if ("DUPLEX".equals(stellplatzArt))
                preise.setStpDuplex(stellplatz);
            else if ("GARAGE".equals(stellplatzArt))
                preise.setStpGarage(stellplatz);
            else if ("PARKHAUS".equals(stellplatzArt))
                preise.setStpParkhaus(stellplatz);
            else if ("STELLPLATZ".equals(stellplatzArt))
                preise.setStpFreiplatz(stellplatz);
            else if ("STELLPLATZ_GEMEINSCHAFT".equals(stellplatzArt))
                preise.setStpFreiplatz(stellplatz);
            else if ("TIEFGARAGE".equals(stellplatzArt))
                preise.setStpTiefgarage(stellplatz);
        }

        // The currency is written as its ISO code, e.g. EUR for a euro currency; without a
        // currency the element is left out.
        if (estate.getCurrency() != null) {
            preise.setWaehrung(OpenImmoUtils.getFactory().createWaehrung());
            preise.getWaehrung().setIsoWaehrung(estate.getCurrency().getCurrencyCode());
        }

        if ("WAZ".equals(estate.getAction()))
            preise.setWarmmiete(getEstateValueAsBigDecimal("PREISE", "PAUSCHALMIETE",
                    estate));
        else
            preise.setWarmmiete(getEstateValueAsBigDecimal("PREISE", "WARMMIETE", estate));

        preise.setXFache(getEstateValueAsString("PREISE", "X_FACHE", estate));
        preise.setZzgMehrwertsteuer(getEstateValueAsBoolean("PREISE", "ZZG_MEHRWERTSTEUER", estate));

        // some extensions

        if ("1.2.1/AT1.0".equalsIgnoreCase(getVersion())) {
            UserDefinedAnyfield anyfield = OpenImmoUtils.getFactory().createUserDefinedAnyfield();

            // The VAT total is written when it is known. Other costs are then worked out as warm
            // rent minus cold rent, operating costs, heating costs and VAT, but only when all four
            // rent parts are set. Example: 1000 - 700 - 150 - 80 - 20 = 50. A result can be
            // negative if the parts add up to more than the warm rent.
            BigDecimal mwstBetrag = getEstateValueAsBigDecimal("PREISE", "MWST_BETRAG", estate);
            if (mwstBetrag != null) {
                anyfield.getContent().add(
                        new JAXBElement<BigDecimal>(new QName("mwst_gesamt"), BigDecimal.class,
                                mwstBetrag));
                if (preise.getWarmmiete() != null &&
                        preise.getKaltmiete() != null &&
                        preise.getNebenkosten() != null &&
                        preise.getHeizkosten() != null) {
                    BigDecimal sonstigeKosten = preise.getWarmmiete()
                            .subtract(preise.getKaltmiete())
                            .subtract(preise.getNebenkosten())
                            .subtract(preise.getHeizkosten())
                            .subtract(mwstBetrag);
                    anyfield.getContent().add(
                            new JAXBElement<BigDecimal>(new QName("sonstige_kosten"),
                                    BigDecimal.class, sonstigeKosten));
                }
            }

            // The user-defined container is attached only if at least one field went into it, so
            // an empty extension element is never written.
            if (!anyfield.getContent().isEmpty())
                preise.getUserDefinedAnyfield().add(anyfield);
        }
    }

    /**
     * Copies availability, flags and texts from the VERWALTUNG group. Coded values are translated
     * with explicit mappings, and unknown codes are dropped.
     */
    protected void writeImmobilieVerwaltungObjekt(VerwaltungObjekt verwaltung,
            EstateImpl estate) {
        verwaltung.setAbdatum(getEstateValueAsCalendar("VERWALTUNG",
                "VERFUEGBAR_ABDATE", estate));
        verwaltung.setAlsFerien(getEstateValueAsBoolean("VERWALTUNG",
                "ALS_FERIEN", estate));
        verwaltung.setBisdatum(getEstateValueAsCalendar("VERWALTUNG",
                "VERFUEGBAR_BISDATE", estate));
        verwaltung.setBranchen(getEstateValueAsString("VERWALTUNG", "BRANCHEN", estate));
        verwaltung.setDenkmalgeschuetzt(getEstateValueAsBoolean("VERWALTUNG",
                "DENKMALGESCHUETZT", estate));
        verwaltung.setHochhaus(getEstateValueAsBoolean("VERWALTUNG", "HOCHHAUS", estate));
        verwaltung.setLaufzeit(getEstateValueAsBigDecimal("VERWALTUNG",
                "ERBPACHT_DAUER", estate));
        verwaltung.setMaxPersonen(getEstateValueAsBigInteger("VERWALTUNG",
                "MAX_PERSONEN", estate));
        // Whether the address may be published comes from the address object, not from an
        // attribute, so the estate must have an address.
        verwaltung.setObjektadresseFreigeben(estate.getAdress().isAdressPublished());
        verwaltung.setVerfuegbarAb(getEstateValueAsString("VERWALTUNG",
                "VERFUEGBAR_ABTEXT", estate));
        verwaltung.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", estate));
        verwaltung.setVersteigerungstermin(getEstateValueAsCalendar("VERWALTUNG",
                "VERSTEIGERUNGSTERMIN", estate));
        verwaltung.setWbsSozialwohnung(getEstateValueAsBoolean("VERWALTUNG",
                "WBS_SOZIALWOHNUNG", estate));
        verwaltung.setZugang(getEstateValueAsString("VERWALTUNG", "ZUGANG_AB", estate));

        // The gender element is created for any non-null value, but its attribute is set only for
        // the three known codes. The cast requires a String value.
        String geschlecht = (String)
                getEstateValue("VERWALTUNG", "GESCHLECHT", estate);
        if (geschlecht != null) {
            verwaltung.setGeschlecht(OpenImmoUtils.getFactory().createGeschlecht());
            if ("EGAL".equals(geschlecht))
                verwaltung.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.EGAL);
            else if ("FRAU".equals(geschlecht))
                verwaltung.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_FRAU);
            else if ("MANN".equals(geschlecht))
                verwaltung.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_MANN);
        }

        String gewerblicheNutzung = (String)
                getEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG", estate);
        // JA and TEIL both count as commercial use; any other non-null value writes false.
        if (gewerblicheNutzung != null)
            verwaltung.setGewerblicheNutzung("JA".equals(gewerblicheNutzung)
                    || "TEIL".equals(gewerblicheNutzung));

        // Only JA and NEIN set the pets flag; other values and a missing value leave it unset.
        String haustiere = getEstateValueAsString("VERWALTUNG", "HAUSTIERE", estate);
        if ("JA".equals(haustiere))
            verwaltung.setHaustiere(true);
        else if ("NEIN".equals(haustiere))
            verwaltung.setHaustiere(false);

        // The minimum and maximum rental periods are written as text content, and only when their
        // attribute exists.
        if (estate.hasAttribute("VERWALTUNG", "MAX_MIETDAUER")) {
            verwaltung.setMaxMietdauer(OpenImmoUtils.getFactory().createMaxMietdauer());
            verwaltung.getMaxMietdauer().setContent(getEstateValueAsString("VERWALTUNG", "MAX_MIETDAUER", estate));
        }

        if (estate.hasAttribute("VERWALTUNG", "MIN_MIETDAUER")) {
            verwaltung.setMinMietdauer(OpenImmoUtils.getFactory().createMinMietdauer());
            verwaltung.getMinMietdauer().setContent(getEstateValueAsString("VERWALTUNG", "MIN_MIETDAUER", estate));
        }

        String nichtraucher = (String)
                getEstateValue("VERWALTUNG", "NICHTRAUCHER", estate);
        // Same rule as for pets: JA gives TRUE, NEIN gives FALSE, and anything else is left unset.
        if ("JA".equals(nichtraucher))
            verwaltung.setNichtraucher(Boolean.TRUE);
        else if ("NEIN".equals(nichtraucher))
            verwaltung.setNichtraucher(Boolean.FALSE);
    }

    /**
     * Writes technical management data. The action starts as CHANGE; the write methods set it
     * again after conversion, to DELETE for removed estates.
     */
    protected void writeImmobilieVerwaltungTechn(VerwaltungTechn techn,
            EstateImpl estate) {
        techn.setAktion(OpenImmoUtils.getFactory().createAktion());
        techn.getAktion().setAktionart(Aktion.AktionArt.CHANGE);

        // Publication dates are copied into calendars obtained from Calendar.getInstance(), so
        // they carry the default time zone and locale.
        if (estate.getPublishEnd() != null) {
            Calendar aktivBis = Calendar.getInstance();
            aktivBis.setTime(estate.getPublishEnd());
            techn.setAktivBis(aktivBis);
        }

        if (estate.getPublishBegin() != null) {
            Calendar aktivVon = Calendar.getInstance();
            aktivVon.setTime(estate.getPublishBegin());
            techn.setAktivVon(aktivVon);
        }

        // The external number prefers the public id and falls back to the internal id; blank
        // values count as missing. Example: id "E1" with public id " " gives external and internal
        // "E1". The OpenImmo object id also takes the internal id.
        String id = StringUtils.trimToNull(estate.getId());
        String publicId = StringUtils.trimToNull(estate.getPublicId());
        techn.setObjektnrExtern(publicId != null ? publicId : id);
        techn.setObjektnrIntern(id);
        techn.setOpenimmoObid(id);

        techn.setStandVom(getEstateValueAsCalendar("VERWALTUNG", "STAND_VOM", estate));
        techn.setWeitergabeGenerell(getEstateValueAsBoolean("VERWALTUNG",
                "WEITERGABE_GENERELL", estate));
        techn.setWeitergabeNegativ(getEstateValueAsString("VERWALTUNG",
                "WEITERGABE_NEGATIV", estate));
        techn.setWeitergabePositiv(getEstateValueAsString("VERWALTUNG",
                "WEITERGABE_POSITIV", estate));

        // A missing "as of" date is filled with the current time, so this element always carries a
        // date.
        if (techn.getStandVom() == null) {
            techn.setStandVom(Calendar.getInstance());
        }
    }

    protected void writeImmobilieWeitereAdresse(Immobilie immobilie,
            EstateImpl estate) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    /**
     * Writes condition data, the energy certificate and the user-defined certificate fields. One
     * number format is shared by all certificate values: English locale, no grouping, at most two
     * decimals. Example: 1234.567 becomes "1234.57".
     */
    protected void writeImmobilieZustandAngaben(ZustandAngaben angaben,
            EstateImpl estate) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
        numberFormat.setGroupingUsed(false);
        numberFormat.setMaximumFractionDigits(2);

        angaben.setAltlasten(getEstateValueAsString("ZUSTAND", "ALTLASTEN", estate));
        angaben.setBaujahr(getEstateValueAsString("ZUSTAND", "BAUJAHR", estate));

        // The age element is created for any non-null value, but only ALTBAU and NEUBAU set its
        // attribute. The cast requires a String value.
        String alter = (String) getEstateValue("ZUSTAND", "ALTER", estate);
        if (alter != null) {
            angaben.setAlter(OpenImmoUtils.getFactory().createAlter());
            if ("ALTBAU".equals(alter))
                angaben.getAlter().setAlterAttr(Alter.AlterAttr.ALTBAU);
            else if ("NEUBAU".equals(alter))
                angaben.getAlter().setAlterAttr(Alter.AlterAttr.NEUBAU);
        }

        // Building permission is read from the VERWALTUNG group. BEBAUUNGSPLAN gives B_PLAN and
        // NACHBARBEBAUUNG gives NACHBARSCHAFT; unknown values leave the element without an
        // attribute.
        String bebaubar = (String) getEstateValue("VERWALTUNG", "BEBAUBAR_NACH", estate);
        if (bebaubar != null) {
            angaben.setBebaubarNach(OpenImmoUtils.getFactory().createBebaubarNach());
            if ("AUSSENGEBIET".equals(bebaubar))
                angaben.getBebaubarNach()
                        .setBebaubarAttr(BebaubarNach.BebaubarAttr.AUSSENGEBIET);
            else if ("BAUERWARTUNGSLAND".equals(bebaubar))
                angaben.getBebaubarNach()
                        .setBebaubarAttr(BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND);
            else if ("BEBAUUNGSPLAN".equals(bebaubar))
                angaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.B_PLAN);
            else if ("KEIN_BAULAND".equals(bebaubar))
                angaben.getBebaubarNach()
                        .setBebaubarAttr(BebaubarNach.BebaubarAttr.KEIN_BAULAND);
            else if ("NACHBARBEBAUUNG".equals(bebaubar))
                angaben.getBebaubarNach()
                        .setBebaubarAttr(BebaubarNach.BebaubarAttr.NACHBARSCHAFT);
        }

        // An explicit certificate type picks demand or consumption, and the total is written only
        // when it is above zero. A non-null type other than these two writes no certificate.
        // Without a type, a consumption certificate is assumed only when VORHANDEN is true and a
        // positive consumption total exists.
        String ePassArt = getEstateValueAsString("ENERGIEPASS", "ART", estate);
        if (ePassArt != null) {
            if ("BEDARF".equals(ePassArt)) {
                angaben.setEnergiepass(OpenImmoUtils.getFactory().createEnergiepass());
                angaben.getEnergiepass().setArt(Energiepass.Art.BEDARF);
                Double bedarfGesamt = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_GESAMT", estate);
                if (bedarfGesamt != null && bedarfGesamt > 0)
                    angaben.getEnergiepass().setEndenergiebedarf(
                            numberFormat.format(bedarfGesamt));
            }
            else if ("VERBRAUCH".equals(ePassArt)) {
                angaben.setEnergiepass(OpenImmoUtils.getFactory().createEnergiepass());
                angaben.getEnergiepass().setArt(Energiepass.Art.VERBRAUCH);
                // Only consumption certificates carry the hot-water flag; demand certificates
                // leave it unset.
                angaben.getEnergiepass().setMitwarmwasser(
                        getEstateValueAsBoolean("ENERGIEPASS",
                                "VERBRAUCH_INKL_WARMWASSER", estate));
                Double verbrauchGesamt = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_GESAMT", estate);
                if (verbrauchGesamt != null && verbrauchGesamt > 0)
                    angaben.getEnergiepass().setEnergieverbrauchkennwert(
                            numberFormat.format(verbrauchGesamt));
            }
        }
        else {
            Double verbrauchGesamt = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_GESAMT", estate);
            Boolean ePassVorhanden = getEstateValueAsBoolean("ENERGIEPASS", "VORHANDEN", estate);
            if (Boolean.TRUE.equals(ePassVorhanden) && verbrauchGesamt != null && verbrauchGesamt > 0) {
                angaben.setEnergiepass(OpenImmoUtils.getFactory().createEnergiepass());
                angaben.getEnergiepass().setArt(Energiepass.Art.VERBRAUCH);
                angaben.getEnergiepass().setEnergieverbrauchkennwert(
                        numberFormat.format(verbrauchGesamt));
                // Set to empty here; the expiry step that follows runs for every written
                // certificate and replaces it.
                angaben.getEnergiepass().setGueltigBis("");
            }
        }

        // Every written certificate gets a validity string, the expiry date formatted as two-digit
        // month, dash and four-digit year. If the date cannot be read, the failure is logged and
        // the string is empty, so the element is still present.
        if (angaben.getEnergiepass() != null) {
            DateFormat ePassFormat = new SimpleDateFormat("MM-yyyy");
            Date ePassExpire = null;
            try {
                ePassExpire = getEstateValueAsDate("ENERGIEPASS", "ABLAUF_DATUM", estate);
            } catch (Exception ex) {
                LOGGER.warn("Ablaufdatum des Energiepasses konnte nicht ermittelt werden!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
            angaben.getEnergiepass().setGueltigBis(
                    ePassExpire != null ? ePassFormat.format(ePassExpire) : "");
        }

        // Site development is read from ZUSTAND. Only the three known codes set the attribute;
        // others leave it empty.
        String erschliessung = (String) getEstateValue("ZUSTAND", "ERSCHLIESSUNG", estate);
        if (erschliessung != null) {
            angaben.setErschliessung(OpenImmoUtils.getFactory().createErschliessung());
            if ("TEILERSCHLOSSEN".equals(erschliessung))
                angaben.getErschliessung()
                        .setErschlAttr(Erschliessung.ErschlAttr.TEILERSCHLOSSEN);
            else if ("UNERSCHLOSSEN".equals(erschliessung))
                angaben.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.UNERSCHLOSSEN);
            else if ("VOLLERSCHLOSSEN".equals(erschliessung))
                angaben.getErschliessung()
                        .setErschlAttr(Erschliessung.ErschlAttr.VOLLERSCHLOSSEN);
        }

        // Several source conditions fold into one target value. AUSGEZEICHNET, GUT and GEPFLEGT
        // all give GEPFLEGT, ERSTBEZUG_NACH_SANIERUNG gives ERSTBEZUG, and each partial/full pair
        // for renovated, renovation needed and refurbished shares one combined value. Unknown
        // codes leave the element without a kind.
        String zustand = (String) getEstateValue("ZUSTAND", "ZUSTAND", estate);
        if (zustand != null) {
            angaben.setZustand(OpenImmoUtils.getFactory().createZustand());
            if ("ABRISSOBJEKT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.ABRISSOBJEKT);
            else if ("AUSGEZEICHNET".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
            else if ("BAUFAELLIG".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.BAUFAELLIG);
            else if ("ENTKERNT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.ENTKERNT);
            else if ("ERSTBEZUG".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
            else if ("ERSTBEZUG_NACH_SANIERUNG".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
            else if ("GEPFLEGT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
            else if ("GUT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
            else if ("MODERNISIERT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.MODERNISIERT);
            else if ("NACH_VEREINBARUNG".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.NACH_VEREINBARUNG);
            else if ("NEUWERTIG".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.NEUWERTIG);
            else if ("PROJEKTIERT".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.PROJEKTIERT);
            else if ("RENOVIERT_TEIL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
            else if ("RENOVIERT_VOLL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
            else if ("RENOVIERUNGSBEDARF_TEIL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
            else if ("RENOVIERUNGSBEDARF_VOLL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
            else if ("ROHBAU".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.ROHBAU);
            else if ("SANIERT_TEIL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
            else if ("SANIERT_VOLL".equals(zustand))
                angaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
        }

        // some extensions for energycertificate

        if (angaben.getEnergiepass() != null) {
            // These fields are written only when a certificate element exists. Which values are
            // read depends on the explicit type. With no type, all three stay null, so only the
            // class, the construction year and the dates can appear.
            Double wert = null;
            Double waerme = null;
            Double strom = null;

            if ("BEDARF".equals(ePassArt)) {
                wert = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_GESAMT", estate);
                waerme = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_HEIZUNG", estate);
                strom = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_STROM", estate);
            }
            else if ("VERBRAUCH".equals(ePassArt)) {
                wert = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_GESAMT", estate);
                waerme = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_HEIZUNG", estate);
                strom = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_STROM", estate);
            }

            // Heat and electricity values are written only when above zero, with the shared
            // two-decimal format.
            if (waerme != null && waerme > 0) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_waermewert");
                simplefield.setContent(numberFormat.format(waerme));
                angaben.getUserDefinedSimplefield().add(simplefield);
            }

            if (strom != null && strom > 0) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_stromwert");
                simplefield.setContent(numberFormat.format(strom));
                angaben.getUserDefinedSimplefield().add(simplefield);
            }

            // An explicitly stored class wins. Otherwise, if a total is known, the class is
            // computed from the total and the address country. If the result is still blank, no
            // class field is written.
            String wertklasse = getEstateValueAsString("ENERGIEPASS", "KLASSE", estate);
            if (StringUtils.isBlank(wertklasse) && estate.getAdress() != null) {
                if (wert != null)
                    wertklasse = OpenEstateUtils.getEnergyCertificateClass(
                            wert, estate.getAdress().getCountry());
            }
            if (!StringUtils.isBlank(wertklasse)) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_wertklasse");
                simplefield.setContent(wertklasse.trim());
                angaben.getUserDefinedSimplefield().add(simplefield);
            }

            // The construction year is repeated here as a certificate field, trimmed, besides the
            // plain year written earlier.
            String baujahr = getEstateValueAsString("ZUSTAND", "BAUJAHR", estate);
            if (!StringUtils.isBlank(baujahr)) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_baujahr");
                simplefield.setContent(baujahr.trim());
                angaben.getUserDefinedSimplefield().add(simplefield);
            }

            // A creation date that cannot be read is logged and treated as missing, so both date
            // fields below are skipped.
            Date erstellDatum = null;
            try {
                erstellDatum = getEstateValueAsDate("ENERGIEPASS", "ERSTELLUNG_DATUM", estate);
            } catch (Exception ex) {
                LOGGER.warn("Erstellungsdatum des Energiepasses konnte nicht ermittelt werden!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }

            if (erstellDatum != null) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_ausstelldatum");
                // The issue date uses the XSD date format from OpenEstateUtils, while the vintage
                // field below holds only the four-digit year of the same date.
                simplefield.setContent(OpenEstateUtils.getXsdDateFormat()
                        .format(erstellDatum));
                angaben.getUserDefinedSimplefield().add(simplefield);
            }

            if (erstellDatum != null) {
                UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
                simplefield.setFeldname("epass_jahrgang");
                simplefield
                        .setContent(new SimpleDateFormat("yyyy").format(erstellDatum));
                angaben.getUserDefinedSimplefield().add(simplefield);
            }
        }

        // The heating-demand value is independent of the certificate element. Any positive value
        // writes the value and a class taken from fixed upper bounds, each bound inclusive.
        // Example: 48.3 is above 25 and at most 50, so B; exactly 25 gives A; 260 is above 250 and
        // gives G.
        Double austriaHWB = getEstateValueAsDouble("ENERGIEPASS", "AUSTRIA_HWB", estate);
        if (austriaHWB != null && austriaHWB > 0) {
            UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
            simplefield.setFeldname("epass_hwbwert");
            simplefield.setContent(numberFormat.format(austriaHWB));
            angaben.getUserDefinedSimplefield().add(simplefield);

            String hwbClass;
            if (austriaHWB <= 10)
                hwbClass = "A++";
            else if (austriaHWB <= 15)
                hwbClass = "A+";
            else if (austriaHWB <= 25)
                hwbClass = "A";
            else if (austriaHWB <= 50)
                hwbClass = "B";
            else if (austriaHWB <= 100)
                hwbClass = "C";
            else if (austriaHWB <= 150)
                hwbClass = "D";
            else if (austriaHWB <= 200)
                hwbClass = "E";
            else if (austriaHWB <= 250)
                hwbClass = "F";
            else
                hwbClass = "G";
            UserDefinedSimplefield hwbClassSimple = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
            hwbClassSimple.setFeldname("epass_hwbklasse");
            hwbClassSimple.setContent(hwbClass);
            angaben.getUserDefinedSimplefield().add(hwbClassSimple);
        }

        // Same scheme for the factor value, with its own bounds. Example: 0.9 is above 0.85 and at
        // most 1.0, so B; 0.55 gives A++; 4.2 gives G.
        Double austriaFGEE = getEstateValueAsDouble("ENERGIEPASS", "AUSTRIA_FGEE", estate);
        if (austriaFGEE != null && austriaFGEE > 0) {
            UserDefinedSimplefield simplefield = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
            simplefield.setFeldname("epass_fgeewert");
            simplefield.setContent(numberFormat.format(austriaFGEE));
            angaben.getUserDefinedSimplefield().add(simplefield);

            String fgeeClass;
            if (austriaFGEE <= 0.55)
                fgeeClass = "A++";
            else if (austriaFGEE <= 0.7)
                fgeeClass = "A+";
            else if (austriaFGEE <= 0.85)
                fgeeClass = "A";
            else if (austriaFGEE <= 1.0)
                fgeeClass = "B";
            else if (austriaFGEE <= 1.75)
                fgeeClass = "C";
            else if (austriaFGEE <= 2.5)
                fgeeClass = "D";
            else if (austriaFGEE <= 3.25)
                fgeeClass = "E";
            else if (austriaFGEE <= 4)
                fgeeClass = "F";
            else
                fgeeClass = "G";
            UserDefinedSimplefield fgeeClassSimple = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
            fgeeClassSimple.setFeldname("epass_fgeeklasse");
            fgeeClassSimple.setContent(fgeeClass);
            angaben.getUserDefinedSimplefield().add(fgeeClassSimple);
        }
    }

    /**
     * {@inheritDoc}<br/>
     * The default OpenImmo-version is 1.2.1. This may be changed with
     * {@link #setVersion(String)}.
     */
    @Override
    public Openimmo write(SerializableXmlElement xmlElement) {
        // Dispatches on the runtime type. Null or any other type throws IllegalArgumentException,
        // naming the class or "null".
        if (xmlElement instanceof AgencyImpl)
            return write((AgencyImpl) xmlElement);
        else if (xmlElement instanceof TransferImpl)
            return write((TransferImpl) xmlElement);
        else
            throw new IllegalArgumentException("unsupported xml-class: "
                    + (xmlElement != null ? xmlElement.getClass().getName() : "null"));
    }

    /**
     * Converts a {@link AgencyImpl} object to a
     * {@link com.jallalio.openestate.impl.xml.openimmo.Openimmo} element that
     * can be serialized to an OpenImmo-XML-File.<br/>
     * The result contains all values of the {@link AgencyImpl}.<br/>
     * The default OpenImmo-version is 1.2.1. This may be changed with
     * {@link #setVersion(String)}.
     * 
     * @param agency
     *            source object
     * @return XML root element
     */
    public Openimmo write(AgencyImpl agency) {
        // Errors from an earlier run are discarded first, so the error map only describes this
        // call.
        getErrorMap().clear();
        Openimmo root = createRoot();
        // An agency yields exactly one provider element, built from its agent.
        Anbieter anbieter = convertAgent(agency.getAgent());
        for (EstateImpl estate : agency.getEstates().values()) {
            String contactId = estate.getContactId();
            AgentContactImpl contact = null;
            // A contact is used only when the id is non-null and present in the agency's contacts;
            // otherwise convertEstate writes the agency company as contact.
            if (contactId != null && agency.getContacts().containsKey(contactId))
                contact = agency.getContacts().get(contactId);

            List<String> errors = new ArrayList<String>();
            Immobilie immobilie = convertEstate(estate, agency.getAgent(), contact, errors);
            // An estate with reported errors is stored in the error map under its id and left out
            // of the output.
            if (!errors.isEmpty()) {
                putErrors(estate.getId(), errors);
                continue;
            }

            // A null result means the conversion threw and was already logged; the estate is then
            // dropped without an entry in the error map.
            if (immobilie != null) {
                // The action is set to CHANGE again here, so the output does not depend on the
                // value set by writeImmobilieVerwaltungTechn.
                immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
                anbieter.getImmobilie().add(immobilie);
            }
        }

        root.getAnbieter().add(anbieter);
        return root;
    }

    /**
     * Converts a {@link TransferImpl} object to a
     * {@link com.jallalio.openestate.impl.xml.openimmo.Openimmo} element that
     * can be serialized to an OpenImmo-XML-File.<br/>
     * The result contains all values of the {@link TransferImpl} and
     * {@link TransferAgencyImpl} references. Removed real-estates are indicated
     * by an <i>action-ID</i> of <i>DELETE</i>.<br/>
     * The default OpenImmo-version is 1.2.1. This may be changed with
     * {@link #setVersion(String)}.
     * 
     * @param transfer
     *            source object
     * @return XML root element
     */
    public Openimmo write(TransferImpl transfer) {
        // As in the agency case, the error map only covers this call, and errors from all agencies
        // of the transfer go into it, keyed by estate id.
        getErrorMap().clear();
        Openimmo root = createRoot();
        // Each transfer agency gets its own provider element. Its estates to save are written
        // first, then its removed estates.
        for (TransferAgencyImpl agency : transfer.getAgencies()) {
            Anbieter anbieter = convertAgent(agency.getAgent());
            for (EstateImpl estate : agency.getEstatesToSave()) {
                String contactId = estate.getContactId();
                AgentContactImpl contact = null;
                // The contact is taken only when the contact map holds the estate's contact id.
                if (agency.getContacts().containsKey(contactId))
                    contact = agency.getContacts().get(contactId);

                List<String> errors = new ArrayList<String>();
                Immobilie immobilie = convertEstate(estate, agency.getAgent(), contact, errors);
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                    continue;
                }

                if (immobilie != null) {
                    immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
                    anbieter.getImmobilie().add(immobilie);
                }
            }

            // Removed estates are written as minimal entries holding only the id plus a currency,
            // a postal code and a type, so that the category, price and location sections can be
            // built. After conversion their action is set to DELETE.
            for (String estateId : agency.getEstateIdsToRemove()) {
                EstateImpl removedEstate = new EstateImpl();
                removedEstate.setId(estateId);
                // Currency.getInstance(Locale.GERMANY) gives the euro, so these entries carry EUR
                // as currency.
                removedEstate.setCurrency(Currency.getInstance(Locale.GERMANY));
                removedEstate.getAdress().setPostalCode("13125");
                try {
                    // Setting the type can throw. The failure is logged and the estate is
                    // converted anyway; if no type was set, the category writer returns early and
                    // leaves the category empty.
                    removedEstate.setType("MAIN_WOHNEN", "MIETE");
                } catch (Exception ex) {
                    LOGGER.warn(ex.getLocalizedMessage(), ex);
                }

                List<String> errors = new ArrayList<String>();
                // No contact is passed, so the agency company fills the contact person with number
                // "0", as for any estate without a contact.
                Immobilie immobilie = convertEstate(removedEstate, agency.getAgent(), null, errors);
                if (!errors.isEmpty()) {
                    putErrors(removedEstate.getId(), errors);
                    continue;
                }

                if (immobilie != null) {
                    immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.DELETE);
                    anbieter.getImmobilie().add(immobilie);
                }
            }

            // The provider element is added even when the agency had nothing to save or remove.
            root.getAnbieter().add(anbieter);
        }

        return root;
    }

    public String getVersion() {
        return version;
    }

    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    public void setEnergyCertificateAppendedToDescription(
            boolean energyCertificateAppendedToDescription) {
        // Read only when the free-text section is written, so the change applies to the next
        // write.
        this.energyCertificateAppendedToDescription =
                energyCertificateAppendedToDescription;
    }

    /**
     * Takes effect on the next write, where createRoot and the price extension read it. The value
     * is not checked, so any string ends up in the transfer header.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
