package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.tool.gui.AbstractTab;

/**
 * A tab, that a {@link com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension} adds to the
 * {@link ContactsBulkLetterDialog}.
 */
public abstract class ContactsBulkLetterTab extends AbstractTab {

    /**
     * Check the inputs of the tab and mark the invalid ones.
     *
     * @return true, if the inputs are valid
     */
    public boolean hasValidInput() {
        // Tabs that do not override this never block submitting the dialog.
        return true;
    }
}
