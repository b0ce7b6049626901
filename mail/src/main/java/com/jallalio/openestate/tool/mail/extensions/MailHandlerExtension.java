/*
 * Callbacks for plugins on changes in the mail data: accounts loaded or unloaded; folders added,
 * moved, updated or removed; messages added, found, loaded, marked answered, forwarded or seen,
 * moved, updated or removed.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;

/**
 * Told by the mail handler about what happens to accounts, folders and messages.
 */
public interface MailHandlerExtension extends BasicExtension {

    void accountsWereLoaded();

    void accountsWereUnloaded();

    void folderWasAdded(DbMailFolder folder);

    /**
     * Carries both parent ids, so listeners can update the old and the new parent.
     */
    void folderWasMoved(DbMailFolder folder, long oldParentFolderId, long newParentFolderId);

    void folderWasRemoved(long folderId);

    void folderWasUpdated(DbMailFolder folder);

    void messageMarkedAnswered(DbMailMessage message);

    void messageMarkedForwarded(DbMailMessage message);

    void messageMarkedSeen(DbMailMessage message);

    void messageWasAdded(DbMailMessage message);

    void messageWasFound(DbMailMessage message);

    void messageWasLoaded(DbMailMessage message, DbMailPart rootPart);

    void messageWasMoved(DbMailMessage message, long oldFolderId, long newFolderId);

    /**
     * Removal callbacks carry ids only.
     */
    void messageWasRemoved(long messageId, long folderId);

    void messageWasUpdated(DbMailMessage message);
}
