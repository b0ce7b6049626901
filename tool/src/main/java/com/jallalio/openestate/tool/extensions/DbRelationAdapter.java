/*
 * Default behaviour for relation extensions: they require no plugins, install only records the
 * relation through the parent's plugin handler, and drivers are matched against
 * getSupportedDrivers().
 */
package com.jallalio.openestate.tool.extensions;

import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Base of a {@link DbRelationExtension}, that registers the installed relation in the project.
 */
public abstract class DbRelationAdapter implements DbRelationExtension {

    @Override
    public String[] getRequiredPluginIds() {
        return new String[0];
    }

    @Override
    public void install(Connection connection, DbExtension parent) throws IOException, SQLException {
        // Records only the name and API version on the caller's connection; no schema script runs
        // here.
        parent.getPluginHandler().savePlugin(connection, getName(),
                DbUpdateHandlerImpl.Type.PLUGIN_RELATION, getApiVersion());
    }

    @Override
    public boolean isSupportedDriver(String driverName) {
        // The match is exact and case-sensitive, and a null drivers array matches nothing.
        return ArrayUtils.contains(getSupportedDrivers(), driverName);
    }
}
