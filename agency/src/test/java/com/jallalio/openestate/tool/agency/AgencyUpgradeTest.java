/*
 * Checks the migration of an older project archive into a freshly created HSQL project. The first
 * test writes a zip in the layout Upgrade.create reads: application and project settings, one
 * stored website export, and contact, estate and search XML under the agency's folder. It runs the
 * upgrade, then reads everything back through the DbAgencyExtension handlers and the reloaded
 * AgencyPlugin settings. The second test exercises WebsiteHtmlFormat's action and type filters on
 * their own, without a project.
 */
package com.jallalio.openestate.tool.agency;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.db.DbContact;
import com.jallalio.openestate.impl.db.DbSearch;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.db.DbAgencySearch;
import com.jallalio.openestate.tool.agency.export.WebsiteExportFilter;
import com.jallalio.openestate.tool.agency.export.WebsiteHtmlFormat;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.utils.Upgrade;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Project → Migrate from ImmoTool 0.9.x: the agency's part of the archive (a contact, an estate written with the older
 * generation's German names and a search) comes into a new project.
 */
class AgencyUpgradeTest {

    /**
     * Shared by both tests; the archive, the project database and the export's target directory
     * all lie below it.
     */
    @TempDir
    static Path home;

    private static final String CONTACT = "<AgentContact Id=\"7\" PersonFirstName=\"Max\" PersonLastName=\"Makler\">"
            + "<CustomValues><CustomValue Key=\"notes\"><Text>Ruft abends an</Text></CustomValue></CustomValues>"
            + "</AgentContact>";

    /**
     * ContactId refers to the contact written under 7.xml; the test expects the imported estate to
     * carry that contact's new database id.
     */
    private static final String ESTATE = "<Estate Id=\"3\" ContactId=\"contact.7\" Currency=\"EUR\" Languages=\"de\">"
            + "<Title><Text Language=\"de\">Wohnung in Berlin</Text></Title>"
            + "<Wohnung><Action><Kauf><Preise_Kaufpreis>250000</Preise_Kaufpreis></Kauf></Action></Wohnung>"
            + "<CustomValues><CustomValue Key=\"status\"><String>VERMITTLUNG</String></CustomValue></CustomValues>"
            + "</Estate>";

    private static final String SEARCH = "<Search Name=\"Veröffentlichte\" Enabled=\"true\">"
            + "<Params><Param Key=\"status\" Value=\"PUBLISHED,TRAY\"/></Params></Search>";

