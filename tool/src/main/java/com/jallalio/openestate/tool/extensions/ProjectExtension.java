package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;

import org.pf4j.ExtensionPoint;

/**
 * This extension point lets a plugin act, when a project is opened, closed or cleaned up.
 */
public interface ProjectExtension extends ExtensionPoint {

    /**
     * Clean up the data of the plugin in a project.
     *
     * @param project the project
     * @throws ImmoToolException if the clean up failed
     */
    void clean(ImmoToolProject project) throws ImmoToolException;

    /**
     * The project is being closed.
     *
     * @param project the project
     * @throws ImmoToolException if the plugin can't release the project
     */
    void close(ImmoToolProject project) throws ImmoToolException;

    /**
     * The project was opened.
     *
     * @param project the project
     * @throws ImmoToolException if the plugin can't work with the project
     */
    void open(ImmoToolProject project) throws ImmoToolException;
}
