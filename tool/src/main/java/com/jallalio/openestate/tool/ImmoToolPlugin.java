package com.jallalio.openestate.tool;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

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
        return ImmoToolEnvironment.isUsable(getPluginId());
    }

    /**
     * Get the id of the plugin; pf4j leaves the wrapper unset, when it creates the plugin through its constructor
     * without arguments.
     *
     * @return plugin id
     */
    protected String getPluginId() {
        final PluginWrapper plugin = (getWrapper() != null)
                ? getWrapper() : ImmoToolEnvironment.getPluginManager().whichPlugin(getClass());
        return plugin.getPluginId();
    }
}
