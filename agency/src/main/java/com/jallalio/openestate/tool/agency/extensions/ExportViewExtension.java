package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyExportViewPanel;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * Export extension for <code>AgencyExportViewPanel</code>.
 *
 */
public interface ExportViewExtension extends BasicExtension
{
    /**
     * Load all extensions for export view panel.
     *
     * @return export view extensions
     */
    static Collection<ExportViewExtension> load()
    {
        // Resolved with the running application instance. Tabs go to two different layouts:
        // createTabs fills the main tab layout and createPropertyTabs fills the property layout.
        // Only the menu items receive the current export object.
        return ImmoToolEnvironment.getExtensions
                (ExportViewExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of menu items for this export view panel.
     * The created menu items will be loaded to action dropdown menu.
     *
     * @param export reference to current export object
     * @return array of created menu items (can be empty but never <code>null</code>)
     */
    JMenuItem[] createActionMenuItems(DbAgencyExport export);

    /**
     * Create an array of tabs for this export view panel.
     * Each created tab will be added as new tab to the tab layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyExportViewPanel.AbstractTab[] createTabs();

    /**
     * Create an array of property tabs for this export view panel.
     * Each created tab will be added as new tab to the property layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyExportViewPanel.AbstractTab[] createPropertyTabs();
}
