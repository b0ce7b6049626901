/*
 * Collects one HTML fragment per estate and writes them out as a series of paged XHTML index
 * pages. addItem renders the estate at once through buildWebsiteItem and stores the fragment by
 * estate id in a TreeMap, so pages list estates by ascending id whatever the order they were added
 * in, and adding the same id again replaces the earlier fragment. storeWebsites derives the page
 * count from the stored fragments and the page size, calls buildWebsite once per page and passes
 * each result to saveHtml. Labels come from a locale-specific properties resource, loaded in the
 * constructor and again on every setLocale.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.ValueImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.export.WebsiteHtmlExport;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * Builds html files to display the RealEstateAgency on a website.
 */
public class HtmlIndexBuilder extends HtmlBuilder {

    private static final Logger LOGGER =
            Logger.getLogger(HtmlIndexBuilder.class);

    private static final String LS =
            SystemUtils.LINE_SEPARATOR;

    /**
     * Fragments keyed by estate id; the sorted key order sets the order of items and which page
     * each one lands on.
     */
    private Map<Long, String> items;

    /**
     * Localized labels; any key missing from the resource renders as "???".
     */
    private Properties resources;

    /**
     * Taken once, so every page of one export shows the same footer timestamp.
     */
    private Date now;

    /**
     * Creates a new instance.
     *
     * @param settings website export settings
     */
    public HtmlIndexBuilder(WebsiteHtmlExport settings) {
        super(settings);
        this.items = new TreeMap<Long, String>();
        // Runs after super(settings), so getLocale() already returns the locale set up by the
        // parent constructor.
        this.loadResources();
        this.now = new Date();
    }

    /**
     * Add an item to the website.
     *
     * @param estate       estate
     * @param rootPath     root-path
     * @param useImage     <code>true</code>, if preview images should be used inside this item
     * @param useAttPdf    <code>true</code>, if pdf files should get referenced inside this item
     */
    public void addItem(AgencyEstate estate, String rootPath, boolean useImage, boolean useAttPdf) {
        // The fragment uses the locale and labels current at this call, so a later setLocale does
        // not change items that were already added.
        this.items.put(estate.getIdNr(), this.buildWebsiteItem(estate, rootPath, useImage, useAttPdf));
    }

