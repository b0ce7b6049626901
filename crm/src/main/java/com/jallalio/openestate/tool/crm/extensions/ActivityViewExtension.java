package com.jallalio.openestate.tool.crm.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.CrmActivityViewPanel;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.sql.Connection;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * An extension, that adds tabs, actions and a view to the form of an activity.
 */
public interface ActivityViewExtension extends BasicExtension {

    /**
     * The menu items this extension adds to the actions in the form of the given activity.
     */
    JMenuItem[] createActionMenuItems(DbCrmActivity activity);

    /**
     * The tabs this extension adds to the form of an activity.
     */
    CrmActivityViewPanel.AbstractTab[] createTabs();

    /**
     * @return a view of the activity (e.g. the mail it was made of), or <code>null</code>
     */
    JComponent getActivityView(DbCrmActivity activity);

    /**
     * Load the view of {@link #getActivityView(DbCrmActivity)} in background.
     */
    void load(ImmoToolProject project, Connection connection, DbCrmActivity activity) throws Exception;
}
