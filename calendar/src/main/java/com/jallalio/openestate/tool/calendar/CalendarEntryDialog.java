/*
 * Application-modal form for one calendar entry. The constructor copies the entry into the fields,
 * using defaults for a new entry, and adds the tabs of CalendarEntryViewPanel below the form.
 * doSubmit validates the form, writes the values back into the same entry object, saves it through
 * the calendar handler and refreshes every calendar view tab. doRemove deletes the stored entry
 * after confirmation. The two showDialog methods are the entry points: one loads a stored entry by
 * id, the other prepares a new entry of a given type.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEventEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.calendar.db.DbCalendarTodoEntry;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.sql.Connection;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.Status;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The form of a calendar entry: its calendar, title, time, place, status, priority and notes.
 */
public class CalendarEntryDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarEntryDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarEntryDialog.class);

    /**
     * Edited in place: doSubmit writes the form values into this object, and getEntry returns it.
     */
    private final DbCalendarEntry entry;
    /**
     * Typed as Object because the first item is the prompt string and the others are
     * DbCalendarGroup. doSubmit refuses the form while the prompt is selected.
     */
    final JComboBox<Object> groupField = new JComboBox<>();
    final JTextField titleField = new JTextField(30);
    final JCheckBox wholeDayField = new JCheckBox();
    final JSpinner beginField = new JSpinner(new SpinnerDateModel());
    final JSpinner endField = new JSpinner(new SpinnerDateModel());
    final JTextField locationField = new JTextField(30);
    final JComboBox<Status> statusField = new JComboBox<>();
    final JComboBox<Priority> priorityField = new JComboBox<>(
            new Priority[]{Priority.UNDEFINED, Priority.LOW, Priority.MEDIUM, Priority.HIGH});
    final JTextArea notesField = new JTextArea(5, 30);
    final JLabel messageLabel = new JLabel(" ");
    final CalendarEntryViewPanel tabsPanel = new CalendarEntryViewPanel();

    public CalendarEntryDialog(Window owner, DbCalendarEntry entry, DbCalendarGroup[] groups) {
        super(owner, ModalityType.APPLICATION_MODAL);
        this.entry = entry;
        // An id above 0 marks a stored entry. A new entry is titled as a task for VTODO and as an
        // event for any other type.
        setTitle(StringUtils.capitalize(entry.id > 0 ? I18N.tr("Edit calendar entry {0}.", entry.id)
                : (DbCalendarEntry.Type.VTODO.equals(entry.getType()) ? I18N.tr("new task") : I18N.tr("new event"))));
        groupField.setRenderer(new CalendarPluginUtils.GroupRenderer(I18N.tr("select calendar")));
        groupField.addItem(I18N.tr("select calendar"));
        for (DbCalendarGroup group : groups) {
            groupField.addItem(group);
            // The calendar whose id matches groupId is preselected. If none matches, for example
            // with groupId 0, the prompt stays selected because it was added first.
            if (group.id == entry.groupId) groupField.setSelectedItem(group);
        }
        // The status choices depend on whether the entry is a task or an event.
        for (Status s : (entry instanceof DbCalendarTodoEntry) ? DbCalendarTodoEntry.getStatusOptions()
                : DbCalendarEventEntry.getStatusOptions()) statusField.addItem(s);
        statusField.setRenderer(new CalendarPluginUtils.EntryStatusRenderer(entry.getType()));
        priorityField.setRenderer(new CalendarPluginUtils.EntryPriorityRenderer());
        wholeDayField.setText(I18N.tr("complete day"));
        // The default times start at the current full hour: at 14:37, begin becomes 14:00 and end
        // 15:00.
        final Date now = DateUtils.truncate(new Date(), java.util.Calendar.HOUR_OF_DAY);
        titleField.setText(StringUtils.trimToEmpty(entry.title));
        beginField.setValue(entry.begin != null ? entry.begin : now);
        endField.setValue(entry.end != null ? entry.end : DateUtils.addHours(now, 1));
        // The box is checked only for an entry that has a begin without a time of day, so a new
        // entry without a begin starts unchecked.
        wholeDayField.setSelected(entry.begin != null && !entry.hasBeginTime());
        locationField.setText(StringUtils.trimToEmpty(entry.location));
        // A null status leaves the combo box on its first option.
        if (entry.status != null) statusField.setSelectedItem(entry.status);
        priorityField.setSelectedItem(entry.priority != null ? entry.priority : Priority.UNDEFINED);
        notesField.setText(StringUtils.trimToEmpty(entry.notes));
        // The notes tab is put at index 0 and selected before the other tabs load. If loading
        // fails, the error is only logged and the dialog still opens.
        tabsPanel.insertTab(StringUtils.capitalize(I18N.tr("notes")), null, new JScrollPane(notesField), null, 0);
        tabsPanel.setSelectedIndex(0);
        try {
            tabsPanel.load(entry);
        } catch (ImmoToolException ex) {
            LOGGER.error("Can't load the tabs of calendar entry #{}!", entry.id, ex);
        }

        // A two-column grid with one label and one field per row. The whole-day box gets an empty
        // label.
        final JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        addRow(form, I18N.tr("calendar"), groupField);
        addRow(form, I18N.tr("title"), titleField);
        addRow(form, I18N.tr("begin"), beginField);
        addRow(form, I18N.tr("end"), endField);
        addRow(form, "", wholeDayField);
        addRow(form, I18N.tr("location"), locationField);
        addRow(form, I18N.tr("status"), statusField);
        addRow(form, I18N.tr("priority"), priorityField);
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        messageLabel.setForeground(Color.RED);
        buttons.add(messageLabel);
        // The remove button is offered only for a stored entry and only if the user may remove
        // entries.
        if (entry.id > 0 && CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_REMOVE)) {
            final JButton remove = new JButton(StringUtils.capitalize(I18N.tr("remove entry")));
            remove.addActionListener(e -> doRemove());
            buttons.add(remove);
        }
        final JButton submit = new JButton(StringUtils.capitalize(I18N.tr("submit")));
        // Without edit permission the form can still be viewed, but not submitted.
        submit.setEnabled(CalendarPlugin.isUserAllowedTo(CalendarPermission.ENTRIES_EDIT));
        submit.addActionListener(e -> {
            // The dialog closes only after a successful save. When the check fails, the red
            // message is shown and the form stays open.
            if (doSubmit()) dispose();
        });
        final JButton cancel = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancel.addActionListener(e -> dispose());
        buttons.add(submit);
        buttons.add(cancel);
        final JPanel root = new JPanel(new BorderLayout(5, 5));
        root.add(form, BorderLayout.NORTH);
        root.add(tabsPanel, BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        pack();
        setLocationRelativeTo(owner);
    }

    private static void addRow(JPanel form, String label, java.awt.Component field) {
        form.add(new JLabel(StringUtils.capitalize(label)));
        form.add(field);
    }

    /**
     * Remove the entry from the database, if the user confirms it.
     */
    void doRemove() {
        final int answer = JOptionPane.showConfirmDialog(this,
                I18N.tr("Do you really want to remove calendar entry {0}?", entry.id),
                StringUtils.capitalize(I18N.tr("remove entry")), JOptionPane.YES_NO_OPTION);
        // Any answer other than yes, including closing the confirm dialog, leaves the entry
        // untouched.
        if (answer != JOptionPane.YES_OPTION) return;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().removeEntry(c, entry.id);
        } catch (Exception ex) {
            LOGGER.error("Can't remove calendar entry #{}!", entry.id, ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't refresh calendar view."), ex, this);
            // If removal fails, the dialog stays open and the views are not refreshed.
            return;
        }
        refreshViews();
        dispose();
    }

    /**
     * Check the form, take it into the entry and save the entry.
     *
     * @return {@code true}, if the entry was saved
     */
    boolean doSubmit() {
        final Object group = groupField.getSelectedItem();
        final Date begin = (Date) beginField.getValue();
        final Date end = (Date) endField.getValue();
        // The form is refused if the title is blank, no calendar is chosen, the end lies before
        // the begin, or a tab is invalid. An equal begin and end passes; begin 10:00 with end
        // 09:00 does not.
        if (StringUtils.isBlank(titleField.getText()) || !(group instanceof DbCalendarGroup) || end.before(begin)
                || !tabsPanel.isTabsValid()) {
            messageLabel.setText(I18N.tr("The provided information is incomplete!"));
            return false;
        }
        entry.groupId = ((DbCalendarGroup) group).id;
        entry.title = titleField.getText().trim();
        // A blank location or blank notes are stored as null, while the title is trimmed.
        entry.location = StringUtils.trimToNull(locationField.getText());
        entry.notes = StringUtils.trimToNull(notesField.getText());
        entry.status = (Status) statusField.getSelectedItem();
        entry.priority = (Priority) priorityField.getSelectedItem();
        // For a whole day, both dates are cut to midnight of their day, so 14:00 becomes 00:00 of
        // that date. Otherwise both times are kept.
        if (wholeDayField.isSelected()) {
            entry.setBeginDate(DateUtils.truncate(begin, java.util.Calendar.DATE));
            entry.setEndDate(DateUtils.truncate(end, java.util.Calendar.DATE));
        } else {
            entry.setBeginTime(begin);
            entry.setEndTime(end);
        }
        // Decided from the id the entry had before saving; this picks the text of the
        // notification.
        final boolean added = entry.id < 1;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // The tabs write into the entry before the iCal field is rebuilt and the entry is
            // saved. saveFinished then runs on the same connection with the saved entry.
            tabsPanel.save(entry);
            entry.updateIcalFieldFromComponent();
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveEntry(c, entry);
            tabsPanel.saveFinished(c, ImmoToolProject.getAppInstance(), entry);
        } catch (Exception ex) {
            LOGGER.error("Can't save calendar entry!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, this);
            // On failure the dialog stays open. The entry object already holds the form values
            // written above.
            return false;
        }
        ImmoToolEnvironment.showStatusNotification(!added
                ? I18N.tr("calendar entry modified") : I18N.tr("calendar entry added"));
        refreshViews();
        return true;
    }

    DbCalendarEntry getEntry() {
        return entry;
    }

    /**
     * Every open CalendarViewPanel tab reloads, so a saved or removed entry shows up in all views.
     */
    private static void refreshViews() {
        for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(CalendarViewPanel.class)) {
            ((CalendarViewPanel) tab).doRefresh();
        }
    }

    /**
     * Show the form of an entry of the database.
     *
     * @param entryId id of the entry
     */
    public static void showDialog(long entryId) {
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            final DbCalendarHandler handler = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
            final DbCalendarEntry entry = handler.getEntry(c, entryId);
            // An id with no stored entry opens nothing and reports nothing.
            if (entry == null) return;
            // The time fields are filled from the stored component before the constructor reads
            // begin and end.
            entry.updateTimeFieldsFromComponent();
            new CalendarEntryDialog(ImmoToolEnvironment.getFrame(), entry, handler.getGroups(c)).setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("Can't load calendar entry #{}!", entryId, ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Loading calendar entry {0}.", entryId), ex,
                    ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Show the form of a new entry.
     *
     * @param calendarId calendar of the entry, or 0
     * @param begin      begin of the entry, or {@code null}
     * @param end        end of the entry, or {@code null}
     * @param type       type of the entry
     */
    public static void showDialog(long calendarId, Date begin, Date end, DbCalendarEntry.Type type) {
        // A null begin or end falls back to the current full hour in the constructor.
        final DbCalendarEntry entry = DbCalendarEntry.create(type);
        entry.groupId = calendarId;
        entry.begin = begin;
        entry.end = end;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            final DbCalendarGroup[] groups = CalendarPlugin.getDbCalendarExtension().getCalendarHandler().getGroups(c);
            // When no calendar is given and exactly one exists, that calendar is preselected.
            if (entry.groupId < 1 && groups.length == 1) entry.groupId = groups[0].id;
            // The dialog is application-modal, so setVisible returns only after it has closed,
            // while still inside this try block.
            new CalendarEntryDialog(ImmoToolEnvironment.getFrame(), entry, groups).setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("Can't load calendars!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, ImmoToolEnvironment.getFrame());
        }
    }
}
