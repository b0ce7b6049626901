/*
 * Stores mail folders, messages and MIME parts in HSQLDB, together with the addresses of messages
 * and the headers of parts. Reads select from the folder, message and part views and turn each row
 * into an object through readFolder, readMessage or readPart. Array lookups accept null to mean no
 * filter, which where and args translate into SQL. Saves insert when the object's id is below 1
 * and write the generated id back; otherwise they update, and they replace the stored address or
 * header lists wholesale when the object carries one. savePart stores a part before its sub parts,
 * so each child can point at its parent's id, and boolean status flags go through a stored
 * procedure per message.
 */
package com.jallalio.openestate.tool.mail.db.hsql;

import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.getLongOrNull;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.idOrNull;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.in;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.insert;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.params;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.query;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.toEnum;
import static com.jallalio.openestate.tool.mail.db.hsql.HSqlJdbc.update;

import com.jallalio.openestate.tool.mail.db.DbMailAddress;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailHeader;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandlerImpl;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeUtility;
import javax.mail.internet.ParseException;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * HSQLDB implementation of the {@link com.jallalio.openestate.tool.mail.db.DbMailMessageHandler}.
 */
public class HSqlDbMailMessageHandler extends DbMailMessageHandlerImpl {

    /**
     * Each prefix ends in a space, so a WHERE or ORDER BY clause can follow directly.
     */
    private static final String FOLDERS = "SELECT * FROM view_immotool_mail_folders ";
    private static final String MESSAGES = "SELECT * FROM view_immotool_mail_messages ";
    private static final String PARTS = "SELECT * FROM view_immotool_mail_parts ";

    private static DbMailFolder readFolder(ResultSet rs) throws SQLException {
        final DbMailFolder folder = new DbMailFolder();
        folder.id = rs.getLong("folder_id");
        folder.accountId = rs.getLong("account_id");
        // getLong gives 0 for a NULL parent, so a root folder has parentFolderId 0.
        folder.parentFolderId = rs.getLong("parent_folder_id");
        folder.name = rs.getString("folder_name");
        folder.specialType = toEnum(DbMailFolder.SpecialType.class, rs.getString("folder_special_type"));
        folder.holdsFolders = rs.getBoolean("folder_holds_folders");
        folder.holdsMessages = rs.getBoolean("folder_holds_messages");
        folder.isAutoRetrieval = rs.getBoolean("folder_is_auto_retrieval");
        return folder;
    }

    private static DbMailMessage readMessage(ResultSet rs) throws SQLException {
        final DbMailMessage m = new DbMailMessage();
        m.id = rs.getLong("message_id");
        m.folderId = rs.getLong("folder_id");
        // Read with getLongOrNull because getLong would turn a missing UID into 0.
        m.uid = getLongOrNull(rs, "message_uid");
        m.uidValidity = getLongOrNull(rs, "message_uid_validity");
        m.hash = rs.getString("message_hash");
        m.mimeId = rs.getString("message_mime_id");
        m.inReplyTo = rs.getString("message_in_reply_to");
        m.subject = rs.getString("message_subject");
        m.from = rs.getString("message_from");
        m.to = rs.getString("message_to");
        m.size = rs.getLong("message_size");
        m.isAnswered = rs.getBoolean("message_is_answered");
        m.isArchived = rs.getBoolean("message_is_archived");
        m.isDownloaded = rs.getBoolean("message_is_downloaded");
        m.isDraft = rs.getBoolean("message_is_draft");
        m.isFlagged = rs.getBoolean("message_is_flagged");
        m.isForwarded = rs.getBoolean("message_is_forwarded");
        m.isSeen = rs.getBoolean("message_is_seen");
        m.isReceived = rs.getBoolean("message_is_received");
        m.hasAttachments = rs.getBoolean("message_has_attachments");
        m.mdnStatus = toEnum(DbMailMessage.MdnStatus.class, rs.getString("message_mdn_status"));
        m.receivedAt = rs.getTimestamp("message_received_at");
        m.sentAt = rs.getTimestamp("message_sent_at");
        m.createdAt = rs.getTimestamp("message_created_at");
        m.modifiedAt = rs.getTimestamp("message_modified_at");
        return m;
    }

