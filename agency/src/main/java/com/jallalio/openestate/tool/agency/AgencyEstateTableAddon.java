package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.utils.Service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;

/**
 * This abstract class is a plugin-spot for addons within the estates table.
 *
 * For example, a <code>AgencyEstateTableAddon</code> plugin could hold some
 * functions to work with estates.
 */
public abstract class AgencyEstateTableAddon
{

	/**
	 * This method gives the table editor a list of actions, which should be
	 * added to the table.
	 *
	 * @param estateIds selected estates
	 *
	 * @return actions to add to the table, or <code>null</code> to add nothing
	 */
	public abstract Action[] getActions( Long[] estateIds );

	/**
	 * Checks if this {@link AgencyEstateTableAddon} is usable in the
	 * current environment.
	 *
	 * @return <code>true</code> to use this {@link AgencyEstateTableAddon}
	 */
	public abstract boolean isUsable();

	/**
	 * Returns a list with all available {@link AgencyEstateTableAddon}s.
	 *
	 * @return {@link AgencyEstateTableAddon}s
	 *
	 * @throws java.lang.InstantiationException if an {@link AgencyEstateTableAddon}
	 *         is an interface or an abstract class
	 * @throws java.lang.IllegalAccessException if an {@link AgencyEstateTableAddon}
	 *         object can't be created
	 */
	public static AgencyEstateTableAddon[] listAddons()
		throws InstantiationException, IllegalAccessException
	{
		// Each provider's class is instantiated again, so every call returns new addon objects.
		// isUsable is not checked here.
		final List<AgencyEstateTableAddon> tmpAddons
			= new ArrayList<AgencyEstateTableAddon>();
		for ( Iterator<AgencyEstateTableAddon> it
			= Service.providers( AgencyEstateTableAddon.class );
			it.hasNext(); )
		{

			// Needs an accessible no-argument constructor. Otherwise InstantiationException or
			// IllegalAccessException is thrown.
			tmpAddons.add( it.next().getClass().newInstance() );
		}
		return tmpAddons.toArray(
			new AgencyEstateTableAddon[ tmpAddons.size() ] );
	}

}
