/*
 * Defines the attribute names of the VERWALTUNG group and their allowed enum values as string
 * constants, and turns them into definition objects. init builds one definition per attribute as a
 * boolean, simple or complex enum, numeric, string or time type, and passes each to
 * OpenEstateUtils.registerAttrib under the same group key. getValues lists the same attribute
 * names as a plain array. Both methods read only the constants, so no instance state exists. The
 * two lists must stay in step: each name getValues returns has exactly one registration in init.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

/**
 * Definitions for "Verwaltung" attributes.
 */
public class OpenEstateAttribsVerwaltung {

    /**
     * Passed as the first argument of every definition in init, so all 43 attributes here are
     * registered under this one group key; changing it moves each of them at once.
     */
    public static final String _GROUP = "VERWALTUNG";

    /**
     * Registers every attribute definition.
     */
    public static final void init() {
        // Registrations run in alphabetical order of the attribute constant, not in the order
        // getValues uses. Each call builds a new definition object, so running init twice hands
        // registerAttrib fresh objects for names it has already seen.
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, ABRISS, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, ALS_FERIEN, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, BAUGENEHMIGUNG, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, BEBAUBAR_KURZ, null));
        // The values array has to name every allowed BEBAUBAR_MIT value and is kept alphabetical.
        // A new BEBAUBAR_MIT_ constant declared further down has no effect here until it is also
        // added to this array.
        OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, BEBAUBAR_MIT, new String[]{BEBAUBAR_MIT_ACKER,BEBAUBAR_MIT_BAUERWARTUNG,BEBAUBAR_MIT_BOOTSSTAENDE,BEBAUBAR_MIT_BUERO,BEBAUBAR_MIT_CAMPING,BEBAUBAR_MIT_DOPPELHAUS,
            BEBAUBAR_MIT_EFH,BEBAUBAR_MIT_EINZELHANDEL_GROSS,BEBAUBAR_MIT_EINZELHANDEL_KLEIN,BEBAUBAR_MIT_GARAGE,BEBAUBAR_MIT_GARTEN,BEBAUBAR_MIT_GASTRONOMIE,
            BEBAUBAR_MIT_GEWERBE,BEBAUBAR_MIT_HOTEL,BEBAUBAR_MIT_INDUSTRIE,BEBAUBAR_MIT_KEINE_BEBAUUNG,BEBAUBAR_MIT_KLEINGEWERBE,BEBAUBAR_MIT_LAGER,BEBAUBAR_MIT_MFH,
            BEBAUBAR_MIT_OBSTPFLANZUNG,BEBAUBAR_MIT_PARKHAUS,BEBAUBAR_MIT_PRODUKTION,BEBAUBAR_MIT_REIHENHAUS,BEBAUBAR_MIT_STELLPLAETZE,BEBAUBAR_MIT_VILLA,BEBAUBAR_MIT_WALD}, null));
        // One of two registrations whose last argument is the array {"de"} rather than null; the
        // other is WBS_SOZIALWOHNUNG. Every definition type here takes this trailing argument.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, BEBAUBAR_NACH, new String[]{BEBAUBAR_NACH_AUSSENGEBIET,BEBAUBAR_NACH_BAUERWARTUNGSLAND,BEBAUBAR_NACH_BEBAUUNGSPLAN,BEBAUBAR_NACH_KEIN_BAULAND,BEBAUBAR_NACH_NACHBARBEBAUUNG}, new String[]{"de"}));
        // BRANCHEN is the only string attribute given 255 as its numeric argument; every other
        // SimpleStringAttrib here gets 100.
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, BRANCHEN, 255, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, DENKMALGESCHUETZT, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, EINLIEGERWOHNUNG, null));
        // ERBPACHT_DAUER and VERMIETET_PROZENT pass 2 as the first numeric argument while
        // MAX_PERSONEN passes 0; the remaining arguments of the three numeric registrations are
        // identical.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ERBPACHT_DAUER, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, FLUR, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, FLURSTUECK, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, GEMARKUNG, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, GEMEINDECODE, 100, null));
        // The values array lists EGAL, FRAU, MANN in alphabetical order, which differs from the
        // declaration order of the GESCHLECHT_ constants further down.
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, GESCHLECHT, new String[]{GESCHLECHT_EGAL, GESCHLECHT_FRAU, GESCHLECHT_MANN}, null));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, GEWERBLICHE_NUTZUNG, new String[]{GEWERBLICHE_NUTZUNG_JA, GEWERBLICHE_NUTZUNG_NEIN, GEWERBLICHE_NUTZUNG_TEIL}, null));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, HAUSTIERE, new String[]{HAUSTIERE_JA, HAUSTIERE_NEIN, HAUSTIERE_VEREINBARUNG}, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, HOCHHAUS, null));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, LAGE_IM_BAU, new String[]{LAGE_IM_BAU_HINTERHAUS, LAGE_IM_BAU_SEITENFLUEGEL_LINKS, LAGE_IM_BAU_SEITENFLUEGEL_RECHTS, LAGE_IM_BAU_VORDERHAUS}, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, MAX_MIETDAUER, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, MAX_PERSONEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, MIN_MIETDAUER, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, NICHTRAUCHER, new String[]{NICHTRAUCHER_EGAL, NICHTRAUCHER_JA, NICHTRAUCHER_NEIN}, null));
        OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, NUTZUNGSART, new String[]{NUTZUNGSART_ANLAGE, NUTZUNGSART_FREIZEIT, NUTZUNGSART_GARTEN, NUTZUNGSART_GEWERBE, NUTZUNGSART_SONSTIGES, NUTZUNGSART_WOHNEN}, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, PREIS_ZEITEINHEIT, 100, null));
        // Every SimpleTimeAttrib registration passes 0 as its numeric argument, so
        // PREIS_ZEITRAUM_VON and BIS, STAND_VOM, VERFUEGBAR_ABDATE and BISDATE and
        // VERSTEIGERUNGSTERMIN are all set up alike.
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, PREIS_ZEITRAUM_BIS, 0, null));
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, PREIS_ZEITRAUM_VON, 0, null));
        OpenEstateUtils.registerAttrib(new SimpleEnumAttrib(_GROUP, RAEUME_VERAENDERBAR, new String[]{RAEUME_VERAENDERBAR_JA, RAEUME_VERAENDERBAR_NEIN, RAEUME_VERAENDERBAR_TEIL}, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, REGIONALER_ZUSATZ, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, STAND_VOM, 0, null));
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, VERFUEGBAR_ABDATE, 0, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, VERFUEGBAR_ABTEXT, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, VERFUEGBAR_BISDATE, 0, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, VERFUEGBAR_BISTEXT, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, VERMIETET, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERMIETET_PROZENT, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleTimeAttrib(_GROUP, VERSTEIGERUNGSTERMIN, 0, null));
        // WBS_SOZIALWOHNUNG is the only boolean definition given {"de"} instead of null as its
        // last argument.
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, WBS_SOZIALWOHNUNG, new String[]{"de"}));
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, WEITERGABE_GENERELL, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, WEITERGABE_NEGATIV, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, WEITERGABE_POSITIV, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, WOHNUNGSNR, 100, null));
        OpenEstateUtils.registerAttrib(new SimpleStringAttrib(_GROUP, ZUGANG_AB, 100, null));
    }

    /**
     * Returns all valid attribute names.
     *
     * @return Attribute names.
     */
    public static final String[] getValues() {
        // Builds a new array on each call, so a caller may reorder or overwrite it without
        // affecting later callers or the constants. It holds the same 43 names as init in a
        // different order. Adding an attribute means adding its constant, its registration in init
        // and its entry here.
        return new String[]{NUTZUNGSART, STAND_VOM, ZUGANG_AB, VERFUEGBAR_ABTEXT, VERFUEGBAR_BISTEXT, VERFUEGBAR_ABDATE, VERFUEGBAR_BISDATE, PREIS_ZEITRAUM_VON, PREIS_ZEITRAUM_BIS, PREIS_ZEITEINHEIT, VERMIETET, VERMIETET_PROZENT,
                    MIN_MIETDAUER, MAX_MIETDAUER, MAX_PERSONEN, NICHTRAUCHER, GESCHLECHT, ERBPACHT_DAUER, WEITERGABE_POSITIV, WEITERGABE_NEGATIV,
                    WEITERGABE_GENERELL, HAUSTIERE, GEWERBLICHE_NUTZUNG, ALS_FERIEN, EINLIEGERWOHNUNG, HOCHHAUS, DENKMALGESCHUETZT, WBS_SOZIALWOHNUNG,
                    RAEUME_VERAENDERBAR, LAGE_IM_BAU, ABRISS, BAUGENEHMIGUNG, BEBAUBAR_MIT, BEBAUBAR_NACH, BEBAUBAR_KURZ, GEMARKUNG, FLUR, FLURSTUECK,
                    VERSTEIGERUNGSTERMIN, WOHNUNGSNR, GEMEINDECODE, REGIONALER_ZUSATZ, BRANCHEN};
    }

    /**
     * These are compile-time String constants, so the Java compiler copies their values into any
     * class that reads them; after a value changes, classes using it must be recompiled. init can
     * use them above their declaration because the uses sit inside a method body.
     */
    public static final String NUTZUNGSART = "NUTZUNGSART";
    /**
     * Values of NUTZUNGSART; init passes all six to its ComplexEnumAttrib in alphabetical order
     * rather than in this declaration order.
     */
    public static final String NUTZUNGSART_WOHNEN = "WOHNEN";
    public static final String NUTZUNGSART_ANLAGE = "ANLAGE";
    public static final String NUTZUNGSART_FREIZEIT = "FREIZEIT";
    public static final String NUTZUNGSART_GARTEN = "GARTEN";
    public static final String NUTZUNGSART_GEWERBE = "GEWERBE";
    public static final String NUTZUNGSART_SONSTIGES = "SONSTIGES";
    public static final String STAND_VOM = "STAND_VOM";
    public static final String ZUGANG_AB = "ZUGANG_AB";
    public static final String VERFUEGBAR_ABTEXT = "VERFUEGBAR_ABTEXT";
    public static final String VERFUEGBAR_BISTEXT = "VERFUEGBAR_BISTEXT";
    /**
     * The DATE variants are registered as time attributes and the TEXT variants as string
     * attributes. All four are separate names despite the shared VERFUEGBAR_ prefix, and nothing
     * here links a date to its text.
     */
    public static final String VERFUEGBAR_ABDATE = "VERFUEGBAR_ABDATE";
    public static final String VERFUEGBAR_BISDATE = "VERFUEGBAR_BISDATE";
    public static final String PREIS_ZEITRAUM_VON = "PREIS_ZEITRAUM_VON";
    public static final String PREIS_ZEITRAUM_BIS = "PREIS_ZEITRAUM_BIS";
    public static final String PREIS_ZEITEINHEIT = "PREIS_ZEITEINHEIT";
    public static final String VERMIETET = "VERMIETET";
    public static final String VERMIETET_PROZENT = "VERMIETET_PROZENT";
    public static final String MIN_MIETDAUER = "MIN_MIETDAUER";
    public static final String MAX_MIETDAUER = "MAX_MIETDAUER";
    public static final String MAX_PERSONEN = "MAX_PERSONEN";
    public static final String NICHTRAUCHER = "NICHTRAUCHER";
    /**
     * Several enum values repeat across attributes. JA and NEIN occur for NICHTRAUCHER, HAUSTIERE,
     * GEWERBLICHE_NUTZUNG and RAEUME_VERAENDERBAR, and EGAL for NICHTRAUCHER and GESCHLECHT. A
     * stored value such as JA therefore says nothing alone and must be read with its attribute
     * name.
     */
    public static final String NICHTRAUCHER_EGAL = "EGAL";
    public static final String NICHTRAUCHER_JA = "JA";
    public static final String NICHTRAUCHER_NEIN = "NEIN";
    public static final String GESCHLECHT = "GESCHLECHT";
    public static final String GESCHLECHT_MANN = "MANN";
    public static final String GESCHLECHT_FRAU = "FRAU";
    public static final String GESCHLECHT_EGAL = "EGAL";
    public static final String ERBPACHT_DAUER = "ERBPACHT_DAUER";
    public static final String WEITERGABE_NEGATIV = "WEITERGABE_NEGATIV";
    public static final String WEITERGABE_POSITIV = "WEITERGABE_POSITIV";
    public static final String WEITERGABE_GENERELL = "WEITERGABE_GENERELL";
    public static final String HAUSTIERE = "HAUSTIERE";
    public static final String HAUSTIERE_JA = "JA";
    public static final String HAUSTIERE_NEIN = "NEIN";
    public static final String HAUSTIERE_VEREINBARUNG = "VEREINBARUNG";
    public static final String GEWERBLICHE_NUTZUNG = "GEWERBLICHE_NUTZUNG";
    /**
     * GEWERBLICHE_NUTZUNG and RAEUME_VERAENDERBAR both allow JA, NEIN and TEIL, but each keeps its
     * own constants, so editing one set leaves the other unchanged.
     */
    public static final String GEWERBLICHE_NUTZUNG_JA = "JA";
    public static final String GEWERBLICHE_NUTZUNG_NEIN = "NEIN";
    public static final String GEWERBLICHE_NUTZUNG_TEIL = "TEIL";
    public static final String ALS_FERIEN = "ALS_FERIEN";
    public static final String EINLIEGERWOHNUNG = "EINLIEGERWOHNUNG";
    public static final String HOCHHAUS = "HOCHHAUS";
    public static final String DENKMALGESCHUETZT = "DENKMALGESCHUETZT";
    public static final String WBS_SOZIALWOHNUNG = "WBS_SOZIALWOHNUNG";
    public static final String RAEUME_VERAENDERBAR = "RAEUME_VERAENDERBAR";
    public static final String RAEUME_VERAENDERBAR_JA = "JA";
    public static final String RAEUME_VERAENDERBAR_TEIL = "TEIL";
    public static final String RAEUME_VERAENDERBAR_NEIN = "NEIN";
    public static final String LAGE_IM_BAU = "LAGE_IM_BAU";
    /**
     * Values of LAGE_IM_BAU. The side wing is split into LINKS and RECHTS, giving four allowed
     * values, all passed to the SimpleEnumAttrib in init.
     */
    public static final String LAGE_IM_BAU_VORDERHAUS = "VORDERHAUS";
    public static final String LAGE_IM_BAU_HINTERHAUS = "HINTERHAUS";
    public static final String LAGE_IM_BAU_SEITENFLUEGEL_LINKS = "SEITENFLUEGEL_LINKS";
    public static final String LAGE_IM_BAU_SEITENFLUEGEL_RECHTS = "SEITENFLUEGEL_RECHTS";
    public static final String ABRISS = "ABRISS";
    public static final String BAUGENEHMIGUNG = "BAUGENEHMIGUNG";
    /**
     * The BEBAUBAR_MIT values are declared after the BEBAUBAR_NACH block rather than next to this
     * name, so search for the BEBAUBAR_MIT_ prefix when adding one.
     */
    public static final String BEBAUBAR_MIT = "BEBAUBAR_MIT";
    public static final String BEBAUBAR_NACH = "BEBAUBAR_NACH";
    public static final String BEBAUBAR_NACH_AUSSENGEBIET = "AUSSENGEBIET";
    public static final String BEBAUBAR_NACH_BAUERWARTUNGSLAND = "BAUERWARTUNGSLAND";
    public static final String BEBAUBAR_NACH_BEBAUUNGSPLAN = "BEBAUUNGSPLAN";
    public static final String BEBAUBAR_NACH_KEIN_BAULAND = "KEIN_BAULAND";
    public static final String BEBAUBAR_NACH_NACHBARBEBAUUNG = "NACHBARBEBAUUNG";
    public static final String BEBAUBAR_MIT_ACKER = "ACKER";
    public static final String BEBAUBAR_MIT_BAUERWARTUNG = "BAUERWARTUNG";
    public static final String BEBAUBAR_MIT_BOOTSSTAENDE = "BOOTSSTAENDE";
    public static final String BEBAUBAR_MIT_BUERO = "BUERO";
    public static final String BEBAUBAR_MIT_CAMPING = "CAMPING";
    public static final String BEBAUBAR_MIT_DOPPELHAUS = "DOPPELHAUS";
    public static final String BEBAUBAR_MIT_EFH = "EFH";
    public static final String BEBAUBAR_MIT_EINZELHANDEL_GROSS = "EINZELHANDEL_GROSS";
    public static final String BEBAUBAR_MIT_EINZELHANDEL_KLEIN = "EINZELHANDEL_KLEIN";
    public static final String BEBAUBAR_MIT_GARAGE = "GARAGE";
    /**
     * GARTEN here and GEWERBE two lines down have the same text as NUTZUNGSART values, so equal
     * strings belong to two unrelated attributes.
     */
    public static final String BEBAUBAR_MIT_GARTEN = "GARTEN";
    public static final String BEBAUBAR_MIT_GASTRONOMIE = "GASTRONOMIE";
    public static final String BEBAUBAR_MIT_GEWERBE = "GEWERBE";
    public static final String BEBAUBAR_MIT_HOTEL = "HOTEL";
    public static final String BEBAUBAR_MIT_INDUSTRIE = "INDUSTRIE";
    public static final String BEBAUBAR_MIT_KEINE_BEBAUUNG = "KEINE_BEBAUUNG";
    public static final String BEBAUBAR_MIT_KLEINGEWERBE = "KLEINGEWERBE";
    public static final String BEBAUBAR_MIT_LAGER = "LAGER";
    public static final String BEBAUBAR_MIT_MFH = "MFH";
    public static final String BEBAUBAR_MIT_OBSTPFLANZUNG = "OBSTPFLANZUNG";
    public static final String BEBAUBAR_MIT_PARKHAUS = "PARKHAUS";
    public static final String BEBAUBAR_MIT_PRODUKTION = "PRODUKTION";
    public static final String BEBAUBAR_MIT_REIHENHAUS = "REIHENHAUS";
    public static final String BEBAUBAR_MIT_STELLPLAETZE = "STELLPLAETZE";
    public static final String BEBAUBAR_MIT_VILLA = "VILLA";
    public static final String BEBAUBAR_MIT_WALD = "WALD";
    /**
     * BEBAUBAR_KURZ is registered as a plain boolean, although it shares the BEBAUBAR_ prefix with
     * the two enum attributes above.
     */
    public static final String BEBAUBAR_KURZ = "BEBAUBAR_KURZ";
    /**
     * GEMARKUNG, FLUR, FLURSTUECK and GEMEINDECODE are all registered as string attributes with
     * the same numeric argument of 100.
     */
    public static final String GEMARKUNG = "GEMARKUNG";
    public static final String FLUR = "FLUR";
    public static final String FLURSTUECK = "FLURSTUECK";
    public static final String VERSTEIGERUNGSTERMIN = "VERSTEIGERUNGSTERMIN";
    public static final String WOHNUNGSNR = "WOHNUNGSNR";
    public static final String GEMEINDECODE = "GEMEINDECODE";
    public static final String REGIONALER_ZUSATZ = "REGIONALER_ZUSATZ";
    /**
     * Neither init nor getValues scans these fields, so a constant added after this one stays
     * unused until it gets its own registration in init and its entry in getValues.
     */
    public static final String BRANCHEN = "BRANCHEN";
}
