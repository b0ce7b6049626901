/*
 * Drives the estate form on the Swing event thread against an HSQL project, then reads the
 * database back through the agency extension's handlers to check what was stored. One project is
 * created in a temporary home before all tests and closed after them, so every test adds estates
 * to the same database. read reloads an estate with its attributes and translations. answerYes
 * confirms the modal question that removal asks. Saving and loading run in the background, so each
 * test polls with waitFor until the panel stops loading or the data arrives.
 */
package com.jallalio.openestate.tool.agency;

import static com.jallalio.openestate.tool.agency.AgencyTestGui.draft;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.find;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.onEdt;
import static com.jallalio.openestate.tool.agency.AgencyTestGui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.db.DbFile;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.agency.db.DbAgencyContact;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The estate form (AgencyEstateViewPanel and its tabs) in a project opened as the program does.
 */
class AgencyEstateViewTest {

    /**
     * Shared by all tests: the project's database and the picture files the tests write live under
     * it.
     */
    @TempDir
    static Path home;
    /**
     * Shared project: counts taken from it must be compared against a value read earlier in the
     * same test, never against a fixed number.
     */
    static ImmoToolProject project;

    @BeforeAll
    static void project() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        // The database goes into the "project" folder under home, next to the files the tests
        // create.
        project = ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Agentur");
    }

    @AfterAll
    static void close() throws Exception {
        project.close();
    }

    /**
     * Fetches the estate by id and, when it exists, fills in its attributes and translations for
     * the project's languages. It returns null for a missing estate, which the delete check waits
     * for. It opens its own connection on each call, so it can be polled inside waitFor.
     */
    static DbAgencyObject read(long id) throws Exception {
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        try (Connection c = project.getDbConnection()) {
            final DbAgencyObject object = (DbAgencyObject) ext.getObjectsHandler().getObject(c, id);
            if (object != null) {
                // Attributes and translations are loaded per language, so the language map is read
                // first.
                final Map<Long, String> languages = ext.getLanguagesHandler().getLanguageMap(c);
                ext.getObjectsHandler().loadObjectAttribs(c, object, languages);
                ext.getObjectsHandler().loadObjectTranslations(c, object, languages);
            }
            return object;
        }
    }

    /**
     * Polls until a visible JDialog holds a JOptionPane, then sets its value to YES_OPTION, which
     * answers the question as Yes. Only the first such dialog is answered. The search runs on the
     * event thread because it reads Swing components.
     */
    static void answerYes() throws Exception {
        waitFor(() -> onEdt(() -> {
            for (Window window : Window.getWindows()) {
                final JOptionPane pane = (window instanceof JDialog && window.isVisible())
                        ? find((Container) window, JOptionPane.class) : null;
                if (pane != null) {
                    pane.setValue(JOptionPane.YES_OPTION);
                    return true;
                }
            }
            return false;
        }));
    }

    @Test
    void estateOfAChosenTypeIsCreatedEditedAndDeleted() throws Exception {
        final File picture = home.resolve("garden.png").toFile();
        // A 40 by 30 PNG; its width is checked later against the stored file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        final DbAgencyContact agent = new DbAgencyContact();
        agent.item = new com.jallalio.openestate.impl.AgentContactImpl();
        agent.item.setPersonLastName("Muster");
        try (Connection c = project.getDbConnection()) {
            // The contact is saved first, so it has an id and is offered in the contact panel's
            // combo box.
            AgencyPlugin.getDbAgencyExtension().getContactsHandler().saveContact(c, agent);
        }

        // a new estate: type and address on the first tab, values with the price, a picture, a contact person
        final AgencyEstateViewPanel panel = onEdt(() -> AgencyEstateViewPanel.createTab(draft("Berlin")));
        // The values are edited only after loading ends (the waitFor below).
        panel.loadInBackground(project.getDbDriver());
        final AgencyEstateViewValuesPanel values = onEdt(() -> find(panel, AgencyEstateViewValuesPanel.class));
        final AgencyEstateViewContactPanel contact = onEdt(() -> find(panel, AgencyEstateViewContactPanel.class));
        waitFor(() -> !panel.isLoading());
        onEdt(() -> {
            values.setValue(OpenEstateAttrib.PRICES_PURCHASE_PRICE, "250000");
            values.setValue(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, "82.5");
            values.setValue(OpenEstateAttrib.MEASURES_COUNT_ROOMS, "3");
            find(panel, AgencyEstateViewMediaPanel.class).addFile(picture);
            final javax.swing.JComboBox<?> persons = find(contact, javax.swing.JComboBox.class);
            // Selects the combo entry whose id matches the saved agent; items that are not
            // contacts are skipped by the instanceof check.
            for (int i = 0; i < persons.getItemCount(); i++) {
                if (persons.getItemAt(i) instanceof DbAgencyContact
                        && ((DbAgencyContact) persons.getItemAt(i)).id == agent.id) {
                    persons.setSelectedIndex(i);
                }
            }
            // The submit saves in the background, hence the wait for a positive id and for loading
            // to end.
            panel.doSubmit();
            return null;
        });
        // The id is read on the event thread; it becomes positive once the new estate is stored.
        waitFor(() -> onEdt(panel::getCurrentEstateId) > 0 && !panel.isLoading());
        final long id = panel.getCurrentEstateId();
        DbAgencyObject stored = read(id);
        // The draft built for "Berlin" is expected to carry the apartment type and the city.
        assertEquals(OpenEstateType.APARTMENT, stored.item.getType());
        assertEquals("Berlin", stored.item.getAddress().getCity());
        // compareTo ignores scale, so 250000 and 250000.00 count as equal, which BigDecimal.equals
        // would not.
        assertEquals(0, new BigDecimal("250000").compareTo(stored.item.getPrimaryPriceValue().getValue()));
        assertEquals(0, new BigDecimal("82.5").compareTo(
                ((AreaValue) stored.item.getAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA).getValue()).getValue()));
        assertEquals(agent.id, stored.contactId);
        try (Connection c = project.getDbConnection()) {
            final DbFile[] files = AgencyPlugin.getDbAgencyExtension().getFilesHandler().getFiles(c, id, null, null);
            assertEquals(1, files.length);
            assertEquals(EstateAttachmentType.IMAGE, files[0].type);
            // Width 40 is the written picture's own width, so the picture was stored unscaled
            // here.
            assertEquals(40, files[0].imageWidth);
            assertNotNull(files[0].hash);
        }

        // edited: the price is lowered
        onEdt(() -> {
            // The same panel is edited again; its values panel stays the one found above.
            values.setValue(OpenEstateAttrib.PRICES_PURCHASE_PRICE, "240000");
            panel.doSubmit();
            return null;
        });
        // Polls the database until the lowered price arrives.
        waitFor(() -> new BigDecimal("240000").compareTo(read(id).item.getPrimaryPriceValue().getValue()) == 0);
        // the protocol's entry of the edit is written after the estate
        waitFor(() -> {
            try (Connection c = project.getDbConnection()) {
                // Two log entries for this estate are expected by now, the later one coming from
                // the edit.
                return AgencyPlugin.getDbAgencyExtension().getObjectLogsHandler().getLogs(c, id).length == 2;
            }
        });

        // deleted, after the user agrees
        waitFor(() -> !panel.isLoading());
        // doRemove shows a modal confirmation, so it is queued with invokeLater; waiting for it
        // here would block the test before answerYes could answer.
        SwingUtilities.invokeLater(panel::doRemove);
        answerYes();
        // The estate is gone once read finds nothing for the id.
        waitFor(() -> read(id) == null);
    }

    @Test
    void requiredFieldsLeftEmptyAreRefused() throws Exception {
        final int before;
        try (Connection c = project.getDbConnection()) {
            // The shared project already holds estates from other tests, so the count is taken
            // first.
            before = AgencyPlugin.getDbAgencyExtension().getObjectsHandler().getObjectIds(c).length;
        }
        // the price, that the type requires for a purchase, is missing
        final AgencyEstateViewPanel panel = onEdt(() -> AgencyEstateViewPanel.createTab(draft("Dresden")));
        final AgencyEstateViewValuesPanel values = onEdt(() -> find(panel, AgencyEstateViewValuesPanel.class));
        onEdt(() -> {
            values.setValue(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, "60");
            values.setValue(OpenEstateAttrib.MEASURES_COUNT_ROOMS, "2");
            // No loadInBackground here: the refused submit never reaches the database.
            panel.doSubmit();
            // A refused submit switches to the tab that holds the missing value.
            assertSame(values, panel.getTabbedPane().getSelectedComponent());
            // Only the purchase price is reported, because area and rooms were filled.
            assertEquals(java.util.Collections.singletonList(OpenEstateAttrib.PRICES_PURCHASE_PRICE),
                    values.getMissingRequiredValues());
            return null;
        });

        // the city of the address is missing
        final DbAgencyObject noCity = draft("Dresden");
        // The city is cleared on the draft before the form is built from it.
        noCity.item.getAddress().setCity(null);
        final AgencyEstateViewPanel other = onEdt(() -> AgencyEstateViewPanel.createTab(noCity));
        onEdt(() -> {
            other.doSubmit();
            assertSame(find(other, AgencyEstateViewSetupPanel.class), other.getTabbedPane().getSelectedComponent());
            return null;
        });
        // Gives a save that might have been started in the background time to land before the
        // count is compared.
        Thread.sleep(500);
        try (Connection c = project.getDbConnection()) {
            // Neither refused submit added an estate.
            assertEquals(before, AgencyPlugin.getDbAgencyExtension().getObjectsHandler().getObjectIds(c).length);
        }
    }

    @Test
    void calendarEntryIsLinkedToAnEstate() throws Exception {
        final com.jallalio.openestate.tool.calendar.db.DbCalendarHandler calendar =
                com.jallalio.openestate.tool.calendar.CalendarPlugin.getDbCalendarExtension().getCalendarHandler();
        final com.jallalio.openestate.tool.calendar.db.DbCalendarGroup group =
                new com.jallalio.openestate.tool.calendar.db.DbCalendarGroup();
        // The group is saved first, and its id is given to the entry before the entry is saved.
        group.name = "Büro";
        final com.jallalio.openestate.tool.calendar.db.DbCalendarEntry viewing =
                com.jallalio.openestate.tool.calendar.db.DbCalendarEntry.create(
                        com.jallalio.openestate.tool.calendar.db.DbCalendarEntry.Type.VEVENT);
        viewing.title = "Besichtigung";
        viewing.begin = new java.util.Date();
        // Ends one hour (3600000 ms) after it begins.
        viewing.end = new java.util.Date(viewing.begin.getTime() + 3600000L);
        final DbAgencyObject estate = draft("Rostock");
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        try (Connection c = project.getDbConnection()) {
            calendar.saveGroup(c, group);
            viewing.groupId = group.id;
            calendar.saveEntry(c, viewing);
            ext.getObjectsHandler().saveObject(c, estate, ext.getLanguagesHandler().getLanguageMap(c), true, true);
        }

        // the calendar tab of the estate links the entry, saved with the estate
        final AgencyEstateViewPanel panel = onEdt(() -> AgencyEstateViewPanel.createTab(read(estate.id)));
        panel.loadInBackground(project.getDbDriver());
        waitFor(() -> !panel.isLoading());
        final Container tab = onEdt(() -> find(panel,
                com.jallalio.openestate.tool.agency.addons.calendar.AgencyCalendarEstateViewExtension.CalendarTab.class));
        onEdt(() -> {
            // The first combo box of the calendar tab lists calendar entries; the one with the
            // saved entry's id is selected.
            final javax.swing.JComboBox<?> entries = find(tab, javax.swing.JComboBox.class);
            for (int i = 0; i < entries.getItemCount(); i++) {
                if (entries.getItemAt(i) instanceof com.jallalio.openestate.tool.calendar.db.DbCalendarEntry
                        && ((com.jallalio.openestate.tool.calendar.db.DbCalendarEntry) entries.getItemAt(i)).id == viewing.id) {
                    entries.setSelectedIndex(i);
                }
            }
            // the first button of the tab links the selected entry
            AgencyTestGui.button(tab).doClick();
            final AgencyEstateViewValuesPanel values = find(panel, AgencyEstateViewValuesPanel.class);
            // Price, area and rooms are filled so the submit is not refused, as it was in
            // requiredFieldsLeftEmptyAreRefused.
            values.setValue(OpenEstateAttrib.PRICES_PURCHASE_PRICE, "150000");
            values.setValue(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, "50");
            values.setValue(OpenEstateAttrib.MEASURES_COUNT_ROOMS, "2");
            panel.doSubmit();
            return null;
        });
        final com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarHandler relations =
                com.jallalio.openestate.tool.agency.addons.calendar.db.DbAgencyCalendarExtension
                        .loadByProject(project).getHandler();
        waitFor(() -> {
            try (Connection c = project.getDbConnection()) {
                // Exactly one relation links this estate with this entry once the save has run.
                return relations.getEstateCalendarEntries(c, new long[]{estate.id}, new long[]{viewing.id}).length == 1;
            }
        });
    }

    @Test
    void picturesLargerThanTheSettingAreScaledDown() throws Exception {
        final File picture = home.resolve("house.png").toFile();
        // 400 by 200 keeps a 2:1 ratio, so a maximum width of 100 should give 100 by 50.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        final DbAgencyObject estate = draft("Kiel");
        final DbAgencyExtension ext = AgencyPlugin.getDbAgencyExtension();
        try (Connection c = project.getDbConnection()) {
            ext.getObjectsHandler().saveObject(c, estate, ext.getLanguagesHandler().getLanguageMap(c), true, true);
        }
        // The setting lives in the plugin that all tests share, so it is reset in the finally
        // block.
        AgencyPlugin.setImgMaxWidth(100);
        try {
            // The media panel is used on its own, without a form around it.
            final AgencyEstateViewMediaPanel media = onEdt(AgencyEstateViewMediaPanel::new);
            onEdt(() -> {
                media.load(estate);
                media.addFile(picture);
                return null;
            });
            try (Connection c = project.getDbConnection()) {
                // Stores the files added to the panel for the estate that was already saved, using
                // this connection.
                media.saveFinished(c, project, estate);
                final DbFile[] files = ext.getFilesHandler().getFiles(c, estate.id, null, null);
                assertEquals(1, files.length);
                assertEquals(100, files[0].imageWidth);
                assertEquals(50, files[0].imageHeight);
                final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                ext.getFilesHandler().downloadContent(c, files[0].id, out);
                // The stored bytes themselves are scaled, not only the recorded size.
                assertEquals(100, ImageIO.read(new java.io.ByteArrayInputStream(out.toByteArray())).getWidth());
            }
        } finally {
            // Reset even when an assertion fails, so later tests don't run with a maximum width of
            // 100.
            AgencyPlugin.setImgMaxWidth(null);
        }
    }

    /**
     * The estate form, the search, the export and the interest screens show the icons they load.
     */
    @Test
    void agencyScreensFindTheirIcons() {
        // The estate icon is checked at both sizes, 16 and 32.
        assertNotNull(AgencyPlugin.getResourceIcon("agent_estates.png", 16));
        assertNotNull(AgencyPlugin.getResourceIcon("agent_estates.png", 32));
        for (String name : new String[]{"file_type_pdf.png", "search.png", "edit_copy.png", "file_saveas.png",
                "arrow_1_up.png", "arrow_1_down.png", "warning.png", "edit_user.png"})
            assertNotNull(com.jallalio.openestate.tool.ImmoToolEnvironment.getResourceIcon(name, 16), name);
        for (String name : new String[]{"search.png", "find.png", "file_export.png"})
            assertNotNull(com.jallalio.openestate.tool.ImmoToolEnvironment.getResourceIcon(name, 32), name);
    }
}
