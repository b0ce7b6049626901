package com.jallalio.openestate.tool;

import org.pf4j.Plugin;

/**
 * A plugin of the application.
 */
public abstract class ImmoToolPlugin extends Plugin {

    /**
     * Determine, if the plugin is usable in the current application
     * environment.
     *
     * @return {@code true} if the plugin is usable
     * @see ImmoToolEnvironment#isUsable(String)
     */
    public boolean isUsable() {
        return ImmoToolEnvironment.isUsable(getWrapper().getPluginId());
    }
}
