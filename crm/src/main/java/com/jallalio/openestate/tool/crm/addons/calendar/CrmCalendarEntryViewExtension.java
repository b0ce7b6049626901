package com.jallalio.openestate.tool.crm.addons.calendar;

import com.jallalio.openestate.tool.calendar.CalendarEntryViewPanel;
import com.jallalio.openestate.tool.calendar.extensions.EntryViewAdapter;
import com.jallalio.openestate.tool.calendar.extensions.EntryViewExtension;
import com.jallalio.openestate.tool.crm.CrmPermission;
import com.jallalio.openestate.tool.crm.CrmPlugin;

import java.util.ArrayList;
import java.util.List;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An add-on for the calendar tool that is implemented in CRM plug-in.
 * <p/>
 * The add-on creates an extra tab in the view for selected events (see
 * {@link CalendarEntryViewPanel}). The tab contains assigned instances of
 * {@link com.jallalio.openestate.tool.crm.db.DbCrmActivity} related to the event.
 */
@Extension(points = EntryViewExtension.class)
public class CrmCalendarEntryViewExtension extends EntryViewAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(CrmCalendarEntryViewExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(CrmCalendarEntryViewExtension.class);

    @Override
    public CalendarEntryViewPanel.AbstractTab[] createActionTabs() {
        List<CalendarEntryViewPanel.AbstractTab> result = new ArrayList<CalendarEntryViewPanel.AbstractTab>();
        // The tab is offered only to users allowed to work with CRM activities.
        if (CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES)) {
            // create a new panel for assigned activities
            result.add(new CrmCalendarEntryActivitiesPanel());
        }
        // With no tabs, null is returned instead of an empty array.
        return (result.isEmpty() ? null : result.toArray(new CalendarEntryViewPanel.AbstractTab[0]));
    }

    @Override
    public final String[] getRequiredPluginIds() {
        // The tab needs the calendar, CRM and contacts plugins to be present together.
        return new String[]{
                "OpenEstate-Tool-Calendar",
                "OpenEstate-Tool-CRM",
                "OpenEstate-Tool-Contacts"
        };
    }
}
