/*
 * Lays out an exposé as a PDF built from one table whose rows are placed page by page, and stores
 * the PDF styling options in the inherited key-value configuration. Subclasses fill a PdfPTable
 * through the buildTableHead, buildTableHead2 and buildTableRow helpers, may list row indices in
 * pageBreakBeforeRow and pageBreakIfNextRowNotFits, and then call buildDocument. That method first
 * measures the rows to choose page breaks, then writes each row and draws a header and footer
 * template on every new page. init must run first: it registers the embedded font, resolves colors
 * with fallbacks, builds the fonts and creates the break lists and the row-to-page map. Encryption
 * and permissions are applied when createWriter builds the writer.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.BaseFont;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;

/**
 * Base for PDF exposés. It keeps per-export layout state in fields that init resets and
 * buildDocument fills, and it reads its options from configuration keys through get, put and
 * remove.
 */
public abstract class AbstractPdfExpose extends AbstractExpose {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(AbstractPdfExpose.class);
    private static final org.xnap.commons.i18n.I18n I18N = org.xnap.commons.i18n.I18nFactory.getI18n(AbstractPdfExpose.class);
    /**
     * Configuration keys for the PDF options. The getters below read them, the setters write them,
     * and setting a null color or alignment, or a blank text, removes the key.
     */
    private static final String BODY_HEAD_BG_COLOR = "pdf.body.head.bgColor";
    private static final String BODY_HEAD_FG_COLOR = "pdf.body.head.fgColor";
    private static final String BODY_HEAD_NUMBERED = "pdf.body.head.numbered";
    private static final String BODY_TEXT_BG_COLOR = "pdf.body.text.bgColor";
    private static final String BODY_TEXT_FG_COLOR = "pdf.body.text.fgColor";
    private static final String BODY_TEXT_ALIGN = "pdf.body.text.align";
    private static final String BORDER_COLOR = "pdf.border.color";
    private static final String FOOTER = "pdf.footer";
    private static final String FOOTER_TEXT_ALIGN = "pdf.footer.text.align";
    private static final String FOOTER_TEXT_FG_COLOR = "pdf.footer.text.fgColor";
    private static final String FOOTER_TIMESTAMP = "pdf.footer.timestamp";
    private static final String FOOTER_PAGE_NUMBER = "pdf.footer.pageNumber";
    private static final String FOOTER_WEBSITE = "pdf.footer.website";
    private static final String HEADER = "pdf.header";
    private static final String HEADER_LOGO = "pdf.header.logo";
    private static final String HEADER_TEXT_CUSTOM = "pdf.header.text.custom";
    private static final String HEADER_TEXT_CUSTOM_LINE1 = "pdf.header.text.custom.line1";
    private static final String HEADER_TEXT_CUSTOM_LINE2 = "pdf.header.text.custom.line2";
    private static final String HEADER_TEXT_CUSTOM_LINE3 = "pdf.header.text.custom.line3";
    private static final String HEADER_TEXT_FG_COLOR = "pdf.header.text.fgColor";
    private static final String ENCRYPTION = "pdf.encryption";
    private static final String ENCRYPTION_PASSWORD = "pdf.encryption.password";
    private static final String ENCRYPTION_ALLOW_COPYING = "pdf.encryption.allow.copying";
    private static final String ENCRYPTION_ALLOW_PRINTING = "pdf.encryption.allow.printing";
    private static final String ENCRYPTION_ALLOW_ACCESSIBILITY = "pdf.encryption.allow.accessibility";
    /**
     * Alias under which the bundled TrueType font is registered with FontFactory, and the name
     * every no-argument getRegisteredFont call looks up.
     */
    protected static final String BASE_FONT = "BaseFont";
    /**
     * Default page margins in points. The getMargin methods return these for every page unless a
     * subclass overrides them per page number.
     */
    protected static final float DEFAULT_MARGIN_TOP = 110f;
    protected static final float DEFAULT_MARGIN_BOTTOM = 90f;
    protected static final float DEFAULT_MARGIN_LEFT = 60f;
    protected static final float DEFAULT_MARGIN_RIGHT = 60f;
    /**
     * Maps the first table row of each page to its page number. It is a TreeMap created in init,
     * so getPageNumber can walk the keys in ascending order; it stays null until init runs.
     */
    private Map<Integer, Integer> rowPages = null;
    protected DateFormat dateFormat = null;
    private org.xnap.commons.i18n.I18n i18n = null;
    protected BaseFont baseFont = null;
    protected Font bodyFontH1 = null;
    protected Font bodyFontH2 = null;
    protected Font bodyFontH3 = null;
    protected Font bodyFontBold = null;
    protected Font bodyFontNormal = null;
    protected Font bodyFontSmall = null;
    protected Color borderColor = null;
    protected Color bodyHeadBgColor = null;
    protected Color bodyHeadFgColor = null;
    protected Color bodyTextBgColor = null;
    protected Color bodyTextFgColor = null;
    protected Color headerTextFgColor = null;
    protected Color footerTextFgColor = null;
    /**
     * Row indices that subclasses add so that a new page always starts at that row.
     */
    protected List<Integer> pageBreakBeforeRow = null;
    /**
     * Row indices that subclasses add to keep a row on the same page as the row after it: a break
     * is taken before the row if both rows together would cross the bottom margin.
     */
    protected List<Integer> pageBreakIfNextRowNotFits = null;
    /**
     * Cached header logo, loaded on the first page that needs it and reused for every later page;
     * init sets it back to null so each export reloads it.
     */
    private Image headerAgentLogo = null;

