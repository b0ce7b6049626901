package com.jallalio.openestate.tool.news.db;

import java.io.Serializable;

/**
 * A news feed (RSS / Atom), that is read from an URL.
 */
public class DbNewsFeed implements Serializable {

    /**
     * 0 marks a feed that is not stored yet. saveFeed replaces it with the stored id.
     */
    public long id = 0L;

    /**
     * Descriptive name of the news feed.
     */
    public String title = null;

    /**
     * URL, where the news feed is downloaded from.
     */
    public String url = null;

    /**
     * User for a password protected URL, or {@code null}.
     */
    public String user = null;

    /**
     * Password for a password protected URL, or {@code null}.
     */
    public String password = null;

    /**
     * Automatically check for new messages.
     */
    public boolean autoCheck = false;

    /**
     * Interval of the automatic check in minutes.
     */
    public int autoCheckInterval = 60;

    /**
     * Keep the entries, that are no longer provided by the news feed.
     */
    public boolean saveEntries = false;

    @Override
    public String toString() {
        // May be null when no title is set.
        return title;
    }
}
