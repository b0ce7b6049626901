/*
 * Abstract base for the contacts handler in which each final method reduces a single id, a single
 * entry or a default argument to one of the abstract array-based methods that a database-specific
 * subclass implements. Single-item lookups wrap the value in a one-element array, call the array
 * method, and return its first element or null. Some shortcuts pass null or 0 where the array
 * method takes an id list, group filter, active flag or row limit, so their meaning depends on the
 * subclass.
 */
package com.jallalio.openestate.tool.contacts.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.mail.internet.InternetAddress;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Abstract implementation of the <code>DbContactsHandler</code> interface.
 *
 * @see DbContactsHandler
 */
public abstract class DbContactsHandlerImpl implements DbContactsHandler {

	/**
	 * The logging facility for this class.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DbContactsHandlerImpl.class);

	/**
	 * The internationalization facility for this class.
	 */
	private static final I18n I18N = I18nFactory.getI18n(DbContactsHandlerImpl.class);

	/**
	 * Wraps the id in a one-element array and returns the first hit; ArrayUtils.isEmpty counts a
	 * null result as empty, so both a null and an empty result give null.
	 */
	public final DbContactsEntry getEntry(final Connection connection,
			final long id) throws SQLException {
		final DbContactsEntry[] result = this.getEntries(connection,
				new long[] { id });
		return !ArrayUtils.isEmpty(result) ? result[0] : null;
	}

	/**
	 * A null address returns null without querying; otherwise the row limit is 1, so at most the
	 * first matching entry comes back.
	 */
	public final DbContactsEntry getEntry(final Connection connection,
			final InternetAddress mail) throws SQLException {
		final DbContactsEntry[] result = mail != null ? this
				.getEntriesByInternetAddress(connection, mail, 1) : null;
		return (result != null) && !ArrayUtils.isEmpty(result) ? result[0]
				: null;
	}

	/**
	 * Passes null as the id array; what null selects is up to the subclass.
	 */
	public final DbContactsEntry[] getEntries(final Connection connection)
			throws SQLException {
		return this.getEntries(connection, null);
	}

	public abstract DbContactsEntry[] getEntries(final Connection connection,
			final long[] entryIds) throws SQLException;

	@Deprecated
	public abstract DbContactsEntry[] getEntriesByAddress(
			final Connection connection, final String street,
			final String cityZip, final boolean anyKeyword) throws SQLException;

	/**
	 * Forwards with a null active flag.
	 */
	public final DbContactsEntry[] getEntriesByBirthday(
			final Connection connection, final Date fromDate, final Date toDate)
			throws SQLException {
		return this.getEntriesByBirthday(connection, fromDate, toDate, null);
	}

	public abstract DbContactsEntry[] getEntriesByBirthday(
			final Connection connection, final Date fromDate,
			final Date toDate, final Boolean active) throws SQLException;

	/**
	 * Unlike the other shortcuts, a null address yields null rather than an empty array; a
	 * non-null one is queried with a row limit of 0.
	 */
	public final DbContactsEntry[] getEntriesByInternetAddress(
			final Connection connection, final InternetAddress mail)
			throws SQLException {
		return mail != null ? this
				.getEntriesByInternetAddress(connection, mail, 0) : null;
	}

	public abstract DbContactsEntry[] getEntriesByInternetAddress(
			final Connection connection, final InternetAddress mail,
			final int maxRowCount) throws SQLException;

	/**
	 * Forwards with no group filter (null) and a row limit of 0.
	 */
	public final DbContactsEntry[] getEntriesByKeyword(
			final Connection connection, final String keyword)
			throws SQLException {
		return this.getEntriesByKeyword(connection, keyword, null, 0);
	}

	public final DbContactsEntry[] getEntriesByKeyword(
			final Connection connection, final String keyword,
			final int maxRowCount) throws SQLException {
		return this.getEntriesByKeyword(connection, keyword, null, maxRowCount);
	}

	/**
	 * Only a positive group id becomes a filter: groupId 5 gives {5}, while 0 or -1 gives null.
	 */
	public final DbContactsEntry[] getEntriesByKeyword(
			final Connection connection, final String keyword,
			final long groupId, final int maxRowCount) throws SQLException {
		return this.getEntriesByKeyword(connection, keyword,
				groupId > 0 ? new long[] { groupId } : null, maxRowCount);
	}

