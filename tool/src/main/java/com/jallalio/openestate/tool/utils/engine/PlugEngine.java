package com.jallalio.openestate.tool.utils.engine;

import com.jallalio.openestate.tool.ImmoToolUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps the plugin list and the per-plugin flags in memory and mirrors them to FILE. FILE and DIR
 * are relative paths, so both resolve against the working directory of the process.
 */
public class PlugEngine {

	// create the logger
	private static final Logger LOGGER = Logger.getLogger(PlugEngine.class);

	/** The default file name for the plugin list. */
	public static final String FILE = "plugins.xml";

	/** The default directory name where the plugins will be stored. */
	public static final String DIR = "plugins";

	/** The only instance of this plugin engine. */
	private static PlugEngine instance;

	static{
		// init only instance
		instance = new PlugEngine();
	}


	/** Access to the command line arguments. */
	private Object[] args;

	/** The current version of the application. */
	private int currentVersion = 0;

	/**
	 * The plugin list.
	 * <br> Default is an empty {@link ArrayList}.
	 */
	private List<Pluggable> plugins = new ArrayList<Pluggable>();

	/**
	 * The local sources of the plugins.
	 * <br> Default is an empty {@link HashMap}.
	 */
	private Map<Class, String> localSources = new HashMap<Class, String>();

	/**
	 * Is used plugin hidden? A hidden plugin is not visible.
	 * The value is store locally.
	 * <br> Default is an empty {@link HashMap}.
	 */
	private Map<Pluggable, Boolean> hiddens = new HashMap<Pluggable, Boolean>();

	/**
	 * Can be plugin updated? Each plugin can have a local update URL pointing
	 * to its current version (plugin.xml).
	 * <br> Default is an empty {@link HashMap}.
	 */
	private Map<Pluggable, Boolean> updateEnable = new HashMap<Pluggable, Boolean>();

	/**
	 * Is used plugin enabled? Incompatible plugins are disabled.
	 * The value is store locally.
	 * <br> Default is an empty {@link HashMap}.
	 */
	private Map<Pluggable, Boolean> enabled = new HashMap<Pluggable, Boolean>();

	/**
	 * This download monitor gets informed about downloading a plugin file. In
	 * one can be implemented a progress indicator.
	 * <br> Default is <code>null</code>.
	 */
	private DownloadMonitor downloadMonitor = null;


	/**
	 * Create a new plugin engine. The internal buffers are initialized by this
	 * constructor.
	 */
	private PlugEngine() {
		// create plugin directory (first start)
		File dir = new File(DIR);
		// mkdir creates only this one level. A failure is logged, not thrown, and later steps
		// still depend on DIR existing.
		if (!dir.exists() && !dir.mkdir()) {
			LOGGER.warn("could not create directory: " + dir.getAbsolutePath());
		}
	}


	/**
	 * Returns the only instance of the plugin engine.
	 * @return only instance of the plugin engine
	 */
	public static PlugEngine getInstance() {
		return instance;
	}


	/**
	 * Sets an other plungin engine instance for future usage.
	 * @param instance another engine instance
	 */
	public static void setInstance(PlugEngine instance) {
		// Not synchronized. getInstance returns whatever was set last.
		PlugEngine.instance = instance;
	}


	/**
	 * Scan for stored plugins.
	 * @param args access to the command line arguments
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if unable to load plugins
	 */
	public void init(Object... args) throws PlugEngineException {
		// store command line arguments
		this.args = args;
		// load plugins
		loadPluggables(com.jallalio.openestate.tool.utils.HttpUtils.builder().build());
	}

