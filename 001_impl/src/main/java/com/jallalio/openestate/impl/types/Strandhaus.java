package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Type definition whose whole content is declared by registration calls in the constructor, so
 * every new instance repeats the same registrations. Attributes are registered as group and name
 * pairs, in the group order AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD,
 * VERWALTUNG and ZUSTAND.
 */
public class Strandhaus extends OpenEstateType {

   /**
    * Identifier handed to the base constructor and exposed as a public constant. Changing the
    * string changes the name under which this type is known.
    */
   public static final String NAME = "STRANDHAUS";
   /**
    * Name of the parent type, given as a plain string in the same upper-case form as NAME. Only
    * the string is passed on; this class holds no reference to a parent class.
    */
   public static final String PARENT = "FREIZEITHAUS";
   /**
    * Empty, so this type declares no child types. The array is private, static and shared by all
    * instances. Having length zero, it has no elements that could be replaced.
    */
   private static final String[] CHILDREN = {};

   /**
    * Every registerAttrib call passes either null or an array of action names as its third
    * argument. Each name in those arrays is one of the three actions registered just below.
    * Renaming or dropping an action therefore means updating every array that lists it. The fourth
    * argument is Boolean.TRUE for exactly seven attributes. Three of them have null actions:
    * WOHNFLAECHE, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE. KAUFPREIS lists only KAUF and KALTMIETE
    * lists only MIETE. PAUSCHALMIETE and MIETE_PRO both list only WAZ. All other attributes pass
    * Boolean.FALSE.
    */
   public Strandhaus() {
      // Java requires this call to come first. It hands the identity, the parent and the empty
      // child list to the base class before any action or attribute is registered.
      super(NAME, PARENT, CHILDREN);

      // supported actions
      registerAction("KAUF");
      // MIETE appears alone in the action arrays of KALTMIETE, KALTMIETE_NETTO, KALTMIETE_QM,
      // WARMMIETE, WARMMIETE_QM, MIETZUSCHLAEGE and WBS_SOZIALWOHNUNG. It appears together with
      // WAZ for STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG.
      registerAction("MIETE");
      // WAZ appears alone in the action arrays of PAUSCHALMIETE, MIETE_PRO, MIN_MIETDAUER,
      // MAX_MIETDAUER, MAX_PERSONEN, NICHTRAUCHER and GESCHLECHT. It appears together with MIETE
      // for STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG. Two of these attributes, PAUSCHALMIETE
      // and MIETE_PRO, are the only ones registered with Boolean.TRUE that list WAZ.
      registerAction("WAZ");

      // attribute: AUSSTATTUNG :: AUSSTATTUNG_ART
      registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: ETAGE
      registerAttrib("AUSSTATTUNG", "ETAGE", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: ETAGE_GESAMT
      registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: HEIZUNGSART
      registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BEFEUERUNG
      registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BODENBELAG
      registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KLIMAHAUS_STANDARD
      registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: HAUS_BAUWEISE
      registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KUECHE
      registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BAD
      registerAttrib("AUSSTATTUNG", "BAD", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: RAEUME
      registerAttrib("AUSSTATTUNG", "RAEUME", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: SERVICELEISTUNGEN
      registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: SICHERHEITSTECHNIK
      registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: EIGNUNG
      registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BARRIEREFREI
      registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: PERS_LIFT
      registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KELLER
      registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: UNTERKELLERT
      registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: GARTENNUTZUNG
      registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: WINTERGARTEN
      registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BALKON_TERRASSE
      registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BALKON_TERRASSE_AUSRICHTUNG
      registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: TECHNIK
      registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BREITBAND
      registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BREITBAND_GESCHWINDIGKEIT
      registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: VERGLASUNG
      registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: MOEBLIERT
      registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KLIMATISIERT
      registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KAMIN
      registerAttrib("AUSSTATTUNG", "KAMIN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: KAMIN_ART
      registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: FENSTER
      registerAttrib("AUSSTATTUNG", "FENSTER", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: ROLLADEN
      registerAttrib("AUSSTATTUNG", "ROLLADEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: ROLLADEN_ART
      registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: FENSTERLADEN
      registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: TUEREN_AUSSEN
      registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: TUEREN_INNEN
      registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: SAUNA
      registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: SWIMMINGPOOL
      registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BRUNNEN
      registerAttrib("AUSSTATTUNG", "BRUNNEN", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: BAUMBESTAND
      registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, Boolean.FALSE);

      // attribute: AUSSTATTUNG :: FAELLGENEHMIGUNG
      registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: VORHANDEN
      registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: KLASSE
      registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: ERSTELLUNG_DATUM
      registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: ABLAUF_DATUM
      registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: ART
      registerAttrib("ENERGIEPASS", "ART", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: VERBRAUCH_GESAMT
      registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: VERBRAUCH_STROM
      registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: VERBRAUCH_HEIZUNG
      registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: VERBRAUCH_INKL_WARMWASSER
      registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: BEDARF_GESAMT
      registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: BEDARF_STROM
      registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: BEDARF_HEIZUNG
      registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: AUSTRIA_HWB
      registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.FALSE);

      // attribute: ENERGIEPASS :: AUSTRIA_FGEE
      registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: BRUTTOFLAECHE
      registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: WOHNFLAECHE
      registerAttrib("FLAECHEN", "WOHNFLAECHE", null, Boolean.TRUE);

      // attribute: FLAECHEN :: KUECHENFLAECHE
      registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: FLURFLAECHE
      registerAttrib("FLAECHEN", "FLURFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_ZIMMER
      registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, Boolean.TRUE);

      // attribute: FLAECHEN :: ANZ_BADEZIMMER
      registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_WOHNZIMMER
      registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_SCHLAFZIMMER
      registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_WOHN_SCHLAFZIMMMER
      registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_SEP_WC
      registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_BALKON_TERRASSEN
      registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.FALSE);

      // attribute: FLAECHEN :: BALKONFLAECHE
      registerAttrib("FLAECHEN", "BALKONFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: GRUNDSTUECKSFLAECHE
      registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.TRUE);

      // attribute: FLAECHEN :: GRUNDSTUECKSFRONT
      registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, Boolean.FALSE);

      // attribute: FLAECHEN :: GARTENFLAECHE
      registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_GAESTEZIMMER
      registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.FALSE);

      // attribute: FLAECHEN :: ANZ_STELLPLAETZE
      registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: STELLPLATZFLAECHE
      registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: STELLPLATZART
      registerAttrib("FLAECHEN", "STELLPLATZART", null, Boolean.FALSE);

      // attribute: FLAECHEN :: NUTZFLAECHE
      registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: KELLERFLAECHE
      registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: VERMIETBARE_FLAECHE
      registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: DACHBODENFLAECHE
      registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: VERMIETET_FLAECHE
      registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: SONSTFLAECHE
      registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.FALSE);

      // attribute: FLAECHEN :: KUBATUR
      registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: KURZ_BESCHR
      registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: OBJEKT_BESCHR
      registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: LAGE_BESCHR
      registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: AUSSTATT_BESCHR
      registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: PREIS_BESCHR
      registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: PROVISION_BESCHR
      registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.FALSE);

      // attribute: FREITEXTE :: SONSTIGE_ANGABEN
      registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.FALSE);

      // attribute: FREITEXTE :: KEYWORDS
      registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.FALSE);

