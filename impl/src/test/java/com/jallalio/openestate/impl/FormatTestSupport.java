/*
 * Supplies one shared fixture agency and one comparison for the format reader and writer tests.
 * agency() builds an agent, one contact with id Contact.1 and four estates; estate i takes its
 * type from TYPES[i] and its action from ACTIONS[i]. Each estate gets an id, a link to the
 * contact, and a price, area and room counts derived from i. assertSameEstates pairs the written
 * and read estates by iteration order and compares action, city, price and every attribute both
 * estates hold.
 */
package com.jallalio.openestate.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.CurrencyValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

/**
 * Estates of several types for the reader / writer tests, and the comparison of what was written with what was read.
 */
public final class FormatTestSupport {

    /**
     * Parallel to ACTIONS: index i of both arrays gives the type and action of estate i, so the
     * two arrays must keep the same length.
     */
    public static final OpenEstateType[] TYPES = {OpenEstateType.APARTMENT, OpenEstateType.SINGLE_FAMILY_HOUSE,
        OpenEstateType.OFFICE, OpenEstateType.RESIDENTIAL_GROUND};
    /**
     * Rent and purchase alternate, so estates 0 and 2 are rentals and estates 1 and 3 are sales;
     * the writer tests count ads on this basis.
     */
    public static final OpenEstateAction[] ACTIONS = {OpenEstateAction.RENT, OpenEstateAction.PURCHASE,
        OpenEstateAction.RENT, OpenEstateAction.PURCHASE};

    private FormatTestSupport() {
    }

    public static AgencyImpl agency() {
        AgencyImpl agency = new AgencyImpl();
        agency.setAgent(ExampleFactory.createAgent());
        AgentContactImpl contact = ExampleFactory.createAgentContact();
        contact.setId("Contact.1");
        agency.getContacts().put(contact.getId(), contact);
        for (int i = 0; i < TYPES.length; i++) {
            EstateImpl estate = ExampleFactory.createEstate(TYPES[i].createImpl(), ACTIONS[i], new EnumMap<>(OpenEstateAttrib.class));
            estate.setId("Estate." + i);
            estate.setContactId(contact.getId());
            // Prices step by 1000 from 250000: estate 0 costs 250000 and estate 3 costs 253000.
            // Writer tests recompute these figures from the index.
            estate.setPrimaryPriceValue(new CurrencyValue(new BigDecimal(250000 + i * 1000), null));
            // Areas step by one square metre, from 120 for estate 0 to 123 for estate 3.
            estate.setPrimaryAreaValue(new AreaValue(new BigDecimal(120 + i), AreaValue.Unit.SQM));
            estate.getAddress().setRegion("Berlin");
            // Rooms and bedrooms are both 3 + i, passed as text, e.g. "5" for estate 2.
            CountRooms.put(estate, String.valueOf(3 + i));
            CountBedrooms.put(estate, String.valueOf(3 + i));
            // Tests that address ads by position assume that this map returns the estates in the
            // order they were put.
            agency.getEstates().put(estate.getId(), estate);
        }
        return agency;
    }

    /**
     * Each estate read has the action, place and price of the one written, and every attribute both hold has the same value.
     */
    public static void assertSameEstates(AgencyImpl written, AgencyImpl read) {
        // Written and read estates are paired by position, not by id, so the comparison holds only
        // if both agencies list their estates in the same order.
        List<EstateImpl> in = new ArrayList<>(written.getEstates().values());
        List<EstateImpl> out = new ArrayList<>(read.getEstates().values());
        assertEquals(in.size(), out.size());
        for (int i = 0; i < in.size(); i++) {
            EstateImpl a = in.get(i), b = out.get(i);
            assertEquals(a.getAction(), b.getAction());
            assertEquals(a.getAddress().getCity(), b.getAddress().getCity());
            // The type name is the failure message, so a missing price points at the estate that
            // lost it.
            assertNotNull(b.getPrimaryPriceValue(), a.getType().name());
            // Prices are compared with compareTo instead of equals, so a read 250000.00 matches
            // the written 250000 despite the different scale.
            assertEquals(0, a.getPrimaryPriceValue().getValue().compareTo(b.getPrimaryPriceValue().getValue()), a.getType().name());
            // Only attributes present on the read estate are checked, and those the original lacks
            // are skipped, so attributes a format drops or adds do not fail the test.
            for (AbstractAttribImpl attrib : b.getAttributes().values()) {
                AbstractAttribImpl original = a.getAttribute(attrib.getAttrib());
                if (original != null)
                    assertEquals(original.getFormattedValue(Locale.GERMANY), attrib.getFormattedValue(Locale.GERMANY),
                        a.getType() + ": " + attrib.getAttrib());
            }
        }
    }
}
