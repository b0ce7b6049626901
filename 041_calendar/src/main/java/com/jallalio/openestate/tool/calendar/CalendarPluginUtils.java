package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;

import org.xmldb.api.base.Collection;

public class CalendarPluginUtils
{

    /**
     * Open the plugin collection.
     *
     * @param suffix path suffix
     * @return collection
     * @throws ImmoToolDbException
     */
    public static Collection openPluginCollection(String suffix)
            throws ImmoToolDbException
    {
        // Uses the database of the running application; the overload below takes an explicit
        // database for setup before it is active.
        return openPluginCollection(ImmoToolApp.getApplication().getDatabase(), suffix);
    }

    /**
     * Open the plugin collection.
     *
     * @param suffix path suffix
     * @return collection
     * @throws ImmoToolDbException
     */
    public static Collection openPluginCollection(ImmoToolDb db, String suffix)
            throws ImmoToolDbException
    {
        // The suffix is appended directly, so it must start with its own separator; an empty
        // suffix opens the plugin root.
        return db.openCollection(CalendarPlugin.PLUGIN_DB_PATH + suffix);
    }
}
