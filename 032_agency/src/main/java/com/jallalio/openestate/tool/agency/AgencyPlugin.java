/*
 * Connects the agency module to the host application. It builds the menu, task pane and setup
 * panels, runs file imports in several listing formats, exports estates as CSV or XLS tables, and
 * creates, rebuilds, dumps and updates the plugin's XML database collections. Each file import
 * follows one path: a chooser remembers its folder in application properties, then an
 * AgencyImportTask subclass loads the file, asks for import settings, converts the content into a
 * TransferImpl or AgencyImpl and passes it to importTransfer or importAgency. The database methods
 * open collections below PLUGIN_DB_PATH section by section. Image options and locales are stored
 * as project properties, the last import folder as an application property, and the last export
 * and image folders in static fields.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.csv.idx.IDXCSVSchema;
import com.jallalio.openestate.impl.xml.IS24XmlUtils;
import com.jallalio.openestate.impl.xml.ImmoXmlUtils;
import com.jallalio.openestate.impl.xml.ImmobiliareUtils;
import com.jallalio.openestate.impl.xml.KyeroUtils;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.impl.xml.kyero.Root;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolPlugin;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupPanel;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.utils.GeoDb;
import com.jallalio.openestate.tool.agency.utils.IDXCsvReader;
import com.jallalio.openestate.tool.agency.utils.IS24CsvReader;
import com.jallalio.openestate.tool.agency.utils.IS24XmlReader;
import com.jallalio.openestate.tool.agency.utils.ImmoXmlReader;
import com.jallalio.openestate.tool.agency.utils.ImmobiliareReader;
import com.jallalio.openestate.tool.agency.utils.KyeroReader;
import com.jallalio.openestate.tool.agency.utils.OpenImmoReader;
import com.jallalio.openestate.tool.agency.utils.PdfSetup;
import com.jallalio.openestate.tool.utils.JOptionFileChooser;
import com.jallalio.openestate.tool.utils.TabComponent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;
import javax.xml.bind.JAXBElement;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTaskPane;
import org.xmldb.api.base.Collection;
import org.xmldb.api.modules.XMLResource;

/**
 * This class is the entry-point to the OpenEstate-Agency plugin.
 */
public final class AgencyPlugin extends ImmoToolPlugin {

