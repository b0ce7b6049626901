/*
 * Tests the calendar view panel with entries stored in a file HSQLDB project whose plugins are
 * started from the class path. Before all tests, two local calendars are created, each with one
 * entry on the Wednesday of the current week, added through the entry dialog. Each test opens a
 * panel in a sized frame, moves its date spinner and waits until loading ends. It then collects
 * entry titles from the day, week and month views by painting the bizcal canvas and reading its
 * boxes by reflection, and from the table. The tests check which entries each view shows, for all
 * calendars and for a single one.
 */
package com.jallalio.openestate.tool.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bizcal.common.Event;
import bizcal.swing.CalendarView;
import com.jallalio.openestate.tool.AbstractApplication;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The calendar view of the plug-in (day, week and month views on bizcal, and the table) with the entries of a
 * project, whose plug-ins are started from the class path.
 */
class CalendarViewPanelTest {

    @TempDir
    static Path home;

    /**
     * Both calendars are shared by every test, and the entry dialog offers them as its choices.
     */
    private static DbCalendarGroup office;
    private static DbCalendarGroup house;
    // a Wednesday, so that its week is the same for every first day of the week
    private static Date day;

    @BeforeAll
    static void openProject() throws Exception {
        ImmoToolTestPlugins.start(home);
        final Method setter = ImmoToolEnvironment.class.getDeclaredMethod("setApplication", AbstractApplication.class);
        setter.setAccessible(true);
        setter.invoke(null, new ImmoToolApp());
        ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Test");
        office = saveGroup("office");
        house = saveGroup("home");
        final Calendar cal = Calendar.getInstance();
        // Moves to the Wednesday of the current week, as the week is defined by the default
        // locale.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        day = DateUtils.truncate(cal.getTime(), Calendar.DATE);
        addEntry(office, "viewing", 10);
        // The office entry at 10:00 comes before the house entry at 14:00, which gives the order
        // the table is expected to show.
        addEntry(house, "call back", 14);
    }

    @AfterAll
    static void closeProject() throws Exception {
        ImmoToolProject.getAppInstance().close();
    }

