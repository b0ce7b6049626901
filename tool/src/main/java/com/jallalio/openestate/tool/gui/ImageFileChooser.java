package com.jallalio.openestate.tool.gui;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * A file chooser for image files.
 */
public class ImageFileChooser extends JFileChooser {

    private static final I18n I18N = I18nFactory.getI18n(ImageFileChooser.class);

    /**
     * Offer only the image files, that the program can read.
     */
    public void setImageReadingFilter() {
        // The suffixes come from the image readers installed in ImageIO, so the filter matches
        // files that can be decoded.
        final FileNameExtensionFilter filter = new FileNameExtensionFilter(I18N.tr("image files"), ImageIO.getReaderFileSuffixes());
        // Removes earlier filters, including the one for all files, so only image files are
        // offered.
        resetChoosableFileFilters();
        addChoosableFileFilter(filter);
        setFileFilter(filter);
    }
}
