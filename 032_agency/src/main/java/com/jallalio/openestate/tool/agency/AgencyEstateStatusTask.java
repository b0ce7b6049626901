package com.jallalio.openestate.tool.agency;

import com.jallalio.openestate.tool.ImmoToolDbException;
import com.jallalio.openestate.tool.ImmoToolTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

/**
 * A task to change the status of some estates.
 */
public class AgencyEstateStatusTask extends ImmoToolTask<Boolean>
{
	/** Ids of the estates, which should be updated. */
	private final Long[] estateIds;

	/** The estates, which should be updated. */
	private final AgencyEstate[] estates;

	/** The new status, which should be set. */
	private String status;

	/**
	 * Default constructor.
	 *
	 * @param estateIds ids of the estates, which should be updated
	 * @param status the new status
	 */
	public AgencyEstateStatusTask( Long[] estateIds, String status )
	{
		// Only estateIds is set, and getEstates loads each estate when the task runs. The array is
		// cloned so later changes by the caller don't reach the task.
		this.status = status;
		this.estates = null;
		this.estateIds = ( estateIds != null )
			? ( Long[] ) ArrayUtils.clone( estateIds ) : null;
	}

	/**
	 * Default constructor.
	 *
	 * @param estates the estates, which should be updated
	 * @param status the new status
	 */
	public AgencyEstateStatusTask( AgencyEstate[] estates, String status )
	{
		this.status = status;
		this.estates = ( estates != null )
			? ( AgencyEstate[] ) ArrayUtils.clone( estates ) : null;
		this.estateIds = null;
	}

	/**
	 * Method returns the estates, which should be handled by this task.
	 *
	 * @return estates to handle
	 */
	private List<AgencyEstate> getEstates() throws ImmoToolDbException
	{
		final List<AgencyEstate> estates = new ArrayList<AgencyEstate>();
		if ( this.estates != null )
		{
			estates.addAll( Arrays.asList( this.estates ) );
		}
		else if ( this.estateIds != null )
		{
			for ( Long id : this.estateIds )
			{
				// Ids that don't resolve to an estate are skipped.
				AgencyEstate estate = AgencyEstate.loadEstate( id.longValue() );
				if ( estate != null )
				{
					estates.add( estate );
				}
			}
		}
		return estates;
	}

	@Override
	protected Boolean executeTask() throws Exception
	{
		for ( AgencyEstate estate : this.getEstates() )
		{
			setMessage( "#" + estate.getIdNr() );
			// The old export flag and status are read before the new status is set. Both decide
			// below whether an update or a delete is registered.
			boolean wasLastStateExport
				= estate.isExportEnabled();
			boolean wasLastStateVermittlung
				= "VERMITTLUNG".equalsIgnoreCase( estate.getStatus() );

			estate.setStatus( this.status );
			// The estate is stored before changes are registered. If storing throws, the task
			// ends, and the remaining estates keep their status.
			estate.store();

			// An update is registered only when export is enabled and the new status is
			// VERMITTLUNG. Otherwise a delete is registered only if the estate was exported or
			// VERMITTLUNG before.
			if ( estate.isExportEnabled() && "VERMITTLUNG".equalsIgnoreCase( estate.getStatus() ) )
			{
				AgencyExportList.registerChanges( estate, "update" );
			}
			else if ( wasLastStateExport || wasLastStateVermittlung )
			{
				AgencyExportList.registerChanges( estate, "delete" );
			}
		}
		return true;
	}

	/**
	 * @param status the status to set
	 */
	protected void setStatus( String status )
	{
		this.status = status;
	}

}
