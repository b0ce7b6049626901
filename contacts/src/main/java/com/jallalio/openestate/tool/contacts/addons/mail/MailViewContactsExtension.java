/*
 * Adds a vCard import action to the mail viewer for any message part that looks like a vCard,
 * judged by MIME type or file extension, and shows a vCard icon for such parts. The menu action
 * first asks for a target contact group. It then runs a task container that downloads the part
 * into a temporary file and hands that file to a vCard import task added as a child. The child
 * deletes the file when it finishes and records a result text, which the container shows once it
 * succeeds.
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
import com.jallalio.openestate.tool.mail.extensions.MailViewerExtension;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.mail.internet.ContentType;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import org.apache.commons.io.FileUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>
 * Extension for {@link MailViewer} allows to import addresses directly from a
 * "vcf" file.
 * </p>
 *
 */
@Extension(points = MailViewerExtension.class, plugins =
 {
	 "OpenEstate-Tool-Contacts", "OpenEstate-Tool-Mail"
 })
public class MailViewContactsExtension extends MailViewerAdapter
{
	/**
	 * <p>
	 * <i>org.slf4j.Logger</i> for this class.
	 * </p>
	 */
	private final static Logger LOGGER = LoggerFactory.getLogger(MailViewContactsExtension.class);
	/**
	 * <p>
	 * <i>org.xnap.commons.i18n.I18n</i> for this class.
	 * </p>
	 */
	private final static I18n I18N = I18nFactory.getI18n(MailViewContactsExtension.class);

