/*
 * Describes one listing type to the shared OpenEstateType base, entirely through its constructor.
 * The constructor hands the base this type's name, its parent name and an empty child list. It
 * then registers the two action names "KAUF" and "MIETE", followed by 182 registerAttrib calls in
 * eight groups. Each attribute call passes a group name, an attribute name, either null or a
 * String array of action names, and a Boolean flag. Only the PREISE and VERWALTUNG groups pass
 * action arrays. The flag is Boolean.TRUE for just six attributes.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Keeps no state of its own beyond what the constructor passes up or registers on the base class.
 * Every instance built here therefore carries the same name, parent, actions and attribute list.
 */
public class Rohdachboden extends OpenEstateType {

    /**
     * Public identifier of this type. It is passed as the first super argument, so other code can
     * refer to the type through this constant without building an instance.
     */
    public static final String NAME = "ROHDACHBODEN";

    /**
     * Name of the enclosing type, passed as the second super argument. It is kept as a plain
     * string, so the link is by name and not by a class reference.
     */
    public static final String PARENT = "WOHNUNG";

    /**
     * A zero-length array given to every instance, since the field is static. Sharing it is
     * harmless because a Java array of length zero has no elements anyone could change. Passing it
     * instead of null gives the base class a child list it can iterate without a null check, at
     * least as far as this class is concerned.
     */
    private static final String[] CHILDREN = new String[0];

    
    /**
     * Builds the whole definition in a fixed sequence: identity through super, then actions, then
     * attributes group by group. Within a group, the order of the calls is the order in which the
     * base class receives them. Any reordering or insertion here changes that sequence.
     */
    public Rohdachboden() {
        // Java requires the super call to be the first statement. The name, parent and children
        // are therefore set on the base before any registration call below runs on the partly
        // built object.
        super(NAME, PARENT, CHILDREN);
        // The two actions are registered before any attribute call names them in an action array.
        // Later arrays that list "KAUF" or "MIETE" therefore refer to names this instance has
        // already registered.
        registerAction("KAUF");
        registerAction("MIETE");
        
        // AUSSTATTUNG
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null,
                Boolean.FALSE);
        // Every AUSSTATTUNG call, all 35 of them, passes null as the action argument and
        // Boolean.FALSE as the flag. This group differs from the others only by its group name and
        // attribute names.
        registerAttrib("AUSSTATTUNG", "ETAGE", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KUECHE", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BAD", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "RAEUME", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KELLER", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KAMIN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FENSTER", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null,
                Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "SAUNA", null,
                Boolean.FALSE);
        // Closes the AUSSTATTUNG group. New entries for this group belong above this point, so
        // they stay with their group in the order the base class receives them.
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null,
                Boolean.FALSE);

        // ENERGIEPASS
        registerAttrib("ENERGIEPASS", "VORHANDEN", null,
                Boolean.FALSE);
        // The 14 ENERGIEPASS entries follow the same null and Boolean.FALSE pattern as the
        // previous group. No energy attribute is tied to an action or flagged.
        registerAttrib("ENERGIEPASS", "KLASSE", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "ART", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null,
                Boolean.FALSE);
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null,
                Boolean.FALSE);

        // FLAECHEN
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null,
                Boolean.FALSE);
        // Of the 24 FLAECHEN entries, this one and ANZ_ZIMMER are the only ones passing
        // Boolean.TRUE. The group itself has no action arrays.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null,
                Boolean.TRUE);
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "FLURFLAECHE", null,
                Boolean.FALSE);
        // The second of the two flagged FLAECHEN entries. Together with four PREISE entries, it
        // makes up the six Boolean.TRUE flags in the constructor.
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null,
                Boolean.TRUE);
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "STELLPLATZART", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null,
                Boolean.FALSE);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null,
                Boolean.FALSE);
        // Last of the FLAECHEN entries. After it the calls move on to the text group, which again
        // uses only null and Boolean.FALSE.
        registerAttrib("FLAECHEN", "KUBATUR", null,
                Boolean.FALSE);

        // FREITEXTE
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null,
                Boolean.FALSE);
        // All 8 FREITEXTE entries pass null and Boolean.FALSE, following the same pattern as the
        // first groups.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null,
                Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null,
                Boolean.FALSE);

        // PREISE
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"},
                Boolean.TRUE);
        // PREISE is the first group to pass action arrays: 24 of its 38 entries do. Each array
        // literal is a new object for that call, so no two attributes share an array instance.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"},
                Boolean.FALSE);
        // KALTMIETE is the only flagged entry limited to "MIETE", just as KAUFPREIS above is the
        // only flagged entry limited to "KAUF". Each of the two registered actions thus has
        // exactly one flagged price.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"},
                Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"},
                Boolean.FALSE);
        // PAUSCHALMIETE and MIETE_PRO are the last two Boolean.TRUE entries. Both name "WAZ" as
        // their only action.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"},
                Boolean.TRUE);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"},
                Boolean.TRUE);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"},
                Boolean.FALSE);
        // This entry and the two MWST entries after it pass null instead of an action array. They
        // are among the 14 PREISE entries without one.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "KONVENTIONIERT", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "VINKULIERT", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "HEIZKOSTEN", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "SONDERANGEBOT", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "VERHANDELBAR", null,
                Boolean.FALSE);
        // One of the PREISE entries whose array names two actions. Its array lists both actions
        // registered in this constructor, "KAUF" and "MIETE".
        registerAttrib("PREISE", "HAUSGELD", new String[]{"KAUF","MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"},
                Boolean.FALSE);
        // A two-element array, as also used by KAUTION and KAUTION_BETRAG below. The order of
        // names inside such an array is "WAZ" then "MIETE" in all three calls.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ","MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION", new String[]{"WAZ","MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ","MIETE"},
                Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null,
                Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null,
                Boolean.FALSE);

        // UMFELD
        registerAttrib("UMFELD", "LAGE_GEBIET", null,
                Boolean.FALSE);
        // All 26 UMFELD entries pass null and Boolean.FALSE. This group has no action limits and
        // no flags.
        registerAttrib("UMFELD", "UMFELD_VON", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BUS", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BHF", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_KITA", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_MEER", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_STRAND", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SEE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "AUSBLICK", null,
                Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null,
                Boolean.FALSE);

        // VERWALTUNG
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "STAND_VOM", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null,
                Boolean.FALSE);
        // VERWALTUNG is the only group besides PREISE with action arrays, in 8 of its 30 entries.
        // This entry and the next one each name "KAUF".
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"},
                Boolean.FALSE);
        // This call starts a run of five consecutive VERWALTUNG entries whose array is the single
        // name "WAZ". The run ends with GESCHLECHT.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "HAUSTIERE", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "HOCHHAUS", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null,
                Boolean.FALSE);
        // The only VERWALTUNG entry limited to "MIETE". Every other entry from here to the end of
        // the group passes null.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"},
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null,
                Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null,
                Boolean.FALSE);

        // ZUSTAND
        registerAttrib("ZUSTAND", "ZUSTAND", null,
                Boolean.FALSE);
        // All 7 ZUSTAND entries pass null and Boolean.FALSE, like the other groups without arrays.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null,
                Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null,
                Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTER", null,
                Boolean.FALSE);
        registerAttrib("ZUSTAND", "BAUJAHR", null,
                Boolean.FALSE);
        registerAttrib("ZUSTAND", "SANIERUNG", null,
                Boolean.FALSE);
        // Final registration. When the constructor returns, the base class has received all 182
        // attributes for this type.
        registerAttrib("ZUSTAND", "BAUPHASE", null,
                Boolean.FALSE);

    }

}
