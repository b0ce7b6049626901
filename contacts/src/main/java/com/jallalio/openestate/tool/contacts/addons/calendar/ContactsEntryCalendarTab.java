/*
 * Shows, inside the view of one address book entry, the calendar entries linked to it, with
 * buttons to link another calendar entry, unlink the selected ones and open the selected one in
 * CalendarEntryDialog. load(DbContactsEntry) only stores the entry id and sets the buttons. The
 * list is filled by load(Connection), which doLoadInBackground delegates to and which doAdd and
 * doRemove run again after writing, so the stored id has to be set before any of them. Links are
 * read and written through DbContactsCalendarExtension, and calendar details come from the
 * calendar plugin's handler. save writes nothing, as each button writes its change at once.
 */
package com.jallalio.openestate.tool.contacts.addons.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.CalendarEntryDialog;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.addons.calendar.db.DbContactsCalendarExtension;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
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
 * Tab of the address view with the calendar entries, that the address is assigned to.
 */
public class ContactsEntryCalendarTab extends ContactsEntryViewPanel.AbstractTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsEntryCalendarTab.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsEntryCalendarTab.class);

    /**
     * Model shared by the list, getCalendarEntries and load(Connection); it holds the loaded
     * DbCalendarEntry objects, not their display text.
     */
    private final DefaultListModel<DbCalendarEntry> entries = new DefaultListModel<>();
    private final JList<DbCalendarEntry> list = new JList<>(entries);
    private final JButton addButton, removeButton, viewButton;
    /**
     * Id of the shown address book entry; a value below 1 means none is loaded, which keeps the
     * list empty and the buttons disabled.
     */
    private long contactsEntryId = 0L;

    public ContactsEntryCalendarTab() {
        super();
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected,
                                                          boolean focused) {
                // Passes the text from write instead of the object, so each row reads as date and
                // title rather than the entry's toString.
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
            // Opens only the first selected entry and does nothing when the selection is empty.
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

    /**
     * Builds the row text. With a begin it is the medium date and short time in the default
     * locale, a dash, then the trimmed title; without a begin it is only the title. A null title
     * adds an empty part, and a null value, which a renderer may receive, gives an empty string.
     */
    private static String write(DbCalendarEntry entry) {
        if (entry == null) return "";
        return ((entry.begin != null) ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(entry.begin) + " – " : "") + StringUtils.trimToEmpty(entry.title);
    }

    private void doAdd() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            // Offers every calendar entry the handler returns with all filter arguments null; when
            // there is none, the method returns without showing a dialog.
            final DbCalendarEntry[] all = handler().getEntries(c, null, null, null, null, null);
            if (all.length < 1) return;
            final JComboBox<DbCalendarEntry> field = new JComboBox<>(all);
            // Reusing the list renderer makes the choices read the same as the list rows.
            field.setRenderer(list.getCellRenderer());
            if (JOptionPane.showConfirmDialog(this, field, StringUtils.capitalize(I18N.tr("new assignment")),
                    JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) return;
            // Runs only after OK. The link is written on the same connection and the list is
            // reloaded from it; any SQLException is logged and shown in a dialog instead of being
            // thrown.
            DbContactsCalendarExtension.loadByProject(project).saveRelation(c, contactsEntryId,
                    ((DbCalendarEntry) field.getSelectedItem()).id);
            load(c);
        } catch (SQLException ex) {
            LOGGER.error("Can't assign calendar entry!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't assign calendar entry!"), ex, this);
        }
    }

    private void doRemove() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            // One removeRelation call per selected entry, then a single reload.
            for (DbCalendarEntry entry : list.getSelectedValuesList()) {
                DbContactsCalendarExtension.loadByProject(project).removeRelation(c, contactsEntryId, entry.id);
            }
            load(c);
        } catch (SQLException ex) {
            LOGGER.error("Can't remove assignment!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't remove assignment!"), ex, this);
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
        // Returns a copy, so changes by the caller leave the shown list untouched.
        return new ArrayList<>(java.util.Collections.list(entries.elements()));
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("assigned calendar entries"));
    }

    private static DbCalendarHandler handler() {
        return CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
    }

    @Override
    public boolean isLoadedInBackground() {
        return true;
    }

    @Override
    public void load(DbContactsEntry entry) {
        contactsEntryId = entry.id;
        // The buttons work only for an entry that has an id and when the calendar plugin's
        // extension is present.
        final boolean enabled = contactsEntryId > 0 && CalendarPlugin.getDbCalendarExtension() != null;
        addButton.setEnabled(enabled);
        removeButton.setEnabled(enabled);
        viewButton.setEnabled(enabled);
    }

    private void load(Connection c) throws SQLException {
        // Cleared first, so a missing id or relation leaves an empty list instead of the previous
        // entry's rows.
        entries.clear();
        final DbContactsCalendarExtension relation = DbContactsCalendarExtension.loadByProject(
                ImmoToolProject.getAppInstance());
        if (contactsEntryId < 1 || relation == null) return;
        for (long id : relation.getCalendarEntryIds(c, contactsEntryId)) {
            final DbCalendarEntry entry = handler().getEntry(c, id);
            // Ids whose calendar entry the handler no longer finds are skipped.
            if (entry != null) entries.addElement(entry);
        }
    }

    @Override
    public void save(DbContactsEntry entry) {
    }

    @Override
    public void saveFinished(Connection connection, ImmoToolProject project, DbContactsEntry entry) {
        // After a save the entry may carry a new id, so the stored id and the button state are
        // refreshed; the list itself is not reloaded here.
        load(entry);
    }
}
