/*
 * Manages geo-databases kept as XML documents in the agency plugin's geo collection of an XML:DB
 * store. It can store a file as a document, remove one, list the documents' Geo root elements, and
 * query one document's Country and Area elements through XQuery. Instances come from loadGeoDb or
 * loadGeoDbs, filled from a Geo root's attributes, and an instance's name then picks the document
 * that its area and country queries read. Most operations come in two forms: one opens and closes
 * the geo collection itself, the other takes an open collection, which must be the geo collection.
 * Loaded countries and areas go into three bounded static maps keyed by database name, shared by
 * all instances and threads.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolDbUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.w3c.dom.Node;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.ResourceSet;
import org.xmldb.api.modules.XMLResource;

public class GeoDb {

    /**
     * Maps "dbName.areaId" to one area and holds at most 100 entries. It is filled both by
     * loadArea and with each area of a loadAreas result.
     */
    private final static Map<String, GeoAreaImpl> areaCache = new HashMap<String, GeoAreaImpl>();
    /**
     * Maps "dbName.parentId" to that parent's child areas as returned by loadAreas, holding at
     * most 50 lists. An empty array is cached too, so a parent without children is not queried
     * again.
     */
    private final static Map<String, GeoAreaImpl[]> childAreaCache = new HashMap<String, GeoAreaImpl[]>();
    /**
     * Maps a database name to its complete country list, holding at most 10 databases.
     */
    private final static Map<String, GeoCountryImpl[]> countryCache = new HashMap<String, GeoCountryImpl[]>();

    /**
     * Before a new key goes into a full map, this drops whichever key the HashMap iterator yields
     * first, which is not necessarily the oldest. With 100 entries, adding a new area removes one
     * and the size stays 100. Overwriting an existing key evicts nothing.
     */
    private synchronized static void cacheArea(final String dbName, final GeoAreaImpl area) {
        final String key = dbName + "." + area.getId();
        if (!areaCache.containsKey(key) && areaCache.size() >= 100) {
            final String rmvKey = areaCache.keySet().iterator().next();
            areaCache.remove(rmvKey);
        }
        areaCache.put(key, area);
    }

    /**
     * A null result means a miss, and callers then query the database.
     */
    private synchronized static GeoAreaImpl cacheAreaLookup(
            final String dbName, final String areaId) {
        final String key = dbName + "." + areaId;
        return areaCache.containsKey(key) ? areaCache.get(key) : null;
    }

    /**
     * Each child is also put into areaCache, so a later loadArea for one of them is a hit. Because
     * areaCache holds 100 entries, a long child list can push out most other single areas. The
     * synchronized cacheArea calls re-enter the class lock already held here.
     */
    private synchronized static void cacheAreas(
            final String dbName, String parentId, GeoAreaImpl[] areas) {
        for (GeoAreaImpl area : areas) {
            cacheArea(dbName, area);
        }
        final String key = dbName + "." + parentId;
        if (!childAreaCache.containsKey(key) && childAreaCache.size() >= 50) {
            final String rmvKey = childAreaCache.keySet().iterator().next();
            childAreaCache.remove(rmvKey);
        }
        childAreaCache.put(key, areas);
    }

    private synchronized static GeoAreaImpl[] cacheAreasLookup(
            final String dbName, final String parentId) {
        final String key = dbName + "." + parentId;
        return childAreaCache.containsKey(key) ? childAreaCache.get(key) : null;
    }

    private synchronized static void cacheCountries(
            final String dbName, final GeoCountryImpl[] countries) {
        final String key = dbName;
        if (!countryCache.containsKey(key) && countryCache.size() >= 10) {
            final String rmvKey = countryCache.keySet().iterator().next();
            countryCache.remove(rmvKey);
        }
        countryCache.put(key, countries);
    }

    private synchronized static GeoCountryImpl[] cacheCountriesLookup(
            final String dbName) {
        final String key = dbName;
        return countryCache.containsKey(key) ? countryCache.get(key) : null;
    }

    /**
     * Clears the maps for every database at once; there is no removal per database.
     */
    public synchronized static void clearCaches() {
        // empty all caches
        areaCache.clear();
        childAreaCache.clear();
        countryCache.clear();
    }

    /**
     * Escapes a value for use inside a single-quoted XQuery string literal.
     */
    private static String escapeXQueryString(final String value) {
        // Ampersands are escaped first so the "&amp;" produced here is not escaped again. A single
        // quote becomes two quotes, which XQuery reads as one quote inside a single-quoted
        // literal, e.g. O'Brien becomes O''Brien. A null value becomes the literal text "null"
        // through String.valueOf.
        return String.valueOf(value).replace("&", "&amp;").replace("'", "''");
    }

    /**
     * Kept as a private copy: the setter and getter both clone, so a Date held by a caller cannot
     * change it.
     */
    private Date buildTime;
    /**
     * Read from the Geo element's Name attribute. It selects both the document queried as name +
     * ".xml" and the cache key prefix, so queries find the document only when it equals the
     * resource name used in storeGeoDb.
     */
    private String name;
    private String provider;

    public Date getBuildTime() {
        return (buildTime != null) ? (Date) buildTime.clone() : null;
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Checks the cache before opening a collection, so a hit needs no database access. On a miss
     * it opens the geo collection, delegates, and closes the collection in finally even when the
     * query fails.
     */
    public GeoAreaImpl loadArea(String areaId)
            throws ImmoToolDbException {

        GeoAreaImpl area = cacheAreaLookup(getName(), areaId);
        if (area != null) {
            return area;
        }

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            return loadArea(areaId, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    /**
     * Repeats the cache check because callers may come here directly with their own collection,
     * which this method uses but does not close.
     */
    public GeoAreaImpl loadArea(String areaId, Collection collection)
            throws ImmoToolDbException {

        GeoAreaImpl area = cacheAreaLookup(getName(), areaId);
        if (area != null) {
            return area;
        }

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            // The check is by name suffix only, so any collection whose path ends in
            // ImmoTool/OpenEstate-Agency/geo passes.
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // The database name and the area id are both escaped before they go inside
            // single-quoted literals, so a quote in either cannot end the literal early. Each row
            // carries the three attributes from which an area is built.
            final ResourceSet result = ImmoToolDbUtils.executeXQuery(collection,
                    "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                            "for $x in doc('/db/ImmoTool/OpenEstate-Agency/geo/"
                            + escapeXQueryString(getName()) +
                            ".xml')//openestate:Area\n" +
                            "let $Id := $x/@Id\n" +
                            "let $Name := $x/@Name\n" +
                            "let $ProviderId := $x/@ProviderId\n" +
                            "where ($Id='" + escapeXQueryString(areaId) + "')\n" +
                            "order by $Name\n" +
                            "return <row Id=\"{$Id}\" Name=\"{$Name}\" ProviderId=\"{$ProviderId}\" />"
            );
            // Only the first row is read, so if several Area elements share the id, the one first
            // in name order wins.
            Node row = ((XMLResource) result.getResource(0))
                    .getContentAsDOM();
            area = new GeoAreaImpl();
            area.setId(row.getAttributes().getNamedItem("Id").getNodeValue());
            area.setName(row.getAttributes().getNamedItem("Name").getNodeValue());
            area.setProviderId(row.getAttributes().getNamedItem("ProviderId").getNodeValue());

            // Cached under the instance name, so the next call with the same id returns this same
            // object without a query.
            cacheArea(getName(), area);
            return area;
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not load geo-databases: " + e.getLocalizedMessage(), e);
        }
    }

    public GeoAreaImpl[] loadAreas(GeoAreaImpl parentArea)
            throws ImmoToolDbException {
        return loadAreas(parentArea.getId());
    }

    /**
     * A country's id serves as a parent id as well and yields the Area elements directly inside
     * that country element.
     */
    public GeoAreaImpl[] loadAreas(GeoCountryImpl country)
            throws ImmoToolDbException {
        return loadAreas(country.getId());
    }

    /**
     * Same flow as the single-area loader: cache first, then a collection opened just for this
     * call and closed in finally.
     */
    public GeoAreaImpl[] loadAreas(String parentId)
            throws ImmoToolDbException {

        GeoAreaImpl[] areas = cacheAreasLookup(getName(), parentId);
        if (areas != null) {
            return areas;
        }

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            return loadAreas(parentId, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }


    public GeoAreaImpl[] loadAreas(String parentId, Collection collection)
            throws ImmoToolDbException {

        GeoAreaImpl[] areas = cacheAreasLookup(getName(), parentId);
        if (areas != null) {
            return areas;
        }

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // The where clause compares the Id of each Area's parent element, so only direct
            // children match. Grandchildren are reached by calling again with a child's id, and
            // results come sorted by name.
            final ResourceSet result = ImmoToolDbUtils.executeXQuery(collection,
                    "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                            "for $x in doc('/db/ImmoTool/OpenEstate-Agency/geo/"
                            + escapeXQueryString(getName()) +
                            ".xml')//openestate:Area\n" +
                            "let $Id := $x/@Id\n" +
                            "let $Name := $x/@Name\n" +
                            "let $ProviderId := $x/@ProviderId\n" +
                            "where ($x/../@Id='" + escapeXQueryString(parentId) + "')\n" +
                            "order by $Name\n" +
                            "return <row Id=\"{$Id}\" Name=\"{$Name}\" ProviderId=\"{$ProviderId}\" />"
            );
            final List<GeoAreaImpl> areaList = new ArrayList<GeoAreaImpl>();
            // getSize returns a long, hence the long index. An empty result gives an empty array,
            // which is still cached.
            for (long i = 0; i < result.getSize(); i++) {
                Node row = ((XMLResource) result.getResource(i))
                        .getContentAsDOM();
                GeoAreaImpl area = new GeoAreaImpl();
                area.setId(row.getAttributes().getNamedItem("Id").getNodeValue());
                area.setName(row.getAttributes().getNamedItem("Name").getNodeValue());
                area.setProviderId(row.getAttributes().getNamedItem("ProviderId").getNodeValue());
                areaList.add(area);
            }
            areas = areaList.toArray(new GeoAreaImpl[areaList.size()]);

            // The cached array is the same instance returned to the caller and to every later
            // caller with this parent id.
            cacheAreas(getName(), parentId, areas);
            return areas;
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not load geo-databases: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Opens the geo collection only on a cache miss and closes it in finally.
     */
    public GeoCountryImpl[] loadCountries()
            throws ImmoToolDbException {

        GeoCountryImpl[] countries = cacheCountriesLookup(getName());
        if (countries != null) {
            return countries;
        }

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            return loadCountries(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public GeoCountryImpl[] loadCountries(Collection collection)
            throws ImmoToolDbException {

        GeoCountryImpl[] countries = cacheCountriesLookup(getName());
        if (countries != null) {
            return countries;
        }

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // Uses the descendant axis, so Country elements at any depth of the document are
            // listed, sorted by name. Each row also carries IsoCode beyond the attributes areas
            // have.
            final ResourceSet result = ImmoToolDbUtils.executeXQuery(collection,
                    "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                            "for $x in doc('/db/ImmoTool/OpenEstate-Agency/geo/"
                            + escapeXQueryString(getName()) +
                            ".xml')//openestate:Country\n" +
                            "let $Id := $x/@Id\n" +
                            "let $IsoCode := $x/@IsoCode\n" +
                            "let $Name := $x/@Name\n" +
                            "let $ProviderId := $x/@ProviderId\n" +
                            "order by $Name\n" +
                            "return <row Id=\"{$Id}\" Name=\"{$Name}\" ProviderId=\"{$ProviderId}\" IsoCode=\"{$IsoCode}\" />"
            );
            final List<GeoCountryImpl> countryList = new ArrayList<GeoCountryImpl>();
            for (long i = 0; i < result.getSize(); i++) {
                Node row = ((XMLResource) result.getResource(i))
                        .getContentAsDOM();
                GeoCountryImpl country = new GeoCountryImpl();
                country.setId(row.getAttributes().getNamedItem("Id").getNodeValue());
                country.setName(row.getAttributes().getNamedItem("Name").getNodeValue());
                country.setProviderId(row.getAttributes().getNamedItem("ProviderId").getNodeValue());
                country.setIsoCode(row.getAttributes().getNamedItem("IsoCode").getNodeValue());
                countryList.add(country);
            }
            countries = countryList.toArray(new GeoCountryImpl[countryList.size()]);

            // One cache entry holds the whole list for this database, so the country cache counts
            // databases, not countries.
            cacheCountries(getName(), countries);
            return countries;
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not load geo-databases: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * No cache is used for database headers, so every call queries the store.
     */
    public static GeoDb loadGeoDb(String dbName)
            throws ImmoToolDbException {

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            return loadGeoDb(dbName, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public static GeoDb loadGeoDb(String dbName, Collection collection)
            throws ImmoToolDbException {

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // Reads only the document root, and only when it is a Geo element. The returned
            // instance's name comes from that element's Name attribute, not from dbName.
            final ResourceSet result = ImmoToolDbUtils.executeXQuery(
                    collection,
                    "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                            "for $x in doc('/db/ImmoTool/OpenEstate-Agency/geo/" + escapeXQueryString(dbName) +
                            ".xml')/openestate:Geo\n" +
                            "let $name := $x/@Name\n" +
                            "let $provider := $x/@Provider\n" +
                            "let $buildTime := $x/@BuildTime\n" +
                            "return <row name=\"{$name}\" provider=\"{$provider}\" buildTime=\"{$buildTime}\" />"
            );
            // No matching root yields null rather than an exception, so callers must check the
            // result.
            if (result.getSize() <= 0) {
                return null;
            }

            Node row = ((XMLResource) result.getResource(0))
                    .getContentAsDOM();
            GeoDb db = new GeoDb();
            db.setName(row.getAttributes().getNamedItem("name").getNodeValue());
            db.setProvider(row.getAttributes().getNamedItem("provider").getNodeValue());
            String dateVal = row.getAttributes().getNamedItem("buildTime").getNodeValue();
            // An attribute built from a missing @BuildTime comes back empty rather than null. Such
            // empty text is skipped like null, so the build time stays unset.
            if (dateVal != null && dateVal.length() > 0) {
                // Any exception from parsing the build time is wrapped by the generic catch below.
                db.setBuildTime(OpenEstateUtils.getXsdDateTimeFormat()
                        .parse(dateVal));
            }
            return db;
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not load geo-database: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Opens the geo collection for the listing and closes it in finally.
     */
    public static GeoDb[] loadGeoDbs()
            throws ImmoToolDbException {

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            return loadGeoDbs(collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public static GeoDb[] loadGeoDbs(Collection collection)
            throws ImmoToolDbException {

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // xmldb:xcollection is an eXist function yielding the documents of the named
            // collection. Each document whose root is a Geo element gives one row, ordered by
            // name, and documents with another root produce none.
            final ResourceSet result = ImmoToolDbUtils.executeXQuery(
                    collection,
                    "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";\n" +
                            "declare namespace openestate=\"http://www.openestate.org/1.0/\";\n" +
                            "for $x in xmldb:xcollection('ImmoTool/OpenEstate-Agency/geo')/openestate:Geo\n" +
                            "let $name := $x/@Name\n" +
                            "let $provider := $x/@Provider\n" +
                            "let $buildTime := $x/@BuildTime\n" +
                            "order by $name\n" +
                            "return <row name=\"{$name}\" provider=\"{$provider}\" buildTime=\"{$buildTime}\" />"
            );
            final List<GeoDb> dbList = new ArrayList<GeoDb>();
            for (long i = 0; i < result.getSize(); i++) {
                Node row = ((XMLResource) result.getResource(i))
                        .getContentAsDOM();
                GeoDb db = new GeoDb();
                db.setName(row.getAttributes().getNamedItem("name").getNodeValue());
                db.setProvider(row.getAttributes().getNamedItem("provider").getNodeValue());
                String dateVal = row.getAttributes().getNamedItem("buildTime").getNodeValue();
                // Same empty-text rule as in loadGeoDb, so a database without a build time is
                // still listed.
                if (dateVal != null && dateVal.length() > 0) {
                    db.setBuildTime(OpenEstateUtils.getXsdDateTimeFormat()
                            .parse(dateVal));
                }
                dbList.add(db);
            }
            return dbList.toArray(new GeoDb[dbList.size()]);
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not load geo-databases: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Opens the geo collection for the removal and closes it in finally.
     */
    public static void removeGeoDb(String dbName)
            throws ImmoToolDbException {

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            removeGeoDb(dbName, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public static void removeGeoDb(String dbName, Collection collection)
            throws ImmoToolDbException {

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            // The resource name is dbName plus ".xml" without escaping, the same name storeGeoDb
            // creates.
            final String name = dbName + ".xml";
            XMLResource resource = null;

            // A missing resource is not an error: the call returns without changing anything.
            if (!ImmoToolDbUtils.hasResource(collection, name)) {
                return;
            } else {
                resource = ImmoToolDbUtils.loadXMLResource(collection, name);
            }
            if (resource == null) {
                throw new Exception("Can't find resource: " + name + "!");
            }

            // Cached areas and countries of this database stay until clearCaches is called.
            ImmoToolDbUtils.removeResource(collection, resource);
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not remove geo-database: " + e.getLocalizedMessage(), e);
        }
    }

    public void setBuildTime(Date buildTime) {
        this.buildTime = (buildTime != null) ? (Date) buildTime.clone() : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Opens the geo collection for storing and closes it in finally.
     */
    public static void storeGeoDb(String dbName, File geoFile)
            throws ImmoToolDbException {

        Collection collection = null;
        try {
            collection = AgencyPluginUtils.openPluginCollection("/geo");
            storeGeoDb(dbName, geoFile, collection);
        } finally {
            ImmoToolDbUtils.close(collection);
        }
    }

    public static void storeGeoDb(String dbName, File geoFile, Collection collection)
            throws ImmoToolDbException {

        if (collection == null) {
            throw new ImmoToolDbException("no collection provided!");
        }

        BufferedReader in = null;
        try {
            if (!collection.getName().endsWith("ImmoTool/OpenEstate-Agency/geo")) {
                throw new ImmoToolDbException("wrong collection provided!");
            }

            final String name = dbName + ".xml";
            XMLResource resource = null;

            // Creates the resource when absent and otherwise reuses the stored one, so storing
            // again under the same name replaces its whole content.
            if (!ImmoToolDbUtils.hasResource(collection, name)) {
                resource = ImmoToolDbUtils.createXmlResource(collection, name);
            } else {
                resource = ImmoToolDbUtils.loadXMLResource(collection, name);
            }
            if (resource == null) {
                throw new Exception("Can't find resource: " + name + "!");
            }

            in = new BufferedReader(new InputStreamReader(new FileInputStream(geoFile), "UTF-8"));
            // The file is decoded as UTF-8 whatever the platform default. Lines are re-joined with
            // the platform separator, so the file's line endings become the local ones. The final
            // trim drops leading and trailing whitespace, including the last separator.
            final StringBuilder content = new StringBuilder();
            String line = in.readLine();
            while (line != null) {
                content.append(line)
                        .append(SystemUtils.LINE_SEPARATOR);
                line = in.readLine();
            }
            resource.setContent(content.toString().trim());

            // Storing does not touch the caches, so earlier loads under this name keep returning
            // the old data until clearCaches is called.
            ImmoToolDbUtils.storeResource(collection, resource);
        } catch (ImmoToolDbException e) {
            throw e;
        } catch (Exception e) {
            throw new ImmoToolDbException("could not store geo-database: " + e.getLocalizedMessage(), e);
        } finally {
            // Runs on every path, including a failure before the reader was opened, when in is
            // still null, which closeQuietly ignores.
            IOUtils.closeQuietly(in);
        }
    }
}