	/**
	 * Init the plugin engine and load stored plugins. This method should be
	 * called after creating the engine instance.
	 *
	 * @param client HTTP client to perform HTTP requests
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if load plugins fails
	 */
	protected void loadPluggables(HttpClient client) throws PlugEngineException {
		try {
			// check for plugin file
			File file = new File(FILE);
			// Without FILE nothing is loaded and localSources stays empty. The cleanup below then
			// removes every subfolder of DIR except .svn.
			if (file.exists()) {
				// create new plugin handler
				PlugEngineHandler pluggableHandler = new PlugEngineHandler(client, true);

				// get a new instance of the sax factory
				SAXParserFactory factory = SAXParserFactory.newInstance();
				// External entities are switched off for every parse in this class, whether local
				// or downloaded.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

				// get a new sax parser
				SAXParser parser = factory.newSAXParser();

				// parse xml
				parser.parse(file, pluggableHandler);
			}

			// delete plugin folders, which are removed in plugin configuration
			File[] subDirs = new File(DIR).listFiles(new RemovedPluginFolderFilter());
			// DIR must exist here, because listFiles returns null otherwise and the resulting
			// exception becomes the PlugEngineException below. Only files directly inside a folder
			// are deleted. A folder holding nested directories stays, and its delete failure is
			// logged.
			for (File subDir : subDirs) {
				for (File subFile : subDir.listFiles()) {
					if (!subFile.delete()) {
						LOGGER.warn("could not delete: " + subFile.getAbsolutePath());
					}
				}
				if (!subDir.delete()) {
					LOGGER.warn("could not delete: " + subDir.getAbsolutePath());
				}
			}
		} catch (Exception ex) {
			throw new PlugEngineException("Unable to load plugins", ex);
		}
	}


	/**
	 * Start (init) each loaded plugin.
	 */
	public void startPluggables() {
		for (Pluggable plugin : plugins) {
			startPluggable(plugin);
		}
	}


	/**
	 * Start (init) a plugin.
	 * @param plugin plugin instance
	 */
	public void startPluggable(Pluggable plugin) {
		// init plugin
		plugin.init(args);
	}


	/**
	 * Store the plugins in the FILE.
	 *
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if store fails
	 */
	public void savePluggable() throws PlugEngineException {
		try {
			// create DOM
			Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			dom.setXmlStandalone(true);

			// create root element
			Element eleRoot = dom.createElement("plugengine");
			dom.appendChild(eleRoot);

			// add plugin
			for (Pluggable plugin : plugins) {
				// create element
				Element elePlugin = dom.createElement("plugin");
				// Every listed plugin needs entries in hiddens, updateEnable and enabled. A
				// missing entry throws here, and the whole save fails.
				elePlugin.setAttribute("hidden", hiddens.get(plugin).toString());
				elePlugin.setAttribute("update", updateEnable.get(plugin).toString());
				elePlugin.setAttribute("enabled", enabled.get(plugin).toString());
				eleRoot.appendChild(elePlugin);

				// add plugin source
				Element eleSource = dom.createElement("source");
				// Sources are keyed by class, so two plugin instances of one class share one
				// source entry.
				eleSource.setTextContent(localSources.get(plugin.getClass()));
				elePlugin.appendChild(eleSource);

				// add plugin class name
				Element eleClass = dom.createElement("class");
				eleClass.setTextContent(plugin.getClass().getName());
				elePlugin.appendChild(eleClass);
			}

			// write DOM
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// FILE is rewritten completely from the current list on every save.
			transformer.transform(
					new DOMSource(dom),
					new StreamResult(new File(FILE)));
		} catch (Exception ex) {
			throw new PlugEngineException("Unable to save plugins list", ex);
		}
	}


	/**
	 * Download and install the plugin from an artifact URI.
	 *
	 * @param client HTTP client to perform HTTP requests
	 * @param uri artifact URI, which must be downloaded
	 * @return downloaded plugin
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if install or update fails
	 */
	public Pluggable installOrUpdate(HttpClient client, URI uri) throws PlugEngineException {
		// With local=false each source is downloaded into a new folder under DIR, and each loaded
		// class is registered through addPluggable, which also saves FILE. Returns null if no
		// class in the descriptor could be loaded.
		try {
			// create new plugin
			PlugEngineHandler pluggableHandler = new PlugEngineHandler(client, false);

			// get a new instance of the sax factory
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// get a new sax parser
			SAXParser parser = factory.newSAXParser();

			// parse xml
			parser.parse(uri.toString(), pluggableHandler);

			// return uploaded plugin
			return pluggableHandler.getPluggable();
		} catch (Exception ex) {
			throw new PlugEngineException("Unable to install plugin", ex);
		}
	}


