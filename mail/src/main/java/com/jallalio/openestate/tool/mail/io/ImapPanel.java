/*
 * Swing form for an IMAP account. It fills the shared server fields of MailServerPanel with the
 * IMAP auth and encryption choices and uses the option box as the IDLE switch.
 */
package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.mail.MailAccountDialog;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of an account, that receives its mails over IMAP.
 */
@SuppressWarnings("serial")
public class ImapPanel extends MailServerPanel {

    private static final I18n I18N = I18nFactory.getI18n(ImapPanel.class);

    public ImapPanel(MailAccountDialog dialog) {
        super(dialog, ImapReader.AuthMethod.values(), ImapReader.CryptMethod.values(),
                I18N.tr("Use IMAP IDLE."), I18N.tr("test IMAP connection"));
        optionField.setToolTipText(I18N.tr("The IMAP IDLE extension allows an immediate notification, if a mesage arrives at the mail server. Not every IMAP server supports this feature."));
    }

    @Override
    protected AbstractMailReader buildReader() {
        // saveReader copies host, port, user and password first. The combo boxes hold only
        // ImapReader enum values, so the casts match.
        final ImapReader reader = saveReader(new ImapReader());
        reader.setAuthMethod((ImapReader.AuthMethod) authField.getSelectedItem());
        reader.setCryptMethod((ImapReader.CryptMethod) cryptField.getSelectedItem());
        reader.setIdleEnabled(optionField.isSelected());
        return reader;
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("mail receiving via IMAP"));
    }

    @Override
    public void load(DbMailAccount account) {
        // Falls back to a new ImapReader with its defaults when there is no account or when the
        // account's reader is not IMAP, for example a POP3 account.
        final ImapReader reader = (account != null && account.buildReader() instanceof ImapReader)
                ? (ImapReader) account.buildReader() : new ImapReader();
        loadReader(reader);
        authField.setSelectedItem(reader.getAuthMethod());
        cryptField.setSelectedItem(reader.getCryptMethod());
        optionField.setSelected(reader.isIdleEnabled());
    }

    @Override
    public void save(DbMailAccount account) {
        // Replaces the account's reader with one built from the current form values.
        account.setReader(buildReader());
    }
}
