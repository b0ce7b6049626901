/*
 * Writes the fixture agency as a Trovit feed and parses it with the format library. The first test
 * expects one ad per fixture estate, with price, city and postcode. The second gives estate 0 an
 * English title and writes with an English writer. It then checks that the first ad's title and
 * property type are the English ones.
 */
package com.jallalio.openestate.impl.trovit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.trovit.TrovitDocument;
import org.openestate.io.trovit.xml.AdType;

class TrovitWriterTest {

    @Test
    void writtenFileHoldsTheEstates(@TempDir Path dir) throws Exception {
        File file = dir.resolve("trovit.xml").toFile();
        new TrovitWriter().write(FormatTestSupport.agency(), file);
        List<AdType> ads = new TrovitDocument(XmlUtils.newDocument(file)).toObject().getAd();
        assertEquals(FormatTestSupport.TYPES.length, ads.size());
        for (int i = 0; i < ads.size(); i++) {
            // Ad i must carry estate i's price of 250000 + i * 1000, e.g. 252000 for i = 2.
            // compareTo ignores the scale of the parsed decimal.
            assertEquals(0, BigDecimal.valueOf(250000 + i * 1000).compareTo(ads.get(i).getPrice().getValue()));
            assertEquals("Berlin", ads.get(i).getCity());
            assertEquals("12345", ads.get(i).getPostcode());
        }
    }

    @Test
    void writtenFileUsesTheWritersLanguage(@TempDir Path dir) throws Exception {
        File file = dir.resolve("trovit.xml").toFile();
        AgencyImpl agency = FormatTestSupport.agency();
        agency.getEstates().get("Estate.0").setTitle("Example ad", Locale.ENGLISH);
        new TrovitWriter(Locale.ENGLISH).write(agency, file);
        AdType ad = new TrovitDocument(XmlUtils.newDocument(file)).toObject().getAd().get(0);
        assertEquals("Example ad", ad.getTitle());
        // The property type is expected as the English translation of TYPES[0], the fixture's
        // apartment type.
        assertEquals(FormatTestSupport.TYPES[0].getTranslation(Locale.ENGLISH), ad.getPropertyType());
    }
}
