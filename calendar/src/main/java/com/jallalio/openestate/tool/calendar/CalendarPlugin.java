/*
 * Plugin entry of the calendar. It keeps the database calendar extension in a static field, and it
 * answers the host's install, uninstall, update and repair requests by looking up the calendar
 * extension for the given driver. Plugin settings of a project are cached in a static map. The
 * working time is read from that map, with defaults of 9:00 and 18:00. loadSettings fills the map
 * from the database, saveWorktime writes both times back, and unloadSettings empties it.
 * EntryFormAction opens the entry dialog for an existing entry or a new one.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.extensions.DbCalendarExtension;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.utils.ProjectPermission;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.PluginWrapper;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The calendar plugin: events and tasks in calendars of the project database.
 */
public final class CalendarPlugin extends ImmoToolProjectPlugin {

    private static final I18n I18N = I18nFactory.getI18n(CalendarPlugin.class);
    public static final String ID = "OpenEstate-Tool-Calendar";
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/calendar/resources/";
    public static final String KEY_WORKTIME_BEGIN = "Calendar.WorkTime.Begin";
    public static final String KEY_WORKTIME_END = "Calendar.WorkTime.End";

    /**
     * Null until it is set; other calendar classes check it and do nothing while it is null.
     */
    private static DbCalendarExtension dbCalendarExtension = null;
    /**
     * Shared by all static accessors, it holds one set of project settings at a time: loadSettings
     * replaces it and unloadSettings clears it.
     */
    private static final Map<String, String> SETTINGS = new HashMap<>();

