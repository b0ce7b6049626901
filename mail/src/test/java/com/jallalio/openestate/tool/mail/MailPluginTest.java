/*
 * Runs the mail plugin's handlers against GreenMail SMTP, IMAP and POP3 servers and a project in a
 * file HSQLDB. All tests share state set up once in start: the plugin environment under a
 * temporary home, the servers, the project and the handler objects. Each test creates its own
 * GreenMail user, so the tests share the servers but not mailboxes. The helpers savedAccount and
 * account store an account as the program would; mail builds a message with a text body and a PDF
 * attachment. The helpers attachment, content and subjects read results back from the database
 * through DbMailMessageHandler. A typical test delivers mail, calls a MailHandler method, then
 * checks the database and, where it matters, the server directly.
 */
package com.jallalio.openestate.tool.mail;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.i18n.DE;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.io.ImapIdleStore;
import com.jallalio.openestate.tool.mail.io.ImapReader;
import com.jallalio.openestate.tool.mail.io.Pop3Reader;
import com.jallalio.openestate.tool.mail.io.SmtpWriter;
import com.jallalio.openestate.tool.mail.utils.MailImportTask;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.activation.DataHandler;
import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import org.apache.commons.mail.SimpleEmail;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the mail plugin in a project kept in a file HSQLDB, against mail servers (GreenMail)
 * started on this machine.
 */
class MailPluginTest {

    /**
     * Host of the mail servers; a setting that points at this machine.
     */
    private static final String HOST = System.getProperty("mail.test.host", "localhost");

    /**
     * Fourteen ASCII bytes used as the PDF attachment. Downloads are compared with them byte by
     * byte, and the viewer test expects them listed as "offer.pdf (14 bytes)".
     */
    private static final byte[] ATTACHMENT = "%PDF-1.4 offer".getBytes(StandardCharsets.US_ASCII);

    /**
     * Being static, one directory serves all tests in the class; JUnit creates it before start
     * runs and removes it after stop.
     */
    @TempDir
    static Path home;

    /**
     * Set once in start and used by every test. The tests share these objects, so what one test
     * stores stays visible to later ones.
     */
    private static GreenMail servers;
    private static ImmoToolProject project;
    private static MailHandler handler;
    private static DbMailMessageHandler messages;

