/*
 * Variant of OpenImmoXmlExport that overrides only its name and the version string, which reaches
 * the OpenImmo writer and the title.
 */
package com.jallalio.openestate.tool.agency.export;

/**
 * Export data in OpenImmo-XML format.
 *
 */
public class OpenImmoAtXmlExport extends OpenImmoXmlExport {

    public static final String NAME_AT = "openimmo_xml/at";

    @Override
    public String getName() {
        return NAME_AT;
    }

    @Override
    protected String getOpenImmoVersion() {
        return "1.2.1/AT1.0";
    }
}
