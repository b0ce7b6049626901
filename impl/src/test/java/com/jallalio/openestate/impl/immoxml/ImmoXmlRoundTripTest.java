/*
 * Round-trips the fixture agency through the ImmoXML writer and reader. The first test uses the
 * shared comparison. The second marks estate 1's rooms as not modifiable and turns estate 0 into a
 * garage for rent, then checks that both changes are read back.
 */
package com.jallalio.openestate.impl.immoxml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.RoomsModifiable;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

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

    @Test
    void garageAndRoomsNotModifiableReadBackFromImmoXml(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        // The NO option goes on estate 1, which keeps its fixture type and action.
        RoomsModifiable.put(agency.getEstates().get("Estate.1"), RoomsModifiable.Option.NO);
        agency.getEstates().get("Estate.0").setType(OpenEstateType.GARAGE, OpenEstateAction.RENT);
        File file = dir.resolve("immoxml.xml").toFile();
        new ImmoXmlWriter().write(agency, file);
        // The read estates are listed in the map's iteration order, so indexes 0 and 1 stand for
        // estates 0 and 1 only if the reader keeps the written order.
        List<EstateImpl> read = new ImmoXmlReader().readAgency(file).getEstates().values().stream()
            .collect(Collectors.toList());
        assertEquals(OpenEstateType.GARAGE, read.get(0).getType());
        assertEquals(RoomsModifiable.Option.NO, RoomsModifiable.get(read.get(1)));
    }
}
