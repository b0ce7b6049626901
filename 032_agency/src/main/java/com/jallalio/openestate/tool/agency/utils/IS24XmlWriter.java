package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.GeoAreaImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.IS24XmlUtils;
import com.jallalio.openestate.impl.xml.is24.ISOLaenderCodeTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilieBaseTyp;
import com.jallalio.openestate.impl.xml.is24.ImmobilienTransferTyp;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;

/**
 * Special XML (<a href="https://www.immobilienscout24.de">Immobilienscout24</a>)
 * writer implementation to convert estates of this application into XML data.
 * 
 * <p>
 * For detailed information about the object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.IS24XmlWriter
 * @see com.jallalio.openestate.tool.agency.utils.IS24XmlReader
 * 
 */

public class IS24XmlWriter extends com.jallalio.openestate.impl.xml.IS24XmlWriter {
	
	/**
	 * Default log instance.
	 */
	private static final Logger LOGGER = Logger.getLogger(IS24XmlWriter.class);
	
	/**
	 * Name of geo-databases.
	 */
	public final static String GEODB = "is24";
	
	/**
	 * Geo-database.
	 */
	private GeoDb geoDb;
	
	/**
	 * Default object constructor.
	 * 
	 * @see #IS24XmlWriter(java.util.Locale)
	 */
	public IS24XmlWriter() {
		super();
		init();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #IS24XmlWriter()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public IS24XmlWriter( Locale locale ) {
		super(locale);
		init();
	}
	
	@Override
	protected ImmobilienTransferTyp.Anbieter convertAgent(
			final AgentImpl agent) {
		// create IS24 agent
		final ImmobilienTransferTyp.Anbieter result =
				super.convertAgent(agent);
		// return converted agent
		return result;
	}
	
	/**
	 * Unlike the super call, any entry in errors makes this return null even when an element was
	 * built. The element is only enriched when errors is empty.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	protected JAXBElement convertEstate(
			final EstateImpl estate, final AgentImpl agent,
			final AgentContactImpl contact, final List<String> errors)
					throws OpenEstateException {
		// convert estate
		JAXBElement result = super.convertEstate(estate, agent, contact, errors);
		// return estate without errors or final errors
		if (result!=null && errors.isEmpty()) {
			final Object base = result.getValue();
			if (base instanceof ImmobilieBaseTyp) {
				final ImmobilieBaseTyp item = (ImmobilieBaseTyp)base;
				if (estate instanceof AgencyEstate) {
					// The group number is only written when it is positive, so a null or zero
					// value leaves the grouping id unset.
					final AgencyEstate agency = (AgencyEstate)estate;
					// append group number
					if (agency.getGroupNr()!=null && agency.getGroupNr().longValue()>0)
						item.setGruppierungsID(agency.getGroupNr().longValue());
					// cleanup internation region settings
					if (item.getAdresse()==null)
						item.setAdresse(
								IS24XmlUtils.getFactory().createImmobilienAdresseTyp());
					// A missing country code also counts as foreign here, because DEU.equals(null)
					// is false. The address was created just above, so getAdresse() is not null at
					// this point.
					if (
							geoDb!=null &&
							!(ISOLaenderCodeTyp.DEU.equals(item.getAdresse().getLaenderkennzeichen()))) {
						// append international region name
						final String[] geoDbIds = agency.getGeoDbIds(GEODB);
						// Index 1 of the is24 ids holds the region. With fewer than two ids the
						// region is skipped without any log entry.
						if (geoDbIds.length>=2) {
							// Load failures are logged and swallowed, so the estate is still
							// returned, only without the international region.
							try {
								final GeoAreaImpl region = geoDb.loadArea(geoDbIds[1]);
								item.getAdresse().setInternationaleRegion(region.getName());
							} catch (Exception e) {
								LOGGER.error("Can't load international area from geo-db (is24)!");
								LOGGER.error("> "+geoDbIds[1]);
								LOGGER.error("> "+e.getLocalizedMessage(),e);
							}
						}
					}
				}
			}
		}
		else
			result = null;
		// return converted estate
		return result;
	}
	
	/**
	 * Stamps the transfer root with this application's title and version as the creating software.
	 */
	@Override
	protected ImmobilienTransferTyp createRoot() {
		ImmobilienTransferTyp result = super.createRoot();
		result.setErstellerSoftware(ImmoToolApp.getApplicationTitle());
		result.setErstellerSoftwareVersion(ImmoToolApp.getApplicationVersion());
		return result;
	}
	
	/**
	 * Object initialization.
	 */
	private void init() {
		// A failing geo-db load is only logged. geoDb stays null and every conversion then skips
		// the international region.
		geoDb = null;
		try {
			geoDb = GeoDb.loadGeoDb(GEODB);
		} catch (Exception e) {
			LOGGER.warn("Can't load GeoDb!");
			LOGGER.warn("> "+e.getLocalizedMessage(),e);
		}
	}
}
