/*
 * Checks that model values survive a write to a dom4j element and a read back, that appended
 * description text and numeric searches keep their limits, and that translations and stored texts
 * are found by locale. Each test builds its own objects. The translation test changes the JVM
 * default locale and restores it in a finally block.
 */
package com.jallalio.openestate.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.util.Locale;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;

/**
 * Rules the model rests on: values survive XML, numeric searches keep their bounds, and the model's names come out
 * in the language of the program.
 */
class ModelRulesTest {

    @Test
    void convertedAreaSurvivesXml() throws Exception {
        // Two hectares converted to square metres should give 20000, the value checked after the
        // XML round trip.
        BigDecimal sqm = AreaValue.convert(new BigDecimal("2"), AreaValue.Unit.HA, AreaValue.Unit.SQM);
        TotalArea area = new TotalArea();
        area.setValue(new AreaValue(sqm, AreaValue.Unit.SQM));
        Element node = DocumentHelper.createElement("Measures_TotalArea");
        area.serializeToXml(node);

        TotalArea read = new TotalArea();
        read.readFromXml(node);
        // compareTo is used instead of equals, so a differing scale such as 20000.00 still passes.
        assertEquals(0, new BigDecimal("20000").compareTo(read.getValue().getValue()), node.asXML());
    }

    @Test
    void agentKeepsItsIdInXml() throws Exception {
        AgentImpl agent = ExampleFactory.createAgent();
        Element node = DocumentHelper.createElement("Agent");
        agent.serializeToXml(node);

        AgentImpl read = new AgentImpl();
        read.readFromXml(node);
        assertEquals(agent.getId(), read.getId());
    }

    @Test
    void appendedDescriptionKeepsItsLimit() {
        String certificate = "Energieausweis: Bedarf 120 kWh";
        // The 34-character limit is met by cutting "Kurz" to "Ku": 2 characters plus the two
        // expected newlines plus the 30-character certificate gives 34.
        assertEquals("Ku\n\n" + certificate, OpenEstateUtils.appendTextToDescription("Kurz", certificate, "\n", 34, false));
        String description = OpenEstateUtils.appendTextToDescription("Helle Wohnung mit Balkon und Blick ins Gruene, ruhig gelegen.", "Provisionsfrei", "\n", 50, false);
        assertTrue(description.length() <= 50, description);
    }

    @Test
    void numericSearchIncludesItsBounds() {
        SearchNumericImpl search = new SearchNumericImpl();
        search.setMin(new BigDecimal("0.3"));
        search.setMax(new BigDecimal("1.1"));
        // Both bounds are inclusive, so exactly 0.3 and 1.1 match.
        assertTrue(search.isMatching(0.3));
        assertTrue(search.isMatching(1.1));
    }

    @Test
    void namesComeOutInTheLanguageOfTheProgram() {
        // the model translates from its own bundle, in the language asked for or else in that of the program
        final Locale before = Locale.getDefault();
        try {
            // An explicit locale is used directly; the next two calls take no locale and so follow
            // the default set just before each one.
            assertEquals("Frau", Gender.FEMALE.getTranslation(Locale.GERMAN));
            Locale.setDefault(Locale.FRENCH);
            assertEquals("femme", Gender.FEMALE.getTranslation());
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("female", Gender.FEMALE.getTranslation());
        } finally {
            // Restoring the default keeps the changed locale from leaking into other tests.
            Locale.setDefault(before);
        }
    }

    @Test
    void textsAreFoundWithOrWithoutTheCountryOfTheLocale() {
        EstateImpl estate = new EstateImpl();
        // the estate editor keeps a text under the language, the readers under the locale they were given
        DetailledDescription.putValue(estate, "de", "Helle Wohnung");
        // One text is stored under the bare language "de", the other under Locale.GERMANY; both
        // are then read with Locale.GERMANY.
        AdditionalInformation.putValue(estate, Locale.GERMANY, "Ruhig gelegen");
        assertEquals("Helle Wohnung", DetailledDescription.get(estate, Locale.GERMANY));
        assertEquals("Ruhig gelegen", estate.getAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION)
            .getFormattedValue(Locale.GERMANY));
    }
}
