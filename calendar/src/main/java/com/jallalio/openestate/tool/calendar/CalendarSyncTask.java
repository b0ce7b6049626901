/*
 * Background task that brings calendars with an external iCal source in line with the database.
 * doInBackground skips calendars without a URL or of LOCAL type, calls sync for every other
 * calendar and counts them. sync reads the source from a file or a URL, with optional HTTP basic
 * authentication, and parses it with ical4j. It then matches the parsed components to stored
 * entries by UID. A component that matches an entry of the same type updates that entry; otherwise
 * a new entry is created. Stored entries whose UID the source no longer lists are removed. On
 * success, the open calendar views are refreshed.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Synchronise the calendars, that are kept in an external iCal file or URL, with the database: events and
 * tasks of the source are added to the calendar or replace the entry with the same UID; entries, that the source
 * no longer provides, are removed.
 */
public class CalendarSyncTask extends ImmoToolTask<Integer, Void> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarSyncTask.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarSyncTask.class);

    public CalendarSyncTask() {
        super(I18N.tr("Synchronising calendar."), I18N.tr("Synchronise external calendars with the database."));
    }

    @Override
    protected Integer doInBackground() throws Exception {
        final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        int count = 0;
        // One connection serves all calendars; an exception in any sync ends the loop and fails
        // the task, so later calendars are not processed.
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            for (DbCalendarGroup group : handler.getGroups(c)) {
                // Calendars without a URL, or of LOCAL type, have no external source to read.
                if (group.url == null || DbCalendarGroup.Type.LOCAL.equals(group.type)) continue;
                setMessage(DbCalendarGroup.Type.FILE.equals(group.type)
                        ? I18N.tr("Process file:") + " " + group.url : I18N.tr("Process URL:") + " " + group.url);
                sync(c, handler, group);
                // Counts synchronised calendars, not entries; the count that sync returns is
                // ignored here.
                count++;
            }
        }
        return count;
    }

    private static InputStream open(DbCalendarGroup group) throws IOException {
        // For FILE calendars the stored URI is turned into a local file.
        if (DbCalendarGroup.Type.FILE.equals(group.type)) return new FileInputStream(new File(group.url));
        final URLConnection connection = group.url.toURL().openConnection();
        if (DbCalendarGroup.AuthMethod.HTTP_BASIC.equals(group.authMethod)) {
            // The password is optional, so a null password gives the user name followed by a
            // colon. The pair is UTF-8 encoded in Base64, as Basic authentication requires.
            final String login = group.authUser + ":" + ((group.authPass != null) ? String.valueOf(group.authPass) : "");
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
        }
        return connection.getInputStream();
    }

    /**
     * Synchronise the entries of one calendar with its source.
     *
     * @param c       database connection
     * @param handler calendar handler of the database
     * @param group   the calendar with an external source
     * @return number of entries taken from the source
     * @throws IOException     if the source can't be read
     * @throws ParserException if the source is no iCal calendar
     * @throws SQLException    if the entries can't be saved
     */
    public static int sync(Connection c, DbCalendarHandler handler, DbCalendarGroup group)
            throws IOException, ParserException, SQLException {
        final Calendar calendar;
        try (InputStream in = open(group)) {
            // The stream is closed as soon as parsing ends, before any database work begins.
            calendar = new CalendarBuilder().build(in);
        }
        final Map<String, DbCalendarEntry> entries = new HashMap<>();
        // Every stored entry of this calendar that has a UID is indexed by it. Entries without a
        // UID stay out of the map, so this method never updates or removes them.
        for (DbCalendarEntry entry : handler.getEntries(c, null, null, new long[]{group.id}, null, null)) {
            final Property uid = entry.getComponent().getProperty(Property.UID);
            // If two stored entries share a UID, the later one replaces the earlier one in the
            // map.
            if (uid != null) entries.put(uid.getValue(), entry);
        }
        final Set<String> provided = new HashSet<>();
        int count = 0;
        for (Object obj : calendar.getComponents()) {
            final Component component = (Component) obj;
            final DbCalendarEntry.Type type;
            try {
                // Only components whose name matches a DbCalendarEntry.Type constant, such as
                // VEVENT or VTODO, are taken; valueOf throws for any other name, and that
                // component is skipped.
                type = DbCalendarEntry.Type.valueOf(component.getName());
            } catch (IllegalArgumentException ex) {
                continue;
            }
            final Property uid = component.getProperty(Property.UID);
            if (uid != null) provided.add(uid.getValue());
            // A component without a UID finds no stored entry and is saved as a new one.
            DbCalendarEntry entry = (uid != null) ? entries.get(uid.getValue()) : null;
            // A UID that matches an entry of another type, for example a stored VEVENT now sent as
            // a VTODO, removes the old entry and creates a new entry of the new type in this
            // calendar.
            if (entry == null || !type.equals(entry.getType())) {
                if (entry != null) handler.removeEntry(c, entry.id);
                entry = DbCalendarEntry.create(type);
                entry.groupId = group.id;
            }
            entry.setComponent(component);
            // The entry's time and iCal fields are derived from the new component before saving,
            // so the stored columns match it.
            entry.updateTimeFieldsFromComponent();
            entry.updateIcalFieldFromComponent();
            handler.saveEntry(c, entry);
            count++;
        }
        // entries that are no longer provided by the source are removed
        for (Map.Entry<String, DbCalendarEntry> entry : entries.entrySet()) {
            // For example, stored UIDs a, b and c with source UIDs a and c leave only b to be
            // removed.
            if (!provided.contains(entry.getKey())) handler.removeEntry(c, entry.getValue().id);
        }
        // The count includes updated and newly created entries alike.
        return count;
    }

    @Override
    protected void failed(Throwable t) {
        LOGGER.error("Can't synchronise calendars!", t);
        ImmoToolUtils.showMessageErrorDialog(I18N.tr("No calendars were synchronised."), t, ImmoToolEnvironment.getFrame());
    }

    @Override
    protected void succeeded(Integer count) {
        ImmoToolEnvironment.showStatusNotification(I18N.trn("{0} calendar was synchronised.",
                "{0} calendars were synchronised.", count, count));
        // Open calendar views are refreshed so they show the synchronised entries.
        for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(CalendarViewPanel.class)) {
            ((CalendarViewPanel) tab).doRefresh();
        }
    }
}
