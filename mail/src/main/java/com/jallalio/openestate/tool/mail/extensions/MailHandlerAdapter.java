/*
 * Gives every MailHandlerExtension callback an empty body, so a plugin subclass only overrides the
 * events it cares about. The one method with a result names the mail plugin as required.
 */
package com.jallalio.openestate.tool.mail.extensions;

import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailPart;

/**
 * A {@link MailHandlerExtension}, that does nothing; subclasses override what they need.
 */
public abstract class MailHandlerAdapter implements MailHandlerExtension {

    @Override
    public String[] getRequiredPluginIds() {
        // A subclass that needs further plugins overrides this and should keep this id in its
        // list.
        return new String[]{"OpenEstate-Tool-Mail"};
    }

    @Override
    public void accountsWereLoaded() {
    }

    @Override
    public void accountsWereUnloaded() {
    }

    @Override
    public void folderWasAdded(DbMailFolder folder) {
    }

    /**
     * Both the old and the new parent folder id are passed, so a listener can update both places.
     */
    @Override
    public void folderWasMoved(DbMailFolder folder, long oldParentFolderId, long newParentFolderId) {
    }

    @Override
    public void folderWasRemoved(long folderId) {
    }

    @Override
    public void folderWasUpdated(DbMailFolder folder) {
    }

    @Override
    public void messageMarkedAnswered(DbMailMessage message) {
    }

    @Override
    public void messageMarkedForwarded(DbMailMessage message) {
    }

    @Override
    public void messageMarkedSeen(DbMailMessage message) {
    }

    @Override
    public void messageWasAdded(DbMailMessage message) {
    }

    @Override
    public void messageWasFound(DbMailMessage message) {
    }

    @Override
    public void messageWasLoaded(DbMailMessage message, DbMailPart rootPart) {
    }

    /**
     * Both the old and the new folder id are passed, so a listener can update both folders.
     */
    @Override
    public void messageWasMoved(DbMailMessage message, long oldFolderId, long newFolderId) {
    }

    /**
     * Removal gets only ids, not a message object.
     */
    @Override
    public void messageWasRemoved(long messageId, long folderId) {
    }

    @Override
    public void messageWasUpdated(DbMailMessage message) {
    }
}
