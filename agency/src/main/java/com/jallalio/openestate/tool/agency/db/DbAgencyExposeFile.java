package com.jallalio.openestate.tool.agency.db;

import java.io.File;
import java.io.Serializable;

/**
 * A file of a stored exposé setup (the PDF template).
 */
public class DbAgencyExposeFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An id of 0 marks a file that is not stored yet. Saving it inserts a row and sets the id.
     */
    public long id = 0L;
    public long exposeId = 0L;
    public String name = null;
    public String mimeType = null;

    /**
     * Content to store with the next save; not loaded from the database.
     */
    public transient File tempContent = null;
}
