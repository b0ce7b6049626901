/*
 * Ties the calendar plugin to a project's lifecycle. On open it picks the db-calendar extension
 * that supports the project's database driver, registers it with CalendarPlugin, then loads the
 * calendar settings, so the extension is already set when settings load. On close it unloads the
 * settings first and only then clears the registered extension. SQL and IO failures while loading
 * settings are rethrown as ImmoToolException with the cause kept.
 */
package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.calendar.extensions.DbCalendarExtension;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;

import java.io.IOException;
import java.sql.SQLException;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Registers the db-calendar-driver and loads the calendar settings, when a
 * project is opened.
 */
@Extension
public class CalendarProjectExtension extends ProjectAdapter
{

    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarProjectExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarProjectExtension.class);

    public CalendarProjectExtension()
    {
    }

    @Override
    public void close(ImmoToolProject project) throws ImmoToolException
    {
        // unregister current db-calendar-driver
        CalendarPlugin.unloadSettings();
        CalendarPlugin.setDbCalendarExtension(null);
    }

    @Override
    public void open(ImmoToolProject project) throws ImmoToolException
    {
        // register current db-calendar-driver
        final DbCalendarExtension ext = CalendarPluginUtils.getDbCalendarExtension(project);
        // Null comes back for a null project or when no extension reports the driver as supported;
        // opening fails in both cases.
        if (ext == null)
        {
            throw new ImmoToolException("Can't find a usable DbCalendarExtension!");
        }
        
        CalendarPlugin.setDbCalendarExtension(ext);
        
        // load calendar settings
        try
        {
            CalendarPlugin.loadSettings(project);
        }
        catch (SQLException ex)
        {
            // Any extension registered above stays registered when this is thrown.
            throw new ImmoToolException("Can't load calendar settings!",ex);
        }
        catch (IOException ex)
        {
            throw new ImmoToolException("Can't load calendar settings!",ex);
        }
    }

    
}
