/*
 * Tests that a mail with a VCard attachment, opened in the mail viewer, marks only that attachment
 * with an icon and offers to import it as an address. A test home and a file-based HSQLDB project
 * are created once for all tests. The test stores a MIME message in the inbox of the local private
 * account, then shows it in a frame. It waits for the background load, then checks each
 * attachment's list cell and the popup menu of the action button.
 */
package com.jallalio.openestate.tool.contacts.addons.mail;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailViewPanel;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The address book joined to the mail viewer, in a project kept in a file HSQLDB.
 */
class MailViewContactsTest {

    @TempDir
    static Path home;

    private static ImmoToolProject project;

    @BeforeAll
    static void start() throws Exception {
        ImmoToolTestPlugins.startWithApplication(home);
        // Shared by all tests and closed in stop(); the project database is a file under the
        // temporary home.
        project = ImmoToolProject.create(
                new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Contacts");
    }

    @AfterAll
    static void stop() throws Exception {
        project.close();
    }


    /**
     * Builds an attachment part whose body is the UTF-8 bytes of content, with the given MIME
     * type, file name and ATTACHMENT disposition.
     */
    private static MimeBodyPart attachment(String fileName, String type, String content) throws Exception {
        final MimeBodyPart part = new MimeBodyPart();
        part.setDataHandler(new DataHandler(new ByteArrayDataSource(content.getBytes(StandardCharsets.UTF_8), type)));
        part.setFileName(fileName);
        part.setDisposition(MimeBodyPart.ATTACHMENT);
        return part;
    }

    @Test
    void viewerOffersTheImportOfAVCardAttachment() throws Exception {
        final MailHandler mails = MailPlugin.getMailHandler();
        final DbMailMessage message;
        try (Connection c = project.getDbConnection()) {
            // Accounts are loaded on this connection before the local private account is read on
            // the next line.
            mails.loadAccounts(project, c);
            final DbMailFolder inbox = MailPlugin.getDbMailExtension().getMessageHandler()
                    .getSpecialFolder(c, mails.getLocalPrivateAccount().id, DbMailFolder.SpecialType.INBOX);
            final MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
            mime.setFrom(new InternetAddress("muster@example.org", "Max Muster"));
            mime.setSubject("My address");
            mime.setSentDate(new Date());
            final MimeBodyPart text = new MimeBodyPart();
            text.setText("Please find my address and the offer attached.", "UTF-8");
            // a VCard sent with a generic type is known by its file name
            mime.setContent(new MimeMultipart(text,
                    attachment("muster.vcf", "application/octet-stream", "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Max Muster\r\nEND:VCARD\r\n"),
                    attachment("offer.pdf", "application/pdf", "%PDF-1.4 offer")));
            // Updates the MIME headers from the content just set, before the message is handed to
            // the store.
            mime.saveChanges();
            // The stored record, not the MIME object, is what the viewer tab is opened with below.
            message = mails.addMessage(project, c, mime, inbox);
        }

        // the mail in a tab of its own, as the table opens it
        final MailViewPanel view = MailViewPanel.createTab(message);
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(view);
            frame.pack();
            frame.setVisible(true);
        });
        try {
            // Returns before loading ends, which is why the loop below polls.
            view.loadInBackground(project.getDbDriver());
            final MailViewer viewer = find(view, MailViewer.class).get(0);
            @SuppressWarnings("unchecked")
            final JList<MailViewer.PartItem> parts = find(viewer, JList.class).get(0);
            // the message is loaded in the background
            final long end = System.currentTimeMillis() + 10000;
            // Stops when loading is done and the list holds both attachments, or after 10000 ms;
            // on timeout the assertion below fails with the current count.
            while ((view.isLoading() || parts.getModel().getSize() < 2) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // The empty task returns only after earlier queued Swing events have run, so model and
            // renderer changes posted by the load are applied.
            SwingUtilities.invokeAndWait(() -> {
            });
            assertEquals(2, parts.getModel().getSize());
            for (int i = 0; i < parts.getModel().getSize(); i++) {
                final MailViewer.PartItem part = parts.getModel().getElementAt(i);
                final boolean vcard = "muster.vcf".equals(part.getFileName());
                // The renderer is asked directly, with no selection and no focus, so the icon test
                // does not depend on screen painting.
                final JLabel cell = (JLabel) parts.getCellRenderer().getListCellRendererComponent(parts, part, i, false, false);
                // Only muster.vcf gets an icon, although its type is application/octet-stream and
                // only its file name marks it as a VCard; offer.pdf must have none.
                assertEquals(vcard, cell.getIcon() != null, part.getFileName());

                // the actions of the selected attachment
                final int index = i;
                final List<String> actions = new ArrayList<>();
                // Selecting, clicking and reading the menu all run on the event thread, so the
                // popup is open when the selected path is read.
                SwingUtilities.invokeAndWait(() -> {
                    parts.setSelectedIndex(index);
                    viewer.getActionButton().doClick();
                    // The popup opened by the click is the first element of the menu selection
                    // path.
                    final JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
                    for (JMenuItem item : find(menu, JMenuItem.class)) actions.add(item.getText());
                    // Closes the popup before the next attachment is checked.
                    MenuSelectionManager.defaultManager().clearSelectedPath();
                });
                // The import entry must be in the menu for the VCard only; the message lists the
                // file name and all menu texts.
                assertEquals(vcard, actions.contains("VCard als Adresse importieren"), part.getFileName() + ": " + actions);
            }
        } finally {
            // Runs in finally, so the frame is disposed even when an assertion fails.
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
