/*
 * Declares the SONDERNUTZUNG property type, which sits under the parent type MAIN_GRUND and has no
 * child types. Its constructor passes these static names to the OpenEstateType base class, then
 * registers four actions and a fixed list of attributes. Each attribute is registered with a group
 * name, an attribute name, an optional array of action names and a Boolean flag. Price attributes
 * and ERBPACHT_DAUER carry action lists drawn from the four registered actions. All other
 * attributes pass null as the list.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * OpenEstate type <code>SONDERNUTZUNG</code>.
 */
public class Sondernutzung extends OpenEstateType {

    /**
     * Name of this type.
     */
    public static final String NAME = "SONDERNUTZUNG";

    /**
     * Name of the parent type.
     */
    public static final String PARENT = "MAIN_GRUND";

    /**
     * Names of the children.
     */
    private static final String[] CHILDREN = {
    };

    /**
     * Constructor.
     */
    public Sondernutzung() {
        // NAME, PARENT and CHILDREN are static, so Java allows them in the super call, where
        // instance fields could not yet be read. CHILDREN is an empty array, so this type declares
        // no child types.
        super(NAME, PARENT, CHILDREN);

        // These four action names are the same strings used in the action lists of the price
        // attributes below, so spelling changes must be made in both places.
        registerAction("KAUF");
        registerAction("MIETE");
        registerAction("PACHT");
        registerAction("ERBPACHT");

        // Each AUSSTATTUNG attribute passes no action list and the flag FALSE.
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BRUNNEN", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, Boolean.FALSE);
        registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.FALSE);

        // GRUNDSTUECKSFLAECHE is the only FLAECHEN attribute with the flag TRUE. Outside PREISE,
        // only this attribute and ERBPACHT_DAUER carry TRUE.
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.TRUE);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BMZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GRZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "GFZ", null, Boolean.FALSE);
        registerAttrib("FLAECHEN", "BGF", null, Boolean.FALSE);

        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

        // Price attributes are grouped by action, and one attribute per group carries TRUE. KAUF
        // maps to KAUFPREIS, MIETE to KALTMIETE, and PACHT to PACHT. ERBPACHT appears in two TRUE
        // lists, so it maps to both PACHT and ERBPACHT_ZINS.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE);
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE);

        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);

        // The attribute name PACHT matches the action name PACHT, but they fill different roles.
        // The second argument is the attribute, while the array lists the actions it is tied to.
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT", "ERBPACHT"}, Boolean.TRUE);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT", "ERBPACHT"}, Boolean.FALSE);

        // Only ERBPACHT is listed here, so this attribute is tied to none of the other three
        // actions.
        registerAttrib("PREISE", "ERBPACHT_ZINS", new String[]{"ERBPACHT"}, Boolean.TRUE);

        // The VAT-related attributes pass no action list, unlike the price amounts above.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST", null, Boolean.FALSE);
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);

        // Of all attributes outside the KAUFPREIS group, this is the only one tied to KAUF alone.
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE);

        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);

        // The list names ERBPACHT before PACHT, the reverse of the PACHT lines. The set of actions
        // is the same.
        registerAttrib("PREISE", "ABSTAND", new String[]{"ERBPACHT", "PACHT"}, Boolean.FALSE);

        registerAttrib("PREISE", "ERSCHLIESSUNGSKOSTEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "ABRISSKOSTEN", null, Boolean.FALSE);

        // KAUTION and KAUTION_BETRAG list every registered action except KAUF.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "ERBPACHT"}, Boolean.FALSE);

        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

        // The eleven UMFELD attributes all pass no action list and the flag FALSE.
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE", null, Boolean.FALSE);
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE);

        // Most VERWALTUNG attributes pass no action list and the flag FALSE. The exception is
        // ERBPACHT_DAUER.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "VERMIETET", null, Boolean.FALSE);

        // This is the only attribute outside PREISE with an action list. It is tied to ERBPACHT
        // alone and flagged TRUE.
        registerAttrib("VERWALTUNG", "ERBPACHT_DAUER", new String[]{"ERBPACHT"}, Boolean.TRUE);

        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE);

        // The building and cadastral attributes continue the VERWALTUNG group with no action list
        // and the flag FALSE.
        registerAttrib("VERWALTUNG", "ABRISS", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BAUGENEHMIGUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_MIT", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_NACH", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BEBAUBAR_KURZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLUR", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

        // The constructor ends with the two ZUSTAND attributes, neither tied to an action and both
        // flagged FALSE.
        registerAttrib("ZUSTAND", "ERSCHLIESSUNG", null, Boolean.FALSE);
        registerAttrib("ZUSTAND", "ALTLASTEN", null, Boolean.FALSE);
    }
}
