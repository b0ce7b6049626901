/*
 * Checks the agency database against one file-based HSQLDB project that all tests share. An estate
 * is saved, read back, edited, logged, found by a stored search and removed. Contacts, interests
 * with their offers, and calendar relations are tied to estates. Searches are matched in memory
 * and read leniently from odd stored values. All handlers come from extension instances and take a
 * connection from the project. Rows saved by one test stay in the database for the tests that
 * follow.
 */
package com.jallalio.openestate.tool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.SearchEqualsImpl;
import com.jallalio.openestate.impl.SearchImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.values.CurrencyValue;
import com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyEstateCalendarEntry;
import com.jallalio.openestate.tool.agency.addons.calendar.db.hsql.HSqlDbAgencyCalendarExtension;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterest;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestOffer;
import com.jallalio.openestate.tool.agency.addons.contacts.db.DbAgencyInterestsHandler;
import com.jallalio.openestate.tool.agency.addons.contacts.db.hsql.HSqlDbAgencyContactsExtension;
import com.jallalio.openestate.impl.db.DbObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLog;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.db.hsql.HSqlDbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Collections;
import java.util.Currency;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The agency's database (HSqlDbAgencyExtension) in a file HSQLDB project: estates, contact persons and searches.
 */
class AgencyDatabaseTest {

    /**
     * JUnit makes one directory for the whole class, because the field is static. The plugins and
     * the project both live under it.
     */
    @TempDir
    static Path home;
    /**
     * Created once before all tests and closed after them. It is the only source of database
     * connections.
     */
    static ImmoToolProject project;
    /**
     * The extensions are plain instances. Their handlers work on whatever connection they are
     * passed.
     */
    static final HSqlDbAgencyExtension EXT = new HSqlDbAgencyExtension();
    static final HSqlDbAgencyCalendarExtension CALENDAR = new HSqlDbAgencyCalendarExtension();
    static final HSqlDbAgencyContactsExtension CONTACTS = new HSqlDbAgencyContactsExtension();

    @BeforeAll
    static void project() throws Exception {
        // the plugins of the class path install their schemas and relations, as the program does
        ImmoToolTestPlugins.start(home);
        // The project directory sits under the temp home, next to what the plugins set up there.
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
    }

    @AfterAll
    static void close() throws Exception {
        // Releases the project's database after the last test.
        project.close();
    }

    /**
     * Builds an unsaved estate: a German-titled apartment for purchase, priced in EUR from the
     * given decimal string, with a fixed street, postal code and country DE. It has no id until
     * saveObject sets one. Its status is left unset, and it reads back as DRAFT.
     */
    private static DbAgencyObject estate(String city, String price) {
        final DbAgencyObject object = new DbAgencyObject();
        object.item = new EstateImpl();
        object.item.setType(OpenEstateType.APARTMENT, OpenEstateAction.PURCHASE);
        object.item.setCurrency(Currency.getInstance("EUR"));
        object.item.getLanguages().add("de");
        object.item.setTitle("Wohnung in " + city, "de");
        object.item.getAddress().setCity(city);
        object.item.getAddress().setStreet("Hauptstraße");
        object.item.getAddress().setPostalCode("10115");
        object.item.getAddress().setCountry("DE");
        object.item.setPrimaryPriceValue(new CurrencyValue(new BigDecimal(price), null));
        return object;
    }

    /**
     * Builds an unsaved search with a single equality condition on the city. Its status list
     * starts empty, and in isMatching an empty list lets every status pass.
     */
    private static DbAgencySearch searchCity(String city) {
        final DbAgencySearch search = new DbAgencySearch();
        search.item = new SearchImpl();
        search.item.setName("in " + city);
        final SearchEqualsImpl condition = new SearchEqualsImpl();
        condition.setValue(city);
        search.item.getSimpleConditions(SearchImpl.SimpleConditionType.CITY).add(condition);
        return search;
    }