    /**
     * Builds the entire PDF document by adding all necessary pages.
     *
     * @param document the PDF document
     * @param table    the main document table
     * @param reader   base PDF or <tt>null</tt>
     * @param target   the requested page size
     * @param stream   the output stream to write to
     */
    protected void buildDocument(final com.lowagie.text.Document document, final com.lowagie.text.pdf.PdfPTable table, final com.lowagie.text.pdf.PdfReader reader, final com.lowagie.text.Rectangle target, final java.io.OutputStream stream) throws java.io.IOException, com.lowagie.text.DocumentException {
        // The map is cleared so that page numbers from an earlier build of the same instance are
        // not mixed into this one.
        rowPages.clear();
        final float pageWidth = target.getWidth();
        final float pageHeight = target.getHeight();
        // The first pass only measures. y follows the top of the next free row in PDF coordinates,
        // which grow upward, and it starts at 0 so that nothing fits before the first break.
        float y = 0f;
        int pageNo = 1;
        final java.util.List<Integer> pageTables = new java.util.ArrayList();
        // Example with a page height of 842 and rows 100 high: a break sets y to 842 - 110 = 732,
        // six rows bring it to 132, and the seventh row would end at 32, which is at or below the
        // 90-point bottom margin, so it starts page 2.
        for (int i = 0; i < table.getRows().size(); i++) {
            final float rowHeight = table.getRowHeight(i);
            boolean breakPage = (i == 0); // always start a new page on first table row
            // process manually set break-rules
            if (!breakPage && pageBreakBeforeRow.contains(i)) {
                breakPage = true;
            }
            // if next table row don't fits on page
            if (!breakPage) {
                // A row that does not fit starts a new page even when it is too tall for any page;
                // it is then simply written past the bottom margin.
                breakPage = (y - rowHeight <= getMarginBottom(pageNo));
            }
            // if next table row don't fits on page (but after this one it would fit)
            if (!breakPage && pageBreakIfNextRowNotFits.contains(i) && i < table.getRows().size()) {
                // Checks the current row and the one after it together, so a caption row is not
                // left alone at the bottom of a page.
                breakPage = (y - rowHeight - table.getRowHeight(i + 1) <= getMarginBottom(pageNo));
            }
            if (breakPage) {
                // The new page begins at the top margin, and the row's height is subtracted below
                // just as for rows that did not break.
                y = pageHeight - getMarginTop(pageNo);
                // pageTables keeps the break rows in ascending order, and its size becomes the
                // page total shown in the footer.
                pageTables.add(i);
                rowPages.put(i, pageNo);
                pageNo++;
            }
            y -= rowHeight;
        }
        // pages is known before any output is written, which lets every footer print "page X of Y"
        // without a second layout pass.
        final int pages = pageTables.size();
        // The writer must be attached to the document before it is opened, otherwise the document
        // has no output to write to.
        final com.lowagie.text.pdf.PdfWriter writer = createWriter(document, stream);
        // Open document
        if (!document.isOpen()) {
            document.open();
        }
        float posY = 0f;
        int currentPage = 0;
        // The second pass writes rows one at a time, so the breaks chosen above are applied
        // exactly, without letting the table split itself.
        for (int i = 0; i < table.getRows().size(); i++) {
            if (pageTables.contains(i)) {
                // add new page and template
                document.newPage();
                currentPage++;
                // Each page gets its own full-page template for the header and footer; it is drawn
                // at the origin because its coordinates already cover the whole page.
                final com.lowagie.text.pdf.PdfTemplate template = writer.getDirectContent().createTemplate(pageWidth, pageHeight);
                buildTemplate(template, pageWidth, pageHeight, currentPage, pages, i);
                writer.getDirectContent().addTemplate(template, 0, 0);
                // reset margins
                posY = pageHeight - getMarginTop(currentPage);
                // add optional background template from PDF document
                if (reader != null) {
                    // Background pages are taken in step with the output pages; when the base PDF
                    // has fewer pages, its last page is repeated, so a one-page base serves as
                    // background for every page.
                    int bgPage = currentPage;
                    if (bgPage > reader.getNumberOfPages()) {
                        bgPage = reader.getNumberOfPages();
                    }
                    final com.lowagie.text.pdf.PdfImportedPage bgPagePdf = writer.getImportedPage(reader, bgPage);
                    // The imported page goes onto the under-content layer, so it is painted
                    // beneath the header, footer and table rows.
                    writer.getDirectContentUnder().addTemplate(bgPagePdf, 0, 0);
                }
            }
            // writeSelectedRows draws only row i at the left margin and returns the y below that
            // row, which becomes the top of the next row on the same page.
            posY = table.writeSelectedRows(i, i + 1, getMarginLeft(currentPage), posY, writer.getDirectContent());
        }
        writer.flush();
    }

    /**
     * Adds a numbered or plain section heading preceded by a 10-point spacer. Both sit in a
     * one-column inner table wrapped in a single cell spanning every column, so they make up one
     * row of the outer table and the page-break pass never separates the spacer from its heading.
     */
    protected void buildTableHead(final com.lowagie.text.pdf.PdfPTable table, final int number, final String headTitle) {
        final com.lowagie.text.pdf.PdfPTable innerTable = new com.lowagie.text.pdf.PdfPTable(1);
        innerTable.setWidthPercentage(100);
        // add spacer
        com.lowagie.text.pdf.PdfPCell spacerCell = new com.lowagie.text.pdf.PdfPCell();
        spacerCell.setPaddingTop(10.0f);
        spacerCell.setBorderWidth(0.0f);
        innerTable.addCell(spacerCell);
        // add row
        final com.lowagie.text.pdf.PdfPCell headCell = new com.lowagie.text.pdf.PdfPCell();
        headCell.setPaddingBottom(5.0f);
        headCell.setPaddingLeft(5.0f);
        headCell.setBackgroundColor(bodyHeadBgColor);
        headCell.setBorderWidth(0.0f);
        headCell.setBorderWidthBottom(1.0f);
        headCell.setBorderColorBottom(borderColor);
        // With numbering on, number 3 and title "Location" give "3. Location".
        if (isBodyHeadNumbered()) {
            headCell.addElement(new com.lowagie.text.Paragraph(String.valueOf(number) + ". " + headTitle, bodyFontH2));
        } else {
            headCell.addElement(new com.lowagie.text.Paragraph(headTitle, bodyFontH2));
        }
        innerTable.addCell(headCell);
        // add table
        final com.lowagie.text.pdf.PdfPCell outerCell = new com.lowagie.text.pdf.PdfPCell(innerTable);
        outerCell.setColspan(table.getNumberOfColumns());
        outerCell.setBorderWidth(0.0f);
        table.addCell(outerCell);
    }

    /**
     * Adds a second-level heading in the same one-row wrapper as buildTableHead, but in the H3
     * font recolored to the body text color and on the body background, with no bottom border.
     */
    protected void buildTableHead2(final com.lowagie.text.pdf.PdfPTable table, final int numberA, final int numberB, final String headTitle) {
        com.lowagie.text.pdf.PdfPCell spacerCell = null;
        // Copies the H3 font before recoloring, so the shared bodyFontH3 keeps the head color for
        // other callers.
        final com.lowagie.text.Font headFont = new com.lowagie.text.Font(bodyFontH3);
        headFont.setColor(bodyTextFgColor);
        // create head table
        final com.lowagie.text.pdf.PdfPTable innerTable = new com.lowagie.text.pdf.PdfPTable(1);
        innerTable.setWidthPercentage(100);
        // add spacer
        spacerCell = new com.lowagie.text.pdf.PdfPCell();
        spacerCell.setPaddingTop(10.0f);
        spacerCell.setBorderWidth(0.0f);
        innerTable.addCell(spacerCell);
        // add row
        final com.lowagie.text.pdf.PdfPCell headCell;
        if (isBodyHeadNumbered()) {
            // With numbering on, numbers 2 and 4 with title "Heating" give "2.4. Heating".
            headCell = new com.lowagie.text.pdf.PdfPCell(new com.lowagie.text.Paragraph(String.valueOf(numberA) + "." + String.valueOf(numberB) + ". " + headTitle, headFont));
        } else {
            headCell = new com.lowagie.text.pdf.PdfPCell(new com.lowagie.text.Paragraph(headTitle, headFont));
        }
        headCell.setPaddingTop(3.0f);
        headCell.setPaddingBottom(3.0f);
        headCell.setPaddingLeft(5.0f);
        headCell.setPaddingRight(5.0f);
        headCell.setBackgroundColor(bodyTextBgColor);
        headCell.setBorderWidth(0.0f);
        innerTable.addCell(headCell);
        // add table
        final com.lowagie.text.pdf.PdfPCell outerCell = new com.lowagie.text.pdf.PdfPCell(innerTable);
        outerCell.setColspan(table.getNumberOfColumns());
        outerCell.setBorderWidth(0.0f);
        table.addCell(outerCell);
    }

