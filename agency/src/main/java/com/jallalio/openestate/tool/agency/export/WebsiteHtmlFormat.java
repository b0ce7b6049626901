/*
 * Describes a website export whose settings are stored as string entries: title, stylesheet, base
 * address, map type, display and feed flags, and property filters. Typed getters and setters read
 * and write these entries. prepareObjectForExport decides for each property whether it passes the
 * stored filters. writeToDisk loads the exposé setup from the database when the export names one,
 * passes itself, the transfer and that exposé to WebsiteHtmlBuilder, and returns the context's
 * work directory.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;

/**
 * Export of the properties as a static website: an index page, a page per property with its
 * images (and a PDF exposé, if the export names an exposé setup) and optional feeds.
 */
public class WebsiteHtmlFormat extends AbstractFormat {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(WebsiteHtmlFormat.class);
    private static final String NAME = "website_html";
    /**
     * These are the keys of the stored settings. Flags are kept as true or false text, and a
     * missing key reads as false.
     */
    private static final String HTML_TITLE = "html.title";
    private static final String HTML_STYLESHEET = "html.stylesheet";
    private static final String HTML_BASE_URL = "html.baseUrl";
    private static final String HTML_MAP_TYPE = "html.mapType";
    private static final String HTML_SHOW_AGENT = "html.show.agent";
    private static final String HTML_SHOW_CONTACT = "html.show.contact";
    private static final String HTML_SHOW_TERMS = "html.show.terms";
    private static final String HTML_IMAGE_COLORBOX = "html.image.colorbox";
    private static final String HTML_FEED_ATOM = "html.feed.atom";
    private static final String HTML_FEED_IMMOBILIARE = "html.feed.immobiliare";
    private static final String HTML_FEED_KYERO = "html.feed.kyero";
    private static final String HTML_FEED_RSS = "html.feed.rss";
    private static final String HTML_FEED_TROVIT = "html.feed.trovit";
    /**
     * This is the prefix of the numbered filter keys html.filter.0, html.filter.1 and so on, which
     * are read only as long as they run without gaps.
     */
    private static final String HTML_FILTER = "html.filter.";

    /**
     * The map shown on the page of a property.
     */
    public static enum MapType {
        /**
         * marktr only marks the name for translation. getTitle translates it when called, so the
         * current language is used.
         */
        GOOGLE(I18n.marktr("Google Maps")),
        OSM(I18n.marktr("OpenStreetMap"));

        private final String i18nKey;

        private MapType(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTitle() {
            return ImmoToolUtils.getI18nString(WebsiteHtmlFormat.class, i18nKey);
        }
    }

    /**
     * Languages, in which the website can be written.
     *
     * @return languages
     */
    public static Locale[] getSupportedLocales() {
        // A new array is built on each call, so a caller that changes it does not affect other
        // callers.
        return new Locale[]{Locale.ENGLISH, Locale.GERMAN, Locale.FRENCH, new Locale("es"), new Locale("cs"),
            new Locale("lt"), new Locale("nl"), new Locale("pt"), new Locale("ro"), new Locale("tr")};
    }

    @Override
    public AbstractFormatPanel createSetupPanel() {
        return new WebsiteHtmlFormatPanel();
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "Website (HTML)";
    }

    @Override
    protected String[] getPreferredMimeTypes() {
        return new String[]{"image/gif", "image/jpeg", "image/png", "application/pdf"};
    }

    @Override
    public TransferMode[] getSupportedTransferModes() {
        return new TransferMode[]{TransferMode.FULL};
    }

    @Override
    public AbstractTransport[] getSupportedTransports() {
        // New transport instances are built on each call, offering FTP, SFTP and a local target.
        return new AbstractTransport[]{
            new FtpTransport(),
            new SftpTransport(),
            new LocalTransport()
        };
    }

    @Override
    public boolean isFullTransportWarningShown() {
        // The warning for full transports is not shown for this format.
        return false;
    }

    @Override
    public void initDefaults() {
        // On top of the parent's defaults, agent, contact, terms and the image colorbox are shown,
        // and the map comes from OpenStreetMap.
        super.initDefaults();
        setHtmlShowAgent(true);
        setHtmlShowContact(true);
        setHtmlShowTerms(true);
        setHtmlImageColorbox(true);
        setHtmlMapType(MapType.OSM);
    }

