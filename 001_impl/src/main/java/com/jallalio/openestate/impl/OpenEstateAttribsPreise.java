/*
 * Defines the attribute keys of the PREISE group as string constants, plus the option strings some
 * of those keys accept, and offers two static entry points over them. getValues returns the keys
 * in a fixed listing order, while init builds one SimpleNumericAttrib, SimpleStringAttrib,
 * SimpleBooleanAttrib or SimpleEnumAttrib per key and passes it to OpenEstateUtils.registerAttrib.
 * The two methods keep separate lists that hold the same 49 keys, so a new key must be added to
 * both or it will be registered but not listed, or listed but not registered. Option constants are
 * only used inside init, as the allowed values of enum attributes.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;

/**
 * Sachattribute der Gruppe PREISE.
 */
public class OpenEstateAttribsPreise {

    /**
     * Group name passed as the first constructor argument of every attribute built in init, tying
     * each registration to this group.
     */
    public static final String _GROUP = "PREISE";

    /**
     * Each key constant's value equals its own name, so the constant and the string stored or
     * looked up elsewhere are interchangeable.
     */
    public static final String ABRISSKOSTEN = "ABRISSKOSTEN";
    public static final String ABSTAND = "ABSTAND";
    public static final String COURTAGE_AUSSEN = "COURTAGE_AUSSEN";
    public static final String COURTAGE_AUSSEN_TAX = "COURTAGE_AUSSEN_TAX";
    public static final String COURTAGE_INNEN = "COURTAGE_INNEN";
    public static final String COURTAGE_INNEN_TAX = "COURTAGE_INNEN_TAX";
    public static final String EINSTIEGSPREIS = "EINSTIEGSPREIS";
    public static final String ERBPACHT_ZINS = "ERBPACHT_ZINS";
    public static final String ERSCHLIESSUNGSKOSTEN = "ERSCHLIESSUNGSKOSTEN";
    public static final String GESCHAEFTSGUTHABEN = "GESCHAEFTSGUTHABEN";
    public static final String HAUSGELD = "HAUSGELD";
    public static final String HEIZKOSTEN = "HEIZKOSTEN";
    public static final String INKL_STELLPLATZ = "INKL_STELLPLATZ";
    public static final String KALTMIETE = "KALTMIETE";
    public static final String KALTMIETE_NETTO = "KALTMIETE_NETTO";
    public static final String KALTMIETE_QM = "KALTMIETE_QM";
    public static final String KAUFPREIS = "KAUFPREIS";
    public static final String KAUFPREIS_QM = "KAUFPREIS_QM";
    public static final String KAUTION = "KAUTION";
    public static final String KAUTION_BETRAG = "KAUTION_BETRAG";
    public static final String KONVENTIONIERT = "KONVENTIONIERT";
    /**
     * Options of KONVENTIONIERT; the strings "JA" and "NEIN" are also the values of the matching
     * STELLPLATZ_PFLICHT, VERHANDELBAR and VINKULIERT options, so an option string alone does not
     * tell which attribute it came from.
     */
    public static final String KONVENTIONIERT_BEIDES = "BEIDES";
    public static final String KONVENTIONIERT_JA = "JA";
    public static final String KONVENTIONIERT_NEIN = "NEIN";
    public static final String MIETE_PRO = "MIETE_PRO";
    /**
     * Options of MIETE_PRO, handed to its SimpleEnumAttrib in init in the order JAHR, MONAT, TAG,
     * WOCHE.
     */
    public static final String MIETE_PRO_JAHR = "JAHR";
    public static final String MIETE_PRO_MONAT = "MONAT";
    public static final String MIETE_PRO_TAG = "TAG";
    public static final String MIETE_PRO_WOCHE = "WOCHE";
    public static final String MIETEINNAHMEN_IST = "MIETEINNAHMEN_IST";
    public static final String MIETEINNAHMEN_PRO_MONAT = "MIETEINNAHMEN_PRO_MONAT";
    public static final String MIETEINNAHMEN_SOLL = "MIETEINNAHMEN_SOLL";
    public static final String MIETZUSCHLAEGE = "MIETZUSCHLAEGE";
    public static final String MWST = "MWST";
    public static final String MWST_BETRAG = "MWST_BETRAG";
    public static final String NEBENKOSTEN = "NEBENKOSTEN";
    public static final String NEBENKOSTEN_INKL_HEIZKOSTEN = "NEBENKOSTEN_INKL_HEIZKOSTEN";
    public static final String NETTORENDITE = "NETTORENDITE";
    public static final String PACHT = "PACHT";
    public static final String PACHT_QM = "PACHT_QM";
    public static final String PAUSCHALMIETE = "PAUSCHALMIETE";
    public static final String PREISANTEIL_GRUND = "PREISANTEIL_GRUND";
    public static final String REPARATURFOND_GESAMT = "REPARATURFOND_GESAMT";
    public static final String REPARATURFOND_PRO_MONAT = "REPARATURFOND_PRO_MONAT";
    public static final String SONDERANGEBOT = "SONDERANGEBOT";
    public static final String STELLPLATZ_MIETE = "STELLPLATZ_MIETE";
    public static final String STELLPLATZ_PFLICHT = "STELLPLATZ_PFLICHT";
    /**
     * Options of STELLPLATZ_PFLICHT; ENTWEDER_ODER is the only option string not shared with
     * another enum in this group.
     */
    public static final String STELLPLATZ_PFLICHT_ENTWEDER_ODER = "ENTWEDER_ODER";
    public static final String STELLPLATZ_PFLICHT_JA = "JA";
    public static final String STELLPLATZ_PFLICHT_NEIN = "NEIN";
    public static final String STELLPLATZ_PREIS = "STELLPLATZ_PREIS";
    public static final String UNKONVENTIONIERTER_PREIS = "UNKONVENTIONIERTER_PREIS";
    public static final String VERHANDELBAR = "VERHANDELBAR";
    /**
     * Options of VERHANDELBAR; "GERING" is used by this attribute only.
     */
    public static final String VERHANDELBAR_GERING = "GERING";
    public static final String VERHANDELBAR_JA = "JA";
    public static final String VERHANDELBAR_NEIN = "NEIN";
    public static final String VINKULIERT = "VINKULIERT";
    /**
     * Options of VINKULIERT, holding the same three strings as the KONVENTIONIERT options.
     */
    public static final String VINKULIERT_BEIDES = "BEIDES";
    public static final String VINKULIERT_JA = "JA";
    public static final String VINKULIERT_NEIN = "NEIN";
    public static final String WARMMIETE = "WARMMIETE";
    public static final String WARMMIETE_QM = "WARMMIETE_QM";
    public static final String X_FACHE = "X_FACHE";
    public static final String ZZG_MEHRWERTSTEUER = "ZZG_MEHRWERTSTEUER";
    public static final String ZZG_REGISTERGEBUEHR = "ZZG_REGISTERGEBUEHR";

