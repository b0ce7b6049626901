/*
 * Unpacks an upgrade archive into a new temporary directory and then imports its contents into the
 * database and the global settings. The static factory extracts the zip, and execute uses the
 * extracted tree through the path getters, which all resolve against the shared work directory.
 * Execute loads the database user, installs the upgrade handler, imports the agent profile and
 * logo, and reads app.xml and project.xml. It then makes two passes over the loaded upgrade
 * extensions, calling upgrade first and upgradeFinished second, and writes the global settings
 * between the passes. Failures in the profile, logo, single extensions or settings write only
 * produce warnings, while a missing user or unreadable settings files abort the run; the handler
 * is uninstalled in every case.
 */
package com.jallalio.openestate.tool.utils;

import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.ImmoToolAgent;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolSettings;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbPluginHandler;
import com.jallalio.openestate.tool.db.DbUpgradeHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.UpgradeExtension;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.DocumentException;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Import data from an upgrade archive.
 */
public final class Upgrade {

    private static final Logger LOGGER = LoggerFactory.getLogger(Upgrade.class);
    private static final I18n I18N = I18nFactory.getI18n(Upgrade.class);
    /**
     * Root of the extracted archive, fixed at construction; Agent.xml, AgentLogo.png, app.xml,
     * project.xml and the per-plugin directories are all looked up directly below it.
     */
    private final File workDir;

    private Upgrade(File workDir) {
        this.workDir = workDir;
    }

    /**
     * Create Upgrade from an upgrade archive.
     *
     * @param file the upgrade archive
     * @return created Upgrade
     * @throws IOException if the upgrade wasn't created
     */
    public static Upgrade create(File file)
            throws IOException {
        // Declared outside the try so both catch blocks can pass it to deleteQuietly, which
        // accepts null and suppresses deletion errors.
        File workDir = null;
        try {
            // The name is the temp directory plus "ImmoTool_upgrade_" plus the current millisecond
            // count, e.g. a count of 1234 gives ".../ImmoTool_upgrade_1234".
            workDir = new File(SystemUtils.getJavaIoTmpDir().getAbsolutePath()
                    + File.separator + "ImmoTool_upgrade_" + System.currentTimeMillis());
            // An existing directory of that name is reused instead of failing; mkdir creates only
            // the last level, so the system temp directory must already exist.
            if (!workDir.exists() && !workDir.mkdir()) {
                throw new IOException("Can't create directory: " + workDir.getAbsolutePath());
            }
            ImmoToolUtils.unzip(file, workDir);
        } catch (IOException ioe) {
            // Removes any partly extracted files before rethrowing the IOException unchanged.
            FileUtils.deleteQuietly(workDir);
            throw ioe;
        } catch (Exception e) {
            // Any other failure from unzipping is also cleaned up and then wrapped, so callers
            // only have to handle IOException.
            FileUtils.deleteQuietly(workDir);
            throw new IOException("Can't load upgrade archive!", e);
        }
        return new Upgrade(workDir);
    }

