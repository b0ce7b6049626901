/*
 * Sets up one listing type for the OpenEstateType base. The constructor passes the base class this
 * type's key, its parent's key and its child keys. It then registers four action codes and a long
 * list of attributes, each filed under a group key. Every attribute call passes a group, an
 * attribute key, null or an array of action codes, and a boolean flag. The action arrays name only
 * codes registered earlier in the same constructor, and the class keeps no state of its own beyond
 * its three constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Industrial hall, a subtype of HALLE_LAGER.
 */
public class Industriehalle
	extends OpenEstateType
{

	/**
	 * Key under which this type is known; it goes to the base constructor together with PARENT and
	 * CHILDREN.
	 */
	public static final String NAME = "INDUSTRIEHALLE";
	/**
	 * Parent type key, held as a plain string, so the compiler does not check that a type with
	 * this key exists.
	 */
	public static final String PARENT = "HALLE_LAGER";
	/**
	 * Child type keys, with one entry here; the array is private and is handed to the base
	 * constructor, and nothing else in this class reads or changes it.
	 */
	private static final String[] CHILDREN = new String[]{
		"INDUSTRIEHALLE_FREIFLAECHE",
	};

	/**
	 * Create new object.
	 */
	public Industriehalle()
	{
		// Java requires this call to be the first statement, so the base object gets its key,
		// parent and children before any register call below runs.
		super(NAME,PARENT,CHILDREN);

		// Only these four codes appear in the action arrays of the PREISE and VERWALTUNG
		// registrations below, so adding or renaming one here means checking those arrays too.
		this.registerAction("KAUF");
		this.registerAction("MIETE");
		this.registerAction("PACHT");
		this.registerAction("WAZ");

		// Every AUSSTATTUNG entry passes null for the actions and false for the flag.
		this.registerAttrib( "AUSSTATTUNG", "AUSSTATTUNG_ART", null, false );
		this.registerAttrib( "AUSSTATTUNG", "ETAGE_GESAMT", null, false );
		this.registerAttrib( "AUSSTATTUNG", "HEIZUNGSART", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BEFEUERUNG", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BODENBELAG", null, false );
		this.registerAttrib( "AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false );
		this.registerAttrib( "AUSSTATTUNG", "KANTINE_CAFETERIA", null, false );
		this.registerAttrib( "AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BARRIEREFREI", null, false );
		this.registerAttrib( "AUSSTATTUNG", "KELLER", null, false );
		this.registerAttrib( "AUSSTATTUNG", "TECHNIK", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BREITBAND", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false );
		this.registerAttrib( "AUSSTATTUNG", "STROMANSCHLUSSWERT", null, false );
		this.registerAttrib( "AUSSTATTUNG", "VERGLASUNG", null, false );
		this.registerAttrib( "AUSSTATTUNG", "HALLENHOEHE", null, false );
		this.registerAttrib( "AUSSTATTUNG", "BODENBELASTUNG", null, false );
		this.registerAttrib( "AUSSTATTUNG", "DECKENLAST", null, false );
		this.registerAttrib( "AUSSTATTUNG", "KRAN", null, false );
		this.registerAttrib( "AUSSTATTUNG", "KRAN_GEWICHT", null, false );
		this.registerAttrib( "AUSSTATTUNG", "RAMPE", null, false );

		// Every ENERGIEPASS entry passes null and false, like the AUSSTATTUNG group above.
		this.registerAttrib( "ENERGIEPASS", "VORHANDEN", null, false );
		this.registerAttrib( "ENERGIEPASS", "KLASSE", null, false );
		this.registerAttrib( "ENERGIEPASS", "ERSTELLUNG_DATUM", null, false );
		this.registerAttrib( "ENERGIEPASS", "ABLAUF_DATUM", null, false );
		this.registerAttrib( "ENERGIEPASS", "ART", null, false );
		this.registerAttrib( "ENERGIEPASS", "VERBRAUCH_GESAMT", null, false );
		this.registerAttrib( "ENERGIEPASS", "VERBRAUCH_STROM", null, false );
		this.registerAttrib( "ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false );
		this.registerAttrib( "ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false );
		this.registerAttrib( "ENERGIEPASS", "BEDARF_GESAMT", null, false );
		this.registerAttrib( "ENERGIEPASS", "BEDARF_STROM", null, false );
		this.registerAttrib( "ENERGIEPASS", "BEDARF_HEIZUNG", null, false );
		this.registerAttrib( "ENERGIEPASS", "AUSTRIA_HWB", null, false );
		this.registerAttrib( "ENERGIEPASS", "AUSTRIA_FGEE", null, false );

		// In the FLAECHEN group, GEWERBEFLAECHE is the only entry with the flag set to true; all
		// the others pass null and false.
		this.registerAttrib( "FLAECHEN", "GESAMTFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "ANZ_SEP_WC", null, false );
		// One of six registrations in this constructor with true as the last argument, and the
		// only one of those six with no action array.
		this.registerAttrib( "FLAECHEN", "GEWERBEFLAECHE", null, true );
		this.registerAttrib( "FLAECHEN", "LAGERFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "VERWALTUNGSFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "BUEROFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "TEILBAR_AB", null, false );
		this.registerAttrib( "FLAECHEN", "ANZ_STELLPLAETZE", null, false );
		this.registerAttrib( "FLAECHEN", "STELLPLATZFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "NUTZFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "FREIFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "KELLERFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "VERMIETBARE_FLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "VERMIETET_FLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "BEHEIZBARE_FLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "SONSTFLAECHE", null, false );
		this.registerAttrib( "FLAECHEN", "KUBATUR", null, false );

		this.registerAttrib( "FREITEXTE", "KURZ_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "OBJEKT_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "LAGE_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "AUSSTATT_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "PREIS_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "PROVISION_BESCHR", null, false );
		this.registerAttrib( "FREITEXTE", "SONSTIGE_ANGABEN", null, false );
		this.registerAttrib( "FREITEXTE", "KEYWORDS", null, false );

		// From here on, price entries are tied to actions; this entry and the next two list only
		// KAUF. Each of the four actions gets at least one true-flag entry tied to it alone:
		// KAUFPREIS for KAUF, KALTMIETE for MIETE, PAUSCHALMIETE and MIETE_PRO for WAZ, and PACHT
		// for PACHT.
		this.registerAttrib( "PREISE", "KAUFPREIS", new String[]{ "KAUF" }, true );
		this.registerAttrib( "PREISE", "KAUFPREIS_QM", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "X_FACHE", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "KALTMIETE", new String[]{ "MIETE" }, true );
		this.registerAttrib( "PREISE", "KALTMIETE_NETTO", new String[]{ "MIETE" }, false );
		this.registerAttrib( "PREISE", "KALTMIETE_QM", new String[]{ "MIETE" }, false );
		this.registerAttrib( "PREISE", "WARMMIETE", new String[]{ "MIETE" }, false );
		this.registerAttrib( "PREISE", "WARMMIETE_QM", new String[]{ "MIETE" }, false );
		// WAZ is the only action with two true-flag entries, this one and MIETE_PRO on the next
		// line, and both list WAZ alone.
		this.registerAttrib( "PREISE", "PAUSCHALMIETE", new String[]{ "WAZ" }, true );
		this.registerAttrib( "PREISE", "MIETE_PRO", new String[]{ "WAZ" }, true );
		this.registerAttrib( "PREISE", "MIETZUSCHLAEGE", new String[]{ "MIETE" }, false );
		this.registerAttrib( "PREISE", "PACHT", new String[]{ "PACHT" }, true );
		this.registerAttrib( "PREISE", "PACHT_QM", new String[]{ "PACHT" }, false );
		// ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null rather than an action array, unlike
		// the KAUF-only and MIETE-only entries around them.
		this.registerAttrib( "PREISE", "ZZG_MEHRWERTSTEUER", null, false );
		this.registerAttrib( "PREISE", "MWST", null, false );
		this.registerAttrib( "PREISE", "MWST_BETRAG", null, false );
		this.registerAttrib( "PREISE", "ZZG_REGISTERGEBUEHR", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "NEBENKOSTEN", null, false );
		// Lists three of the four actions and leaves out WAZ. The order inside an action array
		// differs from entry to entry; for example, ABSTAND lists MIETE before PACHT, while
		// STELLPLATZ_MIETE lists PACHT before MIETE.
		this.registerAttrib( "PREISE", "HEIZKOSTEN", new String[]{ "MIETE", "PACHT", "KAUF" }, false );
		this.registerAttrib( "PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
		this.registerAttrib( "PREISE", "SONDERANGEBOT", null, false );
		this.registerAttrib( "PREISE", "VERHANDELBAR", null, false );
		this.registerAttrib( "PREISE", "ABSTAND", new String[]{ "MIETE", "PACHT" }, false );
		this.registerAttrib( "PREISE", "NETTORENDITE", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "MIETEINNAHMEN_IST", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "MIETEINNAHMEN_SOLL", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "GESCHAEFTSGUTHABEN", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "STELLPLATZ_MIETE", new String[]{ "PACHT", "MIETE" }, false );
		this.registerAttrib( "PREISE", "STELLPLATZ_PREIS", new String[]{ "KAUF" }, false );
		this.registerAttrib( "PREISE", "STELLPLATZ_PFLICHT", null, false );
		this.registerAttrib( "PREISE", "PREISANTEIL_GRUND", new String[]{ "KAUF" }, false );
		// KAUTION and KAUTION_BETRAG both list every action except KAUF, in the same order.
		this.registerAttrib( "PREISE", "KAUTION", new String[]{ "MIETE", "PACHT", "WAZ" }, false );
		this.registerAttrib( "PREISE", "KAUTION_BETRAG", new String[]{ "MIETE", "PACHT", "WAZ" }, false );
		this.registerAttrib( "PREISE", "COURTAGE_AUSSEN", null, false );
		this.registerAttrib( "PREISE", "COURTAGE_AUSSEN_TAX", null, false );

		// Every UMFELD entry passes null and false.
		this.registerAttrib( "UMFELD", "LAGE_GEBIET", null, false );
		this.registerAttrib( "UMFELD", "LAGE_GEWERBE", null, false );
		this.registerAttrib( "UMFELD", "UMFELD_VON", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_BUS", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_BHF", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_NAHBHF", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_FLUG", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_AUTOBAHN", null, false );
		this.registerAttrib( "UMFELD", "DISTANZ_ZENTRUM", null, false );
		this.registerAttrib( "UMFELD", "AUSBLICK", null, false );
		
		// VERWALTUNG entries pass null and false, except MIN_MIETDAUER and MAX_MIETDAUER, which
		// list WAZ alone.
		this.registerAttrib( "VERWALTUNG", "NUTZUNGSART", null, false );
		this.registerAttrib( "VERWALTUNG", "STAND_VOM", null, false );
		this.registerAttrib( "VERWALTUNG", "ZUGANG_AB", null, false );
		this.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false );
		this.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false );
		this.registerAttrib( "VERWALTUNG", "VERFUEGBAR_ABDATE", null, false );
		this.registerAttrib( "VERWALTUNG", "VERFUEGBAR_BISDATE", null, false );
		this.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false );
		this.registerAttrib( "VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false );
		this.registerAttrib( "VERWALTUNG", "VERMIETET", null, false );
		this.registerAttrib( "VERWALTUNG", "VERMIETET_PROZENT", null, false );
		this.registerAttrib( "VERWALTUNG", "MIN_MIETDAUER", new String[]{ "WAZ" }, false );
		this.registerAttrib( "VERWALTUNG", "MAX_MIETDAUER", new String[]{ "WAZ" }, false );
		this.registerAttrib( "VERWALTUNG", "WEITERGABE_POSITIV", null, false );
		this.registerAttrib( "VERWALTUNG", "WEITERGABE_NEGATIV", null, false );
		this.registerAttrib( "VERWALTUNG", "WEITERGABE_GENERELL", null, false );
		this.registerAttrib( "VERWALTUNG", "DENKMALGESCHUETZT", null, false );
		this.registerAttrib( "VERWALTUNG", "RAEUME_VERAENDERBAR", null, false );
		this.registerAttrib( "VERWALTUNG", "REGIONALER_ZUSATZ", null, false );
		this.registerAttrib( "VERWALTUNG", "BRANCHEN", null, false );

		// The ZUSTAND group is the last one registered, and each of its entries passes null and
		// false.
		this.registerAttrib( "ZUSTAND", "ZUSTAND", null, false );
		this.registerAttrib( "ZUSTAND", "RENOVIERUNG_PROZENT", null, false );
		this.registerAttrib( "ZUSTAND", "SANIERUNG_PROZENT", null, false );
		this.registerAttrib( "ZUSTAND", "ALTER", null, false );
		this.registerAttrib( "ZUSTAND", "BAUJAHR", null, false );
		this.registerAttrib( "ZUSTAND", "SANIERUNG", null, false );
		this.registerAttrib( "ZUSTAND", "BAUPHASE", null, false );

	}

}
