/*
 * Describes one real-estate object type for reading and writing OpenEstate-ImmoServer XML files.
 * It passes a type name, a parent name and an empty child list to the OpenEstateType base class,
 * then registers two action names and 178 attributes on it. Each attribute call passes four
 * arguments to the inherited registerAttrib: a group name, an attribute name, either null or an
 * array of action names, and a Boolean. All of this work happens in the no-argument constructor,
 * so the list is complete once construction returns. The class keeps no state of its own apart
 * from its static constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition of a single requirement for import and export of
 * OpenEstate-ImmoServer compliant XML files.
 * This type object defines the provided attributes for one possible
 * realestate object.
 * <br><br>
 * Type: SENIORENWG<br>
 * Category: WG<br>
 * 
 */
public class Seniorenwg extends OpenEstateType
{
    /**
     * The type name, passed first to the base constructor. Because it is public and static, other
     * code can refer to this type by the same string without creating an instance.
     */
    public static final String NAME = "SENIORENWG";
    /**
     * The parent type's name, the same string as the WG category in the class Javadoc. It is
     * passed second to the base constructor.
     */
    public static final String PARENT = "WG";
    
    /**
     * An empty array, so this type names no child types. Being static, the same array object is
     * handed to the base constructor for every instance.
     */
    private static final String[] CHILDREN = {};
    
    
    /**
     * Create new object for SENIORENWG
     */
    