    /**
     * Builds a new array on every call, so a caller may reorder or overwrite it without changing
     * what the next caller gets. The order here groups related keys (purchase price, rents, lease,
     * tax, running costs, parking, commission) and differs from the alphabetical order used in
     * init. Only the 49 keys appear, never the option strings.
     */
    public static final String[] getValues() {
        return new String[]{
                KAUFPREIS,
                KAUFPREIS_QM,
                X_FACHE,
                KALTMIETE,
                KALTMIETE_NETTO,
                KALTMIETE_QM,
                WARMMIETE,
                WARMMIETE_QM,
                PAUSCHALMIETE,
                MIETE_PRO,
                MIETZUSCHLAEGE,
                PACHT,
                PACHT_QM,
                ERBPACHT_ZINS,
                ZZG_MEHRWERTSTEUER,
                MWST,
                MWST_BETRAG,
                ZZG_REGISTERGEBUEHR,
                INKL_STELLPLATZ,
                UNKONVENTIONIERTER_PREIS,
                KONVENTIONIERT,
                VINKULIERT,
                NEBENKOSTEN,
                HEIZKOSTEN,
                NEBENKOSTEN_INKL_HEIZKOSTEN,
                SONDERANGEBOT,
                VERHANDELBAR,
                HAUSGELD,
                ABSTAND,
                REPARATURFOND_PRO_MONAT,
                REPARATURFOND_GESAMT,
                NETTORENDITE,
                MIETEINNAHMEN_IST,
                MIETEINNAHMEN_SOLL,
                MIETEINNAHMEN_PRO_MONAT,
                GESCHAEFTSGUTHABEN,
                STELLPLATZ_MIETE,
                STELLPLATZ_PREIS,
                STELLPLATZ_PFLICHT,
                PREISANTEIL_GRUND,
                ERSCHLIESSUNGSKOSTEN,
                ABRISSKOSTEN,
                EINSTIEGSPREIS,
                KAUTION,
                KAUTION_BETRAG,
                COURTAGE_INNEN,
                COURTAGE_INNEN_TAX,
                COURTAGE_AUSSEN,
                COURTAGE_AUSSEN_TAX
        };
    }

