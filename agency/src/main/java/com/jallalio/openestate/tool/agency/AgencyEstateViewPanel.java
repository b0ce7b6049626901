/*
 * Provides a Swing main view for showing, editing, copying and removing one agency estate record.
 * The static createTab factory builds the panel and calls setEstate, which works out the edit and
 * remove rights and asks each AbstractTab in the pane to load the DbAgencyObject. The base class
 * then calls doLoadInBackground with a database connection; this lets the tabs load their content
 * and then finds the neighbouring estate ids used for previous/next navigation. Tabs come from
 * built-in panels plus EstateViewExtension addons collected in init, and ContactsPanel, MediaPanel
 * and ProtocolPanel nest their own tab panes and forward calls to their child tabs. Saving and
 * copying run SubmitTask and removal runs RemoveTask; each disables the buttons before it starts
 * and re-enables them in finished().
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolLogTablePanel;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLogsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.extensions.EstateViewExtension;
import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainView;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;
import com.jallalio.openestate.tool.gui.DefaultTextArea;
import com.jallalio.openestate.tool.utils.StatusNotification;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Main view bound to a single estate record; its state is replaced as a whole by setEstate and
 * extended in the background by doLoadInBackground.
 */
public final class AgencyEstateViewPanel extends AbstractMainView
{

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyEstateViewPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyEstateViewPanel.class);
    /**
     * Record shown in the view; after setEstate it is never null, and an id below 1 marks a new,
     * unsaved estate that the copy, remove, exposé and navigation paths ignore.
     */
    private DbAgencyObject currentObject = null;
    /**
     * Ids of the neighbouring records in the handler's id list; 0 means there is no neighbour, and
     * both are reset by setEstate and at the start of doLoadInBackground.
     */
    private long nextEstateId = 0;
    private long prevEstateId = 0;
    /**
     * Rights resolved in setEstate from the plugin permission combined with the record's own
     * permission object; they decide whether submit and remove may start.
     */
    private boolean mayEditEstate = false;
    private boolean mayRemoveEstate = false;

	/**
	 * Extensions gathered in init; the same list supplies the addon tabs in
	 * buildMainComponentTabs, ContactsPanel and ProtocolPanel, and the addon menu items in
	 * doShowActions.
	 */
	private List<EstateViewExtension> addons;
	
	private AgencyEstateViewSetupPanel setupPanel;
    private AgencyEstateViewValuesPanel valuesPanel;
    private MediaPanel mediaPanel;
    private ContactsPanel contactsPanel;
    private AgencyEstateViewExportsPanel exportsPanel;
    private ProtocolPanel protocolPanel;
    private NotesPanel notesPanel;
    
    /**
     * Created only for remote projects, so it stays null otherwise.
     */
    private PermissionsTab permissionPanel;
    
    /** Submit action */
    private AbstractI18nAction submitAction;
    /** Help action */
    private AbstractI18nAction helpAction;
    /** Close action */
    private AbstractI18nAction closeAction;
    /** Action bar: Show actions */
    private AbstractI18nAction showActionsAction;
    /**
     * Enabled by setButtonsEnabled only when the record is saved and the matching neighbour id is
     * positive.
     */
    private AbstractI18nAction viewNextAction;
    private AbstractI18nAction viewPrevAction;

    /**
     * Private so that instances come only from createTab, which always calls setEstate before the
     * panel is used.
     */
    private AgencyEstateViewPanel()
    {
    }

    /**
     * The footer is the info panel whose message setEstate clears each time a record is loaded.
     */
    @Override
    protected JComponent buildFooterComponent()
    {
        return createInfoPanel();
    }

    /**
     * Creates the actions before the buttons that wrap them, because setButtonsEnabled later
     * toggles these same action fields.
     */
    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder)
    {
        // create actions
        submitAction = createDefaultSubmitAction(AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT));
        helpAction = createDefaultHelpAction();
        closeAction = createDefaultCloseAction();
        viewNextAction = createDefaultViewNextAction();
        viewPrevAction = createDefaultViewPreviousAction();
        showActionsAction = createDefaultShowActionsAction(AgencyPlugin.getResourceIcon("agent_estates.png", 16));
        // add buttons
        builder.addRelatedGap();
        builder.addFixed(new JButton(viewPrevAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(viewNextAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(submitAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(showActionsAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(helpAction));
        builder.addRelatedGap();
        builder.addFixed(new JButton(closeAction));
    }

    /**
     * Builds the tabs in a fixed order: setup, values, media, contacts, exports when permitted,
     * addon tabs, actions/protocol, notes, and permissions for remote projects.
     */
    @Override
    protected void buildMainComponentTabs(JTabbedPane pane)
    {
	    final ImmoToolProject project = ImmoToolProject.getAppInstance();

        // initialize tabs
        setupPanel = ImmoToolUtils.
            addTab(new AgencyEstateViewSetupPanel(), pane);
        valuesPanel = ImmoToolUtils.
            addTab(new AgencyEstateViewValuesPanel(), pane);
        mediaPanel = ImmoToolUtils.
            addTab(new MediaPanel(), pane);
        contactsPanel = ImmoToolUtils.
            addTab(new ContactsPanel(addons), pane);
        // Without the EXPORTS right the exports tab is never added and its field is set to null.
        if (AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS))
        {
            exportsPanel = ImmoToolUtils.
                addTab(new AgencyEstateViewExportsPanel(), pane);
        }
        else
        {
            exportsPanel = null;
        }
        // The try block wraps the whole extension loop, so an exception from one extension skips
        // that extension's remaining tabs and every later extension; tabs already added stay in
        // the pane.
        try
        {
	        for (EstateViewExtension ext : addons)
	        {
		        AbstractTab[] tabs = ext.createTabs();
		        // A null or empty array from an extension adds no tabs.
		        if (ArrayUtils.isEmpty(tabs)){continue;}
		        for (AbstractTab addonTab : tabs)
		        {
					ImmoToolUtils.addTab(addonTab, pane);
		        }
	        }
        }
        catch (Exception e)
        {
			LOGGER.warn("Can't load addon-panels!");
			LOGGER.warn("> "+e.getLocalizedMessage(),e);
        }
        protocolPanel = ImmoToolUtils.
            addTab(new ProtocolPanel(addons), pane);
        notesPanel = ImmoToolUtils.
            addTab(new NotesPanel(), pane);
        // The project may be null, in which case no permissions tab is created.
        if (project != null && project.isRemoteProject())
        {
            permissionPanel = ImmoToolUtils.
                addTab(new PermissionsTab(), pane);
        }
    }

    /**
     * Create a new estate view panel.
     *
     * @return new estate view panel
     */
    public static AgencyEstateViewPanel createTab()
    {
        // Passing null makes setEstate create an empty record, so the panel opens as a new estate.
        return createTab(null);
    }

    /**
     * Create a new estate view panel.
     *
     * @param obj database object, if panel is used to view/edit existing
     * estate; otherwise <code>null</code> to create view panel for a new
     * estate
     * @return new estate view panel
     */
    public static AgencyEstateViewPanel createTab(DbAgencyObject obj)
    {
        final AgencyEstateViewPanel panel = new AgencyEstateViewPanel();
        // The panel is given its record before it is returned, so the tabs already hold the object
        // when the caller adds the view.
        panel.setEstate(obj);
        return panel;
    }

    @Override
    protected void doCopy()
    {
        // Only a saved record can be copied; for a new estate the call does nothing.
        if (currentObject == null || currentObject.id < 1)
            return;

        if (!mayEditEstate)
        {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        // A false result from validateTabs cancels the copy before any button is disabled.
        if (!validateTabs())return;

        // start save thread
        setButtonsEnabled(false);
        // The true flag makes SubmitTask reset the id to 0, so the tab contents are stored as a
        // new record.
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), true));
    }

    private void doEstateExpose()
    {
        // An exposé needs a stored record id, so new estates are ignored.
        if (currentObject == null || currentObject.id < 1)
            return;

        try
        {
            final AgencyExposeTask task = AgencyExposeDialog.showDialog(
                    ImmoToolProject.getAppInstance(), currentObject.id,
                ImmoToolEnvironment.getFrame());
            // A null task from the dialog means there is nothing to run.
            if (task != null)
            {
                ImmoToolUtils.executeTask(task);
            }
        }
        catch (Exception e)
        {
            // Errors from the dialog or from task start-up are logged and shown in an error
            // dialog; they are not passed on.
            LOGGER.error("Can't create exposé!");
			LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.
                showMessageErrorDialog("Can't create exposé!", e,
                ImmoToolEnvironment.getFrame());
        }
    }

    @Override
    protected void doHelp()
    {
        // Opens the manual page for the estate form.
        ImmoToolAppUtils.showManual("agency.estates.form", null);
    }

    /**
     * Load estate details in background thread.
     *
     * @param connection connection to database
     * @throws Exception on error
     */
    @Override
    protected void doLoadInBackground(Connection connection) throws Exception
    {
        // the tabs load their content first
        super.doLoadInBackground(connection);

        // Reset before the lookup, so an unsaved record or a failed query leaves both navigation
        // buttons disabled.
        nextEstateId = 0;
        prevEstateId = 0;

		if (currentObject == null || currentObject.id < 1)
		{
			return;
		}

        // detect previous / next dataset
        try
        {
            // Example: for ids [4, 7, 9] and current id 7, pos is 1, so prevEstateId becomes 4 and
            // nextEstateId becomes 9; for current id 4, pos is 0 and prevEstateId stays 0. An
            // empty array leaves both at 0.
            final long[] objectIds = AgencyPlugin.getDbAgencyExtension()
                .getObjectsHandler().getObjectIds(connection);
            final int pos = ArrayUtils.indexOf(objectIds, currentObject.id);
            if (pos > 0) prevEstateId = objectIds[pos - 1];
            if (pos + 1 < objectIds.length) nextEstateId = objectIds[pos + 1];
        }
        catch (Exception e)
        {
            // A failed neighbour lookup is only logged, so the estate itself still loads.
            LOGGER.warn("Can't load previous & next dataset!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void doRefresh()
    {
        // Only a saved record can be refreshed; setEstate reloads the tabs from the in-memory
        // object, and the background load then fetches their content again.
        if (currentObject == null || currentObject.id <= 0L)
            return;
        setEstate(currentObject);
        loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
    }

    @Override
    protected void doRemove()
    {
		// A new, unsaved estate has nothing in the database to delete.
		if (currentObject == null || currentObject.id < 1)
		{
			return;
		}

        // check write permission
        if (!mayRemoveEstate)
        {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"),
                this);
            return;
        }

        // ask for confirmation
        if (!ImmoToolUtils.showQuestionDialog(I18N.
            tr("Do you really want to remove property {0}?", "#" + currentObject.id),
            this)) return;

        // start save thread
        setButtonsEnabled(false);
        // RemoveTask closes the whole view when it succeeds.
        ImmoToolUtils.executeTask(new RemoveTask());
    }

    @Override
    protected void doShowActions(Component component, int x, int y)
    {
        // The menu is rebuilt on each call, so the enabled state of every entry matches the
        // current record and rights.
        final JPopupMenu menu = new JPopupMenu();
        // internal menu items
        menu.add(createDefaultCopyAction(currentObject != null &&
            currentObject.id > 0 && AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT)));
        // Remove uses mayRemoveEstate, which also includes the record's own permission.
        menu.add(createDefaultRemoveAction(currentObject != null &&
            currentObject.id > 0 && mayRemoveEstate));
        menu.addSeparator();
        menu.add(new ExposeAction());
        // addon menu items
        for (EstateViewExtension ext : addons)
        {
	        // Each extension receives the current record and may return null or an empty array to
	        // add nothing.
	        final JMenuItem[] items = ext.createActionMenuItems(currentObject);
	        if (ArrayUtils.isEmpty(items)){continue;}
	        for (JMenuItem item : items)
	        {
				menu.add(item);
	        }
        }
        menu.addSeparator();
        // The last entry prints the contents of the notes tab.
        menu.add(notesPanel.notesField.getPrintAction());
        menu.show(component, x, y);
    }

    @Override
    protected void doSubmit()
    {
        // check write permission
        if (!mayEditEstate)
        {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"),
                this);
            return;
        }
        if (!validateTabs())return;

        // start save thread
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), false));
    }

    protected void doViewNext()
    {
        // A neighbour id of 0 or less means no next record exists.
        if (nextEstateId <= 0L)
            return;

        setButtonsEnabled(false);
        // Buttons are disabled while the task runs; the task receives this panel along with the
        // neighbour id.
        ImmoToolUtils.executeTask(new AgencyEstateViewTask(
            ImmoToolProject.getAppInstance().getDbDriver(), nextEstateId, this));
    }

    protected void doViewPrevious()
    {
        if (prevEstateId <= 0L)
            return;

        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new AgencyEstateViewTask(
            ImmoToolProject.getAppInstance().getDbDriver(), prevEstateId, this));
    }

    public long getCurrentEstateId()
    {
        // Returns 0 when no record is set, and for a new record it returns the default id held by
        // the empty DbAgencyObject.
        return currentObject != null ? currentObject.id : 0L;
    }

    @Override
    protected Icon getHeaderIcon()
    {
        return AgencyPlugin.getResourceIcon("agent_estates.png", 32);
    }

    @Override
    protected String getHeaderTitle()
    {
        // Example: a saved record with public id " A-5 " gives "Property 'A-5'" after trimming, a
        // blank public id with id 12 gives "Property #12", and an unsaved record gives "New
        // property", all using the locale's translation.
        if (currentObject != null && currentObject.id >= 1L)
        {
            if (currentObject.item != null && !StringUtils.isBlank(currentObject.item.
                getPublicId()))
            {
                return
                    StringUtils.capitalize(I18N.tr("property")) + " '" +
                    StringUtils.trimToEmpty(currentObject.item.getPublicId()) + "'";
            }
            else
            {
                return StringUtils.capitalize(I18N.tr("property")) + " #" +
                    currentObject.id;
            }
        }
        else
        {
            return StringUtils.capitalize(I18N.tr("new property"));
        }
    }

    /**
     * Follows the same rules as getHeaderTitle, except that an unsaved record gives "Property
     * (new)".
     */
    public String getTabTitle()
    {
        if (currentObject != null && currentObject.id >= 1L)
        {
            if (currentObject.item != null && !StringUtils.isBlank(currentObject.item.getPublicId()))
            {
                return StringUtils.capitalize(I18N.tr("property")) + " '" +
                    StringUtils.trimToEmpty(currentObject.item.getPublicId()) + "'";
            }
            else
            {
                return StringUtils.capitalize(I18N.tr("property")) + " #" +
                    currentObject.id;
            }
        }
        else
        {
            return StringUtils.capitalize(I18N.tr("property")) + " (" +
                I18N.tr("new") + ")";
        }
    }

    /**
     * Builds an HTML tooltip: type and action in italics, then the status, then a rule and the
     * address lines joined by <br>; unsaved records get a plain sentence.
     */
    public String getTabToolTipText()
    {
        if (currentObject != null && currentObject.id >= 1L)
        {
	        final String rubric = currentObject.item.getType().getTranslation();
	        final String action = currentObject.item.getAction().getTranslation();
            return "<html>" +
                "<i>" + rubric + " / " + action + "</i>" +
                "<br><i>" + currentObject.status.getTranslation() + "</i>" +
                "<hr>" + currentObject.item.getAddress().writeFullAdress("<br>") +
                "</html>";
        }
        else return I18N.tr("Create a new property.");
    }

    @Override
    protected void init()
    {
	    // Base initialisation runs first, then the addon list is built.
	    super.init();

	    // Erweiterungen laden
	    addons = new ArrayList<>();
	    // If fetching extensions fails, addons keeps whatever was added before the exception, so
	    // the field is never left null.
	    try
	    {
		    for (EstateViewExtension ext : AgencyPluginUtils.getEstateViewExtensions())
		    {
				addons.add(ext);
		    }
	    }
	    catch (Exception e)
	    {
		    LOGGER.warn("Can't load addons!");
		    LOGGER.warn("> " + e.getLocalizedMessage(), e);
	    }
    }

    /**
     * Ensures the record has an estate item, then lets only the setup and values tabs write their
     * current field values into it; the other tabs are not consulted.
     */
    public void initEstate(DbAgencyObject obj) throws ImmoToolException
    {
        // initialize estate object
        if (obj.item == null) obj.item = new EstateImpl();
        // initialize tabs
        setupPanel.save(obj);
        valuesPanel.save(obj);
    }

    @Override
    protected boolean isLoadedInBackground()
    {
        // Returning true makes the base class call doLoadInBackground with a database connection.
        return true;
    }

    /**
     * Switches to the contacts tab, then picks the first nested tab whose class equals tabClass
     * exactly; subclasses do not match, and with no match the nested selection stays as it was.
     */
    public void selectContactsTab(Class tabClass)
    {
        getTabbedPane().setSelectedComponent(contactsPanel);
        for (int i = 0; i < contactsPanel.contactsTabPanel.getTabCount(); i++)
        {
            if (contactsPanel.contactsTabPanel.getComponentAt(i).getClass().
                equals(tabClass))
            {
                contactsPanel.contactsTabPanel.setSelectedIndex(i);
                break;
            }
        }
    }

    @Override
    protected void setButtonsEnabled(boolean enabled)
    {
        super.setButtonsEnabled(enabled);
        // A record counts as saved once its id is 1 or more; navigation is only offered for saved
        // records.
        final boolean saved = (currentObject != null && currentObject.id >= 1L);
        // Submit needs both the general enabled flag and the resolved edit right, so a read-only
        // record keeps it disabled.
        submitAction.setEnabled(enabled && mayEditEstate);
        closeAction.setEnabled(enabled);
        helpAction.setEnabled(enabled);
        showActionsAction.setEnabled(enabled);
        // Example: enabled true, saved, nextEstateId 9 and prevEstateId 0 enables next and
        // disables previous.
        viewNextAction.setEnabled(enabled && saved && nextEstateId > 0L);
        viewPrevAction.setEnabled(enabled && saved && prevEstateId > 0L);
    }

    /**
     * Set database object for this panel.
     *
     * @param object edited estate object
     */
    public void setEstate(DbAgencyObject object)
    {
        // A null argument becomes a fresh empty record, so the rest of the class can use
        // currentObject without null checks.
        currentObject = object != null ? object : new DbAgencyObject();
        if (currentObject.item == null)
            currentObject.item = new EstateImpl();
        // Neighbour ids are cleared until the next background load looks them up again.
        nextEstateId = 0;
        prevEstateId = 0;

        setInfoMessage((String) null);

        // Starts from the plugin-wide rights; a record with a permission object narrows them
        // further with canWrite and canDelete for the current user, owner user and owner group,
        // while a record without one keeps the plugin rights only.
        mayEditEstate = AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT);
        mayRemoveEstate = AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES_REMOVE);
        if (currentObject.permission != null)
        {
            final DbUser currentUser = ImmoToolProject.
                getAppInstance().getUser();
            mayEditEstate = mayEditEstate &&
                currentObject.permission.canWrite(currentUser,
                currentObject.ownerUserId, currentObject.ownerGroupId);
            mayRemoveEstate = mayRemoveEstate &&
                currentObject.permission.canDelete(currentUser,
                currentObject.ownerUserId, currentObject.ownerGroupId);
        }

        // Every tab found in the pane is disabled and then loaded with the record; a tab that
        // fails is logged and the other tabs still load.
        for (AbstractMainViewTab mainViewTab : getTabs())
        {
            final int index = indexOf(mainViewTab);
            // Tabs that are not currently in the pane (index below 0) are skipped.
            if (index >= 0)
            {
                getTabbedPane().setEnabledAt(index, false);
                try
                {
                    ((AbstractTab) mainViewTab).load(currentObject);
                }
                catch (Exception e)
                {
                    LOGGER.error("Can't load tab '" + mainViewTab.getTabTitle() + "'!");
					LOGGER.error("> " + e.getLocalizedMessage(), e);
                }
            }
        }

        // Refreshes the localised texts, which include titles that depend on the record just set.
        updateLocalization();
    }

    /**
     * Passes the country code to every AbstractTab in the pane; other tab types are skipped.
     */
    public void setEstateCountry(String countryId)
    {
	    for (AbstractMainViewTab mainViewTab : getTabs())
	    {
		    final AbstractTab tab = (mainViewTab instanceof AbstractTab)?((AbstractTab)mainViewTab):null;
		    if (tab == null){continue;}
		    tab.selectEstateCountry(countryId);
	    }
    }

    /**
     * Passes the language switch to every AbstractTab; nested panels forward it to their own child
     * tabs.
     */
    public void setLanguageEnabled(Locale language, boolean enabled)
    {
	    for (AbstractMainViewTab mainViewTab : getTabs())
	    {
		    final AbstractTab tab = (mainViewTab instanceof AbstractTab)?((AbstractTab)mainViewTab):null;
		    if (tab == null){continue;}
		    tab.selectLanguage(language,enabled);
	    }
    }

    /**
     * Gives each added AbstractTab a back-reference to this panel; the nested panes in
     * ContactsPanel, MediaPanel and ProtocolPanel route their container events here, so their
     * child tabs get the reference too.
     */
    @Override
    protected void tabComponentAdded(ContainerEvent e)
    {
	    super.tabComponentAdded(e);

	    final Component c = e.getChild();
	    final AbstractTab tab = (c instanceof AbstractTab)?((AbstractTab)c):null;

	    if (tab != null)
	    {
		    tab.setViewPanel(this);
	    }
    }

    /**
     * Clears the back-reference when a tab leaves any of these panes.
     */
    @Override
    protected void tabComponentRemoved(ContainerEvent e)
    {
	    super.tabComponentRemoved(e);

	    final Component c = e.getChild();
	    final AbstractTab tab = (c instanceof AbstractTab)?((AbstractTab)c):null;

	    if (tab != null)
	    {
		    tab.setViewPanel(null);
	    }
    }

    /**
     * Tab of the estate view panel for a {@link DbAgencyObject}.
     */
    public static abstract class AbstractTab extends AbstractMainViewTab
    {
		/**
		 * Held weakly, so a tab does not keep its view panel reachable; it stays null until the
		 * tab is added to a pane.
		 */
		private WeakReference<AgencyEstateViewPanel> viewPanel = null;
		/**
		 * Filled by subclasses during save and saveFinished; SubmitTask clears it before save and
		 * copies it into its own list after saveFinished.
		 */
		private final List<String> saveWarnings = new ArrayList<>();

	    /**
	     * Warnings added here are shown as status notifications only if the whole save succeeds.
	     */
	    protected final void addSaveWarning(final String warning)
	    {
		    this.saveWarnings.add(warning);
	    }
	
		/**
		 * Returns null when the tab is not attached or the panel has already been collected.
		 */
		public AgencyEstateViewPanel getViewPanel(){return (this.viewPanel != null) ? this.viewPanel.get() : null;}

        /**
         * Load edited estate object.
         *
         * @param obj estate object to be edited; never <code>null</code>
         * @throws Exception on error
         */
        public abstract void load(DbAgencyObject obj) throws Exception;
        /**
         * Update edited estate object.
         *
         * @param obj estate object to be edited; never <code>null</code>
         * @throws Exception on error
         */
        public abstract void save(DbAgencyObject obj) throws Exception;
	    /**
	     * Hook that runs after the record and its log entry are stored, on the same connection and
	     * with the stored object; the default does nothing.
	     */
	    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo) throws SQLException, IOException{}
        
        /**
         * Select single country which functions are relevant in the view panel.
         *
         * @param isoCode ISO code of the country
         */
        public void selectEstateCountry(String isoCode)
        {
            // interface to be implemented by deriving classes
        }

		public void selectLanguage(final Locale language, final boolean enable)
		{
			// interface to be implemented by deriving classes
		}
	
		/**
		 * A null panel clears the reference instead of wrapping null.
		 */
		public void setViewPanel(final AgencyEstateViewPanel panel)
		{
			this.viewPanel = ((panel != null) ? new WeakReference<>(panel) : null);
		}
    }

    /**
     * Addresses tab that holds a nested tab pane with the built-in contact panel followed by
     * extension contact tabs, and forwards every tab call to them.
     */
    private final class ContactsPanel extends AbstractTab
    {
        private JXTitledSeparator title;
        private JTabbedPane contactsTabPanel;
        /**
         * Child tabs in pane order, with the built-in contact panel first; every forwarded call
         * walks this list.
         */
        private List<AbstractTab> addonTabs;

        public ContactsPanel(List<EstateViewExtension> extList)
        {
            super();
            build(extList);
            updateLocalization();
        }

        private void build(List<EstateViewExtension> extList)
        {
            title = ImmoToolUtils.createHead2Separator("");

            addonTabs = new ArrayList<>();

            contactsTabPanel = new JTabbedPane();
            // Routes container events to the outer panel so nested tabs get their view-panel
            // reference.
            contactsTabPanel.addContainerListener(new ContainerListener()
				{
					@Override
					public void componentAdded(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentAdded(e);
					}

					@Override
					public void componentRemoved(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentRemoved(e);
					}
				});

            // The built-in contact panel is added before any extension tabs.
            addonTabs.add((AbstractTab) ImmoToolUtils.addTab(new AgencyEstateViewContactPanel(), contactsTabPanel));
	
	        for (EstateViewExtension ext : extList)
	        {
		        // The try sits inside the loop, so a failing extension loses only its own tabs and
		        // the log names its class; tabs it added before the failure stay registered.
		        try
		        {
			        final AbstractTab[] tabs = ext.createContactTabs();
			        if (ArrayUtils.isEmpty(tabs)){continue;}
			        for (AbstractTab addonTab : tabs)
			        {
						ImmoToolUtils.addTab(addonTab, contactsTabPanel);
				        addonTabs.add(addonTab);
			        }
		        }
		        catch (Exception ex)
		        {
			        LOGGER.warn("Can't load addon-tabs");
			        LOGGER.warn("> for " + ext.getClass().getName());
			        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		        }
	        }

            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(contactsTabPanel, BorderLayout.CENTER);
        }

	    /**
	     * Loads only the children that ask for background loading, in list order; an exception
	     * stops the remaining children.
	     */
	    @Override
	    public void doLoadInBackground(Connection connection) throws Exception
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (tab.isLoadedInBackground())
			    {
				    tab.doLoadInBackground(connection);
			    }
		    }
	    }

        public String getTabTitle()
        {
            return StringUtils.capitalize(I18N.tr("addresses"));
        }

        /**
         * Usable while the nested pane contains at least one tab.
         */
        public boolean isTabUsable()
        {
            return contactsTabPanel.getTabCount() > 0;
        }

	    /**
	     * Valid only if every child is valid; an empty list counts as valid.
	     */
	    @Override
	    public boolean isTabValid()
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (!tab.isTabValid())
			    {
				    return false;
			    }
		    }
		    return true;
	    }

	    /**
	     * Requests background loading if any child does, so the outer panel calls
	     * doLoadInBackground when at least one child needs it.
	     */
	    @Override
	    public boolean isLoadedInBackground()
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (tab.isLoadedInBackground())
			    {
				    return true;
			    }
		    }
		    return false;
	    }

        /**
         * Children load in list order; an exception from one stops the rest and reaches setEstate,
         * which logs it.
         */
        public void load(DbAgencyObject obj) throws Exception
        {
            for (AbstractTab tab : addonTabs)
            {
                tab.load(obj);
            }
        }

        /**
         * Each child writes its fields into the same object in list order; an exception aborts the
         * SubmitTask.
         */
        public void save(DbAgencyObject obj) throws Exception
        {
            for (AbstractTab tab : addonTabs)
            {
                tab.save(obj);
            }
        }

	    /**
	     * Passes the post-save hook to every child, which lets their save warnings be collected.
	     */
	    @Override
	    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo) throws SQLException, IOException
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    tab.saveFinished(connection, project, mo);
		    }
	    }

	    @Override
	    public void selectLanguage(final Locale language, final boolean enable)
	    {
		    for (AbstractTab tab : addonTabs)
		    {
				tab.selectLanguage(language,enable);
		    }
	    }

	    @Override
	    protected void updateLocalization()
	    {
		    super.updateLocalization();
				// The nested tab titles come from the child tabs themselves; only the heading is
				// set here.
				title.setTitle(StringUtils.capitalize(I18N.tr("addresses for the property")));
        }
    }

    /**
     * Media tab that holds a nested pane with two fixed child tabs, media and links; unlike
     * contacts and actions, it takes no extension tabs.
     */
    private final class MediaPanel extends AbstractTab
    {
        private JXTitledSeparator title;
        private JTabbedPane mediaTabPanel;
        private List<AbstractTab> addonTabs;

        public MediaPanel()
        {
            super();
            build();
            updateLocalization();
        }

        private void build()
        {
            title = ImmoToolUtils.createHead2Separator("");

            addonTabs = new ArrayList<>();

            mediaTabPanel = new JTabbedPane();
            mediaTabPanel.addContainerListener(new ContainerListener()
				{
					@Override
					public void componentAdded(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentAdded(e);
					}

					@Override
					public void componentRemoved(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentRemoved(e);
					}
				});

            // Both children are registered in addonTabs, so load, save, validation and background
            // loading reach them in this order.
            addonTabs.add((AbstractTab) ImmoToolUtils.addTab(new AgencyEstateViewMediaPanel(), mediaTabPanel));
            addonTabs.add((AbstractTab) ImmoToolUtils.addTab(new AgencyEstateViewLinksPanel(), mediaTabPanel));

            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(mediaTabPanel, BorderLayout.CENTER);
        }

	    /**
	     * Same delegation as ContactsPanel: only children that ask for it are loaded, in list
	     * order.
	     */
	    @Override
	    public void doLoadInBackground(Connection connection) throws Exception
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (tab.isLoadedInBackground())
			    {
				    tab.doLoadInBackground(connection);
			    }
		    }
	    }

        public String getTabTitle()
        {
            return StringUtils.capitalize(I18N.tr("media"));
        }

	    /**
	     * Invalid as soon as either child reports invalid input.
	     */
	    @Override
	    public boolean isTabValid()
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (!tab.isTabValid())
			    {
				    return false;
			    }
		    }
		    return true;
	    }

	    @Override
	    public boolean isLoadedInBackground()
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (tab.isLoadedInBackground())
			    {
				    return true;
			    }
		    }
		    return false;
	    }

        /**
         * Children load in list order; the first exception stops the rest.
         */
        public void load(DbAgencyObject obj) throws Exception
        {
            for (AbstractTab tab : addonTabs)
            {
                tab.load(obj);
            }
        }

        public void save(DbAgencyObject obj) throws Exception
        {
            for (AbstractTab tab : addonTabs)
            {
                tab.save(obj);
            }
        }

	    @Override
	    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo) throws SQLException, IOException
	    {
		    for (AbstractTab tab : addonTabs)
		    {
				tab.saveFinished(connection, project, mo);
		    }
	    }

	    @Override
	    public void selectLanguage(final Locale language, final boolean enable)
	    {
		    for (AbstractTab tab : addonTabs)
		    {
				tab.selectLanguage(language,enable);
		    }
	    }

	    @Override
	    protected void updateLocalization()
	    {
		    super.updateLocalization();
			    title.setTitle(StringUtils.capitalize(I18N.tr("media of the property")));
        }
    }

    /**
     * Panel for editing estate object notes.
     */
    private final class NotesPanel extends AbstractTab
    {
		/**
		 * Tracks the notes field so that isTabModified can report edits; load resets its baseline.
		 */
		private ModificationHandler modificationHandler;
		private JXTitledSeparator title;
		private DefaultTextArea notesField;

        /**
         * Creates the panel.
         */
        private NotesPanel()
        {
            super();

			build();
			updateLocalization();
        }
		
		private void build()
		{
			modificationHandler = ImmoToolUtils.createModificationHandler();
			title = ImmoToolUtils.createHead2Separator("");
			notesField = new DefaultTextArea();

			setLayout(new BorderLayout(5, 5));
			add(title, BorderLayout.NORTH);
			// The text area is placed inside its own scroll pane.
			add(notesField.createScrollPane(), BorderLayout.CENTER);
		}

        public String getTabTitle()
        {
            return StringUtils.capitalize(I18N.tr("notes"));
        }

	    /**
	     * Reports true only when the notes text differs from the value registered at the last
	     * load.
	     */
	    public boolean isTabModified()
	    {
		    return this.modificationHandler.isModified();
	    }

	    @Override
        protected void updateLocalization()
        {
            super.updateLocalization();
                title.setTitle(StringUtils.capitalize(I18N.tr("notes about the property")));
        }

	    @Override
	    public void load(DbAgencyObject obj)
	    {
		    // A null record or null notes gives an empty field; stored notes are trimmed before
		    // display.
		    this.notesField.setText((obj != null) ? StringUtils.trimToEmpty(obj.notes) : "");
		    // Moves the caret to the start so the field shows the top of long notes.
		    this.notesField.setCaretPosition(0);
		    // Clears old tracking and registers the loaded text as the new unmodified state; in
		    // the reverse order the baseline would be wiped.
		    this.modificationHandler.clear();
		    this.modificationHandler.putValue(this.notesField);
	    }
	
	    @Override
	    public void save(DbAgencyObject obj)
	    {
		    // Surrounding whitespace is stripped, so notes made only of whitespace are stored as
		    // an empty string.
		    obj.notes = this.notesField.getText().trim();
	    }
    }

    /**
     * Tab to manage permissions of the estate.
     */
    private final class PermissionsTab extends AbstractTab
    {
        /**
         * Owner, group and permission editor, filled during background loading.
         */
        private ImmoToolPermissionPanel form;
        /**
         * True only after a background load succeeds; isTabEnabled returns it, so the tab stays
         * disabled when permissions cannot be loaded.
         */
        private boolean loaded = false;

        public PermissionsTab()
        {
            super();
            build();
        }

        private void build()
        {
            form = new ImmoToolPermissionPanel();
            form.setBorder(Paddings.DIALOG);
            final JScrollPane scroll = new JScrollPane(form);
			scroll.setBorder(Paddings.EMPTY);

            setLayout(new BorderLayout(5, 5));
	        setBorder(Paddings.EMPTY);
            add(scroll, BorderLayout.CENTER);
        }

	    @Override
	    public void doLoadInBackground(Connection connection) throws Exception
	    {
		    // Reset first so that an exception leaves the tab disabled.
		    loaded = false;
		    try
		    {
			    final ImmoToolProject project = ImmoToolProject.getAppInstance();
			    final DbExtension dbExtension = project.getDbExtension();
			    final DbUser currentUser = project.getUser();

			    // A saved record shows its stored owner user, owner group and permission; a new
			    // record defaults to the current user as owner, group 0 and no permission object.
			    if (currentObject != null && currentObject.id > 0)
			    {
				    form.setPermission(currentObject.ownerUserId, currentObject.ownerGroupId, currentObject.permission);
			    }
			    else
			    {
				    form.setPermission(currentUser.id, 0, null);
			    }

			    // Fills the form's choices using the user handler, the current user and the base
			    // group name of the project's database extension.
			    form.load(connection, dbExtension.getUserHandler(),
				    currentUser, dbExtension.getBaseGroupName());
			    loaded = true;
		    }
		    catch (Exception e)
		    {
			    LOGGER.warn("Can't load permissions!");
			    LOGGER.warn("> " + e.getLocalizedMessage(), e);
			    loaded = false;
		    }
	    }

        public String getTabTitle()
        {
            return form.getTitle();
        }

	    @Override
	    public boolean isLoadedInBackground()
	    {
		    return true;
	    }

	    public boolean isTabEnabled()
	    {
		    return loaded;
	    }

        /**
         * Clears the form and the loaded flag; the real values arrive in doLoadInBackground.
         */
        public void load(DbAgencyObject obj)
        {
		    loaded = false;
            form.setPermission(0, 0, null);
        }

        /**
         * The permission is always taken from the form, while owner user and group ids change only
         * when the form has a selection, so otherwise the record keeps its old ids.
         */
        public void save(DbAgencyObject obj)
        {
            obj.permission = form.getSelectedPermission();
            final DbUser owner = form.getSelectedOwner();
            if (owner != null)
            {
                obj.ownerUserId = owner.id;
            }
            final DbGroup group = form.getSelectedGroup();
            if (group != null)
            {
                obj.ownerGroupId = group.id;
            }
        }
    }

    /**
     * Actions tab that holds a nested pane with extension action tabs first and the log table
     * last; the log table is outside addonTabs, so it is never saved or validated, only given an
     * id and loaded.
     */
    private final class ProtocolPanel extends AbstractTab
    {
        private JXTitledSeparator title;
        private JTabbedPane protocolTabPanel;
        private List<AbstractTab> addonTabs;
        private ProtocolTablePanel logTablePanel;

        public ProtocolPanel (List<EstateViewExtension> extList)
        {
            super();
            build(extList);
            updateLocalization();
        }

        private void build(List<EstateViewExtension> extList)
        {
            title = ImmoToolUtils.createHead2Separator("");

            addonTabs = new ArrayList<>();

            // Container events go to the outer panel so the extension tabs get their
            // back-reference.
            protocolTabPanel = new JTabbedPane();
            protocolTabPanel.addContainerListener(new ContainerListener()
				{
					@Override
					public void componentAdded(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentAdded(e);
					}

					@Override
					public void componentRemoved(ContainerEvent e)
					{
						AgencyEstateViewPanel.this.tabComponentRemoved(e);
					}
				});

	        for (EstateViewExtension ext : extList)
	        {
		        // A failing extension loses only its own action tabs; the log line names its
		        // class.
		        try
		        {
			        final AbstractTab[] tabs = ext.createActionTabs();
			        if (ArrayUtils.isEmpty(tabs)){continue;}
			        for (AbstractTab addonTab : tabs)
			        {
				        ImmoToolUtils.addTab(addonTab, protocolTabPanel);
				        addonTabs.add(addonTab);
			        }
		        }
		        catch (Exception ex)
		        {
			        LOGGER.warn("Can't load addon-tabs");
			        LOGGER.warn("> for " + ext.getClass().getName());
			        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
		        }
	        }

            // Added after the extension tabs, so the log table is always the last nested tab.
            logTablePanel = new ProtocolTablePanel();
            protocolTabPanel.addTab(logTablePanel.getTitle(), logTablePanel);

            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(protocolTabPanel, BorderLayout.CENTER);
        }

        @Override
        public void doLoadInBackground(Connection connection) throws Exception
        {
            // The log table always loads first, before any child tab, and uses the id set in load.
            logTablePanel.doLoadInBackground(connection);
            for (AbstractTab tab : addonTabs)
            {
	            if (tab.isLoadedInBackground())
	            {
		            tab.doLoadInBackground(connection);
	            }
            }
        }
        
        public String getTabTitle()
        {
            return StringUtils.capitalize(I18N.tr("actions"));
        }

        /**
         * Always true because the log table must load from the database on every refresh.
         */
        @Override
        public boolean isLoadedInBackground()
        {
            return true;
        }

	    /**
	     * Always enabled, even when an extension tab fails to load.
	     */
	    public boolean isTabEnabled()
	    {
		    return true;
	    }
	    
        public boolean isTabUsable()
        {
            // Usable while the nested pane holds at least one tab.
            return protocolTabPanel.getTabCount() > 0;
        }

	    @Override
	    public boolean isTabValid()
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    if (!tab.isTabValid())
			    {
				    return false;
			    }
		    }
		    return true;
	    }

        /**
         * Points the log table at the record id (0 for a null record), then lets each extension
         * tab load in list order.
         */
        @Override
        public void load(DbAgencyObject obj) throws Exception
        {
            // ProtocolTab
            logTablePanel.setLogEntryId(obj != null ? obj.id : 0L);

            // addon-tabs
            for (AbstractTab tab : addonTabs)
            {
                tab.load(obj);
            }
        }
    
        /**
         * Only extension tabs save; the log table is read-only.
         */
        @Override
        public void save(DbAgencyObject obj) throws Exception
        {
	        for (AbstractTab tab : addonTabs)
            {
                tab.save(obj);
            }
        }

	    @Override
	    public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo) throws SQLException, IOException
	    {
		    // The same connection is passed on so extension tabs can store their own data after
		    // the record is saved.
		    for (AbstractTab tab : addonTabs)
		    {
			    tab.saveFinished(connection, project, mo);
		    }
	    }

	    @Override
	    public void selectLanguage(final Locale language, final boolean enable)
	    {
		    for (AbstractTab tab : addonTabs)
		    {
			    tab.selectLanguage(language,enable);
		    }
	    }

	    @Override
	    protected void updateLocalization()
	    {
		    super.updateLocalization();
				title.setTitle(StringUtils.capitalize(I18N.tr("actions for the property")));
        }
    }

    /**
     * Log table backed by the object logs handler of the agency database extension.
     */
    private static class ProtocolTablePanel extends ImmoToolLogTablePanel
    {

        public ProtocolTablePanel()
        {
            super(AgencyPlugin.getDbAgencyExtension().getObjectLogsHandler());
            setBorder(Paddings.DIALOG);
        }

	    @Override
		protected String getActionTranslation(String action)
        {
            // Action codes that have no translation are shown as the raw code.
            final String translation = DbAgencyObjectLog.writeAction(action);
            return translation != null ? translation : action;
        }
    }

    /** Erzeugt ein Exposé für die Immobilie */
    private class ExposeAction extends AbstractI18nAction
    {

        /**
         * Built anew each time the actions menu opens, so its enabled state reflects the record
         * and rights at that moment.
         */
        public ExposeAction()
        {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_type_pdf.png", 16));
            // Enabled only for a saved record and users with the PROPERTIES right.
            setEnabled(currentObject != null && currentObject.id > 0 && AgencyPlugin.isUserAllowedTo(AgencyPermission.PROPERTIES));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // All checks and error handling happen in doEstateExpose.
            doEstateExpose();
        }

        @Override
        protected void updateLocalization()
        {
            // update label and tooltip
            setName(StringUtils.capitalize(I18N.tr("create exposé")));
            setShortDescription(I18N.tr("Create an exposé for the property."));
        }
    }

    /**
     * Lösche den aktuellen Datensatz in einem
     * Hintergrundprozess.
     */
    private class RemoveTask extends ImmoToolTask<Boolean, Void>
    {

        @Override
        protected Boolean doInBackground() throws Exception
        {
            // Deletes the record with the current id on a fresh connection; the connection is
            // closed in finally on both success and failure.
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbAgencyObjectsHandler handler = AgencyPlugin.getDbAgencyExtension().
                getObjectsHandler();
            Connection conn = null;
            try
            {
                conn = project.getDbConnection();
                handler.removeObject(conn, currentObject.id);
                // True marks success; an exception skips the return and goes to failed instead.
                return true;
            }
            finally
            {
                JdbcUtils.closeQuietly(conn);
            }
        }

        @Override
        protected void failed(Throwable throwable)
        {
            // The error dialog is added after the base class handles the failure.
            super.failed(throwable);
            // show error message
            ImmoToolUtils.showMessageErrorDialog("Can't delete property!", throwable, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished()
        {
            // Runs after either outcome, so the buttons disabled by doRemove are always
            // re-enabled.
            super.finished();
            // clean up
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(Boolean result)
        {
            super.succeeded(result);
            // The view is closed only for an explicit TRUE result.
            if (!Boolean.TRUE.equals(result)) return;
            // close estate view
            ImmoToolAppUtils.removeTab(AgencyEstateViewPanel.this, true);
        }
    }

    /**
     * Speichere den aktuellen Datensatz in einem
     * Hintergrundprozess.
     */
    private class SubmitTask extends ImmoToolTask<DbAgencyObject, Void>
    {
	    /**
	     * Snapshot of the view's tabs taken when the task was created.
	     */
	    private final AbstractMainViewTab[] tabs;
	    /**
	     * True when doCopy started the task; it makes the task store the data as a new record.
	     */
	    private final boolean saveAsCopy;
	    /**
	     * Warnings gathered from all tabs, shown as notifications in succeeded.
	     */
	    private final List<String> warnings = new ArrayList<>();

        public SubmitTask(AbstractMainViewTab[] tabpages, boolean saveAsCopy)
        {
            super();
	        this.tabs = tabpages;
            this.saveAsCopy = saveAsCopy;
        }

        @Override
        protected DbAgencyObject doInBackground() throws Exception
        {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final DbAgencyObjectsHandler objectsHandler = AgencyPlugin.getDbAgencyExtension().
                getObjectsHandler();
            final DbAgencyObjectLogsHandler logsHandler = AgencyPlugin.getDbAgencyExtension().
                getObjectLogsHandler();
            final DbLanguagesHandler languagesHandler = AgencyPlugin.getDbAgencyExtension().
                getLanguagesHandler();
            // Cleared on each run, so warnings from an earlier run are not shown again.
            warnings.clear();
            Connection conn = null;
            try
            {
                // save as copy ?
                if (saveAsCopy)
                {
                    // ... create new dataset
                    currentObject.id = 0;
                }

                // open database connection
                conn = project.getDbConnection();

                DbAgencyObject mo;
                String action;
                // Language map used below to load the stored attributes and translations of an
                // existing record.
                final Map langs = languagesHandler.getLanguageMap(conn);
                // A copy reaches this point with id 0 from the step above, so it takes the ADD
                // path and a new record is created.
                if (currentObject == null || currentObject.id < 1)
                {
                    // create new dataset
                    action = "ADD";
                    mo = new DbAgencyObject();
                    // A new record starts empty, so only the values the tabs write into it are
                    // stored.
                    mo.item = new EstateImpl(); // object instances must always be initialized at this state
                }
                else
                {
                    // update existing dataset
                    action = "EDIT";
                    // An existing record is read again from the database with its attributes,
                    // export ids and translations, so the tabs write onto the full stored state;
                    // currentObject stays as the before-state for the change log.
                    mo = (DbAgencyObject) objectsHandler.getObject(conn, currentObject.id);
	                objectsHandler.loadObjectAttribs(conn, mo, langs);
					objectsHandler.loadObjectExportIds(conn, mo);
					objectsHandler.loadObjectTranslations(conn, mo, langs);
                }

                // save tab data
	            for (AbstractMainViewTab tab : tabs)
	            {
		            // Tabs that are not AbstractTab are skipped; each tab's warnings are cleared
		            // before its save so only this run's warnings remain.
		            if (!(tab instanceof AbstractTab)) continue;
		            ((AbstractTab) tab).saveWarnings.clear();
		            ((AbstractTab) tab).save(mo);
	            }

                // save object
                objectsHandler.saveObject(conn, mo, languagesHandler, true, true);

                // save log
                if (action != null)
                {
                    // Created after the record is saved and uses the id of the saved object, so
                    // the log row refers to the stored record.
                    final DbAgencyObjectLog log = DbAgencyObjectLog.
                        create(mo.id, action, project.getUser());
                    // Only an edit records field changes, computed by comparing the view's record
                    // with the saved one; an addition gets a plain ADD entry.
                    if ("EDIT".equals(action))
                    {
                        log.initChanges(currentObject, mo);
                    }
                    logsHandler.saveLog(conn, log);
                }

	            // post save actions
	            for (AbstractMainViewTab tab : tabs)
	            {
		            // Post-save hooks run in tab order on the same connection, and each tab's
		            // warnings are collected after its hook.
		            if (!(tab instanceof AbstractTab)) continue;
		            ((AbstractTab) tab).saveFinished(conn, project, mo);
		            if (!((AbstractTab) tab).saveWarnings.isEmpty())
		            {
			            warnings.addAll(((AbstractTab) tab).saveWarnings);
		            }
	            }

	            // update file hashes
	            AgencyPluginUtils.updateEstateFileHashes(conn, project.getDbDriver(),
		            mo.id, this.createCallback());

                // return edited object
                return mo;
            }
            finally
            {
                // The connection is closed even when a save step throws, and the exception then
                // reaches failed.
                JdbcUtils.closeQuietly(conn);
            }
        }

        @Override
        protected void failed(Throwable error)
        {
            // The error dialog is added after the base class handles the failure.
            super.failed(error);
            // show error message
            ImmoToolUtils.showMessageErrorDialog("Can't save property!", error, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished()
        {
            // Runs after either outcome, so the buttons disabled by doSubmit and doCopy are always
            // re-enabled.
            super.finished();
            // clean up
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(DbAgencyObject result)
        {
            super.succeeded(result);
            // A null result skips the warnings and the reload.
            if (result == null) return;

	        // show special warnings
	        if (!warnings.isEmpty())
	        {
		        // Each collected warning becomes its own status notification.
		        for (String warning : warnings)
		        {
			        ImmoToolEnvironment.showStatusNotification(
				        new StatusNotification.Warning(warning));
		        }
	        }

	        // refresh estate view
	        setEstate(result);
	        // The saved object replaces the view's record and the background load refreshes the
	        // tab content and the neighbour ids, so a copy now shows the new record.
	        loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }
}
