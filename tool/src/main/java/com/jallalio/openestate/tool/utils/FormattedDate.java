package com.jallalio.openestate.tool.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date, that writes itself in a date format.
 */
public class FormattedDate extends Date {

    private final DateFormat format;

    /**
     * Initialize the date.
     *
     * @param date   the date
     * @param format format of the date
     */
    public FormattedDate(Date date, DateFormat format) {
        // Only the time value is copied, so later changes to the given date don't affect this
        // object. A null date fails here.
        super(date.getTime());
        this.format = format;
    }

    /**
     * Create a date, that writes its date part in the current language.
     *
     * @param date  the date, may be {@code null}
     * @param style style of the date format (e.g. {@link DateFormat#SHORT})
     * @return the date, or {@code null}
     */
    public static FormattedDate createDateInstance(Date date, int style) {
        // The date format uses the default locale.
        return createDateInstance(date, DateFormat.getDateInstance(style));
    }

    /**
     * Create a date, that writes itself in a format.
     *
     * @param date   the date, may be {@code null}
     * @param format format of the date
     * @return the date, or {@code null}
     */
    public static FormattedDate createDateInstance(Date date, DateFormat format) {
        return (date != null) ? new FormattedDate(date, format) : null;
    }

    @Override
    public String toString() {
        // Only toString uses the format. Equality and ordering come from Date and ignore it.
        return format.format(this);
    }
}
