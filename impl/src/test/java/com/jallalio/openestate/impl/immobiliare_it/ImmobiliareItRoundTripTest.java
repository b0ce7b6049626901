package com.jallalio.openestate.impl.immobiliare_it;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImmobiliareItRoundTripTest {

    @Test
    void estatesReadBackFromImmobiliareIt(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("immobiliare.xml").toFile();
        new ImmobiliareItWriter().write(agency, file);
        FormatTestSupport.assertSameEstates(agency, new ImmobiliareItReader().readAgency(file));
    }
}
