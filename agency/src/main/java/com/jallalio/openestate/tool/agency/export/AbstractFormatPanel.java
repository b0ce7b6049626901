package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.AbstractPanel;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Setup form of a format in the export settings.
 *
 * @param <F> the format
 */
public abstract class AbstractFormatPanel<F extends AbstractFormat> extends AbstractPanel {

    protected AbstractFormatPanel() {
        super();
    }

    /**
     * Warnings about the entered settings, shown before they are saved.
     *
     * @return warnings, empty if there are none
     */
    public List<String> getWarnings() {
        // Subclasses override this to report their own warnings. The base returns a new empty list
        // on every call, so a caller may add to it without affecting later calls.
        return new ArrayList<>();
    }

    /**
     * Add an image (for instance the logo of a partner of the format) to a panel; a click on it
     * opens its link in the browser.
     *
     * @param panel panel to add the image to
     * @param toolTip tool tip of the image
     * @param link link to open
     * @param image the image
     */
    protected void appendFooterImage(JPanel panel, String toolTip, URL link, URL image) {
        // Without an image nothing is added to the panel, even when a link is given.
        if (image == null) return;
        final JLabel label = new JLabel(new ImageIcon(image));
        label.setToolTipText(toolTip);
        // Without a link the label keeps the default cursor and gets no click handler.
        if (link != null) {
            label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            label.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    try {
                        // The URL is converted to a URI only on a click, so a link that is no URI
                        // shows no effect until it is clicked, and then it is silently ignored.
                        ImmoToolUtils.openURL(link.toURI());
                    } catch (URISyntaxException ex) {
                        // a link, that is no URI, is not opened
                    }
                }
            });
        }
        panel.add(label);
    }

    public abstract boolean isValidInput();

    public abstract void load(DbAgencyExport export, F format);

    public abstract void save(DbAgencyExport export, F format);
}
