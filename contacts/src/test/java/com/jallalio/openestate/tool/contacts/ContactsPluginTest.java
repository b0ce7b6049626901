package com.jallalio.openestate.tool.contacts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolPluginManager;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension;
import com.jallalio.openestate.tool.contacts.extensions.DbContactsExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.mail.internet.InternetAddress;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the address book in a project, that is kept in a file HSQLDB.
 */
class ContactsPluginTest {

    @TempDir
    static Path home;

    private static DbContactsHandler handler;

    @BeforeAll
    static void project() throws Exception {
        System.setProperty("user.home", home.toString());
        // the program sets its plugin manager at the start; the plugin's extensions come from the class path here
        final java.lang.reflect.Method setter =
                ImmoToolEnvironment.class.getDeclaredMethod("setPluginManager", ImmoToolPluginManager.class);
        setter.setAccessible(true);
        setter.invoke(null, new ImmoToolPluginManager(Collections.singletonList(home.resolve("plugins"))));
        final ImmoToolProject project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Kontakte");
        // the plugin's schema is installed as the plugin installs it, by the extension for the project's driver
        final DbContactsExtension extension = DbContactsExtension.loadByProject(project);
        try (Connection c = project.getDbConnection()) {
            extension.install(c);
        }
        new ContactsProjectExtension().open(project);
        handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
    }

