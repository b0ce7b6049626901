/*
 * Renders one estate object as a multi-section PDF exposé on top of AbstractPdfExpose.
 * build(OutputStream) picks a page size from a configured PDF template, from the landscape
 * setting, or from portrait A4. createTable then fills one two-column PdfPTable with a title row
 * followed by the configured areas (general data, image gallery, links, agency, terms) in their
 * stored order. Each write…Area method appends rows, returns how many numbered top-level headings
 * it added, and records row indexes in the inherited pageBreakBeforeRow and
 * pageBreakIfNextRowNotFits collections; createTable sums those counts so heading numbers continue
 * across areas. Settings are strings in the inherited key/value store under keys prefixed with
 * NAME, and init must run before building because the area writers use the locale-bound i18n
 * field.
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
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The "detailed ready made PDF" expose.
 */
public class PdfDetailedExpose extends AbstractPdfExpose {

    private static final long serialVersionUID = 4132552141531L;

    private static final Logger LOGGER = LoggerFactory.getLogger(PdfDetailedExpose.class);
    private static final I18n I18N = I18nFactory.getI18n(PdfDetailedExpose.class);

    
    /**
     * Returned by getName and used as the prefix of every config key below, so for example AREAS
     * is "detailedPdf.areas"; changing it detaches all stored settings of this exposé.
     */
    public static final String NAME = "detailedPdf";
    /** internal config key */
    private static final String AREAS = NAME + ".areas";
    /** internal config key */
    private static final String GALLERY_MODE = NAME + ".gallery.mode";
    /** internal config key */
    private static final String GALLERY_SEPARATE_PLANS = NAME + ".gallery.separatePlans";
    /** internal config key */
    private static final String GALLERY_SEPARATE_PANORAMAS = NAME + ".gallery.separatePanoramas";
    /** internal config key */
    @Deprecated
    private static final String TERMS = NAME + ".terms";
    /** internal config key */
    private static final String TERMS_TEXT_SIZE = NAME + ".terms.text.size";

    /**
     * Translator bound to the exposé locale, set by init and null until then, so build and every
     * area writer that calls i18n.tr depend on init having run first. Being transient it is not
     * serialized and is only re-created by a later init call.
     */
    private transient I18n i18n = null;

    /**
     * Temporarily overrides the address's published flag according to getPublishAddress: ALWAYS
     * forces true, NEVER forces false, and any other mode keeps the stored flag. The finally block
     * restores the flag even when building throws, so the estate item is unchanged after export; a
     * null original flag is restored as false because of Boolean.TRUE.equals.
     */
    @Override
    protected void build(OutputStream out) throws IOException, DocumentException {
        
        // prepare
        DbAgencyObject estate = getEstateObject();
        
        // prepare publishing address requirements
        Boolean addressPublished = estate.item.getAddress().isPublished();
        PublishingMode publishAddress = getPublishAddress();
        if (PublishingMode.ALWAYS.equals(publishAddress)) {
            estate.item.getAddress().setPublished(true);
        } else if (PublishingMode.NEVER.equals(publishAddress)) {
            estate.item.getAddress().setPublished(false);
        }

        InputStream in = null;
        try {
            
            // check if pdf template has been configured
            File pdfTemplate = null;
            // The template is only looked up when isTemplate() is on; a configured path that is
            // not an existing regular file falls through to the A4 layouts below.
            if (isTemplate()) {
                pdfTemplate = getTemplateFile();
            }
            
            if (pdfTemplate != null && pdfTemplate.isFile()) {
                in = new FileInputStream(pdfTemplate);
                // The stream opened here is closed quietly in the finally block, while the nested
                // build closes its own PdfReader separately.
                build(in, out);
            } else if (AbstractExpose.Orientation.LANDSCAPE.equals(orientation)) {
                build(PageSize.A4.rotate(), out);
            } else { // default as portrait document
                build(PageSize.A4, out);
            }
            
        } finally {
            IOUtils.closeQuietly(in);
            estate.item.getAddress().setPublished(Boolean.TRUE.equals(addressPublished));
        }
    }
    
    /**
     * Reads the template and uses the size of its first page (PdfReader pages are 1-based) as page
     * size for the whole document; the reader is handed on to buildDocument and closed afterwards,
     * also on failure.
     */
    private void build(InputStream template, OutputStream out) throws IOException, DocumentException {
        PdfReader pdfReader = null;
        try {
            pdfReader = new PdfReader(template);
            build(pdfReader, pdfReader.getPageSize(1), out);
        } finally {
            if (pdfReader != null) {
                pdfReader.close();
            }
        }
    }
    
    /**
     * Variant without a template: buildDocument receives a null reader and only the given page
     * size.
     */
    private void build(Rectangle pageSize, OutputStream out) throws IOException, DocumentException {
        build(null, pageSize, out);
    }
    
    /**
     * Builds the complete table first, hands document, table and the optional template reader to
     * buildDocument, then fills the PDF metadata and finally closes the document.
     */
    private void build(PdfReader pdfReader, Rectangle pageSize, OutputStream out) throws IOException, DocumentException {
        
        // prepare document
        ImmoToolAgent agent = this.getAgent();
        DbAgencyObject estate = getEstateObject();
        String title = StringUtils.trimToEmpty(estate.item.getTitle(locale.getLanguage()));
        
        float width = pageSize.getWidth();
        float height = pageSize.getHeight();
        // A fresh rectangle carrying only width and height, e.g. a rotated A4 gives 842 × 595
        // points.
        Rectangle pageSize2 = new Rectangle(width, height);

        Document document = new Document(pageSize2);

        PdfPTable table = createTable(pageSize);
        // setWidths takes relative widths, so two equal halves give two 50 % columns; on portrait
        // A4 the table is 475 pt wide (see createTable), i.e. 237.5 pt per column.
        float width1 = table.getTotalWidth() * 0.5f;
        float width2 = table.getTotalWidth() * 0.5f;
        table.setWidths(new float[] { width1, width2 });
        
        buildDocument(document, table, pdfReader, pageSize, out);
        
        // prepare document information
        document.addAuthor(((agent != null && agent.getCompany() != null) ? StringUtils.trimToEmpty(agent.getCompany().getCompanyName()) : ""));
        document.addCreationDate();
        document.addCreator(ImmoToolEnvironment.getApplicationTitle() + " v" + ImmoToolEnvironment.getApplicationVersion());
        document.addProducer();
        document.addTitle(title);
        // Subject is the capitalized translation of "property" plus the internal estate id, e.g.
        // "Property #42".
        document.addSubject(StringUtils.capitalize(i18n.tr("property")) + " #" + estate.id);
        // Keywords are added trimmed and only when non-blank, so an estate without keywords gets
        // no keywords entry.
        String keywords = Keywords.get(estate.item, locale);
        if (!StringUtils.isBlank(keywords)) {
            document.addKeywords(keywords.trim());
        }
        document.close();
    }

