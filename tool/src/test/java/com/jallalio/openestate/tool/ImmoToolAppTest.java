/*
 * Runs the whole program against a local HTTP update source and checks its start, its update
 * notification, a language switch and the saving of settings. The embedded server answers one path
 * with a properties body, and the system property set before the start points the update check
 * there. The home and base folders both go to a temporary folder, so the settings written by exit
 * are read back from that folder at the end. The test is skipped without a display because it
 * needs a showing frame.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jallalio.openestate.tool.utils.StatusNotification;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program starts with its main frame, looks for updates at a local update source,
 * switches its language and saves its settings on quit.
 */
class ImmoToolAppTest {

    @Test
    void startSwitchLanguageAndQuit(@TempDir Path home) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        // Port 0 lets the system pick a free port, which is read back later for the update URL; a
        // backlog of 0 uses the system default.
        final HttpServer updateSource = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        updateSource.createContext("/update.properties", exchange -> {
            final byte[] body = "version=99.0\nreleaseUrl=http://localhost/release\n".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body length, so the client reads exactly these bytes
            // and the exchange can be closed afterwards.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        updateSource.start();
        // Settings and base folder both point to the temporary folder, so the settings loaded at
        // the end are the ones this run saved.
        System.setProperty("user.home", home.toString());
        System.setProperty("app.basedir", home.toString());
        // This is set before the start so the update check run by the program finds the local
        // server.
        System.setProperty(ImmoToolUpdateTask.UPDATE_URL_PROPERTY,
                "http://localhost:" + updateSource.getAddress().getPort() + "/update.properties");
        // The default locale is English so that the first menu starts as "Program" before the
        // switch.
        Locale.setDefault(Locale.ENGLISH);
        try {
            final ImmoToolApp app = ImmoToolApp.start(new String[0]);
            final ImmoToolFrame frame = ImmoToolApp.getAppFrame();
            assertTrue(frame.isShowing());
            final JMenu programMenu = frame.getJMenuBar().getMenu(0);
            assertEquals("Program", programMenu.getText());

            // the update check at the start shows a notification about version 99.0
            for (int i = 0; i < 100 && findNotification(frame.getContentPane()) == null; i++) {
                Thread.sleep(100);
            }
            assertTrue(findNotification(frame.getContentPane()) != null, "no update notification");

            // switching the language relabels the menus
            final JMenu languageMenu = frame.getJMenuBar().getMenu(frame.getJMenuBar().getMenuCount() - 2);
            // The items are clicked on the event thread, and every item whose text starts with
            // "Deutsch" is clicked.
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : languageMenu.getMenuComponents()) {
                    if (((JMenuItem) c).getText().startsWith("Deutsch")) {
                        ((JMenuItem) c).doClick();
                    }
                }
            });
            // This empty task queues behind any events the click posted, so the labels below are
            // read only after they have run.
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals("Programm", programMenu.getText());
            // The quit item is the last item of the Program menu.
            assertEquals("Beenden", programMenu.getItem(programMenu.getItemCount() - 1).getText());

            // quit saves the settings
            app.exit();
            // Loading reads the settings file under the temporary home, so "de" shows that exit
            // stored the switched language.
            assertEquals("de", ImmoToolSettings.load().getLanguage());
        } finally {
            // A delay of 0 stops the server at once, even when an assertion failed.
            updateSource.stop(0);
        }
    }

    /**
     * Searches the component tree depth first and returns the first StatusNotification in
     * component order, or null if none is found.
     */
    private static StatusNotification findNotification(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof StatusNotification) {
                return (StatusNotification) c;
            }
            if (c instanceof Container && findNotification((Container) c) != null) {
                return findNotification((Container) c);
            }
        }
        return null;
    }
}
