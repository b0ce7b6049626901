/*
 * Converts estates from an agency, a transfer or a single estate into Trovit ad elements. The
 * public write methods clear the inherited error map, create a root with createRoot and pass each
 * estate and its agent to convertEstate. When a conversion records errors, putErrors stores them
 * under the estate id and the estate is left out; when it throws, the exception is logged and the
 * estate is skipped. convertEstate fills the ad one block at a time and returns null for an
 * unsupported action. It reads the base URL and the energy-certificate flag each time it runs, so
 * set both before calling write.
 */
package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.trovit.Ad;
import com.jallalio.openestate.impl.xml.trovit.Picture;
import com.jallalio.openestate.impl.xml.trovit.Trovit;
import com.jallalio.openestate.impl.xml.trovit.TypeNew;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Converts an OpenEstate-Object structure to a Trovit-object structure.
 */
public class TrovitWriter extends OpenEstateConverter {

    /**
     * Logger for messages of this class.
     */
    private final static Logger LOGGER = Logger.getLogger(TrovitWriter.class);

    /**
     * Captured once at construction and used as the date and time of every ad whose estate has no
     * publish begin, so all such ads from one writer instance share the same timestamp.
     */
    private Date now;
    /**
     * Stays null unless set; while it is blank, convertEstate skips the whole attachment loop, so
     * no pictures are written, not even for attachments that carry their own URL.
     */
    private String baseUrl;
    /**
     * Read by convertEstate to decide whether the energy certificate block is appended to the HTML
     * content.
     */
    private boolean energyCertificateAppendedToDescription = false;

    /**
     * Constructs a new Trovit writer.
     */
    public TrovitWriter() {
        super();
        // Taken here rather than per estate, so a long-lived writer keeps reporting its creation
        // time as the fallback date.
        this.now = new Date();
        this.baseUrl = null;
    }

    /**
     * Constructs a new Trovit writer with a specified language for
     * retrieving localized strings.
     *
     * @param language Language-object.
     */
    public TrovitWriter(Locale language) {
        // Chaining to the no-argument constructor first initialises the fallback time and the base
        // URL before the language is applied.
        this();
        setOpenEstateLanguage(language);
    }

