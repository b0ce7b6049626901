/*
 * Runs a temporary FTP server inside a modal dialog so listing files can be pushed to this machine
 * and then imported into the current project. build() recreates an empty "ftp" folder under the
 * project temp directory, and that folder is shared by the server task, the cancel path and the
 * import path. doFtpStart() launches a background task that accepts connections on the chosen port
 * and hands each one to a SimpleFtpd bound to that folder, until doFtpStop() or doImportCancel()
 * cancels it. When the server task finishes it closes its socket, restores the buttons and, unless
 * the dialog was cancelled, offers to import any new files. doImportStart() queues one import task
 * per matching file, each parsed with the format picked in formatBox, and runs them in an
 * ImmoToolTaskDialog after hiding this dialog.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.xml.IS24XmlUtils;
import com.jallalio.openestate.impl.xml.ImmoXmlUtils;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.export.IS24CsvExport;
import com.jallalio.openestate.tool.agency.export.IS24XmlExport;
import com.jallalio.openestate.tool.agency.export.ImmoXmlExport;
import com.jallalio.openestate.tool.agency.export.OpenImmoXmlExport;
import com.jallalio.openestate.tool.agency.utils.IS24CsvReader;
import com.jallalio.openestate.tool.agency.utils.IS24XmlReader;
import com.jallalio.openestate.tool.agency.utils.ImmoXmlReader;
import com.jallalio.openestate.tool.agency.utils.OpenImmoReader;
import com.jallalio.openestate.tool.utils.SimpleFtpd;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DecimalFormat;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;
import javax.xml.bind.JAXBElement;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.fife.ui.rtextarea.RTextArea;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;

/**
 * The unchecked cast of the IS24 XML unmarshal result to JAXBElement<ImmobilienTransferTyp> and
 * the raw ImmoToolTask and JComboBox fields are why unchecked warnings are suppressed for the
 * whole class.
 */
@SuppressWarnings("unchecked")
public class AgencyImportViaLocalFtpDialog extends JDialog {

    private static final Logger LOGGER = Logger.getLogger(AgencyImportViaLocalFtpDialog.class);
    /**
     * Values of status, read by callers through getStatus() once the modal dialog closes: OPENED
     * from construction, CANCELLED after doImportCancel(), APPROVED once doImportStart() has
     * queued at least one file.
     */
    public static final int OPENED = 0;
    public static final int CANCELLED = 1;
    public static final int APPROVED = 2;
    /**
     * Format codes that must equal the index of each title in formatBox, because build() adds the
     * four export titles in exactly this order (OpenImmo, ImmoXML, IS24 CSV, IS24 XML) and the
     * import tasks compare getSelectedIndex() against these constants; reordering the addItem
     * calls without changing these would parse files with the wrong reader.
     */
    public static final int OPENIMMO = 0;
    public static final int IMMOXML = 1;
    public static final int IS24_CSV = 2;
    public static final int IS24_XML = 3;
    /**
     * Written by doImportCancel() and doImportStart(); the server task's finished() reads it to
     * skip the import offer after a cancel.
     */
    private int status = OPENED;
    private ActionMap actionMap = null;
    private ResourceMap resourceMap = null;
    /**
     * The running server task, or null when no server is active; finished() resets it to null, and
     * doFtpStop() and doImportCancel() cancel it only when it is set.
     */
    private ImmoToolTask ftpTask = null;
    /**
     * Folder that receives the uploaded files; it is recreated empty in build(), its file count
     * drives the import prompts, and doImportCancel() deletes it.
     */
    private File ftpDir = null;
    // Components
    private JComboBox formatBox;
    private JLabel formatLabel;
    private JXBusyLabel ftpBusyLabel;
    private JTextArea ftpLogArea;
    private JXTitledSeparator ftpLogLabel;
    private JScrollPane ftpLogScroller;
    private JXTitledSeparator ftpServerLabel;
    private JButton ftpStartButton;
    private JButton ftpStopButton;
    private JButton helpButton;
    private JButton importCancelButton;
    private JButton importStartButton;
    private JLabel infoLabel;
    /**
     * Holds the port as a whole number with no grouping (format "#0"); initComponents() presets it
     * to 2121.
     */
    private JFormattedTextField portNrField;
    private JLabel portNrLabel;
    private JXTitledSeparator titleLabel;

