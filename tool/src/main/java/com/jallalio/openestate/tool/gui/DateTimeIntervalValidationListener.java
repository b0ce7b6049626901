package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationRule;

import java.util.Date;

/**
 * Checks, that the end of an interval of two date fields does not lie before its begin.
 */
public final class DateTimeIntervalValidationListener {

    private DateTimeIntervalValidationListener() {
    }

    /**
     * Check the end field of an interval against its begin field. The end is
     * checked again, whenever the begin changes.
     *
     * @param handler    the validation handler of the form
     * @param beginField field of the begin
     * @param endField   field of the end
     */
    public static void install(final ValidationHandler handler, final DefaultDateTimeField beginField, final DefaultDateTimeField endField) {
        handler.putRule(endField, new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                final Date begin = beginField.getValueAsDate();
                // Only an end strictly before the begin fails. An end equal to the begin is valid,
                // and so is an end that is not a Date or a begin that is not set.
                return !(value instanceof Date) || begin == null || !((Date) value).before(begin);
            }
        });
        // A changed begin can make a stored end valid or invalid, so the end field is checked
        // again on every change of the begin value.
        beginField.addPropertyChangeListener("value", e -> handler.validate(endField));
    }
}
