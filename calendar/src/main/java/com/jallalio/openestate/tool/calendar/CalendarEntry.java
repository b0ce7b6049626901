package com.jallalio.openestate.tool.calendar;

import java.awt.Color;
import java.util.Date;
import javax.swing.ImageIcon;

/**
 * An entry, that is shown in the calendar views: an entry of a calendar in the database or an entry of a
 * virtual calendar.
 */
public abstract class CalendarEntry {

    public abstract Date getBegin();

    /**
     * May be null; the day model then fills every slot from the begin onward.
     */
    public abstract Date getEnd();

    public abstract String getTitle();

    public abstract String getSubTitle();

    public abstract String getInfo();

    public abstract Color getColor();

    public abstract ImageIcon getIcon();

    public abstract boolean isVirtual();
}
