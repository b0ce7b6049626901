/*
 * Writes the fixture agency in the daft.ie format to a temporary file and parses it with the
 * format library's own document classes. It checks that the two sales become overseas sale ads and
 * the two rentals become overseas rental ads, with ids and amounts taken from the fixture.
 */
package com.jallalio.openestate.impl.daft_ie;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openestate.io.core.XmlUtils;
import org.openestate.io.daft_ie.DaftIeUtils;
import org.openestate.io.daft_ie.xml.Daft;

class DaftIeWriterTest {

    @Test
    void writtenFileHoldsTheEstates(@TempDir Path dir) throws Exception {
        File file = dir.resolve("daft.xml").toFile();
        new DaftIeWriter().write(FormatTestSupport.agency(), file);
        Daft daft = DaftIeUtils.createDocument(XmlUtils.newDocument(file)).toObject();
        // estates 1 and 3 are for sale, 0 and 2 for rent
        assertEquals(2, daft.getOverseasSales().getOverseasSaleAd().size());
        // The first sale ad is estate 1, whose fixture price is 250000 + 1 * 1000 = 251000.
        assertEquals("Estate.1", daft.getOverseasSales().getOverseasSaleAd().get(0).getExternalId());
        assertEquals(BigInteger.valueOf(251000), daft.getOverseasSales().getOverseasSaleAd().get(0).getPrice());
        assertEquals(2, daft.getOverseasRental().getOverseasRentalAd().size());
        // The second rental ad is estate 2; its amount of 250000 + 2 * 1000 = 252000 is written as
        // rent.
        assertEquals(BigInteger.valueOf(252000), daft.getOverseasRental().getOverseasRentalAd().get(1).getRent());
    }
}
