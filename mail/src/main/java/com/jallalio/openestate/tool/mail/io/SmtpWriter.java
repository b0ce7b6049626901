package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.core.LoggingOutputStream;
import com.jallalio.openestate.tool.core.SSLUtils;
import com.jallalio.openestate.tool.mail.MailPluginUtils;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.IDN;
import java.util.Map;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;

import org.apache.commons.mail.DefaultAuthenticator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Send mails via SMTP.
 */
public class SmtpWriter extends AbstractMailWriter
{
    /**
     * Authentication methods for SMTP server connection.
     */
    public static enum AuthMethod
    {

        /**
         * No authentication at all.
         */
        ANONYMOUS,
        /**
         * PLAIN authentication.
         */
        PLAIN,
        /**
         * LOGIN authentication.
         */
        LOGIN,
        /**
         * CRAM-MD5 authentication.
         */
        CRAM_MD5,
        /**
         * DIGEST-MD5 authentication.
         */
        DIGEST_MD5,
        /**
         * POP before SMTP authentication.
         */
        POP_BEFORE_SMTP;
    }

    /**
     * Methods for SMTP server connection encryption.
     */
    public static enum CryptMethod
    {

        /**
         * No encryption at all, may be possible exposed to third parties.
         */
        NO_ENCRYPTION,
        /**
         * Use STARTTLS.
         */
        STARTTLS,
        /**
         * Use SMTPS (SMTP over SSL).
         */
        SMTPS;
    }
    private static final Logger LOGGER = LoggerFactory.getLogger(SmtpWriter.class);
    private static final I18n I18N = I18nFactory.getI18n(SmtpWriter.class);
    private static final Logger DEBUG_LOGGER = LoggerFactory.getLogger("mail.smtp");
    /**
     * Property name to store SMTP host name.
     */
    private static final String SMTP_HOST = "smtp.host";
    /**
     * Property name to store SMTP host port.
     */
    private static final String SMTP_PORT = "smtp.port";
    /**
     * Property name to store SMTP authentication method.
     */
    private static final String SMTP_AUTH_METHOD = "smtp.auth.method";
    /**
     * Property name to store SMTP authentication user name.
     */
    private static final String SMTP_AUTH_USER = "smtp.auth.user";
    /**
     * Property name to store SMTP authentication user password.
     */
    private static final String SMTP_AUTH_PASS = "smtp.auth.pass";
    /**
     * Property name to store SMTP crypt method.
     */
    private static final String SMTP_CRYPT_METHOD = "smtp.crypt.method";

    /**
     * Creates an instance with default values.
     */
    public SmtpWriter()
    {
        // Every key gets a default, so the getters return non-null values until a setter clears a
        // key with null (or a port below 1).
        super();
        put(SMTP_HOST, "localhost");
        put(SMTP_PORT, "25");
        put(SMTP_AUTH_METHOD, AuthMethod.ANONYMOUS.name());
        put(SMTP_CRYPT_METHOD, CryptMethod.NO_ENCRYPTION.name());
    }

