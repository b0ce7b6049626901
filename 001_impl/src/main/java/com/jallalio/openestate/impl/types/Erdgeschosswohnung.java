/*
 * Describes one listing type, named by NAME and placed under PARENT, to the OpenEstateType base by
 * calling its registration methods from the constructor, with no state of its own beyond the
 * constants. The constructor first hands the name, parent and an empty child list to super, then
 * registers three action names, then 182 attribute entries. Each entry takes a group name, an
 * attribute name, an optional array of action names and a boolean flag. The action arrays reuse
 * only the three strings registered at the top, so the attribute table and the action list must be
 * changed together.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Adds no fields or methods of its own; everything it contributes is data passed into the
 * superclass during construction.
 */
public class Erdgeschosswohnung extends OpenEstateType {

	/**
	 * Public so other code can name this type without building an instance; the same value is the
	 * first argument to super.
	 */
	public final static String NAME = "ERDGESCHOSSWOHNUNG";
	/**
	 * The type this one hangs under, given by name as a plain string rather than by a class
	 * reference.
	 */
	public final static String PARENT = "WOHNUNG";
	/**
	 * Empty, so this type declares no child type names; filling it in would change what super
	 * receives as its third argument.
	 */
	private final static String CHILDREN[] = {

	};

	/**
	 * Runs every registration call in a fixed order on each new instance: super first, then
	 * actions, then attributes grouped by section name, so any state the base class keeps is
	 * filled before the constructor returns.
	 */
	@SuppressWarnings("unchecked")
	public Erdgeschosswohnung() {
		super(NAME, PARENT, CHILDREN);
		// Three action names are registered, and these exact strings reappear in the arrays passed
		// to registerAttrib further down; a rename here has to be repeated in every such array.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("WAZ");
		// The AUSSTATTUNG group holds 35 entries, all with a null action list and the flag false.
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
		registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
		registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
		registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
		registerAttrib("AUSSTATTUNG", "BAD", null, false);
		registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
		registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
		registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
		registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
		registerAttrib("AUSSTATTUNG", "KELLER", null, false);
		registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false);
		registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false);
		registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false);
		registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false);
		registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
		registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
		registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
		registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
		registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false);
		registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
		registerAttrib("AUSSTATTUNG", "KAMIN", null, false);
		registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false);
		registerAttrib("AUSSTATTUNG", "FENSTER", null, false);
		registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false);
		registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false);
		registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false);
		registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
		registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
		registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
		// The 14 ENERGIEPASS entries follow the same shape, none tied to an action and none
		// flagged.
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
		// The FLAECHEN group has 24 entries; only two of them, here and at ANZ_ZIMMER, pass true
		// as the last argument.
		registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
		// One of only six entries in the whole table with the flag true, and, together with
		// ANZ_ZIMMER, one of only two flagged entries that carry no action list.
		registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
		registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
		registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
		registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
		registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
		registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
		registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
		registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
		registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
		registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
		registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
		registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
		registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
		registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
		registerAttrib("FLAECHEN", "KUBATUR", null, false);
		// The eight FREITEXTE entries carry no action list and no flag.
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);
		// PREISE is the only group where most entries name actions; KAUFPREIS is the single
		// flagged entry tied to KAUF, and KAUFPREIS_QM and X_FACHE share its KAUF list without the
		// flag.
		registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);
		// KALTMIETE is the only flagged entry tied to MIETE; the other MIETE price entries below
		// pass false.
		registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
		// WAZ is the only action with two flagged entries, PAUSCHALMIETE and MIETE_PRO; counting
		// across the table, KAUF has one flagged price, MIETE one and WAZ two.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);
		// Tax, subsidy and cost entries from here through VERHANDELBAR pass null instead of an
		// action list, apart from the KAUF-only ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
		registerAttrib("PREISE", "KONVENTIONIERT", null, false);
		registerAttrib("PREISE", "VINKULIERT", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		registerAttrib("PREISE", "HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		// HAUSGELD is the first entry given two actions, KAUF and MIETE, in one array.
		registerAttrib("PREISE", "HAUSGELD", new String[] {"KAUF", "MIETE"}, false);
		registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);
		// Parking rent lists WAZ and MIETE, while the parking price on the next line lists only
		// KAUF, so the two are split by action rather than merged into one entry.
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
		// KAUTION and KAUTION_BETRAG share the same two-action list, WAZ and MIETE.
		registerAttrib("PREISE", "KAUTION", new String[] {"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
		// The 26 UMFELD entries are all unrestricted and unflagged.
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
		registerAttrib("UMFELD", "UMFELD_VON", null, false);
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
		registerAttrib("UMFELD", "DISTANZ_KITA", null, false);
		registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false);
		registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false);
		registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false);
		registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false);
		registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false);
		registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false);
		registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false);
		registerAttrib("UMFELD", "DISTANZ_MEER", null, false);
		registerAttrib("UMFELD", "DISTANZ_STRAND", null, false);
		registerAttrib("UMFELD", "DISTANZ_SEE", null, false);
		registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false);
		registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false);
		registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
		registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false);
		registerAttrib("UMFELD", "LAGE", null, false);
		registerAttrib("UMFELD", "AUSBLICK", null, false);
		registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
		// VERWALTUNG has 30 entries, mostly with null lists, but several below are tied to a
		// single action.
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
		// VERMIETET and VERMIETET_PROZENT are tied to KAUF only.
		registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, false);
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] {"KAUF"}, false);
		// The five entries from here through GESCHLECHT are all tied to WAZ only.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] {"WAZ"}, false);
		registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] {"WAZ"}, false);
		registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] {"WAZ"}, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
		registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
		registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
		registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
		// The only VERWALTUNG entry tied to MIETE alone.
		registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] {"MIETE"}, false);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
		registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
		registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
		// The last group, ZUSTAND, has seven entries, all with a null list and the flag false;
		// adding a group means only another run of calls here with a new first argument.
		registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "ALTER", null, false);
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG", null, false);
		registerAttrib("ZUSTAND", "BAUPHASE", null, false);

	}

}
