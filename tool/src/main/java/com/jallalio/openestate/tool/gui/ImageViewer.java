package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * A component, that shows an image in its original size.
 */
public class ImageViewer extends JComponent {

    private Image image = null;

    /**
     * Put the viewer into a scroll pane.
     *
     * @return scroll pane with this viewer
     */
    public JScrollPane createScrollPane() {
        return new JScrollPane(this);
    }

    /**
     * Get the shown image.
     *
     * @return image, or {@code null}
     */
    public Image getImage() {
        return image;
    }

    @Override
    public Dimension getPreferredSize() {
        // The preferred size equals the image size, so the scroll pane can reach the whole image;
        // no image gives 0 by 0.
        return (image != null) ? new Dimension(image.getWidth(null), image.getHeight(null)) : new Dimension(0, 0);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image != null) {
            // Centered when there is room; a 500 wide view with a 300 wide image draws at x 100,
            // and a larger image is clamped to the top-left corner.
            g.drawImage(image, Math.max(0, (getWidth() - image.getWidth(null)) / 2),
                    Math.max(0, (getHeight() - image.getHeight(null)) / 2), this);
        }
    }

    /**
     * Show an image.
     *
     * @param image the image, or {@code null} to show nothing
     */
    public void setImage(Image image) {
        this.image = image;
        // Revalidates so the scroll pane picks up the new preferred size.
        revalidate();
        repaint();
    }

    /**
     * Show an image from a file.
     *
     * @param file the image file
     * @throws IOException if the file holds no readable image
     */
    public void setImage(File file) throws IOException {
        setImage(ImageUtils.read(file));
    }
}