    private static DbMailPart readPart(ResultSet rs) throws SQLException {
        final DbMailPart p = new DbMailPart();
        p.id = rs.getLong("part_id");
        p.messageId = rs.getLong("message_id");
        // A root part reads back with parentPartId 0; headers and sub parts are not filled here
        // but by the load calls.
        p.parentPartId = rs.getLong("parent_part_id");
        p.type = rs.getString("part_type");
        p.disposition = rs.getString("part_disposition");
        p.description = rs.getString("part_description");
        p.text = rs.getString("part_text");
        p.fileName = rs.getString("part_file_name");
        p.fileSize = rs.getLong("part_file_size");
        p.createdAt = rs.getTimestamp("part_created_at");
        p.modifiedAt = rs.getTimestamp("part_modified_at");
        return p;
    }

    /**
     * Null ids add no filter; otherwise the clause ends in a space so ORDER BY can follow, e.g.
     * where("part_id", null) followed by "ORDER BY part_id;" selects every part.
     */
    private static String where(String column, long[] ids) {
        return (ids == null) ? "" : "WHERE " + in(column, ids) + " ";
    }

    /**
     * Must be paired with where for the same ids so that placeholders and bound values agree; null
     * binds nothing.
     */
    private static Object[] args(long[] ids) {
        return (ids == null) ? new Object[0] : params(ids);
    }

    @Override
    public boolean downloadPart(Connection db, long partId, OutputStream result) throws SQLException, IOException {
        // Reads the content column from the table itself, not through the parts view.
        try (PreparedStatement st = db.prepareStatement(
                "SELECT part_file_content FROM immotool_mail_parts WHERE part_id = ?;")) {
            st.setLong(1, partId);
            try (ResultSet rs = st.executeQuery()) {
                // False for an unknown part id.
                if (!rs.next()) {
                    return false;
                }
                try (InputStream in = rs.getBinaryStream(1)) {
                    // False when the part has no stored content, i.e. the column is NULL.
                    if (in == null) {
                        return false;
                    }
                    // Copies all bytes into result, which is left open for the caller; the input
                    // stream is closed by try-with-resources.
                    IOUtils.copy(in, result);
                    return true;
                }
            }
        }
    }

    @Override
    public DbMailMessage[] getArchivedMessages(Connection db, long[] folderIds) throws SQLException {
        // Null folder ids search the archived messages of every folder; otherwise the folder
        // condition is ANDed on.
        return query(db, MESSAGES + "WHERE message_is_archived = TRUE"
                        + ((folderIds == null) ? "" : " AND " + in("folder_id", folderIds)) + " ORDER BY message_id;",
                HSqlDbMailMessageHandler::readMessage, args(folderIds)).toArray(new DbMailMessage[0]);
    }

    @Override
    public DbMailFolder[] getFolders(Connection db, long[] folderIds) throws SQLException {
        // Null ids return all folders, ordered by id.
        return query(db, FOLDERS + where("folder_id", folderIds) + "ORDER BY folder_id;",
                HSqlDbMailMessageHandler::readFolder, args(folderIds)).toArray(new DbMailFolder[0]);
    }

    /**
     * {@inheritDoc}
     * <p>The ids are those of the accounts, whose folders are looked up (callers pass account ids).</p>
     */
    @Override
    public DbMailFolder[] getFoldersForAutoRetrieval(Connection db, long[] accountIds) throws SQLException {
        // Null account ids return the auto-retrieval folders of every account.
        return query(db, FOLDERS + "WHERE folder_is_auto_retrieval = TRUE"
                        + ((accountIds == null) ? "" : " AND " + in("account_id", accountIds)) + " ORDER BY folder_id;",
                HSqlDbMailMessageHandler::readFolder, args(accountIds)).toArray(new DbMailFolder[0]);
    }

    @Override
    public DbMailFolder[] getFolderChildren(Connection db, long folderId) throws SQLException {
        // Only direct children; deeper levels need further calls.
        return query(db, FOLDERS + "WHERE parent_folder_id = ? ORDER BY folder_id;",
                HSqlDbMailMessageHandler::readFolder, folderId).toArray(new DbMailFolder[0]);
    }

