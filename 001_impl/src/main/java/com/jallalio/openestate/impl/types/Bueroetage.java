/*
 * Describes one object type entirely through its constructor, which passes the superclass a type
 * name, a parent name and an empty child list, then registers four action names and a long run of
 * attributes. Each attribute call gives a group name, a field name, either null or an array of
 * action names, and a boolean flag. The action arrays use only the four names registered at the
 * top of the constructor. Apart from the three static constants, the class keeps no state of its
 * own.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Object type for an office floor.
 */
public class Bueroetage extends OpenEstateType {

	/**
	 * Type name handed to the superclass constructor as its first argument; public, so other code
	 * can refer to this type by the same string.
	 */
	public final static String NAME = "BUEROETAGE";
	
	/**
	 * Parent type name, passed as the second superclass argument.
	 */
	public final static String PARENT = "BUERO_PRAXIS";
	
	/**
	 * Empty array, so this type passes no child type names to the superclass.
	 */
	private final static String[] CHILDREN = {
	};

    /**
     * All registration happens here, so every new instance repeats the same fixed sequence of
     * calls.
     */
    public Bueroetage() {
		// Java requires this call to come first; the name, parent and children are fixed before
		// any action or attribute is registered.
		super(NAME, PARENT, CHILDREN);
		
		// actions
		registerAction("KAUF");
		// Together with KAUF above, these four strings are the only action names that appear in
		// the attribute arrays below.
		registerAction("MIETE");
		registerAction("PACHT");
		registerAction("WAZ");

		// data fields
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
		// Every AUSSTATTUNG field passes null for actions and false for the flag.
		registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
		registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
		registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
		registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", null, false);
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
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

		// ENERGIEPASS fields, like the other groups registered with null, are not limited to any
		// single action.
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

		// In FLAECHEN, GEWERBEFLAECHE is the only entry with the flag set to true, and like the
		// rest of this group it passes null for actions.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
		registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
		registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
		registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
		registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
		registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
		registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
    	registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
    	registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KUBATUR", null, false);

		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);

		// KAUFPREIS is the only KAUF-bound price with the flag true; the other KAUF prices (per
		// square metre, multiplier) pass false.
		registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);

		// KALTMIETE plays the same role for MIETE: it is flagged true, while the net, per square
		// metre and warm variants below are false.
		registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);

		// For WAZ, two entries carry the flag, PAUSCHALMIETE and MIETE_PRO, so this action has
		// more flagged prices than any other.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);

		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
		// Here the string PACHT serves both as the attribute name and, inside the array, as the
		// action it is bound to.
		registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
		registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
		// The tax fields pass null, so they are not tied to any one action, unlike the price lines
		// around them.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);

		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		// HEIZKOSTEN lists three actions but leaves out WAZ, whereas NEBENKOSTEN on either side
		// passes null.
		registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);

		registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		// ABSTAND applies to MIETE and PACHT only; the yield and rental-income fields that follow
		// are bound to KAUF.
		registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
		registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);

		// Parking is split by action: rent for PACHT and MIETE, a purchase price for KAUF, and the
		// obligation field with null.
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);

		registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);

		// Both deposit fields list all three rental-style actions (MIETE, PACHT, WAZ) and never
		// KAUF.
		registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);

		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

		// Every UMFELD field passes null for actions and false for the flag.
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
		registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
		registerAttrib("UMFELD", "UMFELD_VON", null, false);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
		registerAttrib("UMFELD", "AUSBLICK", null, false);

		// VERWALTUNG fields mostly pass null; the entries bound to a single action are the
		// rental-duration pair.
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

		// Minimum and maximum rental duration are bound to WAZ alone, not to MIETE or PACHT.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);

		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);

		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

		// The ZUSTAND group ends the constructor; none of its fields is tied to an action or
		// flagged true.
		registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "ALTER", null, false);
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG", null, false);
		registerAttrib("ZUSTAND", "BAUPHASE", null, false);

    }

}
