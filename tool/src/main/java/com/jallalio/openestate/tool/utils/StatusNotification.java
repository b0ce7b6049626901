package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.tool.ImmoToolEnvironment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A notification, that is shown in the status area of the application frame.
 */
public class StatusNotification extends JPanel {

    /**
     * Shared by all notifications. incrementAndGet keeps ids unique across threads, and the first
     * id is 1.
     */
    private static final AtomicLong ID_COUNTER = new AtomicLong(0L);

    /**
     * Unique id of this notification.
     */
    private final long id;

    /**
     * Initialize the notification.
     *
     * @param content content of the notification
     * @param icon    icon of the notification, or {@code null}
     */
    public StatusNotification(JComponent content, Icon icon) {
        super(new BorderLayout(10, 0));
        this.id = ID_COUNTER.incrementAndGet();
        setBackground(new Color(255, 255, 225));
        // A gray top line of one pixel separates the notification from what is above it in the
        // status area.
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        if (icon != null) {
            add(new JLabel(icon), BorderLayout.WEST);
        }
        add(content, BorderLayout.CENTER);

        // The multiplication sign serves as the close glyph. The button has no border or fill, so
        // only the glyph shows.
        final JButton closeButton = new JButton("×");
        closeButton.setBorderPainted(false);
        closeButton.setContentAreaFilled(false);
        closeButton.setVerticalAlignment(SwingConstants.TOP);
        // Closing only detaches the panel from its parent; the notification keeps its id.
        closeButton.addActionListener(e -> close());
        add(closeButton, BorderLayout.EAST);
    }

    /**
     * Remove this notification from the status area.
     */
    public void close() {
        final Container parent = getParent();
        // Does nothing when the notification was never added or is already closed, so close may be
        // called repeatedly.
        if (parent != null) {
            parent.remove(this);
            // Removing a child does not lay out the container again. Revalidate and repaint close
            // the gap at once.
            parent.revalidate();
            parent.repaint();
        }
    }

    /**
     * Get the unique id of this notification.
     *
     * @return id of this notification
     */
    public long getId() {
        return id;
    }

    /**
     * A notification with an informative message.
     */
    public static class Info extends StatusNotification {

        /**
         * Initialize the notification.
         *
         * @param message the message, that may contain HTML
         */
        public Info(String message) {
            super(new JLabel(message), ImmoToolEnvironment.getResourceIcon("info.png", 32));
        }
    }

    /**
     * A notification with a warning message.
     */
    public static class Warning extends StatusNotification {

        /**
         * Initialize the notification.
         *
         * @param message the message, that may contain HTML
         */
        public Warning(String message) {
            super(new JLabel(message), ImmoToolEnvironment.getResourceIcon("warning.png", 32));
        }
    }
}
