/*
 * Describes the apartment-on-a-floor property type by setting its fixed identity and then
 * registering the actions and attributes the type offers. The constructor first hands the name,
 * the parent name and an empty child list to OpenEstateType. It then registers three actions:
 * KAUF, MIETE and WAZ. After that it registers attributes grouped into eight sections. Each
 * attribute call names a section and an attribute, passes either null or an array of action names,
 * and ends with a Boolean flag. Every action name used in those arrays is one of the three
 * registered at the top, so renaming an action means editing both places by hand.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Immobilienart Etagenwohnung, untergeordnet zur Immobilienart Wohnung.
 */
public class Etagenwohnung extends OpenEstateType {

    /**
     * Passed to the superclass as this type's own identifier. Being public and static, other
     * classes can read it without creating an instance.
     */
    public static final String NAME = "ETAGENWOHNUNG";

    /**
     * The parent is given only as a string, not as a class reference, so the compiler does not tie
     * this type to its parent class. The link rests entirely on this literal value.
     */
    public static final String PARENT = "WOHNUNG";

    /**
     * An empty array, so this type declares no subtypes. Unlike NAME and PARENT it is private.
     * Because it is static, every construction passes the same array object to the superclass.
     */
    private static final String[] CHILDREN = {};

    /**
     * Takes no arguments and does all of the configuration itself, so each new instance repeats
     * the full list of registration calls below.
     */
    public Etagenwohnung() {
        // Java requires the super call to come first. The name, parent and children are therefore
        // handed over before any action or attribute is registered.
        super(NAME, PARENT, CHILDREN);

        // Aktionen
        registerAction("KAUF");
        // MIETE is the action that KALTMIETE and the other rent-related attributes below list in
        // their action arrays.
        registerAction("MIETE");
        // WAZ is the only action in some arrays: MIN_MIETDAUER through GESCHLECHT, PAUSCHALMIETE
        // and MIETE_PRO. It is paired with MIETE for STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG.
        registerAction("WAZ");

        // Sektion: Ausstattung
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.valueOf(false));
        // The arguments follow a fixed order: section name, attribute name, action array or null,
        // then the Boolean flag. Every entry in the AUSSTATTUNG section passes null and false.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KLIMAHAUS_STANDARD", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KUECHE", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BAD", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "RAEUME", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "GARTENNUTZUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "WINTERGARTEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BALKON_TERRASSE_AUSRICHTUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "MOEBLIERT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KAMIN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KAMIN_ART", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "FENSTER", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "ROLLADEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "ROLLADEN_ART", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "FENSTERLADEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "TUEREN_INNEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.valueOf(false));

