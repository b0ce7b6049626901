package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsBulkLetterDialog;
import com.jallalio.openestate.tool.contacts.ContactsBulkLetterTab;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

/**
 * This extension point allows a plugin to define an additional view on contact entries within the
 * {@link ContactsBulkLetterDialog}. The complete design of the dialog can be changed this way.
 */
public interface BulkLetterExtension extends BasicExtension {

    /**
     * Returns the parent dialog.
     *
     * @return parent dialog
     */
    public ContactsBulkLetterDialog getParentDialog();

    /**
     * Returns all tabs, the {@link ContactsBulkLetterDialog} should show in it's main view.
     *
     * @return tabs
     */
    public ContactsBulkLetterTab[] getTabs();

    /**
     * Returns the title for this bulk letter mode.
     *
     * @return title
     */
    public String getTitle();

    /**
     * Parent dialog for this bulk letter mode.
     *
     * @param dialog parent dialog
     */
    void setParentDialog(ContactsBulkLetterDialog dialog);

    /**
     * Set all contact entries that should be used as recipients. This method will get called after the {@link
     * #setParentDialog(ContactsBulkLetterDialog)} method.
     *
     * @param entries contact entries
     */
    public void setRecipients(DbContactsEntry[] entries);

    /**
     * Submit all settings within the dialog to create and save the bulk letters.
     *
     * @param contactEntries selected contact entries
     */
    public boolean submit(DbContactsEntry[] contactEntries);

    /**
     * Loads all implementations of this extension point.
     *
     * @return extension instances
     */
    static Collection<BulkLetterExtension> load() {
        // Passes the current application project to the lookup, as the other UI extension points
        // do. DbContactsExtension.load() does not. Implementations get setParentDialog() before
        // setRecipients().
        return ImmoToolEnvironment.getExtensions(
                BulkLetterExtension.class,
                ImmoToolProject.getAppInstance());
    }

}
