/*
 * Empty implementations of the project callbacks, so a subclass overrides only the events it
 * handles; each default throws nothing and leaves the project unchanged.
 */
package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;

/**
 * A {@link ProjectExtension}, that does nothing unless overridden.
 */
public abstract class ProjectAdapter implements ProjectExtension {

    @Override
    public void clean(ImmoToolProject project) throws ImmoToolException {
    }

    @Override
    public void close(ImmoToolProject project) throws ImmoToolException {
    }

    @Override
    public void open(ImmoToolProject project) throws ImmoToolException {
    }
}
