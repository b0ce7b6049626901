package com.jallalio.openestate.tool.news;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.news.db.DbNewsEntry;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;
import com.jallalio.openestate.tool.news.extensions.DbNewsExtension;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.FeedException;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The plugin, that manages news feeds based on RSS / Atom.
 */
public final class NewsPlugin extends ImmoToolProjectPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewsPlugin.class);

    public static final String ID = "OpenEstate-Tool-News";

    /**
     * Time in milliseconds to wait for the server of a news feed.
     */
    private static final int TIMEOUT = 30000;

    /**
     * Database extension of the current project.
     */
    private static DbNewsExtension dbNewsExtension = null;

    /**
     * Get the database extension of the current project.
     *
     * @return database extension, or {@code null} if no project is open
     */
    public static DbNewsExtension getDbNewsExtension() {
        return dbNewsExtension;
    }

    /**
     * Set the database extension of the current project.
     *
     * @param ext database extension, or {@code null} when the project is closed
     */
    public static void setDbNewsExtension(DbNewsExtension ext) {
        dbNewsExtension = ext;
    }

    @Override
    public String[] getRequiredProcedures() {
        // Without an open project nothing is required, so an empty array is returned rather than
        // null.
        return dbNewsExtension != null ? dbNewsExtension.getRequiredProcedures() : new String[0];
    }

    @Override
    public String[] getRequiredViews() {
        return dbNewsExtension != null ? dbNewsExtension.getRequiredViews() : new String[0];
    }

    @Override
    public String getUninstallQuery(String driver) throws IOException {
        final DbNewsExtension ext = DbNewsExtension.loadByDriver(driver);
        return (ext != null) ? ext.getUninstallQuery() : null;
    }

    @Override
    public DbUpdateHandler getUpdateHandler(String driver) {
        final DbNewsExtension ext = DbNewsExtension.loadByDriver(driver);
        return (ext != null) ? ext.getUpdateHandler() : null;
    }

    @Override
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        // A driver without a news extension makes the install fail instead of being skipped. The
        // news objects are created before the base install runs.
        final DbNewsExtension newsExt = DbNewsExtension.loadByDriver(driver);
        if (newsExt == null) {
            throw new SQLException("The news feeds can't be kept with " + driver + "!");
        }
        newsExt.install(con);
        super.install(con, ext, driver, asPrimaryExtension);
    }

    @Override
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
        // Drivers without a news extension are passed over silently.
        final DbNewsExtension ext = DbNewsExtension.loadByDriver(driver);
        if (ext != null) {
            ext.repair(con, driver);
        }
    }

    /**
     * Get the current instance of this plugin.
     *
     * @return current instance
     */
    public static NewsPlugin getInstance() {
        // The cast assumes that the plugin registered under ID is this class.
        return (NewsPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
    }

    /**
     * Download a news feed and read its entries.
     *
     * @param feed the news feed
     * @return entries of the news feed, in the order of the feed
     * @throws IOException   if the news feed can't be downloaded
     * @throws FeedException if the download is no news feed
     */
    public static List<DbNewsEntry> readFeed(DbNewsFeed feed) throws IOException, FeedException {
        // Both timeouts are set because a URLConnection waits without limit by default, so a
        // stalled server would block the caller forever.
        final URLConnection connection = new URL(feed.url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        // Basic authentication is sent only for a non-blank user. A null password becomes empty,
        // so user "agent" without a password is encoded from "agent:".
        if (StringUtils.isNotBlank(feed.user)) {
            final String login = feed.user + ":" + StringUtils.defaultString(feed.password);
            connection.setRequestProperty("Authorization",
                    "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
        }
        final SyndFeed syndFeed;
        // XmlReader works out the encoding of the document. Both streams are closed even when
        // parsing fails.
        try (InputStream input = connection.getInputStream(); XmlReader reader = new XmlReader(input)) {
            syndFeed = new SyndFeedInput().build(reader);
        } catch (IllegalArgumentException ex) {
            // ROME rejects a well-formed document of another kind in this way
            throw new FeedException("No news feed was found at " + feed.url + "!", ex);
        }
        final List<DbNewsEntry> entries = new ArrayList<>();
        for (SyndEntry syndEntry : syndFeed.getEntries()) {
            final DbNewsEntry entry = new DbNewsEntry();
            entry.feedId = feed.id;
            entry.feedTitle = feed.title;
            entry.title = syndEntry.getTitle();
            entry.author = StringUtils.trimToNull(syndEntry.getAuthor());
            entry.link = syndEntry.getLink();
            // Some feeds give only an updated date, so that date is used when no published date
            // exists. Both may be null.
            entry.publishedAt = (syndEntry.getPublishedDate() != null) ?
                    syndEntry.getPublishedDate() : syndEntry.getUpdatedDate();
            // The uid falls back from URI to link to title, and the first non-blank one wins. If
            // all three are blank, the uid is null.
            entry.uid = StringUtils.firstNonBlank(syndEntry.getUri(), syndEntry.getLink(), syndEntry.getTitle());
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Download a news feed and store its new entries. Unless the entries of the
     * feed are saved permanently, stored entries, that the feed no longer
     * provides, are removed.
     *
     * @param con     database connection
     * @param handler news handler of the project
     * @param feed    the news feed
     * @return number of new entries
     * @throws IOException   if the news feed can't be downloaded
     * @throws FeedException if the download is no news feed
     * @throws SQLException  if the entries can't be stored
     */
    public static int refreshFeed(Connection con, DbNewsHandler handler, DbNewsFeed feed)
            throws IOException, FeedException, SQLException {
        final List<DbNewsEntry> entries = readFeed(feed);
        // The uids of all downloaded entries are collected, including those that saveEntry reports
        // as already present. This keeps current entries from being removed below.
        final Set<String> uids = new HashSet<>();
        int newEntries = 0;
        for (DbNewsEntry entry : entries) {
            uids.add(entry.uid);
            if (handler.saveEntry(con, entry)) {
                newEntries++;
            }
        }
        // Removal runs only after every entry is saved. A feed that downloads with no entries
        // removes all stored entries of this feed unless saveEntries is set.
        if (!feed.saveEntries) {
            for (DbNewsEntry stored : handler.getEntries(con, feed.id)) {
                if (!uids.contains(stored.uid)) {
                    handler.removeEntry(con, stored.id);
                }
            }
        }
        LOGGER.debug("Found {} new entries in news feed {}.", newEntries, feed.url);
        return newEntries;
    }
}
