package com.jallalio.openestate.tool.crm.addons.calendar.db;

import com.jallalio.openestate.tool.extensions.DbRelationAdapter;

/**
 * Relation between the CRM and the calendar: which activities are assigned to which calendar entries.
 */
public abstract class DbCrmCalendarExtension extends DbRelationAdapter {

    /**
     * HSqlDbCrmCalendarExtension repeats this name as a literal for its update handler, so the two
     * must match.
     */
    public static final String NAME = "OpenEstate-CRM-Calendar";
    /**
     * Returned by getApiVersion and also passed to the HSQL update handler.
     */
    public static final long API_VERSION = 2L;

    @Override
    public long getApiVersion() {
        return API_VERSION;
    }

    /**
     * @return handler of the assignments
     */
    public abstract DbCrmCalendarHandler getHandler();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-CRM", "OpenEstate-Tool-Calendar"};
    }
}
