package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.db.DbUser;

/**
 * A project of the application.
 */
public class ImmoToolProject {

    /**
     * The project, that is currently opened by the application.
     */
    private static ImmoToolProject appInstance = null;

    private String name = null;
    private ImmoToolAgent agent = null;
    private DbUser user = null;
    private boolean remote = false;

    /**
     * Get the project, that is currently opened by the application.
     *
     * @return the current project, or {@code null} if no project is opened
     */
    public static ImmoToolProject getAppInstance() {
        return appInstance;
    }

    /**
     * Get the agent of this project.
     *
     * @return agent of this project
     */
    public ImmoToolAgent getAgent() {
        return agent;
    }

    /**
     * Get the name of this project.
     *
     * @return name of this project
     */
    public String getName() {
        return name;
    }

    /**
     * Get the user, who is logged into this project.
     *
     * @return the logged in user
     */
    public DbUser getUser() {
        return user;
    }

    /**
     * Determine, if this project is stored on the local machine.
     *
     * @return {@code true} for a local project
     */
    public boolean isLocalProject() {
        return !remote;
    }

    /**
     * Determine, if a plugin may be used within this project.
     *
     * @param pluginId the plugin id
     * @return {@code true} if the plugin is usable
     */
    public boolean isPluginUsable(String pluginId) {
        return (user != null) && (user.isAdmin || user.isPluginEnabled(pluginId));
    }

    /**
     * Determine, if this project is stored on a remote server.
     *
     * @return {@code true} for a remote project
     */
    public boolean isRemoteProject() {
        return remote;
    }
}