    /**
     * {@inheritDoc}
     * <p>The id is that of the account, whose root folder is looked up.</p>
     */
    @Override
    public DbMailFolder getFolderOnRoot(Connection db, long accountId) throws SQLException {
        // The root has no parent; if an account had several, the lowest folder id wins.
        final List<DbMailFolder> list = query(db, FOLDERS + "WHERE account_id = ? AND parent_folder_id IS NULL "
                + "ORDER BY folder_id;", HSqlDbMailMessageHandler::readFolder, accountId);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * {@inheritDoc}
     * <p>Callers pass the hash of the message first and its Message-ID second; a null Message-ID
     * matches by hash alone.</p>
     */
    @Override
    public DbMailMessage getMessageFromFolder(Connection db, long folderId, String hash, String mimeId) throws SQLException {
        // The hash is always compared, and mimeId adds a third condition only when given; of
        // several matches, the lowest message id is returned.
        final List<DbMailMessage> list = (mimeId == null)
                ? query(db, MESSAGES + "WHERE folder_id = ? AND message_hash = ? ORDER BY message_id;",
                HSqlDbMailMessageHandler::readMessage, folderId, hash)
                : query(db, MESSAGES + "WHERE folder_id = ? AND message_hash = ? AND message_mime_id = ? ORDER BY message_id;",
                HSqlDbMailMessageHandler::readMessage, folderId, hash, mimeId);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public DbMailMessage getMessageFromFolder(Connection db, long folderId, long uid, long uidValidity) throws SQLException {
        // UID and UID validity must both match; the lowest message id wins.
        final List<DbMailMessage> list = query(db, MESSAGES + "WHERE folder_id = ? AND message_uid = ? "
                + "AND message_uid_validity = ? ORDER BY message_id;", HSqlDbMailMessageHandler::readMessage,
                folderId, uid, uidValidity);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public long[] getMessageIdsFromFolder(Connection db, long folderId) throws SQLException {
        // Reads only the id column of the table; the boxed Long list is unboxed into a long array,
        // which is empty for a folder without messages.
        return ArrayUtils.toPrimitive(query(db, "SELECT message_id FROM immotool_mail_messages WHERE folder_id = ? "
                + "ORDER BY message_id;", rs -> rs.getLong(1), folderId).toArray(new Long[0]));
    }

    @Override
    public DbMailMessage[] getMessages(Connection db, long[] messageIds) throws SQLException {
        // Null ids return every message.
        return query(db, MESSAGES + where("message_id", messageIds) + "ORDER BY message_id;",
                HSqlDbMailMessageHandler::readMessage, args(messageIds)).toArray(new DbMailMessage[0]);
    }

    @Override
    public DbMailMessage[] getMessagesFromFolder(Connection db, long folderId) throws SQLException {
        return query(db, MESSAGES + "WHERE folder_id = ? ORDER BY message_id;",
                HSqlDbMailMessageHandler::readMessage, folderId).toArray(new DbMailMessage[0]);
    }

    @Override
    public DbMailPart[] getParts(Connection db, long[] partIds) throws SQLException {
        // Null ids return every part.
        return query(db, PARTS + where("part_id", partIds) + "ORDER BY part_id;",
                HSqlDbMailMessageHandler::readPart, args(partIds)).toArray(new DbMailPart[0]);
    }

    @Override
    public DbMailPart[] getPartChildren(Connection db, long partId) throws SQLException {
        // Only direct sub parts of the given part.
        return query(db, PARTS + "WHERE parent_part_id = ? ORDER BY part_id;",
                HSqlDbMailMessageHandler::readPart, partId).toArray(new DbMailPart[0]);
    }

    /**
     * {@inheritDoc}
     * <p>The id is that of the message, whose root part is looked up.</p>
     */
    @Override
    public DbMailPart getPartOnRoot(Connection db, long messageId) throws SQLException {
        // The root part is the message's part without a parent; the lowest id wins if there are
        // several.
        final List<DbMailPart> list = query(db, PARTS + "WHERE message_id = ? AND parent_part_id IS NULL ORDER BY part_id;",
                HSqlDbMailMessageHandler::readPart, messageId);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public DbMailFolder[] getSpecialFolders(Connection db, long accountId, DbMailFolder.SpecialType[] specialTypes)
            throws SQLException {
        final List<DbMailFolder> result = new ArrayList<>();
        // Reads every folder of the account that has a special type, then filters in Java; null
        // types keep them all, otherwise a folder stays only if its type is in the array.
        for (DbMailFolder folder : query(db, FOLDERS + "WHERE account_id = ? AND folder_special_type IS NOT NULL "
                + "ORDER BY folder_id;", HSqlDbMailMessageHandler::readFolder, accountId)) {
            if (specialTypes == null || ArrayUtils.contains(specialTypes, folder.specialType)) {
                result.add(folder);
            }
        }
        return result.toArray(new DbMailFolder[0]);
    }

    @Override
    public Map<Long, Integer> getUnseenMessagesCount(Connection db, long[] folderIds) throws SQLException {
        final Map<Long, Integer> result = new HashMap<>();
        // Counts unseen messages per folder, and folders without any have no row: folder 3 with
        // two unseen and folder 5 with none yield {3=2}, so a missing key means 0.
        query(db, "SELECT folder_id, COUNT(*) FROM immotool_mail_messages WHERE message_is_seen = FALSE"
                        + ((folderIds == null) ? "" : " AND " + in("folder_id", folderIds)) + " GROUP BY folder_id;",
                rs -> result.put(rs.getLong(1), rs.getInt(2)), args(folderIds));
        return result;
    }

    @Override
    public void loadAddresses(Connection db, DbMailMessage[] messages) throws SQLException {
        // No messages means no query.
        if (messages == null || messages.length < 1) {
            return;
        }
        // Every message first gets a fresh empty list, so its addresses are non-null afterwards
        // even without rows; a message id repeated in the array leaves only the last object in
        // byId to receive rows.
        final Map<Long, DbMailMessage> byId = new HashMap<>();
        final long[] ids = new long[messages.length];
        for (int i = 0; i < messages.length; i++) {
            ids[i] = messages[i].id;
            messages[i].addresses = new ArrayList<DbMailAddress>();
            byId.put(messages[i].id, messages[i]);
        }
        query(db, "SELECT * FROM immotool_mail_messages_addresses WHERE " + in("message_id", ids)
                + " ORDER BY message_id, address_index;", rs -> {
            final DbMailAddress address = new DbMailAddress();
            // An unknown address_type name makes valueOf throw IllegalArgumentException.
            address.type = DbMailAddress.Type.valueOf(rs.getString("address_type"));
            address.person = rs.getString("address_person");
            address.value = rs.getString("address_value");
            return byId.get(rs.getLong("message_id")).addresses.add(address);
        }, params(ids));
    }

    @Override
    public void loadPartHeaders(Connection db, DbMailPart[] parts) throws SQLException {
        if (parts == null || parts.length < 1) {
            return;
        }
        // Same scheme as loadAddresses: fresh lists first, then one query for all parts.
        final Map<Long, DbMailPart> byId = new HashMap<>();
        final long[] ids = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = parts[i].id;
            parts[i].headers = new ArrayList<DbMailHeader>();
            byId.put(parts[i].id, parts[i]);
        }
        query(db, "SELECT * FROM immotool_mail_parts_headers WHERE " + in("part_id", ids)
                + " ORDER BY part_id, header_index;", rs -> {
            final DbMailHeader header = new DbMailHeader();
            header.key = rs.getString("header_key");
            header.value = rs.getString("header_value");
            return byId.get(rs.getLong("part_id")).headers.add(header);
        }, params(ids));
    }

    @Override
    public void removeFolders(Connection db, long[] folderIds) throws SQLException {
        // Null or empty ids issue no statement; removeMessages and removeParts behave the same
        // way.
        if (!ArrayUtils.isEmpty(folderIds)) {
            update(db, "DELETE FROM immotool_mail_folders WHERE " + in("folder_id", folderIds) + ";", params(folderIds));
        }
    }

    @Override
    public void removeMessages(Connection db, long[] messageIds) throws SQLException {
        if (!ArrayUtils.isEmpty(messageIds)) {
            update(db, "DELETE FROM immotool_mail_messages WHERE " + in("message_id", messageIds) + ";", params(messageIds));
        }
    }

    @Override
    public void removeParts(Connection db, long[] partIds) throws SQLException {
        if (!ArrayUtils.isEmpty(partIds)) {
            update(db, "DELETE FROM immotool_mail_parts WHERE " + in("part_id", partIds) + ";", params(partIds));
        }
    }

    @Override
    public void saveFolder(Connection db, DbMailFolder f) throws SQLException {
        // Values are in column order for both the insert and the update; parentFolderId goes
        // through idOrNull.
        final Object[] values = {f.accountId, idOrNull(f.parentFolderId), f.name, f.specialType, f.holdsFolders,
                f.holdsMessages, f.isAutoRetrieval};
        if (f.id < 1) {
            // The generated id is stored on the folder, so a later save updates it.
            f.id = insert(db, "INSERT INTO immotool_mail_folders (account_id, parent_folder_id, folder_name, "
                    + "folder_special_type, folder_holds_folders, folder_holds_messages, folder_is_auto_retrieval) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?);", values);
        } else {
            // The SQL takes the seven values first and the folder id last.
            update(db, "UPDATE immotool_mail_folders SET account_id = ?, parent_folder_id = ?, folder_name = ?, "
                    + "folder_special_type = ?, folder_holds_folders = ?, folder_holds_messages = ?, "
                    + "folder_is_auto_retrieval = ? WHERE folder_id = ?;", params(new long[]{f.id}, values));
        }
    }

    @Override
    public void saveMessage(Connection db, DbMailMessage m) throws SQLException {
        // 22 values, one per column in the columns string and in the same order; createdAt and
        // modifiedAt are not written from the object.
        final Object[] values = {m.folderId, m.uid, m.uidValidity, m.hash, m.mimeId, m.inReplyTo, m.subject, m.from,
                m.to, m.size, m.isAnswered, m.isArchived, m.isDownloaded, m.isDraft, m.isFlagged, m.isForwarded,
                m.isSeen, m.isReceived, m.hasAttachments, m.mdnStatus, m.receivedAt, m.sentAt};
        final String columns = "folder_id, message_uid, message_uid_validity, message_hash, message_mime_id, "
                + "message_in_reply_to, message_subject, message_from, message_to, message_size, message_is_answered, "
                + "message_is_archived, message_is_downloaded, message_is_draft, message_is_flagged, "
                + "message_is_forwarded, message_is_seen, message_is_received, message_has_attachments, "
                + "message_mdn_status, message_received_at, message_sent_at";
        if (m.id < 1) {
            // One placeholder per value, so values and columns must change together.
            m.id = insert(db, "INSERT INTO immotool_mail_messages (" + columns + ") VALUES ("
                    + org.apache.commons.lang3.StringUtils.repeat("?", ", ", values.length) + ");", values);
        } else {
            // replace turns "folder_id, message_uid" into "folder_id = ?, message_uid", and the
            // appended " = ?" completes the last column; the modified time is set by the database.
            update(db, "UPDATE immotool_mail_messages SET " + columns.replace(",", " = ?,") + " = ?, "
                    + "message_modified_at = CURRENT_TIMESTAMP WHERE message_id = ?;", params(new long[]{m.id}, values));
        }
        // Null addresses leave the stored ones untouched; otherwise all are deleted and rewritten
        // with indexes 0, 1, 2, … in list order.
        if (m.addresses != null) {
            update(db, "DELETE FROM immotool_mail_messages_addresses WHERE message_id = ?;", m.id);
            int index = 0;
            for (DbMailAddress address : m.addresses) {
                update(db, "INSERT INTO immotool_mail_messages_addresses (message_id, address_index, address_type, "
                        + "address_person, address_value) VALUES (?, ?, ?, ?, ?);",
                        m.id, index++, address.type, address.person, address.value);
            }
        }
    }

    @Override
    public void savePart(Connection db, DbMailPart p, boolean recursive) throws SQLException, IOException {
        // An already saved parent object overrides parentPartId, keeping it in step with the
        // parent actually linked.
        if (p.parentPart != null && p.parentPart.id > 0) {
            p.parentPartId = p.parentPart.id;
        }
        // Seven values for the seven columns and placeholders.
        final Object[] values = {p.messageId, idOrNull(p.parentPartId), p.type, p.disposition, p.description, p.text,
                p.fileName};
        final String columns = "message_id, parent_part_id, part_type, part_disposition, part_description, part_text, "
                + "part_file_name";
        if (p.id < 1) {
            // The generated id is stored on the part before its content, headers and sub parts are
            // written, since all of them need it.
            p.id = insert(db, "INSERT INTO immotool_mail_parts (" + columns + ") VALUES (?, ?, ?, ?, ?, ?, ?);", values);
        } else {
            update(db, "UPDATE immotool_mail_parts SET " + columns.replace(",", " = ?,") + " = ?, "
                    + "part_modified_at = CURRENT_TIMESTAMP WHERE part_id = ?;", params(new long[]{p.id}, values));
        }
        // Content from a temporary file is streamed into the row, and the file's length becomes
        // fileSize on both the object and the row.
        if (p.tempFileContent != null && p.tempFileContent.isFile()) {
            p.fileSize = p.tempFileContent.length();
            try (PreparedStatement st = db.prepareStatement("UPDATE immotool_mail_parts SET part_file_content = ?, "
                    + "part_file_size = ? WHERE part_id = ?;");
                 InputStream in = Files.newInputStream(p.tempFileContent.toPath())) {
                st.setBinaryStream(1, in, p.fileSize);
                st.setLong(2, p.fileSize);
                st.setLong(3, p.id);
                st.executeUpdate();
            }
        } else if (p.text != null && StringUtils.isNotBlank(p.disposition)) {
            // a text file attached (or inline) is kept as text; its text, in the charset it came in, is its content
            byte[] content;
            // Encodes the text in the charset named by the first Content-Type header, falling back
            // to UTF-8; for "ä", ISO-8859-1 gives one byte and UTF-8 two, which is what fileSize
            // records.
            try {
                final DbMailHeader[] type = p.getHeader("Content-Type");
                // MimeUtility.javaCharset maps the MIME charset name to the Java name that
                // getBytes accepts.
                final String charset = (type.length > 0) ? new ContentType(type[0].value).getParameter("charset") : null;
                content = p.text.getBytes((charset != null) ? MimeUtility.javaCharset(charset) : "UTF-8");
            } catch (ParseException | UnsupportedEncodingException ex) {
                content = p.text.getBytes(StandardCharsets.UTF_8);
            }
            // fileSize is the byte count, not the character count; parts with neither a temp file
            // nor attached text keep whatever content the row already had.
            p.fileSize = content.length;
            update(db, "UPDATE immotool_mail_parts SET part_file_content = ?, part_file_size = ? WHERE part_id = ?;",
                    content, p.fileSize, p.id);
        }
        // Null headers leave the stored ones untouched; otherwise all are deleted and rewritten
        // with header_index in list order.
        if (p.headers != null) {
            update(db, "DELETE FROM immotool_mail_parts_headers WHERE part_id = ?;", p.id);
            int index = 0;
            for (DbMailHeader header : p.headers) {
                update(db, "INSERT INTO immotool_mail_parts_headers (part_id, header_index, header_key, header_value) "
                        + "VALUES (?, ?, ?, ?);", p.id, index++, header.key, header.value);
            }
        }
        // Sub parts are saved depth-first after their parent, inheriting its message id and linked
        // to its object and id, so the check at the top of savePart sees the parent as saved.
        if (recursive && p.subParts != null) {
            for (DbMailPart subPart : p.subParts) {
                subPart.messageId = p.messageId;
                subPart.parentPart = p;
                subPart.parentPartId = p.id;
                savePart(db, subPart, true);
            }
        }
    }

    /**
     * Calls the procedure once per id with a reused statement; an empty array makes no call, and a
     * null array throws NullPointerException in the loop.
     */
    private static void setFlag(Connection db, long[] messageIds, String flag, boolean value) throws SQLException {
        try (CallableStatement st = db.prepareCall("CALL set_immotool_mail_messages_flag(?, ?, ?);")) {
            for (long id : messageIds) {
                st.setLong(1, id);
                st.setString(2, flag);
                st.setBoolean(3, value);
                st.execute();
            }
        }
    }

    @Override
    public void setMessagesAnswered(Connection db, long[] messageIds, boolean isAnswered) throws SQLException {
        // The names answered, archived, forwarded and seen used by the four setters are the
        // strings the procedure receives.
        setFlag(db, messageIds, "answered", isAnswered);
    }

    @Override
    public void setMessagesArchived(Connection db, long[] messageIds, boolean isArchived) throws SQLException {
        setFlag(db, messageIds, "archived", isArchived);
    }

    @Override
    public void setMessagesForwarded(Connection db, long[] messageIds, boolean isForwarded) throws SQLException {
        setFlag(db, messageIds, "forwarded", isForwarded);
    }

    @Override
    public void setMessagesSeen(Connection db, long[] messageIds, boolean isSeen) throws SQLException {
        setFlag(db, messageIds, "seen", isSeen);
    }

    @Override
    public void setMessagesMdn(Connection db, long[] messageIds, DbMailMessage.MdnStatus mdnStatus) throws SQLException {
        // Unlike the boolean flags, the MDN status is one UPDATE for all ids; the SQL takes the
        // status first and the ids after, and null or empty ids skip it.
        if (!ArrayUtils.isEmpty(messageIds)) {
            update(db, "UPDATE immotool_mail_messages SET message_mdn_status = ?, message_modified_at = CURRENT_TIMESTAMP "
                    + "WHERE " + in("message_id", messageIds) + ";", params(messageIds, mdnStatus));
        }
    }
}
