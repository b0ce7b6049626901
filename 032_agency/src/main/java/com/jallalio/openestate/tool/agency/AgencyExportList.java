/*
 * Keeps one list of estates for one export interface as two maps keyed by estate id: a value map
 * and a map of the estates' public numbers. Each list is stored as a Properties document
 * "ExportInterface.<interfaceId>.<name>.xml" with keys "id.<estateId>" and "nr.<estateId>".
 * registerChanges records edits to an estate into the "changed" list of each interface whose
 * export supports incremental updates, and writes the list back. registerSummary merges a finished
 * transfer into the "published" list. registerChange reads the published list to decide whether a
 * deletion must be recorded or only a pending change dropped.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.ImmoToolException;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.xmldb.api.base.Collection;

public class AgencyExportList
{

    private static final Logger LOGGER = Logger.getLogger(AgencyExportList.class);
    public static final String KEY_ESTATE_ID = "estate.id";
    public static final String LIST_CHANGED = "changed";
    public static final String LIST_PUBLISHED = "published";
    /**
     * Change to request for deletion of a certain estate
     */
    public static final String CHANGE_DELETE = "delete";
    /**
     * Change to request for update of a certain estate
     */
    public static final String CHANGE_UPDATE = "update";
    /**
     * Map with all estate-ids and their values
     */
    private Map<Long, String> estataValueMap = null;
    /**
     * Map with all estate-ids and their public-nr
     */
    private Map<Long, String> estateNrMap = null;
    /**
     * Database id of the export-interface
     */
    private long interfaceId = 0;
    /**
     * Raw name of the export-list, without extension (e.g.
     * {@link AgencyExportList#LIST_CHANGED} or
     * {@link AgencyExportList#LIST_PUBLISHED})
     */
    private String name = null;

    protected AgencyExportList()
    {
        estataValueMap = new HashMap<Long, String>();
        estateNrMap = new HashMap<Long, String>();
    }

    /**
     * Builds an empty list in memory; nothing is read from or written to the database.
     */
    public static AgencyExportList buildExportList(long interfaceId,
            String name)
            throws ImmoToolException
    {
        AgencyExportList el = new AgencyExportList();
        el.setInterfaceId(interfaceId);
        el.setName(name);
        return el;
    }

    public Set<Long> getEstateIds()
    {
        // Returns the map's live key set, so removing from it also removes the entries from the
        // value map.
        return estataValueMap.keySet();
    }

    public String getEstatePublicId(long estateId)
    {
        return (estateNrMap.containsKey(estateId)) ? estateNrMap.get(estateId) : null;
    }

    public String getEstateValue(long estateId)
    {
        return (estataValueMap.containsKey(estateId)) ? estataValueMap.get(estateId) : null;
    }

    public Map<Long, String> getEstateNrMap()
    {
        return estateNrMap;
    }

    public Map<Long, String> getEstateValueMap()
    {
        return estataValueMap;
    }

    public long getInterfaceId()
    {
        return interfaceId;
    }

    public String getName()
    {
        return name;
    }

    public boolean hasEstateId(Long estateId)
    {
        return estataValueMap.containsKey(estateId);
    }

    /**
     * Maps are cleared first, and a null argument leaves them untouched. "nr.12" goes to the
     * number map and "id.12" to the value map. A bare "12" also goes to the value map, though save
     * always writes the prefixed form. Any key whose remainder is not a number throws
     * NumberFormatException.
     */
    public void load(Properties p)
            throws ImmoToolException
    {
        if (p == null) return;
        estateNrMap.clear();
        estataValueMap.clear();
        for (Enumeration en = p.propertyNames(); en.hasMoreElements();)
        {
            String name = (String) en.nextElement();
            if (name.startsWith("nr."))
            {
                Long id = Long.valueOf(name.substring(3));
                estateNrMap.put(id, p.getProperty(name));
            }
            else if (name.startsWith("id."))
            {
                Long id = Long.valueOf(name.substring(3));
                estataValueMap.put(id, p.getProperty(name));
            }
            else
            {
                Long id = Long.valueOf(name);
                estataValueMap.put(id, p.getProperty(name));
            }
        }
    }

    public static AgencyExportList loadExportList(long interfaceId,
            String listName)
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            return loadExportList(interfaceId, listName, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    public static AgencyExportList loadExportList(long interfaceId,
            String listName,
            Collection col)
            throws ImmoToolDbException
    {
        try
        {
            String name = "ExportInterface." + interfaceId
                    + "." + listName + ".xml";
            // A missing document gives null rather than an empty list, so callers such as
            // registerChange build a new list instead.
            if (!ImmoToolDbUtils.hasResource(col, name))
            {
                return null;
            }
            Properties props = ImmoToolDbUtils.loadProperties(col, name);
            if (props == null)
            {
                return null;
            }
            AgencyExportList el = buildExportList(interfaceId, listName);
            el.load(props);
            return el;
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

    public static void registerChanges(AgencyEstate estate, String change)
            throws ImmoToolException
    {
        // An estate marked for export to all interfaces passes null ids, which makes the next
        // overload register the change with every interface.
        registerChanges(estate, change, !estate.isExportAlways()
                ? estate.getExportIntefaces() : null);
    }

    public static void registerChanges(AgencyEstate estate, String change,
            Long[] interfaceIds)
            throws ImmoToolException
    {
        if (estate == null)
        {
            throw new NullPointerException("empty estate!");
        }
        Long estateId = estate.getIdNr();
        // A null id number means the estate has never been stored, so there is no key to record.
        if (estateId == null)
        {
            throw new ImmoToolException("unsaved estate!");
        }
        registerChanges(estateId, estate.getPublicId(), change, interfaceIds);
    }

    public static void registerChanges(Long estateId, String publicId,
            String change,
            Long[] interfaceIds)
            throws ImmoToolException
    {
        // The mode is checked ignoring letter case; in the update branch of registerChange it is
        // stored exactly as passed.
        if (!CHANGE_DELETE.equalsIgnoreCase(change)
                && !CHANGE_UPDATE.equalsIgnoreCase(change))
        {
            throw new IllegalArgumentException("invalid change-mode: " + change);
        }
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            // all interfaces
            if (interfaceIds == null)
            {
                for (AgencyExportInterface ei : AgencyExportInterface.loadExportInterfaces(col))
                {
                    // Only interfaces whose export supports incremental updates receive the
                    // change; the others are skipped.
                    if (ei.getExport().supportsIncrementalUpdate())
                    {
                        registerChange(estateId, publicId, change, ei.getId(), col);
                    }
                }
            }
            // given interfaces only
            else
            {
                // Caches the support flag for each interface id, so repeated ids load their
                // interface only once. Unknown ids are not cached, so each repeat logs again. For
                // ids {3, 3}, interface 3 is loaded once and registerChange runs twice.
                Map<Long, Boolean> map = new HashMap<Long, Boolean>();

                for (Long interfaceId : interfaceIds)
                {
                    if (!map.containsKey(interfaceId))
                    {
                        AgencyExportInterface ei = AgencyExportInterface.loadExportInterface(interfaceId, col);
                        if (ei == null)
                        {
                            LOGGER.error("unknown export-interface #" + interfaceId);
                            continue;
                        }
                        boolean b = ei.getExport().supportsIncrementalUpdate();
                        map.put(interfaceId, b);
                    }
                    if (map.get(interfaceId))
                    {
                        registerChange(estateId, publicId, change, interfaceId, col);
                    }
                }
            }
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    public static void registerChange(Long estateId, String publicId,
            String change,
            Long interfaceId, Collection col)
            throws ImmoToolException
    {
        // Ids of 0 or below are logged and skipped without touching the database.
        if (interfaceId <= 0)
        {
            LOGGER.warn("invalid export-interface #" + interfaceId);
            return;
        }
        AgencyExportList el = loadExportList(interfaceId, LIST_CHANGED, col);
        if (el == null)
        {
            el = buildExportList(interfaceId, LIST_CHANGED);
        }

        // A deletion is recorded only for an estate in the published list, together with its
        // non-blank public number. If the estate was only pending, its pending entry and number
        // are dropped instead. Otherwise nothing changes and the method returns before writing.
        if (CHANGE_DELETE.equalsIgnoreCase(change))
        {
            AgencyExportList el2 = AgencyExportList.loadExportList(interfaceId, LIST_PUBLISHED, col);
            if (el2 != null && el2.getEstateIds().contains(estateId))
            {
                el.getEstateValueMap().put(estateId, CHANGE_DELETE);
                if (publicId != null && publicId.trim().length() > 0)
                {
                    el.getEstateNrMap().put(estateId, publicId);
                }
            }
            else if (el.getEstateValueMap().containsKey(estateId))
            {
                el.getEstateValueMap().remove(estateId);
                if (el.getEstateNrMap().containsKey(estateId))
                {
                    el.getEstateNrMap().remove(estateId);
                }
            }
            else
            {
                return;
            }
        }
        else
        {
            // An update replaces any earlier mode for the estate, including a pending delete.
            el.getEstateValueMap().put(estateId, change);
            if (publicId != null && publicId.trim().length() > 0)
            {
                el.getEstateNrMap().put(estateId, publicId);
            }
        }
        // The whole changed list is written back as one document.
        storeExportList(el, col);
    }

    public static void registerSummary(AgencyExportSummary e)
            throws ImmoToolException
    {
        if (e == null)
        {
            throw new NullPointerException("empty summary!");
        }

        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");

            AgencyExportList el = loadExportList(e.getInterfaceId(), LIST_PUBLISHED, col);
            if (el == null)
            {
                el = buildExportList(e.getInterfaceId(), LIST_PUBLISHED);
            }
            // the last transfer was a full export: reset the old list of published estates
            else if (e.isFullTransfer())
            {
                el.getEstateValueMap().clear();
                el.getEstateNrMap().clear();
            }

            // move all added/updated estates into the list of published estates
            for (Long id : e.getUpdatedEstateIds())
            {
                // Estates that failed in the transfer are not marked as published; any earlier
                // entry for them stays.
                if (e.getErrorEstateMap().containsKey(id))
                {
                    continue;
                }

                // Every successful estate gets the same value, the summary's time as a number in
                // string form.
                el.getEstateValueMap().put(id, String.valueOf(e.getTime().getTime()));
            }

            // move all deleted estates out of the list of published estates
            for (Long id : e.getRemovedEstateIds())
            {
                // Removed estates leave the value map only; their entries in the number map stay.
                if (el.getEstateValueMap().containsKey(id))
                {
                    el.getEstateValueMap().remove(id);
                }
            }

            storeExportList(el, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    public void save(Properties p)
            throws ImmoToolException
    {
        if (p == null) return;
        // An estate 12 with value "update" and number "A-1" is written as "id.12=update" and
        // "nr.12=A-1".
        for (Long id : getEstateIds())
        {
            p.setProperty("id." + id.toString(), getEstateValue(id));
        }
        for (Long id : estateNrMap.keySet())
        {
            p.setProperty("nr." + id.toString(), estateNrMap.get(id));
        }
    }

    public void setInterfaceId(long interfaceId)
    {
        this.interfaceId = interfaceId;
    }

    protected void setName(String name)
    {
        this.name = name;
    }

    public static void storeExportList(AgencyExportList el)
            throws ImmoToolDbException
    {
        Collection col = null;
        try
        {
            col = AgencyPluginUtils.openPluginCollection("/exports");
            storeExportList(el, col);
        }
        finally
        {
            ImmoToolDbUtils.close(col);
        }
    }

    /**
     * The document is rebuilt from the list's current state, so entries missing from the maps are
     * not kept. For example, interface 5 with the changed list is written to
     * "ExportInterface.5.changed.xml".
     */
    public static void storeExportList(AgencyExportList el, Collection col)
            throws ImmoToolDbException
    {
        try
        {
            String path = "ExportInterface."
                    + el.getInterfaceId() + "." + el.getName() + ".xml";
            Properties props = new Properties();
            el.save(props);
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
