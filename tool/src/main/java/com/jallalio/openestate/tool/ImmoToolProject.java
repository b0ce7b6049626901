package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.db.DbUserHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;
import com.jallalio.openestate.tool.extensions.ProjectExtension;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A project of the application, kept in a database.
 */
public class ImmoToolProject {

    private static final Logger LOGGER = LoggerFactory.getLogger(ImmoToolProject.class);
    private static final String PROJECT_NAME = "project.name";

    /**
     * The project, that is currently opened by the application.
     */
    private static ImmoToolProject appInstance = null;

    private final AbstractDbDriver dbDriver;
    private final DbExtension dbExtension;
    private String name = null;
    private ImmoToolAgent agent = null;
    private File agentLogo = null;
    private DbUser user = null;
    /**
     * Empty until installPlugins reads the names while the project is opened.
     */
    private String[] dbPluginNames = new String[0];
    private ImmoToolDb database = null;

    private ImmoToolProject(AbstractDbDriver dbDriver, DbExtension dbExtension) {
        this.dbDriver = dbDriver;
        this.dbExtension = dbExtension;
    }

    private static DbExtension loadDbExtension(AbstractDbDriver driver) throws ImmoToolException {
        final DbExtension extension = DbExtension.load(driver);
        // A driver without a matching extension can't create or open any project.
        if (extension == null) {
            throw new ImmoToolException("Can't find a database extension for " + driver.getName() + "!");
        }
        return extension;
    }

    /**
     * Create a new project in an empty database and open it. The user of the driver becomes the first user and
     * administrator of the project.
     *
     * @param driver driver of the empty database
     * @param name   name of the project
     * @return the opened project
     * @throws ImmoToolException if the project can't be created
     */
    public static synchronized ImmoToolProject create(AbstractDbDriver driver, String name) throws ImmoToolException {
        final DbExtension extension = loadDbExtension(driver);
        try (Connection c = driver.getConnection()) {
            // Refuses to install over an existing project.
            if (extension.isInstalled(c)) {
                throw new ImmoToolException("The database already holds a project!");
            }
            // Nothing is committed before c.commit(), so the schema, the first administrator and
            // the project name are written together.
            c.setAutoCommit(false);
            extension.install(c);
            final DbUserHandler users = extension.getUserHandler();
            final DbUser admin = new DbUser();
            admin.login = driver.getUser();
            admin.isAdmin = true;
            admin.isEnabled = true;
            admin.settings = new HashMap<>();
            // The administrator joins the base group, which install must already have created; it
            // is looked up by its name.
            admin.groupIds = new ArrayList<>(Collections.singletonList(
                    users.getGroup(c, extension.getBaseGroupName()).id));
            users.saveUserCompletely(c, extension.getPluginHandler(), admin);
            final Map<String, String> settings = new HashMap<>();
            settings.put(PROJECT_NAME, name);
            extension.getPluginHandler().saveSettings(c, ImmoToolEnvironment.APP_PLUGIN, settings);
            c.commit();
        } catch (SQLException | IOException ex) {
            throw new ImmoToolException("Can't create the project!", ex);
        }
        // Opening runs the same steps as for an existing project, including the login of the
        // driver's user.
        return open(driver);
    }

