/*
 * Starts the help viewer on its own through its main method and checks that it opens on the index
 * page of the help set. A plug-in manager over an empty plugins folder under the temporary home is
 * set beforehand. The dialog is only hidden at the end.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Path;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The help viewer of the older program starts on its own and shows the index page of the help set.
 */
class ImmoToolHelpDialogTest {

    @Test
    void standaloneViewerShowsTheIndex(@TempDir Path home) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("user.home", home.toString());
        // A plug-in manager is set before main runs, using a plugins folder under the temporary
        // home.
        ImmoToolEnvironment.setPluginManager(new ImmoToolPluginManager(Collections.singletonList(home.resolve("plugins"))));
        // main returns before the dialog is on screen, so the open windows are polled below.
        ImmoToolHelpDialog.main(new String[0]);
        ImmoToolHelpDialog dialog = null;
        // At most 100 rounds of 100 ms each; each round scans all windows for a showing help
        // dialog.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof ImmoToolHelpDialog && w.isShowing()) {
                    dialog = (ImmoToolHelpDialog) w;
                }
            }
        }
        assertTrue(dialog != null, "the help is not shown");
        // The current help ID must be app.index, and its URL must end in help/index.html.
        assertEquals("app.index", dialog.getHelp().getModel().getCurrentID().getIDString());
        assertTrue(dialog.getHelp().getModel().getCurrentURL().toString().endsWith("help/index.html"));
        // hidden, not closed: closing ends the standalone viewer with the JVM
        final ImmoToolHelpDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> shown.setVisible(false));
    }
}
