/*
 * Checks the XML database of a local project end to end: each test creates a project with an
 * HSqlLocalDriver in its own folder under one shared temporary home, works on the database's
 * sequences and news feeds, and saves or restores them through the backup and restore tasks and
 * snapshots. The last two tests start the program and drive its project menu actions through Swing
 * dialogs, which waitFor and answer find by polling the open windows. Each test closes its project
 * in a finally block, and the GUI tests also exit the program.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A local project keeps the XML database of the older program in its folder: it is prepared on first use, its
 * sequences and versions persist, it is saved into a backup file and restored from it, and snapshots bring back
 * an earlier state.
 */
class ImmoToolDbTest {

    @TempDir
    static Path home;

    @BeforeAll
    static void environment() {
        // Points the JVM's user.home property at the temporary directory, so any code that reads
        // it resolves inside that directory rather than the real home.
        System.setProperty("user.home", home.toString());
        // The plugin manager gets a single search path, home/plugins, which none of these tests
        // create.
        ImmoToolEnvironment.setPluginManager(new ImmoToolPluginManager(
                Collections.singletonList(home.resolve("plugins"))));
    }

    @Test
    void openBackupRestoreAndSnapshot() throws Exception {
        final File dir = home.resolve("project").toFile();
        // The driver's boolean is true when the project is created and false when the same folder
        // is opened again near the end of the test.
        ImmoToolProject project = ImmoToolProject.create(new HSqlLocalDriver(dir, true, "admin", "secret"), "XML");
        try {
            // prepared on first use, with the version of the program and its default news feeds
            final java.io.PrintStream err = System.err;
            // Standard error is captured while the database is first opened, so the test can
            // assert that no message about the default feeds was printed; the finally block
            // restores the real stream even if opening fails.
            final java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
            System.setErr(new java.io.PrintStream(log, true));
            ImmoToolDb db;
            try {
                db = project.getDatabase();
            } finally {
                System.setErr(err);
            }
            assertFalse(log.toString().contains("could not load default rss-feeds"), log.toString());
            assertTrue(new File(dir, "db-conf.xml").isFile());
            assertEquals(ImmoToolApp.getApplicationVersion(), db.loadVersions().getProperty(ImmoToolDb.DB_APP_PATH));
            // A fresh database numbers the estates sequence from 1, and each getNextSequence call
            // advances it, giving 1 and then 2.
            assertEquals(Long.valueOf(1), db.getNextSequence("estates"));
            assertEquals(Long.valueOf(2), db.getNextSequence("estates"));

            // a backup file holds the collection of the program
            final File backup = new ImmoToolDbBackupTask(project, false).executeAndWait();
            // With only the project and a flag, the task writes its file into the project's backup
            // directory.
            assertTrue(backup.isFile() && backup.getParentFile().equals(project.getBackupDirectory()));

            // a snapshot keeps the state, that it brings back
            final ImmoToolDbSnapshot snapshot = new ImmoToolDbSnapshot(new Date());
            // The snapshot is taken while the sequence stands at 2, so advancing it to 3 and
            // restoring brings the current value back to 2.
            snapshot.createSnapshot(db);
            assertEquals(Long.valueOf(3), db.getNextSequence("estates"));
            snapshot.restoreSnapshot(db);
            assertEquals(Long.valueOf(2), db.getCurrentSequence("estates"));

            // the backup brings back its state
            db.getNextSequence("estates");
            // After the backup, the sequence is advanced to 3 and a feed "x" is stored; the
            // restore must undo both, leaving 2 and no "x".
            final Properties feeds = new Properties();
            feeds.setProperty("x", "http://localhost/feed");
            db.storeRssFeeds(feeds);
            assertTrue(new ImmoToolDbRestoreTask(project, backup, false).executeAndWait());
            assertEquals(Long.valueOf(2), db.getCurrentSequence("estates"));
            assertFalse(db.loadRssFeeds().containsKey("x"));

            // a backup of the whole database brings back its snapshots too
            final File whole = new ImmoToolDbBackupTask(project, home.resolve("whole").toFile(), ImmoToolDb.DB_URI, false).executeAndWait();
            // The whole-database backup was written while the snapshot still existed, so removing
            // it and then restoring that backup must bring back exactly one snapshot.
            snapshot.removeSnapshot(db);
            assertTrue(new ImmoToolDbRestoreTask(project, whole, ImmoToolDb.DB_URI, false).executeAndWait());
            assertEquals(1, ImmoToolDbSnapshot.loadSnapshots(db.openRootCollection()).length);
        } finally {
            // The project is closed even when an assertion fails, so its folder can be opened
            // again below.
            project.close();
        }

        // the database is kept with the project
        project = ImmoToolProject.open(new HSqlLocalDriver(dir, false, "admin", "secret"));
        try {
            // The value 2 from the last restore must survive closing and reopening the project.
            assertEquals(Long.valueOf(2), project.getDatabase().getCurrentSequence("estates"));
        } finally {
            project.close();
        }
    }

