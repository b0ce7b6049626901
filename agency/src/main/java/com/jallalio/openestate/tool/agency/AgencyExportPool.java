/*
 * Keeps a folder of per-object XML exports and an in-memory record of each object's last
 * modification time, so export code can reuse built objects and skip unchanged ones. lookupObject
 * either reads an object's existing XML file back or builds the object from the database. When
 * building, it loads attributes, translations, export ids, GeoDB areas, file attachments and
 * links, writes the result as UTF-8 XML and records the modification time. An empty file marks an
 * id that was not found in the database. Every public method is synchronized on the pool instance,
 * so the file cache and timestamp map are not changed by concurrent calls to the same pool.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLink;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class AgencyExportPool
{
    
    @SuppressWarnings("UnusedDeclaration")
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyExportPool.class);
    
    @SuppressWarnings("UnusedDeclaration")
    private static final I18n I18N = I18nFactory.getI18n(AgencyExportPool.class);

    // -------------------------------------------------------------------------
    
    private final File poolFolder;
    
    private final DbAgencyExtension dbExtension;
    
    /**
     * Maps object id to modification time in milliseconds; it is filled only when lookupObject
     * builds an object from the database and starts empty for each new pool.
     */
    private final Map<Long, Long> objectStamps;

    // -------------------------------------------------------------------------
    
    public AgencyExportPool(File poolFolder, DbAgencyExtension dbExtension)
    {
        this.poolFolder = poolFolder;
        this.dbExtension = dbExtension;
        this.objectStamps = new HashMap<Long, Long>();
    }
    
    // -------------------------------------------------------------------------
    
    /**
     * Deletes export pool including all buffered exports.
     */
    public synchronized void cleanup()
    {
        FileUtils.deleteQuietly(poolFolder);
    }

    public synchronized File getObjectFile(long objectId)
    {
        // For example, object 42 maps to "42.xml" inside the pool folder.
        return new File(poolFolder, String.valueOf(objectId) + ".xml");
    }
    
    public synchronized File getPoolFolder()
    {
        return poolFolder;
    }
    
    // -------------------------------------------------------------------------
    
    public synchronized boolean isObjectModifiedSinceLastExport(long objectId, Date lastExport)
    {
        // With no previous export date, the object always counts as modified.
        if (lastExport == null)
            return true;
        // Objects without a recorded time, such as ones read back from an existing file or never
        // looked up, count as modified.
        if (!objectStamps.containsKey(objectId))
            return true;
        // The comparison is strict: a stamp of 1000 and a last export of 1000 give false, so equal
        // times count as unchanged.
        return (objectStamps.get(objectId)) > lastExport.getTime();
    }
    
    // -------------------------------------------------------------------------
    
    public synchronized EstateImpl lookupObject(long id, Connection con, Map<Long, String> texts, Map<Long, DbGeo> geos)
            throws IOException, DocumentException, SQLException
    {
        // try to re-use XML object if already saved
        final File objectFile = getObjectFile(id);
        if (objectFile.isFile())
        {
            // A zero-length file is the marker written when the object was missing from the
            // database, so null is returned without querying again.
            if (objectFile.length() < 1l)
                return null;
            
            FileInputStream fin = null;
            try
            {
                fin = new FileInputStream(objectFile);
                Document doc = OpenEstateUtils.loadDocument(fin);
                // Objects read back from the file record no timestamp on this path.
                return new EstateImpl(doc);
            }
            finally
            {
                IOUtils.closeQuietly(fin);
            }
        }
        
        final DbAgencyObjectsHandler objectsHandler = dbExtension.getObjectsHandler();
        final DbFilesHandler filesHandler = dbExtension.getFilesHandler();
        final DbLinksHandler linksHandler = dbExtension.getLinksHandler();
        final DbGeoHandler geoHandler = dbExtension.getGeoHandler();
        
        // load real estate object itself
        final DbAgencyObject obj = (DbAgencyObject)objectsHandler.getObject(con, id);
        if (obj == null)
        {
            // Creates the empty marker file so later lookups of this id return null without using
            // the database.
            FileUtils.touch(objectFile);
            return null;
        }
        objectsHandler.loadObjectAttribs(con, obj, texts);
        objectsHandler.loadObjectTranslations(con, obj, texts);
        objectsHandler.loadObjectExportIds(con, obj);
        objectsHandler.loadObjectGeoDbAreas(con, obj, geoHandler);
        // The numeric contact id is stored on the item as a string.
        obj.item.setContactId(String.valueOf(obj.contactId));
        // write GeoDB areas into item
        obj.writeGeoDbAreasIntoCustomValues(geos);
        
        // add external file attachments
        final DbFile[] files = filesHandler.getFiles(con, obj.id, null, null);
        filesHandler.loadFileTranslations(con, files, texts);
        for (DbFile file : files)
        {
            EstateAttachmentImpl attachment = new EstateAttachmentImpl();
            // trimToNull turns blank database values into null instead of empty strings.
            attachment.setFile(StringUtils.trimToNull(file.name));
            attachment.setHash(StringUtils.trimToNull(file.hash));
            attachment.setMimeType(StringUtils.trimToNull(file.mimeType));
            attachment.setPublished(file.published);
            attachment.setType(file.type);

            // Titles are set per language key, and blank titles are skipped.
            if (file.translations != null && !file.translations.isEmpty())
            {
                for (Entry<String, DbFile.Translation> ent : file.translations.entrySet())
                {
                    String lang = ent.getKey();
                    String title = StringUtils.trimToNull(ent.getValue().title);
                    if (title != null)
                        attachment.setTitle(title, lang);
                }
            }
            
            obj.item.getAttachments().add(attachment);
        }
        
        // add external links
        final DbLink[] links = linksHandler.getLinks(con, obj.id, null, null);
        linksHandler.loadLinkTranslations(con, links, texts);
        for (DbLink link : links)
        {
            EstateLinkImpl xmlLink = new EstateLinkImpl();
            xmlLink.setPublished(link.published);

            // A web link takes precedence; a provider link is used only if both provider and
            // provider link id are present, otherwise the link is added with neither.
            if (link.webLinkUrl != null)
                xmlLink.setWebLink(link.webLinkUrl);
            else if (link.provider != null && link.providerLinkId != null)
                xmlLink.setProviderLink(new EstateLinkImpl.ProviderLink(link.providerLinkId, link.provider));

            if (link.translations != null && !link.translations.isEmpty())
            {
                for (Entry<String, DbLink.Translation> ent : link.translations.entrySet())
                {
                    String lang = ent.getKey();
                    String title = StringUtils.trimToNull(ent.getValue().title);
                    if (title != null)
                        xmlLink.setTitle(title, lang);
                }
            }

            obj.item.getLinks().add(xmlLink);
        }
        
        // save XML file
        FileWriterWithEncoding xmlWriter = null;
        try
        {
            // The writer and the serializer both use UTF-8, so the written bytes match the
            // encoding passed to serializeToXML.
            xmlWriter = new FileWriterWithEncoding(objectFile, "UTF-8");
            OpenEstateUtils.serializeToXML(obj.item, xmlWriter, true, "UTF-8");
        }
        finally
        {
            IOUtils.closeQuietly(xmlWriter);
        }
        
        // cache last modification timestamp
        if (obj.modifiedAt != null)
            objectStamps.put(obj.id, obj.modifiedAt.getTime());
        else
            LOGGER.warn("Unknown last modification for object #" + obj.id + "!");
        
        // Returns the item built in memory; it is not read back from the file that was just
        // written.
        return obj.item;
    }
    
    // -------------------------------------------------------------------------

}
