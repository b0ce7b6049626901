/*
 * Runs the WIS.it geo builder's main method on a cp1252 list of region names, one per line, and
 * reads back the generated geo XML. Every area must belong to a single country with ISO code IT,
 * carry the region level and keep input order.
 */
package com.jallalio.openestate.impl.wis_it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoAreaLevel;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WisItGeoBuilderTest {

    @Test
    void regionListBecomesAreasOfItaly(@TempDir Path dir) throws Exception {
        File input = dir.resolve("regions.txt").toFile();
        File output = dir.resolve("geo.xml").toFile();
        // The list holds a blank line and a name with surrounding spaces, yet the assertions
        // expect three areas with the spaces trimmed; the umlaut exercises the cp1252 decoding.
        Files.write(input.toPath(), "Bozen\n\n  Meran \nSüdtiroler Unterland\n".getBytes(Charset.forName("cp1252")));

        WisItGeoBuilder.main(new String[]{input.getPath(), output.getPath()});

        GeoImpl geo = new GeoImpl();
        try (InputStream in = Files.newInputStream(output.toPath())) {
            geo.readFromXml(OpenEstateUtils.loadDocument(in));
        }
        assertEquals(1, geo.getCountries().size());
        GeoCountryImpl country = geo.getCountries().get(0);
        assertEquals("IT", country.getIsoCode());
        String[] names = {"Bozen", "Meran", "Südtiroler Unterland"};
        assertEquals(names.length, country.getAreas().size());
        for (int i = 0; i < names.length; i++) {
            GeoAreaImpl area = country.getAreas().get(i);
            assertEquals(names[i], area.getName());
            assertEquals(GeoAreaLevel.REGION, area.getLevel());
        }
    }
}
