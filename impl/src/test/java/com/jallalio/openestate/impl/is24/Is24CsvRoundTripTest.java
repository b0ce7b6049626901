/*
 * Round-trips agencies through the IS24 CSV writer and reader. The first test writes the fixture
 * and, besides the shared comparison, requires postal code 12345 on every read estate. The second
 * replaces the fixture's estates with commercial, leisure and agricultural or forestry ground, all
 * offered on hereditary lease. It checks that each of these types comes back and that every read
 * estate keeps that action.
 */
package com.jallalio.openestate.impl.is24;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.utils.ExampleFactory;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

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
        // The fixture itself sets only the region, so this postal code is carried through from the
        // estates the example factory built.
        for (EstateImpl estate : read.getEstates().values())
            assertEquals("12345", estate.getAddress().getPostalCode());
    }

    @Test
    void groundsOnHereditaryLeaseReadBackFromIs24Csv(@TempDir Path dir) throws Exception {
        // IS24 offers commercial, leisure and farming land on hereditary lease (Erbpacht)
        AgencyImpl agency = FormatTestSupport.agency();
        // Clearing only the estates keeps the fixture's agent and contact, which the new estates
        // link to through the id Contact.1.
        agency.getEstates().clear();
        OpenEstateType[] types = {OpenEstateType.COMMERCIAL_GROUND, OpenEstateType.LEISURE_GROUND,
            OpenEstateType.AGRICULTURAL_FORESTRY_GROUND};
        for (OpenEstateType type : types) {
            EstateImpl estate = ExampleFactory.createEstate(type.createImpl(), OpenEstateAction.EMPHYTEUSIS);
            // The type name serves as the id, e.g. COMMERCIAL_GROUND, which keeps the three ids
            // distinct.
            estate.setId(type.name());
            estate.setContactId("Contact.1");
            agency.getEstates().put(estate.getId(), estate);
        }
        File file = dir.resolve("is24.csv").toFile();
        new Is24CsvWriter().write(agency, file);
        AgencyImpl read = new Is24CsvReader().readAgency(file);
        // Collecting the types into a set makes the check independent of read order; a missing or
        // unexpected type makes the two sets differ.
        Set<OpenEstateType> typesRead = EnumSet.noneOf(OpenEstateType.class);
        for (EstateImpl estate : read.getEstates().values()) {
            typesRead.add(estate.getType());
            assertEquals(OpenEstateAction.EMPHYTEUSIS, estate.getAction());
        }
        assertEquals(EnumSet.copyOf(Arrays.asList(types)), typesRead);
    }
}
