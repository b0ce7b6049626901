/*
 * Tests the calendar plugin against a file-based HSQLDB project in a temporary home. The plugin
 * manager is set by reflection and the database schema is installed once before all tests. The
 * tests share the project and reach the database handler through CalendarPlugin. They cover
 * saving, editing, moving and removing entries through the entry dialog, the dialog's input
 * checks, syncing iCal data from a file and from a local HTTP server with basic authentication,
 * and adding a calendar through the sidebar form and a file chooser. The sidebar test finds
 * windows by polling, because the dialogs open asynchronously on the event thread.
 */
package com.jallalio.openestate.tool.calendar;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPluginManager;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;
import java.awt.Window;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Collections;
import java.util.Date;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The calendar plug-in in a file HSQLDB project, joined to the program as the plug-in manager joins it.
 */
class CalendarPluginTest {

    @TempDir
    static Path home;

    @BeforeAll
    static void openProject() throws Exception {
        // The program stores its files under the user's home, so pointing user.home at the
        // temporary directory keeps the test away from the real profile.
        System.setProperty("user.home", home.toString());
        // the program sets its plugin manager at the start; the plugin's extensions come from the class path here
        final Method setter = ImmoToolEnvironment.class.getDeclaredMethod("setPluginManager", ImmoToolPluginManager.class);
        setter.setAccessible(true);
        // The manager looks for plugins in a directory under the temporary home. The plugin's own
        // extensions are found on the class path.
        setter.invoke(null, new ImmoToolPluginManager(Collections.singletonList(home.resolve("plugins"))));
        // Creating the project makes it the application instance that every helper below uses
        // through getAppInstance().
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Test");
        // the project extension took the database extension for the project's driver; the schema is installed by
        // it, as the plugin installs it
        try (Connection c = project.getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().install(c);
        }
    }

    @AfterAll
    static void closeProject() throws Exception {
        // Closing releases the project and its database files before JUnit deletes the temporary
        // directory.
        ImmoToolProject.getAppInstance().close();
    }