    @Test
    void aDamagedBackupLeavesTheDatabaseAsItIs() throws Exception {
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("damaged").toFile(), true, "admin", "secret"), "Damaged");
        try {
            final ImmoToolDb db = project.getDatabase();
            // The backup holds sequence 1, and the database moves on to 2 after it.
            db.getNextSequence("estates");
            final File backup = new ImmoToolDbBackupTask(project, false).executeAndWait();
            db.getNextSequence("estates");

            // the first byte of the stored sequences (behind the name and extra field of the
            // entry's local header) is damaged in the backup file
            final byte[] data = Files.readAllBytes(backup.toPath());
            final String name;
            try (ZipFile zip = new ZipFile(backup)) {
                // Only the first entry whose name ends with "/sequences.xml" is damaged.
                name = zip.stream().map(ZipEntry::getName).filter(n -> n.endsWith("/sequences.xml")).findFirst().get();
            }
            // ISO-8859-1 maps each byte to one char, so the string index equals the byte offset of
            // the entry name's first occurrence, which is in the local header ahead of the entry's
            // data.
            final int at = new String(data, StandardCharsets.ISO_8859_1).indexOf(name);
            // In a ZIP local header, the name is followed by the extra field, and the two bytes
            // before the name hold the extra field's length in little-endian order. The byte at
            // at-2 is the low byte of that length. For example, with a 20-byte name and no extra
            // field, the byte at at+20 is overwritten.
            data[at + name.length() + (data[at - 2] & 0xff)] = (byte) 0xff;
            Files.write(backup.toPath(), data);

            // The restore task reports the failure by throwing an ExecutionException from
            // executeAndWait.
            assertThrows(ExecutionException.class, () -> new ImmoToolDbRestoreTask(project, backup, true).executeAndWait());
            // The sequence keeps the value 2 it had before the failed restore, not the 1 stored in
            // the backup.
            assertEquals(Long.valueOf(2), db.getCurrentSequence("estates"));
        } finally {
            project.close();
        }
    }

    @Test
    void backupModeActsWhenTheProjectIsOpenedAndClosed() throws Exception {
        final File dir = home.resolve("modes").toFile();
        final File backups = home.resolve("mode-backups").toFile();
        ImmoToolProject project = ImmoToolProject.create(new HSqlLocalDriver(dir, true, "admin", "secret"), "Modes");
        project.setProperty("Backup.Dir", backups.getAbsolutePath());
        project.setProperty("Backup.Mode", "3");
        assertTrue(backups.mkdirs());
        // The fake backup's modification time is set 2 × 86400000 ms (48 hours) in the past.
        final File old = new File(backups, "db_2000-01-01_00-00.zip");
        assertTrue(old.createNewFile() && old.setLastModified(System.currentTimeMillis() - 2 * 86400000L));
        project.close();
        // Closing under mode 3 adds nothing, so only the fake file is in the directory.
        assertEquals(1, backups.listFiles().length);

        // every day: the newest backup is two days old, so one is written on opening
        project = ImmoToolProject.open(new HSqlLocalDriver(dir, false, "admin", "secret"));
        project.close();
        assertEquals(2, backups.listFiles().length);
        // The time of the backup written on opening is kept, so later steps can tell whether
        // another backup was written.
        final String time = project.getProperties().getProperty("Backup.Time");

        // none, while a recent one exists
        project = ImmoToolProject.open(new HSqlLocalDriver(dir, false, "admin", "secret"));
        // An unchanged time right after reopening shows that no second backup was written.
        assertEquals(time, project.getProperties().getProperty("Backup.Time"));

        // every program close: written on closing
        project.setProperty("Backup.Mode", "2");
        project.close();
        // Both values are parsed as longs, so the check requires a later time, not just a
        // different string.
        assertTrue(Long.parseLong(project.getProperties().getProperty("Backup.Time")) > Long.parseLong(time));
    }

    @Test
    void projectMenuShowsTheXmlDatabase() throws Exception {
        // The test is skipped rather than failed when no display is available.
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("app.basedir", home.toString());
        Locale.setDefault(Locale.ENGLISH);
        final ImmoToolApp app = ImmoToolApp.start(new String[]{"-noupdate"});
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("menu").toFile(), true, "admin", "secret"), "Menu");
        try {
            // The action runs later on the event thread, so the test thread is not blocked while
            // the dialog is showing.
            SwingUtilities.invokeLater(() -> new ImmoToolProjectDialog.XmlDatabaseAction().actionPerformed(null));
            ImmoToolDbAdminDialog dialog = null;
            // Polls every 100 ms, up to 100 times (about 10 seconds), for a showing admin dialog.
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof ImmoToolDbAdminDialog && w.isShowing()) {
                        dialog = (ImmoToolDbAdminDialog) w;
                    }
                }
            }
            assertTrue(dialog != null, "the XML database is not shown");
            assertEquals("XML database", dialog.getTitle());
            final ImmoToolDbAdminDialog shown = dialog;
            // The dialog is disposed on the event thread, and the test waits until that has
            // happened.
            SwingUtilities.invokeAndWait(shown::dispose);
        } finally {
            project.close();
            app.exit();
        }
    }

    @Test
    void projectMenuSavesAndRestoresABackup() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        System.setProperty("app.basedir", home.toString());
        Locale.setDefault(Locale.ENGLISH);
        final ImmoToolApp app = ImmoToolApp.start(new String[]{"-noupdate"});
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("backups").toFile(), true, "admin", "secret"), "Backups");
        try {
            final ImmoToolDb db = project.getDatabase();
            // A new project's database starts the sequence at 1.
            assertEquals(Long.valueOf(1), db.getNextSequence("estates"));

            // the backup is saved into the chosen directory
            final File saved = home.resolve("saved").toFile();
            assertTrue(saved.mkdirs());
            SwingUtilities.invokeLater(() -> new ImmoToolProjectDialog.XmlDatabaseBackupAction().actionPerformed(null));
            final JFileChooser backupChooser = waitFor(JFileChooser.class);
            SwingUtilities.invokeAndWait(() -> {
                // A directory is selected, and the following checks expect exactly one backup file
                // inside it.
                backupChooser.setSelectedFile(saved);
                backupChooser.approveSelection();
            });
            assertTrue(answer(JOptionPane.OK_OPTION).startsWith("The backup was saved into " + saved.getAbsolutePath()));
            assertEquals(1, saved.listFiles().length);

            // data added after the backup is gone, when the chosen backup is restored
            db.getNextSequence("estates");
            final Properties feeds = new Properties();
            feeds.setProperty("x", "http://localhost/feed");
            db.storeRssFeeds(feeds);
            // closing the question about a snapshot with the window's button cancels the restore
            SwingUtilities.invokeLater(() -> new ImmoToolProjectDialog.XmlDatabaseRestoreAction().actionPerformed(null));
            final JFileChooser cancelChooser = waitFor(JFileChooser.class);
            SwingUtilities.invokeAndWait(() -> {
                cancelChooser.setSelectedFile(saved.listFiles()[0]);
                cancelChooser.approveSelection();
            });
            // The question is found through its JOptionPane, and its window gets a WINDOW_CLOSING
            // event, as the title-bar close button would send.
            final Window question = SwingUtilities.getWindowAncestor(waitFor(JOptionPane.class));
            SwingUtilities.invokeAndWait(() -> question.dispatchEvent(new WindowEvent(question, WindowEvent.WINDOW_CLOSING)));
            // The fixed two-second wait gives a restore time to run if it had not been cancelled;
            // the feed "x" still being present shows that it was cancelled.
            Thread.sleep(2000);
            assertTrue(db.loadRssFeeds().containsKey("x"));
            SwingUtilities.invokeLater(() -> new ImmoToolProjectDialog.XmlDatabaseRestoreAction().actionPerformed(null));
            final JFileChooser restoreChooser = waitFor(JFileChooser.class);
            SwingUtilities.invokeAndWait(() -> {
                restoreChooser.setSelectedFile(saved.listFiles()[0]);
                restoreChooser.approveSelection();
            });
            // The snapshot question is answered with NO_OPTION, and the final message is then
            // confirmed with OK_OPTION.
            answer(JOptionPane.NO_OPTION);
            assertEquals("The backup was restored.", answer(JOptionPane.OK_OPTION));
            // The sequence goes back to the 1 stored in the backup.
            assertEquals(Long.valueOf(1), db.getCurrentSequence("estates"));
            assertFalse(db.loadRssFeeds().containsKey("x"));
        } finally {
            project.close();
            app.exit();
        }
    }

    /**
     * Wait for a shown dialog of the program, that holds a component of the given type.
     */
    private static <T extends Component> T waitFor(Class<T> type) throws Exception {
        // Polls every 100 ms, up to 300 times (about 30 seconds). Only the first component of each
        // dialog's content pane is checked, which is where Swing's JOptionPane and JFileChooser
        // dialogs place their pane or chooser.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && type.isInstance(((JDialog) w).getContentPane().getComponent(0))) {
                    return type.cast(((JDialog) w).getContentPane().getComponent(0));
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName() + " is shown");
    }

    /**
     * Answer the next message or question of the program.
     *
     * @return the message
     */
    private static String answer(int option) throws Exception {
        final JOptionPane pane = waitFor(JOptionPane.class);
        // Setting the pane's value on the event thread closes a dialog that Swing built around the
        // pane, as if the matching button had been pressed.
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
        // String.valueOf turns a message that is not a String into its toString text, and a null
        // message into "null".
        return String.valueOf(pane.getMessage());
    }
}
