package com.jallalio.openestate.tool.crm;

import org.pf4j.Extension;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.extensions.EntryViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Add TABs to the {@link com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel}
 */
@Extension(points = com.jallalio.openestate.tool.contacts.extensions.EntryViewExtension.class)
public class CrmContactsEntryViewExtension extends
        EntryViewAdapter {
    private static final Logger LOGGER = LoggerFactory.getLogger(
            CrmContactsEntryViewExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(
            CrmContactsEntryViewExtension.class);

    /**
     * Create TABs with the activities and marketing actions of the current
     * contact, as far as the user is allowed to see them.
     *
     * @return the CRM TABs or null, if none is permitted
     */
    @Override
    public ContactsEntryViewPanel.AbstractTab[] createActionTabs() {
        // A TAB is created only for each area the user is allowed to see, activities first.
        final List<ContactsEntryViewPanel.AbstractTab> result =
                new ArrayList<ContactsEntryViewPanel.AbstractTab>();
        if (CrmPlugin.isUserAllowedTo(CrmPermission.ACTIVITIES)) {
            result.add(new CrmContactsEntryActivitiesPanel());
        }
        if (CrmPlugin.isUserAllowedTo(CrmPermission.MARKETINGS)) {
            result.add(new CrmContactsEntryMarketingsPanel());
        }
        // Returns null instead of an empty array when no TAB is permitted.
        return result.isEmpty() ? null :
            result.toArray(new ContactsEntryViewPanel.AbstractTab[result.size()]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getRequiredPluginIds() {
        // Both the CRM and the contacts plugin are required.
        return new String[]{"OpenEstate-Tool-CRM",
                    "OpenEstate-Tool-Contacts"};
    }
}
