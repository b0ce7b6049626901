package com.jallalio.openestate.tool.utils;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Helper functions for PDF documents.
 */
public final class PdfUtils {

    private PdfUtils() {
    }

    /**
     * Create an image for a PDF document, scaled to a box at a resolution.
     *
     * @param file       the image file
     * @param maxWidth   width of the box in points (1/72 inch)
     * @param maxHeight  height of the box in points
     * @param resolution resolution in dots per inch
     * @param keepRatio  keep the whole image, otherwise cut it to the ratio of the box
     * @return the PDF image, with its size in points
     * @throws IOException if the image can't be read
     */
    public static Image createImage(File file, int maxWidth, int maxHeight, int resolution, boolean keepRatio) throws IOException {
        BufferedImage image = ImageUtils.readAsRgb(file);
        if (!keepRatio) {
            // Crop before scaling, so that scaleToFit already works on the ratio of the box.
            image = ImageUtils.cropToRatio(image, maxWidth, maxHeight);
        }
        image = ImageUtils.scaleToFit(image, maxWidth, maxHeight, resolution);
        try {
            final Image pdfImage = Image.getInstance(image, null);
            // Convert pixels to points at 72 points per inch, e.g. 600 px at 300 dpi gives 144 pt
            // (2 inches). The image thus keeps its full pixel density.
            pdfImage.scaleAbsolute(image.getWidth() * 72f / resolution, image.getHeight() * 72f / resolution);
            return pdfImage;
        } catch (BadElementException ex) {
            // Wrapped so that callers only have to handle IOException.
            throw new IOException("Can't create PDF image!", ex);
        }
    }
}
