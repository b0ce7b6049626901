package com.jallalio.openestate.tool.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * A driver, that connects the application with the database of a project.
 */
public abstract class AbstractDbDriver {

    private final String user;
    private final String password;

    /**
     * Create a driver.
     *
     * @param user     login of the database user
     * @param password password of the database user
     */
    protected AbstractDbDriver(String user, String password) {
        // Both values are kept as given, without null checks, and cannot change afterwards.
        this.user = user;
        this.password = password;
    }

    /**
     * Open a new connection to the database.
     *
     * @return the connection
     * @throws SQLException if the connection can't be opened
     */
    public abstract Connection getConnection() throws SQLException;

    /**
     * Get the name of the driver.
     *
     * @return driver name
     */
    public abstract String getName();

    /**
     * Get the password of the database user.
     *
     * @return password
     */
    protected String getPassword() {
        // Only subclasses can read the password, while the login is public through getUser.
        return password;
    }

    /**
     * Get the login of the database user.
     *
     * @return login
     */
    public String getUser() {
        return user;
    }

    /**
     * Release the database, when the project is closed.
     *
     * @throws SQLException if the database can't be released
     */
    public void shutdown() throws SQLException {
    }
}