    /**
     * Converts a OpenEstate-object to a Trovit-object.
     *
     * @param src    OpenEstate-object.
     * @param agent  Agent of the estate, may be null.
     * @param errors Transfer-errors as list of strings.
     * @return Converted Trovit-object, or null, if an error was found.
     */
    protected Ad convertEstate(EstateImpl src, AgentImpl agent, List<String> errors) {
        Ad dest = TrovitUtils.getFactory().createAd();
        // Only the street part of the address is set here; write(EstateImpl, String) may replace
        // it afterwards with a caller-supplied address.
        dest.setAddress(src.getAdress().writeStreet());

        // The agent is null when called from write(EstateImpl), and then the agency field stays
        // unset.
        if (agent != null) {
            dest.setAgency(agent.getCompany().getCompanyName());
        }

        dest.setBathrooms(getEstateValueAsString("FLAECHEN", "ANZ_BADEZIMMER", src));
        dest.setCity(src.getAdress().getCity());
        dest.setCityArea(src.getAdress().getCityPart());
        // Without a publish begin the writer's creation time is used, so the date is never left
        // empty.
        dest.setDate(src.getPublishBegin() != null ? TrovitUtils.getDateFormat().format(src.getPublishBegin()) : TrovitUtils.getDateFormat().format(this.now));
        // Unlike the start date there is no fallback; a missing publish end leaves the expiration
        // date null.
        dest.setExpirationDate(src.getPublishEnd() != null ? TrovitUtils.getDateFormat().format(src.getPublishEnd()) : null);
        dest.setFloorNumber(getEstateValueAsString("AUSSTATTUNG", "ETAGE", src));
        dest.setId(src.getId());
        // Missing coordinates become empty strings rather than null, for latitude and longitude
        // alike.
        dest.setLatitude(src.getAdress().getLatitude() != null ? src.getAdress().getLatitude().toString() : "");
        dest.setLongitude(src.getAdress().getLongitude() != null ? src.getAdress().getLongitude().toString() : "");
        dest.setPostcode(src.getAdress().getPostalCode());
        dest.setPropertyType(OpenEstateUtils.translateEstate(src.getType().getName()));
        dest.setRegion(src.getAdress().getRegion());
        dest.setRooms(getEstateValueAsString("FLAECHEN", "ANZ_SCHLAFZIMMER", src));
        // Uses the same fallback as the date field, so date and time always describe the same
        // moment.
        dest.setTime(TrovitUtils.getTimeFormat().format(src.getPublishBegin() != null ? src.getPublishBegin() : this.now));
        dest.setTitle(src.getTitle());

        Long year = getEstateValueAsLong("ZUSTAND", "BAUJAHR", src);
        // Only four-digit years pass: 1985 is kept, while 85 or 12345 leave the year unset.
        if (year != null && year > 999 && year < 10000) {
            dest.setYear(year.toString());
        }

        String condition = getEstateValueAsString("ZUSTAND", "ZUSTAND", src);
        // Blank values are skipped; the rest are trimmed before lookup so surrounding whitespace
        // cannot break the translation.
        if (!StringUtils.isBlank(condition)) {
            dest.setCondition(OpenEstateUtils.translateAttribute("ZUSTAND", "ZUSTAND", condition.trim(), getOpenEstateLanguage()));
        }

        {
            // full description
            String description = "";

            // --- add estate title ---
            String title = StringUtils.trimToNull(src.getTitle(getOpenEstateLanguage()));
            if (title != null) {
                // The HTML content is built as sections separated by <hr/>; the title section is
                // added only when the localized title is non-blank after trimming.
                description += title + "<hr/>";
            }

            // --- add line for estate-type and -action ---
            description += OpenEstateUtils.translateEstate(src.getType().getName());
            // Type and action are always written, so the content is never empty even when every
            // free text is missing.
            description += " / " + OpenEstateUtils.translateAction(src.getAction(), getOpenEstateLanguage());

            // --- add address ---
            description += "<hr/>";
            // The full address is joined with ", " and localized with the writer's language.
            description += src.getAdress().writeFullAdress(", ", getOpenEstateLanguage());

            // --- add object description ---
            String objectText = StringUtils.trimToNull(getEstateValueAsString("FREITEXTE", "OBJEKT_BESCHR", src));
            if (objectText != null) {
                // Each free-text section follows the same pattern: a translated bold heading, a
                // <br/>, then the trimmed text, and the section is skipped when the text is null
                // or blank.
                description += "<hr/><b>";
                description += OpenEstateUtils.translateAttribute("FREITEXTE", "OBJEKT_BESCHR", getOpenEstateLanguage());
                description += "</b>";
                description += "<br/>" + objectText;
            }

            // --- add object equipment ---
            String equipmentText = StringUtils.trimToNull(getEstateValueAsString("FREITEXTE", "AUSSTATT_BESCHR", src));
            if (equipmentText != null) {
                description += "<hr/><b>";
                description += OpenEstateUtils.translateAttribute("FREITEXTE", "AUSSTATT_BESCHR", getOpenEstateLanguage());
                description += "</b>";
                description += "<br/>" + equipmentText;
            }

            // --- add location description ---
            String locationText = StringUtils.trimToNull(getEstateValueAsString("FREITEXTE", "LAGE_BESCHR", src));
            if (locationText != null) {
                description += "<hr/><b>";
                description += OpenEstateUtils.translateAttribute("FREITEXTE", "LAGE_BESCHR", getOpenEstateLanguage());
                description += "</b>";
                description += "<br/>" + locationText;
            }

            // --- add price description ---
            String priceText = StringUtils.trimToNull(getEstateValueAsString("FREITEXTE", "PREIS_BESCHR", src));
            if (priceText != null) {
                description += "<hr/><b>";
                description += OpenEstateUtils.translateAttribute("FREITEXTE", "PREIS_BESCHR", getOpenEstateLanguage());
                description += "</b>";
                description += "<br/>" + priceText;
            }

            // --- add provision description ---
            String provisionText = StringUtils.trimToNull(getEstateValueAsString("FREITEXTE", "PROVISION_BESCHR", src));
            if (provisionText != null) {
                description += "<hr/><b>";
                description += OpenEstateUtils.translateAttribute("FREITEXTE", "PROVISION_BESCHR", getOpenEstateLanguage());
                description += "</b>";
                description += "<br/>" + provisionText;
            }

            // --- add energy certificate ---
            if (isEnergyCertificateAppendedToDescription()) {
                // Evaluated only when the flag is set; a blank certificate adds no separator, so
                // the content never ends with an empty section.
                String ec = OpenEstateUtils.writeEstateEnergyCertificate(src, getOpenEstateLanguage(), "<br/>");
                if (!StringUtils.isBlank(ec)) {
                    description += "<hr/>";
                    description += ec;
                }
            }

            dest.setContent(description);
        }
        {
            // floor area, first positive value is used
            for (Long space : new Long[]{
                    getEstateValueAsLong("FLAECHEN", "GESAMTFLAECHE", src),
                    getEstateValueAsLong("FLAECHEN", "WOHNFLAECHE", src),
                    getEstateValueAsLong("FLAECHEN", "GEWERBEFLAECHE", src),
                    getEstateValueAsLong("FLAECHEN", "GRUNDSTUECKSFLAECHE", src)
            }) {
                // The first positive value in array order wins, always in meters. Example: total
                // area null, living area 0, commercial area 120 gives a floor area of "120". All
                // four lookups run before the loop starts.
                if (space != null && space > 0) {
                    dest.setFloorArea(TrovitUtils.getFactory().createFloorArea());
                    dest.getFloorArea().setUnit("meters");
                    dest.getFloorArea().setValue(space.toString());
                    break;
                }
            }
        }
        {
            // price data
            if (src.isHiddenPrices()) {
                // hide prices
                dest.setPrice(TrovitUtils.getFactory().createPrice());
                // Hidden prices always produce a price of "0", whatever price values the estate
                // holds.
                dest.getPrice().setValue("0");
            } else if ("ERBPACHT".equals(src.getAction()) || "PACHT".equals(src.getAction())) {
                // leasehold
                Long price = getEstateValueAsLong("PREISE", "PACHT", src);
                // As in the other branches, a missing or non-positive amount leaves the price
                // element out entirely instead of writing zero.
                if (price != null && price > 0) {
                    dest.setPrice(TrovitUtils.getFactory().createPrice());
                    dest.getPrice().setValue(price.toString());
                }
            } else if ("KAUF".equals(src.getAction()) || "VERSTEIGERUNG".equals(src.getAction())) {
                // selling
                Long price = getEstateValueAsLong("PREISE", "KAUFPREIS", src);
                if (price != null && price > 0) {
                    dest.setPrice(TrovitUtils.getFactory().createPrice());
                    dest.getPrice().setValue(price.toString());
                }
            } else if ("MIETE".equals(src.getAction())) {
                // rent
                Long price = getEstateValueAsLong("PREISE", "KALTMIETE", src);
                // Rent falls back from the first price field to the second: a first value of 0 and
                // a second of 850 give "850". When both are missing or non-positive, no price is
                // written.
                if (price == null || price <= 0) {
                    price = getEstateValueAsLong("PREISE", "WARMMIETE", src);
                }
                if (price != null && price > 0) {
                    dest.setPrice(TrovitUtils.getFactory().createPrice());
                    dest.getPrice().setValue(price.toString());
                }
            } else if ("WAZ".equals(src.getAction())) {
                // temporary rent
                Long price = getEstateValueAsLong("PREISE", "PAUSCHALMIETE", src);
                if (price != null && price > 0) {
                    dest.setPrice(TrovitUtils.getFactory().createPrice());
                    dest.getPrice().setValue(price.toString());
                    // The period is set only for this action; monthly is checked first, so it wins
                    // if both the month and week values are present.
                    if (Boolean.TRUE.equals(hasEstateValue("PREISE", "MIETE_PRO", "MONAT", src))) {
                        dest.getPrice().setPeriod("monthly");
                    } else if (Boolean.TRUE.equals(hasEstateValue("PREISE", "MIETE_PRO", "WOCHE", src))) {
                        dest.getPrice().setPeriod("weekly");
                    }
                }
            }
        }
        {
            // new or old building
            if (Boolean.TRUE.equals(hasEstateValue("ZUSTAND", "ALTER", "NEUBAU", src))) {
                // When the estate has neither value, isNew stays unset.
                dest.setIsNew(TypeNew.NEW);
            } else if (Boolean.TRUE.equals(hasEstateValue("ZUSTAND", "ALTER", "ALTBAU", src))) {
                dest.setIsNew(TypeNew.NOT_NEW);
            }
        }
        {
            // balcony / terrace orientation
            if (Boolean.TRUE.equals(hasEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "E", src))) {
                // Checked in the order east, north, south, west, and only the first match is kept
                // when several orientations are present.
                dest.setOrientation("east");
            } else if (Boolean.TRUE.equals(hasEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "N", src))) {
                dest.setOrientation("north");
            } else if (Boolean.TRUE.equals(hasEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "S", src))) {
                dest.setOrientation("south");
            } else if (Boolean.TRUE.equals(hasEstateValue("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", "W", src))) {
                dest.setOrientation("west");
            }
        }
        {
            // action
            if ("KAUF".equals(src.getAction())) {
                // Only KAUF maps to FOR SALE, and MIETE or WAZ map to FOR RENT.
                dest.setType("FOR SALE");
            } else if ("MIETE".equals(src.getAction()) || "WAZ".equals(src.getAction())) {
                dest.setType("FOR RENT");
            } else {
                // Any other action adds a message to errors and returns null, discarding every
                // field set above; the write methods use that message to leave the estate out.
                errors.add("Vermarktungsart wird nicht unterstützt '" + src.getAction() + "'!");
                return null;
            }
        }
        if (StringUtils.trimToNull(getBaseUrl()) != null) {
            String opt = StringUtils.trimToNull(getBaseUrl());
            if (!opt.endsWith("/")) {
                opt += "/";
            }

            for (EstateAttachmentImpl attachment : src.getAttachments()) {
                // Only attachments given by name or URL with a MIME type starting with "image/"
                // become pictures.
                if ((attachment.isName() || attachment.isUrl()) && attachment.getMimeType().startsWith("image/")) {
                    URL url = null;
                    try {
                        // Name-based attachments resolve against the base URL, while URL-based
                        // ones are used as given.
                        if (attachment.isName()) {
                            url = new URL(opt + attachment.getFileAsName());
                        } else if (attachment.isUrl()) {
                            url = attachment.getFileAsUrl();
                        }
                    } catch (Exception ex) {
                        // A malformed URL is logged and only that attachment is skipped; the
                        // estate is still converted.
                        LOGGER.warn("Can't set attachment-url!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }

                    if (url != null) {
                        // The pictures container is created on the first picture, so ads without
                        // usable images carry no pictures element.
                        if (dest.getPictures() == null) {
                            dest.setPictures(TrovitUtils.getFactory().createPictures());
                        }
                        Picture pic = TrovitUtils.getFactory().createPicture();
                        pic.setPictureTitle(attachment.getTitle(getOpenEstateLanguage()));
                        pic.setPictureUrl(url.toString());
                        dest.getPictures().getPicture().add(pic);
                    }
                }
            }

        }
        return dest;
    }

    /**
     * Creates a new root-element for the Trovit-data-structure.
     *
     * @return Root-element.
     */
    protected Trovit createRoot() {
        // Called once per write call, so each returned Trovit document is a fresh root.
        return TrovitUtils.getFactory().createTrovit();
    }

    /**
     * Returns the base URL for all generated image URLs.
     *
     * @return Base URL for all generated image URLs.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Checks if the description should contain the energy certificate of
     * an estate.
     *
     * @return <code>true</code>, if energy certificate should be appended
     *         to the description of an estate.
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * Sets the base URL for all generated image URLs.
     *
     * @param baseUrl The base URL for all generated image URLs.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Configures, if the description of an estate should contain its energy certificate.
     *
     * @param energyCertificateAppendedToDescription <code>true</code>, if the energy certificate should be appended
     *                                               to the description of an estate.
     */
    public void setEnergyCertificateAppendedToDescription(boolean energyCertificateAppendedToDescription) {
        this.energyCertificateAppendedToDescription = energyCertificateAppendedToDescription;
    }

    /**
     * Converts an OpenEstate-object to a Trovit-object. <br>
     * Supported classes are: {@link com.jallalio.openestate.impl.AgencyImpl},
     * {@link com.jallalio.openestate.impl.TransferImpl}.
     *
     * @param src Source OpenEstate-object.
     * @return Converted Trovit-object.
     * @throws IllegalArgumentException if the class of the source object is not supported.
     */
    public Trovit write(SerializableXmlElement src) {
        // Dispatches on the runtime type; any other type, and null, throws
        // IllegalArgumentException naming the class or "null".
        if (src instanceof AgencyImpl) {
            return write((AgencyImpl) src);
        } else if (src instanceof TransferImpl) {
            return write((TransferImpl) src);
        } else {
            throw new IllegalArgumentException("unsupported src-class: " + (src != null ? src.getClass().getName() : "null"));
        }
    }

    /**
     * Converts an OpenEstate agency-object to a Trovit-object.
     *
     * @param src Source agency-object.
     * @return Converted Trovit-object.
     */
    public Trovit write(AgencyImpl src) {
        // Clearing first makes the error map describe only this call's estates.
        getErrorMap().clear();
        Trovit dest = createRoot();

        // A null agency yields an empty root instead of failing.
        if (src == null) {
            LOGGER.warn("no agency was provided!");
        } else {
            // convert all estates
            for (EstateImpl src2 : src.getEstates().values()) {
                try {
                    List<String> errors = new ArrayList<String>();
                    // Every estate of the agency is converted with the agency's single agent.
                    Ad dest2 = convertEstate(src2, src.getAgent(), errors);
                    // Non-empty errors mean convertEstate returned null, so the estate is recorded
                    // under its id and not added.
                    if (!errors.isEmpty()) {
                        putErrors(src2.getId(), errors);
                        continue;
                    }
                    dest.getAd().add(dest2);
                } catch (Exception ex) {
                    // An exception only skips the current estate and puts nothing into the error
                    // map.
                    LOGGER.error("Fehler beim Parsen der Immobilie!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        return dest;
    }

    /**
     * Converts an OpenEstate transfer-object to a Trovit-object.
     *
     * @param src Source transfer-object.
     * @return Converted Trovit-object.
     */
    public Trovit write(TransferImpl src) {
        // Clearing first makes the error map describe only this call's estates.
        getErrorMap().clear();
        Trovit dest = createRoot();

        if (src == null) {
            LOGGER.warn("no transfer was provided!");
        } else if (src.getAgencies().isEmpty()) {
            LOGGER.warn("no transferable agent found!");
        } else {
            // Only the first agency of the transfer is converted, and only its estates to save.
            TransferAgencyImpl transferAgency = src.getAgencies().get(0);
            // convert all estates
            for (EstateImpl src2 : transferAgency.getEstatesToSave()) {
                try {
                    List<String> errors = new ArrayList<String>();
                    // The agency's agent applies to every estate, as in the agency variant.
                    Ad dest2 = convertEstate(src2, transferAgency.getAgent(), errors);
                    if (!errors.isEmpty()) {
                        putErrors(src2.getId(), errors);
                        continue;
                    }
                    dest.getAd().add(dest2);
                } catch (Exception ex) {
                    LOGGER.error("Fehler beim Parsen der Immobilie!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        return dest;
    }

    /**
     * Converts an OpenEstate estate-object to a Trovit-object.
     *
     * @param src Source estate-object.
     * @return Converted Trovit-object, or null, if an error occurred.
     */
    public Ad write(EstateImpl src) {
        List<String> errors = new ArrayList<String>();
        // No agent is passed, and the error map is left untouched; the errors are only logged.
        Ad dest2 = convertEstate(src, null, errors);

        if (!errors.isEmpty()) {
            LOGGER.warn("could not write estate #" + src.getId() + ", " + errors.size() + " errors");
            for (String error : errors) {
                LOGGER.warn("> " + error);
            }
        }

        // Returns null whenever errors were recorded, so callers cannot get a partly filled ad.
        return errors.isEmpty() ? dest2 : null;
    }

    /**
     * Converts an OpenEstate estate-object to a Trovit-object.
     *
     * @param src     Source estate-object.
     * @param address Printable address of the estate.
     * @return Converted Trovit-object, or null, if an error occurred.
     */
    public Ad write(EstateImpl src, String address) {
        Ad ad = write(src);
        // A non-null address replaces the street written by convertEstate; when the conversion
        // failed, null is returned unchanged.
        if (ad != null && address != null) {
            ad.setAddress(address);
        }
        return ad;
    }

}
