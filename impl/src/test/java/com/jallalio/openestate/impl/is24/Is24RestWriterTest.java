/*
 * Converts each fixture estate with the IS24 REST writer into a real-estate object and checks its
 * concrete class and that no errors were reported. It then marshals the object to UTF-8 XML and
 * unmarshals it with the REST API's XML utilities. Id and title must survive, and so must city and
 * postcode for classes that carry an address.
 */
package com.jallalio.openestate.impl.is24;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.FormatTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.openestate.is24.restapi.utils.XmlUtils;
import org.openestate.is24.restapi.xml.realestates.ApartmentRent;
import org.openestate.is24.restapi.xml.realestates.HouseType;
import org.openestate.is24.restapi.xml.realestates.LivingBuySite;
import org.openestate.is24.restapi.xml.realestates.Office;
import org.openestate.is24.restapi.xml.realestates.RealEstate;

class Is24RestWriterTest {

    @Test
    void estatesBecomeRealEstatesThatMarshal() throws Exception {
        // a house without plot area is offered as a house type, which carries no address
        Class<?>[] expected = {ApartmentRent.class, HouseType.class, Office.class, LivingBuySite.class};
        Is24RestWriter writer = new Is24RestWriter();
        // i advances in step with the agency's estate iteration, so expected[i] must list the
        // classes in fixture order: apartment rent, house, office, residential ground for sale.
        int i = 0;
        for (EstateImpl estate : FormatTestSupport.agency().getEstates().values()) {
            List<String> errors = new ArrayList<>();
            // The writer appends problems to the errors list instead of throwing, so the list must
            // be empty.
            RealEstate realEstate = writer.writeEstate(estate, errors);
            assertTrue(errors.isEmpty(), errors.toString());
            assertEquals(expected[i], realEstate.getClass());

            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            XmlUtils.writeXml(realEstate, "UTF-8", false, xml);
            // The XML is read back into the expected class, so the unmarshalled object has the
            // same concrete type as the one written.
            RealEstate read = (RealEstate) XmlUtils.readXml(new ByteArrayInputStream(xml.toByteArray()), expected[i]);
            assertEquals(estate.getId(), read.getExternalId());
            assertEquals("Beispielinserat", read.getTitle());
            // City and postcode are checked only for classes that carry an address.
            if (!(read instanceof HouseType)) {
                assertEquals("Berlin", read.getAddress().getCity());
                assertEquals("12345", read.getAddress().getPostcode());
            }
            i++;
        }
    }
}
