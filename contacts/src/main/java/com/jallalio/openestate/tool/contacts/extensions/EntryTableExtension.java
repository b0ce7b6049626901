package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * This extension point allows to add some additional items to the popup menu of the {@link ContactsEntryListView} for
 * one or multiple selected contact entries.
 */
public interface EntryTableExtension extends BasicExtension {

    /**
     * Creates some optional menu items for the specified contact entries.
     *
     * @param project       relevant {@link ImmoToolProject} for the contact entries
     * @param selectedIds   array with IDs of all selected contact entries
     * @param relatedObject the object that triggered the popup editor table
     * @return optional menu items for the specified contact entries
     */
    JMenuItem[] createActionMenuItems(ImmoToolProject project, Long[] selectedIds, JComponent relatedObject);

    /**
     * Loads all implementations of this extension point.
     *
     * @return extension instances
     */
    static Collection<EntryTableExtension> load() {
        // Extensions are looked up for the current application project, so the menu items depend
        // on which project is active.
        return ImmoToolEnvironment.getExtensions(
                EntryTableExtension.class,
                ImmoToolProject.getAppInstance());
    }

}
