package com.jallalio.openestate.tool.gui;

import java.util.regex.Pattern;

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

    /**
     * Pattern of a search text, that finds the text anywhere in a value regardless of case.
     */
    protected static Pattern createPattern(final String value) {
        return Pattern.compile(Pattern.quote(value), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }
}
