/*
 * Defines a single object type by handing its own name, its parent type's name and an empty child
 * list to the OpenEstateType base constructor, then registering three actions and a long series of
 * attributes. The attributes fall into eight groups. The local group variable is reassigned before
 * each block, so each registerAttrib call lands in whichever group was last assigned. Each
 * attribute call also takes either null or an array of action names, plus a boolean flag that is
 * true for only a few entries. All setup happens in the constructor, and the class adds no other
 * methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition des Objekttyps "Ladenräume".
 * 
 */
public class Laden extends OpenEstateType
{
	/** Name des repräsentierten OpenEstate-Objekttyps. */
	public static final String NAME = "LADEN";
	
	/** Name des übergeordneten OpenEstate-Objekttyps. */
	public static final String PARENT = "EINZELHANDEL";
	
	/** Liste der untergeordneten Objekttypen. */
	private static final String[] CHILDREN = {};
	
	/**
	 * Konstruktor.
	 */
	public Laden() {
		// Java requires the super call to come first in a constructor, so the base class receives
		// NAME, PARENT and the empty CHILDREN array before any registerAction or registerAttrib
		// call below runs.
		super(NAME,PARENT,CHILDREN);
		
		// Aktionen registrieren...
		registerAction( "KAUF" );
		// MIETE and PACHT join KAUF as the three action names this type registers; the same
		// strings reappear in the action arrays passed to many PREISE attributes further down.
		registerAction( "MIETE" );
		registerAction( "PACHT" );
		
		// Ausstattung...
		String group = "AUSSTATTUNG";
		// Every attribute from here to the next reassignment of group goes to AUSSTATTUNG, and all
		// of them pass null as the action array and false as the flag.
		registerAttrib( group, "AUSSTATTUNG_ART", null, false );
		registerAttrib( group, "ETAGE_GESAMT", null, false );
		registerAttrib( group, "HEIZUNGSART", null, false );
		registerAttrib( group, "BEFEUERUNG", null, false );
		registerAttrib( group, "BODENBELAG", null, false );
		registerAttrib( group, "RAEUME_GEWERBLICH", null, false );
		registerAttrib( group, "KANTINE_CAFETERIA", null, false );
		registerAttrib( group, "SICHERHEITSTECHNIK", null, false );
		registerAttrib( group, "BARRIEREFREI", null, false );
		registerAttrib( group, "KELLER", null, false );
		registerAttrib( group, "TECHNIK", null, false );
		registerAttrib( group, "BREITBAND", null, false );
		registerAttrib( group, "BREITBAND_GESCHWINDIGKEIT", null, false );
		registerAttrib( group, "VERGLASUNG", null, false );
		registerAttrib( group, "BODENBELASTUNG", null, false );
		registerAttrib( group, "DECKENLAST", null, false );
		registerAttrib( group, "HEBEBUEHNE", null, false );
		registerAttrib( group, "HEBEBUEHNE_GEWICHT", null, false );
		registerAttrib( group, "LAST_LIFT", null, false );
		registerAttrib( group, "LAST_LIFT_GEWICHT", null, false );
		registerAttrib( group, "RAMPE", null, false );
		
		// Energiepass...
		group = "ENERGIEPASS";
		// Reassigning group switches all following registrations to ENERGIEPASS; moving a line
		// above this assignment would put it in the previous group instead. All entries in this
		// block pass null and false.
		registerAttrib( group, "VORHANDEN", null, false );
		registerAttrib( group, "KLASSE", null, false );
		registerAttrib( group, "ERSTELLUNG_DATUM", null, false );
		registerAttrib( group, "ABLAUF_DATUM", null, false );
		registerAttrib( group, "ART", null, false );
		registerAttrib( group, "VERBRAUCH_GESAMT", null, false );
		registerAttrib( group, "VERBRAUCH_STROM", null, false );
		registerAttrib( group, "VERBRAUCH_HEIZUNG", null, false );
		registerAttrib( group, "VERBRAUCH_INKL_WARMWASSER", null, false );
		registerAttrib( group, "BEDARF_GESAMT", null, false );
		registerAttrib( group, "BEDARF_STROM", null, false );
		registerAttrib( group, "BEDARF_HEIZUNG", null, false );
		registerAttrib( group, "AUSTRIA_HWB", null, false );
		registerAttrib( group, "AUSTRIA_FGEE", null, false );
		
		// Flächen...
		group = "FLAECHEN";
		registerAttrib( group, "GESAMTFLAECHE", null, false );
		registerAttrib( group, "ANZ_SEP_WC", null, false );
		// GEWERBEFLAECHE and LADENFLAECHE are the only entries in FLAECHEN registered with the
		// flag set to true; every other attribute in this group passes false.
		registerAttrib( group, "GEWERBEFLAECHE", null, true );
		registerAttrib( group, "LADENFLAECHE", null, true );
		registerAttrib( group, "LAGERFLAECHE", null, false );
		registerAttrib( group, "VERKAUFSFLAECHE", null, false );
		registerAttrib( group, "VERWALTUNGSFLAECHE", null, false );
		registerAttrib( group, "FENSTERFRONT", null, false );
		registerAttrib( group, "FENSTERFRONT_M", null, false );
		registerAttrib( group, "BUEROFLAECHE", null, false );
		registerAttrib( group, "GRUNDSTUECKSFLAECHE", null, false );
		registerAttrib( group, "TEILBAR_AB", null, false );
		registerAttrib( group, "ANZ_STELLPLAETZE", null, false );
		registerAttrib( group, "STELLPLATZFLAECHE", null, false );
		registerAttrib( group, "NUTZFLAECHE", null, false );
		registerAttrib( group, "FREIFLAECHE", null, false );
		registerAttrib( group, "KELLERFLAECHE", null, false );
		registerAttrib( group, "VERMIETBARE_FLAECHE", null, false );
		registerAttrib( group, "VERMIETET_FLAECHE", null, false );
		registerAttrib( group, "SONSTFLAECHE", null, false );
		registerAttrib( group, "KUBATUR", null, false );
		
		// Freitexte...
		group = "FREITEXTE";
		// The free-text entries all pass null as the action array and false as the flag.
		registerAttrib( group, "KURZ_BESCHR", null, false );
		registerAttrib( group, "OBJEKT_BESCHR", null, false );
		registerAttrib( group, "LAGE_BESCHR", null, false );
		registerAttrib( group, "AUSSTATT_BESCHR", null, false );
		registerAttrib( group, "PREIS_BESCHR", null, false );
		registerAttrib( group, "PROVISION_BESCHR", null, false );
		registerAttrib( group, "SONSTIGE_ANGABEN", null, false );
		registerAttrib( group, "KEYWORDS", null, false );
		
		// Preise...
		group = "PREISE";
		// PREISE is the one group where most entries pass an action array. KAUFPREIS is tied to
		// KAUF and, together with KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT, is one of the
		// five entries here whose flag is true.
		registerAttrib( group, "KAUFPREIS", new String[]{"KAUF"}, true );
		registerAttrib( group, "KAUFPREIS_QM", new String[]{"KAUF"}, false );
		registerAttrib( group, "X_FACHE", new String[]{"KAUF"}, false );
		registerAttrib( group, "KALTMIETE", new String[]{"MIETE"}, true );
		registerAttrib( group, "KALTMIETE_NETTO", new String[]{"MIETE"}, false );
		registerAttrib( group, "KALTMIETE_QM", new String[]{"MIETE"}, false );
		registerAttrib( group, "WARMMIETE", new String[]{"MIETE"}, false );
		registerAttrib( group, "WARMMIETE_QM", new String[]{"MIETE"}, false );
		// PAUSCHALMIETE and MIETE_PRO are tied to the action name WAZ. That name also appears
		// later in the arrays for KAUTION, KAUTION_BETRAG, MIN_MIETDAUER and MAX_MIETDAUER.
		registerAttrib( group, "PAUSCHALMIETE", new String[]{"WAZ"}, true );
		registerAttrib( group, "MIETE_PRO", new String[]{"WAZ"}, true );
		registerAttrib( group, "MIETZUSCHLAEGE", new String[]{"MIETE"}, false );
		registerAttrib( group, "PACHT", new String[]{"PACHT"}, true );
		registerAttrib( group, "PACHT_QM", new String[]{"PACHT"}, false );
		// The three tax entries pass null rather than an array, unlike the neighbouring price
		// entries, so no action name is attached to them.
		registerAttrib( group, "ZZG_MEHRWERTSTEUER", null, false );
		registerAttrib( group, "MWST", null, false );
		registerAttrib( group, "MWST_BETRAG", null, false );
		registerAttrib( group, "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false );
		registerAttrib( group, "NEBENKOSTEN", null, false );
		// HEIZKOSTEN lists all three registered actions explicitly instead of passing null, in the
		// order MIETE, PACHT, KAUF rather than the order in which the actions were registered
		// above.
		registerAttrib( group, "HEIZKOSTEN", new String[]{"MIETE","PACHT","KAUF"}, false );
		registerAttrib( group, "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false );
		registerAttrib( group, "SONDERANGEBOT", null, false );
		registerAttrib( group, "VERHANDELBAR", null, false );
		// Several entries from here on, such as ABSTAND, STELLPLATZ_MIETE and the KAUTION pair,
		// list more than one action name for a single attribute.
		registerAttrib( group, "ABSTAND", new String[]{"MIETE","PACHT"}, false );
		registerAttrib( group, "NETTORENDITE", new String[]{"KAUF"}, false );
		registerAttrib( group, "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false );
		registerAttrib( group, "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false );
		registerAttrib( group, "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false );
		registerAttrib( group, "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false );
		registerAttrib( group, "STELLPLATZ_MIETE", new String[]{"PACHT","MIETE"}, false );
		registerAttrib( group, "STELLPLATZ_PREIS", new String[]{"KAUF"}, false );
		registerAttrib( group, "STELLPLATZ_PFLICHT", null, false );
		registerAttrib( group, "PREISANTEIL_GRUND", new String[]{"KAUF"}, false );
		registerAttrib( group, "KAUTION", new String[]{"MIETE","PACHT","WAZ"}, false );
		registerAttrib( group, "KAUTION_BETRAG", new String[]{"MIETE","PACHT","WAZ"}, false );
		registerAttrib( group, "COURTAGE_AUSSEN", null, false );
		registerAttrib( group, "COURTAGE_AUSSEN_TAX", null, false );
		
		// Umfeld...
		group = "UMFELD";
		// All UMFELD entries pass null as the action array and false as the flag.
		registerAttrib( group, "ZULIEFERUNG_MOEGLICH", null, false );
		registerAttrib( group, "ZULIEFERUNG", null, false );
		registerAttrib( group, "LAGE_GEBIET", null, false );
		registerAttrib( group, "LAGE_GEWERBE", null, false );
		registerAttrib( group, "UMFELD_VON", null, false );
		registerAttrib( group, "DISTANZ_BUS", null, false );
		registerAttrib( group, "DISTANZ_BHF", null, false );
		registerAttrib( group, "DISTANZ_NAHBHF", null, false );
		registerAttrib( group, "DISTANZ_FLUG", null, false );
		registerAttrib( group, "DISTANZ_AUTOBAHN", null, false );
		registerAttrib( group, "DISTANZ_ZENTRUM", null, false );
		registerAttrib( group, "AUSBLICK", null, false );
		
		// Verwaltung...
		group = "VERWALTUNG";
		// In VERWALTUNG only MIN_MIETDAUER and MAX_MIETDAUER carry an action array, both holding
		// WAZ; every other entry passes null and false.
		registerAttrib( group, "NUTZUNGSART", null, false );
		registerAttrib( group, "STAND_VOM", null, false );
		registerAttrib( group, "ZUGANG_AB", null, false );
		registerAttrib( group, "VERFUEGBAR_ABTEXT", null, false );
		registerAttrib( group, "VERFUEGBAR_BISTEXT", null, false );
		registerAttrib( group, "VERFUEGBAR_ABDATE", null, false );
		registerAttrib( group, "VERFUEGBAR_BISDATE", null, false );
		registerAttrib( group, "PREIS_ZEITRAUM_VON", null, false );
		registerAttrib( group, "PREIS_ZEITRAUM_BIS", null, false );
		registerAttrib( group, "VERMIETET", null, false );
		registerAttrib( group, "VERMIETET_PROZENT", null, false );
		registerAttrib( group, "MIN_MIETDAUER", new String[]{"WAZ"}, false );
		registerAttrib( group, "MAX_MIETDAUER", new String[]{"WAZ"}, false );
		registerAttrib( group, "WEITERGABE_POSITIV", null, false );
		registerAttrib( group, "WEITERGABE_NEGATIV", null, false );
		registerAttrib( group, "WEITERGABE_GENERELL", null, false );
		registerAttrib( group, "DENKMALGESCHUETZT", null, false );
		registerAttrib( group, "RAEUME_VERAENDERBAR", null, false );
		registerAttrib( group, "REGIONALER_ZUSATZ", null, false );
		registerAttrib( group, "BRANCHEN", null, false );
		
		// Zustand...
		group = "ZUSTAND";
		// ZUSTAND is the last group, and its first attribute uses the same string as the group,
		// passed once as the group argument and once as the attribute name.
		registerAttrib( group, "ZUSTAND", null, false );
		registerAttrib( group, "RENOVIERUNG_PROZENT", null, false );
		registerAttrib( group, "SANIERUNG_PROZENT", null, false );
		registerAttrib( group, "ALTER", null, false );
		registerAttrib( group, "BAUJAHR", null, false );
		registerAttrib( group, "SANIERUNG", null, false );
		registerAttrib( group, "BAUPHASE", null, false );
	}
}
