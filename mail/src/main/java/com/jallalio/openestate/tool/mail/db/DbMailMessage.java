package com.jallalio.openestate.tool.mail.db;

import com.jallalio.openestate.tool.mail.MailNotification;
import com.jallalio.openestate.tool.mail.MailPluginUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Header;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.UIDFolder;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Database table for storing mime message information.
 * This table contains <u>only header fields</u> of downloaded mails.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", justification = "Public fields are kept for compatibility with the database model.")
public class DbMailMessage implements Serializable {

    private final static Logger LOGGER = LoggerFactory.getLogger(DbMailMessage.class);
    private final static I18n I18N = I18nFactory.getI18n(DbMailMessage.class);

    /**
     * Shared, mutable instance holding the single user flag "forwarded". updateFlags tests against
     * it with Flags.contains, which requires every flag in it to be present, so adding flags here
     * would change what counts as forwarded.
     */
    public static final Flags FLAGS_FORWARDED = new Flags("forwarded");
    public static final String HEADER_IN_REPLY_TO = "In-Reply-To";
    public static final String HEADER_REFERENCES = "References";
    public static final String HEADER_IMMOTOOL_VERSION = "X-OpenEstate-ImmoTool-Version";
    public static final String HEADER_IMMOTOOL_CONTACTS = "X-OpenEstate-ImmoTool-Contacts";

    /**
     * The MDN status of a message.
     */
    public static enum MdnStatus {

        /**
         * A return receipt is requested.
         */
        REQUESTED,

        /**
         * A return receipt was sent.
         */
        SENT,

        /**
         * The sender already denied, that a return receipt is requested.
         */
        DENIED
    }

    /**
     * Database id.
     */
    public long id = 0;

    /**
     * Id of the mail folder this message belongs to.
     */
    public long folderId = 0;

    /**
     * IMAP UID.
     */
    public Long uid = null;

    /**
     * IMAP UID validity value.
     */
    public Long uidValidity = null;

    /**
     * Hash of the mime-message.
     */
    public String hash = null;

    /**
     * Mime-ID of the message.
     */
    public String mimeId = null;

    /**
     * Mime-ID of an associated message.
     * The Method {@link DbMailMessageHandler#getMessageFromFolder(java.sql.Connection, long, java.lang.String, java.lang.String)} tries
     * to resolve this reference to a real message object.
     */
    public String inReplyTo = null;

    /**
     * Subject of the message.
     */
    public String subject = null;

    /**
     * Address of the message sender.
     * Might be <code>null</code>.
     */
    public String from = null;

    /**
     * Address of the message recipient.
     * Might be <code>null</code>.
     */
    public String to = null;

    /**
     * Raw size of the mime message including attachments.
     */
    public long size = 0;

    /**
     * Is this message already answered?
     */
    public boolean isAnswered = false;

    /**
     * Is this message already archived?
     */
    public boolean isArchived = false;

    /**
     * Has this message already downloaded all its attachments?
     */
    public boolean isDownloaded = false;

    /**
     * Is this a draft message?
     */
    public boolean isDraft = false;

    /**
     * Has the user marked this message as flagged?
     */
    public boolean isFlagged = false;

    /**
     * Has this message already forwarded?
     */
    public boolean isForwarded = false;

    /**
     * Has this message been seen by the user?
     */
    public boolean isSeen = false;

    /**
     * Is this a message we've received (it contains a "Received" header)?
     */
    public boolean isReceived = false;

    /**
     * Do any of this mail's parts contain an attachment?
     */
    public boolean hasAttachments = false;

    /**
     * The MDN status of this message.
     */
    public MdnStatus mdnStatus = null;

    /**
     * Timestamp when the message was received.
     * Might be <code>null</code>.
     */
    public Date receivedAt = null;

    /**
     * Timestamp when the message was sent.
     * Might be <code>null</code>.
     */
    public Date sentAt = null;

    /**
     * Date and time this record has been created.
     */
    public Date createdAt = null;

    /**
     * Date and time this record has been modified for the last time.
     * Might be <code>null</code>, if the record was never modified.
     */
    public Date modifiedAt = null;

    /**
     * Addresses used by this message.
     */
    public List<DbMailAddress> addresses = null;

    /**
     * Create a new message record from a mime message.
     *
     * @param mimeMessage the mime message.
     * @return the created message record.
     * @throws MessagingException if the mime-message could not be read.
     * @see #createMessage(javax.mail.internet.MimeMessage, javax.mail.Folder)
     */
    public static DbMailMessage createMessage(final MimeMessage mimeMessage) throws MessagingException {
        // Uses the folder the message reports for itself. A message parsed from a stream rather
        // than fetched from a store has a null folder, and then no UID is read.
        return createMessage(mimeMessage, mimeMessage.getFolder());
    }

