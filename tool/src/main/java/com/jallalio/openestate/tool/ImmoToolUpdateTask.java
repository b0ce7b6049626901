package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.utils.ssl.ExtendedSSLSocketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A task, that looks for the latest release of the application.
 * <p>
 * The update source is set by the system property {@value #UPDATE_URL_PROPERTY}.
 * It points to a properties document with the keys {@code version},
 * {@code downloadUrl} and {@code releaseUrl}.
 */
public class ImmoToolUpdateTask extends ImmoToolTask<ImmoToolUpdate, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolUpdateTask.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolUpdateTask.class);

    /**
     * Name of the system property with the address of the update source.
     */
    public static final String UPDATE_URL_PROPERTY = "app.update.url";

    /**
     * Show a message, if no update was found.
     */
    private final boolean showNoUpdateMessage;

    /**
     * Initialize the task.
     *
     * @param showNoUpdateMessage if set to {@code true}, a message is shown, if no new version was found
     */
    public ImmoToolUpdateTask(boolean showNoUpdateMessage) {
        super(I18N.tr("Look for application updates."));
        this.showNoUpdateMessage = showNoUpdateMessage;
    }

    /**
     * Get the address of the update source.
     *
     * @return address of the update source, or {@code null} if it was not set
     */
    public static String getUpdateUrl() {
        // A blank or whitespace-only property counts as unset, so callers get null rather than an
        // empty text.
        return StringUtils.trimToNull(System.getProperty(UPDATE_URL_PROPERTY));
    }

    @Override
    protected ImmoToolUpdate doInBackground() throws Exception {
        final String updateUrl = getUpdateUrl();
        if (updateUrl == null) {
            // Without a source the task fails instead of returning an empty update.
            throw new IOException("No update source was set (system property " + UPDATE_URL_PROPERTY + ")!");
        }
        LOGGER.info("Look for updates at {}", updateUrl);
        final URLConnection connection = new URL(updateUrl).openConnection();
        // Only HTTPS connections get the extended socket factory; other protocols keep their
        // defaults.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(
                    ExtendedSSLSocketFactory.createSSLContext().getSocketFactory());
        }
        // Ten seconds each for connecting and for every read. The default of 0 would wait without
        // limit and keep the background task running.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // Sent as "<title>/<version>".
        connection.setRequestProperty("User-Agent", ImmoToolEnvironment.getApplicationTitle()
                + "/" + ImmoToolEnvironment.getApplicationVersion());

        final Properties properties = new Properties();
        try (InputStream input = connection.getInputStream()) {
            // Properties.load reads the stream as ISO-8859-1, so any other characters in the
            // document must be written as unicode escapes.
            properties.load(input);
        }
        final ImmoToolUpdate update = new ImmoToolUpdate();
        update.version = StringUtils.trimToNull(properties.getProperty("version"));
        // The version is the only required key. A missing or blank address stays null.
        if (update.version == null) {
            throw new IOException("The update source does not provide a version!");
        }
        final String downloadUrl = StringUtils.trimToNull(properties.getProperty("downloadUrl"));
        final String releaseUrl = StringUtils.trimToNull(properties.getProperty("releaseUrl"));
        // An address that is not a valid URI throws URISyntaxException, which fails the whole
        // check.
        update.downloadUrl = (downloadUrl != null) ? new URI(downloadUrl) : null;
        update.releaseUrl = (releaseUrl != null) ? new URI(releaseUrl) : null;
        return update;
    }

    @Override
    protected void succeeded(ImmoToolUpdate update) {
        super.succeeded(update);
        ImmoToolEnvironment.showUpdateNotification(update, showNoUpdateMessage);
    }
}
