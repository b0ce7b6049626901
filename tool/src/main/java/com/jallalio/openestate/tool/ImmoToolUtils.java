package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.gui.AbstractTab;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Helper functions of the application.
 * <p>
 * It holds the members the program start calls; the old utility class of the
 * same name (023) stays out of the build together with the old main window.
 */
public final class ImmoToolUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolUtils.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolUtils.class);

    private ImmoToolUtils() {
    }

    /**
     * Add a tab to a tabbed pane.
     *
     * @param tab  the tab to add
     * @param pane the tabbed pane
     */
    public static void addTab(AbstractTab tab, JTabbedPane pane) {
        pane.addTab(tab.getTabTitle(), tab);
    }

    /**
     * Dispose a window together with all windows it owns.
     *
     * @param window the window to dispose, may be {@code null}
     */
    public static void disposeRecursively(Window window) {
        if (window == null) {
            return;
        }
        for (Window owned : window.getOwnedWindows()) {
            disposeRecursively(owned);
        }
        window.dispose();
    }

    /**
     * Execute a background task.
     *
     * @param task the task
     */
    public static void executeTask(ImmoToolTask task) {
        ImmoToolEnvironment.executeTask(task);
    }

    /**
     * Load an icon from the resources. Icons are stored at
     * {@code <path>icons/<size>x<size>/<name>}.
     *
     * @param path   resource path, that ends with a slash
     * @param size   size of the icon
     * @param name   file name of the icon
     * @param loader class loader of the resources
     * @return the icon, or {@code null} if it was not found
     */
    public static ImageIcon getResourceIcon(String path, int size, String name, ClassLoader loader) {
        final URL url = getResourceImageURL(path, size, name, loader);
        return (url != null) ? new ImageIcon(url) : null;
    }

    /**
     * Load an image from the resources.
     *
     * @param path   resource path, that ends with a slash
     * @param size   size of the image
     * @param name   file name of the image
     * @param loader class loader of the resources
     * @return the image, or {@code null} if it was not found
     * @see #getResourceIcon(String, int, String, ClassLoader)
     */
    public static Image getResourceImage(String path, int size, String name, ClassLoader loader) {
        final ImageIcon icon = getResourceIcon(path, size, name, loader);
        return (icon != null) ? icon.getImage() : null;
    }

    /**
     * Get the URL of an image in the resources.
     *
     * @param path   resource path, that ends with a slash
     * @param size   size of the image
     * @param name   file name of the image
     * @param loader class loader of the resources
     * @return URL of the image, or {@code null} if it was not found
     */
    public static URL getResourceImageURL(String path, int size, String name, ClassLoader loader) {
        final String resource = StringUtils.removeStart(path, "/") + "icons/" + size + "x" + size + "/" + name;
        final URL url = loader.getResource(resource);
        if (url == null) {
            LOGGER.warn("Can't find resource: {}", resource);
        }
        return url;
    }

    /**
     * Open an address in the web browser.
     *
     * @param url the address
     */
    public static void openURL(String url) {
        try {
            openURL(new URI(url));
        } catch (URISyntaxException ex) {
            LOGGER.error("Invalid address '{}'!", url, ex);
        }
    }

    /**
     * Open an address in the web browser.
     *
     * @param uri the address
     */
    public static void openURL(URI uri) {
        if (uri == null) {
            return;
        }
        try {
            if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                throw new UnsupportedOperationException("No web browser available!");
            }
            Desktop.getDesktop().browse(uri);
        } catch (Exception ex) {
            LOGGER.error("Can't open address '{}'!", uri, ex);
            showMessageErrorDialog(I18N.tr("Can't open the address {0}!", uri), ex, ImmoToolEnvironment.getFrame());
        }
    }

    /**
     * Show an error message.
     *
     * @param message the message
     * @param error   the cause of the error, or {@code null}
     * @param parent  the parent component of the message, or {@code null}
     */
    public static void showMessageErrorDialog(String message, Throwable error, Component parent) {
        final String text = (error != null && StringUtils.isNotBlank(error.getLocalizedMessage())) ?
                message + "\n" + error.getLocalizedMessage() : message;
        JOptionPane.showMessageDialog(parent, text, StringUtils.capitalize(I18N.tr("error")), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Write the stack trace of an exception.
     *
     * @param error the exception
     * @return the stack trace
     */
    public static String writeException(Throwable error) {
        final StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
