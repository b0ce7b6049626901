package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Gruppentyp -  Main Gewerbe
 *
 */
public class MainGewerbe extends OpenEstateType {
	
	/**
	 * Key under which this group type is registered. The constructor passes it to the base class
	 * together with PARENT and CHILDREN.
	 */
	public static final String NAME = "MAIN_GEWERBE";
	/**
	 * No parent, so this type sits at the top of the type tree as a main group.
	 */
	public static final String PARENT = null;
	/**
	 * Names of the types listed under this group. They are handed to the base class in the
	 * constructor, so renaming an entry here changes which child names this group reports.
	 */
	private static final String[] CHILDREN = new String[] {
		"BUERO_GESCHAEFTSHAUS",				//Büro - Geschäftshaus
		"BUERO_GESCHAEFTSLOKAL",				//Büro - Geschäftslokal
		"BUERO_PRAXIS",				//Büro - Praxis
		"EINZELHANDEL",				//Einzelhandel
		"FREIZEIT_SPORT",				//Freizeit & Sport
		"GAST",				//Gast - Beherbergung
		"GASTRONOMIE",				//Gastronomie
		"HALLE_LAGER",				//Halle - Lager - Produktion
		"KRANKENHAUS",				//Krankenhaus - Kurbetrieb - Heim
		"PRODUKTION",
		"SERVICEFLAECHE",
		"WOHNANLAGE",
		"WOHN_GESCHAEFTSHAUS",
	};
	
	
	/**
	 * Builds the commercial main group. It first calls the base constructor, then registers the
	 * offered actions, then one attribute block per section.
	 */
	public MainGewerbe() {
		// Java requires the base constructor to run first, so every register call below works on
		// an object the base class has already set up.
		super(NAME, PARENT, CHILDREN);
		
		//Offered actions:
		registerAction("KAUF"); 
		// The action names registered here are the same strings used in the action arrays of the
		// PREISE attributes below, such as "KAUF" for KAUFPREIS. Renaming an action here without
		// renaming it there would leave those attributes tied to a name this type no longer
		// offers.
		registerAction("MIETE");	
		registerAction("PACHT");
		
		//Register defined attributes for this group type:
		registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);			//Ausstattungsart
		// Each call passes the section name, the attribute name, an action list and a flag. In
		// this section the action list is always null, so none of these attributes is tied to a
		// particular action.
		registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);			//Etagen gesamt
		registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);			//Heizungsart
		registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);			//Befeuerung
		registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);			//Bodenbelag
		registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);			//Gewerblich genutzte Räume
		registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);			//Sicherheitstechnik
		registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);			//Barrierefrei
		registerAttrib("AUSSTATTUNG", "KELLER", null, false);			//Keller
		registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);			//Technische Ausstattung
		registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);			//Breitband
		registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);			//Breitband Geschwindigkeit
		registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);			//Verglasungsart
		registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);			//Bodenbelastung
		registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);			//Deckenlast
	
		
		// Energy certificate data. The action list is null for the whole section, so the same
		// fields are registered regardless of whether the property is bought, rented or leased.
		registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);			//Energieausweis vorhanden
		registerAttrib("ENERGIEPASS", "KLASSE", null, false);			//Energieausweis Klasse 
		registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);			//Energieausweis erstellt am Datum
		registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);			//Energieausweis ungültig am Datum 
		registerAttrib("ENERGIEPASS", "ART", null, false);			//Energieausweis Art
		registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);			//Energieausweis Verbrauch gesamt
		registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);			//Energieausweis Verbrauch Strom
		registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);			//Energieausweis Verbrauch Heizung
		registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);			//Energieausweis Verbrauch inkl. Warmwasser
		registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);			//Energieausweis Bedarf gesamt
		registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);			//Energiesausweis Bedarf Strom
		registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);			//Energieausweis Bedarf Heizung
		registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);			//Austria Heizwärmebedarf
		registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);			//Austria Endenergiebedarf
														
		// GEWERBEFLAECHE is the only area attribute here registered with the flag set to true.
		// Changing that flag changes how this attribute is treated compared with its neighbours.
		registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);			//Gesamtfläche
		registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);			//Anzahl getrennter WCs
		registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);			//Gewerbefläche
		registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);			//Lagerfläche
		registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);			//Verwaltungsfläche
		registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);			//Bürofläche
		registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);			//Grundstücksfläche
		registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);			//Teilbar ab
		registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);			//Anzahl Stellplätze
		registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);			//Stellplatzfläche
		registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);			//Nutzfläche
		registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);	
		registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);			//Vermietbare Fläche
		registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);			//Vermietete Fläche
		registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);			//Sonstige Fläche
		registerAttrib("FLAECHEN", "KUBATUR", null, false);			//Kubatur
		
		
		// Free-text fields. The action list is null for every entry in this section.
		registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);			//Objektkurzbeschreibung
		registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);			//Objektbeschreibung
		registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);			//Lagetext
		registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);			//Sonstige Ausstattung
		registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);			//Preisbeschreibung
		registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);			//Provisionsbeschreibung
		registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);			//Sonstige Angaben
		registerAttrib("FREITEXTE", "KEYWORDS", null, false);			//Keywords
		
		//Preise
		
		registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);			//Kaufpreis
		// Price attributes carry action lists that tie them to KAUF, MIETE or PACHT. For each of
		// these three actions, the main price (KAUFPREIS, KALTMIETE or PACHT) is registered with
		// the flag set to true, while the per-square-metre and derived values use false.
		registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);			//Kaufpreis je qm
		registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);			//Gewinn "x"-faches 
		registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);			//Kaltmiete
		registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);			//Kaltmiete netto
		registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);			//Kaltmiete je qm
		registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);			//Warmmiete
		registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);			//Warmmiete je qm
		// PAUSCHALMIETE and MIETE_PRO are tied to "WAZ", which is not among the actions registered
		// in this constructor.
		registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
		registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
		registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);			//Mietzuschläge
		registerAttrib("PREISE", "PACHT", new String[] {"PACHT"}, true);			//Pacht
		registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT"}, false);			//Pacht je qm
		// Tax, extra-cost and negotiation fields from here on that pass null are registered
		// without an action list. Fields such as HEIZKOSTEN and ABSTAND instead name the actions
		// explicitly.
		registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);			//Mehrwertsteuer
		registerAttrib("PREISE", "MWST", null, false);			//Mehrwertsteuer enthalten
		registerAttrib("PREISE", "MWST_BETRAG", null, false);			//Mehrwertsteuer Betrag
		registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);			//Zusätzlicher Betrag nötig (Bsp. Registergebühr)
		registerAttrib("PREISE", "NEBENKOSTEN", null, false);			//Nebenkosten
		// HEIZKOSTEN lists all three registered actions explicitly instead of passing null.
		registerAttrib("PREISE", "HEIZKOSTEN", new String[] {"MIETE", "PACHT", "KAUF"}, false);			//Heizkosten
		registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);			//Nebenkosten enthalten Heizkosten
		registerAttrib("PREISE", "SONDERANGEBOT", null, false);			//Sonderangebot 
		registerAttrib("PREISE", "VERHANDELBAR", null, false);			//Verhandelbar
		registerAttrib("PREISE", "ABSTAND", new String[] {"MIETE", "PACHT"}, false);			//Abstand 
		registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);			//Nettorendite 
		registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);			//Mieteinanhmen Ist 
		registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);			//Mieteinnahmen Soll 
		registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);			//Mieteinnahmen je Monat 
		registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[] {"KAUF"}, false);			//Geschäftsguthaben 
		registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"PACHT", "MIETE"}, false);			//Stellplatz Miete
		registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);			//Stellplatz Kauf
		registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);			//Stellplatz Pflicht
		registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[] {"KAUF"}, false);			// Preisanteil dem Grund 
		// KAUTION and KAUTION_BETRAG list MIETE, PACHT and "WAZ", but not KAUF.
		registerAttrib("PREISE", "KAUTION", new String[] {"MIETE", "PACHT", "WAZ"}, false);			//Kaution 
		registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE", "PACHT", "WAZ"}, false);			//Kaution Betrag
		registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);			//Aussen Courtage
		registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);			//Aussen Courtage Steuer
		
		//Zustand/Umfeld
		
		registerAttrib("UMFELD", "LAGE_GEBIET", null, false);			//Lage - Region
		// Surroundings and distance attributes. None of them is tied to an action.
		registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);			//Lage - Gewerbe
		registerAttrib("UMFELD", "UMFELD_VON", null, false);			//Umfeld von
		registerAttrib("UMFELD", "DISTANZ_BUS", null, false);			//Bushaltestelle Distanz
		registerAttrib("UMFELD", "DISTANZ_BHF", null, false);			//Hauptbahnhof Distanz	
		registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);			//Nahverkehrsbahnhof Distanz	
		registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);			//Flughafen Distanz
		registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);			//Autobahn Distanz
		registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);			//Zentrum Distanz
		registerAttrib("UMFELD", "AUSBLICK", null, false);			//Ausblick (Bsp. Ruhiglage, Südseitig, Infrastruktur)
		
		
		
		// Administrative attributes. All of them pass null, except MIN_MIETDAUER and
		// MAX_MIETDAUER, which are tied to "WAZ".
		registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);			//Nutzungsart
		registerAttrib("VERWALTUNG", "STAND_VOM", null, false);			//Stand vom Datum
		registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);			//Objekt zugänglich ab 
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);			//Verfügbar ab
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);			//Verfügbar bis
		registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);			//Verfügbar ab Datum
		registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);			//Verfügbar bis Datum
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);			//Preis gültig von 
		registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);			//Preis gültig bis 
		registerAttrib("VERWALTUNG", "VERMIETET", null, false);			//Vermietet
		registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);			//Vermietet Prozent
		// Both rental-duration limits use the same single-entry action list, {"WAZ"}.
		registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);			//Minimale Mietdauer
		registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);			//Maximale Mietdauer 
		registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);			//Positive Aktionstypen der Weitergabe - Bsp. Vorgemerkt, Am Objekt interessiert 
		registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);			//Negative Aktionstypen der Weitergabe 
		registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);			//Weitergabe an 	
		registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);			//Denkmalgeschützt
		registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);			//Räume veränderbar
		registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);			//Regionaler Zusatztext
		registerAttrib("VERWALTUNG", "BRANCHEN", null, false);			//Branchen
		
		
		// Condition attributes. None of them is tied to an action, and all use false for the flag.
		registerAttrib("ZUSTAND", "ZUSTAND", null, false);			//Zustand
		registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);			//Renovierung Prozent
		registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);			//Sanierung Prozent
		registerAttrib("ZUSTAND", "ALTER", null, false);			//Alter
		registerAttrib("ZUSTAND", "BAUJAHR", null, false);			//Baujahr
		registerAttrib("ZUSTAND", "SANIERUNG", null, false);			//Sanierungsjahr
		registerAttrib("ZUSTAND", "BAUPHASE", null, false);			//Bauphase
	}
	
}
