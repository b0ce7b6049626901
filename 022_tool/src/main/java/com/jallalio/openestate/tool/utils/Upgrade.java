/*
 * Unpacks an upgrade archive into a new temporary work directory and applies its contents to a
 * database over a JDBC connection. The `execute` overload that takes a connection first looks up
 * the database user and the installed plugin names. It then installs the upgrade handler, imports
 * the company profile and logo, and loads `app.xml` and `project.xml`. Next it runs each matching
 * upgrade extension against its plugin's subdirectory, saves the application settings, and runs a
 * second "finished" pass over the extensions. The handler is uninstalled in a `finally` block. The
 * getters resolve fixed file names inside the work directory, which is the only state the methods
 * share.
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
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.DocumentException;
import org.java.plugin.Plugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Provides the data of an extracted upgrade archive.
 *
 * @see UpgradeExtension
 */
public final class Upgrade {

    private final static Logger LOGGER = LoggerFactory.getLogger(Upgrade.class);
    private final static I18n I18N = I18nFactory.getI18n(Upgrade.class);
    /**
     * Root of the extracted archive, fixed at construction; every file lookup in this class is
     * resolved against it.
     */
    private final File workDir;

    /**
     * Private, so instances come only from `create`, which has already extracted the archive into
     * the directory.
     */
    private Upgrade(File workDir) {
        this.workDir = workDir;
    }

    /**
     * The directory name adds the current time in milliseconds to the system temp path, for
     * example `ImmoTool_upgrade_1234`. On any failure the directory is deleted. An `IOException`
     * is rethrown unchanged, while any other exception is wrapped in a new `IOException`.
     */
    public static Upgrade create(File archive) throws IOException {
        File tmpDir = null;
        try {
            tmpDir = new File(SystemUtils.getJavaIoTmpDir().getAbsolutePath() + File.separator + "ImmoTool_upgrade_" + System.currentTimeMillis());
            // If a directory with this name already exists, it is reused as is and `mkdir` is
            // skipped.
            if (!tmpDir.exists()) {
                if (!tmpDir.mkdir()) {
                    throw new IOException("Can't create directory: " + tmpDir.getAbsolutePath());
                }
            }
            ImmoToolUtils.unzip(archive, tmpDir);
            return new Upgrade(tmpDir);
        }
        catch (IOException ioex) {
            // Removes whatever the unzip wrote before failing, so a failed `create` leaves no
            // partial work directory.
            FileUtils.deleteQuietly(tmpDir);
            throw ioex;
        }
        catch (Exception ex) {
            FileUtils.deleteQuietly(tmpDir);
            throw new IOException("Can't load upgrade archive!", ex);
        }
    }

    /**
     * Execute upgrade logic.
     */
    public void execute(AbstractDbDriver driver, DbExtension dbExtension, ImmoToolSettings appSettings, ImmoToolTask.Callback callback) throws SQLException, IOException {
        Connection con = null;
        try {
            // The connection opened here is closed in `finally` whether or not the upgrade
            // succeeds. The overload below never closes the connection it is given.
            con = driver.getConnection();
            execute(con, driver, dbExtension, appSettings, callback);
        }
        finally {
            JdbcUtils.closeQuietly(con);
        }
    }

