package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import javax.swing.JPanel;

/**
 * A part of the mail account dialog, that edits some settings of an account.
 */
@SuppressWarnings("serial")
public abstract class MailAccountDialogForm extends JPanel {

    private final MailAccountDialog dialog;

    /**
     * Leaves the dialog null, so getDialog returns null for such forms.
     */
    protected MailAccountDialogForm() {
        this(null);
    }

    protected MailAccountDialogForm(MailAccountDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public MailAccountDialog getDialog() {
        return dialog;
    }

    public abstract String getTitle();

    public abstract ValidationHandler getValidationHandler();

    public abstract void load(DbMailAccount account);

    /**
     * Fill the form with the values of a new account.
     */
    public void loadDefaults() {
        // Subclasses' load must cope with a new account that holds only its default values.
        load(new DbMailAccount());
    }

    public abstract void save(DbMailAccount account);

    /**
     * Update the texts of the form for the current language.
     */
    protected void updateLocalization() {
    }
}
