package com.jallalio.openestate.tool;

import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.LanguageExtension;
import com.jallalio.openestate.tool.gui.AbstractFrame;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.ActionLink;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.utils.MemoryMonitorDialog;
import com.jallalio.openestate.tool.utils.SSLTrustManagerDialog;
import com.jallalio.openestate.tool.utils.StatusNotification;
import com.jallalio.openestate.tool.utils.ssl.SSLUtils;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.pf4j.Plugin;
import org.pf4j.PluginDescriptor;
import org.pf4j.PluginState;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.xnap.commons.i18n.I18nManager;

/**
 * This class contains environment information about the running application.
 */
public final class ImmoToolEnvironment {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolEnvironment.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolEnvironment.class);

    /**
     * Identifier of the application plugin.
     */
    public static final String APP_PLUGIN = "OpenEstate-Tool";

    /**
     * Path to application resources.
     */
    private static final String RESOURCE_PATH = "com/jallalio/openestate/tool/resources/";

    /**
     * The global truststore for SSL connections that is used within the
     * application.
     */
    public static KeyStore TRUSTSTORE = null;

    /**
     * Password for the default truststore.
     */
    public static char[] TRUSTSTORE_PASSWORD = null;

    /**
     * Path to the default truststore.
     */
    public static File TRUSTSTORE_FILE = null;

    /**
     * Reference to the plugin manager that is used to access PF4J plugins.
     */
    private static ImmoToolPluginManager pluginManager = null;

    /**
     * Reference to the application instance, that is currently running.
     */
    private static AbstractApplication application = null;

    /**
     * Reference to the current application settings.
     */
    private static ImmoToolSettings settings = null;

    /**
     * Properties that were loaded from a resource, which is provided by this
     * class.
     */
    private static Properties classProperties = null;

    /**
     * The language that is currently used by the user.
     */
    private static LanguageExtension currentLanguage = null;

    /**
     * Initialize class.
     */
    private ImmoToolEnvironment() {
        // do nothing
    }

    /**
     * Execute a task.
     *
     * @param task the task
     */
    public static void executeTask(ImmoToolTask task) {
        // A null task is ignored. An application must be set, or a non-null task fails here.
        if (task != null) {
            getApplication().executeTask(task);
        }
    }

    /**
     * Execute a task and wait for the result.
     *
     * @param task the task
     * @return the result of the task
     * @throws CancellationException if the task was cancelled
     * @throws InterruptedException  if the current thread was interrupted
     *                               while waiting for the task
     * @throws ExecutionException    if the task threw an exception
     */
    public static Object executeTaskAndWait(ImmoToolTask task)
            throws CancellationException, InterruptedException, ExecutionException {
        // A null task returns null, the same as a task whose own result is null.
        return task != null ? getApplication().executeTaskAndWait(task) : null;
    }

    /**
     * Execute a task and wait for the result.
     *
     * @param task    the task
     * @param timeout the maximum time to wait
     * @param unit    the time unit of the timeout argument
     * @return the result of the task
     * @throws CancellationException if the task was cancelled
     * @throws InterruptedException  if the current thread was interrupted
     *                               while waiting for the task
     * @throws ExecutionException    if the task threw an exception
     * @throws TimeoutException      if the wait timed out
     */
    public static Object executeTaskAndWait(ImmoToolTask task, long timeout, TimeUnit unit)
            throws CancellationException, InterruptedException, ExecutionException, TimeoutException {
        // Like the overload without a timeout, a null task returns null without waiting.
        return task != null ? getApplication().executeTaskAndWait(task, timeout, unit) : null;
    }

    /**
     * Get reference to the application.
     *
     * @return reference to the application that is running.
     */
    public static AbstractApplication getApplication() {
        return application;
    }

    /**
     * Get internal version of the application api.
     *
     * @return internal version of the application api
     */
    public static Long getApplicationApiVersion() {
        // Long.valueOf throws NumberFormatException if ApiVersion is present but not numeric. Only
        // a missing key gives 0.
        return Long.valueOf(getApplicationProperties().getProperty("ApiVersion", "0"));
    }

    /**
     * Get the program author.
     *
     * @return the program author
     */
    public static String getApplicationAuthor() {
        return getApplicationProperties().getProperty("Author",
                "OpenEstate.org");
    }

    /**
     * Get the website with information about the author.
     *
     * @return website with information about the program author.
     */
    public static URI getApplicationAuthorWebsite() {
        // A blank or missing value yields null without a warning. Only a malformed URI is logged,
        // and it also yields null.
        final String website = StringUtils.trimToNull(
                getApplicationProperties().getProperty("AuthorWebsite"));
        try {
            return (website != null) ? new URI(website) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read author website ({})!", website);
            LOGGER.warn(ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the application icon.
     *
     * @return the application icon.
     */
    public static ImageIcon getApplicationIcon() {
        // The 32-pixel image is used as the window icon. If the resource image cannot be found,
        // the ImageIcon is empty.
        return new ImageIcon(getResourceImage("ImmoTool.png", 32));
    }

    /**
     * Get the application properties that were loaded from resource
     * {@code ImmoToolEnvironment.properties}.
     *
     * @return properties that were loaded from resource
     */
    private static synchronized Properties getApplicationProperties() {
        // Loaded lazily, once, under the class lock. If loading fails, the empty Properties object
        // stays cached, so there is no retry and every getter returns its default.
        if (classProperties == null) {
            classProperties = new Properties();
            // A missing resource yields a null stream. Properties.load then throws
            // NullPointerException, which the catch below takes as a load failure.
            try (InputStream iStream = getResourceAsStream("ImmoToolEnvironment.properties")) {
                classProperties.load(iStream);
            } catch (Exception ex) {
                LOGGER.warn("Can't load application properties!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        return classProperties;
    }

    /**
     * Get the human friendly title of the application.
     *
     * @return human friendly title of the application
     */
    public static String getApplicationTitle() {
        return getApplicationProperties().getProperty("ApplicationTitle",
                "OpenEstate-ImmoTool");
    }

    /**
     * Get the current application version.
     *
     * @return the current application version
     */
    public static String getApplicationVersion() {
        return getApplicationProperties().getProperty("ApplicationVersion",
                "???");
    }

    /**
     * Get the URL of the application website.
     *
     * @return URL of the application website
     */
    public static URI getApplicationWebsite() {
        // Same handling as the author website: blank gives null, and a malformed URI is logged and
        // gives null.
        final String website = StringUtils.trimToNull(getApplicationProperties().getProperty("ApplicationWebsite"));
        try {
            return (website != null) ? new URI(website) : null;
        } catch (URISyntaxException ex) {
            LOGGER.warn("Can't read application website ({})!", website);
            LOGGER.warn(ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the application root directory.
     * <p>
     * The directory is taken from the system property {@code app.basedir}.
     *
     * @return application root directory
     */
    public static File getBaseDir() {
        return getBaseDir(null);
    }

    /**
     * Get a subpath inside the application root directory.
     *
     * @param subPath a relative subpath, or {@code null} if the base directory
     *                should be returned
     * @return subpath inside the application root directory
     * @see #getBaseDir()
     */
    public static File getBaseDir(final String subPath) {
        // Without app.basedir, the path is empty, and File("") resolves against the current
        // working directory.
        final File file = new File(System.getProperty("app.basedir", ""));
        // The subpath is appended to the absolute base. For example, with app.basedir=/opt/app and
        // subPath "lib", the result is /opt/app/lib. A blank subPath returns the base itself,
        // which may be relative.
        return !StringUtils.isBlank(subPath) ? new File(file.getAbsolutePath() + File.separator + subPath) : file;
    }

    /**
     * Get the directory for application cache files.
     *
     * @return the directory for application cache files
     */
    public static File getCacheDir() {
        return getCacheDir(null);
    }

    /**
     * Get a subdirectory for application cache files.
     *
     * @param subDir relative path in the cache directory
     * @return the subdirectory inside the directory for application cache files
     * @see #getCacheDir()
     */
    public static File getCacheDir(final String subDir) {
        // A blank subDir gives the cache root. "images" gives <user dir>/cache/images.
        return (!StringUtils.isBlank(subDir)) ?
                getUserDir("cache" + File.separator + subDir) : getUserDir("cache");
    }

    /**
     * Get the language that is currently used to show program messages to the
     * user.
     *
     * @return the current language
     */
    public static LanguageExtension getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Get the description for the locale that is currently used to show
     * program messages to the user.
     *
     * @return the description for the current locale
     */
    public static Locale getCurrentLocale() {
        // Null until a language has been set for the first time.
        return (currentLanguage != null) ? currentLanguage.getLocale() : null;
    }

    /**
     * Get a reference to the default directory for downloaded projects.
     *
     * @return reference to the default directory for downloaded projects
     */
    public static File getDefaultProjectsDir() {
        return getUserDir("projects");
    }

    /**
     * Get all loaded extensions for the given type from the plugin manager.
     *
     * @param extensionType the extension type
     * @param pluginIds     optional - filter, to limit the result to specific plugins
     * @param <T>           the desired type of the result
     * @return a list of all loaded extensions with the desired type
     */
    public static <T> List<T> getExtensions(final Class<T> extensionType, final String... pluginIds) {
        return getExtensions(extensionType, null, pluginIds);
    }

    /**
     * Get all loaded extensions for the given type from the plugin manager.
     *
     * @param extensionType the extension type
     * @param project       optional - the project where the extensions should be available
     * @param pluginIds     optional - filter, to limit the result to specific plugins
     * @param <T>           the desired type of the result
     * @return a list of all loaded extensions with the desired type
     */
    public static <T> List<T> getExtensions(
            final Class<T> extensionType,
            final ImmoToolProject project,
            final String... pluginIds
    ) {
        // Builds the set of plugin ids whose extensions may be returned. Without a project,
        // explicit pluginIds are taken as given, with no check of their state; with no ids, every
        // STARTED plugin is accepted. With a project, only STARTED plugins count, and each must
        // also pass the id filter and project.isPluginUsable.
        final List<String> accepted = new ArrayList<>();
        if (project == null) {
            if (ArrayUtils.isNotEmpty(pluginIds)) {
                accepted.addAll(Arrays.asList(pluginIds));
            } else {
                accepted.addAll(getPluginIds(PluginState.STARTED));
            }
        } else {
            for (PluginWrapper plugin : getPlugins(PluginState.STARTED)) {
                final String id = plugin.getPluginId();
                if (ArrayUtils.isNotEmpty(pluginIds) && !ArrayUtils.contains(pluginIds, id)) {
                    continue;
                }
                if (!project.isPluginUsable(id)) {
                    continue;
                }
                accepted.add(id);
            }
        }

        final List<T> ret = new ArrayList<>();
        // Requires a plugin manager. Extensions are fetched for all plugins and filtered
        // afterwards against the accepted ids.
        for (final T ext : getPluginManager().getExtensions(extensionType)) {
            final PluginWrapper plugin = getPluginManager().whichPlugin(ext.getClass());
            // An extension whose class belongs to no plugin, so whichPlugin returns null, is
            // always kept, whatever the filter says.
            if ((plugin == null) || accepted.contains(plugin.getPluginId())) {
                ret.add(ext);
            }
        }

        return Collections.unmodifiableList(ret);
    }

    /**
     * Get the application frame.
     * <p>
     * This method always returns {@code null} when the application was
     * started in a headless environment.
     *
     * @return the application frame, or {@code null}
     */
    public static AbstractFrame getFrame() {
        // Only a Swing application has a frame. Every notification helper below relies on this
        // null to do nothing in headless mode.
        return (application instanceof AbstractSwingApplication) ?
                ((AbstractSwingApplication) application).getFrame() : null;
    }

    /**
     * Get command for the application launcher.
     *
     * @return the application launcher
     */
    public static String getLauncher() {
        final String customLauncher = StringUtils.trimToNull(System.getProperty("app.launcher"));
        // A non-blank app.launcher property wins. Otherwise the platform default is used,
        // start.exe on Windows and start.sh elsewhere.
        return (customLauncher != null) ? customLauncher : SystemUtils.IS_OS_WINDOWS ? "start.exe" : "start.sh";
    }

    /**
     * Get the directory for local plugin files.
     *
     * @return the directory for local plugin files
     */
    public static File getLocalPluginsDir() {
        return getUserDir("plugins");
    }

    /**
     * Get the directory for log files.
     *
     * @return the directory for log files
     */
    public static File getLogDir() {
        return getLogDir(null);
    }

    /**
     * Get a subdirectory for log files.
     *
     * @param subDir relative path in the log directory
     * @return the subdirectory inside the directory for log files
     * @see #getLogDir()
     */
    public static File getLogDir(final String subDir) {
        // Same scheme as the cache directory, rooted at <user dir>/logs.
        return (!StringUtils.isBlank(subDir)) ?
                getUserDir("logs" + File.separator + subDir) : getUserDir("logs");
    }

    /**
     * Get a plugin with a defined plugin id. It only returns plugins
     * that were loaded by the plugin manager. The plugin state isn't
     * important at this point.
     *
     * @param pluginId the plugin id
     * @return the corresponding plugin, or {@code null} if a plugin with the
     * given plugin id wasn't loaded yet
     * @see #getPlugins()
     */
    public static PluginWrapper getPlugin(final String pluginId) {
        return getPluginManager().getPlugin(pluginId);
    }

    /**
     * Get the class loader of the given plugin.
     *
     * @param pluginId optional - the plugin id
     * @return class loader
     */
    public static ClassLoader getPluginClassLoader(final String pluginId) {
        return getPluginManager().getPluginClassLoader(pluginId);
    }

    /**
     * Get the descriptor of a plugin with a defined plugin id. It only
     * returns plugins that were loaded by the plugin manager. The plugin
     * state isn't important at this point.
     *
     * @param pluginId the plugin id
     * @return descriptor of the corresponding plugin, or {@code null} if a
     * plugin with the given plugin id wasn't loaded yet or if it doesn't
     * contain a valid descriptor
     * @see #getPluginDescriptors()
     */
    public static PluginDescriptor getPluginDescriptor(String pluginId) {
        final PluginWrapper plugin = getPlugin(pluginId);
        // A plugin id that is not loaded gives null instead of failing.
        return (plugin != null) ? plugin.getDescriptor() : null;
    }

    /**
     * Get descriptors of all available plugins that were loaded by the
     * plugin manager. The plugin state isn't important at this point.
     *
     * @return descriptors of all available plugins
     */
    public static Collection<PluginDescriptor> getPluginDescriptors() {
        return getPluginDescriptors(null);
    }

    /**
     * Get descriptors of all available plugins that were loaded by the
     * plugin manager.
     *
     * @param state desired plugin state, or {@code null} for all plugins
     * @return descriptors of all available plugins with defined plugin state
     */
    public static Collection<PluginDescriptor> getPluginDescriptors(final PluginState state) {
        final List<PluginDescriptor> ret = new ArrayList<>();
        for (PluginWrapper plugin : getPlugins(state)) {
            ret.add(plugin.getDescriptor());
        }
        return Collections.unmodifiableList(ret);
    }

    /**
     * Get all plugin ids that are loaded by the plugin manager. The plugin
     * state isn't important at this point.
     *
     * @return ids of all available plugins
     */
    public static Collection<String> getPluginIds() {
        return getPluginIds(null);
    }

    /**
     * Get all plugin ids that are loaded by the plugin manager.
     *
     * @param state desired plugin state, or {@code null} for all plugins
     * @return ids of all available plugins
     */
    public static Collection<String> getPluginIds(final PluginState state) {
        final List<String> ret = new ArrayList<>();
        for (PluginWrapper plugin : getPlugins(state)) {
            ret.add(plugin.getPluginId());
        }
        return Collections.unmodifiableList(ret);
    }

    /**
     * Get the base directory of the plugin.
     *
     * @param descriptor the plugin descriptor
     * @return the base directory of the plugin
     * @deprecated This method is deprecated. Use {@link #getPluginLocation(String)} or
     * {@link #getPluginLocation(PluginWrapper)} instead!
     */
    @Deprecated
    public static File getPluginLocation(final PluginDescriptor descriptor) {
        return getPluginLocation(descriptor.getPluginId());
    }

    /**
     * Get the base directory of the plugin.
     *
     * @param pluginId the plugin id
     * @return the base directory of the plugin, or {@code null} if the plugin
     * wasn't loaded yet
     */
    public static File getPluginLocation(final String pluginId) {
        return getPluginLocation(getPlugin(pluginId));
    }

    /**
     * Get the base directory of the plugin.
     *
     * @param plugin the plugin, or {@code null} if the desired plugin
     *               wasn't loaded yet
     * @return the base directory of the plugin
     */
    public static File getPluginLocation(final PluginWrapper plugin) {
        // Null when the plugin was not found, so getPluginLocation(String) passes the missing case
        // through.
        return (plugin != null) ? plugin.getPluginPath().toFile() : null;
    }

    /**
     * Get the plugin manager that is used by the application.
     *
     * @return the plugin manager that is used by the application
     */
    public static ImmoToolPluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Get the root directory of the plugin manager.
     *
     * @return root directory of the plugin manager
     */
    public static File getPluginManagerRoot() {
        // Null while no plugin manager has been set.
        return (pluginManager != null) ? pluginManager.getPluginRoot() : null;
    }

    /**
     * Get all plugins that were loaded by the plugin manager. The plugin
     * state isn't important at this point.
     *
     * @return all available plugins
     * @see #getPlugins(PluginState)
     */
    public static Collection<PluginWrapper> getPlugins() {
        return getPlugins(null);
    }

    /**
     * Get all plugins that are loaded by the plugin manager. The returned
     * plugins are sorted by their plugin identifier.
     *
     * @param state desired plugin state, or {@code null} for all plugins
     * @return all available plugins with the defined plugin state
     * @see #getPlugins()
     */
    public static Collection<PluginWrapper> getPlugins(final PluginState state) {
        // A null state selects every loaded plugin, whatever its state.
        final List<PluginWrapper> tempPlugins = (state != null) ?
                getPluginManager().getPlugins(state) : getPluginManager().getPlugins();

        // The TreeMap orders the plugins by id. If two wrappers share an id, the later one
        // replaces the earlier one.
        final Map<String, PluginWrapper> tempPluginMap = new TreeMap<>();
        for (final PluginWrapper plugin : tempPlugins) {
            tempPluginMap.put(plugin.getPluginId(), plugin);
        }

        // The result is an unmodifiable view of values in a map that stays local to this call.
        return Collections.unmodifiableCollection(tempPluginMap.values());
    }

    /**
     * Load an application resource.
     *
     * @param resource resource to load
     * @return URL to the resource, or {@code null}
     */
    public static URL getResource(final String resource) {
        return ImmoToolEnvironment.class.getClassLoader()
                .getResource(RESOURCE_PATH + resource);
    }

    /**
     * Load an application resource.
     *
     * @param resource resource to load
     * @return input stream of the resource, or {@code null}
     */
    public static InputStream getResourceAsStream(final String resource) {
        return ImmoToolEnvironment.class.getClassLoader()
                .getResourceAsStream(RESOURCE_PATH + resource);
    }

    /**
     * Load an icon from the application resources.
     *
     * @param name name of the image
     * @param size size of the image
     * @return requested icon, or {@code null}
     */
    public static ImageIcon getResourceIcon(final String name, int size) {
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, size, name,
                ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Load an image from the application resources.
     *
     * @param name name of the image
     * @param size size of the image
     * @return requested image, or {@code null}
     */
    public static Image getResourceImage(final String name, int size) {
        return ImmoToolUtils.getResourceImage(RESOURCE_PATH, size, name,
                ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Get application settings.
     *
     * @return the current application settings
     */
    public static ImmoToolSettings getSettings() {
        return settings;
    }

    /**
     * Get a directory for temporary files.
     *
     * @return the directory for temporary application files
     */
    public static File getTempDir() {
        return getTempDir(null);
    }

    /**
     * Get a subdirectory for temporary application files.
     *
     * @param subDir relative path in the temporary directory
     * @return the subdirectory inside the directory for temporary
     * application files
     * @see #getTempDir()
     */
    public static File getTempDir(final String subDir) {
        // Same scheme as the cache directory, rooted at <user dir>/temp.
        return (!StringUtils.isBlank(subDir)) ?
                getUserDir("temp" + File.separator + subDir) : getUserDir("temp");
    }

    /**
     * Get a global directory for all project files of the application user.
     *
     * @return the global user directory for application files
     */
    public static File getUserDir() {
        return getUserDir(null);
    }

    /**
     * Get subdirectory of a global directory for application files.
     *
     * @param subDir relative path to the directory with application files in
     *               the user directory
     * @return subdirectory of the global user directory for application files
     * @see #getUserDir()
     */
    public static File getUserDir(final String subDir) {
        // Every per-user directory lives under <user home>/OpenEstate-Files. With home /home/u and
        // subDir "plugins", the result is /home/u/OpenEstate-Files/plugins.
        File globalDir = new File(new File(SystemUtils.getUserHome().getAbsolutePath()), "OpenEstate-Files");
        // Only an empty or null subDir returns the root here. A whitespace-only subDir is appended
        // as it is, unlike the cache, log and temp helpers, which use isBlank.
        return !StringUtils.isEmpty(subDir) ? new File(globalDir.getAbsolutePath() + File.separator + subDir) : globalDir;
    }

    /**
     * Determine if the given status notification is currently visible to the
     * user.
     *
     * @param notification the notification to check
     * @return {@code true} if the notification is currently shown
     */
    public static boolean isStatusNotificationShown(final StatusNotification notification) {
        // Without a frame, no notification can be visible, so the answer is false.
        final AbstractFrame frame = getFrame();
        return (frame != null) && frame.isStatusNotificationShown(notification);
    }

    /**
     * Determine if a status notification with the given id is currently visible
     * to the user.
     *
     * @param notificationId the notification id to check
     * @return {@code true} if a notification with the given id is currently shown
     */
    public static boolean isStatusNotificationShown(final long notificationId) {
        final AbstractFrame frame = getFrame();
        return (frame != null) && frame.isStatusNotificationShown(notificationId);
    }

    /**
     * Check if the given plugin is usable in the current application environment.
     * <ol>
     *     <li>
     *         A plugin version W/ {@code null} won't be usable at all.
     *     </li>
     *     <li>
     *         A plugin based on {@link ImmoToolPlugin} is just usable if
     *         {@link ImmoToolPlugin#isUsable()} returns {@code true}.
     *     </li>
     *     <li>
     *         A plugin which is just based on {@link Plugin} is always usable.
     *     </li>
     * </ol>
     *
     * @param pluginWrapper a plugin
     * @return {@code true} if this plugin is usable
     */
    public static boolean isUsable(PluginWrapper pluginWrapper) {
        // A null wrapper is never usable.
        return (pluginWrapper != null) && isUsable(pluginWrapper.getPlugin());
    }

    /**
     * Check if the given plugin is usable in the current application environment.
     * <ol>
     *     <li>
     *         A plugin version W/ {@code null} won't be usable at all.
     *     </li>
     *     <li>
     *         A plugin based on {@link ImmoToolPlugin} is just usable if
     *         {@link ImmoToolPlugin#isUsable()} returns {@code true}.
     *     </li>
     *     <li>
     *         A plugin which is just based on {@link Plugin} is always usable.
     *     </li>
     * </ol>
     *
     * @param plugin a plugin
     * @return {@code true} if this plugin is usable
     */
    public static boolean isUsable(Plugin plugin) {
        // An ImmoToolPlugin goes to the overload that asks the plugin itself. Any other plugin is
        // usable whenever it is not null.
        if (plugin instanceof ImmoToolPlugin) {
            return isUsable((ImmoToolPlugin) plugin);
        } else {
            return plugin != null;
        }
    }

    /**
     * Check if the given plugin is usable in the current application environment.
     * <ol>
     *     <li>
     *         A plugin version W/ {@code null} won't be usable at all.
     *     </li>
     *     <li>
     *         A plugin is just usable if {@link ImmoToolPlugin#isUsable()} returns {@code true}.
     *     </li>
     * </ol>
     *
     * @param plugin an plugin
     * @return {@code true} if this plugin is usable
     */
    public static boolean isUsable(ImmoToolPlugin plugin) {
        return (plugin != null) && plugin.isUsable();
    }

    /**
     * Check if the given plugin is usable in the current application environment.
     * <ol>
     *     <li>If an application project is loaded, the availability of a plugin
     *         depends on the project configuration. see {@link ImmoToolProject#isPluginUsable(String)}.</li>
     *     <li>If no application project is loaded, the availability of a plugin
     *         depends on the application settings. see {@link ImmoToolSettings#isPluginEnabled(String)}.</li>
     * </ol>
     *
     * @param pluginId a plugin id
     * @return {@code true} if this plugin is usable
     */
    public static boolean isUsable(String pluginId) {
        // A loaded project decides alone, and the settings are consulted only when no project is
        // open. In that case settings must be set.
        final ImmoToolProject projectInstance = ImmoToolProject.getAppInstance();
        return (projectInstance != null) ?
                projectInstance.isPluginUsable(pluginId) : getSettings().isPluginEnabled(pluginId);
    }

    /**
     * Check if the user of the current project is allowed to use a specific function in the application.
     *
     * @param requiredPermission permission to check
     * @return {@code true} if the current user is allowed to use the function
     */
    public static boolean isUserAllowedTo(final ImmoToolPermission requiredPermission) {
        // Without an open project, or without a user in it, every permission is denied.
        final ImmoToolProject projectInstance = ImmoToolProject.getAppInstance();
        if (projectInstance == null) {
            return false;
        }
        final DbUser applicationUser = projectInstance.getUser();
        // Permissions are checked under the application's own plugin id, not the caller's.
        return (applicationUser != null) && applicationUser.isAllowedTo(APP_PLUGIN, requiredPermission);
    }

    /**
     * Stop started plugins that are not defined in
     * {@code settings.getAddons()} and start stopped plugins that are
     * defined there.
     */
    public static void reloadPlugins() {
        // settings must be set. The addon ids from the settings become the set of plugins that
        // should run.
        reloadPlugins(Arrays.asList(settings.getAddons()));
    }

    /**
     * Stop started plugins that are not defined by the parameter
     * {@code addons} and start stopped plugins that are defined there.
     *
     * @param addons identifier of plugins that should be started
     */
    public static void reloadPlugins(Collection<String> addons) {
        // Every plugin that is not STARTED, whatever its exact state, is started only if its id is
        // in addons and is otherwise left as it is. A STARTED plugin is stopped when its id is
        // missing from addons. The loop reads pluginManager directly, so the plugin manager must
        // be set and addons must not be null.
        for (final PluginWrapper plugin : pluginManager.getPlugins()) {
            final PluginState state = plugin.getPluginState();
            if (!PluginState.STARTED.equals(state)) {
                // start plugin
                if (!PluginState.STARTED.equals(state)) {
                    if (addons.contains(plugin.getPluginId())) {
                        LOGGER.info("Start plugin {}", plugin.getPluginId());
                        pluginManager.startPlugin(plugin.getPluginId());
                    } else {
                        LOGGER.info("Plugin '{}' already stopped", plugin.getPluginId());
                    }
                }
                continue;
            } else if (!addons.contains(plugin.getPluginId())) {
                // stop plugin
                LOGGER.info("Stop plugin '{}'", plugin.getPluginId());
                pluginManager.stopPlugin(plugin.getPluginId());
            } else {
                // plugin is already started
                LOGGER.info("Plugin '{}' already started", plugin.getPluginId());
            }
        }
    }

    /**
     * Set reference to the application instance, that is currently running.
     * <p>
     * This method can't be used by plugins. It will be executed by the
     * application after its initialization.
     *
     * @param app reference to the application, that is currently running
     */
    protected static synchronized void setApplication(final AbstractApplication app) {
        application = app;
    }

    /**
     * Set the language that should be used to show program messages to the
     * user.
     *
     * @param language the current language to show program messages
     */
    public static synchronized void setCurrentLanguage(LanguageExtension language) {
        // A null language falls back to English, so currentLanguage is never null once this has
        // run.
        if (language == null) {
            language = new EN();
        }
        // Return if there is no new language to set.
        if ((currentLanguage != null)
                && currentLanguage.getLocale().equals(language.getLocale())) {
            return;
        }

        // switch to new language
        currentLanguage = language;

        // add selection to application config
        settings.setLanguage(currentLanguage.getLocale().toString());
        // set locale for current jvm
        Locale.setDefault(currentLanguage.getLocale());
        // set locale for i18n
        I18nManager.getInstance().setDefaultLocale(currentLanguage.getLocale());
    }

    /**
     * Set application settings.
     * <p>
     * This method can't be used by plugins. It will be executed by the
     * application during initialization.
     *
     * @param settings reference to the settings
     */
    protected static synchronized void setSettings(final ImmoToolSettings settings) {
        ImmoToolEnvironment.settings = settings;
    }

    /**
     * Set reference to the plugin manager that is used by the application.
     * <p>
     * This method can't be used by plugins. It will be executed by the
     * application during initialization.
     *
     * @param pluginManager reference to the plugin manager that is used by the
     *                      application
     */
    protected static synchronized void setPluginManager(final ImmoToolPluginManager pluginManager) {
        ImmoToolEnvironment.pluginManager = pluginManager;
    }

    /**
     * Show a status notification about a closed project.
     */
    public static void showProjectClosedNotification() {
        // The message is built from fixed translated texts only, so nothing is escaped here.
        showStatusNotification(new StatusNotification.Info(
                "<html>"
                        + "<b>" + I18N.tr("The project was closed.") + "</b><br>"
                        + I18N.tr("Good bye!")
                        + "</html>"
        ));
    }

    /**
     * Show a status notification about a loaded project.
     *
     * @param project the loaded project
     */
    public static void showProjectLoadedNotification(ImmoToolProject project) {
        // abbreviate shortens longer text to the given width, ending in "...". For example, a
        // 40-character name becomes its first 30 characters plus "...", 33 in all. A null name
        // becomes "" through trimToEmpty.
        final String projectName = StringUtils.trimToEmpty(StringUtils.abbreviate(project.getName(), 33));
        final String companyName = StringUtils.trimToEmpty(StringUtils.abbreviate(
                (project.getAgent() != null) ? project.getAgent().getCompany().getCompanyName() : null, 78
        ));

        // The name is escaped before it is wrapped in bold tags, so markup in a project name is
        // shown as text instead of being rendered by the HTML label.
        final String projectLine = I18N.tr("The project {0} was loaded.",
                "<b>" + StringEscapeUtils.escapeXml11(projectName) + "</b>");
        final String companyLine = I18N.tr("company") + ": " +
                "<b>" + StringEscapeUtils.escapeXml11(companyName) + "</b>";


        // Local projects show the name and company only. Remote projects add the logged-in user.
        if (project.isLocalProject()) {
            // local project
            showStatusNotification(new StatusNotification.Info(
                    "<html>" + projectLine + "<br>" + companyLine + "</html>"
            ));
        } else {
            // remote project
            final DbUser user = project.getUser();
            // The person record is loaded only for remote projects, and only when a user exists.
            final PersonAddressImpl person = (user != null) ? user.loadPerson() : null;

            final String login = StringUtils.trimToEmpty(StringUtils.abbreviate(
                    (user != null) ? user.login : null, 33));

            final String personName = StringUtils.trimToEmpty(StringUtils.abbreviate(
                    (person != null) ? person.writePersonFullName() : null, 53));

            // If there is no user or person, the line still appears, with empty name and login, as
            // " ()" in bold.
            final String userLine = I18N.tr("logged in as") + ": " + "<b>" + StringEscapeUtils.escapeXml11(personName) + " " +
                    "(" + StringEscapeUtils.escapeXml11(login) + ")" + "</b>";

            showStatusNotification(new StatusNotification.Info(
                    "<html>" + projectLine + "<br>" + companyLine + "<br>" + userLine + "</html>"
            ));
        }
    }

    /**
     * Show a status notification in the application window.
     * <p>
     * This method does nothing if the application was started in a headless
     * environment.
     *
     * @param message content message of the notification
     */
    public static void showStatusNotification(final String message) {
        final AbstractFrame frame = getFrame();
        if (frame != null) {
            frame.showStatusNotification(message);
        }
    }

    /**
     * Show a status notification in the application window.
     * <p>
     * This method does nothing if the application was started in a headless
     * environment.
     *
     * @param message content message of the notification
     * @param icon    icon of the notification
     */
    public static void showStatusNotification(final String message, final Icon icon) {
        final AbstractFrame frame = getFrame();
        if (frame != null) {
            frame.showStatusNotification(message, icon);
        }
    }

    /**
     * Show a status notification in the application window.
     * <p>
     * This method does nothing if the application was started in a headless
     * environment.
     *
     * @param content content element of the notification
     */
    public static void showStatusNotification(final JComponent content) {
        final AbstractFrame frame = getFrame();
        if (frame != null) {
            frame.showStatusNotification(content);
        }
    }

    /**
     * Show a status notification in the application window.
     * <p>
     * This method does nothing if the application was started in a headless
     * environment.
     *
     * @param content content element of the notification
     * @param icon    icon of the notification
     */
    public static void showStatusNotification(final JComponent content, final Icon icon) {
        final AbstractFrame frame = getFrame();
        if (frame != null) {
            frame.showStatusNotification(content, icon);
        }
    }

    /**
     * Show a status notification in the application window.
     * <p>
     * This method does nothing if the application was started in a headless
     * environment.
     *
     * @param notification the notification to show
     */
    public static void showStatusNotification(final StatusNotification notification) {
        final AbstractFrame frame = getFrame();
        if (frame != null) {
            frame.showStatusNotification(notification);
        }
    }

    /**
     * Show an application notification which informs the user about a
     * new version of the application.
     *
     * @param update              information about the latest version
     * @param showNoUpdateMessage if set to {@code true}, a message is shown, which
     *                            informs the user that no new version was found.
     */
    public static void showUpdateNotification(
            ImmoToolUpdate update,
            boolean showNoUpdateMessage
    ) {
        // Any version string that differs from the running one, ignoring case, counts as an
        // update. There is no older or newer ordering. If the properties could not be loaded, the
        // running version is "???", which differs from any real version.
        if ((update == null) || getApplicationVersion().equalsIgnoreCase(update.version)) {
            if (showNoUpdateMessage) {
                final String message =
                        "<b>" + StringEscapeUtils.escapeXml11(I18N.tr("No updates were found.")) + "</b>";

                // The "no update" notice appears only when it was asked for, for example after a
                // manual check.
                showStatusNotification(
                        new JLabel("<html>" + message + "</html>"),
                        getResourceIcon("reload.png", 32)
                );
            }
            return;
        }

        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // The notification is locked only for remote projects whose user is missing or not an
        // admin. Those users get the ask-the-administrator hint and no download links. Local
        // projects are never locked.
        final boolean lockNotification = ((project != null) && project.isRemoteProject()) &&
                ((project.getUser() == null) || !project.getUser().isAdmin);

        // The translated text, with the version filled in, is escaped as a whole because it is
        // rendered inside a Swing HTML label.
        String message = "<b>" + StringEscapeUtils.escapeXml11(
                I18N.tr("A new version {0} of the program is available.",
                        update.version)) + "</b>";

        if (lockNotification) {
            message += "<br>" + StringEscapeUtils.escapeXml11(
                    I18N.tr("Please ask your administrator about further steps to update the program."));
        }

        final JPanel grid = new JPanel(new BorderLayout(0, 0));
        // Without opaque false, the panel would paint its own background over the notification's
        // background.
        grid.setOpaque(false);
        grid.add(new JLabel("<html>" + message + "</html>"), BorderLayout.NORTH);

        if (!lockNotification) {
            // A single column with as many rows as needed, one per link. If both URLs are null,
            // the empty box is still added.
            final JPanel linkBox = new JPanel(new GridLayout(0, 1));
            linkBox.setOpaque(false);
            if (update.downloadUrl != null) {
                linkBox.add(new ActionLink(I18N.tr("Download installation package."), (ActionEvent e) -> {
                    ImmoToolUtils.openURL(update.downloadUrl);
                }));
            }
            if (update.releaseUrl != null) {
                linkBox.add(new ActionLink(I18N.tr("Open download website."), (ActionEvent e) -> {
                    ImmoToolUtils.openURL(update.releaseUrl);
                }));
            }
            grid.add(linkBox, BorderLayout.SOUTH);
        }

        showStatusNotification(grid, getResourceIcon("reload.png", 32));
    }

    /**
     * Show the About-Dialog.
     */
    public static final class AboutDialogAction extends AbstractI18nAction {

        /**
         * Initialize action.
         */
        public AboutDialogAction() {
            // Menu actions use 16-pixel icons, while notifications use 32-pixel icons.
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("info.png", 16));
            // Called from the constructor so the action has its name and tooltip before it is
            // first shown.
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            ImmoToolAboutDialog.showDialog(ImmoToolEnvironment.getFrame());
        }

        @Override
        protected final void updateLocalization() {
            // Uses the class-level I18N, so the texts follow the locale that is current when this
            // runs.
            setName(I18N.tr("About …"));
            setShortDescription(I18N.tr("Show further information about this program."));
        }
    }

    /**
     * Show a dialog to manage trustworthy SSL certificates.
     */
    public static final class CertificateDialogAction extends AbstractI18nAction {

        /**
         * Initialize action.
         */
        public CertificateDialogAction() {
            setSmallIcon(getResourceIcon("certificate.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            KeyStore keyStore;
            try {
                // The dialog returns null when the user cancels. In that case nothing is saved.
                keyStore = SSLTrustManagerDialog.showDialog(
                        ImmoToolEnvironment.TRUSTSTORE,
                        ImmoToolEnvironment.getFrame());
                if (keyStore == null) {
                    // canceled by the user
                    return;
                }
            } catch (Exception ex) {
                // A failure while the dialog loads or edits the store returns before saving, so
                // the truststore file is left untouched.
                LOGGER.error("Can't load truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(
                        I18N.tr("Can't load certificates!"), ex,
                        ImmoToolEnvironment.getFrame());
                return;
            }

            try {
                // The edited store is written to TRUSTSTORE_FILE with TRUSTSTORE_PASSWORD, so both
                // must be set before this action runs.
                SSLUtils.saveKeyStore(keyStore,
                        ImmoToolEnvironment.TRUSTSTORE_FILE,
                        ImmoToolEnvironment.TRUSTSTORE_PASSWORD);
            } catch (Exception ex) {
                LOGGER.error("Can't save truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(
                        I18N.tr("Can't save certificates!"), ex,
                        ImmoToolEnvironment.getFrame());
            }
        }

        @Override
        protected final void updateLocalization() {
            // The translated word is lowercase, so it is capitalized for use as a menu label.
            setName(StringUtils.capitalize(I18N.tr("certificates")));
            setShortDescription(I18N.tr("Show a dialog to manage trustworthy certificates."));
        }
    }

    /**
     * Show memory usage information.
     */
    public static final class MemoryDialogAction extends AbstractI18nAction {

        /**
         * Initialize action.
         */
        public MemoryDialogAction() {
            setSmallIcon(getResourceIcon("memory.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            final MemoryMonitorDialog dlg = new MemoryMonitorDialog(
                    ImmoToolEnvironment.getFrame(), false);
            dlg.start();
            dlg.setVisible(true);
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("memory usage")));
            setShortDescription(I18N.tr("Show information about current memory usage."));
        }
    }

    /**
     * Switch to a specific language of the program.
     */
    public static final class SwitchLanguageAction extends AbstractI18nAction {

        private final LanguageExtension language;

        /**
         * Initialize action.
         *
         * @param language a language definition
         */
        public SwitchLanguageAction(LanguageExtension language) {
            this.language = language;
            // The language must not be null, since its flag image is read right away.
            setSmallIcon(new ImageIcon(this.language.getLanguageFlagImage()));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ImmoToolEnvironment.setCurrentLanguage(language);
        }

        @Override
        protected final void updateLocalization() {
            final Locale locale = language.getLocale();
            // Shows the name in the language itself, then in the current default locale. A German
            // locale under an English default gives "Deutsch / German".
            setName(locale.getDisplayName(locale) + " / " + locale.getDisplayName());
            // The name inserted here follows the current default locale, so it changes when the
            // language is switched.
            setShortDescription(I18N.tr("Switch to {0} language.", locale.getDisplayName()));
        }
    }

    /**
     * Check the update repository for new application releases.
     */
    public static final class UpdateAction extends AbstractI18nAction {

        /**
         * Initialize action.
         */
        public UpdateAction() {
            setSmallIcon(getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The failure handler is added on top of the task's own handling, so the user sees a
            // dialog when the update check fails.
            ImmoToolUtils.executeTask(new ImmoToolUpdateTask(true) {

                @Override
                protected void failed(Throwable t) {
                    // The inherited failure handling runs first, and only then is the dialog
                    // shown.
                    super.failed(t);
                    ImmoToolUtils.showMessageErrorDialog(
                            I18N.tr("Can't look for updates!"), t, ImmoToolEnvironment.getFrame());
                }
            });
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("updates")));
            setShortDescription(I18N.tr("Look for application updates."));
        }
    }

    /**
     * Quit the application.
     */
    public static final class QuitAction extends AbstractI18nAction {

        /**
         * Initialize action.
         */
        public QuitAction() {
            setSmallIcon(getResourceIcon("exit.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // An application must be set, or quitting fails with a NullPointerException.
            ImmoToolEnvironment.getApplication().exit();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("quit")));
            setShortDescription(I18N.tr("Quit application."));
        }
    }
}
