/*
 * Shows the agency's estates in a searchable table and lets the user open, remove or change the
 * geo data of the selected ones. A search comes either from the header form (place text and
 * status) or from the extended search dialog. The dialog's result is kept in dialogSearch and wins
 * over the form until the form's own search is triggered again. doLoadInBackground queries the
 * estates, fills in their attributes and translations, and hands the finished rows to the table on
 * the Swing event thread. Geo-data edits and removals run as background tasks on the selected
 * estates' ids and reload the table when they finish.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.SearchEqualsImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLog;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.agency.utils.GeoAreaDialog;
import com.jallalio.openestate.tool.agency.utils.GeoData;
import com.jallalio.openestate.tool.gui.AbstractMainTable;

import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.FlowLayout;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab with the table of the agency's estates; they are searched by place and status.
 */
public class AgencyEstateTablePanel extends AbstractMainTable {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateTablePanel.class);

    private AgencyEstateTable<AgencyEstateTable.Row> table;
    private JTextField cityField;
    private JComboBox<Object> statusField;
    /**
     * Criteria from the extended search dialog; null means the header form is used. Only
     * doSearchDialog sets it and the form's search triggers clear it, so a refresh keeps repeating
     * the last dialog search.
     */
    private DbAgencySearch dialogSearch = null;

    public AgencyEstateTablePanel() {
        super();
    }

    public static String getInstanceTabTitle() {
        return StringUtils.capitalize(I18N.tr("properties"));
    }

    @Override
    public String getTabTitle() {
        return getInstanceTabTitle();
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        builder.addRelatedGap();
        builder.addButton(new JButton(new AgencyPlugin.EstateFormAction(0)));
        builder.addRelatedGap();
        builder.addButton(new JButton(createDefaultRefreshAction()));
        builder.addRelatedGap();
        builder.addButton(new JButton(createDefaultCloseAction()));
    }

    @Override
    protected JComponent buildHeaderComponentForm() {
        cityField = new JTextField(15);
        // Pressing Enter in the place field first drops any dialog search. Otherwise
        // doLoadInBackground would still prefer the dialog criteria over the typed place.
        cityField.addActionListener(e -> {
            dialogSearch = null;
            doSearch();
        });
        statusField = new JComboBox<>();
        // The first entry is a plain String, not a Status; doLoadInBackground relies on that to
        // pass null instead of a status when this entry is selected.
        statusField.addItem(I18N.tr("every status"));
        for (DbAgencyObject.Status status : DbAgencyObject.Status.values()) {
            statusField.addItem(status);
        }
        final JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("place")) + ":"));
        form.add(cityField);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("status")) + ":"));
        form.add(statusField);
        final JButton searchButton = new JButton(StringUtils.capitalize(I18N.tr("execute search")));
        searchButton.addActionListener(e -> {
            dialogSearch = null;
            doSearch();
        });
        form.add(searchButton);
        final JButton dialogButton = new JButton(StringUtils.capitalize(I18N.tr("extended search")) + "...");
        dialogButton.addActionListener(e -> doSearchDialog());
        form.add(dialogButton);
        final JButton geoButton = new JButton(StringUtils.capitalize(I18N.tr("geodata")) + "...");
        geoButton.setToolTipText(I18N.tr("Modify geo data of selected properties."));
        geoButton.addActionListener(e -> doGeoData());
        form.add(geoButton);
        return form;
    }

    @Override
    protected JXTable createTable() {
        table = new AgencyEstateTable<AgencyEstateTable.Row>("agency.estates") {
            private static final long serialVersionUID = 1L;

            @Override
            protected void doRemove() {
                doRemoveSelected();
            }

            @Override
            protected void doView() {
                // The selected view row is converted to a model index because sorting or filtering
                // can reorder the rows; the view index alone could point at another estate.
                // Nothing happens when no row is selected (-1).
                final int row = getSelectedRow();
                if (row >= 0) {
                    new AgencyPlugin.EstateFormAction(getEstateIdAt(convertRowIndexToModel(row))).actionPerformed(null);
                }
            }
        };
        return table;
    }

    @Override
    public void doRefresh() {
        loadPanel();
    }

    /**
     * Load the estates of the open project, that match the search form.
     */
    public void loadPanel() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Without an open project nothing is loaded, and the table keeps its current rows.
        if (project != null) {
            loadInBackground(project.getDbDriver());
        }
    }

    /**
     * Search the estates by the values of the search form.
     */
    public void doSearch() {
        loadPanel();
    }

    /**
     * Search the estates by the criteria of the search dialog.
     */
    public void doSearchDialog() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null) {
            return;
        }
        try {
            // A null result leaves dialogSearch and the table as they are; only a returned search
            // replaces dialogSearch and triggers a reload.
            final DbAgencySearch search = AgencySearchDialog.showDialog(project, null, false, true,
                    SwingUtilities.getWindowAncestor(this));
            if (search != null) {
                dialogSearch = search;
                loadPanel();
            }
        } catch (java.sql.SQLException ex) {
            com.jallalio.openestate.tool.ImmoToolUtils.showMessageErrorDialog("Can't search properties!", ex, this);
        }
    }

    @Override
    protected boolean isLoadedInBackground() {
        return true;
    }

    @Override
    protected void doLoadInBackground(Connection connection) throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        // A dialog search is used as it is: the place field is ignored and no status is passed, so
        // the result depends on the dialog criteria alone.
        final DbAgencySearch search = (dialogSearch != null) ? dialogSearch : new DbAgencySearch();
        if (dialogSearch != null) {
            final DbObject[] objects = ext.getObjectsHandler().getObjects(connection, null, search);
            showObjects(connection, ext, objects);
            return;
        }
        // The form search gets a fresh SearchImpl on every load, so conditions from an earlier
        // load never pile up.
        search.item = new SearchImpl();
        final String city = StringUtils.trimToNull(cityField.getText());
        if (city != null) {
            final SearchEqualsImpl condition = new SearchEqualsImpl();
            // The trimmed place is wrapped in asterisks and marked as a like comparison, so typing
            // " Ber " gives the pattern "*Ber*". A blank field adds no place condition.
            condition.setValue("*" + city + "*");
            condition.setLike(true);
            search.item.getSimpleConditions(SearchImpl.SimpleConditionType.CITY).add(condition);
        }
        final Object status = statusField.getSelectedItem();
        // A selected Status filters by that status; the leading "every status" String fails the
        // instanceof test, so null is passed.
        final DbObject[] objects = ext.getObjectsHandler().getObjects(connection,
                (status instanceof DbAgencyObject.Status) ? (DbAgencyObject.Status) status : null, search);
        showObjects(connection, ext, objects);
    }

    private void showObjects(Connection connection, DbAgencyExtension ext, DbObject[] objects) throws Exception {
        // The language map is loaded once and reused for both the attribute load and the
        // translation load of all objects.
        final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(connection);
        ext.getObjectsHandler().loadObjectAttribs(connection, objects, languages);
        ext.getObjectsHandler().loadObjectTranslations(connection, objects, languages);
        final List<AgencyEstateTable.Row> rows = new ArrayList<>();
        for (DbObject object : objects) {
            // Each object is cast to DbAgencyObject, so the objects handler has to return that
            // subtype here.
            rows.add(new AgencyEstateTable.Row((DbAgencyObject) object));
        }
        // The rows are handed over through invokeLater so the table is changed on the Swing event
        // thread, not in the loading code.
        SwingUtilities.invokeLater(() -> table.setRows(rows));
    }

    /**
     * Ask for country, region and geo areas and write them into the selected estates.
     */
    public void doGeoData() {
        final int[] selection = table.getSelectedRows();
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Nothing happens without an open project, without a selection, or when the user lacks the
        // property edit permission.
        if (project == null || selection.length < 1 || !AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT)) {
            return;
        }
        // Ids are read through convertRowIndexToModel, as the view order can differ from the model
        // order when the table is sorted.
        final List<Long> ids = new ArrayList<>();
        for (int viewIndex : selection) {
            ids.add(table.getEstateIdAt(table.convertRowIndexToModel(viewIndex)));
        }
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        final GeoData data = GeoAreaDialog.showDialog(SwingUtilities.getWindowAncestor(this), project.getDbDriver(),
                ext.getGeoHandler());
        // A null result from the dialog ends the action without changing any estate.
        if (data == null) {
            return;
        }
        ImmoToolEnvironment.executeTask(new ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                try (Connection connection = project.getDbConnection()) {
                    final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(connection);
                    for (Long id : ids) {
                        // Each estate is read fresh from the database; an id whose estate no
                        // longer exists yields null and is skipped.
                        final DbAgencyObject object = (DbAgencyObject) ext.getObjectsHandler().getObject(connection, id);
                        if (object == null) {
                            continue;
                        }
                        // Attributes, translations and export ids are loaded before saving, so the
                        // object written back carries its full content and not only the address
                        // and areas.
                        ext.getObjectsHandler().loadObjectAttribs(connection, object, languages);
                        ext.getObjectsHandler().loadObjectTranslations(connection, object, languages);
                        ext.getObjectsHandler().loadObjectExportIds(connection, object);
                        // The country is always replaced by the dialog value. The region is
                        // replaced only when the dialog supplies one, so an existing region
                        // survives a null region.
                        object.item.getAddress().setCountry(data.getCountry());
                        if (data.getRegion() != null) {
                            object.item.getAddress().setRegion(data.getRegion());
                        }
                        // The areas are copied into a new map so the estate does not share the map
                        // held by the GeoData result.
                        object.geoDbAreas = new HashMap<>(data.getAreas());
                        ext.getObjectsHandler().saveObject(connection, object, languages, true, true);
                        // Each saved estate gets an EDIT log entry for the project's current user.
                        ext.getObjectLogsHandler().saveLog(connection,
                                DbAgencyObjectLog.create(object.id, "EDIT", project.getUser()));
                    }
                }
                return null;
            }

            @Override
            protected void finished() {
                super.finished();
                // The table is reloaded so it shows the changed estates.
                loadPanel();
            }
        });
    }

    private void doRemoveSelected() {
        final int[] selection = table.getSelectedRows();
        // Removal needs a selection and the property remove permission; otherwise the call does
        // nothing.
        if (selection.length < 1 || !AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_REMOVE)) {
            return;
        }
        final List<Long> ids = new ArrayList<>();
        for (int viewIndex : selection) {
            ids.add(table.getEstateIdAt(table.convertRowIndexToModel(viewIndex)));
        }
        // trn picks the singular or the plural text by ids.size(), and the same count fills {0},
        // so removing 3 estates asks "Remove the 3 selected properties?". Any answer other than
        // Yes cancels.
        if (JOptionPane.showConfirmDialog(this, I18N.trn("Remove the selected property?",
                "Remove the {0} selected properties?", ids.size(), ids.size()), getTabTitle(),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        ImmoToolEnvironment.executeTask(new ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
                try (Connection connection = project.getDbConnection()) {
                    for (Long id : ids) {
                        // Estates are removed one by one, in selection order, over the same
                        // connection.
                        ext.getObjectsHandler().removeObject(connection, id);
                    }
                }
                return null;
            }

            @Override
            protected void finished() {
                super.finished();
                // The table is reloaded so the removed estates disappear from it.
                loadPanel();
            }
        });
    }
}
