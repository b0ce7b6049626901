/*
 * Swing form that edits the settings of an FTP transport: host, port, login, remote path and the
 * passive mode flag. The constructor lays out label and field pairs row by row, sets the label
 * texts and then resets the form through load(null, null), so a new panel shows the defaults. load
 * copies a transport's values into the fields and save writes them back, while isValidInput only
 * asks for a non-blank host.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the FTP transport: server, port, login and remote path.
 */
public class FtpTransportPanel extends AbstractTransportPanel<FtpTransport> {

    private static final I18n I18N = I18nFactory.getI18n(FtpTransportPanel.class);

    private final JLabel hostLabel = new JLabel();
    private final JTextField hostField = new JTextField();
    private final JLabel portLabel = new JLabel();
    /**
     * The port spinner runs from 1 to 65535 in steps of 1 and starts at 21, the same port that
     * load restores when no transport is given.
     */
    private final JSpinner portField = new JSpinner(new SpinnerNumberModel(21, 1, 65535, 1));
    private final JLabel userLabel = new JLabel();
    private final JTextField userField = new JTextField();
    private final JLabel passLabel = new JLabel();
    private final JPasswordField passField = new JPasswordField();
    private final JLabel pathLabel = new JLabel();
    private final JTextField pathField = new JTextField();
    private final JCheckBox passiveBox = new JCheckBox();

    public FtpTransportPanel() {
        // There are three columns: right-aligned labels in column 1, a 3dlu gap, and growing
        // fields in column 3. nextRow() starts a new row for each label, and row() keeps the
        // matching field on that same row.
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
        // The checkbox carries its own text, so it sits in the field column without a label.
        builder.add(passiveBox).xy(3, builder.nextRow());
        // Labels get their texts before the first load, so the form is complete when the
        // constructor returns.
        updateLocalization();
        load(null, null);
    }

    @Override
    public boolean isValidInput() {
        // Only the host is required; port, login, password and path may stay empty.
        return StringUtils.isNotBlank(hostField.getText());
    }

    @Override
    public void load(DbAgencyExport export, FtpTransport transport) {
        // Without a transport the form is reset to defaults: empty texts, port 21 and passive mode
        // switched on.
        if (transport == null) {
            hostField.setText("");
            portField.setValue(21);
            userField.setText("");
            passField.setText("");
            pathField.setText("");
            passiveBox.setSelected(true);
            return;
        }
        hostField.setText(transport.getFtpHost());
        portField.setValue(transport.getFtpPort());
        userField.setText(transport.getFtpLoginUser());
        passField.setText(transport.getFtpLoginPass());
        pathField.setText(transport.getFtpPath());
        passiveBox.setSelected(transport.isFtpPassive());
    }

    @Override
    public void save(DbAgencyExport export, FtpTransport transport) {
        // Saving needs a target object, so a null transport fails at once instead of dropping the
        // input.
        if (transport == null)
            throw new NullPointerException("empty transport-class!");
        transport.setFtpHost(hostField.getText());
        // The spinner's model holds int values, so its value is an Integer and the cast holds.
        transport.setFtpPort((Integer) portField.getValue());
        transport.setFtpLoginUser(userField.getText());
        // getPassword returns the field's characters, which are turned into a String for the
        // transport.
        transport.setFtpLoginPass(new String(passField.getPassword()));
        transport.setFtpPath(pathField.getText());
        // The login flag has no field of its own. It is set whenever a non-blank username was
        // entered, so an empty or blank username means no login.
        transport.setFtpLogin(StringUtils.isNotBlank(userField.getText()));
        transport.setFtpPassive(passiveBox.isSelected());
    }

    @Override
    protected void updateLocalization() {
        // Each translated word is capitalized and given a colon, so a translation of hostname
        // becomes Hostname: on the label.
        hostLabel.setText(StringUtils.capitalize(I18N.tr("hostname")) + ":");
        portLabel.setText(StringUtils.capitalize(I18N.tr("port")) + ":");
        userLabel.setText(StringUtils.capitalize(I18N.tr("username")) + ":");
        passLabel.setText(StringUtils.capitalize(I18N.tr("password")) + ":");
        pathLabel.setText(StringUtils.capitalize(I18N.tr("server path")) + ":");
        passiveBox.setText(I18N.tr("Use passive FTP transfer."));
    }
}
