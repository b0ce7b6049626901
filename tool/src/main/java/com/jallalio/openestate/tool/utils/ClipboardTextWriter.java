package com.jallalio.openestate.tool.utils;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

/**
 * Writes text into the system clipboard.
 */
public final class ClipboardTextWriter {

    private ClipboardTextWriter() {
    }

    /**
     * Put a text into the system clipboard.
     *
     * @param text the text
     */
    public static void writeToClipboard(String text) {
        final StringSelection selection = new StringSelection(text);
        // The selection is also passed as the clipboard owner, so it is told when another program
        // replaces the contents.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }
}
