/*
 * Shows a dialog where the user picks one export interface, sees the properties that interface
 * would cover, and switches each property between enabled and disabled for it; on submit it writes
 * the resulting export mode and export id list back to each property. showDialog builds the dialog
 * and calls load. load starts LoadInBackgroundTask, which empties a per-dialog cache directory and
 * fills the export combo box; that in turn calls showSelectedExport, which runs
 * LoadExportableObjectsTask to fill the table through lookupObject. When the user switches
 * exports, saveCurrentModifications files the visible rows in exportEntries, keyed by export id
 * and then object id. SubmitTask later replays every filed row against freshly loaded objects.
 * exportSettings holds each property's stored mode and permission, read once per dialog.
 */
package com.jallalio.openestate.tool.agency;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jallalio.openestate.impl.EstateAddressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.gui.AbstractDialog;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractRenderer;
import com.jallalio.openestate.tool.gui.AbstractTable;
import com.jallalio.openestate.tool.gui.AbstractTable.Column;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.DefaultTableCellRenderer;
import com.jallalio.openestate.tool.gui.StringRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;
import com.jallalio.openestate.tool.utils.AlphanumComparator;
import com.jallalio.openestate.tool.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.jdesktop.swingx.JXBusyLabel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A dialog to manage exportable objects.
 */