      // attribute: PREISE :: KAUFPREIS
      registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.TRUE);

      // attribute: PREISE :: KAUFPREIS_QM
      registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: X_FACHE
      registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: KALTMIETE
      registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.TRUE);

      // attribute: PREISE :: KALTMIETE_NETTO
      registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: KALTMIETE_QM
      registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: WARMMIETE
      registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: WARMMIETE_QM
      registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: PAUSCHALMIETE
      registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.TRUE);

      // attribute: PREISE :: MIETE_PRO
      registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.TRUE);

      // attribute: PREISE :: MIETZUSCHLAEGE
      registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: ZZG_MEHRWERTSTEUER
      registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.FALSE);

      // attribute: PREISE :: MWST
      registerAttrib("PREISE", "MWST", null, Boolean.FALSE);

      // attribute: PREISE :: MWST_BETRAG
      registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.FALSE);

      // attribute: PREISE :: ZZG_REGISTERGEBUEHR
      registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: INKL_STELLPLATZ
      registerAttrib("PREISE", "INKL_STELLPLATZ", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: UNKONVENTIONIERTER_PREIS
      registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, Boolean.FALSE);

      // attribute: PREISE :: KONVENTIONIERT
      registerAttrib("PREISE", "KONVENTIONIERT", null, Boolean.FALSE);

      // attribute: PREISE :: VINKULIERT
      registerAttrib("PREISE", "VINKULIERT", null, Boolean.FALSE);

      // attribute: PREISE :: NEBENKOSTEN
      registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.FALSE);

      // attribute: PREISE :: HEIZKOSTEN
      registerAttrib("PREISE", "HEIZKOSTEN", null, Boolean.FALSE);

      // attribute: PREISE :: NEBENKOSTEN_INKL_HEIZKOSTEN
      registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.FALSE);

      // attribute: PREISE :: SONDERANGEBOT
      registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.FALSE);

      // attribute: PREISE :: VERHANDELBAR
      registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.FALSE);

      // attribute: PREISE :: ABSTAND
      registerAttrib("PREISE", "ABSTAND", null, Boolean.FALSE);

      // attribute: PREISE :: REPARATURFOND_PRO_MONAT
      registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: REPARATURFOND_GESAMT
      registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: NETTORENDITE
      registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: MIETEINNAHMEN_IST
      registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: MIETEINNAHMEN_SOLL
      registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: MIETEINNAHMEN_PRO_MONAT
      registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: STELLPLATZ_MIETE
      registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: STELLPLATZ_PREIS
      registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: PREISE :: STELLPLATZ_PFLICHT
      registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.FALSE);

      // attribute: PREISE :: PREISANTEIL_GRUND
      registerAttrib("PREISE", "PREISANTEIL_GRUND", null, Boolean.FALSE);

      // attribute: PREISE :: KAUTION
      registerAttrib("PREISE", "KAUTION", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: KAUTION_BETRAG
      registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"WAZ", "MIETE"}, Boolean.FALSE);

      // attribute: PREISE :: COURTAGE_AUSSEN
      registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.FALSE);

      // attribute: PREISE :: COURTAGE_AUSSEN_TAX
      registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.FALSE);

      // attribute: UMFELD :: LAGE_GEBIET
      registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.FALSE);

      // attribute: UMFELD :: UMFELD_VON
      registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_BUS
      registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_BHF
      registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_NAHBHF
      registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_FLUG
      registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_AUTOBAHN
      registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_ZENTRUM
      registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_KITA
      registerAttrib("UMFELD", "DISTANZ_KITA", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_GRUNDSCHULE
      registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_GESAMTSCHULE
      registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_HAUPTSCHULE
      registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_REALSCHULE
      registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_GYMNASIUM
      registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_HOCHSCHULE
      registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_UNIVERSITAET
      registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_MEER
      registerAttrib("UMFELD", "DISTANZ_MEER", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_STRAND
      registerAttrib("UMFELD", "DISTANZ_STRAND", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_SEE
      registerAttrib("UMFELD", "DISTANZ_SEE", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_NAHERHOHLUNG
      registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_WANDERGEBIET
      registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_SKIGEBIET
      registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, Boolean.FALSE);

      // attribute: UMFELD :: DISTANZ_SPORTANLAGEN
      registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, Boolean.FALSE);

      // attribute: UMFELD :: LAGE
      registerAttrib("UMFELD", "LAGE", null, Boolean.FALSE);

      // attribute: UMFELD :: AUSBLICK
      registerAttrib("UMFELD", "AUSBLICK", null, Boolean.FALSE);

      // attribute: UMFELD :: LAGE_HOEHENMETER
      registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: NUTZUNGSART
      registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: STAND_VOM
      registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: ZUGANG_AB
      registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERFUEGBAR_ABTEXT
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERFUEGBAR_BISTEXT
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERFUEGBAR_ABDATE
      registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERFUEGBAR_BISDATE
      registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: PREIS_ZEITRAUM_VON
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: PREIS_ZEITRAUM_BIS
      registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERMIETET
      registerAttrib("VERWALTUNG", "VERMIETET", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: VERMIETET_PROZENT
      registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[]{"KAUF"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: MIN_MIETDAUER
      registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: MAX_MIETDAUER
      registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: MAX_PERSONEN
      registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[]{"WAZ"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: NICHTRAUCHER
      registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[]{"WAZ"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: GESCHLECHT
      registerAttrib("VERWALTUNG", "GESCHLECHT", new String[]{"WAZ"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: WEITERGABE_POSITIV
      registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: WEITERGABE_NEGATIV
      registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: WEITERGABE_GENERELL
      registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: HAUSTIERE
      registerAttrib("VERWALTUNG", "HAUSTIERE", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: GEWERBLICHE_NUTZUNG
      registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: ALS_FERIEN
      registerAttrib("VERWALTUNG", "ALS_FERIEN", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: EINLIEGERWOHNUNG
      registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: DENKMALGESCHUETZT
      registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: WBS_SOZIALWOHNUNG
      registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[]{"MIETE"}, Boolean.FALSE);

      // attribute: VERWALTUNG :: RAEUME_VERAENDERBAR
      registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: GEMARKUNG
      registerAttrib("VERWALTUNG", "GEMARKUNG", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: FLUR
      registerAttrib("VERWALTUNG", "FLUR", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: FLURSTUECK
      registerAttrib("VERWALTUNG", "FLURSTUECK", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: GEMEINDECODE
      registerAttrib("VERWALTUNG", "GEMEINDECODE", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: REGIONALER_ZUSATZ
      registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.FALSE);

      // attribute: VERWALTUNG :: BRANCHEN
      registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.FALSE);

      // attribute: ZUSTAND :: ZUSTAND
      registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.FALSE);

      // attribute: ZUSTAND :: RENOVIERUNG_PROZENT
      registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.FALSE);

      // attribute: ZUSTAND :: SANIERUNG_PROZENT
      registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.FALSE);

      // attribute: ZUSTAND :: ALTER
      registerAttrib("ZUSTAND", "ALTER", null, Boolean.FALSE);

      // attribute: ZUSTAND :: BAUJAHR
      registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.FALSE);

      // attribute: ZUSTAND :: SANIERUNG
      registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.FALSE);

      // attribute: ZUSTAND :: BAUPHASE
      registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.FALSE);

   }

}
