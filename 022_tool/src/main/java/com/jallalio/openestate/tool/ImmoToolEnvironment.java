package com.jallalio.openestate.tool;

import com.jgoodies.common.base.SystemUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.core.CoreUtils;
import com.jallalio.openestate.tool.core.SSLUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.AccountViewExtension;
import com.jallalio.openestate.tool.extensions.AgentViewExtension;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.extensions.BootExtension;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;
import com.jallalio.openestate.tool.extensions.FrameMenuAddonExtension;
import com.jallalio.openestate.tool.extensions.FrameMenuExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarAddonExtension;
import com.jallalio.openestate.tool.extensions.FrameSidebarExtension;
import com.jallalio.openestate.tool.extensions.LanguageExtension;
import com.jallalio.openestate.tool.extensions.ManualExtension;
import com.jallalio.openestate.tool.extensions.ProjectExtension;
import com.jallalio.openestate.tool.extensions.SetupExtension;
import com.jallalio.openestate.tool.extensions.UpgradeExtension;
import com.jallalio.openestate.tool.gui.AbstractFrame;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.ActionLink;
import com.jallalio.openestate.tool.i18n.EN;
import com.jallalio.openestate.tool.utils.MemoryMonitorDialog;
import com.jallalio.openestate.tool.utils.SSLTrustManagerDialog;
import com.jallalio.openestate.tool.utils.StatusNotification;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.java.plugin.Plugin;
import org.java.plugin.PluginClassLoader;
import org.java.plugin.PluginManager;
import org.java.plugin.boot.Application;
import org.java.plugin.boot.ApplicationPlugin;
import org.java.plugin.registry.Extension;
import org.java.plugin.registry.ExtensionPoint;
import org.java.plugin.registry.PluginDescriptor;
import org.java.plugin.registry.PluginRegistry;
import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.xnap.commons.i18n.I18nManager;

