package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.EstateTableExtension;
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

import javax.swing.SwingConstants;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Helpers of the agency plugin.
 */
public final class AgencyPluginUtils {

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
     * Renders the area of an estate with its unit.
     */
    public static class ObjectAreaRenderer extends AbstractRenderer {

        private static final long serialVersionUID = 1L;

        @Override
        protected void initValue(Object value) {
            setHorizontalAlignment(SwingConstants.RIGHT);
            if (value instanceof AreaValue && ((AreaValue) value).getValue() != null) {
                final AreaValue area = (AreaValue) value;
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
            if (StringUtils.isNotBlank(files[i].hash) || files[i].url != null) {
                continue;
            }
            final File content = File.createTempFile("estate-file-", ".tmp");
            final File preview = File.createTempFile("estate-preview-", ".tmp");
            try {
                final boolean hasContent;
                try (OutputStream out = new FileOutputStream(content)) {
                    hasContent = handler.downloadContent(connection, files[i].id, out);
                }
                if (!hasContent) {
                    continue;
                }
                final boolean hasPreview;
                try (OutputStream out = new FileOutputStream(preview)) {
                    hasPreview = handler.downloadPreview(connection, files[i].id, out);
                }
                try (InputStream in = new FileInputStream(content)) {
                    files[i].hash = DigestUtils.sha1Hex(in);
                }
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
}
