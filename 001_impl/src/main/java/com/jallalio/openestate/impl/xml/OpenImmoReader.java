/*
 * Converts an OpenImmo document, already bound to Java objects with JAXB, into the OpenEstate
 * model. readAgency builds one AgencyImpl from the first provider; readTransfer builds a
 * TransferImpl with one TransferAgencyImpl per provider, plus a list of estate ids to delete. Both
 * pass each listing through convertImmobilie, which runs the readImmobilie* steps in a fixed
 * order, each copying one XML section into an EstateImpl, mostly through the inherited
 * putEstateValue keyed by a group and a field name. A contacts map created per agency runs through
 * every estate, so a contact person with the same number is stored once and shared by id. Step
 * order matters: the category step fixes type and action, which the price step reads back from the
 * estate; the geo step sets the country the energy class lookup needs; and the technical step sets
 * the id that readAgency uses as map key.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.openimmo.Aktion;
import com.jallalio.openestate.impl.xml.openimmo.Alter;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Anhaenge;
import com.jallalio.openestate.impl.xml.openimmo.Anhang;
import com.jallalio.openestate.impl.xml.openimmo.Ausblick;
import com.jallalio.openestate.impl.xml.openimmo.Ausstattung;
import com.jallalio.openestate.impl.xml.openimmo.BebaubarNach;
import com.jallalio.openestate.impl.xml.openimmo.Bewertung;
import com.jallalio.openestate.impl.xml.openimmo.Bieterverfahren;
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
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Infrastruktur;
import com.jallalio.openestate.impl.xml.openimmo.Kontaktperson;
import com.jallalio.openestate.impl.xml.openimmo.LageGebiet;
import com.jallalio.openestate.impl.xml.openimmo.LandUndForstwirtschaft;
import com.jallalio.openestate.impl.xml.openimmo.Moebliert;
import com.jallalio.openestate.impl.xml.openimmo.Objektkategorie;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.impl.xml.openimmo.Preise;
import com.jallalio.openestate.impl.xml.openimmo.Serviceleistungen;
import com.jallalio.openestate.impl.xml.openimmo.Sonstige;
import com.jallalio.openestate.impl.xml.openimmo.Stellplatz;
import com.jallalio.openestate.impl.xml.openimmo.Stellplatzart;
import com.jallalio.openestate.impl.xml.openimmo.StpSonstige;
import com.jallalio.openestate.impl.xml.openimmo.Uebertragung;
import com.jallalio.openestate.impl.xml.openimmo.Unterkellert;
import com.jallalio.openestate.impl.xml.openimmo.UserDefinedSimplefield;
import com.jallalio.openestate.impl.xml.openimmo.VerwaltungObjekt;
import com.jallalio.openestate.impl.xml.openimmo.VerwaltungTechn;
import com.jallalio.openestate.impl.xml.openimmo.Wohnung;
import com.jallalio.openestate.impl.xml.openimmo.ZinshausRenditeobjekt;
import com.jallalio.openestate.impl.xml.openimmo.Zustand;
import com.jallalio.openestate.impl.xml.openimmo.ZustandAngaben;

import java.math.BigDecimal;
import java.net.URL;
import java.text.ParseException;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * The conversion steps are protected, and the two create methods are separate hooks. A subclass
 * can therefore replace the mapping of a single XML section, or supply its own AgentImpl or
 * EstateImpl subtype, without touching the rest of the sequence in convertImmobilie.
 */
public class OpenImmoReader extends OpenEstateConverter {

    /**
     * Most field-level and estate-level failures are written to this logger instead of being
     * thrown. One unreadable value, attachment or listing is skipped while the rest of the
     * document is still converted.
     */
    private static final Logger LOGGER = Logger.getLogger(OpenImmoReader.class);

    /**
     * Convert-mode for {@link #read(Openimmo, int) read}, returning an
     * instance of {@link AgencyImpl}.
     */
    public static final int CONVERT_TO_AGENCY = 0;

    /**
     * Convert-mode for {@link #read(Openimmo, int) read}, returning an
     * instance of {@link TransferImpl}.
     */
    public static final int CONVERT_TO_TRANSFER = 1;

    /**
     * Leaves the language at the converter's default. Localized values such as agent terms, estate
     * titles and attachment titles are stored under whatever getOpenEstateLanguage returns at
     * conversion time.
     */
    public OpenImmoReader() {
        super();
    }

    /**
     * Chains to the no-argument constructor first and only then sets the language, so every
     * localized value written later uses this locale.
     */
    public OpenImmoReader(Locale locale) {
        this();
        setOpenEstateLanguage(locale);
    }

    /**
     * Builds an agent from a provider element. The id comes from the provider number, but both
     * readAgency and readTransfer replace it with a generated "Agent." id right after this call.
     * The company name is first taken from the firm field; if the structured imprint element is
     * present, its trimmed company name and phone replace it, and trimToNull turns blank strings
     * into null.
     */
    protected AgentImpl convertAnbieter(Anbieter anbieter) {

        // Goes through the overridable factory, so subclasses can return their own AgentImpl type.
        AgentImpl agent = createEmptyAgent();
        agent.setId(anbieter.getAnbieternr());
        agent.getCompany().setCompanyName(anbieter.getFirma());
        agent.setTerms(anbieter.getImpressum(), getOpenEstateLanguage());

        if (anbieter.getImpressumStrukt() != null) {
            agent.getCompany().setCompanyName(StringUtils.trimToNull(anbieter.getImpressumStrukt().getFirmenname()));
            agent.getCompany().setCompanyPhone(StringUtils.trimToNull(anbieter.getImpressumStrukt().getTelefon()));
        }

        return agent;
    }

