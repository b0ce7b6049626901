/*
 * Adds a calendar tab to the estate view, but only among the action tabs. The tab is created only
 * when a project is open, the calendar and estate-calendar database extensions exist, and the user
 * may use the calendar; the other hooks return empty arrays. The tab follows a fixed order.
 * load(obj) records the estate id and clears the lists. doLoadInBackground reads all calendar
 * entries and the estate's links off the event thread and fills the widgets on it. saveFinished
 * writes the difference between the loaded links and the current list after the estate is stored.
 */
package com.jallalio.openestate.tool.agency.addons.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.AgencyEstateViewPanel;
import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarExtension;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarHandler;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyEstateCalendarEntry;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.EstateViewExtension;
import com.jallalio.openestate.tool.calendar.CalendarPermission;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarHandler;

import com.jgoodies.forms.factories.Paddings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The calendar entries of an estate in the estate view: entries of the calendar are linked to the
 * estate and unlinked again.
 */
@Extension(plugins = {"OpenEstate-Tool-Agency", "OpenEstate-Tool-Calendar"})
public class AgencyCalendarEstateViewExtension implements EstateViewExtension {

    private static final I18n I18N = I18nFactory.getI18n(AgencyCalendarEstateViewExtension.class);

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{AgencyPlugin.ID, CalendarPlugin.ID};
    }

    @Override
    public JMenuItem[] createActionMenuItems(DbAgencyObject obj) {
        return new JMenuItem[0];
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createActionTabs() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || CalendarPlugin.getDbCalendarExtension() == null
                || DbAgencyCalendarExtension.loadByProject(project) == null
                || !CalendarPlugin.isUserAllowedTo(CalendarPermission.USE_PLUGIN)) {
            return new AgencyEstateViewPanel.AbstractTab[0];
        }
        return new AgencyEstateViewPanel.AbstractTab[]{new CalendarTab()};
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createContactTabs() {
        return new AgencyEstateViewPanel.AbstractTab[0];
    }

    @Override
    public AgencyEstateViewPanel.AbstractTab[] createTabs() {
        return new AgencyEstateViewPanel.AbstractTab[0];
    }

    // Builds the text for one row in both the list and the combo box: the begin time as medium
    // date and short time plus " / " when it is set, then the title or "#id". Any other value,
    // such as the empty first combo item, shows the prompt.
    private static String writeEntry(Object value) {
        if (!(value instanceof DbCalendarEntry)) {
            return I18N.tr("select a calendar entry");
        }
        final DbCalendarEntry entry = (DbCalendarEntry) value;
        return ((entry.begin != null)
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(entry.begin) + " / " : "")
                + StringUtils.defaultIfBlank(entry.title, "#" + entry.id);
    }

    /**
     * Tab with the calendar entries linked to the estate; links are saved with the estate.
     */
    public static class CalendarTab extends AgencyEstateViewPanel.AbstractTab {

        private static final long serialVersionUID = 1L;
        /**
         * Entries linked in the view, changed by the buttons but written to the database only in
         * saveFinished.
         */
        private final DefaultListModel<DbCalendarEntry> linkedModel = new DefaultListModel<>();
        private final JList<DbCalendarEntry> linkedList = new JList<>(linkedModel);
        /**
         * Holds an empty string followed by all calendar entries, so the first item acts as a
         * prompt rather than an entry.
         */
        private final JComboBox<Object> entryField = new JComboBox<>();
        /**
         * Ids that were linked when the tab was last loaded; saveFinished compares the current
         * list against them to find links to add and remove.
         */
        private final List<Long> loadedIds = new ArrayList<>();
        /**
         * Id of the shown estate, set by load; at 0 or below no links are read.
         */
        private long estateId = 0;

        public CalendarTab() {
            super();
            final javax.swing.DefaultListCellRenderer renderer = new javax.swing.DefaultListCellRenderer() {
                private static final long serialVersionUID = 1L;

                @Override
                public java.awt.Component getListCellRendererComponent(JList<?> list, Object value, int index,
                        boolean isSelected, boolean cellHasFocus) {
                    return super.getListCellRendererComponent(list, writeEntry(value), index, isSelected, cellHasFocus);
                }
            };
            linkedList.setCellRenderer(renderer);
            entryField.setRenderer(renderer);
            final JButton linkButton = new JButton(StringUtils.capitalize(I18N.tr("add assignment")));
            linkButton.addActionListener(e -> {
                final Object entry = entryField.getSelectedItem();
                // The prompt item fails the type test, and an entry already listed is skipped by
                // id, so each entry appears at most once.
                if (entry instanceof DbCalendarEntry && !getLinkedIds().contains(((DbCalendarEntry) entry).id)) {
                    linkedModel.addElement((DbCalendarEntry) entry);
                }
            });
            final JButton unlinkButton = new JButton(StringUtils.capitalize(I18N.tr("remove assignment")));
            unlinkButton.addActionListener(e -> {
                for (DbCalendarEntry entry : linkedList.getSelectedValuesList()) {
                    // Unlinking only changes the list; the stored relation goes away when the
                    // estate is saved.
                    linkedModel.removeElement(entry);
                }
            });
            final JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
            form.add(entryField);
            form.add(linkButton);
            form.add(unlinkButton);
            setLayout(new BorderLayout(5, 5));
            setBorder(Paddings.DIALOG);
            add(new JScrollPane(linkedList), BorderLayout.CENTER);
            add(form, BorderLayout.SOUTH);
        }

        /**
         * Collects the ids of the listed rows in list order, rebuilt from the model on every call.
         */
        private List<Long> getLinkedIds() {
            final List<Long> ids = new ArrayList<>();
            for (int i = 0; i < linkedModel.size(); i++) {
                ids.add(linkedModel.get(i).id);
            }
            return ids;
        }

        @Override
        public String getTabTitle() {
            return StringUtils.capitalize(I18N.tr("calendar"));
        }

        @Override
        public boolean isLoadedInBackground() {
            return true;
        }

        @Override
        public void doLoadInBackground(Connection connection) throws Exception {
            final DbCalendarHandler calendar = CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
            final DbAgencyCalendarHandler relations =
                    DbAgencyCalendarExtension.loadByProject(ImmoToolProject.getAppInstance()).getHandler();
            // Fetches the calendar entries with every argument null; they fill the combo box and
            // serve as a lookup table for the links below.
            final DbCalendarEntry[] entries = calendar.getEntries(connection, null, null, null, null, null);
            final Map<Long, DbCalendarEntry> entriesById = new HashMap<>();
            for (DbCalendarEntry entry : entries) {
                entriesById.put(entry.id, entry);
            }
            final List<DbCalendarEntry> linked = new ArrayList<>();
            if (estateId > 0) {
                for (DbAgencyEstateCalendarEntry relation
                        : relations.getEstateCalendarEntries(connection, new long[]{estateId}, null)) {
                    // A linked entry missing from the fetched list is read on its own, and a link
                    // whose entry comes back null is dropped.
                    final DbCalendarEntry entry = entriesById.containsKey(relation.calendarEntryId)
                            ? entriesById.get(relation.calendarEntryId)
                            : calendar.getEntry(connection, relation.calendarEntryId);
                    if (entry != null) {
                        linked.add(entry);
                    }
                }
            }
            // Widgets are touched only on the event thread, and loadedIds is reset there together
            // with the list, so both describe the same links.
            SwingUtilities.invokeLater(() -> {
                entryField.removeAllItems();
                entryField.addItem("");
                for (DbCalendarEntry entry : entries) {
                    entryField.addItem(entry);
                }
                linkedModel.clear();
                loadedIds.clear();
                for (DbCalendarEntry entry : linked) {
                    linkedModel.addElement(entry);
                    loadedIds.add(entry.id);
                }
            });
        }

        @Override
        public void load(DbAgencyObject obj) {
            // Clears the previous estate's links at once, so none of them stay visible or count as
            // loaded before doLoadInBackground refills the lists.
            estateId = obj.id;
            linkedModel.clear();
            loadedIds.clear();
        }

        @Override
        public void save(DbAgencyObject obj) {
        }

        @Override
        public void saveFinished(Connection connection, ImmoToolProject project, DbAgencyObject mo)
                throws SQLException, IOException {
            final DbAgencyCalendarHandler relations = DbAgencyCalendarExtension.loadByProject(project).getHandler();
            // Example for the same estate: loaded [1, 2] and listed [2, 3] remove the link to 1
            // and add the link to 3. If mo.id differs from estateId, e.g. loaded with 0 and saved
            // as 42, nothing is removed and every listed entry is linked to 42.
            final List<Long> linkedIds = getLinkedIds();
            final List<DbAgencyEstateCalendarEntry> removed = new ArrayList<>();
            for (Long id : loadedIds) {
                if (!linkedIds.contains(id) || mo.id != estateId) {
                    final DbAgencyEstateCalendarEntry relation = new DbAgencyEstateCalendarEntry();
                    relation.agencyEstateId = estateId;
                    relation.calendarEntryId = id;
                    removed.add(relation);
                }
            }
            // Removals use the loaded estate id and run only when it equals the saved estate's id,
            // so the links of the estate the tab was loaded from stay untouched when a different
            // id is saved.
            if (!removed.isEmpty() && estateId == mo.id) {
                relations.removeEstateCalendarEntries(connection, removed.toArray(new DbAgencyEstateCalendarEntry[0]));
            }
            for (Long id : linkedIds) {
                if (!loadedIds.contains(id) || mo.id != estateId) {
                    final DbAgencyEstateCalendarEntry relation = new DbAgencyEstateCalendarEntry();
                    // New links go to the saved estate's id, which may differ from estateId.
                    relation.agencyEstateId = mo.id;
                    relation.calendarEntryId = id;
                    relations.saveEstateCalendarEntry(connection, relation);
                }
            }
        }
    }
}
