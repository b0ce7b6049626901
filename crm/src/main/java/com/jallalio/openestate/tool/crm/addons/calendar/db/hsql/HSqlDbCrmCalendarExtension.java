/*
 * Registers the HSQLDB variant of the link between CRM activities and calendar entries as a plugin
 * extension. It hands out one shared handler and names the procedures and view that handler relies
 * on. It also builds an update handler from SQL scripts kept under a single resource folder.
 * Installation runs the base install, then a schema script, then a routines script on the caller's
 * connection, and ends with a CHECKPOINT. Any failure rolls the connection back and surfaces as an
 * SQLException.
 */
package com.jallalio.openestate.tool.crm.addons.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarExtension;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarHandler;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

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
 * Database extension, that is used to interconnect CRM activities with
 * calendar entries, using an HSqlDB database.
 * 
 */
@Extension(points = DbRelationExtension.class)
public class HSqlDbCrmCalendarExtension
	extends DbCrmCalendarExtension
{

	private static final Logger LOGGER = LoggerFactory
		.getLogger(HSqlDbCrmCalendarExtension.class);

	private static final I18n I18N = I18nFactory
		.getI18n(HSqlDbCrmCalendarExtension.class);

	/**
	 * Ends with a slash because script file names are appended to it directly by the two read
	 * helpers and by the update handler.
	 */
	private static final String RESOURCE_PATH =
		"/com/jallalio/openestate/tool/crm/addons/calendar/" //
			+ "db/hsql/resources/";

	/**
	 * A single handler instance is shared by every instance of this extension; getHandler always
	 * returns it.
	 */
	private static final DbCrmCalendarHandler HANDLER =
		new HSqlDbCrmCalendarHandler();

	/**
	 * Create instance.
	 */
	public HSqlDbCrmCalendarExtension()
	{
	}

	@Override
	public DbCrmCalendarHandler getHandler()
	{
		return HANDLER;
	}

	@Override
	public final String[] getRequiredProcedures()
	{
		// Built from the handler's own constants, so these names match the CALL strings the
		// handler issues.
		return new String[]
		{	HSqlDbCrmCalendarHandler.PROC_REMOVE_CRM_ACTIVITIES_CALENDAR_ENTRIES,
			HSqlDbCrmCalendarHandler.PROC_SAVE_CRM_ACTIVITIES_CALENDAR_ENTRIES};
	}

	@Override
	public final String[] getRequiredViews()
	{
		return new String[]
		{	HSqlDbCrmCalendarHandler.VIEW_CRM_ACTIVITIES_CALENDAR_ENTRIES};
	}

	@Override
	public String[] getSupportedDrivers()
	{
		return new String[]
		{	"HSQL.local", "HSQL.remote"};
	}

	@Override
	public String getUninstallQuery()
		throws IOException
	{
		return readHsqlQuery("uninstall.sql");
	}

	@Override
	public DbUpdateHandler getUpdateHandler()
	{
		// If the uninstall script can't be read, the failure is only logged and the update handler
		// is still built with a null uninstall query.
		String uninstallQuery = null;
		try
		{
			uninstallQuery = getUninstallQuery();
		}
		catch (IOException iex)
		{
			LOGGER.warn("Can't load uninstall query!");
			LOGGER.warn("> " + iex.getLocalizedMessage(), iex);
		}

		return new HSqlDbUpdateHandler("OpenEstate-CRM-Calendar",
			DbUpdateHandlerImpl.Type.PLUGIN_RELATION, API_VERSION,
			uninstallQuery, RESOURCE_PATH, getClass().getClassLoader(),
			new DbCrmCalendarUpdateListener());
	}

	@Override
	public void install(Connection conn, DbExtension parent)
		throws IOException, SQLException
	{
		// The base class installs first; the HSQL scripts below run afterwards on the same
		// connection.
		super.install(conn, parent);

		Statement st = null;
		SqlFile sf = null;
		try
		{
			st = conn.createStatement();

			// The schema script runs before the routines script, and each script's reader is
			// closed right after a successful execute.
			sf = readHsqlFile("schema.sql");
			sf.setConnection(conn);
			sf.execute();
			sf.closeReader();

			sf = readHsqlFile("routines.sql");
			sf.setConnection(conn);
			sf.execute();
			sf.closeReader();

			// The HSQLDB CHECKPOINT command writes the current database state to its files once
			// both scripts have succeeded.
			st.execute("CHECKPOINT;");
		}
		catch (SqlToolError err)
		{
			// Only execute throws SqlToolError, so sf has already been assigned by readHsqlFile
			// and is not null here.
			sf.closeReader();

			// Rolls back, then reports the failure as a plain SQLException; the SqlToolError
			// itself is only logged, not attached as a cause.
			conn.rollback();

			LOGGER.error("Can't execute schema!");
			LOGGER.error("> " + err.getLocalizedMessage(), err);

			throw new SQLException("Can't execute schema!");
		}
		catch (SQLException sqlEx)
		{
			// The SQLException may come from createStatement before any script was read, so sf can
			// still be null.
			if (sf != null)
			{
				sf.closeReader();
			}
			conn.rollback();
			throw sqlEx;
		}
		finally
		{
			// The statement is closed on every path, while the connection stays open and belongs
			// to the caller.
			JdbcUtils.closeQuietly(st);
		}
	}

	private static SqlFile readHsqlFile(String fileName)
		throws IOException
	{
		// Resources are loaded through this class's own class loader, so scripts packaged with
		// this plugin are found.
		return HSqlUtils.readHSqlFile(RESOURCE_PATH
			+ fileName, HSqlDbCrmCalendarExtension.class.getClassLoader());
	}

	private static String readHsqlQuery(String fileName)
		throws IOException
	{
		return HSqlUtils.readHSqlQuery(RESOURCE_PATH
			+ fileName, HSqlDbCrmCalendarExtension.class.getClassLoader());
	}

}
