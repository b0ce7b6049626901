package com.jallalio.openestate.tool.news.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Stores news feeds and their entries in the database of a project.
 */
public interface DbNewsHandler {

    /**
     * Get all news feeds, ordered by title.
     */
    List<DbNewsFeed> getFeeds(Connection con) throws SQLException;

    /**
     * Get a news feed, or {@code null} if it doesn't exist.
     */
    DbNewsFeed getFeed(Connection con, long feedId) throws SQLException;

    /**
     * Insert a news feed (id 0) or update it. A new feed gets its id.
     */
    void saveFeed(Connection con, DbNewsFeed feed) throws SQLException;

    /**
     * Remove a news feed together with its entries.
     */
    void removeFeed(Connection con, long feedId) throws SQLException;

    /**
     * Get the entries of a news feed, or of all news feeds for {@code null}, the latest first.
     */
    List<DbNewsEntry> getEntries(Connection con, Long feedId) throws SQLException;

    /**
     * Save an entry of a news feed, unless the feed already holds an entry with its uid.
     *
     * @return {@code true}, if the entry was new
     */
    boolean saveEntry(Connection con, DbNewsEntry entry) throws SQLException;

    /**
     * Remove an entry of a news feed.
     */
    void removeEntry(Connection con, long entryId) throws SQLException;
}
