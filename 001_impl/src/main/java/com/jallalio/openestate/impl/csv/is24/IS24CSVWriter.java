package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.SerializableXmlElement;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.CSVWriter;

import java.io.IOException;
import java.io.Writer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Writes informations from one or more {@link EstateImpl} objects to
 * the format of Immobilien Scout 24.
 * <br>
 * The writer uses the {@link IS24CSVSchema} class to translate
 * {@link EstateImpl} attributes into
 * the format of Immobilien Scout 24.
 */
public class IS24CSVWriter
        extends CSVWriter {

    /**
     * Logging-facility.
     */
    private static final Logger LOGGER = Logger
            .getLogger(IS24CSVWriter.class);

    /**
     * If this flag is enabled, then the energy-certificate
     * information will be appended to the property's description.
     */
    private boolean appendEnergyCertificateToDescription = false;

    /**
     * Creates a writer with default options.
     */
    public IS24CSVWriter() {

        super();
    }

    /**
     * Creates a writer with custom options regarding the locale
     * language.
     * 
     * @param openEstateLanguage
     *            a locale object. The writer will use it to
     *            translate
     *            locale depending values.
     */
    public IS24CSVWriter(Locale openEstateLanguage) {

        super();
        this.setOpenEstateLanguage(openEstateLanguage);
    }

    public String getCsvCharset() {

        // The output is encoded as Windows-1252, so characters outside that charset cannot be
        // written as such.
        return "CP1252";
    }

    public String getCsvLineSeparator() {

        // Rows end with CR LF and columns are separated by '|'.
        return "\r\n";
    }

    public String getCsvValueSeparator() {

        return "|";
    }

    protected void handleValues(String[] values, EstateImpl estate,
            AgentImpl agent, AgentContactImpl agentContact) {

    }

    /**
     * If this flag is enabled, then the energy-certificate
     * information will be appended to the property's description.
     */
    public boolean isEnergyCertificateAppendedToDescription() {

        return appendEnergyCertificateToDescription;
    }

    /**
     * Normalizes a CSV-String and replaces "&lt;br/&gt;" with
     * "&lt;br&gt;".
     */
    protected String prepareValue(String value) {

        // Runs after the base normalisation, so any "<br/>" it outputs is also written as "<br>".
        return super.prepareValue(value).replaceAll("<br/>", "<br>");
    }

    /**
     * If this flag is enabled, then the energy-certificate
     * information will be appended to the property's description.
     */
    public void setEnergyCertificateAppendedToDescription(
            boolean appendEnergyCertificateToDescription) {

        this.appendEnergyCertificateToDescription = appendEnergyCertificateToDescription;
    }

    /**
     * Writes the properties of one or more estate objects to a
     * CSV-file.
     * 
     * @param writer
     *            the file writer
     * @param dest
     *            the data container
     * @throws IOException
     *             if the data can't be written to the writer.
     */
    public void write(Writer writer, SerializableXmlElement dest)
            throws IOException {

        // Only agency and transfer containers are accepted; any other type is rejected instead of
        // being skipped.
        if (dest == null) throw new NullPointerException(
                "empty destination object!");
        else if (dest instanceof AgencyImpl) write(writer,
                (AgencyImpl) dest);
        else if (dest instanceof TransferImpl) {
            // Each agency in the transfer is written in turn, each with its own contacts and
            // agent.
            write(writer, (TransferImpl) dest);
        } else throw new IllegalArgumentException(
                "invalid destination object: "
                        + dest.getClass().getName());
    }

    /**
     * Writes the properties from the specified XML-container to a
     * CSV-file.
     * 
     * @param writer
     *            the file writer
     * @param dest
     *            the XML container
     * @throws IOException
     *             if the data can't be written to the writer.
     */
    public void write(Writer writer, AgencyImpl dest)
            throws IOException {

        // prepare error list
        getErrorMap().clear();

        // loop over all estates
        for (EstateImpl src : dest.getEstates().values()) {
            // Exceptions other than I/O errors are caught per estate, so one unwritable estate
            // only leaves a log entry and the rest are still written.
            try {
                // find the matching estate agent
                AgentContactImpl contact = null;
                if (src.getContactId() != null && dest.getContacts()
                        .containsKey(src.getContactId())) {
                    contact = (AgentContactImpl) dest.getContacts().get(src.getContactId());
                }

                // write the estate
                List<String> errorList = new ArrayList<String>();
                write(writer, src, dest.getAgent(), contact, errorList);

                // store error (if available)
                if (!errorList.isEmpty()) {
                    // Errors are keyed by estate id and only stored when the list is not empty.
                    putErrors(src.getId(), errorList);
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                IS24CSVWriter.LOGGER
                        .warn("immobilie #" + src.getId()
                                + " konnte nicht geschrieben werden!");
                IS24CSVWriter.LOGGER.warn(
                        "> " + e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Writes the properties from the specified XML-container to a
     * CSV-file.
     * 
     * @param writer
     *            the file writer
     * @param dest
     *            the XML container
     * @throws IOException
     *             if the data can't be written to the writer.
     */
    public void write(Writer writer, TransferImpl dest)
            throws IOException {

        // prepare error list
        getErrorMap().clear();

        // loop over all agencies
        for (TransferAgencyImpl agency : dest.getAgencies()) {
            write(writer, agency);
        }
    }

    /**
     * Writes the properties from the specified XML-container to a
     * CSV-file.
     * 
     * @param writer
     *            the file writer
     * @param dest
     *            the XML container
     * @throws IOException
     *             if the data can't be written to the writer.
     */
    protected void write(Writer writer, TransferAgencyImpl dest)
            throws IOException {

        // write all estates which are modified
        for (EstateImpl src : dest.getEstatesToSave()) {
            // Any failure for one estate other than an I/O error is logged and the loop goes on,
            // so one broken estate never stops the export of the others.
            try {
                // find the matching estate agent
                AgentContactImpl contact = null;
                // The contact stays null when the estate has no contact id or the id is missing
                // from this agency's contacts.
                if (src.getContactId() != null && dest.getContacts()
                        .containsKey(src.getContactId())) {
                    contact = (AgentContactImpl) dest.getContacts().get(src.getContactId());
                }

                // write the estate
                List<String> errorList = new ArrayList<String>();
                write(writer, src, dest.getAgent(), contact, errorList);

                // store error (if available)
                if (!errorList.isEmpty()) {
                    putErrors(src.getId(), errorList);
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                IS24CSVWriter.LOGGER
                        .warn("immobilie #" + src.getId()
                                + " konnte nicht geschrieben werden!");
                IS24CSVWriter.LOGGER.warn(
                        "> " + e.getLocalizedMessage(), e);
            }
        }

        // remove all estates which where deleted
        for (String id : dest.getEstateIdsToRemove()) {
            // prepare a dummy-estate object
            EstateImpl src = new EstateImpl();
            src.setId(id);

            // generate the csv-values
            IS24CSVSchema schema = new IS24CSVSchema() {

                public int getIS24TypeId() {

                    return 0;
                }
            };
            // A null contact is passed since a removal row carries no contact details.
            String[] values = schema.writeValues(this, src,
                    dest.getAgent(), null);
            if (values == null) {
                IS24CSVWriter.LOGGER.warn("löschung konnten nicht erzeugt werden für immobilie #" + id);
                List<String> errorList = new ArrayList<String>();
                // The placeholder estate only has its id set, so the type and action in this
                // message come from EstateImpl defaults.
                errorList.add("Löschung konnte nicht erzeugt werden für "
                        + src.getType().getName() + " / "
                        + src.getAction());
                putErrors(src.getId(), errorList);
                // A failed deletion is recorded and skipped, so the remaining removals are still
                // written.
                continue;
            }
            // The first column marks the row type; 'D' turns a generated row into a deletion entry
            // that carries only the estate id and agent data.
            values[0] = String.valueOf('D');

            // write values to file
            writeValues(writer, values);
        }
    }

    /**
     * <p>
     * Writes one {@link EstateImpl} object to a CSV-file.
     * </p>
     * <p>
     * During this step the data will be translated into
     * the Immobilien Scout 24 format.
     * </p>
     * 
     * @param writer
     *            the file writer
     * @param src
     *            source data as XML container
     * @param agent
     *            source data as XML container
     * @param contact
     *            source data as XML container
     * @param errors
     *            if one or more errors occur, they will be added
     *            to this list
     * @throws IOException
     *             if the data can't be written to the writer.
     * @throws  OpenEstateException
     */
    protected void write(Writer writer, EstateImpl src,
            AgentImpl agent, AgentContactImpl contact,
            List<String> errors)
            throws IOException, OpenEstateException {

        // write values of this estate
        IS24CSVSchema schema = IS24CSVSchema.loadSchema(src);
        // An estate type or action with no schema adds a message to the error list instead of
        // throwing, so the caller keeps the row out of the file.
        if (schema == null) {
            IS24CSVWriter.LOGGER
                    .warn("kein csv-schema gefunden für immobilie #"
                            + src.getId()
                            + " / " + src.getType().getName()
                            + " / " + src.getAction());
            errors.add("Von IS24-CSV nicht unterstützt: "
                    + src.getType().getName() + " / "
                    + src.getAction());
            return;
        }
        String[] values = schema.writeValues(this, src, agent, contact);
        if (values == null) {
            IS24CSVWriter.LOGGER
                    .warn("csv-werte konnten nicht erzeugt werden für immobilie #"
                            + src.getId()
                            + " / " + src.getType().getName()
                            + " / " + src.getAction());
            errors.add("CSV-Fehler für "
                    + src.getType().getName() + " / "
                    + src.getAction());
            return;
        }
        // Subclasses can change the values just before they are written; this class leaves them
        // untouched.
        handleValues(values, src, agent, contact);
        writeValues(writer, values);
    }

    /**
     * Writes a media attachment.
     */
    protected boolean writeEstateAttachment(String[] values,
            EstateAttachmentImpl src, int namePos, int suffixPos,
            int typePos, int beschreibPos, int titlePos) {

        // empty attachment
        if (src == null) return false;

        // prepare
        String mimeType = src.getMimeType();

        // write attachment type-id (L / GP / GB / V / B / S)
        if (src.isUrl()) {
            values[typePos] = "L"; // link
        } else if (mimeType.equalsIgnoreCase("application/pdf")) {
            // PDF files are split by attachment type: groundplans become "GP" and all other PDFs
            // "V".
            if ("IMAGE_GROUNDPLAN"
                    .equals(src.getType())) {
                values[typePos] = "GP"; // groundplan
            } else {
                values[typePos] = "V";
            }
        } else if (mimeType.startsWith("image/")) {
            if ("IMAGE_GROUNDPLAN"
                    .equals(src.getType())) {
                values[typePos] = "GB"; // groundplan image
            } else {
                values[typePos] = "B"; // image
            }
        } else if (mimeType.startsWith("video/")) {
            values[typePos] = "V"; // video
        } else if (mimeType.startsWith("audio/")) {
            values[typePos] = "S"; // sound
        } else {
            IS24CSVWriter.LOGGER.warn("unsupported mime-type: "
                    + mimeType);
            return false;
        }

        // write attachment suffix
        if ("video/x-msvideo".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".AVI";
        } else if ("image/bmp".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".BMP";
        } else if ("image/gif".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".GIF";
        } else if ("image/jpeg".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".JPG";
        } else if ("video/quicktime".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".MOV";
        } else if ("video/mp4".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".MP4";
        } else if ("video/mpeg".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".MPE";
        } else if ("video/mpeg".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".MPEG";
        } else if ("video/mpeg".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".MPG";
        } else if ("application/pdf".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".PDF";
        } else if ("image/png".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".PNG";
        } else if ("video/quicktime".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".QT";
        } else if ("video/quicktime".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".QTL";
        } else if ("application/vnd.rn-realmedia".equalsIgnoreCase(
                mimeType)) {
            values[suffixPos] = ".RM";
        } else if ("video/vnd.rn-realvideo".equalsIgnoreCase(
                mimeType)) {
            values[suffixPos] = ".RV";
        } else if ("video/x-ms-wmv".equalsIgnoreCase(mimeType)) {
            values[suffixPos] = ".WMV";
        } else {
            IS24CSVWriter.LOGGER
                    .warn("can't find a suffix for mime-type: "
                            + mimeType);
            return false;
        }

        // write attachment name (or url)
        if (src.isName()) {
            values[namePos] = src.getFileAsName();
        } else if (src.isUrl()) {
            values[namePos] = src.getFileAsUrl().toString();
        } else {
            IS24CSVWriter.LOGGER
                    .warn("unsupported attachment-type.");
            return false;
        }

        // write attachment title (or description)
        values[titlePos] = src.getTitle(getOpenEstateLanguage());
        return true;
    }

    /**
     * Writes the "ausstattung.ausstattung_art"-attribute.
     */
    protected void writeEstateAusstattung(String[] values,
            EstateImpl src, int ausstattungPos, int keinWertPos,
            int einfachPos, int gehobenPos, int luxusPos, int normalPos) {

        String mappingName = "AUSSTATTUNG.AUSSTATTUNG_ART";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Unknown or missing values leave the column unchanged; the keinWertPos argument is never
        // written here.
        if ("EINFACH".equalsIgnoreCase(data))
            values[ausstattungPos] = String.valueOf(einfachPos);
        else if ("GEHOBEN".equalsIgnoreCase(data))
            values[ausstattungPos] = String.valueOf(gehobenPos);
        else if ("LUXUS".equalsIgnoreCase(data))
            values[ausstattungPos] = String.valueOf(luxusPos);
        else if ("NORMAL".equalsIgnoreCase(data))
            values[ausstattungPos] = String.valueOf(normalPos);
    }

    /**
     * Writes the "zustand.bauphase"-attribute.
     */
    protected void writeEstateBauphase(String[] values,
            EstateImpl src, int bauphasePos, int keinWertPos,
            int inPlanungPos, int imBauPos, int abgeschlossenPos) {

        String mappingName = "ZUSTAND.BAUPHASE";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Any value other than the three known phases writes the "no value" code, unlike the
        // fitting-out mapping, which leaves the column unchanged.
        if ("IN_PLANUNG".equalsIgnoreCase(data))
            values[bauphasePos] = String.valueOf(inPlanungPos);
        else if ("IM_BAU".equalsIgnoreCase(data))
            values[bauphasePos] = String.valueOf(imBauPos);
        else if ("ABGESCHLOSSEN".equalsIgnoreCase(data))
            values[bauphasePos] = String.valueOf(abgeschlossenPos);
        else values[bauphasePos] = String.valueOf(keinWertPos);
    }

    /**
     * Writes the "verwaltung.bebaubar_nach"-attribute.
     */
    protected void writeEstateBebaubarNach(String[] values,
            EstateImpl src, int bebaubarPos, char keinWertPos,
            char ausserhalbPos, char bebauungsplanPos,
            char baunachbarschaftPos) {

        String mappingName = "VERWALTUNG.BEBAUBAR_NACH";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Both the parameters and the stored values are single characters, written as one-letter
        // codes.
        if ("AUSSENGEBIET".equalsIgnoreCase(data))
            values[bebaubarPos] = String.valueOf(ausserhalbPos);
        else if ("BEBAUUNGSPLAN".equalsIgnoreCase(data))
            values[bebaubarPos] = String.valueOf(bebauungsplanPos);
        else if ("NACHBARBEBAUUNG".equalsIgnoreCase(data))
            values[bebaubarPos] = String.valueOf(baunachbarschaftPos);
        else values[bebaubarPos] = String.valueOf(keinWertPos);
    }

    /**
     * Writes the "ausstattung.befeuerung"-attribute.
     */
    protected void writeEstateBefeuerung(String[] values,
            EstateImpl src, int befeuerungPos, int erdwaermePos,
            int fernwaermePos, int gasPos, int kohlePos, int oelPos,
            int sonstvorhandenPos, int solarPos, int zentralofenPos) {

        String mappingName = "AUSSTATTUNG.BEFEUERUNG";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String[] data = (String[]) src.getAttribute(mappingName)
                .getValueObject();

        StringBuilder heatBuffer = new StringBuilder();
        // All known heating types are collected as codes joined by ';', in input order, for
        // example gas and oil giving "gasPos;oelPos". Unknown items are skipped, and ELEKTRO is
        // mapped to the central-stove code.
        for (String item : data) {
            int id = -1;

            // find suitable id for current heat-type
            if ("ERDWAERME".equalsIgnoreCase(item))
                id = erdwaermePos;
            else if ("FERNWAERME".equalsIgnoreCase(item))
                id = fernwaermePos;
            else if ("GAS".equalsIgnoreCase(item))
                id = gasPos;
            else if ("KOHLE".equalsIgnoreCase(item))
                id = kohlePos;
            else if ("OEL".equalsIgnoreCase(item))
                id = oelPos;
            else if ("SOLAR".equalsIgnoreCase(item))
                id = solarPos;
            else if ("ELEKTRO".equalsIgnoreCase(item))
                id = zentralofenPos;

            // append id to buffer
            if (id > -1) {
                if (heatBuffer.length() > 0) heatBuffer.append(";");
                heatBuffer.append(id);
            }
        }

        // combine all ids and write them to property
        values[befeuerungPos] = heatBuffer.toString().trim();
    }

    /**
     * Writes the "ausstattung.bodenbelag"-attribute.
     */
    protected void writeEstateBodenbelag(String[] values,
            EstateImpl src, int bodenbelagPos, int keinWertPos,
            int betonPos, int epoxidPos, int fliesenPos,
            int laminatPos, int nachWunschPos, int unusedPos,
            int parkettPos, int pvcPos, int steinPos,
            int teppichPos, int teppichAntistatPos,
            int unused2Pos) {

        String mappingName = "AUSSTATTUNG.BODENBELAG";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String[] data = (String[]) src.getAttribute(mappingName)
                .getValueObject();

        // Only the first recognised floor covering is written; several source values fold into one
        // code, for example tiles, ceramic and terracotta all give the tile code.
        for (String item : data) {
            int id = -1;

            // find suitable id for current floor
            if ("BETON".equalsIgnoreCase(item))
                id = betonPos;
            else if ("EPOXIDHARZ".equalsIgnoreCase(item))
                id = epoxidPos;
            else if ("FLIESEN".equalsIgnoreCase(item)
                    || "KERAMIK".equalsIgnoreCase(item)
                    || "TERRAKOTTA".equalsIgnoreCase(item))
                id = fliesenPos;
            else if ("LAMINAT".equalsIgnoreCase(item))
                id = laminatPos;
            else if ("NACH_WUNSCH".equalsIgnoreCase(item))
                id = nachWunschPos;
            else if ("PARKETT".equalsIgnoreCase(item))
                id = parkettPos;
            else if ("PVC".equalsIgnoreCase(item))
                id = pvcPos;
            else if ("STEIN".equalsIgnoreCase(item)
                    || "GRANIT".equalsIgnoreCase(item)
                    || "MARMOR".equalsIgnoreCase(item)
                    || "SCHIEFER".equalsIgnoreCase(item))
                id = steinPos;
            else if ("TEPPICH".equalsIgnoreCase(item))
                id = teppichPos;
            else if ("TEPPICH_ANTISTAT".equalsIgnoreCase(item))
                id = teppichAntistatPos;

            // write data to property only if a suitable id was
            // found
            if (id > -1) {
                values[bodenbelagPos] = String.valueOf(id);
                return;
            }
        }

        // set "no data available" (if no suitable id was found)
        values[bodenbelagPos] = String.valueOf(keinWertPos);
    }

    /**
     * Writes the "ausstattung.ebk"-attribute.
     */
    protected void writeEstateEbk(String[] values, EstateImpl src,
            int outColumn) {

        // A null result, meaning no information, leaves the column unchanged; only an explicit
        // true or false writes "J" or "N".
        Boolean found = hasEstateValue("AUSSTATTUNG", "KUECHE",
                "EINBAUKUECHE", src);
        if (Boolean.TRUE.equals(found)) {
            values[outColumn] = String.valueOf('J');
        } else if (Boolean.FALSE.equals(found)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "energiepass.art"-attribute.
     */
    protected void writeEstateEnergiepass(String[] values,
            EstateImpl src, int artPos, int keinePos, int bedarfPos,
            int verbrauchPos, int effizienzPos,
            int warmwasserPos) {

        // write energiepass-type
        String data = null;
        String mappingName = "ENERGIEPASS.ART";
        if (src.hasAttribute(mappingName)) {
            data = (String) src.getAttribute(mappingName)
                    .getValueObject();
        }
        // A missing or unknown certificate type still counts as a consumption certificate when a
        // certificate is marked as present and the total consumption is above zero. Otherwise no
        // energy columns are written.
        if ("BEDARF".equalsIgnoreCase(data)) {
            values[artPos] = String.valueOf(bedarfPos);
            // Efficiency values are limited to 5 integer and 2 decimal digits, so 100000 or more
            // is dropped as null.
            values[effizienzPos] = writeEstateValueAsNumber(
                    "ENERGIEPASS", "BEDARF_GESAMT", src,
                    5, 2);
        } else if ("VERBRAUCH".equalsIgnoreCase(data)) {
            values[artPos] = String.valueOf(verbrauchPos);
            values[effizienzPos] = writeEstateValueAsNumber(
                    "ENERGIEPASS", "VERBRAUCH_GESAMT", src,
                    5, 2);
            values[warmwasserPos] = writeEstateValueAsYesNo("ENERGIEPASS",
                    "VERBRAUCH_INKL_WARMWASSER", src);
        } else {
            Double consumption = getEstateValueAsDouble("ENERGIEPASS",
                    "VERBRAUCH_GESAMT", src);
            Boolean available = getEstateValueAsBoolean(
                    "ENERGIEPASS", "VORHANDEN", src);
            if (Boolean.TRUE.equals(available) && consumption != null
                    && consumption > 0) {
                values[artPos] = String.valueOf(verbrauchPos);
                values[effizienzPos] = writeEstateValueAsNumber(
                        "ENERGIEPASS", "VERBRAUCH_GESAMT", src,
                        5, 2);
                values[warmwasserPos] = writeEstateValueAsYesNo(
                        "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER",
                        src);
            }
        }
    }

    /**
     * Writes the "zustand.erschliessung"-attribute.
     */
    protected void writeEstateErschliessung(String[] values,
            EstateImpl src, int erschliessPos, char vollPos,
            char teilPos, char nichtPos) {

        String mappingName = "ZUSTAND.ERSCHLIESSUNG";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Unknown development states leave the column unchanged.
        if ("VOLLERSCHLOSSEN".equalsIgnoreCase(data))
            values[erschliessPos] = String.valueOf(vollPos);
        else if ("TEILERSCHLOSSEN".equalsIgnoreCase(data))
            values[erschliessPos] = String.valueOf(teilPos);
        else if ("UNERSCHLOSSEN".equalsIgnoreCase(data))
            values[erschliessPos] = String.valueOf(nichtPos);
    }

    /**
     * Writes the "ausstattung.gaeste_wc"-attribute.
     */
    protected void writeEstateGaesteWc(String[] values,
            EstateImpl src, int outColumn) {

        Boolean found = hasEstateValue("AUSSTATTUNG", "RAEUME",
                "GAESTE_WC", src);
        if (Boolean.TRUE.equals(found)) {
            values[outColumn] = String.valueOf('J');
        } else if (Boolean.FALSE.equals(found)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "verwaltung.geschlecht"-attribute of a potential
     * object.
     */
    protected void writeEstateGeschlecht(String[] values,
            EstateImpl src, int geschlechtPos, int frauPos,
            int mannPos) {

        String mappingName = "VERWALTUNG.GESCHLECHT";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Values other than FRAU or MANN leave the column unchanged.
        if ("FRAU".equalsIgnoreCase(data))
            values[geschlechtPos] = String.valueOf(frauPos);
        else if ("MANN".equalsIgnoreCase(data))
            values[geschlechtPos] = String.valueOf(mannPos);
    }

    /**
     * Writes the "verwaltung.haustiere" attribute.
     */
    protected void writeEstateHaustiere(String[] values,
            EstateImpl src, int haustierePos, char jaPos,
            char neinPos, char vereinbarungPos) {

        String mappingName = "VERWALTUNG.HAUSTIERE";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Pets are written as one-letter codes; unknown values leave the column unchanged.
        if ("JA".equalsIgnoreCase(data))
            values[haustierePos] = String.valueOf(jaPos);
        else if ("NEIN".equalsIgnoreCase(data))
            values[haustierePos] = String.valueOf(neinPos);
        else if ("VEREINBARUNG".equalsIgnoreCase(data))
            values[haustierePos] = String.valueOf(vereinbarungPos);
    }

    /**
     * Writes the "ausstattung.heizungsart" attribute.
     */
    protected void writeEstateHeizungsart(String[] values,
            EstateImpl src, int heizungsartPos, int etagePos,
            int ofenPos, int zentralPos) {

        String mappingName = "AUSSTATTUNG.HEIZUNGSART";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String[] data = (String[]) src.getAttribute(mappingName)
                .getValueObject();

        // The first recognised heating kind in list order wins; with none the column is cleared to
        // an empty string.
        for (String item : data) {
            if ("ETAGE".equalsIgnoreCase(item)) {
                values[heizungsartPos] = String.valueOf(etagePos);
                return;
            } else if ("OFEN".equalsIgnoreCase(item)) {
                values[heizungsartPos] = String.valueOf(ofenPos);
                return;
            } else if ("ZENTRAL".equalsIgnoreCase(item)) {
                values[heizungsartPos] = String.valueOf(zentralPos);
                return;
            }
        }
        values[heizungsartPos] = "";
    }

    /**
     * Writes the "ausstattung.unterkellert" attribute.
     */
    protected void writeEstateKeller(String[] values,
            EstateImpl src, int outColumn) {

        String mappingName = "AUSSTATTUNG.UNTERKELLERT";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Partly cellared (TEIL) is written as "J", since the column only holds yes or no.
        if ("JA".equalsIgnoreCase(data)) {
            values[outColumn] = String.valueOf('J');
        } else if ("TEIL".equalsIgnoreCase(data)) {
            values[outColumn] = String.valueOf('J');
        } else if ("NEIN".equalsIgnoreCase(data)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "preise.miete_pro"-attribute.
     */
    protected void writeEstateMietePro(String[] values,
            EstateImpl src, int mietteProPos, char tagPos,
            char wochePos, char monatPos) {

        String mappingName = "PREISE.MIETE_PRO";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Unknown rental periods leave the column unchanged.
        if ("TAG".equalsIgnoreCase(data))
            values[mietteProPos] = String.valueOf(tagPos);
        else if ("WOCHE".equalsIgnoreCase(data))
            values[mietteProPos] = String.valueOf(wochePos);
        else if ("MONAT".equalsIgnoreCase(data))
            values[mietteProPos] = String.valueOf(monatPos);
    }

    /**
     * Writes the "ausstattung.moebliert"-attribute.
     */
    protected void writeEstateMoebliert(String[] values,
            EstateImpl src, int outColumn) {

        String mappingName = "AUSSTATTUNG.MOEBLIERT";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        if ("JA".equalsIgnoreCase(data)) {
            values[outColumn] = String.valueOf('J');
        } else if ("NEIN".equalsIgnoreCase(data)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "verwaltung.nichtraucher"-attribute.
     */
    protected void writeEstateRaucher(String[] values,
            EstateImpl src, int nichtRaucherPos, int egalPos,
            int jaPos) {

        String mappingName = "VERWALTUNG.NICHTRAUCHER";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Only JA and EGAL are mapped; NEIN and unknown values leave the column unchanged.
        if ("JA".equalsIgnoreCase(data))
            values[nichtRaucherPos] = String.valueOf(jaPos);
        else if ("EGAL".equalsIgnoreCase(data))
            values[nichtRaucherPos] = String.valueOf(egalPos);
    }

    /**
     * Writes the "rollstuhl" attribute of a <em>real estate</em>.
     */
    protected void writeEstateRollstuhl(String[] values,
            EstateImpl src, int outColumn) {

        Boolean rollstuhl = hasEstateValue("AUSSTATTUNG", "EIGNUNG",
                "ROLLSTUHL", src);
        if (Boolean.TRUE.equals(rollstuhl)) {
            values[outColumn] = String.valueOf('J');
        } else if (Boolean.FALSE.equals(rollstuhl)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "senioren" attribute of a <em>real estate</em>.
     */
    protected void writeEstateSenioren(String[] values,
            EstateImpl src, int outColumn) {

        Boolean senioren = hasEstateValue("AUSSTATTUNG", "EIGNUNG",
                "SENIOREN", src);
        if (Boolean.TRUE.equals(senioren)) {
            values[outColumn] = String.valueOf('J');
        } else if (Boolean.FALSE.equals(senioren)) {
            values[outColumn] = String.valueOf('N');
        }
    }

    /**
     * Writes the "stellplatz" attribute of a <em>real estate</em>.
     */
    protected void writeEstateStellplatz(String[] values,
            EstateImpl src, int stellplatzPos, char keinPos,
            char stellplatzPos_, char aussenPos, char carportPos,
            char garagePos, char parkhausPos, char tiefgaragePos) {

        String mappingName = "FLAECHEN.STELLPLATZART";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String[] data = (String[]) src.getAttribute(mappingName)
                .getValueObject();
        // The first recognised parking kind in list order wins.
        for (String item : data) {
            if ("AUSSEN".equalsIgnoreCase(item)) {
                values[stellplatzPos] = String.valueOf(aussenPos);
                return;
            } else if ("CARPORT".equalsIgnoreCase(item)) {
                values[stellplatzPos] = String.valueOf(carportPos);
                return;
            } else if ("GARAGE".equalsIgnoreCase(item)) {
                values[stellplatzPos] = String.valueOf(garagePos);
                return;
            } else if ("PARKHAUS".equalsIgnoreCase(item)) {
                values[stellplatzPos] = String.valueOf(parkhausPos);
                return;
            } else if ("TIEFGARAGE".equalsIgnoreCase(item)) {
                values[stellplatzPos] = String.valueOf(tiefgaragePos);
                return;
            }
        }
        // A non-empty list with no recognised kind is written with the generic parking code, and
        // an empty list with the "none" code.
        values[stellplatzPos] = String.valueOf(
                data.length > 0
                ? stellplatzPos_
                : keinPos);
    }

    /**
     * Writes the value of the specified estate attribute. If
     * an exception occurs, a log-entry will be created.
     * 
     * @param attrClass
     *            the attribute class
     * @param attrName
     *            the attribute name
     * @param src
     *            the estate
     * @return the csv-string
     */
    protected String writeEstateValue(String attrClass, String attrName,
            EstateImpl src) {

        try {
            String attrId = attrClass + "." + attrName;
            Object attr = src.hasAttribute(attrId)
                    ? src.getAttribute(attrId).getValueObject()
                    : null;
            // Plain Number values are written by swapping the point for a comma, without any limit
            // on digits or decimals.
            if (attr != null) {
                // write numbers with comma instead of point
                return attr instanceof Number
                        ? attr.toString().replace('.', ',')
                        : attr.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            LOGGER.warn("could not write attribute!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Writes the value of the specified estate attribute as date.
     * If an exception occurs or the attribute does not exist, a
     * log-entry will be created.
     * 
     * @param attrClass
     *            the attribute class
     * @param attrName
     *            the attribute name
     * @param src
     *            the estate
     * @return the csv-string
     */
    protected String writeEstateValueAsDate(String attrClass,
            String attrName, EstateImpl src) {

        try {
            String attrId = attrClass + "." + attrName;
            Object cal = src.hasAttribute(attrId)
                    ? src.getAttribute(attrId).getValueObject()
                    : null;
            // A missing attribute leaves cal null and formatting it throws; the catch then logs a
            // warning and returns null, so a missing date produces a log entry.
            String attr = IS24CSVSchema
                    .getCsvDateFormat().format((Date) cal);
            // The formatted string is never null here, so the null branch below is never taken.
            if (attr != null) {
                return attr.toString();
            } else {
                return null;
            }
        } catch (Exception e) {
            LOGGER.warn("could not write date-attribute!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Writes the value of the specified estate attribute as number.
     * If an exception occurs, a log-entry will be created.
     * 
     * @param attrClass
     *            the attribute class
     * @param attrName
     *            the attribute name
     * @param src
     *            the estate
     * @return the csv-string
     */
    protected String writeEstateValueAsNumber(String attrClass,
            String attrName, EstateImpl src, int maxIntegerSize,
            int maxDecimalSize) {

        try {
            String attrId = attrClass + "." + attrName;
            Object data = src.hasAttribute(attrId)
                    ? src.getAttribute(attrId).getValueObject()
                    : null;
            if (data == null) {
                return null;
            }

            // find a number value
            Number attr = null;
            if (data instanceof Number) {
                attr = (Number) data;
            } else if (data instanceof String) {
                try {
                    attr = Double.valueOf(data.toString());
                } catch (Exception e) {
                    LOGGER.warn("could not parse attribute as number");
                    LOGGER.warn("> estate #" + src.getId());
                    LOGGER.warn(
                            "> " + attrClass + "." + attrName + " = "
                            + data.toString());
                    LOGGER.warn(
                            "> " + e.getLocalizedMessage());
                    return null;
                }
            } else {
                LOGGER.warn("could not convert attribute to number");
                LOGGER.warn("> estate #" + src.getId());
                LOGGER.warn(
                        "> " + attrClass + "." + attrName + " = "
                        + data.toString());
                return null;
            }

            // check number size
            double maxNumber = (Math.pow(10, maxIntegerSize));
            // The limit is exclusive: with maxIntegerSize 5 the largest accepted value is
            // 99999.99..., and 100000 or more yields null instead of a truncated number. Negative
            // values always pass this check.
            if (attr.doubleValue() >= maxNumber) {
                LOGGER.warn("number is bigger than allowed!");
                LOGGER.warn("> value: " + attr);
                LOGGER.warn("> limit: " + maxNumber);
                return null;
            }

            // prepare the DecimalFormat object which converts the number
            DecimalFormat fmt = new DecimalFormat();
            // Grouping size 0 keeps thousands separators out of the output, so 12345.5 with two
            // decimals is written as "12345,5" and not "12.345,5".
            fmt.setGroupingSize(0);
            fmt.setMaximumFractionDigits(maxDecimalSize);
            // Values that passed the size check never need truncating here; this cap only matters
            // if the check above is changed.
            fmt.setMaximumIntegerDigits(maxIntegerSize);
            // A decimal size of 0 or less gives integer-only output, which is how the year variant
            // produces values like "1998".
            fmt.setParseIntegerOnly(maxDecimalSize <= 0);
            DecimalFormatSymbols symbols = fmt.getDecimalFormatSymbols();
            // Numbers are always written with a comma as the decimal separator, whatever the
            // default locale is, so 3.75 becomes "3,75".
            symbols.setDecimalSeparator(',');
            fmt.setDecimalFormatSymbols(symbols);

            // convert the attribute to a string
            return fmt.format(attr.doubleValue());
        } catch (Exception e) {
            LOGGER.warn("could not write attribute!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Writes the value of the specified estate attribute as year
     * number.
     * If an exception occurs, a log-entry will be created.
     * 
     * @param attrClass
     *            the attribute class
     * @param attrName
     *            the attribute name
     * @param src
     *            the estate
     * @return the csv-string
     */
    protected String writeEstateValueAsYear(String attrClass,
            String attrName, EstateImpl src) {

        return writeEstateValueAsNumber(attrClass, attrName,
                src, 4, 0);
    }

    /**
     * Writes the value of the specified estate attribute as yes / no
     * value.
     * If an exception occurs, a log-entry will be created.
     * 
     * @param attrClass
     *            the attribute class
     * @param attrName
     *            the attribute name
     * @param src
     *            the estate
     * @return the csv-string
     */
    protected String writeEstateValueAsYesNo(String attrClass,
            String attrName, EstateImpl src) {

        // Both J/N and true/false are accepted, without regard to case; anything else, including a
        // missing attribute, gives null.
        String data = writeEstateValue(attrClass, attrName, src);
        if (String.valueOf('J')
                .equalsIgnoreCase(data)
                || Boolean.TRUE.toString().equalsIgnoreCase(data)) {
            return String.valueOf('J');
        } else if (String.valueOf('N')
                .equalsIgnoreCase(data)
                || Boolean.FALSE.toString().equalsIgnoreCase(data)) {
            return String.valueOf('N');
        } else {
            return null;
        }
    }

    /**
     * Writes the "umfeld.zulieferung"-attribute.
     */
    protected void writeEstateZulieferung(String[] values,
            EstateImpl src, int columnPos, int keinWertPos,
            int direktePos, int ganztaegigPos, int nichtDirektPos,
            int pkwZufahrtPos, int vonHintenPos, int vonVornPos,
            int vormittagsPos) {

        String mappingName = "UMFELD.ZULIEFERUNG";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String[] data = (String[]) src.getAttribute(mappingName)
                .getValueObject();
        // The "no value" code is written first, so an existing attribute always overwrites the
        // column even when no item is recognised.
        values[columnPos] = String.valueOf(keinWertPos);
        for (String item : data) {
            if ("DIREKT".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(direktePos);
            else if ("GANZTAEGIG".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(ganztaegigPos);
            else if ("NICHT_DIREKT".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(nichtDirektPos);
            else if ("PKW_ZUFAHRT".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(pkwZufahrtPos);
            else if ("VON_HINTEN".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(vonHintenPos);
            else if ("VON_VORN".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(vonVornPos);
            else if ("VORMITTAGS".equalsIgnoreCase(item))
                values[columnPos] = String.valueOf(vormittagsPos);

            // stop analyzing
            if (!values[columnPos].equals(String.valueOf(keinWertPos))) {
                break;
            }
        }
    }

    /**
     * Writes the "zustand.zustand"-attribute.
     */
    protected void writeEstateZustand(String[] values,
            EstateImpl src, int columnPos, int keinWertPos,
            int abrissreifPos, int erstbezugPos,
            int erstbezugSaniertPos, int gepflegtPos,
            int modernisiertPos, int noValuePos, int neuwertigPos,
            int renovierungsfaehigPos, int saniertPos,
            int renovierungsbedarfPos, int vervollstaendigenPos) {

        // map the condition to its code; unknown values get the
        // "no value" code
        String mappingName = "ZUSTAND.ZUSTAND";
        if (!src.hasAttribute(mappingName)) {
            return;
        }
        String data = (String) src.getAttribute(mappingName)
                .getValueObject();
        // Several states share one code: AUSGEZEICHNET, GEPFLEGT and GUT all map to the well-kept
        // code.
        Map<String, Integer> mapping = new HashMap<String, Integer>();
        mapping.put("ABRISSOBJEKT", abrissreifPos);
        mapping.put("AUSGEZEICHNET", gepflegtPos);
        mapping.put("ERSTBEZUG", erstbezugPos);
        mapping.put("ERSTBEZUG_NACH_SANIERUNG", erstbezugSaniertPos);
        mapping.put("GEPFLEGT", gepflegtPos);
        mapping.put("GUT", gepflegtPos);
        mapping.put("MODERNISIERT", modernisiertPos);
        mapping.put("NACH_VEREINBARUNG", noValuePos);
        mapping.put("NEUWERTIG", neuwertigPos);
        mapping.put("RENOVIERT_VOLL", vervollstaendigenPos);
        mapping.put("RENOVIERUNGSBEDARF_TEIL", renovierungsfaehigPos);
        mapping.put("RENOVIERUNGSBEDARF_VOLL", renovierungsbedarfPos);
        mapping.put("SANIERT_VOLL", saniertPos);
        // The lookup is case-sensitive, unlike the other mappings here, so lower-case values fall
        // back to the "no value" code.
        values[columnPos] = mapping.containsKey(data)
                ? mapping.get(data).toString()
                : String.valueOf(keinWertPos);
    }
}
