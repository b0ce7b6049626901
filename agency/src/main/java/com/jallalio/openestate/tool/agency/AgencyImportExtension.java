/*
 * Registers the agency plugin's import formats as a pf4j extension and names the agency plugin as
 * required.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.extensions.ImportExtension;
import com.jallalio.openestate.tool.agency.imports.AbstractImport;
import com.jallalio.openestate.tool.agency.imports.IdxImport;
import com.jallalio.openestate.tool.agency.imports.ImmoXmlImport;
import com.jallalio.openestate.tool.agency.imports.ImmobiliareItImport;
import com.jallalio.openestate.tool.agency.imports.Is24CsvImport;
import com.jallalio.openestate.tool.agency.imports.Is24XmlImport;
import com.jallalio.openestate.tool.agency.imports.KyeroImport;
import com.jallalio.openestate.tool.agency.imports.OpenEstateImport;
import com.jallalio.openestate.tool.agency.imports.OpenImmoImport;

import org.pf4j.Extension;

/**
 * The import formats of the agency plugin.
 */
@Extension
public class AgencyImportExtension implements ImportExtension {

    @Override
    public AbstractImport[] createImports() {
        // Each call returns a new array with new instances of the eight formats.
        return new AbstractImport[]{
                new IdxImport(),
                new ImmoXmlImport(),
                new ImmobiliareItImport(),
                new Is24CsvImport(),
                new Is24XmlImport(),
                new KyeroImport(),
                new OpenEstateImport(),
                new OpenImmoImport()
        };
    }

    @Override
    public String[] getRequiredPluginIds() {
        // Binds these formats to the agency plugin through its ID.
        return new String[]{AgencyPlugin.ID};
    }
}
