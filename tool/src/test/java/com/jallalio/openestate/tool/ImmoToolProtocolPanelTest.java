/*
 * Starts the program with a temporary home and checks the protocol panel against the log folder.
 * One test logs a line through SLF4J and one through log4j 1.2, opens the protocols twice through
 * the frame action and finds both lines in one Protocols tab, which its close button removes. The
 * other writes two log files, selects the last of the listed protocols, deletes another and checks
 * that a refresh keeps the chosen file by name. Each test exits the program in finally.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.fife.ui.rtextarea.RTextArea;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

/**
 * The program keeps its log in its log folder (also of the classes on log4j 1.2); menu Program → Protocols shows it in one tab, that closes again.
 */
class ImmoToolProtocolPanelTest {

    /**
     * One temporary home is shared by both tests; each starts and exits the program itself.
     */
    @TempDir
    static Path home;

    @Test
    void protocolsOfTheProgramAreShownInATab() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("user.home", home.toString());
        System.setProperty("app.basedir", home.toString());
        Locale.setDefault(Locale.ENGLISH);
        // The -noupdate argument starts the program without an update check.
        final ImmoToolApp app = ImmoToolApp.start(new String[]{"-noupdate"});
        try {
            LoggerFactory.getLogger(ImmoToolProtocolPanelTest.class).info("a line of the protocol");
            // the older classes log through log4j 1.2 into the same protocol
            org.apache.log4j.Logger.getLogger(ImmoToolDb.class).warn("a line of an older class");
            final JTabbedPane tabs = ImmoToolApp.getAppFrame().getTabbedPane();
            // The action runs twice in one event-thread task; the second must only select the
            // existing tab.
            SwingUtilities.invokeAndWait(() -> {
                new ImmoToolFrame.ProtocolsAction().actionPerformed(null);
                new ImmoToolFrame.ProtocolsAction().actionPerformed(null);
            });
            // shown once: the second time selects its tab
            int shown = 0;
            // Counts the tabs titled "Protocols", which must be exactly one.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                shown += "Protocols".equals(tabs.getTitleAt(i)) ? 1 : 0;
            }
            assertEquals(1, shown);
            final int index = tabs.indexOfTab("Protocols");
            final ImmoToolProtocolPanel panel = (ImmoToolProtocolPanel) tabs.getComponentAt(index);
            final RTextArea text = find(panel, RTextArea.class);
            assertTrue(text.getText().contains("a line of the protocol"), text.getText());
            // An older class's line appears with its level and the short class name, as "WARN
            // ImmoToolDb - …".
            assertTrue(text.getText().contains("WARN ImmoToolDb - a line of an older class"), text.getText());

            // the close button of the tab removes it
            SwingUtilities.invokeAndWait(panel::doClose);
            assertEquals(-1, tabs.indexOfTab("Protocols"));
        } finally {
            app.exit();
        }
    }

    @Test
    void refreshKeepsTheChosenProtocolAfterAnotherWasRemoved() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("user.home", home.toString());
        System.setProperty("app.basedir", home.toString());
        final ImmoToolApp app = ImmoToolApp.start(new String[]{"-noupdate"});
        try {
            // The two files are written into the program's own log folder so the panel lists them
            // beside system.log.
            final Path logs = ImmoToolEnvironment.getLogDir().toPath();
            Files.writeString(logs.resolve("a.log"), "protocol a");
            Files.writeString(logs.resolve("z.log"), "protocol z");
            final ImmoToolProtocolPanel[] panel = new ImmoToolProtocolPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = new ImmoToolProtocolPanel();
                // a.log, system.log, z.log: the last one is chosen
                find(panel[0], JComboBox.class).setSelectedIndex(2);
            });
            // After a.log is deleted the list holds system.log and z.log, so index 2 no longer
            // exists and the refresh must keep the choice by file name.
            Files.delete(logs.resolve("a.log"));
            SwingUtilities.invokeAndWait(panel[0]::doRefresh);
            assertEquals("z.log", String.valueOf(find(panel[0], JComboBox.class).getSelectedItem()));
            // The text area shows the content of the file still chosen after the refresh.
            assertEquals("protocol z", find(panel[0], RTextArea.class).getText());
        } finally {
            app.exit();
        }
    }

    /**
     * Depth-first search returning the first component of the given type, or null if none is
     * found.
     */
    private static <T extends Component> T find(Container parent, Class<T> type) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                final T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
