package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.xml.ImmobiliareUtils;
import com.jallalio.openestate.impl.xml.KyeroUtils;
import com.jallalio.openestate.impl.xml.TrovitUtils;
import com.jallalio.openestate.impl.xml.TrovitWriter;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.kyero.ImagesType;
import com.jallalio.openestate.impl.xml.kyero.PropertyType;
import com.jallalio.openestate.impl.xml.kyero.Root;
import com.jallalio.openestate.impl.xml.trovit.Ad;
import com.jallalio.openestate.impl.xml.trovit.Picture;
import com.jallalio.openestate.impl.xml.trovit.Trovit;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyContact;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.utils.HtmlExposeBuilder;
import com.jallalio.openestate.tool.agency.utils.HtmlIndexBuilder;
import com.jallalio.openestate.tool.agency.utils.ImmobiliareWriter;
import com.jallalio.openestate.tool.agency.utils.KyeroWriter;
import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndContentImpl;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndFeedImpl;
import com.sun.syndication.io.SyndFeedOutput;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * An export implementation for the agency tool that generates a HTML/CSS and
 * XML website.
 */
public class WebsiteHtmlExport extends AbstractExport {

    private static final Logger LOGGER = Logger.getLogger(WebsiteHtmlExport.class);
    public static final String KEY_EXPOSE_AGENT = "export.expose.agent";
    public static final String KEY_EXPOSE_CONTACT = "export.expose.contact";
    public static final String KEY_EXPOSE_PDF_SETUP = "export.expose.pdf.setup";
    public static final String KEY_EXPOSE_TERMS = "export.expose.terms";
    public static final String KEY_FILTER = "export.filter";
    public static final String KEY_STYLE_SRC = "export.style.src";
    public static final String KEY_BASE_URL = "export.base.url";
    public static final String KEY_FEED_TROVIT = "export.feed.trovit";
    public static final String KEY_FEED_RSS = "export.feed.rss";
    public static final String KEY_FEED_ATOM = "export.feed.atom";
    public static final String KEY_FEED_IMMOBILIARE = "export.feed.immobiliare";
    public static final String KEY_FEED_KYERO = "export.feed.kyero";
    public static final String KEY_COMPANY = "export.company";
    public static final String KEY_IMAGES_COLORBOX = "export.images.colorbox";
    public static final String KEY_MAP = "export.map";
    @Deprecated
    private static final String KEY_TROVIT = "export.trovit";
    @Deprecated
    private static final String KEY_MEDIA = "export.media";
    @Deprecated
    private static final String KEY_IMAGES = "export.images";
    @Deprecated
    private static final String KEY_INCLUDE_IMAGES = "export.include.images";
    /**
     * The constant to add an 'OpenStreetMap' map to HTML-expose.
     */
    public static final String MAP_OSM = "osm";
    /**
     * The constant to add an 'Google' map to HTML-expose.
     */
    public static final String MAP_GOOGLE = "google";
    /**
     * The internal unique name for this export.
     */
    public static final String NAME = "website_html";
    /**
     * A internal timestamp file that is created on the FTP server to support
     * incremental export.
     */
    private static final String STAMP = "immotool.stamp";
    private String baseUrl;
    private String company;
    private String stylesheetUrl;
    private boolean exportAtomFeed;
    private boolean exportImagesWithColorbox;
    private boolean exportImmobiliareFeed;
    private boolean exportKyeroFeed;
    private boolean exportRssFeed;
    private boolean exportTrovitFeed;
    private boolean exposeAgentVisible;
    private boolean exposeContactVisible;
    private boolean exposeTermsVisible;
    private List<WebsiteExportFilter> filters;
    private Long exposePdfSetupId;
    private String map;

    public WebsiteHtmlExport() {
        baseUrl = "";
        company = "";
        stylesheetUrl = "";
        map = null;

        exportImagesWithColorbox = true;
        exposeAgentVisible = true;
        exposeContactVisible = true;
        exposeTermsVisible = true;
        exportTrovitFeed = false;
        exportRssFeed = false;
        exportImmobiliareFeed = false;
        exportAtomFeed = false;
        exportKyeroFeed = false;

        exposePdfSetupId = null;
        filters = null;

        build();
    }

    /**
     * Builds a valid export with default values.
     */
    private void build() {
        setIncremental(false);
        setFullTransportWarningShown(false);
        setZipped(false);
        setLanguage(Locale.getDefault());
        filters = new ArrayList<WebsiteExportFilter>();
    }

