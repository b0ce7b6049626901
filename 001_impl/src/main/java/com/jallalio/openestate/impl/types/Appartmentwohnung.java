/*
 * Describes one property type by calling inherited superclass methods from its constructor: the
 * type's name, its parent's name and an empty child list go to the superclass, then the
 * constructor records three action names and a long run of attribute entries. Each attribute call
 * passes an upper-case group key (AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD,
 * VERWALTUNG or ZUSTAND), an attribute name, either null or an array naming some of the actions
 * KAUF, MIETE and WAZ, and a boolean flag. The flag is true for exactly six entries. The class
 * holds no instance fields of its own, only three static constants, so whatever it records is kept
 * in the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The only constructor takes no arguments, so every instance gets the same actions and attributes,
 * and changing that set means editing the constructor body.
 */
public class Appartmentwohnung extends OpenEstateType {

	/**
	 * Type key handed to the superclass as its first argument. It is public so other code can
	 * refer to this type's key without creating an instance.
	 */
	public final static String NAME = "APPARTMENTWOHNUNG";
	/**
	 * Parent key passed as the second super argument. It is a plain string, not a class reference,
	 * so the compiler would not notice if it stopped matching another type's key.
	 */
	public final static String PARENT = "WOHNUNG";
	/**
	 * Zero-length rather than null, so the superclass receives a real array that simply has no
	 * entries. This type names no child keys.
	 */
	private final static String[] CHILDREN = new String[0];