    /**
     * The shorter overloads fill in defaults: normal style, size 0 (keep the body font size) and
     * justified alignment, then delegate to the five-argument version.
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text) {
        buildTableRow(table, text, com.lowagie.text.Font.NORMAL);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final int style) {
        buildTableRow(table, text, style, 0f, com.lowagie.text.Paragraph.ALIGN_JUSTIFIED);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final int style, final int align) {
        buildTableRow(table, text, style, 0f, align);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final float size) {
        buildTableRow(table, text, com.lowagie.text.Font.NORMAL, size, com.lowagie.text.Paragraph.ALIGN_JUSTIFIED);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final float size, final int align) {
        buildTableRow(table, text, com.lowagie.text.Font.NORMAL, size, align);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final int style, final float size) {
        buildTableRow(table, text, style, size, com.lowagie.text.Paragraph.ALIGN_JUSTIFIED);
    }

    /**
     * Turns possibly HTML text into plain paragraphs, each added as a separate full-width table
     * row. Because buildDocument breaks pages between rows, a long text can continue on the next
     * page between paragraphs.
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String text, final int style, final float size, final int align) {
        // Tags are removed and the result trimmed; null text becomes an empty string instead of
        // failing.
        final String nonHtmlText = (text != null ? ImmoToolUtils.stripTags(text).trim() : "");
        // Works on a copy of the normal body font, so the style and size changes do not leak into
        // bodyFontNormal.
        final com.lowagie.text.Font textFont = new com.lowagie.text.Font(bodyFontNormal);
        textFont.setStyle(style);
        // A size of zero or less keeps the 11-point size that init sets.
        if (size > 0f) {
            textFont.setSize(size);
        }
        // split text into lines and build single table rows
        for (String para : ImmoToolUtils.splitLines(nonHtmlText)) {
            com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(para, textFont);
            p.setAlignment(align);
            // note: use half of font size for space between paragraphs!
            p.setSpacingAfter(textFont.getSize() / 2);
            buildTableRow(table, p);
        }
    }

    /**
     * Places a prepared paragraph in one borderless cell spanning all columns, indented 20 points
     * on each side with no vertical padding, so consecutive paragraph rows join without gaps.
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final com.lowagie.text.Paragraph text) {
        final com.lowagie.text.pdf.PdfPCell textCell = new com.lowagie.text.pdf.PdfPCell();
        textCell.setColspan(table.getNumberOfColumns());
        textCell.setBorderWidth(0.0f);
        textCell.setPaddingTop(0.0f);
        textCell.setPaddingBottom(0.0f);
        textCell.setPaddingLeft(20.0f);
        textCell.setPaddingRight(20.0f);
        textCell.addElement(text);
        textCell.setBackgroundColor(bodyTextBgColor);
        table.addCell(textCell);
    }

    /**
     * Adds a caption/value pair. HTML entities in the value are decoded first, so "&amp;" is
     * printed as "&", and the value is left-aligned in the normal body font.
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String caption, final String value) {
        final com.lowagie.text.Paragraph textPara = new com.lowagie.text.Paragraph(StringEscapeUtils.unescapeHtml4(value), bodyFontNormal);
        textPara.setAlignment(com.lowagie.text.Paragraph.ALIGN_LEFT);
        buildTableRow(table, caption, textPara);
    }

    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String caption, final com.lowagie.text.Phrase text) {
        final com.lowagie.text.Paragraph textPara = new com.lowagie.text.Paragraph(text);
        textPara.setAlignment(com.lowagie.text.Paragraph.ALIGN_LEFT);
        buildTableRow(table, caption, textPara);
    }

    /**
     * Wraps the value paragraph in a borderless cell whose 1.5/3.5 top/bottom padding matches the
     * caption cell built next, so both texts line up on one baseline.
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String caption, final com.lowagie.text.Paragraph text) {
        final com.lowagie.text.pdf.PdfPCell element = new com.lowagie.text.pdf.PdfPCell(text);
        element.setPadding(0.0f);
        element.setPaddingTop(1.5f);
        element.setPaddingBottom(3.5f);
        element.setBorderWidth(0.0f);
        element.setBackgroundColor(bodyTextBgColor);
        buildTableRow(table, caption, element);
    }

    /**
     * Adds exactly two cells, caption then value, which fill two columns of the current table row.
     * The caption is bold with a trailing colon; String.valueOf turns a null caption into "null:".
     */
    protected void buildTableRow(final com.lowagie.text.pdf.PdfPTable table, final String caption, final com.lowagie.text.pdf.PdfPCell text) {
        final com.lowagie.text.Paragraph captionPara = new com.lowagie.text.Paragraph(String.valueOf(caption) + ":", bodyFontBold);
        captionPara.setAlignment(com.lowagie.text.Paragraph.ALIGN_LEFT);
        final com.lowagie.text.pdf.PdfPCell captionCell = new com.lowagie.text.pdf.PdfPCell(captionPara);
        captionCell.setBorderWidth(0.0f);
        captionCell.setPadding(0.0f);
        captionCell.setPaddingLeft(30.0f);
        captionCell.setPaddingTop(1.5f);
        captionCell.setPaddingBottom(3.5f);
        captionCell.setBackgroundColor(bodyTextBgColor);
        // Top alignment keeps the caption level with the first line when the value wraps over
        // several lines.
        captionCell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
        table.addCell(captionCell);
        table.addCell(text);
    }

