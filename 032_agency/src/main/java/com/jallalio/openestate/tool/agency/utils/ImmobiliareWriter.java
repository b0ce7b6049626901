package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.xml.ImmobiliareUtils;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.impl.xml.immobiliare.LocationStructure;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Special XML (<a href="https://www.immobiliare.it">Immobiliare</a>) writer
 * implementation to convert estates of this application into XML data.
 * 
 * <p>
 * For detailed information about the object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.ImmobiliareWriter
 * @see com.jallalio.openestate.tool.agency.utils.ImmobiliareReader
 * 
 */

public class ImmobiliareWriter extends com.jallalio.openestate.impl.xml.ImmobiliareWriter {
	
	/**
	 * Default log instance.
	 */
	private static final Logger LOGGER = Logger.getLogger(ImmobiliareWriter.class);
	
	/**
	 * Name of geo-databases.
	 */
	public final static String GEODB = "immobiliare";
	
	/**
	 * Geo-database.
	 */
	private GeoDb geoDb;
	
	/**
	 * Default object constructor.
	 * 
	 * @see #ImmobiliareWriter(java.util.Locale)
	 */
	public ImmobiliareWriter() {
		super();
		init();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #ImmobiliareWriter()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public ImmobiliareWriter( Locale locale ) {
		super(locale);
		init();
	}
	
	/**
	 * Create Immobiliare estate by Open-Estate content object.
	 * 
	 * @param estate Reference to content object.
	 * @param agent Reference to related agent.
	 * @param errors List that is used to add conversion errors.
	 * @return Reference to converted Immobiliare object.
	 */
	@Override
	public Feed.Properties.Property convertEstate(
			final EstateImpl estate, final AgentImpl agent,
			final AgentContactImpl contact, final List<String> errors) {
		// create Immobiliare estate
		final Feed.Properties.Property result =
				super.convertEstate(estate, agent, contact, errors);
		// return
		if (!(errors.isEmpty()))
			return result;
		// Reached only without conversion errors. Without a loaded geo-db the result is returned
		// unchanged and no error is added.
		if (geoDb==null) {
			// we have no GeoDB support
			return result;
		}
		// create location data from geo DB cache
		String[] geoDbIds = null;
		if (estate instanceof AgencyEstate)
			geoDbIds = ((AgencyEstate)estate).getGeoDbIds(GEODB);
		else
			geoDbIds = new String[0];
		// The immobiliare ids are read as 1 administrative area, 2 sub administrative area, 3 city
		// and 4 locality; index 0 is not used here. Fewer than four ids count as a missing city
		// and are reported as an error.
		if (geoDbIds.length<4) {
			// no cashed data
			errors.add("No city was provided for "+GEODB+"!");
			return result;
		}
		// create missing location data
		if (result.getLocation()==null)
			result.setLocation(ImmobiliareUtils.getFactory().createLocationStructure());
		if (result.getLocation().getCity()==null)
			result.getLocation().setCity(ImmobiliareUtils.getFactory().createLocationStructureCity());
		// append location data from geo db
		try {
			// - set administrative area
			if (geoDbIds.length>1) {
				// After the length check, indices 1 to 3 always exist. A null area only leaves
				// that field unset.
				GeoAreaImpl area = geoDb.loadArea(geoDbIds[1]);
				if (area!=null)
					result.getLocation().setAdministrativeArea(
							StringUtils.trimToEmpty(area.getName()));
			}
			// - set sub administrative area
			if (geoDbIds.length>2) {
				GeoAreaImpl area = geoDb.loadArea(geoDbIds[2]);
				if (area!=null) {
					result.getLocation().setSubAdministrativeArea(
							ImmobiliareUtils.getFactory().createLocationStructureSubAdministrativeArea());
					result.getLocation().getSubAdministrativeArea().setValue(
							StringUtils.trimToEmpty(area.getName()));
					// A blank provider id is written as no code at all.
					result.getLocation().getSubAdministrativeArea().setCode(
							StringUtils.trimToNull(area.getProviderId()));
				}
			}
			// - set city data
			if (geoDbIds.length>3) {
				GeoAreaImpl area = geoDb.loadArea(geoDbIds[3]);
				if (area!=null) {
					// The city element is replaced, which drops any city data from the super
					// conversion. The one created earlier only remains when no city area is found.
					result.getLocation().setCity(
							ImmobiliareUtils.getFactory().createLocationStructureCity());
					result.getLocation().getCity().setValue(
							StringUtils.trimToEmpty(area.getName()));
					// The provider id must parse as a decimal long, for example "58091" gives code
					// 58091. A null or non-numeric id is logged and leaves the city without a
					// code.
					try {
						result.getLocation().getCity().setCode(
								BigInteger.valueOf(Long.valueOf(area.getProviderId())));
					} catch (Exception e) {
						LOGGER.warn("Can't write geo-code for city!");
						LOGGER.warn("> "+e.getLocalizedMessage(),e);
						result.getLocation().getCity().setCode(null);
					}
				}
			}
			// - set locality data
			if (geoDbIds.length>4) {
				GeoAreaImpl area = geoDb.loadArea(geoDbIds[4]);
				if (area!=null) {
					// An existing locality is reused, but its neighbourhood is always replaced
					// with a fresh AREA entry.
					if (result.getLocation().getLocality()==null) {
						result.getLocation().setLocality(
								ImmobiliareUtils.getFactory().createLocationStructureLocality());
					}
					result.getLocation().getLocality().setNeighbourhood(
							ImmobiliareUtils.getFactory().createLocationStructureLocalityNeighbourhood());
					result.getLocation().getLocality().getNeighbourhood().setType(
							LocationStructure.Locality.Neighbourhood.LocationNeighbourhoodType.AREA);
					result.getLocation().getLocality().getNeighbourhood().setValue(
							StringUtils.trimToEmpty(area.getName()));
					try {
						result.getLocation().getLocality().getNeighbourhood().setId(
								BigInteger.valueOf(Long.valueOf(area.getProviderId())));
					} catch (Exception e) {
						LOGGER.warn("Can't write geo-code for locality!");
						LOGGER.warn("> "+e.getLocalizedMessage(),e);
						result.getLocation().getLocality().getNeighbourhood().setId(null);
					}
				}
			}
		} catch (Exception e) {
			// Any load failure adds one error and logs every id, yet the partly filled result is
			// still returned.
			errors.add("GeoDb-Error: "+e.getLocalizedMessage());
			LOGGER.error("Can't load international area from geo-db ("+GEODB+")!");
			for (int i=0; i<geoDbIds.length; i++)
				LOGGER.error("> "+geoDbIds[i]);
			LOGGER.error("> "+e.getLocalizedMessage(),e);
		}
		// return created estate
		return result;
	}
	
	/**
	 * Object initialization.
	 */
	private void init() {
		// A failing geo-db load is only logged. geoDb stays null, and the location stays as the
		// super class converted it.
		geoDb = null;
		try {
			geoDb = GeoDb.loadGeoDb(GEODB);
		} catch (Exception e) {
			LOGGER.warn("Can't load GeoDb!");
			LOGGER.warn("> "+e.getLocalizedMessage(),e);
		}
	}
}
