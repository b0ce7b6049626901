/*
 * Reads and writes the address book on HSQLDB: every read selects from one of three views, and
 * every write calls a stored procedure. Entry and group queries go through selectEntries and
 * selectGroups, which take an optional SQL condition with a params list bound in the same order
 * and map rows with buildEntry or buildGroup. For entries, one further query then fills the values
 * maps from the settings view. inList adds an IN filter and appends its ids to the same params
 * list, keeping placeholders and values aligned. saveEntry writes the main row first, then
 * replaces the entry's settings under the id the procedure returned.
 */
package com.jallalio.openestate.tool.contacts.db.hsql;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.db.NamedCallableStatement;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandlerImpl;
import com.jallalio.openestate.tool.utils.Permission;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.InternetAddress;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * HSQL implementation of the <code>DbContactsHandler</code> interface.
 */
public class HSqlDbContactsHandler extends DbContactsHandlerImpl {

    /**
     * Entries and their key and value settings come from separate views joined on entry_id; groups
     * have their own view.
     */
    public final static String VIEW_ENTRIES = "view_immotool_contacts_entries";
    public final static String VIEW_ENTRIES_SETTINGS = "view_immotool_contacts_entries_settings";
    public final static String VIEW_GROUPS = "view_immotool_contacts_groups";

    /**
     * Columns of the entry view, that are searched for a keyword.
     */
    private final static String[] KEYWORD_FIELDS = {"person_first_name", "person_middle_name", "person_last_name",
            "person_mail", "company_name", "company_mail", "address_street", "address_postal_code", "address_city",
            "entry_notes"};

    /**
     * Maps one row of the entry view by column name. values stays null here and is filled by
     * loadEntrySettings, and JDBC returns 0 or false for NULL ids and flags.
     */
    private DbContactsEntry buildEntry(ResultSet rs) throws SQLException {
        final DbContactsEntry entry = new DbContactsEntry();
        entry.id = rs.getLong("entry_id");
        entry.groupId = rs.getLong("group_id");
        entry.isActive = rs.getBoolean("entry_is_active");
        entry.notes = rs.getString("entry_notes");
        entry.birthDay = rs.getDate("entry_birthday");
        final CompanyAddressImpl a = new CompanyAddressImpl();
        a.setPersonTitle(rs.getString("person_title"));
        a.setPersonFirstName(rs.getString("person_first_name"));
        a.setPersonMiddleName(rs.getString("person_middle_name"));
        a.setPersonLastName(rs.getString("person_last_name"));
        a.setPersonGender(rs.getString("person_gender"));
        a.setPersonMail(rs.getString("person_mail"));
        a.setPersonPhone(rs.getString("person_phone"));
        a.setPersonMobilePhone(rs.getString("person_mobile_phone"));
        a.setPersonFax(rs.getString("person_fax"));
        a.setCompanyName(rs.getString("company_name"));
        a.setCompanyNameAddition(rs.getString("company_name_addition"));
        a.setCompanyDepartment(rs.getString("company_department"));
        a.setCompanyPosition(rs.getString("company_position"));
        a.setCompanyMail(rs.getString("company_mail"));
        a.setCompanyPhone(rs.getString("company_phone"));
        a.setCompanyFax(rs.getString("company_fax"));
        final String website = rs.getString("company_website");
        // Only set when present, as URI.create rejects null.
        if (website != null) a.setCompanyWebsite(URI.create(website));
        a.setStreet(rs.getString("address_street"));
        a.setStreetNr(rs.getString("address_street_nr"));
        a.setPostalCode(rs.getString("address_postal_code"));
        a.setCity(rs.getString("address_city"));
        a.setDistrict(rs.getString("address_district"));
        a.setRegion(rs.getString("address_region"));
        a.setCountry(rs.getString("address_country"));
        entry.address = a;
        return entry;
    }

    private DbContactsGroup buildGroup(ResultSet rs) throws SQLException {
        final DbContactsGroup group = new DbContactsGroup();
        group.id = rs.getLong("group_id");
        group.name = rs.getString("group_name");
        group.notes = rs.getString("group_notes");
        // NULL owner columns read back as 0, the same value that saveGroup turns into NULL.
        group.ownerUserId = rs.getLong("access_owner_id");
        group.ownerGroupId = rs.getLong("access_group_id");
        final int permission = rs.getInt("access_permissions");
        // A negative stored value means no permission; saveGroup writes -1 for null, so null
        // survives a save and reload.
        group.permission = (permission >= 0) ? new Permission(permission) : null;
        return group;
    }