    @Test
    void estateIsCreatedEditedFoundAndRemoved() throws Exception {
        final DbAgencyObjectsHandler objects = EXT.getObjectsHandler();
        try (Connection c = project.getDbConnection()) {
            final Map<Long, String> languages = EXT.getLanguagesHandler().getLanguageMap(c);
            final DbAgencyObject created = estate("Berlin", "250000");
            // Saving assigns the new id to the object itself, as the next assertion checks.
            objects.saveObject(c, created, languages, true, true);
            assertTrue(created.id > 0);
            // The ADD entry is written first, so the EDIT entry saved later ends up second in
            // getLogs.
            EXT.getObjectLogsHandler().saveLog(c, DbAgencyObjectLog.create(created.id, "ADD", project.getUser()));

            // read back and edit
            final DbAgencyObject read = (DbAgencyObject) objects.getObject(c, created.id);
            // getObject alone is not relied on for item contents. Attributes and translations are
            // loaded before the item is read.
            objects.loadObjectAttribs(c, read, languages);
            objects.loadObjectTranslations(c, read, languages);
            assertEquals(OpenEstateType.APARTMENT, read.item.getType());
            assertEquals("Berlin", read.item.getAddress().getCity());
            assertEquals("Wohnung in Berlin", read.item.getTitle("de"));
            // compareTo ignores scale, unlike BigDecimal.equals. A stored value like 250000.00
            // therefore still counts as equal.
            assertEquals(0, new BigDecimal("250000").compareTo(read.item.getPrimaryPriceValue().getValue()));
            // No status was set before saving, and DRAFT is what comes back.
            assertEquals(DbAgencyObject.Status.DRAFT, read.status);

            final DbAgencyObject edited = estate("Berlin", "240000");
            // A fresh object carrying the existing id. Saving it replaces the stored estate
            // instead of adding a second one, as the read of created.id below shows.
            edited.id = read.id;
            edited.status = DbAgencyObject.Status.PUBLISHED;
            edited.notes = "Preis gesenkt";
            objects.saveObject(c, edited, languages, true, true);
            final DbAgencyObjectLog log = DbAgencyObjectLog.create(edited.id, "EDIT", project.getUser());
            // Compares the stored state with the new one. The last test shows that only differing
            // values are kept.
            log.initChanges(read, edited);
            EXT.getObjectLogsHandler().saveLog(c, log);
            final DbAgencyObject again = (DbAgencyObject) objects.getObject(c, created.id);
            objects.loadObjectAttribs(c, again, languages);
            assertEquals(DbAgencyObject.Status.PUBLISHED, again.status);
            assertEquals("Preis gesenkt", again.notes);
            assertEquals(0, new BigDecimal("240000").compareTo(again.item.getPrimaryPriceValue().getValue()));
            final DbAgencyObjectLog[] logs = EXT.getObjectLogsHandler().getLogs(c, created.id);
            assertEquals(2, logs.length);
            // Entries come back in the order they were saved.
            assertEquals("EDIT", logs[1].entryAction);

            // found by a search of its city and state, and in the list of all estates
            final DbAgencySearch search = searchCity("Berlin");
            // Adding PUBLISHED narrows the search to published estates. Before that, the empty
            // list matched any status.
            search.status.add(DbAgencyObject.Status.PUBLISHED);
            EXT.getSearchesHandler().saveSearch(c, search, true, true);
            final DbAgencySearch stored = (DbAgencySearch) EXT.getSearchesHandler().getSearch(c, search.id);
            // The search is read without its value conditions. They are loaded here before the
            // status and city are used.
            EXT.getSearchesHandler().loadValueConditions(c, stored);
            assertEquals(Collections.singletonList(DbAgencyObject.Status.PUBLISHED), stored.status);
            // Matches on city Berlin and status PUBLISHED, which is exactly the edited estate.
            assertArrayEquals(new long[]{created.id}, objects.getObjectIds(c, stored));
            // The overload without a search lists every estate. It expects only this one, so it
            // depends on no other estate being in the database yet.
            assertArrayEquals(new long[]{created.id}, objects.getObjectIds(c));

            // removed
            objects.removeObject(c, created.id);
            assertNull(objects.getObject(c, created.id));
            assertEquals(0, objects.getObjectIds(c, stored).length);
        }
    }

    @Test
    void contactIsTiedToAnEstate() throws Exception {
        try (Connection c = project.getDbConnection()) {
            final DbAgencyContact contact = new DbAgencyContact();
            contact.item = new AgentContactImpl();
            contact.item.setPersonFirstName("Erika");
            contact.item.setPersonLastName("Muster");
            contact.item.setPersonMail("erika@example.org");
            contact.notes = "Vertrieb";
            // saveContact sets the id on the object, like saveObject does for estates.
            EXT.getContactsHandler().saveContact(c, contact);
            assertTrue(contact.id > 0);

            final DbAgencyObject object = estate("Potsdam", "99000");
            EXT.getObjectsHandler().saveObject(c, object, EXT.getLanguagesHandler().getLanguageMap(c), true, true);
            // The link is set on its own, after the estate is saved. The overload taking a contact
            // id then returns the estates linked to it.
            EXT.getObjectsHandler().setObjectContactId(c, object.id, contact.id);

            assertEquals(contact.id, EXT.getObjectsHandler().getObject(c, object.id).contactId);
            assertArrayEquals(new long[]{object.id}, EXT.getObjectsHandler().getObjectIds(c, contact.id));
            final DbAgencyContact read = (DbAgencyContact) EXT.getContactsHandler()
                    .getContacts(c, new long[]{contact.id})[0];
            assertEquals("Muster", read.item.getPersonLastName());
            assertEquals("Vertrieb", read.notes);
            // enabled was never set, yet it reads back true.
            assertTrue(read.enabled);
        }
    }

