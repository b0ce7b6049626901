package com.jallalio.openestate.tool.agency.addons.contacts;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyContactsExtension;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;

/**
 * Helpers of the relation between the agency and the contacts plugin.
 */
public final class AgencyContactsUtils {

    private AgencyContactsUtils() {
    }

    /**
     * Get the handler of the interests in the open project.
     *
     * @return interests handler or <code>null</code>, if the project has no interests
     */
    public static DbAgencyInterestsHandler getInterestsHandler() {
        final DbAgencyContactsExtension ext = DbAgencyContactsExtension.loadByProject(ImmoToolProject.getAppInstance());
        return (ext != null) ? ext.getInterestsHandler() : null;
    }
}
