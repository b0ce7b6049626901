package com.jallalio.openestate.tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.exist.xmldb.EXistCollectionManagementService;
import org.exist.xmldb.DatabaseInstanceManager;
import org.exist.xmldb.IndexQueryService;
import org.exist.xmldb.LocalCollection;
import org.exist.xmldb.XmldbURI;
import org.xmldb.api.DatabaseManager;
import org.xmldb.api.base.Collection;
import org.xmldb.api.base.Database;
import org.xmldb.api.base.XMLDBException;
import org.xmldb.api.modules.CollectionManagementService;

/**
 * Wraps one embedded eXist instance rooted at a local directory; obtain it through createInstance,
 * call open before any collection access, and close to shut the engine down and deregister it.
 */
public class ImmoToolDb {

	/** logging component */
	private static final Logger LOGGER = Logger.getLogger(ImmoToolDb.class);
	/** the application-path in db */
	public static final String DB_APP_PATH = "ImmoTool";
	/** the temp-path in db */
	public static final String DB_COLLECTION_TEMP = "/temp";
	/** the default db-catalog file */
	public static final String DB_DEFAULT_CATALOG = "/com/jallalio/openestate/tool/resources/db-catalog.xml";
	/** the default db-configuration */
	public static final String DB_DEFAULT_CONF = "/com/jallalio/openestate/tool/resources/db-conf.xml";
	/** the resource-name of the logo */
	public static final String DB_RESOURCE_LOGO = "logo.png";
	/** the resource-name of the syndication-feeds */
	public static final String DB_RESOURCE_RSS_FEEDS = "rss_feeds.xml";
	/** the resource-name of the sequence-table */
	public static final String DB_RESOURCE_SEQUENCES = "sequences.xml";
	/** the resource-name of the installed versions */
	public static final String DB_RESOURCE_VERSIONS = "versions.xml";
	/** the database-URI to use */
	public static final String DB_URI = "xmldb:exist:///db";
	/** XQuery-classpath entry */
	public static final String XQUERY_CLASSPATH_OPENESTATE = "declare namespace openestate=\"http://www.openestate.org/1.0/\";";
	/** XQuery-classpath entry */
	public static final String XQUERY_CLASSPATH_UTIL = "declare namespace util=\"http://exist-db.org/xquery/util\";";
	/** XQuery-classpath entry */
	public static final String XQUERY_CLASSPATH_XMLDB = "declare namespace xmldb=\"http://exist-db.org/xquery/xmldb\";";
	/** the root-directory of the database instance */
	private File databaseDir;
	/** the database-object */
	private Database database = null;
	/** the database-catalog */
	private Map<String, String> databaseSchemas;

	/**
	 * Only createInstance calls this, after the data, journal and schema directories exist under
	 * dir; the schema map starts empty until configure or registerSchema fills it.
	 */
	private ImmoToolDb(File dir) {
		databaseDir = dir;
		databaseSchemas = new HashMap<String, String>();
	}

