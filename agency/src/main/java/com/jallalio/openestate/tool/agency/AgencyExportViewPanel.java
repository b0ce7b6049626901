/*
 * Provides the Swing view for creating, editing, copying and removing one property export, with
 * header buttons, a popup action menu and a set of tabs. setExport is the entry point: it replaces
 * the current export, recomputes edit and remove rights, and hands the object to every AbstractTab
 * through load(). For saved exports, a background load then fills the previous and next export ids
 * used by the navigation buttons. Submit and copy run a SubmitTask, which reloads the record, lets
 * each tab write into it with save(), stores it, calls saveFinished() on each tab, and shows the
 * result again. Removal runs a RemoveTask, which closes the view after deleting the record.
 * Extension addons loaded in init contribute extra tabs, property handling and menu items.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPermissionPanel;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.extensions.ExportViewExtension;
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
import java.awt.event.ContainerEvent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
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
 * Instances are only made through the static createTab factories, because the constructor is
 * private.
 */
public final class AgencyExportViewPanel extends AbstractMainView {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportViewPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewPanel.class);
    // data
    private DbAgencyExport currentExport = null;
    /**
     * Ids of the neighbouring exports in the order returned by the exports handler; 0 means there
     * is no neighbour. They are reset by setExport and filled by doLoadInBackground.
     */
    private long nextExportId = 0l;
    private long prevExportId = 0l;
    /**
     * The plugin-wide permission ANDed with the record's own permission for the current user. It
     * gates submitting and copying.
     */
    private boolean mayEditExport = false;
    /**
     * Built the same way as mayEditExport, from the remove permission and the record's delete
     * right. It gates doRemove and the remove menu entry.
     */
    private boolean mayRemoveExport = false;
    // addons
    private List<ExportViewExtension> addons;
    // tab references
    private AgencyExportViewSetupPanel setupPanel;
    private AgencyExportViewMediaPanel mediaPanel;
    private AgencyExportViewSearchPanel searchPanel;
    private AgencyExportViewPropertiesPanel propertiesPanel;
    private AgencyExportViewHistoryPanel historyPanel;
    private NotesPanel notesPanel;
    /**
     * Only assigned for remote projects; otherwise it stays null.
     */
    private PermissionsTab permissionPanel;
    // action references
    private AbstractI18nAction submitAction;
    private AbstractI18nAction helpAction;
    private AbstractI18nAction closeAction;
    private AbstractI18nAction showActionsAction;
    private AbstractI18nAction viewNextAction;
    private AbstractI18nAction viewPrevAction;

    private AgencyExportViewPanel() {
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        // The submit action starts out enabled from the plugin-wide edit right only.
        // setButtonsEnabled later narrows it with mayEditExport.
        submitAction = createDefaultSubmitAction(AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS_EDIT));
        helpAction = createDefaultHelpAction();
        closeAction = createDefaultCloseAction();
        viewNextAction = createDefaultViewNextAction();
        viewPrevAction = createDefaultViewPreviousAction();
        showActionsAction = createDefaultShowActionsAction(ImmoToolEnvironment.getResourceIcon("file_export.png", 16));
        // Button order is previous, next, submit, actions, help, close, each preceded by a related
        // gap.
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

    @Override
    protected void buildMainComponentTabs(JTabbedPane pane) {
        // The application instance may be null here, so it is checked before the permissions tab
        // is added.
        ImmoToolProject app = ImmoToolProject.getAppInstance();
        // addTab returns the same instance it adds, which lets the panel keep typed references to
        // the fixed tabs.
        setupPanel = ImmoToolUtils.addTab(new AgencyExportViewSetupPanel(), pane);
        mediaPanel = ImmoToolUtils.addTab(new AgencyExportViewMediaPanel(), pane);
        searchPanel = ImmoToolUtils.addTab(new AgencyExportViewSearchPanel(), pane);
        // The properties tab receives the addon list, so it must already be filled when the tabs
        // are built.
        propertiesPanel = ImmoToolUtils.addTab(new AgencyExportViewPropertiesPanel(addons), pane);
        historyPanel = ImmoToolUtils.addTab(new AgencyExportViewHistoryPanel(), pane);
        // One try block covers all addons: an exception from one addon skips the tabs of every
        // remaining addon, but the notes and permission tabs are still added afterwards. Addons
        // returning null or an empty array add nothing.
        try {
            for (ExportViewExtension addon : addons) {
                AbstractTab[] tabs = addon.createTabs();
                if (ArrayUtils.isEmpty(tabs)) {
                    continue;
                }
                for (AbstractTab tab : tabs) {
                    ImmoToolUtils.addTab(tab, pane);
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't load addon-panels!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        // The notes tab always comes after any addon tabs.
        notesPanel = ImmoToolUtils.addTab(new NotesPanel(), pane);
        // The permissions tab exists only for remote projects, so code reading permissionPanel
        // must allow for null.
        if (app != null && app.isRemoteProject()) {
            permissionPanel = ImmoToolUtils.addTab(new PermissionsTab(), pane);
        }
    }

    public static AgencyExportViewPanel createTab() {
        // Passing null makes setExport create a fresh, unsaved DbAgencyExport.
        return createTab(null);
    }

    public static AgencyExportViewPanel createTab(DbAgencyExport export) {
        AgencyExportViewPanel panel = new AgencyExportViewPanel();
        // The tabs are loaded with the export before the panel is returned to the caller.
        panel.setExport(export);
        return panel;
    }

    @Override
    protected void doCopy() {
        // Only an export already stored with a positive id can be copied.
        if (currentExport == null || currentExport.id <= 0l) {
            return;
        }
        if (!mayEditExport) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        // Validation runs before the buttons are disabled; SubmitTask.finished enables them again.
        if (!validateTabs()) {
            return;
        }
        setButtonsEnabled(false);
        // The true flag puts SubmitTask into copy mode, so the edited values are stored as a new
        // export.
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), true));
    }

    @Override
    protected void doLoadInBackground(Connection connection) throws Exception {
        // The base class load runs first; the neighbour lookup below is extra.
        super.doLoadInBackground(connection);
        try {
            DbAgencyExportsHandler exportsHandler = AgencyPlugin.getDbAgencyExtension().getExportsHandler();
            long[] ids = exportsHandler.getExportIds(connection);
            // For example, with ids {3, 7, 9} and current id 7, the index is 1, so prevExportId
            // becomes 3 and nextExportId becomes 9. For current id 9, the next check fails and
            // nextExportId stays 0.
            int idIndex = ArrayUtils.indexOf(ids, currentExport.id);
            prevExportId = (idIndex > 0) ? ids[idIndex - 1] : 0l;
            nextExportId = ((idIndex + 1) < ids.length) ? ids[idIndex + 1] : 0l;
        } catch (Exception ex) {
            LOGGER.warn("Can't load previous & next dataset!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public void doRefresh() {
        // A new, unsaved export has nothing to reload.
        if (currentExport == null || currentExport.id <= 0l) {
            return;
        }
        // The tabs are first reset from the in-memory object, then the background load refreshes
        // the database-driven parts.
        setExport(currentExport);
        ImmoToolProject app = ImmoToolProject.getAppInstance();
        loadInBackground(app.getDbDriver());
    }

    @Override
    protected void doRemove() {
        if (currentExport == null || currentExport.id <= 0l) {
            return;
        }
        // mayRemoveExport already combines the plugin permission with the record's delete right.
        if (!mayRemoveExport) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        // An export job currently running for this interface blocks removal entirely. The error is
        // attached to the application frame.
        if (AgencyExportHandler.isJobRunning(currentExport.id)) {
            ImmoToolUtils.showMessageErrorDialog("<html>" + I18N.tr("You are currently exporting properties through this interface!") + "</html>",
                    ImmoToolEnvironment.getFrame());
            return;
        }
        boolean confirm = ImmoToolUtils.showQuestionDialog(I18N.tr("Do you really want to remove property export {0}?",
                "#" + currentExport.id), this);
        if (!confirm) {
            return;
        }
        // A queued job for this export is discarded only after the user has confirmed, and before
        // the delete task starts.
        if (AgencyExportHandler.hasExportJob(currentExport.id)) {
            AgencyExportHandler.removeExportJob(currentExport.id);
        }
        // RemoveTask.finished enables the buttons again.
        setButtonsEnabled(false);
        ImmoToolUtils.executeTask(new RemoveTask());
    }

    @Override
    protected void doHelp() {
        // Only delegates; no export-specific help handling is added.
        super.doHelp();
    }

    @Override
    protected void doShowActions(Component reference, int x, int y) {
        // The menu is rebuilt on every call, so the enabled states reflect the current export and
        // permissions.
        JPopupMenu menu = new JPopupMenu();
        // default actions
        menu.add(createDefaultCopyAction(currentExport != null && currentExport.id > 0l
                && AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS_EDIT)));
        // Copy is enabled from the plugin-wide edit right alone, while removal uses
        // mayRemoveExport, which also includes the record's delete right.
        menu.add(createDefaultRemoveAction(currentExport != null && currentExport.id > 0l
                && mayRemoveExport));
        // addon actions
        boolean separatorAdded = false;
        // A separator is added once, just before the first addon item, so addons that return no
        // items leave no empty section.
        for (ExportViewExtension addon : addons) {
            JMenuItem[] items = addon.createActionMenuItems(currentExport);
            if (ArrayUtils.isEmpty(items)) {
                continue;
            }
            for (JMenuItem item : items) {
                if (!separatorAdded) {
                    separatorAdded = true;
                    menu.addSeparator();
                }
                menu.add(item);
            }
        }
        // This separator is always added, even when there are no addon items.
        menu.addSeparator();
        // export actions
        if (currentExport != null && currentExport.id > 0l) {
            // The export action is offered only for saved exports, because it needs a positive id.
            menu.add(new AgencyPlugin.ExportObjectsAction(currentExport.id));
        }
        // print notes
        menu.add(notesPanel.notesField.getPrintAction());
        // The menu is shown at the given position relative to the reference component.
        menu.show(reference, x, y);
    }

    @Override
    protected void doSubmit() {
        // For a new export, mayEditExport equals the plugin-wide edit right, because a fresh
        // object carries no record permission.
        if (!mayEditExport) {
            ImmoToolUtils.showMessageWarningDialog(I18N.tr("Access denied!"), this);
            return;
        }
        if (!validateTabs()) {
            return;
        }
        // 0 stands for a new export that has not been stored yet.
        long exportId = (currentExport != null) ? currentExport.id : 0l;
        // Saving while a job runs requires the user to cancel that job first; declining aborts the
        // submit.
        if (exportId > 0l && AgencyExportHandler.isJobRunning(exportId)) {
            boolean confirm = ImmoToolUtils.showQuestionDialog("<html><b>" + I18N.tr(
                    "You are currently exporting properties through this interface!") + "</b><br>"
                    + I18N.tr("Do you want cancel the running export process in order to save the interface?")
                    + "</html>", this);
            if (!confirm) {
                return;
            }
            AgencyExportHandler.removeExportJob(exportId);
        }
        setButtonsEnabled(false);
        // The false flag updates the existing row, or inserts one when the export is new.
        ImmoToolUtils.executeTask(new SubmitTask(getTabs(), false));
    }

    @Override
    protected void doViewNext() {
        // 0 means no neighbour is known, for example before the background load has finished.
        if (nextExportId <= 0l) {
            return;
        }
        setButtonsEnabled(false);
        ImmoToolProject app = ImmoToolProject.getAppInstance();
        // The view task is given this panel and the neighbour id to show the next export here.
        ImmoToolUtils.executeTask(new AgencyExportViewTask(
                app.getDbDriver(), nextExportId, this));
    }

    @Override
    protected void doViewPrevious() {
        // Same rule as doViewNext, using the previous neighbour.
        if (prevExportId <= 0l) {
            return;
        }
        setButtonsEnabled(false);
        ImmoToolProject app = ImmoToolProject.getAppInstance();
        ImmoToolUtils.executeTask(new AgencyExportViewTask(
                app.getDbDriver(), prevExportId, this));
    }

    public long getCurrentExportId() {
        // Returns 0 when no export is set. Otherwise it returns the export's id, which is 0 for an
        // unsaved export.
        return (currentExport != null) ? currentExport.id : 0l;
    }

    @Override
    protected Icon getHeaderIcon() {
        return ImmoToolEnvironment.getResourceIcon("file_export.png", 32);
    }

    @Override
    protected String getHeaderTitle() {
        StringBuilder builder = new StringBuilder();
        // A saved export gives a title such as "Property export #12"; otherwise the title ends in
        // "(new)".
        if (currentExport != null && currentExport.id >= 1l) {
            builder.append(StringUtils.capitalize(I18N.tr("property export"))).append(" #").append(currentExport.id);
        } else {
            builder.append(StringUtils.capitalize(I18N.tr("property export"))).append(" (").append(I18N.tr("new")).append(")");
        }
        return builder.toString();
    }

    @Override
    public String getTabTitle() {
        StringBuilder builder = new StringBuilder();
        if (currentExport != null && currentExport.id >= 1l) {
            // Builds the same text as the header title, so the tab and the header stay in step.
            builder.append(StringUtils.capitalize(I18N.tr("property export"))).append(" #").append(currentExport.id);
        } else {
            builder.append(StringUtils.capitalize(I18N.tr("property export"))).append(" (").append(I18N.tr("new")).append(")");
        }
        return builder.toString();
    }

    @Override
    public String getTabToolTipText() {
        StringBuilder builder = new StringBuilder();
        if (currentExport != null && currentExport.id >= 1l) {
            // A null name becomes empty through trimToEmpty. Longer names are cut to 50
            // characters, ending in an ellipsis, and then wrapped in double quotes.
            builder.append(I18N.tr("Edit property export {0}.",
                    '"' + StringUtils.abbreviate(StringUtils.trimToEmpty(currentExport.name), 50) + '"'));
        } else {
            builder.append(I18N.tr("Create a new property export."));
        }
        return builder.toString();
    }

    @Override
    protected void init() {
        super.init();
        // load addons
        addons = new ArrayList<ExportViewExtension>();
        try {
            for (ExportViewExtension addon : AgencyPluginUtils.getExportViewExtensions()) {
                addons.add(addon);
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't load addons!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    protected boolean isLoadedInBackground() {
        // Returning true only for saved exports means doLoadInBackground, with its neighbour
        // lookup, runs only when currentExport has a real id.
        return (currentExport != null && currentExport.id > 0l);
    }

    @Override
    protected void setButtonsEnabled(boolean enabled) {
        super.setButtonsEnabled(enabled);
        // Ids below 1 mark an export that has not been saved.
        boolean newExport = (currentExport == null || currentExport.id < 1l);
        // Submit needs both the general enabled state and the edit right.
        boolean allowEdit = enabled && mayEditExport;
        submitAction.setEnabled(allowEdit);
        closeAction.setEnabled(enabled);
        helpAction.setEnabled(enabled);
        showActionsAction.setEnabled(enabled);
        // Navigation also needs a saved export and a known neighbour. For example, with
        // nextExportId 0 the next button stays off even when enabled is true.
        viewNextAction.setEnabled(enabled && !newExport && nextExportId > 0l);
        viewPrevAction.setEnabled(enabled && !newExport && prevExportId > 0l);
    }

    public void setExport(DbAgencyExport export) {
        // After this line currentExport is never null, which the id checks elsewhere partly rely
        // on.
        currentExport = (export != null) ? export : new DbAgencyExport();
        // The neighbour ids are cleared until the next background load fills them again.
        nextExportId = 0l;
        prevExportId = 0l;
        // check export permissions
        mayEditExport = AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS_EDIT);
        mayRemoveExport = AgencyPlugin.isUserAllowedTo(AgencyPermission.EXPORTS_REMOVE);
        // A record-level permission can only narrow the plugin-wide rights. A null permission
        // leaves them unchanged.
        if (currentExport.permission != null) {
            ImmoToolProject app = ImmoToolProject.getAppInstance();
            DbUser user = app.getUser();
            mayEditExport = mayEditExport && currentExport.permission.canWrite(
                    user, currentExport.ownerUserId, currentExport.ownerGroupId);
            mayRemoveExport = mayRemoveExport && currentExport.permission.canDelete(
                    user, currentExport.ownerUserId, currentExport.ownerGroupId);
        }
        // initialize tabs
        for (AbstractMainViewTab tab : getTabs()) {
            // Tabs not found in the tabbed pane are skipped.
            int tabIndex = indexOf(tab);
            if (tabIndex < 0) {
                continue;
            }
            // Each tab is disabled before its load; this method does not enable it again.
            getTabbedPane().setEnabledAt(tabIndex, false);
            try {
                ((AbstractTab) tab).load(currentExport);
            } catch (Exception ex) {
                // A failing tab is logged, and the remaining tabs still load.
                LOGGER.error("Can't load tab '" + tab.getTabTitle() + "'!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
        // Refreshes the texts that depend on the export, such as the titles that switch from
        // "(new)" to "#id".
        updateLocalization();
    }

    @Override
    protected void tabComponentAdded(ContainerEvent event) {
        super.tabComponentAdded(event);
        // Each AbstractTab gets a back-reference to this panel when it is added, and loses it when
        // it is removed below.
        Component component = event.getChild();
        if (component instanceof AbstractTab) {
            AgencyExportViewPanel.AbstractTab tab = (AgencyExportViewPanel.AbstractTab) component;
            tab.setViewPanel(this);
        }
    }

    @Override
    protected void tabComponentRemoved(ContainerEvent event) {
        super.tabComponentRemoved(event);
        Component component = event.getChild();
        if (component instanceof AbstractTab) {
            AgencyExportViewPanel.AbstractTab tab = (AgencyExportViewPanel.AbstractTab) component;
            tab.setViewPanel(null);
        }
    }

    /**
     * Skips non-AbstractTab tabs and the setup tab. It clears every other tab's save warnings
     * before passing the new format to it.
     */
    protected void updateFormat(AbstractFormat format) {
        for (AbstractMainViewTab tab : getTabs()) {
            if (!(tab instanceof AbstractTab) || tab == setupPanel) {
                continue;
            }
            ((AgencyExportViewPanel.AbstractTab) tab).saveWarnings.clear();
            ((AgencyExportViewPanel.AbstractTab) tab).updateFormat(format);
        }
    }

    /**
     * Base class for the tabs of this view. SubmitTask calls save() on every tab, stores the
     * export, then calls saveFinished() and collects the warnings each tab has recorded.
     */
    public static abstract class AbstractTab extends AbstractMainViewTab {

        // View Panel
        private WeakReference<AgencyExportViewPanel> viewPanel = null;
        // SubmitTask warnings
        private List<String> saveWarnings = new ArrayList<String>();

        public AbstractTab() {
            super();
        }

        /**
         * SubmitTask clears the warnings before save() and reads them after saveFinished(), so
         * warnings from either step appear as status notifications.
         */
        protected final void addSaveWarning(String warning) {
            saveWarnings.add(warning);
        }

        public AgencyExportViewPanel getViewPanel() {
            // Returns null when the tab is not attached, or when the weakly held panel is no
            // longer reachable.
            return (viewPanel != null) ? viewPanel.get() : null;
        }

        /**
         * Called by setExport with a non-null export; any exception is logged there and does not
         * stop the other tabs.
         */
        public abstract void load(DbAgencyExport export) throws Exception;

        /**
         * Writes the tab's values into an export's data object.
         *
         * @param export data object
         * @throws Exception
         */
        public abstract void save(DbAgencyExport export) throws Exception;

        /**
         * Called after the export was written to the database.
         * <br>
         * This function will be called after the {@link #save(DbAgencyExport) save()}
         * method.
         *
         * @param con DB connection
         * @param project active OpenEstate-ImmoTool project
         * @param export data object
         * @throws SQLException
         * @throws IOException
         */
        public void saveFinished(Connection con, ImmoToolProject project, DbAgencyExport export)
                throws SQLException, IOException {
        }

        /**
         * Holds the panel weakly, so this reference alone does not keep the panel reachable.
         * Passing null clears it.
         */
        public void setViewPanel(AgencyExportViewPanel panel) {
            viewPanel = (panel != null) ? new WeakReference<AgencyExportViewPanel>(panel) : null;
        }

        /**
         * Does nothing by default; tabs override it to react to format changes forwarded by the
         * view's updateFormat.
         */
        protected void updateFormat(AbstractFormat format) {
        }
    }

    /**
     * Tab with a free-text notes field, whose print action is also offered in the action menu.
     */
    private final class NotesPanel extends AbstractTab {

        private ModificationHandler modificationHandler;
        private JXTitledSeparator title;
        private DefaultTextArea notesField;

        /**
         * The separator is created with an empty title, so updateLocalization must run after build
         * to set its text.
         */
        private NotesPanel() {
            super();
            build();
            updateLocalization();
        }

        private void build() {
            // Tracks the notes field against the value recorded in load(), which drives
            // isTabModified.
            modificationHandler = ImmoToolUtils.createModificationHandler();
            title = ImmoToolUtils.createHead2Separator("");
            notesField = new DefaultTextArea();
            // build panel
            setLayout(new BorderLayout(5, 5));
            add(title, BorderLayout.NORTH);
            add(notesField.createScrollPane(), BorderLayout.CENTER);
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("notes"));
        }

        @Override
        public boolean isTabModified() {
            return modificationHandler.isModified();
        }

        @Override
        public void load(DbAgencyExport export) {
            // Null notes are shown as an empty field.
            notesField.setText((export != null) ? StringUtils.trimToEmpty(export.notes) : "");
            // Moves the caret to the start, so a long note is shown from the top.
            notesField.setCaretPosition(0);
            // The handler is cleared and then given the field, so the freshly loaded text becomes
            // the baseline for "not modified".
            modificationHandler.clear();
            modificationHandler.putValue(notesField);
        }

        @Override
        public void save(DbAgencyExport export) {
            // Whitespace at both ends is dropped; for example, "  call back \n" is stored as "call
            // back".
            export.notes = notesField.getText().trim();
        }

        @Override
        protected void updateLocalization() {
            super.updateLocalization();
            title.setTitle(StringUtils.capitalize(I18N.tr("notes about the property export")));
        }
    }

    /**
     * Tab for choosing the owner user, the owner group and the access permission of the export. It
     * is added only for remote projects.
     */
    private final class PermissionsTab extends AbstractTab {

        private ImmoToolPermissionPanel form;
        /**
         * Mirrors whether the last background load succeeded. isTabEnabled returns it, so the tab
         * stays disabled until the form is filled.
         */
        private boolean loaded = false;

        public PermissionsTab() {
            super();
            build();
        }

        private void build() {
            form = new ImmoToolPermissionPanel();
            form.setBorder(Paddings.DIALOG);
            JScrollPane scrollPane = new JScrollPane(form);
            scrollPane.setBorder(Paddings.EMPTY);
            // build panel
            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.EMPTY);
            add(scrollPane, BorderLayout.CENTER);
        }

        @Override
        public void doLoadInBackground(Connection con) throws Exception {
            // Resetting the flag first keeps the tab disabled while loading and after any failure.
            loaded = false;
            try {
                ImmoToolProject app = ImmoToolProject.getAppInstance();
                DbExtension ext = app.getDbExtension();
                DbUser user = app.getUser();
                // reset form
                if (currentExport != null && currentExport.id > 0l) {
                    // A saved export keeps its stored owner, group and permission.
                    form.setPermission(currentExport.ownerUserId, currentExport.ownerGroupId, currentExport.permission);
                } else {
                    // A new export defaults to the current user as owner, no group and no
                    // permission.
                    form.setPermission(user.id, 0l, null);
                }
                // initialize all user groups
                form.load(con, ext.getUserHandler(), user, ext.getBaseGroupName());
                // Only set after the groups have loaded without error.
                loaded = true;
            } catch (Exception ex) {
                LOGGER.warn("Can't load permissions!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                loaded = false;
            }
        }

        @Override
        public String getTabTitle() {
            return form.getTitle();
        }

        @Override
        public boolean isLoadedInBackground() {
            // Always true, so doLoadInBackground runs for this tab and fills the form.
            return true;
        }

        @Override
        public boolean isTabEnabled() {
            return loaded;
        }

        @Override
        public void load(DbAgencyExport export) {
            // Only resets the form; the real owner and permission values are set in
            // doLoadInBackground.
            loaded = false;
            // initialize user and group selection
            form.setPermission(0l, 0l, null);
        }

        @Override
        public void save(DbAgencyExport export) {
            // save user, group and permission selection
            export.permission = form.getSelectedPermission();
            // The permission is always overwritten, but the owner and group ids change only when a
            // selection exists; otherwise the values already on the export are kept.
            DbUser owner = form.getSelectedOwner();
            if (owner != null) {
                export.ownerUserId = owner.id;
            }
            DbGroup group = form.getSelectedGroup();
            if (group != null) {
                export.ownerGroupId = group.id;
            }
        }
    }

    /**
     * Deletes the current export from the database. It returns false when the user declines to
     * remove a locked export.
     */
    private class RemoveTask extends ImmoToolTask<Boolean, Void> {

        @Override
        protected Boolean doInBackground() throws Exception {
            ImmoToolProject app = ImmoToolProject.getAppInstance();
            DbAgencyExportsHandler exportsHandler = AgencyPlugin.getDbAgencyExtension().getExportsHandler();
            Connection con = null;
            try {
                con = app.getDbConnection();
                // reload export-data from database
                DbAgencyExport export = exportsHandler.getExport(con, currentExport.id);
                if (export == null) {
                    throw new Exception("Can't find interface #" + currentExport.id + "!");
                }
                // confirm removal of a locked export
                if (export.isLocked()) {
                    boolean confirm = ImmoToolUtils.showQuestionDialog("<html><b>" + I18N.tr(
                            "An export was started through this interface!") + "</b><br>"
                            + I18N.tr("Maybe the last export did not finish successfully or another user started the export process.")
                            + "<br>"
                            + I18N.tr("Do you want to continue to remove the interface nevertheless?")
                            + "</html>", AgencyExportViewPanel.this);
                    if (!confirm) {
                        return false;
                    }
                }
                // delete export
                exportsHandler.removeExport(con, currentExport.id);
                return true;
            } finally {
                // The connection is closed on every path, including the early return and any
                // exception.
                JdbcUtils.closeQuietly(con);
            }
        }

        @Override
        protected void failed(Throwable throwable) {
            super.failed(throwable);
            // Shows the error to the user on the application frame.
            ImmoToolUtils.showMessageErrorDialog("Can't delete property export!", throwable, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            // Enables the buttons that doRemove disabled.
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(Boolean successful) {
            super.succeeded(successful);
            // Only a confirmed deletion closes the tab; false leaves the view open.
            if (!Boolean.TRUE.equals(successful)) {
                return;
            }
            ImmoToolAppUtils.removeTab(AgencyExportViewPanel.this, true);
        }
    }

    private class SubmitTask extends ImmoToolTask<DbAgencyExport, Void> {

        /**
         * The tab array is taken when the task is created, and saving iterates over exactly these
         * tabs.
         */
        private final AbstractMainViewTab[] tabs;
        private final boolean saveAsCopy;
        /**
         * Collects the save warnings of all tabs, to be shown once the task succeeds.
         */
        private final List<String> warnings = new ArrayList<String>();

        public SubmitTask(AbstractMainViewTab[] tabs, boolean saveAsCopy) {
            this.tabs = tabs;
            this.saveAsCopy = saveAsCopy;
        }

        @Override
        protected DbAgencyExport doInBackground() throws Exception {
            ImmoToolProject app = ImmoToolProject.getAppInstance();
            DbAgencyExportsHandler exportsHandler = AgencyPlugin.getDbAgencyExtension().getExportsHandler();
            warnings.clear();
            // save form to database
            Connection con = null;
            try {
                if (saveAsCopy) {
                    // Copy mode clears the id on the panel's own export object before anything
                    // else, so the branch below creates a new row instead of loading the original.
                    // The old id is never restored, even if saving fails later.
                    currentExport.id = 0l;
                }
                con = app.getDbConnection();
                // load existing or create a new DbAgencyExport instance
                final DbAgencyExport export;
                // In copy mode the id was just set to 0, so this takes the branch that creates a
                // new object.
                if (currentExport != null && currentExport.id >= 1l) {
                    // Loading the stored record and its settings first means fields that no tab
                    // writes keep their database values.
                    export = exportsHandler.getExport(con, currentExport.id);
                    exportsHandler.loadExportSettings(con, export);
                } else {
                    export = new DbAgencyExport();
                }
                // check for a lock held by another process
                if (export.id > 0l && export.isLockedByAnotherProcess()) {
                    boolean confirm = ImmoToolUtils.showQuestionDialog("<html><b>" + I18N.tr(
                            "An export was started through this interface!") + "</b><br>"
                            + I18N.tr("Maybe the last export did not finish successfully or another user started the export process.")
                            + "<br>"
                            + I18N.tr("Do you want to continue to save the interface nevertheless?")
                            + "</html>", AgencyExportViewPanel.this);
                    if (!confirm) {
                        return null;
                    }
                }
                // save tabs
                for (AbstractMainViewTab tab : tabs) {
                    if (!(tab instanceof AbstractTab)) {
                        continue;
                    }
                    AbstractTab exportTab = (AbstractTab) tab;
                    exportTab.saveWarnings.clear();
                    exportTab.save(export);
                }
                // save export to data
                export.lockTime = null; // reset export-lock
                // The lock time has been cleared on the object just before it is written.
                exportsHandler.saveExport(con, export, true, false);
                // post save export to data
                for (AbstractMainViewTab tab : tabs) {
                    if (!(tab instanceof AbstractTab)) {
                        continue;
                    }
                    AbstractTab exportTab = (AbstractTab) tab;
                    exportTab.saveFinished(con, app, export);
                    if (!exportTab.saveWarnings.isEmpty()) {
                        warnings.addAll(exportTab.saveWarnings);
                    }
                }
                return export;
            } finally {
                JdbcUtils.closeQuietly(con);
            }
        }

        @Override
        protected void failed(Throwable throwable) {
            super.failed(throwable);
            // Shows the error to the user on the application frame.
            ImmoToolUtils.showMessageErrorDialog("Can't save property export!", throwable, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void finished() {
            super.finished();
            // Enables the buttons that doSubmit and doCopy disabled.
            setButtonsEnabled(true);
        }

        @Override
        protected void succeeded(DbAgencyExport export) {
            super.succeeded(export);
            // null means the user declined the lock dialog, so the view is left unchanged.
            if (export == null) {
                return;
            }
            if (!warnings.isEmpty()) {
                for (String warning : warnings) {
                    // Each warning becomes its own status notification.
                    ImmoToolEnvironment.showStatusNotification(new StatusNotification.Warning(warning));
                }
            }
            // Shows the stored object, which after an insert or copy carries its new id. The
            // background load then refreshes the neighbour ids and the permissions tab.
            setExport(export);
            loadInBackground(ImmoToolProject.getAppInstance().getDbDriver());
        }
    }
}
