package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskCancelledException;
import com.jallalio.openestate.tool.agency.AgencyExportException;
import com.jallalio.openestate.tool.agency.AgencyExportList;
import com.jallalio.openestate.tool.agency.AgencyExportSummary;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.exist.xmldb.EXistResource;
import org.xmldb.api.base.Collection;

/**
 * <p>
 * Export-Plugin for <cite>immobilien.net</cite>.
 * </p>
 *
 */
public class ImmobilienNetExport extends OpenImmoXmlExport {

    /**
     * Logger
     */
    private static final Logger LOGGER = Logger.getLogger( ImmobilienNetExport.class );
    /**
     * list of published estates
     */
    private AgencyExportList publishList = null;

    /**
     * Creates a new export-instance.
     */
    public ImmobilienNetExport() {
        super();
        setZipped( true );
        setLineBreak( "xhtml" );
        // Every run is a full export, and the filtering in canTransportAttachment is what skips
        // unchanged attachments.
        setIncremental( false );
        setLanguage( Locale.GERMAN );
        setPublicIdSubmitted( true );
        setFullTransportWarningShown( false );
    }

    /**
     * Checks if an estate attachment is allowed to transport. Attachments of
     * published estates, that were not changed since the last export, are not
     * transported.
     *
     * @param estate_id an estate id
     * @param attachment an estate attachment
     * @return "true", if this attachment is allowed to transport
     */
    @Override
    protected boolean canTransportAttachment( long estate_id, EstateAttachmentImpl attachment ) {
        // no publish list available
        if (publishList == null) {
            return true;
        }
        // estate isn't published
        if (!publishList.hasEstateId( estate_id )) {
            return true;
        }
        long exported = 0;
        // if estate is published, but value is invalid -> export everything
        try {
            // The published value is read as milliseconds, so it can be compared with getTime()
            // below.
            exported = Long.valueOf( publishList.getEstateValue( estate_id ) );
        } catch (NumberFormatException ex) {
            exported = 0;
        }

        ImmoToolApp app = ImmoToolApp.getApplication();
        ImmoToolDb db = app.getDatabase();

        // connect to database
        Collection coll = null;
        try {
            // Attachments are stored in a per-estate collection under /estates/files/ plus the
            // estate id, and the file name is the resource name in it.
            coll = AgencyPluginUtils.openPluginCollection( db, "/estates/files/" + estate_id );
            if (coll == null) {
                throw new Exception( "Collection not found!" );
            }
            EXistResource res = (EXistResource) coll.getResource( attachment.getFileAsName() );
            long last_changed = res.getLastModificationTime().getTime();
            // return false, if unchanged
            return last_changed > exported;
        } catch (Exception ex) {
            // Any failure here, including a missing resource that leaves res null, falls through
            // to returning true, so the attachment is sent.
            LOGGER.warn( "Can't determine date of last modification!" );
            LOGGER.warn( "> " + ex.getLocalizedMessage(), ex );
        } finally {
            ImmoToolDbUtils.close( coll );
        }

        return true;
    }

    @Override
    public AbstractExportPanel createSetupPanel() {
        return new ImmobilienNetExportPanel();
    }

    /**
     * {@inheritDoc }
     *
     * This implementation loads the list of published estates before exporting.
     */
    @Override
    public File doExport( AgencyExportSummary summary, ImmoToolTask.Callback task_callback ) throws AgencyExportException, ImmoToolTaskCancelledException {
        task_callback.checkCancelled();
        // load publishing map
        try {
            // The list is reloaded on every export. If loading fails, publishList stays null and
            // canTransportAttachment lets every attachment through.
            publishList = AgencyExportList.loadExportList( summary.getInterfaceId(), "published" );
        } catch (Exception ex) {
            LOGGER.error( "Can't read publishings!" );
            LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
            publishList = null;
        }

        return super.doExport( summary, task_callback );
    }

    @Override
    public String getName() {
        return "immobilien.net";
    }

    @Override
    public List<String> getRequiredMimeTypes() {
        ArrayList<String> mime_types = new ArrayList<String>();
        mime_types.add( "image/jpeg" );
        mime_types.add( "image/png" );
        return mime_types;
    }

    @Override
    public String getTitle() {
        return "Portal: Immobilien.net";
    }

    @Override
    public String getXmlFileName() {
        return "openimmo.xml";
    }

    /**
     * {@inheritDoc }
     *
     * This implementation builds an ASCII filename from the agent id and the
     * current time.
     */
    @Override
    public String getZipFileName() {
        String filename = getAgentId();
        if (StringUtils.isBlank( filename )) {
            filename = "";
        }
        // Drops every character outside [a-zA-Z0-9_]. For example, agent id "ab-12.x" becomes
        // "ab12x_1700000000000.zip". A blank or null id gives "_1700000000000.zip".
        filename = filename.replaceAll( "\\W", "" );
        filename += "_" + System.currentTimeMillis() + ".zip";
        return filename;
    }
}