	/**
	 * Shutdown and deregister the database-instance.
	 *
	 * @throws ImmoToolDbException
	 */
	public void close() throws ImmoToolDbException {
		// check database-instance
		if (!isOpen()) {
			// Closing twice or before open is a no-op, because isOpen only tests whether database
			// is set.
			return;
		}
		Collection rootXmldb = null;
		try {
			// shutdown database
			rootXmldb = openRootCollection();
			// The shutdown runs through the root collection, so it must happen before
			// deregistering; once deregistered, openRootCollection could no longer resolve the
			// xmldb URI.
			DatabaseInstanceManager mgr = (DatabaseInstanceManager) rootXmldb.getService("DatabaseInstanceManager", "1.0");
			mgr.shutdown();
			DatabaseManager.deregisterDatabase(database);
			// Cleared only after a successful shutdown; if shutdown throws, isOpen stays true and
			// close can be retried.
			database = null;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not close database-instance: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Register the schemas of all plugins of the given project.
	 *
	 * @param project the project to configure from
	 * @throws ImmoToolPluginException
	 */
	public void configure(ImmoToolProject project) throws ImmoToolPluginException {
		// Starts from an empty catalog so schemas of plugins no longer in the project do not
		// linger; writeDbCatalog only picks the result up on the next open.
		clearSchemas();
		for (String pluginName : project.getPluginNames()) {
			project.getPlugin(pluginName).exportSchemas(this);
		}
	}

	/**
	 * Add schema to the database-catalog.
	 *
	 * @param schemaName the schemas logical file-name
	 * @param schemaUri the namespace as its defined in the XML-schema
	 */
	public void registerSchema(String schemaName, String schemaUri) {
		// A second registration under the same name replaces the earlier URI, since the map keeps
		// one entry per key.
		databaseSchemas.put(schemaName, schemaUri);
	}

	/**
	 * Remove all schemas from database-catalog.
	 */
	public void clearSchemas() {
		databaseSchemas.clear();
	}

	/**
	 * Check if database-instance is open
	 * @return true, if db is availeble; false, if closed
	 */
	public boolean isOpen() {
		return (database != null);
	}

	/**
	 * Copy the destination-collection to the new location.
	 *
	 * @param source the source-URI to copy
	 * @param destination the destination-URI to copy to
	 * @param name the new name of collection
	 * @throws ImmoToolDbException
	 * @throws URISyntaxException
	 */
	public void copyCollection(String source, String destination, String name) throws ImmoToolDbException, URISyntaxException {
		// The source is parsed strictly and can raise URISyntaxException, while destination and
		// name go through XmldbURI.create, which throws an unchecked exception on bad input
		// instead.
		copyCollection(XmldbURI.xmldbUriFor(source), XmldbURI.create(destination), XmldbURI.create(name));
	}

	/**
	 * Copy the destination-collection to the new location.
	 *
	 * @param source the source-URI to copy
	 * @param destination the destination-URI to copy to
	 * @param name the new name of collection
	 * @throws ImmoToolDbException
	 */
	public synchronized void copyCollection(XmldbURI source, XmldbURI destination, XmldbURI name) throws ImmoToolDbException {
		Collection rootXmldb = null;
		try {
			// copy collection
			rootXmldb = (LocalCollection) DatabaseManager.getCollection(DB_URI, "admin", "");
			// Cast to the eXist implementation because copy with XmldbURI arguments is not part of
			// the generic CollectionManagementService interface.
			EXistCollectionManagementService mgtService = (EXistCollectionManagementService) rootXmldb.getService("CollectionManagementService", "1.0");
			mgtService.copy(source, destination, name);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not copy collection!" + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Create the applications main-collection.
	 *
	 * @return the new collection
	 * @throws ImmoToolDbException
	 */
	public Collection createAppCollection() throws ImmoToolDbException {
		return createCollection(DB_APP_PATH);
	}

	/**
	 * Create database-collection at the given path (relative to database-root).
	 *
	 * @param path the path to create
	 * @return the new collection-object
	 * @throws ImmoToolDbException
	 */
	public Collection createCollection(String path) throws ImmoToolDbException {
		try {
			// create collection
			Collection rootXmldb = DatabaseManager.getCollection(DB_URI, "admin", "");
			CollectionManagementService mgtService = (CollectionManagementService) rootXmldb.getService("CollectionManagementService", "1.0");
			// The path is relative to the database root, so "ImmoTool/temp" becomes a child of
			// /db.
			return mgtService.createCollection(path);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not create collection '" + DB_URI + "/" + path + "': " + ex.getLocalizedMessage(), ex);
		}
	}

	public static ImmoToolDb createInstance(ImmoToolProject project) throws ImmoToolDbException {
		return createInstance(project.getDirectory());
	}

	/**
	 * Create new database-instance.
	 *
	 * @param dir the data-directory of the new instance
	 * @return the new created instance
	 * @throws ImmoToolDbException
	 */
	public static ImmoToolDb createInstance(File dir) throws ImmoToolDbException {
		// Every directory below is created only when absent, so calling this on an existing
		// instance directory keeps its data.
		if (dir == null) {
			throw new ImmoToolDbException("invalid db-directory!");
		}
		if (!dir.exists()) {
			if (!dir.mkdirs()) {
				throw new ImmoToolDbException("could not create db-directory: " + dir.getAbsolutePath());
			}
		}

		// copy db-files
		File dbDataDir = new File(dir.getAbsolutePath() + File.separator + "data");
		if (!dbDataDir.exists()) {
			if (!dbDataDir.mkdirs()) {
				throw new ImmoToolDbException("could not create db-data-directory: " + dir.getAbsolutePath());
			}
		}
		File dbJournalDir = new File(dir.getAbsolutePath() + File.separator + "journal");
		if (!dbJournalDir.exists()) {
			if (!dbJournalDir.mkdirs()) {
				throw new ImmoToolDbException("could not create db-jourtnal-directory: " + dir.getAbsolutePath());
			}
		}
		File dbSchemaDir = new File(dir.getAbsolutePath() + File.separator + "schemas");
		if (!dbSchemaDir.exists()) {
			if (!dbSchemaDir.mkdirs()) {
				throw new ImmoToolDbException("could not create schema-directory!");
			}
		}

		// Default files are copied only when missing; open later rewrites both from the bundled
		// resources anyway, so these copies only matter before the first open.
		File dbConfFile = new File(dir.getAbsolutePath() + File.separator + "db-conf.xml");
		if (!dbConfFile.exists()) {
			try {
				ImmoToolUtils.writeStreamToFile(ImmoToolDb.class.getResourceAsStream(DB_DEFAULT_CONF), dbConfFile);
			} catch (Exception ex) {
				throw new ImmoToolDbException("could not create db-conf.xml: " + ex.getLocalizedMessage(), ex);
			}
		}

		File dbCatalogFile = new File(dir.getAbsolutePath() + File.separator + "db-catalog.xml");
		if (!dbCatalogFile.exists()) {
			try {
				// Reads the catalog through ImmoToolProject.class; an absolute resource path
				// resolves the same through either class in the same loader.
				ImmoToolUtils.writeStreamToFile(ImmoToolProject.class.getResourceAsStream(DB_DEFAULT_CATALOG), dbCatalogFile);
			} catch (Exception ex) {
				throw new ImmoToolDbException("could not create db-catalog.xml: " + ex.getLocalizedMessage(), ex);
			}
		}
		return new ImmoToolDb(dir);
	}

	/**
	 * Load the current sequence-number of the given sequence-table.
	 *
	 * @param tableName the table's name
	 * @return the current sequence-number of the requested table
	 * @throws ImmoToolDbException
	 */
	public Long getCurrentSequence(String tableName) throws ImmoToolDbException {
		Properties sequences = loadSequences();
		return getCurrentSequence(tableName, sequences);
	}

	/**
	 * Load the current sequence-number of the given sequence-table.
	 *
	 * @param tableName the table's name
	 * @param sequences the complete sequence-list
	 * @return the current sequence-number of the requested table
	 * @throws ImmoToolDbException
	 */
	private Long getCurrentSequence(String tableName, Properties sequences) throws ImmoToolDbException {
		// A table never issued a number reads as 0, so its first getNextSequence returns 1; a
		// non-numeric stored value throws NumberFormatException.
		return Long.valueOf(sequences.getProperty(tableName, "0"));
	}

	/**
	 * Get the internal database-object.
	 * @return current database-object
	 */
	public Database getDatabase() {
		return database;
	}

	/**
	 * Get the database-instance's main data-directory.
	 *
	 * @return current instance's data-directory
	 */
	public File getDataDir() {
		return new File(databaseDir.getAbsolutePath() + File.separator + "data");
	}

	/**
	 * Get and increase the given sequence's value.
	 *
	 * @param tableName the table's name
	 * @return the new sequence-number of the requested table
	 * @throws ImmoToolDbException
	 */
	public synchronized Long getNextSequence(String tableName) throws ImmoToolDbException {
		// Load, increment and store share one collection handle, and the method is synchronized,
		// so concurrent callers on this instance never read the same value.
		Collection appXmldb = null;
		try {
			// open collection
			appXmldb = openAppCollection();
			// load sequence-table
			Properties sequences = loadSequences(appXmldb);
			// calculate new sequence-number
			Long seq = getCurrentSequence(tableName, sequences) + 1;
			// store new sequence-number
			sequences.setProperty(tableName, String.valueOf(seq));
			storeSequences(sequences, appXmldb);
			return seq;
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Get the database-instance's schema-directory.
	 *
	 * @return current instance's schema-directory
	 */
	public File getSchemaDir() {
		return new File(databaseDir.getAbsolutePath() + File.separator + "schemas");
	}

	/**
	 * Initialize database's content.
	 *
	 * @param prj
	 * @param callback
	 * @throws ImmoToolException
	 */
	public void init(ImmoToolProject prj, ImmoToolTask.Callback callback) throws ImmoToolException {
		// Called after open; creates the app collection and its default resources on first run,
		// then runs program and plugin upgrades when stored versions differ.
		Collection appXmldb = null;
		try {
			// load application-collection
			appXmldb = openAppCollection();
			// openCollection may yield null for a missing collection rather than throwing, so a
			// fresh database falls through to creation here.
			if (appXmldb == null) {
				appXmldb = createAppCollection();
			}
			if (appXmldb == null) {
				throw new ImmoToolDbException("app-collection not found!");
			}

			/*
			 * initialize database content
			 */
			boolean modified = false;

			// init sequence-table
			if (!ImmoToolDbUtils.hasResource(appXmldb, DB_RESOURCE_SEQUENCES)) {
				// Each default resource is written only when absent, so user edits survive later
				// starts.
				storeSequences(new Properties());
			}

			// init list of syndication-sources
			if (!ImmoToolDbUtils.hasResource(appXmldb, DB_RESOURCE_RSS_FEEDS)) {
				// load rss-feeds from resources
				Properties rssFeeds = new Properties();
				InputStream in = null;
				try {
					in = getClass().getResourceAsStream("/com/jallalio/openestate/tool/resources/rss_feeds.properties");
					// A missing or unreadable bundled feed list is only logged; the empty
					// Properties is still stored so the resource exists afterwards.
					rssFeeds.load(in);
				} catch (Exception ex) {
					LOGGER.warn("could not load default rss-feeds!");
					LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
				} finally {
					IOUtils.closeQuietly(in);
				}
				storeRssFeeds(rssFeeds);
			}

			// init versions-table
			if (!ImmoToolDbUtils.hasResource(appXmldb, DB_RESOURCE_VERSIONS)) {
				storeVersions(new Properties());
			}

			// load versions-table
			Properties versions = loadVersions();

			// init temp-collection
			String[] childCollections = appXmldb.listChildCollections();
			// Child names carry no leading slash, so "/temp" is compared as "temp".
			if (!(Arrays.asList(childCollections)).contains(DB_COLLECTION_TEMP.substring(1))) {
				if (createCollection(DB_APP_PATH + DB_COLLECTION_TEMP) == null) {
					throw new ImmoToolDbException("could not create temp-collection!");
				}
			}

			// check application's version
			String dbVersion = versions.getProperty(DB_APP_PATH);
			String prgVersion = ImmoToolApp.getApplicationVersion();
			// prgVersion must not be null here or equals throws; a null dbVersion means a fresh
			// database, so the version is recorded without running an upgrade.
			if (!prgVersion.equals(dbVersion)) {
				if (dbVersion != null) {
					LOGGER.info("program-version has been changed!");
					LOGGER.info("> old version: " + dbVersion);
					LOGGER.info("> new version: " + prgVersion);
					// Runs before the new version is recorded, so a failing upgrade leaves the old
					// version stored and is attempted again on the next start.
					ImmoToolUtils.updateProgram(prj, this, dbVersion, prgVersion);
				}
				versions.setProperty(DB_APP_PATH, prgVersion);
				modified = true;
			}

			// check modules' versions
			String[] plugins = prj.getPluginNames();
			for (String pluginName : plugins) {
				dbVersion = versions.getProperty("Plugin." + pluginName);
				prgVersion = prj.getPlugin(pluginName).getVersion();
				// Plugins reporting no version are never tracked or upgraded, but their
				// initDatabase still runs below.
				if ((prgVersion != null) && !prgVersion.equals(dbVersion)) {
					if (dbVersion != null) {
						LOGGER.info("module-version has been changed!");
						LOGGER.info("> " + pluginName);
						LOGGER.info("> old version: " + dbVersion);
						LOGGER.info("> new version: " + prgVersion);
						ImmoToolUtils.updateProgramPlugin(prj, prj.getPlugin(pluginName), this, dbVersion, prgVersion);
					}
					versions.setProperty("Plugin." + pluginName, prgVersion);
					modified = true;
				}
				// Runs for every plugin on every start, whether or not its version changed.
				prj.getPlugin(pluginName).initDatabase(this, prj, callback);
			}

			// save versions-table
			if (modified) {
				// Written once after the loop, so if any plugin upgrade throws, no version changes
				// from this run are saved.
				storeVersions(versions);
			}
		} catch (XMLDBException ex) {
			throw new ImmoToolDbException(ex.getLocalizedMessage(), ex);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Check if the given schema is registered in database-catalog.
	 *
	 * @param schemaName the filename of the requested schema
	 * @return true, if schema is already regitered; false, if schema is missing in catalog
	 */
	public boolean isSchemaRegistered(String schemaName) {
		return databaseSchemas.containsKey(schemaName);
	}

	/**
	 * Load RSS-feeds.
	 *
	 * @return the list of know RSS-feeds
	 * @throws ImmoToolDbException
	 */
	public Properties loadRssFeeds() throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			return ImmoToolDbUtils.loadProperties(appXmldb, DB_RESOURCE_RSS_FEEDS);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not load syndication-feeds: " + ex.getLocalizedMessage(), ex);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Load current sequence-table.
	 *
	 * @return the sequence-table
	 * @throws ImmoToolDbException
	 */
	public Properties loadSequences() throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			return loadSequences(appXmldb);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Load the given collection's sequence-table.
	 *
	 * @param appXmldb the collection to load from
	 * @return the sequence-table
	 * @throws ImmoToolDbException
	 */
	public Properties loadSequences(Collection appXmldb) throws ImmoToolDbException {
		try {
			return ImmoToolDbUtils.loadProperties(appXmldb, DB_RESOURCE_SEQUENCES);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not load sequences: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Get the installed versions of application and modules.
	 *
	 * @return the version-table of installed components
	 * @throws ImmoToolDbException
	 */
	public Properties loadVersions() throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			return ImmoToolDbUtils.loadProperties(appXmldb, DB_RESOURCE_VERSIONS);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not load versions: " + ex.getLocalizedMessage(), ex);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Move the destination-collection to the new location.
	 *
	 * @param source the source-URI to copy
	 * @param destination the destination-URI to copy to
	 * @param name the new name of collection
	 * @throws ImmoToolDbException
	 */
	public void moveCollection(String source, String destination, String name) throws ImmoToolDbException, URISyntaxException {
		// Unlike the copy variant, all three arguments are parsed strictly here, so any of them
		// can raise URISyntaxException.
		moveCollection(XmldbURI.xmldbUriFor(source), XmldbURI.xmldbUriFor(destination), XmldbURI.xmldbUriFor(name));
	}

	/**
	 * Move the destination-collection to the new location.
	 *
	 * @param source the source-URI to move
	 * @param destination the destination-URI to move to
	 * @param name the new name of collection
	 * @throws ImmoToolDbException
	 */
	public synchronized void moveCollection(XmldbURI source, XmldbURI destination, XmldbURI name) throws ImmoToolDbException {
		Collection rootXmldb = null;
		try {
			// move collection
			rootXmldb = DatabaseManager.getCollection(DB_URI, "admin", "");
			EXistCollectionManagementService mgtService = (EXistCollectionManagementService) rootXmldb.getService("CollectionManagementService", "1.0");
			mgtService.move(source, destination, name);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not move collection!" + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Move the resource to the new location.
	 *
	 * @param source the source-URI to move
	 * @param destination the destination-URI to move to
	 * @param name the new name of resource
	 * @throws ImmoToolDbException
	 * @throws URISyntaxException
	 */
	public void moveResource(String source, String destination, String name) throws ImmoToolDbException, URISyntaxException {
		moveResource(XmldbURI.xmldbUriFor(source), XmldbURI.xmldbUriFor(destination), XmldbURI.xmldbUriFor(name));
	}

	/**
	 * Move the resource to the new location.
	 *
	 * @param source the source-URI to move
	 * @param destination the destination-URI to move to
	 * @param name the new name of resource
	 * @throws ImmoToolDbException
	 */
	public synchronized void moveResource(XmldbURI source, XmldbURI destination, XmldbURI name) throws ImmoToolDbException {
		Collection rootXmldb = null;
		try {
			// move resource
			rootXmldb = DatabaseManager.getCollection(DB_URI, "admin", "");
			EXistCollectionManagementService mgtService = (EXistCollectionManagementService) rootXmldb.getService("CollectionManagementService", "1.0");
			mgtService.moveResource(source, destination, name);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not move resource!" + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Open this database-instance and prepare all required resources.
	 *
	 * @throws ImmoToolDbException
	 */
	public void open() throws ImmoToolDbException {
		try {
			// write database-configuration
			writeDbCatalog();
			// Overwrites any local db-conf.xml with the bundled default on every open.
			writeDbConfiguration();
			File dbConfigFile = new File(databaseDir.getAbsolutePath() + File.separator + "db-conf.xml");
			// initialize database
			Class cl = Class.forName("org.exist.xmldb.DatabaseImpl");
			database = (Database) cl.newInstance();
			// Lets eXist create the database files on first start instead of requiring an existing
			// store.
			database.setProperty("create-database", "true");
			database.setProperty("configuration", dbConfigFile.getPath());
			DatabaseManager.registerDatabase(database);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not open database: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Open the applications main-collection.
	 *
	 * @return the opened collection
	 * @throws ImmoToolDbException
	 */
	public Collection openAppCollection() throws ImmoToolDbException {
		return openCollection(DB_APP_PATH);
	}

	/**
	 * Open database-collection at the given path (relative to database-root).
	 *
	 * @param path the path to open
	 * @return the opened collection-object
	 * @throws ImmoToolDbException
	 */
	public Collection openCollection(String path) throws ImmoToolDbException {
		try {
			// open collection
			return DatabaseManager.getCollection(DB_URI + "/" + path, "admin", "");
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not open collection '" + DB_URI + "/" + path + "': " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Open the applications temp-collection.
	 *
	 * @return the opened collection
	 * @throws ImmoToolDbException
	 */
	public Collection openTempCollection() throws ImmoToolDbException {
		return openCollection(DB_APP_PATH + DB_COLLECTION_TEMP);
	}

	/**
	 * Open the database's root-collection.
	 *
	 * @return the opened collection
	 * @throws ImmoToolDbException
	 */
	public Collection openRootCollection() throws ImmoToolDbException {
		return openCollection("");
	}

	/**
	 * Recreate all indexes for given collection.
	 *
	 * @param path the collection's path
	 * @throws ImmoToolDbException
	 */
	public synchronized void reindexCollection(String path) throws ImmoToolDbException {
		try {
			Collection rootXmldb = DatabaseManager.getCollection(DB_URI, "admin", "");
			IndexQueryService indexService = (IndexQueryService) rootXmldb.getService("IndexQueryService", "1.0");
			indexService.reindexCollection(XmldbURI.create(path));
		} catch (Exception ex) {
			// The message says remove although this reindexes.
			throw new ImmoToolDbException("could not remove collection '" + DB_URI + "/" + path + "': " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Remove database-collection at the given path (relative to database-root).
	 *
	 * @param path the path to delete
	 * @throws ImmoToolDbException
	 */
	public synchronized void removeCollection(String path) throws ImmoToolDbException {
		try {
			// deleze old collection
			Collection rootXmldb = DatabaseManager.getCollection(DB_URI, "admin", "");
			CollectionManagementService mgtService = (CollectionManagementService) rootXmldb.getService("CollectionManagementService", "1.0");
			mgtService.removeCollection(path);
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not remove collection '" + DB_URI + "/" + path + "': " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Shutdown the given collection
	 *
	 * @param rootXmldb the root-collection to shutdown
	 * @throws ImmoToolDbException
	 */
	public synchronized void shutdownCollection(Collection rootXmldb) throws ImmoToolDbException {
		try {
			// shutdown database
			DatabaseInstanceManager mgr = (DatabaseInstanceManager) rootXmldb.getService("DatabaseInstanceManager", "1.0");
			// Shuts down the whole database instance, not just this collection, but leaves it
			// registered and isOpen unchanged, unlike close.
			mgr.shutdown();
		} catch (Exception ex) {
			LOGGER.error("could not shutdown connection!");
			LOGGER.error("> " + ex.getLocalizedMessage());
			throw new ImmoToolDbException("could not shutdown collection: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Save RSS-feeds.
	 * @param rssFeeds the list of know RSS-feeds
	 * @throws ImmoToolDbException
	 */
	public void storeRssFeeds(Properties rssFeeds) throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			ImmoToolDbUtils.storeProperties(appXmldb, rssFeeds, DB_RESOURCE_RSS_FEEDS);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not store syndication-feeds: " + ex.getLocalizedMessage(), ex);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Save current sequence-table.
	 *
	 * @param sequences the new sequence-table
	 * @throws ImmoToolDbException
	 */
	public void storeSequences(Properties sequences) throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			storeSequences(sequences, appXmldb);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Save the given sequence-table.
	 *
	 * @param sequences the sequence-table
	 * @param appXmldb the collection to store to
	 * @throws ImmoToolDbException
	 */
	public void storeSequences(Properties sequences, Collection appXmldb) throws ImmoToolDbException {
		try {
			ImmoToolDbUtils.storeProperties(appXmldb, sequences, DB_RESOURCE_SEQUENCES);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not store sequences: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Save the installed versions of application and modules.
	 *
	 * @param versions the version-table of installed components
	 * @throws ImmoToolDbException
	 */
	public void storeVersions(Properties versions) throws ImmoToolDbException {
		Collection appXmldb = null;
		try {
			appXmldb = openAppCollection();
			ImmoToolDbUtils.storeProperties(appXmldb, versions, DB_RESOURCE_VERSIONS);
		} catch (ImmoToolDbException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not store versions: " + ex.getLocalizedMessage(), ex);
		} finally {
			ImmoToolDbUtils.close(appXmldb);
		}
	}

	/**
	 * Write the database-catalog to local-storage.
	 *
	 * @throws ImmoToolDbException
	 */
	public void writeDbCatalog() throws ImmoToolDbException {
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = getClass().getResourceAsStream(DB_DEFAULT_CATALOG);
			SAXReader reader = new SAXReader();
			Document xmlDoc = reader.read(in);

			// Each schema becomes a <uri name=".." uri=".."/> child of the catalog root; iteration
			// order follows the HashMap and is not stable.
			for (String key : databaseSchemas.keySet()) {
				String value = databaseSchemas.get(key);
				Element elem = xmlDoc.getRootElement().addElement("uri");
				elem.addAttribute("name", key);
				elem.addAttribute("uri", value);
			}

			out = new FileOutputStream(new File(databaseDir.getPath() + File.separator + "db-catalog.xml"));
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(xmlDoc);
			// Closing the writer flushes the document; the finally block closes the streams again
			// quietly.
			writer.close();
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not write db-catalog: " + ex.getLocalizedMessage(), ex);
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Write the database-configuration to local-storage.
	 *
	 * @throws ImmoToolDbException
	 */
	public void writeDbConfiguration() throws ImmoToolDbException {
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = getClass().getResourceAsStream(DB_DEFAULT_CONF);
			SAXReader reader = new SAXReader();
			Document xmlDoc = reader.read(in);

			out = new FileOutputStream(new File(databaseDir.getPath() + File.separator + "db-conf.xml"));
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			XMLWriter writer = new XMLWriter(out, format);
			writer.write(xmlDoc);
			writer.close();
		} catch (Exception ex) {
			throw new ImmoToolDbException("could not write db-configuration: " + ex.getLocalizedMessage(), ex);
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(in);
		}
	}
}
