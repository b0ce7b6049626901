package com.jallalio.openestate.tool.gui;

import java.text.DateFormat;

import org.jdesktop.swingx.JXDatePicker;

/**
 * A field to pick a date, shown in the medium date format of the current language.
 */
public class DefaultDatePicker extends JXDatePicker {

    /**
     * Initialize the date picker.
     */
    public DefaultDatePicker() {
        super();
        // Replaces the picker's default formats, so dates are shown and parsed in the medium style
        // only.
        setFormats(DateFormat.getDateInstance(DateFormat.MEDIUM));
    }
}