    /**
     * isMatching works without the database. An empty status list lets REVIEW pass. Adding
     * PUBLISHED alone shuts it out, and adding REVIEW lets it in again. A different city never
     * matches.
     */
    @Test
    void searchesMatchByStateAndValues() throws Exception {
        final DbAgencyObject object = estate("Hamburg", "300000");
        object.status = DbAgencyObject.Status.REVIEW;
        final DbAgencySearch search = searchCity("Hamburg");
        assertTrue(search.isMatching(object));
        search.status.add(DbAgencyObject.Status.PUBLISHED);
        assertFalse(search.isMatching(object));
        search.status.add(DbAgencyObject.Status.REVIEW);
        assertTrue(search.isMatching(object));
        assertFalse(searchCity("Köln").isMatching(object));

        try (Connection c = project.getDbConnection()) {
            EXT.getObjectsHandler().saveObject(c, object, EXT.getLanguagesHandler().getLanguageMap(c), true, true);
            // The search has no states of its own, so the status argument decides: one estate in
            // REVIEW, none in DRAFT. Only this test saves a Hamburg estate.
            assertEquals(1, EXT.getObjectsHandler().getObjects(c, DbAgencyObject.Status.REVIEW, searchCity("Hamburg")).length);
            assertEquals(0, EXT.getObjectsHandler().getObjects(c, DbAgencyObject.Status.DRAFT, searchCity("Hamburg")).length);
        }
    }

    @Test
    void interestIsRecordedAndMatched() throws Exception {
        final DbAgencyInterestsHandler interests = CONTACTS.getInterestsHandler();
        try (Connection c = project.getDbConnection()) {
            final Map<Long, String> languages = EXT.getLanguagesHandler().getLanguageMap(c);
            final DbAgencyObject wanted = estate("Leipzig", "180000");
            wanted.status = DbAgencyObject.Status.PUBLISHED;
            EXT.getObjectsHandler().saveObject(c, wanted, languages, true, true);
            final DbAgencyObject draft = estate("Leipzig", "170000");
            // Same city, but left in DRAFT, so the PUBLISHED-only search below leaves it out.
            EXT.getObjectsHandler().saveObject(c, draft, languages, true, true);

            final DbAgencySearch search = searchCity("Leipzig");
            // The INTEREST type is what getSearchIds filters on. This is the only search of that
            // type saved in the class.
            search.type = DbAgencySearch.Type.INTEREST;
            search.status.add(DbAgencyObject.Status.PUBLISHED);
            EXT.getSearchesHandler().saveSearch(c, search, true, true);
            final DbAgencyInterest interest = new DbAgencyInterest();
            interest.contactsEntryId = 7L;
            interest.agencySearchId = search.id;
            interest.status = DbAgencyInterest.Status.PROCESSING;
            interests.saveInterest(c, interest);
            assertTrue(interest.id > 0);
            assertArrayEquals(new long[]{search.id},
                    EXT.getSearchesHandler().getSearchIds(c, null, DbAgencySearch.Type.INTEREST));

            // match the stored search against the estates and offer what matches
            final DbAgencySearch stored = (DbAgencySearch) EXT.getSearchesHandler().getSearch(c, interests
                    .getInterest(c, interest.id).agencySearchId);
            EXT.getSearchesHandler().loadValueConditions(c, stored);
            // Only the published estate matches. The draft in the same city is excluded by the
            // status list.
            for (DbObject found : EXT.getObjectsHandler().getObjects(c, stored)) {
                final DbAgencyInterestOffer offer = new DbAgencyInterestOffer();
                offer.interestId = interest.id;
                offer.agencyObjectId = found.id;
                // Each offer is keyed by its estate id when loaded back, and it starts in status
                // OPEN.
                interests.saveInterestOffer(c, offer);
            }
            final DbAgencyInterest read = interests.getInterest(c, interest.id);
            interests.loadInterestOffers(c, read);
            assertEquals(DbAgencyInterest.Status.PROCESSING, read.status);
            assertEquals(Collections.singleton(wanted.id), read.offers.keySet());
            assertEquals(DbAgencyInterestOffer.Status.OPEN, read.offers.get(wanted.id).status);

            interests.removeInterest(c, interest.id);
            // Removing the interest makes it unreadable by id.
            assertNull(interests.getInterest(c, interest.id));
        }
    }

