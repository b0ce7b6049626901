/*
 * Adjusts IS24 CSV rows for agency estates. At construction the writer tries to load the "is24"
 * GeoDb, and if that fails, area lookup stays off. For each AgencyEstate, handleValues puts a
 * positive group number into column 8. For estates outside Germany, when the GeoDb is loaded, it
 * puts the area name found for the estate's second is24 geo id into column 55.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.csv.is24.IS24CSVWriter;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Estate data writer for the CSV format from IS24.
 */
public class IS24CsvWriter extends IS24CSVWriter {

    private static final Logger LOGGER =
            Logger.getLogger(IS24CsvWriter.class);

    /**
     * The same name selects both the GeoDb to load and the estate's geo ids to look up.
     */
    public static final String GEODB =
            "is24";

    private GeoDb geoDb;

    public IS24CsvWriter() {
        super();
        this.init();
    }

    public IS24CsvWriter(Locale language) {
        super(language);
        this.init();
    }

    protected void handleValues(String[] line,
                                EstateImpl estate,
                                AgentImpl agent,
                                AgentContactImpl contact) {

        if (estate instanceof AgencyEstate) {
            final AgencyEstate aEstate = (AgencyEstate) estate;

            // add is24 project number ('Gruppierungsid')
            final Long groupNr = aEstate.getGroupNr();
            // Null or non-positive group numbers leave column 8 unchanged.
            if (groupNr != null && groupNr > 0) {
                line[8] = groupNr.toString();
            }

            // add the international area name for estates outside of Germany
            if (this.geoDb != null) {
                final String country = estate.getAdress().getCountry();
                // Compares with "DE" ignoring case; a null country counts as outside Germany.
                if (!Locale.GERMANY.getCountry().equalsIgnoreCase(country)) {
                    final String[] ids = aEstate.getGeoDbIds(IS24CsvWriter.GEODB);
                    // At least two ids are needed, and only the second one is looked up.
                    if (ids.length >= 2) {
                        try {
                            // A failed lookup is logged and column 55 keeps its earlier content.
                            line[55] = this.geoDb.loadArea(ids[1]).getName().trim();
                        } catch (Exception ex) {
                            LOGGER.error("Can't load international area from geo-db (is24)!");
                            LOGGER.error("> " + ids[1]);
                            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                        }
                    }
                }
            }
        }
    }

    private void init() {
        // geoDb stays null if loading throws, which turns off the area lookup in handleValues.
        this.geoDb = null;
        try {
            this.geoDb = GeoDb.loadGeoDb(IS24CsvWriter.GEODB);
        } catch (Exception ex) {
            LOGGER.warn("Can't load GeoDb!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }
}
