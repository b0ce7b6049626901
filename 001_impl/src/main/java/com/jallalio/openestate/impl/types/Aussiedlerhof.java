/*
 * Defines the AUSSIEDLERHOF estate type under the parent MAIN_LANDWIRTSCHAFT, with all setup done
 * in the constructor and no instance fields declared here. The constructor passes the name, the
 * parent and an empty child list to the OpenEstateType superclass. It then registers three
 * actions, KAUF, MIETE and PACHT, followed by attributes in the sections ENERGIEPASS, FLAECHEN,
 * FREITEXTE, PREISE, UMFELD and VERWALTUNG. Each attribute either names the actions it belongs to
 * or passes null. Each also carries a boolean flag, which is true for only four of them:
 * GESAMTFLAECHE, KAUFPREIS, KALTMIETE and PACHT.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <b>AUSSIEDLERHOF (Aussiedlerhof)</b>
 * <p>> MAIN_LANDWIRTSCHAFT</p>
 * <ul>
 * <li>ENERGIEPASS:VORHANDEN</li>
 * <li>ENERGIEPASS:KLASSE</li>
 * <li>ENERGIEPASS:ERSTELLUNG_DATUM</li>
 * <li>ENERGIEPASS:ABLAUF_DATUM</li>
 * <li>ENERGIEPASS:ART</li>
 * <li>ENERGIEPASS:VERBRAUCH_GESAMT</li>
 * <li>ENERGIEPASS:VERBRAUCH_STROM</li>
 * <li>ENERGIEPASS:VERBRAUCH_HEIZUNG</li>
 * <li>ENERGIEPASS:VERBRAUCH_INKL_WARMWASSER</li>
 * <li>ENERGIEPASS:BEDARF_GESAMT</li>
 * <li>ENERGIEPASS:BEDARF_STROM</li>
 * <li>ENERGIEPASS:BEDARF_HEIZUNG</li>
 * <li>ENERGIEPASS:AUSTRIA_HWB</li>
 * <li>ENERGIEPASS:AUSTRIA_FGEE</li>
 * <li>FLAECHEN:GESAMTFLAECHE</li>
 * <li>FREITEXTE:KURZ_BESCHR</li>
 * <li>FREITEXTE:OBJEKT_BESCHR</li>
 * <li>FREITEXTE:LAGE_BESCHR</li>
 * <li>FREITEXTE:AUSSTATT_BESCHR</li>
 * <li>FREITEXTE:PREIS_BESCHR</li>
 * <li>FREITEXTE:PROVISION_BESCHR</li>
 * <li>FREITEXTE:SONSTIGE_ANGABEN</li>
 * <li>FREITEXTE:KEYWORDS</li>
 * <li>PREISE:KAUFPREIS</li>
 * <li>PREISE:KAUFPREIS_QM</li>
 * <li>PREISE:KALTMIETE</li>
 * <li>PREISE:KALTMIETE_NETTO</li>
 * <li>PREISE:KALTMIETE_QM</li>
 * <li>PREISE:WARMMIETE</li>
 * <li>PREISE:WARMMIETE_QM</li>
 * <li>PREISE:PACHT</li>
 * <li>PREISE:PACHT_QM</li>
 * <li>PREISE:ZZG_MEHRWERTSTEUER</li>
 * <li>PREISE:MWST</li>
 * <li>PREISE:MWST_BETRAG</li>
 * <li>PREISE:ZZG_REGISTERGEBUEHR</li>
 * <li>PREISE:NEBENKOSTEN</li>
 * <li>PREISE:NEBENKOSTEN_INKL_HEIZKOSTEN</li>
 * <li>PREISE:SONDERANGEBOT</li>
 * <li>PREISE:VERHANDELBAR</li>
 * <li>PREISE:ABSTAND</li>
 * <li>PREISE:ABRISSKOSTEN</li>
 * <li>PREISE:KAUTION</li>
 * <li>PREISE:KAUTION_BETRAG</li>
 * <li>PREISE:COURTAGE_AUSSEN</li>
 * <li>PREISE:COURTAGE_AUSSEN_TAX</li>
 * <li>UMFELD:UMFELD_VON</li>
 * <li>UMFELD:DISTANZ_BUS</li>
 * <li>UMFELD:DISTANZ_BHF</li>
 * <li>UMFELD:DISTANZ_NAHBHF</li>
 * <li>UMFELD:DISTANZ_FLUG</li>
 * <li>UMFELD:DISTANZ_AUTOBAHN</li>
 * <li>UMFELD:DISTANZ_ZENTRUM</li>
 * <li>VERWALTUNG:NUTZUNGSART</li>
 * <li>VERWALTUNG:STAND_VOM</li>
 * <li>VERWALTUNG:ZUGANG_AB</li>
 * <li>VERWALTUNG:VERFUEGBAR_ABTEXT</li>
 * <li>VERWALTUNG:VERFUEGBAR_BISTEXT</li>
 * <li>VERWALTUNG:VERFUEGBAR_ABDATE</li>
 * <li>VERWALTUNG:VERFUEGBAR_BISDATE</li>
 * <li>VERWALTUNG:PREIS_ZEITRAUM_VON</li>
 * <li>VERWALTUNG:PREIS_ZEITRAUM_BIS</li>
 * <li>VERWALTUNG:WEITERGABE_GENERELL</li>
 * <li>VERWALTUNG:ABRISS</li>
 * </ul>
 */
