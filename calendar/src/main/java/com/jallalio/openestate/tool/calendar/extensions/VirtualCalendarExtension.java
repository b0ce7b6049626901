/*
 * Declares what a plugin supplies to show a calendar built from its own data. Given a connection,
 * the driver name and a date range, it returns entries of that range. For each entry it offers a
 * view action and further actions in a project, and it says whether it is usable at all.
 */
package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import javax.swing.Action;

/**
 * A calendar, whose entries another plugin provides.
 */
public interface VirtualCalendarExtension extends BasicExtension {

    List<Action> getActions(ImmoToolProject project, VirtualCalendarEntry entry);

    List<VirtualCalendarEntry> getEntries(Connection connection, String driverName, Date rangeStart, Date rangeEnd)
            throws IOException, SQLException;

    String getTitle();

    Action getViewAction(ImmoToolProject project, VirtualCalendarEntry entry);

    boolean isUsable();
}
