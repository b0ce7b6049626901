/*
 * Turns an agency or a transfer into an OpenImmo object tree. convertToXmlObject creates the root
 * with createRoot, converts each agent to an anbieter, and hands every estate to addImmobilie.
 * addImmobilie calls convertEstate, which fills the category, geo, contact, price, area, text,
 * attachment and technical sections in turn through the write methods. An estate whose category
 * cannot be written is left out, and its messages go to putErrors under the estate id. The
 * constructor's language and the two boolean switches are read during conversion, so they must be
 * set before it starts; createXmlDocument wraps a finished root in a transfer document.
 */
package com.jallalio.openestate.impl.openimmo;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.attribs.measures.CarParkingArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoTransferDocument;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.xml.Aktion;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Anhang;
import org.openestate.io.openimmo.xml.Flaechen;
import org.openestate.io.openimmo.xml.Freitexte;
import org.openestate.io.openimmo.xml.Geo;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Kontaktperson;
import org.openestate.io.openimmo.xml.ObjectFactory;
import org.openestate.io.openimmo.xml.Objektkategorie;
import org.openestate.io.openimmo.xml.Openimmo;
import org.openestate.io.openimmo.xml.Preise;
import org.openestate.io.openimmo.xml.Uebertragung;
import org.openestate.io.openimmo.xml.VerwaltungTechn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts agencies and transfers into OpenImmo documents, the counterpart of
 * <code>{@link OpenImmoReader}</code>. The estate type is written as
 * <code>objektart_zusatz</code>, where the reader looks it up first.
 */
public class OpenImmoWriter extends AbstractXmlWriter<OpenImmoTransferDocument, Openimmo> {

    /**
     * The transfer is marked with the Austrian AT1.0 extension of OpenImmo.
     */
    private boolean at10ExtensionEnabled = false;

    /**
     * Enable the AT1.0 extensions.
     *
     * @param at10ExtensionEnabled AT1.0 extensions should be enabled
     */
    public void setAt10ExtensionEnabled(boolean at10ExtensionEnabled) {
        // createRoot reads this flag each time it builds a root, so a change affects only later
        // conversions.
        this.at10ExtensionEnabled = at10ExtensionEnabled;
    }


    private static final Logger LOGGER = LoggerFactory.getLogger(OpenImmoWriter.class);
    /**
     * Every OpenImmo element in the tree is created through this one factory taken from the
     * OpenImmo library.
     */
    private static final ObjectFactory FACTORY = OpenImmoUtils.getFactory();
    /**
     * Off by default; writeFreitexte reads it for every estate to decide whether energy
     * certificate text is appended to the detailed description.
     */
    private boolean energyCertificateAppendedToDescription = false;

    public OpenImmoWriter() {
        // Uses the library's default locale for all localized texts.
        this(OpenEstateUtils.DEFAULT_LOCALE);
    }

