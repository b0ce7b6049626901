/*
 * Reads and writes log records tied to contact entries. Queries run against the entry log view,
 * always filtered to log type "Contacts.Entry" and ordered by ascending log_id. buildLog adds the
 * entry id to the log the parent builds, and saveLogAdditionally links a saved log to its entry
 * through a stored procedure. In the query methods a null id array means no entry filter, while an
 * empty array returns an empty result without touching the database.
 */
package com.jallalio.openestate.tool.contacts.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLog;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntryLogHandler;
import com.jallalio.openestate.tool.db.DbLog;
import com.jallalio.openestate.tool.db.hsql.HSqlDbLogHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * HSQL implementation of the <code>DbContactsEntryLogHandler</code> interface.
 *
 * @see DbContactsEntryLogHandler
 * @see HSqlDbLogHandler
 */
public class HSqlDbContactsEntryLogHandler extends HSqlDbLogHandler implements
		DbContactsEntryLogHandler {

	/**
	 * The logging facility for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(HSqlDbContactsEntryLogHandler.class);

	/**
	 * The internationalization facility for this class.
	 */
	private static final I18n I18N = I18nFactory
			.getI18n(HSqlDbContactsEntryLogHandler.class);

	/**
	 * View to load information about immo contact entry logs.
	 */
	public final static String VIEW_ENTRY_LOGS = "view_immotool_contacts_entries_logs";

	/**
	 * Procedure to save information about immo contact entry logs.
	 */
	public final static String PROC_SAVE_ENTRY_LOGS = "save_immotool_contacts_entries_logs";

	/**
	 * Used to represent the <em>entry_id</em> field within a
	 * <em>immo contact entry log</em> SQL table.
	 */
	public final static String FIELD_ENTRY_ID = "entry_id";

	/**
	 * Casts the parent's log to DbContactsEntryLog; createLog supplies instances of that type. A
	 * null log is returned as is, without reading entry_id.
	 */
	@Override
	protected DbLog buildLog(final ResultSet rs) throws SQLException {
		final DbContactsEntryLog result = (DbContactsEntryLog) super
				.buildLog(rs);
		if (result != null) {
			result.entryId = rs.getLong(FIELD_ENTRY_ID);
		}
		return result;
	}

	/**
	 * Supplies the log subtype that buildLog casts to and fills with entry_id.
	 */
	protected DbLog createLog() {
		return new DbContactsEntryLog();
	}

	/**
	 * Returns full log records for the given entries, or for all contact-entry logs when entryIds
	 * is null.
	 */
	public DbLog[] getLogs(final Connection con, final long[] entryIds)
			throws SQLException {
		// An empty array returns early. Without this the query would contain "IN ()", while null
		// means no entry filter.
		if ((entryIds != null) && (entryIds.length <= 0)) {
			return new DbLog[] {};
		}
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			if (entryIds == null) {
				st = con.prepareStatement("SELECT * FROM "
						+ VIEW_ENTRY_LOGS
						+ " WHERE "
						+ "log_entry_type"
						+ " = ?"
						+ " ORDER BY "
						+ "log_id"
						+ " ASC;");
				st.setString(1, "Contacts.Entry");
			} else {
				st = con.prepareStatement("SELECT * FROM "
						+ VIEW_ENTRY_LOGS
						+ " WHERE "
						+ "log_entry_type"
						+ " = ? "
						+ "AND "
						+ FIELD_ENTRY_ID
						+ " IN ("
						+ JdbcUtils.writeQuestionMarkList(entryIds.length)
						+ ")"
						+ " ORDER BY "
						+ "log_id"
						+ " ASC;");
				st.setString(1, "Contacts.Entry");
				for (int i = 0; i < entryIds.length; i++) {
					// Parameter 1 holds the log type, so ids start at index 2: ids {7, 9} bind to
					// 3 and 4? No: 7 binds to 2 and 9 to 3.
					st.setLong(i + 2, entryIds[i]);
				}
			}
			rs = st.executeQuery();
			final List<DbLog> result = new ArrayList<DbLog>();
			while (rs.next()) {
				result.add(this.buildLog(rs));
			}
			return result.toArray(new DbLog[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(st);
		}
	}

	/**
	 * Like the two-argument getLogs, with an optional filter on log_entry_action when action is
	 * not null.
	 */
	public DbLog[] getLogs(final Connection con, final long[] entryIds,
			final String action) throws SQLException {
		if ((entryIds != null) && (entryIds.length <= 0)) {
			return new DbLog[] {};
		}
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			final List<String> conditions = new ArrayList<String>();
			// Conditions are added in the same order the parameters are bound below, which keeps
			// placeholders and values aligned.
			conditions.add("log_entry_type" + " =  ?");
			if (action != null) {
				conditions.add("log_entry_action" + " = ?");
			}
			if (entryIds != null) {
				conditions.add(FIELD_ENTRY_ID + " IN ("
						+ JdbcUtils.writeQuestionMarkList(entryIds.length)
						+ ")");
			}

			st = con.prepareStatement("SELECT * FROM "
					+ VIEW_ENTRY_LOGS
					+ " WHERE "
					+ StringUtils.join(conditions, " AND ")
					+ " ORDER BY "
					+ "log_id"
					+ " ASC;");
			// The counter is pre-incremented, so binding starts at 1. With action "x" and ids {3,
			// 4}: type goes to 1, "x" to 2, and the ids to 3 and 4; without an action the ids take
			// 2 and 3.
			int i = 0;
			st.setString(++i, "Contacts.Entry");
			if (action != null) {
				st.setString(++i, action);
			}
			if (entryIds != null) {
				for (final long entryId : entryIds) {
					st.setLong(++i, entryId);
				}
			}
			rs = st.executeQuery();
			final List<DbLog> result = new ArrayList<DbLog>();
			while (rs.next()) {
				result.add(this.buildLog(rs));
			}
			return result.toArray(new DbLog[] {});
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(st);
		}
	}

	/**
	 * Same filters as getLogs with an action, but only the log_id column is selected and returned.
	 */
	public long[] getLogIds(final Connection con, final long[] entryIds,
			final String action) throws SQLException {
		if ((entryIds != null) && (entryIds.length <= 0)) {
			return new long[] {};
		}
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			final List<String> conditions = new ArrayList<String>();
			conditions.add("log_entry_type" + " =  ?");
			if (action != null) {
				conditions.add("log_entry_action" + " = ?");
			}
			if (entryIds != null) {
				conditions.add(FIELD_ENTRY_ID + " IN ("
						+ JdbcUtils.writeQuestionMarkList(entryIds.length)
						+ ")");
			}

			st = con.prepareStatement("SELECT " + "log_id"
					+ " FROM " + VIEW_ENTRY_LOGS + " WHERE "
					+ StringUtils.join(conditions, " AND ") + " ORDER BY "
					+ "log_id" + " ASC;");
			int i = 0;
			st.setString(++i, "Contacts.Entry");
			if (action != null) {
				st.setString(++i, action);
			}
			if (entryIds != null) {
				for (final long entryId : entryIds) {
					st.setLong(++i, entryId);
				}
			}
			rs = st.executeQuery();
			final List<Long> result = new ArrayList<Long>();
			while (rs.next()) {
				result.add(rs.getLong("log_id"));
			}
			// Converts the boxed list to a long[]; no rows gives an empty array.
			return ArrayUtils.toPrimitive(result.toArray(new Long[] {}));
		} finally {
			JdbcUtils.closeQuietly(rs);
			JdbcUtils.closeQuietly(st);
		}
	}

	protected void saveLogAdditionally(final Connection con, final DbLog log,
			final long logId, final List<Statement> additionalStatements)
			throws SQLException {
		// Logs that are not entry logs are reported and skipped, so no entry link is written for
		// them.
		if (!(log instanceof DbContactsEntryLog)) {
			LOGGER.warn("The log is not an instance of DbContactsEntryLog!");
			LOGGER.warn("> " + log.getClass().getName());
			return;
		}

		final DbContactsEntryLog entryLog = (DbContactsEntryLog) log;
		final NamedCallableStatement ps = new NamedCallableStatement(con,
				"CALL " + PROC_SAVE_ENTRY_LOGS + "(:log_id, :entry_id);");
		ps.setLong("log_id", logId);
		ps.setLong(FIELD_ENTRY_ID, entryLog.entryId);
		ps.execute();
		// The statement goes into the caller's list instead of being closed here.
		additionalStatements.add(ps.getStatement());
	}
}
