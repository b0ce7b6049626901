package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractTab;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog for editing a search request. The static showDialog methods build it, read submitted as
 * soon as setVisible(true) returns, and dispose it in every case, so the dialog must block until
 * it is closed.
 */
public final class AgencySearchDialog extends AbstractDialog {

	private static final Logger LOGGER = LoggerFactory.getLogger(AgencySearchDialog.class);
	private static final I18n I18N = I18nFactory.getI18n(AgencySearchDialog.class);
	private DbAgencySearch currentSearch = null;
	private CriteriaTab criteriaTab;
	private JCheckBox saveBox;
	private JLabel nameLabel;
	private JTextField nameField;
	private JTabbedPane tabPanel;
	private PermissionsTab permissionsTab;
	private boolean submitted = false;
	private ValidationHandler validationHandler;

	private AgencySearchDialog(Frame owner) {
		super(owner);
		// updateLocalization writes to nameLabel, nameField and saveBox, so those must already
		// exist at this point.
		updateLocalization();
		setSize(new Dimension(600, 550));
		setLocationRelativeTo(owner);
	}

	private AgencySearchDialog(Dialog owner) {
		super(owner);
		updateLocalization();
		setSize(new Dimension(600, 550));
		setLocationRelativeTo(owner);
	}

	protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
		// saveBox is created here; init(), load() and the showDialog methods all read it.
		saveBox = new JCheckBox();
		saveBox.setOpaque(false);
		saveBox.setFont(saveBox.getFont().deriveFont(Font.BOLD));
		footerBarBuilder.addFixed(saveBox);
		footerBarBuilder.addGlue();
		footerBarBuilder.addButton(new Action[]{new SubmitAction()});
		footerBarBuilder.addRelatedGap();
		footerBarBuilder.addButton(new Action[]{new CancelAction()});
	}

	protected JComponent buildMainComponent() {
		ImmoToolProject project=ImmoToolProject.getAppInstance();
		nameLabel = new JLabel();
		nameField = new JTextField();
		// This is the same default name that setSearch falls back to for a blank name.
		nameField.setText(StringUtils.capitalize(I18N.tr("new search")));
		validationHandler=ImmoToolUtils.createValidationHandler();
		// doSubmit refuses to close while the name is blank.
		validationHandler.putRule(nameField, ValidationHandler.NOT_BLANK);
		validationHandler.init();
		tabPanel = new JTabbedPane();
		// CriteriaTab reads nameField when it is built, so nameField must be created and filled
		// first.
		criteriaTab=ImmoToolUtils.addTab(new CriteriaTab(), tabPanel);
		// The permissions tab exists only for remote projects; every later use checks
		// permissionsTab for null.
		if (project!=null && project.isRemoteProject()) {
			permissionsTab=ImmoToolUtils.addTab(new PermissionsTab(), tabPanel);
		}
		// Right-aligned label, a 3dlu gap, then a field at least 100dlu wide that takes the spare
		// width.
		DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 100dlu:grow");
		builder.opaque(false);
		builder.add(nameLabel).xy(1, builder.nextRow());
		builder.add(nameField).xy(3, builder.row());
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setOpaque(false);
		panel.add(builder.getPanel(), BorderLayout.NORTH);
		panel.add(tabPanel, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Only a valid submit sets submitted; on invalid input the dialog stays open. Hiding the
	 * dialog lets the waiting showDialog continue.
	 */
	private void doSubmit() {
		validationHandler.validate();
		if (!validationHandler.isValid()) {
			//show error dialog
			ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), this);
			return;
		}
		//return modified info
		submitted = true;
		setVisible(false);
	}

	protected String getDialogTitle() {
		return StringUtils.capitalize(I18N.tr("edit search request"));
	}

	protected Icon getHeaderIcon() {
		return ImmoToolEnvironment.getResourceIcon("search.png", 32);
	}

	protected String getHeaderTitle() {
		return StringUtils.capitalize(I18N.tr("edit search request"));
	}

	/**
	 * Writes the form state into currentSearch and returns that same object, so a search passed to
	 * setSearch is changed in place. The search is always marked enabled. Permissions are written
	 * only when the tab exists.
	 */
	private DbAgencySearch getSearch() {
		//init (if necessary)
		if (currentSearch == null) currentSearch = new DbAgencySearch();
		if (currentSearch.item == null) currentSearch.item = new SearchImpl();
		//save general info
		currentSearch.item.setEnabled(true);
		currentSearch.item.setName(nameField.getText().trim());
		//save settings of the Criteria tab
		criteriaTab.form.save(currentSearch);
		//save settings of the Permissions tab
		if (permissionsTab!=null)
			permissionsTab.save(currentSearch);
		//return result
		return currentSearch;
	}

	@Override
	protected void init() {
		super.init();
		//enable/disable the permissions tab depending on the state of the submit-box
		if (permissionsTab!=null) {
			// The permissions tab is enabled only while the save box is ticked. Unticking the box
			// while that tab is shown switches to the first tab, which is the criteria tab.
			tabPanel.setEnabledAt(tabPanel.indexOfComponent(permissionsTab), saveBox.isSelected());
			saveBox.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					boolean state=(e.getStateChange()==ItemEvent.SELECTED);
					int index=tabPanel.indexOfComponent(permissionsTab);
					tabPanel.setEnabledAt(index, state);
					if (!state && tabPanel.getSelectedIndex()==index)
						tabPanel.setSelectedIndex(0);
				}
			});
		}
	}
	
	/**
	 * Opens its own connection and closes it even when loading fails.
	 */
	private void load(ImmoToolProject project) throws SQLException {
		Connection connection=null;
		try {
			connection=project.getDbConnection();
			load(connection, project);
		} finally {
			JdbcUtils.closeQuietly(connection);
		}
	}

    private void load(Connection connection, ImmoToolProject project) throws SQLException {
    	DbExtension extension=project.getDbExtension();
		// currentSearch must be set beforehand because the permissions tab reads it; every
		// showDialog calls setSearch first.
		criteriaTab.form.loadTemplates(connection, AgencyPlugin.getDbAgencyExtension().getSearchesHandler());
		if (permissionsTab!=null) {
			permissionsTab.load(connection, extension, currentSearch, project.getUser());
			// Re-applies the tab state from the save box as the showDialog setters left it.
			tabPanel.setEnabledAt(tabPanel.indexOfComponent(permissionsTab), saveBox.isSelected());
		}
	}

	private boolean isSaveBoxSelected() {
		return saveBox.isSelected();
	}

	private boolean isSaveBoxVisible() {
		return saveBox.isVisible();
	}
	
	private void setSaveBoxSelected(boolean selected) {
		saveBox.setSelected(selected);
	}

	private void setSaveBoxVisible(boolean visible) {
		saveBox.setVisible(visible);
	}
	
	/**
	 * A null search becomes a new one. Only a stored search (id above 0) is loaded into the
	 * criteria form; otherwise the form gets its defaults.
	 */
	private void setSearch(DbAgencySearch search) {
		//init current search
		currentSearch = (search != null ? search : new DbAgencySearch());
		//set default values (if necessary)
		if (currentSearch.item == null) {
			currentSearch.item = new SearchImpl();
		}
		//update criteria tab
		if (currentSearch.id > 0) {
			criteriaTab.form.setCurrentSearch(currentSearch);
		} else {
			criteriaTab.form.setDefaultSearch();
		}
		//update name field
		String name = StringUtils.trimToEmpty(currentSearch.item.getName());
		// A blank or missing name shows the default name instead.
		nameField.setText(!StringUtils.isBlank(name) ? name : StringUtils.capitalize(I18N.tr("new search")));
	}
	
	/**
	 * Shows the search dialog.
	 * @param project the current {@link ImmoToolProject project}
	 * @param parent the parent window
	 * @return the modified search or <tt>null</tt> if the dialog was canceled
	 * @throws SQLException if any database error occurs
	 */
	public static DbAgencySearch showDialog(ImmoToolProject project, Window parent) throws SQLException {
		// The save box is ticked but hidden, so a submitted search is always saved, with type
		// TEMP.
		return showDialog(project, DbAgencySearch.Type.TEMP, true, false, parent);
	}

	/**
	 * Shows the search dialog.
	 * @param project the current {@link ImmoToolProject project}
	 * @param type type of the search to return
	 * @param boxSelected set if the 'save search permanently' checkbox should be marked or not
	 * @param boxVisible set if the 'save search permanently' checkbox should be visible or not
	 * @param parent the parent window
	 * @return the modified search or <tt>null</tt> if the dialog was canceled
	 * @throws SQLException if any database error occurs
	 */
	public static DbAgencySearch showDialog(ImmoToolProject project, DbAgencySearch.Type type, boolean boxSelected, boolean boxVisible, Window parent) throws SQLException {
		// Requires the agency extension that AgencyProjectExtension.open registered; after close()
		// it is gone.
		DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
		//create dialog
		AgencySearchDialog dialog = null;
		try {
			// The dialog is owned by the parent when that is a Dialog or Frame, otherwise it has
			// no owner.
			if (parent instanceof Dialog) {
				dialog = new AgencySearchDialog((Dialog) parent);
			} else if (parent instanceof Frame) {
				dialog = new AgencySearchDialog((Frame) parent);
			} else {
				dialog = new AgencySearchDialog((Frame) null);
			}
			//init fields
			dialog.setSaveBoxSelected(boxSelected);
			dialog.setSaveBoxVisible(boxVisible);
			// This is always a new search, so the criteria start from defaults.
			dialog.setSearch(new DbAgencySearch());
			//load settings from db
			dialog.load(project);
			//show dialog
			dialog.setVisible(true);
			//return null (if canceled)
			if (!dialog.submitted) return null;
			//save changes to project (if necessary)
			DbAgencySearch search = dialog.getSearch();
			// A null type is chosen from the box visibility: visible gives SIDEBAR, hidden gives
			// TEMP.
			search.type = (type!=null ? type : (boxVisible ? DbAgencySearch.Type.SIDEBAR : DbAgencySearch.Type.TEMP));
			// The search is saved only when the box is ticked, but it is returned either way.
			if (dialog.isSaveBoxSelected()) {
				Connection connection = null;
				try {
					connection = project.getDbConnection();
					searchesHandler.saveSearch(connection, search, false, true);
				} finally {
					JdbcUtils.closeQuietly(connection);
				}
			}
			return search;
		} finally {
			// Disposed on submit, cancel and error alike.
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}

	/**
	 * Shows the search dialog.
	 * @param searchId the ID of the particular {@link DbSearch search}
	 * @param project the current {@link ImmoToolProject project}
	 * @param parent the parent window
	 * @return the modified search or <tt>null</tt> if the dialog was canceled
	 * @throws SQLException if any database error occurs
	 */
	public static DbAgencySearch showDialog(long searchId, ImmoToolProject project, Window parent) throws SQLException {
		//check arguments
		if (searchId<1) throw new IllegalArgumentException("An invalid export-id was provided!");
		// Only ids of 1 and above reach this point.
		DbAgencySearchesHandler searchesHandler=AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
		//create dialog
		AgencySearchDialog dialog=null;
		try {
			if (parent instanceof Dialog) {
				dialog=new AgencySearchDialog((Dialog) parent);
			}
			else if (parent instanceof Frame) {
				dialog=new AgencySearchDialog((Frame) parent);
			}
			else {
				dialog=new AgencySearchDialog((Frame) null);
			}
			//load the search from the database
			Connection connection=null;
			try {
				connection=project.getDbConnection();
				DbAgencySearch search=(DbAgencySearch) searchesHandler.getSearch(connection, searchId);
				// A missing search is reported as an SQLException rather than returned as null.
				if (search==null) throw new SQLException("Can't find search #"+searchId+"!");
				// Conditions must be loaded before setSearch so the criteria form shows them.
				searchesHandler.loadAttribConditions(connection, search);
				searchesHandler.loadValueConditions(connection, search);
				//init fields
				dialog.setSaveBoxSelected(true);
				dialog.setSaveBoxVisible(false);
				dialog.setSearch(search);
				//load settings from db
				dialog.load(connection,project);
			} finally {
				JdbcUtils.closeQuietly(connection);
			}
			//show dialog
			dialog.setVisible(true);
			//return null (if canceled)
			if (!dialog.submitted) {
				return null;
			}
			//save changes to project (if necessary)
			DbAgencySearch search=dialog.getSearch();
			if (dialog.isSaveBoxSelected()) {
				try {
					connection=project.getDbConnection();
					searchesHandler.saveSearch(connection, search, false, true);
				} finally {
					JdbcUtils.closeQuietly(connection);
				}
			}
			return search;
		} finally {
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}
	
	/**
	 * Shows the search dialog.
	 * @param search the search to display (and modify)
	 * @param project the current {@link ImmoToolProject project}
	 * @param parent the parent window
	 * @return <tt>true</tt> if the user submitted the changes or <tt>false</tt> if the dialog was canceled
	 * @throws SQLException if any database error occurs
	 */
	public static boolean showDialog(DbAgencySearch search, ImmoToolProject project, Window parent) throws SQLException {
		//check arguments
		if (search == null) throw new IllegalArgumentException("No search was provided!");
		DbAgencySearchesHandler searchesHandler = AgencyPlugin.getDbAgencyExtension().getSearchesHandler();
		//create dialog
		AgencySearchDialog dialog = null;
		try {
			if (parent instanceof Dialog) {
				dialog = new AgencySearchDialog((Dialog) parent);
			} else if (parent instanceof Frame) {
				dialog = new AgencySearchDialog((Frame) parent);
			} else {
				dialog = new AgencySearchDialog((Frame) null);
			}
			//load the search from the database
			Connection connection = null;
			try {
				connection = project.getDbConnection();
				// Only stored searches have conditions to load; a search with id 0 is shown as it
				// is.
				if (search.id > 0) {
					searchesHandler.loadAttribConditions(connection, search);
					searchesHandler.loadValueConditions(connection, search);
				}
				//init fields
				dialog.setSaveBoxSelected(true);
				// The box is offered only for an unsaved search; a stored one is always saved on
				// submit.
				dialog.setSaveBoxVisible(search.id == 0);
				dialog.setSearch(search);
				//load settings from db
				dialog.load(connection, project);
			} finally {
				JdbcUtils.closeQuietly(connection);
			}
			//show dialog
			dialog.setVisible(true);
			//return false (if canceled)
			if (!dialog.submitted) return false;
			//save changes to project (if necessary)
			DbAgencySearch savedSearch = dialog.getSearch();
			// savedSearch is the caller's search object, already updated, so the caller sees the
			// edits even when nothing was saved.
			if (dialog.isSaveBoxSelected()) {
				try {
					connection = project.getDbConnection();
					searchesHandler.saveSearch(connection, savedSearch ,false, true);
				} finally {
					JdbcUtils.closeQuietly(connection);
				}
			}
			return true;
		} finally {
			ImmoToolUtils.disposeRecursively(dialog);
		}
	}

	protected void updateLocalization() {
		super.updateLocalization();
		nameLabel.setText(StringUtils.capitalize(I18N.tr("name"))+":");
		nameField.setToolTipText(I18N.tr("Select a name for the search request."));
		saveBox.setText(I18N.tr("Save search request permanently."));
	}

	private class CancelAction extends AbstractI18nAction {

		public CancelAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_cancel.png", 16));
			updateLocalization();
		}

		public void actionPerformed(ActionEvent e) {
			// Leaves submitted false, so showDialog returns null or false.
			AgencySearchDialog.this.doClose();
		}

		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("cancel")));
			setShortDescription(I18N.tr("Close this window without saving modifications."));
		}
	}

	private class SubmitAction extends AbstractI18nAction {

		public SubmitAction() {
			setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_ok.png", 16));
			updateLocalization();
		}

		public void actionPerformed(ActionEvent e) {
			AgencySearchDialog.this.doSubmit();
		}

		protected final void updateLocalization() {
			setName(StringUtils.capitalize(I18N.tr("submit")));
			setShortDescription(I18N.tr("Save the modified settings permanently."));
		}
	}

	/**
	 * Tab holding the criteria form. It also renames the search after a chosen template.
	 */
	private final class CriteriaTab extends AbstractTab implements AgencySearchCriteriaPanel.TemplateListener {

		private AgencySearchCriteriaPanel form;
		private String lastName;

		public CriteriaTab() {
			build();
		}

		private void build() {
			lastName=nameField.getText();
			//build criteria panel
			form=new AgencySearchCriteriaPanel();
			form.setBorder(Paddings.DIALOG);
			form.doCriteriaAdd();
			form.addTemplateListener(this);
			//init scroll pane
			JScrollPane formScroll=new JScrollPane(form);
			formScroll.setBorder(Paddings.EMPTY);
			//build tab panel
			setBorder(Paddings.EMPTY);
			setLayout(new BorderLayout(5, 5));
			add(formScroll, BorderLayout.CENTER);
		}

		public String getTabTitle() {
			return StringUtils.capitalize(I18N.tr("criteria"));
		}

		public void templateSelected(DbSearch template) {
			if (template==null || template.item==null) return;
			// The name follows a template only while the user has not edited it, compared ignoring
			// case and surrounding spaces. Example: with "New search" shown, picking template
			// "Flats" sets the name to "Flats"; after the user types "Mine", templates leave the
			// name alone.
			if (nameField.getText().trim().equalsIgnoreCase(lastName)) {
				String name=StringUtils.trimToEmpty(template.item.getName());
				if (!StringUtils.isBlank(name)) {
					lastName=name;
					nameField.setText(name);
					nameField.setCaretPosition(0);
				}
			}
		}

		protected void updateLocalization() {
			super.updateLocalization();
		}


	}

	private final static class PermissionsTab extends AbstractTab {

		private ImmoToolPermissionPanel form;

		public PermissionsTab() {
			build();
		}

		private void build() {
			//build permission panel
			form=new ImmoToolPermissionPanel(true);
			form.setBorder(Paddings.DIALOG);
			//init scroll pane
			JScrollPane formScroll=new JScrollPane(form);
			formScroll.setBorder(Paddings.EMPTY);
			//build tab panel
			setBorder(Paddings.EMPTY);
			setLayout(new BorderLayout(5, 5));
			add(formScroll, BorderLayout.CENTER);
		}

		public String getTabTitle() {
			return form.getTitle();
		}

		/**
		 * A stored search shows its own owner, group and permission. A new search defaults to the
		 * current user, group 0 and a null permission, which needs a non-null user.
		 */
		public void load(Connection connection, DbExtension extension, DbAgencySearch search, DbUser user) throws SQLException {
			//load permissions
			if (search!=null && search.id>0) {
				//load permissions from project
				form.setPermission(search.ownerUserId, search.ownerGroupId, search.permission);
			} else {
				//set default permission
				form.setPermission(user.id, 0L, null);
			}
			//load and apply users and groups from project
			form.load(connection, extension.getUserHandler(), user, extension.getBaseGroupName());
		}

		/**
		 * The permission is always overwritten; owner and group change only when one is selected.
		 */
		public void save(DbAgencySearch search) {
			search.permission=form.getSelectedPermission();
			DbUser owner=form.getSelectedOwner();
			if (owner!=null) {
				search.ownerUserId=owner.id;
			}
			DbGroup group=form.getSelectedGroup();
			if (group!=null) {
				search.ownerGroupId=group.id;
			}
		}

		protected void updateLocalization() {
			super.updateLocalization();
		}
	}
}
