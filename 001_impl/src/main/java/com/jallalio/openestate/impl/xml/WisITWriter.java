/*
 * Turns OpenEstate agencies and transfers into a WIS-IT document tree: a WIS root that holds one
 * BENUTZER for the agent and an OBJEKTE list of OBJEKT entries with a count. The write methods
 * build the root through createRoot and convert the agent, then pass each estate to convertEstate,
 * which maps type, action, price, areas, features, free texts and attachments onto WIS-IT string
 * fields. convertEstate reports problems by adding messages to the caller's list and returning
 * null. The write methods then store those messages per estate id through putErrors and leave that
 * estate out. A transfer also adds deletion markers for removed estate ids, and the one instance
 * flag for the energy certificate is read during every estate conversion.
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
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.impl.xml.wis_it.BENUTZER;
import com.jallalio.openestate.impl.xml.wis_it.OBJEKT;
import com.jallalio.openestate.impl.xml.wis_it.WIS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Converter for the XML-format <b>WIS-IT</b>.
 */
public class WisITWriter extends OpenEstateConverter {

    private static final Logger LOGGER = Logger.getLogger(WisITWriter.class);

    /**
     * Read by convertEstate while it builds INFODE and INFOIT, so changing it affects every later
     * conversion done by this instance.
     */
    private boolean energyCertificateAppendedToDescription;


    /**
     * Creates a new {@code WisITWriter}-instance.
     *
     */
    public WisITWriter() {
        super();
        // Sets the default to false, so descriptions are written without the energy certificate
        // unless the setter is called.
        this.energyCertificateAppendedToDescription = false;
    }

    /**
     * Creates a new {@code WisITWriter}-instance.
     *
     * @param openEstateLanguage      language for getting language dependent
     *                                attribute-data within OpenEstate-IMPORT
     */
    public WisITWriter(Locale openEstateLanguage) {
        // Runs the no-argument constructor first, so the certificate flag is initialised before
        // the language is applied.
        this();
        setOpenEstateLanguage(openEstateLanguage);
    }

    /**
     * Converts a {@link AgentImpl}-instance from the OpenEstate-IMPORT-model into
     * the WIS-IT format-model.
     *
     * @param src agent
     * @return WIS-IT agent
     */
    public BENUTZER convertAgent(AgentImpl src) {
        final BENUTZER dst = WisITUtils.getFactory().createBENUTZER();
        // Only the customer number is filled, taken from the agent id; no other agent data reaches
        // the WIS-IT user element.
        dst.setKDNR(src.getId());
        return dst;
    }

