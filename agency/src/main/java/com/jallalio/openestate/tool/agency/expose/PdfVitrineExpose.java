/*
 * Renders a one-page A4 "vitrine" exposé for a single estate object, in portrait or landscape. The
 * page is a title bar with the agent logo and object id, an info block (address, measures and
 * feature check marks), up to three images, a description box and a price bar with the commission.
 * build() forces the address publishing flag for the run and restores it afterwards. createTable
 * measures and nests the PdfPTables from the write*Table helpers and hands them to the inherited
 * buildDocument. init must run first, because it settles the primary and secondary locale and
 * creates the I18n instances that the writers read.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.lowagie.text.Chunk;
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
import com.lowagie.text.pdf.PdfTemplate;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.descriptions.Keywords;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.SecurityTechnology;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.utils.ImageUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * PDF vitrine exposé.
 */
@SuppressWarnings("serial")
public class PdfVitrineExpose extends AbstractPdfExpose {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(PdfVitrineExpose.class);
    private static final I18n I18N = I18nFactory.getI18n(PdfVitrineExpose.class);
    //
    // constants
    //
    public static final String NAME = "vitrinePdf";
    //
    // keys for properties
    //
    private static final String LOCALE_SECONDARY = "locale.secondary";
    /**
     * Property keys for the three image slots. Each holds the name of an EstateAttachmentType
     * constant, written by the matching setter and parsed back by the getter on every read.
     */
    private static final String BIGIMAGE_TYPE = "vitrinePdf.bigImage.type";
    private static final String SMALLIMAGE1_TYPE = "vitrinePdf.smallImage1.type";
    private static final String SMALLIMAGE2_TYPE = "vitrinePdf.smallImage2.type";
    /**
     * Page margins.
     */
    protected static final float MARGIN_TOP = 15, MARGIN_BOTTOM = 15, MARGIN_LEFT = 15, MARGIN_RIGHT = 15;
    /**
     * Landscape layout
     */
    private static final float LANDSCAPE_TITLE_HEIGHT = 75;
    /**
     * Maximum width of the agent logo in the landscape title bar; its height limit is the title
     * height minus the size of the small body font.
     */
    private static final float LANDSCAPE_TITLE_IMAGE_WIDTH = 150;
    /**
     * Box for the big image in landscape. The width also fixes the right-hand column in
     * createTable (812 - 20 - 10 - 300 = 482 points left for info and text on rotated A4).
     */
    private static final float LANDSCAPE_BIGIMAGE_HEIGHT = 280;
    private static final float LANDSCAPE_BIGIMAGE_WIDTH = 300;
    /**
     * Fixed heights handed to writeKeyValueTable for each price tuple and for the commission row
     * in landscape.
     */
    private static final float LANDSCAPE_PRICE_HEIGHT = 30;
    private static final float LANDSCAPE_COMMISSION_HEIGHT = 25;
    /**
     * Portrait layout
     */
    private static final float PORTRAIT_TITLE_HEIGHT = 75;
    /**
     * Logo width limit for the portrait title bar, narrower than the landscape value of 150.
     */
    private static final float PORTRAIT_TITLE_IMAGE_WIDTH = 100;
    private static final float PORTRAIT_BIGIMAGE_HEIGHT = 280;
    /**
     * Portrait big image width. The two small images share the remaining column width, e.g. 545 -
     * 385 - 4 = 156 points on A4.
     */
    private static final float PORTRAIT_BIGIMAGE_WIDTH = 385;
    /**
     * Fixed heights for the portrait price tuples and the commission row; the values equal their
     * landscape counterparts.
     */
    private static final float PORTRAIT_PRICE_HEIGHT = 30;
    private static final float PORTRAIT_COMMISSION_HEIGHT = 25;
    //
    // variables
    //
    private transient I18n primaryI18n = null;
    /**
     * Stays null whenever secondaryLocale is null. Every read of it is guarded by a
     * secondaryLocale check, so it is only used when two languages are printed.
     */
    private transient I18n secondaryI18n = null;
    /**
     * Set by init from the stored property; cleared again when it duplicates the primary language
     * or has been promoted to the primary locale.
     */
    protected Locale secondaryLocale = null;

    /**
     * Header and footer of the base exposé are switched off because the layout below fills the
     * whole page between the fixed margins.
     */
    public PdfVitrineExpose() {
        super();
        setHeader(false);
        setFooter(false);
    }

    /**
     * Applies the configured publishing mode to the address flag for the duration of rendering,
     * then builds on A4 rotated for landscape or plain A4 otherwise. Any other mode, or none,
     * leaves the stored flag in force.
     */
    @Override
    protected void build(final OutputStream stream) throws IOException, DocumentException {
        // address
        final DbAgencyObject estateObject = getEstateObject();
        // The original flag is captured before it is overridden so that the finally block can put
        // it back.
        final Boolean addressPublished = estateObject.item.getAddress().isPublished();
        final PublishingMode publishAddress = getPublishAddress();
        if (PublishingMode.ALWAYS.equals(publishAddress)) {
            estateObject.item.getAddress().setPublished(true);
        } else if (PublishingMode.NEVER.equals(publishAddress)) {
            estateObject.item.getAddress().setPublished(false);
        }
        // build PDF
        try {
            // Any orientation other than LANDSCAPE, including null, takes the portrait path.
            if (Orientation.LANDSCAPE.equals(orientation)) {
                build(PageSize.A4.rotate(), stream);
            } else {
                build(PageSize.A4, stream);
            }
        } finally {
            // Runs even when rendering throws, so the estate object never keeps the forced flag. A
            // null original is restored as false, because only Boolean.TRUE maps to true.
            estateObject.item.getAddress().setPublished(Boolean.TRUE.equals(addressPublished));
        }
    }

    private void build(final Rectangle pageSize, final OutputStream stream) throws IOException, DocumentException {
        build(null, pageSize, stream);
    }

    /**
     * Creates the document at the page size, lays out the measured table, lets buildDocument write
     * it, then adds metadata and closes the document. The background reader is passed through
     * unchanged.
     */
    private void build(final PdfReader backgroundReader, final Rectangle pageSize, final OutputStream stream) throws IOException, DocumentException {
        final ImmoToolAgent agent = getAgent();
        final DbAgencyObject estateObject = getEstateObject();
        // Uses the primary locale's language; a missing title becomes the empty string for the PDF
        // title field.
        final String title = StringUtils.trimToEmpty(estateObject.item.getTitle(locale.getLanguage()));
        final float pageWidth = pageSize.getWidth();
        final float pageHeight = pageSize.getHeight();
        // create document
        final Document document = new Document(new Rectangle(pageWidth, pageHeight));
        final PdfPTable table = createTable(pageSize);
        // Splits a two-column table 65/35 of its total width, e.g. 565 points become 367.25 and
        // 197.75. The single-column table that createTable builds keeps the width it already has.
        if (table.getNumberOfColumns() == 2) {
            table.setWidths(new float[]{table.getTotalWidth() * 0.65f, table.getTotalWidth() * 0.35f});
        }
        // buildDocument receives the finished table and the output stream; the metadata calls
        // below come after it, before close.
        this.buildDocument(document, table, backgroundReader, pageSize, stream);
        // metadata
        document.addAuthor(agent == null || agent.getCompany() == null ? "" : StringUtils.trimToEmpty(agent.getCompany().getCompanyName()));
        document.addCreationDate();
        document.addCreator(ImmoToolEnvironment.getApplicationTitle() + " v" + ImmoToolEnvironment.getApplicationVersion());
        document.addProducer();
        // The subject is the translated word for "property" plus the database id, e.g. "Property
        // #42". primaryI18n must have been created by init.
        document.addSubject(StringUtils.capitalize(primaryI18n.tr("property")) + " #" + estateObject.id);
        document.addTitle(title);
        // Keywords are added only when the generated string is not blank, and then trimmed.
        final String keywords = Keywords.get(estateObject.item, this.locale);
        if (!StringUtils.isBlank(keywords)) {
            document.addKeywords(keywords.trim());
        }
        // close document
        document.close();
    }

    /**
     * Leaves every page template untouched, so no per-page decoration is drawn on top of the
     * table.
     */
    @Override
    protected void buildTemplate(final PdfTemplate template, final float pageWidth, final float pageHeight, final int pageNo, final int pageNoCount, final int tableRow) throws IOException, DocumentException {
    }

    /**
     * The settings form for this exposé type.
     */
    @Override
    public AbstractExposePanel createForm() {
        return new PdfVitrineExposePanel();
    }

