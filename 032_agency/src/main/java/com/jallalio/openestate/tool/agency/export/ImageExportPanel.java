/*
 * Swing form for the image settings of an AbstractExport: whether unpublished images are included,
 * optional limits on image and video counts, scaling to a maximum width and height, and a
 * watermark with size, position and opacity. The constructor creates the widgets, registers
 * validation rules, lays out the form, injects resources and then wires each checkbox to the
 * widgets that depend on it. load copies an export's values into the widgets and then initialises
 * validation. isValidInput runs every rule. save writes the widgets back and parses the enabled
 * text fields with Integer.valueOf, so it expects isValidInput to have passed first.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerNumberModel;

import org.apache.commons.lang.StringUtils;
import org.jdesktop.application.ResourceMap;

/**
 * The resource map and validation handler are created once in build and then shared by the form,
 * load, save and the inner renderer.
 */
public class ImageExportPanel extends AbstractExportPanel {

    /**
     * Supplies every label text and the watermark position names, and injects resources into the
     * named components after the form is built.
     */
    private ResourceMap resourceMap;
    /**
     * Holds one rule per validated component; load initialises it and isValidInput runs it.
     */
    private ValidationHandler validationHandler;
    private JCheckBox exportUnpublishedImagesBox;
    private JCheckBox exportScaledImagesBox;
    private JTextField exportScaledImageWidthField;
    private JTextField exportScaledImageHeightField;
    private JCheckBox exportWatermarkImagesBox;
    private JTextField exportWatermarkImageWidthField;
    private JTextField exportWatermarkImageHeightField;
    /**
     * Watermark opacity from 0 to 100, default 100; load resets it to 100 whenever watermarking is
     * off.
     */
    private JSlider exportWatermarkAlphaSlider;
    /**
     * Its first item is null, shown by PositionRenderer as the undefined position.
     */
    private JComboBox exportWatermarkPositionBox;
    private JCheckBox exportImageCountBox;
    private JCheckBox exportVideoCountBox;
    private JSpinner exportImageCountSpinner;
    private JSpinner exportVideoCountSpinner;

    /**
     * Creates a new setup panel.
     */
    public ImageExportPanel() {
        build();
    }