    @Test
    void calendarEntryIsLinkedToAnEstate() throws Exception {
        try (Connection c = project.getDbConnection()) {
            final DbAgencyObject object = estate("Dresden", "120000");
            EXT.getObjectsHandler().saveObject(c, object, EXT.getLanguagesHandler().getLanguageMap(c), true, true);
            final DbAgencyEstateCalendarEntry relation = new DbAgencyEstateCalendarEntry();
            relation.agencyEstateId = object.id;
            relation.calendarEntryId = 42L;
            relation.relationType = "viewing";
            // Whitespace-only notes are read back as null, as asserted below.
            relation.relationNotes = "  ";
            CALENDAR.getHandler().saveEstateCalendarEntry(c, relation);

            // Queried by estate ids with the calendar filter left null. The later call flips this,
            // querying by calendar entry ids with the estate filter null.
            final DbAgencyEstateCalendarEntry[] read = CALENDAR.getHandler()
                    .getEstateCalendarEntries(c, new long[]{object.id}, null);
            assertEquals(1, read.length);
            assertEquals(42L, read[0].calendarEntryId);
            assertEquals("viewing", read[0].relationType);
            assertNull(read[0].relationNotes);
            // Removes exactly the entries that were read. The query by calendar id 42 then finds
            // none.
            CALENDAR.getHandler().removeEstateCalendarEntries(c, read);
            assertEquals(0, CALENDAR.getHandler().getEstateCalendarEntries(c, null, new long[]{42L}).length);
        }
    }

    @Test
    void storedSearchesAreReadLenientlyAndTheProtocolNotesOnlyChanges() throws Exception {
        try (Connection c = project.getDbConnection()) {
            // a search with an unknown type and unknown or empty states is read as TEMP with the known states
            final DbAgencySearch search = searchCity("Bonn");
            EXT.getSearchesHandler().saveSearch(c, search, true, true);
            try (java.sql.Statement st = c.createStatement()) {
                // Plain SQL stores values that the handler would not write: an unknown type, and a
                // status list holding an unknown and an empty item.
                st.executeUpdate("UPDATE immotool_agency_searches SET search_type = 'XYZ', "
                        + "search_object_status = 'PUBLISHED,BOGUS,,DRAFT' WHERE search_id = " + search.id);
            }
            final DbAgencySearch read = (DbAgencySearch) EXT.getSearchesHandler().getSearch(c, search.id);
            assertEquals(DbAgencySearch.Type.TEMP, read.type);
            // "PUBLISHED,BOGUS,,DRAFT" reads as [PUBLISHED, DRAFT]. Known states keep their order,
            // and the rest are dropped.
            assertEquals(java.util.Arrays.asList(DbAgencyObject.Status.PUBLISHED, DbAgencyObject.Status.DRAFT),
                    read.status);

            // a state given to the search of estates is used once, the search keeps its own states
            read.status.clear();
            read.status.add(DbAgencyObject.Status.TRAY);
            // The status argument applies to this query only. Afterwards the search still holds
            // just TRAY.
            EXT.getObjectsHandler().getObjects(c, DbAgencyObject.Status.PUBLISHED, read);
            assertEquals(Collections.singletonList(DbAgencyObject.Status.TRAY), read.status);

            // the protocol of an edit holds the changed values only
            final DbAgencyObject before = estate("Bonn", "100000");
            final DbAgencyObject after = estate("Bonn", "90000");
            after.status = DbAgencyObject.Status.REVIEW;
            // Built in memory and never saved. It only exercises the change tracking.
            final DbAgencyObjectLog log = DbAgencyObjectLog.create(1L, "EDIT", project.getUser());
            log.initChanges(before, after);
            // The two estates differ only in price (100000 vs 90000) and status (unset vs REVIEW).
            // Only those two keys appear, and equal fields like the city are left out.
            assertEquals(java.util.Set.of("status", "PRICES_PURCHASE_PRICE"), log.changes.keySet());
            // Index 1 holds the value taken from after.
            assertEquals("REVIEW", log.changes.get("status")[1]);
            // A log built without a user and without initChanges starts with no changes.
            assertEquals(0, DbAgencyObjectLog.create(1L, "EDIT", null).changes.size());
        }
    }
}
