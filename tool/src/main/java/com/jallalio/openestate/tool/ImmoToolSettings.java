package com.jallalio.openestate.tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings of the application, that are stored in the user directory
 * ({@code settings.properties}).
 */
public class ImmoToolSettings {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolSettings.class);
    /**
     * Keys in settings.properties. Renaming one leaves values stored under the old key unread.
     */
    private static final String ADDONS = "addons";
    private static final String LANGUAGE = "language";
    private static final String AUTO_UPDATE_STAMP = "autoUpdateStamp";
    private static final String PATH_TO_PDF_APPLICATION = "pathToPdfApplication";
    private static final String PATH_TO_WEB_APPLICATION = "pathToWebApplication";
    private static final String HTTP_PROXY_HOST = "proxy.http.host";
    private static final String HTTP_PROXY_PORT = "proxy.http.port";
    private static final String FTP_PROXY_HOST = "proxy.ftp.host";
    private static final String FTP_PROXY_PORT = "proxy.ftp.port";
    private static final String FTP_PROXY_TYPE = "proxy.ftp.type";

    /**
     * Holds the values as read from the file; changes reach the file only through write().
     */
    private final Properties properties = new Properties();

    /**
     * Get the file, that holds the settings.
     *
     * @return settings file
     */
    public static File getFile() {
        return ImmoToolEnvironment.getUserDir("settings.properties");
    }

    /**
     * Load the settings from the settings file. Missing or unreadable settings
     * are logged and give default settings.
     *
     * @return the loaded settings
     */
    public static ImmoToolSettings load() {
        final ImmoToolSettings settings = new ImmoToolSettings();
        final File file = getFile();
        // A missing file, or a directory at this path, is no error. The settings stay empty, so
        // the getters return null and no plugin counts as enabled.
        if (file.isFile()) {
            try (InputStream input = Files.newInputStream(file.toPath())) {
                settings.properties.load(input);
            } catch (IOException ex) {
                LOGGER.warn("Can't load settings from '{}'!", file, ex);
            }
        }
        return settings;
    }

    /**
     * Write the settings into the settings file.
     *
     * @throws IOException if the settings can't be written
     */
    public void write() throws IOException {
        final File file = getFile();
        // Creates the user directory first, so the first write on a new system succeeds. An
        // existing directory is left as it is.
        Files.createDirectories(file.getParentFile().toPath());
        // Replaces the whole file with the current properties.
        try (OutputStream output = Files.newOutputStream(file.toPath())) {
            // The title is written as a comment line above the values and is not read back as a
            // setting.
            properties.store(output, ImmoToolEnvironment.getApplicationTitle());
        }
    }

    /**
     * Get the ids of the plugins, that are started with the application.
     *
     * @return plugin ids, or {@code null} if they were not set yet
     */
    public String[] getAddons() {
        final String addons = properties.getProperty(ADDONS);
        // Empty entries are dropped: "a,,b" gives {"a", "b"}. A stored empty value gives an empty
        // array rather than null, so "none enabled" stays distinct from "never set".
        return (addons != null) ? StringUtils.split(addons, ',') : null;
    }

    /**
     * Get the host of the proxy for FTP connections.
     *
     * @return host name, or {@code null} if no proxy is used
     */
    public String getFtpProxyHost() {
        // A blank value reads as null, so a host cleared by a setter reads back as "no proxy".
        return StringUtils.trimToNull(properties.getProperty(FTP_PROXY_HOST));
    }

    /**
     * Get the port of the proxy for FTP connections.
     *
     * @return port number, or {@code null} if no proxy is used
     */
    public Integer getFtpProxyPort() {
        return getInteger(FTP_PROXY_PORT);
    }

    /**
     * Get the type of the proxy for FTP connections.
     *
     * @return proxy type, or {@code null} if it was not set
     */
    public Proxy.Type getFtpProxyType() {
        final String type = StringUtils.trimToNull(properties.getProperty(FTP_PROXY_TYPE));
        try {
            // The name must match a Proxy.Type constant exactly, such as "SOCKS". Lower case
            // "socks" is logged and read as null.
            return (type != null) ? Proxy.Type.valueOf(type) : null;
        } catch (IllegalArgumentException ex) {
            LOGGER.warn("Invalid proxy type '{}'!", type);
            return null;
        }
    }

    /**
     * Get the host of the proxy for HTTP connections.
     *
     * @return host name, or {@code null} if no proxy is used
     */
    public String getHttpProxyHost() {
        return StringUtils.trimToNull(properties.getProperty(HTTP_PROXY_HOST));
    }

    /**
     * Get the port of the proxy for HTTP connections.
     *
     * @return port number, or {@code null} if no proxy is used
     */
    public Integer getHttpProxyPort() {
        return getInteger(HTTP_PROXY_PORT);
    }

    /**
     * Reads an optional number. An absent or blank value gives null. Surrounding spaces are
     * trimmed, so " 8080 " gives 8080. Text that is not a number, or lies beyond the int range, is
     * logged and also gives null.
     */
    private Integer getInteger(String key) {
        final String value = StringUtils.trimToNull(properties.getProperty(key));
        try {
            return (value != null) ? Integer.valueOf(value) : null;
        } catch (NumberFormatException ex) {
            LOGGER.warn("Invalid number '{}' in setting '{}'!", value, key);
            return null;
        }
    }

    /**
     * Get the language of the program messages.
     *
     * @return locale name of the language, or {@code null} if it was not set yet
     */
    public String getLanguage() {
        return StringUtils.trimToNull(properties.getProperty(LANGUAGE));
    }

    /**
     * Determine, if a plugin is started with the application.
     *
     * @param pluginId the plugin id
     * @return {@code true} if the plugin is enabled
     */
    public boolean isPluginEnabled(String pluginId) {
        // With the addons never set, getAddons() gives null, and this returns false for every id.
        return ArrayUtils.contains(getAddons(), pluginId);
    }

    /**
     * Set the ids of the plugins, that are started with the application.
     *
     * @param addons plugin ids
     */
    public void setAddons(String[] addons) {
        // Ids are joined as "a,b". An id that contains a comma reads back as two ids. An empty
        // array is stored as "" and reads back as an empty array.
        properties.setProperty(ADDONS, StringUtils.join(addons, ','));
    }

    /**
     * Set the language of the program messages.
     *
     * @param language locale name of the language
     */
    public void setLanguage(String language) {
        // A null or blank language is stored as "", which getLanguage() reads back as null.
        properties.setProperty(LANGUAGE, StringUtils.trimToEmpty(language));
    }

    /**
     * Set the time of the last look for updates.
     *
     * @param stamp milliseconds since 1970
     */
    public void setAutoUpdateStamp(long stamp) {
        // Stored as a decimal string, for example "1500000000000".
        properties.setProperty(AUTO_UPDATE_STAMP, String.valueOf(stamp));
    }

    /**
     * Set the HTTP proxy.
     *
     * @param host host of the proxy, or {@code null} for none
     * @param port port of the proxy, or {@code null}
     */
    public void setHttpProxy(String host, Integer port) {
        properties.setProperty(HTTP_PROXY_HOST, StringUtils.trimToEmpty(host));
        // A null port is stored as "", which getInteger reads back as null.
        properties.setProperty(HTTP_PROXY_PORT, (port != null) ? String.valueOf(port) : "");
    }

    /**
     * Set the program, that shows PDF files.
     *
     * @param path path of the program, or {@code null} for the default
     */
    public void setPathToPdfApplication(String path) {
        // A null path is stored as "", the value that stands for the default program.
        properties.setProperty(PATH_TO_PDF_APPLICATION, StringUtils.trimToEmpty(path));
    }

    /**
     * Set the program, that shows websites.
     *
     * @param path path of the program, or {@code null} for the default
     */
    public void setPathToWebApplication(String path) {
        properties.setProperty(PATH_TO_WEB_APPLICATION, StringUtils.trimToEmpty(path));
    }
}
