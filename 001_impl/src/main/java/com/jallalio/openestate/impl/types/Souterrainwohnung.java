/*
 * Describes a flat type named SOUTERRAINWOHNUNG that sits under the parent WOHNUNG and has no
 * child types. The constructor passes these three values to OpenEstateType, registers three action
 * names, and then registers a fixed list of attributes in eight groups. Each attribute comes with
 * either null or an array of action names, plus a mandatory flag. All of the work happens in the
 * constructor, so every instance receives exactly the same registrations. The class keeps no state
 * of its own beyond its static constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declares no instance fields or methods; its only behaviour is the sequence of superclass calls
 * made in the constructor.
 */
public class Souterrainwohnung
        extends OpenEstateType
{
    /**
     * Passed to the superclass as this type's own identifier; being public and static, other code
     * can read it without creating an instance.
     */
    public static final String NAME = "SOUTERRAINWOHNUNG";
    /**
     * A plain string rather than a reference to another class's constant, so the compiler does not
     * check its spelling against the parent type's name.
     */
    public static final String PARENT = "WOHNUNG";
    /**
     * The empty array tells the superclass that this type has no subtypes; the same private array
     * is handed to every instance.
     */
    private static final String CHILDREN[] = new String[]
    {
    };

    /**
     * Order inside the constructor is fixed: the super call first, as Java requires, then actions,
     * then attributes, so the action names exist before any attribute array names them.
     */
    public Souterrainwohnung()
    {
        super(NAME, PARENT, CHILDREN);

        // These three strings reappear by value in the scope arrays further down and are not
        // shared constants, so renaming an action here means editing every array that mentions it.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("WAZ");

        /*
         * Register attributes:
         * - Group.Attribute
         * - Value options (array with corresponding action names, for global attributes null)
         * - Is mandatory/must be set
         */
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false); // global
        // Like the entry just above it, every AUSSTATTUNG attribute is passed null and false, so
        // the whole group is action-independent and optional for this type.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false); // global
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false); // global
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false); // global
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false); // global
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false); // global
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false); // global
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false); // global
        registerAttrib("AUSSTATTUNG", "BAD", null, false); // global
        registerAttrib("AUSSTATTUNG", "RAEUME", null, false); // global
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false); // global
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false); // global
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false); // global
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false); // global
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false); // global
        registerAttrib("AUSSTATTUNG", "KELLER", null, false); // global
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false); // global
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false); // global
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false); // global
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false); // global
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false); // global
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false); // global
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false); // global
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false); // global
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false); // global
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false); // global
        registerAttrib("AUSSTATTUNG", "KAMIN", null, false); // global
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false); // global
        registerAttrib("AUSSTATTUNG", "FENSTER", null, false); // global
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false); // global
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false); // global
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false); // global
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false); // global
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false); // global
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false); // global

        // All fourteen ENERGIEPASS entries are global and optional; none is limited to one action.
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false); // global
        registerAttrib("ENERGIEPASS", "KLASSE", null, false); // global
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false); // global
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false); // global
        registerAttrib("ENERGIEPASS", "ART", null, false); // global
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false); // global
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false); // global
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false); // global
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false); // global
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false); // global
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false); // global
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false); // global
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false); // global
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false); // global

        // FLAECHEN and PREISE are the only groups here that pass true for any attribute.
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false); // global
        // Because the scope is null and the flag is true, this attribute is mandatory whichever of
        // the three actions applies.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true); // global
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, false); // global
        // The second global mandatory entry; together with WOHNFLAECHE it forms the part of the
        // required set that every action shares.
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true); // global
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false); // global
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false); // global
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false); // global
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "STELLPLATZART", null, false); // global
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false); // global
        registerAttrib("FLAECHEN", "KUBATUR", null, false); // global

        // Every FREITEXTE entry is global and optional.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false); // global
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false); // global
        registerAttrib("FREITEXTE", "KEYWORDS", null, false); // global

        // PREISE mixes action-scoped and global entries. Each action gets at least one mandatory
        // price here: KAUF gets KAUFPREIS, and most of the other KAUF-only entries follow it.
        registerAttrib("PREISE", "KAUFPREIS", new String[]
                {"KAUF"}, true);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]
                {"KAUF"}, false);
        // KALTMIETE is the only mandatory MIETE entry. By the flags in this constructor, a MIETE
        // offer is tied to three required attributes: WOHNFLAECHE, ANZ_ZIMMER and KALTMIETE. KAUF
        // likewise has three.
        registerAttrib("PREISE", "KALTMIETE", new String[]
                {"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]
                {"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]
                {"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]
                {"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]
                {"MIETE"}, false);
        // WAZ is the only action with two mandatory price entries, PAUSCHALMIETE and MIETE_PRO.
        // Adding the two global ones gives a required set of four for WAZ, compared with three for
        // KAUF and for MIETE.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]
                {"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]
                {"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]
                {"MIETE"}, false);
        // Global entries are interleaved with scoped ones inside the group; passing null is what
        // marks them global, not where they sit in the list.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false); // global
        registerAttrib("PREISE", "MWST", null, false); // global
        registerAttrib("PREISE", "MWST_BETRAG", null, false); // global
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false); // global
        registerAttrib("PREISE", "KONVENTIONIERT", null, false); // global
        registerAttrib("PREISE", "VINKULIERT", null, false); // global
        registerAttrib("PREISE", "NEBENKOSTEN", null, false); // global
        registerAttrib("PREISE", "HEIZKOSTEN", null, false); // global
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false); // global
        registerAttrib("PREISE", "SONDERANGEBOT", null, false); // global
        registerAttrib("PREISE", "VERHANDELBAR", null, false); // global
        // An array with more than one action name scopes an attribute to each of those actions,
        // here KAUF and MIETE but not WAZ.
        registerAttrib("PREISE", "HAUSGELD", new String[]
                {"KAUF", "MIETE"}, false);
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]
                {"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]
                {"KAUF"}, false);
        // Its array names two actions, WAZ and MIETE, listed in a different order from the
        // registerAction calls; the same two-action scope is used for KAUTION and KAUTION_BETRAG
        // below.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]
                {"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]
                {"KAUF"}, false);
        // The global STELLPLATZ_PFLICHT sits between the scoped parking entries and is not limited
        // to any of them.
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false); // global
        registerAttrib("PREISE", "KAUTION", new String[]
                {"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]
                {"WAZ", "MIETE"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false); // global
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false); // global

        // Every UMFELD entry is global and optional; this is the longest group with no scoped
        // entry.
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false); // global
        registerAttrib("UMFELD", "UMFELD_VON", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_KITA", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_MEER", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_STRAND", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_SEE", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false); // global
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false); // global
        registerAttrib("UMFELD", "LAGE", null, false); // global
        registerAttrib("UMFELD", "AUSBLICK", null, false); // global
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false); // global

        // VERWALTUNG combines three kinds of entries: ones scoped to KAUF, ones scoped to WAZ, and
        // one scoped to MIETE. The rest are global.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false); // global
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false); // global
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false); // global
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false); // global
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false); // global
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false); // global
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false); // global
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false); // global
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false); // global
        // VERMIETET and VERMIETET_PROZENT are scoped to KAUF alone.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]
                {"KAUF"}, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]
                {"KAUF"}, false);
        // This begins a run of five attributes scoped to WAZ alone, through GESCHLECHT. The
        // multi-line layout of this array and the next one does not change their content.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]
                {
                    "WAZ"
                }, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]
                {
                    "WAZ"
                }, false);
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]
                {"WAZ"}, false);
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]
                {"WAZ"}, false);
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]
                {"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false); // global
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false); // global
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false); // global
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, false); // global
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false); // global
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false); // global
        registerAttrib("VERWALTUNG", "HOCHHAUS", null, false); // global
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false); // global
        // The only VERWALTUNG entry scoped to MIETE alone.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]
                {"MIETE"}, false);
        // It has no trailing marker, but the null argument still makes this entry
        // action-independent in the same way as the lines marked global.
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, false); // global
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, false); // global
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false); // global
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false); // global

        // ZUSTAND is the last group, and all of its entries are global and optional, so it adds
        // nothing to any action's required set.
        registerAttrib("ZUSTAND", "ZUSTAND", null, false); // global
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false); // global
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false); // global
        registerAttrib("ZUSTAND", "ALTER", null, false); // global
        registerAttrib("ZUSTAND", "BAUJAHR", null, false); // global
        registerAttrib("ZUSTAND", "SANIERUNG", null, false); // global
        registerAttrib("ZUSTAND", "BAUPHASE", null, false); // global
    }

}
