package com.jallalio.openestate.impl.idx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Estates written by IdxWriter and read back by IdxReader must match the example agency, including
 * postal code and region.
 */
class IdxRoundTripTest {

    @Test
    void estatesReadBackFromIdx(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("idx.csv").toFile();
        new IdxWriter().write(agency, file);
        AgencyImpl read = new IdxReader().readAgency(file);
        FormatTestSupport.assertSameEstates(agency, read);
        for (EstateImpl estate : read.getEstates().values()) {
            assertEquals("12345", estate.getAddress().getPostalCode());
            assertEquals("Berlin", estate.getAddress().getRegion());
        }
    }
}
