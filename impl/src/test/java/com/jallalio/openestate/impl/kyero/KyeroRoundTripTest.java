/*
 * Writes the fixture agency to a temporary Kyero file, reads it back with the Kyero reader and
 * checks the estates with the shared comparison.
 */
package com.jallalio.openestate.impl.kyero;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KyeroRoundTripTest {

    @Test
    void estatesReadBackFromKyero(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("kyero.xml").toFile();
        new KyeroWriter().write(agency, file);
        FormatTestSupport.assertSameEstates(agency, new KyeroReader().readAgency(file));
    }
}
