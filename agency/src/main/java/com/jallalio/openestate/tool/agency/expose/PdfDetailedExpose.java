/*
 * Renders one property as a detailed exposé PDF: a single two-column PdfPTable is filled with a
 * title cell followed by the configured areas (general data, gallery, web links, agency, terms),
 * then handed to buildDocument together with an optional template reader. The public entry
 * build(OutputStream) picks either a template file's first page size or A4 in the configured
 * orientation. While the PDF is built, the estate's address publish flag is temporarily
 * overridden. The write methods share the table and the inherited pageBreakBeforeRow and
 * pageBreakIfNextRowNotFits lists, and each returns how many head rows it added. Settings are kept
 * as strings under keys prefixed with NAME.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.attribs.descriptions.Keywords;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.utils.PdfUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

import static org.xnap.commons.i18n.I18n.marktr;

/**
 * Prints out a detailed expose to pdf format.
 */
public class PdfDetailedExpose extends AbstractPdfExpose {

    private static final long serialVersionUID = 4132552141531l;

    private static final Logger LOGGER = LoggerFactory.getLogger(PdfDetailedExpose.class);
    private static final I18n I18N = I18nFactory.getI18n(PdfDetailedExpose.class);

    /**
     * Also the prefix of every settings key below, so for example AREAS is "detailedPdf.areas";
     * changing it changes every key under which settings are read and written.
     */
    public static final String NAME = "detailedPdf";

    /**
     * Holds a comma-separated list of Area constant names, written by setAreas and parsed by
     * getAreas; the order of the names is the order of the areas in the PDF.
     */
    private static final String AREAS = NAME + ".areas";
    private static final String GALLERY_MODE = NAME + ".gallery.mode";
    private static final String GALLERY_SEPARATE_PLANS = NAME + ".gallery.separatePlans";
    private static final String GALLERY_SEPARATE_PANORAMAS = NAME + ".gallery.separatePanoramas";
    /**
     * Read and written only by the deprecated isTerms and setTerms; whether terms are printed
     * depends on Area.TERMS being listed under AREAS, not on this key.
     */
    @Deprecated
    private static final String TERMS = NAME + ".terms";
    /**
     * Stored as a decimal string; an absent key reads as 0 in getTermsTextSize.
     */
    private static final String TERMS_TEXT_SIZE = NAME + ".terms.text.size";

    /**
     * Translator bound to the expose locale, null until init runs; build and all write methods
     * call i18n.tr, so init must come first. Being transient, it is not serialized and must be
     * rebuilt by init.
     */
    private transient I18n i18n = null;

    /**
     * Temporarily forces the address publish flag to match the configured PublishingMode, renders
     * through the template or page-size overload, and restores the flag afterwards.
     */
    @Override
    protected void build(final OutputStream out) throws IOException, DocumentException {
        final DbAgencyObject estate = getEstateObject();
        // The flag is saved so it can be restored after rendering; a null value is restored as
        // false.
        final Boolean oldPublish = estate.item.getAddress().isPublished();
        final PublishingMode mode = getPublishAddress();
        // ALWAYS and NEVER override the estate's own flag; any other mode leaves it as stored.
        if (PublishingMode.ALWAYS.equals(mode)) {
            estate.item.getAddress().setPublished(true);
        } else if (PublishingMode.NEVER.equals(mode)) {
            estate.item.getAddress().setPublished(false);
        }
        try {
            // A template is used only when isTemplate is set and the file really exists; otherwise
            // A4 is used, rotated for landscape.
            final File templateFile = isTemplate() ? getTemplateFile() : null;
            if (templateFile != null && templateFile.isFile()) {
                try (InputStream inputStream = new FileInputStream(templateFile)) {
                    build(inputStream, out);
                }
            } else if (Orientation.LANDSCAPE.equals(orientation)) {
                build(PageSize.A4.rotate(), out);
            } else {
                build(PageSize.A4, out);
            }
        } finally {
            // Runs even when rendering throws, so the shared estate object is not left with the
            // overridden flag.
            estate.item.getAddress().setPublished(Boolean.TRUE.equals(oldPublish));
        }
    }

    /**
     * Opens the template with PdfReader and uses the size of its first page for the whole
     * document; the reader is closed in finally even if building fails.
     */
    private void build(final InputStream template, final OutputStream out) throws IOException, DocumentException {
        final PdfReader reader = new PdfReader(template);
        try {
            build(reader, reader.getPageSize(1), out);
        } finally {
            reader.close();
        }
    }

    /**
     * Without a template the reader passed on is null, so buildDocument gets only the page size.
     */
    private void build(final Rectangle pageSize, final OutputStream out) throws IOException, DocumentException {
        build(null, pageSize, out);
    }

