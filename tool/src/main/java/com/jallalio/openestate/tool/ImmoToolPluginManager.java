package com.jallalio.openestate.tool;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.pf4j.DefaultPluginManager;

/**
 * The manager of the plugins, that are loaded by the application.
 */
public class ImmoToolPluginManager extends DefaultPluginManager {

    /**
     * Initialize the plugin manager.
     *
     * @param pluginsRoots directories, that contain the plugins
     */
    public ImmoToolPluginManager(List<Path> pluginsRoots) {
        super(pluginsRoots);
    }

    /**
     * Get the first directory, that contains the plugins.
     *
     * @return root directory of the plugins
     */
    public File getPluginRoot() {
        // Only the first root counts; a manager without roots throws IndexOutOfBoundsException
        // here.
        return getPluginsRoots().get(0).toFile();
    }
}
