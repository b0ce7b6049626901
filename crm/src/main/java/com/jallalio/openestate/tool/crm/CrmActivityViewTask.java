package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.sql.Connection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Long running background task, that loads an activity from database and open a
 * view tab. This will required, cause user interface operations shall only be
 * executed in the event dispatch thread, contrary to long running database
 * operations.
 *
 */
public class CrmActivityViewTask extends ImmoToolTask<CrmActivityViewPanel, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmActivityViewTask.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmActivityViewTask.class);
    private final long activityId;
    private final boolean selectCreatedTab;
    private final CrmActivityViewPanel viewTab;
    private final AbstractDbDriver dbDriver;

    public CrmActivityViewTask(AbstractDbDriver dbDriver, long activityId) {
        this(dbDriver, activityId, true);
    }

    public CrmActivityViewTask(AbstractDbDriver dbDriver, long activityId, boolean selectCreatedTab) {
        super(I18N.tr("Loading activity {0}.", "#" + activityId));
        this.dbDriver = dbDriver;
        this.activityId = activityId;
        this.selectCreatedTab = selectCreatedTab;
        this.viewTab = null;
    }

    /**
     * This variant always selects the tab once it is shown.
     */
    public CrmActivityViewTask(AbstractDbDriver dbDriver, long activityId, CrmActivityViewPanel viewTab) {
        super(I18N.tr("Loading activity {0}.", "#" + activityId));
        this.dbDriver = dbDriver;
        this.activityId = activityId;
        this.selectCreatedTab = true;
        this.viewTab = viewTab;
    }

    @Override
    protected CrmActivityViewPanel doInBackground() throws Exception {
        // get extension
        final DbCrmActivityHandler crmActivityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();

        // check whether an unmodified tab exists that can be used
        if (viewTab == null) {
            // Only when no panel was passed in: an open tab for the same activity, or an empty tab
            // for a new one, is reused. Returning null makes succeeded() neither show nor reload
            // any tab.
            for (AbstractMainTab mainTab : ImmoToolAppUtils.getTabs(CrmActivityViewPanel.class)) {
                final CrmActivityViewPanel viewTab = (CrmActivityViewPanel) mainTab;
                // An id below 1 asks for a new activity form, which matches any open tab that has
                // no activity loaded yet.
                if ((activityId < 1) && (viewTab.getCurrentActivityId() < 1)) {
                    // activate existing empty tab to continue with initial loading of database values
                    if (selectCreatedTab) {
                        ImmoToolAppUtils.selectTab(viewTab);
                    }
                    return null;
                } else if ((activityId > 0) && (viewTab.getCurrentActivityId() == activityId)) {
                    // activate existing tab to avoid multiple instances of the same activity
                    if (selectCreatedTab) {
                        ImmoToolAppUtils.selectTab(viewTab);
                    }
                    return null;
                }
            }
        }

        // create new view panel
        final CrmActivityViewPanel viewTab;
        // Only saved activities (id above 0) open a database connection; otherwise a blank form is
        // built.
        if (activityId > 0) {
            // use existing activity
            Connection cnn = null;
            try {
                // up-to-date activity from database
                cnn = dbDriver.getConnection();
                final DbCrmActivity selectedActivity = crmActivityHandler.getActivity(cnn, activityId);
                // A missing row is raised as an exception so that failed() shows the error dialog
                // instead of opening an empty tab.
                if (selectedActivity == null) {
                    throw new Exception("Can't find activity #" + activityId + "!");
                }

                // set contact entries for the activity
                crmActivityHandler.loadContactEntries(cnn, selectedActivity);

                // create new tab
                if (this.viewTab == null) {
                    viewTab = CrmActivityViewPanel.createTab(selectedActivity);
                } else {
                    // A panel handed to the constructor is refreshed in place rather than replaced
                    // by a new tab.
                    viewTab = this.viewTab;
                    viewTab.setActivity(selectedActivity);
                }
            } finally {
                // Runs also when the lookup throws, so the connection is released on every path.
                JdbcUtils.closeQuietly(cnn);
            }
        } else {
            // new activity form
            viewTab = this.viewTab != null ? this.viewTab : CrmActivityViewPanel.createTab();
        }
        return viewTab;
    }

    @Override
    protected void failed(final Throwable ex) {
        super.failed(ex);

        // show error dialog
        ImmoToolUtils.showMessageErrorDialog("Can't load activity!", ex, ImmoToolEnvironment.getFrame());
    }

    @Override
    protected void succeeded(final CrmActivityViewPanel viewTab) {
        super.succeeded(viewTab);
        if (viewTab != null) {
            // Reloading uses the application's current database driver, not the one passed to this
            // task.
            ImmoToolAppUtils.showTab(viewTab, selectCreatedTab);
            viewTab.loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }
}
