/*
 * Supplies the agency plugin's detailed, short and vitrine PDF exposés and names the agency plugin
 * as the one it requires.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.agency.expose.PdfDetailedExpose;
import com.jallalio.openestate.tool.agency.expose.PdfShortExpose;
import com.jallalio.openestate.tool.agency.expose.PdfVitrineExpose;
import com.jallalio.openestate.tool.agency.extensions.ExposeExtension;

import org.pf4j.Extension;

/**
 * The exposés of the agency plugin.
 */
@Extension
public class AgencyExposeExtension implements ExposeExtension {

    @Override
    public AbstractExpose[] createExposes() {
        // New instances are built on every call, so each caller can set defaults on its own
        // copies.
        return new AbstractExpose[]{
                new PdfDetailedExpose(),
                new PdfShortExpose(),
                new PdfVitrineExpose()
        };
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{AgencyPlugin.ID};
    }
}
