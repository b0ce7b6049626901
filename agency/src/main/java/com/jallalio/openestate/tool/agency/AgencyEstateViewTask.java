package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.sql.Connection;
import java.util.Map;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Loads an estate from the project database in the background and shows it in an estate view: in
 * the given view, or in a new tab of the main frame.
 */
public class AgencyEstateViewTask extends ImmoToolTask<DbAgencyObject, Void> {

    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewTask.class);
    private final AbstractDbDriver dbDriver;
    private final long estateId;
    private final AgencyEstateViewPanel viewPanel;

    /**
     * Create the task.
     *
     * @param dbDriver  driver of the project database
     * @param estateId  id of the estate
     * @param viewPanel view, that shows the estate; <code>null</code> opens a new tab
     */
    public AgencyEstateViewTask(AbstractDbDriver dbDriver, long estateId, AgencyEstateViewPanel viewPanel) {
        // The task title shows the id with a '#' prefix, e.g. "#42".
        super(I18N.tr("Loading property {0}.", "#" + estateId));
        this.dbDriver = dbDriver;
        this.estateId = estateId;
        this.viewPanel = viewPanel;
    }

    @Override
    protected DbAgencyObject doInBackground() throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final DbAgencyObjectsHandler handler = ext.getObjectsHandler();
        // try-with-resources closes the connection on success and on any exception.
        try (Connection connection = dbDriver.getConnection()) {
            final DbAgencyObject object = (DbAgencyObject) handler.getObject(connection, estateId);
            if (object == null) {
                // An unknown id becomes a task failure, so failed() shows the error dialog.
                throw new Exception("Can't find property #" + estateId + "!");
            }
            // The language map is read once and shared by the attribute and translation loads.
            final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(connection);
            handler.loadObjectAttribs(connection, object, languages);
            handler.loadObjectTranslations(connection, object, languages);
            handler.loadObjectExportIds(connection, object);
            return object;
        }
    }

    @Override
    protected void failed(Throwable t) {
        super.failed(t);
        ImmoToolUtils.showMessageErrorDialog("Can't load property!", t, ImmoToolEnvironment.getFrame());
    }

    @Override
    protected void succeeded(DbAgencyObject result) {
        super.succeeded(result);
        // A given view is filled in place. loadInBackground then continues with the view's own
        // data.
        if (viewPanel != null) {
            viewPanel.setEstate(result);
            viewPanel.loadInBackground(dbDriver);
            return;
        }
        // an estate, that is already shown, is selected instead of opened twice
        for (Object tab : ImmoToolAppUtils.getTabs(AgencyEstateViewPanel.class)) {
            // Tabs are matched by estate id.
            if (((AgencyEstateViewPanel) tab).getCurrentEstateId() == result.id) {
                ImmoToolAppUtils.selectTab((AgencyEstateViewPanel) tab);
                return;
            }
        }
        // The new tab is shown first, and its remaining data loads in the background.
        final AgencyEstateViewPanel panel = AgencyEstateViewPanel.createTab(result);
        ImmoToolAppUtils.showTab(panel);
        panel.loadInBackground(dbDriver);
    }
}
