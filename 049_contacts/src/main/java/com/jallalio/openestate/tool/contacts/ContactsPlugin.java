package com.jallalio.openestate.tool.contacts;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolPlugin;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.CsvImportDialog;
import com.jallalio.openestate.tool.utils.JOptionFileChooser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.swingx.JXTaskPane;
import org.xmldb.api.base.Collection;

/**
 * Basic plugin, which is used by the OpenEstate-Tool application to manage
 * contact details.
 */
public final class ContactsPlugin extends ImmoToolPlugin {

    private final static Logger LOGGER = Logger.getLogger(ContactsPlugin.class);
    
    /**
     * Plugin name constant.
     */
    public final static String PLUGIN_NAME = "OpenEstate-Contacts";

    /**
     * Plugin URL constant.
     */
    public final static String PLUGIN_URL = "http://media.plugins.example/Plugins/OpenEstate-Tool-Contacts.xml";

    /**
     * Collection path constant.
     */
    public final static String PLUGIN_DB_PATH = "ImmoTool/OpenEstate-Contacts";

    /**
     * Sequence that provides access to unique {@link ContactsEntry} ids.
     */
    public final static String DB_SEQUENCE_CONTACT = "OpenEstate-Contacts.Contact";

    /**
     * Sequence that provides access to unique {@link ContactsGroup} ids.
     */
    public final static String DB_SEQUENCE_GROUP = "OpenEstate-Contacts.Group";
    /**
     * Resource path constant.
     */
    public final static String PLUGIN_RES_PATH = "/com/jallalio/openestate/tool/contacts/resources/";
    //
    // static members
    //
    private static File lastExportLocation = null;

    /**
     * Get the help set which describes the plugin.
     *
     * @return help set
     * @throws javax.help.HelpSetException on error
     */
    @Override
    public HelpSet createHelpSet() throws HelpSetException {
        // The help set is loaded from the plugin's resource path using a null class loader.
        URL hsURL = getClass().getResource(PLUGIN_RES_PATH + "help/help.hs");
        HelpSet hs = new HelpSet(null, hsURL);
        return hs;
    }

    /**
     * Get menu of the plugin.
     *
     * @return menu
     */
    @Override
    public JMenu createMenu() {
        JMenu menu;

        menu = new JMenu(getResourceMap().getString("Title"));

        menu.add(new JMenuItem(getActionMap().get("doShowContacts")));
        menu.add(new JMenuItem(getActionMap().get("doShowGroups")));
        menu.addSeparator();

        JMenu importMenu = new JMenu();
        importMenu.setName("importMenu");
        getResourceMap().injectComponent(importMenu);
        importMenu.add(new JMenuItem(getActionMap().get("doImportFromCsv")));
        importMenu.add(new JMenuItem(getActionMap().get("doImportFromVcard")));
        menu.add(importMenu);

        menu.add(new JMenuItem(getActionMap().get("doExport")));

        return menu;
    }

    /**
     * Get a task pane, which is displayed in the applications taskpane
     * container.
     *
     * @return task pane
     */
    @Override
    public JXTaskPane createTaskPane() {
        // create a new taskpane
        JXTaskPane tp = new JXTaskPane();
        tp.setTitle(getResourceMap().getString("Title"));
        tp.add(getActionMap().get("doShowContacts"));
        tp.add(getActionMap().get("doShowGroups"));
        return tp;
    }

    /**
     * Is invoked, when the plugin is unloaded from the application.
     */
    @Override
    public void destroy() {
        // nothing to do here
    }

    /**
     * Action that imports address book entries from a CSV file.
     */
    @Action
    public void doImportFromCsv() {
        // get import file
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle(getResourceMap().getString("label.importCsvFile"));
        fc.setApproveButtonText(getResourceMap().getString("label.importCsvFile.approve"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || f.getName().toLowerCase().endsWith(".csv")
                        || f.getName().toLowerCase().endsWith(".txt");
            }

            @Override
            public String getDescription() {
                // The second argument is passed to the resource map as a format argument. It does
                // not act as a fallback text.
                return getResourceMap().getString("label.filter.csv", "*.csv, *.txt");
            }
        });

