/*
 * Shows a dialog for browsing and querying the database that the application's database object
 * opens. Building it creates the syntax text areas first, lays out the Swing form, and then reads
 * the whole collection tree once into CollectionNode objects. Choosing a tree node fills the
 * resource table through loadCollection, and choosing a table row shows that resource through
 * loadResource. These two methods record selectedCollection and selectedResource, which the
 * download action reads later. The download and query actions do their database work in background
 * tasks and report back through their succeeded and failed callbacks. The resource tabs are
 * addressed by index: 0 is text, 1 is image and 2 is actions.
 */
package com.jallalio.openestate.tool;

import com.jgoodies.forms.factories.Borders;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.exist.xmldb.EXistResource;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Resource;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.base.XMLDBException;

/**
 * UI form for administration of the eXist database.
 * 
 */
public class ImmoToolDbAdminDialog extends JDialog {

    /**
     * Used by loadCollection and loadResource to log each failure with the collection and resource
     * names before the error dialog is shown.
     */
    private static Logger LOGGER = Logger.getLogger(ImmoToolDbAdminDialog.class);
    /**
     * Messages and column titles for this dialog. build sets it as its first step, before any code
     * that reads a message key from it.
     */
    private ResourceMap resourceMap;
    /**
     * Image viewer for the image tab. build creates it after initComponents and places it in
     * collectionResourceImagePanel, and loadResource sets its image for image resources.
     */
    private JXImageView collectionResourceImageView;
    /**
     * Static, so the folder chosen in one save becomes the starting folder for later downloads
     * from any instance of this dialog. It stays null until the first approved save dialog.
     */
    private static File lastSaveLocation = null;
    /**
     * Full name of the collection shown in the table, as returned by CollectionNode.getName. It is
     * null before any selection and after a failed load, and in that state loadResource returns at
     * once.
     */
    private String selectedCollection = null;
    /**
     * Name of the resource last shown. Together with selectedCollection it decides whether
     * doDownloadResource does anything, and it is reset to null when a resource load fails.
     */
    private String selectedResource = null;

    /**
     * Construct a new dialog for administration of the eXist database.
     * @throws ImmoToolDbException exception
     */
    public ImmoToolDbAdminDialog() throws ImmoToolDbException {
        // Uses the application's main frame as parent and opens the dialog as modal.
        this(ImmoToolApp.getApplication().getMainFrame(), true);
    }

    /**
     * Construct a new dialog for administration of the eXist database.
     * @param parent the parent frame
     * @param modal whether this dialog should be spawned as modal
     * @throws ImmoToolDbException exception
     */
    public ImmoToolDbAdminDialog(Frame parent, boolean modal) throws ImmoToolDbException {
        super(parent, modal);
        // build throws when the collection tree cannot be read, so no dialog object results in
        // that case.
        build();
    }

