package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.mail.db.DbMailHeader;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
import com.jallalio.openestate.tool.mail.extensions.MailEditorExtension;
import com.jallalio.openestate.tool.mail.extensions.MailHandlerExtension;
import com.jallalio.openestate.tool.mail.utils.ExtendedMimeMessage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Flags;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import java.security.MessageDigest;
import java.util.Date;
import java.util.UUID;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Service;
import javax.mail.UIDFolder;
import javax.mail.internet.MimeMessage;
import javax.mail.search.MessageIDTerm;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.output.CountingOutputStream;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers of the mail plugin.
 */
public final class MailPluginUtils {

    /**
     * Warnings here cover failures that the helpers below log instead of throwing.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MailPluginUtils.class);

    private MailPluginUtils() {
    }

    /**
     * Shows a sending account with its sender address in the account box of the editor.
     */
    @SuppressWarnings("serial")
    public static class MailFromRenderer extends javax.swing.DefaultListCellRenderer {

        @Override
        public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index,
                                                               boolean selected, boolean focus) {
            Object text = value;
            if (value instanceof com.jallalio.openestate.tool.mail.db.DbMailAccount) {
                final com.jallalio.openestate.tool.mail.db.DbMailAccount account = (com.jallalio.openestate.tool.mail.db.DbMailAccount) value;
                final javax.mail.internet.InternetAddress from = account.getSenderFromAddress();
                // Shown as "name <address>"; an account without a sender address shows only its
                // name.
                text = account.writeName() + ((from != null) ? " <" + from.getAddress() + ">" : "");
            }
            return super.getListCellRendererComponent(list, text, index, selected, focus);
        }
    }

    /**
     * Hash of a message, that is the same wherever the message is read from (IMAP, POP3 or a
     * file): built from the Message-ID, date, sender, recipients and subject.
     *
     * @param message message
     * @return hash as hex string
     * @throws MessagingException if the message can't be read
     */
    public static String calculateMessageHash(Message message) throws MessagingException {
        // SHA-1 over five fields in a fixed order, each followed by a newline. A missing field
        // adds an empty line, so the other fields keep their places. The result is 40 hex
        // characters.
        final MessageDigest digest = DigestUtils.getSha1Digest();
        final String[] ids = message.getHeader("Message-ID");
        final Date sent = message.getSentDate();
        // Changing the order or the set of fields changes every hash, and stored hashes would then
        // no longer match in searchFolder.
        for (String value : new String[]{
                (ids != null && ids.length > 0) ? ids[0] : null,
                (sent != null) ? String.valueOf(sent.getTime()) : null,
                StringUtils.join(message.getFrom(), ','),
                StringUtils.join(message.getAllRecipients(), ','),
                message.getSubject()}) {
            // The newline separator keeps "ab" + "c" and "a" + "bc" from giving the same hash.
            DigestUtils.updateDigest(digest, StringUtils.defaultString(value) + '\n');
        }
        return Hex.encodeHexString(digest.digest());
    }

    public static String calculateMessageHash(MimeMessage message) throws MessagingException {
        // The cast selects the Message overload; without it this method would call itself
        // endlessly.
        return calculateMessageHash((Message) message);
    }

    /**
     * @param message message
     * @return number of bytes of the written message
     */
    public static long calculateMessageSize(MimeMessage message) {
        // The message is written to a stream that discards its bytes, so only the count is kept.
        try (CountingOutputStream out = new CountingOutputStream(NullOutputStream.INSTANCE)) {
            message.writeTo(out);
            return out.getByteCount();
        } catch (IOException | MessagingException ex) {
            LOGGER.warn("Can't calculate message size!", ex);
            // 0 is returned both for an empty message and for one that can't be written.
            return 0;
        }
    }

    public static void closeQuietly(Folder folder) {
        closeQuietly(folder, false);
    }

    /**
     * Null and closed folders are ignored, and close errors are only logged. With expunge true,
     * the server removes messages flagged as deleted.
     */
    public static void closeQuietly(Folder folder, boolean expunge) {
        try {
            if (folder != null && folder.isOpen()) {
                folder.close(expunge);
            }
        } catch (MessagingException ex) {
            LOGGER.warn("Can't close folder!", ex);
        }
    }

    public static void closeQuietly(Service service) {
        try {
            if (service != null && service.isConnected()) {
                service.close();
            }
        } catch (MessagingException ex) {
            LOGGER.warn("Can't close connection!", ex);
        }
    }

    /**
     * Build a message from a stored one.
     *
     * @param message       stored message
     * @param rootPart      root part of the message with its sub parts and headers
     * @param recipients    recipients instead of the stored ones, or null
     * @param keepMessageId the message keeps its stored Message-ID, else it gets a new one
     * @param attachments   files with the content of the parts, by part id
     * @return message
     * @throws MessagingException if the message can't be built
     */
    public static MimeMessage createMimeMessage(DbMailMessage message, DbMailPart rootPart, InternetAddress[] recipients,
                                                boolean keepMessageId, Map<Long, File> attachments) throws MessagingException {
        // When keepMessageId is false, null is passed instead of the stored Message-ID.
        final ExtendedMimeMessage result = new ExtendedMimeMessage(Session.getInstance(new Properties()),
                keepMessageId ? message.mimeId : null, true);
        if (rootPart.headers != null) {
            for (DbMailHeader header : rootPart.headers) {
                // Content headers are skipped because fillPart sets the content. Message-ID and
                // MIME-Version are skipped because the constructor and saveChanges() set them, and
                // copying them would add a second value.
                if (!StringUtils.startsWithIgnoreCase(header.key, "Content-")
                        && !"Message-ID".equalsIgnoreCase(header.key)
                        && !"MIME-Version".equalsIgnoreCase(header.key)) {
                    result.addHeader(header.key, header.value);
                }
            }
        }
        if (recipients != null) {
            // This replaces any TO header copied above; CC and BCC headers copied from storage
            // stay.
            result.setRecipients(Message.RecipientType.TO, recipients);
        }
        fillPart(result, rootPart, attachments);
        final Flags flags = new Flags();
        if (message.isSeen) flags.add(Flags.Flag.SEEN);
        if (message.isAnswered) flags.add(Flags.Flag.ANSWERED);
        if (message.isDraft) flags.add(Flags.Flag.DRAFT);
        if (message.isFlagged) flags.add(Flags.Flag.FLAGGED);
        // These flags live only in this message object; nothing is sent to a server.
        result.setFlags(flags);
        // Must come last: it updates the headers from the content filled in above.
        result.saveChanges();
        return result;
    }

    /**
     * Recursive. Sub parts take precedence, then a downloaded file for the part id, then the
     * stored text.
     */
    private static void fillPart(Part part, DbMailPart dbPart, Map<Long, File> attachments) throws MessagingException {
        // A blank stored type is treated as plain text.
        final String type = StringUtils.defaultIfBlank(dbPart.type, "text/plain");
        if (dbPart.subParts != null && !dbPart.subParts.isEmpty()) {
            // Only the subtype is kept, so "multipart/alternative; boundary=x" gives "alternative"
            // with a new boundary. A malformed type throws here.
            final MimeMultipart multipart = new MimeMultipart(new ContentType(type).getSubType());
            for (DbMailPart subPart : dbPart.subParts) {
                final MimeBodyPart bodyPart = new MimeBodyPart();
                fillPart(bodyPart, subPart, attachments);
                multipart.addBodyPart(bodyPart);
            }
            part.setContent(multipart);
        } else if (attachments != null && attachments.containsKey(dbPart.id)) {
            final FileDataSource source = new FileDataSource(attachments.get(dbPart.id)) {
                @Override
                public String getContentType() {
                    return type;
                }
            };
            part.setDataHandler(new DataHandler(source));
        } else {
            // A null text becomes an empty body. Text types get UTF-8, e.g. "text/html" becomes
            // "text/html; charset=UTF-8".
            part.setContent(StringUtils.defaultString(dbPart.text),
                    type.startsWith("text/") ? type + "; charset=UTF-8" : type);
        }
        // Null fields leave the part as it was.
        if (dbPart.fileName != null) part.setFileName(dbPart.fileName);
        if (dbPart.disposition != null) part.setDisposition(dbPart.disposition);
        if (dbPart.description != null) part.setDescription(dbPart.description);
    }

    /**
     * Write the stored content of the parts of a message into temporary files.
     *
     * @param db          database connection
     * @param handler     message handler
     * @param rootPart    root part with its sub parts
     * @param allParts    every part with stored content, else only the attachments (parts with a
     *                    disposition)
     * @return temporary files by part id; parts, whose content can't be read, are left out
     */
    public static Map<Long, File> downloadAttachments(Connection db, DbMailMessageHandler handler, DbMailPart rootPart,
                                                      boolean allParts) {
        final Map<Long, File> result = new HashMap<>();
        // Copied into an ArrayList because the list from Arrays.asList can't grow; the root part
        // is added last.
        final List<DbMailPart> parts = new java.util.ArrayList<>(java.util.Arrays.asList(rootPart.getAllSubParts()));
        parts.add(rootPart);
        for (DbMailPart part : parts) {
            // Parts without stored bytes are always skipped. Unless allParts is set, parts with a
            // blank disposition are skipped too.
            if (part.fileSize <= 0 || (!allParts && StringUtils.isBlank(part.disposition))) {
                continue;
            }
            File file = null;
            try {
                // The caller owns the returned files and has to delete them.
                file = File.createTempFile("mailbox.", ".attachment");
                try (OutputStream out = Files.newOutputStream(file.toPath())) {
                    // The stream is closed before the file is kept; a false result leaves the file
                    // out.
                    if (handler.downloadPart(db, part.id, out)) {
                        result.put(part.id, file);
                    }
                }
            } catch (SQLException | IOException ex) {
                LOGGER.warn("Can't download content of part #" + part.id + "!", ex);
            }
            // Deletes the file when the download returned false or threw, so only files in the
            // result remain on disk.
            if (file != null && !result.containsKey(part.id)) {
                org.apache.commons.io.FileUtils.deleteQuietly(file);
            }
        }
        return result;
    }

    public static List<MailEditorExtension> getMailEditorExtensions() {
        return ImmoToolEnvironment.getExtensions(MailEditorExtension.class);
    }

    public static List<MailHandlerExtension> getMailHandlerExtensions() {
        return ImmoToolEnvironment.getExtensions(MailHandlerExtension.class);
    }

    /**
     * Create a folder on the mail server, unless it exists.
     *
     * @param folder folder
     * @throws MessagingException if the folder can't be created
     */
    public static void createRemoteFolder(Folder folder) throws MessagingException {
        // Tries a folder holding both folders and messages first, then one holding messages only.
        // It throws only when both attempts fail.
        if (!folder.exists() && !folder.create(Folder.HOLDS_FOLDERS | Folder.HOLDS_MESSAGES)
                && !folder.create(Folder.HOLDS_MESSAGES)) {
            throw new MessagingException("Can't create folder '" + folder.getFullName() + "'!");
        }
    }

    public static DbMailExtension getDbMailExtension(AbstractDbDriver driver) {
        // A null driver gives null.
        return (driver != null) ? getDbMailExtension(driver.getName()) : null;
    }

    public static DbMailExtension getDbMailExtension(String driver) {
        // The first extension that supports the driver wins, so the order of the extensions
        // matters.
        for (DbMailExtension extension : ImmoToolEnvironment.getExtensions(DbMailExtension.class)) {
            if (extension.isSupportedDriver(driver)) {
                return extension;
            }
        }
        return null;
    }

    /**
     * Get a folder below another on the mail server.
     *
     * @param folder parent folder on the server
     * @param path   names of the folders below it
     * @return folder (may not exist yet)
     * @throws MessagingException if the folder can't be got
     */
    public static Folder getRemoteSubFolder(Folder folder, String[] path) throws MessagingException {
        // An empty path returns the given folder; getFolder does not create anything.
        Folder result = folder;
        for (String name : path) {
            result = result.getFolder(name);
        }
        return result;
    }

    /**
     * @return a new Message-ID
     */
    public static String getUniqueMessageId() {
        // Example: "<" + random UUID + "@openestate-immotool>".
        return "<" + UUID.randomUUID() + "@openestate-immotool>";
    }

    /**
     * Find the message on the server, that a stored message is a copy of: by its UID, else by its
     * Message-ID and hash.
     *
     * @param folder  opened folder on the server
     * @param message stored message
     * @return message or null, if it is not found
     * @throws MessagingException if the folder can't be searched
     */
    public static Message searchFolder(Folder folder, DbMailMessage message) throws MessagingException {
        // A UID is used only while the folder's UIDVALIDITY equals the stored one, because under
        // another validity the same UID can name a different message.
        if (folder instanceof UIDFolder && message.uid != null && message.uidValidity != null
                && ((UIDFolder) folder).getUIDValidity() == message.uidValidity) {
            final Message result = ((UIDFolder) folder).getMessageByUID(message.uid);
            if (result != null) {
                return result;
            }
        }
        // Without a Message-ID, every message of the folder is fetched and hashed.
        final Message[] found = StringUtils.isNotBlank(message.mimeId)
                ? folder.search(new MessageIDTerm(message.mimeId)) : folder.getMessages();
        for (Message candidate : found) {
            // Without a stored hash, the first search hit by Message-ID is accepted. Without both
            // hash and Message-ID, nothing matches and null is returned.
            if (message.hash == null ? StringUtils.isNotBlank(message.mimeId) : message.hash.equals(calculateMessageHash(candidate))) {
                return candidate;
            }
        }
        return null;
    }
}
