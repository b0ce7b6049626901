package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.ImmoToolHelpKey;

import java.awt.Window;

import org.pf4j.ExtensionPoint;

/**
 * An extension, that shows the manual of the application.
 */
public interface ManualExtension extends ExtensionPoint {

    /**
     * Get the name of the manual.
     *
     * @return name
     */
    String getName();

    /**
     * Get the title of the manual.
     *
     * @return title
     */
    String getTitle();

    /**
     * Show a section of the manual in a dialog.
     *
     * @param key    the section, or {@code null}
     * @param parent parent window
     * @return true, if the manual was shown
     */
    boolean showManualDialog(ImmoToolHelpKey key, Window parent);

    /**
     * Show a section of the manual in a tab of the application frame.
     *
     * @param key the section, or {@code null}
     * @return true, if the manual was shown
     */
    boolean showManualTab(ImmoToolHelpKey key);
}
