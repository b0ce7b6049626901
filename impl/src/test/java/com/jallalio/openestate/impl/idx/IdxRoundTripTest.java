/*
 * Writes the shared test agency from FormatTestSupport to a file with IdxWriter and reads it back
 * with IdxReader. One test compares the estates that come back with the ones written. The other
 * test changes one field of one record and checks two things: reading goes on, and the bad record
 * is reported once in the reader's error map.
 */
package com.jallalio.openestate.impl.idx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.TransferImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IdxRoundTripTest {

    @Test
    void estatesReadBackFromIdx(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        File file = dir.resolve("idx.csv").toFile();
        new IdxWriter().write(agency, file);
        AgencyImpl read = new IdxReader().readAgency(file);
        // FormatTestSupport compares the estates of both agencies; the loop then checks address
        // fields that every estate of the test agency shares.
        FormatTestSupport.assertSameEstates(agency, read);
        for (EstateImpl estate : read.getEstates().values()) {
            assertEquals("12345", estate.getAddress().getPostalCode());
            assertEquals("Berlin", estate.getAddress().getRegion());
        }
    }

    @Test
    void recordWithUnknownOfferTypeIsReportedInTheErrors(@TempDir Path dir) throws Exception {
        File file = dir.resolve("idx.csv").toFile();
        new IdxWriter().write(FormatTestSupport.agency(), file);
        // The file is read and written back as ISO-8859-1, so every line except the altered one
        // keeps its bytes.
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1);
        // Index 1 is the second line of the file. The limit -1 keeps trailing empty fields, so the
        // joined line has as many "#" separators as before.
        String[] fields = lines.get(1).split("#", -1);
        // Field 4 gets "SWAP", an offer type the test expects the reader to reject.
        fields[4] = "SWAP";
        lines.set(1, String.join("#", fields));
        Files.write(file.toPath(), lines, StandardCharsets.ISO_8859_1);

        IdxReader reader = new IdxReader();
        // Three estates still come back, and errors are filed under the key "2"; the altered
        // record is on the second line.
        assertEquals(3, reader.readAgency(file).getEstates().size());
        assertNotNull(reader.getErrorMessages("2"));
        assertEquals(1, reader.getErrorMap().size());
        // A second read with the same reader, this time as a transfer, still leaves exactly one
        // entry in the error map, so errors from the first read do not add up.
        TransferImpl transfer = reader.readTransfer(file);
        assertEquals(3, transfer.getAgencies().get(0).getEstatesToSave().size());
        assertNotNull(reader.getErrorMessages("2"));
        assertEquals(1, reader.getErrorMap().size());
    }
}
