/*
 * Tests the way a geo database built from a region list is kept in the project's XML database.
 * WisITGeoBuilder turns a text file into a GeoImpl, which is serialized to XML and stored under a
 * name in the "/geo" plugin collection. The test then lists it, loads its country and areas,
 * removes it, repeats the cycle for a database without build time, and checks that another
 * collection is refused. The project is closed in a finally block, even when an assertion fails.
 */
package com.jallalio.openestate.tool.agency.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.WisITGeoBuilder;
import com.jallalio.openestate.tool.ImmoToolDb;
import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xmldb.api.base.Collection;

/**
 * A geo database, built by the geo builder of impl, is kept in the XML database of a project: it is listed, its
 * countries and areas load, and it is removed again.
 */
class GeoDbTest {

    /**
     * The temp directory holds the plugins, the project and the files written by the test.
     */
    @TempDir
    static Path home;

    @Test
    void storeListLoadAndRemove() throws Exception {
        ImmoToolTestPlugins.start(home);
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Geo");
        try {
            // opening the project's XML database prepares the geo collection of the agency
            final ImmoToolDb db = project.getDatabase();
            final Collection col = AgencyPluginUtils.openPluginCollection(db, "/geo");

            final Path regions = home.resolve("regions.txt");
            // The region file has one name per line, written in cp1252.
            Files.write(regions, "Vinschgau\nBurggrafenamt\n".getBytes(Charset.forName("cp1252")));
            final GeoImpl geo = new WisITGeoBuilder().build(regions.toFile());
            final File geoFile = home.resolve("wis_it.xml").toFile();
            try (Writer writer = new FileWriter(geoFile)) {
                OpenEstateUtils.serializeToXML(geo, writer, true);
            }
            // The database is stored under the name "wis_it" that the later load and remove calls
            // use.
            GeoDb.storeGeoDb("wis_it", geoFile, col);

            final GeoDb[] dbs = GeoDb.loadGeoDbs(col);
            assertEquals(1, dbs.length);
            assertEquals("wohnen-in-suedtirol.it", dbs[0].getProvider());
            final GeoCountryImpl[] countries = dbs[0].loadCountries(col);
            assertEquals(1, countries.length);
            assertEquals("IT", countries[0].getIsoCode());
            final GeoAreaImpl[] areas = dbs[0].loadAreas(countries[0].getId(), col);
            // Burggrafenamt comes first although the file lists Vinschgau first.
            assertEquals("Burggrafenamt", areas[0].getName());
            assertEquals("Vinschgau", areas[1].getName());
            // Loading a single area by its id returns the same area as the list.
            assertEquals("Vinschgau", dbs[0].loadArea(areas[1].getId(), col).getName());

            GeoDb.removeGeoDb("wis_it", col);
            // After removal, loading by name returns null.
            assertNull(GeoDb.loadGeoDb("wis_it", col));
            GeoDb.clearCaches();

            // a geo database without build time is listed and loaded as well
            geo.setBuildTime(null);
            try (Writer writer = new FileWriter(geoFile)) {
                OpenEstateUtils.serializeToXML(geo, writer, true);
            }
            GeoDb.storeGeoDb("ohne_zeit", geoFile, col);
            // Only the new database is listed, so the removed "wis_it" is really gone.
            assertEquals(1, GeoDb.loadGeoDbs(col).length);
            assertNull(GeoDb.loadGeoDb("ohne_zeit", col).getBuildTime());
            GeoDb.removeGeoDb("ohne_zeit", col);
            GeoDb.clearCaches();

            // another collection of the database is refused
            final Collection other = db.openAppCollection();
            // loadGeoDbs accepts only the geo collection and throws ImmoToolDbException for the
            // application collection.
            assertThrows(ImmoToolDbException.class, () -> GeoDb.loadGeoDbs(other));
            other.close();
            col.close();
        } finally {
            project.close();
        }
    }
}
