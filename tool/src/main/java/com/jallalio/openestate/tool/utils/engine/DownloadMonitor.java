/*
 * Receives each plugin download stream and returns the stream that is then copied to disk.
 */
package com.jallalio.openestate.tool.utils.engine;

import java.io.InputStream;

public interface DownloadMonitor {

	public InputStream downloadStart(InputStream in);

}
