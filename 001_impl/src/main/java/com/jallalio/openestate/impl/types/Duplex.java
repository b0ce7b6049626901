/*
 * Declares the DUPLEX type as a child of MAIN_STELLPLATZ with no child types of its own. Its
 * constructor passes the name, parent and empty child list to the superclass, then registers two
 * actions, KAUF and MIETE, and a set of attributes grouped under AUSSTATTUNG, FLAECHEN, FREITEXTE,
 * PREISE and VERWALTUNG.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Represents types of type <code>DUPLEX</code> which are sub-objects of <code>MAIN_STELLPLATZ</code>.
 */
public class Duplex extends OpenEstateType
{
  /**
   * NAME and PARENT are public constants, and the constructor hands both to the superclass.
   */
  public static final String NAME = "DUPLEX";
  public static final String PARENT = "MAIN_STELLPLATZ";

  /**
   * This array is empty, so the superclass receives no child type names for DUPLEX.
   */
  private static final String[] CHILDREN = new String[]
  {
  };

  /**
   * Creates an object for this type.
   */
  public Duplex()
  {
    // Java requires the superclass constructor to run first, so the name, parent and children are
    // set before any action or attribute is registered.
    super(NAME, PARENT, CHILDREN);

    // KAUF and MIETE are the only names that appear in the action arrays of the attribute
    // registrations below.
    registerAction("KAUF");
    registerAction("MIETE");

    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, false);

    // In this class the fourth argument is true only for STELLPLATZFLAECHE, KAUFPREIS and
    // KALTMIETE, and false everywhere else.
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

    // KAUFPREIS is linked to KAUF and KALTMIETE to MIETE, while entries such as MWST pass null and
    // name no action.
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
    registerAttrib("PREISE", "KAUTION", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    // VERMIETET is linked to KAUF, not to MIETE.
    registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
  }

}
