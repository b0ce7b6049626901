package com.jallalio.openestate.tool.gui;

import javax.swing.JMenu;

/**
 * A menu, whose texts follow the language of the program.
 */
public abstract class DefaultMenu extends JMenu {

    /**
     * Initialize the menu.
     */
    public DefaultMenu() {
        super();
        // Runs before subclass constructors, so an override must not rely on subclass fields.
        updateLocalization();
    }

    /**
     * Update the texts of the menu for the current language.
     */
    protected abstract void updateLocalization();
}
