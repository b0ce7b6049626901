/*
 * A variant of the OpenImmo XML export with a fixed file name, JPEG and PNG images only, ZIP
 * packing, and German as the only language.
 */
package com.jallalio.openestate.tool.agency.export;

import java.util.Locale;

/**
 * Export to the portal Immobilien.net: an OpenImmo file named <code>openimmo.xml</code> with its
 * JPEG and PNG images.
 */
public class ImmobilienNetFormat extends OpenImmoXmlFormat {

    private static final long serialVersionUID = 1L;
    private static final String NAME = "immobilien.net";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String[] getPreferredMimeTypes() {
        return new String[]{"image/jpeg", "image/png"};
    }

    @Override
    public String[] getSupportedMimeTypes() {
        // The supported and preferred types are the same list, so no other image types are
        // offered.
        return getPreferredMimeTypes();
    }

    @Override
    public String getTitle() {
        return "Portal: Immobilien.net";
    }

    @Override
    protected String getXmlFileName(ExportContext context) {
        // The name ignores the context, so it is the same on every export.
        return "openimmo.xml";
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        setCompression(Compression.ZIP);
        setLanguages(new Locale[]{Locale.GERMAN});
    }
}
