/*
 * Adds a check box to the mail editor's option menu. When a message is saved to the outbox with
 * the box ticked, it creates a CRM activity for the message, linked to every contact entry behind
 * its recipients. Selecting an account sets the box from that account's stored flag.
 */
package com.jallalio.openestate.tool.crm.addons.mail;

import org.pf4j.Extension;
import com.jallalio.openestate.tool.contacts.addons.mail.MailEditorContactsExtension;
import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.extensions.MailEditorAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Mail editor extension to integrate the mail features with the CRM plugin.
 * 
 */
@Extension(points = com.jallalio.openestate.tool.mail.extensions.MailEditorExtension.class)
public class MailEditorCrmExtension
	extends MailEditorAdapter
{

	private static final Logger LOGGER = LoggerFactory
		.getLogger(MailEditorCrmExtension.class);

	private static final I18n I18N = I18nFactory
		.getI18n(MailEditorCrmExtension.class);

	/**
	 * Each extension instance owns one check box; it is the only option item offered, and
	 * saveMessage reads its state.
	 */
	private final JCheckBoxMenuItem crmOptionItem = new JCheckBoxMenuItem();

	/**
	 * Creates a mail editor extension.
	 */
	public MailEditorCrmExtension()
	{
		super();

		crmOptionItem.setName("crmOptionItem");
		crmOptionItem.setText("Bei Versand im CRM archivieren");
	}

	@Override
	public JMenuItem[] createOptionMenuItems(MailEditor editor)
	{
		// The field is final and set at construction, so a one-element array is always returned.
		return crmOptionItem != null ? new JMenuItem[]
		{	crmOptionItem} : null;
	}

	@Override
	public final String[] getRequiredPluginIds()
	{
		return new String[]
		{	"OpenEstate-Tool-Mail", "OpenEstate-Tool-CRM", "OpenEstate-Tool-Contacts"};
	}

	@Override
	public void saveMessage(Connection conn, DbMailMessage message,
		Map<MailEditor.RecipientType, List<MailEditor.Address>> addressMap,
		MailEditor.SaveMode saveMode)
		throws SQLException
	{
		// The base behaviour runs first; the CRM activity is only created afterwards, on the same
		// connection.
		super.saveMessage(conn, message, addressMap, saveMode);

		// create contact crm activity
		if (MailEditor.SaveMode.OUTBOX.equals(saveMode)
			&& crmOptionItem != null
			&& crmOptionItem.isSelected())
		{
			// Collects contact IDs across all recipient types without duplicates, e.g. a contact
			// in both To and Cc is added once.
			List<Long> contactsEntryIds = new ArrayList<Long>();

			if (addressMap != null
				&& !addressMap.isEmpty())
			{
				for (List<MailEditor.Address> addresses : addressMap.values())
				{
					if (addresses == null || addresses.isEmpty())
					{
						continue;
					}

					for (MailEditor.Address address : addresses)
					{
						// Only addresses from the contacts extension carry contact IDs; plain
						// addresses are skipped.
						if (address instanceof MailEditorContactsExtension.ContactsAddress)
						{
							long[] entryIds = ((MailEditorContactsExtension.ContactsAddress) address)
								.getContactsEntryIds();
							if (ArrayUtils.isEmpty(entryIds))
							{
								continue;
							}

							for (long id : entryIds)
							{
								if (!contactsEntryIds.contains(id))
								{
									contactsEntryIds.add(id);
								}
							}
						}
					}
				}
			}

			try
			{
				// An empty list becomes an empty array, so the activity gets no contact links; the
				// returned relation is not used here.
				CrmMailsUtils.addCrmActivityMailMessage(conn, message,
					ArrayUtils
						.toPrimitive(contactsEntryIds.toArray(new Long[0])));
			}
			catch (SQLException sqlEx)
			{
				LOGGER.error("Can' save CRM activity!");
				LOGGER.error("> " + sqlEx.getLocalizedMessage(), sqlEx);
				throw sqlEx;
			}
			catch (Exception ex)
			{
				LOGGER.error("Can' save CRM activity!");
				LOGGER.error("> " + ex.getLocalizedMessage(), ex);
				throw new SQLException("Can' save CRM activity!", ex);
			}
		}
	}

	@Override
	public void selectAccount(DbMailAccount account)
	{
		super.selectAccount(account);
		// Syncs the box with the account's stored flag; a null account leaves it unticked.
		crmOptionItem.setSelected(CrmMailsUtils.isCrmStoreAfterTransport(account));
	}

}
