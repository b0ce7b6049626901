/*
 * Defines one property type for the OpenEstateType base class. Three static constants give its
 * type code, a parent code and an empty list of child codes, and the no-argument constructor
 * passes them to the superclass before doing anything else. The constructor then calls the
 * inherited registerAction three times, for KAUF, MIETE and WAZ. It follows with 193 calls to the
 * inherited registerAttrib, each passing a group code, an attribute code, either null or an array
 * of action codes, and a boolean flag. No fields are declared here apart from the constants, so
 * whatever these calls record is kept by the base class. Every construction repeats the whole
 * sequence.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Immobilienart: Reihenendhaus - Kauf, Miete und Wohnen auf Zeit
 */
public class Reihenendhaus extends OpenEstateType {
    
        /**
         * Type code passed as the first superclass argument. As a public static final String set
         * from a literal, Java treats it as a compile-time constant and copies its value into any
         * class that references it, so changing it means recompiling those classes as well.
         */
        public static final String NAME = "REIHENENDHAUS";
        /**
         * Passed to the superclass as the second argument. It is a plain string rather than a
         * class reference, so the compiler cannot check that a type with this code exists, and a
         * misspelling here would not be caught at build time.
         */
        public static final String PARENT = "REIHENHAUS";
        /**
         * Zero-length array passed as the third superclass argument, so this type declares no
         * child codes. A single static array is shared by every instance, which needs no copying
         * because an empty array has no elements that could be changed.
         */
        private static final String[] CHILDREN = new String[] {};
        