    /**
     * Execute the upgrade.
     *
     * @param driver    the database connection driver
     * @param extension database extension to use during upgrade
     * @param settings  the global application settings
     * @param callback  the progress callback
     * @throws SQLException if an error occurred during the upgrade
     * @throws IOException  if an error occurred during the upgrade
     */
    public void execute(AbstractDbDriver driver, DbExtension extension, ImmoToolSettings settings,
                        ImmoToolTask.Callback callback)
            throws SQLException, IOException {
        // This overload owns the connection it opens; it stays null if getConnection throws, and
        // closeQuietly in the finally block then receives null.
        Connection connection = null;
        try {
            connection = driver.getConnection();
            // All upgrade work happens in the connection-based overload; the connection is closed
            // only after it returns or throws.
            execute(connection, driver, extension, settings, callback);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Execute the upgrade.
     *
     * @param connection the active database connection
     * @param driver     the database connection driver
     * @param extension  database extension to use during upgrade
     * @param settings   the global application settings
     * @param callback   the progress callback
     * @throws SQLException if an error occurred during the upgrade
     * @throws IOException  if an error occurred during the upgrade
     */
    public void execute(Connection connection, AbstractDbDriver driver, DbExtension extension,
                        ImmoToolSettings settings, ImmoToolTask.Callback callback)
            throws SQLException, IOException {
        LOGGER.info("UPGRADE STARTED");
        // Start time for the duration logged in the finally block.
        final long startTime = System.currentTimeMillis();
        //
        final DbPluginHandler pluginHandler = extension.getPluginHandler();
        final DbUserHandler userHandler = extension.getUserHandler();
        final DbUpgradeHandler upgradeHandler = extension.getUpgradeHandler();
        //
        try {

            // load current user
            DbUser user = userHandler.getUser(connection, driver.getUser());
            // The user is passed to every extension's upgrade and upgradeFinished call, so the run
            // cannot continue without it.
            if (user == null) {
                throw new IOException("Can't find db-user: " + driver.getUser() + "!");
            }

            // configured plugins
            setMessage("Lookup plugins...", callback);
            // Copied into a list so the two extension passes can test required plugin ids with
            // contains.
            List<String> pluginNames = new ArrayList<>(Arrays.asList(
                    pluginHandler.getPluginNames(connection, null)));

            // prepare upgrade
            setMessage("Prepare upgrade...", callback);
            // Installed before any data is written and always paired with the uninstall in the
            // finally block below.
            upgradeHandler.install(connection);
            //
            try {

                // agent
                ImmoToolAgent agent = getAgent();
                // getAgent returns null when the archive has no Agent.xml, so the profile step is
                // skipped instead of failing; parse or save errors are caught below and only
                // reported.
                if (agent != null) {
                    setMessage("Upgrading company profile...", callback);
                    ImmoToolAgent.saveAgent(connection, extension, agent);
                }

            } catch (Exception e) {
                LOGGER.warn("Can't import company profile!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                setMessage("WARNING: Can't import company profile!", callback);
                setMessage("> " + e.getLocalizedMessage(), callback);
            }

            try {

                // agent logo
                File agentLogo = getAgentLogo();
                // getAgentLogo always returns a File object whether or not the file exists, so
                // isFile decides whether a logo is imported.
                if (agentLogo != null && agentLogo.isFile()) {
                    setMessage("Upgrading company logo...", callback);
                    ImmoToolAgent.saveLogo(connection, extension, agentLogo);
                }

            } catch (Exception e) {
                LOGGER.warn("Can't import company logo!");
                LOGGER.warn("> " + e.getLocalizedMessage(), e);
                setMessage("WARNING: Can't import company logo!", callback);
                setMessage("> " + e.getLocalizedMessage(), callback);
            }

            // application settings
            Properties settingsApp = new Properties();
            // app.xml must be present and in the XML properties format; the progress message is
            // sent only after the stream opens, so a missing file reports just the error lines
            // before the upgrade aborts.
            try (InputStream in = new FileInputStream(new File(getWorkDir().getAbsolutePath()
                    + File.separator + "app.xml"))) {
                setMessage("Load application settings...", callback);
                settingsApp.loadFromXML(in);
            } catch (IOException ioe) {
                setMessage("ERROR: Can't load application settings!", callback);
                setMessage("> " + ioe.getLocalizedMessage(), callback);
                throw new IOException("Can't load application settings!", ioe);
            }

            // project settings
            Properties settingsProject = new Properties();
            // Project settings are loaded the same way and handed to every extension's upgrade
            // call.
            try (InputStream in = new FileInputStream(new File(getWorkDir().getAbsolutePath()
                    + File.separator + "project.xml"))) {
                setMessage("Load project settings...", callback);
                settingsProject.loadFromXML(in);
            } catch (IOException ioe) {
                setMessage("ERROR: Can't load project settings!", callback);
                setMessage("> " + ioe.getLocalizedMessage(), callback);
                throw new IOException("Can't load project settings!", ioe);
            }

            // load upgrade extensions
            for (UpgradeExtension upgradeExtension : UpgradeExtension.load()) {

                // available plugins
                String[] pluginIds = upgradeExtension.getRequiredPluginIds();
                // A null array means no requirements. Otherwise every id must be in pluginNames,
                // e.g. required ids {"a","b"} with configured names ["a"] stop at "b" and skip the
                // extension.
                if (pluginIds != null) {
                    boolean isAvailable = true;
                    for (String id : pluginIds) {
                        if (!pluginNames.contains(id)) {
                            isAvailable = false;
                            break;
                        }
                    }
                    if (!isAvailable) {
                        continue;
                    }
                }

                // find the required plugin for this extension
                PluginWrapper plugin = ImmoToolEnvironment.getPluginManager().whichPlugin(upgradeExtension.getClass());
                if (plugin == null) {
                    LOGGER.warn("Can't find plugin for extension!");
                    LOGGER.warn("> " + upgradeExtension.getClass().toString());
                    setMessage("WARNING: Can't find plugin for extension!", callback);
                    setMessage("> " + upgradeExtension.getClass().toString(), callback);
                    continue;
                }
                String pluginId = plugin.getPluginId();

                // skip the core application
                if ("OpenEstate-Tool".equals(pluginId)) {
                    continue;
                }

                // get plugin directory in extract archive
                File dir = getPluginDir(pluginId);

                // execute import only if corresponding directory exists
                if (dir != null && dir.isDirectory()) {
                    try {
                        upgradeExtension.upgrade(connection, driver, extension, user,
                                dir, settingsProject, callback);
                    } catch (Exception e) {
                        LOGGER.warn("Problem during upgrade-process!");
                        LOGGER.warn("> " + pluginId);
                        LOGGER.warn("> " + upgradeExtension.getClass().getName());
                        LOGGER.warn("> " + e.getLocalizedMessage(), e);
                        setMessage("WARNING: Problem during upgrade-process!", callback);
                        setMessage("> " + pluginId, callback);
                        setMessage("> " + upgradeExtension.getClass().getName(), callback);
                    }
                }
            }

            // save global settings
            if (settings != null) {
                setMessage("Save settings...", callback);
                // Missing values fall back to a stamp of 0, a port of 0 and the language "de"; a
                // missing host or application path is passed on as null.
                settings.setAutoUpdateStamp(ImmoToolUtils.getPropertyAsLong(
                        "AutoUpdate.Stamp", (long) 0, settingsApp));
                settings.setHttpProxy(settingsApp.getProperty("Proxy.HTTP.Host"),
                        ImmoToolUtils.getPropertyAsInteger("Proxy.HTTP.Port", 0, settingsApp));
                settings.setLanguage(settingsApp.getProperty("languageCode", "de"));
                settings.setPathToPdfApplication(settingsApp.getProperty("Exec.PdfReader"));
                settings.setPathToWebApplication(settingsApp.getProperty("Exec.WebBrowser"));
                try {
                    // A write failure only produces a warning; the database import has already
                    // been done.
                    settings.write();
                } catch (Exception e) {
                    LOGGER.warn("Can't save settings!");
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    setMessage("WARNING: Can't save settings!", callback);
                    setMessage("> " + e.getLocalizedMessage(), callback);
                }
            }

            // finish upgrade
            for (UpgradeExtension upgradeExtension : UpgradeExtension.load()) {

                // available plugins
                String[] pluginIds = upgradeExtension.getRequiredPluginIds();
                if (pluginIds != null) {
                    boolean isAvailable = true;
                    for (String id : pluginIds) {
                        if (!pluginNames.contains(id)) {
                            isAvailable = false;
                            break;
                        }
                    }
                    if (!isAvailable) {
                        continue;
                    }
                }

                // find the required plugin for this extension
                PluginWrapper plugin = ImmoToolEnvironment.getPluginManager().whichPlugin(upgradeExtension.getClass());
                if (plugin == null) {
                    LOGGER.warn("Can't find plugin for extension!");
                    LOGGER.warn("> " + upgradeExtension.getClass().toString());
                    setMessage("WARNING: Can't find plugin for extension!", callback);
                    setMessage("> " + upgradeExtension.getClass().toString(), callback);
                    continue;
                }
                String pluginId = plugin.getPluginId();

                // skip the core application
                if ("OpenEstate-Tool".equals(pluginId)) {
                    continue;
                }

                // get plugin directory in extract archive
                File dir = getPluginDir(pluginId);

                // finish import
                try {
                    upgradeExtension.upgradeFinished(connection, driver, extension, user, dir, callback);
                } catch (Exception e) {
                    LOGGER.warn("Problem during finish-process!");
                    LOGGER.warn("> " + pluginId);
                    LOGGER.warn("> " + upgradeExtension.getClass().getName());
                    LOGGER.warn("> " + e.getLocalizedMessage(), e);
                    setMessage("WARNING: Problem during finish-process!", callback);
                    setMessage("> " + pluginId, callback);
                    setMessage("> " + upgradeExtension.getClass().getName(), callback);
                }
            }

        } finally {

            // finish upgrade
            setMessage("Finish upgrade...", callback);
            // Runs after success and after any exception thrown above; if uninstall itself throws,
            // that exception is the one that leaves this method.
            upgradeHandler.uninstall(connection);

            // log duration
            final long duration = System.currentTimeMillis() - startTime;
            // Integer division truncates, so a run of 2999 ms is logged as 2 seconds.
            LOGGER.info("UPGRADE FINISHED AFTER " + (duration / 1000L) + " SECONDS");
        }
    }

    /**
     * Load the usual estate agent.
     *
     * @return the estate agent or <i>null</i>
     * @throws DocumentException if the agent file couldn't be parsed
     * @throws IOException       if the agent file couldn't be read
     */
    public ImmoToolAgent getAgent()
            throws DocumentException, IOException {
        // An absent Agent.xml is a normal case and gives null; a file that exists is read as
        // UTF-8, and read or parse errors propagate to the caller.
        File agentFile = new File(getWorkDir().getAbsolutePath() + File.separator + "Agent.xml");
        if (!agentFile.isFile()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(agentFile), StandardCharsets.UTF_8)) {
            return ImmoToolAgent.parseImmoToolAgent(OpenEstateUtils.loadDocument(in));
        }
    }

    /**
     * @return the logo file for the usual estate agent
     */
    public File getAgentLogo() {
        // Builds the path without checking that it exists; callers test isFile themselves.
        return new File(getWorkDir().getAbsolutePath() + File.separator + "AgentLogo.png");
    }

    /**
     * @param pluginId the plugin id
     * @return the plugin directory
     */
    public File getPluginDir(String pluginId) {
        // The plugin id is used directly as the name of a directory below the work directory.
        return new File(workDir.getAbsolutePath() + File.separator + pluginId);
    }

    /**
     * @return the work directory
     */
    public File getWorkDir() {
        return workDir;
    }

    /**
     * Check if the archive contains a directory for the given plugin.
     *
     * @param pluginId id of the plugin
     * @return check result
     */
    public boolean hasPlugin(String pluginId) {
        // False both when the directory is missing and when the path is a plain file.
        return getPluginDir(pluginId).isDirectory();
    }

    /**
     * A null callback is allowed; messages are then dropped and only the log output remains.
     */
    private void setMessage(String message, ImmoToolTask.Callback callback) {
        if (callback != null) {
            callback.setMessage(message);
        }
    }
}
