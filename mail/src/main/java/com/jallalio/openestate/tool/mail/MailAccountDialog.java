/*
 * A Swing dialog that edits a project's remote and shared local mail accounts and hands back a
 * background task that saves them. showDialog loads the accounts, with their settings, over one
 * database connection before the dialog appears. The tab forms share one current account:
 * switching accounts first saves every form into the previous account and then loads the next, so
 * edits live in the DbMailAccount objects. The save button validates, checks every name and sets
 * submitted. After setVisible returns, the caller gets a SubmitTask that writes each account
 * through the extension's account handler, or null if nothing was submitted.
 */
package com.jallalio.openestate.tool.mail;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAccountHandler;
import com.jallalio.openestate.tool.mail.extensions.DbMailExtension;
import com.jallalio.openestate.tool.mail.io.SmtpWriter;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import com.jgoodies.forms.builder.ButtonBarBuilder;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Dialog for setting up the mail accounts of a project (remote accounts and shared local boxes).
 */
@SuppressWarnings("serial")
public class MailAccountDialog extends com.jallalio.openestate.tool.gui.AbstractDialog {

    private static final I18n I18N = I18nFactory.getI18n(MailAccountDialog.class);

    /**
     * The same list object that SubmitTask later saves; addAccount appends new accounts both here
     * and to the combo box.
     */
    private List<DbMailAccount> accounts;
    private JComboBox<DbMailAccount> accountBox;
    private JTabbedPane tabs;
    private List<MailAccountDialogForm> forms;
    /**
     * The account whose values the forms currently show, or null. select uses it to know where to
     * save the forms before switching.
     */
    private DbMailAccount current;
    /**
     * Set only by doSubmit, after validation and the name check pass; showDialog reads it to
     * decide whether to return a task.
     */
    private boolean submitted;

    private MailAccountDialog(Window owner) {
        super(owner);
    }

    /**
     * Show the dialog.
     *
     * @param accountId id of the account to select first
     * @param extension database extension of the project
     * @param project   project
     * @param frame     parent window
     * @return task, that saves the accounts, or null if the dialog was cancelled
     * @throws Exception if the accounts can't be loaded
     */
    public static SubmitTask showDialog(long accountId, DbMailExtension extension, ImmoToolProject project, Window frame)
            throws Exception {
        final DbMailAccountHandler handler = extension.getAccountHandler();
        final List<DbMailAccount> list = new ArrayList<>();
        // The connection is open only while loading. Each account's settings are loaded here
        // because SmtpForm.load reads its values from account.settings.
        try (Connection conn = project.getDbConnection()) {
            for (DbMailAccount account : handler.getAccounts(conn, new DbMailAccount.Type[]{
                    DbMailAccount.Type.REMOTE, DbMailAccount.Type.LOCAL_SHARED}, false)) {
                handler.loadAccountSettings(conn, account);
                list.add(account);
            }
        }
        final MailAccountDialog dialog = new MailAccountDialog(frame);
        // setAccounts uses accountBox and the forms, which are created in buildMainComponent.
        dialog.setAccounts(list, accountId);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
        // If the dialog was closed in any way other than a successful save, submitted stays false,
        // the caller gets null and nothing is written.
        return dialog.submitted ? new SubmitTask(dialog.accounts, extension, project) : null;
    }

    /**
     * Fills the combo box and selects the account whose id matches. With no match, the first item
     * added stays selected, as a default combo box model selects its first element. An empty list
     * leaves the selection null.
     */
    private void setAccounts(List<DbMailAccount> list, long selectedId) {
        accounts = list;
        accountBox.removeAllItems();
        for (DbMailAccount account : list) {
            accountBox.addItem(account);
            if (account.id == selectedId) {
                accountBox.setSelectedItem(account);
            }
        }
        // select is also called directly, so the forms are loaded, or disabled for a null
        // selection, even when no selection event reached the listener.
        select((DbMailAccount) accountBox.getSelectedItem());
    }

    /**
     * The order matters. The forms are saved into the old current account before current is
     * replaced, otherwise edits to the previous account would be lost. A null account disables the
     * forms, which keep their last content.
     */
    private void select(DbMailAccount account) {
        if (current != null) {
            for (MailAccountDialogForm form : forms) {
                form.save(current);
            }
        }
        current = account;
        for (MailAccountDialogForm form : forms) {
            form.setEnabled(account != null);
            if (account != null) {
                form.load(account);
            }
        }
        // Repainting lets the box show changes, such as a new name, that were just saved into the
        // account objects.
        accountBox.repaint();
    }

