/*
 * Describes one OpenEstate type by passing its name, its parent name and an empty child list to
 * OpenEstateType, then filling it in from the constructor with four transaction actions and a
 * fixed set of attributes. Each attribute is registered under a group name, with either null or an
 * array of action names, plus a boolean flag. Every action name used in those arrays is one of the
 * four actions registered at the start of the constructor, so actions and attributes form one
 * consistent table. The class holds no state beyond its three constants; all registered data is
 * handed to the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * OpenEstate type "WOHNGRUND", derived from the type "MAIN_GRUND".
 */
public class Wohngrund extends OpenEstateType {

	/** The name of this OpenEstate type */
	static public final String NAME = "WOHNGRUND";

	/** The name of the parent OpenEstate type, the type derives from */
	static public final String PARENT = "MAIN_GRUND";

	/** Defines the names of all possible child types, if there are any */
	private static final String[] CHILDREN = {};

	/**
	 * Builds the whole type definition in one pass; the constructor takes no arguments, so every
	 * instance receives exactly the same registration calls.
	 */
	public Wohngrund() {
		// Java requires the superclass constructor to run first, and here it receives CHILDREN, an
		// empty array, so this type declares no child types.
		super(NAME, PARENT, CHILDREN);

		// register actions
		registerAction("ERBPACHT");
		// These four names are the only values used in the action arrays of the attribute calls
		// below; renaming one here means updating every array that mentions it, such as KAUTION,
		// which lists MIETE, PACHT and ERBPACHT.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("PACHT");

		// register attributes
		//   Ausstattung
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);	// BARRIEREFREI
		// All four attributes in the AUSSTATTUNG group pass null for the action array and false
		// for the flag, like most attributes in this constructor.
		registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);	// BRUNNEN
		registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);	// BAUMBESTAND
		registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);	// FAELLGENEHMIGUNG
		//   Flaechen
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);	// GRUNDSTUECKSFLAECHE
		// GRUNDSTUECKSFLAECHE, registered just above, is the only attribute outside the PREISE and
		// VERWALTUNG groups passed true as the last argument; every other FLAECHEN attribute
		// passes false.
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);	// GRUNDSTUECKSFRONT
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);	// TEILBAR_AB
		registerAttrib("FLAECHEN", "BMZ", null, false);	// BMZ
		registerAttrib("FLAECHEN", "GRZ", null, false);	// GRZ
		registerAttrib("FLAECHEN", "GFZ", null, false);	// GFZ
		registerAttrib("FLAECHEN", "BGF", null, false);	// BGF
		//   Freitexte
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);	// KURZ_BESCHR
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);	// OBJEKT_BESCHR
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);	//  LAGE_BESCHR
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);	// AUSSTATT_BESCHR
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);	// PREIS_BESCHR
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);	// PROVISION_BESCHR
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);	// SONSTIGE_ANGABEN
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);	// KEYWORDS
		//   Preise
		registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);	// KAUFPREIS
		// Price attributes are tied to actions through the array: KAUFPREIS_QM and X_FACHE list
		// only KAUF, while a single attribute may name several actions, as PACHT_QM lists both
		// PACHT and ERBPACHT.
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);	// KAUFPREIS_QM
		registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);	// X_FACHE
		registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);	// KALTMIETE
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);	// KALTMIETE_NETTO
		registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);	// KALTMIETE_QM
		// PACHT is passed true with two actions, PACHT and ERBPACHT, while ERBPACHT_ZINS, also
		// passed true, lists only ERBPACHT.
		registerAttrib("PREISE", "PACHT", new String[]{"PACHT","ERBPACHT"}, true);	// PACHT
		registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT","ERBPACHT"}, false);	// PACHT_QM
		registerAttrib("PREISE", "ERBPACHT_ZINS", new String[]{"ERBPACHT"}, true);	// ERBPACHT_ZINS
		// The tax attributes pass null instead of an action array, unlike the neighbouring price
		// entries that are bound to specific actions.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);	// ZZG_MEHRWERTSTEUER
		registerAttrib("PREISE", "MWST", null, false);	// MWST
		registerAttrib("PREISE", "MWST_BETRAG", null, false);	// MWST_BETRAG
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);	// ZZG_REGISTERGEBUEHR
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);	// SONDERANGEBOT
		registerAttrib("PREISE", "VERHANDELBAR", null, false);	// VERHANDELBAR
		// The order of names inside an array differs between calls (ERBPACHT then PACHT here,
		// PACHT then ERBPACHT for the PACHT attribute above); nothing in this class depends on
		// that order.
		registerAttrib("PREISE", "ABSTAND", new String[]{"ERBPACHT", "PACHT"}, false);	// ABSTAND
		registerAttrib("PREISE", "ERSCHLIESSUNGSKOSTEN", null, false);	// ERSCHLIESSUNGSKOSTEN
		registerAttrib("PREISE", "ABRISSKOSTEN", null, false);	// ABRISSKOSTEN
		registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false);	// KAUTION
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false);	// KAUTION_BETRAG
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);	// COURTAGE_AUSSEN
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);	// COURTAGE_AUSSEN_TAX
		//   Umfeld
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);	// LAGE_GEBIET
		// Every UMFELD attribute passes null for the action array and false for the flag.
		registerAttrib("UMFELD", "UMFELD_VON", null, false);	// UMFELD_VON
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);	// DISTANZ_BUS
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);	// DISTANZ_BHF
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);	// DISTANZ_NAHBHF
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);	// DISTANZ_FLUG
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);	// DISTANZ_AUTOBAHN
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);	// DISTANZ_ZENTRUM
		registerAttrib("UMFELD", "LAGE", null, false);	// LAGE
		registerAttrib("UMFELD", "AUSBLICK", null, false);	// AUSBLICK
		registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);	// LAGE_HOEHENMETER
		//   Verwaltung
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);	// NUTZUNGSART
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);	// STAND_VOM
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);	// ZUGANG_AB
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);	// VERFUEGBAR_ABTEXT
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);	// VERFUEGBAR_BISTEXT
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);	// VERFUEGBAR_ABDATE
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);	// VERFUEGBAR_BISDATE
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);	// PREIS_ZEITRAUM_VON
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);	// PREIS_ZEITRAUM_BIS
		registerAttrib("VERWALTUNG", "VERMIETET", null, false);	// VERMIETET
		// ERBPACHT_DAUER is the only VERWALTUNG attribute with an action array, limited to
		// ERBPACHT, and the only one in that group passed true.
		registerAttrib("VERWALTUNG", "ERBPACHT_DAUER", new String[]{"ERBPACHT"}, true);	// ERBPACHT_DAUER
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);	// WEITERGABE_POSITIV
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);	// WEITERGABE_NEGATIV
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);	// WEITERGABE_GENERELL
		registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);	// GEWERBLICHE_NUTZUNG
		registerAttrib("VERWALTUNG", "ABRISS", null, false);	// ABRISS
		registerAttrib("VERWALTUNG", "BAUGENEHMIGUNG", null, false);	// BAUGENEHMIGUNG
		registerAttrib("VERWALTUNG", "BEBAUBAR_MIT", null, false);	// BEBAUBAR_MIT
		registerAttrib("VERWALTUNG", "BEBAUBAR_NACH", null, false);	// BEBAUBAR_NACH
		registerAttrib("VERWALTUNG", "BEBAUBAR_KURZ", null, false);	// BEBAUBAR_KURZ
		registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);	// GEMARKUNG
		registerAttrib("VERWALTUNG", "FLUR", null, false);	// FLUR
		registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);	// FLURSTUECK
		registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);	// GEMEINDECODE
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);	// REGIONALER_ZUSATZ
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);	// BRANCHEN
		//   Zustand
		registerAttrib("ZUSTAND", "ERSCHLIESSUNG", null, false);	// ERSCHLIESSUNG
		// ZUSTAND closes the list with two attributes, both null and false; any attribute added
		// later belongs in this same constructor, after the super call.
		registerAttrib("ZUSTAND", "ALTLASTEN", null, false);	// ALTLASTEN
	}

}
