package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.EstateImpl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to store data objects in databases.
 */
@SuppressFBWarnings(
        value = {"URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD", "UWF_NULL_FIELD"},
        justification = "Public fields are kept for compatibility with the database model.")
public class DbObject implements Serializable {

    /**
     * Serialization UID.
     */
    private static final long serialVersionUID = 7850876244322441180L;

    /**
     * Class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DbObject.class);

    /**
     * Unique identification number.
     */
    public long id = 0;

    /**
     * Related data set {@link DbContact#id}.
     */
    public long contactId = 0;

    /**
     * Wrapped estate object.
     */
    public EstateImpl item = null;

    /**
     * Creation date.
     */
    public Date createdAt = null;

    /**
     * Modification date.
     */
    public Date modifiedAt = null;

    /**
     * GEO-areas by {@link DbGeoArea#id} identification number.
     */
    public Map<Long, DbGeoArea> geoDbAreas = null;

    /**
     * Writes {@link #geoDbAreas GEO-areas} into {@link #item custom values}.
     *
     * @param dbGeoAreas list of all GEO-areas in database
     */
    public void writeGeoDbAreasIntoCustomValues(Map<Long, DbGeo> dbGeoAreas) {

        // nothing to do?
        if (this.item == null) {
            // Without an item there is nowhere to write, so existing custom values are left
            // untouched.
            return;
        }

        // clean up old values
        this.item.removeCustomGeoAreas();

        // missing geo-areas?
        if ((this.geoDbAreas == null) || (dbGeoAreas == null) || dbGeoAreas.isEmpty()) {
            // Old GEO-area values were already removed above, so missing input leaves the item
            // with no GEO-areas at all rather than stale ones.
            return;
        }

        // override by new GEO-area
        for (Map.Entry<Long, DbGeoArea> dbGeoAreaEntry : this.geoDbAreas.entrySet()) {
            Long keyId = dbGeoAreaEntry.getKey();
            DbGeoArea dbGeoArea = dbGeoAreaEntry.getValue();
            DbGeo dbGeo = null;
            // Entries whose key has no matching DbGeo in the given map are skipped below and not
            // written.
            if (dbGeoAreas.containsKey(keyId)) {
                dbGeo = dbGeoAreas.get(keyId);
            }

            // register GEO-area as custom value
            if (dbGeo != null) {
                // The DbGeo name serves as the custom value key and the area id is stored as text,
                // e.g. id 42 becomes "42".
                this.item.putCustomGeoArea(
                        dbGeo.name,
                        String.valueOf(dbGeoArea.id),
                        dbGeoArea.providerId,
                        dbGeoArea.name,
                        dbGeoArea.level);
            }
        }
    }

}
