/*
 * Checks that the calendar menu in the main frame is relabelled when the program's language
 * changes. The test starts the application with its plugins in a temporary home and builds the
 * frame on the event thread. It then reads the menu bar texts after switching from English to
 * German and back again. The finally block switches back to English and disposes the frame, so
 * later tests start from the default language and no window stays open.
 */
package com.jallalio.openestate.tool.calendar;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.ImmoToolFrame;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.i18n.DE;
import com.jallalio.openestate.tool.i18n.EN;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The calendar's menu in the main frame of the program follows the language, that the user switches to.
 */
class CalendarMenuTest {

    @TempDir
    static Path home;

    private static List<String> menus(ImmoToolFrame frame) throws Exception {
        final List<String> menus = new ArrayList<>();
        // Swing components are read on the event dispatch thread, and invokeAndWait blocks until
        // the list is filled, so the caller always gets the complete list of menu titles.
        SwingUtilities.invokeAndWait(() -> {
            final JMenuBar bar = frame.getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) menus.add(bar.getMenu(i).getText());
        });
        return menus;
    }

    @Test
    void menuFollowsTheLanguageOfTheProgram() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        // A one-element array lets the lambda, which runs on the event thread, hand the new frame
        // back to the test thread.
        final ImmoToolFrame[] frame = new ImmoToolFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new ImmoToolFrame());
        try {
            assertTrue(menus(frame[0]).contains("Calendar"), menus(frame[0]).toString());
            ImmoToolTestPlugins.switchLanguage(new DE());
            assertTrue(menus(frame[0]).contains("Kalender"), menus(frame[0]).toString());
            ImmoToolTestPlugins.switchLanguage(new EN());
            assertTrue(menus(frame[0]).contains("Calendar"), menus(frame[0]).toString());
        } finally {
            ImmoToolTestPlugins.switchLanguage(new EN());
            SwingUtilities.invokeAndWait(frame[0]::dispose);
        }
    }
}
