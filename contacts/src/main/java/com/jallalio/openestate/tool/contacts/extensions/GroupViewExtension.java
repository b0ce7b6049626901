package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsGroupDialogTab;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * This extension point allows a plugin to add some optional tabs to the contact group view.
 */
public interface GroupViewExtension extends BasicExtension {

    /**
     * Creates an array with some additional menu items for the popup menu.
     * <p/>
     * This method is used to add some additional menu items to the popup menu of a {@link ContactsGroupListView} for a
     * single selected contact group.
     *
     * @param selectedObject data related to the selected contact group
     * @return optional menu items for a single selected contact group
     */
    public JMenuItem[] createActionMenuItems(DbContactsGroup selectedObject);

    /**
     * Creates an array with some additional tabs for the {@link ContactsGroupViewDialog}.
     *
     * @return optional tabs for the contact group view
     */
    public ContactsGroupDialogTab[] createTabs();

    /**
     * Loads all implementations of this extension point.
     *
     * @return extension instances
     */
    public static Collection<GroupViewExtension> load() {
        // Looked up against the current application project, like the other contact view extension
        // points. Only DbContactsExtension.load() omits the project.
        return ImmoToolEnvironment.getExtensions(
                GroupViewExtension.class,
                ImmoToolProject.getAppInstance());
    }

}
