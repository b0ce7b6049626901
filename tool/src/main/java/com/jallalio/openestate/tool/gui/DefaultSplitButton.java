package com.jallalio.openestate.tool.gui;

import org.gpl.JSplitButton.JSplitButton;

/**
 * A button with a main part and a part, that opens a popup menu.
 */
public class DefaultSplitButton extends JSplitButton {

    /**
     * Initialize the button.
     */
    public DefaultSplitButton() {
        // Adds no behavior; gives the program its own type for the library button.
        super();
    }
}
