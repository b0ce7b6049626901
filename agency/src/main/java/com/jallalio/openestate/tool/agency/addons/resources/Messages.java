package com.jallalio.openestate.tool.agency.addons.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the messages of the agency add-ons for the other plugins. The messages are written in
 * English, so the base bundle holds no translations.
 */
public class Messages extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