        // Sektion: Energiepass
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.valueOf(false));
        // The section name is repeated as a string literal on every call, so the compiler would
        // not catch a misspelling such as "ENERGIPASS". Every entry in this section passes null
        // and false.
        registerAttrib("ENERGIEPASS", "KLASSE", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ERSTELLUNG_DATUM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ABLAUF_DATUM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "ART", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_STROM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_HEIZUNG", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "VERBRAUCH_INKL_WARMWASSER", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_STROM", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "BEDARF_HEIZUNG", null, Boolean.valueOf(false));
        // AUSTRIA
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.valueOf(false));
        // The AUSTRIA comment above only groups these two lines visually. Their section argument
        // is still "ENERGIEPASS", the same as the lines before.
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.valueOf(false));

        // Sektion: Flaechen
        registerAttrib("FLAECHEN", "BRUTTOFLAECHE", null, Boolean.valueOf(false));
        // WOHNFLAECHE and ANZ_ZIMMER, three lines down, are the only FLAECHEN entries whose flag
        // is true. Every other entry in this section passes false, and every entry in the section
        // passes null for actions.
        registerAttrib("FLAECHEN", "WOHNFLAECHE", null, Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "KUECHENFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "FLURFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_ZIMMER", null, Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_WOHNZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_SCHLAFZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_WOHN_SCHLAFZIMMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "BALKONFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "STELLPLATZART", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.valueOf(false));

        // Sektion: Freitexte
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.valueOf(false));
        // Every FREITEXTE entry passes null for actions and false for the flag. This holds through
        // KEYWORDS, the last entry of the section.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.valueOf(false));

        // Sektion: Preise
        registerAttrib("PREISE", "KAUFPREIS", new String[] { "KAUF" },
                Boolean.valueOf(true));
        // PREISE is the first section to pass action arrays. KAUFPREIS, just above, is flagged
        // true with {"KAUF"}. KAUFPREIS_QM and X_FACHE share that array but are flagged false.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "X_FACHE", new String[] { "KAUF" },
                Boolean.valueOf(false));
        // KALTMIETE is the attribute flagged true for MIETE, just as KAUFPREIS is for KAUF. The
        // other cold- and warm-rent entries that follow are also MIETE-only but flagged false.
        registerAttrib("PREISE", "KALTMIETE", new String[] { "MIETE" },
                Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[] { "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "KALTMIETE_QM", new String[] { "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "WARMMIETE", new String[] { "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "WARMMIETE_QM", new String[] { "MIETE" },
                Boolean.valueOf(false));
        // PAUSCHALMIETE and MIETE_PRO on the next call are both flagged true and both limited to
        // WAZ. This makes WAZ the only action with two true-flagged price attributes.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[] { "WAZ" },
                Boolean.valueOf(true));
        registerAttrib("PREISE", "MIETE_PRO", new String[] { "WAZ" },
                Boolean.valueOf(true));
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[] { "MIETE" },
                Boolean.valueOf(false));
        // The tax entries, ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG, pass null instead of an
        // action array. They are not tied to any single action in this code.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "INKL_STELLPLATZ", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "UNKONVENTIONIERTER_PREIS", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "KONVENTIONIERT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "VINKULIERT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "HEIZKOSTEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null,
                Boolean.valueOf(false));
        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.valueOf(false));
        // HAUSGELD names two actions, KAUF and MIETE, and leaves out WAZ. It is the only attribute
        // in this file whose array holds KAUF together with another action.
        registerAttrib("PREISE", "HAUSGELD", new String[] { "KAUF", "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "REPARATURFOND_PRO_MONAT", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "REPARATURFOND_GESAMT", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "NETTORENDITE", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[] { "KAUF" },
                Boolean.valueOf(false));
        // The order inside an array varies: here WAZ comes before MIETE. STELLPLATZ_PREIS, two
        // calls later, covers the same topic for KAUF alone.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[] { "WAZ", "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG on the next call use the same pair of actions as
        // STELLPLATZ_MIETE. All three are flagged false.
        registerAttrib("PREISE", "KAUTION", new String[] { "WAZ", "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[] { "WAZ", "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.valueOf(false));

        // Sektion: Umfeld
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.valueOf(false));
        // Every UMFELD entry, from LAGE_GEBIET down to LAGE_HOEHENMETER, passes null for actions
        // and false for the flag.
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_KITA", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_GRUNDSCHULE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_GESAMTSCHULE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_HAUPTSCHULE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_REALSCHULE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_GYMNASIUM", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_HOCHSCHULE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_UNIVERSITAET", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_MEER", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_STRAND", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_SEE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_NAHERHOHLUNG", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_WANDERGEBIET", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_SKIGEBIET", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_SPORTANLAGEN", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.valueOf(false));

        // Sektion: Verwaltung
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.valueOf(false));
        // VERWALTUNG mixes null entries with action-bound ones, and all of its flags are false.
        // The action-bound entries are VERMIETET and VERMIETET_PROZENT for KAUF, a WAZ-only block,
        // and WBS_SOZIALWOHNUNG for MIETE.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.valueOf(false));
        // VERMIETET and VERMIETET_PROZENT are limited to KAUF, like the MIETEINNAHMEN entries in
        // PREISE.
        registerAttrib("VERWALTUNG", "VERMIETET", new String[] { "KAUF" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", new String[] { "KAUF" },
                Boolean.valueOf(false));
        // This call and the four after it, up to GESCHLECHT, each pass {"WAZ"} alone. This is the
        // largest run of WAZ-only attributes in the constructor.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[] { "WAZ" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[] { "WAZ" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "MAX_PERSONEN", new String[] { "WAZ" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "NICHTRAUCHER", new String[] { "WAZ" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "GESCHLECHT", new String[] { "WAZ" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "HAUSTIERE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "GEWERBLICHE_NUTZUNG", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ALS_FERIEN", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "HOCHHAUS", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.valueOf(false));
        // WBS_SOZIALWOHNUNG is the only VERWALTUNG attribute bound to MIETE.
        registerAttrib("VERWALTUNG", "WBS_SOZIALWOHNUNG", new String[] { "MIETE" },
                Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "LAGE_IM_BAU", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WOHNUNGSNR", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.valueOf(false));

        // Sektion: Zustand
        registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.valueOf(false));
        // Every ZUSTAND entry passes null for actions and false for the flag. BAUPHASE is the last
        // registration, and the constructor does nothing after it.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "ALTER", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.valueOf(false));

    }
}
