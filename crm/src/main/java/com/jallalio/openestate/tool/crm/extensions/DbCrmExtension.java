package com.jallalio.openestate.tool.crm.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.db.DbCrmActivityHandler;
import com.jallalio.openestate.tool.crm.db.DbCrmMarketingHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * This extension point provides the database handlers of the CRM plugin for a database driver.
 */
public interface DbCrmExtension extends BasicExtension {

    DbCrmActivityHandler getCrmActivityHandler();

    DbCrmMarketingHandler getCrmMarketingHandler();

    String[] getRequiredProcedures();

    String[] getRequiredViews();

    String[] getSupportedDrivers();

    String getUninstallQuery() throws IOException;

    DbUpdateHandler getUpdateHandler();

    void install(Connection connection) throws IOException, SQLException;

    boolean isSupportedDriver(String driverName);

    void repair(Connection connection, AbstractDbDriver driver) throws SQLException;

    /**
     * @return the first implementation supporting the driver, or <code>null</code>
     */
    static DbCrmExtension loadByDriver(AbstractDbDriver driver) {
        // A null driver gives null without asking any extension.
        return (driver != null) ? loadByDriver(driver.getName()) : null;
    }

    /**
     * @return the first implementation supporting the driver, or <code>null</code>
     */
    static DbCrmExtension loadByDriver(String driverName) {
        // Extensions are tried in the order the environment lists them. If two extensions support
        // the same driver, that order decides which one is used.
        for (DbCrmExtension extension : ImmoToolEnvironment.getExtensions(DbCrmExtension.class)) {
            if (extension.isSupportedDriver(driverName)) return extension;
        }
        // No known extension supports this driver, which includes a null name unless an extension
        // accepts null.
        return null;
    }

    /**
     * @return the first implementation supporting the driver of the project, or <code>null</code>
     */
    static DbCrmExtension loadByProject(ImmoToolProject project) {
        // A null project gives null without asking any extension.
        return (project != null) ? loadByDriver(project.getDbDriver()) : null;
    }
}