    /**
     * Select entries from the entry view.
     *
     * @param condition   SQL condition with question marks or <code>null</code>
     * @param params      values for the question marks
     * @param maxRowCount maximal number of rows, <code>0</code> for no limit
     */
    private DbContactsEntry[] selectEntries(Connection connection, String condition, List<Object> params,
                                            int maxRowCount) throws SQLException {
        // The condition is inserted as written, and LIMIT is added only for a positive count. For
        // example, condition "entry_id IN (?,?)" with count 0 gives SELECT * ... WHERE entry_id IN
        // (?,?) ORDER BY ... with no LIMIT. Sorting on entry_id last keeps rows with equal names
        // in a fixed order.
        final String sql = "SELECT * FROM " + VIEW_ENTRIES
                + ((condition != null) ? " WHERE " + condition : "")
                + " ORDER BY person_last_name, person_first_name, company_name, entry_id"
                + ((maxRowCount > 0) ? " LIMIT " + maxRowCount : "");
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            // Binds params 1-based in list order, so their number and order must match the
            // question marks in the condition.
            for (int i = 0; i < params.size(); i++) {
                st.setObject(i + 1, params.get(i));
            }
            final List<DbContactsEntry> result = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(buildEntry(rs));
                }
            }
            final DbContactsEntry[] entries = result.toArray(new DbContactsEntry[0]);
            // One extra query fills values for all found entries; an empty result skips it.
            loadEntrySettings(connection, entries);
            return entries;
        }
    }

    /**
     * Same scheme as selectEntries, without a row limit and without settings.
     */
    private DbContactsGroup[] selectGroups(Connection connection, String condition, List<Object> params)
            throws SQLException {
        try (PreparedStatement st = connection.prepareStatement("SELECT * FROM " + VIEW_GROUPS
                + ((condition != null) ? " WHERE " + condition : "") + " ORDER BY group_name, group_id")) {
            for (int i = 0; i < params.size(); i++) {
                st.setObject(i + 1, params.get(i));
            }
            final List<DbContactsGroup> result = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(buildGroup(rs));
                }
            }
            return result.toArray(new DbContactsGroup[0]);
        }
    }

    /**
     * Binds the varargs in order, and with none the SQL runs as given; it collects column 1 of
     * each row as longs.
     */
    private long[] selectIds(Connection connection, String sql, Object... params) throws SQLException {
        try (PreparedStatement st = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                st.setObject(i + 1, params[i]);
            }
            final List<Long> result = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    result.add(rs.getLong(1));
                }
            }
            return ArrayUtils.toPrimitive(result.toArray(new Long[0]));
        }
    }

    /**
     * Appends the ids to params and returns the IN clause with JdbcUtils' placeholder list for
     * that count, so entry_id with {7, 9} adds 7 and 9. Every caller here returns early for an
     * empty array before calling it.
     */
    private static String inList(String field, long[] ids, List<Object> params) {
        for (long id : ids) {
            params.add(id);
        }
        return field + " IN (" + JdbcUtils.writeQuestionMarkList(ids.length) + ")";
    }

    @Override
    public DbContactsEntry[] getEntries(Connection connection, long[] entryIds) throws SQLException {
        // A null array selects every entry; an empty one returns at once without a query.
        if (entryIds != null && entryIds.length < 1) return new DbContactsEntry[0];
        final List<Object> params = new ArrayList<>();
        return selectEntries(connection, (entryIds != null) ? inList("entry_id", entryIds, params) : null, params, 0);
    }

    @Override
    @Deprecated
    public DbContactsEntry[] getEntriesByAddress(Connection connection, String street, String cityZip,
                                                 boolean anyKeyword) throws SQLException {
        // The street filter and the city-or-postal-code filter are case-insensitive substring
        // matches, joined by AND, or by OR when anyKeyword is set. For example, street " Main "
        // and cityZip "104" bind "%main%", "%104%", "%104%" to three placeholders. When both are
        // blank, nothing is queried.
        final List<String> conditions = new ArrayList<>();
        final List<Object> params = new ArrayList<>();
        if (StringUtils.isNotBlank(street)) {
            conditions.add("LOWER(address_street) LIKE ?");
            params.add("%" + street.trim().toLowerCase() + "%");
        }
        if (StringUtils.isNotBlank(cityZip)) {
            conditions.add("(LOWER(address_city) LIKE ? OR LOWER(address_postal_code) LIKE ?)");
            params.add("%" + cityZip.trim().toLowerCase() + "%");
            params.add("%" + cityZip.trim().toLowerCase() + "%");
        }
        if (conditions.isEmpty()) return new DbContactsEntry[0];
        return selectEntries(connection, StringUtils.join(conditions, anyKeyword ? " OR " : " AND "), params, 0);
    }

    @Override
    public DbContactsEntry[] getEntriesByBirthday(Connection connection, Date fromDate, Date toDate, Boolean active)
            throws SQLException {
        final List<Object> params = new ArrayList<>();
        String condition = "entry_birthday IS NOT NULL";
        // A null active selects active and inactive entries alike.
        if (active != null) {
            condition += " AND entry_is_active = ?";
            params.add(active);
        }
        // the birthday recurs every year: compare month and day only
        final int from = monthDay(fromDate), to = monthDay(toDate);
        final List<DbContactsEntry> result = new ArrayList<>();
        // All entries with a birthday are loaded, and the date range is applied in Java.
        for (DbContactsEntry entry : selectEntries(connection, condition, params, 0)) {
            final int day = monthDay(entry.birthDay);
            // When from is after to, the range wraps the year end: 20 December to 10 January gives
            // from 1120 and to 10, and any day of at least 1120 or at most 10 matches.
            if ((from <= to) ? (day >= from && day <= to) : (day >= from || day <= to)) {
                result.add(entry);
            }
        }
        return result.toArray(new DbContactsEntry[0]);
    }

    /**
     * Month is zero-based, so 5 March gives 2 * 100 + 5 = 205; days stay below 100, so the keys
     * sort in calendar order. Calendar.getInstance uses the default time zone.
     */
    private static int monthDay(Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public DbContactsEntry[] getEntriesByInternetAddress(Connection connection, InternetAddress mail, int maxRowCount)
            throws SQLException {
        // The trimmed, lower-case address must equal the person or company mail, ignoring case;
        // the same value fills both placeholders.
        final String address = StringUtils.trimToEmpty(mail.getAddress()).toLowerCase();
        final List<Object> params = new ArrayList<>();
        params.add(address);
        params.add(address);
        return selectEntries(connection, "LOWER(person_mail) = ? OR LOWER(company_mail) = ?", params, maxRowCount);
    }

    @Override
    public DbContactsEntry[] getEntriesByKeyword(Connection connection, String keyword, long[] groupIds,
                                                 int maxRowCount) throws SQLException {
        final List<String> conditions = new ArrayList<>();
        final List<Object> params = new ArrayList<>();
        // Each whitespace-separated word must occur in at least one keyword field, and all words
        // must occur. "anna berlin" thus yields two groups of ten LIKE tests and 20 params, while
        // a blank keyword yields no words.
        for (String word : StringUtils.split(StringUtils.trimToEmpty(keyword).toLowerCase())) {
            final List<String> fields = new ArrayList<>();
            for (String field : KEYWORD_FIELDS) {
                fields.add("LOWER(" + field + ") LIKE ?");
                params.add("%" + word + "%");
            }
            conditions.add("(" + StringUtils.join(fields, " OR ") + ")");
        }
        if (groupIds != null) {
            // A null group array adds no group filter; an empty one returns an empty result
            // without a query.
            if (groupIds.length < 1) return new DbContactsEntry[0];
            conditions.add(inList("group_id", groupIds, params));
        }
        // With no words and no group filter, every entry is returned, capped by maxRowCount.
        return selectEntries(connection, conditions.isEmpty() ? null : StringUtils.join(conditions, " AND "),
                params, maxRowCount);
    }

    @Override
    @Deprecated
    public DbContactsEntry[] getEntriesBySetting(Connection connection, String name, String value, boolean anyValue)
            throws SQLException {
        final List<Object> params = new ArrayList<>();
        params.add(name);
        if (!anyValue) params.add(value);
        // With anyValue only the setting key must match, otherwise both key and value must match,
        // so params holds one or two values.
        return selectEntries(connection, "entry_id IN (SELECT entry_id FROM " + VIEW_ENTRIES_SETTINGS
                + " WHERE setting_key = ?" + (anyValue ? "" : " AND setting_value = ?") + ")", params, 0);
    }

    @Override
    public long getEntryId(Connection connection, String referenceId) throws SQLException {
        // Looks up the referenceId setting and returns the id of the first row found, or 0 when no
        // entry has that value.
        final long[] ids = selectIds(connection, "SELECT entry_id FROM " + VIEW_ENTRIES_SETTINGS
                + " WHERE setting_key = 'referenceId' AND setting_value = ?", referenceId);
        return (ids.length > 0) ? ids[0] : 0L;
    }

    @Override
    public long[] getEntryIds(Connection connection) throws SQLException {
        return selectIds(connection, "SELECT entry_id FROM " + VIEW_ENTRIES + " ORDER BY entry_id");
    }

    @Override
    public DbContactsGroup[] getGroups(Connection connection, long[] groupIds) throws SQLException {
        // Same null and empty rules as getEntries.
        if (groupIds != null && groupIds.length < 1) return new DbContactsGroup[0];
        final List<Object> params = new ArrayList<>();
        return selectGroups(connection, (groupIds != null) ? inList("group_id", groupIds, params) : null, params);
    }

    @Override
    public DbContactsGroup[] getGroups(Connection connection, String keyword) throws SQLException {
        final List<Object> params = new ArrayList<>();
        // A blank keyword gives "%%", which matches every group whose name is not null.
        params.add("%" + StringUtils.trimToEmpty(keyword).toLowerCase() + "%");
        return selectGroups(connection, "LOWER(group_name) LIKE ?", params);
    }

    @Override
    public DbContactsEntry[] getGroupEntries(Connection connection, long[] groupIds) throws SQLException {
        // Unlike getEntries, null here returns no entries rather than all.
        if (groupIds == null || groupIds.length < 1) return new DbContactsEntry[0];
        final List<Object> params = new ArrayList<>();
        return selectEntries(connection, inList("group_id", groupIds, params), params, 0);
    }

    @Override
    public long[] getGroupIds(Connection connection) throws SQLException {
        return selectIds(connection, "SELECT group_id FROM " + VIEW_GROUPS + " ORDER BY group_id");
    }

    @Override
    public void loadEntrySettings(Connection connection, DbContactsEntry[] entries) throws SQLException {
        // Each entry gets a fresh empty map first, so earlier values are discarded and an entry
        // without stored settings ends with an empty map, not null; byId routes each settings row
        // to its entry.
        if (ArrayUtils.isEmpty(entries)) return;
        final Map<Long, DbContactsEntry> byId = new LinkedHashMap<>();
        for (DbContactsEntry entry : entries) {
            entry.values = new HashMap<>();
            byId.put(entry.id, entry);
        }
        final List<Object> params = new ArrayList<>();
        final String condition = inList("entry_id", ArrayUtils.toPrimitive(byId.keySet().toArray(new Long[0])), params);
        try (PreparedStatement st = connection.prepareStatement(
                "SELECT * FROM " + VIEW_ENTRIES_SETTINGS + " WHERE " + condition)) {
            for (int i = 0; i < params.size(); i++) {
                st.setObject(i + 1, params.get(i));
            }
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    // Every row belongs to one of the requested ids, since the query filters by
                    // the same keys.
                    byId.get(rs.getLong("entry_id")).values.put(rs.getString("setting_key"),
                            rs.getString("setting_value"));
                }
            }
        }
    }

    /**
     * Runs a procedure that takes a single named id parameter; the statement is closed in finally
     * either way.
     */
    private static void call(Connection connection, String procedure, long id) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection, "CALL " + procedure + "(:id);");
        try {
            st.setLong("id", id);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void removeEntries(Connection connection, long[] entryIds) throws SQLException {
        // One procedure call per id; an empty array does nothing.
        for (long id : entryIds) {
            call(connection, "remove_immotool_contacts_entries", id);
        }
    }

    @Override
    public void removeGroups(Connection connection, long[] groupIds) throws SQLException {
        for (long id : groupIds) {
            call(connection, "remove_immotool_contacts_groups", id);
        }
    }

    @Override
    public void saveEntry(Connection connection, DbContactsEntry entry) throws SQLException {
        // A missing address writes the getters of an empty CompanyAddressImpl instead of failing.
        final CompanyAddressImpl a = (entry.address != null) ? entry.address : new CompanyAddressImpl();
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_contacts_entries(:id, :group_id, :active, :notes, :birthday, :title, :first_name, "
                        + ":middle_name, :last_name, :gender, :mail, :phone, :mobile_phone, :fax, :company, "
                        + ":company_addition, :department, :company_position, :company_mail, :company_phone, "
                        + ":company_fax, :website, :street, :street_nr, :postal_code, :city, :district, :region, "
                        + ":country);");
        try {
            // id is both input and output: the current id goes in and the procedure's value comes
            // back.
            st.registerOutParameter("id", Types.BIGINT);
            st.setLong("id", entry.id);
            st.setLong("group_id", entry.groupId);
            st.setBoolean("active", entry.isActive);
            st.setString("notes", entry.notes);
            // The procedure takes a SQL date, so the java.util.Date is converted, and null stays
            // null.
            st.setDate("birthday", (entry.birthDay != null) ? new java.sql.Date(entry.birthDay.getTime()) : null);
            st.setString("title", a.getPersonTitle());
            st.setString("first_name", a.getPersonFirstName());
            st.setString("middle_name", a.getPersonMiddleName());
            st.setString("last_name", a.getPersonLastName());
            // The gender is stored by its enum constant name.
            st.setString("gender", (a.getPersonGender() != null) ? a.getPersonGender().name() : null);
            st.setString("mail", a.getPersonMail());
            st.setString("phone", a.getPersonPhone());
            st.setString("mobile_phone", a.getPersonMobilePhone());
            st.setString("fax", a.getPersonFax());
            st.setString("company", a.getCompanyName());
            st.setString("company_addition", a.getCompanyNameAddition());
            st.setString("department", a.getCompanyDepartment());
            st.setString("company_position", a.getCompanyPosition());
            st.setString("company_mail", a.getCompanyMail());
            st.setString("company_phone", a.getCompanyPhone());
            st.setString("company_fax", a.getCompanyFax());
            st.setString("website", (a.getCompanyWebsite() != null) ? a.getCompanyWebsite().toString() : null);
            st.setString("street", a.getStreet());
            st.setString("street_nr", a.getStreetNr());
            st.setString("postal_code", a.getPostalCode());
            st.setString("city", a.getCity());
            st.setString("district", a.getDistrict());
            st.setString("region", a.getRegion());
            st.setString("country", a.getCountry());
            st.execute();
            // Written back before the settings step, which uses this id.
            entry.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }

        // Settings are replaced as a whole: all stored ones are removed, then each pair in values
        // is written. Old bank.iban plus values {tax.nr} therefore leaves only tax.nr, and a null
        // values map removes all settings.
        call(connection, "remove_immotool_contacts_entries_settings", entry.id);
        if (entry.values != null) {
            for (Map.Entry<String, String> value : entry.values.entrySet()) {
                final NamedCallableStatement s = new NamedCallableStatement(connection,
                        "CALL save_immotool_contacts_entries_settings(:id, :key, :value);");
                try {
                    s.setLong("id", entry.id);
                    s.setString("key", value.getKey());
                    s.setString("value", value.getValue());
                    s.execute();
                } finally {
                    JdbcUtils.closeQuietly(s);
                }
            }
        }
    }

    @Override
    public void saveGroup(Connection connection, DbContactsGroup group) throws SQLException {
        final NamedCallableStatement st = new NamedCallableStatement(connection,
                "CALL save_immotool_contacts_groups(:id, :name, :notes, :owner_id, :group_id, :permissions);");
        try {
            st.registerOutParameter("id", Types.BIGINT);
            st.setLong("id", group.id);
            st.setString("name", group.name);
            st.setString("notes", group.notes);
            // An id of 0 or less is written as SQL NULL, which buildGroup reads back as 0.
            if (group.ownerUserId > 0) st.setLong("owner_id", group.ownerUserId);
            else st.setNull("owner_id", Types.BIGINT);
            if (group.ownerGroupId > 0) st.setLong("group_id", group.ownerGroupId);
            else st.setNull("group_id", Types.BIGINT);
            st.setInt("permissions", (group.permission != null) ? group.permission.getValue() : -1);
            st.execute();
            // The procedure's id replaces group.id, as in saveEntry.
            group.id = st.getLong("id");
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }

    @Override
    public void setEntriesActive(Connection connection, long[] entryIds, boolean active) throws SQLException {
        // One procedure call per id; an exception stops the loop and leaves the later ids
        // unchanged.
        for (long id : entryIds) {
            final NamedCallableStatement st = new NamedCallableStatement(connection,
                    "CALL set_immotool_contacts_entries_active(:id, :active);");
            try {
                st.setLong("id", id);
                st.setBoolean("active", active);
                st.execute();
            } finally {
                JdbcUtils.closeQuietly(st);
            }
        }
    }

    @Override
    public void setEntriesGroup(Connection connection, long[] entryIds, long groupId) throws SQLException {
        // Same per-id loop, moving each entry into groupId.
        for (long id : entryIds) {
            final NamedCallableStatement st = new NamedCallableStatement(connection,
                    "CALL set_immotool_contacts_entries_group(:id, :group_id);");
            try {
                st.setLong("id", id);
                st.setLong("group_id", groupId);
                st.execute();
            } finally {
                JdbcUtils.closeQuietly(st);
            }
        }
    }
}
