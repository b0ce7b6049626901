/*
 * Defines the MAIN_GRUND systemtype as a subclass of OpenEstateType whose whole setup happens in
 * its constructor. The constructor hands the name, a null parent and eight child names to the
 * superclass. It then makes one registerAction call per action name and one registerAttrib call
 * per attribute. Each attribute call passes a group name, an attribute name, either null or a
 * freshly built array of action names, and a Boolean flag. The class keeps no instance state of
 * its own beyond what these inherited calls record, so the only order the code needs is that the
 * super call comes first.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
* Contains the attribute definitions for the MAIN_GRUND systemtype.
*/
public class MainGrund extends OpenEstateType
{

    /** The OpenEstate name of this systemtype. */
    public static final String NAME = "MAIN_GRUND";
    /** The OpenEstate name of the parent systemtype, or null. */
    public static final String PARENT = null;
    /** The OpenEstate names of all child systemtypes. */
    private final static String[] CHILDREN =
    {
        "FREIZEITGRUND", "GARTENGRUND", "GEMISCHTGRUND",
        "GEWERBEGRUND", "INDUSTRIEGRUND", "LAND_FORSTGRUND",
        "SONDERNUTZUNG", "WOHNGRUND"
    };

    /** Create systemtype specifications. */
    public MainGrund()
    {
        // Java requires this call before any other statement in the constructor. NAME, PARENT and
        // CHILDREN can be read here only because they are static; instance fields could not be
        // used at this point.
        super(NAME, PARENT, CHILDREN);

        // register supported actiontypes
        registerAction("ERBPACHT");
        // The four action names registered here (ERBPACHT, KAUF, MIETE, PACHT) are the only ones
        // that appear in the action arrays further down. A name added to such an array has no
        // matching registerAction call unless it is added here too.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");

        // register attributes
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null,
            Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BRUNNEN", null,
            Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null,
            Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null,
            Boolean.valueOf(false));

        // GRUNDSTUECKSFLAECHE is one of six attributes in this type registered with Boolean true.
        // The other five are KAUFPREIS, KALTMIETE, PACHT, ERBPACHT_ZINS and ERBPACHT_DAUER; all
        // five are tied to an action array, while this one passes null.
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null,
            Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "TEILBAR_AB", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "BMZ", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GRZ", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GFZ", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "BGF", null,
            Boolean.valueOf(false));

        // The eight FREITEXTE entries all pass null for the action array and false for the flag.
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

        // From here the PREISE group mixes entries with action arrays and entries with null. Each
        // array lists one or more of the registered action names; KAUFPREIS, for example, names
        // only KAUF.
        registerAttrib("PREISE", "KAUFPREIS", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "X_FACHE", new String[]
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
        // PACHT and PACHT_QM name two actions, PACHT and ERBPACHT, so one price attribute is
        // listed for both lease forms. The attribute name PACHT is the same text as the action
        // name PACHT, but the two are passed in different argument positions.
        registerAttrib("PREISE", "PACHT", new String[]
        {
            "PACHT", "ERBPACHT"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "PACHT_QM", new String[]
        {
            "PACHT", "ERBPACHT"
        }, Boolean.valueOf(false));
        // ERBPACHT_ZINS is the only PREISE entry whose array holds ERBPACHT alone. Together with
        // KAUFPREIS, KALTMIETE and PACHT, it is one of four PREISE entries passing true.
        registerAttrib("PREISE", "ERBPACHT_ZINS", new String[]
        {
            "ERBPACHT"
        }, Boolean.valueOf(true));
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
        registerAttrib("PREISE", "SONDERANGEBOT", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "ABSTAND", new String[]
        {
            "ERBPACHT", "PACHT"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "ERSCHLIESSUNGSKOSTEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "ABRISSKOSTEN", null,
            Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG list MIETE, PACHT and ERBPACHT, which is every registered
        // action except KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]
        {
            "MIETE", "PACHT", "ERBPACHT"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]
        {
            "MIETE", "PACHT", "ERBPACHT"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null,
            Boolean.valueOf(false));

        // All eleven UMFELD entries pass null and false.
        registerAttrib("UMFELD", "LAGE_GEBIET", null,
            Boolean.valueOf(false));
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
        registerAttrib("UMFELD", "LAGE", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "AUSBLICK", null,
            Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null,
            Boolean.valueOf(false));

        // Of the VERWALTUNG entries, only ERBPACHT_DAUER has an action array or a true flag; every
        // other one passes null and false.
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
        registerAttrib("VERWALTUNG", "VERMIETET", null,
            Boolean.valueOf(false));
        // ERBPACHT_DAUER names only ERBPACHT, matching ERBPACHT_ZINS in the PREISE group.
        registerAttrib("VERWALTUNG", "ERBPACHT_DAUER", new String[]
        {
            "ERBPACHT"
        }, Boolean.valueOf(true));
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ABRISS", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BAUGENEHMIGUNG", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BEBAUBAR_MIT", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BEBAUBAR_NACH", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BEBAUBAR_KURZ", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "GEMARKUNG", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "FLUR", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "FLURSTUECK", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BRANCHEN", null,
            Boolean.valueOf(false));

        // The two ZUSTAND entries close the registration; like most attributes here, they pass
        // null and false.
        registerAttrib("ZUSTAND", "ERSCHLIESSUNG", null,
            Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "ALTLASTEN", null,
            Boolean.valueOf(false));
    }

}
