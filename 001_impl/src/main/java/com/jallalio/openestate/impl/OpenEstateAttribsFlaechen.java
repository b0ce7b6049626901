/*
 * Defines the string names of the "FLAECHEN" attribute group and registers a typed attribute
 * definition for each of them with OpenEstateUtils. getValues lists the 55 attribute names in
 * declaration order, and init registers each of those 55 names exactly once, in alphabetical
 * order. GASTTERRASSE becomes a boolean attribute and STELLPLATZART an enum attribute whose
 * options are the nine STELLPLATZART_ constants. Every other name becomes a numeric attribute. The
 * class holds no state: the constants are the only link between the name list and the
 * registrations, so a new attribute needs a constant, an entry in getValues and a line in init.
 */
package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;

/**
 * Declarations of all built-in OpenEstate attributes from the "FLAECHEN" group.
 */
public class OpenEstateAttribsFlaechen {

    /** Attribute group. */
    public static final String _GROUP = "FLAECHEN";

    /**
     * Each attribute constant holds a string equal to its own name, and that string is the key
     * passed to registerAttrib and returned by getValues. Changing a value therefore changes the
     * name the attribute is registered under, even if the Java identifier stays the same.
     */
    public static final String GESAMTFLAECHE = "GESAMTFLAECHE";
    public static final String BRUTTOFLAECHE = "BRUTTOFLAECHE";
    public static final String WOHNFLAECHE = "WOHNFLAECHE";
    public static final String KUECHENFLAECHE = "KUECHENFLAECHE";
    public static final String FLURFLAECHE = "FLURFLAECHE";
    public static final String ANZ_WOHNEINHEITEN = "ANZ_WOHNEINHEITEN";
    public static final String ANZ_ZIMMER = "ANZ_ZIMMER";
    public static final String ANZ_BADEZIMMER = "ANZ_BADEZIMMER";
    public static final String ANZ_WOHNZIMMER = "ANZ_WOHNZIMMER";
    public static final String ANZ_SCHLAFZIMMER = "ANZ_SCHLAFZIMMER";
    public static final String ANZ_WOHN_SCHLAFZIMMMER = "ANZ_WOHN_SCHLAFZIMMMER";
    public static final String ANZ_SEP_WC = "ANZ_SEP_WC";
    public static final String ANZ_BALKON_TERRASSEN = "ANZ_BALKON_TERRASSEN";
    public static final String BALKONFLAECHE = "BALKONFLAECHE";
    public static final String GEWERBEFLAECHE = "GEWERBEFLAECHE";
    public static final String ANZ_GEWERBEEINHEIT = "ANZ_GEWERBEEINHEIT";
    public static final String LADENFLAECHE = "LADENFLAECHE";
    public static final String LAGERFLAECHE = "LAGERFLAECHE";
    public static final String VERKAUFSFLAECHE = "VERKAUFSFLAECHE";
    public static final String VERWALTUNGSFLAECHE = "VERWALTUNGSFLAECHE";
    public static final String FENSTERFRONT = "FENSTERFRONT";
    public static final String FENSTERFRONT_M = "FENSTERFRONT_M";
    public static final String BUEROFLAECHE = "BUEROFLAECHE";
    public static final String ANZ_BUEROEINHEITEN = "ANZ_BUEROEINHEITEN";
    public static final String BUEROTEILFLAECHE = "BUEROTEILFLAECHE";
    public static final String GRUNDSTUECKSFLAECHE = "GRUNDSTUECKSFLAECHE";
    public static final String GRUNDSTUECKSFRONT = "GRUNDSTUECKSFRONT";
    public static final String GARTENFLAECHE = "GARTENFLAECHE";
    public static final String TEILBAR_AB = "TEILBAR_AB";
    public static final String GASTRAUMFLAECHE = "GASTRAUMFLAECHE";
    public static final String GASTTERRASSE = "GASTTERRASSE";
    public static final String ANZ_GASTTERASSEN = "ANZ_GASTTERASSEN";
    public static final String PLAETZE_GASTRAUM = "PLAETZE_GASTRAUM";
    public static final String ANZ_GAESTEZIMMER = "ANZ_GAESTEZIMMER";
    public static final String ANZ_BETTEN = "ANZ_BETTEN";
    public static final String ANZ_TAGUNGSRAEUME = "ANZ_TAGUNGSRAEUME";
    public static final String ANZ_STELLPLAETZE = "ANZ_STELLPLAETZE";
    public static final String STELLPLATZFLAECHE = "STELLPLATZFLAECHE";
    public static final String STELLPLATZART = "STELLPLATZART";
    /**
     * These nine constants are option values of STELLPLATZART, not attribute names, and their
     * strings drop the prefix, so STELLPLATZART_AUSSEN holds "AUSSEN". getValues does not list
     * them. They are used only as the option array of the STELLPLATZART registration in init.
     */
    public static final String STELLPLATZART_AUSSEN = "AUSSEN";
    public static final String STELLPLATZART_CARPORT = "CARPORT";
    public static final String STELLPLATZART_DOPPELGARAGE = "DOPPELGARAGE";
    public static final String STELLPLATZART_DUPLEX = "DUPLEX";
    public static final String STELLPLATZART_GARAGE = "GARAGE";
    public static final String STELLPLATZART_PARKHAUS = "PARKHAUS";
    public static final String STELLPLATZART_STELLPLATZ = "STELLPLATZ";
    public static final String STELLPLATZART_STELLPLATZ_GEMEINSCHAFT = "STELLPLATZ_GEMEINSCHAFT";
    public static final String STELLPLATZART_TIEFGARAGE = "TIEFGARAGE";
    public static final String NUTZFLAECHE = "NUTZFLAECHE";
    public static final String FREIFLAECHE = "FREIFLAECHE";
    public static final String KELLERFLAECHE = "KELLERFLAECHE";
    public static final String VERMIETBARE_FLAECHE = "VERMIETBARE_FLAECHE";
    public static final String DACHBODENFLAECHE = "DACHBODENFLAECHE";
    public static final String VERMIETET_FLAECHE = "VERMIETET_FLAECHE";
    public static final String BEHEIZBARE_FLAECHE = "BEHEIZBARE_FLAECHE";
    public static final String SONSTFLAECHE = "SONSTFLAECHE";
    public static final String KUBATUR = "KUBATUR";
    public static final String BMZ = "BMZ";
    public static final String GRZ = "GRZ";
    public static final String GFZ = "GFZ";
    public static final String BGF = "BGF";
    public static final String BREITE = "BREITE";
    public static final String LAENGE = "LAENGE";
    public static final String HOEHE = "HOEHE";

