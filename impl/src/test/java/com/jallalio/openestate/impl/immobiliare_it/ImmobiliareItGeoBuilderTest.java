/*
 * Feeds small geolocation XML files to the Immobiliare geo builders and checks the area tree they
 * produce. The first test runs the command-line entry point, which takes an input path and an
 * output path, then loads the written geo XML with GeoImpl.readFromXml. The expected nesting is:
 * administrative-area becomes a region, sub-administrative-area a province, city a CITY area with
 * its code as provider id, and locality a CITY_PART area with its id. Siblings keep their input
 * order. The second test calls build directly on both builder classes.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.GeoAreaLevel;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.ImmobiliareGeoBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImmobiliareItGeoBuilderTest {

    @Test
    void geolocationBecomesNestedAreas(@TempDir Path dir) throws Exception {
        File input = dir.resolve("geolocation.xml").toFile();
        File output = dir.resolve("geo.xml").toFile();
        // One region, Lazio, holds province Roma with the cities Roma (two localities) and Tivoli.
        // Toscana has no children, so it checks that an empty region still appears as the second
        // area.
        Files.write(input.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<!DOCTYPE geolocation SYSTEM \"geolocation.dtd\">\n"
            + "<geolocation>"
            + "<administrative-area name=\"Lazio\">"
            + "<sub-administrative-area name=\"Roma\">"
            + "<city name=\"Roma\" code=\"58091\"><locality id=\"10001\" name=\"Trastevere\"/><locality id=\"10002\" name=\"Prati\"/></city>"
            + "<city name=\"Tivoli\" code=\"58104\"/>"
            + "</sub-administrative-area>"
            + "</administrative-area>"
            + "<administrative-area name=\"Toscana\"/>"
            + "</geolocation>").getBytes(StandardCharsets.UTF_8));

        // The first argument is the geolocation file and the second is where the geo XML is
        // written.
        ImmobiliareItGeoBuilder.main(new String[]{input.getPath(), output.getPath()});

        GeoImpl geo = new GeoImpl();
        try (InputStream in = Files.newInputStream(output.toPath())) {
            geo.readFromXml(OpenEstateUtils.loadDocument(in));
        }
        // All areas land under one country with ISO code IT, although the input names no country.
        GeoCountryImpl country = geo.getCountries().get(0);
        assertEquals("IT", country.getIsoCode());
        assertEquals(2, country.getAreas().size());
        GeoAreaImpl lazio = country.getAreas().get(0);
        assertEquals("Lazio", lazio.getName());
        assertEquals(GeoAreaLevel.REGION, lazio.getLevel());
        assertEquals("Toscana", country.getAreas().get(1).getName());
        GeoAreaImpl province = lazio.getAreas().get(0);
        assertEquals("Roma", province.getName());
        assertEquals(2, province.getAreas().size());
        // The city Roma is the first child of the province. Its code 58091 becomes the provider
        // id, and its second locality, Prati, carries 10002 as its provider id.
        GeoAreaImpl rome = province.getAreas().get(0);
        assertEquals(GeoAreaLevel.CITY, rome.getLevel());
        assertEquals("58091", rome.getProviderId());
        assertEquals("Tivoli", province.getAreas().get(1).getName());
        assertEquals(2, rome.getAreas().size());
        assertEquals("Trastevere", rome.getAreas().get(0).getName());
        assertEquals(GeoAreaLevel.CITY_PART, rome.getAreas().get(0).getLevel());
        assertEquals("10002", rome.getAreas().get(1).getProviderId());
    }

    @Test
    void provincesGetALevel(@TempDir Path dir) throws Exception {
        File input = dir.resolve("geolocation.xml").toFile();
        // A minimal input without an XML declaration or DOCTYPE, with one region, one province and
        // one city.
        Files.write(input.toPath(), ("<geolocation><administrative-area name=\"Lazio\">"
            + "<sub-administrative-area name=\"Roma\"><city name=\"Roma\" code=\"58091\"/></sub-administrative-area>"
            + "</administrative-area></geolocation>").getBytes(StandardCharsets.UTF_8));

        // Both builder classes get the same file, and each is expected to mark the province, one
        // level below the region, as REGION as well.
        for (GeoImpl geo : new GeoImpl[]{new ImmobiliareItGeoBuilder().build(input), new ImmobiliareGeoBuilder().build(input)}) {
            // The path is country, then first region, then its first child, the province Roma.
            GeoAreaImpl province = geo.getCountries().get(0).getAreas().get(0).getAreas().get(0);
            assertEquals("Roma", province.getName());
            assertEquals(GeoAreaLevel.REGION, province.getLevel());
        }
    }
}
