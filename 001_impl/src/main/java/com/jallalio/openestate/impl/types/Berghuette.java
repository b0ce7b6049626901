/*
 * Defines the BERGHUETTE reality type as a subclass of OpenEstateType, with all of its
 * configuration done in its no-argument constructor. The constructor first hands the type code,
 * the parent code FREIZEITHAUS and an empty child list to the superclass. It then registers three
 * action codes and a long list of attributes grouped under AUSSTATTUNG, ENERGIEPASS, FLAECHEN,
 * FREITEXTE, PREISE, UMFELD, VERWALTUNG and ZUSTAND. Each attribute call passes a group, an
 * attribute code, either null or an array of action codes drawn from the three registered ones,
 * and a boolean. The class keeps no state of its own beyond its three static constants; everything
 * else goes to the inherited register methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares no methods besides the constructor, so its behaviour comes from the inherited
 * OpenEstateType and from the codes registered below.
 */
public class Berghuette extends OpenEstateType {

	/**
	 * Default code for this reality type.
	 */
	public static final String NAME = "BERGHUETTE";
	
	/**
	 * Default code of the parent type.
	 */
	public static final String PARENT = "FREIZEITHAUS";
	
	/**
	 * Default codes of all child types.
	 */
	private static final String[] CHILDREN = new String[] { };
	
	/**
	 * Creates a special instance.
	 */
	public Berghuette() {
		
		// The superclass call must come first in a Java constructor, so name, parent and children
		// are handed over before any register call runs; CHILDREN is an empty array, so this type
		// passes no child codes, while PARENT places it under FREIZEITHAUS.
		super(NAME, PARENT, CHILDREN);
		
		// actions
		registerAction("KAUF");
		// KAUF, MIETE and WAZ are the only action codes registered here, and they are the exact
		// strings used in the action arrays of the PREISE and VERWALTUNG entries below, so
		// renaming one means updating every array that names it; they are registered before any
		// attribute that refers to them.
		registerAction("MIETE");
		registerAction("WAZ");
		
		// ausstattung
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every AUSSTATTUNG entry passes null as its action array and false as its flag, so none
        // of them is tied to KAUF, MIETE or WAZ.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
		registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
		registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "BAD", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
		registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false);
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
		registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, false);
		registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
		registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
		registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
		registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);
		registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);
		registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);
		
		// energiepass
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The fourteen ENERGIEPASS codes, from VORHANDEN to AUSTRIA_FGEE, likewise pass null and
        // false.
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
		
		// flaeche
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
		// WOHNFLAECHE is one of only three FLAECHEN entries whose last argument is true, the
		// others being ANZ_ZIMMER and GRUNDSTUECKSFLAECHE; like every FLAECHEN entry it passes
		// null, so the flag is not limited to any action.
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
		// This is the last FLAECHEN entry with a true flag; everything after it in this group,
		// down to KUBATUR, passes false.
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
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
		
		// freitexte
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		// The eight FREITEXTE codes, from KURZ_BESCHR to KEYWORDS, all pass null and false.
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
		
		// preise
        registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" }, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" }, false);
		registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" }, false);
		// KALTMIETE is the flagged MIETE entry; the four codes after it up to WARMMIETE_QM share
		// the MIETE restriction but pass false.
		registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" }, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" }, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" }, false);
		registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" }, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" }, false);
		// WAZ is the only action with two flagged entries, this one and MIETE_PRO on the next
		// line.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" }, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" }, true);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" }, false);
		// The tax entries from ZZG_MEHRWERTSTEUER to MWST_BETRAG pass null, so unlike the price
		// codes around them they are not bound to any action.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		// ZZG_REGISTERGEBUEHR and INKL_STELLPLATZ are KAUF-only, while the codes from
		// UNKONVENTIONIERTER_PREIS to ABSTAND return to null.
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" }, false);
		registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] { "KAUF" }, false);
		registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
		registerAttrib("PREISE", "KONVENTIONIERT", null, false);
		registerAttrib("PREISE", "VINKULIERT", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		registerAttrib("PREISE", "HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		registerAttrib("PREISE", "ABSTAND", null, false);
        // REPARATURFOND_PRO_MONAT through MIETEINNAHMEN_PRO_MONAT form a run of six KAUF-only
        // codes, all with false.
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" }, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" }, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" }, false);
        // STELLPLATZ_MIETE names two actions, WAZ and MIETE, in one array, whereas
        // STELLPLATZ_PREIS on the next line is KAUF-only.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "WAZ", "MIETE" }, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" }, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
		// KAUTION and KAUTION_BETRAG reuse the same two-action array as STELLPLATZ_MIETE, so they
		// apply to both rental actions but not to KAUF.
		registerAttrib("PREISE", "KAUTION", new String[] { "WAZ", "MIETE" }, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "WAZ", "MIETE" }, false);
		// The two COURTAGE_AUSSEN codes end the PREISE group without any action restriction.
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
		
		// umfeld
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // All 26 UMFELD codes, from LAGE_GEBIET to LAGE_HOEHENMETER, pass null and false.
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
		
		// verwaltung
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // VERWALTUNG mixes unrestricted codes with action-bound ones: VERMIETET and
        // VERMIETET_PROZENT are KAUF-only, MIN_MIETDAUER through GESCHLECHT are WAZ-only, and
        // WBS_SOZIALWOHNUNG is MIETE-only; every entry in this group passes false.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
		registerAttrib("VERWALTUNG", "VERMIETET", new String[] { "KAUF" }, false);
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] { "KAUF" }, false);
		// These five WAZ-only codes, from MIN_MIETDAUER to GESCHLECHT, form the largest block
		// bound to a single action outside PREISE.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" }, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" }, false);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] { "WAZ" }, false);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] { "WAZ" }, false);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] { "WAZ" }, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
		registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
		registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
		registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG code restricted to MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] { "MIETE" }, false);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
		registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
		registerAttrib("VERWALTUNG", "FLUR", null, false);
		registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
		registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
		
		// zustand
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		// The seven ZUSTAND codes close the constructor's registrations, again with null and
		// false.
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "ALTER", null, false);
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
	}
	
}
