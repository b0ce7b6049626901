package com.jallalio.openestate.tool.news.extensions;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;
import com.jallalio.openestate.tool.news.db.DbNewsHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * This interface must be implemented to provide an extension, that manages
 * RSS news feeds within an {@link ImmoToolProject} - it depends on a
 * relational {@link AbstractDbDriver database driver}.
 */
public interface DbNewsExtension extends BasicExtension {

    /**
     * This method creates all required tables and installs all required views
     * and procedures needed by this news feed extension to store the news feed
     * data.
     *
     * @param db an alive database connection
     *
     * @see #getRequiredProcedures()
     * @see #getRequiredViews()
     * @throws IOException if the required SQL query can't read properly
     * @throws SQLException if the process fails
     */
    public void install( Connection db )
            throws IOException, SQLException;


    /**
     * This method restores views and procedures needed by this news feed
     * extension to store the news feed data.
     *
     * @param db an alive database connection
     * @param driver the current {@link AbstractDbDriver database driver}
     * @throws SQLException if the process fails
     */
    public void repair( Connection db, AbstractDbDriver driver )
            throws SQLException;


    /**
     * This method returns the required query to uninstall this news feed
     * extension.
     *
     * @return SQL query to uninstall this news feed extension
     * @throws IOException if the required SQL query can't read properly
     */
    public String getUninstallQuery()
            throws IOException;


    /**
     * This method returns the different names of all required views, that are
     * needed by this news extension to store the news data. This method must
     * contain only names, that can be liked by {@link String#contains(java.lang.CharSequence) },
     * like 'news' or 'rss'. The main requirement of a news database view is,
     * that it contains all required columns, not techniques used to store the
     * news data. If there are no required views, this method returns an empty
     * array.
     *
     * @return a list of different database view names
     */
    public String[] getRequiredViews();


    /**
     * This method returns the different names of all required procedures, that
     * are needed by this news feed extension to store the news feed data. If
     * there are no required procedures, this method returns an empty array.
     *
     * @return a list of different procedure names
     */
    public String[] getRequiredProcedures();


    /**
     * This method returns the supported database drivers, that are compatible
     * to this news feed extension.
     *
     * @return a list of supported database drivers
     */
    public String[] getSupportedDrivers();


    /**
     * This method checks if this news addon supports the specified name (or ID)
     * of a database driver.
     *
     * @param driver based database driver
     * @return {@code true} if the specified driver is supported
     */
    public boolean isSupportedDriver( String driver );


    /**
     * This method returns the news feed handler, that manages entries with
     * news and RSS feeds.
     *
     * @return news handler
     */
    public DbNewsHandler getNewsHandler();


    /**
     * This method returns the update handler, that manages updates
     * of this extension.
     *
     * @return update handler to manage this news extension
     */
    public DbUpdateHandler getUpdateHandler();


    //<editor-fold defaultstate="collapsed" desc="Static">
    /**
     * Returns all extensions of this type, that provides additional features.
     *
     * @return available extensions
     */
    public static Collection<DbNewsExtension> load() {
        // The result depends on whatever extensions the environment has registered; an empty
        // collection means no news extension is available.
        return ImmoToolEnvironment.getExtensions( DbNewsExtension.class );
    }


    /**
     * Loads the extension for the specified database driver.
     *
     * @return extension of this type or {@code null} if not available
     */
    public static DbNewsExtension loadByDriver( AbstractDbDriver driver ) {
        // A null driver yields null instead of failing, so callers with no configured driver get
        // the same result as an unsupported one.
        return driver != null ? loadByDriver( driver.getName() ) : null;
    }


    /**
     * Loads the extension for the specified database driver.
     *
     * @param driver name (or ID) of the database driver
     * @return extension of this type or {@code null} if not available
     *
     * @see #isSupportedDriver(java.lang.String)
     */
    public static DbNewsExtension loadByDriver( String driver ) {
        // The raw double cast assumes load() returns a List; any other Collection type would fail
        // here with a ClassCastException.
        for ( DbNewsExtension extension : (List<DbNewsExtension>) (List) load() ) {
            // The first extension that accepts the name wins, so with several matching extensions
            // the result follows the order returned by load().
            if ( extension.isSupportedDriver( driver ) ) {
                return extension;
            }
        }

        // Null means no registered extension supports this driver name.
        return null;
    }


    /** Loads the extension for the specified project. */
    public static DbNewsExtension loadByProject( ImmoToolProject project ) {
        // A null project yields null; otherwise the lookup goes through the project's driver,
        // which may itself be null.
        return project != null ? loadByDriver( project.getDbDriver() ) : null;
    }
    //</editor-fold>
}
