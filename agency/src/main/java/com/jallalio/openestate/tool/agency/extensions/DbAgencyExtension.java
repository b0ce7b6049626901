package com.jallalio.openestate.tool.agency.extensions;

import com.jallalio.openestate.impl.db.DbFilesHandler;
import com.jallalio.openestate.impl.db.DbGeoHandler;
import com.jallalio.openestate.impl.db.DbLanguagesHandler;
import com.jallalio.openestate.impl.db.DbLinksHandler;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.db.DbAgencyContactsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExportsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyExposesHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectLogsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencyObjectsHandler;
import com.jallalio.openestate.tool.agency.db.DbAgencySearchesHandler;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.db.DbUpdateHandler;
import com.jallalio.openestate.tool.extensions.BasicExtension;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Extension for specific agency database implementations.
 *
 */
public interface DbAgencyExtension extends BasicExtension
{
    /**
     * Load all available database agency extensions.
     *
     * @return available database extensions
     */
    public static Collection<DbAgencyExtension> load()
    {
        // Unlike the view and export extensions, this lookup is made without passing the
        // application instance.
        return ImmoToolEnvironment.getExtensions(DbAgencyExtension.class);
    }
    
    /**
     * Load database extension for the supplied JDBC driver.
     * 
     * @param driver JDBC driver to check
     * @return database extension or <code>null</code>
     */
    public static DbAgencyExtension loadByDriver(AbstractDbDriver driver)
    {
        // A null driver returns null without loading any extension. Otherwise the match is made on
        // the driver's name.
        return (driver!=null) ? loadByDriver(driver.getName()) : null;
    }
    
    /**
     * Load database extension for the supplied JDBC driver.
     * 
     * @param driverName name of the JDBC driver to check
     * @return database extension or <code>null</code>
     */
    public static DbAgencyExtension loadByDriver(String driverName)
    {
        // Extensions are loaded anew for every lookup. The name goes to each extension unchanged,
        // including null, so trimming and case handling are up to isSupportedDriver.
        for (DbAgencyExtension ext : ImmoToolEnvironment.getExtensions(DbAgencyExtension.class))
        {
            // The first extension that accepts the name wins. If two extensions support the same
            // driver, the iteration order of the loaded collection decides which one is used.
            if (ext.isSupportedDriver(driverName)) return ext;
        }
        // No extension accepts this driver, so callers must be prepared for null.
        return null;
    }
    
    /**
     * Load database extension for the supplied tool project.
     * 
     * @param project tool project used for filtering
     * @return database extension or <code>null</code>
     */
    public static DbAgencyExtension loadByProject(ImmoToolProject project)
    {
        // A null project yields null without loading any extension. Otherwise the lookup goes by
        // the project's configured driver.
        return (project!=null) ? loadByDriver(project.getDbDriver()) : null;
    }
    
    /**
     * Get handler of OpenEstate agency contacts for current database implementation.
     * 
     * @return OpenEstate agency contacts handler
     */
    public DbAgencyContactsHandler getContactsHandler();

    /**
     * Get handler of the agency's exposé setups for current database implementation.
     * 
     * @return exposé setups handler
     */
    public DbAgencyExposesHandler getExposeHandler();

    /**
     * Get handler of the agency's exports for current database implementation.
     *
     * @return exports handler
     */
    public DbAgencyExportsHandler getExportsHandler();

    /**
     * Get file handler for the current database implementation.
     * 
     * @return OpenEstate files handler
     */
    public DbFilesHandler getFilesHandler();
    
    /**
     * Get geo handler for current database implementation.
     * 
     * @return OpenEstate geo handler
     */
    public DbGeoHandler getGeoHandler();
    
    /**
     * Get languages handler for current database implementation.
     * 
     * @return OpenEstate languages handler
     */
    public DbLanguagesHandler getLanguagesHandler();
    
    /**
     * Get links handler for current database implementation.
     * 
     * @return OpenEstate links handler
     */
    public DbLinksHandler getLinksHandler();

    /**
     * Get handler of OpenEstate agency object logs for current database implementation.
     * 
     * @return OpenEstate agency object logs handler
     */
    public DbAgencyObjectLogsHandler getObjectLogsHandler();
    
    /**
     * Get handler of OpenEstate agency objects for current database implementation.
     * 
     * @return OpenEstate agency objects handler
     */
    public DbAgencyObjectsHandler getObjectsHandler();

    /**
     * Tells, if the specific database extension supports the named Java JDBC driver.
     *
     * @param driverName name of the JDBC Driver to check
     * @return <code>true</code>, if the database extension supports the JDBC driver.
     */
    public boolean isSupportedDriver(String driverName);
    
    /**
     * Get all supported JDBC driver names, that are supported by the specific database extension.
     * 
     * @return supported JDBC driver names
     */
    public String[] getSupportedDrivers();
        
    /**
     * Get query for uninstalling of any OpenEstate agency objects from the database.
     * 
     * @return database uninstall query
     * @throws IOException if the script can't be loaded
     */
    public String getUninstallQuery() throws IOException;
    
    /**
     * Get all required procedures that must be present at the database server.
     * 
     * @return required procedures
     */
    public String[] getRequiredProcedures();
    
    /**
     * Get all required views that must be present at the database server.
     * 
     * @return required views
     */
    public String[] getRequiredViews();

    /**
     * Get handler of OpenEstate agency searches for current database implementation.
     * 
     * @return OpenEstate agency searches handler
     */
    public DbAgencySearchesHandler getSearchesHandler();

    /**
     * Get handler of agency updates for current database implementation.
     * 
     * @return agency updates handler
     */
    public DbUpdateHandler getUpdateHandler();

    /**
     * Install any agency related tables and objects to the database server.
     * 
     * @param conn the current database connection
     * @throws IOException if the installation script can't be loaded
     * @throws SQLException if a database error occurred
     */
    public void install(Connection conn)
        throws IOException, SQLException;
    
    /**
     * Repair any agency related tables and objects at the database server.
     * 
     * @param conn the current database connection
     * @param driver the current database driver
     * @throws SQLException if a database error occurred
     */
    public void repair(Connection conn, AbstractDbDriver driver)            
        throws SQLException;
}
