/*
 * Checks that a sidebar and a menu, declared as pf4j extensions in this test class, end up in the
 * main frame once the program starts. The sidebar is found by the tooltip of its toggle button and
 * clicked. The test then checks, through static fields the sidebar fills in, that the frame
 * registered that button and loaded a showing component. The sidebar's static showTab helper
 * checks that a tab opens only once and closes again.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarAdapter;
import com.jallalio.openestate.tool.gui.AbstractMainTab;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.pf4j.Extension;

/**
 * A plug-in's sidebar and menu, registered as pf4j extensions, are placed in
 * the main frame; the sidebar opens a tab in the frame.
 */
class ImmoToolFrameTest {

    @Test
    void sidebarAndMenuOfAPluginArePlacedInTheFrame(@TempDir Path home) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("user.home", home.toString());
        System.setProperty("app.basedir", home.toString());
        // The no-update option keeps the start from running an update check.
        final ImmoToolApp app = ImmoToolApp.start(new String[]{"-" + ImmoToolApp.OPTION_NO_UPDATE});
        try {
            final ImmoToolFrame frame = ImmoToolApp.getAppFrame();
            boolean menuFound = false;
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                // The |= makes the flag true once any menu of the bar carries the plug-in's title.
                menuFound |= "Test menu".equals(frame.getJMenuBar().getMenu(i).getText());
            }
            assertTrue(menuFound, "menu of the plug-in is not in the menu bar");

            final JToggleButton button = findSidebarButton(frame.getContentPane());
            assertNotNull(button, "sidebar of the plug-in has no button");
            // The click runs on the event thread; afterwards register must have been given this
            // very button and loadComponent a component that is on screen.
            SwingUtilities.invokeAndWait(button::doClick);
            assertSame(button, TestSidebar.registeredButton);
            assertNotNull(TestSidebar.loadedComponent);
            assertTrue(TestSidebar.loadedComponent.isShowing());

            // the sidebar shows a tab in the frame; a second request selects the open tab
            SwingUtilities.invokeAndWait(() -> {
                TestSidebar.showTab();
                TestSidebar.showTab();
            });
            assertEquals(1, ImmoToolAppUtils.getTabs(TestTab.class).size());
            assertSame(ImmoToolAppUtils.getTab(TestTab.class), frame.getTabbedPane().getSelectedComponent());
            // The test tab is the first tab of the pane, at index 0.
            assertEquals("Test tab", frame.getTabbedPane().getTitleAt(0));
            // After closing, the lookup by class finds no tab and returns null.
            SwingUtilities.invokeAndWait(() -> ImmoToolAppUtils.getTab(TestTab.class).doClose(false));
            assertNull(ImmoToolAppUtils.getTab(TestTab.class));
        } finally {
            app.exit();
        }
    }

    /**
     * Depth-first search for the first toggle button whose tooltip starts with "Test sidebar";
     * String.valueOf turns a missing tooltip into "null", so startsWith never meets null.
     */
    private static JToggleButton findSidebarButton(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof JToggleButton && String.valueOf(((JToggleButton) c).getToolTipText()).startsWith("Test sidebar")) {
                return (JToggleButton) c;
            }
            if (c instanceof Container && findSidebarButton((Container) c) != null) {
                return findSidebarButton((Container) c);
            }
        }
        return null;
    }

    /**
     * A sidebar of a plug-in.
     */
    @Extension
    public static class TestSidebar extends FrameSidebarAdapter {
        /**
         * These fields are static so the test can read them without holding the sidebar instance;
         * register sets the button and unregister clears it.
         */
        static AbstractButton registeredButton;
        static JComponent loadedComponent;

        /**
         * Selects the open TestTab if there is one, else shows a new one, so repeated calls never
         * open a second tab.
         */
        static void showTab() {
            final AbstractMainTab open = ImmoToolAppUtils.getTab(TestTab.class);
            if (open != null) {
                ImmoToolAppUtils.selectTab(open);
            } else {
                ImmoToolAppUtils.showTab(new TestTab());
            }
        }

        @Override
        public JComponent createComponent() {
            // A plain label is the sidebar's component, later handed back through loadComponent.
            return new JLabel("sidebar");
        }

        @Override
        public Icon getIcon() {
            // The sidebar has no icon.
            return null;
        }

        @Override
        public String getTitle() {
            return "Test sidebar";
        }

        @Override
        public String getTooltipText() {
            return "A sidebar of a plug-in.";
        }

        @Override
        public void loadComponent(JComponent component) {
            // Keeps the component so the test can check that it is showing.
            loadedComponent = component;
        }

        @Override
        public void register(JComponent component, AbstractButton button) {
            registeredButton = button;
        }

        @Override
        public void unregister() {
            registeredButton = null;
        }
    }

    /**
     * A menu of a plug-in.
     */
    @Extension
    public static class TestMenu implements FrameMenuExtension {
        @Override
        public JMenu createMenu() {
            // The menu's title is what the test searches for in the menu bar.
            return new JMenu("Test menu");
        }
    }

    /**
     * A tab of a plug-in.
     */
    public static class TestTab extends AbstractMainTab {
        @Override
        protected JComponent buildMainComponent() {
            // The tab's content is a plain label.
            return new JLabel("content");
        }

        @Override
        public String getTabTitle() {
            return "Test tab";
        }
    }
}
