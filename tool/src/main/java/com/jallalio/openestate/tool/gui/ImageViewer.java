package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Shows an image in its own size.
 */
public class ImageViewer extends JLabel {

    private Image image = null;

    public ImageViewer() {
        super("", SwingConstants.CENTER);
    }

    /**
     * @return a scroll pane around the viewer
     */
    public JScrollPane createScrollPane() {
        return new JScrollPane(this);
    }

    /**
     * @return the shown image, or {@code null}
     */
    public Image getImage() {
        return image;
    }

    /**
     * Show an image file.
     *
     * @param file the file
     * @throws IOException if the file is no readable image
     */
    public void setImage(File file) throws IOException {
        final Image img = ImageUtils.read(file);
        if (img == null) {
            throw new IOException("Can't read image: " + file);
        }
        setImage(img);
    }

    /**
     * Show an image.
     *
     * @param image the image, or {@code null} to show nothing
     */
    public void setImage(Image image) {
        this.image = image;
        setIcon((image != null) ? new ImageIcon(image) : null);
    }
}
