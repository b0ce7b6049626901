package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.AgentContactImpl;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A contact person of the agency, as stored in the database.
 */
public class DbContact implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The public fields start at 0 or null until a handler fills them from a row.
     */
    public long id = 0;
    public Timestamp createdAt = null;
    public Timestamp modifiedAt = null;
    public AgentContactImpl item = null;

}
