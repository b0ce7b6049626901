/*
 * Builds a JAXB ImmoXML object tree from OpenEstate data, either from one agency or from a
 * transfer that holds several agencies. Each write method makes the root through createRoot, turns
 * each agent into an Anbieter through convertAgent, and turns each estate into an Immobilie
 * through convertEstate. convertEstate creates one section object at a time, attaches it to the
 * result and passes it to a matching writeImmobilie method. Those methods read estate attributes
 * by group and key through inherited getEstateValue helpers and turn code strings into ImmoXML
 * enums and flags. The energy-certificate flag, the language and the line separator are per-writer
 * settings that every conversion reads.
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
import com.jallalio.openestate.impl.xml.immoxml.Aktion;
import com.jallalio.openestate.impl.xml.immoxml.Alter;
import com.jallalio.openestate.impl.xml.immoxml.Anbieter;
import com.jallalio.openestate.impl.xml.immoxml.Anhaenge;
import com.jallalio.openestate.impl.xml.immoxml.Anhang;
import com.jallalio.openestate.impl.xml.immoxml.Ausblick;
import com.jallalio.openestate.impl.xml.immoxml.AusrichtBalkonTerrasse;
import com.jallalio.openestate.impl.xml.immoxml.Ausstattung;
import com.jallalio.openestate.impl.xml.immoxml.Bad;
import com.jallalio.openestate.impl.xml.immoxml.BebaubarNach;
import com.jallalio.openestate.impl.xml.immoxml.Befeuerung;
import com.jallalio.openestate.impl.xml.immoxml.Boden;
import com.jallalio.openestate.impl.xml.immoxml.BueroPraxen;
import com.jallalio.openestate.impl.xml.immoxml.Distanzen;
import com.jallalio.openestate.impl.xml.immoxml.DistanzenSport;
import com.jallalio.openestate.impl.xml.immoxml.Einzelhandel;
import com.jallalio.openestate.impl.xml.immoxml.Erschliessung;
import com.jallalio.openestate.impl.xml.immoxml.Flaechen;
import com.jallalio.openestate.impl.xml.immoxml.Freitexte;
import com.jallalio.openestate.impl.xml.immoxml.FreizeitimmobilieGewerblich;
import com.jallalio.openestate.impl.xml.immoxml.Gastgewerbe;
import com.jallalio.openestate.impl.xml.immoxml.Geo;
import com.jallalio.openestate.impl.xml.immoxml.Geokoordinaten;
import com.jallalio.openestate.impl.xml.immoxml.Geschlecht;
import com.jallalio.openestate.impl.xml.immoxml.Grundstueck;
import com.jallalio.openestate.impl.xml.immoxml.HallenLagerProd;
import com.jallalio.openestate.impl.xml.immoxml.Haus;
import com.jallalio.openestate.impl.xml.immoxml.Heizungsart;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.immoxml.Infrastruktur;
import com.jallalio.openestate.impl.xml.immoxml.Kontaktperson;
import com.jallalio.openestate.impl.xml.immoxml.Kueche;
import com.jallalio.openestate.impl.xml.immoxml.LageGebiet;
import com.jallalio.openestate.impl.xml.immoxml.LageImBau;
import com.jallalio.openestate.impl.xml.immoxml.LandUndForstwirtschaft;
import com.jallalio.openestate.impl.xml.immoxml.Objektkategorie;
import com.jallalio.openestate.impl.xml.immoxml.PreisZeiteinheit;
import com.jallalio.openestate.impl.xml.immoxml.Preise;
import com.jallalio.openestate.impl.xml.immoxml.Serviceleistungen;
import com.jallalio.openestate.impl.xml.immoxml.Sicherheitstechnik;
import com.jallalio.openestate.impl.xml.immoxml.Sonstige;
import com.jallalio.openestate.impl.xml.immoxml.Stellplatz;
import com.jallalio.openestate.impl.xml.immoxml.Stellplatzart;
import com.jallalio.openestate.impl.xml.immoxml.Uebertragung;
import com.jallalio.openestate.impl.xml.immoxml.Unterkellert;
import com.jallalio.openestate.impl.xml.immoxml.UserDefinedSimplefield;
import com.jallalio.openestate.impl.xml.immoxml.VerwaltungObjekt;
import com.jallalio.openestate.impl.xml.immoxml.VerwaltungTechn;
import com.jallalio.openestate.impl.xml.immoxml.Wohnung;
import com.jallalio.openestate.impl.xml.immoxml.Zimmer;
import com.jallalio.openestate.impl.xml.immoxml.ZinshausRenditeobjekt;
import com.jallalio.openestate.impl.xml.immoxml.Zustand;
import com.jallalio.openestate.impl.xml.immoxml.ZustandAngaben;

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
 * <b>Estate-Writer to create an ImmoXML output.</b>
 */
