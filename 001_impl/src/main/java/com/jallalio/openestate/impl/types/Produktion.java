/*
 * Defines one property type on top of OpenEstateType: a fixed type name, a parent name and two
 * child names. The constructor hands these three values to the base class, then declares the
 * type's actions and attributes through the inherited registerAction and registerAttrib calls.
 * Every attribute call passes a group name, an attribute name, either null or an array of action
 * strings, and a boolean flag. All setup happens inside the constructor, so each instance has made
 * every registration by the time construction returns. The class keeps no state of its own beyond
 * its three static constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares no methods and no instance fields, so everything it does comes from the base class,
 * shaped by the registrations in the constructor.
 */
public class Produktion extends OpenEstateType {

	/**
	 * Public and static, so other code can refer to this type's name without an instance. The same
	 * value goes to the base constructor as its first argument.
	 */
	public final static String NAME = "PRODUKTION";
	/**
	 * Name of the parent type, passed unchanged as the second argument to the base constructor.
	 */
	public final static String PARENT = "MAIN_GEWERBE";
	/**
	 * Holds two child names and is read only once, as the third argument to the base constructor.
	 * It is private, so this class gives other code no reference to the array.
	 */
	private final static String[] CHILDREN = new String[] {
		"INDUSTRIEANLAGE",
		"PRODUKTIONSFLAECHE"
	};
	
	public Produktion() {
		// Java requires the base constructor to run first, so name, parent and children are set
		// before any action or attribute is registered below.
		super( NAME, PARENT, CHILDREN );

		// Supported actions
		super.registerAction( "KAUF" );
		// Three actions are registered in all: KAUF just above, and MIETE and PACHT here. These
		// strings reappear in the action arrays of many attribute registrations that follow.
		super.registerAction( "MIETE" );
		super.registerAction( "PACHT" );

		// Every call in the AUSSTATTUNG group passes null for the actions and false for the flag,
		// including the industry-specific entries further down.
		super.registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
		super.registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KUECHE", null, false );
		
		// Spezifisch industry attributes
		super.registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, false );
		super.registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
		super.registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "STROMANSCHLUSSWERT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KLIMATISIERT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "HALLENHOEHE", null, false );
		super.registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
		super.registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KRAN", null, false );
		super.registerAttrib( "AUSSTATTUNG", "KRAN_GEWICHT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "LAST_LIFT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, false );
		super.registerAttrib( "AUSSTATTUNG", "RAMPE", null, false );
		super.registerAttrib( "AUSSTATTUNG", "OELABSCHEIDER", null, false );
		
