/*
 * Swing form for a POP3 account: the shared server fields of MailServerPanel with the POP3 auth
 * and encryption choices. Here the option box decides whether downloaded messages are removed from
 * the server.
 */
package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.mail.MailAccountDialog;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of an account, that receives its mails over POP3.
 */
@SuppressWarnings("serial")
public class Pop3Panel extends MailServerPanel {

    private static final I18n I18N = I18nFactory.getI18n(Pop3Panel.class);

    public Pop3Panel(MailAccountDialog dialog) {
        super(dialog, Pop3Reader.AuthMethod.values(), Pop3Reader.CryptMethod.values(),
                I18N.tr("Remove downloaded messages."), I18N.tr("test POP3 connection"));
        optionField.setToolTipText(I18N.tr("Enable this option to remove downloaded messages from the mail server."));
    }

    @Override
    protected AbstractMailReader buildReader() {
        // saveReader copies the common fields first. The casts match because the combo boxes were
        // filled with Pop3Reader enums only.
        final Pop3Reader reader = saveReader(new Pop3Reader());
        reader.setAuthMethod((Pop3Reader.AuthMethod) authField.getSelectedItem());
        reader.setCryptMethod((Pop3Reader.CryptMethod) cryptField.getSelectedItem());
        reader.setRemoveDownloadedMessages(optionField.isSelected());
        return reader;
    }

    @Override
    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("mail receiving via POP3"));
    }

    @Override
    public void load(DbMailAccount account) {
        // A missing account, or one whose reader is not POP3, loads the defaults of a new
        // Pop3Reader.
        final Pop3Reader reader = (account != null && account.buildReader() instanceof Pop3Reader)
                ? (Pop3Reader) account.buildReader() : new Pop3Reader();
        loadReader(reader);
        authField.setSelectedItem(reader.getAuthMethod());
        cryptField.setSelectedItem(reader.getCryptMethod());
        optionField.setSelected(reader.isRemoveDownloadedMessages());
    }

    @Override
    public void save(DbMailAccount account) {
        // Stores in the account a reader built from the current form values, replacing its
        // previous one.
        account.setReader(buildReader());
    }
}
