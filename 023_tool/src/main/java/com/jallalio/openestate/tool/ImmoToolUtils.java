package com.jallalio.openestate.tool;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.FormLayout;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.tool.utils.ModificationHandler;
import com.jallalio.openestate.tool.utils.TabComponent;
import com.jallalio.openestate.tool.utils.ValidationHandler;

import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil;
import eu.medsea.mimeutil.MimeUtil2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.text.BreakIterator;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import net.roydesign.io.ApplicationFile;
import net.roydesign.mac.MRJAdapter;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.commons.net.ProtocolCommandEvent;
import org.apache.commons.net.ProtocolCommandListener;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.http.HttpVersion;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationActionMap;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTitledSeparator;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

import sun.awt.AppContext;

/**
 * Provides a set of useful utility methods frequently used throughout the open-estate tool.
 * All methods of this class are static.
 */
public class ImmoToolUtils {

    /**
     * The logger.
     */
    private static final org.apache.log4j.Logger LOGGER = org.apache.log4j.Logger.getLogger(ImmoToolUtils.class);
    /**
     * Gradient-color of background color at the upper left corner.
     */
    public static final Color BG_COLOR_1 = Color.WHITE;
    /**
     * Gradient-color of background color at the bottom of the screen.
     */
    public static final Color BG_COLOR_2 = new Color(66, 105, 173);
    /**
     * Table-highlight color.
     */
    public static final Color TABLE_HIGHLIGHT_COLOR = HighlighterFactory.BEIGE;
    /**
     * Unknown mime-type.
     */
    public static final MimeType UNKNOWN_MIME_TYPE = MimeUtil2.UNKNOWN_MIME_TYPE;
    /**
     * ISO country codes.
     */
    private static List<String> COUNTRY_CODES = null;
    /**
     * ISO currency codes.
     */
    private static List<String> CURRENCY_CODES = null;
    /**
     * Shared {@code ImmoToolHelpDialog} instance.
     */
    private static ImmoToolHelpDialog helpDialog = null;

    /**
     * This class can't be instantiated.
     */
    private ImmoToolUtils() {
    }

    /**
     * Builds a typical button-bar.
     * @param buttons buttons to use
     * @return button-bar panel
     */
    public static JPanel buildButtonBar(JButton... buttons) {
        return buildButtonBar(null, buttons);
    }

    /**
     * Builds a typical button-bar with an optionally title separator.
     * @param titleSeparator title separator (maybe {@code null})
     * @param buttons buttons to use
     * @return button-bar panel
     */
    public static JPanel buildButtonBar(JXTitledSeparator titleSeparator, JButton... buttons) {
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPanel.setOpaque(false);
        buttonPanel.setBorder(Borders.EMPTY);
        for (JButton button : buttons) {
            JPanel buttonWrapper = new JPanel(new BorderLayout());
            buttonWrapper.setOpaque(false);
            // Each button sits in its own wrapper with a 5-pixel left gap. Since the flow layout
            // has no gaps of its own, the buttons are spaced 5 pixels apart and the bar starts 5
            // pixels before the first one.
            buttonWrapper.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            buttonWrapper.add(button, BorderLayout.CENTER);
            buttonPanel.add(buttonWrapper);
        }
        if (titleSeparator == null) {
            return buttonPanel;
        } else {
            JPanel buttonBar = new JPanel(new BorderLayout());
            buttonBar.setOpaque(false);
            buttonBar.setBorder(Borders.EMPTY);
            buttonBar.add(titleSeparator, BorderLayout.CENTER);
            // The separator takes all remaining width and the buttons stay at their preferred
            // width on the right.
            buttonBar.add(buttonPanel, BorderLayout.EAST);
            return buttonBar;
        }
    }

    /**
     * Configures the specified dialog with the given JAVA dialog and (optionally) background panel.
     * @param dialog JAVA dialog to configure
     */
    public static void configureDialog(JDialog dialog) {
        configureDialog(dialog, null);
    }

    /**
     * Configures the specified dialog with the given JAVA dialog and (optionally) background panel.
     * @param dialog JAVA dialog to configure
     * @param mainPanel background panel (maybe {@code null})
     */
    public static void configureDialog(JDialog dialog, JXPanel mainPanel) {
        String dialogTitle = dialog.getTitle();
        // A blank title is replaced by the application title.
        if (dialogTitle == null || dialogTitle.trim().length() == 0) {
            dialogTitle = ImmoToolApp.getApplicationTitle();
        }
        dialog.setTitle(dialogTitle);
        // Centring and the gradient height both use the dialog's current size, so the dialog has
        // to be sized before this call.
        dialog.setLocationRelativeTo(null);

        if (mainPanel != null) {
            mainPanel.setBackgroundPainter(ImmoToolUtils.getBackgroundPainter(dialog.getSize().height));
        }
    }

    /**
     * Configures the specified frame with the given JAVA frame.
     * @param frame JAVA frame to configure
     * @param subTitle sub-title for windows title (without application title and version)
     */
    public static void configureFrame(JFrame frame, String subTitle) {
        // The title reads "subTitle | title version". A null subTitle appears as the text "null".
        frame.setTitle(subTitle + " | "
                + ImmoToolApp.getApplicationTitle() + " "
                + ImmoToolApp.getApplicationVersion());
    }

    /**
     * Applies standard table-configuration on the given table.
     * @param table the table to configure
     */
    public static void configureTable(JXTable table) {
        table.setBackground(Color.WHITE);
        table.setHighlighters(new Highlighter[]{
                    HighlighterFactory.createSimpleStriping(TABLE_HIGHLIGHT_COLOR),});
    }

    /**
     * Creates a new form-builder with the supplied column- and row-specs.
     * @param columnAndRowSpecs the comma separated column- and row-specs
     * @return new form-builder instance
     */
    public static DefaultFormBuilder createFormBuilder(String columnAndRowSpecs) {
        return createFormBuilder(new FormLayout(columnAndRowSpecs), null);
    }

    /**
     * Creates a new form-builder with the supplied layout.
     * @param layout used layout
     * @return new form-builder instance
     */
    public static DefaultFormBuilder createFormBuilder(FormLayout layout) {
        return createFormBuilder(layout, null);
    }

    /**
     * Creates a new form-builder with the supplied column- and row-specs.
     * @param columnAndRowSpecs the comma separated column- and row-specs
     * @param panel the panel to which the layout is set
     * @return new form-builder instance
     */
    public static DefaultFormBuilder createFormBuilder(String columnAndRowSpecs, JPanel panel) {
        return createFormBuilder(new FormLayout(columnAndRowSpecs), panel);
    }

