/*
 * Reads, deletes and saves links between agency estates and calendar entries in an HSQLDB
 * database, reading through a view and writing through two stored procedures whose names are
 * public constants. Reads build a SELECT on the view with optional IN filters and map each row to
 * an entry by column name. Both write methods turn off auto-commit, commit on success or roll back
 * and rethrow on SQLException, and restore the caller's auto-commit setting afterwards. The FIELD
 * constants serve both as view column labels and as named procedure parameters, so they must match
 * the database objects.
 */
package com.jallalio.openestate.tool.agency.addons.calendar.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarHandlerImpl;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyEstateCalendarEntry;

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
 * <p>
 * An implementation of <tt>DbAgencyCalendarHandler</tt> for HSQLDB databases.
 * </p>
 *
 */
public class HSqlDbAgencyCalendarHandler extends DbAgencyCalendarHandlerImpl
{

	private final static Logger LOGGER = LoggerFactory.getLogger(HSqlDbAgencyCalendarHandler.class);
	private final static I18n I18N = I18nFactory.getI18n(HSqlDbAgencyCalendarHandler.class);

	/*
	 * database structure
	 */
	public static final String VIEW_AGENCY_OBJECTS_CALENDAR_ENTRIES = "view_immotool_agency_objects_calendar_entries";
	/**
	 * Both procedure names are also returned by the HSQLDB extension as required procedures, and
	 * the view name as its required view.
	 */
	public static final String PROC_REMOVE_AGENCY_OBJECTS_CALENDAR_ENTRIES = "remove_immotool_agency_objects_calendar_entries";
	public static final String PROC_SAVE_AGENCY_OBJECTS_CALENDAR_ENTRIES = "save_immotool_agency_objects_calendar_entries";

	/**
	 * Used as column labels when reading rows and as the named parameters in the CALL strings
	 * built below.
	 */
	private static final String FIELD_AGENCY_OBJECT_ID = "agency_object_id";
	private static final String FIELD_CALENDAR_ENTRY_ID = "calendar_entry_id";
	private static final String FIELD_RELATION_TYPE = "relation_type";
	private static final String FIELD_RELATION_NOTES = "relation_notes";
	private static final String FIELD_CREATED_AT = "created_at";
	private static final String FIELD_MODIFIED_AT = "modified_at";

	/**
	 * Maps the row the result set currently points at, so the caller must already have called
	 * next(); JDBC getLong yields 0 for an SQL NULL id.
	 */
	private static DbAgencyEstateCalendarEntry createEstateCalendarEntry(ResultSet rst) throws SQLException
	{
		DbAgencyEstateCalendarEntry entry = new DbAgencyEstateCalendarEntry();
		entry.agencyEstateId = rst.getLong(FIELD_AGENCY_OBJECT_ID);
		entry.calendarEntryId = rst.getLong(FIELD_CALENDAR_ENTRY_ID);
		entry.relationType = rst.getString(FIELD_RELATION_TYPE);
		entry.relationNotes = rst.getString(FIELD_RELATION_NOTES);
		entry.createdAt = rst.getTimestamp(FIELD_CREATED_AT);
		entry.modifiedAt = rst.getTimestamp(FIELD_MODIFIED_AT);
		return entry;

	}

