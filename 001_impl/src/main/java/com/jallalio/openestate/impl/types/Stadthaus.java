/*
 * Describes one property type to the OpenEstateType base class through a single constructor. The
 * constructor first passes a fixed name, a parent name and an empty children array to the base
 * constructor. It then registers three action names and a long run of attributes grouped under
 * eight categories. Each attribute call gives four things: a category, an attribute name, either
 * null or an array of action names, and a boolean flag. The class keeps no instance state of its
 * own; everything it sets up goes through inherited methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The constructor takes no arguments and uses only constants and literals, so every instance
 * receives exactly the same sequence of registrations.
 */
public class Stadthaus
  extends OpenEstateType
{
    /**
     * Type identifier, passed first to the base constructor; being public and static, other code
     * can read it without creating an instance.
     */
    public static final String NAME = "STADTHAUS";
    /**
     * Parent type given as a plain string rather than a class reference, passed second to the base
     * constructor.
     */
    public static final String PARENT = "MFH";
    /**
     * Has length zero rather than being null, so this type names no children. Being one static
     * array, every instance passes the same array object.
     */
    private static final String[] CHILDREN = new String[] {};
    
    /**
     * Works in two steps: the base constructor runs, then the inherited registration methods are
     * called. All actions are registered before any attribute call that names them.
     */
    public Stadthaus()
    {
        // Java requires this call to come first, so the base part is fully constructed before any
        // registerAction or registerAttrib call below runs.
        super(NAME, PARENT, CHILDREN);
        
        //Actions
        registerAction("KAUF");
        // KAUF, MIETE and WAZ, registered here, are the only strings that appear in the action
        // arrays of the attribute calls below.
        registerAction("MIETE");
        registerAction("WAZ");
        
        //Category AUSSTATTUNG
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // AUSSTATTUNG holds 41 attributes, and every call in it passes null for actions and false
        // for the flag. The same holds for ENERGIEPASS, FREITEXTE, UMFELD and ZUSTAND, so only the
        // remaining three categories vary either argument.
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
        
        //Category ENERGIEPASS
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
        // Last of the fourteen ENERGIEPASS attributes. Short names such as ART and KLASSE are
        // always passed together with their category as a separate argument.
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);

        //Category FLAECHEN
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // First of three FLAECHEN attributes with the flag set to true; the other two are
        // ANZ_ZIMMER and GRUNDSTUECKSFLAECHE. All three still pass null for actions, which shows
        // that the flag and the action array are set independently of each other.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHNEINHEITEN", null, false);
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
        registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        // Closes FLAECHEN at 28 attributes. Besides the three flagged ones, all pass null and
        // false.
        registerAttrib("FLAECHEN", "KUBATUR", null, false);
        
        //Category FREITEXTE
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        // Closes the eight FREITEXTE attributes, none of them tied to an action or flagged.
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        
        //Category PREISE
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // PREISE mixes null and non-null action arrays. One-element arrays tie an attribute to
        // KAUF, MIETE or WAZ alone, while some later entries list both WAZ and MIETE.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // The true flag in PREISE appears once for KAUF (KAUFPREIS), once for MIETE (KALTMIETE)
        // and twice for WAZ (PAUSCHALMIETE and MIETE_PRO). So each of the three actions has at
        // least one flagged price attribute, and every flagged price is bound to a single action.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // These three entries pass null, so unlike most of their neighbours they are not
        // restricted to one action.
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
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        // Lists WAZ and MIETE, while KAUF gets the separate STELLPLATZ_PREIS on the next line.
        // KAUTION and KAUTION_BETRAG use the same two-element array, in the same order.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ","MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ","MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ","MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        // PREISE ends here after 39 registrations, four of them flagged.
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        //Category UMFELD
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // Every UMFELD call, including the 21 DISTANZ_ entries that follow, passes null and false.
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
        // Closes UMFELD at 26 attributes.
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);

        //Category VERWALTUNG
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERWALTUNG is the only category besides PREISE with action-bound attributes. They are
        // VERMIETET and VERMIETET_PROZENT for KAUF, the five entries from MIN_MIETDAUER to
        // GESCHLECHT for WAZ, and WBS_SOZIALWOHNUNG for MIETE; none of them is flagged.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, false);
        // Begins the run of five WAZ-only entries, which ends with GESCHLECHT.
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
        // The only MIETE-only entry in VERWALTUNG; its neighbours all pass null, so the
        // restriction comes solely from this array.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
        registerAttrib("VERWALTUNG", "FLUR", null, false);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        // Closes VERWALTUNG at 32 attributes.
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        //Category ZUSTAND
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // The attribute on the line above uses the same string, ZUSTAND, as its category; the two
        // are passed as separate arguments, as in every call.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        // Final registration. The constructor has made three registerAction calls and 195
        // registerAttrib calls across eight categories, seven of those with the flag set to true.
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
}
