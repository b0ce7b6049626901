/*
 * Declares the address book operations on a JDBC connection the caller supplies. These cover
 * reading entries and groups by id, keyword, mail address, birthday, setting or group, loading
 * entry settings, and saving, removing, activating and regrouping entries and groups. Single-item
 * and array forms sit side by side; HSqlDbContactsHandler implements most array forms and the
 * searches for HSQLDB.
 */
package com.jallalio.openestate.tool.contacts.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import javax.mail.internet.InternetAddress;

/**
 * Reads and writes the entries and groups of the address book.
 *
 * @see DbContactsHandlerImpl
 */
public interface DbContactsHandler {

    DbContactsEntry getEntry(Connection connection, long id) throws SQLException;

    /**
     * MailEditorContactsExtension calls this for each parsed recipient and binds the recipient to
     * the returned entry when it is not null.
     */
    DbContactsEntry getEntry(Connection connection, InternetAddress mail) throws SQLException;

    DbContactsEntry[] getEntries(Connection connection) throws SQLException;

    /**
     * In HSqlDbContactsHandler a null array selects every entry, and an empty one returns an empty
     * array without a query.
     */
    DbContactsEntry[] getEntries(Connection connection, long[] entryIds) throws SQLException;

    @Deprecated
    DbContactsEntry[] getEntriesByAddress(Connection connection, String street, String cityZip, boolean anyKeyword)
            throws SQLException;

    DbContactsEntry[] getEntriesByBirthday(Connection connection, Date fromDate, Date toDate) throws SQLException;

    /**
     * A null active matches both states. The HSQL handler compares month and day only, so a range
     * from December to January wraps the year end.
     */
    DbContactsEntry[] getEntriesByBirthday(Connection connection, Date fromDate, Date toDate, Boolean active)
            throws SQLException;

    DbContactsEntry[] getEntriesByInternetAddress(Connection connection, InternetAddress mail) throws SQLException;

    /**
     * In the HSQL handler a maxRowCount of 0 or less means no limit; the same holds for the
     * keyword searches.
     */
    DbContactsEntry[] getEntriesByInternetAddress(Connection connection, InternetAddress mail, int maxRowCount)
            throws SQLException;

    DbContactsEntry[] getEntriesByKeyword(Connection connection, String keyword) throws SQLException;

    DbContactsEntry[] getEntriesByKeyword(Connection connection, String keyword, int maxRowCount) throws SQLException;

    DbContactsEntry[] getEntriesByKeyword(Connection connection, String keyword, long groupId, int maxRowCount)
            throws SQLException;

    DbContactsEntry[] getEntriesByKeyword(Connection connection, String keyword, long[] groupIds, int maxRowCount)
            throws SQLException;

    @Deprecated
    DbContactsEntry[] getEntriesBySetting(Connection connection, String name, String value, boolean anyValue)
            throws SQLException;

    /**
     * The HSQL handler returns 0 when no entry carries that referenceId setting.
     */
    long getEntryId(Connection connection, String referenceId) throws SQLException;

    long[] getEntryIds(Connection connection) throws SQLException;

    DbContactsGroup getGroup(Connection connection, long id) throws SQLException;

    DbContactsGroup[] getGroups(Connection connection) throws SQLException;

    DbContactsGroup[] getGroups(Connection connection, long[] groupIds) throws SQLException;

    DbContactsGroup[] getGroups(Connection connection, String keyword) throws SQLException;

    DbContactsEntry[] getGroupEntries(Connection connection, long groupId) throws SQLException;

    DbContactsEntry[] getGroupEntries(Connection connection, long[] groupIds) throws SQLException;

    long[] getGroupIds(Connection connection) throws SQLException;

    void loadEntrySettings(Connection connection, DbContactsEntry entry) throws SQLException;

    /**
     * The HSQL handler gives each entry a fresh values map filled from the settings view.
     */
    void loadEntrySettings(Connection connection, DbContactsEntry[] entries) throws SQLException;

    void removeEntry(Connection connection, long entryId) throws SQLException;

    void removeEntries(Connection connection, long[] entryIds) throws SQLException;

    void removeGroup(Connection connection, long groupId) throws SQLException;

    void removeGroups(Connection connection, long[] groupIds) throws SQLException;

    /**
     * The HSQL handler writes the id returned by the save procedure into entry.id and replaces all
     * stored settings with entry.values.
     */
    void saveEntry(Connection connection, DbContactsEntry entry) throws SQLException;

    void saveGroup(Connection connection, DbContactsGroup group) throws SQLException;

    void setEntryActive(Connection connection, long entryId, boolean active) throws SQLException;

    void setEntryGroup(Connection connection, long entryId, long groupId) throws SQLException;

    void setEntriesActive(Connection connection, long[] entryIds, boolean active) throws SQLException;

    void setEntriesGroup(Connection connection, long[] entryIds, long groupId) throws SQLException;
}