    /**
     * Callers later use group.id as the key for searches, so they rely on saveGroup giving the
     * group its id. Passing null as the source leaves the URL empty, which is how local calendars
     * are made.
     */
    private static DbCalendarGroup saveGroup(String name, DbCalendarGroup.Type type, Path source) throws Exception {
        final DbCalendarGroup group = new DbCalendarGroup();
        group.name = name;
        group.type = type;
        // A file source is stored as its file URI, which the sidebar test compares against
        // afterwards.
        group.url = (source != null) ? source.toUri() : null;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, group);
        }
        return group;
    }

    /**
     * Searches only the given group, with no further filters. The sync tests pass null for both
     * dates and expect to get every entry of the group.
     */
    private static DbCalendarEntry[] search(long groupId, Date begin, Date end) throws Exception {
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            return CalendarPluginUtils.searchForDbEntries(c, CalendarPlugin.getDbCalendarExtension().getCalendarHandler(),
                    new long[]{groupId}, null, null, begin, end);
        }
    }

    @Test
    void entryMadeInTheDialogShowsInItsCalendarIsEditedAndRemoved() throws Exception {
        final DbCalendarGroup office = saveGroup("office", DbCalendarGroup.Type.LOCAL, null);
        final DbCalendarGroup house = saveGroup("home", DbCalendarGroup.Type.LOCAL, null);
        // Starts the entry at 10:00 today, so that the day, week and month windows below all
        // contain it.
        final Date begin = DateUtils.setHours(DateUtils.truncate(new Date(), java.util.Calendar.DATE), 10);

        CalendarEntryDialog dialog = new CalendarEntryDialog(null, DbCalendarEntry.create(DbCalendarEntry.Type.VEVENT),
                new DbCalendarGroup[]{office, house});
        dialog.groupField.setSelectedItem(office);
        dialog.titleField.setText("viewing");
        dialog.beginField.setValue(begin);
        dialog.endField.setValue(DateUtils.addHours(begin, 1));
        // doSubmit returns true only when the entry was accepted. The id of the saved entry is
        // kept to check later that an edit updates this entry rather than adding a new one.
        assertTrue(dialog.doSubmit());
        final long id = dialog.getEntry().id;

        // day, week and month of the entry show it in its calendar, the other calendar hides it
        for (int field : new int[]{java.util.Calendar.DATE, java.util.Calendar.WEEK_OF_YEAR, java.util.Calendar.MONTH}) {
            // For DATE and MONTH the window starts at the start of the day or month that holds the
            // entry. For a month, the window runs from the first of the month for 31 days, which
            // still contains the entry. The week case starts at the entry's day.
            final Date from = DateUtils.truncate(begin, field == java.util.Calendar.WEEK_OF_YEAR ? java.util.Calendar.DATE : field);
            final Date to = DateUtils.addDays(from, 31);
            assertEquals(1, search(office.id, from, to).length);
            // The other calendar must return nothing for the same window, which shows that the
            // search is filtered by group.
            assertEquals(0, search(house.id, from, to).length);
        }
        // A window that starts one day after the entry, and lasts one day, must not find it.
        assertEquals(0, search(office.id, DateUtils.addDays(begin, 1), DateUtils.addDays(begin, 2)).length);

        // edit: the dialog opens the saved entry read back from its iCal text
        final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        // The window is exactly the entry's hour, so the single result is the entry saved above.
        DbCalendarEntry saved = search(office.id, begin, DateUtils.addHours(begin, 1))[0];
        assertEquals("viewing", saved.getTitle());
        assertEquals(begin, saved.getBegin());
        dialog = new CalendarEntryDialog(null, saved, new DbCalendarGroup[]{office, house});
        dialog.titleField.setText("second viewing");
        // Moving the entry to the other calendar while renaming it checks that both changes are
        // written in one submit.
        dialog.groupField.setSelectedItem(house);
        assertTrue(dialog.doSubmit());
        saved = search(house.id, begin, DateUtils.addHours(begin, 1))[0];
        // The same id under the new group shows that the entry was updated in place, not copied.
        assertEquals(id, saved.id);
        assertEquals("second viewing", saved.getTitle());

        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.removeEntry(c, id);
            // After removal, getEntry gives null for the id rather than throwing.
            assertEquals(null, handler.getEntry(c, id));
        }
    }

    /**
     * Each refused submit below breaks exactly one rule while the other fields stay valid, so each
     * assertFalse points at a single check.
     */
    @Test
    void dialogRefusesAnEmptyTitleAnEndBeforeTheBeginAndNoCalendar() throws Exception {
        final DbCalendarGroup group = saveGroup("checks", DbCalendarGroup.Type.LOCAL, null);
        final Date begin = new Date();
        final CalendarEntryDialog dialog = new CalendarEntryDialog(null,
                DbCalendarEntry.create(DbCalendarEntry.Type.VTODO), new DbCalendarGroup[]{group});
        dialog.beginField.setValue(begin);
        dialog.endField.setValue(DateUtils.addHours(begin, 1));
        // A title of only spaces counts as empty.
        dialog.titleField.setText("  ");
        dialog.groupField.setSelectedItem(group);
        assertFalse(dialog.doSubmit());
        dialog.titleField.setText("call back");
        // An end one hour before the begin is refused.
        dialog.endField.setValue(DateUtils.addHours(begin, -1));
        assertFalse(dialog.doSubmit());
        dialog.endField.setValue(DateUtils.addHours(begin, 1));
        // Selecting index 0 instead of the only calendar is refused, so the test relies on that
        // slot not holding a calendar.
        dialog.groupField.setSelectedIndex(0);
        assertFalse(dialog.doSubmit());
        // The refused submits did not save anything, so the entry still has id 0.
        assertEquals(0L, dialog.getEntry().id);
        dialog.groupField.setSelectedItem(group);
        assertTrue(dialog.doSubmit());
    }

    /**
     * Tests syncing a calendar whose source is an iCal file on disk. The file holds one VEVENT
     * with a start and end time and one VTODO with a date-only start.
     */
    @Test
    void icalFileSyncsItsEventsInAndMergesThemByUid() throws Exception {
        final Path ics = home.resolve("office.ics");
        Files.write(ics, String.join("\r\n", "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Test//EN",
                "BEGIN:VEVENT", "UID:one@test", "DTSTAMP:20260101T000000Z", "DTSTART:20260310T090000",
                "DTEND:20260310T100000", "SUMMARY:fair", "LOCATION:hall 2", "END:VEVENT",
                "BEGIN:VTODO", "UID:two@test", "DTSTAMP:20260101T000000Z", "DTSTART;VALUE=DATE:20260311",
                "SUMMARY:prepare offer", "END:VTODO", "END:VCALENDAR", "").getBytes(StandardCharsets.UTF_8));
        final DbCalendarGroup group = saveGroup("external", DbCalendarGroup.Type.FILE, ics);
        final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            assertEquals(2, CalendarSyncTask.sync(c, handler, group));
            // A second sync of the same file still reports 2 entries, and the search below still
            // finds only 2, so entries are matched by UID and not duplicated.
            assertEquals(2, CalendarSyncTask.sync(c, handler, group));
        }
        final DbCalendarEntry[] entries = search(group.id, null, null);
        assertEquals(2, entries.length);
        // The event is expected first in the results and the to-do second.
        assertEquals("fair", entries[0].getTitle());
        assertEquals("hall 2", entries[0].getLocation());
        assertTrue(entries[0].hasBeginTime());
        assertEquals(DbCalendarEntry.Type.VTODO, entries[1].getType());
        // A date-only start gives an entry without a begin time, but it still has a begin date.
        assertFalse(entries[1].hasBeginTime());
        assertNotNull(entries[1].getBegin());

        // an entry, that the source no longer provides, is removed
        Files.write(ics, String.join("\r\n", "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Test//EN",
                "BEGIN:VEVENT", "UID:one@test", "DTSTAMP:20260101T000000Z", "DTSTART:20260310T090000",
                "DTEND:20260310T100000", "SUMMARY:fair", "END:VEVENT", "END:VCALENDAR", "").getBytes(StandardCharsets.UTF_8));
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            assertEquals(1, CalendarSyncTask.sync(c, handler, group));
        }
        assertEquals(1, search(group.id, null, null).length);
    }

    @Test
    void icalUrlIsReadWithTheLoginOfTheCalendar() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from server.getAddress()
        // below.
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/cal.ics", exchange -> {
            final byte[] body = String.join("\r\n", "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//Test//EN",
                    "BEGIN:VEVENT", "UID:web@test", "DTSTAMP:20260101T000000Z", "DTSTART:20260412T140000",
                    "DTEND:20260412T150000", "SUMMARY:open house", "END:VEVENT", "END:VCALENDAR", "")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("calendar") {
            @Override
            public boolean checkCredentials(String user, String password) {
                return "agent".equals(user) && "secret".equals(password);
            }
        });
        server.start();
        try {
            final DbCalendarGroup group = saveGroup("web", DbCalendarGroup.Type.URL, null);
            // The URL is set on the object after saving, because the port is only known once the
            // server runs. The sync is given this object directly.
            group.url = URI.create("http://localhost:" + server.getAddress().getPort() + "/cal.ics");
            group.authMethod = DbCalendarGroup.AuthMethod.HTTP_BASIC;
            group.authUser = "agent";
            group.authPass = "wrong".toCharArray();
            final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
            try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                // With the wrong password the server refuses the request, and sync reports this as
                // an IOException.
                assertThrows(IOException.class, () -> CalendarSyncTask.sync(c, handler, group));
                group.authPass = "secret".toCharArray();
                // After the password is corrected, the same group syncs its one event.
                assertEquals(1, CalendarSyncTask.sync(c, handler, group));
            }
            assertEquals("open house", search(group.id, null, null)[0].getTitle());
        } finally {
            // stop(0) shuts the server down at once, even when an assertion above failed.
            server.stop(0);
        }
    }

    /**
     * Polls the open windows up to 100 times at 100 ms intervals, about 10 seconds in all. It
     * returns the first showing window that is of the given class or contains a component of it,
     * and fails the test otherwise.
     */
    private static Window showing(Class<?> content) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (content.isInstance(w) || !find(w, content).isEmpty())) return w;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window with " + content.getSimpleName());
    }

    /**
     * Finds a button by the simple class name of its Action. orElseThrow fails the test when no
     * button carries that action.
     */
    private static AbstractButton button(Window window, String action) {
        return find(window, AbstractButton.class).stream()
                .filter(b -> b.getAction() != null && b.getAction().getClass().getSimpleName().equals(action))
                .findFirst().orElseThrow();
    }

    /**
     * A calendar is added in the sidebar's form with an iCal file, that the user picks in the file chooser, as its
     * source.
     */
    @Test
    void calendarWithAnIcalFileIsAddedInItsForm() throws Exception {
        final Path ics = Files.write(home.resolve("fair.ics"), String.join("\r\n", "BEGIN:VCALENDAR", "VERSION:2.0",
                "PRODID:-//Test//EN", "END:VCALENDAR", "").getBytes(StandardCharsets.UTF_8));
        // Queued without waiting, so the test thread can go on to poll for the form while the
        // event thread shows it.
        SwingUtilities.invokeLater(() -> CalendarFrameSidebarExtension.editCalendar(0));
        final Window form = showing(CalendarSourceDialog.class);
        SwingUtilities.invokeAndWait(() -> {
            find(form, JTextField.class).get(0).setText("fair");
            // The first text field is taken as the calendar's name. The second radio button is
            // taken as the file source, which the asserts below confirm as Type.FILE.
            find(form, JRadioButton.class).get(1).doClick();
        });
        // Also queued without waiting, because clicking the button opens the file chooser that the
        // next line polls for.
        SwingUtilities.invokeLater(() -> button(form, "SourceSelectFileAction").doClick());
        final JFileChooser chooser = find(showing(JFileChooser.class), JFileChooser.class).get(0);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(ics.toFile());
            // Approving the selection closes the chooser as if the user had confirmed the file.
            chooser.approveSelection();
        });
        SwingUtilities.invokeLater(() -> button(form, "SubmitAction").doClick());
        DbCalendarGroup saved = null;
        // The submit runs on the event thread, so the database is polled up to 50 times at 100 ms
        // intervals for a group with the new name.
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                for (DbCalendarGroup g : CalendarPlugin.getDbCalendarExtension().getCalendarHandler().getGroups(c)) {
                    if ("fair".equals(g.name)) saved = g;
                }
            }
        }
        // When no group appears within about 5 seconds, the form most likely refused the input.
        assertNotNull(saved, "the form was refused");
        assertEquals(DbCalendarGroup.Type.FILE, saved.type);
        assertEquals(ics.toUri(), saved.url);
    }
}
