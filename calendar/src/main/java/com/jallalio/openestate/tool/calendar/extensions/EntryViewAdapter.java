package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.calendar.CalendarEntryViewPanel;

/**
 * Default implementation of the extension point {@link EntryViewExtension}.
 */
public abstract class EntryViewAdapter implements EntryViewExtension {

    /**
     * Returns no tabs.
     *
     * @return {@code null}
     */
    @Override
    public CalendarEntryViewPanel.AbstractTab[] createActionTabs() {
        return null;
    }

    /**
     * Returns no required plugin IDs.
     *
     * @return {@code null}
     */
    @Override
    public String[] getRequiredPluginIds() {
        // Null is the adapter's value for no dependencies; subclasses with required plugins must
        // override this.
        return null;
    }
}
