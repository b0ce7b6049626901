package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Real estate type <code>CHALET</code>, derived from
 * <code>EFH</code>.
 */
public class Chalet extends OpenEstateType { 
       
    /**
     * Type key passed to the superclass constructor; other code can look this type up by this
     * exact string, so changing it breaks those lookups.
     */
    public static final String NAME = "CHALET";
    
    /**
     * Key of the parent type this type derives from, handed to the superclass as its parent; it
     * must match the NAME of an existing type.
     */
    public static final String PARENT = "EFH";
    
    /**
     * Left empty, so no type derives from this one and it stays a leaf below its parent.
     */
    private static final String[] CHILDREN = {
    };
    
    /**
     * Builds the full definition in one pass: identity first, then the allowed actions, then every
     * attribute grouped by its root section. Each instance repeats the whole registration.
     */
    public Chalet() {
        // The superclass takes name, parent and children before any registration, so this call
        // must stay first; the later register calls add to the state it sets up.
        super(NAME, PARENT, CHILDREN);
                
        // These three action keys are the only ones declared for this type. Any action named in a
        // registerAttrib array below should be one of them, or that attribute is bound to an
        // action this type does not offer.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("WAZ");        

        // root=AUSSTATTUNG
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "ETAGE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null/*All Actions*/, false/*Not Required*/);
            
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KUECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BAD", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "RAEUME", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null/*All Actions*/, false/*Not Required!*/);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KELLER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null/*All Actions*/, false/*Not Required*/);
                    
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KAMIN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "FENSTER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "SAUNA", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BRUNNEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null/*All Actions*/, false/*Not Required*/);
        
        // root=ENERGIEPASS
        registerAttrib("ENERGIEPASS", "VORHANDEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "KLASSE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "ART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null/*All Actions*/, false/*Not Required*/);
        
        // root=FLAECHEN
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null/*All Actions*/, false/*Not Required*/);
        // One of the few fields that are required for every action, along with ANZ_ZIMMER and
        // GRUNDSTUECKSFLAECHE, since null as the action list applies the flag to all three
        // actions. Making another field required here would affect KAUF, MIETE and WAZ alike.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null/*All Actions*/, true/*Required*/);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null/*All Actions*/, true/*Required*/);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null/*All Actions*/, false/*Not Required*/);
        // Required under every action, so even a short-term WAZ listing must state the plot area.
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null/*All Actions*/, true/*Required*/);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "STELLPLATZART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FLAECHEN", "KUBATUR", null/*All Actions*/, false/*Not Required*/);
        
        // root=FREITEXTE
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("FREITEXTE", "KEYWORDS", null/*All Actions*/, false/*Not Required*/);
        
        // root=PREISE
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true/*Required*/);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false/*Not Required*/);
        // Required only under MIETE, so a KAUF or WAZ listing can leave it empty. Marking it
        // required for all actions would block every sale listing that has no cold rent.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true/*Required*/);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false/*Not Required*/);
        // Under WAZ both the flat rent and the period it covers are required, because the amount
        // means little without its period. Both are limited to WAZ, so neither burdens KAUF or
        // MIETE.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true/*Required*/);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true/*Required*/);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "MWST", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "MWST_BETRAG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, false/*Not Required!*/);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "KONVENTIONIERT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "VINKULIERT", null/*All Actions*/, false/*Not Required!*/);
        registerAttrib("PREISE", "NEBENKOSTEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "HEIZKOSTEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "SONDERANGEBOT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "VERHANDELBAR", null/*All Actions*/, false/*Not Required!*/);
        registerAttrib("PREISE", "ABSTAND", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false/*Not Required*/);
        // Bound to two actions at once, so it applies to both rent forms and not to KAUF; KAUF has
        // its own STELLPLATZ_PREIS below.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ","MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null/*All Actions*/, false/*Not Required*/);
        // Deposit fields apply to the two rent actions only, never to a sale.
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ","MIETE"}, false/*Not Required*/);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ","MIETE"}, false/*Not Required!*/);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null/*All Actions*/, false/*Not Required*/);
          
        // root=UMFELD
        registerAttrib("UMFELD", "LAGE_GEBIET", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "UMFELD_VON", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_BUS", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_BHF", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_KITA", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_MEER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_STRAND", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_SEE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "LAGE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "AUSBLICK", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null/*All Actions*/, false/*Not Required*/);
        
        // root=VERWALTUNG
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "STAND_VOM", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null/*All Actions*/, false/*Not Required*/);   
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null/*All Actions*/, false/*Not Required*/);
        // Rental status of the object matters only when it is being sold, so this pair is limited
        // to KAUF.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false/*Not Required*/);
        // Stay limits, guest count and tenant conditions are limited to WAZ; they never show for
        // KAUF or MIETE.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "HAUSTIERE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null/*All Actions*/, false/*Not Required*/);
        // Limited to MIETE only, unlike most VERWALTUNG fields, which apply to all actions.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null/*All Actions*/, false/*Not Required!*/);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "FLUR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("VERWALTUNG", "BRANCHEN", null/*All Actions*/, false/*Not Required*/);
        
        // root=ZUSTAND
        registerAttrib("ZUSTAND", "ZUSTAND", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "ALTER", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "BAUJAHR", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "SANIERUNG", null/*All Actions*/, false/*Not Required*/);
        registerAttrib("ZUSTAND", "BAUPHASE", null/*All Actions*/, false/*Not Required*/);  
    }
}
