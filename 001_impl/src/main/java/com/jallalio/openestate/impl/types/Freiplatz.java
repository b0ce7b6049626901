/*
 * Sets up one estate type by passing its key, the parent key and an empty child list to the
 * superclass, then registering the two actions KAUF and MIETE and its attributes group by group.
 * Each attribute call gives a group, a name, an optional array of action names and a boolean flag.
 * The action arrays name only KAUF and MIETE, so any change to the registered actions has to be
 * mirrored in them.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Estate type "Parking space".
 *
 */
public class Freiplatz extends OpenEstateType {

  /**
   * Type key handed to the superclass constructor; public and static, so other code can name this
   * type without creating an instance.
   */
  public static final String NAME = "FREIPLATZ";

  /**
   * Key of the parent type, passed to the superclass next to NAME.
   */
  public static final String PARENT = "MAIN_STELLPLATZ";

  // no children
  private static final String[] CHILDREN = new String[0];

  /**
   * The super call must come first, so name, parent and children are in place before any
   * registration below.
   */
  public Freiplatz() {
    super(NAME, PARENT, CHILDREN);

    registerAction("KAUF");
    registerAction("MIETE");

    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, false);

    // STELLPLATZFLAECHE is the only entry outside PREISE passed with the flag true, and it carries
    // no action array.
    registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, true);
    registerAttrib("FLAECHEN", "BREITE", null, false);
    registerAttrib("FLAECHEN", "LAENGE", null, false);
    registerAttrib("FLAECHEN", "HOEHE", null, false);

    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);

    // KAUFPREIS and KALTMIETE are the only flagged price entries, one for each registered action.
    registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
    registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);

    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", null, false);
    // The deposit entries are tied to MIETE, the only letting action this type registers.
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    // Most administration entries pass null for the action array; VERMIETET is the one exception
    // and names KAUF.
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
  }

}
