package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;

/**
 * Attribute keys and enum values for the ZUSTAND group. Each constant is both a key and a stored
 * value, so renaming a string breaks existing documents that hold the old text.
 */
public class OpenEstateAttribsZustand {
	
	/** group-name */
	public static final String _GROUP = "ZUSTAND";
	
	/** attrib-group for estate-state, also the condition attrib */
	public static final String ZUSTAND = _GROUP;
	
	// possible values for attrib ZUSTAND.ALTER
	/** age attrib */
	public static final String ALTER = "ALTER";
	/** age: old */
	public static final String ALTER_ALTBAU = "ALTBAU";
	/** age: new */
	public static final String ALTER_NEUBAU = "NEUBAU";
	
	// possible values for attrib ZUSTAND.ALTLASTEN
	/** environmental load attrib */
	public static final String ALTLASTEN = "ALTLASTEN";
	
	// possible values for attrib ZUSTAND.BAUJAHR
	/** construction-year attrib */
	public static final String BAUJAHR = "BAUJAHR";
	
	// possible values for attrib ZUSTAND.BAUPHASE
	/** construction-phase attrib */
	public static final String BAUPHASE = "BAUPHASE";
	/** construction-phase: completed */
	public static final String BAUPHASE_ABGESCHLOSSEN = "ABGESCHLOSSEN";
	/** construction-phase: in-construction */
	public static final String BAUPHASE_IM_BAU = "IM_BAU";
	/** construction-phase: in-planning */
	public static final String BAUPHASE_IN_PLANUNG = "IN_PLANUNG";
	
	// possible values for attrib ZUSTAND.ERSCHLIESSUNG
	/** supply attrib */
	public static final String ERSCHLIESSUNG = "ERSCHLIESSUNG";
	/** supply: partial supplied */
	public static final String ERSCHLIESSUNG_TEILERSCHLOSSEN = "TEILERSCHLOSSEN";
	/** supply: not supplied */
	public static final String ERSCHLIESSUNG_UNERSCHLOSSEN = "UNERSCHLOSSEN";
	/** supply: fully supplied */
	public static final String ERSCHLIESSUNG_VOLLERSCHLOSSEN = "VOLLERSCHLOSSEN";
	
	// possible values for attrib ZUSTAND.ZUSTAND
	/** condition: demolition object */
	public static final String ZUSTAND_ABRISSOBJEKT = "ABRISSOBJEKT";
	/** condition: excellent */
	public static final String ZUSTAND_AUSGEZEICHNET = "AUSGEZEICHNET";
	/** condition: dilapidated */
	public static final String ZUSTAND_BAUFAELLIG = "BAUFAELLIG";
	/** condition: livable */
	public static final String ZUSTAND_BEWOHNBAR = "BEWOHNBAR";
	/** condition: hollowed out */
	public static final String ZUSTAND_ENTKERNT = "ENTKERNT";
	/** condition: first occupancy */
	public static final String ZUSTAND_ERSTBEZUG = "ERSTBEZUG";
	/** condition: first time occupancy after renovation */
	public static final String ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = "ERSTBEZUG_NACH_SANIERUNG";
	/** condition: well-groomed */
	public static final String ZUSTAND_GEPFLEGT = "GEPFLEGT";
	/** condition: good */
	public static final String ZUSTAND_GUT = "GUT";
	/** condition: modernized */
	public static final String ZUSTAND_MODERNISIERT = "MODERNISIERT";
	/** condition: by arrangement */
	public static final String ZUSTAND_NACH_VEREINBARUNG = "NACH_VEREINBARUNG";
	/** condition: new */
	public static final String ZUSTAND_NEUWERTIG = "NEUWERTIG";
	/** condition: acceptable */
	public static final String ZUSTAND_PASSABEL = "PASSABEL";
	/** condition: projected */
	public static final String ZUSTAND_PROJEKTIERT = "PROJEKTIERT";
	/** condition: partial renovated */
	public static final String ZUSTAND_RENOVIERT_TEIL = "RENOVIERT_TEIL";
	/** condition: completely renovated */
	public static final String ZUSTAND_RENOVIERT_VOLL = "RENOVIERT_VOLL";
	/** condition: renovation required partial */
	public static final String ZUSTAND_RENOVIERUNGSBEDARF_TEIL = "RENOVIERUNGSBEDARF_TEIL";
	/** condition: renovation required fully */
	public static final String ZUSTAND_RENOVIERUNGSBEDARF_VOLL = "RENOVIERUNGSBEDARF_VOLL";
	/** condition: raw */
	public static final String ZUSTAND_ROHBAU = "ROHBAU";
	/** condition: partial renovated */
	public static final String ZUSTAND_SANIERT_TEIL = "SANIERT_TEIL";
	/** condition: completely renovated */
	public static final String ZUSTAND_SANIERT_VOLL = "SANIERT_VOLL";
	/** condition: renovation required partial */
	public static final String ZUSTAND_SANIERUNGSBEDARF_TEIL = "SANIERUNGSBEDARF_TEIL";
	/** condition: renovation required fully */
	public static final String ZUSTAND_SANIERUNGSBEDARF_VOLL = "SANIERUNGSBEDARF_VOLL";
	
