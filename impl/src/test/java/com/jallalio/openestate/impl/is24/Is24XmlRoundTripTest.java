/*
 * Round-trips agencies through the IS24 XML writer and reader. The first test compares the fixture
 * estates. The second adds a short-term rental apartment with id Estate.waz, a rent excluding
 * service charges, 60 square metres of residential area and an availability date. It checks that
 * this flat's action survives. It also checks that estate 0's contact, found among the read
 * contacts, has the same last name as the written Contact.1.
 */
package com.jallalio.openestate.impl.is24;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.AreaValue;

import java.io.File;
import java.nio.file.Path;
import java.util.Date;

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

    @Test
    void contactAndShortTermRentReadBackFromIs24Xml(@TempDir Path dir) throws Exception {
        AgencyImpl agency = FormatTestSupport.agency();
        EstateImpl flat = ExampleFactory.createEstate(OpenEstateType.APARTMENT.createImpl(), OpenEstateAction.SHORT_TERM_RENT);
        flat.setId("Estate.waz");
        RentExcludingServiceCharges.put(flat, 800);
        ResidentialArea.put(flat, 60, AreaValue.Unit.SQM);
        // The availability date is the current time, so the test does not depend on a fixed
        // calendar day.
        AvailabilityBeginDate.put(flat, new Date());
        agency.getEstates().put(flat.getId(), flat);
        File file = dir.resolve("is24.xml").toFile();
        new Is24XmlWriter().write(agency, file);
        AgencyImpl read = new Is24XmlReader().readAgency(file);
        assertEquals(OpenEstateAction.SHORT_TERM_RENT, read.getEstates().get("Estate.waz").getAction());
        // The read contact is found through the id the read estate carries, not through Contact.1,
        // so the check does not require the reader to keep contact ids unchanged.
        EstateImpl estate = read.getEstates().get("Estate.0");
        assertNotNull(estate.getContactId());
        assertEquals(agency.getContacts().get("Contact.1").getPersonLastName(),
            read.getContacts().get(estate.getContactId()).getPersonLastName());
    }
}
