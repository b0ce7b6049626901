package com.jallalio.openestate.tool.gui;

import javax.swing.JPanel;

/**
 * A panel, that builds its components in {@link #init()} and sets their
 * texts in {@link #updateLocalization()}.
 */
public abstract class AbstractPanel extends JPanel {

    /**
     * Initialize the panel.
     */
    protected AbstractPanel() {
        this(null);
    }

    /**
     * Initialize the panel.
     *
     * @param name name of the panel, or {@code null}
     */
    protected AbstractPanel(String name) {
        super();
        setName(name);
        init();
        updateLocalization();
    }

    /**
     * Build the components of the panel.
     */
    protected void init() {
    }

    /**
     * Update the texts of the panel for the current language.
     */
    protected void updateLocalization() {
    }
}
