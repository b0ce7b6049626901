/*
 * Turns mail messages into finished CRM e-mail activities that are linked to contacts, and keeps
 * the CRM mail extension in a static field. From message IDs, the messages are loaded on a
 * short-lived connection. A dialog then maps message IDs to contacts, and each message gets any
 * new contact saved, an activity created, its contacts linked and a mail-to-activity relation
 * stored. The static extension must be set through setCrmMailsExtension before getCrmMailsHandler
 * returns a handler; the lookup methods find it among the loaded relation extensions. A
 * per-account flag is kept as a string property of the mail account.
 */
package com.jallalio.openestate.tool.crm.addons.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.crm.CrmPlugin;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmActivityMailMessage;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsExtension;
import com.jallalio.openestate.tool.crm.addons.mail.db.DbCrmMailsHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;
import com.jallalio.openestate.tool.mail.MailHandler;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.mail.MessagingException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Toolbox for using E-Mail handling functions within the CRM module.
 * 
 */
public class CrmMailsUtils
{

	private static final Logger LOGGER =
		LoggerFactory.getLogger(CrmMailsUtils.class);

	private static final I18n I18N = I18nFactory
		.getI18n(CrmMailsUtils.class);

	/**
	 * Shared by all callers and null until setCrmMailsExtension is called; the single-message
	 * method needs it set, because it uses the handler taken from it.
	 */
	private static DbCrmMailsExtension crmMailsExtension;

	/**
	 * Account property key; setCrmStoreAfterTransport writes it as "true" or "false".
	 */
	private static final String CRM_STORE_AFTER_TRANSPORT =
		"crm.storeAfterTransport";

	/**
	 * Utility class, not meant to be instantiated.
	 */
	private CrmMailsUtils()
	{
		super();
	}

	/**
	 * Assign a list of mail messages to the CRM.
	 * 
	 * @param messageIds
	 *            IDs of the related mail messages
	 * @return related CRM mails (may be <code>null</code>, if nothing was
	 *         assigned)
	 */
	public static DbCrmActivityMailMessage[] addCrmActivityMailMessage(
		long[] messageIds)
		throws SQLException, MessagingException, IOException
	{
		// A null or empty ID array returns null without opening a connection.
		if (ArrayUtils.isEmpty(messageIds))
		{
			return null;
		}

		ImmoToolProject project = ImmoToolProject.getAppInstance();
		DbMailMessageHandler handler = MailPlugin.getDbMailExtension()
			.getMessageHandler();

		DbMailMessage[] messages = null;
		Connection conn = null;
		try
		{
			// This connection is closed before the dialog runs; the next overload opens its own
			// connection.
			conn = project.getDbConnection();
			messages = handler.getMessages(conn, messageIds);
		}
		finally
		{
			JdbcUtils.closeQuietly(conn);
		}

		return addCrmActivityMailMessage(messages);
	}

	public static DbCrmActivityMailMessage[] addCrmActivityMailMessage(
		DbMailMessage[] messages)
		throws SQLException, MessagingException, IOException
	{
		ImmoToolProject project = ImmoToolProject.getAppInstance();
		DbContactsHandler contactsBackend = ContactsPlugin
			.getDbContactsExtension().getContactsHandler();

		// query contact for sender
		Map<Long, DbContactsEntry> mapping =
			MailAddressContactsDialog.showDialog(messages, project,
				ImmoToolEnvironment.getFrame());
		// With no mapping, nothing is created and null is returned.
		if (mapping == null || mapping.isEmpty())
		{
			return null;
		}

		// insert crm activities
		Connection conn = null;
		try
		{
			// One connection serves every message; no transaction is opened here, so each save
			// takes effect as the handlers perform it.
			conn = project.getDbConnection();
			List<DbCrmActivityMailMessage> relations =
				new ArrayList<DbCrmActivityMailMessage>();

			// create CRM activities
			for (DbMailMessage message : messages)
			{
				// The mapping is keyed by message ID; a message without an entry still gets an
				// activity, just with no linked contact.
				DbContactsEntry contactsEntry = mapping.get(message.id);
				// An ID below 1 marks a contact not yet stored, which is saved before linking.
				if (contactsEntry != null
					&& contactsEntry.id < 1)
				{
					// create new contacts entry
					contactsBackend.saveEntry(conn, contactsEntry);
				}

				// The ID is read again after saving, e.g. an entry saved from 0 to 42 is linked as
				// {42}; if it is still below 1, null is passed and no contact is linked.
				DbCrmActivityMailMessage relation =
					addCrmActivityMailMessage(conn, message,
						contactsEntry != null
							&& contactsEntry.id > 0
								? new long[]
								{	contactsEntry.id}
								: null);

				// A null relation means the message was already linked, so the result can hold
				// fewer elements than there were messages.
				if (relation != null)
				{
					relations.add(relation);
				}
			}

			return relations.toArray(new DbCrmActivityMailMessage[0]);
		}
		finally
		{
			JdbcUtils.closeQuietly(conn);
		}
	}