public class ImmoXmlWriter
        extends OpenEstateConverter {

    /**
     * Receives the error for any estate whose conversion throws, and the debug note when no estate
     * type matches a known Objektart and Sonstige is used instead.
     */
    private final static Logger LOGGER = Logger.getLogger(ImmoXmlWriter.class);

    /**
     * Only writeImmobilieFreitexte reads this flag. Because it lives on the writer instance,
     * changing it affects every estate converted afterwards by the same writer, not only the next
     * one.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * <b>Constructor.</b>
     */
    public ImmoXmlWriter() {
    }

    /**
     * <b>Constructor.</b>
     *
     * @param language a locale
     */
    public ImmoXmlWriter(Locale language) {
        // The no-argument constructor runs first, and only then is the language stored. Later
        // calls to getOpenEstateLanguage, which pick attachment titles and estate titles, then see
        // this locale.
        this();
        setOpenEstateLanguage(language);
    }

    /**
     * <b>Convert an OpenEstate-Agent into an ImmoXML-{@linkplain Anbieter}.</b>
     *
     * @param agent the agent object
     * @return an ImmoXML-anbieter
     */
    protected Anbieter convertAgent(AgentImpl agent) {
        // The instance comes from the overridable createEmptyAnbieter, so a subclass that
        // overrides it also changes what convertAgent returns. Only the number and the company
        // name are filled in here; the Immobilie list is filled later by the write methods.
        Anbieter xAnbieter = createEmptyAnbieter();
        // The agent id is written unchanged as the provider number. Every Immobilie added later to
        // this Anbieter is grouped under it.
        xAnbieter.setAnbieternr(agent.getId());
        xAnbieter.setImmoxmlAnid("");
        // agent.getCompany() is dereferenced without a check, so an agent must carry a company.
        // The name is serialized with the writer's XML line separator, so multi-line names keep
        // one consistent separator in the output.
        xAnbieter.setFirma(OpenEstateUtils.serializeString(agent.getCompany().getCompanyName(), getXmlLineSeparator()));

        return xAnbieter;
    }

    /**
     * <b>Convert an OpenEstate-Estate into an ImmoXML-{@linkplain Immobilie}.</b>
     *
     * @param estate            the estate object
     * @param agent             the agent which provides the estate
     * @param contactPerson     the contact person for the estate
     * @param estateErrorTarget not null reference to an estate related error list
     * @return ImmoXML-{@linkplain Immobilie} or null, if the conversion failed
     */
    protected Immobilie convertEstate(EstateImpl estate, AgentImpl agent,
                                      AgentContactImpl contactPerson, List<String> estateErrorTarget) {

        // Every section writer runs inside this try. Any exception, including the
        // OpenEstateException declared by writeImmobilieObjektkategorie or a ClassCastException
        // from a cast value, ends the conversion of this one estate with null instead of aborting
        // the whole export.
        try {
            // create estate
            Immobilie result = createEmptyImmobilie();

            // Each section follows the same order: create it from the factory, attach it to the
            // result, then hand the attached instance to its writer through the getter. The writer
            // only changes the object it receives, so attaching first is what makes its values
            // appear in the result.
            result.setObjektkategorie(ImmoXmlUtils.getFactory().createObjektkategorie());
            writeImmobilieObjektkategorie(result.getObjektkategorie(), estate);

            // Geo takes address, floor, land-register fields, location area and position in the
            // building. writeImmobilieGeo adds plz, ort and coordinates to the Anschrift list only
            // when they are present.
            result.setGeo(ImmoXmlUtils.getFactory().createGeo());
            writeImmobilieGeo(result.getGeo(), estate);

            // A Kontaktperson is always created. The branch below decides whether its data comes
            // from the assigned contact or from the agent's company.
            result.setKontaktperson(ImmoXmlUtils.getFactory().createKontaktperson());

            // With a contact, the AgentContactImpl overload runs; it sets Personennummer from the
            // contact id after the shared address fields are written.
            if (contactPerson != null) {
                writeImmobilieKontaktperson(result.getKontaktperson(), contactPerson, agent);
            } else {
                // Without a contact, the company address is used as the person, and the
                // person-number field is set afterwards. The order matters, because the
                // PersonAdressImpl overload clears that field to null, and setting it before the
                // call would be lost.
                writeImmobilieKontaktperson(result.getKontaktperson(), agent.getCompany(), agent);
                result.getKontaktperson().setPersonennummer("0");
            }

            // Prices, courtages, the time unit, parking prices and currency are all filled from
            // the PREISE group and a few VERWALTUNG and FREITEXTE keys.
            result.setPreise(ImmoXmlUtils.getFactory().createPreise());
            writeImmobiliePreise(result.getPreise(), estate);

            result.setFlaechen(ImmoXmlUtils.getFactory().createFlaechen());
            writeImmobilieFlaechen(result.getFlaechen(), estate);

            result.setAusstattung(ImmoXmlUtils.getFactory().createAusstattung());
            // Ausstattung is the largest section. Many code lists become flag objects, and each
            // flag object is created only when at least one code in its list is recognized.
            writeImmobilieAusstattung(result.getAusstattung(), estate);

            result.setZustandAngaben(ImmoXmlUtils.getFactory().createZustandAngaben());
            // ZustandAngaben also receives the epass_ user-defined fields when an energy
            // certificate of type BEDARF or VERBRAUCH is stored on the estate.
            writeImmobilieZustandAngaben(result.getZustandAngaben(), estate);

            result.setInfrastruktur(ImmoXmlUtils.getFactory().createInfrastruktur());
            writeImmobilieInfrastruktur(result.getInfrastruktur(), estate);

            result.setFreitexte(ImmoXmlUtils.getFactory().createFreitexte());
            // When the writer's energy-certificate flag is set, this step also puts the
            // certificate text in front of the Objektbeschreibung.
            writeImmobilieFreitexte(result.getFreitexte(), estate);

            result.setAnhaenge(ImmoXmlUtils.getFactory().createAnhaenge());
            // Attachments that have no URL, name or Base64 data are logged and left out, so the
            // Anhaenge list can hold fewer entries than the estate has attachments.
            writeImmobilieAnhaenge(result.getAnhaenge(), estate);

            result.setVerwaltungObjekt(ImmoXmlUtils.getFactory().createVerwaltungObjekt());
            writeImmobilieVerwaltungObjekt(result.getVerwaltungObjekt(), estate);

            result.setVerwaltungTechn(ImmoXmlUtils.getFactory().createVerwaltungTechn());
            // VerwaltungTechn must run here, because it creates the Aktion object. The write
            // methods call getAktion().setAktionart(...) on the result and need that object to
            // exist.
            writeImmobilieVerwaltungTechn(result.getVerwaltungTechn(), estate);

            // The error list passed in is not written to in this method; failures show up only as
            // the null return below.
            return result;
        } catch (Exception ex) {
            LOGGER.error("Can't convert estate!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Callers skip a null result without adding anything to their error map, so the log
            // written above is the only record of this failure.
            return null;
        }

    }

    /**
     * <b>Create a distance to a place.</b>
     * If any parameter is <code>null</code>, no instance is returned.
     *
     * @param distanceTo description to what kind of place the distance was measured
     * @param value      the distance
     * @return the distance or <code>null</code>
     */
    private Distanzen createDistanz(Distanzen.DistanzZu distanceTo, Float value) {
        // Both arguments must be non-null to get an instance. At every call shown in
        // writeImmobilieInfrastruktur the value is checked first and the kind is a constant, so
        // those calls always receive an instance.
        if ((distanceTo == null) || (value == null))
            return null;

        // The kind becomes the DistanzZu attribute and the number becomes the element content,
        // unchanged and in whatever unit the attribute stores.
        Distanzen result = ImmoXmlUtils.getFactory().createDistanzen();
        result.setDistanzZu(distanceTo);
        result.setValue(value);
        return result;
    }

    /**
     * <b>Create a distance to a sports place.</b>
     * If any parameter is <code>null</code>, no instance is returned.
     *
     * @param distanceTo description to what kind of place the distance was measured
     * @param value      the distance
     * @return the distance or <code>null</code>
     */
    private DistanzenSport createDistanzSport(DistanzenSport.DistanzZuSport distanceTo, Float value) {
        // Same rule as createDistanz, but for the sports and leisure list. It returns null only if
        // the kind or the value is null.
        if ((distanceTo == null) || (value == null))
            return null;

        DistanzenSport result = ImmoXmlUtils.getFactory().createDistanzenSport();
        result.setDistanzZuSport(distanceTo);
        result.setValue(value);
        return result;
    }

    /**
     * <b>Create an empty ImmoXML {@linkplain Anbieter} instance.</b>
     *
     * @return ImmoXML {@linkplain Anbieter} instance
     */
    protected Anbieter createEmptyAnbieter() {
        // Kept as its own protected method so that convertAgent and any subclass share one place
        // to obtain the provider element.
        return ImmoXmlUtils.getFactory().createAnbieter();
    }

    /**
     * <b>Create an empty {@linkplain Immobilie} instance.</b>
     *
     * @return ImmoXML {@linkplain Immobilie} instance
     */
    protected Immobilie createEmptyImmobilie() {
        // Used by convertEstate as the starting point of every Immobilie, including those built
        // for deletion in write(TransferImpl).
        return ImmoXmlUtils.getFactory().createImmobilie();
    }

    /**
     * <b>Create an empty {@linkplain Immoxml} instance.</b>
     *
     * @return ImmoXML {@linkplain Immoxml} instance
     */
    protected Immoxml createRoot() {
        // Every document gets exactly one Uebertragung header. The write methods then only add
        // Anbieter elements to the root.
        Immoxml result = ImmoXmlUtils.getFactory().createImmoxml();
        result.setUebertragung(ImmoXmlUtils.getFactory().createUebertragung());
        // The transfer is always marked OFFLINE, and the scope is always VOLL further down.
        // Nothing here marks a partial update, even when the transfer also carries DELETE actions.
        result.getUebertragung().setArt(Uebertragung.Art.OFFLINE);
        // Sender software, version and technical contact are fixed strings, written the same into
        // every document this writer produces.
        result.getUebertragung().setSendersoftware("OpenEstate-DevUtils");
        result.getUebertragung().setVersion("1.0");
        result.getUebertragung().setTechnEmail("http://www.estate-tools.example/");
        result.getUebertragung().setUmfang(Uebertragung.Umfang.VOLL);
        return result;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private BueroPraxen.BueroTyp getObjektartBueroTyp(String type) {
        // Maps one type-path element to the office subtype. Null means the element is not an
        // office type, and the reverse search in writeImmobilieObjektkategorie then tries the
        // element before it. type must be non-null because equals is called on it.
        if (type.equals("AUSSTELLUNGSFLAECHE"))
            return BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE;
        if (type.equals("BUEROFLAECHE"))
            return BueroPraxen.BueroTyp.BUEROFLAECHE;
        if (type.equals("BUEROHAUS"))
            return BueroPraxen.BueroTyp.BUEROHAUS;
        if (type.equals("PRAXIS"))
            return BueroPraxen.BueroTyp.PRAXIS;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private FreizeitimmobilieGewerblich.FreizeitTyp getObjektartFreizeitTyp(String type) {
        // Only two leisure codes are known. Any other element gives null, and the Freizeit object
        // can be added without a subtype when no element of the path matches.
        if (type.equals("SPORTANLAGE"))
            return FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN;
        if (type.equals("VERGNUEGUNGSPARK"))
            return FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Gastgewerbe.GastgewTyp getObjektartGastgewTyp(String type) {
        // Several codes can give one subtype. For example, HOSTEL, JUGENDHERBERGE and
        // FREMDENZIMMER all give WEITERE_BEHERBERGUNGSBETRIEBE, so the output cannot tell them
        // apart.
        if (type.equals("GASTRONOMIE"))
            return Gastgewerbe.GastgewTyp.GASTRONOMIE;
        if (type.equals("GASTRONOMIE_MIT_WOHNUNG"))
            return Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG;
        if (type.equals("HOTEL"))
            return Gastgewerbe.GastgewTyp.HOTELS;
        if (type.equals("PENSION"))
            return Gastgewerbe.GastgewTyp.PENSIONEN;
        // The three lodging codes are tested together, so whichever of them is found nearest the
        // end of the type path gives the same result.
        if (type.equals("JUGENDHERBERGE") ||
                type.equals("HOSTEL") ||
                type.equals("FREMDENZIMMER"))
            return Gastgewerbe.GastgewTyp.WEITERE_BEHERBERGUNGSBETRIEBE;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Grundstueck.GrundstTyp getObjektartGrundstTyp(String type) {
        // Land types map one to one. Path elements such as MAIN_GRUND itself return null, so the
        // backward search keeps going until it reaches a specific land code.
        if (type.equals("FREIZEITGRUND"))
            return Grundstueck.GrundstTyp.FREIZEIT;
        if (type.equals("GEMISCHTGRUND"))
            return Grundstueck.GrundstTyp.GEMISCHT;
        if (type.equals("GEWERBEGRUND"))
            return Grundstueck.GrundstTyp.GEWERBE;
        if (type.equals("INDUSTRIEGRUND"))
            return Grundstueck.GrundstTyp.INDUSTRIE;
        if (type.equals("LAND_FORSTGRUND"))
            return Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT;
        if (type.equals("SONDERNUTZUNG"))
            return Grundstueck.GrundstTyp.SONDERNUTZUNG;
        if (type.equals("WOHNGRUND"))
            return Grundstueck.GrundstTyp.WOHNEN;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private HallenLagerProd.HallenTyp getObjektartHallenTyp(String type) {
        // Both HALLE_LAGER and LAGERHALLE are known but lead to different constants, HALLE and
        // LAGER. The element found nearest the end of the path decides which one is written.
        if (type.equals("FREIFLAECHE"))
            return HallenLagerProd.HallenTyp.FREIFLAECHEN;
        if (type.equals("HALLE_LAGER"))
            return HallenLagerProd.HallenTyp.HALLE;
        if (type.equals("HOCHREGALLAGER"))
            return HallenLagerProd.HallenTyp.HOCHREGALLAGER;
        if (type.equals("LAGERHALLE"))
            return HallenLagerProd.HallenTyp.LAGER;
        if (type.equals("PRODUKTION"))
            return HallenLagerProd.HallenTyp.PRODUKTION;
        if (type.equals("SERVICEFLAECHE"))
            return HallenLagerProd.HallenTyp.SERVICE;
        if (type.equals("WERKSTATT"))
            return HallenLagerProd.HallenTyp.WERKSTATT;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Einzelhandel.HandelTyp getObjektartHandelTyp(String type) {
        // LADEN gives EINZELHANDELSLADEN, while LADENLOKAL and GESCHAEFTSLOKAL share LADENLOKAL.
        // An unknown element gives null, so the search moves on toward the start of the path.
        if (type.equals("EINKAUFSZENTRUM"))
            return Einzelhandel.HandelTyp.EINKAUFSZENTRUM;
        if (type.equals("LADEN"))
            return Einzelhandel.HandelTyp.EINZELHANDELSLADEN;
        if (type.equals("LADENLOKAL") ||
                type.equals("GESCHAEFTSLOKAL"))
            return Einzelhandel.HandelTyp.LADENLOKAL;
        if (type.equals("VERBRAUCHERMARKT"))
            return Einzelhandel.HandelTyp.VERBRAUCHERMARKT;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Haus.Haustyp getObjektartHaustyp(String type) {
        // The house-type table covers the detached, semi-detached, terraced and special house
        // codes. EFH, MFH and ZFH stand for their full ImmoXML constants, and FREIZEITHAUS gives
        // LAUBE_DATSCHE_GARTENHAUS.
        if (type.equals("BAUERNHAUS"))
            return Haus.Haustyp.BAUERNHAUS;
        if (type.equals("BERGHUETTE"))
            return Haus.Haustyp.BERGHUETTE;
        if (type.equals("CHALET"))
            return Haus.Haustyp.CHALET;
        if (type.equals("DOPPELHAUSHAELFTE"))
            return Haus.Haustyp.DOPPELHAUSHAELFTE;
        if (type.equals("EFH"))
            return Haus.Haustyp.EINFAMILIENHAUS;
        if (type.equals("FERIENHAUS"))
            return Haus.Haustyp.FERIENHAUS;
        if (type.equals("LANDHAUS"))
            return Haus.Haustyp.LANDHAUS;
        if (type.equals("FREIZEITHAUS"))
            return Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS;
        if (type.equals("MFH"))
            return Haus.Haustyp.MEHRFAMILIENHAUS;
        if (type.equals("REIHENECKHAUS"))
            return Haus.Haustyp.REIHENECK;
        if (type.equals("REIHENENDHAUS"))
            return Haus.Haustyp.REIHENEND;
        if (type.equals("REIHENHAUS"))
            return Haus.Haustyp.REIHENHAUS;
        if (type.equals("REIHENMITTELHAUS"))
            return Haus.Haustyp.REIHENMITTEL;
        if (type.equals("RESTHOF"))
            return Haus.Haustyp.RESTHOF;
        // SCHLOSS and BURG both give the SCHLOSS constant.
        if (type.equals("SCHLOSS") ||
                type.equals("BURG"))
            return Haus.Haustyp.SCHLOSS;
        if (type.equals("STADTHAUS"))
            return Haus.Haustyp.STADTHAUS;
        if (type.equals("STRANDHAUS"))
            return Haus.Haustyp.STRANDHAUS;
        if (type.equals("VILLA"))
            return Haus.Haustyp.VILLA;
        if (type.equals("ZFH"))
            return Haus.Haustyp.ZWEIFAMILIENHAUS;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private LandUndForstwirtschaft.LandTyp getObjektartLandTyp(String type) {
        // Agricultural codes map one to one. When none matches, the caller later writes
        // SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN instead of leaving the subtype empty.
        if (type.equals("ACKERBAU"))
            return LandUndForstwirtschaft.LandTyp.ACKERBAU;
        if (type.equals("AUSSIEDLERHOF"))
            return LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF;
        if (type.equals("BAUERNHOF"))
            return LandUndForstwirtschaft.LandTyp.BAUERNHOF;
        if (type.equals("GARTENBAU"))
            return LandUndForstwirtschaft.LandTyp.GARTENBAU;
        if (type.equals("JAGD_FORSTWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT;
        if (type.equals("REITERHOF"))
            return LandUndForstwirtschaft.LandTyp.REITERHOEFE;
        if (type.equals("SCHEUNEN"))
            return LandUndForstwirtschaft.LandTyp.SCHEUNEN;
        if (type.equals("TEICH_FISCHWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT;
        if (type.equals("VIEHWIRTSCHAFT"))
            return LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT;
        if (type.equals("WEINBAU"))
            return LandUndForstwirtschaft.LandTyp.WEINBAU;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Sonstige.SonstigeTyp getObjektartSonstigeTyp(String type) {
        // Only GARAGE, MAIN_STELLPLATZ, PARKHAUS and TANKSTELLE are recognized. MAIN_STELLPLATZ
        // gives PARKFLACHE, so a plain parking-space estate with no more specific element still
        // gets a subtype.
        if (type.equals("GARAGE"))
            return Sonstige.SonstigeTyp.GARAGEN;
        if (type.equals("MAIN_STELLPLATZ"))
            return Sonstige.SonstigeTyp.PARKFLACHE;
        if (type.equals("PARKHAUS"))
            return Sonstige.SonstigeTyp.PARKHAUS;
        if (type.equals("TANKSTELLE"))
            return Sonstige.SonstigeTyp.TANKSTELLE;
        return null;
    }

    /**
     * <b>Convert object type into ImmoXML-constants.</b>
     *
     * @param type the type to convert
     * @return ImmoXML-constant
     */
    private Wohnung.Wohnungtyp getObjektartWohnungtyp(String type) {
        // Apartment types map one to one, except the three loft, studio and atelier codes, which
        // share one constant.
        if (type.equals("DACHWOHNUNG"))
            return Wohnung.Wohnungtyp.DACHGESCHOSS;
        if (type.equals("ERDGESCHOSSWOHNUNG"))
            return Wohnung.Wohnungtyp.ERDGESCHOSS;
        if (type.equals("ETAGENWOHNUNG"))
            return Wohnung.Wohnungtyp.ETAGE;
        // A STUDIOWOHNUNG and an ATELIERWOHNUNG are both written as LOFT_STUDIO_ATELIER.
        if (type.equals("LOFTWOHNUNG") ||
                type.equals("STUDIOWOHNUNG") ||
                type.equals("ATELIERWOHNUNG"))
            return Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER;
        if (type.equals("MAISONETTWOHNUNG"))
            return Wohnung.Wohnungtyp.MAISONETTE;
        if (type.equals("PENTHOUSEWOHNUNG"))
            return Wohnung.Wohnungtyp.PENTHOUSE;
        if (type.equals("SOUTERRAINWOHNUNG"))
            return Wohnung.Wohnungtyp.SOUTERRAIN;
        if (type.equals("TERRASSENWOHNUNG"))
            return Wohnung.Wohnungtyp.TERRASSEN;
        return null;
    }

    /**
     * <b>Is energy certificate appended to description.</b>
     *
     * @return default={@code false}
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        // Reports the value last set through setEnergyCertificateAppendedToDescription, or false
        // if it was never set.
        return energyCertificateAppendedToDescription;
    }

    /**
     * <b>Configure appending of the energy certificate to estate's description.</b>
     * <p/>
     * With the default setting ({@code false}) the energy certificate is only
     * written to the user defined {@code epass_*} fields.
     * If you set this to the value {@code true}, the energy certificate is
     * additionally put in front of the estate's description.
     *
     * @param value the new setting
     */
    public void setEnergyCertificateAppendedToDescription(boolean value) {
        // Takes effect from the next call of writeImmobilieFreitexte. Estates already converted
        // keep the description they were given.
        energyCertificateAppendedToDescription = value;
    }

    /**
     * Chooses the overload by the runtime class. Any other SerializableXmlElement, or null, raises
     * IllegalArgumentException, whose message names the class or says "null".
     */
    public Immoxml write(SerializableXmlElement src) {
        // AgencyImpl is tested first, so an object that were an instance of both classes would be
        // written as an agency.
        if (src instanceof AgencyImpl) {
            return write((AgencyImpl) src);
        } else if (src instanceof TransferImpl) {
            return write((TransferImpl) src);
        } else {
            throw new IllegalArgumentException("unsupported src-class: " + (src != null ? src.getClass().getName() : "null"));
        }
    }

    public Immoxml write(AgencyImpl source) {
        // create root
        Immoxml root = createRoot();

        // write data
        Anbieter xAnbieter = convertAgent(source.getAgent());
        // Declared outside the loop, but assigned on every pass, so no contact carries over from
        // the previous estate.
        AgentContactImpl contact;
        // Estates are written in the iteration order of the estates map. Their order inside the
        // single Anbieter follows that map.
        for (EstateImpl estate : source.getEstates().values()) {
            String contactId = estate.getContactId();
            // A null contact id, or an id the agency does not know, both give a null contact.
            // convertEstate then uses the agent's company as the contact, with person number "0".
            if ((contactId == null) || !source.getContacts().containsKey(contactId)) {
                contact = null;
            } else {
                contact = source.getContacts().get(contactId);
            }
            // Each estate gets a fresh list, so errors from one estate are never filed under
            // another id.
            List<String> errs = new ArrayList<String>();
            Immobilie xImmobilie = convertEstate(estate, source.getAgent(), contact, errs);
            // If any error was collected, the errors are stored under the estate id and the estate
            // is left out, even when a non-null Immobilie was returned.
            if (!errs.isEmpty()) {
                putErrors(estate.getId(), errs);
                continue;
            }

            // A null result from a failed conversion is left out without an entry in the error
            // map; only the log shows it.
            if (xImmobilie != null) {
                // Sets the action to CHANGE again, on top of the default from
                // writeImmobilieVerwaltungTechn. For agency exports every estate is written as a
                // change.
                xImmobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
                xAnbieter.getImmobilie().add(xImmobilie);
            }
        }
        // The Anbieter is added even when no estate survived conversion, so an agency export
        // always holds exactly one Anbieter.
        root.getAnbieter().add(xAnbieter);
        return root;
    }

    /**
     * For each agency, the estates to save are written first as CHANGE, then the ids to remove are
     * written as DELETE, all under one Anbieter per agency and in the order the agencies are
     * listed.
     */
    public Immoxml write(TransferImpl source) {
        // create root
        Immoxml root = createRoot();

        // iterate through agencies
        for (TransferAgencyImpl agency : source.getAgencies()) {

            // write agency data
            Anbieter xAnbieter = convertAgent(agency.getAgent());

            // write estates data
            for (EstateImpl estate : agency.getEstatesToSave()) {
                // Unlike the agency path, there is no separate null check on the id. A null or
                // unknown id falls to the null branch only when the contacts map returns false
                // from containsKey.
                String contactId = estate.getContactId();
                AgentContactImpl contact;
                if (!agency.getContacts().containsKey(contactId)) {
                    contact = null;
                } else {
                    contact = agency.getContacts().get(contactId);
                }
                // Errors are collected per estate and filed under its id. A faulty estate is
                // skipped without stopping the rest of the agency.
                List<String> errs = new ArrayList<String>();
                Immobilie xImmobilie = convertEstate(estate, agency.getAgent(), contact, errs);
                if (!errs.isEmpty()) {
                    putErrors(estate.getId(), errs);
                    continue;
                }
                if (xImmobilie != null) {
                    // Estates to save are always written with action CHANGE, whatever
                    // writeImmobilieVerwaltungTechn set.
                    xImmobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.CHANGE);
                    xAnbieter.getImmobilie().add(xImmobilie);
                }
            }

            // write data for estates, which should be deleted
            for (String estateId : agency.getEstateIdsToRemove()) {
                // A deletion is written as a new estate that has only the id from the transfer.
                // Currency, postal code and type are set to fixed values so the usual conversion
                // can run.
                EstateImpl estate = new EstateImpl();
                estate.setId(estateId);
                // Currency.getInstance(Locale.GERMANY) gives the euro, so Waehrung of a deletion
                // entry carries the code EUR.
                estate.setCurrency(Currency.getInstance(Locale.GERMANY));
                // This fixed postal code becomes the only plz entry in Anschrift for a deletion
                // entry, since the estate has no city or coordinates.
                estate.getAdress().setPostalCode("13125");
                try {
                    // If setting the type throws, only a warning is logged. The estate then has no
                    // type, and writeImmobilieObjektkategorie returns early, leaving
                    // Objektkategorie empty for this entry.
                    estate.setType("MAIN_WOHNEN", "MIETE");
                } catch (Exception ex) {
                    LOGGER.warn(ex.getLocalizedMessage(), ex);
                }
                List<String> errs = new ArrayList<String>();
                // No contact is passed, so the agent's company is written as Kontaktperson with
                // person number "0".
                Immobilie xImmobilie = convertEstate(estate, agency.getAgent(), null, errs);
                if (!errs.isEmpty()) {
                    putErrors(estate.getId(), errs);
                    continue;
                }
                if (xImmobilie != null) {
                    // The default CHANGE is replaced by DELETE. The id written by
                    // writeImmobilieVerwaltungTechn tells the receiver which estate to remove.
                    xImmobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.DELETE);
                    xAnbieter.getImmobilie().add(xImmobilie);
                }
            }

            // Added once per agency, after both its changes and its deletions, so each agency
            // gives one Anbieter in transfer order.
            root.getAnbieter().add(xAnbieter);
        }
        return root;
    }

    /**
     * <b>Write layout plans, images and other attachments.</b>
     *
     * @param xAnhaenge the ImmoXML-{@linkplain Anhaenge}
     * @param estate    the estate object
     */
    protected void writeImmobilieAnhaenge(Anhaenge xAnhaenge, EstateImpl estate) {
        // <Anhang>

        for (EstateAttachmentImpl attachment : estate.getAttachments()) {

            // One Anhang is built per attachment, but it is only added at the end of the pass.
            // Leaving the pass early discards it.
            Anhang xAnhang = ImmoXmlUtils.getFactory().createAnhang();

            // The title is taken in the writer's language and trimmed; a null title becomes an
            // empty Anhangtitel, not a missing one.
            String title = attachment.getTitle(getOpenEstateLanguage());
            String mimeType = attachment.getMimeType();

            xAnhang.setAnhangtitel(StringUtils.trimToEmpty(title));
            // The MIME type is written unchanged as the format and is used again below to tell
            // images from documents.
            xAnhang.setFormat(mimeType);

            // URL attachments are EXTERN. Names and embedded Base64 content are both INTERN.
            xAnhang.setLocation(attachment.isUrl() ? Anhang.Location.EXTERN : Anhang.Location.INTERN);

            // <Daten>
            xAnhang.setDaten(ImmoXmlUtils.getFactory().createDaten());
            // The checks go URL, then name, then Base64, so only the first kind present is
            // written. An attachment with none of them is logged and skipped before the group is
            // set or the Anhang is added.
            if (attachment.isUrl()) {
                xAnhang.getDaten().setPfad(attachment.getFileAsUrl().toString());
            } else if (attachment.isName()) {
                xAnhang.getDaten().setPfad(attachment.getFileAsName());
            } else if (attachment.isBase64()) {
                xAnhang.getDaten().setAnhanginhalt(attachment.getFileAsBase64());
            } else {
                LOGGER.warn("invalid attachment!");
                continue;
            }
            // </Daten>

            if (attachment.isUrl()) {
                // The group is picked by the first rule that matches: any URL gives LINKS whatever
                // its type; then the explicit image types; then an image/ MIME type gives BILD;
                // anything else gives DOKUMENTE. For example, a PNG with type IMAGE_GROUNDPLAN
                // gives GRUNDRISS, and a PDF with no type gives DOKUMENTE.
                xAnhang.setGruppe(Anhang.Gruppe.LINKS);
            } else if ("IMAGE_OUTER_VIEW".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.AUSSENANSICHTEN);
            } else if ("IMAGE".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.BILD);
            } else if ("IMAGE_GROUNDPLAN".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.GRUNDRISS);
            } else if ("IMAGE_INNER_VIEW".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.INNENANSICHTEN);
            } else if ("IMAGE_MAP".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.KARTEN_LAGEPLAN);
            } else if ("IMAGE_PANORAMA".equals(attachment.getType())) {
                xAnhang.setGruppe(Anhang.Gruppe.PANORAMA);
            } else if (mimeType.startsWith("image/")) {
                xAnhang.setGruppe(Anhang.Gruppe.BILD);
            } else {
                xAnhang.setGruppe(Anhang.Gruppe.DOKUMENTE);
            }

            // Reached only for attachments that produced Daten, so invalid attachments never
            // appear as empty Anhang entries.
            xAnhaenge.getAnhang().add(xAnhang);
        }
    }

    /**
     * <b>Write values for the ImmoXML section "Ausstattung".</b>
     *
     * @param xAusstattung the ImmoXML {@linkplain Ausstattung}
     * @param estate       the estate object
     */
    protected void writeImmobilieAusstattung(Ausstattung xAusstattung, EstateImpl estate) {
        // Each value is passed on unchanged. A missing attribute gives a null wrapper, so the
        // element stays unset and is not written as false or zero.
        xAusstattung.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
        xAusstattung.setBrauereibindung(getEstateValueAsBoolean("AUSSTATTUNG", "BRAUEREIBINDUNG", estate));
        xAusstattung.setGartennutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
        // Gastterrasse is read from the FLAECHEN group, not from AUSSTATTUNG like the flags around
        // it.
        xAusstattung.setGastterrasse(getEstateValueAsBoolean("FLAECHEN", "GASTTERRASSE", estate));
        // Hall height and power connection value are Floats in the same unit as the stored
        // attribute. No conversion happens here.
        xAusstattung.setHallenhoehe(getEstateValueAsFloat("AUSSTATTUNG", "HALLENHOEHE", estate));
        xAusstattung.setHebebuehne(getEstateValueAsBoolean("AUSSTATTUNG", "HEBEBUEHNE", estate));
        xAusstattung.setKamin(getEstateValueAsBoolean("AUSSTATTUNG", "KAMIN", estate));
        xAusstattung.setKantineCafeteria(getEstateValueAsBoolean("AUSSTATTUNG", "KANTINE_CAFETERIA", estate));
        xAusstattung.setKlimatisiert(getEstateValueAsBoolean("AUSSTATTUNG", "KLIMATISIERT", estate));
        xAusstattung.setKran(getEstateValueAsBoolean("AUSSTATTUNG", "KRAN", estate));
        xAusstattung.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", estate));
        xAusstattung.setSauna(getEstateValueAsBoolean("AUSSTATTUNG", "SAUNA", estate));
        xAusstattung.setSporteinrichtungen(getEstateValueAsBoolean("AUSSTATTUNG", "SPORTEINRICHTUNGEN", estate));
        xAusstattung.setStromanschlusswert(getEstateValueAsFloat("AUSSTATTUNG", "STROMANSCHLUSSWERT", estate));
        xAusstattung.setSwimmingpool(getEstateValueAsBoolean("AUSSTATTUNG", "SWIMMINGPOOL", estate));
        xAusstattung.setTelefonFerienimmobilie(getEstateValueAsBoolean("AUSSTATTUNG", "TELEFON_FERIENIMMOBILIE", estate));
        xAusstattung.setWellnessbereich(getEstateValueAsBoolean("AUSSTATTUNG", "WELLNESSBEREICH", estate));

        // The raw value is cast to Boolean, so a stored value of another type throws and makes
        // convertEstate return null. The marker element is created only for TRUE; false or missing
        // leaves it out.
        Boolean b = (Boolean) getEstateValue("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", estate);
        if (Boolean.TRUE.equals(b)) {
            xAusstattung.setAngeschlGastronomie(ImmoXmlUtils.getFactory().createAngeschlGastronomie());
        }

        // <AusrichtBalkonTerrasse>
        {
            // The Ausrichtung object is attached only when the first recognized direction is
            // found, so a list of unknown codes adds no empty element. For example, ["S","W"] sets
            // SUED and WEST and leaves NORD and OST unset.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", estate);
            if ((l != null) && !l.isEmpty()) {
                AusrichtBalkonTerrasse xAusrichtBalkonTerrasse = ImmoXmlUtils.getFactory().createAusrichtBalkonTerrasse();

                if (l.contains("N")) {
                    if (xAusstattung.getAusrichtBalkonTerrasse() == null)
                        xAusstattung.setAusrichtBalkonTerrasse(xAusrichtBalkonTerrasse);
                    xAusstattung.getAusrichtBalkonTerrasse().setNORD(true);
                }
                if (l.contains("E")) {
                    if (xAusstattung.getAusrichtBalkonTerrasse() == null)
                        xAusstattung.setAusrichtBalkonTerrasse(xAusrichtBalkonTerrasse);
                    xAusstattung.getAusrichtBalkonTerrasse().setOST(true);
                }
                if (l.contains("S")) {
                    if (xAusstattung.getAusrichtBalkonTerrasse() == null)
                        xAusstattung.setAusrichtBalkonTerrasse(xAusrichtBalkonTerrasse);
                    xAusstattung.getAusrichtBalkonTerrasse().setSUED(true);
                }
                if (l.contains("W")) {
                    if (xAusstattung.getAusrichtBalkonTerrasse() == null)
                        xAusstattung.setAusrichtBalkonTerrasse(xAusrichtBalkonTerrasse);
                    xAusstattung.getAusrichtBalkonTerrasse().setWEST(true);
                }
            }
        }
        // </AusrichtBalkonTerrasse>

        // <Bad>
        {
            // The same attach-on-first-match pattern applies. DUSCHE, FENSTER and WANNE each set
            // their own flag, and other codes are ignored.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "BAD", estate);
            if ((l != null) && !l.isEmpty()) {
                Bad xBad = ImmoXmlUtils.getFactory().createBad();

                if (l.contains("DUSCHE")) {
                    if (xAusstattung.getBad() == null)
                        xAusstattung.setBad(xBad);
                    xAusstattung.getBad().setDUSCHE(true);
                }
                if (l.contains("FENSTER")) {
                    if (xAusstattung.getBad() == null)
                        xAusstattung.setBad(xBad);
                    xAusstattung.getBad().setFENSTER(true);
                }
                if (l.contains("WANNE")) {
                    if (xAusstattung.getBad() == null)
                        xAusstattung.setBad(xBad);
                    xAusstattung.getBad().setWANNE(true);
                }
            }
        }
        // </Bad>

        // <Befeuerung>
        // kept outside the block, also used for <Heizungsart>
        List<String> befeuerung = getEstateValueAsList("AUSSTATTUNG", "BEFEUERUNG", estate);
        {
            // The list is used twice: here for the fuel flags, and later to set FERN under
            // Heizungsart when it contains FERNWAERME.
            List<String> l = befeuerung;
            if ((l != null) && !l.isEmpty()) {
                Befeuerung xBefeuerung = ImmoXmlUtils.getFactory().createBefeuerung();

                // Several codes share the ALTERNATIV flag: ALTERNATIV, BLOCK, FERNWAERME,
                // HACKSCHNITZEL, PELLETS and WASSER_ELEKTRO. For example, ["GAS","PELLETS"] gives
                // GAS and ALTERNATIV true. Only ELEKTRO, ERDWAERME, GAS, OEL and SOLAR have flags
                // of their own.
                if (l.contains("ALTERNATIV")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
                if (l.contains("BLOCK")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
                if (l.contains("ELEKTRO")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setELEKTRO(true);
                }
                if (l.contains("ERDWAERME")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setERDWAERME(true);
                }
                if (l.contains("FERNWAERME")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
                if (l.contains("GAS")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setGAS(true);
                }
                if (l.contains("HACKSCHNITZEL")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
                if (l.contains("OEL")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setOEL(true);
                }
                if (l.contains("PELLETS")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
                if (l.contains("SOLAR")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setSOLAR(true);
                }
                if (l.contains("WASSER_ELEKTRO")) {
                    if (xAusstattung.getBefeuerung() == null)
                        xAusstattung.setBefeuerung(xBefeuerung);
                    xAusstattung.getBefeuerung().setALTERNATIV(true);
                }
            }
        }
        // </Befeuerung>

        // <Boden>
        {
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "BODENBELAG", estate);
            if ((l != null) && !l.isEmpty()) {
                Boden xBoden = ImmoXmlUtils.getFactory().createBoden();

                // Floor codes are grouped into the smaller ImmoXML set. For example, GRANIT,
                // MARMOR and SCHIEFER all set STEIN, and PVC sets KUNSTSTOFF. One flag can be set
                // by any code in its group.
                if (l.contains("DIELEN") || l.contains("DIELEN_GESCHLIFFEN")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setDIELEN(true);
                }
                if (l.contains("DOPPELBODEN")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setDOPPELBODEN(true);
                }
                if (l.contains("ESTRICH") || l.contains("BETON")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setESTRICH(true);
                }
                if (l.contains("FLIESEN") || l.contains("KERAMIK") || l.contains("TERRAKOTTA")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setFLIESEN(true);
                }
                if (l.contains("KUNSTSTOFF") || l.contains("PVC")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setKUNSTSTOFF(true);
                }
                if (l.contains("PARKETT")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setPARKETT(true);
                }
                if (l.contains("STEIN") || l.contains("GRANIT") || l.contains("MARMOR") || l.contains("SCHIEFER")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setSTEIN(true);
                }
                if (l.contains("TEPPICH") || l.contains("TEPPICH_ANTISTAT") || l.contains("NATURFASER")) {
                    if (xAusstattung.getBoden() == null)
                        xAusstattung.setBoden(xBoden);
                    xAusstattung.getBoden().setTEPPICH(true);
                }
            }
        }
        // </Boden>

        // <Eignung>
        {
            // Only true is ever written here. A list without ROLLSTUHL or WG leaves those fields
            // unset, not false.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "EIGNUNG", estate);
            if ((l != null) && !l.isEmpty()) {
                if (l.contains("ROLLSTUHL")) {
                    xAusstattung.setRollstuhlgerecht(true);
                }
                if (l.contains("WG")) {
                    xAusstattung.setWgGeeignet(true);
                }
            }
        }
        // </Eignung>

        // <Fahrstuhl>
        if (estate.hasAttribute("AUSSTATTUNG", "LAST_LIFT")) {
            // Fahrstuhl is created as soon as either lift attribute exists. Its flags take the
            // stored Boolean, which may be false or null.
            if (xAusstattung.getFahrstuhl() == null)
                xAusstattung.setFahrstuhl(ImmoXmlUtils.getFactory().createFahrstuhl());
            xAusstattung.getFahrstuhl().setLASTEN(getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", estate));
        }
        if (estate.hasAttribute("AUSSTATTUNG", "PERS_LIFT")) {
            if (xAusstattung.getFahrstuhl() == null)
                xAusstattung.setFahrstuhl(ImmoXmlUtils.getFactory().createFahrstuhl());
            xAusstattung.getFahrstuhl().setPERSONEN(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        }
        // </Fahrstuhl>

        // <Heizungsart>
        {
            // Heating types follow the attach-on-first-match pattern: ETAGE, FUSSBODEN, OFEN and
            // ZENTRAL each set their own flag.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "HEIZUNGSART", estate);
            if ((l != null) && !l.isEmpty()) {
                Heizungsart xHeizungsart = ImmoXmlUtils.getFactory().createHeizungsart();

                if (l.contains("ETAGE")) {
                    if (xAusstattung.getHeizungsart() == null)
                        xAusstattung.setHeizungsart(xHeizungsart);
                    xAusstattung.getHeizungsart().setETAGE(true);
                }
                if (l.contains("FUSSBODEN")) {
                    if (xAusstattung.getHeizungsart() == null)
                        xAusstattung.setHeizungsart(xHeizungsart);
                    xAusstattung.getHeizungsart().setFUSSBODEN(true);
                }
                if (l.contains("OFEN")) {
                    if (xAusstattung.getHeizungsart() == null)
                        xAusstattung.setHeizungsart(xHeizungsart);
                    xAusstattung.getHeizungsart().setOFEN(true);
                }
                if (l.contains("ZENTRAL")) {
                    if (xAusstattung.getHeizungsart() == null)
                        xAusstattung.setHeizungsart(xHeizungsart);
                    xAusstattung.getHeizungsart().setZENTRAL(true);
                }
            }
        }
        // District heating is stored as a fuel but also counts as a heating type. If HEIZUNGSART
        // matched nothing, Heizungsart is created here just to carry FERN.
        if ((befeuerung != null) && befeuerung.contains("FERNWAERME")) {
            if (xAusstattung.getHeizungsart() == null)
                xAusstattung.setHeizungsart(ImmoXmlUtils.getFactory().createHeizungsart());
            xAusstattung.getHeizungsart().setFERN(true);
        }
        // </Heizungsart>

        // <Kueche>
        {
            // EINBAUKUECHE sets EBK and OFFENE_KUECHE sets OFFEN. Both can be true together.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "KUECHE", estate);
            if ((l != null) && !l.isEmpty()) {
                Kueche xKueche = ImmoXmlUtils.getFactory().createKueche();

                if (l.contains("EINBAUKUECHE")) {
                    if (xAusstattung.getKueche() == null)
                        xAusstattung.setKueche(xKueche);
                    xAusstattung.getKueche().setEBK(true);
                }
                if (l.contains("OFFENE_KUECHE")) {
                    if (xAusstattung.getKueche() == null)
                        xAusstattung.setKueche(xKueche);
                    xAusstattung.getKueche().setOFFEN(true);
                }
            }
        }
        // </Kueche>

        // <Moebliert>
        {
            // JA gives a fully furnished element and TEIL a partly furnished one. Any other value,
            // such as NEIN, leaves Moebliert out.
            String t = getEstateValueAsString("AUSSTATTUNG", "MOEBLIERT", estate);
            if (t != null) {
                if ("JA".equals(t)) {
                    xAusstattung.setMoebliert(ImmoXmlUtils.getFactory().createMoebliert());
                    xAusstattung.getMoebliert().setVOLL(true);
                } else if ("TEIL".equals(t)) {
                    xAusstattung.setMoebliert(ImmoXmlUtils.getFactory().createMoebliert());
                    xAusstattung.getMoebliert().setTEIL(true);
                }
            }
        }
        // </Moebliert>

        // <WaschTrockenraum>
        {
            // Only WASCH_TROCKENRAUM is looked at in the RAEUME list. Other room codes have no
            // effect in this method.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "RAEUME", estate);
            if ((l != null) && !l.isEmpty()) {
                if (l.contains("WASCH_TROCKENRAUM")) {
                    xAusstattung.setWaschTrockenraum(true);
                }
            }
        }
        // </WaschTrockenraum>

        // <Teekueche>
        {
            // Only TEEKUECHE is looked at in the commercial rooms list. Without it, Teekueche
            // stays unset.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "RAEUME_GEWERBLICH", estate);
            if ((l != null) && !l.isEmpty()) {
                if (l.contains("TEEKUECHE")) {
                    xAusstattung.setTeekueche(true);
                }
            }
        }
        // </Teekueche>

        // <RaeumeVeraenderbar>
        {
            // Any stored value gives a Boolean: JA and TEIL give true, and every other value, such
            // as NEIN, gives false. Only a missing attribute leaves the field unset.
            String t = getEstateValueAsString("VERWALTUNG", "RAEUME_VERAENDERBAR", estate);
            if (t != null) {
                xAusstattung.setRaeumeVeraenderbar(t.equals("JA") || t.equals("TEIL"));
            }
        }
        // </RaeumeVeraenderbar>

        // <Serviceleistungen>
        {
            // Both lists are dereferenced without a null check, so this block relies on
            // getEstateValueAsList returning an empty list, not null, when the attribute is
            // absent.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "SERVICELEISTUNGEN", estate);
            List<String> k = getEstateValueAsList("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", estate);
            if (!l.isEmpty() || !k.isEmpty()) {
                Serviceleistungen xServiceleistungen = ImmoXmlUtils.getFactory().createServiceleistungen();

                // Serviceleistungen is a list in ImmoXML, but only one entry is used. It is added
                // when the first service matches, and later matches set flags on that first
                // element.
                if (l.contains("BETREUTES_WOHNEN")) {
                    if (xAusstattung.getServiceleistungen().isEmpty())
                        xAusstattung.getServiceleistungen().add(xServiceleistungen);
                    xAusstattung.getServiceleistungen().get(0).setBETREUTESWOHNEN(true);
                }
                // Catering, cleaning and security can come from either the residential or the
                // commercial list. Assisted living and shopping come only from the residential
                // list.
                if (l.contains("CATERING") || k.contains("CATERING")) {
                    if (xAusstattung.getServiceleistungen().isEmpty())
                        xAusstattung.getServiceleistungen().add(xServiceleistungen);
                    xAusstattung.getServiceleistungen().get(0).setCATERING(true);
                }
                if (l.contains("EINKAUF")) {
                    if (xAusstattung.getServiceleistungen().isEmpty())
                        xAusstattung.getServiceleistungen().add(xServiceleistungen);
                    xAusstattung.getServiceleistungen().get(0).setEINKAUF(true);
                }
                if (l.contains("REINIGUNG") || k.contains("REINIGUNG")) {
                    if (xAusstattung.getServiceleistungen().isEmpty())
                        xAusstattung.getServiceleistungen().add(xServiceleistungen);
                    xAusstattung.getServiceleistungen().get(0).setREINIGUNG(true);
                }
                if (l.contains("WACHDIENST") || k.contains("WACHDIENST")) {
                    if (xAusstattung.getServiceleistungen().isEmpty())
                        xAusstattung.getServiceleistungen().add(xServiceleistungen);
                    xAusstattung.getServiceleistungen().get(0).setWACHDIENST(true);
                }
            }
        }
        // </Serviceleistungen>

        // <Sicherheitstechnik>
        {
            // ALARMANLAGE and KAMERA map directly. POLIZEIRUF and NOTRUF share the POLIZEIRUF
            // flag.
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "SICHERHEITSTECHNIK", estate);
            if ((l != null) && !l.isEmpty()) {
                Sicherheitstechnik xSicherheitstechnik = ImmoXmlUtils.getFactory().createSicherheitstechnik();

                if (l.contains("ALARMANLAGE")) {
                    if (xAusstattung.getSicherheitstechnik() == null)
                        xAusstattung.setSicherheitstechnik(xSicherheitstechnik);
                    xAusstattung.getSicherheitstechnik().setALARMANLAGE(true);
                }
                if (l.contains("KAMERA")) {
                    if (xAusstattung.getSicherheitstechnik() == null)
                        xAusstattung.setSicherheitstechnik(xSicherheitstechnik);
                    xAusstattung.getSicherheitstechnik().setKAMERA(true);
                }
                if (l.contains("POLIZEIRUF") || l.contains("NOTRUF")) {
                    if (xAusstattung.getSicherheitstechnik() == null)
                        xAusstattung.setSicherheitstechnik(xSicherheitstechnik);
                    xAusstattung.getSicherheitstechnik().setPOLIZEIRUF(true);
                }
            }
        }
        // </Sicherheitstechnik>

        // <Stellplatzart>
        {
            // The codes are read from the FLAECHEN group. The same list is read again in
            // writeImmobiliePreise to attach parking prices.
            List<String> l = getEstateValueAsList("FLAECHEN", "STELLPLATZART", estate);
            if ((l != null) && !l.isEmpty()) {
                Stellplatzart xStellplatzart = ImmoXmlUtils.getFactory().createStellplatzart();

                if (l.contains("CARPORT")) {
                    // Like Serviceleistungen, Stellplatzart is a list, but all flags go onto one
                    // lazily added first element.
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setCARPORT(true);
                }
                if (l.contains("DUPLEX")) {
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setDUPLEX(true);
                }
                // Both AUSSEN and STELLPLATZ count as an open-air space and set FREIPLATZ.
                if (l.contains("AUSSEN") || l.contains("STELLPLATZ")) {
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setFREIPLATZ(true);
                }
                if (l.contains("GARAGE")) {
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setGARAGE(true);
                }
                if (l.contains("PARKHAUS")) {
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setPARKHAUS(true);
                }
                if (l.contains("TIEFGARAGE")) {
                    if (xAusstattung.getStellplatzart().isEmpty())
                        xAusstattung.getStellplatzart().add(xStellplatzart);
                    xAusstattung.getStellplatzart().get(0).setTIEFGARAGE(true);
                }
            }
        }
        // </Stellplatzart>

        // <Technik>
        {
            List<String> l = getEstateValueAsList("AUSSTATTUNG", "TECHNIK", estate);
            if ((l != null) && !l.isEmpty()) {
                // Unlike most flags here, KabelSatTv is also set to false when the list is
                // non-empty but has none of the three TV codes. For example, ["DV_VERKABELUNG"]
                // gives DvVerkabelung true and KabelSatTv false.
                if (l.contains("DV_VERKABELUNG")) {
                    xAusstattung.setDvVerkabelung(true);
                }
                if (l.contains("KABEL_SAT_TV")) {
                    xAusstattung.setKabelSatTv(true);
                } else if (l.contains("KABEL_TV")) {
                    xAusstattung.setKabelSatTv(true);
                } else if (l.contains("SAT_TV")) {
                    xAusstattung.setKabelSatTv(true);
                } else {
                    xAusstattung.setKabelSatTv(false);
                }
            }
        }
        // </Technik>

        // <Unterkellert>
        {
            // Unterkellert is created for any stored value. A value other than JA, TEIL or NEIN
            // leaves an element with no Keller attribute.
            String t = getEstateValueAsString("AUSSTATTUNG", "UNTERKELLERT", estate);
            if (t != null) {
                xAusstattung.setUnterkellert(ImmoXmlUtils.getFactory().createUnterkellert());
                if (t.equals("JA")) {
                    xAusstattung.getUnterkellert().setKeller(Unterkellert.Keller.JA);
                } else if (t.equals("TEIL")) {
                    xAusstattung.getUnterkellert().setKeller(Unterkellert.Keller.TEIL);
                } else if (t.equals("NEIN")) {
                    xAusstattung.getUnterkellert().setKeller(Unterkellert.Keller.NEIN);
                }
            }
        }
        // </Unterkellert>
    }

    /**
     * <b>Write values for the ImmoXML section "Flächen".</b>
     *
     * @param xFlaechen the ImmoXML {@linkplain Flaechen}
     * @param estate    the estate object
     */
    protected void writeImmobilieFlaechen(Flaechen xFlaechen, EstateImpl estate) {
        // Counts and areas are copied one to one as BigDecimal. Absent keys give null and leave
        // the element out. Bgf, Bmz, Gfz and Grz are strings, so they are written exactly as
        // stored.
        xFlaechen.setAnzahlBadezimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BADEZIMMER", estate));
        xFlaechen.setAnzahlBalkonTerrassen(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BALKON_TERRASSEN", estate));
        xFlaechen.setAnzahlBetten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_BETTEN", estate));
        xFlaechen.setAnzahlGewerbeeinheiten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_GEWERBEEINHEIT", estate));
        xFlaechen.setAnzahlSchlafzimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_SCHLAFZIMMER", estate));
        xFlaechen.setAnzahlSepWc(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_SEP_WC", estate));
        xFlaechen.setAnzahlStellplaetze(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        xFlaechen.setAnzahlTagungsraeume(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_TAGUNGSRAEUME", estate));
        xFlaechen.setAnzahlWohnSchlafzimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", estate));
        xFlaechen.setAnzahlWohneinheiten(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_WOHNEINHEITEN", estate));
        xFlaechen.setAnzahlZimmer(getEstateValueAsBigDecimal("FLAECHEN", "ANZ_ZIMMER", estate));
        xFlaechen.setBalkonTerrasseFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "BALKONFLAECHE", estate));
        xFlaechen.setBeheizbareFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "BEHEIZBARE_FLAECHE", estate));
        xFlaechen.setBgf(getEstateValueAsString("FLAECHEN", "BGF", estate));
        xFlaechen.setBmz(getEstateValueAsString("FLAECHEN", "BMZ", estate));
        xFlaechen.setBueroflaeche(getEstateValueAsBigDecimal("FLAECHEN", "BUEROFLAECHE", estate));
        // Büroteilfläche is read from the same BUEROFLAECHE key as Bürofläche, so both elements
        // always carry the same value.
        xFlaechen.setBueroteilflaeche(getEstateValueAsBigDecimal("FLAECHEN", "BUEROFLAECHE", estate));
        xFlaechen.setDachbodenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "DACHBODENFLAECHE", estate));
        // Einliegerwohnung is a Boolean taken from the VERWALTUNG group, not FLAECHEN.
        xFlaechen.setEinliegerwohnung(getEstateValueAsBoolean("VERWALTUNG", "EINLIEGERWOHNUNG", estate));
        // The key FENSTERFRONT_M fills Fensterfront, and the key FENSTERFRONT fills
        // FensterfrontQm.
        xFlaechen.setFensterfront(getEstateValueAsBigDecimal("FLAECHEN", "FENSTERFRONT_M", estate));
        xFlaechen.setFensterfrontQm(getEstateValueAsBigDecimal("FLAECHEN", "FENSTERFRONT", estate));
        xFlaechen.setFreiflaeche(getEstateValueAsBigDecimal("FLAECHEN", "FREIFLAECHE", estate));
        xFlaechen.setGartenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GARTENFLAECHE", estate));
        xFlaechen.setGastroflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GASTRAUMFLAECHE", estate));
        xFlaechen.setGesamtflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GESAMTFLAECHE", estate));
        xFlaechen.setGfz(getEstateValueAsString("FLAECHEN", "GFZ", estate));
        xFlaechen.setGrundstuecksflaeche(getEstateValueAsBigDecimal("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate));
        xFlaechen.setGrundstuecksfront(getEstateValueAsBigDecimal("FLAECHEN", "GRUNDSTUECKSFRONT", estate));
        xFlaechen.setGrz(getEstateValueAsString("FLAECHEN", "GRZ", estate));
        xFlaechen.setKellerflaeche(getEstateValueAsBigDecimal("FLAECHEN", "KELLERFLAECHE", estate));
        xFlaechen.setLadenflaeche(getEstateValueAsBigDecimal("FLAECHEN", "LADENFLAECHE", estate));
        xFlaechen.setLagerflaeche(getEstateValueAsBigDecimal("FLAECHEN", "LAGERFLAECHE", estate));
        xFlaechen.setNutzflaeche(getEstateValueAsBigDecimal("FLAECHEN", "NUTZFLAECHE", estate));
        xFlaechen.setPlaetzeGastraum(getEstateValueAsBigDecimal("FLAECHEN", "PLAETZE_GASTRAUM", estate));
        xFlaechen.setSonstflaeche(getEstateValueAsBigDecimal("FLAECHEN", "SONSTFLAECHE", estate));
        xFlaechen.setTeilbarAb(getEstateValueAsBigDecimal("FLAECHEN", "TEILBAR_AB", estate));
        xFlaechen.setVerkaufsflaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERKAUFSFLAECHE", estate));
        xFlaechen.setVermietbareFlaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERMIETBARE_FLAECHE", estate));
        xFlaechen.setVerwaltungsflaeche(getEstateValueAsBigDecimal("FLAECHEN", "VERWALTUNGSFLAECHE", estate));
        xFlaechen.setWohnflaeche(getEstateValueAsBigDecimal("FLAECHEN", "WOHNFLAECHE", estate));
    }

    /**
     * <b>Write values for the ImmoXML section "Freitexte".</b>
     *
     * @param xFreitexte the ImmoXML-{@linkplain Freitexte}
     * @param estate     the estate object
     */
    protected void writeImmobilieFreitexte(Freitexte xFreitexte, EstateImpl estate) {
        // The free texts are copied as stored strings. KURZ_BESCHR becomes the Dreizeiler and
        // LAGE_BESCHR becomes Lage.
        xFreitexte.setAusstattBeschr(getEstateValueAsString("FREITEXTE", "AUSSTATT_BESCHR", estate));
        xFreitexte.setDreizeiler(getEstateValueAsString("FREITEXTE", "KURZ_BESCHR", estate));
        xFreitexte.setLage(getEstateValueAsString("FREITEXTE", "LAGE_BESCHR", estate));
        xFreitexte.setObjektbeschreibung(getEstateValueAsString("FREITEXTE", "OBJEKT_BESCHR", estate));
        // Only the title is picked by the writer's language and serialized with the XML line
        // separator; the other texts are passed on as read.
        xFreitexte.setObjekttitel(OpenEstateUtils.serializeString(
                estate.getTitle(getOpenEstateLanguage()), getXmlLineSeparator()));
        xFreitexte.setSonstigeAngaben(getEstateValueAsString("FREITEXTE", "SONSTIGE_ANGABEN", estate));

        // Runs only when the flag is set, and it must come after Objektbeschreibung is filled
        // above, because it reads that value back.
        if (isEnergyCertificateAppendedToDescription()) {
            // put energy certificate in front of the description
            final String energyCertificate = OpenEstateUtils.writeEstateEnergyCertificate(
                    estate, getOpenEstateLanguage(), getXmlLineSeparator());
            final String lineSeparator = getXmlLineSeparator();
            // The separator is two line breaks, fifteen dashes and two line breaks. With "\n" as
            // separator it is "\n\n---------------\n\n".
            final String energyCertificateSeparator = lineSeparator + lineSeparator
                    + StringUtils.repeat("-", 15) + lineSeparator + lineSeparator;
            // If the estate gives a blank certificate text, the description is left exactly as it
            // was.
            if (!StringUtils.isBlank(energyCertificate)) {
                // A blank description becomes null, so the result is the certificate alone.
                // Otherwise it is certificate, separator, then the trimmed original. For example,
                // certificate C and description " D " give C, the separator, then D.
                String origDescription = StringUtils.trimToNull(xFreitexte.getObjektbeschreibung());
                String newDescription = (origDescription == null)
                        ? energyCertificate
                        : (energyCertificate + energyCertificateSeparator + origDescription);
                xFreitexte.setObjektbeschreibung(StringUtils.trimToEmpty(newDescription));
            }
        }
    }

    /**
     * <b>Write values for the ImmoXML section "Geo".</b>
     *
     * @param xGeo   the ImmoXML {@linkplain Geo}
     * @param estate the estate object
     */
    protected void writeImmobilieGeo(Geo xGeo, EstateImpl estate) {
        // Region, house number and street come directly from the address; the land-register fields
        // come from the VERWALTUNG group.
        xGeo.setBundesland(estate.getAdress().getRegion());
        // The floor is read as an Integer from the AUSSTATTUNG group.
        xGeo.setEtage(getEstateValueAsInteger("AUSSTATTUNG", "ETAGE", estate));
        xGeo.setFlur(getEstateValueAsString("VERWALTUNG", "FLUR", estate));
        xGeo.setFlurstueck(getEstateValueAsString("VERWALTUNG", "FLURSTUECK", estate));
        xGeo.setGemarkung(getEstateValueAsString("VERWALTUNG", "GEMARKUNG", estate));
        xGeo.setGemeindecode(getEstateValueAsString("VERWALTUNG", "GEMEINDECODE", estate));
        xGeo.setHausnummer(estate.getAdress().getStreetNr());

        // The country is converted to a three-letter ISO code. If conversion gives null or any
        // other length, Land is left out, not written with a partial code.
        if (!StringUtils.isBlank(estate.getAdress().getCountry())) {
            String param = OpenEstateUtils.convertToIso3Country(estate.getAdress().getCountry());
            if ((param != null) && (param.length() == 3)) {
                xGeo.setLand(ImmoXmlUtils.getFactory().createLand());
                xGeo.getLand().setIsoLand(param);
            }
        }

        xGeo.setStrasse(estate.getAdress().getStreet());
        xGeo.setWohnungsnr(getEstateValueAsString("VERWALTUNG", "WOHNUNGSNR", estate));

        {
            String param;
            // An explicit REGIONALER_ZUSATZ wins. If it is blank, the city part of the address is
            // used, and a result that is blank after trimming leaves the element out.
            param = getEstateValueAsString("VERWALTUNG", "REGIONALER_ZUSATZ", estate);
            if (StringUtils.isBlank(param))
                param = estate.getAdress().getCityPart();
            xGeo.setRegionalerZusatz(StringUtils.trimToNull(param));
        }

        // <Anschrift>

        if (!StringUtils.isBlank(estate.getAdress().getPostalCode())) {
            // Anschrift is one mixed list of JAXB elements in the ImmoXML namespace. plz, then
            // ort, then coordinates are added in this order, each only when present, with postal
            // code and city trimmed.
            xGeo.getAnschrift().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "plz"), String.class, estate.getAdress().getPostalCode().trim()));
        }

        if (!StringUtils.isBlank(estate.getAdress().getCity())) {
            xGeo.getAnschrift().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "ort"), String.class, estate.getAdress().getCity().trim()));
        }

        // Coordinates are written only when latitude and longitude are both present. A single
        // value is dropped.
        if ((estate.getAdress().getLatitude() != null) &&
                (estate.getAdress().getLongitude() != null)) {
            Geokoordinaten xGeokoordinaten = ImmoXmlUtils.getFactory().createGeokoordinaten();
            xGeokoordinaten.setBreitengrad(estate.getAdress().getLatitude());
            xGeokoordinaten.setLaengengrad(estate.getAdress().getLongitude());
            xGeo.getAnschrift().add(xGeokoordinaten);
        }

        // </Anschrift>

        // <LageGebiet>
        {
            // Only one area can be written. The commercial list is checked first (A location, then
            // B location, then shopping centre or pedestrian zone), then the general list in a
            // fixed order. For example, ["WOHN","STADTRAND"] gives STADTRAND because it is tested
            // earlier.
            List<String> l = getEstateValueAsList("UMFELD", "LAGE_GEBIET", estate);
            List<String> k = getEstateValueAsList("UMFELD", "LAGE_GEWERBE", estate);

            // Like the service lists, both lists are dereferenced without a null check here, so
            // empty lists are expected for absent attributes.
            if (!l.isEmpty() || !k.isEmpty()) {
                LageGebiet xLageGebiet = ImmoXmlUtils.getFactory().createLageGebiet();

                if (k.contains("A_LAGE") ||
                        k.contains("1A_LAGE") ||
                        k.contains("2A_LAGE")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.A_LAGE);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (k.contains("B_LAGE") ||
                        k.contains("1B_LAGE") ||
                        k.contains("2B_LAGE")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.B_LAGE);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (k.contains("EINKAUFSZENTRUM") ||
                        k.contains("FUSSGAENGERZONE") ||
                        l.contains("GEWERBE")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.GEWERBE);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("GEMISCHT")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.MISCH);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("INDUSTRIE")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.INDUSTRIE);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("NEBENZENTRUM")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.NEBENZENTRUM);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("NEUBAU")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.NEUBAU);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("ORTSLAGE") ||
                        l.contains("DORFRAND") ||
                        l.contains("DORFZENTRUM")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.ORTSLAGE);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("SIEDLUNG")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.SIEDLUNG);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("STADTRAND")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.STADTRAND);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("STADTTEIL")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.STADTTEIL);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("STADTZENTRUM")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.STADTZENTRUM);
                    xGeo.setLageGebiet(xLageGebiet);
                } else if (l.contains("WOHN")) {
                    xLageGebiet.setGebiete(LageGebiet.Gebiete.WOHN);
                    xGeo.setLageGebiet(xLageGebiet);
                }
            }
        }
        // </LageGebiet>

        // <LageImBau>
        {
            // Position in the building uses attach-on-first-match: the rear building sets HINTEN,
            // the left and right wings set LINKS and RECHTS, and the front building sets VORNE.
            List<String> l = getEstateValueAsList("VERWALTUNG", "LAGE_IM_BAU", estate);

            if ((l != null) && !l.isEmpty()) {
                LageImBau xLageImBau = ImmoXmlUtils.getFactory().createLageImBau();

                if (l.contains("HINTERHAUS")) {
                    if (xGeo.getLageImBau() == null)
                        xGeo.setLageImBau(xLageImBau);
                    xGeo.getLageImBau().setHINTEN(true);
                }
                if (l.contains("SEITENFLUEGEL_LINKS")) {
                    if (xGeo.getLageImBau() == null)
                        xGeo.setLageImBau(xLageImBau);
                    xGeo.getLageImBau().setLINKS(true);
                }
                if (l.contains("SEITENFLUEGEL_RECHTS")) {
                    if (xGeo.getLageImBau() == null)
                        xGeo.setLageImBau(xLageImBau);
                    xGeo.getLageImBau().setRECHTS(true);
                }
                if (l.contains("VORDERHAUS")) {
                    if (xGeo.getLageImBau() == null)
                        xGeo.setLageImBau(xLageImBau);
                    xGeo.getLageImBau().setVORNE(true);
                }
            }
        }
        // </LageImBau>
    }

    /**
     * <b>Write values for the ImmoXML section "Infrastruktur".</b>
     *
     * @param xInfrastruktur the ImmoXML-{@linkplain Infrastruktur}
     * @param estate         the estate object
     */
    protected void writeImmobilieInfrastruktur(
            Infrastruktur xInfrastruktur, EstateImpl estate) {

        // <Ausblick>
        {
            // Ausblick holds one view, so every match overwrites the one before. The tests run
            // mountains, distance, lake, then sea, so ["BERGBLICK","SEEBLICK"] ends as SEE. Lake
            // and sea views both give SEE.
            List<String> l = getEstateValueAsList("UMFELD", "AUSBLICK", estate);

            if ((l != null) && !l.isEmpty()) {
                Ausblick xAusblick = ImmoXmlUtils.getFactory().createAusblick();

                if (l.contains("BERGBLICK")) {
                    if (xInfrastruktur.getAusblick() == null)
                        xInfrastruktur.setAusblick(xAusblick);
                    xInfrastruktur.getAusblick().setBlick(Ausblick.Blick.BERGE);
                }
                if (l.contains("FERNBLICK")) {
                    if (xInfrastruktur.getAusblick() == null)
                        xInfrastruktur.setAusblick(xAusblick);
                    xInfrastruktur.getAusblick().setBlick(Ausblick.Blick.FERNE);
                }
                if (l.contains("SEEBLICK")) {
                    if (xInfrastruktur.getAusblick() == null)
                        xInfrastruktur.setAusblick(xAusblick);
                    xInfrastruktur.getAusblick().setBlick(Ausblick.Blick.SEE);
                }
                if (l.contains("MEERBLICK")) {
                    if (xInfrastruktur.getAusblick() == null)
                        xInfrastruktur.setAusblick(xAusblick);
                    xInfrastruktur.getAusblick().setBlick(Ausblick.Blick.SEE);
                }
            }
        }
        // </Ausblick>

        // <Distanzen>

        Float f;
        // One variable is reused for every distance. Each read is checked before createDistanz, so
        // only present values add an entry, in the fixed order of these lines.
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_AUTOBAHN", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.AUTOBAHN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_BUS", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.BUS, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_EINKAUF", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_BHF", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.FERNBAHNHOF, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_FLUG", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.FLUGHAFEN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_GASTRONOMIE", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GASTSTAETTEN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_GESAMTSCHULE", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GESAMTSCHULE, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_GRUNDSCHULE", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GRUNDSCHULE, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_GYMNASIUM", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.GYMNASIUM, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_HAUPTSCHULE", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.HAUPTSCHULE, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_KITA", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.KINDERGAERTEN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_REALSCHULE", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.REALSCHULE, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_NAHBHF", estate);
        // DISTANZ_NAHBHF is written as the US_BAHN distance, and DISTANZ_BHF above as FERNBAHNHOF.
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.US_BAHN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_ZENTRUM", estate);
        if (f != null)
            xInfrastruktur.getDistanzen().add(createDistanz(Distanzen.DistanzZu.ZENTRUM, f));

        // </Distanzen>

        // <DistanzenSport>

        f = getEstateValueAsFloat("UMFELD", "DISTANZ_MEER", estate);
        // The sports and leisure distances go into their own list through createDistanzSport,
        // using the same null check as above.
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.MEER, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_NAHERHOHLUNG", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.NAHERHOLUNG, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_SEE", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SEE, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_SKIGEBIET", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SKIGEBIET, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_SPORTANLAGEN", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.SPORTANLAGEN, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_STRAND", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.STRAND, f));
        f = getEstateValueAsFloat("UMFELD", "DISTANZ_WANDERGEBIET", estate);
        if (f != null)
            xInfrastruktur.getDistanzenSport().add(createDistanzSport(DistanzenSport.DistanzZuSport.WANDERGEBIETE, f));

        // </DistanzenSport>

        xInfrastruktur.setZulieferung(getEstateValueAsBoolean("UMFELD", "ZULIEFERUNG_MOEGLICH", estate));
    }

    /**
     * <b>Write values for the ImmoXML section "Kontaktperson".</b>
     *
     * @param xKontaktperson the ImmoXML-{@linkplain Kontaktperson}
     * @param contactPerson  the contact person
     * @param agent          the agent
     */
    protected void writeImmobilieKontaktperson(Kontaktperson xKontaktperson, AgentContactImpl contactPerson, AgentImpl agent) {

        // The cast picks the PersonAdressImpl overload, which writes the shared fields and clears
        // Personennummer. The contact id is set only afterwards, so the call order must stay as it
        // is.
        writeImmobilieKontaktperson(xKontaktperson, (PersonAdressImpl) contactPerson, agent);

        // A blank contact id is trimmed to null, which leaves Personennummer out of the output.
        xKontaktperson.setPersonennummer(StringUtils.trimToNull(contactPerson.getId()));
    }

    /**
     * <b>Write values for the ImmoXML section "Kontaktperson".</b>
     *
     * @param xKontaktperson the ImmoXML-{@linkplain Kontaktperson}
     * @param person         person adress of the contact person
     * @param agent          the agent
     */
    protected void writeImmobilieKontaktperson(Kontaktperson xKontaktperson, PersonAdressImpl person, AgentImpl agent) {
        // Every address and name field is trimmed to null, so blank input leaves the element out
        // instead of writing empty text.
        xKontaktperson.setHausnummer(StringUtils.trimToNull(person.getStreetNr()));
        xKontaktperson.setName(StringUtils.trimToNull(person.getPersonLastName()));
        xKontaktperson.setOrt(StringUtils.trimToNull(person.getCity()));
        // Always cleared here. Both callers in convertEstate decide the number after this method
        // returns.
        xKontaktperson.setPersonennummer(null);
        xKontaktperson.setPlz(StringUtils.trimToNull(person.getPostalCode()));
        xKontaktperson.setStrasse(StringUtils.trimToNull(person.getStreet()));
        xKontaktperson.setTitel(StringUtils.trimToNull(person.getPersonTitle()));
        xKontaktperson.setVorname(StringUtils.trimToNull(person.getPersonFirstName()));

        // The same rule as for the estate country: only a three-letter ISO result produces a Land
        // element.
        if (!StringUtils.isBlank(person.getCountry())) {
            String param = OpenEstateUtils.convertToIso3Country(person.getCountry());
            if ((param != null) && (param.length() == 3)) {
                xKontaktperson.setLand(ImmoXmlUtils.getFactory().createLand());
                xKontaktperson.getLand().setIsoLand(param);
            }
        }

        // <KontaktEmail>

        if (!StringUtils.isBlank(agent.getCompany().getCompanyMail())) {
            // Kontakte is written in a fixed order: central email, direct email, central phone,
            // direct phone, fax, mobile. The central values always come from the agent's company,
            // even when a separate contact person is given.
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "email_zentrale"), String.class, agent.getCompany().getCompanyMail().trim()));
        }

        if (!StringUtils.isBlank(person.getPersonMail())) {
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "email_direkt"), String.class, person.getPersonMail()));
        }

        // </KontaktEmail>

        // <KontaktTelefon>

        if (!StringUtils.isBlank(agent.getCompany().getCompanyPhone())) {
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "tel_zentrale"), String.class, agent.getCompany().getCompanyPhone().trim()));
        }

        if (!StringUtils.isBlank(person.getPersonPhone())) {
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "tel_durchw"), String.class, person.getPersonPhone().trim()));
        }

        if (!StringUtils.isBlank(person.getPersonFax())) {
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "tel_fax"), String.class, person.getPersonFax().trim()));
        }

        if (!StringUtils.isBlank(person.getPersonMobilePhone())) {
            xKontaktperson.getKontakte().add(
                    new JAXBElement<String>(
                            new QName("http://www.immoxml.de", "tel_handy"), String.class, person.getPersonMobilePhone().trim()));
        }

        // </KontaktTelefon>
    }

    /**
     * <b>Write values for the ImmoXML section "Objektkategorie".</b>
     *
     * @param xObjektkategorie the ImmoXML-{@linkplain Objektkategorie}
     * @param estate           the estate object
     * @throws OpenEstateException if an error occurred
     */
    protected void writeImmobilieObjektkategorie(Objektkategorie xObjektkategorie, EstateImpl estate)
            throws OpenEstateException {

        // Without an action or a type, the method returns before any sub-element is created,
        // leaving Objektkategorie empty. This is the case for deletion entries whose type could
        // not be set.
        if ((estate.getAction() == null) || (estate.getType() == null)) return;

        String action = estate.getAction();
        String typeName = estate.getType().getName();
        // The type path is a list of type names. The reverse loops below search it from its last
        // element backwards, so the matching element nearest the end decides the subtype.
        List<String> typePath = Arrays.asList(OpenEstateUtils.getEstateTypePath(estate.getType()));

        // <Vermarktungsart>
        xObjektkategorie.setVermarktungsart(ImmoXmlUtils.getFactory().createVermarktungsart());
        // One action sets one marketing flag. ERBPACHT and KAUF map one to one, while MIETE,
        // PACHT, VERSTEIGERUNG and WAZ all set MIETEPACHT. For example, action KAUF gives KAUF
        // true and the other two false.
        xObjektkategorie.getVermarktungsart().setERBPACHT("ERBPACHT".equals(action));
        xObjektkategorie.getVermarktungsart().setKAUF("KAUF".equals(action));
        xObjektkategorie.getVermarktungsart().setMIETEPACHT(
                "MIETE".equals(action) ||
                        "PACHT".equals(action) ||
                        "VERSTEIGERUNG".equals(action) ||
                        "WAZ".equals(action));
        // </Vermarktungsart>

        // <Nutzungsart>
        xObjektkategorie.setNutzungsart(ImmoXmlUtils.getFactory().createNutzungsart());
        // WAZ comes from the action; the other three come from the NUTZUNGSART attribute. Wrapping
        // them in Boolean.TRUE.equals turns an unknown or null answer into false.
        xObjektkategorie.getNutzungsart().setWAZ("WAZ".equals(action));
        xObjektkategorie.getNutzungsart().setGEWERBE(Boolean.TRUE.equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "GEWERBE", estate)));
        xObjektkategorie.getNutzungsart().setWOHNEN(Boolean.TRUE.equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "WOHNEN", estate)));
        xObjektkategorie.getNutzungsart().setANLAGE(Boolean.TRUE.equals(hasEstateValue("VERWALTUNG", "NUTZUNGSART", "ANLAGE", estate)));
        // The type path is used only when no usage flag is set yet, and a WAZ action counts as
        // set. MFH_GEWERBE is in both lists, so it sets WOHNEN and GEWERBE together.
        if (!xObjektkategorie.getNutzungsart().isANLAGE() &&
                !xObjektkategorie.getNutzungsart().isGEWERBE() &&
                !xObjektkategorie.getNutzungsart().isWAZ() &&
                !xObjektkategorie.getNutzungsart().isWOHNEN()) {
            if (typePath.contains("MAIN_WOHNEN") ||
                    typePath.contains("MFH_GEWERBE") ||
                    typePath.contains("WOHNGRUND")) {
                xObjektkategorie.getNutzungsart().setWOHNEN(true);
            }
            if (typePath.contains("MAIN_GEWERBE") ||
                    typePath.contains("MAIN_LANDWIRTSCHAFT") ||
                    typePath.contains("MFH_GEWERBE") ||
                    typePath.contains("GEWERBEGRUND") ||
                    typePath.contains("INDUSTRIEGRUND")) {
                xObjektkategorie.getNutzungsart().setGEWERBE(true);
            }
        }
        // </Nutzungsart>

        // <Objektart>
        xObjektkategorie.setObjektart(ImmoXmlUtils.getFactory().createObjektart());

        // Exactly one Objektart child is written, because every branch returns. Order matters: the
        // investment-property tests come first, so a type path containing BUEROHAUS becomes a
        // ZinshausRenditeobjekt before the office branch is reached.
        if (typePath.contains("BUEROHAUS") ||
                typePath.contains("BUEROZENTRUM")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("EINKAUFSZENTRUM") ||
                typePath.contains("KAUFHAUS")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("BUERO_GESCHAEFTSHAUS")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("INDUSTRIEANLAGE") ||
                typePath.contains("INDUSTRIEHALLE")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (xObjektkategorie.getNutzungsart().isANLAGE() &&
                typePath.contains("MFH")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("SB_MARKT")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("VERBRAUCHERMARKT")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("WOHNANLAGE")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("WOHN_GESCHAEFTSHAUS")) {
            // <ZinshausRenditeobjekt>
            ZinshausRenditeobjekt xZinshausRenditeobjekt = ImmoXmlUtils.getFactory().createZinshausRenditeobjekt();
            xZinshausRenditeobjekt.setZinsTyp(ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS);
            xObjektkategorie.getObjektart().getZinshausRenditeobjekt().add(xZinshausRenditeobjekt);
            // </ZinshausRenditeobjekt>
            return;
        } else if (typePath.contains("ZIMMER")) {
            // <Zimmer>
            Zimmer xZimmer = ImmoXmlUtils.getFactory().createZimmer();
            // Any type path with ZIMMER becomes a single room of the only subtype written here.
            xZimmer.setZimmertyp(Zimmer.Zimmertyp.ZIMMER);
            xObjektkategorie.getObjektart().getZimmer().add(xZimmer);
            // </Zimmer>
            return;
        } else if (typePath.contains("MAIN_STELLPLATZ") ||
                typePath.contains("TANKSTELLE")) {
            // <Sonstige>
            Sonstige xSonstige = ImmoXmlUtils.getFactory().createSonstige();
            // The backward search stops at the first known element from the end. If none is known,
            // Sonstige is added without a subtype, not replaced by the final fallback.
            for (int j = typePath.size(); j > 0; j--) {
                Sonstige.SonstigeTyp value = getObjektartSonstigeTyp(typePath.get(j - 1));
                if (value != null) {
                    xSonstige.setSonstigeTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getSonstige().add(xSonstige);
            // </Sonstige>
            return;
        } else if (typePath.contains("BUERO_PRAXIS") ||
                typePath.contains("BUERO_GESCHAEFTSLOKAL") ||
                typePath.contains("AUSSTELLUNGSFLAECHE")) {
            // <Büro-Praxen>
            BueroPraxen xBueroPraxen = ImmoXmlUtils.getFactory().createBueroPraxen();
            // The office branch uses the same backward search with the office table.
            // AUSSTELLUNGSFLAECHE can both start the branch and supply the subtype.
            for (int j = typePath.size(); j > 0; j--) {
                BueroPraxen.BueroTyp value = getObjektartBueroTyp(typePath.get(j - 1));
                if (value != null) {
                    xBueroPraxen.setBueroTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getBueroPraxen().add(xBueroPraxen);
            // </Büro-Praxen>
            return;
        } else if (typePath.contains("EINZELHANDEL")) {
            // <Einzelhandel>
            Einzelhandel xEinzelhandel = ImmoXmlUtils.getFactory().createEinzelhandel();
            for (int j = typePath.size(); j > 0; j--) {
                Einzelhandel.HandelTyp value = getObjektartHandelTyp(typePath.get(j - 1));
                if (value != null) {
                    xEinzelhandel.setHandelTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getEinzelhandel().add(xEinzelhandel);
            // </Einzelhandel>
            return;
        } else if ((typePath.contains("MAIN_LANDWIRTSCHAFT") ||
                typePath.contains("REITERHOF")) &&
                !typePath.contains("RESTHOF")) {
            // <Land-&Forstwirtschaft>
            LandUndForstwirtschaft xLandUndForstwirtschaft = ImmoXmlUtils.getFactory().createLandUndForstwirtschaft();
            // RESTHOF is excluded here so that a remaining farmstead falls through to the Haus
            // branch, whose table maps RESTHOF to a house type.
            for (int j = typePath.size(); j > 0; j--) {
                LandUndForstwirtschaft.LandTyp value = getObjektartLandTyp(typePath.get(j - 1));
                if (value != null) {
                    xLandUndForstwirtschaft.setLandTyp(value);
                    break;
                }
            }
            // Unlike the other branches, the land branch never leaves the subtype empty; an
            // unmatched path becomes SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.
            if (xLandUndForstwirtschaft.getLandTyp() == null) {
                xLandUndForstwirtschaft.setLandTyp(LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN);
            }
            xObjektkategorie.getObjektart().getLandUndForstwirtschaft().add(xLandUndForstwirtschaft);
            // </Land-&Forstwirtschaft>
            return;
        } else if (typePath.contains("FREIZEIT_SPORT")) {
            // <FreizeitimmobilieGewerblich>
            FreizeitimmobilieGewerblich xFreizeitimmobilieGewerblich = ImmoXmlUtils.getFactory().createFreizeitimmobilieGewerblich();
            for (int j = typePath.size(); j > 0; j--) {
                FreizeitimmobilieGewerblich.FreizeitTyp value = getObjektartFreizeitTyp(typePath.get(j - 1));
                if (value != null) {
                    xFreizeitimmobilieGewerblich.setFreizeitTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getFreizeitimmobilieGewerblich().add(xFreizeitimmobilieGewerblich);
            // </FreizeitimmobilieGewerblich>
            return;
        } else if (typePath.contains("GAST") ||
                typePath.contains("GASTRONOMIE")) {
            // <Gastgewerbe>
            Gastgewerbe xGastgewerbe = ImmoXmlUtils.getFactory().createGastgewerbe();
            // Either GAST or GASTRONOMIE starts the branch. The subtype then comes from the
            // gastronomy table, so a path such as [..., GAST, HOTEL] gives HOTELS.
            for (int j = typePath.size(); j > 0; j--) {
                Gastgewerbe.GastgewTyp value = getObjektartGastgewTyp(typePath.get(j - 1));
                if (value != null) {
                    xGastgewerbe.setGastgewTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getGastgewerbe().add(xGastgewerbe);
            // </Gastgewerbe>
            return;
        } else if (typePath.contains("MAIN_GRUND")) {
            // <Grundstueck>
            Grundstueck xGrundstueck = ImmoXmlUtils.getFactory().createGrundstueck();
            // MAIN_GRUND starts the branch, and the backward search picks the most specific land
            // code, so WOHNGRUND gives WOHNEN.
            for (int j = typePath.size(); j > 0; j--) {
                Grundstueck.GrundstTyp value = getObjektartGrundstTyp(typePath.get(j - 1));
                if (value != null) {
                    xGrundstueck.setGrundstTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getGrundstueck().add(xGrundstueck);
            // </Grundstueck>
            return;
        } else if (typePath.contains("HALLE_LAGER") ||
                typePath.contains("PRODUKTION") ||
                typePath.contains("SERVICEFLAECHE")) {
            // <HallenLagerProd>
            HallenLagerProd xHallenLagerProd = ImmoXmlUtils.getFactory().createHallenLagerProd();
            for (int j = typePath.size(); j > 0; j--) {
                HallenLagerProd.HallenTyp value = getObjektartHallenTyp(typePath.get(j - 1));
                if (value != null) {
                    xHallenLagerProd.setHallenTyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getHallenLagerProd().add(xHallenLagerProd);
            // </HallenLagerProd>
            return;
        } else if (typePath.contains("HAUS") ||
                typePath.contains("RESTHOF")) {
            // <Haus>
            Haus xHaus = ImmoXmlUtils.getFactory().createHaus();
            // The house branch also catches RESTHOF paths that the land branch passed on. Its
            // table maps RESTHOF, so they still get a subtype.
            for (int j = typePath.size(); j > 0; j--) {
                Haus.Haustyp value = getObjektartHaustyp(typePath.get(j - 1));
                if (value != null) {
                    xHaus.setHaustyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getHaus().add(xHaus);
            // </Haus>
            return;
        } else if (typePath.contains("MAIN_WOHNEN") ||
                typePath.contains("WOHNANLAGE")) {
            // <Wohnung>
            Wohnung xWohnung = ImmoXmlUtils.getFactory().createWohnung();
            // The last specific branch. A type path reaching the fallback below matched none of
            // the keywords tested above.
            for (int j = typePath.size(); j > 0; j--) {
                Wohnung.Wohnungtyp value = getObjektartWohnungtyp(typePath.get(j - 1));
                if (value != null) {
                    xWohnung.setWohnungtyp(value);
                    break;
                }
            }
            xObjektkategorie.getObjektart().getWohnung().add(xWohnung);
            // </Wohnung>
            return;
        }

        // <Sonstige>
        {
            // Only logged at debug level. The estate is still exported, as generic Sonstige with
            // subtype SONSTIGE.
            LOGGER.debug("Can't resolve estate-type for " + typeName + ", fallback to <Sonstige>");
            Sonstige xSonstige = ImmoXmlUtils.getFactory().createSonstige();
            xSonstige.setSonstigeTyp(Sonstige.SonstigeTyp.SONSTIGE);
            xObjektkategorie.getObjektart().getSonstige().add(xSonstige);
            // </Sonstige>
            return;
        }
        // </Objektart>
    }

    /**
     * <b>Write values for the ImmoXML section "Preise".</b>
     *
     * @param xPreise the ImmoXML-{@linkplain Preise}
     * @param estate  the estate object
     */
    protected void writeImmobiliePreise(Preise xPreise, EstateImpl estate) {
        // Money values are passed through as BigDecimal, without currency conversion. The currency
        // is written separately in Waehrung.
        xPreise.setAbstand(getEstateValueAsBigDecimal("PREISE", "ABSTAND", estate));

        // A courtage element exists only when its attribute exists. Its text is the stored string,
        // and its MwSt flag may be null when the tax attribute is missing.
        if (estate.hasAttribute("PREISE", "COURTAGE_AUSSEN")) {
            xPreise.setAussenCourtage(ImmoXmlUtils.getFactory().createAussenCourtage());
            xPreise.getAussenCourtage()
                    .setContent(getEstateValueAsString("PREISE", "COURTAGE_AUSSEN", estate));
            xPreise.getAussenCourtage()
                    .setMitMwst(getEstateValueAsBoolean("PREISE", "COURTAGE_AUSSEN_TAX", estate));
        }

        xPreise.setErbpacht(getEstateValueAsBigDecimal("PREISE", "ERBPACHT_ZINS", estate));
        xPreise.setErschliessungskosten(getEstateValueAsBigDecimal("PREISE", "ERSCHLIESSUNGSKOSTEN", estate));
        // The free price text is read from the FREITEXTE group, although it is written into
        // Preise.
        xPreise.setFreitextPreis(getEstateValueAsString("FREITEXTE", "PREIS_BESCHR", estate));
        xPreise.setGeschaeftsguthaben(getEstateValueAsBigDecimal("PREISE", "GESCHAEFTSGUTHABEN", estate));
        xPreise.setHausgeld(getEstateValueAsBigDecimal("PREISE", "HAUSGELD", estate));
        xPreise.setHeizkosten(getEstateValueAsBigDecimal("PREISE", "HEIZKOSTEN", estate));

        if (estate.hasAttribute("PREISE", "COURTAGE_INNEN")) {
            xPreise.setInnenCourtage(ImmoXmlUtils.getFactory().createInnenCourtage());
            xPreise.getInnenCourtage()
                    .setContent(getEstateValueAsString("PREISE", "COURTAGE_INNEN", estate));
            xPreise.getInnenCourtage()
                    .setMitMwst(getEstateValueAsBoolean("PREISE", "COURTAGE_INNEN_TAX", estate));
        }

        xPreise.setKaltmiete(getEstateValueAsBigDecimal("PREISE", "KALTMIETE", estate));

        xPreise.setKaufpreis(getEstateValueAsBigDecimal("PREISE", "KAUFPREIS", estate));
        xPreise.setKaufpreisProQm(getEstateValueAsBigDecimal("PREISE", "KAUFPREIS_QM", estate));
        xPreise.setKaution(getEstateValueAsBigDecimal("PREISE", "KAUTION_BETRAG", estate));
        xPreise.setMieteinnahmenIst(getEstateValueAsBigDecimal("PREISE", "MIETEINNAHMEN_IST", estate));
        xPreise.setMieteinnahmenSoll(getEstateValueAsBigDecimal("PREISE", "MIETEINNAHMEN_SOLL", estate));
        xPreise.setMietpreisProQm(getEstateValueAsBigDecimal("PREISE", "KALTMIETE_QM", estate));
        xPreise.setMietzuschlaege(getEstateValueAsBigDecimal("PREISE", "MIETZUSCHLAEGE", estate));
        xPreise.setMwstSatz(getEstateValueAsBigDecimal("PREISE", "MWST", estate));
        xPreise.setNebenkosten(getEstateValueAsBigDecimal("PREISE", "NEBENKOSTEN", estate));
        xPreise.setNettokaltmiete(getEstateValueAsBigDecimal("PREISE", "KALTMIETE_NETTO", estate));
        xPreise.setNettorendite(getEstateValueAsBigDecimal("PREISE", "NETTORENDITE", estate));
        xPreise.setPacht(getEstateValueAsBigDecimal("PREISE", "PACHT", estate));

        // The stored unit is compared case-insensitively with the enum's XML values, so "monat"
        // and "MONAT" both give MONAT. Any other text leaves PreisZeiteinheit out.
        if (estate.hasAttribute("PREISE", "MIETE_PRO")) {
            String type = getEstateValueAsString("PREISE", "MIETE_PRO", estate);
            if (PreisZeiteinheit.Zeiteinheit.JAHR.value().equalsIgnoreCase(type)) {
                xPreise.setPreisZeiteinheit(ImmoXmlUtils.getFactory().createPreisZeiteinheit());
                xPreise.getPreisZeiteinheit()
                        .setZeiteinheit(PreisZeiteinheit.Zeiteinheit.JAHR);
            } else if (PreisZeiteinheit.Zeiteinheit.MONAT.value().equalsIgnoreCase(type)) {
                xPreise.setPreisZeiteinheit(ImmoXmlUtils.getFactory().createPreisZeiteinheit());
                xPreise.getPreisZeiteinheit()
                        .setZeiteinheit(PreisZeiteinheit.Zeiteinheit.MONAT);
            } else if (PreisZeiteinheit.Zeiteinheit.TAG.value().equalsIgnoreCase(type)) {
                xPreise.setPreisZeiteinheit(ImmoXmlUtils.getFactory().createPreisZeiteinheit());
                xPreise.getPreisZeiteinheit()
                        .setZeiteinheit(PreisZeiteinheit.Zeiteinheit.TAG);
            } else if (PreisZeiteinheit.Zeiteinheit.WOCHE.value().equalsIgnoreCase(type)) {
                xPreise.setPreisZeiteinheit(ImmoXmlUtils.getFactory().createPreisZeiteinheit());
                xPreise.getPreisZeiteinheit()
                        .setZeiteinheit(PreisZeiteinheit.Zeiteinheit.WOCHE);
            }
        }

        // The price period bounds are Calendars from the VERWALTUNG group, or null when absent.
        xPreise.setPreisZeitraumBis(getEstateValueAsCalendar("VERWALTUNG", "PREIS_ZEITRAUM_BIS", estate));
        xPreise.setPreisZeitraumVon(getEstateValueAsCalendar("VERWALTUNG", "PREIS_ZEITRAUM_VON", estate));

        // Each parking code gets its own Stellplatz, but every one carries the same price and
        // rent. Codes that share a slot overwrite each other: GARAGE and DOPPELGARAGE both fill
        // StpGarage, and AUSSEN, STELLPLATZ and STELLPLATZ_GEMEINSCHAFT all fill StpFreiplatz, so
        // the last one wins.
        for (String part : getEstateValueAsList("FLAECHEN", "STELLPLATZART", estate)) {
            Stellplatz xStellplatz = ImmoXmlUtils.getFactory().createStellplatz();
            xStellplatz.setStellplatzkaufpreis(getEstateValueAsBigDecimal("PREISE", "STELLPLATZ_PREIS", estate));
            xStellplatz.setStellplatzmiete(getEstateValueAsBigDecimal("PREISE", "STELLPLATZ_MIETE", estate));
            if ("AUSSEN".equals(part)) {
                xPreise.setStpFreiplatz(xStellplatz);
            } else if ("CARPORT".equals(part)) {
                xPreise.setStpCarport(xStellplatz);
            } else if ("DOPPELGARAGE".equals(part)) {
                xPreise.setStpGarage(xStellplatz);
            } else if ("DUPLEX".equals(part)) {
                xPreise.setStpDuplex(xStellplatz);
            } else if ("GARAGE".equals(part)) {
                xPreise.setStpGarage(xStellplatz);
            } else if ("PARKHAUS".equals(part)) {
                xPreise.setStpParkhaus(xStellplatz);
            } else if ("STELLPLATZ".equals(part)) {
                xPreise.setStpFreiplatz(xStellplatz);
            } else if ("STELLPLATZ_GEMEINSCHAFT".equals(part)) {
                xPreise.setStpFreiplatz(xStellplatz);
            } else if ("TIEFGARAGE".equals(part)) {
                xPreise.setStpTiefgarage(xStellplatz);
            }
        }

        // The ISO 4217 code of the currency is written, for example EUR. Without a currency,
        // Waehrung is left out.
        if (estate.getCurrency() != null) {
            xPreise.setWaehrung(ImmoXmlUtils.getFactory().createWaehrung());
            xPreise.getWaehrung().setIsoWaehrung(estate.getCurrency().getCurrencyCode());
        }

        // <Warmmiete>
        if ("WAZ".equals(estate.getAction())) {
            // For WAZ the flat rent is written as Warmmiete. For every other action the WARMMIETE
            // attribute is used.
            xPreise.setWarmmiete(getEstateValueAsBigDecimal("PREISE", "PAUSCHALMIETE", estate));
        } else {
            xPreise.setWarmmiete(getEstateValueAsBigDecimal("PREISE", "WARMMIETE", estate));
        }
        // </Warmmiete>

        xPreise.setXFache(getEstateValueAsString("PREISE", "X_FACHE", estate));
        xPreise.setZzgMehrwertsteuer(getEstateValueAsBoolean("PREISE", "ZZG_MEHRWERTSTEUER", estate));
    }

    /**
     * <b>Write values for the ImmoXML section "VerwaltungObjekt".</b>
     *
     * @param xVerwaltungObjekt the ImmoXML {@linkplain VerwaltungObjekt}
     * @param estate            the estate object
     */
    protected void writeImmobilieVerwaltungObjekt(VerwaltungObjekt xVerwaltungObjekt, EstateImpl estate) {
        // Availability dates are Calendars, while VERFUEGBAR_ABTEXT fills the separate free-text
        // field VerfuegbarAb.
        xVerwaltungObjekt.setAbdatum(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        xVerwaltungObjekt.setAlsFerien(getEstateValueAsBoolean("VERWALTUNG", "ALS_FERIEN", estate));
        xVerwaltungObjekt.setBisdatum(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_BISDATE", estate));
        xVerwaltungObjekt.setBranchen(getEstateValueAsString("VERWALTUNG", "BRANCHEN", estate));

        xVerwaltungObjekt.setDenkmalgeschuetzt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", estate));
        xVerwaltungObjekt.setHochhaus(getEstateValueAsBoolean("VERWALTUNG", "HOCHHAUS", estate));
        xVerwaltungObjekt.setLaufzeit(getEstateValueAsBigDecimal("VERWALTUNG", "ERBPACHT_DAUER", estate));
        // Maximum persons is a BigInteger. Erbpacht duration above is a BigDecimal in Laufzeit.
        xVerwaltungObjekt.setMaxPersonen(getEstateValueAsBigInteger("VERWALTUNG", "MAX_PERSONEN", estate));
        // Whether the address may be published comes from the address object itself, not from an
        // attribute.
        xVerwaltungObjekt.setObjektadresseFreigeben(estate.getAdress().isAdressPublished());
        xVerwaltungObjekt.setVerfuegbarAb(getEstateValueAsString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        xVerwaltungObjekt.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", estate));
        xVerwaltungObjekt.setVersteigerungstermin(getEstateValueAsCalendar("VERWALTUNG", "VERSTEIGERUNGSTERMIN", estate));
        xVerwaltungObjekt.setWbsSozialwohnung(getEstateValueAsBoolean("VERWALTUNG", "WBS_SOZIALWOHNUNG", estate));
        xVerwaltungObjekt.setZugang(getEstateValueAsString("VERWALTUNG", "ZUGANG_AB", estate));

        // <Geschlecht>
        {
            // The raw value is cast to String, so a stored value of another type throws and aborts
            // this estate's conversion.
            String t = (String) getEstateValue("VERWALTUNG", "GESCHLECHT", estate);
            if (t != null) {
                xVerwaltungObjekt.setGeschlecht(ImmoXmlUtils.getFactory().createGeschlecht());
                // EGAL, FRAU and MANN each give their enum. Any other stored text leaves a
                // Geschlecht element with no attribute.
                if ("EGAL".equals(t)) {
                    xVerwaltungObjekt.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.EGAL);
                } else if ("FRAU".equals(t)) {
                    xVerwaltungObjekt.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_FRAU);
                } else if ("MANN".equals(t)) {
                    xVerwaltungObjekt.getGeschlecht().setGeschlAttr(Geschlecht.GeschlAttr.NUR_MANN);
                }
            }
        }
        // </Geschlecht>

        // <GewerblicheNutzung>
        {
            String t = (String) getEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG", estate);
            if (t != null) {
                // JA and TEIL give true. Any other stored value gives false, and a missing value
                // leaves the field unset.
                xVerwaltungObjekt.setGewerblicheNutzung("JA".equals(t) || "TEIL".equals(t));
            }
        }
        // </GewerblicheNutzung>

        // <Haustiere>
        {
            // Only JA and NEIN produce a value. Anything else, including null, leaves Haustiere
            // unset, so partial answers are not written.
            String t = getEstateValueAsString("VERWALTUNG", "HAUSTIERE", estate);
            if ("JA".equals(t)) {
                xVerwaltungObjekt.setHaustiere(true);
            } else if ("NEIN".equals(t)) {
                xVerwaltungObjekt.setHaustiere(false);
            }
        }
        // </Haustiere>

        // <Nichtraucher>
        {
            // Same rule as Haustiere, but read through a raw cast, so a value that is not a String
            // throws instead of being converted.
            String t = (String) getEstateValue("VERWALTUNG", "NICHTRAUCHER", estate);
            if ("JA".equals(t)) {
                xVerwaltungObjekt.setNichtraucher(Boolean.TRUE);
            } else if ("NEIN".equals(t)) {
                xVerwaltungObjekt.setNichtraucher(Boolean.FALSE);
            }
        }
        // </Nichtraucher>
    }

    /**
     * <b>Write values for the ImmoXML section "VerwaltungTechn".</b>
     *
     * @param xVerwaltungTechn the ImmoXML-{@linkplain VerwaltungTechn}
     * @param estate           the estate object
     */
    protected void writeImmobilieVerwaltungTechn(VerwaltungTechn xVerwaltungTechn, EstateImpl estate) {
        // <Aktion>
        xVerwaltungTechn.setAktion(ImmoXmlUtils.getFactory().createAktion());
        // CHANGE is only a default. The write methods set the action again after conversion and
        // use DELETE for removed estates.
        xVerwaltungTechn.getAktion().setAktionart(Aktion.AktionArt.CHANGE);
        // </Aktion>

        // <AktivBis>
        if (estate.getPublishEnd() != null) {
            // Dates are turned into Calendars in the default time zone and locale, so the output
            // depends on the runtime's settings.
            Calendar c = Calendar.getInstance();
            c.setTime(estate.getPublishEnd());
            xVerwaltungTechn.setAktivBis(c);
        }
        // </AktivBis>

        // <AktivVon>
        if (estate.getPublishBegin() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(estate.getPublishBegin());
            xVerwaltungTechn.setAktivVon(c);
        }
        // </AktivVon>

        // <ObjektnrExtern>
        {
            // ObjektnrExtern prefers the public id and falls back to the internal id. Both are
            // trimmed to null first, so a blank public id such as " " falls back to the internal
            // id.
            String extId = StringUtils.trimToNull(estate.getId());
            String pubId = StringUtils.trimToNull(estate.getPublicId());
            xVerwaltungTechn.setObjektnrExtern(pubId != null ? pubId : extId);
        }
        // </ObjektnrExtern>

        // <ObjektnrIntern>
        xVerwaltungTechn.setObjektnrIntern(StringUtils.trimToNull(estate.getId()));
        // </ObjektnrIntern>

        xVerwaltungTechn.setImmoxmlObid(StringUtils.trimToNull(estate.getId()));

        // <StandVom>
        xVerwaltungTechn.setStandVom(getEstateValueAsCalendar("VERWALTUNG", "STAND_VOM", estate));
        // </StandVom>

        xVerwaltungTechn.setWeitergabeGenerell(getEstateValueAsBoolean("VERWALTUNG", "WEITERGABE_GENERELL", estate));
        // The sharing values pass through unchanged. The StandVom read just above is checked after
        // these lines and replaced with the current time when absent, so StandVom is never left
        // null.
        xVerwaltungTechn.setWeitergabeNegativ(getEstateValueAsString("VERWALTUNG", "WEITERGABE_NEGATIV", estate));
        xVerwaltungTechn.setWeitergabePositiv(getEstateValueAsString("VERWALTUNG", "WEITERGABE_POSITIV", estate));

        // <StandVom>
        if (xVerwaltungTechn.getStandVom() == null) {
            // fall back to the current time
            xVerwaltungTechn.setStandVom(Calendar.getInstance());
        }
        // </StandVom>
    }

    /**
     * <b>Write values for the ImmoXML section "WeitereAdresse".</b>
     *
     * @param xImmobilie the ImmoXML estate object
     * @param estate     the estate object
     */
    protected void writeImmobilieWeitereAdresse(Immobilie xImmobilie, EstateImpl estate) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    /**
     * <b>Write values for the ImmoXML section "ZustandAngaben".</b>
     *
     * @param xZustandAngaben the ImmoXML {@linkplain ZustandAngaben}
     * @param estate          the estate object
     */
    protected void writeImmobilieZustandAngaben(ZustandAngaben xZustandAngaben, EstateImpl estate) {
        // Old contamination and year of construction are kept as strings. The year is read again
        // further down for epass_baujahr.
        xZustandAngaben.setAltlasten(getEstateValueAsString("ZUSTAND", "ALTLASTEN", estate));
        xZustandAngaben.setBaujahr(getEstateValueAsString("ZUSTAND", "BAUJAHR", estate));

        // <Alter>
        {
            // Only ALTBAU and NEUBAU set the attribute. Another stored value leaves an Alter
            // element with no attribute.
            String t = (String) getEstateValue("ZUSTAND", "ALTER", estate);
            if (t != null) {
                xZustandAngaben.setAlter(ImmoXmlUtils.getFactory().createAlter());
                if ("ALTBAU".equals(t)) {
                    xZustandAngaben.getAlter().setAlterAttr(Alter.AlterAttr.ALTBAU);
                } else if ("NEUBAU".equals(t)) {
                    xZustandAngaben.getAlter().setAlterAttr(Alter.AlterAttr.NEUBAU);
                }
            }
        }
        // </Alter>

        // <BebaubarNach>
        {
            // The building-permission basis is read from the VERWALTUNG group. BEBAUUNGSPLAN gives
            // B_PLAN and NACHBARBEBAUUNG gives NACHBARSCHAFT.
            String t = (String) getEstateValue("VERWALTUNG", "BEBAUBAR_NACH", estate);
            if (t != null) {
                xZustandAngaben.setBebaubarNach(ImmoXmlUtils.getFactory().createBebaubarNach());
                if ("AUSSENGEBIET".equals(t)) {
                    xZustandAngaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.AUSSENGEBIET);
                } else if ("BAUERWARTUNGSLAND".equals(t)) {
                    xZustandAngaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND);
                } else if ("BEBAUUNGSPLAN".equals(t)) {
                    xZustandAngaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.B_PLAN);
                } else if ("KEIN_BAULAND".equals(t)) {
                    xZustandAngaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.KEIN_BAULAND);
                } else if ("NACHBARBEBAUUNG".equals(t)) {
                    xZustandAngaben.getBebaubarNach().setBebaubarAttr(BebaubarNach.BebaubarAttr.NACHBARSCHAFT);
                }
            }
        }
        // </BebaubarNach>

        // <Erschliessung>
        {
            // The three development states map one to one. Other text leaves Erschliessung without
            // an attribute.
            String t = (String) getEstateValue("ZUSTAND", "ERSCHLIESSUNG", estate);
            if (t != null) {
                xZustandAngaben.setErschliessung(ImmoXmlUtils.getFactory().createErschliessung());
                if ("TEILERSCHLOSSEN".equals(t)) {
                    xZustandAngaben.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.TEILERSCHLOSSEN);
                } else if ("UNERSCHLOSSEN".equals(t)) {
                    xZustandAngaben.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.UNERSCHLOSSEN);
                } else if ("VOLLERSCHLOSSEN".equals(t)) {
                    xZustandAngaben.getErschliessung().setErschlAttr(Erschliessung.ErschlAttr.VOLLERSCHLOSSEN);
                }
            }
        }
        // </Erschliessung>

        // <Zustand>
        {
            // Many states merge into fewer ImmoXML values. AUSGEZEICHNET, GEPFLEGT and GUT all
            // give GEPFLEGT; both first-occupancy codes give ERSTBEZUG; partial and full
            // renovated, renovation-needed and refurbished states share their combined constants.
            // Unknown text leaves ZustandArt unset.
            String t = (String) getEstateValue("ZUSTAND", "ZUSTAND", estate);
            if (t != null) {
                xZustandAngaben.setZustand(ImmoXmlUtils.getFactory().createZustand());
                if ("ABRISSOBJEKT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.ABRISSOBJEKT);
                } else if ("AUSGEZEICHNET".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
                } else if ("BAUFAELLIG".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.BAUFAELLIG);
                } else if ("ENTKERNT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.ENTKERNT);
                } else if ("ERSTBEZUG".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
                } else if ("ERSTBEZUG_NACH_SANIERUNG".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.ERSTBEZUG);
                } else if ("GEPFLEGT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
                } else if ("GUT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.GEPFLEGT);
                } else if ("MODERNISIERT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.MODERNISIERT);
                } else if ("NACH_VEREINBARUNG".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.NACH_VEREINBARUNG);
                } else if ("NEUWERTIG".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.NEUWERTIG);
                } else if ("PROJEKTIERT".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.PROJEKTIERT);
                } else if ("RENOVIERT_TEIL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
                } else if ("RENOVIERT_VOLL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERT);
                } else if ("RENOVIERUNGSBEDARF_TEIL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
                } else if ("RENOVIERUNGSBEDARF_VOLL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED);
                } else if ("ROHBAU".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.ROHBAU);
                } else if ("SANIERT_TEIL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
                } else if ("SANIERT_VOLL".equals(t)) {
                    xZustandAngaben.getZustand().setZustandArt(Zustand.ZustandArt.TEIL_VOLLSANIERT);
                }
            }
        }
        // </Zustand>

        boolean hasSimpleField = false;

        // epass_epart (Energiepass-Art, Bedarf oder Verbrauch)
        {
            // Only BEDARF or VERBRAUCH produce certificate fields. They also set hasSimpleField,
            // which is required for the class, the expiry date and the year of construction below,
            // so those are never written for any other type.
            String epassArt = getEstateValueAsString("ENERGIEPASS", "ART", estate);

            if ("BEDARF".equals(epassArt)) {
                // Energieausweis auf Basis von Energiebedarf
                hasSimpleField = true;
                // German format with no grouping and at most two decimals. For example, 1234.5
                // becomes "1234,5" and 98765.432 becomes "98765,43". A new formatter is built per
                // call, so none is shared between threads.
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
                nf.setGroupingUsed(false);
                nf.setMaximumFractionDigits(2);

                // epass_epart is always the first user-defined field, written before any values,
                // even when every value below turns out to be absent.
                UserDefinedSimplefield xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                xUserDefinedSimplefield.setFeldname("epass_epart");
                xUserDefinedSimplefield.setContent("BEDARF");
                xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);

                // Endenergiebedarf
                {
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_GESAMT", estate);
                    // Only positive values are written; zero or a negative number is left out the
                    // same way as a missing value.
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_endenergiebedarf");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

                // Energiebedarf im Bereich Wärme
                {
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_HEIZUNG", estate);
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        // For the demand type, heating demand is written as epass_waermewert. The
                        // consumption branch below reuses the same field name for its heating
                        // value.
                        xUserDefinedSimplefield.setFeldname("epass_waermewert");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

                // Energiebedarf im Bereich Strom
                {
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "BEDARF_STROM", estate);
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_stromwert");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

            } else if ("VERBRAUCH".equals(epassArt)) {
                // Energieausweis auf Basis von Energieverbrauch
                hasSimpleField = true;
                // The consumption branch builds its own formatter with the same German settings,
                // so both branches give the same number format.
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
                nf.setGroupingUsed(false);
                nf.setMaximumFractionDigits(2);

                UserDefinedSimplefield xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                xUserDefinedSimplefield.setFeldname("epass_epart");
                xUserDefinedSimplefield.setContent("VERBRAUCH");
                xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);

                // Energieverbrauchkennwert
                {
                    // Total consumption fills epass_energieverbrauchkennwert. The demand branch
                    // uses epass_endenergiebedarf for its total instead.
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_GESAMT", estate);
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_energieverbrauchkennwert");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

                // Wärmewert
                {
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_HEIZUNG", estate);
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_waermewert");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

                // Stromwert
                {
                    Double val = getEstateValueAsDouble("ENERGIEPASS", "VERBRAUCH_STROM", estate);
                    if ((val != null) && (val > 0)) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_stromwert");
                        xUserDefinedSimplefield.setContent(nf.format(val));
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }

                // Warmwasser-Kennzahl
                {
                    // Written only when stored. Boolean.toString lowered gives "true" or "false"
                    // as the field content.
                    Boolean b = getEstateValueAsBoolean("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", estate);
                    if (b != null) {
                        xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                        xUserDefinedSimplefield.setFeldname("epass_mitwarmwasser");
                        xUserDefinedSimplefield.setContent(b.toString().toLowerCase());
                        xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                    }
                }
            }
        }

        // epass_wertklasse (Energiepass Wertklasse / Effizienzklasse)
        if (hasSimpleField) {
            // The class is matched case-insensitively. A_PLUS becomes "A+" and the letters A to H
            // map to themselves, so "b" gives "B". Any other value leaves the content blank, and
            // the check below then drops the field.
            String s = StringUtils.trimToNull(getEstateValueAsString("ENERGIEPASS", "KLASSE", estate));
            if (s != null) {
                UserDefinedSimplefield xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                xUserDefinedSimplefield.setFeldname("epass_wertklasse");
                if ("A_PLUS".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("A+");
                } else if ("A".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("A");
                } else if ("B".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("B");
                } else if ("C".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("C");
                } else if ("D".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("D");
                } else if ("E".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("E");
                } else if ("F".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("F");
                } else if ("G".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("G");
                } else if ("H".equalsIgnoreCase(s)) {
                    xUserDefinedSimplefield.setContent("H");
                }
                if (!StringUtils.isBlank(xUserDefinedSimplefield.getContent())) {
                    xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
                }
            }
        }

        // epass_gueltig_bis (Energiepass gueltig bis)
        if (hasSimpleField) {
            Date d = getEstateValueAsDate("ENERGIEPASS", "ABLAUF_DATUM", estate);
            if (d != null) {
                // The expiry date is written as day, month and four-digit year with dots, using
                // the default time zone. A missing date leaves the field out.
                DateFormat dfmt = new SimpleDateFormat("dd.MM.yyyy");
                UserDefinedSimplefield xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                xUserDefinedSimplefield.setFeldname("epass_gueltig_bis");
                xUserDefinedSimplefield.setContent(dfmt.format(d));
                xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
            }
        }

        // epass_baujahr (Energiepass Baujahr)
        if (hasSimpleField) {
            // The year of construction already written to Baujahr is repeated, trimmed, as
            // epass_baujahr, but only when a certificate type was found.
            String s = StringUtils.trimToNull(getEstateValueAsString("ZUSTAND", "BAUJAHR", estate));
            if (s != null) {
                UserDefinedSimplefield xUserDefinedSimplefield = ImmoXmlUtils.getFactory().createUserDefinedSimplefield();
                xUserDefinedSimplefield.setFeldname("epass_baujahr");
                xUserDefinedSimplefield.setContent(s);
                xZustandAngaben.getUserDefinedSimplefield().add(xUserDefinedSimplefield);
            }
        }
    }

}