    public Seniorenwg()
    {
        // Java requires this call to come first in the constructor, so the base class has the
        // name, parent and child list before any action or attribute is registered.
        super( NAME, PARENT, CHILDREN );
        // The two action names registered here, MIETE and WAZ, are the same strings used in the
        // action arrays passed to registerAttrib below. Those arrays also use KAUF, which this
        // constructor does not register itself.
        registerAction( "MIETE" );
        // Registered right after MIETE; together these two calls are the only registerAction calls
        // in the class.
        registerAction( "WAZ" );
        // Starts the AUSSTATTUNG group, which has 33 entries from here through SWIMMINGPOOL. Every
        // entry in this group passes null for the action argument and Boolean.FALSE as the last
        // argument.
        registerAttrib( "AUSSTATTUNG","AUSSTATTUNG_ART",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","ETAGE",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","ETAGE_GESAMT",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","HEIZUNGSART",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BEFEUERUNG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BODENBELAG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","KUECHE",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BAD",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","RAEUME",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","SERVICELEISTUNGEN",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","SICHERHEITSTECHNIK",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","EIGNUNG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BARRIEREFREI",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","PERS_LIFT",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","KELLER",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","GARTENNUTZUNG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BALKON_TERRASSE",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BALKON_TERRASSE_AUSRICHTUNG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","TECHNIK",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BREITBAND",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","BREITBAND_GESCHWINDIGKEIT",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","VERGLASUNG",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","MOEBLIERT",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","KLIMATISIERT",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","KAMIN",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","KAMIN_ART",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","FENSTER",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","ROLLADEN",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","ROLLADEN_ART",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","FENSTERLADEN",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","TUEREN_INNEN",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","SAUNA",null, Boolean.FALSE );
        registerAttrib( "AUSSTATTUNG","SWIMMINGPOOL",null, Boolean.FALSE );
        // The ENERGIEPASS group follows with 14 attributes, from VORHANDEN through AUSTRIA_FGEE.
        // Each passes null and Boolean.FALSE, the same pattern as the group above.
        registerAttrib( "ENERGIEPASS","VORHANDEN",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","KLASSE",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","ERSTELLUNG_DATUM",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","ABLAUF_DATUM",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","ART",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","VERBRAUCH_GESAMT",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","VERBRAUCH_STROM",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","VERBRAUCH_HEIZUNG",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","BEDARF_GESAMT",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","BEDARF_STROM",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","BEDARF_HEIZUNG",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","AUSTRIA_HWB",null, Boolean.FALSE );
        registerAttrib( "ENERGIEPASS","AUSTRIA_FGEE",null, Boolean.FALSE );
        // The FLAECHEN group has 23 attributes, ending at KUBATUR. Two of them, WOHNFLAECHE and
        // ANZ_ZIMMER, are the only attributes outside PREISE whose last argument is Boolean.TRUE.
        registerAttrib( "FLAECHEN","BRUTTOFLAECHE",null, Boolean.FALSE );
        // This is one of exactly six calls whose last argument is Boolean.TRUE rather than
        // Boolean.FALSE. The other five are ANZ_ZIMMER, KAUFPREIS, KALTMIETE, PAUSCHALMIETE and
        // MIETE_PRO.
        registerAttrib( "FLAECHEN","WOHNFLAECHE",null, Boolean.TRUE );
        registerAttrib( "FLAECHEN","KUECHENFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","FLURFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_ZIMMER",null, Boolean.TRUE );
        registerAttrib( "FLAECHEN","ANZ_BADEZIMMER",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_WOHNZIMMER",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_SCHLAFZIMMER",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_WOHN_SCHLAFZIMMMER",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_SEP_WC",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_BALKON_TERRASSEN",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","BALKONFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","GARTENFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_GAESTEZIMMER",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","ANZ_STELLPLAETZE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","STELLPLATZFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","STELLPLATZART",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","NUTZFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","KELLERFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","VERMIETBARE_FLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","VERMIETET_FLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","SONSTFLAECHE",null, Boolean.FALSE );
        registerAttrib( "FLAECHEN","KUBATUR",null, Boolean.FALSE );
        // The FREITEXTE group's eight attributes, from KURZ_BESCHR through KEYWORDS, all pass null
        // as the action argument.
        registerAttrib( "FREITEXTE","KURZ_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","OBJEKT_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","LAGE_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","AUSSTATT_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","PREIS_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","PROVISION_BESCHR",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","SONSTIGE_ANGABEN",null, Boolean.FALSE );
        registerAttrib( "FREITEXTE","KEYWORDS",null, Boolean.FALSE );
        // The PREISE group starts here with 37 entries and mixes null with non-null action arrays.
        // KAUFPREIS is tied to KAUF and flagged TRUE. KAUFPREIS_QM and X_FACHE pass the same
        // single name, KAUF, but are flagged FALSE. Each call builds its own new String array, so
        // no two attributes share one array object.
        registerAttrib( "PREISE","KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE );
        registerAttrib( "PREISE","KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","X_FACHE", new String[]{"KAUF"}, Boolean.FALSE );
        // KALTMIETE is the only MIETE-bound attribute in this group flagged TRUE. The other
        // MIETE-only entries here, such as KALTMIETE_NETTO, the WARMMIETE pair and MIETZUSCHLAEGE,
        // pass FALSE.
        registerAttrib( "PREISE","KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE );
        registerAttrib( "PREISE","KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE );
        // PAUSCHALMIETE and MIETE_PRO are the two WAZ-only attributes flagged TRUE. Together with
        // KAUFPREIS and KALTMIETE, they are every TRUE entry in PREISE.
        registerAttrib( "PREISE","PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE );
        registerAttrib( "PREISE","MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE );
        registerAttrib( "PREISE","MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE );
        // The action argument goes back to null here, as it does for ZZG_MEHRWERTSTEUER, MWST and
        // MWST_BETRAG. What the base class does with null is decided inside registerAttrib.
        registerAttrib( "PREISE","ZZG_MEHRWERTSTEUER",null, Boolean.FALSE );
        registerAttrib( "PREISE","MWST",null, Boolean.FALSE );
        registerAttrib( "PREISE","MWST_BETRAG",null, Boolean.FALSE );
        registerAttrib( "PREISE","ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","INKL_STELLPLATZ", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","UNKONVENTIONIERTER_PREIS",null, Boolean.FALSE );
        registerAttrib( "PREISE","KONVENTIONIERT",null, Boolean.FALSE );
        registerAttrib( "PREISE","VINKULIERT",null, Boolean.FALSE );
        registerAttrib( "PREISE","NEBENKOSTEN",null, Boolean.FALSE );
        registerAttrib( "PREISE","HEIZKOSTEN",null, Boolean.FALSE );
        registerAttrib( "PREISE","NEBENKOSTEN_INKL_HEIZKOSTEN",null, Boolean.FALSE );
        registerAttrib( "PREISE","SONDERANGEBOT",null, Boolean.FALSE );
        registerAttrib( "PREISE","VERHANDELBAR",null, Boolean.FALSE );
        registerAttrib( "PREISE","REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","REPARATURFOND_GESAMT", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE );
        // An array can hold more than one action. STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG
        // each pass WAZ and MIETE, in that order. For example, KAUTION reaches registerAttrib as
        // group PREISE, name KAUTION, actions {WAZ, MIETE} and flag FALSE.
        registerAttrib( "PREISE","STELLPLATZ_MIETE", new String[]{"WAZ","MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "PREISE","STELLPLATZ_PFLICHT",null, Boolean.FALSE );
        registerAttrib( "PREISE","KAUTION", new String[]{"WAZ","MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","KAUTION_BETRAG", new String[]{"WAZ","MIETE"}, Boolean.FALSE );
        registerAttrib( "PREISE","COURTAGE_AUSSEN",null, Boolean.FALSE );
        registerAttrib( "PREISE","COURTAGE_AUSSEN_TAX",null, Boolean.FALSE );
        // The UMFELD group has 26 attributes, mostly named DISTANZ_, ending with LAGE_HOEHENMETER.
        // Each passes null and Boolean.FALSE.
        registerAttrib( "UMFELD","LAGE_GEBIET",null, Boolean.FALSE );
        registerAttrib( "UMFELD","UMFELD_VON",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_BUS",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_BHF",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_NAHBHF",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_FLUG",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_AUTOBAHN",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_ZENTRUM",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_KITA",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_GRUNDSCHULE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_GESAMTSCHULE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_HAUPTSCHULE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_REALSCHULE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_GYMNASIUM",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_HOCHSCHULE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_UNIVERSITAET",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_MEER",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_STRAND",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_SEE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_NAHERHOHLUNG",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_WANDERGEBIET",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_SKIGEBIET",null, Boolean.FALSE );
        registerAttrib( "UMFELD","DISTANZ_SPORTANLAGEN",null, Boolean.FALSE );
        registerAttrib( "UMFELD","LAGE",null, Boolean.FALSE );
        registerAttrib( "UMFELD","AUSBLICK",null, Boolean.FALSE );
        registerAttrib( "UMFELD","LAGE_HOEHENMETER",null, Boolean.FALSE );
        // The VERWALTUNG group has 30 attributes. Twenty-two pass null, and eight are bound to one
        // action: two to KAUF, five to WAZ and one to MIETE.
        registerAttrib( "VERWALTUNG","NUTZUNGSART",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","STAND_VOM",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","ZUGANG_AB",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","VERFUEGBAR_ABTEXT",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","VERFUEGBAR_BISTEXT",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","VERFUEGBAR_ABDATE",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","VERFUEGBAR_BISDATE",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","PREIS_ZEITRAUM_VON",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","PREIS_ZEITRAUM_BIS",null, Boolean.FALSE );
        // VERMIETET and VERMIETET_PROZENT are the only KAUF-bound entries in this group.
        registerAttrib( "VERWALTUNG","VERMIETET", new String[]{"KAUF"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","VERMIETET_PROZENT", new String[]{"KAUF"}, Boolean.FALSE );
        // These five consecutive entries, MIN_MIETDAUER through GESCHLECHT, are bound to WAZ
        // alone. Each gets its own one-element array.
        registerAttrib( "VERWALTUNG","MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","MAX_PERSONEN", new String[]{"WAZ"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","NICHTRAUCHER", new String[]{"WAZ"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","GESCHLECHT", new String[]{"WAZ"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","WEITERGABE_POSITIV",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","WEITERGABE_NEGATIV",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","WEITERGABE_GENERELL",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","HAUSTIERE",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","GEWERBLICHE_NUTZUNG",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","ALS_FERIEN",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","HOCHHAUS",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","DENKMALGESCHUETZT",null, Boolean.FALSE );
        // WBS_SOZIALWOHNUNG is the only MIETE-bound attribute outside the PREISE group.
        registerAttrib( "VERWALTUNG","WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","RAEUME_VERAENDERBAR",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","LAGE_IM_BAU",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","WOHNUNGSNR",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","REGIONALER_ZUSATZ",null, Boolean.FALSE );
        registerAttrib( "VERWALTUNG","BRANCHEN",null, Boolean.FALSE );
        // The ZUSTAND group closes the list with seven attributes. Here the group name and the
        // first attribute name are the same string, ZUSTAND, passed as two separate arguments.
        registerAttrib( "ZUSTAND","ZUSTAND",null, Boolean.FALSE );
        registerAttrib( "ZUSTAND","RENOVIERUNG_PROZENT",null, Boolean.FALSE );
        registerAttrib( "ZUSTAND","SANIERUNG_PROZENT",null, Boolean.FALSE );
        registerAttrib( "ZUSTAND","ALTER",null, Boolean.FALSE );
        registerAttrib( "ZUSTAND","BAUJAHR",null, Boolean.FALSE );
        registerAttrib( "ZUSTAND","SANIERUNG",null, Boolean.FALSE );
        // The last registration; like the rest of ZUSTAND, BAUPHASE passes null and Boolean.FALSE,
        // and once this call returns, construction is complete.
        registerAttrib( "ZUSTAND","BAUPHASE",null, Boolean.FALSE );
    }
}
