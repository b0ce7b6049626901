package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.sql.Connection;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Loads a search mandate from the project database in the background and shows it in an interest
 * view: in the given view, or in a new tab of the main frame.
 */
public class AgencyInterestViewTask extends ImmoToolTask<DbAgencyInterest, Void> {

    private static final I18n I18N = I18nFactory.getI18n(AgencyInterestViewTask.class);
    private final AbstractDbDriver dbDriver;
    private final long interestId;
    private final AgencyInterestViewPanel viewPanel;
    private final boolean selectTab;

    /**
     * Create the task, that shows the interest in a view.
     *
     * @param dbDriver   driver of the project database
     * @param interestId id of the interest
     * @param viewPanel  view, that shows the interest
     */
    public AgencyInterestViewTask(AbstractDbDriver dbDriver, long interestId, AgencyInterestViewPanel viewPanel) {
        this(dbDriver, interestId, viewPanel, true);
    }

    /**
     * Create the task, that shows the interest in a new tab.
     *
     * @param dbDriver   driver of the project database
     * @param interestId id of the interest
     * @param selectTab  select the new tab
     */
    public AgencyInterestViewTask(AbstractDbDriver dbDriver, long interestId, boolean selectTab) {
        this(dbDriver, interestId, null, selectTab);
    }

    private AgencyInterestViewTask(AbstractDbDriver dbDriver, long interestId, AgencyInterestViewPanel viewPanel,
            boolean selectTab) {
        // The id goes into the task title with a "#" prefix, e.g. id 42 gives "Loading search
        // mandate #42."
        super(I18N.tr("Loading search mandate {0}.", "#" + interestId));
        this.dbDriver = dbDriver;
        this.interestId = interestId;
        this.viewPanel = viewPanel;
        this.selectTab = selectTab;
    }

    /**
     * Runs off the event thread. The connection closes on return, so the offers have to be loaded
     * here, while it is still open.
     */
    @Override
    protected DbAgencyInterest doInBackground() throws Exception {
        final DbAgencyInterestsHandler handler = AgencyContactsUtils.getInterestsHandler();
        try (Connection connection = dbDriver.getConnection()) {
            final DbAgencyInterest interest = handler.getInterest(connection, interestId);
            // A missing row becomes an exception, so this method never returns null.
            if (interest == null) {
                throw new Exception("Can't find search mandate #" + interestId + "!");
            }
            handler.loadInterestOffers(connection, interest);
            return interest;
        }
    }

    @Override
    protected void failed(Throwable t) {
        super.failed(t);
        ImmoToolUtils.showMessageErrorDialog("Can't load search mandate!", t, ImmoToolEnvironment.getFrame());
    }

    /**
     * Without a given view, a tab that already shows this interest is only selected and the loaded
     * result is dropped. Otherwise the interest goes into a new tab or into the given view, and
     * that panel then loads its further data.
     */
    @Override
    protected void succeeded(DbAgencyInterest result) {
        super.succeeded(result);
        AgencyInterestViewPanel panel = viewPanel;
        if (panel == null) {
            for (Object tab : ImmoToolAppUtils.getTabs(AgencyInterestViewPanel.class)) {
                // Open tabs are matched by id alone.
                if (((AgencyInterestViewPanel) tab).getCurrentInterestId() == result.id) {
                    ImmoToolAppUtils.selectTab((AgencyInterestViewPanel) tab);
                    // Returning here skips loadInBackground for the existing tab.
                    return;
                }
            }
            panel = AgencyInterestViewPanel.createTab(result);
            ImmoToolAppUtils.showTab(panel, selectTab);
        } else {
            panel.setInterest(result);
        }
        panel.loadInBackground(dbDriver);
    }
}