    /**
     * Construct form elements.
     * @throws ImmoToolDbException exception
     */
    private void build() throws ImmoToolDbException {
        // Loaded first because later steps, such as the column title lookup, read keys from it.
        resourceMap = ImmoToolUtils.getResourceMap(ImmoToolDbAdminDialog.class);
        // The three syntax text areas and their scroll panes must exist before initComponents
        // runs, because it assigns each of these fields to itself instead of creating it. Without
        // this order its setName and setViewportView calls would act on null.
        collectionResourceTextArea = new RSyntaxTextArea();
        collectionResourceTextScroller = new RTextScrollPane(collectionResourceTextArea);
        queryInputTextArea = new RSyntaxTextArea();
        queryInputScroller = new RTextScrollPane(queryInputTextArea);
        queryOutputTextArea = new RSyntaxTextArea();
        queryOutputScroller = new RTextScrollPane(queryOutputTextArea);
        initComponents();
        // Reads the whole tree from the root collection. An ImmoToolDbException thrown here leaves
        // the constructor.
        loadCollections();
        collectionResourceImageView = new JXImageView();
        JScrollPane collectionResourceImageScroller = new JScrollPane(collectionResourceImageView);
        collectionResourceImageScroller.setBorder(Borders.EMPTY);
        // initComponents gave this panel a GroupLayout with an empty gap, so it is replaced by
        // BorderLayout to let the image scroller fill the panel.
        collectionResourceImagePanel.setLayout(new BorderLayout());
        collectionResourceImagePanel.add(collectionResourceImageScroller, BorderLayout.CENTER);
        // All three resource tabs and the table start disabled; loadCollection and loadResource
        // enable the parts that fit what gets loaded.
        collectionResourceTabbedPane.setEnabledAt(0, false);
        collectionResourceTabbedPane.setEnabledAt(1, false);
        collectionResourceTabbedPane.setEnabledAt(2, false);
        collectionTable.setEnabled(false);
        // For each model column name this looks up "tableColumn." plus that name, e.g.
        // "tableColumn.size". A missing or blank entry keeps the model name as header; otherwise
        // the trimmed text replaces it.
        for (int columnIndex = 0; columnIndex < collectionTable.getColumnModel().getColumnCount(); columnIndex++) {
            String column = collectionTable.getModel().getColumnName(columnIndex);
            String columnTitle = resourceMap.getString("tableColumn." + column);
            if (!(columnTitle == null || columnTitle.trim().length() == 0)) {
                collectionTable.getColumnModel().getColumn(columnIndex).setHeaderValue(columnTitle.trim());
            }
        }
        // Stays disabled until loadResource shows something. XML highlighting is used because XML
        // resources are shown here as text.
        collectionResourceTextArea.setEnabled(false);
        collectionResourceTextArea.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_XML);
        // Single selection, so each selection event maps to exactly one collection.
        collectionTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        collectionTree.addTreeSelectionListener(new TreeSelectionListener() {

            // Events that leave the selection empty, such as a deselection, do nothing. Otherwise
            // the collection whose full name the selected node holds is loaded. The cast holds
            // because loadCollections builds the model only from CollectionNode objects.
            @Override
            public void valueChanged(TreeSelectionEvent evt) {
                if (collectionTree.isSelectionEmpty()) {
                    // nothing selected => abort
                    return;
                }
                CollectionNode collectionNode = (CollectionNode) collectionTree.getSelectionPath().getLastPathComponent();
                loadCollection(collectionNode.getName());
            }
        });
        ImmoToolUtils.configureTable(collectionTable);
        // Single selection, so the listener below always works with one row.
        collectionTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        collectionTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            // Takes the resource id from column 0 and the MIME type from column 2 of the selected
            // row. A negative row, as after clearSelection in loadCollection, ends the call
            // without loading anything.
            @Override
            public void valueChanged(ListSelectionEvent evt) {
                int r = collectionTable.getSelectedRow();
                if (r < 0) {
                    return;
                }
                loadResource(
                        selectedCollection,
                        collectionTable.getValueAt(r, 0).toString(),
                        collectionTable.getValueAt(r, 2).toString());
            }
        });
        // Only on Mac OS X: the close button becomes transparent and the tabbed pane opaque with a
        // raised bevel border.
        if (SystemUtils.IS_OS_MAC_OSX) {
            closeButton.setOpaque(false);
            mainTabbedPane.setOpaque(true);
            mainTabbedPane.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        // Final dialog setup is left to ImmoToolUtils, which gets the dialog and its background
        // panel.
        ImmoToolUtils.configureDialog(this, bgPanel);
    }

    /**
     * Event handler - close dialog.
     */
    @Action
    public void doClose() {
        // Only hides the dialog. The window's own close button disposes it instead, through the
        // DISPOSE_ON_CLOSE setting made in initComponents.
        this.setVisible(false);
    }

    /**
     * Event handler - download selected resource.
     */
    @Action
    public void doDownloadResource() {
        // check whether a resource was selected
        if (selectedCollection == null || selectedResource == null) {
            return;
        }
        // ask for file export destination
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(resourceMap.getString("question.saveResourceLocation"));
        // Preselects the resource name as file name. When an earlier save location exists, the
        // name is placed inside it, e.g. folder out and resource a.xml give out/a.xml with the
        // platform separator.
        if (lastSaveLocation != null) {
            fileChooser.setSelectedFile(new File(lastSaveLocation.getAbsolutePath() + File.separator + selectedResource));
        } else {
            fileChooser.setSelectedFile(new File(selectedResource));
        }
        // Any result other than approval ends the method before the save location is changed.
        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            // user has canceled this dialog
            return;
        }
        final File exportFile = fileChooser.getSelectedFile();
        // The parent folder is stored before the write, so it is remembered even if the write
        // later fails.
        setLastSaveLocation(exportFile.getParentFile());
        // write the resource in the background
        ImmoToolUtils.executeTask(new ImmoToolTask<File, Void>() {

            // Opens the collection from the selected name with its first four characters removed,
            // the same way loadCollection does. XML content is written as UTF-8 text and binary
            // content is copied byte for byte. Any other type throws an IOException, which reaches
            // failed. The selection fields are read when the task runs, not when the button was
            // pressed.
            @Override
            protected File doInBackground() throws Exception {
                Collection collection = ImmoToolApp.getApplication().getDatabase().openCollection(
                        selectedCollection.substring(4));
                Resource resource = collection.getResource(selectedResource);
                if ("XMLResource".equals(resource.getResourceType())) {
                    // text based resource
                    FileUtils.write(exportFile, (String) resource.getContent(), "UTF-8");
                } else if ("BinaryResource".equals(resource.getResourceType())) {
                    // binary resource
                    ImmoToolUtils.writeStreamToFile(new ByteArrayInputStream((byte[]) resource.getContent()), exportFile);
                } else {
                    throw new IOException("unknown resource type!");
                }
                return exportFile;
            }

            // Shows an error dialog naming the resource together with the cause.
            @Override
            protected void failed(Throwable error) {
                super.failed(error);
                ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantSaveResource", new Object[]{selectedResource}),
                        error);

            }

            // Reports the absolute path of the written file.
            @Override
            protected void succeeded(File value) {
                super.succeeded(value);
                ImmoToolUtils.showMessageInfoDialog(
                        resourceMap.getString("message.selectedResourceWasSaved", new Object[]{value.getAbsolutePath()}));
            }
        });
    }

    /**
     * Event handler - execute query.
     */
    @Action
    public void doExecuteQuery() {
        ImmoToolUtils.executeTask(new ImmoToolTask<String, Void>() {

            // Trims the query and runs it against the root collection. The report starts with the
            // result count, then gives each result a block between dashed lines with its 1-based
            // number, id and type. XML results add their full content, and binary results add
            // their size in whole KB by integer division, e.g. 3000 bytes gives "> 2KB". Other
            // types get only the header lines.
            @Override
            @SuppressWarnings({"UseOfObsoleteCollectionType", "unchecked"})
            protected String doInBackground() throws Exception {
                String query = queryInputTextArea.getText().trim();
                ResourceSet resources = ImmoToolDbUtils.executeXQuery(
                        ImmoToolApp.getApplication().getDatabase().openRootCollection(),
                        query);
                StringBuilder responseText = new StringBuilder();
                responseText.append(resourceMap.getString("message.queryResultSize", resources.getSize())).append(SystemUtils.LINE_SEPARATOR);
                for (int r = 0; r < resources.getSize(); r++) {
                    Resource resource = resources.getResource(r);
                    responseText.append("-----------------------------------------").append(SystemUtils.LINE_SEPARATOR).append("resource #").append(r + 1).append(SystemUtils.LINE_SEPARATOR).append("> id   : ").append(resource.getId()).append(SystemUtils.LINE_SEPARATOR).append("> type : ").append(resource.getResourceType()).append(SystemUtils.LINE_SEPARATOR);
                    if ("XMLResource".equals(resource.getResourceType())) {
                        // text resource
                        responseText.append((String) resource.getContent()).append(SystemUtils.LINE_SEPARATOR);
                    } else if ("BinaryResource".equals(resource.getResourceType())) {
                        // binary resource
                        responseText.append("> ").append(((byte[]) resource.getContent()).length / 1024).append("KB").append(SystemUtils.LINE_SEPARATOR);
                    }
                    responseText.append("-----------------------------------------").append(SystemUtils.LINE_SEPARATOR);
                }
                return responseText.toString();
            }

            // The error message and its localized cause replace the whole output text.
            @Override
            protected void failed(Throwable error) {
                super.failed(error);
                queryOutputTextArea.setText(resourceMap.getString("error.cantExceuteQuery") + SystemUtils.LINE_SEPARATOR + error.getLocalizedMessage());
            }

            // The finished report replaces any earlier output.
            @Override
            protected void succeeded(String value) {
                super.succeeded(value);
                queryOutputTextArea.setText(value);
            }
        });
    }

    /**
     * Load a whole collection.
     * @param collectionName the name of the collection
     */
    @SuppressWarnings("UseOfObsoleteCollectionType")
    private void loadCollection(String collectionName) {
        // Stored before loading so loadResource can check it; the catch block resets it to null.
        selectedCollection = collectionName;
        // Clearing first means the row listener sees row -1 and loads nothing while the old rows
        // are removed below.
        collectionTable.getSelectionModel().clearSelection();
        DefaultTableModel model = (DefaultTableModel) collectionTable.getModel();
        // Removes row 0 again and again until the model is empty.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        try {
            // Drops the first four characters of the full name before opening. A name shorter than
            // that makes substring throw, which the catch reports like any other failure. A null
            // collection is turned into an exception so that it takes the same path.
            Collection collection = ImmoToolApp.getApplication().getDatabase().openCollection(collectionName.substring(4));
            if (collection == null) {
                throw new Exception(resourceMap.getString("error.cantLoadCollection", new Object[]{collectionName}));
            }
            String[] filenames = collection.listResources();
            for (String filename : filenames) {
                Resource resource = collection.getResource(filename);
                // Each resource must be an EXistResource to supply its MIME type, length and
                // times; any other kind throws ClassCastException, which the catch handles.
                EXistResource existResource = (EXistResource) resource;
                // Row values follow the model column order, and the row listener relies on id at 0
                // and MIME type at 2. The size uses integer division, e.g. 1023 bytes give "0 kB"
                // and 2048 give "2 kB".
                model.addRow(new Object[]{
                            resource.getId(),
                            resource.getResourceType(),
                            existResource.getMimeType(),
                            ((existResource.getContentLength() / 1024) + " kB"),
                            existResource.getCreationTime(),
                            existResource.getLastModificationTime()
                        });
            }
            // Closed only on the success path, after every row is read.
            collection.close();
            // Columns are sized to their content before the table is enabled and titled with the
            // full collection name.
            collectionTable.packAll();
            collectionTable.setEnabled(true);
            collectionTableTitle.setTitle(collectionName);
        } catch (Exception ex) {
            // The failure path clears the selection state and disables the table, so loadResource
            // and doDownloadResource do nothing until a collection loads.
            selectedCollection = null;
            collectionTable.setEnabled(false);
            LOGGER.error("could not load collection!");
            LOGGER.error("> " + collectionName);
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadCollection", new Object[]{collectionName}), ex);
            return;
        }
    }

    /**
     * Load collections tree model.
     * @throws ImmoToolDbException exception
     */
    private void loadCollections() throws ImmoToolDbException {
        // The whole CollectionNode tree is built recursively while the root is still open, and the
        // root is closed afterwards.
        try {
            Collection root = ImmoToolApp.getApplication().getDatabase().openRootCollection();
            collectionTree.setModel(new DefaultTreeModel(new CollectionNode(root)));
            root.close();
        } catch (ImmoToolDbException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Load a single resource.
     * @param collectionName the name of the collection
     * @param resourceName the name of the resource
     * @param mimeType the mime type of the resource
     */
    private void loadResource(String collectionName, String resourceName, String mimeType) {
        // After a failed loadCollection the selected collection is null, so nothing is loaded.
        if (selectedCollection == null) {
            return;
        }
        // Set before loading and reset in the catch block, so a later download only uses a
        // resource that loaded without error.
        selectedResource = resourceName;
        try {
            Collection collection = ImmoToolApp.getApplication().getDatabase().openCollection(
                    collectionName.substring(4));
            if (collection == null) {
                throw new Exception(resourceMap.getString("error.cantLoadCollection", new Object[]{collectionName}));
            }
            Resource resource = collection.getResource(resourceName);
            // XML resources are shown as text: the text tab is selected, the image tab is disabled
            // and the actions tab stays usable.
            if ("XMLResource".equals(resource.getResourceType())) {
                // text based resource
                collectionResourceTextArea.setText(resource.getContent().toString());
                collectionResourceTabbedPane.setSelectedIndex(0);
                collectionResourceTabbedPane.setEnabledAt(0, true);
                collectionResourceTabbedPane.setEnabledAt(1, false);
                collectionResourceTabbedPane.setEnabledAt(2, true);
            } else if ("BinaryResource".equals(resource.getResourceType())) {
                // binary resource
                if (mimeType!=null && mimeType.toLowerCase().startsWith("image/")) {
                    try {
                        // The decoded image goes to the image tab. If decoding throws, the actions
                        // tab is selected and an error dialog is shown, but the method carries on
                        // and still sets the size text below.
                        collectionResourceImageView.setImage(ImageIO.read(new ByteArrayInputStream((byte[]) resource.getContent())));
                        collectionResourceTabbedPane.setSelectedIndex(1);
                        collectionResourceTabbedPane.setEnabledAt(0, false);
                        collectionResourceTabbedPane.setEnabledAt(1, true);
                        collectionResourceTabbedPane.setEnabledAt(2, true);
                    } catch (Exception ex) {
                        collectionResourceTabbedPane.setSelectedIndex(2);
                        collectionResourceTabbedPane.setEnabledAt(0, false);
                        collectionResourceTabbedPane.setEnabledAt(1, false);
                        collectionResourceTabbedPane.setEnabledAt(2, true);
                        ImmoToolUtils.showMessageErrorDialog(
                        resourceMap.getString("error.cantLoadImageResource", new Object[]{resourceName}), ex);
                    }
                }
                else {
                    // Non-image binary content leaves only the actions tab enabled.
                    collectionResourceTabbedPane.setSelectedIndex(2);
                    collectionResourceTabbedPane.setEnabledAt(0, false);
                    collectionResourceTabbedPane.setEnabledAt(1, false);
                    collectionResourceTabbedPane.setEnabledAt(2, true);
                }
                // The text area gets the size in whole KB, using long division and the locale's
                // integer format, e.g. 5000 bytes show as 4. This happens even though the text tab
                // is disabled for binary content.
                long contentLength = ((byte[]) resource.getContent()).length;
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                collectionResourceTextArea.setText(resourceMap.getString("message.selectedResourceIsBinary", new Object[]{numberFormat.format(contentLength / 1024)}));
            } else {
                // unknown resource
                collectionResourceTextArea.setText(resourceMap.getString("error.selectedResourceHasInvalidContentType", new Object[]{resource.getResourceType()}));
                // For an unknown type the message is written to the text area and tab 0 is
                // selected, while only the actions tab is enabled.
                collectionResourceTabbedPane.setSelectedIndex(0);
                collectionResourceTabbedPane.setEnabledAt(0, false);
                collectionResourceTabbedPane.setEnabledAt(1, false);
                collectionResourceTabbedPane.setEnabledAt(2, true);
            }
            // Closed only on the success path.
            collection.close();
            // Moves the caret to the start so the view opens at the top of newly set text.
            collectionResourceTextArea.setCaretPosition(0);
            collectionResourceTextArea.setEnabled(true);
            // The title joins collection and resource name with a slash.
            collectionResourceTitle.setTitle(collectionName + "/" + resourceName);
        } catch (Exception ex) {
            // On failure the resource selection is cleared and the text area disabled, so
            // doDownloadResource does nothing until another resource loads.
            selectedResource = null;
            collectionResourceTextArea.setEnabled(false);
            LOGGER.error("could not load resource!");
            LOGGER.error("> " + collectionName);
            LOGGER.error("> " + resourceName);
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog(
                    resourceMap.getString("error.cantLoadResource", new Object[]{resourceName}), ex);
        }
    }

    /**
     * Set location for last file exports.
     * @param currentLastSaveLocation location for last file exports
     */
    private synchronized static void setLastSaveLocation(File currentLastSaveLocation) {
        // Static and synchronized because the field is shared by all instances of the dialog.
        lastSaveLocation = currentLastSaveLocation;
    }

    /**
     * An implementation of the UI form.
     */
    private void initComponents() {
        // Builder code that creates each widget and its layout, and ends by packing the dialog.
        bgPanel = new JXPanel();
        closeButton = new JButton();
        titleLabel = ImmoToolUtils.createHead1Separator("");
        mainTabbedPane = new JTabbedPane();
        browserSplitter = new JSplitPane();
        collectionTreeScroller = new JScrollPane();
        collectionTree = new JTree();
        collectionPanel = new JPanel();
        collectionSplitter = new JSplitPane();
        collectionTablePanel = new JPanel();
        collectionTableTitle = ImmoToolUtils.createHead2Separator("");
        collectionTableScroller = new JScrollPane();
        collectionTable = new JXTable();
        collectionResourcePanel = new JPanel();
        collectionResourceTitle = ImmoToolUtils.createHead2Separator("");
        collectionResourceTabbedPane = new JTabbedPane();
        // These self-assignments keep the text areas and scroll panes that build created before
        // this method ran.
        collectionResourceTextScroller = collectionResourceTextScroller;
        collectionResourceTextArea = collectionResourceTextArea;
        collectionResourceImagePanel = new JPanel();
        collectionResourceActionPanel = new JPanel();
        collectionResourceDownloadButton = new JButton();
        consoleSplitter = new JSplitPane();
        queryInputPanel = new JPanel();
        queryInputTitle = ImmoToolUtils.createHead2Separator("");
        queryInputScroller = queryInputScroller;
        queryInputTextArea = queryInputTextArea;
        querySubmitButton = new JButton();
        queryOutputPanel = new JPanel();
        queryOutputTitle = ImmoToolUtils.createHead2Separator("");
        queryOutputScroller = queryOutputScroller;
        queryOutputTextArea = queryOutputTextArea;

        // Closing the window disposes the dialog, while doClose only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // This local map shadows the field and is taken straight from the application context for
        // this class.
        ResourceMap resourceMap = Application.getInstance().getContext().getResourceMap(ImmoToolDbAdminDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        bgPanel.setName("bgPanel"); // NOI18N

        // Binds buttons to the @Action methods by name, so renaming doClose, doDownloadResource or
        // doExecuteQuery breaks that binding.
        ActionMap actionMap = Application.getInstance().getContext().getActionMap(ImmoToolDbAdminDialog.class, this);
        closeButton.setAction(actionMap.get("doClose")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        titleLabel.setIcon(resourceMap.getIcon("titleLabel.icon")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N
        // Reuses the title that was just set on the dialog.
        titleLabel.setTitle(getTitle());

        mainTabbedPane.setName("mainTabbedPane"); // NOI18N

        browserSplitter.setBorder(null);
        browserSplitter.setDividerLocation(200);
        browserSplitter.setName("browserSplitter"); // NOI18N

        collectionTreeScroller.setName("collectionTreeScroller"); // NOI18N

        collectionTree.setName("collectionTree"); // NOI18N
        // The root node is hidden, so the top level of the tree shows the root collection's
        // children.
        collectionTree.setRootVisible(false);
        collectionTreeScroller.setViewportView(collectionTree);

        browserSplitter.setLeftComponent(collectionTreeScroller);

        collectionPanel.setName("collectionPanel"); // NOI18N

        collectionSplitter.setBorder(null);
        collectionSplitter.setDividerLocation(100);
        collectionSplitter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        collectionSplitter.setName("collectionSplitter"); // NOI18N

        collectionTablePanel.setName("collectionTablePanel"); // NOI18N

        collectionTableTitle.setName("collectionTableTitle"); // NOI18N
        // Placeholder title until loadCollection sets the collection name.
        collectionTableTitle.setTitle(resourceMap.getString("message.noCollectionSelected"));

        collectionTableScroller.setName("collectionTableScroller"); // NOI18N

        // Six columns whose names feed the "tableColumn." lookup in build. Their order is what
        // loadCollection and the row listener rely on.
        collectionTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "file", "resourceType", "mimeType", "size", "createdAt", "modifiedAt"
            }
        ) {
            // Column classes: the first four are strings, since the size is preformatted text, and
            // the two times are plain objects.
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Object.class, java.lang.Object.class
            };
            // Every entry is false, so no cell can be edited.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            // Indexes the types array, so it only holds for column indexes 0 to 5.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            // Indexes the canEdit array, so it only holds for column indexes 0 to 5.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Lets the user show or hide columns from the table's column control.
        collectionTable.setColumnControlVisible(true);
        collectionTable.setName("collectionTable"); // NOI18N
        collectionTableScroller.setViewportView(collectionTable);

        javax.swing.GroupLayout collectionTablePanelLayout = new javax.swing.GroupLayout(collectionTablePanel);
        collectionTablePanel.setLayout(collectionTablePanelLayout);
        collectionTablePanelLayout.setHorizontalGroup(
            collectionTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(collectionTableTitle, javax.swing.GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE)
            .addComponent(collectionTableScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE)
        );
        collectionTablePanelLayout.setVerticalGroup(
            collectionTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(collectionTablePanelLayout.createSequentialGroup()
                .addComponent(collectionTableTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(collectionTableScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 67, Short.MAX_VALUE)
                .addContainerGap())
        );

        collectionSplitter.setLeftComponent(collectionTablePanel);

        collectionResourcePanel.setName("collectionResourcePanel"); // NOI18N

        collectionResourceTitle.setName("collectionResourceTitle"); // NOI18N
        // Placeholder title until loadResource sets collection and resource name.
        collectionResourceTitle.setTitle(resourceMap.getString("message.noResourceSelected"));

        collectionResourceTabbedPane.setName("collectionResourceTabbedPane"); // NOI18N

        collectionResourceTextScroller.setName("collectionResourceTextScroller"); // NOI18N

        collectionResourceTextArea.setColumns(20);
        // Read-only viewer; loadResource fills it with text or messages.
        collectionResourceTextArea.setEditable(false);
        collectionResourceTextArea.setRows(5);
        collectionResourceTextArea.setName("collectionResourceTextArea"); // NOI18N
        collectionResourceTextScroller.setViewportView(collectionResourceTextArea);

        // Added first, so it is tab 0, the text view.
        collectionResourceTabbedPane.addTab(resourceMap.getString("collectionResourceTextScroller.TabConstraints.tabTitle"), collectionResourceTextScroller);

        collectionResourceImagePanel.setName("collectionResourceImagePanel"); // NOI18N

        javax.swing.GroupLayout collectionResourceImagePanelLayout = new javax.swing.GroupLayout(collectionResourceImagePanel);
        collectionResourceImagePanel.setLayout(collectionResourceImagePanelLayout);
        collectionResourceImagePanelLayout.setHorizontalGroup(
            collectionResourceImagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 566, Short.MAX_VALUE)
        );
        collectionResourceImagePanelLayout.setVerticalGroup(
            collectionResourceImagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 282, Short.MAX_VALUE)
        );

        // Added second, so it is tab 1, the image view.
        collectionResourceTabbedPane.addTab(resourceMap.getString("collectionResourceImagePanel.TabConstraints.tabTitle"), collectionResourceImagePanel);

        collectionResourceActionPanel.setName("collectionResourceActionPanel"); // NOI18N

        collectionResourceDownloadButton.setAction(actionMap.get("doDownloadResource")); // NOI18N
        collectionResourceDownloadButton.setName("collectionResourceDownloadButton"); // NOI18N

        javax.swing.GroupLayout collectionResourceActionPanelLayout = new javax.swing.GroupLayout(collectionResourceActionPanel);
        collectionResourceActionPanel.setLayout(collectionResourceActionPanelLayout);
        collectionResourceActionPanelLayout.setHorizontalGroup(
            collectionResourceActionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(collectionResourceActionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collectionResourceDownloadButton)
                .addContainerGap(499, Short.MAX_VALUE))
        );
        collectionResourceActionPanelLayout.setVerticalGroup(
            collectionResourceActionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(collectionResourceActionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collectionResourceDownloadButton)
                .addContainerGap(245, Short.MAX_VALUE))
        );

        // Added third, so it is tab 2, the actions tab holding the download button.
        collectionResourceTabbedPane.addTab(resourceMap.getString("collectionResourceActionPanel.TabConstraints.tabTitle"), collectionResourceActionPanel);

        javax.swing.GroupLayout collectionResourcePanelLayout = new javax.swing.GroupLayout(collectionResourcePanel);
        collectionResourcePanel.setLayout(collectionResourcePanelLayout);
        collectionResourcePanelLayout.setHorizontalGroup(
            collectionResourcePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(collectionResourceTitle, javax.swing.GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE)
            .addComponent(collectionResourceTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE)
        );
        collectionResourcePanelLayout.setVerticalGroup(
            collectionResourcePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(collectionResourcePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collectionResourceTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(collectionResourceTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE))
        );

        collectionSplitter.setRightComponent(collectionResourcePanel);

        javax.swing.GroupLayout collectionPanelLayout = new javax.swing.GroupLayout(collectionPanel);
        collectionPanel.setLayout(collectionPanelLayout);
        collectionPanelLayout.setHorizontalGroup(
            collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(collectionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collectionSplitter, javax.swing.GroupLayout.DEFAULT_SIZE, 571, Short.MAX_VALUE)
                .addContainerGap())
        );
        collectionPanelLayout.setVerticalGroup(
            collectionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, collectionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(collectionSplitter, javax.swing.GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE)
                .addContainerGap())
        );

        browserSplitter.setRightComponent(collectionPanel);

        // The browser becomes the first tab of the main pane.
        mainTabbedPane.addTab(resourceMap.getString("browserSplitter.TabConstraints.tabTitle"), browserSplitter);

        consoleSplitter.setDividerLocation(190);
        consoleSplitter.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        consoleSplitter.setName("consoleSplitter"); // NOI18N

        queryInputPanel.setName("queryInputPanel"); // NOI18N

        queryInputTitle.setName("queryInputTitle"); // NOI18N
        queryInputTitle.setTitle(resourceMap.getString("queryInputTitle.title")); // NOI18N

        queryInputScroller.setName("queryInputScroller"); // NOI18N

        queryInputTextArea.setColumns(20);
        queryInputTextArea.setRows(5);
        queryInputTextArea.setName("queryInputTextArea"); // NOI18N
        queryInputScroller.setViewportView(queryInputTextArea);

        querySubmitButton.setAction(actionMap.get("doExecuteQuery")); // NOI18N
        querySubmitButton.setName("querySubmitButton"); // NOI18N

        javax.swing.GroupLayout queryInputPanelLayout = new javax.swing.GroupLayout(queryInputPanel);
        queryInputPanel.setLayout(queryInputPanelLayout);
        queryInputPanelLayout.setHorizontalGroup(
            queryInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryInputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(queryInputScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                    .addGroup(queryInputPanelLayout.createSequentialGroup()
                        .addComponent(queryInputTitle, javax.swing.GroupLayout.DEFAULT_SIZE, 712, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(querySubmitButton)))
                .addContainerGap())
        );
        queryInputPanelLayout.setVerticalGroup(
            queryInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryInputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryInputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(querySubmitButton)
                    .addComponent(queryInputTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(queryInputScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)
                .addContainerGap())
        );

        consoleSplitter.setTopComponent(queryInputPanel);

        queryOutputPanel.setName("queryOutputPanel"); // NOI18N

        queryOutputTitle.setName("queryOutputTitle"); // NOI18N
        queryOutputTitle.setTitle(resourceMap.getString("queryOutputTitle.title")); // NOI18N

        queryOutputScroller.setName("queryOutputScroller"); // NOI18N

        queryOutputTextArea.setColumns(20);
        // Read-only; only the query task's callbacks write to it.
        queryOutputTextArea.setEditable(false);
        queryOutputTextArea.setRows(5);
        queryOutputTextArea.setName("queryOutputTextArea"); // NOI18N
        queryOutputScroller.setViewportView(queryOutputTextArea);

        javax.swing.GroupLayout queryOutputPanelLayout = new javax.swing.GroupLayout(queryOutputPanel);
        queryOutputPanel.setLayout(queryOutputPanelLayout);
        queryOutputPanelLayout.setHorizontalGroup(
            queryOutputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryOutputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryOutputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(queryOutputScroller, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE)
                    .addComponent(queryOutputTitle, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 779, Short.MAX_VALUE))
                .addContainerGap())
        );
        queryOutputPanelLayout.setVerticalGroup(
            queryOutputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryOutputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(queryOutputTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(queryOutputScroller, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addContainerGap())
        );

        // In a vertical split the right component is the bottom one, so the output sits below the
        // input.
        consoleSplitter.setRightComponent(queryOutputPanel);

        // The query console becomes the second tab of the main pane.
        mainTabbedPane.addTab(resourceMap.getString("consoleSplitter.TabConstraints.tabTitle"), consoleSplitter);

        javax.swing.GroupLayout bgPanelLayout = new javax.swing.GroupLayout(bgPanel);
        bgPanel.setLayout(bgPanelLayout);
        bgPanelLayout.setHorizontalGroup(
            bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, bgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(mainTabbedPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 810, Short.MAX_VALUE)
                    .addGroup(bgPanelLayout.createSequentialGroup()
                        .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 723, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(closeButton)))
                .addContainerGap())
        );
        bgPanelLayout.setVerticalGroup(
            bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(bgPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(bgPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(closeButton)
                    .addComponent(titleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mainTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 503, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(bgPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(bgPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred sizes of the layout built above.
        pack();
    }

    /**
     * Widgets created in initComponents, except the three syntax text areas and their scroll
     * panes, which come from build.
     */
    private JXPanel bgPanel;
    private JButton closeButton;
    private JTabbedPane mainTabbedPane;
    private JSplitPane browserSplitter;
    private JScrollPane collectionTreeScroller;
    private JTree collectionTree;
    private JPanel collectionPanel;
    private JSplitPane collectionSplitter;
    private JPanel collectionTablePanel;
    private JScrollPane collectionTableScroller;
    private JXTable collectionTable;
    private JPanel collectionResourcePanel;
    private JTabbedPane collectionResourceTabbedPane;
    private JScrollPane collectionResourceTextScroller;
    private RSyntaxTextArea collectionResourceTextArea;
    private JPanel collectionResourceImagePanel;
    private JPanel collectionResourceActionPanel;
    private JButton collectionResourceDownloadButton;
    private JSplitPane consoleSplitter;
    private JPanel queryInputPanel;
    private JScrollPane queryInputScroller;
    private RSyntaxTextArea queryInputTextArea;
    private JButton querySubmitButton;
    private JPanel queryOutputPanel;
    private JScrollPane queryOutputScroller;
    private RSyntaxTextArea queryOutputTextArea;
    /**
     * Titled separators whose text is changed through setTitle as the selection changes.
     */
    private JXTitledSeparator titleLabel;
    private JXTitledSeparator collectionTableTitle;
    private JXTitledSeparator collectionResourceTitle;
    private JXTitledSeparator queryInputTitle;
    private JXTitledSeparator queryOutputTitle;

    /**
     * The implementation of a collection tree node.
     * 
     */
    private static final class CollectionNode extends DefaultMutableTreeNode {

        /**
         * Full collection name taken from the database. The tree listener passes it on to
         * loadCollection.
         */
        @SuppressWarnings("NonConstantStringShouldBeStringBuffer")
        private String name;

        /**
         * Construct a new tree structure, representing eXist database collection.
         * @param collection root collection
         * @throws org.xmldb.api.base.XMLDBException exception
         */
        private CollectionNode(Collection collection) throws XMLDBException {
            // Reads the name, then adds one child node for each child collection, recursing depth
            // first. The whole tree is read at construction time, so the tree shows the state of
            // the database at that moment.
            this.name = collection.getName();
            for (String childName : collection.listChildCollections()) {
                add(new CollectionNode(collection.getChildCollection(childName)));
            }
        }

        /**
         * Get the full name (location) of this collection.
         * @return full collection name (location)
         */
        public String getName() {
            // Returns the full name, not the short label that toString gives.
            return name;
        }

        /**
         * Get the display title text for this collection.
         * @return display title text
         */
        @Override
        public String toString() {
            // JTree shows each node through toString, so the label is the part after the last
            // slash, e.g. "x/y/z" gives "z".
            String[] path = name.split("/");
            return path[path.length - 1];
        }
    }
}