    /**
     * Open a project as the project of the application: each plugin installs or updates its schema, then each
     * {@link ProjectExtension} opens the project.
     *
     * @param driver driver of the project database
     * @return the opened project
     * @throws ImmoToolException if the project can't be opened
     */
    public static synchronized ImmoToolProject open(AbstractDbDriver driver) throws ImmoToolException {
        // Only one project is open at a time; the previous one is closed even if opening this one
        // fails later.
        if (appInstance != null) {
            appInstance.close();
        }
        final DbExtension extension = loadDbExtension(driver);
        final ImmoToolProject project = new ImmoToolProject(driver, extension);
        try (Connection c = driver.getConnection()) {
            if (!extension.isInstalled(c)) {
                throw new ImmoToolException("The database holds no project!");
            }
            // Schema updates, the last login, plugin installs and the agent are committed
            // together.
            c.setAutoCommit(false);
            extension.getUpdateHandler().update(c, driver, extension);
            final DbUserHandler users = extension.getUserHandler();
            project.user = users.getUser(c, driver.getUser());
            // An unknown or disabled user is rejected before anything is committed.
            if (project.user == null || !project.user.isEnabled) {
                throw new ImmoToolException("The user " + driver.getUser() + " may not use the project!");
            }
            users.loadUserEffectivePermissions(c, project.user);
            users.setUserLastLogin(c, project.user.id);
            project.name = extension.getPluginHandler().getSettings(c, ImmoToolEnvironment.APP_PLUGIN)
                    .get(PROJECT_NAME);
            project.installPlugins(c);
            project.agent = ImmoToolAgent.loadAgent(c, extension);
            c.commit();
        } catch (SQLException | IOException ex) {
            throw new ImmoToolException("Can't open the project!", ex);
        }
        // Set after the commit but before the ProjectExtensions run, so they can reach the project
        // through getAppInstance.
        appInstance = project;
        for (ProjectExtension ext : ImmoToolEnvironment.getExtensions(ProjectExtension.class, project)) {
            ext.open(project);
        }
        // Runs after the extensions have opened the project; a failed backup doesn't stop the
        // opening.
        project.backupDatabase(true);
        ImmoToolEnvironment.showProjectLoadedNotification(project);
        return project;
    }

    /**
     * Install or update the schemas of the started plugins and of their relations.
     */
    private void installPlugins(Connection c) throws SQLException, IOException {
        // Starts with the names in the database; newly installed plugins are added, so their
        // relations are loaded below.
        final List<String> installed = new ArrayList<>(Arrays.asList(
                dbExtension.getPluginHandler().getPluginNames(c, null)));
        // in the order of their dependencies, so a schema may refer to the tables of the plugins it needs
        for (PluginWrapper wrapper : ImmoToolEnvironment.getPluginManager().getResolvedPlugins()) {
            // Only plugins that keep a schema in the project database take part.
            if (!(wrapper.getPlugin() instanceof ImmoToolProjectPlugin)) {
                continue;
            }
            final ImmoToolProjectPlugin plugin = (ImmoToolProjectPlugin) wrapper.getPlugin();
            if (!installed.contains(wrapper.getPluginId())) {
                LOGGER.info("Install plugin {}.", wrapper.getPluginId());
                // The id is added right away, so a relation that needs this plugin is found below.
                plugin.install(c, dbExtension, dbDriver.getName(), true);
                installed.add(wrapper.getPluginId());
            } else {
                final DbUpdateHandler handler = plugin.getUpdateHandler(dbDriver.getName());
                if (handler != null) {
                    handler.update(c, dbDriver, dbExtension);
                }
                // An already installed plugin is updated first, then repaired.
                plugin.repair(c, dbDriver);
            }
        }
        // A relation is installed once, under its own name, and updated on every later opening.
        for (DbRelationExtension relation : DbRelationExtension.load(dbDriver, installed.toArray(new String[0]))) {
            if (!installed.contains(relation.getName())) {
                LOGGER.info("Install relation {}.", relation.getName());
                relation.install(c, dbExtension);
            } else if (relation.getUpdateHandler() != null) {
                relation.getUpdateHandler().update(c, dbDriver, dbExtension);
            }
        }
        // Read again after the installs; only entries of type PLUGIN are kept.
        dbPluginNames = dbExtension.getPluginHandler().getPluginNames(c, DbUpdateHandlerImpl.Type.PLUGIN);
    }

