/*
 * Binds three image choices of a vitrine PDF exposé, one big and two small, each to its own combo
 * box over all EstateAttachmentType values. buildForm fills the boxes while the common form is
 * built. load and save first handle the shared settings, then cast once to PdfVitrineExpose and
 * copy the three types in the same order. A null type clears a box and is saved back as null.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;

import javax.swing.JComboBox;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of the settings of a {@link PdfVitrineExpose}.
 */
public class PdfVitrineExposePanel extends AbstractExposePanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(PdfVitrineExposePanel.class);

    // no initializers: the fields are set while the super constructor builds the form
    private JComboBox<EstateAttachmentType> bigImageField;
    private JComboBox<EstateAttachmentType> smallImage1Field;
    private JComboBox<EstateAttachmentType> smallImage2Field;

    @Override
    protected void buildForm(DefaultFormBuilder builder) {
        // Each box gets its own values() array, so the three selections are independent.
        bigImageField = new JComboBox<>(EstateAttachmentType.values());
        smallImage1Field = new JComboBox<>(EstateAttachmentType.values());
        smallImage2Field = new JComboBox<>(EstateAttachmentType.values());
        addRow(builder, I18N.tr("big image"), bigImageField);
        // The two small-image rows share one translation, told apart only by the appended number.
        addRow(builder, I18N.tr("small image") + " 1", smallImage1Field);
        addRow(builder, I18N.tr("small image") + " 2", smallImage2Field);
    }

    @Override
    public void load(AbstractExpose expose) {
        super.load(expose);
        // Cast once and reused. A non-vitrine exposé fails here, after super.load has already run.
        final PdfVitrineExpose vitrine = (PdfVitrineExpose) expose;
        bigImageField.setSelectedItem(vitrine.getBigImageType());
        smallImage1Field.setSelectedItem(vitrine.getSmallImage1Type());
        smallImage2Field.setSelectedItem(vitrine.getSmallImage2Type());
    }

    @Override
    public void save(AbstractExpose expose) {
        super.save(expose);
        final PdfVitrineExpose vitrine = (PdfVitrineExpose) expose;
        // getSelectedItem returns Object, so each value is cast back to EstateAttachmentType.
        vitrine.setBigImageType((EstateAttachmentType) bigImageField.getSelectedItem());
        vitrine.setSmallImage1Type((EstateAttachmentType) smallImage1Field.getSelectedItem());
        vitrine.setSmallImage2Type((EstateAttachmentType) smallImage2Field.getSelectedItem());
    }
}
