package com.jallalio.openestate.tool.contacts.addons.mail;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.extensions.MailEditorAdapter;
import com.jallalio.openestate.tool.mail.extensions.MailEditorExtension;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.mail.internet.InternetAddress;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.mail.Email;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Joins the address book to the mail editor: a recipient, whose e-mail address belongs to an address book entry, is
 * bound to that entry, and the written mail names the entries in its contacts header.
 */
@Extension(points = MailEditorExtension.class, plugins = {"OpenEstate-Tool-Mail"})
public class MailEditorContactsExtension extends MailEditorAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailEditorContactsExtension.class);

    @Override
    public MailEditor.AddressHandler getAddressHandler() {
        // Without the contacts database extension no address handler is offered.
        return (ContactsPlugin.getDbContactsExtension() != null) ? new ContactsAddressHandler() : null;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-Mail"};
    }

    /**
     * Bind the addresses of an input to the entries of the address book, that hold them.
     *
     * @param value input with one or more e-mail addresses
     * @return the address
     */
    public static ContactsAddress lookup(String value) {
        // The result is a ContactsAddress even when no project is open or nothing matches; it then
        // has no ids.
        long[] ids = new long[0];
        final InternetAddress[] addresses = new MailEditor.DefaultAddress(value).getInternetAddresses();
        if (addresses.length > 0 && ImmoToolProject.getAppInstance() != null) {
            try (Connection c = ImmoToolProject.getAppInstance().getDbConnection()) {
                for (InternetAddress address : addresses) {
                    final DbContactsEntry entry =
                            ContactsPlugin.getDbContactsExtension().getContactsHandler().getEntry(c, address);
                    // An entry that holds several of the addresses is bound once, in order of
                    // first match.
                    if (entry != null && !ArrayUtils.contains(ids, entry.id)) ids = ArrayUtils.add(ids, entry.id);
                }
            } catch (SQLException ex) {
                // Ids found before the failure are kept.
                LOGGER.warn("Can't look up addresses for '{}'!", value, ex);
            }
        }
        return new ContactsAddress(value, ids);
    }

    /**
     * A recipient, that is bound to entries of the address book.
     */
    public static class ContactsAddress extends MailEditor.DefaultAddress {

        private final long[] contactsEntryIds;

        public ContactsAddress(String value, long[] contactsEntryIds) {
            super(value);
            this.contactsEntryIds = contactsEntryIds;
        }

        /**
         * @return ids of the entries of the address book, that hold the addresses
         */
        public long[] getContactsEntryIds() {
            return contactsEntryIds;
        }
    }

    /**
     * Makes recipients bound to the address book.
     */
    public static class ContactsAddressHandler extends MailEditor.DefaultAddressHandler {

        @Override
        public void addRecipient(MailEditor.Address address, MailEditor.RecipientType recipient, Email email,
                                 Map<Long, String> attributes) {
            super.addRecipient(address, recipient, email, attributes);
            if (address instanceof ContactsAddress && !address.isBlank()) {
                for (long id : ((ContactsAddress) address).getContactsEntryIds()) {
                    // Every bound id maps to the first parsed address only. An id already in the
                    // map is overwritten.
                    attributes.put(id, address.getInternetAddresses()[0].getAddress());
                }
            }
        }

        @Override
        public MailEditor.Address createAddress(InternetAddress value) {
            // A null address is looked up as an empty input and gets no ids.
            return lookup((value != null) ? value.toUnicodeString() : "");
        }

        @Override
        public MailEditor.AddressField createAddressField(MailEditor.Address value) {
            return new MailEditor.DefaultAddressField(value) {
                @Override
                public MailEditor.Address getAddress() {
                    // The text is looked up again on each read, so edits in the field are bound
                    // afresh.
                    return lookup(((MailEditor.DefaultAddress) super.getAddress()).getValue());
                }
            };
        }
    }
}
