package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;

import org.pf4j.ExtensionPoint;

/**
 * This extension point adds the setup forms of a plugin to the setup dialog.
 */
public interface SetupExtension extends ExtensionPoint {

    /**
     * @param project the open project
     * @return forms of the plugin
     */
    ImmoToolSetupDialog.AbstractForm[] getForms(ImmoToolProject project);

    /**
     * @return title of the forms
     */
    String getTitle();
}
