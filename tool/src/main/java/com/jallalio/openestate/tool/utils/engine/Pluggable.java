package com.jallalio.openestate.tool.utils.engine;

import java.awt.image.BufferedImage;
import java.net.URI;

/**
 * Contract between a plugin and the engine. Plugin supplies defaults for description, icon,
 * options, minimal version and destroy, so a subclass must still implement getName, getVersion,
 * getURI and init. init and destroy bracket the plugin's time in the main menu, and getVersion
 * must differ between releases.
 */
public interface Pluggable {

	/**
	 * The name of the plugin.
	 * @return plugin name
	 */
	public String getName();

	/**
	 * The plugin version string (for update checks). This version has to be
	 * unique, because it will be used to check for updates! In would be a good
	 * idea to remember the current plugin version number or it hash code.
	 * @return current plugin version
	 */
	public String getVersion();

	/**
	 * The minimal version number of the application, which is needed to use
	 * this plugin. A value of "0" means no limitation.
	 *
	 * @return minimal version number of the application
	 */
	public int getMinimalVersion();

	/**
	 * The (long) plugin description. This method should return a short text
	 * description.<br>
	 * @return plugin description or <code>null</code> if no description
	 */
	public String getDescription();

	/**
	 * The plugin icon. This method should return an icon or banner.<br>
	 * @return plugin icon or <code>null</code> if no icon
	 */
	public BufferedImage getIcon();

	/**
	 * The (home) URI to check, download and install plugin updates.
	 *
	 * @return plugin update URI or <code>null</code> if direct updates are not possible
	 */
	public URI getURI();

	/**
	 * The method, which is called after the plugin appears for the first time
	 * in the main menu. Within this method could be done some initialization
	 * things.
	 *
	 * @param args access to the command line arguments
	 */
	public void init(Object... args);

	/**
	 * The method, which is called before the plugin disappears from the main
	 * menu.
	 */
	public void destroy();

	/**
	 * Does this plugin has configuration parameters?
	 * @return <code>true</code>, if plugin has options
	 */
	public boolean hasOptions();

	/**
	 * The method, which is called if the plugins options are requested.
	 */
	public void openOptions();

}
