package com.jallalio.openestate.tool.db;

import java.io.Serializable;
import java.util.Date;

/**
 * Internal bean for an entry of the protocol.
 */
public class DbLog implements Serializable {

    /**
     * Globally unique log ID (primary key)
     */
    public long id = 0L;

    /**
     * ID of the user, who made the entry
     */
    public long userId = 0L;

    /**
     * Type of the logged entry
     */
    public String entryType = null;

    /**
     * Action, that was made with the entry
     */
    public String entryAction = null;

    /**
     * Notes about the action
     */
    public String entryNotes = null;

    /**
     * Date of the action
     */
    public Date createdAt = null;
}
