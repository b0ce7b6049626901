/*
 * Integration tests for the address-book plugin against one real project kept in a file HSQLDB
 * under a JUnit temporary directory. A single @BeforeAll starts the plugins with the application,
 * creates the project and keeps the contacts handler in a static field, so all tests share one
 * database and most of them make their own named group to keep their rows apart. Some tests talk
 * to the handler directly, each step on a short-lived connection taken from the project; others
 * drive the Swing views, forms and dialogs, finding components by type through find. Further tests
 * cover vCard parsing and import, bulk letters, links to calendar entries and mails, the older
 * XML-database address book and translated texts.
 */
package com.jallalio.openestate.tool.contacts;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.contacts.addons.calendar.ContactsEntryCalendarTab;
import com.jallalio.openestate.tool.contacts.addons.calendar.db.DbContactsCalendarExtension;
import com.jallalio.openestate.tool.contacts.addons.mail.MailEditorContactsExtension;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailViewPanel;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailEditorExtension;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.contacts.extensions.BulkLetterExtension;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.i18n.ES;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import javax.mail.internet.InternetAddress;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the address book in a project, that is kept in a file HSQLDB.
 */
class ContactsPluginTest {

    /**
     * Static, so one directory serves the whole class: it holds the program home, the project
     * database and the files the tests write (import.vcf, letters.txt, greetings.txt).
     */
    @TempDir
    static Path home;

    /**
     * Shared by every test; set once the project exists and has been opened in the plugins.
     */
    private static DbContactsHandler handler;