    @BeforeAll
    static void start() throws Exception {
        // Runs first, before the project is created and before any MailPlugin lookup below.
        ImmoToolTestPlugins.start(home);
        // Port 0 with dynamicPort lets each server bind a free port; accounts and raw connections
        // read the real port from servers.getSmtp(), getImap() and getPop3().
        servers = new GreenMail(new ServerSetup[]{
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_IMAP).dynamicPort(),
                new ServerSetup(0, HOST, ServerSetup.PROTOCOL_POP3).dynamicPort()});
        servers.start();
        project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Mail");
        handler = MailPlugin.getMailHandler();
        messages = MailPlugin.getDbMailExtension().getMessageHandler();
    }

    @AfterAll
    static void stop() throws Exception {
        // The project is closed before the servers stop.
        project.close();
        servers.stop();
    }

    /**
     * Each call opens a new connection; callers close it with try-with-resources.
     */
    private static Connection connection() throws Exception {
        return project.getDbConnection();
    }

    /**
     * Set up an account as the account dialog saves it and connect the accounts as the program does.
     */
    private static DbMailAccount account(String user, String password, boolean imap) throws Exception {
        // loadAccounts runs before loadRemoteAccounts. The returned object is the one the handler
        // now holds for account.id, not the one just saved.
        final DbMailAccount account = savedAccount(user, password, imap);
        try (Connection c = connection()) {
            handler.loadAccounts(project, c);
            handler.loadRemoteAccounts(project, c);
        }
        return handler.getRemoteAccount(account.id);
    }

    /**
     * Set up an account as the account dialog saves it.
     */
    private static DbMailAccount savedAccount(String user, String password, boolean imap) throws Exception {
        final DbMailAccount account = new DbMailAccount();
        // The suffix tells the IMAP and POP3 accounts of one user apart by name.
        account.name = user + (imap ? " (IMAP)" : " (POP3)");
        // The sender address user@HOST matches the GreenMail user that the tests create under the
        // same login.
        account.setSenderFromMail(user + "@" + HOST);
        account.setSenderFromName(user);
        // The writer gets host and port only; SMTP authentication is set only in the
        // POP-before-SMTP test.
        final SmtpWriter writer = new SmtpWriter();
        writer.setHost(HOST);
        writer.setPort(servers.getSmtp().getPort());
        account.setWriter(writer);
        // The reader protocol decides which GreenMail port is used. Both readers log in with user
        // and password, so a password the server does not know surfaces when mail is fetched.
        if (imap) {
            final ImapReader reader = new ImapReader();
            reader.setHost(HOST);
            reader.setPort(servers.getImap().getPort());
            reader.setAuthUser(user);
            reader.setAuthPass(password.toCharArray());
            account.setReader(reader);
        } else {
            final Pop3Reader reader = new Pop3Reader();
            reader.setHost(HOST);
            reader.setPort(servers.getPop3().getPort());
            reader.setAuthUser(user);
            reader.setAuthPass(password.toCharArray());
            account.setReader(reader);
        }
        try (Connection c = connection()) {
            // After this save the callers use account.id to find the account again.
            MailPlugin.getDbMailExtension().getAccountHandler().saveAccount(c, account);
        }
        return account;
    }

    private static MimeMessage mail(GreenMailUser to, String subject, boolean receipt) throws Exception {
        // The session only carries the message while it is built; the message is never sent
        // through it here.
        final MimeMessage mime = new MimeMessage(Session.getInstance(new java.util.Properties()));
        mime.setFrom(new InternetAddress("customer@" + HOST, "Customer"));
        mime.setRecipient(Message.RecipientType.TO, new InternetAddress(to.getEmail()));
        mime.setSubject(subject);
        mime.setSentDate(new java.util.Date());
        // MailNotification.writeToHeader writes to a SimpleEmail. The anonymous subclass passes
        // each header on to the MimeMessage, so the receipt request ends up on mime. Checked
        // exceptions are wrapped because the override cannot throw them.
        if (receipt) {
            MailNotification.writeToHeader(new InternetAddress("customer@" + HOST), new SimpleEmail() {
                @Override
                public void addHeader(String name, String value) {
                    try {
                        mime.addHeader(name, value);
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            });
        }
        // Text part first, attachment second. The viewer test depends on this order for its part
        // list and for the text shown in the editor pane.
        final MimeBodyPart text = new MimeBodyPart();
        text.setText("Please find the offer attached.", "UTF-8");
        final MimeBodyPart file = new MimeBodyPart();
        file.setDataHandler(new DataHandler(new ByteArrayDataSource(ATTACHMENT, "application/pdf")));
        file.setFileName("offer.pdf");
        file.setDisposition(MimeBodyPart.ATTACHMENT);
        mime.setContent(new MimeMultipart(text, file));
        // saveChanges updates the headers, Message-ID included, before the message is delivered or
        // written to a file; the import test compares that Message-ID.
        mime.saveChanges();
        return mime;
    }

    private static DbMailPart attachment(Connection c, DbMailMessage message) throws Exception {
        // A null root part means the message content was never stored, which the message names.
        final DbMailPart root = messages.getPartOnRoot(c, message.id);
        assertNotNull(root, "the message was not downloaded");
        // With true, loadPartChildren loads the part tree so getAllSubParts can search it for the
        // file name.
        messages.loadPartChildren(c, root, true);
        for (DbMailPart part : root.getAllSubParts()) {
            if ("offer.pdf".equals(part.fileName)) {
                return part;
            }
        }
        // Reached only when no part carries the name offer.pdf.
        throw new AssertionError("no attachment");
    }

    private static byte[] content(Connection c, DbMailPart part) throws Exception {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // downloadPart writes the part's bytes into out and returns whether it did so; false fails
        // the test here.
        assertTrue(messages.downloadPart(c, part.id, out));
        return out.toByteArray();
    }

    private static List<String> subjects(Connection c, DbMailFolder folder) throws Exception {
        final List<String> result = new ArrayList<>();
        // Subjects come in the order getMessagesFromFolder returns the messages.
        for (DbMailMessage m : messages.getMessagesFromFolder(c, folder.id)) {
            result.add(m.subject);
        }
        return result;
    }

    @Test
    void mailIsFetchedOverImapWithItsAttachment() throws Exception {
        // Each test logs in as its own user, so this inbox holds only the mail delivered in this
        // test.
        final GreenMailUser user = servers.setUser("imap@" + HOST, "imap", "secret");
        final DbMailAccount account = account("imap", "secret", true);
        user.deliver(mail(user, "Offer over IMAP", false));
        try (Connection c = connection()) {
            // lookForNewMessages lists the new message in the account's inbox. Over IMAP the
            // attachment is not stored yet; it becomes readable only after loadRemoteMessage.
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            assertEquals(List.of("Offer over IMAP"), subjects(c, inbox));
            final DbMailMessage message = messages.getMessagesFromFolder(c, inbox.id)[0];
            handler.loadRemoteMessage(project, c, message, inbox);
            assertArrayEquals(ATTACHMENT, content(c, attachment(c, message)));
        }
    }

    @Test
    void attachedTextFileIsListedAndSavedWithItsContent() throws Exception {
        final GreenMailUser user = servers.setUser("text@" + HOST, "text", "secret");
        final DbMailAccount account = account("text", "secret", true);
        // mail already built a multipart with the PDF.
        final MimeMessage mime = mail(user, "Land register", false);
        // The text file is added as a third part after the PDF.
        final MimeBodyPart file = new MimeBodyPart();
        // Encoded as ISO-8859-1, the 19 characters of this text take 19 bytes, which the list
        // below shows as "(19 bytes)".
        file.setText("Grundbuch M\u00fcller 12", "ISO-8859-1");
        file.setFileName("land-register.txt");
        file.setDisposition(MimeBodyPart.ATTACHMENT);
        ((MimeMultipart) mime.getContent()).addBodyPart(file);
        // saveChanges runs again after the extra part is added, so the headers match the new
        // content before delivery.
        mime.saveChanges();
        user.deliver(mime);
        final MailViewer viewer = new MailViewer();
        try (Connection c = connection()) {
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            viewer.setMessage(messages.getMessagesFromFolder(c, inbox.id)[0]);
            // Loads the message on this thread. The empty invokeAndWait then returns only after
            // every event queued on the Swing thread before it has run, so the viewer's components
            // are filled before they are inspected.
            viewer.doLoadInBackground(c);
            SwingUtilities.invokeAndWait(() -> {
            });
            final JList<?> parts = find(viewer, JList.class).get(0);
            // The list shows only the attachments, not the text part, each with its size in bytes.
            assertEquals("[offer.pdf (14 bytes), land-register.txt (19 bytes)]", parts.getModel().toString());
            // saved as the viewer saves the chosen attachment
            final ByteArrayOutputStream saved = new ByteArrayOutputStream();
            // Element 1 is the text file; its part id is all that downloadPart needs.
            messages.downloadPart(c, ((MailViewer.PartItem) parts.getModel().getElementAt(1)).getId(), saved);
            // The saved bytes, decoded as ISO-8859-1, give back the original text, umlaut
            // included.
            assertEquals("Grundbuch M\u00fcller 12", saved.toString(StandardCharsets.ISO_8859_1));
            // The text part shows up in the editor pane.
            assertEquals("Please find the offer attached.", find(viewer, JEditorPane.class).get(0).getText());
        }
    }

    @Test
    void mailIsFetchedOverPop3IntoThePrivateInboxOnce() throws Exception {
        final GreenMailUser user = servers.setUser("pop@" + HOST, "pop", "secret");
        final DbMailAccount account = account("pop", "secret", false);
        user.deliver(mail(user, "Offer over POP3", false));
        try (Connection c = connection()) {
            // Calling it twice checks that a second fetch does not store the same POP3 message
            // again.
            handler.lookForNewMessages(project, c, account);
            handler.lookForNewMessages(project, c, account);
            // Over POP3 the mail lands in the inbox of the local private account, not the
            // account's own. Other tests also fill that inbox, so the count is taken for this one
            // subject.
            final DbMailFolder inbox = messages.getSpecialFolder(c, handler.getLocalPrivateAccount().id,
                    DbMailFolder.SpecialType.INBOX);
            assertEquals(1, subjects(c, inbox).stream().filter("Offer over POP3"::equals).count());
            final DbMailMessage message = Arrays.stream(messages.getMessagesFromFolder(c, inbox.id))
                    .filter(m -> "Offer over POP3".equals(m.subject)).findFirst().get();
            // Unlike the IMAP test, no loadRemoteMessage is needed: the attachment is readable
            // straight after the fetch.
            assertArrayEquals(ATTACHMENT, content(c, attachment(c, message)));
        }
    }

    @Test
    void mailIsFetchedForAnAccountAddedAfterTheAccountsWereLoaded() throws Exception {
        final GreenMailUser user = servers.setUser("added@" + HOST, "added", "secret");
        user.deliver(mail(user, "Offer to a new account", false));
        try (Connection c = connection()) {
            // The accounts are loaded before the new one is saved, so the handler does not hold it
            // yet when lookForNewMessages is called with it.
            handler.loadAccounts(project, c);
            handler.loadRemoteAccounts(project, c);
            final DbMailAccount added = savedAccount("added", "secret", false);
            handler.lookForNewMessages(project, c, added);
            final DbMailFolder inbox = messages.getSpecialFolder(c, handler.getLocalPrivateAccount().id,
                    DbMailFolder.SpecialType.INBOX);
            // contains rather than equality, because other tests share the private inbox.
            assertTrue(subjects(c, inbox).contains("Offer to a new account"));
        }
    }

    @Test
    void mailDeletedOnTheServerIsNotArchivedWithoutItsContent() throws Exception {
        final GreenMailUser user = servers.setUser("archive@" + HOST, "archive", "secret");
        final DbMailAccount account = account("archive", "secret", true);
        user.deliver(mail(user, "Deleted elsewhere", false));
        try (Connection c = connection()) {
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            final DbMailMessage message = messages.getMessagesFromFolder(c, inbox.id)[0];
            // another mail program deletes it on the server
            final Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
            store.connect(HOST, servers.getImap().getPort(), "archive", "secret");
            final Folder folder = store.getFolder("INBOX");
            folder.open(Folder.READ_WRITE);
            folder.getMessage(1).setFlag(Flags.Flag.DELETED, true);
            folder.close(true);
            store.close();
            // Archiving needs the server copy, so it fails, and the stored message must stay
            // unarchived.
            assertThrows(MessagingException.class, () -> handler.markMessageArchived(project, c, message, inbox, true));
            assertFalse(messages.getMessage(c, message.id).isArchived);
        }
    }

    @Test
    void foldersAreMadeAndMessagesMovedOnTheServer() throws Exception {
        final GreenMailUser user = servers.setUser("folders@" + HOST, "folders", "secret");
        final DbMailAccount account = account("folders", "secret", true);
        user.deliver(mail(user, "To be filed", false));
        try (Connection c = connection()) {
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            final DbMailFolder root = handler.getRootFolder(account.id);
            // addFolder creates the folder, and the root folder is fetched again to find the new
            // subfolder under it.
            handler.addFolder(project, c, "Offers", root);
            final DbMailFolder offers = handler.getRootFolder(account.id).getSubFolder("Offers");
            assertNotNull(offers);
            // All message ids of the inbox are moved, which here is the one delivered message.
            handler.moveMessages(project, c, messages.getMessageIdsFromFolder(c, inbox.id), offers);
            assertEquals(List.of("To be filed"), subjects(c, offers));
            assertEquals(List.of(), subjects(c, inbox));
        }
        // The check runs outside the database block over a separate IMAP login; finally closes the
        // store even when the assertion fails.
        final Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect(HOST, servers.getImap().getPort(), "folders", "secret");
        try {
            final Folder folder = store.getFolder("Offers");
            folder.open(Folder.READ_ONLY);
            assertEquals("To be filed", folder.getMessage(1).getSubject());
            folder.close(false);
        } finally {
            store.close();
        }
    }

    @Test
    void messageFileImportedIntoAnImapFolderIsKeptWithTheIdOfTheServerCopy() throws Exception {
        final GreenMailUser user = servers.setUser("import@" + HOST, "import", "secret");
        final DbMailAccount account = account("import", "secret", true);
        // The message is written as a file into the shared home directory and is never delivered
        // to the server.
        final Path file = home.resolve("offer.eml");
        try (OutputStream out = Files.newOutputStream(file)) {
            mail(user, "Imported offer", false).writeTo(out);
        }
        try (Connection c = connection()) {
            // The fetch runs first, so the account's inbox exists in the database before the
            // import targets it.
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            // as the import of the folder's menu runs it
            final MailImportTask task = new MailImportTask(c, messages, inbox, account);
            // run is called directly on this thread; get then yields 1 for the one added file.
            task.addMessage(file.toFile());
            task.run();
            assertEquals(1, task.get());
            final DbMailMessage stored = messages.getMessagesFromFolder(c, inbox.id)[0];
            final Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
            store.connect(HOST, servers.getImap().getPort(), "import", "secret");
            try {
                final Folder folder = store.getFolder("INBOX");
                folder.open(Folder.READ_ONLY);
                // The stored message carries the Message-ID of the copy now on the server, which
                // is the first and only message in this user's inbox.
                assertEquals(((MimeMessage) folder.getMessage(1)).getMessageID(), stored.mimeId);
                folder.close(false);
            } finally {
                store.close();
            }
        }
    }

    @Test
    void composedMessageIsSentOverSmtpAndKeptInTheOutbox() throws Exception {
        // A mailbox is set up for the recipient and one for the sender.
        servers.setUser("customer@" + HOST, "customer", "secret");
        servers.setUser("sender@" + HOST, "sender", "secret");
        final DbMailAccount account = account("sender", "secret", true);
        // as the editor builds it: with the session of the sending account
        final SimpleEmail email = new SimpleEmail();
        email.setMailSession(account.buildWriterSession());
        email.setFrom(account.getSenderFromMail(), account.getSenderFromName());
        email.addTo("customer@" + HOST);
        email.setSubject("Your request");
        email.setMsg("Thank you for your request.");
        try (Connection c = connection()) {
            // Other tests also deliver to the shared servers, so the sent mail is found by its
            // subject among all received messages.
            handler.sendMessage(project, c, email, account.id, true);
            assertTrue(servers.waitForIncomingEmail(5000, 1));
            assertTrue(Arrays.stream(servers.getReceivedMessages()).anyMatch(m -> {
                try {
                    return "Your request".equals(m.getSubject());
                } catch (Exception ex) {
                    return false;
                }
            }));
            // The sent copy may be kept in the account's outbox, if there is one, or in the
            // private account's outbox; the test accepts either.
            final DbMailFolder outbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.OUTBOX);
            final DbMailFolder privateOutbox = messages.getSpecialFolder(c, handler.getLocalPrivateAccount().id,
                    DbMailFolder.SpecialType.OUTBOX);
            final List<String> sent = new ArrayList<>(subjects(c, privateOutbox));
            if (outbox != null) {
                sent.addAll(subjects(c, outbox));
            }
            assertTrue(sent.contains("Your request"), sent.toString());
        }
    }

    @Test
    void popBeforeSmtpLogsInOverPop3AndThenSends() throws Exception {
        final GreenMailUser relay = servers.setUser("relay@" + HOST, "relay", "secret");
        // the writer of an account that receives over POP3, its transport opened as the writer opens it
        final var writer = new SmtpWriter() {
            Transport open() throws MessagingException {
                return openTransport(createSession(null));
            }
        };
        // The settings come from a POP3 account saved with the password "guessed", which the
        // server does not accept.
        writer.getSettings().putAll(savedAccount("relay", "guessed", false).settings);
        writer.setAuthMethod(SmtpWriter.AuthMethod.POP_BEFORE_SMTP);
        writer.setAuthUser("relay");
        writer.setAuthPass("secret".toCharArray());
        // setAuthPass has set "secret", yet opening fails. So the POP3 login before SMTP does not
        // use that password but the POP3 one from the copied settings.
        assertThrows(AuthenticationFailedException.class, writer::open);
        // With "secret" under pop3.auth.pass the POP3 login succeeds, and the transport opens
        // connected.
        writer.put("pop3.auth.pass", "secret");
        final Transport transport = writer.open();
        try {
            assertTrue(transport.isConnected());
            final MimeMessage mime = mail(relay, "Sent after the POP3 login", false);
            transport.sendMessage(mime, mime.getAllRecipients());
        } finally {
            transport.close();
        }
        // The message reached the server only if the SMTP send over this transport worked.
        assertTrue(Arrays.stream(servers.getReceivedMessages()).anyMatch(m -> {
            try {
                return "Sent after the POP3 login".equals(m.getSubject());
            } catch (Exception ex) {
                return false;
            }
        }));
    }

    @Test
    void imapIdleNoticesNewMail() throws Exception {
        final GreenMailUser user = servers.setUser("idle@" + HOST, "idle", "secret");
        final DbMailAccount account = account("idle", "secret", true);
        // The inbox is looked up before the store starts and stays final, so the listener can
        // compare folder ids against it.
        final DbMailFolder inbox;
        try (Connection c = connection()) {
            inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
        }
        final CountDownLatch added = new CountDownLatch(1);
        final ImapIdleStore store = new ImapIdleStore(account.buildReaderSession(), account.id,
                new ImapIdleStore.IdleListener() {
                    @Override
                    public void idleNotSupported(long folderId, long accountId) {
                    }

                    @Override
                    public void messageFlagsChanged(Message message, long folderId, long accountId) {
                    }

                    @Override
                    public void messageHeadersChanged(Message message, long folderId, long accountId) {
                    }

                    @Override
                    public void messagesAdded(Message[] newMessages, long folderId, long accountId) {
                        // Only new mail in the watched inbox releases the latch; the other
                        // callbacks are left empty.
                        if (folderId == inbox.id) {
                            added.countDown();
                        }
                    }

                    @Override
                    public void messagesRemoved(Message[] oldMessages, long folderId, long accountId) {
                    }
                });
        // The folder is registered before connect, so the store watches it from the start.
        store.addFolder(inbox.id);
        store.connect();
        try {
            // Gives the store time to begin watching the folder before the mail arrives.
            Thread.sleep(500);
            user.deliver(mail(user, "Arrived while idle", false));
            // The latch is released only from messagesAdded; waiting up to ten seconds, the test
            // fails if no notice comes.
            assertTrue(added.await(10, TimeUnit.SECONDS));
        } finally {
            store.disconnect();
        }
    }

    @Test
    void requestedReadReceiptIsSent() throws Exception {
        final GreenMailUser user = servers.setUser("receipt@" + HOST, "receipt", "secret");
        // The receipt goes to the customer address, so that mailbox is set up as well.
        servers.setUser("customer@" + HOST, "customer", "secret");
        final DbMailAccount account = account("receipt", "secret", true);
        user.deliver(mail(user, "Please confirm", true));
        try (Connection c = connection()) {
            handler.lookForNewMessages(project, c, account);
            final DbMailFolder inbox = messages.getSpecialFolder(c, account.id, DbMailFolder.SpecialType.INBOX);
            DbMailMessage message = messages.getMessagesFromFolder(c, inbox.id)[0];
            // The request header written by mail with receipt set to true makes the fetched
            // message REQUESTED.
            assertEquals(DbMailMessage.MdnStatus.REQUESTED, message.mdnStatus);
            handler.loadRemoteMessage(project, c, message, inbox);
            // The message is read again from the database after loadRemoteMessage, so
            // sendNotification gets its current state.
            message = messages.getMessage(c, message.id);
            // The count taken before sending lets the wait below look for exactly one more
            // message, which is then the newest one received.
            final int before = servers.getReceivedMessages().length;
            handler.sendNotification(project, c, message, account.id);
            assertTrue(servers.waitForIncomingEmail(5000, before + 1));
            final MimeMessage receipt = servers.getReceivedMessages()[servers.getReceivedMessages().length - 1];
            assertEquals("customer@" + HOST, ((InternetAddress) receipt.getAllRecipients()[0]).getAddress());
            // Only the content type is checked to confirm that a read receipt was sent.
            assertTrue(receipt.getContentType().toLowerCase().contains("disposition-notification"),
                    receipt.getContentType());
            // After sending, the stored status moves from REQUESTED to SENT.
            assertEquals(DbMailMessage.MdnStatus.SENT, messages.getMessage(c, message.id).mdnStatus);
        }
    }

    @Test
    void wrongPasswordEndsTheMailCheckWithTheServersRefusal() throws Exception {
        servers.setUser("wrong@" + HOST, "wrong", "secret");
        // The account is saved with "guessed", while the server user has the password "secret".
        final DbMailAccount account = account("wrong", "guessed", false);
        try (Connection c = connection()) {
            assertThrows(AuthenticationFailedException.class, () -> handler.lookForNewMessages(project, c, account));
        }
    }

    @Test
    void senderAndRecipientAreListedReadable() throws Exception {
        final MimeMessage mime = new MimeMessage(Session.getInstance(new java.util.Properties()));
        // Display names with umlauts are given with the UTF-8 charset.
        mime.setFrom(new InternetAddress("buero@" + HOST, "Büro Müller", "UTF-8"));
        mime.setRecipient(Message.RecipientType.TO, new InternetAddress("anna@" + HOST, "Anna Bäcker", "UTF-8"));
        mime.setText("Guten Tag", "UTF-8");
        mime.saveChanges();
        // createMessage is handed the MimeMessage and null; from and to come back with the display
        // name quoted and readable, followed by the address in angle brackets.
        final DbMailMessage message = DbMailMessage.createMessage(mime, null);
        assertEquals("\"Büro Müller\" <buero@" + HOST + ">", message.from);
        assertEquals("\"Anna Bäcker\" <anna@" + HOST + ">", message.to);
    }

    /**
     * The mail view shows an icon for the plug-in, each kind of mailbox and each special folder.
     */
    @Test
    void mailViewFindsItsIcons() {
        // The plugin icon is requested at 16 and at 32 pixels; each type's name labels a failure
        // in the loops.
        assertNotNull(MailPlugin.getResourceIcon("mail_generic.png", 16));
        assertNotNull(MailPlugin.getResourceIcon("mail_generic.png", 32));
        for (DbMailAccount.Type type : DbMailAccount.Type.values()) assertNotNull(type.getSmallIcon(), type.name());
        for (DbMailFolder.SpecialType type : DbMailFolder.SpecialType.values()) assertNotNull(type.getSmallIcon(), type.name());
    }

    @Test
    void textsComeOutInTheLanguageOfTheProgram() {
        // the plugin translates from its own bundle
        try {
            // A German label "E-Mails" for the menu and "Empfang" for the reader tab show that
            // both texts come from the selected language.
            ImmoToolTestPlugins.switchLanguage(new DE());
            assertEquals("E-Mails", new MailFrameMenuExtension().createMenu().getText());
            assertEquals("Empfang", new MailAccountReaderTab(null).getTitle());
        } finally {
            // English is restored even if an assertion fails, because the tests share the same
            // static language setting.
            ImmoToolTestPlugins.switchLanguage(new EN());
        }
        // The English title after the switch back shows that switchLanguage takes effect again.
        assertEquals("Receiving", new MailAccountReaderTab(null).getTitle());
    }
}
