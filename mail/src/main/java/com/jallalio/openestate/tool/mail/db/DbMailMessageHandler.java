/*
 * Declares storage operations for mail folders, messages and their MIME parts, each working on the
 * JDBC connection it is given. Lookups return loaded objects. Addresses, part headers and child
 * folders or parts are then filled in by the load calls on objects already in hand. Save calls
 * write an object back, remove calls delete by id, and the set calls change single statuses of
 * messages without saving the whole message. Many operations come in a single-id form and an array
 * form.
 */
package com.jallalio.openestate.tool.mail.db;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Stores and loads the folders, messages and message parts of e-mail accounts.
 */
public interface DbMailMessageHandler {

    /**
     * Writes the stored content of a part to result; the HSQLDB implementation returns false when
     * the part or its content is missing, and it leaves result open.
     */
    boolean downloadPart(Connection db, long partId, OutputStream result) throws SQLException, IOException;

    DbMailMessage[] getArchivedMessages(Connection db, long folderId) throws SQLException;

    DbMailMessage[] getArchivedMessages(Connection db, long[] folderIds) throws SQLException;

    DbMailFolder getFolder(Connection db, long folderId) throws SQLException;

    DbMailFolder[] getFolders(Connection db) throws SQLException;

    DbMailFolder[] getFolders(Connection db, long[] folderIds) throws SQLException;

    /**
     * The HSQLDB implementation reads these ids as account ids and returns the auto-retrieval
     * folders of those accounts.
     */
    DbMailFolder[] getFoldersForAutoRetrieval(Connection db, long folderId) throws SQLException;

    DbMailFolder[] getFoldersForAutoRetrieval(Connection db, long[] folderIds) throws SQLException;

    DbMailFolder[] getFolderChildren(Connection db, long folderId) throws SQLException;

    /**
     * The HSQLDB implementation reads the id as an account id and returns that account's folder
     * without a parent.
     */
    DbMailFolder getFolderOnRoot(Connection db, long folderId) throws SQLException;

    DbMailMessage getMessage(Connection db, long messageId) throws SQLException;

    /**
     * Matches by hash and Message-ID; the HSQLDB implementation ignores the Message-ID when it is
     * null.
     */
    DbMailMessage getMessageFromFolder(Connection db, long folderId, String hash, String mimeId) throws SQLException;

    DbMailMessage getMessageFromFolder(Connection db, long folderId, long uid, long uidValidity) throws SQLException;

    long[] getMessageIdsFromFolder(Connection db, long folderId) throws SQLException;

    DbMailMessage[] getMessages(Connection db, long[] messageId) throws SQLException;

    DbMailMessage[] getMessagesFromFolder(Connection db, long folderId) throws SQLException;

    DbMailPart getPart(Connection db, long partId) throws SQLException;

    DbMailPart[] getParts(Connection db, long[] partId) throws SQLException;

    DbMailPart[] getPartChildren(Connection db, long partId) throws SQLException;

    /**
     * The HSQLDB implementation reads the id as a message id and returns that message's part
     * without a parent.
     */
    DbMailPart getPartOnRoot(Connection db, long partId) throws SQLException;

    DbMailFolder getSpecialFolder(Connection db, long accountId, DbMailFolder.SpecialType specialType) throws SQLException;

    DbMailFolder[] getSpecialFolders(Connection db, long accountId) throws SQLException;

    DbMailFolder[] getSpecialFolders(Connection db, long accountId, DbMailFolder.SpecialType[] specialTypes) throws SQLException;

    /**
     * Maps folder ids to their count of unseen messages; in the HSQLDB implementation, folders
     * without unseen messages get no entry.
     */
    Map<Long, Integer> getUnseenMessagesCount(Connection db) throws SQLException;

    Map<Long, Integer> getUnseenMessagesCount(Connection db, long[] folderIds) throws SQLException;

    int getUnseenMessagesCount(Connection db, long folderId) throws SQLException;

    /**
     * The load calls fill fields of the objects passed in rather than returning new ones.
     */
    void loadAddresses(Connection db, DbMailMessage message) throws SQLException;

    void loadAddresses(Connection db, DbMailMessage[] messages) throws SQLException;

    void loadFolderChildren(Connection db, DbMailFolder parentFolder, boolean recursive) throws SQLException;

    void loadFolderParents(Connection db, DbMailFolder folder, boolean recursive) throws SQLException;

    void loadPartChildren(Connection db, DbMailPart parentPart, boolean recursive) throws SQLException;

    void loadPartHeaders(Connection db, DbMailPart part) throws SQLException;

    void loadPartHeaders(Connection db, DbMailPart part, boolean loadSubParts) throws SQLException;

    void loadPartHeaders(Connection db, DbMailPart[] parts) throws SQLException;

    void removeFolder(Connection db, long folderId) throws SQLException;

    void removeFolders(Connection db, long[] folderIds) throws SQLException;

    void removeMessage(Connection db, long messageId) throws SQLException;

    void removeMessages(Connection db, long[] messageId) throws SQLException;

    void removePart(Connection db, long partId) throws SQLException;

    void removeParts(Connection db, long[] partId) throws SQLException;

    /**
     * In the HSQLDB implementation, an id below 1 makes save insert a new row and store the
     * generated id on the object; otherwise the row is updated.
     */
    void saveFolder(Connection db, DbMailFolder folder) throws SQLException;

    void saveMessage(Connection db, DbMailMessage message) throws SQLException;

    /**
     * With recursive set, sub parts are saved as well, each after its parent so it can refer to
     * the parent's id.
     */
    void savePart(Connection db, DbMailPart part, boolean recursive) throws SQLException, IOException;

    /**
     * The set calls change one status of the given messages in storage; the HSQLDB array forms of
     * the boolean setters call a stored procedure once per message.
     */
    void setMessageAnswered(Connection db, long messageId, boolean isAnswered) throws SQLException;

    void setMessagesAnswered(Connection db, long[] messageId, boolean isAnswered) throws SQLException;

    void setMessageArchived(Connection db, long messageId, boolean isArchived) throws SQLException;

    void setMessagesArchived(Connection db, long[] messageId, boolean isArchived) throws SQLException;

    void setMessageForwarded(Connection db, long messageId, boolean isForwarded) throws SQLException;

    void setMessagesForwarded(Connection db, long[] messageId, boolean isForwarded) throws SQLException;

    void setMessageMdn(Connection db, long messageId, DbMailMessage.MdnStatus mdnStatus) throws SQLException;

    void setMessagesMdn(Connection db, long[] messageId, DbMailMessage.MdnStatus mdnStatus) throws SQLException;

    void setMessageSeen(Connection db, long messageId, boolean isSeen) throws SQLException;

    void setMessagesSeen(Connection db, long[] messageId, boolean isSeen) throws SQLException;
}