    /**
     * Get names of all attributes from this group.
     *
     * @return Array of all supported attribute names.
     */
    public static final String[] getValues() {
        // A fresh array is built on every call, so a caller that changes the returned array does
        // not affect later calls. The array follows declaration order rather than the alphabetical
        // order used in init. It holds STELLPLATZART itself but none of its option values, giving
        // 55 entries.
        return new String[]{
            // OpenEstate built-in values
            GESAMTFLAECHE,
            BRUTTOFLAECHE,
            WOHNFLAECHE,
            KUECHENFLAECHE,
            FLURFLAECHE,
            ANZ_WOHNEINHEITEN,
            ANZ_ZIMMER,
            ANZ_BADEZIMMER,
            ANZ_WOHNZIMMER,
            ANZ_SCHLAFZIMMER,
            ANZ_WOHN_SCHLAFZIMMMER,
            ANZ_SEP_WC,
            ANZ_BALKON_TERRASSEN,
            BALKONFLAECHE,
            GEWERBEFLAECHE,
            ANZ_GEWERBEEINHEIT,
            LADENFLAECHE,
            LAGERFLAECHE,
            VERKAUFSFLAECHE,
            VERWALTUNGSFLAECHE,
            FENSTERFRONT,
            FENSTERFRONT_M,
            BUEROFLAECHE,
            ANZ_BUEROEINHEITEN,
            BUEROTEILFLAECHE,
            GRUNDSTUECKSFLAECHE,
            GRUNDSTUECKSFRONT,
            GARTENFLAECHE,
            TEILBAR_AB,
            GASTRAUMFLAECHE,
            GASTTERRASSE,
            ANZ_GASTTERASSEN,
            PLAETZE_GASTRAUM,
            ANZ_GAESTEZIMMER,
            ANZ_BETTEN,
            ANZ_TAGUNGSRAEUME,
            ANZ_STELLPLAETZE,
            STELLPLATZFLAECHE,
            STELLPLATZART,
            NUTZFLAECHE,
            FREIFLAECHE,
            KELLERFLAECHE,
            VERMIETBARE_FLAECHE,
            DACHBODENFLAECHE,
            VERMIETET_FLAECHE,
            BEHEIZBARE_FLAECHE,
            SONSTFLAECHE,
            KUBATUR,
            BMZ,
            GRZ,
            GFZ,
            BGF,
            BREITE,
            LAENGE,
            HOEHE
        };
    }