	/**
	 * Add a new plugin to the internal list.
	 *
	 * @param plugin plugin to store (and add later to the menu).
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if synchronise fails
	 */
	protected void addPluggable(Pluggable plugin) throws PlugEngineException {
		// remove plugin (if already exists)
		for (Iterator<Pluggable> iter = plugins.iterator(); iter.hasNext();) {
			Pluggable existing = iter.next();
			// Plugins are matched by getName, so an update replaces the plugin with the same name.
			// The new plugin's name must not be null.
			if (plugin.getName().equals(existing.getName())) {
				iter.remove();
			}
		}

		// add plugin
		plugins.add(plugin);
		// A newly added plugin starts visible and updatable. It is enabled only if it is
		// compatible with the current version.
		hiddens.put(plugin, false);
		updateEnable.put(plugin, true);
		enabled.put(plugin, isCompatible(plugin));

		// save configuration
		savePluggable();
	}


	/**
	 * Remove a plugin from the list.
	 *
	 * @param plugin plugin to remove (and remove to the menu).
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if synchronise fails
	 */
	public void removePluggable(Pluggable plugin) throws PlugEngineException {
		// destroy plugin
		plugin.destroy();

		// remove from list
		plugins.remove(plugin);

		// save configuration
		savePluggable();

		// delete plugin directory
		File dir = new File(localSources.get(plugin.getClass()));
		// deleteOnExit deletes in reverse order of registration, so at JVM exit the files
		// registered below go before their directory. localSources keeps the entry, so
		// getDirectory still works until then.
		dir.deleteOnExit();

		// delete all plugin files
		File[] list = dir.listFiles();
		for (File item : list) {
			item.deleteOnExit();
		}
	}


	/**
	 * Access to all loaded plugins.
	 * @return a copy of the list of plugins
	 */
	public List<Pluggable> getAllPluggables() {
		// The copy keeps callers from changing the engine's own list.
		return new ArrayList<Pluggable>(plugins);
	}


	/**
	 * Access to all loaded plugins, which have to be shown in menu.
	 * @return a copy of the list of plugins, which must be shown in menu
	 */
	public List<Pluggable> getAllVisiblePluggables() {
		List<Pluggable> list = new ArrayList<Pluggable>();
		for (Pluggable plugin : plugins) {
			if (!isHidden(plugin)) {
				list.add(plugin);
			}
		}
		return list;
	}


	/**
	 * Access to all plugins, which can be updated.
	 * @return a copy of the list of plugins, which can be updated
	 */
	public List<Pluggable> getAllUpdatablePluggables() {
		List<Pluggable> list = new ArrayList<Pluggable>();
		for (Pluggable plugin : plugins) {
			if (isUpdateEnabled(plugin)) {
				list.add(plugin);
			}
		}
		return list;
	}


	/**
	 * Access all plugins, which are currently enabled.
	 * @return a copy of the list of enabled plugins
	 */
	public List<Pluggable> getAllEnabledPluggables() {
		List<Pluggable> list = new ArrayList<Pluggable>();
		for (Pluggable plugin : plugins) {
			if (isEnabled(plugin)) {
				list.add(plugin);
			}
		}
		return list;
	}


	/**
	 * Is the given plugin hidden?
	 * @return <code>true</code> is the plugin is hidden
	 */
	public boolean isHidden(Pluggable plugin) {
		// The plugin must be known to the engine. For an unknown plugin get returns null, and
		// unboxing throws NullPointerException. The same holds for isUpdateEnabled and isEnabled.
		return hiddens.get(plugin);
	}


