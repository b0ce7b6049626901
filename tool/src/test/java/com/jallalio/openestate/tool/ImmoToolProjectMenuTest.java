/*
 * Checks that the project menu of a new main frame is relabelled in German after the language is
 * switched. The frame is built on the event thread, and its menu items are read there. The
 * language is switched back to English in a finally block so that later tests start in English.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.i18n.DE;
import com.jallalio.openestate.tool.i18n.EN;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The project menu of the main frame comes out in the language, that the user switches to.
 */
class ImmoToolProjectMenuTest {

    @TempDir
    static Path home;

    /**
     * Collects the texts of the items of every menu whose title equals the given one, reading on
     * the event thread; separators come back from getItem as null and are skipped.
     */
    private static List<String> projectMenu(ImmoToolFrame frame, String title) throws Exception {
        final List<String> items = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            final JMenuBar bar = frame.getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                final JMenu menu = bar.getMenu(i);
                if (title.equals(menu.getText())) {
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        if (menu.getItem(j) != null) items.add(menu.getItem(j).getText());
                    }
                }
            }
        });
        return items;
    }

    @Test
    void projectMenuComesOutInGerman() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        final ImmoToolFrame[] frame = new ImmoToolFrame[1];
        // A one-element array carries the frame out of the lambda, which can only assign to
        // effectively final locals.
        SwingUtilities.invokeAndWait(() -> frame[0] = new ImmoToolFrame());
        try {
            ImmoToolTestPlugins.switchLanguage(new DE());
            final List<String> items = projectMenu(frame[0], "Projekt");
            // Only the first three items are compared in order; the full list is the failure
            // message.
            assertEquals(List.of("Projekt erzeugen…", "Projekt öffnen…", "Projekt schließen"), items.subList(0, 3), items.toString());
            assertTrue(items.contains("Einstellungen…"), items.toString());
        } finally {
            // Switching back to English in finally leaves later tests with English labels even
            // when an assertion failed.
            ImmoToolTestPlugins.switchLanguage(new EN());
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        }
    }
}
