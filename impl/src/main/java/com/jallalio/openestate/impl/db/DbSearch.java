package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.SearchImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to store search criteria in databases.
 */
@SuppressFBWarnings(
        value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbSearch implements Serializable {

    /**
     * Serialization UID.
     */
    private static final long serialVersionUID = 5217754881763406598L;

    /**
     * Class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbSearch.class);

    /**
     * Unique identification number.
     */
    public long id = 0;

    /**
     * Wrapped search object.
     */
    public SearchImpl item = new SearchImpl();

    /**
     * Creation date.
     */
    public Date createdAt = null;

    /**
     * Modification date.
     */
    public Date modifiedAt = null;

}