    /**
     * Builds the full content table first, passes it to buildDocument, then sets the document
     * metadata and closes the document.
     */
    private void build(final PdfReader reader, final Rectangle pageSize, final OutputStream out) throws IOException, DocumentException {
        final ImmoToolAgent agent = getAgent();
        final DbAgencyObject estate = getEstateObject();
        final String title = StringUtils.trimToEmpty(estate.item.getTitle(locale.getLanguage()));

        final float pageWidth = pageSize.getWidth();
        final float pageHeight = pageSize.getHeight();
        // Creates a plain rectangle with only the width and height of the given size, so a rotated
        // A4 becomes an unrotated wide page.
        final Rectangle realPageSize = new Rectangle(pageWidth, pageHeight);

        final Document document = new Document(realPageSize);
        final PdfPTable table = createTable(pageSize);
        // Splits the total width into two equal columns, e.g. a total of 500 gives 250 and 250.
        table.setWidths(new float[]{table.getTotalWidth() * 0.5f, table.getTotalWidth() * 0.5f});
        buildDocument(document, table, reader, pageSize, out);

        // set document meta data
        document.addAuthor((agent == null || agent.getCompany() == null) ? "" : StringUtils.trimToEmpty(agent.getCompany().getCompanyName()));
        document.addCreationDate();
        document.addCreator(ImmoToolEnvironment.getApplicationTitle() + " v" + ImmoToolEnvironment.getApplicationVersion());
        document.addProducer();
        document.addTitle(title);
        // Gives a subject such as "Property #42", using the translated word and the database id.
        document.addSubject(StringUtils.capitalize(i18n.tr("property")) + " #" + estate.id);
        final String keywords = Keywords.get(estate.item, locale);
        // Keywords are added only when there is non-blank text.
        if (!StringUtils.isBlank(keywords)) {
            document.addKeywords(keywords.trim());
        }

        // cleanup
        document.close();
    }

    /**
     * Returns the settings panel used to edit this expose's options.
     */
    @Override
    public AbstractExposePanel createForm() {
        return new PdfDetailedExposePanel();
    }