    /**
     * Opens the dialog modally over the application's main frame.
     */
    public AgencyImportViaLocalFtpDialog()
            throws Exception {
        this(ImmoToolApp.getApplication().getMainFrame(), true);
    }

    /**
     * Builds the whole dialog up front; any failure in build(), such as being unable to create the
     * receive folder, is passed to the caller as an exception.
     */
    public AgencyImportViaLocalFtpDialog(Frame parent, boolean modal)
            throws Exception {
        super(parent, modal);
        build();
    }

    /**
     * Wires actions, resources and state in an order that matters: components must exist before
     * actions are looked up by the placeholder button texts set in initComponents(), and the
     * receive folder must exist before any listener or action can call listFiles() on it.
     */
    private void build()
            throws Exception {
        // Initialize
        this.actionMap = ImmoToolUtils.getActionMap(AgencyImportViaLocalFtpDialog.class, this);
        // Messages, titles and component texts all come from this resource map; the placeholder
        // texts set in initComponents() are looked up and replaced through it.
        this.resourceMap = ImmoToolUtils.getResourceMap(AgencyImportViaLocalFtpDialog.class);
        this.setContentPane(new JXPanel());
        this.initComponents();
        // Configure dialog
        this.addWindowListener(new WindowAdapter() {

            // The default close operation is DO_NOTHING_ON_CLOSE, so closing the window goes
            // through doImportCancel(), which may ask for confirmation and keep the dialog open.
            @Override
            public void windowClosing(WindowEvent e) {
                AgencyImportViaLocalFtpDialog.this.doImportCancel();
            }
        });
        // Configure components
        this.ftpBusyLabel.setText(this.resourceMap.getString("message.ftpServerIsInactive"));
        // Recreate an empty directory for received files
        this.ftpDir = new File(ImmoToolApp.getApplication().getProject().getTempDirectory().getAbsolutePath() + File.separator + "ftp");
        // Anything left in the folder from an earlier session is removed first, so the file counts
        // used later only reflect uploads made while this dialog is open.
        if (this.ftpDir.exists()) {
            FileUtils.deleteQuietly(this.ftpDir);
        }
        // deleteQuietly does not throw, so the folder may still exist here; mkdirs() is only tried
        // when it is gone, and a failed mkdirs() aborts the constructor with a localized error.
        if (!this.ftpDir.exists() && !this.ftpDir.mkdirs()) {
            throw new Exception(this.resourceMap.getString("error.cantCreateFtpDirectory"));
        }
        // Each export class supplies the display title for its format; the order of these four
        // calls defines the index mapping checked against OPENIMMO, IMMOXML, IS24_CSV and
        // IS24_XML.
        this.formatBox.addItem(new OpenImmoXmlExport().getTitle());
        this.formatBox.addItem(new ImmoXmlExport().getTitle());
        this.formatBox.addItem(new IS24CsvExport().getTitle());
        this.formatBox.addItem(new IS24XmlExport().getTitle());
        this.formatBox.setSelectedIndex(0);
        // Each button's placeholder text equals the name of an @Action method (for example
        // "doFtpStart"), which is the key into actionMap; setAction() then replaces the text from
        // the action, so this lookup must run before any other change to the button texts.
        this.ftpStartButton.setAction(this.actionMap.get(this.ftpStartButton.getText()));
        this.ftpStopButton.setAction(this.actionMap.get(this.ftpStopButton.getText()));
        // The stop button stays disabled until a server task is actually started.
        this.ftpStopButton.setEnabled(false);
        this.helpButton.setAction(this.actionMap.get(this.helpButton.getText()));
        this.importStartButton.setAction(this.actionMap.get(this.importStartButton.getText()));
        this.importCancelButton.setAction(this.actionMap.get(this.importCancelButton.getText()));
        // Inject resources
        this.resourceMap.injectComponents(this);
        // Configure
        ImmoToolUtils.configureDialog(this, (JXPanel) this.getContentPane());
        
        // On macOS the five buttons are made non-opaque; other platforms keep the default look.
        if (SystemUtils.IS_OS_MAC_OSX) {
            this.ftpStartButton.setOpaque(false);
            this.ftpStopButton.setOpaque(false);
            this.helpButton.setOpaque(false);
            this.importStartButton.setOpaque(false);
            this.importCancelButton.setOpaque(false);
        }
    }