        /**
         * Constructor
         */
        public Reihenendhaus() {
                // Java requires the superclass call to be the first statement in a constructor, so
                // the three constants reach the base class before any registration below runs on
                // the new instance.
                super(NAME, PARENT, CHILDREN);
                // The three action codes are registered before any attribute. Every code that
                // later appears in a registerAttrib action array is one of these three, and no
                // other code is used there.
                this.registerAction("KAUF");
                this.registerAction("MIETE");
                this.registerAction("WAZ");
                // The eight groups appear in alphabetical order of the first argument:
                // AUSSTATTUNG, ENERGIEPASS, FLAECHEN, FREITEXTE, PREISE, UMFELD, VERWALTUNG and
                // ZUSTAND. All 41 AUSSTATTUNG entries pass null as the action array and false as
                // the flag.
                this.registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
                this.registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
                this.registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
                this.registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
                this.registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
                this.registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
                this.registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, false);
                this.registerAttrib("AUSSTATTUNG", "HAUS_BAUWEISE", null, false);
                this.registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
                this.registerAttrib("AUSSTATTUNG", "BAD", null, false);
                this.registerAttrib("AUSSTATTUNG", "RAEUME", null, false);
                this.registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
                this.registerAttrib("AUSSTATTUNG", "EIGNUNG", null, false);
                this.registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
                this.registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
                this.registerAttrib("AUSSTATTUNG", "KELLER", null, false);
                this.registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false);
                this.registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, false);
                this.registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, false);
                this.registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, false);
                this.registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
                this.registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
                this.registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
                this.registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
                this.registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, false);
                this.registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
                this.registerAttrib("AUSSTATTUNG", "KAMIN", null, false);
                this.registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, false);
                this.registerAttrib("AUSSTATTUNG", "FENSTER", null, false);
                this.registerAttrib("AUSSTATTUNG", "ROLLADEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, false);
                this.registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "TUEREN_AUSSEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
                this.registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);
                this.registerAttrib("AUSSTATTUNG", "BRUNNEN", null, false);
                this.registerAttrib("AUSSTATTUNG", "BAUMBESTAND", null, false);
                this.registerAttrib("AUSSTATTUNG", "FAELLGENEHMIGUNG", null, false);
                // The 14 ENERGIEPASS entries, like the AUSSTATTUNG ones, pass null and false
                // throughout, so none of them names KAUF, MIETE or WAZ.
                this.registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
                this.registerAttrib("ENERGIEPASS", "KLASSE", null, false);
                this.registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, false);
                this.registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, false);
                this.registerAttrib("ENERGIEPASS", "ART", null, false);
                this.registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, false);
                this.registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, false);
                this.registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, false);
                this.registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, false);
                this.registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, false);
                this.registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, false);
                this.registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, false);
                this.registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, false);
                this.registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, false);
                // FLAECHEN has 26 entries, all with a null action array. Only three of them pass
                // true as the last argument: WOHNFLAECHE, ANZ_ZIMMER and GRUNDSTUECKSFLAECHE.
                this.registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, false);
                // This is one of the three calls in the constructor that pair a true flag with a
                // null action array instead of naming an action.
                this.registerAttrib("FLAECHEN", "WOHNFLAECHE", null, true);
                this.registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "FLURFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, true);
                this.registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, false);
                this.registerAttrib("FLAECHEN", "BALKONFLAECHE", null, false);
                // Third and last FLAECHEN entry with a true flag. The remaining FLAECHEN entries,
                // down to KUBATUR, pass false.
                this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, true);
                this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
                this.registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, false);
                this.registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
                this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "STELLPLATZART", null, false);
                this.registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
                this.registerAttrib("FLAECHEN", "KUBATUR", null, false);
                // The eight FREITEXTE entries pass null and false throughout, as do the
                // AUSSTATTUNG, ENERGIEPASS, UMFELD and ZUSTAND groups. Only PREISE and VERWALTUNG
                // contain calls with a non-null action array.
                this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
                this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
                this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);
                // Four of the constructor's seven true flags come from PREISE, each paired with a
                // one-element action array. KAUFPREIS names KAUF, KALTMIETE names MIETE, and
                // PAUSCHALMIETE and MIETE_PRO both name WAZ, so each registered action has at
                // least one such entry.
                this.registerAttrib("PREISE", "KAUFPREIS", new String[] {"KAUF"}, true);
                this.registerAttrib("PREISE", "KAUFPREIS_QM", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "X_FACHE", new String[] {"KAUF"}, false);
                // The MIETE-only entries run from here to WARMMIETE_QM and resume at
                // MIETZUSCHLAEGE. Of these, only KALTMIETE passes true.
                this.registerAttrib("PREISE", "KALTMIETE", new String[] {"MIETE"}, true);
                this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] {"MIETE"}, false);
                this.registerAttrib("PREISE", "KALTMIETE_QM", new String[] {"MIETE"}, false);
                this.registerAttrib("PREISE", "WARMMIETE", new String[] {"MIETE"}, false);
                this.registerAttrib("PREISE", "WARMMIETE_QM", new String[] {"MIETE"}, false);
                // PAUSCHALMIETE and the call after it are the only two entries in the constructor
                // that name WAZ alone and also pass true.
                this.registerAttrib("PREISE", "PAUSCHALMIETE", new String[] {"WAZ"}, true);
                this.registerAttrib("PREISE", "MIETE_PRO", new String[] {"WAZ"}, true);
                this.registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] {"MIETE"}, false);
                // Entries with a null action array are interleaved with action-specific ones
                // inside PREISE, so the calls are not sorted by action. A new price attribute
                // therefore needs its action array written out explicitly rather than copied from
                // its neighbours.
                this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
                this.registerAttrib("PREISE", "MWST", null, false);
                this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
                this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, false);
                this.registerAttrib("PREISE", "KONVENTIONIERT", null, false);
                this.registerAttrib("PREISE", "VINKULIERT", null, false);
                this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
                this.registerAttrib("PREISE", "HEIZKOSTEN", null, false);
                this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
                this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
                this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
                this.registerAttrib("PREISE", "ABSTAND", null, false);
                this.registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "NETTORENDITE", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] {"KAUF"}, false);
                // This is the first multi-action array: STELLPLATZ_MIETE lists WAZ and MIETE but
                // not KAUF. STELLPLATZ_PREIS, registered right after it, names KAUF alone, so the
                // parking entries are split between the purchase and the two rental action codes.
                this.registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] {"WAZ","MIETE"}, false);
                this.registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] {"KAUF"}, false);
                this.registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
                this.registerAttrib("PREISE", "PREISANTEIL_GRUND", null, false);
                // KAUTION and KAUTION_BETRAG repeat the same two-element array as
                // STELLPLATZ_MIETE. These three are the only calls whose action array holds more
                // than one code, and all three list WAZ before MIETE.
                this.registerAttrib("PREISE", "KAUTION", new String[] {"WAZ","MIETE"}, false);
                this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[] {"WAZ","MIETE"}, false);
                this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
                this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);
                // All 26 UMFELD entries pass null and false, covering the DISTANZ_ series and the
                // location entries that follow it.
                this.registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
                this.registerAttrib("UMFELD", "UMFELD_VON", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_KITA", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_MEER", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_STRAND", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_SEE", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, false);
                this.registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, false);
                this.registerAttrib("UMFELD", "LAGE", null, false);
                this.registerAttrib("UMFELD", "AUSBLICK", null, false);
                this.registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);
                // VERWALTUNG, with 32 entries, is the second and last group that scopes some
                // attributes to actions. Every one of its calls passes false as the flag.
                this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
                this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
                this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
                this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
                this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
                this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
                this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
                this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
                this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
                // VERMIETET and VERMIETET_PROZENT are the only KAUF-specific entries outside
                // PREISE.
                this.registerAttrib("VERWALTUNG", "VERMIETET", new String[] {"KAUF"}, false);
                this.registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] {"KAUF"}, false);
                // The five consecutive calls from MIN_MIETDAUER to GESCHLECHT each name WAZ alone.
                // Together with PAUSCHALMIETE and MIETE_PRO, they make up the seven entries
                // restricted solely to WAZ.
                this.registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] {"WAZ"}, false);
                this.registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] {"WAZ"}, false);
                this.registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] {"WAZ"}, false);
                this.registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] {"WAZ"}, false);
                this.registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] {"WAZ"}, false);
                this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
                this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
                this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
                this.registerAttrib("VERWALTUNG", "HAUSTIERE", null, false);
                this.registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, false);
                this.registerAttrib("VERWALTUNG", "ALS_FERIEN", null, false);
                this.registerAttrib("VERWALTUNG", "EINLIEGERWOHNUNG", null, false);
                this.registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
                // WBS_SOZIALWOHNUNG is the only MIETE-specific entry outside PREISE. The rest of
                // the group, from RAEUME_VERAENDERBAR to BRANCHEN, passes null.
                this.registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] {"MIETE"}, false);
                this.registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
                this.registerAttrib("VERWALTUNG", "GEMARKUNG", null, false);
                this.registerAttrib("VERWALTUNG", "FLUR", null, false);
                this.registerAttrib("VERWALTUNG", "FLURSTUECK", null, false);
                this.registerAttrib("VERWALTUNG", "GEMEINDECODE", null, false);
                this.registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
                this.registerAttrib("VERWALTUNG", "BRANCHEN", null, false);
                // ZUSTAND closes the table with seven entries that all pass null and false. Its
                // first entry reuses the group code as the attribute code, the only call where the
                // two string arguments are identical.
                this.registerAttrib("ZUSTAND", "ZUSTAND", null, false);
                this.registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
                this.registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
                this.registerAttrib("ZUSTAND", "ALTER", null, false);
                this.registerAttrib("ZUSTAND", "BAUJAHR", null, false);
                this.registerAttrib("ZUSTAND", "SANIERUNG", null, false);
                // Last registration in the constructor. A new attribute for this type would be
                // another registerAttrib call inside this block, placed within its group so the
                // alphabetical grouping holds.
                this.registerAttrib("ZUSTAND", "BAUPHASE", null, false);
        }
        
}
