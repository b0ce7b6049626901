/*
 * Extends a WIS-IT XML writer so that a converted estate also gets its ORT place name from a geo
 * database. Each constructor loads that database once through init. If loading fails, the field
 * stays null and later conversions report an error. convertEstate runs the base conversion and
 * stops if the error list is non-empty. It then takes the estate's second "wis_it" geo ID and sets
 * ORT to that area's name. Problems go into the caller's error list rather than being thrown.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.xml.WisITWriter;
import com.jallalio.openestate.impl.xml.wis_it.OBJEKT;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

public class WisItWriter extends WisITWriter
{

    /**
     * The logger for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(WisItWriter.class);

    /**
     * Name of the GeoDB-file without extension and paths.
     *
     * @see GeoDb#loadGeoDb(java.lang.String)
     */
    public static final String GEODB = "wis_it";

    /**
     * Null when loading failed.
     */
    private GeoDb geoDb;

    /**
     * Initialize writer.
     */
    public WisItWriter()
    {
        super();
        init();
    }

    /**
     * Initialize writer.
     *
     * @param locale locale of all generated XML files
     */
    public WisItWriter(Locale locale)
    {
        super(locale);
        init();
    }

    @Override
    public OBJEKT convertEstate(EstateImpl estate, List<String> errors)
    {
        OBJEKT obj = super.convertEstate(estate, errors);
        // The check also covers entries already in the list before the call, so a reused list
        // skips the lookup.
        if (!errors.isEmpty())
        {
            return obj;
        }

        // add region name of level '1':
        if (geoDb == null)
        {
            errors.add("GeoDb not found!");
            return obj;
        }
        // Other estate types get an empty array, which fails the length check below.
        String[] ids = (estate instanceof AgencyEstate) ? ((AgencyEstate) estate).getGeoDbIds(WisItWriter.GEODB) : new String[]
        {
        };
        if (ids.length < 2)
        {
            errors.add("No region was provided for wis_it!");
            return obj;
        }
        try
        {
            // Index 1 is the level-1 region, so IDs {"x", "y"} look up "y".
            obj.setORT(geoDb.loadArea(ids[1]).getName());
        }
        catch (Exception ex)
        {
            errors.add("GeoDb-Error: " + ex.getLocalizedMessage());
            LOGGER.error("Can't load international area from geo-db (" + WisItWriter.GEODB + ")!");
            LOGGER.error("> " + ids[1]);
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }

        return obj;
    }

    private void init()
    {
        // load GeoDb:
        geoDb = null;
        try
        {
            geoDb = GeoDb.loadGeoDb(WisItWriter.GEODB);
        }
        catch (Exception ex)
        {
            LOGGER.warn("Can't load GeoDb!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

}