public final class AgencyExportObjectsDialog
    extends AbstractDialog
{
    private final static Logger LOGGER = LoggerFactory.getLogger( AgencyExportObjectsDialog.class );
    private final static I18n I18N = I18nFactory.getI18n( AgencyExportObjectsDialog.class );
    
    /**
     * Identifier handed to the AbstractTable constructor for this dialog's table.
     */
    private final static String TABLE_ID = "AgencyExportObjectsDialog.Table";

    /**
     * Rows the user has seen, filed first by export id and then by object id. Only
     * saveCurrentModifications fills it, and SubmitTask reads all of it, so edits made under
     * several exports are saved together.
     */
    private final Map<Long, Map<Long, TableRow>> exportEntries = new HashMap<>();
    /**
     * Stored export mode, export ids and edit permission per object id. Only lookupObject fills
     * it, on the first database load of an object, and LoadExportableObjectsTask reads it to
     * choose a new row's initial action.
     */
    private final Map<Long, ExportSetting> exportSettings = new HashMap<>();
    
    /**
     * Id of the export whose rows are in the table; 0 means none, so saveCurrentModifications has
     * nothing to file.
     */
    private long currentExportId = 0;

    private AbstractDbDriver dbDriver = null;
    private DbAgencyExtension dbExtension = null;
    private DbUser dbUser = null;
    /**
     * Directory of cached property XML files, set by load to the "export-objects" subfolder of the
     * given temp path and deleted again when showDialog finishes.
     */
    private File tempDir = null;

    private JPanel mainPanel;
    private Table table;
    private JScrollPane tableScroller;
    private JXBusyLabel loadDialogLabel;
    private JComboBox<DbAgencyExport> exportField;
    private JToggleButton selectAllButton;
    
    private SubmitAction submitAction;
    private CancelAction cancelAction;
    private AbstractI18nAction helpAction;

    /**
     * Window sizing and placement are the same for both parent kinds; only the superclass
     * constructor differs.
     */
    private AgencyExportObjectsDialog( Frame parent )
    {
        super( parent );
        updateLocalization();
        setSize( new Dimension( 700, 500 ) );
        setLocationRelativeTo( parent );
    }

    private AgencyExportObjectsDialog( Dialog parent )
    {
        super( parent );
        updateLocalization();
        setSize( new Dimension( 700, 500 ) );
        setLocationRelativeTo( parent );
    }

    /**
     * Creates the actions, the select-all toggle and the export combo box. load,
     * showSelectedExport and the tasks enable and disable these fields later, so they must exist
     * before load runs.
     */
    @Override
    protected void buildFooterComponentButtons( ButtonBarBuilder builder )
    {
        submitAction = new SubmitAction();
        cancelAction = new CancelAction();
        helpAction = createDefaultHelpAction();

        selectAllButton = new JToggleButton( new SelectAllAction() );

        exportField = new JComboBox<>();
        exportField.setRenderer( new DefaultListCellRenderer<>( new AbstractRenderer<DbAgencyExport>()
        {
            @Override
            public void render( DbAgencyExport value, JLabel label )
            {
                if ( value != null )
                {
                    // Long interface names are shortened to at most 50 characters, with an
                    // ellipsis at the end, so the combo box keeps a fixed width.
                    label.setText( StringUtils.abbreviate( value.name, 50 ) );
                }
                else
                {
                    // A null entry is shown as three question marks instead of an empty line.
                    label.setText( "???" );
                }
            }
        } ) );
        // Changing the selected interface stores the current table edits and loads the rows for
        // the newly chosen export.
        exportField.addActionListener( new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent e )
            {
                // load disables the combo box before it is refilled, so events fired while items
                // are added by LoadInBackgroundTask are ignored. That task calls
                // showSelectedExport itself once the list is complete.
                if ( ! exportField.isEnabled() )
                {
                    return;
                }
                showSelectedExport();
            }
        } );

        // Left side: interface chooser, select-all toggle and help. The glue pushes submit and
        // cancel to the right edge.
        builder.addFixed( exportField );
        builder.addRelatedGap();
        builder.addFixed( selectAllButton );
        builder.addRelatedGap();
        builder.addFixed( new JButton( helpAction ) );
        builder.addGlue();
        builder.addFixed( new JButton( submitAction ) );
        builder.addRelatedGap();
        builder.addFixed( new JButton( cancelAction ) );
    }

    @Override
    protected JComponent buildMainComponent()
    {
        // The busy label stays hidden until a load or save starts. The tasks swap it with the
        // table scroller to show progress or an error text.
        loadDialogLabel = new JXBusyLabel();
        loadDialogLabel.setOpaque( false );
        loadDialogLabel.setBusy( false );
        loadDialogLabel.setVisible( false );

        table = new Table();
        tableScroller = table.createScrollPane();
        
        mainPanel = new JPanel( new BorderLayout() );
        mainPanel.setOpaque( false );
        mainPanel.add( loadDialogLabel, BorderLayout.NORTH );
        mainPanel.add( tableScroller, BorderLayout.CENTER );
        return mainPanel;
    }

    /**
     * Applies the select-all toggle state to every row. A selected toggle enables export for the
     * row and an unselected one disables it. Rows whose status is IS_NOT_EDITABLE keep their
     * action, so a property the user may not change is never switched here.
     */
    private void doSelectAll()
    {
        final boolean active = selectAllButton.isSelected();
        for ( int i = 0; i < table.getRowCount(); i++ )
        {
            ExportStatus status = table.getStatusAt( i );
            if ( ExportStatus.IS_NOT_EDITABLE.equals( status ) )
            {
                continue;
            }
            
            table.setActionAt( i, active ? ExportAction.EXPORT_ENABLED : ExportAction.EXPORT_DISABLED );
        }
    }

    /**
     * Files the visible rows first, so that edits to the export currently shown are part of
     * exportEntries when SubmitTask reads it.
     */
    private void doSubmit()
    {
        saveCurrentModifications();
        
        // disable buttons and show status
        submitAction.setEnabled( false );
        // Cancel is disabled too, so the dialog cannot be closed while the save runs.
        // SubmitTask.finished enables both buttons again.
        cancelAction.setEnabled( false );
        selectAllButton.setEnabled( false );
        tableScroller.setVisible( false );
        loadDialogLabel.setBusy( true );
        loadDialogLabel.setVisible( true );
        loadDialogLabel.setText( I18N.tr( "Saving modifications into database." ) );
        
        // The database work runs in the background. SubmitTask closes the dialog on success and
        // restores the table on failure.
        ImmoToolUtils.executeTask( new SubmitTask() );
    }

    @Override
    protected String getDialogTitle()
    {
        return StringUtils.capitalize( I18N.tr( "manage exportable properties" ) );
    }

    @Override
    protected Icon getHeaderIcon()
    {
        return AgencyPlugin.getResourceIcon( "agent_estates.png", 32 );
    }

    @Override
    protected String getHeaderTitle()
    {
        // exportField is null until buildFooterComponentButtons has run, so the title then falls
        // back to the generic text. An export name is shortened to 30 characters.
        final DbAgencyExport export = exportField != null ? (DbAgencyExport) exportField.getSelectedItem() : null;
        return export == null ? StringUtils.capitalize( I18N.tr( "exportable properties" ) )
            : StringUtils.capitalize( I18N.tr( "exportable properties for {0}", StringUtils.abbreviate( export.name, 30 ) ) );
    }

    /**
     * Resets all per-dialog state, records the database access objects and the user used for
     * permission checks, puts the UI into its loading state, and starts fetching the interfaces.
     * exportId selects an interface in advance; 0 selects none.
     */
    private void load( long exportId, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension, DbUser dbUser, File tempPath )
    {
        // Clearing both maps and the current id drops everything from an earlier load, so no rows
        // or settings carry over between loads.
        this.currentExportId = 0;
        this.exportEntries.clear();
        this.exportSettings.clear();
        
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;
        this.dbUser = dbUser;
        this.tempDir = new File( tempPath, "export-objects" );
        
        // reset user interface
        loadDialogLabel.setBusy( true );
        loadDialogLabel.setVisible( true );
        loadDialogLabel.setText( I18N.tr( "Loading interfaces." ) );
        submitAction.setEnabled( false );
        exportField.removeAllItems();
        // The combo box stays disabled while LoadInBackgroundTask refills it, so its action
        // listener does not react to each added item.
        exportField.setEnabled( false );
        tableScroller.setVisible( false );
        selectAllButton.setEnabled( false );
        
        // import all exports in background process
        ImmoToolUtils.executeTask( new LoadInBackgroundTask( exportId ) );
    }

    /**
     * Returns the property with the given id, together with its attachments and links, or null if
     * the database has no such object. The first call per object builds it from the database and
     * writes it as XML into tempDir; later calls read that XML back instead. Database and parsing
     * errors are passed to the caller.
     */
    private EstateImpl lookupObject( long objectId, Connection db, Map<Long, String> languageMap, Map<Long, DbGeo> geoDbMap )
        throws IOException, DocumentException, SQLException
    {
        final DbAgencyObjectsHandler handlerObjects = dbExtension.getObjectsHandler();
        final DbFilesHandler handlerFiles = dbExtension.getFilesHandler();
        final DbLinksHandler handlerLinks = dbExtension.getLinksHandler();
        final DbGeoHandler handlerGeo = dbExtension.getGeoHandler();

        // Locking on the class object serializes cache file access and updates of exportSettings
        // across threads and across every instance of this dialog.
        synchronized ( AgencyExportObjectsDialog.class )
        {
            // One cache file per property, named by its id; object 42 is cached as "42.xml".
            final File cache = new File( tempDir, objectId + ".xml" );
            
            if ( cache.isFile() )
            {
                // read file from cache, if available
                if ( cache.length() < 1 )
                {
                    return null;
                }
                try ( InputStream in = new FileInputStream( cache ) )
                {
                    final Document xml = OpenEstateUtils.loadDocument( in );
                    return new EstateImpl( xml );
                }
            }
            
            // load details from database
            final DbAgencyObject object = (DbAgencyObject) handlerObjects.getObject( db, objectId );
            if ( object == null )
            {
                // touch leaves an empty file as the marker checked above.
                FileUtils.touch( cache );
                return null;
            }
            handlerObjects.loadObjectAttribs( db, object, languageMap );
            handlerObjects.loadObjectTranslations( db, object, languageMap );
            handlerObjects.loadObjectExportIds( db, object );
            handlerObjects.loadObjectGeoDbAreas( db, object, handlerGeo );
            // Turns the loaded geo database areas into custom values, using the geo databases
            // passed in by the caller and keyed by their id.
            object.writeGeoDbAreasIntoCustomValues( geoDbMap );

            // add files as attachments
            {
                // Every file row found for the object becomes an attachment. Blank names, hashes
                // and MIME types are stored as null by trimToNull.
                final DbFile[] files = handlerFiles.getFiles( db, object.id, null, null );
                handlerFiles.loadFileTranslations( db, files, languageMap );
                for ( DbFile file : files )
                {
                    final EstateAttachmentImpl attachment = new EstateAttachmentImpl();
                    attachment.setFile( StringUtils.trimToNull( file.name ) );
                    attachment.setHash( StringUtils.trimToNull( file.hash ) );
                    attachment.setMimeType( StringUtils.trimToNull( file.mimeType ) );
                    attachment.setPublished( file.published );
                    attachment.setType( file.type );
                    // Only non-blank translated titles are copied, keyed by the locale string of
                    // the translation map.
                    if ( ( file.translations != null ) && ! file.translations.isEmpty() )
                    {
                        for ( Map.Entry<String, DbFile.Translation> entry : file.translations.entrySet() )
                        {
                            final String locale = entry.getKey();
                            final DbFile.Translation translation = entry.getValue();
                            if ( ! StringUtils.isBlank( translation.title ) )
                            {
                                attachment.setTitle( translation.title, locale );
                            }
                        }
                    }
                    object.item.getAttachments().add( attachment );
                }
            }
            
            // add links
            {
                // Each link row becomes a link. A web URL takes precedence over a provider link,
                // and a provider link needs both the provider and its link id. A row with neither
                // keeps only its published flag and titles.
                final DbLink[] dbLinks = handlerLinks.getLinks( db, object.id, null, null );
                handlerLinks.loadLinkTranslations( db, dbLinks, languageMap );
                for ( DbLink dbLink : dbLinks )
                {
                    final EstateLinkImpl link = new EstateLinkImpl();
                    link.setPublished( dbLink.published );
                    if ( dbLink.webLinkUrl != null )
                    {
                        link.setWebLink( dbLink.webLinkUrl );
                    }
                    else if ( dbLink.provider != null && dbLink.providerLinkId != null )
                    {
                        link.setProviderLink( new EstateLinkImpl.ProviderLink( dbLink.providerLinkId, dbLink.provider ) );
                    }
                    if ( dbLink.translations != null && !dbLink.translations.isEmpty() )
                    {
                        for ( Map.Entry<String, DbLink.Translation> entry : dbLink.translations.entrySet() )
                        {
                            final String locale = entry.getKey();
                            final DbLink.Translation translation = entry.getValue();
                            if ( ! StringUtils.isBlank( translation.title ) )
                            {
                                link.setTitle( translation.title, locale );
                            }
                        }
                    }
                    object.item.getLinks().add( link );
                }
            }
            
            // export object to cache file
            try ( Writer writer = new FileWriterWithEncoding( cache, StandardCharsets.UTF_8 ) )
            {
                OpenEstateUtils.serializeToXML( object.item, writer, true, StandardCharsets.UTF_8.name() );
            }
            
            // Settings are captured only the first time an object is read from the database. Cache
            // hits never reach this point, and the entry made on the first load stays in place.
            if ( ! exportSettings.containsKey( objectId ) )
            {
                // extract and store export settings
                final boolean mayEdit = AgencyPlugin.isUserAllowedTo( AgencyPermission.PROPERTIES_EDIT )
                    && object.permission.canWrite( dbUser, object.ownerUserId, object.ownerGroupId );
                exportSettings.put( objectId, new ExportSetting( objectId, mayEdit,
                    object.exportIds, object.exportMode ) );
            }
            
            // The in-memory item is returned directly; its content matches what was just cached.
            return object.item;
        }
    }

    /**
     * Files a snapshot of the table rows under currentExportId in exportEntries. The row objects
     * themselves are stored, so showing the export again reuses them with the actions the user
     * chose. It does nothing while no export is shown.
     */
    private void saveCurrentModifications()
    {
        if ( currentExportId > 0 )
        {
            // export entries are stored by selected export and object id!
            if ( ! exportEntries.containsKey( currentExportId ) )
            {
                exportEntries.put( currentExportId, new HashMap<>() );
            }
            final Map<Long, TableRow> entries = exportEntries.get( currentExportId );
            // The previous snapshot for this export is replaced completely, so the stored rows
            // always match the table as it was last shown.
            entries.clear();
            for ( int i = 0; i < table.getRowCount(); i++ )
            {
                final TableRow row = table.getRow( i );
                if ( row == null )
                {
                    continue;
                }
                entries.put( row.getObjectId(), row );
            }
        }
    }

    /**
     * Opens the dialog without an interface chosen in advance. The combo box then shows the first
     * loaded interface.
     */
    public static void showDialog( AbstractDbDriver dbDriver, DbAgencyExtension dbExtension, DbUser dbUser, File tempPath, Window parent )
    {
        showDialog( 0, dbDriver, dbExtension, dbUser, tempPath, parent );
    }
    
    /**
     * Builds the dialog for the parent window's type, starts loading and shows it. When setVisible
     * returns or anything throws, the finally block deletes the property cache directory and
     * disposes the dialog and its children.
     */
    public static void showDialog( long exportId, AbstractDbDriver dbDriver, DbAgencyExtension dbExtension, DbUser dbUser, File tempPath, Window parent )
    {
        AgencyExportObjectsDialog dialog = null;
        try
        {
            // A parent that is neither a Dialog nor a Frame, including null, yields an ownerless
            // dialog.
            dialog = ( parent instanceof Dialog ) ? new AgencyExportObjectsDialog( (Dialog) parent )
                : ( parent instanceof Frame ) ? new AgencyExportObjectsDialog( (Frame) parent )
                : new AgencyExportObjectsDialog( (Frame) null );
            dialog.load( exportId, dbDriver, dbExtension, dbUser, tempPath );
            dialog.setVisible( true );
        }
        finally
        {
            if ( dialog != null )
            {
                FileUtils.deleteQuietly( dialog.tempDir );
                SwingUtils.disposeRecursively( dialog );
            }
        }
    }

    /**
     * Switches the table to the export selected in the combo box. Selecting the export already
     * shown does nothing, so repeated action events do not reload or lose edits.
     */
    private void showSelectedExport()
    {
        final DbAgencyExport export = (DbAgencyExport) exportField.getSelectedItem();
        if ( ( export != null ) && ( export.id == currentExportId ) )
        {
            return;
        }
        
        // The rows of the export being left are filed before the table is cleared, so switching
        // back restores them.
        saveCurrentModifications();
        table.clearRows();
        // A missing selection or an id below 1 leaves the table empty and marks no export as
        // shown.
        if ( ( export == null ) || ( export.id < 1 ) )
        {
            currentExportId = 0;
            return;
        }
        // Set before the task starts, so saveCurrentModifications files the rows the task adds
        // under this export.
        currentExportId = export.id;
        
        // reset user interface
        tableScroller.setVisible( false );
        loadDialogLabel.setBusy( true );
        loadDialogLabel.setVisible( true );
        loadDialogLabel.setText( I18N.tr( "Loading exportable properties." ) );
        submitAction.setEnabled( false );
        selectAllButton.setEnabled( false );
        selectAllButton.setSelected( false );
        updateLocalization();
        
        ImmoToolUtils.executeTask( new LoadExportableObjectsTask( export ) );
    }

    @Override
    protected void updateLocalization()
    {
        super.updateLocalization();
    }
    
    /**
     * Fills the table with one row per property belonging to the given export. It decides each
     * row's exportability, initial action and editability.
     */
    private class LoadExportableObjectsTask
        extends ImmoToolTask<Boolean, Void>
    {
        private final DbAgencyExport export;

        private LoadExportableObjectsTask( DbAgencyExport export )
        {
            super( I18N.tr( "Loading exportable properties." ) );
            this.export = export;
        }

        /**
         * Object ids come from the rows filed earlier for this export, if any, or else from a
         * search in the database. Each id is then resolved through lookupObject and turned into a
         * table row.
         */
        @Override
        protected Boolean doInBackground()
            throws Exception
        {
            final long exportId = export.id;
            final long searchId = export.searchId;
            final Map<Long, TableRow> savedRows = exportEntries.get( exportId );

            final DbAgencyObjectsHandler handlerObjects = dbExtension.getObjectsHandler();
            final DbAgencySearchesHandler handlerSearches = dbExtension.getSearchesHandler();
            final DbLanguagesHandler handlerLanguages = dbExtension.getLanguagesHandler();
            final DbGeoHandler handlerGeo = dbExtension.getGeoHandler();
            
            final long[] objectIds;
            final Connection db = dbDriver.getConnection();
            try
            {
                // Reusing the filed ids instead of searching again keeps the same set of
                // properties and their edited rows. For example, rows filed for ids 4 and 9 bring
                // back exactly those two rows.
                if ( savedRows != null )
                {
                    // take saved entries, if available
                    objectIds = ArrayUtils.toPrimitive( savedRows.keySet().toArray( new Long[ 0 ] ) );
                }
                else
                {
                    final DbAgencySearch search;
                    // An export without a search, meaning a search id below 1, covers every
                    // property with the published status.
                    if ( searchId < 1 )
                    {
                        // use an empty filter to get all matching objects
                        search = new DbAgencySearch();
                        search.item = new SearchImpl();
                        
                        // limit search to objects with status 'published'
                        search.status.add( DbAgencyObject.Status.PUBLISHED );
                    }
                    else
                    {
                        // load object filter
                        search = (DbAgencySearch) handlerSearches.getSearch( db, searchId );
                        handlerSearches.loadAttribConditions( db, search );
                        handlerSearches.loadParameters( db, search );
                        handlerSearches.loadValueConditions( db, search );
                    }
                    
                    // search for property ids in database
                    objectIds = handlerObjects.getObjectIds( db, search );
                }
                // No ids leaves the table empty but still counts as a successful load. The finally
                // block below still closes the connection.
                if ( ArrayUtils.isEmpty( objectIds ) )
                {
                    return true;
                }
                
                // load language map
                final Map<Long, String> languageMap = handlerLanguages.getLanguageMap( db, true );
                
                // load all geo databases
                final Map<Long, DbGeo> geoDbMap = new HashMap<>();
                for ( DbGeo geoDb : handlerGeo.getGeoDbs( db ) )
                {
                    geoDbMap.put( geoDb.id, geoDb );
                }
                
                // load each property
                for ( long objectId : objectIds )
                {
                    // Properties that no longer exist are logged and get no row.
                    final EstateImpl item = lookupObject( objectId, db, languageMap, geoDbMap );
                    if ( item == null )
                    {
                        LOGGER.warn( "Can't load property #" + objectId + "!" );
                        continue;
                    }
                    
                    // get table row for this property or create a new row
                    TableRow row = ( savedRows != null ) ? savedRows.get( objectId ) : null;
                    if ( row == null )
                    {
                        // generate hash value to check if the property is exportable
                        String notice = null;
                        ExportStatus status;
                        try
                        {
                            // A non-null hash from the export's format marks the property as
                            // exportable and a null hash as not exportable. The two exceptions
                            // below also mark it not exportable and supply the notice text shown
                            // in the table.
                            status = ( export.format.calculateHashForObject( objectId, item ) != null ) ? ExportStatus.IS_EXPORTABLE : ExportStatus.IS_NOT_EXPORTABLE;
                        }
                        catch ( AbstractFormat.NotExportableException ex )
                        {
                            LOGGER.warn( "Can't export property #" + objectId + " into format '" + export.getFormatName() + "'!" );
                            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
                            status = ExportStatus.IS_NOT_EXPORTABLE;
                            notice = StringUtils.trimToNull( ex.getLocalizedMessage() );
                        }
                        catch ( AbstractFormat.HashCalculationException ex )
                        {
                            LOGGER.warn( "Can't calculate hash value for property #" + objectId + " in format '" + export.getFormatName() + "'!" );
                            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
                            status = ExportStatus.IS_NOT_EXPORTABLE;
                            notice = I18N.tr( "Can't generate hash value!" );
                        }
                        
                        // load stored export settings
                        final ExportSetting setting = exportSettings.get( objectId );
                        final ExportAction action;
                        if ( setting == null )
                        {
                            action = ExportAction.EXPORT_ENABLED;
                        }
                        else if ( DbAgencyObject.ExportMode.ALL.equals( setting.exportMode ) )
                        {
                            action = ExportAction.EXPORT_ENABLED;
                        }
                        else if ( DbAgencyObject.ExportMode.SELECTED_EXPORTS.equals( setting.exportMode ) )
                        {
                            action = setting.exportIds.contains( exportId ) ? ExportAction.EXPORT_ENABLED : ExportAction.EXPORT_DISABLED;
                        }
                        else if ( DbAgencyObject.ExportMode.UNSELECTED_EXPORTS.equals( setting.exportMode ) )
                        {
                            action = setting.exportIds.contains( exportId ) ? ExportAction.EXPORT_DISABLED : ExportAction.EXPORT_ENABLED;
                        }
                        else
                        {
                            action = ExportAction.EXPORT_DISABLED;
                        }
                        
                        // Lacking edit permission overrides the exportability status, which makes
                        // the row read-only; the computed action is still shown.
                        if ( ( setting != null ) && ! setting.mayEdit )
                        {
                            status = ExportStatus.IS_NOT_EDITABLE;
                        }
                        
                        // add as table row
                        row = new TableRow( objectId, item, action, status, notice );
                    }

                    table.addRow( row );
                }
            }
            finally
            {
                JdbcUtils.closeQuietly( db );
            }
            
            return true;
        }

        /**
         * Keeps the busy label visible with the error text and leaves the table hidden, then
         * reports the failure in a dialog.
         */
        @Override
        protected void failed( Throwable cause )
        {
            super.failed( cause );
            loadDialogLabel.setText( I18N.tr( "Can't load exportable properties!" ) );
            ImmoToolUtils.showMessageErrorDialog( I18N.tr( "Can't load exportable properties!" ), AgencyExportObjectsDialog.this );
        }

        /**
         * Stops the busy animation after success or failure; succeeded or failed decide what stays
         * visible.
         */
        @Override
        protected void finished()
        {
            super.finished();
            loadDialogLabel.setBusy( false );
        }

        /**
         * Swaps the busy label for the table, enables select-all and submit, and sizes the columns
         * to the new rows.
         */
        @Override
        protected void succeeded( Boolean result )
        {
            super.succeeded( result );
            
            loadDialogLabel.setVisible( false );
            tableScroller.setVisible( true );
            selectAllButton.setEnabled( true );
            submitAction.setEnabled( true );
            table.packAll();
        }
    }

    /**
     * Prepares an empty cache directory and loads all export interfaces with their settings. It
     * then fills the combo box and shows the interface chosen in advance, or the first one.
     */
    private class LoadInBackgroundTask
        extends ImmoToolTask<DbAgencyExport[], Void>
    {
        /**
         * Id of the interface to select once loaded; 0 or below selects none.
         */
        private final long selectedExportId;
        
        private LoadInBackgroundTask( long selectedExportId )
        {
            this.selectedExportId = selectedExportId;
        }

        @Override
        protected DbAgencyExport[] doInBackground()
            throws Exception
        {
            // empty/create temp directory
            if ( tempDir.exists() )
            {
                if ( !tempDir.isDirectory() )
                {
                    throw new IOException( "Temp directory is invalid!" );
                }
                FileUtils.deleteDirectory( tempDir );
            }
            // mkdirs also creates any missing parent folders; if it returns false, loading stops
            // with an IOException.
            if ( !tempDir.mkdirs() )
            {
                throw new IOException( "Can't create temp directory!" );
            }

            final DbAgencyExportsHandler handlerExports = dbExtension.getExportsHandler();
            
            final Connection db = dbDriver.getConnection();
            try
            {
                // load exports from database
                final DbAgencyExport[] exports = handlerExports.getExports( db );
                handlerExports.loadExportSettings( db, exports );
                return exports;
            }
            finally
            {
                JdbcUtils.closeQuietly( db );
            }
        }

        /**
         * Leaves the combo box disabled and empty and shows the error text in place of the table.
         */
        @Override
        protected void failed( Throwable cause )
        {
            super.failed( cause );
            loadDialogLabel.setText( I18N.tr( "Can't load interfaces!" ) );
            ImmoToolUtils.showMessageErrorDialog( I18N.tr( "Can't load interfaces!" ), cause, AgencyExportObjectsDialog.this );
        }

        @Override
        protected void finished()
        {
            super.finished();
        }

        /**
         * Adds the interfaces in database order. The one matching selectedExportId becomes
         * selected; otherwise the combo box keeps its default selection, which is the first item
         * added.
         */
        @Override
        protected void succeeded( DbAgencyExport[] exports )
        {
            super.succeeded( exports );
            
            loadDialogLabel.setVisible( false );
            if ( ! ArrayUtils.isEmpty( exports ) )
            {
                // add loaded exports
                for ( DbAgencyExport export : exports )
                {
                    exportField.addItem( export );
                    if ( ( selectedExportId > 0 ) && ( export.id == selectedExportId ) )
                    {
                        exportField.setSelectedItem( export );
                    }
                }
            }
            // The combo box is enabled only when there are interfaces; this also lets its action
            // listener react again.
            exportField.setEnabled( exportField.getItemCount() > 0 );
            
            // show first export (or loaded/selected export)
            showSelectedExport();
        }
    }
    
    /**
     * Table of property rows. It offers a popup to set the action for all selected rows, and it
     * attaches the combo box editor to the ACTION column.
     */
    private static class Table
        extends AbstractTable<TableRow, AbstractTable.Model<TableRow>>
    {
        public Table()
        {
            super( TABLE_ID );
        }

        /**
         * The popup appears only when at least one row is selected, and it offers one entry per
         * export action.
         */
        @Override
        protected void doShowActions( int x, int y )
        {
            if ( getSelectedRowCount() < 1 )
            {
                return;
            }
            JPopupMenu actionsMenu = new JPopupMenu();
            
            actionsMenu.add( ImmoToolUtils.createMenuSeparator( StringUtils.capitalize( I18N.tr( "select action" ) ), 5 ) );
            
            actionsMenu.add( new SetExportAction( ExportAction.EXPORT_ENABLED, this ) );
            actionsMenu.add( new SetExportAction( ExportAction.EXPORT_DISABLED, this ) );
            
            actionsMenu.show( this, x, y );
        }
        
        /**
         * These row lookups return null, or 0 for the object id, when no row exists at the index,
         * so callers need not check first.
         */
        private ExportAction getActionAt( int rowIndex )
        {
            final TableRow row = getRow( rowIndex );
            return ( row != null ) ? row.getAction() : null;
        }
        
        private EstateImpl getObjectAt( int rowIndex )
        {
            final TableRow row = getRow( rowIndex );
            return ( row != null ) ? row.getObject() : null;
        }

        private long getObjectIdAt( int rowIndex )
        {
            final TableRow row = getRow( rowIndex );
            return ( row != null ) ? row.getObjectId() : 0;
        }
        
        private String getPublicIdAt( int rowIndex )
        {
            final TableRow row = getRow( rowIndex );
            return ( row != null ) ? row.getPublicId() : null;
        }

        private ExportStatus getStatusAt( int rowIndex )
        {
            final TableRow row = getRow( rowIndex );
            return ( row != null ) ? row.getStatus() : null;
        }

        /**
         * Rows are about twice the normal height because ID, TYPE, ADDRESS and NOTICE render two
         * lines each. A 16-pixel default becomes 30 pixels.
         */
        @Override
        protected void init()
        {
            setMultipleIntervalSelection();
            setSortable( true );
            setColumnControlVisible( false );
            setRowHeight( getRowHeight() * 2 - 2 );
            
            super.init();
            
            // The ACTION editor is attached here because TableColumn.getCellEditor returns null
            // for every column.
            getColumnById( AgencyExportObjectsDialog.TableColumn.ACTION.getColumnId() ).
                setCellEditor( new ExportActionTableEditor() );
        }

        @Override
        protected List<Column> listColumns()
        {
            // Enum order sets the column order: ID, TYPE, ADDRESS, NOTICE, ACTION.
            return new ArrayList<Column>( Arrays.asList( AgencyExportObjectsDialog.TableColumn.values() ) );
        }

        /**
         * The row objects are changed directly; a missing row is ignored.
         */
        private void setActionAt( int rowIndex, ExportAction action )
        {
            final TableRow row = getRow( rowIndex );
            if ( row != null )
            {
                row.setAction( action );
            }
        }

        private void setStatusAt( int rowIndex, ExportStatus status )
        {
            final TableRow row = getRow( rowIndex );
            if ( row != null )
            {
                row.setStatus( status );
            }
        }
    }
    
    /**
     * Columns of the property table. Every column is visible, sortable and cannot be hidden, and
     * only ACTION is editable.
     */
    private enum TableColumn
        implements AbstractTable.Column
    {
        ID,
        TYPE,
        ADDRESS,
        NOTICE,
        ACTION;

        /**
         * Returns null for every column; the ACTION editor is set up in Table.init instead.
         */
        @Override
        public TableCellEditor getCellEditor()
        {
            switch ( this )
            {
                default:
                    return null;
            }
        }

        @Override
        public TableCellRenderer getCellRenderer()
        {
            switch ( this )
            {
                case ACTION:
                    // Draws the action as text. Read-only rows show it in plain bold, while
                    // editable rows show a link-styled label, green when enabled and red when
                    // disabled, marking the cell as clickable.
                    return new DefaultTableCellRenderer<ExportAction>()
                    {
                        @Override
                        protected void init()
                        {
                            super.init();
                            setVerticalAlignment( TOP );
                        }

                        @Override
                        public Component getRenderedComponent( JTable table, ExportAction action, boolean selected, boolean focused, int row, int column )
                        {
                            final JLabel label = (JLabel) super.getRenderedComponent( table, action, selected, focused, row, column );
                            final ExportStatus status = ( (Table) table ).getStatusAt( row );
                            if ( action != null )
                            {
                                if ( ExportStatus.IS_NOT_EDITABLE.equals( status ) )
                                {
                                    label.setText( "<html><b>" + action.getTranslation() + "</b></html>" );
                                }
                                else if ( ExportAction.EXPORT_ENABLED.equals( action ) )
                                {
                                    label.setText( "<html><a href=\"#\" style=\"font-weight:bold; color:#008000;\">" + action.getTranslation() + "</a></html>" );
                                }
                                else if ( ExportAction.EXPORT_DISABLED.equals( action ) )
                                {
                                    label.setText( "<html><a href=\"#\" style=\"font-weight:bold; color:#FF0000;\">" + action.getTranslation() + "</a></html>" );
                                }
                                else
                                {
                                    label.setText( "<html><a href=\"#\">" + action.getTranslation() + "</a></html>" );
                                }
                            }
                            else
                            {
                                label.setText( "" );
                            }
                            return label;
                        }
                    };

                // Draws the status and notice text with a warning icon for rows that are not
                // exportable or not editable, and an OK icon otherwise. getValueForExport always
                // returns a string here, so every row gets one of the two icons.
                case NOTICE:
                    return new DefaultTableCellRenderer<String>( new StringRenderer() )
                    {
                        private final Icon okIcon = ImmoToolEnvironment.getResourceIcon( "button_ok.png", 16 );
                        private final Icon warningIcon = ImmoToolEnvironment.getResourceIcon( "warning.png", 16 );
                        
                        @Override
                        protected void init()
                        {
                            super.init();
                            setVerticalAlignment( TOP );
                            setVerticalTextPosition( TOP );
                        }

                        @Override
                        public Component getRenderedComponent( JTable table, String value, boolean selected, boolean focused, int row, int column )
                        {
                            final JLabel label = (JLabel) super.getRenderedComponent( table, value, selected, focused, row, column );
                            if ( value != null )
                            {
                                final ExportStatus status = ( (Table) table ).getStatusAt( row );
                                if ( ExportStatus.IS_NOT_EDITABLE.equals( status ) ||
                                    ExportStatus.IS_NOT_EXPORTABLE.equals( status ) )
                                {
                                    label.setIcon( warningIcon );
                                }
                                else
                                {
                                    label.setIcon( okIcon );
                                }
                            }
                            else
                            {
                                label.setIcon( null );
                            }
                            return label;
                        }
                    };

                // ID, TYPE and ADDRESS share a plain renderer aligned to the top, so their
                // two-line text lines up with the other cells.
                default:
                    return new DefaultTableCellRenderer<String>( new StringRenderer() )
                    {
                        @Override
                        protected void init()
                        {
                            super.init();
                            setVerticalAlignment( TOP );
                            setVerticalTextPosition( TOP );
                        }
                    };
            }
        }

        /**
         * ACTION cells hold ExportAction values and every other column holds HTML strings built by
         * TableRow.getValueForExport.
         */
        @Override
        public Class<?> getColumnClass()
        {
            switch ( this )
            {
                case ACTION:
                    return ExportAction.class;

                case ID:
                case TYPE:
                case NOTICE:
                case ADDRESS:
                    return String.class;

                default:
                    return Object.class;
            }
        }

        @Override
        public String getColumnName()
        {
            switch ( this )
            {
                case ACTION:
                    return StringUtils.capitalize( I18N.tr( "action" ) );
                case NOTICE:
                    return StringUtils.capitalize( I18N.tr( "notice" ) );
                case ID:
                    return I18N.tr( "ID" );
                case TYPE:
                    return StringUtils.capitalize( I18N.tr( "type" ) );
                case ADDRESS:
                    return StringUtils.capitalize( I18N.tr( "address" ) );
                default:
                    return null;
            }
        }

        @Override
        public String getColumnId()
        {
            return name();
        }

        /**
         * Text columns sort with AlphanumComparator. ACTION returns null, which leaves its sorting
         * to the table's own default.
         */
        @Override
        public Comparator getComparator()
        {
            switch ( this )
            {
                case ADDRESS:
                case ID:
                case NOTICE:
                case TYPE:
                    return new AlphanumComparator();

                default:
                    return null;
            }
        }

        @Override
        public boolean isEditable()
        {
            switch ( this )
            {
                case ACTION:
                    return true;

                default:
                    return false;
            }
        }

        @Override
        public boolean isHideable()
        {
            switch ( this )
            {
                default:
                    return false;
            }
        }

        @Override
        public boolean isSortable()
        {
            switch ( this )
            {
                default:
                    return true;
            }
        }

        @Override
        public boolean isVisibleByDefault()
        {
            switch ( this )
            {
                default:
                    return true;
            }
        }
    }
    
    /**
     * One property in the table: the loaded property, its ids and notice, plus the action and
     * status that the user and the load task can change. SubmitTask reads objectId and action.
     */
    private static class TableRow
        extends AbstractTable.Row
    {
        private final long objectId;
        private final String publicId;
        private final EstateImpl object;
        private final String notice;
        
        private ExportAction action;
        private ExportStatus status;
        
        private TableRow( long objectId, EstateImpl object, ExportAction action,
            ExportStatus status, String notice )
        {
            this.objectId = objectId;
            // publicId is read once from the loaded property and trimmed; a blank value becomes
            // null.
            this.publicId = object != null ? StringUtils.trimToNull( object.getPublicId() ) : null;
            this.object = object;
            this.status = status;
            this.notice = notice;
            this.action = action;
        }

        public ExportAction getAction()
        {
            return action;
        }

        public String getNotice()
        {
            return notice;
        }

        public EstateImpl getObject()
        {
            return object;
        }

        public long getObjectId()
        {
            return objectId;
        }

        public String getPublicId()
        {
            return publicId;
        }

        public ExportStatus getStatus()
        {
            return status;
        }

        /**
         * Builds the HTML tooltip: object id and public id, type and marketing action, address,
         * the filled-in values of attributes the type requires, the status and action, and the
         * notice. Values taken from the property are XML-escaped before being inserted into the
         * HTML.
         */
        @Override
        public String getToolTipText( Column column )
        {
            final OpenEstateAction estateAction = object != null ? object.getAction() : null;
            final OpenEstateType type = object != null ? object.getType() : null;
            final EstateAddressImpl address = object != null ? object.getAddress() : null;
            String text = "<html><div style=\"padding:3px;\">";

            // show type and action
            {
                text += "<b style=\"font-size:1.1em;\">" + StringUtils.capitalize( I18N.tr( "property" ) ) + " #" + objectId;
                if ( StringUtils.isNotBlank( publicId ) )
                {
                    text += " / " + StringEscapeUtils.escapeXml11( publicId );
                }
                text += "</b>";
                // The type and action line appears when at least one of the two is known, with a
                // slash only when both are known.
                if ( ( type != null ) || ( estateAction != null ) )
                {
                    text += "<br>";
                    if ( type != null )
                    {
                        text += type.getTranslation();
                    }
                    if ( ( type != null ) && ( estateAction != null ) )
                    {
                        // insert separator
                        text += " / ";
                    }
                    if ( estateAction != null )
                    {
                        text += estateAction.getTranslation();
                    }
                }
            }

            // show address
            if ( address != null )
            {
                final String postal = address.writePostal();
                if ( StringUtils.isNotBlank( postal ) )
                {
                    text += "<br>" + StringEscapeUtils.escapeXml11( postal );
                }
                final String street = address.writeStreet( true );
                if ( StringUtils.isNotBlank( street ) )
                {
                    text += "<br>" + StringEscapeUtils.escapeXml11( street );
                }
            }

            // show required attribs
            if ( ( type != null ) && ( estateAction != null ) )
            {
                final List<String> requiredValues = new ArrayList<>();
                final AbstractTypeImpl typeSpec = object.getTypeSpec();
                for ( OpenEstateAttrib attrib : typeSpec.getAttribs() )
                {
                    if ( typeSpec.isAttribRequired( attrib ) )
                    {
                        final AbstractAttribImpl attribValue = object.getAttribute( attrib );
                        if ( attribValue != null )
                        {
                            final String stringValue = StringUtils.trimToNull( attribValue.getFormattedValue( ImmoToolEnvironment.getCurrentLocale() ) );
                            if ( stringValue != null )
                            {
                                requiredValues.add( StringEscapeUtils.escapeXml11( attrib.getTranslation() ) + ": " +
                                    StringEscapeUtils.escapeXml11( stringValue ) );
                            }
                        }
                        
                    }
                }
                if ( !requiredValues.isEmpty() )
                {
                    text += "<hr>";
                    text += StringUtils.join( requiredValues, "<br>" );
                }
            }

            // show status and selected action
            text += "<hr>";
            // A missing status is shown as three question marks, so this section always appears.
            text += "<b>" + ( status != null ? StringEscapeUtils.escapeXml11( status.getTranslation() ) : "???" ) + "</b>";
            if ( action != null )
            {
                text += "<br>";
                text += "<i>" + StringEscapeUtils.escapeXml11( action.getTranslation() ) + "</i>";
            }
            
            // show notice, if available
            if ( StringUtils.isNotBlank( notice ) )
            {
                text += "<hr>";
                text += StringEscapeUtils.escapeXml11( notice );
            }

            // finish text
            text += "</div></html>";
            return text;
        }

        @Override
        public Object getValue( Column column )
        {
            if ( column instanceof TableColumn )
            {
                return getValueForExport( (TableColumn) column );
            }
            return null;
        }

        /**
         * Returns the cell value for a column. Text columns get two-line HTML; for example, object
         * 12 with public id "A-7" yields "<html><div>#12<br>A-7</div></html>". ACTION returns the
         * ExportAction itself for its renderer and editor.
         */
        private Object getValueForExport( TableColumn tableColumn )
        {
            final OpenEstateAction estateAction = object != null ? object.getAction() : null;
            final OpenEstateType type = object != null ? object.getType() : null;
            final EstateAddressImpl address = object != null ? object.getAddress() : null;

            switch ( tableColumn )
            {
                case ACTION:
                    return action;

                case NOTICE:
                    // The status text and notice are joined by a line break only when both exist;
                    // a row without either gives an empty div.
                    return "<html><div>" +
                        ( status != null ? status.getTranslation() : "" ) +
                        ( status != null && StringUtils.isNotBlank( notice ) ? "<br>" : "" ) +
                        ( StringUtils.isNotBlank( notice ) ? notice : "" ) +
                        "</div></html>";

                case ID:
                    return "<html><div>#" + objectId +
                        ( StringUtils.isNotBlank( publicId ) ? "<br>" + publicId : "" ) +
                        "</div></html>";

                case TYPE:
                    // Empty when neither type nor action is known. If only one is known, the other
                    // line shows three question marks.
                    return ( type == null ) && ( estateAction == null ) ? "" : "<html><div>"
                        + ( type != null ? type.getTranslation() : "???" ) + "<br>"
                        + ( estateAction != null ? estateAction.getTranslation() : "???" ) + "</div></html>";

                case ADDRESS:
                    return address == null ? "" : "<html><div>" + address.writeStreet( true ) + "<br>"
                        + address.writePostal() + "</div></html>";

                default:
                    return null;
            }
        }

        /**
         * Only the ACTION cell of a row whose status offers actions can be edited. IS_NOT_EDITABLE
         * offers none, so rows without permission stay read-only here.
         */
        @Override
        public boolean isEditable( Column column )
        {
            return super.isEditable( column )
                && TableColumn.ACTION.equals( column )
                && status != null
                && ArrayUtils.isNotEmpty( status.getActions() );
        }

        public void setAction( ExportAction action )
        {
            this.action = action;
        }

        public void setStatus( ExportStatus status )
        {
            this.status = status;
        }

        /**
         * Receives the value of the combo box editor; values for other columns are ignored.
         */
        @Override
        public void setValueAt( Object value, Column column )
        {
            if ( TableColumn.ACTION.equals( column ) )
            {
                action = (ExportAction) value;
            }
        }
    }
    
    /**
     * Choices for a property on one export. Each constant holds an i18n key marked for extraction,
     * and the key is translated each time getTranslation is called.
     */
    private enum ExportAction
        implements Translatable
    {
        EXPORT_ENABLED( I18n.marktr( "enabled for export" ) ),
        EXPORT_DISABLED( I18n.marktr( "disabled for export" ) );

        private final String i18nKey;

        private ExportAction( String i18nKey )
        {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation()
        {
            return ImmoToolUtils.getI18nString( ExportAction.class, i18nKey );
        }

        @Override
        public String getTranslation( Locale locale )
        {
            return ImmoToolUtils.getI18nString( ExportAction.class, i18nKey, locale );
        }
    }
    
    /**
     * Combo box used as the ACTION cell editor. Picking an entry ends the edit at once, and the
     * list of entries depends on the row's status.
     */
    private static class ExportActionTableEditor
        extends JComboBox<ExportAction>
        implements TableCellEditor
    {
        /**
         * Listeners registered by the table, told when editing stops or is cancelled.
         */
        private final List<CellEditorListener> listeners = new ArrayList<>();

        private ExportActionTableEditor()
        {
            setRenderer( new DefaultListCellRenderer<ExportAction>( new TranslatableRenderer<ExportAction>() ) );
            addActionListener( new ActionListener()
            {
                @Override
                public void actionPerformed( ActionEvent e )
                {
                    // getTableCellEditorComponent disables the box while it swaps the model and
                    // preselects the current action. The check stops those setup changes from
                    // ending the edit before the user has chosen anything.
                    if ( isEnabled() )
                    {
                        stopCellEditing();
                    }
                }
            } );
        }

        @Override
        public void addCellEditorListener( CellEditorListener listener )
        {
            listeners.add( listener );
        }

        @Override
        public void cancelCellEditing()
        {
            // Listeners are copied to an array first, so a listener may deregister itself during
            // notification without disturbing the loop.
            final CellEditorListener[] listener = listeners.toArray( new CellEditorListener[ 0 ] );
            for ( int i = 0; i < listener.length; i++ )
            {
                listener[ i ].editingCanceled( new ChangeEvent( this ) );
            }
        }

        @Override
        public Object getCellEditorValue()
        {
            return getSelectedItem();
        }

        /**
         * Rebuilds the entry list from the row's status and preselects the row's current action,
         * converting the view row index to a model index first. Tables of other types get no
         * editor component.
         */
        @Override
        public Component getTableCellEditorComponent( JTable table, Object value, boolean selected, int row, int column )
        {
            if ( ! ( table instanceof Table ) )
            {
                return null;
            }
            final Table realTable = (Table) table;
            row = realTable.convertRowIndexToModel( row );

            final ExportStatus status = realTable.getStatusAt( row );
            final ExportAction action = realTable.getActionAt( row );

            final DefaultComboBoxModel<ExportAction> model = new DefaultComboBoxModel<>();
            for ( ExportAction item : status.getActions() )
            {
                model.addElement( item );
            }

            setEnabled( false );
            // Clearing the selection before setModel keeps the old model's selection from carrying
            // over when the new model is installed.
            setSelectedIndex( -1 );
            setModel( model );
            setSelectedItem( action );
            setEnabled( true );
            return this;
        }

        @Override
        public boolean isCellEditable( EventObject event )
        {
            return true;
        }

        @Override
        public void removeCellEditorListener( CellEditorListener listener )
        {
            listeners.remove( listener );
        }

        @Override
        public boolean shouldSelectCell( EventObject event )
        {
            return true;
        }

        @Override
        public boolean stopCellEditing()
        {
            final CellEditorListener[] listener = listeners.toArray( new CellEditorListener[ 0 ] );
            for ( int i = 0; i < listener.length; i++ )
            {
                listener[ i ].editingStopped( new ChangeEvent( this ) );
            }
            return true;
        }
    }

    /**
     * Export settings of one object as stored in the database, plus whether the current user may
     * edit it. The id list is copied into a new list, and null becomes an empty list.
     */
    private static class ExportSetting
    {
        private final long objectId;
        private final boolean mayEdit;
        private final List<Long> exportIds;
        private final DbAgencyObject.ExportMode exportMode;

        private ExportSetting( long objectId, boolean mayEdit, List<Long> exportIds, DbAgencyObject.ExportMode exportMode )
        {
            this.objectId = objectId;
            this.mayEdit = mayEdit;
            this.exportMode = exportMode;
            this.exportIds = new ArrayList<>();
            if ( exportIds != null )
            {
                this.exportIds.addAll( exportIds );
            }
        }
    }

    /**
     * Exportability and editability of a row. Each status lists the actions its editor offers.
     */
    private enum ExportStatus
        implements Translatable
    {
        IS_EXPORTABLE( I18n.marktr( "is exportable" ),
            ExportAction.EXPORT_ENABLED,
            ExportAction.EXPORT_DISABLED ),
        IS_NOT_EXPORTABLE( I18n.marktr( "is not exportable" ),
            ExportAction.EXPORT_ENABLED,
            ExportAction.EXPORT_DISABLED ),
        /**
         * No actions are given, so getActions returns an empty array and TableRow.isEditable
         * rejects the row.
         */
        IS_NOT_EDITABLE( I18n.marktr( "no permission for update" ) );

        private final String i18nKey;
        private final ExportAction[] actions;

        private ExportStatus( String i18nKey, ExportAction... actions )
        {
            this.i18nKey = i18nKey;
            this.actions = actions;
        }

        /**
         * A copy is returned, so callers cannot change the actions stored in the constant.
         */
        public ExportAction[] getActions()
        {
            return ArrayUtils.clone( actions );
        }

        @Override
        public String getTranslation()
        {
            return ImmoToolUtils.getI18nString( ExportStatus.class, i18nKey );
        }

        @Override
        public String getTranslation( Locale locale )
        {
            return ImmoToolUtils.getI18nString( ExportStatus.class, i18nKey, locale );
        }
    }
    
    /**
     * Closes the dialog; any edits filed in exportEntries are dropped without being saved.
     */
    private class CancelAction
        extends AbstractI18nAction
    {
        private CancelAction()
        {
            setSmallIcon( ImmoToolEnvironment.getResourceIcon( "button_cancel.png", 16 ) );
            updateLocalization();
        }
        
        @Override
        public void actionPerformed( ActionEvent e )
        {
            doClose();
        }

        @Override
        protected final void updateLocalization()
        {
            setName( StringUtils.capitalize( I18N.tr( "cancel" ) ) );
            setShortDescription( I18N.tr( "Close this window without saving modifications." ) );
        }
    }

    /**
     * Action of the select-all toggle; doSelectAll reads the toggle's state to choose enable or
     * disable.
     */
    private class SelectAllAction
        extends AbstractI18nAction
    {
        private SelectAllAction()
        {
            updateLocalization();
        }
        
        @Override
        public void actionPerformed( ActionEvent e )
        {
            doSelectAll();
        }

        @Override
        protected final void updateLocalization()
        {
            setName( StringUtils.capitalize( I18N.tr( "enable all" ) ) );
            setShortDescription( I18N.tr( "Enable or disable all properties for the interface." ) );
        }
    }
    
    /**
     * Popup entry that applies one action to all selected rows. It is enabled only when at least
     * one selected row has a status.
     */
    private static class SetExportAction
        extends AbstractI18nAction
    {
        private final ExportAction action;
        private final Table table;

        private SetExportAction( ExportAction action, Table table )
        {
            this.action = action;
            this.table = table;
            
            updateLocalization();
            setEnabled( false );
            for ( int i : this.table.getSelectedRows() )
            {
                // Selected indexes are view positions and are converted to model positions before
                // the row is read, since the table can be sorted.
                int row = this.table.convertRowIndexToModel( i );
                final ExportStatus status = this.table.getStatusAt( row );
                if ( status != null )
                {
                    setEnabled( true );
                    break;
                }
            }
        }
        
        @Override
        public void actionPerformed( ActionEvent e )
        {
            // Each selected row with a status gets the action; rows without a status are skipped.
            for ( int i : table.getSelectedRows() )
            {
                i = table.convertRowIndexToModel( i );
                final ExportStatus status = table.getStatusAt( i );
                if ( status != null )
                {
                    table.setActionAt( i, action );
                }
            }
        }

        @Override
        protected void updateLocalization()
        {
            setName( action.getTranslation() );
        }
    }
    
    /**
     * Starts the save through doSubmit.
     */
    private class SubmitAction
        extends AbstractI18nAction
    {
        private SubmitAction()
        {
            setSmallIcon( ImmoToolEnvironment.getResourceIcon( "button_ok.png", 16 ) );
            updateLocalization();
        }
        
        @Override
        public void actionPerformed( ActionEvent e )
        {
            doSubmit();
        }

        @Override
        protected final void updateLocalization()
        {
            setName( StringUtils.capitalize( I18N.tr( "submit" ) ) );
            setShortDescription( I18N.tr( "Save the modified settings permanently." ) );
        }
    }

    /**
     * Writes the actions from every export filed in exportEntries into the properties' export
     * modes and id lists. Properties the user may not edit are skipped.
     */
    private class SubmitTask
        extends ImmoToolTask<Boolean, Void>
    {
        @Override
        protected Boolean doInBackground()
            throws Exception
        {
            final DbAgencyObjectsHandler handlerObjects = dbExtension.getObjectsHandler();
            
            final Connection db = dbDriver.getConnection();
            try
            {
                // Each object is loaded only once, even when rows for it exist under several
                // exports. Changes from all exports therefore add up on the same instance before
                // it is saved.
                final Map<Long, DbAgencyObject> objectMap = new HashMap<>();
                
                // collect all export changes
                for ( Map.Entry<Long, Map<Long, TableRow>> entry : exportEntries.entrySet() )
                {
                    final long exportId = entry.getKey();
                    final Map<Long, TableRow> entryMap = entry.getValue();
                    
                    // get (or load) the real object
                    for ( TableRow row : entryMap.values() )
                    {
                        // load object from database
                        final long objectId = row.objectId;
                        DbAgencyObject object = objectMap.get( objectId );
                        if ( object == null )
                        {
                            // Export settings are read fresh from the database here, not from
                            // exportSettings, so the changes are applied to the stored state.
                            object = (DbAgencyObject) handlerObjects.getObject( db, objectId );
                            if ( object == null )
                            {
                                LOGGER.warn( "Can't load property #" + objectId + "!" );
                                continue;
                            }
                            handlerObjects.loadObjectExportIds( db, object );
                            objectMap.put( objectId, object );
                        }
                        
                        // apply changes to the real object
                        if ( ExportAction.EXPORT_ENABLED.equals( row.action ) )
                        {
                            if ( DbAgencyObject.ExportMode.SELECTED_EXPORTS.equals( object.exportMode ) )
                            {
                                // add current export id to whitelist
                                if ( ! object.exportIds.contains( exportId ) )
                                {
                                    object.exportIds.add( exportId );
                                }
                            }
                            else if ( DbAgencyObject.ExportMode.UNSELECTED_EXPORTS.equals( object.exportMode ) )
                            {
                                // remove current export from blacklist
                                object.exportIds.remove( exportId );
                            }
                            else if ( DbAgencyObject.ExportMode.NEVER.equals( object.exportMode ) )
                            {
                                // switch property to whitelist and add current export
                                object.exportMode = DbAgencyObject.ExportMode.SELECTED_EXPORTS;
                                object.exportIds.clear();
                                object.exportIds.add( exportId );
                            }
                            else if ( DbAgencyObject.ExportMode.ALL.equals( object.exportMode ) )
                            {
                                // we can ignore this - there is nothing to do
                            }
                            else
                            {
                                // An unknown mode is logged and replaced by a list of selected
                                // exports that contains only this export.
                                LOGGER.warn( "Unsupported export mode '" + object.exportMode + "' for property #" + objectId + "!" );
                                object.exportMode = DbAgencyObject.ExportMode.SELECTED_EXPORTS;
                                object.exportIds.clear();
                                object.exportIds.add( exportId );
                            }
                        }
                        else if ( ExportAction.EXPORT_DISABLED.equals( row.action ) )
                        {
                            if ( DbAgencyObject.ExportMode.SELECTED_EXPORTS.equals( object.exportMode ) )
                            {
                                // remove current export from whitelist
                                object.exportIds.remove( exportId );
                            }
                            else if ( DbAgencyObject.ExportMode.UNSELECTED_EXPORTS.equals( object.exportMode ) )
                            {
                                // add current export id to blacklist
                                if ( ! object.exportIds.contains( exportId ) )
                                {
                                    object.exportIds.add( exportId );
                                }
                            }
                            else if ( DbAgencyObject.ExportMode.ALL.equals( object.exportMode ) )
                            {
                                // switch property to blacklist and add current export
                                object.exportMode = DbAgencyObject.ExportMode.UNSELECTED_EXPORTS;
                                object.exportIds.clear();
                                object.exportIds.add( exportId );
                            }
                            else if ( DbAgencyObject.ExportMode.NEVER.equals( object.exportMode ) )
                            {
                                // we can ignore this - there is nothing to do
                            }
                            else
                            {
                                // An unknown mode is logged and replaced by a list of excluded
                                // exports that contains only this export.
                                LOGGER.warn( "Unsupported export mode '" + object.exportMode + "' for property #" + objectId + "!" );
                                object.exportMode = DbAgencyObject.ExportMode.UNSELECTED_EXPORTS;
                                object.exportIds.clear();
                                object.exportIds.add( exportId );
                            }
                        }
                        else
                        {
                            LOGGER.warn( "Unknown export action '" + row.action + "' for property #" + objectId + "!" );
                        }
                    }
                }
                
                // store all modified objects into database
                for ( DbAgencyObject object : objectMap.values() )
                {
                    // check permissions
                    final boolean mayEdit = AgencyPlugin.isUserAllowedTo( AgencyPermission.PROPERTIES_EDIT ) &&
                        object.permission.canWrite( dbUser, object.ownerUserId, object.ownerGroupId );
                    if ( !mayEdit )
                    {
                        LOGGER.warn( "No write permission for property #" + object.id + "!" );
                        continue;
                    }
                    
                    handlerObjects.saveObject( db, object );
                }
            }
            finally
            {
                JdbcUtils.closeQuietly( db );
            }
            
            return true;
        }

        /**
         * Shows the table and enables select-all again so the user can retry; finished enables
         * submit and cancel.
         */
        @Override
        protected void failed( Throwable cause )
        {
            super.failed( cause );
            selectAllButton.setEnabled( true );
            tableScroller.setVisible( true );
            loadDialogLabel.setText( I18N.tr( "Can't save modifications!" ) );
            ImmoToolUtils.showMessageErrorDialog( I18N.tr( "Can't save modifications!" ), cause, AgencyExportObjectsDialog.this );
        }

        /**
         * Runs after success or failure, so the buttons come back in both cases.
         */
        @Override
        protected void finished()
        {
            super.finished();
            submitAction.setEnabled( true );
            cancelAction.setEnabled( true );
            loadDialogLabel.setBusy( false );
        }

        /**
         * A successful save closes the dialog; showDialog then removes the cache directory.
         */
        @Override
        protected void succeeded( Boolean result )
        {
            super.succeeded( result );
            
            loadDialogLabel.setVisible( false );
            doClose();
        }
    }
}