    /**
     * Register all built-in attributes from this group.
     */
    public static final void init() {
        // The count attributes with the ANZ_ prefix are registered with 0 as the third argument
        // and null as the sixth. In init, the sixth argument is "AREA", "LENGTH" or "VOLUME" for
        // measured quantities and null otherwise. The seventh argument is true in every numeric
        // registration here.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_BADEZIMMER, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_BALKON_TERRASSEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_BETTEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_BUEROEINHEITEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_GAESTEZIMMER, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_GASTTERASSEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_GEWERBEEINHEIT, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_SCHLAFZIMMER, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_SEP_WC, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_STELLPLAETZE, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_TAGUNGSRAEUME, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_WOHNEINHEITEN, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_WOHNZIMMER, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_WOHN_SCHLAFZIMMMER, 0, null, null, null, true, null));
        // ANZ_ZIMMER is the only count attribute that passes 1 rather than 0 as the third
        // argument. The other fourteen ANZ_ names pass 0.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, ANZ_ZIMMER, 1, null, null, null, true, null));
        // Area attributes such as BALKONFLAECHE pass 2 as the third argument and "AREA" as the
        // sixth. The same pattern repeats for most names ending in FLAECHE further down.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BALKONFLAECHE, 2, null, null, "AREA", true, null));
        // BEHEIZBARE_FLAECHE passes 2 like the other area attributes, but it has null instead of
        // "AREA" as the sixth argument.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BEHEIZBARE_FLAECHE, 2, null, null, null, true, null));
        // BGF, BMZ, GFZ and GRZ all pass 2 with a null sixth argument. That sets them apart from
        // both the plain counts and the attributes that carry a measurement string.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BGF, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BMZ, 2, null, null, null, true, null));
        // Five attributes pass "LENGTH": BREITE, FENSTERFRONT_M, GRUNDSTUECKSFRONT, HOEHE and
        // LAENGE.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BREITE, 2, null, null, "LENGTH", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BRUTTOFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BUEROFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, BUEROTEILFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, DACHBODENFLAECHE, 2, null, null, "AREA", true, null));
        // FENSTERFRONT is registered with "AREA" while FENSTERFRONT_M is registered with "LENGTH".
        // The two names therefore take different kinds of numeric values.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, FENSTERFRONT, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, FENSTERFRONT_M, 2, null, null, "LENGTH", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, FLURFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, FREIFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GARTENFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GASTRAUMFLAECHE, 2, null, null, "AREA", true, null));
        // GASTTERRASSE is the group's only boolean attribute, while the similarly named
        // ANZ_GASTTERASSEN is a numeric count.
        OpenEstateUtils.registerAttrib(new SimpleBooleanAttrib(_GROUP, GASTTERRASSE, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GESAMTFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GEWERBEFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GFZ, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GRUNDSTUECKSFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GRUNDSTUECKSFRONT, 2, null, null, "LENGTH", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, GRZ, 2, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, HOEHE, 2, null, null, "LENGTH", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KELLERFLAECHE, 2, null, null, "AREA", true, null));
        // KUBATUR is the only attribute in the group that passes "VOLUME".
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KUBATUR, 2, null, null, "VOLUME", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, KUECHENFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, LADENFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, LAENGE, 2, null, null, "LENGTH", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, LAGERFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, NUTZFLAECHE, 2, null, null, "AREA", true, null));
        // PLAETZE_GASTRAUM has no ANZ_ prefix, yet it is registered like the counts, with 0 and a
        // null sixth argument.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, PLAETZE_GASTRAUM, 0, null, null, null, true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, SONSTFLAECHE, 2, null, null, "AREA", true, null));
        // STELLPLATZART is the group's only enum attribute. Its options are passed in declaration
        // order, from AUSSEN through TIEFGARAGE. An option added as a constant must also be added
        // to this array, or init will not pass it.
        OpenEstateUtils.registerAttrib(new ComplexEnumAttrib(_GROUP, STELLPLATZART, new String[]{
            STELLPLATZART_AUSSEN, STELLPLATZART_CARPORT, STELLPLATZART_DOPPELGARAGE, STELLPLATZART_DUPLEX, STELLPLATZART_GARAGE, STELLPLATZART_PARKHAUS, STELLPLATZART_STELLPLATZ, STELLPLATZART_STELLPLATZ_GEMEINSCHAFT, STELLPLATZART_TIEFGARAGE
        }, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, STELLPLATZFLAECHE, 2, null, null, "AREA", true, null));
        // TEILBAR_AB is registered as an area with 2 and "AREA", the same as the names ending in
        // FLAECHE.
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, TEILBAR_AB, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERKAUFSFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERMIETBARE_FLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERMIETET_FLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, VERWALTUNGSFLAECHE, 2, null, null, "AREA", true, null));
        OpenEstateUtils.registerAttrib(new SimpleNumericAttrib(_GROUP, WOHNFLAECHE, 2, null, null, "AREA", true, null));
    }
}
