/*
 * Swing form for the SFTP transport's host, port, username, password and remote path. The
 * constructor places each label beside its field, sets the texts, and calls load(null, null) so a
 * new panel starts with empty fields and port 22. load copies a transport's values into the
 * fields, save writes them back through the transport's setters, and isValidInput only asks for a
 * host.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import javax.swing.JLabel;
import javax.swing.JPasswordField;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the SFTP transport: server, port, login and remote path.
 */
public class SftpTransportPanel extends AbstractTransportPanel<SftpTransport> {

    private static final I18n I18N = I18nFactory.getI18n(SftpTransportPanel.class);

    private final JLabel hostLabel = new JLabel();
    private final JTextField hostField = new JTextField();
    private final JLabel portLabel = new JLabel();
    /**
     * The port spinner is limited to 1 through 65535 and starts at 22, like the reset in load.
     */
    private final JSpinner portField = new JSpinner(new SpinnerNumberModel(22, 1, 65535, 1));
    private final JLabel userLabel = new JLabel();
    private final JTextField userField = new JTextField();
    private final JLabel passLabel = new JLabel();
    private final JPasswordField passField = new JPasswordField();
    private final JLabel pathLabel = new JLabel();
    private final JTextField pathField = new JTextField();

    public SftpTransportPanel() {
        // Column 1 holds the right-aligned labels and column 3 the growing fields. nextRow() opens
        // a row for each label, and row() puts the field on it.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", this);
        builder.add(hostLabel).xy(1, builder.nextRow());
        builder.add(hostField).xy(3, builder.row());
        builder.add(portLabel).xy(1, builder.nextRow());
        builder.add(portField).xy(3, builder.row());
        builder.add(userLabel).xy(1, builder.nextRow());
        builder.add(userField).xy(3, builder.row());
        builder.add(passLabel).xy(1, builder.nextRow());
        builder.add(passField).xy(3, builder.row());
        builder.add(pathLabel).xy(1, builder.nextRow());
        builder.add(pathField).xy(3, builder.row());

        updateLocalization();
        // The fields are reset to their defaults once the labels have their texts.
        load(null, null);
    }

    @Override
    public boolean isValidInput() {
        // A blank host is the only rejected input; an empty username or path is accepted.
        return StringUtils.isNotBlank(hostField.getText());
    }

    @Override
    public void load(DbAgencyExport export, SftpTransport transport) {
        // With no transport, the form is reset to empty texts and port 22.
        if (transport == null) {
            hostField.setText("");
            portField.setValue(22);
            userField.setText("");
            passField.setText("");
            pathField.setText("");

            return;
        }
        hostField.setText(transport.getSftpHost());
        // The stored port arrives already parsed, with 22 for a blank entry.
        portField.setValue(transport.getSftpPort());
        userField.setText(transport.getSftpLoginUser());
        passField.setText(transport.getSftpLoginPass());
        pathField.setText(transport.getSftpPath());

    }

    @Override
    public void save(DbAgencyExport export, SftpTransport transport) {
        // Saving needs a target, so a null transport fails at once.
        if (transport == null)
            throw new NullPointerException("empty transport-class!");
        transport.setSftpHost(hostField.getText());
        // The model holds int values, so the spinner's value is an Integer.
        transport.setSftpPort((Integer) portField.getValue());
        transport.setSftpLoginUser(userField.getText());
        // The password's characters become a String, and the setter keeps its spaces as they are.
        transport.setSftpLoginPass(new String(passField.getPassword()));
        transport.setSftpPath(pathField.getText());

    }

    @Override
    protected void updateLocalization() {
        // Each translation is capitalized and given a colon, so username becomes Username:.
        hostLabel.setText(StringUtils.capitalize(I18N.tr("hostname")) + ":");
        portLabel.setText(StringUtils.capitalize(I18N.tr("port")) + ":");
        userLabel.setText(StringUtils.capitalize(I18N.tr("username")) + ":");
        passLabel.setText(StringUtils.capitalize(I18N.tr("password")) + ":");
        pathLabel.setText(StringUtils.capitalize(I18N.tr("server path")) + ":");

    }
}