    @BeforeAll
    static void project() throws Exception {
        // the program's plugin manager starts the plugins of the class path (contacts, calendar, mail); views load
        // in the background through the application
        ImmoToolTestPlugins.startWithApplication(home);
        // creating the project installs the plugins' schemas and relations and opens the project in each plugin
        ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"),
                "Kontakte");
        handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
    }

    /**
     * Saves a new group of the given name on its own connection and returns it; callers then use
     * group.id as the groupId of entries or to look the group up.
     */
    private static DbContactsGroup group(String name) throws Exception {
        final DbContactsGroup group = new DbContactsGroup();
        group.name = name;
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.saveGroup(c, group);
        }
        return group;
    }

    /**
     * Collects the JTextFields that are direct children of the form's first component, in
     * container order, and returns the one at index. The indices the tests use (1 first name, 2
     * last name, 3 company name, 9 e-mail) follow from that order, so they shift if the form's
     * layout changes; an index past the last field throws IndexOutOfBoundsException.
     */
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
            // saveEntry sets the id on the passed object; a positive value shows the row was
            // inserted.
            assertTrue(entry.id > 0);

            entry.address.setCity("Berlin");
            // Saving again with the id already set updates that same row, which the read-back
            // below checks together with citizenship and group.
            handler.saveEntry(c, entry);
            final DbContactsEntry read = handler.getEntry(c, entry.id);
            assertEquals("Berlin", read.address.getCity());
            assertEquals("DE", read.getCitizenship());
            assertEquals(group.id, read.groupId);
        }

        // found in the table of the address book
        final ContactsEntryTableTab tab = new ContactsEntryTableTab();
        // A freshly built table tab already lists the saved entry among its rows.
        assertTrue(tab.getTable().getRows().stream().anyMatch(r -> r.getEntry().id == entry.id));
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // The keyword search takes space-separated fragments in any case: "mus" matches the
            // last name Muster and "berl" the city Berlin, so the entry is the first hit.
            assertEquals(entry.id, handler.getEntriesByKeyword(c, "mus berl")[0].id);
            assertEquals(entry.id, handler.getEntry(c, new InternetAddress("ANNA@example.org")).id);

            handler.removeEntry(c, entry.id);
            // After removal getEntry gives null instead of throwing.
            assertNull(handler.getEntry(c, entry.id));
        }
    }

    @Test
    void entryViewSavesTheForm() throws Exception {
        group("Partner");
        // An id of 0 opens an empty view; submitting it adds a new entry, as the single "add" log
        // checked below shows.
        final ContactsEntryViewPanel view = ContactsEntryViewPanel.createTab(0L);
        // The form sits in a JScrollPane inside the first tab, so it is taken out of the scroll
        // pane's viewport.
        final ContactsEntryExtendedAddressPanel form =
                (ContactsEntryExtendedAddressPanel) ((javax.swing.JScrollPane) view.getTabs()[0].getComponent(0))
                        .getViewport().getView();
        field(form, 3).setText("Muster Immobilien GmbH");
        // submit returns true once the form was accepted and the entry saved.
        assertTrue(view.submit());
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            assertEquals("Muster Immobilien GmbH", handler.getEntry(c, view.getEntry().id).address.getCompanyName());
            // Exactly one "add" log for the new id shows that submit inserted the entry once and
            // logged it.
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
            // setEntryGroup moves the entry: afterwards the old group lists nothing and the new
            // group lists it.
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
        // Two cards: a 3.0 card with name parts, organisation with department, typed mail and
        // phones, an address, a birthday and an escaped note, and a minimal 2.1 card with only FN.
        Files.write(file.toPath(), Arrays.asList(
                "BEGIN:VCARD", "VERSION:3.0", "N:Meier;Hans;;Dr.;", "FN:Dr. Hans Meier", "ORG:Meier AG;Verkauf",
                "EMAIL;TYPE=INTERNET:hans@meier.example", "TEL;TYPE=CELL:+49 170 1", "TEL;TYPE=WORK:+49 30 2",
                "ADR;TYPE=WORK:;;Hauptstr. 1;Berlin;;10115;DE", "BDAY:1970-05-31", "NOTE:erster\\, zweiter\\nTeil",
                "END:VCARD", "BEGIN:VCARD", "VERSION:2.1", "FN:Nur Name", "END:VCARD"), StandardCharsets.UTF_8);
        // The task imports through the project's driver into the given handler; executeAndWait
        // returns the count of imported entries, 2 for the two cards.
        final ContactsEntryImportVCardTask task = new ContactsEntryImportVCardTask(
                ImmoToolProject.getAppInstance().getDbDriver(), handler, file);
        assertEquals(2, task.executeAndWait());
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // The import places its entries in a group named after the file, here import.vcf.
            final DbContactsGroup group = handler.getGroups(c, "import.vcf")[0];
            final DbContactsEntry[] entries = handler.getGroupEntries(c, group.id);
            assertEquals(2, entries.length);
            final DbContactsEntry hans = handler.getEntry(c, new InternetAddress("hans@meier.example"));
            assertEquals("Dr. Hans Meier", hans.address.writePersonFullName());
            // ORG:Meier AG;Verkauf, whose second component Verkauf becomes the department.
            assertEquals("Verkauf", hans.address.getCompanyDepartment());
            // TYPE=CELL goes to the person's mobile phone, TYPE=WORK to the company phone.
            assertEquals("+49 170 1", hans.address.getPersonMobilePhone());
            assertEquals("+49 30 2", hans.address.getCompanyPhone());
            // ADR is positional (PO box; extended; street; city; region; postal code; country), so
            // 10115 lands in the postal code.
            assertEquals("10115", hans.address.getPostalCode());
            // The escaped \, and \n in NOTE come out as a real comma and a newline.
            assertEquals("erster, zweiter\nTeil", hans.notes);
            assertNotNull(hans.birthDay);
            // The card with only FN is imported too and found by its name.
            assertEquals(1, handler.getEntriesByKeyword(c, "Nur Name").length);
        }
    }

    @Test
    void brokenVCardIsRefused() {
        // parse throws IOException both for a card that never reaches END:VCARD and for a line
        // outside any BEGIN:VCARD.
        assertThrows(IOException.class, () -> ContactsEntryImportVCardTask.parse(Arrays.asList(
                "BEGIN:VCARD", "FN:Ohne Ende")));
        assertThrows(IOException.class, () -> ContactsEntryImportVCardTask.parse(Arrays.asList("FN:Ohne Anfang")));
    }

    @Test
    void vCardWithWorkMailFirstAndWebsiteWithASpaceIsRead() throws Exception {
        final List<DbContactsEntry> entries = ContactsEntryImportVCardTask.parse(Arrays.asList(
                "BEGIN:VCARD", "FN:Eva Berg", "EMAIL;TYPE=WORK:eva@berg-ag.example",
                "EMAIL;TYPE=HOME:eva@berg.example", "URL:http://berg-ag.example/unser team", "END:VCARD",
                "BEGIN:VCARD", "FN:Nur Name", "END:VCARD"));
        // One entry per card, in the order of the lines.
        assertEquals(2, entries.size());
        // With a WORK and a HOME mail, the WORK one goes to the company mail and the HOME one to
        // the person's mail, even though WORK comes first here.
        assertEquals("eva@berg-ag.example", entries.get(0).address.getCompanyMail());
        assertEquals("eva@berg.example", entries.get(0).address.getPersonMail());
        // The URL with a space is not kept as the company website, and parse still succeeds for
        // both cards.
        assertNull(entries.get(0).address.getCompanyWebsite());
    }

    @Test
    void bulkLetterForGroup() throws Exception {
        final DbContactsGroup group = group("Rundschreiben");
        // Each pair is a last name and a gender string, giving one male and one female recipient
        // in the same city.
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
        // The letter extension must be among the BulkLetterExtension implementations that load
        // finds.
        assertTrue(BulkLetterExtension.load().stream().anyMatch(e -> e instanceof ContactsLetterExtension));
        final File file = home.resolve("letters.txt").toFile();
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            // Writes one letter per group entry, each with the given body text, into the file.
            ContactsLetterExtension.write(handler.getGroupEntries(c, group.id), "Wir ziehen um.", file);
        }
        // Letters are separated by form feeds, so splitting on \f gives one part per entry, 2
        // here; letters[0] being Schmidt relies on the order getGroupEntries returns.
        final String[] letters = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\f");
        assertEquals(2, letters.length);
        // The address block begins with the last name, followed either by a blank line and the
        // city or by a line break.
        assertTrue(letters[0].contains("Schmidt\n\nPotsdam") || letters[0].startsWith("Schmidt\n"));
        // MALE gives the greeting Dear Mr, then a blank line and the body text.
        assertTrue(letters[0].contains("Dear Mr Schmidt,\n\nWir ziehen um."));
        // FEMALE gives Dear Ms.
        assertTrue(letters[1].contains("Dear Ms Weber,"));
    }

    @Test
    void genderChosenInTheFormGreetsInTheLetter() throws Exception {
        final DbContactsGroup group = group("Serienbrief");
        for (String name : new String[]{"Schmidt", "Krause"}) {
            // Opening with a group id as well starts the new entry in that group, so both letters
            // below come from it.
            final ContactsEntryViewPanel view = ContactsEntryViewPanel.createTab(0L, group.id);
            final ContactsEntryExtendedAddressPanel form =
                    find(view.getTabs()[0], ContactsEntryExtendedAddressPanel.class).get(0);
            // Index 2 is the last-name field, the name the greeting uses.
            field(form, 2).setText(name);
            // Only Schmidt gets a gender chosen; Krause keeps the combo box unselected.
            if ("Schmidt".equals(name)) find(form, JComboBox.class).get(0).setSelectedItem(Gender.FEMALE);
            assertTrue(view.submit());
            // reopened, the form shows the gender saved
            final ContactsEntryViewPanel reopened = ContactsEntryViewPanel.createTab(view.getEntry().id);
            // Reopening by the saved id shows FEMALE for Schmidt and null for Krause, so an unset
            // gender is saved and reloaded as no selection.
            assertEquals("Schmidt".equals(name) ? Gender.FEMALE : null, find(find(reopened.getTabs()[0],
                    ContactsEntryExtendedAddressPanel.class).get(0), JComboBox.class).get(0).getSelectedItem());
        }
        final File file = home.resolve("greetings.txt").toFile();
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            ContactsLetterExtension.write(handler.getGroupEntries(c, group.id), "Wir ziehen um.", file);
        }
        final String letters = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // FEMALE greets with Dear Ms; with no gender the greeting falls back to Dear Family and
        // the last name. The full text is the failure message.
        assertTrue(letters.contains("Dear Ms Schmidt,"), letters);
        assertTrue(letters.contains("Dear Family Krause,"), letters);
    }

    @Test
    void contactIsLinkedToCalendarEntry() throws Exception {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final DbContactsEntry contact = new DbContactsEntry();
        contact.groupId = group("Termine").id;
        // A VEVENT needs a title and a begin date before it is saved.
        final DbCalendarEntry event = DbCalendarEntry.create(DbCalendarEntry.Type.VEVENT);
        event.title = "Besichtigung";
        event.begin = new java.util.Date();
        try (Connection c = project.getDbConnection()) {
            // The event needs a calendar group: a LOCAL group is saved first so its id can be set
            // on the event.
            final DbCalendarGroup calendar = new DbCalendarGroup();
            calendar.name = "Büro";
            calendar.type = DbCalendarGroup.Type.LOCAL;
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, calendar);
            event.groupId = calendar.id;
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveEntry(c, event);
            handler.saveEntry(c, contact);
            // The link is kept by the contacts add-on for the calendar, loaded for this project,
            // and needs both ids, so contact and event are saved first.
            DbContactsCalendarExtension.loadByProject(project).saveRelation(c, contact.id, event.id);
        }

        // the address view shows the assigned calendar entry
        final ContactsEntryViewPanel view = ContactsEntryViewPanel.createTab(contact.id);
        // The calendar tab is found by type among the view's tabs; orElseThrow fails the test if
        // the view has none.
        final ContactsEntryCalendarTab tab = (ContactsEntryCalendarTab) Arrays.stream(view.getTabs())
                .filter(t -> t instanceof ContactsEntryCalendarTab).findFirst().orElseThrow();
        assertEquals("Besichtigung", tab.getCalendarEntries().get(0).title);

        // removing the calendar entry removes the assignment
        try (Connection c = project.getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().removeEntry(c, event.id);
            // A new instance loaded for the project reads the relations from the database, which
            // hold no event ids for the contact any more.
            assertEquals(0, DbContactsCalendarExtension.loadByProject(project).getCalendarEntryIds(c, contact.id).length);
        }
    }

    @Test
    void contactIsLinkedToMail() throws Exception {
        final DbContactsEntry contact = new DbContactsEntry();
        contact.groupId = group("Mails").id;
        contact.address = new com.jallalio.openestate.impl.CompanyAddressImpl();
        contact.address.setPersonMail("eva@example.org");
        try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
            handler.saveEntry(c, contact);
        }
        // the mail editor takes the address handler of the extension; a recipient with the contact's address is bound
        // to the contact, and the contact is named in the attributes, that the editor writes into the mail's header
        final MailEditor.AddressHandler addresses = MailPluginUtils.getMailEditorExtensions().stream()
                .map(MailEditorExtension::getAddressHandler).filter(java.util.Objects::nonNull).findFirst().orElseThrow();
        // createAddressField(null) yields a field whose address is blank, as for an empty
        // recipient line.
        final MailEditor.Address address = addresses.createAddressField(null).getAddress();
        assertTrue(address.isBlank());
        // createAddress resolves the mail against the address book, so the field's address is a
        // ContactsAddress carrying the id of the contact saved above; otherwise the cast fails.
        final MailEditor.AddressField field = addresses.createAddressField(
                addresses.createAddress(new InternetAddress("Eva <eva@example.org>")));
        final MailEditorContactsExtension.ContactsAddress bound =
                (MailEditorContactsExtension.ContactsAddress) field.getAddress();
        assertArrayEquals(new long[]{contact.id}, bound.getContactsEntryIds());

        // The Commons Email message only receives the recipient; it is never sent.
        final org.apache.commons.mail.SimpleEmail mail = new org.apache.commons.mail.SimpleEmail();
        final java.util.Map<Long, String> attributes = new java.util.TreeMap<>();
        // addRecipient puts the address in the mail's To list and maps each bound contact id to
        // that address in attributes.
        addresses.addRecipient(bound, MailEditor.RecipientType.TO, mail, attributes);
        assertEquals("eva@example.org", mail.getToAddresses().get(0).getAddress());
        assertEquals("eva@example.org", attributes.get(contact.id));

        // an address unknown to the address book binds nothing
        assertEquals(0, MailEditorContactsExtension.lookup("fremd@example.org").getContactsEntryIds().length);
    }

    @Test
    void olderAddressBookKeepsGroupAndEntryInTheXmlDatabase() throws Exception {
        // the older generation keeps its address book in the project's XML database, as its plugin installs it
        final com.jallalio.openestate.tool.ImmoToolDb db = ImmoToolProject.getAppInstance().getDatabase();
        // Groups are saved at the root of the plugin's collection and each group's entries in a
        // sub-collection named by the group id, so the collection is created first.
        db.createCollection("ImmoTool/OpenEstate-Contacts");
        final ContactsGroup group = new ContactsGroup();
        group.setName("Altkunden");
        group.save(ContactsPluginUtils.openPluginCollection(db, ""), db);
        final ContactsEntry entry = new ContactsEntry();
        entry.setGroupId(group.getId());
        final com.jallalio.openestate.impl.CompanyAddressImpl address = new com.jallalio.openestate.impl.CompanyAddressImpl();
        address.setPersonLastName("Altmann");
        address.setCompanyName("Altmann KG");
        entry.setAdress(address);
        // Saved under "/" plus the group id, the group's own sub-collection.
        entry.save(ContactsPluginUtils.openPluginCollection(db, "/" + group.getId()), db);

        assertEquals("Altkunden",
                ContactsGroup.load(group.getId(), ContactsPluginUtils.openPluginCollection(db, "")).getName());
        final ContactsEntry read = ContactsEntry.load(group.getId(), entry.getId(),
                ContactsPluginUtils.openPluginCollection(db, "/" + group.getId()));
        assertEquals("Altmann KG", ((com.jallalio.openestate.impl.CompanyAddressImpl) read.getAdress()).getCompanyName());
        // listEntries reads that sub-collection, which holds only the one entry saved here.
        assertEquals(1, group.listEntries(ContactsPluginUtils.openPluginCollection(db, "/" + group.getId())).length);
    }

    @Test
    void vCardAttachedToMailIsImported() throws Exception {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final DbContactsGroup group = group("Aus Mails");
        final MailHandler mails = MailPlugin.getMailHandler();
        final DbMailMessage message;
        try (Connection c = project.getDbConnection()) {
            // Loads the mail accounts so the local private account and its inbox exist to receive
            // the message.
            mails.loadAccounts(project, c);
            final DbMailFolder inbox = MailPlugin.getDbMailExtension().getMessageHandler()
                    .getSpecialFolder(c, mails.getLocalPrivateAccount().id, DbMailFolder.SpecialType.INBOX);
            // A multipart message: a text part and a vCard attachment named lena.vcf, with CRLF
            // line ends as mail uses.
            final MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
            mime.setFrom(new InternetAddress("makler@example.org"));
            mime.setSubject("Kontakt");
            mime.setSentDate(new Date());
            final MimeBodyPart text = new MimeBodyPart();
            text.setText("Anbei die Karte.");
            final MimeBodyPart card = new MimeBodyPart();
            card.setDataHandler(new DataHandler(new ByteArrayDataSource(
                    "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Lenz;Lena;;;\r\nFN:Lena Lenz\r\nEMAIL:lena@lenz.example\r\n"
                            + "END:VCARD\r\n", "text/x-vcard; charset=UTF-8")));
            card.setFileName("lena.vcf");
            mime.setContent(new MimeMultipart(text, card));
            // saveChanges updates the headers, such as the multipart content type, before the
            // message is stored.
            mime.saveChanges();
            // Stores the MIME message in the inbox and returns the stored message for the viewer.
            message = mails.addMessage(project, c, mime, inbox);
        }

        // the mail in its viewer: the menu of the selected attachment imports it into the group chosen
        final MailViewPanel view = MailViewPanel.createTab(message);
        // Loading runs in the background; the loop polls every 20 ms until it ends or 30 seconds
        // pass, and does not fail on timeout.
        view.loadInBackground(project.getDbDriver());
        for (long end = System.currentTimeMillis() + 30000; view.isLoading() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        final JFrame frame = new JFrame();
        // The view is put in a visible frame because the menu item looked up below must be
        // showing.
        SwingUtilities.invokeAndWait(() -> {
            frame.add(view);
            frame.pack();
            frame.setVisible(true);
        });
        final MailViewer viewer = find(view, MailViewer.class).get(0);
        final JList<?> parts = find(viewer, JList.class).get(0);
        // On the event thread, selects the part whose list text starts with the attachment's name,
        // then opens the actions for the selected part.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < parts.getModel().getSize(); i++) {
                if (parts.getModel().getElementAt(i).toString().startsWith("lena.vcf")) parts.setSelectedIndex(i);
            }
            viewer.getActionButton().doClick();
        });
        // Every open window is searched, as the menu may sit in its own window; only showing items
        // count.
        final JMenuItem item = Arrays.stream(Window.getWindows())
                .flatMap(w -> find(w, JMenuItem.class).stream()).filter(JMenuItem::isShowing)
                .filter(i -> "VCard als Adresse importieren".equals(i.getText())).findFirst().orElseThrow();
        // invokeLater leaves the test thread free to wait, through dialog(), for the chooser that
        // the click opens.
        SwingUtilities.invokeLater(item::doClick);
        final JDialog chooser = dialog();
        SwingUtilities.invokeAndWait(() -> {
            // The chooser's first combo box lists the groups; the one with this test's group id is
            // selected before OK is clicked.
            final JComboBox<?> groups = find(chooser, JComboBox.class).get(0);
            for (int i = 0; i < groups.getItemCount(); i++) {
                if (((DbContactsGroup) groups.getItemAt(i)).id == group.id) groups.setSelectedIndex(i);
            }
            find(chooser, JButton.class).stream().filter(b -> "OK".equals(b.getText())).findFirst()
                    .orElseThrow().doClick();
        });
        // the import ends with its notice
        final JDialog notice = dialog();
        final List<String> texts = new ArrayList<>();
        find(notice, JLabel.class).forEach(l -> texts.add(l.getText()));
        // The label texts are the failure message, so a failure shows what the notice said.
        assertTrue(texts.contains("Es wurden 1 Adressen importiert."), texts.toString());
        SwingUtilities.invokeAndWait(() -> {
            // Both windows are closed so no showing dialog is left for later searches.
            notice.dispose();
            frame.dispose();
        });
        try (Connection c = project.getDbConnection()) {
            final DbContactsEntry[] entries = handler.getGroupEntries(c, group.id);
            assertEquals(1, entries.length);
            assertEquals("lena@lenz.example", entries[0].address.getPersonMail());
        }
    }


    /**
     * Polls all windows at once and then every 50 ms for up to 30 seconds, returning the first
     * showing JDialog that contains a JOptionPane, which skips other dialogs; throws
     * AssertionError if none appears.
     */
    private static JDialog dialog() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !find(w, JOptionPane.class).isEmpty()) return (JDialog) w;
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    void contactWithoutNameIsRefused() {
        // Built on its own and loaded with an empty entry, so every field starts blank.
        final ContactsEntryExtendedAddressPanel form = new ContactsEntryExtendedAddressPanel(20);
        form.load(new DbContactsEntry());
        assertFalse(form.isValidInput());
        field(form, 1).setText("Anna");
        assertFalse(form.isValidInput(), "a first name is not enough");
        field(form, 2).setText("Muster");
        assertTrue(form.isValidInput());
        // A blank last name counts as missing, yet the company name alone makes the form valid.
        field(form, 2).setText(" ");
        field(form, 3).setText("Muster GmbH");
        assertTrue(form.isValidInput(), "a company name is enough");
        // Index 9 is the e-mail field; a value without an @ form fails validation.
        field(form, 9).setText("no mail");
        assertFalse(form.isValidInput(), "a malformed e-mail address is refused");
    }

    @Test
    void textsComeOutInTheLanguageOfTheProgram() {
        // the plugin and its add-ons to the other plugins translate from their own bundles
        try {
            // Switches to Spanish; the finally block restores English even if an assertion fails,
            // since other tests expect English texts such as the letter greetings.
            ImmoToolTestPlugins.switchLanguage(new ES());
            assertEquals("Direcciones", new ContactsFrameMenuExtension().createMenu().getText());
            final List<String> labels = new ArrayList<>();
            for (JLabel label : find(new ContactsEntryExtendedAddressPanel(20), JLabel.class)) labels.add(label.getText());
            assertTrue(labels.contains("Nombre:"), labels.toString());
            assertEquals("Entrada en el calendario asignada", new ContactsEntryCalendarTab().getTabTitle());
        } finally {
            ImmoToolTestPlugins.switchLanguage(new EN());
        }
        // Checked after the switch back: a newly built menu is English again.
        assertEquals("Addresses", new ContactsFrameMenuExtension().createMenu().getText());
    }
}
