/*
 * Ties the agency plugin to the project lifecycle. On open it finds the agency database extension
 * for the project, registers it with AgencyPlugin, loads the agency settings from the database and
 * then starts the export handler. On close it runs the same steps in reverse: it stops the export
 * handler, unloads the settings and clears the registered extension. Clean does nothing.
 */
package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.agency.extensions.DbAgencyExtension;
import com.jallalio.openestate.tool.extensions.ProjectAdapter;

import java.io.IOException;
import java.sql.SQLException;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

@Extension
public class AgencyProjectExtension extends ProjectAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyProjectExtension.class);
	private static final I18n I18N = I18nFactory.getI18n(AgencyProjectExtension.class);
	
	@Override
	public void clean(ImmoToolProject project) throws ImmoToolException {
	}

	@Override
	public void close(ImmoToolProject project) throws ImmoToolException {
		// The export handler is stopped first, while the settings and the extension it may use are
		// still in place.
		AgencyExportHandler.stop(true);
		AgencyPlugin.unloadSettings();
		AgencyPlugin.setDbAgencyExtension(null);
	}

	@Override
	public void open(ImmoToolProject project) throws ImmoToolException {
		DbAgencyExtension extension=DbAgencyExtension.loadByProject(project);
		if (extension==null) throw new ImmoToolException("Can't find a usable DbAgencyExtension!");
		AgencyPlugin.setDbAgencyExtension(extension);
		//load agency options from database
		try {
			AgencyPlugin.loadSettings(project);
		} catch (SQLException e) {
			// SQL and I/O failures are both wrapped in an ImmoToolException that keeps the cause.
			// In that case the export handler is not started, but the extension set above stays
			// registered.
			throw new ImmoToolException("Can't load agency settings!", e);
		} catch (IOException e) {
			throw new ImmoToolException("Can't load agency settings!", e);
		}
		AgencyExportHandler.start();
	}

}