    @Test
    void olderProjectComesIntoANewProject() throws Exception {
        final File archive = home.resolve("old.zip").toFile();
        // Each putNextEntry closes the previous entry, so all entries follow one another in the
        // same stream. The stream is closed before the upgrade reads the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("app.xml"));
            new Properties().storeToXML(zip, null);
            final Properties settings = new Properties();
            // After the upgrade, AgencyPlugin.getImgMaxWidth must return this value of 800.
            settings.setProperty("Agency.Img.MaxWidth", "800");
            zip.putNextEntry(new ZipEntry("project.xml"));
            settings.storeToXML(zip, null);
            final Properties export = new Properties();
            export.setProperty("title", "Homepage");
            export.setProperty("export", "website_html");
            export.setProperty("transport", "local");
            export.setProperty("transport.local.directory", home.resolve("website").toString());
            // Expected to come back as one WebsiteExportFilter with action PURCHASE and type
            // RESIDENCE.
            export.setProperty("export.filter.0", "KAUF,WOHNUNG");
            zip.putNextEntry(new ZipEntry("OpenEstate-Tool-Agency/exports/1.xml"));
            export.storeToXML(zip, null);
            put(zip, "OpenEstate-Tool-Agency/contacts/7.xml", CONTACT);
            put(zip, "OpenEstate-Tool-Agency/estates/3.xml", ESTATE);
            put(zip, "OpenEstate-Tool-Agency/searches/5.xml", SEARCH);
        }
        // Plugins are started before the project exists; the upgrade then writes through the
        // project's driver and database extension.
        ImmoToolTestPlugins.start(home);
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Neu");
        try {
            Upgrade.create(archive).execute(project.getDbDriver(), project.getDbExtension(), null, null);

            final DbAgencyExtension ext = DbAgencyExtension.loadByDriver(project.getDbDriver());
            try (Connection c = project.getDbConnection()) {
                // The cast decides which getContacts overload the null argument goes to.
                final DbContact[] contacts = ext.getContactsHandler().getContacts(c, (Boolean) null);
                assertEquals(1, contacts.length);
                assertEquals("Makler", contacts[0].item.getPersonLastName());
                assertEquals("Ruft abends an", ((DbAgencyContact) contacts[0]).notes);

                final long[] ids = ext.getObjectsHandler().getObjectIds(c);
                assertEquals(1, ids.length);
                final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(c);
                final DbAgencyObject estate = (DbAgencyObject) ext.getObjectsHandler().getObject(c, ids[0]);
                // The estate's attributes are loaded in a separate call with the project's
                // language map, before type, action, price and status are checked.
                ext.getObjectsHandler().loadObjectAttribs(c, estate, languages);
                assertEquals(OpenEstateType.RESIDENCE, estate.item.getType());
                assertEquals(OpenEstateAction.PURCHASE, estate.item.getAction());
                // compareTo ignores scale: 250000 and 250000.00 compare as 0, whereas
                // BigDecimal.equals would tell them apart.
                assertEquals(0, new BigDecimal("250000").compareTo(estate.item.getPrimaryPriceValue().getValue()));
                assertEquals(DbAgencyObject.Status.PUBLISHED, estate.status);
                assertEquals(contacts[0].id, estate.contactId);

                final DbSearch[] searches = ext.getSearchesHandler().getSearches(c);
                assertEquals(1, searches.length);
                final DbAgencySearch search = (DbAgencySearch) searches[0];
                assertEquals("Veröffentlichte", search.item.getName());
                // The comma-separated status parameter must come back as PUBLISHED then TRAY;
                // assertArrayEquals checks that order element by element.
                assertArrayEquals(new DbAgencyObject.Status[]{DbAgencyObject.Status.PUBLISHED,
                        DbAgencyObject.Status.TRAY}, search.status.toArray());

                // the website export keeps its filter and exports the imported estate
                final DbAgencyExport[] exports = ext.getExportsHandler().getExports(c);
                assertEquals(1, exports.length);
                final WebsiteHtmlFormat website = (WebsiteHtmlFormat) exports[0].getFormat();
                assertEquals(1, website.getHtmlFilters().length);
                assertEquals(OpenEstateAction.PURCHASE, website.getHtmlFilters()[0].getAction());
                assertEquals(OpenEstateType.RESIDENCE, website.getHtmlFilters()[0].getType());
                // True means the migrated filter admits the migrated estate into the website
                // export.
                assertTrue(website.prepareObjectForExport(estate.id, estate.item));
            }
            // Settings are unloaded first, so the image width is read from the migrated project
            // and is not left over from an earlier load.
            AgencyPlugin.unloadSettings();
            AgencyPlugin.loadSettings(project);
            assertEquals(800, AgencyPlugin.getImgMaxWidth());
            try (Connection c = project.getDbConnection()) {
            }
        } finally {
            // Closing in finally means the project is closed even when an assertion above fails.
            project.close();
        }
    }

    @Test
    void websiteFiltersAcceptTheirActionAndTypeWithItsSubTypes() {
        // With no filters set, every estate is accepted, so the apartment for rent passes.
        final WebsiteHtmlFormat website = new WebsiteHtmlFormat();
        final EstateImpl flat = new EstateImpl();
        flat.setType(OpenEstateType.APARTMENT, OpenEstateAction.RENT);
        assertTrue(website.prepareObjectForExport(1L, flat));

        // Worked case: an apartment for rent fails the first filter (PURCHASE) but passes the
        // second, because RESIDENCE covers APARTMENT as a sub type. An office for rent fails both,
        // and once it is for purchase it passes the first, whose null type accepts any type.
        website.setHtmlFilters(new WebsiteExportFilter[]{
                new WebsiteExportFilter(OpenEstateAction.PURCHASE, null),
                new WebsiteExportFilter(OpenEstateAction.RENT, OpenEstateType.RESIDENCE)});
        assertTrue(website.prepareObjectForExport(1L, flat));
        final EstateImpl office = new EstateImpl();
        office.setType(OpenEstateType.OFFICE_AREA, OpenEstateAction.RENT);
        assertFalse(website.prepareObjectForExport(2L, office));
        office.setType(OpenEstateType.OFFICE_AREA, OpenEstateAction.PURCHASE);
        assertTrue(website.prepareObjectForExport(2L, office));

        // Setting filters replaces the old ones instead of adding to them; only the PURCHASE
        // filter remains, so the apartment for rent is now refused.
        website.setHtmlFilters(new WebsiteExportFilter[]{new WebsiteExportFilter(OpenEstateAction.PURCHASE, null)});
        assertEquals(1, website.getHtmlFilters().length);
        assertFalse(website.prepareObjectForExport(1L, flat));
    }

    private static void put(ZipOutputStream zip, String name, String xml) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        // Each document gets an XML declaration and is written as UTF-8 bytes to match it, so
        // non-ASCII names such as the search's are read back as written.
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }
}