    /**
     * Registers all 49 keys in alphabetical order; each key in getValues is registered exactly
     * once here. Calling it again builds and registers a fresh set of attribute objects, and what
     * that does to earlier registrations is up to OpenEstateUtils.registerAttrib.
     */
    public static final void init() {
        // Most monetary keys share the same numeric arguments: 2, null, 0L, "CURRENCY", true and a
        // null final array; the exceptions further down differ either in the 0L and "CURRENCY"
        // pair or in the final array.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ABRISSKOSTEN, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils
            .registerAttrib(new SimpleNumericAttrib(_GROUP, ABSTAND, 2, null, 0L, "CURRENCY", true, null));
        // Both commission keys are plain strings with 255 as their numeric argument, each paired
        // with a boolean key of the same name plus _TAX.
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, COURTAGE_AUSSEN, 255, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, COURTAGE_AUSSEN_TAX, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, COURTAGE_INNEN, 255, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, COURTAGE_INNEN_TAX, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, EINSTIEGSPREIS, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ERBPACHT_ZINS, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ERSCHLIESSUNGSKOSTEN, 2, null, 0L,
            "CURRENCY", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GESCHAEFTSGUTHABEN, 2, null, 0L,
            "CURRENCY", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, HAUSGELD, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, HEIZKOSTEN, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, INKL_STELLPLATZ, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KALTMIETE, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KALTMIETE_NETTO, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KALTMIETE_QM, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils
            .registerAttrib(new SimpleNumericAttrib(_GROUP, KAUFPREIS, 2, null, 0L, "CURRENCY", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KAUFPREIS_QM, 2, null, 0L, "CURRENCY",
            true, null));
        // KAUTION is a string attribute with 100 as its numeric argument, while the related
        // KAUTION_BETRAG below is numeric with the currency arguments.
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, KAUTION, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KAUTION_BETRAG, 2, null, 0L, "CURRENCY",
            true, null));
        // Enum registrations pass the option constants as the allowed values; KONVENTIONIERT also
        // passes {"it"} as its last argument where MIETE_PRO, STELLPLATZ_PFLICHT and VERHANDELBAR
        // pass null.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, KONVENTIONIERT, new String[]{
                KONVENTIONIERT_BEIDES,
                KONVENTIONIERT_JA, KONVENTIONIERT_NEIN
        }, new String[]{"it"}));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MIETEINNAHMEN_IST, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MIETEINNAHMEN_PRO_MONAT, 2, null, 0L,
            "CURRENCY", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MIETEINNAHMEN_SOLL, 2, null, 0L, "CURRENCY",
            true, null));
        // The options listed here must match the MIETE_PRO_* constants; a value added as a
        // constant but left out of this array is not handed to the attribute.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, MIETE_PRO, new String[]{
                MIETE_PRO_JAHR,
                MIETE_PRO_MONAT, MIETE_PRO_TAG, MIETE_PRO_WOCHE
        }, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MIETZUSCHLAEGE, 2, null, 0L, "CURRENCY",
            true, null));
        // MWST passes null, null where the monetary keys pass 0L, "CURRENCY"; NETTORENDITE and
        // X_FACHE use the same null pair.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MWST, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MWST_BETRAG, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, NEBENKOSTEN, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, NEBENKOSTEN_INKL_HEIZKOSTEN, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, NETTORENDITE, 2, null, null, null, true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, PACHT, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, PACHT_QM, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, PAUSCHALMIETE, 2, null, 0L, "CURRENCY",
            true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, PREISANTEIL_GRUND, 2, null, 0L, "CURRENCY",
            true, null));
        // Both repair fund keys pass {"at"} as the last argument instead of null, unlike every
        // other numeric key except UNKONVENTIONIERTER_PREIS.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, REPARATURFOND_GESAMT, 2, null, 0L,
            "CURRENCY", true, new String[]{"at"}));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, REPARATURFOND_PRO_MONAT, 2, null, 0L,
            "CURRENCY", true, new String[]{"at"}));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, SONDERANGEBOT, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, STELLPLATZ_MIETE, 2, null, 0L, "CURRENCY",
            true, null));
        // STELLPLATZ_PFLICHT lists ENTWEDER_ODER, JA, NEIN and passes null as its last argument.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, STELLPLATZ_PFLICHT, new String[]{
                STELLPLATZ_PFLICHT_ENTWEDER_ODER,
                STELLPLATZ_PFLICHT_JA, STELLPLATZ_PFLICHT_NEIN
        }, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, STELLPLATZ_PREIS, 2, null, 0L, "CURRENCY",
            true, null));
        // UNKONVENTIONIERTER_PREIS passes {"it"} as its last argument, the same array given to
        // KONVENTIONIERT, VINKULIERT and ZZG_REGISTERGEBUEHR.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, UNKONVENTIONIERTER_PREIS, 2, null, 0L,
            "CURRENCY", true, new String[]{"it"}));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, VERHANDELBAR, new String[]{
                VERHANDELBAR_GERING,
                VERHANDELBAR_JA, VERHANDELBAR_NEIN
        }, null));
        // VINKULIERT repeats the option strings of KONVENTIONIERT and the same trailing {"it"}
        // array.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, VINKULIERT, new String[]{
                VINKULIERT_BEIDES,
                VINKULIERT_JA, VINKULIERT_NEIN
        }, new String[]{"it"}));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, WARMMIETE, 2, null, 0L, "CURRENCY", true,
            null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, WARMMIETE_QM, 2, null, 0L, "CURRENCY",
            true, null));
        // X_FACHE is numeric with 2 and true like the rest, but with null in place of 0L and
        // "CURRENCY", as for MWST and NETTORENDITE.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, X_FACHE, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, ZZG_MEHRWERTSTEUER, null));
        // ZZG_REGISTERGEBUEHR is the only boolean attribute given a non-null array, {"it"}; every
        // other SimpleBooleanAttrib here passes null.
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, ZZG_REGISTERGEBUEHR,
            new String[]{"it"}));
    }

}