/**
 * The basic environment for the OpenEstate-ImmoTool.
 *
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImmoToolEnvironment
        extends ApplicationPlugin {

    // All state of this class is static and filled by initApplication; before that call, most
    // accessors return null or fail on the unset plugin manager or settings.
    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolEnvironment.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolEnvironment.class);

    /**
     * The ID of the ImmoTool plugin.
     */
    public static final String APP_PLUGIN = "OpenEstate-Tool";

    /**
     * The base path of the ImmoTool plugin resources.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/resources/";

    /**
     * The URL of the project website.
     */
    public static final String PROJECT_URL = "http://project.example/";

    /**
     * The URL of the media service.
     */
    public static final String MEDIA_URL = "http://media.project.example/";

    /**
     * The URL of the customer area.
     */
    public static final String CUSTOMER_URL = "http://dev.project.example/";

    /**
     * The URL of the repository.
     */
    public static final String REPOSITORY_URL = "https://dev.project.example/repository/ImmoTool-1.0-hsqldb/";

    /**
     * A horizontal line to structure the console output.
     */
    public final static String LINE = StringUtils.repeat("-", 60);

    /**
     * The plugin manager for the application.
     */
    private static PluginManager pluginManager = null;

    /**
     * The main application of the plugin.
     */
    private static AbstractApplication application = null;

    /**
     * The application settings.
     */
    private static ImmoToolSettings settings = null;

    /**
     * The basic properties of the application.
     */
    private static Properties classProperties = null;

    /**
     * The boot properties, as read from the system properties and the boot configuration file.
     */
    private static Properties bootProperties = null;

    /**
     * The currently selected language.
     */
    private static LanguageExtension currentLanguage = null;

    @Override
    protected void doStart() throws Exception {

        // retrieve and log basic system informations
        final Locale locale = Locale.getDefault();
        // The directories below are created if missing. A failed mkdirs is only logged and never
        // stops the start.
        final TimeZone timeZone = TimeZone.getDefault();
        final Charset charset = Charset.defaultCharset();
        final File logDir = getLogDir();
        final File cacheDir = getCacheDir();
        final File workDir = getUserDir();
        final File tempDir = getTempDir();
        final File projectsDir = getDefaultProjectsDir();
        LOGGER.info(LINE);
        LOGGER.info("System Information");
        LOGGER.info(LINE);
        LOGGER.info("app       : " + getApplicationTitle() + " " + getApplicationVersion());
        LOGGER.info("java      : " + CoreUtils.JAVA_VERSION + " (" + CoreUtils.JAVA_RUNTIME_NAME + ")");
        LOGGER.info("system    : " + CoreUtils.OS_NAME + " " + CoreUtils.OS_VERSION + " (" + CoreUtils.OS_ARCH + ")");
        LOGGER.info("language  : " + locale.getDisplayName() + " / " + locale.toString());
        LOGGER.info("timezone  : " + timeZone.getDisplayName() + " / " + timeZone.getID());
        LOGGER.info("charset   : " + charset.name());
        LOGGER.info("user      : " + CoreUtils.USER_NAME);
        LOGGER.info("base dir  : " + CoreUtils.USER_DIR);
        LOGGER.info("work dir  : " + workDir.getAbsolutePath());
        if (!workDir.exists()) {
            if (!workDir.mkdirs()) {
                LOGGER.warn("Can't create work directory: " + workDir.getAbsolutePath());
            }
        }
        if (!projectsDir.exists()) {
            if (!projectsDir.mkdirs()) {
                LOGGER.warn("Can't create projects directory: " + projectsDir.getAbsolutePath());
            }
        }
        LOGGER.info("logs dir  : " + logDir.getAbsolutePath());
        if (!logDir.exists()) {
            if (!logDir.mkdirs()) {
                LOGGER.warn("Can't create logs directory: " + logDir.getAbsolutePath());
            }
        }
        LOGGER.info("cache dir : " + cacheDir.getAbsolutePath());
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                LOGGER.warn("Can't create cache directory: " + cacheDir.getAbsolutePath());
            }
        } else {
            // The geo subdirectory of the cache is removed on every start, but only when the cache
            // directory already existed. A freshly created cache has nothing to remove.
            File currentGeographyCacheDir = getCacheDir("geo");
            if (currentGeographyCacheDir.isDirectory()) {
                FileUtils.deleteQuietly(currentGeographyCacheDir);
            }
        }
        LOGGER.info("temp dir  : " + tempDir.getAbsolutePath());
        if (!tempDir.exists()) {
            if (!tempDir.mkdirs()) {
                LOGGER.warn("Can't create temp directory: " + tempDir.getAbsolutePath());
            }
        }

        // announce the initialization of the addons
        LOGGER.info(LINE);
        // Only this announcement is logged here. The addons themselves are activated in
        // initApplication.
        LOGGER.info("Initialize addons...");
        LOGGER.info(LINE);

    }

    @Override
    protected void doStop() throws Exception {
        // do nothing
    }

    /**
     * Start an asynchronously background task.
     *
     * @param task the task to execute
     */
    public static void executeTask(final ImmoToolTask task) {
        // A null task is ignored. Otherwise an application must already be set.
        if (task != null) {
            getApplication().executeTask(task);
        }
    }

    /**
     * Start a synchronously background task
     *
     * @param task the task to execute
     * @return the result of the task
     * @throws CancellationException if the computation was cancelled
     * @throws InterruptedException if the current thread was interrupted while waiting
     * @throws ExecutionException if an exception occurred in the background task
     */
    public static Object executeTaskAndWait(final ImmoToolTask task)
            throws CancellationException, InterruptedException, ExecutionException {
        // A null task returns null at once, without waiting.
        return (task != null)
                ? getApplication().executeTaskAndWait(task)
                : null;
    }

    /**
     * Start a synchronously background task
     *
     * @param task the task to execute
     * @param timeout the timeout duration
     * @param unit the timeout time unit
     * @return the result of the task
     * @throws CancellationException if the computation was cancelled
     * @throws InterruptedException if the current thread was interrupted while waiting
     * @throws ExecutionException if an exception occurred in the background task
     * @throws TimeoutException if the wait timed out
     */
    public static Object executeTaskAndWait(final ImmoToolTask task, final long timeout, final TimeUnit unit)
            throws CancellationException, InterruptedException, ExecutionException, TimeoutException {
        return (task != null)
                ? getApplication().executeTaskAndWait(task, timeout, unit)
                : null;
    }

    /**
     * Get all registered AccountViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(final ImmoToolProject project) {
        return getAccountViewExtensions(project, null);
    }

    /**
     * Get all registered AccountViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(final String pluginId) {
        return getAccountViewExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered AccountViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(final ImmoToolProject project,
            final String[] extensionPluginIds) {
        // Copies into a new list, so callers may modify the result. The same holds for the other
        // typed extension getters.
        final List<AccountViewExtension> result = new ArrayList<AccountViewExtension>();
        final Collection<AccountViewExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("AccountViewExtension", AccountViewExtension.class, project, extensionPluginIds);
        for (final AccountViewExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get the current application instance.
     *
     * @return current application instance
     */
    public static AbstractApplication getApplication() {
        return application;
    }

    /**
     * Get all registered BootExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<BootExtension> getBootExtensions() {
        return getBootExtensions((String[]) null);
    }

    /**
     * Get all registered BootExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<BootExtension> getBootExtensions(final String extensionPluginId) {
        return getBootExtensions(new String[]{extensionPluginId});
    }

    /**
     * Get all registered BootExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<BootExtension> getBootExtensions(final String[] extensionPluginIds) {
        final List<BootExtension> result = new ArrayList<BootExtension>();
        final Collection<BootExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("BootExtension", BootExtension.class, null, extensionPluginIds);
        for (final BootExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get all registered AgentViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(final ImmoToolProject project) {
        return getAgentViewExtensions(project, null);
    }

    /**
     * Get all registered AgentViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(final String pluginId) {
        return getAgentViewExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered AgentViewExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(final ImmoToolProject project,
            final String[] pluginIds) {
        final List<AgentViewExtension> result = new ArrayList<AgentViewExtension>();
        final Collection<AgentViewExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("AgentViewExtension", AgentViewExtension.class, project, pluginIds);
        for (final AgentViewExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get the API version for the application.
     *
     * @return API version for the application
     */
    public static Long getApplicationApiVersion() {
        final Properties classProperties = getApplicationProperties();
        // Defaults to 0 when ApiVersion is absent. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf(classProperties.getProperty("ApiVersion", "0"));
    }

    /**
     * Get the developer of the application.
     *
     * @return application developer
     */
    public static String getApplicationAuthor() {
        return "Sample Vendor";
    }

    /**
     * Get the URL to the developers homepage.
     *
     * @return URL to the application developer
     */
    public static URL getApplicationAuthorWebsite() {
        try {
            return new URL("http://vendor.example/");
        } catch (Exception ex) {
            LOGGER.warn("Can't read author website!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the class of the current application.
     *
     * @return application class
     * @deprecated please ask the {@link #getApplication() application instance} directly
     * @see #getApplication
     */
    @Deprecated
    public static Class getApplicationClass() {
        return (application != null) ? (Class) application.getClass() : null;
    }

    /**
     * Get a description of the application.
     *
     * @return application description
     */
    public static String getApplicationDescription() {
        return I18N.tr("The framework provides basic functions of OpenEstate-ImmoTool.");
    }

    /**
     * Get the icon for the application.
     *
     * @return application icon
     */
    public static ImageIcon getApplicationIcon() {
        return new ImageIcon(ImmoToolEnvironment.getResourceImage("ImmoTool.png", 32));
    }

    /**
     * Get the version of the application plugin.
     *
     * @return plugin version
     */
    public static String getApplicationPluginVersion() {
        final Properties classProperties = getApplicationProperties();
        return classProperties.getProperty("PluginVersion");
    }

    /**
     * Get basic properties for the application.
     *
     * @return application properties
     */
    private synchronized static Properties getApplicationProperties() {
        // load class properties
        if (classProperties == null) {
            // The properties are loaded at most once, under the class lock. If loading fails, the
            // empty Properties stays cached: it is never retried, and the version getters then
            // return null.
            classProperties = new Properties();
            InputStream input = null;
            try {
                input = ImmoToolApp.class.getResourceAsStream(
                        RESOURCE_PATH + "ImmoToolEnvironment.properties");
                classProperties.load(input);
            } catch (Exception ex) {
                LOGGER.warn("Can't load application properties!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            } finally {
                IOUtils.closeQuietly(input);
            }
        }
        return classProperties;
    }

    /**
     * Get the version title for the application.
     *
     * @return version title
     */
    public static String getApplicationTitle() {
        return "OpenEstate-ImmoTool";
    }

    /**
     * Get the version number for the application.
     *
     * @return version number
     */
    public static String getApplicationVersion() {
        final Properties classProperties = getApplicationProperties();
        return classProperties.getProperty("Version");
    }

    /**
     * Get the URL of the application website.
     *
     * @return application website
     */
    public static URL getApplicationWebsite() {
        try {
            return new URL(PROJECT_URL);
        } catch (Exception ex) {
            LOGGER.warn("Can't read website!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the applications base directory.
     *
     * @return base directory
     */
    public static File getBaseDir() {
        return getBaseDir(null);
    }

    /**
     * Get a subdirectory of the applications base directory.
     *
     * @param subDirName name of the subdirectory
     * @return base directory
     */
    public static File getBaseDir(final String subDirName) {
        // With app.basedir unset, the File has an empty path. A subdirectory is then resolved
        // against its absolute path, which is the JVM's current directory.
        final File appDir = new File(System.getProperty("app.basedir", ""));
        return (!StringUtils.isBlank(subDirName))
                ? new File(appDir.getAbsolutePath() + File.separator + subDirName)
                : appDir;
    }

    /**
     * Get the applications cache directory.
     *
     * The cache directory is the <em>cache</em> subdirectory of the work directory.
     *
     * @return cache directory
     */
    public static File getCacheDir() {
        return getCacheDir(null);
    }

    /**
     * Get a subdirectory of the applications cache directory.
     *
     * @param subDirName name of the subdirectory
     * @return cache directory
     */
    public static File getCacheDir(final String subDirName) {
        // A blank name gives the cache root. getCacheDir("geo") gives the work directory's
        // cache/geo.
        return (!StringUtils.isBlank(subDirName))
                ? getUserDir("cache" + File.separator + subDirName)
                : getUserDir("cache");
    }

    /**
     * Get the current selected language.
     *
     * @return current language extension
     */
    public static LanguageExtension getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Get the locale of the currently selected language.
     *
     * The selection can be changed via {@link #setCurrentLanguage(LanguageExtension)}.
     *
     * @return locale of the current selected language
     * @see #setCurrentLanguage(LanguageExtension)
     */
    public static Locale getCurrentLocale() {
        return (currentLanguage != null)
                ? currentLanguage.getLocale()
                : null;
    }

    /**
     * Get a {@link DbExtension} that supports a data source.
     *
     * @param project project that is created for the data source
     * @return a {@link DbExtension} that supports the data source
     */
    public static DbExtension getDbExtension(final ImmoToolProject project) {
        return (project != null)
                ? getDbExtension(project.getDbDriver())
                : null;
    }

    /**
     * Get a {@link DbExtension} that supports a data source.
     *
     * @param dbDriver database driver that supports the data source
     * @return a {@link DbExtension} that supports the data source
     */
    public static DbExtension getDbExtension(final AbstractDbDriver dbDriver) {
        return (dbDriver != null)
                ? getDbExtension(dbDriver.getName())
                : null;
    }

    /**
     * Get a {@link DbExtension} that supports a data source.
     *
     * @param dbDriverName name of the database driver that supports the data source
     * @return a {@link DbExtension} that supports the data source
     */
    public static DbExtension getDbExtension(final String dbDriverName) {
        // The first extension, in registry order, that supports the driver wins. Without any match
        // the result is null.
        final Collection<DbExtension> extensions = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("DbExtension", DbExtension.class, null, null);
        for (final DbExtension extension : extensions) {
            if (extension.isSupportedDriver(dbDriverName)) {
                return extension;
            }
        }
        return null;
    }

    /**
     * Get all {@link DbExtension} instances.
     *
     * @return all {@link DbExtension} instances
     */
    public static Collection<DbExtension> getDbExtensions() {
        final List<DbExtension> result = new ArrayList<DbExtension>();
        final Collection<DbExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("DbExtension", DbExtension.class, null, null);
        for (final DbExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get all {@link DbRelationExtension} extensions that are usable for a data source.
     *
     * @param project represents the project that makes use of the data source
     * @return all {@link DbRelationExtension} extensions that are usable for the project
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(final ImmoToolProject project) {
        if (project == null) {
            return getDbRelationExtensions((String) null, null);
        } else {
            // Only the project's database plugins that the project reports as usable count as
            // available. Disabled ones make dependent relations unavailable.
            final List<String> pluginIds = new ArrayList<String>();
            for (final String dbPluginId : project.getDbPluginNames()) {
                if (project.isPluginUsable(dbPluginId)) {
                    pluginIds.add(dbPluginId);
                }
            }
            // The project must have a database driver; its name limits the relations to those
            // supporting it.
            return getDbRelationExtensions(
                    project.getDbDriver().getName(),
                    pluginIds.toArray(new String[pluginIds.size()]));
        }
    }

    /**
     * Get all {@link DbRelationExtension} extensions that are usable for a data source.
     *
     * @param dbDriver represents the driver class for the data source
     * @param dbPluginIds represents all plugin ID's of the project, which are currently enabled
     * @return all {@link DbRelationExtension} extensions that are usable for a data source
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(final AbstractDbDriver dbDriver,
            final String[] dbPluginIds) {
        return getDbRelationExtensions(
                (dbDriver != null) ? dbDriver.getName() : null,
                dbPluginIds);
    }

    /**
     * Get all {@link DbRelationExtension} extensions that are usable for a data source.
     *
     * @param dbDriverName name of the database driver, which supports the data source
     * @param dbPluginIds represents all plugin ID's of the project, which are currently enabled
     * @return all {@link DbRelationExtension} extensions that are usable for a data source
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(final String dbDriverName,
            final String[] dbPluginIds) {
        final List<DbRelationExtension> result = new ArrayList<DbRelationExtension>();
        final Collection<DbRelationExtension> allExtensions = (Collection) ImmoToolEnvironment
                .getExtensionHandlers(
                        "DbRelationExtension", DbRelationExtension.class, null, null);
        for (final DbRelationExtension extension : allExtensions) {
            boolean valid = true;
            // driver must be supported
            if (dbDriverName != null && !extension.isSupportedDriver(dbDriverName)) {
                valid = false;
            } // all required plugins must be available
            else if (dbPluginIds != null) {
                // The required IDs are iterated directly when plugin IDs are given.
                final String[] requiredPluginIds = extension.getRequiredPluginIds();
                for (final String requiredPluginId : requiredPluginIds) {
                    // A requirement on the application plugin always counts as met, since it never
                    // appears among the project's database plugins.
                    if ((!APP_PLUGIN.equals(requiredPluginId))
                            && (!ArrayUtils.contains(dbPluginIds, requiredPluginId))) {
                        valid = false;
                        break;
                    }
                }
            }
            if (!valid) {
                continue;
            }
            result.add(extension);
        }
        return result;
    }

    /**
     * Get the default home directory for the project files.
     *
     * @return default home directory for the projects
     */
    public static File getDefaultProjectsDir() {
        return getUserDir("projects");
    }

    /**
     * Get all extension handlers for an extension-point.
     *
     * @param extensionPointName name of the extension-point
     * @param handlerClass instance of this class must be created for each handler
     * @param dbProject project the handlers must be usable for, or <code>null</code>
     * @param plugins ID's of the plugins to limit the handlers to, or <code>null</code>
     */
    private static Collection<Object> getExtensionHandlers(final String extensionPointName, final Class handlerClass,
            final ImmoToolProject dbProject, final String[] plugins) {
        return getExtensionHandlers(APP_PLUGIN, extensionPointName, handlerClass, dbProject, plugins);
    }

    /**
     * Get all extension handlers for an extension-point.
     *
     * @param parentPluginName name of the parent plugin
     * @param extensionPointName name of the extension-point
     * @param handlerClass instance of this class must be created for each handler
     * @param dbProject project the handlers must be usable for, or <code>null</code>
     * @param plugins ID's of the plugins to limit the handlers to, or <code>null</code>
     */
    public static Collection<Object> getExtensionHandlers(final String parentPluginName, final String extensionPointName,
            final Class handlerClass, final ImmoToolProject dbProject, final String[] plugins) {
        // Handlers are filtered in a fixed order. The extension point must exist. A
        // non-application plugin must be enabled in the settings. The plugin must be in the
        // limiting list, if one is given. With a project, the plugin must be usable for it.
        // Finally the handler's required plugins must be usable. Every call creates new handler
        // instances, and the result keeps the registry's order of connected extensions.
        final List<Object> result = new ArrayList<Object>();
        final ExtensionPoint extensionPoint = ImmoToolEnvironment.getExtensionPoint(parentPluginName, extensionPointName);
        if (extensionPoint == null) {
            LOGGER.warn("Can't find extension-point!");
            LOGGER.warn("> " + extensionPointName);
            // A missing extension point gives an empty, modifiable list rather than null, so
            // callers can iterate without checks.
            return result;
        }
        final List<String> enabledAddonPlugins = new ArrayList<String>();
        // Needs the settings loaded by initApplication; until then getSettings() returns null.
        enabledAddonPlugins.addAll(Arrays.asList(getSettings().getAddons()));
        // ArrayUtils.isEmpty is true for both null and a zero-length array, so an empty array
        // means no limit at all.
        final List<String> limitedToPlugins = (!ArrayUtils.isEmpty(plugins)) ? Arrays.asList(plugins) : null;
        for (final Object o : extensionPoint.getConnectedExtensions()) {
            final Extension ex = (Extension) o;
            final PluginDescriptor pd = ex.getDeclaringPluginDescriptor();
            final boolean isAppPlugin = ImmoToolEnvironment.APP_PLUGIN.equals(pd.getId());
            // Extensions declared by the application plugin itself are never dropped by the addon
            // check or by the project usability check below.
            if (!isAppPlugin) {
                if (!enabledAddonPlugins.contains(pd.getId())) {
                    continue;
                }
            }
            // limit the addons that can be loaded
            if (limitedToPlugins != null) {
                if (!limitedToPlugins.contains(pd.getId())) {
                    continue;
                }
            }
            // only plugins that are usable for a database project can be loaded
            if (dbProject != null) {
                // Only plugins that are ImmoToolProjectPlugin instances are asked about the
                // project. Other plugin types, and plugins that getPlugin cannot load, pass this
                // filter.
                if (!isAppPlugin) {
                    final Plugin plugin = ImmoToolEnvironment.getPlugin(pd.getId());
                    if (plugin instanceof ImmoToolProjectPlugin) {
                        final ImmoToolProjectPlugin projectPlugin = (ImmoToolProjectPlugin) plugin;
                        if (!projectPlugin.isUsable(dbProject)) {
                            continue;
                        }
                    }
                }
            }
            // One extension may declare several "handler" parameters. Each is instantiated
            // separately, so an extension can contribute more than one handler.
            for (final Iterator j = ex.getParameters("handler").iterator(); j.hasNext();) {
                try {
                    final Extension.Parameter handlerParam = (Extension.Parameter) j.next();
                    final String handlerClassName = StringUtils.trimToNull(handlerParam.valueAsString());
                    // Blank handler class names are skipped silently, without a warning.
                    if (handlerClassName == null) {
                        continue;
                    }
                    // The class is loaded through the declaring plugin's class loader, because
                    // handler classes live in the addon's own classpath.
                    ClassLoader cl = ImmoToolEnvironment.getPluginManager().getPluginClassLoader(pd);
                    final Class handlerRawClass = cl.loadClass(handlerClassName);
                    // The handler class needs an accessible no-argument constructor. Any failure
                    // here is caught below and skips only this handler.
                    final Object handler = handlerRawClass.newInstance();
                    // A class of the wrong type is logged and skipped instead of failing the whole
                    // lookup.
                    if (!handlerClass.isInstance(handler)) {
                        LOGGER.warn("The provided handler-class '" + handlerClassName + "' is not an instance of '" + handlerClass.getName() + "'!");
                        continue;
                    }
                    if (handler instanceof BasicExtension) {
                        // check required plugins
                        if (dbProject != null) {
                            // Required plugins are only checked when a project is given. Handlers
                            // requested without a project are returned even if their dependencies
                            // are unusable.
                            boolean dependenciesReady = true;
                            final String[] requiredPlugins = ((BasicExtension) handler).getRequiredPluginIds();
                            if (!ArrayUtils.isEmpty(requiredPlugins)) {
                                for (final String requiredPluginId : requiredPlugins) {
                                    // isUsable(String) asks the currently open application
                                    // project, or the settings if none is open, not the dbProject
                                    // passed in. The loop stops at the first unusable plugin, so a
                                    // false value here always means at least one dependency is
                                    // missing.
                                    dependenciesReady = isUsable(requiredPluginId);
                                    if (!dependenciesReady) {
                                        break;
                                    }
                                }
                            }
                            if (!dependenciesReady) {
                                continue;
                            }
                        }
                    }
                    // add the extension
                    result.add(handler);
                } catch (Exception ex2) {
                    // A failure while creating one handler is logged and never stops the remaining
                    // handlers or extensions.
                    LOGGER.warn("Can't create extension-handler!");
                    LOGGER.warn("> " + ex2.getLocalizedMessage(), ex2);
                }
            }
        }
        return result;
    }

    /**
     * Get a JPF extension-point.
     *
     * @param pluginId ID of the plugin
     * @param extensionPointName name of the extension-point
     */
    public static ExtensionPoint getExtensionPoint(final String pluginId, final String extensionPointName) {
        return getPluginManager().getRegistry().getExtensionPoint(pluginId, extensionPointName);
    }

    /**
     * Get the main application frame.
     *
     * @return GUI for the application
     */
    public static AbstractFrame getFrame() {
        // Non-Swing applications have no frame, so null is returned. All status notification
        // methods then do nothing.
        if (application instanceof AbstractSwingApplication) {
            final AbstractSwingApplication swingApplication = (AbstractSwingApplication) application;
            return swingApplication.getFrame();
        }
        return null;
    }

    /**
     * Get all registered FrameMenuExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(final ImmoToolProject project) {
        return getFrameMenuExtensions(project, null);
    }

    /**
     * Get all registered FrameMenuExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(final String pluginId) {
        return getFrameMenuExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered FrameMenuExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(final ImmoToolProject project,
            final String[] extensionPluginIds) {
        final List<FrameMenuExtension> result = new ArrayList<FrameMenuExtension>();
        final Collection<FrameMenuExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("FrameMenuExtension", FrameMenuExtension.class, project, extensionPluginIds);
        for (final FrameMenuExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get all registered FrameMenuAddonExtension extensions.
     *
     * @param project project that belongs to the context
     * @return all registered extensions
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(final ImmoToolProject project) {
        return getFrameMenuAddonExtensions(project, null);
    }

    /**
     * Get all registered FrameMenuAddonExtension extensions.
     *
     * @param orderPluginId ID of the plugin to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(final String orderPluginId) {
        return getFrameMenuAddonExtensions(null, new String[]{orderPluginId});
    }

    /**
     * Get all registered FrameMenuAddonExtension extensions.
     *
     * @param project project that belongs to the context
     * @param orderPluginIds IDs of the plugins to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(final ImmoToolProject project,
            final String[] orderPluginIds) {
        final List<FrameMenuAddonExtension> result = new ArrayList<FrameMenuAddonExtension>();
        final Collection<FrameMenuAddonExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("FrameMenuAddonExtension", FrameMenuAddonExtension.class, project, orderPluginIds);
        for (final FrameMenuAddonExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get all registered FrameSidebarExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(final ImmoToolProject project) {
        return getFrameSidebarExtensions(project, null);
    }

    /**
     * Get all registered FrameSidebarExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(final String pluginId) {
        return getFrameSidebarExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered FrameSidebarExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(final ImmoToolProject project,
            final String[] extensionPluginIds) {
        final List<FrameSidebarExtension> result = new ArrayList<FrameSidebarExtension>();
        final Collection<FrameSidebarExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("FrameSidebarExtension", FrameSidebarExtension.class, project, extensionPluginIds);
        for (final FrameSidebarExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get all registered FrameSidebarAddonExtension extensions.
     *
     * @param project project that belongs to the context
     * @return all registered extensions
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(final ImmoToolProject project) {
        return getFrameSidebarAddonExtensions(project, null);
    }

    /**
     * Get all registered FrameSidebarAddonExtension extensions.
     *
     * @param orderPluginId ID of the plugin to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(final String orderPluginId) {
        return getFrameSidebarAddonExtensions(null, new String[]{orderPluginId});
    }

    /**
     * Get all registered FrameSidebarAddonExtension extensions.
     *
     * @param project project that belongs to the context
     * @param orderPluginIds IDs of the plugins to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(final ImmoToolProject project,
            final String[] orderPluginIds) {
        final List<FrameSidebarAddonExtension> result = new ArrayList<FrameSidebarAddonExtension>();
        final Collection<FrameSidebarAddonExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("FrameSidebarAddonExtension", FrameSidebarAddonExtension.class, project, orderPluginIds);
        for (final FrameSidebarAddonExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get a particular language.
     *
     * <p>Collect all available languanges via
     * {@link #getLanguageExtensions() getLanguageExtensions}.</p>
     *
     * @param localeName name of the locale
     * @return language for the locale
     * @see #getLanguageExtensions()
     */
    public static LanguageExtension getLanguageExtension(final String localeName) {

        // Blank or null names match nothing and return null at once.
        final String trimmedLocaleName = StringUtils.trimToNull(localeName);
        if (trimmedLocaleName == null) {
            return null;
        }

        final Collection<LanguageExtension> languageExtensions = ImmoToolEnvironment.getLanguageExtensions();
        for (final LanguageExtension language : languageExtensions) {
            final Locale locale = language.getLocale();
            if (locale == null) {
                continue;
            }
            // Matching ignores case against Locale.toString(), so "DE_de" finds an extension whose
            // locale is de_DE. In the sorted order of getLanguageExtensions, the first match wins.
            if (trimmedLocaleName.equalsIgnoreCase(locale.toString())) {
                return language;
            }
        }

        return null;

    }

    /**
     * Get all languages that are supported by the application.
     *
     * @return languages for the application
     */
    public static Collection<LanguageExtension> getLanguageExtensions() {
        // A TreeMap keyed by the lower-case locale string sorts the result by that key and keeps
        // extensions that share a locale.
        final Map<String, LanguageExtension> result = new TreeMap<String, LanguageExtension>();

        final Collection<LanguageExtension> extensions = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("LanguageExtension", LanguageExtension.class, null, null);
        for (final LanguageExtension extension : extensions) {
            // Each extension must return a non-null locale here; getLanguageExtension, by
            // contrast, skips extensions without one.
            final String key = extension.getLocale().toString().trim().toLowerCase();
            // append a number to unify the key
            String i = key;
            int k = 0;
            while (result.containsKey(i)) {
                // Duplicate keys get a counter. Three extensions for "de" become "de", "de_1" and
                // "de_2". Since '1' sorts before 'a', "de_1" comes after "de" and before "de_at".
                i = key + "_" + (++k);
            }
            result.put(i, extension);
        }

        // The values come back in key order, which fixes the order of language menus built from
        // them.
        return result.values();
    }

    /**
     * Get the name of the application start script.
     *
     * @return name of the start script
     */
    public static String getLauncher() {
        // A blank app.launcher property falls back to the default start script for the operating
        // system. Only used in help output.
        String launcher = StringUtils.trimToNull(System.getProperty("app.launcher"));
        if (launcher == null) {
            launcher = (SystemUtils.IS_OS_WINDOWS) ? "start.exe" : "start.sh";
        }
        return launcher;
    }

    /**
     * Get the applications log directory.
     *
     * The log directory is the <em>logs</em> subdirectory of the work directory.
     *
     * @return log directory
     */
    public static File getLogDir() {
        return getLogDir(null);
    }

    /**
     * Get a subdirectory of the applications log directory.
     *
     * @param subDirName name of the subdirectory
     * @return log directory
     */
    public static File getLogDir(final String subDirName) {
        // Same layout as the cache: getLogDir("x") gives the work directory's logs/x.
        return (!StringUtils.isBlank(subDirName))
                ? getUserDir("logs" + File.separator + subDirName)
                : getUserDir("logs");
    }

    /**
     * Get all registered ManualExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<ManualExtension> getManualExtensions(final ImmoToolProject project) {
        return getManualExtensions(project, null);
    }

    /**
     * Get all registered ManualExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<ManualExtension> getManualExtensions(final String pluginId) {
        return getManualExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered ManualExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<ManualExtension> getManualExtensions(final ImmoToolProject project, final String[] pluginIds) {
        final List<ManualExtension> result = new ArrayList<ManualExtension>();
        final Collection<ManualExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("ManualExtension", ManualExtension.class, project, pluginIds);
        for (final ManualExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get a plugin.
     *
     * @param pluginId ID of the plugin
     * @return plugin object for the ID
     */
    public static Plugin getPlugin(final String pluginId) {
        try {
            return (getPluginRegistry().isPluginDescriptorAvailable(pluginId))
                    ? getPluginManager().getPlugin(pluginId)
                    : null;
        } catch (Exception ex) {
            LOGGER.warn("Can't load plugin!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the classloader of a plugin.
     *
     * @param pluginId ID of the plugin
     * @return classloader for the plugin
     */
    public static PluginClassLoader getPluginClassLoader(final String pluginId) {
        try {
            final PluginDescriptor pluginDescriptor = getPluginDescriptor(pluginId);
            return (pluginDescriptor != null)
                    ? getPluginManager().getPluginClassLoader(pluginDescriptor)
                    : null;
        } catch (Exception ex) {
            LOGGER.warn("Can't load plugin classloader!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the descriptor of a plugin.
     *
     * @param pluginId ID of the plugin
     * @return descriptor for the plugin
     */
    public static PluginDescriptor getPluginDescriptor(final String pluginId) {
        try {
            return (getPluginRegistry().isPluginDescriptorAvailable(pluginId))
                    ? getPluginRegistry().getPluginDescriptor(pluginId)
                    : null;
        } catch (Exception ex) {
            LOGGER.warn("Can't load plugin descriptor!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Get the installed plugin descriptors.
     *
     * @return installed plugins descriptors
     */
    public static Collection<PluginDescriptor> getPluginDescriptors() {
        return getPluginManager().getRegistry().getPluginDescriptors();
    }

    /**
     * Get the directories, where the plugins are located.
     *
     * @return directories, where the plugins are located
     */
    public static File[] getPluginDirs() {
        // Reads the boot properties, so this is only meaningful after initApplication has loaded
        // them.
        final List<File> result = new ArrayList<File>();
        final String repositories = bootProperties.getProperty("org.java.plugin.boot.pluginsRepositories", "");
        // The property is a comma-separated list. Entries that are not existing directories are
        // dropped, and an unset property gives an empty array.
        for (final String path : repositories.split(",")) {
            final File dir = new File(path);
            if (dir.isDirectory()) {
                result.add(dir);
            }
        }
        return result.toArray(new File[result.size()]);
    }

    /**
     * Get the ID's of all plugins.
     *
     * @return The plugin ID's.
     */
    public static Collection<String> getPluginIds() {
        // A TreeSet returns the IDs sorted and without duplicates.
        final Set<String> result = new TreeSet<String>();
        final Collection<PluginDescriptor> plugins = getPluginDescriptors();
        for (final PluginDescriptor plugin : plugins) {
            result.add(plugin.getId());
        }
        return result;
    }

    /**
     * Get the path of a plugin.
     *
     * Plugins can be loaded from jar-files as well as from directories. The method should work for
     * both cases.
     *
     * @param descriptor descriptor of the plugin
     * @return path of the plugin
     */
    public static File getPluginLocation(final PluginDescriptor descriptor) {
        final URL location = descriptor.getLocation();
        if (location == null) {
            return null;
        }
        if (location.getProtocol().equalsIgnoreCase("jar")) {
            try {
                final URL url = new URL(location.getFile());
                // Jar files that are not on the local file system have no File, so null is
                // returned.
                if (!url.getProtocol().equalsIgnoreCase("file")) {
                    return null;
                }
                final String[] parts = url.getFile().split("!");
                // A jar location looks like "jar:file:/opt/a%20b/x.jar!/plugin.xml". Its file part
                // is itself a file URL. The path before "!" is "/opt/a%20b/x.jar", which decodes
                // to "/opt/a b/x.jar".
                final File jarFile = new File(URLDecoder.decode(parts[ 0 ], Charset.defaultCharset().name()));
                // A path that does not point to an existing file gives null, not a File.
                return (jarFile.isFile()) ? jarFile : null;
            } catch (Exception ex) {
                LOGGER.error("Can't read file from url: " + location.toString());
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                return null;
            }
        } else if (location.getProtocol().equals("file")) {
            File file = new File(location.getFile());
            // For unpacked plugins the location is the descriptor file itself, so its parent
            // directory is the plugin directory.
            file = file.getParentFile();
            return (file.isDirectory()) ? file : null;
        } else {
            // Any protocol other than jar or file gives null after a warning.
            LOGGER.warn("Unknown plugin location-type!");
            LOGGER.warn("> url: " + location.toString());
            return null;
        }
    }

    /**
     * Get the JPF plugin manager.
     *
     * @return The plugin manager.
     */
    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Get the JPF plugin registry.
     *
     * @return The plugin registry.
     */
    public static PluginRegistry getPluginRegistry() {
        return getPluginManager().getRegistry();
    }

    /**
     * Get all registered ProjectExtension extensions.
     *
     * @param project project that belongs to the context
     * @return all registered extensions
     */
    public static Collection<ProjectExtension> getProjectExtensions(final ImmoToolProject project) {
        return getProjectExtensions(project, null);
    }

    /**
     * Get all registered ProjectExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<ProjectExtension> getProjectExtensions(final String orderPluginId) {
        return getProjectExtensions(null, new String[]{orderPluginId});
    }

    /**
     * Get all registered ProjectExtension extensions.
     *
     * @param project project that belongs to the context
     * @param orderPluginIds IDs of the plugins to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<ProjectExtension> getProjectExtensions(final ImmoToolProject project,
            final String[] orderPluginIds) {
        final List<ProjectExtension> result = new ArrayList<ProjectExtension>();
        final Collection<ProjectExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("ProjectExtension", ProjectExtension.class, project, orderPluginIds);
        for (final ProjectExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get an icon from the resources.
     *
     * @param iconFile icon file that resides in the
     * <code>/com/jallalio/openestate/tool/resources/</code> directory
     * @param width width for the icon
     * @return icon from the resources
     */
    public static Icon getResourceIcon(final String iconFile, final int width) {
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, width, iconFile, ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Get an image from the resources.
     *
     * @param imageFile image file that resides in the
     * <code>/com/jallalio/openestate/tool/resources/</code> directory
     * @param width width for the image
     * @return image from the resources
     */
    public static Image getResourceImage(final String imageFile, final int width) {
        return ImmoToolUtils.getResourceImage(RESOURCE_PATH, width, imageFile, ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Get the environment settings for the application.
     *
     * The settings can be modified and saved via {@link ImmoToolSettings#write()}.
     *
     * @return environment settings
     */
    public static ImmoToolSettings getSettings() {
        return settings;
    }

    /**
     * Get all registered SetupExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<SetupExtension> getSetupExtensions(final ImmoToolProject project) {
        return getSetupExtensions(project, null);
    }

    /**
     * Get all registered SetupExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<SetupExtension> getSetupExtensions(final String pluginId) {
        return getSetupExtensions(null, new String[]{pluginId});
    }

    /**
     * Get all registered SetupExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<SetupExtension> getSetupExtensions(final ImmoToolProject project,
            final String[] extensionPluginIds) {
        final List<SetupExtension> result = new ArrayList<SetupExtension>();
        final Collection<SetupExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("SetupExtension", SetupExtension.class, project, extensionPluginIds);
        for (final SetupExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get the directory, where the shadowed plugins are located.
     *
     * @return directory, where the shadowed plugins are located
     */
    public static File getShadowDir() {
        // A blank or missing shadow folder setting gives null instead of a File.
        final String shadow = bootProperties.getProperty("org.java.plugin.standard.ShadingPathResolver.shadowFolder");
        return (!StringUtils.isBlank(shadow)) ? new File(shadow) : null;
    }

    /**
     * Get all registered UpgradeExtension extensions.
     *
     * @return all registered extensions
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(final ImmoToolProject project) {
        return getUpgradeExtensions(project, null);
    }

    /**
     * Get all registered UpgradeExtension extensions.
     *
     * @param orderPluginId ID of the plugin to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(final String orderPluginId) {
        return getUpgradeExtensions(null, new String[]{orderPluginId});
    }

    /**
     * Get all registered UpgradeExtension extensions.
     *
     * @param project project that belongs to the context
     * @param orderPluginIds IDs of the plugins to limit the extensions to
     * @return all registered extensions
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(final ImmoToolProject project,
            final String[] orderPluginIds) {
        final List<UpgradeExtension> result = new ArrayList<UpgradeExtension>();
        final Collection<UpgradeExtension> handlers = (Collection) ImmoToolEnvironment
                .getExtensionHandlers("UpgradeExtension", UpgradeExtension.class, project, orderPluginIds);
        for (final UpgradeExtension extension : handlers) {
            result.add(extension);
        }
        return result;
    }

    /**
     * Get the directory for temporary data.
     *
     * The temp directory is the <em>temp</em> subdirectory of the work directory.
     *
     * @return directory for temporary data
     */
    public static File getTempDir() {
        return getTempDir(null);
    }

    /**
     * Get a subdirectory, where temporary data should be stored.
     *
     * @param subDirName name of the subdirectory
     * @return directory for temporary data
     */
    public static File getTempDir(final String subDirName) {
        // Same layout: getTempDir("x") gives the work directory's temp/x.
        return (!StringUtils.isBlank(subDirName))
                ? getUserDir("temp" + File.separator + subDirName)
                : getUserDir("temp");
    }

    /**
     * Get the current work directory.
     *
     * You can call {@link #getUserDir(String)} to get a subdirectory of the work directory.
     *
     * @return work directory
     */
    public static File getUserDir() {
        return getUserDir(null);
    }

    /**
     * Get a subdirectory of the current work directory.
     *
     * @param subDirName name of the subdirectory
     * @return work directory
     */
    public static File getUserDir(final String subDirName) {
        return CoreUtils.getWorkDir(subDirName);
    }

    // Startup order matters here. The settings are loaded before plugins are activated because
    // getExtensionHandlers filters addons by them. The language is chosen after activation. The
    // application is picked and its own arguments parsed next. Boot properties come last, and
    // settings changed during all of this are written at the very end. The method is synchronized,
    // and the static fields it sets are what every other static accessor here reads.
    @Override
    protected synchronized Application initApplication(ExtendedProperties args, String[] arguments) throws Exception {

        // The first argument names the application. For "start.sh Foo -x", "Foo" selects the
        // application and "-x" goes to its own parser. A blank first argument counts as no
        // selection.
        final String requestedAppName = !ArrayUtils.isEmpty(arguments) ? StringUtils.trimToNull(arguments[ 0 ]) : null;

        // clear currently selected application
        setApplication(null);

        // find command-line arguments for jdbc-logging
        for (final String method : arguments) {
            // Every argument is scanned, including the application name, and leading dashes are
            // stripped. So "jdbcLogging", "-jdbcLogging" and "--jdbcLogging" all switch on JDBC
            // logging.
            String flag = method;
            while (flag.startsWith("-")) {
                flag = flag.substring(1);
            }
            // look for jdbc-logging parameter
            if (flag.equals("jdbcLogging")) {
                // These system properties are set before any plugin is activated below, so they
                // are already in place for everything started later.
                System.setProperty("log4jdbc", "true");
                System.setProperty("log4jdbc.auto.load.popular.drivers", "false");
                System.setProperty("log4jdbc.drivers", "org.hsqldb.jdbc.JDBCDriver");
                System.setProperty("log4jdbc.spylogdelegator.name", "net.sf.log4jdbc.log.slf4j.Slf4jSpyLogDelegator");
                // All properties have fixed values, so one match is enough.
                break;
            }
        }

        // load application settings
        settings = ImmoToolSettings.load();

        // remember the settings state to detect later modifications
        final int initialSettingsHash = settings.hashCode();

        // initialize the JPF
        pluginManager = getManager();

        // enable each plugin
        try {
            // pluginManager must already be assigned here, because getPluginDescriptors and
            // getPlugin read the static field.
            final Collection<PluginDescriptor> allPlugins = getPluginDescriptors();
            for (final PluginDescriptor plugin : allPlugins) {

                // check for bad plugin
                if (getPluginManager().isBadPlugin(plugin)) {
                    // Plugins the manager marks as bad are only logged. Startup continues without
                    // them.
                    LOGGER.warn("Bad plugin: " + plugin.getId());
                    continue;
                }

                // exclude basic plugin
                if (APP_PLUGIN.equals(plugin.getId())) {
                    // The application plugin is already running as this class and is never
                    // activated here.
                    continue;
                }

                // check if the plugin is available
                Plugin pluginInstance = getPlugin(plugin.getId());
                if (pluginInstance == null) {
                    LOGGER.warn("Can't find plugin: " + plugin.getId());
                    continue;
                }
                // Only ImmoToolPlugin instances are activated. Other plugin types are logged and
                // skipped.
                if (!ImmoToolPlugin.class.isInstance(pluginInstance)) {
                    LOGGER.warn("Unsupported plugin: " + plugin.getId());
                    continue;
                }
                ImmoToolPlugin toolPlugin = (ImmoToolPlugin) pluginInstance;

                // activate plugin
                getPluginManager().activatePlugin(plugin.getId());

                // inform about invalid license identifications
                if (!toolPlugin.isLicensed()) {
                    // An unlicensed plugin is still activated. The licence state is only logged.
                    LOGGER.info(">> Plugin is not licensed yet!");
                    LOGGER.info(">> Maybe it is not completely usable, until you finished the license process.");
                }
            }
        } catch (Exception ex) {
            LOGGER.error("Can't load plugins!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            // Rethrowing ends startup. Problems with a single plugin above only skip that plugin,
            // but any exception escaping the loop, for example from activatePlugin, aborts the
            // whole start.
            throw ex;
        }

        // initialize default language
        {
            // This runs after the plugin loop, so language extensions of activated addons are
            // among the candidates. Only addons enabled in the settings contribute.
            LanguageExtension language = settings.getLanguageExtension();

            // recommend language for current locale
            if (language == null) {
                final Locale currentLocale = Locale.getDefault();
                // The full locale is tried before the bare language. For de_AT, "de_AT" is tried
                // first and then "de".
                final String[] localeNames = new String[]{currentLocale.toString(),
                    currentLocale.getLanguage()};
                for (final String localeName : localeNames) {
                    language = getLanguageExtension(localeName);
                    if (language != null) {
                        break;
                    }
                }
            }

            // If neither the settings nor the default locale yield a language, setCurrentLanguage
            // is not called here and getCurrentLanguage() stays null.
            if (language != null) {
                setCurrentLanguage(language);
            }
        }

        // retrieve available applications
        final Map<String, AbstractApplication> applications = new TreeMap<String, AbstractApplication>();
        // Applications come from BootExtension handlers, so only the application plugin and
        // enabled addons can offer them.
        final Collection<BootExtension> bootExtensions = getBootExtensions();
        for (final BootExtension bootExtension : bootExtensions) {
            final AbstractApplication[] subApplications = bootExtension.getApplications();
            // Boot extensions that offer no applications, as null or as an empty array, are
            // skipped.
            if (ArrayUtils.isEmpty(subApplications)) {
                continue;
            }
            // create application instances
            for (final AbstractApplication anApplication : subApplications) {
                String appName = anApplication.getName();
                // append a number to unify the name
                int k = 0;
                // Duplicate names get a counter. Two applications named "Foo" are stored as "Foo"
                // and "Foo_1", and the second one is reached by passing Foo_1. The TreeMap also
                // sorts the help listing by that key.
                while (applications.containsKey(appName)) {
                    appName = anApplication.getName() + "_" + (++k);
                }
                applications.put(appName, anApplication);

                // The request is compared ignoring case against the possibly suffixed key. If
                // several keys match, the one seen last stays selected.
                if ((requestedAppName != null) && requestedAppName.equalsIgnoreCase(appName)) {
                    setApplication(anApplication);
                }
            }
        }

        // setup command-line options for help prints
        final HelpFormatter format = new HelpFormatter();
        final String separationLine = StringUtils.repeat("-", format.getWidth());
        final String launcher = getLauncher();
        final Options basicOptions = new Options();
        // This option exists only for the help output. The actual "-help" check is done on
        // requestedAppName, not by parsing these options.
        basicOptions.addOption("help", false, "Print help message for all available applications.");

        // print help messages for all applications
        if (ImmoToolEnvironment.getApplication() == null
                || ArrayUtils.isEmpty(arguments)
                || "-help".equalsIgnoreCase(requestedAppName)) {
            // Help is printed when nothing was requested, when the name matched no application, or
            // when the first argument is "-help". An error line is added only in the first two
            // cases.
            if (requestedAppName == null) {
                System.out.println(separationLine);
                System.out.println("ERROR: No application was selected!");
            } else if (ImmoToolEnvironment.getApplication() == null
                    && !"-help".equalsIgnoreCase(requestedAppName)) {
                System.out.println(separationLine);
                System.out.println("ERROR: An invalid application was selected: " + requestedAppName);
            }
            System.out.println(separationLine);
            format.printHelp(launcher,
                    null,
                    basicOptions,
                    null,
                    true);
            final Collection<AbstractApplication> apps = applications.values();
            for (final AbstractApplication anApplication : apps) {
                // Applications without their own options still get a usage line, from an empty
                // Options instance.
                Options options = anApplication.getCommandLineOptions();
                if (options == null) {
                    options = new Options();
                }
                System.out.println();
                System.out.println(anApplication.getName());
                format.printHelp(launcher + " " + anApplication.getName(),
                        null,
                        options,
                        null,
                        true);
            }
            System.out.println(separationLine);
            // The exit status is 0 only for an explicit "-help" as the first argument; a missing
            // or unknown application exits with 1. Runtime.exit does not return normally, so below
            // this point an application is always selected.
            Runtime.getRuntime().exit((!ArrayUtils.isEmpty(arguments)
                    && "-help".equalsIgnoreCase(requestedAppName))
                            ? 0
                            : 1);
        }

        CommandLineParser parser = null;
        CommandLine commandLine = null;

        // parse command-line options for the application, or print a help-message
        Options options = ImmoToolEnvironment.getApplication().getCommandLineOptions();
        if (options == null) {
            options = new Options();
        }
        try {
            parser = new DefaultParser();
            // Only the arguments after the application name are parsed. With just the name given,
            // an empty array is parsed.
            commandLine = parser.parse(options, (arguments.length > 1)
                    ? (String[]) ArrayUtils.subarray(arguments, 1, arguments.length)
                    : new String[]{});
        } catch (ParseException ex) {
            // A parse error leaves commandLine null, which leads to the application's help and
            // exit status 1 below.
            System.out.println(separationLine);
            System.out.println("ERROR: Can't parse the command line!");
            System.out.println(ex.getLocalizedMessage());
        }
        // hasOption("help") can only be true if the application declares such an option itself.
        if ((commandLine == null) || commandLine.hasOption("help")) {
            String launcher2 = launcher;
            // The application name is appended unless the launcher already starts with it,
            // ignoring case. "start.sh" with application "Foo" becomes "start.sh Foo", while a
            // launcher named "foo.sh" stays as it is.
            if (!launcher2.toLowerCase().startsWith(ImmoToolEnvironment.getApplication().getName().toLowerCase())) {
                launcher2 += " " + ImmoToolEnvironment.getApplication().getName();
            }
            System.out.println(separationLine);
            System.out.println(ImmoToolEnvironment.getApplication().getName());
            format.printHelp(launcher2,
                    null,
                    options,
                    separationLine,
                    true);
            // Status 1 after a parse error, 0 when help was asked for.
            Runtime.getRuntime().exit((commandLine == null) ? 1 : 0);
        }
        final AbstractApplication app = ImmoToolEnvironment.getApplication();
        // init runs before the boot properties below are read. Code reached from init cannot rely
        // on getPluginDirs or getShadowDir yet.
        app.init(commandLine);

        // retrieve basic boot properties
        bootProperties = new ExtendedProperties(System.getProperties());
        // The boot properties start from the system properties. Entries from the file named by
        // jpf.boot.config are loaded over them and take precedence.
        final String bootPropertiesFile = StringUtils.trimToNull(bootProperties.getProperty("jpf.boot.config"));
        if (bootPropertiesFile == null) {
            LOGGER.warn("No boot properties were specified!");
        } else {
            final File bootPropertiesFileHandle = new File(bootPropertiesFile);
            // A missing file or a failed load is only logged. Startup continues with the system
            // properties alone.
            if (!bootPropertiesFileHandle.isFile()) {
                LOGGER.warn("Can't find boot properties at " + bootPropertiesFileHandle.getAbsolutePath());
            } else {
                FileInputStream in = null;
                try {
                    in = new FileInputStream(bootPropertiesFileHandle);
                    bootProperties.load(in);
                } catch (Exception ex) {
                    LOGGER.error("Can't load boot.properties!");
                    LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                } finally {
                    IOUtils.closeQuietly(in);
                }
            }
        }

        // save application settings, if they had been modified
        if (initialSettingsHash != settings.hashCode()) {
            // This save runs only when the hash differs from the one taken right after loading.
            // Changes made during startup, such as the language stored by setCurrentLanguage, are
            // written, but a change that leaves hashCode unchanged is not. A failed write is only
            // logged.
            try {
                // save settings
                settings.write();
            } catch (Exception ex) {
                LOGGER.warn("Can't save application settings!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        // Never null here, since the help paths above exit the process when no application was
        // selected.
        return ImmoToolEnvironment.getApplication();
    }

    /**
     * Check if a status notification has been shown.
     *
     * Applications call this method before they spawn a new message of the same content.
     *
     * @param notification notification to look for
     * @return true, if there is currently a notification of the same content visible
     */
    public static boolean isStatusNotificationShown(final StatusNotification notification) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        return (appFrame != null)
                ? appFrame.isStatusNotificationShown(notification)
                : false;
    }

    /**
     * Check if a status notification has been shown.
     *
     * Applications call this method before they spawn a new message.
     *
     * @param messageId id of the message
     * @return true, if there is currently a notification with the same id visible
     */
    public static boolean isStatusNotificationShown(final long messageId) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        return (appFrame != null)
                ? appFrame.isStatusNotificationShown(messageId)
                : false;
    }

    /**
     * Check if an object is available for usage.
     *
     * There are different evaluations for objects, depending on the object type.
     *
     * @param extension extension object to test
     * @return <code>true</code>, if the object is available
     * @see AccountViewExtension
     * @see AgentViewExtension
     * @see DbExtension
     * @see DbRelationExtension
     * @see FrameMenuExtension
     * @see FrameMenuAddonExtension
     * @see FrameSidebarExtension
     * @see FrameSidebarAddonExtension
     * @see ProjectExtension
     * @see SetupExtension
     * @see UpgradeExtension
     */
    public static boolean isUsable(final Object extension) {

        // handle JPF plugin instances
        if (extension instanceof Plugin) {
            return isUsable((Plugin) extension);
        }

        // find plugin that provides an extension
        else if (extension != null) {
            // Needs the plugin manager set by initApplication.
            final PluginManager pluginManager = ImmoToolEnvironment.getPluginManager();
            final Plugin usePlugin = pluginManager.getPluginFor(extension);
            // An object whose providing plugin cannot be found counts as usable. Only null is
            // always unusable.
            return (usePlugin == null) || isUsable(usePlugin);
        }

        // no extension was provided
        else {
            return false;
        }

    }

    /**
     * Check if an addon plugin is available for usage.
     *
     * @param plugin represents the plugin
     * @return <code>true</code>, if the plugin is available
     */
    public static boolean isUsable(final Plugin plugin) {
        if (plugin instanceof ImmoToolPlugin) {
            return isUsable((ImmoToolPlugin) plugin);
        } else {
            // Plugins that are not ImmoToolPlugin instances count as usable whenever they exist.
            return (plugin != null);
        }
    }

    /**
     * Check if an ImmoTool plugin is available for usage.
     *
     * @param plugin represents the plugin
     * @return <code>true</code>, if the plugin is available
     */
    public static boolean isUsable(final ImmoToolPlugin plugin) {
        return (plugin != null) && plugin.isUsable();
    }

    /**
     * Check if an addon plugin is available for usage.
     *
     * <p><b>Beware:</b> This method does not test a particular extension. It only tests if addon
     * plugins are available for the current instance of ImmoTool.</p>
     *
     * @param pluginId ID of the plugin, which has to be available
     * @return true, if the plugin is available
     */
    public static boolean isUsable(final String pluginId) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // While a project is open, its own view of usable plugins decides. Without one, the
        // enabled flag in the settings does.
        return (project != null)
                ? project.isPluginUsable(pluginId)
                : getSettings().isPluginEnabled(pluginId);
    }

    /**
     * Test if the current user is allowed to do a specific action.
     *
     * @param permission permission to test
     * @return <code>true</code>, if a user of the current project is allowed to invoke the action
     */
    public static boolean isUserAllowedTo(final ImmoToolPermission permission) {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null) {
            return false;
        }
        final DbUser user = project.getUser();
        // Permissions are checked in the scope of the application plugin. Without an open project
        // or a user, the answer is always false.
        return (user != null)
                ? user.isAllowedTo(APP_PLUGIN, permission)
                : false;
    }

    /**
     * Set the current application for the environment.
     *
     * @param apptool application instance for the plugin
     */
    private synchronized static void setApplication(final AbstractApplication apptool) {
        application = apptool;
    }

    /**
     * Set the current language for the environment.
     *
     * @param language language, or <code>null</code> If the language is already set, then the call
     * to the method will be ignored.
     */
    public synchronized static void setCurrentLanguage(LanguageExtension language) {

        // use English as default, when language was not found
        if (language == null) {
            // With null, a new EN instance is used, so currentLanguage is never reset to null by
            // this method.
            language = new EN();
        }

        // is the current language already activated
        if (currentLanguage != null && currentLanguage.getLocale().equals(language.getLocale())) {
            // Languages are compared by locale only. Another extension with the same locale is
            // ignored and does not replace the current one.
            return;
        }

        currentLanguage = language;
        // settings must already be loaded. The locale is only stored in the settings object;
        // write() is not called here.
        settings.setLanguage(language.getLocale().toString());

        // Locale.setDefault changes the default locale of the whole JVM. Number and date
        // formatting change along with the translations.
        Locale.setDefault(language.getLocale());
        I18nManager.getInstance().setDefaultLocale(language.getLocale());

    }

    /**
     * Show an status notification for available updates in the main window of the application.
     */
    public static void showProgramUpdateNotification() {
        final ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Only remote projects whose user is missing or not an administrator get the limited
        // message. Local projects, and no project at all, get the install link.
        final boolean showLimitedNotification = (project != null && project.isRemoteProject())
                && (project.getUser() == null || !project.getUser().isAdmin);
        String message = "<b>" + I18N.tr("There are updates available for the program.") + "</b>";
        if (showLimitedNotification) {
            message += "<br>" + I18N.tr("Please ask your administrator about further steps to update the program.");
        }

        final JPanel contentPanel = new JPanel(new BorderLayout(0, 0));
        contentPanel.setOpaque(false);
        contentPanel.add(new JLabel("<html>" + message + "</html>"), BorderLayout.NORTH);
        if (!showLimitedNotification) {
            contentPanel.add(new ActionLink(I18N.tr("install updates"), new UpdateDialogAction()), BorderLayout.SOUTH);
        }

        showStatusNotification(contentPanel,
                ImmoToolEnvironment.getResourceIcon("reload.png", 32));
    }

    /**
     * Show an status notification that a project was closed.
     */
    public static void showProjectClosedNotification() {
        showStatusNotification(new StatusNotification.Info("<html><b>"
                + I18N.tr("The project was closed.") + "</b>"
                + "<br>" + I18N.tr("Good bye!")
                + "</html>"));
    }

    /**
     * Show an status notification that a project was loaded in the main window of the application.
     */
    public static void showProjectLoadedNotification(final ImmoToolProject appInstance) {

        // The name is cut to at most 33 characters including the ellipsis, so a 40-character name
        // becomes 30 characters plus "...". A null name becomes empty.
        final String projectName = StringUtils.trimToEmpty(StringUtils.abbreviate(appInstance.getName(), 33));
        final String companyName = StringUtils.trimToEmpty(StringUtils.abbreviate(
                (appInstance.getAgent() != null) ? appInstance.getAgent().getCompany().getCompanyName() : null,
                78));
        // Names are escaped because they are placed inside an HTML label; markup in a project name
        // would otherwise be rendered.
        final String projectLoadedMessage = I18N.tr("The project {0} was loaded.", "<b>" + StringEscapeUtils.escapeXml11(projectName) + "</b>");
        final String companyLoaded = I18N.tr("company") + ": <b>" + StringEscapeUtils.escapeXml11(companyName) + "</b>";

        if (appInstance.isLocalProject()) {
            // message for a local project
            showStatusNotification(new StatusNotification.Info("<html>"
                    + projectLoadedMessage
                    + "<br>" + companyLoaded
                    + "</html>"));
        } else {
            // message for a project, which is connected to a remote database
            final DbUser currentUser = appInstance.getUser();
            final PersonAddressImpl currentPerson = (currentUser != null) ? currentUser.loadPerson() : null;
            final String userName = StringUtils.trimToEmpty(StringUtils.abbreviate((currentUser != null) ? currentUser.login : null, 33));
            // The person's full name may be up to 53 characters. A missing user or person gives an
            // empty name and login.
            final String personName = StringUtils.trimToEmpty(StringUtils.abbreviate((currentPerson != null) ? currentPerson.writePersonFullName() : null, 53));
            final String userLoaded = I18N.tr("logged in as") + ": <b>"
                    + StringEscapeUtils.escapeXml11(personName) + " "
                    + "(" + StringEscapeUtils.escapeXml11(userName) + ")</b>";

            showStatusNotification(new StatusNotification.Info("<html>"
                    + projectLoadedMessage
                    + "<br>" + companyLoaded
                    + "<br>" + userLoaded
                    + "</html>"));
        }

    }

    /**
     * Show an status notification in the main window of the application.
     */
    public static void showStatusNotification(String message) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        if (appFrame != null) {
            appFrame.showStatusNotification(message);
        }
    }

    /**
     * Show an status notification in the main window of the application.
     */
    public static void showStatusNotification(String message, Icon icon) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        if (appFrame != null) {
            appFrame.showStatusNotification(message, icon);
        }
    }

    /**
     * Show an status notification in the main window of the application.
     */
    public static void showStatusNotification(JComponent content) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        if (appFrame != null) {
            appFrame.showStatusNotification(content);
        }
    }

    /**
     * Show an status notification in the main window of the application.
     */
    public static void showStatusNotification(JComponent content, Icon icon) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        if (appFrame != null) {
            appFrame.showStatusNotification(content, icon);
        }
    }

    /**
     * Show an status notification in the main window of the application.
     */
    public static void showStatusNotification(StatusNotification message) {
        AbstractFrame appFrame = ImmoToolEnvironment.getFrame();
        if (appFrame != null) {
            appFrame.showStatusNotification(message);
        }
    }

    /**
     * Action that allows to open the {@link ImmoToolAboutDialog}.
     *
     */
    public final static class AboutDialogAction
            extends AbstractI18nAction {

        public AboutDialogAction() {
            setSmallIcon(getResourceIcon("info.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(I18N.tr("About \u2026"));
            setShortDescription(I18N.tr("Show further informations about this program."));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            ImmoToolAboutDialog.showDialog(getFrame());
        }

    }

    /**
     * Action that allows to open the {@link SSLTrustManagerDialog}.
     *
     */
    public final static class CertificateDialogAction
            extends AbstractI18nAction {

        public CertificateDialogAction() {
            setSmallIcon(getResourceIcon("certificate.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("certificates")));
            setShortDescription(I18N.tr("Show a dialog to manage trustworthy certificates."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            KeyStore trustStore;

            // show certificate dialog
            try {
                trustStore = SSLTrustManagerDialog.showDialog(getFrame());
                // A null trust store means the dialog was closed without changes, so nothing is
                // saved.
                if (trustStore == null) {
                    // no changes on certificates
                    return;
                }
            } catch (Exception ex) {
                LOGGER.error("Can't load truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load certificates!"), ex, getFrame());
                return;
            }

            // save updated truststore
            try {
                // Saving runs only after the dialog returned a store. A save failure is reported
                // to the user but leaves the dialog's changes unsaved.
                SSLUtils.saveTrustStore(trustStore);
            } catch (Exception ex) {
                LOGGER.error("Can't save truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save certificates!"), ex, getFrame());
            }
        }

    }

    /**
     * Action that allows to open a particular help section of the manual.
     *
     */
    public final static class HelpDialogAction
            extends AbstractI18nAction {

        private final String helpKey;

        public HelpDialogAction() {
            this(null);
        }

        public HelpDialogAction(final String key) {
            this.helpKey = key;
            setSmallIcon(getResourceIcon("help.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            // Without a key the action is labelled "manual". A blank key is labelled "help" but
            // still opens the manual without a section, because it is trimmed to null before use.
            setName((helpKey != null)
                    ? StringUtils.capitalize(I18N.tr("help"))
                    : StringUtils.capitalize(I18N.tr("manual")));
            setShortDescription(I18N.tr("Open the users manual with further informations."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            ImmoToolAppUtils.showManual(StringUtils.trimToNull(helpKey), getFrame());
        }

    }

    /**
     * Action that allows to invoke a {@link ImmoToolLicenseSetupDialog}.
     *
     */
    public final static class LicenseDialogAction
            extends AbstractI18nAction {

        public LicenseDialogAction() {
            setSmallIcon(getResourceIcon("configure.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("setup license")));
            setShortDescription(I18N.tr("Show a dialog to manage the program license."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {

            // show dialog
            final String newLicenseKey = ImmoToolLicenseSetupDialog.showDialog(getFrame());

            // user has cancelled input or entered an empty license key
            if (StringUtils.isBlank(newLicenseKey)) {
                // A blank key leaves the stored licence untouched.
                return;
            }

            // user has set a license key
            final ImmoToolSettings settings = ImmoToolEnvironment.getSettings();
            // The key is stored trimmed and in lower case. Resetting the remind stamp to -1
            // accompanies every new key.
            settings.setLicenseKey(newLicenseKey.trim().toLowerCase());
            settings.setLicenseRemindStamp(-1L);

        }

    }

    /**
     * Action that allows to open the {@link MemoryMonitorDialog}.
     *
     */
    public final static class MemoryDialogAction
            extends AbstractI18nAction {

        public MemoryDialogAction() {
            setSmallIcon(getResourceIcon("memory.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("memory usage")));
            setShortDescription(I18N.tr("Show informations about current memory usage."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            final MemoryMonitorDialog dialog = new MemoryMonitorDialog(ImmoToolEnvironment.getFrame(), false);
            dialog.start();
            dialog.setVisible(true);
        }

    }

    /**
     * Action that allows to switch the application language.
     *
     */
    public final static class SwitchLanguageAction
            extends AbstractI18nAction {

        private final LanguageExtension language;

        public SwitchLanguageAction(final LanguageExtension l) {
            this.language = l;
            // The language must not be null, since its flag image is read in the constructor.
            setSmallIcon(new ImageIcon(this.language.getLanguageFlagImage()));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            Locale localeOfLocale = language.getLocale();
            // The first part shows the language in its own locale, the second in the current
            // default locale. For German under an English default, this reads "Deutsch / German".
            setName(localeOfLocale.getDisplayName(localeOfLocale) + " / " + localeOfLocale.getDisplayName());
            setShortDescription(I18N.tr("Switch to {0} language.", localeOfLocale.getDisplayName()));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Choosing the language that is already active does nothing, since setCurrentLanguage
            // compares locales.
            setCurrentLanguage(language);
        }

    }

    /**
     * Action that allows to open the {@link ImmoToolUpdateDialog}.
     *
     */
    public final static class UpdateDialogAction
            extends AbstractI18nAction {

        /**
         * Whether updates are allowed is decided once, when the action is created. Later changes
         * do not re-enable or disable it.
         */
        public UpdateDialogAction() {
            setSmallIcon(getResourceIcon("reload.png", 16));
            // disable the action, if updates are disabled for the application
            setEnabled((ImmoToolApp.getInstance() != null)
                    && (!ImmoToolApp.getInstance().isUpdateDisabled()));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("updates")));
            setShortDescription(I18N.tr("Download and install automatic updates."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            ImmoToolUpdateDialog.showDialog(getFrame());
        }

    }

    /**
     * Action that allows to quit the application.
     *
     */
    public final static class QuitAction
            extends AbstractI18nAction {

        public QuitAction() {
            setSmallIcon(getResourceIcon("exit.png", 16));
            updateLocalization();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("quit")));
            setShortDescription(I18N.tr("Quit application."));
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Needs an application selected by initApplication.
            ImmoToolEnvironment.getApplication().exit();
        }

    }

}
