package com.jallalio.openestate.tool;

/**
 * A plugin of the application, that keeps its data in the projects.
 */
public abstract class ImmoToolProjectPlugin extends ImmoToolPlugin {

    /**
     * Determine, if the plugin is usable for a project.
     *
     * @param project the project
     * @return {@code true} if the plugin is usable
     */
    public boolean isUsable(ImmoToolProject project) {
        return (project != null) ? project.isPluginUsable(getWrapper().getPluginId()) : isUsable();
    }
}
