/*
 * An OpenImmo XML export preset for one portal: ZIP packing, German only, and OpenImmo version
 * 1.2.6.
 */
package com.jallalio.openestate.tool.agency.export;

import java.util.Locale;

import org.openestate.io.openimmo.OpenImmoVersion;

/**
 * Export to the portal Immowelt.de: OpenImmo in version 1.2.6, which the portal reads.
 */
public class ImmoweltDeFormat extends OpenImmoXmlFormat {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "immowelt_de";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getTitle() {
        return "Portal: Immowelt.de";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        setCompression(Compression.ZIP);
        setLanguages(new Locale[]{Locale.GERMAN});
        // This is set after super.initDefaults, so it replaces whatever version the parent sets as
        // its default.
        setOpenImmoVersion(OpenImmoVersion.V1_2_6);
    }
}
