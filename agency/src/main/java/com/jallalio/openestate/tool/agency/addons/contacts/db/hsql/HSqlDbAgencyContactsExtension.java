/*
 * HSQLDB implementation of the agency–contacts relation, registered as a pf4j extension that needs
 * both plugins. It hands out one shared handler instance, names the procedures and views that
 * handler requires, and lists the local and remote HSQLDB drivers as supported. Installing runs
 * schema.sql and then routines.sql from the resource path on the given connection, rolls back on a
 * script error and ends with a CHECKPOINT. Updates and uninstalling use uninstall.sql and the same
 * resource path.
 */
package com.jallalio.openestate.tool.agency.addons.contacts.db.hsql;

import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyContactsExtension;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlRemoteDriver;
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

/**
 * The interests of address entries in estates in a HSQLDB project: schema.sql and routines.sql
 * install the tables, views and procedures of {@link HSqlDbAgencyInterestsHandler}.
 */
@Extension(plugins = {"OpenEstate-Tool-Agency", "OpenEstate-Tool-Contacts"})
public class HSqlDbAgencyContactsExtension extends DbAgencyContactsExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyContactsExtension.class);
    private static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/addons/contacts/db/hsql/resources/";
    // One handler instance shared by every instance of this class.
    private static final DbAgencyInterestsHandler HANDLER = new HSqlDbAgencyInterestsHandler();

    @Override
    public DbAgencyInterestsHandler getInterestsHandler() {
        return HANDLER;
    }

    @Override
    public String[] getRequiredProcedures() {
        // The names come from the handler's constants, so the lists and the handler share one
        // definition.
        return new String[]{HSqlDbAgencyInterestsHandler.PROC_SAVE_INTERESTS,
                HSqlDbAgencyInterestsHandler.PROC_REMOVE_INTERESTS,
                HSqlDbAgencyInterestsHandler.PROC_SAVE_INTERESTS_OFFERS,
                HSqlDbAgencyInterestsHandler.PROC_REMOVE_INTERESTS_OFFERS};
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{HSqlDbAgencyInterestsHandler.VIEW_INTERESTS,
                HSqlDbAgencyInterestsHandler.VIEW_INTERESTS_OFFERS};
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{HSqlLocalDriver.NAME, HSqlRemoteDriver.NAME};
    }

    @Override
    public String getUninstallQuery() throws IOException {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", getClass().getClassLoader());
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        // A missing or unreadable uninstall script is only logged, and the update handler then
        // receives null for it.
        String uninstallQuery = null;
        try {
            uninstallQuery = getUninstallQuery();
        } catch (IOException ex) {
            LOGGER.warn("Can't load uninstall query!", ex);
        }
        // Built with the same name, API version and resource path as the rest of this class, typed
        // as a plugin relation.
        return new HSqlDbUpdateHandler(NAME, DbUpdateHandlerImpl.Type.PLUGIN_RELATION, API_VERSION, uninstallQuery,
                RESOURCE_PATH, getClass().getClassLoader(), null);
    }

    @Override
    public void install(Connection connection, DbExtension parent) throws IOException, SQLException {
        // The inherited install runs before any script.
        super.install(connection, parent);
        // The scripts run in this fixed order, with schema.sql before routines.sql.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script, getClass().getClassLoader());
            try {
                file.setConnection(connection);
                file.execute();
            } catch (SqlToolError ex) {
                // On a script error the transaction is rolled back, and the error is rethrown as
                // an SQLException that names the failing script.
                connection.rollback();
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // The reader is closed whether the script succeeded or not.
                file.closeReader();
            }
        }
        try (Statement st = connection.createStatement()) {
            // CHECKPOINT makes HSQLDB write the changed database to its files.
            st.execute("CHECKPOINT;");
        }
    }
}
