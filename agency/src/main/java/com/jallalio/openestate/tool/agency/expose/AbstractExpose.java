package com.jallalio.openestate.tool.agency.expose;

import java.util.HashMap;

/**
 * An exposé of the agency; like the export formats, it keeps its settings in the map itself.
 */
public abstract class AbstractExpose extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    protected AbstractExpose() {
        super();
    }

    public abstract String getName();

    public abstract String getTitle();
}