        // abort if no file was selected
        if (fc.showOpenDialog((ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File importFile = fc.getSelectedFile();

        // create import task
        ContactsEntryImportCsvTask task = new ContactsEntryImportCsvTask(importFile);

        try {
            // open import dialog to configure the import task
            CsvImportDialog dialog = new CsvImportDialog(importFile, task);
            dialog.setVisible(true);
            // Status 2 is the only value treated as confirmation. Any other value means the dialog
            // was cancelled or closed, and nothing is imported.
            if (dialog.getStatus() != 2) {
                return;
            }
            // The task is configured only after the user confirms, so the options chosen in the
            // dialog are applied before execution.
            dialog.configureTask(task);
        } catch (Exception ex) {
            LOGGER.error("cant import csv-file!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    getResourceMap().getString("error.cantImportCsvFile"), ex);
            return;
        }

        // import file
        ImmoToolTaskDialog taskDialog = new ImmoToolTaskDialog();
        taskDialog.addTask(task);
        taskDialog.execute();
    }

    /**
     * Action that imports address book entries from a VCF file.
     */
    @Action
    public void doImportFromVcard() {
        // get import file
        JFileChooser fc = new JFileChooser();
        fc.setDialogTitle(getResourceMap().getString("label.importVCardFile"));
        fc.setApproveButtonText(getResourceMap().getString("label.importVCardFile.approve"));
        fc.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f.isDirectory()
                        || f.getName().toLowerCase().endsWith(".vcf")
                        || f.getName().toLowerCase().endsWith(".vcard");
            }

            @Override
            public String getDescription() {
                return getResourceMap().getString("label.filter.vcard", "*.vcf, *.vcard");
            }
        });

        // abort if no file was selected
        if (fc.showOpenDialog((ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null) != JFileChooser.APPROVE_OPTION) {
            return;
        }

        File importFile = fc.getSelectedFile();

        // create import task
        ContactsEntryImportVCardTask task = new ContactsEntryImportVCardTask(importFile);

        // import file
        ImmoToolTaskDialog taskDialog = new ImmoToolTaskDialog();
        taskDialog.addTask(task);
        taskDialog.execute();
    }

    /**
     * Action that exports address book entries into a CSV, XLS or VCF file.
     *
     * @return background task
     */
    @Action
    public Task doExport() {
        final File lastDir = getLastExportLocation();
        Task task = null;
        try {
            // open export dialog to select the preferred format
            final ContactsEntryExportDialog formatDialog = new ContactsEntryExportDialog();
            formatDialog.loadContactGroups();
            formatDialog.setVisible(true);

            // abort if dialog declined
            if (formatDialog.getStatus() != 2) {
                return null;
            }

            // get export options
            final boolean exportAsCsv = formatDialog.isCsvSelected();
            final boolean exportAsXls = formatDialog.isXlsSelected();
            final boolean exportAsVCard = formatDialog.isVCardSelected();
            final Charset exportCharset = formatDialog.getSelectedCharset();
            final Long exportGroup = formatDialog.getSelectedContactGroup();

            // there must be an export file type
            if (!exportAsCsv && !exportAsXls && !exportAsVCard) {
                throw new Exception("invalid export-format!");
            }

            // get export file
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(getResourceMap().getString("label.export"));
            fc.setApproveButtonText(getResourceMap().getString("label.export.approve"));
            String filename = null;
            // When several flags are set, CSV takes priority over vCard and XLS for the default
            // file name. The task selection below uses CSV, then XLS, then vCard, so the priority
            // order differs between these two places.
            if (exportAsCsv) {
                // The current time in milliseconds is passed as the format argument of the
                // resource string, giving each suggested file name a distinct timestamp.
                filename = getResourceMap().getString("label.export.csvFile", System.currentTimeMillis());
            } else if (exportAsVCard) {
                filename = getResourceMap().getString("label.export.vcardFile", System.currentTimeMillis());
            } else if (exportAsXls) {
                filename = getResourceMap().getString("label.export.xlsFile", System.currentTimeMillis());
            }
            // The last used directory is offered first. Without one, the chooser gets a bare file
            // name that is resolved against its own default directory.
            if (lastDir != null) {
                fc.setSelectedFile(new File(lastDir.getAbsolutePath() + File.separator + filename));
            } else {
                fc.setSelectedFile(new File(filename));
            }
            fc.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File f) {
                    return f.isDirectory()
                            || (exportAsCsv && f.getName().toLowerCase().endsWith(".csv"))
                            || (exportAsXls && f.getName().toLowerCase().endsWith(".xls"))
                            || (exportAsVCard && f.getName().toLowerCase().endsWith(".vcf"))
                            || (exportAsVCard && f.getName().toLowerCase().endsWith(".vcard"));
                }

                @Override
                public String getDescription() {
                    if (exportAsCsv) {
                        return getResourceMap().getString("label.filter.csv", "*.csv");
                    } else if (exportAsXls) {
                        return getResourceMap().getString("label.filter.xls", "*.xls");
                    } else if (exportAsVCard) {
                        return getResourceMap().getString("label.filter.vcard", "*.vcf, *.vcard");
                    } else {
                        return null;
                    }
                }
            });

