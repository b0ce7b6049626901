package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.core.LoggingOutputStream;
import com.jallalio.openestate.tool.core.SSLUtils;
import java.io.PrintStream;
import java.net.IDN;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import javax.mail.Session;
import org.apache.commons.mail.DefaultAuthenticator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings for receiving the mails of an account, held as key / value pairs of the account
 * settings under the prefix of the protocol (e.g. "imap.host").
 */
public abstract class AbstractMailReader {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractMailReader.class);

    public static final String DEBUG = "reader.debug";

    /**
     * Ways of receiving mails.
     */
    public static enum Type {
        IMAP,
        POP3
    }

    private final Map<String, String> settings = new HashMap<>();

    /**
     * setHost and setPort go through prefix(), which calls the abstract getType() before the
     * subclass constructor runs, so getType() must not depend on subclass fields.
     */
    protected AbstractMailReader(int defaultPort) {
        setHost("localhost");
        setPort(defaultPort);
    }

    /**
     * Build the session for the mail store of this reader.
     *
     * @param extraProperties further session properties, that override the others
     * @return session
     */
    public final Session createSession(Map<String, String> extraProperties) {
        final String protocol = getProtocol();
        final Properties properties = new Properties();
        properties.setProperty("mail.store.protocol", protocol);
        // IDN.toASCII turns an internationalized host name into its ASCII form, so a non-ASCII
        // host still gives a usable "mail.<protocol>.host" value.
        properties.setProperty("mail." + protocol + ".host", IDN.toASCII(getHost()));
        properties.setProperty("mail." + protocol + ".port", String.valueOf(getPort()));
        // Both timeouts are in milliseconds, so connecting and each read wait at most 10 seconds.
        properties.setProperty("mail." + protocol + ".connectiontimeout", "10000");
        properties.setProperty("mail." + protocol + ".timeout", "10000");
        if (getAuthUser() != null) {
            properties.setProperty("mail." + protocol + ".user", getAuthUser());
        }
        // Protocol-specific keys are put before the extra properties, so an extra property with
        // the same key replaces them.
        initSession(properties, protocol);
        if (extraProperties != null) {
            properties.putAll(extraProperties);
        }
        // A missing user or password becomes an empty string, so the authenticator always gets
        // non-null credentials.
        final String pass = get(prefix() + "auth.pass");
        final Session session = Session.getInstance(properties,
                new DefaultAuthenticator(getAuthUser() != null ? getAuthUser() : "", pass != null ? pass : ""));
        // Only the reader's own "reader.debug" flag turns debug output on here.
        if (isDebug()) {
            try {
                // The logger is named after the type (e.g. "mail.imap") and each line starts with
                // "[IMAP] ". Autoflush passes each protocol line on as it is written.
                session.setDebugOut(new PrintStream(new LoggingOutputStream(
                        LoggerFactory.getLogger("mail." + getType().name().toLowerCase()),
                        LoggingOutputStream.Priority.INFO, "[" + getType().name() + "] "), true, "UTF-8"));
            } catch (Exception ex) {
                LOGGER.warn("Can't register debug stream!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
            // Debug mode is switched on even if the logging stream couldn't be registered.
            session.setDebug(true);
        }
        return session;
    }

    /**
     * Put the protocol specific session properties (authentication, encryption).
     *
     * @param properties session properties
     * @param protocol   name of the JavaMail store protocol
     */
    protected abstract void initSession(Properties properties, String protocol);

    /**
     * @return name of the JavaMail store protocol
     */
    protected abstract String getProtocol();

    public abstract Type getType();

    /**
     * Put the socket factory for an encrypted connection, as the SMTP writer does.
     *
     * @param properties session properties
     * @param protocol   name of the JavaMail store protocol
     * @param ssl        connect over SSL
     * @param startTls   switch to TLS after connecting
     */
    protected final void putSocketFactory(Properties properties, String protocol, boolean ssl, boolean startTls) {
        // Without SSL or STARTTLS, no encryption keys are added at all.
        if (!ssl && !startTls) {
            return;
        }
        // SSL puts the factory on the plain key of the SSL protocol (e.g.
        // "mail.imaps.socketFactory"). STARTTLS puts it on the upgrade key (e.g.
        // "mail.imap.ssl.socketFactory").
        final String key = "mail." + protocol + (ssl ? ".socketFactory" : ".ssl.socketFactory");
        if (startTls) {
            // Required STARTTLS makes the connection fail when the server doesn't offer it,
            // instead of going on unencrypted.
            properties.setProperty("mail." + protocol + ".starttls.enable", "true");
            properties.setProperty("mail." + protocol + ".starttls.required", "true");
        }
        try {
            // If the factory can't be created, the failure is only logged and the STARTTLS keys
            // set above remain.
            properties.put(key, SSLUtils.getTrustedSSLSocketFactory());
            // Fallback "false" stops a retry with a plain socket when the SSL socket can't be
            // opened.
            properties.setProperty(key + ".fallback", "false");
            properties.setProperty(key + ".port", String.valueOf(getPort()));
        } catch (Exception ex) {
            LOGGER.warn("Can't create SSL socket factory!");
            LOGGER.warn("> " + ex.getLocalizedMessage());
        }
    }

    protected final String prefix() {
        // The prefix comes from the type, not the protocol, so IMAPS settings are still stored
        // under "imap." keys.
        return getType().name().toLowerCase() + ".";
    }

    public final boolean containsKey(String key) {
        return settings.containsKey(key);
    }

    public final String get(String key) {
        return settings.get(key);
    }

    /**
     * Returns the live map, so changes through it go straight into this reader.
     */
    public final Map<String, String> getSettings() {
        return settings;
    }

    /**
     * A null value removes the key, so containsKey is false afterwards.
     */
    public final void put(String key, String value) {
        if (value == null) {
            settings.remove(key);
        } else {
            settings.put(key, value);
        }
    }

    public final String getAuthUser() {
        return get(prefix() + "auth.user");
    }

    public final String getHost() {
        return get(prefix() + "host");
    }

    public final int getPort() {
        // A missing key gives 0. parseInt throws NumberFormatException for a non-numeric stored
        // value.
        return containsKey(prefix() + "port") ? Integer.parseInt(get(prefix() + "port")) : 0;
    }

    public boolean isDebug() {
        // A missing key or any value other than "true" (in any case) gives false.
        return Boolean.parseBoolean(get(DEBUG));
    }

    public final void setAuthPass(char[] value) {
        put(prefix() + "auth.pass", value != null ? String.valueOf(value) : null);
    }

    public final void setAuthUser(String value) {
        put(prefix() + "auth.user", value);
    }

    public final void setHost(String value) {
        put(prefix() + "host", value);
    }

    public final void setPort(Integer value) {
        // Null or a port below 1 clears the key, and getPort() then returns 0.
        put(prefix() + "port", (value != null && value > 0) ? String.valueOf(value) : null);
    }
}
