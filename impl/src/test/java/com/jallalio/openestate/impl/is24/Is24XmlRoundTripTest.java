package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Is24XmlRoundTripTest {

    @Test
    void estatesReadBackFromIs24Xml(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("is24.xml").toFile();
        new Is24XmlWriter().write(agency, file);
        FormatTestSupport.assertSameEstates(agency, new Is24XmlReader().readAgency(file));
    }
}