    private static final Logger LOGGER = Logger.getLogger(AgencyPlugin.class);
    /**
     * Key under which the project registers this plugin; getName returns it and getInstance uses
     * it to look the plugin up, so changing it breaks that lookup.
     */
    public final static String PLUGIN_NAME = "OpenEstate-Agency";
    // plugin update url
    public final static String PLUGIN_URL = "http://plugins.example/Plugins/Tool-Agency.xml";
    /**
     * Root path of the plugin's database collections. initDatabase appends the DB_COLLECTION_*
     * constants to it, so the estates collection is created at "ImmoTool/OpenEstate-Agency" +
     * "/estates".
     */
    public static final String PLUGIN_DB_PATH = "ImmoTool/OpenEstate-Agency";
    /**
     * Classpath prefix for bundled resources; createHelpSet appends "help/help.hs" to it, so it
     * must keep its leading and trailing slash.
     */
    public static final String PLUGIN_RES_PATH = "/com/jallalio/openestate/tool/agency/resources/";
    // db-collection-constants
    public static final String DB_COLLECTION_CONTACTS = "/contacts";
    /**
     * Holds resources named "Estate.<id>.xml". Export and rebuild take the id from the
     * second-to-last dot-separated part of the name, so the naming pattern must not change.
     */
    public static final String DB_COLLECTION_ESTATES = "/estates";
    /**
     * Nested under the estates collection and holds attachment data, addressed by estate id and
     * file name when loaded or stored.
     */
    public static final String DB_COLLECTION_ESTATE_FILES = "/estates/files";
    public static final String DB_COLLECTION_EXPORTS = "/exports";
    /**
     * Nested under the exports collection; export and rebuild walk it through the id list from
     * AgencyExportSummary.loadExportSummaryIds.
     */
    public static final String DB_COLLECTION_EXPORT_SUMMARIES = "/exports/summaries";
    /**
     * Holds the PdfSetup resources. update looks for names that start with "Pdf." and end with
     * ".xml" to decide whether default setups are missing.
     */
    public static final String DB_COLLECTION_PDF = "/pdf";
    /**
     * Geo resources are written out as plain XML text by exportDatabase; GeoDb caches are cleared
     * in load and destroy so stale geo data is not reused.
     */
    public static final String DB_COLLECTION_GEO = "/geo";
    // db-resource-constants
    public static final String DB_RESOURCE_AGENT = "Agent.xml";
    /**
     * Optional resource: initDatabase sets the frame logo only when it exists, and exportDatabase
     * copies it only when loadLogoAsStream returns a stream.
     */
    public static final String DB_RESOURCE_AGENT_LOGO = "AgentLogo.png";
    // db-sequence-constants
    public static final String DB_SEQUENCE_AGENT = "OpenEstate-Agency.Agent";
    public static final String DB_SEQUENCE_CONTACT = "OpenEstate-Agency.AgentContact";
    public static final String DB_SEQUENCE_ESTATE = "OpenEstate-Agency.Estate";
    public static final String DB_SEQUENCE_EXPORT_INTERFACE = "OpenEstate-Agency.ExportInterface";
    public static final String DB_SEQUENCE_EXPORT_SUMMARY = "OpenEstate-Agency.ExportSummary";
    /**
     * Sequence that initDatabase draws from to give each default PdfSetup its id before storing
     * it.
     */
    public static final String DB_SEQUENCE_PDF_SETUP = "OpenEstate-Agency.PdfSetup";
    // key-constants
    public static final String KEY_IMG_MAXHEIGHT = "Agency.Img.MaxHeight";
    public static final String KEY_IMG_MAXWIDTH = "Agency.Img.MaxWidth";
    public static final String KEY_IMG_DEFAULT_FORMAT = "Agency.Img.DefaultFormat";
    public static final String KEY_IMG_FORCE_FORMAT = "Agency.Img.ForceFormat";
    /**
     * Comma-separated language codes; getLocales reads them with "de" as default and setLocales
     * writes them back.
     */
    public static final String KEY_LOCALES = "Agency.Locales";
    /**
     * Unlike the image and locale keys, this one is kept in the application properties, so the
     * remembered import folder is shared across projects.
     */
    public static final String KEY_LAST_IMPORT_LOCATION = "Agency.LastImportLocation";
    // additional export-options
    private static final String PRESERVE_ESTATE_ID = "agency.preserveEstateId";
    /**
     * Static, so the remembered folders are shared by every instance; the setters are
     * synchronized, the getters read the fields directly.
     */
    private static File lastImageLocation = null;
    private static File lastExportLocation = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public HelpSet createHelpSet() throws HelpSetException {
        // Looks the help set up on the classpath below PLUGIN_RES_PATH; getResource returns null
        // if the file is not bundled.
        URL hsURL = getClass().getResource(PLUGIN_RES_PATH + "help/help.hs");
        HelpSet hs = new HelpSet(null, hsURL);
        return hs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JMenu createMenu() {
        // Menu items wrap actions looked up by name in the action map, which the application
        // framework keys by @Action method name, so these strings must match the method names
        // below.
        final JMenu m = new JMenu(getResourceMap().getString("Title"));
        m.add(new JMenuItem(getActionMap().get("doShowAgencyProfile")));
        m.add(new JMenuItem(getActionMap().get("doShowAgencyEstates")));
        m.add(new JMenuItem(getActionMap().get("doShowAgencyExport")));
        m.add(new JMenuItem(getActionMap().get("doShowAgencyContacts")));
        m.addSeparator();

        // The name is set before injectComponent because the resource map finds the menu's text
        // and icon by component name.
        final JMenu importMenu = new JMenu();
        importMenu.setName("importMenu");
        getResourceMap().injectComponent(importMenu);
        importMenu.add(new JMenuItem(getActionMap().get("doImportIDXCsv")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportImmobiliare")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportImmoXml")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportIS24Csv")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportIS24Xml")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportKyero")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportOpenEstateXml")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportOpenImmoXml")));
        importMenu.addSeparator();
        // The FTP import opens its own dialog instead of a file chooser, which is why it sits
        // apart after a separator.
        importMenu.add(new JMenuItem(getActionMap().get("doImportViaLocalFtp")));
        m.add(importMenu);

        m.add(new JMenuItem(getActionMap().get("doTableExport")));
        return m;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public java.util.List<ImmoToolSetupPanel> createSetupPanels() {
        // Adds the three agency panels after whatever the base class supplies, in the order they
        // are shown.
        List<ImmoToolSetupPanel> panels = super.createSetupPanels();
        panels.add(new AgencySetupGeneralPanel());
        panels.add(new AgencySetupLanguagePanel());
        panels.add(new AgencySetupGeoPanel());
        return panels;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JXTaskPane createTaskPane() {
        // Offers only the four panel actions; imports and the table export are reachable from the
        // menu alone.
        final JXTaskPane taskPane = new JXTaskPane();
        taskPane.setTitle(getResourceMap().getString("Title"));
        taskPane.add(getActionMap().get("doShowAgencyProfile"));
        taskPane.add(getActionMap().get("doShowAgencyEstates"));
        taskPane.add(getActionMap().get("doShowAgencyExport"));
        taskPane.add(getActionMap().get("doShowAgencyContacts"));
        return taskPane;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroy() {
        // clear geo-caches
        GeoDb.clearCaches();
    }

    /**
     * Imports an IDX-CSV file. The other file-based import actions below repeat this pattern:
     * choose a file, remember its folder, then run an AgencyImportTask in a task dialog that
     * loads, asks for settings, converts and imports.
     */
    @Action
    public void doImportIDXCsv() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            // Directories must pass so the user can navigate; extensions are lower-cased first, so
            // "DATA.CSV" is accepted too.
            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".csv"))
                        || (f.getName().toLowerCase().endsWith(".txt"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "IDX-CSV (*.txt, *.csv, *.zip)";
            }
        });
        // Selecting "<dir>/." makes the chooser open inside the remembered folder; with no
        // remembered folder the chooser keeps its default start.
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        // Closing or cancelling the chooser ends the action without creating a task.
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // Stores the folder of the chosen file, so the next import of any format starts there.
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        // Captured as a final local so the anonymous task can read messages from its worker and
        // callback methods.
        final ResourceMap resourceMap = getResourceMap();
        // The instance initializer sets the title shown in the task dialog before the task runs.
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import IDX-CSV...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                // Both ".txt" and ".csv" are accepted; a null result means no such file was found,
                // and the thrown exception reaches failed(), which shows an error dialog.
                final File csvFile = openImportFile(".txt", ".csv");
                if (csvFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // A null dialog means the user cancelled; returning null makes succeeded() show
                // the "nothing imported" message instead of a summary.
                final AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 5);
                if (dialog == null) {
                    return null;
                }
                // Logs the chosen settings before conversion, so they are recorded even if the
                // conversion fails.
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                // The CSV reader fills an empty TransferImpl in place instead of returning a new
                // one.
                TransferImpl transfer = new TransferImpl();
                IDXCsvReader reader = new IDXCsvReader(dialog);
                reader.read(csvFile, transfer);
                setMessage(resourceMap.getString("message.doImport"));
                // Hands over the status, delete method and ignore-update choice from the dialog;
                // the returned result feeds the summary in succeeded().
                return importTransfer(transfer, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                // Calls the base handler first, then shows the error dialog with the localized
                // message and the cause.
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            // Searches three places for an attachment: directly inside importFile, in a type
            // folder inside it, and in a type folder beside it. For importFile "/in/x" and image
            // "a.jpg" the candidates are "/in/x/a.jpg", "/in/x/images/a.jpg" and
            // "/in/images/a.jpg".
            @Override
            protected File lookupAttachmentFile(final EstateAttachmentImpl attachment, File importFile) {
                try {
                    String attachedFileName = attachment.getFileAsName();
                    File attachedFile = new File(importFile.getAbsolutePath() + File.separator + attachedFileName);
                    // A candidate counts only if its canonical path lies inside the folder it was
                    // built from and it is a regular file; otherwise the next location is tried.
                    if (isInsideDirectory(importFile, attachedFile) && attachedFile.isFile()) {
                        return attachedFile;
                    } else {
                        String directoryName = null;
                        // The IDX-CSV schema sorts the name by extension into "doc", "images" or
                        // "movies"; a name of no known kind returns null once the first candidate
                        // has failed.
                        if (IDXCSVSchema.isDocument(attachedFileName)) {
                            directoryName = "doc";
                        } else if (IDXCSVSchema.isImage(attachedFileName)) {
                            directoryName = "images";
                        } else if (IDXCSVSchema.isMovie(attachedFileName)) {
                            directoryName = "movies";
                        } else {
                            return null;
                        }
                        File attachedDir = new File(importFile.getAbsolutePath() + File.separator + directoryName);
                        attachedFile = new File(attachedDir.getAbsolutePath() + File.separator + attachedFileName);
                        if (isInsideDirectory(attachedDir, attachedFile) && attachedFile.isFile()) {
                            return attachedFile;
                        } else {
                            // Last fallback: the type folder next to importFile, in importFile's
                            // parent directory.
                            attachedDir = new File(importFile.getParentFile().getAbsolutePath() + File.separator + directoryName);
                            attachedFile = new File(attachedDir.getAbsolutePath() + File.separator + attachedFileName);
                            if (isInsideDirectory(attachedDir, attachedFile) && attachedFile.isFile()) {
                                return attachedFile;
                            } else {
                                return null;
                            }
                        }
                    }
                } catch (Exception ex) {
                    AgencyPlugin.LOGGER.warn("Can't lookup attached file!");
                    AgencyPlugin.LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    return null;
                }
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                // Auto-close is switched off so the task dialog stays open as parent of the result
                // dialog.
                getTaskDialog().setAutoCloseSelected(false);
                // A summary appears only when at least one entity was counted; a null result or a
                // total of 0 shows "message.nothingImported".
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        // Runs the task inside a progress dialog; the chooser part above has already run on the
        // calling thread.
        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports an Immobiliare feed. Unlike the CSV imports, the XML is unmarshalled before the
     * settings dialog, so a file that cannot be parsed fails before the user is asked anything.
     */
    @Action
    public void doImportImmobiliare() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "Immobiliare-XML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import Immobiliare-XML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                File xmlFile = openImportFile(".xml");
                if (xmlFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // The cast expects a Feed root object; any other root type raises a
                // ClassCastException that ends in failed().
                Feed feed = (Feed) ImmobiliareUtils.createUnmarshaller().unmarshal(xmlFile);
                AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 2);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                // The reader is built with the dialog so its conversion can follow the chosen
                // settings.
                TransferImpl transfer = new ImmobiliareReader(dialog).readTransfer(feed);
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transfer, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports ImmoXML; same flow as the Immobiliare import with an Immoxml root object.
     */
    @Action
    public void doImportImmoXml() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "ImmoXML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import ImmoXML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                File xmlFile = openImportFile(".xml");
                if (xmlFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // Unmarshalled before the dialog, so a malformed file is reported without showing
                // the settings dialog.
                Immoxml transfer = (Immoxml) ImmoXmlUtils.createUnmarshaller().unmarshal(xmlFile);

                AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 2);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                // Converts the bound Immoxml tree into the common TransferImpl that importTransfer
                // takes.
                TransferImpl transferImpl = new ImmoXmlReader(dialog).readTransfer(transfer);
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transferImpl, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports an IS24-CSV file with the same flow as the IDX-CSV import, but without a custom
     * lookupAttachmentFile.
     */
    @Action
    public void doImportIS24Csv() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".csv"))
                        || (f.getName().toLowerCase().endsWith(".txt"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "IS24-CSV (*.txt, *.csv, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import IS24-CSV...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                // Accepts ".txt" or ".csv" from the chosen file; null means none was found and
                // ends in the error dialog.
                final File csvFile = openImportFile(".txt", ".csv");
                if (csvFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                final AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 4);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                // As with IDX-CSV, the reader writes into a fresh TransferImpl passed to it.
                TransferImpl transfer = new TransferImpl();
                IS24CsvReader reader = new IS24CsvReader(dialog);
                reader.read(csvFile, transfer);
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transfer, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports IS24-XML; here the unmarshaller yields a JAXBElement wrapper instead of a plain root
     * object.
     */
    @Action
    public void doImportIS24Xml() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "IS24-XML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import IS24-XML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                File xmlFile = openImportFile(".xml");
                if (xmlFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // The raw JAXBElement is unwrapped later with getValue() and cast to
                // ImmobilienTransferTyp before conversion.
                JAXBElement transfer = (JAXBElement) IS24XmlUtils.createUnmarshaller().unmarshal(xmlFile);
                AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 3);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                // A root value of another type fails with a ClassCastException, which reaches
                // failed().
                TransferImpl transferImpl = new IS24XmlReader(dialog).readTransfer((ImmobilienTransferTyp) transfer.getValue());
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transferImpl, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports Kyero XML with the same unmarshal, dialog, convert and import sequence.
     */
    @Action
    public void doImportKyero() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "Kyero-XML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import Kyero-XML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                File xmlFile = openImportFile(".xml");
                if (xmlFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // The root must bind to Root; the cast fails for other documents and the error
                // dialog is shown.
                Root transfer = (Root) KyeroUtils.createUnmarshaller().unmarshal(xmlFile);
                AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 7);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                TransferImpl transferImpl = new KyeroReader(dialog).readTransfer(transfer);
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transferImpl, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports OpenEstate XML, which can hold either a whole agency or a transfer; the root element
     * name picks the path.
     */
    @Action
    public void doImportOpenEstateXml() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "OpenEstate-XML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import OpenEstate-XML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                // Parsed into a dom4j Document instead of bound classes, because the root element
                // decides which model class reads it.
                Document xmlDoc = openImportFileAsDocument();
                if (xmlDoc == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // Root "Agency" goes through AgencyImpl and importAgency, root "Transfer" through
                // TransferImpl and importTransfer; any other name throws before the settings
                // dialog is shown.
                String entityName = xmlDoc.getRootElement().getName();
                if ("Agency".equals(entityName)) {
                    AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 0);
                    if (dialog == null) {
                        return null;
                    }
                    logDialogSettings(dialog);
                    setMessage(resourceMap.getString("message.doConvert") + " (agency)");
                    // AgencyImpl reads the parsed document directly; no separate reader class is
                    // involved.
                    AgencyImpl agency = new AgencyImpl(xmlDoc);
                    setMessage(resourceMap.getString("message.doImport"));
                    return importAgency(agency, dialog.getSelectedStatus(),
                            dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
                } else if ("Transfer".equals(entityName)) {
                    AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 0);
                    if (dialog == null) {
                        return null;
                    }
                    logDialogSettings(dialog);
                    setMessage(resourceMap.getString("message.doConvert") + " (transfer)");
                    TransferImpl transfer = new TransferImpl(xmlDoc);
                    setMessage(resourceMap.getString("message.doImport"));
                    return importTransfer(transfer, dialog.getSelectedStatus(),
                            dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
                } else {
                    throw new Exception("unsupported xml-element on root: " + entityName);
                }
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Imports OpenImmo XML, read through a helper that ignores XML namespaces.
     */
    @Action
    public void doImportOpenImmoXml() {
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText(getResourceMap().getString("label.importFile"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || (f.getName().toLowerCase().endsWith(".xml"))
                        || (f.getName().toLowerCase().endsWith(".zip"));
            }

            @Override
            public String getDescription() {
                return "OpenImmo-XML (*.xml, *.zip)";
            }
        });
        File importDir = getLastImportLocation();
        if (importDir != null) {
            fc.setSelectedFile(new File(importDir.getAbsolutePath() + File.separator + "."));
        }
        if (fc.showOpenDialog(ImmoToolApp.getApplication().getMainFrame()) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        setLastImportLocation(fc.getSelectedFile().getParentFile());

        final ResourceMap resourceMap = getResourceMap();
        final AgencyImportTask task = new AgencyImportTask(fc.getSelectedFile()) {
            {
                setTitle("Import OpenImmo-XML...");
            }

            @Override
            protected AgencyImportTask.ImportResult executeTask()
                    throws Exception {
                setMessage(resourceMap.getString("message.doLoad", getImportFile().getPath()));
                File xmlFile = openImportFile(".xml");
                if (xmlFile == null) {
                    throw new Exception(resourceMap.getString("error.cantFindImportFile"));
                }
                // unmarshallWithoutNamespace lets files with or without a namespace declaration
                // bind to Openimmo.
                Openimmo transfer = (Openimmo) OpenImmoUtils.unmarshallWithoutNamespace(xmlFile);
                AgencyImportDialog dialog = showImportDialog(getTaskDialog(), 1);
                if (dialog == null) {
                    return null;
                }
                logDialogSettings(dialog);
                setMessage(resourceMap.getString("message.doConvert"));
                TransferImpl transferImpl = new OpenImmoReader(dialog).readTransfer(transfer);
                setMessage(resourceMap.getString("message.doImport"));
                return importTransfer(transferImpl, dialog.getSelectedStatus(),
                        dialog.getSelectedDeleteMethod(), dialog.isIgnoreUpdateSelected());
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.importFailed"), throwable);
            }

            @Override
            protected void succeeded(AgencyImportTask.ImportResult importResult) {
                super.succeeded(importResult);
                getTaskDialog().setAutoCloseSelected(false);
                ImmoToolUtils.showMessageInfoDialog((importResult != null && importResult.getTotalCount() >= 1)
                        ? importResult.writeSummary()
                        : resourceMap.getString("message.nothingImported"), getTaskDialog());
            }
        };

        ImmoToolTaskDialog.execute(task);
    }

    /**
     * Opens the FTP import dialog; it runs no task here, and any error while building the dialog
     * is logged and shown.
     */
    @Action
    public void doImportViaLocalFtp() {
        try {
            AgencyImportViaLocalFtpDialog dialog = new AgencyImportViaLocalFtpDialog();
            dialog.setVisible(true);
        } catch (Exception ex) {
            LOGGER.error("could not open ftp-import-dialog!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(getResourceMap().getString("error.cantOpenDialog"), ex);
        }
    }

    /**
     * When the contacts tab is already open, selectPanel focuses it and null is returned, so no
     * second panel is created.
     */
    @Action
    public Task doShowAgencyContacts() {
        if (ImmoToolUtils.selectPanel(AgencyContactTablePanel.getInstanceTabTitle())) {
            return null;
        }
        final AgencyContactTablePanel table = new AgencyContactTablePanel();
        ImmoToolUtils.showPanel(table);
        // The panel is shown at once and the returned search task is left to the action framework
        // to run.
        final Task task = table.doSearch();
        return task;
    }

    /**
     * Loads the estate table off the UI thread; the panel is shown only after loadPanel succeeds.
     */
    @Action
    public Task doShowAgencyEstates() {
        if (ImmoToolUtils.selectPanel(AgencyEstateTablePanel.getInstanceTabTitle())) {
            return null;
        }

        final AgencyEstateTablePanel panel = new AgencyEstateTablePanel();
        final ResourceMap resourceMap = getResourceMap();
        final Task task = new ImmoToolTask<AgencyEstateTablePanel>() {
            @Override
            protected AgencyEstateTablePanel executeTask() throws Exception {
                panel.loadPanel();
                return panel;
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantOpenEstateTable"), throwable);
            }

            @Override
            protected void succeeded(AgencyEstateTablePanel result) {
                super.succeeded(result);
                // Showing the panel comes first so the search started next fills a visible table.
                ImmoToolUtils.showPanel(result);
                // execute search too.
                ImmoToolUtils.executeTask(result.doSearch());
            }
        };
        return task;
    }

    /**
     * Refreshes the export panel in the background and shows it on success; an open tab is only
     * focused.
     */
    @Action
    public Task doShowAgencyExport() {
        if (ImmoToolUtils.selectPanel(AgencyExportPanel.getInstanceTabTitle())) {
            return null;
        }
        final AgencyExportPanel panel = new AgencyExportPanel();
        final ResourceMap resourceMap = getResourceMap();
        final Task task = new ImmoToolTask<TabComponent>() {
            @Override
            protected TabComponent executeTask() throws Exception {
                panel.refresh();
                return panel;
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantOpenExportTable"), throwable);
            }

            @Override
            protected void succeeded(TabComponent result) {
                super.succeeded(result);
                ImmoToolUtils.showPanel(result);
            }
        };
        return task;
    }

    /**
     * Loads agent data and logo from the plugin's root collection into a new profile panel in the
     * background.
     */
    @Action
    public Task doShowAgencyProfile() {
        if (ImmoToolUtils.selectPanel(AgencyProfilePanel.getInstanceTabTitle())) {
            return null;
        }
        final ResourceMap resourceMap = getResourceMap();
        final Task task = new ImmoToolTask<TabComponent>() {
            @Override
            protected TabComponent executeTask() throws Exception {
                Collection col = null;
                try {
                    AgencyProfilePanel result = new AgencyProfilePanel();
                    // An empty path opens the plugin's root collection, where the agent and logo
                    // resources live.
                    col = AgencyPluginUtils.openPluginCollection("");
                    result.loadAgent(AgencyAgent.loadAgent(col), AgencyAgent.loadLogo(col));
                    return result;
                } finally {
                    // The collection is closed whether loading succeeds or throws.
                    ImmoToolDbUtils.close(col);
                }
            }

            @Override
            protected void failed(Throwable throwable) {
                super.failed(throwable);
                ImmoToolUtils.showMessageErrorDialog(resourceMap.getString("error.cantOpenProfile"), throwable);
            }

            @Override
            protected void succeeded(TabComponent result) {
                super.succeeded(result);
                ImmoToolUtils.showPanel(result);
            }
        };
        return task;
    }

    /**
     * Exports estates to a CSV or XLS table: ask for filters and format, ask for a target file,
     * then build a matching export task that the framework runs.
     */
    @Action
    public Task doTableExport() {

        // Read before the dialogs so the save chooser starts in the folder used last time.
        final File exportLocation = getLastExportLocation();
        Task task = null;

        try {
            AgencyEstateExportDialog dialog = new AgencyEstateExportDialog();
            dialog.setVisible(true);
            // Any dialog status other than 2 ends the action with no task.
            if (dialog.getStatus() != 2) {
                return null;
            }

            final boolean exportAsCsv = dialog.isCsvExportSelected();
            final boolean exportAsXls = dialog.isXlsExportSelected();
            final Charset exportCharset = dialog.getSelectedCharset();
            final String exportAction = dialog.getSelectedEstateAction();
            final String exportStatus = dialog.getSelectedEstateStatus();
            final OpenEstateType exportType = dialog.getSelectedEstateType();
            final Locale exportLocale = dialog.getSelectedLanguage();

            // With neither format selected the thrown exception lands in the catch below, which
            // shows the setup error and returns null.
            if (!exportAsCsv && !exportAsXls) {
                throw new Exception("invalid export-mode!");
            }

            final JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(getResourceMap().getString("question.exportTableLocation"));
            fc.setApproveButtonText(getResourceMap().getString("label.exportFile"));
            // The suggested name comes from a resource pattern filled with the current time in
            // milliseconds; CSV is chosen when both formats are selected.
            String fileName = getResourceMap().getString((exportAsCsv) ? "label.exportFile.csv" : "label.exportFile.xls", System.currentTimeMillis());
            if (exportLocation == null) {
                fc.setSelectedFile(new File(fileName));
            } else {
                fc.setSelectedFile(new File(exportLocation.getAbsolutePath() + File.separator + fileName));
            }
            fc.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    // Only the chosen format's extension is shown; the flags are final locals so
                    // this filter can read them.
                    return f.isDirectory()
                            || (exportAsCsv && f.getName().toLowerCase().endsWith(".csv"))
                            || (exportAsXls && f.getName().toLowerCase().endsWith(".xls"));
                }

                @Override
                public String getDescription() {
                    if (exportAsCsv) {
                        return getResourceMap().getString("label.exportFile.csvFiles", "*.csv");
                    } else if (exportAsXls) {
                        return getResourceMap().getString("label.exportFile.xlsFiles", "*.xls");
                    }
                    return null;
                }
            });
            // The save dialog has no parent frame; cancelling returns null before any task exists.
            if (fc.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
                return null;
            }

            final ResourceMap resourceMap = getResourceMap();
            final File outputFile = fc.getSelectedFile();
            // Remembers the folder of the chosen file for the next table export.
            setLastExportLocation(outputFile.getParentFile());
            // CSV is checked first, so with both flags set only a CSV task is built.
            if (exportAsCsv) {
                task = new AgencyEstateExportCsvTask(outputFile, exportCharset, exportType, exportAction, exportStatus, exportLocale) {
                    @Override
                    protected void failed(Throwable throwable) {
                        super.failed(throwable);
                        ImmoToolUtils.showMessageErrorDialog(
                                resourceMap.getString("error.exportFailed"), throwable);
                    }

                    @Override
                    protected void succeeded(Long result) {
                        // The Long result is passed into the success message as its format
                        // argument.
                        super.succeeded(result);
                        ImmoToolUtils.showMessageInfoDialog(
                                resourceMap.getString("message.successfulExported", result),
                                ImmoToolApp.getApplication().getMainFrame());
                    }
                };
            } else if (exportAsXls) {
                task = new AgencyEstateExportXlsTask(outputFile, exportCharset, exportType, exportAction, exportStatus, exportLocale) {
                    @Override
                    protected void failed(Throwable throwable) {
                        super.failed(throwable);
                        ImmoToolUtils.showMessageErrorDialog(
                                resourceMap.getString("error.exportFailed"), throwable);
                    }

                    @Override
                    protected void succeeded(Long result) {
                        super.succeeded(result);
                        ImmoToolUtils.showMessageInfoDialog(
                                resourceMap.getString("message.successfulExported", result),
                                ImmoToolApp.getApplication().getMainFrame());
                    }
                };
            } else {
                throw new Exception("Can't create export task!");
            }
        } catch (Exception ex) {
            LOGGER.error("export-error!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    getResourceMap().getString("error.exportSetupFailed"), ex);
        }

        // Null here means cancelled or failed setup; otherwise the framework runs the returned
        // task.
        return task;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void exportDatabase(final File pluginExportDirectory,
            final ImmoToolDb db, final ImmoToolProject project,
            final JOptionFileChooser chooser,
            final ImmoToolTask.Callback callback)
            throws ImmoToolException {

        // Creates a plugin folder and its subfolders inside the export directory, then writes each
        // data section; mkdir creates one level only, so pluginExportDirectory must already exist.
        File pluginDir = new File(pluginExportDirectory.getAbsolutePath() + File.separator + "OpenEstate-Tool-Agency");
        if (!pluginDir.exists()) {
            if (!pluginDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + pluginDir.getAbsolutePath());
            }
        }

        // Each target folder is created only if missing, and a failed mkdir aborts the export
        // before any data is written.
        File exposeDir = new File(pluginDir.getAbsolutePath() + File.separator + "exposes");
        if (!exposeDir.exists()) {
            if (!exposeDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + exposeDir.getAbsolutePath());
            }
        }

        File exportInterfaceDir = new File(pluginDir.getAbsolutePath() + File.separator + "exports");
        if (!exportInterfaceDir.exists()) {
            if (!exportInterfaceDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + exportInterfaceDir.getAbsolutePath());
            }
        }

        File exportSummaryDir = new File(pluginDir.getAbsolutePath() + File.separator + "export_history");
        if (!exportSummaryDir.exists()) {
            if (!exportSummaryDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + exportSummaryDir.getAbsolutePath());
            }
        }