    /**
     * Builds a new session on each call. The protocol prefix depends on the crypt method, so SMTPS
     * writes "mail.smtps.*" keys and the other methods write "mail.smtp.*" keys. For example,
     * SMTPS on port 465 sets "mail.smtps.port" to "465".
     */
    @Override
    public Session createSession(Map<String, String> extraProperties)
    {
        DefaultAuthenticator auth = null;
        final AuthMethod authMethod = getAuthMethod();
        final CryptMethod cryptMethod = getCryptMethod();

        // default settings
        final String protocol = CryptMethod.SMTPS.equals(cryptMethod) ? "smtps" : "smtp";
        Properties properties = new Properties();
        // This is only a default: an extra property "mail.debug" = "true" replaces it later and
        // also turns on debug output below.
        properties.setProperty("mail.debug", "false");

        // SMTP transport protocol
        properties.setProperty("mail.transport.protocol", protocol);

        // SMTP host
        properties.setProperty("mail." + protocol + ".host", IDN.toASCII(getHost()));

        // SMTP port
        properties.setProperty("mail." + protocol + ".port", String.valueOf(getPort()));

        // SMTP connection and socket timeout
        properties.setProperty("mail." + protocol + ".connectiontimeout", "10000");
        // Both timeouts are in milliseconds, so connecting and each read wait at most 10 seconds.
        properties.setProperty("mail." + protocol + ".timeout", "10000");

        // SMTP authentication
        if (authMethod != null && !AuthMethod.ANONYMOUS.equals(authMethod))
        {
            // A missing user or password becomes an empty string, so the authenticator always has
            // non-null credentials.
            String authUser = getAuthUser();
            char[] authPass = getAuthPass();

            auth = new DefaultAuthenticator(
                    (authUser != null ? authUser : ""),
                    (authPass != null ? String.valueOf(authPass) : "")
            );
            // POP_BEFORE_SMTP also counts as non-anonymous here and gets an authenticator.
            properties.setProperty("mail." + protocol + ".auth", "true");
        }

        // crypt method
        if (CryptMethod.SMTPS.equals(cryptMethod))
        {
            // If the socket factory can't be created, the failure is only logged. The session is
            // still built, just without these three keys.
            try
            {
                properties.put("mail." + protocol + ".socketFactory", SSLUtils.getTrustedSSLSocketFactory());
                // Fallback "false" stops the connection from retrying with a plain socket when the
                // SSL socket can't be opened.
                properties.setProperty("mail." + protocol + ".socketFactory.fallback", "false");
                properties.setProperty("mail." + protocol + ".socketFactory.port", String.valueOf(getPort()));
            }
            catch (Exception ex)
            {
                LOGGER.warn("Can't create SSL socket factory!");
                LOGGER.warn("> " + ex.getLocalizedMessage());
            }
        }
        else if (CryptMethod.STARTTLS.equals(cryptMethod))
        {
            properties.setProperty("mail." + protocol + ".starttls.enable", "true");
            // Required STARTTLS makes the connection fail when the server doesn't offer STARTTLS,
            // instead of going on unencrypted.
            properties.setProperty("mail." + protocol + ".starttls.required", "true");
            try
            {
                // Under STARTTLS the "ssl.socketFactory" keys are used when the open plain
                // connection is upgraded.
                properties.put("mail." + protocol + ".ssl.socketFactory", SSLUtils.getTrustedSSLSocketFactory());
                properties.setProperty("mail." + protocol + ".ssl.socketFactory.fallback", "false");
                properties.setProperty("mail." + protocol + ".ssl.socketFactory.port", String.valueOf(getPort()));
            }
            catch (Exception ex)
            {
                LOGGER.warn("Can't create SSL socket factory!");
                LOGGER.warn("> " + ex.getLocalizedMessage());
            }
        }

        // override extra properties
        if (extraProperties != null && !extraProperties.isEmpty())
        {
            // Extra properties are applied last, so they override any key set above. Their values
            // must not be null, because Properties rejects null.
            for (Map.Entry<String, String> property : extraProperties.entrySet())
            {
                properties.setProperty(property.getKey(), property.getValue());
            }
        }

        // create session
        Session session = Session.getInstance(properties, auth);

        // debug settings
        final boolean isDebug = isDebug() || Boolean.TRUE.equals(Boolean.valueOf(properties.getProperty("mail.debug")));
        // The check reads the merged properties, so either the writer's own debug flag or an extra
        // "mail.debug" enables it.
        if (isDebug)
        {
            // getType() is always SMTP here, so each debug line starts with "[SMTP] ".
            final String debugPrefix = "[" + getType().name() + "] ";
            PrintStream debugOutStream = null;
            try
            {
                OutputStream debugOut = new LoggingOutputStream(DEBUG_LOGGER, LoggingOutputStream.Priority.INFO, debugPrefix);
                // Autoflush sends each protocol line to the logger as it is written.
                debugOutStream = new PrintStream(debugOut, true, "UTF-8");
                session.setDebugOut(debugOutStream);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Can't register IMAP debug stream!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
            // Debug mode is switched on even if the logging stream couldn't be registered.
            session.setDebug(true);
        }

        return session;
    }

    /**
     * Get the SMTP authentication method.
     *
     * @return the SMTP authentication method or {@code null}
     */
    public AuthMethod getAuthMethod()
    {
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return containsKey(SMTP_AUTH_METHOD) ? AuthMethod.valueOf(get(SMTP_AUTH_METHOD)) : null;
    }

    /**
     * Get the SMTP authentication user password.
     *
     * @return the SMTP authentication user password or {@code null}
     */
    public char[] getAuthPass()
    {
        // The password is stored as a String. Each call returns a new char array.
        return containsKey(SMTP_AUTH_PASS) ? get(SMTP_AUTH_PASS).toCharArray() : null;
    }

    /**
     * Get the SMTP authentication user name.
     *
     * @return the SMTP authentication user name or {@code null}
     */
    public String getAuthUser()
    {
        return get(SMTP_AUTH_USER);
    }

    /**
     * Get the SMTP crypt method.
     *
     * @return the SMTP crypt method or {@code null}
     */
    public CryptMethod getCryptMethod()
    {
        return containsKey(SMTP_CRYPT_METHOD) ? CryptMethod.valueOf(get(SMTP_CRYPT_METHOD)) : null;
    }

    /**
     * Get the SMTP host name.
     *
     * @return the SMTP host name or {@code null}
     */
    public String getHost()
    {
        return get(SMTP_HOST);
    }

    /**
     * Get the SMTP host port.
     *
     * @return the SMTP host port, or {@code 0}
     */
    public int getPort()
    {
        // parseInt throws NumberFormatException for a non-numeric stored value.
        return containsKey(SMTP_PORT) ? Integer.parseInt(get(SMTP_PORT)) : 0;
    }

    /**
     * Final, so subclasses can't change the type used for the debug prefix.
     */
    @Override
    public final Type getType()
    {
        return Type.SMTP;
    }

    /**
     * The protocol must match the one chosen in createSession, so the session's protocol-specific
     * host, port and SSL keys apply. On failure the transport is closed before the exception is
     * rethrown, so no half-open connection is left.
     */
    @Override
    protected Transport openTransport(final Session session) throws NoSuchProviderException, MessagingException
    {
        final AuthMethod authMethod = getAuthMethod();
        final CryptMethod cryptMethod = getCryptMethod();
        Transport transport = null;
        try
        {
            transport = session.getTransport(CryptMethod.SMTPS.equals(cryptMethod) ? "smtps" : "smtp");
            switch (authMethod != null ? authMethod : AuthMethod.ANONYMOUS)
            {
                case ANONYMOUS:
                    // Connects without credentials, using the host and port from the session
                    // properties.
                    transport.connect();
                    break;
                case CRAM_MD5:
                case DIGEST_MD5:
                case LOGIN:
                case PLAIN:
                    char[] authPass = getAuthPass();
                    // Credentials are passed explicitly, and a missing password becomes an empty
                    // string.
                    transport.connect(getAuthUser(), (authPass != null ? String.valueOf(authPass) : ""));
                    break;
                case POP_BEFORE_SMTP:
                    // Logs in to the POP3 server of the account first, so the SMTP server accepts
                    // mails from this host, then connects as for ANONYMOUS.
                    final Pop3Reader popReader = new Pop3Reader();
                    popReader.getSettings().putAll(getSettings());
                    final Store popStore = popReader.createSession(null).getStore();
                    popStore.connect();
                    popStore.close();
                    transport.connect();
                    break;
            }
            return transport;
        }
        catch (NoSuchProviderException ex)
        {
            MailPluginUtils.closeQuietly(transport);
            throw ex;
        }
        catch (MessagingException ex)
        {
            MailPluginUtils.closeQuietly(transport);
            throw ex;
        }
    }

    /**
     * Set the SMTP authentication method.
     *
     * @param value authentication method
     */
    public void setAuthMethod(AuthMethod value)
    {
        if (value == null)
        {
            remove(SMTP_AUTH_METHOD);
        }
        else
        {
            put(SMTP_AUTH_METHOD, value.name());
        }
    }

    /**
     * Set the SMTP authentication user password.
     *
     * @param value user password
     */
    public void setAuthPass(char[] value)
    {
        if (value == null)
        {
            remove(SMTP_AUTH_PASS);
        }
        else
        {
            put(SMTP_AUTH_PASS, String.valueOf(value));
        }
    }

    /**
     * Set the SMTP authentication user name.
     *
     * @param value user name
     */
    public void setAuthUser(String value)
    {
        if (value == null)
        {
            remove(SMTP_AUTH_USER);
        }
        else
        {
            put(SMTP_AUTH_USER, value);
        }
    }

    /**
     * Set the SMTP crypt method.
     *
     * @param value the SMTP crypt method
     */
    public void setCryptMethod(CryptMethod value)
    {
        if (value == null)
        {
            remove(SMTP_CRYPT_METHOD);
        }
        else
        {
            put(SMTP_CRYPT_METHOD, value.name());
        }
    }

    /**
     * Set the SMTP host name.
     *
     * @param value host name
     */
    public void setHost(String value)
    {
        if (value == null)
        {
            remove(SMTP_HOST);
        }
        else
        {
            put(SMTP_HOST, value);
        }
    }

    /**
     * Set the SMTP port.
     *
     * @param value port
     */
    public void setPort(int value)
    {
        // Ports below 1 clear the key, and getPort() then returns 0.
        if (value < 1)
        {
            remove(SMTP_PORT);
        }
        else
        {
            put(SMTP_PORT, String.valueOf(value));
        }
    }
}
