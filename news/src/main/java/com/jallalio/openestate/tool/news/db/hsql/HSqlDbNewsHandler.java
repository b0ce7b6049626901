/*
 * Implements the news handler with plain JDBC, reading through HSQL views and writing through
 * stored procedures. Reads pass each row to buildFeed or buildEntry, which map view columns onto
 * fresh objects. Writes pass the object fields as parameters and copy the returned id back onto
 * the object. Every statement and result set is closed before the method returns; the connection
 * stays with the caller.
 */
package com.jallalio.openestate.tool.news.db.hsql;

import com.jallalio.openestate.tool.news.db.DbNewsEntry;
import com.jallalio.openestate.tool.news.db.DbNewsFeed;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores news feeds and their entries in a HSQL database.
 */
public class HSqlDbNewsHandler implements DbNewsHandler {

    /**
     * Expects the result set to sit on a row of the feeds view, whose column names must match
     * those read here.
     */
    private static DbNewsFeed buildFeed(ResultSet rs) throws SQLException {
        final DbNewsFeed feed = new DbNewsFeed();
        feed.id = rs.getLong("feed_id");
        feed.title = rs.getString("feed_title");
        feed.url = rs.getString("feed_url");
        feed.user = rs.getString("feed_user");
        feed.password = rs.getString("feed_password");
        feed.autoCheck = rs.getBoolean("feed_auto_check");
        feed.autoCheckInterval = rs.getInt("feed_auto_check_interval");
        feed.saveEntries = rs.getBoolean("feed_save_entries");
        return feed;
    }

    /**
     * The entries view also supplies feed_title, which fills the source column of the tab. A null
     * timestamp leaves publishedAt or createdAt null.
     */
    private static DbNewsEntry buildEntry(ResultSet rs) throws SQLException {
        final DbNewsEntry entry = new DbNewsEntry();
        entry.id = rs.getLong("entry_id");
        entry.feedId = rs.getLong("feed_id");
        entry.feedTitle = rs.getString("feed_title");
        entry.uid = rs.getString("entry_uid");
        entry.title = rs.getString("entry_title");
        entry.author = rs.getString("entry_author");
        entry.link = rs.getString("entry_link");
        entry.publishedAt = rs.getTimestamp("entry_published_at");
        entry.createdAt = rs.getTimestamp("entry_created_at");
        return entry;
    }

    @Override
    public List<DbNewsFeed> getFeeds(Connection con) throws SQLException {
        final List<DbNewsFeed> feeds = new ArrayList<>();
        // feed_id breaks ties, so feeds with the same title keep a stable order.
        try (PreparedStatement st = con.prepareStatement(
                "SELECT * FROM view_immotool_news_feeds ORDER BY feed_title ASC, feed_id ASC;");
             ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                feeds.add(buildFeed(rs));
            }
        }
        return feeds;
    }

    @Override
    public DbNewsFeed getFeed(Connection con, long feedId) throws SQLException {
        try (PreparedStatement st = con.prepareStatement(
                "SELECT * FROM view_immotool_news_feeds WHERE feed_id = ?;")) {
            st.setLong(1, feedId);
            try (ResultSet rs = st.executeQuery()) {
                // Only the first row is used; an unknown id yields null.
                return rs.next() ? buildFeed(rs) : null;
            }
        }
    }

    @Override
    public void saveFeed(Connection con, DbNewsFeed feed) throws SQLException {
        try (CallableStatement st = con.prepareCall("CALL save_immotool_news_feeds(?, ?, ?, ?, ?, ?, ?, ?);")) {
            // Parameter 1 is both in and out: the current id goes in (0 for a new feed), and the
            // procedure's id comes back and is stored on the object.
            st.registerOutParameter(1, Types.BIGINT);
            st.setLong(1, feed.id);
            st.setString(2, feed.title);
            st.setString(3, feed.url);
            st.setString(4, feed.user);
            st.setString(5, feed.password);
            st.setBoolean(6, feed.autoCheck);
            st.setInt(7, feed.autoCheckInterval);
            st.setBoolean(8, feed.saveEntries);
            st.execute();
            // For example, a new feed's id goes from 0 to the generated id, which later calls such
            // as getEntries and removeFeed use.
            feed.id = st.getLong(1);
        }
    }

    @Override
    public void removeFeed(Connection con, long feedId) throws SQLException {
        try (CallableStatement st = con.prepareCall("CALL remove_immotool_news_feeds(?);")) {
            st.setLong(1, feedId);
            st.execute();
        }
    }

    @Override
    public List<DbNewsEntry> getEntries(Connection con, Long feedId) throws SQLException {
        final List<DbNewsEntry> entries = new ArrayList<>();
        // One statement serves both cases: with a null feed id the first condition holds for every
        // row, otherwise only rows of that feed pass. Entries without a publish date sort by the
        // time they were found, newest first, and entry_id breaks ties.
        try (PreparedStatement st = con.prepareStatement("SELECT * FROM view_immotool_news_entries "
                + "WHERE (? IS NULL OR feed_id = ?) "
                + "ORDER BY COALESCE(entry_published_at, entry_created_at) DESC, entry_id DESC;")) {
            // setObject with an explicit type can bind a null Long; the same value is bound to
            // both placeholders.
            st.setObject(1, feedId, Types.BIGINT);
            st.setObject(2, feedId, Types.BIGINT);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    entries.add(buildEntry(rs));
                }
            }
        }
        return entries;
    }

    @Override
    public boolean saveEntry(Connection con, DbNewsEntry entry) throws SQLException {
        try (CallableStatement st = con.prepareCall("CALL save_immotool_news_entries(?, ?, ?, ?, ?, ?, ?);")) {
            // Parameter 1 is only an output here; the entry's own id is not passed in.
            st.registerOutParameter(1, Types.BIGINT);
            st.setLong(2, entry.feedId);
            st.setString(3, entry.uid);
            st.setString(4, entry.title);
            st.setString(5, entry.author);
            st.setString(6, entry.link);
            // The Date is converted to a Timestamp; a missing publish date stays null.
            st.setTimestamp(7, (entry.publishedAt != null) ? new Timestamp(entry.publishedAt.getTime()) : null);
            st.execute();
            final long id = st.getLong(1);
            // An id of 0 or less means nothing new was stored, so the entry keeps its old id and
            // false is returned.
            if (id > 0) {
                entry.id = id;
            }
            return id > 0;
        }
    }

    @Override
    public void removeEntry(Connection con, long entryId) throws SQLException {
        try (CallableStatement st = con.prepareCall("CALL remove_immotool_news_entries(?);")) {
            st.setLong(1, entryId);
            st.execute();
        }
    }
}
