/*
 * Builds the registration for one property type. The constructor hands a type name, a parent name
 * and an empty child array to OpenEstateType, then registers four action names and a long table of
 * attributes. Each attribute call passes a group name, an attribute name, either null or an array
 * of action names, and a Boolean flag. All registration calls run inside the constructor right
 * after super, and the class adds no methods of its own. Six entries carry Boolean.TRUE and the
 * rest carry Boolean.FALSE.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

public class IndustriehalleFreiflaeche
     extends OpenEstateType
{
  /**
   * Public type name passed as the first superclass argument; being public static final, other
   * code can use the same string without creating an instance.
   */
  public static final String NAME = "INDUSTRIEHALLE_FREIFLAECHE";
  
  /**
   * Passed as the second superclass argument; it is only a string here, and nothing in this class
   * checks that a type of that name exists.
   */
  public static final String PARENT = "INDUSTRIEHALLE";
    
  /**
   * A zero-length array rather than null, so the superclass receives an empty child list; being
   * private and static, this one array is shared by every instance.
   */
  private static final String[] CHILDREN = new String[0];
  
  /**
   * The only constructor, and it takes no parameters, so every instance receives the same fixed
   * set of registrations.
   */
  public IndustriehalleFreiflaeche()
  {
    // Java requires this call to come first; every registerAction and registerAttrib call below
    // runs on the object it has set up.
    super(NAME,PARENT,CHILDREN);
    
    // The action arrays in the price and administration entries below use only these four strings,
    // so renaming or dropping an action here means editing those arrays too.
    this.registerAction( "KAUF" );
    this.registerAction( "MIETE" );
    this.registerAction( "PACHT" );
    this.registerAction( "WAZ" );
    
    // Every equipment entry passes null where some price entries pass an action array, and every
    // one passes FALSE.
    this.registerAttrib( "AUSSTATTUNG" , "AUSSTATTUNG_ART" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "ETAGE_GESAMT" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "HEIZUNGSART" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BEFEUERUNG" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BODENBELAG" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "RAEUME_GEWERBLICH" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "KANTINE_CAFETERIA" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "SICHERHEITSTECHNIK" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BARRIEREFREI" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "KELLER" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "TECHNIK" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BREITBAND" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BREITBAND_GESCHWINDIGKEIT" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "STROMANSCHLUSSWERT" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "VERGLASUNG" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "HALLENHOEHE" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "BODENBELASTUNG" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "DECKENLAST" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "KRAN" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "KRAN_GEWICHT" , null , Boolean.FALSE );
    this.registerAttrib( "AUSSTATTUNG" , "RAMPE" , null , Boolean.FALSE );
    
    // These fourteen energy-certificate entries match the list in JagdForstwirtschaft name for
    // name and in the same order, all with null and FALSE.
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
    
    // Of all entries outside the price group, GEWERBEFLAECHE below is the only one flagged TRUE.
    this.registerAttrib( "FLAECHEN" , "GESAMTFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "ANZ_SEP_WC" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "GEWERBEFLAECHE" , null , Boolean.TRUE );
    this.registerAttrib( "FLAECHEN" , "LAGERFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "VERWALTUNGSFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "BUEROFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "GRUNDSTUECKSFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "TEILBAR_AB" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "ANZ_STELLPLAETZE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "STELLPLATZFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "NUTZFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "FREIFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "KELLERFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "VERMIETBARE_FLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "VERMIETET_FLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "BEHEIZBARE_FLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "SONSTFLAECHE" , null , Boolean.FALSE );
    this.registerAttrib( "FLAECHEN" , "KUBATUR" , null , Boolean.FALSE );
    
    // Free-text entries follow the same pattern as the equipment group: null for actions and FALSE
    // for the flag.
    this.registerAttrib( "FREITEXTE" , "KURZ_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "OBJEKT_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "LAGE_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "AUSSTATT_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "PREIS_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "PROVISION_BESCHR" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "SONSTIGE_ANGABEN" , null , Boolean.FALSE );
    this.registerAttrib( "FREITEXTE" , "KEYWORDS" , null , Boolean.FALSE );
    
    // Each price entry is paired with the actions named in its array. Every action has at least
    // one TRUE entry limited to it alone: KAUF has KAUFPREIS, MIETE has KALTMIETE, WAZ has
    // PAUSCHALMIETE and MIETE_PRO, and PACHT has PACHT. Each of these has a single-element array.
    this.registerAttrib( "PREISE" , "KAUFPREIS" , new String[]{"KAUF"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "KAUFPREIS_QM" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "X_FACHE" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KALTMIETE" , new String[]{"MIETE"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "KALTMIETE_NETTO" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KALTMIETE_QM" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "WARMMIETE" , new String[]{"MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "WARMMIETE_QM" , new String[]{"MIETE"} , Boolean.FALSE );
    // This entry, the next one, and MIN_MIETDAUER and MAX_MIETDAUER further down are the only
    // arrays that name WAZ alone. KAUTION and KAUTION_BETRAG list WAZ together with MIETE and
    // PACHT.
    this.registerAttrib( "PREISE" , "PAUSCHALMIETE" , new String[]{"WAZ"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "MIETE_PRO" , new String[]{"WAZ"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "MIETZUSCHLAEGE" , new String[]{"MIETE"} , Boolean.FALSE );
    // The attribute name PACHT is the same text as the action name in its array; the two are told
    // apart only by the argument position they occupy.
    this.registerAttrib( "PREISE" , "PACHT" , new String[]{"PACHT"} , Boolean.TRUE );
    this.registerAttrib( "PREISE" , "PACHT_QM" , new String[]{"PACHT"} , Boolean.FALSE );
    // From here the group alternates between null and action arrays. A null is a different
    // argument from an empty array, and no call in this class passes an empty array.
    this.registerAttrib( "PREISE" , "ZZG_MEHRWERTSTEUER" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MWST" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MWST_BETRAG" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "ZZG_REGISTERGEBUEHR" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "NEBENKOSTEN" , null , Boolean.FALSE );
    // HEIZKOSTEN lists every action except WAZ. The order of names inside an array varies between
    // entries: compare ABSTAND (MIETE, PACHT) with STELLPLATZ_MIETE (PACHT, MIETE).
    this.registerAttrib( "PREISE" , "HEIZKOSTEN" , new String[]{"MIETE","PACHT","KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "NEBENKOSTEN_INKL_HEIZKOSTEN" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "SONDERANGEBOT" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "VERHANDELBAR" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "ABSTAND" , new String[]{"MIETE","PACHT"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "NETTORENDITE" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MIETEINNAHMEN_IST" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MIETEINNAHMEN_SOLL" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "MIETEINNAHMEN_PRO_MONAT" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "GESCHAEFTSGUTHABEN" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "STELLPLATZ_MIETE" , new String[]{"PACHT","MIETE"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "STELLPLATZ_PREIS" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "STELLPLATZ_PFLICHT" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "PREISANTEIL_GRUND" , new String[]{"KAUF"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KAUTION" , new String[]{"MIETE","PACHT","WAZ"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "KAUTION_BETRAG" , new String[]{"MIETE","PACHT","WAZ"} , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "COURTAGE_AUSSEN" , null , Boolean.FALSE );
    this.registerAttrib( "PREISE" , "COURTAGE_AUSSEN_TAX" , null , Boolean.FALSE );
    
    // From this group to the end of the constructor every entry passes FALSE, and only
    // MIN_MIETDAUER and MAX_MIETDAUER pass an action array instead of null.
    this.registerAttrib( "UMFELD" , "LAGE_GEBIET" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "LAGE_GEWERBE" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "UMFELD_VON" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_BUS" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_BHF" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_NAHBHF" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_FLUG" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_AUTOBAHN" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "DISTANZ_ZENTRUM" , null , Boolean.FALSE );
    this.registerAttrib( "UMFELD" , "AUSBLICK" , null , Boolean.FALSE );
    
    this.registerAttrib( "VERWALTUNG" , "NUTZUNGSART" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "STAND_VOM" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "ZUGANG_AB" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABTEXT" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISTEXT" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_ABDATE" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERFUEGBAR_BISDATE" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_VON" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "PREIS_ZEITRAUM_BIS" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERMIETET" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "VERMIETET_PROZENT" , null , Boolean.FALSE );
    // These entries are limited to WAZ like PAUSCHALMIETE and MIETE_PRO, but unlike those two they
    // carry FALSE.
    this.registerAttrib( "VERWALTUNG" , "MIN_MIETDAUER" , new String[]{"WAZ"} , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "MAX_MIETDAUER" , new String[]{"WAZ"} , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "WEITERGABE_POSITIV" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "WEITERGABE_NEGATIV" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "WEITERGABE_GENERELL" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "DENKMALGESCHUETZT" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "RAEUME_VERAENDERBAR" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "REGIONALER_ZUSATZ" , null , Boolean.FALSE );
    this.registerAttrib( "VERWALTUNG" , "BRANCHEN" , null , Boolean.FALSE );
    
    // The group name and the first attribute name are both ZUSTAND; as with PACHT above, only the
    // argument position tells them apart.
    this.registerAttrib( "ZUSTAND" , "ZUSTAND" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "RENOVIERUNG_PROZENT" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "SANIERUNG_PROZENT" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "ALTER" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "BAUJAHR" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "SANIERUNG" , null , Boolean.FALSE );
    this.registerAttrib( "ZUSTAND" , "BAUPHASE" , null , Boolean.FALSE );
  }
}
