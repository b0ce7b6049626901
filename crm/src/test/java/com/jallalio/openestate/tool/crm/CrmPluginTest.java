/*
 * Exercises the CRM plugin end to end against one shared project: a file-backed HSQLDB database
 * and a local GreenMail server with SMTP and IMAP, both set up once before all tests and closed
 * after them. Each test creates its own contacts, activities, calendar entries and mails through
 * the plugin handlers. It then drives the Swing panels and dialogs directly, by clicking buttons
 * and calling popup and key listeners, and checks the outcome both on screen and in the database.
 * Because the database is shared, several tests remove the activities they made, so the test that
 * counts e-mail activities sees only its own. Work that finishes in background loads or on the
 * event thread is waited for by polling helpers with a ten-second limit.
 */
package com.jallalio.openestate.tool.crm;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.calendar.CalendarEntryDialog;
import com.jallalio.openestate.tool.calendar.CalendarPlugin;
import com.jallalio.openestate.tool.calendar.db.DbCalendarEntry;
import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.contacts.ContactsEntryViewPanel;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.crm.addons.calendar.CrmActivityCalendarTab;
import com.jallalio.openestate.tool.crm.addons.calendar.CrmCalendarEntryActivitiesPanel;
import com.jallalio.openestate.tool.crm.addons.calendar.CrmCalendarUtils;
import com.jallalio.openestate.tool.crm.addons.calendar.db.DbCrmActivityCalendarEntry;
import com.jallalio.openestate.tool.crm.addons.mail.CrmMailsUtils;
import com.jallalio.openestate.tool.crm.addons.mail.MailEditorCrmExtension;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmActivityMailMessage;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketing;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.gui.DefaultDateTimeField;
import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailTablePanel;
import com.jallalio.openestate.tool.mail.MailViewPanel;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailEditorExtension;
import com.jallalio.openestate.tool.mail.io.ImapReader;
import com.jallalio.openestate.tool.mail.io.SmtpWriter;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.mail.SimpleEmail;
import org.gpl.JSplitButton.JSplitButton;
import org.jdesktop.swingx.JXTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xnap.commons.i18n.I18nManager;

/**
 * The jobs of the CRM plugin in a project kept in a file HSQLDB, with the plugins of the class path started as the
 * program starts them, and a local mail server (GreenMail).
 */
class CrmPluginTest {

    /**
     * Loopback address used both for the server sockets and as the mail domain of the test users,
     * so addresses look like sender@ followed by this address.
     */
    private static final String HOST = "127.0.0.1";

    /**
     * Static, so JUnit makes one directory for the whole class; it is the program's home and holds
     * the project database in its "project" subfolder.
     */
    @TempDir
    static Path home;

    /**
     * Shared by all tests; started in start() and stopped in stop().
     */
    private static GreenMail servers;
    /**
     * The one project every test works in, created once and closed after all tests; each test
     * takes its own connections from it.
     */
    private static ImmoToolProject project;
    /**
     * The CRM activity handler, fetched once the project exists; every call on it takes a
     * connection passed in by the caller.
     */
    private static DbCrmActivityHandler activities;