    private static DbContactsGroup group(String name) throws Exception {
        final DbContactsGroup group = new DbContactsGroup();
        group.name = name;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.saveGroup(c, group);
        }
        return group;
    }

    private static JTextField field(ContactsEntryExtendedAddressPanel form, int index) {
        final List<JTextField> fields = new java.util.ArrayList<>();
        for (java.awt.Component c : ((javax.swing.JPanel) form.getComponent(0)).getComponents()) {
            if (c instanceof JTextField) fields.add((JTextField) c);
        }
        return fields.get(index);
    }

    @Test
    void createEditFindAndDeleteContact() throws Exception {
        final DbContactsGroup group = group("Kunden");
        final DbContactsEntry entry = new DbContactsEntry();
        entry.groupId = group.id;
        entry.address = new com.jallalio.openestate.impl.CompanyAddressImpl();
        entry.address.setPersonFirstName("Anna");
        entry.address.setPersonLastName("Muster");
        entry.address.setPersonMail("anna@example.org");
        entry.setCitizenship("DE");
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.saveEntry(c, entry);
            assertTrue(entry.id > 0);

            entry.address.setCity("Berlin");
            handler.saveEntry(c, entry);
            final DbContactsEntry read = handler.getEntry(c, entry.id);
            assertEquals("Berlin", read.address.getCity());
            assertEquals("DE", read.getCitizenship());
            assertEquals(group.id, read.groupId);
        }

        // found in the table of the address book
        final ContactsEntryTableTab tab = new ContactsEntryTableTab();
        assertTrue(tab.getTable().getRows().stream().anyMatch(r -> r.getEntry().id == entry.id));
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            assertEquals(entry.id, handler.getEntriesByKeyword(c, "mus berl")[0].id);
            assertEquals(entry.id, handler.getEntry(c, new InternetAddress("ANNA@example.org")).id);

            handler.removeEntry(c, entry.id);
            assertNull(handler.getEntry(c, entry.id));
        }
    }

    @Test
    void entryViewSavesTheForm() throws Exception {
        group("Partner");
        final ContactsEntryViewPanel view = ContactsEntryViewPanel.createTab(0L);
        final ContactsEntryExtendedAddressPanel form =
                (ContactsEntryExtendedAddressPanel) ((javax.swing.JScrollPane) view.getTabs()[0].getComponent(0))
                        .getViewport().getView();
        field(form, 3).setText("Muster Immobilien GmbH");
        assertTrue(view.submit());
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            assertEquals("Muster Immobilien GmbH", handler.getEntry(c, view.getEntry().id).address.getCompanyName());
            assertEquals(1, ContactsPlugin.getDbContactsExtension().getContactsEntryLogHandler()
                    .getLogs(c, new long[]{view.getEntry().id}, "add").length);
        }
    }

    @Test
    void contactIsPutIntoGroup() throws Exception {
        final DbContactsGroup from = group("Interessenten"), to = group("Eigentümer");
        final DbContactsEntry entry = new DbContactsEntry();
        entry.groupId = from.id;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.saveEntry(c, entry);
            handler.setEntryGroup(c, entry.id, to.id);
            assertEquals(0, handler.getGroupEntries(c, from.id).length);
            assertEquals(entry.id, handler.getGroupEntries(c, to.id)[0].id);

            // removing the group removes its entries
            handler.removeGroup(c, to.id);
            assertNull(handler.getGroup(c, to.id));
            assertNull(handler.getEntry(c, entry.id));
        }
    }

    @Test
    void vCardFileIsImported() throws Exception {
        final File file = home.resolve("import.vcf").toFile();
        Files.write(file.toPath(), Arrays.asList(
                "BEGIN:VCARD", "VERSION:3.0", "N:Meier;Hans;;Dr.;", "FN:Dr. Hans Meier", "ORG:Meier AG;Verkauf",
                "EMAIL;TYPE=INTERNET:hans@meier.example", "TEL;TYPE=CELL:+49 170 1", "TEL;TYPE=WORK:+49 30 2",
                "ADR;TYPE=WORK:;;Hauptstr. 1;Berlin;;10115;DE", "BDAY:1970-05-31", "NOTE:erster\\, zweiter\\nTeil",
                "END:VCARD", "BEGIN:VCARD", "VERSION:2.1", "FN:Nur Name", "END:VCARD"), StandardCharsets.UTF_8);
        final ContactsEntryImportVCardTask task = new ContactsEntryImportVCardTask(
                ImmoToolProject.getAppInstance().getDbDriver(), handler, file);
        assertEquals(2, task.executeAndWait());
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            final DbContactsGroup group = handler.getGroups(c, "import.vcf")[0];
            final DbContactsEntry[] entries = handler.getGroupEntries(c, group.id);
            assertEquals(2, entries.length);
            final DbContactsEntry hans = handler.getEntry(c, new InternetAddress("hans@meier.example"));
            assertEquals("Dr. Hans Meier", hans.address.writePersonFullName());
            assertEquals("Verkauf", hans.address.getCompanyDepartment());
            assertEquals("+49 170 1", hans.address.getPersonMobilePhone());
            assertEquals("+49 30 2", hans.address.getCompanyPhone());
            assertEquals("10115", hans.address.getPostalCode());
            assertEquals("erster, zweiter\nTeil", hans.notes);
            assertNotNull(hans.birthDay);
            assertEquals(1, handler.getEntriesByKeyword(c, "Nur Name").length);
        }
    }

    @Test
    void brokenVCardIsRefused() {
        assertThrows(IOException.class, () -> ContactsEntryImportVCardTask.parse(Arrays.asList(
                "BEGIN:VCARD", "FN:Ohne Ende")));
        assertThrows(IOException.class, () -> ContactsEntryImportVCardTask.parse(Arrays.asList("FN:Ohne Anfang")));
    }

    @Test
    void bulkLetterForGroup() throws Exception {
        final DbContactsGroup group = group("Rundschreiben");
        for (String[] name : new String[][]{{"Schmidt", "MALE"}, {"Weber", "FEMALE"}}) {
            final DbContactsEntry entry = new DbContactsEntry();
            entry.groupId = group.id;
            entry.address = new com.jallalio.openestate.impl.CompanyAddressImpl();
            entry.address.setPersonLastName(name[0]);
            entry.address.setPersonGender(name[1]);
            entry.address.setCity("Potsdam");
            try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                handler.saveEntry(c, entry);
            }
        }
        assertTrue(BulkLetterExtension.load().stream().anyMatch(e -> e instanceof ContactsLetterExtension));
        final File file = home.resolve("letters.txt").toFile();
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            ContactsLetterExtension.write(handler.getGroupEntries(c, group.id), "Wir ziehen um.", file);
        }
        final String[] letters = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\f");
        assertEquals(2, letters.length);
        assertTrue(letters[0].contains("Schmidt\n\nPotsdam") || letters[0].startsWith("Schmidt\n"));
        assertTrue(letters[0].contains("Dear Mr Schmidt,\n\nWir ziehen um."));
        assertTrue(letters[1].contains("Dear Ms Weber,"));
    }

    @Test
    void contactWithoutNameIsRefused() {
        final ContactsEntryExtendedAddressPanel form = new ContactsEntryExtendedAddressPanel(20);
        form.load(new DbContactsEntry());
        assertFalse(form.isValidInput());
        field(form, 1).setText("Anna");
        assertFalse(form.isValidInput(), "a first name is not enough");
        field(form, 2).setText("Muster");
        assertTrue(form.isValidInput());
        field(form, 2).setText(" ");
        field(form, 3).setText("Muster GmbH");
        assertTrue(form.isValidInput(), "a company name is enough");
        field(form, 9).setText("no mail");
        assertFalse(form.isValidInput(), "a malformed e-mail address is refused");
    }
}
