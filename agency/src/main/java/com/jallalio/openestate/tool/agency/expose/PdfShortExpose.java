/*
 * Produces a short, single-page PDF exposé for one estate with iText. createTable assembles one
 * primary table of fixed-height cells: headline, location line, picture gallery, type and
 * marketing, key attributes, description, prices, agent fee and contact details. Each section
 * comes from its own createExpose…Table method, and optional ones return null so their rows are
 * left out and their height goes to the description. In landscape the gallery sits in a right-hand
 * column beside the text; in portrait every section is stacked. The gallery mode and the contact
 * publishing options are stored under string keys through get, put and remove. init must run
 * before building, because the translator used for labels is set there.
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
import com.lowagie.text.pdf.DefaultSplitCharacter;
import com.lowagie.text.pdf.PdfChunk;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.jallalio.openestate.impl.AddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.impl.attribs.descriptions.Keywords;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.AgentFeeIncludingVat;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Short PDF expose.
 */
public class PdfShortExpose
    extends AbstractPdfExpose {

  private static final long serialVersionUID = 4138552741231L;
  private static final Logger LOGGER = LoggerFactory.getLogger(PdfShortExpose.class);
  private static final I18n I18N = I18nFactory.getI18n(PdfShortExpose.class);

  /**
   * the singleton pattern key for this specific {@link PdfShortExpose}
   */
  public static final String NAME = "shortPdf";

  /**
   * the configuration key for the gallery mode
   */
  private static final String GALLERY_CONFIG = NAME + ".gallery.mode";

  /**
   * the configuration key for the agent contact publishing
   */
  private static final String CONTACT_CONFIG = NAME + ".contact.publishing";

  /**
   * the desired table height of the description section
   */
  private static final float TABLE_HEIGHT_DESCRIPTION_LANDSCAPE = 275f;

  /**
   * the desired table height of the top attribute table
   */
  private static final float TABLE_HEIGHT_ATTRIBS_TOP_LANDSCAPE = 35f;

  /**
   * the desired table height of the bottom attribute table
   */
  private static final float TABLE_HEIGHT_ATTRIBS_BOTTOM_LANDSCAPE = 35f;

  /**
   * the desired table height of the headline table
   */
  private static final float TABLE_HEIGHT_HEAD_LANDSCAPE = 35f;

  /**
   * the desired table height of the sub headline table
   */
  private static final float TABLE_HEIGHT_SUBHEAD_LANDSCAPE = 20f;

  /**
   * the desired table height of the image table
   */
  private static final float TABLE_HEIGHT_IMAGE_LANDSCAPE = 330f;

  /**
   * the desired table height of the estate type table
   */
  private static final float TABLE_HEIGHT_TYPE_LANDSCAPE = 35f;

  /**
   * the desired table height of the price table
   */
  private static final float TABLE_HEIGHT_PRICES_LANDSCAPE = 35f;

  /**
   * the desired table height of the agent contact table
   */
  private static final float TABLE_HEIGHT_CONTACT_LANDSCAPE = 35f;

  /**
   * the desired table height of the description section
   */
  private static final float TABLE_HEIGHT_DESCRIPTION_PORTRAIT = 350f;

  /**
   * the desired table height of the top attribute table
   */
  private static final float TABLE_HEIGHT_ATTRIBS_TOP_PORTRAIT = 35f;

  /**
   * the desired table height of the bottom attribute table
   */
  private static final float TABLE_HEIGHT_ATTRIBS_BOTTOM_PORTRAIT = 35f;

  /**
   * the desired table height of the headline table
   */
  private static final float TABLE_HEIGHT_HEAD_PORTRAIT = 35f;

  /**
   * the desired table height of the sub headline table
   */
  private static final float TABLE_HEIGHT_SUBHEAD_PORTRAIT = 20f;

  /**
   * the desired table height of the image table
   */
  private static final float TABLE_HEIGHT_IMAGE_PORTRAIT = 180f;

  /**
   * the desired table height of the estate type table
   */
  private static final float TABLE_HEIGHT_TYPE_PORTRAIT = 35f;

  /**
   * the desired table height of the price table
   */
  private static final float TABLE_HEIGHT_PRICES_PORTRAIT = 35f;

  /**
   * the desired table height of the agent contact table
   */
  private static final float TABLE_HEIGHT_CONTACT_PORTRAIT = 35f;

  /**
   * Translator for the expose's own locale. It is null until init runs, so every table builder
   * that calls i18n.tr depends on init having been called first. Being transient, it is left out
   * when the expose is serialized and has to be set again by init.
   */
  private transient I18n i18n = null;

  /**
   * Picks the page source and writes the expose. An existing template file sets the page size from
   * its first page; otherwise A4 is used, rotated for landscape. Around the whole build, the
   * estate address's published flag is forced to match the publishing mode and then set back, so
   * the temporary change never outlives one call, even when building throws.
   */
  @Override
  protected void build(OutputStream output)
      throws IOException, DocumentException {
    DbAgencyObject estate = getEstateObject();

    // initialize address publishing
    Boolean addressPublishingState = estate.item.getAddress().isPublished();
    // ALWAYS and NEVER override the stored flag for the length of the build. Any other mode, such
    // as DEFAULT, keeps the estate's own setting. The flag was read one line earlier so that the
    // finally block below can restore it.
    PublishingMode publishAddress = getPublishAddress();
    if (PublishingMode.ALWAYS.equals(publishAddress))
      estate.item.getAddress().setPublished(true);
    else if (PublishingMode.NEVER.equals(publishAddress))
      estate.item.getAddress().setPublished(false);

    // build expose
    InputStream templateStream = null;
    try {
      // A template is used only when isTemplate() is on and the path names an existing regular
      // file. A configured path that is missing or is a directory falls back to the A4 layouts
      // below without any error.
      File templateFile = isTemplate() ? getTemplateFile() : null;
      if ((templateFile != null) && templateFile.isFile()) {
        templateStream = new FileInputStream(templateFile);
        build(templateStream, output);
      }
      else if (AbstractExpose.Orientation.LANDSCAPE.equals(orientation)) {
        // rotate() swaps A4's width and height, so the landscape page is 842 points wide and 595
        // high instead of 595 by 842.
        build(PageSize.A4.rotate(), output);
      }
      else {
        build(PageSize.A4, output);
      }
    }
    finally {
      // Runs on every path, including failures. closeQuietly accepts the null stream left when no
      // template was opened. Boolean.TRUE.equals turns a null saved flag into false, so an address
      // that had no stored flag is left unpublished afterwards.
      IOUtils.closeQuietly(templateStream);

      // restore address publishing
      estate.item.getAddress().setPublished(Boolean.TRUE.equals(addressPublishingState));
    }
  }

  /**
   * Builds the PDF expose.
   *
   * @param templateStream a PDF template the created expose is based on
   * @param output the output stream where the expose will be written
   * @throws IOException if there was an I/O error
   * @throws DocumentException if the document can't be created
   */
  private void build(InputStream templateStream, OutputStream output)
      throws IOException, DocumentException {
    PdfReader template = null;
    try {
      // The template's first page alone sets the page size of the whole expose. The reader is
      // closed in finally after build returns, whether the build succeeded or threw.
      template = new PdfReader(templateStream);
      build(template, template.getPageSize(1), output);
    }
    finally {
      if (template != null) {
        template.close();
      }
    }
  }

  /**
   * Builds the PDF expose.
   *
   * @param pageSize the page size of the final document
   * @param output the output stream where the expose will be written
   * @throws IOException if there was an I/O error
   * @throws DocumentException if the document can't be created
   */
  private void build(Rectangle pageSize, OutputStream output)
      throws IOException, DocumentException {
    // Without a template, the page size alone drives the layout, and buildDocument receives null
    // in place of a reader.
    build(null, pageSize, output);
  }

  /**
   * Builds the PDF expose.
   *
   * @param template a PDF template or <code>null</code>
   * @param pageSize the page size of the final document
   * @param output the output stream where the expose will be written
   * @throws IOException if there was an I/O error
   * @throws DocumentException if the document can't be created
   */
  private void build(PdfReader template, Rectangle pageSize, OutputStream output)
      throws IOException, DocumentException {
    // Builds the complete layout table first and hands it, with the template and page size, to
    // buildDocument. Metadata is added only after that and the document is closed last, so the
    // metadata calls and close depend on buildDocument having set up the document for writing.
    ImmoToolAgent agent = getAgent();
    DbAgencyObject estate = getEstateObject();

    // create title
    String title = StringUtils.trimToEmpty(estate.item.getTitle(locale.getLanguage()));

    // The document page is a new rectangle with the same width and height as the chosen size. A
    // 600 by 400 point template page therefore yields a 600 by 400 document.
    float pageWidth = pageSize.getWidth();
    float pageHeight = pageSize.getHeight();
    Rectangle pageBorders = new Rectangle(pageWidth, pageHeight);

    // create document
    Document document = new Document(pageBorders);

    // create primary table
    PdfPTable primaryTable = createTable(pageSize);
    // A two-column primary table is split 65/35 of its total width. A total of 500 points gives
    // columns of 325 and 175.
    if (primaryTable.getNumberOfColumns() == 2) {
      float[] widths = new float[]{primaryTable.getTotalWidth() * 0.65f,
        primaryTable.getTotalWidth() * 0.35f};
      primaryTable.setWidths(widths);
    }

    // create PDF
    buildDocument(document, primaryTable, template, pageSize, output);

    // metadata: copyright
    String creator = agent != null && agent.getCompany() != null ? StringUtils.trimToEmpty(agent.getCompany().getCompanyName()) : "";
    // The author is the agent company's trimmed name. It is an empty string when there is no agent
    // or the agent has no company.
    document.addAuthor(creator);

    // metadata: creation date
    document.addCreationDate();

    // metadata: creator
    document.addCreator(ImmoToolEnvironment.getApplicationTitle() + " v"
        + ImmoToolEnvironment.getApplicationVersion());

    // metadata: producer
    document.addProducer();

    // metadata: subject
    document.addSubject(StringUtils.capitalize(i18n.tr("property")) + " #" + estate.id);

    // metadata: title
    document.addTitle(title);

    // metadata: keywords
    String keywords = Keywords.get(estate.item, locale);
    // Keywords are written only when they are not blank, and they are trimmed first: "  villa, sea
    // " is stored as "villa, sea".
    if (!StringUtils.isBlank(keywords))
      document.addKeywords(keywords.trim());

    // close document
    document.close();
  }

  /**
   * Creates the <code>EXPOSE_ATTRIBS_BOTTOM</code> table.
   *
   * @param types the {@link OpenEstateType} path
   * @param color the table's color
   * @param width the table's fix width
   * @return the PDF table of <code>EXPOSE_ATTRIBS_BOTTOM</code> typed cells
   */
  protected PdfPTable createExposeAttribsBottomTable(List<OpenEstateType> types,
                                                     Color color, float width, float height) {
    // Picks up to three secondary facts for the bottom attribute row. The candidate keys depend on
    // which general type appears in the estate's type path. The result is a table with one
    // equal-width column per fact found, or null when none has a public value, which lets
    // createTable drop the row and give its height to the description.
    DbAgencyObject estateObject = getEstateObject();
    Font font = new Font(bodyFontSmall);
    font.setColor(color);
    Font fontVal = new Font(bodyFontH3);
    fontVal.setColor(color);

    // define prioritize key list
    List<OpenEstateAttrib> priorityKeys = new ArrayList<OpenEstateAttrib>();
    // The branches are tested in this order, so a type path that contains several general types
    // uses the first one that matches. A path with none of them leaves the list empty, and the
    // method then returns null.
    if (types.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
      // commercial space
      priorityKeys.add(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING);
      priorityKeys.add(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE);
      priorityKeys.add(OpenEstateAttrib.FEATURES_BASEMENT);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_ZONE);
    }
    else if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
      // piece of land
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED);
      priorityKeys.add(OpenEstateAttrib.FEATURES_STOCK_OF_TREES);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_ZONE);
    }
    else if (types.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
      // agriculture
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT);
    }
    else if (types.contains(OpenEstateType.GENERAL_PARKING)) {
      // parking
      priorityKeys.add(OpenEstateAttrib.FEATURES_LIT_UP);
      priorityKeys.add(OpenEstateAttrib.FEATURES_APPLICABILITY);
      priorityKeys.add(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE);
    }
    else if (types.contains(OpenEstateType.GENERAL_RESIDENCE)) {
      // residences
      priorityKeys.add(OpenEstateAttrib.PRICES_COMMON_CHARGE);
      priorityKeys.add(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING);
      priorityKeys.add(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE);
      priorityKeys.add(OpenEstateAttrib.FEATURES_FURNISHED);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_PETS);
      priorityKeys.add(OpenEstateAttrib.FEATURES_GARDEN_USE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY);
      priorityKeys.add(OpenEstateAttrib.FEATURES_BALCONY_TERRACE);
      priorityKeys.add(OpenEstateAttrib.FEATURES_EQUIPMENT);
    }

    // collect table attributes
    Map<String, String> attribs = new LinkedHashMap<String, String>();
    // Each round asks pickAttribute for the first remaining key with a non-blank public value and
    // then removes that key, so the next round continues further down the list. The loop ends
    // after three entries or when nothing more is found. New builders are created every round
    // because pickAttribute appends to whatever it is given.
    while (attribs.size() < 3) {
      StringBuilder key = new StringBuilder();
      StringBuilder val = new StringBuilder();
      OpenEstateAttrib item = pickAttribute(estateObject, priorityKeys, key, val, locale);
      if (item == null)
        break;

      // add attribute to table attributes
      priorityKeys.remove(item);
      // Translated labels are the map keys, so two attributes with the same label would keep only
      // the later value. LinkedHashMap keeps the priority order, which becomes the left-to-right
      // column order.
      attribs.put(key.toString().trim(), val.toString().trim());
    }
    // Null tells createTable to omit this row and to leave its height to the description cell.
    if (attribs.isEmpty())
      return null;

    // create sub-table
    PdfPTable attribsTable = new PdfPTable(attribs.size());

    // iterate over values
    width = (width / attribs.size()) - 4f;
    // Each column gets an equal share of the width less 4 points for its 2-point padding on both
    // sides. The value gets the height left after the label line and a further 5 points. With 500
    // points and 3 attributes, each value box is 162.67 wide; a height of 35 with a label size of
    // 7 leaves 23.
    height = height - font.getSize() - 5f;
    for (Map.Entry<String, String> entry : attribs.entrySet()) {
      String key = entry.getKey();
      // Values are cut to 150 characters times the column count: 150 with one column and 450 with
      // three. abbreviate ends a cut value with an ellipsis inside that limit.
      String val = StringUtils.abbreviate(entry.getValue(), attribs.size() * 150);

      // The value, its box and the base H3 font are passed to getMatchingFont with a leading
      // factor of 1. That factor matches the multiplied leading set on the value paragraph below.
      Font matchFont = getMatchingFont(val, width, height, fontVal, 1f);

      // create value cell
      PdfPCell valueCell = new PdfPCell();
      valueCell.setBorderWidth(0f);
      valueCell.setPadding(2f);
      valueCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

      // create value: title
      Paragraph keyP = new Paragraph(font.getSize(), key, font);
      // The label paragraph uses the label font's size as its leading, so it takes one tight line
      // above the value in the same cell.
      valueCell.addElement(keyP);

      // create value: content
      Paragraph p = new Paragraph(val, matchFont);
      p.setAlignment(Element.ALIGN_LEFT);
      p.setMultipliedLeading(1f);
      valueCell.addElement(p);

      // add cell to table
      attribsTable.addCell(valueCell);
    }

    return attribsTable;
  }

  /**
   * Creates the <code>EXPOSE_ATTRIBS_PRICE</code> table.
   *
   * @param color the table's color
   * @param width the table's fix width
   * @return the PDF table of <code>EXPOSE_ATTRIBS_PRICE</code> typed cells
   */
  protected PdfPTable createExposeAttribsPriceTable(Color color, float width, float height) {
    // Builds the price row from three separate priority lists chosen by the marketing action: the
    // main price, a secondary or per-area price, and extras such as parking or auction date. Each
    // list yields at most one value. An action outside the supported set is logged and gives null.
    DbAgencyObject estateObject = getEstateObject();
    Font font = new Font(bodyFontSmall);
    font.setColor(color);
    Font fontVal = new Font(bodyFontH3);
    fontVal.setColor(color);

    // define prioritize key list
    List<OpenEstateAttrib> priorityKeys_1 = null;
    List<OpenEstateAttrib> priorityKeys_2 = null;
    List<OpenEstateAttrib> priorityKeys_3 = new ArrayList<OpenEstateAttrib>();
    // Emphyteusis and lease share one pair of lists and add nothing of their own to the third
    // list. Purchase, rent, short-term rent and auction each place one extra key there ahead of
    // the deposit keys.
    if (OpenEstateAction.EMPHYTEUSIS.equals(estateObject.item.getAction())
        || OpenEstateAction.LEASE.equals(estateObject.item.getAction())) {
      priorityKeys_1 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_1.add(OpenEstateAttrib.PRICES_LEASE);
      priorityKeys_2 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_2.add(OpenEstateAttrib.PRICES_LEASE_PER_AREA);
    }
    else if (OpenEstateAction.PURCHASE.equals(estateObject.item.getAction())) {
      priorityKeys_1 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_1.add(OpenEstateAttrib.PRICES_PURCHASE_PRICE);
      priorityKeys_2 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_2.add(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA);
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH);
      priorityKeys_3.add(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE);
    }
    else if (OpenEstateAction.RENT.equals(estateObject.item.getAction())) {
      priorityKeys_1 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_1.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
      priorityKeys_1.add(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
      priorityKeys_2 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_2.add(OpenEstateAttrib.PRICES_SERVICE_CHARGES);
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA);
      priorityKeys_3.add(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }
    else if (OpenEstateAction.SHORT_TERM_RENT.equals(estateObject.item.getAction())) {
      priorityKeys_1 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_1.add(OpenEstateAttrib.PRICES_RENT_FLAT_RATE);
      priorityKeys_1.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
      priorityKeys_1.add(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES);
      priorityKeys_2 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER);
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA);
      priorityKeys_2.add(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA);
      priorityKeys_3.add(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT);
    }
    else if (OpenEstateAction.AUCTION.equals(estateObject.item.getAction())) {
      priorityKeys_1 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_1.add(OpenEstateAttrib.PRICES_MARKET_VALUE);
      priorityKeys_2 = new ArrayList<OpenEstateAttrib>();
      priorityKeys_2.add(OpenEstateAttrib.PRICES_LOWEST_BID);
      priorityKeys_3.add(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE);
    }
    else {
      LOGGER.warn("Unsupported estate action: '" + estateObject.item.getAction() + "'!");
      return null;
    }
    // Deposit and deposit amount are appended last for every supported action. For a rental, for
    // example, the parking-space rent is therefore preferred to the deposit in the third column.
    priorityKeys_3.add(OpenEstateAttrib.PRICES_DEPOSIT);
    priorityKeys_3.add(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT);

    // collect table values
    StringBuilder key1 = new StringBuilder();
    StringBuilder val1 = new StringBuilder();
    // Each slot is filled from its own list with its own fresh builders, so the three columns
    // never compete for the same key and an empty slot leaves the others unaffected.
    OpenEstateAttrib attrib1 = pickAttribute(estateObject, priorityKeys_1, key1, val1, locale);

    StringBuilder key2 = new StringBuilder();
    StringBuilder val2 = new StringBuilder();
    OpenEstateAttrib attrib2 = pickAttribute(estateObject, priorityKeys_2, key2, val2, locale);

    StringBuilder key3 = new StringBuilder();
    StringBuilder val3 = new StringBuilder();
    OpenEstateAttrib attrib3 = pickAttribute(estateObject, priorityKeys_3, key3, val3, locale);

    // create sub-table
    PdfPTable priceTable = new PdfPTable(attrib3 != null ? 3 : (attrib2 != null ? 2 : 1));

    // iterate over values
    width = (width / priceTable.getNumberOfColumns()) - 4f;
    // The column count follows the highest filled slot. A found third value makes three columns
    // even when the second is empty, which leaves a blank middle cell so values keep their
    // positions. Width 500 with three columns gives 162.67 points per value box.
    height = height - font.getSize() - 5f;
    // The first cell is always added, left empty when no main price was found, so the table always
    // has at least one complete row.
    if (priceTable.getNumberOfColumns() >= 1) {
      PdfPCell cell = new PdfPCell();
      cell.setBorderWidth(0f);
      cell.setPadding(2f);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      if (attrib1 != null) {
        String val = val1.toString().trim();
        Font matchFont = getMatchingFont(val, width, height, fontVal, 1f);
        Paragraph key1P = new Paragraph(font.getSize(), key1.toString(), font);
        cell.addElement(key1P);
        Paragraph p1 = new Paragraph(val, matchFont);
        p1.setAlignment(Element.ALIGN_LEFT);
        p1.setMultipliedLeading(1);
        cell.addElement(p1);
      }
      priceTable.addCell(cell);
    }
    if (priceTable.getNumberOfColumns() >= 2) {
      PdfPCell cell = new PdfPCell();
      cell.setBorderWidth(0f);
      cell.setPadding(2f);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      if (attrib2 != null) {
        String val = val2.toString().trim();
        Font matchFont = getMatchingFont(val, width, height, fontVal, 1f);
        Paragraph key2P = new Paragraph(font.getSize(), key2.toString(), font);
        cell.addElement(key2P);
        Paragraph p2 = new Paragraph(val, matchFont);
        p2.setAlignment(Element.ALIGN_LEFT);
        p2.setMultipliedLeading(1);
        cell.addElement(p2);
      }
      priceTable.addCell(cell);
    }
    if (priceTable.getNumberOfColumns() >= 3) {
      PdfPCell cell = new PdfPCell();
      cell.setBorderWidth(0f);
      cell.setPadding(2f);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
      if (attrib3 != null) {
        String val = val3.toString().trim();
        Font matchFont = getMatchingFont(val, width, height, fontVal, 1f);
        Paragraph key3P = new Paragraph(font.getSize(), key3.toString(), font);
        cell.addElement(key3P);
        Paragraph p3 = new Paragraph(val, matchFont);
        p3.setAlignment(Element.ALIGN_LEFT);
        p3.setMultipliedLeading(1);
        cell.addElement(p3);
      }
      priceTable.addCell(cell);
    }

    return priceTable;
  }

  /**
   * Creates the <code>EXPOSE_ATTRIBS_TOP</code> table.
   *
   * @param types the {@link OpenEstateType} path
   * @param color the table's color
   * @param width the table's fix width
   * @return the PDF table of <code>EXPOSE_ATTRIBS_TOP</code> typed cells
   */
  protected PdfPTable createExposeAttribsTopTable(List<OpenEstateType> types, Color color,
                                                  float width, float height) {
    // Same selection scheme as the bottom attribute row, but the candidates are sizes, unit and
    // floor counts, and condition data. Multi-family houses are tested before the general types,
    // so they get their own key list even if a broader type also appears in the path. The result
    // is null when nothing has a public value.
    DbAgencyObject estateObject = getEstateObject();
    Font font = new Font(bodyFontSmall);
    font.setColor(color);
    Font fontVal = new Font(bodyFontH3);
    fontVal.setColor(color);

    // define prioritize key list
    List<OpenEstateAttrib> priorityKeys = new ArrayList<OpenEstateAttrib>();
    if (types.contains(OpenEstateType.MULTI_FAMILY_HOUSE)) {
      // multi-family houses
      priorityKeys.add(OpenEstateAttrib.MEASURES_COUNT_RESIDENTIAL_UNITS);
      priorityKeys.add(OpenEstateAttrib.MEASURES_COUNT_COMMERCIAL_UNITS);
      priorityKeys.add(OpenEstateAttrib.FEATURES_COUNT_FLOORS);
      priorityKeys.add(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA);
    }
    else if (types.contains(OpenEstateType.GENERAL_COMMERCIAL)) {
      // commercial space
      priorityKeys.add(OpenEstateAttrib.MEASURES_COMMERCIAL_AREA);
      priorityKeys.add(OpenEstateAttrib.CONDITION_BUILD_YEAR);
      priorityKeys.add(OpenEstateAttrib.CONDITION_CONDITION_TYPE);
      priorityKeys.add(OpenEstateAttrib.SURROUNDINGS_ZONE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_USAGE);
    }
    else if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
      // piece of land
      priorityKeys.add(OpenEstateAttrib.MEASURES_PLOT_AREA);
      priorityKeys.add(OpenEstateAttrib.CONDITION_DEVELOPMENT);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_USAGE);
    }
    else if (types.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
      // agriculture
      priorityKeys.add(OpenEstateAttrib.MEASURES_TOTAL_AREA);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_USAGE);
      priorityKeys.add(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE);
    }
    else if (types.contains(OpenEstateType.GENERAL_PARKING)) {
      // parking
      priorityKeys.add(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA);
      priorityKeys.add(OpenEstateAttrib.MEASURES_WIDTH);
      priorityKeys.add(OpenEstateAttrib.MEASURES_LENGTH);
      priorityKeys.add(OpenEstateAttrib.MEASURES_HEIGHT);
    }
    else if (types.contains(OpenEstateType.GENERAL_RESIDENCE)) {
      // residences
      if ("it".equalsIgnoreCase(estateObject.item.getAddress().getCountry()) &&
          estateObject.item.hasAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA))
        priorityKeys.add(OpenEstateAttrib.MEASURES_GROSS_AREA);
      else
        priorityKeys.add(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA);
      // For residences, the first key is gross area only when the address country is "it", in any
      // letter case, and the estate has that attribute. Otherwise residential area leads. Room
      // count and floor data follow in both cases.
      priorityKeys.add(OpenEstateAttrib.MEASURES_COUNT_ROOMS);
      priorityKeys.add(OpenEstateAttrib.FEATURES_FLOOR);
      priorityKeys.add(OpenEstateAttrib.FEATURES_COUNT_FLOORS);
    }

    // collect table attributes
    Map<String, String> attribs = new LinkedHashMap<String, String>();
    // Keys that exist but have a blank public value are passed over by pickAttribute and never
    // removed. They stay in the list without effect, because later rounds skip them again.
    while (attribs.size() < 3) {
      StringBuilder key = new StringBuilder();
      StringBuilder val = new StringBuilder();
      OpenEstateAttrib item = pickAttribute(estateObject, priorityKeys, key, val, locale);
      if (item == null)
        break;

      // add attribute to table attributes
      priorityKeys.remove(item);
      attribs.put(key.toString().trim(), val.toString().trim());
    }
    if (attribs.isEmpty())
      return null;

    // create sub-table
    PdfPTable attribsTable = new PdfPTable(attribs.size());

    // iterate over values
    width = (width / attribs.size()) - 4f;
    // Two attributes across 400 points give value boxes of 196 points each; the height shrinks by
    // the label size plus 5 as in the other attribute rows.
    height = height - font.getSize() - 5f;
    for (Map.Entry<String, String> entry : attribs.entrySet()) {
      String key = entry.getKey();
      // With two columns the value limit is 300 characters, so a 320-character value is cut to 297
      // characters plus an ellipsis.
      String val = StringUtils.abbreviate(entry.getValue(), attribs.size() * 150);

      Font matchFont = getMatchingFont(val, width, height, fontVal, 1f);

      // create value cell
      PdfPCell valueCell = new PdfPCell();
      valueCell.setBorderWidth(0f);
      valueCell.setPadding(2f);
      valueCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

      // create value: title
      Paragraph keyP = new Paragraph(font.getSize(), key, font);
      valueCell.addElement(keyP);

      // create value: content
      Paragraph p = new Paragraph(val, matchFont);
      p.setAlignment(Element.ALIGN_LEFT);
      p.setMultipliedLeading(1f);
      valueCell.addElement(p);

      // add cell to table
      attribsTable.addCell(valueCell);
    }

    return attribsTable;
  }

  /**
   * Creates the <code>EXPOSE_CONTACT</code> table.
   *
   * @param contact the estate contact or <code>null</code>
   * @param agent the overall estate agent
   * @param color the table's color
   * @param width the table's fix width
   * @return the PDF table of <code>EXPOSE_CONTACT</code> typed cells
   */
  protected PdfPTable createExposeContactTable(DbAgencyContact contact, ImmoToolAgent agent,
                                               Color color, float width, float height) {
    // Returns null when no contact publishing option is configured, so no contact row is laid out
    // at all.
    ContactPublishing[] publishing = getContactPublishings();
    if (publishing.length < 1)
      return null;

    // determine contact origin
    AddressImpl origin = contact == null || contact.item == null ? agent.getCompany() : contact.item;
    // Details come from the estate contact's address when one exists, otherwise from the agent's
    // company. With neither source there is nothing to show and the row is omitted.
    if (origin == null)
      return null;

    // create list of contact values
    Map<String, String> values = new LinkedHashMap<String, String>();
    Font sFont = new Font(bodyFontSmall);
    sFont.setColor(color);
    Font nFont = new Font(bodyFontNormal);
    nFont.setColor(color);
    // The name is shown only for a real estate contact, never for the company fallback, and only
    // when NAME is enabled. The label gets a courtesy title for female or male contacts and none
    // otherwise, and the value is the trimmed last name.
    if (contact != null && contact.item != null && ArrayUtils.contains(publishing, ContactPublishing.NAME)) {
      String nameVal = contact.item.getPersonLastName();
      if (!StringUtils.isBlank(nameVal)) {
        String nameKey = StringUtils.capitalize(i18n.tr("the offer is managed by"));
        Gender gender = contact.item.getPersonGender();
        if (Gender.FEMALE.equals(gender))
          nameKey = nameKey + " " + i18n.tr("Ms.");
        else if (Gender.MALE.equals(gender))
          nameKey = nameKey + " " + i18n.tr("Mr.");
        values.put(nameKey.trim(), nameVal.trim());
      }
    }
    if (ArrayUtils.contains(publishing, ContactPublishing.PHONE)) {
      // Phone falls back from the origin's phone to its mobile phone and then to the company
      // phone. trimToNull makes blank numbers count as missing, so a value of spaces moves on to
      // the next source.
      String phoneVal = StringUtils.trimToNull(((PersonAddressImpl) origin).getPersonPhone());
      if (phoneVal == null)
        phoneVal = StringUtils.trimToNull(((PersonAddressImpl) origin).getPersonMobilePhone());
      if (phoneVal == null && agent.getCompany() != null)
        phoneVal = StringUtils.trimToNull(agent.getCompany().getCompanyPhone());
      if (phoneVal != null) {
        String phoneKey = StringUtils.capitalize(i18n.tr("phone"));
        values.put(phoneKey, phoneVal);
      }
    }
    if (ArrayUtils.contains(publishing, ContactPublishing.FAX)) {
      // Fax falls back from the origin's own value straight to the company fax. Unlike phone,
      // there is no middle step, and mail below follows the same two-step rule.
      String faxVal = StringUtils.trimToNull(((PersonAddressImpl) origin).getPersonFax());
      if (faxVal == null && agent.getCompany() != null)
        faxVal = StringUtils.trimToNull(agent.getCompany().getCompanyFax());
      if (faxVal != null) {
        String faxKey = StringUtils.capitalize(i18n.tr("fax"));
        values.put(faxKey, faxVal);
      }
    }
    if (ArrayUtils.contains(publishing, ContactPublishing.MAIL)) {
      String mailVal = StringUtils.trimToNull(((PersonAddressImpl) origin).getPersonMail());
      if (mailVal == null && agent.getCompany() != null)
        mailVal = StringUtils.trimToNull(agent.getCompany().getCompanyMail());
      if (mailVal != null) {
        String mailKey = StringUtils.capitalize(i18n.tr("e-mail"));
        values.put(mailKey, mailVal);
      }
    }
    // Every enabled field may be blank. In that case no table is built and createTable leaves out
    // the contact row.
    if (values.isEmpty())
      return null;

    // create sub-table
    PdfPTable contactTable = new PdfPTable(values.size());

    // iterate over values
    width = (width / values.size()) - 4f;
    // Four values across 600 points give boxes of 146 points each. The height left for a value is
    // the box height less the small label size and 5.
    height = height - sFont.getSize() - 5f;
    for (Map.Entry<String, String> entry : values.entrySet()) {
      String key = entry.getKey();
      String val = entry.getValue();

      // try to split email addresses after the "@"
      char[] splitChar = new char[]{'-'};
      // Values containing "@" may also break after that character; all other values only at "-".
      // The chosen characters are handed to getMatchingFont together with the value's box.
      if (val.contains("@"))
        splitChar = new char[]{'-', '@'};
      Font matchFont = getMatchingFont(val, width, height, nFont, 1f, splitChar);

      // create value cell
      PdfPCell valueCell = new PdfPCell();
      valueCell.setBorderWidth(0f);
      valueCell.setPadding(2f);
      valueCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

      // create value: title
      Paragraph keyP = new Paragraph(sFont.getSize(), key, sFont);
      valueCell.addElement(keyP);

      // create value: content
      Paragraph p = new Paragraph(val, matchFont);
      p.setAlignment(Element.ALIGN_LEFT);
      p.setMultipliedLeading(1f);

      // try to split email addresses after the "@"
      if (val.contains("@")) {
        // Extends iText's DefaultSplitCharacter so that "@" also counts as a line-break point, and
        // defers every other character to the default rules. A long mail address can then wrap
        // after its "@" instead of overflowing the narrow cell.
        DefaultSplitCharacter splitCharacter = new DefaultSplitCharacter() {
          @Override
          public boolean isSplitCharacter(int start, int current, int end, char[] cc,
                                          PdfChunk[] ck) {
            if (getCurrentCharacter(current, cc, ck) == '@') {
              return true;
            }
            return super.isSplitCharacter(start, current, end, cc, ck);
          }
        };
        // A paragraph built from one string and one font holds a single chunk, so setting the
        // split rule on chunk 0 covers the whole value.
        Chunk chunk = (Chunk) p.getChunks().get(0);
        chunk.setSplitCharacter(splitCharacter);
      }
      valueCell.addElement(p);

      // add cell to table
      contactTable.addCell(valueCell);
    }

    return contactTable;
  }

  /**
   * Creates the <code>EXPOSE_DESCRIPTION</code> table.
   *
   * @param color the table's color
   * @param width the table's fix width
   * @return the PDF table of <code>EXPOSE_DESCRIPTION</code> typed cells
   */
  protected PdfPTable createExposeDescriptionTable(Color color, float width, float height) {
    // Fills one borderless, padding-free cell with the description text in the configured
    // alignment. The text is the first non-blank public value among the short, detailed and
    // feature descriptions, cut to 1500 characters, or an empty string when none exists.
    DbAgencyObject estateObject = getEstateObject();
    Font normalFont = new Font(bodyFontNormal);
    normalFont.setColor(color);

    // get expose description
    String description = "";
    OpenEstateAttrib[] elistPrio = new OpenEstateAttrib[]{
        OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,
        OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION,
        OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION};
    // The array order is the preference order: a short description wins over the detailed one, and
    // the feature description is used only when both others are missing or blank.
    for (OpenEstateAttrib ekey : elistPrio) {
      if (estateObject.item.hasAttribute(ekey)) {
        String value = estateObject.writeValueForPublic(ekey, locale);
        if (!StringUtils.isBlank(value)) {
          description = StringUtils.abbreviate(value.trim(), 1500);
          break;
        }
      }
    }

    // create sub-table
    PdfPTable descTable = new PdfPTable(1);

    // create font
    Font font = getMatchingFont(description, width, height - 10, normalFont, 1.2f);

    // create expose description
    Paragraph p = new Paragraph(description, font);
    // The font is fitted to the width and to the height less 10 points, for example 105 of a
    // 115-point box, with a leading factor of 1.2. That factor matches the multiplied leading set
    // here.
    p.setMultipliedLeading(1.2f);
    // Alignment follows the body text setting. Any value other than the four handled ones,
    // including null, ends up justified, the same as JUSTIFY.
    if (AbstractExpose.HorizontalAlign.CENTER.equals(getBodyTextAlignment()))
      p.setAlignment(Element.ALIGN_CENTER);
    else if (AbstractExpose.HorizontalAlign.JUSTIFY.equals(getBodyTextAlignment()))
      p.setAlignment(Element.ALIGN_JUSTIFIED);
    else if (AbstractExpose.HorizontalAlign.LEFT.equals(getBodyTextAlignment()))
      p.setAlignment(Element.ALIGN_LEFT);
    else if (AbstractExpose.HorizontalAlign.RIGHT.equals(getBodyTextAlignment()))
      p.setAlignment(Element.ALIGN_RIGHT);
    else
      p.setAlignment(Element.ALIGN_JUSTIFIED);

    // create description cell
    PdfPCell descCell = new PdfPCell();
    descCell.setBorderWidth(0f);
    descCell.setPadding(0f);
    descCell.addElement(p);
    descTable.addCell(descCell);

    return descTable;
  }

  /**
   * Creates the <code>EXPOSE_HEAD</code> table.
   *
   * @param color the table's color
   * @param width the table's fix width
   * @param height the table's fix height
   * @return the PDF table of <code>EXPOSE_HEAD</code> typed cells
   */
  protected PdfPTable createExposeHeadTable(Color color, float width, float height)
      throws DocumentException {
    // Builds the two-column headline at a 70/30 split: the title on the left and, on the right, a
    // "Property nr" label over the estate number.
    DbAgencyObject estateObject = getEstateObject();
    Font fontL = new Font(bodyFontSmall);
    fontL.setColor(color);
    Font fontH = new Font(bodyFontH2);
    fontH.setColor(color);
    Font fontR = new Font(bodyFontNormal);
    fontR.setColor(color);

    // get expose title
    String eTitle = StringUtils.trimToNull(estateObject.item.getTitle(locale.getLanguage()));
    // A missing or blank title for the locale's language falls back to the estate's fallback
    // title. Afterwards every double space becomes a line separator, so "Villa  by the sea" prints
    // on two lines.
    if (eTitle == null)
      eTitle = StringUtils.trimToEmpty(estateObject.item.getFallbackTitle(locale));
    eTitle = StringUtils.replace(eTitle, "  ", System.lineSeparator());

    // get expose number
    String eNumber = estateObject.item.getPublicId() == null || estateObject.item.getPublicId().trim().length() <= 0 ? "#" + estateObject.id : estateObject.item.getPublicId();

    // create table
    PdfPTable headTable = new PdfPTable(2);
    // These 70/30 weights must agree with the title width passed to getMatchingFont below. Width
    // 500 leaves 346 points for the title after 4 points of side padding, and a height of 35
    // leaves 32.
    headTable.setWidths(new int[]{70, 30});

    // create title
    Font titleFont = getMatchingFont(eTitle, width * 0.7f - 4f, height - 3f, fontH, 1.2f);
    PdfPCell titleCell = new PdfPCell();
    titleCell.setBorderWidth(0f);
    titleCell.setPadding(0f);
    titleCell.setPaddingLeft(2f);
    titleCell.setPaddingRight(2f);
    titleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    Paragraph titleP = new Paragraph(eTitle, titleFont);
    titleP.setAlignment(Element.ALIGN_LEFT);
    titleP.setMultipliedLeading(1.2f);
    titleCell.addElement(titleP);
    headTable.addCell(titleCell);

    // create expose number
    PdfPCell numberCell = new PdfPCell();
    numberCell.setBorderWidth(0f);
    numberCell.setPadding(0f);
    numberCell.setPaddingLeft(2f);
    numberCell.setPaddingRight(2f);
    numberCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    Paragraph estateP = new Paragraph(StringUtils.capitalize(i18n.tr("property nr")), fontL);
    estateP.setAlignment(Element.ALIGN_RIGHT);
    numberCell.addElement(estateP);
    // Shows the public id as stored, or "#" followed by the database id when the public id is null
    // or blank, for example "#42".
    Paragraph number = new Paragraph(eNumber, fontR);
    number.setAlignment(Element.ALIGN_RIGHT);
    numberCell.addElement(number);
    headTable.addCell(numberCell);

    return headTable;
  }

  /**
   * Creates the <code>EXPOSE_HEAD_CITY</code> table.
   *
   * @param color the table's color
   * @return the PDF table of <code>EXPOSE_HEAD_CITY</code> typed cells or <code>null</code> if no city is known
   */
  protected PdfPTable createExposeHeadCityTable(Color color)
      throws DocumentException {
    // Builds the location line "postal code city / district" and may prefix it with "street number
    // / ". Without a city it returns null, and createTable then drops the sub-headline row and
    // thickens the headline border.
    DbAgencyObject eDetails = getEstateObject();

    String cTitle = StringUtils.trimToNull(eDetails.item.getAddress().getCity());
    if (cTitle == null)
      return null;
    String pCode = StringUtils.trimToNull(eDetails.item.getAddress().getPostalCode());
    // Postal code and district are each optional: "12345 Town", "Town / North" and "12345 Town /
    // North" are all possible results.
    if (pCode != null)
      cTitle = pCode + " " + cTitle;
    String district = StringUtils.trimToNull(eDetails.item.getAddress().getDistrict());
    if (district != null)
      cTitle = cTitle + " / " + district;

    // city prefix: street name
    PublishingMode publishAddress = getPublishAddress();
    // The street is prefixed when the mode is ALWAYS, or DEFAULT with the estate's address
    // published; NEVER and any other mode leave it out. With a street and number the line reads
    // "Main St 5 / 12345 Town".
    if (PublishingMode.ALWAYS.equals(publishAddress) ||
        (PublishingMode.DEFAULT.equals(publishAddress) && eDetails.item.isAddressPublished())) {
      String street = StringUtils.trimToNull(eDetails.item.getAddress().getStreet());
      if (street != null) {
        String nr = StringUtils.trimToNull(eDetails.item.getAddress().getStreetNr());
        if (nr != null)
          street = street + " " + nr;
        cTitle = street + " / " + cTitle;
      }
    }

    // create city table
    PdfPTable cityTable = new PdfPTable(1);
    Font fontR = new Font(bodyFontNormal);
    fontR.setColor(color);

    // create city title
    PdfPCell cTitleCell = new PdfPCell();
    cTitleCell.setBorderWidth(0f);
    cTitleCell.setPadding(0f);
    cTitleCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
    Paragraph cTitleP = new Paragraph(cTitle, fontR);
    cTitleP.setAlignment(Element.ALIGN_LEFT);
    cTitleCell.addElement(cTitleP);
    cityTable.addCell(cTitleCell);

    return cityTable;
  }

  /**
   * Creates the <code>EXPOSE_PROVISION</code> table.
   *
   * @param color the table's color
   * @param width the table's fix width
   * @param height the table's fix height
   * @return the PDF table of <code>EXPOSE_PROVISION</code> typed cells
   */
  protected PdfPTable createExposeProvisionTable(Color color, float width, float height)
      throws DocumentException {
    // Shows the agent fee and, when present, the fee including VAT, each under its translated
    // attribute name. Without an agent fee the method returns null, so createTable omits the row.
    DbAgencyObject estateObject = getEstateObject();
    Font fontR = new Font(bodyFontNormal);
    fontR.setColor(color);
    Font fontL = new Font(bodyFontSmall);
    fontL.setColor(color);

    // get marketing flags
    boolean hasFee = estateObject.item.hasAttribute(OpenEstateAttrib.PRICES_AGENT_FEE);
    boolean hasFeeVat = estateObject.item.hasAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT);
    if (!hasFee)
      return null;

    // create provision table
    PdfPTable provisionTable = new PdfPTable(!hasFeeVat ? 1 : 2);
    // A second column appears only for the VAT value, and the two cells are then weighted 67/33.
    if (provisionTable.getNumberOfColumns() == 2)
      provisionTable.setWidths(new int[]{67, 33});

    // initialize matching font
    float paraWidth, paraHeight = height - fontL.getSize() - 5f;

    if (hasFee) {
      // create provision value
      paraWidth = provisionTable.getNumberOfColumns() == 2 ? width * 0.67f - 4f : width - 4f;
      // The fee value box is 67% of the width less 4 points in two columns, or the full width less
      // 4 in one: width 500 gives 331 or 496 points. Its height is the given height less the small
      // label size and 5.
      String cellValueS = AgentFee.get(estateObject.item, locale);
      String cellKeyS = OpenEstateAttrib.PRICES_AGENT_FEE.getTranslation(locale);
      Font matchFont = getMatchingFont(cellValueS, paraWidth, paraHeight, fontR, 1f);

      // create provision cell
      PdfPCell cell = new PdfPCell();
      cell.setBorderWidth(0f);
      cell.setPadding(2f);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

      // create provision cell title
      Paragraph cellTitle = new Paragraph(fontL.getSize(), cellKeyS, fontL);
      cellTitle.setAlignment(Element.ALIGN_LEFT);
      cell.addElement(cellTitle);

      // create provision cell value
      Paragraph cellP = new Paragraph(cellValueS, matchFont);
      cellP.setAlignment(Element.ALIGN_LEFT);
      cellP.setMultipliedLeading(1f);
      cell.addElement(cellP);
      provisionTable.addCell(cell);
    }

    if (hasFeeVat) {
      // create provision VAT value
      paraWidth = provisionTable.getNumberOfColumns() == 2 ? width * 0.33f - 4f : width - 4f;
      // The VAT value box takes the remaining 33% less padding: width 500 gives 161 points, with
      // the same height as the fee.
      String cellValueVatS = AgentFeeIncludingVat.getAsString(estateObject.item, locale);
      String cellKeyVatS = OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT.getTranslation(locale);
      Font matchFont = getMatchingFont(cellValueVatS, paraWidth, paraHeight, fontR, 1f);

      // create provision VAT cell
      PdfPCell cell = new PdfPCell();
      cell.setBorderWidth(0f);
      cell.setPadding(2f);
      cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

      // create provision VAT cell title
      Paragraph cellTitle = new Paragraph(fontL.getSize(), cellKeyVatS, fontL);
      cellTitle.setAlignment(Element.ALIGN_LEFT);
      cell.addElement(cellTitle);

      // create provision VAT cell value
      Paragraph cellP = new Paragraph(cellValueVatS, matchFont);
      cellP.setAlignment(Element.ALIGN_LEFT);
      cellP.setMultipliedLeading(1f);
      cell.addElement(cellP);
      provisionTable.addCell(cell);
    }

    return provisionTable;
  }

  /**
   * Creates the <code>EXPOSE_TYPE</code> table.
   *
   * @param color the table's color
   * @return the PDF table of <code>EXPOSE_TYPE</code> typed cells
   */
  protected PdfPTable createExposeTypeTable(Color color)
      throws DocumentException {
    // One cell with a "Type / Marketing" header above the translated estate type and marketing
    // action. Each falls back to "undefined" when it is not set.
    DbAgencyObject eDetails = getEstateObject();

    Font fontL = new Font(bodyFontSmall);
    fontL.setColor(color);
    Font fontM = new Font(bodyFontH2);
    fontM.setColor(color);

    String eType = eDetails.item.getType() != null ? eDetails.item.getType().getTranslation(locale) : i18n.tr("undefined");
    String eMarketing = eDetails.item.getAction() != null ? eDetails.item.getAction().getTranslation(locale) : i18n.tr("undefined");

    // create table
    PdfPTable typeTable = new PdfPTable(1);

    // create type cell
    PdfPCell typeCell = new PdfPCell();
    typeCell.setBorderWidth(0f);
    // Bottom alignment keeps the text at the lower edge of the fixed-height type row, next to the
    // border line below it.
    typeCell.setVerticalAlignment(Element.ALIGN_BOTTOM);

    // create type cell > header
    typeCell.addElement(new Paragraph(fontL.getSize() + 4f, StringUtils.capitalize(i18n.tr("type")) + " / " + StringUtils.capitalize(i18n.tr("marketing")), fontL));

    // create type cell > values
    Paragraph ptype = new Paragraph(eType + " / " + eMarketing, fontM);
    ptype.setMultipliedLeading(1f);
    typeCell.addElement(ptype);

    // put type cell to table
    typeTable.addCell(typeCell);

    return typeTable;
  }

  @Override
  public AbstractExposePanel createForm() {
    // Supplies the settings panel used to edit this expose's options.
    return new PdfShortExposePanel();
  }

  /**
   * Creates the primary table.
   *
   * @param page the page where the result will be written later
   * @return the generated PDF table
   * @throws IOException if there was an I/O error
   * @throws DocumentException if the document can't be created
   */
  protected PdfPTable createTable(Rectangle page)
      throws IOException, DocumentException {
    // Lays out the entire page as one primary table with a fixed total width. The optional section
    // tables are created first, because their presence decides borders, the gallery's row span and
    // the description's height. Landscape and portrait then add the same sections in the same
    // top-to-bottom order, but place the gallery differently.
    ImmoToolAgent agent = getAgent();
    DbAgencyObject estateObject = getEstateObject();
    // The parent path of the estate's type is what the attribute tables test against, so they
    // react to general types such as residence or commercial. The estate must have a type for this
    // call.
    List<OpenEstateType> types = Arrays.asList(estateObject.item.getType().getParentPath());

    // The usable width is the page width less the default left and right margins, and the primary
    // table is fixed to that width.
    float maxWidth = page.getWidth() - DEFAULT_MARGIN_LEFT - DEFAULT_MARGIN_RIGHT; // including page borders

    PdfPTable primaryTable = new PdfPTable(1);
    primaryTable.setTotalWidth(maxWidth);

    int resolution = getResolution();

    // determine the gallery selection
    GalleryMode gallery = getGalleryMode();
    // With no stored mode, the two-image gallery is used. NO_GALLERY skips the image lookup and
    // behaves as if no images exist.
    if (gallery == null)
      gallery = GalleryMode.IMAGES_2x1;
    DbFile[] images = GalleryMode.NO_GALLERY.equals(gallery) ? new DbFile[0] : getGalleryImages(gallery);

    // In landscape, a two-column inner table holds the text sections on the left and a single
    // gallery cell spanning their rows on the right. Without images it has just one column, and
    // every section then takes the full width.
    if (AbstractExpose.Orientation.LANDSCAPE.equals(orientation)) {
      // create image table
      PdfPTable imageTable = new PdfPTable((images.length > 0) ? 2 : 1);

      float columnWidth = maxWidth;
      PdfPTable galleryImageTable = null;
      if (images.length > 0) {
        // the gallery is placed beside the text, so its columns become rows
        int rowCount = (images.length == 1) ? 1 : gallery.getColumnCount();
        int colCount = (images.length == 1) ? 1 : gallery.getRowCount();
        float cellWidth = (maxWidth / 3f / colCount);
        float cellHeight = (TABLE_HEIGHT_IMAGE_LANDSCAPE / rowCount) - 5;

        // add images to the gallery table
        galleryImageTable = new PdfPTable(colCount);
        Float maxImageWidth = null;
        int num = 0;
        PdfPCell cell;

        for (DbFile image : images) {
          try {
            Image pdfImage = writeEstateImage(image, cellWidth, cellHeight, resolution);
            float pdfImageWidth = pdfImage.getScaledWidth();
            cell = writeEstateImageToCell(pdfImage, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
            // The cell is 5 points taller than the frame the image was scaled into, which gives a
            // small gap between stacked images.
            cell.setFixedHeight(cellHeight + 5);
            // The widest scaled image sets the width of the gallery column below.
            if (maxImageWidth == null || pdfImageWidth > maxImageWidth)
              maxImageWidth = pdfImageWidth;
          }
          catch (Exception e) {
            // An image that fails to load or place is logged and skipped without being counted, so
            // the remaining images close up in the grid.
            LOGGER.warn("Can't handle attached file #" + image.id + " for estate #" + estateObject.id + "!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            continue;
          }

          galleryImageTable.addCell(cell);
          num++;
        }
        // iText only lays out complete table rows, so the grid is padded with empty borderless
        // cells. For example, 3 images in 2 columns get one filler cell.
        while ((num % colCount) != 0) {
          num++;
          cell = new PdfPCell();
          cell.setBorderWidth(0f);
          galleryImageTable.addCell(cell);
        }

        if (maxImageWidth != null) {
          // The gallery column is the widest image times the column count plus 10 points. A widest
          // image of 200 in one column gives 210, which leaves 780 - 210 = 570 for the text. Every
          // text table below is sized to that remaining width, and if no image loaded the text
          // keeps the full width.
          maxImageWidth = maxImageWidth * colCount + 10;
          imageTable.setTotalWidth(new float[]{maxWidth - maxImageWidth, maxImageWidth});
          columnWidth = maxWidth - maxImageWidth;
        }
      }

      // generate text tables
      PdfPTable cityTable = createExposeHeadCityTable(bodyHeadFgColor);
      // All optional tables are built before any cell is added, because whether each one is null
      // decides the headline border, the gallery row span and how much height the description
      // gets.
      PdfPTable provisionTable = createExposeProvisionTable(bodyTextFgColor, columnWidth,
          TABLE_HEIGHT_PRICES_LANDSCAPE);
      PdfPTable topAttribsTable = createExposeAttribsTopTable(types, bodyTextFgColor, columnWidth,
          TABLE_HEIGHT_ATTRIBS_TOP_LANDSCAPE);
      PdfPTable bottomAttribsTable = createExposeAttribsBottomTable(types, bodyTextFgColor,
          columnWidth,
          TABLE_HEIGHT_ATTRIBS_BOTTOM_LANDSCAPE);
      PdfPTable contactTable = createExposeContactTable(getEstateContact(), agent,
          bodyTextFgColor, columnWidth, TABLE_HEIGHT_CONTACT_LANDSCAPE);

      // create headline
      PdfPCell headCell = new PdfPCell(createExposeHeadTable(bodyHeadFgColor, columnWidth,
          TABLE_HEIGHT_HEAD_LANDSCAPE));
      headCell.setBackgroundColor(bodyHeadBgColor);
      headCell.setBorderColor(borderColor);
      headCell.setBorderWidth(0f);
      // The headline border is 1 point when the headline is the last header row, and 0.5 when the
      // city line follows with its own 1-point bottom border.
      headCell.setBorderWidthBottom(cityTable == null ? 1.0f : 0.5f);
      headCell.setFixedHeight(TABLE_HEIGHT_HEAD_LANDSCAPE);
      headCell.setPadding(0f);
      headCell.setPaddingTop(2f);
      // The headline and city rows span every column, so they run across both text and gallery.
      headCell.setColspan(imageTable.getNumberOfColumns());
      imageTable.addCell(headCell);

      // subtitle
      if (cityTable != null) {
        PdfPCell subHeadCell = new PdfPCell(cityTable);
        subHeadCell.setBackgroundColor(bodyHeadBgColor);
        subHeadCell.setBorderColor(borderColor);
        subHeadCell.setBorderWidth(0f);
        subHeadCell.setBorderWidthBottom(1.0f);
        subHeadCell.setFixedHeight(TABLE_HEIGHT_SUBHEAD_LANDSCAPE);
        subHeadCell.setPaddingBottom(1.5f);
        subHeadCell.setColspan(imageTable.getNumberOfColumns());
        imageTable.addCell(subHeadCell);
      }

      // mandatory estate type table
      PdfPCell typeCell = new PdfPCell(createExposeTypeTable(bodyTextFgColor));
      // The type cell is the first row of the left column, and the gallery cell added next starts
      // in the same row to its right.
      typeCell.setBackgroundColor(bodyTextBgColor);
      typeCell.setBorderColor(borderColor);
      typeCell.setBorderWidth(0f);
      typeCell.setBorderWidthBottom(0.5f);
      typeCell.setFixedHeight(TABLE_HEIGHT_TYPE_LANDSCAPE);
      typeCell.setPaddingBottom(1.5f);
      imageTable.addCell(typeCell);

      // gallery images
      if (galleryImageTable != null) {
        galleryImageTable.setWidthPercentage(100f);
        PdfPCell imageCell = new PdfPCell();
        imageCell.setPadding(0);
        imageCell.setBorderWidth(0f);
        imageCell.setBorderWidthBottom(0.5f);
        imageCell.setBorderColor(borderColor);
        imageCell.setBackgroundColor(bodyTextBgColor);
        imageCell.setFixedHeight(TABLE_HEIGHT_IMAGE_LANDSCAPE);
        imageCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        imageCell.addElement(galleryImageTable);

        // The gallery cell spans every left-column row from the type row down. Type, description
        // and prices are always present, which gives the base of 3; each optional row adds one.
        // With top attributes and contact present, for example, the span is 5.
        int rowspan = 3;
        if (provisionTable != null)
          rowspan += 1;
        if (topAttribsTable != null)
          rowspan += 1;
        if (bottomAttribsTable != null)
          rowspan += 1;
        if (contactTable != null)
          rowspan += 1;
        imageCell.setRowspan(rowspan);

        imageTable.addCell(imageCell);
      }

      // additional top attributes
      if (topAttribsTable != null) {
        PdfPCell topAttribsCell = new PdfPCell(topAttribsTable);
        topAttribsCell.setBackgroundColor(bodyTextBgColor);
        topAttribsCell.setBorderColor(borderColor);
        topAttribsCell.setBorderWidth(0f);
        topAttribsCell.setBorderWidthBottom(0.5f);
        topAttribsCell.setFixedHeight(TABLE_HEIGHT_ATTRIBS_TOP_LANDSCAPE);
        topAttribsCell.setPaddingBottom(1.5f);
        imageTable.addCell(topAttribsCell);
      }

      // description
      float descriptionHeight = TABLE_HEIGHT_DESCRIPTION_LANDSCAPE;
      // The description takes whatever the optional rows leave of 275 points. With city, fee, top
      // and bottom attributes and contact all present, that is 275 - 20 - 35 - 35 - 35 - 35 = 115.
      if (cityTable != null)
        descriptionHeight -= TABLE_HEIGHT_SUBHEAD_LANDSCAPE;
      if (provisionTable != null)
        descriptionHeight -= TABLE_HEIGHT_PRICES_LANDSCAPE;
      if (topAttribsTable != null)
        descriptionHeight -= TABLE_HEIGHT_ATTRIBS_TOP_LANDSCAPE;
      if (bottomAttribsTable != null)
        descriptionHeight -= TABLE_HEIGHT_ATTRIBS_BOTTOM_LANDSCAPE;
      if (contactTable != null)
        descriptionHeight -= TABLE_HEIGHT_CONTACT_LANDSCAPE;

      // The description is fitted to the text column's width, which is narrower when a gallery was
      // placed.
      PdfPCell descriptionCell = new PdfPCell(createExposeDescriptionTable(bodyTextFgColor, columnWidth,
          descriptionHeight));
      descriptionCell.setBackgroundColor(bodyTextBgColor);
      descriptionCell.setBorderColor(borderColor);
      descriptionCell.setBorderWidth(0f);
      descriptionCell.setPadding(0f);
      descriptionCell.setPaddingLeft(2f);
      descriptionCell.setPaddingRight(2f);
      descriptionCell.setFixedHeight(descriptionHeight);
      imageTable.addCell(descriptionCell);

      // additional bottom attributes
      if (bottomAttribsTable != null) {
        PdfPCell bottomAttribsCell = new PdfPCell(bottomAttribsTable);
        bottomAttribsCell.setBackgroundColor(bodyTextBgColor);
        bottomAttribsCell.setBorderColor(borderColor);
        bottomAttribsCell.setBorderWidth(0f);
        bottomAttribsCell.setBorderWidthTop(0.5f);
        bottomAttribsCell.setFixedHeight(TABLE_HEIGHT_ATTRIBS_BOTTOM_LANDSCAPE);
        bottomAttribsCell.setPaddingBottom(1.5f);
        imageTable.addCell(bottomAttribsCell);
      }

      // prices
      PdfPCell pricesCell = new PdfPCell(createExposeAttribsPriceTable(bodyHeadFgColor,
          columnWidth, TABLE_HEIGHT_PRICES_LANDSCAPE));
      // The price row always exists and uses the headline colours, which set it apart from the
      // text rows around it.
      pricesCell.setBackgroundColor(bodyHeadBgColor);
      pricesCell.setBorderColor(borderColor);
      pricesCell.setBorderWidth(0f);
      pricesCell.setBorderWidthTop(0.5f);
      pricesCell.setBorderWidthBottom(0.5f);
      pricesCell.setFixedHeight(TABLE_HEIGHT_PRICES_LANDSCAPE);
      pricesCell.setPaddingBottom(1.5f);
      imageTable.addCell(pricesCell);

      // provision
      if (provisionTable != null) {
        PdfPCell provisionCell = new PdfPCell(provisionTable);
        provisionCell.setBackgroundColor(bodyTextBgColor);
        provisionCell.setBorderColor(borderColor);
        provisionCell.setBorderWidth(0f);
        provisionCell.setBorderWidthBottom(0.5f);
        provisionCell.setFixedHeight(TABLE_HEIGHT_PRICES_LANDSCAPE);
        provisionCell.setPaddingBottom(1.5f);
        imageTable.addCell(provisionCell);
      }

      // contact person
      if (contactTable != null) {
        PdfPCell contactCell = new PdfPCell(contactTable);
        contactCell.setBackgroundColor(bodyHeadBgColor);
        contactCell.setBorderColor(borderColor);
        contactCell.setBorderWidth(0f);
        contactCell.setBorderWidthBottom(0.5f);
        contactCell.setFixedHeight(TABLE_HEIGHT_PRICES_LANDSCAPE);
        contactCell.setPaddingBottom(1.5f);
        imageTable.addCell(contactCell);
      }

      // The whole two-column arrangement becomes the single cell of the primary table, with no
      // padding or border of its own.
      PdfPCell imageTableCell = new PdfPCell(imageTable);
      imageTableCell.setBorderColor(borderColor);
      imageTableCell.setBorderWidth(0f);
      imageTableCell.setPadding(0f);
      primaryTable.addCell(imageTableCell);
    }
    else {
      // create headline
      PdfPTable cityTable = createExposeHeadCityTable(bodyHeadFgColor);
      // Portrait stacks every section in the one-column primary table at the full usable width,
      // with the gallery as its own row below the headline.
      PdfPTable provisionTable = createExposeProvisionTable(bodyTextFgColor, maxWidth,
          TABLE_HEIGHT_PRICES_PORTRAIT);
      PdfPTable topAttribsTable = createExposeAttribsTopTable(types, bodyTextFgColor, maxWidth,
          TABLE_HEIGHT_ATTRIBS_TOP_PORTRAIT);
      PdfPTable bottomAttribsTable = createExposeAttribsBottomTable(types, bodyTextFgColor,
          maxWidth,
          TABLE_HEIGHT_ATTRIBS_BOTTOM_PORTRAIT);
      PdfPTable contactTable = createExposeContactTable(getEstateContact(), agent,
          bodyTextFgColor, maxWidth, TABLE_HEIGHT_CONTACT_PORTRAIT);

      PdfPCell headCell = new PdfPCell(createExposeHeadTable(bodyHeadFgColor, maxWidth,
          TABLE_HEIGHT_HEAD_PORTRAIT));
      headCell.setBackgroundColor(bodyHeadBgColor);
      headCell.setBorderColor(borderColor);
      headCell.setBorderWidth(0f);
      // As in landscape, the headline gets the heavier 1-point border only when no city line
      // follows.
      headCell.setBorderWidthBottom(cityTable == null ? 1f : 0.5f);
      headCell.setFixedHeight(TABLE_HEIGHT_HEAD_PORTRAIT);
      headCell.setPadding(0f);
      headCell.setPaddingTop(2f);
      primaryTable.addCell(headCell);

      // subtitle
      if (cityTable != null) {
        PdfPCell subHeadCell = new PdfPCell(cityTable);
        subHeadCell.setBackgroundColor(bodyHeadBgColor);
        subHeadCell.setBorderColor(borderColor);
        subHeadCell.setBorderWidth(0f);
        subHeadCell.setBorderWidthBottom(1f);
        subHeadCell.setFixedHeight(TABLE_HEIGHT_SUBHEAD_PORTRAIT);
        subHeadCell.setPadding(0f);
        subHeadCell.setPaddingBottom(1.5f);
        primaryTable.addCell(subHeadCell);
      }

      // generate a table containing the images
      PdfPTable imageTable = null;
      float reducer = 0f;
      if (images.length > 0) {
        // Here the gallery keeps the mode's own orientation. For IMAGES_3x2 at 515 points, each
        // cell is 515/3 - 10 = 161.67 wide and 180/2 - 10 = 80 high, and the fixed cell height is
        // 85. One image always gets the whole 1x1 frame.
        int rowCount = (images.length == 1) ? 1 : gallery.getRowCount();
        int colCount = (images.length == 1) ? 1 : gallery.getColumnCount();
        float cellWidth = (maxWidth / colCount) - 10f;
        float cellHeight = (TABLE_HEIGHT_IMAGE_PORTRAIT / rowCount) - 10f;

        imageTable = new PdfPTable(colCount);
        int num = 0;
        PdfPCell cell;
        for (DbFile image : images) {
          try {
            Image pdfImage = writeEstateImage(image, cellWidth, cellHeight, resolution);
            cell = writeEstateImageToCell(pdfImage, Element.ALIGN_CENTER, Element.ALIGN_MIDDLE);
            cell.setFixedHeight(cellHeight + 5);
          }
          catch (Exception e) {
            LOGGER.warn("Can't handle attached file #" + image.id + " for estate #" + estateObject.id + "!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            continue;
          }

          imageTable.addCell(cell);
          num++;
        }
        // The padding works as in landscape: 5 images in 3 columns get one empty cell, which
        // completes the second row.
        while ((num % colCount) != 0) {
          num++;
          cell = new PdfPCell();
          cell.setBorderWidth(0f);
          imageTable.addCell(cell);
        }
      }

      // The image table exists whenever some gallery file was found, even if every one of them
      // failed to load.
      if (imageTable != null) {
        imageTable.setWidthPercentage(100f);
        PdfPCell imageCell = new PdfPCell();
        imageCell.setPadding(0);
        imageCell.setPaddingLeft(reducer);
        imageCell.setPaddingRight(reducer);
        imageCell.setBorderWidth(0f);
        imageCell.setBorderWidthBottom(0.5f);
        imageCell.setBorderColor(borderColor);
        imageCell.setBackgroundColor(bodyTextBgColor);
        imageCell.setFixedHeight(TABLE_HEIGHT_IMAGE_PORTRAIT);
        imageCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        imageCell.addElement(imageTable);
        primaryTable.addCell(imageCell);
      }

      // estate type
      PdfPCell typeCell = new PdfPCell(createExposeTypeTable(bodyTextFgColor));
      typeCell.setBackgroundColor(bodyTextBgColor);
      typeCell.setBorderColor(borderColor);
      typeCell.setBorderWidth(0f);
      typeCell.setBorderWidthBottom(0.5f);
      typeCell.setFixedHeight(TABLE_HEIGHT_TYPE_PORTRAIT);
      typeCell.setPaddingBottom(1.5f);
      primaryTable.addCell(typeCell);

      // additional top attributes
      if (topAttribsTable != null) {
        PdfPCell topAttribsCell = new PdfPCell(topAttribsTable);
        topAttribsCell.setBackgroundColor(bodyTextBgColor);
        topAttribsCell.setBorderColor(borderColor);
        topAttribsCell.setBorderWidth(0f);
        topAttribsCell.setBorderWidthBottom(0.5f);
        topAttribsCell.setFixedHeight(TABLE_HEIGHT_ATTRIBS_TOP_PORTRAIT);
        topAttribsCell.setPaddingBottom(1.5f);
        primaryTable.addCell(topAttribsCell);
      }

      // description
      float descriptionHeight = TABLE_HEIGHT_DESCRIPTION_PORTRAIT;
      // Without a gallery the description also takes the image height. With no images and a city
      // line, the height is 350 + 180 - 20 = 510, before the other optional rows are subtracted.
      if (imageTable == null)
        descriptionHeight = descriptionHeight + TABLE_HEIGHT_IMAGE_PORTRAIT;
      if (cityTable != null)
        descriptionHeight -= TABLE_HEIGHT_SUBHEAD_PORTRAIT;
      if (provisionTable != null)
        descriptionHeight -= TABLE_HEIGHT_PRICES_PORTRAIT;
      if (topAttribsTable != null)
        descriptionHeight -= TABLE_HEIGHT_ATTRIBS_TOP_PORTRAIT;
      if (bottomAttribsTable != null)
        descriptionHeight -= TABLE_HEIGHT_ATTRIBS_BOTTOM_PORTRAIT;
      if (contactTable != null)
        descriptionHeight -= TABLE_HEIGHT_CONTACT_PORTRAIT;

      // The description height is fixed for the cell and is also passed to the description
      // builder, so the font fitting and the cell agree.
      PdfPCell descriptionCell = new PdfPCell(createExposeDescriptionTable(bodyTextFgColor, maxWidth,
          descriptionHeight));
      descriptionCell.setBackgroundColor(bodyTextBgColor);
      descriptionCell.setBorderColor(borderColor);
      descriptionCell.setBorderWidth(0f);
      descriptionCell.setPadding(0f);
      descriptionCell.setPaddingLeft(2f);
      descriptionCell.setPaddingRight(2f);
      descriptionCell.setFixedHeight(descriptionHeight);
      primaryTable.addCell(descriptionCell);

      // additional bottom attributes
      if (bottomAttribsTable != null) {
        PdfPCell bottomAttribsCell = new PdfPCell(bottomAttribsTable);
        bottomAttribsCell.setBackgroundColor(bodyTextBgColor);
        bottomAttribsCell.setBorderColor(borderColor);
        bottomAttribsCell.setBorderWidth(0f);
        bottomAttribsCell.setBorderWidthTop(0.5f);
        bottomAttribsCell.setFixedHeight(TABLE_HEIGHT_ATTRIBS_BOTTOM_PORTRAIT);
        bottomAttribsCell.setPaddingBottom(1.5f);
        primaryTable.addCell(bottomAttribsCell);
      }

      // prices
      PdfPCell pricesCell = new PdfPCell(
          createExposeAttribsPriceTable(bodyHeadFgColor, maxWidth, TABLE_HEIGHT_PRICES_PORTRAIT));
      // The price row is always added, in the headline colours, between the bottom attributes and
      // the agent fee.
      pricesCell.setBackgroundColor(bodyHeadBgColor);
      pricesCell.setBorderColor(borderColor);
      pricesCell.setBorderWidth(0f);
      pricesCell.setBorderWidthTop(0.5f);
      pricesCell.setBorderWidthBottom(0.5f);
      pricesCell.setFixedHeight(TABLE_HEIGHT_PRICES_PORTRAIT);
      pricesCell.setPaddingBottom(1.5f);
      primaryTable.addCell(pricesCell);

      // provisions
      if (provisionTable != null) {
        PdfPCell provisionCell = new PdfPCell(provisionTable);
        provisionCell.setBackgroundColor(bodyTextBgColor);
        provisionCell.setBorderColor(borderColor);
        provisionCell.setBorderWidth(0f);
        provisionCell.setBorderWidthBottom(0.5f);
        provisionCell.setFixedHeight(TABLE_HEIGHT_PRICES_PORTRAIT);
        provisionCell.setPaddingBottom(1.5f);
        primaryTable.addCell(provisionCell);
      }

      // contact person
      if (contactTable != null) {
        PdfPCell contactCell = new PdfPCell(contactTable);
        contactCell.setBackgroundColor(bodyHeadBgColor);
        contactCell.setBorderColor(borderColor);
        contactCell.setBorderWidth(0f);
        contactCell.setBorderWidthBottom(0.5f);
        contactCell.setFixedHeight(TABLE_HEIGHT_PRICES_PORTRAIT);
        contactCell.setPaddingBottom(1.5f);
        primaryTable.addCell(contactCell);
      }
    }

    return primaryTable;
  }

  /**
   * Gets the enabled contact person publishings.
   *
   * @return the contact person publishings
   */
  public ContactPublishing[] getContactPublishings() {
    // Reads the stored option list, a comma-separated list of constant names. A missing setting
    // yields an empty array, and createExposeContactTable then shows no contact row.
    String value = get(CONTACT_CONFIG);
    if (value == null)
      return new ContactPublishing[0];

    List<ContactPublishing> modesList = new ArrayList<ContactPublishing>();
    String[] splitChunks = value.split(",");
    for (String chunk : splitChunks) {
      if (chunk != null && chunk.trim().length() >= 1) {
        try {
          // valueOf matches names exactly, so "NAME,PHONE" gives NAME and PHONE. Entries such as
          // "phone" or "FOO" throw, are logged and are skipped, and empty pieces from ",," are
          // ignored.
          ContactPublishing mode = ContactPublishing.valueOf(chunk.trim());
          if (mode != null)
            modesList.add(mode);
        }
        catch (Exception e) {
          LOGGER.warn("Can't read contact publishing!");
          LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
      }
    }

    return modesList.toArray(new ContactPublishing[modesList.size()]);
  }

  /**
   * Gets the images of the estate to show in the gallery.
   *
   * @param galleryMode the desired {@link GalleryMode} for determining the file count
   * @return the attached image files
   */
  private DbFile[] getGalleryImages(GalleryMode galleryMode) {
    // Sorts the estate's BMP, JPEG and PNG attachments into ground plans and maps on one side and
    // all other pictures on the other, keeping attachment order. It then picks, per mode, up to
    // the number of files the mode's grid holds. Fewer files simply give a shorter array.
    List<DbFile> images = new ArrayList<DbFile>();
    List<DbFile> plans = new ArrayList<DbFile>();

    // collect all known images as so called "real images" and "ground plans"
    for (DbFile attachmentFile : getEstateFiles()) {
      // MIME types are compared case-insensitively, and attachments of any other type are never
      // offered to the gallery.
      if ("image/bmp".equalsIgnoreCase(attachmentFile.mimeType) ||
          "image/jpeg".equalsIgnoreCase(attachmentFile.mimeType) ||
          "image/png".equalsIgnoreCase(attachmentFile.mimeType)) {
        // compatible image attachment: find and save gallery file
        boolean isPlan = (EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachmentFile.type) ||
            EstateAttachmentType.IMAGE_MAP.equals(attachmentFile.type));
        if (isPlan)
          plans.add(attachmentFile);
        else
          images.add(attachmentFile);
      }
    }

    // collect gallery images as result
    int count = 0;
    List<DbFile> result = new ArrayList<DbFile>();
    // Single-picture modes take the first file of their list. With no such file the result is
    // empty, and the layout then shows no gallery.
    if (GalleryMode.IMAGE_1x1.equals(galleryMode)) {
      count = 1;
      if (images.size() > 0)
        result.add(images.get(0));
    }
    else if (GalleryMode.PLAN_1x1.equals(galleryMode)) {
      count = 1;
      if (plans.size() > 0)
        result.add(plans.get(0));
    }
    else if (GalleryMode.IMAGES_2x1.equals(galleryMode)) {
      count = 2;
      for (int index = 0; index < count; index++) {
        if (images.size() > index)
          result.add(images.get(index));
      }
    }
    else if (GalleryMode.IMAGE_PLAN_2x1.equals(galleryMode)) {
      // Mixed modes take one picture and one plan in the mode's order. If either is missing, only
      // the other is shown.
      count = 2;
      if (images.size() > 0)
        result.add(images.get(0));
      if (plans.size() > 0)
        result.add(plans.get(0));
    }
    else if (GalleryMode.PLAN_IMAGE_2x1.equals(galleryMode)) {
      count = 2;
      if (plans.size() > 0)
        result.add(plans.get(0));
      if (images.size() > 0)
        result.add(images.get(0));
    }
    else if (GalleryMode.IMAGES_3x1.equals(galleryMode)) {
      count = 3;
      for (int index = 0; index < count; index++) {
        if (images.size() > index)
          result.add(images.get(index));
      }
    }
    else if (GalleryMode.IMAGES_2x2.equals(galleryMode)) {
      count = 4;
      for (int index = 0; index < count; index++) {
        if (images.size() > index)
          result.add(images.get(index));
      }
    }
    else if (GalleryMode.IMAGES_3x2.equals(galleryMode)) {
      count = 6;
      for (int index = 0; index < count; index++) {
        if (images.size() > index)
          result.add(images.get(index));
      }
    }

    // Any mode not handled above, such as NO_GALLERY, leaves the count at 0 and returns an empty
    // array.
    return count > 0 ? result.toArray(new DbFile[result.size()]) : new DbFile[0];
  }

  /**
   * Gets the desired gallery mode.
   *
   * @return the gallery mode
   */
  public GalleryMode getGalleryMode() {
    String value = get(GALLERY_CONFIG);
    // The stored value must be an exact constant name. An unknown name makes valueOf throw
    // IllegalArgumentException, which is not caught here, while a missing value gives null.
    return value != null ? GalleryMode.valueOf(value) : null;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    // The title is translated with the default locale's bundle rather than the expose's locale, so
    // it can be called before init.
    return StringUtils.capitalize(I18nFactory.getI18n(PdfShortExpose.class).tr("short exposé"));
  }

  @Override
  protected void init(ImmoToolProject project, Connection conn)
      throws SQLException {
    // The parent must be initialised first, because getLocale() below reads the locale it
    // configures for this expose.
    super.init(project, conn);

    // initialize text-ressource-bundle
    i18n = I18nFactory.getI18n(PdfShortExpose.class, getLocale());
  }

  @Override
  public void initDefaults() {
    super.initDefaults();
    // A fresh expose starts with the two-image gallery, the same mode createTable uses when
    // nothing is stored.
    setGalleryMode(GalleryMode.IMAGES_2x1);
  }

  /**
   * Finds a matching attribute required for this expose.
   *
   * @param estate the estate's details
   * @param priorityKeys the list of all relevant keys
   * @param title the matching key
   * @param value the matching value
   * @param locale the desired locale
   * @return the attribute which was used for values or <code>null</code> if nothing was defined
   */
  private static OpenEstateAttrib pickAttribute(DbAgencyObject estate, List<OpenEstateAttrib> priorityKeys,
                                                StringBuilder title, StringBuilder value,
                                                Locale locale) {
    // Walks the keys in priority order and skips attributes the estate lacks or whose public value
    // is blank. For the first usable key, it appends the translated name to title and the value to
    // value, then returns that key. The list is not changed; callers remove the returned key
    // themselves to move on.
    for (OpenEstateAttrib key : priorityKeys) {
      if (!estate.item.hasAttribute(key))
        continue;
      String val = estate.writeValueForPublic(key, locale);
      if (!StringUtils.isBlank(val)) {
        title.append(key.getTranslation(locale));
        value.append(val);
        return key;
      }
    }
    return null;
  }

  /**
   * Sets the desired contact person publishings.
   *
   * @param publishing the publishings
   */
  public void setContactPublishings(ContactPublishing[] publishing) {
    // Null or empty input removes the setting. Otherwise the enum names are joined with commas,
    // for example "NAME,MAIL", the same form getContactPublishings splits again.
    if (publishing == null || publishing.length < 1)
      remove(CONTACT_CONFIG);
    else
      put(CONTACT_CONFIG, StringUtils.join(publishing, ","));
  }

  /**
   * Sets the desired gallery mode.
   *
   * @param galleryMode the gallery mode
   */
  public void setGalleryMode(GalleryMode galleryMode) {
    // Stores the enum's name, which getGalleryMode turns back with valueOf. Null removes the
    // setting, and getGalleryMode then returns null.
    if (galleryMode == null)
      remove(GALLERY_CONFIG);
    else
      put(GALLERY_CONFIG, galleryMode.name());
  }

  /**
   * Writes an image and returns the PDF image.
   *
   * @param imageFile the image to write
   * @param frameWidth the max frame width
   * @param frameHeight the max frame height
   * @return the PDF image or <code>null</code> if it can't be created
   */
  private Image writeEstateImage(DbFile imageFile, float frameWidth, float frameHeight, int resolution) {
    // Loads an attachment as RGB and turns it into an iText image that fits the given frame. It
    // returns null if the file cannot be read or converted, after logging the error. The image's
    // border is removed and its background is set to the body text colour.
    try {
      // get original image
      BufferedImage orgImage = ImageUtils.readAsRgb(getEstateFileDownload(imageFile));

      // create PDF image
      Image pdfImage = null;
      // At 72 dpi or more, the bitmap is first scaled to the frame at the given resolution, with
      // the frame size truncated to whole pixels, before it is embedded. Below 72, the original
      // bitmap is embedded unchanged.
      if (orgImage != null && resolution >= 72) {
        // reduce image size before usage
        BufferedImage resizedImage = ImageUtils.scaleToFit(orgImage, (int) frameWidth,
            (int) frameHeight, resolution);
        pdfImage = Image.getInstance(resizedImage, null);
        // Both bitmaps are flushed once iText has its own image, which releases their pixel
        // buffers early when galleries hold several large photos.
        orgImage.flush();
        resizedImage.flush();
      }
      else if (orgImage != null) {
        pdfImage = Image.getInstance(orgImage, null);
        orgImage.flush();
      }
      if (pdfImage == null)
        return null;

      // add image
      pdfImage.setBorderWidth(0f);
      // An image still larger than its frame is scaled down to fit with its aspect ratio kept. A
      // 400 by 300 image in a 200 by 200 frame becomes 200 by 150.
      pdfImage.setBackgroundColor(bodyTextBgColor);

      // scale image to fit into cell
      if ((pdfImage.getWidth() > frameWidth) || (pdfImage.getHeight() > frameHeight))
        pdfImage.scaleToFit(frameWidth, frameHeight);

      return pdfImage;
    }
    catch (Exception e) {
      LOGGER.warn("Can't load image!");
      LOGGER.warn("> " + e.getLocalizedMessage(), e);
      return null;
    }
  }

  /**
   * Writes an image into a PDF cell.
   *
   * @param pdfImage the PDF image to write
   * @return the PDF cell or <code>null</code> if it can't be created
   */
  private PdfPCell writeEstateImageToCell(Image pdfImage, int hAlign, int vAlign) {
    // Wraps the image in a borderless cell with the body background. The false flag tells iText
    // not to stretch the image to the cell, so the size set by writeEstateImage is kept. Failures
    // are logged and give null.
    try {
      // create cell and image content
      PdfPCell imageCell = new PdfPCell(pdfImage, false);
      imageCell.setBorderWidth(0f);
      imageCell.setBackgroundColor(bodyTextBgColor);

      // set cell alignment
      imageCell.setHorizontalAlignment(hAlign);
      imageCell.setVerticalAlignment(vAlign);

      return imageCell;
    }
    catch (Exception e) {
      LOGGER.warn("Can't create image-cell!");
      LOGGER.warn("> " + e.getLocalizedMessage(), e);
      return null;
    }
  }

  /**
   * The options for publishing the contact person of the estate's agent.
   */
  public enum ContactPublishing implements Translatable {

    /**
     * marktr only marks each label for translation extraction and returns it unchanged; the actual
     * translation happens in getTranslation.
     */
    NAME(I18n.marktr("name")),
    PHONE(I18n.marktr("phone")),
    FAX(I18n.marktr("fax")),
    MAIL(I18n.marktr("e-mail"));

    private final String i18nKey;

    ContactPublishing(String i18nKey) {
      this.i18nKey = i18nKey;
    }

    @Override
    public String getTranslation() {
      // Translations are looked up with PdfDetailedExpose as the bundle class, using the default
      // locale in this variant and the given locale in the next.
      return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey);
    }

    public String getTranslation(Locale locale) {
      return ImmoToolUtils.getI18nString(PdfDetailedExpose.class, i18nKey, locale);
    }

    @Deprecated
    public String write() {
      // Kept for older callers and returns the same text as getTranslation().
      return getTranslation();
    }
  }

  /**
   * The options for generating image gallery.
   */
  public enum GalleryMode implements Translatable {

    /**
     * Each mode stores its column count, row count and label key. NO_GALLERY is 0 by 0, and
     * createTable never asks getGalleryImages for it.
     */
    IMAGE_1x1(1, 1, I18n.marktr("image")),
    PLAN_1x1(1, 1, I18n.marktr("floorplan")),
    IMAGE_PLAN_2x1(2, 1, I18n.marktr("image & floorplan")),
    PLAN_IMAGE_2x1(2, 1, I18n.marktr("floorplan & image")),
    IMAGES_2x1(2, 1, I18n.marktr("images")),
    IMAGES_3x1(3, 1, I18n.marktr("images")),
    IMAGES_2x2(2, 2, I18n.marktr("images")),
    IMAGES_3x2(3, 2, I18n.marktr("images")),
    NO_GALLERY(0, 0, I18n.marktr("Don't show any images."));

    private final int colCount;
    private final int rowCount;
    private final String i18nKey;

    GalleryMode(int cols, int rows, String i18nKey) {
      this.colCount = cols;
      this.rowCount = rows;
      this.i18nKey = i18nKey;
    }

    /**
     * Gets the needed column count for this gallery mode.
     *
     * @return the column count
     */
    public int getColumnCount() {
      return colCount;
    }

    /**
     * Gets the needed rows count for this gallery mode.
     *
     * @return the row count
     */
    public int getRowCount() {
      return rowCount;
    }

    @Override
    public String getTranslation() {
      // The label starts with the grid size, so IMAGES_3x2 reads "3x2, images" and NO_GALLERY
      // begins with "0x0".
      String prefix = colCount + "x" + rowCount;
      return prefix + ", " + ImmoToolUtils.getI18nString(PdfShortExpose.class, i18nKey);
    }

    public String getTranslation(Locale locale) {
      String prefix = colCount + "x" + rowCount;
      return prefix + ", " + ImmoToolUtils.getI18nString(PdfShortExpose.class, i18nKey, locale);
    }

    @Deprecated
    public String write() {
      // Kept for older callers and returns the same text as getTranslation().
      return getTranslation();
    }
  }
}
