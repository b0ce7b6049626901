package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.db.DbGroup;

import javax.swing.JLabel;

/**
 * Shows a group of users by its name.
 */
public class GroupRenderer extends AbstractRenderer<DbGroup> {

    @Override
    public void render(DbGroup value, JLabel label) {
        label.setText((value != null) ? value.name : getEmptyText());
    }
}
