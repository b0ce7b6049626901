package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.xml.ImmoXmlUtils;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.impl.xml.immoxml.Immoxml;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.agency.AgencyEstate;

import java.util.List;
import java.util.Locale;

/**
 * Special XML (<a href="http://www.immoxml.de">ImmoXML</a>) writer
 * implementation to convert estates of this application into XML data.
 * 
 * <p>
 * For detailed information about the object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.ImmoXmlWriter
 * @see com.jallalio.openestate.tool.agency.utils.ImmoXmlReader
 * 
 */

public class ImmoXmlWriter extends com.jallalio.openestate.impl.xml.ImmoXmlWriter {
	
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
	 * @see #ImmoXmlWriter(java.util.Locale)
	 */
	public ImmoXmlWriter() {
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #ImmoXmlWriter()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public ImmoXmlWriter( Locale locale ) {
		super(locale);
	}
	
	@Override
	protected Immobilie convertEstate(
			final EstateImpl estate, final AgentImpl agent,
			final AgentContactImpl contact, final List<String> errors) {
		// call super
		final Immobilie result =
				super.convertEstate(estate, agent, contact, errors);
		// append group number
		if (estate instanceof AgencyEstate) {
			final AgencyEstate agency = (AgencyEstate)estate;
			// The group number is only written when it is positive. The administration element is
			// created only when missing, so its existing content is kept.
			if (agency.getGroupNr()!=null && agency.getGroupNr().longValue()>0) {
				if (result.getVerwaltungObjekt()==null)
					result.setVerwaltungObjekt(
							ImmoXmlUtils.getFactory().createVerwaltungObjekt());
				result.getVerwaltungObjekt().setGruppennummer(
						String.valueOf(agency.getGroupNr()));
			}
		}
		// replace prices with an empty element, if prices are not published
		String publishMode = getPricePublishMode();
		// Prices are hidden for mode never, or for mode default when the estate hides its prices.
		// Any other mode, including always, null or an unknown string, publishes them. Example:
		// default with hiddenPrices true gives false.
		boolean publishPrices =
				(PUBLISH_NEVER.equals(publishMode) || (PUBLISH_DEFAULT.equals(publishMode) && estate.isHiddenPrices()))?false:true;
		if (!publishPrices) {
			// The prices element is replaced by an empty one rather than removed, so every price
			// value from the super conversion is dropped.
			result.setPreise(ImmoXmlUtils.getFactory().createPreise());
		}
		return result;
	}
	
	@Override
	protected Immoxml createRoot() {
		// Writes this application's title and version into the transfer header returned by the
		// super call.
		Immoxml result = super.createRoot();
		result.getUebertragung().setSendersoftware(ImmoToolApp.getApplicationTitle());
		result.getUebertragung().setVersion(ImmoToolApp.getApplicationVersion());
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
