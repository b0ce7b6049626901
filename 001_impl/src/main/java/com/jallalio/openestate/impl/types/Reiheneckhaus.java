/*
 * Defines a property type that configures itself entirely in its constructor. The constructor
 * hands a fixed name, a parent name and an empty child list to OpenEstateType, then calls the
 * inherited registration methods. It first registers three action names, then 193 attributes
 * spread over eight group names. Each attribute call passes the group, the attribute name, either
 * null or an array of action names, and a boolean. Every action array names only KAUF, MIETE or
 * WAZ, the three actions registered at the start of the same constructor, and the class adds no
 * state beyond its three constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares only constants and a constructor, so any behaviour an instance shows beyond the
 * registration sequence comes from OpenEstateType.
 */
public class Reiheneckhaus extends OpenEstateType {




	/**
	 * Passed to the superclass as this type's own name; being public and static, it can be read
	 * without creating an instance.
	 */
	public static final String NAME      = "REIHENECKHAUS";
	/**
	 * Passed to the superclass as the parent name; it is a plain string rather than a class
	 * reference, so nothing here checks at compile time that a type with this name exists.
	 */
	public static final String PARENT    = "REIHENHAUS";
	/**
	 * A zero-length array rather than null, so the superclass receives a real array that simply
	 * lists no child type names; unlike NAME and PARENT it is private.
	 */
	private final static String[] CHILDREN  = new String[]{
		};



	/**
	 * Takes no arguments and builds the full configuration on every construction, so each new
	 * instance repeats all three action calls and all 193 attribute calls in the same order.
	 */
	public Reiheneckhaus() {
		// Java requires the super call to come first, so name, parent and children reach the
		// superclass before any action or attribute is registered.
		super(NAME, PARENT, CHILDREN);
		// These three spellings are the only action names any attribute array below uses; an
		// attribute array naming a different action would match none registered here.
		registerAction("KAUF");
		registerAction("MIETE");
		registerAction("WAZ");

		// attributes for group 'AUSSTATTUNG'
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
		// Every one of the 41 calls in this group passes null for the action array and false for
		// the boolean, so none is tied to an action or flagged.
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

		// attributes for group 'ENERGIEPASS'
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
		// Like the group above, all 14 calls here pass null and false.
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

		// attributes for group 'FLAECHEN'
		registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
		// Unlike its neighbours this call passes true; in this 26-call group only WOHNFLAECHE,
		// ANZ_ZIMMER and GRUNDSTUECKSFLAECHE do so, and every call in the group passes null for
		// the action array.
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

		// attributes for group 'FREITEXTE'
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
		// All 8 calls here pass null and false, matching the first two groups.
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);

		// attributes for group 'PREISE'
		registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
		// In this 39-call group the true flag always comes with an action array. KAUFPREIS pairs
		// with KAUF, KALTMIETE with MIETE, and PAUSCHALMIETE and MIETE_PRO with WAZ, so each of
		// the three actions has at least one flagged attribute.
		registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
		// From here the group mixes null with action arrays call by call; a null argument lists no
		// action, in contrast to the one- or two-element arrays used elsewhere in the group.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
		registerAttrib("PREISE", "MWST", null, false);
		registerAttrib("PREISE", "MWST_BETRAG", null, false);
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
		registerAttrib("PREISE", "KONVENTIONIERT", null, false);
		registerAttrib("PREISE", "VINKULIERT", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);
		registerAttrib("PREISE", "HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);
		registerAttrib("PREISE", "VERHANDELBAR", null, false);
		registerAttrib("PREISE", "ABSTAND", null, false);
		// The next six calls, REPARATURFOND_PRO_MONAT through MIETEINNAHMEN_PRO_MONAT, each pass a
		// single-element KAUF array with a false flag.
		registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
		// An array may list more than one action; this call names WAZ and MIETE, and the same
		// two-element array, in the same order, is repeated for KAUTION and KAUTION_BETRAG.
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
		registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
		registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

		// attributes for group 'UMFELD'
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
		// All 26 calls in this group pass null and false.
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

		// attributes for group 'VERWALTUNG'
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
		// The 32 calls here are false throughout, and any action array holds a single name. It is
		// KAUF for VERMIETET and VERMIETET_PROZENT and WAZ for the five calls from MIN_MIETDAUER
		// to GESCHLECHT. It is MIETE for WBS_SOZIALWOHNUNG.
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
		// These two KAUF entries and the five WAZ entries that follow sit between calls passing
		// null, so the array argument changes from call to call rather than by block.
		registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
		registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
		registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
		registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
		registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
		registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
		registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
		registerAttrib("VERWALTUNG", "FLUR", null, false);
		registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
		registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

		// attributes for group 'ZUSTAND'
		registerAttrib("ZUSTAND", "ZUSTAND", null, false);
		// The last group has 7 calls, all passing null and false.
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
		registerAttrib("ZUSTAND", "ALTER", null, false);
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);
		registerAttrib("ZUSTAND", "SANIERUNG", null, false);
		// No statement follows this call, so the constructor returns with the last ZUSTAND
		// attribute as the final registration.
		registerAttrib("ZUSTAND", "BAUPHASE", null, false);

	} // CONSTRUCTOR



} // CLASS
