/*
 * Puts the calendar tab into the CRM activity form. createTabs returns a new
 * CrmActivityCalendarTab on every call, while the menu items and the activity view are left out by
 * returning null, and load does nothing.
 */
package com.jallalio.openestate.tool.crm.addons.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.CrmActivityViewPanel;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.extensions.ActivityViewExtension;

import java.sql.Connection;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.pf4j.Extension;

/**
 * Adds the calendar entries, that an activity is assigned to, to the form of the activity.
 */
@Extension(points = ActivityViewExtension.class)
public class CrmCalendarActivityViewExtension implements ActivityViewExtension {

    @Override
    public JMenuItem[] createActionMenuItems(DbCrmActivity activity) {
        return null;
    }

    @Override
    public CrmActivityViewPanel.AbstractTab[] createTabs() {
        return new CrmActivityViewPanel.AbstractTab[]{new CrmActivityCalendarTab()};
    }

    @Override
    public JComponent getActivityView(DbCrmActivity activity) {
        return null;
    }

    @Override
    public String[] getRequiredPluginIds() {
        // Names both plugins the tab depends on, since it reads CRM assignments as well as
        // calendar entries.
        return new String[]{"OpenEstate-Tool-CRM", "OpenEstate-Tool-Calendar"};
    }

    @Override
    public void load(ImmoToolProject project, Connection connection, DbCrmActivity activity) {
    }
}