    /**
     * Draws the header and footer for one page onto its template. Positions come from the page's
     * margins, and pageNo and pageNoCount feed the page counter text.
     */
    protected void buildTemplate(final com.lowagie.text.pdf.PdfTemplate template, final float pageWidth, final float pageHeight, final int pageNo, final int pageNoCount, final int tableRow) throws java.io.IOException, com.lowagie.text.DocumentException {
        // init
        final ImmoToolAgent agent = getAgent();
        final float left = getMarginLeft(pageNo);
        final float right = getMarginRight(pageNo);
        final float top = getMarginTop(pageNo);
        final float bottom = getMarginBottom(pageNo);
        // add basic stuff
        template.setBoundingBox(new com.lowagie.text.Rectangle(left, pageHeight - 25.0f, pageWidth - right, 0.0f));
        // header
        if (isHeader()) {
            // The header rule sits 10 points above the top margin; with a page height of 842 and a
            // top margin of 110 that is y = 742.
            final float headerBorderY = pageHeight - top + 10.0f;
            template.setColorStroke(borderColor);
            template.setColorFill(borderColor);
            template.moveTo(left, headerBorderY);
            template.lineTo(pageWidth - right, headerBorderY);
            template.stroke();
            float headerTextX = left;
            // The first header line sits one third of the top margin below the page edge: 842 -
            // 110 / 3 ≈ 805.3.
            float headerTextY = pageHeight - top / 3.0f;
            if (isHeaderLogo()) {
                // The logo is created only once per export and reused on later pages. If no logo
                // image is found it stays null and the check is repeated on the next page.
                if (headerAgentLogo == null) {
                    final java.awt.image.BufferedImage bufferedHeaderAgentLogo = getAgentLogoImage();
                    if (bufferedHeaderAgentLogo != null) {
                        // The image is converted to RGB before it is handed to the PDF library.
                        headerAgentLogo = com.lowagie.text.Image.getInstance(ImageUtils.convertToRgb(bufferedHeaderAgentLogo), null);
                    }
                }
                if (headerAgentLogo != null) {
                    // The logo may use the full width between the margins and the top margin minus
                    // 40 points in height (70 with the default); scaleToFit keeps its aspect
                    // ratio.
                    final float logoWidth = pageWidth - left - right;
                    final float logoHeight = top - 40.0f;
                    final float logoX = left;
                    // The logo's lower edge is 15 points above the top margin, that is, 5 points
                    // above the header rule.
                    final float logoY = pageHeight - top + 15.0f;
                    headerAgentLogo.scaleToFit(logoWidth, logoHeight);
                    headerAgentLogo.setAbsolutePosition(logoX, logoY);
                    template.addImage(headerAgentLogo);
                    // The header text then starts 10 points to the right of the scaled logo
                    // instead of at the left margin.
                    headerTextX = logoX + headerAgentLogo.getScaledWidth() + 10.0f;
                }
            }
            final String customHeaderTxtLine1;
            final String customHeaderTxtLine2;
            final String customHeaderTxtLine3;
            if (isHeaderTextCustom()) {
                customHeaderTxtLine1 = getHeaderTextCustomLine1();
                customHeaderTxtLine2 = getHeaderTextCustomLine2();
                customHeaderTxtLine3 = getHeaderTextCustomLine3();
            } else {
                // Without custom text the header shows the agent company's name, contact person
                // and a comma-separated address in the exposé locale.
                customHeaderTxtLine1 = agent.getCompany().getCompanyName();
                customHeaderTxtLine2 = agent.getCompany().writePersonFullName();
                customHeaderTxtLine3 = agent.getCompany().writeFullAdress(", ", getLocale());
            }
            template.beginText();
            template.setColorStroke(headerTextFgColor);
            template.setColorFill(headerTextFgColor);
            template.setFontAndSize(baseFont, 12.0f);
            // Three lines are drawn: the first at 12 points, the next two at 10 points, each 12
            // points below the previous one. Null lines print as empty strings and others are
            // trimmed.
            template.showTextAligned(com.lowagie.text.Element.ALIGN_LEFT, customHeaderTxtLine1 != null ? customHeaderTxtLine1.trim() : "", headerTextX, headerTextY, 0.0f);
            template.setFontAndSize(baseFont, 10.0f);
            template.showTextAligned(com.lowagie.text.Element.ALIGN_LEFT, customHeaderTxtLine2 != null ? customHeaderTxtLine2.trim() : "", headerTextX, headerTextY - 12.0f, 0.0f);
            template.setFontAndSize(baseFont, 10.0f);
            template.showTextAligned(com.lowagie.text.Element.ALIGN_LEFT, customHeaderTxtLine3 != null ? customHeaderTxtLine3.trim() : "", headerTextX, headerTextY - 24.0f, 0.0f);
            template.endText();
        }
        // footer
        if (isFooter()) {
            // The footer rule sits 10 points below the bottom margin; with the default 90 that is
            // y = 80.
            final float footerBorderY = bottom - 10.0f;
            template.setColorStroke(borderColor);
            template.setColorFill(borderColor);
            template.moveTo(left, footerBorderY);
            template.lineTo(pageWidth - right, footerBorderY);
            template.stroke();
            template.beginText();
            template.setColorStroke(footerTextFgColor);
            template.setColorFill(footerTextFgColor);
            template.setFontAndSize(baseFont, 10.0f);
            int textAlign;
            final HorizontalAlign textAlignIdent = getFooterTextAlignment();
            // A missing alignment and any value other than LEFT, CENTER or RIGHT both fall back to
            // left alignment.
            if (textAlignIdent == null) {
                textAlign = com.lowagie.text.Element.ALIGN_LEFT;
            } else if (HorizontalAlign.LEFT.equals(textAlignIdent)) {
                textAlign = com.lowagie.text.Element.ALIGN_LEFT;
            } else if (HorizontalAlign.CENTER.equals(textAlignIdent)) {
                textAlign = com.lowagie.text.Element.ALIGN_CENTER;
            } else if (HorizontalAlign.RIGHT.equals(textAlignIdent)) {
                textAlign = com.lowagie.text.Element.ALIGN_RIGHT;
            } else {
                textAlign = com.lowagie.text.Element.ALIGN_LEFT;
            }
            // Footer lines start 20 points below the rule (y = 60 with defaults) and move down 12
            // points per printed line, so only the enabled items take up space.
            float y = footerBorderY - 20.0f;
            float x = left;
            // The x anchor matches the alignment: the right margin for right-aligned text, the
            // page center for centered text and the left margin otherwise.
            if (textAlign == com.lowagie.text.Element.ALIGN_RIGHT) {
                x = pageWidth - right;
            } else if (textAlign == com.lowagie.text.Element.ALIGN_CENTER) {
                x = pageWidth / 2.0f;
            }
            // create timestamp
            if (isFooterTimestamp()) {
                // The creation time is formatted with the locale's medium date and short time
                // pattern that init sets up.
                template.showTextAligned(textAlign, i18n.tr("created at") + ": " + dateFormat.format(now), x, y, 0.0f);
                y -= 12.0f;
            }
            // add link to website
            if (isFooterWebsite() && agent != null && agent.getCompany().getCompanyWebsite() != null) {
                final java.net.URI website = agent.getCompany().getCompanyWebsite();
                if (StringUtils.isNotBlank(website.getHost())) {
                    template.showTextAligned(textAlign, StringUtils.substringAfter(website.toString(), website.getScheme() + "://"), x, y, 0.0f);
                    y -= 12.0f;
                }
            }
            // show current page
            if (isFooterPageNumber()) {
                // pageNoCount is the total computed in the first pass of buildDocument, so every
                // page already knows the final count.
                template.showTextAligned(textAlign, i18n.tr("page {0} of {1}", pageNo, pageNoCount), x, y, 0.0f);
                y -= 12.0f;
            }
            template.endText();
        }
    }

