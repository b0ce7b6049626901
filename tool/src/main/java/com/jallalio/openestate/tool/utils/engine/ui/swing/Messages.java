package com.jallalio.openestate.tool.utils.engine.ui.swing;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.util.MissingResourceException;

import org.jdesktop.application.ResourceMap;

/**
 * <p>
 * Wrapper class to load localized messages and text snippets.</p>
 *
 * @see org.jdesktop.application.ResourceMap
 */
public class Messages {

    /** The resource map for this class and sub-elements. */
    private final static ResourceMap MAP;
    static {
        // Get resource map
        MAP = ImmoToolUtils.getResourceMap(Messages.class);
    }

    /**
     * The constructor is private, since it is a helper class.
     */
    private Messages() {
        /* Nothing to construct, helper class. */
    }

    /** Getter for the resource map. */
    public static ResourceMap getMap() {
        return MAP;
    }

    /**
     * Returns a localized string for the key. If the key is missing, wrap the
     * key by exclamation marks.
     *
     * @param key
     * @return value
     * @see java.util.ResourceBundle#getString(java.lang.String)
     */
    public static String getString(final String key) {
        try {
            return getMap().getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key between exclamation marks, e.g. "foo" becomes "!foo!",
            // so an untranslated text shows up in the UI instead of throwing.
            return '!' + key + '!';
        }
    }
}
