/*
 * Builds the fixed preset for one property type inside its constructor. The constructor hands a
 * name, a parent type name and an empty child list to OpenEstateType. It then registers three
 * marketing action keys and a long series of attributes sorted into groups. Each attribute call
 * passes a group key, an attribute key, either null or an array of action keys, and a boolean
 * flag. Nothing else in the class changes this state afterwards, so every new instance gets the
 * same registrations in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Immobilientyp "Büro-/Geschäftshaus".
 * 
 * In dieser Klasse ist festgelegt, welche Attribute und Attributgruppen von diesem Immobilientyp unterstützt werden.
 * Dazu zählen Attribute wie Gesamtfläche, Grundstücksfläche, Kaufpreis, Warmmiete, Pacht, Energiepass, Energiebedarf,
 * Heizungsart und viele mehr.
 * 
 */
public class Buerohaus extends OpenEstateType {

	/** Programminterner Name des Immobilientyps. **/
	public static final String NAME = "BUEROHAUS";
	/** Programminterner Name des Eltern-Immobilientyps. **/
	public static final String PARENT = "BUERO_GESCHAEFTSHAUS";
	/** Kind-Elemente des Immobilientyps **/
	private static final String[] CHILDREN = { };

	/**
	 * Im Konstruktor wird eine neue Vorgabe des Immobilientyps angelegt.
	 */
	public Buerohaus() {
		// Java requires the superclass constructor to run first, so OpenEstateType receives NAME,
		// PARENT and CHILDREN before any registerAction or registerAttrib call. CHILDREN is an
		// empty static array, and every instance passes that same array object.
		super(NAME, PARENT, CHILDREN);
		
		//Vermarktungsarten anmelden
	    registerAction( "KAUF" );
		// Along with KAUF just above, the registered action keys are KAUF, MIETE and PACHT. The
		// action arrays in the attribute calls below repeat these keys as plain strings, so
		// renaming a key here means updating those strings too.
		registerAction( "MIETE" );
		registerAction( "PACHT" );
		
		//Attribute anmelden
		registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false );
		// Each of the twenty AUSSTATTUNG registrations passes null for the actions and false for
		// the flag, so none of them gives an action list.
		registerAttrib( "AUSSTATTUNG", "ETAGE", null, false );
		registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
		registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
		registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
		registerAttrib( "AUSSTATTUNG", "KUECHE", null, false );
		registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
		registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, false );
		registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
		registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
		registerAttrib( "AUSSTATTUNG", "PERS_LIFT", null, false );
		registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
		registerAttrib( "AUSSTATTUNG", "UNTERKELLERT", null, false );
		registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
		registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
		registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
		registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "KLIMATISIERT", null, false );
		registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
		
		// The fourteen ENERGIEPASS attributes likewise all pass null and false. Only the group key
		// and attribute key differ between these calls.
		registerAttrib( "ENERGIEPASS", "VORHANDEN", null, false );
		registerAttrib( "ENERGIEPASS", "KLASSE", null, false );
		registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, false );
		registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, false );
		registerAttrib( "ENERGIEPASS", "ART", null, false );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, false );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, false );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false );
		registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false );
		registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, false );
		registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, false );
		registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, false );
		registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, false );
		registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, false );

		// Among the twenty-four FLAECHEN attributes, only GEWERBEFLAECHE and ANZ_BUEROEINHEITEN
		// pass true as the last argument. Every entry in this group passes null for the actions.
		registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );
		registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
		registerAttrib( "FLAECHEN", "ANZ_GEWERBEEINHEIT", null, false );
		registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "FENSTERFRONT", null, false );
		registerAttrib( "FLAECHEN", "FENSTERFRONT_M", null, false );
		registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "ANZ_BUEROEINHEITEN", null, true );
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFRONT", null, false );
		registerAttrib( "FLAECHEN", "GARTENFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
		registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, false );
		registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "FREIFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, false );
		registerAttrib( "FLAECHEN", "DACHBODENFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, false );
		registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "KUBATUR", null, false );
		
		// The eight FREITEXTE entries all pass null and false.
		registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
		registerAttrib( "FREITEXTE", "KEYWORDS", null, false );
		
		// PREISE is the group where most action arrays appear. KAUFPREIS names only KAUF and
		// passes true, KALTMIETE does the same for MIETE, and PACHT does so for PACHT. So each of
		// the three registered actions has one price attribute flagged true.
		registerAttrib( "PREISE", "KAUFPREIS", new String[] { "KAUF" }, true );
		registerAttrib( "PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "X_FACHE", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "KALTMIETE", new String[] { "MIETE" }, true );
		registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false );
		registerAttrib( "PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false );
		registerAttrib( "PREISE", "WARMMIETE", new String[] { "MIETE" }, false );
		registerAttrib( "PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false );
		// PAUSCHALMIETE and MIETE_PRO name the key WAZ rather than any of the three keys
		// registered above, and both pass true. Together with the three entries above, they make
		// five PREISE calls with the flag set.
		registerAttrib( "PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true );
		registerAttrib( "PREISE", "MIETE_PRO", new String[] { "WAZ" }, true );
		registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false );
		registerAttrib( "PREISE", "PACHT", new String[] { "PACHT" }, true );
		registerAttrib( "PREISE", "PACHT_QM", new String[] { "PACHT" }, false );
		// The value-added tax entries pass null for the actions, unlike the purchase-only
		// ZZG_REGISTERGEBUEHR that follows them.
		registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
		registerAttrib( "PREISE", "MWST", null, false );
		registerAttrib( "PREISE", "MWST_BETRAG", null, false );
		registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
		// HEIZKOSTEN names all three registered action keys in an explicit array instead of
		// passing null. Its order, MIETE, PACHT, KAUF, differs from the order in which the actions
		// were registered.
		registerAttrib( "PREISE", "HEIZKOSTEN", new String[] { "MIETE", "PACHT", "KAUF" }, false );
		registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
		registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
		registerAttrib( "PREISE", "VERHANDELBAR", null, false );
		// ABSTAND names only MIETE and PACHT, so KAUF is the registered action left out of its
		// list.
		registerAttrib( "PREISE", "ABSTAND", new String[] { "MIETE", "PACHT" }, false );
		registerAttrib( "PREISE", "NETTORENDITE", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[] { "KAUF" }, false );
		// Parking costs are split by action. STELLPLATZ_MIETE names PACHT and MIETE,
		// STELLPLATZ_PREIS names only KAUF, and STELLPLATZ_PFLICHT passes null.
		registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[] { "PACHT", "MIETE" }, false );
		registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false );
		registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
		registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[] { "KAUF" }, false );
		// KAUTION and KAUTION_BETRAG carry identical three-key arrays, MIETE, PACHT and WAZ, so a
		// change to one list normally needs the same change in the other.
		registerAttrib( "PREISE", "KAUTION", new String[] { "MIETE", "PACHT", "WAZ" }, false );
		registerAttrib( "PREISE", "KAUTION_BETRAG", new String[] { "MIETE", "PACHT", "WAZ" }, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );
		
		// The ten UMFELD registrations all pass null and false.
		registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
		registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false );
		registerAttrib( "UMFELD", "UMFELD_VON", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
		registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
		registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
		registerAttrib( "UMFELD", "AUSBLICK", null, false );
		
		// In VERWALTUNG, every entry passes null for the actions except MIN_MIETDAUER and
		// MAX_MIETDAUER. Every entry in this group passes false for the flag.
		registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, false );
		registerAttrib( "VERWALTUNG", "STAND_VOM", null, false );
		registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, false );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, false );
		registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, false );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false );
		registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false );
		registerAttrib( "VERWALTUNG", "VERMIETET", null, false );
		registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT", null, false );
		// Both rental-duration limits name only WAZ, matching the key used for PAUSCHALMIETE and
		// MIETE_PRO in the PREISE group.
		registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false );
		registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
		registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
		registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
		registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
		registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );
		
		// ZUSTAND is the last group registered. Its group key is also the key of its first
		// attribute, and all seven entries pass null and false.
		registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
		registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
		registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
		registerAttrib( "ZUSTAND", "ALTER", null, false );
		registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
		registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
		registerAttrib( "ZUSTAND", "BAUPHASE", null, false );
		
	}

}
