package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.xml.immoxml.Immobilie;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Special XML (<a href="http://www.immoxml.de">ImmoXML</a>) reader
 * implementation to convert files with XML data into available estates within
 * this application.
 * 
 * <p>
 * For detailed information about this object, see documentation of super
 * class.
 * </p>
 * 
 * @see com.jallalio.openestate.impl.xml.ImmoXmlReader
 * @see com.jallalio.openestate.tool.agency.utils.ImmoXmlWriter
 */

public class ImmoXmlReader extends com.jallalio.openestate.impl.xml.ImmoXmlReader {
	
	public ImmoXmlReader() {
		super();
	}
	
	public ImmoXmlReader( Locale locale ) {
		super(locale);
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param parentDialog Reference to parent dialog.
	 */
	public ImmoXmlReader( AgencyImportDialog parentDialog ) {
		// Uses the locale selected in the import dialog; parentDialog must not be null.
		super(parentDialog.getSelectedLocale());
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