    /**
     * Builds the title cell, then appends each configured area in order, threading a row counter
     * through the write methods.
     */
    protected PdfPTable createTable(final Rectangle pageSize) {
        final DbAgencyObject estate = getEstateObject();
        final float pageWidth = pageSize.getWidth();
        final int alignment;
        final HorizontalAlign align = getBodyTextAlignment();
        if (HorizontalAlign.CENTER.equals(align)) {
            alignment = Element.ALIGN_CENTER;
        } else if (HorizontalAlign.JUSTIFY.equals(align)) {
            alignment = Element.ALIGN_JUSTIFIED;
        } else if (HorizontalAlign.LEFT.equals(align)) {
            alignment = Element.ALIGN_LEFT;
        } else if (HorizontalAlign.RIGHT.equals(align)) {
            alignment = Element.ALIGN_RIGHT;
        } else {
            // A null or unmatched alignment falls back to justified text.
            alignment = Element.ALIGN_JUSTIFIED;
        }
        // Counts the head rows added so far; each area checks whether it is above zero to decide
        // whether to request a page break before itself.
        int row = 0;

        final PdfPTable table = new PdfPTable(2);
        // Sets the total width to the page width minus the default side margins; the image areas
        // size pictures from getTotalWidth, so this must happen first.
        table.setTotalWidth(pageWidth - DEFAULT_MARGIN_LEFT - DEFAULT_MARGIN_RIGHT);
        final String offerTitle = estate.item.getTitle(locale.getLanguage());
        final String offerType = estate.item.getType().getTranslation(locale);
        final String offerAction = estate.item.getAction().getTranslation(locale);
        final Font h1Font = new Font(bodyFontH1);
        h1Font.setColor(bodyTextFgColor);
        final PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0f);
        cell.setPaddingTop(0f);
        cell.setPaddingBottom(0f);
        // With a title, the title becomes the heading and "type / action" a normal line below it;
        // a blank title makes "type / action" the heading.
        if (!StringUtils.isBlank(offerTitle)) {
            // Each double space in the title becomes a line break, so "Villa  by the sea" prints
            // as two lines.
            final String newOfferTitle = StringUtils.replace(offerTitle, "  ", System.lineSeparator());
            cell.addElement(new Paragraph(newOfferTitle.trim(), h1Font));
            cell.addElement(new Paragraph(offerType + " / " + offerAction, bodyFontNormal));
        } else {
            cell.addElement(new Paragraph(offerType + " / " + offerAction, h1Font));
        }
        cell.setBorderWidth(0f);
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);

        // Duplicated names in the settings make an area print twice; an empty setting prints only
        // the title cell.
        Area[] areas = getAreas();

        if (areas == null) {
            areas = Area.values();
        }

        for (final Area area : areas) {
            if (Area.GENERAL == area) { // General informations
                row += writeGeneralArea(table, row, alignment);
            } else if (Area.IMAGES == area) { // Images of the estate
                row += writeImageArea(table, row, pageSize);
            } else if (Area.LINKS == area) { // Links to email address, websites, etc.
                row += writeLinksArea(table, row, alignment);
            } else if (Area.AGENCY == area) { // Informations about involved people and agencies
                row += writeAgencyArea(table, row);
            } else if (Area.TERMS == area) { // Terms and conditions of the agency
                row += writeTermsArea(table, row, alignment);
            } else {
                // Logs and skips any Area constant with no branch here.
                LOGGER.warn("Unprintable area: " + area);
            }
        }
        return table;
    }

    /**
     * Returns null when no mode is stored; a stored name that is not a GalleryMode constant makes
     * valueOf throw IllegalArgumentException.
     */
    public GalleryMode getGalleryMode() {
        final String value = get(GALLERY_MODE);
        return (value != null) ? GalleryMode.valueOf(value) : null;
    }

    /**
     * Parses the stored comma list into constants in the stored order; an unset key gives an empty
     * array, not null.
     */
    public Area[] getAreas() {
        final String value = get(AREAS);
        if (value == null) {
            return new Area[0];
        }
        final List<Area> result = new ArrayList<>();
        // Unknown names are logged and dropped, so "GENERAL,FOO,TERMS" gives [GENERAL, TERMS].
        for (String str : StringUtils.split(value, ',')) {
            try {
                result.add(Area.valueOf(str));
            } catch (Exception ex) {
                LOGGER.warn("Can't load area: " + str + "!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        return result.toArray(new Area[0]);
    }

    /**
     * ONE_PER_SITE and TWO_PER_SITE lay images out in one column like ONE_PER_ROW; NO_GALLERY,
     * null or any other value gives 0 columns.
     */
    private static int getGalleryColumnCount(final GalleryMode mode) {
        if (GalleryMode.ONE_PER_SITE.equals(mode)) {
            return 1;
        } else if (GalleryMode.TWO_PER_SITE.equals(mode)) {
            return 1;
        } else if (GalleryMode.ONE_PER_ROW.equals(mode)) {
            return 1;
        } else if (GalleryMode.TWO_PER_ROW.equals(mode)) {
            return 2;
        } else if (GalleryMode.THREE_PER_ROW.equals(mode)) {
            return 3;
        } else if (GalleryMode.FOUR_PER_ROW.equals(mode)) {
            return 4;
        } else { // GalleryMode.NO_GALLERY.equals(mode)
            return 0;
        }
    }

    /**
     * One column takes the full width; more columns split it and leave 10 points per image, so a
     * width of 500 gives 240 for two columns and 115 for four; zero columns gives null.
     */
    private static Float getGalleryImageWidth(final GalleryMode mode, final float width) {
        final int columns = getGalleryColumnCount(mode);
        if (columns == 1) {
            return width;
        } else if (columns > 1) {
            return width / columns - 10f;
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returns 0 when unset; a stored value that is not a number makes parseInt throw
     * NumberFormatException.
     */
    public int getTermsTextSize() {
        final String value = get(TERMS_TEXT_SIZE);
        return (value != null) ? Integer.parseInt(value) : 0;
    }

    @Override
    public String getTitle() {
        // Uses a translator for the default locale rather than the i18n field, so the title is
        // available before init has run.
        return StringUtils.capitalize(I18nFactory.getI18n(PdfDetailedExpose.class).tr("detailed expos\u00e9"));
    }

    @Override
    protected void init(final ImmoToolProject project, final Connection conn) throws SQLException {
        super.init(project, conn);
        // Created after super.init so the translator uses the locale returned by getLocale.
        i18n = I18nFactory.getI18n(PdfDetailedExpose.class, getLocale());
    }

    /**
     * Defaults print all areas in enum order, two images per row with plans and panoramas printed
     * separately, no unpublished images or links, and terms at size 10.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
        setAreas(Area.values());
        setBodyHeadNumbered(true);
        setGalleryMode(GalleryMode.TWO_PER_ROW);
        setGallerySeparatePanoramas(true);
        setGallerySeparatePlans(true);
        setGalleryShowUnpublishedImages(false);
        setShowUnpublishedLinks(false);
        setTermsTextSize(10);
    }

    /**
     * Reads the same key that setGallerySeparatePanoramas writes, so the pair round-trips; an
     * absent key reads as false.
     */
    public boolean isGallerySeparatePanoramas() {
        final String value = get(GALLERY_SEPARATE_PLANS);
        return (value != null) && Boolean.TRUE.equals(Boolean.valueOf(value));
    }

    /**
     * Reads the same key that setGallerySeparatePlans writes, so the pair round-trips; an absent
     * key reads as false.
     */
    public boolean isGallerySeparatePlans() {
        final String value = get(GALLERY_SEPARATE_PANORAMAS);
        return (value != null) && Boolean.TRUE.equals(Boolean.valueOf(value));
    }

    /**
     * True only for PublishingMode.ALWAYS; DEFAULT and NEVER both read as false.
     */
    public boolean isGalleryShowUnpublishedImages() {
        return PublishingMode.ALWAYS.equals(getPublishFiles());
    }

    public boolean isShowUnpublishedLinks() {
        return PublishingMode.ALWAYS.equals(getPublishLinks());
    }

    @Deprecated
    public boolean isTerms() {
        final String value = get(TERMS);
        return (value != null) && Boolean.TRUE.equals(Boolean.valueOf(value));
    }

    /**
     * A null or empty array removes the key, after which getAreas returns an empty array and only
     * the title cell is printed. Elements must not be null, since name() would throw
     * NullPointerException.
     */
    public void setAreas(final Area[] areas) {
        if ((areas == null) || (areas.length < 1)) {
            remove(AREAS);
        } else {
            final String[] values = new String[areas.length];
            for (int i = 0; i < areas.length; i++) {
                values[i] = areas[i].name();
            }
            put(AREAS, StringUtils.join(values, ","));
        }
    }

    /**
     * Null removes the key, which getGalleryMode reports as null and writeImageArea treats as
     * TWO_PER_ROW.
     */
    public void setGalleryMode(final GalleryMode mode) {
        if (mode == null) {
            remove(GALLERY_MODE);
        } else {
            put(GALLERY_MODE, mode.name());
        }
    }

    public void setGallerySeparatePanoramas(final boolean separate) {
        put(GALLERY_SEPARATE_PLANS, String.valueOf(separate));
    }

    public void setGallerySeparatePlans(final boolean separate) {
        put(GALLERY_SEPARATE_PANORAMAS, String.valueOf(separate));
    }

    /**
     * False maps to DEFAULT, not NEVER, leaving the per-file publish flags in charge.
     */
    public void setGalleryShowUnpublishedImages(final boolean show) {
        setPublishFiles(show ? PublishingMode.ALWAYS : PublishingMode.DEFAULT);
    }

    public void setShowUnpublishedLinks(final boolean show) {
        setPublishLinks(show ? PublishingMode.ALWAYS : PublishingMode.DEFAULT);
    }

    @Deprecated
    public void setTerms(final boolean terms) {
        put(TERMS, String.valueOf(terms));
    }

    /**
     * Sizes below 1 remove the key, which then reads back as 0.
     */
    public void setTermsTextSize(final int size) {
        if (size < 1) {
            remove(TERMS_TEXT_SIZE);
        } else {
            put(TERMS_TEXT_SIZE, String.valueOf(size));
        }
    }

    /**
     * Write agency informations.
     * <p/>
     * @param table
     *               pdf table to write
     * @param index
     *               current row index
     * @return number of generated rows
     */
    private int writeAgencyArea(final PdfPTable table, final int index) {
        // Without an agent the area is skipped entirely and adds no rows.
        final ImmoToolAgent agent = getAgent();
        if (agent == null) {
            return 0;
        }
        // When earlier areas added rows, the index of the next table row is recorded in
        // pageBreakBeforeRow, before the head is written.
        if (index > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        int row = index;
        int rowCategory = 0;

        // 1. Area: 'the offer is managed by'
        row++;
        // This head is the single row counted in the returned total.
        buildTableHead(table, row, StringUtils.capitalize(i18n.tr("agency")));
        rowCategory++;
        // rowCategory counts the sub-heads within this area and restarts at 0 for each area.
        buildTableHead2(table, row, rowCategory, StringUtils.capitalize(i18n.tr("the offer is managed by")));

        buildTableRow(table, StringUtils.capitalize(i18n.tr("company")), agent.getCompany().getCompanyName());
        final StringBuilder address = new StringBuilder();
        address.append(agent.getCompany().writeFullAddress(System.lineSeparator()));
        // A non-blank region is appended after " / " to the multi-line company address.
        if ((agent.getCompany().getRegion() != null) && (agent.getCompany().getRegion().trim().length() > 0)) {
            address.append(" / ").append(agent.getCompany().getRegion());
        }
        buildTableRow(table, StringUtils.capitalize(i18n.tr("address")), address.toString());

        final String aufsichtsBehoerde = StringUtils.trimToNull(agent.getAufsichtsBehoerde());
        if (aufsichtsBehoerde != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("controlling authority")), aufsichtsBehoerde);
        }

        final String gewerbeErlaubnis = StringUtils.trimToNull(agent.getGewerbeErlaubnis());
        if (gewerbeErlaubnis != null) {
            // A company country of "de", compared case-insensitively, gets the §34c label; any
            // other country uses the plain label.
            if (agent.getCompany() != null && "de".equalsIgnoreCase(agent.getCompany().getCountry())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("concession (according \u00a734c)")), gewerbeErlaubnis);
            } else {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("concession")), gewerbeErlaubnis);
            }
        }

        final String handelsRegister = StringUtils.trimToNull(agent.getHandelsRegister());
        if (handelsRegister != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("company registry")), handelsRegister);
        }

        final String ustId = StringUtils.trimToNull(agent.getUstId());
        if (ustId != null) {
            buildTableRow(table, i18n.tr("VAT ID"), ustId);
        }

        final String vertretung = StringUtils.trimToNull(agent.getVertretung());
        if (vertretung != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("authorized representative")), vertretung);
        }

        final URI companyWebsiteUri = agent.getCompany().getCompanyWebsite();
        if ((companyWebsiteUri != null) && (!StringUtils.isBlank(companyWebsiteUri.getHost()))) {
            final String companyWebsite = StringUtils.substringAfter(companyWebsiteUri.toString(), companyWebsiteUri.getScheme() + "://");
            buildTableRow(table, StringUtils.capitalize(i18n.tr("website")), companyWebsite);
        }

        // 2. Area: 'your contact person'
        try {
            // Records the row where the contact block starts in pageBreakIfNextRowNotFits.
            pageBreakIfNextRowNotFits.add(Integer.valueOf(table.getRows().size()));
            rowCategory++;
            buildTableHead2(table, row, rowCategory, StringUtils.capitalize(i18n.tr("your contact person")));
            // Any exception while loading or writing the contact is logged; the rows already added
            // stay in the table.
            final DbAgencyContact contact = getEstateContact();
            if (contact != null) {
                // The contact's name is used when a contact is assigned, otherwise the company's
                // contact person.
                buildTableRow(table, StringUtils.capitalize(i18n.tr("name")), contact.item.writePersonFullName());
            } else {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("name")), agent.getCompany().writePersonFullName());
            }
            // Phone falls back from the contact's phone to the company person's phone to the
            // company phone; if all are blank no phone row is written. Mobile, fax and e-mail
            // below follow the same chain.
            if ((contact != null) && (!StringUtils.isBlank(contact.item.getPersonPhone()))) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), contact.item.getPersonPhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonPhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), agent.getCompany().getPersonPhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyPhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), agent.getCompany().getCompanyPhone().trim());
            }
            if ((contact != null) && (!StringUtils.isBlank(contact.item.getPersonMobilePhone()))) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), contact.item.getPersonMobilePhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonMobilePhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), agent.getCompany().getPersonMobilePhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyMobilePhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), agent.getCompany().getCompanyMobilePhone().trim());
            }
            if ((contact != null) && (!StringUtils.isBlank(contact.item.getPersonFax()))) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), contact.item.getPersonFax().trim());
            } else if ((agent.getCompany().getPersonFax() != null)
                    && (agent.getCompany().getPersonFax().trim().length() > 0)) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), agent.getCompany().getPersonFax().trim());
            } else if ((agent.getCompany().getCompanyFax() != null)
                    && (agent.getCompany().getCompanyFax().trim().length() > 0)) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), agent.getCompany().getCompanyFax().trim());
            }
            if ((contact != null) && (!StringUtils.isBlank(contact.item.getPersonMail()))) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), contact.item.getPersonMail().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonMail())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), agent.getCompany().getPersonMail().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyMail())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), agent.getCompany().getCompanyMail().trim());
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load contact!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // Only the single head counts, so this area returns 1 whenever an agent exists.
        return row - index;
    }

    /**
     * Write general informations about an estate.
     * <p/>
     * @param table
     *               pdf table to write
     * @param index
     *               current row index
     * @param align
     *               text alignment
     * @return number of generated rows
     */
    private int writeGeneralArea(final PdfPTable table, final int index, final int align) {
        final DbAgencyObject estate = getEstateObject();
        final AbstractTypeImpl type = estate.item.getTypeSpec();
        // Requests a page break before this area unless it is the first one printed.
        if (index > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        int row = index;
        int rowCategory = 0;

        // 1. Area: 'general'
        row++;
        buildTableHead(table, row, StringUtils.capitalize(i18n.tr("general information")));
        rowCategory++;
        buildTableHead2(table, row, rowCategory, StringUtils.capitalize(i18n.tr("general")));
        // The public id is shown when set, otherwise the database id under a different label.
        if (!StringUtils.isBlank(estate.item.getPublicId())) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("property nr")), estate.item.getPublicId().trim());
        } else {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("property ID")), String.valueOf(estate.id));
        }
        buildTableRow(table, StringUtils.capitalize(i18n.tr("address")), estate.item.getAddress().writeFullAddress(System.lineSeparator(), locale));
        if (!StringUtils.isBlank(estate.item.getAddress().getRegion())) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("region")), estate.item.getAddress().getRegion().trim());
        }

        // 2. Area: Prices, Object valuations, provision, etc.
        final Set<OpenEstateAttrib> attribs = new LinkedHashSet<>();
        // Gathers the estate's attributes in group enum order; the LinkedHashSet keeps the first
        // position of an attribute listed more than once.
        for (final OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
            for (final OpenEstateAttrib attrib : type.getAttribsByGroup(group)) {
                if (estate.item.hasAttribute(attrib)) {
                    attribs.add(attrib);
                }
            }
        }
        OpenEstateAttribGroup lastCategory = null;
        for (final OpenEstateAttrib attrib : attribs) {
            // Description attributes are printed in their own section below, and the special offer
            // price is never printed here.
            if (OpenEstateAttribGroup.DESCRIPTIONS.equals(attrib.getGroup())
                    || OpenEstateAttrib.PRICES_SPECIAL_OFFER.equals(attrib)) {
                continue; // skip other categories
            }
            if (!estate.item.hasAttribute(attrib)) {
                continue;
            }
            // The value is formatted for public output, and blank results are skipped so no empty
            // rows appear.
            final String val = estate.writeValueForPublic(attrib, locale);
            if (StringUtils.isBlank(val)) {
                continue;
            }
            // A sub-head is written whenever the group differs from that of the last printed
            // attribute, so groups with no printable values get no head.
            if ((lastCategory == null) || (!lastCategory.equals(attrib.getGroup()))) {
                lastCategory = attrib.getGroup();
                final String groupName = lastCategory.getTranslation(locale);
                // Each group head is registered in pageBreakIfNextRowNotFits at the row it starts
                // on.
                pageBreakIfNextRowNotFits.add(Integer.valueOf(table.getRows().size()));
                rowCategory++;
                buildTableHead2(table, row, rowCategory, groupName.trim());
            }
            final String attribName = attrib.getTranslation(locale);
            buildTableRow(table, attribName.trim(), val.trim());
        }

        // 3. Area: Descriptions
        for (final OpenEstateAttrib attrib : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
            if (OpenEstateAttrib.DESCRIPTIONS_KEYWORDS.equals(attrib)) {
                continue; // ignore keywords
            }
            if (estate.item.isHiddenPrices() && OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.equals(attrib)) {
                continue; // ignore price description when prices are hidden
            }
            // The short description is skipped whenever the detailed one exists as an attribute,
            // even when the detailed value turns out blank and is skipped later.
            if (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION.equals(attrib)
                    && estate.item.hasAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION)) {
                continue; // ignore short text when detailled text exists
            }
            if (!estate.item.hasAttribute(attrib)) {
                continue; // ignore invisible attributes
            }
            final String val = estate.writeValueForPublic(attrib, locale);
            if (StringUtils.isBlank(val)) {
                continue; // ignore empty values
            }
            String attribName = attrib.getTranslation(locale);
            pageBreakIfNextRowNotFits.add(Integer.valueOf(table.getRows().size()));
            rowCategory++;
            buildTableHead2(table, row, rowCategory, attribName);
            buildTableRow(table, val, Font.NORMAL, align);
        }

        // Only the "general information" head counts, so this returns 1.
        return row - index;
    }

    /**
     * Write an image area with more than on row.
     * <p/>
     * @param table
     *                  PDF table to write
     * @param index
     *                  current row index
     * @param pageSize
     *                  page format
     * @return number of generated rows
     */
    private int writeImageArea(final PdfPTable table, final int index, final Rectangle pageSize) {
        // NO_GALLERY prints nothing, and an unset mode falls back to two images per row.
        GalleryMode mode = getGalleryMode();
        if (GalleryMode.NO_GALLERY.equals(mode)) {
            return 0;
        } else if (mode == null) {
            mode = GalleryMode.TWO_PER_ROW;
        }
        final Integer dpi = getResolution();
        final boolean separatePlans = isGallerySeparatePlans();
        final boolean separatePanoramas = isGallerySeparatePanoramas();
        // A column count below 1 makes the area print nothing.
        final int galleryColumns = getGalleryColumnCount(mode);
        if (galleryColumns < 1) {
            return 0;
        }

        // 1. Load images from database
        int imgCount = 0;
        final List<DbFile> files = new ArrayList<>();
        final List<DbFile> plans = (separatePlans) ? new ArrayList<DbFile>() : null;
        final List<DbFile> panorams = (separatePanoramas) ? new ArrayList<DbFile>() : null;
        // Only BMP, JPEG and PNG files are used; any other MIME type is ignored and not counted.
        for (final DbFile file : getEstateFiles()) {
            if ("image/bmp".equalsIgnoreCase(file.mimeType)
                    || "image/jpeg".equalsIgnoreCase(file.mimeType)
                    || "image/png".equalsIgnoreCase(file.mimeType)) {
                imgCount++;
                // Ground plans and maps go to plans, and panoramas to panorams, only when the
                // matching separation flag is on; otherwise they stay in the normal gallery.
                if (separatePlans
                        && (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(file.type)
                        || EstateAttachmentType.IMAGE_MAP.equals(file.type))) {
                    plans.add(file);
                } else if (separatePanoramas && (EstateAttachmentType.IMAGE_PANORAMA.equals(file.type))) {
                    panorams.add(file);
                } else {
                    files.add(file);
                }
            }
        }
        // imgCount includes plans and panoramas, so the gallery head is written even when every
        // image is printed separately.
        if (imgCount < 1) {
            return 0;
        }

        // 2. Write images into PDF table
        if (index > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        int row = index;
        // ONE_PER_SITE writes no shared gallery head; each image instead gets its own head further
        // down.
        if (!GalleryMode.ONE_PER_SITE.equals(mode)) {
            row++;
            buildTableHead(table, row, StringUtils.capitalize(i18n.tr("gallery")));
            // Cell for extra gap
            PdfPCell cell = new PdfPCell(new Paragraph("", bodyFontSmall));
            cell.setColspan(table.getNumberOfColumns());
            cell.setBorderWidth(0f);
            cell.setPadding(0f);
            cell.setPaddingTop(10f);
            table.addCell(cell);
        }

        // One nested table holds one gallery row; it is flushed into the main table when the next
        // row starts and once after the loop.
        PdfPTable imgTable = null;
        final List<String> imgTitles = new ArrayList<>();
        int count = 0;
        for (final DbFile file : files) {
            // With two columns, count 0 starts the first row table, count 2 flushes it and starts
            // the next, and so on.
            if (count % galleryColumns == 0) { // first cell of row
                if (imgTable != null) {
                    writeImageRow(table, imgTable, imgTitles);
                }
                imgTable = new PdfPTable(galleryColumns);
                imgTable.setWidthPercentage(100f);
                imgTitles.clear();
            }
            // count is decremented on every skipped or failed file, so it always equals the cells
            // actually placed and a skipped file leaves no gap in the row.
            count++;
            try {
                final File imgFile = getEstateFileDownload(file);
                if (imgFile == null) {
                    count--;
                    continue; // ignore faulty or unsupported files
                }
                // Landscape pages with single-column modes limit the image height to 40% of its
                // width, e.g. 280 points for a width of 700.
                final boolean landscapeWithSingleImages = Orientation.LANDSCAPE.equals(this.orientation)
                        && (galleryColumns == 1);
                final Float imageWidthF = getGalleryImageWidth(mode, table.getTotalWidth());
                if (imageWidthF == null) {
                    count--;
                    continue;
                }
                final float maxWidth = imageWidthF;
                final float maxHeight = landscapeWithSingleImages ? (imageWidthF * 0.4f) : imageWidthF;

                float imgHeight = maxHeight;
                // For TWO_PER_SITE the height is half the usable page height minus 30, and the
                // first two images lose another 30: a usable height of 700 gives 320, or 290 for
                // the first two.
                if (GalleryMode.TWO_PER_SITE.equals(mode)) {
                    imgHeight = ((pageSize.getHeight() - DEFAULT_MARGIN_TOP - DEFAULT_MARGIN_BOTTOM) / 2f) - 3f * 10f;
                    if (count < 3) {
                        imgHeight -= 3f * 10f;
                    }
                }
                final Image image = PdfUtils.createImage(imgFile, (int) maxWidth, (int) imgHeight, dpi,
                        GalleryMode.ONE_PER_SITE.equals(mode));
                image.setBorderWidth(0f);

                // Images still larger than the box are shrunk with scaleToFit, which keeps their
                // aspect ratio.
                if ((image.getWidth() > maxWidth) || (image.getHeight() > imgHeight)) {
                    image.scaleToFit(maxWidth, imgHeight);
                }

                // In ONE_PER_SITE each image gets a head row such as "Image 'Kitchen'", preceded
                // by a page break and followed by a gap cell.
                if (GalleryMode.ONE_PER_SITE.equals(mode)) {
                    String rowTitle = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                    final String title = file.getTitle(locale);
                    if ((title != null) && (title.trim().length() > 0)) {
                        rowTitle += " '" + title + "'";
                    }
                    // count was already incremented above, so a page break is requested before
                    // every image, including the first.
                    if ((count) > 0) {
                        pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
                    }
                    row++;
                    buildTableHead(table, row, rowTitle);

                    // Cell for extra gap
                    PdfPCell cell = new PdfPCell(new Paragraph("", bodyFontSmall));
                    cell.setColspan(table.getNumberOfColumns());
                    cell.setBorderWidth(0f);
                    cell.setPadding(0f);
                    cell.setPaddingTop(10f);
                    table.addCell(cell);
                } else {
                    // remember the title for the caption row below the images
                    final String title = file.getTitle(locale);
                    // Other modes collect captions in step with the image cells; a null title
                    // gives an empty caption cell.
                    imgTitles.add((title != null) ? title.trim() : null);
                }

                // The image is added at its own size rather than stretched to the cell, centred on
                // the body background color.
                final PdfPCell cell = new PdfPCell(image, false);
                cell.setBorderWidth(0f);
                cell.setPadding(0f);
                cell.setBackgroundColor(bodyTextBgColor);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                imgTable.addCell(cell);
            } catch (Exception ex) {
                count--;
                LOGGER.warn("Can't write image into pdf!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        // fill unoccupied cells in the last table row
        while ((count % galleryColumns) != 0) {
            final PdfPCell cell = new PdfPCell();
            cell.setBorderWidth(0f);
            imgTable.addCell(cell);
            imgTitles.add(null);
            count++;
        }
        writeImageRow(table, imgTable, imgTitles);

        // write groundplans
        if (separatePlans && (plans != null) && (!plans.isEmpty())) {
            for (final DbFile file : plans) {
                try {
                    final File imgFile = getEstateFileDownload(file);
                    if (imgFile == null) {
                        continue; // ignore faulty or unsupported files
                    }
                    final float maxWidth = table.getTotalWidth();
                    // Landscape pages allow a height of 45% of the width, portrait 120%, so a
                    // width of 500 gives 225 or 600 points.
                    final float maxHeight = Orientation.LANDSCAPE.equals(this.orientation)
                            ? (maxWidth * 0.45f) : (maxWidth * 1.2f);
                    final Image image = PdfUtils.createImage(imgFile, (int) maxWidth, (int) maxHeight, dpi, true);
                    image.setBorderWidth(0f);
                    if ((image.getWidth() > maxWidth) || (image.getHeight() > maxHeight)) {
                        image.scaleToFit(maxWidth, maxHeight);
                    }
                    final String rowTitle;
                    final String title = file.getTitle(locale);
                    // The head uses the file title, otherwise the translated attachment type,
                    // otherwise the generic image label.
                    if (!StringUtils.isBlank(title)) {
                        rowTitle = title.trim();
                    } else if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(file.type)
                            || EstateAttachmentType.IMAGE_MAP.equals(file.type)) {
                        rowTitle = file.type.getTranslation(locale);
                    } else {
                        rowTitle = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                    }
                    // A page break is requested before every plan, regardless of what came before.
                    pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
                    row++;
                    buildTableHead(table, row, rowTitle);

                    final PdfPCell cell = new PdfPCell(image, false);
                    cell.setBorderWidth(0f);
                    cell.setPaddingTop(10f);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_TOP);
                    cell.setColspan(table.getNumberOfColumns());
                    cell.setBackgroundColor(bodyTextBgColor);
                    table.addCell(cell);
                } catch (Exception ex) {
                    LOGGER.warn("Can't write image into pdf!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }
        // write panoramas
        if (separatePanoramas && (panorams != null) && (!panorams.isEmpty())) {
            for (final DbFile file : panorams) {
                try {
                    final File imgFile = getEstateFileDownload(file);
                    if (imgFile == null) {
                        continue; // ignore faulty or unsupported files
                    }
                    final float maxWidth = table.getTotalWidth();
                    final float maxHeight = Orientation.LANDSCAPE.equals(this.orientation)
                            ? (maxWidth * 0.45f) : (maxWidth * 1.2f);
                    final Image image = PdfUtils.createImage(imgFile, (int) maxWidth, (int) maxHeight, dpi, true);
                    image.setBorderWidth(0f);
                    if ((image.getWidth() > maxWidth) || (image.getHeight() > maxHeight)) {
                        image.scaleToFit(maxWidth, maxHeight);
                    }
                    final String rowTitle;
                    final String title = file.getTitle(locale);
                    if (!StringUtils.isBlank(title)) {
                        rowTitle = title.trim();
                    } else if (EstateAttachmentType.IMAGE_PANORAMA.equals(file.type)) {
                        rowTitle = file.type.getTranslation(locale);
                    } else {
                        rowTitle = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                    }
                    pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
                    row++;
                    buildTableHead(table, row, rowTitle);

                    final PdfPCell cell = new PdfPCell(image, false);
                    cell.setBorderWidth(0f);
                    cell.setPaddingTop(10f);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(Element.ALIGN_TOP);
                    cell.setColspan(table.getNumberOfColumns());
                    cell.setBackgroundColor(bodyTextBgColor);
                    table.addCell(cell);
                } catch (Exception ex) {
                    LOGGER.warn("Can't write image into pdf!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }
        // Counts the gallery head plus one head per ONE_PER_SITE image and per plan or panorama
        // written.
        return row - index;
    }

    /**
     * Captions are appended to imgTable after the image cells, so they form a second row under the
     * images, and the whole nested table is added as one cell spanning both main columns.
     */
    private void writeImageRow(final PdfPTable table, final PdfPTable imgTable, final List<String> imgTitles) {

        // 1. Write image titles
        for (final String title : imgTitles) {
            final PdfPCell cell = new PdfPCell();
            cell.setBorderWidth(0f);
            cell.setBackgroundColor(bodyTextBgColor);
            cell.setPadding(0f);
            cell.setPaddingBottom(10f);
            // Blank titles still add an empty cell so the captions stay aligned with their image
            // columns.
            if (!StringUtils.isBlank(title)) {
                final Paragraph p = new Paragraph(title.trim(), bodyFontSmall);
                p.setAlignment(Element.ALIGN_CENTER);
                cell.addElement(p);
            }
            imgTable.addCell(cell);
        }

        // 2. Write image row
        final PdfPCell cell = new PdfPCell();
        cell.setColspan(table.getNumberOfColumns());
        cell.setBorderWidth(0f);
        cell.setPadding(0f);
        cell.addElement(imgTable);
        table.addCell(cell);
    }

    /**
     * Write links (email addresses, websites, etc.).
     * <p/>
     * @param table
     *               PDF table to write into
     * @param index
     *               current row index
     * @param align
     *               text alignment
     * @return number of generated rows
     */
    private int writeLinksArea(final PdfPTable table, final int index, final int align) {
        // Null or empty link arrays skip the area.
        final DbLink[] links = getEstateLinks();
        if (ArrayUtils.isEmpty(links)) {
            return 0;
        }
        if (index > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        int row = index;
        int rowCategory = 0;
        if (row > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        row++;
        buildTableHead(table, row, StringUtils.capitalize(i18n.tr("web links")));
        // Each link becomes a sub-head with its title and a text row with its address.
        for (final DbLink link : links) {
            final URI linkUri = link.getUrl();
            // Links without a URI or host are skipped, though the area head has already been
            // written.
            if (linkUri == null || (StringUtils.isBlank(linkUri.getHost()))) {
                continue; // invisible link address
            }
            String linkTitle = StringUtils.trimToNull(link.getTitle(locale.getLanguage()));
            // A missing title becomes "Video" for links whose provider reports video, otherwise
            // "Web link".
            if ((linkTitle == null) && (link.provider != null && link.provider.isVideo())) {
                linkTitle = StringUtils.capitalize(i18n.tr("video"));
            } else if (linkTitle == null) {
                linkTitle = StringUtils.capitalize(i18n.tr("web link"));
            }
            final String linkName = StringUtils.substringAfter(linkUri.toString(), linkUri.getScheme() + "://");
            pageBreakIfNextRowNotFits.add(Integer.valueOf(table.getRows().size()));
            rowCategory++;
            buildTableHead2(table, row, rowCategory, linkTitle);
            buildTableRow(table, linkName, Font.NORMAL, align);
        }
        // Only the area head counts, so this returns 1.
        return row - index;
    }

    /**
     * Write company terms and conditions.
     * <p/>
     * @param table
     *               PDF table to write into
     * @param index
     *               current row index
     * @param align
     *               text alignment
     * @return number of generated rows
     */
    private int writeTermsArea(final PdfPTable table, final int index, final int align) {
        // The area is skipped when there is no agent or the terms for the expose language are
        // blank.
        final ImmoToolAgent agent = getAgent();
        if (agent == null) {
            return 0; // no agent available
        }

        final String terms = agent.getTerms(locale.getLanguage());
        if ((terms == null) || (terms.trim().length() == 0)) {
            return 0; // no company terms available
        }

        if (index > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        int row = index;
        final int termsSize = getTermsTextSize();

        if (row > 0) {
            pageBreakBeforeRow.add(Integer.valueOf(table.getRows().size()));
        }
        row++;
        buildTableHead(table, row, StringUtils.capitalize(i18n.tr("terms & conditions")));
        // A configured size below 1 passes 0 to buildTableRow; otherwise the configured size is
        // used.
        if (termsSize < 1) {
            buildTableRow(table, terms.trim(), 0, align);
        } else {
            buildTableRow(table, terms.trim(), termsSize, align);
        }
        return row - index;
    }

    /**
     * Constant names are stored in the settings by setAreas and read back with valueOf, so
     * renaming a constant makes stored lists skip it. The declaration order is the default print
     * order from initDefaults.
     */
    public static enum Area implements Translatable {

        GENERAL(marktr("general information")),
        IMAGES(marktr("gallery")),
        LINKS(marktr("web links")),
        AGENCY(marktr("agent & contact person")),
        TERMS(marktr("terms & conditions"));

        /**
         * The key is marked with marktr for extraction and translated only when getTranslation is
         * called.
         */
        private final String i18nKey;

        private Area(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        /**
         * Translates the key for the default locale; the overload below translates it for the
         * given locale.
         */
        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey);
        }

        @Override
        public String getTranslation(final Locale locale) {
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey, locale);
        }

        @Deprecated
        public String write() {
            return getTranslation();
        }
    }

    /**
     * Constant names are stored by setGalleryMode and read back with valueOf;
     * getGalleryColumnCount maps each constant to a column count.
     */
    public static enum GalleryMode implements Translatable {

        ONE_PER_ROW(marktr("Show images among themselves.")),
        TWO_PER_ROW(marktr("Show two images next to each other.")),
        THREE_PER_ROW(marktr("Show three images next to each other.")),
        FOUR_PER_ROW(marktr("Show four images next to each other.")),
        ONE_PER_SITE(marktr("Show one image per page.")),
        TWO_PER_SITE(marktr("Show two images per page.")),
        NO_GALLERY(marktr("Don't show any images."));
        private final String i18nKey;

        private GalleryMode(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey);
        }

        @Override
        public String getTranslation(final Locale locale) {
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey, locale);
        }

        @Deprecated
        public String write() {
            return getTranslation();
        }
    }
}
