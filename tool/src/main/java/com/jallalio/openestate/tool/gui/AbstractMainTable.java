package com.jallalio.openestate.tool.gui;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXTable;

/**
 * A tab of the application frame, whose main component is a table.
 */
public abstract class AbstractMainTable extends AbstractMainTab {

    /**
     * Initialize the tab.
     */
    protected AbstractMainTable() {
        super();
    }

    @Override
    protected JComponent buildMainComponent() {
        return new JScrollPane(createTable());
    }

    /**
     * Create the table of the tab.
     *
     * @return table
     */
    protected abstract JXTable createTable();
}
