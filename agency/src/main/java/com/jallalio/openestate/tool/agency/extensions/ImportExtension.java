package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.imports.AbstractImport;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

/**
 * Import extension for agency extension panel.
 *
 */
public interface ImportExtension extends BasicExtension
{
    /**
     * Load all extensions from agency import panel.
     *
     * @return agency import extensions
     */
    static Collection<ImportExtension> load()
    {
        // Resolved with the running application instance. AbstractImport.getImport and getImports
        // call this on every lookup and skip extensions that return null or an empty array.
        return ImmoToolEnvironment.getExtensions
                (ImportExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of importers for this extension.
     *
     * @return array of created importers (can be empty but never <code>null</code>)
     */
    AbstractImport[] createImports();
}
