package com.jallalio.openestate.tool.news.db;

import java.io.Serializable;
import java.util.Date;

/**
 * An entry of a news feed.
 */
public class DbNewsEntry implements Serializable {

    /**
     * Stays 0 until the entry is stored. saveEntry sets it only for a new entry.
     */
    public long id = 0L;

    public long feedId = 0L;

    /**
     * Title of the news feed, the entry belongs to.
     */
    public String feedTitle = null;

    /**
     * Unique id of the entry within its news feed.
     */
    public String uid = null;

    public String title = null;

    public String author = null;

    public String link = null;

    /**
     * The published date, or else the updated date from the feed. It may be null.
     */
    public Date publishedAt = null;

    /**
     * Time, when the entry was found in the news feed.
     */
    public Date createdAt = null;
}
