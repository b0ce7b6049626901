package com.jallalio.openestate.tool.gui;

import com.jallalio.openestate.tool.utils.StatusNotification;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.xnap.commons.i18n.I18nManager;
import org.xnap.commons.i18n.LocaleChangeListener;

/**
 * A frame with an area for status notifications, whose texts follow the language of the program.
 */
public abstract class AbstractFrame extends JFrame {

    /**
     * Maximal number of notifications, that are shown at the same time.
     */
    private static final int MAX_NOTIFICATIONS = 3;

    /**
     * Area, that holds the status notifications.
     */
    private final JPanel notificationArea;

    /**
     * Listener, that updates the texts after the language was switched.
     */
    private final LocaleChangeListener localeListener = e -> SwingUtilities.invokeLater(this::updateLocalization);

    /**
     * Initialize the frame.
     */
    protected AbstractFrame() {
        super();
        notificationArea = new JPanel();
        notificationArea.setLayout(new BoxLayout(notificationArea, BoxLayout.Y_AXIS));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(notificationArea, BorderLayout.SOUTH);
        // The global I18nManager keeps a reference to this frame through the listener until
        // dispose removes it. A frame that is never disposed stays reachable.
        I18nManager.getInstance().addLocaleChangeListener(localeListener);
    }

    @Override
    public void dispose() {
        // Removed before disposing, so a later language switch neither updates the disposed frame
        // nor keeps it reachable.
        I18nManager.getInstance().removeLocaleChangeListener(localeListener);
        super.dispose();
    }

    /**
     * Determine, if a notification is currently shown.
     *
     * @param notification the notification to check
     * @return {@code true} if the notification is shown
     */
    public boolean isStatusNotificationShown(StatusNotification notification) {
        // A notification counts as shown only while the area is its parent; null gives false.
        return (notification != null) && notification.getParent() == notificationArea;
    }

    /**
     * Determine, if a notification with a certain id is currently shown.
     *
     * @param notificationId the id of the notification to check
     * @return {@code true} if the notification is shown
     */
    public boolean isStatusNotificationShown(long notificationId) {
        for (Component c : notificationArea.getComponents()) {
            // The cast holds because only showStatusNotification adds components to the private
            // area.
            if (((StatusNotification) c).getId() == notificationId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show a notification in the status area.
     *
     * @param message message of the notification, that may contain HTML
     */
    public void showStatusNotification(String message) {
        showStatusNotification(new StatusNotification.Info(message));
    }

    /**
     * Show a notification in the status area.
     *
     * @param message message of the notification, that may contain HTML
     * @param icon    icon of the notification
     */
    public void showStatusNotification(String message, Icon icon) {
        // A JLabel renders the message as HTML when it starts with "<html>".
        showStatusNotification(new JLabel(message), icon);
    }

    /**
     * Show a notification in the status area.
     *
     * @param content content of the notification
     */
    public void showStatusNotification(JComponent content) {
        showStatusNotification(content, null);
    }

    /**
     * Show a notification in the status area.
     *
     * @param content content of the notification
     * @param icon    icon of the notification
     */
    public void showStatusNotification(JComponent content, Icon icon) {
        showStatusNotification(new StatusNotification(content, icon));
    }

    /**
     * Show a notification in the status area. The newest notification is
     * shown on top; a notification, that is already shown, moves to the top.
     *
     * @param notification the notification to show
     */
    public void showStatusNotification(final StatusNotification notification) {
        // Swing components may only be changed on the event dispatch thread. From other threads
        // the call is queued and returns at once, so the notification appears later.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> showStatusNotification(notification));
            return;
        }
        // Takes out a notification that is already shown, so the add below moves it to the top.
        notificationArea.remove(notification);
        notificationArea.add(notification, 0);
        // The oldest notifications at the bottom are dropped until at most MAX_NOTIFICATIONS
        // remain. Example: with 4 shown, the one at index 3 is removed.
        while (notificationArea.getComponentCount() > MAX_NOTIFICATIONS) {
            notificationArea.remove(MAX_NOTIFICATIONS);
        }
        // Changing children of a visible container does not relayout or repaint it by itself.
        notificationArea.revalidate();
        notificationArea.repaint();
    }

    /**
     * Update the texts of the frame for the current language. This updates
     * the actions of all menu items in the menu bar.
     */
    protected void updateLocalization() {
        // Only menu bar actions are updated here; subclasses override this to update their other
        // texts.
        final JMenuBar menuBar = getJMenuBar();
        if (menuBar != null) {
            updateLocalization(menuBar);
        }
    }

    private static void updateLocalization(Container container) {
        // A JMenu keeps its items in its popup menu, which getComponents does not return, so
        // getMenuComponents is used for menus.
        final Component[] children = (container instanceof JMenu) ?
                ((JMenu) container).getMenuComponents() : container.getComponents();
        for (Component c : children) {
            // Items whose action is not an AbstractI18nAction keep their text.
            if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof AbstractI18nAction) {
                ((AbstractI18nAction) ((JMenuItem) c).getAction()).updateLocalization();
            }
            // Recursing into every container, menus included, reaches submenus at any depth.
            if (c instanceof Container) {
                updateLocalization((Container) c);
            }
        }
    }
}
