package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyContactViewPanel;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * Contact extension for <code>AgencyContactViewPanel</code>.
 *
 */
public interface ContactViewExtension extends BasicExtension
{
    /**
     * Load all extensions from contact view panel.
     *
     * @return contact view extensions
     */
    static Collection<ContactViewExtension> load()
    {
        // Extensions are resolved together with the running application instance. Each one
        // contributes action menu items and tabs to the contact view. By contract both arrays may
        // be empty but must never be null, so callers can iterate them without a null check.
        return ImmoToolEnvironment.getExtensions
                (ContactViewExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of menu items for this contact view panel.
     * The created menu items will be loaded to action dropdown menu.
     *
     * @param contact reference to current contact
     * @return array of created menu items (can be empty but never <code>null</code>)
     */
    JMenuItem[] createActionMenuItems(DbAgencyContact contact);

    /**
     * Create an array of tabs for this contact view panel.
     * Each created tab will be added as new tab to the tab layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyContactViewPanel.AbstractTab[] createTabs();
}
