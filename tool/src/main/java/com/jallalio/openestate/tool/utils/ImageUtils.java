package com.jallalio.openestate.tool.utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Helper functions to read, convert and write images.
 */
public final class ImageUtils {

    /**
     * Compression quality on the ImageIO scale from 0 (smallest) to 1 (best).
     */
    private static final float JPEG_QUALITY = 0.9f;

    private ImageUtils() {
    }

    /**
     * Copy an image into an image without transparency.
     *
     * @param image the image
     * @return RGB image
     */
    public static BufferedImage convertToRgb(BufferedImage image) {
        return convertToRgb(image, false);
    }

    /**
     * Copy an image into an image without transparency.
     *
     * @param image           the image
     * @param whiteBackground paint transparent areas white, otherwise black
     * @return RGB image
     */
    public static BufferedImage convertToRgb(BufferedImage image, boolean whiteBackground) {
        // The same instance is returned, not a copy, when the image is null or already
        // TYPE_INT_RGB.
        if (image == null || image.getType() == BufferedImage.TYPE_INT_RGB) {
            return image;
        }
        final BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = rgb.createGraphics();
        // Transparent pixels are blended onto the background color. The result never has an alpha
        // channel.
        g.drawImage(image, 0, 0, whiteBackground ? Color.WHITE : Color.BLACK, null);
        g.dispose();
        return rgb;
    }

    /**
     * Cut an image to a ratio of width and height around its center.
     *
     * @param image       the image
     * @param ratioWidth  width part of the ratio
     * @param ratioHeight height part of the ratio
     * @return the cut image
     */
    public static BufferedImage cropToRatio(BufferedImage image, int ratioWidth, int ratioHeight) {
        final double ratio = (double) ratioWidth / ratioHeight;
        int width = image.getWidth();
        int height = image.getHeight();
        // Example: a 4:3 ratio on 1000x500 gives 2.0 > 1.33, so the width becomes round(500 * 4 /
        // 3) = 667 and the left offset (1000 - 667) / 2 = 166.
        if ((double) width / height > ratio) {
            width = (int) Math.round(height * ratio);
        } else {
            height = (int) Math.round(width / ratio);
        }
        // getSubimage shares its pixel data with the source image, so changes to one show in the
        // other.
        return image.getSubimage((image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    /**
     * Tell, if images of a MIME type can be read.
     *
     * @param mimeType the MIME type
     * @return true, if such images can be read
     */
    public static boolean isReadableMimeType(String mimeType) {
        // String.valueOf turns null into "null", so a null type gives false instead of an
        // exception.
        return ImageIO.getImageReadersByMIMEType(String.valueOf(mimeType)).hasNext();
    }

    /**
     * Read an image from a file.
     *
     * @param file the file
     * @return the image
     * @throws IOException if the file holds no readable image
     */
    public static BufferedImage read(File file) throws IOException {
        // ImageIO.read returns null when no reader accepts the data. This is turned into an
        // exception.
        final BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("Can't read image from " + file + "!");
        }
        return image;
    }

    /**
     * Read an image from a stream.
     *
     * @param input the stream
     * @return the image
     * @throws IOException if the stream holds no readable image
     */
    public static BufferedImage read(InputStream input) throws IOException {
        final BufferedImage image = ImageIO.read(input);
        if (image == null) {
            throw new IOException("Can't read image from stream!");
        }
        return image;
    }

    /**
     * Read an image from a file into an image without transparency (white background).
     *
     * @param file the file
     * @return RGB image
     * @throws IOException if the file holds no readable image
     */
    public static BufferedImage readAsRgb(File file) throws IOException {
        return convertToRgb(read(file), true);
    }

    /**
     * Turn an image by 90 degrees to the left.
     *
     * @param image the image
     * @return the turned image
     */
    public static BufferedImage rotateToLeft(BufferedImage image) {
        // TYPE_CUSTOM can't be passed to the BufferedImage constructor, so ARGB is used instead.
        final int type = (image.getType() != BufferedImage.TYPE_CUSTOM) ? image.getType() : BufferedImage.TYPE_INT_ARGB;
        // Indexed types need the source color model, so pixels keep their palette colors.
        final BufferedImage rotated = (type == BufferedImage.TYPE_BYTE_INDEXED || type == BufferedImage.TYPE_BYTE_BINARY) ?
                new BufferedImage(image.getHeight(), image.getWidth(), type, (IndexColorModel) image.getColorModel()) :
                new BufferedImage(image.getHeight(), image.getWidth(), type);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Pixel (x, y) moves to (y, width - 1 - x). With width 4, the top-left pixel (0,
                // 0) lands at (0, 3), the bottom-left corner of the result.
                rotated.setRGB(y, image.getWidth() - 1 - x, image.getRGB(x, y));
            }
        }
        return rotated;
    }

    /**
     * Scale an image to fit into a box, keeping its ratio. Smaller images are not enlarged.
     *
     * @param image     the image
     * @param maxWidth  width of the box in pixels
     * @param maxHeight height of the box in pixels
     * @return the scaled image
     */
    public static BufferedImage scaleToFit(BufferedImage image, int maxWidth, int maxHeight) {
        // The factor is capped at 1, so images are never enlarged. Example: 4000x3000 into 800x800
        // gives min(0.2, 0.27) = 0.2, which is 800x600.
        final double factor = Math.min(1d, Math.min((double) maxWidth / image.getWidth(), (double) maxHeight / image.getHeight()));
        if (factor >= 1d) {
            return image;
        }
        // At least one pixel is kept, even for extreme ratios.
        final int width = Math.max(1, (int) Math.round(image.getWidth() * factor));
        final int height = Math.max(1, (int) Math.round(image.getHeight() * factor));
        // Only opaque or not-opaque is kept. Indexed or other source types become RGB or ARGB.
        final BufferedImage scaled = new BufferedImage(width, height, image.getTransparency() == BufferedImage.OPAQUE ?
                BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return scaled;
    }

    /**
     * Scale an image to fit into a box given in points (1/72 inch) at a resolution.
     *
     * @param image      the image
     * @param maxWidth   width of the box in points
     * @param maxHeight  height of the box in points
     * @param resolution resolution in dots per inch
     * @return the scaled image
     */
    public static BufferedImage scaleToFit(BufferedImage image, int maxWidth, int maxHeight, int resolution) {
        // The multiplication comes before the integer division, which truncates. Example: 144
        // points at 300 dpi give 144 * 300 / 72 = 600 pixels.
        return scaleToFit(image, maxWidth * resolution / 72, maxHeight * resolution / 72);
    }

    /**
     * Draw an image into a buffered image of a type.
     *
     * @param image the image
     * @param type  type of the buffered image (e.g. {@link BufferedImage#TYPE_INT_ARGB})
     * @return buffered image
     */
    public static BufferedImage toBufferedImage(Image image, int type) {
        // The image must be fully loaded. Otherwise the width and height are -1 and the
        // constructor fails.
        final BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), type);
        final Graphics2D g = buffered.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return buffered;
    }