    /**
     * Validates the port, builds the server task and starts it later on the event thread. Example:
     * 70000 fails the range check and shows an error, 80 asks whether to use a port below 1000,
     * and the default 2121 starts without a question.
     */
    @Action
    public void doFtpStart() {
        // The field value is read through toString() and parsed as a long, so it works whether the
        // formatter has stored a Long or another Number type.
        final long ftpPort = Long.valueOf(this.portNrField.getValue().toString());
        // Ports must lie in 1..65535; values below 1000 are allowed only after the user confirms
        // the low-port question.
        if ((ftpPort < 1) || (ftpPort > 65535)) {
            ImmoToolUtils.showMessageErrorDialog(this.resourceMap.getString("error.invalidPortNr"));
            return;
        } else if ((ftpPort < 1000) && !ImmoToolUtils.showQuestionDialog(this.resourceMap.getString("question.useLowPortNr"))) {
            return;
        }
        // The task keeps its own server socket and the folder's file count taken at start, so
        // finished() can report only files that arrived while this server ran.
        this.ftpTask = new ImmoToolTask<Boolean>() {

            // Set once the port is bound; finished() closes it when it is still open, which
            // releases the port for a later restart.
            private ServerSocket ftpSocket = null;
            // Stays -1 until executeTask() runs; it is then compared with the file count after the
            // server stops.
            private int fileCountBeforeStart = -1;

            // Counts the existing files, binds the port and then loops on accept() with no normal
            // exit, so the task only ends by failing or being cancelled; a port that is already in
            // use makes the ServerSocket constructor throw, which ends up in failed().
            @Override
            protected Boolean executeTask() throws Exception {
                int i = 0;
                // Taken before the port is bound, so files already waiting from an earlier run in
                // this dialog are not counted as new.
                this.fileCountBeforeStart = AgencyImportViaLocalFtpDialog.this.ftpDir.listFiles().length;
                this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doStartFtpServer"));
                this.ftpSocket = new ServerSocket((int) ftpPort);
                this.setMessage("> " + AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doWaitForConnection", ftpPort));
                // Serve each incoming connection in its own FTP handler until the task is cancelled
                while (true) {
                    // Blocks until a client connects; the connection number shown in the log is
                    // one-based (i + 1), while the SimpleFtpd below gets the zero-based i.
                    Socket s = this.ftpSocket.accept();
                    this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.incomingConnection", i + 1));
                    this.setMessage("> " + AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.incomingConnection.by", s.getInetAddress().toString()));
                    (new SimpleFtpd(AgencyImportViaLocalFtpDialog.this.ftpDir, s, i)).start();
                    // Each accepted socket is passed to its own SimpleFtpd together with the
                    // shared receive folder, so several clients can be served in turn while this
                    // loop keeps accepting.
                    i++;
                }
            }

            // Shows a localized error with the cause, for example when the chosen port cannot be
            // bound.
            @Override
            protected void failed(Throwable e) {
                super.failed(e);
                ImmoToolUtils.showMessageErrorDialog(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("error.cantRunFtpServer"), e);
            }

            // Runs after success, failure or cancellation alike; it closes the socket, restores
            // the idle state of the controls and then decides whether to offer an import.
            @Override
            protected void finished() {
                super.finished();
                this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doStopFtpServer"));
                try {
                    // The socket is null when binding failed and may already be closed; a failure
                    // to close is logged and shown in the log area instead of stopping the cleanup
                    // below.
                    if ((this.ftpSocket != null) && !this.ftpSocket.isClosed()) {
                        this.setMessage("> " + AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doStopFtpServer.closeSocket"));
                        this.ftpSocket.close();
                    }
                } catch (Exception e) {
                    LOGGER.warn("could not ftp-close socket!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    this.setMessage("> " + AgencyImportViaLocalFtpDialog.this.resourceMap.getString("error.cantCloseFtpServer", e.getLocalizedMessage()));
                }
                // Reverses the busy state set in doFtpStart(): the server can be started again and
                // the import and cancel buttons are enabled again.
                AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setEnabled(false);
                AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setBusy(false);
                AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setText(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.ftpServerIsInactive"));
                AgencyImportViaLocalFtpDialog.this.ftpStartButton.setEnabled(true);
                AgencyImportViaLocalFtpDialog.this.ftpStopButton.setEnabled(false);
                AgencyImportViaLocalFtpDialog.this.importStartButton.setEnabled(true);
                AgencyImportViaLocalFtpDialog.this.importCancelButton.setEnabled(true);
                // Cleared before any dialog is shown, so doFtpStop() and doImportCancel() no
                // longer try to cancel a finished task.
                AgencyImportViaLocalFtpDialog.this.ftpTask = null;
                // After a cancel the folder is being deleted and the dialog hidden, so no import
                // is offered.
                if (AgencyImportViaLocalFtpDialog.this.status == CANCELLED) {
                    return;
                }
                // New files are the current count minus the count at start; for example 2 files
                // before and 5 after gives 3 and leads to the import question, while 2 and 2 gives
                // 0 and only an info message.
                if ((AgencyImportViaLocalFtpDialog.this.ftpDir.listFiles().length - this.fileCountBeforeStart) <= 0) {
                    ImmoToolUtils.showMessageInfoDialog(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.noFilesReceived"));
                    return;
                }
                // The question shows the total number of entries in the folder, and a yes runs the
                // same path as the import button.
                if (ImmoToolUtils.showQuestionDialog(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("question.importReceivedFiles", AgencyImportViaLocalFtpDialog.this.ftpDir.listFiles().length))) {
                    AgencyImportViaLocalFtpDialog.this.doImportStart();
                }
            }

            // Each status message is also appended to the dialog's log area, one message per line,
            // so the log shows the server's progress.
            @Override
            protected void setMessage(String text) {
                super.setMessage(text);
                AgencyImportViaLocalFtpDialog.this.ftpLogArea.append(text);
                AgencyImportViaLocalFtpDialog.this.ftpLogArea.append(SystemUtils.LINE_SEPARATOR);
            }
        };
        // Starting is deferred to the event thread, where the controls are switched to the busy
        // state and the log is cleared before the task is handed to the executor; the null check
        // skips the start if ftpTask was cleared in the meantime.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Start and the two import buttons are disabled while the server runs, so the only
                // ways out are stop or closing the window.
                if (AgencyImportViaLocalFtpDialog.this.ftpTask != null) {
                    AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setBusy(true);
                    AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setEnabled(true);
                    AgencyImportViaLocalFtpDialog.this.ftpBusyLabel.setText(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.ftpServerIsBusy"));
                    AgencyImportViaLocalFtpDialog.this.ftpStartButton.setEnabled(false);
                    AgencyImportViaLocalFtpDialog.this.ftpStopButton.setEnabled(true);
                    AgencyImportViaLocalFtpDialog.this.ftpLogArea.setText("");
                    AgencyImportViaLocalFtpDialog.this.importStartButton.setEnabled(false);
                    AgencyImportViaLocalFtpDialog.this.importCancelButton.setEnabled(false);
                    ImmoToolUtils.executeTask(AgencyImportViaLocalFtpDialog.this.ftpTask);
                }
            }
        });
    }

    /**
     * Asks the running server task to cancel; the controls are reset by the task's finished() and
     * not here.
     */
    @Action
    public void doFtpStop() {
        // With no running server this does nothing.
        if (this.ftpTask != null) {
            this.ftpTask.cancel(true);
        }
    }

    /**
     * Closes the dialog and throws away received files; when the folder holds anything, the user
     * must first confirm that those files may be ignored, and answering no keeps the dialog open
     * with everything unchanged.
     */
    @Action
    public void doImportCancel() {
        if ((this.ftpDir.listFiles().length > 0) && !ImmoToolUtils.showQuestionDialog(this.resourceMap.getString("question.quitAndIgnoreReceivedFiles"))) {
            return;
        }
        // status must be CANCELLED before the task is cancelled, so that the task's finished()
        // returns early instead of counting files and offering an import.
        this.status = CANCELLED;
        if (this.ftpTask != null) {
            this.ftpTask.cancel(true);
        }
        // The receive folder is removed together with its contents, so a later dialog starts with
        // nothing from this session.
        FileUtils.deleteQuietly(this.ftpDir);
        this.setVisible(false);
    }

    /**
     * Queues one import task per matching file in the receive folder and runs them after hiding
     * this dialog; it is reached from the import button and from the server task's finished()
     * after the user agrees.
     */
    @Action
    public void doImportStart() {
        // An empty folder is rejected at once; a folder with only non-matching entries is caught
        // by the count check after the loop.
        if (this.ftpDir.listFiles().length <= 0) {
            ImmoToolUtils.showMessageErrorDialog(this.resourceMap.getString("error.noFilesTransferred"));
            return;
        }
        int importFilesCount = 0;
        final ImmoToolTaskDialog taskDlg = new ImmoToolTaskDialog();
        // All import tasks share one ImmoToolTaskDialog, which is passed to showImportDialog so
        // the per-file settings dialog can be tied to it.
        for (final File importFile : this.ftpDir.listFiles()) {
            // Only regular files are taken, and the extension test is case-insensitive; for
            // example "LISTING.XML" becomes "listing.xml" and matches, while a subfolder or
            // "notes.pdf" is skipped without being counted.
            if (importFile.isFile() && (importFile.getName().toLowerCase().endsWith(".zip") || importFile.getName().toLowerCase().endsWith(".xml") || importFile.getName().toLowerCase().endsWith(".csv") || importFile.getName().toLowerCase().endsWith(".txt"))) {
                importFilesCount++;
                // Each task receives its own file through the AgencyImportTask constructor and
                // reads it back with getImportFile().
                taskDlg.addTask(new AgencyImportTask(importFile) {

                    {
                        // Sets the task title in an instance initializer block, because the
                        // anonymous subclass cannot declare its own constructor.
                        this.setTitle("Importing file...");
                    }

                    // Parses the file with the reader that matches the chosen format, asks the
                    // user for import settings and passes the result to importTransfer();
                    // returning null means the settings dialog was dismissed and nothing is
                    // imported.
                    @Override
                    protected ImportResult executeTask() throws Exception {
                        AgencyImportDialog dlg = null;
                        TransferImpl trans = null;
                        // The format is read from formatBox when the task runs, not when it was
                        // queued, and every queued file is parsed with that one format.
                        if (AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedIndex() == AgencyImportViaLocalFtpDialog.OPENIMMO) {
                            // Unmarshal OpenImmo data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doLoadFile", AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedItem().toString()) + ": " + this.getImportFile().getPath());
                            Openimmo openimmo = (Openimmo) OpenImmoUtils.unmarshallWithoutNamespace(this.getImportFile());
                            // Configure transfer
                            dlg = showImportDialog(taskDlg, 1);
                            // showImportDialog returns null when the user abandons the settings
                            // dialog; the task then ends with a null result, which succeeded()
                            // reports as nothing imported.
                            if (dlg == null) {
                                return null;
                            }
                            this.logDialogSettings(dlg);
                            // Import data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doConvertFile"));
                            trans = (new OpenImmoReader(dlg)).readTransfer(openimmo);
                        } else if (AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedIndex() == AgencyImportViaLocalFtpDialog.IMMOXML) {
                            // Unmarshal ImmoXML data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doLoadFile", AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedItem().toString()) + ": " + this.getImportFile().getPath());
                            Immoxml immoxml = (Immoxml) ImmoXmlUtils.createUnmarshaller().unmarshal(this.getImportFile());
                            // Configure transfer
                            dlg = showImportDialog(taskDlg, 2);
                            if (dlg == null) {
                                return null;
                            }
                            this.logDialogSettings(dlg);
                            // Import data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doConvertFile"));
                            trans = (new ImmoXmlReader(dlg)).readTransfer(immoxml);
                        } else if (AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedIndex() == AgencyImportViaLocalFtpDialog.IS24_CSV) {
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doLoadFile", AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedItem().toString()) + ": " + this.getImportFile().getPath());
                            // Configure transfer
                            dlg = showImportDialog(taskDlg, 4);
                            if (dlg == null) {
                                return null;
                            }
                            this.logDialogSettings(dlg);
                            // Import data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doConvertFile"));
                            // Unlike the XML formats, the CSV reader fills an empty transfer
                            // object passed in, instead of returning one built from unmarshalled
                            // data.
                            trans = new TransferImpl();
                            (new IS24CsvReader(dlg)).read(this.getImportFile(), trans);
                        } else if (AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedIndex() == AgencyImportViaLocalFtpDialog.IS24_XML) {
                            // Unmarshal IS24 XML data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doLoadFile", AgencyImportViaLocalFtpDialog.this.formatBox.getSelectedItem().toString()) + ": " + this.getImportFile().getPath());
                            // The IS24 unmarshaller yields a JAXBElement wrapper here, so the
                            // transfer data is taken from getValue(); this is the unchecked cast
                            // the class annotation covers.
                            ImmobilienTransferTyp immoxml = ((JAXBElement<ImmobilienTransferTyp>) IS24XmlUtils.createUnmarshaller().unmarshal(this.getImportFile())).getValue();
                            // Configure transfer
                            dlg = showImportDialog(taskDlg, 3);
                            if (dlg == null) {
                                return null;
                            }
                            this.logDialogSettings(dlg);
                            // Import data
                            this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doConvertFile"));
                            trans = (new IS24XmlReader(dlg)).readTransfer(immoxml);
                        } else {
                            throw new Exception(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("error.invalidExportFormat"));
                        }
                        // Any reader that yields no transfer makes the task fail with a localized
                        // error, which failed() then shows to the user.
                        if (trans == null) {
                            throw new Exception(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("error.cantReadImportFile"));
                        }
                        this.setMessage(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.doStartImport"));
                        // The chosen object status, delete method and ignore-update flag from the
                        // settings dialog decide how the parsed transfer is merged into the
                        // project.
                        return this.importTransfer(trans, dlg.getSelectedStatus(), dlg.getSelectedDeleteMethod(), dlg.isIgnoreUpdateSelected());
                    }

                    // Shows a localized error with the cause; the other queued files are still
                    // handled as their own tasks.
                    @Override
                    protected void failed(Throwable e) {
                        super.failed(e);
                        ImmoToolUtils.showMessageErrorDialog(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("error.cantExecuteImport"), e);
                    }

                    // Shows the result's summary when at least one object was counted, and
                    // otherwise a nothing-imported message, which also covers the null result of a
                    // dismissed settings dialog.
                    @Override
                    protected void succeeded(ImportResult result) {
                        super.succeeded(result);
                        if ((result != null) && (result.getTotalCount() > 0)) {
                            ImmoToolUtils.showMessageInfoDialog(result.writeSummary());
                        } else {
                            ImmoToolUtils.showMessageInfoDialog(AgencyImportViaLocalFtpDialog.this.resourceMap.getString("message.nothingImported"));
                        }
                    }
                });
            }
        }
        // If the folder held only non-matching entries, no task was queued and the dialog stays
        // open with its status unchanged.
        if (importFilesCount <= 0) {
            ImmoToolUtils.showMessageErrorDialog(this.resourceMap.getString("error.noFilesToImport"));
            return;
        }
        // Execute import, cancel transfer dialog before
        this.status = APPROVED;
        // status becomes APPROVED and the dialog is hidden before the import tasks start, so a
        // modal caller resumes and sees the approved status while the files are processed.
        this.setVisible(false);
        taskDlg.execute();
    }

    /**
     * Opens the help page registered under "agency.import.ftp".
     */
    @Action
    public void doShowHelp() {
        ImmoToolUtils.showHelpDialog("agency.import.ftp", true);
    }

    /**
     * Tells the caller how the dialog ended; it is still OPENED if the dialog was closed in some
     * other way.
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * Creates and lays out the components of the dialog.
     */
    private void initComponents() {

        // The separators start with empty titles; their real titles come from the resource map in
        // build().
        this.titleLabel = ImmoToolUtils.createHead1Separator("");
        this.infoLabel = new JLabel();
        this.ftpServerLabel = ImmoToolUtils.createHead2Separator("");
        this.formatLabel = new JLabel();
        this.formatBox = new JComboBox<String>();
        this.portNrLabel = new JLabel();
        this.portNrField = new JFormattedTextField();
        this.ftpStartButton = new JButton();
        this.ftpStopButton = new JButton();
        this.ftpLogLabel = ImmoToolUtils.createHead2Separator("");
        this.ftpBusyLabel = new JXBusyLabel();
        this.ftpLogScroller = new JScrollPane();
        // The log view is an RTextArea used through the plain JTextArea field type, so the rest of
        // the class relies only on JTextArea methods such as append() and setText().
        this.ftpLogArea = new RTextArea();
        this.helpButton = new JButton();
        this.importStartButton = new JButton();
        this.importCancelButton = new JButton();

        // Window closing is left to the windowClosing listener added in build(), which routes it
        // through doImportCancel().
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setName("Form");

        this.titleLabel.setName("titleLabel");
        this.titleLabel.setTitle("titleLabel");

        this.infoLabel.setText("infoLabel");
        this.infoLabel.setIconTextGap(10);
        this.infoLabel.setName("infoLabel");

        this.ftpServerLabel.setName("ftpServerLabel");
        this.ftpServerLabel.setTitle("ftpServerLabel");

        this.formatLabel.setText("formatLabel");
        this.formatLabel.setName("formatLabel");

        this.formatBox.setName("formatBox");

        this.portNrLabel.setText("portNrLabel");
        this.portNrLabel.setName("portNrLabel");

        // The "#0" pattern accepts only whole numbers without grouping separators, so a port such
        // as 2121 is not shown as "2,121".
        this.portNrField.setFormatterFactory(
                new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#0"))));
        this.portNrField.setName("portNrField");
        // Default port, above 1000 so starting needs no low-port confirmation.
        this.portNrField.setValue(2121L);

        // These placeholder texts are the @Action method names used as keys by build() to attach
        // actions; renaming a method requires the matching text here to change too.
        this.ftpStartButton.setText("doFtpStart");
        this.ftpStartButton.setName("ftpStartButton");

        this.ftpStopButton.setText("doFtpStop");
        this.ftpStopButton.setName("ftpStopButton");

        this.ftpLogLabel.setName("ftpLogLabel");
        this.ftpLogLabel.setTitle("ftpLogLabel");

        this.ftpBusyLabel.setText("ftpBusyLabel");
        this.ftpBusyLabel.setEnabled(false);
        this.ftpBusyLabel.setIconTextGap(10);
        this.ftpBusyLabel.setName("ftpBusyLabel");

        this.ftpLogScroller.setName("ftpLogScroller");

        this.ftpLogArea.setColumns(20);
        this.ftpLogArea.setEditable(false);
        this.ftpLogArea.setRows(5);
        this.ftpLogArea.setName("ftpLogArea");
        this.ftpLogScroller.setViewportView(this.ftpLogArea);

        this.helpButton.setText("doShowHelp");
        this.helpButton.setName("helpButton");

        this.importStartButton.setText("doImportStart");
        this.importStartButton.setName("importStartButton");

        this.importCancelButton.setText("doImportCancel");
        this.importCancelButton.setName("importCancelButton");

        // GroupLayout arranges the rows from top to bottom: title, info text, server controls, log
        // heading, busy label, log area and the bottom buttons.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Most rows stretch to the dialog width starting from 794 pixels; the port field is fixed
        // at 65 pixels, and a stretchable gap pushes the import buttons to the right edge, away
        // from the help button.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(this.infoLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                                .addComponent(this.ftpLogScroller, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(this.formatLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.formatBox, 0, 291, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.portNrLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.portNrField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.ftpStartButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.ftpStopButton))
                                .addComponent(this.titleLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                                .addComponent(this.ftpServerLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(this.helpButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 386, Short.MAX_VALUE)
                                        .addComponent(this.importStartButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.importCancelButton))
                                .addComponent(this.ftpLogLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                                .addComponent(this.ftpBusyLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE))
                        .addContainerGap()));
        // In the vertical direction only the log scroller has an unbounded maximum height (default
        // 298), so it takes all extra height when the dialog grows; the control rows are
        // baseline-aligned.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.infoLabel)
                        .addGap(12, 12, 12)
                        .addComponent(this.ftpServerLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.portNrField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.ftpStopButton)
                                .addComponent(this.ftpStartButton)
                                .addComponent(this.portNrLabel)
                                .addComponent(this.formatLabel)
                                .addComponent(this.formatBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.ftpLogLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.ftpBusyLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.ftpLogScroller, GroupLayout.DEFAULT_SIZE, 298, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.helpButton)
                                .addComponent(this.importCancelButton)
                                .addComponent(this.importStartButton))
                        .addContainerGap()));

        // Sizes the dialog to the preferred sizes of the layout before resources are injected and
        // the dialog is configured in build().
        this.pack();
    }
}