	/**
	 * This method returns relations between estates and calendar entries.
	 *
	 * @param connection active database connection.
	 * @param agencyEstateIds agency estate ids to return relations for. If
	 * <tt>null</tt>, relations for any estates are returned.
	 * @param calendarEntryIds calendar entry ids to return relations for. If
	 * <tt>null</tt>, relations for any entries are returned.
	 * @return relations between estates and calendar entries.
	 * @throws SQLException if an error occurred during the database operation.
	 */
	@Override
	public DbAgencyEstateCalendarEntry[] getEstateCalendarEntries(Connection connection, long[] agencyEstateIds, long[] calendarEntryIds) throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rst = null;
		try
		{
			// Each non-null id array adds one IN clause, and the clauses are joined as "WHERE (a
			// IN (...) ) AND (b IN (...))", so both filters must match; with both arrays null the
			// view is read unfiltered.
			List<String> whereList = new ArrayList<>();
			if (agencyEstateIds != null)
			{
				whereList.add(FIELD_AGENCY_OBJECT_ID + " IN (" + JdbcUtils.writeQuestionMarkList(agencyEstateIds.length) + ")");
			}
			if (calendarEntryIds != null)
			{
				whereList.add(FIELD_CALENDAR_ENTRY_ID + " IN (" + JdbcUtils.writeQuestionMarkList(calendarEntryIds.length) + ")");
			}
			String sql = "SELECT * FROM " + VIEW_AGENCY_OBJECTS_CALENDAR_ENTRIES + " "//
					+ ((!whereList.isEmpty()) ? "WHERE (" + StringUtils.join(whereList, " ) AND (") + ")" : "") + " "//
					+ "ORDER BY " + FIELD_CREATED_AT + " ASC;";
			stmt = connection.prepareStatement(sql);
			// The parameter index runs on through both loops in the same order the clauses were
			// added, e.g. estate ids [7, 9] and entry ids [3] bind 7 to 1, 9 to 2 and 3 to 3.
			int i = 0;
			if (agencyEstateIds != null)
			{
				for (long id : agencyEstateIds)
				{
					i++;
					stmt.setLong(i, id);
				}
			}
			if (calendarEntryIds != null)
			{
				for (long id : calendarEntryIds)
				{
					i++;
					stmt.setLong(i, id);
				}
			}
			rst = stmt.executeQuery();
			List<DbAgencyEstateCalendarEntry> result = new ArrayList<>();
			while (rst.next())
			{
				result.add(createEstateCalendarEntry(rst));
			}
			// Rows come sorted by creation time, oldest first; no matching rows gives an empty
			// array rather than null.
			return result.toArray(new DbAgencyEstateCalendarEntry[0]);
		}
		finally
		{
			JdbcUtils.closeQuietly(rst);
			JdbcUtils.closeQuietly(stmt);
		}
	}

	@Override
	public void removeEstateCalendarEntries(Connection connection, DbAgencyEstateCalendarEntry[] relations) throws SQLException
	{
		// An empty array returns without touching the connection or its auto-commit setting; a
		// null array throws NullPointerException here.
		if (relations.length < 1)
		{
			return;
		}

		// Saved before the transaction starts so the finally block can put the connection back
		// into the caller's mode, even after a rollback.
		boolean autoCommitFlag = connection.getAutoCommit();
		NamedCallableStatement cstmt = null;
		try
		{
			// start transaction
			connection.setAutoCommit(false);

			// query call
			String query = "CALL " + PROC_REMOVE_AGENCY_OBJECTS_CALENDAR_ENTRIES + "("//
					+ ":" + FIELD_AGENCY_OBJECT_ID + ", "//
					+ ":" + FIELD_CALENDAR_ENTRY_ID //
					+ ");";
			cstmt = new NamedCallableStatement(connection, query);
			// All pairs are deleted in one transaction, so a failing call also undoes the
			// deletions already executed in this loop.
			for (DbAgencyEstateCalendarEntry relation : relations)
			{
				// Clears the previous relation's values so each call binds only the current pair.
				cstmt.clearParameters();
				cstmt.setLong(FIELD_AGENCY_OBJECT_ID, relation.agencyEstateId);
				cstmt.setLong(FIELD_CALENDAR_ENTRY_ID, relation.calendarEntryId);
				cstmt.execute();
			}

			// commit transaction
			connection.commit();
		}
		catch (SQLException e)
		{
			// rollback transaction
			connection.rollback();
			throw e;
		}
		finally
		{
			JdbcUtils.closeQuietly(cstmt);
			connection.setAutoCommit(autoCommitFlag);
		}
	}

	@Override
	public void saveEstateCalendarEntry(Connection connection, DbAgencyEstateCalendarEntry relation) throws SQLException
	{
		// Same transaction handling as the removal method, here wrapping a single procedure call.
		boolean autoCommitFlag = connection.getAutoCommit();
		NamedCallableStatement cstmt = null;
		try
		{
			// start transaction
			connection.setAutoCommit(false);

			// query call
			String query = "CALL " + PROC_SAVE_AGENCY_OBJECTS_CALENDAR_ENTRIES + "("//
					+ ":" + FIELD_AGENCY_OBJECT_ID + ", "//
					+ ":" + FIELD_CALENDAR_ENTRY_ID + ", "//
					+ ":" + FIELD_RELATION_TYPE + ", "//
					+ ":" + FIELD_RELATION_NOTES //
					+ ");";
			cstmt = new NamedCallableStatement(connection, query);
			cstmt.setLong(FIELD_AGENCY_OBJECT_ID, relation.agencyEstateId);
			cstmt.setLong(FIELD_CALENDAR_ENTRY_ID, relation.calendarEntryId);
			// abbreviate keeps the type at no more than 100 characters by ending it with "...",
			// e.g. a 120-character type is stored as its first 97 characters plus "..."; null
			// stays null.
			cstmt.setString(FIELD_RELATION_TYPE, StringUtils.abbreviate(relation.relationType, 100));
			// Notes that are null, empty or only whitespace are stored as NULL; other notes are
			// stored trimmed.
			cstmt.setString(FIELD_RELATION_NOTES, (relation.relationNotes != null && relation.relationNotes.trim().length() > 0) ? relation.relationNotes.trim() : null);
			cstmt.execute();

			// commit transaction
			connection.commit();
		}
		catch (SQLException e)
		{
			// rollback transaction
			connection.rollback();
			throw e;
		}
		finally
		{
			JdbcUtils.closeQuietly(cstmt);
			// Runs after the statement is closed, on both the success and the failure path.
			connection.setAutoCommit(autoCommitFlag);
		}
	}

}
