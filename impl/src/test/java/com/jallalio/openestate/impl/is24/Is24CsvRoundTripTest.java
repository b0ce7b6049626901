package com.jallalio.openestate.impl.is24;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Is24CsvRoundTripTest {

    @Test
    void estatesReadBackFromIs24Csv(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("is24.csv").toFile();
        new Is24CsvWriter().write(agency, file);
        AgencyImpl read = new Is24CsvReader().readAgency(file);
        FormatTestSupport.assertSameEstates(agency, read);
        for (EstateImpl estate : read.getEstates().values())
            assertEquals("12345", estate.getAddress().getPostalCode());
    }
}
