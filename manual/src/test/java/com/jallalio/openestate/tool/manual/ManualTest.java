/*
 * Checks the manual plugin from outside: a help key opens a modeless viewer window at its section,
 * a German locale yields the English book, the viewer's back/forward history behaves like a
 * browser history, and the plugin's texts follow the program's language. Window tests open the
 * dialog in one invokeAndWait call and inspect it in a second, finding the visible
 * ManualViewDialog among all windows and then searching its component tree. History tests drive
 * EpubNavigation directly on an EpubBook without any window.
 */
package com.jallalio.openestate.tool.manual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.ImmoToolHelpKey;
import com.jallalio.openestate.tool.ImmoToolTestGui;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.i18n.FR;
import com.jallalio.openestate.tool.manual.epub.EpubBook;
import com.jallalio.openestate.tool.manual.epub.EpubNavigation;
import com.jallalio.openestate.tool.manual.epub.EpubTree;
import com.jallalio.openestate.tool.manual.epub.EpubView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The manual shipped with the plugin opens in its window, lists its chapters and shows their text.
 */
class ManualTest {

    /**
     * Static so JUnit creates the directory before the static environment method runs; the whole
     * class shares it.
     */
    @TempDir
    static Path home;

    @BeforeAll
    static void environment() {
        // Points the home directory at the temporary directory, so code that resolves paths under
        // user.home during these tests uses it instead of the real one.
        System.setProperty("user.home", home.toString());
    }

    /**
     * Pre-order depth-first search: each child is tested against the type before its own children
     * are searched, so the first match in component order wins. Callers dereference the result
     * directly, so a missing component fails the test with a NullPointerException.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                final T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached only when no descendant of the container matches.
        return null;
    }

    @Test
    void helpKeyOpensManualAtItsSection() throws Exception {
        // One-element array, because a local captured by the lambda must be effectively final,
        // while the array's element can still be written.
        final boolean[] shown = new boolean[1];
        // Opening with a null parent; the dialog's Swing work runs on the event dispatch thread.
        SwingUtilities.invokeAndWait(() -> shown[0] = new OfflineManualExtension()
                .showManualDialog(ImmoToolHelpKey.AGENCY_ESTATES_FORM, null));
        assertTrue(shown[0]);
        // Runs after the first task has finished, so the dialog is already shown. If several
        // visible viewers exist, the last one in the window list is taken; if none, dialog stays
        // null and the lookup below fails.
        SwingUtilities.invokeAndWait(() -> {
            ManualViewDialog dialog = null;
            for (Window window : Window.getWindows()) {
                if (window instanceof ManualViewDialog && window.isVisible()) {
                    dialog = (ManualViewDialog) window;
                }
            }
            // The direct children of the tree root are the top-level chapters, in book order.
            final TreeNode root = (TreeNode) find(dialog, EpubTree.class).getModel().getRoot();
            final List<String> chapters = new ArrayList<>();
            for (int i = 0; i < root.getChildCount(); i++) {
                chapters.add(root.getChildAt(i).toString());
            }
            assertEquals(List.of("Getting started", "Projects", "Estates", "News feeds"), chapters);
            // The section of the help key, not the first chapter, must be the current content.
            assertEquals("The estate form", dialog.getPanel().getNavigation().getContent().title());
            final String text = find(dialog, EpubView.class).getDocument().getDocumentElement().getTextContent();
            assertTrue(text.contains("The estate form holds the address"), text);
            // Disposed so no visible viewer is left for other tests that search the window list
            // the same way.
            dialog.dispose();
        });
    }

    @Test
    void unsupportedLanguageGetsEnglishManual() throws Exception {
        final EpubBook book = new EpubBook(ManualPlugin.getEpubFile(Locale.GERMAN));
        assertEquals("OpenEstate-ImmoTool manual", book.getTitle());
        assertEquals("projects.xhtml#users_general_project_agency",
                book.getContent("users_general_project_agency").path().substring(5));
        assertNull(book.getContent("no_such_section"));
    }

    /**
     * Trace: three navigations leave the history at news_add; two back steps reach start_menu with
     * two entries ahead. Navigating to agency_estates_form drops both, leaving start_menu then
     * agency_estates_form; one back step returns to start_menu, which has nothing before it.
     */
    @Test
    void navigationAfterGoingBackDropsNewerHistory() throws Exception {
        final EpubNavigation navigation = new EpubNavigation(new EpubBook(ManualPlugin.getEpubFile(Locale.ENGLISH)));
        navigation.navigate("start_menu", this);
        navigation.navigate("projects_create", this);
        navigation.navigate("news_add", this);
        navigation.navigateToPrevious(this);
        navigation.navigateToPrevious(this);
        assertTrue(navigation.hasNextHistory());
        assertFalse(navigation.hasPreviousHistory());
        navigation.navigate("agency_estates_form", this);
        assertFalse(navigation.hasNextHistory());
        navigation.navigateToPrevious(this);
        assertFalse(navigation.hasPreviousHistory());
        assertTrue(navigation.hasNextHistory());
    }

    @Test
    void goingBackMakesTheOlderPageCurrent() throws Exception {
        final EpubNavigation navigation = new EpubNavigation(new EpubBook(ManualPlugin.getEpubFile(Locale.ENGLISH)));
        navigation.navigate("start_menu", this);
        navigation.navigate("projects_create", this);
        navigation.navigateToPrevious(this);
        assertEquals("The menu bar", navigation.getContent().title());
    }

    @Test
    void textsComeOutInTheLanguageOfTheProgram() throws Exception {
        // the plugin translates from its own bundle: its menu and the manual's window
        final List<String> tips = new ArrayList<>();
        // The finally block restores English, so a failing assertion can't leave later tests
        // running in French.
        try {
            ImmoToolTestPlugins.switchLanguage(new FR());
            assertEquals("Ouvrez le manuel de cette application.",
                    new ManualFrameMenuExtension().createMenu().getItem(0).getToolTipText());
            SwingUtilities.invokeAndWait(() -> new OfflineManualExtension()
                    .showManualDialog(ImmoToolHelpKey.AGENCY_ESTATES_FORM, null));
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof ManualViewDialog && window.isVisible()) {
                        // Collects the tooltip of every button in the viewer, not just the first
                        // match as the local find would.
                        for (AbstractButton button : ImmoToolTestGui.find((ManualViewDialog) window, AbstractButton.class)) {
                            tips.add(button.getToolTipText());
                        }
                        window.dispose();
                    }
                }
            });
        } finally {
            ImmoToolTestPlugins.switchLanguage(new EN());
        }
        // Checked after English is restored; the history-back tooltip must have been in French
        // when the window was built.
        assertTrue(tips.contains("Afficher la page pr\u00e9c\u00e9dente dans l'histoire."), tips.toString());
    }
}