    public OpenImmoWriter(final Locale language) {
        // A null language falls back to the default locale; the language chosen here picks which
        // translation of titles, terms and descriptions is written.
        setOpenEstateLanguage((language != null) ? language : OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Uses the agent id for both the provider number and the OpenImmo provider id, and reads the
     * company name from the agent's company, so the agent is expected to have one; texts are
     * serialized with the writer's XML line separator.
     */
    protected Anbieter convertAgent(final AgentImpl agent) {
        final Anbieter target = FACTORY.createAnbieter();
        target.setAnbieternr(agent.getId());
        target.setOpenimmoAnid(agent.getId());
        target.setFirma(OpenEstateUtils.serializeString(agent.getCompany().getCompanyName(), getXmlLineSeparator()));
        target.setImpressum(OpenEstateUtils.serializeString(agent.getTerms(getOpenEstateLanguage()), getXmlLineSeparator()));
        return target;
    }

    protected Anhang createAnhang(final EstateAttachmentImpl attachment) {
        final Anhang target = FACTORY.createAnhang();
        // A blank or whitespace-only title becomes null, so no empty title is written.
        target.setAnhangtitel(StringUtils.trimToNull(attachment.getTitle(getOpenEstateLanguage())));
        target.setFormat(attachment.getMimeType());
        target.setDaten(FACTORY.createDaten());
        // The URL is checked first, so an attachment that has both a URL and a file name is
        // written as an external link.
        if (attachment.isUrl()) {
            target.setLocation(Anhang.Location.EXTERN);
            target.getDaten().setPfad(attachment.getFileAsUrl().toString());
        } else if (attachment.isName()) {
            target.setLocation(Anhang.Location.INTERN);
            target.getDaten().setPfad(attachment.getFileAsName());
        } else {
            LOGGER.warn("Attachment without URL or file name is not written!");
            // Returning null lets convertEstate skip this attachment while the rest of the estate
            // is still written.
            return null;
        }
        return target;
    }

    /**
     * Builds a fresh root for each conversion, marked as an offline, full transfer; the transfer
     * variant of convertToXmlObject may later lower the scope to partial.
     */
    protected Openimmo createRoot() {
        final Openimmo root = FACTORY.createOpenimmo();
        final Uebertragung uebertragung = FACTORY.createUebertragung();
        uebertragung.setArt(Uebertragung.Art.OFFLINE);
        uebertragung.setUmfang(Uebertragung.Umfang.VOLL);
        // With the AT1.0 switch on, the readable OpenImmo version gets the suffix /AT1.0, for
        // example <version>/AT1.0 instead of <version>.
        uebertragung.setVersion(OpenImmoUtils.VERSION.toReadableVersion() + (at10ExtensionEnabled ? "/AT1.0" : ""));
        uebertragung.setSendersoftware("OpenEstate.org");
        root.setUebertragung(uebertragung);
        return root;
    }

    @Override
    protected OpenImmoTransferDocument createXmlDocument(final Openimmo root)
            throws ParserConfigurationException, JAXBException {
        return OpenImmoTransferDocument.newDocument(root);
    }

    /**
     * Converts one estate into an <code>immobilie</code>. Errors that keep the estate from being
     * written are added to <code>errors</code>, and null is returned.
     */
    protected Immobilie convertEstate(final EstateImpl estate, final AgentImpl agent,
            final AgentContactImpl contact, final List<String> errors) {
        final Immobilie target = FACTORY.createImmobilie();
        target.setObjektkategorie(FACTORY.createObjektkategorie());
        // The category is written first because it is the only step here that can fail; on an
        // unsupported action the method stops before building the remaining sections.
        if (!writeObjektkategorie(target.getObjektkategorie(), estate, errors)) return null;

        target.setGeo(FACTORY.createGeo());
        writeGeo(target.getGeo(), estate);

        target.setKontaktperson(FACTORY.createKontaktperson());
        // Without a contact, the agent's company data stands in as contact person, and the person
        // number is then the fixed string 0.
        writeKontaktperson(target.getKontaktperson(), (contact != null) ? contact : agent.getCompany());
        target.getKontaktperson().setPersonennummer((contact != null) ? contact.getId() : "0");

        target.setPreise(FACTORY.createPreise());
        writePreise(target.getPreise(), estate);

        target.setFlaechen(FACTORY.createFlaechen());
        writeFlaechen(target.getFlaechen(), estate);

        target.setFreitexte(FACTORY.createFreitexte());
        writeFreitexte(target.getFreitexte(), estate);

        target.setAnhaenge(FACTORY.createAnhaenge());
        for (final EstateAttachmentImpl attachment : estate.getAttachments()) {
            // Attachments without URL or file name come back null and are left out, so the written
            // list may be shorter than the estate's.
            final Anhang anhang = createAnhang(attachment);
            if (anhang != null) target.getAnhaenge().getAnhang().add(anhang);
        }

        target.setVerwaltungTechn(FACTORY.createVerwaltungTechn());
        // The technical section comes last and marks the estate with the CHANGE action.
        writeVerwaltungTechn(target.getVerwaltungTechn(), estate);
        return target;
    }

    @Override
    protected Openimmo convertToXmlObject(final AgencyImpl agency) {
        // Nothing in this method changes the scope, so an agency export keeps the VOLL scope set
        // by createRoot.
        final Openimmo root = createRoot();
        final Anbieter anbieter = convertAgent(agency.getAgent());
        for (final EstateImpl estate : agency.getEstates().values()) {
            // The contact is looked up by the estate's contact id; if this lookup gives null,
            // convertEstate falls back to the agent's company.
            addImmobilie(anbieter, estate, agency.getAgent(), agency.getContacts().get(estate.getContactId()));
        }
        root.getAnbieter().add(anbieter);
        return root;
    }

    @Override
    protected Openimmo convertToXmlObject(final TransferImpl transfer) {
        final Openimmo root = createRoot();
        // The scope is stored on the shared root and never reset, so a single agency that keeps
        // its unlisted estates turns the whole transfer into a partial one.
        for (final TransferAgencyImpl agency : transfer.getAgencies()) {
            // A transfer that keeps the estates it does not list is a partial one.
            if (!agency.isRemoveUnmodifiedEstates()) root.getUebertragung().setUmfang(Uebertragung.Umfang.TEIL);
            final Anbieter anbieter = convertAgent(agency.getAgent());
            for (final EstateImpl estate : agency.getEstatesToSave()) {
                addImmobilie(anbieter, estate, agency.getAgent(), agency.getContacts().get(estate.getContactId()));
            }
            // Each removed estate becomes a bare entry holding only its internal id and a DELETE
            // action, without category, address or prices.
            for (final String estateId : agency.getEstateIdsToRemove()) {
                final Immobilie immobilie = FACTORY.createImmobilie();
                immobilie.setVerwaltungTechn(FACTORY.createVerwaltungTechn());
                immobilie.getVerwaltungTechn().setObjektnrIntern(estateId);
                immobilie.getVerwaltungTechn().setAktion(FACTORY.createAktion());
                immobilie.getVerwaltungTechn().getAktion().setAktionart(Aktion.AktionArt.DELETE);
                anbieter.getImmobilie().add(immobilie);
            }
            root.getAnbieter().add(anbieter);
        }
        return root;
    }

    private void addImmobilie(final Anbieter anbieter, final EstateImpl estate, final AgentImpl agent,
            final AgentContactImpl contact) {
        final List<String> errors = new ArrayList<>();
        // A fresh error list per estate keeps one estate's messages apart from another's; they are
        // reported only when non-empty, and a null result, as for an unsupported action, means the
        // estate is not added.
        final Immobilie immobilie = convertEstate(estate, agent, contact, errors);
        if (!errors.isEmpty()) putErrors(estate.getId(), errors);
        if (immobilie != null) anbieter.getImmobilie().add(immobilie);
    }

    /**
     * Returns false and adds a message for any action other than purchase, emphyteusis, rent,
     * lease or short-term rent, leaving the caller to drop the estate.
     */
    protected boolean writeObjektkategorie(final Objektkategorie target, final EstateImpl estate,
            final List<String> errors) {
        final OpenEstateType type = estate.getType();
        final OpenEstateAction action = estate.getAction();
        final List<OpenEstateType> path = Arrays.asList(type.getParentPath());

        target.setNutzungsart(FACTORY.createNutzungsart());
        // Residential and commercial use are exact opposites: a type whose parent path contains
        // GENERAL_COMMERCIAL gets GEWERBE true and WOHNEN false, and any other type gets the
        // reverse.
        target.getNutzungsart().setWOHNEN(!path.contains(OpenEstateType.GENERAL_COMMERCIAL));
        target.getNutzungsart().setGEWERBE(path.contains(OpenEstateType.GENERAL_COMMERCIAL));
        target.setVermarktungsart(FACTORY.createVermarktungsart());
        if (OpenEstateAction.PURCHASE.equals(action)) {
            target.getVermarktungsart().setKAUF(true);
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            target.getVermarktungsart().setERBPACHT(true);
        } else if (OpenEstateAction.RENT.equals(action) || OpenEstateAction.LEASE.equals(action)) {
            target.getVermarktungsart().setMIETEPACHT(true);
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            // Short-term rent is written as rent plus the WAZ usage flag.
            target.getVermarktungsart().setMIETEPACHT(true);
            target.getNutzungsart().setWAZ(true);
        } else {
            errors.add("Unsupported estate action: " + action);
            return false;
        }
        target.setObjektart(FACTORY.createObjektart());
        // The type's enum constant name is stored, so renaming a constant changes the written
        // value.
        target.getObjektart().getObjektartZusatz().add(type.name());
        return true;
    }

    /**
     * Copies the address fields as they are. The country element appears only for a non-blank
     * country, converted to a three-letter ISO code. Coordinates appear only when both latitude
     * and longitude are present, so a lone latitude is dropped.
     */
    protected void writeGeo(final Geo target, final EstateImpl estate) {
        target.setPlz(estate.getAddress().getPostalCode());
        target.setOrt(estate.getAddress().getCity());
        target.setStrasse(estate.getAddress().getStreet());
        target.setHausnummer(estate.getAddress().getStreetNr());
        target.setBundesland(estate.getAddress().getRegion());
        final String country = StringUtils.trimToNull(estate.getAddress().getCountry());
        if (country != null) {
            target.setLand(FACTORY.createLand());
            target.getLand().setIsoLand(OpenEstateUtils.convertToIso3Country(country));
        }
        if (estate.getAddress().getLatitude() != null && estate.getAddress().getLongitude() != null) {
            target.setGeokoordinaten(FACTORY.createGeokoordinaten());
            target.getGeokoordinaten().setBreitengrad(estate.getAddress().getLatitude());
            target.getGeokoordinaten().setLaengengrad(estate.getAddress().getLongitude());
        }
    }

    protected void writeKontaktperson(final Kontaktperson target, final PersonAddressImpl person) {
        target.setName(person.getPersonLastName());
        target.setVorname(person.getPersonFirstName());
        // The salutation is set only for female and male gender; any other or missing gender
        // leaves it unset.
        if (Gender.FEMALE.equals(person.getPersonGender())) target.setAnrede("Frau");
        else if (Gender.MALE.equals(person.getPersonGender())) target.setAnrede("Herr");
        target.setEmailDirekt(person.getPersonMail());
        target.setTelDurchw(person.getPersonPhone());
        target.setTelHandy(person.getPersonMobilePhone());
        target.setTelFax(person.getPersonFax());
        target.setStrasse(person.getStreet());
        target.setHausnummer(person.getStreetNr());
        target.setPlz(person.getPostalCode());
        target.setOrt(person.getCity());
    }

    /**
     * The purchase price needs its own wrapper element, so it is created only when a price exists;
     * the other prices are set directly and stay null when the estate has no value.
     */
    protected void writePreise(final Preise target, final EstateImpl estate) {
        final BigDecimal purchasePrice = PurchasePrice.getAsBigDecimal(estate);
        if (purchasePrice != null) {
            target.setKaufpreis(FACTORY.createKaufpreis());
            target.getKaufpreis().setValue(purchasePrice);
        }
        target.setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(estate));
        target.setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));
        target.setNebenkosten(ServiceCharges.getAsBigDecimal(estate));
        target.setPauschalmiete(RentFlatRate.getAsBigDecimal(estate));
        target.setPacht(Lease.getAsBigDecimal(estate));
        if (estate.getCurrency() != null) {
            target.setWaehrung(FACTORY.createWaehrung());
            target.getWaehrung().setIsoWaehrung(estate.getCurrency().getCurrencyCode());
        }
    }

    protected void writeFlaechen(final Flaechen target, final EstateImpl estate) {
        // All areas are requested in square metres.
        target.setWohnflaeche(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        target.setGrundstuecksflaeche(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        target.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        // the reader takes the commercial and the parking area from the usable area
        BigDecimal usableArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // The first non-null value wins: with no usable area but a commercial area of 120 square
        // metres, nutzflaeche becomes 120 and any parking area is ignored.
        if (usableArea == null) usableArea = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        if (usableArea == null) usableArea = CarParkingArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        target.setNutzflaeche(usableArea);
        target.setAnzahlZimmer(CountRooms.getAsBigDecimal(estate));
        target.setAnzahlSchlafzimmer(CountBedrooms.getAsBigDecimal(estate));
        target.setAnzahlBadezimmer(CountBathrooms.getAsBigDecimal(estate));
    }

    protected void writeFreitexte(final Freitexte target, final EstateImpl estate) {
        final Locale language = getOpenEstateLanguage();
        final String separator = getXmlLineSeparator();
        target.setObjekttitel(OpenEstateUtils.serializeString(estate.getTitle(language), separator));
        String description = DetailledDescription.get(estate, language);
        // When the switch is on, the energy certificate text is appended to the detailed
        // description before serialization, so both end up in one element.
        if (energyCertificateAppendedToDescription) {
            description = OpenEstateUtils.appendTextToDescription(description,
                    OpenEstateUtils.writeEnergyCertificate(estate, language, separator), separator, 0, false);
        }
        target.setObjektbeschreibung(OpenEstateUtils.serializeString(description, separator));
        target.setLage(OpenEstateUtils.serializeString(LocationDescription.get(estate, language), separator));
        target.setAusstattBeschr(OpenEstateUtils.serializeString(FeatureDescription.get(estate, language), separator));
        target.setDreizeiler(OpenEstateUtils.serializeString(ShortDescription.get(estate, language), separator));
        target.setSonstigeAngaben(OpenEstateUtils.serializeString(AdditionalInformation.get(estate, language), separator));
    }

    protected void writeVerwaltungTechn(final VerwaltungTechn target, final EstateImpl estate) {
        // Removal entries in transfer conversions use this same internal id, so updates and
        // deletes refer to the same key.
        target.setObjektnrIntern(estate.getId());
        target.setObjektnrExtern(estate.getPublicId());
        // Null publish dates stay null, leaving that end of the active range unset.
        target.setAktivVon(toCalendar(estate.getPublishBegin()));
        target.setAktivBis(toCalendar(estate.getPublishEnd()));
        target.setAktion(FACTORY.createAktion());
        target.getAktion().setAktionart(Aktion.AktionArt.CHANGE);
    }

    /**
     * Calendar.getInstance uses the JVM's default time zone and locale, so the resulting calendar
     * carries that machine's zone.
     */
    private static Calendar toCalendar(final Date date) {
        if (date == null) return null;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * Affects only estates written after the call, since writeFreitexte reads the field for each
     * estate.
     */
    public void setEnergyCertificateAppendedToDescription(final boolean value) {
        this.energyCertificateAppendedToDescription = value;
    }

}
