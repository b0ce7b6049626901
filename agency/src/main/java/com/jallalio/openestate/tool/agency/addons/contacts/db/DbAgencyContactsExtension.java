/*
 * Abstract base for the database relation between the agency and contacts plugins;
 * database-specific subclasses supply the interests handler. loadByProject scans the relation
 * extensions of a project and returns the first one of this type, or null.
 */
package com.jallalio.openestate.tool.agency.addons.contacts.db;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.DbRelationAdapter;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

/**
 * Database relation between the agency and the contacts plugin: interests of address entries in
 * estates.
 */
public abstract class DbAgencyContactsExtension extends DbRelationAdapter {

    /**
     * Reported by getApiVersion; the HSQLDB subclass also passes it to its update handler.
     */
    public static final long API_VERSION = 1L;
    public static final String NAME = "OpenEstate-Agency-Contacts";

    @Override
    public final long getApiVersion() {
        return API_VERSION;
    }

    public abstract DbAgencyInterestsHandler getInterestsHandler();

    @Override
    public final String getName() {
        return NAME;
    }

    @Override
    public final String[] getRequiredPluginIds() {
        // Both plugins must be present; these ids match the ones listed in the HSQLDB subclass's
        // @Extension annotation.
        return new String[]{"OpenEstate-Tool-Agency", "OpenEstate-Tool-Contacts"};
    }

    public static DbAgencyContactsExtension loadByProject(ImmoToolProject project) {
        if (project == null) {
            return null;
        }
        // The first match wins, so with several subclasses loaded, the order returned by
        // DbRelationExtension.load decides.
        for (DbRelationExtension ext : DbRelationExtension.load(project)) {
            if (ext instanceof DbAgencyContactsExtension) {
                return (DbAgencyContactsExtension) ext;
            }
        }
        return null;
    }
}