	/**
	 * Java requires the super call to come first. After it come the three actions, then one
	 * attribute group after another. Every action name used later in a third registerAttrib
	 * argument is one of the three registered here.
	 */
	public Appartmentwohnung() {
		super(NAME, PARENT, CHILDREN);

		// e.aktion
		// -------------------------------

		this.registerAction("KAUF");
		this.registerAction("MIETE");
		this.registerAction("WAZ");

		// e.ausstattung
		// -------------------------------

		this.registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART",
				null, false);
		// Every AUSSTATTUNG entry passes null for the action list and false for the flag, so none
		// of them names KAUF, MIETE or WAZ.
		this.registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
		this.registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "BODENBELAG", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD",
				null, false);
		this.registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
		this.registerAttrib("AUSSTATTUNG", "BAD", null, false);
		this.registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
		this.registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN",
				null, false);
		this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK",
				null, false);
		this.registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
		this.registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "PERS_LIFT", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "KELLER", null, false);
		this.registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE",
				null, false);
		this.registerAttrib("AUSSTATTUNG",
				"BALKON_TERRASSE_AUSRICHTUNG", null, false);
		this.registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
		this.registerAttrib("AUSSTATTUNG", "BREITBAND", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
		this.registerAttrib("AUSSTATTUNG", "VERGLASUNG", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "MOEBLIERT", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "KAMIN", null, false);
		this.registerAttrib("AUSSTATTUNG", "KAMIN_ART", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "FENSTER", null, false);
		this.registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false);
		this.registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null,
				false);
		this.registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
		this.registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null,
				false);

		// e.energiepass
		// -------------------------------

		this.registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
		// The ENERGIEPASS group follows the same pattern as AUSSTATTUNG. Counting VORHANDEN just
		// above, it has fourteen entries, each with a null action list and a false flag.
		this.registerAttrib("ENERGIEPASS", "KLASSE", null, false);
		this.registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM",
				null, false);
		this.registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null,
				false);
		this.registerAttrib("ENERGIEPASS", "ART", null, false);
		this.registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT",
				null, false);
		this.registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null,
				false);
		this.registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG",
				null, false);
		this.registerAttrib("ENERGIEPASS",
				"VERBRAUCH_INKL_WARMWASSER", null, false);
		this.registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null,
				false);
		this.registerAttrib("ENERGIEPASS", "BEDARF_STROM", null,
				false);
		this.registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null,
				false);
		this.registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null,
				false);
		this.registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null,
				false);

		// e.flaechen
		// ----------------------------------

		this.registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
		// WOHNFLAECHE is one of only two FLAECHEN entries with the flag set to true; the other is
		// ANZ_ZIMMER. Neither names an action, so the flag is the only argument that sets them
		// apart from their neighbours.
		this.registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
		this.registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
		this.registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null,
				false);
		this.registerAttrib("FLAECHEN",
				"ANZ_WOHN_SCHLAFZIMMMER", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null,
				false);
		this.registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null,
				false);
		this.registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null,
				false);
		this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null,
				false);
		this.registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
		this.registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null,
				false);
		this.registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null,
				false);
		this.registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null,
				false);
		this.registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
		this.registerAttrib("FLAECHEN", "KUBATUR", null, false);

		// e.freitexte
		// -----------------------------------

		this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		// The FREITEXTE entries, KURZ_BESCHR above through KEYWORDS, all pass null and false.
		this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null,
				false);
		this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null,
				false);
		this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null,
				false);
		this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);

		// e.preise
		// ------------------------------------------

		// -- kauf --
		this.registerAttrib("PREISE", "KAUFPREIS", new String[]{
				"KAUF"}, true);
		// The PREISE group is where action arrays first appear. KAUFPREIS, registered just above,
		// lists KAUF and is the only KAUF entry with the flag set. KAUFPREIS_QM and X_FACHE also
		// list KAUF but leave the flag false.
		this.registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{
				"KAUF"}, false);
		this.registerAttrib("PREISE", "X_FACHE", new String[]{
				"KAUF"}, false);

		// -- miete --
		this.registerAttrib("PREISE", "KALTMIETE",
				new String[]{"MIETE"}, true);
		// KALTMIETE, just above, is the only MIETE entry with the flag set. The remaining
		// KALTMIETE and WARMMIETE entries list MIETE and pass false.
		this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{
				"MIETE"}, false);
		this.registerAttrib("PREISE", "KALTMIETE_QM", new String[]{
				"MIETE"}, false);
		this.registerAttrib("PREISE", "WARMMIETE",
				new String[]{"MIETE"}, false);
		this.registerAttrib("PREISE", "WARMMIETE_QM", new String[]{
				"MIETE"}, false);

		// -- waz --
		this.registerAttrib("PREISE", "PAUSCHALMIETE",
				new String[]{"WAZ"}, true);
		// PAUSCHALMIETE above and MIETE_PRO here both list WAZ with the flag true. That makes WAZ
		// the only action with more than one flagged entry: two against one each for KAUF and
		// MIETE.
		this.registerAttrib("PREISE", "MIETE_PRO", new String[]{
				"WAZ"}, true);
		this.registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{
				"MIETE"}, false);

		// -- steuern --
		this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		// The tax entries pass null for the action list. So do KONVENTIONIERT, VINKULIERT, the
		// NEBENKOSTEN and HEIZKOSTEN entries, SONDERANGEBOT and VERHANDELBAR further down.
		this.registerAttrib("PREISE", "MWST", null, false);
		this.registerAttrib("PREISE", "MWST_BETRAG", null, false);

		// ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ list only KAUF, even though they sit among
		// entries that pass null.
		this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{
				"KAUF"}, false);
		this.registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null,
				false);
		this.registerAttrib("PREISE", "KONVENTIONIERT", null, false);
		this.registerAttrib("PREISE", "VINKULIERT", null, false);
		this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		this.registerAttrib("PREISE", "HEIZKOSTEN", null, false);
		this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN",
				null, false);
		this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		this.registerAttrib("PREISE", "VERHANDELBAR", null, false);

		// HAUSGELD is the one entry that lists both KAUF and MIETE. Action arrays hold plain
		// strings, so a misspelt action name here would compile without complaint.
		this.registerAttrib("PREISE", "HAUSGELD", new String[]{
				"KAUF", "MIETE"}, false);
		// The REPARATURFOND_PRO_MONAT, REPARATURFOND_GESAMT, NETTORENDITE and MIETEINNAHMEN
		// entries all list KAUF alone.
		this.registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "REPARATURFOND_GESAMT",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "NETTORENDITE", new String[]{
				"KAUF"}, false);
		this.registerAttrib("PREISE", "MIETEINNAHMEN_IST",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "MIETEINNAHMEN_SOLL",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT",
				new String[]{"KAUF"}, false);

		// Three entries list WAZ and MIETE together: STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG.
		// By contrast, STELLPLATZ_PREIS lists only KAUF and STELLPLATZ_PFLICHT passes null.
		this.registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{
				"WAZ", "MIETE"}, false);
		this.registerAttrib("PREISE", "STELLPLATZ_PREIS",
				new String[]{"KAUF"}, false);
		this.registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
		this.registerAttrib("PREISE", "KAUTION", new String[]{
				"WAZ", "MIETE"}, false);
		this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{
				"WAZ", "MIETE"}, false);

		// The two COURTAGE_AUSSEN entries close the PREISE group with null and false.
		this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

		// e.umfeld
		// ------------------------------------------

		this.registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
		// Every UMFELD entry, from LAGE_GEBIET through the DISTANZ entries to LAGE_HOEHENMETER,
		// passes null and false. Blank lines only group the calls visually and do not affect what
		// is registered.
		this.registerAttrib("UMFELD", "UMFELD_VON", null, false);

		this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

		this.registerAttrib("UMFELD", "DISTANZ_KITA", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null,
				false);
		this.registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null,
				false);
		this.registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null,
				false);
		this.registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null,
				false);

		this.registerAttrib("UMFELD", "DISTANZ_MEER", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_STRAND", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_SEE", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null,
				false);
		this.registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null,
				false);
		this.registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
		this.registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null,
				false);

		this.registerAttrib("UMFELD", "LAGE", null, false);
		this.registerAttrib("UMFELD", "AUSBLICK", null, false);
		this.registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);

		// e.verwaltung
		// --------------------------------------------

		this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null,
				false);
		// The VERWALTUNG group mixes entries with no action list and entries that list exactly one
		// action. None of its entries sets the flag.
		this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
		this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT",
				null, false);
		this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT",
				null, false);
		this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE",
				null, false);
		this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE",
				null, false);
		this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON",
				null, false);
		this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS",
				null, false);

		// VERMIETET and VERMIETET_PROZENT are the KAUF-only entries in this group.
		this.registerAttrib("VERWALTUNG", "VERMIETET", new String[]{
				"KAUF"}, false);
		this.registerAttrib("VERWALTUNG", "VERMIETET_PROZENT",
				new String[]{"KAUF"}, false);

		// Five consecutive entries, MIN_MIETDAUER through GESCHLECHT, list WAZ alone. They are the
		// only WAZ-only entries outside PREISE.
		this.registerAttrib("VERWALTUNG", "MIN_MIETDAUER",
				new String[]{"WAZ"}, false);
		this.registerAttrib("VERWALTUNG", "MAX_MIETDAUER",
				new String[]{"WAZ"}, false);
		this.registerAttrib("VERWALTUNG", "MAX_PERSONEN",
				new String[]{"WAZ"}, false);
		this.registerAttrib("VERWALTUNG", "NICHTRAUCHER",
				new String[]{"WAZ"}, false);
		this.registerAttrib("VERWALTUNG", "GESCHLECHT",
				new String[]{"WAZ"}, false);

		// The three WEITERGABE entries pass null, so they carry no action restriction.
		this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV",
				null, false);
		this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV",
				null, false);
		this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL",
				null, false);

		this.registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
		this.registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG",
				null, false);
		this.registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
		this.registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
		this.registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT",
				null, false);
		// WBS_SOZIALWOHNUNG is the only VERWALTUNG entry that lists MIETE.
		this.registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG",
				new String[]{"MIETE"}, false);
		this.registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR",
				null, false);
		this.registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null,
				false);
		this.registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
		this.registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null,
				false);
		this.registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

		// e.zustand
		// --------------------------------------------------

		this.registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		// ZUSTAND is the last group, and the group key and the first attribute name are both the
		// string ZUSTAND, passed as separate arguments. All seven of its entries pass null and
		// false, which ends the constructor.
		this.registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null,
				false);
		this.registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		this.registerAttrib("ZUSTAND", "ALTER", null, false);
		this.registerAttrib("ZUSTAND", "BAUJAHR", null, false);
		this.registerAttrib("ZUSTAND", "SANIERUNG", null, false);
		this.registerAttrib("ZUSTAND", "BAUPHASE", null, false);

	}

}
