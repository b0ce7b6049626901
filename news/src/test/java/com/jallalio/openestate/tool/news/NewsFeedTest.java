/*
 * Tests the news plugin end to end against a project in a temporary HSQL file database and a
 * loopback HTTP server. The server builds its RSS body from ITEMS on each request, so tests change
 * what the feed offers by editing that list under the class lock. A query string on the URL turns
 * on a Basic login check. All tests share one project and server, and the feed tests reset ITEMS
 * before use. They cover adding and refreshing feeds, dropped entries, a page without a feed, a
 * protected feed and translated texts.
 */
package com.jallalio.openestate.tool.news;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.i18n.RU;
import com.jallalio.openestate.tool.news.db.DbNewsEntry;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;
import com.rometools.rome.io.FeedException;
import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * News feeds are added by URL to a project in a file HSQLDB and read from a local HTTP server.
 */
class NewsFeedTest {

    /**
     * Temporary folder for the plugin home and the project database; it is static, so all tests
     * share it.
     */
    @TempDir
    static Path home;

    private static HttpServer server;
    /**
     * Items of the served feed. The server thread reads them and tests write them, so both sides
     * lock on the class: rss is static synchronized, and tests use synchronized blocks on
     * NewsFeedTest.class.
     */
    private static final List<String> ITEMS = new ArrayList<>();
    private static ImmoToolProject project;