public class Aussiedlerhof
    extends OpenEstateType
{


  /**
   * Name of this estate type.
   */
  public static final String NAME = "AUSSIEDLERHOF";

  /**
   * Name of the superior estate type.
   */
  public static final String PARENT = "MAIN_LANDWIRTSCHAFT";

  /**
   * List of allowed subordinate estate types.
   */
  private static final String[] CHILDREN = new String[] {};


  /**
   * Every instance performs the full registration again. The Javadoc list above repeats these
   * registrations and needs to change along with them whenever an attribute is added, removed or
   * renamed.
   */
  public Aussiedlerhof()
  {
    // Java requires the superclass call first, so the name, the parent and the empty CHILDREN
    // array reach OpenEstateType before any registration below.
    super(NAME, PARENT, CHILDREN);
  
    // <actions>
    registerAction("KAUF");
    // MIETE and PACHT join KAUF. Each of the three names reappears in the action lists of PREISE
    // attributes, so the strings must stay identical in both places.
    registerAction("MIETE");
    registerAction("PACHT");
    
    // <attributes>
    registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
    registerAttrib("ENERGIEPASS", "KLASSE", null, false);
    registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);
    registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);
    registerAttrib("ENERGIEPASS", "ART", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);
    registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);
    registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);
    registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
    registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
    
    // GESAMTFLAECHE is the single area attribute for this type and one of the four registered with
    // true.
    registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, true);
    
    registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
    registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
    registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
    registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
    registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
    registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    
    // Each action gets one main price registered with true: KAUFPREIS for KAUF, KALTMIETE for
    // MIETE and PACHT for PACHT. The _QM entries beside them name the same action but pass false.
    registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
    registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
    registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
    // WARMMIETE and WARMMIETE_QM are tied to MIETE like KALTMIETE, but they are registered with
    // false.
    registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
    registerAttrib("PREISE", "PACHT", new String[] {"PACHT"}, true);
    registerAttrib("PREISE", "PACHT_QM", new String[] {"PACHT"}, false);
    registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
    registerAttrib("PREISE", "MWST", null, false);
    registerAttrib("PREISE", "MWST_BETRAG", null, false);
    registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
    registerAttrib("PREISE", "NEBENKOSTEN", null, false);
    registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
    registerAttrib("PREISE", "SONDERANGEBOT", null, false);
    registerAttrib("PREISE", "VERHANDELBAR", null, false);
    // ABSTAND spells out all three actions rather than passing null. ABRISSKOSTEN, like
    // ZZG_REGISTERGEBUEHR above, is limited to KAUF.
    registerAttrib("PREISE", "ABSTAND", new String[] {"PACHT", "MIETE", "KAUF"}, false);
    registerAttrib("PREISE", "ABRISSKOSTEN", new String[] {"KAUF"}, false);
    // KAUTION and KAUTION_BETRAG list PACHT and MIETE but not KAUF, so adding a new rental-style
    // action would mean extending both lists.
    registerAttrib("PREISE", "KAUTION", new String[] {"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"PACHT", "MIETE"}, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
    registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    
    // Every UMFELD entry passes null and false.
    registerAttrib("UMFELD", "UMFELD_VON", null, false);
    registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
    registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
    registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
    registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
    registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
    
    // Every VERWALTUNG entry here passes null and false. In Aussenstellplatz, by contrast,
    // VERMIETET in this section is tied to KAUF.
    registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
    registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
    registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
    registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
    registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
    registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
    registerAttrib("VERWALTUNG", "ABRISS", null, false);
  }


}
