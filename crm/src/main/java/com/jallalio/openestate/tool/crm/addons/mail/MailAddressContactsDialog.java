/*
 * Builds a modal dialog in which the user picks, for each mail about to become an activity, the
 * address book entry it belongs to. showDialog first loads the entries matching each mail's
 * partner address and the list of groups, over one connection that is closed before the dialog
 * opens. The constructor turns these into one combo box per mail plus one group box for new
 * entries. Submit stores the output of collect in result and closes the dialog, while cancel only
 * closes it. So showDialog, which blocks on the modal setVisible, returns either the chosen map or
 * null.
 */
package com.jallalio.openestate.tool.crm.addons.mail;

import com.jallalio.openestate.impl.CompanyAddressImpl;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.ContactsPluginUtils;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;
import com.jallalio.openestate.tool.contacts.db.DbContactsGroup;
import com.jallalio.openestate.tool.contacts.db.DbContactsHandler;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.Connection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog, that asks for the address of the address book to assign to each mail, before the mails are archived as
 * activities: an address found by the mail address, a new address or no address.
 */
public class MailAddressContactsDialog extends JDialog {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailAddressContactsDialog.class);
    private static final I18n I18N = I18nFactory.getI18n(MailAddressContactsDialog.class);
    /**
     * Marker items of the combo boxes. They also serve as translation keys when shown, through
     * write and the group label.
     */
    private static final String NO_ADDRESS = "no address";
    private static final String NEW_ADDRESS = "new address";

    /**
     * Combo box of each mail by mail id, kept in the order of the mails given to the constructor.
     */
    private final Map<Long, JComboBox<Object>> choices = new LinkedHashMap<Long, JComboBox<Object>>();
    /**
     * Parsed partner address by mail id, filled only for mails that have one. collect reads it to
     * build new entries.
     */
    private final Map<Long, InternetAddress> partners = new HashMap<Long, InternetAddress>();
    private final JComboBox<DbContactsGroup> groupField = new JComboBox<DbContactsGroup>();
    /**
     * Stays null unless the submit button is pressed, which is how showDialog tells a cancel from
     * a choice.
     */
    private Map<Long, DbContactsEntry> result = null;

    MailAddressContactsDialog(Frame owner, DbMailMessage[] messages, Map<Long, DbContactsEntry[]> candidates,
                              DbContactsGroup[] groups) {
        super(owner, StringUtils.capitalize(I18N.tr("select addresses for assignment")), true);
        final JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        for (DbMailMessage message : messages) {
            final JComboBox<Object> box = new JComboBox<Object>();
            box.setRenderer(new javax.swing.DefaultListCellRenderer() {
                @Override
                public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value,
                                                                       int index, boolean selected, boolean focused) {
                    // Shows each item through write instead of its toString.
                    return super.getListCellRendererComponent(list, write(value), index, selected, focused);
                }
            });
            // Items are, in order: no address, the matching entries, then new address when the
            // mail has a partner.
            box.addItem(NO_ADDRESS);
            final DbContactsEntry[] found = candidates.get(message.id);
            if (found != null) {
                for (DbContactsEntry entry : found) box.addItem(entry);
            }
            final InternetAddress partner = getPartner(message);
            if (partner != null) {
                partners.put(message.id, partner);
                box.addItem(NEW_ADDRESS);
            }
            // Preselects the first matching entry if there is one, else no address. For example,
            // items [no address, A, B, new address] select A at index 1.
            box.setSelectedIndex(ArrayUtils.isNotEmpty(found) ? 1 : 0);
            choices.put(message.id, box);
            form.add(new JLabel(I18N.tr("address for {0}", StringUtils.abbreviate(
                    StringUtils.trimToEmpty(message.subject), 40))));
            form.add(box);
        }
        groupField.setRenderer(new ContactsPluginUtils.GroupRenderer());
        for (DbContactsGroup group : groups) groupField.addItem(group);
        form.add(new JLabel(StringUtils.capitalize(I18N.tr(NEW_ADDRESS)) + ":"));
        form.add(groupField);

        final JButton submit = new JButton(StringUtils.capitalize(I18N.tr("use address")));
        submit.addActionListener(e -> {
            result = collect();
            dispose();
        });
        final JButton cancel = new JButton(StringUtils.capitalize(I18N.tr("cancel")));
        cancel.addActionListener(e -> dispose());
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submit);
        buttons.add(cancel);
        final JPanel root = new JPanel(new BorderLayout(5, 5));
        root.add(form, BorderLayout.CENTER);
        root.add(buttons, BorderLayout.SOUTH);
        setContentPane(root);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * An entry shows the person's full name, or the company name if that is blank, or '#' and the
     * id if both are missing. The marker strings are translated and capitalized.
     */
    private static String write(Object value) {
        if (value instanceof DbContactsEntry) {
            final DbContactsEntry entry = (DbContactsEntry) value;
            final String name = (entry.address != null) ? StringUtils.trimToNull(
                    StringUtils.defaultIfBlank(entry.address.writePersonFullName(), entry.address.getCompanyName()))
                    : null;
            return StringUtils.defaultString(name, "#" + entry.id);
        }
        return StringUtils.capitalize(I18N.tr(String.valueOf(value)));
    }

    /**
     * @return the address of the partner of a mail: the sender of a received mail, the first recipient of a sent
     * mail; <code>null</code> if there is none
     */
    static InternetAddress getPartner(DbMailMessage message) {
        // Which header gives the partner depends only on isReceived.
        final String value = message.isReceived ? message.from : message.to;
        if (StringUtils.isBlank(value)) return null;
        try {
            // Parsing is not strict. A value listing several addresses yields only the first, and
            // an unreadable value is logged and gives null.
            final InternetAddress[] addresses = InternetAddress.parse(value, false);
            return ArrayUtils.isNotEmpty(addresses) ? addresses[0] : null;
        } catch (AddressException ex) {
            LOGGER.warn("Can't read address '" + value + "'!");
            return null;
        }
    }

    /**
     * Take the choices of the form.
     *
     * @return the chosen address of each mail; a new address has no id yet, "no address" is <code>null</code>
     */
    Map<Long, DbContactsEntry> collect() {
        final Map<Long, DbContactsEntry> map = new HashMap<Long, DbContactsEntry>();
        // One group holds all new entries. With no group selected, a mail set to new address gets
        // no map entry at all, unlike no address, which maps to null.
        final DbContactsGroup group = (DbContactsGroup) groupField.getSelectedItem();
        for (Map.Entry<Long, JComboBox<Object>> choice : choices.entrySet()) {
            final Object value = choice.getValue().getSelectedItem();
            if (value instanceof DbContactsEntry) {
                map.put(choice.getKey(), (DbContactsEntry) value);
            } else if (NO_ADDRESS.equals(value)) {
                map.put(choice.getKey(), null);
            } else if (NEW_ADDRESS.equals(value) && group != null) {
                // Not null here, because new address is only offered for mails that have a partner
                // in this map.
                final InternetAddress partner = partners.get(choice.getKey());
                final DbContactsEntry entry = new DbContactsEntry();
                entry.groupId = group.id;
                entry.address = new CompanyAddressImpl();
                entry.address.setPersonMail(partner.getAddress());
                // A personal name with a space is split at the last space, e.g. 'X Y Z' gives
                // first name 'X Y' and last name 'Z'. A name without a space becomes the last
                // name, and with no name at all the mail address does.
                final String person = StringUtils.trimToNull(partner.getPersonal());
                if (person != null && person.contains(" ")) {
                    entry.address.setPersonFirstName(StringUtils.substringBeforeLast(person, " "));
                    entry.address.setPersonLastName(StringUtils.substringAfterLast(person, " "));
                } else {
                    entry.address.setPersonLastName(StringUtils.defaultString(person, partner.getAddress()));
                }
                map.put(choice.getKey(), entry);
            }
        }
        return map;
    }

    /**
     * Ask for the addresses of mails.
     *
     * @param messages the mails
     * @param project  current project
     * @param owner    owner of the dialog
     * @return the chosen address by id of each mail (a new address has no id yet), or <code>null</code> if the user
     * cancelled
     */
    public static Map<Long, DbContactsEntry> showDialog(DbMailMessage[] messages, ImmoToolProject project,
                                                        Frame owner) {
        // Null or no mails means no dialog and a null result.
        if (ArrayUtils.isEmpty(messages)) return null;
        final DbContactsHandler handler = ContactsPlugin.getDbContactsExtension().getContactsHandler();
        final Map<Long, DbContactsEntry[]> candidates = new HashMap<Long, DbContactsEntry[]>();
        final DbContactsGroup[] groups;
        try (Connection c = project.getDbConnection()) {
            for (DbMailMessage message : messages) {
                final InternetAddress partner = getPartner(message);
                // Mails without a readable partner get an empty candidate array, so their box
                // preselects no address.
                candidates.put(message.id, (partner != null)
                        ? handler.getEntriesByInternetAddress(c, partner) : new DbContactsEntry[0]);
            }
            groups = handler.getGroups(c);
        } catch (Exception ex) {
            LOGGER.error("Can't load addresses!", ex);
            ImmoToolUtils.showMessageErrorDialog(ex.getLocalizedMessage(), ex, owner);
            return null;
        }
        final MailAddressContactsDialog dialog = new MailAddressContactsDialog(owner, messages, candidates, groups);
        // Blocks until the modal dialog is disposed by either button or by closing the window.
        dialog.setVisible(true);
        return dialog.result;
    }
}
