package com.jallalio.openestate.tool.extensions;

import org.pf4j.ExtensionPoint;

/**
 * The base of the extensions, that need certain plugins to be usable.
 */
public interface BasicExtension extends ExtensionPoint {

    /**
     * Get the plugins, that must be usable for this extension.
     *
     * @return identifiers of the required plugins
     */
    String[] getRequiredPluginIds();
}
