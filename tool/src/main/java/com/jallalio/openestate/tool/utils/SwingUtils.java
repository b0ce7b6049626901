package com.jallalio.openestate.tool.utils;

import java.awt.Window;

/**
 * Helper functions for Swing components.
 */
public final class SwingUtils {

    /**
     * Not instantiable; the class only offers static helpers.
     */
    private SwingUtils() {
    }

    /**
     * Dispose a window together with all windows it owns.
     *
     * @param window the window, may be {@code null}
     */
    public static void disposeRecursively(Window window) {
        if (window == null) {
            return;
        }
        // Owned windows go first, depth first, so no window is disposed while a window it owns is
        // still open.
        for (Window owned : window.getOwnedWindows()) {
            disposeRecursively(owned);
        }
        window.dispose();
    }
}