    /**
     * Create a new message record from a mime message.
     *
     * @param mimeMessage the mime message.
     * @param folder      the folder which provided the mime message.
     * @return the created message record.
     * @throws MessagingException if the mime-message could not be read.
     * @see #createMessage(javax.mail.internet.MimeMessage)
     */
    public static DbMailMessage createMessage(final MimeMessage mimeMessage, final Folder folder) throws MessagingException {
        // Only header data is read here. id and folderId keep their default 0 and are not set by
        // this method.
        final DbMailMessage result = new DbMailMessage();

        // create message hash
        result.hash = MailPluginUtils.calculateMessageHash(mimeMessage);
        result.mimeId = mimeMessage.getMessageID();
        result.subject = mimeMessage.getSubject();
        result.receivedAt = mimeMessage.getReceivedDate();
        result.sentAt = mimeMessage.getSentDate();
        // JavaMail reports -1 when the size is unknown. Any negative value falls back to a size
        // computed from the message itself.
        result.size = mimeMessage.getSize();
        if (result.size < 0) {
            result.size = MailPluginUtils.calculateMessageSize(mimeMessage);
        }
        // These are reset explicitly. isForwarded is then overwritten by updateFlags and
        // isReceived by the header scan below, while isDownloaded and hasAttachments stay false.
        result.isDownloaded = false;
        result.isForwarded = false;
        result.isReceived = false;
        result.hasAttachments = false;
        result.addresses = new ArrayList<DbMailAddress>();
        // Must stay after the resets above, otherwise the forwarded flag read from the message
        // would be cleared again. A null Flags object leaves all five flags false.
        result.updateFlags(mimeMessage.getFlags());
        // REQUESTED only when readFromHeader returns at least one entry. A null or empty result
        // leaves the status null, never SENT or DENIED.
        result.mdnStatus = (ArrayUtils.isEmpty(MailNotification.readFromHeader(mimeMessage)) ? null : MdnStatus.REQUESTED);

        // The address list is filled in type order FROM, TO, CC, BCC, REPLY_TO, and
        // getAddresses(null) returns the entries in that order.
        Address[] addresses;

        // read "from" addresses
        addresses = mimeMessage.getFrom();
        // Every sender is stored in the address list, but only the first one is kept in the from
        // field, in its readable (unicode) form. Each entry is cast to InternetAddress, so any other Address
        // type throws ClassCastException and no record is returned.
        if (addresses != null) {
            for (Address address : addresses) {
                if (result.from == null) {
                    result.from = ((InternetAddress) address).toUnicodeString();
                }
                result.addresses.add(DbMailAddress.createAddress((InternetAddress) address, DbMailAddress.Type.FROM));
            }
        }

        // read "to" addresses
        addresses = mimeMessage.getRecipients(Message.RecipientType.TO);
        // Same rule as for senders: all TO recipients are listed and the first also fills the to
        // field. CC, BCC and Reply-To below only go into the list.
        if (addresses != null) {
            for (Address address : addresses) {
                if (result.to == null) {
                    result.to = ((InternetAddress) address).toUnicodeString();
                }
                result.addresses.add(DbMailAddress.createAddress((InternetAddress) address, DbMailAddress.Type.TO));
            }
        }

        // read "cc" addresses
        addresses = mimeMessage.getRecipients(Message.RecipientType.CC);
        if (addresses != null) {
            for (Address address : addresses) {
                result.addresses.add(DbMailAddress.createAddress((InternetAddress) address, DbMailAddress.Type.CC));
            }
        }

        // read "bcc" addresses
        addresses = mimeMessage.getRecipients(Message.RecipientType.BCC);
        if (addresses != null) {
            for (Address address : addresses) {
                result.addresses.add(DbMailAddress.createAddress((InternetAddress) address, DbMailAddress.Type.BCC));
            }
        }

        // read "Reply-To" addresses
        addresses = mimeMessage.getReplyTo();
        if (addresses != null) {
            for (Address address : addresses) {
                result.addresses.add(DbMailAddress.createAddress((InternetAddress) address, DbMailAddress.Type.REPLY_TO));
            }
        }

        String[] header;

        // check "in-reply-to" header if provided
        header = mimeMessage.getHeader(HEADER_IN_REPLY_TO);
        // Only the first In-Reply-To header is used. If it is missing or blank, the first
        // References header value is stored unparsed instead, so inReplyTo may hold several
        // message ids in one string.
        result.inReplyTo = (ArrayUtils.isEmpty(header) ? null : header[0]);
        if (StringUtils.isBlank(result.inReplyTo)) {
            header = mimeMessage.getHeader(HEADER_REFERENCES);
            result.inReplyTo = (ArrayUtils.isEmpty(header) ? null : header[0]);
        }

        // store folder item of the new email
        try {
            // Any failure while reading the UID, including runtime exceptions, is only logged. If
            // getUIDValidity fails after getUID succeeded, uid keeps its value while uidValidity
            // stays null.
            if (folder != null) {
                result.updateUid(folder, mimeMessage);
            }
        } catch (Exception ex) {
            // the message record is still created without the UID
            LOGGER.warn("Can't save message-UID!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // check, whether this message was received or not
        for (final Enumeration<?> headers = mimeMessage.getAllHeaders(); headers.hasMoreElements(); ) {
            // Header names are trimmed and compared case-insensitively. The scan stops at the
            // first Received header.
            final Header header0 = (Header) headers.nextElement();
            if (StringUtils.trimToEmpty(header0.getName()).equalsIgnoreCase("Received")) {
                result.isReceived = true;
                break;
            }
        }

        return result;
    }

    /**
     * Get all available addresses, which belong to this mail.
     *
     * @return all available addresses, which belong to this mail.
     */
    public DbMailAddress[] getAddresses() {
        return getAddresses(null);
    }

    /**
     * Get all available addresses of the specified type.
     *
     * @param type the desired address type.
     *             If <code>null</code>, all available addresses are returned.
     * @return all available addresses of the specified type.
     */
    public DbMailAddress[] getAddresses(final DbMailAddress.Type type) {
        // Never returns null. A null or empty list yields a new empty array, and every result is a
        // fresh array, so callers can change it without touching the list.
        if (addresses == null || addresses.isEmpty()) {
            return new DbMailAddress[0];
        }
        if (type == null) {
            return addresses.toArray(new DbMailAddress[0]);
        }
        final List<DbMailAddress> list = new ArrayList<DbMailAddress>();
        for (DbMailAddress address : addresses) {
            // Entries whose type is null never match a specific type. They are only returned when
            // type is null.
            if (type.equals(address.type)) {
                list.add(address);
            }
        }
        return list.toArray(new DbMailAddress[0]);
    }

    /**
     * Get all available 'BCC' addresses of this mail.
     *
     * @return all available 'BCC' addresses of this mail.
     */
    public DbMailAddress[] getBcc() {
        return getAddresses(DbMailAddress.Type.BCC);
    }

    /**
     * Get all available 'CC' addresses of this mail.
     *
     * @return all available 'CC' addresses of this mail.
     */
    public DbMailAddress[] getCc() {
        return getAddresses(DbMailAddress.Type.CC);
    }

    /**
     * Get all available senders of this mail.
     *
     * @return all available senders of this mail.
     */
    public DbMailAddress[] getFrom() {
        return getAddresses(DbMailAddress.Type.FROM);
    }

    /**
     * Get all available 'REPLY-TO' addresses of this mail.
     *
     * @return all available 'REPLY-TO' addresses of this mail.
     */
    public DbMailAddress[] getReplyTo() {
        return getAddresses(DbMailAddress.Type.REPLY_TO);
    }

    /**
     * Get all available 'TO' addresses of this mail.
     *
     * @return all available 'TO' addresses of this mail.
     */
    public DbMailAddress[] getTo() {
        return getAddresses(DbMailAddress.Type.TO);
    }

    /**
     * Updates the flags of this message.
     * The values of {@link #isAnswered}, {@link #isDraft}, {@link #isFlagged}, {@link #isForwarded}, {@link #isSeen} will be updated.
     *
     * @param flags The class containing all flags.
     */
    public void updateFlags(final Flags flags) {
        // isArchived, isDownloaded and isReceived are not derived from these flags and stay
        // unchanged.
        isAnswered = (flags != null && flags.contains(Flags.Flag.ANSWERED));
        isDraft = (flags != null && flags.contains(Flags.Flag.DRAFT));
        isFlagged = (flags != null && flags.contains(Flags.Flag.FLAGGED));
        isSeen = (flags != null && flags.contains(Flags.Flag.SEEN));
        isForwarded = (flags != null && flags.contains(FLAGS_FORWARDED));
    }

    /**
     * Tells the message object to read the UID values from the originating folder item.
     *
     * @param folder  the folder, which holds the specified message.
     * @param message the message which belongs to the folder.
     * @throws MessagingException if the server is unavailable.
     * @see #updateUid(javax.mail.UIDFolder, javax.mail.Message)
     */
    public void updateUid(final Folder folder, final Message message) throws MessagingException {
        // Clearing both values for folders without UID support keeps a previous folder's UID from
        // staying on the record.
        if (folder instanceof UIDFolder) {
            updateUid((UIDFolder) folder, message);
        } else {
            uid = null;
            uidValidity = null;
        }
    }

    /**
     * Tells the message object to read the UID values from the originating folder item.
     *
     * @param folder  the folder, which holds the specified message.
     * @param message the message which belongs to the folder.
     * @throws MessagingException if the server is unavailable.
     * @see #updateUid(javax.mail.Folder, javax.mail.Message)
     */
    public void updateUid(final UIDFolder folder, final Message message) throws MessagingException {
        try {
            // A null folder stores 0 for both values, not null. The conditional expression yields
            // a long, which is boxed into the Long fields.
            uid = (folder == null ? 0 : folder.getUID(message));
            uidValidity = (folder == null ? 0 : folder.getUIDValidity());
        } catch (NoSuchElementException ex) {
            // the UID could not be read, so it is reset
            LOGGER.warn("Can't set message uid!");
            // Only a MimeMessage carries a Message-ID that can identify the mail in the log.
            if (message instanceof MimeMessage) {
                LOGGER.warn("> mime-id: " + ((MimeMessage) message).getMessageID());
            }
            LOGGER.warn("> " + ex.getLocalizedMessage());
            uid = null;
            uidValidity = null;
        }
    }

}
