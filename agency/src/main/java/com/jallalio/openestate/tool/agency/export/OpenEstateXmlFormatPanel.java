package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This panel lets the user specify some parameters that are needed to export
 * OpenEstate XML.
 *
 */
public class OpenEstateXmlFormatPanel extends AbstractFormatPanel<OpenEstateXmlFormat> {

    private static final Logger LOGGER = LoggerFactory.getLogger(OpenEstateXmlFormatPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(OpenEstateXmlFormatPanel.class);

    private ValidationHandler validationHandler;

    private JLabel estateIdPrefixLabel;
    private JTextField estateIdPrefixField;

    private JLabel exportLineBreakLabel;
    private JComboBox exportLineBreakBox;

    private JLabel optionsLabel;
    private JCheckBox zipExportBox;

    /**
     * Create panel.
     */
    public OpenEstateXmlFormatPanel() {
        build();
    }

    private void build(){

        this.validationHandler = ImmoToolUtils.createValidationHandler();

        this.optionsLabel = new JLabel();
        this.zipExportBox = new JCheckBox();

        this.estateIdPrefixLabel = new JLabel();
        this.estateIdPrefixField = new JTextField();

        this.exportLineBreakLabel = new JLabel();
        this.exportLineBreakBox = new JComboBox();
        this.exportLineBreakBox.setRenderer(new LineBreakModeRenderer());
        // A prototype value fixes the box width, so the longest rendered mode does not resize the
        // layout.
        this.exportLineBreakBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        // The box holds only LineBreakMode constants, which makes the cast in save valid.
        for(AbstractXmlFormat.LineBreakMode b : AbstractXmlFormat.LineBreakMode.values()){
            this.exportLineBreakBox.addItem(b);
        }

        final DefaultFormBuilder builder =
            DefaultFormBuilder.create("right:pref, 3dlu, 50dlu:grow, 6dlu, right:pref, 3dlu, 50dlu",
                this);

        builder.add(exportLineBreakLabel).xy(1, builder.nextRow());
        builder.add(exportLineBreakBox).xy(3, builder.row());
        builder.add(estateIdPrefixLabel).xy(5, builder.row());
        builder.add(estateIdPrefixField).xy(7, builder.row());

        builder.add(optionsLabel).xy(1, builder.nextRow());
        builder.add(zipExportBox).xyw(3, builder.row(), 5);

        updateLocalization();
        // Fills the new-format defaults: empty prefix, NATIVE line break and ZIP enabled.
        load(null, null);
    }

    /**
     * Returns a list of problems, found during validation process that should
     * be noted for the user.
     *
     * @return list of validation problems
     */
    @Override
    public List<String> getWarnings(){
        return super.getWarnings();
    }

    /**
     * Is the current panel filled with valid arguments?
     * This method should be called before {@link #save(DbAgencyExport,
     * OpenEstateXmlFormat)} is called.
     *
     * @return {@code true}, when the content of this panel passed validation
     */
    @Override
    public boolean isValidInput(){
        // Validation runs here before the result is read, so the answer reflects the current field
        // values.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * Fill panel with export format configuration provided by a given
     * description object.
     *
     * @param exportItem data model, may be {@code null}
     * @param formatItem export format description, may be {@code null}
     */
    @Override
    public void load(DbAgencyExport exportItem, OpenEstateXmlFormat formatItem){

        if(formatItem == null){
            estateIdPrefixField.setText("");
            // These panel defaults differ from OpenEstateXmlFormat.initDefaults, which chooses
            // XHTML.
            exportLineBreakBox.setSelectedItem(AbstractXmlFormat.LineBreakMode.NATIVE);
            zipExportBox.setSelected(true);
        }
        else {
            estateIdPrefixField.setText(formatItem.getPropertyPrefix());

            AbstractFormat.Compression compression = formatItem.getCompression();
            // Any compression other than ZIP, including null, unchecks the box. A later save then
            // stores UNCOMPRESSED, so another stored compression is not kept.
            zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(compression));

            AbstractXmlFormat.LineBreakMode lineBreak = formatItem.getXmlLineBreak();
            // A missing line-break mode is shown as NATIVE, and saving stores NATIVE explicitly.
            exportLineBreakBox.setSelectedItem((lineBreak != null) ?
                    lineBreak : AbstractXmlFormat.LineBreakMode.NATIVE);
        }

        validationHandler.init();
    }

    /**
     * Save content of the panel to a description object.
     * This method should be called after {@link #isValidInput()} is called.
     *
     * @param exportItem data model, may be {@code null}
     * @param formatItem export format description, may not be {@code null}
     */
    @Override
    public void save(DbAgencyExport exportItem, OpenEstateXmlFormat formatItem){

        if(formatItem == null)
            throw new NullPointerException("empty export-class!");

        // The prefix is trimmed before storing, so whitespace alone ends up as an empty prefix.
        formatItem.setPropertyPrefix(estateIdPrefixField.getText().trim());
        formatItem.setXmlLineBreak((AbstractXmlFormat.LineBreakMode) exportLineBreakBox.getSelectedItem());
        // Only ZIP or UNCOMPRESSED can ever be stored from this panel.
        formatItem.setCompression(zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED);
    }

    @Override
    protected void updateLocalization(){
        super.updateLocalization();

        exportLineBreakLabel.setText(StringUtils.capitalize(I18N.tr("line break")) + ":");
        exportLineBreakBox.setToolTipText(I18N.tr(
            "Use this field to specify, how line breaks are written into the exported file."));

        estateIdPrefixLabel.setText(StringUtils.capitalize(I18N.tr("ID-prefix")) + ":");
        estateIdPrefixField.setToolTipText(I18N.tr(
            "The selected prefix is prepended to the property-ID & property-nr during the export."));

        optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
        zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
        zipExportBox.setToolTipText(I18N.tr(
            "Compressing the exported files into a ZIP-archive will reduce the total file size of the export."));
    }
}
