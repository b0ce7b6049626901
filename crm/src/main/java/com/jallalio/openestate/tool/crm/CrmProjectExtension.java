package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.addons.calendar.CrmCalendarUtils;
import com.jallalio.openestate.tool.crm.addons.mail.CrmMailsUtils;
import com.jallalio.openestate.tool.crm.extensions.DbCrmExtension;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;
import com.jallalio.openestate.tool.extensions.ProjectExtension;

import org.pf4j.Extension;

/**
 * Joins the CRM plugin to the opened project: the database extensions of the CRM and of its relations to the
 * calendar and the mails are chosen on opening and released on closing.
 */
@Extension(points = ProjectExtension.class)
public class CrmProjectExtension extends ProjectAdapter {

    @Override
    public void close(ImmoToolProject project) {
        // All three are cleared, so nothing from the closed project leaks into the next one.
        // Actions then see a null extension and stay disabled.
        CrmPlugin.setDbCrmExtension(null);
        CrmCalendarUtils.setCrmCalendarExtension(null);
        CrmMailsUtils.setCrmMailsExtension(null);
    }

    @Override
    public void open(ImmoToolProject project) {
        // Each lookup may yield null when the project's database has no matching extension.
        CrmPlugin.setDbCrmExtension(DbCrmExtension.loadByProject(project));
        CrmCalendarUtils.setCrmCalendarExtension(CrmCalendarUtils.lookupDbCrmCalendarExtension(project));
        CrmMailsUtils.setCrmMailsExtension(CrmMailsUtils.lookupDbCrmMailsExtension(project));
    }
}