	/**
	 * Can be a plugin be updated? (otherwise an update would fails)
	 * @return <code>true</code> is the plugin can be updated
	 */
	public boolean isUpdateEnabled(Pluggable plugin) {
		return updateEnable.get(plugin);
	}


	/**
	 * Change whether a plugin can be updated.
	 * @param update <code>true</code> if the plugin can be updated
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if synchronise fails
	 */
	public void setUpdateEnabled(Pluggable plugin, boolean update) throws PlugEngineException {
		// A null plugin is ignored, and nothing is saved.
		if (plugin != null) {
			updateEnable.put(plugin, update);

			// save configuration
			savePluggable();
		}
	}


	/**
	 * Is a plugin enabled?
	 * @return <code>true</code> is the plugin is enabled
	 */
	public boolean isEnabled(Pluggable plugin) {
		return enabled.get(plugin);
	}


	/**
	 * Change the enabled status of a plugin.
	 * @param enabled <code>true</code> to enable a plugin
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if synchronise fails
	 */
	public void setEnabled(Pluggable plugin, boolean enabled) throws PlugEngineException {
		// Disabling is always accepted. Enabling an incompatible plugin, or passing null, is
		// ignored without saving.
		if (plugin != null && (!enabled || isCompatible(plugin))) {
			this.enabled.put(plugin, enabled);

			// save configuration
			savePluggable();
		}
	}


	/**
	 * Get the local directory of a plugin.
	 *
	 * @param plugin plugin to check
	 * @return local plugin directory
	 */
	public File getDirectory(Pluggable plugin) {
		// A plugin without a recorded source makes new File(null) throw NullPointerException.
		return new File(localSources.get(plugin.getClass()));
	}


	/**
	 * Check for available updates of the plugins via their update URL. It
	 * iterate through all plugins, where <code>updateEnable == true</code>.
	 *
	 * @param client HTTP client to perform HTTP requests
	 * @return found updates
	 * @throws java.io.IOException
	 *      if download fails
	 * @throws javax.xml.parsers.ParserConfigurationException
	 *      if parse fails
	 * @throws org.xml.sax.SAXException
	 *      if parse fails
	 * @throws java.net.URISyntaxException
	 *      if update URL is incorrect
	 */
	public List<Pluggable> checkForUpdates(HttpClient client) throws IOException, ParserConfigurationException, SAXException, URISyntaxException {
		// init buffer
		List<Pluggable> updates = new ArrayList<Pluggable>();

		// check all updatable plugins
		for (Pluggable plugin : getAllUpdatablePluggables()) {
			InputStream in = null;

			try {
				// create HTTP handler
				PlugEngineHandler pluggableHandler = new PlugEngineHandler(client, plugin);

				// open file from update URI
				HttpUriRequest get = new HttpGet(ImmoToolUtils.toIdnUrl(plugin.getURI().toURL()).toURI());
				HttpResponse res = client.execute(get);
				// Any answer other than 200 aborts the whole check, so the plugins after this one
				// are not checked.
				if (res.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					throw new IOException("Update server send an illegal response: " + res.getStatusLine());
				}

				// get entity
				HttpEntity entityIn = res.getEntity();

				// get file from update URI
				in = new BufferedInputStream(entityIn.getContent());

				// get a new instance of the sax factory
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

				// get a new sax parser
				SAXParser parser = factory.newSAXParser();

				// parse xml
				parser.parse(in, pluggableHandler);

				// check for update
				if (pluggableHandler.isUpdate()) {
					// Each plugin gets a fresh handler, so isUpdate reflects only this plugin's
					// descriptor.
					updates.add(plugin);
				}

				// close entity
				EntityUtils.consume(entityIn);
			} finally {
				// in is closed on every path. The entity is consumed only after a successful
				// parse.
				IOUtils.closeQuietly(in);
			}
		}

		// finish
		return updates;
	}


	/**
	 * Access to the download monitor instance.
	 * @return monitor instance or <code>null</code>
	 */
	public DownloadMonitor getDownloadMonitor() {
		return downloadMonitor;
	}


