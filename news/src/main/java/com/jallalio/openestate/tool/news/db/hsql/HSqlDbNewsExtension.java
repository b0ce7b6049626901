/*
 * Provides the HSQL version of the news database extension for local and remote HSQL drivers.
 * install runs the schema and routine scripts from the class path on the given connection, then
 * checkpoints the database. The other methods report the views, procedures, drivers and uninstall
 * script that belong to it, and hand out one shared news handler and a fresh update handler.
 */
package com.jallalio.openestate.tool.news.db.hsql;

import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlRemoteDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.news.NewsPlugin;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;
import com.jallalio.openestate.tool.news.extensions.DbNewsExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.lang3.ArrayUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;

/**
 * Keeps the news feeds of a project in its HSQL database.
 * <p>
 * The schema is defined in {@code schema.sql}, the routines in {@code routines.sql}.
 */
@Extension(points = DbNewsExtension.class)
public class HSqlDbNewsExtension implements DbNewsExtension {

    /**
     * Class path folder that install, getUninstallQuery and the update handler all resolve script
     * names against, so it ends with a slash.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/news/db/hsql/resources/";

    /**
     * Version of the news schema.
     */
    public static final long API_VERSION = 1L;

    /**
     * One handler is shared by all callers; it holds no fields and works only through the
     * connection passed to each call.
     */
    private static final DbNewsHandler NEWS_HANDLER = new HSqlDbNewsHandler();

    @Override
    public void install(Connection db) throws IOException, SQLException {
        // Scripts run in array order, the schema before the routines.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script, HSqlDbNewsExtension.class.getClassLoader());
            try {
                file.setConnection(db);
                file.execute();
            } catch (SqlToolError ex) {
                // The SqlTool error is wrapped, so callers only have to deal with SQLException.
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // The reader is closed in finally, also when execution fails.
                file.closeReader();
            }
        }
        try (Statement st = db.createStatement()) {
            // CHECKPOINT makes HSQLDB write the new state to its files.
            st.execute("CHECKPOINT;");
        }
    }

    @Override
    public void repair(Connection db, AbstractDbDriver driver) throws SQLException {
        // the news tables hold no owner or group
    }

    @Override
    public String getUninstallQuery() throws IOException {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", HSqlDbNewsExtension.class.getClassLoader());
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{"view_immotool_news_feeds", "view_immotool_news_entries"};
    }

    @Override
    public String[] getRequiredProcedures() {
        return new String[]{"save_immotool_news_feeds", "remove_immotool_news_feeds",
                "save_immotool_news_entries", "remove_immotool_news_entries"};
    }

    @Override
    public String[] getSupportedDrivers() {
        return new String[]{HSqlLocalDriver.NAME, HSqlRemoteDriver.NAME};
    }

    @Override
    public boolean isSupportedDriver(String driver) {
        // Plain string match against the names of the local and remote HSQL drivers.
        return ArrayUtils.contains(getSupportedDrivers(), driver);
    }

    @Override
    public DbNewsHandler getNewsHandler() {
        return NEWS_HANDLER;
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        try {
            // A new handler is built on each call, reading the uninstall query from the class path
            // each time. Its IOException becomes an unchecked error, because this method can't
            // throw it.
            return new HSqlDbUpdateHandler(NewsPlugin.ID, DbUpdateHandlerImpl.Type.PLUGIN, API_VERSION,
                    getUninstallQuery(), RESOURCE_PATH, HSqlDbNewsExtension.class.getClassLoader(), null);
        } catch (IOException ex) {
            throw new IllegalStateException("Can't read the uninstall query!", ex);
        }
    }

    @Override
    public String[] getRequiredPluginIds() {
        // Empty: the news tables need no other plugin.
        return new String[]{};
    }
}
