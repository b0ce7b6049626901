package com.jallalio.openestate.tool.manual.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle of the manual plugin's messages. The messages are written in
 * English, so the base bundle holds no translations.
 */
public class Messages extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return new Object[0][];
    }
}