		// The ENERGIEPASS group follows the same pattern, with null actions and a false flag on
		// each of its fourteen entries.
		super.registerAttrib( "ENERGIEPASS", "VORHANDEN", null, false);
		super.registerAttrib( "ENERGIEPASS", "KLASSE", null, false);
		super.registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, false );
		super.registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, false );
		super.registerAttrib( "ENERGIEPASS", "ART", null, false );
		super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, false );
		super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, false );
		super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false );
		super.registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false );
		super.registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, false );
		super.registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, false );
		super.registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, false );
		super.registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, false );
		super.registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, false );
		
		// In the FLAECHEN group only GEWERBEFLAECHE, just below these two lines, passes true as
		// the flag. Every other area entry passes null and false.
		super.registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );		

		// Spezifisch industry/working attributes
		super.registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
		super.registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
		
		super.registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
		super.registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, false );
		super.registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "FREIFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "BEHEIZBARE_FLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, false );
		super.registerAttrib( "FLAECHEN", "KUBATUR", null, false );
		
		// Every free-text entry passes null actions and a false flag.
		super.registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
		super.registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
		super.registerAttrib( "FREITEXTE", "KEYWORDS", null, false );
		
		// From here on, price entries carry action arrays. KAUFPREIS is tied to KAUF and passes
		// true, while the two KAUF entries after it pass false.
		super.registerAttrib( "PREISE", "KAUFPREIS", new String[] { "KAUF" }, true );
		super.registerAttrib( "PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "X_FACHE", new String[] { "KAUF" }, false );

		// Within the MIETE-only block, only KALTMIETE passes true. The net, per-square-metre and
		// warm variants pass false.
		super.registerAttrib( "PREISE", "KALTMIETE", new String[] { "MIETE" }, true );
		super.registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false );
		super.registerAttrib( "PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false );
		super.registerAttrib( "PREISE", "WARMMIETE", new String[] { "MIETE" }, false );
		super.registerAttrib( "PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false );
		
		// Both WAZ entries pass true. This makes them the only pair in the PREISE group where two
		// consecutive entries share an action array and both set the flag.
		super.registerAttrib( "PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true );
		super.registerAttrib( "PREISE", "MIETE_PRO", new String[] { "WAZ" }, true );
		
		super.registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false );

		// Within the PACHT-only pair, only PACHT passes true, mirroring the single flagged entry
		// for KAUF and for MIETE above.
		super.registerAttrib( "PREISE", "PACHT", new String[] { "PACHT" }, true );
		super.registerAttrib( "PREISE", "PACHT_QM", new String[] { "PACHT" }, false );
		
		// These two tax entries take null instead of an action array. The registration fee just
		// below is tied to KAUF.
		super.registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
		super.registerAttrib( "PREISE", "MWST", null, false );
		super.registerAttrib( "PREISE", "MWST_BETRAG", null, false );
		super.registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false );
		
		super.registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
		// HEIZKOSTEN lists all three registered actions explicitly, while NEBENKOSTEN above and
		// the combined entry below pass null.
		super.registerAttrib( "PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT", "KAUF" }, false );
		super.registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
		super.registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
		super.registerAttrib( "PREISE", "VERHANDELBAR", null, false );
		// ABSTAND is tied to the two letting actions, MIETE and PACHT, and not to KAUF.
		super.registerAttrib( "PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" }, false );

		// Spezifisch working attributes
		super.registerAttrib( "PREISE", "NETTORENDITE", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, false );

		// Parking is split by action: STELLPLATZ_MIETE for PACHT and MIETE, STELLPLATZ_PREIS for
		// KAUF, and STELLPLATZ_PFLICHT with null.
		super.registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, false );
		super.registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false );
		super.registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
	
		super.registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, false );
		// KAUTION and KAUTION_BETRAG pass identical three-entry arrays, so both deposit fields are
		// tied to the same actions.
		super.registerAttrib( "PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, false );
		super.registerAttrib( "PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" }, false );
		super.registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
		super.registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );

		// Every entry in the UMFELD group passes null actions and a false flag.
		super.registerAttrib( "UMFELD", "LAGE_GEBIET", null, false);
		super.registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false);
		super.registerAttrib( "UMFELD", "UMFELD_VON", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
		super.registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
		super.registerAttrib( "UMFELD", "AUSBLICK", null, false );
		
		// In the VERWALTUNG group, MIN_MIETDAUER and MAX_MIETDAUER pass an action array, both WAZ.
		// Every other entry passes null.
		super.registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, false );
		super.registerAttrib( "VERWALTUNG", "STAND_VOM", null, false );
		super.registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, false );		
		super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false );
		super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false );
		super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, false );
		super.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, false );
		super.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false );
		super.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false );
		super.registerAttrib( "VERWALTUNG", "VERMIETET", null, false );
		super.registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT", null, false );
		super.registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false );
		super.registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false );
		super.registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
		super.registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
		super.registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
		super.registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
		super.registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
		super.registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );

		// Spezifisch working attributes
		super.registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );
		
		// ZUSTAND is the last group registered: all seven entries pass null and false, and the
		// constructor ends after them.
		super.registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
		super.registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
		super.registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
		super.registerAttrib( "ZUSTAND", "ALTER", null, false );
		super.registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
		super.registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
		super.registerAttrib( "ZUSTAND", "BAUPHASE", null, false );
	}
}
