/*
 * Keeps the links between address book entries and calendar entries in HSQLDB. Reads select from
 * the view view_immotool_contacts_calendar, and writes call one of two stored procedures, each
 * with the contacts id first and the calendar id second. install runs schema.sql and then
 * routines.sql from RESOURCE_PATH before the parent install, and the uninstall query and update
 * handler read from the same folder. loadByProject finds this extension among the relation
 * extensions for a project's driver, and the calendar tab of the address view calls it before each
 * read or write.
 */
package com.jallalio.openestate.tool.contacts.addons.calendar.db;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.DbRelationAdapter;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;

/**
 * HSQLDB relation between the address book and the calendar: it keeps, which entries of the address book are
 * assigned to which calendar entries.
 */
@Extension(points = DbRelationExtension.class)
public class DbContactsCalendarExtension extends DbRelationAdapter {

    public static final String NAME = "OpenEstate-Contacts-Calendar";
    public static final long API_VERSION = 1L;
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/contacts/addons/calendar/db/hsql/resources/";

    @Override
    public long getApiVersion() {
        return API_VERSION;
    }

    /**
     * @return ids of the calendar entries, that an entry of the address book is assigned to
     */
    public long[] getCalendarEntryIds(Connection c, long contactsEntryId) throws SQLException {
        // Ids come back in ascending order; an entry with no links gives an empty array.
        return selectIds(c, "SELECT calendar_entry_id FROM view_immotool_contacts_calendar "
                + "WHERE contacts_entry_id = ? ORDER BY calendar_entry_id", contactsEntryId);
    }

    /**
     * @return ids of the entries of the address book, that are assigned to a calendar entry
     */
    public long[] getContactsEntryIds(Connection c, long calendarEntryId) throws SQLException {
        // The reverse lookup, sorted the same way.
        return selectIds(c, "SELECT contacts_entry_id FROM view_immotool_contacts_calendar "
                + "WHERE calendar_entry_id = ? ORDER BY contacts_entry_id", calendarEntryId);
    }

    /**
     * Binds the one id to the single placeholder and collects the first column of every row; no
     * rows give an empty array.
     */
    private static long[] selectIds(Connection c, String sql, long id) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            st.setLong(1, id);
            final List<Long> ids = new ArrayList<>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) ids.add(rs.getLong(1));
            }
            return ArrayUtils.toPrimitive(ids.toArray(new Long[0]));
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-Contacts", "OpenEstate-Tool-Calendar"};
    }

    @Override
    public String[] getRequiredProcedures() {
        return new String[]{"save_immotool_contacts_calendar", "remove_immotool_contacts_calendar"};
    }

    @Override
    public String[] getRequiredViews() {
        return new String[]{"view_immotool_contacts_calendar"};
    }

    @Override
    public String[] getSupportedDrivers() {
        // Only the two HSQL driver keys are named, matching the HSQL scripts this class runs.
        return new String[]{"HSQL.local", "HSQL.remote"};
    }

    @Override
    public String getUninstallQuery() throws IOException {
        // Resolved through the class loader that loaded this class, together with RESOURCE_PATH.
        return HSqlUtils.readHSqlQuery(RESOURCE_PATH + "uninstall.sql", DbContactsCalendarExtension.class.getClassLoader());
    }

    @Override
    public DbUpdateHandler getUpdateHandler() {
        try {
            return new HSqlDbUpdateHandler(NAME, DbUpdateHandlerImpl.Type.PLUGIN_RELATION, API_VERSION,
                    getUninstallQuery(), RESOURCE_PATH, DbContactsCalendarExtension.class.getClassLoader(), null);
        } catch (IOException ex) {
            // getUpdateHandler declares no checked exception, so a failure to read the uninstall
            // script is rethrown unchecked.
            throw new IllegalStateException("Can't load uninstall query!", ex);
        }
    }

    @Override
    public void install(Connection connection, DbExtension parent) throws IOException, SQLException {
        // The two scripts run in this fixed order on the given connection; a failure in schema.sql
        // stops the loop before routines.sql runs.
        for (String script : new String[]{"schema.sql", "routines.sql"}) {
            final SqlFile file = HSqlUtils.readHSqlFile(RESOURCE_PATH + script,
                    DbContactsCalendarExtension.class.getClassLoader());
            try {
                file.setConnection(connection);
                file.execute();
            } catch (SqlToolError ex) {
                // SqlToolError is turned into an SQLException that names the script, matching the
                // exceptions the method declares.
                throw new SQLException("Can't execute " + script + "!", ex);
            } finally {
                // Closing in finally releases the script reader whether or not execution
                // succeeded.
                file.closeReader();
            }
        }
        // Reached only after both scripts ran without error.
        super.install(connection, parent);
    }

    /**
     * Find the relation for the database driver of a project.
     *
     * @param project the project
     * @return the relation, or <code>null</code> if no relation supports the driver
     */
    public static DbContactsCalendarExtension loadByProject(ImmoToolProject project) {
        // Returns the first matching instance among the extensions loaded for the project's
        // driver, or null when none matches.
        for (DbRelationExtension ext : DbRelationExtension.load(project.getDbDriver(), null)) {
            if (ext instanceof DbContactsCalendarExtension) return (DbContactsCalendarExtension) ext;
        }
        return null;
    }

    public void removeRelation(Connection c, long contactsEntryId, long calendarEntryId) throws SQLException {
        call(c, "remove_immotool_contacts_calendar", contactsEntryId, calendarEntryId);
    }

    public void saveRelation(Connection c, long contactsEntryId, long calendarEntryId) throws SQLException {
        call(c, "save_immotool_contacts_calendar", contactsEntryId, calendarEntryId);
    }

    private static void call(Connection c, String procedure, long contactsEntryId, long calendarEntryId)
            throws SQLException {
        // The statement is closed in finally whether or not execute throws.
        final CallableStatement st = c.prepareCall("CALL " + procedure + "(?, ?);");
        try {
            st.setLong(1, contactsEntryId);
            st.setLong(2, calendarEntryId);
            st.execute();
        } finally {
            JdbcUtils.closeQuietly(st);
        }
    }
}
