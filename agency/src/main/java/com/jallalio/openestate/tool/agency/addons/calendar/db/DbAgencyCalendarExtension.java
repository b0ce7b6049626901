package com.jallalio.openestate.tool.agency.addons.calendar.db;

import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.db.AbstractDbDriver;
import com.jallalio.openestate.tool.extensions.DbRelationAdapter;
import com.jallalio.openestate.tool.extensions.DbRelationExtension;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * <p>
 * Extension for the ImmoTool that relates agency estates with calendar entries.
 * </p>
 *
 */
public abstract class DbAgencyCalendarExtension extends DbRelationAdapter
{

	private final static Logger LOGGER = LoggerFactory.getLogger(DbAgencyCalendarExtension.class);
	private final static I18n I18N = I18nFactory.getI18n(DbAgencyCalendarExtension.class);

	/**
	 * API version of this extension.
	 */
	public static final long API_VERSION = 5l;

	/**
	 * Name of this extension.
	 */
	public static final String NAME = "OpenEstate-Agency-Calendar";

	/**
	 * Returns the API version of this extension.
	 *
	 * @return API version of the extension implementation.
	 * @see #API_VERSION
	 */
	@Override
	public final long getApiVersion()
	{
		return API_VERSION;
	}

	/**
	 * Accesses a database handler with extension support.
	 *
	 * @return database handler with extension support.
	 */
	public abstract DbAgencyCalendarHandler getHandler();

	/**
	 * Returns the name of this plugin.
	 *
	 * @return the plugin name.
	 */
	@Override
	public final String getName()
	{
		return NAME;
	}

	/**
	 * Accesses a list of plugin identifiers that are required for this plugin.
	 *
	 * @return plugin identifiers.
	 */
	@Override
	public final String[] getRequiredPluginIds()
	{
		// A new array is built on each call, so a caller changing it doesn't affect later calls.
		return new String[]
		{
			"OpenEstate-Tool-Agency", //
			"OpenEstate-Tool-Calendar" //
		};
	}

	/**
	 * Search for an instance of DbAgencyCalendarExtension in a list of
	 * extensions.
	 *
	 * @param extensions list of extensions.
	 * @return the first extension of the expected type.
	 */
	private static DbAgencyCalendarExtension load(Collection<DbRelationExtension> extensions)
	{
		if (extensions != null)
		{
			for (DbRelationExtension ext : extensions)
			{
				// Only the first extension of this type is used. Any further ones in the
				// collection are ignored, so the collection's order decides which one wins.
				if (ext instanceof DbAgencyCalendarExtension)
				{
					return (DbAgencyCalendarExtension) ext;
				}
			}
		}
		// Null when the collection is null, is empty or holds no extension of this type.
		return null;
	}

	/**
	 * Accesses the loaded extension for a database driver.
	 *
	 * @param driver the database driver.
	 * @return extension for the driver.
	 */
	public static DbAgencyCalendarExtension loadByDriver(AbstractDbDriver driver)
	{
		// A null driver yields null without querying the registered extensions.
		return (driver != null) ? load(DbRelationExtension.load(driver, null)) : null;
	}

	/**
	 * Accesses the loaded extension for a project.
	 *
	 * @param project the ImmoTool project.
	 * @return extension for the project.
	 */
	public static DbAgencyCalendarExtension loadByProject(ImmoToolProject project)
	{
		// Same lookup as for a driver, but through the extensions registered for the project.
		return (project != null) ? load(DbRelationExtension.load(project)) : null;
	}

}
