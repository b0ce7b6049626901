package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.util.Collection;

/**
 * Export extension for agency extension panel.
 *
 */
public interface ExportExtension extends BasicExtension
{
    /**
     * Load all extensions from agency export panel.
     *
     * @return agency export extensions
     */
    static Collection<ExportExtension> load()
    {
        // Resolved with the running application instance. The interface declares both the
        // deprecated createExportFormats and createTransportMethods and their replacements
        // createFormats and createTransports, none with a default body, so implementations must
        // provide all of them. createExposes is deprecated here, and ExposeExtension declares the
        // same method.
        return ImmoToolEnvironment.getExtensions
                (ExportExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Create an array of export formats for this extension.
     *
     * @return array of created formats (can be empty but never <code>null</code>)
     * @deprecated Use {@link #createFormats()} instead!
     */
    @Deprecated
    AbstractFormat[] createExportFormats();

    /**
     * Create an array of exposes for this extension.
     *
     * @return array of created exposes (can be empty but never <code>null</code>)
     */
    @Deprecated
    AbstractExpose[] createExposes();

    /**
     * Create an array of export formats for this extension.
     *
     * @return array of created formats (can be empty but never <code>null</code>)
     */
    AbstractFormat[] createFormats();

    /**
     * Create an array of transport methods for this extension.
     *
     * @return array of created methods (can be empty but never <code>null</code>)
     * @deprecated Use {@link #createTransports()} instead!
     */
    @Deprecated
    AbstractTransport[] createTransportMethods();

    /**
     * Create an array of transport methods for this extension.
     *
     * @return array of created transports (can be empty but never <code>null</code>)
     */
    AbstractTransport[] createTransports();
}