    @BeforeAll
    static void start() throws Exception {
        ImmoToolTestPlugins.start(home);
        // Port 0 lets the system pick a free port, which url reads back; the server listens on
        // loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/feed.rss", exchange -> {
            final String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any query string marks the request as protected, so /feed.rss?login needs the login
            // while /feed.rss does not.
            final boolean secured = exchange.getRequestURI().getQuery() != null;
            // Access needs the exact Basic header for agent:secret, Base64 encoded as HTTP Basic
            // authentication requires.
            final boolean allowed = !secured || ("Basic " + Base64.getEncoder().encodeToString(
                    "agent:secret".getBytes(StandardCharsets.UTF_8))).equals(auth);
            final byte[] body = (allowed ? rss() : "denied").getBytes(StandardCharsets.UTF_8);
            // A denied request gets status 401 with a short text body.
            exchange.sendResponseHeaders(allowed ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A valid HTML page that holds no feed, for the error case.
        server.createContext("/page.html", exchange -> {
            final byte[] body = "<html><body><p>no feed</p></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Plugins are started before the project is created.
        project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "News");
    }

    @AfterAll
    static void stop() throws Exception {
        // The project is closed before the server stops.
        project.close();
        server.stop(0);
    }

    private static synchronized String rss() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Local</title>"
                + "<link>http://localhost/</link><description>try</description>"
                + ITEMS.stream().map(i -> "<item><title>" + i + "</title><link>http://localhost/" + i
                + "</link><guid>" + i + "</guid></item>").collect(Collectors.joining())
                + "</channel></rss>";
    }

    private static String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    /**
     * New feeds keep id 0, so saveFeed inserts them.
     */
    private static DbNewsFeed feed(String title, String url, boolean saveEntries) {
        final DbNewsFeed feed = new DbNewsFeed();
        feed.title = title;
        feed.url = url;
        feed.saveEntries = saveEntries;
        return feed;
    }

    /**
     * Titles are sorted so the checks don't depend on the order the handler returns.
     */
    private static List<String> titles(Connection c, DbNewsHandler handler, long feedId) throws Exception {
        return handler.getEntries(c, feedId).stream().map(e -> e.title).sorted().collect(Collectors.toList());
    }

    @Test
    void addedFeedListsItsEntriesAndNewOnesOnRefresh() throws Exception {
        assertTrue(project.isPluginUsable(NewsPlugin.ID));
        final DbNewsHandler handler = NewsPlugin.getDbNewsExtension().getNewsHandler();
        synchronized (NewsFeedTest.class) {
            ITEMS.clear();
            ITEMS.addAll(List.of("a", "b"));
        }
        try (Connection c = project.getDbConnection()) {
            final DbNewsFeed feed = feed("Local news", url("/feed.rss"), false);
            handler.saveFeed(c, feed);
            assertEquals(List.of("Local news"), handler.getFeeds(c).stream().map(f -> f.title).collect(Collectors.toList()));
            // The first refresh stores both items and reports 2 new entries.
            assertEquals(2, NewsPlugin.refreshFeed(c, handler, feed));
            assertEquals(List.of("a", "b"), titles(c, handler, feed.id));

            synchronized (NewsFeedTest.class) {
                ITEMS.add("c");
            }
            // Only c is new, so 1; a further refresh with no change finds 0.
            assertEquals(1, NewsPlugin.refreshFeed(c, handler, feed));
            assertEquals(List.of("a", "b", "c"), titles(c, handler, feed.id));
            assertEquals(0, NewsPlugin.refreshFeed(c, handler, feed));
            handler.removeFeed(c, feed.id);
            // Removing the feed also removes its entries from the all-feeds list.
            assertTrue(handler.getEntries(c, null).stream().noneMatch(e -> e.feedId == feed.id));
        }
    }

    @Test
    void urlWithoutFeedIsReported() {
        // An HTML page is reported as a FeedException rather than yielding no entries.
        assertThrows(FeedException.class, () -> NewsPlugin.readFeed(feed("Page", url("/page.html"), false)));
    }

    @Test
    void droppedEntriesStayOnlyWhenSavedPermanently() throws Exception {
        final DbNewsHandler handler = NewsPlugin.getDbNewsExtension().getNewsHandler();
        synchronized (NewsFeedTest.class) {
            ITEMS.clear();
            ITEMS.addAll(List.of("x", "y"));
        }
        try (Connection c = project.getDbConnection()) {
            // Both feeds read the same URL and differ only in saveEntries.
            final DbNewsFeed kept = feed("Kept", url("/feed.rss"), true);
            final DbNewsFeed current = feed("Current", url("/feed.rss"), false);
            handler.saveFeed(c, kept);
            handler.saveFeed(c, current);
            NewsPlugin.refreshFeed(c, handler, kept);
            NewsPlugin.refreshFeed(c, handler, current);
            synchronized (NewsFeedTest.class) {
                // x leaves the served feed, so neither refresh below finds anything new.
                ITEMS.remove("x");
            }
            assertEquals(0, NewsPlugin.refreshFeed(c, handler, kept));
            assertEquals(0, NewsPlugin.refreshFeed(c, handler, current));
            // The feed with saveEntries keeps x, while the other feed drops it.
            assertEquals(List.of("x", "y"), titles(c, handler, kept.id));
            assertEquals(List.of("y"), titles(c, handler, current.id));
        }
    }

    @Test
    void protectedFeedIsReadWithItsLogin() throws Exception {
        synchronized (NewsFeedTest.class) {
            ITEMS.clear();
            ITEMS.add("secret news");
        }
        final DbNewsFeed feed = feed("Protected", url("/feed.rss?login"), false);
        // Without a login, the 401 response surfaces as an IOException.
        assertThrows(java.io.IOException.class, () -> NewsPlugin.readFeed(feed));
        feed.user = "agent";
        feed.password = "secret";
        final List<DbNewsEntry> entries = NewsPlugin.readFeed(feed);
        assertEquals("secret news", entries.get(0).title);
        // The guid gives the entry a non-empty uid.
        assertFalse(entries.get(0).uid.isEmpty());
    }

    @Test
    void textsComeOutInTheLanguageOfTheProgram() throws Exception {
        // the plugin translates from its own bundle: its sidebar and the form of a news feed
        try {
            // The switch happens inside try, so finally restores English for the other tests.
            ImmoToolTestPlugins.switchLanguage(new RU());
            assertEquals("Новости", new NewsFrameSidebarExtension().getTitle());
            // The form runs on its own thread, which the test joins after disposing the dialog, so
            // a blocking showDialog doesn't stall the test.
            final Thread form = new Thread(() -> NewsFeedDialog.showDialog(null, null));
            form.start();
            JDialog dialog = null;
            // Polls up to 100 times at 100 ms, about 10 seconds, for a showing dialog.
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
                }
            }
            assertTrue(dialog != null, "no form");
            final List<String> boxes = find(dialog, JCheckBox.class).stream().map(JCheckBox::getText)
                    .collect(Collectors.toList());
            // Disposes the dialog on the event thread, then waits up to 5 seconds for the form
            // thread.
            SwingUtilities.invokeAndWait(dialog::dispose);
            form.join(5000);
            assertTrue(boxes.contains("URL защищён паролем."), boxes.toString());
        } finally {
            ImmoToolTestPlugins.switchLanguage(new EN());
        }
        // Checked after English is restored, to show that the title follows the language switch
        // back.
        assertEquals("News", new NewsFrameSidebarExtension().getTitle());
    }
}
