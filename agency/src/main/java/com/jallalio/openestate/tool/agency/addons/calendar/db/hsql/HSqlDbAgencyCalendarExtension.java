package com.jallalio.openestate.tool.agency.addons.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarExtension;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarHandler;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarUpdateListener;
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
 * <p>
 * Extension for the ImmoTool that relates agency estates with calendar
 * entries in a HSQLDB database.
 * </p>
 *
 */
@Extension(
        points = DbAgencyCalendarExtension.class,
        plugins =
        {
            "OpenEstate-Tool-Agency", //
            "OpenEstate-Tool-Calendar" //
        }
)
public class HSqlDbAgencyCalendarExtension extends DbAgencyCalendarExtension
{

    private final static Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyCalendarExtension.class);
    private final static I18n I18N = I18nFactory.getI18n(HSqlDbAgencyCalendarExtension.class);
    // Must end with a slash because file names are appended directly, e.g. "schema.sql" becomes
    // ".../resources/schema.sql". The update handler gets the same path.
    private final static String RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/addons/calendar/db/hsql/resources/";
    // One handler is shared by all instances of this extension.
    private static final DbAgencyCalendarHandler HANDLER = new HSqlDbAgencyCalendarHandler();

    /**
     * Accesses a database handler with extension support.
     *
     * @return database handler with extension support.
     */
    @Override
    public DbAgencyCalendarHandler getHandler()
    {
        return HANDLER;
    }

    /**
     * Accesses a list of procedures that are required for this extension.
     *
     * @return procedure names
     */
    @Override
    public final String[] getRequiredProcedures()
    {
        // Procedure and view names come from the handler's constants, so renaming one there
        // changes what this extension requires.
        return new String[]
        {
            // this extension
            HSqlDbAgencyCalendarHandler.PROC_REMOVE_AGENCY_OBJECTS_CALENDAR_ENTRIES,
            HSqlDbAgencyCalendarHandler.PROC_SAVE_AGENCY_OBJECTS_CALENDAR_ENTRIES
        };
    }

    /**
     * Accesses a list of views that are required for this extension.
     *
     * @return view names
     */
    @Override
    public final String[] getRequiredViews()
    {
        return new String[]
        {
            // this extension
            HSqlDbAgencyCalendarHandler.VIEW_AGENCY_OBJECTS_CALENDAR_ENTRIES
        };
    }

    /**
     * <p>
     * Defines for which database drivers this extension is available.
     * </p>
     *
     * @return an array of supported driver names.
     */
    @Override
    public String[] getSupportedDrivers()
    {
        // Only these two driver names enable the extension.
        return new String[]
        {
            "HSQL.local",
            "HSQL.remote"
        };
    }

    /**
     * Accesses a query that allows the deinstallation of this plugin.
     *
     * @return uninstall query.
     * @throws IOException if there's a problem while reading SQL resources.
     */
    @Override
    public String getUninstallQuery() throws IOException
    {
        return readHsqlQuery("uninstall.sql");
    }

    /**
     * Accesses an database updater.
     *
     * @return database updater.
     */
    @Override
    public DbUpdateHandler getUpdateHandler()
    {
        // If the uninstall script can't be read, the failure is only logged and the update handler
        // is built with a null query.
        String uninstallQuery = null;
        try
        {
            uninstallQuery = getUninstallQuery();
        }
        catch (IOException e)
        {
            LOGGER.warn("Can't load uninstall query!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
        }

        return new HSqlDbUpdateHandler(
                NAME,
                DbUpdateHandlerImpl.Type.PLUGIN_RELATION,
                API_VERSION,
                uninstallQuery,
                RESOURCE_PATH,
                getClass().getClassLoader(),
                new DbAgencyCalendarUpdateListener());
    }

    /**
     * Initializes tables, views and stored procedures that are required by this
     * extension.
     *
     * @param connection active database connection.
     * @param parent the parent extension.
     * @throws IOException if a schema resource can't be read.
     * @throws SQLException if a schema statement can't be executed.
     */
    @Override
    public void install(Connection connection, DbExtension parent)
            throws IOException, SQLException
    {
        // The inherited installation runs before this extension's own scripts.
        super.install(connection, parent);

        Statement stmt = null;
        SqlFile file = null;
        try
        {
            stmt = connection.createStatement();
            // schema.sql runs before routines.sql on the same connection. Each reader is closed
            // right after its script has run.
            file = readHsqlFile("schema.sql");
            file.setConnection(connection);
            file.execute();
            file.closeReader();

            file = readHsqlFile("routines.sql");
            file.setConnection(connection);
            file.execute();
            file.closeReader();

            // create a checkpoint
            stmt.execute("CHECKPOINT;");
        }
        catch (SqlToolError e)
        {
            // SqlToolError only comes from execute(), so file is always set here. The error is
            // rethrown as SQLException after a rollback, so callers only see IOException or
            // SQLException.
            file.closeReader();
            connection.rollback();
            LOGGER.error("Can't execute schema!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            throw new SQLException("Can't execute schema!");
        }
        catch (SQLException e)
        {
            // The SQLException may come from createStatement() before any script was read, which
            // leaves file null.
            if (file != null)
            {
                file.closeReader();
            }
            connection.rollback();
            throw e;
        }
        finally
        {
            // The statement is closed on every path, including failures.
            JdbcUtils.closeQuietly(stmt);
        }
    }

    // Scripts are loaded through this class's class loader, so they must ship with the plugin
    // classes.
    private static SqlFile readHsqlFile(String fileName) throws IOException
    {
        return HSqlUtils.readHSqlFile(RESOURCE_PATH + fileName, HSqlDbAgencyCalendarExtension.class.getClassLoader());
    }

    private static String readHsqlQuery(String fileName) throws IOException
    {
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + fileName, HSqlDbAgencyCalendarExtension.class.getClassLoader());
    }

}
