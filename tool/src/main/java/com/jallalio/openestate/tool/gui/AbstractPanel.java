package com.jallalio.openestate.tool.gui;

import javax.swing.JPanel;

/**
 * A panel, whose texts follow the language of the program. Subclasses build
 * their components in their constructors and set their texts in
 * {@link #updateLocalization()}.
 */
public abstract class AbstractPanel extends JPanel {

    /**
     * Initialize the panel.
     */
    protected AbstractPanel() {
        super();
    }

    /**
     * Update the texts of the panel for the current language.
     */
    protected void updateLocalization() {
    }
}
