package com.jallalio.openestate.tool.agency.expose;

import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;
import com.lowagie.text.DocumentException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An exposé of an estate: a document builder, whose settings are kept as a map of texts.
 * <p>
 * {@link #generate(long, ImmoToolProject, Connection, OutputStream)} loads the estate with its contact person, files
 * and links from the project and lets the builder write the document.
 */
public abstract class AbstractExpose extends HashMap<String, String> {

    /**
     * The exposé is itself a map; the settings below are its entries, stored as text.
     */
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractExpose.class);

    /**
     * Resolution of the images in the document, if none is set.
     */
    public static final int DEFAULT_RESOLUTION = 150;

    /**
     * Keys of the settings in this map.
     */
    private static final String LOCALE = "locale";
    private static final String ORIENTATION = "orientation";
    private static final String RESOLUTION = "resolution";
    private static final String SHOW_CONTACT = "showContact";
    private static final String PUBLISH_ADDRESS = "publish.address";
    private static final String PUBLISH_PRICES = "publish.prices";
    private static final String PUBLISH_FILES = "publish.files";
    private static final String PUBLISH_LINKS = "publish.links";
    private static final String TEMPLATE = "template";
    private static final String TEMPLATE_ID = "template.id";

    /**
     * Language of the document, taken from the settings by init.
     */
    protected Locale locale = null;

    /**
     * Orientation of the pages, taken from the settings by init.
     */
    protected Orientation orientation = null;

    /**
     * Time of the generation.
     */
    protected Date now = null;

    private transient ImmoToolProject project = null;
    private transient Connection connection = null;
    private transient DbAgencyExtension dbExtension = null;
    /**
     * Transient: loaded for one generation, not part of the stored settings.
     */
    private transient DbAgencyObject estateObject = null;
    private transient DbAgencyContact estateContact = null;
    private transient DbFile[] estateFiles = null;
    private transient DbLink[] estateLinks = null;
    private transient File tempDir = null;

    /**
     * Write the document into a stream. Called by generate, after init.
     *
     * @param out stream to write to
     * @throws IOException if the document can't be written
     * @throws DocumentException if the document can't be built
     */
    protected abstract void build(OutputStream out) throws IOException, DocumentException;

    /**
     * Create the form to edit the settings of the exposé.
     *
     * @return form
     */
    public abstract AbstractExposePanel createForm();

    /**
     * Get the name, that identifies the kind of exposé.
     *
     * @return name
     */
    public abstract String getName();

    /**
     * Get the title of the kind of exposé.
     *
     * @return title
     */
    public abstract String getTitle();

    /**
     * Generate the exposé of an estate.
     *
     * @param objectId id of the estate
     * @param project the project, that holds the estate
     * @param out stream to write to
     * @throws IOException if the document can't be written
     * @throws DocumentException if the document can't be built
     * @throws SQLException if the estate can't be loaded
     */
    public void generate(long objectId, ImmoToolProject project, OutputStream out) throws IOException, DocumentException, SQLException {
        // The connection is closed by try-with-resources once the document is written.
        try (Connection conn = project.getDbConnection()) {
            generate(objectId, project, conn, out);
        }
    }

    /**
     * Generate the exposé of an estate.
     *
     * @param objectId id of the estate
     * @param project the project, that holds the estate
     * @param conn open connection to the database of the project
     * @param out stream to write to
     * @throws IOException if the document can't be written
     * @throws DocumentException if the document can't be built
     * @throws SQLException if the estate can't be loaded
     */
    public void generate(long objectId, ImmoToolProject project, Connection conn, OutputStream out) throws IOException, DocumentException, SQLException {
        this.dbExtension = DbAgencyExtension.loadByProject(project);
        if (dbExtension == null) {
            throw new SQLException("Can't find the agency database of the project!");
        }
        // The cast requires that the handler returns a DbAgencyObject.
        this.estateObject = (DbAgencyObject) dbExtension.getObjectsHandler().getObject(conn, objectId);
        if (estateObject == null) {
            throw new SQLException("Can't find property #" + objectId + "!");
        }
        // nanoTime() gives each run its own folder name; the folder is created only when a file or
        // template is written.
        this.tempDir = new File(project.getTempDirectory(), "expose-" + System.nanoTime());
        try {
            init(project, conn);
            build(out);
        } finally {
            // The folder is removed even if build() fails; with the connection cleared, the file
            // and template getters return null afterwards.
            FileUtils.deleteQuietly(tempDir);
            this.connection = null;
        }
    }

    /**
     * Load what the document shows from the project. Subclasses prepare their fonts and texts after calling it.
     *
     * @param project the project
     * @param conn open connection to the database of the project
     * @throws SQLException if the data can't be loaded
     */
    protected void init(ImmoToolProject project, Connection conn) throws SQLException {
        this.project = project;
        this.connection = conn;
        // Read once per generation, so build() works from the settings as they were at init.
        this.locale = getLocale();
        this.orientation = getOrientation();
        this.now = new Date();

        final Map<Long, String> languages = dbExtension.getLanguagesHandler().getLanguageMap(conn);
        dbExtension.getObjectsHandler().loadObjectAttribs(conn, estateObject, languages);
        dbExtension.getObjectsHandler().loadObjectTranslations(conn, estateObject, languages);
        final PublishingMode prices = getPublishPrices();
        // DEFAULT keeps the estate's own hidden-prices flag.
        if (PublishingMode.ALWAYS.equals(prices)) {
            estateObject.item.setHiddenPrices(false);
        } else if (PublishingMode.NEVER.equals(prices)) {
            estateObject.item.setHiddenPrices(true);
        }

        estateContact = null;
        // A contactId of zero or less means the estate has no contact person.
        if (isShowContact() && estateObject.contactId > 0) {
            final DbContact[] contacts = dbExtension.getContactsHandler().getContacts(conn, new long[]{estateObject.contactId});
            // Only the first returned contact is used.
            if (contacts.length > 0) {
                estateContact = new DbAgencyContact();
                estateContact.id = contacts[0].id;
                estateContact.item = contacts[0].item;
            }
        }

        final PublishingMode files = getPublishFiles();
        // ALWAYS queries without a filter (null); DEFAULT and NEVER pass Boolean.TRUE.
        estateFiles = dbExtension.getFilesHandler().getFiles(conn, estateObject.id,
                PublishingMode.ALWAYS.equals(files) ? null : Boolean.TRUE, null);
        // NEVER still runs the query, then replaces the result with an empty array.
        if (PublishingMode.NEVER.equals(files)) {
            estateFiles = new DbFile[0];
        }
        dbExtension.getFilesHandler().loadFileTranslations(conn, estateFiles, languages);

        final PublishingMode links = getPublishLinks();
        estateLinks = dbExtension.getLinksHandler().getLinks(conn, estateObject.id,
                PublishingMode.ALWAYS.equals(links) ? null : Boolean.TRUE, null);
        if (PublishingMode.NEVER.equals(links)) {
            estateLinks = new DbLink[0];
        }
        dbExtension.getLinksHandler().loadLinkTranslations(conn, estateLinks, languages);
    }

    /**
     * Put the default settings.
     */
    public void initDefaults() {
        // Resolution null removes the entry, so getResolution() yields DEFAULT_RESOLUTION.
        setLocale(Locale.getDefault());
        setOrientation(Orientation.PORTRAIT);
        setResolution(null);
        setShowContact(true);
        setPublishAddress(PublishingMode.DEFAULT);
        setPublishPrices(PublishingMode.DEFAULT);
        setPublishFiles(PublishingMode.DEFAULT);
        setPublishLinks(PublishingMode.DEFAULT);
        setTemplate(false);
    }

    /**
     * Get the agent of the project.
     *
     * @return agent or <code>null</code>
     */
    public ImmoToolAgent getAgent() {
        return (project != null) ? project.getAgent() : null;
    }

    /**
     * Get the logo of the agent of the project.
     *
     * @return logo or <code>null</code>
     */
    public BufferedImage getAgentLogoImage() {
        final File logo = (project != null) ? project.getAgentLogo() : null;
        // A missing logo or one that is not a regular file gives null, not an error.
        if (logo == null || !logo.isFile()) {
            return null;
        }
        try {
            return ImageIO.read(logo);
        } catch (IOException ex) {
            LOGGER.warn("Can't read the logo of the agent!", ex);
            return null;
        }
    }

    /**
     * Get the contact person of the estate.
     *
     * @return contact person or <code>null</code>, if the estate has none or none is shown
     */
    public DbAgencyContact getEstateContact() {
        return estateContact;
    }

    /**
     * Write the content of a file of the estate into a temporary file, that is removed after the generation.
     *
     * @param file file of the estate
     * @return temporary file or <code>null</code>, if the content can't be read
     */
    public File getEstateFileDownload(DbFile file) {
        if (file == null || connection == null) {
            return null;
        }
        // Example: file 42 named "plan.PDF" becomes "file-42.PDF"; a name without a dot becomes
        // "file-42.bin".
        final File target = new File(tempDir, "file-" + file.id + "." + StringUtils.defaultIfBlank(
                StringUtils.substringAfterLast(file.name, "."), "bin"));
        // Within one generation a file already written is reused instead of downloaded again.
        if (target.isFile()) {
            return target;
        }
        try {
            FileUtils.forceMkdir(tempDir);
            try (OutputStream out = new FileOutputStream(target)) {
                if (!dbExtension.getFilesHandler().downloadContent(connection, file.id, out)) {
                    // Removes the partial file so a later call does not take it as cached.
                    FileUtils.deleteQuietly(target);
                    return null;
                }
            }
            return target;
        } catch (IOException | SQLException ex) {
            LOGGER.warn("Can't load file #" + file.id + "!", ex);
            FileUtils.deleteQuietly(target);
            return null;
        }
    }

    /**
     * Get the files of the estate, that the exposé shows.
     *
     * @return files
     */
    public DbFile[] getEstateFiles() {
        // Before init() or without files an empty array is returned, never null.
        return (estateFiles != null) ? estateFiles : new DbFile[0];
    }

    /**
     * Get the links of the estate, that the exposé shows.
     *
     * @return links
     */
    public DbLink[] getEstateLinks() {
        return (estateLinks != null) ? estateLinks : new DbLink[0];
    }

    /**
     * Get the estate of the exposé.
     *
     * @return estate
     */
    public DbAgencyObject getEstateObject() {
        return estateObject;
    }

    public Locale getLocale() {
        final String value = StringUtils.trimToNull(get(LOCALE));
        // Example: "de-AT" gives German for Austria; a blank or missing entry gives the default
        // locale.
        return (value != null) ? Locale.forLanguageTag(value) : Locale.getDefault();
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        if (locale == null) {
            remove(LOCALE);
        } else {
            put(LOCALE, locale.toLanguageTag());
        }
    }

    public Orientation getOrientation() {
        final String value = StringUtils.trimToNull(get(ORIENTATION));
        try {
            // An unknown stored name falls back to PORTRAIT instead of failing.
            return (value != null) ? Orientation.valueOf(value) : Orientation.PORTRAIT;
        } catch (IllegalArgumentException ex) {
            return Orientation.PORTRAIT;
        }
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        if (orientation == null) {
            remove(ORIENTATION);
        } else {
            put(ORIENTATION, orientation.name());
        }
    }

    /**
     * Get the resolution of the images in the document.
     *
     * @return resolution in dpi; {@link #DEFAULT_RESOLUTION}, if none is set
     */
    public Integer getResolution() {
        final String value = StringUtils.trimToNull(get(RESOLUTION));
        // Example: "300" gives 300; a missing entry gives 150.
        return (value != null) ? Integer.valueOf(value) : DEFAULT_RESOLUTION;
    }

    public void setResolution(Integer resolution) {
        // Zero or a negative value removes the entry, so it reads back as DEFAULT_RESOLUTION.
        if (resolution == null || resolution < 1) {
            remove(RESOLUTION);
        } else {
            put(RESOLUTION, String.valueOf(resolution));
        }
    }

    public boolean isShowContact() {
        final String value = get(SHOW_CONTACT);
        // A missing entry counts as true; any value other than "true", in any case, counts as
        // false.
        return value == null || Boolean.parseBoolean(value);
    }

    public void setShowContact(Boolean show) {
        // Null is stored as "true"; only Boolean.FALSE stores "false".
        put(SHOW_CONTACT, String.valueOf(!Boolean.FALSE.equals(show)));
    }

    public PublishingMode getPublishAddress() {
        return getPublishingMode(PUBLISH_ADDRESS);
    }

    public void setPublishAddress(PublishingMode mode) {
        setPublishingMode(PUBLISH_ADDRESS, mode);
    }

    public PublishingMode getPublishPrices() {
        return getPublishingMode(PUBLISH_PRICES);
    }

    public void setPublishPrices(PublishingMode mode) {
        setPublishingMode(PUBLISH_PRICES, mode);
    }

    public PublishingMode getPublishFiles() {
        return getPublishingMode(PUBLISH_FILES);
    }

    public void setPublishFiles(PublishingMode mode) {
        setPublishingMode(PUBLISH_FILES, mode);
    }

    public PublishingMode getPublishLinks() {
        return getPublishingMode(PUBLISH_LINKS);
    }

    public void setPublishLinks(PublishingMode mode) {
        setPublishingMode(PUBLISH_LINKS, mode);
    }

    private PublishingMode getPublishingMode(String key) {
        final String value = StringUtils.trimToNull(get(key));
        try {
            // An unknown or blank entry gives DEFAULT instead of failing.
            return (value != null) ? PublishingMode.valueOf(value) : PublishingMode.DEFAULT;
        } catch (IllegalArgumentException ex) {
            return PublishingMode.DEFAULT;
        }
    }

    private void setPublishingMode(String key, PublishingMode mode) {
        // Null is stored as DEFAULT, so the entry is always present after a set.
        put(key, ((mode != null) ? mode : PublishingMode.DEFAULT).name());
    }

    /**
     * Tells, if the pages are printed onto a PDF template.
     *
     * @return <code>true</code>, if a template is used
     */
    public boolean isTemplate() {
        // A missing entry counts as false.
        return Boolean.parseBoolean(get(TEMPLATE));
    }

    public void setTemplate(boolean template) {
        put(TEMPLATE, String.valueOf(template));
    }

    public long getTemplateId() {
        final String value = StringUtils.trimToNull(get(TEMPLATE_ID));
        // A missing entry gives 0, which getTemplateFile() treats as no template.
        return (value != null) ? Long.parseLong(value) : 0L;
    }

    public void setTemplateId(long templateId) {
        // Ids below 1 remove the entry, so it reads back as 0.
        if (templateId < 1) {
            remove(TEMPLATE_ID);
        } else {
            put(TEMPLATE_ID, String.valueOf(templateId));
        }
    }

    /**
     * Write the template of the exposé into a temporary file, that is removed after the generation.
     *
     * @return temporary file or <code>null</code>, if the exposé has no template
     */
    public File getTemplateFile() {
        final long id = getTemplateId();
        // Without a template id, or when called outside a generation, there is no file.
        if (id < 1 || connection == null) {
            return null;
        }
        // Unlike estate files, the template is downloaded again on every call, overwriting the
        // file.
        final File target = new File(tempDir, "template-" + id + ".pdf");
        try {
            FileUtils.forceMkdir(tempDir);
            try (OutputStream out = new FileOutputStream(target)) {
                if (!dbExtension.getExposeHandler().downloadExposeFile(connection, id, out)) {
                    FileUtils.deleteQuietly(target);
                    return null;
                }
            }
            return target;
        } catch (IOException | SQLException ex) {
            LOGGER.warn("Can't load the template #" + id + "!", ex);
            FileUtils.deleteQuietly(target);
            return null;
        }
    }

    /**
     * Orientation of the pages.
     */
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }

    /**
     * Horizontal alignment of texts.
     */
    public enum HorizontalAlign {
        LEFT, CENTER, RIGHT, JUSTIFY
    }
}
