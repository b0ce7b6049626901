/*
 * Swing form for the settings of a REST webservice transport. It covers the service address, the
 * application's consumer key and password (or the built-in consumer), and the agency's access
 * token and secret. The constructor builds the rows, sets the texts and resets the fields through
 * load(null, null). load fills the fields from a transport and leaves the consumer fields blank
 * while the default consumer is chosen; save writes every field back. Only the address is
 * required.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of the IS24 REST transport: the address of the webservice, its consumer (the default
 * one or a token and secret) and the access token of the agency.
 */
public class Is24RestTransportPanel extends AbstractTransportPanel<Is24RestTransport> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestTransportPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(Is24RestTransportPanel.class);

    private final JLabel urlLabel = new JLabel();
    private final JTextField urlField = new JTextField();
    /**
     * This checkbox selects the built-in consumer, and its text names the application title.
     */
    private final JCheckBox consumerDefaultBox = new JCheckBox();
    private final JLabel consumerTokenLabel = new JLabel();
    private final JTextField consumerTokenField = new JTextField();
    private final JLabel consumerSecretLabel = new JLabel();
    private final JTextField consumerSecretField = new JTextField();
    private final JLabel tokenLabel = new JLabel();
    private final JTextField tokenField = new JTextField();
    private final JLabel secretLabel = new JLabel();
    private final JTextField secretField = new JTextField();

    public Is24RestTransportPanel() {
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", this);
        builder.add(urlLabel).xy(1, builder.nextRow());
        builder.add(urlField).xy(3, builder.row());
        builder.add(consumerDefaultBox).xy(3, builder.nextRow());
        builder.add(consumerTokenLabel).xy(1, builder.nextRow());
        builder.add(consumerTokenField).xy(3, builder.row());
        builder.add(consumerSecretLabel).xy(1, builder.nextRow());
        builder.add(consumerSecretField).xy(3, builder.row());
        builder.add(tokenLabel).xy(1, builder.nextRow());
        builder.add(tokenField).xy(3, builder.row());
        builder.add(secretLabel).xy(1, builder.nextRow());
        builder.add(secretField).xy(3, builder.row());
        // Texts are set first and then the empty state, so the panel is ready when the constructor
        // ends.
        updateLocalization();
        load(null, null);
    }

    @Override
    public boolean isValidInput() {
        // Only the webservice address must be non-blank; tokens and secrets may be empty.
        return StringUtils.isNotBlank(urlField.getText());
    }

    @Override
    public void load(DbAgencyExport export, Is24RestTransport transport) {
        // A missing transport and a missing URL both show an empty address.
        urlField.setText((transport != null && transport.getWebserviceUrl() != null)
                ? transport.getWebserviceUrl().toString() : "");
        // the default consumer's token and secret are not shown
        final boolean consumerDefault = transport == null || transport.isWebserviceConsumerDefault();
        // A null transport counts as using the default consumer, so a new form starts with the box
        // ticked.
        consumerDefaultBox.setSelected(consumerDefault);
        // consumerDefault is true whenever transport is null, so transport is only dereferenced
        // here when it exists. A custom consumer's values are shown trimmed, with null shown as
        // empty.
        consumerTokenField.setText(!consumerDefault ? StringUtils.trimToEmpty(transport.getWebserviceConsumerToken()) : "");
        consumerSecretField.setText(!consumerDefault ? StringUtils.trimToEmpty(transport.getWebserviceConsumerSecret()) : "");
        // Access token and secret are shown trimmed, with null shown as empty; without a transport
        // both stay blank.
        tokenField.setText((transport != null) ? StringUtils.trimToEmpty(transport.getWebserviceAccessToken()) : "");
        secretField.setText((transport != null) ? StringUtils.trimToEmpty(transport.getWebserviceAccessSecret()) : "");
    }

    @Override
    public void save(DbAgencyExport export, Is24RestTransport transport) {
        if (transport == null)
            throw new NullPointerException("empty transport-class!");
        try {
            // Blank input is trimmed to null before it is passed on.
            transport.setWebserviceUrl(StringUtils.trimToNull(urlField.getText()));
        } catch (java.net.MalformedURLException ex) {
            LOGGER.warn("Can't read the URL of the webservice!", ex);
        }
        transport.setWebserviceConsumerDefault(consumerDefaultBox.isSelected());
        // The consumer fields are stored as they stand, even while the default box is ticked.
        // After a load with the box ticked, those fields are empty.
        transport.setWebserviceConsumerToken(consumerTokenField.getText());
        transport.setWebserviceConsumerSecret(consumerSecretField.getText());
        transport.setWebserviceAccessToken(tokenField.getText());
        transport.setWebserviceAccessSecret(secretField.getText());
    }

    @Override
    protected void updateLocalization() {
        urlLabel.setText(StringUtils.capitalize(I18N.tr("webservice")) + ":");
        // The {0} placeholder is filled with the application title.
        consumerDefaultBox.setText(I18N.tr("Identify as {0}.", ImmoToolEnvironment.getApplicationTitle()));
        consumerTokenLabel.setText(StringUtils.capitalize(I18N.tr("key")) + ":");
        // Tooltips explain that the consumer fields identify the application rather than the
        // agency.
        consumerTokenField.setToolTipText(I18N.tr("The key identifies the application at the webservice."));
        consumerSecretLabel.setText(StringUtils.capitalize(I18N.tr("password")) + ":");
        consumerSecretField.setToolTipText(I18N.tr("The password identifies the application at the webservice."));
        tokenLabel.setText(StringUtils.capitalize(I18N.tr("access token")) + ":");
        secretLabel.setText(StringUtils.capitalize(I18N.tr("access secret")) + ":");
    }
}
