package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * This extension point allows a plugin to add some tabs to the contact detail view, not provided by default
 * implementation.
 */
public interface EntryViewExtension extends BasicExtension {

    /**
     * Creates an array with some additional menu items for the popup menu.
     * <p>
     * This method is used to add some additional menu items to the popup menu of a {@link ContactsEntryListView} for a
     * single selected contact entry.
     *
     * @param project        relevant {@link ImmoToolProject} for the contact entry
     * @param selectedObject data related to the selected entry
     * @return optional menu items for the specified selected object
     */
    JMenuItem[] createActionMenuItems(ImmoToolProject project, DbContactsEntry selectedObject);

    /**
     * Creates an array with some additional {@link ContactsEntryViewPanel.AbstractTab}'s only for actions.
     * <p>
     * This method is used to add some additional {@link ContactsEntryViewPanel.AbstractTab}'s to the bottom of a
     * {@link ContactsEntryViewDialog} for single selected contact entries. These {@link
     * ContactsEntryViewPanel.AbstractTab}'s will only be used to provide some action-methods on related data. They
     * might be shown with relatively small size in the bottom of the dialog.
     *
     * @return optional tabs for the {@link ContactsEntryViewDialog}
     */
    ContactsEntryViewPanel.AbstractTab[] createActionTabs();

    /**
     * Creates an array with some additional tabs.
     * <p>
     * This method is used to add some additional {@link ContactsEntryViewPanel.AbstractTab}'s to the bottom of a
     * {@link ContactsEntryViewDialog} for single selected contact entries.
     *
     * @return optional tabs for the {@link ContactsEntryViewDialog}
     */
    ContactsEntryViewPanel.AbstractTab[] createTabs();

    /**
     * Loads all implementations of this extension point.
     *
     * @return extension instances
     */
    public static Collection<EntryViewExtension> load() {
        // Looked up against the current application project. Each returned extension may return
        // null from its create methods, as EntryViewAdapter does.
        return ImmoToolEnvironment.getExtensions(
                EntryViewExtension.class,
                ImmoToolProject.getAppInstance());
    }

}