    /**
     * An export with filters only accepts properties that match any of them: the filter's action
     * (if it names one) and the filter's type or one of its sub types (if it names one). An export
     * without filters accepts every property.
     */
    @Override
    public boolean prepareObjectForExport(long objectId, EstateImpl estate) {
        // The parent's checks run first, and a property they reject never reaches the filters.
        if (!super.prepareObjectForExport(objectId, estate)) return false;
        final WebsiteExportFilter[] filters = getHtmlFilters();
        // With no stored filters there is no restriction.
        if (filters.length == 0) return true;
        for (WebsiteExportFilter filter : filters) {
            // A filter that names an action skips properties with a different action, while a
            // filter without an action passes every action.
            if (filter.getAction() != null && !filter.getAction().equals(estate.getAction())) continue;
            // When the filter names no type, the action alone decides, so the property passes.
            if (filter.getType() == null) return true;
            // The loop walks from the property's type up through its parents. For example, a
            // filter on type T accepts a property of sub type S whose parent is T on the second
            // step.
            for (OpenEstateType type = estate.getType(); type != null; type = type.getParentType()) {
                if (filter.getType().equals(type)) return true;
            }
        }
        // No filter matched, so the property is rejected.
        return false;
    }

    @Override
    public File writeToDisk(File target, TransferImpl transfer, ExportContext context) throws IOException, SQLException {
        DbAgencyExpose expose = null;
        // Only a positive exposé id names an exposé setup; zero or less means no exposé is used.
        if (context.export.exposeId > 0) {
            final Connection conn = context.dbDriver.getConnection();
            try {
                expose = context.dbExtension.getExposeHandler().getExpose(conn, context.export.exposeId);
            } finally {
                // The connection is closed even if loading the exposé fails.
                JdbcUtils.closeQuietly(conn);
            }
        }
        // The builder receives a null exposé when none is set.
        new WebsiteHtmlBuilder(this).write(transfer, context, expose);
        // The context's work directory is returned as the export's result.
        return context.getWorkDir();
    }

    public URL getHtmlBaseUrl() {
        // A blank or missing entry gives null. An address that can't be parsed is logged and also
        // gives null.
        final String url = StringUtils.trimToNull(get(HTML_BASE_URL));
        try {
            return (url != null) ? new URL(url) : null;
        } catch (MalformedURLException ex) {
            LOGGER.warn("Can't read url: " + url);
            return null;
        }
    }

    /**
     * @return filters of the exported properties, each stored as "action,type" (a blank part means any)
     */
    public WebsiteExportFilter[] getHtmlFilters() {
        final List<WebsiteExportFilter> filters = new ArrayList<>();
        // Reading stops at the first missing index, so with keys 0, 1 and 3 only two filters are
        // read.
        for (int i = 0; containsKey(HTML_FILTER + i); i++) {
            // The -1 limit keeps empty parts, so an entry ending in a comma keeps an empty second
            // part. An entry without a comma has one part, and its type becomes null.
            final String[] parts = get(HTML_FILTER + i).split(",", -1);
            filters.add(new WebsiteExportFilter(OpenEstateUtils.lookupAction(parts[0].trim()),
                (parts.length > 1) ? OpenEstateUtils.lookupEstate(parts[1].trim()) : null));
        }
        return filters.toArray(new WebsiteExportFilter[0]);
    }

