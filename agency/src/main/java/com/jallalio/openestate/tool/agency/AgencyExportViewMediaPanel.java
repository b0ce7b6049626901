/*
 * Edits the media settings of an export's format: the per-property limits for images and videos,
 * scaling of attachment images to a width and height, and the agency-logo watermark with its
 * position, visibility and size. updateFormat, called by load, fills the fields from the
 * AbstractFormat, and save writes each field back to the same format. Both do nothing when the
 * export has no format.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.agency.export.AbstractFormat;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang3.StringUtils;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Tab of the export view with the settings of the images: how many go with a property, their size
 * and the watermark with the logo of the agency.
 */
public class AgencyExportViewMediaPanel extends AgencyExportViewPanel.AbstractTab {

    private static final I18n I18N = I18nFactory.getI18n(AgencyExportViewMediaPanel.class);

    /**
     * Limits run from 0 to 1000 in steps of 1.
     */
    private final JSpinner imageLimitField = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));
    private final JSpinner videoLimitField = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));
    private final JCheckBox scaleBox = new JCheckBox();
    /**
     * Sizes run from 0 to 10000 in steps of 10.
     */
    private final JSpinner scaleWidthField = new JSpinner(new SpinnerNumberModel(0, 0, 10000, 10));
    private final JSpinner scaleHeightField = new JSpinner(new SpinnerNumberModel(0, 0, 10000, 10));
    private final JCheckBox watermarkBox = new JCheckBox();
    /**
     * The combo lists every ImageWatermarkPosition constant.
     */
    private final JComboBox<AbstractFormat.ImageWatermarkPosition> watermarkPositionBox =
            new JComboBox<>(AbstractFormat.ImageWatermarkPosition.values());
    /**
     * Visibility runs from 0 to 100 in steps of 5 and starts at 50 until a format is loaded.
     */
    private final JSpinner watermarkAlphaField = new JSpinner(new SpinnerNumberModel(50, 0, 100, 5));
    private final JSpinner watermarkWidthField = new JSpinner(new SpinnerNumberModel(0, 0, 10000, 10));
    private final JSpinner watermarkHeightField = new JSpinner(new SpinnerNumberModel(0, 0, 10000, 10));

    public AgencyExportViewMediaPanel() {
        super();
        final JPanel form = new JPanel();
        // Columns are label, gap, 60dlu field, gap, label, gap, 60dlu field, then a filler that
        // takes the spare width; nextRow() starts a row and row() stays on it, so each row holds
        // two label and field pairs in columns 1/3 and 5/7.
        final DefaultFormBuilder builder = DefaultFormBuilder.create("right:pref, 3dlu, 60dlu, 3dlu, right:pref, 3dlu, 60dlu, 0dlu:grow", form);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("images")) + ":")).xy(1, builder.nextRow());
        builder.add(imageLimitField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("videos")) + ":")).xy(5, builder.row());
        builder.add(videoLimitField).xy(7, builder.row());
        // The check box spans columns 1 to 7, across both pairs.
        builder.add(scaleBox).xyw(1, builder.nextRow(), 7);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("width")) + ":")).xy(1, builder.nextRow());
        builder.add(scaleWidthField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("height")) + ":")).xy(5, builder.row());
        builder.add(scaleHeightField).xy(7, builder.row());
        builder.add(watermarkBox).xyw(1, builder.nextRow(), 7);
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("position")) + ":")).xy(1, builder.nextRow());
        builder.add(watermarkPositionBox).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("visibility")) + ":")).xy(5, builder.row());
        builder.add(watermarkAlphaField).xy(7, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("width")) + ":")).xy(1, builder.nextRow());
        builder.add(watermarkWidthField).xy(3, builder.row());
        builder.add(new JLabel(StringUtils.capitalize(I18N.tr("height")) + ":")).xy(5, builder.row());
        builder.add(watermarkHeightField).xy(7, builder.row());
        scaleBox.setText(I18N.tr("Scale exported images."));
        watermarkBox.setText(I18N.tr("Draw the logo of the agency onto the images."));
        setLayout(new BorderLayout());
        // Placed at NORTH so the form keeps its preferred height at the top of the tab.
        add(form, BorderLayout.NORTH);
    }

    @Override
    public String getTabTitle() {
        return StringUtils.capitalize(I18N.tr("media"));
    }

    @Override
    public void load(DbAgencyExport export) {
        // getFormat may be null, which updateFormat ignores, leaving the fields as they were.
        updateFormat(export.getFormat());
    }

    @Override
    public void save(DbAgencyExport export) {
        final AbstractFormat format = export.getFormat();
        if (format == null) return;
        // Each spinner model was built from int values, so its value is cast to Integer here.
        format.setPropertyImageLimit((Integer) imageLimitField.getValue());
        format.setPropertyVideoLimit((Integer) videoLimitField.getValue());
        format.setAttachmentImageScale(scaleBox.isSelected());
        format.setAttachmentImageScaleWidth((Integer) scaleWidthField.getValue());
        format.setAttachmentImageScaleHeight((Integer) scaleHeightField.getValue());
        format.setPropertyImageWatermark(watermarkBox.isSelected());
        // updateFormat never selects null, so the value written here is a position whenever a
        // format was loaded.
        format.setPropertyImageWatermarkPosition((AbstractFormat.ImageWatermarkPosition) watermarkPositionBox.getSelectedItem());
        format.setPropertyImageWatermarkAlpha((Integer) watermarkAlphaField.getValue());
        format.setPropertyImageWatermarkWidth((Integer) watermarkWidthField.getValue());
        format.setPropertyImageWatermarkHeight((Integer) watermarkHeightField.getValue());
    }

    @Override
    protected void updateFormat(AbstractFormat format) {
        if (format == null) return;
        imageLimitField.setValue(format.getPropertyImageLimit());
        videoLimitField.setValue(format.getPropertyVideoLimit());
        scaleBox.setSelected(format.isAttachmentImageScale());
        scaleWidthField.setValue(format.getAttachmentImageScaleWidth());
        scaleHeightField.setValue(format.getAttachmentImageScaleHeight());
        watermarkBox.setSelected(format.isPropertyImageWatermark());
        // A format without a position shows BOTTOM_RIGHT, and the next save writes BOTTOM_RIGHT
        // back into it.
        watermarkPositionBox.setSelectedItem((format.getPropertyImageWatermarkPosition() != null)
                ? format.getPropertyImageWatermarkPosition() : AbstractFormat.ImageWatermarkPosition.BOTTOM_RIGHT);
        watermarkAlphaField.setValue(format.getPropertyImageWatermarkAlpha());
        watermarkWidthField.setValue(format.getPropertyImageWatermarkWidth());
        watermarkHeightField.setValue(format.getPropertyImageWatermarkHeight());
    }
}