	// possible values for attrib ZUSTAND.RENOVIERUNG_PROZENT
	/** renovating attrib in percent */
	public static final String RENOVIERUNG_PROZENT = "RENOVIERUNG_PROZENT";
	
	// possible values for attrib ZUSTAND.SANIERUNG
	/** last renovation attrib */
	public static final String SANIERUNG = "SANIERUNG";
	
	// possible values for attrib ZUSTAND.SANIERUNG_PROZENT
	/** renovating attrib in percent */
	public static final String SANIERUNG_PROZENT = "SANIERUNG_PROZENT";
	
	/**
	 * Registers every ZUSTAND attribute with OpenEstateUtils. This must run before any estate
	 * reads or writes these keys, otherwise the type lookup finds no attribute and writes are
	 * silently dropped. The enum arrays list the only accepted values.
	 */
	public static final void init() {
		
		// init ZUSTAND.ALTER
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(
				ZUSTAND, ALTER, new String[]{ALTER_ALTBAU, ALTER_NEUBAU}, null));
		
		// init ZUSTAND.ALTLASTEN
		OpenEstateUtils.registerAttrib(new SimpleStringAttrib(
				ZUSTAND, ALTLASTEN, 255, null));
		
		// init ZUSTAND.BAUJAHR
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(
				ZUSTAND, BAUJAHR, 0, null, null, null, false, null));
		
		// init ZUSTAND.BAUPHASE
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(
				ZUSTAND, BAUPHASE, new String[]{BAUPHASE_ABGESCHLOSSEN, BAUPHASE_IM_BAU, BAUPHASE_IN_PLANUNG}, null));
		
		// init ZUSTAND.ERSCHLIESSUNG
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(
				ZUSTAND, ERSCHLIESSUNG, new String[]{ERSCHLIESSUNG_TEILERSCHLOSSEN, ERSCHLIESSUNG_UNERSCHLOSSEN, ERSCHLIESSUNG_VOLLERSCHLOSSEN}, null));
		
		// init ZUSTAND.RENOVIERUNG_PROZENT
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(
				ZUSTAND, RENOVIERUNG_PROZENT, 0, null, null, null, true, null));
		
		// init ZUSTAND.SANIERUNG
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(
				ZUSTAND, SANIERUNG, 0, null, null, null, false, null));
		
		// init ZUSTAND.SANIERUNG_PROZENT
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(
				ZUSTAND, SANIERUNG_PROZENT, 0, null, null, null, true, null));

		// init ZUSTAND.ZUSTAND
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(
				ZUSTAND, ZUSTAND, new String[]{ZUSTAND_ABRISSOBJEKT, ZUSTAND_AUSGEZEICHNET, ZUSTAND_BAUFAELLIG, ZUSTAND_BEWOHNBAR, ZUSTAND_ENTKERNT, ZUSTAND_ERSTBEZUG, ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ZUSTAND_GEPFLEGT, ZUSTAND_GUT, ZUSTAND_MODERNISIERT, ZUSTAND_NACH_VEREINBARUNG, ZUSTAND_NEUWERTIG, ZUSTAND_PASSABEL, ZUSTAND_PROJEKTIERT, ZUSTAND_RENOVIERT_TEIL, ZUSTAND_RENOVIERT_VOLL, ZUSTAND_RENOVIERUNGSBEDARF_TEIL, ZUSTAND_RENOVIERUNGSBEDARF_VOLL, ZUSTAND_ROHBAU, ZUSTAND_SANIERT_TEIL, ZUSTAND_SANIERT_VOLL, ZUSTAND_SANIERUNGSBEDARF_TEIL, ZUSTAND_SANIERUNGSBEDARF_VOLL}, null));

	}
	
	/**
	 * Returns the attribute keys of this group, not the enum values. ZUSTAND appears here as an
	 * attribute key. A new attribute registered in init() must also be added here.
	 */
	public static final String[] getValues() {
		return new String[]{
			ZUSTAND,
			RENOVIERUNG_PROZENT,
			SANIERUNG_PROZENT,
			ALTER,
			ERSCHLIESSUNG,
			BAUJAHR,
			SANIERUNG,
			BAUPHASE,
			ALTLASTEN
		};
	}

}
