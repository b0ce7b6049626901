/*
 * Checks the backup settings that the setup dialog offers for the database of a local project. The
 * program is started once for the class and exits after all tests. One test opens the dialog
 * through its action, fills the form by component names, saves, reads the settings back from the
 * project's properties and runs a backup that must follow them. The other loads the form without a
 * stored mode, picks the empty entry and expects saving to be refused.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The setup dialog of the program offers the backup settings of the XML database of a local project; they are kept
 * in the project's properties and the next backup follows them.
 */
class ImmoToolSetupDbPanelTest {

    /**
     * The temporary home is static so the program, started once before all tests, can use it.
     */
    @TempDir
    static Path home;
    private static ImmoToolApp app;

    /**
     * A missing display skips the whole class here, before the program starts.
     */
    @BeforeAll
    static void start() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("user.home", home.toString());
        System.setProperty("app.basedir", home.toString());
        Locale.setDefault(Locale.ENGLISH);
        app = ImmoToolApp.start(new String[]{"-noupdate"});
    }

    @AfterAll
    static void exit() {
        // app stays null when the assumption stopped the start, so there is then nothing to exit.
        if (app != null) {
            app.exit();
        }
    }

    @Test
    void backupSettingsOfTheSetupDialogAreKeptAndHonoured() throws Exception {
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Setup");
        try {
            final File dir = Files.createDirectories(home.resolve("backups")).toFile();
            // An older empty backup file; with a file count of 1 the new backup must leave only
            // itself in the folder.
            final File old = new File(dir, "db_2000-01-01_00-00.zip");
            Files.write(old.toPath(), new byte[0]);

            // Project -> Setup...: the form of the XML database, filled in and saved
            SwingUtilities.invokeLater(() -> new ImmoToolProjectDialog.SetupDialogAction().actionPerformed(null));
            final ImmoToolSetupDialog dialog = findDialog();
            SwingUtilities.invokeAndWait(() -> {
                // A null name matches the first setup form of any name.
                final ImmoToolSetupDbPanel form = find(dialog, ImmoToolSetupDbPanel.class, null);
                assertEquals("XML database", form.getTitle());
                find(form, JTextField.class, "backupDirField").setText(dir.getAbsolutePath());
                // Combo index 2 is stored as Backup.Mode "1", as checked below; index 1 is the
                // entry shown when no mode is stored and index 0 is the empty entry.
                find(form, JComboBox.class, "backupTypeBox").setSelectedIndex(2);
                find(form, JSpinner.class, "backupFileCountField").setValue(1);
                // The Save button is found by its text, since the search also matches a button's
                // label.
                find(dialog, JButton.class, "Save").doClick();
            });
            assertEquals(ImmoToolSetupDialog.STATUS_SAVED, dialog.getStatus());
            final Properties properties = project.getProperties();
            assertEquals(dir.getAbsolutePath(), properties.getProperty("Backup.Dir"));
            assertEquals("1", properties.getProperty("Backup.Mode"));
            assertEquals("1", properties.getProperty("Backup.FileCount"));

            // the next backup goes to that folder and keeps one file
            project.getDatabase();
            // The backup runs to its end and returns the file it wrote.
            final File backup = new ImmoToolDbBackupTask(project, true).executeAndWait();
            assertEquals(dir, backup.getParentFile());
            // Only the new backup is left: the older file was removed to keep one file.
            assertArrayEquals(new File[]{backup}, dir.listFiles());
        } finally {
            project.close();
        }
    }

    @Test
    void aBackupModeMustBeChosen() throws Exception {
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("mode").toFile(), true, "admin", "secret"), "Mode");
        try {
            final ImmoToolSetupDbPanel form = new ImmoToolSetupDbPanel();
            // Loading fills the form from the project's properties, which hold no backup mode yet.
            form.load(project);
            // no mode stored: never, so the file count is off
            assertEquals(1, find(form, JComboBox.class, "backupTypeBox").getSelectedIndex());
            // The file count is off while the mode is the one shown when no mode is stored.
            assertFalse(find(form, JSpinner.class, "backupFileCountField").isEnabled());
            // the empty entry is refused and nothing is kept
            find(form, JComboBox.class, "backupTypeBox").setSelectedIndex(0);
            // Saving with the empty entry throws, and Backup.Mode stays unset.
            assertThrows(ImmoToolException.class, () -> form.save(project));
            assertEquals(null, project.getProperties().getProperty("Backup.Mode"));
        } finally {
            project.close();
        }
    }

    /**
     * Polls up to 100 times with 100 ms pauses for a showing setup dialog and fails with an
     * AssertionError after that.
     */
    private static ImmoToolSetupDialog findDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof ImmoToolSetupDialog && w.isShowing()) {
                    return (ImmoToolSetupDialog) w;
                }
            }
        }
        throw new AssertionError("the setup dialog is not shown");
    }

    /**
     * Depth-first search for the first component of the type whose name matches, or, for buttons,
     * whose text matches; a null name takes the first component of the type.
     */
    private static <T extends Component> T find(Container parent, Class<T> type, String name) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && (name == null || name.equals(c.getName())
                    || (c instanceof JButton && name.equals(((JButton) c).getText())))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                final T found = find((Container) c, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
