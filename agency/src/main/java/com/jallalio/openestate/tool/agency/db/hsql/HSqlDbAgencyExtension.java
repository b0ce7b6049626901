/*
 * Plugs the agency's HSQLDB storage into the tool as a pf4j extension, where every getter returns
 * one shared handler instance per data kind, created once in static fields. install runs
 * schema.sql and then routines.sql from RESOURCE_PATH on the given connection. On the first script
 * error it rolls back and aborts; after both scripts succeed it issues CHECKPOINT.
 * getRequiredProcedures and getRequiredViews name the routines and views the extension needs,
 * taken from the handler classes' constants. getUpdateHandler builds an update handler for
 * API_VERSION from the same resource path and the uninstall script, and the extension accepts only
 * the local and remote HSQLDB drivers.
 */
package com.jallalio.openestate.tool.agency.db.hsql;

import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.impl.db.hsql.HSqlDbFilesHandler;
import com.jallalio.openestate.impl.db.hsql.HSqlDbGeoHandler;
import com.jallalio.openestate.impl.db.hsql.HSqlDbLanguagesHandler;
import com.jallalio.openestate.impl.db.hsql.HSqlDbLinksHandler;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.db.DbAgencyContactsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLogsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlRemoteDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.lang3.ArrayUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The agency's database in a HSQLDB project: the scripts schema.sql and routines.sql install the
 * tables, views and procedures the handlers use.
 */
@Extension
public class HSqlDbAgencyExtension implements DbAgencyExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyExtension.class);
    /**
     * Classpath folder of all SQL scripts: install, getUninstallQuery and the update handler
     * resolve their files under it. File names are appended directly, so the trailing slash is
     * required.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/db/hsql/resources/";
    /**
     * Schema version handed to HSqlDbUpdateHandler together with the agency plugin id.
     */
    public static final long API_VERSION = 1L;

    /**
     * Each handler is created once when the class loads, and its getter returns that same instance
     * on every call, so all callers share these objects.
     */
    private static final DbAgencyContactsHandler CONTACTS_HANDLER = new HSqlDbAgencyContactsHandler();
    private static final DbAgencyExposesHandler EXPOSES_HANDLER = new HSqlDbAgencyExposesHandler();
    private static final DbAgencyExportsHandler EXPORTS_HANDLER = new HSqlDbAgencyExportsHandler();
    private static final DbFilesHandler FILES_HANDLER = new HSqlDbFilesHandler();
    private static final DbGeoHandler GEO_HANDLER = new HSqlDbGeoHandler();
    private static final DbLanguagesHandler LANGUAGES_HANDLER = new HSqlDbLanguagesHandler();
    private static final DbLinksHandler LINKS_HANDLER = new HSqlDbLinksHandler();
    private static final DbAgencyObjectLogsHandler OBJECT_LOGS_HANDLER = new HSqlDbAgencyObjectLogsHandler();
    private static final DbAgencyObjectsHandler OBJECTS_HANDLER = new HSqlDbAgencyObjectsHandler();
    private static final DbAgencySearchesHandler SEARCHES_HANDLER = new HSqlDbAgencySearchesHandler();

    @Override
    public DbAgencyContactsHandler getContactsHandler() {
        return CONTACTS_HANDLER;
    }

    @Override
    public DbAgencyExposesHandler getExposeHandler() {
        return EXPOSES_HANDLER;
    }

    @Override
    public DbAgencyExportsHandler getExportsHandler() {
        return EXPORTS_HANDLER;
    }

    @Override
    public DbFilesHandler getFilesHandler() {
        return FILES_HANDLER;
    }

    @Override
    public DbGeoHandler getGeoHandler() {
        return GEO_HANDLER;
    }

    @Override
    public DbLanguagesHandler getLanguagesHandler() {
        return LANGUAGES_HANDLER;
    }

    @Override
    public DbLinksHandler getLinksHandler() {
        return LINKS_HANDLER;
    }

    @Override
    public DbAgencyObjectLogsHandler getObjectLogsHandler() {
        return OBJECT_LOGS_HANDLER;
    }

    @Override
    public DbAgencyObjectsHandler getObjectsHandler() {
        return OBJECTS_HANDLER;
    }

    @Override
    public DbAgencySearchesHandler getSearchesHandler() {
        return SEARCHES_HANDLER;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{AgencyPlugin.ID};
    }

    @Override
    public boolean isSupportedDriver(String driverName) {
        // Exact, case-sensitive equals match against the two HSQLDB driver names from
        // getSupportedDrivers.
        return ArrayUtils.contains(getSupportedDrivers(), driverName);
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{HSqlLocalDriver.NAME, HSqlRemoteDriver.NAME};
    }

    @Override
    public String getUninstallQuery() throws IOException {
        // Read through this class's own class loader from RESOURCE_PATH. An IOException is not
        // caught here and reaches the caller.
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", HSqlDbAgencyExtension.class.getClassLoader());
    }

    @Override
    public String[] getRequiredProcedures() {
        // Procedure names the installed schema must offer: three come from the objects handler,
        // two from the searches handler and one from the contacts handler.
        return new String[]{HSqlDbAgencyObjectsHandler.PROC_SAVE_OBJECTS, HSqlDbAgencyObjectsHandler.PROC_REMOVE_OBJECTS,
                HSqlDbAgencyObjectsHandler.PROC_SAVE_OBJECTS_ADDON, HSqlDbAgencySearchesHandler.PROC_SAVE_SEARCHES,
                HSqlDbAgencySearchesHandler.PROC_SAVE_SEARCHES_ADDON,
                HSqlDbAgencyContactsHandler.PROC_SAVE_CONTACTS_ADDON};
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{HSqlDbAgencyObjectsHandler.VIEW_OBJECTS, HSqlDbAgencySearchesHandler.VIEW_SEARCHES,
                HSqlDbAgencyContactsHandler.VIEW_CONTACTS};
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        // A failure to read uninstall.sql is only logged, so the update handler is still built,
        // with a null uninstall query.
        String uninstallQuery = null;
        try {
            uninstallQuery = getUninstallQuery();
        } catch (IOException ex) {
            LOGGER.warn("Can't load uninstall query!", ex);
        }
        // Every call builds a fresh update handler for the agency plugin id at API_VERSION,
        // reading its scripts under RESOURCE_PATH through this class's loader.
        return new HSqlDbUpdateHandler(AgencyPlugin.ID, DbUpdateHandlerImpl.Type.PLUGIN, API_VERSION,
                uninstallQuery, RESOURCE_PATH, HSqlDbAgencyExtension.class.getClassLoader(), null);
    }

    @Override
    public void install(Connection conn) throws IOException, SQLException {
        // schema.sql always runs before routines.sql. The loop leaves at the first failing script,
        // so routines.sql is not run if schema.sql failed.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script,
                    HSqlDbAgencyExtension.class.getClassLoader());
            try {
                file.setConnection(conn);
                file.execute();
            } catch (SqlToolError ex) {
                // A SqlToolError rolls back the connection and is rethrown as an SQLException that
                // names the failing script.
                conn.rollback();
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // The script reader is closed whether the script succeeded or failed.
                file.closeReader();
            }
        }
        try (Statement st = conn.createStatement()) {
            // HSQLDB's CHECKPOINT writes the database state to its files; it is reached only after
            // both scripts ran without error.
            st.execute("CHECKPOINT;");
        }
    }

    @Override
    public void repair(Connection conn, AbstractDbDriver driver) throws SQLException {
        // the schema of API_VERSION 1 needs no repair
    }
}
