package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.extensions.EntryViewExtension;
import com.jallalio.openestate.tool.gui.AbstractMainViewTab;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTabbedPane;

/**
 * The tabs in the form of a calendar entry ({@link CalendarEntryDialog}), that other plugins add through
 * {@link EntryViewExtension}.
 */
public class CalendarEntryViewPanel extends JTabbedPane {

    /**
     * Tabs are kept in the order the extensions are listed, and within one extension in the order
     * of its array. Load, validation and save all walk this same list, so every pass visits the
     * tabs in the same order.
     */
    private final List<AbstractTab> entryTabs = new ArrayList<>();

    /**
     * Create the tabs of the extensions.
     */
    public CalendarEntryViewPanel() {
        // An extension that returns null adds no tab. All tabs are collected before any is added,
        // so the tab order matches entryTabs.
        for (EntryViewExtension extension : CalendarPluginUtils.getEntryViewExtensions()) {
            final AbstractTab[] tabs = extension.createActionTabs();
            if (tabs != null) entryTabs.addAll(Arrays.asList(tabs));
        }
        for (AbstractTab tab : entryTabs) {
            addTab(tab.getTabTitle(), tab);
        }
    }

    /**
     * Load an entry into the tabs; the tabs, that load their content in a background thread, load it in a task.
     *
     * @param entry the entry
     * @throws ImmoToolException if a tab can't be loaded
     */
    public void load(DbCalendarEntry entry) throws ImmoToolException {
        // Every tab's load() runs on the calling thread first. Background loading starts only
        // after all of them have returned.
        for (AbstractTab tab : entryTabs) {
            tab.load(entry);
        }
        // If no tab loads in the background, no task is started and no connection is opened.
        if (entryTabs.stream().noneMatch(AbstractTab::isLoadedInBackground)) return;
        ImmoToolUtils.executeTask(new ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                // One connection is shared by all background tabs and closed after the last one.
                // An exception from one tab skips the background loads of the tabs after it.
                try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                    for (AbstractTab tab : entryTabs) {
                        if (tab.isLoadedInBackground()) tab.doLoadInBackground(c);
                    }
                }
                return null;
            }
        });
    }

    /**
     * @return true, if the inputs of every tab are valid
     */
    public boolean isTabsValid() {
        boolean valid = true;
        for (AbstractTab tab : entryTabs) {
            // isTabValid() is called before the && so that every tab is checked even after an
            // earlier one failed. Swapping the operands would short-circuit and skip the later
            // tabs.
            valid = tab.isTabValid() && valid;
        }
        return valid;
    }

    /**
     * Take the inputs of the tabs into the entry, before it is saved.
     *
     * @param entry the entry
     * @throws ImmoToolException if a tab can't be saved
     */
    public void save(DbCalendarEntry entry) throws ImmoToolException {
        // A tab that throws stops the loop, so the tabs after it do not write their inputs into
        // the entry.
        for (AbstractTab tab : entryTabs) {
            tab.save(entry);
        }
    }

    /**
     * Save the data of the tabs, after the entry was saved.
     *
     * @param connection database connection
     * @param project    current project
     * @param entry      the saved entry
     * @throws SQLException if the database can't be written
     * @throws IOException  if a file can't be written
     */
    public void saveFinished(Connection connection, ImmoToolProject project, DbCalendarEntry entry)
            throws SQLException, IOException {
        // Every tab gets the same connection, project and entry. The first exception stops the
        // remaining tabs.
        for (AbstractTab tab : entryTabs) {
            tab.saveFinished(connection, project, entry);
        }
    }

    /**
     * A tab in the view of a calendar entry.
     */
    public abstract static class AbstractTab extends AbstractMainViewTab {

        /**
         * Subclasses must implement load and save. saveFinished is optional and does nothing by
         * default.
         */
        public abstract void load(DbCalendarEntry entry) throws ImmoToolException;

        public abstract void save(DbCalendarEntry entry) throws ImmoToolException;

        /**
         * Called after the entry was saved into the project.
         *
         * @param connection database connection
         * @param project    current project
         * @param entry      the saved entry
         * @throws SQLException if the database can't be written
         * @throws IOException  if a file can't be written
         */
        public void saveFinished(Connection connection, ImmoToolProject project, DbCalendarEntry entry)
                throws SQLException, IOException {
        }
    }
}