    /**
     * site is the 1-based page number and siteCount the total page count; site 0 with siteCount 0
     * produces the "nothing found" page with no navigation and no results.
     */
    protected String buildWebsite(AgencyAgent agent, int site, int siteCount, int siteSize, String styleRef, String userStyleRef) {

        if (site < 0)
            throw new IllegalArgumentException("invalid page #" + site);
        if (siteCount < 0)
            throw new IllegalArgumentException("invalid page-count!");
        if (siteSize <= 0)
            throw new IllegalArgumentException("invalid element-count!");

        // build page navigation
        final StringBuilder nav = new StringBuilder();
        if (siteCount > 0 && site > 0) {
            nav.append("<div class=\"index-nav\">");
            if (site > 1) {
                String indexFile;
                // Page 1 is index.html and page n > 1 is index_n.html, matching storeWebsites: the
                // previous page of page 2 is index.html, and of page 3 it is index_2.html.
                if (site > 2) {
                    indexFile = "index_" + (site - 1) + ".html";
                } else {
                    indexFile = "index.html";
                }
                nav.append("[ <a href=\"")
                        .append(indexFile).append("\" title=\"")
                        .append(this.resources.getProperty("label.prevPage", "???"))
                        .append("\">")
                        .append(this.resources.getProperty("label.prevPage", "???"))
                        .append("</a> ]");
            }
            // The last page has no next link, e.g. page 3 of 3 shows only the previous link.
            if (site < siteCount) {
                String indexFile = "index_" + (site + 1) + ".html";
                nav.append("[ <a href=\"")
                        .append(indexFile).append("\" title=\"")
                        .append(this.resources.getProperty("label.nextPage", "???"))
                        .append("\">")
                        .append(this.resources.getProperty("label.nextPage", "???"))
                        .append("</a> ]");
            }
            nav.append("</div>");
        }

        final StringBuilder result = new StringBuilder();
        result.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">").append(LS);
        result.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">").append(LS);

        // HTML head
        result.append("<head>").append(LS);
        result.append("<title>")
                .append(this.resources.getProperty("label.title", "???"))
                .append(" | ").append(prepareString(this.getExport().getCompany()))
                .append("</title>").append(LS);
        result.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=")
                .append(this.getEncoding()).append("\"/>").append(LS);
        result.append("<meta name=\"author\" content=\"")
                .append(prepareString(this.getExport().getCompany()))
                .append("\"/>").append(LS);
        result.append("<meta name=\"description\" content=\"\"/>").append(LS);
        result.append("<meta name=\"generator\" content=\"")
                .append(prepareString(ImmoToolApp.getApplicationTitle()
                        + " " + ImmoToolApp.getApplicationVersion()))
                .append("\"/>").append(LS);
        result.append("<meta name=\"keywords\" content=\"\"/>").append(LS);
        result.append("<meta name=\"robots\" content=\"noindex,follow\"/>").append(LS);
        if (styleRef != null)
            result.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
                    .append(styleRef).append("\"/>")
                    .append(LS);
        // Added after styleRef, so its rules win over the default stylesheet's rules of equal
        // specificity in the CSS cascade.
        if (userStyleRef != null)
            result.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"")
                    .append(userStyleRef).append("\"/>")
                    .append(LS);
        // Feed links are relative, pointing at rss.xml and atom.xml next to the index pages.
        if (this.getExport().isRssFeedExport()) {
            result.append("<link rel=\"alternate\" type=\"application/rss+xml\" title=\"RSS-Feed\" href=\"rss.xml\" />")
                    .append(LS);
        }
        if (this.getExport().isAtomFeedExport()) {
            result.append("<link rel=\"alternate\" type=\"application/atom+xml\" title=\"Atom-Feed\" href=\"atom.xml\" />")
                    .append(LS);
        }
        result.append("</head>").append(LS);

        // HTML body
        result.append("<body>").append("<div id=\"page\" class=\"index\">").append(LS);
        if (siteCount > 0 && site > 0) {
            result.append(nav.toString()).append(LS);
        }
        result.append("<div id=\"index-header\">");
        result.append("<h1>")
                .append(this.resources.getProperty("label.title", "???"))
                .append("</h1>");
        result.append("<h2>")
                .append(prepareString(this.getExport().getCompany()))
                .append("</h2>");
        if (siteCount > 0 && site > 0) {
            // label.pageCount is used as a Formatter pattern that gets the page number first and
            // the page count second.
            result.append(new Formatter().format(
                    this.resources.getProperty("label.pageCount", "???"),
                    site, siteCount).toString());
        } else {
            result.append("<i>").append(
                    this.resources.getProperty("label.empty", "???"))
                    .append("</i>");
        }
        result.append("</div>").append(LS);

        if (siteCount > 0 && site > 0) {
            result.append("<div id=\"index-result\">").append(LS);
            // A slice of the sorted ids: with siteSize 10, page 3 covers indices 20 to 29; if only
            // 25 items exist, the ids.length bound stops the loop after index 24.
            int startIndex = (site - 1) * siteSize;
            int stopIndex = startIndex + siteSize;
            Long[] ids = this.items.keySet().toArray(new Long[this.items.size()]);
            for (int idx = startIndex; (idx < stopIndex) && (ids.length > idx); idx++) {
                final Long id = ids[idx];
                result.append(this.items.get(id)).append(LS);
            }
            result.append("</div>").append(LS);
            result.append("<div class=\"clear\"></div>").append(LS);
            // The same navigation is repeated below the results.
            result.append(nav.toString()).append(LS);
        }

        // HTML footer
        result.append("<div id=\"index-footer\">");
        // MEDIUM date and SHORT time style in the builder's locale, formatting the instant stored
        // at construction.
        result.append("<div style=\"float:right;\">")
                .append(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, this.getLocale())
                        .format(this.now))
                .append("</div>").append(LS);
        result.append("<div style=\"float:left;\">powered by ")
                .append("<a href=\"")
                .append("http://openestate.org/")
                .append("\" target=\"_blank\" title=\"powered by OpenEstate.org\">OpenEstate</a>")
                .append("</div>").append(LS);
        result.append("<div class=\"clear\"></div>").append(LS);
        result.append("</div>").append(LS);

        result.append("</div>").append("</body>").append(LS);
        result.append("</html>");
        return result.toString();
    }

    /**
     * Returns "" for a null estate or an estate without a type. rootPath is trimmed and given a
     * trailing slash before the id is added, e.g. rootPath "items" and id 42 give "items/42", so
     * links point to "items/42/index.html".
     */
    protected String buildWebsiteItem(AgencyEstate estate,
                                      String rootPath,
                                      boolean useImage,
                                      boolean useAttPdf) {

        if (estate == null)
            return "";
        final StringBuilder result = new StringBuilder();
        String estatePath = rootPath.trim();
        if (!estatePath.endsWith("/"))
            estatePath = estatePath + "/";
        estatePath = estatePath + estate.getIdNr();

        OpenEstateType estateType = estate.getType();
        if (estateType == null)
            return "";
        final String estateName = OpenEstateUtils.translateEstate(estateType.getName(), this.getLocale());
        // An empty or null action yields an empty action label instead of a translation.
        final String actionName = (StringUtils.isEmpty(estate.getAction()) ? "" : OpenEstateUtils.translateAction(estate.getAction(), this.getLocale()));

        // Heading falls back to "#" plus the id, e.g. "#42", when there is no public id; a blank
        // title falls back to getFallbackTitle.
        String title = estate.getPublicId();
        if (title == null || title.trim().length() == 0)
            title = '#' + String.valueOf(estate.getIdNr());
        String subject = estate.getTitle(this.getLocale());
        if (subject == null || subject.trim().length() == 0)
            subject = estate.getFallbackTitle(this.getLocale());

        result.append("<div class=\"item\">").append(LS);
        result.append("<h3>")
                .append("<a href=\"").append(estatePath).append("/index.html\" title=\"")
                .append(this.resources.getProperty("label.details", "???"))
                .append("\">")
                .append(prepareString(title))
                .append(" | ")
                .append(prepareString(subject))
                .append("</a>")
                .append("</h3>").append(LS);

        if (useImage) {
            // Only the first attachment that passes every check below counts, and the break stops
            // the loop there, so at most one preview appears. The image shown is the estate
            // folder's preview.jpg, not the attachment itself; the attachment only decides whether
            // a preview is shown.
            for (EstateAttachmentImpl a : (List<EstateAttachmentImpl>) (List) estate.getAttachments()) {
                if (a == null || !a.isName())
                    continue;
                // Unpublished attachments qualify only when the export is set to include all
                // images.
                if (!(this.getExport().isAllImagesExported() || a.isPublished()))
                    continue;
                if (!a.getMimeType().startsWith("image/"))
                    continue;
                if (!this.getExport().getMimeTypes().contains(a.getMimeType()))
                    continue;

                result.append("<div class=\"img\">");
                result.append("<a href=\"").append(estatePath).append("/index.html\" title=\"")
                        .append(this.resources.getProperty("label.details", "???"))
                        .append("\">")
                        .append("<img src=\"").append(estatePath).append("/preview.jpg\" alt=\"0\" border=\"0\"/>")
                        .append("</a>");
                result.append("</div>").append(LS);
                break;
            }
        }

        result.append("<div class=\"block\"><ul>");
        result.append("<li>").append(prepareString(estateName)).append("</li>");
        result.append("<li>").append(prepareString(actionName)).append("</li>");
        result.append("<li>").append(prepareString(estate.getAdress().writePostal())).append("</li>");
        result.append("<li>").append(prepareString(estate.getAdress().writeCountry(this.getLocale()))).append("</li>");
        result.append("</ul></div>").append(LS);

        result.append("<div class=\"block\"><ul>");
        // Of the attributes for the estate's type and action, only those the type marks as
        // required for that action are listed.
        for (OpenEstateAttrib a : estateType.getAttribs(estate.getAction())) {
            if (!estate.getType().isAttribRequired(a, estate.getAction()))
                continue;

            String key = a.getKey();

            // check for italian squaremeters (try to print the building-area instead of the living-area)
            if (("it".equalsIgnoreCase(estate.getAdress().getCountry()))
                    && ("FLAECHEN".equals(a.getGroup()))
                    && ("WOHNFLAECHE".equals(a.getName()))) {
                final String buildingArea = "FLAECHEN.BRUTTOFLAECHE";
                if (estate.hasAttribute(buildingArea))
                    key = buildingArea;
            }

            // Entries are skipped when the attribute is missing or its written value is blank, so
            // the list may end up empty.
            ValueImpl av = (estate.hasAttribute(key) ? estate.getAttribute(key) : null);
            if (av == null)
                continue;

            String label = OpenEstateUtils.translateAttributeByCountry(
                    av.getGroupName(), av.getAttribName(),
                    this.getLocale(), estate.getAdress().getCountry());
            String value = estate.writeValue(av, this.getLocale());
            if (value == null || value.trim().length() == 0)
                continue;
            // Without a translation, the raw attribute name is shown as the label.
            result.append("<li>").append(prepareString((label == null ? av.getAttribName() : label)))
                    .append(": <b>").append(prepareString(value)).append("</b></li>");
        }
        result.append("</ul></div>").append(LS);

        result.append("<div class=\"nav\">");
        result.append("&raquo; <a href=\"").append(estatePath).append("/index.html\" title=\"")
                .append(this.resources.getProperty("label.details", "???"))
                .append("\">")
                .append(this.resources.getProperty("label.detailsLink", "???"))
                .append("</a>");
        if (useAttPdf) {
            // Links to index.pdf in the estate folder and opens it in a new window.
            result.append("<br/>&raquo; <a href=\"").append(estatePath).append("/index.pdf\" target=\"_blank\" title=\"")
                    .append(this.resources.getProperty("label.pdf", "???"))
                    .append("\">")
                    .append(this.resources.getProperty("label.pdfLink", "???"))
                    .append("</a>");
        }
        result.append("</div>").append(LS);
        result.append("<div class=\"clear\"></div>").append(LS);
        result.append("</div>");
        return result.toString();
    }

    /**
     * Resolves a locale-specific resource path. If nothing is found or loading fails, the
     * Properties stay empty or partly filled and the error is only logged, so every missing label
     * renders as "???".
     */
    private void loadResources() {
        this.resources = new Properties();
        try {
            String name = ImmoToolUtils.getResourcePath(HtmlIndexBuilder.class, this.getLocale());
            URL url = this.getClass().getResource(name);
            if (url != null)
                this.resources.load(url.openStream());
        } catch (Exception ex) {
            LOGGER.warn("Can't read ressources!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public void setLocale(Locale locale) {
        super.setLocale(locale);
        // Reloads the labels for the new locale; fragments already stored keep their old language.
        this.loadResources();
    }

    /**
     * Stores the generated website in a specific folder.
     *
     * @param agent    agency agent
     * @param siteSize page size
     * @param output   export folder
     * @throws IOException if writing fails
     */
    public void storeWebsites(AgencyAgent agent,
                              int siteSize,
                              File output) throws IOException {
        // Uses "website.css" as the default stylesheet reference.
        this.storeWebsites(agent, siteSize, output, "website.css");
    }

    /**
     * Stores the generated website in a specific folder.
     *
     * @param agent    agency agent
     * @param siteSize page size
     * @param output   export folder
     * @param styleRef stylesheet reference
     * @throws IOException if writing fails
     */
    public void storeWebsites(AgencyAgent agent,
                              int siteSize,
                              File output,
                              String styleRef) throws IOException {
        final String userStyleRef;
        final int estatesCount = this.items.size();
        final String styleTmp = this.getExport().getStylesheetUrl();
        // A blank stylesheet URL from the export settings becomes null, so no second stylesheet
        // link is written.
        userStyleRef = (styleTmp == null || styleTmp.trim().length() == 0 ? null : styleTmp);

        // write empty result page
        if (estatesCount <= 0) {
            // With no items, a single index.html is written using page 0 of 0, which shows the
            // empty label.
            this.saveHtml(this.buildWebsite(agent, 0, 0, siteSize, styleRef, userStyleRef),
                    new File(output.getAbsolutePath()
                            + File.separator
                            + "index.html"));
        }

        // generate site types
        else {
            // Rounds up, e.g. 25 items at 10 per page give 3 pages: index.html, index_2.html and
            // index_3.html. A siteSize of 0 makes the first buildWebsite call throw
            // IllegalArgumentException.
            int siteCount = (int) Math.ceil((double) estatesCount / (double) siteSize);
            for (int site = 0; site < siteCount; site++) {
                String html = this.buildWebsite(agent, (site + 1), siteCount, siteSize, styleRef, userStyleRef);
                // The loop counter is 0-based, while buildWebsite and the file names use site + 1.
                String filename = (site == 0 ? "index.html" : ("index_" + (site + 1) + ".html"));
                this.saveHtml(html,
                        new File(output.getAbsolutePath()
                                + File.separator
                                + filename));
            }
        }
    }
}
