package com.jallalio.openestate.tool;

import com.jgoodies.common.base.SystemUtils;
import com.jallalio.openestate.impl.PersonAddressImpl;
import com.jallalio.openestate.tool.core.CoreUtils;
import com.jallalio.openestate.tool.core.ssl.SSLUtils;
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
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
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
 * Container for program settings, plugins and other application objects.
 *
 */
public final class ImmoToolEnvironment extends ApplicationPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolEnvironment.class);
    private static final I18n I18N = I18nFactory.getI18n(ImmoToolEnvironment.class);

    /**
     * The identifier of the main application plugin.
     */
    public static final String APP_PLUGIN = "OpenEstate-Tool";

    /**
     * The base-path of program resources.
     */
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/resources/";

    /**
     * The URL to the program author website.
     */
    public static final String AUTHOR_URL = "https://vendor.example/";

    /**
     * The URL to the program project website.
     */
    public static final String PROJECT_URL = "https://project.example/";

    /**
     * A single line of 60 minus characters.
     */
    public static final String LINE = StringUtils.repeat("-", 60);

    /**
     * A shared <a href="https://docs.oracle.com/javase/7/docs/api/java/security/KeyStore.html"
     * target="_blank">KeyStore</a> to access trustworthy certificates.
     */
    public static KeyStore TRUSTSTORE = null;
    /**
     * The password of the <a href="https://docs.oracle.com/javase/7/docs/api/java/security/KeyStore.html"
     * target="_blank">KeyStore</a>.
     */
    public static char[] TRUSTSTORE_PASSWORD = null;
    /**
     * The file that contains the <a href="https://docs.oracle.com/javase/7/docs/api/java/security/KeyStore.html"
     * target="_blank">KeyStore</a>.
     */
    public static File TRUSTSTORE_FILE = null;

    /**
     * Static state of the running application. initApplication assigns settings and pluginManager
     * first, application once one is selected, and bootProperties near its end. Until then the
     * matching getters return null.
     */
    private static PluginManager pluginManager = null;
    private static AbstractApplication application = null;
    private static ImmoToolSettings settings = null;
    private static Properties classProperties = null;
    private static Properties bootProperties = null;
    private static LanguageExtension currentLanguage = null;

    /**
     * Executes a task through the current application.
     *
     * @param task the task.
     */
    public static void executeTask(ImmoToolTask task) {
        // A null task is ignored. For any other task an application must already be set, because
        // getApplication() is dereferenced.
        if (task != null) {
            getApplication().executeTask(task);
        }
    }

    /**
     * Executes a task through the current application and waits for its result.
     *
     * @param task the task.
     * @return the task result.
     * @throws CancellationException if the computation was cancelled.
     * @throws InterruptedException  if the current thread was interrupted while waiting.
     * @throws ExecutionException    if the computation threw an exception.
     */
    public static Object executeTaskAndWait(ImmoToolTask task) throws CancellationException, InterruptedException, ExecutionException {
        // A null task returns null at once without waiting.
        return (task != null) ? getApplication().executeTaskAndWait(task) : null;
    }

    /**
     * Executes a task through the current application and waits for its result.
     *
     * @param task    the task.
     * @param timeout the maximum time to wait
     * @param unit    the time unit of the timeout argument
     * @return the task result.
     * @throws CancellationException if the computation was cancelled.
     * @throws InterruptedException  if the current thread was interrupted while waiting.
     * @throws ExecutionException    if the computation threw an exception.
     * @throws TimeoutException      if the wait timed out.
     */
    public static Object executeTaskAndWait(ImmoToolTask task, long timeout, TimeUnit unit) throws CancellationException, InterruptedException, ExecutionException, TimeoutException {
        return (task != null) ? getApplication().executeTaskAndWait(task, timeout, unit) : null;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project that will be used to filter date.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that should be used.
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(ImmoToolProject project) {
        return getAccountViewExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that should be used.
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(String pluginId) {
        // A single id is wrapped in an array. That array is never empty, so even a null id
        // restricts the lookup instead of selecting all plugins.
        return getAccountViewExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AccountViewExtension.html" target="_top">AccountViewExtension</a> handlers that should be used.
     */
    public static Collection<AccountViewExtension> getAccountViewExtensions(ImmoToolProject project, String[] pluginIds) {
        // The cast cannot fail because getExtensionHandlers only returns instances of the
        // requested class. Every typed lookup in this class follows the same pattern and gets
        // fresh handler instances.
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("AccountViewExtension", AccountViewExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            AccountViewExtension extension = (AccountViewExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns the instance of the current application.
     *
     * @return the application, <code>null</code> if it is not initialized yet.
     */
    public static AbstractApplication getApplication() {
        return application;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that were connected to the extension-point.
     *
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that should be used.
     */
    public static Collection<BootExtension> getBootExtensions() {
        // The cast picks the array overload, where null means all plugins.
        return getBootExtensions((String[]) null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that should be used.
     */
    public static Collection<BootExtension> getBootExtensions(String pluginId) {
        return getBootExtensions(new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/BootExtension.html" target="_top">BootExtension</a> handlers that should be used.
     */
    public static Collection<BootExtension> getBootExtensions(String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("BootExtension", BootExtension.class, null, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            BootExtension extension = (BootExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that should be used.
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(ImmoToolProject project) {
        return getAgentViewExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that should be used.
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(String pluginId) {
        return getAgentViewExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/AgentViewExtension.html" target="_top">AgentViewExtension</a> handlers that should be used.
     */
    public static Collection<AgentViewExtension> getAgentViewExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("AgentViewExtension", AgentViewExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            AgentViewExtension extension = (AgentViewExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * The API-version of the application.
     *
     * @return the api version.
     */
    public static Long getApplicationApiVersion() {
        // An absent ApiVersion key gives 0. Long.valueOf throws NumberFormatException when the
        // value is not a plain integer.
        return Long.valueOf(getApplicationProperties().getProperty("ApiVersion", "0"));
    }

    /**
     * The author of the application.
     *
     * @return the name of the application author
     */
    public static String getApplicationAuthor() {
        return "Example Vendor";
    }

    /**
     * The website of the application author.
     *
     * @return the URL to the website of the application author.
     */
    public static URI getApplicationAuthorWebsite() {
        try {
            return new URI(AUTHOR_URL);
        } catch (URISyntaxException e) {
            LOGGER.warn("Can't read author website!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * The main class of the application.
     *
     * @return the application class.
     * @deprecated It should NOT be used any more. Better use <code>ImmoToolEnvironment.getApplication()</code>.
     */
    @Deprecated
    public static Class getApplicationClass() {
        return (application != null) ? application.getClass() : null;
    }

    /**
     * The short description of the application.
     *
     * @return a short detail description of the application.
     */
    public static String getApplicationDescription() {
        return I18N.tr("The framework provides basic functions of OpenEstate-ImmoTool.");
    }

    /**
     * The application logo.
     *
     * @return the logo.
     */
    public static ImageIcon getApplicationIcon() {
        return new ImageIcon(getResourceImage("ImmoTool.png", 32));
    }

    /**
     * The plugin version of the application.
     *
     * @return the plugin version.
     */
    public static String getApplicationPluginVersion() {
        return getApplicationProperties().getProperty("PluginVersion");
    }

    /**
     * Returns program properties that were created at compilation time.
     *
     * @return properties
     */
    private synchronized static Properties getApplicationProperties() {
        // Loaded lazily, once, under the class lock. If loading fails, the empty Properties object
        // is kept and never retried. In that case getApplicationVersion and
        // getApplicationPluginVersion return null, and getApplicationApiVersion returns 0.
        if (classProperties == null) {
            classProperties = new Properties();

            try (InputStream stream = ImmoToolApp.class.getResourceAsStream(RESOURCE_PATH + "ImmoToolEnvironment.properties")) {
                classProperties.load(stream);
            } catch (Exception e) {
                LOGGER.warn("Can't load application properties!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
            }
        }

        return classProperties;
    }

    /**
     * The title of the application.
     *
     * @return the application title.
     */
    public static String getApplicationTitle() {
        return "OpenEstate-ImmoTool";
    }

    /**
     * The version of the application.
     *
     * @return the version.
     */
    public static String getApplicationVersion() {
        return getApplicationProperties().getProperty("Version");
    }

    /**
     * The website of the application.
     *
     * @return the URL to the website of the application.
     */
    public static URI getApplicationWebsite() {
        try {
            return new URI(PROJECT_URL);
        } catch (URISyntaxException e) {
            LOGGER.warn("Can't read website!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Returns the base directory of the program.
     *
     * @return base directory.
     */
    public static File getBaseDir() {
        return getBaseDir(null);
    }

    /**
     * Returns the base directory of the program including a specified sub-directory.
     *
     * @param subDir a sub-directory that should be created inside of the base directory - may be <code>null</code>
     * @return base directory with sub-directory.
     */
    public static File getBaseDir(String subDir) {
        // Without app.basedir the path is the empty File, whose absolute path is the process
        // working directory. The sub-directory is appended to the absolute path, so base
        // "/opt/tool" and "lib" give "/opt/tool/lib". Nothing is created on disk here.
        File ret = new File(System.getProperty("app.basedir", ""));
        if (!StringUtils.isBlank(subDir)) {
            ret = new File(ret.getAbsolutePath() + File.separator + subDir);
        }
        return ret;
    }

    /**
     * Returns the cache directory of the program.
     *
     * @return cache directory.
     */
    public static File getCacheDir() {
        return getCacheDir(null);
    }

    /**
     * Returns the cache directory of the program including a specified sub-directory.
     *
     * @param subDir a sub-directory that should be created inside of the cache directory - may be <code>null</code>
     * @return cache directory with sub-directory.
     */
    public static File getCacheDir(String subDir) {
        // Resolves below the user directory: getCacheDir("geo") becomes getUserDir("cache" +
        // separator + "geo"). A blank sub-directory gives the plain cache directory. getLogDir and
        // getTempDir follow the same pattern.
        return !StringUtils.isBlank(subDir) ? getUserDir("cache" + File.separator + subDir) : getUserDir("cache");
    }

    /**
     * Returns the current language.
     *
     * @return the language.
     */
    public static LanguageExtension getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Returns the current language locale.
     *
     * @return the language locale.
     */
    public static Locale getCurrentLocale() {
        // Gives null until a language has been set.
        return currentLanguage != null ? currentLanguage.getLocale() : null;
    }

    /**
     * Returns a database extension that supports the JDBC driver of a specified project.
     *
     * @param project the project.
     * @return the database extension.
     */
    public static DbExtension getDbExtension(ImmoToolProject project) {
        return (project != null) ? getDbExtension(project.getDbDriver()) : null;
    }

    /**
     * Returns a database extension that supports a specified JDBC driver.
     *
     * @param dbDriver the JDBC driver.
     * @return the database extension.
     */
    public static DbExtension getDbExtension(AbstractDbDriver dbDriver) {
        return (dbDriver != null) ? getDbExtension(dbDriver.getName()) : null;
    }

    /**
     * Returns a database extension that supports a JDBC driver with a specified name.
     *
     * @param driverName the JDBC driver name.
     * @return the database extension.
     */
    public static DbExtension getDbExtension(String driverName) {
        // Returns the first handler of an enabled addon that supports the driver name, in
        // connection order. Returns null when none does.
        Collection<DbExtension> extensions = (Collection) getExtensionHandlers("DbExtension", DbExtension.class, null, null);
        for (DbExtension extension : extensions) {
            if (extension.isSupportedDriver(driverName))
                return extension;
        }

        return null;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/DbExtension.html" target="_top">DbExtension</a> handlers that were connected to the extension-point.
     *
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/DbExtension.html" target="_top">DbExtension</a> handlers.
     */
    public static Collection<DbExtension> getDbExtensions() {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("DbExtension", DbExtension.class, null, null);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            DbExtension extension = (DbExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that were connected to the extension-point.
     *
     * @param project a project instance that does not have to be loaded. All licensed database-related plugins of the
     *                project are used to find required <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html"
     *                target="_top">DbRelationExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that should be used.
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(ImmoToolProject project) {
        // Without a project, neither the driver filter nor the plugin filter applies, and every
        // relation extension of the enabled addons is returned.
        if (project == null)
            return getDbRelationExtensions((String) null, null);

        // Only database plugins the project reports as usable are passed on, so relation
        // extensions needing any other plugin are excluded. The project must have a database
        // driver at this point.
        List pluginIds = new ArrayList();
        for (String pluginName : project.getDbPluginNames()) {
            if (project.isPluginUsable(pluginName))
                pluginIds.add(pluginName);
        }

        return getDbRelationExtensions(project.getDbDriver().getName(), (String[]) pluginIds.toArray(new String[0]));
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that were connected to the extension-point.
     *
     * @param dbDriver  the db driver the extensions must support.
     * @param pluginIds an array of identifiers of tool-plugins the extensions may require. If it
     *                  is <code>null</code>, all registered plugins are used.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that should be used.
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(AbstractDbDriver dbDriver, String[] pluginIds) {
        return getDbRelationExtensions((dbDriver != null) ? dbDriver.getName() : null, pluginIds);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that were connected to the extension-point.
     *
     * @param dbDriverName the name of the db driver the extensions must support.
     * @param pluginIds    an array of identifiers of tool-plugins the extensions may require. If it
     *                     is <code>null</code>, all registered plugins are used.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/DbRelationExtension.html" target="_top">DbRelationExtension</a> handlers that should be used.
     */
    public static Collection<DbRelationExtension> getDbRelationExtensions(String dbDriverName, String[] pluginIds) {
        List ret = new ArrayList();

        // Fetches every handler of enabled addons without project or plugin filtering, then
        // applies its own filters. Here pluginIds means the plugins an extension may require. An
        // empty array therefore rejects every extension that needs anything beyond the application
        // plugin, while null disables the check.
        Collection extensions = getExtensionHandlers("DbRelationExtension", DbRelationExtension.class, null, null);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            DbRelationExtension extension = (DbRelationExtension) i.next();

            boolean include = true;

            // filter extensions that do not support the provided jdbc connection
            if (dbDriverName != null && !extension.isSupportedDriver(dbDriverName))
                include = false;

            // skip extensions that are intended for plugins, that should not be handled
            else if (pluginIds != null) {
                // An extension is kept only if each id it requires is either the application
                // plugin or listed in pluginIds. For example, required ids {APP_PLUGIN, "x"} are
                // kept with pluginIds {"x"} and dropped with pluginIds {"y"}. Because of the
                // else-if, this runs only for extensions that passed the driver check.
                String[] extensionPluginIds = extension.getRequiredPluginIds();

                for (String id : extensionPluginIds) {
                    if (!APP_PLUGIN.equals(id) && !ArrayUtils.contains(pluginIds, id)) {
                        include = false;
                        break;
                    }
                }
            }

            if (include)
                ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns the default directory where project files should be stored.
     *
     * @return default projects directory.
     */
    public static File getDefaultProjectsDir() {
        return getUserDir("projects");
    }

    /**
     * Creates a collection of extension-handlers that were connected to the extension-point.
     *
     * @param pointId   the identifier of the extension-point.
     * @param baseClass the required base class of all returned extension-handlers.
     * @param project   if specified, then the database plugin (specified in the meta-data of the provided class) must be
     *                  licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array
     *                  will handle all plugins).
     * @return a collection handler-instances.
     */
    private static Collection<Object> getExtensionHandlers(String pointId, Class baseClass,
                                                           ImmoToolProject project, String[] pluginIds) {
        return getExtensionHandlers("OpenEstate-Tool", pointId, baseClass, project, pluginIds, false);
    }

    private static Collection<Object> getExtensionHandlers(String pointId, Class baseClass,
                                                           ImmoToolProject project, String[] pluginIds, boolean all) {
        return getExtensionHandlers("OpenEstate-Tool", pointId, baseClass, project, pluginIds, all);
    }

    /**
     * Creates a collection of extension-handlers that were connected to the extension-point.
     *
     * @param pluginId  the identifier of the plugin that owns the extension-point.
     * @param pointId   the identifier of the extension-point.
     * @param baseClass the required base class of all returned extension-handlers.
     * @param project   if specified, then the database plugin (specified in the meta-data of the provided class) must be
     *                  licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array
     *                  will handle all plugins).
     * @return a collection handler-instances.
     */
    public static Collection<Object> getExtensionHandlers(String pluginId, String pointId, Class baseClass,
                                                          ImmoToolProject project, String[] pluginIds) {
        return getExtensionHandlers(pluginId, pointId, baseClass, project, pluginIds, false);
    }

    /**
     * Creates a collection of extension-handlers that were connected to the extension-point.
     *
     * @param pluginId  the identifier of the plugin that owns the extension-point.
     * @param pointId   the identifier of the extension-point.
     * @param baseClass the required base class of all returned extension-handlers.
     * @param project   if specified, then the database plugin (specified in the meta-data of the provided class) must be
     *                  licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array
     *                  will handle all plugins).
     * @param all       <code>true</code> to return extensions even if project or addons are not licensed yet.
     * @return a collection handler-instances.
     */
    public static Collection<Object> getExtensionHandlers(String pluginId, String pointId, Class baseClass,
                                                          ImmoToolProject project, String[] pluginIds, boolean all) {
        // Handlers pass through four filters in turn. First, the declaring addon must be enabled
        // in the settings; this filter is skipped when all is true. Second, the plugin must be in
        // pluginIds. Third, the declaring plugin must be usable for the project. Fourth, every
        // plugin the handler requires must be licensed. Each call creates new handler instances,
        // so callers never share state through the returned objects. An unknown extension-point
        // gives an empty list, never null.
        List ret = new ArrayList();

        // get extension-point from plugin registry
        ExtensionPoint extensionPoint = getExtensionPoint(pluginId, pointId);
        if (extensionPoint == null) {
            LOGGER.warn("Can't find extension-point!");
            LOGGER.warn("> " + pointId);
            return ret;
        }

        // make a list of effectively loaded addons
        List effectiveAddons = null;
        // effectiveAddons stays null when all is true. The check below reads it only when all is
        // false, so only then must the settings already be loaded by initApplication.
        if (!all) {
            effectiveAddons = new ArrayList(Arrays.asList(getSettings().getAddons()));
        }

        // make a list of required plugins
        List requiredPluginIds = null;
        // A null or empty pluginIds array leaves requiredPluginIds null, which turns the plugin
        // filter off entirely.
        if (!ArrayUtils.isEmpty(pluginIds))
            requiredPluginIds = Arrays.asList(pluginIds);

        // process all extension handlers
        Iterator<Extension> itExtensions = extensionPoint.getConnectedExtensions().iterator();
        while (itExtensions.hasNext()) {
            Extension extension = itExtensions.next();
            PluginDescriptor pluginDescriptor = extension.getDeclaringPluginDescriptor();
            // Extensions declared by the application plugin itself count as core. Core extensions
            // bypass the addon check and the project usability check below.
            boolean isCore = APP_PLUGIN.equals(pluginDescriptor.getId());

            // don't use extension of this plugin, if it is not effective
            if ((!all && !isCore) && !effectiveAddons.contains(pluginDescriptor.getId()))
                continue;

            // don't use extension if it is not a required plugin
            if (requiredPluginIds != null && !requiredPluginIds.contains(pluginDescriptor.getId()))
                continue;

            // Only non-core plugins that are ImmoToolProjectPlugin instances are asked about the
            // project. Any other plugin type passes this step.
            if ((project != null) && !isCore) {
                // don't use extension, if project is not usable for the plugin
                Plugin plugin = getPlugin(pluginDescriptor.getId());
                if ((plugin instanceof ImmoToolProjectPlugin) && !((ImmoToolProjectPlugin) plugin).isUsable(project))
                    continue;
            }

            Collection<Extension.Parameter> handlers = extension.getParameters("handler");
            Iterator<Extension.Parameter> itHandlers = handlers.iterator();
            while (itHandlers.hasNext()) {
                try {
                    Extension.Parameter handlerParam = itHandlers.next();
                    // Blank handler values are skipped silently, while a handler class of the
                    // wrong type is logged.
                    String handlerClassName = StringUtils.trimToNull(handlerParam.valueAsString());
                    if (handlerClassName == null)
                        continue;

                    // The class is loaded through the declaring plugin's class loader, because the
                    // handler class lives on that plugin's classpath. newInstance needs an
                    // accessible no-argument constructor, and any failure ends up in the catch
                    // below.
                    ClassLoader classLoader = getPluginManager().getPluginClassLoader(pluginDescriptor);
                    Class<?> handlerClass = classLoader.loadClass(handlerClassName);
                    Object handlerInstance = handlerClass.newInstance();
                    // This check is what lets the typed lookups cast the returned objects without
                    // a ClassCastException.
                    if (!baseClass.isInstance(handlerInstance)) {
                        LOGGER.warn("The provided handler-class '" + handlerClassName + "' is not an instance of '"
                                + baseClass.getName() + "'!");
                        continue;
                    }

                    // don't use extension, if it requires a plugin that is not licensed yet
                    if (handlerInstance instanceof BasicExtension && project != null) {
                        boolean licensed = true;
                        String[] extensionPlugins = ((BasicExtension) handlerInstance).getRequiredPluginIds();
                        if (!ArrayUtils.isEmpty(extensionPlugins)) {
                            for (String pId : extensionPlugins) {
                                licensed = isUsable(pId);
                                if (!licensed)
                                    break;
                            }
                        }
                        if (!licensed)
                            continue;
                    }

                    ret.add(handlerInstance);
                } catch (Exception e) {
                    LOGGER.warn("Can't create extension-handler!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                }
            }
        }

        return ret;
    }

    /**
     * Returns an extension-point that is registered in the application's registry.
     *
     * @param pluginId the identifier of the plugin that owns the extension-point.
     * @param pointId  the identifier of the extension-point.
     * @return the extension-point, <code>null</code> if it is not registered.
     */
    public static ExtensionPoint getExtensionPoint(String pluginId, String pointId) {
        // Gives null when the point is not registered. The plugin manager must already be
        // assigned.
        ExtensionPoint extPoint = getPluginManager().getRegistry().getExtensionPoint(pluginId, pointId);
        return extPoint;
    }

    /**
     * Returns the current application frame.
     *
     * @return the frame or <code>null</code> if no frame is available.
     */
    public static AbstractFrame getFrame() {
        // Only Swing applications have a frame. This returns null otherwise, including before an
        // application has been selected.
        if (application instanceof AbstractSwingApplication)
            return ((AbstractSwingApplication) application).getFrame();
        else
            return null;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(ImmoToolProject project) {
        return getFrameMenuExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(String pluginId) {
        return getFrameMenuExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuExtension.html" target="_top">FrameMenuExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuExtension> getFrameMenuExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("FrameMenuExtension", FrameMenuExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            FrameMenuExtension extension = (FrameMenuExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(ImmoToolProject project) {
        return getFrameMenuAddonExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(String pluginId) {
        return getFrameMenuAddonExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameMenuAddonExtension.html" target="_top">FrameMenuAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameMenuAddonExtension> getFrameMenuAddonExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("FrameMenuAddonExtension", FrameMenuAddonExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            FrameMenuAddonExtension extension = (FrameMenuAddonExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(ImmoToolProject project) {
        return getFrameSidebarExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(String pluginId) {
        return getFrameSidebarExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarExtension.html" target="_top">FrameSidebarExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarExtension> getFrameSidebarExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("FrameSidebarExtension", FrameSidebarExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            FrameSidebarExtension extension = (FrameSidebarExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(ImmoToolProject project) {
        return getFrameSidebarAddonExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(String pluginId) {
        return getFrameSidebarAddonExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/FrameSidebarAddonExtension.html" target="_top">FrameSidebarAddonExtension</a> handlers that should be used.
     */
    public static Collection<FrameSidebarAddonExtension> getFrameSidebarAddonExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("FrameSidebarAddonExtension", FrameSidebarAddonExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            FrameSidebarAddonExtension extension = (FrameSidebarAddonExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns a language that is identified by a specified locale name.
     *
     * @param name the name of the language.
     * @return the language extension, <code>null</code> if it was not found.
     */
    public static LanguageExtension getLanguageExtension(String name) {
        // Blank names give null. Matching is case-insensitive against Locale.toString(), so
        // "de_de" finds a de_DE locale. A plain "de" only matches a locale without a country. The
        // first match in sorted order wins.
        name = StringUtils.trimToNull(name);
        if (name == null)
            return null;

        for (LanguageExtension languageExtension : getLanguageExtensions()) {
            Locale locale = languageExtension.getLocale();
            if (locale != null && name.equalsIgnoreCase(locale.toString()))
                return languageExtension;
        }

        return null;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/LanguageExtension.html" target="_top">LanguageExtension</a> handlers that were connected to the extension-point.
     *
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/LanguageExtension.html" target="_top">LanguageExtension</a> handlers that should be used.
     */
    public static Collection<LanguageExtension> getLanguageExtensions() {
        // Keys are lowercase locale strings, so the result is ordered by locale name. Passing
        // all=true includes languages from addons that are not enabled in the settings. Duplicate
        // locales get a counter suffix: two de_DE extensions are stored as "de_de" and "de_de_1",
        // so neither is lost.
        Map ret = new TreeMap();

        Collection extensions = getExtensionHandlers("LanguageExtension", LanguageExtension.class, null, null, true);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            LanguageExtension extension = (LanguageExtension) i.next();
            String baseKey = extension.getLocale().toString().trim().toLowerCase();
            String key = baseKey;
            int idx = 0;
            while (ret.containsKey(key))
                key = baseKey + "_" + (++idx);
            ret.put(key, extension);
        }

        return ret.values();
    }

    /**
     * Returns the shell command that can be used to start the program.
     *
     * @return the shell command.
     */
    public static String getLauncher() {
        // A blank app.launcher property is treated as unset, and the platform's default start
        // script name is used instead.
        String ret = StringUtils.trimToNull(System.getProperty("app.launcher"));
        if (ret != null)
            return ret;

        return (SystemUtils.IS_OS_WINDOWS) ? "start.exe" : "start.sh";
    }

    /**
     * Returns the log directory of the program.
     *
     * @return log directory.
     */
    public static File getLogDir() {
        return getLogDir(null);
    }

    /**
     * Returns the log directory of the program including a specified sub-directory.
     *
     * @param subDir a sub-directory that should be created inside of the log directory - may be <code>null</code>
     * @return log directory with sub-directory.
     */
    public static File getLogDir(String subDir) {
        return !StringUtils.isBlank(subDir) ? getUserDir("logs" + File.separator + subDir) : getUserDir("logs");
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that should be used.
     */
    public static Collection<ManualExtension> getManualExtensions(ImmoToolProject project) {
        return getManualExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that should be used.
     */
    public static Collection<ManualExtension> getManualExtensions(String pluginId) {
        return getManualExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ManualExtension.html" target="_top">ManualExtension</a> handlers that should be used.
     */
    public static Collection<ManualExtension> getManualExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("ManualExtension", ManualExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            ManualExtension extension = (ManualExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns loaded and activated plugin connected to the plugin-descriptor.
     *
     * @param pluginId the plugin identifier.
     * @return the plugin, <code>null</code> if it is not available.
     */
    public static Plugin getPlugin(String pluginId) {
        try {
            // Availability is checked first, so an unknown id gives null instead of an exception.
            // Other failures are logged and also give null.
            Plugin ret = getPluginRegistry().isPluginDescriptorAvailable(pluginId) ? getPluginManager().getPlugin(pluginId) : null;
            return ret;
        } catch (Exception e) {
            LOGGER.warn("Can't load plugin!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Returns classloader for the plugin with a specified identifier.
     *
     * @param pluginId the identifier of the plugin.
     * @return the plugin classloader, <code>null</code> if it is not available.
     */
    public static PluginClassLoader getPluginClassLoader(String pluginId) {
        try {
            PluginDescriptor pluginDesc = getPluginDescriptor(pluginId);
            // Gives null when no descriptor is registered for the id.
            return (pluginDesc != null) ? getPluginManager().getPluginClassLoader(pluginDesc) : null;
        } catch (Exception e) {
            LOGGER.warn("Can't load plugin classloader!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Returns a plugin-descriptor with a specified identifier.
     *
     * @param pluginId the plugin identifier.
     * @return the plugin-descriptor, <code>null</code> if it is not available.
     */
    public static PluginDescriptor getPluginDescriptor(String pluginId) {
        try {
            // An unknown id gives null; failures are logged and also give null.
            PluginDescriptor ret = getPluginRegistry().isPluginDescriptorAvailable(pluginId) ? getPluginRegistry().getPluginDescriptor(pluginId) : null;
            return ret;
        } catch (Exception e) {
            LOGGER.warn("Can't load plugin descriptor!");
            LOGGER.warn("> " + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Returns a collection of all plugin-descriptors that are currently registered.
     *
     * @return all registered plugin-descriptors.
     */
    public static Collection<PluginDescriptor> getPluginDescriptors() {
        return getPluginManager().getRegistry().getPluginDescriptors();
    }

    /**
     * Returns an array of files and folders, where the plugins of the application can be located.
     *
     * @return an array of files and folders, where the plugins of the application can be located.
     */
    public static File[] getPluginDirs() {
        List dirs = new ArrayList();
        // The repositories property is a comma-separated list. Entries that are not existing
        // directories are dropped, so the result may be empty.
        for (String possibleDir : bootProperties.getProperty("org.java.plugin.boot.pluginsRepositories", "").split(",")) {
            File dir = new File(possibleDir);
            if (dir.isDirectory())
                dirs.add(dir);
        }
        return (File[]) dirs.toArray(new File[0]);
    }

    /**
     * Returns a collection of identifiers of all plugins that are registered in the plugin registry.
     *
     * @return all plugin identifiers.
     */
    public static Collection<String> getPluginIds() {
        // The TreeSet sorts the ids and removes duplicates.
        Set pluginIds = new TreeSet();
        for (PluginDescriptor plugin : getPluginDescriptors()) {
            pluginIds.add(plugin.getId());
        }
        return pluginIds;
    }

    /**
     * Returns the location of the plugin connected to the plugin-descriptor.
     *
     * @param pluginDescriptor the plugin descriptor
     * @return the plugin location, <code>null</code> if it can't be found.
     */
    public static File getPluginLocation(PluginDescriptor pluginDescriptor) {
        URL urlLocation = pluginDescriptor.getLocation();
        if (urlLocation == null)
            return null;

        // jar file
        if (urlLocation.getProtocol().equalsIgnoreCase("jar")) {
            try {
                URL url = new URL(urlLocation.getFile());
                if (!url.getProtocol().equalsIgnoreCase("file"))
                    return null;

                String[] parts = url.getFile().split("!");
                File ret = new File(URLDecoder.decode(parts[0], Charset.defaultCharset().name()));
                return ret.isFile() ? ret : null;
            } catch (Exception e) {
                LOGGER.error("Can't read file from url: " + urlLocation.toString());
                LOGGER.error("> " + e.getLocalizedMessage(), e);
                return null;
            }
        }

        // file in file-system
        else if (urlLocation.getProtocol().equals("file")) {
            File ret = new File(urlLocation.getFile());
            ret = ret.getParentFile();
            return ret.isDirectory() ? ret : null;
        }

        LOGGER.warn("Unknown plugin location-type!");
        LOGGER.warn("> url: " + urlLocation.toString());
        return null;
    }

    /**
     * Returns the central plugin manager that is associated with the application.
     *
     * @return the plugin manager.
     */
    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Returns the central plugin registry that is associated with the application.
     *
     * @return the plugin registry.
     */
    public static PluginRegistry getPluginRegistry() {
        return getPluginManager().getRegistry();
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers that should be used.
     */
    public static Collection<ProjectExtension> getProjectExtensions(ImmoToolProject project) {
        return getProjectExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers.
     *
     * @param pluginId an identifier of the plugin with the required <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers that should be used.
     */
    public static Collection<ProjectExtension> getProjectExtensions(String pluginId) {
        return getProjectExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/ProjectExtension.html" target="_top">ProjectExtension</a> handlers that should be used.
     */
    public static Collection<ProjectExtension> getProjectExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("ProjectExtension", ProjectExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            ProjectExtension extension = (ProjectExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns an icon from the resources.
     *
     * @param id   the identifier of the icon.
     * @param size the requested icon size in pixel.
     * @return the icon.
     */
    public static Icon getResourceIcon(String id, int size) {
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, size, id, ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Returns an image from the resources.
     *
     * @param id   the identifier of the image.
     * @param size the requested image size in pixel.
     * @return the image.
     */
    public static Image getResourceImage(String id, int size) {
        return ImmoToolUtils.getResourceImage(RESOURCE_PATH, size, id, ImmoToolEnvironment.class.getClassLoader());
    }

    /**
     * Returns the current application settings.
     *
     * @return the settings.
     */
    public static ImmoToolSettings getSettings() {
        return settings;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that should be used.
     */
    public static Collection<SetupExtension> getSetupExtensions(ImmoToolProject project) {
        return getSetupExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that should be used.
     */
    public static Collection<SetupExtension> getSetupExtensions(String pluginId) {
        return getSetupExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (null or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/SetupExtension.html" target="_top">SetupExtension</a> handlers that should be used.
     */
    public static Collection<SetupExtension> getSetupExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("SetupExtension", SetupExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            SetupExtension extension = (SetupExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * The directory that was used to setup the shadowing path resolver for logs, cache and application settings.
     *
     * @return the shadow dir.
     */
    public static File getShadowDir() {
        // A blank or absent shadow folder setting gives null.
        String pathString = bootProperties.getProperty("org.java.plugin.standard.ShadingPathResolver.shadowFolder");
        File path = !StringUtils.isBlank(pathString) ? new File(pathString) : null;
        return path;
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that were connected to the extension-point.
     *
     * @param project the project the extension should be used for.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that should be used.
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(ImmoToolProject project) {
        return getUpgradeExtensions(project, null);
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that were connected to the extension-point.
     *
     * @param pluginId an identifier of the plugin that is searched for <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers.
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that should be used.
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(String pluginId) {
        return getUpgradeExtensions(null, new String[]{pluginId});
    }

    /**
     * Creates a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that were connected to the extension-point.
     *
     * @param project   if specified, then the database plugin must be licensed, so the extension is usable for the provided project.
     * @param pluginIds an array of identifiers of plugins that should be handled (<code>null</code> or an empty array will handle all plugins).
     * @return a collection of <a href="com/jallalio/openestate/tool/extensions/UpgradeExtension.html" target="_top">UpgradeExtension</a> handlers that should be used.
     */
    public static Collection<UpgradeExtension> getUpgradeExtensions(ImmoToolProject project, String[] pluginIds) {
        List ret = new ArrayList();

        Collection extensions = getExtensionHandlers("UpgradeExtension", UpgradeExtension.class, project, pluginIds);
        for (Iterator i = extensions.iterator(); i.hasNext(); ) {
            UpgradeExtension extension = (UpgradeExtension) i.next();
            ret.add(extension);
        }

        return ret;
    }

    /**
     * Returns the temporary directory of the program.
     *
     * @return temporary directory.
     */
    public static File getTempDir() {
        return getTempDir(null);
    }

    /**
     * Returns the temporary directory of the program including a specified sub-directory.
     *
     * @param subDir a sub-directory that should be created inside of a temporary directory - may be <code>null</code>
     * @return temporary directory with sub-directory.
     */
    public static File getTempDir(String subDir) {
        return !StringUtils.isBlank(subDir) ? getUserDir("temp" + File.separator + subDir) : getUserDir("temp");
    }

    /**
     * Returns the user directory of the program.
     *
     * @return user directory.
     */
    public static File getUserDir() {
        return getUserDir(null);
    }

    /**
     * Returns the user directory of the program including a specified sub-directory.
     *
     * @param subDir a sub-directory that should be created inside of the user directory - may be <code>null</code>.
     * @return workspace directory with sub-directory.
     */
    public static File getUserDir(String subDir) {
        return CoreUtils.getWorkDir(subDir);
    }

    public static boolean isStatusNotificationShown(StatusNotification notification) {
        // Gives false when the application has no frame.
        AbstractFrame frame = getFrame();
        return (frame != null) && frame.isStatusNotificationShown(notification);
    }

    /**
     * Checks if a status notification window with the provided id is currently shown in the main program frame.
     *
     * @param id a identifier that that was assigned to a status notification.
     * @return <code>true</code> if it is still shown.
     */
    public static boolean isStatusNotificationShown(long id) {
        AbstractFrame frame = getFrame();
        return (frame != null) && frame.isStatusNotificationShown(id);
    }

    /**
     * Checks, if a plugin was initialized for the current project and is able to perform it's task.
     *
     * @param object an object that should be located and verified.
     * @return true if the object is available and usable.
     */
    public static boolean isUsable(Object object) {
        // Plugins are checked directly. Other objects are mapped to the plugin they belong to, and
        // objects outside any plugin count as usable. A null object is never usable.
        if (object instanceof Plugin)
            return isUsable((Plugin) object);

        if (object != null) {
            Plugin plugin = getPluginManager().getPluginFor(object);
            return (plugin == null) || isUsable(plugin);
        } else
            return false;
    }

    /**
     * Checks, if a plugin was initialized for the current project and is able to perform it's task.
     *
     * @param plugin a plugin that should be verified.
     * @return true if the provided plugin is available and usable.
     */
    public static boolean isUsable(Plugin plugin) {
        // Plugins that are not ImmoToolPlugin instances count as usable whenever they are
        // non-null.
        return (plugin instanceof ImmoToolPlugin) ? isUsable((ImmoToolPlugin) plugin) : plugin != null;
    }

    /**
     * Checks, if a plugin was initialized for the current project and is able to perform it's task.
     *
     * @param plugin a plugin that should be verified.
     * @return true if the provided plugin is available and usable.
     */
    public static boolean isUsable(ImmoToolPlugin plugin) {
        return plugin != null && plugin.isUsable();
    }

    /**
     * Checks, if a plugin is able to perform it's task.
     *
     * @param pluginId a plugin identifier that should be verified.
     * @return true if a plugin with the provided identifier is available and usable.
     */
    public static boolean isUsable(String pluginId) {
        // With an open project the project decides. Otherwise only the enabled flag in the
        // settings counts, which requires the settings to be loaded.
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        return (project != null) ? project.isPluginUsable(pluginId) : getSettings().isPluginEnabled(pluginId);
    }

    /**
     * Checks, if the current user is allowed to perform a defined action.
     *
     * @param permissionTask the permission to be checked.
     * @return if the user is allowed to perform the action.
     */
    public static boolean isUserAllowedTo(ImmoToolPermission permissionTask) {
        // Without an open project or a logged-in user, every permission is denied. The permission
        // is checked in the scope of the application plugin.
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        if (project == null)
            return false;

        DbUser currentUser = project.getUser();
        return (currentUser != null) && currentUser.isAllowedTo(APP_PLUGIN, permissionTask);
    }

    /**
     * Updates the instance of the current application.
     *
     * @param application the application to be used.
     */
    private synchronized static void setApplication(AbstractApplication application) {
        ImmoToolEnvironment.application = application;
    }

    /**
     * Assigns a new current language to the environment.
     *
     * @param language the new language
     */
    public synchronized static void setCurrentLanguage(LanguageExtension language) {
        // A null argument falls back to EN. A language with the same locale as the current one is
        // ignored, even if it is a different extension instance. Otherwise the steps are: update
        // the field, store the locale in the settings, set the JVM default locale, then set the
        // gettext default locale. The settings must be loaded. The method is synchronized so
        // concurrent switches cannot interleave these steps.
        if (language == null)
            language = new EN();

        if (currentLanguage != null && currentLanguage.getLocale().equals(language.getLocale()))
            return;

        currentLanguage = language;
        settings.setLanguage(language.getLocale().toString());
        Locale.setDefault(language.getLocale());

        I18nManager.getInstance().setDefaultLocale(language.getLocale());
    }

    /**
     * Displays a welcome / good-bye notification after a project was closed.
     */
    public static void showProjectClosedNotification() {
        StatusNotification.Info infoBox = new StatusNotification.Info(
                "<html>"
                        + "<b>" + I18N.tr("The project was closed.") + "</b><br>"
                        + I18N.tr("Good bye!")
                        + "</html>");
        showStatusNotification(infoBox);
    }

    /**
     * Displays a welcome / good-bye notification after a project was loaded.
     *
     * @param project the project.
     */
    public static void showProjectLoadedNotification(ImmoToolProject project) {
        // Texts are shortened with abbreviate: a 40-character project name becomes its first 30
        // characters plus "..." (33 in total). The texts are then XML-escaped because the label is
        // rendered as Swing HTML, where a "<" or "&" in a name would otherwise be read as markup.
        // The limits are 33 for the project name, 78 for the company, 33 for the login and 53 for
        // the person.
        String projectName = StringUtils.trimToEmpty(StringUtils.abbreviate(project.getName(), 33));
        String companyName = StringUtils.trimToEmpty(StringUtils.abbreviate(
                project.getAgent() != null ? project.getAgent().getCompany().getCompanyName() : null, 78));

        String projectLabel = I18N.tr("The project {0} was loaded.", "<b>" + StringEscapeUtils.escapeXml11(projectName) + "</b>");
        String agentLabel = I18N.tr("company") + ": " + "<b>" + StringEscapeUtils.escapeXml11(companyName) + "</b>";

        // The user line is only added for projects that are not local. A null user leaves the name
        // and login empty.
        if (project.isLocalProject()) {
            StatusNotification.Info infoBox = new StatusNotification.Info(
                    "<html>"
                            + projectLabel + "<br>"
                            + agentLabel
                            + "</html>");
            showStatusNotification(infoBox);

        } else {
            DbUser dbUser = project.getUser();
            PersonAddressImpl user = (dbUser != null) ? dbUser.loadPerson() : null;
            String userName = StringUtils.trimToEmpty(StringUtils.abbreviate((dbUser != null) ? dbUser.login : null, 33));
            String userPerson = StringUtils.trimToEmpty(StringUtils.abbreviate((user != null) ? user.writePersonFullName() : null, 53));

            String userLabel = I18N.tr("logged in as") + ": " + "<b>" + StringEscapeUtils.escapeXml11(userPerson) + " (" + StringEscapeUtils.escapeXml11(userName) + ")" + "</b>";
            StatusNotification.Info infoBox = new StatusNotification.Info(
                    "<html>"
                            + projectLabel + "<br>"
                            + agentLabel + "<br>"
                            + userLabel
                            + "</html>");
            showStatusNotification(infoBox);
        }
    }

    /**
     * All showStatusNotification variants do nothing when the application has no Swing frame.
     */
    public static void showStatusNotification(String text) {
        AbstractFrame frame = getFrame();
        if (frame != null)
            frame.showStatusNotification(text);
    }

    public static void showStatusNotification(String text, Icon icon) {
        AbstractFrame frame = getFrame();
        if (frame != null)
            frame.showStatusNotification(text, icon);
    }

    public static void showStatusNotification(JComponent content) {
        AbstractFrame frame = getFrame();
        if (frame != null)
            frame.showStatusNotification(content);
    }

    public static void showStatusNotification(JComponent content, Icon icon) {
        AbstractFrame frame = getFrame();
        if (frame != null)
            frame.showStatusNotification(content, icon);
    }

    public static void showStatusNotification(StatusNotification content) {
        AbstractFrame frame = getFrame();
        if (frame != null)
            frame.showStatusNotification(content);
    }

    public static void showUpdateNotification(final ImmoToolUpdate update, boolean showMessageOnFail) {
        // no updates found
        if (update == null || getApplicationVersion().equalsIgnoreCase(update.version)) {
            if (showMessageOnFail) {
                String updateLabel = "<b>" + StringEscapeUtils.escapeXml11(I18N.tr("No updates were found.")) + "</b>";
                JLabel label = new JLabel("<html>" + updateLabel + "</html>");
                showStatusNotification(label, ImmoToolEnvironment.getResourceIcon("reload.png", 32));
            }
            return;
        }

        // an update was found
        ImmoToolProject project = ImmoToolProject.getAppInstance();
        // Links are offered when no project is open, when the project is not remote, or when the
        // remote user is an administrator. All other users only get a hint to ask their
        // administrator.
        boolean deploy = (project == null) || !project.isRemoteProject() ||
                (project.getUser() != null && project.getUser().isAdmin);
        String updateLabel = "<b>" + StringEscapeUtils.escapeXml11(I18N.tr("A new version {0} of the program is available.", update.version)) + "</b>";
        if (!deploy)
            updateLabel += "<br>" + StringEscapeUtils.escapeXml11(I18N.tr("Please ask your administrator about further steps to update the program."));

        JPanel links = new JPanel(new BorderLayout(0, 0));
        links.setOpaque(false);
        {
            JLabel label = new JLabel("<html>" + updateLabel + "</html>");
            links.add(label, BorderLayout.NORTH);
        }
        {
            if (deploy) {
                JPanel panel = new JPanel(new GridLayout(0, 1));
                panel.setOpaque(false);

                // Each link is added only when its URL is set, so the panel may end up empty.
                if (update.downloadUrl != null) {
                    ActionLink actionLink = new ActionLink(I18N.tr("Download installation package."), new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            ImmoToolUtils.openURL(update.downloadUrl);
                        }
                    });
                    panel.add(actionLink);
                }
                if (update.releaseUrl != null) {
                    ActionLink actionLink = new ActionLink(I18N.tr("Open download website."), new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                            ImmoToolUtils.openURL(update.releaseUrl);
                        }
                    });
                    panel.add(actionLink);
                }

                links.add(panel, BorderLayout.SOUTH);
            }
        }

        showStatusNotification(links, ImmoToolEnvironment.getResourceIcon("reload.png", 32));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doStart() {
        // Logs the runtime environment and creates the working directories. Creation failures are
        // only logged, so startup continues. The work directory is created before the projects
        // directory inside it.
        Locale locale = Locale.getDefault();
        TimeZone timezone = TimeZone.getDefault();
        Charset charset = Charset.defaultCharset();
        File logsDir = getLogDir();
        File cacheDir = getCacheDir();
        File workDir = getUserDir();
        File tempDir = getTempDir();
        File projectsDir = getDefaultProjectsDir();

        LOGGER.info(LINE);
        LOGGER.info("System Information");
        LOGGER.info(LINE);
        LOGGER.info("app       : " + getApplicationTitle() + " " + getApplicationVersion());
        LOGGER.info("java      : " + CoreUtils.JAVA_VERSION + " (" + CoreUtils.JAVA_RUNTIME_NAME + ")");
        LOGGER.info("system    : " + CoreUtils.OS_NAME + " " + CoreUtils.OS_VERSION + " (" + CoreUtils.OS_ARCH + ")");
        LOGGER.info("language  : " + locale.getDisplayName() + " / " + locale.toString());
        LOGGER.info("timezone  : " + timezone.getDisplayName() + " / " + timezone.getID());
        LOGGER.info("charset   : " + charset.name());
        LOGGER.info("user      : " + CoreUtils.USER_NAME);
        LOGGER.info("base dir  : " + CoreUtils.USER_DIR);
        LOGGER.info("work dir  : " + workDir.getAbsolutePath());
        if (!workDir.exists() && !workDir.mkdirs()) {
            LOGGER.warn("Can't create work directory: " + workDir.getAbsolutePath());
        }
        if (!projectsDir.exists() && !projectsDir.mkdirs()) {
            LOGGER.warn("Can't create projects directory: " + projectsDir.getAbsolutePath());
        }
        LOGGER.info("logs dir  : " + logsDir.getAbsolutePath());
        if (!logsDir.exists() && !logsDir.mkdirs()) {
            LOGGER.warn("Can't create logs directory: " + logsDir.getAbsolutePath());
        }
        LOGGER.info("cache dir : " + cacheDir.getAbsolutePath());
        // The geo cache is deleted on every start when the cache directory already exists. A newly
        // created cache directory has nothing to delete.
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
                LOGGER.warn("Can't create cache directory: " + cacheDir.getAbsolutePath());
            }
        } else {
            // remove an existing geo cache
            File geoDir = getCacheDir("geo");
            if (geoDir.isDirectory()) {
                FileUtils.deleteQuietly(geoDir);
            }
        }
        LOGGER.info("temp dir  : " + tempDir.getAbsolutePath());
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            LOGGER.warn("Can't create temp directory: " + tempDir.getAbsolutePath());
        }

        LOGGER.info(LINE);
        LOGGER.info("Initialize addons...");
        LOGGER.info(LINE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doStop() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected synchronized Application initApplication(ExtendedProperties args, String[] extraArgs) throws Exception {
        // Only the first extra argument names the application, and a blank one counts as none. The
        // arguments after it go to that application's command-line parser below.
        String applicationName = (!ArrayUtils.isEmpty(extraArgs)) ? StringUtils.trimToNull(extraArgs[0]) : null;
        // Cleared first so that a previously set application is not kept when no name matches.
        setApplication(null);
        extraOptions:
        {
            // Every extra argument is scanned, including the application name, after stripping any
            // number of leading dashes. So "jdbcLogging", "-jdbcLogging" and "--jdbcLogging" all
            // switch it on. The log4jdbc properties are set here, before plugins are activated and
            // the application is initialised. The labelled break stops at the first match.
            for (String arg : extraArgs) {
                while (arg.startsWith("-")) {
                    arg = arg.substring(1);
                }
                if (arg.equals("jdbcLogging")) {
                    System.setProperty("log4jdbc", "true");
                    System.setProperty("log4jdbc.auto.load.popular.drivers", "false");
                    System.setProperty("log4jdbc.drivers", "org.hsqldb.jdbc.JDBCDriver");
                    System.setProperty("log4jdbc.spylogdelegator.name", "net.sf.log4jdbc.log.slf4j.Slf4jSpyLogDelegator");
                    break extraOptions;
                }
            }
        }

        // Settings must be loaded before the extension lookups below, because getBootExtensions
        // (all false) and setCurrentLanguage both read them. The hash is taken now so that changes
        // made during startup can be detected and saved at the end. The language stored by
        // setCurrentLanguage is one such change.
        settings = ImmoToolSettings.load();
        int settingsHashBefore = settings.hashCode();

        // detect plugin managers and initialize plugins
        pluginManager = getManager();
        try {
            for (PluginDescriptor pluginDescriptor : getPluginDescriptors()) {
                // Bad plugins and the application plugin itself are skipped, and only
                // ImmoToolPlugin instances are activated. Unlicensed plugins are still activated
                // and only reported in the log.
                if (getPluginManager().isBadPlugin(pluginDescriptor)) {
                    LOGGER.warn("Bad plugin: " + pluginDescriptor.getId());
                    continue;
                }
                if (APP_PLUGIN.equals(pluginDescriptor.getId())) {
                    continue;
                }

                Plugin plugin = getPlugin(pluginDescriptor.getId());
                if (plugin == null) {
                    LOGGER.warn("Can't find plugin: " + pluginDescriptor.getId());
                    continue;
                }
                if (!(plugin instanceof ImmoToolPlugin)) {
                    LOGGER.warn("Unsupported plugin: " + pluginDescriptor.getId());
                    continue;
                }

                ImmoToolPlugin toolPlugin = (ImmoToolPlugin) plugin;
                getPluginManager().activatePlugin(pluginDescriptor.getId());

                if (!toolPlugin.isLicensed()) {
                    LOGGER.info(">> Plugin is not licensed yet!");
                    LOGGER.info(">> Maybe it is not completely usable, until you finished the license process.");
                }
            }
        } catch (Exception ex) {
            // Any failure while processing plugins is logged and rethrown, which aborts the start
            // of the application.
            LOGGER.error("Can't load plugins!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw ex;
        }

        // set current language
        LanguageExtension currentLang = settings.getLanguageExtension();
        // The lookup order is: the language stored in the settings, then the full default locale
        // such as "de_DE", then its language part such as "de". If nothing matches,
        // currentLanguage stays null, because setCurrentLanguage and its EN fallback are never
        // called.
        if (currentLang == null) {
            Locale locale = Locale.getDefault();
            String[] localeNames = new String[]{locale.toString(), locale.getLanguage()};
            for (String localeName : localeNames) {
                currentLang = getLanguageExtension(localeName);
                if (currentLang != null)
                    break;
            }
        }
        if (currentLang != null) {
            setCurrentLanguage(currentLang);
        }

        // find available applications
        Map<String, AbstractApplication> applications = new TreeMap();
        Collection<BootExtension> bootExtensions = getBootExtensions();
        for (BootExtension bootExtension : bootExtensions) {
            AbstractApplication[] bootApps = bootExtension.getApplications();
            if (ArrayUtils.isEmpty(bootApps))
                continue;

            for (AbstractApplication bootApp : bootApps) {
                String appName = bootApp.getName();
                int idx = 0;
                while (applications.containsKey(appName))
                    appName = bootApp.getName() + "_" + (++idx);

                applications.put(appName, bootApp);
                if (applicationName != null && applicationName.equalsIgnoreCase(appName))
                    setApplication(bootApp);
            }
        }

        // write help for application selection
        HelpFormatter formatter = new HelpFormatter();
        String line = StringUtils.repeat("-", formatter.getWidth());
        String launcher = getLauncher();
        Options options = new Options();
        options.addOption("help", false, "Print help message for all available applications.");
        // Help is printed and the JVM exits in three cases: no application matched, no extra
        // arguments were given, or the first argument is "-help" in any case. Only that explicit
        // "-help" exits with 0; every other case exits with 1. A first argument of "--help" is
        // reported as an invalid application. Runtime.exit does not return, so the code after this
        // block can rely on application being set.
        if (application == null || ArrayUtils.isEmpty(extraArgs) || "-help".equalsIgnoreCase(applicationName)) {
            if (applicationName == null) {
                System.out.println(line);
                System.out.println("ERROR: No application was selected!");
            } else if (application == null && !"-help".equalsIgnoreCase(applicationName)) {
                System.out.println(line);
                System.out.println("ERROR: An invalid application was selected: " + applicationName);
            }

            System.out.println(line);
            formatter.printHelp(launcher, null, options, null, true);

            for (AbstractApplication app : applications.values()) {
                Options appOptions = app.getCommandLineOptions();
                if (appOptions == null)
                    appOptions = new Options();
                System.out.println();
                System.out.println(app.getName());
                formatter.printHelp(launcher + " " + app.getName(), null, appOptions, null, true);
            }

            System.out.println(line);
            Runtime.getRuntime().exit(!ArrayUtils.isEmpty(extraArgs) && "-help".equalsIgnoreCase(applicationName) ? 0 : 1);
        }

        // initialize application
        CommandLine appCommands = null;
        Options appOptions = application.getCommandLineOptions();
        if (appOptions == null)
            appOptions = new Options();
        try {
            CommandLineParser parser = new DefaultParser();
            // The application name is dropped from the arguments. With a single extra argument,
            // the application parses an empty array.
            String[] commandArgs = (extraArgs.length > 1) ? (String[]) ArrayUtils.subarray(extraArgs, 1, extraArgs.length) : new String[0];
            appCommands = parser.parse(appOptions, commandArgs);
        } catch (ParseException ex) {
            System.out.println(line);
            System.out.println("ERROR: Can't parse the command line!");
            System.out.println(ex.getLocalizedMessage());
        }
        // A parse error leaves appCommands null; the application's help is then printed and the
        // exit code is 1. A given help option exits with 0. hasOption is simply false when the
        // application defines no such option.
        if (appCommands == null || appCommands.hasOption("help")) {
            // The application name is appended unless the launcher already starts with it
            // (case-insensitive). For example, "start.sh" with application "Foo" gives "start.sh
            // Foo".
            String linePrefix = !launcher.toLowerCase().startsWith(application.getName().toLowerCase()) ? launcher + " " + application.getName() : launcher;

            System.out.println(line);
            System.out.println(application.getName());
            formatter.printHelp(linePrefix, null, appOptions, line, true);

            Runtime.getRuntime().exit((appCommands == null) ? 1 : 0);
        }

        application.init(appCommands);

        // Boot properties start from the system properties, so jpf.boot.config can be passed with
        // -D. The file named there is then loaded into the same object. bootProperties is null
        // until this line, so getPluginDirs and getShadowDir depend on startup having reached this
        // point. A file that is absent or unreadable is only logged.
        bootProperties = new ExtendedProperties(System.getProperties());
        String bootPropertiesPath = StringUtils.trimToNull(bootProperties.getProperty("jpf.boot.config"));
        if (bootPropertiesPath == null) {
            LOGGER.warn("No boot properties were specified!");
        } else {
            File bootPropertiesFile = new File(bootPropertiesPath);
            if (!bootPropertiesFile.isFile()) {
                LOGGER.warn("Can't find boot properties at " + bootPropertiesFile.getAbsolutePath());
            } else {
                try (InputStream stream = new FileInputStream(bootPropertiesFile)) {
                    bootProperties.load(stream);
                } catch (Exception e) {
                    LOGGER.error("Can't load boot.properties!");
                    LOGGER.error("> " + e.getLocalizedMessage(), e);
                }
            }
        }

        // save updated program settings
        int settingsHashAfter = settings.hashCode();
        // Settings are written only if the hash changed, so an unchanged configuration is not
        // rewritten on every start. This relies on ImmoToolSettings.hashCode covering the stored
        // values. A write failure is logged and startup continues.
        if (settingsHashBefore != settingsHashAfter) {
            try {
                settings.write();
            } catch (Exception ex) {
                LOGGER.warn("Can't save application settings!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        return application;
    }

    /**
     * An action that shows the about dialog of an application frame.
     */
    public final static class AboutDialogAction extends AbstractI18nAction {

        /**
         * Initializes the action.
         */
        public AboutDialogAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("info.png", 16));
            updateLocalization();
        }

        /**
         * Displays the about dialog.
         *
         * @param e an event.
         */
        public void actionPerformed(ActionEvent e) {
            ImmoToolAboutDialog.showDialog(ImmoToolEnvironment.getFrame());
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName(I18N.tr("About \u2026"));
            setShortDescription(I18N.tr("Show further information about this program."));
        }
    }

    /**
     * An action that shows the <a href="com/jallalio/openestate/tool/utils/SSLTrustManagerDialog.html" target="_top">truststore dialog</a> of an application frame.
     */
    public final static class CertificateDialogAction extends AbstractI18nAction {

        /**
         * Initializes the action.
         */
        public CertificateDialogAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("certificate.png", 16));
            updateLocalization();
        }

        /**
         * Displays the <a href="com/jallalio/openestate/tool/utils/SSLTrustManagerDialog.html" target="_top">truststore dialog</a>.
         *
         * @param e an event.
         */
        public void actionPerformed(ActionEvent e) {
            KeyStore modifiedTruststore;
            try {
                // A null result means there is nothing to save, so the store file is left
                // untouched. Loading errors and saving errors are reported in separate dialogs.
                modifiedTruststore = SSLTrustManagerDialog.showDialog(TRUSTSTORE, ImmoToolEnvironment.getFrame());
                if (modifiedTruststore == null)
                    return;
            } catch (Exception ex) {
                LOGGER.error("Can't load truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't load certificates!"), ex, ImmoToolEnvironment.getFrame());
                return;
            }

            try {
                // Writes to TRUSTSTORE_FILE with TRUSTSTORE_PASSWORD as they currently stand.
                SSLUtils.saveKeyStore(modifiedTruststore, TRUSTSTORE_FILE, TRUSTSTORE_PASSWORD);
            } catch (Exception ex) {
                LOGGER.error("Can't save truststore!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't save certificates!"), ex, ImmoToolEnvironment.getFrame());
            }
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("certificates")));
            setShortDescription(I18N.tr("Show a dialog to manage trustworthy certificates."));
        }
    }

    /**
     * An action that opens the users manual.
     */
    public final static class HelpDialogAction extends AbstractI18nAction {

        private final String helpKey;

        /**
         * Initializes the action.
         */
        public HelpDialogAction() {
            this(null);
        }

        /**
         * Initializes the action.
         *
         * @param helpKey an identifier referring to a dedicated manual, may be <code>null</code>
         */
        public HelpDialogAction(String helpKey) {
            super();
            this.helpKey = helpKey;
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("help.png", 16));
            updateLocalization();
        }

        /**
         * Opens the users manual.
         *
         * @param e an event.
         */
        public void actionPerformed(ActionEvent e) {
            // A blank key is passed as null.
            ImmoToolAppUtils.showManual(StringUtils.trimToNull(helpKey), ImmoToolEnvironment.getFrame());
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName((helpKey != null) ? StringUtils.capitalize(I18N.tr("help")) : StringUtils.capitalize(I18N.tr("manual")));
            setShortDescription(I18N.tr("Open the users manual with further information."));
        }
    }

    /**
     * An action that shows the <a href="com/jallalio/openestate/tool/utils/MemoryMonitorDialog.html" target="_top">memory monitor dialog</a> of an application frame.
     */
    public final static class MemoryDialogAction extends AbstractI18nAction {

        /**
         * Initializes the action.
         */
        public MemoryDialogAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("memory.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            MemoryMonitorDialog dialog = new MemoryMonitorDialog(ImmoToolEnvironment.getFrame(), false);
            dialog.start();
            dialog.setVisible(true);
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("memory usage")));
            setShortDescription(I18N.tr("Show information about current memory usage."));
        }
    }

    /**
     * An action that switches the current application language.
     */
    public final static class SwitchLanguageAction extends AbstractI18nAction {

        private final LanguageExtension language;

        /**
         * Initializes the action.
         *
         * @param language the application language, the action will switch to.
         */
        public SwitchLanguageAction(LanguageExtension language) {
            super();
            this.language = language;
            // The language must be non-null, because its flag image is read right away.
            setSmallIcon(new ImageIcon(this.language.getLanguageFlagImage()));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent e) {
            ImmoToolEnvironment.setCurrentLanguage(language);
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            Locale locale = language.getLocale();
            // Shows the language name in its own locale and in the current default locale, for
            // example "Deutsch / German" while English is the default.
            setName(locale.getDisplayName(locale) + " / " + locale.getDisplayName());
            setShortDescription(I18N.tr("Switch to {0} language.", locale.getDisplayName()));
        }
    }

    /**
     * An action that looks for application updates.
     */
    public final static class UpdateAction extends AbstractI18nAction {

        /**
         * Initializes the action.
         */
        public UpdateAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("reload.png", 16));
            updateLocalization();
        }

        /**
         * {@inheritDoc}
         */
        public void actionPerformed(ActionEvent e) {
            ImmoToolUtils.executeTask(new ImmoToolUpdateTask(true) {

                @Override
                protected void failed(Throwable throwable) {
                    // The inherited failure handling runs first, then the error dialog is shown on
                    // the frame, which may be null.
                    super.failed(throwable);
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't look for updates!"), throwable, ImmoToolEnvironment.getFrame());
                }
            });
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("updates")));
            setShortDescription(I18N.tr("Look for application updates."));
        }
    }

    /**
     * An action that closes the current application.
     */
    public final static class QuitAction extends AbstractI18nAction {

        /**
         * Initializes the action.
         */
        public QuitAction() {
            super();
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("exit.png", 16));
            updateLocalization();
        }

        public void actionPerformed(ActionEvent e) {
            // Requires an application to be set.
            ImmoToolEnvironment.getApplication().exit();
        }

        /**
         * Updates the localized texts of the action.
         */
        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("quit")));
            setShortDescription(I18N.tr("Quit application."));
        }
    }
}
