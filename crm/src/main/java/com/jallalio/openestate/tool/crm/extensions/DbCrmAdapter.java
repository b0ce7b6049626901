/*
 * Gives DbCrmExtension implementations defaults: no required plugins, driver support decided by
 * exact membership in getSupportedDrivers, and a repair step that does nothing.
 */
package com.jallalio.openestate.tool.crm.extensions;

import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Base of a {@link DbCrmExtension}.
 */
public abstract class DbCrmAdapter implements DbCrmExtension {

    @Override
    public String[] getRequiredPluginIds() {
        return new String[0];
    }

    @Override
    public boolean isSupportedDriver(String driverName) {
        return ArrayUtils.contains(getSupportedDrivers(), driverName);
    }

    @Override
    public void repair(Connection connection, AbstractDbDriver driver) throws SQLException {
    }
}