    /**
     * Builds the single-column main table from top to bottom: title, then info, images and text,
     * then prices. The text box gets whatever height the other blocks leave over, so every other
     * block is created and measured first. Portrait stacks info, images and text; landscape puts
     * info above text on the left with the image block spanning both on the right.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    @SuppressFBWarnings(
            value = "DB_DUPLICATE_BRANCHES",
            justification = "Use of different constants for portrait and landscape is intended."
    )
    protected PdfPTable createTable(final Rectangle pageSize) throws IOException, DocumentException {
        // Worked on portrait A4 (595 x 842): tableWidth 565 and tableHeight 812. Rotated A4 gives
        // 812 and 565.
        final float pageWidth = pageSize.getWidth(), pageHeight = pageSize.getHeight();
        final float tableWidth = pageWidth - MARGIN_LEFT - MARGIN_RIGHT, tableHeight = pageHeight - MARGIN_TOP - MARGIN_BOTTOM;
        // A 10-point gutter separates the text column from the images, in landscape only.
        final float spaceBetweenColumns = Orientation.LANDSCAPE.equals(orientation) ? 10 : 0;
        // The 20 points are the left indent that the info, text and price cells below apply as
        // paddingLeft.
        final float leftColumnWidth = tableWidth - 20 - spaceBetweenColumns;
        // Landscape: 812 - 20 - 10 = 782, minus the 300-point image column gives 482 for info and
        // text. Portrait keeps the full 545.
        final float rightColumnWidth = Orientation.LANDSCAPE.equals(orientation) ? leftColumnWidth - LANDSCAPE_BIGIMAGE_WIDTH : leftColumnWidth;
        // write element tables
        PdfPTable titleTable = writeTitleTable(tableWidth);
        // The title height is fixed by a constant, not measured, because the title cells use fixed
        // heights.
        float titleTableHeight = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_TITLE_HEIGHT : PORTRAIT_TITLE_HEIGHT;
        PdfPTable infoTable = writeInfoTable(rightColumnWidth);
        // The extra 5 matches the paddingTop of 5 on the info cell below.
        float infoTableHeight = infoTable.calculateHeights(true) + 5;
        PdfPTable priceTable = writePriceTable(tableWidth - 20);
        float priceTableHeight = priceTable.calculateHeights(true);
        PdfPTable imageTable = writeImageTable(Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_BIGIMAGE_WIDTH : rightColumnWidth);
        // The extra 10 matches the paddingTop of 10 on the image cell.
        float imageTableHeight = imageTable.calculateHeights(true) + 10;
        // The 20 is the text cell's top and bottom padding of 10 each. Portrait also subtracts the
        // image block, because it sits above the text; in landscape it sits beside the text.
        // Example, portrait: 812 - 75 - 60 - 45 - 290 - 20 - 1 = 321 points of text height.
        float textTableHeight = Orientation.LANDSCAPE.equals(orientation) ?
                tableHeight - titleTableHeight - infoTableHeight - priceTableHeight - 20 - 1/* border top */ :
                tableHeight - titleTableHeight - infoTableHeight - priceTableHeight - imageTableHeight - 20 - 1/* border top */;
        // The text table must be written last, since its height comes from the measurements above.
        PdfPTable textTable = writeTextTable(rightColumnWidth, textTableHeight);
        // write main table
        final PdfPTable mainTable = new PdfPTable(1);
        mainTable.setTotalWidth(tableWidth);
        // -> title table
        PdfPCell cell = new PdfPCell(titleTable);
        cell.setBorderWidth(0);
        cell.setPadding(0);
        mainTable.addCell(cell);
        // -> info/description table
        if (Orientation.LANDSCAPE.equals(orientation)) {
            // landscape
            final PdfPTable infoTable2 = new PdfPTable(2);
            infoTable2.setTotalWidth(new float[]{rightColumnWidth + 20 + spaceBetweenColumns, LANDSCAPE_BIGIMAGE_WIDTH});
            // -> info table
            cell = new PdfPCell(infoTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(5);
            // The left padding of 20 and right padding of 10 shrink the cell back to the 482
            // points the info table was built for.
            cell.setPaddingLeft(20);
            cell.setPaddingRight(spaceBetweenColumns);
            infoTable2.addCell(cell);
            // -> image table
            cell = new PdfPCell(imageTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(10);
            // The image cell spans the info row and the description row, so the images stand
            // beside both.
            cell.setRowspan(2);
            // The image block is centred vertically within the height of the two rows it spans.
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            infoTable2.addCell(cell);
            // -> description table
            cell = new PdfPCell(textTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(10);
            cell.setPaddingBottom(10);
            cell.setPaddingLeft(20);
            cell.setPaddingRight(spaceBetweenColumns);
            infoTable2.addCell(cell);
            // add table
            cell = new PdfPCell(infoTable2);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            mainTable.addCell(cell);
        } else {
            // portrait
            // -> info table
            cell = new PdfPCell(infoTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(5);
            cell.setPaddingLeft(20);
            cell.setPaddingRight(spaceBetweenColumns);
            mainTable.addCell(cell);
            cell = new PdfPCell(imageTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(10);
            cell.setPaddingLeft(20);
            cell.setPaddingRight(spaceBetweenColumns);
            // An image table narrower than the column is centred by splitting the gap over both
            // paddings. Example: 533 wide in a 545 column gives spaceX = 6 on each side.
            if (imageTable.getTotalWidth() < rightColumnWidth) {
                final float spaceX = (rightColumnWidth - imageTable.getTotalWidth()) / 2;
                cell.setPaddingLeft(cell.getPaddingLeft() + spaceX);
                cell.setPaddingRight(cell.getPaddingRight() + spaceX);
            }
            mainTable.addCell(cell);
            // -> description table
            cell = new PdfPCell(textTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingTop(10);
            cell.setPaddingBottom(10);
            cell.setPaddingLeft(20);
            cell.setPaddingRight(spaceBetweenColumns);
            mainTable.addCell(cell);
        }
        // -> price table
        cell = new PdfPCell(priceTable);
        cell.setBorderWidth(0);
        cell.setPadding(0);
        cell.setPaddingLeft(20);
        mainTable.addCell(cell);
        return mainTable;
    }

    /**
     * Parses the stored type name with Enum.valueOf. A name that is not a constant makes valueOf
     * throw; that is logged and yields null, the same result as a blank property.
     */
    public EstateAttachmentType getBigImageType() {
        final String sType = get(BIGIMAGE_TYPE);
        try {
            return !StringUtils.isBlank(sType) ? EstateAttachmentType.valueOf(sType) : null;
        } catch (Exception e) {
            LOGGER.warn("Unknown image type '" + sType + "'!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Resolves the attachment to a local file, reads it as RGB and delegates to the overload. A
     * missing file, an unreadable image or any exception gives null, so callers fall back to an
     * empty cell.
     */
    private Image getImage(final DbFile file, final float maxWidth, final float maxHeight, final int resolution, final boolean crop) {
        try {
            final File targetFile = getEstateFileDownload(file);
            final BufferedImage targetImage = targetFile != null ? ImageUtils.readAsRgb(targetFile) : null;
            return targetImage != null ? getImage(targetImage, maxWidth, maxHeight, resolution, crop) : null;
        } catch (Exception e) {
            LOGGER.warn("Can't load image!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Turns a bitmap into a PDF image that fits a maxWidth x maxHeight box. With crop set, a
     * landscape source is cut to the box ratio only if it is wider than the box, and a portrait
     * source only if it is narrower; square sources are never cropped. Example, box 148 x 136
     * (ratio about 1.09): a 1600 x 900 source (1.78) is cropped, and so is a 900 x 1600 source
     * (0.56).
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private Image getImage(final BufferedImage targetImage, final float maxWidth, final float maxHeight, final int resolution, final boolean crop) {
        if (targetImage == null) {
            return null;
        }
        try {
            // crop to output size
            BufferedImage croppedImage = targetImage;
            if (crop) {
                // target image: landscape
                if (targetImage.getWidth() > targetImage.getHeight()) {
                    // source image: landscape or portrait
                    if (((float) targetImage.getWidth() / (float) targetImage.getHeight()) > (maxWidth / maxHeight)) {
                        // crop to landscape size
                        croppedImage = ImageUtils.cropToRatio(targetImage, (int) maxWidth, (int) maxHeight);
                        // Once the cropped copy exists, the source buffer is flushed to release
                        // its memory.
                        targetImage.flush();
                    }
                }
                // target image: portrait
                else if (targetImage.getWidth() < targetImage.getHeight()) {
                    // source image: landscape or portrait
                    if (((float) targetImage.getWidth() / (float) targetImage.getHeight()) < (maxWidth / maxHeight)) {
                        // crop to portrait size
                        croppedImage = ImageUtils.cropToRatio(targetImage, (int) maxWidth, (int) maxHeight);
                        targetImage.flush();
                    }
                }
            }
            // write image
            Image pdfImage = null;
            // At 72 dpi or more the bitmap is resampled for the box at that resolution. Lower
            // values, including zero, embed it at its own pixel size and rely only on the PDF
            // scaling below.
            if (resolution >= 72) {
                final BufferedImage resizedImage = ImageUtils.scaleToFit(croppedImage, (int) maxWidth, (int) maxHeight, resolution);
                // Image.getInstance with a null colour embeds the AWT image without mapping any
                // colour to transparency.
                pdfImage = Image.getInstance(resizedImage, null);
                croppedImage.flush();
                resizedImage.flush();
            } else {
                // don't scale
                pdfImage = Image.getInstance(croppedImage, null);
                croppedImage.flush();
            }
            if (pdfImage == null) {
                return null;
            }
            pdfImage.setBorderWidth(0);
            // Gives the image the body text background colour from the base exposé.
            pdfImage.setBackgroundColor(bodyTextBgColor);
            // Scaling only shrinks: an image already inside the box keeps its size, and a larger
            // one is fitted with its aspect ratio kept.
            if (pdfImage.getWidth() > maxWidth || pdfImage.getHeight() > maxHeight) {
                pdfImage.scaleToFit(maxWidth, maxHeight);
            }
            return pdfImage;
        } catch (final Exception e) {
            LOGGER.warn("Can't load image!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Yields the room count for residences and nothing for agriculture, parking, commercial or
     * land. Any other type path is logged. The loop returns the first attribute in list order that
     * the object actually has, or null.
     */
    protected AbstractAttribImpl getInfo1stValue(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        final List<OpenEstateAttrib> attribs = new ArrayList<>();
        // The checks are made in order, so a path that contains several general types is decided
        // by the first match.
        if (parentPath.contains(OpenEstateType.GENERAL_AGRICULTURE)
                || parentPath.contains(OpenEstateType.GENERAL_PARKING)
                || parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)
                || parentPath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
            // no specific data
        } else if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            attribs.add(OpenEstateAttrib.MEASURES_COUNT_ROOMS);
        } else {
            LOGGER.warn("Unsupported estate types: '" + StringUtils.join(parentPath, "', '") + "'!");
        }
        AbstractAttribImpl ret = null;
        for (final OpenEstateAttrib attrib : attribs) {
            ret = estateObject.item.getAttribute(attrib);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    /**
     * Chooses the area measure to show: a type-specific area, then total area, returning the first
     * one present. For addresses whose country code trims and lowercases to "it", gross area is
     * tried before all others, e.g. an Italian residence tries gross, residential and total area
     * in that order. Without an address no gross area is tried.
     */
    protected AbstractAttribImpl getInfo2ndValue(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        final String countryCode = estateObject.item.getAddress() != null ? StringUtils.trimToEmpty(estateObject.item.getAddress().getCountry()).toLowerCase() : null;
        final List<OpenEstateAttrib> attribs = new ArrayList<>();
        if ("it".equals(countryCode)) {
            attribs.add(OpenEstateAttrib.MEASURES_GROSS_AREA);
        }
        if (parentPath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
            attribs.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
        } else if (parentPath.contains(OpenEstateType.GENERAL_PARKING)) {
            attribs.add(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA);
            attribs.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
        } else if (parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            attribs.add(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA);
            attribs.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
        } else if (parentPath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
            attribs.add(OpenEstateAttrib.MEASURES_PLOT_AREA);
            attribs.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
        } else if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            attribs.add(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA);
            attribs.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
        } else {
            // An unsupported type still yields gross area for Italian addresses, since that entry
            // was added before the type checks.
            LOGGER.warn("Unsupported estate types: '" + StringUtils.join(parentPath, "', '") + "'!");
        }
        AbstractAttribImpl ret = null;
        for (final OpenEstateAttrib attrib : attribs) {
            ret = estateObject.item.getAttribute(attrib);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    /**
     * Collects yes/no style feature labels for the type, each row holding the primary-language
     * label and, when a secondary locale is set, the secondary one. True booleans print the
     * attribute name. Simple enums print their value if it is among the allowed options. Complex
     * enums print at most one selected option. Attributes of other classes are skipped, and an
     * empty array, never null, is returned.
     */
    @SuppressWarnings({"squid:MethodCyclomaticComplexity", "squid:S3776"})
    protected String[][] getInfoBooleanStrings(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        // collect possible attributes
        final List<OpenEstateAttrib> attribs = new ArrayList<>();
        // Restricts which enum values count as a feature. An attribute without an entry accepts
        // every option the attribute itself declares.
        final Map<OpenEstateAttrib, Enum<?>[]> options = new EnumMap<>(OpenEstateAttrib.class);
        if (parentPath.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
            attribs.add(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED);
        } else if (parentPath.contains(OpenEstateType.GENERAL_PARKING)) {
            attribs.add(OpenEstateAttrib.FEATURES_LIT_UP);
            attribs.add(OpenEstateAttrib.FEATURES_APPLICABILITY);
            // For parking only the wheelchair applicability counts, and for security technology
            // only an alarm system or a camera.
            options.put(OpenEstateAttrib.FEATURES_APPLICABILITY, new Applicability.Option[]{Applicability.Option.WHEELCHAIR});
            attribs.add(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY);
            options.put(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, new SecurityTechnology.Option[]{SecurityTechnology.Option.ALARM_SYSTEM, SecurityTechnology.Option.CAMERA});
            attribs.add(OpenEstateAttrib.ADMINISTRATION_RENTED);
        } else if (parentPath.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
            attribs.add(OpenEstateAttrib.FEATURES_AIR_CONDITIONED);
            attribs.add(OpenEstateAttrib.FEATURES_LIFT);
            attribs.add(OpenEstateAttrib.FEATURES_LIFTING_PLATFORM);
            attribs.add(OpenEstateAttrib.FEATURES_BARRIER_FREE);
            attribs.add(OpenEstateAttrib.FEATURES_BASEMENT);
            attribs.add(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY);
            options.put(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, new SecurityTechnology.Option[]{SecurityTechnology.Option.ALARM_SYSTEM, SecurityTechnology.Option.CAMERA});
            attribs.add(OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS);
            attribs.add(OpenEstateAttrib.CONDITION_CONDITION_TYPE);
        } else if (parentPath.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
            attribs.add(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE);
            attribs.add(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM);
            attribs.add(OpenEstateAttrib.CONDITION_DEVELOPMENT);
            attribs.add(OpenEstateAttrib.FEATURES_BARRIER_FREE);
            attribs.add(OpenEstateAttrib.FEATURES_STOCK_OF_TREES);
            attribs.add(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES);
            attribs.add(OpenEstateAttrib.FEATURES_WELL);
        } else if (parentPath.contains(OpenEstateType.GENERAL_RESIDENCE)) {
            attribs.add(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING);
            attribs.add(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE);
            attribs.add(OpenEstateAttrib.CONDITION_CONDITION_TYPE);
            attribs.add(OpenEstateAttrib.FEATURES_AIR_CONDITIONED);
            attribs.add(OpenEstateAttrib.FEATURES_SWIMMING_POOL);
            attribs.add(OpenEstateAttrib.FEATURES_SAUNA);
            attribs.add(OpenEstateAttrib.FEATURES_LIFT);
            attribs.add(OpenEstateAttrib.FEATURES_GARDEN_USE);
            attribs.add(OpenEstateAttrib.FEATURES_BALCONY_TERRACE);
            attribs.add(OpenEstateAttrib.FEATURES_BASEMENT);
            attribs.add(OpenEstateAttrib.FEATURES_CONSERVATORY);
            attribs.add(OpenEstateAttrib.FEATURES_WELL);
            attribs.add(OpenEstateAttrib.FEATURES_BARRIER_FREE);
            attribs.add(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR);
            attribs.add(OpenEstateAttrib.FEATURES_KITCHEN);
            options.put(OpenEstateAttrib.FEATURES_KITCHEN, new Kitchen.Option[]{Kitchen.Option.FITTED_KITCHEN});
            attribs.add(OpenEstateAttrib.FEATURES_BATHROOM);
            options.put(OpenEstateAttrib.FEATURES_BATHROOM, new Bathroom.Option[]{Bathroom.Option.BATHTUB});
            attribs.add(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY);
            options.put(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, new SecurityTechnology.Option[]{SecurityTechnology.Option.ALARM_SYSTEM, SecurityTechnology.Option.CAMERA});
            attribs.add(OpenEstateAttrib.SURROUNDINGS_VIEW);
            attribs.add(OpenEstateAttrib.FEATURES_BUILDING_STYLE);
            attribs.add(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS);
        } else {
            LOGGER.warn("Unsupported estate types: '" + StringUtils.join(parentPath, "', '") + "'!");
        }
        // collect information from attributes
        final List<String[]> ret = new ArrayList<>();
        for (final OpenEstateAttrib attrib : attribs) {
            final AbstractAttribImpl value = estateObject.item.getAttribute(attrib);
            // Missing or empty attributes produce no row.
            if (value == null || value.hasEmptyValue()) {
                continue;
            } else if (value instanceof SimpleBooleanAttrib) {
                final Boolean boolValue = ((SimpleBooleanAttrib) value).getValue();
                // False and null booleans are not shown; only a true value earns a check mark.
                if (Boolean.TRUE.equals(boolValue)) {
                    final String[] line = new String[secondaryLocale != null ? 2 : 1];
                    // Falls back to the enum constant name when the translation is blank; the same
                    // pattern serves every label below.
                    line[0] = StringUtils.defaultIfBlank(attrib.getTranslation(locale), attrib.name());
                    if (secondaryLocale != null) {
                        line[1] = StringUtils.defaultIfBlank(attrib.getTranslation(secondaryLocale), attrib.name());
                    }
                    ret.add(line);
                }
            } else if (value instanceof SimpleEnumAttrib) {
                final SimpleEnumAttrib enumAttrib = (SimpleEnumAttrib) value;
                final Enum<?> enumValue = enumAttrib.getValue();
                final Enum<?>[] enumOptions = options.containsKey(attrib) ? options.get(attrib) : enumAttrib.getOptions();
                // A selected value outside the allowed options, e.g. a kitchen type other than
                // fitted kitchen, produces no row.
                if (enumValue != null && ArrayUtils.contains(enumOptions, enumValue)) {
                    final String[] line = new String[secondaryLocale != null ? 2 : 1];
                    line[0] = StringUtils.defaultIfBlank(enumAttrib.getOptionTranslation(enumValue, locale), enumValue.name());
                    if (secondaryLocale != null) {
                        line[1] = StringUtils.defaultIfBlank(enumAttrib.getOptionTranslation(enumValue, secondaryLocale), enumValue.name());
                    }
                    ret.add(line);
                }
            } else if (value instanceof ComplexEnumAttrib) {
                final ComplexEnumAttrib complexAttrib = (ComplexEnumAttrib) value;
                final Enum<?>[] complexValue = complexAttrib.getValue();
                final Enum<?>[] complexOptions = options.containsKey(attrib) ? options.get(attrib) : complexAttrib.getOptions();
                if (complexValue == null || complexValue.length == 0) {
                    continue;
                }
                // The break stops after the first selected value that is allowed, so one complex
                // attribute adds at most one row. Selection [CAMERA, ALARM_SYSTEM] prints only
                // CAMERA.
                for (final Enum<?> selectionValue : complexValue) {
                    if (ArrayUtils.contains(complexOptions, selectionValue)) {
                        final String[] line = new String[secondaryLocale != null ? 2 : 1];
                        line[0] = StringUtils.defaultIfBlank(complexAttrib.getOptionTranslation(selectionValue, locale), selectionValue.name());
                        if (secondaryLocale != null) {
                            line[1] = StringUtils.defaultIfBlank(complexAttrib.getOptionTranslation(selectionValue, secondaryLocale), selectionValue.name());
                        }
                        ret.add(line);
                        break;
                    }
                }
            }
        }
        // Converts the rows into a jagged array; the empty case returns a fresh zero-length array.
        return !ret.isEmpty() ? ret.toArray(new String[ret.size()][]) : new String[0][];
    }

    /**
     * All four margins are the same 15 points on every page, matching the constants createTable
     * subtracts from the page size.
     */
    @Override
    protected float getMarginBottom(final int pageNumber) {
        return MARGIN_BOTTOM;
    }

    @Override
    protected float getMarginLeft(final int pageNumber) {
        return MARGIN_LEFT;
    }

    @Override
    protected float getMarginRight(final int pageNumber) {
        return MARGIN_RIGHT;
    }

    @Override
    protected float getMarginTop(final int pageNumber) {
        return MARGIN_TOP;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Picks the main price by marketing action, returning the first attribute present in list
     * order. Rent tries the price without service charges, then with them; short-term rent tries
     * the flat rate first. Emphyteusis and lease share the lease price. An unknown or null action
     * is logged and yields null.
     */
    protected AbstractAttribImpl getPrice1stValue(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        final OpenEstateAction action = estateObject.item.getAction();
        final List<OpenEstateAttrib> attribs = new ArrayList<>();
        if (OpenEstateAction.PURCHASE.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_PURCHASE_PRICE);
        } else if (OpenEstateAction.RENT.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
            attribs.add(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
            attribs.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action) || OpenEstateAction.LEASE.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_LEASE);
        } else if (OpenEstateAction.AUCTION.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_MARKET_VALUE);
        } else {
            LOGGER.warn("Unsupported estate action: '" + action + "'!");
        }
        AbstractAttribImpl ret = null;
        for (final OpenEstateAttrib attrib : attribs) {
            ret = estateObject.item.getAttribute(attrib);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    /**
     * Picks the secondary figure by action: price per area for purchase, service charges for both
     * kinds of rent, lease per area, or the auction date. The first attribute present wins,
     * otherwise null.
     */
    protected AbstractAttribImpl getPrice2ndValue(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        final OpenEstateAction action = estateObject.item.getAction();
        final List<OpenEstateAttrib> attribs = new ArrayList<>();
        if (OpenEstateAction.PURCHASE.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
        } else if (OpenEstateAction.RENT.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_SERVICE_CHARGES);
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_SERVICE_CHARGES);
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action) || OpenEstateAction.LEASE.equals(action)) {
            attribs.add(OpenEstateAttrib.PRICES_LEASE_PER_AREA);
        } else if (OpenEstateAction.AUCTION.equals(action)) {
            attribs.add(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE);
        } else {
            LOGGER.warn("Unsupported estate action: '" + action + "'!");
        }
        AbstractAttribImpl ret = null;
        for (final OpenEstateAttrib attrib : attribs) {
            ret = estateObject.item.getAttribute(attrib);
            if (ret != null) {
                return ret;
            }
        }
        return null;
    }

    /**
     * The commission row always shows the agent fee attribute, whatever the action or type.
     */
    protected AbstractAttribImpl getPriceCommissionValue(final DbAgencyObject estateObject, final List<OpenEstateType> parentPath) {
        return estateObject.item.getAttribute(OpenEstateAttrib.PRICES_AGENT_FEE);
    }

    /**
     * A blank property means no secondary language; otherwise the stored string, as written by
     * Locale.toString in the setter, is rebuilt into a Locale.
     */
    public Locale getSecondaryLocale() {
        final String sLocale = get(LOCALE_SECONDARY);
        return !StringUtils.isBlank(sLocale) ? OpenEstateUtils.buildLocale(sLocale) : null;
    }

    /**
     * Same parsing and fallback as getBigImageType, for the first small image slot.
     */
    public EstateAttachmentType getSmallImage1Type() {
        final String sType = get(SMALLIMAGE1_TYPE);
        try {
            return !StringUtils.isBlank(sType) ? EstateAttachmentType.valueOf(sType) : null;
        } catch (Exception e) {
            LOGGER.warn("Unknown image type '" + sType + "'!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Same parsing and fallback as getBigImageType, for the second small image slot.
     */
    public EstateAttachmentType getSmallImage2Type() {
        final String sType = get(SMALLIMAGE2_TYPE);
        try {
            return !StringUtils.isBlank(sType) ? EstateAttachmentType.valueOf(sType) : null;
        } catch (Exception e) {
            LOGGER.warn("Unknown image type '" + sType + "'!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * The detailed description is used only when the object has no short description attribute at
     * all. A short description that exists but renders blank still wins, and writeTextTable then
     * shows nothing for it.
     */
    protected AbstractAttribImpl getTextValue(final DbAgencyObject estateObject) {
        AbstractAttribImpl ret = null;
        ret = estateObject.item.getAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION);
        if (ret == null) {
            ret = estateObject.item.getAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION);
        }
        return ret;
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public String getTitle() {
        // The title string is looked up in the I18n bundle of PdfShortExpose, not this class.
        return StringUtils.capitalize(I18nFactory.getI18n(PdfShortExpose.class).tr("vitrine exposé"));
    }

    /**
     * Reconciles the two locales after the base initialisation. A lone secondary locale is
     * promoted to primary. A secondary with the same language as the primary is dropped, e.g.
     * de_DE with de_AT leaves only German. The I18n instances are then created for the final pair,
     * and build and the table writers depend on them.
     */
    @Override
    protected void init(final ImmoToolProject project, final Connection connection) throws SQLException {
        super.init(project, connection);
        secondaryLocale = getSecondaryLocale();
        if (this.locale == null && secondaryLocale != null) {
            this.locale = secondaryLocale;
            secondaryLocale = null;
        } else if (this.locale != null && secondaryLocale != null && this.locale.getLanguage().equals(secondaryLocale.getLanguage())) {
            secondaryLocale = null;
        }
        this.primaryI18n = I18nFactory.getI18n(PdfVitrineExpose.class, this.locale);
        this.secondaryI18n = secondaryLocale != null ? I18nFactory.getI18n(PdfVitrineExpose.class, secondaryLocale) : null;
    }

    /**
     * A null type removes the key, so getBigImageType returns null again; otherwise the constant's
     * name is stored.
     */
    public void setBigImageType(EstateAttachmentType bigImageType) {
        if (bigImageType == null) {
            remove(BIGIMAGE_TYPE);
        } else {
            put(BIGIMAGE_TYPE, bigImageType.name());
        }
    }

    /**
     * Stores Locale.toString, e.g. "en_GB", which getSecondaryLocale rebuilds; null clears the
     * setting.
     */
    public void setSecondaryLocale(Locale secondaryLocale) {
        if (secondaryLocale == null) {
            remove(LOCALE_SECONDARY);
        } else {
            put(LOCALE_SECONDARY, secondaryLocale.toString());
        }
    }

    /**
     * Same storage rule as setBigImageType, for the first small image slot.
     */
    public void setSmallImage1Type(EstateAttachmentType smallImage1Type) {
        if (smallImage1Type == null) {
            remove(SMALLIMAGE1_TYPE);
        } else {
            put(SMALLIMAGE1_TYPE, smallImage1Type.name());
        }
    }

    /**
     * Same storage rule as setBigImageType, for the second small image slot.
     */
    public void setSmallImage2Type(EstateAttachmentType smallImage2Type) {
        if (smallImage2Type == null) {
            remove(SMALLIMAGE2_TYPE);
        } else {
            put(SMALLIMAGE2_TYPE, smallImage2Type.name());
        }
    }

    /**
     * Selects and places up to three images: one big and two small. Files are scanned in order.
     * Each slot takes the first published image of its configured type. Every other published
     * image that is neither a map nor a panorama joins a fallback pool, which fills slots left
     * empty. Landscape puts the two small images side by side above the big one; portrait stacks
     * them in a left column beside the big one.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    @SuppressFBWarnings(
            value = "DB_DUPLICATE_BRANCHES",
            justification = "Use of different constants for portrait and landscape is intended."
    )
    protected PdfPTable writeImageTable(final float availableWidth) throws DocumentException {
        final int resolution = getResolution();
        final EstateAttachmentType typeImg1 = getBigImageType();
        final EstateAttachmentType typeImg2 = getSmallImage1Type();
        final EstateAttachmentType typeImg3 = getSmallImage2Type();
        final float imgHeight = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_BIGIMAGE_HEIGHT : PORTRAIT_BIGIMAGE_HEIGHT;
        final float imgWidth = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_BIGIMAGE_WIDTH : PORTRAIT_BIGIMAGE_WIDTH;
        // Small image boxes are half the big height, less a gap: 280 / 2 - 4 = 136 in landscape
        // and 280 / 2 - 2 = 138 in portrait.
        final float imgHeight2 = Orientation.LANDSCAPE.equals(orientation) ? (imgHeight / 2) - 4 : (imgHeight / 2) - 2;
        // Landscape splits the 300-point image column, 300 / 2 - 2 = 148 each. Portrait gives the
        // small images what the big one leaves, 545 - 385 - 4 = 156.
        final float imgWidth2 = Orientation.LANDSCAPE.equals(orientation) ? availableWidth / 2 - 2 : availableWidth - imgWidth - 4;
        // read images
        DbFile image1 = null, image2 = null, image3 = null;
        final List<DbFile> images = new ArrayList<>();
        for (final DbFile file : getEstateFiles()) {
            // The else-if chain gives one file at most one role. A file matching a slot type whose
            // slot is already taken can still go to the pool.
            if (image1 == null && typeImg1 != null && typeImg1.equals(file.type) && file.published && file.mimeType.toLowerCase().startsWith("image/")) {
                image1 = file;
            } else if (image2 == null && typeImg2 != null && typeImg2.equals(file.type) && file.published && file.mimeType.toLowerCase().startsWith("image/")) {
                image2 = file;
            } else if (image3 == null && typeImg3 != null && typeImg3.equals(file.type) && file.published && file.mimeType.toLowerCase().startsWith("image/")) {
                image3 = file;
            } else if (file.published && file.mimeType.toLowerCase().startsWith("image/")
                    && !EstateAttachmentType.IMAGE_MAP.equals(file.type)
                    && !EstateAttachmentType.IMAGE_PANORAMA.equals(file.type)) {
                images.add(file);
            }
            // The scan stops early once every slot is set and the pool holds three files, enough
            // for any refill.
            if (images.size() >= 3 && image1 != null && image2 != null && image3 != null) {
                break;
            }
        }
        // One running index over the pool means no pool file fills two slots. Pool [A, B, C] with
        // only the big slot set gives A to small 1 and B to small 2.
        int count = 0;
        if (image1 == null) {
            image1 = images.size() > count ? images.get(count++) : null;
        }
        if (image2 == null) {
            image2 = images.size() > count ? images.get(count++) : null;
        }
        if (image3 == null) {
            image3 = images.size() > count ? images.get(count++) : null;
        }
        // create images
        final Image img1 = image1 != null ? getImage(image1, imgWidth, imgHeight, resolution, false) : null;
        // A missing image still gets an empty cell so that the table grid keeps its shape.
        final PdfPCell cellImg1 = img1 != null ? new PdfPCell(img1, false) : new PdfPCell();
        cellImg1.setBorderWidth(0);
        cellImg1.setPadding(0);
        // Ground plans and maps are scaled whole instead of cropped, so their edges remain
        // visible.
        final boolean crop2 = image2 != null && !EstateAttachmentType.IMAGE_GROUNDPLAN.equals(image2.type) && !EstateAttachmentType.IMAGE_MAP.equals(image2.type);
        final Image img2 = image2 != null ? getImage(image2, imgWidth2, imgHeight2, resolution, crop2) : null;
        final PdfPCell cellImg2 = img2 != null ? new PdfPCell(img2, false) : new PdfPCell();
        cellImg2.setBorderWidth(0);
        cellImg2.setPadding(0);
        final boolean crop3 = image3 != null && !EstateAttachmentType.IMAGE_GROUNDPLAN.equals(image3.type) && !EstateAttachmentType.IMAGE_MAP.equals(image3.type);
        final Image img3 = image3 != null ? getImage(image3, imgWidth2, imgHeight2, resolution, crop3) : null;
        final PdfPCell cellImg3 = img3 != null ? new PdfPCell(img3, false) : new PdfPCell();
        cellImg3.setBorderWidth(0);
        cellImg3.setPadding(0);
        // write table
        final PdfPTable ret = new PdfPTable(2);
        if (Orientation.LANDSCAPE.equals(orientation)) {
            // Each landscape column is 148 + 2 = 150, so the two columns fill the 300-point image
            // column.
            ret.setTotalWidth(new float[]{imgWidth2 + 2, imgWidth2 + 2});
            cellImg2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellImg2.setVerticalAlignment(Element.ALIGN_TOP);
            cellImg2.setPaddingBottom(4);
            cellImg2.setPaddingRight(2);
            ret.addCell(cellImg2);
            cellImg3.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellImg3.setVerticalAlignment(Element.ALIGN_TOP);
            cellImg3.setPaddingBottom(4);
            cellImg3.setPaddingLeft(2);
            ret.addCell(cellImg3);
            cellImg1.setColspan(2);
            cellImg1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellImg1.setVerticalAlignment(Element.ALIGN_TOP);
            ret.addCell(cellImg1);
        } else {
            // In portrait the right column is as wide as the big image after scaling, or 385
            // without one, so createTable can centre the narrower table.
            final float imgWidth3 = img1 != null ? img1.getScaledWidth() : imgWidth;
            // Example: 156 + 4 = 160 plus a big image scaled to 373 gives 533, which createTable
            // centres in 545.
            ret.setTotalWidth(new float[]{imgWidth2 + 4, imgWidth3});
            cellImg2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellImg2.setVerticalAlignment(Element.ALIGN_TOP);
            cellImg2.setPaddingBottom(2);
            cellImg2.setPaddingRight(4);
            ret.addCell(cellImg2);
            // The big image spans both rows, so the two small images sit top and bottom beside it.
            cellImg1.setRowspan(2);
            cellImg1.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellImg1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            ret.addCell(cellImg1);
            cellImg3.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellImg3.setVerticalAlignment(Element.ALIGN_BOTTOM);
            cellImg3.setPaddingTop(2);
            cellImg3.setPaddingRight(4);
            ret.addCell(cellImg3);
        }
        return ret;
    }

    /**
     * Builds the info block: an address line across the full width, then up to four key/value
     * tables made of the two measures followed by feature check marks. Landscape arranges them two
     * per row with aligned columns. Portrait puts them in one row with spacer columns and drops
     * tables from the end until they fit.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    protected PdfPTable writeInfoTable(final float availableWidth) throws DocumentException {
        final DbAgencyObject estateObject = getEstateObject();
        final List<OpenEstateType> parentPath = Arrays.asList(estateObject.item.getType().getParentPath());
        // write address table
        final Font keyFont = new Font(bodyFontH1);
        // This enlarged H1 font is passed as the value font of the check-mark tables, so the glyph
        // prints at 1.2 times heading size.
        keyFont.setSize(keyFont.getSize() * 1.2f);
        final String[] addressFields = //
                new String[]{estateObject.item.getAddress().getDistrict(), estateObject.item.getAddress().getCity(), estateObject.item.getAddress().getRegion()};
        final List<String> addressList = new ArrayList<>();
        // Keeps the first two distinct, non-empty fields among district, city and region, e.g.
        // "Mitte / Berlin" when the region repeats the city.
        for (final String line : addressFields) {
            if (!StringUtils.isEmpty(line) && !addressList.contains(line)) {
                addressList.add(line);
            }
            if (addressList.size() >= 2) {
                break;
            }
        }
        final String[] addressTitle = new String[secondaryLocale != null ? 2 : 1];
        addressTitle[0] = StringUtils.capitalize(primaryI18n.tr("address"));
        addressTitle[0] += ":";
        if (secondaryLocale != null) {
            addressTitle[1] = StringUtils.capitalize(secondaryI18n.tr("address"));
            addressTitle[1] += ":";
        }
        // Passing availableWidth fixes the address table to the whole block width, leaving the
        // value column as the remainder after the key column.
        final PdfPTable addressTable = writeKeyValueTable(addressTitle, StringUtils.join(addressList, " / "), null, null, availableWidth, null);
        // write information tables
        final List<PdfPTable> valueTables = new ArrayList<>();
        AbstractAttribImpl value = getInfo1stValue(estateObject, parentPath);
        if (value != null) {
            final String[] title = new String[secondaryLocale != null ? 2 : 1];
            title[0] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(locale), value.getAttrib().name());
            title[0] += ":";
            if (secondaryLocale != null) {
                title[1] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(secondaryLocale), value.getAttrib().name());
                title[1] += ":";
            }
            // The value is written in the primary locale only; just the label is bilingual.
            valueTables.add(writeKeyValueTable(title, estateObject.writeValueForPublic(value, locale), null, null, null, null));
        }
        value = getInfo2ndValue(estateObject, parentPath);
        if (value != null) {
            final String[] title = new String[secondaryLocale != null ? 2 : 1];
            title[0] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(locale), value.getAttrib().name());
            title[0] += ":";
            if (secondaryLocale != null) {
                title[1] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(secondaryLocale), value.getAttrib().name());
                title[1] += ":";
            }
            valueTables.add(writeKeyValueTable(title, estateObject.writeValueForPublic(value, locale), null, null, null, null));
        }
        final String[][] valuesSup = getInfoBooleanStrings(estateObject, parentPath);
        if (!ArrayUtils.isEmpty(valuesSup)) {
            // A colon is appended to every language's label before the table is built.
            for (final String[] title : valuesSup) {
                for (int i = 0; i < title.length; i++) {
                    title[i] = title[i] + ":";
                }
                // Each feature row shows the ballot-box-with-check character U+2611 as its value.
                valueTables.add(writeKeyValueTable(title, "\u2611", null, keyFont, null, null));
                // The cap of four counts the measure tables too, so with both measures present at
                // most two features appear.
                if (valueTables.size() == 4) {
                    break;
                }
            }
        }
        // calculate required available space for tables
        float availableTableWidth = 0;
        for (final PdfPTable table : valueTables) {
            availableTableWidth += table.getTotalWidth();
        }
        // remove tables from the end until they fit into the available space
        if (Orientation.PORTRAIT.equals(orientation)) {
            for (int i = valueTables.size(); i > 0 && availableTableWidth > availableWidth; i--) {
                final PdfPTable table = valueTables.remove(i - 1);
                availableTableWidth -= table.getTotalWidth();
            }
        }
        // write main table
        PdfPTable infoTable = null;
        if (Orientation.LANDSCAPE.equals(orientation)) {
            infoTable = new PdfPTable(1);
            infoTable.setTotalWidth(availableWidth);
        } else {
            // Columns alternate table and spacer: n tables need 2n - 1 columns, one table gets a
            // filler column (2), and none still needs one column for the address. Three tables
            // give five columns.
            infoTable = new PdfPTable(valueTables.isEmpty() ? 1 : (valueTables.size() == 1 ? 2 : (valueTables.size() * 2) - 1));
        }
        if (addressTable != null) {
            final PdfPCell cell = new PdfPCell(addressTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            cell.setPaddingBottom(10);
            // The address cell spans every column so that it sits alone on the first row.
            cell.setColspan(infoTable.getNumberOfColumns());
            infoTable.addCell(cell);
        }
        if (Orientation.LANDSCAPE.equals(orientation)) {
            // landscape alignment: left/space/right
            final List<Float[]> widths = new ArrayList<>();
            int colCount = 0;
            Float[] rowWidths = null;
            PdfPTable valuesTable = null;
            final List<PdfPTable> valuesTables = new ArrayList<>();
            for (final PdfPTable subtable : valueTables) {
                final int col = colCount % 2;
                // A new four-column row table [left, space, right, space] is started on every even
                // index.
                if (col == 0 || valuesTable == null) {
                    valuesTable = new PdfPTable(4);
                    valuesTables.add(valuesTable);
                    rowWidths = new Float[2];
                    widths.add(rowWidths);
                }
                rowWidths[col] = subtable.getTotalWidth();
                final PdfPCell cell = new PdfPCell(subtable);
                cell.setBorderWidth(0);
                cell.setPadding(0);
                // The size is checked after the current row was added, so the first row has no top
                // padding and later rows get 6 points.
                if (valuesTables.size() > 1) {
                    cell.setPaddingTop(6);
                }
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                valuesTable.addCell(cell);
                final PdfPCell cellSpace = new PdfPCell();
                cellSpace.setBorderWidth(0);
                cellSpace.setPadding(0);
                valuesTable.addCell(cellSpace);
                colCount++;
            }
            // Each table contributed two cells. An odd count is topped up to a multiple of four,
            // e.g. 3 tables give 6 cells and 2 empties are added.
            int cellCount = colCount * 2;
            if (valuesTable != null && (cellCount % valuesTable.getNumberOfColumns()) != 0) {
                do {
                    final PdfPCell cellEmpty = new PdfPCell();
                    cellEmpty.setBorderWidth(0);
                    cellEmpty.setPadding(0);
                    valuesTable.addCell(cellEmpty);
                    cellCount++;
                } while ((cellCount % valuesTable.getNumberOfColumns()) != 0);
            }
            // The widest left and right tables across all rows set shared column starts, so the
            // rows line up.
            float maxLeftWidth = 0;
            float maxRightWidth = 0;
            for (final Float[] rowWidth : widths) {
                if (rowWidth[0] != null) {
                    maxLeftWidth = Math.max(maxLeftWidth, rowWidth[0]);
                }
                if (rowWidth[1] != null) {
                    maxRightWidth = Math.max(maxRightWidth, rowWidth[1]);
                }
            }
            for (int rowCount = 0; rowCount < valuesTables.size(); rowCount++) {
                final PdfPTable table = valuesTables.get(rowCount);
                final Float[] rowWidth = widths.get(rowCount);
                float leftWidth = rowWidth != null && rowWidth.length > 0 && rowWidth[0] != null ? rowWidth[0] : 0;
                float rightWidth = rowWidth != null && rowWidth.length > 1 && rowWidth[1] != null ? rowWidth[1] : 0;
                // Half the spare width goes before the right column, plus this row's shortfall
                // against the widest left table. Example, 482 wide, maxLeft 200, maxRight 150: row
                // left 180 gives colSpace1 = 66 + 20 = 86, so the right column starts at 266 in
                // every row.
                float colSpace1 = ((availableWidth - maxLeftWidth - maxRightWidth) / 2) + (leftWidth < maxLeftWidth ? maxLeftWidth - leftWidth : 0);
                // The trailing space takes the rest minus one point. In that example, right 150
                // gives 482 - 180 - 150 - 86 - 1 = 65.
                float colSpace2 = availableWidth - leftWidth - rightWidth - colSpace1 - 1;
                table.setTotalWidth(new float[]{leftWidth, colSpace1, rightWidth, colSpace2});
                final PdfPCell cell = new PdfPCell(table);
                cell.setBorderWidth(0);
                cell.setPadding(0);
                infoTable.addCell(cell);
            }
        } else {
            // portrait alignment: left/center/center/.../right
            final float[] totalWidths = new float[infoTable.getNumberOfColumns()];
            // Spare width is split evenly between gaps and rounded down. Example: 545 available,
            // tables totalling 530 in three tables give floor(15 / 2) = 7.
            final float spaceX = valueTables.size() > 1 ? (float) (Math.floor((availableWidth - availableTableWidth) / (float) (valueTables.size() - 1))) : 0;
            int i2 = 0;
            for (final PdfPTable table : valueTables) {
                if (i2 > 0) {
                    totalWidths[i2++] = spaceX;
                    final PdfPCell cell = new PdfPCell();
                    cell.setBorderWidth(0);
                    cell.setPadding(0);
                    infoTable.addCell(cell);
                }
                totalWidths[i2++] = table.getTotalWidth();
                final PdfPCell cell = new PdfPCell(table);
                cell.setBorderWidth(0);
                cell.setPadding(0);
                // i2 has already been advanced past this table's column: the first table aligns
                // left, the one ending in the last column aligns right, and the others centre.
                if (i2 == 1) {
                    cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                } else if (i2 == infoTable.getNumberOfColumns()) {
                    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                } else {
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                }
                infoTable.addCell(cell);
            }
            // A lone table gets a trailing filler that takes the remaining width minus one point.
            if (valueTables.size() == 1) {
                totalWidths[i2++] = availableWidth - availableTableWidth - 1;
                final PdfPCell cell = new PdfPCell();
                cell.setBorderWidth(0);
                cell.setPadding(0);
                infoTable.addCell(cell);
            }
            infoTable.setTotalWidth(totalWidths);
        }
        return infoTable;
    }

    /**
     * Builds a two-column label/value table: one key row per language, and one value cell spanning
     * those rows. Columns are sized from the measured text widths. A positive maxTableWidth fixes
     * the total, and the value column takes whatever the key column leaves. An empty or null key
     * array returns null.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    private PdfPTable writeKeyValueTable(final String[] keyTexts, final String valueText, Font keyFont, Font valueFont, final Float maxTableWidth, final Float fixedHeight) throws DocumentException {
        if (ArrayUtils.isEmpty(keyTexts)) {
            return null;
        }
        if (keyFont == null) {
            // Default fonts are copies of the small and H1 body fonts, so later changes do not
            // affect the shared fonts.
            keyFont = new Font(bodyFontSmall);
        }
        if (valueFont == null) {
            valueFont = new Font(bodyFontH1);
        }
        float keyWidth = 0;
        final List<PdfPCell> keyCells = new ArrayList<>();
        for (final String keyText : keyTexts) {
            final Chunk keyChunk = new Chunk(keyText, keyFont);
            final Paragraph keyPara = new Paragraph(keyChunk);
            keyPara.setAlignment(Element.ALIGN_LEFT);
            keyPara.setLeading(0, 1);
            final PdfPCell keyCell = new PdfPCell();
            if (fixedHeight != null && fixedHeight > 0) {
                // The fixed height is shared among the key rows while the value cell gets the
                // whole height. Example: 30 points with two languages gives 15 per key row.
                keyCell.setFixedHeight(fixedHeight / (float) keyTexts.length);
            }
            keyCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            keyCell.setBorderWidth(0);
            keyCell.setPadding(0);
            keyCell.setPaddingRight(4);
            keyCell.addElement(keyPara);
            keyCells.add(keyCell);
            // The key column fits the widest label plus the cell's 4-point right padding.
            keyWidth = Math.max(keyWidth, keyChunk.getWidthPoint() + keyCell.getPaddingLeft() + keyCell.getPaddingRight());
        }
        final Chunk valueChunk = new Chunk(valueText, valueFont);
        final Paragraph valuePara = new Paragraph(valueChunk);
        valuePara.setAlignment(Element.ALIGN_LEFT);
        valuePara.setLeading(0, 1);
        final PdfPCell valueCell = new PdfPCell();
        if (fixedHeight != null && fixedHeight > 0) {
            valueCell.setFixedHeight(fixedHeight);
        }
        valueCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        valueCell.setRowspan(keyCells.size());
        valueCell.setBorderWidth(0);
        valueCell.setPadding(0);
        valueCell.addElement(valuePara);
        final PdfPTable ret = new PdfPTable(2);
        int rowCount = 0;
        for (final PdfPCell cell : keyCells) {
            // With two labels the first is pushed down and the second up, so they meet around the
            // centre of the value cell.
            if (keyCells.size() > 1) {
                if (rowCount == 0) {
                    cell.setVerticalAlignment(Element.ALIGN_BOTTOM);
                } else {
                    cell.setVerticalAlignment(Element.ALIGN_TOP);
                }
            }
            ret.addCell(cell);
            // The value cell is added straight after the first key, so its rowspan covers all the
            // key rows that follow.
            if (rowCount == 0) {
                ret.addCell(valueCell);
            }
            rowCount++;
        }
        final float columnWidth1 = keyWidth + 1;
        // The value column is the width of the value text set on one line, plus padding.
        final float columnWidth2 = valueChunk.getWidthPoint() + valueCell.getPaddingLeft() + valueCell.getPaddingRight();
        if (maxTableWidth != null && maxTableWidth > 0) {
            ret.setTotalWidth(new float[]{columnWidth1, maxTableWidth - columnWidth1});
        } else {
            ret.setTotalWidth(new float[]{columnWidth1, columnWidth2});
        }
        return ret;
    }

    /**
     * Builds the price bar from up to two price tuples, laid out like the portrait info row, with
     * spacer columns on the head background colour. An optional commission row spans the full
     * width below it. Tuple values appear in the primary language only. The commission text is
     * rendered in each language and the results are joined with line separators.
     */
    @SuppressFBWarnings(
            value = "DB_DUPLICATE_BRANCHES",
            justification = "Use of different constants for portrait and landscape is intended."
    )
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    protected PdfPTable writePriceTable(final float availableWidth) throws DocumentException {
        final DbAgencyObject estateObject = getEstateObject();
        final List<OpenEstateType> parentPath = Arrays.asList(estateObject.item.getType().getParentPath());
        // write price tuples
        final float priceHeight = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_PRICE_HEIGHT : PORTRAIT_PRICE_HEIGHT;
        final float commissionHeight = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_COMMISSION_HEIGHT : PORTRAIT_COMMISSION_HEIGHT;
        final Font commissionFont = new Font(bodyFontNormal);
        final List<PdfPTable> priceTuples = new ArrayList<>();
        // Both tuples get the fixed price height for their orientation, so the bar height does not
        // depend on the text.
        AbstractAttribImpl value = this.getPrice1stValue(estateObject, parentPath);
        if (value != null) {
            final String[] title = new String[secondaryLocale != null ? 2 : 1];
            title[0] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(locale), value.getAttrib().name());
            title[0] += ":";
            if (secondaryLocale != null) {
                title[1] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(secondaryLocale), value.getAttrib().name());
                title[1] += ":";
            }
            priceTuples.add(writeKeyValueTable(title, estateObject.writeValueForPublic(value, locale), null, null, null, priceHeight));
        }
        value = this.getPrice2ndValue(estateObject, parentPath);
        if (value != null) {
            final String[] title = new String[secondaryLocale != null ? 2 : 1];
            title[0] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(locale), value.getAttrib().name());
            title[0] += ":";
            if (secondaryLocale != null) {
                title[1] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(secondaryLocale), value.getAttrib().name());
                title[1] += ":";
            }
            priceTuples.add(writeKeyValueTable(title, estateObject.writeValueForPublic(value, locale), null, null, null, priceHeight));
        }
        PdfPTable commissionTable = null;
        value = getPriceCommissionValue(estateObject, parentPath);
        if (value != null) {
            final String[] title = new String[secondaryLocale != null ? 2 : 1];
            title[0] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(locale), value.getAttrib().name());
            title[0] += ":";
            if (secondaryLocale != null) {
                title[1] = StringUtils.defaultIfBlank(value.getAttrib().getTranslation(secondaryLocale), value.getAttrib().name());
                title[1] += ":";
            }
            final List<String> commissionLists = new ArrayList<>();
            // Blank renderings are left out, so a commission with text in only one language prints
            // a single line.
            final String commissionI18n = estateObject.writeValueForPublic(value, locale);
            if (!StringUtils.isBlank(commissionI18n)) {
                commissionLists.add(commissionI18n.trim());
            }
            if (secondaryLocale != null) {
                final String commissionI18n2 = estateObject.writeValueForPublic(value, secondaryLocale);
                if (!StringUtils.isBlank(commissionI18n2)) {
                    commissionLists.add(commissionI18n2.trim());
                }
            }
            // The commission table is fixed to the full available width and the commission height,
            // with a normal-weight body font for the value.
            commissionTable = writeKeyValueTable(title, StringUtils.join(commissionLists, System.lineSeparator()), null, commissionFont, availableWidth, commissionHeight);
        }
        // write price table
        final PdfPTable priceTable = new PdfPTable(priceTuples.isEmpty() ? 1 : (priceTuples.size() == 1 ? 2 : (priceTuples.size() * 2) - 1));
        float availableTableWidth = 0;
        for (final PdfPTable table : priceTuples) {
            availableTableWidth += table.getTotalWidth();
        }
        int i2 = 0;
        // Example: 525 available and tuples of 200 and 180 give one spacer of floor(145 / 1) =
        // 145.
        final float spaceX = priceTuples.size() > 1 ? (float) (Math.floor((availableWidth - availableTableWidth) / (float) (priceTuples.size() - 1))) : 0;
        final float[] totalWidths = new float[priceTable.getNumberOfColumns()];
        for (final PdfPTable table : priceTuples) {
            if (i2 > 0) {
                totalWidths[i2++] = spaceX;
                final PdfPCell cell = new PdfPCell();
                // Spacer and filler cells share the head background, so the bar reads as one
                // continuous band.
                cell.setBackgroundColor(bodyHeadBgColor);
                cell.setBorderWidth(0);
                cell.setPadding(0);
                priceTable.addCell(cell);
            }
            totalWidths[i2++] = table.getTotalWidth();
            final PdfPCell cell = new PdfPCell(table);
            cell.setBackgroundColor(bodyHeadBgColor);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            if (i2 == 1) {
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            } else if (i2 == priceTable.getNumberOfColumns()) {
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            } else {
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            priceTable.addCell(cell);
        }
        if (priceTuples.size() == 1) {
            // A single tuple gets a filler column with the remaining width minus one point.
            totalWidths[i2++] = availableWidth - availableTableWidth - 1;
            final PdfPCell cell = new PdfPCell();
            cell.setBackgroundColor(bodyHeadBgColor);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            priceTable.addCell(cell);
        }
        priceTable.setTotalWidth(totalWidths);
        if (commissionTable != null) {
            final PdfPCell cell = new PdfPCell(commissionTable);
            cell.setBorderWidth(0);
            cell.setPadding(0);
            // The commission row spans all columns of the price row above it.
            cell.setColspan(priceTable.getNumberOfColumns());
            priceTable.addCell(cell);
        }
        // write table
        return priceTable;
    }

    /**
     * Fills a column of the given width with the description. When both languages have text, each
     * gets half the height, separated by a rule in the border colour. With no text, an empty cell
     * of the full height keeps the space reserved.
     */
    protected PdfPTable writeTextTable(final float availableWidth, final float availableHeight) throws DocumentException {
        final DbAgencyObject estateObject = getEstateObject();
        final HorizontalAlign textAlignment = getBodyTextAlignment();
        final Font textFont = new Font(bodyFontNormal);
        // The description font is fixed at 15 points, independent of the body font size.
        textFont.setSize(15);
        final AbstractAttribImpl attrib = getTextValue(estateObject);
        final String text = attrib != null ? estateObject.writeValueForPublic(attrib, locale) : null;
        final String textSecondary = attrib != null && secondaryLocale != null ? estateObject.writeValueForPublic(attrib, secondaryLocale) : null;
        // Halving applies only when both texts are non-blank; a single language uses the whole
        // height.
        final float tableHeight = !StringUtils.isBlank(text) && !StringUtils.isBlank(textSecondary) ? availableHeight / 2f : availableHeight;
        PdfPCell cellText = null;
        if (StringUtils.isNotBlank(text)) {
            // abbreviate shortens anything longer than 1500 characters to 1497 characters plus
            // "...".
            final String textAbbreviated = StringUtils.abbreviate(StringUtils.trimToEmpty(text), 1500);
            final Paragraph paragraph = new Paragraph(textAbbreviated, textFont);
            paragraph.setMultipliedLeading(1.1f);
            // The configured alignment maps onto the PDF constant; null or any other value falls
            // back to justified.
            if (HorizontalAlign.CENTER.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_CENTER);
            } else if (HorizontalAlign.JUSTIFY.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
            } else if (HorizontalAlign.LEFT.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_LEFT);
            } else if (HorizontalAlign.RIGHT.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_RIGHT);
            } else {
                // 'justified' is the default alignment
                paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
            }
            cellText = new PdfPCell();
            cellText.setBorderWidth(0);
            cellText.setPadding(0);
            cellText.setFixedHeight(tableHeight);
            cellText.addElement(paragraph);
        }
        PdfPCell cellText2 = null;
        if (StringUtils.isNotBlank(textSecondary)) {
            final String textAbbreviated = StringUtils.abbreviate(StringUtils.trimToEmpty(textSecondary), 1500);
            final Paragraph paragraph = new Paragraph(textAbbreviated, textFont);
            paragraph.setMultipliedLeading(1.1f);
            if (HorizontalAlign.CENTER.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_CENTER);
            } else if (HorizontalAlign.JUSTIFY.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
            } else if (HorizontalAlign.LEFT.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_LEFT);
            } else if (HorizontalAlign.RIGHT.equals(textAlignment)) {
                paragraph.setAlignment(Element.ALIGN_RIGHT);
            } else {
                // 'justified' is the default alignment
                paragraph.setAlignment(Element.ALIGN_JUSTIFIED);
            }
            cellText2 = new PdfPCell();
            cellText2.setBorderWidth(0);
            cellText2.setPadding(0);
            cellText2.setFixedHeight(tableHeight);
            cellText2.addElement(paragraph);
        }
        // write table
        final PdfPTable ret = new PdfPTable(1);
        ret.setTotalWidth(new float[]{availableWidth});
        // The rule is drawn as the second cell's top border, with 3 points of padding on its side.
        if (cellText != null && cellText2 != null) {
            cellText.setPaddingBottom(3);
            cellText2.setPaddingTop(3);
            cellText2.setBorderWidthTop(1);
            cellText2.setBorderColorTop(getBorderColor());
        }
        if (cellText != null) {
            if (cellText2 != null) {
                // Overrides the bottom padding of 3 set above, so the first text ends 5 points
                // above the rule.
                cellText.setPaddingBottom(5);
            }
            ret.addCell(cellText);
        }
        if (cellText2 != null) {
            ret.addCell(cellText2);
        }
        // The placeholder keeps the layout height the other blocks were measured against.
        if (cellText == null && cellText2 == null) {
            final PdfPCell cellEmpty = new PdfPCell();
            cellEmpty.setBorderWidth(0);
            cellEmpty.setPadding(0);
            cellEmpty.setFixedHeight(availableHeight);
            ret.addCell(cellEmpty);
        }
        return ret;
    }

    /**
     * Builds the title bar: one or two title rows (primary and secondary language) on the head
     * background, with an optional agent logo column spanning them. Below, a full-width row
     * right-aligns the public id, falling back to "#" plus the database id. The id row is exactly
     * the small body font size; the title rows share the rest of the fixed title height.
     */
    @SuppressWarnings("squid:MethodCyclomaticComplexity")
    @SuppressFBWarnings(
            value = "DB_DUPLICATE_BRANCHES",
            justification = "Use of different constants for portrait and landscape is intended."
    )
    protected PdfPTable writeTitleTable(final float availableWidth) throws DocumentException {
        final DbAgencyObject estateObject = getEstateObject();
        final int resolution = getResolution();
        final float titleHeight = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_TITLE_HEIGHT : PORTRAIT_TITLE_HEIGHT;
        final float titleHeightComment = bodyFontSmall.getCalculatedSize();
        // Example: a 75-point title with a small font of 8 leaves 67 for titles, or 33.5 per
        // language when two are shown.
        final float titleHeightTitle = titleHeight - titleHeightComment;
        final List<PdfPCell> titleCells = new ArrayList<>();
        if (locale != null) {
            final PdfPCell titleCell = new PdfPCell();
            titleCell.setFixedHeight(secondaryLocale != null ? titleHeightTitle / 2f : titleHeightTitle);
            titleCell.setBorderWidth(0);
            titleCell.setPadding(0);
            titleCell.setPaddingLeft(5);
            titleCell.setPaddingRight(5);
            titleCell.setBackgroundColor(bodyHeadBgColor);
            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            String titleText = estateObject.item.getTitle(locale);
            if (StringUtils.isBlank(titleText)) {
                titleText = estateObject.item.getFallbackTitle(locale);
            }
            if (!StringUtils.isBlank(titleText)) {
                final Paragraph paragraph = new Paragraph();
                // A run of two spaces in the title acts as a line break; each part becomes its own
                // chunk separated by a newline.
                for (final String line : StringUtils.splitByWholeSeparator(titleText, "  ")) {
                    if (!paragraph.isEmpty()) {
                        paragraph.add(Chunk.NEWLINE);
                    }
                    paragraph.add(new Chunk(line, bodyFontH1));
                }
                paragraph.setAlignment(Element.ALIGN_LEFT);
                paragraph.setLeading(0, 1);
                titleCell.addElement(paragraph);
            }
            titleCells.add(titleCell);
        }
        if (secondaryLocale != null) {
            final PdfPCell titleCell = new PdfPCell();
            // Takes the full height when there is no primary locale, otherwise half.
            titleCell.setFixedHeight(locale != null ? titleHeightTitle / 2f : titleHeightTitle);
            titleCell.setBorderWidth(0);
            titleCell.setPadding(0);
            titleCell.setPaddingLeft(5);
            titleCell.setPaddingRight(5);
            titleCell.setBackgroundColor(bodyHeadBgColor);
            titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            String titleText = estateObject.item.getTitle(secondaryLocale);
            if (StringUtils.isBlank(titleText)) {
                titleText = estateObject.item.getFallbackTitle(secondaryLocale);
            }
            if (!StringUtils.isBlank(titleText)) {
                final Paragraph paragraph = new Paragraph();
                for (final String line : StringUtils.splitByWholeSeparator(titleText, "  ")) {
                    if (!paragraph.isEmpty()) {
                        paragraph.add(Chunk.NEWLINE);
                    }
                    paragraph.add(new Chunk(line, bodyFontH1));
                }
                paragraph.setAlignment(Element.ALIGN_LEFT);
                paragraph.setLeading(0, 1);
                titleCell.addElement(paragraph);
            }
            titleCells.add(titleCell);
        }
        final BufferedImage agentLogoImage = getAgentLogoImage();
        PdfPCell agentLogoCell = null;
        float agentLogoWidth = 0;
        if (agentLogoImage != null) {
            final float imgWidth = Orientation.LANDSCAPE.equals(orientation) ? LANDSCAPE_TITLE_IMAGE_WIDTH : PORTRAIT_TITLE_IMAGE_WIDTH;
            final float imgHeight = titleHeight - titleHeightComment;
            // The logo is converted to RGB and only scaled, never cropped, to fit the logo box.
            final Image pdfImage = getImage(ImageUtils.convertToRgb(agentLogoImage), imgWidth, imgHeight, resolution, false);
            if (pdfImage != null) {
                agentLogoWidth = pdfImage.getScaledWidth();
                agentLogoCell = new PdfPCell(pdfImage, false);
                agentLogoCell.setFixedHeight(imgHeight);
                agentLogoCell.setBorderWidth(0);
                agentLogoCell.setPadding(0);
                // The logo spans as many rows as there are title cells.
                agentLogoCell.setRowspan(titleCells.size());
                agentLogoCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                agentLogoCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            }
        }
        final PdfPCell idCell = new PdfPCell();
        idCell.setFixedHeight(titleHeightComment);
        idCell.setBorderWidth(0);
        idCell.setPadding(0);
        String idText = estateObject.item.getPublicId();
        if (StringUtils.isBlank(idText)) {
            idText = "#" + estateObject.id;
        }
        // After the fallback the id text is never blank, so the id paragraph is always added.
        if (!StringUtils.isBlank(idText)) {
            final Paragraph paragraph = new Paragraph(idText, bodyFontSmall);
            paragraph.setAlignment(Element.ALIGN_RIGHT);
            paragraph.setLeading(0, 1);
            idCell.addElement(paragraph);
        }
        final PdfPTable ret = new PdfPTable(agentLogoCell != null ? 2 : 1);
        if (agentLogoCell != null) {
            // The logo column is the scaled logo plus 5 points; the title column takes the rest of
            // availableWidth.
            ret.setTotalWidth(new float[]{agentLogoWidth + 5, availableWidth - agentLogoWidth - 5});
            ret.addCell(agentLogoCell);
        }
        for (final PdfPCell cell : titleCells) {
            ret.addCell(cell);
        }
        // The id row spans one or two columns, depending on whether a logo cell was added.
        idCell.setColspan(ret.getNumberOfColumns());
        ret.addCell(idCell);
        return ret;
    }
}
