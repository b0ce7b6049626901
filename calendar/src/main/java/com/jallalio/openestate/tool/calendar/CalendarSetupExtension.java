package com.jallalio.openestate.tool.calendar;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.extensions.SetupAdapter;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Create global settings panel.
 */
@Extension
public class CalendarSetupExtension extends SetupAdapter
{
    private static final Logger LOGGER = LoggerFactory.getLogger(CalendarSetupExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(CalendarSetupExtension.class);
    
    public CalendarSetupExtension()
    {
    }

    @Override
    public ImmoToolSetupDialog.AbstractForm[] getForms(ImmoToolProject project)
    {
        // A new panel is built on each call. The work time is kept in the project, so there is
        // no panel without one.
        return (project == null) ? new ImmoToolSetupDialog.AbstractForm[0] : new ImmoToolSetupDialog.AbstractForm[]
        {
            new CalendarSetupGeneralPanel()
        };
    }

    @Override
    public String getTitle()
    {
        // Uses the plugin's title, so the settings page is labelled like the plugin.
        return CalendarPlugin.getInstance().getTitle();
    }
    
}
