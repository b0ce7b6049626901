package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.extensions.ExportExtension;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;

/**
 * A format of the agency's exports: it writes the prepared properties of an export to disk and
 * tells how they are sent. Like a transport, a format keeps its settings in the map itself.
 */
public abstract class AbstractFormat extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;
    /**
     * Keys of the settings in the map; renaming one loses values stored under the old key.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractFormat.class);

    /**
     * Whether an export sends all its properties or only the changed ones.
     */
    public static enum TransferMode implements Translatable {
        /**
         * marktr only marks the text for translation; the lookup happens in getTranslation, so the
         * text follows the locale in use at that moment.
         */
        FULL(I18n.marktr("full transfer")),
        INCREMENTAL(I18n.marktr("incremental transfer"));

        private final String i18nKey;

        private TransferMode(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey, locale);
        }
    }

    /**
     * How the written files are packed before they are sent.
     */
    public static enum Compression implements Translatable {
        UNCOMPRESSED(I18n.marktr("uncompressed")),
        ZIP(I18n.marktr("ZIP archive")),
        GZIP(I18n.marktr("GZIP archive"));

        private final String i18nKey;

        private Compression(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey, locale);
        }
    }

    /**
     * How attachments go with the export.
     */
    public static enum AttachmentMode {
        /**
         * The only mode, and the fallback when the setting is absent.
         */
        FILE
    }

    /**
     * Where a format marks the attachments of a property to be.
     */
    public static enum AttachmentMarker {
        EXTERN, INTERN, REMOTE
    }

    /**
     * Where the watermark is drawn on the images.
     */
    public static enum ImageWatermarkPosition {
        TOP_LEFT, TOP_CENTER, TOP_RIGHT,
        CENTER_LEFT, CENTER_CENTER, CENTER_RIGHT,
        BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
    }

    /**
     * Message codes any format may log.
     */
    public static enum DefaultMessageCode implements Translatable {
        FORMAT_CONVERSION_FAILED(I18n.marktr("conversion to target format failed"));

        private final String i18nKey;

        private DefaultMessageCode(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AbstractFormat.class, i18nKey, locale);
        }
    }

    /**
     * A property can't be exported in this format.
     */
    public static class NotExportableException extends Exception {

        private static final long serialVersionUID = 1L;

        public NotExportableException(String message) {
            super(message);
        }

        public NotExportableException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * The hash of a property can't be calculated.
     */
    public static class HashCalculationException extends Exception {

        private static final long serialVersionUID = 1L;

        public HashCalculationException(String message) {
            super(message);
        }

        public HashCalculationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private static final String AGENT_ID = "agent.id";
    private static final String AGENT_MAIL = "agent.mail";
    private static final String LANGUAGE = "language";
    private static final String LANGUAGES = "languages";
    private static final String COMPRESSION = "compression";
    private static final String ATTACHMENT_MODE = "attachment.mode";
    private static final String ATTACHMENT_MIMETYPES = "attachment.mimetypes";
    private static final String ATTACHMENT_IMAGE_SCALE = "attachment.image.scale";
    private static final String ATTACHMENT_IMAGE_SCALE_WIDTH = "attachment.image.scale.width";
    private static final String ATTACHMENT_IMAGE_SCALE_HEIGHT = "attachment.image.scale.height";
    private static final String PROPERTY_PREFIX = "property.prefix";
    private static final String PROPERTY_PUBLIC_ID = "property.publicId";
    private static final String PROPERTY_IMAGE_LIMIT = "property.image.limit";
    private static final String PROPERTY_VIDEO_LIMIT = "property.video.limit";
    private static final String PROPERTY_ADDRESS_PUBLICATION = "property.address.publication";
    private static final String PROPERTY_ADDRESS_HIDDEN_IF_UNPUBLISHED = "property.address.hiddenIfUnpublished";
    private static final String PROPERTY_PRICE_PUBLICATION = "property.price.publication";
    private static final String PROPERTY_FILE_PUBLICATION = "property.file.publication";
    private static final String PROPERTY_FILE_HIDDEN_IF_UNPUBLISHED = "property.file.hiddenIfUnpublished";
    private static final String PROPERTY_LINK_HIDDEN_IF_UNPUBLISHED = "property.link.hiddenIfUnpublished";
    private static final String PROPERTY_DESCRIPTION_WITH_ENERGY_CERTIFICATE = "property.description.energyCertificate";
    private static final String PROPERTY_IMAGE_WATERMARK = "property.image.watermark";
    private static final String PROPERTY_IMAGE_WATERMARK_ALPHA = "property.image.watermark.alpha";
    private static final String PROPERTY_IMAGE_WATERMARK_WIDTH = "property.image.watermark.width";
    private static final String PROPERTY_IMAGE_WATERMARK_HEIGHT = "property.image.watermark.height";
    private static final String PROPERTY_IMAGE_WATERMARK_MARGIN = "property.image.watermark.margin";
    private static final String PROPERTY_IMAGE_WATERMARK_POSITION = "property.image.watermark.position";

    protected AbstractFormat() {
        super();
    }

    /**
     * Like a transport, a format equals only a format of its own class with the same settings.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        // Two formats of different classes are never equal, even with identical settings.
        if (!this.getClass().equals(obj.getClass())) return false;
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Adds the name's hash to the settings' hash; getName must not return null here.
        return getName().hashCode() + super.hashCode();
    }

    /**
     * The hash of a property as this format writes it; an export sends a property again when its
     * hash changed since it was last published.
     *
     * @param objectId property id
     * @param estate property
     * @return hash
     * @throws NotExportableException if the property can't be exported
     * @throws HashCalculationException if the hash can't be calculated
     */
    public String calculateHashForObject(long objectId, EstateImpl estate)
            throws NotExportableException, HashCalculationException {
        // Preparation alters the estate in place (new id, dropped files and links), so the hash
        // covers the property as sent. Changing the prefix, limits or publication settings
        // therefore changes every hash.
        if (!prepareObjectForExport(objectId, estate))
            throw new NotExportableException("Preparation failed!");
        try (StringWriter writer = new StringWriter()) {
            // Any serialization failure, including one from closing the writer, becomes a
            // HashCalculationException.
            OpenEstateUtils.serializeToXML(estate, writer, false, "UTF-8");
            // Yields 40 hex characters.
            return DigestUtils.sha1Hex(writer.toString());
        } catch (Exception ex) {
            throw new HashCalculationException(ex.getLocalizedMessage(), ex);
        }
    }

    public abstract AbstractFormatPanel createSetupPanel();

    public abstract String getName();

    public abstract String getTitle();

    /**
     * Version of the format, if it comes in several.
     *
     * @return version or <code>null</code>
     */
    public String getVersion() {
        return null;
    }

    public abstract TransferMode[] getSupportedTransferModes();

    public abstract AbstractTransport[] getSupportedTransports();

    /**
     * Write the transfer into the work directory.
     *
     * @param target work directory
     * @param transfer properties to write
     * @param context export context
     * @return the file (or directory) to send
     * @throws IOException if the files can't be written
     * @throws SQLException if the database can't be read
     */
    public abstract File writeToDisk(File target, TransferImpl transfer, ExportContext context)
            throws IOException, SQLException;

    /**
     * Tells, if a file of a property goes with the export.
     *
     * @param objectKey key of the property
     * @param attachment file of the property
     * @return file goes with the export
     */
    protected boolean canPublishAttachment(String objectKey, EstateAttachmentImpl attachment) {
        if (attachment == null) return false;
        // NEVER is checked before ALWAYS. Only under DEFAULT does the file's own flag count.
        // Example: an unpublished file goes only if the hidden flag was set to false.
        if (PublishingMode.NEVER.equals(getPropertyFilePublication())) return false;
        if (PublishingMode.ALWAYS.equals(getPropertyFilePublication())) return true;
        return attachment.isPublished() || !isPropertyFileHiddenIfUnpublished();
    }

    /**
     * Tells, if a link of a property goes with the export.
     *
     * @param objectKey key of the property
     * @param link link of the property
     * @return link goes with the export
     */
    protected boolean canPublishLink(String objectKey, EstateLinkImpl link) {
        if (link == null) return false;
        // Links have no publishing mode, only the hidden flag, which is true when unset.
        return link.isPublished() || !isPropertyLinkHiddenIfUnpublished();
    }

    /**
     * The requests, that send the prepared file over a transport.
     *
     * @param transport transport of the export
     * @param exportFile prepared file
     * @param transferMode transfer mode of the export
     * @return requests to send
     */
    public AbstractTransportRequest[] createExportRequests(AbstractTransport transport, File exportFile,
            TransferMode transferMode) {
        // Each transport gets a single request for the one prepared file. A null or unknown
        // transport gets null, not an empty array.
        if (transport instanceof LocalTransport) {
            return new AbstractTransportRequest[]{new LocalTransport.Request((LocalTransport) transport, exportFile)};
        }
        if (transport instanceof HttpTransport) {
            return new AbstractTransportRequest[]{new HttpTransport.Request((HttpTransport) transport, exportFile)};
        }
        if (transport instanceof FtpTransport) {
            return new AbstractTransportRequest[]{new FtpTransport.Request((FtpTransport) transport, exportFile)};
        }
        if (transport instanceof SftpTransport) {
            return new AbstractTransportRequest[]{new SftpTransport.Request((SftpTransport) transport, exportFile)};
        }
        return null;
    }

    public ExportProcess createExportProcess() {
        return new ExportProcess();
    }

    public String getAgentId() {
        return StringUtils.trimToNull(get(AGENT_ID));
    }

    public String getAgentMail() {
        return StringUtils.trimToNull(get(AGENT_MAIL));
    }

    /**
     * The directory, where the files of a property are written to.
     *
     * @param objectId property id
     * @param attachment file of the property
     * @param workDir work directory of the export
     * @return directory or <code>null</code> for the work directory
     * @throws IOException if the directory can't be determined
     */
    protected File getAttachmentDirectory(long objectId, EstateAttachmentImpl attachment, File workDir)
            throws IOException {
        // By default every file lands directly in the work directory.
        return workDir;
    }

    public int getAttachmentImageScaleHeight() {
        // 0 when unset or not a number.
        return getInt(ATTACHMENT_IMAGE_SCALE_HEIGHT, 0);
    }

    public int getAttachmentImageScaleWidth() {
        return getInt(ATTACHMENT_IMAGE_SCALE_WIDTH, 0);
    }

    public String[] getAttachmentMimeTypes() {
        final String value = StringUtils.trimToNull(get(ATTACHMENT_MIMETYPES));
        // Splits on commas and spaces, dropping empty parts. Example: "image/jpeg, image/png"
        // gives two types. If unset, the result may be null.
        return (value != null) ? StringUtils.split(value, ", ") : getSupportedMimeTypes();
    }

    public AttachmentMode getAttachmentMode() {
        final String value = StringUtils.trimToNull(get(ATTACHMENT_MODE));
        // Case-insensitive, but an unknown name throws IllegalArgumentException.
        return (value != null) ? AttachmentMode.valueOf(value.toUpperCase()) : AttachmentMode.FILE;
    }

    public Compression getCompression() {
        final String value = StringUtils.trimToNull(get(COMPRESSION));
        return (value != null) ? Compression.valueOf(value.toUpperCase()) : Compression.UNCOMPRESSED;
    }

    /**
     * Name of the packed file.
     *
     * @param compression compression
     * @param context export context
     * @return file name
     */
    protected String getCompressedFileName(Compression compression, ExportContext context) {
        final String name = "transfer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm").format(context.stamp);
        // Every compression except GZIP gets ".zip", including UNCOMPRESSED. The stamp only goes
        // down to the minute.
        return Compression.GZIP.equals(compression) ? name + ".tar.gz" : name + ".zip";
    }

    /**
     * Look up a format of the loaded export extensions by its name.
     *
     * @param name name of the format
     * @return new instance of the format or <code>null</code>
     */
    public static AbstractFormat getFormat(String name) {
        final String s = StringUtils.trimToNull(name);
        if (s == null) return null;
        // Loads the extensions and builds new formats on every call. The first name match wins,
        // ignoring case.
        for (ExportExtension extension : ExportExtension.load()) {
            final AbstractFormat[] formats = extension.createFormats();
            if (ArrayUtils.isEmpty(formats)) continue;
            for (AbstractFormat f : formats) {
                if (f.getName().equalsIgnoreCase(s)) return f;
            }
        }
        return null;
    }

    /**
     * All formats of the loaded export extensions by their names.
     *
     * @return formats
     */
    public static Map<String, AbstractFormat> getFormats() {
        final Map<String, AbstractFormat> map = new HashMap<>();
        for (ExportExtension extension : ExportExtension.load()) {
            final AbstractFormat[] formats = extension.createFormats();
            if (ArrayUtils.isEmpty(formats)) continue;
            // A later format with the same name replaces an earlier one. Keys are case-sensitive,
            // unlike in getFormat.
            for (AbstractFormat f : formats) map.put(f.getName(), f);
        }
        return map;
    }

    public Locale getLanguage() {
        final String value = StringUtils.trimToNull(get(LANGUAGE));
        if (value != null) {
            try {
                // An unreadable value is logged and then treated as unset. The result is never
                // null: the environment locale is used, else the JVM default.
                return LocaleUtils.toLocale(value);
            } catch (IllegalArgumentException ex) {
                LOGGER.warn("Can't read language '" + value + "'!");
            }
        }
        final Locale current = ImmoToolEnvironment.getCurrentLocale();
        return (current != null) ? current : Locale.getDefault();
    }

    public Locale[] getLanguages() {
        final String value = StringUtils.trimToNull(get(LANGUAGES));
        // Without the list, the single language is used. With a list, unreadable codes are
        // dropped, so the array can be empty.
        if (value == null) return new Locale[]{getLanguage()};
        final List<Locale> locales = new ArrayList<>();
        for (String code : StringUtils.split(value, ", ")) {
            try {
                locales.add(LocaleUtils.toLocale(code));
            } catch (IllegalArgumentException ex) {
                // an unknown code is skipped
            }
        }
        return locales.toArray(new Locale[0]);
    }

    /**
     * Translation of a message code, that this format logs.
     *
     * @param messageCode code
     * @param language language or <code>null</code> for the current one
     * @return translation or <code>null</code> for an unknown code
     */
    public String getMessageCodeTranslation(String messageCode, Locale language) {
        for (DefaultMessageCode c : DefaultMessageCode.values()) {
            // Only the default codes are known here; a format with its own codes has to override
            // this.
            if (c.name().equalsIgnoreCase(messageCode))
                return (language != null) ? c.getTranslation(language) : c.getTranslation();
        }
        return null;
    }

    public final String getMessageCodeTranslation(String messageCode) {
        return getMessageCodeTranslation(messageCode, null);
    }

    /**
     * The key of a property in the export: its public id, if the format sends public ids, else its
     * database id, each after the prefix of the format and a dash (as the formats cut it off again).
     *
     * @param objectId property id
     * @param objectNr public id of the property
     * @return key
     */
    public String getObjectKey(long objectId, String objectNr) {
        final String prefix = StringUtils.trimToNull(getPropertyPrefix());
        final String nr = StringUtils.trimToNull(objectNr);
        // Example: prefix "ab" with public ids on and public id "X7" gives "ab-X7". With public
        // ids off and id 42 it gives "ab-42", and without a prefix just "42". A blank public id
        // falls back to the database id.
        final String key = (isPropertyPublicId() && nr != null) ? nr : String.valueOf(objectId);
        return (prefix != null) ? prefix + "-" + key : key;
    }

    public String getObjectKey(ExportEntry entry) {
        return getObjectKey(entry.objectId, entry.objectNr);
    }

    public PublishingMode getPropertyAddressPublication() {
        return getPublishingMode(PROPERTY_ADDRESS_PUBLICATION);
    }

    public PublishingMode getPropertyFilePublication() {
        return getPublishingMode(PROPERTY_FILE_PUBLICATION);
    }

    public int getPropertyImageLimit() {
        // 0 means no limit, as does any value up to 0.
        return getInt(PROPERTY_IMAGE_LIMIT, 0);
    }

    public int getPropertyImageWatermarkAlpha() {
        // Alpha defaults to 50 and the margin to 10. No range is checked.
        return getInt(PROPERTY_IMAGE_WATERMARK_ALPHA, 50);
    }

    public int getPropertyImageWatermarkHeight() {
        return getInt(PROPERTY_IMAGE_WATERMARK_HEIGHT, 0);
    }

    public int getPropertyImageWatermarkMargin() {
        return getInt(PROPERTY_IMAGE_WATERMARK_MARGIN, 10);
    }

    public ImageWatermarkPosition getPropertyImageWatermarkPosition() {
        final String value = StringUtils.trimToNull(get(PROPERTY_IMAGE_WATERMARK_POSITION));
        // Null when unset; an unknown name throws.
        return (value != null) ? ImageWatermarkPosition.valueOf(value.toUpperCase()) : null;
    }

    public int getPropertyImageWatermarkWidth() {
        return getInt(PROPERTY_IMAGE_WATERMARK_WIDTH, 0);
    }

    public String getPropertyPrefix() {
        return StringUtils.trimToNull(get(PROPERTY_PREFIX));
    }

    public PublishingMode getPropertyPricePublication() {
        return getPublishingMode(PROPERTY_PRICE_PUBLICATION);
    }

    public int getPropertyVideoLimit() {
        return getInt(PROPERTY_VIDEO_LIMIT, 0);
    }

    /**
     * Mime types of the files, that the format can send.
     *
     * @return mime types or <code>null</code> for any
     */
    public String[] getSupportedMimeTypes() {
        // By default the supported types are the preferred ones; null means any type.
        return getPreferredMimeTypes();
    }

    /**
     * Mime types of the files, that the format prefers; images of other types are converted.
     *
     * @return mime types or <code>null</code> for any
     */
    protected String[] getPreferredMimeTypes() {
        return null;
    }

    /**
     * Tells, if the export settings warn that a full transfer replaces all properties at the
     * receiver.
     *
     * @return warning shown
     */
    public boolean isFullTransportWarningShown() {
        return true;
    }

    /**
     * Set the defaults of a new export in this format.
     */
    public void initDefaults() {
        // Stores the locale in use now, so the export keeps it when the environment locale changes
        // later.
        setLanguage(getLanguage());
        setCompression(Compression.UNCOMPRESSED);
        setAttachmentMode(AttachmentMode.FILE);
        setPropertyAddressPublication(PublishingMode.DEFAULT);
        setPropertyPricePublication(PublishingMode.DEFAULT);
        setPropertyFilePublication(PublishingMode.DEFAULT);
        // Set explicitly because this flag reads false when absent. The file and link flags read
        // true when absent.
        setPropertyAddressHiddenIfUnpublished(true);
    }

    public boolean isAttachmentImageScale() {
        // Absent or anything other than "true" (any case) reads false.
        return Boolean.parseBoolean(get(ATTACHMENT_IMAGE_SCALE));
    }

    public boolean isPropertyAddressHiddenIfUnpublished() {
        return Boolean.parseBoolean(get(PROPERTY_ADDRESS_HIDDEN_IF_UNPUBLISHED));
    }

    public boolean isPropertyDescriptionWithEnergyCertificate() {
        return Boolean.parseBoolean(get(PROPERTY_DESCRIPTION_WITH_ENERGY_CERTIFICATE));
    }

    public boolean isPropertyFileHiddenIfUnpublished() {
        final String value = get(PROPERTY_FILE_HIDDEN_IF_UNPUBLISHED);
        // Absent means true, unlike the address flag.
        return value == null || Boolean.parseBoolean(value);
    }

    public boolean isPropertyImageWatermark() {
        return Boolean.parseBoolean(get(PROPERTY_IMAGE_WATERMARK));
    }

    public boolean isPropertyLinkHiddenIfUnpublished() {
        final String value = get(PROPERTY_LINK_HIDDEN_IF_UNPUBLISHED);
        return value == null || Boolean.parseBoolean(value);
    }

    public boolean isPropertyPublicId() {
        return Boolean.parseBoolean(get(PROPERTY_PUBLIC_ID));
    }

    /**
     * Prepare a property for the export: give it its key (with the prefix) as id, drop the files
     * and links, that don't go with it, and keep the limits of images and videos.
     *
     * @param objectId property id
     * @param estate property
     * @return the property can be exported
     */
    public boolean prepareObjectForExport(long objectId, EstateImpl estate) {
        // Works on the given estate itself, which callers get back altered.
        if (estate == null) return false;
        // the publication of address and prices, as the export sets it over the estate's own
        if (PublishingMode.ALWAYS.equals(getPropertyAddressPublication())) estate.setAddressPublished(true);
        else if (PublishingMode.NEVER.equals(getPropertyAddressPublication())) estate.setAddressPublished(false);
        // Runs after the publication override. So ALWAYS keeps the street, and NEVER strips it
        // whenever the flag is set. Only street, number and coordinates go; the rest of the
        // address stays.
        if (!estate.isAddressPublished() && isPropertyAddressHiddenIfUnpublished() && estate.getAddress() != null) {
            estate.getAddress().setStreet(null);
            estate.getAddress().setStreet2(null);
            estate.getAddress().setStreetNr(null);
            estate.getAddress().setLatitude(null);
            estate.getAddress().setLongitude(null);
        }
        // DEFAULT leaves the estate's own price setting.
        if (PublishingMode.ALWAYS.equals(getPropertyPricePublication())) estate.setHiddenPrices(false);
        else if (PublishingMode.NEVER.equals(getPropertyPricePublication())) estate.setHiddenPrices(true);
        // The public id is read before setId replaces the estate's id.
        final String key = getObjectKey(objectId, estate.getPublicId());
        estate.setId(key);
        final int imageLimit = getPropertyImageLimit();
        final int videoLimit = getPropertyVideoLimit();
        int images = 0, videos = 0;
        // Iterates over a copy because items are removed from the live list.
        for (EstateAttachmentImpl attachment : new ArrayList<>(estate.getAttachments())) {
            if (!canPublishAttachment(key, attachment)) {
                estate.getAttachments().remove(attachment);
                continue;
            }
            // A file without a mime type counts as neither image nor video.
            final String mimeType = StringUtils.trimToEmpty(attachment.getMimeType()).toLowerCase();
            // The counter advances only when a limit is set, and files dropped above are not
            // counted. Example: with limit 3, the fourth and later published images are removed.
            if (mimeType.startsWith("image/") && imageLimit > 0 && ++images > imageLimit) {
                estate.getAttachments().remove(attachment);
            } else if (mimeType.startsWith("video/") && videoLimit > 0 && ++videos > videoLimit) {
                estate.getAttachments().remove(attachment);
            }
        }
        for (EstateLinkImpl link : new ArrayList<>(estate.getLinks())) {
            if (!canPublishLink(key, link)) estate.getLinks().remove(link);
        }
        // True for every non-null estate.
        return true;
    }

    public void setAgentId(String value) {
        putString(AGENT_ID, value);
    }

    public void setAgentMail(String value) {
        putString(AGENT_MAIL, value);
    }

    public void setAttachmentImageScale(Boolean value) {
        putObject(ATTACHMENT_IMAGE_SCALE, value);
    }

    public void setAttachmentImageScaleHeight(Integer value) {
        putObject(ATTACHMENT_IMAGE_SCALE_HEIGHT, value);
    }

    public void setAttachmentImageScaleWidth(Integer value) {
        putObject(ATTACHMENT_IMAGE_SCALE_WIDTH, value);
    }

    public void setAttachmentMimeTypes(String[] value) {
        // Joined with "," and read back by splitting on commas and spaces, so the values survive
        // the round trip. An empty array removes the key.
        putString(ATTACHMENT_MIMETYPES, (value != null) ? StringUtils.join(value, ",") : null);
    }

    public void setAttachmentMode(AttachmentMode value) {
        // Stored as the enum name, which the getter reads back upper-cased.
        putObject(ATTACHMENT_MODE, (value != null) ? value.name() : null);
    }

    public void setCompression(Compression value) {
        putObject(COMPRESSION, (value != null) ? value.name() : null);
    }

    public void setLanguage(Locale value) {
        putObject(LANGUAGE, (value != null) ? value.toString() : null);
    }

    public void setLanguages(Locale[] value) {
        if (value == null) {
            // Null removes the list; an empty array does too, since its joined form is blank. In
            // both cases the single language is used.
            remove(LANGUAGES);
            return;
        }
        final List<String> codes = new ArrayList<>();
        for (Locale l : value) if (l != null) codes.add(l.toString());
        putString(LANGUAGES, StringUtils.join(codes, ","));
    }

    public void setPropertyAddressHiddenIfUnpublished(Boolean value) {
        putObject(PROPERTY_ADDRESS_HIDDEN_IF_UNPUBLISHED, value);
    }

    public void setPropertyAddressPublication(PublishingMode value) {
        putObject(PROPERTY_ADDRESS_PUBLICATION, (value != null) ? value.name() : null);
    }

    public void setPropertyDescriptionWithEnergyCertificate(Boolean value) {
        putObject(PROPERTY_DESCRIPTION_WITH_ENERGY_CERTIFICATE, value);
    }

    public void setPropertyFilePublication(PublishingMode value) {
        putObject(PROPERTY_FILE_PUBLICATION, (value != null) ? value.name() : null);
    }

    public void setPropertyImageLimit(Integer value) {
        putObject(PROPERTY_IMAGE_LIMIT, value);
    }

    public void setPropertyImageWatermark(Boolean value) {
        putObject(PROPERTY_IMAGE_WATERMARK, value);
    }

    public void setPropertyImageWatermarkAlpha(Integer value) {
        putObject(PROPERTY_IMAGE_WATERMARK_ALPHA, value);
    }

    public void setPropertyImageWatermarkHeight(Integer value) {
        putObject(PROPERTY_IMAGE_WATERMARK_HEIGHT, value);
    }

    public void setPropertyImageWatermarkMargin(Integer value) {
        putObject(PROPERTY_IMAGE_WATERMARK_MARGIN, value);
    }

    public void setPropertyImageWatermarkPosition(ImageWatermarkPosition value) {
        putObject(PROPERTY_IMAGE_WATERMARK_POSITION, (value != null) ? value.name() : null);
    }

    public void setPropertyImageWatermarkWidth(Integer value) {
        putObject(PROPERTY_IMAGE_WATERMARK_WIDTH, value);
    }

    public void setPropertyPrefix(String value) {
        putString(PROPERTY_PREFIX, value);
    }

    public void setPropertyPricePublication(PublishingMode value) {
        putObject(PROPERTY_PRICE_PUBLICATION, (value != null) ? value.name() : null);
    }

    public void setPropertyPublicId(Boolean value) {
        putObject(PROPERTY_PUBLIC_ID, value);
    }

    public void setPropertyVideoLimit(Integer value) {
        putObject(PROPERTY_VIDEO_LIMIT, value);
    }

    private int getInt(String key, int defaultValue) {
        final String value = StringUtils.trimToNull(get(key));
        try {
            // Values are trimmed; non-numeric text gives the default, and negatives pass through.
            return (value != null) ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    private PublishingMode getPublishingMode(String key) {
        final String value = StringUtils.trimToNull(get(key));
        // An unknown name throws IllegalArgumentException.
        return (value != null) ? PublishingMode.valueOf(value.toUpperCase()) : PublishingMode.DEFAULT;
    }

    private void putObject(String key, Object value) {
        // Null removes the key, so the getter falls back to its default. A Boolean is stored as
        // "true" or "false".
        if (value == null) remove(key);
        else put(key, value.toString());
    }

    private void putString(String key, String value) {
        // Values are trimmed, and blank is stored as absence.
        final String s = StringUtils.trimToNull(value);
        if (s == null) remove(key);
        else put(key, s);
    }
}
