/*
 * Builds a fresh row component for each pluggable in the plugin list. Each row shows a red or
 * green light for the engine's enabled state, the name in bold, and a 40-pixel thumbnail of the
 * pluggable's icon when one exists. A selected row is painted with a blue vertical gradient and
 * border lines, and its text turns white.
 */
package com.jallalio.openestate.tool.utils.engine.ui.swing.applestyle;

import com.jallalio.openestate.tool.utils.engine.PlugEngine;
import com.jallalio.openestate.tool.utils.engine.Pluggable;
import com.jallalio.openestate.tool.utils.engine.ui.swing.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

/**
 * Renders the plugins list, provided by {@link PluginDialog}.
 */
public class PluginCellRenderer implements ListCellRenderer {

    public Component getListCellRendererComponent(
            final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {

        final Pluggable pluggable = (Pluggable) value;

        // A new panel is created on every call, so the row always shows the current enabled state
        // and the current selection.
        JPanel panel = new JPanel(true) {

            @Override
            protected void paintComponent(final Graphics g) {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;

                Paint paint = Color.WHITE;
                if (isSelected) {
                    // The gradient runs from y 0 to y 55 while the fill covers 54 pixels, so the
                    // darker end color is only nearly reached at the bottom edge.
                    paint = new GradientPaint(0f, 0f, new Color(161, 176, 207), 0f, 55f, new Color(112, 130, 170));
                }
                g2d.setPaint(paint);
                // Fills the full list width rather than the panel width, so the background reaches
                // across the whole row.
                g2d.fillRect(0, 0, list.getWidth(), 54);

                if (isSelected) {
                    g2d.setColor(new Color(145, 160, 193));
                    g2d.drawLine(0, 0, list.getWidth(), 0);
                    g2d.drawLine(0, 54, list.getWidth(), 54);
                }
            }
        };
        panel.setLayout(new BorderLayout(5, 0));

        JLabel ledLabel = new JLabel();
        ledLabel.setHorizontalAlignment(SwingConstants.CENTER);
        ledLabel.setPreferredSize(new Dimension(25, 55));
        // The light is chosen by asking the engine at render time; the pluggable's own data is not
        // consulted, so toggling the enabled state only shows after the list repaints.
        String ledFile = PlugEngine.getInstance().isEnabled(pluggable) ? "/green_light.png" : "/red_light.png";
        ledLabel.setIcon(new ImageIcon(getClass().getResource(ledFile)));
        panel.add(ledLabel, BorderLayout.WEST);

        JLabel label = new JLabel(pluggable.getName());
        label.setForeground(isSelected ? Color.WHITE : Color.BLACK);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        panel.add(label, BorderLayout.CENTER);

        JLabel iconLabel = new JLabel();
        iconLabel.setPreferredSize(new Dimension(50, 55));
        if (pluggable.getIcon() != null) {
            iconLabel.setIcon(new ImageIcon(PluginCellRenderer.getThumbnail(pluggable.getIcon(), 40)));
        }
        panel.add(iconLabel, BorderLayout.EAST);

        // Applies resource-map properties to the freshly built row before it is returned.
        Messages.getMap().injectComponents(panel);

        return panel;
    }

    /**
     * Returns a thumbnail of an image.
     *
     * @param source original image
     * @param maxSize maximal width / height
     * @return thumbnail
     */
    protected static BufferedImage getThumbnail(final BufferedImage source, final int maxSize) {
        // Keeps the aspect ratio and fits the longer side to maxSize. For example, 200x100 with
        // maxSize 40 gives ratio 2.0, a width of 40 and a height of 20; 50x100 gives 20x40, and a
        // square image gives 40x40.
        int width = source.getWidth();
        int height = source.getHeight();
        int thumbWidth;
        int thumbHeight;
        if (width > height) {
            float aspectRatio = (float) width / (float) height;
            thumbWidth = maxSize;
            // The float result is truncated by the int cast, so 300x200 at 40 gives a height of 26
            // rather than 27.
            thumbHeight = (int) ((float) maxSize / aspectRatio);
        } else {
            float aspectRatio = (float) height / (float) width;
            thumbHeight = maxSize;
            thumbWidth = (int) ((float) maxSize / aspectRatio);
        }

        // Create a buffered image with transparency
        BufferedImage image = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(thumbWidth, thumbHeight, source.getTransparency());
        // Use Graphics2D to scale the image
        Graphics2D g2d = image.createGraphics();
        // Bilinear interpolation smooths the downscaled icon; drawImage then scales the source
        // into the new image's full bounds.
        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2d.drawImage(source, 0, 0, image.getWidth(), image.getHeight(), null);
        g2d.dispose();

        return image;
    }
}
