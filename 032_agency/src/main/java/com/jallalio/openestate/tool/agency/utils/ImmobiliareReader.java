package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.immobiliare.Feed;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Special XML (<a href="https://www.immobiliare.it">Immobiliare</a>) reader
 * implementation to convert files with XML data into available estates within
 * this application.
 * 
 * <p>
 * For detailed information about this object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.ImmobiliareReader
 * @see com.jallalio.openestate.tool.agency.utils.ImmobiliareWriter
 */

public class ImmobiliareReader extends com.jallalio.openestate.impl.xml.ImmobiliareReader {
	
	/**
	 * Default object constructor.
	 * 
	 * @see #ImmobiliareReader(java.util.Locale)
	 */
	public ImmobiliareReader() {
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #ImmobiliareReader()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public ImmobiliareReader( Locale locale ) {
		super(locale);
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param parent Reference to parent dialog.
	 */
	public ImmobiliareReader( AgencyImportDialog parent ) {
		// Uses the locale selected in the import dialog; parent must not be null.
		super(parent.getSelectedLocale());
	}
	
	/**
	 * The cast throws ClassCastException if the super call returns anything but an AgencyEstate.
	 * createEmptyEstate below only creates that type.
	 */
	@Override
	protected EstateImpl convertImmobilie(
			final Feed.Properties.Property item,
			final Map<String,AgentContactImpl> contacts)
					throws OpenEstateException {
		// convert estate
		final AgencyEstate result =
				(AgencyEstate)super.convertImmobilie(item, contacts);
		// return node
		if (result==null)
			return null;
		else {
			// append internal node
			String nrIntern = item.getUniqueId();
			// The feed's unique id becomes the internal number. A null id leaves the estate's
			// internal number untouched.
			if (nrIntern!=null)
				result.setNrIntern(nrIntern.toString());
			// return node
			return result;
		}
	}
	
	/**
	 * Creates AgencyEstate instances, which carry the internal number set above.
	 */
	protected EstateImpl createEmptyEstate() {
		final AgencyEstate result = new AgencyEstate();
		return result;
	}
}
