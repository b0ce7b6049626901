package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.gui.DefaultAutoCompleteField;

import java.awt.Dimension;
import java.net.URL;
import java.sql.Connection;

import org.apache.commons.lang3.StringUtils;

/**
 * Field, that looks up an entry of the address book by a keyword while the user types.
 */
public class ContactsEntryField extends DefaultAutoCompleteField {

    /**
     * Read on each search, so a new group applies to the next lookup; 0 covers all groups.
     */
    private long contactsGroupId = 0L;

    public ContactsEntryField() {
        super();
        setAutoCompleteHandler(new AutoCompleteHandler() {
            @Override
            public Object[] search(String lookup) throws Exception {
                // A blank keyword yields no options without opening a connection.
                if (StringUtils.isBlank(lookup)) return new Object[0];
                // Each search opens its own connection and closes it afterwards, and returns at
                // most 20 entries.
                try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                    return ContactsPlugin.getDbContactsExtension().getContactsHandler()
                            .getEntriesByKeyword(c, lookup, contactsGroupId, 20);
                }
            }

            @Override
            public Dimension getOptionIconSize() {
                return new Dimension(16, 16);
            }

            @Override
            public URL getOptionIconUrl(Object option) {
                // Options are shown without an icon.
                return null;
            }

            @Override
            public String getOptionText(Object option) {
                // Anything that isn't an address book entry gets no text.
                return (option instanceof DbContactsEntry) ? ((DbContactsEntry) option).writeName() : null;
            }
        });
    }

    /**
     * @return the chosen entry, or <code>null</code>
     */
    public DbContactsEntry getContactsEntry() {
        final Object value = getValue();
        return (value instanceof DbContactsEntry) ? (DbContactsEntry) value : null;
    }

    public void setContactsEntry(DbContactsEntry entry) {
        setValue(entry);
    }

    /**
     * Limit the lookup to a group.
     *
     * @param groupId id of the group, <code>0</code> for all groups
     */
    public void setContactsGroupId(long groupId) {
        contactsGroupId = groupId;
    }
}
