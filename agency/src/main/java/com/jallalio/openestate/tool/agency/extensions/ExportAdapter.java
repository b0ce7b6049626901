/*
 * Implements ExportExtension with empty results: the formats, transports and exposés each return
 * null until a subclass overrides them. The deprecated format and transport methods call their
 * replacements, so overriding only createFormats or createTransports covers both the old and new
 * names. The extension always requires the agency plugin.
 */
package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.tool.agency.AgencyPlugin;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;
import com.jallalio.openestate.tool.agency.expose.AbstractExpose;

/**
 * An {@link ExportExtension}, that offers nothing unless overridden; the deprecated methods hand
 * on to their replacements.
 */
public abstract class ExportAdapter implements ExportExtension {

    @Override
    @Deprecated
    public AbstractFormat[] createExportFormats() {
        // Goes through createFormats, so a subclass override is seen here too.
        return createFormats();
    }

    @Override
    @Deprecated
    public AbstractExpose[] createExposes() {
        // This deprecated method has no replacement to call, so it returns null directly.
        return null;
    }

    @Override
    public AbstractFormat[] createFormats() {
        return null;
    }

    @Override
    @Deprecated
    public AbstractTransport[] createTransportMethods() {
        return createTransports();
    }

    @Override
    public AbstractTransport[] createTransports() {
        return null;
    }

    @Override
    public String[] getRequiredPluginIds() {
        // A new array on each call, holding only the agency plugin's id.
        return new String[]{AgencyPlugin.ID};
    }
}
