/*
 * Plugin entry point of the agency features: it sets up the plugin's XML collections, hands
 * database install, update, uninstall and repair to the DbAgencyExtension found for the driver,
 * and checks the user's permissions. The image size and locale settings live in static fields
 * shared by the whole application. loadSettings fills them from a project, saveSettings writes
 * them back and unloadSettings clears them, while the getters fall back to defaults whenever a
 * value is missing. Two nested actions open an estate form and the selection of estates for an
 * export.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolProjectPlugin;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.utils.ProjectPermission;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.pf4j.PluginWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The agency plugin: estates, contact persons and searches of a real estate agency.
 */
public final class AgencyPlugin extends ImmoToolProjectPlugin {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyPlugin.class);
    private static final I18n I18N = I18nFactory.getI18n(AgencyPlugin.class);

    public static final String ID = "OpenEstate-Tool-Agency";
    public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/agency/resources/";
    public static final String SETTING_IMG_MAX_HEIGHT = "Agency.Img.MaxHeight";
    public static final String SETTING_IMG_MAX_WIDTH = "Agency.Img.MaxWidth";
    public static final int DEFAULT_IMG_MAX_HEIGHT = 1024;
    public static final int DEFAULT_IMG_MAX_WIDTH = 1024;

    /**
     * Set from outside through setDbAgencyExtension; while it is null, the required procedures and
     * views are reported as null.
     */
    private static DbAgencyExtension dbAgencyExtension = null;
    /**
     * Null until loadSettings reads a number; getImgMaxHeight maps null and values below 1 to the
     * default.
     */
    private static Integer imgMaxHeight = null;
    private static Integer imgMaxWidth = null;
    public static final String SETTING_LOCALES = "Agency.Locales";
    /**
     * Languages from the setting Agency.Locales; null or empty means the current locale.
     */
    private static Locale[] locales = null;
    /**
     * Held in memory only; neither loadSettings nor saveSettings touches it.
     */
    private static File lastExportLocation = null;

    public AgencyPlugin(PluginWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static DbAgencyExtension getDbAgencyExtension() {
        return dbAgencyExtension;
    }

    public static void setDbAgencyExtension(DbAgencyExtension ext) {
        dbAgencyExtension = ext;
    }

    public static AgencyPlugin getInstance() {
        // Looks the running instance up through the environment by ID and casts it to this class.
        return (AgencyPlugin) ImmoToolEnvironment.getPlugin(ID).getPlugin();
    }

    /**
     * Languages, in which the agency writes its properties (setting Agency.Locales).
     *
     * @return languages, the current one if none is set
     */
    public static Locale[] getLocales() {
        // Falls back to a one-element array with the current locale, e.g. with none set and a
        // German interface the result is [de].
        return (locales != null && locales.length > 0) ? locales
                : new Locale[]{ImmoToolEnvironment.getCurrentLocale()};
    }

    public static void setLocales(Locale[] value) {
        locales = value;
    }

    /**
     * Folder, that was last chosen for a local export.
     *
     * @return folder or <code>null</code>
     */
    public static File getLastExportLocation() {
        return lastExportLocation;
    }

    public static void setLastExportLocation(File location) {
        lastExportLocation = location;
    }

    public static int getImgMaxHeight() {
        // Zero or negative values count as unset, so a stored 0 yields 1024.
        return (imgMaxHeight != null && imgMaxHeight > 0) ? imgMaxHeight : DEFAULT_IMG_MAX_HEIGHT;
    }

    public static int getImgMaxWidth() {
        return (imgMaxWidth != null && imgMaxWidth > 0) ? imgMaxWidth : DEFAULT_IMG_MAX_WIDTH;
    }

    public static void setImgMaxHeight(Integer value) {
        imgMaxHeight = value;
    }

    public static void setImgMaxWidth(Integer value) {
        imgMaxWidth = value;
    }

    public static Icon getResourceIcon(String fileName, int resolution) {
        // Resolves the file under RESOURCE_PATH through this plugin's class loader.
        return ImmoToolUtils.getResourceIcon(RESOURCE_PATH, resolution, fileName, AgencyPlugin.class.getClassLoader());
    }

    public String getTitle() {
        return StringUtils.capitalize(I18N.tr("agency"));
    }

    /**
     * Path of the plugin's collection in the XML database of a project.
     */
    public static final String PLUGIN_DB_PATH = "ImmoTool/OpenEstate-Agency";

    /**
     * Collection of the geo databases ({@link com.jallalio.openestate.tool.agency.utils.GeoDb}).
     */
    public static final String DB_COLLECTION_GEO = "/geo";

    /**
     * Create the plugin's collections in the XML database of a project, if they don't exist.
     */
    @Override
    public void initDatabase(com.jallalio.openestate.tool.ImmoToolDb db, ImmoToolProject project,
                             com.jallalio.openestate.tool.ImmoToolTask.Callback callback)
            throws com.jallalio.openestate.tool.ImmoToolException {
        super.initDatabase(db, project, callback);

        try {
            // main collection
            org.xmldb.api.base.Collection col = AgencyPluginUtils.openPluginCollection(db, "");
            // A null result means the collection does not exist yet, so it is created; an existing
            // collection is reused, so repeated calls create nothing new.
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH);
            }
            // Each collection is closed right after the check, and no handle is kept.
            col.close();

            // geo data collection
            col = AgencyPluginUtils.openPluginCollection(db, DB_COLLECTION_GEO);
            if (col == null) {
                col = db.createCollection(PLUGIN_DB_PATH + DB_COLLECTION_GEO);
            }
            col.close();
        } catch (Exception ex) {
            // Any failure, including one while closing, is wrapped into an ImmoToolDbException
            // that keeps the cause.
            throw new com.jallalio.openestate.tool.ImmoToolDbException("db-init-error: " + ex.getLocalizedMessage(), ex);
        }
    }

    @Override
    public ProjectPermission[] getPermissions() {
        return AgencyPermission.values();
    }

    @Override
    public String[] getRequiredProcedures() {
        // Without an agency extension, null is reported instead of an empty array.
        return (dbAgencyExtension != null) ? dbAgencyExtension.getRequiredProcedures() : null;
    }

    @Override
    public String[] getRequiredViews() {
        return (dbAgencyExtension != null) ? dbAgencyExtension.getRequiredViews() : null;
    }

    @Override
    public String getUninstallQuery(String driver) throws IOException {
        // The extension for the driver name supplies the uninstall script; a missing extension is
        // an error here, while getUpdateHandler only logs and returns null.
        final DbAgencyExtension obj = DbAgencyExtension.loadByDriver(driver);
        if (obj == null) {
            throw new IOException("Can't find a DbAgencyExtension for driver '" + driver + "'!");
        }
        return obj.getUninstallQuery();
    }

    @Override
    public DbUpdateHandler getUpdateHandler(String driver) {
        final DbAgencyExtension obj = DbAgencyExtension.loadByDriver(driver);
        if (obj == null) {
            LOGGER.warn("Can't find a DbAgencyExtension for driver '" + driver + "'!");
            return null;
        }
        return obj.getUpdateHandler();
    }

    @Override
    public void install(Connection con, DbExtension ext, String driver, boolean asPrimaryExtension)
            throws SQLException, IOException {
        final DbAgencyExtension obj = DbAgencyExtension.loadByDriver(driver);
        if (obj == null) {
            throw new SQLException("Can't find a DbAgencyExtension for driver '" + driver + "'!");
        }
        // The agency part is installed before the plugin's base install runs.
        obj.install(con);
        super.install(con, ext, driver, asPrimaryExtension);
    }

    @Override
    public boolean isUsable(ImmoToolProject project) {
        // Usable only if the base check passes and the project's user holds USE_PLUGIN.
        return super.isUsable(project) && isUserAllowedTo(AgencyPermission.USE_PLUGIN, project);
    }

    public static boolean isUserAllowedTo(AgencyPermission permission) {
        return isUserAllowedTo(permission, ImmoToolProject.getAppInstance());
    }

    public static boolean isUserAllowedTo(AgencyPermission permission, ImmoToolProject project) {
        // No project or no user means no permission.
        if (project == null) {
            return false;
        }
        final DbUser user = project.getUser();
        return user != null && user.isAllowedTo(ID, permission);
    }

    /**
     * Load the agency settings of a project.
     *
     * @param project the project
     * @throws SQLException if the settings can't be read
     * @throws IOException  if the project can't be reached
     */
    public static void loadSettings(final ImmoToolProject project) throws SQLException, IOException {
        // try-with-resources closes the connection, also on failure.
        try (Connection con = project.getDbDriver().getConnection()) {
            final Map<String, String> settings = project.getDbExtension().getPluginHandler().getSettings(con, ID);
            // createInteger turns null into null, so a missing setting stays unset; text that is
            // not a number throws NumberFormatException.
            imgMaxHeight = NumberUtils.createInteger(StringUtils.trimToNull(settings.get(SETTING_IMG_MAX_HEIGHT)));
            imgMaxWidth = NumberUtils.createInteger(StringUtils.trimToNull(settings.get(SETTING_IMG_MAX_WIDTH)));
            final List<Locale> list = new ArrayList<>();
            // Codes may be separated by commas or spaces, and empty pieces are dropped, e.g. "de,
            // en_US" gives de and en_US; an empty setting gives an empty array, which getLocales
            // treats as unset. An invalid code makes LocaleUtils throw IllegalArgumentException
            // out of this method.
            for (String code : StringUtils.split(StringUtils.trimToEmpty(settings.get(SETTING_LOCALES)), ", ")) {
                list.add(LocaleUtils.toLocale(code));
            }
            locales = list.toArray(new Locale[0]);
        } catch (NumberFormatException ex) {
            LOGGER.warn("Can't read the image size of the agency settings!", ex);
        }
    }

    /**
     * Save the agency settings into a project.
     *
     * @param con         database connection
     * @param user        user, that saves the settings
     * @param dbExtension database extension of the project
     * @param agencyExt   agency database extension of the project
     * @throws SQLException if the settings can't be saved
     */
    public static void saveSettings(Connection con, DbUser user, DbExtension dbExtension, DbAgencyExtension agencyExt)
            throws SQLException {
        final Map<String, String> settings = new HashMap<>();
        // The effective values are written, so an unset size is saved as its default of 1024 and
        // unset locales as the current one.
        settings.put(SETTING_IMG_MAX_HEIGHT, String.valueOf(getImgMaxHeight()));
        settings.put(SETTING_IMG_MAX_WIDTH, String.valueOf(getImgMaxWidth()));
        // Locales are joined in their toString form, e.g. de and en_US become "de,en_US", which
        // loadSettings splits back.
        settings.put(SETTING_LOCALES, StringUtils.join(getLocales(), ","));
        dbExtension.getPluginHandler().saveSettings(con, ID, settings);
    }

    /**
     * Resets the values to the getters' defaults; dbAgencyExtension and the last export folder are
     * kept.
     */
    public static void unloadSettings() {
        locales = null;
        imgMaxHeight = null;
        imgMaxWidth = null;
    }

    @Override
    public void repair(Connection con, AbstractDbDriver driver) throws SQLException {
        // Drivers without an agency extension are skipped without error.
        final DbAgencyExtension obj = DbAgencyExtension.loadByDriver(driver);
        if (obj != null) {
            obj.repair(con, driver);
        }
    }

    /**
     * An action, that opens the form of an estate.
     */
    public static final class EstateFormAction extends AbstractI18nAction {

        private static final long serialVersionUID = 1L;
        /**
         * A value above 0 names an existing estate; 0 or below means a new one.
         */
        private final long estateId;

        /**
         * Create the action.
         *
         * @param estateId id of the estate, <code>0</code> for a new estate
         */
        public EstateFormAction(long estateId) {
            super();
            this.estateId = estateId;
            setSmallIcon(getResourceIcon("agent_estates.png", 16));
            // Viewing an existing estate needs PROPERTIES and creating a new one needs
            // PROPERTIES_EDIT; the check runs once, when the action is built, against the project
            // open at that time.
            setEnabled((estateId > 0) ? isUserAllowedTo(AgencyPermission.PROPERTIES)
                    : isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null) {
                return;
            }
            // An existing estate is loaded by a task; a new estate gets an empty tab that is shown
            // first and then loaded in the background.
            if (estateId > 0) {
                ImmoToolUtils.executeTask(new AgencyEstateViewTask(project.getDbDriver(), estateId, null));
            } else {
                final AgencyEstateViewPanel panel = AgencyEstateViewPanel.createTab();
                com.jallalio.openestate.tool.ImmoToolAppUtils.showTab(panel);
                panel.loadInBackground(project.getDbDriver());
            }
        }

        @Override
        protected void updateLocalization() {
            // The name depends only on estateId, so it matches the branch taken in
            // actionPerformed.
            setName(StringUtils.capitalize((estateId > 0) ? I18N.tr("show property") : I18N.tr("new property")));
        }
    }

    /**
     * An action, that opens the selection of the estates, that an export sends.
     */
    public static final class ExportObjectsAction extends AbstractI18nAction {

        private static final long serialVersionUID = 1L;
        private final long exportId;

        /**
         * Create the action.
         *
         * @param exportId id of the export
         */
        public ExportObjectsAction(long exportId) {
            super();
            this.exportId = exportId;
            setSmallIcon(getResourceIcon("agent_estates.png", 16));
            // Requires PROPERTIES_EDIT, checked once when the action is built.
            setEnabled(isUserAllowedTo(AgencyPermission.PROPERTIES_EDIT));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            final ImmoToolProject project = ImmoToolProject.getAppInstance();
            if (project == null) {
                return;
            }
            // Work files go to the export-objects folder inside the application's temp directory.
            AgencyExportObjectsDialog.showDialog(exportId, project.getDbDriver(), getDbAgencyExtension(),
                    project.getUser(), new java.io.File(ImmoToolEnvironment.getTempDir(), "export-objects"),
                    ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("select properties")));
        }
    }
}
