package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyEstateViewPanel;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * Estate extension for <code>AgencyEstateViewPanel</code>.
 *
 */
public interface EstateViewExtension extends BasicExtension
{

    /**
     * Load all extensions from estate view panel.
     *
     * @return estate view extensions
     */
    static Collection<EstateViewExtension> load()
    {
        // Resolved with the running application instance. Each extension can fill three separate
        // tab areas of the estate view: main tabs, action tabs and contact tabs. It can also add
        // to the action menu of the shown object. All returned arrays may be empty but must never
        // be null.
        return ImmoToolEnvironment.getExtensions
                (EstateViewExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of menu items for this estate view panel.
     * The created menu items will be loaded to action dropdown menu.
     *
     * @param obj reference to current estate object
     * @return array of created menu items (can be empty but never <code>null</code>)
     */
    JMenuItem[] createActionMenuItems(DbAgencyObject obj);

    /**
     * Create an array of action tabs for this estate view panel.
     * Each created tab will be added as new tab to the actions layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyEstateViewPanel.AbstractTab[] createActionTabs();
            
    /**
     * Create an array of contact tabs for this estate view panel.
     * Each created tab will be added as new tab to the contacts layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyEstateViewPanel.AbstractTab[] createContactTabs();
    
    /**
     * Create an array of tabs for this estate view panel.
     * Each created tab will be added as new tab to the tab layout.
     *
     * @return array of created tabs (can be empty but never <code>null</code>)
     */
    AgencyEstateViewPanel.AbstractTab[] createTabs();
}
