/*
 * Registers the address book as a project plugin and holds the state its other classes share. A
 * static DbContactsExtension for the open project is set from outside and read by the actions,
 * getRequiredProcedures and getRequiredViews. install, repair, getUpdateHandler and
 * getUninstallQuery instead look up an extension by driver themselves. Permissions are checked
 * against the user of the open project. The nested actions decide at construction whether they are
 * enabled, and each opens a tab, a dialog or a background import.
 */
package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.utils.ProjectPermission;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The contacts plugin: an address book with groups in the project database.
 */
public final class ContactsPlugin extends ImmoToolProjectPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsPlugin.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsPlugin.class);

    /**
     * Used by getInstance to find the registered plugin and by isUserAllowedTo as the plugin key
     * of the user's permissions.
     */
    public static final String ID = "OpenEstate-Tool-Contacts";
    /**
     * Classpath folder of the plugin's icons, read by getResourceIcon with this class's loader.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/contacts/resources/";

    /**
     * Version of the database schema of this plugin.
     */
    public static final long API_VERSION = 8L;

    /**
     * Database extension for the current project.
     */
    private static DbContactsExtension dbContactsExtension = null;

    /**
     * Create the plugin; pf4j passes the wrapper, that {@link #getWrapper()} returns.
     *
     * @param wrapper wrapper of the plugin
     */
    public ContactsPlugin(PluginWrapper wrapper) {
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
    public static DbContactsExtension getDbContactsExtension() {
        // Null until an extension is set, and again after it is set to null; the actions check
        // this to disable themselves.
        return dbContactsExtension;
    }

    /**
     * Get current instance of this plugin.
     *
     * @return current instance
     */
    public static ContactsPlugin getInstance() {
        // Casts the plugin registered under ID, which must be this class.
        return (ContactsPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
    }

    @Override
    public ProjectPermission[] getPermissions() {
        // The grantable permissions are every constant of ContactsPermission.
        return ContactsPermission.values();
    }

    @Override
    public String[] getRequiredProcedures() {
        // Returns null while no extension is set, as does getRequiredViews.
        return dbContactsExtension != null ? dbContactsExtension.getRequiredProcedures() : null;
    }

    @Override
    public String[] getRequiredViews() {
        return dbContactsExtension != null ? dbContactsExtension.getRequiredViews() : null;
    }

    /**
     * Get a icon from local resources.
     *
     * @param fileName   file name of the requested icon
     * @param resolution resolution of the requested icon
     * @return icon
     */
    public static Icon getResourceIcon(String fileName, int resolution) {
        // The shared helper takes the folder, resolution and name in that order, plus a loader
        // that can see this plugin's resources.
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, resolution, fileName, ContactsPlugin.class.getClassLoader());
    }

    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("addresses"));
    }

    @Override
    public String getUninstallQuery(String driver) throws IOException {
        // The extension is found from the driver name, not from the open project.
        final DbContactsExtension obj = DbContactsExtension.loadByDriver(driver);
        // Unlike getUpdateHandler, a missing extension is an error here.
        if (obj == null)
            throw new IOException("Can't find a DbContactsExtension for driver '" + driver + "'!");
        return obj.getUninstallQuery();
    }

    @Override
    public DbUpdateHandler getUpdateHandler(String driver) {
        final DbContactsExtension obj = DbContactsExtension.loadByDriver(driver);
        if (obj == null) {
            // A missing extension is only logged, and null is returned as the handler.
            LOGGER.warn("Can't find a DbContactsExtension for driver '" + driver + "'!");
            return null;
        }
        return obj.getUpdateHandler();
    }

    @Override
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        final DbContactsExtension obj = DbContactsExtension.loadByDriver(driver);
        if (obj == null)
            throw new SQLException("Can't find a DbContactsExtension for driver '" + driver + "'!");
        // The schema is created first, so the default groups below have tables to go into.
        obj.install(con);
        // a new address book starts with two groups, business and private, as the older plug-in made them
        for (String name : new String[]{I18N.tr("business"), I18N.tr("private")}) {
            final DbContactsGroup group = new DbContactsGroup();
            // The name is translated, then capitalized, so it starts upper case in any
            // translation.
            group.name = StringUtils.capitalize(name);
            // Saved over the same connection as the install, into the schema just created.
            obj.getContactsHandler().saveGroup(con, group);
        }
        // The superclass install runs last, after the schema and default groups exist.
        super.install(con, ext, driver, asPrimaryExtension);
    }

    /**
     * Check, if the current user has been granted a specific permission.
     *
     * @param permission required permission
     * @return permission granted
     */
    public static boolean isUserAllowedTo(ContactsPermission permission) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final DbUser user = (project != null) ? project.getUser() : null;
        // Without an open project or without a user, every permission is refused.
        return user != null && user.isAllowedTo(ID, permission);
    }

    @Override
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
        final DbContactsExtension obj = DbContactsExtension.loadByDriver(driver);
        // Unlike install, repair quietly does nothing when no extension matches the driver.
        if (obj != null) obj.repair(con, driver);
    }

    /**
     * Set the matching database extension for the current project.
     *
     * @param ext database extension
     */
    public static void setDbContactsExtension(DbContactsExtension ext) {
        // ContactsProjectExtension passes the extension for the project on opening and null on
        // closing.
        dbContactsExtension = ext;
    }

    /**
     * An action, that opens the form of an address entry.
     */
    public static final class EntryFormAction extends AbstractI18nAction {

        /**
         * Zero stands for a new entry; positive ids name existing entries.
         */
        private final long entryId;

        /**
         * Create the action.
         *
         * @param entryId id of the address entry, <code>0</code> for a new entry
         */
        public EntryFormAction(long entryId) {
            super();
            this.entryId = entryId;
            setSmallIcon(getResourceIcon("edit_user.png", 16));
            // Existing entries are enabled whatever the permissions; for id 0, a user without
            // ENTRIES_EDIT gets a disabled action.
            setEnabled(entryId > 0 || isUserAllowedTo(ContactsPermission.ENTRIES_EDIT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // New and existing entries both open through createTab with the stored id.
            ImmoToolAppUtils.showTab(ContactsEntryViewPanel.createTab(entryId));
        }

        @Override
        protected void updateLocalization() {
            // A positive id gives "show address"; zero or below gives "new address".
            setName(StringUtils.capitalize((entryId > 0) ? I18N.tr("show address") : I18N.tr("new address")));
        }
    }

    /**
     * An action, that opens the table of the address book entries.
     */
    public static final class EntryTableAction extends AbstractI18nAction {

        public EntryTableAction() {
            super();
            setSmallIcon(getResourceIcon("vcard.png", 16));
            // Needs both a database extension and the USE_PLUGIN permission.
            setEnabled(getDbContactsExtension() != null && isUserAllowedTo(ContactsPermission.USE_PLUGIN));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // An open table tab is selected instead of opening a second one.
            final AbstractMainTab tab = ImmoToolAppUtils.getTab(ContactsEntryTableTab.class);
            if (tab != null) {
                ImmoToolAppUtils.selectTab(tab);
            } else {
                ImmoToolAppUtils.showTab(new ContactsEntryTableTab());
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("my addresses")));
            setShortDescription(I18N.tr("Show a table of addressbook entries."));
        }
    }

    /**
     * An action, that imports the addresses of a vCard file.
     */
    public static final class ImportVCardAction extends AbstractI18nAction {

        public ImportVCardAction() {
            super();
            setSmallIcon(getResourceIcon("vcard.png", 16));
            // Importing needs the ENTRIES_IMPORT permission rather than USE_PLUGIN.
            setEnabled(getDbContactsExtension() != null && isUserAllowedTo(ContactsPermission.ENTRIES_IMPORT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle(I18N.tr("Please select a vCard file for import."));
            chooser.setFileFilter(new FileNameExtensionFilter(I18N.tr("vCard files"), "vcf", "vcard"));
            // Cancelling the chooser ends the action without importing.
            if (chooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION) return;
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // The task gets the project's driver, the handler of the current extension and the
            // chosen file, and is started by executeTask below.
            final ContactsEntryImportVCardTask task = new ContactsEntryImportVCardTask(project.getDbDriver(),
                    getDbContactsExtension().getContactsHandler(), chooser.getSelectedFile()) {
                @Override
                protected void succeeded(Integer result) {
                    // The base handling runs first. result is passed twice, once to choose the
                    // singular or plural form and once to fill {0}; for example, 1 gives "1
                    // entry".
                    super.succeeded(result);
                    ImmoToolEnvironment.showStatusNotification(I18N.trn("{0} entry", "{0} entries", result, result));
                    final AbstractMainTab tab = ImmoToolAppUtils.getTab(ContactsEntryTableTab.class);
                    // An open table tab is refreshed so the imported entries appear in it.
                    if (tab != null) tab.doRefresh();
                }

                @Override
                protected void failed(Throwable t) {
                    // The base failure handling runs before the error dialog is shown.
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't import addresses!"), t,
                            ImmoToolEnvironment.getFrame());
                }
            };
            ImmoToolUtils.executeTask(task);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("import from vCard")));
        }
    }

    /**
     * An action, that starts the wizard for a bulk letter to the addresses of a group.
     */
    public static final class BulkLetterAction extends AbstractI18nAction {

        public BulkLetterAction() {
            super();
            // Unlike the other actions, this one sets no icon.
            setEnabled(getDbContactsExtension() != null && isUserAllowedTo(ContactsPermission.USE_PLUGIN));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // Null comes from a cancel, a load error or an empty group list, and in each case
            // nothing more is done.
            final DbContactsGroup group = ContactsGroupChooser.showDialog(project, ImmoToolEnvironment.getFrame());
            if (group == null) return;
            // The connection stays open until the bulk letter dialog call returns, and then
            // try-with-resources closes it.
            try (Connection c = project.getDbConnection()) {
                ContactsBulkLetterDialog.showDialog(
                        getDbContactsExtension().getContactsHandler().getGroupEntries(c, group.id));
            } catch (SQLException ex) {
                // The group id is logged so the failed load can be traced to its group.
                LOGGER.error("Can't load addresses of group #" + group.id + "!", ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load addresses!"), ex,
                        ImmoToolEnvironment.getFrame());
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("create bulk letter")));
            setShortDescription(I18N.tr("Start the wizard to create a new bulk letter."));
        }
    }
}
