package com.jallalio.openestate.tool.gui;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * File chooser for images.
 */
public class ImageFileChooser extends JFileChooser {

    private static final I18n I18N = I18nFactory.getI18n(ImageFileChooser.class);

    /**
     * Offer only the files, that Java can read as images.
     */
    public void setImageReadingFilter() {
        setAcceptAllFileFilterUsed(false);
        setFileFilter(new FileNameExtensionFilter(I18N.tr("images"), ImageIO.getReaderFileSuffixes()));
    }
}