    /**
     * Close the project: each {@link ProjectExtension} closes it, then the database is released.
     *
     * @throws ImmoToolException if a plugin can't release the project
     */
    public synchronized void close() throws ImmoToolException {
        // The backup runs while the extensions and the database are still open.
        backupDatabase(false);
        // The cleanup below runs even if an extension fails to close; the closed notification is
        // then not shown.
        try {
            for (ProjectExtension ext : ImmoToolEnvironment.getExtensions(ProjectExtension.class, this)) {
                ext.close(this);
            }
        } finally {
            // A project that isn't the current one leaves appInstance untouched.
            if (appInstance == this) {
                appInstance = null;
            }
            try {
                dbDriver.shutdown();
            } catch (SQLException ex) {
                LOGGER.warn("Can't shut down the database!", ex);
            }
            FileUtils.deleteQuietly(agentLogo);
            if (database != null) {
                database.close();
                database = null;
            }
        }
        ImmoToolEnvironment.showProjectClosedNotification();
    }

    /**
     * Save the XML database into the backup directory, if {@code Backup.Mode} asks for it now: 1 when the project
     * is opened, 2 when it is closed, 3 to 6 when it is opened and the newest backup there is older than a day,
     * a week, two weeks or a month. A failure is only logged.
     *
     * @param opening {@code true} when the project is opened, {@code false} when it is closed
     */
    private void backupDatabase(boolean opening) {
        final int mode = getBackupMode();
        // Mode 1 saves on every opening, mode 2 on every closing.
        boolean due = mode == (opening ? 1 : 2);
        if (opening && mode >= 3 && mode <= 6) {
            final ZonedDateTime now = ZonedDateTime.now();
            // For example, mode 4 (a week): a "db_" file changed six days ago blocks a new backup,
            // one changed eight days ago doesn't.
            final long limit = (mode == 3 ? now.minusDays(1) : mode == 4 ? now.minusWeeks(1)
                    : mode == 5 ? now.minusWeeks(2) : now.minusMonths(1)).toInstant().toEpochMilli();
            final File[] backups = getBackupDirectory().listFiles((d, n) -> n.startsWith("db_"));
            // A folder that can't be listed counts as holding no backups, so a backup is due.
            due = backups == null || Arrays.stream(backups).noneMatch(f -> f.isFile() && f.lastModified() > limit);
        }
        if (due) {
            try {
                // Opens the XML database first, so the task finds it open.
                getDatabase();
                // run on this thread, that may hold the lock of the project the task keeps Backup.Time in
                final ImmoToolDbBackupTask task = new ImmoToolDbBackupTask(this, true);
                task.run();
                task.get();
            } catch (Exception ex) {
                LOGGER.warn("Can't save a backup of the XML database!", ex);
            }
        }
    }

    /**
     * Check, if a folder holds a local project.
     *
     * @param dir the folder
     * @return {@code true}, if the folder holds a local project
     */
    public static boolean isValidProjectDirectory(File dir) {
        // A local project is recognized by the "db.script" file in its folder.
        return dir != null && new File(dir, "db.script").isFile();
    }

    /**
     * Get the project, that is currently opened by the application.
     *
     * @return the current project, or {@code null} if no project is opened
     */
    public static ImmoToolProject getAppInstance() {
        return appInstance;
    }

    /**
     * Get the agent of this project.
     *
     * @return agent of this project
     */
    public ImmoToolAgent getAgent() {
        return agent;
    }

    /**
     * Get the file with the logo of the agent, as it was loaded by {@link #reloadAgentLogo(Connection)}.
     *
     * @return logo file, or {@code null} if the agent has no logo
     */
    public File getAgentLogo() {
        return agentLogo;
    }

    /**
     * Open a new connection to the project database.
     *
     * @return the connection
     * @throws SQLException if the connection can't be opened
     */
    public Connection getDbConnection() throws SQLException {
        return dbDriver.getConnection();
    }

    public AbstractDbDriver getDbDriver() {
        return dbDriver;
    }

    public DbExtension getDbExtension() {
        return dbExtension;
    }

    /**
     * @return names of the plugins, that are installed into the project
     */
    public String[] getDbPluginNames() {
        return dbPluginNames;
    }

