/*
 * Builds the registration for a second property type using the same constructor pattern: a type
 * name, a parent name and an empty child array go to OpenEstateType, then three action names and
 * an attribute table are registered. Unlike the hall type, it has no WAZ action and no equipment
 * or condition groups, and its area group holds a single entry. Four entries carry Boolean.TRUE:
 * GESAMTFLAECHE, plus one price entry for each registered action.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class JagdForstwirtschaft
     extends OpenEstateType
{
  /**
   * Public type name passed first to the superclass, so other code can refer to this type by the
   * same string.
   */
  public static final String NAME = "JAGD_FORSTWIRTSCHAFT";
  
  /**
   * Passed as the second superclass argument as a plain string; this class does not check it
   * against any other type.
   */
  public static final String PARENT = "MAIN_LANDWIRTSCHAFT";
    
  /**
   * A shared zero-length array, so the superclass receives no child names.
   */
  private static final String[] CHILDREN = new String[0];
  
  public JagdForstwirtschaft()
  {
    // Must come first in the constructor; the registrations below act on the object it
    // initialises.
    super(NAME,PARENT,CHILDREN);
    
    // Every action array below uses only these three names. Adding WAZ to an array would name an
    // action that this constructor never registers.
    this.registerAction( "KAUF" );
    this.registerAction( "MIETE" );
    this.registerAction( "PACHT" );
    
    // These entries are identical to the energy-certificate list in IndustriehalleFreiflaeche, all
    // with null and FALSE.
    this.registerAttrib( "ENERGIEPASS" , "VORHANDEN" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "KLASSE" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "ERSTELLUNG_DATUM" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "ABLAUF_DATUM" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "ART" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "VERBRAUCH_GESAMT" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "VERBRAUCH_STROM" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "VERBRAUCH_HEIZUNG" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "VERBRAUCH_INKL_WARMWASSER" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "BEDARF_GESAMT" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "BEDARF_STROM" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "BEDARF_HEIZUNG" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "AUSTRIA_HWB" , null , Boolean.FALSE );
    this.registerAttrib( "ENERGIEPASS" , "AUSTRIA_FGEE" , null , Boolean.FALSE );
    
    // This is the only area entry here, and the only TRUE entry outside the price group.
    this.registerAttrib( "FLAECHEN" , "GESAMTFLAECHE" , null , Boolean.TRUE );
    
    this.registerAttrib( "FREITEXTE" , "KURZ_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "OBJEKT_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "LAGE_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "AUSSTATT_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "PREIS_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "PROVISION_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "SONSTIGE_ANGABEN" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "KEYWORDS" , null , Boolean.FALSE );
    
    // The TRUE price entries are KAUFPREIS, KALTMIETE and PACHT, one for each registered action
    // and each limited to that action alone.
    this.registerAttrib( "PREISE" , "KAUFPREIS" , new String[]{"KAUF"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "KAUFPREIS_QM" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KALTMIETE" , new String[]{"MIETE"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "KALTMIETE_NETTO" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KALTMIETE_QM" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "WARMMIETE" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "WARMMIETE_QM" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "PACHT" , new String[]{"PACHT"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "PACHT_QM" , new String[]{"PACHT"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "ZZG_MEHRWERTSTEUER" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MWST" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MWST_BETRAG" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "ZZG_REGISTERGEBUEHR" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "NEBENKOSTEN" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "NEBENKOSTEN_INKL_HEIZKOSTEN" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "SONDERANGEBOT" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "VERHANDELBAR" , null , Boolean.FALSE );
    // ABSTAND names all three actions here, while KAUTION and KAUTION_BETRAG below leave out KAUF.
    this.registerAttrib( "PREISE" , "ABSTAND" , new String[]{"PACHT","MIETE","KAUF"} , Boolean.FALSE );
    // This KAUF-only price entry sits beside the ABRISS entry that closes the administration
    // group, which passes null instead of an action array.
    this.registerAttrib( "PREISE" , "ABRISSKOSTEN" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KAUTION" , new String[]{"PACHT","MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KAUTION_BETRAG" , new String[]{"PACHT","MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "COURTAGE_AUSSEN" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "COURTAGE_AUSSEN_TAX" , null , Boolean.FALSE );
    
    // From here to the end of the constructor, every entry passes null for actions and FALSE for
    // the flag.
    this.registerAttrib( "UMFELD" , "UMFELD_VON" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_BUS" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_BHF" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_NAHBHF" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_FLUG" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_AUTOBAHN" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_ZENTRUM" , null , Boolean.FALSE );
    
    this.registerAttrib( "VERWALTUNG" , "NUTZUNGSART" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "STAND_VOM" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "ZUGANG_AB" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABTEXT" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISTEXT" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABDATE" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISDATE" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_VON" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_BIS" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "WEITERGABE_GENERELL" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "ABRISS" , null , Boolean.FALSE );
  }
}