    @Override
    public AbstractExposePanel createForm() {
        return new PdfDetailedExposePanel();
    }

    /**
     * Creates the two-column body table 120 pt narrower than the page (60 pt per side), adds the
     * title cell spanning both columns, then walks the configured areas. Each area writer receives
     * the running heading count as previousHeadingCount and returns how many headings it added, so
     * when GENERAL writes heading 1 and IMAGES heading 2, LINKS numbers its heading 3.
     */
    protected PdfPTable createTable(Rectangle pageSize) {
        DbAgencyObject estate = getEstateObject();
        
        float pageSizeWidth = pageSize.getWidth();
        
        int numColumns = 2;
        HorizontalAlign textAlignment = getBodyTextAlignment();
        // Maps the configured body alignment to an iText Element constant; null or any unmapped
        // value falls back to justified.
        int textAlignment2;
        if (HorizontalAlign.CENTER.equals(textAlignment)) {
            textAlignment2 = Element.ALIGN_CENTER;
        } else if (HorizontalAlign.JUSTIFY.equals(textAlignment)) {
            textAlignment2 = Element.ALIGN_JUSTIFIED;
        } else if (HorizontalAlign.LEFT.equals(textAlignment)) {
            textAlignment2 = Element.ALIGN_LEFT;
        } else if (HorizontalAlign.RIGHT.equals(textAlignment)) {
            textAlignment2 = Element.ALIGN_RIGHT;
        } else { // default alignment is justified
            textAlignment2 = Element.ALIGN_JUSTIFIED;
        }
        
        int rows = 0;
        PdfPTable table = new PdfPTable(numColumns);
        // For portrait A4 (595 pt wide) this gives 595 - 120 = 475 pt; rotated A4 (842 pt) gives
        // 722 pt.
        table.setTotalWidth(pageSizeWidth - 60f - 60f);
        PdfPCell cell;

        // title
        String title = estate.item.getTitle(locale.getLanguage());
        String type = estate.item.getType().getTranslation(locale);
        String action = estate.item.getAction().getTranslation(locale);
        Font propertyTitleFont = new Font(bodyFontH1);
        propertyTitleFont.setColor(bodyTextFgColor);
        cell = new PdfPCell();
        cell.setBorderWidth(0f);
        cell.setPaddingTop(0f);
        cell.setPaddingBottom(0f);
        // With a title, the "type / action" line follows in the normal body font; without one,
        // that line itself is printed in the title font.
        if (!StringUtils.isBlank(title)) {
            // Two consecutive spaces in the title become a line break, e.g. "Villa  near the lake"
            // prints on two lines.
            title = StringUtils.replace(title, "  ", System.lineSeparator());
            cell.addElement(new Paragraph(title.trim(), propertyTitleFont));
            cell.addElement(new Paragraph(type + " / " + action, bodyFontNormal));
        } else {
            cell.addElement(new Paragraph(type + " / " + action, propertyTitleFont));
        }
        cell.setBorderWidth(0f);
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        
        // getAreas returns an empty array, not null, when nothing is stored, so in that case only
        // the title row is written; an area listed twice is written twice.
        Area[] areas = this.getAreas();
        if (areas == null) {
            areas = Area.values();
        }
        for (Area area : areas) {
            if (Area.GENERAL == area) {
                rows += writeGeneralArea(table, rows, textAlignment2);
            
            } else if (Area.IMAGES == area) {
                rows += writeImageArea(table, rows, pageSize);
                
            } else if (Area.LINKS == area) {
                rows += writeLinksArea(table, rows, textAlignment2);
                
            } else if (Area.AGENCY == area) {
                rows += writeAgencyArea(table, rows);
                
            } else if (Area.TERMS == area) {
                rows += writeTermsArea(table, rows, textAlignment2);
                
            } else {
                // Reached only by an Area constant that has no branch above.
                LOGGER.warn("Unprintable area: " + area);
            }
        }
        
        return table;
    }
    
    /**
     * Parses the stored enum name; an unset key gives null (writeImageArea then uses TWO_PER_ROW),
     * and Enum.valueOf throws IllegalArgumentException for a stored name that is not a constant.
     */
    public GalleryMode getGalleryMode() {
        String gallery = this.get(GALLERY_MODE);
        return ((gallery != null) ? GalleryMode.valueOf(gallery) : null);
    }
    