    /**
     * Builds the complete user interface.
     */
    private void build() {
        // Both fields must be set before buildForm, which reads labels from the map and registers
        // rules with the handler.
        resourceMap = ImmoToolUtils.getResourceMap(ImageExportPanel.class);
        validationHandler = ImmoToolUtils.createValidationHandler();
        buildForm();
        // Injection comes after buildForm because the components must already exist and carry the
        // names given to them there.
        resourceMap.injectComponents(this);
        /*
         * Synchronize dependent form components: Scale images
         */
        exportScaledImagesBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Enables both size fields exactly when scaling is checked, then re-runs their
                // rules so the validation state follows the new enabled state.
                exportScaledImageWidthField.setEnabled(exportScaledImagesBox.isSelected());
                exportScaledImageHeightField.setEnabled(exportScaledImagesBox.isSelected());
                validationHandler.validate(exportScaledImageWidthField);
                validationHandler.validate(exportScaledImageHeightField);
            }
        });
        /*
         * Synchronize dependent form components: Watermark images
         */
        exportWatermarkImagesBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The four watermark widgets switch together with the checkbox, but only the two
                // size fields are re-validated here.
                exportWatermarkImageWidthField.setEnabled(exportWatermarkImagesBox.isSelected());
                exportWatermarkImageHeightField.setEnabled(exportWatermarkImagesBox.isSelected());
                exportWatermarkAlphaSlider.setEnabled(exportWatermarkImagesBox.isSelected());
                exportWatermarkPositionBox.setEnabled(exportWatermarkImagesBox.isSelected());
                validationHandler.validate(exportWatermarkImageWidthField);
                validationHandler.validate(exportWatermarkImageHeightField);
            }
        });
        /*
         * Synchronize dependent form components: Image count
         */
        exportImageCountBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // No validation is needed for the spinner because its number model already limits
                // it to 0 to 999.
                exportImageCountSpinner.setEnabled(exportImageCountBox.isSelected());
            }
        });
        /*
         * Synchronize dependent form components: Video count
         */
        exportVideoCountBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportVideoCountSpinner.setEnabled(exportVideoCountBox.isSelected());
            }
        });
    }

    /**
     * Builds the form.
     */
    private void buildForm() {
        /*
         * Assemble form components
         */
        exportUnpublishedImagesBox = new JCheckBox();
        exportUnpublishedImagesBox.setName("exportUnpublishedImagesBox");
        exportScaledImagesBox = new JCheckBox();
        exportScaledImagesBox.setName("exportScaledImagesBox");
        exportScaledImageWidthField = new JTextField();
        // Dependent fields start disabled to match their unchecked boxes; load later sets them
        // from the export.
        exportScaledImageWidthField.setEnabled(false);
        exportScaledImageWidthField.setName("exportScaledImageWidthField");
        exportScaledImageHeightField = new JTextField();
        exportScaledImageHeightField.setEnabled(false);
        exportScaledImageHeightField.setName("exportScaledImageHeightField");
        exportWatermarkImagesBox = new JCheckBox();
        exportWatermarkImagesBox.setName("exportWatermarkImagesBox");
        exportWatermarkImageWidthField = new JTextField();
        exportWatermarkImageWidthField.setEnabled(false);
        exportWatermarkImageWidthField.setName("exportWatermarkImageWidthField");
        exportWatermarkImageHeightField = new JTextField();
        exportWatermarkImageHeightField.setEnabled(false);
        exportWatermarkImageHeightField.setName("exportWatermarkImageHeightField");
        exportWatermarkAlphaSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 100);
        exportWatermarkAlphaSlider.setName("exportWatermarkAlphaSlider");
        // Major ticks every 20 label 0, 20, 40, 60, 80 and 100; minor ticks fall every 10.
        exportWatermarkAlphaSlider.setMajorTickSpacing(20);
        exportWatermarkAlphaSlider.setMinorTickSpacing(10);
        exportWatermarkAlphaSlider.setPaintTicks(true);
        exportWatermarkAlphaSlider.setPaintLabels(true);
        // Takes the default label font scaled to 8 points so the six tick labels fit under the
        // slider.
        exportWatermarkAlphaSlider.setFont(new JLabel().getFont().deriveFont(8f));
        exportWatermarkPositionBox = new JComboBox();
        exportWatermarkPositionBox.setName("exportWatermarkPositionBox");
        exportWatermarkPositionBox.setRenderer(new PositionRenderer());
        // The prototype sets the box width, so it does not depend on the length of the translated
        // position names.
        exportWatermarkPositionBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        // The null entry comes first, at index 0, which load selects when watermarking is off and
        // save stores as a null position.
        exportWatermarkPositionBox.addItem(null);
        for (String position : AbstractExport.getPositions()) {
            exportWatermarkPositionBox.addItem(position);
        }
        exportImageCountBox = new JCheckBox();
        exportImageCountBox.setName("exportImageCountBox");
        exportVideoCountBox = new JCheckBox();
        exportVideoCountBox.setName("exportVideoCountBox");
        // Starts at 10 and allows 0 to 999 in steps of 1. The video spinner below starts at 5 with
        // the same range.
        exportImageCountSpinner = new JSpinner(new SpinnerNumberModel(10, 0, 999, 1));
        exportImageCountSpinner.setName("exportImageCountSpinner");
        exportImageCountSpinner.setEnabled(false);
        exportVideoCountSpinner = new JSpinner(new SpinnerNumberModel(5, 0, 999, 1));
        exportVideoCountSpinner.setName("exportVideoCountSpinner");
        exportVideoCountSpinner.setEnabled(false);
        /*
         * Create validation rules
         */
        ValidationRule positiveIntegerRule = new ValidationRule() {
            @Override
            public boolean isValid(Object value) {
                boolean valid = false;
                String text = ((value != null) ? value.toString() : "");
                if (!StringUtils.isEmpty(text)) {
                    try {
                        valid = (Integer.valueOf(value.toString()) > 0);
                    }
                    catch (Exception ex) {
                        valid = false;
                    }
                }
                return valid;
            }
        };
        // The one rule object is shared by all four size fields because it keeps no state.
        validationHandler.putRule(exportScaledImageWidthField, positiveIntegerRule);
        validationHandler.putRule(exportScaledImageHeightField, positiveIntegerRule);
        validationHandler.putRule(exportWatermarkImageWidthField, positiveIntegerRule);
        validationHandler.putRule(exportWatermarkImageHeightField, positiveIntegerRule);
        validationHandler.putRule(exportWatermarkPositionBox, new NonEmptyComboBoxRule(exportWatermarkPositionBox));
        /*
         * Assemble form
         */
        DefaultFormBuilder builder = ImmoToolUtils.createFormBuilder("right:pref, 3dlu, " +
                "right:pref, 3dlu, 30dlu:grow, 3dlu, " +
                "right:pref, 3dlu, 30dlu:grow", this);
        // The span of 7 stretches the checkbox over every column after the row label.
        builder.append(resourceMap.getString("label.options"), exportUnpublishedImagesBox, 7);
        builder.nextLine();
        // The blank label fills the first column, so the dependent pairs indent under the
        // checkbox.
        builder.append(new JLabel(" "));
        // Here the checkbox takes the label slot of each pair and the spinner takes its field
        // slot.
        builder.append(exportImageCountBox, exportImageCountSpinner);
        builder.append(exportVideoCountBox, exportVideoCountSpinner);
        builder.nextLine();
        builder.append(resourceMap.getString("label.scaling"), exportScaledImagesBox, 7);
        builder.nextLine();
        builder.append(new JLabel(" "));
        builder.append(resourceMap.getString("label.scaling.maxWidth"), exportScaledImageWidthField);
        builder.append(resourceMap.getString("label.scaling.maxHeight"), exportScaledImageHeightField);
        builder.nextLine();
        builder.append(resourceMap.getString("label.watermark"), exportWatermarkImagesBox, 7);
        builder.nextLine();
        builder.append(new JLabel(" "));
        builder.append(resourceMap.getString("label.watermark.width"), exportWatermarkImageWidthField);
        builder.append(resourceMap.getString("label.watermark.height"), exportWatermarkImageHeightField);
        builder.nextLine();
        builder.append(new JLabel(" "));
        builder.append(resourceMap.getString("label.watermark.position"), exportWatermarkPositionBox);
        builder.append(resourceMap.getString("label.watermark.alpha"), exportWatermarkAlphaSlider);
        builder.nextLine();
        /*
         * Refresh this panel
         */
        this.revalidate();
        this.repaint();
    }

    /**
     * Checks all setup form inputs.
     *
     * @return true if all inputs are valid, false otherwise.
     */
    @Override
    public boolean isValidInput() {
        // All rules are evaluated first, so isValid reports the combined result.
        validationHandler.validate();
        return validationHandler.isValid();
    }

    /**
     * Loads the settings of an export into this panel.
     *
     * @param export an export.
     */
    @Override
    public void load(AbstractExport export) {
        exportUnpublishedImagesBox.setSelected(export.isAllImagesExported());
        Integer imageCount = export.getImageCount();
        // A null or negative count leaves the box unchecked with the spinner at 0. For example, -1
        // gives the box off and the value 0, while 12 gives the box on and the value 12.
        exportImageCountBox.setSelected((imageCount != null) && (imageCount >= 0));
        // The enabled state is set directly because setSelected does not fire the box's
        // ActionListener.
        exportImageCountSpinner.setEnabled(exportImageCountBox.isSelected());
        exportImageCountSpinner.setValue((imageCount != null && imageCount >= 0) ? imageCount : 0);
        Integer videoCount = export.getVideoCount();
        exportVideoCountBox.setSelected((videoCount != null) && (videoCount >= 0));
        exportVideoCountSpinner.setEnabled(exportVideoCountBox.isSelected());
        exportVideoCountSpinner.setValue((videoCount != null && videoCount >= 0) ? videoCount : 0);
        exportScaledImagesBox.setSelected(export.isScaleImages());
        exportScaledImageHeightField.setEnabled(export.isScaleImages());
        // The text stays empty when scaling is off or the stored height is null, so a stored 0
        // from save is never shown.
        exportScaledImageHeightField.setText((export.isScaleImages() && (export.getScaleImageHeight() != null)) ? export.getScaleImageHeight().toString() : "");
        exportScaledImageWidthField.setEnabled(export.isScaleImages());
        exportScaledImageWidthField.setText((export.isScaleImages() && (export.getScaleImageWidth() != null)) ? export.getScaleImageWidth().toString() : "");
        exportWatermarkImagesBox.setSelected(export.isWatermark());
        exportWatermarkImageHeightField.setEnabled(export.isWatermark());
        exportWatermarkImageHeightField.setText((export.isWatermark() && (export.getWatermarkHeight() != null)) ? export.getWatermarkHeight().toString() : "");
        exportWatermarkImageWidthField.setEnabled(export.isWatermark());
        exportWatermarkImageWidthField.setText((export.isWatermark() && (export.getWatermarkWidth() != null)) ? export.getWatermarkWidth().toString() : "");
        if (export.isWatermark()) {
            exportWatermarkAlphaSlider.setEnabled(true);
            // A missing alpha falls back to full opacity, 100.
            exportWatermarkAlphaSlider.setValue((export.getWatermarkAlpha() != null) ? export.getWatermarkAlpha() : 100);
            exportWatermarkPositionBox.setEnabled(true);
            exportWatermarkPositionBox.setSelectedItem(export.getWatermarkPosition());
        }
        else {
            exportWatermarkAlphaSlider.setEnabled(false);
            exportWatermarkAlphaSlider.setValue(100);
            exportWatermarkPositionBox.setEnabled(false);
            // Index 0 is the null entry added in buildForm.
            exportWatermarkPositionBox.setSelectedIndex(0);
        }
        // Validation is initialised only after every widget holds the loaded values.
        validationHandler.init();
    }

    /**
     * Saves this panel's form data to an export.
     *
     * @param export an export.
     */
    @Override
    public void save(AbstractExport export) {
        export.setAllImagesExported(exportUnpublishedImagesBox.isSelected());
        Number imageCountValue = (Number) exportImageCountSpinner.getValue();
        // A count is stored only when its box is checked; otherwise null is stored, which load
        // maps back to an unchecked box.
        export.setImageCount((exportImageCountBox.isSelected() && imageCountValue != null) ? Integer.valueOf(imageCountValue.intValue()) : null);
        Number videoCountValue = (Number) exportVideoCountSpinner.getValue();
        export.setVideoCount((exportVideoCountBox.isSelected() && videoCountValue != null) ? Integer.valueOf(videoCountValue.intValue()) : null);
        export.setScaleImages(exportScaledImagesBox.isSelected());
        // This reads isScaleImages from the export just set on the line above, so that set must
        // come first. Unparsable text in an enabled field makes Integer.valueOf throw
        // NumberFormatException.
        export.setScaleImageHeight(export.isScaleImages() ? Integer.valueOf(exportScaledImageHeightField.getText()) : 0);
        export.setScaleImageWidth(export.isScaleImages() ? Integer.valueOf(exportScaledImageWidthField.getText()) : 0);
        export.setWatermark(exportWatermarkImagesBox.isSelected());
        // As with scaling, 0 is stored when the watermark is off, and the text is parsed only when
        // it is on.
        export.setWatermarkHeight(export.isWatermark() ? Integer.valueOf(exportWatermarkImageHeightField.getText()) : 0);
        export.setWatermarkWidth(export.isWatermark() ? Integer.valueOf(exportWatermarkImageWidthField.getText()) : 0);
        // Stores 0 when the watermark is off, and load turns that back into 100 on the slider.
        export.setWatermarkAlpha(export.isWatermark() ? exportWatermarkAlphaSlider.getValue() : 0);
        // The null first entry saves as a null position.
        export.setWatermarkPosition(export.isWatermark() ? (String) exportWatermarkPositionBox.getSelectedItem() : null);
    }

    /**
     * A position renderer for watermark positions.
     */
    private class PositionRenderer extends JLabel implements ListCellRenderer {

        /**
         * Creates a new renderer.
         */
        public PositionRenderer() {
            // A JLabel paints its background only when opaque, so without this the selection
            // colour would not show.
            setOpaque(true);
        }

        /**
         * Returns the rendering component representing a single cell of the list of positions.
         *
         * @param list a list with options.
         * @param value a single option for rendering.
         * @param index the index of a single option for rendering.
         * @param isSelected true if the current option is selected.
         * @param cellHasFocus true if the current option has focus.
         * @return a custom list cell renderer.
         */
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // The colours come from the list so the cells match the current look and feel.
            setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            // Position strings look up "label.watermark.position." plus the value. Anything else,
            // including the null first item, shows the undefined label in brackets. The leading
            // space pads the text from the edge.
            if (value instanceof String) {
                setText(" " + resourceMap.getString("label.watermark.position." + value.toString()));
            }
            else {
                setText(" [" + resourceMap.getString("label.watermark.position.undefined") + "]");
            }
            return this;
        }
    }
}
