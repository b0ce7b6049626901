/*
 * Describes the "Wohnanlage für Senioren" type for the OpenEstate model as a subclass of
 * OpenEstateType, configured entirely in its constructor. The constructor passes the type name,
 * the parent name WOHNANLAGE and an empty child list to the superclass. It then calls the
 * inherited registerAction twice and registerAttrib 136 times, spread over eight attribute groups.
 * Beyond the three static constants the class declares no state of its own, so anything the
 * registrations build up is held by the base class.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
* OpenEstate-Type "Wohnanlage für Senioren".
*/
public class WohnanlageFuerSenioren extends OpenEstateType
{
	/**
	* Type-Name.
	*/
	public final static String NAME = "WOHNANLAGE_FUER_SENIOREN";
	
	/**
	* Parent type.
	*/
	public final static String PARENT = "WOHNANLAGE";
	
	/**
	* List of children types.
	*/
	private final static String[] CHILDREN = new String[] {};
	
	
	/**
	* Creates a new instance of this OpenEstate-Type and registers its actions and attributes.
	*/
	public WohnanlageFuerSenioren()
	{
		// The superclass constructor has to run first, since the register calls below are
		// inherited methods. It receives the empty CHILDREN array, so this type declares no
		// subtypes under itself.
		super( NAME, PARENT, CHILDREN );
		
		// Only KAUF and PACHT are passed to registerAction here; the action arrays given to
		// registerAttrib further down also name MIETE and WAZ.
		registerAction( "KAUF" );
		registerAction( "PACHT" );
		
		// Each registerAttrib call passes a group name, an attribute name, either null or an array
		// of action names, and a boolean flag. All sixteen AUSSTATTUNG entries use null and false.
		registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false );
		registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
		registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
		registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
		registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
		registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
		registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
		registerAttrib( "AUSSTATTUNG", "PERS_LIFT", null, false );
		registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
		registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
		registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
		registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
		registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
		registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
		
		// The fourteen ENERGIEPASS entries all pass null with false, including the AUSTRIA_
		// prefixed ones.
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
		
		// FLAECHEN has twenty-two entries. Only three of them pass true as the last argument:
		// WOHNFLAECHE, ANZ_WOHNEINHEITEN and GEWERBEFLAECHE, on the next lines.
		registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "WOHNFLAECHE", null, true );
		registerAttrib( "FLAECHEN", "ANZ_WOHNEINHEITEN", null, true );
		registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );
		registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
		registerAttrib( "FLAECHEN", "ANZ_GEWERBEEINHEIT", null, false );
		registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
		registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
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
		
		// The eight FREITEXTE entries are all registered with null and false.
		registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
		registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
		registerAttrib( "FREITEXTE", "KEYWORDS", null, false );
		
		// PREISE is the only group here where entries carry action arrays. KAUFPREIS is tied to
		// KAUF alone and is one of the five price entries flagged true.
		registerAttrib( "PREISE", "KAUFPREIS", new String[]{"KAUF"}, true );
		registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "X_FACHE", new String[]{"KAUF"}, false );
		// KALTMIETE is tied to MIETE and flagged true, while its MIETE siblings such as
		// KALTMIETE_NETTO and WARMMIETE pass false.
		registerAttrib( "PREISE", "KALTMIETE", new String[]{"MIETE"}, true );
		registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false );
		registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false );
		registerAttrib( "PREISE", "WARMMIETE", new String[]{"MIETE"}, false );
		registerAttrib( "PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false );
		// PAUSCHALMIETE and MIETE_PRO are both tied to WAZ and both flagged true, the only WAZ
		// pair in PREISE with that flag.
		registerAttrib( "PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true );
		registerAttrib( "PREISE", "MIETE_PRO", new String[]{"WAZ"}, true );
		registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false );
		// PACHT is both an attribute name here and one of the two action names passed to
		// registerAction above.
		registerAttrib( "PREISE", "PACHT", new String[]{"PACHT"}, true );
		registerAttrib( "PREISE", "PACHT_QM", new String[]{"PACHT"}, false );
		// The tax entries ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null rather than an action
		// array, in contrast to the KAUF-only ZZG_REGISTERGEBUEHR further down.
		registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
		registerAttrib( "PREISE", "MWST", null, false );
		registerAttrib( "PREISE", "MWST_BETRAG", null, false );
		registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
		// HEIZKOSTEN lists three actions in one array, MIETE, PACHT and KAUF, whereas NEBENKOSTEN
		// and NEBENKOSTEN_INKL_HEIZKOSTEN around it pass null.
		registerAttrib( "PREISE", "HEIZKOSTEN", new String[]{"MIETE","PACHT","KAUF"}, false );
		registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
		registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
		registerAttrib( "PREISE", "VERHANDELBAR", null, false );
		registerAttrib( "PREISE", "ABSTAND", new String[]{"MIETE","PACHT"}, false );
		registerAttrib( "PREISE", "NETTORENDITE", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false );
		// STELLPLATZ_MIETE is tied to PACHT and MIETE, STELLPLATZ_PREIS to KAUF, and
		// STELLPLATZ_PFLICHT to no array at all.
		registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT","MIETE"}, false );
		registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false );
		registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
		registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false );
		// KAUTION and KAUTION_BETRAG share the same three-action array of MIETE, PACHT and WAZ.
		registerAttrib( "PREISE", "KAUTION", new String[]{"MIETE","PACHT","WAZ"}, false );
		registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{"MIETE","PACHT","WAZ"}, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
		registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );
		
		// The twelve UMFELD entries all pass null and false.
		registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
		registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false );
		registerAttrib( "UMFELD", "UMFELD_VON", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
		registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
		registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
		registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
		registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
		registerAttrib( "UMFELD", "LAGE", null, false );
		registerAttrib( "UMFELD", "AUSBLICK", null, false );
		registerAttrib( "UMFELD", "LAGE_HOEHENMETER", null, false );
		
		// Of the twenty-one VERWALTUNG entries, only MIN_MIETDAUER and MAX_MIETDAUER pass an
		// action array.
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
		// MIN_MIETDAUER and MAX_MIETDAUER are tied only to WAZ, the same action as PAUSCHALMIETE
		// and MIETE_PRO in PREISE.
		registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false );
		registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
		registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
		registerAttrib( "VERWALTUNG", "ALS_FERIEN", null, false );
		registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
		registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
		registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
		registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );
		
		// ZUSTAND is the last group, with seven entries, all registered with null and false. Its
		// group name and its first attribute name are the same string.
		registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
		registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
		registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
		registerAttrib( "ZUSTAND", "ALTER", null, false );
		registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
		registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
		registerAttrib( "ZUSTAND", "BAUPHASE", null, false );
	}
	
}
