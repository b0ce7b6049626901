/*
 * Runs the IS24 geo builder's main method on a small cp1252 file of pipe-separated lines and reads
 * the generated geo XML back. The input mixes a header, two German regions, a blank line, a line
 * without separators, an unknown country code and an Austrian region. Only Germany and Austria may
 * appear, with their three-letter codes mapped to two-letter ISO codes. Their regions must keep
 * input order and have the region level.
 */
package com.jallalio.openestate.impl.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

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

class IS24GeoBuilderTest {

    @Test
    void is24GeoDataBecomesRegionsPerCountry(@TempDir Path dir) throws Exception {
        File input = dir.resolve("is24geo.txt").toFile();
        File output = dir.resolve("geo.xml").toFile();
        Files.write(input.toPath(), ("Land|Code|Region\n"
            + "Deutschland|DEU|Berlin\n"
            + "Deutschland|DEU|Bayern\n"
            + "\n"
            + "broken line\n"
            + "Atlantis|XXX|Nowhere\n"
            + "Oesterreich|AUT|Wien\n").getBytes(Charset.forName("cp1252")));

        IS24GeoBuilder.main(new String[]{input.getPath(), output.getPath()});

        GeoImpl geo = new GeoImpl();
        try (InputStream in = Files.newInputStream(output.toPath())) {
            geo.readFromXml(OpenEstateUtils.loadDocument(in));
        }
        // Exactly two countries means that the header, the blank line, the broken line and the
        // unknown country all produced no country.
        assertEquals(2, geo.getCountries().size());
        GeoCountryImpl de = geo.getCountries().get(0);
        assertEquals("DE", de.getIsoCode());
        assertEquals(2, de.getAreas().size());
        assertEquals("Berlin", de.getAreas().get(0).getName());
        assertEquals("Bayern", de.getAreas().get(1).getName());
        assertEquals(GeoAreaLevel.REGION, de.getAreas().get(1).getLevel());
        GeoCountryImpl at = geo.getCountries().get(1);
        assertEquals("AT", at.getIsoCode());
        assertEquals("Wien", at.getAreas().get(0).getName());
    }
}
