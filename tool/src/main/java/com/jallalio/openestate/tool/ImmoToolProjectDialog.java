/*
 * Collects where a project lives and who logs in, builds the matching HSQLDB driver, and hands it
 * to ImmoToolProject.create or ImmoToolProject.open. The dialog is application-modal, so
 * showDialog blocks until doSubmit succeeds or the user cancels, then returns the project field,
 * which is set only on success. createMenu builds the project menu from static action classes. The
 * XML database actions share openXmlDatabase, which requires an open local project and lets
 * getDatabase open that database lazily. Long work runs as tasks through executeTask, and each
 * task reports its result or error in succeeded or failed.
 */
package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.admin.AdminApp;
import com.jallalio.openestate.tool.admin.DbGroupsPanel;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.db.hsql.HSqlRemoteDriver;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractMainTab;
import com.jallalio.openestate.tool.utils.Upgrade;
import com.jallalio.openestate.tool.utils.StatusNotification;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.application.ResourceMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog, that creates or opens a project in a local folder or on a HSQLDB server.
 */
public class ImmoToolProjectDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolProjectDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolProjectDialog.class);
    /**
     * Decides three things: whether the name row is shown, which way the folder check in doSubmit
     * goes, and whether create or open is called.
     */
    private final boolean create;
    private final JTextField nameField = new JTextField(25);
    private final JRadioButton localButton = new JRadioButton(I18N.tr("local folder"), true);
    private final JRadioButton remoteButton = new JRadioButton(I18N.tr("HSQLDB server"));
    private final JTextField folderField = new JTextField();
    private final JTextField hostField = new JTextField();
    /**
     * Prefilled only as an editable starting value. doSubmit parses it as an int and rejects text
     * that is not a number.
     */
    private final JTextField portField = new JTextField("9001");
    private final JTextField databaseField = new JTextField();
    /**
     * Prefilled login. doSubmit trims it and refuses a blank value.
     */
    private final JTextField loginField = new JTextField("SA");
    private final JPasswordField passwordField = new JPasswordField();
    /**
     * Stays null unless create or open returns normally, so a cancelled dialog or a failed attempt
     * makes showDialog return null.
     */
    private ImmoToolProject project = null;

    /**
     * Create the dialog.
     *
     * @param owner  owner of the dialog
     * @param create {@code true} to create a project, {@code false} to open one
     */
    public ImmoToolProjectDialog(Window owner, boolean create) {
        // APPLICATION_MODAL makes setVisible block the caller until dispose, which showDialog
        // relies on to read the result afterwards.
        super(owner, create ? StringUtils.capitalize(I18N.tr("create project")) : StringUtils.capitalize(I18N.tr("open project")),
                ModalityType.APPLICATION_MODAL);
        this.create = create;
        // Grouping the two radio buttons makes them exclusive, so exactly one of local or remote
        // is selected, and doSubmit only has to test localButton.
        final ButtonGroup group = new ButtonGroup();
        group.add(localButton);
        group.add(remoteButton);
        final JButton browseButton = new JButton(StringUtils.capitalize(I18N.tr("select")) + "…");
        browseButton.addActionListener(e -> doBrowse());
        final JPanel folderPanel = new JPanel(new BorderLayout(5, 0));
        folderPanel.add(folderField, BorderLayout.CENTER);
        folderPanel.add(browseButton, BorderLayout.EAST);
        // The folder field starts at the default projects directory, so a local project can be
        // created without browsing.
        folderField.setText(ImmoToolEnvironment.getDefaultProjectsDir().getAbsolutePath());

        // Zero rows with two columns lets the grid grow as needed. Components fill it left to
        // right, so every label must be added directly before its field to stay paired.
        final JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The name row exists only when creating, because opening reads the project name from the
        // database's settings.
        if (create) {
            form.add(new JLabel(StringUtils.capitalize(I18N.tr("name")) + ":"));
            form.add(nameField);
        }
        form.add(localButton);
        form.add(folderPanel);
        form.add(remoteButton);
        // Empty placeholder that fills the right-hand cell beside the remote button, keeping the
        // following label and field pairs in their columns.
        form.add(new JLabel());
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("hostname")) + ":"));
        form.add(hostField);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("port nr")) + ":"));
        form.add(portField);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("database")) + ":"));
        form.add(databaseField);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("login")) + ":"));
        form.add(loginField);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr("password")) + ":"));
        form.add(passwordField);

        final JButton submitButton = new JButton(create ? I18N.tr("Create") : I18N.tr("Open"));
        submitButton.addActionListener(e -> doSubmit());
        final JButton cancelButton = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancelButton.addActionListener(e -> dispose());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        // Makes Enter trigger doSubmit from any field.
        getRootPane().setDefaultButton(submitButton);

        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // pack must run before setLocationRelativeTo, so the final size is known when the dialog
        // is centred over its owner.
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Show the dialog.
     *
     * @param owner  owner of the dialog
     * @param create {@code true} to create a project, {@code false} to open one
     * @return the opened project, or {@code null} if the dialog was cancelled
     */
    public static ImmoToolProject showDialog(Window owner, boolean create) {
        final ImmoToolProjectDialog dialog = new ImmoToolProjectDialog(owner, create);
        // Returns only after the modal dialog is disposed, by doSubmit on success or by the cancel
        // button.
        dialog.setVisible(true);
        return dialog.project;
    }

    /**
     * Create the menu with the project actions for the main frame.
     *
     * @return the menu
     */
    public static JMenu createMenu() {
        // The anonymous action only supplies the localized menu title. Its initializer calls
        // updateLocalization so the name is set at construction, and actionPerformed is empty
        // because the menu opens its own items.
        final JMenu menu = new JMenu(new AbstractI18nAction() {
            {
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("project")));
            }
        });
        // The items appear in the order they are added here. The separator splits create, open and
        // close from the tools that need an open project.
        menu.add(new CreateProjectAction());
        menu.add(new OpenProjectAction());
        menu.add(new CloseProjectAction());
        menu.addSeparator();
        menu.add(new AgentProfileAction());
        menu.add(new GroupsAction());
        menu.add(new UserAddAction());
        menu.add(new UpgradeAction());
        menu.add(new SetupDialogAction());
        menu.add(new XmlDatabaseAction());
        menu.add(new XmlDatabaseBackupAction());
        menu.add(new XmlDatabaseRestoreAction());
        menu.add(new XmlDatabaseSnapshotAction());
        menu.add(new XmlDatabaseSnapshotRestoreAction());
        return menu;
    }

    private void doBrowse() {
        // The chooser starts at whatever folder is typed in, so browsing continues from the
        // current choice.
        final JFileChooser chooser = new JFileChooser(folderField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            folderField.setText(chooser.getSelectedFile().getAbsolutePath());
            // Picking a folder implies a local project, so the local option is selected for the
            // user.
            localButton.setSelected(true);
        }
    }

    private void doSubmit() {
        // trimToNull turns a blank name into null, so a name made only of spaces counts as
        // missing.
        final String name = StringUtils.trimToNull(nameField.getText());
        final String login = StringUtils.trimToNull(loginField.getText());
        // The password is not trimmed, so leading or trailing spaces stay part of it.
        final String password = new String(passwordField.getPassword());
        final AbstractDbDriver driver;
        // The checks run in order: name when creating, then login, then the location. The first
        // failure shows its message and returns, leaving the dialog open.
        if (create && name == null) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please enter a name for your project."), null, this);
            return;
        }
        if (login == null) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please enter the login."), null, this);
            return;
        }
        if (localButton.isSelected()) {
            final File dir = new File(folderField.getText().trim());
            // Creating needs a folder without db.script, and opening needs one with it. For
            // example, create=true with an existing project gives true==true and an error;
            // create=false with an empty folder gives false==false and an error.
            if (create == ImmoToolProject.isValidProjectDirectory(dir)) {
                ImmoToolUtils.showMessageErrorDialog(create
                        ? I18N.tr("The folder {0} already holds a project.", dir.getAbsolutePath())
                        : I18N.tr("The selected directory does not contain a valid project!"), null, this);
                return;
            }
            // The create flag is passed to the local driver along with the login and password.
            driver = new HSqlLocalDriver(dir, create, login, password);
        } else {
            final int port;
            try {
                // The text is trimmed before parsing, so "9001 " is accepted, while "abc" shows an
                // error and keeps the dialog open.
                port = Integer.parseInt(portField.getText().trim());
            } catch (NumberFormatException ex) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("The port is not a number."), null, this);
                return;
            }
            // Host and database name are only trimmed here. Whether they are reachable shows up
            // when create or open connects.
            driver = new HSqlRemoteDriver(hostField.getText().trim(), port, databaseField.getText().trim(),
                    login, password);
        }
        try {
            // open first closes any project the application already has open. On failure the
            // exception is logged and shown, project stays null and the dialog stays open for
            // another try.
            project = create ? ImmoToolProject.create(driver, name) : ImmoToolProject.open(driver);
            dispose();
        } catch (ImmoToolException ex) {
            LOGGER.error("Can't {} the project!", create ? "create" : "open", ex);
            ImmoToolUtils.showMessageErrorDialog(create
                    ? I18N.tr("Can't create project!") : I18N.tr("Can't open project!"), ex, this);
        }
    }

    /**
     * Create a new project.
     */
    public static final class CreateProjectAction extends AbstractI18nAction {

        public CreateProjectAction() {
            // Each action sets its localized name once at construction. updateLocalization is the
            // hook that produces that name.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The returned project is ignored here, because ImmoToolProject.open registers it as
            // the application's current project.
            showDialog(ImmoToolEnvironment.getFrame(), true);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("create project")) + "…");
        }
    }

    /**
     * Open a project.
     */
    public static final class OpenProjectAction extends AbstractI18nAction {

        public OpenProjectAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            showDialog(ImmoToolEnvironment.getFrame(), false);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("open project")) + "…");
        }
    }

    /**
     * Close the current project.
     */
    public static final class CloseProjectAction extends AbstractI18nAction {

        public CloseProjectAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject current = ImmoToolProject.getAppInstance();
            // Without an open project the action does nothing.
            if (current == null) {
                return;
            }
            // All main tabs are removed before the project is closed, so none stays open on a
            // project whose database is shut down.
            for (AbstractMainTab tab : ImmoToolAppUtils.getTabs(AbstractMainTab.class)) {
                ImmoToolAppUtils.removeTab(tab, true);
            }
            try {
                // Even when a plugin fails while closing, ImmoToolProject.close still clears the
                // current project and shuts down the driver in its finally block. The error is
                // then reported here.
                current.close();
            } catch (ImmoToolException ex) {
                LOGGER.error("Can't close the project!", ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't close the current project!"), ex,
                        ImmoToolEnvironment.getFrame());
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("close project")));
        }
    }

    /**
     * Show the setup dialog.
     */
    public static final class SetupDialogAction extends AbstractI18nAction {

        public SetupDialogAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            new ImmoToolSetupDialog().setVisible(true);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("settings")) + "…");
        }
    }

    /**
     * Show the XML database of the open local project, that keeps the documents of the older program.
     */
    public static final class XmlDatabaseAction extends AbstractI18nAction {

        public XmlDatabaseAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // Server projects have no folder, so getDirectory returns null and there is no XML
            // database to show.
            if (project == null || project.getDirectory() == null) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please open a local project."), null,
                        ImmoToolEnvironment.getFrame());
                return;
            }
            try {
                // The XML database is opened, or reused, before the dialog is shown. If opening
                // fails, the error is shown and no dialog appears.
                project.getDatabase();
                new ImmoToolDbAdminDialog().setVisible(true);
            } catch (ImmoToolException ex) {
                LOGGER.error("Can't show the XML database!", ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't open the XML database!"), ex,
                        ImmoToolEnvironment.getFrame());
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("XML database")) + "…");
        }
    }

    /**
     * Open the XML database of the open local project.
     *
     * @return the XML database, or {@code null} if no local project is open or its database can't be opened
     */
    private static ImmoToolDb openXmlDatabase() {
        // Shared by the backup, restore and snapshot actions. It shows its own error, so callers
        // only need to return when it gives null.
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null || project.getDirectory() == null) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please open a local project."), null,
                    ImmoToolEnvironment.getFrame());
            return null;
        }
        try {
            return project.getDatabase();
        } catch (ImmoToolException ex) {
            LOGGER.error("Can't open the XML database!", ex);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't open the XML database!"), ex,
                    ImmoToolEnvironment.getFrame());
            return null;
        }
    }

    /**
     * Save the XML database of the open local project into a backup file in a chosen directory.
     */
    public static final class XmlDatabaseBackupAction extends AbstractI18nAction {

        public XmlDatabaseBackupAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Called only to make sure a local project is open and its XML database can be opened.
            // The database itself is not used here.
            if (openXmlDatabase() == null) {
                return;
            }
            // Cannot be null here, because openXmlDatabase returned a database only after checking
            // for an open project.
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // The chooser texts come from the resource map of the setup database panel.
            final ResourceMap texts = ImmoToolUtils.getResourceMap(ImmoToolSetupDbPanel.class);
            final JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setDialogTitle(texts.getString("message.selectBackupDirectory"));
            chooser.setApproveButtonText(texts.getString("message.chooseBackupDirectory"));
            // Preselects the configured Backup.Dir, or the backup folder inside the project when
            // that property is blank or missing.
            chooser.setSelectedFile(project.getBackupDirectory());
            if (chooser.showSaveDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // Runs the backup as a task into the chosen directory. succeeded receives the written
            // file, and failed shows the task's own message.
            ImmoToolUtils.executeTask(new ImmoToolDbBackupTask(project, chooser.getSelectedFile(), false) {
                @Override
                protected void succeeded(File result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(I18N.tr("The backup was saved into {0}.",
                            result.getAbsolutePath()), ImmoToolEnvironment.getFrame());
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(getMessage(), null, ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save a backup of the XML database")) + "…");
        }
    }

    /**
     * Restore the XML database of the open local project from a chosen backup file. The database is kept in a
     * temporary snapshot while the backup is restored, and in a dated snapshot before, if the user wishes.
     */
    public static final class XmlDatabaseRestoreAction extends AbstractI18nAction {

        public XmlDatabaseRestoreAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolDb db = openXmlDatabase();
            if (db == null) {
                return;
            }
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            final JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle(I18N.tr("Select a backup file."));
            chooser.setCurrentDirectory(project.getBackupDirectory());
            chooser.setFileFilter(new FileNameExtensionFilter(I18N.tr("ZIP files"), "zip"));
            if (chooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // A null answer means the user cancelled, and the action stops before anything is
            // changed.
            final Boolean snapshot = askForSnapshot();
            if (snapshot == null) {
                return;
            }
            ImmoToolUtils.executeTask(new ImmoToolDbRestoreTask(project, chooser.getSelectedFile(), true) {
                @Override
                protected Boolean doInBackground() throws Exception {
                    // The dated snapshot is taken inside the background work and before
                    // super.doInBackground, so it captures the database as it was before the
                    // backup replaces it.
                    if (snapshot) {
                        new ImmoToolDbSnapshot(new Date()).createSnapshot(db);
                    }
                    return super.doInBackground();
                }

                @Override
                protected void succeeded(Boolean result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(I18N.tr("The backup was restored."),
                            ImmoToolEnvironment.getFrame());
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(getMessage(), null, ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("restore a backup of the XML database")) + "…");
        }
    }

    /**
     * Ask the user, whether a snapshot of the XML database is saved before it is replaced.
     *
     * @return true for yes, false for no, {@code null} if the user cancelled
     */
    private static Boolean askForSnapshot() {
        // Three answers: yes, no, or cancel, where cancel is reported as null.
        return ImmoToolUtils.showQuestionWithCancelDialog(
                I18N.tr("Do you want to save a snapshot of the XML database first?"), ImmoToolEnvironment.getFrame());
    }

    /**
     * Save a dated snapshot of the XML database of the open local project.
     */
    public static final class XmlDatabaseSnapshotAction extends AbstractI18nAction {

        public XmlDatabaseSnapshotAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolDb db = openXmlDatabase();
            if (db == null) {
                return;
            }
            ImmoToolUtils.executeTask(new ImmoToolTask<Void, Void>(I18N.tr("Save a snapshot of the XML database")) {
                @Override
                protected Void doInBackground() throws Exception {
                    // Each run creates a new snapshot dated with the current time.
                    new ImmoToolDbSnapshot(new Date()).createSnapshot(db);
                    return null;
                }

                @Override
                protected void succeeded(Void result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(I18N.tr("The snapshot was saved."),
                            ImmoToolEnvironment.getFrame());
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    // Unlike the backup actions, this error dialog gets the throwable itself
                    // rather than the task's message.
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save the snapshot!"), t,
                            ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save a snapshot of the XML database")));
        }
    }

    /**
     * Replace the XML database of the open local project with a chosen snapshot. The database is kept in a
     * temporary snapshot until the chosen one is restored, and in a dated snapshot, if the user wishes.
     */
    public static final class XmlDatabaseSnapshotRestoreAction extends AbstractI18nAction {

        public XmlDatabaseSnapshotRestoreAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolDb db = openXmlDatabase();
            if (db == null) {
                return;
            }
            final ImmoToolDbSnapshot selected;
            try {
                // Lets the user pick one of the existing snapshots. A failure while listing them
                // is shown and ends the action.
                selected = ImmoToolDbSnapshot.selectSnapshot(ImmoToolEnvironment.getFrame(),
                        I18N.tr("Select the snapshot to restore."));
            } catch (ImmoToolDbException ex) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't restore the snapshot!"), ex,
                        ImmoToolEnvironment.getFrame());
                return;
            }
            // If no snapshot came back, snapshot is set to null without asking, so both ways of
            // cancelling end at the same return. For example, selected == null gives snapshot ==
            // null and the action returns.
            final Boolean snapshot = (selected != null) ? askForSnapshot() : null;
            if (snapshot == null) {
                return;
            }
            ImmoToolUtils.executeTask(new ImmoToolTask<Void, Void>(I18N.tr("Restore a snapshot of the XML database")) {
                @Override
                protected Void doInBackground() throws Exception {
                    if (snapshot) {
                        new ImmoToolDbSnapshot(new Date()).createSnapshot(db);
                    }
                    // temporary snapshot, that keeps the data, if the wrong snapshot was chosen
                    final ImmoToolDbSnapshot temp = new ImmoToolDbSnapshot(null);
                    // A leftover temporary snapshot from an earlier run that did not finish is
                    // removed first, so createSnapshot stores the current data.
                    temp.removeSnapshot(db);
                    temp.createSnapshot(db);
                    // The ImmoTool collection is emptied before the chosen snapshot is restored,
                    // so no documents from the current data remain mixed in.
                    db.removeCollection("ImmoTool");
                    selected.restoreSnapshot(db);
                    // The temporary snapshot is removed only after the restore returned normally.
                    // If restoreSnapshot throws, it is kept and still holds the data from before.
                    temp.removeSnapshot(db);
                    return null;
                }

                @Override
                protected void succeeded(Void result) {
                    super.succeeded(result);
                    ImmoToolUtils.showMessageInfoDialog(I18N.tr("The snapshot was restored."),
                            ImmoToolEnvironment.getFrame());
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't restore the snapshot!"), t,
                            ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("restore a snapshot of the XML database")) + "…");
        }
    }

    /**
     * Import the archive of an older project into the open project.
     */
    public static final class UpgradeAction extends AbstractI18nAction {

        public UpgradeAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please open a project first."), null,
                        ImmoToolEnvironment.getFrame());
                return;
            }
            final JFileChooser chooser = new JFileChooser();
            chooser.setFileFilter(new FileNameExtensionFilter(I18N.tr("backup file"), "zip"));
            if (chooser.showOpenDialog(ImmoToolEnvironment.getFrame()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            final File archive = chooser.getSelectedFile();
            // The task's second type parameter is String, matching the callback that
            // createCallback hands to the import.
            ImmoToolEnvironment.executeTask(new ImmoToolTask<Void, String>(StringUtils.capitalize(I18N.tr("migration from ImmoTool 0.9.x"))) {
                @Override
                protected Void doInBackground() throws Exception {
                    // The import writes through the project's own driver and database extension,
                    // using the application settings.
                    Upgrade.create(archive).execute(project.getDbDriver(), project.getDbExtension(),
                            ImmoToolEnvironment.getSettings(), createCallback());
                    // The agent kept in the project object is read again, so it matches what the
                    // import wrote to the database.
                    project.reloadAgent();
                    return null;
                }

                @Override
                protected void succeeded(Void result) {
                    super.succeeded(result);
                    ImmoToolEnvironment.showStatusNotification(new StatusNotification.Info(
                            I18N.tr("The older project was imported.")));
                }

                @Override
                protected void failed(Throwable t) {
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't import the older project!"), t,
                            ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("migrate from ImmoTool 0.9.x")) + "…");
        }
    }

    /**
     * Show the profile of the agent of the open project.
     */
    public static final class AgentProfileAction extends AbstractI18nAction {

        public AgentProfileAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Please open a project first."), null,
                        ImmoToolEnvironment.getFrame());
                return;
            }
            // An existing agent tab is reused. Only a new tab is shown and loaded in the
            // background, and either tab is then selected.
            AbstractMainTab tab = ImmoToolAppUtils.getTab(ImmoToolAgentPanel.class);
            if (tab == null) {
                tab = ImmoToolAgentPanel.createTab(project);
                ImmoToolAppUtils.showTab(tab);
                tab.loadInBackground(project.getDbDriver());
            }
            ImmoToolAppUtils.selectTab(tab);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("agency profile")) + "…");
        }
    }

    /**
     * Show the groups of the open project with their members and permissions.
     */
    public static final class GroupsAction extends AbstractI18nAction {

        public GroupsAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            // Short-circuit evaluation means getUser is only read when a project is open. Users
            // who are not admins are refused.
            if (project == null || !project.getUser().isAdmin) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Only an administrator of an open project may do this."),
                        null, ImmoToolEnvironment.getFrame());
                return;
            }
            // The connection serves only AdminApp.load and is closed by try-with-resources. A
            // failure here stops the action before any tab is shown.
            try (Connection c = project.getDbConnection()) {
                AdminApp.load(c, project.getDbExtension());
            } catch (Exception ex) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load the users!"), ex, ImmoToolEnvironment.getFrame());
                return;
            }
            AbstractMainTab tab = ImmoToolAppUtils.getTab(DbGroupsPanel.class);
            if (tab == null) {
                tab = new DbGroupsPanel();
                ImmoToolAppUtils.showTab(tab);
            }
            ((DbGroupsPanel) tab).load(project.getDbDriver(), project.getDbExtension());
            ImmoToolAppUtils.selectTab(tab);
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("users and groups")) + "…");
        }
    }

    /**
     * Add a user to the open project.
     */
    public static final class UserAddAction extends AbstractI18nAction {

        public UserAddAction() {
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null || !project.getUser().isAdmin) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Only an administrator of an open project may do this."),
                        null, ImmoToolEnvironment.getFrame());
                return;
            }
            final JTextField login = new JTextField();
            final JPasswordField password = new JPasswordField();
            final Object[] form = {StringUtils.capitalize(I18N.tr("login")) + ":", login,
                    StringUtils.capitalize(I18N.tr("password")) + ":", password};
            // Cancelling the form or leaving the login blank ends the action without saving
            // anything.
            if (JOptionPane.showConfirmDialog(ImmoToolEnvironment.getFrame(), form, StringUtils.capitalize(I18N.tr("new user")),
                    JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION || StringUtils.isBlank(login.getText())) {
                return;
            }
            final DbUser user = new DbUser();
            user.login = login.getText().trim();
            user.isEnabled = true;
            // The password is kept as the char array from the field and stored as the new password
            // to be set.
            user.newPassword = password.getPassword();
            user.settings = new HashMap<>();
            // The new user may use every plugin that is installed in the project.
            for (String plugin : project.getDbPluginNames()) {
                user.setPluginEnabled(plugin, true);
            }
            try (Connection c = project.getDbConnection()) {
                // The new user belongs only to the base group, looked up by name over the same
                // connection.
                user.groupIds = new ArrayList<>();
                user.groupIds.add(project.getDbExtension().getUserHandler()
                        .getGroup(c, project.getDbExtension().getBaseGroupName()).id);
                project.getDbExtension().getUserHandler().saveUserCompletely(c, user);
            } catch (Exception ex) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't add the user!"), ex, ImmoToolEnvironment.getFrame());
                return;
            }
            // If the groups tab is open, GroupsAction is run again to reload the users and refresh
            // that tab, so the new user appears there.
            if (ImmoToolAppUtils.getTab(DbGroupsPanel.class) != null) {
                new GroupsAction().actionPerformed(e);
            }
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("new user")) + "…");
        }
    }
}
