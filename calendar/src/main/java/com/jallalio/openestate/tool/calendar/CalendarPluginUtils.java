package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEventEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.calendar.db.DbCalendarTodoEntry;
import com.jallalio.openestate.tool.calendar.extensions.DbCalendarExtension;
import com.jallalio.openestate.tool.calendar.extensions.EntryViewExtension;
import com.jallalio.openestate.tool.calendar.extensions.SourceViewExtension;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarEntry;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.awt.Font;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.TimeZone;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistryFactory;
import net.fortuna.ical4j.model.property.CalScale;
import net.fortuna.ical4j.model.property.Method;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.ProdId;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Uid;
import net.fortuna.ical4j.model.property.Version;
import net.fortuna.ical4j.util.UidGenerator;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Utility methods for the 'CalendarPlugin'.
 */
public class CalendarPluginUtils
{

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarPluginUtils.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarPluginUtils.class);

    /**
     * Both fields are set once by the static initializer below. If creating either one fails, the
     * error is logged and the field stays null.
     */
    private static TimeZoneRegistry TIMEZONE_REGISTRY;
    private static UidGenerator UID_GENERATOR;

    /* static initializer */
    static
    {
        // init timezone registry 
        try
        {
            // Created once and shared by getTimeZone() and getTimeZoneRegistry().
            TIMEZONE_REGISTRY = TimeZoneRegistryFactory.getInstance().createRegistry();
        }
        catch (Exception ex)
        {
            LOGGER.error("Can't load timezone-registry!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }

        // init uid-generator
        try
        {
            // The string is passed to ical4j and becomes part of every UID this generator
            // produces.
            UID_GENERATOR = new UidGenerator("OpenEstate-Tool-Calendar");
        }
        catch (Exception ex)
        {
            LOGGER.error("Can't load uid-generator!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    private CalendarPluginUtils()
    {
    }

    /**
     * Depends on the generator from the static initializer. If its creation failed, the field is
     * null here.
     */
    public static Uid generateUid()
    {
        return UID_GENERATOR.generateUid();
    }

    /**
     * Get a usable db-calendar-handler for a given OpenEstate
     * immo-tool-project.
     *
     * @param project
     *            an OpenEstate immo-tool-project
     * @return usable db-calendar-handler ... or <code>null</code> if no usable
     *         calendar-handler is available
     * @see DbCalendarExtension
     */
    public static DbCalendarExtension getDbCalendarExtension(ImmoToolProject project)
    {
        if (project == null)
            return null;

        return getDbCalendarExtension(project.getDbDriver());
    }

    /**
     * Get a usable db-calendar-handler for a given OpenEstate database-driver.
     *
     * @param driver
     *            an OpenEstate database driver
     * @return usable db-calendar-handler ... or <code>null</code> if no usable
     *         calendar-handler is available
     * @see DbCalendarExtension
     */
    public static DbCalendarExtension getDbCalendarExtension(AbstractDbDriver driver)
    {
        if (driver == null)
            return null;

        return getDbCalendarExtension(driver.getName());
    }

    /**
     * Get a usable db-calendar-handler for a given OpenEstate database-driver.
     *
     * @param databaseName
     *            the identifier for a supported database
     * @return usable db-calendar-handler ... or <code>null</code> if no usable
     *         calendar-handler is available
     * @see DbCalendarExtension
     */
    public static DbCalendarExtension getDbCalendarExtension(String databaseName)
    {
        // Returns the first extension that accepts the name, in the order the environment lists
        // them. The name goes to isSupportedDriver unchanged, even when it is null.
        DbCalendarExtension extension;
        for (Object obj : getExtensionHandlers(DbCalendarExtension.class.getSimpleName(),
                DbCalendarExtension.class, null, null))
        {
            extension = (DbCalendarExtension) obj;
            if (extension.isSupportedDriver(databaseName))
                return extension;
        }
        return null;
    }

    /**
     * Get all available db-calendar-extensions.
     *
     * @return available db-calendar-extensions
     * @see DbCalendarExtension
     */
    public static Collection<DbCalendarExtension> getDbCalendarExtensions()
    {
        // Lists every db-calendar-extension without checking driver support. Unlike the view
        // lookups, no project is passed.
        List<DbCalendarExtension> result = new ArrayList<DbCalendarExtension>();
        for (Object obj : getExtensionHandlers(DbCalendarExtension.class.getSimpleName(),
                DbCalendarExtension.class, null, null))
        {
            result.add((DbCalendarExtension) obj);
        }
        return result;
    }

    /**
     * @return available calendar-entry-view-extensions
     * @see EntryViewExtension
     */
    public static Collection<EntryViewExtension> getEntryViewExtensions()
    {
        // View extensions are looked up with the application project, unlike the db-calendar
        // lookup, which passes null.
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<EntryViewExtension> result = new ArrayList<EntryViewExtension>();
        for (Object obj : getExtensionHandlers(EntryViewExtension.class.getSimpleName(),
                EntryViewExtension.class, project, null))
        {
            result.add((EntryViewExtension) obj);
        }
        return result;
    }

    /**
     * Extensions are looked up by their type. The prefix is the simple name of the extension
     * type, and every caller here passes null as the plugin ids.
     */
    private static Collection<Object> getExtensionHandlers(String prefix, Class<?> type,
            ImmoToolProject project, String[] pluginIds)
    {
        return new ArrayList<Object>(ImmoToolEnvironment.getExtensions(type, project, pluginIds));
    }

    /**
     * @return available calendar-source-view-extensions
     * @see SourceViewExtension
     */
    public static Collection<SourceViewExtension> getSourceViewExtensions()
    {
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<SourceViewExtension> result = new ArrayList<SourceViewExtension>();
        for (Object obj : getExtensionHandlers(SourceViewExtension.class.getSimpleName(),
                SourceViewExtension.class, project, null))
        {
            result.add((SourceViewExtension) obj);
        }
        return result;
    }

    /**
     * The format for times.
     *
     * @return a simple date format
     */
    private static DateFormat getTimeFormat()
    {
        // A new format is built on each call, because SimpleDateFormat is not thread-safe. The
        // separator is a hyphen, so 14:05 is written as "14-05". parseTime and printTime share
        // this pattern, so their values round-trip.
        return new SimpleDateFormat("HH-mm");
    }

    /**
     * The timezone compatible with date and time fields in db-calendar-entries.
     *
     * @return the time zone
     */
    public static synchronized TimeZone getTimeZone()
    {
        java.util.TimeZone tz = java.util.TimeZone.getDefault();
        String id = tz.getID();
        TimeZone result = TIMEZONE_REGISTRY.getTimeZone(id);
        if (result != null)
            return result;
        return getTimeZoneRegistry().getTimeZone("Europe/Berlin");
    }

    /**
     * The timezone registry.
     *
     * @return the time zone registry
     */
    public static TimeZoneRegistry getTimeZoneRegistry()
    {
        return TIMEZONE_REGISTRY;
    }

    public static UidGenerator getUidGenerator()
    {
        return UID_GENERATOR;
    }

    /**
     * Returns all usable virtual calendar extensions.
     *
     * @return usable virtual calendar extensions
     */
    public static Collection<VirtualCalendarExtension> getVirtualCalendarExtensions()
    {
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        List<VirtualCalendarExtension> result = new ArrayList<VirtualCalendarExtension>();
        VirtualCalendarExtension extension;
        for (Object obj : getExtensionHandlers(VirtualCalendarExtension.class.getSimpleName(),
                VirtualCalendarExtension.class, project, null))
        {
            extension = (VirtualCalendarExtension) obj;
            if (!extension.isUsable())
                continue;

            result.add(extension);
        }
        return result;
    }

    /**
     * Parse a ical4j calendar-component from a string source.
     *
     * @param component
     *            the calendar-component
     * @return parsed calendar
     * @throws IOException
     *             on errors
     * @throws ParserException
     *             on errors
     */
    public static Calendar parseCalendarComponent(String component) throws IOException,
            ParserException
    {
        // The single component is wrapped in an array, so it gets the same VCALENDAR header as the
        // multi-component variant.
        return parseCalendarComponents(new String[] { component });
    }

    /**
     * Parse one or several ical4j calendar-components from string sources.
     *
     * @param components
     *            the calendar-components
     * @return parsed calendar
     * @throws IOException
     *             on errors
     * @throws ParserException
     *             on errors
     */
    public static Calendar parseCalendarComponents(String[] components) throws IOException,
            ParserException
    {
        // A null array yields null rather than an empty calendar. A null element inside the array
        // fails at trim().
        if (components == null)
            return null;

        // Every parse gets this fixed header: PRODID, VERSION 2.0, GREGORIAN scale and method
        // PUBLISH. Components passed in must therefore not contain their own BEGIN:VCALENDAR.
        ProdId prodId = new ProdId("-//OpenEstate.org//iCal4j 1.0//EN");
        Version version = Version.VERSION_2_0;
        CalScale calscale = CalScale.GREGORIAN;
        Method method = Method.PUBLISH;

        StringBuilder ical = new StringBuilder();

        ical.append("BEGIN:VCALENDAR").append(System.lineSeparator());
        ical.append(prodId.getName()).append(":").append(prodId.getValue()).append(System.lineSeparator());
        ical.append(version.getName()).append(":").append(version.getValue()).append(System.lineSeparator());
        ical.append(calscale.getName()).append(":").append(calscale.getValue()).append(System.lineSeparator());
        ical.append(method.getName()).append(":").append(method.getValue()).append(System.lineSeparator());

        for (String component : components)
        {
            // Each component is trimmed, so leading or trailing whitespace in the sources does not
            // leave blank lines inside the calendar.
            ical.append(component.trim()).append(System.lineSeparator());
        }

        ical.append("END:VCALENDAR").append(System.lineSeparator());

        StringReader reader = null;
        try
        {
            reader = new StringReader(ical.toString());
            return new CalendarBuilder().build(reader);
        }
        finally
        {
            // Runs whether or not build() throws. The ParserException or IOException still reaches
            // the caller.
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * Converte a string into a time.
     *
     * @param time
     *            the time as 24-hour string
     * @param fallbackHour
     *            use this as hour if the string contains no valid hour
     * @param fallbackMinute
     *            use this as minute if the string contains no valid minute
     * @return an abstract calendar that contains the time from the string ...
     *         if a time could be extracted from the string
     */
    public static java.util.Calendar parseTime(String time, int fallbackHour, int fallbackMinute)
    {
        // cal stays null when time is null or unparsable. In both cases the fallback hour and
        // minute are used, and only an unparsable string is logged.
        java.util.Calendar cal = null;
        if (time != null)
        {
            try
            {
                cal = java.util.Calendar.getInstance();
                // The pattern "HH-mm" is required. "09-30" parses, while "9:30" fails at the colon
                // and falls back.
                cal.setTime(getTimeFormat().parse(time));
            }
            catch (Exception ex)
            {
                cal = null;
                LOGGER.warn("Invalid time: " + time, ex);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // The date is pinned to day 1 of year 2000, so two results compare by time of day alone.
        // For example, "09-30" gives 2000-01-01 09:30:00.000. This method never returns null.
        java.util.Calendar result = java.util.Calendar.getInstance();
        result.set(java.util.Calendar.DAY_OF_YEAR, 1);
        result.set(java.util.Calendar.YEAR, 2000);
        result.set(java.util.Calendar.HOUR_OF_DAY, cal != null ? cal.get(java.util.Calendar.HOUR_OF_DAY)
                : fallbackHour);
        result.set(java.util.Calendar.MINUTE, cal != null ? cal.get(java.util.Calendar.MINUTE) : fallbackMinute);
        result.set(java.util.Calendar.SECOND, 0);
        result.set(java.util.Calendar.MILLISECOND, 0);
        return result;
    }

    /**
     * Converts a time into a string.
     *
     * @param cal
     *            a calendar with a time
     * @return the time as 24-hour string
     */
    public static String printTime(java.util.Calendar cal)
    {
        // A null calendar gives null instead of a string.
        return cal != null ? getTimeFormat().format(cal.getTime()) : null;
    }

    /**
     * Search for db-calendar-entries.
     *
     * @param conn
     *            the database connection
     * @param handler
     *            the handler that manages the calendar-entries
     * @param groupIds
     *            if set, only calendar-entries from these groups will be
     *            selected
     * @param types
     *            if set, only calendar-entries of this type will be selected
     * @param status
     *            if set, only calendar-entries with this status will be
     *            selected
     * @param rangeStart
     *            the start-date limitation (entries before this date will be
     *            ignored)
     * @param rangeEnd
     *            the end-date limitation (entries after this date will be
     *            ignored)
     * @return an array of calendar-entries
     * @throws SQLException
     *             on errors
     */
    public static DbCalendarEntry[] searchForDbEntries(Connection conn, DbCalendarHandler handler,
            long[] groupIds, DbCalendarEntry.Type[] types, Status[] status, Date rangeStart,
            Date rangeEnd) throws SQLException
    {
        // An empty group array selects nothing, so no query is run. A null array means no group
        // filter.
        if (groupIds != null && groupIds.length == 0)
            return new DbCalendarEntry[] {};

        // The handler takes status, types and groupIds in a different order than this method's
        // parameters.
        DbCalendarEntry[] result = handler.getEntries(conn, status, types, groupIds, rangeStart,
                rangeEnd);

        // update entry-fields from raw-vevent-value
        for (DbCalendarEntry entry : result)
        {
            // A failure here is logged and the entry is still returned, keeping the field values
            // it was loaded with.
            try
            {
                entry.updateTimeFieldsFromComponent();
            }
            catch (Exception ex)
            {
                LOGGER.warn("Can't update calendar entry #" + entry.id + " from ical source!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return result;
    }

    /**
     * Search for virtual calendar-entries.
     *
     * @param conn
     *            the database connection
     * @param handler
     *            the handler that manages the calendar-entries
     * @param extension
     *            if set, only calendar-entries from this extension will be
     *            selected
     * @param rangeStart
     *            the start-date limitation (entries before this date will be
     *            ignored)
     * @param rangeEnd
     *            the end-date limitation (entries after this date will be
     *            ignored)
     * @return an array of virtual calendar-entries
     * @throws IOException
     *             on errors
     * @throws SQLException
     *             on sql-errors
     */
    public static VirtualCalendarEntry[] searchForVirtualEntries(Connection conn,
            DbCalendarHandler handler, VirtualCalendarExtension extension, Date rangeStart,
            Date rangeEnd) throws IOException, SQLException
    {
        // A null extension returns an empty array. It does not search all extensions, unlike the
        // array variant with null.
        if (extension != null)
            return searchForVirtualEntries(conn, handler,
                    new VirtualCalendarExtension[] { extension }, rangeStart, rangeEnd);
        else
            return new VirtualCalendarEntry[] {};
    }

    /**
     * Search for virtual calendar-entries.
     *
     * @param conn
     *            the database connection
     * @param handler
     *            the handler that manages the calendar-entries
     * @param extensions
     *            if set, only calendar-entries from those extensions will be
     *            selected
     * @param rangeStart
     *            the start-date limitation (entries before this date will be
     *            ignored)
     * @param rangeEnd
     *            the end-date limitation (entries after this date will be
     *            ignored)
     * @return an array of virtual calendar-entries
     * @throws IOException
     *             on errors
     * @throws SQLException
     *             on sql-errors
     */
    public static VirtualCalendarEntry[] searchForVirtualEntries(Connection conn,
            DbCalendarHandler handler, VirtualCalendarExtension[] extensions, Date rangeStart,
            Date rangeEnd) throws IOException, SQLException
    {
        List<VirtualCalendarEntry> result;

        // Requires an application project with a db-driver; its driver name is passed to every
        // extension.
        ImmoToolProject project = ImmoToolProject.getAppInstance();

        VirtualCalendarExtension[] virtualExtensions;

        // A null array means all usable extensions. An empty array returns no entries.
        if (extensions == null)
        {
            // find usable extensions
            List<VirtualCalendarExtension> usableExtensions = new ArrayList<VirtualCalendarExtension>();
            for (VirtualCalendarExtension ext : getVirtualCalendarExtensions())
            {
                try
                {
                    usableExtensions.add(ext);
                }
                catch (Exception ex)
                {
                    LOGGER.warn("Can't load virtual calendar extension!");
                    LOGGER.warn("> " + ext.getClass().getName());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }

            virtualExtensions = usableExtensions.toArray(new VirtualCalendarExtension[usableExtensions.size()]);
        }
        else
            virtualExtensions = extensions;

        if (ArrayUtils.isEmpty(virtualExtensions))
            return new VirtualCalendarEntry[] {}; // no extensions available

        result = new ArrayList<VirtualCalendarEntry>();
        // Entries are appended extension by extension in array order. Null or empty lists are
        // skipped.
        for (VirtualCalendarExtension ext : virtualExtensions)
        {
            List<VirtualCalendarEntry> extEntries = ext.getEntries(conn, project.getDbDriver()
                    .getName(), rangeStart, rangeEnd);
            if (extEntries != null && !extEntries.isEmpty())
            {
                result.addAll(extEntries);
            }
        }
        return result.toArray(new VirtualCalendarEntry[result.size()]);
    }

    /**
     * Renderer to show db-calendar-entries in views based on JLabel.
     *
     */
    public static class EntryRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>EntryRenderer</code>. */
        public EntryRenderer()
        {
        }

        /**
         * Creates an instance of <code>EntryRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public EntryRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            // Every non-entry value other than a String is shown as emptyValue.
            if (value instanceof DbCalendarEntry)
            {
                setText(((DbCalendarEntry) value).print());
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

    /**
     * Renderer to show calendar-entry-priority values in views based on
     * JLabel.
     *
     */
    public static class EntryPriorityRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>EntryPriorityRenderer</code>. */
        public EntryPriorityRenderer()
        {
        }

        /**
         * Creates an instance of <code>EntryPriorityRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public EntryPriorityRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            // Priority values are written through DbCalendarEntry.writePriority. Other values fall
            // back as in the other renderers.
            if (value instanceof Priority)
            {
                setText(DbCalendarEntry.writePriority((Priority) value));
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

    /**
     * Renderer to show calendar-entry-status values in views based on
     * JLabel.
     *
     */
    public static class EntryStatusRenderer extends AbstractRenderer
    {

        private Font normalFont;
        private Font boldFont;
        private DbCalendarEntry.Type type;

        /** Creates an instance of <code>EntryStatusRenderer</code>. */
        public EntryStatusRenderer()
        {
            this(null, null);
        }

        /**
         * Creates an instance of <code>EntryStatusRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public EntryStatusRenderer(String emptyValue)
        {
            this(emptyValue, null);
        }

        /**
         * Creates an instance of <code>EntryStatusRenderer</code>.
         *
         * @param type
         *            the calendar-entry-type that specifies valid status values
         */
        public EntryStatusRenderer(DbCalendarEntry.Type type)
        {
            this(null, type);
        }

        /**
         * Creates an instance of <code>EntryStatusRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         * @param type
         *            the calendar-entry-type that specifies valid status values
         */
        public EntryStatusRenderer(String emptyValue, DbCalendarEntry.Type type)
        {
            super(emptyValue);
            this.type = type;
            // Both fonts come from the font the renderer has at construction time. Later changes
            // to the default font are not picked up.
            this.normalFont = getFont();
            this.boldFont = normalFont.deriveFont(Font.BOLD);
        }

        /**
         *
         * @return the calendar-entry-type that specifies valid status values
         */
        protected DbCalendarEntry.Type getType()
        {
            return type;
        }

        @Override
        protected void initValue(Object value)
        {
            final DbCalendarEntry.Type type = getType();

            // Without a type, Status values are not written as status text; they fall through to
            // emptyValue.
            if (type != null && value instanceof Status)
            {
                setText(DbCalendarEntry.writeStatus(type, (Status) value));
                if (DbCalendarEntry.Type.VEVENT.equals(type))
                {
                    setForeground(DbCalendarEventEntry.getStatusColor((Status) value));
                    setFont(boldFont);
                }
                else if (DbCalendarEntry.Type.VTODO.equals(type))
                {
                    setForeground(DbCalendarTodoEntry.getStatusColor((Status) value));
                    setFont(boldFont);
                }
                else
                {
                    setFont(normalFont);
                }
            }
            else if (value instanceof String)
            {
                setText(value.toString());
                setFont(normalFont);
            }
            else
            {
                setText(emptyValue);
                setFont(normalFont);
            }
        }

    }

    /**
     * Renderer to show db-calendar-entry-types in views based on JLabel.
     *
     */
    public static class EntryTypeRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>EntryTypeRenderer</code>. */
        public EntryTypeRenderer()
        {
        }

        /**
         * Creates an instance of <code>EntryTypeRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public EntryTypeRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            if (value instanceof DbCalendarEntry.Type)
            {
                setText(((DbCalendarEntry.Type) value).getTranslation());
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

    /**
     * Renderer to show db-calendar-groups in views based on JLabel.
     *
     */
    public static class GroupRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>GroupRenderer</code>. */
        public GroupRenderer()
        {
        }

        /**
         * Creates an instance of <code>GroupRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public GroupRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            // Groups and virtual calendar extensions can share one list, so both are rendered by
            // title.
            if (value instanceof DbCalendarGroup)
            {
                setText(((DbCalendarGroup) value).name);
            }
            else if (value instanceof VirtualCalendarExtension)
            {
                setText(((VirtualCalendarExtension) value).getTitle());
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

    /**
     * Renderer to show group-authentication-methods in views based on JLabel.
     *
     */
    public static class GroupAuthMethodRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>GroupAuthMethodRenderer</code>. */
        public GroupAuthMethodRenderer()
        {
        }

        /**
         * Creates an instance of <code>GroupAuthMethodRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public GroupAuthMethodRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            // Authentication methods are shown through their own write() text.
            if (value instanceof DbCalendarGroup.AuthMethod)
            {
                setText(((DbCalendarGroup.AuthMethod) value).write());
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

    /**
     * Renderer to show db-calendar-group-types in views based on JLabel.
     *
     */
    public static class GroupTypeRenderer extends AbstractRenderer
    {

        /** Creates an instance of <code>GroupTypeRenderer</code>. */
        public GroupTypeRenderer()
        {
        }

        /**
         * Creates an instance of <code>GroupTypeRenderer</code>.
         *
         * @param emptyValue
         *            a string to show as fall back, if the renderer is fed with
         *            invalid objects
         */
        public GroupTypeRenderer(String emptyValue)
        {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value)
        {
            // Group types are shown through their own write() text.
            if (value instanceof DbCalendarGroup.Type)
            {
                setText(((DbCalendarGroup.Type) value).write());
            }
            else if (value instanceof String)
            {
                setText(value.toString());
            }
            else
            {
                setText(emptyValue);
            }
        }

    }

}
