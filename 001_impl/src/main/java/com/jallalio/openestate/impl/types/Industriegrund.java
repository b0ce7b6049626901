/*
 * Describes one land type in the OpenEstate type model. The constructor first hands a fixed name,
 * a parent name and an empty child list to OpenEstateType. It then registers the transaction kinds
 * the type supports and the attributes it carries. Each attribute call gives a category, an
 * attribute key, an optional array of action names and a boolean flag. Every name in those arrays
 * is one of the four actions registered at the start of the constructor, so adding an attribute
 * for a new action means registering that action too.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * This type represents a <i>Industriegrund</i> object.
 *
 */
public class Industriegrund extends OpenEstateType {

  /**
   * Identifier passed to the superclass as this type's name; it is public so other code can refer
   * to it without an instance.
   */
  public static final String NAME = "INDUSTRIEGRUND";
  /**
   * Name of the parent type in the hierarchy, passed as the second superclass argument.
   */
  public static final String PARENT = "MAIN_GRUND";
  /**
   * Empty array because this type declares no child types; every constructor call passes this same
   * shared array instance.
   */
  private final static String[] CHILDREN = new String[]{
  };

  public Industriegrund() {
    super(NAME, PARENT, CHILDREN);

    // These four strings are the only action names used in the attribute arrays below, so renaming
    // one here needs the same change in those arrays.
    registerAction("KAUF");
    registerAction("MIETE");
    registerAction("PACHT");
    registerAction("ERBPACHT");

    // These attributes pass null instead of an action array, so no action is listed for them; the
    // final argument is false for all four.
    registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
    registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);
    registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);
    registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);

    // The only entry in this category registered with true as the last argument; every other area
    // attribute passes false.
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);
    registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
    registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
    registerAttrib("FLAECHEN", "BMZ", null, false);

    registerAttrib("FLAECHEN", "GRZ", null, false);
    registerAttrib("FLAECHEN", "GFZ", null, false);
    registerAttrib("FLAECHEN", "BGF", null, false);

    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // From here on, price attributes name the actions they belong to: KAUFPREIS lists only KAUF,
    // while KALTMIETE lists only MIETE.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
    // One attribute may list several actions: PACHT applies to both PACHT and ERBPACHT, while
    // ERBPACHT_ZINS below lists only ERBPACHT.
    registerAttrib("PREISE", "PACHT", new String[]{"PACHT", "ERBPACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT", "ERBPACHT"}, false);
    registerAttrib("PREISE", "ERBPACHT_ZINS", new String[]{"ERBPACHT"}, true);
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", new String[]{"ERBPACHT", "PACHT"}, false);
    registerAttrib("PREISE", "ERSCHLIESSUNGSKOSTEN", null, false);
    registerAttrib("PREISE", "ABRISSKOSTEN", null, false);
    // The deposit entries list the three actions other than KAUF.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "ERBPACHT"}, false);

    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // Location and distance attributes; each one passes null and false.
    registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    registerAttrib("UMFELD", "LAGE", null, false);
    registerAttrib("UMFELD", "AUSBLICK", null, false);
    registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);

    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    registerAttrib("VERWALTUNG", "VERMIETET", null, false);
    // The only administration attribute that is tied to an action and flagged true, and it lists
    // ERBPACHT alone.
    registerAttrib("VERWALTUNG", "ERBPACHT_DAUER", new String[]{"ERBPACHT"}, true);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
    registerAttrib("VERWALTUNG", "ABRISS", null, false);
    registerAttrib("VERWALTUNG", "BAUGENEHMIGUNG", null, false);
    registerAttrib("VERWALTUNG", "BEBAUBAR_MIT", null, false);
    registerAttrib("VERWALTUNG", "BEBAUBAR_NACH", null, false);
    registerAttrib("VERWALTUNG", "BEBAUBAR_KURZ", null, false);
    registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
    registerAttrib("VERWALTUNG", "FLUR", null, false);
    registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
    registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
    registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
    registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

    // Last category; both entries pass null and false.
    registerAttrib("ZUSTAND", "ERSCHLIESSUNG", null, false);
    registerAttrib("ZUSTAND", "ALTLASTEN", null, false);
  }
}
