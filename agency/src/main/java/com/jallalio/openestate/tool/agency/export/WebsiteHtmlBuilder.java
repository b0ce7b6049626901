/*
 * Exports the estates of a transfer as a static website in the export work directory. Each estate
 * gets an exposé page under expose/<objectId>/, and the root holds overview pages of ten estates
 * each. Atom, RSS and portal XML feeds are added when the format enables them. write drives the
 * whole run: per insert or update entry it optionally renders a PDF, writes the page from
 * buildExposePage, and collects an overview fragment from buildIndexItem and a feed entry from
 * buildSyndEntry. The fragments pile up in an insertion-ordered map that buildIndexPage slices
 * into pages. A key-to-id map, filled on the way, later points portal feed entries at the
 * generated pages.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.Keywords;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.trovit.TrovitWriter;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportAction;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.utils.ImageUtils;
import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndContentImpl;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndEntryImpl;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.feed.synd.SyndFeedImpl;
import com.rometools.rome.io.SyndFeedOutput;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.openestate.io.immobiliare_it.ImmobiliareItDocument;
import org.openestate.io.immobiliare_it.ImmobiliareItUtils;
import org.openestate.io.immobiliare_it.xml.Feed;
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.xml.PropertyType;
import org.openestate.io.kyero.xml.Root;
import org.openestate.io.trovit.TrovitDocument;
import org.openestate.io.trovit.TrovitUtils;
import org.openestate.io.trovit.xml.Ad;
import org.openestate.io.trovit.xml.Trovit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class WebsiteHtmlBuilder {

  private final static Logger LOGGER = LoggerFactory.getLogger(WebsiteHtmlBuilder.class);
  private final static I18n I18N = I18nFactory.getI18n(WebsiteHtmlBuilder.class);
  /**
   * Platform line separator; address blocks are joined with it and afterwards each occurrence is
   * replaced by <br/>, so both steps must use this same value.
   */
  private final static String LS = System.lineSeparator();

  /**
   * Classpath folder that saveResource reads from; the shared style sheet and the zipped colorbox
   * library are copied out of it into the work directory.
   */
  private final static String HTML_RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/export/resources/html/";
  /**
   * Used for the charset meta tag and for every file writer and feed, so the declared charset
   * matches the bytes actually written.
   */
  private final static String ENCODING = "UTF-8";

  /**
   * This is the maximum number of elements per page.
   */
  private final static int ELEMENTS_PER_PAGE = 10;

  /**
   * Subdirectory of the work directory holding one folder per object id; because exposé pages sit
   * two levels deep, they reach the shared style sheet, feeds, colorbox files and overview through
   * a ../../ prefix.
   */
  public static final String EXPOSE_DIR = "expose";
  public static final String INDEX_HTML = "index.html";
  public static final String PREVIEW_JPG = "preview.jpg";
  public static final String RSS_XML = "rss.xml";
  public static final String ATOM_XML = "atom.xml";
  public static final String KYERO_XML = "kyero.xml";
  public static final String TROVIT_XML = "trovit.xml";
  public static final String IMMOBILIARE_XML = "immobiliare.xml";
  /**
   * Paths as they exist after colorbox.zip is unpacked into the work directory; pages reference
   * them only when colorbox is enabled and the exposé has at least one image.
   */
  public static final String COLORBOX_CSS = "colorbox/colorbox.css";
  public static final String COLORBOX_JS = "colorbox/jquery.colorbox-min.js";
  public static final String COLORBOX_JQUERY_JS = "colorbox/jquery.min.js";
  public static final String WEBSITE_CSS = "website.css";

  /**
   * Supplies every switch read during export: which feeds to write, which page sections to show,
   * map type, titles, base URL and publication options.
   */
  private final WebsiteHtmlFormat format;
  private final Locale language;
  private final I18n i18n;

  /**
   * The translator is bound to the format's language at construction; page texts, date formats and
   * the feed language all come from that locale.
   */
  public WebsiteHtmlBuilder(WebsiteHtmlFormat format) {
    this.format = format;
    this.language = format.getLanguage();
    this.i18n = I18nFactory.getI18n(WebsiteHtmlBuilder.class, this.language);
  }

  /**
   * Renders the full XHTML exposé for one estate and returns it as a string without writing a
   * file. dir is the work directory that attachment names are resolved against. downloadUrl is the
   * PDF link relative to the page, or null to leave out both download links. stamp is the export
   * time shown in the footer. agent must carry a company because its name goes into the author
   * meta tag; agentContact may be null, which drops the contact block.
   */
  protected String buildExposePage(ExportEntry entry, EstateImpl estate,
    AgentImpl agent, AgentContactImpl agentContact,
    File dir, String downloadUrl, Date stamp)
    throws IOException
  {
    StringBuilder html = null;

    // A blank object number falls back to the internal id, so an estate with id 42 and no number
    // is shown as #42 in title and heading.
    final String objectNr = StringUtils.defaultIfBlank(entry.objectNr, "#" + entry.objectId).trim();
    final String typeName = (estate.getType() != null
      ? estate.getType().getTranslation(this.language)
      : this.i18n.tr("unknown type of property"));
    final String actionName = (estate.getAction() != null
      ? estate.getAction().getTranslation(this.language)
      : this.i18n.tr("unknown type of marketing"));
    String title = StringUtils.trimToNull(estate.getTitle(this.language));
    // The head title fallback joins type, marketing type, postal code with city, and country,
    // separated by commas; the visible heading further down uses a different fallback.
    if (title == null) title = (typeName + ", " + actionName + ", " + estate.getAddress().getPostalCode() + " " + estate.getAddress().getCity() + ", " + estate.getAddress().writeCountry(this.language));

    // create description for mata-tag
    String description = null;
    // The short description wins; the detailed one is used only when the short one is absent or
    // formats to blank text.
    for (OpenEstateAttrib attrib : new OpenEstateAttrib[] {
      OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION,
      OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION
    }) {
      if (estate.hasAttribute(attrib)) {
        description = StringUtils.trimToNull(
          AgencyPluginUtils.writeValueForPublic(estate, attrib, this.language));
        if (description != null) break;
      }
    }
    // Without any description the title is reused, so the meta description is never empty when a
    // title exists.
    if (StringUtils.isBlank(description)) description = title;
    // Line breaks become spaces and StringUtils.abbreviate limits the result to 150 characters,
    // cutting longer text to 147 characters plus an ellipsis.
    description = StringUtils.abbreviate(
      description.replaceAll("\\n", " ").replaceAll("\\r", " ").replaceAll("\\s\\s", " "), 150);

    // create keywords for mata-tag
    String keywords = StringUtils.trimToNull(Keywords.get(estate, this.language));
    // Without explicit keywords, a comma-separated list is built from type, marketing type, postal
    // code, city, district and country, leaving out each null part; with all parts null the
    // keywords are empty.
    if (keywords == null) {
      List<String> keywordList = new ArrayList<>();
      String value = (estate.getType() != null ? estate.getType().getTranslation(this.language) : null);
      if (value != null) keywordList.add(value);
      value = (estate.getAction() != null ? estate.getAction().getTranslation(this.language) : null);
      if (value != null) keywordList.add(value);
      value = estate.getAddress().getPostalCode();
      if (value != null) keywordList.add(value);
      value = estate.getAddress().getCity();
      if (value != null) keywordList.add(value);
      value = estate.getAddress().getDistrict();
      if (value != null) keywordList.add(value);
      value = estate.getAddress().writeCountry(this.language);
      if (value != null) keywordList.add(value);
      keywords = StringUtils.trimToEmpty(StringUtils.join(keywordList, ","));
    }

    // find images to show in the expose
    List<EstateAttachmentImpl> images = new ArrayList<>();
    List<EstateAttachmentImpl> files = new ArrayList<>();
    {
      // Only attachments stored as named files count. Each is resolved against dir and skipped
      // with a warning when absent, so neither the gallery nor the file list links to a file that
      // does not exist.
      for (EstateAttachmentImpl attachment : estate.getAttachments()) {
        if (!attachment.isName()) continue;
        File realFile = new File(dir, attachment.getFileAsName());
        if (!realFile.isFile()) {
          LOGGER.warn("Can't find attached file: " + realFile.getAbsolutePath());
          continue;
        }
        // Any MIME type starting with image/ goes to the gallery; everything else, including
        // attachments without a MIME type, is listed under additional files.
        String mime = StringUtils.trimToEmpty(attachment.getMimeType()).toLowerCase();
        if (mime.startsWith("image/")) images.add(attachment);
        else files.add(attachment);
      }
    }

    // find external videos and weblinks
    List<EstateLinkImpl> videos = new ArrayList<>();
    List<EstateLinkImpl> links = new ArrayList<>();
    {
      for (EstateLinkImpl link : estate.getLinks()) {
        // Provider links that are not videos are dropped, as are links that are neither provider
        // links nor web links.
        if (link.isProviderLink()) {
          final EstateLinkImpl.ProviderLink provider = link.getProviderLink();
          if (provider.isVideo()) videos.add(link);
        } else if (link.isWebLink()) {
          links.add(link);
        }
      }
    }

    // start with html code
    html = new StringBuilder();

    // open page
    html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
    html.append(LS);
    html.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
    html.append(LS);
    html.append("<head>");

    // create headers
    html.append(LS).append("<title>").append(
      escapeText(title) + " | " + StringUtils.capitalize(this.i18n.tr("exposé")) + " " + escapeText(objectNr)).append("</title>");
    // The charset declared here matches ENCODING, which write also uses for the file writer.
    html.append(LS).append("<meta http-equiv=\"content-type\" content=\"text/html; charset=" + ENCODING + "\"/>");
    html.append(LS).append("<meta name=\"description\" content=\"").append(escapeText(description)).append("\"/>");
    html.append(LS).append("<meta name=\"keywords\" content=\"").append(escapeText(keywords)).append("\"/>");
    html.append(LS).append("<meta name=\"author\" content=\"").append(escapeText(agent.getCompany().getCompanyName())).append("\"/>");
    html.append(LS).append("<meta name=\"generator\" content=\"").append(escapeText(ImmoToolEnvironment.getApplicationTitle())).append(" ").append(escapeText(ImmoToolEnvironment.getApplicationVersion())).append("\"/>");
    html.append(LS).append("<meta name=\"robots\" content=\"index,follow\"/>");
    {
      // common style-sheet
      String css = StringUtils.trimToNull(WEBSITE_CSS);
      if (css != null) {
        // The exposé lives at expose/<objectId>/index.html, so the shared style sheet in the site
        // root is reached two levels up.
        html.append(LS).append("<link rel=\"stylesheet\" type=\"text/css\" href=\"../../" + css + "\"/>");
      }
    }
    {
      // custom style-sheet
      String css = StringUtils.trimToNull(this.format.getHtmlStylesheet());
      if (css != null) {
        // The custom style sheet is written exactly as configured, so a relative value resolves
        // against the exposé directory, not the site root; overview pages resolve the same value
        // against the root.
        html.append(LS).append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + css + "\"/>");
      }
    }
    {
      // add link to rss-feed as html head element
      if (this.format.isHtmlFeedRss()) {
        html.append(LS);
        html.append("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS-Feed\" href=\"../../" + RSS_XML + "\" />");
      }
    }
    {
      // add link to atom-feed as html head element
      if (this.format.isHtmlFeedAtom()) {
        html.append(LS);
        html.append("<link rel=\"alternate\" type=\"application/atom+xml\" title=\"Atom-Feed\" href=\"../../" + ATOM_XML + "\" />");
      }
    }

    // add css and javascript for colorbox library
    if (!images.isEmpty() && this.format.isHtmlImageColorbox()) {
      html.append(LS);
      html.append("<link type=\"text/css\" media=\"screen\" rel=\"stylesheet\" href=\"../../" + COLORBOX_CSS + "\" />");
      html.append(LS);
      html.append("<script type=\"text/javascript\" src=\"../../" + COLORBOX_JQUERY_JS + "\"></script>");
      html.append(LS);
      html.append("<script type=\"text/javascript\" src=\"../../" + COLORBOX_JS + "\"></script>");
      html.append(LS);
      html.append("<script type=\"text/javascript\">");
      html.append(LS);
      // The script body is wrapped in an HTML comment whose markers are also JavaScript line
      // comments, so the code still runs.
      html.append("//<!--");
      html.append(LS);
      html.append("$(document).ready(function(){");
      html.append(LS);
      html.append("  $(\"a[rel='gallery']\").colorbox({transition:\"none\", width:\"75%\", height:\"75%\"});");
      html.append(LS);
      html.append("});");
      html.append(LS);
      html.append("//-->");
      html.append(LS);
      html.append("</script>");
    }

    // close document header
    html.append(LS).append("</head>");

    // open body
    html.append(LS).append("<body>");
    html.append(LS).append("<div id=\"page\" class=\"expose\">");

    // add navigation at top of the page
    {
      // Top navigation, repeated identically at the bottom; the download entry appears only when
      // write produced a PDF for this estate.
      html.append(LS).append("<div class=\"expose-nav\">"); // open
      {
        html.append("[ <a href=\"../../" + INDEX_HTML + "\" title=\"" + this.i18n.tr("all properties") + "\"");
        html.append(">" + this.i18n.tr("all properties") + "</a> ]");
        if (downloadUrl != null) {
          // show link to download the expose
          html.append("[ <a href=\"" + downloadUrl + "\" ");
          html.append("target=\"_blank\" ");
          html.append("title=\"" + this.i18n.tr("download exposé") + "\"");
          html.append(">" + this.i18n.tr("download exposé") + "</a> ]");
        }
        {
          // show link to print the expose directly in the browser
          html.append("[ <a href=\"#\" onclick=\"window.print();return false;\" title=\"" + this.i18n.tr("print exposé") + "\"");
          html.append(">" + this.i18n.tr("print exposé") + "</a> ]");
        }
      }
      html.append("</div>"); // close
    }

    // add title to the page
    title = StringUtils.trimToNull(estate.getTitle(this.language));
    // The title is taken again because the head used a composed fallback; the visible heading uses
    // the estate's own fallback title when none is set.
    if (title == null) title = estate.getFallbackTitle(this.language);
    html.append(LS).append("<div id=\"expose-header\">");
    {
      html.append("<h1>").append(StringUtils.capitalize(this.i18n.tr("exposé"))).append(" ").append(escapeText(objectNr));
      html.append(" &bull; ").append(escapeText(title)).append("</h1>");
      html.append("<h2>").append(escapeText(typeName)).append(" / ").append(escapeText(actionName)).append("</h2>");
    }
    html.append("</div>");

    // add property informations to the page
    String gap = (!this.format.isHtmlShowAgent() && !this.format.isHtmlShowContact() ? "" : " class=\"col_left\"");
    html.append(LS).append("<div id=\"expose-estate\"").append(gap).append(">");
    {
      // show estate address on page
      html.append(LS).append("<div id=\"expose-estate-adress\">");
      html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("address"))).append("</h3>");
      // The address is joined with LS, escaped, and only then are the separators turned into
      // <br/>; reversing the order would escape the inserted tags into visible text.
      html.append("<p>").append(escapeText(estate.getAddress().writeFullAdress(LS, this.language)).replaceAll(Pattern.quote(LS), "<br/>")).append("</p>");
      html.append("</div>");

      // show estate attributes on page
      html.append(LS).append("<div id=\"expose-estate-attribs\">");
      // Each non-description group gets a heading and list only if at least one of its attributes
      // yields a non-blank public value, so empty groups leave no markup.
      for (OpenEstateAttribGroup group : OpenEstateAttribGroup.values()) {
        // do not show description fields with this method
        if (OpenEstateAttribGroup.DESCRIPTIONS.equals(group)) continue;

        StringBuilder groupHtml = new StringBuilder();
        for (OpenEstateAttrib attrib : group.getAttributes()) {
          // The special-offer price attribute never appears in the attribute lists.
          if (OpenEstateAttrib.PRICES_SPECIAL_OFFER.equals(attrib)) {
            continue;
          }

          AbstractAttribImpl attribute = estate.getAttribute(attrib);
          if (attribute == null) continue;

          // writeValueForPublic formats the value for the page language; a null or blank result
          // hides the attribute instead of printing an empty entry.
          String value = StringUtils.trimToNull(AgencyPluginUtils.writeValueForPublic(estate, attribute, this.language));
          if (value == null) continue;

          groupHtml.append("<li>").append(attrib.getTranslation(this.language)).append(":").append("<b>").append(escapeText(value)).append("</b>").append("</li>");
        }

        if (groupHtml.length() > 0) {
          html.append("<h3>").append(group.getTranslation(this.language)).append("</h3>");
          html.append("<ul>").append(groupHtml).append("</ul>");
        }
      }
      html.append("</div>");

      // show main description text on page
      StringBuilder textHtml = new StringBuilder();
      // Description texts are rendered as separate blocks here. The short description and
      // keywords, which feed the meta tags, are not shown as blocks.
      for (OpenEstateAttrib attrib : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
        // With hidden prices the price description is left out as well, so the page shows no price
        // text at all.
        if (estate.isHiddenPrices() && attrib.equals(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION)) continue;
        if (attrib.equals(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION)) continue;
        if (attrib.equals(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS)) continue;

        AbstractAttribImpl attribute = estate.getAttribute(attrib);
        if (attribute == null) continue;

        String value = StringUtils.trimToNull(AgencyPluginUtils.writeValueForPublic(estate, attribute, this.language));
        if (value == null) continue;

        textHtml.append(LS).append("<div class=\"expose-estate-text\">");
        textHtml.append("<h3>").append(attrib.getTranslation(this.language)).append("</h3>");
        // Escaping runs before writeText, which turns URLs into anchors and line feeds into <br/>;
        // the generated tags must not pass through escaping afterwards.
        textHtml.append("<p>").append(writeText(escapeText(value.trim()))).append("</p>");
        textHtml.append("</div>");
      }
      html.append(textHtml);

      // show image gallery
      if (!images.isEmpty()) {
        html.append(LS).append("<div id=\"expose-estate-gallery\">");
        html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("image gallery"))).append("</h3>");
        StringBuilder galleryHtml = new StringBuilder();
        for (EstateAttachmentImpl image : images) {
          galleryHtml.append("<div class=\"image\">");

          // add title to image
          {
            String text = StringUtils.trimToNull(image.getTitle(this.language));
            if (text != null) galleryHtml.append("<h4>").append(StringEscapeUtils.escapeHtml4(text)).append("</h4>");
          }

          // An untitled image gets an empty string here, so the title attributes below are present
          // but empty.
          String imageTitle = StringUtils.trimToEmpty(StringUtils.trimToNull(image.getTitle(this.language)));
          // Only the file name is kept, so the link resolves only when the image file sits in the
          // same directory as this page, expose/<objectId>/.
          String imageRef = FilenameUtils.getName(image.getFileAsName());

          // In colorbox mode the anchor is emitted through document.write and so exists only when
          // JavaScript runs; the noscript variant opens the image in a new window instead.
          if (this.format.isHtmlImageColorbox()) {
            // show Colorbox compatible image
            galleryHtml.append(LS).append("<script type=\"text/javascript\">");
            galleryHtml.append(LS).append("//<!--");
            galleryHtml.append(LS).append("document.write( '<a href=\"").append(imageRef).append("\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\" rel=\"gallery\">");
            galleryHtml.append("<img src=\"").append(imageRef).append("\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\" ").append("alt=\"\" border=\"0\" width=\"50%\" height=\"50%\" /></a>' );");
            galleryHtml.append(LS).append("//-->");
            galleryHtml.append(LS).append("</script>");
            galleryHtml.append("<noscript><a href=\"").append(imageRef).append("\" target=\"_blank\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\">");
            galleryHtml.append("<img src=\"").append(imageRef).append("\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\" ").append("alt=\"\" border=\"0\" width=\"50%\" height=\"50%\"/>").append("</a></noscript>");
          } else {
            // show normal image
            galleryHtml.append("<a href=\"").append(imageRef).append("\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\" target=\"_blank\">");
            galleryHtml.append("<img src=\"").append(imageRef).append("\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(imageTitle)).append("\" ").append("alt=\"\" border=\"0\" width=\"50%\" height=\"50%\" />").append("</a>");
          }

          galleryHtml.append("</div>");
        }
        html.append(galleryHtml);
        html.append("</div>");
      }

      // show location on map
      WebsiteHtmlFormat.MapType mapType = this.format.getHtmlMapType();
      // A null map type switches the map section off.
      if (mapType != null) {
        final BigDecimal latitude = estate.getAddress().getLatitude();
        final BigDecimal longitude = estate.getAddress().getLongitude();

        // Both coordinates are required; with either missing the map section is omitted even when
        // a map type is configured.
        if (latitude != null && longitude != null) {
          final int width = 640;
          final int height = 480;
          String linkUrl = null;
          String iframeUrl = null;

          // Both map URLs end up inside HTML attributes, one as the iframe source and one as the
          // enlarge link.
          if (WebsiteHtmlFormat.MapType.GOOGLE.equals(mapType)) {
            // The ampersands are already written as "&amp;" because these URLs are inserted into
            // HTML attributes without further escaping.
            linkUrl = "https://maps.google.com/?ie=UTF8&amp;t=m&amp;ll=" + latitude + "," + longitude + "&amp;z=12";
            iframeUrl = "https://maps.google.com/?ie=UTF8&amp;t=m&amp;ll=" + latitude + "," + longitude + "&amp;z=12&amp;output=embed";
          } else if (WebsiteHtmlFormat.MapType.OSM.equals(mapType)) {
            // The OpenStreetMap embed needs a bounding box rather than a centre point.
            linkUrl = "https://www.openstreetmap.org/?lat=" + latitude + "&amp;lon=" + longitude + "&amp;zoom=12&amp;layers=M";
            double _distance = 0.05;
            // Coordinates are rounded to two decimals and widened by 0.05 degrees each way;
            // latitude 52.5163 and longitude 13.3777 give roughly 13.33,52.47,13.43,52.57 in the
            // order min longitude, min latitude, max longitude, max latitude.
            double _latitude = Math.round(100d * latitude.doubleValue()) / 100d;
            double _longitude = Math.round(100d * longitude.doubleValue()) / 100d;
            String bbox =  (_longitude - _distance) + "," +
                           (_latitude - _distance) + "," +
                           (_longitude + _distance) + "," +
                           (_latitude + _distance);
            iframeUrl = "https://www.openstreetmap.org/export/embed.html?bbox=" + bbox + "&amp;layer=mapnik";
          }

          html.append(LS).append("<div id=\"expose-estate-map\">");
          html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("map"))).append("</h3>");
          // The iframe is 640 by 480 pixels; the <br/> appears only when the enlarge link follows
          // the iframe.
          if (iframeUrl != null) {
            html.append("<iframe src=\"").append(iframeUrl).append("\" ");
            html.append("width=\"").append(width).append("\" height=\"").append(height).append("\" frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\"></iframe>");
            if (linkUrl != null) html.append("<br/>");
          }
          if (linkUrl != null) {
            html.append("<small><a href=\"").append(linkUrl).append("\" target=\"_blank\">").append(this.i18n.tr("enlarge map")).append("</a></small>");
          }
          html.append("</div>");
        }
      }

      // show videos
      if (!videos.isEmpty()) {
        html.append(LS).append("<div id=\"expose-estate-videos\">");
        html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("videos"))).append("</h3>");
        StringBuilder videosHtml = new StringBuilder();
        for (EstateLinkImpl video : videos) {
          final EstateLinkImpl.ProviderLink provider = video.getProviderLink();
          if (provider == null) continue;

          // A blank video title falls back to the provider's link id, so every embed has a
          // caption.
          String text = video.getTitle(this.language);
          if (StringUtils.isBlank(text)) text = provider.getLinkId();
          // The caption is HTML-escaped before the provider builds its embed markup; players are
          // embedded at 560 by 315 pixels.
          videosHtml.append(provider.getProvider().getEmbedHtml(provider.getLinkId(), StringEscapeUtils.escapeHtml4(text), 560, 315));
        }
        html.append(videosHtml);
        html.append("</div>");
      }

      // show links to binary files
      if (!files.isEmpty()) {
        html.append(LS).append("<div id=\"expose-estate-media\">");
        html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("additional files"))).append("</h3>").append("<ul>");
        StringBuilder filesHtml = new StringBuilder();
        for (EstateAttachmentImpl file : files) {
          // As with images, only the file name is used, so the link works only when the file lies
          // in the exposé directory.
          final String fileRef = FilenameUtils.getName(file.getFileAsName());
          String label = file.getTitle(this.language);
          // A missing title shows the file name as the link text.
          if (StringUtils.isBlank(label)) label = fileRef;
          final String fileTitle = StringUtils.trimToEmpty(label);

          filesHtml.append("<li><a href=\"").append(fileRef).append("\" target=\"_blank\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(fileTitle)).append("\">");
          filesHtml.append(StringEscapeUtils.escapeHtml4(fileTitle)).append("</a></li>");
        }
        html.append(filesHtml);
        html.append("</ul></div>");
      }

      // show links to external web-sites
      if (!links.isEmpty()) {
        html.append(LS).append("<div id=\"expose-estate-links\">");
        html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("links"))).append("</h3>").append("<ul>");
        StringBuilder linksHtml = new StringBuilder();
        for (EstateLinkImpl link : links) {
          final URI url = link.getWebLink();
          if (url == null) continue;

          String label = link.getTitle(this.language);
          if (StringUtils.isBlank(label)) label = url.toString();
          final String linkTitle = StringUtils.trimToEmpty(label);

          // The URL is HTML-escaped for the attribute, and a blank title shows the URL itself as
          // the link text.
          linksHtml.append("<li><a href=\"").append(StringEscapeUtils.escapeHtml4(url.toString())).append("\" target=\"_blank\" ").append("title=\"").append(StringEscapeUtils.escapeHtml4(linkTitle)).append("\">");
          linksHtml.append(StringEscapeUtils.escapeHtml4(linkTitle)).append("</a></li>");
        }
        html.append(linksHtml);
        html.append("</ul></div>");
      }

      // show terms
      if (this.format.isHtmlShowTerms()) {
        // Terms come from the agent and appear only when the format enables them and they contain
        // text.
        final String text = StringUtils.trimToNull(agent.getTerms(this.language));
        if (text != null) {
          html.append(LS).append("<div id=\"expose-estate-terms\">");
          html.append("<h3>").append(StringEscapeUtils.escapeHtml4(StringUtils.capitalize(this.i18n.tr("terms & conditions")))).append("</h3>");
          // LS separators become <br/> right after escaping, then writeText adds anchors for URLs
          // and converts any remaining line feeds.
          html.append("<p>").append(writeText(escapeText(text).replaceAll(Pattern.quote(LS), "<br/>"))).append("</p>");
          html.append("</div>");
        }
      }
    }
    html.append("</div>");

    // add agency informations to the page
    if (this.format.isHtmlShowAgent() || this.format.isHtmlShowContact()) {
      html.append(LS).append("<div id=\"expose-agent\" class=\"col_right\">");
      {
        // show contact person on page
        if (this.format.isHtmlShowContact() && agentContact != null) {
          html.append(LS).append("<div id=\"expose-agent-contact\">");
          html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("your contact person"))).append("</h3>").append("<ul>");
          StringBuilder text = new StringBuilder();
          {
            text.append("<li>");
            text.append(escapeText(agentContact.writePersonFullName()));
            text.append("<br/>");
            text.append(escapeText(agentContact.writeFullAdress(LS, this.language)).replaceAll(Pattern.quote(LS), "<br/>"));
            text.append("</li>");
          }
          {
            String value = StringUtils.trimToNull(agentContact.getPersonPhone());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("phone"))).append("</b>");
              text.append("<br/>");
              text.append(escapeText(value));
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(agentContact.getPersonMobilePhone());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("mobile"))).append("</b>");
              text.append("<br/>");
              text.append(escapeText(value));
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(agentContact.getPersonFax());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("fax"))).append("</b>");
              text.append("<br/>");
              text.append(escapeText(value));
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(agentContact.getPersonMail());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("e-mail"))).append("</b>");
              text.append("<br/>");
              // The address is escaped first, then @ becomes [a] and every dot becomes [.], so the
              // page shows no clickable mail link.
              String mail = escapeText(value);
              // for SPAM protection we replace special characters
              mail = mail.replace("@", " [a] ");
              mail = mail.replaceAll("\\.", " [.] ");
              text.append(mail);
              text.append("</li>");
            }
          }
          html.append(text);
          html.append("</ul>");
          html.append("</div>");
        }
      }
      {
        // show agency address on page
        if (this.format.isHtmlShowAgent()) {
          // Appended to the company's phone, fax and e-mail labels, which tells them apart from
          // the contact person's entries above.
          final String headOfficeSuffix = " (" + this.i18n.tr("head office") + ")";
          final CompanyAddressImpl company = agent.getCompany();
          html.append(LS).append("<div id=\"expose-agent-company\">");
          html.append("<h3>").append(StringUtils.capitalize(this.i18n.tr("agency"))).append("</h3>").append("<ul>");
          StringBuilder text = new StringBuilder();
          {
            text.append("<li>");
            text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("company"))).append("</b>");
            text.append("<br/>");
            text.append(escapeText(company.getCompanyName()).trim());
            text.append("</li>");
          }
          {
            text.append("<li>");
            text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("address"))).append("</b>");
            text.append("<br/>");
            // The company address is trimmed before escaping, and its LS separators become <br/>
            // only afterwards.
            text.append(escapeText(company.writeFullAdress(LS, this.language).trim()).replaceAll(Pattern.quote(LS), "<br/>"));
            text.append("</li>");
          }
          {
            URI url = company.getCompanyWebsite();
            // A website without a host part is left out, so a relative or malformed URI produces
            // no link.
            if (url != null && !StringUtils.isBlank(url.getHost())) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("website"))).append("</b>");
              text.append("<br/>");
              text.append("<a href=\"").append(StringEscapeUtils.escapeHtml4(url.toString())).append("\" target=\"_blank\">").append(StringEscapeUtils.escapeHtml4(url.toString())).append("</a>");
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(company.getCompanyPhone());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("phone"))).append(headOfficeSuffix).append("</b>");
              text.append("<br/>");
              text.append(escapeText(value));
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(company.getCompanyFax());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("fax"))).append(headOfficeSuffix).append("</b>");
              text.append("<br/>");
              text.append(escapeText(value));
              text.append("</li>");
            }
          }
          {
            String value = StringUtils.trimToNull(company.getCompanyMail());
            if (value != null) {
              text.append("<li>");
              text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("e-mail"))).append(headOfficeSuffix).append("</b>");
              text.append("<br/>");
              String mail = escapeText(value);
              // for SPAM protection we replace special characters
              mail = mail.replace("@", " [a] ");
              mail = mail.replaceAll("\\.", " [.] ");
              text.append(mail);
              text.append("</li>");
            }
          }
          // The controlling authority, concession, company registry, VAT ID and authorized
          // representative entries exist only on ImmoToolAgent; other agent types show just the
          // company details above.
          if (agent instanceof ImmoToolAgent) {
            ImmoToolAgent immoToolAgent = (ImmoToolAgent) agent;
            {
              String value = StringUtils.trimToNull(immoToolAgent.getAufsichtsBehoerde());
              if (value != null) {
                text.append("<li>");
                text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("controlling authority"))).append("</b>");
                text.append("<br/>");
                text.append(escapeText(value));
                text.append("</li>");
              }
            }
            {
              String value = StringUtils.trimToNull(immoToolAgent.getGewerbeErlaubnis());
              if (value != null) {
                text.append("<li>");
                text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("concession"))).append("</b>");
                text.append("<br/>");
                // Only the concession value keeps its line breaks as <br/>; the other registration
                // values are printed on one line.
                text.append(escapeText(value).replaceAll(Pattern.quote(LS), "<br/>"));
                text.append("</li>");
              }
            }
            {
              String value = StringUtils.trimToNull(immoToolAgent.getHandelsRegister());
              if (value != null) {
                text.append("<li>");
                text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("company registry"))).append("</b>");
                text.append("<br/>");
                text.append(escapeText(value));
                text.append("</li>");
              }
            }
            {
              String value = StringUtils.trimToNull(immoToolAgent.getUstId());
              if (value != null) {
                text.append("<li>");
                text.append("<b>").append(this.i18n.tr("VAT ID")).append("</b>");
                text.append("<br/>");
                text.append(escapeText(value));
                text.append("</li>");
              }
            }
            {
              String value = StringUtils.trimToNull(immoToolAgent.getVertretung());
              if (value != null) {
                text.append("<li>");
                text.append("<b>").append(StringUtils.capitalize(this.i18n.tr("authorized representative"))).append("</b>");
                text.append("<br/>");
                text.append(escapeText(value));
                text.append("</li>");
              }
            }
          }
          html.append(text);
          html.append("</ul>");
          html.append("</div>");
        }
      }
      html.append("</div>");
    }

    // add gap div element for style-sheet formatting
    html.append(LS).append("<div class=\"clear\"></div>");

    // add navigation at bottom of the page
    {
      html.append(LS).append("<div class=\"expose-nav\">"); // open
      {
        html.append("[ <a href=\"../../" + INDEX_HTML + "\" title=\"" + this.i18n.tr("all properties") + "\"");
        html.append(">" + this.i18n.tr("all properties") + "</a> ]");
        if (downloadUrl != null) {
          // show link to download the expose
          html.append("[ <a href=\"" + downloadUrl + "\" ");
          html.append("target=\"_blank\" ");
          html.append("title=\"" + this.i18n.tr("download exposé") + "\"");
          html.append(">" + this.i18n.tr("download exposé") + "</a> ]");
        }
        {
          // show link to print the expose directly in the browser
          html.append("[ <a href=\"#\" onclick=\"window.print();return false;\" title=\"" + this.i18n.tr("print exposé") + "\"");
          html.append(">" + this.i18n.tr("print exposé") + "</a> ]");
        }
      }
      html.append("</div>"); // close
    }

    // add footer to the page

    {
      // The footer prints the export stamp as a medium date and short time in the builder's
      // language.
      html.append(LS).append("<div id=\"index-footer\">");
      // show date of export
      html.append("<div style=\"float:right;\">").append(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, this.language).format(stamp)).append("</div>");
      // show powered-by information
      html.append("<div style=\"float:left;\">");
      {
        html.append("powered by");
        html.append(" ");
        html.append("<a href=\"http://homesuite.example/\" target=\"_blank\" title=\"powered by homesuite.example\">HomeSuite</a>");
      }
      html.append("</div>");
      html.append("<div class=\"clear\"></div>");
      html.append("</div>");
    }

    // close body and html
    html.append(LS).append("</div>");
    html.append(LS).append("</body>");
    html.append(LS).append("</html>");

    return html.toString();
  }

  /**
   * Returns the overview fragment for one estate and, as a side effect, writes preview.jpg next to
   * its first usable image. Links are relative to the site root, matching overview pages written
   * into the work directory. downloadUrl must also be relative to the root; null hides the
   * download link.
   */
  protected String buildIndexItem(ExportEntry entry, EstateImpl estate, File dir, String downloadUrl) {
    // The directory name uses the object id, the same id write uses when it creates
    // expose/<objectId>/ and writes the page there.
    final String linkDir = "expose/" + entry.objectId;
    final String linkHtml = linkDir + "/" + INDEX_HTML;
    final String linkImg = linkDir + "/" + PREVIEW_JPG;

    StringBuilder html = null;

    // show estate item on page
    final String objectNr = StringUtils.defaultIfBlank(entry.objectNr, "#" + entry.objectId).trim();
    final String typeName = (estate.getType() != null
      ? estate.getType().getTranslation(this.language)
      : this.i18n.tr("unknown type of property"));
    final String actionName = (estate.getAction() != null
      ? estate.getAction().getTranslation(this.language)
      : this.i18n.tr("unknown type of marketing"));
    // The type specification decides which attributes the fragment lists; without it, or without a
    // marketing type, the attribute block is skipped.
    AbstractTypeImpl spec = estate.getTypeSpec();

    html = new StringBuilder();
    html.append("<div class=\"item\">");

    String title = StringUtils.trimToNull(estate.getTitle(this.language));
    if (title == null) title = estate.getFallbackTitle(this.language);

    // show headline and link to details page
    html.append(LS).append("<h3>").append("<a href=\"").append(linkHtml).append("\" ");
    html.append("title=\"").append(this.i18n.tr("Show details about the property.")).append("\"");
    html.append(">");
    html.append(escapeText(objectNr)).append(" | ").append(escapeText(title));
    html.append("</a>").append("</h3>");

    // show preview image
    for (EstateAttachmentImpl attachment : estate.getAttachments()) {
      // The first image attachment present on disk that converts without error becomes the
      // preview; non-images, missing files and failed conversions move on to the next attachment,
      // and with no success the fragment has no image.
      if (!attachment.isName()) continue;
      File src = new File(dir, attachment.getFileAsName());
      if (!src.isFile()) {
        LOGGER.warn("Can't find attached file: " + src.getAbsolutePath());
        continue;
      }

      String mime = StringUtils.trimToEmpty(attachment.getMimeType()).toLowerCase();
      if (!mime.startsWith("image/")) continue;

      // creating preview image
      BufferedImage imgOrg = null, imgCrop = null, imgScale = null;
      FileOutputStream out = null;
      // The preview is written next to the source image while the fragment links
      // expose/<objectId>/preview.jpg, so the two agree only when images are stored in the exposé
      // directory.
      File dst = new File(src.getAbsoluteFile().getParentFile(), PREVIEW_JPG);
      try {
        // read image from hard disk
        imgOrg = ImageUtils.readAsRgb(src);

        // crop image to 4:3 ratio
        imgCrop = ImageUtils.cropToRatio(imgOrg, 100, 75);

        // scale image to 100x75
        imgScale = ImageUtils.scaleToFit(imgCrop, 100, 75);

        // write preview image to hard disk
        out = new FileOutputStream(dst);
        ImageUtils.writeJpg(imgScale, out);

        // add image to item
        html.append(LS).append("<div class=\"img\">");
        html.append("<a href=\"").append(linkHtml).append("\" ").append("title=\"").append(this.i18n.tr("Show details about the property.")).append("\"");
        html.append("><img src=\"").append(linkImg).append("\" alt=\"").append("0").append("\" border=\"0\"/></a>").append("</div>");
      } catch (Exception ex) {
        // A failed conversion removes any partly written preview before the loop tries the next
        // attachment.
        FileUtils.deleteQuietly(dst);
        LOGGER.error("Can't create preview image!");
        LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        continue;
      } finally {
        // Runs on success and on failure alike: the stream is closed and each image buffer is
        // flushed to release its memory before the next attachment.
        IOUtils.closeQuietly(out);
        if (imgOrg != null) {
          imgOrg.flush();
          imgOrg = null;
        }
        if (imgCrop != null) {
          imgCrop.flush();
          imgCrop = null;
        }
        if (imgScale != null) {
          imgScale.flush();
          imgScale = null;
        }
      }

      // Reached only after a preview was written, so at most one preview image is produced per
      // estate.
      break;
    }

    // show address of the estate
    html.append(LS).append("<div class=\"block\"><ul>");
    html.append("<li>").append(escapeText(typeName)).append("</li>");
    html.append("<li>").append(escapeText(actionName)).append("</li>");
    html.append("<li>").append(escapeText(estate.getAddress().writePostal())).append("</li>");
    html.append("<li>").append(escapeText(estate.getAddress().writeCountry(this.language))).append("</li>");
    html.append("</ul></div>");

    // show type specific info
    if (spec != null && estate.getAction() != null) {
      html.append(LS).append("<div class=\"block\"><ul>");
      StringBuilder text = new StringBuilder();
      for (OpenEstateAttrib attrib : spec.getAttribs(estate.getAction())) {
        // Only attributes the specification marks as required for the estate's marketing type are
        // listed, and blank values are skipped.
        if (spec.isAttribRequired(attrib)) {
          // For addresses in Italy the residential area is swapped for the gross area when the
          // estate has one; label and value both follow the swapped attribute.
          OpenEstateAttrib showAttrib = attrib;

          // special mapping for italian agencies
          if ("it".equalsIgnoreCase(estate.getAddress().getCountry()) &&
            OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA.equals(attrib) &&
            estate.hasAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA)) {
            showAttrib = OpenEstateAttrib.MEASURES_GROSS_AREA;
          }

          String label = showAttrib.getTranslation(this.language);
          String value = StringUtils.trimToNull(AgencyPluginUtils.writeValueForPublic(estate, showAttrib, this.language));
          if (value == null) continue;

          text.append("<li>").append(escapeText(label)).append(":").append("<b>").append(escapeText(value)).append("</b>").append("</li>");
        }
      }
      html.append(text);
      html.append("</ul></div>");
    }

    // show links to details page and expose download
    html.append(LS).append("<div class=\"nav\">");
    {
      // show link to details page
      html.append("&raquo; <a href=\"").append(linkDir).append("/").append(INDEX_HTML).append("\" ");
      html.append("title=\"").append(this.i18n.tr("show details")).append("\"");
      html.append(">").append(StringUtils.capitalize(this.i18n.tr("show details"))).append("</a>");

      // show link to download expose
      if (downloadUrl != null) {
        // The download link is relative to the site root here, unlike the page-relative link on
        // the exposé.
        html.append("<br/>&raquo; <a href=\"").append(downloadUrl).append("\" ");
        html.append("target=\"_blank\" ");
        html.append("title=\"" + this.i18n.tr("download exposé") + "\"");
        html.append(">").append(StringUtils.capitalize(this.i18n.tr("download exposé"))).append("</a>");
      }
    }
    html.append("</div>");

    html.append(LS).append("<div class=\"clear\"></div>");

    // close item
    html.append(LS).append("</div>");

    return html.toString();
  }

  /**
   * Renders one overview page. items holds every fragment in display order, pageNr counts from 1,
   * pageCount is the total and elementCount is the number of fragments per page. pageNr 0 with
   * pageCount 0 yields the page saying no properties are published, with no navigation and no
   * result list.
   */
  protected String buildIndexPage(Map<Long, String> items, AgentImpl agent, int pageNr, int pageCount, int elementCount, Date stamp) {
    StringBuilder html = null;

    // Negative page numbers or counts and a page size below one are rejected before any markup is
    // built.
    if (pageNr < 0) {
      throw new IllegalArgumentException("invalid page #" + pageNr);
    }
    if (pageCount < 0) {
      throw new IllegalArgumentException("invalid page-count!");
    }
    if (elementCount < 1) {
      throw new IllegalArgumentException("invalid element-count!");
    }

    String pageHtml = "";
    // The navigation is built once and placed both above the header and below the results.
    if (pageCount > 0 && pageNr > 0) {
      final String name = FilenameUtils.getBaseName(INDEX_HTML);
      final String extension = FilenameUtils.getExtension(INDEX_HTML);

      html = new StringBuilder();
      html.append("<div class=\"index-nav\">");
      if (pageNr > 1) {
        // Page 1 is index.html and page n is index_n.html; from page 2 the previous link goes to
        // index.html, from page 3 to index_2.html, and the next link exists only before the last
        // page.
        html.append("[ <a href=\"").append((pageNr == 2 ? INDEX_HTML : name + "_" + (pageNr - 1) + "." + extension)).append("\" ");
        html.append("title=\"").append(this.i18n.tr("previous page")).append("\"");
        html.append(">").append(this.i18n.tr("previous page")).append("</a> ]");
      }
      if (pageNr < pageCount) {
        html.append("[ <a href=\"").append(name + "_" + (pageNr + 1) + "." + extension).append("\" ");
        html.append("title=\"").append(this.i18n.tr("next page")).append("\"");
        html.append(">").append(this.i18n.tr("next page")).append("</a> ]");
      }
      html.append("</div>");
      pageHtml = html.toString();
    }

    html = new StringBuilder();

    html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
    html.append(LS).append("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
    html.append(LS).append("<head>");

    // create headers
    html.append(LS).append("<title>").append(StringUtils.capitalize(this.i18n.tr("all properties"))).append(" | ").append(escapeText(this.format.getHtmlTitle())).append("</title>");
    html.append(LS).append("<meta http-equiv=\"content-type\" content=\"text/html; charset=" + ENCODING + "\"/>");
    html.append(LS).append("<meta name=\"author\" content=\"").append(escapeText(agent.getCompany().getCompanyName())).append("\"/>");
    html.append(LS).append("<meta name=\"generator\" content=\"").append(escapeText(ImmoToolEnvironment.getApplicationTitle())).append(" ").append(escapeText(ImmoToolEnvironment.getApplicationVersion())).append("\"/>");
    // Overview pages ask robots not to index them but to follow their links, while exposé pages
    // are marked index,follow.
    html.append(LS).append("<meta name=\"robots\" content=\"noindex,follow\"/>");
    {
      // common style-sheet
      String css = StringUtils.trimToNull(WEBSITE_CSS);
      if (css != null) {
        // Overview pages are written into the work directory itself, so shared files are
        // referenced without the ../../ prefix used on exposé pages.
        html.append(LS).append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + css + "\"/>");
      }
    }
    {
      // custom style-sheet
      String css = StringUtils.trimToNull(this.format.getHtmlStylesheet());
      if (css != null) {
        html.append(LS).append("<link rel=\"stylesheet\" type=\"text/css\" href=\"" + css + "\"/>");
      }
    }
    {
      // add link to rss-feed as html head element
      if (this.format.isHtmlFeedRss()) {
        html.append(LS);
        html.append("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS-Feed\" href=\"" + RSS_XML + "\" />");
      }
    }
    {
      // add link to atom-feed as html head element
      if (this.format.isHtmlFeedAtom()) {
        html.append(LS);
        html.append("<link rel=\"alternate\" type=\"application/atom+xml\" title=\"Atom-Feed\" href=\"" + ATOM_XML + "\" />");
      }
    }

    // close headers
    html.append(LS).append("</head>");

    // open page
    html.append(LS).append("<body>");
    html.append(LS).append("<div id=\"page\" class=\"index\">");

    // add navigation at top of the page
    if (pageCount > 0 && pageNr > 0) {
      html.append(LS).append(pageHtml);
    }

    // add title to the page
    html.append(LS).append("<div id=\"index-header\">");
    {
      html.append("<h1>");
      html.append(StringUtils.capitalize(this.i18n.tr("all properties")));
      html.append("</h1>");
      html.append("<h2>");
      html.append(escapeText(this.format.getHtmlTitle()));
      html.append("</h2>");
      // The page counter replaces the empty-list message whenever real pages exist.
      if (pageCount > 0 && pageNr > 0) {
        // show current page
        html.append(this.i18n.tr("page {0} of {1}", pageNr, pageCount));
      } else {
        // show message to indicate an empty page
        html.append("<i>");
        html.append(this.i18n.tr("There are no published properties at the moment."));
        html.append("</i>");
      }
    }
    html.append("</div>");

    // show own page with result
    if (pageCount > 0 && pageNr > 0) {
      html.append(LS).append("<div id=\"index-result\">");

      // With 23 fragments and 10 per page, page 3 covers indices 20 to 29; indices past 22 are
      // skipped, so the last page shows three items.
      int start = ((pageNr - 1) * elementCount);
      int end = start + elementCount;
      // The order follows the map's key iteration, which is insertion order for the LinkedHashMap
      // that write passes in.
      Long[] keys = items.keySet().toArray(new Long[items.size()]);
      StringBuilder text = new StringBuilder();
      for (int i = start; i < end; i++) {
        if (keys.length <= i) continue;
        final Long key = keys[i];
        text.append(LS).append(items.get(key));
      }
      html.append(text);

      html.append("</div>");

      html.append(LS).append("<div class=\"clear\"></div>");

      html.append(LS).append(pageHtml);
    }

    // add footer to the page
    html.append(LS).append("<div id=\"index-footer\">");
    {
      html.append("<div style=\"float:right;\">").append(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, this.language).format(stamp)).append("</div>");
      html.append("<div style=\"float:left;\">");
      {
        html.append("powered by");
        html.append(" ");
        html.append("<a href=\"http://homesuite.example/\" target=\"_blank\" title=\"powered by homesuite.example\">HomeSuite</a>");
      }
      html.append("</div>");
    }
    html.append("<div class=\"clear\"></div>");
    html.append("</div>");

    // close page
    html.append(LS).append("</div>");
    html.append(LS).append("</body>");
    html.append(LS).append("</html>");

    return html.toString();
  }

  /**
   * Builds one feed entry; write adds the same instance to both Atom and RSS. link is the exposé
   * URL and also serves as the entry URI; with a null link neither is set. Never returns null.
   */
  protected SyndEntry buildSyndEntry(ExportEntry entry, EstateImpl estate,
    AgentImpl agent, String link, Date stamp)
  {
    SyndEntry item = new SyndEntryImpl();
    item.setAuthor(agent.getCompany().getCompanyName());
    // The updated date is the export stamp, while the published date is set only when the estate
    // has a publish begin.
    item.setUpdatedDate(stamp);
    if (link != null) {
      item.setLink(link);
      item.setUri(link);
    }
    {
      Date date = estate.getPublishBegin();
      if (date != null) item.setPublishedDate(date);
    }

    String title = StringUtils.trimToNull(estate.getTitle(this.language));
    if (title == null) title = estate.getFallbackTitle(this.language);
    // The entry title is prefixed with the object number, such as A12 » title, or with the id when
    // the number is blank, such as #42 » title.
    final String objectNr = StringUtils.trimToNull(entry.objectNr);
    if (objectNr != null) {
      title = objectNr + " » " + title;
    } else {
      title = "#" + entry.objectId + " » " + title;
    }
    item.setTitle(title);

    SyndContent content = new SyndContentImpl();
    content.setType("text/plain");
    // The description is plain text: short description, then detailed description, then the title
    // when both are blank.
    String value = StringUtils.trimToNull(ShortDescription.get(estate, this.language));
    if (value == null) value = StringUtils.trimToNull(DetailledDescription.get(estate, this.language));
    if (value == null) value = title;
    content.setValue(value);
    item.setDescription(content);

    return item;
  }

  /**
   * Existing entities are decoded first and then everything is encoded again, so text that is
   * already escaped is not double-escaped. For example, "a &amp; b" comes out as "a &amp; b", not
   * "a &amp;amp; b". A null input gives null.
   */
  private static String escapeText(String value) {
    return (value == null ? null : StringEscapeUtils.unescapeHtml4(value)
      .replaceAll("&", "&amp;")
      .replaceAll("<", "&lt;")
      .replaceAll(">", "&gt;")
      .replaceAll("\"", "&quot;")
      .replaceAll("'", "&apos;"));
  }

  /**
   * Resolves the estate's contact id in the agency's contacts; when nothing is found
   * buildExposePage simply leaves out the contact block.
   */
  private static AgentContactImpl lookupContact(String id, TransferAgencyImpl agency) {
    return agency.getContacts().get(id);
  }

  /**
   * Linear search over the estates the transfer marks for saving; null when no estate has the id,
   * which write logs and skips.
   */
  private static EstateImpl lookupEstate(String id, TransferAgencyImpl agency) {
    for (EstateImpl estate : agency.getEstatesToSave()) {
      if (estate.getId().equals(id)) return estate;
    }
    return null;
  }

  /**
   * Export estates from provided transfer object as a tree of HTML pages into
   * the given directory.
   *
   * @param transfer contains the estates for export
   * @param ctx export options
   * @param expose used to create exposés
   *
   * @throws java.io.IOException if the export fails
   */
  public void write(TransferImpl transfer, ExportContext ctx, DbAgencyExpose expose) throws IOException {
    // Only the first agency of the transfer is exported, so the transfer must contain at least
    // one.
    final TransferAgencyImpl transferAgency = transfer.getAgencies().get(0);

    // Keyed by object id in insertion order; this order decides the order and paging of the
    // overview. A repeated object id replaces the earlier fragment but keeps its original
    // position.
    final Map<Long, String> items = new LinkedHashMap<>();

    final ImmoToolProject project = ImmoToolProject.getAppInstance();

    // get base-url
    String base = null;
    {
      // Without a base URL all feed and exposé links stay relative to the site root; otherwise a
      // trailing slash is added, so a base ending in /site yields /site/expose/42/index.html.
      URL url = this.format.getHtmlBaseUrl();
      base = StringUtils.trimToNull(url != null ? url.toString() : null);
      if (base == null) base = "";
      else if (!base.endsWith("/")) base += "/";
    }

    // create the exposé builder
    final AbstractExpose exposeBuilder = (expose != null ? expose.createExposeBuilder() : null);
    // The PDF builder receives the same address, file and price publication options as the
    // website, so the PDF and the page publish the same data.
    if (exposeBuilder != null) {
      exposeBuilder.setLocale(this.language);
      exposeBuilder.setPublishAddress(this.format.getPropertyAddressPublication());
      exposeBuilder.setPublishFiles(this.format.getPropertyFilePublication());
      exposeBuilder.setPublishPrices(this.format.getPropertyPricePublication());
    }

    // copy style-sheet into output-directory
    saveResource(WEBSITE_CSS, new File(ctx.getWorkDir(), WEBSITE_CSS));

    // copy colorbox library into output-directory
    if (this.format.isHtmlImageColorbox()) {
      // The colorbox archive is copied, unpacked into the work directory and then deleted in
      // finally, also when unpacking fails.
      final File zipArchive = new File(ctx.getWorkDir(), "colorbox.zip");
      try {
        saveResource("colorbox.zip", zipArchive);
        ImmoToolUtils.unzip(zipArchive, ctx.getWorkDir());
      } finally {
        FileUtils.deleteQuietly(zipArchive);
      }
    }

    // initialize ATOM feed
    SyndFeed atom = null;
    // Both feeds are filled during the estate loop and written only after all pages exist; the
    // feed link points at the feed file under the base URL.
    if (this.format.isHtmlFeedAtom()) {
      atom = new SyndFeedImpl();
      atom.setAuthor(ctx.agent.getCompany().getCompanyName());
      atom.setCopyright(ctx.agent.getCompany().getCompanyName());
      atom.setDescription(ctx.agent.getCompany().getCompanyName());
      atom.setEncoding(ENCODING);
      atom.setFeedType("atom_1.0");
      atom.setPublishedDate(ctx.stamp);
      atom.setTitle(this.format.getHtmlTitle());
      atom.setUri(base);
      atom.setLink(base + ATOM_XML);
      // The feed language is the locale's language code only, such as de for a German locale with
      // a country.
      if (this.language != null) atom.setLanguage(this.language.getLanguage());
    }

    // initialize RSS feed
    SyndFeed rss = null;
    if (this.format.isHtmlFeedRss()) {
      rss = new SyndFeedImpl();
      rss.setAuthor(ctx.agent.getCompany().getCompanyName());
      rss.setCopyright(ctx.agent.getCompany().getCompanyName());
      rss.setDescription(ctx.agent.getCompany().getCompanyName());
      rss.setEncoding(ENCODING);
      rss.setFeedType("rss_2.0");
      rss.setPublishedDate(ctx.stamp);
      rss.setTitle(this.format.getHtmlTitle());
      rss.setUri(base);
      rss.setLink(base + RSS_XML);
      if (this.language != null) rss.setLanguage(this.language.getLanguage());
    }

    // store mapping of object-IDs from given estates
    final Map<String, Long> mapping = new HashMap<>();

    // Only insert and update entries produce pages; each exported estate's key is recorded against
    // its object id so the portal feeds below can point their entries at the generated pages.
    for (ExportEntry exportEntry : ctx.entries) {
      // ignore delete-actions
      if (!DbAgencyExportAction.INSERT.equals(exportEntry.action) &&
        !DbAgencyExportAction.UPDATE.equals(exportEntry.action)) {
        continue;
      }

      // An entry whose estate is not in the transfer is logged and skipped, so it gets neither a
      // page nor a feed entry.
      final EstateImpl estate = lookupEstate(exportEntry.objectKey, transferAgency);
      if (estate == null) {
        LOGGER.warn("Can't find estate '" + exportEntry.objectKey + "' in transfer container!");
        continue;
      }
      mapping.put(exportEntry.objectKey, exportEntry.objectId);

      // find contact person for the estate
      final String contactId = StringUtils.trimToNull(estate.getContactId());
      // A blank contact id means no contact, which hides the contact block on the page.
      final AgentContactImpl contact = (contactId != null ? lookupContact(contactId, transferAgency) : null);

      // create directory to write exposé files
      File exposeDir = new File(ctx.getWorkDir(), EXPOSE_DIR);
      // A directory that cannot be created aborts the whole export with an IOException.
      if (!exposeDir.exists() && !exposeDir.mkdirs()) {
        throw new IOException("Can't create directory: " + exposeDir.getAbsolutePath());
      }
      // Each estate writes into its own folder named after the object id, which the page links,
      // preview path and feed URLs all rely on.
      exposeDir = new File(exposeDir, String.valueOf(exportEntry.objectId));
      if (!exposeDir.exists() && !exposeDir.mkdirs()) {
        throw new IOException("Can't create directory: " + exposeDir.getAbsolutePath());
      }

      // ensure that there is no page for this property
      final File exposeHtml = new File(exposeDir, INDEX_HTML);
      // An old page that cannot be removed also aborts the export.
      if (exposeHtml.exists() && !exposeHtml.delete()) {
        throw new IOException("Can't remove existing file: " + exposeHtml.getAbsolutePath());
      }

      // Absolute when a base URL is configured; it is used only for the syndication entries.
      final String exposeUrl = base + EXPOSE_DIR + "/" + exportEntry.objectId + "/" + INDEX_HTML;

      // create exposé for the estate
      String pdfUrl = null;
      String pdfHttp = null;
      // A failing PDF is only logged: the page is still written and both URLs stay null, so no
      // download links appear. pdfUrl is relative to the site root for the overview, pdfHttp
      // relative to the exposé directory for the page itself.
      if (exposeBuilder != null) {
        FileOutputStream outStream = null;
        try {
          final File exposePdf = new File(exposeDir, exportEntry.objectId + ".pdf");
          outStream = new FileOutputStream(exposePdf);
          exposeBuilder.generate(exportEntry.objectId, project, outStream);
          pdfUrl = EXPOSE_DIR + "/" + exportEntry.objectId + "/" + exposePdf.getName();
          pdfHttp = exposePdf.getName();
        } catch (Exception ex) {
          LOGGER.warn("Can't store exposé for estate #" + exportEntry.objectId + "!");
          LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        } finally {
          IOUtils.closeQuietly(outStream);
        }
      }

      // export detailed informations about the estate into the output-directory
      Writer writer = null;
      try {
        // Errors while building or writing the page propagate and stop the export; the writer is
        // closed either way.
        writer = new FileWriterWithEncoding(exposeHtml, ENCODING);
        final String html = buildExposePage(exportEntry, estate, ctx.agent, contact, ctx.getWorkDir(), pdfHttp, ctx.stamp);
        writer.write(html);
        writer.flush();
      } finally {
        IOUtils.closeQuietly(writer);
      }

      // add estate to result page
      items.put(exportEntry.objectId, buildIndexItem(exportEntry, estate, ctx.getWorkDir(), pdfUrl));

      // add estate to syndication feeds
      if (atom != null || rss != null) {
        final SyndEntry item = buildSyndEntry(exportEntry, estate, ctx.agent, exposeUrl, ctx.stamp);
        if (item != null) {
          // The same entry object is added to both feeds, and the overview fragment built just
          // before has already written the preview image.
          if (atom != null) atom.getEntries().add(item);
          if (rss != null) rss.getEntries().add(item);
        }
      }
    }

    // create result pages
    {
      // ELEMENTS_PER_PAGE is passed to buildIndexPage as its elementCount, so the page count here
      // and the slicing there use the same size.
      final int pageSize = WebsiteHtmlBuilder.ELEMENTS_PER_PAGE;
      final int elementCount = items.size();

      // With nothing exported, index.html is still written, showing the empty message; pageSize is
      // passed so buildIndexPage's page size check passes.
      if (elementCount < 1) {
        File resultHtml = new File(ctx.getWorkDir(), INDEX_HTML);
        if (resultHtml.exists() && !resultHtml.delete()) {
          throw new IOException("Can't remove existing file: " + resultHtml.getAbsolutePath());
        }

        Writer out = null;
        try {
          out = new FileWriterWithEncoding(resultHtml, ENCODING);
          out.write(buildIndexPage(items, ctx.agent, 0, 0, pageSize, ctx.stamp));
          out.flush();
        } finally {
          IOUtils.closeQuietly(out);
        }
      } else {
        // Rounds up, so 23 fragments at 10 per page give 3 pages.
        final int pageCount = (int) Math.ceil((double) elementCount / (double) pageSize);

        for (int i = 0; i < pageCount; i++) {
          // These file names match the previous and next links that buildIndexPage generates.
          String baseName = (i == 0 ? INDEX_HTML : FilenameUtils.getBaseName(INDEX_HTML) + "_" + (i + 1) + "." + FilenameUtils.getExtension(INDEX_HTML));
          File resultHtml = new File(ctx.getWorkDir(), baseName);
          if (resultHtml.exists() && !resultHtml.delete()) {
            throw new IOException("Can't remove existing file: " + resultHtml.getAbsolutePath());
          }

          Writer out = null;
          try {
            out = new FileWriterWithEncoding(resultHtml, ENCODING);
            out.write(buildIndexPage(items, ctx.agent, (i + 1), pageCount, pageSize, ctx.stamp));
            out.flush();
          } finally {
            IOUtils.closeQuietly(out);
          }
        }
      }
    }

    // save atom-feed
    if (atom != null) {
      FileWriterWithEncoding out = null;
      // A failure while writing a feed is rethrown as IOException, after all pages have already
      // been written.
      try {
        final File xmlFile = new File(ctx.getWorkDir(), ATOM_XML);
        out = new FileWriterWithEncoding(xmlFile, ENCODING);
        final SyndFeedOutput output = new SyndFeedOutput();
        output.output(atom, out);
      } catch (Exception ex) {
        throw new IOException("Can't save atom feed!", ex);
      } finally {
        IOUtils.closeQuietly(out);
      }
    }

    // save rss-feed
    if (rss != null) {
      FileWriterWithEncoding out = null;
      try {
        final File xmlFile = new File(ctx.getWorkDir(), RSS_XML);
        out = new FileWriterWithEncoding(xmlFile, ENCODING);
        final SyndFeedOutput output = new SyndFeedOutput();
        output.output(rss, out);
      } catch (Exception ex) {
        throw new IOException("Can't save rss feed!", ex);
      } finally {
        IOUtils.closeQuietly(out);
      }
    }

    // save trovit-feed
    if (this.format.isHtmlFeedTrovit()) {
      try {
        // The feed is built from the whole transfer and then serialized to TROVIT_XML in the work
        // directory.
        TrovitUtils.initContext(WebsiteHtmlBuilder.class.getClassLoader());
        TrovitWriter writer = new TrovitWriter(this.language);
        writer.setBaseUrl(base);
        final Trovit root = writer.writeToObject(transfer);

        // update 'ad' URLs
        for (Ad ad : root.getAd()) {
          // Ads whose id was not exported in this run keep the URL the writer produced.
          final String id = ad.getId();
          if (!mapping.containsKey(id)) {
            continue;
          }
          final Long objectId = mapping.get(id);
          ad.setUrl(base + EXPOSE_DIR + "/" + objectId + "/" + INDEX_HTML);
        }

        final File xmlFile = new File(ctx.getWorkDir(), TROVIT_XML);
        TrovitDocument.newDocument(root).toXml(xmlFile);
      } catch (Exception ex) {
        throw new IOException("Can't save trovit feed!", ex);
      }
    }

    // save kyero-feed
    if (this.format.isHtmlFeedKyero()) {
      try {
        KyeroUtils.initContext(WebsiteHtmlBuilder.class.getClassLoader());
        KyeroXmlFormat.Writer writer = new KyeroXmlFormat.Writer(this.language);
        writer.setBaseUrl(base);
        final Root root = writer.writeToObject(transfer);

        // update 'url' attributes
        for (PropertyType property : root.getProperty()) {
          final String id = property.getId();
          if (!mapping.containsKey(id)) {
            continue;
          }
          final Long objectId = mapping.get(id);
          // Both the German and English URL fields point to the same exposé page.
          property.setUrl(KyeroUtils.getFactory().createUrlType());
          property.getUrl().setDe(new URL(base + EXPOSE_DIR + "/" + objectId + "/" + INDEX_HTML));
          property.getUrl().setEn(new URL(base + EXPOSE_DIR + "/" + objectId + "/" + INDEX_HTML));
        }

        final File xmlFile = new File(ctx.getWorkDir(), KYERO_XML);
        KyeroDocument.newDocument(root).toXml(xmlFile);
      } catch (Exception ex) {
        throw new IOException("Can't save kyero feed!", ex);
      }
    }

    // save immobiliare_it-feed
    if (this.format.isHtmlFeedImmobiliare()) {
      try {
        ImmobiliareItUtils.initContext(WebsiteHtmlBuilder.class.getClassLoader());
        // This feed receives the database driver and extension from the context, and its URLs are
        // not rewritten to the exposé pages.
        ImmobiliareXmlFormat.Writer writer = new ImmobiliareXmlFormat.Writer(this.language, ctx.dbDriver, ctx.dbExtension);
        writer.setBaseUrl(base);
        final Feed root = writer.writeToObject(transfer);

        final File xmlFile = new File(ctx.getWorkDir(), IMMOBILIARE_XML);
        ImmobiliareItDocument.newDocument(root).toXml(xmlFile);
      } catch (Exception ex) {
        throw new IOException("Can't save immobiliare feed!", ex);
      }
    }
  }

  /**
   * Expects text that escapeText has already processed; returns it with every matched http or
   * https URL wrapped in an anchor opening a new window and every line feed replaced by <br/>.
   * Carriage returns are left as they are.
   */
  private static String writeText(String value) {
    String text = value;

    // This runs on text that has already been through escapeText. An ampersand in a URL therefore
    // appears as "&amp;", which the character classes still accept because they include '&' and
    // ';'. The whole matched span becomes both the href and the visible link text.
    Pattern pattern = Pattern.compile("https?://(([0-9a-z_!~*'().&=+$%-]+: )?[0-9a-z_!~*'().&=+$%-]+@)?(([0-9]{1,3}\\.){3}[0-9]{1,3}|([0-9a-z_!~*'()-]+\\.)*([0-9a-z][0-9a-z-]{0,61})?[0-9a-z]\\.[a-z]{2,6})(:[0-9]{1,4})?((/[0-9a-z_!~*'().;?:@&=+$,%#-]+)+/?)?", Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(text);
    StringBuffer buffer = new StringBuffer();
    while (matcher.find()) {
      String match = text.substring(matcher.start(), matcher.end());
      String replace = "<a href=\"" + match + "\" target=\"_blank\">" + match + "</a>";
      // quoteReplacement keeps dollar signs and backslashes in a URL from being read as group
      // references by appendReplacement.
      matcher.appendReplacement(buffer, Matcher.quoteReplacement(replace));
    }
    matcher.appendTail(buffer);
    text = buffer.toString();

    // replace line breaks with html line breaks
    text = text.replaceAll("\\n", "<br/>");

    return text;
  }

  /**
   * Copies a classpath resource from HTML_RESOURCE_PATH to dstFile; the input stream is closed in
   * finally whether or not the copy succeeds.
   */
  private static void saveResource(String srcName, File dstFile) throws IOException {
    BufferedInputStream fis = null;
    try {
      fis = new BufferedInputStream(WebsiteHtmlBuilder.class.getResourceAsStream(HTML_RESOURCE_PATH + srcName));
      ImmoToolUtils.writeStreamToFile(fis, dstFile);
    } finally {
      IOUtils.closeQuietly(fis);
    }
  }

}
