/*
 * Swing tab that lists CRM activities in a table under a one-row filter bar for ID, title, type,
 * direction and status. Each filter widget's listener compares the new value with the one it last
 * stored in filterValues and, only on a change, calls updateFilters, which re-applies the table
 * filters and refreshes the labels. The table filters read the widgets directly when they run, so
 * filterValues only serves to skip redundant refilters. Rows are fetched in doLoadInBackground and
 * added to the table later on the event thread. Removal runs as a background task that deletes in
 * the database, then drops the matching rows and re-enables the controls it had disabled.
 */
package com.jallalio.openestate.tool.crm;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.CrmActivityTable.Row;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity.Direction;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity.Status;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity.Type;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTable;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public final class CrmActivityTablePanel extends AbstractMainTable {
	private static final Logger LOGGER = LoggerFactory.getLogger(CrmActivityTablePanel.class);
	private static final I18n I18N = I18nFactory.getI18n(CrmActivityTablePanel.class);
	private static final String TABLE_ID = "CrmActivityTablePanel.Table";
	/**
	 * Positions in filterValues, one per filter widget; COUNT_FILTERS is the list size that
	 * buildHeaderComponentForm pre-fills.
	 */
	private static final int FILTER_ID = 0;
	private static final int FILTER_TITLE = 1;
	private static final int FILTER_TYPE = 2;
	private static final int FILTER_DIRECTION = 3;
	private static final int FILTER_STATUS = 4;
	private static final int COUNT_FILTERS = 5;
	// Filters
	private Type currentType = null;
	/**
	 * Last value each filter listener acted on, indexed by the FILTER_ constants, with null
	 * meaning no filter; enum filters are stored by name().
	 */
	private List<String> filterValues;
	private JLabel filterIdLabel;
	private JFormattedTextField filterIdField;
	private JLabel filterTitleLabel;
	private JTextField filterTitleField;
	private JLabel filterTypeLabel;
	private JComboBox filterTypeField;
	private JLabel filterDirectionLabel;
	private JComboBox filterDirectionField;
	private JLabel filterStatusLabel;
	private JComboBox filterStatusField;
	// Table
	private Table table;
	// Actions
	private AbstractI18nAction refreshAction;
	private AbstractI18nAction createAction;
	private AbstractI18nAction helpAction;
	private AbstractI18nAction closeAction;
	private AbstractI18nAction showActionsAction;
	
	/**
	 * Instances come only from the createTab factories.
	 */
	private CrmActivityTablePanel() {
		super();
	}
	
	@Override
	protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
		// setButtonsEnabled dereferences these action fields, so it relies on this method having
		// run first.
		refreshAction = createDefaultRefreshAction();
		createAction = new ActivityAddAction();
		helpAction    = createDefaultHelpAction();
		closeAction   = createDefaultCloseAction();
		showActionsAction = createDefaultShowActionsAction(CrmPlugin.getResourceIcon("crm.png", 16));
		builder.addRelatedGap();
		builder.addFixed(new JButton(refreshAction));
		builder.addRelatedGap();
		builder.addFixed(new JButton(createAction));
		builder.addRelatedGap();
		builder.addFixed(new JButton(showActionsAction));
		builder.addRelatedGap();
		builder.addFixed(new JButton(helpAction));
		builder.addRelatedGap();
		builder.addFixed(new JButton(closeAction));
	}
	
	@Override
	protected JComponent buildHeaderComponentForm() {
		// Pre-filled with nulls because ArrayList.set throws on an index beyond the current size,
		// and every listener writes by index.
		filterValues = new ArrayList<String>();
		for (int i = 0; i < COUNT_FILTERS; i++) {
			filterValues.add(null);
		}
		// Create filter components
		filterIdLabel = new JLabel();
		// Integer-format field, so its value is a Number once an edit is committed; the ID table
		// filter reads that value.
		filterIdField = new JFormattedTextField(NumberFormat.getIntegerInstance());
		filterIdField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent event) {
				if (!filterIdField.isEnabled()) {
					return;
				}
				try{
					// Parses the typed text into the field's value; when parsing fails, the value
					// is cleared so the ID filter stops applying.
					filterIdField.commitEdit();
				}catch(Exception ex){filterIdField.setValue(null);}
				final String newValue = filterIdField.isEditValid() ? filterIdField.getText().trim() : null;
				// Typing into an empty field while no ID filter is stored, or pressing keys that
				// leave the text unchanged, returns before any refilter.
				if (StringUtils.isEmpty(newValue) && (filterValues.get(FILTER_ID) == null)) {
					return;
				}
				if ((newValue != null) && newValue.equalsIgnoreCase(filterValues.get(FILTER_ID))) {
					return;
				}
				filterValues.set(FILTER_ID, newValue);
				updateFilters(true);
			}
		});
		filterTitleLabel = new JLabel();
		filterTitleField = new JTextField();
		filterTitleField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent event) {
				if (!filterTitleField.isEnabled()) {
					return;
				}
				// The stored title is only for change detection; the title table filter reads the
				// field text itself.
				final String newValue = filterTitleField.getText().trim();
				if (StringUtils.isEmpty(newValue) && (filterValues.get(FILTER_TITLE) == null)) {
					return;
				}
				if (newValue.equalsIgnoreCase(filterValues.get(FILTER_TITLE))) {
					return;
				}
				filterValues.set(FILTER_TITLE, newValue);
				updateFilters(true);
			}
		});
		filterTypeLabel = new JLabel();
		filterTypeField = new JComboBox();
		// The leading null item stands for any type and is the initial selection.
		filterTypeField.setRenderer(new CrmPluginUtils.ActivityTypeRenderer("-"));
		filterTypeField.addItem(null);
		for (final Type itemType : Type.values()) {
			filterTypeField.addItem(itemType);
		}
		filterTypeField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				if (!filterTypeField.isEnabled()) {
					return;
				}
				final Type newValue = (Type) filterTypeField.getSelectedItem();
				if ((newValue == null) && (filterValues.get(FILTER_TYPE) == null)) {
					return;
				}
				if ((newValue != null) && newValue.name().equalsIgnoreCase(filterValues.get(FILTER_TYPE))) {
					return;
				}
				filterValues.set(FILTER_TYPE, (newValue != null) ? newValue.name() : null);
				// Choosing a meeting disables the direction combo, which makes its listener ignore
				// events, and clears the stored direction. Any other type re-enables it and stores
				// whatever direction the combo still shows, so the direction choice survives a
				// detour through meetings.
				if (Type.MEETING.equals(newValue)) {
					filterDirectionField.setEnabled(false);
					filterValues.set(FILTER_DIRECTION, null);
				}else {
					filterDirectionField.setEnabled(true);
					final Direction newValueDirection = (Direction) filterDirectionField.getSelectedItem();
					filterValues.set(FILTER_DIRECTION, (newValueDirection != null) ? newValueDirection.name() : null);
				}
				updateFilters(true);
			}
		});
		filterDirectionLabel = new JLabel();
		filterDirectionField = new JComboBox();
		filterDirectionField.setRenderer(new CrmPluginUtils.ActivityDirectionRenderer("-"));
		filterDirectionField.addItem(null);
		for (final Direction itemDirection : Direction.values()) {
			filterDirectionField.addItem(itemDirection);
		}
		filterDirectionField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				if (!filterDirectionField.isEnabled()) {
					return;
				}
				final Direction newValue = (Direction) filterDirectionField.getSelectedItem();
				if ((newValue == null) && (filterValues.get(FILTER_DIRECTION) == null)) {
					return;
				}
				if ((newValue != null) && newValue.name().equalsIgnoreCase(filterValues.get(FILTER_DIRECTION))) {
					return;
				}
				filterValues.set(FILTER_DIRECTION, (newValue != null) ? newValue.name() : null);
				updateFilters(true);
			}
		});
		filterStatusLabel = new JLabel();
		filterStatusField = new JComboBox();
		filterStatusField.setRenderer(new CrmPluginUtils.ActivityStatusRenderer("-"));
		filterStatusField.addItem(null);
		for (final Status itemStatus : Status.values()) {
			filterStatusField.addItem(itemStatus);
		}
		filterStatusField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent event) {
				if (!filterStatusField.isEnabled()) {
					return;
				}
				final Status newValue = (Status) filterStatusField.getSelectedItem();
				if ((newValue == null) && (filterValues.get(FILTER_STATUS) == null)) {
					return;
				}
				if ((newValue != null) && newValue.name().equalsIgnoreCase(filterValues.get(FILTER_STATUS))) {
					return;
				}
				filterValues.set(FILTER_STATUS, (newValue != null) ? newValue.name() : null);
				updateFilters(true);
			}
		});
		// Build panel
		final DefaultFormBuilder builder = DefaultFormBuilder.create(
				"right:pref, 3dlu, 30dlu, 3dlu, right:pref, 3dlu, 30dlu:grow, " +
				"3dlu, right:pref, 3dlu, pref, 3dlu, right:pref, 3dlu, pref, " +
				"3dlu, right:pref, 3dlu, pref");
		// nextRow opens the single form row; every later component reuses it through row().
		builder.add(filterIdLabel).xy(1, builder.nextRow());
		builder.add(filterIdField).xy(3, builder.row());
		builder.add(filterTitleLabel).xy(5, builder.row());
		builder.add(filterTitleField).xy(7, builder.row());
		builder.add(filterTypeLabel).xy(9, builder.row());
		builder.add(filterTypeField).xy(11, builder.row());
		builder.add(filterDirectionLabel).xy(13, builder.row());
		builder.add(filterDirectionField).xy(15, builder.row());
		builder.add(filterStatusLabel).xy(17, builder.row());
		builder.add(filterStatusField).xy(19, builder.row());
		return builder.getPanel();
	}
	
	public static CrmActivityTablePanel createTab() {
		return new CrmActivityTablePanel();
	}
	
	/**
	 * A null type leaves the type filter at any. setType needs filterTypeField, so it can only run
	 * after the constructor has built the header form.
	 */
	public static CrmActivityTablePanel createTab(final Type type) {
		CrmActivityTablePanel tab = new CrmActivityTablePanel();
		if (type != null) {
			tab.setType(type);
		}
		return tab;
	}
	
	@Override
	protected JXTable createTable() {
		// Five filters, one per widget. Each reads its widget's current state at evaluation time
		// rather than filterValues.
		table = new Table();
		table.addFilter(new AbstractTable.Filter<Row>() {
			@Override
			public boolean include(final CrmActivityTable.Row row) {
				final Number number = filterIdField.isEditValid() ? (Number) filterIdField.getValue() : null;
				// Prefix match on the decimal text of the ID: a typed 12 keeps IDs 12, 120 and
				// 1234 but not 312.
				return (number == null) || StringUtils.startsWithIgnoreCase(String.valueOf(row.getActivity().id), String.valueOf(number));
			}
		});
		table.addFilter(new AbstractTable.Filter<Row>() {
			// Cache of the last search text and its compiled pattern, so the pattern is rebuilt
			// only when the text changes, ignoring case, rather than once per row.
			private String value = null;
			private Pattern pattern = null;
			@Override
			public boolean include(final Row row) {
				final String searchValue = StringUtils.trimToNull(filterTitleField.getText());
				if (searchValue == null) {
					return true;
				}
				if ((value == null) || !searchValue.equalsIgnoreCase(value)) {
					value = searchValue;
					pattern = createPattern(value);
				}
				// A null subject becomes an empty string; find accepts a match anywhere in the
				// subject rather than requiring the whole subject to match.
				final String title = StringUtils.trimToEmpty(row.getActivity().subject);
				return pattern.matcher(title).find();
			}
		});
		table.addFilter(new AbstractTable.Filter<Row>() {
			@Override
			public boolean include(final Row row) {
				final Type newValue = (Type) filterTypeField.getSelectedItem();
				return (newValue == null) || newValue.equals(row.getActivity().type);
			}
		});
		table.addFilter(new AbstractTable.Filter<Row>() {
			@Override
			public boolean include(final Row row) {
				final Type newValueType = (Type) filterTypeField.getSelectedItem();
				final Direction newValueDirection = (Direction) filterDirectionField.getSelectedItem();
				// A direction chosen together with the meeting type is ignored, because
				// meetings are never filtered by direction.
				if ((newValueDirection != null) && Type.MEETING.equals(newValueType)) {
					return true;
				}
				return (newValueDirection == null) || newValueDirection.equals(row.getActivity().direction);
			}
		});
		table.addFilter(new AbstractTable.Filter<Row>() {
			@Override
			public boolean include(final Row row) {
				final Status newValue = (Status) filterStatusField.getSelectedItem();
				return (newValue == null) || newValue.equals(row.getActivity().status);
			}
		});
		return table;
	}
		
	/**
	 * Without edit permission this does nothing. Otherwise it shows one form action per activity
	 * type at the given position relative to component.
	 */
	private void doActivityAdd(final Component component, final int x, final int y) {
		if (!CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT)) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		for (final Type itemType : Type.values()) {
			menu.add(new CrmPlugin.ActivityFormAction(itemType));
		}
		menu.show(component, x, y);
	}
	
	/**
	 * Returns silently without remove permission, with no selection, when no selected row has a
	 * positive ID, or when the user declines the confirmation.
	 */
	private void doActivityRemove() {
		if (!CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_REMOVE)) {
			return;
		}
		if (table.getSelectedRowCount() < 1) {
			return;
		}
		final List<Long> selectedActivityIds = new ArrayList<Long>();
		for (final int selectedRowIndex : table.getSelectedRows()) {
			// Selected indices are in view order, which sorting and filtering change, so each one
			// is mapped to the model before its ID is read.
			final int rowIndex = table.convertRowIndexToModel(selectedRowIndex);
			final long activityId = table.getActivityIdAt(rowIndex);
			if (activityId > 0) {
				selectedActivityIds.add(activityId);
			}
		}
		if (selectedActivityIds.isEmpty()) {
			return;
		}
		if (!ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to delete the selected activities?"), this)) {
			return;
		}
		// Controls stay disabled while the task runs; ActivityRemoveTask.finished turns them back
		// on.
		setButtonsEnabled(false);
		final long[] activityIds = ArrayUtils.toPrimitive(selectedActivityIds.toArray(new Long[selectedActivityIds.size()]));
		ImmoToolUtils.executeTask(new ActivityRemoveTask(activityIds));
	}
	
	/**
	 * Starts one view task per selected row, capped at ten tasks. The last argument is true only
	 * when exactly one row is selected.
	 */
	private void doActivityView() {
		if (!CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES)) {
			return;
		}
		if (table.getSelectedRowCount() < 1) {
			return;
		}
		final ImmoToolProject project = ImmoToolProject.getAppInstance();
		final int selectedRowCount = table.getSelectedRowCount();
		int started = 0;
		for (final int selectedRowIndex : table.getSelectedRows()) {
			final int rowIndex = table.convertRowIndexToModel(selectedRowIndex);
			final long activityId = table.getActivityIdAt(rowIndex);
			ImmoToolUtils.executeTask(new CrmActivityViewTask(project.getDbDriver(), activityId, (selectedRowCount == 1)));
			// Stops after the tenth task, so selecting 25 rows opens only the first ten in
			// selection order.
			if (++started >= 10) {
				break;
			}
		}
	}
	
	@Override
	protected void doHelp() {
	}
	
	@Override
	protected void doLoadInBackground(final Connection connection) throws Exception {
		table.setEnabled(false);
		table.clearRows();
		table.clearSelection();
		updateFilters(false);
		// Add table rows later, because loading may throw an exception ..
		final List<DbCrmActivity> activities = new ArrayList<DbCrmActivity>();
		try {
			// Load data
			final DbCrmActivityHandler dbHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
			// All rows arrive in one call, so if getActivities throws, the list stays empty and no
			// partial set is added.
			activities.addAll(Arrays.asList(dbHandler.getActivities(connection)));
		}finally {
			// Runs even when loading failed, so the table is always re-enabled and refiltered,
			// possibly empty. Row additions happen on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					try {
						for (final DbCrmActivity activity : activities) {
							table.addRow(new Row(activity));
						}
					}finally {
						table.setEnabled(true);
						updateFilters(true);
					}
				}
			});
		}
	}
	
	@Override
	public void doRefresh() {
		// Reloads every row from the current project's database driver.
		loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
	}
	
	@Override
	protected void doShowActions(final Component component, final int x, final int y) {
		// With nothing selected no actions menu appears; the view and remove actions each check
		// their own permission.
		if (table.getSelectedRowCount() < 1) {
			return;
		}
		final JPopupMenu actionsMenu = new JPopupMenu();
		actionsMenu.add(new ActivityViewAction());
		actionsMenu.add(new ActivityRemoveAction());
		actionsMenu.show(component, x, y);
	}
	
	public Type getCurrentType() {
		return currentType;
	}
	
	protected Icon getHeaderIcon() {
		return CrmPlugin.getResourceIcon("crm.png", 32);
	}
	
	@Override
	protected String getHeaderTitle() {
		return StringUtils.capitalize(I18N.tr("table of activities"));
	}
	
	@Override
	public String getTabTitle() {
		return StringUtils.capitalize(I18N.tr("activities"));
	}
	
	@Override
	public String getTabToolTipText() {
		return I18N.tr("This tab contains a table of your activities.");
	}
	
	/**
	 * Guards against a missing table because the title may be asked for before createTable has
	 * run. getRowCount counts visible rows after filtering. For example, three matching rows give
	 * "Search result / 3 entries" in English.
	 */
	protected String getTableTitle() {
		String tableTitle = StringUtils.capitalize(I18N.tr("search result"));
		final int tableRows = (table != null) ? table.getRowCount() : 0;
		if (tableRows > 0) {
			tableTitle += " / ";
			tableTitle += I18N.trn("{0} entry", "{0} entries", tableRows, tableRows);
		}
		return tableTitle;
	}

	@Override
	protected boolean isLoadedInBackground() {
		return true;
	}
	
	@Override
	protected void setButtonsEnabled(final boolean enabled) {
		super.setButtonsEnabled(enabled);
		refreshAction.setEnabled(enabled);
		createAction.setEnabled(enabled && CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT));
		helpAction.setEnabled(enabled);
		closeAction.setEnabled(enabled);
		showActionsAction.setEnabled(enabled && (table.getSelectedRowCount() > 0));
		filterDirectionField.setEnabled(enabled);
		filterIdField.setEnabled(enabled);
		filterStatusField.setEnabled(enabled);
		filterTitleField.setEnabled(enabled);
		filterTypeField.setEnabled(enabled);
	}
	
	/**
	 * currentType only records the choice; the combo's own listener applies it, since
	 * setSelectedItem fires an action event when the selection changes.
	 */
	public void setType(final Type type) {
		currentType = type;
		filterTypeField.setSelectedItem(type);
	}
	
	/**
	 * Re-applies the table filters, then refreshes the labels so texts derived from the row count
	 * follow the new filter. Passing false is used while loading, when the table has just been
	 * cleared.
	 */
	private void updateFilters(final boolean updateTable) {
		table.updateFilters(updateTable);
		updateLocalization();
	}
	
	@Override
	protected void updateLocalization() {
		super.updateLocalization();
		filterIdLabel.setText(StringUtils.capitalize(I18N.tr("ID"))+":");
		filterTitleLabel.setText(StringUtils.capitalize(I18N.tr("title"))+":");
		filterTypeLabel.setText(StringUtils.capitalize(I18N.tr("type"))+":");
		filterDirectionLabel.setText(StringUtils.capitalize(I18N.tr("direction"))+":");
		filterStatusLabel.setText(StringUtils.capitalize(I18N.tr("status"))+":");
	}
	
	/**
	 * Routes the table's remove, view, selection and context-menu gestures to the panel's methods.
	 */
	private class Table extends CrmActivityTable<Row> {
		public Table() {
			super(TABLE_ID);
		}
		
		@Override
		protected void doRemove() {
			doActivityRemove();
		}
		
		@Override
		protected void doSelect() {
			// Keeps the show-actions button in step with the selection, matching the rule in
			// setButtonsEnabled.
			showActionsAction.setEnabled(getSelectedRowCount() > 0);
		}
		
		@Override
		protected void doShowActions(final int x, final int y) {
			CrmActivityTablePanel.this.doShowActions(this, x, y);
		}
		
		@Override
		protected void doView() {
			doActivityView();
		}
	}
	
	/**
	 * Enabled at construction only if the user may edit activities; setButtonsEnabled rechecks
	 * this later.
	 */
	private class ActivityAddAction extends AbstractI18nAction {
		public ActivityAddAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
			setEnabled(CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT));
			updateLocalization();
		}
		
		@Override
		public void actionPerformed(final ActionEvent event) {
			// Assumes the event comes from a JButton and opens the type menu just below it, at a y
			// equal to the button's height.
			final JButton button = (JButton) event.getSource();
			doActivityAdd(button, 0, button.getSize().height);
		}
		
		@Override
		protected void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("new")));
			setShortDescription(I18N.tr("Add a new activity."));
		}
	}
	
	private class ActivityRemoveAction extends AbstractI18nAction {
		public ActivityRemoveAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
			setEnabled(CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES_REMOVE));
			updateLocalization();
		}
		
		@Override
		public void actionPerformed(final ActionEvent event) {
			doActivityRemove();
		}
		
		@Override
		protected void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("remove activity")));
			setShortDescription(I18N.tr("Remove the selected activities."));
		}
	}

	/**
	 * Remove activities in background.
	 */
	private class ActivityRemoveTask extends ImmoToolTask<Boolean,Void> {
		/**
		 * IDs of the activities to delete. All of them are positive, since doActivityRemove skips
		 * any ID that is not.
		 */
		private final long[]activityIds;
		public ActivityRemoveTask(final long[] activityIds) {
			this.activityIds = activityIds;
		}
		@Override
		protected Boolean doInBackground() throws Exception {
			final ImmoToolProject project = ImmoToolProject.getAppInstance();
			final DbCrmActivityHandler activityHandler = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
			Connection con = null;
			try{
				con = project.getDbConnection();
				activityHandler.removeActivities(con, activityIds);
				return true;
			}finally {
				JdbcUtils.closeQuietly(con);
			}
		}
		@Override
		protected void failed(final Throwable ex) {
			super.failed(ex);
			// Reports the failure over the main frame; the rows stay in the table because
			// succeeded never runs.
			ImmoToolUtils.showMessageErrorDialog("Can't remove activities!", ex, ImmoToolEnvironment.getFrame());
		}
		@Override
		protected void finished() {
			super.finished();
			// Re-enables the controls that doActivityRemove disabled before starting this task.
			setButtonsEnabled(true);
		}
		@Override
		protected void succeeded(final Boolean result) {
			super.succeeded(result);
			// Rows are looked up by ID one at a time rather than by the original indices, because
			// each removal shifts the indices of later rows; -1 means the row is no longer
			// present.
			for (final long activityId : activityIds) {
				final int rowIndex = table.getRowForActivityId(activityId);
				if (rowIndex > -1) {
					table.removeRow(rowIndex);
				}
			}
		}
	}
	
	private class ActivityViewAction extends AbstractI18nAction {
		public ActivityViewAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
			// Enabled at construction only if the user may view activities; doActivityView checks
			// the same permission again.
			setEnabled(CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES));
			updateLocalization();
		}
		
		@Override
		public void actionPerformed(final ActionEvent event) {
			doActivityView();
		}
		
		@Override
		protected void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("show activity")));
			setShortDescription(I18N.tr("Show the selected activities."));
		}
	}
}
