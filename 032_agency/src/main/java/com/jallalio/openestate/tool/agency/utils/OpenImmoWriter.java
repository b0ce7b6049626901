package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.xml.OpenImmoUtils;
import com.jallalio.openestate.impl.xml.openimmo.Anbieter;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.impl.xml.openimmo.Openimmo;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.agency.AgencyAgent;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.List;
import java.util.Locale;

/**
 * Special XML (<a href="https://www.openimmo.de">OpenImmo</a>) writer
 * implementation to convert estates of this application into XML data.
 * 
 * <p>
 * For detailed information about the object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.OpenImmoWriter
 * @see com.jallalio.openestate.tool.agency.utils.OpenImmoReader
 * 
 */

public class OpenImmoWriter extends com.jallalio.openestate.impl.xml.OpenImmoWriter {
	
	/**
	 * Publish modus of price.
	 * Price will only be published, if the related option of estate
	 * is set to <em>"visible"</em> ({@link EstateImpl#hiddenPrices=false}).
	 * This is the default setting of this object.
	 */
	public static final String PUBLISH_DEFAULT = "default";
	
	/**
	 * Publish modus of price.
	 * Price will never be published.
	 */
	public static final String PUBLISH_NEVER = "never";
	
	/**
	 * Publish modus of price.
	 * Price will always be published.
	 */
	public static final String PUBLISH_ALWAYS = "always";
	
	/**
	 * Publish modus of price.
	 */
	private String pricePublishMode = PUBLISH_DEFAULT;
	
	/**
	 * Default object constructor.
	 * 
	 * @see #OpenImmoWriter(java.util.Locale)
	 */
	public OpenImmoWriter() {
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #OpenImmoWriter()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public OpenImmoWriter( Locale locale ) {
		super(locale);
	}
	
	/**
	 * Only an AgencyAgent adds imprint data. The imprint element is created when missing, and all
	 * four values are assigned even when they are null.
	 */
	@Override
	protected Anbieter convertAgent(
			final AgentImpl agent) {
		// convert agent
		final Anbieter result = super.convertAgent(agent);
		// append additional DTD elements
		if (agent instanceof AgencyAgent) {
			final AgencyAgent agencyAgent = (AgencyAgent)agent;
			if (result.getImpressumStrukt()==null)
				result.setImpressumStrukt(OpenImmoUtils.getFactory().createImpressumStrukt());
			result.getImpressumStrukt().setBerufsaufsichtsbehoerde(
					agencyAgent.getAufsichtsBehoerde());
			result.getImpressumStrukt().setHandelsregister(
					agencyAgent.getHandelsRegister());
			result.getImpressumStrukt().setUmsstId(
					agencyAgent.getUstId());
			result.getImpressumStrukt().setVertretungsberechtigter(
					agencyAgent.getVertretung());
		}
		return result;
	}
	
	/**
	 * Returns null whenever the super call does. The group number and price rules apply only to a
	 * converted element.
	 */
	@Override
	protected Immobilie convertEstate(
			final EstateImpl estate, final AgentImpl agent,
			final AgentContactImpl contact, final List<String> errors) {
		// call super
		final Immobilie result =
				super.convertEstate(estate, agent, contact, errors);
		// return null, if there were conversion errors
		if (result==null)
			return null;
		// append additional DTD elements
		if (estate instanceof AgencyEstate) {
			final AgencyEstate agency = (AgencyEstate)estate;
			// The group number is only written when it is positive. The administration element is
			// created only when missing, so its existing content is kept.
			if (agency.getGroupNr()!=null && agency.getGroupNr().longValue()>0) {
				if (result.getVerwaltungObjekt()==null)
					result.setVerwaltungObjekt(
							OpenImmoUtils.getFactory().createVerwaltungObjekt());
				result.getVerwaltungObjekt().setGruppennummer(
						String.valueOf(agency.getGroupNr()));
			}
		}
		// replace prices with an empty element, if prices are not published
		String publishMode = getPricePublishMode();
		// Prices are hidden for mode never, or for mode default when the estate hides its prices.
		// Any other mode, including always, null or an unknown string, publishes them.
		boolean publishPrices =
				(PUBLISH_NEVER.equals(publishMode) || (PUBLISH_DEFAULT.equals(publishMode) && estate.isHiddenPrices()))?false:true;
		if (!publishPrices) {
			// The prices element is replaced by an empty one rather than removed, so every price
			// value from the super conversion is dropped.
			result.setPreise(OpenImmoUtils.getFactory().createPreise());
		}
		return result;
	}
	
	@Override
	protected Openimmo createRoot() {
		// Writes this application's title and version into the transfer header returned by the
		// super call.
		Openimmo result = super.createRoot();
		result.getUebertragung().setSendersoftware(ImmoToolApp.getApplicationTitle());
		result.getUebertragung().setSenderversion(ImmoToolApp.getApplicationVersion());
		return result;
	}
	
	/**
	 * Returns mode used for price publishing.
	 * 
	 * @see #PUBLISH_DEFAULT
	 * @see #PUBLISH_NEVER
	 * @see #PUBLISH_ALWAYS
	 * @see #setPricePublishMode(java.lang.String)
	 */
	public String getPricePublishMode() {
		return pricePublishMode;
	}
	
	/**
	 * Sets mode used for price publishing.
	 * 
	 * @param value Requested publish mode, for example <em>"default"</em>,
	 * <em>"never"</em> or <em>"always"</em>.
	 * @see #getPricePublishMode()
	 * @see #PUBLISH_DEFAULT
	 * @see #PUBLISH_NEVER
	 * @see #PUBLISH_ALWAYS
	 */
	public void setPricePublishMode( String value ) {
		// Stored as given without any check; see convertEstate for how unknown values are treated.
		pricePublishMode = value;
	}
}
