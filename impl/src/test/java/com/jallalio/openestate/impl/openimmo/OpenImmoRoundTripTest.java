/*
 * Tests the OpenImmo writer and reader through transfers. The first test writes the fixture agency
 * and reads back a transfer that must hold exactly one agency. From that agency's estates to save
 * it rebuilds a plain agency, compares it with the fixture, and checks type, postal code and
 * German title by id. The second test writes a partial transfer twice and checks that the
 * remove-unmodified flag reads back as false and then as true.
 */
package com.jallalio.openestate.impl.openimmo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OpenImmoRoundTripTest {

    @Test
    void estatesReadBackFromOpenImmo(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("openimmo.xml").toFile();
        new OpenImmoWriter().write(agency, file);
        TransferImpl transfer = new OpenImmoReader().readTransfer(file);
        assertEquals(1, transfer.getAgencies().size());
        // readTransfer yields transfer agencies, so a plain agency is filled from the estates to
        // save in order to reuse the shared comparison, which pairs estates by position.
        AgencyImpl read = new AgencyImpl();
        for (EstateImpl estate : transfer.getAgencies().get(0).getEstatesToSave())
            read.getEstates().put(estate.getId(), estate);
        FormatTestSupport.assertSameEstates(agency, read);
        for (EstateImpl estate : read.getEstates().values()) {
            // The type is checked here, by id, because the shared comparison does not compare
            // types.
            assertEquals(agency.getEstates().get(estate.getId()).getType(), estate.getType());
            assertEquals("12345", estate.getAddress().getPostalCode());
            assertEquals("Beispielinserat", estate.getTitle("de"));
        }
    }

    @Test
    void transferScopeReadBackFromOpenImmo(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        TransferAgencyImpl partial = new TransferAgencyImpl();
        partial.setAgent(agency.getAgent());
        partial.setRemoveUnmodifiedEstates(false);
        partial.getEstatesToSave().add(agency.getEstates().get("Estate.0"));
        // The transfer holds both an estate to save and an id to remove; only the flag is asserted
        // afterwards.
        partial.getEstateIdsToRemove().add("Estate.9");
        TransferImpl transfer = new TransferImpl();
        transfer.getAgencies().add(partial);
        File file = dir.resolve("partial.xml").toFile();
        new OpenImmoWriter().write(transfer, file);
        assertFalse(new OpenImmoReader().readTransfer(file).getAgencies().get(0).isRemoveUnmodifiedEstates());

        // The same transfer object is reused with only the flag changed, and it goes to a second
        // file so the two outputs stay apart.
        partial.setRemoveUnmodifiedEstates(true);
        file = dir.resolve("full.xml").toFile();
        new OpenImmoWriter().write(transfer, file);
        assertTrue(new OpenImmoReader().readTransfer(file).getAgencies().get(0).isRemoveUnmodifiedEstates());
    }
}
