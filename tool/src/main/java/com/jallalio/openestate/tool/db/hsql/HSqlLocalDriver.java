package com.jallalio.openestate.tool.db.hsql;

import com.jallalio.openestate.tool.db.AbstractDbDriver;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Driver for a HSQLDB database, that is stored in the folder of a local project.
 */
public class HSqlLocalDriver extends AbstractDbDriver {

    /**
     * Name of the driver.
     */
    public static final String NAME = "HSQL.local";
    private final File directory;
    private final boolean create;

    /**
     * Create a driver.
     *
     * @param directory folder of the project
     * @param create    {@code true}, if the database may be created
     * @param user      login of the database user
     * @param password  password of the database user
     */
    public HSqlLocalDriver(File directory, boolean create, String user, String password) {
        super(user, password);
        this.directory = directory;
        this.create = create;
    }

    @Override
    public Connection getConnection() throws SQLException {
        // The database files are named "db" inside the project folder. When creation is not
        // allowed, ifexists=true makes the connection fail on a missing database instead of
        // creating an empty one.
        return DriverManager.getConnection("jdbc:hsqldb:file:" + new File(directory, "db").getAbsolutePath()
                + (create ? "" : ";ifexists=true"), getUser(), getPassword());
    }

    /**
     * @return folder of the project
     */
    public File getDirectory() {
        return directory;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void shutdown() throws SQLException {
        // SHUTDOWN closes the database for every connection, not only this one.
        try (Connection c = getConnection(); Statement st = c.createStatement()) {
            st.execute("SHUTDOWN;");
        }
    }
}
