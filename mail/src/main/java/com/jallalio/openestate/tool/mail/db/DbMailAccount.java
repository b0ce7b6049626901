/*
 * Models one mail account as its row fields plus a flat string map of settings, which holds the
 * chosen reader and writer type, their protocol keys, sender data and editor defaults. Reader and
 * writer objects are built by copying the whole map into their own settings, and
 * setReader/setWriter copy an object's settings back after clearing the old protocol keys. save
 * and load flatten the account into Properties under "account." and "settings." keys. Accounts
 * sort by display name, then id.
 */
package com.jallalio.openestate.tool.mail.db;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.mail.MailEditorPane;
import com.jallalio.openestate.tool.mail.MailPriority;
import com.jallalio.openestate.tool.mail.io.AbstractMailReader;
import com.jallalio.openestate.tool.mail.io.AbstractMailWriter;
import com.jallalio.openestate.tool.mail.io.ImapReader;
import com.jallalio.openestate.tool.mail.io.Pop3Reader;
import com.jallalio.openestate.tool.mail.io.SmtpWriter;
import com.jallalio.openestate.tool.utils.Permission;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An e-mail account. What an account sends and receives with is kept in its settings, that are
 * loaded separately from the account row.
 */
public class DbMailAccount implements Serializable, Comparable<DbMailAccount> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DbMailAccount.class);
    private static final I18n I18N = I18nFactory.getI18n(DbMailAccount.class);

    /**
     * The reader and writer type keys have no protocol prefix, so the prefix removal in setReader
     * and setWriter leaves them alone; set then overwrites or removes them.
     */
    private static final String READER = "account.reader";
    private static final String WRITER = "account.writer";
    /**
     * setCustomProperty stores key "x" as "custom.x", apart from reader, writer, sender and editor
     * keys.
     */
    private static final String CUSTOM = "custom.";

    /**
     * Kinds of accounts.
     */
    public static enum Type {
        REMOTE("mail_remote.png"),
        LOCAL_SHARED("mail_shared.png"),
        LOCAL_PRIVATE("mail_private.png");

        private final String icon;

        Type(String icon) {
            this.icon = icon;
        }

        /**
         * The icon is loaded at 16 pixels from the name given to each constant.
         */
        public javax.swing.Icon getSmallIcon() {
            return ImmoToolEnvironment.getResourceIcon(icon, 16);
        }
    }

    public long id = 0;
    public String name = null;
    public Type type = Type.REMOTE;
    public boolean enabled = true;
    public boolean autoRetrieval = false;
    public long autoRetrievalInterval = 0;
    public Date autoRetrievalAt = null;
    /**
     * Keys here are passed unchanged into reader and writer settings and exported as "settings."
     * plus the key; a null value is never stored, because set removes the key instead.
     */
    public Map<String, String> settings = new HashMap<String, String>();
    public Permission permission = null;
    public long ownerUserId = 0;
    public long ownerGroupId = 0;

    public static String writeNameOfLocalPrivateAccount() {
        return I18N.tr("my e-mails");
    }

    @Override
    public int compareTo(DbMailAccount other) {
        // Names are compared ignoring case, and StringUtils ranks a null name before any non-null
        // one. Example: "archive" sorts before "Work", and two accounts named "Work" fall back to
        // id order, so 3 comes before 7.
        final int result = StringUtils.compareIgnoreCase(writeName(), other.writeName());
        return (result != 0) ? result : Long.compare(id, other.id);
    }

    public String writeName() {
        // A private local account always shows the translated label, whatever its stored name.
        return isLocalPrivate() ? writeNameOfLocalPrivateAccount() : name;
    }

    public boolean isRemote() {
        return Type.REMOTE.equals(type);
    }

    public boolean isLocal() {
        return isLocalShared() || isLocalPrivate();
    }

    public boolean isLocalShared() {
        return Type.LOCAL_SHARED.equals(type);
    }

    public boolean isLocalPrivate() {
        return Type.LOCAL_PRIVATE.equals(type);
    }

    public String get(String key) {
        return (settings != null) ? settings.get(key) : null;
    }

    public void set(String key, String value) {
        if (settings == null) {
            settings = new HashMap<String, String>();
        }
        // Passing null deletes the key, so get returns null for it afterwards, the same as a key
        // never set.
        if (value == null) {
            settings.remove(key);
        } else {
            settings.put(key, value);
        }
    }

    public void setCustomProperty(String key, String value) {
        set(CUSTOM + key, value);
    }

    public int calculateHash() {
        // Permission, owners and autoRetrievalAt are left out, so changing only those keeps the
        // same hash.
        return Objects.hash(id, name, type, enabled, autoRetrieval, autoRetrievalInterval, settings);
    }

    /**
     * The root folder keeps the default parentFolderId 0 and holds only folders, not messages.
     */
    public DbMailFolder createRootFolder() {
        final DbMailFolder folder = new DbMailFolder();
        folder.accountId = id;
        folder.name = writeName();
        folder.holdsFolders = true;
        folder.holdsMessages = false;
        return folder;
    }

    public AbstractMailReader.Type getReaderType() {
        final String value = get(READER);
        // An absent key means the account has no reader; a stored name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return (value != null) ? AbstractMailReader.Type.valueOf(value) : null;
    }

    public AbstractMailWriter.Type getWriterType() {
        final String value = get(WRITER);
        return (value != null) ? AbstractMailWriter.Type.valueOf(value) : null;
    }

    /**
     * Build the reader from the settings of this account.
     *
     * @return reader or null, if the account receives no mails
     */
    public AbstractMailReader buildReader() {
        final AbstractMailReader.Type readerType = getReaderType();
        if (readerType == null) {
            return null;
        }
        // Any reader type other than IMAP gets a Pop3Reader.
        final AbstractMailReader reader = AbstractMailReader.Type.IMAP.equals(readerType) ? new ImapReader() : new Pop3Reader();
        // All settings are copied, including sender and editor keys, not only the protocol ones.
        reader.getSettings().putAll(settings);
        return reader;
    }

    public Session buildReaderSession() {
        final AbstractMailReader reader = buildReader();
        // Returns null for an account without a reader type instead of building a session.
        return (reader != null) ? reader.createSession(null) : null;
    }

    public Session buildWriterSession() {
        // Only whether a writer type is stored matters; any stored type produces an SmtpWriter.
        if (getWriterType() == null) {
            return null;
        }
        final SmtpWriter writer = new SmtpWriter();
        writer.getSettings().putAll(settings);
        return writer.createSession(null);
    }

    public void setReader(AbstractMailReader reader) {
        // Removes keys starting with each reader type's lower-cased name and a dot, for example
        // "imap." for IMAP. Switching protocol therefore drops the other protocol's keys before
        // the new reader's settings are merged in.
        for (AbstractMailReader.Type t : AbstractMailReader.Type.values()) {
            settings.keySet().removeIf(k -> k.startsWith(t.name().toLowerCase() + "."));
        }
        set(READER, (reader != null) ? reader.getType().name() : null);
        if (reader != null) {
            settings.putAll(reader.getSettings());
        }
    }

    public void setWriter(SmtpWriter writer) {
        // Clears old "smtp." keys, so settings the new writer no longer has do not survive.
        settings.keySet().removeIf(k -> k.startsWith("smtp."));
        set(WRITER, (writer != null) ? writer.getType().name() : null);
        if (writer != null) {
            settings.putAll(writer.getSettings());
        }
    }

    public boolean isReaderDebug() {
        // A missing or non-"true" value reads as false.
        return Boolean.parseBoolean(get(AbstractMailReader.DEBUG));
    }

    public void setReaderDebug(boolean value) {
        set(AbstractMailReader.DEBUG, String.valueOf(value));
    }

    public String getSenderFromMail() {
        return get("sender.fromMail");
    }

    public String getSenderFromName() {
        return get("sender.fromName");
    }

    public String getSenderReplyTo() {
        return get("sender.replyTo");
    }

    public String getSenderSignatureHtml() {
        return get("sender.signatureHtml");
    }

    public String getSenderSignatureText() {
        return get("sender.signatureText");
    }

    public InternetAddress getSenderFromAddress() {
        return createAddress(getSenderFromMail(), getSenderFromName());
    }

    public InternetAddress getSenderReplyToAddress() {
        return createAddress(getSenderReplyTo(), null);
    }

    private static InternetAddress createAddress(String mail, String person) {
        // A blank address yields null, so the caller sets no From or Reply-To.
        if (StringUtils.isBlank(mail)) {
            return null;
        }
        try {
            // The address is trimmed and a blank person becomes null, which creates an address
            // with no display name; UTF-8 is the charset used to encode the name.
            return new InternetAddress(mail.trim(), StringUtils.trimToNull(person), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            LOGGER.warn("Can't create address for '" + mail + "'!", ex);
            return null;
        }
    }

    public void setSenderFromMail(String value) {
        set("sender.fromMail", value);
    }

    public void setSenderFromName(String value) {
        set("sender.fromName", value);
    }

    public void setSenderReplyTo(String value) {
        set("sender.replyTo", value);
    }

    public void setSenderSignatureHtml(String value) {
        set("sender.signatureHtml", value);
    }

    public void setSenderSignatureText(String value) {
        set("sender.signatureText", value);
    }

    public boolean isEditorMdn() {
        return Boolean.parseBoolean(get("editor.mdn"));
    }

    public MailPriority getEditorPriority() {
        final String value = get("editor.priority");
        // With no stored value the editor falls back to normal priority; an unknown name makes
        // valueOf throw.
        return (value != null) ? MailPriority.valueOf(value) : MailPriority.NORMAL;
    }

    public MailEditorPane.Mode getEditorMode() {
        final String value = get("editor.mode");
        // Without a stored mode the editor opens in HTML_ONLY mode.
        return (value != null) ? MailEditorPane.Mode.valueOf(value) : MailEditorPane.Mode.HTML_ONLY;
    }

    /**
     * Write this account into properties (export).
     *
     * @param props properties to write into
     */
    public void save(Properties props) {
        // A null name is exported as an empty string. The id, owners, permission and
        // autoRetrievalAt are not written.
        props.setProperty("account.name", StringUtils.defaultString(name));
        props.setProperty("account.type", type.name());
        props.setProperty("account.enabled", String.valueOf(enabled));
        props.setProperty("account.autoRetrieval", String.valueOf(autoRetrieval));
        props.setProperty("account.autoRetrievalInterval", String.valueOf(autoRetrievalInterval));
        if (settings != null) {
            for (Map.Entry<String, String> entry : settings.entrySet()) {
                // Each key gets the "settings." prefix, so "smtp.host" is written as
                // "settings.smtp.host".
                props.setProperty("settings." + entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Read this account from properties (import).
     *
     * @param props properties to read from
     */
    public void load(Properties props) {
        name = props.getProperty("account.name");
        // A missing type falls back to REMOTE; an unknown name throws IllegalArgumentException.
        type = Type.valueOf(props.getProperty("account.type", Type.REMOTE.name()));
        enabled = Boolean.parseBoolean(props.getProperty("account.enabled", "true"));
        autoRetrieval = Boolean.parseBoolean(props.getProperty("account.autoRetrieval"));
        // A missing interval reads as 0; a non-numeric value throws NumberFormatException.
        autoRetrievalInterval = Long.parseLong(props.getProperty("account.autoRetrievalInterval", "0"));
        // The settings map is replaced rather than merged, so keys not in the properties are
        // dropped; id and owners keep their current values.
        settings = new HashMap<String, String>();
        for (String key : props.stringPropertyNames()) {
            if (key.startsWith("settings.")) {
                // Strips the "settings." prefix that save adds, restoring the original key.
                settings.put(key.substring("settings.".length()), props.getProperty(key));
            }
        }
    }

    @Override
    public String toString() {
        return writeName();
    }
}
