package com.jallalio.openestate.tool.agency.utils;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.DefaultSplitCharacter;
import com.lowagie.text.pdf.PdfChunk;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyContact;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.AgencySetupPdfFormPanel;
import com.jallalio.openestate.tool.agency.AgencySetupPdfFormShortPanel;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Builds the short expose, a one-table layout with fixed row heights in portrait or landscape A4,
 * or on the first page size of a PDF template. Optional rows (city, provision, top and bottom
 * attributes, contact) are left out when they have no data, and the description row absorbs their
 * height.
 */
public class PdfExposeShortBuilder extends PdfBuilder {

    /**
     * Log4J logger.
     */
    private static final Logger LOGGER = Logger.getLogger(PdfExposeShortBuilder.class);
    /**
     * Name of PDF-Type.
     */
    public static final String NAME = "expose.short";
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type selects no images for the gallery.
     */
    public static final int GALLERY_DEFAULT = 0;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that a single image should be printed into this PDF.
     */
    public static final int GALLERY_1x1_IMAGE = 1;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that a single plan should be printed into this PDF.
     */
    public static final int GALLERY_1x1_PLAN = 2;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that two images should be printed into this PDF using
     * a single row. The image has to be positioned in the first column, a plan
     * in the second column.<br>
     * If no images are avaiable, only the plan should be printed.<br>
     * If no plans are avaiable, only the image should be printed.
     */
    public static final int GALLERY_2x1_IMAGE_PLAN = 3;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that two images should be printed into this PDF using
     * a single row. The plan has to be positioned in the first column, a image
     * in the second column.<br>
     * If no images are avaiable, only the plan should be printed.<br>
     * If no plans are avaiable, only the image should be printed.
     */
    public static final int GALLERY_2x1_PLAN_IMAGE = 4;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that two images should be printed into this PDF using
     * a single row.
     */
    public static final int GALLERY_2x1_IMAGES = 5;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that three images should be printed into this PDF using
     * a single row.
     */
    public static final int GALLERY_3x1_IMAGES = 6;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that four images should be printed into this PDF using
     * two rows.
     */
    public static final int GALLERY_2x2_IMAGES = 7;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that six images should be printed into this PDF using
     * two rows.
     */
    public static final int GALLERY_3x2_IMAGES = 8;
    /**
     * Gallery-Type determines, how many images should be used on a single page
     * of PDF.<br>
     * This type means, that no images have to be printed into this PDF.
     */
    public static final int GALLERY_WITHOUT_IMAGES = -1;
    /**
     * These indices are passed to pdfSetup.isContactPublished. The contact table shows its fields
     * in the order name, phone, fax, mail.
     */
    public static final int CONTACT_NAME = 0;
    public static final int CONTACT_PHONE = 1;
    public static final int CONTACT_FAX = 2;
    public static final int CONTACT_MAIL = 3;
    /**
     * Heights of parts in landscape-mode.
     */
    private static final float LANDSCAPE_HEIGHT_DESCRIPTION = 275;
    /**
     * All part heights are in PDF points. The landscape image height is the height of the
     * row-spanning gallery cell beside the text column.
     */
    private static final float LANDSCAPE_HEIGHT_ATTRIBS_TOP = 35;
    private static final float LANDSCAPE_HEIGHT_ATTRIBS_BOTTOM = 35;
    private static final float LANDSCAPE_HEIGHT_HEAD = 35;
    private static final float LANDSCAPE_HEIGHT_SUBHEAD = 20;
    private static final float LANDSCAPE_HEIGHT_IMAGE = 330;
    private static final float LANDSCAPE_HEIGHT_TYPE = 35;
    private static final float LANDSCAPE_HEIGHT_PRICES = 35;
    private static final float LANDSCAPE_HEIGHT_CONTACT = 35;
    /**
     * Heights of parts in portrait-mode.
     */
    private static final float PORTRAIT_HEIGHT_DESCRIPTION = 350;
    /**
     * In portrait the gallery is a full-width row of PORTRAIT_HEIGHT_IMAGE. When it is missing,
     * its height is given to the description.
     */
    private static final float PORTRAIT_HEIGHT_ATTRIBS_TOP = 35;
    private static final float PORTRAIT_HEIGHT_ATTRIBS_BOTTOM = 35;
    private static final float PORTRAIT_HEIGHT_HEAD = 35;
    private static final float PORTRAIT_HEIGHT_SUBHEAD = 20;
    private static final float PORTRAIT_HEIGHT_IMAGE = 180;
    private static final float PORTRAIT_HEIGHT_TYPE = 35;
    private static final float PORTRAIT_HEIGHT_PRICES = 35;
    private static final float PORTRAIT_HEIGHT_CONTACT = 35;
    // data
    private ResourceMap resourceMap;
    /**
     * These are the localized labels loaded in load(). Lookups with a default fall back to "???"
     * when a key or the whole file is missing.
     */
    private Properties resources;

