package com.jallalio.openestate.tool.utils;

/**
 * A component, that holds resources, that must be released, when it is not used anymore.
 */
public interface DisposableComponent {

    /**
     * Release the resources of the component.
     */
    void dispose();
}
