package com.jallalio.openestate.tool.extensions;

import javax.swing.JMenu;

import org.pf4j.ExtensionPoint;

/**
 * An extension, that adds a menu to the menu bar of the application frame.
 */
public interface FrameMenuExtension extends ExtensionPoint {

    /**
     * Create the menu for the menu bar of the application frame.
     *
     * @return the menu, or {@code null} if no menu should be added
     */
    JMenu createMenu();
}
