package com.jallalio.openestate.tool;

import javax.help.HelpSetException;
import javax.help.HelpSet;
import com.jallalio.openestate.tool.extensions.LanguageExtension;
import com.jallalio.openestate.tool.utils.ssl.SSLUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.apache.commons.io.output.TeeOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The application with the main frame of the program. Its {@link #main(String[])}
 * starts the program.
 */
public class ImmoToolApp extends AbstractSwingApplication {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolApp.class);

    /**
     * Command line option, that disables the update check.
     */
    public static final String OPTION_NO_UPDATE = "noupdate";

    /**
     * The running application.
     */
    private static ImmoToolApp instance = null;

    /**
     * The main frame of the application.
     */
    private ImmoToolFrame frame = null;

    /**
     * {@code true} if the update check is disabled.
     */
    private boolean updateDisabled = false;

    /**
     * Start the program.
     *
     * @param args command line arguments
     */
    public static void main(String[] args) {
        // The SSH library (SFTP of the agency's exports) registers a file system, that the JDK
        // creates at the first file system lookup; it runs on the JDK's security providers, as the
        // BouncyCastle jars of the class path (iText's and a newer one) clash.
        if (System.getProperty("org.apache.sshd.security.provider.BC.enabled") == null)
            System.setProperty("org.apache.sshd.security.provider.BC.enabled", "false");
        // Any failure while starting is logged and ends the JVM with exit status 1.
        try {
            start(args);
        } catch (Exception ex) {
            LOGGER.error("Can't start the application!", ex);
            System.exit(1);
        }
    }

    /**
     * Start the program and show its main frame.
     *
     * @param args command line arguments
     * @return the started application
     * @throws Exception if the program can't be started
     */
    public static synchronized ImmoToolApp start(String[] args) throws Exception {
        // Synchronized, so parallel calls run one after another; each call still creates a new
        // application and replaces the running instance.
        LOGGER.info("Start {} {} (Java {}, {})", ImmoToolEnvironment.getApplicationTitle(),
                ImmoToolEnvironment.getApplicationVersion(), System.getProperty("java.version"), System.getProperty("os.name"));

        // create the user directories
        for (String dir : new String[]{"projects", "logs", "cache", "temp", "plugins"}) {
            final File d = ImmoToolEnvironment.getUserDir(dir);
            // An existing folder is kept as it is. If the path exists but is not a folder, or
            // can't be created, the start is aborted with an IOException.
            if (!d.isDirectory() && !d.mkdirs()) {
                throw new IOException("Can't create directory: " + d.getAbsolutePath());
            }
        }
        // the log is also kept in the log folder, where the protocols tab shows it
        System.setErr(new PrintStream(new TeeOutputStream(System.err,
                new FileOutputStream(new File(ImmoToolEnvironment.getLogDir(), "system.log"))), true));

        // the settings are needed before the language is set
        final ImmoToolSettings settings = ImmoToolSettings.load();
        // The settings are registered globally here, and exit() later saves them again through
        // ImmoToolEnvironment.getSettings().
        ImmoToolEnvironment.setSettings(settings);

        // load the truststore
        ImmoToolEnvironment.TRUSTSTORE_FILE = ImmoToolEnvironment.getUserDir("truststore.jks");
        ImmoToolEnvironment.TRUSTSTORE_PASSWORD = ImmoToolEnvironment.APP_PLUGIN.toCharArray();
        // A missing or unreadable truststore only logs a warning and the start goes on. TRUSTSTORE
        // then keeps whatever value it had before.
        try {
            ImmoToolEnvironment.TRUSTSTORE = SSLUtils.loadKeyStore(
                    ImmoToolEnvironment.TRUSTSTORE_FILE, ImmoToolEnvironment.TRUSTSTORE_PASSWORD);
        } catch (Exception ex) {
            LOGGER.warn("Can't load truststore from '{}'!", ImmoToolEnvironment.TRUSTSTORE_FILE, ex);
        }

        // load the plugins and start those, that are enabled in the settings
        final ImmoToolPluginManager pluginManager = new ImmoToolPluginManager(Arrays.asList(
                ImmoToolEnvironment.getBaseDir("plugins").toPath(),
                ImmoToolEnvironment.getLocalPluginsDir().toPath()));
        pluginManager.loadPlugins();
        ImmoToolEnvironment.setPluginManager(pluginManager);
        // Only on a first start without an addon list is every found plugin id enabled. An
        // existing list, even an empty one, is kept, so removed plugins stay disabled.
        if (settings.getAddons() == null) {
            settings.setAddons(ImmoToolEnvironment.getPluginIds().toArray(new String[0]));
        }
        ImmoToolEnvironment.reloadPlugins();

        // set the language
        ImmoToolEnvironment.setCurrentLanguage(findLanguage(settings.getLanguage()));

        // show the application
        final ImmoToolApp app = new ImmoToolApp();
        // The options are parsed before the instance is registered, so an unknown option aborts
        // the start without setting instance.
        final CommandLine commandLine = new DefaultParser().parse(app.getCommandLineOptions(), args);
        // getInstance() already returns this application while init() builds the frame.
        // getAppFrame() still returns null until the frame exists.
        instance = app;
        ImmoToolEnvironment.setApplication(app);
        app.init(commandLine);
        // Written after init(), so defaults added during the start, like the addon list, are
        // stored.
        settings.write();
        return app;
    }

    /**
     * Find the language for the program messages.
     *
     * @param name locale name of the language from the settings, or {@code null}
     *             to find the language of the system
     * @return the language, or {@code null} if no language matches
     */
    private static LanguageExtension findLanguage(String name) {
        // The first matching extension wins. A setting like "de_de" matches the locale "de_DE",
        // ignoring case. Without a setting, only the language part is compared, so a system locale
        // de_AT matches a de_DE extension.
        for (LanguageExtension language : ImmoToolEnvironment.getExtensions(LanguageExtension.class)) {
            final Locale locale = language.getLocale();
            if ((name != null) ? name.equalsIgnoreCase(locale.toString())
                    : Locale.getDefault().getLanguage().equals(locale.getLanguage())) {
                return language;
            }
        }
        // The caller then passes null to setCurrentLanguage().
        return null;
    }

    /**
     * Get the running application.
     *
     * @return the running application, or {@code null} if it was not started yet
     */
    public static ImmoToolApp getInstance() {
        return instance;
    }

    /**
     * Get the running application (the form older callers use).
     *
     * @return the running application, or {@code null} if it was not started yet
     */
    public static ImmoToolApp getApplication() {
        return instance;
    }

    /**
     * Get the title of the application (the form older callers use).
     *
     * @return title
     */
    public static String getApplicationTitle() {
        return ImmoToolEnvironment.getApplicationTitle();
    }

    /**
     * Get the version of the application (the form older callers use).
     *
     * @return version
     */
    public static String getApplicationVersion() {
        return ImmoToolEnvironment.getApplicationVersion();
    }

    /**
     * Get the API version of the application (the form older callers use).
     *
     * @return API version
     */
    public static int getApplicationApiVersion() {
        return ImmoToolEnvironment.getApplicationApiVersion().intValue();
    }

    /**
     * Get the main frame of the running application.
     *
     * @return the main frame, or {@code null} if it is not shown
     */
    public static ImmoToolFrame getAppFrame() {
        // Returns null before start() has registered an application.
        return (instance != null) ? instance.getFrame() : null;
    }

    /**
     * The order is: save the settings, close the project, stop the plugins, and dispose the frame
     * last. Failures in the first two steps are only logged, so the later steps still run.
     */
    @Override
    public void exit() {
        LOGGER.info("Quit {}", getName());
        try {
            ImmoToolEnvironment.getSettings().write();
        } catch (IOException ex) {
            LOGGER.error("Can't save the settings!", ex);
        }
        if (ImmoToolProject.getAppInstance() != null) {
            try {
                ImmoToolProject.getAppInstance().close();
            } catch (ImmoToolException ex) {
                LOGGER.error("Can't close the project!", ex);
            }
        }
        ImmoToolEnvironment.getPluginManager().stopPlugins();
        // Disposal is queued on the event dispatch thread, where Swing components belong.
        SwingUtilities.invokeLater(() -> ImmoToolUtils.disposeRecursively(frame));
    }

    @Override
    public Options getCommandLineOptions() {
        return new Options().addOption(OPTION_NO_UPDATE, "don't look for application updates");
    }

    @Override
    public ImmoToolFrame getFrame() {
        return frame;
    }

    /**
     * Get the main frame (the form older callers use).
     *
     * @return the main frame, or {@code null} if it is not shown
     */
    public ImmoToolFrame getMainFrame() {
        return frame;
    }

    /**
     * Get the opened project (the form older callers use).
     *
     * @return the opened project, or {@code null} if no project is open
     */
    public ImmoToolProject getProject() {
        return ImmoToolProject.getAppInstance();
    }

    @Override
    public String getName() {
        return ImmoToolEnvironment.getApplicationTitle();
    }

    @Override
    public void init(CommandLine commandLine) throws Exception {
        updateDisabled = commandLine.hasOption(OPTION_NO_UPDATE);
        // Blocks until the frame is visible, so the update task starts only after the frame
        // exists. invokeAndWait throws if it is called on the event dispatch thread itself.
        SwingUtilities.invokeAndWait(() -> {
            frame = new ImmoToolFrame();
            frame.setVisible(true);
        });
        // The update check runs only when it is not disabled and an update URL is known.
        if (!updateDisabled && ImmoToolUpdateTask.getUpdateUrl() != null) {
            executeTask(new ImmoToolUpdateTask(false));
        }
    }

    /**
     * Determine, if the update check is disabled.
     *
     * @return {@code true} if the update check is disabled
     */
    public boolean isUpdateDisabled() {
        return updateDisabled;
    }

    /**
     * Get the XML database of the opened project (the form older callers use).
     *
     * @return the XML database, or {@code null} if no project is open or its database can't be opened
     */
    public ImmoToolDb getDatabase() {
        final ImmoToolProject project = getProject();
        if (project == null) {
            return null;
        }
        try {
            return project.getDatabase();
        } catch (ImmoToolException ex) {
            LOGGER.error("Can't open the XML database of the project!", ex);
            return null;
        }
    }

    /**
     * Folder of the log files (the form older callers use).
     */
    public static final String APP_LOG_DIR = ImmoToolEnvironment.getUserDir("logs").getPath();

    /**
     * The help set of the program.
     */
    private HelpSet helpSet = null;

    /**
     * Get the help set of the program with the help sets of its plugins (the form older callers use).
     *
     * @return help set
     */
    public synchronized HelpSet getHelpSet() {
        // Built once and cached, including the help sets of the plugins known at that moment. On a
        // load failure, an empty help set is returned and helpSet stays null, so the next call
        // tries again.
        if (helpSet == null) {
            try {
                helpSet = new HelpSet(ImmoToolApp.class.getClassLoader(),
                        ImmoToolApp.class.getResource("/com/jallalio/openestate/tool/resources/help/help.hs"));
            } catch (HelpSetException ex) {
                LOGGER.error("Can't load the help set!", ex);
                return new HelpSet();
            }
            for (String name : ImmoToolUtils.getPluginNames()) {
                final HelpSet pluginHelpSet = ImmoToolUtils.getPlugin(name).createHelpSet();
                // Plugins without a help set return null and are skipped.
                if (pluginHelpSet != null) {
                    helpSet.add(pluginHelpSet);
                }
            }
        }
        return helpSet;
    }
}
