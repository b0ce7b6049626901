/*
 * Shows news entries in a main-frame tab, with one tab per news feed plus one tab for all feeds;
 * the feed field tells them apart. showTab reuses an open tab for the same feed or creates a new
 * one. doReload fills the EntryModel from the handler of the extension that NewsPlugin currently
 * holds. The toolbar button and a double click both open the selected entry's link, mapping the
 * sorted view row back to the model row. Refresh asks the sidebar to check feeds for new entries,
 * while reload only reads what the database already holds.
 */
package com.jallalio.openestate.tool.news;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.news.db.DbNewsEntry;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jgoodies.forms.builder.ButtonBarBuilder;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A tab of the main frame, that lists the entries of one or of all news
 * feeds.
 */
public class NewsTablePanel extends AbstractMainTab {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsTablePanel.class);
    private static final I18n I18N = I18nFactory.getI18n(NewsTablePanel.class);

    /**
     * The shown news feed, or {@code null} for all news feeds.
     */
    private DbNewsFeed feed;
    /**
     * Set by buildMainComponent; doReload and getEntryCount need it to be set, while
     * updateLocalization checks it for null.
     */
    private EntryModel model;
    private JTable table;

    /**
     * Private so tabs come only from showTab, which sets the feed before the first reload.
     */
    private NewsTablePanel() {
        super();
    }

    /**
     * Show the entries of a news feed in a tab; an open tab of the news feed is
     * selected.
     *
     * @param feed the news feed, or {@code null} for all news feeds
     */
    public static void showTab(DbNewsFeed feed) {
        for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(NewsTablePanel.class)) {
            final DbNewsFeed tabFeed = ((NewsTablePanel) tab).feed;
            // Tabs match by feed id, not by object, so a feed freshly read from the database still
            // finds its tab. A null feed matches only the all-feeds tab. For example, a feed with
            // id 7 matches a tab whose feed has id 7, but never the all-feeds tab.
            if ((feed == null) ? tabFeed == null : tabFeed != null && tabFeed.id == feed.id) {
                ((NewsTablePanel) tab).doReload();
                ImmoToolAppUtils.selectTab(tab);
                return;
            }
        }
        final NewsTablePanel tab = new NewsTablePanel();
        // The feed must be set before the title is localized and the entries are loaded, since
        // both read it.
        tab.feed = feed;
        tab.updateLocalization();
        tab.doReload();
        ImmoToolAppUtils.showTab(tab);
    }

    /**
     * Reload all open tabs from the database.
     */
    public static void reloadAll() {
        for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(NewsTablePanel.class)) {
            ((NewsTablePanel) tab).doReload();
        }
    }

    @Override
    protected void buildHeaderComponentButtons(ButtonBarBuilder builder) {
        builder.addRelatedGap();
        builder.addButton(new AbstractI18nAction() {
            {
                // Instance initializer sets the name and tooltip once, when the anonymous action
                // is created.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doOpenWebsite();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("open website")));
                setShortDescription(I18N.tr("Open news message in the web browser."));
            }
        });
        builder.addRelatedGap();
        builder.addButton(createDefaultRefreshAction());
        builder.addRelatedGap();
        builder.addButton(createDefaultCloseAction());
    }

    @Override
    protected JComponent buildMainComponent() {
        model = new EntryModel();
        table = new JTable(model);
        // Single selection fits doOpenWebsite, which looks at only one selected row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With sorting on, view rows differ from model rows, hence the index conversion in
        // doOpenWebsite.
        table.setAutoCreateRowSorter(true);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    doOpenWebsite();
                }
            }
        });
        return new JScrollPane(table);
    }

    /**
     * Check the shown news feeds for new entries.
     */
    @Override
    public void doRefresh() {
        // Passes this tab's feed, which is null for the all-feeds tab.
        NewsFrameSidebarExtension.refreshFeeds(feed);
    }

    /**
     * Load the entries from the database.
     */
    public void doReload() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final List<DbNewsEntry> entries = new ArrayList<>();
        // Without an open project or news extension, the table is cleared instead of failing.
        if (project != null && NewsPlugin.getDbNewsExtension() != null) {
            // On any error the dialog is shown and the table ends up empty, because entries is
            // only filled after getEntries returns.
            try (Connection c = project.getDbConnection()) {
                entries.addAll(NewsPlugin.getDbNewsExtension().getNewsHandler()
                        .getEntries(c, (feed != null) ? feed.id : null));
            } catch (Exception ex) {
                LOGGER.error("Can't load news entries!", ex);
                ImmoToolUtils.showMessageErrorDialog("Can't load news entries!", ex, this);
            }
        }
        // The new list replaces the model's list outright.
        model.setEntries(entries);
    }

    private void doOpenWebsite() {
        final int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        // For example, with the table sorted by time, view row 0 may be model row 3.
        final DbNewsEntry entry = model.entries.get(table.convertRowIndexToModel(row));
        // Entries with a blank link are ignored instead of being opened.
        if (StringUtils.isNotBlank(entry.link)) {
            ImmoToolUtils.openURL(entry.link);
        }
    }

    /**
     * Get the number of listed entries.
     *
     * @return number of entries
     */
    public int getEntryCount() {
        return model.getRowCount();
    }

    @Override
    public String getTabTitle() {
        return (feed != null) ?
                I18N.tr("news from {0}", feed.title) :
                StringUtils.capitalize(I18N.tr("all news"));
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();
        if (model != null) {
            // A structure change makes JTable read the column names again in the new language;
            // with autoCreateRowSorter this also resets the sort order.
            model.fireTableStructureChanged();
        }
    }

    /**
     * Read-only model over the list handed to setEntries, with four columns: title, author, feed
     * title and time.
     */
    private static class EntryModel extends AbstractTableModel {

        private List<DbNewsEntry> entries = new ArrayList<>();

        private void setEntries(List<DbNewsEntry> entries) {
            this.entries = entries;
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return entries.size();
        }

        @Override
        public int getColumnCount() {
            return 4;
        }

        @Override
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return StringUtils.capitalize(I18N.tr("title"));
                case 1:
                    return StringUtils.capitalize(I18N.tr("author"));
                case 2:
                    return StringUtils.capitalize(I18N.tr("source"));
                // Any column past 2 is the time column, which getColumnClass treats as a Date at
                // index 3.
                default:
                    return StringUtils.capitalize(I18N.tr("time"));
            }
        }

        @Override
        public Object getValueAt(int row, int column) {
            final DbNewsEntry entry = entries.get(row);
            switch (column) {
                case 0:
                    return entry.title;
                case 1:
                    return entry.author;
                case 2:
                    return entry.feedTitle;
                default:
                    // Falls back to the time the entry was found when the feed gave no publish
                    // date, the same order the handler sorts by.
                    return (entry.publishedAt != null) ? entry.publishedAt : entry.createdAt;
            }
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // The Date class lets the row sorter compare times in order of time instead of as
            // text.
            return (column == 3) ? Date.class : String.class;
        }
    }
}
