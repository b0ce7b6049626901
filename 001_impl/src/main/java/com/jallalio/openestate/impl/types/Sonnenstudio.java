/*
 * Describes the Sonnenstudio object type by a name, a parent type name and an empty list of child
 * types, and fills the registries inherited from OpenEstateType with its actions and attributes.
 * All work happens in the constructor: it first hands the three constants to the superclass, then
 * registers the actions KAUF, MIETE and PACHT, then registers attributes one by one under eight
 * group keys, from AUSSTATTUNG through ZUSTAND. Each attribute call passes a group key, an
 * attribute key, either null or an array of action names, and a boolean. The class holds no state
 * of its own beyond its three static constants, so every new instance repeats exactly the same
 * registrations in the same order.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Objektart: Sonnenstudio
 */
public class Sonnenstudio
  extends OpenEstateType
{

  /**
   * Type key handed to the superclass as the first constructor argument; being public and static,
   * other code can refer to this type by the same string without creating an instance.
   */
  public static final String NAME = "SONNENSTUDIO";
  /**
   * Key of the parent type, handed to the superclass as the second argument, which places this
   * type under FREIZEIT_SPORT in the type hierarchy. It is only a string here, so nothing in this
   * class checks that a type with that key exists.
   */
  public static final String PARENT = "FREIZEIT_SPORT";
  /**
   * Child type keys, handed to the superclass as the third argument. The array is empty, so this
   * type names no children of its own. It is a single static array, and every instance passes the
   * same array object to the superclass.
   */
  private static final String[] CHILDREN =
  {};

  /**
   * Builds the complete description of the type in one pass with no parameters, so two instances
   * end up with identical registrations. The actions are registered before any attribute whose
   * array names them: KAUFPREIS lists only KAUF, HEIZKOSTEN lists MIETE, PACHT and KAUF, and
   * attributes such as NEBENKOSTEN pass null instead of an array. The fourth argument is true for
   * only six attributes: GEWERBEFLAECHE, KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT.
   * Every other attribute passes false.
   */
  public Sonnenstudio()
  {
    // Java requires this superclass call to be the first statement, so the type key, parent key
    // and child list are set before any registerAction or registerAttrib call runs. The bare brace
    // blocks that follow declare no variables. They only group the calls by section for reading,
    // so removing or reordering the braces changes nothing, while reordering the calls themselves
    // changes the order in which attributes are registered. To add an attribute, place a further
    // registerAttrib call in the block for its group, using that block's group key as the first
    // argument.
    super(NAME, PARENT, CHILDREN);

    // Aktion: Kauf
    registerAction("KAUF");

    // Aktion: Miete
    registerAction("MIETE");

    // Aktion: Pacht
    registerAction("PACHT");

    // Ausstattung
    {
      // Ausstattung
      registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);

      // Etage
      registerAttrib("AUSSTATTUNG", "ETAGE", null, false);

      // Etage Gesamt
      registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);

      // Heizungsart
      registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);

      // Befeuerung
      registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);

      // Bodenbelag
      registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);

      // Kueche
      registerAttrib("AUSSTATTUNG", "KUECHE", null, false);

      // Raeume Gewerblich
      registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);

      // Kantine / Cafeteria
      registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);

      // Sicherheitstechnik
      registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);

      // Barrierefrei
      registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);

      // Keller
      registerAttrib("AUSSTATTUNG", "KELLER", null, false);

      // Technik
      registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);

      // Breitband Anschluss
      registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);

      // Breitband Geschwindigkeit
      registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);

      // Verglasung
      registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);

      // Bodenbelastung
      registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);

      // Deckenlast
      registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);

      // Anschluss an Gastronomie
      registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, false);

      // Brauereibindung
      registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);

      // Sauna
      registerAttrib("AUSSTATTUNG", "SAUNA", null, false);

      // Schwimmbad
      registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
    }

    // Energiepass
    {
      // Energiepass
      registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);

      // Energieklasse
      registerAttrib("ENERGIEPASS", "KLASSE", null, false);

      // Erstellungsdatum
      registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);

      // Ablaufdatum
      registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);

      // Art des Energiepasses
      registerAttrib("ENERGIEPASS", "ART", null, false);

      // Energieverbrauch
      registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);

      // Stromverbrauch
      registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);

      // Heizungsverbrauch
      registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);

      // Verbrauch inkl. Warmwasser
      registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);

      // Energiebedarf
      registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);

      // Strombedarf
      registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);

      // Heizungsbedarf
      registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);

      // Endenergiebedarf HWB
      registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);

      // Endenergiebedarf fGEE
      registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
    }

    // Flaechen
    {
      // Gesamtflaeche
      registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);

      // Anzahl separater WCs
      registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);

      // Gewerbeflaeche
      registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);

      // Lagerflaeche
      registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);

      // Verwaltungsflaeche
      registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);

      // Bueroflaeche
      registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);

      // Grundstuecksflaeche
      registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);

      // Teilbar ab
      registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);

      // Anzahl Stellplaetze
      registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);

      // Stellplatzflaeche
      registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);

      // Nutzflaeche
      registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);

      // Kellerflaeche
      registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);

      // Vermietbare Flaeche
      registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);

      // Vermietete Flaeche
      registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);

      // Sonstige Flaeche
      registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);

      // Kubatur
      registerAttrib("FLAECHEN", "KUBATUR", null, false);
    }

    // Freitexte
    {
      // Kurzbeschreibung
      registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);

      // Objektbeschreibung
      registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);

      // Lagebeschreibung
      registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);

      // Ausstattungsbeschreibung
      registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);

      // Preisbeschreibung
      registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);

      // Provisionsbeschreibung
      registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);

      // Sonstige Angaben
      registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);

      // Keywords
      registerAttrib("FREITEXTE", "KEYWORDS", null, false);
    }

    // Preise
    {
      // Kaufpreis
      registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);

      // Kaufpreis/qm
      registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);

      // x-fache
      registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);

      // Kaltmiete
      registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);

      // Kaltmiete netto
      registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);

      // Miete/qm
      registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);

      // Warmmiete
      registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);

      // Warmmiete/qm
      registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);

      // Pauschalmiete
      registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);

      // Miete pro
      registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);

      // Mietzuschlaege
      registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);

      // Pacht
      registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);

      // Pacht/qm
      registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);

      // zzgl. Mehrwertsteuer
      registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);

      // Mehrwertsteuer
      registerAttrib("PREISE", "MWST", null, false);

      // Mehrwertsteuer-Betrag
      registerAttrib("PREISE", "MWST_BETRAG", null, false);

      // zzgl. Registergebuehr
      registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);

      // Nebenkosten
      registerAttrib("PREISE", "NEBENKOSTEN", null, false);

      // Heizkosten
      registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);

      // Nebenkosten incl. Heizkosten
      registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);

      // Sonderangebot
      registerAttrib("PREISE", "SONDERANGEBOT", null, false);

      // Verhandelbar
      registerAttrib("PREISE", "VERHANDELBAR", null, false);

      // Abstand
      registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);

      // Nettorendite
      registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);

      // Mieteinnahmen (ist)
      registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);

      // Mieteinnahmen (soll)
      registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);

      // Mieteinnahmen/Monat
      registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);

      // Geschaeftsguthaben
      registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);

      // Stellplatzmiete
      registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);

      // Stellplatzpreis
      registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);

      // Stellplatzpflicht
      registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);

      // Preisanteil Grundstueck
      registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);

      // Kaution
      registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);

      // Kautionsbetrag
      registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);

      // Courtage von Dritten
      registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);

      // Mehrwertsteuer fuer Courtage von Dritten
      registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
    }

    // Umfeld
    {
      // Lage im Gebiet
      registerAttrib("UMFELD", "LAGE_GEBIET", null, false);

      // Lage im Unternehmen
      registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);

      // Umfeld von
      registerAttrib("UMFELD", "UMFELD_VON", null, false);

      // Distanz Bus
      registerAttrib("UMFELD", "DISTANZ_BUS", null, false);

      // Distanz Bahnhof
      registerAttrib("UMFELD", "DISTANZ_BHF", null, false);

      // Distanz naechster Bahnhof
      registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);

      // Distanz Flughafen
      registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);

      // Distanz Autobahn
      registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);

      // Distanz Zentrum
      registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);

      // Ausblick
      registerAttrib("UMFELD", "AUSBLICK", null, false);
    }

    // Verwaltung
    {
      // Nutzungsart
      registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);

      // Stand vom
      registerAttrib("VERWALTUNG", "STAND_VOM", null, false);

      // Zugang ab
      registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);

      // Verfuegbar ab (Text)
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);

      // Verfuegbar bis (Text)
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);

      // Verfuegbar ab (Datum)
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);

      // Verfuegbar bis (Datum)
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);

      // Preis gueltig ab
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);

      // Preis gueltig bis
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);

      // Bereits vermietet
      registerAttrib("VERWALTUNG", "VERMIETET", null, false);

      // % der Flaeche vermietet
      registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);

      // Minimale Mietdauer
      registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);

      // Maximale Mietdauer
      registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);

      // Provisionshinweis (positiv)
      registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);

      // Provisionshinweis (negativ)
      registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);

      // Provisionshinweis (allgemein)
      registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);

      // Denkmalgeschuetzt
      registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);

      // Raeume veraenderbar
      registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);

      // Regionaler Zusatz
      registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);

      // Branchen
      registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
    }

    // Zustand
    {
      // Zustand
      registerAttrib("ZUSTAND", "ZUSTAND", null, false);

      // Renovierungsbedarf in Prozent
      registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);

      // Sanierungsbedarf in Prozent
      registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);

      // Alter
      registerAttrib("ZUSTAND", "ALTER", null, false);

      // Baujahr
      registerAttrib("ZUSTAND", "BAUJAHR", null, false);

      // Letzte im Zeitraum durchgefuehrte Sanierung
      registerAttrib("ZUSTAND", "SANIERUNG", null, false);

      // Bauphase
      registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
  }

}