    public CalendarPlugin(PluginWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static DbCalendarExtension getDbCalendarExtension() {
        return dbCalendarExtension;
    }

    public static void setDbCalendarExtension(DbCalendarExtension ext) {
        dbCalendarExtension = ext;
    }

    public static CalendarPlugin getInstance() {
        // Looks up the plugin by its ID in the host environment, then casts it.
        return (CalendarPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
    }

    @Override
    public ProjectPermission[] getPermissions() {
        return CalendarPermission.values();
    }

    @Override
    public String[] getRequiredProcedures() {
        // Without a database extension this returns null rather than an empty array.
        return dbCalendarExtension != null ? dbCalendarExtension.getRequiredProcedures() : null;
    }

    @Override
    public String[] getRequiredViews() {
        return dbCalendarExtension != null ? dbCalendarExtension.getRequiredViews() : null;
    }

    public static Icon getResourceIcon(String fileName, int resolution) {
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, resolution, fileName, CalendarPlugin.class.getClassLoader());
    }

    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("calendar"));
    }

    @Override
    public String getUninstallQuery(String driver) throws IOException {
        // Looks up the extension that matches the named driver, independent of the static field.
        final DbCalendarExtension calendarExtension = CalendarPluginUtils.getDbCalendarExtension(driver);
        // A missing extension is an error here, whereas getUpdateHandler returns null in the same
        // case.
        if (calendarExtension == null)
            throw new IOException("Can't find a DbCalendarExtension for driver '" + driver + "'!");
        return calendarExtension.getUninstallQuery();
    }

    @Override
    public DbUpdateHandler getUpdateHandler(String driver) {
        final DbCalendarExtension calendarExtension = CalendarPluginUtils.getDbCalendarExtension(driver);
        return calendarExtension != null ? calendarExtension.getUpdateHandler() : null;
    }

    public static Collection<VirtualCalendarExtension> getVirtualCalendars() {
        return CalendarPluginUtils.getVirtualCalendarExtensions();
    }

    /**
     * @return begin of the working time (9:00, unless set otherwise in the project)
     */
    public static java.util.Calendar getWorktimeBegin() {
        // With no stored value, parseTime receives the default hour 9 and minute 0.
        return CalendarPluginUtils.parseTime(SETTINGS.get(KEY_WORKTIME_BEGIN), 9, 0);
    }

    /**
     * @return end of the working time (18:00, unless set otherwise in the project)
     */
    public static java.util.Calendar getWorktimeEnd() {
        return CalendarPluginUtils.parseTime(SETTINGS.get(KEY_WORKTIME_END), 18, 0);
    }

    @Override
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        // Throws SQLException rather than the IOException that getUninstallQuery throws in the
        // same case.
        final DbCalendarExtension calendarExtension = CalendarPluginUtils.getDbCalendarExtension(driver);
        if (calendarExtension == null)
            throw new SQLException("Can't find a DbCalendarExtension for driver '" + driver + "'!");
        // The calendar's own database objects are installed first, then the base class finishes
        // the install.
        calendarExtension.install(con);
        super.install(con, ext, driver, asPrimaryExtension);
    }

    public static boolean isUserAllowedTo(CalendarPermission permission) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // With no open project, or a project without a user, every permission is denied.
        if (project == null) return false;
        final DbUser user = project.getUser();
        return user != null && user.isAllowedTo(ID, permission);
    }

    public static void loadSettings(final ImmoToolProject project) throws SQLException, IOException {
        try (Connection c = project.getDbConnection()) {
            // Clearing inside the try means a failed connection leaves the old settings in place,
            // while a failed read leaves the map empty.
            SETTINGS.clear();
            SETTINGS.putAll(project.getDbExtension().getPluginHandler().getSettings(c, ID));
        }
    }

    @Override
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
        final DbCalendarExtension calendarExtension = CalendarPluginUtils.getDbCalendarExtension(driver);
        if (calendarExtension != null) calendarExtension.repair(con, driver);
    }

    public static void saveWorktime(final ImmoToolProject project, Date begin, Date end) throws SQLException {
        // A single Calendar instance is reused: it is set to begin and printed, then set to end
        // and printed.
        final java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTime(begin);
        // The map is updated before the save, so it holds the new times even if the database write
        // fails.
        SETTINGS.put(KEY_WORKTIME_BEGIN, CalendarPluginUtils.printTime(cal));
        cal.setTime(end);
        SETTINGS.put(KEY_WORKTIME_END, CalendarPluginUtils.printTime(cal));
        try (Connection c = project.getDbConnection()) {
            // All cached settings are written, not only the two times.
            project.getDbExtension().getPluginHandler().saveSettings(c, ID, SETTINGS);
        }
    }

    public static void unloadSettings() {
        SETTINGS.clear();
    }

    /**
     * Open the form of a calendar entry: an entry of the database or a new one.
     */
    public static final class EntryFormAction extends AbstractI18nAction {

        private final long entryId;
        private final long calendarId;
        private final Date begin;
        private final Date end;
        private final DbCalendarEntry.Type type;

        /**
         * Opens an existing entry by id; the calendar, dates and type stay empty.
         */
        public EntryFormAction(long entryId) {
            this(entryId, 0L, null, null, null);
        }

        /**
         * Opens a new entry: id 0 selects the new-entry branch in actionPerformed.
         */
        public EntryFormAction(long calendarId, Date begin, Date end, DbCalendarEntry.Type type) {
            this(0L, calendarId, begin, end, type);
        }

        private EntryFormAction(long entryId, long calendarId, Date begin, Date end, DbCalendarEntry.Type type) {
            this.entryId = entryId;
            this.calendarId = calendarId;
            this.begin = begin;
            this.end = end;
            this.type = type;
            // Sets the name and description now, since both depend on the fields assigned just
            // above.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // An id above 0 means an existing entry; 0 or less opens a new one.
            if (entryId > 0)
                CalendarEntryDialog.showDialog(entryId);
            else
                CalendarEntryDialog.showDialog(calendarId, begin, end, type);
        }

        @Override
        protected void updateLocalization() {
            if (entryId > 0) {
                setName(StringUtils.capitalize(I18N.tr("show entry")) + "...");
                setShortDescription(I18N.tr("Show details about the calendar entry."));
            } else if (DbCalendarEntry.Type.VTODO.equals(type)) {
                setName(StringUtils.capitalize(I18N.tr("add task")) + "...");
                setShortDescription(I18N.tr("Add a new task to the calendar."));
            } else {
                setName(StringUtils.capitalize(I18N.tr("add event")) + "...");
                setShortDescription(I18N.tr("Add a new event to the calendar."));
            }
        }
    }
}
