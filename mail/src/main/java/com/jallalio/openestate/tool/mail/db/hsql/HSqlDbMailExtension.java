/*
 * Plugs HSQLDB storage for the mail plugin into the extension point and hands out one shared
 * account handler and one shared message handler. It names the plugin, procedure and views the
 * installed schema must provide, and the two HSQLDB driver names it supports. install runs the
 * schema and routine scripts from the resource folder, and getUpdateHandler builds the updater
 * from the same folder. repair refreshes the owner and group foreign keys of the accounts table.
 */
package com.jallalio.openestate.tool.mail.db.hsql;

import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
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
 * Storage of the mail plugin in a HSQLDB project.
 */
@Extension(points = DbMailExtension.class)
public class HSqlDbMailExtension implements DbMailExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbMailExtension.class);

    /**
     * Script names such as schema.sql are appended to this path, so it keeps its trailing slash.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/mail/db/hsql/resources/";

    /**
     * Handed to the update handler as the plugin's schema version.
     */
    public static final long API_VERSION = 1;

    /**
     * Used both as the required plugin id and as the id of the update handler.
     */
    private static final String PLUGIN_ID = "OpenEstate-Tool-Mail";

    /**
     * The handlers are created once and shared by every caller of the getters.
     */
    private static final DbMailAccountHandler ACCOUNT_HANDLER = new HSqlDbMailAccountHandler();

    private static final DbMailMessageHandler MESSAGE_HANDLER = new HSqlDbMailMessageHandler();

    @Override
    public DbMailAccountHandler getAccountHandler() {
        return ACCOUNT_HANDLER;
    }

    @Override
    public DbMailMessageHandler getMessageHandler() {
        return MESSAGE_HANDLER;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{PLUGIN_ID};
    }

    @Override
    public String[] getRequiredProcedures() {
        // The message handler's flag setters call this procedure.
        return new String[]{"set_immotool_mail_messages_flag"};
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{
                "view_immotool_mail_accounts",
                "view_immotool_mail_folders",
                "view_immotool_mail_messages",
                "view_immotool_mail_parts"
        };
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{"HSQL.local", "HSQL.remote"};
    }

    @Override
    public boolean isSupportedDriver(String driver) {
        // Exact, case-sensitive match against the two driver names.
        return ArrayUtils.contains(getSupportedDrivers(), driver);
    }

    @Override
    public String getUninstallQuery() throws IOException {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", HSqlDbMailExtension.class.getClassLoader());
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        // A missing uninstall script is logged, and the update handler is then built with a null
        // uninstall query instead of failing.
        String uninstallQuery = null;
        try {
            uninstallQuery = getUninstallQuery();
        } catch (IOException ex) {
            LOGGER.warn("Can't load uninstall query!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
        return new HSqlDbUpdateHandler(PLUGIN_ID, DbUpdateHandlerImpl.Type.PLUGIN, API_VERSION, uninstallQuery,
                RESOURCE_PATH, HSqlDbMailExtension.class.getClassLoader(), new AbstractDbUpdateListener() {
        });
    }

    @Override
    public void install(Connection connection) throws IOException, SQLException {
        try (Statement st = connection.createStatement()) {
            // The scripts run in this order on the given connection.
            for (String name : new String[]{"schema.sql", "routines.sql"}) {
                final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + name, HSqlDbMailExtension.class.getClassLoader());
                try {
                    file.setConnection(connection);
                    file.execute();
                } finally {
                    // Closed in finally, so the script reader is released even when execution
                    // fails.
                    file.closeReader();
                }
            }
            // CHECKPOINT makes HSQLDB persist the database state including the new schema.
            st.execute("CHECKPOINT;");
        } catch (SqlToolError ex) {
            connection.rollback();
            LOGGER.error("Can't execute schema!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new SQLException("Can't execute schema!", ex);
        }
    }

    @Override
    public void repair(Connection connection, AbstractDbDriver driver) throws SQLException {
        HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_mail_accounts");
        HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_mail_accounts");
    }
}
