package com.jallalio.openestate.tool.gui;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;

/**
 * Renders a date in a date format.
 */
public class DateRenderer extends AbstractRenderer<Date> {

    private final DateFormat format;

    /**
     * Initialize the renderer with the medium date and short time format.
     */
    public DateRenderer() {
        // Uses the default locale's medium date style and short time style.
        this(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT));
    }

    /**
     * Initialize the renderer.
     *
     * @param format format of the dates
     */
    public DateRenderer(DateFormat format) {
        super();
        this.format = format;
    }

    @Override
    public void render(Date value, JLabel label) {
        // A null date shows the empty text. DateFormat is not thread-safe, so a renderer and the
        // format it was given belong to one thread, such as the event thread.
        label.setText((value != null) ? format.format(value) : getEmptyText());
    }
}
