// Replacement for net.roydesign.mac.MRJAdapter (MRJ Adapter), written from its callers in this tree.
package net.roydesign.mac;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Access to the desktop of the operating system.
 */
public final class MRJAdapter {

    private MRJAdapter() {
    }

    /**
     * Opens a URL with the desktop's default application, for a web address the browser.
     */
    public static void openURL(String url) throws IOException {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (URISyntaxException ex) {
            throw new IOException("Invalid URL: " + url, ex);
        }
    }
}