            // abort if no file was selected
            if (fc.showSaveDialog((ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null) != JFileChooser.APPROVE_OPTION) {
                return null;
            }
            // The resource map is captured in a final local variable because the anonymous task
            // subclasses below need it in their callbacks.
            final ResourceMap resourceMap = getResourceMap();
            final File exportFile = fc.getSelectedFile();
            // Only the parent directory is remembered, for the next export. getAbsoluteFile is
            // applied first so a relative selection still has a parent.
            setLastExportLocation(exportFile.getAbsoluteFile().getParentFile());

            // perform export
            if (exportAsCsv) {
                // export to CSV
                task = new ContactsEntryExportCsvTask(exportFile, exportCharset, exportGroup) {

                    @Override
                    protected void failed(Throwable cause) {
                        // The superclass handler runs first, so the base task behaviour happens
                        // before the error dialog opens.
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(
                                resourceMap.getString("error.cantExportFile"), cause);
                    }

                    @Override
                    protected void succeeded(Long result) {
                        super.succeeded(result);
                        ImmoToolUtils.showMessageInfoDialog(
                                resourceMap.getString("message.exportSuccessful", exportFile.getAbsolutePath()),
                                (ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null);
                    }
                };
            } else if (exportAsXls) {
                // export to XLS
                task = new ContactsEntryExportXlsTask(exportFile, exportCharset, exportGroup) {

                    @Override
                    protected void failed(Throwable cause) {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(
                                resourceMap.getString("error.cantExportFile"), cause);
                    }

                    @Override
                    protected void succeeded(Long result) {
                        super.succeeded(result);
                        ImmoToolUtils.showMessageInfoDialog(
                                resourceMap.getString("message.exportSuccessful", exportFile.getAbsolutePath()),
                                (ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null);
                    }
                };
            } else if (exportAsVCard) {
                // export to VCF
                task = new ContactsEntryExportVcardTask(exportFile, exportCharset, exportGroup) {

                    @Override
                    protected void failed(Throwable cause) {
                        super.failed(cause);
                        ImmoToolUtils.showMessageErrorDialog(
                                resourceMap.getString("error.cantExportFile"), cause);
                    }

                    @Override
                    protected void succeeded(Long result) {
                        super.succeeded(result);
                        ImmoToolUtils.showMessageInfoDialog(
                                resourceMap.getString("message.exportSuccessful", exportFile.getAbsolutePath()),
                                (ImmoToolApp.getApplication() != null) ? ImmoToolApp.getApplication().getMainFrame() : null);
                    }
                };
            } else {
                // should never occur
                throw new Exception("no export-task was created!");
            }

        } catch (Exception ex) {
            LOGGER.error("cant export to table!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    getResourceMap().getString("error.cantExportFile"), ex);
        }

        // return the task
        return task;
    }

    /**
     * Open a table panel to work with contact entries.
     *
     * @return background task
     */
    @Action
    public Task doShowContacts() {
        // select the existing panel
        if (ImmoToolUtils.selectPanel(
                ContactsEntryTablePanel.getInstanceTabTitle())) {
            return null;
        }

        // create a new panel
        final ResourceMap resourceMap = getResourceMap();
        // The panel and its groups are built in the background. It is shown only once this
        // succeeds, and then its search task is started to fill it with data.
        return new ImmoToolTask<ContactsEntryTablePanel>() {

            @Override
            protected ContactsEntryTablePanel executeTask() throws Exception {
                ContactsEntryTablePanel result = new ContactsEntryTablePanel();
                result.loadGroups();
                return result;
            }

            @Override
            protected void failed(Throwable cause) {
                super.failed(cause);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantOpenAdressTable"),
                        cause);
            }

            @Override
            protected void succeeded(ContactsEntryTablePanel result) {
                super.succeeded(result);
                ImmoToolUtils.showPanel(result);

                // load data
                Task searchTask = result.doSearch();
                ImmoToolUtils.executeTask(searchTask);
            }
        };
    }

    /**
     * Open a table panel to work with contact groups.
     *
     * @return background task
     */
    @Action
    public Task doShowGroups() {
        // select the existing panel
        if (ImmoToolUtils.selectPanel(
                ContactsGroupTablePanel.getInstanceTabTitle())) {
            return null;
        }

        // create a new panel
        final ContactsGroupTablePanel tab = new ContactsGroupTablePanel();
        // The panel object is created right away, but it is shown only after its refresh task
        // succeeds. The listener below takes care of that, and the caller is responsible for
        // executing the returned task.
        Task task = tab.doRefresh();
        task.addTaskListener(new TaskListener() {

            @Override
            public void doInBackground(TaskEvent event) {
            }

            @Override
            public void process(TaskEvent event) {
            }

            @Override
            public void succeeded(TaskEvent event) {
                ImmoToolUtils.showPanel(tab);
            }

            @Override
            public void failed(TaskEvent event) {
                // Unlike the other error dialogs, this one is shown without the causing exception.
                ImmoToolUtils.showMessageErrorDialog(
                        getResourceMap().getString("error.cantOpenGroupTable"));
            }

            @Override
            public void cancelled(TaskEvent event) {
            }

            @Override
            public void interrupted(TaskEvent event) {
            }

            @Override
            public void finished(TaskEvent event) {
            }
        });
        return task;
    }

    /**
     * {@inheritDoc }
     * <p />
     * This implementation calls
     * {@link ImmoToolPlugin#update(com.jallalio.openestate.tool.ImmoToolProject, com.jallalio.openestate.tool.ImmoToolDb, java.lang.String, java.lang.String)}.
     */
    @Override
    public void update(ImmoToolProject oldProject, ImmoToolDb oldDb, String newVersion, String newUrl) throws ImmoToolException {
        super.update(oldProject, oldDb, newVersion, newUrl);
    }

    /**
     * Export all contact data from the database and write it to the file
     * system. The contact data is available in XML- format.
     *
     * @param exportDir directory where to create the export structure
     * @param db target database
     * @param project target project
     * @param fileChooser file-chooser
     * @param callback callback to receive status information
     * @throws ImmoToolException if the export fails
     */
    public void exportDatabase(File exportDir, final ImmoToolDb db, final ImmoToolProject project, final JOptionFileChooser fileChooser, final ImmoToolTask.Callback callback) throws ImmoToolException {
        // create plugin export directory
        File pluginDir = new File(
                exportDir.getAbsolutePath() + File.separator + "OpenEstate-Tool-Contacts");
        // Existing directories are reused, so exporting again into the same location writes over
        // files with matching names.
        if (!pluginDir.exists()) {
            if (!pluginDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + pluginDir.getAbsolutePath());
            }
        }

        // create 'groups' directory
        File groupDir = new File(
                pluginDir.getAbsolutePath() + File.separator + "groups");
        if (!groupDir.exists()) {
            if (!groupDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + groupDir.getAbsolutePath());
            }
        }

