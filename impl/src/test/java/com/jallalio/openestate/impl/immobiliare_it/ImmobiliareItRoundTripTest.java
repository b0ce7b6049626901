/*
 * Round-trips the fixture agency through the immobiliare.it writer and reader via a temporary
 * file. One test checks all estates with the shared comparison. The other first switches estates 0
 * and 1 to penthouse and attic apartments, then checks that the reader restores exactly those
 * types.
 */
package com.jallalio.openestate.impl.immobiliare_it;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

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

    @Test
    void penthouseAndAtticReadBackFromImmobiliareIt(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        // setType also takes the action; the rent and purchase actions that estates 0 and 1 have
        // in the fixture are kept.
        agency.getEstates().get("Estate.0").setType(OpenEstateType.PENTHOUSE_APARTMENT, OpenEstateAction.RENT);
        agency.getEstates().get("Estate.1").setType(OpenEstateType.ATTIC_APARTMENT, OpenEstateAction.PURCHASE);
        File file = dir.resolve("immobiliare.xml").toFile();
        new ImmobiliareItWriter().write(agency, file);
        AgencyImpl read = new ImmobiliareItReader().readAgency(file);
        // Estates are looked up by id here, so this check does not depend on the order in which
        // the reader returns them.
        assertEquals(OpenEstateType.PENTHOUSE_APARTMENT, read.getEstates().get("Estate.0").getType());
        assertEquals(OpenEstateType.ATTIC_APARTMENT, read.getEstates().get("Estate.1").getType());
    }
}
