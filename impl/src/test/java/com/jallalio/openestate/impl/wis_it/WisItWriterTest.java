/*
 * Writes the shared test agency with WisItWriter and parses the written XML back with WisItUtils
 * into its generated object classes to inspect each OBJEKT entry. The first test checks the id,
 * price, rooms and place of each estate. The other two tests change one estate first, then check
 * how the writer picks the price and the valid-until date.
 */
package com.jallalio.openestate.impl.wis_it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.wis_it.WisItUtils;
import org.openestate.io.wis_it.xml.ObjectType;

class WisItWriterTest {

    @Test
    void writtenFileHoldsTheEstates(@TempDir Path dir) throws Exception {
        File file = dir.resolve("wis.xml").toFile();
        new WisItWriter().write(FormatTestSupport.agency(), file);
        // Parsing goes from file to DOM to WisItUtils document to object tree; the OBJEKT entries
        // are read in the agency's estate order.
        List<ObjectType> objects = WisItUtils.createDocument(XmlUtils.newDocument(file)).toObject().getOBJEKTE().getOBJEKT();
        // One OBJEKT per estate: the test agency holds one estate for each entry of
        // FormatTestSupport.TYPES.
        assertEquals(FormatTestSupport.TYPES.length, objects.size());
        for (int i = 0; i < objects.size(); i++) {
            // Estate i is expected with the price 250000 + 1000·i and 3 + i rooms; for i = 2 that
            // gives 252000 and 5. The price is compared with compareTo, so a different scale such
            // as 252000.00 still counts as equal.
            assertEquals("Estate." + i, objects.get(i).getID());
            assertEquals(0, BigDecimal.valueOf(250000 + i * 1000).compareTo(objects.get(i).getPREIS()));
            assertEquals(BigInteger.valueOf(3 + i), objects.get(i).getZIMMER());
            assertEquals("Berlin", objects.get(i).getORT());
        }
    }

    @Test
    void rentWithoutNetRentTakesRentIncludingServiceCharges(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        EstateImpl estate = agency.getEstates().get("Estate.0");
        // With the net rent removed, the only rent left is the one including service charges, 900,
        // and the test expects PREIS to take that value.
        estate.removeAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES);
        RentIncludingServiceCharges.put(estate, 900);
        File file = dir.resolve("wis.xml").toFile();
        new WisItWriter().write(agency, file);
        ObjectType object = WisItUtils.createDocument(XmlUtils.newDocument(file)).toObject().getOBJEKTE().getOBJEKT().get(0);
        assertEquals("Estate.0", object.getID());
        assertEquals(0, BigDecimal.valueOf(900).compareTo(object.getPREIS()));
    }

    @Test
    void validUntilIsThePublishEnd(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        EstateImpl estate = agency.getEstates().get("Estate.0");
        // Begin and end differ in both month and day, so the month and day read from GUELTIGBIS
        // can only come from the publish end.
        estate.setPublishBegin(new GregorianCalendar(2030, Calendar.JANUARY, 10).getTime());
        estate.setPublishEnd(new GregorianCalendar(2030, Calendar.MARCH, 20).getTime());
        File file = dir.resolve("wis.xml").toFile();
        new WisItWriter().write(agency, file);
        Calendar validUntil = WisItUtils.createDocument(XmlUtils.newDocument(file)).toObject().getOBJEKTE().getOBJEKT().get(0).getGUELTIGBIS();
        // Calendar months count from zero, which is why the check uses the MARCH constant and not
        // the number 3.
        assertEquals(Calendar.MARCH, validUntil.get(Calendar.MONTH));
        assertEquals(20, validUntil.get(Calendar.DAY_OF_MONTH));
    }
}