	public abstract DbContactsEntry[] getEntriesByKeyword(
			final Connection connection, final String keyword,
			final long[] groupIds, final int maxRowCount) throws SQLException;

	@Deprecated
	public abstract DbContactsEntry[] getEntriesBySetting(
			final Connection connection, final String name,
			final String value, final boolean anyValue) throws SQLException;

	public abstract long getEntryId(final Connection connection,
			final String referenceId) throws SQLException;

	public abstract long[] getEntryIds(final Connection connection)
			throws SQLException;

	/**
	 * Same lookup pattern as getEntry by id: first element of a one-element query, or null.
	 */
	public final DbContactsGroup getGroup(final Connection connection,
			final long id) throws SQLException {
		final DbContactsGroup[] result = this.getGroups(connection,
				new long[] { id });
		return !ArrayUtils.isEmpty(result) ? result[0] : null;
	}

	public final DbContactsGroup[] getGroups(final Connection connection)
			throws SQLException {
		// The cast picks the long[] overload; a bare null would be ambiguous with
		// getGroups(Connection, String).
		return this.getGroups(connection, (long[]) null);
	}

	public abstract DbContactsGroup[] getGroups(final Connection connection,
			final long[] groupIds) throws SQLException;

	public abstract DbContactsGroup[] getGroups(final Connection connection,
			final String keyword) throws SQLException;

	/**
	 * The group id is wrapped as given, with no check that it is positive.
	 */
	public final DbContactsEntry[] getGroupEntries(final Connection connection,
			final long groupId) throws SQLException {
		return this.getGroupEntries(connection, new long[] { groupId });
	}

	public abstract DbContactsEntry[] getGroupEntries(
			final Connection connection, final long[] groupIds)
			throws SQLException;

	public abstract long[] getGroupIds(final Connection connection)
			throws SQLException;

	/**
	 * Wraps the entry in a one-element array, even when it is null.
	 */
	public final void loadEntrySettings(final Connection connection,
			final DbContactsEntry entry) throws SQLException {
		this
				.loadEntrySettings(connection, new DbContactsEntry[] { entry });
	}

	public abstract void loadEntrySettings(final Connection connection,
			final DbContactsEntry[] entries) throws SQLException;

	/**
	 * Ids of zero or below are ignored and no delete is issued.
	 */
	public final void removeEntry(final Connection connection,
			final long entryId) throws SQLException {
		if (entryId > 0) {
			this.removeEntries(connection, new long[] { entryId });
		}
	}

	public abstract void removeEntries(final Connection connection,
			final long[] entryIds) throws SQLException;

	/**
	 * Same guard as removeEntry: group ids of zero or below are skipped.
	 */
	public final void removeGroup(final Connection connection,
			final long groupId) throws SQLException {
		if (groupId > 0) {
			this.removeGroups(connection, new long[] { groupId });
		}
	}

	public abstract void removeGroups(final Connection connection,
			final long[] groupIds) throws SQLException;

	public abstract void saveEntry(final Connection connection,
			final DbContactsEntry entry) throws SQLException;

	public abstract void saveGroup(final Connection connection,
			final DbContactsGroup group) throws SQLException;

	/**
	 * No id check here; the value goes straight to setEntriesActive.
	 */
	public final void setEntryActive(final Connection connection,
			final long entryId, final boolean active) throws SQLException {
		this.setEntriesActive(connection, new long[] { entryId }, active);
	}

	/**
	 * Wraps only the entry id; the group id is passed on unchanged.
	 */
	public final void setEntryGroup(final Connection connection,
			final long entryId, final long groupId) throws SQLException {
		this.setEntriesGroup(connection, new long[] { entryId }, groupId);
	}

	public abstract void setEntriesActive(final Connection connection,
			final long[] entryIds, final boolean active) throws SQLException;

	public abstract void setEntriesGroup(final Connection connection,
			final long[] entryIds, final long groupId) throws SQLException;
}
