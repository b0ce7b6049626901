/*
 * Shows the calendar entries assigned to one activity in a tab of the activity form, and lets the
 * user add, remove and open those assignments. load(DbCrmActivity) stores the activity id, clears
 * the list, and enables the buttons only when the id is positive and a CRM calendar handler
 * exists. The private load(Connection) then refills the list by reading the assignment rows of
 * that activity and looking up each linked calendar entry. Every add or remove writes through the
 * handler from CrmCalendarUtils and then reloads the list from the database, so it is never edited
 * in place. save stores nothing, because assignments are written as soon as they change.
 */
package com.jallalio.openestate.tool.crm.addons.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntryDialog;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.crm.CrmActivityViewPanel;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmActivityCalendarEntry;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the activity form with the calendar entries, that the activity is assigned to.
 */
public class CrmActivityCalendarTab extends CrmActivityViewPanel.AbstractTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmActivityCalendarTab.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmActivityCalendarTab.class);

    /**
     * Holds the resolved calendar entries, not the assignment rows, and is cleared at the start of
     * every load.
     */
    private final DefaultListModel<DbCalendarEntry> entries = new DefaultListModel<>();
    private final JList<DbCalendarEntry> list = new JList<>(entries);
    private final JButton addButton, removeButton, viewButton;
    /**
     * Id of the shown activity; 0 stands for no saved activity, which disables the buttons and
     * skips background loading.
     */
    private long activityId = 0L;

    public CrmActivityCalendarTab() {
        super();
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected,
                                                          boolean focused) {
                // Hands the formatted text to the default renderer instead of the entry, so each
                // row shows the date and title rather than the entry's toString.
                return super.getListCellRendererComponent(l, write((DbCalendarEntry) value), index, selected, focused);
            }
        });
        addButton = new JButton(StringUtils.capitalize(I18N.tr("new assignment")));
        addButton.setToolTipText(I18N.tr("Add an assignment."));
        addButton.addActionListener(e -> doAdd());
        removeButton = new JButton(StringUtils.capitalize(I18N.tr("remove assignment")));
        removeButton.setToolTipText(I18N.tr("Remove the selected assignments."));
        removeButton.addActionListener(e -> doRemove());
        viewButton = new JButton(StringUtils.capitalize(I18N.tr("view entry")));
        viewButton.setToolTipText(I18N.tr("Show details about the calendar entry."));
        viewButton.addActionListener(e -> {
            // Ignores the click when nothing is selected; when several rows are selected, only the
            // first selected entry is opened.
            if (list.getSelectedValue() != null) CalendarEntryDialog.showDialog(list.getSelectedValue().id);
        });
        final ButtonBarBuilder buttons = new ButtonBarBuilder();
        buttons.addButton(addButton);
        buttons.addRelatedGap();
        buttons.addButton(removeButton);
        buttons.addRelatedGap();
        buttons.addButton(viewButton);
        setLayout(new BorderLayout(5, 5));
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons.getPanel(), BorderLayout.SOUTH);
    }

    private static String write(DbCalendarEntry entry) {
        // A null value renders as an empty string.
        if (entry == null) return "";
        // The begin is formatted as a medium date with a short time, followed by an en dash and
        // the trimmed title; without a begin only the title remains, so a title of "  Visit "
        // shows as "Visit".
        return ((entry.begin != null) ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(entry.begin) + " – " : "") + StringUtils.trimToEmpty(entry.title);
    }

    private static DbCalendarHandler calendarHandler() {
        // Requires the calendar plugin's database extension to be present, because its result is
        // used without a null check.
        return CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
    }

    /**
     * Assign a calendar entry, that the user picks, to the activity.
     */
    private void doAdd() {
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // Offers the user the full result of a query with every filter argument null.
            final DbCalendarEntry[] all = calendarHandler().getEntries(c, null, null, null, null, null);
            // With no calendar entries there is nothing to choose from, so no dialog is shown.
            if (all.length < 1) return;
            final JComboBox<DbCalendarEntry> field = new JComboBox<>(all);
            // Reuses the list renderer so the choices look like the list rows.
            field.setRenderer(list.getCellRenderer());
            if (JOptionPane.showConfirmDialog(this, field, StringUtils.capitalize(I18N.tr("new assignment")),
                    JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) return;
            // Cancel or closing the dialog returns before this line; a combo box built from a
            // non-empty array starts with its first item selected, so the selection is not null
            // here.
            assign(c, ((DbCalendarEntry) field.getSelectedItem()).id);
        } catch (SQLException ex) {
            // Errors from the connection, the query or the save are logged and shown in an error
            // dialog owned by this tab.
            LOGGER.error("Can't assign calendar entry!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, this);
        }
    }

    /**
     * Assign a calendar entry to the activity and show it.
     *
     * @param c               database connection
     * @param calendarEntryId id of the calendar entry
     * @throws SQLException if the assignment can't be saved
     */
    public void assign(Connection c, long calendarEntryId) throws SQLException {
        // Uses the current activity id without checking it, so an activity with a positive id must
        // have been loaded and the CRM calendar relation must be active before calling.
        final DbCrmActivityCalendarEntry relation = new DbCrmActivityCalendarEntry();
        relation.crmActivityId = activityId;
        relation.calendarEntryId = calendarEntryId;
        CrmCalendarUtils.getCrmCalendarHandler().saveActivityCalendarEntries(c, relation);
        // Reloads from the database so the list shows the stored assignments, the new one
        // included.
        load(c);
    }

    private void doRemove() {
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // Removes one assignment per selected entry and reloads only once, after the loop.
            for (DbCalendarEntry entry : list.getSelectedValuesList()) {
                final DbCrmActivityCalendarEntry relation = new DbCrmActivityCalendarEntry();
                relation.crmActivityId = activityId;
                relation.calendarEntryId = entry.id;
                CrmCalendarUtils.getCrmCalendarHandler().removeActivityCalendarEntry(c, relation);
            }
            load(c);
        } catch (SQLException ex) {
            LOGGER.error("Can't remove assignment!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, this);
        }
    }

    @Override
    public void doLoadInBackground(Connection connection) throws Exception {
        load(connection);
    }

    /**
     * @return the calendar entries, that are shown
     */
    public List<DbCalendarEntry> getCalendarEntries() {
        // Returns a copy, so callers can change it without touching the list model.
        return new ArrayList<>(Collections.list(entries.elements()));
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("calendar entries for the activity"));
    }

    @Override
    public boolean isLoadedInBackground() {
        // Background loading runs only for a saved activity; an activity with id 0 has nothing to
        // fetch.
        return activityId > 0;
    }

    @Override
    public void load(DbCrmActivity activity) {
        // A null activity resets the id to 0, which disables all three buttons below.
        activityId = (activity != null) ? activity.id : 0L;
        entries.clear();
        final boolean enabled = activityId > 0 && CrmCalendarUtils.getCrmCalendarHandler() != null;
        addButton.setEnabled(enabled);
        removeButton.setEnabled(enabled);
        viewButton.setEnabled(enabled);
    }

    private void load(Connection c) throws SQLException {
        entries.clear();
        // Leaves the list empty for an unsaved activity, or when the CRM calendar relation is not
        // active for the project.
        if (activityId < 1 || CrmCalendarUtils.getCrmCalendarHandler() == null) return;
        for (DbCrmActivityCalendarEntry relation : CrmCalendarUtils.getCrmCalendarHandler()
                .getActivityCalendarEntries(c, activityId, 0L)) {
            final DbCalendarEntry entry = calendarHandler().getEntry(c, relation.calendarEntryId);
            // When the lookup yields null for an assignment, it is skipped rather than shown as a
            // blank row.
            if (entry != null) entries.addElement(entry);
        }
    }

    @Override
    public void save(DbCrmActivity activity) {
    }

    @Override
    public void saveFinished(Connection connection, ImmoToolProject project, DbCrmActivity activity)
            throws SQLException {
        // Takes the id from the saved activity before loading, so an activity that had id 0 before
        // saving can show its assignments afterwards.
        load(activity);
        load(connection);
    }
}
