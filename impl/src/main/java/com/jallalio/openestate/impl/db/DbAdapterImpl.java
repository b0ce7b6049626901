package com.jallalio.openestate.impl.db;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Abstract adapter class, that provides the data handlers of a database.
 */
public abstract class DbAdapterImpl {

    /**
     * Subclasses return one handler per record kind. Handler methods take the Connection as an
     * argument, so the caller keeps control of it and of any transaction that spans several calls.
     */
    public abstract DbContactsHandler getContactsHandler();

    public abstract DbFilesHandler getFilesHandler();

    public abstract DbGeoHandler getGeoHandler();

    public abstract DbLanguagesHandler getLanguageHandler();

    public abstract DbLinksHandler getLinksHandler();

    public abstract DbObjectsHandler getObjectsHandler();

    public abstract DbSearchesHandler getSearchesHandler();

    /**
     * Creates the tables and views (and optionally the stored routines) in the database.
     *
     * @param connection   Active database connection
     * @param withRoutines <code>true</code> to create the stored routines too
     * @throws IOException  Errors while reading the scripts
     * @throws SQLException Errors while executing the scripts
     */
    public abstract void install(Connection connection, boolean withRoutines) throws IOException, SQLException;

}
