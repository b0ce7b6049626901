/*
 * Declares the type named GARAGE under the parent MAIN_STELLPLATZ, with no child types, and builds
 * it entirely in its no-argument constructor. After the superclass call, it registers the actions
 * KAUF and MIETE. It then registers 42 attributes in five groups, from AUSSTATTUNG to VERWALTUNG
 * in alphabetical order. Each attribute passes a group name, an attribute name, null or an action
 * array, and a Boolean flag.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * OpenEstate type for class {@link com.jallalio.openestate.impl.types.Garage}.
 */
public class Garage extends OpenEstateType {

    public final static String NAME = "GARAGE";
    /**
     * The parent is identified only by this string, which is passed to the superclass as the
     * second argument.
     */
    public final static String PARENT = "MAIN_STELLPLATZ";
    /**
     * Empty array, so GARAGE declares no child types. The one static array object is shared by
     * every instance.
     */
    private final static String[] CHILDREN = new String[0];

    public Garage() {
        // Runs first, as Java requires; every registration below follows on the same instance.
        super(NAME, PARENT, CHILDREN);
        registerAction("KAUF");
        registerAction("MIETE");
        // The AUSSTATTUNG group holds just three attributes here, all null and false, against 25
        // in the FREMDENZIMMER type.
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, Boolean.valueOf(false));
        // STELLPLATZFLAECHE is the only FLAECHEN entry with a true flag; BREITE, LAENGE and HOEHE
        // pass false.
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "BREITE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "LAENGE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "HOEHE", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.valueOf(false));
        // KAUFPREIS and KALTMIETE are the only PREISE entries with true flags, each tied to a
        // single action. Every action array in this file holds exactly one name, either KAUF or
        // MIETE.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.valueOf(false));
        // ABSTAND passes null here, whereas the FREMDENZIMMER type passes MIETE and PACHT for the
        // same attribute.
        registerAttrib("PREISE", "ABSTAND", null, Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG are limited to MIETE here, a narrower array than the
        // three-action one FREMDENZIMMER uses.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.valueOf(false));
        // VERMIETET is the one VERWALTUNG entry with an action array, limited to KAUF; the other
        // 11 entries in this group pass null.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.valueOf(false));
    }
}
