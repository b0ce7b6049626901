package com.jallalio.openestate.tool.crm.db.hsql;

import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.tool.crm.CrmPlugin;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmUpdateListener;
import com.jallalio.openestate.tool.crm.extensions.DbCrmAdapter;
import com.jallalio.openestate.tool.crm.extensions.DbCrmExtension;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.AbstractDbUpdateListener;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.hsql.HSqlDbUpdateHandler;
import com.jallalio.openestate.tool.db.hsql.HSqlUtils;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Implements the CRM database extension for the internal HSQL database.
 *
 */
@Extension(points = DbCrmExtension.class)
public class HSqlDbCrmExtension extends DbCrmAdapter {

  private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbCrmExtension.class);

  private static final I18n I18N = I18nFactory.getI18n(HSqlDbCrmExtension.class);

  /**
   * The resource folder inside of the java package tree.
   */
  public static final String RESOURCE_PATH = "/com/jallalio/openestate/tool/crm/db/"
          + "hsql/resources/";

  /**
   * The activity handler for this database implementation.
   */
  private final static DbCrmActivityHandler ACTIVITY_HANDLER = new HSqlDbCrmActivityHandler();

  /**
   * The marketing handler for this database implementation.
   */
  private final static DbCrmMarketingHandler MARKETING_HANDLER = new HSqlDbCrmMarketingHandler();

  @Override
  public DbCrmActivityHandler getCrmActivityHandler() {
    return ACTIVITY_HANDLER;
  }

  @Override
  public DbCrmMarketingHandler getCrmMarketingHandler() {
    return MARKETING_HANDLER;
  }

  @Override
  public final String[] getRequiredProcedures() {
    // Each call returns a new array, so callers may change it freely.
    return new String[]{
              "remove_immotool_crm_activities",
              "remove_immotool_crm_activities_contacts_entries",
              "save_immotool_crm_activities",
              "save_immotool_crm_activities_contacts_entries",
              "remove_immotool_crm_marketing",
              "remove_immotool_crm_marketing_feedback",
              "save_immotool_crm_marketing",
              "save_immotool_crm_marketing_feedback"
            };
  }

  @Override
  public final String[] getRequiredViews() {
    return new String[]{
              "view_immotool_crm_activities",
              "view_immotool_crm_activities_contacts_entries",
              "view_immotool_crm_marketing",
              "view_immotool_crm_marketing_feedback"
            };
  }

  @Override
  public String[] getSupportedDrivers() {
    return new String[]{"HSQL.local", "HSQL.remote"};
  }

  @Override
  public String getUninstallQuery() throws IOException {
    return readHsqlQuery("uninstall.sql");
  }

  @Override
  public DbUpdateHandler getUpdateHandler() {
    // Stays null when uninstall.sql can't be read; the handler is still built, so updates work
    // without an uninstall query.
    String uninstallQuery = null;
    try {
      uninstallQuery = getUninstallQuery();
    } catch (IOException ex) {
      LOGGER.warn("Can't load uninstall query!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    return new CrmUpdateHandler(uninstallQuery, new DbCrmUpdateListener());
  }

  @Override
  public void install(Connection connection)
          throws IOException, SQLException {
    Statement st = null;
    SqlFile file = null;
    try {
      // Created before the scripts run because the same statement issues the CHECKPOINT once both
      // scripts succeed.
      st = connection.createStatement();

      // create tables
      file = readHsqlFile("schema.sql");
      file.setConnection(connection);
      file.execute();
      file.closeReader();

      // create functions and procedures
      file = readHsqlFile("routines.sql");
      file.setConnection(connection);
      file.execute();
      file.closeReader();

      // create save point
      st.execute("CHECKPOINT;");
    } catch (SqlToolError ex) {
      if (file != null) {
        file.closeReader();
      }
      // Undoes any uncommitted work from the scripts before the error goes to the caller.
      connection.rollback();
      LOGGER.error("Can't execute schema!");
      LOGGER.error("> " + ex.getLocalizedMessage(), ex);
      throw new SQLException("Can't execute schema!");
    } catch (SQLException ex) {
      if (file != null) {
        file.closeReader();
      }
      connection.rollback();
      throw ex;
    } finally {
      // Closes the statement on success and on both failure paths.
      JdbcUtils.closeQuietly(st);
    }
  }

  /**
   * Reads a resource form the internal resources library.
   *
   * @param name the resource name.
   * @return the resource HSql file.
   * @throws IOException the resource hasn't been found.
   */
  private static SqlFile readHsqlFile(String name) throws IOException {
    // The absolute path under RESOURCE_PATH is resolved through this class's loader.
    return HSqlUtils.readHSqlFile(RESOURCE_PATH + name, HSqlDbCrmExtension.class.getClassLoader());
  }

  /**
   * Reads a resource form the internal resources library.
   *
   * @param name the resource name.
   * @return the resource HSql query.
   * @throws IOException the resource hasn't been found.
   */
  private static String readHsqlQuery(String name) throws IOException {
    return HSqlUtils.readHSqlQuery(RESOURCE_PATH + name, HSqlDbCrmExtension.class.getClassLoader());
  }

  /**
   * Runs after the superclass repair and migrates the owner and group foreign keys on every call,
   * whatever the stored schema version.
   */
  @Override
  public void repair(Connection connection, AbstractDbDriver driver) throws SQLException {
    // repair database schema in superclass
    super.repair(connection, driver);
    // migrate foreign keys for 'owner' field
    HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_crm_activities");
    HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_crm_marketing");
    // migrate foreign keys for 'group' field
    HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_crm_activities");
    HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_crm_marketing");
  }

  /**
   * This update handler handles the schema version for OpenEstate-Tool-CRM.
   */
  private static final class CrmUpdateHandler extends HSqlDbUpdateHandler {

    /**
     * Initializes a new update handler instance.
     *
     * @param uninstallQuery the uninstall query for this update handler.
     * @param listener the update listener.
     */
    public CrmUpdateHandler(String uninstallQuery, AbstractDbUpdateListener listener) {
      // Update scripts are looked up under RESOURCE_PATH through the plugin's class loader, and
      // the plugin API version is the target schema version.
      super(
              "OpenEstate-Tool-CRM",
              DbUpdateHandlerImpl.Type.PLUGIN,
              CrmPlugin.getInstance().getApiVersion(),
              uninstallQuery,
              RESOURCE_PATH,
              CrmPlugin.class.getClassLoader(),
              listener);
    }

    @Override
    public void updateFinished(Connection connection,
            AbstractDbDriver driver,
            DbExtension extension,
            long oldVersion, long newVersion) throws SQLException, IOException {
      super.updateFinished(connection, driver, extension, oldVersion, newVersion);

      // Only databases upgraded from a schema version below 5 get the owner keys migrated; new
      // installs at 5 or above skip it.
      if (oldVersion < 5) // update foreign keys for 'owner' field
      {
        HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_crm_activities");
        HSqlUtils.updateAccessOwnerForeignKey(connection, "immotool_crm_marketing");
      }

      // Same version-5 threshold as the owner keys above.
      if (oldVersion < 5) // update foreign keys for 'group' field
      {
        HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_crm_activities");
        HSqlUtils.updateAccessGroupForeignKey(connection, "immotool_crm_marketing");
      }
    }

  }

}
