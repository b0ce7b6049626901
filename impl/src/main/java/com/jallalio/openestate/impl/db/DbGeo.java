/*
 * Holds a geographic database record with its countries and converts a parsed GeoImpl into that
 * form. The conversion copies name, provider and build time, and links each converted country back
 * to the new DbGeo through its geo field.
 */
package com.jallalio.openestate.impl.db;

import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A geographic database, as stored in the database.
 */
public class DbGeo implements Serializable {

    private static final long serialVersionUID = 1L;
    public long id = 0L;
    public String name = null;
    public String provider = null;
    public Date buildTime = null;
    public Date createdAt = null;
    public Date modifiedAt = null;
    public List<DbGeoCountry> countries = null;

    public static DbGeo createFromXml(GeoImpl geoImpl) {
        // A null input yields null; otherwise id stays 0 and the created and modified dates stay
        // null, as only the copied fields are set.
        if (geoImpl == null) return null;
        DbGeo ret = new DbGeo();
        ret.name = geoImpl.getName();
        ret.provider = geoImpl.getProvider();
        ret.buildTime = geoImpl.getBuildTime();
        ret.countries = new ArrayList<DbGeoCountry>();
        for (GeoCountryImpl countryImpl : geoImpl.getCountries()) {
            DbGeoCountry country = DbGeoCountry.createFromXml(countryImpl);
            country.geo = ret;
            ret.countries.add(country);
        }
        return ret;
    }

}