    /**
     * Get the name of this project.
     *
     * @return name of this project
     */
    public String getName() {
        return name;
    }

    /**
     * @return folder for temporary files of this project
     */
    public File getTempDirectory() {
        return ImmoToolEnvironment.getTempDir();
    }

    /**
     * Get the user, who is logged into this project.
     *
     * @return the logged in user
     */
    public DbUser getUser() {
        return user;
    }

    /**
     * Determine, if this project is stored on the local machine.
     *
     * @return {@code true} for a local project
     */
    public boolean isLocalProject() {
        return dbDriver instanceof HSqlLocalDriver;
    }

    /**
     * Determine, if a plugin may be used within this project.
     *
     * @param pluginId the plugin id
     * @return {@code true} if the plugin is usable
     */
    public boolean isPluginUsable(String pluginId) {
        // Without a logged in user no plugin is usable; an administrator may use every plugin.
        return (user != null) && (user.isAdmin || user.isPluginEnabled(pluginId));
    }

    /**
     * Determine, if this project is stored on a remote server.
     *
     * @return {@code true} for a remote project
     */
    public boolean isRemoteProject() {
        return !isLocalProject();
    }

    /**
     * Read the agent again from the database.
     *
     * @throws SQLException if the agent can't be read
     */
    public void reloadAgent() throws SQLException {
        try (Connection c = getDbConnection()) {
            agent = ImmoToolAgent.loadAgent(c, dbExtension);
        }
    }

    /**
     * Read the logo of the agent from the database into a temporary file.
     *
     * @param connection database connection
     * @throws SQLException if the logo can't be read
     * @throws IOException  if the logo can't be written to the temporary file
     */
    public void reloadAgentLogo(Connection connection) throws SQLException, IOException {
        // The old file is dropped first, so agentLogo stays null if the new logo can't be read.
        FileUtils.deleteQuietly(agentLogo);
        agentLogo = null;
        final byte[] logo = ImmoToolAgent.loadLogo(connection, dbExtension);
        if (logo != null) {
            agentLogo = File.createTempFile("agent", ".png", ImmoToolEnvironment.getTempDir());
            Files.write(agentLogo.toPath(), logo);
        }
    }

    /**
     * Write the agent to the database.
     *
     * @throws SQLException if the agent can't be written
     */
    public void saveAgent() throws SQLException {
        try (Connection c = getDbConnection()) {
            ImmoToolAgent.saveAgent(c, dbExtension, agent);
        }
    }

    /**
     * Write the logo of the agent to the database.
     *
     * @param logo the logo, or {@code null} to remove it
     * @throws SQLException if the logo can't be written
     * @throws IOException  if the logo can't be converted
     */
    public void saveAgentLogo(BufferedImage logo) throws SQLException, IOException {
        // The PNG is only a temporary file and is deleted even if saving fails; null hands over no
        // file to remove the logo.
        File file = null;
        try (Connection c = getDbConnection()) {
            if (logo != null) {
                file = File.createTempFile("agent", ".png", ImmoToolEnvironment.getTempDir());
                ImageIO.write(logo, "png", file);
            }
            ImmoToolAgent.saveLogo(c, dbExtension, file);
        } finally {
            FileUtils.deleteQuietly(file);
        }
    }

    /**
     * Get the folder of this project (the form older callers use, e.g. for the XML database of
     * {@link ImmoToolDb}).
     *
     * @return folder of a local project, or {@code null} for a project on a server
     */
    public File getDirectory() {
        return (dbDriver instanceof HSqlLocalDriver) ? ((HSqlLocalDriver) dbDriver).getDirectory() : null;
    }