        File exportChangesDir = new File(pluginDir.getAbsolutePath() + File.separator + "export_changes");
        if (!exportChangesDir.exists()) {
            if (!exportChangesDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + exportChangesDir.getAbsolutePath());
            }
        }

        File exportPublishingsDir = new File(pluginDir.getAbsolutePath() + File.separator + "export_publishings");
        if (!exportPublishingsDir.exists()) {
            if (!exportPublishingsDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + exportPublishingsDir.getAbsolutePath());
            }
        }

        File contactsDir = new File(pluginDir.getAbsolutePath() + File.separator + "contacts");
        if (!contactsDir.exists()) {
            if (!contactsDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + contactsDir.getAbsolutePath());
            }
        }

        File estatesDir = new File(pluginDir.getAbsolutePath() + File.separator + "estates");
        if (!estatesDir.exists()) {
            if (!estatesDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + estatesDir.getAbsolutePath());
            }
        }

        File filesDir = new File(pluginDir.getAbsolutePath() + File.separator + "estate_files");
        if (!filesDir.exists()) {
            if (!filesDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + filesDir.getAbsolutePath());
            }
        }

        File geoDir = new File(pluginDir.getAbsolutePath() + File.separator + "geodata");
        if (!geoDir.exists()) {
            if (!geoDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + geoDir.getAbsolutePath());
            }
        }

        // One timestamp text, formatted in the default locale, is reused as the comment of every
        // properties XML file written below.
        final String comment = "exported at " + java.text.DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(new Date());

        // read advanced options
        final boolean preserveEstateId = ((JCheckBox) chooser.getOptionComponent(com.jallalio.openestate.tool.agency.AgencyPlugin.PRESERVE_ESTATE_ID)).isSelected();

        // Shared by all sections and reset to null before each one, so each finally block closes
        // only what its own section opened.
        Collection col;
        OutputStream outputStream;
        Writer fw;

        // save agent
        col = null;
        fw = null;
        outputStream = null;
        // The agent XML and logo go into the export directory itself, not into the plugin
        // subfolder.
        try {
            if (callback != null) {
                callback.setMessage("> /" + AgencyPlugin.DB_RESOURCE_AGENT);
            }
            col = AgencyPluginUtils.openPluginCollection(db, "");
            AgencyAgent agent = AgencyAgent.loadAgent(col);
            // The writer uses UTF-8 explicitly instead of the platform encoding.
            fw = new OutputStreamWriter(new FileOutputStream(new File(pluginExportDirectory.getAbsolutePath() + File.separator + AgencyPlugin.DB_RESOURCE_AGENT)), "UTF-8");
            OpenEstateUtils.serializeToXML(agent, fw, false);
            // A null stream means there is no logo, and then no logo file is written.
            InputStream in = AgencyAgent.loadLogoAsStream(col);
            if (in != null) {
                outputStream = new FileOutputStream(new File(pluginExportDirectory.getAbsolutePath() + File.separator + AgencyPlugin.DB_RESOURCE_AGENT_LOGO));
                IOUtils.copy(in, outputStream);
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save agent!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save agent!", ex);
        } finally {
            IOUtils.closeQuietly(fw);
            IOUtils.closeQuietly(outputStream);
            ImmoToolDbUtils.close(col);
        }

        // save geo-data
        col = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_GEO);
            // Each geo resource is written as text with an explicit UTF-8 declaration, and the
            // bytes are encoded as UTF-8 to match it.
            for (final String resName : col.listResources()) {
                if (callback != null) {
                    callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_GEO + "/" + resName);
                }
                try {
                    final XMLResource res = ImmoToolDbUtils.loadXMLResource(col, resName);
                    // Each geo resource becomes a file of the same name in the geodata folder,
                    // prefixed with the XML declaration and a line break.
                    FileUtils.writeStringToFile(new File(geoDir.getAbsolutePath() + File.separator + resName),
                            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + SystemUtils.LINE_SEPARATOR + (String) res.getContent(),
                            "UTF-8");
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save geodata from '" + resName + "'");
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    // Wrapping names the failing resource; the outer catch then adds its own
                    // message and rethrows it as an ImmoToolException.
                    throw new Exception("Can't save geodata from '" + resName + "'", ex);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save geodata!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save geodata!", ex);
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // save expose setups
        col = null;
        // Writes every PdfSetup as "<id>.xml" properties and, where a template exists, the
        // template as "<id>.pdf" in the exposes folder.
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_PDF);
            final List<PdfSetup> setups = PdfSetup.loadSetups(col);
            for (final PdfSetup setup : setups) {
                InputStream tplIn = null;
                OutputStream propOut = null;
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_PDF + "/Pdf." + setup.getId() + ".xml");
                    }
                    Properties p = new Properties();
                    setup.save(p);
                    propOut = new FileOutputStream(new File(exposeDir.getAbsolutePath() + File.separator + setup.getId() + ".xml"));
                    p.storeToXML(propOut, comment);
                    propOut.flush();
                    // The stream is closed here so the same variable can be reused for the PDF
                    // file; the finally block closes whichever stream is still open.
                    propOut.close();

                    // A null template stream means the setup has no stored template, so only its
                    // XML is written.
                    tplIn = PdfSetup.loadTemplateAsStream(setup.getId(), col);
                    if (tplIn != null) {
                        propOut = new FileOutputStream(new File(exposeDir.getAbsolutePath() + File.separator + setup.getId() + ".pdf"));
                        if (callback != null) {
                            callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_PDF + "/Pdf." + setup.getId() + ".pdf");
                        }
                        IOUtils.copy(tplIn, propOut);
                        propOut.flush();
                        propOut.close();
                    }
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save expose setup #" + setup.getId());
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    throw new Exception("Can't save expose setup #" + setup.getId(), ex);
                } finally {
                    IOUtils.closeQuietly(tplIn);
                    IOUtils.closeQuietly(propOut);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save expose setups!");
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save expose setups!", ex);
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // save export interfaces
        col = null;
        // For each export interface, writes its settings, then its "published" and "changed" lists
        // into their own folders under the interface id.
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_EXPORTS);
            final List<AgencyExportInterface> setups = AgencyExportInterface.loadExportInterfaces(col);
            for (final AgencyExportInterface i : setups) {
                OutputStream propOut = null;
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_EXPORTS + "/ExportInterface." + i.getId() + ".xml");
                    }
                    Properties p = new Properties();
                    i.save(p);
                    propOut = new FileOutputStream(new File(exportInterfaceDir.getAbsolutePath() + File.separator + i.getId() + ".xml"));
                    p.storeToXML(propOut, comment);
                    propOut.flush();
                    propOut.close();
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save export interface #" + i.getId());
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    throw new Exception("Can't save export interface #" + i.getId(), ex);
                } finally {
                    IOUtils.closeQuietly(propOut);
                }

                // export publishings
                try {
                    // These inner blocks have no catch, so a failure here skips the per-interface
                    // message and goes straight to the outer "Can't save export interfaces!"
                    // handler.
                    AgencyExportList exportList = AgencyExportList.loadExportList(i.getId(), "published", col);
                    if (exportList != null) {
                        Properties p = new Properties();
                        exportList.save(p);
                        // A null list means none is stored for this interface and no file is
                        // written.
                        propOut = new FileOutputStream(new File(
                                exportPublishingsDir.getAbsolutePath() + File.separator + i.getId() + ".xml"));
                        p.storeToXML(propOut, comment);
                        propOut.flush();
                        propOut.close();
                    }
                } finally {
                    IOUtils.closeQuietly(propOut);
                }

                // export changes
                try {
                    AgencyExportList exportList = AgencyExportList.loadExportList(i.getId(), "changed", col);
                    if (exportList != null) {
                        Properties p = new Properties();
                        exportList.save(p);
                        propOut = new FileOutputStream(new File(
                                exportChangesDir.getAbsolutePath() + File.separator + i.getId() + ".xml"));
                        p.storeToXML(propOut, comment);
                        propOut.flush();
                        propOut.close();
                    }
                } finally {
                    IOUtils.closeQuietly(propOut);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save export interfaces!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save export interfaces!", ex);
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // save export histories
        col = null;
        // Writes each export summary as properties XML named by its id in the export_history
        // folder.
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_EXPORT_SUMMARIES);
            List<Long> setups = AgencyExportSummary.loadExportSummaryIds(col);
            for (Long id : setups) {
                OutputStream propOut = null;
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_EXPORT_SUMMARIES + "/" + id + ".xml");
                    }
                    AgencyExportSummary summary = AgencyExportSummary.loadExportSummary(id, col);
                    if (summary == null) {
                        // A missing summary is skipped; continue still runs the finally block.
                        continue;
                    }
                    Properties p = new Properties();
                    summary.save(p);
                    propOut = new FileOutputStream(new File(exportSummaryDir.getAbsolutePath() + File.separator + summary.getId() + ".xml"));
                    p.storeToXML(propOut, comment);
                    propOut.flush();
                    propOut.close();
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save export history #" + id);
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    throw new Exception("Can't save export history #" + id, ex);
                } finally {
                    IOUtils.closeQuietly(propOut);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save export histories!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save export histories!", ex);
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // save contacts
        col = null;
        // Only resources named "AgentContact.<id>.xml" are exported; for "AgentContact.42.xml" the
        // split gives ["AgentContact", "42", "xml"] and the second-to-last part, 42, is the id.
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_CONTACTS);
            for (final String resName : col.listResources()) {
                Long id = 0l;
                try {
                    if (resName.startsWith("AgentContact.") && resName.endsWith(".xml")) {
                        if (callback != null) {
                            callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_CONTACTS + "/" + resName);
                        }
                        String[] s = resName.split("\\.");
                        // A non-numeric id part throws NumberFormatException, which aborts the
                        // export through the per-contact catch.
                        id = Long.valueOf(s[s.length - 2]);
                        AgencyContact entity = AgencyContact.loadContact(id, col);
                        if (entity == null) {
                            continue;
                        }

                        // The writer is assigned to the shared variable and closed in this
                        // iteration's finally block, so each contact file is closed before the
                        // next one is opened.
                        fw = new OutputStreamWriter(new FileOutputStream(new File(contactsDir.getAbsolutePath() + File.separator + entity.getIdNr() + ".xml")), "UTF-8");
                        // The output file is named by the entity's getIdNr, not by the resource
                        // name.
                        OpenEstateUtils.serializeToXML(entity, fw, false);
                    }
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save contact '" + resName + "'!");
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    throw new Exception("Can't save contact '" + resName + "'!", ex);
                } finally {
                    // Closes the shared writer after each resource, including those skipped by the
                    // name check.
                    IOUtils.closeQuietly(fw);
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save contacts!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save contacts!", ex);
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // save estates and corresponding files
        col = null;
        // Two collections are open in this section, estates and their files; both are closed in
        // the final block.
        Collection fileCol = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_ESTATES);
            fileCol = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_ESTATE_FILES);
            // public ids, that are already used by exported estates
            final List<String> estatePublicIds = new ArrayList<String>();
            // Only "Estate.<id>.xml" resources are handled; others are skipped before any parsing.
            for (final String resName : col.listResources()) {
                if (!resName.startsWith("Estate.") || !resName.endsWith(".xml")) {
                    continue;
                }
                AgencyEstate estate = null;
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_ESTATES + "/" + resName);
                    }
                    final String[] s = resName.split("\\.");
                    final Long id = Long.valueOf(s[s.length - 2]);
                    estate = AgencyEstate.loadEstate(id, col);
                    if (estate == null) {
                        continue;
                    }
                    // An estate with no language list gets its title languages, so the exported
                    // file always names its languages when titles exist.
                    if (estate.getLanguages().isEmpty()) {
                        estate.getLanguages().addAll(Arrays.asList(estate.getTitleLanguages()));
                    }

                    // Public id = database id, with the trimmed original appended after a slash
                    // when present: id 17 with "A-5" gives "17/A-5", a blank one gives "17". If
                    // the combined id is already taken, setPublicId is not called and the estate
                    // keeps its original value.
                    if (preserveEstateId) {
                        String publicId = String.valueOf(id);
                        String orgPublicId = estate.getPublicId();
                        if (!StringUtils.isBlank(orgPublicId)) {
                            publicId += "/" + orgPublicId.trim();
                        }

                        if (!estatePublicIds.contains(publicId)) {
                            estate.setPublicId(publicId);
                            estatePublicIds.add(publicId);
                        }
                    } else {
                        // Without the option a blank or repeated public id is cleared to null; the
                        // first estate listed keeps it. Two estates both with "X" export as "X"
                        // and null.
                        String publicId = estate.getPublicId();
                        if (StringUtils.isBlank(publicId) || estatePublicIds.contains(publicId)) {
                            estate.setPublicId(null);
                        } else {
                            estatePublicIds.add(publicId);
                        }
                    }

                    // This writer is closed in this iteration's finally block, before the next
                    // estate file is opened.
                    fw = new OutputStreamWriter(new FileOutputStream(new File(estatesDir.getAbsolutePath() + File.separator + estate.getIdNr() + ".xml")), "UTF-8");
                    // Serializes the modified estate; the public id change exists only in memory
                    // and is written only to this export file.
                    OpenEstateUtils.serializeToXML(estate, fw, false);
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save estate '" + resName + "'!");
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    throw new Exception("Can't save estate '" + resName + "'!", ex);
                } finally {
                    // Runs after every estate, so the file is closed before the attachment loop
                    // starts.
                    IOUtils.closeQuietly(fw);
                }

                // Created lazily, so a folder per estate appears only when it has at least one
                // named attachment.
                File dir = null;
                // The raw double cast turns the attachment list into EstateAttachmentImpl elements
                // for the loop.
                for (EstateAttachmentImpl attEntity : (List<EstateAttachmentImpl>) (List) estate.getAttachments()) {
                    // Attachments whose isName() is false, or whose file name is null, are skipped
                    // and not copied.
                    if (!attEntity.isName()) {
                        continue;
                    }
                    String fname = attEntity.getFileAsName();
                    if (fname == null) {
                        continue;
                    }
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_ESTATE_FILES + "/" + estate.getIdNr() + "/" + fname);
                    }
                    if (dir == null) {
                        dir = new File(filesDir.getAbsolutePath() + File.separator + estate.getIdNr());
                        if (!dir.exists()) {
                            if (!dir.mkdir()) {
                                throw new Exception("Can't create directory: " + dir.getAbsolutePath());
                            }
                        }
                    }
                    try {
                        File attachmentFile = new File(dir.getAbsolutePath() + File.separator + fname);
                        // The canonical path of the target must lie inside the estate's folder; a
                        // name that resolves elsewhere throws and aborts the export.
                        if (!isInsideDirectory(dir, attachmentFile)) {
                            throw new Exception("Invalid attachment name: " + fname);
                        }
                        // Copies the stored data for this estate id and file name from the files
                        // collection into the target file.
                        AgencyEstate.loadAttachmentIntoFile(attachmentFile, estate.getIdNr(), fname, fileCol);
                    } catch (Exception ex) {
                        if (callback != null) {
                            callback.setMessage("> Can't save attachment '" + fname + "' for estate #" + estate.getIdNr());
                            callback.setMessage("> " + ex.getLocalizedMessage());
                        }
                        // Any attachment failure ends the whole estate section, and with it the
                        // export.
                        throw new Exception("Can't save attachment '" + fname + "' for estate #" + estate.getIdNr(), ex);
                    }
                }
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save estates!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save estates!", ex);
        } finally {
            // The file collection is closed before the estate collection.
            ImmoToolDbUtils.close(fileCol);
            ImmoToolDbUtils.close(col);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, JOptionFileChooser.OptionField> getExportDatabaseSettings() {
        // Supplies extra options for the database export dialog; the map key is what
        // exportDatabase uses to find the checkbox again.
        final Map<String, JOptionFileChooser.OptionField> res = new HashMap<String, JOptionFileChooser.OptionField>();

        // preserve estate ID
        final JCheckBox translateBox = new JCheckBox();
        // The name must be set before injection, since the resource map finds the checkbox text by
        // component name.
        translateBox.setName("preserveEstateIdBox");
        getResourceMap().injectComponent(translateBox);
        // The first OptionField argument is null; the checkbox carries the visible text.
        res.put(com.jallalio.openestate.tool.agency.AgencyPlugin.PRESERVE_ESTATE_ID, new JOptionFileChooser.OptionField(
                null, translateBox));

        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BufferedImage getIcon() {
        BufferedImage icon;
        try {
            // The icon path comes from the resource key "Plugin.Icon"; if the resource is missing,
            // ImageIO.read gets null and throws, and the catch returns a null icon.
            icon = ImageIO.read(this.getClass().getResourceAsStream(getResourceMap().getString("Plugin.Icon")));
        } catch (Exception ex) {
            LOGGER.error("could not load plugin-icon!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            icon = null;
        }
        return icon;
    }

    /**
     * Get the default encoding of converted attachment-images.
     *
     * @return default encoding of converted attachment-images, like JPG or PNG
     */
    public static String getImgDefaultFormat() {
        // Defaults to "JPG" when the project has no value.
        return ImmoToolApp.getApplication().getProject().getProperty(KEY_IMG_DEFAULT_FORMAT, "JPG");
    }

    /**
     * Get the max height of scaled attachment-images.
     *
     * @return max height of scaled attachment-images in pixel
     */
    public static int getImgMaxHeight() {
        // Defaults to 600 pixels when not set in the project.
        return ImmoToolApp.getApplication().getProject().getPropertyAsInteger(KEY_IMG_MAXHEIGHT, 600);
    }

    /**
     * Get the max width of scaled attachment-images.
     *
     * @return max width of scaled attachment-images in pixel
     */
    public static int getImgMaxWidth() {
        // Defaults to 800 pixels when not set in the project.
        return ImmoToolApp.getApplication().getProject().getPropertyAsInteger(KEY_IMG_MAXWIDTH, 800);
    }

    /**
     * Get the instance of the {@link AgencyPlugin} that is installed within the
     * current project.
     *
     * @return the {@link AgencyPlugin} instance
     */
    public static AgencyPlugin getInstance() {
        // Returns whatever the project registered under PLUGIN_NAME; the cast fails if another
        // type is stored under that name.
        return (com.jallalio.openestate.tool.agency.AgencyPlugin) ImmoToolApp.getApplication().getProject().getPlugin(com.jallalio.openestate.tool.agency.AgencyPlugin.PLUGIN_NAME);
    }

    public static File getLastExportLocation() {
        return lastExportLocation;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A separator is appended so
     * a sibling with a common prefix fails: for dir "/data/imp", file "/data/import/x" does not
     * start with "/data/imp/". The directory itself also fails, since "/data/imp" lacks the
     * trailing separator.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    public static File getLastImageLocation() {
        return lastImageLocation;
    }

    /**
     * A blank stored value, or a path that is no longer a directory, gives null, so callers never
     * get a missing folder.
     */
    public static File getLastImportLocation() {
        String importLocation = ImmoToolApp.getApplicationProperties().getProperty(KEY_LAST_IMPORT_LOCATION, "");
        if (importLocation == null || importLocation.trim().length() == 0) {
            return null;
        }
        File res = new File(importLocation);
        return (res.isDirectory()) ? res : null;
    }

    /**
     * Get the locales, that are supported by the project.
     *
     * @return locales, that are supported by the project
     */
    public static Locale[] getLocales() {
        // Splits the stored string on commas and builds one Locale per part: "de,en" yields two
        // locales, and the default "de" yields one.
        List<Locale> res = new ArrayList<Locale>();
        String s = ImmoToolApp.getApplication().getProject().getProperty(KEY_LOCALES, "de");
        for (String l : s.trim().split(",")) {
            res.add(OpenEstateUtils.buildLocale(l));
        }
        return res.toArray(new Locale[res.size()]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final URI getURI() {
        // A malformed PLUGIN_URL is wrapped in a RuntimeException, because the overridden method
        // declares no checked exception.
        try {
            return new URL(PLUGIN_URL).toURI();
        } catch (Exception ex) {
            throw new RuntimeException("could not load plugin-url: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getName() {
        return com.jallalio.openestate.tool.agency.AgencyPlugin.PLUGIN_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasOptions() {
        // No options dialog is offered, which matches the empty openOptions below.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(Object... components) {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initDatabase(ImmoToolDb db, ImmoToolProject project, ImmoToolTask.Callback callback)
            throws ImmoToolException {
        // Base initialization runs first; then each collection is opened, created when missing,
        // and closed, in a fixed order.
        super.initDatabase(db, project, callback);

        Collection col = null;
        try {
            ImmoToolApp app = ImmoToolApp.getApplication();

            // create db collections, if not existing
            // -------------------------------------------------------------------------------------
            // main collection
            Collection pluginCol = AgencyPluginUtils.openPluginCollection(db, "");
            // The root collection is created first because the nested collections live below it.
            if (pluginCol == null) {
                pluginCol = db.createCollection(PLUGIN_DB_PATH);
            }

            // contacts collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_CONTACTS);
            // A null result means the collection does not exist yet.
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_CONTACTS);
            }
            col.close();
            col = null;

            // estate collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_ESTATES);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_ESTATES);
            }
            col.close();

            // estate-file-collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_ESTATE_FILES);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_ESTATE_FILES);
            }
            col.close();

            // export-interfaces-collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_EXPORTS);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_EXPORTS);
            }
            col.close();

            // export-summaries-collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_EXPORT_SUMMARIES);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_EXPORT_SUMMARIES);
            }
            col.close();

            // pdf collection
            // -------------------------------------------------------------------------------------
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_PDF);
            // The two default PDF setups are made only when the collection is created now, each
            // with an id from DB_SEQUENCE_PDF_SETUP; an existing collection is left alone.
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_PDF);

                // create default pdf-expose-setup #0
                PdfSetup setup = new PdfSetup("expose.detailed");
                setup.setId(db.getNextSequence(DB_SEQUENCE_PDF_SETUP));
                // A result of 0 or less counts as a failed store and is only logged;
                // initialization continues.
                if (PdfSetup.storeSetup(setup, col) <= 0L) {
                    LOGGER.warn("could not create default-pdf-setup!");
                }

                // create default pdf-expose-setup #1
                setup = new PdfSetup("expose.short");
                setup.setId(db.getNextSequence(DB_SEQUENCE_PDF_SETUP));
                if (PdfSetup.storeSetup(setup, col) <= 0L) {
                    LOGGER.warn("could not create default-pdf-setup!");
                }
            }
            col.close();

            // geo data collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_GEO);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_GEO);
            }
            col.close();

            // load default agent resource
            // -------------------------------------------------------------------------------------
            if (!ImmoToolDbUtils.hasResource(pluginCol, AgencyPlugin.DB_RESOURCE_AGENT)) {
                // A default agent is stored only when the root collection lacks the agent
                // resource.
                AgencyAgent.createDefaultAgent(db, pluginCol, project);
            }
            // An empty project address is filled with the agent's company name.
            if (project.getAdress() == null) {
                project.setAdress(AgencyAgent.loadAgent().getCompany());
            }

            // load the agency-logo
            if (ImmoToolDbUtils.hasResource(pluginCol, AgencyPlugin.DB_RESOURCE_AGENT_LOGO)) {
                // A logo that cannot be loaded is only logged, so a broken logo does not stop
                // initialization.
                try {
                    app.getFrameView().setProjectCompanyLogo(AgencyAgent.loadLogo(pluginCol));
                } catch (Exception ex) {
                    LOGGER.warn("could not load agency-logo!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        } catch (Exception ex) {
            // Any other failure is wrapped into an ImmoToolDbException that carries the original
            // cause.
            throw new ImmoToolDbException("db-init-error: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Check if attachments should be converted into a specific format.
     *
     * @return if <code>true</code> the attachments should be converted into a
     * specific format, otherwise <code>false</code>.
     */
    public static boolean isImgFormatForced() {
        // Defaults to false, so images are not converted unless the project enables it.
        return ImmoToolApp.getApplication().getProject().getPropertyAsBoolean(KEY_IMG_FORCE_FORMAT, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load() {
        // Geo caches are cleared after base loading, so lookups use the newly loaded project's
        // data.
        super.load();
        // clear geo-caches
        GeoDb.clearCaches();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openOptions() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rebuildDatabase(ImmoToolDb db, ImmoToolProject project, ImmoToolTask.Callback callback) {

        // Rewrites each stored entity by loading and storing it again. Failures are logged and
        // reported through the callback and the next item continues, unlike exportDatabase, which
        // aborts on the first error.
        Collection col = null;

        // rebuild agency
        try {
            if (callback != null) {
                callback.setMessage("> /" + AgencyPlugin.DB_RESOURCE_AGENT);
            }
            col = AgencyPluginUtils.openPluginCollection(db, "");
            // Loading and storing the agent again writes it back in its current serialized form.
            AgencyAgent agent = AgencyAgent.loadAgent(col);
            AgencyAgent.storeAgent(agent, col);
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild agency!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // rebuild pdf-setups
        col = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_PDF);
            List<PdfSetup> pdfSetups = PdfSetup.loadSetups(col);
            for (PdfSetup pdfSetup : pdfSetups) {
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_PDF + "/Pdf." + pdfSetup.getId() + ".xml");
                    }
                    // Stores each setup back into the same collection; a failing setup only skips
                    // itself.
                    PdfSetup.storeSetup(pdfSetup, col);
                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild pdf-setup #" + pdfSetup.getId());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    if (callback != null) {
                        callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild pdf-setups!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // rebuild export-interfaces
        col = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_EXPORTS);
            List<AgencyExportInterface> setups = AgencyExportInterface.loadExportInterfaces(col);
            for (AgencyExportInterface setup : setups) {
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_EXPORTS + "/ExportInterface." + setup.getId() + ".xml");
                    }
                    // Each interface is stored back separately so one broken interface does not
                    // stop the rest.
                    AgencyExportInterface.storeExportInterface(setup, col);
                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild export-interface #" + setup.getId());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    if (callback != null) {
                        callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild export-interfaces!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // rebuild export-summaries
        col = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_EXPORT_SUMMARIES);
            List<Long> exportSummaryIds = AgencyExportSummary.loadExportSummaryIds(col);
            for (Long id : exportSummaryIds) {
                try {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_EXPORT_SUMMARIES + "/" + id + ".xml");
                    }
                    // A null summary is skipped without a message.
                    AgencyExportSummary summary = AgencyExportSummary.loadExportSummary(id, col);
                    if (summary != null) {
                        AgencyExportSummary.storeExportSummary(summary, col);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild export-summary #" + id);
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    if (callback != null) {
                        callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild export-summaries!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // rebuild contacts
        List<Long> existingContactIds = new ArrayList<Long>();
        col = null;
        try {
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_CONTACTS);
            for (final String resName : col.listResources()) {
                Long id = 0l;
                try {
                    // Uses the same "AgentContact.<id>.xml" naming and id parsing as the contact
                    // export.
                    if (resName.startsWith("AgentContact.") && resName.endsWith(".xml")) {
                        if (callback != null) {
                            callback.setMessage("> /contacts/" + resName);
                        }
                        String[] s = resName.split("\\.");
                        id = Long.valueOf(s[s.length - 2]);
                        AgencyContact entity = AgencyContact.loadContact(id, col);
                        if (entity == null) {
                            continue;
                        }

                        // The id is recorded only for contacts that loaded, before they are stored
                        // again.
                        existingContactIds.add(id);
                        AgencyContact.storeContact(entity, col);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild contact #" + id);
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    if (callback != null) {
                        callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild contacts!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(col);
        }

        // rebuild estates and corresponding files
        col = null;
        Collection fileCol = null;
        try {
            // Read once so every estate is converted to the same format during this rebuild.
            final String defaultImgFormat = getImgDefaultFormat();
            col = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_ESTATES);
            fileCol = AgencyPluginUtils.openPluginCollection(AgencyPlugin.DB_COLLECTION_ESTATE_FILES);
            for (String resName : col.listResources()) {
                // Resources not named "Estate.<id>.xml" are ignored without a message.
                if (resName.startsWith("Estate.") && resName.endsWith(".xml")) {
                    if (callback != null) {
                        callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_ESTATES + "/" + resName);
                    }
                    String[] s = resName.split("\\.");
                    Long id = Long.valueOf(s[s.length - 2]);
                    AgencyEstate estate = AgencyEstate.loadEstate(id, col);
                    if (estate == null) {
                        continue;
                    }

                    // convert attachments to preferred format
                    if (isImgFormatForced()) {
                        // Attachments whose data cannot be loaded are collected and removed after
                        // the loop, since removing them while iterating the same list would break
                        // the iteration.
                        List<EstateAttachmentImpl> failedAttachments = new ArrayList<EstateAttachmentImpl>();
                        for (EstateAttachmentImpl attachment : (List<EstateAttachmentImpl>) (List) estate.getAttachments()) {
                            File srcFile = null;
                            File dstFile = null;
                            InputStream attachmentIn = null;
                            try {
                                if (!attachment.isName()) {
                                    continue;
                                }
                                String fileName = attachment.getFileAsName();
                                if (fileName == null) {
                                    continue;
                                }
                                // Only JPEG and PNG attachments are considered; other MIME types
                                // stay as they are.
                                boolean isImage = (attachment.getMimeType().equalsIgnoreCase("image/jpeg")
                                        || attachment.getMimeType().equalsIgnoreCase("image/png"));
                                if (!isImage) {
                                    continue;
                                }
                                // Converts only when the target differs from the current type:
                                // format "JPG" with a PNG attachment becomes image/jpeg, a JPEG
                                // with "JPG" is skipped, and a format other than jpg or png skips
                                // every image.
                                if ("jpg".equalsIgnoreCase(defaultImgFormat) && !attachment.getMimeType().equalsIgnoreCase("image/jpeg")) {
                                    attachment.setMimeType("image/jpeg");
                                } else if ("png".equalsIgnoreCase(defaultImgFormat) && !attachment.getMimeType().equalsIgnoreCase("image/png")) {
                                    attachment.setMimeType("image/png");
                                } else {
                                    continue;
                                }

                                // A null temp file means the stored data was not found, so the
                                // attachment is marked for removal from the estate.
                                srcFile = AgencyEstate.loadAttachmentAsTempFile(id, attachment.getFileAsName(), fileCol);
                                if (srcFile == null) {
                                    failedAttachments.add(attachment);
                                    continue;
                                }

                                if (callback != null) {
                                    callback.setMessage("> " + AgencyPlugin.DB_COLLECTION_ESTATE_FILES + "/" + id + "/" + attachment.getFileAsName());
                                }

                                // ImageIO.read returns null when no reader understands the data;
                                // the exception thrown then is logged, and the attachment stays in
                                // the estate.
                                BufferedImage img = ImageIO.read(srcFile);
                                if (img == null) {
                                    throw new Exception("Can't read attached file as image '" + AgencyPlugin.DB_COLLECTION_ESTATE_FILES + "/" + id + "/" + attachment.getFileAsName() + "'");
                                }

                                // The output temp file uses the target format's extension, and
                                // ImageIO writes with the format name as given.
                                dstFile = File.createTempFile("img", "." + defaultImgFormat.toLowerCase());
                                ImageIO.write(img, defaultImgFormat, dstFile);
                                img.flush();
                                // The converted file gets a new name of the current time in
                                // milliseconds plus the lower-case extension, like "<millis>.jpg".
                                attachment.setFile(System.currentTimeMillis() + "." + defaultImgFormat.toLowerCase());
                                attachmentIn = new FileInputStream(dstFile);
                                // Stores the converted data under the new name; the old file stays
                                // in the collection until unused attachments are removed after the
                                // estate is stored.
                                AgencyEstate.storeAttachment(id, attachmentIn, attachment.getFileAsName(), attachment.getMimeType(), fileCol);
                                attachmentIn.close();
                            } catch (Exception ex) {
                                LOGGER.warn("Can't convert attachment!");
                                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                                if (callback != null) {
                                    callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                                }
                            } finally {
                                // Always closes the stream and deletes both temp files, whether
                                // conversion succeeded, failed or was skipped.
                                IOUtils.closeQuietly(attachmentIn);
                                FileUtils.deleteQuietly(dstFile);
                                FileUtils.deleteQuietly(srcFile);
                            }
                        }
                        for (EstateAttachmentImpl failedAttachment : failedAttachments) {
                            estate.getAttachments().remove(failedAttachment);
                        }
                    }

                    // rebuild and save estate
                    try {
                        // The estate is stored first, so removeUnusedAttachments works on its
                        // updated list of attachments.
                        AgencyEstate.storeEstate(estate, col);
                        AgencyEstate.removeUnusedAttachments(estate);
                    } catch (Exception ex) {
                        LOGGER.warn("Can't rebuild estate #" + id);
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        if (callback != null) {
                            callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't rebuild estates!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            if (callback != null) {
                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
            }
        } finally {
            ImmoToolDbUtils.close(fileCol);
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Set the default encoding of converted attachment-images.
     *
     * @param s default encoding of converted attachment-images, like JPG or PNG
     */
    public static void setImgDefaultFormat(String s) {
        // A null argument resets the format to "JPG".
        ImmoToolApp.getApplication().getProject().setProperty(KEY_IMG_DEFAULT_FORMAT, (s != null) ? s : "JPG");
    }

    /**
     * Check if attachments should be converted into a specific format.
     *
     * @param b if <code>true</code> the attachments should be converted into a
     * specific format, otherwise <code>false</code>.
     */
    public static void setImgFormatForced(Boolean b) {
        // A null argument stores "false", which switches conversion off.
        ImmoToolApp.getApplication().getProject().setProperty(KEY_IMG_FORCE_FORMAT, (b != null) ? b.toString() : Boolean.FALSE.toString());
    }

    /**
     * Set the max height of scaled attachment-images.
     *
     * @param i new max height of scaled attachment-images in pixel
     */
    public static void setImgMaxHeight(Integer i) {
        // Writes only when the value is non-null and differs from the current one, default
        // included: on a fresh project, setting 600 writes nothing.
        if (i != null && getImgMaxHeight() != i) {
            ImmoToolApp.getApplication().getProject().setProperty(KEY_IMG_MAXHEIGHT, i);
        }
    }

    /**
     * Set the max width of scaled attachment-images.
     *
     * @param i new max width of scaled attachment-images in pixel
     */
    public static void setImgMaxWidth(Integer i) {
        // Same rule as for the height, with 800 as the default that is not written again.
        if (i != null && getImgMaxWidth() != i) {
            ImmoToolApp.getApplication().getProject().setProperty(KEY_IMG_MAXWIDTH, i);
        }
    }

    /**
     * Synchronized, but getLastExportLocation reads the field without synchronization.
     */
    public static synchronized void setLastExportLocation(File path) {
        com.jallalio.openestate.tool.agency.AgencyPlugin.lastExportLocation = path;
    }

    public static synchronized void setLastImageLocation(File path) {
        com.jallalio.openestate.tool.agency.AgencyPlugin.lastImageLocation = path;
    }

    public static void setLastImportLocation(File f) {
        // A null or non-directory argument stores an empty string, which getLastImportLocation
        // reads back as no location.
        ImmoToolApp.getApplicationProperties().setProperty(KEY_LAST_IMPORT_LOCATION, (f != null && f.isDirectory()) ? f.getAbsolutePath() : "");
    }

    /**
     * Set the locales, that are supported by the project.
     *
     * @param l new locales, that are supported by the project
     */
    public static void setLocales(Locale[] l) {
        // A null or empty array stores "de", matching the default used by getLocales.
        if (l == null || l.length == 0) {
            ImmoToolApp.getApplication().getProject().setProperty(KEY_LOCALES, "de");
            return;
        }
        // Joins only the language codes, so country and variant are dropped: [de_DE, en] is stored
        // as "de,en".
        StringBuilder s = new StringBuilder();
        for (Locale locale : l) {
            if (s.length() > 0) {
                s.append(",");
            }
            s.append(locale.getLanguage());
        }
        ImmoToolApp.getApplication().getProject().setProperty(KEY_LOCALES, s.toString());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(ImmoToolProject fromProject, ImmoToolDb fromDb,
            String modelVersion, String pluginlVersion)
            throws ImmoToolException {
        // After the base update, makes sure the source database has a PDF collection and at least
        // one "Pdf.*.xml" setup.
        super.update(fromProject, fromDb, modelVersion, pluginlVersion);

        Collection col = null;
        Collection fileCol = null;
        try {
            // pdf-templates and setups
            col = AgencyPluginUtils.openPluginCollection(fromDb, "/pdf");
            if (col == null) {
                // The collection is created under the full plugin path when it does not exist in
                // the source database.
                col = fromDb.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_PDF);
            }
            boolean pdfFound = false;
            for (String resName : col.listResources()) {
                if (resName.startsWith("Pdf.") && resName.endsWith(".xml")) {
                    pdfFound = true;
                    break;
                }
            }
            // The two default setups are stored as created; unlike initDatabase, no sequence id is
            // assigned first.
            if (!pdfFound) {
                // create default expose #0
                PdfSetup pdf = new PdfSetup("expose.detailed");
                if (PdfSetup.storeSetup(pdf, col) <= 0l) {
                    LOGGER.warn("could not create default-pdf-setup!");
                }

                // create default expose #1
                pdf = new PdfSetup("expose.short");
                if (PdfSetup.storeSetup(pdf, col) <= 0l) {
                    LOGGER.warn("could not create default-pdf-setup!");
                }
            }
        } catch (Exception ex) {
            // Failures here are only logged, so update returns normally even if the defaults could
            // not be saved.
            LOGGER.warn("could not save pdf-template!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        } finally {
            ImmoToolDbUtils.close(col);
            ImmoToolDbUtils.close(fileCol);
        }
    }
}
