package com.jallalio.openestate.impl.immoxml;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImmoXmlRoundTripTest {

    @Test
    void estatesReadBackFromImmoXml(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("immoxml.xml").toFile();
        new ImmoXmlWriter().write(agency, file);
        FormatTestSupport.assertSameEstates(agency, new ImmoXmlReader().readAgency(file));
    }
}
