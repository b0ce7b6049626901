/*
 * Provides the HSQLDB variant of the contacts database extension. It hands out shared handler
 * instances, lists the procedures and views the schema must contain, and names the two HSQL
 * drivers it serves. It installs the schema by running two SQL scripts loaded from classpath
 * resources under RESOURCE_PATH, first schema.sql and then routines.sql, followed by a CHECKPOINT.
 * It also builds an update handler that carries the uninstall query and adds foreign key updates
 * after upgrades from old schema versions.
 */
package com.jallalio.openestate.tool.contacts.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLogHandler;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.db.DbContactsUpdateListener;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsAdapter;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * HSQLDB implementation of the extension point {@link DbContactsExtension}.
 * <p>
 * The database schema is defined in {@code schema.sql} and the routines in {@code routines.sql}. Both are executed
 * by {@link #install(Connection)}.
 */
@Extension(points = DbContactsExtension.class)
public class HSqlDbContactsExtension extends DbContactsAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbContactsExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(HSqlDbContactsExtension.class);

    /**
     * Folder prefix that each script name is appended to, so it must end with a slash; for example
     * RESOURCE_PATH + "schema.sql". The update handler receives the same prefix to locate its own
     * scripts.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/contacts/db/hsql/resources/";
    /**
     * Created once per class and returned by every getContactsEntryLogHandler call, so all callers
     * share this one instance.
     */
    private static final DbContactsEntryLogHandler CONTACTS_ENTRY_LOG_HANDLER = new HSqlDbContactsEntryLogHandler();
    /**
     * Created once per class and returned by every getContactsHandler call, so all callers share
     * this one instance.
     */
    private static final DbContactsHandler CONTACTS_HANDLER = new HSqlDbContactsHandler();

    @Override
    public DbContactsEntryLogHandler getContactsEntryLogHandler() {
        return CONTACTS_ENTRY_LOG_HANDLER;
    }

    @Override
    public DbContactsHandler getContactsHandler() {
        return CONTACTS_HANDLER;
    }

    @Override
    public final String[] getRequiredProcedures() {
        // Builds a new array on each call, so a caller that changes it does not affect later
        // calls.
        return new String[]{
                "remove_immotool_logs",
                "remove_immotool_logs_changes",
                "save_immotool_contacts_entries_logs",
                "save_immotool_logs",
                "save_immotool_logs_changes",
                "remove_immotool_contacts_entries",
                "remove_immotool_contacts_entries_address",
                "remove_immotool_contacts_entries_settings",
                "remove_immotool_contacts_groups",
                "save_immotool_contacts_entries",
                "save_immotool_contacts_entries_settings",
                "save_immotool_contacts_groups",
                "set_immotool_contacts_entries_active",
                "set_immotool_contacts_entries_group"
        };
    }

    @Override
    public final String[] getRequiredViews() {
        return new String[]{
                "view_immotool_contacts_entries_logs",
                "view_immotool_logs_changes",
                "view_immotool_contacts_entries",
                "view_immotool_contacts_entries_files",
                "view_immotool_contacts_entries_files_content",
                "view_immotool_contacts_entries_settings",
                "view_immotool_contacts_groups"
        };
    }

    @Override
    public String[] getSupportedDrivers() {
        // Covers both the local and the remote HSQL driver; a driver name not listed here is not
        // served by this implementation.
        return new String[]{
                "HSQL.local",
                "HSQL.remote"
        };
    }

    @Override
    public String getUninstallQuery() throws IOException {
        // Reads uninstall.sql as one query string; an IOException from the resource read reaches
        // the caller.
        return readHsqlQuery("uninstall.sql");
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        String query = null;
        // A failed load is only logged, so the handler below is still built, but with a null
        // uninstall query.
        try {
            query = getUninstallQuery();
        } catch (IOException e) {
            LOGGER.warn("Can't load uninstall query!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }
        return new ContactsUpdateHandler(query, new DbContactsUpdateListener());
    }

    @Override
    public void install(Connection connection) throws IOException, SQLException {
        Statement statement = null;
        SqlFile sqlFile = null;
        try {
            // The statement is created before the scripts run so that the finally block can always
            // close it.
            statement = connection.createStatement();

            sqlFile = readHsqlFile("schema.sql");
            sqlFile.setConnection(connection);
            sqlFile.execute();
            // Releases the script reader after a successful run; the catch blocks do the same when
            // execution fails.
            sqlFile.closeReader();

            sqlFile = readHsqlFile("routines.sql");
            sqlFile.setConnection(connection);
            sqlFile.execute();
            sqlFile.closeReader();

            // HSQLDB CHECKPOINT writes the current database state to its files once both scripts
            // have succeeded.
            statement.execute("CHECKPOINT;");
        } catch (SqlToolError ex) {
            sqlFile.closeReader();
            connection.rollback();

            LOGGER.error("Can't execute schema!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new SQLException("Can't execute schema!");
        } catch (SQLException ex) {
            // sqlFile is still null if createStatement failed before any script was read.
            if (sqlFile != null) sqlFile.closeReader();
            connection.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(statement);
        }
    }

    /**
     * Resolves the resource through this class's class loader, so the scripts must be packaged
     * with this plugin.
     */
    private static SqlFile readHsqlFile(String fileName) throws IOException {
        return HSqlUtils.readHSqlFile(HSqlDbContactsExtension.RESOURCE_PATH + fileName,
                HSqlDbContactsExtension.class.getClassLoader());
    }

    private static String readHsqlQuery(String fileName) throws IOException {
        return HSqlUtils.readHSqlQuery(HSqlDbContactsExtension.RESOURCE_PATH + fileName,
                HSqlDbContactsExtension.class.getClassLoader());
    }

    @Override
    public void repair(Connection connection, AbstractDbDriver driver) throws SQLException {
        // Runs the base repair first, then refreshes the owner and group foreign keys of the
        // contact groups table.
        super.repair(connection, driver);
        HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_contacts_groups");
        HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_contacts_groups");
    }

    /**
     * Special {@link DbUpdateHandler} for the database contacts plugin.
     */
    private static final class ContactsUpdateHandler extends HSqlDbUpdateHandler {

        public ContactsUpdateHandler(String uninstallQuery, AbstractDbUpdateListener updateListener) {
            // Registers the updates as a plugin named "OpenEstate-Tool-Contacts" at the current
            // plugin API version, loading scripts from RESOURCE_PATH through the plugin's class
            // loader.
            super(
                    "OpenEstate-Tool-Contacts",
                    DbUpdateHandlerImpl.Type.PLUGIN,
                    ContactsPlugin.getInstance().getApiVersion(),
                    uninstallQuery,
                    HSqlDbContactsExtension.RESOURCE_PATH,
                    ContactsPlugin.class.getClassLoader(),
                    updateListener);
        }

        @Override
        public void updateFinished(
                Connection connection, AbstractDbDriver driver, DbExtension dbExtension,
                long versionBefore, long versionAfter) throws SQLException, IOException {
            // Runs the inherited update steps first. Both key updates depend only on the starting
            // version: an upgrade from 7 to 9 applies them, while an upgrade from 8 applies
            // neither.
            super.updateFinished(connection, driver, dbExtension, versionBefore, versionAfter);

            // update the owner foreign key of schemas older than version 8
            if (versionBefore < 8) {
                HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_contacts_groups");
            }

            // update the group foreign key of schemas older than version 8
            if (versionBefore < 8) {
                HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_contacts_groups");
            }
        }
    }

}
