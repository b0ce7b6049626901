/*
 * Shows the calendars in a sidebar list and opens a calendar view for the chosen item. A single
 * static list model is shared by every list this extension creates. reload refills it with an "all
 * calendars" label, then the database calendars, then the virtual calendars. It runs whenever the
 * component is loaded and after a calendar is saved. A double click or the view button opens the
 * selected item's view, and the edit button acts only on a database calendar. The sync button
 * starts the same task as the frame menu.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The sidebar of the calendar plugin in the application frame: the calendars of the project, each opens
 * the calendar view with its entries.
 */
@Extension
public class CalendarFrameSidebarExtension extends FrameSidebarAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarFrameSidebarExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarFrameSidebarExtension.class);
    /**
     * Static, so the model outlives each component. It holds a String label, DbCalendarGroup and
     * VirtualCalendarExtension objects, and the GroupRenderer is given all three kinds.
     */
    private static final DefaultListModel<Object> CALENDARS = new DefaultListModel<>();

    /**
     * Open the calendar view for an item of the sidebar: a calendar, a virtual calendar or all calendars.
     *
     * @param item item of the sidebar
     */
    static void showView(Object item) {
        if (CalendarPlugin.getDbCalendarExtension() == null) return;
        // The String label for all calendars, or null from an empty selection, falls through to
        // the tab for all calendars.
        final CalendarViewPanel tab = (item instanceof DbCalendarGroup) ? CalendarViewPanel.createTab((DbCalendarGroup) item)
                : (item instanceof VirtualCalendarExtension) ? CalendarViewPanel.createTab((VirtualCalendarExtension) item)
                : CalendarViewPanel.createTab();
        ImmoToolAppUtils.showTab(tab);
        tab.doRefresh();
    }

    /**
     * Add a calendar or edit one, then save it.
     *
     * @param groupId id of the calendar, or 0 for a new one
     */
    static void editCalendar(long groupId) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || CalendarPlugin.getDbCalendarExtension() == null) return;
        try {
            // A null result means nothing is saved, and the method returns early without reloading
            // the list.
            final DbCalendarGroup group = CalendarSourceDialog.showDialog(groupId, project, ImmoToolEnvironment.getFrame());
            if (group == null) return;
            // The connection is opened only for this save and closed by try-with-resources.
            try (Connection c = project.getDbConnection()) {
                CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, group);
            }
        } catch (Exception ex) {
            // A failure of the dialog or the save is logged and shown to the user, and the list is
            // still reloaded below.
            LOGGER.error("Can't save calendar!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, ImmoToolEnvironment.getFrame());
        }
        // Reloading after a save shows a new calendar or a changed one in the list.
        reload();
    }

    /**
     * Load the calendars of the open project into the sidebar.
     */
    static void reload() {
        // Clearing first keeps the "all calendars" label as the first item, even when no project
        // is open and nothing else is added.
        CALENDARS.clear();
        CALENDARS.addElement(StringUtils.capitalize(I18N.tr("all calendars")));
        if (ImmoToolProject.getAppInstance() == null || CalendarPlugin.getDbCalendarExtension() == null) return;
        final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            for (DbCalendarGroup group : handler.getGroups(c)) CALENDARS.addElement(group);
        } catch (Exception ex) {
            // A database failure is only logged, so the list then holds the label followed by the
            // virtual calendars.
            LOGGER.error("Can't load calendars!", ex);
        }
        // Virtual calendars are appended after any database calendars, even when reading the
        // database failed.
        for (VirtualCalendarExtension ext : CalendarPlugin.getVirtualCalendars()) CALENDARS.addElement(ext);
    }

    @Override
    public JComponent createComponent() {
        final JList<Object> list = new JList<>(CALENDARS);
        list.setCellRenderer(new CalendarPluginUtils.GroupRenderer());
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double click with a selected item opens a view; a single click just
                // selects.
                if (e.getClickCount() == 2 && list.getSelectedValue() != null) showView(list.getSelectedValue());
            }
        });
        final JButton view = new JButton(StringUtils.capitalize(I18N.tr("show calendar view")));
        // With no selection the value is null, which opens the view of all calendars.
        view.addActionListener(e -> showView(list.getSelectedValue()));
        final JButton add = new JButton(StringUtils.capitalize(I18N.tr("add calendar")));
        add.addActionListener(e -> editCalendar(0L));
        final JButton edit = new JButton(StringUtils.capitalize(I18N.tr("edit calendar")));
        edit.addActionListener(e -> {
            // The label and the virtual calendars have no database id, so the button ignores them.
            if (list.getSelectedValue() instanceof DbCalendarGroup)
                editCalendar(((DbCalendarGroup) list.getSelectedValue()).id);
        });
        final JButton sync = new JButton(StringUtils.capitalize(I18N.tr("synchronisation")));
        sync.addActionListener(e -> CalendarFrameMenuExtension.sync());
        // Zero rows with one column stacks the buttons vertically, with 2-pixel gaps.
        final JPanel buttons = new JPanel(new GridLayout(0, 1, 2, 2));
        buttons.add(view);
        buttons.add(add);
        buttons.add(edit);
        buttons.add(sync);
        final JPanel panel = new JPanel(new BorderLayout(2, 2));
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        return panel;
    }

    @Override
    public Icon getIcon() {
        return CalendarPlugin.getResourceIcon("vcalendar.png", 32);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("calendar"));
    }

    @Override
    public String getTooltipText() {
        return I18N.tr("Show calendar view in the sidebar.");
    }

    @Override
    public void loadComponent(JComponent component) {
        // Each load of the component refills the shared model from the current project.
        reload();
    }

    @Override
    public void register(JComponent component, AbstractButton button) {
    }

    @Override
    public void unregister() {
    }
}