    /**
     * New accounts exist only in memory until SubmitTask saves them. Remote accounts start with a
     * fresh SmtpWriter, while shared accounts start without one.
     */
    private void addAccount(DbMailAccount.Type type) {
        final DbMailAccount account = new DbMailAccount();
        account.type = type;
        account.name = DbMailAccount.Type.REMOTE.equals(type)
                ? I18N.tr("new mail account") : I18N.tr("new shared account");
        if (DbMailAccount.Type.REMOTE.equals(type)) {
            account.setWriter(new SmtpWriter());
        }
        accounts.add(account);
        accountBox.addItem(account);
        // Selecting the new item fires the box's listener, which saves the forms into the previous
        // account and loads this one.
        accountBox.setSelectedItem(account);
    }

    @Override
    protected JComponent buildMainComponent() {
        // The order of this list fixes the tab order, and doSubmit relies on index 0 being the
        // general form when it reports a blank name.
        forms = new ArrayList<>();
        forms.add(new GeneralForm(this));
        forms.add(new SmtpForm(this));
        forms.add(new MailAccountReaderTab(this));
        tabs = new JTabbedPane();
        for (MailAccountDialogForm form : forms) {
            tabs.addTab(form.getTitle(), form);
        }
        accountBox = new JComboBox<>();
        accountBox.setRenderer(new MailPluginUtils.MailFromRenderer());
        // The reference comparison ignores events that keep the same account, so forms are not
        // saved and reloaded needlessly.
        accountBox.addActionListener(e -> {
            if (accountBox.getSelectedItem() != current) {
                select((DbMailAccount) accountBox.getSelectedItem());
            }
        });
        final JButton addRemote = new JButton(StringUtils.capitalize(I18N.tr("new mail account")));
        addRemote.addActionListener(e -> addAccount(DbMailAccount.Type.REMOTE));
        final JButton addShared = new JButton(StringUtils.capitalize(I18N.tr("new shared account")));
        addShared.addActionListener(e -> addAccount(DbMailAccount.Type.LOCAL_SHARED));
        final JPanel top = new JPanel(new BorderLayout(5, 5));
        top.add(accountBox, BorderLayout.CENTER);
        top.add(new ButtonBarBuilder().addButton(addRemote, addShared).getPanel(), BorderLayout.EAST);
        final JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(top, BorderLayout.NORTH);
        panel.add(tabs, BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected void buildFooterComponentButtons(ButtonBarBuilder footerBarBuilder) {
        footerBarBuilder.addGlue();
        footerBarBuilder.addButton(new AbstractI18nAction() {
            {
                // Called once at creation so the action has its label before the button is built
                // from it.
                updateLocalization();
            }

            @Override
            public void actionPerformed(ActionEvent e) {
                doSubmit();
            }

            @Override
            protected void updateLocalization() {
                setName(StringUtils.capitalize(I18N.tr("save")));
            }
        });
        footerBarBuilder.addRelatedGap();
        footerBarBuilder.addButton(createDefaultCloseAction());
    }

    /**
     * Only the current account's forms are validated, because other accounts' values already sit
     * in their objects. The first invalid form's tab is brought forward and submission stops
     * there.
     */
    private void doSubmit() {
        if (current != null) {
            for (MailAccountDialogForm form : forms) {
                final ValidationHandler validation = form.getValidationHandler();
                if (validation != null) {
                    validation.validate();
                    if (!validation.isValid()) {
                        tabs.setSelectedComponent(form);
                        ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), null, this);
                        return;
                    }
                }
            }
            // select(current) saves the forms into the current account and reloads them, so its
            // latest edits are in the list before names are checked.
            select(current);
        }
        // Every account is checked, including ones edited earlier, whose cleared name
        // GeneralForm.save stored as null.
        for (DbMailAccount account : accounts) {
            if (StringUtils.isBlank(account.name)) {
                // Selecting the account loads it through the listener, and the general tab is
                // shown so the empty name field is in view.
                accountBox.setSelectedItem(account);
                tabs.setSelectedComponent(forms.get(0));
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("The provided informations are incomplete!"), null, this);
                return;
            }
        }
        // Set before hiding, so showDialog sees it once the dialog is gone.
        submitted = true;
        setVisible(false);
    }

    @Override
    protected String getDialogTitle() {
        return StringUtils.capitalize(I18N.tr("setup mail accounts"));
    }

    @Override
    protected Icon getHeaderIcon() {
        return MailPlugin.getResourceIcon("mail_generic.png", 32);
    }

    /**
     * Saves the accounts of the dialog.
     */
    public static final class SubmitTask extends ImmoToolTask<Void, Void> {

        /**
         * The same account objects the dialog edited, including any new ones.
         */
        private final List<DbMailAccount> accounts;
        private final DbMailExtension extension;
        private final ImmoToolProject project;

        private SubmitTask(List<DbMailAccount> accounts, DbMailExtension extension, ImmoToolProject project) {
            super(StringUtils.capitalize(I18N.tr("setup mail accounts")));
            this.accounts = accounts;
            this.extension = extension;
            this.project = project;
        }

        /**
         * Saves every account in list order over one connection, which is closed in finally even
         * when a save throws. A failing account stops the loop, so the accounts after it are not
         * saved.
         */
        @Override
        protected Void doInBackground() throws Exception {
            // Declared outside the try so the finally block can reach it.
            Connection conn = null;
            try {
                conn = project.getDbConnection();
                for (DbMailAccount account : accounts) {
                    extension.getAccountHandler().saveAccount(conn, account);
                }
            } finally {
                JdbcUtils.closeQuietly(conn);
            }
            return null;
        }

        @Override
        protected void failed(Throwable t) {
            // The base handling runs first; then the user sees an error dialog, with the
            // exception, over the main frame.
            super.failed(t);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save mail accounts!"), t,
                    com.jallalio.openestate.tool.ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Puts a capitalised label with a colon in column 1 and the field in column 3. Column 2 is the
     * 3dlu gap from the layout specs below. The label goes through nextRow and the field through
     * row(), so the pair shares one line.
     */
    private static void addRow(DefaultFormBuilder builder, String label, Component field) {
        builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, builder.nextRow());
        builder.add(field).xy(3, builder.row());
    }

    /**
     * Name, state and sender of an account.
     */
    private static final class GeneralForm extends MailAccountDialogForm {

        private final JTextField nameField = new JTextField();
        private final JCheckBox enabledField = new JCheckBox(I18N.tr("Enable mail account."));
        private final JTextField fromMailField = new JTextField();
        private final JTextField fromNameField = new JTextField();
        private final JTextField replyToField = new JTextField();
        private final JTextArea signatureField = new JTextArea(4, 30);
        /**
         * Its only rule is that the name is not blank; doSubmit runs it while this form shows the
         * current account.
         */
        private final ValidationHandler validation = ImmoToolUtils.createValidationHandler();

        private GeneralForm(MailAccountDialog dialog) {
            super(dialog);
            nameField.setToolTipText(I18N.tr("Enter a name for the mail account, that you can easily remember afterwards."));
            fromMailField.setToolTipText(I18N.tr("This e-mail is used as sender address for outgoing messages."));
            fromNameField.setToolTipText(I18N.tr("This name is used as sender name for outgoing messages."));
            replyToField.setToolTipText(I18N.tr("This e-mail is used as reply-to address for outgoing messages."));
            signatureField.setToolTipText(I18N.tr("The signature is appended to outgoing messages."));
            final DefaultFormBuilder builder = DefaultFormBuilder.create("right:[40dlu,pref], 3dlu, 30dlu:grow");
            addRow(builder, I18N.tr("name"), nameField);
            // The checkbox sits in the field column with no label in column 1, since it carries
            // its own caption.
            builder.add(enabledField).xy(3, builder.nextRow());
            addRow(builder, I18N.tr("e-mail"), fromMailField);
            addRow(builder, I18N.tr("sender"), fromNameField);
            addRow(builder, I18N.tr("reply to"), replyToField);
            addRow(builder, I18N.tr("signature for outgoing mails"), new javax.swing.JScrollPane(signatureField));
            setLayout(new BorderLayout());
            add(builder.getPanel(), BorderLayout.NORTH);
            validation.putRule(nameField, ValidationHandler.NOT_BLANK);
        }

        @Override
        public String getTitle() {
            return StringUtils.capitalize(I18N.tr("general"));
        }

        @Override
        public ValidationHandler getValidationHandler() {
            return validation;
        }

        /**
         * select always calls save on the old account before calling load on the new one, so these
         * fields never carry one account's values into another.
         */
        @Override
        public void load(DbMailAccount account) {
            nameField.setText(account.name);
            enabledField.setSelected(account.enabled);
            fromMailField.setText(account.getSenderFromMail());
            fromNameField.setText(account.getSenderFromName());
            replyToField.setText(account.getSenderReplyTo());
            signatureField.setText(account.getSenderSignatureText());
        }

        @Override
        public void save(DbMailAccount account) {
            // trimToNull stores blank input as null, so a cleared name later fails doSubmit's
            // blank-name check for this account.
            account.name = StringUtils.trimToNull(nameField.getText());
            account.enabled = enabledField.isSelected();
            account.setSenderFromMail(StringUtils.trimToNull(fromMailField.getText()));
            account.setSenderFromName(StringUtils.trimToNull(fromNameField.getText()));
            account.setSenderReplyTo(StringUtils.trimToNull(replyToField.getText()));
            account.setSenderSignatureText(StringUtils.trimToNull(signatureField.getText()));
        }
    }

    /**
     * Sending of the mails of an account over SMTP.
     */
    private static final class SmtpForm extends MailAccountDialogForm {

        private final JCheckBox enabledField = new JCheckBox(I18N.tr("mail delivery via SMTP"));
        private final JTextField hostField = new JTextField();
        /**
         * The port starts at 25 and is limited to 1 to 65535, the TCP port range.
         */
        private final JSpinner portField = new JSpinner(new SpinnerNumberModel(25, 1, 65535, 1));
        private final JTextField userField = new JTextField();
        private final JPasswordField passField = new JPasswordField();
        private final JComboBox<SmtpWriter.AuthMethod> authField = new JComboBox<>(SmtpWriter.AuthMethod.values());
        private final JComboBox<SmtpWriter.CryptMethod> cryptField = new JComboBox<>(SmtpWriter.CryptMethod.values());

        private SmtpForm(MailAccountDialog dialog) {
            super(dialog);
            final DefaultFormBuilder builder = DefaultFormBuilder.create("right:[40dlu,pref], 3dlu, 30dlu:grow");
            builder.add(enabledField).xy(3, builder.nextRow());
            addRow(builder, I18N.tr("hostname"), hostField);
            addRow(builder, I18N.tr("port nr"), portField);
            addRow(builder, I18N.tr("username"), userField);
            addRow(builder, I18N.tr("password"), passField);
            addRow(builder, I18N.tr("authentication"), authField);
            addRow(builder, I18N.tr("encryption"), cryptField);
            setLayout(new BorderLayout());
            add(builder.getPanel(), BorderLayout.NORTH);
        }

        @Override
        public String getTitle() {
            return StringUtils.capitalize(I18N.tr("configure mail delivery"));
        }

        @Override
        public ValidationHandler getValidationHandler() {
            // Returning null makes doSubmit skip validation for this tab.
            return null;
        }

        @Override
        public void load(DbMailAccount account) {
            // A throwaway SmtpWriter is filled from the account's raw settings map so its getters
            // can read host, port and credentials; the account's own writer is not touched.
            final SmtpWriter writer = new SmtpWriter();
            writer.getSettings().putAll(account.settings);
            // The checkbox shows whether the account has any writer type, not whether the stored
            // type is SMTP.
            enabledField.setSelected(account.getWriterType() != null);
            hostField.setText(writer.getHost());
            // A stored port of 0 or below shows as 25, the spinner's starting value.
            portField.setValue(writer.getPort() > 0 ? writer.getPort() : 25);
            userField.setText(writer.getAuthUser());
            passField.setText(writer.getAuthPass() != null ? String.valueOf(writer.getAuthPass()) : "");
            authField.setSelectedItem(writer.getAuthMethod());
            cryptField.setSelectedItem(writer.getCryptMethod());
        }

        @Override
        public void save(DbMailAccount account) {
            // Unchecking delivery removes the writer, so the host, port and credentials in the
            // fields are not kept for this account.
            if (!enabledField.isSelected()) {
                account.setWriter(null);
                return;
            }
            // A fresh writer is built from the fields on each save, so the writer set on the
            // account holds just the values of this form.
            final SmtpWriter writer = new SmtpWriter();
            writer.setHost(StringUtils.trimToNull(hostField.getText()));
            // The spinner model was built with int values, so its value is an Integer.
            writer.setPort((Integer) portField.getValue());
            writer.setAuthUser(StringUtils.trimToNull(userField.getText()));
            writer.setAuthPass(passField.getPassword());
            writer.setAuthMethod((SmtpWriter.AuthMethod) authField.getSelectedItem());
            writer.setCryptMethod((SmtpWriter.CryptMethod) cryptField.getSelectedItem());
            account.setWriter(writer);
        }
    }
}