    @BeforeAll
    static void start() throws Exception {
        // Runs first, so the plugins are started before the project is created and before the
        // static plugin accessors below are used.
        ImmoToolTestPlugins.startWithApplication(home);
        // Port 0 with dynamicPort lets GreenMail pick free ports; the mail test reads them back
        // through getSmtp() and getImap(), so no fixed port can clash.
        servers = new GreenMail(new ServerSetup[]{
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        servers.start();
        // creating the project installs the schemas of the plugins and relations and opens it in each plugin
        project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "CRM");
        activities = CrmPlugin.getDbCrmExtension().getCrmActivityHandler();
    }

    @AfterAll
    static void stop() throws Exception {
        // The project is closed before the mail servers stop.
        project.close();
        servers.stop();
    }

    /**
     * Saves a new contacts group and one entry in it, holding only a last name and a mail address.
     * The group is saved first because its generated id becomes the entry's groupId. Each call
     * makes a new group, even for a name already used. The returned entry carries the id set when
     * it was saved.
     */
    private static DbContactsEntry contact(String lastName, String mail) throws Exception {
        final DbContactsGroup group = new DbContactsGroup();
        group.name = "Kunden " + lastName;
        final DbContactsEntry entry = new DbContactsEntry();
        entry.address = new CompanyAddressImpl();
        entry.address.setPersonLastName(lastName);
        entry.address.setPersonMail(mail);
        try (Connection c = project.getDbConnection()) {
            ContactsPlugin.getDbContactsExtension().getContactsHandler().saveGroup(c, group);
            entry.groupId = group.id;
            ContactsPlugin.getDbContactsExtension().getContactsHandler().saveEntry(c, entry);
        }
        return entry;
    }


    /**
     * An empty invokeAndWait returns only after every event queued before it has run, so results
     * that background loads hand to the event thread are in place afterwards. It must be called
     * off the event thread, where invokeAndWait throws.
     */
    private static void flushEvents() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
        });
    }

    @Test
    void activityIsRecordedForAContactEditedListedAndRemoved() throws Exception {
        final DbContactsEntry contact = contact("Muster", "muster@example.org");
        final DbCrmActivity activity = new DbCrmActivity();
        activity.subject = "Call about the flat";
        activity.type = DbCrmActivity.Type.PHONE;
        activity.direction = DbCrmActivity.Direction.OUT;
        activity.status = DbCrmActivity.Status.PLANNED;
        activity.begin = new Date();
        try (Connection c = project.getDbConnection()) {
            activities.saveActivity(c, activity);
            // The contact link needs the generated activity id, so it is written only after
            // saveActivity.
            activities.saveActivityContactEntry(c, activity.id, contact.id);
            assertTrue(activity.id > 0);

            // edited as the form saves it: the stored activity with its addresses, changed and saved again
            final DbCrmActivity stored = activities.getActivity(c, activity.id);
            // The contact ids are loaded by a separate call; getActivity alone is not relied on
            // for them.
            activities.loadContactEntries(c, stored);
            assertEquals(List.of(contact.id), stored.contactEntryIds);
            stored.status = DbCrmActivity.Status.FINISHED;
            stored.notes = "Visit on Monday.";
            activities.saveActivity(c, stored);
            // Saving an activity that already has an id updates it, so the id stays the same.
            assertEquals(activity.id, stored.id);
            assertEquals(DbCrmActivity.Status.FINISHED, activities.getActivity(c, activity.id).status);
            assertEquals("Visit on Monday.", activities.getActivity(c, activity.id).notes);

            // listed in the table of activities and in the tab of the contact
            final CrmActivityTablePanel table = CrmActivityTablePanel.createTab(DbCrmActivity.Type.PHONE);
            // The load runs on the test thread with the test's connection; its rows are checked
            // only after flushEvents, because the table is filled on the event thread.
            table.doLoadInBackground(c);
            flushEvents();
            final CrmActivityTable<?> rows = find(table, CrmActivityTable.class).get(0);
            assertTrue(rows.getRowForActivityId(activity.id) >= 0);
            final CrmContactsEntryActivitiesPanel tab = new CrmContactsEntryActivitiesPanel();
            tab.load(contact);
            tab.doLoadInBackground(c);
            flushEvents();
            assertEquals(activity.id, find(tab, CrmActivityTable.class).get(0).getActivityIdAt(0));
            // refreshed twice before the event thread got to the first result: still listed once
            final CountDownLatch busy = new CountDownLatch(1);
            SwingUtilities.invokeLater(() -> {
                try {
                    busy.await();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
            });
            tab.doLoadInBackground(c);
            tab.doLoadInBackground(c);
            busy.countDown();
            flushEvents();
            assertEquals(1, find(tab, CrmActivityTable.class).get(0).getRowCount());

            // removed
            activities.removeActivity(c, activity.id);
            assertNull(activities.getActivity(c, activity.id));
            // The contact has no activity ids left, so removing the activity also removes its link
            // to the contact.
            assertEquals(0, activities.getActivityIds(c, contact.id).length);
        }
    }

    @Test
    void activityWithoutTypeOrWithEndBeforeBeginIsRefusedByTheForm() throws Exception {
        final CrmActivityViewPanel form = CrmActivityViewPanel.createTab();
        // The form counts as valid only when every one of its tabs reports itself valid.
        final java.util.function.BooleanSupplier valid = () -> java.util.Arrays.stream(form.getTabs())
                .allMatch(com.jallalio.openestate.tool.gui.AbstractMainViewTab::isTabValid);
        // The subject is the first plain text field; date-time fields are also JTextFields, so
        // they are filtered out.
        final JTextField subject = find(form, JTextField.class).stream()
                .filter(f -> !(f instanceof DefaultDateTimeField)).findFirst().get();
        subject.setText("Meeting at the office");
        assertFalse(valid.getAsBoolean(), "no type");

        // The form holds several combo boxes; the type box is the one whose renderer is the
        // activity type renderer.
        final JComboBox<?> type = find(form, JComboBox.class).stream()
                .filter(b -> b.getRenderer() instanceof CrmPluginUtils.ActivityTypeRenderer).findFirst().get();
        type.setSelectedItem(DbCrmActivity.Type.MEETING);
        assertTrue(valid.getAsBoolean());

        final List<DefaultDateTimeField> dates = find(form, DefaultDateTimeField.class);
        // The second date field is taken as the end and set one day before the first. For example,
        // a begin of 10:00 on the 5th gives an end of 10:00 on the 4th.
        dates.get(1).setValue(DateUtils.addDays(dates.get(0).getValueAsDate(), -1));
        assertFalse(valid.getAsBoolean(), "end before begin");
    }

    @Test
    void meetingsAreListedAfterADirectionWasChosen() throws Exception {
        // The helper saves a MEETING that has no direction, so the filter check below covers an
        // activity without a direction.
        final DbCrmActivity meeting = activity("Meeting at the office");
        final CrmActivityTablePanel table = CrmActivityTablePanel.createTab();
        try (Connection c = project.getDbConnection()) {
            table.doLoadInBackground(c);
        }
        flushEvents();
        final CrmActivityTable<?> rows = find(table, CrmActivityTable.class).get(0);
        // Both filters are set on the event thread in one go, as a user would set them.
        SwingUtilities.invokeAndWait(() -> {
            find(table, JComboBox.class).stream()
                    .filter(b -> b.getRenderer() instanceof CrmPluginUtils.ActivityDirectionRenderer)
                    .findFirst().get().setSelectedItem(DbCrmActivity.Direction.OUT);
            find(table, JComboBox.class).stream()
                    .filter(b -> b.getRenderer() instanceof CrmPluginUtils.ActivityTypeRenderer)
                    .findFirst().get().setSelectedItem(DbCrmActivity.Type.MEETING);
        });
        // convertRowIndexToView gives -1 for a row hidden by the filter, so a value of 0 or more
        // means the meeting is still shown.
        assertTrue(rows.convertRowIndexToView(rows.getRowForActivityId(meeting.id)) >= 0);
        try (Connection c = project.getDbConnection()) {
            activities.removeActivity(c, meeting.id);
        }
    }

    @Test
    void marketingActionWithFeedbackIsKept() throws Exception {
        final DbContactsEntry contact = contact("Beispiel", "beispiel@example.org");
        // A new, unsaved marketing action with no parent window.
        final CrmMarketingDialog dialog = new CrmMarketingDialog(null, new DbCrmMarketing());
        // Submitting refuses an empty title, so nothing is saved yet.
        assertFalse(dialog.doSubmit(), "a marketing action without title");
        dialog.titleField.setText("Spring newsletter");
        assertTrue(dialog.doSubmit());
        final DbCrmMarketing marketing = dialog.getMarketing();
        assertTrue(marketing.id > 0);

        // the feedback of the contact, given in the CRM tab of the address form and saved with the address
        final ContactsEntryViewPanel addressForm = ContactsEntryViewPanel.createTab(contact.id);
        // The CRM marketing tab is one of the components of the address form.
        final CrmContactsEntryMarketingsPanel tab = find(addressForm, CrmContactsEntryMarketingsPanel.class).get(0);
        button(tab, "New assignment").doClick();
        final CrmMarketingRelationPanel form = find(tab, CrmMarketingRelationPanel.class).get(0);
        final JComboBox<?> marketings = find(form, JComboBox.class).get(0);
        // Selects the saved marketing action by id; the loop does not stop early, so the last
        // match wins, and ids are unique.
        for (int i = 0; i < marketings.getItemCount(); i++) {
            if (((DbCrmMarketing) marketings.getItemAt(i)).id == marketing.id) marketings.setSelectedIndex(i);
        }
        // Turns on the first check box of the relation form, which the isPositive check below
        // reads back as the contact's feedback.
        find(form, JCheckBox.class).get(0).setSelected(true);
        button(form, "Submit").doClick();
        // The assignment reaches the database only when the address form is submitted.
        assertTrue(addressForm.submit());
        // A fresh address form is opened to read back what was stored; until waits for its tab to
        // finish loading.
        final CrmMarketingTable<?> rows = find(find(ContactsEntryViewPanel.createTab(contact.id),
                CrmContactsEntryMarketingsPanel.class).get(0), CrmMarketingTable.class).get(0);
        assertTrue(until(() -> rows.getRowCount() == 1));
        assertEquals(marketing.id, rows.getMarketingIdAt(0));
        try (Connection c = project.getDbConnection()) {
            final DbCrmMarketing[] kept = CrmPlugin.getDbCrmExtension().getCrmMarketingHandler()
                    .getMarketingsForContact(c, contact.id);
            assertEquals(1, kept.length);
            CrmPlugin.getDbCrmExtension().getCrmMarketingHandler().loadFeedbacks(c, kept);
            // The loaded feedbacks are kept per contact id.
            assertTrue(kept[0].feedback.get(contact.id).isPositive);

            // the running marketing action shows in the sidebar
            final TreeModel model = CrmFrameSidebarExtension.createTreeModel(project, c,
                    CrmPlugin.getDbCrmExtension().getCrmMarketingHandler());
            assertTrue(contains((DefaultMutableTreeNode) model.getRoot(), marketing.id));
        }
    }

    /**
     * Depth-first search of the sidebar tree for a node that carries the given marketing id. Nodes
     * of another class, or without a marketing action, are only searched through. The method
     * returns false when no node in the whole subtree matches.
     */
    private static boolean contains(DefaultMutableTreeNode node, long marketingId) {
        if (node instanceof CrmFrameSidebarExtension.TreeNode
                && ((CrmFrameSidebarExtension.TreeNode) node).getMarketing() != null
                && ((CrmFrameSidebarExtension.TreeNode) node).getMarketing().id == marketingId) return true;
        for (int i = 0; i < node.getChildCount(); i++) {
            if (contains((DefaultMutableTreeNode) node.getChildAt(i), marketingId)) return true;
        }
        return false;
    }

    @Test
    void sentMailIsArchivedAsActivityAndLinkedOnBothSides() throws Exception {
        // Two mailboxes on the local server: the sender's login is used by the IMAP reader, and
        // the customer is the recipient.
        servers.setUser("sender@" + HOST, "sender", "secret");
        servers.setUser("customer@" + HOST, "customer", "secret");
        final DbMailAccount account = new DbMailAccount();
        account.name = "sender";
        account.setSenderFromMail("sender@" + HOST);
        account.setSenderFromName("Sender");
        final SmtpWriter writer = new SmtpWriter();
        writer.setHost(HOST);
        writer.setPort(servers.getSmtp().getPort());
        account.setWriter(writer);
        final ImapReader reader = new ImapReader();
        reader.setHost(HOST);
        reader.setPort(servers.getImap().getPort());
        reader.setAuthUser("sender");
        reader.setAuthPass("secret".toCharArray());
        account.setReader(reader);
        // the option of the account: archive sent mails in the CRM
        CrmMailsUtils.setCrmStoreAfterTransport(account, true);
        final DbMailMessage message;
        try (Connection c = project.getDbConnection()) {
            MailPlugin.getDbMailExtension().getAccountHandler().saveAccount(c, account);
            // Local accounts are loaded before remote ones; after that, getRemoteAccount finds the
            // saved account by its id.
            MailPlugin.getMailHandler().loadAccounts(project, c);
            MailPlugin.getMailHandler().loadRemoteAccounts(project, c);
            final DbMailAccount sending = MailPlugin.getMailHandler().getRemoteAccount(account.id);
            final SimpleEmail email = new SimpleEmail();
            email.setMailSession(sending.buildWriterSession());
            email.setFrom(sending.getSenderFromMail(), sending.getSenderFromName());
            email.addTo("customer@" + HOST);
            email.setSubject("Your request");
            email.setMsg("Thank you for your request.");
            // sent as the mail form sends it, then handed to the editor's extensions for the outbox
            message = MailPlugin.getMailHandler().sendMessage(project, c, email, account.id, true);
            // Waits up to 5000 ms until the server has received one mail.
            assertTrue(servers.waitForIncomingEmail(5000, 1));
            MailEditorCrmExtension extension = null;
            // The CRM extension is picked out of the registered mail editor extensions; if several
            // matched, the last would be kept.
            for (MailEditorExtension e : MailPluginUtils.getMailEditorExtensions()) {
                if (e instanceof MailEditorCrmExtension) extension = (MailEditorCrmExtension) e;
            }
            assertNotNull(extension, "the CRM joins the mail editor");
            // The account is selected before saving, as the editor does once the sender is known.
            extension.selectAccount(sending);
            // Saved with an empty recipient map in OUTBOX mode; this is where the CRM extension
            // archives the sent mail.
            extension.saveMessage(c, message, Collections.<MailEditor.RecipientType, List<MailEditor.Address>>emptyMap(),
                    MailEditor.SaveMode.OUTBOX);

            // the mail side: the mail is archived and assigned to an activity
            final DbCrmActivityMailMessage relation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id);
            assertNotNull(relation);
            assertTrue(MailPlugin.getDbMailExtension().getMessageHandler().getMessage(c, message.id).isArchived);
            final DbCrmActivity activity = activities.getActivity(c, relation.crmActivityId);
            assertEquals(DbCrmActivity.Type.EMAIL, activity.type);
            assertEquals(DbCrmActivity.Direction.OUT, activity.direction);
            assertTrue(activity.fixed);

            // the activity side: the form of the activity, as "show in CRM" opens it, shows the mail
            final CrmActivityViewPanel form = openActivityForm(activity.id);
            // Polled, because the activity form fills its tabs in the background.
            assertTrue(until(() -> find(form, JLabel.class).stream()
                    .anyMatch(l -> l.getText() != null && l.getText().contains("Your request"))));

            // a mail is archived only once
            extension.saveMessage(c, message, Collections.<MailEditor.RecipientType, List<MailEditor.Address>>emptyMap(),
                    MailEditor.SaveMode.OUTBOX);
            assertEquals(1, CrmMailsUtils.getCrmMailsHandler().getRelationsForActivity(c, activity.id).length);
            // Counts the e-mail activities of the whole project, so this holds only while the
            // other tests remove theirs.
            assertEquals(1, java.util.Arrays.stream(activities.getActivities(c))
                    .filter(a -> DbCrmActivity.Type.EMAIL.equals(a.type)).count());
        }
    }

    /**
     * Polls isLoading every 20 ms for up to ten seconds, then flushes queued events. It does not
     * fail on timeout; the assertions after it do.
     */
    private static void await(com.jallalio.openestate.tool.gui.AbstractMainTab tab) throws Exception {
        final long end = System.currentTimeMillis() + 10000;
        while (tab.isLoading() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        flushEvents();
    }

    @Test
    void mailArchivedAsActivityShowsTheCrmActionsInTableAndViewer() throws Exception {
        final MailHandler mails = MailPlugin.getMailHandler();
        final DbMailMessage message;
        final DbMailFolder inbox;
        try (Connection c = project.getDbConnection()) {
            // The accounts must be loaded before the local private account and its inbox can be
            // looked up.
            mails.loadAccounts(project, c);
            inbox = MailPlugin.getDbMailExtension().getMessageHandler()
                    .getSpecialFolder(c, mails.getLocalPrivateAccount().id, DbMailFolder.SpecialType.INBOX);
            // The message is only built and stored, never sent, so a session with empty properties
            // is enough.
            final MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
            mime.setFrom(new InternetAddress("interested@example.org"));
            mime.setSubject("Viewing of the flat");
            mime.setSentDate(new Date());
            mime.setText("When can I see the flat?");
            message = mails.addMessage(project, c, mime, inbox);
            // archived as an activity, as "save into CRM" does it after the contact was chosen
            assertNotNull(CrmMailsUtils.addCrmActivityMailMessage(c, message, null));
        }

        // the table of the folder: the CRM menu of the selected mail offers its activity; it stays archived
        final MailTablePanel table = MailTablePanel.createTab(inbox);
        table.doRefresh();
        await(table);
        final JXTable rows = find(table, JXTable.class).get(0);
        // Selects the mail's row and builds the popup's CRM menu for it.
        final JMenu crm = crmMenu(rows, message.subject);
        final JPopupMenu popup = rows.getComponentPopupMenu();
        assertEquals("Show in CRM", crm.getItem(0).getText());
        // A mail linked to an activity cannot be taken out of the archive, in the table's logic or
        // in its menu item.
        assertFalse(table.canUnarchiveMessage(message.id));
        assertFalse(find(popup, javax.swing.JMenuItem.class).stream()
                .filter(i -> "Remove from archive".equals(i.getText())).findFirst().get().isEnabled());

        // the mail in a tab of its own: the viewer shows the CRM button of its activity; it stays archived
        final MailViewPanel view = MailViewPanel.createTab(message);
        view.loadInBackground(project.getDbDriver());
        await(view);
        // Exactly one split button, the CRM button of the linked activity.
        assertEquals(1, find(view, JSplitButton.class).size());
        assertFalse(find(view, MailViewer.class).get(0).canUnarchiveMessage());

        // the activity goes again, as "remove from CRM" does it, so the other tests count only their own
        try (Connection c = project.getDbConnection()) {
            // The relation is removed before its activity.
            final DbCrmActivityMailMessage relation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id);
            CrmMailsUtils.getCrmMailsHandler().removeRelation(c, relation);
            activities.removeActivity(c, relation.crmActivityId);
        }
    }

    @Test
    void activityIsLinkedToACalendarEntryOnBothSides() throws Exception {
        final DbCalendarGroup group = new DbCalendarGroup();
        group.name = "Termine";
        group.type = DbCalendarGroup.Type.LOCAL;
        // A one-hour event starting now.
        final DbCalendarEntry entry = DbCalendarEntry.create(DbCalendarEntry.Type.VEVENT);
        entry.title = "Viewing";
        entry.setBeginTime(new Date());
        entry.setEndTime(DateUtils.addHours(new Date(), 1));
        final DbCrmActivity activity = new DbCrmActivity();
        activity.subject = "Viewing of the flat";
        activity.type = DbCrmActivity.Type.MEETING;
        activity.status = DbCrmActivity.Status.PLANNED;
        activity.begin = new Date();
        try (Connection c = project.getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, group);
            entry.groupId = group.id;
            entry.updateIcalFieldFromComponent();
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveEntry(c, entry);
            activities.saveActivity(c, activity);

            // assigned in the tab of the activity form
            final CrmActivityCalendarTab tab = new CrmActivityCalendarTab();
            tab.load(activity);
            // Assigning with a connection writes the link to the database at once, unlike the form
            // tabs, which store on submit.
            tab.assign(c, entry.id);
            assertEquals(entry.id, tab.getCalendarEntries().get(0).id);
            // and listed there, when the form of the activity is opened again
            final CrmActivityCalendarTab formTab = find(openActivityForm(activity.id), CrmActivityCalendarTab.class).get(0);
            // The reopened form loads its calendar tab in the background, so the entries are
            // polled.
            assertTrue(until(() -> !formTab.getCalendarEntries().isEmpty()));
            assertEquals(entry.id, formTab.getCalendarEntries().get(0).id);

            // the calendar side: the activities of the calendar entry
            final DbCrmActivityCalendarEntry[] relations = CrmCalendarUtils.getCrmCalendarHandler()
                    .getActivityCalendarEntries(c, 0L, entry.id);
            assertEquals(1, relations.length);
            assertEquals(activity.id, relations[0].crmActivityId);

            // the assignment goes with the activity
            activities.removeActivity(c, activity.id);
            // Removing the activity also removes its calendar links.
            assertEquals(0, CrmCalendarUtils.getCrmCalendarHandler().getActivityCalendarEntries(c, 0L, entry.id).length);
        }
    }

    @Test
    void activityAssignedInTheCrmTabOfACalendarEntryIsKeptWithTheEntry() throws Exception {
        final DbCalendarGroup group = new DbCalendarGroup();
        group.name = "Besichtigungen";
        group.type = DbCalendarGroup.Type.LOCAL;
        final DbCrmActivity activity = activity("Second viewing of the flat");
        try (Connection c = project.getDbConnection()) {
            CalendarPlugin.getDbCalendarExtension().getCalendarHandler().saveGroup(c, group);
        }

        // a new entry in the form of the calendar, the activity assigned in its CRM tab, the form submitted
        final DbCalendarEntry entry = DbCalendarEntry.create(DbCalendarEntry.Type.VEVENT);
        entry.groupId = group.id;
        final CalendarEntryDialog dialog = new CalendarEntryDialog(null, entry, new DbCalendarGroup[]{group});
        // The activity is assigned before the entry has an id; the link is stored only when the
        // dialog is submitted.
        assign(find(dialog.getContentPane(), CrmCalendarEntryActivitiesPanel.class).get(0), activity.id);
        find(dialog.getContentPane(), JTextField.class).get(0).setText("Second viewing");
        final List<JButton> submits = find(dialog.getContentPane(), JButton.class);
        // The CRM tab's relation form also has a Submit button, so the last button labelled Submit
        // is clicked.
        submits.stream().filter(b -> "Submit".equals(b.getText())).reduce((a, b) -> b).get().doClick();
        // Submitting saves the entry and gives it an id.
        assertTrue(entry.id > 0);

        // the form of the entry, as "edit entry" opens it, lists the activity in its CRM tab
        final CalendarEntryDialog reopened = new CalendarEntryDialog(null, entry, new DbCalendarGroup[]{group});
        final CrmActivityTable<?> rows = find(find(reopened.getContentPane(), CrmCalendarEntryActivitiesPanel.class).get(0),
                CrmActivityTable.class).get(0);
        // The reopened dialog loads its CRM tab in the background, so the row count is polled.
        assertTrue(until(() -> rows.getRowCount() == 1));
        assertEquals(activity.id, rows.getActivityIdAt(0));
        reopened.dispose();
        try (Connection c = project.getDbConnection()) {
            activities.removeActivity(c, activity.id);
        }
    }

    @Test
    void activitiesAssignedInTheCrmTabOfAnAddressAreKeptWithTheAddress() throws Exception {
        final DbContactsEntry contact = contact("Tabbert", "tabbert@example.org");
        final DbCrmActivity first = activity("Meeting about the house");
        final DbCrmActivity second = activity("Meeting at the notary");

        // both assigned in the CRM tab of the address form, the address saved
        final ContactsEntryViewPanel form = ContactsEntryViewPanel.createTab(contact.id);
        final CrmContactsEntryActivitiesPanel tab = find(form, CrmContactsEntryActivitiesPanel.class).get(0);
        // Both assignments stay in the form until it is submitted.
        assign(tab, first.id);
        assign(tab, second.id);
        assertTrue(form.submit());

        // the address opened again lists both; one is removed by the delete key, the address saved
        final ContactsEntryViewPanel reopened = ContactsEntryViewPanel.createTab(contact.id);
        // Lets the reopened form finish filling its CRM tab before the rows are counted.
        flushEvents();
        final CrmActivityTable<?> rows = find(find(reopened, CrmContactsEntryActivitiesPanel.class).get(0),
                CrmActivityTable.class).get(0);
        assertEquals(2, rows.getRowCount());
        rows.setRowSelectionInterval(rows.getRowForActivityId(first.id), rows.getRowForActivityId(first.id));
        // The delete key event goes straight to the table's key listeners rather than through the
        // focus system, so the table needs no focus.
        final KeyEvent delete = new KeyEvent(rows, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : rows.getKeyListeners()) l.keyPressed(delete);
        assertTrue(reopened.submit());
        try (Connection c = project.getDbConnection()) {
            // Only the second activity is still linked after the reopened form was submitted.
            assertArrayEquals(new long[]{second.id}, activities.getActivityIds(c, contact.id));
            activities.removeActivity(c, first.id);
            activities.removeActivity(c, second.id);
        }
    }

    /**
     * A received mail of an address book entry, in the inbox of the user.
     */
    private static DbMailMessage receivedMail(String from, String subject) throws Exception {
        final MailHandler mails = MailPlugin.getMailHandler();
        try (Connection c = project.getDbConnection()) {
            mails.loadAccounts(project, c);
            final DbMailFolder inbox = MailPlugin.getDbMailExtension().getMessageHandler()
                    .getSpecialFolder(c, mails.getLocalPrivateAccount().id, DbMailFolder.SpecialType.INBOX);
            final MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
            // The stored message is given a Received header, as mail taken from a server carries.
            mime.addHeader("Received", "from mail.example.org by localhost");
            mime.setFrom(new InternetAddress(from));
            mime.setSubject(subject);
            mime.setSentDate(new Date());
            mime.setText("Is the flat still available?");
            return mails.addMessage(project, c, mime, inbox);
        }
    }

    @Test
    void mailIsSavedIntoAndRemovedFromTheCrmInTheViewer() throws Exception {
        final DbContactsEntry contact = contact("Leser", "leser@example.org");
        final DbMailMessage message = receivedMail("leser@example.org", "Flat in the old town");

        // "save into CRM" in the viewer of the mail, the address of the sender chosen in the dialog
        final MailViewPanel view = MailViewPanel.createTab(message);
        view.loadInBackground(project.getDbDriver());
        await(view);
        // invokeLater, because the click opens a modal dialog that would block the caller; the
        // test thread answers that dialog.
        SwingUtilities.invokeLater(button(view, "Save into CRM")::doClick);
        // Answers the dialog with the button that takes the sender's address.
        answerDialog("Use address");
        // The split button appears once the mail is linked to an activity.
        assertTrue(until(() -> !find(view, JSplitButton.class).isEmpty()));
        final DbCrmActivityMailMessage relation;
        try (Connection c = project.getDbConnection()) {
            relation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id);
            final DbCrmActivity activity = activities.getActivity(c, relation.crmActivityId);
            activities.loadContactEntries(c, activity);
            assertEquals(List.of(contact.id), activity.contactEntryIds);
        }

        // the mail opened again shows its activity; "remove from CRM" removes it
        final MailViewPanel reopened = MailViewPanel.createTab(message);
        reopened.loadInBackground(project.getDbDriver());
        await(reopened);
        final JPopupMenu menu = find(reopened, JSplitButton.class).get(0).getPopupMenu();
        // The item is clicked on the event thread, and the call waits until the click has run.
        SwingUtilities.invokeAndWait(find(menu, JMenuItem.class).stream()
                .filter(i -> "Remove from CRM".equals(i.getText())).findFirst().get()::doClick);
        assertTrue(until(() -> find(reopened, JSplitButton.class).isEmpty()));
        // After removal, the viewer offers exactly one "Save into CRM" button again.
        assertTrue(until(() -> find(reopened, JButton.class).stream().filter(b -> "Save into CRM".equals(b.getText())).count() == 1));
        try (Connection c = project.getDbConnection()) {
            assertNull(CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id));
            // Removing the mail from the CRM also deletes the activity that was made for it.
            assertNull(activities.getActivity(c, relation.crmActivityId));
        }
    }

    @Test
    void mailSavedIntoTheCrmWithNoAddressBecomesAnActivityAndCloseMakesNothing() throws Exception {
        final DbMailMessage message = receivedMail("stranger@example.org", "Flat by the river");
        final MailViewPanel view = MailViewPanel.createTab(message);
        view.loadInBackground(project.getDbDriver());
        await(view);

        // "save into CRM", the dialog closed by its window's close button: nothing is made
        SwingUtilities.invokeLater(button(view, "Save into CRM")::doClick);
        // Waits for the dialog to show, then sends it WINDOW_CLOSING on the event thread, as the
        // close button of its window does.
        assertTrue(until(() -> java.util.Arrays.stream(Window.getWindows())
                .anyMatch(w -> w instanceof JDialog && w.isShowing())));
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) SwingUtilities.invokeAndWait(() ->
                    w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        }
        // The button becomes usable again once the dialog is gone.
        assertTrue(until(() -> button(view, "Save into CRM").isEnabled()));
        try (Connection c = project.getDbConnection()) {
            assertNull(CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id));
        }

        // "save into CRM" with "no address", the default for an unknown sender: an e-mail activity without address
        SwingUtilities.invokeLater(button(view, "Save into CRM")::doClick);
        answerDialog("Use address");
        assertTrue(until(() -> !find(view, JSplitButton.class).isEmpty()));
        // Trimmed, as the button text may carry padding.
        assertEquals("Show in CRM", find(view, JSplitButton.class).get(0).getText().trim());
        try (Connection c = project.getDbConnection()) {
            final DbCrmActivityMailMessage relation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id);
            final DbCrmActivity activity = activities.getActivity(c, relation.crmActivityId);
            activities.loadContactEntries(c, activity);
            assertEquals(DbCrmActivity.Type.EMAIL, activity.type);
            assertTrue(activity.contactEntryIds.isEmpty());
            // the activity goes again, so the other tests count only their own
            CrmMailsUtils.getCrmMailsHandler().removeRelation(c, relation);
            activities.removeActivity(c, relation.crmActivityId);
        }
    }

    /**
     * The CRM menu in the actions of a mail of a mail table, as a right click on its row shows it.
     */
    private static JMenu crmMenu(JXTable rows, String subject) throws Exception {
        // Selects every row in which any cell equals the subject; each match replaces the
        // selection, so the last one stays selected. Calling popupMenuWillBecomeVisible on all
        // listeners then builds the menu for that selection without showing the popup. The first
        // JMenu found in the popup is returned as the CRM menu.
        final JPopupMenu popup = rows.getComponentPopupMenu();
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < rows.getRowCount(); r++) {
                for (int col = 0; col < rows.getColumnCount(); col++) {
                    if (subject.equals(rows.getValueAt(r, col))) rows.setRowSelectionInterval(r, r);
                }
            }
            for (PopupMenuListener l : popup.getPopupMenuListeners()) l.popupMenuWillBecomeVisible(new PopupMenuEvent(popup));
        });
        return find(popup, JMenu.class).get(0);
    }

    /**
     * Returns the first item of the menu with exactly this text; it throws NoSuchElementException
     * when there is none.
     */
    private static JMenuItem item(JMenu menu, String text) {
        return java.util.Arrays.stream(menu.getMenuComponents()).filter(i -> i instanceof JMenuItem
                && text.equals(((JMenuItem) i).getText())).map(JMenuItem.class::cast).findFirst().get();
    }

    @Test
    void mailIsSavedIntoAndRemovedFromTheCrmInTheTable() throws Exception {
        final DbContactsEntry contact = contact("Mieter", "mieter@example.org");
        final DbMailMessage message = receivedMail("mieter@example.org", "Rent of the flat");
        final MailTablePanel table = MailTablePanel.createTab(MailPlugin.getMailHandler().getFolder(message.folderId));
        table.doRefresh();
        await(table);
        final JXTable rows = find(table, JXTable.class).get(0);

        // "save into CRM" in the CRM menu of the mail, the address of the sender chosen in the dialog
        SwingUtilities.invokeLater(item(crmMenu(rows, message.subject), "Save into CRM")::doClick);
        answerDialog("Use address");
        // A second dialog follows the choice of address and is confirmed.
        answerDialog("OK");
        final DbCrmActivityMailMessage relation;
        try (Connection c = project.getDbConnection()) {
            relation = CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id);
            final DbCrmActivity activity = activities.getActivity(c, relation.crmActivityId);
            activities.loadContactEntries(c, activity);
            assertEquals(List.of(contact.id), activity.contactEntryIds);
        }

        // the menu shows the activity now; "remove from CRM" removes it
        final JMenu menu = crmMenu(rows, message.subject);
        assertEquals("Show in CRM", ((JMenuItem) menu.getMenuComponent(0)).getText());
        SwingUtilities.invokeLater(item(menu, "Remove from CRM")::doClick);
        // Confirms the removal.
        answerDialog("OK");
        try (Connection c = project.getDbConnection()) {
            assertNull(CrmMailsUtils.getCrmMailsHandler().getRelationForMessage(c, message.id));
            assertNull(activities.getActivity(c, relation.crmActivityId));
        }
        // Once unlinked, the menu offers "Save into CRM" again.
        assertTrue(item(crmMenu(rows, message.subject), "Save into CRM").isEnabled());
    }

    /**
     * Set the language of the program's messages, as the program sets the language chosen by the user.
     */
    private static void language(Locale locale) {
        // Sets both the JVM default and the default of the translation manager, so every message
        // lookup uses the new locale.
        Locale.setDefault(locale);
        I18nManager.getInstance().setDefaultLocale(locale);
    }

    @Test
    void crmTextsAreShownInTheLanguageOfTheProgram() {
        // the CRM and its add-ons to the other plugins translate from their own bundles
        final Locale before = Locale.getDefault();
        try {
            language(new Locale("es"));
            assertEquals("Actividades", new CrmContactsEntryActivitiesPanel().getTabTitle());
            language(Locale.GERMAN);
            assertEquals("Aktivit\u00e4ten", new CrmCalendarEntryActivitiesPanel().getTabTitle());
            language(Locale.ENGLISH);
            assertEquals("Activities", new CrmCalendarEntryActivitiesPanel().getTabTitle());
        } finally {
            language(before);
        }
    }

    /**
     * Open the form of an activity, as the program does it for "show activity" and "show in CRM"; the form loads its
     * tabs in the background then.
     */
    private static CrmActivityViewPanel openActivityForm(long activityId) throws Exception {
        // The task runs through the program's task runner; get waits up to ten seconds and throws
        // on timeout.
        final CrmActivityViewTask task = new CrmActivityViewTask(project.getDbDriver(), activityId);
        ImmoToolEnvironment.executeTask(task);
        return task.get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * Wait for the screens, until a condition holds.
     */
    private static boolean until(java.util.function.BooleanSupplier condition) throws Exception {
        // Checks the condition, flushes events and sleeps 20 ms, for up to ten seconds. It returns
        // the last check, so the caller's assertion fails if the condition never held.
        final long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            flushEvents();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Saves a planned MEETING that starts now, with no direction and no contact; the returned
     * activity carries its new id.
     */
    private static DbCrmActivity activity(String subject) throws Exception {
        final DbCrmActivity activity = new DbCrmActivity();
        activity.subject = subject;
        activity.type = DbCrmActivity.Type.MEETING;
        activity.status = DbCrmActivity.Status.PLANNED;
        activity.begin = new Date();
        try (Connection c = project.getDbConnection()) {
            activities.saveActivity(c, activity);
        }
        return activity;
    }

    private static JButton button(Container container, String text) {
        // First button in the container with exactly this text; it throws NoSuchElementException
        // when there is none.
        return find(container, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    /**
     * Assign an activity in a CRM tab of another plugin's form, as the user does it: "new assignment", the activity
     * chosen in the form below the table, "submit".
     */
    private static void assign(Container tab, long activityId) {
        // Opens the relation form below the table.
        button(tab, "New assignment").doClick();
        final CrmActivityRelationPanel form = find(tab, CrmActivityRelationPanel.class).get(0);
        final JComboBox<?> choice = find(form, JComboBox.class).get(0);
        // Selects the activity by id; the loop does not stop early, and ids are unique.
        for (int i = 0; i < choice.getItemCount(); i++) {
            if (((DbCrmActivity) choice.getItemAt(i)).id == activityId) choice.setSelectedIndex(i);
        }
        // Submits the relation form; the link is stored only when the outer form is submitted.
        button(form, "Submit").doClick();
    }

    /**
     * Click a button of the next dialog, that the program shows, once it is shown.
     */
    private static void answerDialog(String buttonText) throws Exception {
        // Polls all windows every 20 ms for up to ten seconds. The first showing JDialog found is
        // answered, even one that lacks the button, in which case the lookup throws. The click
        // runs on the event thread and is waited for. An AssertionError is thrown if no dialog
        // shows in time.
        final long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    final JButton b = button(((JDialog) window).getContentPane(), buttonText);
                    SwingUtilities.invokeAndWait(b::doClick);
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog with " + buttonText);
    }
}
