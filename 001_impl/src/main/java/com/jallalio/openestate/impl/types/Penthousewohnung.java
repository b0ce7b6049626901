/*
 * Defines the OpenEstate type PENTHOUSEWOHNUNG, with parent WOHNUNG, by passing its name, parent
 * and an empty child list to the OpenEstateType superclass. It then calls the inherited
 * registration methods once for each action and attribute. All the work happens in the no-argument
 * constructor. It registers three actions first, then attributes in groups, each call giving a
 * group, an attribute name, either null or an array of action names, and a boolean flag. The class
 * declares no instance fields of its own, so everything it defines goes through those inherited
 * calls.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition of the OpenEstate type {@code PENTHOUSEWOHNUNG}.
 */
public class Penthousewohnung
        extends OpenEstateType
{

    /**
     * Type name.
     */
    public final static String NAME = "PENTHOUSEWOHNUNG";

    /**
     * Type name of the parent element.
     */
    public final static String PARENT = "WOHNUNG";

    /**
     * List of children for this type.
     */
    private final static String[] CHILDREN =
    {
    };

    /**
     * Builds the whole definition in a fixed sequence: superclass setup, then actions, then
     * attribute groups. The groups appear in alphabetical order: AUSSTATTUNG, ENERGIEPASS,
     * FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG, ZUSTAND. Each new instance repeats every
     * registration call, so the definition is rebuilt per object rather than stored in static
     * fields. The exceptions are NAME, PARENT and CHILDREN.
     */
    public Penthousewohnung()
    {
        // Java requires the super call to come first. It receives the shared static CHILDREN
        // array, which is empty, so no child type names are handed over for this type.
        super(NAME, PARENT, CHILDREN);

        // define states
        registerAction("KAUF");
        // Exactly three action names are registered: KAUF, MIETE and WAZ. Every action array
        // passed to registerAttrib further down is built only from these three strings.
        registerAction("MIETE");
        registerAction("WAZ");

        // define attributes
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every AUSSTATTUNG attribute passes null instead of an action array and false as the last
        // argument. The group differs from the others only in its group string and attribute
        // names.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "BAD", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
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
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
        // energies
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The ENERGIEPASS entries follow the same pattern as AUSSTATTUNG: null for the action
        // array and false for the flag on every call.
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
        // dimensions
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
        // WOHNFLAECHE is one of only two FLAECHEN entries whose last argument is true; the other
        // is ANZ_ZIMMER a few lines down. Across the whole constructor exactly six calls pass
        // true: these two, KAUFPREIS, KALTMIETE, PAUSCHALMIETE and MIETE_PRO.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
        // ANZ_ZIMMER is the second true flag in FLAECHEN. All the remaining area and count
        // attributes in this group pass null and false.
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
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
        // free texts
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // All FREITEXTE attributes pass null and false, like the AUSSTATTUNG and ENERGIEPASS
        // groups.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);
        // prices
        registerAttrib("PREISE", "KAUFPREIS", new String[]
        {
            "KAUF"
        }, true);
        // PREISE is the first group that passes action arrays. The KAUF-only entries, such as
        // KAUFPREIS above and KAUFPREIS_QM here, each carry new String[]{"KAUF"}. A fresh array is
        // created for every call, so no two registrations share one array instance.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "X_FACHE", new String[]
        {
            "KAUF"
        }, false);
        // KALTMIETE is the only MIETE-only price entry with the flag set to true. KAUFPREIS plays
        // the same role among the KAUF-only entries.
        registerAttrib("PREISE", "KALTMIETE", new String[]
        {
            "MIETE"
        }, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]
        {
            "MIETE"
        }, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]
        {
            "MIETE"
        }, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]
        {
            "MIETE"
        }, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]
        {
            "MIETE"
        }, false);
        // PAUSCHALMIETE and MIETE_PRO are the only entries whose array holds just WAZ and whose
        // flag is true. They are the last two of the six true flags in the constructor.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]
        {
            "WAZ"
        }, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]
        {
            "WAZ"
        }, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]
        {
            "MIETE"
        }, false);
        // These three tax attributes pass null even though they sit in PREISE. The group name
        // alone does not decide whether an attribute gets an action array; that is set per call.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
        registerAttrib("PREISE", "KONVENTIONIERT", null, false);
        registerAttrib("PREISE", "VINKULIERT", null, false);        
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        registerAttrib("PREISE", "HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // HAUSGELD is the only attribute whose array lists both KAUF and MIETE. No array anywhere
        // in the constructor lists all three actions.
        registerAttrib("PREISE", "HAUSGELD", new String[]
        {
            "KAUF", "MIETE"
        }, false);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]
        {
            "KAUF"
        }, false);
        // STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG list WAZ before MIETE, which is the reverse
        // of the order the actions were registered in. Nothing in this class reads these arrays,
        // so their internal order has no effect here.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]
        {
            "WAZ", "MIETE"
        }, false);
        // STELLPLATZ_PREIS takes a KAUF-only array, while STELLPLATZ_MIETE just above takes WAZ
        // and MIETE. As a result the two parking-price attributes never share an action.
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]
        {
            "KAUF"
        }, false);
        // STELLPLATZ_PFLICHT passes null, unlike the two parking-price entries before it.
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "KAUTION", new String[]
        {
            "WAZ", "MIETE"
        }, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]
        {
            "WAZ", "MIETE"
        }, false);
        // The two COURTAGE attributes close the PREISE group with null arrays and false flags.
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
        // neighbourhood
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // Every UMFELD attribute, including all the DISTANZ entries, passes null and false, so
        // this whole group is registered the same way for all three actions.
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
        // administration
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        // VERWALTUNG mixes null entries with action arrays. Its first entries, up to
        // PREIS_ZEITRAUM_BIS, all pass null.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);        
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        // VERMIETET and VERMIETET_PROZENT are the only KAUF-only entries in VERWALTUNG.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]
        {
            "KAUF"
        }, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]
        {
            "KAUF"
        }, false);
        // MIN_MIETDAUER, MAX_MIETDAUER, MAX_PERSONEN, NICHTRAUCHER and GESCHLECHT form a
        // consecutive run of WAZ-only entries, each with flag false.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]
        {
            "WAZ"
        }, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]
        {
            "WAZ"
        }, false);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]
        {
            "WAZ"
        }, false);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]
        {
            "WAZ"
        }, false);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]
        {
            "WAZ"
        }, false);
        // After the WAZ-only run, the WEITERGABE entries through DENKMALGESCHUETZT return to null
        // arrays.
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);   
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
        registerAttrib("VERWALTUNG", "HOCHHAUS", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);        
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG entry limited to MIETE alone. The entries after
        // it in this group pass null again.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]
        {
            "MIETE"
        }, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false);
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
        // state
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // ZUSTAND is the last group, and all its entries pass null and false. The attribute named
        // ZUSTAND just above repeats the group string, but both are separate arguments, so that
        // call has the same form as the rest.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
}
