/*
 * Holds the settings of one export interface: an active flag, id, title, limit, address-publishing
 * mode, an export format plugin and a transport plugin. It converts these to and from a Properties
 * map, and its static helpers read, list, write and delete them as documents named
 * "ExportInterface.<id>.xml" in the "/exports" plugin collection. load resolves the export and the
 * transport by name through AgencyPluginUtils and makes a fresh instance of each resolved object's
 * class, which reads its own settings from the same Properties. save writes those names back so
 * that a later load can resolve them again. Each static helper without a Collection argument opens
 * the collection itself and closes it in a finally block; the overloads that take a Collection
 * leave closing to the caller.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.agency.export.AbstractExport;
import com.jallalio.openestate.tool.agency.export.AbstractTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

public class AgencyExportInterface
{

    private static final Logger LOGGER = Logger.getLogger(AgencyExportInterface.class);
    /**
     * The three address-publishing modes; setAddressPublishing turns any other text, including
     * null, into PUBLISH_DEFAULT.
     */
    public static final String PUBLISH_DEFAULT = "default";
    public static final String PUBLISH_NEVER = "never";
    public static final String PUBLISH_ALWAYS = "always";
    /**
     * Property keys shared by load and save; the export and transport plugins are given the same
     * Properties object.
     */
    public static final String KEY_ACTIVE = "active";
    public static final String KEY_ADDRESS_PUBLISHING = "addressPublishing";
    public static final String KEY_ID = "id";
    public static final String KEY_EXPORT = "export";
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TRANSPORT = "transport";
    private boolean active = true;
    /**
     * 0 means the interface has no stored id yet; storeExportInterface replaces it with a database
     * sequence value.
     */
    private long id = 0;
    private long limit = 0;
    private String title = "";
    private String addressPublishing = PUBLISH_DEFAULT;
    /**
     * Null when no export is configured; getZipFileName and isZippedExport then return null and
     * false.
     */
    private AbstractExport export = null;
    private AbstractTransport transport = null;

    public AgencyExportInterface()
    {
    }

    public AgencyExportTask createExportTask(AgencyExportSummary summary)
    {
        return new AgencyExportTask(this, summary);
    }

    public String getAddressPublishing()
    {
        return addressPublishing;
    }

    public AbstractExport getExport()
    {
        return export;
    }

    public long getId()
    {
        return id;
    }

    public long getLimit()
    {
        return limit;
    }

    public String getTitle()
    {
        return title;
    }

    public AbstractTransport getTransport()
    {
        return transport;
    }

    public String getZipFileName()
    {
        return (getExport() != null) ? getExport().getZipFileName() : null;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isZippedExport()
    {
        return getExport() != null && getExport().isZipped();
    }

    public void load(Properties p)
            throws ImmoToolException
    {
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing key means
        // active but any other stored text means inactive.
        setActive(Boolean.valueOf(p.getProperty(KEY_ACTIVE, "true")).booleanValue());
        setAddressPublishing(p.getProperty(KEY_ADDRESS_PUBLISHING, PUBLISH_DEFAULT));
        // Long.valueOf throws NumberFormatException on non-numeric text, and that exception is not
        // caught inside load; setId turns negative values into 0.
        setId(Long.valueOf(p.getProperty(KEY_ID, "0")));
        setTitle(p.getProperty(KEY_TITLE, ""));
        setLimit(Long.valueOf(p.getProperty(KEY_LIMIT, "0")));
        // transport
        try
        {
            // A blank or missing transport name leaves the transport field as it is, which is null
            // on a new instance.
            String transportTitle = p.getProperty(KEY_TRANSPORT, "").trim();
            if (transportTitle.trim().length() > 0)
            {
                // A new instance of the looked-up plugin's class gives this interface its own
                // transport object; that class needs a public no-argument constructor. Any failure
                // in lookup, instantiation or the plugin's load becomes an ImmoToolException.
                transport = AgencyPluginUtils.getTransport(transportTitle).getClass().newInstance();
                transport.load(p);
            }
        }
        catch (Exception ex)
        {
            throw new ImmoToolException("could not load transport:" + ex.getLocalizedMessage(), ex);
        }
        // export
        try
        {
            String exportName = p.getProperty(KEY_EXPORT, "").trim();
            if (exportName.trim().length() > 0)
            {
                AbstractExport base = AgencyPluginUtils.getExport(exportName);
                if (base == null)
                {
                    throw new Exception("export-interface '" + exportName + "' not found!");
                }
                // The export is instantiated the same way as the transport, after an explicit
                // check that the name resolved to a plugin.
                export = base.getClass().newInstance();
                export.load(p);
                // This runs after export.load, so the export ends up with this interface's mode
                // whatever its own load set.
                export.setAddressPublishing(getAddressPublishing());
            }
        }
        catch (Exception ex)
        {
            throw new ImmoToolException("could not load export:" + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * The collection is closed in the finally block even when loading throws.
     */
    public static AgencyExportInterface loadExportInterface(long id)
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            return loadExportInterface(id, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Reads "ExportInterface.<id>.xml", for example "ExportInterface.7.xml" for id 7. Returns null
     * and logs a warning when the document is missing or cannot be read, so callers must check for
     * null. A document that reads but fails in load raises ImmoToolDbException.
     */
    public static AgencyExportInterface loadExportInterface(long id, Collection col)
            throws ImmoToolDbException
    {
        try
        {
            AgencyExportInterface ei = new AgencyExportInterface();
            String name = "ExportInterface." + id + ".xml";
            Properties props = null;
            try
            {
                props = ImmoToolDbUtils.loadProperties(col, name);
            }
            catch (Exception ex)
            {
                LOGGER.warn("Can't find export-interface #" + id);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return null;
            }
            if (props == null)
            {
                LOGGER.warn("Can't find export-interface #" + id);
                return null;
            }
            ei.load(props);
            return ei;
        }
        catch (ImmoToolDbException ex)
        {
            // Database exceptions pass through unchanged; every other exception is wrapped below.
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    public static AgencyExportInterface[] loadExportInterfaces()
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            return loadExportInterfaces(col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * Returns every interface found in the exports collection, or an empty array when there are
     * none.
     */
    public static AgencyExportInterface[] loadExportInterfaces(Collection col)
            throws ImmoToolDbException
    {
        try
        {
            // build query
            StringBuilder ql = new StringBuilder();
            ql.append("declare namespace util=\"http://exist-db.org/xquery/util\";\n");
            ql.append("for $x in xmldb:xcollection( 'ImmoTool/OpenEstate-Agency/exports' )\n");
            ql.append("  let $file := util:document-name($x)\n");
            // The changed and published lists share the "ExportInterface." prefix and the ".xml"
            // suffix, so they are excluded by name to leave only the main interface documents.
            ql.append("  where starts-with( $file, 'ExportInterface.' ) and ends-with( $file, '.xml' ) and not(ends-with( $file, '.changed.xml' )) and not(ends-with( $file, '.published.xml' ))\n");
            ql.append("  return $x");
            // execute query
            ResourceSet rs = ImmoToolDbUtils.executeXQuery(col, ql.toString());
            List<AgencyExportInterface> eis = new ArrayList<AgencyExportInterface>();
            // iterate through all results
            for (long i = 0; i < rs.getSize(); i++)
            {
                // A document that fails to parse is logged and skipped, so one broken interface
                // does not stop the others from loading.
                try
                {
                    XMLResource res = (XMLResource) rs.getResource(i);
                    Properties props = ImmoToolDbUtils.loadProperties(res);
                    // parse export-interface
                    AgencyExportInterface ei = new AgencyExportInterface();
                    ei.load(props);
                    eis.add(ei);
                } catch (Exception ex)
                {
                    LOGGER.warn("could not load export-interface!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
            return eis.toArray(new AgencyExportInterface[eis.size()]);
        }
        catch (ImmoToolDbException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    public static void removeExportInterface(long id)
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            removeExportInterface(id, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * The main document must exist, otherwise ImmoToolDbException is thrown. The changed and
     * published lists are removed only when present. The main document is removed first, so if
     * removing a list then fails, the main document is already gone.
     */
    public static void removeExportInterface(long id, Collection col)
            throws ImmoToolDbException
    {
        try
        {
            // load main file
            XMLResource res = ImmoToolDbUtils.loadXMLResource(col,
                    "ExportInterface." + id + ".xml");
            if (res == null)
            {
                throw new ImmoToolDbException("no deletable resource found!");
            }
            ImmoToolDbUtils.removeResource(col, res);
            // load changed file
            res = ImmoToolDbUtils.loadXMLResource(col,
                    "ExportInterface." + id
                    + "." + "changed" + ".xml");
            if (res != null)
            {
                ImmoToolDbUtils.removeResource(col, res);
            }
            // load published file
            res = ImmoToolDbUtils.loadXMLResource(col,
                    "ExportInterface." + id
                    + "." + "published" + ".xml");
            if (res != null)
            {
                ImmoToolDbUtils.removeResource(col, res);
            }
        }
        catch (ImmoToolDbException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * A missing export or transport is written as an empty name, which load treats as absent, so a
     * save and load round trip gives null again. The plugins write into the same map after these
     * keys, so a plugin key with the same name would overwrite them.
     */
    public void save(Properties p)
    {
        p.setProperty(KEY_ACTIVE, String.valueOf(isActive()));
        p.setProperty(KEY_ADDRESS_PUBLISHING, getAddressPublishing());
        p.setProperty(KEY_ID, String.valueOf(getId()));
        p.setProperty(KEY_TITLE, getTitle());
        p.setProperty(KEY_LIMIT, String.valueOf(getLimit()));
        p.setProperty(KEY_EXPORT, (export != null) ? export.getName() : "");
        if (export != null)
        {
            export.save(p);
        }
        p.setProperty(KEY_TRANSPORT, (transport != null) ? transport.getName() : "");
        if (transport != null)
        {
            transport.save(p);
        }
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setAddressPublishing(String addressPublishing)
    {
        // Normalises the value to one of the three constants: "always" and "never" are kept, and
        // null or anything else becomes "default".
        if (PUBLISH_ALWAYS.equals(addressPublishing))
        {
            this.addressPublishing = PUBLISH_ALWAYS;
        }
        else if (PUBLISH_NEVER.equals(addressPublishing))
        {
            this.addressPublishing = PUBLISH_NEVER;
        }
        else
        {
            this.addressPublishing = PUBLISH_DEFAULT;
        }
    }

    public void setExport(AbstractExport export)
    {
        this.export = export;
    }

    public void setId(long id)
    {
        // Zero and negative ids both become 0, which marks the interface as not yet stored.
        this.id = (id > 0) ? id : 0;
    }

    public void setLimit(long limit)
    {
        this.limit = (limit > 0) ? limit : 0;
    }

    public void setTitle(String title)
    {
        // Null becomes ""; any other title is trimmed, so "  Portal " is stored as "Portal".
        this.title = (title != null) ? title.trim() : "";
    }

    public void setTransport(AbstractTransport transport)
    {
        this.transport = transport;
    }

    public static void storeExportInterface(AgencyExportInterface ei)
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            storeExportInterface(ei, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    public static void storeExportInterface(AgencyExportInterface ei, Collection col)
            throws ImmoToolDbException
    {
        try
        {
            // fetch/generate unique id
            if (ei.getId() <= 0)
            {
                ei.setId(ImmoToolApp.getApplication().getDatabase().getNextSequence(
                        "OpenEstate-Agency.ExportInterface"));
            }
            // The document name comes from the id, so an interface with id 5 is written to
            // "ExportInterface.5.xml".
            String path = "ExportInterface." + ei.getId() + ".xml";
            Properties props = new Properties();
            ei.save(props);
            ImmoToolDbUtils.storeProperties(col, props, path);
        }
        catch (ImmoToolDbException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
        }
    }
}
