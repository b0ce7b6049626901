/*
 * Builds a dialog where the user picks a country, an optional region, and one area from each
 * configured geo database, and returns the picks as a GeoData. showDialog creates the dialog to
 * suit the parent window, calls load to start a task that fetches the list of geo databases, and
 * reads result once setVisible(true) returns. When the task succeeds, load(DbGeo[]) builds one
 * GeoAreaPanel tab per database and stores each panel in geoTabs under its database id. Choosing a
 * country passes it to every tab and turns on submit. doSubmit gathers the choices into result and
 * hides the dialog, and showDialog disposes the dialog in a finally block.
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
import com.jallalio.openestate.tool.gui.CountryObjectRenderer;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.utils.CountryObject;
import com.jallalio.openestate.tool.utils.DisposableComponent;
import com.jallalio.openestate.tool.utils.SwingUtils;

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

public final class GeoAreaDialog
		extends AbstractDialog
		implements DisposableComponent {

	private static final long serialVersionUID = -40627752615625756L;
	private static final Logger LOGGER = LoggerFactory.getLogger(GeoAreaDialog.class);
	private static final I18n I18N = I18nFactory.getI18n(GeoAreaDialog.class);

	/**
	 * Set by load(AbstractDbDriver, DbGeoHandler) before the fetch task starts; both the task and
	 * load(DbGeo[]) read these two fields to open connections and query geo data.
	 */
	private AbstractDbDriver dbDriver;
	private DbGeoHandler dbGeoHandler;

	private JLabel countryLabel;
	private JComboBox<CountryObject> countryField;
	private JLabel regionLabel;
	private JTextField regionField;

	private JTabbedPane geoTabsPane;
	/**
	 * Maps each DbGeo id to its panel, so doSubmit can key the chosen areas by database id. It is
	 * created only in load(AbstractDbDriver, DbGeoHandler), so updateCountry and doSubmit depend
	 * on that call having run.
	 */
	private Map<Long, GeoAreaPanel> geoTabs;

	private JXBusyLabel loadDialogLabel;

	private AbstractI18nAction submitAction, cancelAction, helpAction;

	/**
	 * Stays null unless doSubmit gets past its country check; load resets it, so a reused dialog
	 * never returns an old selection.
	 */
	private GeoData result = null;

	private GeoAreaDialog(Frame parent) {
		super(parent);
		// updateLocalization writes to countryLabel and regionLabel, so it relies on the main
		// component having been built by the time it runs.
		updateLocalization();
		setSize(new Dimension(500, 400));
		setLocationRelativeTo(parent);
	}

	private GeoAreaDialog(Dialog parent) {
		super(parent);
		updateLocalization();
		setSize(new Dimension(500, 400));
		setLocationRelativeTo(parent);
	}

	@Override
	protected void buildFooterComponentButtons(ButtonBarBuilder builder) {
		// Submit starts disabled and only updateCountry turns it on once a country is chosen. Help
		// is disabled because doHelp does nothing.
		this.submitAction = new SubmitAction();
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
		this.countryField = new JComboBox<>(CountryObject.getObjects());
		this.countryField.setRenderer(new DefaultListCellRenderer(new CountryObjectRenderer()));
		// The selection is cleared before the listener is attached, so no updateCountry call fires
		// while the component is being built.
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

		// Two-column form: labels sit right-aligned in column 1 and fields in column 3 after a
		// 3dlu gap; nextRow starts a new row and row() puts the field on that same row.
		final DefaultFormBuilder fb = DefaultFormBuilder.create("right:[50,pref], 3dlu, 30dlu:grow");
		fb.opaque(false);
		fb.add(this.countryLabel).xy(1, fb.nextRow());
		fb.add(this.countryField).xy(3, fb.row());
		fb.add(this.regionLabel).xy(1, fb.nextRow());
		fb.add(this.regionField).xy(3, fb.row());

		final JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setOpaque(false);
		panel.add(fb.getPanel(), BorderLayout.NORTH);
		panel.add(this.geoTabsPane, BorderLayout.CENTER);
		panel.add(this.loadDialogLabel, BorderLayout.SOUTH);

		return panel;
	}

	@Override
	protected void doHelp() {
	}

	/**
	 * Rejects a submit with no country. The region is trimmed, so a blank or whitespace-only entry
	 * becomes null. Only tabs where both a database and an area are chosen add an area. For
	 * example, tabs for ids 3 and 7 with an area picked only in tab 7 give a single area under key
	 * 7.
	 */
	private void doSubmit() {
		final String country = getSelectedCountry();
		if (country == null) {
			ImmoToolUtils.showMessageErrorDialog(I18N.tr("No country selected."), this);
			return;
		}

		this.result = new GeoData(country, StringUtils.trimToNull(this.regionField.getText()));
		for (GeoAreaPanel each : this.geoTabs.values()) {
			final DbGeo geo = each.getGeoDb();
			final DbGeoArea area = each.getGeoArea();
			if (geo != null && area != null) {
				this.result.putArea(geo.id, area);
			}
		}

		// Hiding the dialog lets setVisible(true) in showDialog return, and showDialog then reads
		// result.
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
	 * Returns the selected country's code, or null when the combo box has no selection.
	 */
	private String getSelectedCountry() {
		final CountryObject country = (CountryObject) this.countryField.getSelectedItem();
		return country != null ? country.getCode() : null;
	}

	private String getSelectedCountryName() {
		final CountryObject country = (CountryObject) this.countryField.getSelectedItem();
		return country != null ? country.getName() : null;
	}

	/**
	 * Replaces geoTabs with an empty map and hands the database query to the task, so
	 * updateCountry finds no tabs until load(DbGeo[]) fills them.
	 */
	private void load(AbstractDbDriver dbDriver, DbGeoHandler dbGeoHandler) {
		this.result = null;
		this.geoTabs = new HashMap<>();
		this.dbDriver = dbDriver;
		this.dbGeoHandler = dbGeoHandler;
		ImmoToolUtils.executeTask(new LoadInBackgroundTask());
	}

	/**
	 * Clears and rebuilds all tabs. A null or empty array produces a single notice tab instead.
	 * One connection serves every panel and is closed in finally. If a panel fails, the tabs added
	 * before it stay, and the error is only logged.
	 */
	private void load(DbGeo[] geoDbs) {
		this.geoTabs.clear();
		this.geoTabsPane.removeAll();

		if (ArrayUtils.isEmpty(geoDbs)) {
			this.geoTabsPane.addTab(I18N.tr("notice"),
					new JLabel(I18N.tr("No geo databases were configured.")));
			return;
		}

		final DbGeoHandler dbGeoHandler = this.dbGeoHandler;
		Connection connection = null;
		try {
			connection = this.dbDriver.getConnection();
			for (DbGeo each : geoDbs) {
				final GeoAreaPanel panel = new GeoAreaPanel(each, 50);
				panel.setBorder(Paddings.DIALOG);
				panel.load(connection, dbGeoHandler);
				final JScrollPane scrollPane = new JScrollPane(panel);
				scrollPane.setBorder(Paddings.EMPTY);
				this.geoTabs.put(each.id, panel);
				this.geoTabsPane.addTab(each.name, scrollPane);
			}
		} catch (Exception ex) {
			LOGGER.error("Can't load geo data!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
		} finally {
			JdbcUtils.closeQuietly(connection);
		}
	}

	/**
	 * A Dialog or Frame parent becomes the owner; any other window, or null, gives a dialog with a
	 * null Frame owner. Disposal runs in finally, so it also happens when load or setVisible
	 * throws.
	 */
	public static GeoData showDialog(java.awt.Window parent, AbstractDbDriver dbDriver,
			DbGeoHandler dbGeoHandler) {
		GeoAreaDialog dialog = null;
		try {
			if (parent instanceof Dialog) {
				dialog = new GeoAreaDialog((Dialog) parent);
			} else {
				if (parent instanceof Frame) {
					dialog = new GeoAreaDialog((Frame) parent);
				} else {
					dialog = new GeoAreaDialog((Frame) null);
				}
			}
			dialog.load(dbDriver, dbGeoHandler);
			dialog.setVisible(true);
			return dialog.result;
		} finally {
			if (dialog != null) {
				SwingUtils.disposeRecursively(dialog);
			}
		}
	}

	/**
	 * Passes both the code and the display name to every tab, including nulls when the selection
	 * is cleared. Submit stays enabled only while a country is selected.
	 */
	private void updateCountry() {
		final String country = getSelectedCountry();
		final String countryName = getSelectedCountryName();
		for (GeoAreaPanel each : this.geoTabs.values()) {
			each.setCountry(country, countryName, true);
		}
		this.submitAction.setEnabled(country != null);
	}

	@Override
	protected void updateLocalization() {
		super.updateLocalization();
		this.countryLabel.setText(StringUtils.capitalize(I18N.tr("country")) + ":");
		this.regionLabel.setText(StringUtils.capitalize(I18N.tr("region")) + ":");
	}

	/**
	 * doInBackground opens its own connection just for listing the geo databases and closes it
	 * even when the query throws. succeeded hands the array to load(DbGeo[]), and failed reports
	 * the error.
	 */
	private class LoadInBackgroundTask
			extends ImmoToolTask<DbGeo[], Void> {

		@Override
		protected DbGeo[] doInBackground()
				throws Exception {
			final DbGeoHandler dbGeoHandler = GeoAreaDialog.this.dbGeoHandler;
			Connection connection = null;
			try {
				connection = GeoAreaDialog.this.dbDriver.getConnection();
				return dbGeoHandler.getGeoDbs(connection);
			} finally {
				JdbcUtils.closeQuietly(connection);
			}
		}

		@Override
		protected void failed(Throwable t) {
			super.failed(t);
			GeoAreaDialog.this.loadDialogLabel.setBusy(false);
			GeoAreaDialog.this.loadDialogLabel.setText(I18N.tr("An error occurred!"));
			ImmoToolUtils.showMessageErrorDialog("Can't load geo databases!", t, GeoAreaDialog.this);
		}

		@Override
		protected void succeeded(DbGeo[] geoDbs) {
			super.succeeded(geoDbs);
			load(geoDbs);
		}
	}

	/**
	 * Button action that runs doSubmit; its label and tooltip are set in updateLocalization, which
	 * the constructor calls after setting the icon.
	 */
	private class SubmitAction
			extends AbstractI18nAction {

		private static final long serialVersionUID = -3746038938883913204L;

		private SubmitAction() {
			super();
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
			updateLocalization();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			doSubmit();
		}

		@Override
		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("submit")));
			setShortDescription(I18N.tr("Modify geo data of selected properties."));
		}
	}
}
