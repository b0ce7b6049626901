package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

/**
 * Expose extension for agency extension panel.
 *
 */
public interface ExposeExtension extends BasicExtension
{
    /**
     * Load all extensions from agency expose panel.
     *
     * @return agency expose extensions
     */
    static Collection<ExposeExtension> load()
    {
        // Resolved with the running application instance. The returned array of exposes may be
        // empty but must never be null.
        return ImmoToolEnvironment.getExtensions
                (ExposeExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of exposes for this extension.
     *
     * @return array of created exposes (can be empty but never <code>null</code>)
     */
    AbstractExpose[] createExposes();
}
