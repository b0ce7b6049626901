package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.gui.AbstractTab;

/**
 * A tab of the {@link ContactsGroupDialog}.
 */
public abstract class ContactsGroupDialogTab extends AbstractTab {

    /**
     * Check the inputs of the tab and mark the invalid ones.
     *
     * @return true, if the inputs are valid
     */
    public boolean hasValidInput() {
        // By default every input is accepted. Tabs without rules, like the permissions tab, need
        // not override this method.
        return true;
    }

    public abstract void load(DbContactsGroup group);

    public abstract void save(DbContactsGroup group);
}
