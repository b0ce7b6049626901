package com.jallalio.openestate.tool.gui;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.DateFormatter;

/**
 * A field for a date with time, in the medium date and short time format of
 * the current language. An empty field has no value.
 */
public class DefaultDateTimeField extends JFormattedTextField {

    /**
     * Initialize the field.
     */
    public DefaultDateTimeField() {
        super();
        final DateFormatter formatter = new DateFormatter(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)) {
            @Override
            public Object stringToValue(String text) throws java.text.ParseException {
                // A blank or whitespace-only text becomes a null value rather than a parse error,
                // so the field can be cleared.
                return (text == null || text.trim().isEmpty()) ? null : super.stringToValue(text);
            }
        };
        setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(formatter));
        // On focus loss a parsable text is committed; otherwise the last valid value is shown
        // again.
        setFocusLostBehavior(COMMIT_OR_REVERT);
    }

    /**
     * Get the entered date.
     *
     * @return date, or {@code null} if the field is empty
     */
    public Date getValueAsDate() {
        return (Date) getValue();
    }
}