    public MapType getHtmlMapType() {
        final String value = StringUtils.trimToNull(get(HTML_MAP_TYPE));
        try {
            // Stored names are upper-cased before lookup, so osm and OSM both give OSM. An unknown
            // name or a missing entry gives null.
            return (value != null) ? MapType.valueOf(value.toUpperCase()) : null;
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public String getHtmlStylesheet() {
        // The value is trimmed, and a blank entry reads as null.
        return StringUtils.trimToNull(get(HTML_STYLESHEET));
    }

    public String getHtmlTitle() {
        return StringUtils.trimToNull(get(HTML_TITLE));
    }

    /**
     * parseBoolean gives true only for the text true, in any case; a missing key reads as false,
     * as for every flag getter here.
     */
    public boolean isHtmlFeedAtom() {
        return Boolean.parseBoolean(get(HTML_FEED_ATOM));
    }

    public boolean isHtmlFeedImmobiliare() {
        return Boolean.parseBoolean(get(HTML_FEED_IMMOBILIARE));
    }

    public boolean isHtmlFeedKyero() {
        return Boolean.parseBoolean(get(HTML_FEED_KYERO));
    }

    public boolean isHtmlFeedRss() {
        return Boolean.parseBoolean(get(HTML_FEED_RSS));
    }

    public boolean isHtmlFeedTrovit() {
        return Boolean.parseBoolean(get(HTML_FEED_TROVIT));
    }

    public boolean isHtmlImageColorbox() {
        return Boolean.parseBoolean(get(HTML_IMAGE_COLORBOX));
    }

    public boolean isHtmlShowAgent() {
        return Boolean.parseBoolean(get(HTML_SHOW_AGENT));
    }

    public boolean isHtmlShowContact() {
        return Boolean.parseBoolean(get(HTML_SHOW_CONTACT));
    }

    public boolean isHtmlShowTerms() {
        return Boolean.parseBoolean(get(HTML_SHOW_TERMS));
    }

    public void setHtmlBaseUrl(URL url) {
        // A null address removes the entry, so it reads back as null.
        if (url == null) remove(HTML_BASE_URL);
        else put(HTML_BASE_URL, url.toString());
    }

    public void setHtmlFeedAtom(Boolean value) {
        putFlag(HTML_FEED_ATOM, value);
    }

    public void setHtmlFeedImmobiliare(Boolean value) {
        putFlag(HTML_FEED_IMMOBILIARE, value);
    }

    public void setHtmlFeedKyero(Boolean value) {
        putFlag(HTML_FEED_KYERO, value);
    }

    public void setHtmlFeedRss(Boolean value) {
        putFlag(HTML_FEED_RSS, value);
    }

    public void setHtmlFeedTrovit(Boolean value) {
        putFlag(HTML_FEED_TROVIT, value);
    }

    public void setHtmlImageColorbox(Boolean value) {
        putFlag(HTML_IMAGE_COLORBOX, value);
    }

    public void setHtmlFilters(WebsiteExportFilter[] filters) {
        // Old entries are removed from index 0 up to the first gap before the new ones are
        // written. So going from three filters to one leaves no old html.filter.1 or html.filter.2
        // behind.
        for (int i = 0; containsKey(HTML_FILTER + i); i++) remove(HTML_FILTER + i);
        // Null clears all filters, so every property that passes the parent's checks is accepted
        // afterwards.
        if (filters == null) return;
        for (int i = 0; i < filters.length; i++) {
            // Each filter is stored as the action name, a comma, and the type name, with an empty
            // part for a null value; a filter with only type T is stored as ",T".
            put(HTML_FILTER + i, ((filters[i].getAction() != null) ? filters[i].getAction().name() : "") + ","
                + ((filters[i].getType() != null) ? filters[i].getType().name() : ""));
        }
    }

    public void setHtmlMapType(MapType value) {
        // Null removes the entry; otherwise the enum constant's name is stored.
        if (value == null) remove(HTML_MAP_TYPE);
        else put(HTML_MAP_TYPE, value.name());
    }

    public void setHtmlShowAgent(Boolean value) {
        putFlag(HTML_SHOW_AGENT, value);
    }

    public void setHtmlShowContact(Boolean value) {
        putFlag(HTML_SHOW_CONTACT, value);
    }

    public void setHtmlShowTerms(Boolean value) {
        putFlag(HTML_SHOW_TERMS, value);
    }

    public void setHtmlStylesheet(String value) {
        // A blank value removes the entry, and any other value is stored trimmed.
        if (StringUtils.isBlank(value)) remove(HTML_STYLESHEET);
        else put(HTML_STYLESHEET, value.trim());
    }

    public void setHtmlTitle(String value) {
        if (StringUtils.isBlank(value)) remove(HTML_TITLE);
        else put(HTML_TITLE, value.trim());
    }

    /**
     * This helper is shared by the flag setters. Null removes the key, which then reads back as
     * false, and true or false is stored as text.
     */
    private void putFlag(String key, Boolean value) {
        if (value == null) remove(key);
        else put(key, value.toString());
    }
}