	/**
	 * Create a new CRM activity from a mail message.
	 * 
	 * @param conn
	 *            db connection
	 * @param message
	 *            related mail message
	 * @param contactEntryIds
	 *            related contact entry IDs (may be<code>null</code>)
	 * @return new CRM activity, or <code>null</code> if the message is
	 *         already assigned to an activity
	 */
	public static DbCrmActivityMailMessage addCrmActivityMailMessage(
		Connection conn,
		DbMailMessage message, long[] contactEntryIds)
		throws SQLException, MessagingException, IOException
	{
		ImmoToolProject project = ImmoToolProject.getAppInstance();

		MailHandler mailBackend = MailPlugin.getMailHandler();
		DbCrmActivityHandler activityBackend = CrmPlugin.getDbCrmExtension()
			.getCrmActivityHandler();

		DbCrmMailsHandler mailsBackend = getCrmMailsHandler();

		// check already existing relation with mail
		DbCrmActivityMailMessage activityMail = mailsBackend
			.getRelationForMessage(conn, message.id);
		if (activityMail != null)
		{
			LOGGER.warn("Mail #" + activityMail.mailMessageId
				+ " is already assigned to activity #" + activityMail.crmActivityId
				+ "!");
			return null;
		}

		// mark message as archived
		if (!message.isArchived)
		{
			mailBackend.markMessageArchived(project, conn, message, null,
				true);
		}

		// create crm activity
		DbCrmActivity activity = new DbCrmActivity();
		activity.type = DbCrmActivity.Type.EMAIL;
		activity.status = DbCrmActivity.Status.FINISHED;
		// A received message with a known receipt time uses that time; otherwise, including a
		// received message with no receipt time, the sent time is used.
		activity.begin = message.isReceived && message.receivedAt != null
			? message.receivedAt
			: message.sentAt;
		activity.fixed = true;

		if (message.isReceived)
		{
			// A fixed German prefix on the subject and the direction field tell incoming from
			// outgoing mail.
			activity.subject = "Maileingang | " + message.subject;
			activity.direction = DbCrmActivity.Direction.IN;
		}
		else
		{
			activity.subject = "Mailausgang | " + message.subject;
			activity.direction = DbCrmActivity.Direction.OUT;
		}

		// Saved before the contact links and the relation, because both read activity.id
		// afterwards.
		activityBackend.saveActivity(conn, activity);

		// A null or empty array links no contacts.
		if (!ArrayUtils.isEmpty(contactEntryIds))
		{
			for (long contactEntryId : contactEntryIds)
			{
				activityBackend.saveActivityContactEntry(conn, activity.id,
					contactEntryId);
			}
		}

		// save relation between mail and activity
		DbCrmActivityMailMessage relation = new DbCrmActivityMailMessage();
		relation.mailMessageId = message.id;
		relation.crmActivityId = activity.id;
		mailsBackend.saveRelation(conn, relation);

		return relation;
	}

	public static DbCrmMailsExtension getCrmMailsExtension()
	{
		return crmMailsExtension;
	}

	public static DbCrmMailsHandler getCrmMailsHandler()
	{
		// Returns null while no extension has been set.
		return crmMailsExtension != null ? crmMailsExtension.getHandler()
			: null;
	}

	public static boolean isCrmStoreAfterTransport(DbMailAccount account)
	{
		if (account == null)
		{
			return false;
		}

		String value = account.get(CRM_STORE_AFTER_TRANSPORT);
		// Missing or blank gives false; otherwise Boolean.valueOf is used, so only "true" in any
		// case gives true and e.g. "yes" gives false.
		return !StringUtils.isBlank(value) ? Boolean.valueOf(value)
			.booleanValue()
			: false;
	}

	public static DbCrmMailsExtension lookupDbCrmMailsExtension(
		ImmoToolProject project)
	{
		// A null project gives null; otherwise the project's relation extensions are searched.
		return project != null
			? lookupDbCrmMailsExtension(
				DbRelationExtension.load(project)) : null;
	}

	public static DbCrmMailsExtension lookupDbCrmMailsExtension(
		AbstractDbDriver dbDriver)
	{
		// Loads the driver's relation extensions with null as the second argument; a null driver
		// gives null.
		return dbDriver != null
			? lookupDbCrmMailsExtension(
				DbRelationExtension.load(dbDriver, null))
			: null;
	}

	private static DbCrmMailsExtension lookupDbCrmMailsExtension(
		Collection<DbRelationExtension> dbRelationExtensions)
	{
		// The first extension that is a DbCrmMailsExtension is returned; a null collection or no
		// match gives null.
		if (dbRelationExtensions != null)
		{
			for (DbRelationExtension extension : dbRelationExtensions)
			{
				if (extension instanceof DbCrmMailsExtension)
				{
					return (DbCrmMailsExtension) extension;
				}
			}
		}
		return null;
	}

	public static void setCrmMailsExtension(DbCrmMailsExtension crmMailsExtension)
	{
		CrmMailsUtils.crmMailsExtension = crmMailsExtension;
	}

	public static void setCrmStoreAfterTransport(DbMailAccount account,
		boolean enabled)
	{
		// A null account is ignored; otherwise the flag is stored as "true" or "false".
		if (account != null)
		{
			account.set(CRM_STORE_AFTER_TRANSPORT, String.valueOf(enabled));
		}
	}

}
