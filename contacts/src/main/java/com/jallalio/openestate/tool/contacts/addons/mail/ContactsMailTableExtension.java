/*
 * Adds one action to the address table that opens a new mail to the selected entries.
 * createActionMenuItems enables the item only when ids are selected and the user may use the mail
 * plugin. compose loads the entries and adds each one that has a mail address as a TO recipient,
 * bound to its entry id through ContactsAddress. It then shows the mail tab and starts its
 * background load.
 */
package com.jallalio.openestate.tool.contacts.addons.mail;

import com.jallalio.openestate.tool.ImmoToolAppUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.contacts.extensions.EntryTableExtension;
import com.jallalio.openestate.tool.mail.MailEditor;
import com.jallalio.openestate.tool.mail.MailPermission;
import com.jallalio.openestate.tool.mail.MailPlugin;
import com.jallalio.openestate.tool.mail.MailWritePanel;
import com.jallalio.openestate.tool.contacts.ContactsPlugin;
import com.jallalio.openestate.tool.contacts.db.DbContactsEntry;

import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Adds "compose e-mail" to the actions of the address table: a new mail to the selected addresses, bound to their
 * entries of the address book.
 */
@Extension(points = EntryTableExtension.class, plugins = {"OpenEstate-Tool-Mail"})
public class ContactsMailTableExtension implements EntryTableExtension {

    private static final Logger LOGGER = LoggerFactory.getLogger(ContactsMailTableExtension.class);
    private static final I18n I18N = I18nFactory.getI18n(ContactsMailTableExtension.class);

    @Override
    public JMenuItem[] createActionMenuItems(ImmoToolProject project, Long[] selectedIds, JComponent relatedObject) {
        final JMenuItem item = new JMenuItem(StringUtils.capitalize(I18N.tr("compose e-mail")),
                MailPlugin.getResourceIcon("mail_generic.png", 16));
        // Disabled for a null or empty selection, or for a user without the permission to use the
        // mail plugin.
        item.setEnabled(ArrayUtils.isNotEmpty(selectedIds) && MailPlugin.isUserAllowedTo(MailPermission.USE_PLUGIN));
        // The Long ids are unboxed when the item is clicked.
        item.addActionListener(e -> compose(project, ArrayUtils.toPrimitive(selectedIds)));
        return new JMenuItem[]{item};
    }

    /**
     * Open a new mail to entries of the address book.
     *
     * @param project  current project
     * @param entryIds ids of the entries
     * @return the tab with the new mail
     */
    public static MailWritePanel compose(ImmoToolProject project, long[] entryIds) {
        final MailWritePanel panel = MailWritePanel.createTab();
        try (Connection c = project.getDbConnection()) {
            for (DbContactsEntry entry : ContactsPlugin.getDbContactsExtension().getContactsHandler()
                    .getEntries(c, entryIds)) {
                // The person mail wins. A blank one falls back to the company mail, which may
                // itself be null, so a blank person mail with a set company mail picks the company
                // mail. An entry without an address gives null.
                final String mail = (entry.address != null) ? StringUtils.defaultIfBlank(
                        entry.address.getPersonMail(), entry.address.getCompanyMail()) : null;
                // Entries without any mail address are left out of the recipients.
                if (mail != null) {
                    panel.addRecipient(MailEditor.RecipientType.TO,
                            new MailEditorContactsExtension.ContactsAddress(mail, new long[]{entry.id}));
                }
            }
        } catch (SQLException ex) {
            // A database failure is only logged; the tab still opens with the recipients added
            // before the failure.
            LOGGER.error("Can't load addresses!", ex);
        }
        ImmoToolAppUtils.showTab(panel);
        // The tab is shown first, then loaded in the background with the project's driver.
        panel.loadInBackground(project.getDbDriver());
        return panel;
    }

    @Override
    public String[] getRequiredPluginIds() {
        return new String[]{"OpenEstate-Tool-Mail"};
    }
}
