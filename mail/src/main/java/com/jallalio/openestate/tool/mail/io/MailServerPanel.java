/*
 * Abstract Swing form shared by the IMAP and POP3 account forms. It lays out host, port, user,
 * password, auth and encryption fields, plus a protocol-specific option checkbox and a test
 * button. Subclasses pass their enum values and labels to the constructor and implement
 * buildReader(), which calls saveReader() to copy the common fields into a reader; loadReader()
 * does the reverse. The test button builds a reader from the unsaved form values and tries a
 * connection in a background task.
 */
package com.jallalio.openestate.tool.mail.io;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.mail.MailAccountDialog;
import com.jallalio.openestate.tool.mail.MailAccountDialogForm;
import com.jallalio.openestate.tool.mail.MailPluginUtils;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;
import java.awt.BorderLayout;
import javax.mail.Service;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of the server, user and password, that a reader connects with; shared by the IMAP and
 * POP3 forms.
 */
@SuppressWarnings("serial")
abstract class MailServerPanel extends MailAccountDialogForm {

    private static final I18n I18N = I18nFactory.getI18n(MailServerPanel.class);

    protected final JTextField hostField = new JTextField();
    /**
     * Range 1 to 65535 in steps of 1. loadReader shows 1 for a reader whose port is zero or
     * negative.
     */
    protected final JSpinner portField = new JSpinner(new SpinnerNumberModel(1, 1, 65535, 1));
    protected final JTextField userField = new JTextField();
    protected final JPasswordField passField = new JPasswordField();
    /**
     * Typed Enum<?> so that the IMAP and POP3 subclasses can fill them with their own enum
     * constants. The subclasses cast the selection back.
     */
    protected final JComboBox<Enum<?>> authField = new JComboBox<>();
    protected final JComboBox<Enum<?>> cryptField = new JComboBox<>();
    protected final JCheckBox optionField = new JCheckBox();
    private final ValidationHandler validationHandler = ImmoToolUtils.createValidationHandler();

    MailServerPanel(MailAccountDialog dialog, Enum<?>[] authMethods, Enum<?>[] cryptMethods, String option, String test) {
        super(dialog);
        for (Enum<?> value : authMethods) {
            authField.addItem(value);
        }
        for (Enum<?> value : cryptMethods) {
            cryptField.addItem(value);
        }
        optionField.setText(option);
        final JButton testButton = new JButton(StringUtils.capitalize(test));
        testButton.addActionListener(e -> testConnection());
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:[40dlu,pref], 3dlu, 30dlu:grow");
        add(builder, I18N.tr("hostname"), hostField);
        add(builder, I18N.tr("port nr"), portField);
        add(builder, I18N.tr("username"), userField);
        add(builder, I18N.tr("password"), passField);
        add(builder, I18N.tr("authentication"), authField);
        add(builder, I18N.tr("encryption"), cryptField);
        // The option box and the test button sit in the field column without labels, each on a new
        // row.
        builder.add(optionField).xy(3, builder.nextRow());
        builder.add(testButton).xy(3, builder.nextRow());
        setLayout(new BorderLayout());
        add(builder.getPanel(), BorderLayout.NORTH);
        // Only the host gets a rule, so a blank host fails validation while user and password may
        // stay empty.
        validationHandler.putRule(hostField, ValidationHandler.NOT_BLANK);
    }

    /**
     * nextRow() starts a new row for the right-aligned label, and row() keeps the field on that
     * same row in column 3.
     */
    private static void add(DefaultFormBuilder builder, String label, java.awt.Component field) {
        builder.add(new JLabel(StringUtils.capitalize(label) + ":")).xy(1, builder.nextRow());
        builder.add(field).xy(3, builder.row());
    }

    /**
     * @return reader with the values of the form
     */
    protected abstract AbstractMailReader buildReader();

    /**
     * Put the values of a reader into the form.
     */
    protected void loadReader(AbstractMailReader reader) {
        hostField.setText(reader.getHost());
        portField.setValue(reader.getPort() > 0 ? reader.getPort() : 1);
        userField.setText(reader.getAuthUser());
        // The password is read from the raw entry under the reader's prefix. A missing password is
        // shown as empty text.
        final String pass = reader.get(reader.prefix() + "auth.pass");
        passField.setText(StringUtils.defaultString(pass));
    }

    /**
     * Put the values of the form into a reader.
     */
    protected <T extends AbstractMailReader> T saveReader(T reader) {
        // A blank host or user is stored as null after trimming. The password goes in as the char
        // array the field returns.
        reader.setHost(StringUtils.trimToNull(hostField.getText()));
        reader.setPort((Integer) portField.getValue());
        reader.setAuthUser(StringUtils.trimToNull(userField.getText()));
        reader.setAuthPass(passField.getPassword());
        return reader;
    }

    @Override
    public ValidationHandler getValidationHandler() {
        return validationHandler;
    }

    private void testConnection() {
        // Built on the Swing thread from the current, possibly unsaved, form values. Only the
        // connection attempt runs in the background.
        final AbstractMailReader reader = buildReader();
        ImmoToolEnvironment.executeTask(new ImmoToolTask<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                final Service store = reader.createSession(null).getStore();
                try {
                    store.connect();
                } finally {
                    // Closing in finally releases the store whether connect() succeeded or threw.
                    // A thrown exception still reaches failed().
                    MailPluginUtils.closeQuietly(store);
                }
                return null;
            }

            @Override
            protected void failed(Throwable t) {
                super.failed(t);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("The connection test failed!"), t, MailServerPanel.this);
            }

            @Override
            protected void succeeded(Void result) {
                super.succeeded(result);
                ImmoToolUtils.showMessageInfoDialog(I18N.tr("The connection test was finished successfully."), MailServerPanel.this);
            }
        });
    }
}
