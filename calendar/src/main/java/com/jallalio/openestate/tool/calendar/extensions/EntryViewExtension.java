package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.calendar.CalendarEntryViewPanel;
import com.jallalio.openestate.tool.extensions.BasicExtension;

/**
 * An extension, that adds tabs to the view of a calendar entry.
 */
public interface EntryViewExtension extends BasicExtension {

    /**
     * Creates the tabs, that are shown in the view of a calendar entry ({@link CalendarEntryViewPanel}).
     *
     * @return optional tabs, or {@code null} for none
     */
    CalendarEntryViewPanel.AbstractTab[] createActionTabs();
}
