/*
 * Imports mail accounts from XML property files while the data is being upgraded. `upgrade` lists
 * the files in the plugin directory that end in ".xml" in any letter case. It orders them by the
 * number before the first dot of each file name. Each file is loaded as `Properties`, turned into
 * a `DbMailAccount` by `createAccount`, and saved through the mail extension's account handler on
 * the caller's connection. A file that cannot be numbered, read or saved is logged and reported to
 * the feedback callback, and the remaining files are still processed.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.UpgradeAdapter;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.io.ImapReader;
import com.jallalio.openestate.tool.mail.io.Pop3Reader;
import com.jallalio.openestate.tool.mail.io.SmtpWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Data upgrade extension for <i>OpenEstate Mail Plugin</i>. It hooks into the
 * upgrade routine to execute a xml-file import of mail-accounts.
 */
@org.pf4j.Extension(points = com.jallalio.openestate.tool.extensions.UpgradeExtension.class)
public class MailUpgradeExtension
        extends UpgradeAdapter {

    /**
     * Logger.
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(MailUpgradeExtension.class);

    /**
     * i18n support.
     */
    private static final I18n I18N = I18nFactory
            .getI18n(MailUpgradeExtension.class);

    /**
     * <p>createAccount.</p>
     *
     * @param properties a {@link java.util.Properties} object.
     * @return a {@link com.jallalio.openestate.tool.mail.db.DbMailAccount} object.
     */
    private static DbMailAccount createAccount(Properties properties) {
        // Every imported account gets the REMOTE type. A missing "account.name" leaves the name
        // null, and a missing "account.enabled" leaves the account disabled.
        final DbMailAccount result = new DbMailAccount();
        result.name = properties.getProperty("account.name", null);
        result.type = DbMailAccount.Type.REMOTE;
        result.enabled =ImmoToolUtils.getPropertyAsBoolean(
                "account.enabled", false, properties);

        // The account starts with a fresh, empty settings map before the sender, writer, reader
        // and custom values are applied.
        result.settings = new HashMap<String, String>();

        result.setSenderFromMail(
                properties.getProperty("sender.fromMail"));
        result.setSenderFromName(
                properties.getProperty("sender.fromName"));
        result.setSenderReplyTo(
                properties.getProperty("sender.replyTo"));
        // The single "sender.signature" value is used for both the HTML signature and the
        // plain-text signature.
        result.setSenderSignatureHtml(
                properties.getProperty("sender.signature"));
        result.setSenderSignatureText(
                properties.getProperty("sender.signature"));

        // An SMTP writer is configured only when "account.writer" is "SMTP" in any letter case.
        // Any other value, or none, leaves the account without a writer.
        if ("SMTP".equalsIgnoreCase(properties.getProperty("account.writer"))) {
            final SmtpWriter writer = new SmtpWriter();

            // When the keys are missing, the host falls back to "localhost" and the port to 25.
            writer.setHost(properties.getProperty("smtp.host", "localhost"));
            writer.setPort(ImmoToolUtils.getPropertyAsInteger(
                    "smtp.port", 25, properties));
            writer.setAuthUser(properties.getProperty("smtp.auth.user"));
            // The empty-string default means `toCharArray` never runs on null, so a missing
            // password becomes an empty char array.
            writer.setAuthPass(properties.getProperty("smtp.auth.pass", "").toCharArray());

            // Method names are matched case-insensitively, so "login" selects LOGIN. A missing or
            // unrecognised name falls through to ANONYMOUS.
            final String authMethod = properties.getProperty("smtp.auth.method");
            if ("PLAIN".equalsIgnoreCase(authMethod)) {
                writer.setAuthMethod(SmtpWriter.AuthMethod.PLAIN);
            } else if ("LOGIN".equalsIgnoreCase(authMethod)) {
                writer.setAuthMethod(SmtpWriter.AuthMethod.LOGIN);
            } else if ("CRAM_MD5".equalsIgnoreCase(authMethod)) {
                writer.setAuthMethod(SmtpWriter.AuthMethod.CRAM_MD5);
            } else if ("DIGEST_MD5".equalsIgnoreCase(authMethod)) {
                writer.setAuthMethod(SmtpWriter.AuthMethod.DIGEST_MD5);
            } else if ("POP_BEFORE_SMTP".equalsIgnoreCase(authMethod)) {
                writer.setAuthMethod(SmtpWriter.AuthMethod.POP_BEFORE_SMTP);
            } else {
                writer.setAuthMethod(SmtpWriter.AuthMethod.ANONYMOUS);
            }

            // Only "STARTTLS" and "SMTPS" enable encryption. Anything else, including a missing
            // key, means NO_ENCRYPTION.
            final String cryptMethod = properties.getProperty("smtp.crypt.method");
            if ("STARTTLS".equalsIgnoreCase(cryptMethod)) {
                writer.setCryptMethod(SmtpWriter.CryptMethod.STARTTLS);
            } else if ("SMTPS".equalsIgnoreCase(cryptMethod)) {
                writer.setCryptMethod(SmtpWriter.CryptMethod.SMTPS);
            } else {
                writer.setCryptMethod(SmtpWriter.CryptMethod.NO_ENCRYPTION);
            }

            result.setWriter(writer);
        }

        final String readerType = properties.getProperty("account.reader");
        // Like the writer, the reader type is matched case-insensitively; any other value, or
        // none, leaves the account without a reader.
        if ("IMAP".equalsIgnoreCase(readerType)) {
            final ImapReader reader = new ImapReader();

            // The IMAP host and port fall back to "localhost" and 143 when their keys are absent.
            reader.setHost(properties.getProperty("imap.host", "localhost"));
            reader.setPort(ImmoToolUtils.getPropertyAsInteger(
                    "imap.port", 143, properties));
            reader.setAuthUser(properties.getProperty("imap.auth.user"));
            reader.setAuthPass(properties.getProperty("imap.auth.pass", "").toCharArray());

            // The IMAP options are PLAIN, LOGIN, CRAM_MD5 and DIGEST_MD5, otherwise ANONYMOUS.
            // Unlike SMTP, there is no POP_BEFORE_SMTP option here.
            final String authMethod = properties.getProperty("imap.auth.method");
            if ("PLAIN".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(ImapReader.AuthMethod.PLAIN);
            } else if ("LOGIN".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(ImapReader.AuthMethod.LOGIN);
            } else if ("CRAM_MD5".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(ImapReader.AuthMethod.CRAM_MD5);
            } else if ("DIGEST_MD5".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(ImapReader.AuthMethod.DIGEST_MD5);
            } else {
                reader.setAuthMethod(ImapReader.AuthMethod.ANONYMOUS);
            }

            final String cryptMethod = properties.getProperty("imap.crypt.method");
            if ("STARTTLS".equalsIgnoreCase(cryptMethod)) {
                reader.setCryptMethod(ImapReader.CryptMethod.STARTTLS);
            } else if ("IMAPS".equalsIgnoreCase(cryptMethod)) {
                reader.setCryptMethod(ImapReader.CryptMethod.IMAPS);
            } else {
                reader.setCryptMethod(ImapReader.CryptMethod.NO_ENCRYPTION);
            }

            result.setReader(reader);
        } else if ("POP3".equalsIgnoreCase(readerType)) {
            final Pop3Reader reader = new Pop3Reader();

            // No default is given for "pop3.host", so a missing key passes null to the reader. The
            // SMTP and IMAP hosts default to "localhost" instead.
            reader.setHost(properties.getProperty("pop3.host"));
            reader.setPort(ImmoToolUtils.getPropertyAsInteger(
                    "pop3.port", 110, properties));
            reader.setAuthUser(properties.getProperty("pop3.auth.user"));
            reader.setAuthPass(properties.getProperty("pop3.auth.pass", "").toCharArray());

            // POP3 accepts only LOGIN and APOP. Any other value maps to ANONYMOUS.
            final String authMethod = properties.getProperty("pop3.auth.method");
            if ("LOGIN".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(Pop3Reader.AuthMethod.LOGIN);
            } else if ("APOP".equalsIgnoreCase(authMethod)) {
                reader.setAuthMethod(Pop3Reader.AuthMethod.APOP);
            } else {
                reader.setAuthMethod(Pop3Reader.AuthMethod.ANONYMOUS);
            }

            final String cryptMethod = properties.getProperty("pop3.crypt.method");
            if ("STARTTLS".equalsIgnoreCase(cryptMethod)) {
                reader.setCryptMethod(Pop3Reader.CryptMethod.STARTTLS);
            } else if ("POP3S".equalsIgnoreCase(cryptMethod)) {
                reader.setCryptMethod(Pop3Reader.CryptMethod.POP3S);
            } else {
                reader.setCryptMethod(Pop3Reader.CryptMethod.NO_ENCRYPTION);
            }

            result.setReader(reader);
        }

        // Each key that starts with "custom." is copied with that prefix removed. For example,
        // "custom.folder=Inbox" stores the custom property "folder" with the value "Inbox". Keys
        // without the prefix are skipped.
        for (Enumeration it = properties.propertyNames(); it.hasMoreElements();) {
            final String key = it.nextElement().toString();
            if (!key.startsWith("custom.")) {
                continue;
            }
            result.setCustomProperty(key.substring("custom.".length()), properties.getProperty(key));
        }

        return result;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Will return the id of the <i>OpenEstate Mail Plugin</i>.</p>
     */
    public String[] getRequiredPluginIds() {
        // Ties this upgrade to the mail plugin's id, so it applies only where that plugin is
        // involved.
        return new String[]{"OpenEstate-Tool-Mail"};
    }

    /**
     * {@inheritDoc}
     *
     * <p>Will import mail-accounts from xml-files into the data-source.</p>
     */
    public void upgrade(Connection connection, AbstractDbDriver driver, DbExtension dbExtension, DbUser user, File pluginDir, Properties dbProperties, ImmoToolTask.Callback feedback) throws SQLException, IOException {
        // Status text sent to the feedback callback in this method is plain text and is not passed
        // through I18N.
        setMessage("Upgrade mails...", feedback);

        // get account handler
        final DbMailAccountHandler accountHandler = MailPluginUtils
                .getDbMailExtension(driver).getAccountHandler();

        // find XML files
        final SuffixFileFilter filter = new SuffixFileFilter(".xml", IOCase.INSENSITIVE);

        // sort files
        final Map<Long, File> files = new TreeMap<Long, File>();
        // `listFiles` returns null when the path is not a readable directory. `ArrayUtils.isEmpty`
        // treats null like an empty array, so nothing is imported in that case.
        File[] fileArray = pluginDir.listFiles((java.io.FileFilter) filter);
        if (!ArrayUtils.isEmpty(fileArray)) {
            for (File f : fileArray) {
                try {
                    // The id is the part of the name before the first dot. "12.xml" gives 12, and
                    // "abc.xml" throws `NumberFormatException`, which is logged and the file
                    // skipped. Names that yield the same number, such as "5.xml" and "05.xml",
                    // share one map key. Whichever of them is put last replaces the other.
                    Long id = Long.valueOf(f.getName().split("\\.")[0]);
                    files.put(id, f);
                } catch (Exception ex) {
                    LOGGER.warn("Can't read account-id!");
                    LOGGER.warn("> from " + f.getAbsolutePath());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    setMessage("WARNING: Can't read account-id!", feedback);
                    setMessage("> " + ex.getLocalizedMessage(), feedback);
                }
            }
        }

        // traverse XML files
        for (Map.Entry<Long, File> entry : files.entrySet()) {
            // The `TreeMap` hands out entries in ascending numeric order. For example, "2.xml" is
            // imported before "10.xml", although plain string order would put "10.xml" first.
            final File f = entry.getValue();
            FileInputStream xmlIn = null;
            try {
                xmlIn = new FileInputStream(f);

                // read XML file...
                final Properties xml = new Properties();
                // `loadFromXML` expects the Java properties XML format. Malformed content throws,
                // and that file's account is skipped.
                xml.loadFromXML(xmlIn);

                // convert XML properties to an account
                final DbMailAccount account = createAccount(xml);

                // save account...
                setMessage("> Import mail-account '" + account.name + "'", feedback);
                // The account is saved with the connection supplied by the upgrade routine, so it
                // becomes part of that routine's database work.
                accountHandler.saveAccount(connection, account);
            } catch (Exception ex) {
                LOGGER.warn("Can't import mail-account!");
                LOGGER.warn("> from " + f.getAbsolutePath());
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                setMessage("WARNING: Can't import mail-account!", feedback);
                setMessage("> " + ex.getLocalizedMessage(), feedback);
            } finally {
                // Runs even when opening the stream failed and `xmlIn` is still null.
                // `closeQuietly` ignores null and swallows close errors.
                IOUtils.closeQuietly(xmlIn);
            }
        }
    }
}
