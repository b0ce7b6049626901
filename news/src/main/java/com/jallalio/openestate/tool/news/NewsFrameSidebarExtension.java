package com.jallalio.openestate.tool.news;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.extensions.FrameSidebarExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;
import com.jallalio.openestate.tool.utils.SidebarTree;
import com.jallalio.openestate.tool.utils.SidebarTreeCellRenderer;
import com.jallalio.openestate.tool.utils.SidebarTreeNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The sidebar of the news feeds in the main frame. A click on a news feed
 * lists its entries in a tab.
 */
@Extension(points = FrameSidebarExtension.class)
public class NewsFrameSidebarExtension extends FrameSidebarAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsFrameSidebarExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(NewsFrameSidebarExtension.class);

    /**
     * The tree of news feeds in the sidebar, once it was shown.
     */
    private static SidebarTree tree = null;

    /**
     * Timer, that checks the news feeds for new entries automatically.
     */
    private static Timer autoCheckTimer = null;

    /**
     * Times of the last check of the news feeds (by id).
     */
    private static final Map<Long, Long> CHECKED_AT = new HashMap<>();

    @Override
    public JComponent createComponent() {
        tree = new SidebarTree();
        tree.setCellRenderer(new SidebarTreeCellRenderer());
        tree.installDefaultListeners(true, true);
        final JToolBar toolbar = new JToolBar();
        toolbar.setFloatable(false);
        toolbar.add(new AddAction());
        toolbar.add(new RefreshAction(null));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(toolbar, BorderLayout.NORTH);
        panel.add(new JScrollPane(tree), BorderLayout.CENTER);
        return panel;
    }

    @Override
    public Icon getIcon() {
        return ImmoToolEnvironment.getResourceIcon("reload.png", 32);
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("news"));
    }

    @Override
    public String getTooltipText() {
        return I18N.tr("Manage news feeds.");
    }

    @Override
    public void loadComponent(JComponent component) {
        reloadAll();
    }

    @Override
    public void register(JComponent component, AbstractButton button) {
    }

    @Override
    public void unregister() {
    }

    /**
     * Load the news feeds of the current project into the sidebar and the
     * open tabs; start or stop the automatic check.
     */
    public static void reloadAll() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(NewsFrameSidebarExtension::reloadAll);
            return;
        }
        final List<DbNewsFeed> feeds = loadFeeds();
        if (tree != null) {
            final TreeNode root = new TreeNode(null);
            for (DbNewsFeed feed : feeds) {
                root.add(new TreeNode(feed));
            }
            tree.setModel(new DefaultTreeModel(root));
        }
        NewsTablePanel.reloadAll();
        if (NewsPlugin.getDbNewsExtension() == null) {
            if (autoCheckTimer != null) {
                autoCheckTimer.stop();
                autoCheckTimer = null;
            }
            CHECKED_AT.clear();
        } else if (autoCheckTimer == null) {
            autoCheckTimer = new Timer(60000, e -> doAutoCheck());
            autoCheckTimer.start();
        }
    }

    private static List<DbNewsFeed> loadFeeds() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || NewsPlugin.getDbNewsExtension() == null) {
            return new ArrayList<>();
        }
        try (Connection c = project.getDbConnection()) {
            return NewsPlugin.getDbNewsExtension().getNewsHandler().getFeeds(c);
        } catch (Exception ex) {
            LOGGER.error("Can't load news feeds!", ex);
            return new ArrayList<>();
        }
    }

    /**
     * Check the news feeds, whose interval of automatic checks elapsed.
     */
    private static void doAutoCheck() {
        final long now = System.currentTimeMillis();
        for (DbNewsFeed feed : loadFeeds()) {
            final Long checkedAt = CHECKED_AT.get(feed.id);
            if (feed.autoCheck && (checkedAt == null || now - checkedAt >= feed.autoCheckInterval * 60000L)) {
                refreshFeeds(feed);
            }
        }
    }

    /**
     * Check news feeds for new entries in the background.
     *
     * @param feed the news feed to check, or {@code null} for all news feeds
     */
    public static void refreshFeeds(DbNewsFeed feed) {
        ImmoToolEnvironment.executeTask(new RefreshTask(feed));
    }

    private static void doAdd() {
        final DbNewsFeed feed = NewsFeedDialog.showDialog(null, ImmoToolEnvironment.getFrame());
        if (feed != null && saveFeed(feed)) {
            refreshFeeds(feed);
        }
    }

    private static void doEdit(DbNewsFeed feed) {
        final DbNewsFeed edited = NewsFeedDialog.showDialog(feed, ImmoToolEnvironment.getFrame());
        if (edited != null && saveFeed(edited)) {
            refreshFeeds(edited);
        }
    }

    private static void doRemove(DbNewsFeed feed) {
        if (!ImmoToolUtils.showQuestionDialog(
                I18N.tr("Do you really want to remove news feed {0}?", feed.title), ImmoToolEnvironment.getFrame())) {
            return;
        }
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            NewsPlugin.getDbNewsExtension().getNewsHandler().removeFeed(c, feed.id);
        } catch (Exception ex) {
            LOGGER.error("Can't remove news feed!", ex);
            ImmoToolUtils.showMessageErrorDialog("Can't remove news feed!", ex, ImmoToolEnvironment.getFrame());
        }
        reloadAll();
    }

    private static boolean saveFeed(DbNewsFeed feed) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        try (Connection c = project.getDbConnection()) {
            NewsPlugin.getDbNewsExtension().getNewsHandler().saveFeed(c, feed);
            return true;
        } catch (Exception ex) {
            LOGGER.error("Can't save news feed!", ex);
            ImmoToolUtils.showMessageErrorDialog("Can't save news feed!", ex, ImmoToolEnvironment.getFrame());
            return false;
        } finally {
            reloadAll();
        }
    }

    private static class AddAction extends AbstractI18nAction {

        private AddAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_add.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doAdd();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("add news feed")));
            setShortDescription(I18N.tr("Add a new news feed."));
        }
    }

    private static class EditAction extends AbstractI18nAction {

        private final DbNewsFeed feed;

        private EditAction(DbNewsFeed feed) {
            this.feed = feed;
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doEdit(feed);
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("edit news feed")));
            setShortDescription(I18N.tr("Show details about the news feed."));
        }
    }

    private static class RemoveAction extends AbstractI18nAction {

        private final DbNewsFeed feed;

        private RemoveAction(DbNewsFeed feed) {
            this.feed = feed;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            doRemove(feed);
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove news feed")));
            setShortDescription(I18N.tr("Remove the selected news feed."));
        }
    }

    private static class RefreshAction extends AbstractI18nAction {

        private final DbNewsFeed feed;

        private RefreshAction(DbNewsFeed feed) {
            this.feed = feed;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            refreshFeeds(feed);
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("refresh")));
            setShortDescription(I18N.tr("Check for news updates."));
        }
    }

    /**
     * Downloads news feeds and stores their new entries.
     */
    private static class RefreshTask extends ImmoToolTask<Map<DbNewsFeed, Integer>, Void> {

        private final DbNewsFeed feed;

        private RefreshTask(DbNewsFeed feed) {
            super(I18N.tr("Check for news updates."));
            this.feed = feed;
        }

        @Override
        protected Map<DbNewsFeed, Integer> doInBackground() throws Exception {
            final Map<DbNewsFeed, Integer> result = new HashMap<>();
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null || NewsPlugin.getDbNewsExtension() == null) {
                return result;
            }
            final DbNewsHandler handler = NewsPlugin.getDbNewsExtension().getNewsHandler();
            try (Connection c = project.getDbConnection()) {
                final List<DbNewsFeed> feeds = new ArrayList<>();
                if (feed != null) {
                    feeds.add(feed);
                } else {
                    feeds.addAll(handler.getFeeds(c));
                }
                for (DbNewsFeed f : feeds) {
                    CHECKED_AT.put(f.id, System.currentTimeMillis());
                    try {
                        result.put(f, NewsPlugin.refreshFeed(c, handler, f));
                    } catch (Exception ex) {
                        throw new Exception("Can't read the news feed " + f.title + " from " + f.url + "!", ex);
                    }
                }
            }
            return result;
        }

        @Override
        protected void succeeded(Map<DbNewsFeed, Integer> result) {
            reloadAll();
            for (Map.Entry<DbNewsFeed, Integer> entry : result.entrySet()) {
                if (entry.getValue() > 0) {
                    ImmoToolEnvironment.showStatusNotification(entry.getKey().title + " " + I18N.trn(
                            "has {0} new message", "has {0} new messages", entry.getValue(), entry.getValue()));
                }
            }
        }

        @Override
        protected void failed(Throwable t) {
            LOGGER.error("Can't refresh news feeds!", t);
            reloadAll();
            final Throwable error = (t.getCause() != null) ? t.getCause() : t;
            ImmoToolUtils.showMessageErrorDialog(error.getMessage(), error, ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * A node of the tree: a news feed, or all news feeds at the root.
     */
    private static class TreeNode extends SidebarTreeNode {

        private final DbNewsFeed feed;

        private TreeNode(DbNewsFeed feed) {
            this.feed = feed;
        }

        @Override
        public void doShow(boolean openNewTab) {
            NewsTablePanel.showTab(feed);
        }

        @Override
        public JPopupMenu getMenu() {
            final JPopupMenu menu = new JPopupMenu();
            if (feed != null) {
                menu.add(new EditAction(feed));
                menu.add(new RemoveAction(feed));
            } else {
                menu.add(new AddAction());
            }
            menu.add(new RefreshAction(feed));
            return menu;
        }

        @Override
        public Icon getNodeIcon() {
            return null;
        }

        @Override
        public String getNodeText() {
            return (feed != null) ? feed.title : StringUtils.capitalize(I18N.tr("all news"));
        }

        @Override
        public String getNodeTooltip() {
            return (feed != null) ?
                    feed.url : I18N.tr("Show entries of all news feeds.");
        }
    }
}