        // create 'entries' directory
        File entryDir = new File(
                pluginDir.getAbsolutePath() + File.separator + "entries");
        if (!entryDir.exists()) {
            if (!entryDir.mkdir()) {
                throw new ImmoToolException("Can't create directory: " + entryDir.getAbsolutePath());
            }
        }

        // create default comment
        DateFormat df = java.text.DateFormat.getDateTimeInstance(
                java.text.DateFormat.MEDIUM, java.text.DateFormat.MEDIUM);
        // The comment stores the export time in the local medium date and time format, inside each
        // group properties file.
        String comment = "exported at " + df.format(new Date());

        // collections are declared outside loops to release them in a 'finally'-block
        Collection groupColl = null;
        Collection entryColl = null;

        try {
            // The root plugin collection holds the group resources, while each group's entries
            // live in a child collection named after the group id.
            groupColl = ContactsPluginUtils.openPluginCollection("");
            // iterate over root collection resources (which contain the contact groups)
            for (ContactsGroup exportGroup : ContactsGroup.loadGroups(groupColl)) {
                // create file stream inside loops to release it in a 'finally'-block
                FileOutputStream fos = null;
                try {
                    if (callback != null) {
                        callback.setMessage("> /group." + exportGroup.getId() + ".xml");
                    }

                    // convert group to properties
                    Properties properties = new Properties();
                    exportGroup.save(properties);

                    // save properties to file
                    fos = new FileOutputStream(new File(
                            groupDir.getAbsolutePath() + File.separator + exportGroup.getId() + ".xml"));
                    properties.storeToXML(fos, comment);
                    // The stream is flushed here, while closing it is left to the finally block,
                    // which closes it quietly on both success and failure.
                    fos.flush();
                } catch (Exception ex) {
                    if (callback != null) {
                        callback.setMessage("> Can't save contact group #" + exportGroup.getId());
                        callback.setMessage("> " + ex.getLocalizedMessage());
                    }
                    // Any failure on one group stops the whole export. The outer handler wraps it
                    // in an ImmoToolException, so a partial export is never reported as a success.
                    throw new Exception("Can't save contact group #" + exportGroup.getId(), ex);
                } finally {
                    // close file stream after processing
                    IOUtils.closeQuietly(fos);
                }

                // create directory for contact entries of the current group
                File entryGroupDir = new File(
                        entryDir.getAbsolutePath() + File.separator + exportGroup.getId());
                if (!entryGroupDir.exists()) {
                    if (!entryGroupDir.mkdir()) {
                        throw new Exception("Can't create directory: " + entryGroupDir.getAbsolutePath());
                    }
                }

                // open 'entries'-collection for current group
                entryColl = ContactsPluginUtils.openPluginCollection("/" + exportGroup.getId());

                // iterate over entries-collection resources (which contain the contact entries)
                for (String entryResource : entryColl.listResources()) {
                    // create file writer inside loops to release it in a 'finally'-block
                    FileWriter fw = null;
                    try {
                        // ignore entries that are not contact files
                        if (!entryResource.startsWith("contact.") || !entryResource.endsWith(".xml")) {
                            // The collection may hold resources other than contact entries, and
                            // those are left out of the export.
                            continue;
                        }
                        if (callback != null) {
                            callback.setMessage("> /" + exportGroup.getId() + "/" + entryResource);
                        }

                        // get entry id from file name
                        String[] tmp = entryResource.split("\\.");
                        // Resource names look like "contact.<id>.xml", so the second-to-last
                        // dot-separated part is the id; for example, "contact.42.xml" splits into
                        // ["contact", "42", "xml"] and gives 42. A non-numeric middle part throws
                        // NumberFormatException, which aborts the whole export.
                        Long entryId = Long.valueOf(tmp[tmp.length - 2]);

                        // load entry
                        ContactsEntry entry = ContactsEntry.load(
                                exportGroup.getId(), entryId, entryColl);
                        // A null entry is skipped without writing a file, so the export can
                        // contain fewer files than the collection has contact resources.
                        if (entry == null) {
                            continue;
                        }

                        // save entry file
                        fw = new FileWriter(new File(
                                entryGroupDir.getAbsolutePath() + File.separator + entry.getId() + ".xml"));
                        // Only the address part of the entry is serialized into the export file.
                        OpenEstateUtils.serializeToXML(entry.getAdress(), fw, false);
                    } catch (Exception ex) {
                        if (callback != null) {
                            callback.setMessage("> Can't save contact entry '" + entryResource + "' of group #" + exportGroup.getId());
                            callback.setMessage("> " + ex.getLocalizedMessage());
                        }
                        // Unlike rebuildDatabase, a single bad entry aborts the export instead of
                        // being skipped.
                        throw new Exception("Can't save contact entry '" + entryResource + "' of group #" + exportGroup.getId(), ex);
                    } finally {
                        // close file writer after processing
                        IOUtils.closeQuietly(fw);
                    }
                }

                // close entries-collection of current group
                entryColl.close();
                // Clearing the reference after closing keeps the finally block from closing the
                // same collection twice.
                entryColl = null;
            }
        } catch (Exception ex) {
            if (callback != null) {
                callback.setMessage("> Can't save contacts!");
                callback.setMessage("> " + ex.getLocalizedMessage());
            }
            throw new ImmoToolException("Can't save contacts!", ex);
        } finally {
            // release all opened collections
            ImmoToolDbUtils.close(entryColl);
            // The entry collection is closed before the group collection. Either one may be null
            // at this point.
            ImmoToolDbUtils.close(groupColl);
        }
    }

    /**
     * Get the plugins logo icon.
     *
     * @return logo icon
     */
    @Override
    public BufferedImage getIcon() {
        try {
            String fileName = getResourceMap().getString("Plugin.Icon");
            // Any failure to read the icon, including a missing resource, is logged and results in
            // a null icon rather than an exception.
            return ImageIO.read(
                    getClass().getResourceAsStream(fileName));
        } catch (Exception e) {
            LOGGER.error("could not load plugin-icon!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Get the plugin instance of the active application instance.
     *
     * @return plugin instance
     */
    public static ContactsPlugin getInstance() {
        // This assumes a running application with an open project. If no application exists,
        // getApplication returns null and this call fails.
        return (ContactsPlugin) ImmoToolApp.getApplication().getProject().
                getPlugin(ContactsPlugin.PLUGIN_NAME);
    }

    /**
     * A {@link File} object that points to the file system location where
     * the user has exported files for the last time.
     *
     * @return export location
     */
    public static File getLastExportLocation() {
        return lastExportLocation;
    }

    /**
     * Get the plugins name identifier.
     *
     * @return name identifier
     */
    @Override
    public String getName() {
        return PLUGIN_NAME;
    }

    /**
     * Get the {@link URI} which contains the XML- structure that describes the
     * plugin.
     *
     * @return {@link URI} of the XML- structure
     */
    @Override
    public final URI getURI() {
        try {
            URL url = new URL(PLUGIN_URL);
            return url.toURI();
        } catch (Exception e) {
            // The URL is a fixed constant, so a failure here is rethrown unchecked instead of
            // being declared.
            throw new RuntimeException("could not load plugin: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Is a menu entry for this plugin available on the plugins configuration
     * dialog for the current project?
     *
     * @return <code>true</code> if there is an option menu entry available for
     * this plugin
     */
    @Override
    public boolean hasOptions() {
        // This plugin offers no options entry, which is why openOptions does nothing.
        return false;
    }

    /**
     * Is invoked, to initialize the plugin.
     *
     * @param params init parameters
     */
    @Override
    public void init(Object... params) {
        // nothing to do here
    }

    /**
     * Is invoked, to initialize the plugin's database structure.
     * <p />
     * If the plugin's collection "ImmoTool/OpenEstate-Contacts" does not
     * exist yet, it is created and initialized with two default address
     * books: "business" and "private".
     *
     * @param db {@link ImmoToolDb} access to the target db
     * @param project reference to the active project
     * @param callback logging callback
     * @throws ImmoToolException on error
     */
    @Override
    public void initDatabase(ImmoToolDb db,
            ImmoToolProject project, ImmoToolTask.Callback callback) throws ImmoToolException {
        // The superclass initialization runs first, before this plugin's own collection is checked
        // or created.
        super.initDatabase(db, project, callback);

        // initialize plugin collection
        Collection pluginColl = null;
        try {
            // check, if the plugin has already been initialized
            pluginColl = ContactsPluginUtils.openPluginCollection(db, "");
            // A null result means the plugin collection does not exist yet. Only in that case are
            // the collection and the two default groups created, so calling this again on an
            // initialized database adds nothing.
            if (pluginColl == null) {
                // create the plugin's collection
                pluginColl = db.createCollection(PLUGIN_DB_PATH);

                // create default groups
                ContactsGroup gr;
                gr = new ContactsGroup();
                gr.setName(getResourceMap().getString("label.defaultAdressbook.business"));
                gr.setDescription(getResourceMap().getString("label.defaultAdressbook.business.info"));
                gr.save(pluginColl, db);
                gr = new ContactsGroup();
                gr.setName(getResourceMap().getString("label.defaultAdressbook.private"));
                gr.setDescription(getResourceMap().getString("label.defaultAdressbook.private.info"));
                gr.save(pluginColl, db);
            }
        } catch (Exception ex) {
            throw new ImmoToolDbException("db-init-error: " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Is invoked, to load project specific data.
     */
    @Override
    public void load() {
        super.load();
    }

    /**
     * Is invoked, when the options action is called from the plugins menu on
     * the configuration dialog.
     */
    @Override
    public void openOptions() {
        // nothing to do here
    }

    /**
     * {@inheritDoc }
     * <p />
     * This implementation rebuilds all contact groups and entries in the
     * database. If any entry is corrupt, it will be ignored.
     */
    @Override
    public void rebuildDatabase(ImmoToolDb db, ImmoToolProject project,
            ImmoToolTask.Callback callback) {
        // access contact groups and entries
        Collection groupCol = null;
        Collection entryCol = null;
        try {
            groupCol = ContactsPluginUtils.openPluginCollection("");

            // read contact groups
            for (ContactsGroup group : ContactsGroup.loadGroups(groupCol)) {
                // Errors are handled per group, so one broken group is logged and the rebuild
                // moves on to the next one. This method never throws an exception to its caller.
                try {
                    if (callback != null) {
                        callback.setMessage("> /group." + group.getId() + ".xml");
                    }

                    // store group again
                    group.save(groupCol);

                    // open entries collection for the contact group
                    entryCol = ContactsPluginUtils.openPluginCollection("/" + group.getId());

                    // read contact entries
                    for (String entryResource : entryCol.listResources()) {
                        // Errors are handled per entry as well: a corrupt entry is logged and
                        // reported to the callback, and the loop continues.
                        try {
                            // read contact entry, other resources are ignored
                            if (entryResource.startsWith("contact.") && entryResource.endsWith(".xml")) {
                                if (callback != null) {
                                    callback.setMessage("> /" + group.getId() + "/" + entryResource);
                                }
                                String[] tmp = entryResource.split("\\.");
                                // Same id parsing as in the export: "contact.7.xml" yields 7. A
                                // parse failure is caught by the per-entry handler below, so only
                                // this entry is skipped and the rebuild goes on.
                                Long id = Long.valueOf(tmp[tmp.length - 2]);
                                ContactsEntry contact = ContactsEntry.load(group.getId(), id, entryCol);
                                if (contact != null) {
                                    contact.save(entryCol);
                                }
                            }
                        } catch (Exception ex) {
                            LOGGER.warn("Can't rebuild contact-entry!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            if (callback != null) {
                                callback.setMessage("> ERROR: " + ex.getLocalizedMessage());
                            }
                        }
                    }

                    // close entries collection
                    entryCol.close();
                    // Setting it to null after close keeps the outer finally block from closing an
                    // already-closed collection. If a group fails before reaching this line, the
                    // next group overwrites the reference without closing the old collection.
                    entryCol = null;

                } catch (Exception ex) {
                    LOGGER.warn("Can't rebuild contact-groups!");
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
            // close all used collections
            ImmoToolDbUtils.close(entryCol);
            ImmoToolDbUtils.close(groupCol);
        }
    }

    /**
     * The setter is synchronized but the getter is not, so a reader on another thread is not
     * guaranteed to see the latest value.
     */
    public synchronized static void setLastExportLocation(File lastExportLocation) {
        ContactsPlugin.lastExportLocation = lastExportLocation;
    }
}
