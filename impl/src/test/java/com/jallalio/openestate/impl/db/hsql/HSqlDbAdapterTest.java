/*
 * Stores data through HSqlDbAdapter in file-based HSQLDB databases, one per test, inside a JUnit
 * temporary directory, then reads it back through the same handler and compares it with what was
 * written. Each test first runs adapter.install on the empty database. It then drives one handler
 * of the adapter: objects, geo, searches or contacts. The estate test closes the database between
 * writing and reading, so its checks cover what reached the files; the other tests read back over
 * the connection they wrote with. Every test ends with SHUTDOWN, which makes HSQLDB write and
 * close its files while the connection is still open.
 */
package com.jallalio.openestate.impl.db.hsql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoCountryImpl;
import com.jallalio.openestate.impl.GeoImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.SearchAttribImpl;
import com.jallalio.openestate.impl.SearchDateTimeImpl;
import com.jallalio.openestate.impl.SearchNumericImpl;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbContactsHandler;
import com.jallalio.openestate.impl.db.DbGeo;
import com.jallalio.openestate.impl.db.DbGeoCountry;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguage;
import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.impl.db.DbObjectsHandler;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.impl.db.DbSearchesHandler;
import com.jallalio.openestate.impl.types.AbstractTypeImpl;
import com.jallalio.openestate.impl.utils.ExampleFactory;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HSqlDbAdapterTest {

    @Test
    void estatesStoredInFileDatabaseLoadBackEqual(@TempDir Path dir) throws Exception {
        // The file URL puts the database files under the name "project" in the temporary
        // directory. The same string is used for both connections, so the second one opens what
        // the first one stored.
        String url = "jdbc:hsqldb:file:" + dir.resolve("project").toAbsolutePath();
        HSqlDbAdapter adapter = new HSqlDbAdapter();
        List<EstateImpl> estates = new ArrayList<>();
        try (Connection conn = DriverManager.getConnection(url, "SA", "")) {
            // Creates the tables on the new, empty database; every handler call below depends on
            // them.
            adapter.install(conn, true);
            // The language row is saved before any estate, so the language each estate lists
            // already exists when saveObject is handed the language handler.
            DbLanguage german = new DbLanguage();
            german.locale = OpenEstateUtils.DEFAULT_LOCALE;
            adapter.getLanguageHandler().saveLanguage(conn, german);

            // Five different estate types give the attribute comparison below several different
            // attribute sets to cover.
            OpenEstateType[] types = {OpenEstateType.APARTMENT, OpenEstateType.SINGLE_FAMILY_HOUSE,
                OpenEstateType.OFFICE, OpenEstateType.GARAGE, OpenEstateType.RESIDENTIAL_GROUND};
            for (OpenEstateType type : types) {
                AbstractTypeImpl typeImpl = type.createImpl();
                // getActions()[0] is the first action the type offers; ExampleFactory builds the
                // estate for that type and action.
                EstateImpl estate = ExampleFactory.createEstate(typeImpl, typeImpl.getActions()[0]);
                // An estate lists its languages as locale strings, here the toString form of the
                // saved language's locale.
                estate.getLanguages().add(german.locale.toString());
                DbObject object = new DbObject();
                object.item = estate;
                adapter.getObjectsHandler().saveObject(conn, object, adapter.getLanguageHandler(), true, true);
                // The list keeps the written estates in save order; the read loop pairs them with
                // the loaded objects by index.
                estates.add(estate);
            }
            // SHUTDOWN closes the database and writes it to its files, so the next connection
            // starts from disk and not from the still-open database.
            conn.createStatement().execute("SHUTDOWN");
        }

        try (Connection conn = DriverManager.getConnection(url, "SA", "")) {
            DbObjectsHandler handler = adapter.getObjectsHandler();
            // getObjects fills only the objects themselves; attributes and translations come from
            // two more passes, and the title and attribute checks below need both.
            DbObject[] objects = handler.getObjects(conn);
            handler.loadObjectAttribs(conn, objects, adapter.getLanguageHandler());
            handler.loadObjectTranslations(conn, objects, adapter.getLanguageHandler());
            // The counts must match before pairing by index, or get(i) could run past the written
            // list.
            assertEquals(estates.size(), objects.length);
            for (int i = 0; i < objects.length; i++) {
                // Pairing by index holds only if getObjects returns the objects in the order they
                // were saved.
                EstateImpl written = estates.get(i), read = objects[i].item;
                assertEquals(written.getType(), read.getType());
                assertEquals(written.getAction(), read.getAction());
                // The title is looked up for Locale.GERMANY, so it must have come back through
                // loadObjectTranslations; the test expects the German sample title of the example
                // estates.
                assertEquals("Beispielinserat", read.getTitle(Locale.GERMANY));
                assertEquals(written.getAddress().writeFullAddress(), read.getAddress().writeFullAddress());
                // Equal key sets mean no attribute was lost or added; the type name in the message
                // shows which estate failed.
                assertEquals(written.getAttributes().keySet(), read.getAttributes().keySet(), written.getType().name());
                // Values are compared as text formatted for Locale.GERMANY, so two values that
                // display the same count as equal; the attribute name labels a failure.
                for (AbstractAttribImpl attrib : written.getAttributes().values())
                    assertEquals(attrib.getFormattedValue(Locale.GERMANY),
                        read.getAttribute(attrib.getAttrib()).getFormattedValue(Locale.GERMANY), attrib.getAttrib().name());
            }
            conn.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    void geoDatabaseTakesNewCountriesAndKeepsThemOnSave(@TempDir Path dir) throws Exception {
        HSqlDbAdapter adapter = new HSqlDbAdapter();
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:file:" + dir.resolve("geo"), "SA", "")) {
            adapter.install(conn, true);
            DbGeoHandler handler = adapter.getGeoHandler();
            // mergeFromXml takes the whole GeoImpl; the stored geo database is found later by its
            // name "regions".
            GeoImpl geo = new GeoImpl();
            geo.setName("regions");
            // geo gains one country per pass, so the second merge hands over DE again together
            // with AT. The count of 2 below shows that DE is not stored twice.
            for (String iso : new String[]{"DE", "AT"}) {
                GeoCountryImpl country = new GeoCountryImpl();
                country.setIsoCode(iso);
                country.setName(iso);
                geo.getCountries().add(country);
                // the first merge creates the database, the second adds a country to it
                handler.mergeFromXml(conn, geo);
            }
            DbGeo dbGeo = handler.getGeoDb(conn, "regions");
            // Countries are listed by the id of the stored geo database, which getGeoDb found by
            // name.
            assertEquals(2, handler.getGeoCountries(conn, dbGeo.id).length);

            // The country read from the database is renamed and saved back. Reading it again by
            // geo id and ISO code must return the new name, not the "AT" it was merged with.
            DbGeoCountry austria = handler.getGeoCountry(conn, dbGeo.id, "AT");
            austria.name = "Austria";
            handler.saveGeoCountry(conn, austria, false);
            assertEquals("Austria", handler.getGeoCountry(conn, dbGeo.id, "AT").name);
            conn.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    void searchConditionsKeepUnitAndTimeOfDay(@TempDir Path dir) throws Exception {
        HSqlDbAdapter adapter = new HSqlDbAdapter();
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:file:" + dir.resolve("search"), "SA", "")) {
            adapter.install(conn, true);
            DbSearchesHandler handler = adapter.getSearchesHandler();
            // Timestamp.valueOf reads the text in the JVM's time zone. The check below compares
            // milliseconds from getTime, which holds in any zone as long as writing and reading
            // happen in the same JVM.
            Timestamp begin = Timestamp.valueOf("2024-05-01 14:30:00");
            DbSearch search = new DbSearch();
            search.item.setName("large plots");
            SearchAttribImpl area = new SearchAttribImpl(OpenEstateAttrib.MEASURES_TOTAL_AREA);
            area.setNumericCondition(new SearchNumericImpl());
            // A minimum of 2 alone would not show which unit came back, so the test checks the
            // unit HA explicitly.
            area.getNumericCondition().setMin(new BigDecimal("2"));
            area.getNumericCondition().setAreaUnit(AreaValue.Unit.HA);
            SearchAttribImpl available = new SearchAttribImpl(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE);
            available.setDateTimeCondition(new SearchDateTimeImpl());
            available.getDateTimeCondition().setBegin(begin);
            search.item.getAttribConditions().add(area);
            search.item.getAttribConditions().add(available);
            // search.id, set by this save, is the key for reading the search back.
            handler.saveSearch(conn, search, true, true);

            DbSearch read = handler.getSearch(conn, search.id);
            // Conditions are loaded in a separate call after getSearch, before the loop inspects
            // them.
            handler.loadAttribConditions(conn, read);
            // Each condition is told apart by which part is set: the area condition has a numeric
            // part, the availability condition only a date-time part.
            for (SearchAttribImpl condition : read.item.getAttribConditions()) {
                if (condition.getNumericCondition() != null)
                    assertEquals(AreaValue.Unit.HA, condition.getNumericCondition().getAreaUnit());
                else
                    assertEquals(begin.getTime(), condition.getDateTimeCondition().getBegin().getTime());
            }
            // The size check follows the loop, so an empty condition list, which would skip every
            // check above, still fails here.
            assertEquals(2, read.item.getAttribConditions().size());
            conn.createStatement().execute("SHUTDOWN");
        }
    }

    @Test
    void contactsFilteredByWhetherAnEstateRefersToThem(@TempDir Path dir) throws Exception {
        HSqlDbAdapter adapter = new HSqlDbAdapter();
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:file:" + dir.resolve("contacts"), "SA", "")) {
            adapter.install(conn, true);
            DbContactsHandler handler = adapter.getContactsHandler();
            // The ids are taken from each contact after it is saved; the later assertions compare
            // against them in that order.
            long[] ids = new long[3];
            for (int i = 0; i < ids.length; i++) {
                DbContact contact = new DbContact();
                contact.item = new AgentContactImpl();
                contact.item.setPersonLastName("Agent " + i);
                handler.saveContact(conn, contact);
                // contact.id is read right after saveContact and is used as the contact's key in
                // the estates and filters below.
                ids[i] = contact.id;
            }
            // only the second contact looks after an estate; a second estate has no contact
            for (long contactId : new long[]{ids[1], 0}) {
                // Each pass saves a new apartment whose contactId is set to the value of the pass.
                AbstractTypeImpl typeImpl = OpenEstateType.APARTMENT.createImpl();
                DbObject object = new DbObject();
                object.item = ExampleFactory.createEstate(typeImpl, typeImpl.getActions()[0]);
                object.contactId = contactId;
                adapter.getObjectsHandler().saveObject(conn, object, adapter.getLanguageHandler(), true, true);
            }
            // With true, only contacts that an estate refers to come back. The estate with
            // contactId 0 adds none, which leaves ids[1] alone.
            assertArrayEquals(new long[]{ids[1]}, handler.getContactIds(conn, true));
            // With false, the other two come back; assertArrayEquals also checks that they keep
            // their save order.
            assertArrayEquals(new long[]{ids[0], ids[2]}, handler.getContactIds(conn, false));
            // getContacts(true) returns the full contact rows, so the name of the one active
            // contact can be checked.
            DbContact[] active = handler.getContacts(conn, true);
            assertEquals(1, active.length);
            assertEquals("Agent 1", active[0].item.getPersonLastName());
            assertEquals(2, handler.getContacts(conn, false).length);
            // With null as the filter, neither condition applies, and all three contacts are
            // returned.
            assertEquals(3, handler.getContacts(conn, (Boolean) null).length);
            conn.createStatement().execute("SHUTDOWN");
        }
    }
}
