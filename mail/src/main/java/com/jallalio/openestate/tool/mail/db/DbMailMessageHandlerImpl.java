/*
 * Single-item and no-filter variants of the handler methods are implemented here by wrapping their
 * arguments into arrays or null filters and delegating to abstract array-based methods, which
 * subclasses implement against the given JDBC connection. The class also builds in-memory trees:
 * folder and part children are fetched level by level through the abstract child lookups, each
 * child is linked back to its parent, and recursion repeats this depth-first. Folder parents are
 * resolved upwards, one folder lookup per level. Every method works on the caller's open
 * connection.
 */
package com.jallalio.openestate.tool.mail.db;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Basic implementation of the handler interface.
 */
public abstract class DbMailMessageHandlerImpl implements DbMailMessageHandler {

    private final static Logger LOGGER = LoggerFactory.getLogger(DbMailMessageHandlerImpl.class);
    private final static I18n I18N = I18nFactory.getI18n(DbMailMessageHandlerImpl.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract boolean downloadPart(final Connection db, final long partId, final OutputStream result) throws SQLException, IOException;

    /**
     * A positive folder id becomes a one-element filter, e.g. 7 gives {7}, while 0 or a negative
     * id gives null, which is passed to the array variant unchanged; how a null filter is treated
     * is decided by the subclass.
     */
    @Override
    public final DbMailMessage[] getArchivedMessages(final Connection db, final long folderId)
            throws SQLException {
        final long[] folderIds = (folderId > 0 ? new long[]{folderId} : null);
        return getArchivedMessages(db, folderIds);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailMessage[] getArchivedMessages(final Connection db, final long[] folderIds)
            throws SQLException;

    /**
     * The folder id is not checked here, so 0 or negative ids are queried as well. When the array
     * variant returns null or an empty array the result is null; when it returns several folders
     * only the first is kept.
     */
    @Override
    public final DbMailFolder getFolder(final Connection db, final long folderId)
            throws SQLException {
        final DbMailFolder[] folders = getFolders(db, new long[]{folderId});
        return (folders == null || folders.length <= 0 ? null : folders[0]);
    }

    /**
     * A null id filter is handed to the abstract lookup.
     */
    @Override
    public final DbMailFolder[] getFolders(final Connection db)
            throws SQLException {
        return getFolders(db, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailFolder[] getFolders(final Connection db, final long[] folderIds)
            throws SQLException;

    /**
     * Same mapping as for archived messages: 5 becomes {5}, while 0 and negative ids become a null
     * filter.
     */
    @Override
    public final DbMailFolder[] getFoldersForAutoRetrieval(final Connection db, final long folderId)
            throws SQLException {
        final long[] folderIds = (folderId > 0 ? new long[]{folderId} : null);
        return getFoldersForAutoRetrieval(db, folderIds);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailFolder[] getFoldersForAutoRetrieval(final Connection db, final long[] folderIds)
            throws SQLException;


    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailFolder[] getFolderChildren(final Connection db, final long folderId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailFolder getFolderOnRoot(final Connection db, final long folderId)
            throws SQLException;

    /**
     * Resolved through the batch lookup; null or an empty result yields null, otherwise the first
     * element is returned.
     */
    @Override
    public final DbMailMessage getMessage(final Connection db, final long messageId)
            throws SQLException {
        final DbMailMessage[] result = getMessages(db, new long[]{messageId});
        return (result == null || result.length <= 0 ? null : result[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailMessage getMessageFromFolder(final Connection db, final long folderId, final String hash, final String mimeId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailMessage getMessageFromFolder(final Connection db, final long folderId, final long uid, final long uidValidity)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract long[] getMessageIdsFromFolder(final Connection db, final long folderId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailMessage[] getMessages(final Connection db, final long[] messageId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailMessage[] getMessagesFromFolder(final Connection db, final long folderId)
            throws SQLException;

    /**
     * Resolved through the batch part lookup; null or an empty result yields null, otherwise the
     * first element is returned.
     */
    @Override
    public final DbMailPart getPart(final Connection db, final long partId)
            throws SQLException {
        final DbMailPart[] result = getParts(db, new long[]{partId});
        return (result == null || result.length <= 0 ? null : result[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailPart[] getParts(final Connection db, final long[] partId)
            throws SQLException;


    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailPart[] getPartChildren(final Connection db, final long partId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailPart getPartOnRoot(final Connection db, final long partId)
            throws SQLException;

    /**
     * Account ids below 1 and a null type return null without a query. This differs from the
     * account-only variant below, which returns an empty array for such ids. Otherwise the first
     * folder of the single-type query is returned, or null if none is found.
     */
    @Override
    public final DbMailFolder getSpecialFolder(final Connection db, final long accountId, final DbMailFolder.SpecialType specialType)
            throws SQLException {
        if (accountId < 1 || specialType == null) {
            return null;
        }
        final DbMailFolder[] result = getSpecialFolders(db, accountId, new DbMailFolder.SpecialType[]{specialType});
        return (result == null || result.length <= 0 ? null : result[0]);
    }

    /**
     * A non-positive account id yields an empty array without a query. Otherwise null is passed as
     * the type filter.
     */
    @Override
    public final DbMailFolder[] getSpecialFolders(final Connection db, final long accountId)
            throws SQLException {
        if (accountId <= 0) {
            return new DbMailFolder[]{};
        }
        return getSpecialFolders(db, accountId, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract DbMailFolder[] getSpecialFolders(final Connection db, final long accountId, final DbMailFolder.SpecialType[] specialTypes)
            throws SQLException;

    /**
     * Called with a null folder filter; the map is keyed by folder id with the unseen count as
     * value.
     */
    @Override
    public final Map<Long, Integer> getUnseenMessagesCount(final Connection db)
            throws SQLException {
        return getUnseenMessagesCount(db, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract Map<Long, Integer> getUnseenMessagesCount(final Connection db, final long[] folderIds)
            throws SQLException;

    /**
     * The containsKey check makes a folder that is missing from the map count as 0. Without it,
     * the absent key would yield null, and unboxing null to int throws a NullPointerException. For
     * example, a map of {3=2} gives 2 for folder 3 and 0 for folder 4.
     */
    @Override
    public final int getUnseenMessagesCount(final Connection db, final long folderId)
            throws SQLException {
        final Map<Long, Integer> result = getUnseenMessagesCount(db, new long[]{folderId});
        return (result != null && result.containsKey(folderId) ? result.get(folderId) : 0);
    }

    /**
     * The message is wrapped in a one-element array for the batch loader.
     */
    @Override
    public final void loadAddresses(final Connection db, final DbMailMessage message)
            throws SQLException {
        loadAddresses(db, new DbMailMessage[]{message});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadAddresses(final Connection db, final DbMailMessage[] messages)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadFolderChildren(final Connection db, final DbMailFolder parentFolder, final boolean recursive)
            throws SQLException {
        // The child list is reset before loading, so calling this again does not append the same
        // children twice. An existing list is cleared in place rather than replaced, so any other
        // holder of that list sees it emptied. A null parentFolder fails here with a
        // NullPointerException.
        if (parentFolder.subFolders == null) {
            parentFolder.subFolders = new ArrayList<DbMailFolder>();
        } else {
            parentFolder.subFolders.clear();
        }
        // Folders not marked as holding folders keep the empty list and cause no query.
        if (!parentFolder.holdsFolders) {
            return;
        }

        // The back reference is set before the recursive call, so every node in the loaded subtree
        // points to its parent. With recursive set to false only the direct children are loaded,
        // and their own subFolders lists stay untouched.
        for (final DbMailFolder child : getFolderChildren(db, parentFolder.id)) {
            child.parentFolder = parentFolder;
            parentFolder.subFolders.add(child);
            if (recursive) {
                loadFolderChildren(db, child, true);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadFolderParents(final Connection db, final DbMailFolder folder, final boolean recursive)
            throws SQLException {
        // A parentFolderId of 0 or less marks a root folder, and no query is made. If the parent
        // cannot be found, folder.parentFolder is left as it was rather than set to null. The
        // recursive walk ends at the first folder whose parent is a root or cannot be resolved.
        final DbMailFolder parentFolder = (folder.parentFolderId <= 0 ? null : getFolder(db, folder.parentFolderId));
        if (parentFolder != null) {
            folder.parentFolder = parentFolder;
            if (recursive) {
                loadFolderParents(db, folder.parentFolder, true);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadPartChildren(final Connection db, final DbMailPart parentPart, final boolean recursive)
            throws SQLException {
        // Unlike folders, parts have no flag that skips the query, so getPartChildren is always
        // called, even for leaf parts. The list is cleared in place for the same
        // duplicate-avoidance reason as for folders.
        if (parentPart.subParts == null) {
            parentPart.subParts = new ArrayList<DbMailPart>();
        } else {
            parentPart.subParts.clear();
        }

        for (final DbMailPart child : getPartChildren(db, parentPart.id)) {
            child.parentPart = parentPart;
            parentPart.subParts.add(child);
            if (recursive) {
                loadPartChildren(db, child, true);
            }
        }
    }

    /**
     * The part is wrapped in a one-element array for the batch loader.
     */
    @Override
    public final void loadPartHeaders(final Connection db, final DbMailPart part)
            throws SQLException {
        loadPartHeaders(db, new DbMailPart[]{part});
    }

    /**
     * With loadSubParts set, the part and every entry of getAllSubParts() are loaded in one batch
     * call instead of one call per part. The sub-parts come from the in-memory tree, so they must
     * already have been loaded, for example by loadPartChildren, or only the given part gets its
     * headers.
     */
    @Override
    public final void loadPartHeaders(final Connection db, final DbMailPart part, final boolean loadSubParts)
            throws SQLException {
        if (!loadSubParts) {
            loadPartHeaders(db, new DbMailPart[]{part});
        } else {
            final List<DbMailPart> all = new ArrayList<DbMailPart>();
            all.add(part);
            all.addAll(Arrays.asList(part.getAllSubParts()));
            loadPartHeaders(db, all.toArray(new DbMailPart[0]));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void loadPartHeaders(final Connection db, final DbMailPart[] parts)
            throws SQLException;

    /**
     * Delegates without checking the id, unlike the flag setters below.
     */
    @Override
    public final void removeFolder(final Connection db, final long folderId)
            throws SQLException {
        removeFolders(db, new long[]{folderId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeFolders(final Connection db, final long[] folderIds)
            throws SQLException;

    /**
     * Delegates without checking the id.
     */
    @Override
    public final void removeMessage(final Connection db, final long messageId)
            throws SQLException {
        removeMessages(db, new long[]{messageId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeMessages(final Connection db, final long[] messageId)
            throws SQLException;

    /**
     * Delegates without checking the id.
     */
    @Override
    public final void removePart(final Connection db, final long partId)
            throws SQLException {
        removeParts(db, new long[]{partId});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void removeParts(final Connection db, final long[] partId)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void saveFolder(final Connection db, final DbMailFolder folder)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void saveMessage(final Connection db, final DbMailMessage message)
            throws SQLException;

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void savePart(final Connection db, final DbMailPart part, final boolean recursive)
            throws SQLException, IOException;

    /**
     * Non-positive message ids are ignored silently: no query is made and no exception is thrown.
     * The same guard is used by every single-message setter below.
     */
    @Override
    public final void setMessageAnswered(final Connection db, final long messageId, final boolean isAnswered)
            throws SQLException {
        if (messageId > 0) {
            setMessagesAnswered(db, new long[]{messageId}, isAnswered);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setMessagesAnswered(final Connection db, final long[] messageId, final boolean isAnswered)
            throws SQLException;

    /**
     * The id is wrapped in a one-element array only when it is positive.
     */
    @Override
    public final void setMessageArchived(final Connection db, final long messageId, final boolean isArchived)
            throws SQLException {
        if (messageId > 0) {
            setMessagesArchived(db, new long[]{messageId}, isArchived);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setMessagesArchived(final Connection db, final long[] messageId, final boolean isArchived)
            throws SQLException;

    /**
     * The id is wrapped in a one-element array only when it is positive.
     */
    @Override
    public final void setMessageForwarded(final Connection db, final long messageId, final boolean isForwarded)
            throws SQLException {
        if (messageId > 0) {
            setMessagesForwarded(db, new long[]{messageId}, isForwarded);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setMessagesForwarded(final Connection db, final long[] messageId, final boolean isForwarded)
            throws SQLException;

    /**
     * The MDN status, including null, is passed through unchecked; only the id is guarded.
     */
    @Override
    public final void setMessageMdn(final Connection db, final long messageId, final DbMailMessage.MdnStatus mdnStatus)
            throws SQLException {
        if (messageId > 0) {
            setMessagesMdn(db, new long[]{messageId}, mdnStatus);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setMessagesMdn(final Connection db, final long[] messageId, final DbMailMessage.MdnStatus mdnStatus)
            throws SQLException;

    /**
     * The id is wrapped in a one-element array only when it is positive.
     */
    @Override
    public final void setMessageSeen(final Connection db, final long messageId, final boolean isSeen)
            throws SQLException {
        if (messageId > 0) {
            setMessagesSeen(db, new long[]{messageId}, isSeen);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract void setMessagesSeen(final Connection db, final long[] messageId, final boolean isSeen)
            throws SQLException;

}