	/**
	 * Change the download monitor instance.
	 * @param downloadMonitor new monitor instance or <code>null</code>
	 */
	public void setDownloadMonitor(DownloadMonitor downloadMonitor) {
		this.downloadMonitor = downloadMonitor;
	}


	/**
	 * Is a plugin compatible with the current version (the plugin version must
	 * be lower or equal to the version of the running application).
	 *
	 * @param plugin plugin to check
	 * @return <code>true</code> if plugin is compatible
	 */
	public boolean isCompatible(Pluggable plugin) {
		// With the default currentVersion 0, a plugin with minimal version 3 stays incompatible
		// until setCurrentVersion(3) or higher. loadPluggables enables plugins against the version
		// set at that moment.
		return plugin.getMinimalVersion() <= getCurrentVersion();
	}


	/**
	 * Access to the current version of the application. This version is needed
	 * to check the compatibility of new and stored plugins.
	 * @return current application version
	 */
	public int getCurrentVersion() {
		return currentVersion;
	}


	/**
	 * Change the current version of the application.
	 * @param version new current version
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if synchronise fails
	 */
	public void setCurrentVersion(int version) throws PlugEngineException {
		// change current version
		this.currentVersion = version;

		// disable incompatible plugins
		if (plugins.size() > 0) {
			// This only disables. Raising the version later re-enables nothing, so that has to go
			// through setEnabled.
			for (Pluggable plugin : plugins) {
				if (isEnabled(plugin) && !isCompatible(plugin)) {
					enabled.put(plugin, false);
				}
			}
			// save new status
			savePluggable();
		}
	}


	/**
	 * Dynamically add a directory or JAR file to the classpath.
	 *
	 * @param path directory or JAR file
	 * @throws java.lang.Exception if add fails
	 */
	protected static void addFileToClasspath(String path) throws Exception {
		addFileToClasspath(new File(path));
	}


	/**
	 * Dynamically add a directory or JAR file to the classpath.
	 *
	 * @param file directory or JAR file
	 * @throws java.lang.Exception if add fails
	 */
	protected static void addFileToClasspath(File file) throws Exception {
		// addURL is protected and is opened by reflection. This works only when the system class
		// loader is a URLClassLoader.
		Method addURL = URLClassLoader.class.getDeclaredMethod("addURL", new Class[]{URL.class});
		addURL.setAccessible(true);
		addURL.invoke(ClassLoader.getSystemClassLoader(), new Object[]{file.toURI().toURL()});
	}

