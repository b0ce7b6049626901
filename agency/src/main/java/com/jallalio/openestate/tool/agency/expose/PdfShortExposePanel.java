/*
 * Binds the gallery mode of a short PDF exposé to one combo box. It follows the same pattern as
 * the detailed panel: the box is filled in buildForm while the common form is built, and load and
 * save first run the shared settings, then cast to PdfShortExpose. The cast throws for any other
 * exposé type.
 */
package com.jallalio.openestate.tool.agency.expose;

import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultListCellRenderer;
import com.jallalio.openestate.tool.gui.TranslatableRenderer;

import javax.swing.JComboBox;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Form of the settings of a {@link PdfShortExpose}.
 */
public class PdfShortExposePanel extends AbstractExposePanel {

    private static final long serialVersionUID = 1L;
    private static final I18n I18N = I18nFactory.getI18n(PdfShortExposePanel.class);

    // no initializer: the field is set while the super constructor builds the form
    private JComboBox<PdfShortExpose.GalleryMode> galleryModeField;

    @Override
    protected void buildForm(DefaultFormBuilder builder) {
        // Every PdfShortExpose.GalleryMode constant is offered, shown through its translation
        // rather than its constant name.
        galleryModeField = new JComboBox<>(PdfShortExpose.GalleryMode.values());
        galleryModeField.setRenderer(new DefaultListCellRenderer(new TranslatableRenderer()));
        addRow(builder, I18N.tr("gallery"), galleryModeField);
    }

    @Override
    public void load(AbstractExpose expose) {
        super.load(expose);
        // Setting null clears the selection, so a mode-less exposé saves back null.
        galleryModeField.setSelectedItem(((PdfShortExpose) expose).getGalleryMode());
    }

    @Override
    public void save(AbstractExpose expose) {
        super.save(expose);
        ((PdfShortExpose) expose).setGalleryMode((PdfShortExpose.GalleryMode) galleryModeField.getSelectedItem());
    }
}
