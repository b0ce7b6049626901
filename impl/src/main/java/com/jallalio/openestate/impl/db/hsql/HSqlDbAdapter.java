/*
 * Installs the HSQL schema and hands out one HSQL handler per data area, each built with the
 * trimmed schema name the adapter was created with. Every get...Handler call constructs a fresh
 * handler rather than caching one. Installation copies bundled SQL scripts from the classpath into
 * temporary files and runs them on the caller's connection through the HSQL SqlTool batch runner,
 * then issues CHECKPOINT. Any SQL failure rolls the connection back before it is rethrown.
 */
package com.jallalio.openestate.impl.db.hsql;

import com.jallalio.openestate.impl.db.DbAdapterImpl;
import com.jallalio.openestate.impl.db.DbContactsHandler;
import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.impl.db.DbObjectsHandler;
import com.jallalio.openestate.impl.db.DbSearchesHandler;
import com.jallalio.openestate.impl.db.JdbcUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.hsqldb.cmdline.SqlFile;
import org.hsqldb.cmdline.SqlToolError;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter class to load and store real estate data using a HSQL database.
 */
public class HSqlDbAdapter extends DbAdapterImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(HSqlDbAdapter.class);
    /**
     * Null when no schema name or only whitespace was given, so handlers receive null rather than
     * a blank string; for example "  " becomes null and " demo " becomes "demo".
     */
    private final String schema;

    public HSqlDbAdapter() {
        this(null);
    }

    public HSqlDbAdapter(String schemaName) {
        this.schema = StringUtils.trimToNull(schemaName);
    }

    @Override
    public DbContactsHandler getContactsHandler() {
        // A new handler is built on each call, and handlers share nothing through the adapter
        // except the schema name.
        return new HSqlDbContactsHandler(schema);
    }

    @Override
    public DbFilesHandler getFilesHandler() {
        return new HSqlDbFilesHandler(schema);
    }

    @Override
    public DbGeoHandler getGeoHandler() {
        return new HSqlDbGeoHandler(schema);
    }

    @Override
    public DbLanguagesHandler getLanguageHandler() {
        return new HSqlDbLanguagesHandler(schema);
    }

    @Override
    public DbLinksHandler getLinksHandler() {
        return new HSqlDbLinksHandler(schema);
    }

    @Override
    public DbObjectsHandler getObjectsHandler() {
        return new HSqlDbObjectsHandler(schema);
    }

    @Override
    public DbSearchesHandler getSearchesHandler() {
        return new HSqlDbSearchesHandler(schema);
    }

    /**
     * Runs schema.sql first, then routines.sql only when withRoutines is true, both on the given
     * connection, and then a CHECKPOINT. A SqlToolError from either script is rolled back and
     * rethrown as an SQLException without the original cause attached, so the details exist only
     * in the log.
     */
    @Override
    public void install(Connection connection, boolean withRoutines) throws IOException, SQLException {
        Statement state = null;
        SqlFile sqlBatcher = null;
        try {
            state = connection.createStatement();
            // execute existing HSQL script from resource file
            sqlBatcher = readHsqlFile("schema.sql");
            sqlBatcher.setConnection(connection);
            // execute the whole script at once
            sqlBatcher.execute();
            // Closing the reader after each script releases the temporary file before the next
            // script is read.
            sqlBatcher.closeReader();
            if (withRoutines) {
                // create stored routines
                sqlBatcher = readHsqlFile("routines.sql");
                sqlBatcher.setConnection(connection);
                sqlBatcher.execute();
                sqlBatcher.closeReader();
            }
            // finish installation with CHECKPOINT
            state.execute("CHECKPOINT;");
        } catch (SqlToolError ex) {
            sqlBatcher.closeReader();
            connection.rollback();
            LOGGER.error("Can't execute schema!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            throw new SQLException("Can't execute schema!");
        } catch (SQLException ex) {
            if (sqlBatcher != null) {
                sqlBatcher.closeReader();
            }
            connection.rollback();
            throw ex;
        } finally {
            JdbcUtils.closeQuietly(state);
        }
    }

    /**
     * Copies a resource from the hsql resources package into a temporary file, because the SqlFile
     * here is built from a File. The lines are written back as UTF-8 with the platform line
     * separator, and the file is deleted when the JVM exits.
     */
    private static SqlFile readHsqlFile(String fileName) throws IOException {
        try (InputStream inStream = HSqlDbAdapter.class.getResourceAsStream("/com/jallalio/openestate/impl/db/hsql/resources/" + fileName)) {
            List<String> lines = IOUtils.readLines(inStream, "UTF-8");
            File file = File.createTempFile("openestate.", ".sql");
            file.deleteOnExit();
            FileUtils.writeLines(file, "UTF-8", lines);
            return new SqlFile(file, "UTF-8");
        }
    }
}