	/**
	 * Downloads a file into the update directory.
	 *
	 * @param client HTTP client to perform HTTP requests
	 * @param url file url
	 * @param dir local directory name
	 * @return new (local) file position
	 * @throws com.jallalio.openestate.tool.utils.engine.PlugEngineException if download or store fails
	 */
	protected String downloadFile(HttpClient client, String url, String dir) throws PlugEngineException {
		OutputStream out = null;
		InputStream in = null;
		String targetFile = null;

		try {
			// create plugin directory
			File pluggableDir = new File(DIR + File.separator + dir);
			// Only the last level is created, so DIR itself must already exist.
			if (!pluggableDir.exists() && !pluggableDir.mkdir()) {
				LOGGER.warn("could not create directory: " + pluggableDir.getAbsolutePath());
			}

			// create output file name
			int pos = url.lastIndexOf("/");
			// A URL ending in /lib/p.jar gives DIR/dir/p.jar. A URL with no slash, or one ending
			// in a slash, keeps the whole URL as the file name.
			if (pos >= 0 && pos < url.length() - 1) {
				targetFile = DIR + File.separator + dir + File.separator + url.substring(pos + 1);
			} else {
				targetFile = DIR + File.separator + dir + File.separator + url;
			}

			// create output stream
			out = new BufferedOutputStream(new FileOutputStream(targetFile));

			// open file from url
			HttpUriRequest get = new HttpGet(ImmoToolUtils.toIdnUrl(url).toURI());
			HttpResponse res = client.execute(get);
			if (res.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new Exception("Update server send an illegal response: " + res.getStatusLine());
			}

			// get entity
			HttpEntity entityIn = res.getEntity();

			// get file from url
			in = new BufferedInputStream(entityIn.getContent());

			// informa monitor
			if (getDownloadMonitor() != null) {
				in = getDownloadMonitor().downloadStart(in);
			}

			// write
			IOUtils.copy(in, out);

			// finish
			out.flush();
			// Both streams are closed in finally on every path, including this return.
			EntityUtils.consume(entityIn);
			return targetFile;
		} catch (Exception ex) {
			LOGGER.error(ex.getLocalizedMessage(), ex);
			throw new PlugEngineException("Unable to download file " + url, ex);
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}


	/**
	 * Class to read the plugin list (plugins.xml).
	 */
	protected class PlugEngineHandler extends DefaultHandler {

		/** HTTP client to perform HTTP requests. */
		private HttpClient client;

		/** Check if a version element is reached. */
		private boolean inVersion = false;

		/** Check if a class element is reached. */
		private boolean inClass = false;

		/** Check if a source element is reached. */
		private boolean inSource = false;

		/** Check if a plugin element is reached. */
		private boolean inPlugin = false;

		/** Is the list stored locally (<code>true</code>) or in a repository. */
		private boolean local;

		/** New plugin add or update banner. */
		private boolean update = false;

		/** Is the plugin hidden? */
		private boolean hidden = false;

		/** Can the plugin be updated? */
		private boolean updateEnabled = true;

		/** Is the plugin enabled? */
		private boolean enable = true;

		/** Local plugin directory name "<DIR>/<folder>". */
		private String folder;

		/** The current source definition. */
		private String source;

		/** The current version information. */
		private String newVersion;

		/** The new or updated plugin. */
		private Pluggable pluggable;


		/**
		 * local=true reads FILE and adds existing source folders to the classpath. false downloads
		 * each source and registers the plugin through addPluggable.
		 */
		public PlugEngineHandler(HttpClient client, boolean local) {
			super();
			this.client = client;
			this.local = local;
		}


		/**
		 * With a known plugin, source and class elements are skipped and only version elements are
		 * compared.
		 */
		public PlugEngineHandler(HttpClient client, Pluggable pluggable) {
			super();
			this.client = client;
			this.local = false;
			this.pluggable = pluggable;
		}


		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			// this is inPlugin, if this is "plugin" or we already are in "inPlugin"
			inPlugin = qName.equalsIgnoreCase("plugin") || inPlugin;

			// this is inVersion, if we are in "inPlugin" and becomes "version"
			inVersion = inPlugin && qName.equalsIgnoreCase("version");

			// this is inClass, if we are in "inPlugin" and becomes "class"
			inClass = inPlugin && qName.equalsIgnoreCase("class");

			// this is inSource, if we are in "inPlugin" and becomes "source"
			inSource = inPlugin && qName.equalsIgnoreCase("source");

			// is plugin (hidden and) enabled?
			if (qName.equalsIgnoreCase("plugin")) {
				// hidden is true only for "true". update and enabled are true unless "false", so
				// missing attributes mean visible, updatable and enabled.
				hidden = Boolean.parseBoolean(attributes.getValue("hidden"));
				updateEnabled = !"false".equalsIgnoreCase(attributes.getValue("update"));
				enable = !"false".equalsIgnoreCase(attributes.getValue("enabled"));
			}
		}


		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			try {
				// check for version update
				if (inVersion && pluggable != null) {
					// read new version
					newVersion = new String(ch, start, length);

					// is a new version available?
					if (pluggable.getVersion() != null && !pluggable.getVersion().equalsIgnoreCase(newVersion)) {
						// Any version text that differs, ignoring case, counts as an update: "1.1"
						// against "1.2" sets it, and so does "1.2" against "1.1".
						update = true;
					}
				// add source
				} else if (inSource && pluggable == null) {
					// read source file or folder
					source = new String(ch, start, length);

					// add plugin to class path (or download if used remotely)
					if (local) {
						// add source folder to class path
						File sourceFolder = new File(source);
						if (sourceFolder != null && sourceFolder.exists()) {
							// add any jar file to class path
							File[] files = sourceFolder.listFiles();
							// Every file in the source folder goes onto the classpath, not only
							// JAR files.
							for (File file : files) {
								addFileToClasspath(file);
							}
						}
					} else {
						// One folder name, a decimal number below 1000000000, is chosen per plugin
						// and shared by all of its sources until the class element resets it.
						Random random = new Random();
						if (folder == null) {
							folder = random.nextInt(1000000000) + "";
						}
						source = downloadFile(client, source, folder);
						addFileToClasspath(source);
					}
				// add plugin class
				} else if (inClass && pluggable == null) {
					// read class name
					String className = new String(ch, start, length);

					// create class
					Class clazz = null;
					try {
						// A class that can't be loaded or instantiated is logged and skipped, and
						// parsing continues.
						clazz = Class.forName(className);
					} catch (Exception ex) {
						LOGGER.warn("could not load plugin!");
						LOGGER.warn("> " + className);
						return;
					}

					// create class instance
					try {
						pluggable = (Pluggable)clazz.newInstance();
					} catch (Exception ex) {
						LOGGER.warn("could not instantiate plugin!");
						LOGGER.warn("> " + className);
						return;
					}

					// add plugin to internal plugin list
					if (local) {
						// add plugin
						plugins.add(pluggable);
						hiddens.put(pluggable, hidden);
						updateEnable.put(pluggable, updateEnabled);
						enabled.put(pluggable, enable && isCompatible(pluggable));

						// store source for this plugin
						String localSource = source;
						// Slash paths from FILE are converted, so plugins/123 becomes plugins\123
						// on Windows and matches the names built in RemovedPluginFolderFilter.
						if (!SystemUtils.FILE_SEPARATOR.equals("/")) {
							while (localSource.contains("/")) {
								localSource = localSource.replace("/", SystemUtils.FILE_SEPARATOR);
							}
						}
						// The source read last is recorded, so in FILE the source element must
						// come before class.
						localSources.put(pluggable.getClass(), localSource);
					} else {
						// add plugin folder source
						localSources.put(pluggable.getClass(), DIR + File.separator + folder);

						// add plugin
						addPluggable(pluggable);
					}

					// restore plugin folder name
					folder = null;
				}
			} catch (Exception ex) {
				LOGGER.error(ex.getLocalizedMessage(), ex);
				throw new SAXException(ex);
			}
		}


		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			if (name.equalsIgnoreCase("version")) {
				inVersion = false;
			}
			if (name.equalsIgnoreCase("class")) {
				inClass = false;
			}
			if (name.equalsIgnoreCase("plugin")) {
				inPlugin = false;
				if (local) {
					// Locally, each plugin element yields its own instance. For remote descriptors
					// pluggable is kept so that getPluggable can return it.
					pluggable = null;
				}
			}
			if (name.equalsIgnoreCase("source")) {
				inSource = false;
			}
		}


		/**
		 * Is a new version available?
		 * @return <code>true</code>, if a new version is available
		 */
		public boolean isUpdate() {
			return update;
		}


		/**
		 * Access to the new or updated plugin.
		 * @return new plugin instance or <code>null</code>
		 */
		public Pluggable getPluggable() {
			return pluggable;
		}

	}


	/**
	 * This filter is used to identify all plugins within the plugin directory,
	 * which exists, but are not more listed in the plugins.xml file.
	 */
	private class RemovedPluginFolderFilter implements FileFilter {

		@Override
		public boolean accept(File file) {
			if (file.isDirectory() && !file.getName().equalsIgnoreCase(".svn")) {
				String folderName = DIR + File.separator + file.getName();
				// This is an exact string match. A folder named 123 survives only if some source
				// equals DIR, the separator and 123.
				return !localSources.values().contains(folderName);
			}
			return false;
		}

	}

}
