/*
 * Adds a VCard import entry and icon to mail parts that look like VCards, judged by content type
 * or file name. Clicking the entry first asks for a contacts group, then shows a background task
 * dialog. The outer task writes the mail part into a temporary file and adds a nested import task
 * for that file. The nested task deletes the file when it finishes and leaves a message with the
 * number of imported addresses, which the outer task shows on success.
 */
package com.jallalio.openestate.tool.contacts.addons.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolTaskContainer;
import com.jallalio.openestate.tool.ImmoToolTaskDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.ContactsEntryImportVCardTask;
import com.jallalio.openestate.tool.contacts.ContactsGroupChooser;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailViewer;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.extensions.MailViewerAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.ContentType;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Mail viewer extension for importing VCard attachments into the contacts.
 */
public class MailViewContactsExtension extends MailViewerAdapter
{

    private static final Logger LOGGER = LoggerFactory.getLogger(MailViewContactsExtension.class);

    private static final I18n I18N = I18nFactory.getI18n(MailViewContactsExtension.class);

    /**
     * Returns null instead of an empty array when there is no current message, no part, or the
     * part is not a VCard.
     */
    @Override
    public JMenuItem[] createPartMenuItems(final MailViewer.PartItem part,
                                           final MailViewer viewPanel) {
        final DbMailMessage msg = getMessage();
        if (msg == null || part == null) {
            return null;
        }
        // The message and part ids are copied into final locals, so a later click imports the part
        // that was shown when the menu was built.
        final long msgId = msg.id;
        final long partId = part.getId();
        final String fileName = part.getFileName();
        final ContentType contentType = part.getContentType();

        final List<JMenuItem> items = new ArrayList<JMenuItem>();
        // Any Throwable from type detection or icon loading is only logged, so the viewer still
        // gets a result: null, since nothing was added.
        try {
            if (isVcard(contentType, fileName)) {
                JMenuItem menuItem = new JMenuItem();
                menuItem.setText("VCard als Adresse importieren");
                menuItem.setIcon(ContactsPlugin.getResourceIcon("vcard.png", 16));
                items.add(menuItem);
                menuItem.addActionListener(new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doImportVCard(msgId, partId, viewPanel);
                    }
                });
            }
        }
        catch (Throwable ex) {
            LOGGER.error("Can't load attachment menu!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
        return !items.isEmpty() ? items.toArray(new JMenuItem[items.size()]) : null;
    }

    /**
     * Group selection runs on the calling thread before any background work, so a cancelled or
     * failed selection never creates the temporary file.
     */
    private void doImportVCard(final long msgId,
                               final long partId,
                               final MailViewer viewer) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        final DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();

        // get import group
        DbContactsGroup importGroup;
        try {
            // A null group means the dialog was dismissed, and the method returns without starting
            // an import.
            importGroup = ContactsGroupChooser.showDialog(project, ImmoToolEnvironment.getFrame());
            if (importGroup == null) {
                return;
            }
        }
        catch (Exception ex) {
            LOGGER.error("Can't load contact groups!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Loading errors are both logged and shown to the user, and the import is abandoned.
            ImmoToolUtils.showMessageErrorDialog("Can't load contact groups!", ex, ImmoToolEnvironment.getFrame());
            return;
        }

        // import vcard in background
        ImmoToolTaskDialog.showDialog(new ImmoToolTaskContainer("Import VCard")
        {

            // Written by the nested import task's success handler and read by this container's
            // success handler, so it stays null unless the import succeeded.
            private String successMessage = null;

            // The part is first fully written to disk, and the stream and connection are closed in
            // the finally block before the import task reads the file. Only then is the
            // container's own background work delegated to super.
            @Override
            protected Boolean doInBackground() throws Exception {
                // save vcard temporarily
                Connection con = null;
                File importFile = null;
                FileOutputStream outStream = null;
                try {
                    con = project.getDbConnection();
                    this.setMessage("Store VCard temporarily");
                    // The prefix and suffix only shape the generated temp name, and the system
                    // temp directory is used.
                    importFile = File.createTempFile("temp.", ".vcard");
                    outStream = new FileOutputStream(importFile);
                    messageHandler.downloadPart(con, partId, outStream);
                }
                finally {
                    IOUtils.closeQuietly(outStream);
                    JdbcUtils.closeQuietly(con);
                }

                // import VCard
                final ContactsEntryImportVCardTask importVCard = new ContactsEntryImportVCardTask(
                        project.getDbDriver(), contactsHandler, importFile)
                {

                    private final List<Long> contactEntryIds = new ArrayList<Long>();

                    @Override
                    protected void contactWasImported(final DbContactsEntry contactsEntry) {
                        // Null entries passed by the import are ignored.
                        if (contactsEntry != null) {
                            contactEntryIds.add(contactsEntry.id);
                        }
                    }

                    @Override
                    protected Integer doInBackground() throws Exception {
                        return super.doInBackground();
                    }

                    // Removes the temporary VCard through the import task's own file reference,
                    // after the parent's finishing steps.
                    @Override
                    protected void finished() {
                        super.finished();
                        // delete temporarily saved VCard
                        this.setMessage("Remove temporarily saved VCard");
                        FileUtils.deleteQuietly(this.getImportFile());
                    }

                    // A null or non-positive count produces the "no addresses" text; for example a
                    // result of 3 yields "Es wurden 3 Adressen importiert.".
                    @Override
                    protected void succeeded(final Integer result) {
                        super.succeeded(result);
                        // get success message for containing task
                        successMessage = (result == null || result.intValue() <= 0)
                                ? "Es wurde keine Adressen importiert!"
                                : "Es wurden " + result + " Adressen importiert.";
                    }
                };
                importVCard.setImportGroup(importGroup);
                this.add((ImmoToolTask) importVCard);

                return super.doInBackground();
            }

            @Override
            protected void failed(final Throwable ex) {
                // The error dialog is attached to the task dialog's parent window, not the main
                // frame.
                super.failed(ex);
                // show error message
                ImmoToolUtils.showMessageErrorDialog("Can't import VCard attachment!", ex, this.getParentWindow());
            }

            // The info dialog appears only when the result is exactly TRUE and the nested task
            // stored a message.
            @Override
            protected void succeeded(final Boolean result) {
                super.succeeded(result);
                // check whether successful or not
                if (!Boolean.TRUE.equals(result)) {
                    return;
                }

                // show success message
                if (successMessage != null) {
                    ImmoToolUtils.showMessageInfoDialog(successMessage, this.getParentWindow());
                }
            }

        }, ImmoToolEnvironment.getFrame());
    }

    /**
     * Uses the same VCard test as the menu, so parts that get the import entry also get the
     * contacts VCard icon at the requested size.
     */
    @Override
    public Icon getPartIcon(final MailViewer.PartItem part, final int size) {
        if (part == null || !isVcard(part.getContentType(), part.getFileName())) {
            return null;
        }
        return ContactsPlugin.getResourceIcon("vcard.png", size);
    }

    /**
     * Both the contacts and the mail plugin are declared, since this class uses handlers from
     * each.
     */
    @Override
    public final String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-Contacts", "OpenEstate-Tool-Mail"};
    }

    /**
     * Tests whether the provided arguments indicate that a mail part is a VCard
     * file.
     *
     * @param contentType some content type
     * @param fileName    some file name
     * @return <code>true</code> when the provided arguments indicate that the
     * part is a VCard file
     */
    private boolean isVcard(final ContentType contentType, final String fileName) {
        // Either a matching content type or a matching file name is enough. The content type is
        // checked first, and "text/directory" only counts when its profile parameter equals
        // "vCard" ignoring case.
        if (contentType != null) {
            if (contentType.match("text/x-vcard")) {
                return true;
            }
            if (contentType.match("text/directory")
                    && "vCard".equalsIgnoreCase(contentType.getParameter("profile"))) {
                return true;
            }
        }
        if (fileName != null) {
            // The name is trimmed and lower-cased first, so " Contact.VCF " matches.
            if (fileName.trim().toLowerCase().endsWith(".vcf")) {
                return true;
            }
            if (fileName.trim().toLowerCase().endsWith(".vcard")) {
                return true;
            }
        }
        return false;
    }

}
