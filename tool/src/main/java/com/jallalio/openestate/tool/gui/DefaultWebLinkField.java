package com.jallalio.openestate.tool.gui;

import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

/**
 * A field for the address of a web site.
 */
public class DefaultWebLinkField extends JTextField {

    private final boolean relativeAllowed;

    /**
     * Initialize the field.
     *
     * @param relativeAllowed accept addresses without scheme as they are; otherwise
     *                        {@code http://} is put in front of them
     */
    public DefaultWebLinkField(boolean relativeAllowed) {
        super();
        this.relativeAllowed = relativeAllowed;
    }

    /**
     * Get the entered address.
     *
     * @return address, or {@code null} if the field is empty or holds no valid address
     */
    public URI getUrl() {
        // Empty or whitespace-only text gives null.
        String text = StringUtils.trimToNull(getText());
        if (text == null) {
            return null;
        }
        if (!relativeAllowed && !text.matches("(?i)[a-z][a-z0-9+.-]*://.*")) {
            text = "http://" + text;
        }
        try {
            return new URI(text);
        } catch (URISyntaxException ex) {
            // Text that does not parse gives null, the same as an empty field.
            return null;
        }
    }

    /**
     * Show an address.
     *
     * @param url the address, or {@code null} to clear the field
     */
    public void setUrl(URI url) {
        setText((url != null) ? url.toString() : "");
    }
}
