package com.jallalio.openestate.tool.utils.engine;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Defaults give no description, icon or options and minimal version 0, meaning any application
 * version.
 */
public abstract class Plugin implements Pluggable {

	@Override
	public String getDescription() {
		return null;
	}


	@Override
	public BufferedImage getIcon() {
		return null;
	}


	@Override
	public boolean hasOptions() {
		return false;
	}


	@Override
	public void openOptions() {
	}


	@Override
	public int getMinimalVersion() {
		return 0;
	}


	@Override
	public void destroy() {
	}


	/**
	 * Invoke this method within the plugins implementation to access the local
	 * plugin directory.
	 * @return local plugin directory
	 */
	protected File getDirectory() {
		// Looked up through the engine each call; nothing is cached here.
		return PlugEngine.getInstance().getDirectory(this);
	}

}
