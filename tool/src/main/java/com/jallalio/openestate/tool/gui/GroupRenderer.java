/*
 * Shows a user group in a label by its name field, or the empty text when no group is given.
 */
package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.db.DbGroup;

import javax.swing.JLabel;

/**
 * Renders a group of users by its name.
 */
public class GroupRenderer extends AbstractRenderer<DbGroup> {

    public GroupRenderer() {
        super();
    }

    public GroupRenderer(String emptyText) {
        super(emptyText);
    }

    @Override
    public void render(DbGroup value, JLabel label) {
        label.setText((value != null) ? value.name : getEmptyText());
    }
}