    /**
     * Get the names of the plugins of this project, that are loaded by the application (the form
     * older callers use).
     *
     * @return plugin names
     */
    public String[] getPluginNames() {
        // Leaves out plugins that are installed in the project but not loaded by the application.
        final List<String> names = new ArrayList<>();
        for (String name : dbPluginNames) {
            if (getPlugin(name) != null) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }

    /**
     * Get a plugin of this project (the form older callers use).
     *
     * @param pluginName name of the plugin
     * @return the plugin, or {@code null} if it is not loaded by the application
     */
    public ImmoToolPlugin getPlugin(String pluginName) {
        final PluginWrapper plugin = ImmoToolEnvironment.getPlugin(pluginName);
        return (plugin != null && plugin.getPlugin() instanceof ImmoToolPlugin)
                ? (ImmoToolPlugin) plugin.getPlugin() : null;
    }

    /**
     * Get the XML database of this project, that keeps the documents of the older program. It is
     * opened on first use in the folder of the project and closed with the project.
     *
     * @return the opened XML database
     * @throws ImmoToolException if the project is on a server or the database can't be opened
     */
    public synchronized ImmoToolDb getDatabase() throws ImmoToolException {
        // Opened lazily under the object lock. If init fails, the database is closed and the field
        // stays null, so the next call tries again.
        if (database == null) {
            final ImmoToolDb db = ImmoToolDb.createInstance(this);
            db.configure(this);
            db.open();
            try {
                db.init(this, null);
            } catch (ImmoToolException ex) {
                db.close();
                throw ex;
            }
            database = db;
        }
        return database;
    }

    /**
     * Get the properties of this project, that the older program kept in the folder of the
     * project (e.g. the backup settings of the XML database).
     *
     * @return properties, empty for a project on a server
     */
    public synchronized Properties getProperties() {
        // Read from the file on every call; a missing or unreadable file yields empty properties.
        final Properties properties = new Properties();
        final File file = (getDirectory() != null) ? new File(getDirectory(), "project.properties") : null;
        if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException ex) {
                LOGGER.warn("Can't read project properties from '{}'!", file, ex);
            }
        }
        return properties;
    }

    /**
     * Set a property of this project and save it in the folder of the project.
     *
     * @param key   name of the property
     * @param value value of the property
     */
    public synchronized void setProperty(String key, String value) {
        // A project on a server has no folder, so nothing is saved.
        if (getDirectory() == null) {
            return;
        }
        // Reads, changes and rewrites the whole file under the object lock, so two changes can't
        // overwrite each other.
        final Properties properties = getProperties();
        if (value != null) {
            properties.setProperty(key, value);
        } else {
            properties.remove(key);
        }
        try (OutputStream out = new FileOutputStream(new File(getDirectory(), "project.properties"))) {
            properties.store(out, null);
        } catch (IOException ex) {
            LOGGER.warn("Can't write project properties!", ex);
        }
    }

    /**
     * Set a property of this project (the form older callers use) and save it in the folder of
     * the project.
     *
     * @param key   name of the property
     * @param value value of the property
     */
    public void setProperty(String key, Object value) {
        // A null value removes the property.
        setProperty(key, (value != null) ? value.toString() : null);
    }

    /**
     * @return folder for the backups of the XML database of this project
     */
    public File getBackupDirectory() {
        final String dir = getProperties().getProperty("Backup.Dir");
        // A missing or blank "Backup.Dir" falls back to "backup" in the project folder; without a
        // folder, such as on a server, this is the relative path "backup".
        return (dir != null && !dir.trim().isEmpty()) ? new File(dir.trim()) : new File(getDirectory(), "backup");
    }

    /**
     * @return how often the XML database of this project is saved (code of {@code Backup.Mode}),
     * {@code 0} for never
     */
    public int getBackupMode() {
        try {
            // A missing or non-numeric value counts as 0 (never).
            return Integer.parseInt(getProperties().getProperty("Backup.Mode", "0").trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * @return number of backups of the XML database to keep, {@code 0} to keep all
     */
    public int getBackupFileCount() {
        try {
            // A missing or non-numeric value counts as 0 (keep all).
            return Integer.parseInt(getProperties().getProperty("Backup.FileCount", "0").trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
