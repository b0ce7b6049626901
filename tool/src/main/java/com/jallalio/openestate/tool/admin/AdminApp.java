package com.jallalio.openestate.tool.admin;

import com.jallalio.openestate.tool.db.DbGroup;
import com.jallalio.openestate.tool.db.DbPlugin;
import com.jallalio.openestate.tool.db.DbUpdateHandlerImpl;
import com.jallalio.openestate.tool.db.DbUser;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The administration of the open project: the users, plugins and groups, that the admin tabs work with.
 */
public final class AdminApp {

    /**
     * Stays null until the first successful load(), so getInstance() callers must handle a missing
     * administration.
     */
    private static AdminApp instance = null;
    private DbUser[] usersPool = new DbUser[0];
    private DbPlugin[] pluginsPool = new DbPlugin[0];
    private DbGroup[] groupsPool = new DbGroup[0];

    private AdminApp() {
    }

    /**
     * @return the administration of the open project, or {@code null}
     */
    public static AdminApp getInstance() {
        return instance;
    }

    /**
     * Load the users and plugins of a project into the administration.
     *
     * @param connection  database connection
     * @param dbExtension core database extension
     * @return the administration
     * @throws SQLException if the project can't be read
     */
    public static synchronized AdminApp load(Connection connection, DbExtension dbExtension) throws SQLException {
        // The new administration is filled completely before it is published; if a handler throws,
        // the previously published instance stays in place.
        final AdminApp admin = new AdminApp();
        // The user handler's array is kept as returned.
        admin.usersPool = dbExtension.getUserHandler().getUsers(connection);
        final List<DbPlugin> plugins = new ArrayList<>();
        for (String name : dbExtension.getPluginHandler().getPluginNames(connection, DbUpdateHandlerImpl.Type.PLUGIN)) {
            // Only the name is set on each plugin here.
            final DbPlugin plugin = new DbPlugin();
            plugin.name = name;
            plugins.add(plugin);
        }
        // The groups pool starts empty on every load and is filled later through setGroupsPool().
        admin.pluginsPool = plugins.toArray(new DbPlugin[0]);
        // Each call replaces the shared instance, and earlier references keep their old pools.
        instance = admin;
        return admin;
    }

    /**
     * Returns the stored array itself rather than a copy, so callers share it with every other
     * caller.
     */
    public DbPlugin[] getPluginsPool() {
        return pluginsPool;
    }

    public DbUser[] getUsersPool() {
        return usersPool;
    }

    public void setGroupsPool(DbGroup[] groupsPool) {
        this.groupsPool = groupsPool;
    }

    /**
     * Listener for changes of the plugins.
     */
    public interface PluginListener {
        /**
         * Receives the complete new plugin pool, not just the changed entries.
         */
        void pluginsWereUpdated(DbPlugin[] newPool);
    }

    /**
     * Listener for changes of the users.
     */
    public interface UserListener {
        void usersWereUpdated(DbUser[] newPool);
    }
}