	// Returns null when no message is loaded, when the item is null, or when the part is not a
	// vCard; otherwise it returns a one-element array. Any error while building the menu is logged
	// and also ends in null, because the list stays empty.
	@Override
	public JMenuItem[] createPartMenuItems(final MailViewer.PartItem item, final MailViewer viewPanel)
	{
		final DbMailMessage message = getMessage();
		if (message == null || item == null)
			return null;
		// The ids are copied into finals now, so the listener, which fires later, imports exactly
		// this part.
		final long msgId = message.id;
		final long partId = item.getId();
		final String fileName = item.getFileName();
		final ContentType contentType = item.getContentType();

		List<JMenuItem> menuEntries = new ArrayList<>();
		try
		{
			if (isVcard(contentType, fileName))
			{
				JMenuItem importButton = new JMenuItem();
				importButton.setText("VCard als Adresse importieren");
				importButton.setIcon(ContactsPlugin.getResourceIcon("vcard.png", 16));
				menuEntries.add(importButton);

				importButton.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						doImportVCard(msgId, partId, viewPanel);
					}
				});
			}
		}
		catch (Throwable t)
		{
			LOGGER.error("Can't load attachment menu!");
			LOGGER.error("> " + t.getLocalizedMessage(), t);
		}
		// Returns null rather than an empty array when nothing was added.
		return (menuEntries.isEmpty()) ? null : menuEntries.toArray(new JMenuItem[0]);
	}

	/**
	 * <p>
	 * Import VCard file.
	 * </p>
	 *
	 * @param msgId id of the message.
	 * @param partId id of the message part.
	 * @param viewer parent GUI component.
	 */
	private void doImportVCard(final long msgId, final long partId, final MailViewer viewer)
	{
		final ImmoToolProject project = ImmoToolProject.getAppInstance();
		final DbContactsHandler contactsHandler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
		final DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();
		final DbContactsGroup targetGroup;

		try
		{
			// A null group means the dialog was cancelled, so nothing is imported; a failure while
			// loading groups is reported and also aborts.
			targetGroup = ContactsGroupChooser.showDialog(project, ImmoToolEnvironment.getFrame());
			if (targetGroup == null)
				return;
		}
		catch (Exception ex)
		{
			LOGGER.error("Can't load contact groups!");
			LOGGER.error("> " + ex.getLocalizedMessage(), ex);
			ImmoToolUtils.showMessageErrorDialog("Can't load contact groups!", ex, ImmoToolEnvironment.getFrame());
			return;
		}

		ImmoToolTaskDialog.showDialog(new ImmoToolTaskContainer("Import VCard")
		{
			// Stays null until the child import task sets it; succeeded() shows a dialog only when
			// it is non-null.
			private String successMessage = null;

			@Override
			protected Boolean doInBackground() throws Exception
			{
				Connection cons = null;
				File tempFile = null;
				try
				{
					// The connection is used only to download the part and is closed in the
					// finally block whether or not the download works; the import task gets the
					// driver, not this connection.
					cons = project.getDbConnection();
					setMessage("Store VCard temporarily");

					// The part is written to a fresh temp file because the import task reads from
					// a file rather than from the database.
					tempFile = File.createTempFile("temp.", ".vcard");
					try (OutputStream out = new FileOutputStream(tempFile))
					{
						messageHandler.downloadPart(cons, partId, out);
					}
				}
				finally
				{
					JdbcUtils.closeQuietly(cons);
				}

				ContactsEntryImportVCardTask task = new ContactsEntryImportVCardTask(project.getDbDriver(), contactsHandler, tempFile)
				{
					// Collects the ids of imported contacts; null contacts passed to the callback
					// are skipped.
					private final List<Long> contactEntryIds = new ArrayList<>();

					protected void contactWasImported(final DbContactsEntry contact)
					{
						if (contact != null)
							contactEntryIds.add(contact.id);
					}

					@Override
					protected Integer doInBackground() throws Exception
					{
						final Integer result = super.doInBackground();
						// The child writes successMessage here, before the container goes on, and the
						// outer succeeded() reads it. A null or zero result produces the "none imported" text.
						successMessage = ((result != null && result > 0))
						 ? ("Es wurden " + result + " Adressen importiert.")
						 : ("Es wurde keine Adressen importiert!");
						return result;
					}

					@Override
					protected void finished()
					{
						// Runs the base completion first, then deletes the temporary vCard
						// quietly, so a failed delete raises no error.
						super.finished();
						setMessage("Remove temporarily saved VCard");
						FileUtils.deleteQuietly(getImportFile());
					}
				};

				// The group must be set before the task is added, so that contacts go into the
				// group chosen in the dialog.
				task.setImportGroup(targetGroup);
				add(task);
				// Delegates to the container's own processing, which now includes the added import
				// task; its Boolean result is what succeeded() receives.
				return super.doInBackground();
			}

			@Override
			protected void failed(Throwable caught)
			{
				super.failed(caught);
				// Runs the base failure handling first, then shows the error relative to the
				// container's parent window.
				ImmoToolUtils.showMessageErrorDialog("Can't import VCard attachment!", caught, getParentWindow());
			}

			@Override
			protected void succeeded(Boolean result)
			{
				super.succeeded(result);
				// Only a result of TRUE shows the count; a result of FALSE or null returns
				// quietly.
				if (!Boolean.TRUE.equals(result))
					return;

				/*
				 * display success message
				 */
				if (successMessage != null)
					ImmoToolUtils.showMessageInfoDialog(successMessage, getParentWindow());
			}
		}, ImmoToolEnvironment.getFrame());
	}

	@Override
	public Icon getPartIcon(MailViewer.PartItem item, int size)
	{
		// Uses the same vCard test as the menu, so only parts that get the import item also get
		// the vCard icon; other parts get null.
		if (item == null || !isVcard(item.getContentType(), item.getFileName()))
			return null;
		return ContactsPlugin.getResourceIcon("vcard.png", size);
	}

	@Override
	public final String[] getRequiredPluginIds()
	{
		// Lists the same two plugin ids as the @Extension annotation; the two lists must agree.
		return new String[]
		{
			"OpenEstate-Tool-Contacts", "OpenEstate-Tool-Mail"
		};
	}

	/**
	 * <p>
	 * Checks if a given mail attachment is a VCard file.
	 * </p>
	 *
	 * @param contentType content type of the attachment.
	 * @param fileName name of the attachment file.
	 * @return <b>true</b> if the current part is a VCard file.
	 */
	private boolean isVcard(final ContentType contentType, final String fileName)
	{
		// The content type is checked first. match() compares the base type, so "text/directory;
		// profile=VCARD" passes because the profile is compared ignoring case.
		if (contentType != null)
		{
			if (contentType.match("text/x-vcard"))
				return true;
			if (contentType.match("text/directory") && "vCard".equalsIgnoreCase(contentType.getParameter("profile")))
				return true;
		}
		// Used when the type does not decide. The name is trimmed and lower-cased before the test,
		// so " Card.VCF " counts as a vCard.
		if (fileName != null)
		{
			if (fileName.trim().toLowerCase().endsWith(".vcf"))
				return true;
			if (fileName.trim().toLowerCase().endsWith(".vcard"))
				return true;
		}
		return false;
	}
}
