/*
 * Base class for the tabs of the calendar source dialog. Each tab loads a calendar group into its
 * inputs and writes them back to the group; input counts as valid unless a subclass overrides
 * hasValidInput.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.gui.AbstractTab;

/**
 * A tab of the {@link CalendarSourceDialog}.
 */
public abstract class CalendarSourceDialogTab extends AbstractTab {

    public boolean hasValidInput() {
        return true;
    }

    public abstract void load(DbCalendarGroup group);

    public abstract void save(DbCalendarGroup group);
}
