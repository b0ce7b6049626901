/*
 * Defines the MAIN_STELLPLATZ systemtype in its constructor. The superclass gets the name, a null
 * parent and eight child names, and only KAUF and MIETE are registered as actions. One
 * registerAttrib call per attribute follows, in the groups AUSSTATTUNG, FLAECHEN, FREITEXTE,
 * PREISE and VERWALTUNG. Every action array here names KAUF or MIETE alone, so each one matches
 * one of the two registered actions.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
* Contains the attribute definitions for the MAIN_STELLPLATZ systemtype.
*/
public class MainStellplatz extends OpenEstateType
{

    /** The OpenEstate name of this systemtype. */
    public static final String NAME = "MAIN_STELLPLATZ";
    /** The OpenEstate name of the parent systemtype, or null. */
    public static final String PARENT = null;
    /** The OpenEstate names of all child systemtypes. */
    private final static String[] CHILDREN =
    {
        "AUSSENSTELLPLATZ", "CARPORT", "DOPPELGARAGE", "DUPLEX",
        "FREIPLATZ", "GARAGE", "PARKHAUS", "TIEFGARAGE"
    };

    /** Create systemtype specifications. */
    public MainStellplatz()
    {
        // This call must come before any other statement. It can pass the constants only because
        // they are static.
        super(NAME, PARENT, CHILDREN);

        // register supported actiontypes
        registerAction("KAUF");
        // With just KAUF and MIETE registered, no array below may name PACHT or ERBPACHT without
        // an added registerAction call to match.
        registerAction("MIETE");

        // register attributes
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null,
            Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null,
            Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BELEUCHTET", null,
            Boolean.valueOf(false));

        // STELLPLATZFLAECHE, KAUFPREIS and KALTMIETE are the three entries in this type passing
        // true. The dimension entries BREITE, LAENGE and HOEHE pass false.
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null,
            Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "BREITE", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "LAENGE", null,
            Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "HOEHE", null,
            Boolean.valueOf(false));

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

        // The two true-flagged prices split by action: KAUFPREIS goes under KAUF and KALTMIETE
        // under MIETE.
        registerAttrib("PREISE", "KAUFPREIS", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]
        {
            "MIETE"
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
        registerAttrib("PREISE", "NEBENKOSTEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "SONDERANGEBOT", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null,
            Boolean.valueOf(false));
        // ABSTAND passes null here, whereas MainGrund and MainLandwirtschaft give it an action
        // array.
        registerAttrib("PREISE", "ABSTAND", null,
            Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG name only MIETE, the one registered action besides KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]
        {
            "MIETE"
        }, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null,
            Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null,
            Boolean.valueOf(false));

        // The VERWALTUNG group starts at STAND_VOM and has no NUTZUNGSART entry, unlike the other
        // two types.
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
        // VERMIETET is the only VERWALTUNG entry with an action array, and that array names KAUF.
        // In MainGrund the same attribute passes null.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]
        {
            "KAUF"
        }, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null,
            Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null,
            Boolean.valueOf(false));
        // WEITERGABE_GENERELL closes the registration with null and false, like the two WEITERGABE
        // entries before it.
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null,
            Boolean.valueOf(false));
    }

}