    /**
     * Parses the comma-separated names written by setAreas, keeping their order; e.g.
     * "GENERAL,FOO,TERMS" yields [GENERAL, TERMS] with FOO logged and skipped. An unset key yields
     * an empty array.
     */
    public Area[] getAreas() {
        String areasString = this.get(AREAS);
        if (areasString == null) {
            return new Area[0];
        }
        List<Area> areas = new ArrayList<>();
        for (String area : StringUtils.split(areasString, ',')) {
            try {
                areas.add(Area.valueOf(area));
            } catch (Exception e) {
                LOGGER.warn("Can't load area: " + area + "!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
        return areas.toArray(new Area[areas.size()]);
    }
    
    /**
     * Number of image columns in one gallery row. The three single-image modes all give 1 and
     * differ only in the heights and page breaks applied in writeImageArea; NO_GALLERY and null
     * give 0.
     */
    private static int getGalleryColumnCount(GalleryMode galleryMode) {
        if (GalleryMode.ONE_PER_SITE.equals(galleryMode)) {
            return 1;
        } else if (GalleryMode.TWO_PER_SITE.equals(galleryMode)) {
            return 1;
        } else if (GalleryMode.ONE_PER_ROW.equals(galleryMode)) {
            return 1;
        } else if (GalleryMode.TWO_PER_ROW.equals(galleryMode)) {
            return 2;
        } else if (GalleryMode.THREE_PER_ROW.equals(galleryMode)) {
            return 3;
        } else if (GalleryMode.FOUR_PER_ROW.equals(galleryMode)) {
            return 4;
        }
        return 0; // no gallery
    }

    /**
     * Width of one image slot: the full width for one column, otherwise an equal share minus 10 pt
     * spacing. With a 475 pt table and TWO_PER_ROW: 475 / 2 - 10 = 227.5 pt. Null signals that the
     * mode has no gallery.
     */
    private static Float getGalleryImageWidth(GalleryMode galleryMode, float width) {
        int columns = getGalleryColumnCount(galleryMode);
        if (columns == 1) {
            return width;
        } else if (columns > 1) {
            return width / columns - 10f;
        } else { // no gallery
            return null;
        }
    }
    
    @Override
    public String getName() {
        return NAME;
    }
    
    /**
     * An unset key gives 0, which writeTermsArea treats as the regular font size; a non-numeric
     * stored value makes Integer.parseInt throw NumberFormatException.
     */
    public int getTermsTextSize() {
        String size = this.get(TERMS_TEXT_SIZE);
        return ((size != null) ? Integer.parseInt(size) : 0);
    }
    
    @Override
    public String getTitle() {
        // Uses a translator for the default locale, since the title can be requested before init
        // has set the locale-bound i18n field.
        return StringUtils.capitalize(I18nFactory.getI18n(PdfDetailedExpose.class).tr("detailed exposé"));
    }
    
    /**
     * The base init runs first so that getLocale already returns the configured locale when the
     * translator is created.
     */
    @Override
    protected void init(ImmoToolProject project, Connection connection) throws SQLException {
        super.init(project, connection);
        this.i18n = I18nFactory.getI18n(PdfDetailedExpose.class, this.getLocale());
    }
    
    /**
     * Defaults: all areas in enum order, numbered headings, two images per row, plans and
     * panoramas in their own sections, unpublished images and links hidden (publishing mode
     * DEFAULT), terms enabled at 10 pt.
     */
    @Override
    public void initDefaults() {
        super.initDefaults();
        
        this.setAreas(Area.values());
        this.setBodyHeadNumbered(true);
        this.setGalleryMode(GalleryMode.TWO_PER_ROW);
        this.setGallerySeparatePanoramas(true);
        this.setGallerySeparatePlans(true);
        this.setGalleryShowUnpublishedImages(false);
        this.setShowUnpublishedLinks(false);
        this.setTerms(true);
        this.setTermsTextSize(10);
    }
    
    /**
     * Reads GALLERY_SEPARATE_PLANS, which is the key setGallerySeparatePanoramas writes, so this
     * pair round-trips; a missing value or anything other than "true" (case ignored by
     * Boolean.valueOf) reads as false.
     */
    public boolean isGallerySeparatePanoramas() {
        String separate = this.get(GALLERY_SEPARATE_PLANS);
        return (separate != null && Boolean.TRUE.equals(Boolean.valueOf(separate)));
    }
    
    /**
     * Reads GALLERY_SEPARATE_PANORAMAS, the key written by setGallerySeparatePlans, so this pair
     * round-trips; missing or non-"true" values read as false.
     */
    public boolean isGallerySeparatePlans() {
        String separate = this.get(GALLERY_SEPARATE_PANORAMAS);
        return (separate != null && Boolean.TRUE.equals(Boolean.valueOf(separate)));
    }
    
    /**
     * True only for ALWAYS; DEFAULT and NEVER both read as false.
     */
    public boolean isGalleryShowUnpublishedImages() {
        return PublishingMode.ALWAYS.equals(getPublishFiles());
    }
    
    /**
     * True only for ALWAYS; DEFAULT and NEVER both read as false.
     */
    public boolean isShowUnpublishedLinks() {
        return PublishingMode.ALWAYS.equals(getPublishLinks());
    }
    
    /** @return {@code true} to enable the generation of terms & conditions, {@code false} otherweise */
    @Deprecated
    public boolean isTerms() {
        // A missing key reads as false.
        String terms = this.get(TERMS);
        return (terms != null && Boolean.TRUE.equals(Boolean.valueOf(terms)));
    }
    
    /**
     * Null or an empty array removes the key, which getAreas reads back as an empty array rather
     * than as all areas. Otherwise the constant names are stored comma-joined, e.g. {GENERAL,
     * LINKS} becomes "GENERAL,LINKS".
     */
    public void setAreas(Area[] areas) {
        if (areas == null || areas.length < 1) {
            this.remove(AREAS);
        } else {
            String[] areas2 = new String[areas.length];
            for (int i = 0; i < areas.length; i++) {
                areas2[i] = areas[i].name();
            }
            this.put(AREAS, StringUtils.join(areas2, ","));
        }
    }

    /**
     * Null removes the key, so getGalleryMode returns null and writeImageArea falls back to
     * TWO_PER_ROW.
     */
    public void setGalleryMode(GalleryMode galleryMode) {
        if (galleryMode == null) {
            this.remove(GALLERY_MODE);
        } else {
            this.put(GALLERY_MODE, galleryMode.name());
        }
    }
    
    /**
     * Stored under GALLERY_SEPARATE_PLANS and read back by isGallerySeparatePanoramas.
     */
    public void setGallerySeparatePanoramas(boolean separate) {
        this.put(GALLERY_SEPARATE_PLANS, String.valueOf(separate));
    }
    
    /**
     * Stored under GALLERY_SEPARATE_PANORAMAS and read back by isGallerySeparatePlans.
     */
    public void setGallerySeparatePlans(boolean separate) {
        this.put(GALLERY_SEPARATE_PANORAMAS, String.valueOf(separate));
    }
    
    /**
     * false stores DEFAULT rather than NEVER, so the setter never selects NEVER.
     */
    public void setGalleryShowUnpublishedImages(boolean publish) {
        this.setPublishFiles((publish) ? PublishingMode.ALWAYS : PublishingMode.DEFAULT);
    }
    
    /**
     * false stores DEFAULT rather than NEVER, so the setter never selects NEVER.
     */
    public void setShowUnpublishedLinks(boolean publish) {
        this.setPublishLinks((publish) ? PublishingMode.ALWAYS : PublishingMode.DEFAULT);
    }
    
    /**
     * @param enabled
     *   {@code true} to enable the generation of terms & conditions, {@code false} otherweise
     */
    @Deprecated
    public void setTerms(boolean enabled) {
        this.put(TERMS, String.valueOf(enabled));
    }
    
    /**
     * Values below 1 remove the key, so getTermsTextSize returns 0, which means the regular font
     * size.
     */
    public void setTermsTextSize(int pt) {
        if (pt < 1) {
            this.remove(TERMS_TEXT_SIZE);
        } else {
            this.put(TERMS_TEXT_SIZE, String.valueOf(pt));
        }
    }
    
    /** previousHeadingCount must be precised! */
    private int writeAgencyArea(PdfPTable table, int previousHeadingCount) {

        // Writes the agency heading with the company's legal details, then a "your contact person"
        // sub-heading whose rows prefer the estate's own contact and fall back first to the
        // company person and then to the company's general values. Returns 1 when written and 0
        // when there is no agent or the agent has no company.
        DbAgencyObject estate = this.getEstateObject();
        DbAgencyContact contact;
        ImmoToolAgent agent = this.getAgent();
        // Both early exits return before any row or page-break mark is added, so the area leaves
        // no trace in the table.
        if (agent != null && agent.getCompany() == null) {
            return 0;
        }
        
        if (agent == null) {
            return 0;
        }
        
        // When an earlier area already wrote headings, the index of this area's first row is
        // recorded in pageBreakBeforeRow; the first area of the document gets no such mark.
        if (previousHeadingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }
        
        int headingCount = previousHeadingCount;
        // The sub-heading counter restarts for each area; buildTableHead2 receives both counters,
        // e.g. the second sub-heading under top-level heading 3.
        int headingCount2 = 0;
        
        // company person
        headingCount++;
        buildTableHead(table, headingCount, StringUtils.capitalize(i18n.tr("agency")));
        
        headingCount2++;
        buildTableHead2(table, headingCount, headingCount2, StringUtils.capitalize(i18n.tr("the offer is managed by")));
        buildTableRow(table, StringUtils.capitalize(i18n.tr("company")), agent.getCompany().getCompanyName());

        StringBuilder address = new StringBuilder();
        // Full company address joined with line separators, followed by " / region" only when the
        // region is non-blank.
        address.append(agent.getCompany().writeFullAdress(System.lineSeparator()));
        if (agent.getCompany().getRegion() != null && agent.getCompany().getRegion().trim().length() > 0) {
            address.append(" / ").append(agent.getCompany().getRegion());
        }
        buildTableRow(table, StringUtils.capitalize(i18n.tr("address")), address.toString());
            
        // Each optional legal field produces a row only when its trimmed value is non-empty.
        String aufsichtsBehoerde = StringUtils.trimToNull(agent.getAufsichtsBehoerde());
        if (aufsichtsBehoerde != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("controlling authority")), aufsichtsBehoerde);
        }
        
        String gewerbeErlaubnis = StringUtils.trimToNull(agent.getGewerbeErlaubnis());
        if (gewerbeErlaubnis != null) {
            // The §34c wording is used only when the company country equals "de", ignoring case.
            if (agent.getCompany() != null && "de".equalsIgnoreCase(agent.getCompany().getCountry())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("concession (according §34c)")), gewerbeErlaubnis);
            } else {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("concession")), gewerbeErlaubnis);
            }
        }
        
        String handelsRegister = StringUtils.trimToNull(agent.getHandelsRegister());
        if (handelsRegister != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("company registry")), handelsRegister);
        }
        
        String ustId = StringUtils.trimToNull(agent.getUstId());
        if (ustId != null) {
            buildTableRow(table, i18n.tr("VAT ID"), ustId);
        }
        
        String vertretung = StringUtils.trimToNull(agent.getVertretung());
        if (vertretung != null) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("authorized representative")), vertretung);
        }

        URL companyWebsite = agent.getCompany().getCompanyWebsite();
        if (companyWebsite != null && !StringUtils.isBlank(companyWebsite.getHost())) {
            // Drops the scheme and "://" so only host, path and query remain; URLs without a host
            // are not printed.
            String text = StringUtils.substringAfter(companyWebsite.toExternalForm(), companyWebsite.getProtocol() + "://");
            buildTableRow(table, StringUtils.capitalize(i18n.tr("website")), text);
        }

        long contactId = estate.contactId;
        try {

            // The index is recorded before the sub-heading is added, so it points at the
            // sub-heading row itself.
            pageBreakIfNextRowNotFits.add(table.getRows().size());
            headingCount2++;
            buildTableHead2(table, headingCount, headingCount2, StringUtils.capitalize(i18n.tr("your contact person")));

            // Any exception from here on is logged, the rows already added stay in the table and
            // the heading count is still returned.
            contact = getEstateContact();

            // Without an estate contact, the name comes from the company person.
            if (contact != null) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("name")), contact.item.writePersonFullName());
            } else {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("name")), agent.getCompany().writePersonFullName());
            }

            // Each channel (phone, mobile, fax, e-mail) tries the estate contact, then the company
            // person, then the company itself; the first non-blank value wins and no row is
            // written when all three are blank.
            if (contact != null && !StringUtils.isBlank(contact.item.getPersonPhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), contact.item.getPersonPhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonPhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), agent.getCompany().getPersonPhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyPhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("phone")), agent.getCompany().getCompanyPhone().trim());
            }

            if (contact != null && !StringUtils.isBlank(contact.item.getPersonMobilePhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), contact.item.getPersonMobilePhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonMobilePhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), agent.getCompany().getPersonMobilePhone().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyMobilePhone())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("mobile")), agent.getCompany().getCompanyMobilePhone().trim());
            }

            if (contact != null && !StringUtils.isBlank(contact.item.getPersonFax())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), contact.item.getPersonFax().trim());
            } else if (agent.getCompany().getPersonFax() != null && agent.getCompany().getPersonFax().trim().length() > 0) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), agent.getCompany().getPersonFax().trim());
            } else if (agent.getCompany().getCompanyFax() != null && agent.getCompany().getCompanyFax().trim().length() > 0) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("fax")), agent.getCompany().getCompanyFax().trim());
            }

            if (contact != null && !StringUtils.isBlank(contact.item.getPersonMail())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), contact.item.getPersonMail().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getPersonMail())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), agent.getCompany().getPersonMail().trim());
            } else if (!StringUtils.isBlank(agent.getCompany().getCompanyMail())) {
                buildTableRow(table, StringUtils.capitalize(i18n.tr("e-mail")), agent.getCompany().getCompanyMail().trim());
            }
            
        } catch (Exception e) {
            LOGGER.warn("could not load contact!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }

        // Always 1 here, since exactly one top-level heading was added.
        return (headingCount - previousHeadingCount); // return heading count
    }

    /**
     * Writes the general section: identification and address rows, then every set attribute of the
     * estate's type spec with a non-blank public value under one sub-heading per attribute group,
     * then each description text under its own sub-heading. Returns 1, the single top-level
     * heading it adds.
     */
    private int writeGeneralArea(PdfPTable table, int previousHeadingCount, int textAlignment) {
        
        DbAgencyObject estate = this.getEstateObject();
        AbstractTypeImpl typeSpec = estate.item.getTypeSpec();
        
        // general area
        if (previousHeadingCount > 0) {
            // Records this area's first row in pageBreakBeforeRow only when earlier areas wrote
            // headings.
            this.pageBreakBeforeRow.add(table.getRows().size());
        }

        int headingCount = previousHeadingCount;
        int headingCount2 = 0;
        
        headingCount++;
        buildTableHead(table, headingCount, StringUtils.capitalize(i18n.tr("general informations")));
        
        headingCount2++;
        buildTableHead2(table, headingCount, headingCount2, StringUtils.capitalize(i18n.tr("general")));

        // The public id is preferred; otherwise the internal numeric id is printed under a
        // different label.
        if (!StringUtils.isBlank(estate.item.getPublicId())) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("property nr")), estate.item.getPublicId().trim());
        } else {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("property ID")), String.valueOf(estate.id));
        }
        buildTableRow(table, StringUtils.capitalize(i18n.tr("address")), estate.item.getAddress().writeFullAdress(System.lineSeparator(), locale));
        if (!StringUtils.isBlank(estate.item.getAddress().getRegion())) {
            buildTableRow(table, StringUtils.capitalize(i18n.tr("region")), estate.item.getAddress().getRegion().trim());
        }

        // Collects attributes in OpenEstateAttribGroup enum order and, within a group, in the type
        // spec's order; the LinkedHashSet keeps the first occurrence of each and drops repeats.
        Set<OpenEstateAttrib> attribs = new LinkedHashSet<>();
        for (OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
            for (OpenEstateAttrib attrib : typeSpec.getAttribsByGroup(group)) {
                if (estate.item.hasAttribute(attrib)) {
                    attribs.add(attrib);
                }
            }
        }
        OpenEstateAttribGroup currentGroup = null;
        for (OpenEstateAttrib attrib : attribs) {

            if (OpenEstateAttribGroup.DESCRIPTIONS.equals(attrib.getGroup())) {
                continue; // skip description group
            }
            if (OpenEstateAttrib.PRICES_SPECIAL_OFFER.equals(attrib)) {
                continue; // special offer price is never displayed
            }
            if (!estate.item.hasAttribute(attrib)) {
                continue; // don't add unset attributes that have no value
            }
            // Blank values are skipped before any group heading is written, so a group with no
            // printable value gets no sub-heading.
            String value = estate.writeValueForPublic(attrib, locale);
            if (StringUtils.isBlank(value)) {
                continue;
            }
            
            // A sub-heading is written whenever attrib.getGroup() differs from the group of the
            // previously printed attribute; its row index is first added to
            // pageBreakIfNextRowNotFits so the mark points at the sub-heading.
            if (currentGroup == null || !currentGroup.equals(attrib.getGroup())) {
                currentGroup = attrib.getGroup();
                String groupTranslation = currentGroup.getTranslation(locale);
                // new group
                this.pageBreakIfNextRowNotFits.add(table.getRows().size());
                headingCount2++;
                buildTableHead2(table, headingCount, headingCount2, groupTranslation.trim());
            }
            
            buildTableRow(table, attrib.getTranslation(locale).trim(), value.trim());
        }

        // write all descriptions
        for (OpenEstateAttrib attrib : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {

            // Descriptions come straight from the DESCRIPTIONS group instead of the type spec;
            // each printed one becomes a sub-heading titled with the attribute name and a
            // full-width text row.
            if (OpenEstateAttrib.DESCRIPTIONS_KEYWORDS.equals(attrib)) {
                continue; // skip keywords, it is only needed for metadata
            }
            if (estate.item.isHiddenPrices() && OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION.equals(attrib)) {
                continue; // skip price description in such case, when prices are hidden
            }
            if (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION.equals(attrib) &&
                    estate.item.hasAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION)) {
                continue; // skip short description in such case, when a detailled description has declared
            }
            if (!estate.item.hasAttribute(attrib)) {
                continue; // don't add unset attributes that have no value
            }
            
            String value = estate.writeValueForPublic(attrib, locale);
            if (StringUtils.isBlank(value)) {
                continue;
            }
            String groupTranslation = attrib.getTranslation(locale);
            pageBreakIfNextRowNotFits.add(table.getRows().size());
            headingCount2++;
            buildTableHead2(table, headingCount, headingCount2, groupTranslation);
            // A size of 0 means the regular font size, as in writeTermsArea, and the text uses the
            // body alignment chosen in createTable.
            buildTableRow(table, value, 0, textAlignment);
        }
              
        return (headingCount - previousHeadingCount); // return heading count
    }

    /**
     * previousHeadingCount must be precised!
     *
     * @param table
     * 		docucment PDF table
     * @param previousHeadingCount 
     * 		count of previously created headings
     * @param pageSize 
     * 		page size of the document
     * @return count of created headings
     */
    private int writeImageArea(PdfPTable table, int previousHeadingCount, Rectangle pageSize) {
        
        // Reads the gallery settings, sorts image attachments into gallery, plan and panorama
        // lists, and writes the gallery as nested tables of `columns` image cells, each followed
        // by a label row. It then places every plan and panorama full-width after a page break
        // with its own numbered heading, and returns the number of top-level headings added.
        GalleryMode galleryMode = getGalleryMode();
        // check if feature has disabled through configuration
        if (GalleryMode.NO_GALLERY.equals(galleryMode)) {
            return 0;
        }
        // An unset mode falls back to two per row; only an explicit NO_GALLERY disables the area.
        if (galleryMode == null) {
            galleryMode = GalleryMode.TWO_PER_ROW;
        }
        
        Integer resolution = getResolution();
        boolean separatePlans = isGallerySeparatePlans();
        boolean separatePanoramas = isGallerySeparatePanoramas();
        int columns = getGalleryColumnCount(galleryMode);
        // Guard for a mode without a column count, which leaves the table untouched.
        if (columns < 1) {
            return 0;
        }
        
        File file;
        int filesCount = 0;
        List<DbFile> files = new ArrayList<>();
        List<DbFile> plans = (separatePlans ? new ArrayList<DbFile>() : null);
        List<DbFile> panoramas = (separatePanoramas ? new ArrayList<DbFile>() : null);
        
        // Only BMP, JPEG and PNG attachments count. Ground plans and maps go to plans, and
        // panoramas to panoramas, only when the matching separate flag is on; otherwise they stay
        // in the gallery list.
        for (DbFile f : this.getEstateFiles()) {
            if ("image/bmp".equalsIgnoreCase(f.mimeType)
                    || "image/jpeg".equalsIgnoreCase(f.mimeType)
                    || "image/png".equalsIgnoreCase(f.mimeType)) {
                filesCount++;
                if (separatePlans
                        && (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(f.type)
                        || EstateAttachmentType.IMAGE_MAP.equals(f.type))) {
                    plans.add(f);
                } else if (separatePanoramas && EstateAttachmentType.IMAGE_PANORAMA.equals(f.type)) {
                    panoramas.add(f);
                } else {
                    files.add(f);
                }
            }
        }
        // filesCount includes plans and panoramas, so the area is written even when the gallery
        // list itself is empty.
        if (filesCount < 1) {
            return 0;
        }
        
        // image area
        if (previousHeadingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }

        int headingCount = previousHeadingCount;
        int headingCount2 = 0;
        
        // ONE_PER_SITE writes no shared "gallery" heading, because each image there gets a heading
        // of its own.
        if (!GalleryMode.ONE_PER_SITE.equals(galleryMode)) {
            headingCount++;
            buildTableHead(table, headingCount, StringUtils.capitalize(i18n.tr("gallery")));
            // An empty full-width row that adds 10 pt of space below the heading.
            PdfPCell cell = new PdfPCell(new Paragraph("", this.bodyFontSmall));
            cell.setColspan(table.getNumberOfColumns());
            cell.setBorderWidth(0f);
            cell.setPadding(0f);
            cell.setPaddingTop(10f);
            table.addCell(cell);
        }
        
        // labels holds one title per image cell of the current inner row and is emitted by
        // writeImageRow beneath that row.
        PdfPTable gallery = null;
        PdfPCell cell;
        Image img;
        List<String> labels = new ArrayList<>();
        int cellCount = 0;
        
        for (int i = 0; i < files.size(); i++) {
            
            DbFile dbFile = files.get(i);
            // j is the 1-based position of the image in the gallery list.
            int j = i + 1;
            // A new inner table starts whenever the added image cells reach a multiple of
            // `columns`, and the previous one is flushed with its labels first. With 3 columns,
            // rows start at cell counts 0, 3 and 6.
            if ((cellCount % columns) == 0 && (gallery == null || !gallery.getRows().isEmpty())) {
                if (gallery != null) {
                    this.writeImageRow(table, gallery, labels);
                }
                gallery = new PdfPTable(columns);
                gallery.setWidthPercentage(100f);
                labels.clear();
            }
            
            try {

                // get local image file instance
                file = getEstateFileDownload(dbFile);

                if (file == null) {
                    continue;
                }

                img = null;
                // Only a single-column gallery on a landscape page counts as a single landscape
                // image.
                boolean singleLandscapeImage = AbstractExpose.Orientation.LANDSCAPE.equals(orientation) && columns == 1; 
                // Example on portrait A4 (475 pt table) with THREE_PER_ROW: 475 / 3 - 10 ≈ 148.3
                // pt wide, and the height bound is the same unless a special case applies.
                Float maxWidth = getGalleryImageWidth(galleryMode, table.getTotalWidth());
                if (maxWidth == null) {
                    continue;
                }
                float maxWidth2 = maxWidth;
                // For a single landscape image the height is capped at 40 % of the width, e.g. 722
                // pt × 0.4 = 288.8 pt.
                float maxHeight = (singleLandscapeImage ? maxWidth2 * 0.4f : maxWidth2);
                if (GalleryMode.TWO_PER_SITE.equals(galleryMode)) { // special for page setup
                    // Two per page: half the page height after 200 pt of margins, minus 30 pt. On
                    // portrait A4: (842 - 200) / 2 - 30 = 291 pt; the first two images share their
                    // page with the gallery heading and get 261 pt.
                    maxHeight = (pageSize.getHeight() - 110f - 90f) / 2f - 30f;
                    if (j < 3) {
                        maxHeight -= 30f;
                    }
                }
                // With a resolution of at least 72 the bitmap is resampled into the target box at
                // that resolution before embedding; otherwise the source is embedded at its full
                // pixel size.
                if (resolution != null && resolution >= 72) {
                    java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                    java.awt.image.BufferedImage scaled = ImageUtils.scaleToFit(source, (int)maxWidth2, (int)maxHeight, resolution);
                    img = Image.getInstance(scaled, null);
                    source.flush();
                    scaled.flush();
                } else {
                    java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                    img = Image.getInstance(source, null);
                    source.flush();
                }
                if (img != null) {
                    img.setBorderWidth(0f);
                    // The display size shrinks to fit the box while keeping the aspect ratio;
                    // smaller images keep their size.
                    if (img.getWidth() > maxWidth2 || img.getHeight() > maxHeight) {
                        img.scaleToFit(maxWidth2, maxHeight);
                    }

                    if (GalleryMode.ONE_PER_SITE.equals(galleryMode)) {
                        // add caption as heading
                        String headingTitle = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                        String imageTitle = dbFile.getTitle(locale);
                        if (imageTitle != null && imageTitle.trim().length() > 0) {
                            headingTitle += " '" + imageTitle + "'";
                        }
                        // j starts at 1, so in this mode every image gets a page break before its
                        // heading.
                        if (j > 0) {
                            this.pageBreakBeforeRow.add(table.getRows().size());
                        }
                        headingCount++;
                        buildTableHead(table, headingCount, headingTitle);
                        PdfPCell cell2 = new PdfPCell(new Paragraph("", this.bodyFontSmall));
                        cell2.setColspan(table.getNumberOfColumns());
                        cell2.setBorderWidth(0f);
                        cell2.setPadding(0f);
                        cell2.setPaddingTop(10f);
                        table.addCell(cell2);
                    } else {
                        String label = dbFile.getTitle(locale);
                        // A null title is kept as a placeholder so labels stay aligned with the
                        // image cells.
                        labels.add((label != null) ? label.trim() : null);
                    }

                    cell = new PdfPCell(img, false);
                    cell.setBorderWidth(0f);
                    cell.setPadding(0f);
                    cell.setBackgroundColor(this.bodyTextBgColor);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    gallery.addCell(cell);
                    // cellCount grows only for embedded images, so a skipped or failing file
                    // leaves no gap in the grid.
                    cellCount++;
                }
            } catch (Exception e) {
                // A failing image is logged and the loop continues with the next file.
                LOGGER.warn("Can't write image into pdf!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }
        
        // Pads the last row with empty cells and null labels up to a multiple of columns, e.g. 5
        // images in 3 columns get 1 blank cell; the final row is then flushed.
        for (int i = cellCount; (i % columns) != 0; i++) {
            // fill end of line with blank cells
            cell = new PdfPCell();
            cell.setBorderWidth(0f);
            gallery.addCell(cell);
            labels.add(null);
        }
        this.writeImageRow(table, gallery, labels);
        
        // Plans get a height bound of 45 % of the width in landscape and 120 % in portrait, e.g.
        // 475 × 1.2 = 570 pt on portrait A4.
        if (separatePlans && plans != null && !plans.isEmpty()) {
            for (DbFile dbFile : plans) {
                try {
                    // get local image file instance
                    file = getEstateFileDownload(dbFile);

                    if (file == null) {
                        continue;
                    }

                    img = null;
                    float maxWidth = table.getTotalWidth();
                    float maxHeight = (AbstractExpose.Orientation.LANDSCAPE.equals(orientation) ? maxWidth * 0.45f : maxWidth * 1.2f);
                    if (resolution != null && resolution >= 72) {
                        java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                        java.awt.image.BufferedImage scaled = ImageUtils.scaleToFit(source, (int)maxWidth, (int)maxHeight, resolution);
                        img = Image.getInstance(scaled, null);
                        source.flush();
                        scaled.flush();
                    } else {
                        java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                        img = Image.getInstance(source, null);
                        source.flush();
                    }
                    if (img != null) {
                        img.setBorderWidth(0f);
                        if (img.getWidth() > maxWidth || img.getHeight() > maxHeight) {
                            img.scaleToFit(maxWidth, maxHeight);
                        }
                        String imageTitle = dbFile.getTitle(locale);
                        String heading;
                        // The heading is the file title when non-blank, otherwise the translated
                        // attachment type.
                        if (!StringUtils.isBlank(imageTitle)) {
                            heading = imageTitle.trim();
                        } else if (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(dbFile.type)
                                || EstateAttachmentType.IMAGE_MAP.equals(dbFile.type)) {
                            heading = dbFile.type.getTranslation(locale);
                        } else {
                            heading = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                        }
                        
                        this.pageBreakBeforeRow.add(table.getRows().size());
                        headingCount++;
                        buildTableHead(table, headingCount, heading);
                        
                        PdfPCell cell2 = new PdfPCell(img, false);
                        cell2.setBorderWidth(0f);
                        cell2.setPaddingTop(10f);
                        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell2.setVerticalAlignment(Element.ALIGN_TOP);
                        cell2.setColspan(table.getNumberOfColumns());
                        cell2.setBackgroundColor(this.bodyTextBgColor);
                        table.addCell(cell2);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Can't write image into pdf!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }
        }
        
        // Panoramas use the same boxes, headings and page breaks as plans.
        if (separatePanoramas && panoramas != null && !panoramas.isEmpty()) {
            for (DbFile dbFile : panoramas) {
                try {
                    // get local image file instance
                    file = getEstateFileDownload(dbFile);

                    if (file == null) {
                        continue;
                    }

                    img = null;
                    float maxWidth = table.getTotalWidth();
                    float maxHeight = (AbstractExpose.Orientation.LANDSCAPE.equals(orientation) ? maxWidth * 0.45f : maxWidth * 1.2f);
                    if (resolution != null && resolution >= 72) {
                        java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                        // On portrait pages the panorama is rotated to the left before scaling so
                        // its long side runs down the page; the replaced bitmap is flushed.
                        if (AbstractExpose.Orientation.PORTRAIT.equals(orientation)) {
                            java.awt.image.BufferedImage rotated = ImageUtils.rotateToLeft(source);
                            source.flush();
                            source = rotated;
                        }
                        java.awt.image.BufferedImage scaled = ImageUtils.scaleToFit(source, (int)maxWidth, (int)maxHeight, resolution);
                        source.flush();
                        img = Image.getInstance(scaled, null);
                        scaled.flush();
                    } else {
                        java.awt.image.BufferedImage source = ImageUtils.readAsRgb(file);
                        if (AbstractExpose.Orientation.PORTRAIT.equals(orientation)) {
                            java.awt.image.BufferedImage rotated = ImageUtils.rotateToLeft(source);
                            source.flush();
                            source = rotated;
                        }
                        img = Image.getInstance(source, null);
                        source.flush();
                    }
                    if (img != null) {
                        img.setBorderWidth(0f);
                        if (img.getWidth() > maxWidth || img.getHeight() > maxHeight) {
                            img.scaleToFit(maxWidth, maxHeight);
                        }
                        String imageTitle = dbFile.getTitle(locale);
                        String heading;
                        if (!StringUtils.isBlank(imageTitle)) {
                            heading = imageTitle.trim();
                        } else if (EstateAttachmentType.IMAGE_PANORAMA.equals(dbFile.type)) {
                            heading = dbFile.type.getTranslation(locale);
                        } else {
                            heading = StringUtils.capitalize(EstateAttachmentType.IMAGE.getTranslation(locale));
                        }
                        
                        this.pageBreakBeforeRow.add(table.getRows().size());
                        headingCount++;
                        buildTableHead(table, headingCount, heading);
                        
                        PdfPCell cell2 = new PdfPCell(img, false);
                        cell2.setBorderWidth(0f);
                        cell2.setPaddingTop(10f);
                        cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell2.setVerticalAlignment(Element.ALIGN_TOP);
                        cell2.setColspan(table.getNumberOfColumns());
                        cell2.setBackgroundColor(this.bodyTextBgColor);
                        table.addCell(cell2);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Can't write image into pdf!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }
        }

        // Counts the gallery heading (if any) plus one heading per image in ONE_PER_SITE mode and
        // per plan and panorama written.
        return (headingCount - previousHeadingCount); // return heading count
    }
    
    /**
     * Appends one label cell per entry of labels to the inner gallery table, forming a label row
     * under the image row, then adds the gallery table as one full-width cell of the main table.
     * Blank or null labels give empty cells with 10 pt bottom padding, which keeps the columns
     * aligned.
     */
    private void writeImageRow(PdfPTable table, PdfPTable gallery, List<String> labels) {
        PdfPCell cell;
        Paragraph paragraph;
        for (String label : labels) {
            cell = new PdfPCell();
            cell.setBorderWidth(0f);
            cell.setBackgroundColor(this.bodyTextBgColor);
            cell.setPadding(0f);
            cell.setPaddingBottom(10f);
            if (!StringUtils.isBlank(label)) {
                paragraph = new Paragraph(label.trim(), this.bodyFontSmall);
                paragraph.setAlignment(Element.ALIGN_CENTER);
                cell.addElement(paragraph);
            }
            gallery.addCell(cell);
        }
        
        cell = new PdfPCell();
        cell.setColspan(table.getNumberOfColumns());
        cell.setBorderWidth(0f);
        cell.setPadding(0f);
        cell.addElement(gallery);
        table.addCell(cell);
    }
    

    /** previousHeadingCount must be precised! */
    private int writeLinksArea(PdfPTable table, int previousHeadingCount, int textAlignment) {
        // Writes the "web links" heading and, for each link whose URL has a host, a sub-heading
        // with its title and a row with the URL minus its scheme. Returns 0 when there are no
        // links and 1 otherwise, even when every link is skipped.
        DbLink[] links = this.getEstateLinks();
        if (ArrayUtils.isEmpty(links)) {
            return 0;
        }
        
        // links area
        if (previousHeadingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }

        int headingCount = previousHeadingCount;
        int headingCount2 = 0;
        
        if (headingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }
        
        headingCount++;
        buildTableHead(table, headingCount, StringUtils.capitalize(i18n.tr("web links")));
        URL linkUrl;
        String linkTitle, linkText;
        
        for (DbLink link : links) {

            linkUrl = link.getUrl();
            if (linkUrl == null || StringUtils.isBlank(linkUrl.getHost())) {
                continue; // don't add blank links that have no URL
            }

            // heading
            linkTitle = StringUtils.trimToNull(link.getTitle(locale.getLanguage()));
            // Fallback titles: "Video" for a video provider, otherwise "Web link".
            if (linkTitle == null && link.provider != null && link.provider.isVideo()) {
                linkTitle = StringUtils.capitalize(i18n.tr("video"));
            } else if (linkTitle == null) {
                linkTitle = StringUtils.capitalize(i18n.tr("web link"));
            }
            
            // link text
            linkText = StringUtils.substringAfter(linkUrl.toExternalForm(), linkUrl.getProtocol() + "://");
            
            // The sub-heading's row index is recorded before it is added, so the mark points at
            // that row.
            pageBreakIfNextRowNotFits.add(table.getRows().size());
            headingCount2++;
            buildTableHead2(table, headingCount, headingCount2, linkTitle);
            buildTableRow(table, linkText, 0, textAlignment);
            
        }
        return (headingCount - previousHeadingCount); // return heading count
    }
    
    /** previousHeadingCount must be precised! */
    private int writeTermsArea(PdfPTable table, int previousHeadingCount, int textAlignment) {
        
        // Writes the agent's terms for the locale's language under one heading; without an agent
        // or with blank terms it returns 0 and writes nothing.
        ImmoToolAgent agent = this.getAgent();
        if (agent == null) {
            return 0;
        }
        String terms = agent.getTerms(locale.getLanguage());
        if (terms == null || terms.trim().length() == 0) {
            return 0;
        }
        
        // generate terms & conditions document page
        if (previousHeadingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }

        int headingCount = previousHeadingCount;
        int termsTextSize = this.getTermsTextSize();
        
        if (headingCount > 0) {
            this.pageBreakBeforeRow.add(table.getRows().size());
        }

        headingCount++;
        buildTableHead(table, headingCount, StringUtils.capitalize(i18n.tr("terms & conditions")));

        // A configured size replaces the regular size for this text only.
        if (termsTextSize < 1) { // use regular font size, when terms text size is undefined
            buildTableRow(table, terms.trim(), 0, textAlignment);
        } else {
            buildTableRow(table, terms.trim(), termsTextSize, textAlignment);
        }
        return (headingCount - previousHeadingCount); // return heading count
    }

    
    /**
     * All available areas, that can physically be written down into the PDF document.
     */
    public static enum Area implements Translatable {
        
        /**
         * Each constant carries an i18n key marked with marktr so it is found by message
         * extraction; name() is the value setAreas stores, so renaming a constant makes stored
         * configurations skip it.
         */
        GENERAL(I18n.marktr("general informations")),
        IMAGES(I18n.marktr("gallery")),
        LINKS(I18n.marktr("web links")),
        AGENCY(I18n.marktr("agent & contact person")),
        TERMS(I18n.marktr("terms & conditions"));
        
        private final String i18nKey;
        
        private Area(String i18nKey) {
            this.i18nKey = i18nKey;
        }
        
        @Override
        public String getTranslation() {
            // Translates with the default locale of the utility lookup.
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            // Translates for the given locale.
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey, locale);
        }

        /**
         * Kept for older callers; returns the default-locale translation.
         */
        @Deprecated
        public String write() {
            return this.getTranslation();
        }
        
    }

    
    /**
     * The possible gallery modes, similar to how many photos will be drawn per PDF page.
     */
    public static enum GalleryMode implements Translatable {

        /**
         * name() is what setGalleryMode stores, and getGalleryColumnCount maps each constant to
         * its column count, 0 for NO_GALLERY.
         */
        ONE_PER_ROW(I18n.marktr("Show images among themselves.")),
        TWO_PER_ROW(I18n.marktr("Show two images next to each other.")),
        THREE_PER_ROW(I18n.marktr("Show three images next to each other.")),
        FOUR_PER_ROW(I18n.marktr("Show four images next to each other.")),
        ONE_PER_SITE(I18n.marktr("Show one image per page.")),
        TWO_PER_SITE(I18n.marktr("Show two images per page.")),
        NO_GALLERY(I18n.marktr("Don't show any images."));
        
        private final String i18nKey;
        
        private GalleryMode(String i18nKey) {
            this.i18nKey = i18nKey;
        }
        
        @Override
        public String getTranslation() {
            // Translates with the default locale of the utility lookup.
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            // Translates for the given locale.
            return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey, locale);
        }

        /**
         * Kept for older callers; returns the default-locale translation.
         */
        @Deprecated
        public String write() {
            return this.getTranslation();
        }
        
    }
    
}