    /**
     * Execute upgrade logic.
     */
    public void execute(Connection con, AbstractDbDriver driver, DbExtension dbExtension, ImmoToolSettings appSettings, ImmoToolTask.Callback callback) throws SQLException, IOException {
        // The caller owns `con` and must close it. Status text goes to `callback` only when it is
        // not null.
        LOGGER.info("UPGRADE STARTED");
        String message;
        final long start = System.currentTimeMillis();
        long duration;
        final DbPluginHandler pluginHandler = dbExtension.getPluginHandler();
        final DbUserHandler userHandler = dbExtension.getUserHandler();
        final DbUpgradeHandler upgradeHandler = dbExtension.getUpgradeHandler();

        try {
            // load database user
            final DbUser dbUser = userHandler.getUser(con, driver.getUser());
            if (dbUser == null) {
                throw new IOException("Can't find db-user: " + driver.getUser() + "!");
            }

            // lookup plugin names
            setMessage("Lookup plugins...", callback);
            final List<String> pluginNames = new ArrayList<String>();
            // These names decide which upgrade extensions are eligible in both extension passes
            // below.
            pluginNames.addAll(Arrays.asList(pluginHandler.getPluginNames(con, null)));

            // load and apply available upgrades
            setMessage("Prepare upgrade...", callback);
            // Runs before any data is imported and is paired with `uninstall` in the `finally`
            // block.
            upgradeHandler.install(con);
            try {
                // company profile
                final ImmoToolAgent agent = getAgent();
                if (agent != null) {
                    setMessage("Upgrading company profile...", callback);
                    ImmoToolAgent.saveAgent(con, dbExtension, agent);
                }
            }
            catch (Exception ex) {
                LOGGER.warn("Can't import company profile!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                message = "WARNING: Can't import company profile!";
                setMessage(message, callback);
                message = "> " + ex.getLocalizedMessage();
                setMessage(message, callback);
            }
            try {
                // company logo
                final File agentLogo = getAgentLogo();
                // `getAgentLogo` never returns null, so `isFile` alone decides whether a logo is
                // present in the archive.
                if (agentLogo != null && agentLogo.isFile()) {
                    setMessage("Upgrading company logo...", callback);
                    ImmoToolAgent.saveLogo(con, dbExtension, agentLogo);
                }
            }
            catch (Exception ex) {
                LOGGER.warn("Can't import company logo!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                message = "WARNING: Can't import company logo!";
                setMessage(message, callback);
                message = "> " + ex.getLocalizedMessage();
                setMessage(message, callback);
            }
            // `appProps` is filled now but applied to `appSettings` only after all extensions have
            // run. `projectProps` is passed to each extension's `upgrade`.
            final Properties appProps = new Properties();
            final Properties projectProps = new Properties();
            // One stream variable serves both reads. Each `finally` closes it before it is
            // reassigned.
            FileInputStream in = null;
            // application properties
            try {
                setMessage("Load application settings...", callback);
                in = new FileInputStream(new File(getWorkDir().getAbsolutePath() + File.separator + "app.xml"));
                // A missing or malformed `app.xml` aborts the whole upgrade, unlike the
                // warning-only handling of the profile and logo. `loadFromXML` expects the Java
                // properties XML format.
                appProps.loadFromXML(in);
            }
            catch (IOException ioex) {
                message = "ERROR: Can't load application settings!";
                setMessage(message, callback);
                message = "> " + ioex.getLocalizedMessage();
                setMessage(message, callback);
                throw new IOException("Can't load application settings!", ioex);
            }
            finally {
                IOUtils.closeQuietly(in);
            }
            // project properties
            try {
                setMessage("Load project settings...", callback);
                in = new FileInputStream(new File(getWorkDir().getAbsolutePath() + File.separator + "project.xml"));
                // As with `app.xml`, a failure here aborts the upgrade after the callback has been
                // notified.
                projectProps.loadFromXML(in);
            }
            catch (IOException ioex) {
                message = "ERROR: Can't load project settings!";
                setMessage(message, callback);
                message = "> " + ioex.getLocalizedMessage();
                setMessage(message, callback);
                throw new IOException("Can't load project settings!", ioex);
            }
            finally {
                IOUtils.closeQuietly(in);
            }
            final UpgradeExtension[] upgradeExtensions = ImmoToolEnvironment.getUpgradeExtensions(null, null);
            // An extension runs only if every ID it requires is in `pluginNames`, and a null
            // filter means it always qualifies. For example, required {"A","B"} with installed
            // {"A"} disables it at "B".
            for (UpgradeExtension curExtension : upgradeExtensions) {
                boolean enabled = true;
                final String[] filter = curExtension.getRequiredPluginIds();
                if (filter != null) {
                    for (String curID : filter) {
                        if (!pluginNames.contains(curID)) {
                            enabled = false;
                            break;
                        }
                    }
                }
                if (!enabled) {
                    continue;
                }
                final Plugin plugin = ImmoToolEnvironment.getPluginManager().getPluginFor(curExtension);
                if (plugin == null) {
                    LOGGER.warn("Can't find plugin for extension!");
                    LOGGER.warn("> " + curExtension.getClass().toString());
                    message = "WARNING: Can't find plugin for extension!";
                    setMessage(message, callback);
                    message = "> " + curExtension.getClass().toString();
                    setMessage(message, callback);
                    continue;
                }
                final String pluginId = plugin.getDescriptor().getId();
                // The extension belonging to the plugin with ID `OpenEstate-Tool` is skipped in
                // both passes.
                if ("OpenEstate-Tool".equals(pluginId)) {
                    continue;
                }
                File pluginDir = getPluginDir(pluginId);
                // The extension is skipped unless the archive holds a directory named after its
                // plugin ID, such as `workDir/x` for plugin `x`.
                if (pluginDir != null && pluginDir.isDirectory()) {
                    try {
                        curExtension.upgrade(con, driver, dbExtension, dbUser, pluginDir, projectProps, callback);
                    }
                    catch (Exception ex) {
                        LOGGER.warn("Problem during upgrade-process!");
                        LOGGER.warn("> " + pluginId);
                        LOGGER.warn("> " + curExtension.getClass().getName());
                        LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        message = "WARNING: Problem during upgrade-process!";
                        setMessage(message, callback);
                        message = "> " + pluginId;
                        setMessage(message, callback);
                        message = "> " + curExtension.getClass().getName();
                        setMessage(message, callback);
                    }
                }
            }
            // With null settings, nothing is applied or written. Missing keys fall back to stamp
            // 0, port 0 and language "de", while the host and both executable paths become null.
            if (appSettings != null) {
                setMessage("Save settings...", callback);
                appSettings.setAutoUpdateStamp(ImmoToolUtils.getPropertyAsLong("AutoUpdate.Stamp", Long.valueOf(0L), appProps).longValue());
                appSettings.setHttpProxy(appProps.getProperty("Proxy.HTTP.Host"), ImmoToolUtils.getPropertyAsInteger("Proxy.HTTP.Port", 0, appProps));
                appSettings.setLanguage(appProps.getProperty("languageCode", "de"));
                appSettings.setPathToPdfApplication(appProps.getProperty("Exec.PdfReader"));
                appSettings.setPathToWebApplication(appProps.getProperty("Exec.WebBrowser"));
                try {
                    // A failed write is reported as a warning and does not stop the finishing
                    // pass.
                    appSettings.write();
                }
                catch (Exception ex) {
                    LOGGER.warn("Can't save settings!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    message = "WARNING: Can't save settings!";
                    setMessage(message, callback);
                    message = "> " + ex.getLocalizedMessage();
                    setMessage(message, callback);
                }
            }
            // The second pass reapplies the same plugin filter and `OpenEstate-Tool` skip. Unlike
            // the first pass, it calls `upgradeFinished` even when the plugin directory does not
            // exist.
            for (UpgradeExtension curExtension : ImmoToolEnvironment.getUpgradeExtensions(null, null)) {
                boolean enabled = true;
                final String[] filter = curExtension.getRequiredPluginIds();
                if (filter != null) {
                    for (String curID : filter) {
                        if (!pluginNames.contains(curID)) {
                            enabled = false;
                            break;
                        }
                    }
                }
                if (!enabled) {
                    continue;
                }
                final Plugin plugin = ImmoToolEnvironment.getPluginManager().getPluginFor(curExtension);
                if (plugin == null) {
                    LOGGER.warn("Can't find plugin for extension!");
                    LOGGER.warn("> " + curExtension.getClass().toString());
                    message = "WARNING: Can't find plugin for extension!";
                    setMessage(message, callback);
                    message = "> " + curExtension.getClass().toString();
                    setMessage(message, callback);
                    continue;
                }
                final String pluginId = plugin.getDescriptor().getId();
                if ("OpenEstate-Tool".equals(pluginId)) {
                    continue;
                }
                final File pluginDir = getPluginDir(pluginId);
                try {
                    curExtension.upgradeFinished(con, driver, dbExtension, dbUser, pluginDir, callback);
                }
                catch (Exception ex) {
                    LOGGER.warn("Problem during finish-process!");
                    LOGGER.warn("> " + pluginId);
                    LOGGER.warn("> " + curExtension.getClass().getName());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    message = "WARNING: Problem during finish-process!";
                    setMessage(message, callback);
                    message = "> " + pluginId;
                    setMessage(message, callback);
                    message = "> " + curExtension.getClass().getName();
                    setMessage(message, callback);
                }
            }
        }
        finally {
            // Runs on success and on every exception, including an abort while loading the
            // settings files.
            setMessage("Finish upgrade...", callback);
            upgradeHandler.uninstall(con);
            duration = (System.currentTimeMillis() - start);
            // Integer division truncates, so for example 2500 ms is logged as 2 seconds.
            LOGGER.info("UPGRADE FINISHED AFTER " + (duration / 1000) + " SECONDS");
        }
    }

    /**
     * Get imported company profile.
     */
    public ImmoToolAgent getAgent() throws DocumentException, IOException {
        // Returns null when `Agent.xml` is absent. Otherwise the file is decoded as UTF-8 and
        // parse errors propagate to the caller.
        final File file = new File(getWorkDir().getAbsolutePath() + File.separator + "Agent.xml");
        if (!file.isFile()) {
            return null;
        }
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(new FileInputStream(file), "UTF-8");
            return ImmoToolAgent.parseImmoToolAgent(OpenEstateUtils.loadDocument(in));
        }
        finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Get imported company logo.
     */
    public File getAgentLogo() {
        // The file may not exist; callers must check `isFile` themselves.
        return new File(getWorkDir().getAbsolutePath() + File.separator + "AgentLogo.png");
    }

    public File getPluginDir(String pluginId) {
        // The plugin ID is joined unchanged as a single path segment under the work directory.
        return new File(this.workDir.getAbsolutePath() + File.separator + pluginId);
    }

    /**
     * Get the temporary directory used for the import process.
     */
    public File getWorkDir() {
        return this.workDir;
    }

    public boolean hasPlugin(String pluginId) {
        final File pluginDir = getPluginDir(pluginId);
        // True only when the plugin's subdirectory exists as a directory. This is the same test
        // the first extension pass uses.
        return (pluginDir != null && pluginDir.isDirectory());
    }

    /**
     * Lets every status line be sent without a null check at each call site.
     */
    private void setMessage(String message, ImmoToolTask.Callback callback) {
        if (callback != null) {
            callback.setMessage(message);
        }
    }

}
