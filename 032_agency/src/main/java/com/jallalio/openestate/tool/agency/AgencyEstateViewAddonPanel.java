package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolFormPanel;
import com.jallalio.openestate.tool.utils.Service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jdesktop.application.Task;

/**
 * This abstract class is a plugin-spot for panels within the estate editor
 * tabbed panel.
 */
public abstract class AgencyEstateViewAddonPanel extends ImmoToolFormPanel
{

	/**
	 * This method is used for loading data of an addon, which needs much
	 * time.
	 *
	 * @return task to execute in the background, or <code>null</code> to do
	 *         nothing
	 */
	public Task doLoadInBackground()
	{
		// By default nothing is loaded in the background. A panel returning a task here should
		// also return true from isLoadedInBackground.
		return null;
	}

	/**
	 * This method gives the estate editor the tab title of this addon
	 *
	 * @return tab title
	 */
	public abstract String getTitle();

	/**
	 * Returns a list with all usable {@link AgencyEstateViewAddonPanel}s.
	 *
	 * @return {@link AgencyEstateViewAddonPanel}s
	 *
	 * @throws java.lang.InstantiationException if an {@link AgencyEstateViewAddonPanel}
	 *         is an interface or an abstract class
	 * @throws java.lang.IllegalAccessException if an {@link AgencyEstateViewAddonPanel}
	 *         object can't be created
	 */
	public static AgencyEstateViewAddonPanel[] getUsablePanels()
		throws InstantiationException, IllegalAccessException
	{
		// The provider instance is only asked isFormUsable. A new instance of its class is
		// returned instead, which needs an accessible no-argument constructor, so every call
		// yields new panels.
		final List<AgencyEstateViewAddonPanel> tmpAddons
			= new ArrayList<AgencyEstateViewAddonPanel>();
		for ( Iterator<AgencyEstateViewAddonPanel> it
			= Service.providers( AgencyEstateViewAddonPanel.class );
			it.hasNext(); )
		{
			AgencyEstateViewAddonPanel tmpPanel = it.next();
			if ( tmpPanel.isFormUsable() )
			{
				tmpAddons.add( tmpPanel.getClass().newInstance() );
			}
		}
		return tmpAddons.toArray(
			new AgencyEstateViewAddonPanel[ tmpAddons.size() ] );
	}

	/**
	 * Returns <code>true</code>, when an addon panel uses the method
	 * <code>doLoadInBackground()</code> to load data.
	 *
	 * @return <code>true</code> to load data in background
	 */
	public boolean isLoadedInBackground()
	{
		// Panels load synchronously unless they override this together with doLoadInBackground.
		return false;
	}

	/**
	 * Returns <code>true</code>, when the data of the addon panel was
	 * modified.
	 *
	 * @return <code>true</code> when the data was modified
	 */
	public boolean isFormModified()
	{
		// Defaults to unmodified. Panels holding editable data override this to report their
		// changes.
		return false;
	}

	/**
	 * This method should load data from current estate in the addon panel.
	 *
	 * @param estate selected estate
	 */
	public abstract void load( AgencyEstate estate ) throws ImmoToolException;

	/**
	 * This method should save data of the addon panel to given estate object.
	 *
	 * @param estate selected estate
	 * @throws com.jallalio.openestate.tool.ImmoToolException
	 */
	public abstract void save( AgencyEstate estate )
		throws ImmoToolException;

	/**
	 * This method is called after the given estate object was saved.
	 *
	 * @param estate selected estate
	 * @throws com.jallalio.openestate.tool.ImmoToolException
	 */
	public abstract void saveFinished( AgencyEstate estate )
		throws ImmoToolException;

	/**
	 * This method notifies a panel about a new selected country.
	 *
	 * When a panel doesn't use any country specific components, it should
	 * just ignore this method.
	 *
	 * @param country selected country
	 */
	public void selectEstateCountry( String country )
	{
	}

	/**
	 * This method notifies a panel about a new selected language.
	 *
	 * When a panel doesn't use any language specific components, it should
	 * just ignore this method.
	 *
	 * @param locale selected locale
	 * @param add <code>true</code> to add the locale, <code>false</code> to
	 *        remove the locale
	 */
	public void selectLanguage( Locale locale, boolean add )
	{
	}

}
