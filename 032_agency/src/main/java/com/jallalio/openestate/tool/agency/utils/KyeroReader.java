package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.kyero.PropertyType;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Special Kyero XML reader implementation to convert files with Kyero XML data into
 * available estates within this application.
 *
 */

public class KyeroReader extends com.jallalio.openestate.impl.xml.KyeroReader {
	
	/**
	 * Default object constructor.
	 * 
	 * @see #KyeroReader(java.util.Locale)
	 */
	public KyeroReader() {
		super();
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param locale Reference to locale configuration for data formatting.
	 * @see #KyeroReader()
	 * @see com.jallalio.openestate.impl.xml.BaseXmlWriter#setLocale(java.util.Locale)
	 */
	public KyeroReader( Locale locale ) {
		super(locale);
	}
	
	/**
	 * Object constructor.
	 * 
	 * @param parent Reference to parent dialog.
	 */
	public KyeroReader( AgencyImportDialog parent ) {
		// Uses the locale selected in the import dialog; parent must not be null.
		super(parent.getSelectedLocale());
	}
	
	/**
	 * The cast throws ClassCastException if the super call returns anything but an AgencyEstate.
	 */
	@Override
	protected EstateImpl convertImmobilie(
			final PropertyType item,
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
			String nrIntern = item.getId();
			// The Kyero property id becomes the internal number. A null id leaves it untouched.
			if (nrIntern!=null)
				result.setNrIntern(nrIntern.toString());
			// return node
			return result;
		}
	}
	
	/**
	 * Creates AgencyEstate instances, which provide setNrIntern.
	 */
	protected EstateImpl createEmptyEstate() {
		final AgencyEstate result = new AgencyEstate();
		return result;
	}
}