    /**
     * Creates a new form-builder with the supplied layout.
     * @param layout used layout
     * @param panel the panel to which the layout is set
     * @return new form-builder instance
     */
    public static DefaultFormBuilder createFormBuilder(FormLayout layout, JPanel panel) {
        DefaultFormBuilder builder = (panel != null) ? new DefaultFormBuilder(layout, panel)
                : new DefaultFormBuilder(layout);
        if (SystemUtils.IS_OS_MAC_OSX) {
            builder.opaque(true);
        }
        return builder;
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
     * Creates a new {@link JXTitledSeparator} with large font-size and visible horizontal line.
     * @param title the separator title
     * @return new title separator component
     */
    public static JXTitledSeparator createHead1Separator(String title) {
        JXTitledSeparator separator = new JXTitledSeparator();
        separator.setTitle(title);
        // The heading font is bold and two points larger than the separator's default font.
        separator.setFont(separator.getFont().deriveFont(Font.BOLD, separator.getFont().getSize() + 2));
        separator.setInheritAlpha(false);
        return separator;
    }

    /**
     * Creates a new {@link JXTitledSeparator} with medium font-size and visible horizontal line.
     * @param title the separator title
     * @return new title separator component
     */
    public static JXTitledSeparator createHead2Separator(String title) {
        JXTitledSeparator separator = new JXTitledSeparator();
        separator.setTitle(title);
        separator.setFont(separator.getFont().deriveFont(Font.BOLD));
        separator.setInheritAlpha(false);
        return separator;
    }

    /**
     * Creates a new {@link HttpClient} with the default timeout and the default proxy configuration.
     * @return new http-client
     */
    public static HttpClient createHttpClient() {
        return createHttpClient(null, null);
    }

    /**
     * Creates a new {@link HttpClient} with the specified username and password for an explicit authorization
     * and with the default proxy configuration.
     * @param username the username
     * @param password the password
     * @return new http-client
     */
    public static HttpClient createHttpClient(String username, String password) {
        // The default timeout is 30000 ms, i.e. 30 seconds, applied both to connecting and to
        // waiting for data.
        return createHttpClient(username, password, 30000);
    }

    /**
     * Creates a new {@link HttpClient} with the specified username and password for an explicit authorization,
     * specified timeout and the default proxy configuration.
     * @param username the username
     * @param password the password
     * @param timeout the timeout
     * @return new http-client
     */
    public static HttpClient createHttpClient(String username, String password, int timeout) {
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        // With expect-continue, a request body is only sent after the server answers 100 Continue.
        HttpProtocolParams.setUseExpectContinue(httpParams, true);
        HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        HttpConnectionParams.setSoTimeout(httpParams, timeout);

        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        String proxyHost = ImmoToolApp.getApplicationHttpProxyHost();
        Integer proxyPort = ImmoToolApp.getApplicationHttpProxyPort();
        // A proxy is used only when both host and a positive port are configured; otherwise the
        // client connects directly.
        if (proxyHost != null && proxyPort != null && proxyPort > 0) {
            client.setRoutePlanner(new ProxySelectorRoutePlanner(
                    client.getConnectionManager().getSchemeRegistry(),
                    createHttpProxySelector(proxyHost, proxyPort)));
        }
        // Credentials are set only when both values are non-null; empty strings still count.
        // AuthScope.ANY applies them to every host, port and realm that asks.
        if (username != null && password != null) {
            client.getCredentialsProvider().setCredentials(AuthScope.ANY,
                    new UsernamePasswordCredentials(username, password));
        }
        return client;
    }

    /**
     * Returns a proxy-selector which can be used to explicitly define the specified proxy.
     * @param hostname the proxy hostname
     * @param port the port number
     * @return the desired proxy-selector
     */
    public static ProxySelector createHttpProxySelector(String hostname, int port) {
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostname, port));
        return new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, whatever its scheme, is routed through the one configured proxy. A
                // fresh list is returned on each call.
                List<Proxy> result = new ArrayList<Proxy>();
                result.add(proxy);
                return result;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                LOGGER.warn("Connection to proxy-server failed!");
                LOGGER.warn("> url   : " + uri);
                LOGGER.warn("> proxy : " + sa);
                LOGGER.warn("> " + ioe.getLocalizedMessage(), ioe);
            }
        };
    }

    /**
     * Creates a new instance of {@link ModificationHandler}.
     * @return new modification-handler instance
     */
    public static ModificationHandler createModificationHandler() {
        return new ModificationHandler();
    }

    /**
     * Creates a new instance of {@link ValidationHandler}
     * with its default colors.
     * @return new validation-handler instance
     */
    public static ValidationHandler createValidationHandler() {
        return new ValidationHandler(
                new Color(255, 244, 191),
                new Color(191, 255, 206),
                new Color(255, 202, 191));
    }

    /**
     * Crops an image to the given ratio.
     * @param image the source image
     * @param ratioWidth the width of the target ratio
     * @param ratioHeight the height of the target ratio
     * @return the cropped image, returns {@code image} if it already matches the given ratio
     */
    public static BufferedImage cropImageToRatio(BufferedImage image, int ratioWidth, int ratioHeight) {
        int imgWidth = image.getWidth(null);
        int imgHeight = image.getHeight(null);
        double imgRatio = (double) imgWidth / (double) imgHeight;
        double expectedRatio = (double) ratioWidth / (double) ratioHeight;
        // For 400x300 with a 16:9 target, the expected ratio 1.78 exceeds 1.33. Height is reduced
        // to 9 * 400 / 16 = 225 and centred at y = (300 - 225) / 2 = 37.
        if (expectedRatio > imgRatio) {
            int size = (int) ((double) ratioHeight * imgWidth / ratioWidth);
            // getSubimage shares its pixel data with the source image, so changes to either show
            // in both.
            return image.getSubimage(0, (imgHeight - size) / 2, imgWidth, size);
        } else if (expectedRatio < imgRatio) {
            int size = (int) ((double) ratioWidth * imgHeight / ratioHeight);
            return image.getSubimage((imgWidth - size) / 2, 0, size, imgHeight);
        } else {
            // nothing to do
            return image;
        }
    }

    /**
     * Recursively deletes the given FTP directory.
     * @param ftp the FTP client with an active connection
     * @param path the directory to delete
     * @throws IOException 
     */
    public static void deleteRecursively(FTPClient ftp, String path) throws IOException {
        ftp.sendNoOp();
        FTPFile[] children = ftp.listFiles(path);
        for (FTPFile child : children) {
            deleteRecursively(ftp, path, child);
        }
        // The directory itself can only be removed after its children, hence removal comes last.
        ftp.removeDirectory(path);
    }

    /**
     * Recursively deletes the given FTP directory.
     * @param ftp the FTP client with an active connection
     * @param parentPath the parent-path of the child to delete
     * @param child the child to delete
     * @throws IOException 
     */
    public static void deleteRecursively(FTPClient ftp, String parentPath, FTPFile child) throws IOException {
        // Directory listings may contain "." and "..". Recursing into them would revisit the same
        // directory or climb to its parent.
        if (child.getName().equals(".") || child.getName().equals("..")) {
            return;
        }
        // A NOOP is sent on the control connection before each step, so long recursive deletes
        // keep producing traffic there between the data transfers.
        ftp.sendNoOp();
        if (child.isDirectory()) {
            String path = parentPath + '/' + child.getName();
            FTPFile[] children = ftp.listFiles(path);
            for (FTPFile subChild : children) {
                deleteRecursively(ftp, path, subChild);
            }
            ftp.removeDirectory(path);
        } else if (child.isFile()) {
            ftp.deleteFile(parentPath + '/' + child.getName());
        }
    }

    /**
     * Executes the given task.
     * @param task the task
     */
    public static void executeTask(Task task) {
        if (task != null) {
            Application.getInstance().getContext().getTaskService().execute(task);
        }
    }

    /**
     * Flips an image horizontal.
     * @param imgIn source image
     * @param imgType destination image type
     * @return flipped image
     */
    public static BufferedImage flipImageHorizontal(BufferedImage imgIn, int imgType) {
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        BufferedImage imgOut = new BufferedImage(width, height, imgType);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Pixels are copied one by one as ARGB ints. If imgType has no alpha channel,
                // transparency is lost.
                imgOut.setRGB(width - x - 1, y, imgIn.getRGB(x, y));
            }
        }
        return imgOut;
    }

    /**
     * Flips an image vertical.
     * @param imgIn source image
     * @param imgType destination image type
     * @return flipped image
     */
    public static BufferedImage flipImageVertical(BufferedImage imgIn, int imgType) {
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        BufferedImage imgOut = new BufferedImage(width, height, imgType);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                imgOut.setRGB(x, height - y - 1, imgIn.getRGB(x, y));
            }
        }
        return imgOut;
    }

    /**
     * Gets the action with the specified ID provided by the supplied object.
     * @param object the object providing the action
     * @param id the action ID
     * @return action instance
     */
    public static Action getAction(Object object, String id) {
        return getAction(object.getClass(), object, id);
    }

    /**
     * Gets the action with the specified ID provided by the supplied object.
     * @param clazz the type of <b>object</b>
     * @param object the object providing the action
     * @param id the action ID
     * @return action instance
     */
    public static Action getAction(Class clazz, Object object, String id) {
        return getActionMap(clazz, object).get(id);
    }

    /**
     * Gets action-map of the supplied object.
     * @param object the object providing the action-map
     * @return action-map instance
     */
    public static ActionMap getActionMap(Object object) {
        return getActionMap(object.getClass(), object);
    }

    /**
     * Gets action-map of the supplied object.
     * @param clazz the type of <b>object</b>
     * @param object the object providing the action-map
     * @return action-map instance
     */
    public static ActionMap getActionMap(Class clazz, Object object) {
        return new ApplicationActionMap(((ImmoToolApp) Application.getInstance(ImmoToolApp.class)).getContext(),
                clazz, object, getResourceMap(clazz));
    }

    /**
     * Gets color-painter used for component background.
     * @param height panel height (used for gradient color)
     * @return background painter
     */
    public static Painter getBackgroundPainter(int height) {
        // Above y = 100 the background stays BG_COLOR_1. The gradient reaches BG_COLOR_2 at the
        // given height, and everything below stays that color.
        return new MattePainter(
                new GradientPaint(
                new Point2D.Double(0.0, 100.0), ImmoToolUtils.BG_COLOR_1,
                new Point2D.Double(0.0, height), ImmoToolUtils.BG_COLOR_2));
    }

    /**
     * Returns the current value of the specified component.
     * @param component the component
     * @return the component value
     */
    public static Object getComponentValue(JComponent component) {
        // Text components return a String, combo boxes the selected item, date pickers a Date,
        // spinners their value, and check and radio buttons a Boolean. Any other component gives
        // null, which is indistinguishable from an empty value.
        if (component instanceof JTextField) {
            return ((JTextField) component).getText();
        } else if (component instanceof JTextArea) {
            return ((JTextArea) component).getText();
        } else if (component instanceof JComboBox) {
            return ((JComboBox) component).getSelectedItem();
        } else if (component instanceof JXDatePicker) {
            return ((JXDatePicker) component).getDate();
        } else if (component instanceof JSpinner) {
            return ((JSpinner) component).getValue();
        } else if (component instanceof JCheckBox) {
            return ((JCheckBox) component).isSelected();
        } else if (component instanceof JRadioButton) {
            return ((JRadioButton) component).isSelected();
        }
        return null;
    }

    /**
     * Gets a list of ISO country codes.
     * @return country codes
     */
    public static List<String> getCountryCodes() {
        // The null check runs outside the lock. Two threads may both build the list, and the last
        // assignment wins, with identical content either way.
        if (COUNTRY_CODES == null) {
            initCountryCodes();
        }
        return COUNTRY_CODES;
    }

    /**
     * Tries to find a country code by interpreting the specified text.
     * @param text the text to interpret
     * @return ISO country code or {@code null} if code can't be read from text
     */
    public static String getCountryCodeFromText(String text) {
        // Lookup order: a lone "d" for Germany, then the two-letter code, the three-letter code,
        // the country name in the default locale, and finally the name in every available locale.
        // "deu" and "Germany" (under an English locale) both give "DE". The first matching locale
        // wins.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        text = text.trim();

        if ("d".equalsIgnoreCase(text)) {
            // we recognize a single "d" as germany ...
            return Locale.GERMANY.getCountry();
        }

        for (Locale locale : Locale.getAvailableLocales()) {
            // have we found the country code?
            String countryCode = locale.getCountry();
            if (!StringUtils.isBlank(countryCode)) {
                if (countryCode.equalsIgnoreCase(text)) {
                    return countryCode;
                }

                // check 3-letter iso code
                try {
                    // getISO3Country throws when a locale has no three-letter code. That locale is
                    // skipped, and the name check still runs.
                    String iso3Country = locale.getISO3Country();
                    if (!StringUtils.isBlank(iso3Country) && iso3Country.equalsIgnoreCase(text)) {
                        return countryCode;
                    }
                } catch (Exception ex) {
                }

                // check display-country name
                try {
                    String displayCountryName = locale.getDisplayCountry();
                    if (!StringUtils.isBlank(displayCountryName) && displayCountryName.equalsIgnoreCase(text)) {
                        return countryCode;
                    }
                } catch (Exception ex) {
                }
            }
        }

        // This pass tries every pair of available locales, so its cost grows with the square of
        // their number. It is reached only when every cheaper check above failed.
        for (Locale locale1 : Locale.getAvailableLocales()) {
            for (Locale locale2 : Locale.getAvailableLocales()) {
                // check display-country name in all locale languages
                try {
                    String displayCountryName = locale1.getDisplayCountry(locale2);
                    if (!StringUtils.isBlank(displayCountryName) && displayCountryName.equalsIgnoreCase(text)) {
                        return locale1.getCountry();
                    }
                } catch (Exception ex) {
                }
            }
        }

        return null;
    }

    /**
     * Gets a country name by country code.
     * @param countryCode ISO country code
     * @return country name
     */
    public static String getCountryName(String countryCode) {
        // Only the country part matters for getDisplayCountry(). The name is given in the default
        // locale, e.g. "de" yields "Germany" under an English default. A null code throws a
        // NullPointerException.
        return new Locale(countryCode.toLowerCase(), countryCode.toUpperCase()).getDisplayCountry();
    }

    /**
     * Gets a list of ISO currency codes.
     * @return currency codes
     */
    public static List<String> getCurrencyCodes() {
        if (CURRENCY_CODES == null) {
            initCurrencyCodes();
        }
        return CURRENCY_CODES;
    }

    /**
     * Gets the currency symbol.
     * @param currencyCode the ISO currency code
     * @return currency symbol
     * @throws NullPointerException 
     * @throws IllegalArgumentException 
     */
    public static String getCurrencySymbol(String currencyCode) {
        // The symbol is resolved for the current default locale, so the same code can give a sign
        // under one locale and the code itself under another.
        return Currency.getInstance(currencyCode).getSymbol();
    }

    /**
     * Converts a hexadecimal-string to a {@link Color}.
     * @param hexColor string with hexadecimal color-string
     * @return new color-instance
     */
    public static Color getHexColor(String hexColor) {
        // Color.decode understands a "0x" prefix, so "ff0000" and "0xff0000" both give red. A "#"
        // prefix becomes "0x#…" and fails with a NumberFormatException, and an upper-case "0X"
        // prefix gets a second prefix.
        if (!hexColor.startsWith("0x")) {
            hexColor = "0x" + hexColor;
        }
        return Color.decode(hexColor);
    }

    /**
     * Gets a human-readable string for the specified byte-count.
     * @param byteCount number of bytes
     * @return human-readable byte-count
     */
    public static String getHumanReadableByteCount(long byteCount) {
        // The format uses the default locale and at most two fraction digits, so 1.5 is printed
        // without a trailing zero and 1.23456 becomes "1.23".
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        return getHumanReadableByteCount(byteCount, format);
    }

    /**
     * Gets a human-readable string for the specified byte-count.
     * @param byteCount number of bytes
     * @param format used number-format
     * @return human-readable byte-count
     */
    public static String getHumanReadableByteCount(long byteCount, NumberFormat format) {
        // These are integer divisions, so a unit is chosen once at least one whole unit fits. 1536
        // gives "1.5 KB", 1048576 gives "1 MB", and 1023 stays "1,023 bytes" (separators depend on
        // the locale). Negative counts never reach a unit, so -2048 gives "-2,048 bytes". 1024 *
        // 1024 * 1024 = 1073741824 still fits in an int.
        if (byteCount / (1024 * 1024 * 1024) > 0) {
            return format.format((double) byteCount
                    / (1024 * 1024 * 1024)) + " GB";
        } else if (byteCount / (1024 * 1024) > 0) {
            return format.format((double) byteCount
                    / (1024 * 1024)) + " MB";
        } else if (byteCount / 1024 > 0) {
            return format.format((double) byteCount
                    / 1024) + " KB";
        } else {
            return format.format(byteCount) + " bytes";
        }
    }

    /**
     * Creates an UL with internationalized domain names from the provided URL-string.
     * @param url ULR-string
     * @return desired UL with internationalized domain name
     * @deprecated Please use {@link ImmoToolUtils#toIdnUrl(java.lang.String)} and US-ASCII domain names instead!
     */
    @Deprecated
    public static URL getIdnaUrl(String url) {
        return toIdnUrl(url);
    }

    /**
     * Creates an UL with internationalized domain names from the provided URL.
     * @param url ULR
     * @return desired UL with internationalized domain name
     * @deprecated Please use {@link ImmoToolUtils#toIdnUrl(java.net.URL)} and US-ASCII domain names instead!
     */
    @Deprecated
    public static URL getIdnaUrl(URL url) {
        return toIdnUrl(url);
    }

    /**
     * Gets the factor used for image scaling while keeping his ratio.
     * @param origWidth the original image width
     * @param origHeight the original image height
     * @param width the desired width
     * @param height the desired height
     * @return scale factor
     */
    public static double getImageScaleFactor(int origWidth, int origHeight, int width, int height) {
        // The smaller factor makes the image fit inside the box on both axes. For 800x600 into
        // 200x200, sx is 0.25 and sy is about 0.33, so 0.25 gives 200x150. A box larger than the
        // image yields a factor above 1 and so enlarges it.
        double sx = (double) width / (double) origWidth;
        double sy = (double) height / (double) origHeight;
        return Math.min(sx, sy);
    }

    /**
     * Gets the mime-type for the specified file.
     * @param file the source file
     * @return mime-type instance
     */
    public static MimeType getMimeType(File file) {
        return (MimeType) MimeUtil.getMimeTypes(file).iterator().next();
    }
    
    /**
     * Gets the mime-type for the specified stream.
     * @param stream the source stream
     * @return mime-type instance
     */
    public static MimeType getMimeType(InputStream stream) {
        return (MimeType) MimeUtil.getMimeTypes(stream).iterator().next();
    }
    
    /**
     * Gets a {@link ImmoToolPlugin}-instance identified by the given id.
     * @param pluginId the pluginId
     * @return plugin or {@code null} if it doesn't exist
     */
    public static ImmoToolPlugin getPlugin(String pluginId) {
        Map<String, ImmoToolPlugin> plugins = ImmoToolPlugin.listAvailablePlugins();
        return (plugins.containsKey(pluginId)) ? plugins.get(pluginId) : null;
    }

    /**
     * Gets a set of available plugin-ids.
     * @return plugin-ids
     */
    public static Set<String> getPluginNames() {
        return ImmoToolPlugin.listAvailablePlugins().keySet();
    }

    /**
     * Gets a boolean-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return boolean-property value
     */
    public static Boolean getPropertyAsBoolean(String key, Boolean defaultValue, Properties properties) {
        try {
            String boolProp = properties.getProperty(key, null);
            if (boolProp != null && boolProp.trim().length() > 0) {
                return Boolean.valueOf(boolProp.trim());
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load boolean-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets a HEX-color-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return color
     */
    public static Color getPropertyAsColor(String key, Color defaultValue, Properties properties) {
        try {
            String colorProp = properties.getProperty(key, null);
            if (colorProp != null && colorProp.trim().length() > 0) {
                return getHexColor(colorProp.trim());
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load color-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets a date-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return date
     */
    public static java.util.Date getPropertyAsDate(String key, java.util.Date defaultValue, Properties properties) {
        try {
            // The default's time is passed down as the fallback. Whenever a value comes back, a
            // new Date object is built, even if it equals the default.
            Long value = getPropertyAsLong(key, ((defaultValue != null) ? defaultValue.getTime() : null), properties);
            if (value == null) {
                return defaultValue;
            } else {
                java.util.Date date = new java.util.Date();
                date.setTime(value);
                return date;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load date-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets a float-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return float-property value
     */
    public static Float getPropertyAsFloat(String key, Float defaultValue, Properties properties) {
        try {
            String floatProp = properties.getProperty(key, null);
            if (floatProp != null && floatProp.trim().length() > 0) {
                return Float.valueOf(floatProp.trim());
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load float-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets an integer-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return integer-property value
     */
    public static Integer getPropertyAsInteger(String key, Integer defaultValue, Properties properties) {
        try {
            String intProp = properties.getProperty(key, null);
            if (intProp != null && intProp.trim().length() > 0) {
                // The text is parsed as a float and truncated, so "3.7" yields 3 and "1e3" yields
                // 1000. Unparsable text is logged and the default is returned.
                return Float.valueOf(intProp.trim()).intValue();
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load integer-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets a long-property for the given key.
     * @param key the property-name
     * @param defaultValue default property-value
     * @param properties property-set
     * @return long-property value
     */
    public static Long getPropertyAsLong(String key, Long defaultValue, Properties properties) {
        try {
            String longProp = properties.getProperty(key, null);
            if (longProp != null && longProp.trim().length() > 0) {
                // The text is parsed as a double and truncated, so "2.9" yields 2.
                return Double.valueOf(longProp.trim()).longValue();
            } else {
                return defaultValue;
            }
        } catch (Exception ex) {
            LOGGER.warn("could not load long-property!");
            LOGGER.warn("> " + key);
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return defaultValue;
        }
    }

    /**
     * Gets the {@link ResourceBundle} of the supplied class and the given locale.
     * @param clazz the supplied class
     * @param locale the given locale
     * @return {@link ResourceBundle}-instance
     */
    public static ResourceBundle getResourceBundle(Class clazz, Locale locale) {
        // With a null locale the path carries no language suffix. After dropping the leading slash
        // and the ".properties" extension, it is the bundle base name, and ResourceBundle picks
        // the locale variant itself.
        String rsc = getResourcePath(clazz, null).substring(1);
        rsc = rsc.substring(0, rsc.lastIndexOf(".properties"));
        return ResourceBundle.getBundle(rsc, locale);
    }

    /**
     * Gets the {@link ResourceMap} of the supplied class and current locale.
     * @param clazz the supplied class
     * @return {@link ResourceMap}-instance
     */
    public static ResourceMap getResourceMap(Class clazz) {
        return Application.getInstance().getContext().getResourceMap(clazz);
    }

    /**
     * Gets the properties-resource-path of the given class-object.
     * @param clazz the given class
     * @return resource-path
     */
    public static String getResourcePath(Class clazz) {
        return getResourcePath(clazz, Locale.getDefault());
    }

    /**
     * Gets the properties-resource-path of the given class-object and locale.
     * @param clazz the given class
     * @param locale the locale
     * @return resource-path
     */
    public static String getResourcePath(Class clazz, Locale locale) {
        String name = clazz.getName();
        name = name.substring(name.lastIndexOf(".") + 1);
        if (locale != null) {
            name = name + "_" + locale.getLanguage();
        }
        // The package becomes a path with a "resources" folder and only the locale's language is
        // appended. ImmoToolApp with a German locale gives
        // "/com/jallalio/openestate/tool/resources/ImmoToolApp_de.properties", and with a null
        // locale "…/resources/ImmoToolApp.properties". The class must be in a named package, since
        // lastIndexOf(".") is used to cut the package off.
        name = clazz.getName().substring(0, clazz.getName().lastIndexOf(".")).replaceAll("\\.", "/")
                + "/resources/" + name + ".properties";
        return "/" + name;
    }

    /**
     * Gets localized string for the given key and class.
     * @param clazz given class
     * @param key resource-key
     * @return localized string
     */
    public static String getStringResource(Class clazz, String key) {
        ResourceMap map = ImmoToolUtils.getResourceMap(clazz);
        return map.getString(key);
    }

    /**
     * Chekcs whether a panel currently exists or not.
     * @param panelId the panel-id
     * @return true - panel found, otherwise false
     */
    public static boolean hasPanel(String panelId) {
        final ImmoToolView view = ImmoToolApp.getApplication().getFrameView();
        // Before the main frame view exists, panel queries answer false instead of failing.
        if (view == null) {
            return false;
        }

        return view.getTabIndex(panelId) >= 0;
    }

    /**
     * Initialize country-code list.
     */
    private static synchronized void initCountryCodes() {
        Set<String> countryCodes = new TreeSet<String>();
        String[] isoCountries = Locale.getISOCountries();
        for (String countryCode : isoCountries) {
            if (countryCode != null && !countryCodes.contains(countryCode)) {
                countryCodes.add(countryCode);
            }
        }
        // The list is wrapped unmodifiable because the same instance is returned to every caller.
        COUNTRY_CODES = Collections.unmodifiableList(new ArrayList<String>(countryCodes));
    }

    /**
     * Initialize currency-code list.
     */
    private static synchronized void initCurrencyCodes() {
        // A TreeSet sorts the codes alphabetically and drops duplicates when several countries
        // share a currency.
        Set<String> currencyCodes = new TreeSet<String>();
        String[] isoCountries = Locale.getISOCountries();
        for (String countryCode : isoCountries) {
            // Currency.getInstance uses only the locale's country, so passing the code as language
            // as well does no harm. Territories without a currency return null or throw, and are
            // skipped.
            Locale locale = new Locale(countryCode, countryCode);
            try {
                Currency currency = Currency.getInstance(locale);
                if (currency != null) {
                    String currencyCode = currency.getCurrencyCode();
                    if (currencyCode != null && !currencyCodes.contains(currencyCode)) {
                        currencyCodes.add(currencyCode);
                    }
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't find currency for country: " + countryCode);
            }
        }
        CURRENCY_CODES = Collections.unmodifiableList(new ArrayList<String>(currencyCodes));
    }

    /**
     * Verifies a provided hostname.
     * @param str the string to check
     * @return success
     */
    public static boolean isValidHostname(String str) {
        if (StringUtils.isBlank(str)) {
            // hostname can't be empty!
            return false;
        }

        // check pre-condition
        String hostname = StringUtils.trimToEmpty(str).toLowerCase();
        // Leading or trailing whitespace makes the hostname invalid rather than being silently
        // trimmed: " example.org" fails. Upper case is accepted because the rest of the check runs
        // on the lower-cased copy.
        if (hostname.length() != str.length()) {
            // hostname should not be trimmed!
            return false;
        }

        final java.util.regex.Pattern ptn1;
        final java.util.regex.Pattern ptn2;
        ptn1 = java.util.regex.Pattern.compile("[a-z0-9]+");
        ptn2 = java.util.regex.Pattern.compile("[a-z0-9][a-z0-9\\-]*[a-z0-9]");

        // check each hostname part
        String[] parts = StringUtils.splitPreserveAllTokens(hostname, ".");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (StringUtils.isBlank(part)) {
                return false;
            }

            // handle internationalized domain names
            String punycode = null;
            try {
                // Each label is converted to its ASCII form first. Non-ASCII labels are therefore
                // checked in their "xn--" form, whose inner hyphens ptn2 allows. A label that IDN
                // cannot convert makes the whole hostname invalid.
                punycode = IDN.toASCII(part);
            } catch (Exception ex) {
                LOGGER.warn("Can't read IDN label \"" + part + "\"!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return false;
            }

            // labels with one or two characters are checked against the simpler pattern
            if (punycode.length() < 3) {
                // Labels of one or two characters may not contain a hyphen at all: "ab" passes,
                // "a-" fails.
                if (!ptn1.matcher(punycode).matches()) {
                    return false;
                }
            } else if (!ptn2.matcher(punycode).matches()) {
                // Labels of three or more characters must start and end with a letter or digit,
                // and hyphens may only appear inside: "a-b" passes, "-ab" and "ab-" fail.
                return false;
            }
        }
        return true;
    }

    /**
     * Verifies an E-Mail-address.
     * @param str the E-Mail address to check
     * @return success
     */
    public static boolean isValidMailAddress(String str) {
        if (StringUtils.isBlank(str)) {
            // e-mail-addresses can't be empty!
            return false;
        }

        if (!str.contains("@")) {
            // e-mail-addresses need an at-sign!
            return false;
        }

        // only one at-sign is allowed
        String[] parts = StringUtils.splitPreserveAllTokens(str, "@");
        if (parts.length != 2) {
            return false;
        }

        // check local and domain part (both separated by an at-sign)
        String local = parts[0];
        String domain = parts[1];

        // The domain must pass the same rules as isValidHostname, so a single-label domain such as
        // "localhost" is accepted.
        if (!ImmoToolUtils.isValidHostname(domain)) {
            return false;
        }

        // The local part is limited to ASCII letters, digits, the dot and the listed special
        // characters. Quoted local parts and non-ASCII characters are not accepted.
        if (!java.util.regex.Pattern.compile("[a-zA-Z0-9!#$%&'*+\\-/=?^_`\\{\\|\\}\\.]+").matcher(local).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Gets the content of a the specified file as byte-array.
     * @param file the file to read
     * @return the byte-content of the file as array
     * @throws IOException 
     */
    public static byte[] loadFileContent(File file) throws IOException {
        FileInputStream in = null;
        try {
            byte[] buf = new byte[1024];
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int read;
            // read returns -1 at the end of the file, which ends the loop.
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            out.flush();
            out.close();
            return out.toByteArray();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Adds the given file to the specified zip-stream.
     * @param file the file to add
     * @param zipStream the zip-stream to load file into
     * @throws IOException 
     */
    public static void loadFileIntoZipStream(File file, ZipOutputStream zipStream) throws IOException {
        loadFileIntoZipStream(file, zipStream, "");
    }

    /**
     * Adds the given file to the specified zip-stream.
     * @param file the file to add
     * @param zipStream the zip-stream to load file into
     * @param prefix name-prefix for all entries
     * @throws IOException 
     */
    public static void loadFileIntoZipStream(File file, ZipOutputStream zipStream, String prefix) throws IOException {
        if (file.isFile()) {

            // putNextEntry closes the previous entry, so no explicit closeEntry is needed between
            // files.
            zipStream.putNextEntry(new ZipEntry(prefix + file.getName()));
            FileInputStream fileStream = null;
            try {
                fileStream = new FileInputStream(file);
                IOUtils.copy(fileStream, zipStream);
                zipStream.flush();
            } finally {
                // Only the file stream is closed here; the zip stream stays open for further
                // entries.
                IOUtils.closeQuietly(fileStream);
            }

        } else if (file.isDirectory()) {

            // Directories get their own entry with a trailing slash, and their children are named
            // below it. A folder "photos" holding "a.jpg" gives "photos/" and "photos/a.jpg".
            // Paths that are neither file nor directory add nothing.
            zipStream.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
            File[] files = file.listFiles();
            for (File child : files) {
                loadFileIntoZipStream(child, zipStream, prefix + file.getName() + "/");
            }
        }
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
     * Opens the specified PDF-document.
     * @param pdfFile PDF-document as {@link String}
     */
    public static void openPDF(String pdfFile) {
        if (!StringUtils.isBlank(pdfFile)) {
            openPDF(new File(pdfFile));
        }
    }

    /**
     * Opens the specified PDF-document.
     * @param pdfFile PDF-document
     */
    public static void openPDF(File pdfFile) {
        final ResourceMap rsc = getResourceMap(ImmoToolUtils.class);
        if (pdfFile == null) {
            LOGGER.warn("Empty PDF document provided!");
            return;
        }
        if (!pdfFile.isFile()) {
            LOGGER.warn("Provided PDF document is not readable!");
            LOGGER.warn("> " + pdfFile.getAbsolutePath());
            return;
        }

        // Order of attempts: the configured reader, then on Mac OS X the system handler, then the
        // desktop's OPEN action. The error dialog appears only when all of them fail.
        try {
            String pdfReader = ImmoToolApp.getApplicationPathToPdfReader();
            if (!StringUtils.isBlank(pdfReader)) {
                if (!SystemUtils.IS_OS_MAC_OSX) {
                    // use user-defined PDF-viewer instead
                    Runtime.getRuntime().exec(new String[]{pdfReader, pdfFile.getAbsolutePath()});
                    return;
                } else {
                    // On Mac OS X the configured reader is started as an application bundle with
                    // the document, not as a command line.
                    if (!new ApplicationFile(pdfReader).openDocument(pdfFile)) {
                        throw new Exception(rsc.getString("error.cantOpenDocument"));
                    }
                    return;
                }
            } else if (SystemUtils.IS_OS_MAC_OSX) {
                // without a user-defined PDF-viewer let Mac OS X open the document
                MRJAdapter.openURL(pdfFile.toURI().toURL().toString());
                return;
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't open PDF with configured reader!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        try {
            if (Desktop.isDesktopSupported()) {
                // use user-desktop instead
                Desktop browser = Desktop.getDesktop();
                if (browser.isSupported(Desktop.Action.OPEN)) {
                    browser.open(pdfFile);
                    return;
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't open PDF in desktop environment!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // no more options :(
        LOGGER.error("Can't open PDF document!");
        showMessageErrorDialog(rsc.getString("error.cantExecuteExternalApplication"));
    }

    /**
     * Opens the specified URL.
     * @param url URL as {@link java.lang.String}
     */
    public static void openURL(String url) {
        try {
            // A blank string is ignored silently. A malformed one is only logged and no dialog is
            // shown.
            if (!StringUtils.isBlank(url)) {
                openURL(new URL(url));
            }
        } catch (MalformedURLException ex) {
            LOGGER.warn("Can't read URL from \"" + url + "\"!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Opens the specified URL.
     * @param url URL
     */
    public static void openURL(URL url) {
        final ResourceMap rsc = getResourceMap(ImmoToolUtils.class);
        if (url == null) {
            LOGGER.warn("Empty URL provided!");
            return;
        }

        // The same order as for PDFs applies: the configured browser, then the Mac OS X handler,
        // then the desktop's BROWSE action.
        try {
            String browser = ImmoToolApp.getApplicationPathToWebBrowser();
            if (!StringUtils.isBlank(browser)) {
                if (!SystemUtils.IS_OS_MAC_OSX) {
                    // use user-defined browser instead
                    Runtime.getRuntime().exec(new String[]{browser, url.toString()});
                    return;
                } else {
                    if (new ApplicationFile(browser).open(new String[]{url.toString()}) == null) {
                        throw new Exception(rsc.getString("error.cantOpenDocument"));
                    }
                    return;
                }
            } else if (SystemUtils.IS_OS_MAC_OSX) {
                // without a user-defined browser let Mac OS X open the URL
                MRJAdapter.openURL(url.toString());
                return;
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't open URL with configured browser!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        try {
            if (Desktop.isDesktopSupported()) {
                // use user-desktop instead
                Desktop browser = Desktop.getDesktop();
                if (browser.isSupported(Desktop.Action.BROWSE)) {
                    // toURI rejects URLs with unescaped characters such as spaces. The exception
                    // is caught below, which leads to the error dialog.
                    browser.browse(url.toURI());
                    return;
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't open URL in desktop environment!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        // no more options :(
        LOGGER.error("Can't open URL!");
        showMessageErrorDialog(rsc.getString("error.cantExecuteExternalApplication"));
    }

    /**
     * Prints the provided content.
     * @param printable content to print
     * @throws PrinterException 
     */
    public static void print(Printable printable) throws PrinterException {
        PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
        // The same attribute set goes to the dialog and to print, so whatever the user picks in
        // the dialog is what gets printed. Cancelling the dialog prints nothing.
        pras.add(MediaSizeName.ISO_A4);
        PrinterJob pj = PrinterJob.getPrinterJob();
        pj.setPrintable(printable, pj.defaultPage());
        if (!pj.printDialog(pras)) {
            return;
        }
        pj.print(pras);
    }

    /**
     * Reads the content of the specified application resource.
     * This method differs from {@link ImmoToolUtils#readFile(java.io.File)} in a way that
     * it will always read the required resource from the current program classpath.
     * @param resName the resource-name
     * @return the applications resource
     * @throws IOException 
     */
    public static String readApplicationResource(String resName) throws IOException {
        // The leading slash is cut off, so the resource is requested as
        // "com/jallalio/openestate/tool/resources/" followed by resName.
        return OpenEstateUtils.readResource("/com/jallalio/openestate/tool/resources/".substring(1) + resName);
    }

    /**
     * Gets the content of a the specified file.
     * @param file the file to read
     * @return the content of the file
     * @throws IOException 
     */
    public static String readFile(File file) throws IOException {
        StringBuilder out = new StringBuilder();
        FileReader in = null;
        try {
            in = new FileReader(file);
            char[] cbuf = new char[1024];
            int read;
            // FileReader decodes with the platform's default charset.
            while ((read = in.read(cbuf, 0, cbuf.length)) > 0) {
                out.append(cbuf, 0, read);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return out.toString();
    }

    /**
     * Removes a panel with the specified panel-id from the applications main-frame.
     * @param panelId the panel-id to remove
     * @return success
     */
    public static boolean removePanel(String panelId) {
        return removePanel(panelId, false);
    }

    /**
     * Removes a panel with the specified panel-id from the applications main-frame.
     * @param panelId the panel-id to remove
     * @param forced force removing of tab
     * @return success
     */
    public static boolean removePanel(String panelId, boolean forced) {
        final ImmoToolView view = ImmoToolApp.getApplication().getFrameView();
        if (view == null) {
            return false;
        }

        final int tabIndex = view.getTabIndex(panelId);
        if (tabIndex >= 0) {
            return view.removeTab(tabIndex, forced);
        }

        return false;
    }

    /**
     * Removes all HTML-tags from the given string.
     * @param str the string to process
     * @return string without HTML-tags
     */
    public static String replaceTags(String str) {
        if (str == null) {
            return null;
        } else {
            // Everything from "<" to the next ">" is removed, so "<b>Hi</b>" becomes "Hi". A "<"
            // without a closing ">" stays, and entities such as "&amp;" are left as they are.
            return str.replaceAll("<[^>]*>", "");
        }
    }

    /**
     * Rotate an image to the left.
     * @param imgIn source image
     * @param imgType destination image type
     * @return rotated image
     */
    public static BufferedImage rotateImageToLeft(BufferedImage imgIn, int imgType) {
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        // Width and height are swapped in the output. Pixel (x, y) moves to (y, width - 1 - x): in
        // a 4x2 image the top-right pixel (3, 0) becomes the top-left pixel (0, 0).
        BufferedImage imgOut = new BufferedImage(height, width, imgType);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                imgOut.setRGB(y, width - x - 1, imgIn.getRGB(x, y));
            }
        }
        return imgOut;
    }

    /**
     * Rotate an image to the right.
     * @param imgIn source image
     * @param imgType destination image type
     * @return rotated image
     */
    public static BufferedImage rotateImageToRight(BufferedImage imgIn, int imgType) {
        int width = imgIn.getWidth();
        int height = imgIn.getHeight();
        BufferedImage imgOut = new BufferedImage(height, width, imgType);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Pixel (x, y) moves to (height - 1 - y, x): in a 4x2 image the top-left pixel (0,
                // 0) becomes (1, 0), the top-right corner of the 2x4 result.
                imgOut.setRGB(height - y - 1, x, imgIn.getRGB(x, y));
            }
        }
        return imgOut;
    }

    /**
     * Scales an image to the given size - the ratio of the image is kept.
     * @param img original image
     * @param width target width
     * @param height target height
     * @return scaled image
     */
    public static BufferedImage scaleImageAndKeepRatio(BufferedImage img, int width, int height) {
        int type = img.getType();
        // BufferedImage cannot be created with TYPE_CUSTOM. Such images are therefore scaled into
        // an int RGB or ARGB image, depending on whether they carry transparency.
        if (type == BufferedImage.TYPE_CUSTOM) {
            if (img.getTransparency() == BufferedImage.OPAQUE) {
                type = BufferedImage.TYPE_INT_RGB;
            } else {
                type = BufferedImage.TYPE_INT_ARGB;
            }
        }

        return scaleImageAndKeepRatio(img, width, height, type);
    }

    /**
     * Scales an image to the given size - the ratio of the image is kept.
     * @param img original image
     * @param width target width
     * @param height target height
     * @param type target image type
     * @return scaled image
     */
    public static BufferedImage scaleImageAndKeepRatio(BufferedImage img, int width, int height, int type) {

        int origWidth = img.getWidth(null);
        int origHeight = img.getHeight(null);

        double factor = getImageScaleFactor(origWidth, origHeight, width, height);

        // The result is truncated to whole pixels and kept at least 1. A 1000x1 image scaled into
        // 100x100 gets a factor of 0.1, its height becomes 0.1, truncates to 0 and is raised to 1.
        width = (int) ((double) origWidth * factor);
        height = (int) ((double) origHeight * factor);

        if (width < 1) {
            width = 1;
        }
        if (height < 1) {
            height = 1;
        }

        BufferedImage scaledBI = new BufferedImage(width, height, type);
        Graphics2D g = scaledBI.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, width, height, null);
        g.dispose();

        return scaledBI;
    }

    /**
     * Scales an image to the given size in points (1/72 inch) for a given raster resolution.
     * @param img original image
     * @param width target width in points
     * @param height target height in points
     * @param rasterDpi target raster-dpi
     * @return scaled image
     */
    public static BufferedImage scaleImageToResolution(BufferedImage img, int width, int height, int rasterDpi) {
        // One point is 1/72 inch. Resolutions below 72 dpi are raised to 72, so a point never maps
        // to less than one pixel.
        if (rasterDpi <= 72) {
            rasterDpi = 72;
        }

        // convert destination geometry from points to pixel
        float pointToPixelRatio = (float) rasterDpi / 72.0f;
        // For 100x50 points at 300 dpi the ratio is about 4.17, giving about 416.7x208.3 pixels. A
        // 1000x500 image is scaled down to 416x208, while a 300x150 image is returned unchanged
        // because it is never enlarged.
        float targetWidth = pointToPixelRatio * width;
        float targetHeight = pointToPixelRatio * height;

        if (targetWidth < 1.0f) {
            targetWidth = 1.0f;
        }
        if (targetHeight < 1.0f) {
            targetHeight = 1.0f;
        }

        // The same image instance is returned when it already fits, so callers cannot assume they
        // received a copy.
        if (targetWidth >= img.getWidth() && targetHeight >= img.getHeight()) {
            // nothing to do, the image is not larger than the target
            return img;
        } else {
            return scaleImageAndKeepRatio(img, (int) targetWidth, (int) targetHeight);
        }
    }

    /**
     * Selects a panel with the specified panel-id from the applications main-frame.
     * @param panelId the panel-id to select
     * @return success
     */
    public static boolean selectPanel(String panelId) {
        final ImmoToolView view = ImmoToolApp.getApplication().getFrameView();
        if (view == null) {
            return false;
        }

        final int tabIndex = view.getTabIndex(panelId);
        if (tabIndex < 0) {
            return false;
        }

        view.selectTab(tabIndex);
        return true;
    }

    /**
     * Activates the given locale.
     * @param locale locale to activate
     */
    public static synchronized void setLocale(Locale locale) {
        if (locale == null) {
            throw new NullPointerException("An empty locale was provided!");
        }

        // The system properties are set first and the default locale is built from them, so both
        // stay consistent. An empty country or variant is removed instead of being stored as an
        // empty string.
        System.setProperty("user.language", locale.getLanguage());
        if (!StringUtils.isEmpty(locale.getCountry())) {
            System.setProperty("user.country", locale.getCountry());
        } else {
            System.getProperties().remove("user.country");
        }
        if (!StringUtils.isEmpty(locale.getVariant())) {
            System.setProperty("user.variant", locale.getVariant());
        } else {
            System.getProperties().remove("user.variant");
        }
        java.util.Locale.setDefault(new java.util.Locale(
                System.getProperty("user.language"),
                System.getProperty("user.country", ""),
                System.getProperty("user.variant", "")));

        final AppContext appContext = AppContext.getAppContext();
        if (appContext != null) {
            // Swing components created afterwards use this as their default locale. Components
            // that already exist keep their locale.
            appContext.put("JComponent.defaultLocale", java.util.Locale.getDefault());
        }
    }

    /**
     * Shows the contextual help dialog.
     */
    public static void showHelpDialog() {
        showHelpDialog(null);
    }

    /**
     * Shows the contextual help dialog for the specified help-id.
     * @param helpId ID of help-topic to open
     */
    public static void showHelpDialog(String helpId) {
        showHelpDialog(helpId, false);
    }

    /**
     * Shows the contextual help dialog for the specified help-id.
     * @param helpId ID of help-topic to open
     * @param modal show as modal dialog
     */
    public static void showHelpDialog(String helpId, boolean modal) {
        if (modal) {
            ImmoToolHelpDialog dialog = new ImmoToolHelpDialog();
            dialog.setModal(true);
            if (helpId != null) {
                dialog.setHelpId(helpId);
            } else {
                // Without a help-id, the index topic "app.index" is shown.
                dialog.setHelpId("app.index");
            }
            dialog.setVisible(true);
        } else {
            // Non-modal help reuses one shared dialog, which is brought to the front if already
            // visible. Modal help always creates a new dialog that blocks until closed.
            if (helpDialog == null) {
                helpDialog = new ImmoToolHelpDialog();
                helpDialog.setModal(false);
            }
            if (helpId != null) {
                helpDialog.setHelpId(helpId);
            } else {
                helpDialog.setHelpId("app.index");
            }
            if (!helpDialog.isVisible()) {
                ImmoToolApp.getApplication().show(helpDialog);
            } else {
                helpDialog.toFront();
            }
        }
    }

    /**
     * Shows an input-dialog with the given parameters.
     * @param message message
     * @return provided input-data, returns {@code null} if canceled
     */
    public static String showInputDialog(String message) {
        return showInputDialog(message, "");
    }

    /**
     * Shows an input-dialog with the given parameters.
     * @param message message
     * @param defaultValue default value
     * @return provided input-data, returns {@code null} if canceled
     */
    public static String showInputDialog(String message, String defaultValue) {
        return javax.swing.JOptionPane.showInputDialog(ImmoToolApp.getApplication().getMainFrame(), message, defaultValue);
    }

    /**
     * Shows a message-dialog with the given parameters.
     * @param message message
     * @param title dialog title
     * @param messageType message type
     */
    public static void showMessageDialog(String message, String title, int messageType) {
        showMessageDialog(message, title, messageType, ImmoToolApp.getApplication().getMainFrame());
    }

    /**
     * Shows a message-dialog with the given parameters.
     * @param message message
     * @param title dialog title
     * @param messageType message type
     * @param parent parent component or {@code null}
     */
    public static void showMessageDialog(String message, String title, int messageType, Component parent) {
        javax.swing.JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    /**
     * Shows an error-dialog with the given message.
     * @param message message
     */
    public static void showMessageErrorDialog(String message) {
        // The cast picks this overload. Without it, a bare null would be ambiguous between the
        // Component, Throwable, List, Map and String variants.
        showMessageErrorDialog(message, (Component) null);
    }

    /**
     * Shows an error-dialog with the given message.
     * @param message message
     * @param parent parent component or {@code null}
     */
    public static void showMessageErrorDialog(String message, Component parent) {
        showMessageDialog(message,
                getResourceMap(ImmoToolUtils.class).getString("label.error"),
                javax.swing.JOptionPane.ERROR_MESSAGE,
                parent);
    }

    /**
     * Shows an error-dialog with the given message.
     * @param message message
     * @param throwable optional exception thrown caused the error
     */
    public static void showMessageErrorDialog(String message, Throwable throwable) {
        ImmoToolErrorDialog dlg = new ImmoToolErrorDialog();
        dlg.showDialog(message, throwable);
    }

    /**
     * Shows an error-dialog with the given message and message-list.
     * @param message message
     * @param messages messages
     */
    public static void showMessageErrorDialog(String message, List<String> messages) {
        StringBuilder str = new StringBuilder();
        str.append("<html>");
        str.append(message);
        str.append("<ul>");
        // Entries are inserted into the HTML without escaping, so text containing "<" or "&" is
        // read as markup.
        for (String entry : messages) {
            str.append("<li>").append(entry).append("</li>");
        }
        str.append("</ul>");
        str.append("</html>");
        showMessageDialog(str.toString(),
                getResourceMap(ImmoToolUtils.class).getString("label.error"),
                javax.swing.JOptionPane.ERROR_MESSAGE, null);
    }

    /**
     * Shows an error-dialog with the given message and message-list.
     * @param message message
     * @param messageGroups messages (grouped by source)
     */
    public static void showMessageErrorDialog(String message, Map<String, List<String>> messageGroups) {
        StringBuilder str = new StringBuilder();
        str.append("<html>");
        str.append(message);
        str.append("<ul>");
        // Groups appear in the iteration order of the given map, each as a nested list under its
        // key.
        for (Map.Entry<String, List<String>> entry : messageGroups.entrySet()) {
            str.append("<li>").append(entry.getKey()).append("<ul>");
            for (String msg : entry.getValue()) {
                str.append("<li>").append(msg).append("</li>");
            }
            str.append("</ul>").append("</li>");
        }
        str.append("</ul>");
        str.append("</html>");
        showMessageDialog(str.toString(),
                getResourceMap(ImmoToolUtils.class).getString("label.error"),
                javax.swing.JOptionPane.ERROR_MESSAGE, null);
    }

    /**
     * Shows an error-dialog with the given message and title.
     * @param message message
     * @param title title
     */
    public static void showMessageErrorDialog(String message, String title) {
        showMessageDialog(message, title, javax.swing.JOptionPane.ERROR_MESSAGE, null);
    }

    /**
     * Shows an information-dialog with the given message.
     * @param message message
     */
    public static void showMessageInfoDialog(String message) {
        // The cast is needed because a bare null would match both the Component and the String
        // overload.
        showMessageInfoDialog(message, (Component) null);
    }

    /**
     * Shows an information-dialog with the given message.
     * @param message message
     * @param parent parent component or {@code null}
     */
    public static void showMessageInfoDialog(String message, Component parent) {
        showMessageInfoDialog(message, getResourceMap(ImmoToolUtils.class).getString("label.info"), parent);
    }

    /**
     * Shows an information-dialog with the given message and dialog title.
     * @param message message
     * @param title dialog title
     */
    public static void showMessageInfoDialog(String message, String title) {
        showMessageInfoDialog(message, title, null);
    }

    /**
     * Shows an information-dialog with the given message and dialog title.
     * @param message message
     * @param title dialog title
     * @param parent parent component or {@code null}
     */
    public static void showMessageInfoDialog(String message, String title, Component parent) {
        showMessageDialog(message, title, javax.swing.JOptionPane.INFORMATION_MESSAGE, parent);
    }

    /**
     * Shows a warning-dialog with the given message.
     * @param message message
     */
    public static void showMessageWarningDialog(String message) {
        showMessageDialog(message,
                getResourceMap(ImmoToolUtils.class).getString("label.warning"),
                javax.swing.JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Shows a warning-dialog with the given message and title.
     * @param message message
     * @param title title
     */
    public static void showMessageWarningDialog(String message, String title) {
        showMessageDialog(message, title, javax.swing.JOptionPane.WARNING_MESSAGE, null);
    }

    /**
     * Shows the tab-panel for the given {@link TabComponent}.
     * @param tabComponent meta-data for the tab
     */
    public static void showPanel(TabComponent tabComponent) {
        showPanel(tabComponent, true);
    }

    /**
     * Shows the tab-panel for the given {@link TabComponent}.
     * @param tabComponent GUI component
     * @param selected select tab
     */
    public static void showPanel(TabComponent tabComponent, boolean selected) {
        final ImmoToolView view = ImmoToolApp.getApplication().getFrameView();
        try {
            // A null tab component or missing view is ignored silently.
            if ((view != null) && (tabComponent != null)) {
                view.addTab(tabComponent, selected);
            }
        } catch (Exception ex) {
            LOGGER.error("could not show tab-panel!");
            LOGGER.error("> " + tabComponent.getTabTitle());
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
        }
    }

    /**
     * Shows a question-dialog with the given message.
     * @param message message
     * @return true - for yes/ok, otherwise false
     */
    public static boolean showQuestionDialog(String message) {
        return showQuestionDialog(message, null);
    }

    /**
     * Shows a question-dialog with the given message and parent component.
     * @param message message
     * @param parent parent component or {@code null}
     * @return true - for yes/ok, otherwise false
     */
    public static boolean showQuestionDialog(String message, Component parent) {
        // Closing the dialog without choosing counts as "no".
        return javax.swing.JOptionPane.showConfirmDialog(
                parent,
                message,
                getResourceMap(ImmoToolUtils.class).getString("label.question"),
                javax.swing.JOptionPane.YES_NO_OPTION,
                javax.swing.JOptionPane.QUESTION_MESSAGE) == javax.swing.JOptionPane.YES_OPTION;
    }

    /**
     * Shows a question-dialog with the given message.
     * @param message message
     * @return {@code null} - for cancel, {@code true} - for yes/ok, {@code false} - for no
     */
    public static Boolean showQuestionWithCancelDialog(String message) {
        return showQuestionWithCancelDialog(message, null);
    }

    /**
     * Shows a question-dialog with the given message and parent component.
     * @param message message
     * @param parent parent component or {@code null}
     * @return {@code null} - for cancel, {@code true} - for yes/ok, {@code false} - for no
     */
    public static Boolean showQuestionWithCancelDialog(String message, Component parent) {
        int result = javax.swing.JOptionPane.showConfirmDialog(
                parent,
                message,
                getResourceMap(ImmoToolUtils.class).getString("label.question"),
                javax.swing.JOptionPane.YES_NO_CANCEL_OPTION,
                javax.swing.JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog without choosing returns CLOSED_OPTION, and so yields null, the same
        // as "cancel".
        if (result == javax.swing.JOptionPane.CANCEL_OPTION || result == javax.swing.JOptionPane.CLOSED_OPTION) {
            return null;
        } else {
            return (result == javax.swing.JOptionPane.YES_OPTION);
        }
    }

    /**
     * Converts an image-icon to a gray image.
     * @param icon source image
     * @return gray image
     */
    public static ImageIcon toGray(ImageIcon icon) {
        Image image = (icon != null) ? ImmoToolUtils.toGray(icon.getImage()) : null;
        return image != null ? new ImageIcon(image) : null;
    }

    /**
     * Converts an image to a gray image.
     * @param image source image
     * @return gray image
     */
    public static Image toGray(Image image) {
        // createDisabledImage gives the lightened grey look Swing uses for disabled icons. A null
        // image yields null.
        return image != null ? GrayFilter.createDisabledImage(image) : null;
    }

    /**
     * Creates an UL with internationalized domain names from the provided URL-string.
     * @param url ULR-string
     * @return desired UL with internationalized domain name
     */
    public static URL toIdnUrl(String url) {
        try {
            // Any failure, including a malformed string, is logged and yields null instead of
            // throwing.
            return toIdnUrl(new URL(url));
        } catch (Exception ex) {
            LOGGER.warn("Can't convert \"" + url + "\" to an IDN URL!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Creates an UL with internationalized domain names from the provided URL.
     * @param url ULR
     * @return desired UL with internationalized domain name
     */
    public static URL toIdnUrl(URL url) {
        if (url == null) {
            return null;
        }
        String protocol = url.getProtocol();
        // Hosts of other protocols, such as "mailto" or "file", are returned unchanged.
        if (!"http".equalsIgnoreCase(protocol)
                && !"https".equalsIgnoreCase(protocol)
                && !"ftp".equalsIgnoreCase(protocol)
                && !"ftps".equalsIgnoreCase(protocol)) {
            return url;
        }
        try {
            // Only the host is converted. The rebuilt URL keeps protocol, port (-1 for the
            // default) and path with query; user info and the "#" fragment are not carried over.
            return new URL(url.getProtocol(), IDN.toASCII(url.getHost()), url.getPort(), url.getFile());
        } catch (Exception ex) {
            LOGGER.warn("Can't convert \"" + url.toString() + "\" to an IDN URL!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Installs an updated program-package in the specified project-base-directory.
     * @param project the project that contains database and plugin-fields
     * @param db the database for running the process or {@code null}
     * @param prevBaseDir base-directory of current program installation
     * @param nextBaseDir base-directory of update package
     * @throws ImmoToolException 
     */
    public static void updateProgram(ImmoToolProject project, ImmoToolDb db, String prevBaseDir, String nextBaseDir)
            throws ImmoToolException {

        // TODO implement tool program update
    }

    /**
     * Installs an updated plugin-package for the specified project-base-directory.
     * @param project the project that contains database and plugin-fields
     * @param plugin the plugin to update
     * @param db the database for running the process or {@code null}
     * @param prevBaseDir base-directory of current program installation
     * @param nextBaseDir base-directory of update package
     * @throws ImmoToolException 
     */
    public static void updateProgramPlugin(ImmoToolProject project,
            ImmoToolPlugin plugin, ImmoToolDb db,
            String prevBaseDir, String nextBaseDir)
            throws ImmoToolException {

        // run process ...
        plugin.update(project, db, prevBaseDir, nextBaseDir);
    }

    /**
     * Notifies the main-frame that the currently selected tab has been updated.
     */
    public static void updateTabs() {
        ImmoToolApp.getApplication().getFrameView().updateTabs();
    }

    /**
     * Wraps and indents a string what should be displayed as block-text.
     * @param str string to wrap and indent
     * @param indent string to use for indentation
     * @param lineLength max. line length
     * @return wrapped and indented string
     */
    public static String wrapAndIndentString(String str, String indent, int lineLength) {
        // Single-line mode is used, so embedded newlines in str become spaces. The indent is not
        // counted against lineLength, and every line, including the last, ends with '\n'.
        List<String> wrappedLines = wrapStringToArray(str, lineLength, BreakIterator.getWordInstance(), true);
        StringBuilder indentedString = new StringBuilder();
        for (String wrappedLine : wrappedLines) {
            indentedString.append(indent).append(wrappedLine).append('\n');
        }
        return indentedString.toString();
    }

    /**
     * Wraps a given string into an array of strings.
     * @param data The string to wrap
     * @param maxLen Maximum line length
     * @param bi The boundary class - normally a words break iterator
     * @param singleLine whether the string is trimmed and handled as a single line (line breaks become spaces)
     * @return Return array of lines wrapped from string
     */
    public static List<String> wrapStringToArray(String data, int maxLen, BreakIterator bi, boolean singleLine) {
        String[] paragraphs;

        // trivial handling
        if (data.length() == 0) {
            // An empty input yields one empty line. This list and those from the early returns
            // below come from Arrays.asList and have a fixed size; only the split result further
            // down is a growable ArrayList.
            return Arrays.asList(new String[]{data});
        }

        if (singleLine) {
            // Trimming runs before newlines become spaces. Leading and trailing line breaks are
            // dropped, and inner ones turn into single spaces, so "a\nb" becomes "a b".
            data = data.trim();
            data = data.replace('\n', ' ');
            paragraphs = new String[1];
            paragraphs[0] = data;
        } else {
            // StringTokenizer skips empty tokens, so blank lines vanish: "a\n\nb" gives the
            // paragraphs "a" and "b". A "\r" before a "\n" stays at the end of its paragraph.
            StringTokenizer st = new StringTokenizer(data, "\n");
            final int nb = st.countTokens();
            paragraphs = new String[nb];
            for (int i = 0; i < nb; i++) {
                paragraphs[i] = st.nextToken();

            }
        }
        // A maxLen of zero or less is treated as 1. Then no boundary ever fits, and each segment
        // between word boundaries, spaces included, ends up on its own line.
        if (maxLen < 1) {
            maxLen = 1;
        }
        String[] sa;
        // This compares the whole input, newlines included. In single-line mode a text of exactly
        // maxLen characters comes back as one line. With several paragraphs the total length
        // decides: "abc\ndef" with maxLen 7 returns "abc" and "def" unwrapped.
        if (data.length() <= maxLen) {
            sa = paragraphs;
            return Arrays.asList(sa);
        }

        boolean alreadyThere = true;  // will automatically remain true if all strings are shorter than maxLen
        for (int i = 0; i < paragraphs.length; i++) {
            // The comparison is strict, so one paragraph of exactly maxLen characters prevents the
            // early return and goes through the splitting below.
            alreadyThere = alreadyThere && paragraphs[i].length() < maxLen;
            if (!alreadyThere) {
                break;
            }
        }
        if (alreadyThere) {
            sa = paragraphs;
            return Arrays.asList(sa);
        }

        // split
        ArrayList tmpAnswer = new ArrayList();

        int start = 0;
        for (int i = 0; i < paragraphs.length; i++) {
            if (paragraphs[i].length() >= maxLen) {
                bi.setText(paragraphs[i]);
                int iNext = bi.next();
                int end = 0;
                while (true) {
                    // While the next word boundary lies less than maxLen characters past the line
                    // start, the line is extended to that boundary. The first boundary that would
                    // reach maxLen or more ends the line at the last boundary that still fit. With
                    // maxLen 10 and "hello world foo", the boundaries are 5, 6 and 11, so the
                    // first line is "hello " (ending at 6). The rest, from 6 to 15, is nine
                    // characters long and becomes "world foo".
                    if ((iNext - start) < maxLen && iNext != BreakIterator.DONE) {
                        end = iNext;
                        iNext = bi.next();
                        continue;
                    }

                    // BreakIterator.DONE is -1, so it is replaced by the paragraph length before
                    // it is used as a substring end. The text left before the paragraph end is
                    // then emitted as the last line. It is always shorter than maxLen, because the
                    // paragraph end itself passed the length test just before.
                    if (iNext == BreakIterator.DONE) {
                        end = iNext = paragraphs[i].length();
                    }

                    // End is still 0 only when not even the first boundary after start fit,
                    // meaning a single word of maxLen or more characters. That word is emitted
                    // whole on its own line and never cut, so a line can be longer than maxLen.
                    if (end == 0) {
                        end = iNext;
                    }
                    tmpAnswer.add(paragraphs[i].substring(start, end));
                    start = end;
                    end = 0;

                    if (start >= paragraphs[i].length()) {
                        // Start is shared by all paragraphs and is reset to 0 here. Otherwise the
                        // next long paragraph would be cut from a stale offset.
                        start = 0;
                        break;
                    }
                }

            } else {
                tmpAnswer.add(paragraphs[i]);
            }
        }

        return tmpAnswer;
    }

    /**
     * Gets the stack-trace of the provided exception.
     * @param ex the exception to stringify
     * @return stack-trace
     */
    public static String writeException(Throwable ex) {
        return OpenEstateUtils.writeException(ex);
    }

    /**
     * Converts a {@link Color} to a hexadecimal-string.
     * @param color the color to convert
     * @return hexadecimal color-string
     */
    public static String writeHexColor(Color color) {
        // Each channel is padded to two hex digits and no prefix is written, so the result can be
        // read back by getHexColor. Alpha is dropped. For example, BG_COLOR_2 (66, 105, 173) gives
        // "4269ad".
        String r = Integer.toHexString(color.getRed()).trim();
        if (r.length() == 1) {
            r = "0" + r;
        }
        String g = Integer.toHexString(color.getGreen()).trim();
        if (g.length() == 1) {
            g = "0" + g;
        }
        String b = Integer.toHexString(color.getBlue()).trim();
        if (b.length() == 1) {
            b = "0" + b;
        }
        return r + g + b;
    }

    /**
     * Writes the given file to the specified output-stream.
     * The stream will not be closed.
     * @param file the file to write
     * @param out output-stream
     * @throws FileNotFoundException 
     * @throws IOException 
     */
    public static void writeFileToStream(File file, OutputStream out) throws FileNotFoundException, IOException {
        if (out == null) {
            throw new IOException("invalid output-stream!");
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buf = new byte[1024];
            int read;
            while ((read = in.read(buf, 0, buf.length)) > 0) {
                out.write(buf, 0, read);
            }
            // The output stream is flushed but left open for the caller.
            out.flush();

        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Writes the given URL to the specified output-stream.
     * The stream will not be closed.
     * @param url the URL to write
     * @param out output-stream
     * @throws FileNotFoundException 
     * @throws IOException 
     */
    public static void writeURLToStream(URL url, OutputStream out) throws FileNotFoundException, IOException {
        if (out == null) {
            throw new IOException("invalid output-stream!");
        }

        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(url.openStream());
            byte[] buf = new byte[1024];
            int read;
            while ((read = in.read(buf, 0, buf.length)) > 0) {
                out.write(buf, 0, read);
            }
            out.flush();

        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Writes the content of the provided stream to the specified file.
     * The stream will not be closed.
     * @param in input-stream
     * @param file the file to write
     * @throws FileNotFoundException 
     * @throws IOException 
     */
    public static void writeStreamToFile(InputStream in, File file) throws FileNotFoundException, IOException {
        if (in == null) {
            throw new IOException("invalid input-stream!");
        }

        FileOutputStream out = null;
        try {
            // An existing file is overwritten from the start. The input stream is left open for
            // the caller.
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int read;
            while ((read = in.read(buf, 0, buf.length)) > 0) {
                out.write(buf, 0, read);
            }
            out.flush();

        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
