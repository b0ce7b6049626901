/*
 * Defines the AUSSENSTELLPLATZ estate type as a subclass of OpenEstateType, and all of its setup
 * happens in the constructor. The constructor hands the type name, the parent name MAIN_STELLPLATZ
 * and an empty child list to the superclass. It then registers two actions, KAUF and MIETE,
 * followed by a fixed set of attributes grouped by section. Each attribute either lists some of
 * those action names or passes null, and it carries a boolean flag. The class declares no instance
 * fields of its own.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <b>AUSSENSTELLPLATZ (Außenstellplatz)</b>
 * <p>> MAIN_STELLPLATZ</p>
 * <ul>
 * <li>AUSSTATTUNG:SICHERHEITSTECHNIK</li>
 * <li>AUSSTATTUNG:EIGNUNG</li>
 * <li>AUSSTATTUNG:BELEUCHTET</li>
 * <li>FLAECHEN:STELLPLATZFLAECHE</li>
 * <li>FLAECHEN:BREITE</li>
 * <li>FLAECHEN:LAENGE</li>
 * <li>FLAECHEN:HOEHE</li>
 * <li>FREITEXTE:KURZ_BESCHR</li>
 * <li>FREITEXTE:OBJEKT_BESCHR</li>
 * <li>FREITEXTE:LAGE_BESCHR</li>
 * <li>FREITEXTE:AUSSTATT_BESCHR</li>
 * <li>FREITEXTE:PREIS_BESCHR</li>
 * <li>FREITEXTE:PROVISION_BESCHR</li>
 * <li>FREITEXTE:SONSTIGE_ANGABEN</li>
 * <li>FREITEXTE:KEYWORDS</li>
 * <li>PREISE:KAUFPREIS</li>
 * <li>PREISE:KALTMIETE</li>
 * <li>PREISE:KALTMIETE_NETTO</li>
 * <li>PREISE:ZZG_MEHRWERTSTEUER</li>
 * <li>PREISE:MWST</li>
 * <li>PREISE:MWST_BETRAG</li>
 * <li>PREISE:ZZG_REGISTERGEBUEHR</li>
 * <li>PREISE:NEBENKOSTEN</li>
 * <li>PREISE:SONDERANGEBOT</li>
 * <li>PREISE:VERHANDELBAR</li>
 * <li>PREISE:ABSTAND</li>
 * <li>PREISE:KAUTION</li>
 * <li>PREISE:KAUTION_BETRAG</li>
 * <li>PREISE:COURTAGE_AUSSEN</li>
 * <li>PREISE:COURTAGE_AUSSEN_TAX</li>
 * <li>VERWALTUNG:STAND_VOM</li>
 * <li>VERWALTUNG:ZUGANG_AB</li>
 * <li>VERWALTUNG:VERFUEGBAR_ABTEXT</li>
 * <li>VERWALTUNG:VERFUEGBAR_BISTEXT</li>
 * <li>VERWALTUNG:VERFUEGBAR_ABDATE</li>
 * <li>VERWALTUNG:VERFUEGBAR_BISDATE</li>
 * <li>VERWALTUNG:PREIS_ZEITRAUM_VON</li>
 * <li>VERWALTUNG:PREIS_ZEITRAUM_BIS</li>
 * <li>VERWALTUNG:VERMIETET</li>
 * <li>VERWALTUNG:WEITERGABE_POSITIV</li>
 * <li>VERWALTUNG:WEITERGABE_NEGATIV</li>
 * <li>VERWALTUNG:WEITERGABE_GENERELL</li>
 * </ul>
 */
public class Aussenstellplatz
    extends OpenEstateType
{
  
  
  /**
   * Name of this estate type.
   */
  public static final String NAME = "AUSSENSTELLPLATZ";

  /**
   * Name of the superior estate type.
   */
  public static final String PARENT = "MAIN_STELLPLATZ";

  /**
   * List of allowed subordinate estate types.
   */
  private static final String[] CHILDREN = new String[] {};


  /**
   * Every new instance repeats the same registrations, so all Aussenstellplatz objects describe
   * the identical type. The Javadoc list above repeats the attribute registrations below and has
   * to be edited along with them.
   */
  public Aussenstellplatz()
  {
    // Java requires this call first, so the superclass is built from the name, the parent and the
    // empty child array before any registerAction or registerAttrib call runs.
    super(NAME, PARENT, CHILDREN);
  
    // <actions>
    registerAction("KAUF");
    // These action names are the same strings used in the third argument of registerAttrib below,
    // so renaming one means changing every attribute list that names it.
    registerAction("MIETE");
    
    // <attributes>
    registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
    // A null third argument gives the attribute no action names. All three AUSSTATTUNG entries
    // pass null and false.
    registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
    registerAttrib("AUSSTATTUNG", "BELEUCHTET", null, false);
    
    // STELLPLATZFLAECHE is the only FLAECHEN attribute registered with true. The other three area
    // attributes pass false.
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
    
    // KAUFPREIS is tied to KAUF and KALTMIETE to MIETE, and both pass true, so each of the two
    // actions has exactly one price attribute with the flag set. Every other PREISE entry passes
    // false.
    registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
    registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    registerAttrib("PREISE", "ABSTAND", null, false);
    // KAUTION and KAUTION_BETRAG list only MIETE, while ZZG_REGISTERGEBUEHR above lists only KAUF.
    registerAttrib("PREISE", "KAUTION", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"MIETE"}, false);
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
    // VERMIETET is the only VERWALTUNG attribute given an action list, here KAUF alone. All the
    // others pass null.
    registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
  }


}
