package com.jallalio.openestate.tool.contacts.addons.calendar;

import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.extensions.EntryViewAdapter;
import com.jallalio.openestate.tool.contacts.extensions.EntryViewExtension;

import org.pf4j.Extension;

/**
 * Adds the calendar entries, that an address is assigned to, to the address view, while the calendar plugin runs.
 */
@Extension(points = EntryViewExtension.class, plugins = {"OpenEstate-Tool-Calendar"})
public class ContactsCalendarViewExtension extends EntryViewAdapter {

    @Override
    public ContactsEntryViewPanel.AbstractTab[] createTabs() {
        // Each call builds a new tab, because every tab holds its own list and the id of the
        // address it shows.
        return new ContactsEntryViewPanel.AbstractTab[]{new ContactsEntryCalendarTab()};
    }

    @Override
    public String[] getRequiredPluginIds() {
        // Same plugin id as the plugins attribute of @Extension; keep both in step.
        return new String[]{"OpenEstate-Tool-Calendar"};
    }
}
