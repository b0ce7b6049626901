/*
 * Caches estate objects for an export as XML files in a pool folder, one file per object ID, and
 * keeps each object's last modification time in memory. lookupObject reads a pooled file first. An
 * empty pooled file marks an object missing from the database, so later lookups return null
 * without another query. Otherwise the object is loaded from the database, with attributes,
 * translations, export IDs, geo areas, files and links, then written to the pool, and its stamp is
 * recorded for isObjectModifiedSinceLastExport. Every public method synchronizes on the pool
 * instance, so lookups and the shared stamp map are serialized; cleanup deletes the folder but
 * keeps the stamp map.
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
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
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

    private final static Logger LOGGER = LoggerFactory.getLogger(AgencyExportPool.class);
    private final static I18n I18N = I18nFactory.getI18n(AgencyExportPool.class);
    private final File poolFolder;
    private final DbAgencyExtension dbExtension;
    /**
     * Object ID to modification time in epoch milliseconds. Only lookupObject fills it, and only
     * when it builds the object from the database.
     */
    private final Map<Long, Long> objectStamps;

    public AgencyExportPool(File poolFolder, DbAgencyExtension dbExtension)
    {
        this.poolFolder = poolFolder;
        this.dbExtension = dbExtension;
        objectStamps = new HashMap<>();
    }

    public synchronized void cleanup()
    {
        FileUtils.deleteQuietly(poolFolder);
    }

    public synchronized File getObjectFile(long id)
    {
        // The file name is the ID plus ".xml", e.g. ID 42 gives "42.xml" in the pool folder; the
        // same path is used for reading, writing and the empty not-found marker.
        return new File(poolFolder, id + ".xml");
    }

    public synchronized File getPoolFolder()
    {
        return poolFolder;
    }

    /**
     * Reports modified when there is no previous export or no stamp for the ID. That includes
     * objects only read from an existing pool file and objects whose modification time was null.
     * Example: stamp 1000 with a last export at 999 ms gives true; at 1000 ms it gives false,
     * because the comparison is strict.
     */
    public synchronized boolean isObjectModifiedSinceLastExport(long id, Date lastExportTime)
    {
        if (lastExportTime == null)
        {
            // no last export
            return true;
        }
        // object on pool?
        if (!objectStamps.containsKey(id))
        {
            // object not on pool
            return true;
        }

        // compare last export with object modification timestamp
        return objectStamps.get(id) > lastExportTime.getTime();
    }

    /**
     * Returns the pooled object if a non-empty pool file exists, otherwise builds it from the
     * database and pools it. Returns null for an empty marker file or an unknown ID. The two maps
     * are only passed on to the handlers and to the geo custom-value step.
     */
    public synchronized EstateImpl lookupObject(long objectId, Connection conn,
        Map<Long, String> textTemplatesById, Map<Long, DbGeo> geoModelsById)
        throws IOException, DocumentException, SQLException
    {
        // object file exists on pool
        File objectFile = getObjectFile(objectId);
        if (objectFile.isFile())
        {
            // A zero-length file is the marker written by the not-found branch below, so no
            // database query is made for it again.
            if (objectFile.length() < 1L)
            {
                // object not exportable
                return null;
            }
            try (InputStream in = new FileInputStream(objectFile))
            {
                Document document = OpenEstateUtils.loadDocument(in);
                EstateImpl object = new EstateImpl(document);
                return object;
            }
        }

        // load object from database
        DbAgencyObjectsHandler objectsHandler = dbExtension.getObjectsHandler();
        DbFilesHandler filesHandler = dbExtension.getFilesHandler();
        DbLinksHandler linksHandler = dbExtension.getLinksHandler();
        DbGeoHandler geoHandler = dbExtension.getGeoHandler();
        DbAgencyObject dbObject = (DbAgencyObject) objectsHandler.getObject(conn, objectId);
        if (dbObject == null)
        {
            // object does not exist
            FileUtils.touch(objectFile);
            return null;
        }
        // Attributes, translations, export IDs and geo areas are loaded into dbObject before the
        // item is completed and serialized below.
        objectsHandler.loadObjectAttribs(conn, dbObject, textTemplatesById);
        objectsHandler.loadObjectTranslations(conn, dbObject, textTemplatesById);
        objectsHandler.loadObjectExportIds(conn, dbObject);
        objectsHandler.loadObjectGeoDbAreas(conn, dbObject, geoHandler);
        // The numeric contact ID is stored on the item in its decimal string form.
        dbObject.item.setContactId(String.valueOf(dbObject.contactId));
        // Runs after loadObjectGeoDbAreas on the same object, using the geo models supplied by the
        // caller.
        dbObject.writeGeoDbAreasIntoCustomValues(geoModelsById);

        DbFile[] objectFiles = filesHandler.getFiles(conn, dbObject.id, null, null);
        filesHandler.loadFileTranslations(conn, objectFiles, textTemplatesById);
        // Each database file becomes an attachment. Blank names, hashes and MIME types are stored
        // as null, and a title is set only for languages whose trimmed title is not blank.
        for (DbFile objectFile2 : objectFiles)
        {
            EstateAttachmentImpl objectAttachment = new EstateAttachmentImpl();
            objectAttachment.setFile(StringUtils.trimToNull(objectFile2.name));
            objectAttachment.setHash(StringUtils.trimToNull(objectFile2.hash));
            objectAttachment.setMimeType(StringUtils.trimToNull(objectFile2.mimeType));
            objectAttachment.setPublished(objectFile2.published);
            objectAttachment.setType(objectFile2.type);
            if ((objectFile2.translations != null) && !objectFile2.translations.isEmpty())
            {
                for (Map.Entry<String, DbFile.Translation> entry : objectFile2.translations.entrySet())
                {
                    String langCode = entry.getKey();
                    String title = StringUtils.trimToNull(entry.getValue().title);
                    if (title != null)
                    {
                        objectAttachment.setTitle(title, langCode);
                    }
                }
            }
            dbObject.item.getAttachments().add(objectAttachment);
        }

        DbLink[] objectLinks = linksHandler.getLinks(conn, dbObject.id, null, null);
        linksHandler.loadLinkTranslations(conn, objectLinks, textTemplatesById);
        for (DbLink objectLink : objectLinks)
        {
            EstateLinkImpl ol = new EstateLinkImpl();
            ol.setPublished(objectLink.published);
            // A web link URL takes precedence. A provider link is set only when both provider and
            // provider link ID are present. If neither applies, the link is still added with just
            // its published flag and titles.
            if (objectLink.webLinkUrl != null)
            {
                ol.setWebLink(objectLink.webLinkUrl);
            }
            else if ((objectLink.provider != null) && (objectLink.providerLinkId != null))
            {
                ol.setProviderLink(new EstateLinkImpl.ProviderLink(objectLink.providerLinkId, objectLink.provider));
            }
            if ((objectLink.translations != null) && !objectLink.translations.isEmpty())
            {
                for (Map.Entry<String, DbLink.Translation> entry : objectLink.translations.entrySet())
                {
                    String langCode = entry.getKey();
                    String title = StringUtils.trimToNull(entry.getValue().title);
                    if (title != null)
                    {
                        ol.setTitle(title, langCode);
                    }
                }
            }
            dbObject.item.getLinks().add(ol);
        }

        // write object file to pool
        try (Writer out = new FileWriterWithEncoding(objectFile, StandardCharsets.UTF_8))
        {
            OpenEstateUtils.serializeToXML(dbObject.item, out, true, StandardCharsets.UTF_8.name());
        }
        // Without a stamp, isObjectModifiedSinceLastExport keeps reporting this object as
        // modified.
        if (dbObject.modifiedAt != null)
        {
            objectStamps.put(dbObject.id, dbObject.modifiedAt.getTime());
        }
        else
        {
            LOGGER.warn("Unknown last modification for object #" + dbObject.id + "!");
        }
        return dbObject.item;
    }

}
