/*
 * Describes one entry in a type hierarchy: a type with no parent and four child type names, plus
 * three actions and a long catalogue of attributes. Everything is set up in the constructor. It
 * first hands the static NAME, PARENT and CHILDREN constants to the OpenEstateType superclass. It
 * then calls registerAction once per action and registerAttrib once per attribute. Each
 * registerAttrib call passes a group key, an attribute name, an array of action names or null, and
 * a boolean flag. No other methods or instance state are declared here, so each new instance
 * repeats the same registrations in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class MainWohnen
    extends OpenEstateType
{
    /**
     * Public and static, so other code can read the type name without building an instance; it is
     * the first argument to the superclass constructor.
     */
    public static final String NAME = "MAIN_WOHNEN";
    /**
     * Set explicitly to null rather than left unassigned, because a static final field must be
     * definitely assigned; it is passed as the second superclass argument.
     */
    public static final String PARENT = null;
    /**
     * Four child type names. Being static, this one array object is what every constructor call
     * passes to the superclass; it stays private, unlike NAME and PARENT.
     */
    private static final String[] CHILDREN = new String[] { "HAUS", "WG", "WOHNUNG", "ZIMMER" };

    /**
     * Takes no arguments: the name, parent, children, actions and attributes all come from
     * literals and constants, so every instance is configured identically.
     */
    public MainWohnen()
    {
        // Java requires the superclass call to be the first statement; the static constants are
        // usable here, whereas instance fields would not be.
        super(NAME, PARENT, CHILDREN);

        // Register actions

        registerAction("KAUF");
        // The three action strings registered here, KAUF, MIETE and WAZ, are the only names used
        // in the action arrays passed to registerAttrib below, so renaming one here means editing
        // those arrays to match.
        registerAction("MIETE");
        registerAction("WAZ");

        // Register attributes

        registerAttrib("AUSSTATTUNG","AUSSTATTUNG_ART",null,false);
        // Attributes are registered one contiguous block per group, with the group key repeated as
        // a literal in each call. All 25 AUSSTATTUNG attributes pass a null action array and a
        // false flag.
        registerAttrib("AUSSTATTUNG","ETAGE",null,false);
        registerAttrib("AUSSTATTUNG","ETAGE_GESAMT",null,false);
        registerAttrib("AUSSTATTUNG","HEIZUNGSART",null,false);
        registerAttrib("AUSSTATTUNG","BEFEUERUNG",null,false);
        registerAttrib("AUSSTATTUNG","KUECHE",null,false);
        registerAttrib("AUSSTATTUNG","BAD",null,false);
        registerAttrib("AUSSTATTUNG","RAEUME",null,false);
        registerAttrib("AUSSTATTUNG","SERVICELEISTUNGEN",null,false);
        registerAttrib("AUSSTATTUNG","SICHERHEITSTECHNIK",null,false);
        registerAttrib("AUSSTATTUNG","EIGNUNG",null,false);
        registerAttrib("AUSSTATTUNG","BARRIEREFREI",null,false);
        registerAttrib("AUSSTATTUNG","KELLER",null,false);
        registerAttrib("AUSSTATTUNG","BALKON_TERRASSE",null,false);
        registerAttrib("AUSSTATTUNG","BALKON_TERRASSE_AUSRICHTUNG",null,false);
        registerAttrib("AUSSTATTUNG","TECHNIK",null,false);
        registerAttrib("AUSSTATTUNG","BREITBAND",null,false);
        registerAttrib("AUSSTATTUNG","BREITBAND_GESCHWINDIGKEIT",null,false);
        registerAttrib("AUSSTATTUNG","VERGLASUNG",null,false);
        registerAttrib("AUSSTATTUNG","MOEBLIERT",null,false);
        registerAttrib("AUSSTATTUNG","KLIMATISIERT",null,false);
        registerAttrib("AUSSTATTUNG","KAMIN",null,false);
        registerAttrib("AUSSTATTUNG","KAMIN_ART",null,false);
        registerAttrib("AUSSTATTUNG","SAUNA",null,false);
        registerAttrib("AUSSTATTUNG","SWIMMINGPOOL",null,false);

        // The 14 ENERGIEPASS attributes follow the same pattern: null action array and false flag
        // on every call.
        registerAttrib("ENERGIEPASS","VORHANDEN",null,false);
        registerAttrib("ENERGIEPASS","KLASSE",null,false);
        registerAttrib("ENERGIEPASS","ERSTELLUNG_DATUM",null,false);
        registerAttrib("ENERGIEPASS","ABLAUF_DATUM",null,false);
        registerAttrib("ENERGIEPASS","ART",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_GESAMT",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_STROM",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_HEIZUNG",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_GESAMT",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_STROM",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_HEIZUNG",null,false);
        registerAttrib("ENERGIEPASS","AUSTRIA_HWB",null,false);
        registerAttrib("ENERGIEPASS","AUSTRIA_FGEE",null,false);

        // In the 22-entry FLAECHEN block every action array is null, but two calls pass true
        // instead of false: WOHNFLAECHE and ANZ_ZIMMER.
        registerAttrib("FLAECHEN","BRUTTOFLAECHE",null,false);
        // One of only six registerAttrib calls in this constructor whose last argument is true;
        // the other five are ANZ_ZIMMER in this block and four price attributes in PREISE.
        registerAttrib("FLAECHEN","WOHNFLAECHE",null,true);
        registerAttrib("FLAECHEN","KUECHENFLAECHE",null,false);
        registerAttrib("FLAECHEN","FLURFLAECHE",null,false);
        registerAttrib("FLAECHEN","ANZ_ZIMMER",null,true);
        registerAttrib("FLAECHEN","ANZ_BADEZIMMER",null,false);
        registerAttrib("FLAECHEN","ANZ_WOHNZIMMER",null,false);
        registerAttrib("FLAECHEN","ANZ_SCHLAFZIMMER",null,false);
        registerAttrib("FLAECHEN","ANZ_WOHN_SCHLAFZIMMMER",null,false);
        registerAttrib("FLAECHEN","ANZ_SEP_WC",null,false);
        registerAttrib("FLAECHEN","ANZ_BALKON_TERRASSEN",null,false);
        registerAttrib("FLAECHEN","BALKONFLAECHE",null,false);
        registerAttrib("FLAECHEN","ANZ_GAESTEZIMMER",null,false);
        registerAttrib("FLAECHEN","ANZ_STELLPLAETZE",null,false);
        registerAttrib("FLAECHEN","STELLPLATZFLAECHE",null,false);
        registerAttrib("FLAECHEN","STELLPLATZART",null,false);
        registerAttrib("FLAECHEN","NUTZFLAECHE",null,false);
        registerAttrib("FLAECHEN","KELLERFLAECHE",null,false);
        registerAttrib("FLAECHEN","VERMIETBARE_FLAECHE",null,false);
        registerAttrib("FLAECHEN","VERMIETET_FLAECHE",null,false);
        registerAttrib("FLAECHEN","SONSTFLAECHE",null,false);
        registerAttrib("FLAECHEN","KUBATUR",null,false);

        // The eight FREITEXTE attributes all pass null and false, like AUSSTATTUNG and
        // ENERGIEPASS.
        registerAttrib("FREITEXTE","KURZ_BESCHR",null,false);
        registerAttrib("FREITEXTE","OBJEKT_BESCHR",null,false);
        registerAttrib("FREITEXTE","LAGE_BESCHR",null,false);
        registerAttrib("FREITEXTE","AUSSTATT_BESCHR",null,false);
        registerAttrib("FREITEXTE","PREIS_BESCHR",null,false);
        registerAttrib("FREITEXTE","PROVISION_BESCHR",null,false);
        registerAttrib("FREITEXTE","SONSTIGE_ANGABEN",null,false);
        registerAttrib("FREITEXTE","KEYWORDS",null,false);

        // PREISE is the first group whose calls pass non-null action arrays, each naming actions
        // registered above. The four true flags in this block line up with the actions: KAUFPREIS
        // lists KAUF, KALTMIETE lists MIETE, and PAUSCHALMIETE and MIETE_PRO list WAZ. Each of the
        // three actions therefore has at least one flagged PREISE attribute.
        registerAttrib("PREISE","KAUFPREIS",new String[] {"KAUF"},true);
        registerAttrib("PREISE","KAUFPREIS_QM",new String[] {"KAUF"},false);
        registerAttrib("PREISE","X_FACHE",new String[] {"KAUF"},false);
        registerAttrib("PREISE","KALTMIETE",new String[] {"MIETE"},true);
        registerAttrib("PREISE","KALTMIETE_NETTO",new String[] {"MIETE"},false);
        registerAttrib("PREISE","KALTMIETE_QM",new String[] {"MIETE"},false);
        registerAttrib("PREISE","WARMMIETE",new String[] {"MIETE"},false);
        registerAttrib("PREISE","WARMMIETE_QM",new String[] {"MIETE"},false);
        // WAZ is the only action with two flagged attributes, this one and MIETE_PRO on the next
        // line; both list WAZ alone.
        registerAttrib("PREISE","PAUSCHALMIETE",new String[] {"WAZ"},true);
        registerAttrib("PREISE","MIETE_PRO",new String[] {"WAZ"},true);
        registerAttrib("PREISE","MIETZUSCHLAEGE",new String[] {"MIETE"},false);
        // Not every price attribute is tied to an action: this call and the VAT, cost and courtage
        // entries below pass null even though their neighbours list actions.
        registerAttrib("PREISE","ZZG_MEHRWERTSTEUER",null,false);
        registerAttrib("PREISE","MWST",null,false);
        registerAttrib("PREISE","MWST_BETRAG",null,false);
        registerAttrib("PREISE","ZZG_REGISTERGEBUEHR",new String[] {"KAUF"},false);
        registerAttrib("PREISE","INKL_STELLPLATZ",new String[] {"KAUF"},false);
        registerAttrib("PREISE","UNKONVENTIONIERTER_PREIS",null,false);
        registerAttrib("PREISE","KONVENTIONIERT",null,false);
        registerAttrib("PREISE","VINKULIERT",null,false);
        registerAttrib("PREISE","NEBENKOSTEN",null,false);
        registerAttrib("PREISE","HEIZKOSTEN",null,false);
        registerAttrib("PREISE","NEBENKOSTEN_INKL_HEIZKOSTEN",null,false);
        registerAttrib("PREISE","SONDERANGEBOT",null,false);
        registerAttrib("PREISE","VERHANDELBAR",null,false);
        registerAttrib("PREISE","REPARATURFOND_PRO_MONAT",new String[] {"KAUF"},false);
        registerAttrib("PREISE","REPARATURFOND_GESAMT",new String[] {"KAUF"},false);
        registerAttrib("PREISE","NETTORENDITE",new String[] {"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_IST",new String[] {"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_SOLL",new String[] {"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_PRO_MONAT",new String[] {"KAUF"},false);
        // Action arrays can name more than one action. STELLPLATZ_MIETE, KAUTION and
        // KAUTION_BETRAG each list WAZ and MIETE, in that order. The purchase counterpart,
        // STELLPLATZ_PREIS, lists KAUF alone.
        registerAttrib("PREISE","STELLPLATZ_MIETE",new String[] {"WAZ","MIETE"},false);
        registerAttrib("PREISE","STELLPLATZ_PREIS",new String[] {"KAUF"},false);
        registerAttrib("PREISE","STELLPLATZ_PFLICHT",null,false);
        registerAttrib("PREISE","KAUTION",new String[] {"WAZ","MIETE"},false);
        registerAttrib("PREISE","KAUTION_BETRAG",new String[] {"WAZ","MIETE"},false);
        registerAttrib("PREISE","COURTAGE_AUSSEN",null,false);
        registerAttrib("PREISE","COURTAGE_AUSSEN_TAX",null,false);

        // All 26 UMFELD attributes pass null and false; most are DISTANZ_ entries, followed by
        // LAGE, AUSBLICK and LAGE_HOEHENMETER.
        registerAttrib("UMFELD","LAGE_GEBIET",null,false);
        registerAttrib("UMFELD","UMFELD_VON",null,false);
        registerAttrib("UMFELD","DISTANZ_BUS",null,false);
        registerAttrib("UMFELD","DISTANZ_BHF",null,false);
        registerAttrib("UMFELD","DISTANZ_NAHBHF",null,false);
        registerAttrib("UMFELD","DISTANZ_FLUG",null,false);
        registerAttrib("UMFELD","DISTANZ_AUTOBAHN",null,false);
        registerAttrib("UMFELD","DISTANZ_ZENTRUM",null,false);
        registerAttrib("UMFELD","DISTANZ_KITA",null,false);
        registerAttrib("UMFELD","DISTANZ_GRUNDSCHULE",null,false);
        registerAttrib("UMFELD","DISTANZ_GESAMTSCHULE",null,false);
        registerAttrib("UMFELD","DISTANZ_HAUPTSCHULE",null,false);
        registerAttrib("UMFELD","DISTANZ_REALSCHULE",null,false);
        registerAttrib("UMFELD","DISTANZ_GYMNASIUM",null,false);
        registerAttrib("UMFELD","DISTANZ_HOCHSCHULE",null,false);
        registerAttrib("UMFELD","DISTANZ_UNIVERSITAET",null,false);
        registerAttrib("UMFELD","DISTANZ_MEER",null,false);
        registerAttrib("UMFELD","DISTANZ_STRAND",null,false);
        registerAttrib("UMFELD","DISTANZ_SEE",null,false);
        registerAttrib("UMFELD","DISTANZ_NAHERHOHLUNG",null,false);
        registerAttrib("UMFELD","DISTANZ_WANDERGEBIET",null,false);
        registerAttrib("UMFELD","DISTANZ_SKIGEBIET",null,false);
        registerAttrib("UMFELD","DISTANZ_SPORTANLAGEN",null,false);
        registerAttrib("UMFELD","LAGE",null,false);
        registerAttrib("UMFELD","AUSBLICK",null,false);
        registerAttrib("UMFELD","LAGE_HOEHENMETER",null,false);

        // VERWALTUNG mixes the two forms with every flag false. VERMIETET and VERMIETET_PROZENT
        // list KAUF, the five entries from MIN_MIETDAUER to GESCHLECHT list WAZ, and
        // WBS_SOZIALWOHNUNG lists MIETE. The remaining entries pass null.
        registerAttrib("VERWALTUNG","NUTZUNGSART",null,false);
        registerAttrib("VERWALTUNG","STAND_VOM",null,false);
        registerAttrib("VERWALTUNG","ZUGANG_AB",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_ABTEXT",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_BISTEXT",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_ABDATE",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_BISDATE",null,false);
        registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_VON",null,false);
        registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_BIS",null,false);
        // These two entries are the KAUF-only part of VERWALTUNG, matching the KAUF-only rental
        // income attributes registered under PREISE.
        registerAttrib("VERWALTUNG","VERMIETET",new String[] {"KAUF"},false);
        registerAttrib("VERWALTUNG","VERMIETET_PROZENT",new String[] {"KAUF"},false);
        // This line and the four after it list only WAZ, the largest single-action run in this
        // group.
        registerAttrib("VERWALTUNG","MIN_MIETDAUER",new String[] {"WAZ"},false);
        registerAttrib("VERWALTUNG","MAX_MIETDAUER",new String[] {"WAZ"},false);
        registerAttrib("VERWALTUNG","MAX_PERSONEN",new String[] {"WAZ"},false);
        registerAttrib("VERWALTUNG","NICHTRAUCHER",new String[] {"WAZ"},false);
        registerAttrib("VERWALTUNG","GESCHLECHT",new String[] {"WAZ"},false);
        registerAttrib("VERWALTUNG","WEITERGABE_POSITIV",null,false);
        registerAttrib("VERWALTUNG","WEITERGABE_NEGATIV",null,false);
        registerAttrib("VERWALTUNG","WEITERGABE_GENERELL",null,false);
        registerAttrib("VERWALTUNG","HAUSTIERE",null,false);
        registerAttrib("VERWALTUNG","GEWERBLICHE_NUTZUNG",null,false);
        registerAttrib("VERWALTUNG","ALS_FERIEN",null,false);
        registerAttrib("VERWALTUNG","DENKMALGESCHUETZT",null,false);
        registerAttrib("VERWALTUNG","WBS_SOZIALWOHNUNG",new String[] {"MIETE"},false);
        registerAttrib("VERWALTUNG","RAEUME_VERAENDERBAR",null,false);
        registerAttrib("VERWALTUNG","REGIONALER_ZUSATZ",null,false);
        registerAttrib("VERWALTUNG","BRANCHEN",null,false);

        // ZUSTAND is the last block, and its seven attributes all pass null and false. Nothing
        // follows the registrations, so these calls must stay in the constructor body after the
        // superclass call for every instance to receive them.
        registerAttrib("ZUSTAND","ZUSTAND",null,false);
        registerAttrib("ZUSTAND","RENOVIERUNG_PROZENT",null,false);
        registerAttrib("ZUSTAND","SANIERUNG_PROZENT",null,false);
        registerAttrib("ZUSTAND","ALTER",null,false);
        registerAttrib("ZUSTAND","BAUJAHR",null,false);
        registerAttrib("ZUSTAND","SANIERUNG",null,false);
        registerAttrib("ZUSTAND","BAUPHASE",null,false);
    }

}
