/*
 * Describes the "GAST" object type for the OpenEstate type model. It hands its name, its parent's
 * name and five child names to the OpenEstateType constructor, then registers three actions and a
 * fixed set of attributes sorted under group names. All setup happens in the no-argument
 * constructor, so every new instance carries the same registrations, and the class holds no state
 * of its own beyond its constants. Each attribute registration pairs a group and an attribute name
 * with an optional array of action names and a boolean flag.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/** Descriptor for "GAST" objects. */
public class Gast
  extends OpenEstateType
{
	
	/**
	 * Identifier of this type, passed as the first constructor argument to the superclass; being
	 * public static final, it can be read without creating an instance.
	 */
	public static final String NAME = "GAST";
	
	/**
	 * Name of the type GAST sits under, passed as the second superclass argument; it is a plain
	 * string, so it must match the parent type's own NAME exactly.
	 */
	public static final String PARENT = "MAIN_GEWERBE";
	
	/**
	 * The five child type names handed to the superclass. The trailing comma after the last
	 * element is legal in a Java array initializer and adds no element, so the count stays at
	 * five.
	 */
	private final static String[] CHILDREN = new String[]{
			"FREMDENZIMMER",
			"HOSTEL",
			"HOTEL",
			"JUGENDHERBERGE",
			"PENSION",
	};
	
	/**
	 * Builds the full descriptor in one pass: identity first, then actions, then attributes
	 * grouped by section.
	 */
	public Gast()
	{
		// Java requires this call to be the first statement, so name, parent and children are in
		// place before any registerAction or registerAttrib call runs.
		super(NAME, PARENT, CHILDREN);
		
		// Actions are registered before the attributes; the same strings reappear in the action
		// arrays below, so renaming one here means updating every array that names it.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("PACHT");
		
		// AUSSTATTUNG group: all 25 entries pass null for the action list and false for the flag,
		// so none is tied to a particular action here.
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
		registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
		registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", null, false);
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
		registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
		registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
		registerAttrib("AUSSTATTUNG", "KELLER", null, false);
		registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
		registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
		registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
		registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
		registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
		registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
		registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
		registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, false);
		registerAttrib("AUSSTATTUNG", "WELLNESSBEREICH", null, false);
		registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
		registerAttrib("AUSSTATTUNG", "SPORTEINRICHTUNGEN", null, false);
		registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
		registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
		
		// ENERGIEPASS group: 14 entries, each with a null action list and a false flag.
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
		registerAttrib("ENERGIEPASS", "KLASSE", null, false);
		registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);
		registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);
		registerAttrib("ENERGIEPASS", "ART", null, false);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);
		registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);
		registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);
		registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);
		registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
		registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
		
		// FLAECHEN group: 26 entries with null action lists; GEWERBEFLAECHE is the only one in
		// this group whose flag is true.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
		registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
		registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
		registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
		registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
		registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
		registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
		registerAttrib("FLAECHEN", "GASTRAUMFLAECHE", null, false);
		registerAttrib("FLAECHEN", "GASTTERRASSE", null, false);
		registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, false);
		registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, false);
		registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_BETTEN", null, false);
		registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, false);
		registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
		registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KUBATUR", null, false);
		
		// FREITEXTE group: eight entries, all with a null action list and a false flag.
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);
		
		// PREISE is the only group where most entries name actions. The true flag falls on
		// KAUFPREIS for KAUF, KALTMIETE for MIETE, PACHT for PACHT, and on both PAUSCHALMIETE and
		// MIETE_PRO for WAZ.
		registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
		// The MIETE entries come together here, with only KALTMIETE flagged true; MIETZUSCHLAEGE,
		// further down, also belongs to MIETE.
		registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
		registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
		// The VAT entries pass null rather than an action array, like every other null entry in
		// this constructor.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		// HEIZKOSTEN lists all three registered actions explicitly instead of passing null, in a
		// different order from their registration.
		registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		// ABSTAND covers MIETE and PACHT but not KAUF, while STELLPLATZ_MIETE and STELLPLATZ_PREIS
		// below split the parking entries between rental or lease and purchase.
		registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
		registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
		registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
		// KAUTION and KAUTION_BETRAG share the same three-action array; keeping the two arrays
		// identical keeps the flag and the amount available under the same actions.
		registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
		
		// UMFELD group: 12 entries, all with a null action list and a false flag.
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
		registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
		registerAttrib("UMFELD", "UMFELD_VON", null, false);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
		registerAttrib("UMFELD", "LAGE", null, false);
		registerAttrib("UMFELD", "AUSBLICK", null, false);
		registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
		
		// VERWALTUNG group: 20 entries. Only MIN_MIETDAUER and MAX_MIETDAUER carry an action
		// array, each naming WAZ alone.
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
		registerAttrib("VERWALTUNG", "VERMIETET", null, false);
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
		
		// ZUSTAND group: the last seven registrations, each with a null action list and a false
		// flag.
		registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "ALTER", null, false);
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG", null, false);
		registerAttrib("ZUSTAND", "BAUPHASE", null, false);
	}
	
}
