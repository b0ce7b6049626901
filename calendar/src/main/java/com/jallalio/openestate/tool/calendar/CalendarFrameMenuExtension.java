/*
 * Builds the calendar menu of the application frame. Each item wraps a job in an action listener;
 * the jobs open the calendar view, open the entry dialog for a new event or task, open the source
 * dialog for a new calendar, or start a background synchronisation. Items that work on the project
 * database do nothing while no calendar database extension is set.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The menu of the calendar plugin in the application frame.
 */
@Extension
public class CalendarFrameMenuExtension implements FrameMenuExtension {

    private static final I18n I18N = I18nFactory.getI18n(CalendarFrameMenuExtension.class);

    /**
     * Synchronise the calendars with an external source, if a project is open.
     */
    static void sync() {
        // Without a database extension the task would have no calendar handler to read, so nothing
        // is started.
        if (CalendarPlugin.getDbCalendarExtension() == null) return;
        ImmoToolEnvironment.executeTask(new CalendarSyncTask());
    }

    private static void addItem(JMenu menu, String title, Runnable job) {
        // The translated title is capitalised here, so callers pass lower-case message keys.
        final JMenuItem item = new JMenuItem(StringUtils.capitalize(title));
        item.addActionListener(e -> job.run());
        menu.add(item);
    }

    @Override
    public JMenu createMenu() {
        final JMenu menu = new JMenu(StringUtils.capitalize(I18N.tr("calendar")));
        // Null opens the view of all calendars, because showView picks that tab for anything that
        // is neither a calendar nor a virtual calendar.
        addItem(menu, I18N.tr("show calendar view"), () -> CalendarFrameSidebarExtension.showView(null));
        addItem(menu, I18N.tr("add event"), () -> {
            // Calendar id 0 with null begin and end asks the dialog for a new entry of the given
            // type.
            if (CalendarPlugin.getDbCalendarExtension() != null)
                CalendarEntryDialog.showDialog(0L, null, null, DbCalendarEntry.Type.VEVENT);
        });
        addItem(menu, I18N.tr("add task"), () -> {
            if (CalendarPlugin.getDbCalendarExtension() != null)
                CalendarEntryDialog.showDialog(0L, null, null, DbCalendarEntry.Type.VTODO);
        });
        menu.addSeparator();
        // Id 0 makes editCalendar add a new calendar instead of editing one.
        addItem(menu, I18N.tr("add calendar"), () -> CalendarFrameSidebarExtension.editCalendar(0L));
        addItem(menu, I18N.tr("synchronisation"), CalendarFrameMenuExtension::sync);
        return menu;
    }
}
