package com.jallalio.openestate.tool;

import org.pf4j.PluginWrapper;
import java.util.TreeSet;
import java.util.Set;
import javax.swing.ActionMap;
import com.jallalio.openestate.tool.gui.AbstractTab;
import com.jallalio.openestate.tool.gui.FirstLineRenderer;
import com.jallalio.openestate.tool.utils.forms.ModificationHandler;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Image;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.IDN;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import javax.swing.text.JTextComponent;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTPClient;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.w3c.tidy.Tidy;

/**
 * Helper functions of the application.
 * <p>
 * It holds the members the program start calls; the old utility class of the
 * same name (023) stays out of the build together with the old main window.
 */
public final class ImmoToolUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolUtils.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolUtils.class);

    /**
     * Background color of highlighted table rows.
     */
    public static final Color TABLE_HIGHLIGHT_COLOR = HighlighterFactory.BEIGE;

    private ImmoToolUtils() {
    }

    /**
     * Add a tab to a tabbed pane.
     *
     * @param tab  the tab to add
     * @param pane the tabbed pane
     * @param <T>  type of the tab
     * @return the added tab
     */
    public static <T extends AbstractTab> T addTab(T tab, JTabbedPane pane) {
        pane.addTab(tab.getTabTitle(), tab);
        return tab;
    }

    /**
     * Build a bar with a title and buttons for actions on its right side.
     *
     * @param title   the title
     * @param actions actions of the buttons
     * @return the bar
     */
    public static JPanel buildTitleBar(JXTitledSeparator title, Action... actions) {
        final JComponent[] buttons = new JComponent[actions.length];
        for (int i = 0; i < actions.length; i++) {
            buttons[i] = new JButton(actions[i]);
        }
        return buildTitleBar(title, buttons);
    }

    /**
     * Build a bar with a title and components on its right side.
     *
     * @param title      the title
     * @param components the components
     * @return the bar
     */
    public static JPanel buildTitleBar(JXTitledSeparator title, JComponent... components) {
        // Right-aligned, with 5 pixels between components and no vertical gap.
        final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        // Not opaque, so the parent's background shows through behind the buttons.
        buttons.setOpaque(false);
        for (JComponent component : components) {
            buttons.add(component);
        }
        final JPanel bar = new JPanel(new BorderLayout());
        // Not opaque, so the parent's background, such as the dialog gradient, shows through the
        // bar.
        bar.setOpaque(false);
        bar.add(title, BorderLayout.CENTER);
        bar.add(buttons, BorderLayout.EAST);
        return bar;
    }

    /**
     * Create a separator with a title for the top of a form.
     *
     * @param title the title
     * @return separator
     */
    public static JXTitledSeparator createHead1Separator(String title) {
        final JXTitledSeparator separator = new JXTitledSeparator(title);
        // Bold and two points larger than the separator's standard font.
        separator.setFont(separator.getFont().deriveFont(Font.BOLD, separator.getFont().getSize() + 2));
        return separator;
    }

    /**
     * Create a separator with a title for a section of a form.
     *
     * @param title the title
     * @return separator
     */
    public static JXTitledSeparator createHead2Separator(String title) {
        final JXTitledSeparator separator = new JXTitledSeparator(title);
        separator.setFont(separator.getFont().deriveFont(Font.BOLD));
        return separator;
    }

    /**
     * Create a disabled menu item, that separates a group of menu items by a title.
     *
     * @param title the title
     * @return menu item
     */
    public static JMenuItem createMenuSeparator(String title) {
        return createMenuSeparator(title, SwingConstants.LEADING);
    }

    /**
     * Create a disabled menu item, that separates a group of menu items by a title.
     *
     * @param title     the title
     * @param alignment horizontal alignment of the title
     * @return menu item
     */
    public static JMenuItem createMenuSeparator(String title, int alignment) {
        final JMenuItem item = new JMenuItem(title);
        item.setFont(item.getFont().deriveFont(Font.BOLD));
        item.setHorizontalAlignment(alignment);
        item.setEnabled(false);
        return item;
    }

    /**
     * Create a handler, that tells about modified inputs.
     *
     * @return handler
     */
    public static ModificationHandler createModificationHandler() {
        return new ModificationHandler();
    }

    /**
     * Create a handler, that validates inputs.
     *
     * @return handler
     */
    public static ValidationHandler createValidationHandler() {
        return new ValidationHandler();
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
        // Owned windows are disposed before their owner, depth first.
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
     * Get the flag of the country of a locale.
     *
     * @param locale the locale
     * @return flag icon, or {@code null} if no flag is available
     */
    public static ImageIcon getCountryFlagIcon(Locale locale) {
        // A null locale gives null without looking up a flag.
        return (locale != null) ? com.jallalio.openestate.impl.OpenEstateUtils.getFlagIcon(locale) : null;
    }

    /**
     * Configure a dialog of the older windows: the application title for a blank title,
     * centred on the screen and the dialog background on the given panel.
     *
     * @param dialog    the dialog, sized before this call
     * @param mainPanel background panel, or {@code null}
     */
    public static void configureDialog(JDialog dialog, JXPanel mainPanel) {
        if (StringUtils.isBlank(dialog.getTitle())) {
            dialog.setTitle(ImmoToolEnvironment.getApplicationTitle());
        }
        // Null centres the dialog on the screen. The position is computed from the current size,
        // so the dialog must be sized first.
        dialog.setLocationRelativeTo(null);
        if (mainPanel != null) {
            mainPanel.setBackgroundPainter(getDialogBackgroundPainter());
        }
    }

    /**
     * Create a form builder with the given column and row specs.
     *
     * @param columnAndRowSpecs comma separated column and row specs
     * @return form builder
     */
    public static DefaultFormBuilder createFormBuilder(String columnAndRowSpecs) {
        return new DefaultFormBuilder(new FormLayout(columnAndRowSpecs));
    }

    /**
     * Get the current value of a form component.
     *
     * @param component the component
     * @return the value, or {@code null} for an unknown kind of component
     */
    public static Object getComponentValue(JComponent component) {
        // Buttons report their selection as a Boolean. Components of any other kind give null.
        if (component instanceof JTextComponent) {
            return ((JTextComponent) component).getText();
        } else if (component instanceof JComboBox) {
            return ((JComboBox<?>) component).getSelectedItem();
        } else if (component instanceof JXDatePicker) {
            return ((JXDatePicker) component).getDate();
        } else if (component instanceof JSpinner) {
            return ((JSpinner) component).getValue();
        } else if (component instanceof AbstractButton) {
            return ((AbstractButton) component).isSelected();
        }
        return null;
    }

    /**
     * Get the resources of a class of the older windows, read by the jdesktop application
     * framework from {@code <package>/resources/<Class>.properties}.
     *
     * @param clazz the class
     * @return resources of the class
     */
    public static ResourceMap getResourceMap(Class<?> clazz) {
        return Application.getInstance().getContext().getResourceMap(clazz);
    }

    /**
     * Get the background painter of dialogs.
     *
     * @return painter
     */
    public static Painter getDialogBackgroundPainter() {
        // The gradient runs from white at y 0 to a light blue at y 600.
        return new MattePainter(new GradientPaint(0f, 0f, Color.WHITE, 0f, 600f, new Color(220, 228, 242)), true);
    }

    /**
     * Read a color from its hexadecimal form (e.g. {@code 4269ad}).
     *
     * @param hexColor hexadecimal form of the color
     * @return the color
     * @see #writeHexColor(Color)
     */
    public static Color getHexColor(String hexColor) {
        // Color.decode reads bare digits as decimal, so the 0x prefix is added: "123456" is read
        // as 0x123456, not as the decimal 123456. A value with a leading "#" becomes "0x#..." and
        // throws NumberFormatException.
        return Color.decode(StringUtils.startsWith(hexColor, "0x") ? hexColor : "0x" + hexColor);
    }

    /**
     * Get the content of the body of a HTML document.
     *
     * @param html the HTML document
     * @return HTML content of the body
     */
    public static String getHtmlBody(String html) {
        if (html == null) {
            return null;
        }
        // The match is case-insensitive and spans lines. The greedy group runs from the first body
        // start tag to the last "</body>". Without a match the whole input is returned unchanged.
        final java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)<body[^>]*>(.*)</body>").matcher(html);
        return m.find() ? m.group(1) : html;
    }

    /**
     * Creates a new FTP client, that logs the sent commands and received replies.
     * @return new FTP client
     * @throws IOException
     * @throws IllegalStateException
     */
    public static FTPClient createFtpClient() throws IOException, IllegalStateException {
        FTPClient client = new FTPClient();
        client.addProtocolCommandListener(new ProtocolCommandListener() {
            @Override
            public void protocolCommandSent(ProtocolCommandEvent event) {
                // A null event or message is logged as an empty line instead of failing inside the
                // listener.
                String msg = (event != null && event.getMessage() != null) ? event.getMessage().trim() : "";
                // The command word is kept as sent (its case preserved) and the argument is
                // replaced, so "PASS secret" is logged as "PASS XXXXXXXX". startsWith guarantees
                // at least four characters for the substring.
                if (msg.toLowerCase().startsWith("pass")) {
                    msg = msg.substring(0, 4) + " XXXXXXXX";
                }
                LOGGER.debug("[FTP] > " + msg);
            }

            @Override
            public void protocolReplyReceived(ProtocolCommandEvent event) {
                String msg = (event != null && event.getMessage() != null) ? event.getMessage().trim() : "";
                LOGGER.debug("[FTP] < " + msg);
            }
        });
        return client;
    }

    /**
     * Opens a new FTP connection.
     * @param hostname the hostname
     * @param port the port
     * @param passiveMode ftp passive mode
     * @return new FTP connection
     * @throws IOException 
     * @throws IllegalStateException 
     */
    public static FTPClient openFtpClient(String hostname, int port, boolean passiveMode) throws IOException, IllegalStateException {
        FTPClient client = ImmoToolUtils.createFtpClient();

        // open connection
        LOGGER.info("opening ftp-connection to " + hostname + ":" + port);
        // This only connects. No login is done here and the reply code is not examined, so the
        // caller still has to log in and check the connection.
        client.connect(hostname, port);

        // passive mode needed?
        LOGGER.info("> " + ((passiveMode) ? "PASSIVE MODE" : "ACTIVE MODE"));
        // The passive or active flag only affects data connections opened later, so it can be set
        // after connecting.
        if (passiveMode) {
            client.enterLocalPassiveMode();
        } else {
            client.enterLocalActiveMode();
        }

        client.setBufferSize(0);

        return client;
    }

    /**
     * Write a number of bytes in a readable unit (bytes, KB, MB, GB).
     *
     * @param byteCount number of bytes
     * @return readable number of bytes
     */
    public static String getHumanReadableByteCount(long byteCount) {
        final NumberFormat format = NumberFormat.getNumberInstance();
        // At most two fraction digits and none forced, so an exact 2 MB prints "2 MB" and 1.256 MB
        // prints "1.26 MB". Separators follow the default locale.
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        return getHumanReadableByteCount(byteCount, format);
    }

    /**
     * Write a number of bytes in a readable unit (bytes, KB, MB, GB).
     *
     * @param byteCount number of bytes
     * @param format    format of the number
     * @return readable number of bytes
     */
    public static String getHumanReadableByteCount(long byteCount, NumberFormat format) {
        // Integer division picks the largest unit that holds at least one whole unit. For example,
        // 1536 divides to 1 KB and prints "1.5 KB", while 1023 prints "1,023 bytes", with digit
        // grouping by locale. Zero and negative counts always fall through to "bytes". The divisor
        // 1024*1024*1024 = 1073741824 still fits an int.
        if (byteCount / (1024 * 1024 * 1024) > 0) {
            return format.format((double) byteCount / (1024 * 1024 * 1024)) + " GB";
        } else if (byteCount / (1024 * 1024) > 0) {
            return format.format((double) byteCount / (1024 * 1024)) + " MB";
        } else if (byteCount / 1024 > 0) {
            return format.format((double) byteCount / 1024) + " KB";
        } else {
            return format.format(byteCount) + " bytes";
        }
    }

    /**
     * Translate a text through the translations of a class in the current language.
     *
     * @param clazz the class, whose translations are used
     * @param text  the text
     * @return translated text
     */
    public static String getI18nString(Class<?> clazz, String text) {
        return getI18nString(clazz, text, ImmoToolEnvironment.getCurrentLocale());
    }

    /**
     * Translate a text through the translations of a class.
     *
     * @param clazz  the class, whose translations are used
     * @param text   the text
     * @param locale the language, or {@code null} for the current language
     * @return translated text
     */
    public static String getI18nString(Class<?> clazz, String text, Locale locale) {
        // Falls back from the given locale to the current one, and then to the default
        // translations of the class.
        final Locale l = (locale != null) ? locale : ImmoToolEnvironment.getCurrentLocale();
        // before a language is chosen, the texts are shown in the language of the system
        return ((l != null) ? I18nFactory.getI18n(clazz, l) : I18nFactory.getI18n(clazz)).tr(text);
    }

    /**
     * Translate a text.
     *
     * @param i18n the translations
     * @param text the text
     * @return translated text
     */
    public static String getI18nString(I18n i18n, String text) {
        return i18n.tr(text);
    }

    /**
     * Detect the MIME type of a file.
     *
     * @param file the file
     * @return MIME type
     */
    public static MimeType getMimeType(File file) {
        // Only the first of the detected types is returned.
        return (MimeType) MimeUtil.getMimeTypes(file).iterator().next();
    }

    static {
        // without a registered detector, every file is detected as application/octet-stream
        MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");
    }

    /**
     * Read a boolean value from properties.
     *
     * @param key          key of the value
     * @param defaultValue value, if the key is not set
     * @param properties   the properties
     * @return value
     */
    public static Boolean getPropertyAsBoolean(String key, Boolean defaultValue, Properties properties) {
        final String value = StringUtils.trimToNull(properties.getProperty(key));
        // Boolean.valueOf treats only "true", in any case, as true. Any other set value, such as
        // "yes" or "1", gives false rather than the default.
        return (value != null) ? Boolean.valueOf(value) : defaultValue;
    }

    /**
     * Read a color in hexadecimal form from properties.
     *
     * @param key          key of the value
     * @param defaultValue value, if the key is not set or the value is no color
     * @param properties   the properties
     * @return value
     */
    public static Color getPropertyAsColor(String key, Color defaultValue, Properties properties) {
        final String value = StringUtils.trimToNull(properties.getProperty(key));
        try {
            return (value != null) ? getHexColor(value) : defaultValue;
        } catch (NumberFormatException ex) {
            LOGGER.warn("Can't read color '{}' of property '{}'!", value, key);
            return defaultValue;
        }
    }

    /**
     * Read an integer value from properties.
     *
     * @param key          key of the value
     * @param defaultValue value, if the key is not set or the value is no number
     * @param properties   the properties
     * @return value
     */
    public static Integer getPropertyAsInteger(String key, Integer defaultValue, Properties properties) {
        final Long value = getPropertyAsLong(key, (defaultValue != null) ? defaultValue.longValue() : null, properties);
        // intValue keeps the low 32 bits, so "3000000000" gives -1294967296. The result is null
        // only when the key is unset or unreadable and no default was given.
        return (value != null) ? Integer.valueOf(value.intValue()) : null;
    }

    /**
     * Read a long value from properties.
     *
     * @param key          key of the value
     * @param defaultValue value, if the key is not set or the value is no number
     * @param properties   the properties
     * @return value
     */
    public static Long getPropertyAsLong(String key, Long defaultValue, Properties properties) {
        final String value = StringUtils.trimToNull(properties.getProperty(key));
        try {
            // Parsing through Double accepts decimals and exponents. "1.9" gives 1 (truncated
            // toward zero), "1e3" gives 1000 and "NaN" gives 0. Values beyond the long range
            // become Long.MAX_VALUE or Long.MIN_VALUE. Only text that is not a number falls back
            // to the default.
            return (value != null) ? Long.valueOf(Double.valueOf(value).longValue()) : defaultValue;
        } catch (NumberFormatException ex) {
            LOGGER.warn("Can't read number '{}' of property '{}'!", value, key);
            return defaultValue;
        }
    }

    /**
     * Create a random text of letters and digits.
     *
     * @param length length of the text
     * @return random text
     */
    public static String getRandomAlphaNumericString(int length) {
        // Length 0 gives an empty text, and a negative length throws IllegalArgumentException.
        return RandomStringUtils.randomAlphanumeric(length);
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
        // The leading slash is removed because ClassLoader.getResource expects names without it.
        // For example, "/images/", 16 and "open.png" give "images/icons/16x16/open.png".
        final String resource = StringUtils.removeStart(path, "/") + "icons/" + size + "x" + size + "/" + name;
        final URL url = loader.getResource(resource);
        if (url == null) {
            LOGGER.warn("Can't find resource: {}", resource);
        }
        return url;
    }

    /**
     * Check, if a text is a valid host name.
     *
     * @param str the text
     * @return true, if the text is a valid host name
     */
    public static boolean isValidHostname(String str) {
        // The length limit applies to the text as entered. Each label must be 1 to 63 letters,
        // digits or inner hyphens. splitPreserveAllTokens keeps empty labels, so "a..b" or a
        // trailing dot fails.
        if (StringUtils.isBlank(str) || str.length() > 255) {
            return false;
        }
        // Non-ASCII labels are converted to their ASCII form first so the pattern can check them.
        // Text that IDN.toASCII rejects throws IllegalArgumentException.
        for (String label : StringUtils.splitPreserveAllTokens(IDN.toASCII(str, IDN.ALLOW_UNASSIGNED), '.')) {
            if (!label.matches("[a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check, if a text is a valid e-mail address.
     *
     * @param str the text
     * @return true, if the text is a valid e-mail address
     */
    public static boolean isValidMailAddress(String str) {
        // Exactly one "@" is allowed. Empty parts are kept, so "@example.org" fails on its empty
        // local part. Surrounding whitespace is trimmed before the check.
        final String[] parts = StringUtils.splitPreserveAllTokens(StringUtils.trimToEmpty(str), '@');
        return parts.length == 2
                && parts[0].matches("[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}.]+")
                && isValidHostname(parts[1]);
    }

    /**
     * Add a file or a directory with its content to a ZIP archive.
     *
     * @param file      the file or directory
     * @param zipStream the ZIP archive
     * @throws IOException if the file can't be read or the archive can't be written
     */
    public static void loadFileIntoZipStream(File file, ZipOutputStream zipStream) throws IOException {
        loadFileIntoZipStream(file, zipStream, "");
    }

    private static void loadFileIntoZipStream(File file, ZipOutputStream zipStream, String prefix) throws IOException {
        // A path that is neither a file nor a directory, such as a missing one, adds no entry.
        if (file.isFile()) {
            // ZIP entry names always use "/", whatever the platform separator. The top-level name
            // is part of every entry, so zipping a directory "docs" gives "docs/", "docs/a.txt"
            // and so on. putNextEntry closes the previous entry.
            zipStream.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                IOUtils.copy(in, zipStream);
            }
        } else if (file.isDirectory()) {
            // The trailing slash marks a directory entry, which keeps empty directories in the
            // archive.
            zipStream.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
            final File[] files = file.listFiles();
            // listFiles gives null when the directory can't be read, and the directory is then
            // zipped as empty. Children follow the order listFiles returns.
            for (File child : (files != null) ? files : new File[0]) {
                loadFileIntoZipStream(child, zipStream, prefix + file.getName() + "/");
            }
        }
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
     * Ask the user for a text.
     *
     * @param message the question
     * @param parent  parent component of the dialog, or {@code null}
     * @return the text, or {@code null} if the dialog was cancelled
     */
    public static String showInputDialog(String message, Component parent) {
        return showInputDialog(message, "", parent);
    }

    /**
     * Ask the user for a text.
     *
     * @param message      the question
     * @param defaultValue the proposed text
     * @param parent       parent component of the dialog, or {@code null}
     * @return the text, or {@code null} if the dialog was cancelled
     */
    public static String showInputDialog(String message, String defaultValue, Component parent) {
        return JOptionPane.showInputDialog(parent, message, defaultValue);
    }

    /**
     * Show an error message.
     *
     * @param message the message
     */
    public static void showMessageErrorDialog(String message) {
        showMessageErrorDialog(message, (Component) null);
    }

    /**
     * Show an error message.
     *
     * @param message the message
     * @param error   the cause of the error, or {@code null}
     */
    public static void showMessageErrorDialog(String message, Throwable error) {
        showMessageErrorDialog(message, error, ImmoToolEnvironment.getFrame());
    }

    /**
     * Show an error message.
     *
     * @param message the message
     * @param parent  the parent component of the message, or {@code null}
     */
    public static void showMessageErrorDialog(String message, Component parent) {
        showMessageErrorDialog(message, null, parent);
    }

    /**
     * Show an information.
     *
     * @param message the information
     */
    public static void showMessageInfoDialog(String message) {
        showMessageInfoDialog(message, (Component) null);
    }

    /**
     * Show an information with a title.
     *
     * @param message the information
     * @param title   title of the dialog
     */
    public static void showMessageInfoDialog(String message, String title) {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Show an information.
     *
     * @param message the information
     * @param parent  parent component of the dialog, or {@code null}
     */
    public static void showMessageInfoDialog(String message, Component parent) {
        JOptionPane.showMessageDialog(parent, message, StringUtils.capitalize(I18N.tr("information")), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Show a warning.
     *
     * @param message the warning
     * @param parent  parent component of the dialog, or {@code null}
     */
    public static void showMessageWarningDialog(String message, Component parent) {
        JOptionPane.showMessageDialog(parent, message, I18N.tr("Warning!"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Ask the user a question.
     *
     * @param message the question
     * @return true, if the user answered yes
     */
    public static boolean showQuestionDialog(String message) {
        return showQuestionDialog(message, null);
    }

    /**
     * Set the language of the older windows.
     *
     * @param locale the language
     */
    public static void setLocale(Locale locale) {
        // This changes the JVM default locale, so every later caller of Locale.getDefault is
        // affected, not only these windows. A null locale throws NullPointerException.
        Locale.setDefault(locale);
    }

    /**
     * Ask the user a question.
     *
     * @param message the question
     * @param parent  parent component of the dialog, or {@code null}
     * @return true, if the user answered yes
     */
    public static boolean showQuestionDialog(String message, Component parent) {
        // Closing the dialog without an answer counts as no.
        return JOptionPane.showConfirmDialog(parent, message, I18N.tr("Question!"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /**
     * Ask the user a question, that may be cancelled.
     *
     * @param message the question
     * @param parent  parent component of the dialog, or {@code null}
     * @return true for yes, false for no, {@code null} if the dialog was cancelled
     */
    public static Boolean showQuestionWithCancelDialog(String message, Component parent) {
        final int result = JOptionPane.showConfirmDialog(parent, message, I18N.tr("Question!"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog is treated like cancel, and "no" gives false.
        return (result == JOptionPane.CANCEL_OPTION || result == JOptionPane.CLOSED_OPTION) ? null : Boolean.valueOf(result == JOptionPane.YES_OPTION);
    }

    /**
     * Show an error message.
     *
     * @param message the message
     * @param error   the cause of the error, or {@code null}
     * @param parent  the parent component of the message, or {@code null}
     */
    public static void showMessageErrorDialog(String message, Throwable error, Component parent) {
        // The cause's message is added on a new line only when it isn't blank, e.g. "Can't
        // save!\nDisk full".
        final String text = (error != null && StringUtils.isNotBlank(error.getLocalizedMessage())) ?
                message + "\n" + error.getLocalizedMessage() : message;
        JOptionPane.showMessageDialog(parent, text, I18N.tr("Error!"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Write the stack trace of an exception.
     *
     * @param error the exception
     * @return the stack trace
     */
    public static String writeException(Throwable error) {
        final StringWriter writer = new StringWriter();
        // printStackTrace includes the chained causes.
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Print the text of a text component after a print dialog.
     *
     * @param component the text component
     * @throws java.awt.print.PrinterException if the text can't be printed
     */
    public static void print(javax.swing.text.JTextComponent component) throws java.awt.print.PrinterException {
        component.print();
    }

    /**
     * Split a text into its lines.
     *
     * @param text the text
     * @return lines of the text
     */
    public static String[] splitLines(String text) {
        // Limit -1 keeps trailing empty lines, so "a\n" gives ["a", ""]. "\r\n" is tried first and
        // counts as one break. Null gives one empty line.
        return StringUtils.defaultString(text).split("\\r\\n|\\r|\\n", -1);
    }

    /**
     * Remove the HTML tags from a text.
     *
     * @param html the text with HTML tags
     * @return the plain text
     */
    public static String stripTags(String html) {
        // Removes everything from "<" to the next ">", even across lines. Entities such as "&amp;"
        // stay as written, and a "<" without a closing ">" is kept.
        return (html != null) ? html.replaceAll("(?s)<[^>]*>", "") : null;
    }

    /**
     * Create a HTML cleaner, that writes XHTML without messages.
     *
     * @return HTML cleaner
     */
    public static Tidy tidy() {
        final Tidy tidy = new Tidy();
        tidy.setQuiet(true);
        tidy.setShowWarnings(false);
        tidy.setXHTML(true);
        tidy.setInputEncoding("UTF-8");
        tidy.setOutputEncoding("UTF-8");
        return tidy;
    }

    /**
     * Clean a HTML document.
     *
     * @param tidy HTML cleaner
     * @param html the HTML document
     * @return the cleaned document
     */
    public static String tidy(Tidy tidy, String html) {
        final StringWriter writer = new StringWriter();
        // Null is parsed as an empty document.
        tidy.parse(new StringReader(StringUtils.defaultString(html)), writer);
        return writer.toString();
    }

    /**
     * Convert the domain of an e-mail address to its ASCII form (IDNA).
     *
     * @param address the address
     * @return the converted address
     * @throws AddressException if the address is invalid
     */
    public static InternetAddress toIdnInternetAddress(InternetAddress address) throws AddressException {
        // The converted address goes into a clone, so the given address is left as it was.
        final InternetAddress result = (InternetAddress) address.clone();
        result.setAddress(toIdnMailAddress(address.getAddress()));
        return result;
    }

    /**
     * Convert the domain of an e-mail address to its ASCII form (IDNA).
     *
     * @param address the address
     * @return the converted address
     */
    public static String toIdnMailAddress(String address) {
        final int at = StringUtils.lastIndexOf(address, '@');
        // Only the text after the last "@" is converted, and the local part stays as given. Text
        // without "@", including null, is returned unchanged.
        return (at < 0) ? address : address.substring(0, at + 1) + IDN.toASCII(address.substring(at + 1), IDN.ALLOW_UNASSIGNED);
    }

    /**
     * Convert the host of an address to its ASCII form (IDNA).
     *
     * @param url the address
     * @return the converted address, or {@code null} if it is invalid
     */
    public static URL toIdnUrl(String url) {
        try {
            // Malformed text, including null, is logged and gives null, so callers must check the
            // result.
            return toIdnUrl(new URL(url));
        } catch (Exception ex) {
            LOGGER.warn("Can't convert '{}' to an IDN address!", url, ex);
            return null;
        }
    }

    /**
     * Convert the host of an address to its ASCII form (IDNA).
     *
     * @param url the address
     * @return the converted address, or {@code null} if it is invalid
     */
    public static URL toIdnUrl(URL url) {
        if (url == null || url.getHost() == null) {
            return url;
        }
        try {
            // Only the host changes. A port of -1 is passed on and stays unset.
            return new URL(url.getProtocol(), IDN.toASCII(url.getHost(), IDN.ALLOW_UNASSIGNED), url.getPort(), url.getFile());
        } catch (Exception ex) {
            LOGGER.warn("Can't convert '{}' to an IDN address!", url, ex);
            return null;
        }
    }

    /**
     * Convert the host of an address to its ASCII form (IDNA).
     *
     * @param uri the address
     * @return the converted address, or {@code null} if it is invalid
     */
    public static URI toIdnUrl(URI uri) {
        if (uri == null || uri.getHost() == null) {
            return uri;
        }
        try {
            // Only the host changes. A port of -1 is passed on and stays unset.
            return new URI(uri.getScheme(), uri.getUserInfo(), IDN.toASCII(uri.getHost(), IDN.ALLOW_UNASSIGNED),
                    uri.getPort(), uri.getPath(), uri.getQuery(), uri.getFragment());
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't convert '{}' to an IDN address!", uri, ex);
            return null;
        }
    }

    /**
     * Remove white spaces from the end of a text.
     *
     * @param text the text
     * @return the text without white spaces at its end
     */
    public static String trimRight(String text) {
        return StringUtils.stripEnd(text, null);
    }

    /**
     * Extract a ZIP archive into a directory.
     *
     * @param zip       the ZIP archive
     * @param directory the directory
     * @throws IOException if the archive can't be read or an entry would be written outside of the directory
     */
    public static void unzip(File zip, File directory) throws IOException {
        try (ZipFile zipFile = new ZipFile(zip)) {
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final File target = new File(directory, entry.getName());
                // An entry must stay below the directory. An entry "../x" resolves outside it and
                // aborts the extraction with an IOException. The appended separator keeps a
                // sibling such as "/data/out2" from passing as inside "/data/out". An entry that
                // resolves to the directory itself, such as "./", is rejected too. Entries written
                // before a rejected one stay on disk.
                if (!target.getCanonicalPath().startsWith(directory.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid entry in ZIP archive: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // The parent is never null here, since the check above places the target below
                    // the directory. Archives may list a file without its directory entry, or
                    // before it, so the parents are created for every file.
                    target.getParentFile().mkdirs();
                    try (InputStream in = zipFile.getInputStream(entry)) {
                        // Existing files are overwritten, so of two entries with the same name the
                        // later one wins.
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Write a color in hexadecimal form (e.g. {@code 4269ad}).
     *
     * @param color the color
     * @return hexadecimal form of the color
     * @see #getHexColor(String)
     */
    public static String writeHexColor(Color color) {
        // Two lowercase hex digits per channel, with alpha dropped. For example, (66, 105, 173)
        // gives "4269ad", which getHexColor reads back.
        return String.format("%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * Write the content of a stream into a file. The stream is not closed.
     *
     * @param in   the stream
     * @param file the file
     * @throws IOException if the stream can't be read or the file can't be written
     */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        // Without REPLACE_EXISTING, Files.copy fails with FileAlreadyExistsException when the file
        // exists.
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Renders a boolean value of a table cell as yes or no.
     */
    public static class BooleanRenderer extends DefaultTableCellRenderer {
        @Override
        protected void setValue(Object value) {
            // Only Boolean.TRUE shows "yes". Any other non-null value, even the text "true", shows
            // "no", and null gives an empty cell.
            setText((value == null) ? "" : StringUtils.capitalize(Boolean.TRUE.equals(value) ? I18N.tr("yes") : I18N.tr("no")));
        }
    }

    /**
     * Renders a date of a table cell.
     */
    public static class DateRenderer extends DefaultTableCellRenderer {
        private final DateFormat format;

        public DateRenderer(DateFormat format) {
            this.format = format;
        }

        @Override
        protected void setValue(Object value) {
            // Anything but a Date, including null, renders as an empty cell.
            setText((value instanceof Date) ? format.format((Date) value) : "");
        }
    }

    /**
     * Renders the first line of a text of a table cell.
     */
    public static class FirstLineRenderer extends com.jallalio.openestate.tool.gui.DefaultTableCellRenderer<String> {
        public FirstLineRenderer() {
            // Inside this class the simple name FirstLineRenderer means this nested class, so the
            // gui classes are named in full.
            super(new com.jallalio.openestate.tool.gui.FirstLineRenderer());
        }
    }

    /**
     * Update the documents of the program in the XML database of a project to another version of
     * the program.
     *
     * @param project the project
     * @param db the XML database
     * @param prevBaseDir version of the program, that wrote the documents
     * @param nextBaseDir current version of the program
     * @throws ImmoToolException if the documents can't be updated
     */
    public static void updateProgram(ImmoToolProject project, ImmoToolDb db, String prevBaseDir, String nextBaseDir)
            throws ImmoToolException {
        // the program keeps no documents in the XML database, that need an update
    }

    /**
     * Update the documents of a plugin in the XML database of a project to another version of the
     * plugin.
     *
     * @param project the project
     * @param plugin the plugin to update
     * @param db the XML database
     * @param prevBaseDir version of the plugin, that wrote the documents
     * @param nextBaseDir current version of the plugin
     * @throws ImmoToolException if the documents can't be updated
     */
    public static void updateProgramPlugin(ImmoToolProject project,
            ImmoToolPlugin plugin, ImmoToolDb db,
            String prevBaseDir, String nextBaseDir)
            throws ImmoToolException {
        plugin.update(project, db, prevBaseDir, nextBaseDir);
    }

    /**
     * Configures the look of a table.
     * @param table the table to configure
     */
    public static void configureTable(JXTable table) {
        table.setBackground(Color.WHITE);
        // Alternate rows are drawn in TABLE_HIGHLIGHT_COLOR on the white background.
        table.setHighlighters(new Highlighter[]{
                    HighlighterFactory.createSimpleStriping(TABLE_HIGHLIGHT_COLOR),});
    }

    /**
     * Gets the action with the specified ID provided by the supplied object.
     * @param object the object providing the action
     * @param id the action ID
     * @return action instance
     */
    public static Action getAction(Object object, String id) {
        // The id is looked up in the action map of the object's runtime class. An unknown id gives
        // null.
        return getActionMap(object.getClass(), object).get(id);
    }

    /**
     * Shows the help dialog at the topic with the specified help-id.
     * @param helpId ID of the help-topic to open
     */
    public static void showHelpDialog(String helpId) {
        final ImmoToolHelpDialog dialog = new ImmoToolHelpDialog(ImmoToolEnvironment.getFrame(), false);
        // Without an id the "app.index" topic is opened.
        dialog.setHelpId((helpId != null) ? helpId : "app.index");
        dialog.setVisible(true);
    }

    /**
     * Shows a panel as a tab of the application frame, unless a tab with its title is shown.
     * @param panel the panel
     */
    public static void showPanel(ImmoToolTabPanel panel) {
        final JTabbedPane pane = (ImmoToolApp.getAppFrame() != null) ? ImmoToolApp.getAppFrame().getTabbedPane() : null;
        // Tabs are identified by title. If one with the same title is shown, nothing is added and
        // the existing tab is not selected. Without an application frame nothing happens.
        if (pane != null && panel != null && pane.indexOfTab(panel.getTabTitle()) < 0) {
            pane.addTab(panel.getTabTitle(), null, panel, panel.getTabInfo());
            pane.setSelectedComponent(panel);
        }
    }

    /**
     * Selects the tab with the specified title in the application frame.
     * @param panelId title of the tab
     * @return true, if the tab is shown
     */
    public static boolean selectPanel(String panelId) {
        final JTabbedPane pane = (ImmoToolApp.getAppFrame() != null) ? ImmoToolApp.getAppFrame().getTabbedPane() : null;
        // The first tab with exactly this title is used. Without an application frame the result
        // is false.
        final int index = (pane != null) ? pane.indexOfTab(panelId) : -1;
        if (index < 0) {
            return false;
        }
        pane.setSelectedIndex(index);
        return true;
    }

    /**
     * Removes the tab with the specified title from the application frame.
     * @param panelId title of the tab
     * @return true, if the tab was removed
     */
    public static boolean removePanel(String panelId) {
        final JTabbedPane pane = (ImmoToolApp.getAppFrame() != null) ? ImmoToolApp.getAppFrame().getTabbedPane() : null;
        // Only the first tab with exactly this title is removed.
        final int index = (pane != null) ? pane.indexOfTab(panelId) : -1;
        if (index < 0) {
            return false;
        }
        pane.removeTabAt(index);
        return true;
    }

    /**
     * Gets the action-map of the supplied object.
     * @param clazz the class providing the actions
     * @param object the object providing the actions
     * @return action-map instance
     */
    public static ActionMap getActionMap(Class clazz, Object object) {
        return Application.getInstance().getContext().getActionMap(clazz, object);
    }

    /**
     * Gets the ids of the loaded plugins.
     * @return plugin-ids
     */
    public static Set<String> getPluginNames() {
        // The TreeSet returns the ids in sorted order.
        final Set<String> names = new TreeSet<String>();
        if (ImmoToolEnvironment.getPluginManager() == null) {
            // the help viewer runs without the plugins of the program
            return names;
        }
        for (PluginWrapper plugin : ImmoToolEnvironment.getPluginManager().getPlugins()) {
            // Plugins whose main object is not an ImmoToolPlugin are left out.
            if (plugin.getPlugin() instanceof ImmoToolPlugin) {
                names.add(plugin.getPluginId());
            }
        }
        return names;
    }

    /**
     * Gets a loaded plugin.
     * @param pluginId the plugin-id
     * @return plugin or {@code null}, if it is not loaded
     */
    public static ImmoToolPlugin getPlugin(String pluginId) {
        final PluginWrapper plugin = ImmoToolEnvironment.getPlugin(pluginId);
        // A loaded plugin that is not an ImmoToolPlugin gives null, just like a plugin that is not
        // loaded.
        return (plugin != null && plugin.getPlugin() instanceof ImmoToolPlugin) ? (ImmoToolPlugin) plugin.getPlugin() : null;
    }
}