    /**
     * Runs every section reader against one new estate, in the order below, and passes the shared
     * contacts map to the contact step. Any exception thrown by any step, including the
     * OpenEstateException and IllegalArgumentException from the category step, is caught here. The
     * method then returns null, and both callers treat null as "skip this listing".
     */
    protected EstateImpl convertImmobilie(Immobilie immobilie, Map<String, AgentContactImpl> contacts) {
        try {

            EstateImpl estate = createEmptyEstate();

            // Must run first: it sets the estate type and action, and readImmobiliePreise later
            // reads the action back through estate.getAction(). It also receives the price element
            // so it can infer the action from prices when no marketing type is given.
            readImmobilieObjektkategorie(immobilie.getObjektkategorie(), immobilie.getPreise(), estate);
            // Runs before readImmobilieZustandAngaben because the energy class lookup there uses
            // the address country set here.
            readImmobilieGeo(immobilie.getGeo(), estate);
            // Fills the contacts map shared across all estates of the same agency and stores only
            // the contact id on the estate.
            readImmobilieKontaktperson(immobilie.getKontaktperson(), estate, contacts);
            // Receives the equipment element as well, so the parking-space price can be chosen to
            // match the parking types listed under equipment.
            readImmobiliePreise(immobilie.getPreise(), immobilie.getAusstattung(), estate);
            readImmobilieFlaechen(immobilie.getFlaechen(), estate);
            readImmobilieAusstattung(immobilie.getAusstattung(), estate);
            readImmobilieZustandAngaben(immobilie.getZustandAngaben(), estate);
            readImmobilieInfrastruktur(immobilie.getInfrastruktur(), estate);
            readImmobilieFreitexte(immobilie.getFreitexte(), estate);
            readImmobilieAnhaenge(immobilie.getAnhaenge(), estate);
            readImmobilieVerwaltungObjekt(immobilie.getVerwaltungObjekt(), estate);
            // Runs last and sets the internal and public ids. readAgency reads the internal id
            // afterwards to key the estate.
            readImmobilieVerwaltungTechn(immobilie.getVerwaltungTechn(), estate);

            return estate;
        } catch (Exception ex) {
            LOGGER.error("Can't convert estate!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Factory hook used by convertAnbieter; override to create a specialised agent.
     */
    protected AgentImpl createEmptyAgent() {
        return new AgentImpl();
    }

    /**
     * Factory hook used by convertImmobilie; override to create a specialised estate.
     */
    protected EstateImpl createEmptyEstate() {
        return new EstateImpl();
    }

    /**
     * Dispatches on the two public mode constants. Any other value, for example 2, throws
     * IllegalArgumentException before any conversion starts.
     */
    public SerializableXmlElement read(Openimmo openimmo, int convertMode) {
        switch (convertMode) {
            case CONVERT_TO_AGENCY:
                return readAgency(openimmo);
            case CONVERT_TO_TRANSFER:
                return readTransfer(openimmo);
            default:
                throw new IllegalArgumentException("invalid convert-mode: " + convertMode);
        }
    }

    /**
     * Builds a single agency from the first provider element only; any further providers in the
     * document are ignored. Estates are stored in the agency map under their internal object
     * number, or under a generated key. Contacts collected while converting the estates are copied
     * in afterwards.
     */
    public AgencyImpl readAgency(Openimmo openimmo) {

        // Clears errors collected by an earlier read on the same reader instance, so the error map
        // describes only this document.
        getErrorMap().clear();

        // An agency needs exactly one agent, so a document without providers cannot be converted
        // in this mode.
        if (openimmo.getAnbieter().isEmpty()) {
            throw new IllegalArgumentException("anbieter is missing!");
        }

        // build agency
        AgencyImpl agency = new AgencyImpl();

        // set agent
        Anbieter anbieter = openimmo.getAnbieter().get(0);
        // The agent id from convertAnbieter is replaced on the next line with the fixed id
        // "Agent.1", since this agency holds exactly one agent.
        AgentImpl agent = convertAnbieter(anbieter);
        agent.setId("Agent." + 1);
        agency.setAgent(agent);

        // import estates
        Map<String, AgentContactImpl> contacts = new HashMap<>();
        for (Immobilie immobilie : anbieter.getImmobilie()) {

            // A null result means the listing failed conversion and was already logged, so it is
            // left out.
            EstateImpl estate = convertImmobilie(immobilie, contacts);
            if (estate != null) {
                // The id here is the internal object number set by readImmobilieVerwaltungTechn.
                // When it is missing, the key is built from the current map size plus one. For
                // example, with three estates already stored, the next estate without an id
                // becomes "Estate.4".
                String id = estate.getId();
                if (id == null) {
                    // generate customer-id
                    id = "Estate." + (agency.getEstates().size() + 1);
                }
                // Estates whose conversion failed never reach this put, so generated numbers count
                // only successfully stored estates.
                agency.getEstates().put(id, estate);
            }
        }

        // import contacts
        for (Map.Entry<String, AgentContactImpl> curr : contacts.entrySet()) {
            // Contacts are copied only after every estate is converted, because the map fills up
            // as estates reference their contact persons, and estates hold only the contact id.
            agency.getContacts().put(curr.getKey(), curr.getValue());
        }

        return agency;
    }

    /**
     * Adds one attachment per anhang. Each entry has its own try block, so a broken entry is
     * logged and skipped without affecting the others or the estate. A file path is preferred over
     * inline content. An entry with neither path nor content is skipped with a warning.
     */
    protected void readImmobilieAnhaenge(Anhaenge anhaenge, EstateImpl estate) {

        if (anhaenge == null) {
            return;
        }

        for (Anhang anhang : anhaenge.getAnhang()) {
            try {

                // add attachment
                EstateAttachmentImpl attachment = new EstateAttachmentImpl();
                // The format element is copied unchanged as the MIME type, and the title is stored
                // under the reader's current language.
                attachment.setMimeType(anhang.getFormat());
                attachment.setTitle(anhang.getAnhangtitel(), getOpenEstateLanguage());

                // get attachment file
                String filePath = StringUtils.trimToNull(anhang.getDaten().getPfad());
                // If the daten element itself is missing, the resulting exception is caught by
                // this entry's catch block, and only this attachment is dropped.
                byte[] fileContent = anhang.getDaten().getAnhanginhalt();
                if (filePath != null) {
                    if (filePath.toLowerCase().startsWith("http://") || filePath.toLowerCase().startsWith("https://")) {
                        attachment.setFile(new URL(filePath));
                    } else {
                        attachment.setFile(filePath);
                    }
                } else {
                    // Inline bytes are used only when no path is given. If both are present, the
                    // bytes are ignored.
                    if (fileContent != null) {
                        attachment.setFile(fileContent);
                    } else {
                        LOGGER.warn("daten-element is empty!");
                        // The continue skips the add below, so an empty daten element produces no
                        // attachment at all.
                        continue;
                    }
                }

                // detect attachment-type
                if (Anhang.Gruppe.AUSSENANSICHTEN.equals(anhang.getGruppe())) {
                    // Only the six image groups listed here set a type. An attachment from any
                    // other group, or with no group, is still added, but its type stays unset.
                    attachment.setType("IMAGE_OUTER_VIEW");
                } else if (Anhang.Gruppe.BILD.equals(anhang.getGruppe())) {
                    attachment.setType("IMAGE");
                } else if (Anhang.Gruppe.GRUNDRISS.equals(anhang.getGruppe())) {
                    attachment.setType("IMAGE_GROUNDPLAN");
                } else if (Anhang.Gruppe.INNENANSICHTEN.equals(anhang.getGruppe())) {
                    attachment.setType("IMAGE_INNER_VIEW");
                } else if (Anhang.Gruppe.KARTEN_LAGEPLAN.equals(anhang.getGruppe())) {
                    attachment.setType("IMAGE_MAP");
                } else if (Anhang.Gruppe.PANORAMA.equals(anhang.getGruppe())) {
                    attachment.setType("IMAGE_PANORAMA");
                }

                // add attachment to estate
                estate.getAttachments().add(attachment);
            } catch (Exception ex) {
                // Reached for URL parsing errors or missing child elements of this entry. The loop
                // then continues with the next attachment.
                LOGGER.warn("could not read attachment!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Copies the equipment section. Plain Boolean getters are passed through as they are,
     * including null, and null handling is left to putEstateValue. Each set of boolean flags is
     * turned into one put per true flag under a shared key, such as BEFEUERUNG or BODENBELAG, so
     * several values can be written to the same field.
     */
    protected void readImmobilieAusstattung(Ausstattung ausstattung, EstateImpl estate) {

        if (ausstattung == null) {
            return;
        }

        if (ausstattung.getAngeschlGastronomie() != null) {
            // Reduces two flags to one value. The result is true when either the bar or the
            // hotel-restaurant flag is exactly TRUE, and false otherwise. For example, BAR null
            // with HOTELRESTAURANT true gives true. When the element is absent, nothing is
            // written.
            putEstateValue("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE",
                    (Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().isBAR())
                    || Boolean.TRUE.equals(ausstattung.getAngeschlGastronomie().isHOTELRESTAURANT())),
                    estate);
        }

        putEstateValue("AUSSTATTUNG", "BARRIEREFREI",
                ausstattung.isBarrierefrei(), estate);

        putEstateValue("AUSSTATTUNG", "BRAUEREIBINDUNG",
                ausstattung.isBrauereibindung(), estate);

        // Both broadband values fall back to null when the broadband element is missing, so the
        // access type and the speed are always written as a pair.
        putEstateValue("AUSSTATTUNG", "BREITBAND",
                ausstattung.getBreitbandZugang() != null ? ausstattung.getBreitbandZugang().getArt() : null,
                estate);

        putEstateValue("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT",
                ausstattung.getBreitbandZugang() != null ? ausstattung.getBreitbandZugang().getSpeed() : null,
                estate);

        putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG",
                ausstattung.isGartennutzung(), estate);

        // Stored in the FLAECHEN group rather than AUSSTATTUNG, even though it comes from the
        // equipment element.
        putEstateValue("FLAECHEN", "GASTTERRASSE",
                ausstattung.isGastterrasse(), estate);

        // The hall height is converted through its string form, so "4.50" becomes 4.5f. A value
        // that cannot be parsed is logged here, and the remaining equipment fields are still read.
        try {
            putEstateValue("AUSSTATTUNG", "HALLENHOEHE",
                    ausstattung.getHallenhoehe() != null ? Float.valueOf(ausstattung.getHallenhoehe().toString()) : null,
                    estate);
        } catch (Exception ex) {
            LOGGER.warn("openimmo-hallenhoehe konnte nicht ermittelt werden!");
            LOGGER.warn("> " + ex.getLocalizedMessage());
        }

        putEstateValue("AUSSTATTUNG", "HEBEBUEHNE",
                ausstattung.isHebebuehne(), estate);

        putEstateValue("AUSSTATTUNG", "KAMIN",
                ausstattung.isKamin(), estate);

        putEstateValue("AUSSTATTUNG", "KANTINE_CAFETERIA",
                ausstattung.isKantineCafeteria(), estate);

        putEstateValue("AUSSTATTUNG", "KLIMATISIERT",
                ausstattung.isKlimatisiert(), estate);

        putEstateValue("AUSSTATTUNG", "KRAN",
                ausstattung.isKran(), estate);

        putEstateValue("AUSSTATTUNG", "RAMPE",
                ausstattung.isRampe(), estate);

        putEstateValue("AUSSTATTUNG", "ROLLADEN",
                ausstattung.isRolladen(), estate);

        putEstateValue("AUSSTATTUNG", "SAUNA",
                ausstattung.isSauna(), estate);

        putEstateValue("AUSSTATTUNG", "SPORTEINRICHTUNGEN",
                ausstattung.isSporteinrichtungen(), estate);

        // Uses the same string-to-Float conversion as the hall height, in its own try block, so a
        // bad value drops only this field.
        try {
            putEstateValue("AUSSTATTUNG", "STROMANSCHLUSSWERT",
                    ausstattung.getStromanschlusswert() != null ? Float.valueOf(ausstattung.getStromanschlusswert().toString()) : null,
                    estate);
        } catch (Exception ex) {
            LOGGER.warn("openimmo-stromanschlusswert konnte nicht ermittelt werden!");
            LOGGER.warn("> " + ex.getLocalizedMessage());
        }

        putEstateValue("AUSSTATTUNG", "SWIMMINGPOOL",
                ausstattung.isSwimmingpool(), estate);

        putEstateValue("AUSSTATTUNG", "TELEFON_FERIENIMMOBILIE",
                ausstattung.isTelefonFerienimmobilie(), estate);

        putEstateValue("AUSSTATTUNG", "WELLNESSBEREICH",
                ausstattung.isWellnessbereich(), estate);

        // Each true direction flag issues its own put with a one-letter code. A terrace facing
        // south and west produces two puts, "S" and "W", under the same key.
        if (ausstattung.getAusrichtBalkonTerrasse() != null) {
            // North
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isNORD())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG",
                        "N", estate);
            }
            // East
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isOST())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG",
                        "E", estate);
            }
            // South
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isSUED())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG",
                        "S", estate);
            }
            // West
            if (Boolean.TRUE.equals(ausstattung.getAusrichtBalkonTerrasse().isWEST())) {
                putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG",
                        "W", estate);
            }
        }

        // Room flags only write when exactly TRUE. A false or missing flag writes nothing, so
        // these keys never receive a negative value.
        if (Boolean.TRUE.equals(ausstattung.isAbstellraum())) {
            putEstateValue("AUSSTATTUNG", "RAEUME",
                    "ABSTELLRAUM", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isFahrradraum())) {
            putEstateValue("AUSSTATTUNG", "RAEUME",
                    "FAHRRADRAUM", estate);
        }

        // The tea kitchen is the only room flag written to the commercial key RAEUME_GEWERBLICH
        // instead of RAEUME.
        if (Boolean.TRUE.equals(ausstattung.isTeekueche())) {
            putEstateValue("AUSSTATTUNG", "RAEUME_GEWERBLICH",
                    "TEEKUECHE", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isWaschTrockenraum())) {
            putEstateValue("AUSSTATTUNG", "RAEUME",
                    "WASCH_TROCKENRAUM", estate);
        }

        // The four technology flags share the TECHNIK key. DVBT becomes "DVBT_EMPFANG", and the
        // others keep their names.
        if (Boolean.TRUE.equals(ausstattung.isDvVerkabelung())) {
            putEstateValue("AUSSTATTUNG", "TECHNIK",
                    "DV_VERKABELUNG", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isDvbt())) {
            putEstateValue("AUSSTATTUNG", "TECHNIK",
                    "DVBT_EMPFANG", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isKabelSatTv())) {
            putEstateValue("AUSSTATTUNG", "TECHNIK",
                    "KABEL_SAT_TV", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isUmtsEmpfang())) {
            putEstateValue("AUSSTATTUNG", "TECHNIK",
                    "UMTS_EMPFANG", estate);
        }

        // Wheelchair and shared-flat suitability are collected under one EIGNUNG key with the
        // values "ROLLSTUHL" and "WG".
        if (Boolean.TRUE.equals(ausstattung.isRollstuhlgerecht())) {
            putEstateValue("AUSSTATTUNG", "EIGNUNG",
                    "ROLLSTUHL", estate);
        }

        if (Boolean.TRUE.equals(ausstattung.isWgGeeignet())) {
            putEstateValue("AUSSTATTUNG", "EIGNUNG",
                    "WG", estate);
        }

        // Each true bathroom flag adds one value, so a bathroom with shower and tub writes
        // "DUSCHE" and "WANNE".
        if (ausstattung.getBad() != null) {

            // DUSCHE
            if (Boolean.TRUE.equals(ausstattung.getBad().isDUSCHE())) {
                putEstateValue("AUSSTATTUNG", "BAD",
                        "DUSCHE", estate);
            }

            // FENSTER
            if (Boolean.TRUE.equals(ausstattung.getBad().isFENSTER())) {
                putEstateValue("AUSSTATTUNG", "BAD",
                        "FENSTER", estate);
            }

            // WANNE
            if (Boolean.TRUE.equals(ausstattung.getBad().isWANNE())) {
                putEstateValue("AUSSTATTUNG", "BAD",
                        "WANNE", estate);
            }
        }

        // The firing flags map mostly one to one. FERN becomes "FERNWAERME" and WASSERELEKTRO
        // becomes "WASSER_ELEKTRO".
        if (ausstattung.getBefeuerung() != null) {

            // ALTERNATIV
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isALTERNATIV())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "ALTERNATIV", estate);
            }

            // BLOCK
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isBLOCK())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "BLOCK", estate);
            }

            // ELEKTRO
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isELEKTRO())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "ELEKTRO", estate);
            }

            // ERDWAERME
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isERDWAERME())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "ERDWAERME", estate);
            }

            // FERNWAERME
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isFERN())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "FERNWAERME", estate);
            }

            // GAS
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isGAS())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "GAS", estate);
            }

            // OEL
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isOEL())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "OEL", estate);
            }

            // SOLAR
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isSOLAR())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "SOLAR", estate);
            }

            // WASSERELEKTRO
            if (Boolean.TRUE.equals(ausstattung.getBefeuerung().isWASSERELEKTRO())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "WASSER_ELEKTRO", estate);
            }
        }

        // Each true floor-covering flag adds its own BODENBELAG value. Flags that are false or
        // null write nothing.
        if (ausstattung.getBoden() != null) {

            // DIELEN
            if (Boolean.TRUE.equals(ausstattung.getBoden().isDIELEN())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "DIELEN", estate);
            }

            // DOPPELBODEN
            if (Boolean.TRUE.equals(ausstattung.getBoden().isDOPPELBODEN())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "DOPPELBODEN", estate);
            }

            // ESTRICH
            if (Boolean.TRUE.equals(ausstattung.getBoden().isESTRICH())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "ESTRICH", estate);
            }

            // FLIESEN
            if (Boolean.TRUE.equals(ausstattung.getBoden().isFLIESEN())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "FLIESEN", estate);
            }

            // KUNSTSTOFF
            if (Boolean.TRUE.equals(ausstattung.getBoden().isKUNSTSTOFF())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "KUNSTSTOFF", estate);
            }

            // PARKETT
            if (Boolean.TRUE.equals(ausstattung.getBoden().isPARKETT())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "PARKETT", estate);
            }

            // STEIN
            if (Boolean.TRUE.equals(ausstattung.getBoden().isSTEIN())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "STEIN", estate);
            }

            // TEPPICH
            if (Boolean.TRUE.equals(ausstattung.getBoden().isTEPPICH())) {
                putEstateValue("AUSSTATTUNG", "BODENBELAG",
                        "TEPPICH", estate);
            }
        }

        // Unlike the other groups, both lift keys are written with the raw Boolean whenever the
        // element exists, including false or null values.
        if (ausstattung.getFahrstuhl() != null) {

            // LAST_LIFT
            putEstateValue("AUSSTATTUNG", "LAST_LIFT",
                    ausstattung.getFahrstuhl().isLASTEN(), estate);

            // PERS_LIFT
            putEstateValue("AUSSTATTUNG", "PERS_LIFT",
                    ausstattung.getFahrstuhl().isPERSONEN(), estate);
        }

        // ETAGE, FUSSBODEN, OFEN and ZENTRAL go to HEIZUNGSART. The district-heating flag goes to
        // the BEFEUERUNG key as "FERNWAERME", the same value the firing element's FERN flag
        // produces.
        if (ausstattung.getHeizungsart() != null) {

            // HEIZUNGSART ---> ETAGE
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isETAGE())) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART",
                        "ETAGE", estate);
            }

            // HEIZUNGSART ---> FERN
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isFERN())) {
                putEstateValue("AUSSTATTUNG", "BEFEUERUNG",
                        "FERNWAERME", estate);
            }

            // HEIZUNGSART ---> FUSSBODEN
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isFUSSBODEN())) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART",
                        "FUSSBODEN", estate);
            }

            // HEIZUNGSART ---> OFEN
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isOFEN())) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART",
                        "OFEN", estate);
            }

            // HEIZUNGSART ---> ZENTRAL
            if (Boolean.TRUE.equals(ausstattung.getHeizungsart().isZENTRAL())) {
                putEstateValue("AUSSTATTUNG", "HEIZUNGSART",
                        "ZENTRAL", estate);
            }
        }

        // EBK is written as "EINBAUKUECHE" and OFFEN as "OFFENE_KUECHE". Both can be set at once.
        if (ausstattung.getKueche() != null) {

            // KUECHE --> EBK
            if (Boolean.TRUE.equals(ausstattung.getKueche().isEBK())) {
                putEstateValue("AUSSTATTUNG", "KUECHE",
                        "EINBAUKUECHE", estate);
            }

            // KUECHE --> OFFEN
            if (Boolean.TRUE.equals(ausstattung.getKueche().isOFFEN())) {
                putEstateValue("AUSSTATTUNG", "KUECHE",
                        "OFFENE_KUECHE", estate);
            }
        }

        // Resolves to null when the furnished element is missing. Null matches neither constant
        // below, so nothing is written. TEIL stays "TEIL", while VOLL is written as "JA".
        Moebliert.Moeb moeb = ausstattung.getMoebliert() != null ? ausstattung.getMoebliert().getMoeb() : null;

        // TEIL
        if (Moebliert.Moeb.TEIL.equals(moeb)) {
            putEstateValue("AUSSTATTUNG", "MOEBLIERT",
                    "TEIL", estate);
        }

        // VOLL
        if (Moebliert.Moeb.VOLL.equals(moeb)) {
            putEstateValue("AUSSTATTUNG", "MOEBLIERT",
                    "JA", estate);
        }

        // A three-state mapping: TRUE writes "JA", FALSE writes "NEIN", and null writes nothing.
        // The value goes to the VERWALTUNG group.
        if (Boolean.TRUE.equals(ausstattung.isRaeumeVeraenderbar())) {
            putEstateValue("VERWALTUNG", "RAEUME_VERAENDERBAR",
                    "JA", estate);
        } else if (Boolean.FALSE.equals(ausstattung.isRaeumeVeraenderbar())) {
            putEstateValue("VERWALTUNG", "RAEUME_VERAENDERBAR",
                    "NEIN", estate);
        }

        // Each list entry is checked separately. Catering, cleaning and security services are
        // written to both the residential key and the commercial SERVICELEISTUNGEN_GEWERBE key,
        // while assisted living and shopping go only to the residential key.
        if (ausstattung.getServiceleistungen() != null) {
            for (Serviceleistungen value : ausstattung.getServiceleistungen()) {
                if (Boolean.TRUE.equals(value.isBETREUTESWOHNEN())) {
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN",
                            "BETREUTES_WOHNEN", estate);
                }
                if (Boolean.TRUE.equals(value.isCATERING())) {
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN",
                            "CATERING", estate);
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE",
                            "CATERING", estate);
                }
                if (Boolean.TRUE.equals(value.isEINKAUF())) {
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN",
                            "EINKAUF", estate);
                }
                if (Boolean.TRUE.equals(value.isREINIGUNG())) {
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN",
                            "REINIGUNG", estate);
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE",
                            "REINIGUNG", estate);
                }
                if (Boolean.TRUE.equals(value.isWACHDIENST())) {
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN",
                            "WACHDIENST", estate);
                    putEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE",
                            "WACHDIENST", estate);
                }
            }
        }

        // Each true security flag adds one value under SICHERHEITSTECHNIK. The three flags are
        // independent.
        if (ausstattung.getSicherheitstechnik() != null) {

            // ALARMANLAGE
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isALARMANLAGE())) {
                putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK",
                        "ALARMANLAGE", estate);
            }

            // KAMERA
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isKAMERA())) {
                putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK",
                        "KAMERA", estate);
            }

            // POLIZEIRUF
            if (Boolean.TRUE.equals(ausstattung.getSicherheitstechnik().isPOLIZEIRUF())) {
                putEstateValue("AUSSTATTUNG", "SICHERHEITSTECHNIK",
                        "POLIZEIRUF", estate);
            }
        }

        // For each list entry, only the first true flag in the order shown is used, because of the
        // continue. An entry with both CARPORT and GARAGE set writes only "CARPORT". FREIPLATZ is
        // written as "STELLPLATZ". Values go to the FLAECHEN group.
        if (ausstattung.getStellplatzart() != null) {
            for (Stellplatzart nextStellplatzart : ausstattung.getStellplatzart()) {

                // CARPORT
                if (Boolean.TRUE.equals(nextStellplatzart.isCARPORT())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "CARPORT", estate);
                    continue;
                }

                // DUPLEX
                if (Boolean.TRUE.equals(nextStellplatzart.isDUPLEX())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "DUPLEX", estate);
                    continue;
                }

                // FREIPLATZ
                if (Boolean.TRUE.equals(nextStellplatzart.isFREIPLATZ())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "STELLPLATZ", estate);
                    continue;
                }

                // GARAGE
                if (Boolean.TRUE.equals(nextStellplatzart.isGARAGE())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "GARAGE", estate);
                    continue;
                }

                // PARKHAUS
                if (Boolean.TRUE.equals(nextStellplatzart.isPARKHAUS())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "PARKHAUS", estate);
                    continue;
                }

                // TIEFGARAGE
                if (Boolean.TRUE.equals(nextStellplatzart.isTIEFGARAGE())) {
                    putEstateValue("FLAECHEN", "STELLPLATZART", "TIEFGARAGE", estate);
                    continue;
                }
            }
        }

        // Both the wrapper and its keller attribute must be present. The three enum values map to
        // "JA", "NEIN" and "TEIL"; any other value writes nothing.
        if (ausstattung.getUnterkellert() != null) {

            if (ausstattung.getUnterkellert().getKeller() != null) {
                Unterkellert.Keller unterkellert = ausstattung.getUnterkellert().getKeller();

                // JA
                if (Unterkellert.Keller.JA.equals(unterkellert)) {
                    putEstateValue("AUSSTATTUNG", "UNTERKELLERT",
                            "JA", estate);
                } // NEIN
                else if (Unterkellert.Keller.NEIN.equals(unterkellert)) {
                    putEstateValue("AUSSTATTUNG", "UNTERKELLERT",
                            "NEIN", estate);

                } // TEIL
                else if (Unterkellert.Keller.TEIL.equals(unterkellert)) {
                    putEstateValue("AUSSTATTUNG", "UNTERKELLERT",
                            "TEIL", estate);
                }
            }
        }
    }

    protected void readImmobilieBewertung(Bewertung bewertung, EstateImpl estate) {
        if (bewertung == null) {
            return;
        }

        throw new UnsupportedOperationException("not implemented yet!");
    }

    protected void readImmobilieBieterverfahren(Bieterverfahren bieterverfahren, EstateImpl estate) {
        if (bieterverfahren == null) {
            return;
        }

        throw new UnsupportedOperationException("not implemented yet!");
    }

    /**
     * Copies area and count values one to one. Getter values are passed unchanged, including
     * nulls. Two entries go to other keys: the granny-flat flag is stored in VERWALTUNG. The
     * window front in metres goes to FENSTERFRONT_M, while the square-metre value takes the plain
     * FENSTERFRONT key.
     */
    protected void readImmobilieFlaechen(Flaechen flaechen, EstateImpl estate) {
        if (flaechen == null) {
            return;
        }

        putEstateValue("FLAECHEN", "ANZ_BADEZIMMER",
                flaechen.getAnzahlBadezimmer(), estate);

        putEstateValue("FLAECHEN", "ANZ_BALKON_TERRASSEN",
                flaechen.getAnzahlBalkonTerrassen(), estate);

        putEstateValue("FLAECHEN", "ANZ_BETTEN",
                flaechen.getAnzahlBetten(), estate);

        putEstateValue("FLAECHEN", "ANZ_GEWERBEEINHEIT",
                flaechen.getAnzahlGewerbeeinheiten(), estate);

        putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER",
                flaechen.getAnzahlSchlafzimmer(), estate);

        putEstateValue("FLAECHEN", "ANZ_SEP_WC",
                flaechen.getAnzahlSepWc(), estate);

        putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE",
                flaechen.getAnzahlStellplaetze(), estate);

        putEstateValue("FLAECHEN", "ANZ_TAGUNGSRAEUME",
                flaechen.getAnzahlTagungsraeume(), estate);

        putEstateValue("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER",
                flaechen.getAnzahlWohnSchlafzimmer(), estate);

        putEstateValue("FLAECHEN", "ANZ_WOHNEINHEITEN",
                flaechen.getAnzahlWohneinheiten(), estate);

        putEstateValue("FLAECHEN", "ANZ_ZIMMER",
                flaechen.getAnzahlZimmer(), estate);

        putEstateValue("FLAECHEN", "BALKONFLAECHE",
                flaechen.getBalkonTerrasseFlaeche(), estate);

        putEstateValue("FLAECHEN", "BEHEIZBARE_FLAECHE",
                flaechen.getBeheizbareFlaeche(), estate);

        putEstateValue("FLAECHEN", "BGF",
                flaechen.getBgf(), estate);

        putEstateValue("FLAECHEN", "BMZ",
                flaechen.getBmz(), estate);

        putEstateValue("FLAECHEN", "BUEROFLAECHE",
                flaechen.getBueroflaeche(), estate);

        putEstateValue("FLAECHEN", "BUEROTEILFLAECHE",
                flaechen.getBueroteilflaeche(), estate);

        putEstateValue("FLAECHEN", "DACHBODENFLAECHE",
                flaechen.getDachbodenflaeche(), estate);

        // Stored in the VERWALTUNG group rather than FLAECHEN, although it is read from the area
        // element.
        putEstateValue("VERWALTUNG", "EINLIEGERWOHNUNG",
                flaechen.isEinliegerwohnung(), estate);

        // Note the swap in naming: the plain getter feeds the _M key, and the Qm getter feeds the
        // unsuffixed key on the next call.
        putEstateValue("FLAECHEN", "FENSTERFRONT_M",
                flaechen.getFensterfront(), estate);

        putEstateValue("FLAECHEN", "FENSTERFRONT",
                flaechen.getFensterfrontQm(), estate);

        putEstateValue("FLAECHEN", "FREIFLAECHE",
                flaechen.getFreiflaeche(), estate);

        putEstateValue("FLAECHEN", "GARTENFLAECHE",
                flaechen.getGartenflaeche(), estate);

        putEstateValue("FLAECHEN", "GASTRAUMFLAECHE",
                flaechen.getGastroflaeche(), estate);

        putEstateValue("FLAECHEN", "GESAMTFLAECHE",
                flaechen.getGesamtflaeche(), estate);

        putEstateValue("FLAECHEN", "GFZ",
                flaechen.getGfz(), estate);

        putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE",
                flaechen.getGrundstuecksflaeche(), estate);

        putEstateValue("FLAECHEN", "GRUNDSTUECKSFRONT",
                flaechen.getGrundstuecksfront(), estate);

        putEstateValue("FLAECHEN", "GRZ",
                flaechen.getGrz(), estate);

        putEstateValue("FLAECHEN", "KELLERFLAECHE",
                flaechen.getKellerflaeche(), estate);

        putEstateValue("FLAECHEN", "LADENFLAECHE",
                flaechen.getLadenflaeche(), estate);

        putEstateValue("FLAECHEN", "LAGERFLAECHE",
                flaechen.getLagerflaeche(), estate);

        putEstateValue("FLAECHEN", "NUTZFLAECHE",
                flaechen.getNutzflaeche(), estate);

        putEstateValue("FLAECHEN", "PLAETZE_GASTRAUM",
                flaechen.getPlaetzeGastraum(), estate);

        putEstateValue("FLAECHEN", "SONSTFLAECHE",
                flaechen.getSonstflaeche(), estate);

        putEstateValue("FLAECHEN", "TEILBAR_AB",
                flaechen.getTeilbarAb(), estate);

        putEstateValue("FLAECHEN", "VERKAUFSFLAECHE",
                flaechen.getVerkaufsflaeche(), estate);

        putEstateValue("FLAECHEN", "VERMIETBARE_FLAECHE",
                flaechen.getVermietbareFlaeche(), estate);

        putEstateValue("FLAECHEN", "VERWALTUNGSFLAECHE",
                flaechen.getVerwaltungsflaeche(), estate);

        putEstateValue("FLAECHEN", "WOHNFLAECHE",
                flaechen.getWohnflaeche(), estate);
    }

    /**
     * The title goes into the estate's localized title under the reader's language. The other
     * texts become FREITEXTE values, with the three-line summary stored as KURZ_BESCHR.
     */
    protected void readImmobilieFreitexte(Freitexte freitexte, EstateImpl estate) {
        if (freitexte == null) {
            return;
        }

        estate.setTitle(freitexte.getObjekttitel(), getOpenEstateLanguage());
        putEstateValue("FREITEXTE", "AUSSTATT_BESCHR",
                freitexte.getAusstattBeschr(), estate);
        putEstateValue("FREITEXTE", "KURZ_BESCHR",
                freitexte.getDreizeiler(), estate);
        putEstateValue("FREITEXTE", "LAGE_BESCHR",
                freitexte.getLage(), estate);
        putEstateValue("FREITEXTE", "OBJEKT_BESCHR",
                freitexte.getObjektbeschreibung(), estate);
        putEstateValue("FREITEXTE", "SONSTIGE_ANGABEN",
                freitexte.getSonstigeAngaben(), estate);
    }

    /**
     * The warning is suppressed because anschrift entries are cast to JAXBElement<String> without
     * a checked type. The method fills the address fields, copies floor and land-register values,
     * and maps location area and position-in-building flags.
     */
    @SuppressWarnings("unchecked")
    protected void readImmobilieGeo(Geo geo, EstateImpl estate) {

        if (geo == null) {
            return;
        }

        // The federal-state value is copied unchanged as the address region.
        estate.getAdress().setRegion(geo.getBundesland());

        putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT",
                geo.getAnzahlEtagen(), estate);

        putEstateValue("AUSSTATTUNG", "ETAGE",
                geo.getEtage(), estate);

        putEstateValue("VERWALTUNG", "FLUR",
                geo.getFlur(), estate);

        putEstateValue("VERWALTUNG", "FLURSTUECK",
                geo.getFlurstueck(), estate);

        putEstateValue("VERWALTUNG", "GEMARKUNG",
                geo.getGemarkung(), estate);

        putEstateValue("VERWALTUNG", "GEMEINDECODE",
                geo.getGemeindecode(), estate);

        // House number and street are set directly on the address, not through putEstateValue.
        estate.getAdress().setStreetNr(geo.getHausnummer());

        // The country is set only when both the land element and its ISO code exist. The code is
        // converted to a two-letter country through OpenEstateUtils.convertToIso2Country.
        if (geo.getLand() != null && geo.getLand().getIsoLand() != null) {
            estate.getAdress().setCountry(
                    OpenEstateUtils.convertToIso2Country(geo.getLand().getIsoLand()));
        }

        // anschrift is a mixed list of named JAXB elements and plain objects. Named elements are
        // matched by their local XML name: "plz" sets the postal code, "ort" sets the city, and
        // every other name is passed over.
        for (Object object : geo.getAnschrift()) {
            if (object instanceof JAXBElement<?>) {
                JAXBElement<String> node = (JAXBElement<String>) object;

                // ZIP-code
                if (node.getName().getLocalPart().equals("plz")) {
                    estate.getAdress().setPostalCode(node.getValue().toString());
                    continue;
                }

                // city
                if (node.getName().getLocalPart().equals("ort")) {
                    estate.getAdress().setCity(node.getValue().toString());
                    continue;
                }
                // Named elements other than plz and ort are skipped here, so they are never tested
                // against the coordinates type below.
                continue;
            }

            // When a coordinates object is met while iterating, the values are read from position
            // 2 of the list rather than from the object in hand.
            if (object instanceof Geokoordinaten) {
                try {
                    List<Object> anschrift = geo.getAnschrift();
                    // With two or fewer entries, coordinates are silently skipped. If position 2
                    // holds another type, the cast fails, and the catch below logs it without
                    // stopping the rest of the geo step.
                    if (anschrift.size() > 2) {

                        // coordinates are read from the third entry
                        Object obj = anschrift.get(2);

                        // process coordinates
                        Geokoordinaten geokoords = (Geokoordinaten) obj;
                        Double latitude = geokoords.getBreitengrad();
                        Double longitude = geokoords.getLaengengrad();
                        // Coordinates are set only as a pair. A latitude without a longitude
                        // leaves both address fields untouched.
                        if ((latitude != null) && (longitude != null)) {
                            estate.getAdress().setLatitude(latitude);
                            estate.getAdress().setLongitude(longitude);
                        }
                    }
                } catch (Exception ex) {
                    LOGGER.warn("geo-error!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        putEstateValue("VERWALTUNG", "REGIONALER_ZUSATZ",
                geo.getRegionalerZusatz(), estate);

        estate.getAdress().setStreet(geo.getStrasse());

        putEstateValue("VERWALTUNG", "WOHNUNGSNR",
                geo.getWohnungsnr(), estate);

        // Only one value is written, because of the else-if chain. A_LAGE and B_LAGE go to the
        // commercial key LAGE_GEWERBE, while all other areas go to LAGE_GEBIET, with MISCH written
        // as "GEMISCHT".
        if ((geo.getLageGebiet() != null) && (geo.getLageGebiet().getGebiete() != null)) {
            LageGebiet.Gebiete gebiet = geo.getLageGebiet().getGebiete();

            // A_LAGE
            if (LageGebiet.Gebiete.A_LAGE.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEWERBE",
                        "A_LAGE", estate);
            } // B_LAGE
            else if (LageGebiet.Gebiete.B_LAGE.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEWERBE",
                        "B_LAGE", estate);
            } // GEWERBE
            else if (LageGebiet.Gebiete.GEWERBE.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "GEWERBE", estate);
            } // INDUSTRIE
            else if (LageGebiet.Gebiete.INDUSTRIE.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "INDUSTRIE", estate);
            } // MISCH
            else if (LageGebiet.Gebiete.MISCH.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "GEMISCHT", estate);
            } // NEBENZENTRUM
            else if (LageGebiet.Gebiete.NEBENZENTRUM.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "NEBENZENTRUM", estate);
            } // NEUBAU
            else if (LageGebiet.Gebiete.NEUBAU.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "NEUBAU", estate);
            } // ORTSLAGE
            else if (LageGebiet.Gebiete.ORTSLAGE.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "ORTSLAGE", estate);
            } // SIEDLUNG
            else if (LageGebiet.Gebiete.SIEDLUNG.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "SIEDLUNG", estate);
            } // STADTRAND
            else if (LageGebiet.Gebiete.STADTRAND.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "STADTRAND", estate);
            } // STADTTEIL
            else if (LageGebiet.Gebiete.STADTTEIL.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "STADTTEIL", estate);
            } // STADTZENTRUM
            else if (LageGebiet.Gebiete.STADTZENTRUM.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "STADTZENTRUM", estate);
            } // WOHN
            else if (LageGebiet.Gebiete.WOHN.equals(gebiet)) {
                putEstateValue("UMFELD", "LAGE_GEBIET",
                        "WOHN", estate);
            }
        }

        // The four position flags are independent. HINTEN, LINKS, RECHTS and VORNE become
        // "HINTERHAUS", the two SEITENFLUEGEL values and "VORDERHAUS". A flat marked front and
        // left produces two puts.
        if (geo.getLageImBau() != null) {

            // HINTEN
            if (Boolean.TRUE.equals(geo.getLageImBau().isHINTEN())) {
                putEstateValue("VERWALTUNG", "LAGE_IM_BAU",
                        "HINTERHAUS", estate);
            }

            // LINKS
            if (Boolean.TRUE.equals(geo.getLageImBau().isLINKS())) {
                putEstateValue("VERWALTUNG", "LAGE_IM_BAU",
                        "SEITENFLUEGEL_LINKS", estate);
            }

            // RECHTS
            if (Boolean.TRUE.equals(geo.getLageImBau().isRECHTS())) {
                putEstateValue("VERWALTUNG", "LAGE_IM_BAU",
                        "SEITENFLUEGEL_RECHTS", estate);
            }

            // VORNE
            if (Boolean.TRUE.equals(geo.getLageImBau().isVORNE())) {
                putEstateValue("VERWALTUNG", "LAGE_IM_BAU",
                        "VORDERHAUS", estate);
            }
        }
    }

    /**
     * Copies view, distance and delivery information into the UMFELD group.
     */
    protected void readImmobilieInfrastruktur(Infrastruktur infrastruktur, EstateImpl estate) {

        if (infrastruktur == null) {
            return;
        }

        if (infrastruktur.getAusblick() != null) {
            // A missing blick attribute matches none of the three constants, so nothing is
            // written.
            Ausblick.Blick blick = infrastruktur.getAusblick().getBlick();

            // BERGE
            if (Ausblick.Blick.BERGE.equals(blick)) {
                putEstateValue("UMFELD", "AUSBLICK",
                        "BERGBLICK", estate);
            }

            // FERNE
            if (Ausblick.Blick.FERNE.equals(blick)) {
                putEstateValue("UMFELD", "AUSBLICK",
                        "FERNBLICK", estate);
            }

            // SEE
            if (Ausblick.Blick.SEE.equals(blick)) {
                putEstateValue("UMFELD", "AUSBLICK",
                        "SEEBLICK", estate);
            }
        }

        // Each distance entry names its target through getDistanzZu. The matching branch writes
        // the value as a Float, and continue moves to the next entry. Targets not listed are
        // ignored. A few keys are shortened: EINKAUFSMOEGLICHKEITEN becomes DISTANZ_EINKAUF,
        // FERNBAHNHOF becomes DISTANZ_BHF, and US_BAHN becomes DISTANZ_NAHBHF.
        if (infrastruktur.getDistanzen() != null) {
            for (Distanzen value : infrastruktur.getDistanzen()) {
                Distanzen.DistanzZu distanz = value.getDistanzZu();

                // AUTOBAHN
                if (Distanzen.DistanzZu.AUTOBAHN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_AUTOBAHN",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // BUS
                if (Distanzen.DistanzZu.BUS.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_BUS",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // EINKAUFSMOEGLICHKEITEN
                if (Distanzen.DistanzZu.EINKAUFSMOEGLICHKEITEN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_EINKAUF",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // FERNBAHNHOF
                if (Distanzen.DistanzZu.FERNBAHNHOF.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_BHF",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // FLUGHAFEN
                if (Distanzen.DistanzZu.FLUGHAFEN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_FLUG",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // GASTSTAETTEN
                if (Distanzen.DistanzZu.GASTSTAETTEN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_GASTRONOMIE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // GESAMTSCHULE
                if (Distanzen.DistanzZu.GESAMTSCHULE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_GESAMTSCHULE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // GRUNDSCHULE
                if (Distanzen.DistanzZu.GRUNDSCHULE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_GRUNDSCHULE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // GYMNASIUM
                if (Distanzen.DistanzZu.GYMNASIUM.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_GYMNASIUM",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // HAUPTSCHULE
                if (Distanzen.DistanzZu.HAUPTSCHULE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_HAUPTSCHULE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // KINDERGAERTEN
                if (Distanzen.DistanzZu.KINDERGAERTEN.equals(distanz)) {
                    // Kindergartens are written under the DISTANZ_KITA key.
                    putEstateValue("UMFELD", "DISTANZ_KITA",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // REALSCHULE
                if (Distanzen.DistanzZu.REALSCHULE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_REALSCHULE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // US_BAHN
                if (Distanzen.DistanzZu.US_BAHN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_NAHBHF",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // ZENTRUM
                if (Distanzen.DistanzZu.ZENTRUM.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_ZENTRUM",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }
            }
        }

        // Works the same way as the distances above, for leisure targets. NAHERHOLUNG is written
        // to DISTANZ_NAHERHOHLUNG, and WANDERGEBIETE to DISTANZ_WANDERGEBIET.
        if (infrastruktur.getDistanzenSport() != null) {
            for (DistanzenSport value : infrastruktur.getDistanzenSport()) {
                DistanzenSport.DistanzZuSport distanz = value.getDistanzZuSport();

                // MEER
                if (DistanzenSport.DistanzZuSport.MEER.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_MEER",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // NAHERHOLUNG
                if (DistanzenSport.DistanzZuSport.NAHERHOLUNG.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_NAHERHOHLUNG",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // SEE
                if (DistanzenSport.DistanzZuSport.SEE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_SEE",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // SKIGEBIET
                if (DistanzenSport.DistanzZuSport.SKIGEBIET.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_SKIGEBIET",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // SPORTANLAGEN
                if (DistanzenSport.DistanzZuSport.SPORTANLAGEN.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_SPORTANLAGEN",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // STRAND
                if (DistanzenSport.DistanzZuSport.STRAND.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_STRAND",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }

                // WANDERGEBIETE
                if (DistanzenSport.DistanzZuSport.WANDERGEBIETE.equals(distanz)) {
                    putEstateValue("UMFELD", "DISTANZ_WANDERGEBIET",
                            Float.valueOf(value.getValue()), estate);
                    continue;
                }
            }
        }

        // The delivery flag is written even when it is null.
        putEstateValue("UMFELD", "ZULIEFERUNG_MOEGLICH",
                infrastruktur.isZulieferung(), estate);

    }

    /**
     * Links the estate to a contact person through the shared contacts map. The first estate that
     * names a contact id creates and fills the contact. Later estates with the same id only take
     * over the reference, so contact data on later estates is not read.
     */
    protected void readImmobilieKontaktperson(Kontaktperson kontaktperson, EstateImpl estate, Map<String, AgentContactImpl> contacts) {
        if (kontaktperson == null) {
            return;
        }

        // The contact id is the trimmed person number. When it is missing, the id is generated
        // from the map size. For example, with two contacts already stored, the next one becomes
        // "NewContact.3", so such contacts are never merged with others.
        String contactId = StringUtils.trimToNull(kontaktperson.getPersonennummer());
        if (contactId == null) {
            // generate contact-id
            contactId = "NewContact." + (contacts.size() + 1);
        }

        if (contacts.containsKey(contactId)) {
            // Reuses the stored contact, whose id equals the map key. Nothing else from this
            // kontaktperson element is copied.
            estate.setContactId(contacts.get(contactId).getId());
        } else {
            AgentContactImpl contact = new AgentContactImpl();
            contact.setId(contactId);
            estate.setContactId(contactId);
            // The contact goes into the map before its details are filled; the same object is then
            // completed below.
            contacts.put(contactId, contact);

            // E-mail / Telefone / Handy
            for (JAXBElement<String> node : kontaktperson.getKontakte()) {

                // zentrale e-mail
                if ("email_zentrale".equals(node.getName().getLocalPart())) {
                    // Central and direct e-mail share one setter, so whichever element comes later
                    // in document order wins. With email_zentrale followed by email_direkt, the
                    // direct address is kept.
                    contact.setPersonMail(node.getValue());
                    continue;
                }
                // direkte e-mail
                if ("email_direkt".equals(node.getName().getLocalPart())) {
                    contact.setPersonMail(node.getValue());
                    continue;
                }

                // zentrale telefon-nummer
                if ("tel_zentrale".equals(node.getName().getLocalPart())) {
                    // Central number and direct extension also share one setter, so the later
                    // element in the list overwrites the earlier one.
                    contact.setPersonPhone(node.getValue());
                    continue;
                }
                // durchwahl
                if ("tel_durchw".equals(node.getName().getLocalPart())) {
                    contact.setPersonPhone(node.getValue());
                    continue;
                }

                // fax-nummer
                if ("tel_fax".equals(node.getName().getLocalPart())) {
                    contact.setPersonFax(node.getValue());
                    continue;
                }

                // handy-nummer
                if ("tel_handy".equals(node.getName().getLocalPart())) {
                    contact.setPersonMobilePhone(node.getValue());
                    continue;
                }
            }

            // The private e-mail and phone are used only as fallbacks, when no business value was
            // found above. A blank business value counts as missing.
            if (StringUtils.isBlank(contact.getPersonMail())) {
                contact.setPersonMail(kontaktperson.getEmailPrivat());
            }
            if (StringUtils.isBlank(contact.getPersonPhone())) {
                contact.setPersonPhone(kontaktperson.getTelPrivat());
            }

            // Anrede
            String anrede = kontaktperson.getAnrede();
            // Accepts English or German salutations in any case. "Frau" and "FEMALE" both give
            // "FEMALE". Any other salutation leaves the gender unset.
            if ("FEMALE".equalsIgnoreCase(anrede) || "frau".equalsIgnoreCase(anrede)) {
                contact.setPersonGender("FEMALE");
            } else if ("MALE".equalsIgnoreCase(anrede) || "herr".equalsIgnoreCase(anrede)) {
                contact.setPersonGender("MALE");
            }

            // HausNr
            contact.setStreetNr(kontaktperson.getHausnummer());

            // ISO-Land
            if (kontaktperson.getLand() != null) {
                // The ISO code is converted to a two-letter country code, the same way as the
                // estate address.
                if (kontaktperson.getLand().getIsoLand() != null) {
                    contact.setCountry(
                            OpenEstateUtils.convertToIso2Country(kontaktperson.getLand().getIsoLand().toString()));
                }
            }

            // Nachname
            contact.setPersonLastName(kontaktperson.getName());

            // Ort
            contact.setCity(kontaktperson.getOrt());

            // PLZ
            contact.setPostalCode(kontaktperson.getPlz());

            // Strasse
            contact.setStreet(kontaktperson.getStrasse());

            // Vorname
            contact.setPersonFirstName(kontaktperson.getVorname());
        }
    }

    /**
     * Works in two phases. First the estate type is picked from the first non-empty objektart
     * list, in the order checked below, using only that list's first entry, with the Nutzungsart
     * flags as a fallback. Then the action is derived from the marketing type, falling back to the
     * prices. Failing to find a type raises OpenEstateException; failing to find an action, or
     * finding one the type does not support, raises IllegalArgumentException. convertImmobilie
     * turns either into a dropped estate.
     */
    protected void readImmobilieObjektkategorie(Objektkategorie objektkategorie, Preise preise, EstateImpl estate)
            throws OpenEstateException {
        if (objektkategorie == null) {
            return;
        }

        String estateAction = null;
        OpenEstateType estateType = null;
        try {
            // The fixed check order decides between categories. If a document lists both an office
            // and a house objektart, the office branch wins.
            if (!objektkategorie.getObjektart().getBueroPraxen().isEmpty()) {
                BueroPraxen.BueroTyp typ = objektkategorie.getObjektart().getBueroPraxen().get(0).getBueroTyp();

                // AUSSTELLUNGSFLAECHE
                if (BueroPraxen.BueroTyp.AUSSTELLUNGSFLAECHE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("AUSSTELLUNGSFLAECHE");
                } // BUEROFLAECHE
                else if (BueroPraxen.BueroTyp.BUEROFLAECHE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BUEROFLAECHE");
                } // BUEROHAUS
                else if (BueroPraxen.BueroTyp.BUEROHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BUEROHAUS");
                } // PRAXIS
                else if (BueroPraxen.BueroTyp.PRAXIS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("PRAXIS");
                } else {
                    // An office subtype not listed above, or a missing one, falls back to the
                    // category type "BUERO_PRAXIS". The other categories follow the same pattern
                    // with their own fallback.
                    estateType = OpenEstateType.newInstance("BUERO_PRAXIS");
                }
            } else if (!objektkategorie.getObjektart().getEinzelhandel().isEmpty()) {
                Einzelhandel.HandelTyp typ = objektkategorie.getObjektart().getEinzelhandel().get(0).getHandelTyp();

                // EINKAUFSZENTRUM
                if (Einzelhandel.HandelTyp.EINKAUFSZENTRUM.equals(typ)) {
                    estateType = OpenEstateType.newInstance("EINKAUFSZENTRUM");
                } // EINZELHANDELSLADEN
                else if (Einzelhandel.HandelTyp.EINZELHANDELSLADEN.equals(typ)) {
                    // The retail-shop subtype maps to "LADEN", not to a name derived from the enum
                    // constant.
                    estateType = OpenEstateType.newInstance("LADEN");
                } // LADENLOKAL
                else if (Einzelhandel.HandelTyp.LADENLOKAL.equals(typ)) {
                    estateType = OpenEstateType.newInstance("LADENLOKAL");
                } // VERBRAUCHERMARKT
                else if (Einzelhandel.HandelTyp.VERBRAUCHERMARKT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("VERBRAUCHERMARKT");
                } else {
                    estateType = OpenEstateType.newInstance("EINZELHANDEL");
                }
            } else if (!objektkategorie.getObjektart().getFreizeitimmobilieGewerblich().isEmpty()) {
                FreizeitimmobilieGewerblich.FreizeitTyp typ = objektkategorie.getObjektart().getFreizeitimmobilieGewerblich().get(0).getFreizeitTyp();

                // SPORTANLAGEN
                if (FreizeitimmobilieGewerblich.FreizeitTyp.SPORTANLAGEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SPORTANLAGE");
                } // VERGNUEGUNGSPARKS_UND_CENTER
                else if (FreizeitimmobilieGewerblich.FreizeitTyp.VERGNUEGUNGSPARKS_UND_CENTER.equals(typ)) {
                    estateType = OpenEstateType.newInstance("VERGNUEGUNGSPARK");
                } else {
                    estateType = OpenEstateType.newInstance("FREIZEIT_SPORT");
                }
            } else if (!objektkategorie.getObjektart().getGastgewerbe().isEmpty()) {
                Gastgewerbe.GastgewTyp typ = objektkategorie.getObjektart().getGastgewerbe().get(0).getGastgewTyp();

                // GASTRONOMIE
                if (Gastgewerbe.GastgewTyp.GASTRONOMIE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GASTRONOMIE");
                } // GASTRONOMIE_UND_WOHNUNG
                else if (Gastgewerbe.GastgewTyp.GASTRONOMIE_UND_WOHNUNG.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GASTRONOMIE_MIT_WOHNUNG");
                } // HOTELS
                else if (Gastgewerbe.GastgewTyp.HOTELS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("HOTEL");
                } // PENSIONEN
                else if (Gastgewerbe.GastgewTyp.PENSIONEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("PENSION");
                } else {
                    estateType = OpenEstateType.newInstance("GAST");
                }
            } else if (!objektkategorie.getObjektart().getGrundstueck().isEmpty()) {
                Grundstueck.GrundstTyp typ = objektkategorie.getObjektart().getGrundstueck().get(0).getGrundstTyp();

                // FREIZEIT
                if (Grundstueck.GrundstTyp.FREIZEIT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("FREIZEITGRUND");
                } // GEMISCHT
                else if (Grundstueck.GrundstTyp.GEMISCHT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GEMISCHTGRUND");
                } // GEWERBE
                else if (Grundstueck.GrundstTyp.GEWERBE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GEWERBEGRUND");
                } // INDUSTRIE
                else if (Grundstueck.GrundstTyp.INDUSTRIE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("INDUSTRIEGRUND");
                } // LAND_FORSTWIRSCHAFT
                else if (Grundstueck.GrundstTyp.LAND_FORSTWIRSCHAFT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("LAND_FORSTGRUND");
                } // SONDERNUTZUNG
                else if (Grundstueck.GrundstTyp.SONDERNUTZUNG.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SONDERNUTZUNG");
                } // WOHNEN
                else if (Grundstueck.GrundstTyp.WOHNEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WOHNGRUND");
                } else {
                    // Plots with an unlisted subtype fall back to "MAIN_GRUND".
                    estateType = OpenEstateType.newInstance("MAIN_GRUND");
                }
            } else if (!objektkategorie.getObjektart().getHallenLagerProd().isEmpty()) {
                HallenLagerProd.HallenTyp typ = objektkategorie.getObjektart().getHallenLagerProd().get(0).getHallenTyp();

                // FREIFLAECHEN
                if (HallenLagerProd.HallenTyp.FREIFLAECHEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("FREIFLAECHE");
                } // HALLE
                else if (HallenLagerProd.HallenTyp.HALLE.equals(typ)) {
                    // Both HALLE and the fallback below map to "HALLE_LAGER", while LAGER maps to
                    // "LAGERHALLE".
                    estateType = OpenEstateType.newInstance("HALLE_LAGER");
                } // HOCHREGALLAGER
                else if (HallenLagerProd.HallenTyp.HOCHREGALLAGER.equals(typ)) {
                    estateType = OpenEstateType.newInstance("HOCHREGALLAGER");
                } // LAGER
                else if (HallenLagerProd.HallenTyp.LAGER.equals(typ)) {
                    estateType = OpenEstateType.newInstance("LAGERHALLE");
                } // PRODUKTION
                else if (HallenLagerProd.HallenTyp.PRODUKTION.equals(typ)) {
                    estateType = OpenEstateType.newInstance("PRODUKTION");
                } // SERVICE
                else if (HallenLagerProd.HallenTyp.SERVICE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SERVICEFLAECHE");
                } // WERKSTATT
                else if (HallenLagerProd.HallenTyp.WERKSTATT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WERKSTATT");
                } else {
                    estateType = OpenEstateType.newInstance("HALLE_LAGER");
                }
            } else if (!objektkategorie.getObjektart().getHaus().isEmpty()) {
                Haus.Haustyp typ = objektkategorie.getObjektart().getHaus().get(0).getHaustyp();

                // BAUERNHAUS
                if (Haus.Haustyp.BAUERNHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BAUERNHAUS");
                } // BERGHUETTE
                else if (Haus.Haustyp.BERGHUETTE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BERGHUETTE");
                } // BETREUTES_WOHNEN
                else if (Haus.Haustyp.BETREUTES_WOHNEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BETREUTES_WOHNEN");
                } // BUNGALOW
                else if (Haus.Haustyp.BUNGALOW.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BUNGALOW");
                } // CHALET
                else if (Haus.Haustyp.CHALET.equals(typ)) {
                    estateType = OpenEstateType.newInstance("CHALET");
                } // DOPPELHAUSHAELFTE
                else if (Haus.Haustyp.DOPPELHAUSHAELFTE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("DOPPELHAUSHAELFTE");
                } // EINFAMILIENHAUS
                else if (Haus.Haustyp.EINFAMILIENHAUS.equals(typ)) {
                    // Single-family and multi-family houses use the abbreviated types "EFH" and
                    // "MFH", and two-family houses use "ZFH".
                    estateType = OpenEstateType.newInstance("EFH");
                } // FERIENHAUS
                else if (Haus.Haustyp.FERIENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("FERIENHAUS");
                } // KRANKENHAUS
                else if (Haus.Haustyp.KRANKENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("KRANKENHAUS");
                } // LANDHAUS
                else if (Haus.Haustyp.LANDHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("LANDHAUS");
                } // LAUBE_DATSCHE_GARTENHAUS
                else if (Haus.Haustyp.LAUBE_DATSCHE_GARTENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GARTENHAUS");
                } // MEHRFAMILIENHAUS
                else if (Haus.Haustyp.MEHRFAMILIENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("MFH");
                } // PFLEGEHEIM
                else if (Haus.Haustyp.PFLEGEHEIM.equals(typ)) {
                    // Nursing homes and senior homes both map to "WOHNANLAGE_FUER_SENIOREN".
                    estateType = OpenEstateType.newInstance("WOHNANLAGE_FUER_SENIOREN");
                } // REIHENECK
                else if (Haus.Haustyp.REIHENECK.equals(typ)) {
                    estateType = OpenEstateType.newInstance("REIHENECKHAUS");
                } // REIHENEND
                else if (Haus.Haustyp.REIHENEND.equals(typ)) {
                    estateType = OpenEstateType.newInstance("REIHENENDHAUS");
                } // REIHENHAUS
                else if (Haus.Haustyp.REIHENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("REIHENHAUS");
                } // REIHENMITTEL
                else if (Haus.Haustyp.REIHENMITTEL.equals(typ)) {
                    estateType = OpenEstateType.newInstance("REIHENMITTELHAUS");
                } // RESTHOF
                else if (Haus.Haustyp.RESTHOF.equals(typ)) {
                    estateType = OpenEstateType.newInstance("RESTHOF");
                } // SANATORIUM
                else if (Haus.Haustyp.SANATORIUM.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SANATORIUM");
                } // SCHLOSS
                else if (Haus.Haustyp.SCHLOSS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SCHLOSS");
                } // SENIORENHEIM
                else if (Haus.Haustyp.SENIORENHEIM.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WOHNANLAGE_FUER_SENIOREN");
                } // STADTHAUS
                else if (Haus.Haustyp.STADTHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("STADTHAUS");
                } // STRANDHAUS
                else if (Haus.Haustyp.STRANDHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("STRANDHAUS");
                } // VILLA
                else if (Haus.Haustyp.VILLA.equals(typ)) {
                    estateType = OpenEstateType.newInstance("VILLA");
                } // ZWEIFAMILIENHAUS
                else if (Haus.Haustyp.ZWEIFAMILIENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("ZFH");
                } else {
                    estateType = OpenEstateType.newInstance("HAUS");
                }
            } else if (!objektkategorie.getObjektart().getLandUndForstwirtschaft().isEmpty()) {
                LandUndForstwirtschaft.LandTyp typ = objektkategorie.getObjektart().getLandUndForstwirtschaft().get(0).getLandTyp();

                // ACKERBAU
                if (LandUndForstwirtschaft.LandTyp.ACKERBAU.equals(typ)) {
                    estateType = OpenEstateType.newInstance("ACKERBAU");
                } // AUSSIEDLERHOF
                else if (LandUndForstwirtschaft.LandTyp.AUSSIEDLERHOF.equals(typ)) {
                    estateType = OpenEstateType.newInstance("AUSSIEDLERHOF");
                } // BAUERNHOF
                else if (LandUndForstwirtschaft.LandTyp.BAUERNHOF.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BAUERNHOF");
                } // GARTENBAU
                else if (LandUndForstwirtschaft.LandTyp.GARTENBAU.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GARTENBAU");
                } // JAGD_UND_FORSTWIRTSCHAFT
                else if (LandUndForstwirtschaft.LandTyp.JAGD_UND_FORSTWIRTSCHAFT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("JAGD_FORSTWIRTSCHAFT");
                } // LANDWIRTSCHAFTLICHE_BETRIEBE
                else if (LandUndForstwirtschaft.LandTyp.LANDWIRTSCHAFTLICHE_BETRIEBE.equals(typ)) {
                    // Agricultural businesses, other agricultural properties and the fallback all
                    // share "MAIN_LANDWIRTSCHAFT".
                    estateType = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
                } // REITERHOEFE
                else if (LandUndForstwirtschaft.LandTyp.REITERHOEFE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("REITERHOF");
                } // SCHEUNEN
                else if (LandUndForstwirtschaft.LandTyp.SCHEUNEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SCHEUNEN");
                } // SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN
                else if (LandUndForstwirtschaft.LandTyp.SONSTIGE_LANDWIRTSCHAFTSIMMOBILIEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
                } // TEICH_UND_FISCHWIRTSCHAFT
                else if (LandUndForstwirtschaft.LandTyp.TEICH_UND_FISCHWIRTSCHAFT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("TEICH_FISCHWIRTSCHAFT");
                } // VIEHWIRTSCHAFT
                else if (LandUndForstwirtschaft.LandTyp.VIEHWIRTSCHAFT.equals(typ)) {
                    estateType = OpenEstateType.newInstance("VIEHWIRTSCHAFT");
                } // WEINBAU
                else if (LandUndForstwirtschaft.LandTyp.WEINBAU.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WEINBAU");
                } else {
                    estateType = OpenEstateType.newInstance("MAIN_LANDWIRTSCHAFT");
                }
            } else if (!objektkategorie.getObjektart().getSonstige().isEmpty()) {
                Sonstige.SonstigeTyp typ = objektkategorie.getObjektart().getSonstige().get(0).getSonstigeTyp();

                // GARAGEN
                if (Sonstige.SonstigeTyp.GARAGEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GARAGE");
                } // PARKFLACHE
                else if (Sonstige.SonstigeTyp.PARKFLACHE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("MAIN_STELLPLATZ");
                } // PARKHAUS
                else if (Sonstige.SonstigeTyp.PARKHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("PARKHAUS");
                } // SONSTIGE
                else if (Sonstige.SonstigeTyp.SONSTIGE.equals(typ)) {
                    // The generic "other" subtype maps to "BESONDERES_HAUS".
                    estateType = OpenEstateType.newInstance("BESONDERES_HAUS");
                } // TANKSTELLE
                else if (Sonstige.SonstigeTyp.TANKSTELLE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("TANKSTELLE");
                } else {
                    // Unlike the other categories, an unlisted subtype here yields no type at all.
                    // The Nutzungsart fallback below then decides, or the method fails.
                    estateType = null;
                }
            } else if (!objektkategorie.getObjektart().getWohnung().isEmpty()) {
                Wohnung.Wohnungtyp typ = objektkategorie.getObjektart().getWohnung().get(0).getWohnungtyp();

                // DACHGESCHOSS
                if (Wohnung.Wohnungtyp.DACHGESCHOSS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("DACHWOHNUNG");
                } // ERDGESCHOSS
                else if (Wohnung.Wohnungtyp.ERDGESCHOSS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("ERDGESCHOSSWOHNUNG");
                } // ETAGE
                else if (Wohnung.Wohnungtyp.ETAGE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("ETAGENWOHNUNG");
                } // LOFT_STUDIO_ATELIER
                else if (Wohnung.Wohnungtyp.LOFT_STUDIO_ATELIER.equals(typ)) {
                    estateType = OpenEstateType.newInstance("LOFTWOHNUNG");
                } // MAISONETTE
                else if (Wohnung.Wohnungtyp.MAISONETTE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("MAISONETTWOHNUNG");
                } // PENTHOUSE
                else if (Wohnung.Wohnungtyp.PENTHOUSE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("PENTHOUSEWOHNUNG");
                } // SOUTERRAIN
                else if (Wohnung.Wohnungtyp.SOUTERRAIN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SOUTERRAINWOHNUNG");
                } // TERRASSEN
                else if (Wohnung.Wohnungtyp.TERRASSEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("TERRASSENWOHNUNG");
                } else {
                    estateType = OpenEstateType.newInstance("WOHNUNG");
                }
            } else if (!objektkategorie.getObjektart().getZimmer().isEmpty()) {
                objektkategorie.getObjektart().getZimmer().get(0).getZimmertyp();

                // every room type is mapped to the same estate-type
                estateType = OpenEstateType.newInstance("ZIMMER");
            } else if (!objektkategorie.getObjektart().getZinshausRenditeobjekt().isEmpty()) {
                // Investment properties map to commercial types. A multi-family house and the
                // fallback both become "MFH_GEWERBE", so they differ from the plain "MFH" of the
                // house branch.
                ZinshausRenditeobjekt.ZinsTyp typ = objektkategorie.getObjektart().getZinshausRenditeobjekt().get(0).getZinsTyp();

                // BUEROGEBAEUDE
                if (ZinshausRenditeobjekt.ZinsTyp.BUEROGEBAEUDE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("BUEROHAUS");
                } // EINKAUFSCENTREN
                else if (ZinshausRenditeobjekt.ZinsTyp.EINKAUFSCENTREN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("EINKAUFSZENTRUM");
                } // GESCHAEFTSHAUS
                else if (ZinshausRenditeobjekt.ZinsTyp.GESCHAEFTSHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("GESCHAEFTSHAUS");
                } // INDUSTRIEANLAGEN
                else if (ZinshausRenditeobjekt.ZinsTyp.INDUSTRIEANLAGEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("INDUSTRIEANLAGE");
                } // MEHRFAMILIENHAUS
                else if (ZinshausRenditeobjekt.ZinsTyp.MEHRFAMILIENHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("MFH_GEWERBE");
                } // SB_MAERKTE
                else if (ZinshausRenditeobjekt.ZinsTyp.SB_MAERKTE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("SB_MARKT");
                } // VERBRAUCHERMAERKTE
                else if (ZinshausRenditeobjekt.ZinsTyp.VERBRAUCHERMAERKTE.equals(typ)) {
                    estateType = OpenEstateType.newInstance("VERBRAUCHERMARKT");
                } // WOHNANLAGEN
                else if (ZinshausRenditeobjekt.ZinsTyp.WOHNANLAGEN.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WOHNANLAGE");
                } // WOHN_UND_GESCHAEFTSHAUS
                else if (ZinshausRenditeobjekt.ZinsTyp.WOHN_UND_GESCHAEFTSHAUS.equals(typ)) {
                    estateType = OpenEstateType.newInstance("WOHN_GESCHAEFTSHAUS");
                } else {
                    estateType = OpenEstateType.newInstance("MFH_GEWERBE");
                }
            }

            // Used only when no category produced a type. The flags are checked in order ANLAGE,
            // GEWERBE, WOHNEN, and the first true one wins. GEWERBE and WOHNEN both true gives
            // "MAIN_GEWERBE".
            if (objektkategorie.getNutzungsart() != null) {

                // ANLAGE
                if (estateType == null && Boolean.TRUE.equals(objektkategorie.getNutzungsart().isANLAGE())) {
                    estateType = OpenEstateType.newInstance("MAIN_GEWERBE");
                }
                // GEWERBE
                if (estateType == null && Boolean.TRUE.equals(objektkategorie.getNutzungsart().isGEWERBE())) {
                    estateType = OpenEstateType.newInstance("MAIN_GEWERBE");
                }
                // WOHNEN
                if (estateType == null && Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWOHNEN())) {
                    estateType = OpenEstateType.newInstance("MAIN_WOHNEN");
                }
            }

            // validate estate-type
            if (estateType == null) {
                // Thrown inside the try block, so it is logged and rethrown as OpenEstateException
                // like any other error in type detection.
                throw new Exception("could not find a matching estate-type!");
            }
        } catch (Exception ex) {
            LOGGER.error("could not load estate-type!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Wrapping every failure, including a missing objektart element, lets callers handle
            // one checked exception type.
            throw new OpenEstateException("could not load estate-type: " + ex.getLocalizedMessage(), ex);
        }

        // The marketing flags are checked in priority order ERBPACHT, KAUF, MIETE_PACHT. When
        // several are true, the first wins. When none is true, or the element is missing, the
        // action stays null and the price fallback below decides.
        if (objektkategorie.getVermarktungsart() == null) {
            estateAction = null;
        } else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isERBPACHT())) {
            estateAction = "ERBPACHT";
        } else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isKAUF())) {
            estateAction = "KAUF";
        } else if (Boolean.TRUE.equals(objektkategorie.getVermarktungsart().isMIETEPACHT())) {
            // For rent-or-lease listings, WAZ is chosen when the usage flag says so and the type
            // supports it. Otherwise PACHT is chosen when a lease price above zero exists and the
            // type supports it. Otherwise MIETE. For example, a lease price of 1200 on a type with
            // PACHT gives PACHT, and a lease price of 0 gives MIETE.
            boolean waz = objektkategorie.getNutzungsart() != null
                    && Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWAZ());
            boolean pacht = ((preise != null) && (preise.getPacht() != null) && (preise.getPacht().doubleValue() > 0));

            if (waz && estateType.hasAction("WAZ")) {
                estateAction = "WAZ";
            } else if (pacht && estateType.hasAction("PACHT")) {
                estateAction = "PACHT";
            } else {
                estateAction = "MIETE";
            }
        }

        // try to detect action from prices
        if (estateAction == null && preise != null) {
            // The rent used here is the first non-null of cold rent, warm rent and net cold rent.
            // A cold rent of 0 is non-null, so it stops the chain even when a warm rent exists.
            BigDecimal kaufpreis = preise.getKaufpreis();
            BigDecimal pacht = preise.getPacht();
            BigDecimal miete = preise.getKaltmiete();
            if (miete == null) {
                miete = preise.getWarmmiete();
            }
            if (miete == null) {
                miete = preise.getNettokaltmiete();
            }

            // A purchase price wins over rent, and rent wins over lease. With purchase price 0,
            // cold rent null and warm rent 900, the action becomes MIETE. With cold rent 0 and
            // warm rent 900, rent counts as zero and only a positive lease price still gives an
            // action.
            if ((kaufpreis != null) && (kaufpreis.doubleValue() > 0)) {
                estateAction = "KAUF";
            } else if ((miete != null) && (miete.doubleValue() > 0)) {
                estateAction = "MIETE";
            } else if ((pacht != null) && (pacht.doubleValue() > 0)) {
                estateAction = "PACHT";
            }
        }

        // validate estate-action
        if (estateAction == null) {
            // Thrown outside the try block, so it reaches convertImmobilie unwrapped and drops the
            // estate there.
            throw new IllegalArgumentException("Can't find an estate-action!");
        }
        // The action may have been found from prices or as the MIETE default, so the type is
        // checked again here. A type that does not support the action is rejected instead of
        // stored.
        if (!estateType.hasAction(estateAction)) {
            throw new IllegalArgumentException("The estate-type '" + estateType.getName()
                    + "' does not suppert estate-action '" + estateAction + "'!");
        }

        // From here on estate.getAction() is set, and readImmobiliePreise relies on it to pick
        // keys.
        estate.setType(estateType, estateAction);

        // Nutzungsart
        if (objektkategorie.getNutzungsart() != null) {

            // ANLAGE
            if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isANLAGE())) {
                // Every true usage flag is recorded, independently of which one decided the type
                // above, so a mixed-use listing writes both "GEWERBE" and "WOHNEN".
                putEstateValue("VERWALTUNG", "NUTZUNGSART", "ANLAGE", estate);
            }
            // GEWERBE
            if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isGEWERBE())) {
                putEstateValue("VERWALTUNG", "NUTZUNGSART", "GEWERBE", estate);
            }
            // WOHNEN
            if (Boolean.TRUE.equals(objektkategorie.getNutzungsart().isWOHNEN())) {
                putEstateValue("VERWALTUNG", "NUTZUNGSART", "WOHNEN", estate);
            }
        }
    }

    /**
     * Copies the price section. Most values go to PREISE as they are, but some keys depend on the
     * action set earlier by readImmobilieObjektkategorie. A single parking-space price is chosen
     * from the typed parking elements or the generic list, and the currency is set from its ISO
     * code.
     */
    protected void readImmobiliePreise(Preise preise, Ausstattung ausstattung, EstateImpl estate) {

        if (preise == null) {
            return;
        }

        putEstateValue("PREISE", "ABSTAND",
                preise.getAbstand(), estate);

        // The commission text and its VAT flag are written as a pair, only when the
        // outside-commission element exists. The same applies to the inside commission below.
        if (preise.getAussenCourtage() != null) {

            // COURTAGE_AUSSEN
            putEstateValue("PREISE", "COURTAGE_AUSSEN",
                    preise.getAussenCourtage().getContent(), estate);

            // COURTAGE_AUSSEN_TAX
            putEstateValue("PREISE", "COURTAGE_AUSSEN_TAX",
                    preise.getAussenCourtage().isMitMwst(), estate);
        }

        putEstateValue("PREISE", "ERBPACHT_ZINS",
                preise.getErbpacht(), estate);

        putEstateValue("PREISE", "ERSCHLIESSUNGSKOSTEN",
                preise.getErschliessungskosten(), estate);

        // The free-text price description is stored in the FREITEXTE group, next to the other
        // descriptions.
        putEstateValue("FREITEXTE", "PREIS_BESCHR",
                preise.getFreitextPreis(), estate);

        putEstateValue("PREISE", "GESCHAEFTSGUTHABEN",
                preise.getGeschaeftsguthaben(), estate);

        putEstateValue("PREISE", "HAUSGELD",
                preise.getHausgeld(), estate);

        putEstateValue("PREISE", "HEIZKOSTEN",
                preise.getHeizkosten(), estate);

        // The flag saying heating costs are included is stored under NEBENKOSTEN_INKL_HEIZKOSTEN.
        putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN",
                preise.isHeizkostenEnthalten(), estate);

        if (preise.getInnenCourtage() != null) {
            // COURTAGE_INNEN
            putEstateValue("PREISE", "COURTAGE_INNEN",
                    preise.getInnenCourtage().getContent(), estate);

            // COURTAGE_INNEN_TAX
            putEstateValue("PREISE", "COURTAGE_INNEN_TAX",
                    preise.getInnenCourtage().isMitMwst(), estate);
        }

        putEstateValue("PREISE", "KALTMIETE",
                preise.getKaltmiete(), estate);

        putEstateValue("PREISE", "KAUFPREIS",
                preise.getKaufpreis(), estate);

        putEstateValue("PREISE", "KAUFPREIS_QM",
                preise.getKaufpreisProQm(), estate);

        putEstateValue("PREISE", "KAUTION_BETRAG",
                preise.getKaution(), estate);

        // Actual and target rental income are wrapped elements; only their value is stored.
        if (preise.getMieteinnahmenIst() != null) {

            putEstateValue("PREISE", "MIETEINNAHMEN_IST",
                    preise.getMieteinnahmenIst().getValue(), estate);
        }

        if (preise.getMieteinnahmenSoll() != null) {

            putEstateValue("PREISE", "MIETEINNAHMEN_SOLL",
                    preise.getMieteinnahmenSoll().getValue(), estate);
        }

        // The rent per square metre is stored as KALTMIETE_QM, and the net cold rent a few lines
        // below as KALTMIETE_NETTO.
        putEstateValue("PREISE", "KALTMIETE_QM",
                preise.getMietpreisProQm(), estate);

        putEstateValue("PREISE", "MIETZUSCHLAEGE",
                preise.getMietzuschlaege(), estate);

        putEstateValue("PREISE", "MWST",
                preise.getMwstSatz(), estate);

        putEstateValue("PREISE", "NEBENKOSTEN",
                preise.getNebenkosten(), estate);

        putEstateValue("PREISE", "KALTMIETE_NETTO",
                preise.getNettokaltmiete(), estate);

        putEstateValue("PREISE", "NETTORENDITE",
                preise.getNettorendite(), estate);

        putEstateValue("PREISE", "PACHT",
                preise.getPacht(), estate);

        // The time unit is stored in different places depending on the action. For WAZ it goes to
        // PREISE MIETE_PRO; for any other action it goes to VERWALTUNG PREIS_ZEITEINHEIT. The
        // value is the enum's toString.
        if ((preise.getPreisZeiteinheit() != null) && (preise.getPreisZeiteinheit().getZeiteinheit() != null)) {
            if ("WAZ".equals(estate.getAction())) {
                putEstateValue("PREISE", "MIETE_PRO",
                        preise.getPreisZeiteinheit().getZeiteinheit().toString(), estate);
            } else {
                putEstateValue("VERWALTUNG", "PREIS_ZEITEINHEIT",
                        preise.getPreisZeiteinheit().getZeiteinheit().toString(), estate);
            }
        }

        putEstateValue("VERWALTUNG", "PREIS_ZEITRAUM_BIS",
                preise.getPreisZeitraumBis(), estate);

        putEstateValue("VERWALTUNG", "PREIS_ZEITRAUM_VON",
                preise.getPreisZeitraumVon(), estate);


        /*
         * Stellplatz
         */
        Stellplatz stellplatz = null;

        // select part-price from ausstattung -> stellplatzart
        if (stellplatz == null && ausstattung != null && ausstattung.getStellplatzart() != null) {
            // Picks the first parking type in the equipment list whose matching price element
            // carries a purchase price or a rent. For example, with the list [GARAGE, CARPORT], a
            // garage element without prices and a carport rent of 50, the carport element is
            // chosen. Per entry, only the first true flag counts, because of the else-if chain.
            useStp:
            for (Stellplatzart nextStellplatzart : ausstattung.getStellplatzart()) {

                // CARPORT
                if (Boolean.TRUE.equals(nextStellplatzart.isCARPORT())) {
                    stellplatz = preise.getStpCarport();
                } // DUPLEX
                else if (Boolean.TRUE.equals(nextStellplatzart.isDUPLEX())) {
                    stellplatz = preise.getStpDuplex();
                } // FREIPLATZ
                else if (Boolean.TRUE.equals(nextStellplatzart.isFREIPLATZ())) {
                    stellplatz = preise.getStpFreiplatz();
                } // GARAGE
                else if (Boolean.TRUE.equals(nextStellplatzart.isGARAGE())) {
                    stellplatz = preise.getStpGarage();
                } // PARKHAUS
                else if (Boolean.TRUE.equals(nextStellplatzart.isPARKHAUS())) {
                    stellplatz = preise.getStpParkhaus();
                } // TIEFGARAGE
                else if (Boolean.TRUE.equals(nextStellplatzart.isTIEFGARAGE())) {
                    stellplatz = preise.getStpTiefgarage();
                }

                // validate price
                if (stellplatz != null) {
                    // A price element with neither purchase price nor rent counts as absent, so
                    // the search moves on to the next parking type.
                    if ((stellplatz.getStellplatzkaufpreis() == null)
                            && stellplatz.getStellplatzmiete() == null) {
                        stellplatz = null;
                    }
                }

                // continue?
                if (stellplatz != null) {
                    // Leaves the loop at the first usable price, so later parking types cannot
                    // overwrite it.
                    break useStp;
                }
            }
        }

        // select part-price from preise -> stp_sonstige
        if (stellplatz == null) {
            // Reached when equipment lists no parking types or none had a usable price. The first
            // generic parking entry with any price is then used.
            useStp:
            for (StpSonstige nextStellplatz : preise.getStpSonstige()) {

                // store value
                stellplatz = nextStellplatz;

                // validate price
                if (stellplatz != null) {
                    if ((stellplatz.getStellplatzkaufpreis() == null)
                            && stellplatz.getStellplatzmiete() == null) {
                        stellplatz = null;
                    }
                }

                // continue?
                if (stellplatz != null) {
                    break useStp;
                }
            }
        }

        // set estate-value
        if (stellplatz != null) {
            // Rental actions store the parking rent. Every other action, including PACHT and
            // ERBPACHT, stores the parking purchase price, even if that particular value is null.
            if ("MIETE".equals(estate.getAction())
                    || "WAZ".equals(estate.getAction())) {
                putEstateValue("PREISE", "STELLPLATZ_MIETE",
                        stellplatz.getStellplatzmiete(), estate);
            } else {
                putEstateValue("PREISE", "STELLPLATZ_PREIS",
                        stellplatz.getStellplatzkaufpreis(), estate);
            }
        }

        // For WAZ the warm rent is stored as a flat rent (PAUSCHALMIETE); otherwise it is stored
        // as WARMMIETE.
        if ("WAZ".equals(estate.getAction())) {
            putEstateValue("PREISE", "PAUSCHALMIETE",
                    preise.getWarmmiete(), estate);
        } else {
            putEstateValue("PREISE", "WARMMIETE",
                    preise.getWarmmiete(), estate);
        }

        // The multiplier arrives as text. It is trimmed and parsed as a Float, so " 12.5 " becomes
        // 12.5f. Blank text writes nothing, and text that cannot be parsed is logged without
        // affecting the other prices.
        try {
            String xFache = preise.getXFache();
            if (!StringUtils.isBlank(xFache)) {
                putEstateValue("PREISE", "X_FACHE",
                        Float.valueOf(xFache.trim()), estate);
            }
        } catch (NumberFormatException ex) {
            LOGGER.warn("Can't convert 'XFache' (" + preise.getXFache() + ") into an integer!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        putEstateValue("PREISE", "ZZG_MEHRWERTSTEUER",
                preise.isZzgMehrwertsteuer(), estate);

        // The ISO code is resolved with java.util.Currency. An unknown code makes getInstance
        // throw, the catch logs it, and the estate keeps its previous currency.
        if (preise.getWaehrung() != null) {
            if (preise.getWaehrung().getIsoWaehrung() != null) {

                String currencyCode = preise.getWaehrung().getIsoWaehrung();
                try {

                    Currency currency = Currency.getInstance(currencyCode);
                    if (currency == null) {
                        LOGGER.warn("unknown currency-code: " + currencyCode);
                    } else {
                        estate.setCurrency(currency);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("invalid currency-code: " + currencyCode);
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }
    }

    /**
     * Copies administrative object data into the VERWALTUNG group. Dates and texts pass through
     * unchanged, and yes/no flags for commercial use, pets and non-smokers become "JA" or "NEIN".
     * Rental-duration limits are combined into text.
     */
    protected void readImmobilieVerwaltungObjekt(VerwaltungObjekt objekt, EstateImpl estate) {

        if (objekt == null) {
            return;
        }

        // Both the from-date and the to-date of availability are stored as dates. The free-text
        // availability is stored separately as VERFUEGBAR_ABTEXT.
        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE",
                objekt.getAbdatum(), estate);

        putEstateValue("VERWALTUNG", "ALS_FERIEN",
                objekt.isAlsFerien(), estate);

        putEstateValue("VERWALTUNG", "VERFUEGBAR_BISDATE",
                objekt.getBisdatum(), estate);

        putEstateValue("VERWALTUNG", "BRANCHEN",
                objekt.getBranchen(), estate);

        putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT",
                objekt.isDenkmalgeschuetzt(), estate);

        putEstateValue("VERWALTUNG", "HOCHHAUS",
                objekt.isHochhaus(), estate);

        // The term (Laufzeit) is stored as the leasehold duration ERBPACHT_DAUER.
        putEstateValue("VERWALTUNG", "ERBPACHT_DAUER",
                objekt.getLaufzeit(), estate);

        putEstateValue("VERWALTUNG", "MAX_PERSONEN",
                objekt.getMaxPersonen(), estate);

        // The address is published only when the flag is exactly TRUE; false and missing both
        // leave it unpublished.
        estate.getAdress().setAdressPublished(Boolean.TRUE.equals(objekt.isObjektadresseFreigeben()));

        putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT",
                objekt.getVerfuegbarAb(), estate);

        putEstateValue("VERWALTUNG", "VERMIETET",
                objekt.isVermietet(), estate);

        putEstateValue("VERWALTUNG", "VERSTEIGERUNGSTERMIN",
                objekt.getVersteigerungstermin(), estate);

        putEstateValue("VERWALTUNG", "WBS_SOZIALWOHNUNG",
                objekt.isWbsSozialwohnung(), estate);

        putEstateValue("VERWALTUNG", "ZUGANG_AB",
                objekt.getZugang(), estate);

        /*
         * Geschlecht
         */
        if (objekt.getGeschlecht() != null && objekt.getGeschlecht().getGeschlAttr() != null) {
            // "Only women" and "only men" become "FRAU" and "MANN"; EGAL is kept as it is.
            Geschlecht.GeschlAttr geschlecht = objekt.getGeschlecht().getGeschlAttr();

            // GESCHLECHT -> EGAL
            if (Geschlecht.GeschlAttr.EGAL.equals(geschlecht)) {
                putEstateValue("VERWALTUNG", "GESCHLECHT",
                        "EGAL", estate);
            } // GESCHLECHT -> NUR_FRAU
            else if (Geschlecht.GeschlAttr.NUR_FRAU.equals(geschlecht)) {
                putEstateValue("VERWALTUNG", "GESCHLECHT",
                        "FRAU", estate);
            } // GESCHLECHT -> NUR_MANN
            else if (Geschlecht.GeschlAttr.NUR_MANN.equals(geschlecht)) {
                putEstateValue("VERWALTUNG", "GESCHLECHT",
                        "MANN", estate);
            }
        }

        // A three-state mapping: TRUE gives "JA", FALSE gives "NEIN", and null writes nothing. The
        // pet and non-smoker flags below follow the same rule.
        if (Boolean.TRUE.equals(objekt.isGewerblicheNutzung())) {
            putEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG",
                    "JA", estate);
        } else if (Boolean.FALSE.equals(objekt.isGewerblicheNutzung())) {
            putEstateValue("VERWALTUNG", "GEWERBLICHE_NUTZUNG",
                    "NEIN", estate);
        }

        if (Boolean.TRUE.equals(objekt.isHaustiere())) {
            putEstateValue("VERWALTUNG", "HAUSTIERE",
                    "JA", estate);
        } else if (Boolean.FALSE.equals(objekt.isHaustiere())) {
            putEstateValue("VERWALTUNG", "HAUSTIERE",
                    "NEIN", estate);
        }

        // Duration amount and the unit's XML value are joined by one space into a single text
        // value. The minimum duration below is built the same way.
        if (objekt.getMaxMietdauer() != null) {
            putEstateValue("VERWALTUNG", "MAX_MIETDAUER",
                    objekt.getMaxMietdauer().getContent() + " " + objekt.getMaxMietdauer().getMaxDauer().value(), estate);
        }

        if (objekt.getMinMietdauer() != null) {
            putEstateValue("VERWALTUNG", "MIN_MIETDAUER",
                    objekt.getMinMietdauer().getContent() + " " + objekt.getMinMietdauer().getMinDauer().value(), estate);
        }

        if (Boolean.TRUE.equals(objekt.isNichtraucher())) {
            putEstateValue("VERWALTUNG", "NICHTRAUCHER",
                    "JA", estate);
        } else if (Boolean.FALSE.equals(objekt.isNichtraucher())) {
            putEstateValue("VERWALTUNG", "NICHTRAUCHER",
                    "NEIN", estate);
        }
    }

    /**
     * Copies technical administration data. It sets the publication window from the active-from
     * and active-until dates, the internal id and the public id, and adds sharing flags and
     * OpenImmo action, origin and object id as custom values.
     */
    protected void readImmobilieVerwaltungTechn(VerwaltungTechn techn, EstateImpl estate) {
        if (techn == null) {
            return;
        }

        // Each date is converted with getTime() only when present. A missing date sets the
        // publishing bound to null.
        estate.setPublishEnd(techn.getAktivBis() != null ? techn.getAktivBis().getTime() : null);

        estate.setPublishBegin(techn.getAktivVon() != null ? techn.getAktivVon().getTime() : null);

        // This internal object number becomes the estate id that readAgency uses as the map key.
        // When it is null, readAgency generates a key.
        estate.setId(techn.getObjektnrIntern());

        estate.setPublicId(techn.getObjektnrExtern());

        putEstateValue("VERWALTUNG", "STAND_VOM",
                techn.getStandVom(), estate);

        putEstateValue("VERWALTUNG", "WEITERGABE_GENERELL",
                techn.isWeitergabeGenerell(), estate);

        putEstateValue("VERWALTUNG", "WEITERGABE_NEGATIV",
                techn.getWeitergabeNegativ(), estate);

        putEstateValue("VERWALTUNG", "WEITERGABE_POSITIV",
                techn.getWeitergabePositiv(), estate);

        // The action is always recorded. When the document gives none, "change" is stored, so
        // downstream code can rely on the custom value being present.
        if (techn.getAktion() != null && techn.getAktion().getAktionart() != null) {
            estate.getCustomValues().putCustomValue("openimmo.aktion", techn.getAktion().getAktionart().value(), 5);
        } else {
            // default to "change" if no action is given
            estate.getCustomValues().putCustomValue("openimmo.aktion", Aktion.AktionArt.CHANGE.value(), 5);
        }

        // Origin and OpenImmo object id are stored as custom values only when present.
        if (techn.getKennungUrsprung() != null) {
            estate.getCustomValues().putCustomValue("openimmo.kennung_ursprung", techn.getKennungUrsprung(), 5);
        }

        if (techn.getOpenimmoObid() != null) {
            estate.getCustomValues().putCustomValue("openimmo.openimmo_obid", techn.getOpenimmoObid(), 5);
        }
    }

    protected void readImmobilieWeitereAdresse(Immobilie immobilie, EstateImpl estate) {
        throw new UnsupportedOperationException("not implemented yet!");
    }

    /**
     * Copies condition data: construction year, age, buildability, energy certificate, development
     * and condition. It then reads user-defined fields that supplement or override energy values
     * and the construction year, so it must run after readImmobilieGeo, which provides the
     * country.
     */
    protected void readImmobilieZustandAngaben(ZustandAngaben zustandAngaben, EstateImpl estate) {
        if (zustandAngaben == null) {
            return;
        }

        putEstateValue("ZUSTAND", "ALTLASTEN",
                zustandAngaben.getAltlasten(), estate);

        // The construction year is trimmed and parsed as an Integer, so " 1975 " becomes 1975.
        // Text such as "approx. 1975" is logged and skipped, which leaves room for the
        // epass_baujahr field below to supply the year.
        try {
            String baujahr = zustandAngaben.getBaujahr();
            if (!StringUtils.isBlank(baujahr)) {
                putEstateValue("ZUSTAND", "BAUJAHR",
                        Integer.valueOf(baujahr.trim()), estate);
            }
        } catch (NumberFormatException ex) {
            LOGGER.warn("Can't convert 'Baujahr' (" + zustandAngaben.getBaujahr() + ") into an integer!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // The inner null check repeats the outer condition; only ALTBAU and NEUBAU write a value.
        if (zustandAngaben.getAlter() != null && zustandAngaben.getAlter().getAlterAttr() != null) {
            Alter.AlterAttr altbau = zustandAngaben.getAlter().getAlterAttr();

            // ALTER --> ALTBAU / NEUBAU
            if (altbau != null) {
                if (Alter.AlterAttr.ALTBAU.equals(altbau)) {
                    putEstateValue("ZUSTAND", "ALTER",
                            "ALTBAU", estate);
                } else if (Alter.AlterAttr.NEUBAU.equals(altbau)) {
                    putEstateValue("ZUSTAND", "ALTER",
                            "NEUBAU", estate);
                }
            }
        }

        // Two values are renamed: NACHBARSCHAFT becomes "NACHBARBEBAUUNG", and B_PLAN becomes
        // "BEBAUUNGSPLAN". The value is stored in VERWALTUNG.
        if (zustandAngaben.getBebaubarNach() != null && zustandAngaben.getBebaubarNach().getBebaubarAttr() != null) {
            BebaubarNach.BebaubarAttr bebaubarNach = zustandAngaben.getBebaubarNach().getBebaubarAttr();

            // BEBAUBAR_NACH --> NACHBARSCHAFT
            if (BebaubarNach.BebaubarAttr.NACHBARSCHAFT.equals(bebaubarNach)) {
                putEstateValue("VERWALTUNG", "BEBAUBAR_NACH",
                        "NACHBARBEBAUUNG", estate);
            } // BEBAUBAR_NACH --> AUSSENGEBIET
            else if (BebaubarNach.BebaubarAttr.AUSSENGEBIET.equals(bebaubarNach)) {
                putEstateValue("VERWALTUNG", "BEBAUBAR_NACH",
                        "AUSSENGEBIET", estate);
            } // BEBAUBAR_NACH --> BAUERWARTUNGSLAND
            else if (BebaubarNach.BebaubarAttr.BAUERWARTUNGSLAND.equals(bebaubarNach)) {
                putEstateValue("VERWALTUNG", "BEBAUBAR_NACH",
                        "BAUERWARTUNGSLAND", estate);
            } // BEBAUBAR_NACH --> B_PLAN
            else if (BebaubarNach.BebaubarAttr.B_PLAN.equals(bebaubarNach)) {
                putEstateValue("VERWALTUNG", "BEBAUBAR_NACH",
                        "BEBAUUNGSPLAN", estate);
            } // BEBAUBAR_NACH --> KEIN_BAULAND
            else if (BebaubarNach.BebaubarAttr.KEIN_BAULAND.equals(bebaubarNach)) {
                putEstateValue("VERWALTUNG", "BEBAUBAR_NACH",
                        "KEIN_BAULAND", estate);
            }
        }

        // Handled only when the certificate names its type. BEDARF takes the final energy demand
        // and VERBRAUCH the consumption value, both read through getNumber. The type and value are
        // written only when that number is non-null, and VORHANDEN records whether that happened.
        if ((zustandAngaben.getEnergiepass() != null) && (zustandAngaben.getEnergiepass().getArt() != null)) {

            Energiepass.Art artSource = zustandAngaben.getEnergiepass().getArt();
            boolean artSet = false;
            Number energieWert = null;

            // ART --> BEDARF
            if (Energiepass.Art.BEDARF.equals(artSource)) {
                energieWert = getNumber(zustandAngaben.getEnergiepass().getEndenergiebedarf());
                if (energieWert != null) {
                    // artSet becomes true only when a number was found. A demand certificate with
                    // an empty value is therefore written as not present.
                    artSet = true;
                    putEstateValue("ENERGIEPASS", "ART",
                            "BEDARF", estate);
                    // BEDARF_GESAMT
                    putEstateValue("ENERGIEPASS", "BEDARF_GESAMT",
                            energieWert, estate);
                }
            } // ART --> VERBRAUCH
            else if (Energiepass.Art.VERBRAUCH.equals(artSource)) {
                energieWert = getNumber(zustandAngaben.getEnergiepass().getEnergieverbrauchkennwert());
                if (energieWert != null) {
                    artSet = true;
                    putEstateValue("ENERGIEPASS", "ART",
                            "VERBRAUCH", estate);

                    // VERBRAUCH_GESAMT
                    putEstateValue("ENERGIEPASS", "VERBRAUCH_GESAMT",
                            energieWert, estate);

                    // VERBRAUCH_INKL_WARMWASSER
                    putEstateValue("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER",
                            zustandAngaben.getEnergiepass().isMitwarmwasser(), estate);
                }
            }

            // VORHANDEN
            putEstateValue("ENERGIEPASS", "VORHANDEN",
                    Boolean.valueOf(artSet), estate);

            // ABLAUF_DATUM
            if (artSet) {
                // The expiry date is stored only for a certificate that counted as present. The
                // trimmed text goes through OpenEstateUtils.parseDate, and a parse error is logged
                // without affecting the other values.
                String gueltigBis = StringUtils.trimToNull(zustandAngaben.getEnergiepass().getGueltigBis());
                if (gueltigBis != null) {
                    try {
                        putEstateValue("ENERGIEPASS", "ABLAUF_DATUM",
                                OpenEstateUtils.parseDate(gueltigBis), estate);
                    } catch (ParseException e) {
                        LOGGER.warn("Can't parse Energiepass/GueltigBis as date!");
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    }
                }
            }

            // KLASSE
            if (estate.getAdress() != null) {
                // The class is derived from the energy value and the address country set earlier
                // by readImmobilieGeo. It is written whenever an art was given, even if no energy
                // value was found.
                putEstateValue("ENERGIEPASS", "KLASSE",
                        OpenEstateUtils.getEnergyCertificateClass(energieWert, estate.getAdress().getCountry()),
                        estate);
            }
        }

        // The three development states keep their names when stored.
        if (zustandAngaben.getErschliessung() != null && zustandAngaben.getErschliessung().getErschlAttr() != null) {
            Erschliessung.ErschlAttr erschlossen = zustandAngaben.getErschliessung().getErschlAttr();

            // ERSCHLIESSUNG --> TEILERSCHLOSSEN
            if (Erschliessung.ErschlAttr.TEILERSCHLOSSEN.equals(erschlossen)) {
                putEstateValue("ZUSTAND", "ERSCHLIESSUNG",
                        "TEILERSCHLOSSEN", estate);
            } // ERSCHLIESSUNG --> UNERSCHLOSSEN
            else if (Erschliessung.ErschlAttr.UNERSCHLOSSEN.equals(erschlossen)) {
                putEstateValue("ZUSTAND", "ERSCHLIESSUNG",
                        "UNERSCHLOSSEN", estate);
            } // ERSCHLIESSUNG --> VOLLERSCHLOSSEN
            else if (Erschliessung.ErschlAttr.VOLLERSCHLOSSEN.equals(erschlossen)) {
                putEstateValue("ZUSTAND", "ERSCHLIESSUNG",
                        "VOLLERSCHLOSSEN", estate);
            }
        }

        // Most states keep their names. The three partial-or-full states are renamed to
        // "RENOVIERT_TEIL", "RENOVIERUNGSBEDARF_TEIL" and "SANIERT_TEIL".
        if (zustandAngaben.getZustand() != null && zustandAngaben.getZustand().getZustandArt() != null) {
            Zustand.ZustandArt zustand = zustandAngaben.getZustand().getZustandArt();

            // ZUSTAND -> ABRISSOBJEKT
            if (Zustand.ZustandArt.ABRISSOBJEKT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "ABRISSOBJEKT", estate);
            } // ZUSTAND -> BAUFAELLIG
            else if (Zustand.ZustandArt.BAUFAELLIG.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "BAUFAELLIG", estate);
            } // ZUSTAND -> ENTKERNT
            else if (Zustand.ZustandArt.ENTKERNT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "ENTKERNT", estate);
            } // ZUSTAND -> ERSTBEZUG
            else if (Zustand.ZustandArt.ERSTBEZUG.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "ERSTBEZUG", estate);
            } // ZUSTAND -> GEPFLEGT
            else if (Zustand.ZustandArt.GEPFLEGT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "GEPFLEGT", estate);
            } // ZUSTAND -> MODERNISIERT
            else if (Zustand.ZustandArt.MODERNISIERT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "MODERNISIERT", estate);
            } // ZUSTAND -> NACH_VEREINBARUNG
            else if (Zustand.ZustandArt.NACH_VEREINBARUNG.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "NACH_VEREINBARUNG", estate);
            } // ZUSTAND -> NEUWERTIG
            else if (Zustand.ZustandArt.NEUWERTIG.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "NEUWERTIG", estate);
            } // ZUSTAND -> PROJEKTIERT
            else if (Zustand.ZustandArt.PROJEKTIERT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "PROJEKTIERT", estate);
            } // ZUSTAND -> ROHBAU
            else if (Zustand.ZustandArt.ROHBAU.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "ROHBAU", estate);
            } // ZUSTAND -> TEIL_VOLLRENOVIERT
            else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "RENOVIERT_TEIL", estate);
            } // ZUSTAND -> TEIL_VOLLRENOVIERUNGSBED
            else if (Zustand.ZustandArt.TEIL_VOLLRENOVIERUNGSBED.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "RENOVIERUNGSBEDARF_TEIL", estate);
            } // ZUSTAND -> TEIL_VOLLSANIERT
            else if (Zustand.ZustandArt.TEIL_VOLLSANIERT.equals(zustand)) {
                putEstateValue("ZUSTAND", "ZUSTAND",
                        "SANIERT_TEIL", estate);
            }
        }

        // Field names are compared ignoring case. Each recognised field is handled in its own
        // branch and then skipped with continue; unrecognised fields are ignored.
        for (UserDefinedSimplefield value : zustandAngaben.getUserDefinedSimplefield()) {
            // epass.hwbwert
            if ("epass_hwbwert".equalsIgnoreCase(value.getFeldname())) {
                // The two Austrian energy values are stored as trimmed text, without number
                // parsing.
                putEstateValue("ENERGIEPASS", "AUSTRIA_HWB",
                        StringUtils.trimToNull(value.getContent()), estate);
                continue;
            }
            // epass.fgeewert
            if ("epass_fgeewert".equalsIgnoreCase(value.getFeldname())) {
                putEstateValue("ENERGIEPASS", "AUSTRIA_FGEE",
                        StringUtils.trimToNull(value.getContent()), estate);
                continue;
            }
            // epass.baujahr
            if ("epass_baujahr".equalsIgnoreCase(value.getFeldname())) {
                // only use this value if the "Baujahr" has not been found
                Integer baujahr = getEstateValueAsInteger("ZUSTAND", "BAUJAHR", estate);
                // A positive construction year from the main field takes precedence, so this field
                // is used only when that year is missing, not positive, or could not be parsed.
                if (baujahr != null && baujahr.intValue() > 0) {
                    continue;
                }
                String baujahrStr = StringUtils.trimToNull(value.getContent());
                try {
                    if (baujahrStr != null) {
                        baujahr = Integer.valueOf(baujahrStr);
                    }
                } catch (NumberFormatException ex) {
                    LOGGER.warn("Can't convert 'epass_baujahr' (" + baujahrStr + ") into an integer!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                // Only a positive parsed year is written. For example, "1984" stores 1984, while
                // "0" or text that cannot be parsed stores nothing.
                if (baujahr != null && baujahr.intValue() > 0) {
                    putEstateValue("ZUSTAND", "BAUJAHR",
                            baujahr, estate);
                }
                continue;
            }
            // epass.wertklasse
            if ("epass_wertklasse".equalsIgnoreCase(value.getFeldname())) {
                // Accepts the letters a+ and a to h in any case and converts them to upper-case
                // class names, with "a+" becoming "A_PLUS". Any other text writes nothing. The put
                // comes after the class computed from the certificate above.
                String wertklasse = StringUtils.trimToNull(value.getContent());
                String klasseDac = null;
                if ("a+".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "A_PLUS";
                } else if ("a".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "A";
                } else if ("b".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "B";
                } else if ("c".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "C";
                } else if ("d".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "D";
                } else if ("e".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "E";
                } else if ("f".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "F";
                } else if ("g".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "G";
                } else if ("h".equalsIgnoreCase(wertklasse)) {
                    klasseDac = "H";
                }
                if (klasseDac != null) {
                    putEstateValue("ENERGIEPASS", "KLASSE",
                            klasseDac, estate);
                }
                continue;
            }
            // epass.stromwert
            if ("epass_stromwert".equalsIgnoreCase(value.getFeldname())) {
                // A decimal comma is replaced by a point before parsing, so "12,5" becomes 12.5.
                // Only values that do not compare as zero or below are written, and only when the
                // certificate type is BEDARF or VERBRAUCH.
                String strValue = StringUtils.trimToNull(value.getContent());
                Double decimalValue = null;
                try {
                    if (strValue != null) {
                        strValue = strValue.replace(',', '.');
                    }
                    decimalValue = (strValue != null) ? Double.valueOf(strValue) : null;
                } catch (NumberFormatException ex) {
                    LOGGER.warn("Can't convert 'epass_stromwert' (" + strValue + ") into a number!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                if (decimalValue != null && !(decimalValue <= 0)) {
                    Energiepass.Art art = ((zustandAngaben.getEnergiepass() != null)
                            ? zustandAngaben.getEnergiepass().getArt() : null);
                    // ART --> BEDARF
                    if (Energiepass.Art.BEDARF.equals(art)) {
                        // The certificate type decides the key: BEDARF writes BEDARF_STROM, and
                        // VERBRAUCH writes VERBRAUCH_STROM.
                        putEstateValue("ENERGIEPASS", "BEDARF_STROM",
                                decimalValue, estate);
                    } // ART --> VERBRAUCH
                    else if (Energiepass.Art.VERBRAUCH.equals(art)) {
                        putEstateValue("ENERGIEPASS", "VERBRAUCH_STROM",
                                strValue, estate);
                    }
                }
                continue;
            }
            // epass.waermewert
            if ("epass_waermewert".equalsIgnoreCase(value.getFeldname())) {
                // Parsed the same way as the electricity value. The heating value goes to
                // BEDARF_HEIZUNG or VERBRAUCH_HEIZUNG, depending on the certificate type.
                String strValue = StringUtils.trimToNull(value.getContent());
                Double decimalValue = null;
                try {
                    if (strValue != null) {
                        strValue = strValue.replace(',', '.');
                    }
                    decimalValue = (strValue != null) ? Double.valueOf(strValue) : null;
                } catch (NumberFormatException ex) {
                    LOGGER.warn("Can't convert 'epass_waermewert' (" + strValue + ") into a number!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                if (decimalValue != null && !(decimalValue <= 0)) {
                    Energiepass.Art art = ((zustandAngaben.getEnergiepass() != null)
                            ? zustandAngaben.getEnergiepass().getArt() : null);
                    // ART --> BEDARF
                    if (Energiepass.Art.BEDARF.equals(art)) {
                        putEstateValue("ENERGIEPASS", "BEDARF_HEIZUNG",
                                decimalValue, estate);
                    } // ART --> VERBRAUCH
                    else if (Energiepass.Art.VERBRAUCH.equals(art)) {
                        putEstateValue("ENERGIEPASS", "VERBRAUCH_HEIZUNG",
                                decimalValue, estate);
                    }
                }
            }
        }
    }

    /**
     * Converts every provider into its own transfer agency. Listings marked DELETE are collected
     * as estate ids to remove instead of being converted. All other listings are converted and
     * queued for saving. The sender software details from the transfer element are copied onto the
     * transfer.
     */
    public TransferImpl readTransfer(Openimmo openimmo) {

        // Clears errors from an earlier read on this reader, as readAgency does.
        getErrorMap().clear();

        if (openimmo.getAnbieter().isEmpty()) {
            throw new IllegalArgumentException("anbieter is missing!");
        }

        // get transfer
        Uebertragung uebertragung = openimmo.getUebertragung();

        // build and init transfer
        TransferImpl transfer = new TransferImpl();
        // A missing transfer element, or a missing value in it, yields an empty string rather than
        // null for all three sender fields.
        transfer.setSenderSoftwareMail(uebertragung != null ? StringUtils.trimToEmpty(uebertragung.getTechnEmail()) : "");
        transfer.setSenderSoftwareName(uebertragung != null ? StringUtils.trimToEmpty(uebertragung.getSendersoftware()) : "");
        transfer.setSenderSoftwareVersion(uebertragung != null ? StringUtils.trimToEmpty(uebertragung.getSenderversion()) : "");

        // process agencies / agents
        for (Anbieter anbieter : openimmo.getAnbieter()) {

            // build agency
            TransferAgencyImpl agency = new TransferAgencyImpl();
            // Only a transfer whose scope is VOLL marks the agency to remove estates that are not
            // part of this transfer. A missing transfer element or any other scope leaves them in
            // place.
            agency.setRemoveUnmodifiedEstates(uebertragung != null
                    && Uebertragung.Umfang.VOLL.equals(uebertragung.getUmfang()));

            // set agent
            AgentImpl agent = convertAnbieter(anbieter);
            // Agent ids are numbered by position. The second provider gets "Agent.2" because one
            // agency is already in the list when it is built.
            agent.setId("Agent." + (transfer.getAgencies().size() + 1));
            agency.setAgent(agent);

            // import estates
            Map<String, AgentContactImpl> contacts = new HashMap<>();
            // A new contacts map is created for each provider. Contacts are therefore never shared
            // across agencies, and generated "NewContact." numbers start again at 1 for each
            // agency.
            for (Immobilie immobilie : anbieter.getImmobilie()) {

                // process remove
                if ((immobilie.getVerwaltungTechn() != null)
                        && (immobilie.getVerwaltungTechn().getAktion() != null)
                        && Aktion.AktionArt.DELETE.equals(immobilie.getVerwaltungTechn().getAktion().getAktionart())) {

                    // The id to delete is the first non-blank of the internal object number, the
                    // OpenImmo object id and the external object number. For example, a blank
                    // internal number with an object id present uses the object id.
                    String estateId = StringUtils.trimToNull(immobilie.getVerwaltungTechn().getObjektnrIntern());
                    if (estateId == null) {
                        estateId = StringUtils.trimToNull(immobilie.getVerwaltungTechn().getOpenimmoObid());
                    }
                    if (estateId == null) {
                        estateId = StringUtils.trimToNull(immobilie.getVerwaltungTechn().getObjektnrExtern());
                    }

                    // A delete entry without any usable id cannot be matched, so it is logged and
                    // skipped.
                    if (estateId == null) {
                        LOGGER.warn("Can't read estate-id for deletion!");
                        continue;
                    }
                    // A repeated delete id is logged once more and not added twice, so the removal
                    // list holds each id once.
                    if (agency.getEstateIdsToRemove().contains(estateId)) {
                        LOGGER.warn("Estate-id for deletion is defined more then once!");
                        continue;
                    }

                    // add estate-id to delete-list and continue
                    agency.getEstateIdsToRemove().add(estateId);
                    // Delete entries are never passed to convertImmobilie, so none of their other
                    // content is read.
                    continue;
                }

                // build estate
                EstateImpl estate = convertImmobilie(immobilie, contacts);
                // Unlike readAgency, no id is generated here. Estates are added to a list as they
                // are, and a failed conversion (null) is simply left out.
                if (estate != null) {
                    agency.getEstatesToSave().add(estate);
                }
            }

            // import contacts
            for (Map.Entry<String, AgentContactImpl> curr : contacts.entrySet()) {
                // Copied after all listings of this provider, since the map fills while the
                // estates are converted.
                agency.getContacts().put(curr.getKey(), curr.getValue());
            }

            transfer.getAgencies().add(agency);
        }

        return transfer;
    }
}
