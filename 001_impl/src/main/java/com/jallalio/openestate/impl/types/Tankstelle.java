/*
 * Defines the petrol-station estate type and places it under the parent type SERVICEFLAECHE. The
 * constructor passes the fixed name, the parent name and an empty child list to OpenEstateType. It
 * then registers the actions KAUF and PACHT, followed by a long run of attributes. Each attribute
 * is given as a group name, an attribute name, an optional array of action names and a Boolean
 * flag. The class keeps no instance fields of its own, so everything it contributes reaches the
 * base class through these constructor calls, in the order written.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Is an immobility specification for a petrol station.
 * 
 */
public class Tankstelle extends OpenEstateType {

	/** Internal name for this estate type. */
	public static final String NAME = "TANKSTELLE";

	/** Name of the parent estate type. */
	public static final String PARENT = "SERVICEFLAECHE";

	/**
	 * An empty array rather than null, so the base constructor receives a child list with zero
	 * names. Being static and final, the same array instance is shared by every Tankstelle object.
	 */
	private static final String[] CHILDREN = {};

	/**
	 * Every call below runs once per new instance. Two instances therefore each register the same
	 * actions and attributes on their own base-class state.
	 */
	public Tankstelle() {
		// Java requires the super call to come first. As a result, the name, parent and children
		// are handed over before any action or attribute is registered.
		super(NAME, PARENT, CHILDREN);

		// available actions
		registerAction("KAUF");
		// Only two actions are registered here, KAUF and PACHT, in that order.
		registerAction("PACHT");

		// available attributes
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
		// Every AUSSTATTUNG entry passes null for the action list and Boolean.FALSE for the flag.
		// None of them is tied to a named action.
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "STROMANSCHLUSSWERT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HALLENHOEHE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "DECKENLAST", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KRAN", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KRAN_GEWICHT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HEBEBUEHNE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HEBEBUEHNE_GEWICHT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "LAST_LIFT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "RAMPE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "GRUBE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "OELABSCHEIDER", null, Boolean.FALSE);

		// The ENERGIEPASS block follows the same pattern as the one above: null action list and
		// FALSE flag throughout. The identical fourteen entries appear in the fishpond type.
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "ART", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE);
		registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE);

		// The groups are registered in alphabetical order of their names, from AUSSTATTUNG to
		// ZUSTAND.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);
		// GEWERBEFLAECHE is the only attribute outside PREISE whose fourth argument is
		// Boolean.TRUE. Changing the flag here changes only this one area entry.
		registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, Boolean.TRUE);
		registerAttrib("FLAECHEN", "LAGERFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "BUEROFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "FREIFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);

		// The eight FREITEXTE entries are the same, and in the same order, as in the fishpond
		// type.
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

		// From here on, most PREISE entries carry an array of action names instead of null. Each
		// array is a new literal, so no two attributes share an array instance. In this group,
		// KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT pass Boolean.TRUE.
		registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, Boolean.TRUE);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, Boolean.FALSE);
		// The action list for the rent entries holds MIETE. The array is passed to the base class
		// exactly as written.
		registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, Boolean.TRUE);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, Boolean.FALSE);
		// PAUSCHALMIETE and MIETE_PRO list the single action WAZ, and both pass Boolean.TRUE.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, Boolean.TRUE);
		registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, Boolean.TRUE);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "PACHT", new String[] { "PACHT" }, Boolean.TRUE);
		registerAttrib("PREISE", "PACHT_QM", new String[] { "PACHT" }, Boolean.FALSE);
		// Tax, ancillary-cost and commission entries in this group pass null instead of an action
		// list.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
		// An array may name several actions. HEIZKOSTEN lists three, in the order MIETE, PACHT,
		// KAUF.
		registerAttrib("PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT",
				"KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
		registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
		// ABSTAND lists MIETE and PACHT here. The fishpond type lists PACHT, MIETE and KAUF for
		// the same attribute.
		registerAttrib("PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" },
				Boolean.FALSE);
		registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
		registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, Boolean.FALSE);
		// KAUTION and KAUTION_BETRAG share the same three action names, but each gets its own
		// array literal.
		registerAttrib("PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, Boolean.FALSE);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" },
				Boolean.FALSE);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

		// Every UMFELD and VERWALTUNG entry passes null except MIN_MIETDAUER and MAX_MIETDAUER,
		// and all of them pass Boolean.FALSE.
		registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
		registerAttrib("UMFELD", "LAGE_GEWERBE", null, Boolean.FALSE);
		registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
		registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);

		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERMIETET", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, Boolean.FALSE);
		// These two duration entries are the only ones outside PREISE with an action list, namely
		// WAZ.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

		// ZUSTAND closes the registration sequence. All of its seven entries pass null and FALSE.
		registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);
		
	}

}
