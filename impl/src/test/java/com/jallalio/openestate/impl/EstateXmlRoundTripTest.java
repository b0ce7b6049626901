/*
 * Checks that estates survive a round trip through this library's own XML format, for every action
 * offered by seven estate types. For each type, the type implementation lists its actions, and the
 * example factory builds one estate per action. The test sets a fixed price and, where the type
 * supports it, an applicability feature. It then serializes the estate to a string and parses it
 * into a fresh EstateImpl. Type, action, German title, full address, the set of attribute keys and
 * each attribute's German-formatted value must all match.
 */
package com.jallalio.openestate.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.CurrencyValue;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Estates of several types, built by the example factory, are written to XML and read back.
 */
class EstateXmlRoundTripTest {

    @Test
    void estatesOfSeveralTypesSurviveXml() throws Exception {
        OpenEstateType[] types = {OpenEstateType.APARTMENT, OpenEstateType.HOUSE, OpenEstateType.OFFICE,
            OpenEstateType.GARAGE, OpenEstateType.FARM, OpenEstateType.RESIDENTIAL_GROUND, OpenEstateType.ROOM};
        for (OpenEstateType type : types) {
            AbstractTypeImpl typeImpl = type.createImpl();
            for (OpenEstateAction action : typeImpl.getActions()) {
                EstateImpl estate = ExampleFactory.createEstate(typeImpl, action);
                // The price has two decimal places, so every estate carries a fractional amount
                // through the XML round trip.
                estate.setPrimaryPriceValue(new CurrencyValue(new BigDecimal("123456.78"), null));
                // Applicability is put only where the type declares that attribute, so other types
                // keep exactly the attributes the factory gave them.
                if (typeImpl.hasAttrib(OpenEstateAttrib.FEATURES_APPLICABILITY))
                    Applicability.put(estate, new Applicability.Option[]{Applicability.Option.WHEELCHAIR, Applicability.Option.SENIORS});

                StringWriter xml = new StringWriter();
                OpenEstateUtils.serializeToXML(estate, xml, true);
                EstateImpl read = new EstateImpl();
                read.readFromXml(OpenEstateUtils.loadDocumentFromXmlString(xml.toString()));

                assertEquals(type, read.getType());
                assertEquals(action, read.getAction());
                assertEquals(estate.getTitle("de"), read.getTitle("de"));
                assertEquals(estate.getAddress().writeFullAddress(), read.getAddress().writeFullAddress());
                // Comparing the key sets catches attributes lost or added on reading; the failure
                // message names the case, e.g. APARTMENT/RENT.
                assertEquals(estate.getAttributes().keySet(), read.getAttributes().keySet(), type + "/" + action);
                // Values are compared as German-formatted text, so two values that format alike
                // count as equal even if their internal representation differs.
                for (AbstractAttribImpl attrib : estate.getAttributes().values())
                    assertEquals(attrib.getFormattedValue(Locale.GERMANY),
                        read.getAttribute(attrib.getAttrib()).getFormattedValue(Locale.GERMANY), attrib.getAttrib().name());
            }
        }
    }
}
