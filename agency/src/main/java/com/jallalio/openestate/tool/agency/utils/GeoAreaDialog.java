/*
 * Dialog that collects a country, an optional region and one chosen area per configured geo
 * database, and returns them as a GeoData. showDialog builds it and calls load, which resets state
 * and starts a background task that fetches the geo database list; on success, load(DbGeo[])
 * builds one GeoAreaPanel tab per database. Choosing a country pushes its code and name to every
 * panel and enables submit. doSubmit gathers the panels' areas into result and hides the dialog,
 * then showDialog returns result and disposes the dialog.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoArea;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.CountryObject;
import com.jallalio.openestate.tool.utils.DisposableComponent;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXBusyLabel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public final class GeoAreaDialog extends AbstractDialog implements DisposableComponent {

    private static final long serialVersionUID = -40627752615625756L;

    /**
     * The logger instance used to log messages for the current class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(GeoAreaDialog.class);

    /**
     * The translation instance used to localize messages for the current class.
     */
    private static final I18n I18N = I18nFactory.getI18n(GeoAreaDialog.class);


    /**
     * Source of JDBC connections; each use opens its own connection and closes it quietly
     * afterwards.
     */
    private AbstractDbDriver dbDriver;
    private DbGeoHandler dbGeoHandler;
    private JLabel countryLabel;
    private JComboBox countryField;
    private JLabel regionLabel;
    private JTextField regionField;
    private JTabbedPane geoTabsPane;
    /**
     * Panels by geo database id; submit reads areas only from the panels held here. If two
     * databases share an id, only the later panel stays in the map, though both still get a tab.
     */
    private Map<Long,GeoAreaPanel> geoTabs;
    private JXBusyLabel loadDialogLabel;
    private AbstractI18nAction submitAction, cancelAction, helpAction;
    /**
     * Stays null unless doSubmit runs, so closing the dialog any other way makes showDialog return
     * null.
     */
    private GeoData result = null;


    private GeoAreaDialog(final Frame owner) {
        super(owner);
        this.updateLocalization();
        this.setSize(new Dimension(500, 400));
        this.setLocationRelativeTo(owner);
    }


    private GeoAreaDialog(final Dialog owner) {
        super(owner);
        this.updateLocalization();
        this.setSize(new Dimension(500, 400));
        this.setLocationRelativeTo(owner);
    }



    /* ***************************************
     * Foot components
     *****************************************/


    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
        this.submitAction = new SubmitAction();
        // Submit starts disabled and is only enabled by updateCountry once a country is chosen.
        this.submitAction.setEnabled(false);
        this.cancelAction = createDefaultCloseAction();
        this.helpAction = createDefaultHelpAction();
        this.helpAction.setEnabled(false);

        builder.addFixed(new JButton(this.helpAction));
        builder.addGlue();
        builder.addFixed(new JButton(this.submitAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(this.cancelAction));
    }


    @Override
    protected JComponent buildMainComponent() {
        this.loadDialogLabel = new JXBusyLabel();
        this.loadDialogLabel.setOpaque(false);
        this.loadDialogLabel.setBusy(false);
        this.loadDialogLabel.setVisible(false);

        this.geoTabsPane = new JTabbedPane();

        this.countryLabel = new JLabel();
        this.countryField = new JComboBox(CountryObject.getObjects());
        // Sets the combo box's preferred width from this sample string instead of from the longest
        // country name.
        this.countryField.setPrototypeDisplayValue("XXXXXXXXXXXXXXXX");
        // Starts with no country selected; this happens before the listener is attached, so no
        // updateCountry call fires here.
        this.countryField.setSelectedIndex(-1);
        this.countryField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                updateCountry();
            }
        });

        this.regionLabel = new JLabel();
        this.regionField = new JTextField();
        this.regionField.setColumns(20);

        DefaultFormBuilder builder = DefaultFormBuilder.create(
                "right:[50,pref], 3dlu, 30dlu:grow");
        builder.opaque(false);

        // nextRow opens a new row for the label and row() reuses it, so the label and its field
        // sit side by side.
        builder.add(this.countryLabel).xy(1, builder.nextRow());
        builder.add(this.countryField).xy(3, builder.row());

        builder.add(this.regionLabel).xy(1, builder.nextRow());
        builder.add(this.regionField).xy(3, builder.row());

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setOpaque(false);
        panel.add(builder.getPanel(), BorderLayout.NORTH);
        // Tabs fill the centre, so extra dialog height goes to the geo panels.
        panel.add(this.geoTabsPane, BorderLayout.CENTER);
        panel.add(this.loadDialogLabel, BorderLayout.SOUTH);
        return panel;
    }


    protected void doHelp() {
    }


    private void doSubmit() {
        final String country = getSelectedCountry();
        // Covers a submit that fires without a country, even though updateCountry only enables
        // submit when one is selected.
        if (country == null) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("No country selected."), this);
            return;
        }

        // A blank or whitespace-only region becomes null.
        this.result = new GeoData(country, StringUtils.trimToNull(this.regionField.getText()));
        for (GeoAreaPanel panel : this.geoTabs.values()) {
            final DbGeo geo = panel.getGeoDb();
            final DbGeoArea area = panel.getGeoArea();
            // Databases where no area was picked are left out, so result may hold fewer areas than
            // there are tabs.
            if (geo == null || area == null) continue;
            this.result.putArea(geo.id, area);
        }
        // Hiding the dialog ends its display, after which showDialog reads result.
        this.setVisible(false);
    }


    @Override
    protected String getDialogTitle() {
        return StringUtils.capitalize(I18N.tr("modify geo data"));
    }


    @Override
    protected String getHeaderTitle() {
        return I18N.tr("Modify geo data of selected properties.");
    }


    /**
     * <p>
     * Retrieves the selected country.
     * </p>
     *
     * @return
     *   the selected country or {@code null}, if no country was selected.
     */
    private String getSelectedCountry() {
        final CountryObject value = (CountryObject)countryField.getSelectedItem();
        return value != null? value.getCode() : null;
    }


    /**
     * <p>
     * Retrieves the name of the selected country.
     * </p>
     *
     * @return
     *   the name of the selected country or {@code null}, if no country was
     *   selected.
     */
    private String getSelectedCountryName() {
        final CountryObject value = (CountryObject)countryField.getSelectedItem();
        return value != null? value.getName() : null;
    }



    /* ***************************************
     * Startup
     *****************************************/


    private void load(AbstractDbDriver dbDriver, DbGeoHandler geoHandler) {
        // Clearing result first makes a cancelled dialog return null; a new map drops panels from
        // any earlier load.
        this.result = null;
        this.geoTabs = new HashMap<Long,GeoAreaPanel>();
        this.dbDriver = dbDriver;
        this.dbGeoHandler = geoHandler;
        // Tabs are filled later, when the task succeeds; until then the map is empty and country
        // changes only toggle submit.
        ImmoToolUtils.executeTask(new LoadInBackgroundTask());
    }


    private void load(DbGeo[] geo) {
        // The map and the pane are cleared together so that tabs and panels stay in step.
        this.geoTabs.clear();
        this.geoTabsPane.removeAll();

        // For a null or empty list a single notice tab is shown and no panels exist, so a submit
        // returns only country and region.
        if (ArrayUtils.isEmpty(geo)) {
            geoTabsPane.addTab(I18N.tr("notice"), new JLabel(I18N.tr("No geo databases were configured.")));
            return;
        }

        final DbGeoHandler geoHandler = this.dbGeoHandler;
        Connection connection = null;
        try {
            // One connection serves every panel's load and is closed in finally whether or not
            // loading fails.
            connection = dbDriver.getConnection();

            for (DbGeo db : geo) {
                GeoAreaPanel panel = new GeoAreaPanel(db, 50);
                panel.setBorder(Paddings.DIALOG);
                panel.load(connection, geoHandler);

                final JScrollPane pane = new JScrollPane(panel);
                pane.setBorder(Paddings.EMPTY);

                this.geoTabs.put(db.id, panel);
                this.geoTabsPane.addTab(db.name, pane);
            }
        }
        catch (Exception ex) {
            LOGGER.error("Can't load geo data!");
            LOGGER.error("> "+ex.getLocalizedMessage(), ex);
        }
        finally {
            JdbcUtils.closeQuietly(connection);
        }
    }



    /* ***************************************
     * Static methods
     *****************************************/


    public static GeoData showDialog(Window owner, AbstractDbDriver dbDriver, DbGeoHandler geoHandler) {
        GeoAreaDialog dialog = null;
        try {
            // The constructors accept only a Frame or a Dialog owner, so any other window type, or
            // null, yields a dialog with no owner.
            dialog = (owner instanceof Dialog?
                    new GeoAreaDialog((Dialog)owner) :
                    (owner instanceof Frame?
                        new GeoAreaDialog((Frame)owner) :
                        new GeoAreaDialog((Frame)null)));
            dialog.load(dbDriver, geoHandler);
            dialog.setVisible(true);
            return dialog.result;
        }
        finally {
            // Disposal runs even if loading or showing throws; on the normal path the return value
            // was already taken from result.
            if (dialog != null) ImmoToolUtils.disposeRecursively(dialog);
        }
    }



    /* ***************************************
     * Updates
     *****************************************/


    private void updateCountry() {
        final String code = getSelectedCountry();
        final String name = getSelectedCountryName();
        for (GeoAreaPanel geoAreaPanel : this.geoTabs.values()) {
            // Every tab receives the new code and name, both null when the selection is cleared.
            geoAreaPanel.setCountry(code, name, true);
        }
        // Submit is possible only while a country is selected.
        submitAction.setEnabled(code != null);
    }


    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        // Each label is a capitalized translated word followed by a colon.
        this.countryLabel.setText(StringUtils.capitalize(I18N.tr("country")) + ":");
        this.regionLabel.setText(StringUtils.capitalize(I18N.tr("region")) + ":");
    }



    /* ***************************************
     * Inner classes
     *****************************************/


    /**
     * <p>
     * Submits all geo data changes and closes the dialog.
     * </p>
     */
    private class SubmitAction extends AbstractI18nAction {
        private static final long serialVersionUID = -3746038938883913204L;

        public SubmitAction() {
            super();
            this.setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doSubmit();
        }

        @Override
        protected final void updateLocalization() {
            this.setName(StringUtils.capitalize(I18N.tr("submit")));
            // The tooltip reuses the header text.
            this.setShortDescription(I18N.tr("Modify geo data of selected properties."));
        }
    }



    /**
     * <p>
     * Loads all available geo databases in background. After the geo databases
     * were loaded, the method {@code load} is called in {@code succeeded}.
     * </p>
     *
     * @see #load(DbGeo[])
     */
    private class LoadInBackgroundTask
            extends ImmoToolTask<DbGeo[],Void> {

        public LoadInBackgroundTask() {
            super();
        }

        @Override
        protected DbGeo[] doInBackground() throws Exception {
            // Uses the handler and driver that load stored on the dialog before starting this
            // task.
            final DbGeoHandler geoHandler = GeoAreaDialog.this.dbGeoHandler;
            Connection connection = null;
            try {
                connection = dbDriver.getConnection();
                return geoHandler.getGeoDbs(connection);
            }
            finally {
                // The connection is closed quietly on success and failure alike; an exception then
                // goes on to failed.
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void failed(Throwable t) {
            super.failed(t);
            loadDialogLabel.setBusy(false);
            // The busy label shows a generic error text, and an error dialog is shown with the
            // throwable.
            loadDialogLabel.setText(I18N.tr("An error occured!"));
            ImmoToolUtils.showMessageErrorDialog(
                    "Can't load geo databases!", t, GeoAreaDialog.this);
        }

        @Override
        protected void succeeded(DbGeo[] result) {
            super.succeeded(result);
            // Builds the tabs from the fetched list; that step opens a second connection for the
            // panels' own data.
            GeoAreaDialog.this.load(result);
        }
    }
}
