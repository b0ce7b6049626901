package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Driver for a HSQLDB database on a HSQLDB server.
 */
public class HSqlRemoteDriver extends AbstractDbDriver {

    /**
     * Name of the driver.
     */
    public static final String NAME = "HSQL.remote";
    private final String url;

    /**
     * Create a driver.
     *
     * @param host     host of the server
     * @param port     port of the server
     * @param database name of the database on the server
     * @param user     login of the database user
     * @param password password of the database user
     */
    public HSqlRemoteDriver(String host, int port, String database, String user, String password) {
        super(user, password);
        this.url = "jdbc:hsqldb:hsql://" + host + ":" + port + "/" + database;
    }

    @Override
    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url, getUser(), getPassword());
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * @return address of the database
     */
    public String getUrl() {
        return url;
    }
}