    /**
     * Write an image as JPEG into a file.
     *
     * @param image the image
     * @param file  the file
     * @throws IOException if the image can't be written
     */
    public static void writeJpg(BufferedImage image, File file) throws IOException {
        try (OutputStream output = java.nio.file.Files.newOutputStream(file.toPath())) {
            writeJpg(image, output);
        }
    }

    /**
     * Write an image as JPEG into a stream. The stream is not closed.
     *
     * @param image  the image
     * @param output the stream
     * @throws IOException if the image can't be written
     */
    public static void writeJpg(BufferedImage image, OutputStream output) throws IOException {
        final ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        final ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(JPEG_QUALITY);
        // Closing the image stream flushes it but leaves the given output stream open.
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(output)) {
            writer.setOutput(stream);
            // JPEG has no alpha channel, so transparency is flattened onto white first.
            writer.write(null, new IIOImage(convertToRgb(image, true), null, null), param);
        } finally {
            // The writer is disposed even when writing fails.
            writer.dispose();
        }
    }

    /**
     * Write an image as PNG into a file.
     *
     * @param image the image
     * @param file  the file
     * @throws IOException if the image can't be written
     */
    public static void writePng(BufferedImage image, File file) throws IOException {
        // ImageIO.write returns false when no PNG writer accepts the image.
        if (!ImageIO.write(image, "png", file)) {
            throw new IOException("Can't write PNG image!");
        }
    }
}
