/*
 * Defines the estate type DISKO as a subtype of GASTRONOMIE. The constructor passes the name, the
 * parent name and an empty child list to OpenEstateType, then makes a fixed series of
 * registerAction and registerAttrib calls on the new instance. Every key is a string literal, so
 * the whole configuration is set during construction. The attributes come in eight groups, and
 * each has an id, an optional array of action keys and the obligation flag. The action
 * registrations come before the attributes whose arrays name those action keys.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The class holds no instance fields of its own. NAME and PARENT are public constants, readable
 * without creating an instance. CHILDREN is private and has length zero.
 */
public class Disko
	extends OpenEstateType
{
	/** The name of this estate type. */
	public static final String NAME = "DISKO";

	/** The parent estate type. */
	public static final String PARENT = "GASTRONOMIE";

	/** List of all childs. */
	private static final String[] CHILDREN = new String[] {
		// -- no childs --
	};

	/** Create a new type. */
	public Disko()
	{
		// Java requires the super call to be the first statement. So the name, the parent and the
		// zero-length child array reach OpenEstateType before any registerAction or registerAttrib
		// call runs on this instance.
		super( NAME , PARENT , CHILDREN );

		/*
		 * Register allowed actions
		 */
		registerAction( "KAUF" );
		// The constructor passes three action keys in total, KAUF, MIETE and PACHT, each exactly
		// once.
		registerAction( "MIETE" );
		// KAUF, MIETE and PACHT reappear in the action arrays of the PREISE group. For example,
		// PACHT_QM lists only PACHT and KAUFPREIS_QM lists only KAUF.
		registerAction( "PACHT" );

		/*
		 * Register allowed attributes
		 */
		// group , id , actions , obligation
		registerAttrib( "AUSSTATTUNG" , "AUSSTATTUNG_ART" , null , false );
		// The AUSSTATTUNG group has 18 entries, and every one passes a null action array with the
		// obligation flag false.
		registerAttrib( "AUSSTATTUNG" , "ETAGE_GESAMT" , null , false );
		registerAttrib( "AUSSTATTUNG" , "HEIZUNGSART" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BEFEUERUNG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BODENBELAG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "RAEUME_GEWERBLICH" , null , false );
		registerAttrib( "AUSSTATTUNG" , "SICHERHEITSTECHNIK" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BARRIEREFREI" , null , false );
		registerAttrib( "AUSSTATTUNG" , "KELLER" , null , false );
		registerAttrib( "AUSSTATTUNG" , "TECHNIK" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BREITBAND" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BREITBAND_GESCHWINDIGKEIT" , null , false );
		registerAttrib( "AUSSTATTUNG" , "VERGLASUNG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BODENBELASTUNG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "DECKENLAST" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BRAUEREIBINDUNG" , null , false );
		registerAttrib( "AUSSTATTUNG" , "KEGELBAHN" , null , false );
		registerAttrib( "AUSSTATTUNG" , "BOWLING" , null , false );

		// The ENERGIEPASS group has 14 entries, all with a null action array and the flag false.
		registerAttrib( "ENERGIEPASS" , "VORHANDEN" , null , false );
		registerAttrib( "ENERGIEPASS" , "KLASSE" , null , false );
		registerAttrib( "ENERGIEPASS" , "ERSTELLUNG_DATUM" , null , false );
		registerAttrib( "ENERGIEPASS" , "ABLAUF_DATUM" , null , false );
		registerAttrib( "ENERGIEPASS" , "ART" , null , false );
		registerAttrib( "ENERGIEPASS" , "VERBRAUCH_GESAMT" , null , false );
		registerAttrib( "ENERGIEPASS" , "VERBRAUCH_STROM" , null , false );
		registerAttrib( "ENERGIEPASS" , "VERBRAUCH_HEIZUNG" , null , false );
		registerAttrib( "ENERGIEPASS" , "VERBRAUCH_INKL_WARMWASSER" , null , false );
		registerAttrib( "ENERGIEPASS" , "BEDARF_GESAMT" , null , false );
		registerAttrib( "ENERGIEPASS" , "BEDARF_STROM" , null , false );
		registerAttrib( "ENERGIEPASS" , "BEDARF_HEIZUNG" , null , false );
		registerAttrib( "ENERGIEPASS" , "AUSTRIA_HWB" , null , false );
		registerAttrib( "ENERGIEPASS" , "AUSTRIA_FGEE" , null , false );

		// The FLAECHEN group has 20 entries, and GEWERBEFLAECHE is the only one passed with the
		// obligation flag true.
		registerAttrib( "FLAECHEN" , "GESAMTFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "ANZ_SEP_WC" , null , false );
		// GEWERBEFLAECHE pairs obligation true with a null action array. In contrast, the
		// obligatory price entries KAUFPREIS, KALTMIETE and PACHT each name a single action key.
		registerAttrib( "FLAECHEN" , "GEWERBEFLAECHE" , null , true );
		registerAttrib( "FLAECHEN" , "LAGERFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "VERWALTUNGSFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "BUEROFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "GRUNDSTUECKSFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "TEILBAR_AB" , null , false );
		registerAttrib( "FLAECHEN" , "GASTTERRASSE" , null , false );
		registerAttrib( "FLAECHEN" , "ANZ_GASTTERASSEN" , null , false );
		registerAttrib( "FLAECHEN" , "PLAETZE_GASTRAUM" , null , false );
		registerAttrib( "FLAECHEN" , "ANZ_TAGUNGSRAEUME" , null , false );
		registerAttrib( "FLAECHEN" , "ANZ_STELLPLAETZE" , null , false );
		registerAttrib( "FLAECHEN" , "STELLPLATZFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "NUTZFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "KELLERFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "VERMIETBARE_FLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "VERMIETET_FLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "SONSTFLAECHE" , null , false );
		registerAttrib( "FLAECHEN" , "KUBATUR" , null , false );

		// The FREITEXTE group has 8 entries, all with null actions and the flag false.
		registerAttrib( "FREITEXTE" , "KURZ_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "OBJEKT_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "LAGE_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "AUSSTATT_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "PREIS_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "PROVISION_BESCHR" , null , false );
		registerAttrib( "FREITEXTE" , "SONSTIGE_ANGABEN" , null , false );
		registerAttrib( "FREITEXTE" , "KEYWORDS" , null , false );

		// The PREISE group has 36 entries and carries most of the non-null action arrays in this
		// constructor. KAUFPREIS, KALTMIETE and PACHT each pair obligation true with the action
		// key of the same kind, so each of the three registered actions gets one obligatory entry
		// here.
		registerAttrib( "PREISE" , "KAUFPREIS" , new String[] { "KAUF" } , true );
		registerAttrib( "PREISE" , "KAUFPREIS_QM" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "X_FACHE" , new String[] { "KAUF" } , false );
		// KALTMIETE is the obligatory MIETE price. KALTMIETE_NETTO, KALTMIETE_QM, WARMMIETE and
		// WARMMIETE_QM below are tied to MIETE too, but with the flag false.
		registerAttrib( "PREISE" , "KALTMIETE" , new String[] { "MIETE" } , true );
		registerAttrib( "PREISE" , "KALTMIETE_NETTO" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "KALTMIETE_QM" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "WARMMIETE" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "WARMMIETE_QM" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "PAUSCHALMIETE" , new String[] { "WAZ" } , true );
		registerAttrib( "PREISE" , "MIETE_PRO" , new String[] { "WAZ" } , true );
		registerAttrib( "PREISE" , "MIETZUSCHLAEGE" , new String[] { "MIETE" } , false );
		registerAttrib( "PREISE" , "PACHT" , new String[] { "PACHT" } , true );
		registerAttrib( "PREISE" , "PACHT_QM" , new String[] { "PACHT" } , false );
		// ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null rather than an action array, unlike
		// most of the price entries around them.
		registerAttrib( "PREISE" , "ZZG_MEHRWERTSTEUER" , null , false );
		registerAttrib( "PREISE" , "MWST" , null , false );
		registerAttrib( "PREISE" , "MWST_BETRAG" , null , false );
		registerAttrib( "PREISE" , "ZZG_REGISTERGEBUEHR" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "NEBENKOSTEN" , null , false );
		// HEIZKOSTEN is the only entry here that lists all three registered actions. The order
		// inside an array varies between entries; for example, STELLPLATZ_MIETE lists PACHT before
		// MIETE.
		registerAttrib( "PREISE" , "HEIZKOSTEN" , new String[] { "MIETE" , "PACHT" , "KAUF" } , false );
		registerAttrib( "PREISE" , "NEBENKOSTEN_INKL_HEIZKOSTEN" , null , false );
		registerAttrib( "PREISE" , "SONDERANGEBOT" , null , false );
		registerAttrib( "PREISE" , "VERHANDELBAR" , null , false );
		// ABSTAND lists MIETE and PACHT but not KAUF.
		registerAttrib( "PREISE" , "ABSTAND" , new String[] { "MIETE" , "PACHT" } , false );
		registerAttrib( "PREISE" , "NETTORENDITE" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "MIETEINNAHMEN_IST" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "MIETEINNAHMEN_SOLL" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "MIETEINNAHMEN_PRO_MONAT" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "GESCHAEFTSGUTHABEN" , new String[] { "KAUF" } , false );
		// The parking price is split by action. STELLPLATZ_MIETE names PACHT and MIETE,
		// STELLPLATZ_PREIS names KAUF, and STELLPLATZ_PFLICHT passes null.
		registerAttrib( "PREISE" , "STELLPLATZ_MIETE" , new String[] { "PACHT" , "MIETE" } , false );
		registerAttrib( "PREISE" , "STELLPLATZ_PREIS" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "STELLPLATZ_PFLICHT" , null , false );
		registerAttrib( "PREISE" , "PREISANTEIL_GRUND" , new String[] { "KAUF" } , false );
		registerAttrib( "PREISE" , "KAUTION" , new String[] { "MIETE" , "PACHT" , "WAZ" } , false );
		registerAttrib( "PREISE" , "KAUTION_BETRAG" , new String[] { "MIETE" , "PACHT" , "WAZ" } , false );
		registerAttrib( "PREISE" , "COURTAGE_AUSSEN" , null , false );
		registerAttrib( "PREISE" , "COURTAGE_AUSSEN_TAX" , null , false );

		// The UMFELD group has 12 entries, all with null actions and the flag false.
		registerAttrib( "UMFELD" , "LAGE_GEBIET" , null , false );
		registerAttrib( "UMFELD" , "LAGE_GEWERBE" , null , false );
		registerAttrib( "UMFELD" , "UMFELD_VON" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_BUS" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_BHF" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_NAHBHF" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_FLUG" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_AUTOBAHN" , null , false );
		registerAttrib( "UMFELD" , "DISTANZ_ZENTRUM" , null , false );
		registerAttrib( "UMFELD" , "LAGE" , null , false );
		registerAttrib( "UMFELD" , "AUSBLICK" , null , false );
		registerAttrib( "UMFELD" , "LAGE_HOEHENMETER" , null , false );

		// The VERWALTUNG group has 20 entries, and none of them is passed with obligation true.
		registerAttrib( "VERWALTUNG" , "NUTZUNGSART" , null , false );
		registerAttrib( "VERWALTUNG" , "STAND_VOM" , null , false );
		registerAttrib( "VERWALTUNG" , "ZUGANG_AB" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABTEXT" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISTEXT" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABDATE" , null , false );
		registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISDATE" , null , false );
		registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_VON" , null , false );
		registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_BIS" , null , false );
		registerAttrib( "VERWALTUNG" , "VERMIETET" , null , false );
		registerAttrib( "VERWALTUNG" , "VERMIETET_PROZENT" , null , false );
		registerAttrib( "VERWALTUNG" , "MIN_MIETDAUER" , new String[] { "WAZ" } , false );
		registerAttrib( "VERWALTUNG" , "MAX_MIETDAUER" , new String[] { "WAZ" } , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_POSITIV" , null , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_NEGATIV" , null , false );
		registerAttrib( "VERWALTUNG" , "WEITERGABE_GENERELL" , null , false );
		registerAttrib( "VERWALTUNG" , "DENKMALGESCHUETZT" , null , false );
		registerAttrib( "VERWALTUNG" , "RAEUME_VERAENDERBAR" , null , false );
		registerAttrib( "VERWALTUNG" , "REGIONALER_ZUSATZ" , null , false );
		registerAttrib( "VERWALTUNG" , "BRANCHEN" , null , false );

		// The ZUSTAND group has 7 entries. Its first entry uses the same string for both the group
		// and the id, and both are passed as given.
		registerAttrib( "ZUSTAND" , "ZUSTAND" , null , false );
		registerAttrib( "ZUSTAND" , "RENOVIERUNG_PROZENT" , null , false );
		registerAttrib( "ZUSTAND" , "SANIERUNG_PROZENT" , null , false );
		registerAttrib( "ZUSTAND" , "ALTER" , null , false );
		registerAttrib( "ZUSTAND" , "BAUJAHR" , null , false );
		registerAttrib( "ZUSTAND" , "SANIERUNG" , null , false );
		// This is the last of 135 registerAttrib calls across eight groups (18, 14, 20, 8, 36, 12,
		// 20 and 7). Six of them pass obligation true.
		registerAttrib( "ZUSTAND" , "BAUPHASE" , null , false );
	}
}
