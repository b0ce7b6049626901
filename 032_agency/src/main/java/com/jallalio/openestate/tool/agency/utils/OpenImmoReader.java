package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.xml.openimmo.Immobilie;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Special XML (<a href="https://www.openimmo.de">OpenImmo</a>) reader
 * implementation to convert files with XML data into available estates within
 * this application.
 * 
 * <p>
 * For detailed information about this object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.OpenImmoReader
 * @see com.jallalio.openestate.tool.agency.utils.OpenImmoWriter
 */

public class OpenImmoReader extends com.jallalio.openestate.impl.xml.OpenImmoReader {
	
	/**
	 * Default object constructor.
	 * 
	 * @see #OpenImmoReader(java.util.Locale)
	 */
	public OpenImmoReader() {
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #OpenImmoReader()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public OpenImmoReader( Locale locale ) {
		super(locale);
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param parent Reference to parent dialog.
	 */
	public OpenImmoReader( AgencyImportDialog parent ) {
		// Uses the locale selected in the import dialog; parent must not be null.
		super(parent.getSelectedLocale());
	}
	
	/**
	 * The cast throws ClassCastException if the super call returns anything but an AgencyEstate.
	 * createEmptyEstate below only creates that type.
	 */
	@Override
	protected EstateImpl convertImmobilie(
			final Immobilie item, final Map<String,AgentContactImpl> contacts) {
		// convert estate
		final AgencyEstate result =
				(AgencyEstate)super.convertImmobilie(item, contacts);
		// return node
		if (result==null)
			return null;
		else {
			// append internal node
			String nrIntern = item.getVerwaltungTechn().getObjektnrIntern();
			// A null internal object number leaves the estate's internal number untouched.
			if (nrIntern!=null)
				result.setNrIntern(nrIntern);
			// return node
			return result;
		}
	}
	
	/**
	 * Creates AgencyEstate instances, which provide the setNrIntern used above.
	 */
	protected EstateImpl createEmptyEstate() {
		final AgencyEstate result = new AgencyEstate();
		return result;
	}
}
