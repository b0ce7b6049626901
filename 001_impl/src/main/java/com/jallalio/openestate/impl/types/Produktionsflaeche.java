/*
 * Defines the estate type PRODUKTIONSFLAECHE under the parent PRODUKTION, with no child types. Its
 * constructor passes the name, the parent and an empty child list to OpenEstateType. It then calls
 * the inherited registerAction three times, for KAUF, MIETE and PACHT, and registerAttrib once per
 * attribute. Each attribute call gives a group name, an attribute name, an array of action names
 * or null, and a Boolean flag. Only six attributes get Boolean.TRUE. The calls are sorted by group
 * in alphabetical order, and because all setup sits in the constructor, each new instance runs the
 * same registration calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This class represents the estate type PRODUKTIONSFLAECHE.
 */
public class Produktionsflaeche extends OpenEstateType {

	/** Name of this type. */
	public static final String NAME = "PRODUKTIONSFLAECHE";
	
	/** Name of the parent type. */
	public static final String PARENT = "PRODUKTION";
	
	/** Name of the child types. */
	private static final String[] CHILDREN = new String[]{
	};

	/** Creates and initializes this object. */
	public Produktionsflaeche() {
		// The superclass receives the type name, the parent name and the CHILDREN array, which is
		// empty, so this type names no subtypes.
		super(NAME, PARENT, CHILDREN);
		// These three action names reappear as strings in the action arrays of many PREISE entries
		// below, so renaming one here means finding its uses there as well.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("PACHT");
		// AUSSTATTUNG group: every entry from here to OELABSCHEIDER passes null for the action
		// array and Boolean.FALSE for the flag.
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "STROMANSCHLUSSWERT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "HALLENHOEHE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "DECKENLAST", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KRAN", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "KRAN_GEWICHT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "LAST_LIFT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "LAST_LIFT_GEWICHT", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "RAMPE", null, Boolean.FALSE);
		registerAttrib("AUSSTATTUNG", "OELABSCHEIDER", null, Boolean.FALSE);
		// ENERGIEPASS group: as above, every entry passes null for the action array and
		// Boolean.FALSE.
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
		// FLAECHEN group: every entry passes a null action array, and all but one pass
		// Boolean.FALSE.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);
		// GEWERBEFLAECHE is the only FLAECHEN entry passed Boolean.TRUE, and the only TRUE
		// attribute outside PREISE.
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
		registerAttrib("FLAECHEN", "BEHEIZBARE_FLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);
		registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);
		// FREITEXTE group: all eight entries pass null and Boolean.FALSE.
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
		registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);
		// PREISE group: unlike the other groups, most entries here pass an explicit action array.
		// Each registered action has exactly one TRUE entry tied to it alone: KAUFPREIS for KAUF,
		// KALTMIETE for MIETE and PACHT for PACHT.
		registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);
		// PAUSCHALMIETE and MIETE_PRO are the other two TRUE entries in this group. Both carry the
		// single-name action array {"WAZ"}.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE);
		registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE);
		registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, Boolean.TRUE);
		registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, Boolean.FALSE);
		// These three entries and NEBENKOSTEN below pass null for the action array, not a list of
		// actions.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
		registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);
		// HEIZKOSTEN names KAUF, MIETE and PACHT explicitly, while NEBENKOSTEN just above passes
		// null. Any difference between the two forms lies in how registerAttrib treats a null
		// array.
		registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
		registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);
		// ABSTAND, like STELLPLATZ_MIETE further down, is tied to MIETE and PACHT together.
		// STELLPLATZ_PREIS is tied only to KAUF.
		registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, Boolean.FALSE);
		registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);
		registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, Boolean.FALSE);
		// KAUTION and KAUTION_BETRAG carry the same three-name action array.
		registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.FALSE);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.FALSE);
		// The two COURTAGE entries close the PREISE group with null action arrays and
		// Boolean.FALSE.
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);
		// UMFELD group: all ten entries pass null and Boolean.FALSE.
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
		// VERWALTUNG group: every entry passes Boolean.FALSE. All pass null for the action array
		// except MIN_MIETDAUER and MAX_MIETDAUER.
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
		// These two entries are the only ones outside PREISE that pass an action array rather than
		// null.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);
		// ZUSTAND group, the last one registered: all seven entries pass null and Boolean.FALSE.
		registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);
		registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);
	}
}