    /**
     * Creates a new PDF writer instance.
     *
     * @param document the PDF document
     * @param stream   the output stream to write to
     *
     * @return the PDF writer instance
     *
     * @throws com.lowagie.text.DocumentException if the writer can't be initialized
     */
    protected com.lowagie.text.pdf.PdfWriter createWriter(final com.lowagie.text.Document document, final java.io.OutputStream stream) throws com.lowagie.text.DocumentException {
        // getInstance attaches the writer to the document; with encryption on, the encryption
        // settings are applied right after that, while the document is still unopened.
        final com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, stream);
        if (isEncryption()) {
            // Permissions start at none and each allowed option adds its flags, so a disabled
            // option leaves its right withheld.
            int permissions = 0;
            if (isEncryptionAccessibilityAllowed()) {
                permissions |= com.lowagie.text.pdf.PdfWriter.ALLOW_SCREENREADERS;
            }
            if (isEncryptionCopyingAllowed()) {
                permissions |= com.lowagie.text.pdf.PdfWriter.ALLOW_COPY;
            }
            if (isEncryptionPrintingAllowed()) {
                // Allowing printing grants both the degraded and the full-quality printing flags.
                permissions |= com.lowagie.text.pdf.PdfWriter.ALLOW_DEGRADED_PRINTING;
                permissions |= com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING;
            }
            // An unset password gives an empty user password. The text is turned into bytes with the
            // platform default charset, so the same password can give different bytes on
            // differently configured systems.
            final byte[] userPassword = StringUtils.defaultString(getEncryptionPassword()).getBytes(java.nio.charset.Charset.defaultCharset());
            final byte[] ownerPassword = null;
            // The document is encrypted with the library's standard 128-bit scheme.
            final int encryption = com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128;
            writer.setEncryption(userPassword, ownerPassword, permissions, encryption);
            // XMP metadata is created only on the encrypted path.
            writer.createXmpMetadata();
        }
        return writer;
    }

    //<editor-fold defaultstate="collapsed" desc="Configuration">
    public java.awt.Color getBodyHeadBgColor() {
        java.awt.Color result = null;
        final String property = get(BODY_HEAD_BG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    public java.awt.Color getBodyHeadFgColor() {
        java.awt.Color result = null;
        final String property = get(BODY_HEAD_FG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    /**
     * A stored alignment must be an exact HorizontalAlign constant name, since Enum.valueOf throws
     * IllegalArgumentException for any other text.
     */
    public HorizontalAlign getBodyTextAlignment() {
        HorizontalAlign result = null;
        final String property = get(BODY_TEXT_ALIGN);
        if (!StringUtils.isBlank(property)) {
            result = HorizontalAlign.valueOf(property);
        }
        return result;
    }

    public java.awt.Color getBodyTextBgColor() {
        java.awt.Color result = null;
        final String property = get(BODY_TEXT_BG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    public java.awt.Color getBodyTextFgColor() {
        java.awt.Color result = null;
        final String property = get(BODY_TEXT_FG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    public java.awt.Color getBorderColor() {
        java.awt.Color result = null;
        final String property = get(BORDER_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    /**
     * Returns the raw stored password, or null once setEncryptionPassword has removed it for blank
     * input.
     */
    public String getEncryptionPassword() {
        return get(ENCRYPTION_PASSWORD);
    }

    /**
     * Same parsing as getBodyTextAlignment; buildTemplate treats a null result as left alignment.
     */
    public HorizontalAlign getFooterTextAlignment() {
        HorizontalAlign result = null;
        final String property = get(FOOTER_TEXT_ALIGN);
        if (!StringUtils.isBlank(property)) {
            result = HorizontalAlign.valueOf(property);
        }
        return result;
    }

    public java.awt.Color getFooterTextFgColor() {
        java.awt.Color result = null;
        final String property = get(FOOTER_TEXT_FG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    public String getHeaderTextCustomLine1() {
        return get(HEADER_TEXT_CUSTOM_LINE1);
    }

    public java.lang.String getHeaderTextCustomLine2() {
        return get(HEADER_TEXT_CUSTOM_LINE2);
    }

    public java.lang.String getHeaderTextCustomLine3() {
        return get(HEADER_TEXT_CUSTOM_LINE3);
    }

    public java.awt.Color getHeaderTextFgColor() {
        java.awt.Color result = null;
        final String property = get(HEADER_TEXT_FG_COLOR);
        if (!StringUtils.isBlank(property)) {
            result = ImmoToolUtils.getHexColor(property);
        }
        return result;
    }

    /**
     * Margins take a page number so that subclasses can give single pages, such as a title page,
     * their own layout; the base class returns the same default for every page.
     */
    protected float getMarginBottom(final int pageNo) {
        return DEFAULT_MARGIN_BOTTOM;
    }

    protected float getMarginLeft(final int pageNo) {
        return DEFAULT_MARGIN_LEFT;
    }

    protected float getMarginRight(final int pageNo) {
        return DEFAULT_MARGIN_RIGHT;
    }

    protected float getMarginTop(final int pageNo) {
        return DEFAULT_MARGIN_TOP;
    }

    /**
     * Returns a matching font, which prevent line breaks of long descriptive
     * texts.
     *
     * @param text         the whole text
     * @param widthPerLine the width per line
     * @param originalFont the original font
     *
     * @return the matching font
     */
    public static com.lowagie.text.Font getMatchingFont(final String text, final float widthPerLine, final com.lowagie.text.Font originalFont) {
        // create result font
        com.lowagie.text.Font newFont = new com.lowagie.text.Font(originalFont);
        // reduce font size until text width matches requested value
        while (new com.lowagie.text.Chunk(text, newFont).getWidthPoint() > widthPerLine) {
            newFont.setSize(newFont.getSize() - 0.2f);
        }
        // return result
        return newFont;
    }

    /**
     * Returns a matching font, which prevent line breaks of long descriptive
     * texts.
     *
     * @param text         the whole text
     * @param widthPerLine the width per line
     * @param maxHeight    the maximum height of text
     * @param originalFont the original font
     * @param leading      the leading multiplied with the font size (i.e. set
     *                     1.0f for single spacing)
     *
     * @return the matching font
     */
    public static com.lowagie.text.Font getMatchingFont(final String text, final float widthPerLine, final float maxHeight, final com.lowagie.text.Font originalFont, final float leading) {
        // Uses the dash as the only split character.
        return getMatchingFont(text, widthPerLine, maxHeight, originalFont, leading, new char[]{'-'});
    }

    /**
     * Returns a matching font, which prevent line breaks of long descriptive
     * texts. This method tries to take distances between words into account.
     *
     * @param text         the whole text
     * @param widthPerLine the width per line
     * @param maxHeight    the maximum height of text
     * @param originalFont the original font
     * @param leading      the leading multiplied with the font size (i.e. set
     *                     1.0f for single spacing)
     * @param splitChars   optional array containing characters, where the
     *                     OpenPDF writer can cut long words / breaks lines (e.g.
     *                     dash char)
     *
     * @return the matching font
     */
    public static com.lowagie.text.Font getMatchingFont(final String text, final float widthPerLine, final float maxHeight, final com.lowagie.text.Font originalFont, final float leading, final char[] splitChars) {
        // Estimates whether the words fit into a box of maxHeight by flowing their widths line by
        // line, and shrinks the font by 0.1 point per recursive call until they do. It returns
        // null at once when the box is lower than one line at the current size, which also ends
        // the recursion once the size drops below maxHeight.
        if (maxHeight < originalFont.getSize()) {
            return null;
        }
        // Example: maxHeight 50, an 11-point font and leading 1.5 give 16.5 points per line,
        // floor(50 / 16.5) = 3 lines and, with widthPerLine 200, a total area of 600.
        int maxLines = (int) Math.floor(maxHeight / originalFont.getCalculatedLeading(leading));
        float maxAreaWidth = widthPerLine * maxLines;
        float currentAreaWidth = 0f;

        int currentLineNo = 1;
        float spaceCharWidth = new com.lowagie.text.Chunk(" ", originalFont).getWidthPoint();
        // split text to single words
        final String[] symbols = StringUtils.split(StringUtils.trimToEmpty(text), " ");
        // iterate over words, and place them on lines
        for (int i = 0; i < symbols.length; i++) {
            final String symbol = symbols[i];
            float symbolWidth = 0f;
            boolean splitted = false;
            // block A: measure words containing a split char part by part
            if (splitChars != null && splitChars.length > 0) {
                for (final char splitChar : splitChars) {
                    // A word containing the split character is measured part by part with the
                    // separator kept on every part except the last. Only the first matching split
                    // character is used, and a word made only of split characters is measured
                    // whole in block B.
                    if (StringUtils.contains(symbol, splitChar) && !StringUtils.containsOnly(symbol, splitChar)) {
                        splitted = true;
                        String[] symbolParts = StringUtils.split(symbol, splitChar);
                        for (int j = 0; j < symbolParts.length; j++) {
                            String newSymbol = (j + 1) < symbolParts.length ? symbolParts[j] + splitChar : symbolParts[j];
                            symbolWidth += new com.lowagie.text.Chunk(newSymbol, originalFont).getWidthPoint();
                        }
                        break;
                    }
                }
            }
            // block B: measure the whole word, if it was not split in block A
            if (!splitted) {
                symbolWidth += new com.lowagie.text.Chunk(symbol, originalFont).getWidthPoint();
            }
            float newAreaWidth = currentAreaWidth + symbolWidth;
            // is symbol on next line
            if (newAreaWidth > (widthPerLine * currentLineNo)) {
                newAreaWidth += (widthPerLine * currentLineNo) - currentAreaWidth;
                currentLineNo++;
            } else {
                if ((i + 1) < symbols.length) {
                    // A space width is added after a word that stays on its line, except after the
                    // last word; a word that wrapped gets no trailing space.
                    newAreaWidth += spaceCharWidth;
                }
            }
            currentAreaWidth = newAreaWidth;
        }
        // return result
        if (currentAreaWidth <= maxAreaWidth) {
            return originalFont;
        } else {
            com.lowagie.text.Font newFont = new com.lowagie.text.Font(originalFont);
            // reduce font size slightly and try again
            newFont.setSize(newFont.getSize() - 0.1f);
            return getMatchingFont(text, widthPerLine, maxHeight, newFont, leading, splitChars);
        }
    }

    /**
     * Returns the page on which a table row lands by walking the ascending break rows and keeping
     * the page of the last break at or before the row. Example: breaks {0→1, 12→2}, row 15 gives
     * 2. It returns 0 before init and -1 when no break row precedes the row, for example before
     * buildDocument has run.
     */
    protected int getPageNumber(final int tableRow) {
        if (rowPages == null) {
            return 0;
        } else {
            int result = -1;
            for (final java.util.Map.Entry<Integer, Integer> e : rowPages.entrySet()) {
                if (e.getKey() > tableRow) {
                    break;
                } else {
                    result = e.getValue();
                }
            }
            return result;
        }
    }

    protected static com.lowagie.text.Font getRegisteredFont() {
        return getRegisteredFont(BASE_FONT);
    }

    protected static com.lowagie.text.Font getRegisteredFont(final String fontName) {
        // Fonts are looked up with the IDENTITY_H encoding and embedding turned on, so any Unicode
        // glyph present in the font is embedded in the output. The overloads below only add size,
        // style and color.
        return com.lowagie.text.FontFactory.getFont(fontName, com.lowagie.text.pdf.BaseFont.IDENTITY_H, true);
    }

    protected static com.lowagie.text.Font getRegisteredFont(final float size, final int style) {
        return getRegisteredFont(BASE_FONT, size, style);
    }

    protected static com.lowagie.text.Font getRegisteredFont(final String fontName, final float size, final int style) {
        return com.lowagie.text.FontFactory.getFont(fontName, com.lowagie.text.pdf.BaseFont.IDENTITY_H, true, size, style);
    }

    protected static com.lowagie.text.Font getRegisteredFont(final float size, final int style, final java.awt.Color color) {
        return getRegisteredFont(BASE_FONT, size, style, color);
    }

    protected static com.lowagie.text.Font getRegisteredFont(final String fontName, final float size, final int style, final java.awt.Color color) {
        return com.lowagie.text.FontFactory.getFont(fontName, com.lowagie.text.pdf.BaseFont.IDENTITY_H, true, size, style, color);
    }

    @Override
    protected void init(final ImmoToolProject project, final java.sql.Connection connection) throws java.sql.SQLException {
        // super.init runs first, and the locale read on the next lines is used only after it.
        super.init(project, connection);
        i18n = org.xnap.commons.i18n.I18nFactory.getI18n(AbstractPdfExpose.class, locale);
        dateFormat = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, locale);
        // The break lists and the row-to-page map are recreated on every init, so indices from an
        // earlier export on the same instance are dropped.
        pageBreakIfNextRowNotFits = new java.util.ArrayList<Integer>();
        pageBreakBeforeRow = new java.util.ArrayList<Integer>();
        rowPages = new java.util.TreeMap<Integer, Integer>();
        headerAgentLogo = null;
        bodyHeadBgColor = getBodyHeadBgColor();
        bodyHeadFgColor = getBodyHeadFgColor();
        bodyTextBgColor = getBodyTextBgColor();
        bodyTextFgColor = getBodyTextFgColor();
        borderColor = getBorderColor();
        footerTextFgColor = getFooterTextFgColor();
        headerTextFgColor = getHeaderTextFgColor();
        // fallback to default colors
        if (bodyHeadBgColor == null) {
            bodyHeadBgColor = java.awt.Color.WHITE;
        }
        if (bodyHeadFgColor == null) {
            bodyHeadFgColor = java.awt.Color.BLACK;
        }
        if (bodyTextBgColor == null) {
            bodyTextBgColor = java.awt.Color.WHITE;
        }
        if (bodyTextFgColor == null) {
            bodyTextFgColor = java.awt.Color.BLACK;
        }
        if (borderColor == null) {
            borderColor = java.awt.Color.GRAY;
        }
        if (footerTextFgColor == null) {
            footerTextFgColor = java.awt.Color.BLACK;
        }
        if (headerTextFgColor == null) {
            headerTextFgColor = java.awt.Color.BLACK;
        }
        // The font must be registered before getRegisteredFont looks it up by its alias.
        registerFonts();
        final com.lowagie.text.Font registeredFont = getRegisteredFont();
        // baseFont is what buildTemplate uses for header and footer text, which is drawn directly
        // on the template rather than as paragraphs.
        baseFont = registeredFont.getBaseFont();
        // Each style is a copy of the registered font. Headings are bold at 16, 14 and 12 points
        // in the head color; body text is 11-point bold or normal and 9-point small in the body
        // text color.
        bodyFontH1 = new com.lowagie.text.Font(registeredFont);
        bodyFontH1.setSize(16);
        bodyFontH1.setStyle(com.lowagie.text.Font.BOLD);
        bodyFontH1.setColor(bodyHeadFgColor);
        bodyFontH2 = new com.lowagie.text.Font(registeredFont);
        bodyFontH2.setSize(14);
        bodyFontH2.setStyle(com.lowagie.text.Font.BOLD);
        bodyFontH2.setColor(bodyHeadFgColor);
        bodyFontH3 = new com.lowagie.text.Font(registeredFont);
        bodyFontH3.setSize(12);
        bodyFontH3.setStyle(com.lowagie.text.Font.BOLD);
        bodyFontH3.setColor(bodyHeadFgColor);
        bodyFontBold = new com.lowagie.text.Font(registeredFont);
        bodyFontBold.setSize(11);
        bodyFontBold.setStyle(com.lowagie.text.Font.BOLD);
        bodyFontBold.setColor(bodyTextFgColor);
        bodyFontNormal = new com.lowagie.text.Font(registeredFont);
        bodyFontNormal.setSize(11);
        bodyFontNormal.setStyle(com.lowagie.text.Font.NORMAL);
        bodyFontNormal.setColor(bodyTextFgColor);
        bodyFontSmall = new com.lowagie.text.Font(registeredFont);
        bodyFontSmall.setSize(9);
        bodyFontSmall.setStyle(com.lowagie.text.Font.NORMAL);
        bodyFontSmall.setColor(bodyTextFgColor);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        setBodyHeadBgColor(ImmoToolUtils.TABLE_HIGHLIGHT_COLOR);
        setBodyHeadFgColor(Color.BLACK);
        setBodyHeadNumbered(true);
        setBodyTextAlignment(HorizontalAlign.JUSTIFY);
        setBodyTextBgColor(Color.WHITE);
        setBodyTextFgColor(Color.BLACK);
        setBorderColor(Color.GRAY);
        setFooter(true);
        setFooterPageNumber(true);
        setFooterTextAlignment(HorizontalAlign.LEFT);
        setFooterTextFgColor(Color.GRAY);
        setFooterTimestamp(true);
        setFooterWebsite(true);
        setHeader(true);
        setHeaderLogo(true);
        setHeaderTextCustom(false);
        setHeaderTextFgColor(Color.BLACK);
    }

    /**
     * Most flags read as false when the key is blank or missing; Boolean.valueOf accepts "true" in
     * any letter case.
     */
    public boolean isBodyHeadNumbered() {
        final String property = get(BODY_HEAD_NUMBERED);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isEncryption() {
        final String property = get(ENCRYPTION);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isEncryptionAccessibilityAllowed() {
        final String property = get(ENCRYPTION_ALLOW_ACCESSIBILITY);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isEncryptionCopyingAllowed() {
        final String property = get(ENCRYPTION_ALLOW_COPYING);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isEncryptionPrintingAllowed() {
        final String property = get(ENCRYPTION_ALLOW_PRINTING);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isFooter() {
        final String property = get(FOOTER);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    /**
     * The footer page number, timestamp and website flags read as true when the key is blank or
     * missing, so they are on unless explicitly set to false.
     */
    public boolean isFooterPageNumber() {
        final String property = get(FOOTER_PAGE_NUMBER);
        return StringUtils.isBlank(property) || Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isFooterTimestamp() {
        final String property = get(FOOTER_TIMESTAMP);
        return StringUtils.isBlank(property) || Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isFooterWebsite() {
        final String property = get(FOOTER_WEBSITE);
        return StringUtils.isBlank(property) || Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isHeader() {
        final String property = get(HEADER);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isHeaderLogo() {
        final String property = get(HEADER_LOGO);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    public boolean isHeaderTextCustom() {
        final String property = get(HEADER_TEXT_CUSTOM);
        return !StringUtils.isBlank(property) && Boolean.TRUE.equals(Boolean.valueOf(property));
    }

    /**
     * Imports font from given file.
     *
     * @param family name of the font family
     * @param src    font file
     *
     * @return {@code true} if font could be imported
     */
    protected final boolean registerFont(final String family, final java.io.File src) throws java.io.IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(src);
            return registerFont(family, (InputStream) in);
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Imports font from given input stream.
     *
     * @param family name of the font family
     * @param src    font input stream
     *
     * @return {@code true} if font could be imported
     */
    protected final boolean registerFont(final String family, final java.io.InputStream src) throws java.io.IOException {
        // FontFactory registers fonts by path, so the stream is copied to a temporary .ttf file.
        // Its name is the MD5 hex of the current time plus three random characters, and a new name
        // is drawn while that file already exists.
        File file = new File(ImmoToolEnvironment.getTempDir(), DigestUtils.md5Hex(System.currentTimeMillis() + ImmoToolUtils.getRandomAlphaNumericString(3)) + ".ttf");
        while (file.exists()) {
            file = new File(ImmoToolEnvironment.getTempDir(), DigestUtils.md5Hex(System.currentTimeMillis() + ImmoToolUtils.getRandomAlphaNumericString(3)) + ".ttf");
        }
        // The temporary font file is deleted when the JVM exits, so the registered path remains
        // readable until then.
        file.deleteOnExit();
        org.apache.commons.io.FileUtils.copyInputStreamToFile(src, file);
        // A missing file after the copy is logged and reported as false instead of being
        // registered.
        if (!file.isFile()) {
            LOGGER.warn("Can't find font file: " + file.getAbsolutePath());
            return false;
        }
        // Registers the file under the given family alias, which getRegisteredFont later uses to
        // find the font.
        com.lowagie.text.FontFactory.register(file.getAbsolutePath(), family);
        return true;
    }

    /**
     * Ensures that all necessary fonts are registered.
     */
    protected synchronized void registerFonts() {
        if (!com.lowagie.text.FontFactory.isRegistered(BASE_FONT)) {
            final String fileName = "/com/jallalio/openestate/tool/resources/DejaVuSans.ttf";
            InputStream in = null;
            try {
                in = AbstractPdfExpose.class.getResourceAsStream(fileName);
                // A missing resource is turned into an IOException so that it reaches the same
                // logging path as other failures.
                if (in == null) {
                    throw new java.io.IOException("Can't find font at: " + fileName);
                }
                if (!registerFont(BASE_FONT, in)) {
                    LOGGER.error("Can't register '" + BASE_FONT + "' font from '" + fileName + "'!");
                }
            } catch (Exception ex) {
                LOGGER.error("Can't register '" + BASE_FONT + "' font from '" + fileName + "'!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            } finally {
                IOUtils.closeQuietly(in);
            }
        }
    }

    public void setBodyHeadBgColor(final java.awt.Color color) {
        if (color == null) {
            remove(BODY_HEAD_BG_COLOR);
        } else {
            put(BODY_HEAD_BG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setBodyHeadFgColor(final java.awt.Color color) {
        if (color == null) {
            remove(BODY_HEAD_FG_COLOR);
        } else {
            put(BODY_HEAD_FG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setBodyHeadNumbered(final boolean value) {
        // Boolean flags are stored as "true" or "false" text, which the is-methods read back with
        // Boolean.valueOf.
        put(BODY_HEAD_NUMBERED, String.valueOf(value));
    }

    public void setBodyTextAlignment(final HorizontalAlign align) {
        if (align == null) {
            remove(BODY_TEXT_ALIGN);
        } else {
            put(BODY_TEXT_ALIGN, align.name());
        }
    }

    public void setBodyTextBgColor(final java.awt.Color color) {
        if (color == null) {
            remove(BODY_TEXT_BG_COLOR);
        } else {
            put(BODY_TEXT_BG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setBodyTextFgColor(final java.awt.Color color) {
        if (color == null) {
            remove(BODY_TEXT_FG_COLOR);
        } else {
            put(BODY_TEXT_FG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setBorderColor(final java.awt.Color color) {
        if (color == null) {
            remove(BORDER_COLOR);
        } else {
            put(BORDER_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setEncryption(final boolean value) {
        put(ENCRYPTION, String.valueOf(value));
    }

    public void setEncryptionAccessibilityAllowed(final boolean value) {
        put(ENCRYPTION_ALLOW_ACCESSIBILITY, String.valueOf(value));
    }

    public void setEncryptionCopyingAllowed(final boolean value) {
        put(ENCRYPTION_ALLOW_COPYING, String.valueOf(value));
    }

    public void setEncryptionPassword(final String value) {
        // A blank password removes the key, so getEncryptionPassword returns null and createWriter
        // falls back to an empty user password.
        if (StringUtils.isBlank(value)) {
            remove(ENCRYPTION_PASSWORD);
        } else {
            put(ENCRYPTION_PASSWORD, value);
        }
    }

    public void setEncryptionPrintingAllowed(final boolean value) {
        put(ENCRYPTION_ALLOW_PRINTING, String.valueOf(value));
    }

    public void setFooter(final boolean value) {
        put(FOOTER, String.valueOf(value));
    }

    public void setFooterPageNumber(final boolean value) {
        put(FOOTER_PAGE_NUMBER, String.valueOf(value));
    }

    public void setFooterTextAlignment(final HorizontalAlign align) {
        if (align == null) {
            remove(FOOTER_TEXT_ALIGN);
        } else {
            put(FOOTER_TEXT_ALIGN, align.name());
        }
    }

    public void setFooterTextFgColor(final java.awt.Color color) {
        if (color == null) {
            remove(FOOTER_TEXT_FG_COLOR);
        } else {
            put(FOOTER_TEXT_FG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }

    public void setFooterTimestamp(final boolean value) {
        put(FOOTER_TIMESTAMP, String.valueOf(value));
    }

    public void setFooterWebsite(final boolean value) {
        put(FOOTER_WEBSITE, String.valueOf(value));
    }

    public void setHeader(final boolean value) {
        put(HEADER, String.valueOf(value));
    }

    public void setHeaderLogo(final boolean value) {
        put(HEADER_LOGO, String.valueOf(value));
    }

    public void setHeaderTextCustom(final boolean value) {
        put(HEADER_TEXT_CUSTOM, String.valueOf(value));
    }

    public void setHeaderTextCustomLine1(final String value) {
        // Blank custom header lines are removed rather than stored; buildTemplate then prints them
        // as empty lines.
        if (StringUtils.isBlank(value)) {
            remove(HEADER_TEXT_CUSTOM_LINE1);
        } else {
            put(HEADER_TEXT_CUSTOM_LINE1, value);
        }
    }

    public void setHeaderTextCustomLine2(final String value) {
        if (StringUtils.isBlank(value)) {
            remove(HEADER_TEXT_CUSTOM_LINE2);
        } else {
            put(HEADER_TEXT_CUSTOM_LINE2, value);
        }
    }

    public void setHeaderTextCustomLine3(final String value) {
        if (StringUtils.isBlank(value)) {
            remove(HEADER_TEXT_CUSTOM_LINE3);
        } else {
            put(HEADER_TEXT_CUSTOM_LINE3, value);
        }
    }

    public void setHeaderTextFgColor(final java.awt.Color color) {
        if (color == null) {
            remove(HEADER_TEXT_FG_COLOR);
        } else {
            put(HEADER_TEXT_FG_COLOR, ImmoToolUtils.writeHexColor(color));
        }
    }
//</editor-fold>
}
