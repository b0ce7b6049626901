package com.jallalio.openestate.tool.mail.db;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.ContentDisposition;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimePart;
import javax.mail.internet.ParseException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A persistent part of an e-mail. It can be a simple message or a
 * sub-part of an e-mail message. A sub-part can be simple text of
 * an message attachment.
 *
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbMailPart implements Serializable {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(DbMailPart.class);
    private static final I18n I18N = I18nFactory.getI18n(DbMailPart.class);

    /** the id of the part */
    public long id = 0;

    /** reference to e-mail-box message  */
    public long messageId = 0;
    /** reference to e-mail-box message-part */
    public long parentPartId = 0;

    /** the mime-type (e.g. 'text/plain') */
    public String type = null;
    /** the content-disposition (e.g. 'inline' or 'attachment') */
    public String disposition = null;

    /** the description and/or the id of the e-mail part */
    public String description = null;

    /** the content of e-mail message (in case of plain-text) */
    public String text = null;
    /** the file-name (if part is an attachment) */
    public String fileName = null;
    /** the file-size (if part is an attachment) */
    public long fileSize = 0;

    /** date of first creation */
    public Date createdAt = null;
    /** date of last modification */
    public Date modifiedAt = null;

    /** storage for temporary binary content */
    public File tempFileContent = null;

    /** reference to the parent part */
    public DbMailPart parentPart = null;

    /** all sub-parts of message */
    public List<DbMailPart> subParts = null;

    /** all headers of the mail part */
    public List<DbMailHeader> headers = null;

    /**
     * Reads the MIME-body of this part and returned the parsed
     * e-mail.
     *
     * @param body The whole message-part.
     * @return The parsed e-mail.
     * @throws javax.mail.MessagingException In case of parsing errors.
     * @throws java.io.IOException In case of I/O-errors.
     */
    public static DbMailPart createPart(MimeMessage body)
            throws MessagingException, IOException {
        /* read body */
        Object bodyContent;
        try {
            bodyContent = body.getContent();
        } catch (UnsupportedEncodingException e) {
            LOGGER.warn("Can't read mail-part because of unsupported encoding: " + body.getContentType());
            LOGGER.warn("> Number     : " + body.getMessageNumber());
            LOGGER.warn("> Subject    : " + body.getSubject());
            LOGGER.warn("> Message-ID : " + body.getMessageID());
            // The US-ASCII fallback only applies to text types; any other content with an unknown
            // charset rethrows the original exception.
            if (body.getContentType().toLowerCase().startsWith("text/")) {
                LOGGER.warn("> Try falling back to US-ASCII.");
                try (StringWriter writer = new StringWriter()) {
                    // Reads the raw stream as US-ASCII instead of the declared charset, so bytes
                    // outside that range are not decoded as the sender intended, but the text is
                    // kept rather than lost.
                    IOUtils.copy(body.getDataHandler().getInputStream(), writer, "US-ASCII");
                    bodyContent = writer.toString();
                }
            } else {
                throw e;
            }
        }

        /* parse multi-part */
        if (bodyContent instanceof MimeMultipart) {
            // The parsed multipart carries no type, headers or disposition of its own, so they are
            // copied from the enclosing message here; without this the root part's type stays
            // null.
            DbMailPart dbPart = parseMultiPart((MimeMultipart) bodyContent);
            initPart(dbPart, body);
            return dbPart;
        }

        /* parse a single mime-part */
        if (bodyContent instanceof MimePart) {
            // Unlike the other branches, no initPart call on the message itself: the returned part
            // takes its type, headers and file name from the nested part alone.
            return parseSinglePart((MimePart) bodyContent);
        }

        /* check if simple string */
        if (bodyContent instanceof String) {
            DbMailPart dbPart = new DbMailPart();
            initPart(dbPart, body);
            dbPart.text = (String) bodyContent;
            return dbPart;
        }

        /* throw exception for unknown contents */
        if (bodyContent == null) {
            // A null content and a content of an unexpected class are both reported as
            // MessagingException, so callers handle a single failure type.
            throw new MessagingException("Empty mail-content!");
        } else {
            throw new MessagingException("Unsupported mail-content : "
                    + bodyContent.getClass().getName());
        }
    }

    /**
     * Collects all sub-parts of all levels.
     *
     * @return All sub-parts as array.
     */
    public DbMailPart[] getAllSubParts() {
        List<DbMailPart> result = new ArrayList<>();
        if (subParts != null) {
            for (DbMailPart curSubPart : subParts) {
                // Descendants are added before the sub-part itself, so the array is in post-order
                // and this part is never included; with no sub-parts the result is empty.
                result.addAll(Arrays.asList(curSubPart.getAllSubParts()));
                result.add(curSubPart);
            }
        }
        return result.toArray(new DbMailPart[0]);
    }

    /**
     * Filters all header elements of the mail-parts that
     * matches the given key/name.
     *
     * @param key The key/name.
     * @return All matching headers as array.
     */
    public DbMailHeader[] getHeader(String key) {
        if (StringUtils.isBlank(key) || headers == null || headers.isEmpty()) {
            return new DbMailHeader[0];
        }
        List<DbMailHeader> result = new ArrayList<>();
        for (DbMailHeader header : headers) {
            // Header names are matched case-insensitively, as MIME header names are; a blank key
            // returns an empty array instead of matching nothing one by one.
            if (key.equalsIgnoreCase(header.key)) {
                result.add(header);
            }
        }
        return result.toArray(new DbMailHeader[0]);
    }

    /**
     * Collects all single-parts of all sub-parts.
     *
     * @return All single-parts.
     */
    public DbMailPart[] getSingleParts() {
        List<DbMailPart> result = new ArrayList<>();
        /* add as single-part when not a multi-part */
        try {
            // A null or unparsable type ends in the catch below, so such a part is logged and left
            // out while its sub-parts are still collected.
            if (!new ContentType(type).match("multipart/")) {
                result.add(this);
            }
        } catch (Exception e) {
            LOGGER.warn("Can't read mime-type '" + type + "' for message-part #" + id);
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
        /* collect sub-part's single-parts */
        if (subParts != null) {
            for (DbMailPart curSubPart : subParts) {
                result.addAll(Arrays.asList(curSubPart.getSingleParts()));
            }
        }
        return result.toArray(new DbMailPart[0]);
    }

    /**
     * Returns an array of all loaded files.
     *
     * @return All loaded files or an empty array.
     */
    public File[] getTempFiles() {
        List<File> tempFiles = new ArrayList<>();
        if (tempFileContent != null) {
            tempFiles.add(tempFileContent);
        }
        // The collected files are not checked for existence; a file deleted in the meantime is
        // still listed.
        for (DbMailPart curPart : getAllSubParts()) {
            if (curPart.tempFileContent != null) {
                tempFiles.add(curPart.tempFileContent);
            }
        }
        return tempFiles.toArray(new File[0]);
    }

    /**
     * Checks if there is an attachment in the e-mail-part.
     *
     * @return True when an attachment was detected, false otherwise.
     */
    public boolean hasAttachment() {
        // Any non-empty disposition counts, including "inline", so an inline text part also
        // reports an attachment here.
        if (tempFileContent != null || !StringUtils.isEmpty(disposition)) {
            return true;
        }
        // Only leaf parts are checked; the multipart containers between them are skipped, because
        // their disposition is ignored here.
        DbMailPart[] subParts = getSingleParts();
        for (DbMailPart currentPart : subParts) {
            if (currentPart.tempFileContent != null
                    || !StringUtils.isEmpty(currentPart.disposition)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Initialize the e-mail-part and its header-fields.
     *
     * @param dbPart  In parameter. The database part.
     * @param part    In parameter. The e-mail-part.
     * @throws MessagingException In case of parsing errors.
     */
    private static void initPart(DbMailPart dbPart, Part part) throws MessagingException {
        /* read part */
        dbPart.description = part.getDescription();
        dbPart.fileName = part.getFileName();
        try {
            String disposition = part.getDisposition();
            // A blank or missing header yields null instead of a parse attempt; the stored value
            // is lower-cased so later comparisons need not ignore case.
            ContentDisposition contentDisposition = disposition != null && disposition.trim().length() > 0
                    ? new ContentDisposition(disposition) : null;
            dbPart.disposition = contentDisposition != null ? contentDisposition.getDisposition().toLowerCase() : null;
        } catch (ParseException e) {
            LOGGER.warn("Can't parse Content-Disposition!");
            LOGGER.warn("> " + part.getDisposition());
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            dbPart.disposition = null;
        }
        try {
            String contentType = part.getContentType();
            ContentType conType = contentType != null && contentType.trim().length() > 0
                    ? new ContentType(contentType) : null;
            // Only the base type is kept, e.g. "Text/Plain; charset=UTF-8" is stored as
            // "text/plain"; parameters such as the charset are dropped.
            dbPart.type = conType != null ? conType.getBaseType().toLowerCase() : null;
        } catch (ParseException e) {
            LOGGER.warn("Can't parse Content-Type!");
            LOGGER.warn("> " + part.getContentType());
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            dbPart.type = null;
        }

        /* add all header fields */
        dbPart.headers = new ArrayList<>();
        // getAllHeaders returns a raw Enumeration, hence the unchecked assignment.
        @SuppressWarnings("unchecked")
        Enumeration<Header> headers = part.getAllHeaders();
        while (headers.hasMoreElements()) {
            dbPart.headers.add(DbMailHeader.createHeader(headers.nextElement()));
        }
    }

    /**
     * Parses a multi-part element of the e-mail.
     *
     * @param body In parameter. The multi-part element.
     * @return The parsed sub-element of the e-mail.
     * @throws MessagingException In case of parsing errors.
     * @throws IOException        In case of I/O-errors.
     */
    private static DbMailPart parseMultiPart(MimeMultipart body)
            throws MessagingException, IOException {
        /* create instance */
        DbMailPart dbPart = new DbMailPart();

        /* collect the sub-parts */
        dbPart.subParts = new ArrayList<>();
        for (int i = 0; i < body.getCount(); i++) {
            /* read single sub-part */
            MimeBodyPart subBody = (MimeBodyPart) body.getBodyPart(i);

            /* parse the sub-part (multi- or single part accordingly to type) */
            DbMailPart subDbPart;
            // Nested multiparts recurse, and initPart runs afterwards because parseMultiPart
            // creates a bare part without type or headers.
            if (!subBody.isMimeType("multipart/*")) {
                subDbPart = DbMailPart.parseSinglePart(subBody);
            } else {
                subDbPart = parseMultiPart((MimeMultipart) subBody.getContent());
                initPart(subDbPart, subBody);
            }

            /* add and reference as sub-part */
            subDbPart.parentPart = dbPart;
            dbPart.subParts.add(subDbPart);
        }
        return dbPart;
    }

    /**
     * Parses a single part element of the e-mail.
     *
     * @param body In parameter. The single element.
     * @return The parsed sub-element of the e-mail.
     * @throws MessagingException In case of parsing errors.
     * @throws IOException        In case of I/O-errors.
     */
    private static DbMailPart parseSinglePart(MimePart body)
            throws MessagingException, IOException {
        /* create instance */
        DbMailPart dbPart = new DbMailPart();
        initPart(dbPart, body);

        /* read plain-text into a string ... */
        boolean isText = body.isMimeType("text/plain")
                || body.isMimeType("text/html");
        if (isText) {
            Object content;
            try {
                content = body.getContent();
            } catch (UnsupportedEncodingException e) {
                LOGGER.warn("Can't read mail-part because of unsupported encoding: " + body.getContentType());
                LOGGER.warn("> Content-ID : " + body.getContentID());
                if (body.getContentType().toLowerCase().startsWith("text/")) {
                    LOGGER.warn("> Try falling back to US-ASCII.");
                    try (StringWriter writer = new StringWriter()) {
                        IOUtils.copy(body.getDataHandler().getInputStream(), writer, "US-ASCII");
                        content = writer.toString();
                    }
                } else {
                    throw e;
                }
            }
            dbPart.text = content != null ? content.toString() : null;
            // A freshly created part never has a temporary file at this point, so this deletion
            // does nothing on the current path.
            if (dbPart.tempFileContent != null && dbPart.tempFileContent.isFile()) {
                FileUtils.deleteQuietly(dbPart.tempFileContent);
            }
        } /* ... or write attachments or other content into temporary files */
        else {
            dbPart.text = null;
            dbPart.tempFileContent = null;
            try {
                // The temporary file outlives this method; it is listed by getTempFiles and must
                // be deleted by the caller.
                dbPart.tempFileContent = File.createTempFile("mailbox.", ".attachment");
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(dbPart.tempFileContent))) {
                    IOUtils.copy(body.getInputStream(), out);
                    out.flush();
                }
            } catch (IOException e) {
                // On a failed copy the half-written file is removed and the reference cleared
                // before rethrowing, so no stale file is reported.
                FileUtils.deleteQuietly(dbPart.tempFileContent);
                dbPart.tempFileContent = null;
                throw e;
            }
        }
        return dbPart;
    }

    /**
     * Updates the whole message-reference for this part and all sub-parts.
     *
     * @param messageId The new message-id.
     */
    public void setMessageId(long messageId) {
        // The id is pushed down recursively so that every part of the tree references the same
        // message.
        this.messageId = messageId;
        if (subParts != null) {
            for (DbMailPart currentPart : subParts) {
                currentPart.setMessageId(messageId);
            }
        }
    }
}
