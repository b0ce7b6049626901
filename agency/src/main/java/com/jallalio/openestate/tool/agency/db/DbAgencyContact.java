package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.impl.db.DbContact;

/**
 * A contact person of the agency, that is named for estates.
 */
public class DbAgencyContact extends DbContact {

    private static final long serialVersionUID = 1L;

    /**
     * New contacts start enabled, and their notes stay null until set.
     */
    public boolean enabled = true;
    public String notes = null;
}