    /**
     * Converts a {@link EstateImpl}-instance from the OpenEstate-IMPORT-model into
     * the WIS-IT format-model.
     *
     * @param src    estate
     * @param errors error messages
     * @return WIS-IT estate
     */
    public OBJEKT convertEstate(EstateImpl src, List<String> errors) {
        // Each check below returns null right after adding a message to errors, so callers can
        // test errors instead of testing for null.
        final OBJEKT dst = WisITUtils.getFactory().createOBJEKT();

        // set GUELTIGBIS
        {
            // Starts from the current time and is replaced by the publish end when one exists.
            final Calendar calendarPublish = Calendar.getInstance();
            if (src.getPublishEnd() != null) {
                // A given publish end is used unchanged as the validity end, with no offset added.
                calendarPublish.setTime(src.getPublishEnd());
            } else {
                // Without a publish end, the validity end is six months after the current time.
                // A given publish end is used unchanged as the validity end, with no offset
                // added.
                calendarPublish.add(Calendar.MONTH, 6);
            }
            dst.setGUELTIGBIS(WisITUtils.getDateTimeFormat().format(calendarPublish.getTime()));
        }

        // set IMMOBILIENART
        String type = null;
        try {
            // The type path lists the estate type and its parent categories, so both specific
            // names and MAIN_ categories can be matched.
            final List<String> types = Arrays.asList(OpenEstateUtils.getEstateTypePath(src.getType()));
            // Order decides the result: specific types are tested before the MAIN_ categories, so
            // a path holding both REIHENHAUS and HAUS gives "reihenhaus", not "einfamilienhaus".
            if (types.contains("BAUERNHOF")) {
                type = "bauernhof";
            } else if (types.contains("BUERO_PRAXIS")) {
                type = "buero";
            } else if (types.contains("GAST")) {
                type = "gastgewerbeobjekt";
            } else if (types.contains("EINZELHANDEL")) {
                type = "geschaeft";
            } else if (types.contains("KAUFHAUS") || types.contains("HALLE_LAGER") || types.contains("SB_MARKT") || types.contains("VERKAUFSHALLE") || types.contains("VERKAUFSFLAECHE") || types.contains("VERBRAUCHERMARKT")) {
                type = "gewerbehalle";
            } else if (types.contains("REIHENHAUS")) {
                type = "reihenhaus";
            } else if (types.contains("HAUS")) {
                type = "einfamilienhaus";
            } else if (types.contains("WOHNUNG")) {
                type = "wohnung";
            } else if (types.contains("LAND_FORSTGRUND")) {
                type = "kulturgrund";
            } else if (types.contains("MAIN_GEWERBE")) {
                type = "geschaeft";
            } else if (types.contains("MAIN_GRUND")) {
                type = "baugrund";
            } else if (types.contains("MAIN_LANDWIRTSCHAFT")) {
                type = "kulturgrund";
            } else if (types.contains("MAIN_STELLPLATZ")) {
                type = "garage";
            } else if (types.contains("MAIN_WOHNEN")) {
                type = "wohnung";
            }
            // A type with no match stops the conversion, so an estate without a known WIS-IT type
            // is never exported.
            if (type == null) {
                errors.add("Can't find a matching estate-type for: " + src.getType().getName());
                return null;
            }
            dst.setIMMOBILIENART(type);
        } catch (Exception e) {
            errors.add("Can't set estate-type: " + e.getLocalizedMessage());
            return null;
        }

        // set MIETEKAUF and PREIS
        {
            String action = null;
            Float price = null;
            // Every action except KAUF maps to "miete"; PACHT and ERBPACHT both read the PACHT
            // price, while WAZ reads the flat rent.
            if ("KAUF".equals(src.getAction())) {
                action = "kauf";
                price = getEstateValueAsFloat("PREISE", "KAUFPREIS", src);
            } else if ("MIETE".equals(src.getAction())) {
                action = "miete";
                price = getEstateValueAsFloat("PREISE", "KALTMIETE", src);
            } else if ("PACHT".equals(src.getAction())) {
                action = "miete";
                price = getEstateValueAsFloat("PREISE", "PACHT", src);
            } else if ("ERBPACHT".equals(src.getAction())) {
                action = "miete";
                price = getEstateValueAsFloat("PREISE", "PACHT", src);
            } else if ("WAZ".equals(src.getAction())) {
                action = "miete";
                price = getEstateValueAsFloat("PREISE", "PAUSCHALMIETE", src);
            }
            // An unknown or missing action stops the conversion before any price is checked.
            if (action == null) {
                errors.add("Can't find a matching estate-action for: " + src.getAction());
                return null;
            }
            dst.setMIETEKAUF(action);

            // With hidden prices the price is written as zero and flagged as on request, so a
            // missing price is accepted in this case.
            if (src.isHiddenPrices()) {
                // prices are hidden
                dst.setPREIS(WisITUtils.FLOAT_FORMAT.format(0L));
                dst.setAUFANFRAGE("1");
            } else {
                // price is offered
                if (price == null || price.floatValue() <= 0) {
                    errors.add("Can't find a valid price: " + price);
                    return null;
                }
                dst.setPREIS(WisITUtils.FLOAT_FORMAT.format(price.floatValue()));
                dst.setAUFANFRAGE("0");
            }
        }

        // set NUTZFLAECHE and FLAECHEART
        {
            String areaType = null;
            Float areaUnit = null;

            // The area type stays "netto" unless the gross area is used, even when the value
            // finally comes from another field or is zero.
            areaType = "netto";
            // Gross area is tried first; if it is missing or not positive it is cleared, so the
            // fallback chain below runs.
            areaUnit = getEstateValueAsFloat("FLAECHEN", "BRUTTOFLAECHE", src);
            // The test uses longValue, which drops the fraction, so a value of 0.4 counts as
            // missing while 1.5 counts as present.
            if (areaUnit != null && areaUnit.longValue() > 0) {
                areaType = "brutto";
            } else {
                areaUnit = null;
            }

            // Each later field is read only while no positive area has been found, in the order
            // total, plot, living, commercial, sales and parking area.
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "GESAMTFLAECHE", src);
            }
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "GRUNDSTUECKSFLAECHE", src);
            }
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "WOHNFLAECHE", src);
            }
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "GEWERBEFLAECHE", src);
            }
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "VERKAUFSFLAECHE", src);
            }
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = getEstateValueAsFloat("FLAECHEN", "STELLPLATZFLAECHE", src);
            }

            // Without any positive area the field is still written, as zero, so NUTZFLAECHE is
            // always set.
            if (areaUnit == null || areaUnit.longValue() <= 0) {
                areaUnit = Float.valueOf("0");
            }
            dst.setNUTZFLAECHE(WisITUtils.FLOAT_FORMAT.format(areaUnit));
            dst.setFLAECHEART(areaType);
        }

        // set KONVENTIONIERT
        {
            final String value = getEstateValueAsString("PREISE", "KONVENTIONIERT", src);
            if ("JA".equals(value)) {
                dst.setKONVENTIONIERT("ja");
            } else if ("BEIDES".equals(value)) {
                dst.setKONVENTIONIERT("nein");
            } else if ("NEIN".equals(value)) {
                dst.setKONVENTIONIERT("nein");
            }
        }

        // set KUBATUR
        {
            final Float value = getEstateValueAsFloat("FLAECHEN", "KUBATUR", src);
            // Unlike rooms and floors, a volume of exactly zero is still written.
            if (value != null && value >= 0) {
                dst.setKUBATUR(WisITUtils.FLOAT_FORMAT.format(value));
            }
        }

        // set ZUSTAND
        {
            final String value = getEstateValueAsString("ZUSTAND", "ZUSTAND", src);
            // The six listed states count as new; any other non-null state is written as used, and
            // a missing state leaves the field unset.
            if ("ERSTBEZUG".equals(value)) {
                dst.setZUSTAND("neu");
            } else if ("ERSTBEZUG_NACH_SANIERUNG".equals(value)) {
                dst.setZUSTAND("neu");
            } else if ("MODERNISIERT".equals(value)) {
                dst.setZUSTAND("neu");
            } else if ("NEUWERTIG".equals(value)) {
                dst.setZUSTAND("neu");
            } else if ("RENOVIERT_VOLL".equals(value)) {
                dst.setZUSTAND("neu");
            } else if ("SANIERT_VOLL".equals(value)) {
                dst.setZUSTAND("neu");
            } else if (value != null) {
                dst.setZUSTAND("gebraucht");
            }
        }

        // set ZIMMER
        {
            final Integer value = getEstateValueAsInteger("FLAECHEN", "ANZ_ZIMMER", src);
            // Only a positive number of rooms is written; zero or missing leaves the field empty,
            // and the same rule holds for both floor fields below.
            if (value != null && value.intValue() > 0) {
                dst.setZIMMER(value.toString());
            }
        }

        // set STOCKWERKE
        {
            final Integer value = getEstateValueAsInteger("AUSSTATTUNG", "ETAGE_GESAMT", src);
            if (value != null && value.intValue() > 0) {
                dst.setSTOCKWERKE(value.toString());
            }
        }

        // set STOCKWERK
        {
            final Integer value = getEstateValueAsInteger("AUSSTATTUNG", "ETAGE", src);
            if (value != null && value.intValue() > 0) {
                dst.setSTOCKWERK(value.toString());
            }
        }

        // set AUFZUG
        {
            Boolean foundLift = null;
            foundLift = getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src);
            // The goods lift is consulted only when the passenger lift value is missing, so a
            // passenger lift set to false gives "nein" even if a goods lift is present.
            if (foundLift == null) foundLift = getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", src);

            if (Boolean.TRUE.equals(foundLift)) {
                dst.setAUFZUG("ja");
            } else if (Boolean.FALSE.equals(foundLift)) {
                dst.setAUFZUG("nein");
            }
        }

        // set GARAGE and ABSTELLPLATZ
        {
            @SuppressWarnings("unchecked") final List<String> value = (List<String>) getEstateValueAsList("FLAECHEN", "STELLPLATZART", src);
            // Garage and parking space are only ever set to "ja"; when no listed kind is present
            // the fields stay unset, never "nein".
            if (value != null) {
                if (value.contains("GARAGE")) {
                    dst.setGARAGE("ja");
                } else if (value.contains("DUPLEX")) {
                    dst.setGARAGE("ja");
                } else if (value.contains("CARPORT")) {
                    dst.setGARAGE("ja");
                } else if (value.contains("DOPPELGARAGE")) {
                    dst.setGARAGE("ja");
                } else if (value.contains("TIEFGARAGE")) {
                    dst.setGARAGE("ja");
                }

                // Any of these four kinds marks a parking space, independent of the garage check
                // above.
                if (value.contains("AUSSEN")) {
                    dst.setABSTELLPLATZ("ja");
                } else if (value.contains("PARKHAUS")) {
                    dst.setABSTELLPLATZ("ja");
                } else if (value.contains("STELLPLATZ")) {
                    dst.setABSTELLPLATZ("ja");
                } else if (value.contains("STELLPLATZ_GEMEINSCHAFT")) {
                    dst.setABSTELLPLATZ("ja");
                }
            }
        }

        // set GRUENFLAECHE
        {
            final Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", src);
            if (Boolean.TRUE.equals(value)) {
                dst.setGRUENFLAECHE("ja");
            } else if (Boolean.FALSE.equals(value)) {
                dst.setGRUENFLAECHE("nein");
            }
        }

        // set KELLER
        {
            final Boolean keller = getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", src);
            // The plain cellar flag wins; the cellar extent is read only when that flag is
            // missing.
            if (Boolean.TRUE.equals(keller)) {
                dst.setKELLER("ja");
            } else if (Boolean.FALSE.equals(keller)) {
                dst.setKELLER("nein");
            } else {
                final String unterkellert = getEstateValueAsString("AUSSTATTUNG", "UNTERKELLERT", src);
                if ("JA".equals(unterkellert)) {
                    dst.setKELLER("ja");
                } else if ("TEIL".equals(unterkellert)) {
                    dst.setKELLER("ja");
                } else if ("NEIN".equals(unterkellert)) {
                    dst.setKELLER("nein");
                }
            }
        }

        // set BALKON and TERRASSE
        {
            // One combined flag drives both fields, so balcony and terrace always carry the same
            // value.
            final Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", src);
            if (Boolean.TRUE.equals(value)) {
                dst.setBALKON("ja");
                dst.setTERRASSE("ja");
            } else if (Boolean.FALSE.equals(value)) {
                dst.setBALKON("nein");
                dst.setTERRASSE("nein");
            }
        }

        // set DACHBODEN
        {
            @SuppressWarnings("unchecked") final List<String> value = (List<String>) getEstateValueAsList("AUSSTATTUNG", "RAEUME", src);
            // An empty room list leaves the field unset; a non-empty list without the attic gives
            // "nein".
            if (value != null) {
                if (value.contains("DACHBODEN")) {
                    dst.setDACHBODEN("ja");
                } else if (!value.isEmpty()) {
                    dst.setDACHBODEN("nein");
                }
            }
        }

        // set HEIZUNG
        {
            @SuppressWarnings("unchecked") final List<String> value = (List<String>) getEstateValueAsList("AUSSTATTUNG", "HEIZUNGSART", src);
            if (value != null) {
                // When both kinds are listed, central heating takes precedence.
                if (value.contains("ZENTRAL")) {
                    dst.setHEIZUNG("zentral");
                } else if (value.contains("AUTONOM")) {
                    dst.setHEIZUNG("autonom");
                }
            }
        }

        // set UEBERGABEZEITPUNKT
        {
            // The free availability text is preferred; the availability date is formatted only
            // when the text is null or empty.
            String value = getEstateValueAsString("VERWALTUNG", "VERFUEGBAR_ABTEXT", src);
            if (StringUtils.isEmpty(value)) {
                Calendar value2 = getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", src);
                if (value2 != null) {
                    value = WisITUtils.getDateFormat().format(value2.getTime());
                }
            }

            if (!StringUtils.isEmpty(value)) {
                dst.setUEBERGABEZEITPUNKT(value.trim());
            }
        }

        // BAUJAHR
        {
            // The year of construction is passed through as trimmed text, without checking it as a
            // number.
            final String value = getEstateValueAsString("ZUSTAND", "BAUJAHR", src);
            if (!StringUtils.isBlank(value)) {
                dst.setBAUJAHR(value.trim());
            }
        }

        // INFODE
        {
            // These free texts are tried in this order and only the first non-blank one in German
            // is used; the loop ends with the break below.
            final String[] properties = new String[]{"OBJEKT_BESCHR", "AUSSTATT_BESCHR", "LAGE_BESCHR", "KURZ_BESCHR"};
            // Separator between certificate and description: two line breaks, fifteen dashes, then
            // two more line breaks.
            final String separator = getXmlLineSeparator() + getXmlLineSeparator() + StringUtils.repeat("-", 15) + getXmlLineSeparator() + getXmlLineSeparator();
            for (String property : properties) {
                final ValueImpl freeText = src.getAttribute("FREITEXTE." + property);
                if (freeText != null) {
                    final String value = StringUtils.trimToNull(freeText.writeValue(Locale.GERMAN));
                    if (value != null) {
                        dst.setINFODE(value);
                        // The certificate text is put in front of the description, joined by the
                        // separator; if it is blank, the description stays unchanged.
                        if (isEnergyCertificateAppendedToDescription()) {
                            final String valueXml = OpenEstateUtils.writeEstateEnergyCertificate(src, new Locale("de"), getXmlLineSeparator());
                            if (!StringUtils.isBlank(valueXml)) {
                                String tmp2 = StringUtils.trimToNull(dst.getINFODE());
                                if (tmp2 == null) {
                                    tmp2 = valueXml;
                                } else {
                                    tmp2 = valueXml + separator + tmp2;
                                }
                                dst.setINFODE(StringUtils.trimToEmpty(tmp2));
                            }
                        }
                        break;
                    }
                }
            }
        }

        // INFOIT
        {
            // Same steps as INFODE, but the Italian text and an Italian certificate are used, so
            // the two languages may come from different free-text fields.
            final String[] properties = new String[]{"OBJEKT_BESCHR", "AUSSTATT_BESCHR", "LAGE_BESCHR", "KURZ_BESCHR"};
            final String separator = getXmlLineSeparator() + getXmlLineSeparator() + StringUtils.repeat("-", 15) + getXmlLineSeparator() + getXmlLineSeparator();
            for (String property : properties) {
                final ValueImpl freeText = src.getAttribute("FREITEXTE." + property);
                if (freeText != null) {
                    final String value = StringUtils.trimToNull(freeText.writeValue(Locale.ITALIAN));
                    if (value != null) {
                        dst.setINFOIT(value);
                        // As for INFODE, the certificate is placed before the description only
                        // when the flag is set and it produces non-blank text.
                        if (isEnergyCertificateAppendedToDescription()) {
                            final String valueXml = OpenEstateUtils.writeEstateEnergyCertificate(src, new Locale("it"), getXmlLineSeparator());
                            if (!StringUtils.isBlank(valueXml)) {
                                String tmp2 = StringUtils.trimToNull(dst.getINFOIT());
                                if (tmp2 == null) {
                                    tmp2 = valueXml;
                                } else {
                                    tmp2 = valueXml + separator + tmp2;
                                }
                                dst.setINFOIT(StringUtils.trimToEmpty(tmp2));
                            }
                        }
                        break;
                    }
                }
            }
        }

        // ID
        dst.setID(src.getId());

        // LOESCHEN
        dst.setLOESCHEN("0");

        // ORT
        dst.setORT(src.getAdress().getCity());

        // handle attachments
        {
            // add images
            int i = 0;
            // Images fill BILD1 to BILD10 in attachment order; only published attachments with a
            // name or URL and an image MIME type are counted.
            for (EstateAttachmentImpl attachment : src.getAttachments()) {
                if (!attachment.isPublished()) continue;
                if (!attachment.isName() && !attachment.isUrl()) continue;
                if (!attachment.getMimeType().startsWith("image/")) continue;

                String name = null;
                // A file name takes precedence over a URL when an attachment has both.
                if (attachment.isName()) {
                    // name of the image file
                    name = StringUtils.trimToNull(attachment.getFileAsName());
                } else if (attachment.isUrl()) {
                    // file part of the image URL
                    name = StringUtils.trimToNull(attachment.getFileAsUrl().getFile());
                }
                // Attachments without a usable name are skipped without using up a slot, so the
                // counter grows only when a slot is filled.
                if (name == null) continue;
                // Counter values 0 to 9 map to BILD1 to BILD10; an eleventh image ends the loop.
                if (i == 0) dst.setBILD1(name);
                else if (i == 1) dst.setBILD2(name);
                else if (i == 2) dst.setBILD3(name);
                else if (i == 3) dst.setBILD4(name);
                else if (i == 4) dst.setBILD5(name);
                else if (i == 5) dst.setBILD6(name);
                else if (i == 6) dst.setBILD7(name);
                else if (i == 7) dst.setBILD8(name);
                else if (i == 8) dst.setBILD9(name);
                else if (i == 9) dst.setBILD10(name);
                else break;
                i++;
            }

            // add other files as downloads
            i = 0;
            // Non-image attachments go through the same filters and fill DOWNLOAD1 to DOWNLOAD3;
            // the fourth one ends the loop.
            for (EstateAttachmentImpl attachment : src.getAttachments()) {
                if (!attachment.isPublished()) continue;
                if (!attachment.isName() && !attachment.isUrl()) continue;
                if (attachment.getMimeType().startsWith("image/")) continue;

                String name = null;
                if (attachment.isName()) {
                    // name of the file
                    name = StringUtils.trimToNull(attachment.getFileAsName());
                } else if (attachment.isUrl()) {
                    // file part of the URL
                    name = StringUtils.trimToNull(attachment.getFileAsUrl().getFile());
                }
                if (name == null) continue;
                if (i == 0) dst.setDOWNLOAD1(name);
                else if (i == 1) dst.setDOWNLOAD2(name);
                else if (i == 2) dst.setDOWNLOAD3(name);
                else break;
                i++;
            }
        }

        return dst;
    }

    /**
     * Creates the root object for the WIS-IT-export.
     * <p/>
     * The root object is filled with necessary empty objects.
     *
     * @return WIS-IT root object
     */
    public WIS createRoot() {
        // The OBJEKTE container is created here so the write methods can add entries and set the
        // count without creating it themselves.
        final WIS root = WisITUtils.getFactory().createWIS();
        root.setOBJEKTE(WisITUtils.getFactory().createOBJEKTE());
        return root;
    }

    /**
     * Checks, if the energy certificate should be appended to the description fields. Default: <code>false</code>.
     *
     * @return energy certificate appended to description
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        return energyCertificateAppendedToDescription;
    }

    /**
     * Defines, if the energy certificate should be appended to the description fields. Default: <code>false</code>.
     *
     * @param b energy certificate appended to description
     */
    public void setEnergyCertificateAppendedToDescription(boolean b) {
        this.energyCertificateAppendedToDescription = b;
    }

    /**
     * Creates the result-container for the given SerializableXmlElement.
     *
     * @param src object to convert
     * @return result-container
     */
    public WIS write(SerializableXmlElement src) {
        // Dispatches on the runtime class; anything other than an agency or a transfer, including
        // null, raises IllegalArgumentException naming the class or "null".
        if (src instanceof AgencyImpl) return write((AgencyImpl) src);
        if (src instanceof TransferImpl) return write((TransferImpl) src);
        else throw new IllegalArgumentException("unsupported src-class: " + (src != null ? src.getClass().getName() : "null"));
    }

    /**
     * Creates the result-container for the given agency.
     *
     * @param src agency to convert
     * @return result-container
     */
    public WIS write(AgencyImpl src) {
        final WIS dst;

        // A null agency still gives a valid root, with a count of "0" and no user element.
        dst = createRoot();
        if (src == null) {
            LOGGER.warn("no agency was provided!");
            dst.getOBJEKTE().setANZAHL("0");
            return dst;
        }
        // The user element is created from the agency's agent before any estate is converted.
        dst.setBENUTZER(convertAgent(src.getAgent()));

        // convert estates
        for (EstateImpl estate : src.getEstates().values()) {
            // Each estate is converted on its own, so one failing estate does not stop the others.
            try {
                final List<String> errors = new ArrayList<>();
                final OBJEKT object = convertEstate(estate, errors);
                // Every null return from convertEstate comes with a message, so this check also
                // keeps null objects out of the list.
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                    continue;
                }
                object.setLOESCHEN("0");
                dst.getOBJEKTE().getOBJEKT().add(object);
            } catch (Exception e) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
        }
        // The count is taken after the loop, so it matches the estates actually added and leaves
        // out those that were skipped.
        dst.getOBJEKTE().setANZAHL(String.valueOf(dst.getOBJEKTE().getOBJEKT().size()));

        return dst;
    }

    /**
     * Creates the result-container for the given transfer.
     *
     * @param src realty transfer to convert
     * @return result-container
     */
    public WIS write(TransferImpl src) {
        // Clears the inherited error map first, so it holds only the errors of this transfer.
        getErrorMap().clear();
        final WIS dst = createRoot();
        // Only the first agency of the transfer is exported; any others are ignored.
        final TransferAgencyImpl agency = (TransferAgencyImpl) src.getAgencies().iterator().next();
        if (agency == null) {
            LOGGER.warn("no agency was provided!");
            dst.getOBJEKTE().setANZAHL("0");
            return dst;
        }
        dst.setBENUTZER(convertAgent(agency.getAgent()));

        // convert estates
        for (EstateImpl estate : agency.getEstatesToSave()) {
            try {
                final List<String> errors = new ArrayList<>();
                final OBJEKT object = convertEstate(estate, errors);
                if (!errors.isEmpty()) {
                    putErrors(estate.getId(), errors);
                    continue;
                }
                object.setLOESCHEN("0");
                dst.getOBJEKTE().getOBJEKT().add(object);
            } catch (Exception e) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
        }

        // mark removed estates for deletion
        for (String remove : agency.getEstateIdsToRemove()) {
            try {
                final OBJEKT object = WisITUtils.getFactory().createOBJEKT();
                object.setID(remove);
                object.setLOESCHEN("1");
                dst.getOBJEKTE().getOBJEKT().add(object);
            } catch (Exception e) {
                LOGGER.error("Fehler beim Parsen der Immobilie!");
                LOGGER.error("> " + e.getLocalizedMessage(), e);
            }
        }

        // The count includes the deletion markers; for example two saved estates and one removed
        // id give "3".
        dst.getOBJEKTE().setANZAHL(String.valueOf(dst.getOBJEKTE().getOBJEKT().size()));

        return dst;
    }

}
