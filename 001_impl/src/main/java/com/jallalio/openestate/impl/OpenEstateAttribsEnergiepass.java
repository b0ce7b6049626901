package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

/**
 * Names and registration of the attributes in the energy certificate group. The keys take the form
 * "ENERGIEPASS.<name>".
 */
public class OpenEstateAttribsEnergiepass {
	/**
	 * Used for every registration below, so all keys of this class share the same group prefix.
	 */
	public static final String _GROUP = OpenEstateAttribGroups.ENERGIEPASS;

	/**
	 * <b>Typ:</b> TimeAttrib<br>
	 * <b>Funktion:</b> Ablaufdatum des Energiepasses.
	 */
	public static final String ABLAUF_DATUM = "ABLAUF_DATUM";
	/**
	 * <b>Typ:</b> EnumAttrib&lt;String&gt;<br>
	 * <b>Funktion:</b> Art des Energiepasses; erlaubte Werte: Bedarf,
	 * Verbrauch.
	 */
	public static final String ART = "ART";
	/**
	 * Name des Wertes für Bedarf.
	 */
	public static final String ART_BEDARF = "BEDARF";
	/**
	 * Name des Wertes für Verbrauch.
	 */
	public static final String ART_VERBRAUCH = "VERBRAUCH";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Freigabe:</b> Österreich.<br>
	 * <b>Funktion:</b> Österreich-spezifischer Wert des Energieausweises.
	 */
	public static final String AUSTRIA_FGEE = "AUSTRIA_FGEE";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Freigabe:</b> Österreich.<br>
	 * <b>Funktion:</b> Österreich-spezifischer Wert des Energieausweises.
	 */
	public static final String AUSTRIA_HWB = "AUSTRIA_HWB";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Gesamtenergiebedarf.
	 */
	public static final String BEDARF_GESAMT = "BEDARF_GESAMT";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Endenergiebedarf Heizung.
	 */
	public static final String BEDARF_HEIZUNG = "BEDARF_HEIZUNG";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Endenergiebedarf Strom.
	 */
	public static final String BEDARF_STROM = "BEDARF_STROM";
	/**
	 * <b>Typ:</b> TimeAttrib<br>
	 * <b>Funktion:</b> Wann wurde der Energiepass ausgestellt.
	 */
	public static final String ERSTELLUNG_DATUM = "ERSTELLUNG_DATUM";
	/**
	 * <b>Typ:</b> EnumAttrib&lt;String&gt;<br>
	 * <b>Funktion:</b> Energieklasse; erlaubte Werte: A, A+, B, C, D, E, F, G,
	 * H.
	 */
	public static final String KLASSE = "KLASSE";
	/**
	 * Name des Wertes für die Klasse &quot;A&quot;.
	 */
	public static final String KLASSE_A = "A";
	/**
	 * Name des Wertes für die Klasse &quot;A+&quot;.
	 */
	public static final String KLASSE_A_PLUS = "A_PLUS";
	/**
	 * Name des Wertes für die Klasse &quot;B&quot;.
	 */
	public static final String KLASSE_B = "B";
	/**
	 * Name des Wertes für die Klasse &quot;C&quot;.
	 */
	public static final String KLASSE_C = "C";
	/**
	 * Name des Wertes für die Klasse &quot;D&quot;.
	 */
	public static final String KLASSE_D = "D";
	/**
	 * Name des Wertes für die Klasse &quot;E&quot;.
	 */
	public static final String KLASSE_E = "E";
	/**
	 * Name des Wertes für die Klasse &quot;F&quot;.
	 */
	public static final String KLASSE_F = "F";
	/**
	 * Name des Wertes für die Klasse &quot;G&quot;.
	 */
	public static final String KLASSE_G = "G";
	/**
	 * Name des Wertes für die Klasse &quot;H&quot;.
	 */
	public static final String KLASSE_H = "H";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Gesamtenergieverbrauch.
	 */
	public static final String VERBRAUCH_GESAMT = "VERBRAUCH_GESAMT";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Endenergieverbrauch Heizung.
	 */
	public static final String VERBRAUCH_HEIZUNG = "VERBRAUCH_HEIZUNG";
	/**
	 * <b>Typ:</b> BooleanAttrib<br>
	 * <b>Funktion:</b> Gibt an, ob Warmwasseranteil im Wert Heizung enthalten
	 * ist.
	 */
	public static final String VERBRAUCH_INKL_WARMWASSER = "VERBRAUCH_INKL_WARMWASSER";
	/**
	 * <b>Typ:</b> NumericAttrib<br>
	 * <b>Funktion:</b> Endenergieverbrauch Strom.
	 */
	public static final String VERBRAUCH_STROM = "VERBRAUCH_STROM";
	/**
	 * <b>Typ:</b> BooleanAttrib<br>
	 * <b>Funktion:</b> Zeigt Vorhandensein eines Energiepass für das Objekt an.
	 */
	public static final String VORHANDEN = "VORHANDEN";


	/**
	 * Returns all possible values for that class. This method is useful for
	 * accessing all permitted attribute names.
	 * 
	 * @return all possible values
	 */
	public static final String[] getValues() {
		// This listing order differs from the alphabetical order used in init. A new attribute
		// name has to be added both here and in init.
		String[] ret = {
				VORHANDEN,
				KLASSE,
				ERSTELLUNG_DATUM,
				ABLAUF_DATUM,
				ART,
				VERBRAUCH_GESAMT,
				VERBRAUCH_STROM,
				VERBRAUCH_HEIZUNG,
				VERBRAUCH_INKL_WARMWASSER,
				BEDARF_GESAMT,
				BEDARF_STROM,
				BEDARF_HEIZUNG,
				AUSTRIA_HWB,
				AUSTRIA_FGEE
		};
		return ret;
	}


	/**
	 * Registers all attributes of this group.
	 */
	public static final void init() {
		OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, ABLAUF_DATUM, 0, null));
		// The permitted enum values are the value-name constants, not display text.
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, ART, new String[] { ART_BEDARF, ART_VERBRAUCH }, null));
		// The two Austria entries are the only ones here that pass a country array, matching their
		// Austria-only release in the documentation above.
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, AUSTRIA_FGEE, 2, null, null, null, true, new String[] { "at" }));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, AUSTRIA_HWB, 2, null, null, null, true, new String[] { "at" }));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BEDARF_GESAMT, 2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BEDARF_HEIZUNG, 2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BEDARF_STROM, 2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, ERSTELLUNG_DATUM, 0, null));
		// Class A+ is stored as "A_PLUS", since its constant is named that way. Values given as
		// "A+" match none of the entries listed here.
		OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, KLASSE, new String[] { KLASSE_A, KLASSE_A_PLUS, KLASSE_B, KLASSE_C, KLASSE_D, KLASSE_E, KLASSE_F, KLASSE_G, KLASSE_H }, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERBRAUCH_GESAMT, 2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERBRAUCH_HEIZUNG, 2, null, null, null, true, null));
		OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, VERBRAUCH_INKL_WARMWASSER, null));
		OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERBRAUCH_STROM, 2, null, null, null, true, null));
		// Registration order here has no link to the order returned by getValues.
		OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, VORHANDEN, null));
	}

}
