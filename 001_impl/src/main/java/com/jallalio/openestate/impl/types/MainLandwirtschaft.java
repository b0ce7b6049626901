/*
 * Defines the MAIN_LANDWIRTSCHAFT systemtype entirely in its constructor. The superclass receives
 * the name, a null parent and nine child names, then three action names are registered, followed
 * by one registerAttrib call per attribute. Unlike MainGrund and MainStellplatz, it registers an
 * ENERGIEPASS group of fourteen entries, all with null and false, and it has a single FLAECHEN
 * entry. Action arrays here use only KAUF, MIETE and PACHT, matching the three registerAction
 * calls, so any new array entry has to be one of these or be registered as well.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
* Contains the attribute definitions for the MAIN_LANDWIRTSCHAFT systemtype.
*/
public class MainLandwirtschaft extends OpenEstateType
{

    /** The OpenEstate name of this systemtype. */
    public static final String NAME = "MAIN_LANDWIRTSCHAFT";
    /** The OpenEstate name of the parent systemtype, or null. */
    public static final String PARENT = null;
    /** The OpenEstate names of all child systemtypes. */
    private final static String[] CHILDREN =
    {
        "ACKERBAU", "AUSSIEDLERHOF", "BAUERNHOF", "GARTENBAU",
        "JAGD_FORSTWIRTSCHAFT", "SCHEUNEN", "TEICH_FISCHWIRTSCHAFT",
        "VIEHWIRTSCHAFT", "WEINBAU"
    };

    /** Create systemtype specifications. */
    public MainLandwirtschaft()
    {
        // This must stay the first statement of the constructor. The static constants are readable
        // here, but instance fields would not be.
        super(NAME, PARENT, CHILDREN);

        // register supported actiontypes
        registerAction("KAUF");
        registerAction("MIETE");
        // No ERBPACHT action is registered here, so unlike in MainGrund the lease attributes below
        // list PACHT alone.
        registerAction("PACHT");

        // register attributes
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ART", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.valueOf(false));

        // GESAMTFLAECHE is the only FLAECHEN attribute here. Besides KAUFPREIS, KALTMIETE and
        // PACHT, it is the only entry registered with true.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null,
            Boolean.valueOf(true));

        registerAttrib("FREITEXTE", "KURZ_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null,
            Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "KEYWORDS", null,
            Boolean.valueOf(false));

        // Each true-flagged price is bound to exactly one action: KAUFPREIS to KAUF, KALTMIETE to
        // MIETE and PACHT to PACHT. As a result, each registered action has one price entry
        // passing true.
        registerAttrib("PREISE", "KAUFPREIS", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "KALTMIETE", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        // WARMMIETE and WARMMIETE_QM appear in this type only, not in MainGrund or MainStellplatz,
        // and both are listed under MIETE.
        registerAttrib("PREISE", "WARMMIETE", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "PACHT", new String[]
        {
            "PACHT"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "PACHT_QM", new String[]
        {
            "PACHT"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST_BETRAG", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(false));
        // NEBENKOSTEN and NEBENKOSTEN_INKL_HEIZKOSTEN pass null rather than the MIETE array used
        // by the rent entries above.
        registerAttrib("PREISE", "NEBENKOSTEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "SONDERANGEBOT", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null,
            Boolean.valueOf(false));
        // ABSTAND lists all three registered actions, while ABRISSKOSTEN below is limited to KAUF;
        // in MainGrund, ABRISSKOSTEN passes null instead.
        registerAttrib("PREISE", "ABSTAND", new String[]
        {
            "PACHT", "MIETE", "KAUF"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "ABRISSKOSTEN", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG cover PACHT and MIETE, which is every registered action
        // except KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]
        {
            "PACHT", "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]
        {
            "PACHT", "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null,
            Boolean.valueOf(false));

        // The UMFELD group here has seven entries, all null and false. It omits LAGE_GEBIET, LAGE,
        // AUSBLICK and LAGE_HOEHENMETER, which MainGrund registers.
        registerAttrib("UMFELD", "UMFELD_VON", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BUS", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BHF", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_FLUG", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null,
            Boolean.valueOf(false));

        // All eleven VERWALTUNG entries pass null and false. The list ends with
        // WEITERGABE_GENERELL and ABRISS, without the WEITERGABE_POSITIV and WEITERGABE_NEGATIV
        // entries that MainGrund has.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "STAND_VOM", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ABRISS", null,
            Boolean.valueOf(false));
    }

}
