/*
 * Swing panel with two labeled text fields for the agent id and the property-id prefix, laid out
 * in a two-column form. The constructor builds the rows, sets the label texts and clears the
 * fields through load(null, null). load copies the format's values into the fields, or empty text
 * when there is no format. save writes the field texts back into the format, where
 * AbstractFormat's setters trim them and drop blank ones.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Settings of a format that asks only for the id of the agent at the receiver and the prefix of the property ids.
 */
public abstract class AbstractAgentFormatPanel<F extends AbstractFormat> extends AbstractFormatPanel<F> {

    private static final I18n I18N = I18nFactory.getI18n(AbstractAgentFormatPanel.class);

    private final JLabel agentIdLabel = new JLabel();
    private final JTextField agentIdField = new JTextField();
    private final JLabel prefixLabel = new JLabel();
    private final JTextField prefixField = new JTextField();

    protected AbstractAgentFormatPanel() {
        // Right-aligned labels, a 3dlu gap, then fields at least 30dlu wide that take the extra
        // width. nextRow opens a row and row() puts the field on that same row.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 30dlu:grow", this);
        builder.add(agentIdLabel).xy(1, builder.nextRow());
        builder.add(agentIdField).xy(3, builder.row());
        builder.add(prefixLabel).xy(1, builder.nextRow());
        builder.add(prefixField).xy(3, builder.row());
        updateLocalization();
        load(null, null);
    }

    @Override
    public boolean isValidInput() {
        // Any text is accepted here, blank included.
        return true;
    }

    @Override
    public void load(DbAgencyExport export, F format) {
        agentIdField.setText((format != null) ? StringUtils.trimToEmpty(format.getAgentId()) : "");
        prefixField.setText((format != null) ? StringUtils.trimToEmpty(format.getPropertyPrefix()) : "");
    }

    @Override
    public void save(DbAgencyExport export, F format) {
        // A null format fails at once instead of losing the entered values.
        if (format == null)
            throw new NullPointerException("empty export-class!");
        format.setAgentId(agentIdField.getText());
        format.setPropertyPrefix(prefixField.getText());
    }

    @Override
    protected void updateLocalization() {
        agentIdLabel.setText(StringUtils.capitalize(I18N.tr("agency-nr")) + ":");
        prefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix")) + ":");
    }
}
