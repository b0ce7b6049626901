package com.jallalio.openestate.tool.contacts.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;

import javax.swing.JMenuItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Default implementation of the extension point {@link EntryViewExtension}.
 */
public abstract class EntryViewAdapter implements EntryViewExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(EntryViewAdapter.class);
    private static final I18n I18N = I18nFactory.getI18n(EntryViewAdapter.class);

    /**
     * Returns no menu items.
     * <p>
     * You might want to override this method to integrate some additional menu items to the popup menu of a {@link
     * ContactsEntryListView} for a single selected contact entry.
     *
     * @param project        relevant {@link ImmoToolProject} for the contact entry
     * @param selectedObject data related to the selected entry
     * @return {@code null}
     */
    @Override
    public JMenuItem[] createActionMenuItems(ImmoToolProject project, DbContactsEntry selectedObject) {
        // Returns null, not an empty array. Callers of this extension point must treat null as "no
        // items".
        return null;
    }

    /**
     * Returns no tabs.
     * <p/>
     * You may override this method to add some tabs to the contact detail view, not provided by default implementation.
     *
     * @return {@code null}
     */
    @Override
    public ContactsEntryViewPanel.AbstractTab[] createActionTabs() {
        // Null stands for no action tabs. Override this method to add tabs.
        return null;
    }

    /**
     * Returns no tabs.
     * <p/>
     * You may override this method to add some tabs to the contact detail view, not provided by default implementation.
     *
     * @return {@code null}
     */
    @Override
    public ContactsEntryViewPanel.AbstractTab[] createTabs() {
        // Null stands for no regular tabs. This is kept separate from createActionTabs().
        return null;
    }

    /**
     * Returns no required plugin IDs.
     *
     * @return {@code null}
     */
    public String[] getRequiredPluginIds() {
        // Null means this extension requires no other plugins.
        return null;
    }

}
