package com.jallalio.openestate.impl.db;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Database description of a list of available languages for translations.
 */
@SuppressFBWarnings(value = "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD",
        justification = "Public fields are kept for compatibility with the database model.")
public class DbLanguage
        implements Serializable {

    /**
     * Unique serial number.
     */
    private static final long serialVersionUID = 6826247436950009082L;

    /**
     * Logging instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbLanguage.class);

    /**
     * Database ID of this language, or <code>0</code> (default value) if it
     * is not stored.
     */
    public long id = 0;

    /**
     * <code>enabled</code> flag, or <code>false</code> if this language should
     * be hidden.
     */
    public boolean enabled = true;

    /**
     * Locale of this language, or <code>null</code> (default value) for none.
     */
    public Locale locale = null;

    /**
     * Date and time when this entry was created in the database, or
     * <code>null</code> (default value) if it is not stored.
     */
    public Date createdAt = null;

    /**
     * Date and time when this entry was last modified in the database, or
     * <code>null</code> (default value) if it is not stored.
     */
    public Date modifiedAt = null;

}