    /**
     * Builds the content-table of this expose-pdf.
     *
     * @param estate Estate, where information has to be read from.
     * @param size PDF-Format.
     * @return Instance of
     * <code>com.lowagie.text.pdf.PdfPTable</code>, containing all subtables of
     * this expose.
     * @throws ImmoToolException Exception on adding elements to PDF-document.
     */
    protected PdfPTable buildTable(AgencyEstate estate, Rectangle size) throws ImmoToolException, DocumentException, OpenEstateException {
        // vars
        List<String> typePath;
        // prepare
        typePath = new ArrayList<String>();
        typePath.addAll(Arrays.asList(OpenEstateUtils.getEstateTypePath(estate.getType())));
        // There is a 60 margin on each side. A4 (595 x 842) leaves 475 in portrait, and A4 rotated
        // leaves 842 - 120 = 722 in landscape.
        float mainWidth = size.getWidth() - 60.0f - 60.0f;
        PdfPTable mainTable;
        mainTable = new PdfPTable(1);
        mainTable.setTotalWidth(mainWidth);
        int imageGallery;
        EstateAttachmentImpl[] galleryImages;
        // With no gallery type configured, the layout defaults to two images in one row.
        imageGallery = pdfSetup.getImageGallery() != null ? pdfSetup.getImageGallery().intValue() : GALLERY_2x1_IMAGES;
        // GALLERY_WITHOUT_IMAGES skips picking entirely. GALLERY_DEFAULT and unknown types also
        // end up with an empty array, because getGalleryImages returns nothing for them.
        galleryImages = imageGallery != GALLERY_WITHOUT_IMAGES ? getGalleryImages(estate, imageGallery) : new EstateAttachmentImpl[0];
        if (pdfSetup.isLandscapeFormat()) {
            // landscape-format
            PdfPTable wrapperTable;
            // The wrapper has two columns only when gallery images were picked. The text parts
            // then fill the first column, and a single row-spanning gallery cell fills the second.
            wrapperTable = new PdfPTable(galleryImages.length > 0 ? 2 : 1);
            // landscape-format: determine width and fill gallery-table (without
            // height-limits)
            PdfPTable galley;
            galley = null;
            float columnWidth;
            columnWidth = mainWidth;
            if (galleryImages.length > 0) {
                // landscape-format with gallery: the gallery is printed as a
                // vertical column, so rows and columns are swapped
                int galleryRows;
                int galleryCols;
                // A single picked image always gets a 1x1 grid, whatever the layout, so it can use
                // the whole gallery area.
                if (galleryImages.length == 1) {
                    // exactly one image
                    galleryRows = 1;
                    galleryCols = 1;
                } else {
                    // as much as possible
                    galleryRows = getGalleryColumnCount(imageGallery);
                    galleryCols = getGalleryRowCount(imageGallery);
                }
                // landscape-format with gallery: fill gallery-table
                float rowHeight;
                float colWidth;
                // Together, all gallery columns take at most a third of the main width.
                colWidth = mainWidth / 3.0f / galleryCols;
                rowHeight = LANDSCAPE_HEIGHT_IMAGE / galleryRows - 5;
                galley = new PdfPTable(galleryCols);
                Float maxImageWidth;
                maxImageWidth = null;
                int idx;
                idx = 0;
                for (EstateAttachmentImpl image : galleryImages) {
                    PdfPCell subCell;
                    Image subImage;
                    subCell = null;
                    try {
                        subImage = writeEstateImage(estate.getIdNr(), image, colWidth, rowHeight, pdfSetup.getImageResolution());
                        if (subImage != null) {
                            // This is the width after writeEstateImage has scaled the image down
                            // into the cell box, so it is never larger than colWidth.
                            Float width = subImage.getScaledWidth();
                            subCell = writeEstateImageToCell(subImage, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
                            if (subCell != null) {
                                // This adds back the 5 subtracted from rowHeight, so each image
                                // keeps a small margin inside its cell.
                                subCell.setFixedHeight(rowHeight + 5);
                            }
                            // store image-width (use max image-width later)
                            if (maxImageWidth == null || width > maxImageWidth) {
                                maxImageWidth = width;
                            }
                        }
                    } finally {
                        // add sub-cell to cell
                        if (subCell == null) {
                            // A failed or missing image still adds a borderless empty cell, so the
                            // cells stay in their grid positions.
                            subCell = new PdfPCell();
                            subCell.setBorderWidth(0.0f);
                        }
                        galley.addCell(subCell);
                    }
                    // idx counts every cell added, placeholders included. The padding loop below
                    // uses it to fill the last row up to a multiple of galleryCols, because
                    // PdfPTable does not render an incomplete last row.
                    idx++;
                }
                // border-cells for gallery-table
                while (idx % galleryCols != 0) {
                    idx++;
                    PdfPCell subCell;
                    subCell = new PdfPCell();
                    subCell.setBorderWidth(0.0f);
                    galley.addCell(subCell);
                }
                // store images-column width
                if (maxImageWidth != null) {
                    // This is reached only if at least one image loaded. The side column becomes
                    // the widest scaled image times the column count plus 10. For example, 2
                    // columns with the widest image at 110 give 230, which leaves 722 - 230 = 492
                    // for the text column. columnWidth then holds the text column's width, and
                    // every text table below is sized to it.
                    columnWidth = (maxImageWidth * galleryCols) + 10;
                    wrapperTable.setTotalWidth(new float[]{
                        mainWidth - columnWidth, columnWidth
                    });
                    columnWidth = mainWidth - columnWidth;
                }
            }
            // landscape-format: build estate-page
            PdfPTable subI;
            PdfPTable subP;
            PdfPTable subA;
            PdfPTable subB;
            PdfPTable subC;
            PdfPCell cellI;
            PdfPCell cellP;
            PdfPCell cellA;
            PdfPCell cellB;
            PdfPCell cellC;
            subI = createExpsoseHeadCityTable(estate, bodyHeadFgColor);
            subP = createExpsoseProvisionTable(estate, bodyTextFgColor, columnWidth, LANDSCAPE_HEIGHT_PRICES);
            subA = createExposeAttribsTopTable(estate, typePath, bodyTextFgColor, columnWidth, LANDSCAPE_HEIGHT_ATTRIBS_TOP);
            subB = createExposeAttribsBottomTable(estate, typePath, bodyTextFgColor, columnWidth, LANDSCAPE_HEIGHT_ATTRIBS_BOTTOM);
            subC = null;
            // The contact row is built only if at least one contact field is configured for
            // publishing.
            if (!pdfSetup.getContactPublishings().isEmpty()) {
                // show contact
                AgencyContact contact;
                contact = null;
                try {
                    String companyRef;
                    companyRef = estate.getContactId();
                    if (companyRef != null && companyRef.trim().length() > 0) {
                        // the last dot-separated part of the reference
                        // contains the id of the contact
                        String[] args;
                        Long contactId;
                        args = companyRef.split("\\.");
                        // The id is the part after the last dot, for example 42 in a reference
                        // ending in ".42". A non-numeric last part makes Long.valueOf throw; this
                        // is caught below and leaves contact null, so the contact table falls back
                        // to the agent's company.
                        contactId = Long.valueOf(args[args.length - 1]);
                        contact = AgencyContact.loadContact(contactId.longValue());
                        if (contact == null) {
                            LOGGER.warn("Can't load contact #" + contactId);
                        }
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't load contact!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                subC = createExposeContactTable(contact, agent, bodyTextFgColor, columnWidth, LANDSCAPE_HEIGHT_CONTACT);
            }
            cellI = new PdfPCell(createExpsoseHeadTable(estate, bodyHeadFgColor, columnWidth, LANDSCAPE_HEIGHT_HEAD));
            cellI.setBackgroundColor(bodyHeadBgColor);
            cellI.setBorderColor(borderColor);
            cellI.setBorderWidth(0.0f);
            // When the city row follows, the head draws only a thin line and the city row draws
            // the thicker 1.0 line below itself. Without the city row, the head draws the thick
            // line.
            cellI.setBorderWidthBottom(subI != null ? 0.5f : 1.0f);
            cellI.setFixedHeight(LANDSCAPE_HEIGHT_HEAD);
            cellI.setPadding(0.0f);
            cellI.setPaddingTop(2.0f);
            // With a gallery, the head and city rows span both wrapper columns, so they run across
            // the full page width above the gallery.
            cellI.setColspan(wrapperTable.getNumberOfColumns());
            wrapperTable.addCell(cellI);
            if (subI != null) {
                cellI = new PdfPCell(subI);
                cellI.setBackgroundColor(bodyHeadBgColor);
                cellI.setBorderColor(borderColor);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(1.0f);
                cellI.setFixedHeight(LANDSCAPE_HEIGHT_SUBHEAD);
                cellI.setPaddingBottom(1.5f);
                cellI.setColspan(wrapperTable.getNumberOfColumns());
                wrapperTable.addCell(cellI);
            }
            // The type cell takes only the first column. When a gallery exists, the next cell
            // added is the gallery cell, so it starts in the second column of this same row and
            // spans down from there.
            cellI = new PdfPCell(createExpsoseTypeTable(estate, bodyTextFgColor));
            cellI.setBackgroundColor(bodyTextBgColor);
            cellI.setBorderColor(borderColor);
            cellI.setBorderWidth(0.0f);
            cellI.setBorderWidthBottom(0.5f);
            cellI.setFixedHeight(LANDSCAPE_HEIGHT_TYPE);
            cellI.setPaddingBottom(1.5f);
            wrapperTable.addCell(cellI);
            if (galley != null) {
                galley.setWidthPercentage(100.0f);
                cellI = new PdfPCell();
                cellI.setPadding(0.0f);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(0.5f);
                cellI.setBorderColor(borderColor);
                cellI.setBackgroundColor(bodyTextBgColor);
                cellI.setFixedHeight(LANDSCAPE_HEIGHT_IMAGE);
                cellI.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cellI.setVerticalAlignment(Element.ALIGN_MIDDLE);
                // The row span must equal the number of cells added to the first column after the
                // type cell. The description and price rows are always present, and the type row
                // shares its row with this cell, which makes 3. Each non-null subP, subA, subB and
                // subC adds one more row. If this count and the cells added below ever differ, the
                // gallery spans the wrong rows and the wrapper table misaligns.
                int rowSpan = 3;
                if (subP != null) {
                    rowSpan++;
                }
                if (subA != null) {
                    rowSpan++;
                }
                if (subB != null) {
                    rowSpan++;
                }
                if (subC != null) {
                    rowSpan++;
                }
                cellI.addElement(galley);
                cellI.setRowspan(rowSpan);
                wrapperTable.addCell(cellI);
            }
            if (subA != null) {
                cellA = new PdfPCell(subA);
                cellA.setBackgroundColor(bodyTextBgColor);
                cellA.setBorderColor(borderColor);
                cellA.setBorderWidth(0.0f);
                cellA.setBorderWidthBottom(0.5f);
                cellA.setFixedHeight(LANDSCAPE_HEIGHT_ATTRIBS_TOP);
                cellA.setPaddingBottom(1.5f);
                wrapperTable.addCell(cellA);
            }
            // The description height always equals LANDSCAPE_HEIGHT_DESCRIPTION minus the height
            // of every optional row that is actually added. With all optional rows present it is
            // 275 - 20 - 35 - 35 - 35 - 35 = 115. If a new optional row is added above, its height
            // must also be subtracted here, or the page grows taller.
            final float descriptionHeight;
            descriptionHeight = LANDSCAPE_HEIGHT_DESCRIPTION
                    - (subI != null ? LANDSCAPE_HEIGHT_SUBHEAD : 0)
                    - (subP != null ? LANDSCAPE_HEIGHT_PRICES : 0)
                    - (subA != null ? LANDSCAPE_HEIGHT_ATTRIBS_TOP : 0)
                    - (subB != null ? LANDSCAPE_HEIGHT_ATTRIBS_BOTTOM : 0)
                    - (subC != null ? LANDSCAPE_HEIGHT_CONTACT : 0);
            cellP = new PdfPCell(createExpsoseDescriptionTable(estate, bodyTextFgColor, columnWidth,
                    descriptionHeight));
            cellP.setBackgroundColor(bodyTextBgColor);
            cellP.setBorderColor(borderColor);
            cellP.setBorderWidth(0.0f);
            cellP.setPadding(0.0f);
            cellP.setPaddingLeft(2.0f);
            cellP.setPaddingRight(2.0f);
            cellP.setFixedHeight(descriptionHeight);
            wrapperTable.addCell(cellP);
            if (subB != null) {
                cellB = new PdfPCell(subB);
                cellB.setBackgroundColor(bodyTextBgColor);
                cellB.setBorderColor(borderColor);
                cellB.setBorderWidth(0.0f);
                cellB.setBorderWidthTop(0.5f);
                cellB.setFixedHeight(LANDSCAPE_HEIGHT_ATTRIBS_BOTTOM);
                cellB.setPaddingBottom(1.5f);
                wrapperTable.addCell(cellB);
            }
            // The price row is always added. An estate action that createExpsoseAttribsPriceTable
            // does not support throws, which aborts the whole PDF.
            cellP = new PdfPCell(createExpsoseAttribsPriceTable(estate, bodyHeadFgColor, columnWidth, LANDSCAPE_HEIGHT_PRICES));
            cellP.setBackgroundColor(bodyHeadBgColor);
            cellP.setBorderColor(borderColor);
            cellP.setBorderWidth(0.0f);
            cellP.setBorderWidthTop(0.5f);
            cellP.setBorderWidthBottom(0.5f);
            cellP.setFixedHeight(LANDSCAPE_HEIGHT_PRICES);
            cellP.setPaddingBottom(1.5f);
            wrapperTable.addCell(cellP);
            if (subP != null) {
                cellP = new PdfPCell(subP);
                cellP.setBackgroundColor(bodyTextBgColor);
                cellP.setBorderColor(borderColor);
                cellP.setBorderWidth(0.0f);
                cellP.setBorderWidthBottom(0.5f);
                cellP.setFixedHeight(LANDSCAPE_HEIGHT_PRICES);
                cellP.setPaddingBottom(1.5f);
                wrapperTable.addCell(cellP);
            }
            if (subC != null) {
                cellC = new PdfPCell(subC);
                cellC.setBackgroundColor(bodyHeadBgColor);
                cellC.setBorderColor(borderColor);
                cellC.setBorderWidth(0.0f);
                cellC.setBorderWidthBottom(0.5f);
                cellC.setFixedHeight(LANDSCAPE_HEIGHT_CONTACT);
                cellC.setPaddingBottom(1.5f);
                wrapperTable.addCell(cellC);
            }

            // landscape-format: add wrapper-table to main-table
            PdfPCell mainCell;
            mainCell = new PdfPCell(wrapperTable);
            mainCell.setBorderColor(borderColor);
            mainCell.setBorderWidth(0.0f);
            mainCell.setPadding(0.0f);
            mainTable.addCell(mainCell);
        } else {
            // portrait-format
            PdfPTable subI;
            PdfPTable subP;
            PdfPTable subA;
            PdfPTable subB;
            PdfPTable subC;
            PdfPCell cellI;
            PdfPCell cellP;
            PdfPCell cellC;
            subI = createExpsoseHeadCityTable(estate, bodyHeadFgColor);
            subP = createExpsoseProvisionTable(estate, bodyTextFgColor, mainWidth, PORTRAIT_HEIGHT_PRICES);
            subA = createExposeAttribsTopTable(estate, typePath, bodyTextFgColor, mainWidth, PORTRAIT_HEIGHT_ATTRIBS_TOP);
            subB = createExposeAttribsBottomTable(estate, typePath, bodyTextFgColor, mainWidth, PORTRAIT_HEIGHT_ATTRIBS_BOTTOM);
            subC = null;
            if (!pdfSetup.getContactPublishings().isEmpty()) {
                // show contact
                AgencyContact contact;
                contact = null;
                try {
                    String companyRef;
                    companyRef = estate.getContactId();
                    if (companyRef != null && companyRef.trim().length() > 0) {
                        // the last dot-separated part of the reference
                        // contains the id of the contact
                        String[] args;
                        Long contactId;
                        args = companyRef.split("\\.");
                        // The id is the part after the last dot. A non-numeric part throws, which
                        // is caught below, and the contact table then falls back to the agent's
                        // company.
                        contactId = Long.valueOf(args[args.length - 1]);
                        contact = AgencyContact.loadContact(contactId.longValue());
                        if (contact == null) {
                            LOGGER.warn("Can't load contact #" + contactId);
                        }
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't load contact!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
                subC = createExposeContactTable(contact, agent, bodyTextFgColor, mainWidth, PORTRAIT_HEIGHT_CONTACT);

            }
            // create & add cell with headline
            cellI = new PdfPCell(createExpsoseHeadTable(estate, bodyHeadFgColor, mainWidth, PORTRAIT_HEIGHT_HEAD));
            cellI.setBackgroundColor(bodyHeadBgColor);
            cellI.setBorderColor(borderColor);
            cellI.setBorderWidth(0.0f);
            // When the city row follows, the head draws only a thin line and the city row draws
            // the thicker 1.0 line below itself.
            cellI.setBorderWidthBottom(subI != null ? 0.5f : 1.0f);
            cellI.setFixedHeight(PORTRAIT_HEIGHT_HEAD);
            cellI.setPadding(0.0f);
            cellI.setPaddingTop(2.0f);
            mainTable.addCell(cellI);
            if (subI != null) {
                cellI = new PdfPCell(subI);
                cellI.setBackgroundColor(bodyHeadBgColor);
                cellI.setBorderColor(borderColor);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(1.0f);
                cellI.setFixedHeight(PORTRAIT_HEIGHT_SUBHEAD);
                cellI.setPadding(0.0f);
                cellI.setPaddingBottom(1.5f);
                mainTable.addCell(cellI);
            }
            // portrait-format: create image-table (without height-limits)
            PdfPTable galley;
            galley = null;
            float imgPaddingLeft = 0;
            float imgPaddingRight = 0;
            if (galleryImages.length > 0) {
                // portrait-format: create image-table with gallery
                int galleryRows;
                int galleryCols;
                float colWidth;
                float rowHeight;
                if (galleryImages.length == 1) {
                    // exactly one image
                    galleryRows = 1;
                    galleryCols = 1;
                } else {
                    // as much as possible
                    galleryRows = getGalleryRowCount(imageGallery);
                    galleryCols = getGalleryColumnCount(imageGallery);
                }
                // Portrait images share the full width. For 2x1 that is 475 / 2 - 10 = 227.5 wide
                // and 180 - 10 = 170 high; for 3x2 it is about 148.3 wide and 180 / 2 - 10 = 80
                // high.
                colWidth = mainWidth / galleryCols - 10.0f;
                rowHeight = (PORTRAIT_HEIGHT_IMAGE / galleryRows) - 10.0f;
                galley = new PdfPTable(galleryCols);
                int idx;
                galley.setWidthPercentage(100.0f);
                idx = 0;
                for (EstateAttachmentImpl image : galleryImages) {
                    PdfPCell subCell;
                    Image subImage;
                    subCell = null;
                    try {
                        subImage = writeEstateImage(estate.getIdNr(), image, colWidth, rowHeight, pdfSetup.getImageResolution());
                        if (subImage != null) {
                            subCell = writeEstateImageToCell(subImage, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
                            if (subCell != null) {
                                subCell.setFixedHeight(rowHeight + 5);
                            }
                        }
                    } finally {
                        // add sub-cell to cell
                        if (subCell == null) {
                            subCell = new PdfPCell();
                        }
                        galley.addCell(subCell);
                    }
                    // idx counts every cell added, including placeholders. The padding loop below
                    // uses it to complete the last row, which PdfPTable would otherwise not
                    // render.
                    idx++;
                }
                // border-cells for gallery-table
                while (idx % galleryCols != 0) {
                    idx++;
                    PdfPCell subCell;
                    subCell = new PdfPCell();
                    subCell.setBorderWidth(0.0f);
                    galley.addCell(subCell);
                }
            }
            if (galley != null) {
                cellI = new PdfPCell();
                cellI.setPadding(0.0f);
                cellI.setPaddingLeft(imgPaddingLeft);
                cellI.setPaddingRight(imgPaddingRight);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(0.5f);
                cellI.setBorderColor(borderColor);
                cellI.setBackgroundColor(bodyTextBgColor);
                cellI.setFixedHeight(PORTRAIT_HEIGHT_IMAGE);
                cellI.setHorizontalAlignment(Element.ALIGN_CENTER);
                cellI.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cellI.addElement(galley);
                mainTable.addCell(cellI);
            }
            // add other parts of expose to main-table
            cellI = new PdfPCell(createExpsoseTypeTable(estate, bodyTextFgColor));
            cellI.setBackgroundColor(bodyTextBgColor);
            cellI.setBorderColor(borderColor);
            cellI.setBorderWidth(0.0f);
            cellI.setBorderWidthBottom(0.5f);
            cellI.setFixedHeight(PORTRAIT_HEIGHT_TYPE);
            cellI.setPaddingBottom(1.5f);
            mainTable.addCell(cellI);
            if (subA != null) {
                cellI = new PdfPCell(subA);
                cellI.setBackgroundColor(bodyTextBgColor);
                cellI.setBorderColor(borderColor);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(0.5f);
                cellI.setFixedHeight(PORTRAIT_HEIGHT_ATTRIBS_TOP);
                cellI.setPaddingBottom(1.5f);
                mainTable.addCell(cellI);
            }
            final float descriptionHeight;
            // In portrait the image height goes to the description when no gallery is printed, so
            // the page stays 635 high. With a gallery and no optional rows it is 35 + 180 + 35 +
            // 350 + 35 = 635. Without a gallery it is 35 + 35 + (350 + 180) + 35 = 635. With every
            // optional row present and a gallery, the description is 350 - 20 - 35 - 35 - 35 - 35
            // = 190.
            descriptionHeight = PORTRAIT_HEIGHT_DESCRIPTION + (galley == null ? PORTRAIT_HEIGHT_IMAGE : 0)
                    - (subI != null ? PORTRAIT_HEIGHT_SUBHEAD : 0)
                    - (subP != null ? PORTRAIT_HEIGHT_PRICES : 0)
                    - (subA != null ? PORTRAIT_HEIGHT_ATTRIBS_TOP : 0)
                    - (subB != null ? PORTRAIT_HEIGHT_ATTRIBS_BOTTOM : 0)
                    - (subC != null ? PORTRAIT_HEIGHT_CONTACT : 0);
            cellP = new PdfPCell(createExpsoseDescriptionTable(estate, bodyTextFgColor, mainWidth,
                    descriptionHeight));
            cellP.setBackgroundColor(bodyTextBgColor);
            cellP.setBorderColor(borderColor);
            cellP.setBorderWidth(0.0f);
            cellP.setPadding(0.0f);
            cellP.setPaddingLeft(2.0f);
            cellP.setPaddingRight(2.0f);
            cellP.setFixedHeight(descriptionHeight);
            mainTable.addCell(cellP);
            if (subB != null) {
                cellI = new PdfPCell(subB);
                cellI.setBackgroundColor(bodyTextBgColor);
                cellI.setBorderColor(borderColor);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthTop(0.5f);
                cellI.setFixedHeight(PORTRAIT_HEIGHT_ATTRIBS_BOTTOM);
                cellI.setPaddingBottom(1.5f);
                mainTable.addCell(cellI);
            }
            cellI = new PdfPCell(createExpsoseAttribsPriceTable(estate, bodyHeadFgColor, mainWidth, PORTRAIT_HEIGHT_PRICES));
            cellI.setBackgroundColor(bodyHeadBgColor);
            cellI.setBorderColor(borderColor);
            cellI.setBorderWidth(0.0f);
            cellI.setBorderWidthTop(0.5f);
            cellI.setBorderWidthBottom(0.5f);
            cellI.setFixedHeight(PORTRAIT_HEIGHT_PRICES);
            cellI.setPaddingBottom(1.5f);
            mainTable.addCell(cellI);
            if (subP != null) {
                cellI = new PdfPCell(subP);
                cellI.setBackgroundColor(bodyTextBgColor);
                cellI.setBorderColor(borderColor);
                cellI.setBorderWidth(0.0f);
                cellI.setBorderWidthBottom(0.5f);
                cellI.setFixedHeight(PORTRAIT_HEIGHT_PRICES);
                cellI.setPaddingBottom(1.5f);
                mainTable.addCell(cellI);
            }
            if (subC != null) {
                cellC = new PdfPCell(subC);
                cellC.setBackgroundColor(bodyHeadBgColor);
                cellC.setBorderColor(borderColor);
                cellC.setBorderWidth(0.0f);
                cellC.setBorderWidthBottom(0.5f);
                cellC.setFixedHeight(PORTRAIT_HEIGHT_CONTACT);
                cellC.setPaddingBottom(1.5f);
                mainTable.addCell(cellC);
            }
        }
        return mainTable;
    }

    /**
     * Creates the table shown at the bottom of this expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param typePath Type-path of the estate.
     * @param bodyTextFgColor Font-color for standard body-text.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table or {@code null}, if no attributes are found.
     */
    protected PdfPTable createExposeAttribsBottomTable(AgencyEstate estate, List<String> typePath, Color bodyTextFgColor, float columnWidth, float rowHeight) {
        // vars
        Font small;
        Font h3;
        List<String> wanted;
        // translate attrib-name to value
        small = new Font(bodyFontSmall);
        small.setColor(bodyTextFgColor);
        h3 = new Font(bodyFontH3);
        h3.setColor(bodyTextFgColor);
        // collect all attribs
        wanted = new ArrayList<String>();
        // Only the first matching main type is used, in this order of checks, even if the type
        // path contains several.
        if (typePath.contains("MAIN_GEWERBE")) {
            wanted.add("AUSSTATTUNG.HEIZUNGSART");
            wanted.add("AUSSTATTUNG.BODENBELAG");
            wanted.add("VERWALTUNG.RAEUME_VERAENDERBAR");
            wanted.add("AUSSTATTUNG.KELLER");
            wanted.add("UMFELD.LAGE_GEBIET");
        } else if (typePath.contains("MAIN_GRUND")) {
            wanted.add("VERWALTUNG.ZUGANG_AB");
            wanted.add("VERWALTUNG.BEBAUBAR_KURZ");
            wanted.add("VERWALTUNG.BEBAUBAR_MIT");
            wanted.add("VERWALTUNG.GEWERBLICHE_NUTZUNG");
            wanted.add("VERWALTUNG.ABRISS");
            wanted.add("AUSSTATTUNG.BAUMBESTAND");
            wanted.add("UMFELD.LAGE_GEBIET");
        } else if (typePath.contains("MAIN_LANDWIRTSCHAFT")) {
            wanted.add("VERWALTUNG.ABRISS");
            wanted.add("UMFELD.UMFELD_VON");
            wanted.add("UMFELD.DISTANZ_BUS");
            wanted.add("UMFELD.DISTANZ_NAHBHF");
            wanted.add("UMFELD.DISTANZ_BHF");
            wanted.add("UMFELD.DISTANZ_AUTOBAHN");
            wanted.add("UMFELD.DISTANZ_FLUG");
        } else if (typePath.contains("MAIN_STELLPLATZ")) {
            wanted.add("AUSSTATTUNG.BELEUCHTET");
            wanted.add("AUSSTATTUNG.EIGNUNG");
            wanted.add("AUSSTATTUNG.SICHERHEITSTECHNIK");
            wanted.add("VERWALTUNG.ZUGANG_AB");
        } else if (typePath.contains("MAIN_WOHNEN")) {
            wanted.add("PREISE.HAUSGELD");
            wanted.add("AUSSTATTUNG.HEIZUNGSART");
            wanted.add("FLAECHEN.STELLPLATZART");
            wanted.add("AUSSTATTUNG.MOEBLIERT");
            wanted.add("VERWALTUNG.HAUSTIERE");
            wanted.add("AUSSTATTUNG.GARTENNUTZUNG");
            wanted.add("VERWALTUNG.ALS_FERIEN");
            wanted.add("AUSSTATTUNG.BALKON_TERRASSE");
            wanted.add("AUSSTATTUNG.AUSSTATTUNG_ART");
        }
        Map<String, String> dfPreview;
        dfPreview = new LinkedHashMap<String, String>();
        // This takes at most three attributes, in the order of the wanted list, skipping ones the
        // estate lacks or has no value for. Each pick is removed from wanted, so the next search
        // continues after it. If the type path matches none of the main types, wanted is empty and
        // null is returned.
        while (dfPreview.size() < 3) {
            StringBuilder label;
            StringBuilder value;
            String pick;
            label = new StringBuilder();
            value = new StringBuilder();
            pick = pickAttribute(estate, wanted, label, value, getOpenEstateLocale());
            if (pick == null) {
                // no more data avaiable
                break;
            }
            // found data (for label/ value): add to data-field and remove from
            // wanted-list
            wanted.remove(pick);
            // The map is keyed by the translated label, so a second attribute with the same label
            // replaces the first. The loop then keeps picking until three distinct labels are
            // found or the list runs out.
            dfPreview.put(label.toString().trim(), value.toString().trim());
        }
        if (dfPreview.isEmpty()) {
            return null;
        }
        // add estate-preview to table
        final int fontSize;
        PdfPTable table;
        table = new PdfPTable(dfPreview.size());
        // A value may take up to 150 characters per column, so 450 in total with three columns.
        // The abbreviation counts the ellipsis within that limit.
        fontSize = 150;
        // Each column loses 4 to the 2 of padding on either side. From a row height of 35, the
        // value keeps 35 minus the label font size minus 5.
        columnWidth = (columnWidth / dfPreview.size()) - 4.0f;
        rowHeight = rowHeight - small.getSize() - 5.0f;
        for (Map.Entry<String, String> att : dfPreview.entrySet()) {
            String label;
            String value;
            PdfPCell cell;
            Paragraph part;
            Font fnt;
            // write label & value
            label = att.getKey();
            value = StringUtils.abbreviate(att.getValue(), fontSize * dfPreview.size());
            fnt = getMatchingFont(value, columnWidth, rowHeight, h3, 1.0f);
            // add data-field
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            part = new Paragraph(small.getSize(), label, small);
            cell.addElement(part);
            part = new Paragraph(value, fnt);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            part.setMultipliedLeading(1.0f);
            cell.addElement(part);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Creates the prices-table of this expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param color Font-color for the table.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table with prices.
     * @throws ImmoToolException If the action of the estate is not supported.
     */
    protected PdfPTable createExpsoseAttribsPriceTable(AgencyEstate estate, Color color, float columnWidth, float rowHeight)
            throws ImmoToolException {
        // vars
        Font small;
        Font h3;
        Font normal;
        PdfPTable main;
        PdfPCell cell;
        Paragraph part;
        Font fnt;
        // prepare border-fonts
        small = new Font(bodyFontSmall);
        small.setColor(color);
        h3 = new Font(bodyFontH3);
        h3.setColor(color);
        normal = new Font(bodyFontNormal);
        normal.setColor(color);
        // prepare prices
        List<String> wanted = new ArrayList<String>();
        List<String> wantedBig = new ArrayList<String>();
        List<String> wantedSmall = new ArrayList<String>();
        // The estate action decides which prices are offered in each of the three columns. Any
        // action not listed here throws ImmoToolException.
        if ("ERBPACHT".equals(estate.getAction())
                || "PACHT".equals(estate.getAction())) {
            wanted.add("PREISE.PACHT");
            wantedBig.add("PREISE.PACHT_QM");
        } else if ("KAUF".equals(estate.getAction())) {
            wanted.add("PREISE.KAUFPREIS");
            wantedBig.add("PREISE.KAUFPREIS_QM");
            wantedBig.add("PREISE.MIETEINNAHMEN_PRO_MONAT");
            wantedSmall.add("PREISE.STELLPLATZ_PREIS");
        } else if ("MIETE".equals(estate.getAction())) {
            wanted.add("PREISE.KALTMIETE");
            wanted.add("PREISE.WARMMIETE");
            wantedBig.add("PREISE.NEBENKOSTEN");
            wantedBig.add("PREISE.KALTMIETE_QM");
            wantedBig.add("PREISE.WARMMIETE_QM");
            wantedSmall.add("PREISE.STELLPLATZ_MIETE");
        } else if ("WAZ".equals(estate.getAction())) {
            wanted.add("PREISE.PAUSCHALMIETE");
            wanted.add("PREISE.KALTMIETE");
            wanted.add("PREISE.WARMMIETE");
            wantedBig.add("PREISE.MIETE_PRO");
            wantedBig.add("PREISE.KALTMIETE_QM");
            wantedBig.add("PREISE.WARMMIETE_QM");
            wantedSmall.add("PREISE.STELLPLATZ_MIETE");
        } else {
            throw new ImmoToolException("unsupported estate-action: " + estate.getAction() + "!");
        }
        // The deposit fields are candidates for the third column for every action, after the
        // parking price.
        wantedSmall.add("PREISE.KAUTION");
        wantedSmall.add("PREISE.KAUTION_BETRAG");
        StringBuilder keyA;
        StringBuilder valA;
        String resultA;
        keyA = new StringBuilder();
        valA = new StringBuilder();
        resultA = pickAttribute(estate, wanted.toArray(new String[wanted.size()]),
                keyA, valA, getOpenEstateLocale());
        StringBuilder keyB;
        StringBuilder valB;
        String resultB;
        keyB = new StringBuilder();
        valB = new StringBuilder();
        resultB = pickAttribute(estate, wantedBig.toArray(new String[wantedBig.size()]),
                keyB, valB, getOpenEstateLocale());
        StringBuilder keyC;
        StringBuilder valC;
        String resultC;
        keyC = new StringBuilder();
        valC = new StringBuilder();
        resultC = pickAttribute(estate, wantedSmall.toArray(new String[wantedSmall.size()]),
                keyC, valC, getOpenEstateLocale());
        final int tableCols;
        // The column count follows the last column that found a value. A value only in the third
        // group still yields 3 columns with an empty first and second cell. The first column is
        // always present, even if empty.
        tableCols = resultC != null ? 3 : resultB != null ? 2 : 1;
        // create table
        main = new PdfPTable(tableCols);
        // initialize columns
        columnWidth = (columnWidth / main.getNumberOfColumns()) - 4.0f;
        rowHeight = rowHeight - small.getSize() - 5.0f;
        // col #1
        if (main.getNumberOfColumns() >= 1) {
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            if (resultA != null) {
                // add price-field
                fnt = getMatchingFont(valA.toString().trim(), columnWidth, rowHeight, h3, 1.0f);
                part = new Paragraph(small.getSize(), keyA.toString(), small);
                cell.addElement(part);
                part = new Paragraph(valA.toString().trim(), fnt);
                part.setAlignment(Paragraph.ALIGN_LEFT);
                part.setMultipliedLeading(1.0f);
                cell.addElement(part);
            }
            main.addCell(cell);
        }
        // col #2
        if (main.getNumberOfColumns() >= 2) {
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            if (resultB != null) {
                // add price-field
                fnt = getMatchingFont(valB.toString().trim(), columnWidth, rowHeight, h3, 1.0f);
                part = new Paragraph(small.getSize(), keyB.toString(), small);
                cell.addElement(part);
                part = new Paragraph(valB.toString().trim(), fnt);
                part.setAlignment(Paragraph.ALIGN_LEFT);
                part.setMultipliedLeading(1.0f);
                cell.addElement(part);
            }
            main.addCell(cell);
        }
        // col #3
        if (main.getNumberOfColumns() >= 3) {
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            if (resultC != null) {
                // add price-field
                fnt = getMatchingFont(valC.toString().trim(), columnWidth, rowHeight, h3, 1.0f);
                part = new Paragraph(small.getSize(), keyC.toString(), small);
                cell.addElement(part);
                part = new Paragraph(valC.toString().trim(), fnt);
                part.setAlignment(Paragraph.ALIGN_LEFT);
                part.setMultipliedLeading(1.0f);
                cell.addElement(part);
            }
            main.addCell(cell);
        }
        return main;
    }

    /**
     * Creates the table shown at the top of this expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param typePath Type-path of the estate.
     * @param bodyTextFgColor Font-color for standard body-text.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table or {@code null}, if no attributes are found.
     */
    protected PdfPTable createExposeAttribsTopTable(AgencyEstate estate, List<String> typePath, Color bodyTextFgColor, float columnWidth, float rowHeight) {
        // vars
        Font small;
        Font h3;
        List<String> wanted;
        // translate attrib-name to value
        small = new Font(bodyFontSmall);
        small.setColor(bodyTextFgColor);
        h3 = new Font(bodyFontH3);
        h3.setColor(bodyTextFgColor);
        // collect all attribs
        wanted = new ArrayList<String>();
        if (typePath.contains("MAIN_GEWERBE")) {
            wanted.add("FLAECHEN.GEWERBEFLAECHE");
            wanted.add("ZUSTAND.BAUJAHR");
            wanted.add("ZUSTAND.ZUSTAND");
            wanted.add("UMFELD.LAGE_GEBIET");
            wanted.add("VERWALTUNG.NUTZUNGSART");
        } else if (typePath.contains("MAIN_GRUND")) {
            wanted.add("FLAECHEN.GRUNDSTUECKSFLAECHE");
            wanted.add("ZUSTAND.ERSCHLIESSUNG");
            wanted.add("VERWALTUNG.BAUGENEHMIGUNG");
            wanted.add("VERWALTUNG.NUTZUNGSART");
        } else if (typePath.contains("MAIN_LANDWIRTSCHAFT")) {
            wanted.add("FLAECHEN.GESAMTFLAECHE");
            wanted.add("VERWALTUNG.NUTZUNGSART");
            wanted.add("VERWALTUNG.ZUGANG_AB");
        } else if (typePath.contains("MAIN_STELLPLATZ")) {
            wanted.add("FLAECHEN.STELLPLATZFLAECHE");
            wanted.add("FLAECHEN.BREITE");
            wanted.add("FLAECHEN.LAENGE");
            wanted.add("FLAECHEN.HOEHE");
        } else if (typePath.contains("MAIN_WOHNEN")) {
            String country;
            country = estate.getAdress().getCountry();
            // For residential estates in Italy, the gross area is shown instead of the living
            // area, but only when the estate has it.
            if ("it".equalsIgnoreCase(country) && estate.hasAttribute("FLAECHEN", "BRUTTOFLAECHE")) {
                wanted.add("FLAECHEN.BRUTTOFLAECHE");
            } else {
                wanted.add("FLAECHEN.WOHNFLAECHE");
            }
            wanted.add("FLAECHEN.ANZ_ZIMMER");
            wanted.add("AUSSTATTUNG.ETAGE");
            wanted.add("AUSSTATTUNG.ETAGE_GESAMT");
        }
        Map<String, String> dfPreview;
        dfPreview = new LinkedHashMap<String, String>();
        // This takes at most three attributes, in the order of the wanted list, and removes each
        // pick so the next search continues after it. Labels that translate the same replace
        // earlier entries, and the loop goes on until three distinct ones are found or the list is
        // exhausted.
        while (dfPreview.size() < 3) {
            StringBuilder label;
            StringBuilder value;
            String pick;
            label = new StringBuilder();
            value = new StringBuilder();
            pick = pickAttribute(estate, wanted, label, value, getOpenEstateLocale());
            if (pick == null) {
                // no more data avaiable
                break;
            }
            // found data (for label/ value): add to data-field and remove from
            // wanted-list
            wanted.remove(pick);
            dfPreview.put(label.toString().trim(), value.toString().trim());
        }
        if (dfPreview.isEmpty()) {
            return null;
        }
        // add estate-preview to table
        final int fontSize;
        PdfPTable table;
        table = new PdfPTable(dfPreview.size());
        fontSize = 150;
        // Each column loses 4 to padding, and the value height drops by the label line plus 5.
        columnWidth = (columnWidth / dfPreview.size()) - 4.0f;
        rowHeight = rowHeight - small.getSize() - 5.0f;
        for (Map.Entry<String, String> att : dfPreview.entrySet()) {
            String label;
            String value;
            PdfPCell cell;
            Paragraph part;
            Font fnt;
            // write label & value
            label = att.getKey();
            // This abbreviates to 150 characters per column, ellipsis included.
            value = StringUtils.abbreviate(att.getValue(), fontSize * dfPreview.size());
            fnt = getMatchingFont(value, columnWidth, rowHeight, h3, 1.0f);
            // add data-field
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            part = new Paragraph(small.getSize(), label, small);
            cell.addElement(part);
            part = new Paragraph(value, fnt);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            part.setMultipliedLeading(1.0f);
            cell.addElement(part);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Creates a table with the contact-infos of the estate or of the
     * real-estate-agency.
     *
     * @param contact Contact of the estate - may be {@code null}.
     * @param agent Agent, whose company is used as fallback.
     * @param color Font-color for the table.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table or {@code null}, if no contact-infos are published.
     */
    protected PdfPTable createExposeContactTable(AgencyContact contact, AgencyAgent agent, Color color, float columnWidth, float rowHeight) {
        // vars
        Font small;
        Font normal;
        PdfPCell cell;
        Paragraph part;
        // prepare data
        AddressImpl addr;
        String name;
        String data;
        // A loaded contact is used first; otherwise the agent's company is used. With neither,
        // there is no contact row.
        addr = contact != null ? contact : agent.getCompany();
        if (addr == null) {
            return null;
        }
        // write label & value
        Map<String, String> rows;
        rows = new LinkedHashMap<String, String>();
        // vars
        Font fnt2;
        small = new Font(bodyFontSmall);
        small.setColor(color);
        normal = new Font(bodyFontNormal);
        normal.setColor(color);
        // get contact
        if (contact != null && pdfSetup.isContactPublished(CONTACT_NAME)) {
            name = contact.getPersonLastName();
            if (!StringUtils.isBlank(name)) {
                String title;
                title = resources.getProperty("label.contact.name");
                if ("FEMALE".equals(contact.getPersonGender())) {
                    title += " " + resources.getProperty("label.contact.name.female");
                } else if ("MALE".equals(contact.getPersonGender())) {
                    title += " " + resources.getProperty("label.contact.name.male");
                }
                rows.put(title.trim(), name.trim());
            }
        }
        // phone
        if (pdfSetup.isContactPublished(CONTACT_PHONE)) {
            // The phone falls back from the person's phone to the mobile phone, then to the agent
            // company's phone. Blank values count as missing.
            data = ((PersonAddressImpl) addr).getPersonPhone();
            if (StringUtils.isBlank(data)) {
                data = ((PersonAddressImpl) addr).getPersonMobilePhone();
            }
            if (StringUtils.isBlank(data)) {
                data = agent.getCompany().getCompanyPhone();
            }
            if (!StringUtils.isBlank(data)) {
                rows.put(resources.getProperty("label.contact.phone"), data.trim());
            }
        }
        // fax
        if (pdfSetup.isContactPublished(CONTACT_FAX)) {
            // The fax falls back to the agent company's fax when the person's fax is blank.
            data = ((PersonAddressImpl) addr).getPersonFax();
            if (StringUtils.isBlank(data)) {
                data = agent.getCompany().getCompanyFax();
            }
            if (!StringUtils.isBlank(data)) {
                rows.put(resources.getProperty("label.contact.fax"), data.trim());
            }
        }
        // mail
        if (pdfSetup.isContactPublished(CONTACT_MAIL)) {
            // The mail falls back to the agent company's mail when the person's mail is blank.
            data = ((PersonAddressImpl) addr).getPersonMail();
            if (StringUtils.isBlank(data)) {
                data = agent.getCompany().getCompanyMail();
            }
            if (!StringUtils.isBlank(data)) {
                rows.put(resources.getProperty("label.contact.mail"), data.trim());
            }
        }
        // break on empty result
        if (rows.isEmpty()) {
            // If nothing is published or nothing has a value, no contact row is added, and the
            // description keeps that height.
            return null;
        }
        // create table
        final PdfPTable table;
        // There is one column per published field, in insertion order. Rows with equal labels
        // replace each other.
        table = new PdfPTable(rows.size());
        // add contact-data to table
        columnWidth = (columnWidth / rows.size()) - 4.0f;
        rowHeight = rowHeight - small.getSize() - 5.0f;
        for (Map.Entry<String, String> att : rows.entrySet()) {
            String label;
            String value;
            label = att.getKey();
            value = att.getValue();
            // Mail values also allow '@' as a break point when the font size is chosen, so the
            // size fits the wrapping done below.
            fnt2 = getMatchingFont(value, columnWidth, rowHeight, normal, 1.0f,
                    value.contains("@") ? new char[]{'-', '@'} : new char[]{'-'});
            // add data-field
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            part = new Paragraph(small.getSize(), label, small);
            cell.addElement(part);
            part = new Paragraph(value, fnt2);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            part.setMultipliedLeading(1.0f);
            if (value.contains("@")) {
                // allow line-breaks at the '@' of mail-addresses
                DefaultSplitCharacter fix;
                // Mail addresses have no spaces, so without this a long address could not wrap.
                // The default split rules still apply to every other character.
                fix = new DefaultSplitCharacter() {

                    @Override
                    public boolean isSplitCharacter(int start, int current, int end, char[] cc, PdfChunk[] ck) {
                        char c = getCurrentCharacter(current, cc, ck);
                        if (c == '@') {
                            return true;
                        }
                        return super.isSplitCharacter(start, current, end, cc, ck);
                    }
                };
                Chunk chunk;
                // A paragraph built from one string with one font holds a single chunk, so setting
                // the split rule on the first chunk covers the whole value.
                chunk = (Chunk) part.getChunks().get(0);
                chunk.setSplitCharacter(fix);
            }
            cell.addElement(part);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Creates a table containing the real estate description text.
     *
     * @param estate Estate, where information has to be read from.
     * @param bodyTextFgColor Font-color for standard body-text.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table with the description.
     */
    protected PdfPTable createExpsoseDescriptionTable(AgencyEstate estate, Color bodyTextFgColor, float columnWidth, float rowHeight) {
        // vars
        Font normal;
        Font fnt;
        PdfPTable table;
        PdfPCell cell;
        Paragraph part;
        // normal-font
        normal = new Font(bodyFontNormal);
        normal.setColor(bodyTextFgColor);
        String qClientDescription;
        String key;
        String description;
        // If none of the texts is set, the description is empty.
        qClientDescription = "";
        // use the first non-blank text
        for (String attKey : new String[]{
            "FREITEXTE.KURZ_BESCHR",
            "FREITEXTE.OBJEKT_BESCHR",
            "FREITEXTE.AUSSTATT_BESCHR"
        }) {
            // The first non-blank text wins, in the order short description, object description,
            // equipment description.
            if (!estate.hasAttribute(attKey)) {
                continue;
            }
            key = estate.getAttribute(attKey).writeValue(getOpenEstateLocale());
            if (!StringUtils.isBlank(key)) {
                qClientDescription = key.trim();
                break;
            }
        }
        // This is cut to at most 1500 characters, ellipsis included.
        description = StringUtils.abbreviate(qClientDescription, 1500);
        // describe estate (short)
        table = new PdfPTable(1);
        // The 10 taken from the height keeps the text clear of the cell's bottom edge.
        fnt = getMatchingFont(description, columnWidth, rowHeight - 10, normal, 1.2f);
        cell = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setPadding(0.0f);
        part = new Paragraph(description, fnt);
        part.setMultipliedLeading(1.2f);
        // Alignment codes 0 to 3 mean left, center, right and justified. Any other value is
        // treated as justified.
        switch (pdfSetup.getBodyTextAlignment()) {
            case 0:
                part.setAlignment(Paragraph.ALIGN_LEFT);
                break;
            case 1:
                part.setAlignment(Paragraph.ALIGN_CENTER);
                break;
            case 2:
                part.setAlignment(Paragraph.ALIGN_RIGHT);
                break;
            case 3:
                part.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                break;
            default:
                part.setAlignment(Paragraph.ALIGN_JUSTIFIED);
                break;
        }
        cell.addElement(part);
        table.addCell(cell);
        return table;
    }

    /**
     * Creates the headline-table of this expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param color Font-color for heading.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table with the headline.
     * @throws DocumentException Exception on creating the table.
     */
    protected PdfPTable createExpsoseHeadTable(AgencyEstate estate, Color color, float columnWidth, float rowHeight) throws DocumentException {
        // vars
        PdfPTable table;
        PdfPCell cell;
        Font small;
        Font h2;
        Font fnt;
        Paragraph part;
        Font normal;
        String text;
        String number;
        small = new Font(bodyFontSmall);
        small.setColor(color);
        h2 = new Font(bodyFontH2);
        h2.setColor(color);
        normal = new Font(bodyFontNormal);
        normal.setColor(color);
        // A blank title in the locale's language falls back to the estate's fallback title, and
        // then to an empty string.
        text = StringUtils.trimToNull(estate.getTitle(getOpenEstateLocale().getLanguage()));
        if (text == null) {
            text = StringUtils.trimToEmpty(estate.getFallbackTitle(getOpenEstateLocale()));
        }
        // A blank public id is replaced by "#" plus the internal id number.
        number = estate.getPublicId() != null && estate.getPublicId().trim().length() > 0
                ? estate.getPublicId() : "#" + estate.getIdNr();
        // prepare headline-table
        table = new PdfPTable(2);
        // The title takes 70% and the number 30%. The title's font is fitted to 70% of the width
        // minus 4 of padding, and to the row height minus 3 for the top padding.
        table.setWidths(new int[]{70, 30});
        fnt = getMatchingFont(text, columnWidth * 0.7f - 4.0f, rowHeight - 3.0f, h2, 1.2f);
        cell = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setPadding(0.0f);
        cell.setPaddingLeft(2.0f);
        cell.setPaddingRight(2.0f);
        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        // add headline to headline-table
        part = new Paragraph(text, fnt);
        part.setAlignment(Paragraph.ALIGN_LEFT);
        part.setMultipliedLeading(1.2f);
        cell.addElement(part);
        table.addCell(cell);
        // add estate-number
        cell = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setPadding(0.0f);
        cell.setPaddingLeft(2.0f);
        cell.setPaddingRight(2.0f);
        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        // label of the estate-number
        part = new Paragraph(resources.getProperty("label.estateNr", "???"), small);
        part.setAlignment(Paragraph.ALIGN_RIGHT);
        cell.addElement(part);
        // estate-number
        part = new Paragraph(number, normal);
        part.setAlignment(Paragraph.ALIGN_RIGHT);
        cell.addElement(part);
        table.addCell(cell);
        return table;
    }

    /**
     * Creates the table with city-details of this expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param color Font-color for heading.
     * @return Table or {@code null}, if no city is available.
     * @throws DocumentException Exception on creating the table.
     */
    protected PdfPTable createExpsoseHeadCityTable(AgencyEstate estate, Color color) throws DocumentException {
        // vars
        PdfPTable table;
        PdfPCell cell;
        Paragraph part;
        Font normal;
        String cityLine;
        String street;
        // prepare data
        cityLine = StringUtils.trimToNull(estate.getAdress().getCity());
        // Without a city there is no city row. buildTable then gives the head the thicker bottom
        // line and returns the 20 to the description.
        if (cityLine == null) {
            return null;
        }
        // city/ postal-code
        street = StringUtils.trimToNull(estate.getAdress().getPostalCode());
        // The resulting line has the form "<postal code> <city> / <city part>", with missing parts
        // left out.
        if (street != null) {
            cityLine = street + " " + cityLine;
        }
        // city-part
        street = StringUtils.trimToNull(estate.getAdress().getCityPart());
        if (street != null) {
            cityLine += " / " + street;
        }
        // add address
        boolean showAddr;
        int addrPublishing;
        addrPublishing = pdfSetup.getAddressPublishing();
        // Address publishing 2 always shows the street, 0 defers to the estate's own flag, and any
        // other value never shows it.
        showAddr = addrPublishing == 2
                || (addrPublishing == 0 && estate.isAdressPublished());
        if (showAddr) {
            street = StringUtils.trimToNull(estate.getAdress().getStreet());
            if (street != null) {
                String streetNr;
                streetNr = StringUtils.trimToNull(estate.getAdress().getStreetNr());
                if (streetNr != null) {
                    street = street + " " + streetNr;
                }
                // The street and number go in front: "<street> <nr> / <postal code> <city> ...". A
                // street number without a street is never shown.
                cityLine = street + " / " + cityLine;
            }
        }
        // define table
        table = new PdfPTable(1);
        normal = new Font(bodyFontNormal);
        normal.setColor(color);
        cell = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setPadding(0.0f);
        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        // add address-data
        part = new Paragraph(cityLine, normal);
        part.setAlignment(Paragraph.ALIGN_LEFT);
        cell.addElement(part);
        table.addCell(cell);
        return table;
    }

    /**
     * Creates the table with the provision of the estate.
     *
     * @param estate Estate, from which informations should be read.
     * @param color Font-color for the table.
     * @param columnWidth Width of the table.
     * @param rowHeight Height of the table.
     * @return Table or {@code null}, if no provision is available.
     * @throws DocumentException Exception on creating the table.
     */
    protected PdfPTable createExpsoseProvisionTable(AgencyEstate estate, Color color, float columnWidth, float rowHeight) throws DocumentException {
        // vars
        PdfPTable table;
        PdfPCell cell;
        Paragraph part;
        Font fnt;
        Font normal;
        Font small;
        String text;
        ValueImpl value;
        String usage;
        boolean hasOutside;
        boolean hasTax;
        // prepare data
        normal = new Font(bodyFontNormal);
        normal.setColor(color);
        small = new Font(bodyFontSmall);
        small.setColor(color);
        // Without the outside commission there is no provision row, even if the tax is set.
        hasOutside = estate.hasAttribute("PREISE.COURTAGE_AUSSEN");
        hasTax = estate.hasAttribute("PREISE.COURTAGE_AUSSEN_TAX");
        // define table
        if (!hasOutside) {
            return null;
        }
        // With the tax present, the row splits 67/33 and each value's font is fitted to its share
        // of the width minus 4.
        table = new PdfPTable(hasTax ? 2 : 1);
        if (table.getNumberOfColumns() == 2) {
            table.setWidths(new int[]{67, 33});
        }
        // The value height is the row height minus the label line and 5.
        rowHeight = rowHeight - small.getSize() - 5.0f;
        // courtage
        if (hasOutside) {
            // estate-column
            float cellWidth = table.getNumberOfColumns() == 2
                    ? (columnWidth * 0.67f) - 4.0f
                    : columnWidth - 4.0f;
            value = estate.getAttribute("PREISE.COURTAGE_AUSSEN");
            usage = OpenEstateUtils.translateAttribute(value.getGroupName(), value.getAttribName(), getOpenEstateLocale());
            text = estate.writeValue(value, getOpenEstateLocale());
            fnt = getMatchingFont(text, cellWidth, rowHeight, normal, 1.0f);
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            part = new Paragraph(small.getSize(), usage, small);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            cell.addElement(part);
            part = new Paragraph(text, fnt);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            part.setMultipliedLeading(1.0f);
            cell.addElement(part);
            table.addCell(cell);
        }
        // tax
        if (hasTax) {
            // estate-column
            float cellWidth = table.getNumberOfColumns() == 2
                    ? (columnWidth * 0.33f) - 4.0f
                    : columnWidth - 4.0f;
            value = estate.getAttribute("PREISE.COURTAGE_AUSSEN_TAX");
            usage = OpenEstateUtils.translateAttribute(value.getGroupName(), value.getAttribName(), getOpenEstateLocale());
            text = estate.writeValue(value, getOpenEstateLocale());
            fnt = getMatchingFont(text, cellWidth, rowHeight, normal, 1.0f);
            cell = new PdfPCell();
            cell.setBorderWidth(0.0f);
            cell.setPadding(2.0f);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            part = new Paragraph(small.getSize(), usage, small);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            cell.addElement(part);
            part = new Paragraph(text, fnt);
            part.setAlignment(Paragraph.ALIGN_LEFT);
            part.setMultipliedLeading(1.0f);
            cell.addElement(part);
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Creates the table with estate-type (object-type + action) of this
     * expose-page.
     *
     * @param estate Estate, where information has to be read from.
     * @param color Font-color for the table.
     * @return Table with estate-type and action.
     * @throws DocumentException Exception on creating the table.
     */
    protected PdfPTable createExpsoseTypeTable(AgencyEstate estate, Color color) throws DocumentException {
        // vars
        PdfPTable table;
        PdfPCell cell;
        Font small;
        Font h2;
        Paragraph part;
        String caption;
        String name;
        OpenEstateType estateType;
        // prepare fonts for typeTable
        small = new Font(bodyFontSmall);
        small.setColor(color);
        h2 = new Font(bodyFontH2);
        h2.setColor(color);
        // prepare data
        estateType = estate.getType();
        // A missing type or a blank action shows the undefined label, so the caption always has
        // both halves around " / ".
        caption = estateType != null
                ? OpenEstateUtils.translateEstate(estateType.getName(), getOpenEstateLocale())
                : resources.getProperty("label.undefined", "???");
        name = estate.getAction() != null && estate.getAction().trim().length() > 0
                ? OpenEstateUtils.translateAction(estate.getAction(), getOpenEstateLocale())
                : resources.getProperty("label.undefined", "???");
        caption += " / " + name;
        // define table
        table = new PdfPTable(1);
        cell = new PdfPCell();
        cell.setBorderWidth(0.0f);
        cell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
        // title (Objekttyp / Anbieterart)
        part = new Paragraph(small.getSize() + 4.0f, resources.getProperty("label.estateType", "???") + " / " + resources.getProperty("label.estateAction", "???"), small);
        cell.addElement(part);
        part = new Paragraph(caption, h2);
        part.setMultipliedLeading(1.0f);
        cell.addElement(part);
        table.addCell(cell);
        return table;
    }

    /**
     * This panel edits the options read here, such as gallery type, landscape format and contact
     * publishing.
     */
    @Override
    public AgencySetupPdfFormPanel createSetupPanel() {
        return new AgencySetupPdfFormShortPanel();
    }

    /**
     * Creates background-task.
     *
     * @param estate Estate, which expose should be created.
     * @param destFile File, where expose should be stored - may be
     * {@code null}.
     * @param silent If set to {@code true}, no success-message and no
     * file-chooser will be shown.
     * @return Background-task.
     */
    @Override
    public ImmoToolTask<File> createTask(final AgencyEstate estate, final File destFile, final boolean silent) {
        ImmoToolTask<File> task;
        // This writes the PDF off the event thread. Returning null means the user cancelled, and
        // then no success message is shown.
        task = new ImmoToolTask<File>() {

            @Override
            protected File executeTask() throws Exception {
                File lastLocation;
                // store data to file
                File outFile;
                FileOutputStream out;
                lastLocation = AgencyPlugin.getLastExportLocation();
                outFile = destFile;
                out = null;
                try {
                    if (outFile == null) {
                        // In silent mode no chooser may be shown, so a missing destination is an
                        // error. failed() still shows the error dialog.
                        if (silent) {
                            throw new Exception("no output-file provided!");
                        }
                        // show file-chooser
                        JFileChooser fch;
                        fch = new JFileChooser();
                        fch.setDialogTitle(resourceMap.getString("message.saveExpose"));
                        String estateNr;
                        estateNr = estate.getPublicId();
                        if (estateNr == null || estateNr.trim().length() == 0) {
                            estateNr = String.valueOf(estate.getIdNr());
                        }
                        // Characters other than word characters, '-' and '.' become '_', and runs
                        // of '_' collapse to one. For example "A 12/3" becomes "A_12_3" and "A
                        // /x" becomes "A_x".
                        estateNr = estateNr.replaceAll("[^\\w\\-\\.]", "_");
                        while (estateNr.contains("__")) {
                            estateNr = estateNr.replace("__", "_");
                        }
                        String fileNm;
                        // The default file name comes from a localized pattern that receives the
                        // cleaned estate number.
                        fileNm = new Formatter().format(resources.getProperty("message.saveExpose.defaultFile", "???"), estateNr).toString();
                        if (lastLocation != null) {
                            fch.setSelectedFile(new File(lastLocation.getAbsolutePath()
                                    + File.separator + fileNm));
                        } else {
                            fch.setSelectedFile(new File(fileNm));
                        }
                        fch.setFileFilter(new FileFilter() {

                            @Override
                            public boolean accept(File f) {
                                return f.isDirectory()
                                        || f.getName().toLowerCase().endsWith(".pdf");
                            }

                            @Override
                            public String getDescription() {
                                return resourceMap.getString("message.saveExpose.files", "*.pdf");
                            }
                        });
                        int retVal = fch.showSaveDialog(null);
                        if (retVal != JFileChooser.APPROVE_OPTION) {
                            return null;
                        }
                        outFile = fch.getSelectedFile();
                        // The folder is remembered as soon as a file is chosen, even if the
                        // overwrite question is then declined.
                        AgencyPlugin.setLastExportLocation(outFile.getParentFile());
                        if (outFile.exists() && !ImmoToolUtils.showQuestionDialog(resourceMap.getString("question.overwriteExistingFile"))) {
                            return null;
                        }
                    }
                    // store data
                    out = new FileOutputStream(outFile);
                    generatePdf(estate, out);
                    out.flush();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                return outFile;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                // show error-dialog
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantSavePdf"), cause);
            }

            @Override
            protected void succeeded(File result) {
                super.succeeded(result);
                // show success-dialog
                if (result != null && !silent) {
                    ImmoToolUtils.showMessageInfoDialog(
                            resourceMap.getString("message.saveExpose.success",
                            result.getAbsolutePath()));
                }
            }
        };
        return task;
    }

    /**
     * Builds a new PDF using iText-library for the given estate (estate-expose)
     * using hints, based on the expose-setup of this builder. If a writing
     * error occur, an instance of <code>ImmoToolException</code> based on this
     * error will be thrown.
     *
     * @param estate Estate, which should be printed using this expose.
     * @param stream Stream, where the complete PDF-file has to be written to.
     * @throws ImmoToolException Exception on creating or writing to
     * PDF-document.
     */
    @Override
    public final void generatePdf(AgencyEstate estate, OutputStream stream) throws ImmoToolException {
        // Any failure to find, open or render the template is logged and ends in the from-scratch
        // A4 layout below. The PDF is therefore still produced, only without the template.
        if (pdfSetup.isTemplateUsed()) {
            // generate pdf using a template
            InputStream stmTemplate;
            stmTemplate = null;
            try {
                File tplFile;
                tplFile = pdfSetup.getTemporaryTemplate();
                // A configured temporary template that is not a file is ignored, and the stored
                // template of this setup is used instead.
                if (tplFile != null && !tplFile.isFile()) {
                    LOGGER.warn("Can't find temporary pdf-template!");
                    LOGGER.warn("> " + tplFile.getAbsolutePath());
                    tplFile = null;
                }
                stmTemplate = tplFile != null
                        ? new FileInputStream(tplFile)
                        : PdfSetup.loadTemplateAsStream(pdfSetup.getId().longValue());
                if (stmTemplate == null) {
                    LOGGER.warn("Can't read expose-template!");
                } else {
                    // The return skips the from-scratch output. Without it, a second PDF would be
                    // written to the same stream.
                    generatePdf(estate, stmTemplate, stream);
                    return;
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't open expose-template!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                IOUtils.closeQuietly(stmTemplate);
            }
        }
        // generate pdf from scratch
        generatePdf(estate, pdfSetup.isLandscapeFormat() ? PageSize.A4.rotate() : PageSize.A4, stream);
    }

    /**
     * Builds a new PDF using iText-library for the given estate (estate-expose)
     * using hints, based on the expose-setup of this builder. If a writing
     * error occur, an instance of <code>ImmoToolException</code> based on this
     * error will be thrown.
     *
     * @param estate Estate, which should be printed using this expose.
     * @param template Template, which should be used for background of
     * PDF-document.
     * @param stream Stream, where the complete PDF-file has to be written to.
     * @throws IOException Exception on reading the template.
     * @throws ImmoToolException Exception on creating or writing to
     * PDF-document.
     */
    public final void generatePdf(AgencyEstate estate, InputStream template, OutputStream stream) throws IOException, ImmoToolException {
        PdfReader templateReader;
        templateReader = null;
        try {
            templateReader = new PdfReader(template);
            // The template's first page defines the page size, and the reader is closed even when
            // generation fails.
            generatePdf(estate, templateReader, templateReader.getPageSize(1), stream);
        } finally {
            if (templateReader != null) {
                templateReader.close();
            }
        }
    }

    /**
     * Builds a new PDF using iText-library for the given estate (estate-expose)
     * using hints, based on the expose-setup of this builder. If a writing
     * error occur, an instance of <code>ImmoToolException</code> based on this
     * error will be thrown.
     *
     * @param estate Estate, which should be printed using this expose.
     * @param size Format, where contents have to be added to.
     * @param stream Stream, where the complete PDF after adding new estate-info
     * has to be written to.
     * @throws ImmoToolException Exception on creating or writing to
     * PDF-document.
     */
    public final void generatePdf(AgencyEstate estate, Rectangle size, OutputStream stream) throws ImmoToolException {
        // No template reader is passed, so the page has no background.
        generatePdf(estate, null, size, stream);
    }

    /**
     * Builds a new PDF using iText-library for the given estate (estate-expose)
     * using hints, based on the expose-setup of this builder. If a writing
     * error occur, an instance of <code>ImmoToolException</code> based on this
     * error will be thrown.
     *
     * @param estate Estate, which should be printed using this expose.
     * @param old Existing pdf-file, which should be used as background.
     * @param format Format, where contents have to be added to.
     * @param stream Stream, where the complete PDF after adding new estate-info
     * has to be written to.
     * @throws ImmoToolException Exception on creating or writing to
     * PDF-document.
     */
    protected void generatePdf(AgencyEstate estate, PdfReader old, Rectangle format, OutputStream stream) throws ImmoToolException {
        // vars
        PdfPTable mainTable;
        String title;
        // A blank title falls back to the estate's fallback title for the document metadata.
        title = estate.getTitle(getOpenEstateLocale().getLanguage());
        if (title == null || title.trim().length() == 0) {
            title = estate.getFallbackTitle(getOpenEstateLocale());
        }
        try {
            float pageWidth;
            float pageHeight;
            pageWidth = format.getWidth();
            pageHeight = format.getHeight();
            final Document content;
            // create pdf-document
            content = new Document(new Rectangle(pageWidth, pageHeight));
            mainTable = buildTable(estate, format);
            // This applies only when buildTable returns two columns, splitting them 65/35.
            // buildTable in this class always returns a single-column table.
            if (mainTable.getNumberOfColumns() == 2) {
                mainTable.setWidths(new float[]{mainTable.getTotalWidth() * 0.65f, mainTable.getTotalWidth() * 0.35f});
            }
            generateTable(content, mainTable, old, format, stream);
            // set additional pdf-attributes
            content.addAuthor(agent != null ? agent.getCompany().getCompanyName() : "");
            content.addCreationDate();
            content.addCreator(ImmoToolApp.getApplicationTitle() + " v" + ImmoToolApp.getApplicationVersion());
            content.addProducer();
            content.addSubject(new Formatter().format(resources.getProperty("subject", "???"), estate.getIdNr()).toString());
            content.addTitle(title);
            String myKey;
            myKey = "FREITEXTE.KEYWORDS";
            // Keywords are added only if the attribute exists and has a value.
            if (estate.hasAttribute(myKey)) {
                String keywords;
                keywords = (String) estate.getAttribute(myKey).getValueObject(getOpenEstateLocale());
                if (keywords != null) {
                    content.addKeywords(keywords.trim());
                }
            }
            // close pdf-document
            content.close();
        } catch (Exception ex) {
            // log error
            LOGGER.error("could not generate pdf-expose!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Every failure is rethrown as ImmoToolException, with the cause kept.
            throw new ImmoToolException("could not generate pdf-expose: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * This is the number of image columns in the portrait layout, which is the number of rows in
     * landscape. It returns 0 for null and for types without images; buildTable only uses it once
     * at least two images were picked, which only the known types produce.
     */
    private static int getGalleryColumnCount(Integer imageGallery) {
        // calculate count of columns
        if (imageGallery == null) {
            return 0;
        }
        switch (imageGallery.intValue()) {
            case GALLERY_1x1_IMAGE:
            case GALLERY_1x1_PLAN:
                return 1;
            case GALLERY_2x1_IMAGE_PLAN:
            case GALLERY_2x1_PLAN_IMAGE:
            case GALLERY_2x1_IMAGES:
            case GALLERY_2x2_IMAGES:
                return 2;
            case GALLERY_3x1_IMAGES:
            case GALLERY_3x2_IMAGES:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * This picks the attachments for the gallery type. Only published attachments that pass isName
     * and are BMP, JPEG or PNG are considered. Ground plans and maps count as plans, and
     * everything else as images. The result keeps attachment order and may be shorter than the
     * layout, or empty.
     */
    private static EstateAttachmentImpl[] getGalleryImages(AgencyEstate estate, Integer imageGallery) {
        // vars
        List<EstateAttachmentImpl> images;
        List<EstateAttachmentImpl> plans;
        boolean isAttItem;
        boolean isPublished;
        boolean isCorrectMediaType;
        boolean isPlan;
        int maxRows;
        List<EstateAttachmentImpl> result;
        // pick valid images&plans
        images = new ArrayList<EstateAttachmentImpl>();
        plans = new ArrayList<EstateAttachmentImpl>();
        // This is a raw cast to a typed list; every element is used as an EstateAttachmentImpl.
        for (EstateAttachmentImpl att : (List<EstateAttachmentImpl>) (List) estate.getAttachments()) {
            // check media-type
            isAttItem = att.isName();
            if (isAttItem) {
                // check publishing
                isPublished = att.isPublished();
                if (isPublished) {
                    // check format
                    isCorrectMediaType = "image/bmp".equalsIgnoreCase(att.getMimeType())
                            || "image/jpeg".equalsIgnoreCase(att.getMimeType())
                            || "image/png".equalsIgnoreCase(att.getMimeType());
                    if (isCorrectMediaType) {
                        isPlan = "IMAGE_GROUNDPLAN".equals(att.getType())
                                || "IMAGE_MAP".equals(att.getType());
                        if (isPlan) {
                            plans.add(att);
                        } else {
                            images.add(att);
                        }
                    }
                }
            }
        }
        // determine count of images, that should be printed (depending to
        // gallery-type)
        maxRows = 0;
        // maxRows is the largest number of items the type may take: 1, 2, 3, 4 or 6. It stays 0
        // for GALLERY_DEFAULT, GALLERY_WITHOUT_IMAGES and unknown types.
        result = new ArrayList<EstateAttachmentImpl>();
        switch (imageGallery.intValue()) {
            case PdfExposeShortBuilder.GALLERY_1x1_IMAGE:
                maxRows = 1;
                if (images.size() > 0) {
                    result.add(images.get(0));
                }
                break;
            case PdfExposeShortBuilder.GALLERY_1x1_PLAN:
                maxRows = 1;
                if (plans.size() > 0) {
                    result.add(plans.get(0));
                }
                break;
            // Either item may be missing, so this yields 0, 1 or 2 attachments. The order decides
            // which of them goes into the first cell.
            case PdfExposeShortBuilder.GALLERY_2x1_IMAGE_PLAN:
                maxRows = 2;
                if (images.size() > 0) {
                    result.add(images.get(0));
                }
                if (plans.size() > 0) {
                    result.add(plans.get(0));
                }
                break;
            case PdfExposeShortBuilder.GALLERY_2x1_PLAN_IMAGE:
                maxRows = 2;
                if (plans.size() > 0) {
                    result.add(plans.get(0));
                }
                if (images.size() > 0) {
                    result.add(images.get(0));
                }
                break;
            case PdfExposeShortBuilder.GALLERY_2x1_IMAGES:
                maxRows = 2;
                for (int i = 0; i < maxRows; i++) {
                    if (images.size() > i) {
                        result.add(images.get(i));
                    }
                }
                break;
            case PdfExposeShortBuilder.GALLERY_3x1_IMAGES:
                maxRows = 3;
                for (int i = 0; i < maxRows; i++) {
                    if (images.size() > i) {
                        result.add(images.get(i));
                    }
                }
                break;
            case PdfExposeShortBuilder.GALLERY_2x2_IMAGES:
                maxRows = 4;
                for (int i = 0; i < maxRows; i++) {
                    if (images.size() > i) {
                        result.add(images.get(i));
                    }
                }
                break;
            case PdfExposeShortBuilder.GALLERY_3x2_IMAGES:
                maxRows = 6;
                for (int i = 0; i < maxRows; i++) {
                    if (images.size() > i) {
                        result.add(images.get(i));
                    }
                }
                break;
        }
        // return matching gallery (maybe empty)
        if (maxRows <= 0) {
            // Types without a gallery always give an empty array.
            return new EstateAttachmentImpl[0];
        }
        return result.toArray(new EstateAttachmentImpl[result.size()]);
    }

    /**
     * This is the number of image rows in the portrait layout, which is the number of columns in
     * landscape. It returns 0 for null and for types without images.
     */
    private static int getGalleryRowCount(Integer imageGallery) {
        // calculate count of rows
        if (imageGallery == null) {
            return 0;
        }
        switch (imageGallery.intValue()) {
            case GALLERY_1x1_IMAGE:
            case GALLERY_1x1_PLAN:
            case GALLERY_2x1_IMAGE_PLAN:
            case GALLERY_2x1_PLAN_IMAGE:
            case GALLERY_2x1_IMAGES:
            case GALLERY_3x1_IMAGES:
                return 1;
            case GALLERY_2x2_IMAGES:
            case GALLERY_3x2_IMAGES:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return ImmoToolUtils.getResourceMap(PdfExposeShortBuilder.class).getString("title");
    }

    /**
     * The short expose prints no page number in the footer.
     */
    @Override
    protected boolean isFooterPageNumberPrinted() {
        return false;
    }

    /**
     * The base setup is loaded first, and a setup that belongs to another builder is rejected. A
     * missing or unreadable properties file leaves the resources empty and is only logged.
     */
    @Override
    public void load(PdfSetup pdfSetup) {
        // vars
        String resPath;
        URL resUrl;
        // call super-method
        super.load(pdfSetup);
        if (!NAME.equals(pdfSetup.getBuilder())) {
            throw new IllegalArgumentException("invalid pdf-setup!");
        }
        // store resource-map
        resourceMap = ImmoToolUtils.getResourceMap(PdfExposeDetailedBuilder.class);
        // load properties
        this.resources = new Properties();
        try {
            resPath = ImmoToolUtils.getResourcePath(PdfExposeShortBuilder.class, this.getOpenEstateLocale());
            resUrl = getClass().getResource(resPath);
            // No resource file for the locale leaves the properties empty rather than failing.
            if (resUrl != null) {
                this.resources.load(resUrl.openStream());
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't read ressources!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    private static String pickAttribute(AgencyEstate estate, String[] wanted,
            StringBuilder label, StringBuilder value, Locale locEn) {
        return pickAttribute(estate, Arrays.asList(wanted), label, value, locEn);
    }

    /**
     * This returns the first key from wanted, in list order, that the estate has and that writes a
     * non-null value, or null if there is none. The label and value are appended to the given
     * builders, so callers pass fresh ones for each pick. Keys must have the form GROUP.NAME, and
     * the label is translated for the estate's country.
     */
    private static String pickAttribute(AgencyEstate estate, List<String> wanted,
            StringBuilder label, StringBuilder value, Locale locEn) {
        for (String attKey : wanted) {
            if (!estate.hasAttribute(attKey)) {
                continue;
            }
            String[] keyParts;
            String valData;
            keyParts = attKey.split("\\.");
            valData = estate.writeValue(estate.getAttribute(attKey), locEn);
            // An attribute that is present but writes no value is skipped, and the next candidate
            // is tried.
            if (valData == null) {
                // no value
                continue;
            }
            // found data, that matches key
            label.append(OpenEstateUtils.translateAttributeByCountry(keyParts[0], keyParts[1], locEn, estate.getAdress().getCountry()));
            value.append(valData);
            return attKey;
        }
        // nothing found
        return null;
    }

    /**
     * This loads the attachment into a temporary file and returns it as an image no larger than
     * width x height. It returns null on any failure, for example when ImageIO has no reader for
     * the file and returns null, so callers add a placeholder cell.
     */
    private Image writeEstateImage(long estateId, EstateAttachmentImpl attach, float width, float height, Integer resolution) {
        // vars
        File srcFile;
        BufferedImage srcImg;
        srcFile = null;
        try {
            srcFile = AgencyEstate.loadAttachmentAsTempFile(estateId, attach.getFileAsName());
            srcImg = ImageIO.read(srcFile);
            BufferedImage bimg;
            Image img;
            bimg = null;
            // Resolutions below 72 or unset skip resampling, and the source image is used as read.
            if (resolution != null && resolution >= 72) {
                bimg = ImmoToolUtils.scaleImageToResolution(srcImg, (int) width, (int) height, resolution);
                img = Image.getInstance(bimg, null);
                srcImg.flush();
                bimg.flush();
            } else {
                img = Image.getInstance(srcImg, null);
                srcImg.flush();
            }
            if (img == null) {
                return null;
            }
            img.setBorderWidth(0);
            img.setBackgroundColor(bodyTextBgColor);
            // Images are only ever scaled down to fit the box, never enlarged.
            if (img.getWidth() > width || img.getHeight() > height) {
                img.scaleToFit(width, height);
            }
            return img;
        } catch (Exception ex) {
            // log error
            LOGGER.warn("Can't load image!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        } finally {
            // The temporary copy is deleted on every path, including failures.
            FileUtils.deleteQuietly(srcFile);
        }
    }

    /**
     * This returns null on failure, so callers add a placeholder cell instead.
     */
    private PdfPCell writeEstateImageToCell(Image img, int hAlign, int vAlign) {
        try {
            PdfPCell cell;
            // With fit set to false, the cell keeps the image's own scaled size instead of
            // stretching it to the cell.
            cell = new PdfPCell(img, false);
            cell.setBorderWidth(0);
            cell.setBackgroundColor(bodyTextBgColor);
            cell.setHorizontalAlignment(hAlign);
            cell.setVerticalAlignment(vAlign);
            return cell;
        } catch (Exception ex) {
            // log error
            LOGGER.warn("Can't create image-cell!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }
}