    private static DbCalendarGroup saveGroup(String name) throws Exception {
        final DbCalendarGroup group = new DbCalendarGroup();
        group.name = name;
        group.type = DbCalendarGroup.Type.LOCAL;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, group);
        }
        return group;
    }

    private static void addEntry(DbCalendarGroup group, String title, int hour) {
        addEntry(group, title, DateUtils.setHours(day, hour));
    }

    /**
     * Saves through the dialog, as a user would, with an end one hour after the begin. The dialog
     * is disposed afterwards so no windows pile up.
     */
    private static void addEntry(DbCalendarGroup group, String title, Date begin) {
        final CalendarEntryDialog dialog = new CalendarEntryDialog(null,
                DbCalendarEntry.create(DbCalendarEntry.Type.VEVENT), new DbCalendarGroup[]{office, house});
        dialog.groupField.setSelectedItem(group);
        dialog.titleField.setText(title);
        dialog.beginField.setValue(begin);
        dialog.endField.setValue(DateUtils.addHours(begin, 1));
        assertTrue(dialog.doSubmit());
        dialog.dispose();
    }

    /**
     * Open the view as the sidebar opens it (without the frame), on the day of the entries, and wait until it
     * is loaded.
     */
    private static CalendarViewPanel open(DbCalendarGroup group) throws Exception {
        final CalendarViewPanel[] panel = new CalendarViewPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            // Without a group the tab shows all calendars. With a group it shows only that
            // calendar's entries.
            panel[0] = (group != null) ? CalendarViewPanel.createTab(group) : CalendarViewPanel.createTab();
            final JFrame frame = new JFrame();
            frame.add(panel[0]);
            frame.pack();
            // A fixed size gives the views a real width and height, so the canvas can be painted
            // into an image of its own size.
            frame.setSize(1200, 900);
            frame.validate();
            // another month than the current one loads at once
            find(panel[0], JSpinner.class).setValue(day);
            // Refreshes only when the spinner change did not already start a load, so a single
            // load runs.
            if (!panel[0].isLoading()) panel[0].doRefresh();
        });
        return settle(panel[0]);
    }

    private static CalendarViewPanel settle(CalendarViewPanel panel) throws Exception {
        // Waits up to 200 times 50 ms, about 10 seconds, for loading to end.
        for (int i = 0; i < 200 && panel.isLoading(); i++) Thread.sleep(50);
        // An empty invokeAndWait returns only after every event queued before it has run, so
        // updates from the load are applied.
        SwingUtilities.invokeAndWait(() -> { });
        return panel;
    }

    /**
     * Click the button of a view and collect the titles of the entries, that the view paints.
     */
    private static List<String> show(CalendarViewPanel panel, String view) throws Exception {
        final List<String> titles = new ArrayList<>();
        final Exception[] error = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JToggleButton) field(panel, view + "ViewButton")).doClick();
                SwingUtilities.getWindowAncestor(panel).validate();
                final Object bizcalView = field(field(panel, view + "View"), "view");
                final JComponent canvas = (JComponent) field(bizcalView, CalendarView.class, "canvas");
                // The canvas is painted into an off-screen image before its boxes are read. The
                // test relies on painting to lay out one box per visible event.
                canvas.paint(new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
                for (Object box : (List<?>) field(bizcalView, CalendarView.class, "boxes")) {
                    titles.add(((Event) field(box, "event")).getSummary());
                }
            } catch (Exception ex) {
                error[0] = ex;
            }
        });
        if (error[0] != null) throw error[0];
        return titles;
    }

    private static List<String> showTable(CalendarViewPanel panel) throws Exception {
        final List<String> titles = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            ((JToggleButton) field(panel, "tableViewButton")).doClick();
            // Uses the local find, which returns the first table in a depth-first search.
            final CalendarEntryTable<?> table = find(panel, CalendarEntryTable.class);
            for (int i = 0; i < table.getRowCount(); i++) titles.add(table.getCalendarEntryAt(i).getTitle());
        });
        return titles;
    }

    @Test
    void entryShowsInTheDayWeekAndMonthViewsAndInTheTable() throws Exception {
        final CalendarViewPanel panel = open(null);
        for (String view : new String[]{"day", "week", "month"}) {
            final List<String> titles = show(panel, view);
            assertTrue(titles.contains("viewing"), view + " view shows " + titles);
            assertTrue(titles.contains("call back"), view + " view shows " + titles);
        }
        // Both calendars are shown, in begin order, with 10:00 before 14:00.
        assertEquals(List.of("viewing", "call back"), showTable(panel));

        // the next day shows neither entry
        SwingUtilities.invokeAndWait(() -> find(panel, JSpinner.class).setValue(DateUtils.addDays(day, 1)));
        settle(panel);
        assertEquals(List.of(), show(panel, "day"));
    }

    @Test
    void afternoonOfTheLastDayOfAMonthShowsThatMonth() throws Exception {
        // the last day of the third month before the entries of the other tests
        final Date lastDay = DateUtils.addDays(DateUtils.truncate(DateUtils.addMonths(day, -2), Calendar.MONTH), -1);
        addEntry(office, "month end", DateUtils.setHours(lastDay, 9));
        final CalendarViewPanel panel = open(null);
        // Setting the spinner to 15:00 on that day must still show that month, not the next one.
        SwingUtilities.invokeAndWait(() -> find(panel, JSpinner.class).setValue(DateUtils.setHours(lastDay, 15)));
        settle(panel);
        assertEquals(List.of("month end"), showTable(panel));
        assertTrue(show(panel, "month").contains("month end"));
    }

    @Test
    void calendarFiltersTheView() throws Exception {
        // With the office calendar only the office entry is shown, in both the week view and the
        // table.
        CalendarViewPanel panel = open(office);
        assertEquals(List.of("viewing"), show(panel, "week"));
        assertEquals(List.of("viewing"), showTable(panel));
        panel = open(house);
        assertEquals(List.of("call back"), show(panel, "month"));
        assertEquals(List.of("call back"), showTable(panel));
    }

    /**
     * Reads a field declared by the object's own runtime class.
     */
    private static Object field(Object obj, String name) {
        return field(obj, obj.getClass(), name);
    }

    /**
     * Takes the declaring class separately, so that fields of a superclass such as CalendarView
     * can be read.
     */
    private static Object field(Object obj, Class<?> type, String name) {
        try {
            final Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(obj);
        } catch (ReflectiveOperationException ex) {
            // Reflection failures become an unchecked exception, so the callers inside lambdas
            // need no throws clause.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Searches depth-first in child order and returns the first component of the type, or null
     * when there is none.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) return type.cast(c);
            if (c instanceof Container && find((Container) c, type) != null) return find((Container) c, type);
        }
        return null;
    }
}