    /**
     * A utility method to support incremental export by storing local files and
     * folders in a format that can be used to delete old files from an FTP
     * server.
     *
     * @param file a local folder or file
     * @param dir the path prefix of the parent folder
     * @param list the StringBuilder that grows recursively
     */
    private void buildFileList(File file, String dir, StringBuilder list) {
        // A null or missing file adds nothing, so an empty export directory produces a list with
        // only the timestamp line.
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // Children are listed before their parent folder. When a later run replays the list in
            // order, a folder's contents are removed before the folder itself.
            for (File child : children) {
                buildFileList(child, dir + file.getName() + "/", list);
            }
            // Folder entries end in "/", which the cleanup in doPrepareFtpTransport uses to pick
            // removeDirectory over deleteFile. For example, a local "expose/17/img_1.jpg" yields
            // "expose/17/img_1.jpg", then "expose/17/", then "expose/".
            list.append(dir).append(file.getName()).append("/\n");
        } else {
            list.append(dir).append(file.getName()).append("\n");
        }
    }

    /**
     * Creates a filter definition that affects how {@link #supportsEstateType}
     * compares estates and the current filter level.
     *
     * @param action the filtered action
     * @param type the filtered type
     * @return the defined filter
     */
    public static WebsiteExportFilter createFilter(String action, String type) {
        return new WebsiteExportFilter(action, type);
    }

    /**
     * A factory method that creates a component, that can be used to change the
     * settings for this export type in the GUI.
     *
     * @return the setup panel.
     */
    @Override
    public AbstractExportPanel createSetupPanel() {
        return new WebsiteHtmlExportPanel();
    }

    /**
     * Loads all necessary data from the sell-off register to generate the
     * website.
     * <p>
     * Generates the HTML/CSS website and all other information that should be
     * included in the exported website.
     *
     * @param summary - summary information regarding all updated estates
     * @param taskCallback - monitor for this background task
     * @return the export data
     * @throws AgencyExportException
     * @throws ImmoToolTaskCancelledException
     */
    @Override
    public File doExport(AgencyExportSummary summary, ImmoToolTask.Callback taskCallback)
            throws AgencyExportException, ImmoToolTaskCancelledException {
        Logger logger = LOGGER;

        // Cancellation is checked before each step, so a cancelled task stops between steps rather
        // than in the middle of one.
        taskCallback.checkCancelled();
        AgencyAgent agent = null;
        try {
            agent = AgencyAgent.loadAgent();
        } catch (ImmoToolDbException ex) {
            // Without the agency record, no page or feed can be built, so the export stops here.
            throw new AgencyExportException("Can't load agency!");
        }

        taskCallback.checkCancelled();
        File exportDir = getExportDirectory();
        // The directory is created if missing. A null directory or a failed mkdirs aborts before
        // anything is written.
        if (exportDir == null || (!exportDir.exists() && !exportDir.mkdirs())) {
            throw new AgencyExportException("Can't create local export directory!");
        }

        taskCallback.checkCancelled();
        File exposeDir = new File(exportDir.getAbsolutePath() + File.separator + "expose");
        try {
            // The exposé folder is wiped on every export, so exposés of estates no longer exported
            // do not survive locally.
            if (exposeDir.exists()) {
                FileUtils.deleteQuietly(exposeDir);
            }
            if (!exposeDir.exists() && !exposeDir.mkdirs()) {
                throw new AgencyExportException("Can't create local exposé directory!");
            }

            // create an empty index file in the exposé directory
            File index = new File(exposeDir.getAbsolutePath() + File.separator + "index.html");
            // The exposé folder always contains an index.html, even when no estate is exported
            // into it.
            FileUtils.touch(index);
        } catch (IOException ex) {
            throw new AgencyExportException("Can't prepare local exposé directory!", ex);
        }

        taskCallback.checkCancelled();
        if (!isImageModeDisabled()) {
            // prepare website watermark and logo image
            initWatermarkLogo();
        }

        taskCallback.checkCancelled();
        HtmlIndexBuilder htmlIndex = new HtmlIndexBuilder(this);
        HtmlExposeBuilder htmlExpose = new HtmlExposeBuilder(this);
        Locale locale = getLocale();
        if (locale != null) {
            htmlIndex.setLocale(locale);
            htmlExpose.setLocale(locale);
        }

        taskCallback.checkCancelled();
        TrovitWriter trovitWriter = null;
        List<Ad> trovitList = null;
        if (isTrovitFeedExport()) {
            trovitWriter = new TrovitWriter();
            trovitList = new ArrayList<Ad>();
        }

        taskCallback.checkCancelled();
        ImmobiliareWriter immobiliareWriter = null;
        List<Feed.Properties.Property> immobiliareList = null;
        if (isImmobiliareFeedExport()) {
            immobiliareWriter = new ImmobiliareWriter();
            immobiliareList = new ArrayList<Feed.Properties.Property>();
        }

        taskCallback.checkCancelled();
        KyeroWriter kyeroWriter = null;
        List<PropertyType> kyeroList = null;
        if (isKyeroFeedExport()) {
            kyeroWriter = new KyeroWriter();
            kyeroList = new ArrayList<PropertyType>();
        }

        taskCallback.checkCancelled();
        SyndFeed rssFeed = null;
        if (isRssFeedExport()) {
            rssFeed = new SyndFeedImpl();
            rssFeed.setAuthor(agent.getCompany().getCompanyName());
            rssFeed.setCopyright(agent.getCompany().getCompanyName());
            rssFeed.setDescription(agent.getCompany().getCompanyName());
            rssFeed.setEncoding(Charset.defaultCharset().name());
            rssFeed.setFeedType("rss_2.0");
            rssFeed.setLanguage(getLocale().getLanguage());
            rssFeed.setPublishedDate(new Date());
            rssFeed.setTitle(getCompany());
            // getBaseUrl() only returns null when the base URL was set to null. A blank base URL
            // gives the link "rss.xml".
            if (getBaseUrl() != null) {
                rssFeed.setUri(getBaseUrl());
                rssFeed.setLink(getBaseUrl() + "rss.xml");
            }
        }

        taskCallback.checkCancelled();
        SyndFeed atomFeed = null;
        if (isAtomFeedExport()) {
            atomFeed = new SyndFeedImpl();
            atomFeed.setAuthor(agent.getCompany().getCompanyName());
            atomFeed.setCopyright(agent.getCompany().getCompanyName());
            atomFeed.setDescription(agent.getCompany().getCompanyName());
            atomFeed.setEncoding(Charset.defaultCharset().name());
            atomFeed.setFeedType("atom_1.0");
            atomFeed.setLanguage(getLocale().getLanguage());
            atomFeed.setPublishedDate(new Date());
            atomFeed.setTitle(getCompany());
            if (getBaseUrl() != null) {
                atomFeed.setUri(getBaseUrl());
                atomFeed.setLink(getBaseUrl() + "atom.xml");
            }
        }

        // create default stylesheet
        taskCallback.checkCancelled();
        try {
            // The default stylesheet is written to the export root. Exposé pages reference it as
            // "../../website.css" from "expose/<id>/".
            htmlIndex.storeDefaultStylesheet(
                    new File(exportDir.getAbsolutePath() + File.separator
                    + "website.css"));
        } catch (IOException ex) {
            throw new AgencyExportException(
                    "Can't create 'website.css'!", ex);
        }

        // initialize website...
        taskCallback.checkCancelled();
        File colorboxZip = null;
        ZipFile colorboxZipFile = null;
        if (!isImageModeDisabled() && isImageExportWithColorbox()) {
            // prepare modal popup window for images (colorbox)
            try {
                colorboxZip = new File(exportDir.getAbsolutePath()
                        + File.separator + "colorbox.zip");
                // The colorbox archive is copied out of the classpath and then extracted. Entry
                // names become paths relative to the export directory.
                saveResource("colorbox.zip", colorboxZip);

                // open colorbox-scripts zip-file
                colorboxZipFile = new ZipFile(colorboxZip);
                String fName;
                ZipEntry zEntry;
                InputStream is;
                File zFile;
                Enumeration<? extends ZipEntry> zEntries = colorboxZipFile.entries();
                while (zEntries.hasMoreElements() == true) {
                    zEntry = zEntries.nextElement();
                    fName = zEntry.getName();
                    zFile = new File(exportDir.getAbsolutePath() + File.separator + fName);
                    // A folder that cannot be created is only logged. Files inside it will then
                    // fail to write and abort the colorbox step.
                    if (zEntry.isDirectory() == true) {
                        if (zFile.exists() == false && zFile.mkdirs() == false) {
                            // create directory
                            logger.warn("Can't create directory!");
                            logger.warn("> " + zFile.getAbsolutePath());
                        }
                    } else {
                        // save file
                        is = colorboxZipFile.getInputStream(zEntry);
                        ImmoToolUtils.writeStreamToFile(is, zFile);
                        is.close();
                    }
                }
            } catch (IOException ex) {
                throw new AgencyExportException("Can't save colorbox scripts!", ex);
            } finally {
                if (colorboxZipFile != null) {
                    try {
                        colorboxZipFile.close();
                    } catch (IOException ex) {
                    }
                }
                // The copied archive is deleted even on failure, so it never ends up in the
                // uploaded export.
                FileUtils.deleteQuietly(colorboxZip);
            }
        }

        // With no updated estates, the index page and enabled feeds are still written, but they
        // contain no estates.
        if (!summary.getUpdatedEstateIds().isEmpty()) {
            AgencyEstate estate;
            List<EstateAttachmentImpl> attList;
            AgencyContact contact;
            String contactId;
            String[] contactIdParts;
            int imageCount;
            int videoCount;
            int imageMax;
            int videoMax;
            String type;
            List<EstateAttachmentImpl> removeAttList;
            // iterate all estates...
            for (Long estateId : summary.getUpdatedEstateIds()) {
                try {
                    taskCallback.checkCancelled();
                    estate = null;
                    try {
                        estate = AgencyEstate.loadEstate(estateId);
                    } catch (ImmoToolDbException ex) {
                        logger.warn("Can't load estate #" + estateId);
                        logger.warn("> " + ex.getLocalizedMessage(), ex);
                        continue;//continue for
                    }
                    if (estate == null) {
                        logger.warn("Can't load estate #" + estateId);
                        continue;//continue for
                    }

                    taskCallback.checkCancelled();
                    // "always" and "never" override each estate's own address flag. Any other
                    // value keeps the flag stored with the estate.
                    if ("always".equals(getAddressPublishing())) {
                        estate.setAdressPublished(true);
                    } else if ("never".equals(getAddressPublishing())) {
                        estate.setAdressPublished(false);
                    }

                    // remove excluded attachments
                    taskCallback.checkCancelled();
                    // With images disabled, all attachments are dropped, including non-image
                    // files.
                    if (isImageModeDisabled()) {
                        // no images
                        estate.getAttachments().clear();
                    } else {
                        // A missing limit becomes -1, which disables the count check for that
                        // media kind. A limit of 0 removes every image or video.
                        imageMax = (getImageCount() != null) ? getImageCount() : -1;
                        videoMax = (getVideoCount() != null) ? getVideoCount() : -1;
                        imageCount = 0;
                        videoCount = 0;
                        attList = (List<EstateAttachmentImpl>) (List) estate.getAttachments();
                        removeAttList = new ArrayList<EstateAttachmentImpl>();
                        // Attachments are only collected here and removed after the loop, because
                        // removing from the list while iterating over it would make the iterator
                        // throw ConcurrentModificationException.
                        for (EstateAttachmentImpl att : attList) {
                            if (!canExportAttachment(estateId, att)) {
                                removeAttList.add(att);
                                continue; //continue for
                            }

                            type = att.getMimeType();
                            // The MIME type is matched case-insensitively by prefix, so
                            // "IMAGE/JPEG" counts as an image. A null type is never limited.
                            if (type != null && type.toLowerCase().startsWith("image/")
                                    && imageMax > -1) {
                                if (imageCount >= imageMax) {
                                    // image limit reached => skip
                                    removeAttList.add(att);
                                } else {
                                    imageCount++;
                                }
                            }
                            if (type != null && type.toLowerCase().startsWith("video/")
                                    && videoMax > -1) {
                                // The first videoMax videos are kept in list order, and later ones
                                // are marked for removal.
                                if (videoCount >= videoMax) {
                                    // video limit reached => skip
                                    removeAttList.add(att);
                                    continue; //continue for
                                }
                                videoCount++;
                            }
                        }
                        attList.removeAll(removeAttList);
                    }

                    // load contact-data for estate
                    taskCallback.checkCancelled();
                    contact = null;
                    contactId = estate.getContactId();
                    if (!StringUtils.isBlank(contactId)) {
                        try {
                            contactIdParts = contactId.split("\\.");
                            // Only the part after the last "." is parsed as the numeric contact
                            // ID. For example, "a.b.42" loads contact 42 and "42" loads contact
                            // 42. A non-numeric last part or a failed load is logged, and the
                            // exposé is built without a contact.
                            contact = AgencyContact.loadContact(Long.valueOf(contactIdParts[contactIdParts.length - 1]));
                        } catch (Exception ex) {
                            contact = null;
                            logger.warn("could not load contact!");
                            logger.warn("> " + contactId);
                            logger.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                    }

                    // create website for estate
                    taskCallback.checkCancelled();
                    htmlExpose.storeWebsite(estate, agent, contact,
                            new File(exposeDir.getAbsolutePath() + File.separator
                                    + estate.getIdNr()), "../../website.css");

                    // store link and information for starting page
                    htmlIndex.addItem(estate, exposeDir.getName(),
                            !isImageModeDisabled(), isPdfIncluded());

                    // build URL of the estate's exposé
                    taskCallback.checkCancelled();
                    String catalogUrl = (getBaseUrl() != null) ? getBaseUrl().trim() : "";
                    if (!catalogUrl.endsWith("/")) {
                        catalogUrl = catalogUrl + "/";
                    }
                    catalogUrl = catalogUrl + "expose/" + estate.getIdNr() + "/";

                    // export trovit feed (http://www.trovit.de)
                    taskCallback.checkCancelled();
                    Ad trovitAd;
                    if (trovitWriter != null && trovitList != null) {
                        trovitWriter.setBaseUrl(catalogUrl);
                        trovitAd = trovitWriter.write(estate, agent.getCompany().getCompanyName());
                        if (trovitAd != null) {
                            trovitAd.setUrl(catalogUrl + "index.html");

                            if (trovitAd.getPictures() != null) {
                                // change image urls for huge exports
                                int count = 0;
                                // Feed image URLs are replaced by "img_1.jpg", "img_2.jpg", …
                                // inside the exposé folder, numbered from 1 in the order the
                                // pictures appear in the ad.
                                for (Picture pict : trovitAd.getPictures().getPicture()) {
                                    count++;
                                    pict.setPictureUrl(new URL(catalogUrl + "img_" + count + ".jpg").toString());
                                }
                            }

                            trovitList.add(trovitAd);
                        }
                    }

                    // export immobiliare feed (http://www.immobiliare.it)
                    taskCallback.checkCancelled();
                    Feed.Properties.Property immobiliareProperty;
                    if (immobiliareWriter != null && immobiliareList != null) {
                        // The immobiliare feed only receives estates whose address country is
                        // "IT", compared case-insensitively. Others are skipped without a log
                        // entry.
                        if ("IT".equalsIgnoreCase(estate.getAdress().getCountry())) {
                            List<Exception> immobiliareErrors = new ArrayList<Exception>();
                            immobiliareWriter.setBaseUrl(catalogUrl);
                            immobiliareProperty = immobiliareWriter.convertEstate(
                                    estate, agent, contact, immobiliareErrors);
                            // An estate that produced any conversion error is left out of the
                            // feed, even if a property object was returned. The errors are not
                            // logged here.
                            if (immobiliareProperty != null && immobiliareErrors.isEmpty()) {
                                immobiliareList.add(immobiliareProperty);
                            }
                        }
                    }

                    // export kyero feed (http://www.kyero.com)
                    taskCallback.checkCancelled();
                    PropertyType kyeroProperty;
                    if (kyeroWriter != null && kyeroList != null) {
                        List<Exception> kyeroErrors = new ArrayList<Exception>();
                        kyeroWriter.setBaseUrl(catalogUrl);
                        kyeroProperty = kyeroWriter.convertEstate(estate, kyeroErrors);
                        // Kyero takes estates from every country, but as with immobiliare, any
                        // conversion error drops the estate from the feed.
                        if (kyeroProperty != null && kyeroErrors.isEmpty()) {
                            kyeroProperty.setUrl(new URL(catalogUrl + "index.html"));

                            if (kyeroProperty.getImages() != null) {
                                // change image urls for huge exports
                                int count = 0;
                                // Same numbering as the trovit feed: the n-th image in the
                                // property becomes "img_n.jpg" in the exposé folder.
                                for (ImagesType.Image image : kyeroProperty.getImages().getImage()) {
                                    count++;
                                    image.setUrl(new URL(catalogUrl + "img_" + count + ".jpg"));
                                }
                            }

                            kyeroList.add(kyeroProperty);
                        }
                    }

                    // export rss/atom feeds
                    taskCallback.checkCancelled();
                    if (rssFeed != null || atomFeed != null) {
                        // One entry object is shared by both the RSS and the Atom feed, so any
                        // change to it affects both outputs.
                        SyndEntry entry = new SyndEntryImpl();
                        entry.setAuthor(agent.getCompany().getCompanyName());
                        entry.setLink(catalogUrl + "index.html");
                        if (estate.getPublishBegin() != null) {
                            entry.setPublishedDate(estate.getPublishBegin());
                        }
                        entry.setUpdatedDate(new Date());
                        entry.setUri(catalogUrl + "index.html");

                        // build entry caption / title
                        String entryTitle = estate.getTitle(getLocale());
                        if (entryTitle == null) {
                            entryTitle = OpenEstateUtils.translateEstate(
                                    estate.getType().getName(), getLocale()) + " / "
                                    + OpenEstateUtils.translateAction(
                                    estate.getAction(), getLocale());
                        }
                        // The title is prefixed with the public ID, or with "#" and the internal
                        // ID when no public ID is set. For example, "#17 » " followed by the
                        // translated type and action when the estate has no title of its own.
                        if (!StringUtils.isBlank(estate.getPublicId())) {
                            entryTitle = estate.getPublicId().trim() + " » " + entryTitle;
                        } else {
                            entryTitle = "#" + estate.getIdNr() + " » " + entryTitle;
                        }
                        entry.setTitle(entryTitle);

                        // build entry content
                        SyndContent entryContent = new SyndContentImpl();
                        entryContent.setType("text/plain");
                        String entryDescription = null;
                        String id = "FREITEXTE.KURZ_BESCHR";
                        // find short description attribute
                        if (estate.hasAttribute(id)) {
                            entryDescription = estate.writeValue(estate.getAttribute(id), getLocale());
                        }
                        // The description falls back from the short description to the object
                        // description, then to the entry title. An entry therefore never has blank
                        // content.
                        if (StringUtils.isBlank(entryDescription)) {
                            id = "FREITEXTE.OBJEKT_BESCHR";
                            // find object description attribute
                            if (estate.hasAttribute(id)) {
                                entryDescription = estate.writeValue(estate.getAttribute(id), getLocale());
                            }
                        }
                        if (StringUtils.isBlank(entryDescription)) {
                            entryDescription = entryTitle;
                        }
                        entryContent.setValue(entryDescription);
                        entry.setDescription(entryContent);
                        if (rssFeed != null) {
                            rssFeed.getEntries().add(entry);
                        }
                        if (atomFeed != null) {
                            atomFeed.getEntries().add(entry);
                        }
                    }
                } catch (IOException ex) {
                    // A file write failure for one estate aborts the whole export.
                    throw new AgencyExportException(
                            "Can't save estate #" + estateId + "!", ex);
                } catch (OpenEstateException ex) {
                    // Data problems in one estate only skip the rest of that estate's steps, such
                    // as feeds and entries not yet reached. The loop continues with the next
                    // estate.
                    logger.warn("Estate #" + estateId + " contains problems!");
                    logger.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        // create starting page of website
        taskCallback.checkCancelled();
        try {
            htmlIndex.storeWebsites(agent, 10, exportDir, "website.css");
        } catch (IOException ex) {
            throw new AgencyExportException("Can't save index files!", ex);
        }

        // write trovit feed
        if (trovitWriter != null && trovitList != null) {
            taskCallback.checkCancelled();
            try {
                File trovitXml = new File(exportDir.getPath() + File.separator + "trovit.xml");
                Trovit feedTrovit = TrovitUtils.getFactory().createTrovit();
                feedTrovit.getAd().addAll(trovitList);
                TrovitUtils.marshallWithCDATA(TrovitUtils.createMarshaller(), feedTrovit, trovitXml);
            } catch (Exception ex) {
                throw new AgencyExportException("Can't save trovit feed!", ex);
            }
        }

        // write immobiliare feed
        if (immobiliareWriter != null && immobiliareList != null) {
            taskCallback.checkCancelled();
            try {
                File immobiliareXml = new File(exportDir.getPath() + File.separator + "immobiliare.xml");
                Feed feedImmobiliare = immobiliareWriter.createRoot();
                feedImmobiliare.getMetadata().setPublisher(
                        immobiliareWriter.convertAgent(agent));
                feedImmobiliare.setProperties(ImmobiliareUtils.getFactory().createFeedProperties());
                feedImmobiliare.getProperties().getProperty().addAll(immobiliareList);
                ImmobiliareUtils.createMarshaller().marshal(feedImmobiliare, immobiliareXml);
            } catch (Exception ex) {
                throw new AgencyExportException("Can't save immobiliare feed!", ex);
            }
        }

        // write kyero feed
        if (kyeroWriter != null && kyeroList != null) {
            taskCallback.checkCancelled();
            try {
                File kyeroXml = new File(exportDir.getPath() + File.separator + "kyero.xml");
                Root feedKyero = kyeroWriter.createRoot();
                feedKyero.setAgent(kyeroWriter.convertAgent(agent));
                feedKyero.getProperty().addAll(kyeroList);
                KyeroUtils.createMarshaller().marshal(feedKyero, kyeroXml);
            } catch (Exception ex) {
                throw new AgencyExportException("Can't save kyero feed!", ex);
            }
        }

        // write rss feed
        if (rssFeed != null) {
            taskCallback.checkCancelled();
            try {
                File rssXml = new File(exportDir.getPath() + File.separator + "rss.xml");
                FileWriter rssOut = null;
                try {
                    rssOut = new FileWriter(rssXml);
                    SyndFeedOutput feedWriter = new SyndFeedOutput();
                    feedWriter.output(rssFeed, rssOut);
                } finally {
                    IOUtils.closeQuietly(rssOut);
                }
            } catch (Exception ex) {
                throw new AgencyExportException("Can't save rss feed!", ex);
            }
        }

        // write atom feed
        if (atomFeed != null) {
            taskCallback.checkCancelled();
            try {
                File atomXml = new File(exportDir.getPath() + File.separator + "atom.xml");
                FileWriter atomOut = null;
                try {
                    atomOut = new FileWriter(atomXml);
                    SyndFeedOutput atomWriter = new SyndFeedOutput();
                    atomWriter.output(atomFeed, atomOut);
                } finally {
                    IOUtils.closeQuietly(atomOut);
                }
            } catch (Exception ex) {
                throw new AgencyExportException("Can't save atom feed!", ex);
            }
        }

        return exportDir;
    }

    /**
     * Prepares the FTP transport and upload.
     * <p>
     * Checks if a full update or an incremental transport is required.
     *
     * @param transport - the FTP transport settings
     * @param data - the export data
     * @param localDir - the local directory of the generated export
     * @param ftpClient - the FTP client, usable for data transfer
     * @param ftpDirectory - the working directory on the FTP server
     * @param taskCallback - monitor for this background task
     * @throws AgencyExportException
     * @throws ImmoToolTaskCancelledException
     */
    @Override
    public void doPrepareFtpTransport(FtpTransport transport,
            AgencyExportSummary data, File localDir,
            FTPClient ftpClient, String ftpDirectory,
            ImmoToolTask.Callback taskCallback)
            throws AgencyExportException, ImmoToolTaskCancelledException {
        // Only a directory export can be listed and stamped; anything else skips FTP preparation
        // entirely.
        if (!localDir.isDirectory()) {
            return;
        }

        LOGGER.info("preparing transport for " + NAME);
        taskCallback.checkCancelled();

        // create list of currently transported files
        StringBuilder contentList = new StringBuilder();
        // The first line of the stamp is a timestamp, not a path. This is why the cleanup loop
        // reading an old stamp starts at index 1.
        contentList.append(System.currentTimeMillis()).append("\n");
        File[] modifiedFiles = localDir.listFiles();
        for (File modifiedFile : modifiedFiles) {
            buildFileList(modifiedFile, "", contentList);
        }

        // load list of previously transported files
        List<String> previousFiles;
        try {
            taskCallback.checkCancelled();
            String[] fileList = ftpClient.listNames();
            // A null listing is treated as an empty folder, which makes the run count as a first
            // export.
            if (fileList == null) {
                fileList = new String[0];
            }
            ftpClient.sendNoOp();
            previousFiles = Arrays.asList(fileList);
        } catch (IOException ex) {
            throw new AgencyExportException(
                    "Can't read existing files from FTP server!", ex);
        }

        // check if an incremental update is possible
        boolean firstExport = !previousFiles.contains(STAMP);

        // A missing stamp file on the server means this path was never exported to. Nothing is
        // cleaned up, but the upload must not clash with existing content.
        if (firstExport) {
            // there was no export to that path before
            // => do a full update 
            // => nothing has to be cleaned up
            taskCallback.checkCancelled();
            LOGGER.info("> first export!");
            File[] exportedFiles = localDir.listFiles();
            // Only top-level names are compared. One local file or folder with the same name as an
            // existing server entry aborts the whole transport, so a first upload cannot overwrite
            // files this export did not create.
            for (File exportedFile : exportedFiles) {
                if (previousFiles.contains(exportedFile.getName())) {
                    throw new AgencyExportException(
                            "The file '" + exportedFile.getName()
                            + "' already exists on the FTP server!");
                }
            }
        } else {
            // an incremental update should be done
            // => clean up files that were deleted for the website before
            LOGGER.info("> load " + STAMP);

            String[] oldItems;
            File tmp = null;
            FileOutputStream out = null;
            try {
                taskCallback.checkCancelled();
                tmp = File.createTempFile("immotool.", ".stamp");
                out = new FileOutputStream(tmp);
                ftpClient.retrieveFile(STAMP, out);
                out.flush();
                // The old stamp is split on "\n", matching the separator buildFileList writes.
                // Each remaining line is a path relative to the FTP working directory.
                oldItems = ImmoToolUtils.readFile(tmp).split("\\n");
            } catch (IOException ex) {
                throw new AgencyExportException(
                        "Can't read '" + STAMP + "' from FTP server!", ex);
            } finally {
                IOUtils.closeQuietly(out);
                FileUtils.deleteQuietly(tmp);
            }

            LOGGER.info("> full update");
            // there was an export before
            // => remove the previously created files listed in the stamp
            String oldItem;
            // Index 0 is the timestamp written by the previous run, so only lines from 1 onward
            // are paths to delete. Blank lines are ignored.
            for (int i = 1; i < oldItems.length; i++) {
                taskCallback.checkCancelled();
                oldItem = (oldItems[i] != null) ? oldItems[i].trim() : null;
                if (!StringUtils.isBlank(oldItem)) {
                    try {
                        // A trailing "/" marks a folder from the old stamp. It is stripped before
                        // removeDirectory, e.g. "expose/" becomes "expose". Failures are only
                        // logged, so a partly cleaned server does not stop the transport.
                        if (oldItem.endsWith("/")) {
                            // remove a whole directory from FTP server
                            // that is older than this export
                            oldItem = oldItem.substring(0, oldItem.length() - 1);
                            LOGGER.info("> remove dir: " + oldItem);
                            if (!ftpClient.removeDirectory(oldItem)) {
                                LOGGER.warn("Can't remove directory '" + oldItem + "'!");
                            }
                        } else {
                            // remove a single file from FTP server
                            // that is older than this export
                            LOGGER.info("> remove file: " + oldItem);
                            if (!ftpClient.deleteFile(oldItem)) {
                                LOGGER.warn("Can't remove file '" + oldItem + "'!");
                            }
                        }
                    } catch (IOException ex) {
                        LOGGER.warn("Can't delete '" + oldItem + "' from FTP server!");
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    }
                }
            }
        }

        LOGGER.info("save " + STAMP);

        // save a new meta data file on the FTP server that contains details
        // about all recently transported files and folders
        FileWriter stampWriter = null;
        FileInputStream stampReader = null;
        // The local file is named exactly STAMP. storeFile uploads it under stamp.getName(), and
        // the next run looks for that exact name in the server listing to decide between first and
        // incremental export.
        File stamp = new File(ImmoToolApp.getApplication().getProject()
                .getTempDirectory().getAbsolutePath() + File.separator + STAMP);
        try {
            // write file with list of uploaded items
            stampWriter = new FileWriter(stamp);
            // The stamp lists everything in the local export directory, so the next run can remove
            // exactly what this run uploads.
            stampWriter.write(contentList.toString());
            stampWriter.flush();

            // send an empty FTP command to avoid time outs
            ftpClient.sendNoOp();

            // upload local list of items
            stampReader = new FileInputStream(stamp);
            // Binary mode uploads the stamp byte for byte, so the next run splits the same lines
            // it wrote here.
            if (!ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE)) {
                LOGGER.warn("Can't change file-type!");
            }
            if (!ftpClient.storeFile(stamp.getName(), stampReader)) {
                LOGGER.warn("Can't store file: " + stamp.getName());
            }

            // send an empty FTP command to avoid time outs
            ftpClient.sendNoOp();
        } catch (IOException ex) {
            throw new AgencyExportException(
                    "Can't write '" + STAMP + "' to FTP server!", ex);
        } finally {
            IOUtils.closeQuietly(stampWriter);
            IOUtils.closeQuietly(stampReader);
            FileUtils.deleteQuietly(stamp);
        }
    }

    /**
     * Returns the URL prefix for all exposé references. Example: if the website
     * is uploaded to
     * <code>http://www.domain.tld<strong>/website/</strong></code> the
     * reference to an exposé is
     * <code>http://www.domain.tld<strong>/website/</strong>expose/123/</code>
     * The user should assure that this prefix won't be broken by 301-redirects
     * when uploading to an FTP server. If no prefix was set a relative URL is
     * used where all references start with "expose/".
     *
     * @return the prefix for all estate-exposes
     */
    public String getBaseUrl() {
        if (baseUrl == null) {
            return null;
        } else if (baseUrl.trim().length() == 0) {
            return "";
        } else if (!baseUrl.trim().endsWith("/")) {
            return baseUrl.trim() + "/";
        } else {
            return baseUrl;
        }
    }

    /**
     * Returns the company name of the website provider.
     *
     * @return the company name
     */
    public String getCompany() {
        return company;
    }

    /**
     * Returns a list of filters to define which estates should be included in
     * this export.
     *
     * @return the list of filters
     */
    public List<WebsiteExportFilter> getFilters() {
        return filters;
    }

    /**
     * Returns if a map should be uploaded to the website and what map library
     * to use.
     *
     * @return the map library to use
     */
    public String getMap() {
        return map;
    }

    /**
     * Returns the internal unique name of that export type.
     *
     * @return the name of that export
     */
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returns the report setup to use for PDF-generation.
     *
     * @return the report setup ID
     */
    public Long getPdfSetupId() {
        return exposePdfSetupId;
    }

    /**
     * Returns an URL or an absolute local path to an alternate CSS file that
     * should be used to display the exposes.
     *
     * @return the location of an alternate CSS file
     */
    public String getStylesheetUrl() {
        return stylesheetUrl;
    }

    /**
     * Returns the caption of this export type.
     *
     * @return the displayable caption of this export type
     */
    @Override
    public String getTitle() {
        return "Website: HTML-Export";
    }

    /**
     * Returns true if an Atom news feed is created on website export.
     *
     * @return the change export Atom news feed flag
     */
    public boolean isAtomFeedExport() {
        return exportAtomFeed;
    }

    /**
     * Returns true if the agent is displayed on exposé pages.
     *
     * @return the agent information enabled
     */
    public boolean isExposeAgentVisible() {
        return exposeAgentVisible;
    }

    /**
     * Returns true if the contact person is displayed on exposé pages.
     *
     * @return the contact person information enabled
     */
    public boolean isExposeContactVisible() {
        return exposeContactVisible;
    }

    /**
     * Returns true if the exposé pages should contain legal information about
     * the export.
     *
     * @return the legal information to the exposé page enabled
     */
    public boolean isExposeTermsVisible() {
        return exposeTermsVisible;
    }

    /**
     * Returns true if pop-up images with "colorbox" is enabled.
     *
     * @return the colorbox support enabled
     */
    public boolean isImageExportWithColorbox() {
        return exportImagesWithColorbox;
    }

    /**
     * Returns if an XML news feed is created for portal site
     * http://www.immobiliare.it/.
     *
     * @return the change export XML news feed flag
     */
    public boolean isImmobiliareFeedExport() {
        return exportImmobiliareFeed;
    }

    /**
     * Returns if an XML news feed is created for portal site
     * http://www.kyero.com/.
     *
     * @return the change export XML news feed flag
     */
    public boolean isKyeroFeedExport() {
        return exportKyeroFeed;
    }

    /**
     * Returns true if a pdf-version of the exposé should be added to the
     * website.
     *
     * @return the internal PDF version included flag
     */
    public boolean isPdfIncluded() {
        // Any ID of 0 or below, or null, means no PDF version. save() stores "0" in that case, and
        // load() defaults to 0.
        return (exposePdfSetupId != null && exposePdfSetupId > 0);
    }

    /**
     * Returns if an RSS news feed is created on website export.
     *
     * @return the change export RSS news feed flag
     */
    public boolean isRssFeedExport() {
        return exportRssFeed;
    }

    /**
     * Returns if an XML news feed is created for portal site
     * http://www.trovit.de/.
     *
     * @return the change export XML news feed flag
     */
    public boolean isTrovitFeedExport() {
        return exportTrovitFeed;
    }

    /**
     * Avoids ZIP exports.
     *
     * @return allways false
     */
    @Override
    public boolean isZipped() {
        return false;
    }

    /**
     * Loads all export settings from the given properties buffer.
     *
     * @param properties the properties to read
     */
    @Override
    public void load(Properties properties) {
        super.load(properties);

        setBaseUrl(properties.getProperty(KEY_BASE_URL, ""));
        setCompany(properties.getProperty(KEY_COMPANY, ""));
        setAtomFeedExport(ImmoToolUtils.getPropertyAsBoolean(
                KEY_FEED_ATOM, Boolean.FALSE, properties));
        setKyeroFeedExport(ImmoToolUtils.getPropertyAsBoolean(
                KEY_FEED_KYERO, Boolean.FALSE, properties));
        setImmobiliareFeedExport(ImmoToolUtils.getPropertyAsBoolean(
                KEY_FEED_IMMOBILIARE, Boolean.FALSE, properties));
        setRssFeedExport(ImmoToolUtils.getPropertyAsBoolean(
                KEY_FEED_RSS, Boolean.FALSE, properties));
        // The legacy key KEY_TROVIT is only read as the default when KEY_FEED_TROVIT is absent.
        // save() writes only the new key.
        setTrovitFeedExport(ImmoToolUtils.getPropertyAsBoolean(
                KEY_FEED_TROVIT, ImmoToolUtils.getPropertyAsBoolean(
                KEY_TROVIT, Boolean.FALSE, properties), properties));
        setExposeAgentVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_EXPOSE_AGENT, Boolean.TRUE, properties));
        setExposeContactVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_EXPOSE_CONTACT, Boolean.TRUE, properties));
        setExposeTermsVisible(ImmoToolUtils.getPropertyAsBoolean(KEY_EXPOSE_TERMS, Boolean.TRUE, properties));
        setImageMode(properties.getProperty("export.imagemode", "file"));
        setImageExportWithColorbox(ImmoToolUtils.getPropertyAsBoolean(
                KEY_IMAGES_COLORBOX, Boolean.TRUE, properties));
        setMap(properties.getProperty(KEY_MAP));
        setPdfSetupId(ImmoToolUtils.getPropertyAsLong(KEY_EXPOSE_PDF_SETUP, 0L, properties));
        setStylesheetUrl(properties.getProperty(KEY_STYLE_SRC, ""));

        // The legacy image keys can only add JPEG and PNG to the exported MIME types. They never
        // remove a type. KEY_IMAGES takes precedence over KEY_INCLUDE_IMAGES.
        Boolean tmp = ImmoToolUtils.getPropertyAsBoolean(
                KEY_IMAGES, ImmoToolUtils.getPropertyAsBoolean(
                KEY_INCLUDE_IMAGES, Boolean.FALSE, properties), properties);
        if (Boolean.TRUE.equals(tmp)) {
            if (!getMimeTypes().contains("image/jpeg")) {
                getMimeTypes().add("image/jpeg");
            }
            if (!getMimeTypes().contains("image/png")) {
                getMimeTypes().add("image/png");
            }
        }

        // The legacy media key likewise only adds PDF to the exported MIME types.
        tmp = ImmoToolUtils.getPropertyAsBoolean(KEY_MEDIA, Boolean.FALSE, properties);
        if (Boolean.TRUE.equals(tmp)) {
            if (!getMimeTypes().contains("application/pdf")) {
                getMimeTypes().add("application/pdf");
            }
        }

        // restore filter
        Enumeration en = properties.propertyNames();
        Object key;
        String[] values;
        String action;
        String type;
        while (en.hasMoreElements()) {
            key = en.nextElement();
            if (!key.toString().startsWith(KEY_FILTER + ".")) {
                continue;
            }
            // Each filter value is "action,type", and a blank part means any. For example, ",X"
            // keeps only type X for every action. Key order from properties is not defined, but
            // supportsEstateType accepts a match from any filter, so order does not matter.
            values = properties.get(key).toString().split(",");
            action = (!StringUtils.isBlank(values[0])) ? values[0].trim() : null;
            type = (values.length > 1 && !StringUtils.isBlank(values[1])) ? values[1].trim() : null;
            getFilters().add(createFilter(action, type));
        }
    }

    /**
     * Saves all current export settings to the given properties buffer.
     *
     * @param properties the properties to write
     */
    @Override
    public void save(Properties properties) {
        super.save(properties);

        properties.setProperty(KEY_BASE_URL, getBaseUrl());
        properties.setProperty(KEY_COMPANY, getCompany());
        properties.setProperty(KEY_EXPOSE_AGENT, Boolean.valueOf(isExposeAgentVisible()).toString());
        properties.setProperty(KEY_EXPOSE_CONTACT, Boolean.valueOf(isExposeContactVisible()).toString());
        properties.setProperty(KEY_EXPOSE_PDF_SETUP, isPdfIncluded() ? getPdfSetupId().toString() : "0");
        properties.setProperty(KEY_EXPOSE_TERMS, Boolean.valueOf(isExposeTermsVisible()).toString());
        properties.setProperty(KEY_IMAGES_COLORBOX, Boolean.valueOf(isImageExportWithColorbox()).toString());
        properties.setProperty(KEY_STYLE_SRC, getStylesheetUrl());
        properties.setProperty(KEY_FEED_IMMOBILIARE, Boolean.valueOf(isImmobiliareFeedExport()).toString());
        properties.setProperty(KEY_FEED_RSS, Boolean.valueOf(isRssFeedExport()).toString());
        properties.setProperty(KEY_FEED_TROVIT, Boolean.valueOf(isTrovitFeedExport()).toString());
        properties.setProperty(KEY_FEED_ATOM, Boolean.valueOf(isAtomFeedExport()).toString());
        properties.setProperty(KEY_FEED_KYERO, Boolean.valueOf(isKyeroFeedExport()).toString());
        properties.setProperty("export.imagemode", String.valueOf(getImageMode()));
        // No map key is written when the map is off, and load() then reads null.
        if (getMap() != null) {
            properties.setProperty(KEY_MAP, getMap());
        }

        // save filter
        int i = 0;
        String tmpStr;
        for (WebsiteExportFilter filt : getFilters()) {
            // A null action or type is written as an empty part, which load() reads back as null.
            // Filters are numbered from 0 as "export.filter.0", "export.filter.1", ….
            tmpStr = "";
            if (filt.getEstateAction() != null) {
                tmpStr += filt.getEstateAction().trim();
            }
            tmpStr += ",";
            if (filt.getEstateType() != null) {
                tmpStr += filt.getEstateType().trim();
            }
            properties.setProperty(KEY_FILTER + "." + i, tmpStr);
            i++;
        }
    }

    /**
     * Copies a file from the current Jar-archive to a given local file-path.
     *
     * @param resName the internal name of the resource
     * @param resFile the local file name and system path
     * @throws IOException
     */
    private static void saveResource(String resName, File resFile)
            throws IOException {
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(WebsiteHtmlExport.class.getResourceAsStream(
                    "/com/jallalio/openestate/tool/agency/utils/resources/html/" + resName));
            ImmoToolUtils.writeStreamToFile(is, resFile);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Enables/disables the creation of an Atom news feed for website export.
     * The Atom news feed will be saved in "atom.xml" of the export directory.
     *
     * @param atomFeedExport the new export Atom news feed flag
     */
    public void setAtomFeedExport(boolean atomFeedExport) {
        this.exportAtomFeed = atomFeedExport;
    }

    /**
     * Sets the URL prefix for all exposé references. Example: if the website is
     * uploaded to
     * <code>http://www.domain.tld<strong>/website/</strong></code> the
     * reference to an exposé is
     * <code>http://www.domain.tld<strong>/website/</strong>expose/123/</code>
     * The user should assure that this prefix won't be broken by 301-redirects
     * when uploading to an FTP server. If no prefix was set a relative URL is
     * used where all references start with "expose/".
     *
     * @param baseUrl the new prefix for all estate-exposes
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Sets the company name of the website provider.
     *
     * @param company the new company name
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Enables/disables the display of the agent data on exposé page.
     *
     * @param exposeAgentVisible the new agent data enabled
     */
    public void setExposeAgentVisible(boolean exposeAgentVisible) {
        this.exposeAgentVisible = exposeAgentVisible;
    }

    /**
     * Enables/disables the display of the contact person data on exposé page.
     *
     * @param exposeContactVisible the new contact person data enabled
     */
    public void setExposeContactVisible(boolean exposeContactVisible) {
        this.exposeContactVisible = exposeContactVisible;
    }

    /**
     * Enables/disables the display of legal text below exposé page.
     *
     * @param exposeTermsVisible the legal text enabled
     */
    public void setExposeTermsVisible(boolean exposeTermsVisible) {
        this.exposeTermsVisible = exposeTermsVisible;
    }

    /**
     * Enables/disables "Colorbox"-support. When enabled the "Colorbox" scripts
     * are added to the website.
     *
     * @param enable the new colorbox support
     */
    public void setImageExportWithColorbox(boolean enable) {
        this.exportImagesWithColorbox = enable;
    }

    /**
     * Sets the XML news feed to upload to an FTP server. This news feed is
     * created for portal site http://www.immobiliare.it/.
     *
     * @param xmlFeed the new export XML news feed flag
     */
    public void setImmobiliareFeedExport(boolean xmlFeed) {
        this.exportImmobiliareFeed = xmlFeed;
    }

    /**
     * Sets the XML news feed to upload to an FTP server. This news feed is
     * created for portal site http://www.kyero.com/.
     *
     * @param xmlFeed the new export XML news feed flag
     */
    public void setKyeroFeedExport(boolean xmlFeed) {
        this.exportKyeroFeed = xmlFeed;
    }

    /**
     * Sets the language for the website export.
     * <p>
     * Overridden to make sure that a language (locale) is always set; German
     * is used if none is given.
     *
     * @param locale the new language for the export
     */
    @Override
    public void setLanguage(Locale locale) {
        // A null locale falls back to German, so the export always has a language. The constructor
        // initially uses the system default locale.
        super.setLanguage((locale != null) ? locale : Locale.GERMAN);
    }

    /**
     * Sets if a map should be uploaded to the website and what library to use.
     *
     * @param map the new map library to use
     */
    public void setMap(String map) {
        // Only "google" and "osm" are accepted, in any letter case, and stored in canonical form.
        // Any other value, including null, turns the map off.
        if (MAP_GOOGLE.equalsIgnoreCase(map)) {
            this.map = MAP_GOOGLE;
        } else if (MAP_OSM.equalsIgnoreCase(map)) {
            this.map = MAP_OSM;
        } else {
            this.map = null;
        }
    }

    /**
     * Sets the report to use for PDF-generation.
     *
     * @param pdfSetupId the new report setup ID
     */
    public void setPdfSetupId(Long pdfSetupId) {
        this.exposePdfSetupId = pdfSetupId;
    }

    /**
     * Sets the RSS news feed to upload to an FTP server.
     *
     * @param rssFeed the new change export RSS news feed flag
     */
    public void setRssFeedExport(boolean rssFeed) {
        this.exportRssFeed = rssFeed;
    }

    /**
     * Sets an URL or an absolute local path to an alternate CSS file that
     * should be used to display the exposes.
     *
     * @param stylesheetUrl the path to a CSS file
     */
    public void setStylesheetUrl(String stylesheetUrl) {
        this.stylesheetUrl = stylesheetUrl;
    }

    /**
     * Sets the XML news feed to upload to an FTP server. This news feed is
     * created for portal site http://www.trovit.de/.
     *
     * @param xmlFeed the new export XML news feed flag
     */
    public void setTrovitFeedExport(boolean xmlFeed) {
        this.exportTrovitFeed = xmlFeed;
    }

    /**
     * Final to avoid wrong ZIP exports.
     *
     * @param zipped to be ignored
     */
    @Override
    public final void setZipped(boolean zipped) {
        // The argument is ignored and zipping is always forced off. The method is final, so the
        // constructor can call it through build() without a subclass changing it.
        super.setZipped(false);
    }

    /**
     * Returns true if the given estate contains data for this export.
     * <p>
     * An export with enabled filters will only accept estates that match any
     * of the given filters. An export without filters will accept every
     * estate.
     *
     * @param objType the internal estate type
     * @param action the internal estate action
     * @return the estate is part of that export
     */
    @Override
    public boolean supportsEstateType(String objType, String action) {
        // No filters means every estate is exported.
        if (getFilters().isEmpty()) {
            return true;
        }

        String tmpAction;
        String tmpObjType;
        for (WebsiteExportFilter filter : getFilters()) {
            // check action
            tmpAction = filter.getEstateAction();
            // A blank filter action matches every action. Otherwise the action must match
            // case-insensitively, or the next filter is tried.
            if (!StringUtils.isBlank(tmpAction) && !tmpAction.equalsIgnoreCase(action)) {
                continue;//continue for
            }

            // check object type
            tmpObjType = filter.getEstateType();
            // A filter with a matching action and a blank type accepts the estate regardless of
            // type.
            if (StringUtils.isBlank(tmpObjType)) {
                return true;
            }

            // reference type should match directly
            if (tmpObjType.equalsIgnoreCase(objType)) {
                return true;
            }

            // traverse all super types of the estate object
            String childType = objType;
            // Walk up the type hierarchy. A filter type accepts an estate whose type has that type
            // anywhere among its ancestors, not only as its direct parent. The walk stops when a
            // type has no parent.
            while (childType != null) {
                try {
                    OpenEstateType typeInfos = OpenEstateType.newInstance(childType);
                    if (typeInfos == null || StringUtils.isBlank(typeInfos.getParent())) {
                        break;//while
                    }
                    childType = typeInfos.getParent();

                    // check parent type (this indirectly includes super types)
                    if (tmpObjType.equalsIgnoreCase(childType)) {
                        return true;
                    }
                } catch (Exception ex) {
                    LOGGER.warn("internal problem during website-export!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    break;//while
                }
            }
        }

        return false;
    }

    /**
     * Final to disable incremental updates.
     *
     * @return allways false
     */
    @Override
    public final boolean supportsIncrementalUpdate() {
        // Incremental updates are never offered. doPrepareFtpTransport instead deletes everything
        // listed in the previous stamp before the new upload.
        return false;
    }
}
