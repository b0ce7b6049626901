package com.jallalio.openestate.impl.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the messages of the real estate data model. The messages are written in
 * English, so the base bundle holds no translations.
 */
public class Messages extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
