/*
 * Reads and changes links between CRM activities and calendar entries in HSQLDB. Reads go through
 * a view, and writes go through two stored procedures called with named parameters. The query
 * builds its WHERE clause from two optional ID arrays and binds the values in the same order the
 * clauses were added. Removing and saving each run as one transaction on the caller's connection,
 * and the caller's auto-commit setting is restored afterwards.
 */
package com.jallalio.openestate.tool.crm.addons.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmActivityCalendarEntry;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarHandlerImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Database handler to read and update CRM relations from HSqlDB tables.
 * 
 */
public class HSqlDbCrmCalendarHandler
	extends DbCrmCalendarHandlerImpl
{

	private static final Logger LOGGER = LoggerFactory
		.getLogger(HSqlDbCrmCalendarHandler.class);

	private static final I18n I18N = I18nFactory
		.getI18n(HSqlDbCrmCalendarHandler.class);

	/** View for crm activity calendar entries. */
	public static final String VIEW_CRM_ACTIVITIES_CALENDAR_ENTRIES =
		"view_immotool_crm_activities_calendar_entries";

	/** Procedure to remove crm activity calendar entries. */
	public static final String PROC_REMOVE_CRM_ACTIVITIES_CALENDAR_ENTRIES =
		"remove_immotool_crm_activities_calendar_entries";

	/** Procedure to save crm activity calendar entries. */
	public static final String PROC_SAVE_CRM_ACTIVITIES_CALENDAR_ENTRIES =
		"save_immotool_crm_activities_calendar_entries";

	/** Foreign key field for crm activity id. */
	private static final String FIELD_CRM_ACTIVITY_ID = "activity_id";

	/** Foreign key field for calendar entry id. */
	private static final String FIELD_CALENDAR_ENTRY_ID = "calendar_entry_id";

	/**
	 * Create database handler instance.
	 */
	public HSqlDbCrmCalendarHandler()
	{
		super();
	}

	/**
	 * Create a <code>DbCrmActivityCalendarEntry</code> instance from a given
	 * record, that was previously retrieved from an view for CRM activity -
	 * calendar entry mappings.
	 * 
	 * @param rs
	 *            data record
	 * @return new instance of <code>DbCrmActivityCalendarEntry</code>
	 * @throws SQLException
	 *             on parse errors
	 */
	private DbCrmActivityCalendarEntry createActivityCalendarEntry(
		ResultSet rs)
		throws SQLException
	{
		// The instance comes from the base class's factory method; only the two ID columns of the
		// view row are copied into it.
		DbCrmActivityCalendarEntry entry = buildActivityCalendarEntry();
		entry.crmActivityId = rs.getLong(FIELD_CRM_ACTIVITY_ID);
		entry.calendarEntryId = rs.getLong(FIELD_CALENDAR_ENTRY_ID);

		return entry;
	}

	@SuppressFBWarnings(value =
		"SQL_PREPARED_STATEMENT_GENERATED_FROM_NONCONSTANT_STRING",
		justification =
		"The non-constant string is properly escaped.")
	@Override
	public DbCrmActivityCalendarEntry[] getActivityCalendarEntries(
		Connection conn, final long[] crmActivityIds,
		final long[] calendarEntryIds)
		throws SQLException
	{
		PreparedStatement pst = null;
		ResultSet rs = null;
		try
		{
			// Each non-null array adds one IN clause with one placeholder per ID; a null array
			// means no filter on that column.
			List<String> conditions = new ArrayList<String>();

			if (crmActivityIds != null)
			{
				conditions.add(FIELD_CRM_ACTIVITY_ID
					+ " IN (" + JdbcUtils.writeQuestionMarkList(crmActivityIds.length)
					+ ")");
			}

			if (calendarEntryIds != null)
			{
				conditions.add(FIELD_CALENDAR_ENTRY_ID
					+ " IN (" + JdbcUtils.writeQuestionMarkList(calendarEntryIds.length)
					+ ")");
			}

			// For example, two activity IDs and one entry ID give "WHERE (activity_id IN (2
			// placeholders) ) AND (calendar_entry_id IN (1 placeholder))". With both arrays null
			// there is no WHERE clause, and every row of the view is read.
			String where = conditions.isEmpty() ? ""
				: "WHERE (" + StringUtils.join(conditions, " ) AND (") + ")";

			pst = conn.prepareStatement("SELECT * FROM "
				+ VIEW_CRM_ACTIVITIES_CALENDAR_ENTRIES + " " + where + " ORDER BY "
				+ FIELD_CRM_ACTIVITY_ID + " ASC, " + FIELD_CALENDAR_ENTRY_ID + " ASC;");

			// The parameter index runs on across both arrays in clause order; activities {5, 6}
			// and entries {9} bind 5 to 1, 6 to 2 and 9 to 3.
			int i = 0;
			if (crmActivityIds != null)
			{
				for (long id : crmActivityIds)
				{
					pst.setLong(++i, id);
				}
			}

			if (calendarEntryIds != null)
			{
				for (long id : calendarEntryIds)
				{
					pst.setLong(++i, id);
				}
			}

			rs = pst.executeQuery();
			final List<DbCrmActivityCalendarEntry> result =
				new ArrayList<DbCrmActivityCalendarEntry>();
			while (rs.next())
			{
				result.add(createActivityCalendarEntry(rs));
			}

			// Returns an empty array, not null, when no rows match.
			return result.toArray(new DbCrmActivityCalendarEntry[0]);
		}
		finally
		{
			// The result set is closed before its statement, on both success and failure.
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(pst);
		}
	}

	@Override
	public void removeActivityCalendarEntries(Connection conn,
		DbCrmActivityCalendarEntry[] mappings)
		throws SQLException
	{
		// An empty array returns without touching the connection; mappings itself must not be
		// null.
		if (mappings.length < 1)
		{
			return;
		}

		// Saved so the finally block can put back whatever auto-commit mode the caller had.
		boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement ncs = null;

		try
		{
			// All removals run in one transaction, so a failure on any mapping also undoes the
			// earlier ones from this call.
			conn.setAutoCommit(false);

			ncs = new NamedCallableStatement(conn,
				"CALL " + PROC_REMOVE_CRM_ACTIVITIES_CALENDAR_ENTRIES
					+ "(:" + FIELD_CRM_ACTIVITY_ID + ", :" + FIELD_CALENDAR_ENTRY_ID
					+ ");");

			for (DbCrmActivityCalendarEntry mapping : mappings)
			{
				// Clears the previous row's values before binding the next pair.
				ncs.clearParameters();
				ncs.setLong(FIELD_CRM_ACTIVITY_ID, mapping.crmActivityId);
				ncs.setLong(FIELD_CALENDAR_ENTRY_ID, mapping.calendarEntryId);
				ncs.execute();
			}

			// A commit on the connection also commits any work the caller left pending on it.
			conn.commit();
		}
		catch (SQLException sqlEx)
		{
			conn.rollback();
			throw sqlEx;
		}
		finally
		{
			JdbcUtils.closeQuietly(ncs);
			// Auto-commit is restored after the statement is closed, on success and after a
			// rollback alike.
			conn.setAutoCommit(autoCommit);
		}
	}

	@Override
	public void saveActivityCalendarEntries(Connection conn,
		DbCrmActivityCalendarEntry mapping)
		throws SQLException
	{
		// Uses the same transaction pattern as the removal, but for a single mapping and a single
		// procedure call.
		boolean autoCommit = conn.getAutoCommit();
		NamedCallableStatement ncs = null;

		try
		{
			conn.setAutoCommit(false);

			ncs = new NamedCallableStatement(conn,
				"CALL " + PROC_SAVE_CRM_ACTIVITIES_CALENDAR_ENTRIES
					+ "(:" + FIELD_CRM_ACTIVITY_ID + ", :" + FIELD_CALENDAR_ENTRY_ID
					+ ");");

			ncs.setLong(FIELD_CRM_ACTIVITY_ID, mapping.crmActivityId);
			ncs.setLong(FIELD_CALENDAR_ENTRY_ID, mapping.calendarEntryId);
			ncs.execute();

			conn.commit();
		}
		catch (SQLException sqlEx)
		{
			conn.rollback();
			throw sqlEx;
		}
		finally
		{
			JdbcUtils.closeQuietly(ncs);
			conn.setAutoCommit(autoCommit);
		}
	}
}
