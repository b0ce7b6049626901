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
        // A plugin created without a wrapper is looked up by the class that the plugin manager
        // loaded it from.
        final PluginWrapper plugin = (getWrapper() != null)
                ? getWrapper() : ImmoToolEnvironment.getPluginManager().whichPlugin(getClass());
        return plugin.getPluginId();
    }

    /**
     * Get the version of the plugin (the form older callers use).
     *
     * @return version
     */
    public String getVersion() {
        // The version comes from the descriptor of the plugin known to the environment under this
        // plugin id.
        return ImmoToolEnvironment.getPlugin(getPluginId()).getDescriptor().getVersion();
    }

    /**
     * Register the XML schemas of the plugin in the XML database of a project. A plugin, that keeps
     * no documents there, registers nothing.
     *
     * @param db the XML database
     * @throws ImmoToolPluginException if a schema can't be registered
     */
    public void exportSchemas(ImmoToolDb db) throws ImmoToolPluginException {
    }

    /**
     * Prepare the documents of the plugin in the XML database of a project, when the project is
     * opened. A plugin, that keeps no documents there, prepares nothing.
     *
     * @param db       the XML database
     * @param project  the project
     * @param callback callback of the running task
     * @throws ImmoToolException if the documents can't be prepared
     */
    public void initDatabase(ImmoToolDb db, ImmoToolProject project, ImmoToolTask.Callback callback) throws ImmoToolException {
    }

    /**
     * Update the documents of the plugin in the XML database of a project to another version of
     * the plugin. A plugin, that keeps no documents there, updates nothing.
     *
     * @param project     the project
     * @param db          the XML database
     * @param prevVersion version of the plugin, that wrote the documents
     * @param nextVersion current version of the plugin
     * @throws ImmoToolException if the documents can't be updated
     */
    public void update(ImmoToolProject project, ImmoToolDb db, String prevVersion, String nextVersion) throws ImmoToolException {
    }

    /**
     * Create the help set of the plugin, that the help dialog adds to the help of the program.
     *
     * @return help set, or {@code null} if the plugin has no help
     */
    public javax.help.HelpSet createHelpSet() {
        // By default a plugin has no help.
        return null;
    }
}
