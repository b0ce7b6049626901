/*
 * Plugin entry class for the CRM. It reports its schema version, permissions and database objects
 * to the host application, and installs, updates, repairs and uninstalls its schema through the
 * DbCrmExtension that matches a driver. It also offers static helpers for icons and permission
 * checks. The extension for the current project is held in one static field that is set through
 * setDbCrmExtension. The nested actions read that field and the project user's permissions when
 * they are constructed to decide their enabled state, and when performed they open forms, tabs or
 * background tasks.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.extensions.DbCrmExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.tree.TreeModel;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The CRM plugin: activities and marketing actions with the addresses of the address book.
 */
public final class CrmPlugin extends ImmoToolProjectPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmPlugin.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmPlugin.class);

    /**
     * The plugin id is used both to look this plugin up in the environment and to scope the user's
     * permission checks.
     */
    public static final String ID = "OpenEstate-Tool-CRM";
    /**
     * Classpath folder of this plugin's icons, resolved with the plugin's own class loader in
     * getResourceIcon.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/crm/resources/";

    /**
     * Version of the database schema of this plugin.
     */
    public static final long API_VERSION = 5L;

    /**
     * Database extension for the current project.
     */
    private static DbCrmExtension dbCrmExtension = null;

    /**
     * Create the plugin; pf4j passes the wrapper, that {@link #getWrapper()} returns.
     *
     * @param wrapper wrapper of the plugin
     */
    public CrmPlugin(PluginWrapper wrapper) {
        // wrapper is a field inherited from the base class.
        this.wrapper = wrapper;
    }

    public long getApiVersion() {
        return API_VERSION;
    }

    /**
     * Get the matching database extension for the current project.
     *
     * @return database extension
     */
    public static DbCrmExtension getDbCrmExtension() {
        return dbCrmExtension;
    }

    public String getDescription() {
        return I18N.tr("Management of activities and customer relations.");
    }

    /**
     * Get current instance of this plugin.
     *
     * @return current instance
     */
    public static CrmPlugin getInstance() {
        // Resolves the plugin registered under ID and casts it to this class.
        return (CrmPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
    }

    @Override
    public ProjectPermission[] getPermissions() {
        // Returns all constants, parents included; the tree structure comes from their parent
        // links.
        return CrmPermission.values();
    }

    @Override
    public String[] getRequiredProcedures() {
        // Returns null while no extension is set for the current project, as getRequiredViews
        // does.
        return dbCrmExtension != null ? dbCrmExtension.getRequiredProcedures() : null;
    }

    @Override
    public String[] getRequiredViews() {
        return dbCrmExtension != null ? dbCrmExtension.getRequiredViews() : null;
    }

    /**
     * Get a icon from local resources.
     *
     * @param fileName   file name of the requested icon
     * @param resolution resolution of the requested icon
     * @return icon
     */
    public static Icon getResourceIcon(String fileName, int resolution) {
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, resolution, fileName, CrmPlugin.class.getClassLoader());
    }

    public String getTitle() {
        return I18N.tr("CRM");
    }

    @Override
    public String getUninstallQuery(String driver) throws IOException {
        // Unlike getUpdateHandler and repair, a missing extension for the driver is an error here.
        final DbCrmExtension crmExtension = DbCrmExtension.loadByDriver(driver);
        if (crmExtension == null)
            throw new IOException("Can't find a DbCrmExtension for driver '" + driver + "'!");
        return crmExtension.getUninstallQuery();
    }

    @Override
    public DbUpdateHandler getUpdateHandler(String driver) {
        final DbCrmExtension crmExtension = DbCrmExtension.loadByDriver(driver);
        // A missing extension is only logged, and null tells the caller there is no update
        // handler.
        if (crmExtension == null) {
            LOGGER.warn("Can't find a DbCrmExtension for driver '" + driver + "'!");
            return null;
        }
        return crmExtension.getUpdateHandler();
    }

    @Override
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        final DbCrmExtension crmExtension = DbCrmExtension.loadByDriver(driver);
        if (crmExtension == null)
            throw new SQLException("Can't find a DbCrmExtension for driver '" + driver + "'!");
        // The CRM schema is installed first. An exception from it skips the base class install
        // that follows.
        crmExtension.install(con);
        super.install(con, ext, driver, asPrimaryExtension);
    }

    /**
     * Check, if the current user has been granted a specific permission.
     *
     * @param permission required permission
     * @return permission granted
     */
    public static boolean isUserAllowedTo(CrmPermission permission) {
        // Returns false without an open project or without a user; otherwise the user's
        // permissions for this plugin's ID decide.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final DbUser user = (project != null) ? project.getUser() : null;
        return user != null && user.isAllowedTo(ID, permission);
    }

    @Override
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
        final DbCrmExtension crmExtension = DbCrmExtension.loadByDriver(driver);
        // Repair does nothing when no extension matches the driver.
        if (crmExtension != null) crmExtension.repair(con, driver);
    }

    /**
     * Set the matching database extension for the current project.
     *
     * @param ext database extension
     */
    public static void setDbCrmExtension(DbCrmExtension ext) {
        // This field is shared by all CRM windows and actions. While it is null, the table and
        // sidebar actions are disabled and the frame menu disables all of its items.
        dbCrmExtension = ext;
    }

    /**
     * An action, that opens the form of an activity.
     */
    public static final class ActivityFormAction extends AbstractI18nAction {

        /**
         * A positive id shows that activity; 0 means a new one of the kind held in type.
         */
        private final long activityId;
        private final DbCrmActivity.Type type;

        /**
         * Create the action for an activity.
         *
         * @param activityId id of the activity, <code>0</code> for a new activity
         */
        public ActivityFormAction(long activityId) {
            super();
            this.activityId = activityId;
            this.type = null;
            setSmallIcon(getResourceIcon("crm.png", 16));
            // Viewing an existing activity needs only ACTIVITIES; creating one needs
            // ACTIVITIES_EDIT.
            setEnabled(isUserAllowedTo((activityId > 0) ? CrmPermission.ACTIVITIES : CrmPermission.ACTIVITIES_EDIT));
            updateLocalization();
        }

        /**
         * Create the action for a new activity.
         *
         * @param type kind of the new activity
         */
        public ActivityFormAction(DbCrmActivity.Type type) {
            super();
            this.activityId = 0L;
            this.type = type;
            // A typed action shows the icon of its kind, and the generic one falls back to the CRM
            // icon.
            setSmallIcon((type != null) ? type.getIcon(16) : getResourceIcon("crm.png", 16));
            setEnabled(isUserAllowedTo(CrmPermission.ACTIVITIES_EDIT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (activityId > 0) {
                // An existing activity is loaded by a background task using the current project's
                // driver.
                ImmoToolUtils.executeTask(new CrmActivityViewTask(
                        ImmoToolProject.getAppInstance().getDbDriver(), activityId));
            } else {
                // A new activity opens in a new tab, created for the given kind when there is one.
                final CrmActivityViewPanel panel = (type != null)
                        ? CrmActivityViewPanel.createTab(type) : CrmActivityViewPanel.createTab();
                ImmoToolAppUtils.showTab(panel);
            }
        }

        @Override
        protected void updateLocalization() {
            if (activityId > 0) {
                setName(StringUtils.capitalize(I18N.tr("show activity")));
                setShortDescription(I18N.tr("Show details about the activity."));
            } else if (type == null) {
                setName(StringUtils.capitalize(I18N.tr("new activity")));
                setShortDescription(I18N.tr("Add a new activity."));
            } else {
                // Kinds without their own wording reach the default branch and get the generic
                // name followed by the kind's translation.
                switch (type) {
                    case PHONE:
                        setName(StringUtils.capitalize(I18N.tr("new phone activity")));
                        setShortDescription(I18N.tr("Add a new phone activity."));
                        break;
                    case EMAIL:
                        setName(StringUtils.capitalize(I18N.tr("new e-mail activity")));
                        setShortDescription(I18N.tr("Add a new e-mail activity."));
                        break;
                    case FAX:
                        setName(StringUtils.capitalize(I18N.tr("new fax activity")));
                        setShortDescription(I18N.tr("Add a new fax activity."));
                        break;
                    case LETTER:
                        setName(StringUtils.capitalize(I18N.tr("new letter activity")));
                        setShortDescription(I18N.tr("Add a new letter activity."));
                        break;
                    case PERSONAL:
                        setName(StringUtils.capitalize(I18N.tr("new personal activity")));
                        setShortDescription(I18N.tr("Add a new personal activity."));
                        break;
                    default:
                        setName(StringUtils.capitalize(I18N.tr("new activity")) + " / " + type.getTranslation());
                        setShortDescription(I18N.tr("Add a new activity."));
                }
            }
        }
    }

    /**
     * An action, that opens the table of activities.
     */
    public static final class ActivityTableAction extends AbstractI18nAction {

        private final DbCrmActivity.Type type;
        /**
         * When false, an open table for the same kind is selected instead of opening another.
         */
        private final boolean openNewTab;

        /**
         * Create the action.
         *
         * @param type       show only activities of this kind, <code>null</code> for all
         * @param openNewTab open another table, even if one is open already
         */
        public ActivityTableAction(DbCrmActivity.Type type, boolean openNewTab) {
            super();
            this.type = type;
            this.openNewTab = openNewTab;
            setSmallIcon((type != null) ? type.getIcon(16) : getResourceIcon("crm.png", 16));
            // The action needs both a database extension and ACTIVITIES.
            setEnabled(getDbCrmExtension() != null && isUserAllowedTo(CrmPermission.ACTIVITIES));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (!openNewTab) {
                for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(CrmActivityTablePanel.class)) {
                    final CrmActivityTablePanel table = (CrmActivityTablePanel) tab;
                    // Kinds are compared by identity, so a null type matches only a tab that shows
                    // all kinds.
                    if (table.getCurrentType() == type) {
                        ImmoToolAppUtils.selectTab(table);
                        return;
                    }
                }
            }
            final CrmActivityTablePanel panel = CrmActivityTablePanel.createTab(type);
            ImmoToolAppUtils.showTab(panel);
            // The new tab is refreshed after it is shown, which starts loading its rows.
            panel.doRefresh();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show activities")));
            setShortDescription(I18N.tr("Show a table of activities."));
        }
    }

    /**
     * An action, that opens the form of a marketing action.
     */
    public static final class MarketingFormAction extends AbstractI18nAction {

        /**
         * 0 stands for a new marketing action; any other value is the id passed to the dialog.
         */
        private final long marketingId;

        /**
         * Create the action for a new marketing action.
         */
        public MarketingFormAction() {
            this(0L);
        }

        /**
         * Create the action for a marketing action.
         *
         * @param marketingId id of the marketing action, <code>0</code> for a new one
         */
        public MarketingFormAction(long marketingId) {
            super();
            this.marketingId = marketingId;
            setSmallIcon(getResourceIcon("crm.png", 16));
            // Showing an existing action needs MARKETINGS, and a new one needs MARKETINGS_EDIT.
            // The dialog's submit button separately needs MARKETINGS_EDIT, so a user with only
            // MARKETINGS can view an action but not save it.
            setEnabled(isUserAllowedTo((marketingId > 0) ? CrmPermission.MARKETINGS : CrmPermission.MARKETINGS_EDIT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Blocks until the modal dialog closes.
            CrmMarketingDialog.showDialog(marketingId);
        }

        @Override
        protected void updateLocalization() {
            if (marketingId > 0) {
                setName(StringUtils.capitalize(I18N.tr("show marketing")));
                setShortDescription(I18N.tr("Show details about the marketing action."));
            } else {
                setName(StringUtils.capitalize(I18N.tr("new marketing action")));
                setShortDescription(I18N.tr("Create a new marketing action."));
            }
        }
    }

    /**
     * An action, that opens the table of marketing actions.
     */
    public static final class MarketingTableAction extends AbstractI18nAction {

        private final boolean openNewTab;

        /**
         * Create the action.
         *
         * @param openNewTab open another table, even if one is open already
         */
        public MarketingTableAction(boolean openNewTab) {
            super();
            this.openNewTab = openNewTab;
            setSmallIcon(getResourceIcon("crm.png", 16));
            // The action needs both a database extension and MARKETINGS.
            setEnabled(getDbCrmExtension() != null && isUserAllowedTo(CrmPermission.MARKETINGS));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Unless openNewTab is set, an open marketing table tab is selected instead of
            // creating a new one.
            final AbstractMainTab tab = openNewTab ? null : ImmoToolAppUtils.getTab(CrmMarketingTablePanel.class);
            if (tab != null) {
                ImmoToolAppUtils.selectTab(tab);
                return;
            }
            final CrmMarketingTablePanel panel = new CrmMarketingTablePanel();
            ImmoToolAppUtils.showTab(panel);
            panel.doRefresh();
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("show marketings")));
            setShortDescription(I18N.tr("Show a table of marketing actions."));
        }
    }

    /**
     * An action, that reloads the CRM view in the sidebar.
     */
    public static final class SidebarRefreshAction extends AbstractI18nAction {

        public SidebarRefreshAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            // The action is enabled only with a database extension and USE_PLUGIN. Calling
            // actionPerformed directly, as the marketing dialog does, bypasses this state, so the
            // checks inside actionPerformed are what guard it.
            setEnabled(getDbCrmExtension() != null && isUserAllowedTo(CrmPermission.USE_PLUGIN));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The tree is taken before the task starts, and the model built in the background is
            // later applied to this same tree.
            final CrmFrameSidebarExtension.Tree tree = CrmFrameSidebarExtension.getCurrentSidebarTree();
            // Without a sidebar tree or a database extension there is nothing to refresh.
            if (tree == null || getDbCrmExtension() == null) return;
            ImmoToolUtils.executeTask(new ImmoToolTask<TreeModel, Void>() {
                @Override
                protected TreeModel doInBackground() throws Exception {
                    final ImmoToolProject project = ImmoToolProject.getAppInstance();
                    Connection c = null;
                    try {
                        // The connection is opened in the background task and closed quietly in
                        // finally, also when building the model fails.
                        c = project.getDbConnection();
                        return CrmFrameSidebarExtension.createTreeModel(project, c,
                                getDbCrmExtension().getCrmMarketingHandler());
                    } finally {
                        JdbcUtils.closeQuietly(c);
                    }
                }

                @Override
                protected void succeeded(TreeModel model) {
                    // The base behaviour runs first. Then the new model replaces the old one, and
                    // the tree's nodes are expanded.
                    super.succeeded(model);
                    tree.setModel(model);
                    tree.expandAll();
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
            setShortDescription(I18N.tr("Refresh CRM view in the sidebar."));
        }
    }
}
