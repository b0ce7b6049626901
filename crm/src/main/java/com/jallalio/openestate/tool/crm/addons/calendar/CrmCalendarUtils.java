/*
 * Keeps the CRM–calendar relation of the opened project in one static field that the rest of the
 * add-on reads. lookupDbCrmCalendarExtension finds the relation among the project's relation
 * extensions and the setter stores it. Callers of getCrmCalendarHandler must treat null as the
 * relation not being available.
 */
package com.jallalio.openestate.tool.crm.addons.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarExtension;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmCalendarHandler;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

/**
 * Holds the relation between CRM and calendar for the current project.
 */
public class CrmCalendarUtils {

    /**
     * Shared by all callers; it is null until a project sets it and again after it is cleared.
     */
    private static DbCrmCalendarExtension crmCalendarExtension = null;

    private CrmCalendarUtils() {
    }

    public static DbCrmCalendarExtension getCrmCalendarExtension() {
        return crmCalendarExtension;
    }

    public static DbCrmCalendarHandler getCrmCalendarHandler() {
        // Returns null instead of failing when no relation is set.
        return (crmCalendarExtension != null) ? crmCalendarExtension.getHandler() : null;
    }

    /**
     * @return the relation for the project, or <code>null</code> if the project can't use it
     */
    public static DbCrmCalendarExtension lookupDbCrmCalendarExtension(ImmoToolProject project) {
        if (project == null) return null;
        for (DbRelationExtension ext : DbRelationExtension.load(project)) {
            // If several matching extensions are loaded, the first one found is used.
            if (ext instanceof DbCrmCalendarExtension) return (DbCrmCalendarExtension) ext;
        }
        return null;
    }

    public static void setCrmCalendarExtension(DbCrmCalendarExtension extension) {
        crmCalendarExtension = extension;
    }
}
