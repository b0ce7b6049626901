package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExpose;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.EstateTableExtension;
import com.jallalio.openestate.tool.agency.extensions.ExportViewExtension;
import com.jallalio.openestate.tool.agency.extensions.EstateViewExtension;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import javax.swing.SwingConstants;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;

/**
 * Helpers of the agency plugin.
 */
public final class AgencyPluginUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyPluginUtils.class);

    private AgencyPluginUtils() {
    }

    /**
     * Get the extensions of the estate table.
     *
     * @return extensions of the estate table
     */
    public static Collection<EstateTableExtension> getEstateTableExtensions() {
        return EstateTableExtension.load();
    }

    /**
     * Get the extensions of the export view.
     *
     * @return extensions of the export view
     */
    public static Collection<ExportViewExtension> getExportViewExtensions() {
        return ExportViewExtension.load();
    }

    /**
     * Write a value of an estate, as it may be shown to the public.
     *
     * @param estate the estate
     * @param attrib the attribute to write
     * @param locale language of the text
     * @return the value as text, or <code>null</code> if it is empty or not public
     */
    public static String writeValueForPublic(EstateImpl estate, OpenEstateAttrib attrib, Locale locale) {
        // A new DbAgencyObject only lends its formatting of public values to the given estate.
        final DbAgencyObject object = new DbAgencyObject();
        object.item = estate;
        return object.writeValueForPublic(attrib, locale);
    }

    /**
     * Write a value of an estate, as it may be shown to the public.
     *
     * @param estate the estate
     * @param value the value of an attribute
     * @param locale language of the text
     * @return the value as text, or <code>null</code> if it is empty or not public
     */
    public static String writeValueForPublic(EstateImpl estate, AbstractAttribImpl value, Locale locale) {
        final DbAgencyObject object = new DbAgencyObject();
        object.item = estate;
        return object.writeValueForPublic(value, locale);
    }

    /**
     * Initialize the JAXB context of a format with the class loader of the agency plugin, so that
     * the context finds its classes, when the plugin runs in its own class loader.
     *
     * @param utilsClass utility class of the format, that provides <code>initContext(ClassLoader)</code>
     */
    public static void initJAXB(Class<?> utilsClass) {
        try {
            // The method is looked up by reflection and invoked without a target, so it must be
            // public and static. Failures are only logged, and the caller goes on.
            utilsClass.getMethod("initContext", ClassLoader.class)
                    .invoke(null, AgencyPluginUtils.class.getClassLoader());
        } catch (Exception ex) {
            LOGGER.error("Can't initialize JAXB context of " + utilsClass.getName() + "!", ex);
        }
    }

    /**
     * Renders the area of an estate with its unit.
     */
    public static class ObjectAreaRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            if (value instanceof AreaValue && ((AreaValue) value).getValue() != null) {
                final AreaValue area = (AreaValue) value;
                // The number uses the default locale with at most three fraction digits; for
                // example, 1234.5678 becomes "1,234.568" in English. The unit follows after a
                // space if set.
                setText(NumberFormat.getNumberInstance().format(area.getValue())
                        + ((area.getUnit() != null) ? " " + area.getUnit().write() : ""));
            } else {
                setText(getEmptyValue());
            }
        }
    }

    /**
     * Renders a date of an estate.
     */
    public static class ObjectDateRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            // The date is written in medium length and the time in short length, in the default
            // locale; any other value shows the empty value.
            setText((value instanceof Date)
                    ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format((Date) value)
                    : getEmptyValue());
        }
    }

    /**
     * Renders the price of an estate with its currency.
     */
    public static class ObjectPriceRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            if (value instanceof CurrencyValue && ((CurrencyValue) value).getValue() != null) {
                final CurrencyValue price = (CurrencyValue) value;
                // Without a unit, the currency of the default locale is used. Plain numbers are
                // shown without a currency sign.
                final NumberFormat format = NumberFormat.getCurrencyInstance();
                if (price.getUnit() != null) {
                    format.setCurrency(price.getUnit());
                }
                setText(format.format(price.getValue()));
            } else if (value instanceof Number) {
                setText(NumberFormat.getNumberInstance().format(value));
            } else {
                setText(getEmptyValue());
            }
        }
    }

    /**
     * Open a collection of the agency plugin in the XML database of the opened project.
     *
     * @param path path of the collection below the plugin's collection, starting with "/"
     * @return the opened collection, or {@code null} if it doesn't exist
     * @throws com.jallalio.openestate.tool.ImmoToolDbException if the collection can't be opened
     */
    public static org.xmldb.api.base.Collection openPluginCollection(String path)
            throws com.jallalio.openestate.tool.ImmoToolDbException {
        return openPluginCollection(com.jallalio.openestate.tool.ImmoToolApp.getApplication().getDatabase(), path);
    }

    /**
     * Open a collection of the agency plugin in an XML database.
     *
     * @param db XML database
     * @param path path of the collection below the plugin's collection, starting with "/"
     * @return the opened collection, or {@code null} if it doesn't exist
     * @throws com.jallalio.openestate.tool.ImmoToolDbException if the collection can't be opened
     */
    public static org.xmldb.api.base.Collection openPluginCollection(com.jallalio.openestate.tool.ImmoToolDb db, String path)
            throws com.jallalio.openestate.tool.ImmoToolDbException {
        // The path is appended as is, so it must be empty for the main collection or start with
        // "/". The prefix must stay equal to PLUGIN_DB_PATH.
        return db.openCollection("ImmoTool/OpenEstate-Agency" + path);
    }

    /**
     * Get the extensions of the estate view.
     *
     * @return extensions of the estate view
     */
    public static Collection<EstateViewExtension> getEstateViewExtensions() {
        return EstateViewExtension.load();
    }

    /**
     * Store the hash of the content for those files of an estate, that were saved without one.
     *
     * @param connection database connection
     * @param dbDriver   driver of the project database
     * @param estateId   id of the estate
     * @param callback   callback of the running task, or <code>null</code>
     * @throws SQLException if the files can't be read or saved
     * @throws IOException  if the content of a file can't be read
     */
    public static void updateEstateFileHashes(Connection connection, AbstractDbDriver dbDriver, long estateId,
            ImmoToolTask.Callback callback) throws SQLException, IOException {
        final DbFilesHandler handler = AgencyPlugin.getDbAgencyExtension().getFilesHandler();
        final DbFile[] files = handler.getFiles(connection, estateId, null, null);
        for (int i = 0; i < files.length; i++) {
            if (callback != null) {
                callback.checkCancelled();
                callback.setProgress(i, 0, files.length);
            }
            // Files that already have a hash, and files with a url, are skipped; only stored files
            // without a hash are processed. Cancel is checked before each file, so a cancel stops
            // between files.
            if (StringUtils.isNotBlank(files[i].hash) || files[i].url != null) {
                continue;
            }
            // Both temp files are created before the try, so the finally removes them on every
            // path.
            final File content = File.createTempFile("estate-file-", ".tmp");
            final File preview = File.createTempFile("estate-preview-", ".tmp");
            try {
                final boolean hasContent;
                try (OutputStream out = new FileOutputStream(content)) {
                    hasContent = handler.downloadContent(connection, files[i].id, out);
                }
                // Files without stored content are skipped. This continue still runs the finally
                // block, so both temp files are deleted.
                if (!hasContent) {
                    continue;
                }
                final boolean hasPreview;
                try (OutputStream out = new FileOutputStream(preview)) {
                    hasPreview = handler.downloadPreview(connection, files[i].id, out);
                }
                try (InputStream in = new FileInputStream(content)) {
                    // The hash is the SHA-1 of the downloaded content, written as 40 lowercase hex
                    // characters.
                    files[i].hash = DigestUtils.sha1Hex(in);
                }
                // The content is written back with the new hash, and the preview only if one was
                // downloaded; otherwise null is passed.
                handler.saveFile(connection, files[i], content, (hasPreview) ? preview : null, null);
            } finally {
                FileUtils.deleteQuietly(content);
                FileUtils.deleteQuietly(preview);
            }
        }
    }

    /**
     * Renders the number of rooms of an estate.
     */
    public static class ObjectRoomsRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            // Fractional room counts keep up to three decimals; for example, 2.5 shows as "2.5" in
            // English.
            setText((value instanceof Number) ? NumberFormat.getNumberInstance().format(value) : getEmptyValue());
        }
    }

    /**
     * Renders the status of an estate.
     */
    public static class ObjectStatusRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            setText((value instanceof DbAgencyObject.Status)
                    ? ((DbAgencyObject.Status) value).getTranslation() : getEmptyValue());
        }
    }

    /**
     * Messages shown by several setup forms of the exports.
     */
    public static enum Message implements Translatable {
        /**
         * marktr only marks the text; it is translated when getTranslation is called.
         */
        FULL_EXPORT_WARNING(I18n.marktr("The export is configured as full transfer. Please consider, that the recipient will delete all properties in his database, that are not part of the export.")),
        PROPERTY_NR_IDENTIFICATION_WARNING(I18n.marktr("The properties are identified by their property number; each property needs a unique one."));

        private final String i18nKey;

        private Message(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return ImmoToolUtils.getI18nString(AgencyPluginUtils.class, i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(AgencyPluginUtils.class, i18nKey, locale);
        }
    }

    /**
     * Shows an exposé setup by its name in a list.
     */
    public static class ExposeRenderer extends AbstractRenderer {

        @Override
        protected void initValue(Object value) {
            if (value instanceof DbAgencyExpose) {
                // A blank name shows the id instead; for example, id 7 becomes "#7".
                setText(StringUtils.defaultIfBlank(((DbAgencyExpose) value).name, "#" + ((DbAgencyExpose) value).id));
            } else {
                setText((value != null) ? value.toString() : getEmptyValue());
            }
        }
    }
}
