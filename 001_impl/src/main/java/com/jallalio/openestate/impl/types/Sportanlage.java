/*
 * Defines the open estate type SPORTANLAGE, whose parent element is FREIZEIT_SPORT, entirely
 * through a no-argument constructor. The constructor hands the name, the parent and an empty child
 * list to OpenEstateType, then calls registerAction three times and registerAttrib once per
 * attribute. Each registerAttrib call gives a group (AUSSTATTUNG, ENERGIEPASS, FLAECHEN,
 * FREITEXTE, PREISE, UMFELD, VERWALTUNG or ZUSTAND), an attribute name, either null or an array of
 * action names, and a boolean flag. The class keeps no instance fields of its own, so whatever
 * these calls build is held by the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * NAME and PARENT are public constants, so other code can read them without creating an instance;
 * CHILDREN is private and never changes.
 */
public class Sportanlage
    extends OpenEstateType
{
    /**
     * Defines the elementary name of this open estate type.
     */
    public static final String NAME = "SPORTANLAGE";

    /**
     * The name of the parent element of this open estate type.
     */
    public static final String PARENT = "FREIZEIT_SPORT";

    /**
     * The names of the child elements of this open estate type.
     */
    private static final String[] CHILDREN = new String[]
    {
        
    };

    /**
     * Instanciates a new proxy type.
     */
    public Sportanlage()
    {
        // As Java requires, the superclass constructor runs before any register call. CHILDREN is
        // an empty array rather than null, so the superclass receives a zero-length child list.
        super( NAME, PARENT, CHILDREN );
        
        // Registers the action names KAUF, MIETE and PACHT in this order. The same strings,
        // together with WAZ, appear later in the action arrays of the PREISE and VERWALTUNG
        // attributes.
        registerAction( "KAUF" );
        registerAction( "MIETE" );
        registerAction( "PACHT" );

        //
        //Uebersicht der Ausstattungsmerkmale
        //
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Like AUSSTATTUNG_ART above, every AUSSTATTUNG call down to SWIMMINGPOOL passes null
        // instead of an action array and false as the flag, which makes 22 entries with identical
        // arguments.
        registerAttrib("AUSSTATTUNG", "ETAGE", null, false);
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        registerAttrib("AUSSTATTUNG", "KUECHE", null, false);
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        registerAttrib("AUSSTATTUNG", "KANTINE_CAFETERIA", null, false);
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, false);
        registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
        registerAttrib("AUSSTATTUNG", "SAUNA", null, false);
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, false);

        //
        //Uebersicht der Energiedaten
        //
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // The ENERGIEPASS entries form four blocks separated by blank lines: VORHANDEN to
        // ABLAUF_DATUM, the VERBRAUCH block, the BEDARF block and the two AUSTRIA entries. All of
        // them pass null and false.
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

        //
        //Uebersicht der Flaechenangaben
        //
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // GEWERBEFLAECHE is the only FLAECHEN attribute registered with true. The fifteen other
        // calls in this group pass false.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);

        //
        //Freitextfelder (Objektbeschreibungen)
        //
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // The eight FREITEXTE calls, from KURZ_BESCHR through KEYWORDS, all pass null and false.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        //
        //Uebersicht der finanziellen Informationen (Preise)
        //
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // KAUFPREIS, registered just above, passes true. KAUFPREIS_QM and X_FACHE use an array
        // with the same single entry, KAUF, but pass false.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);

        // Within PREISE, only five calls pass true: KAUFPREIS, KALTMIETE, PAUSCHALMIETE, MIETE_PRO
        // and PACHT. With GEWERBEFLAECHE added, the constructor passes true in six calls in total.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);

        // WARMMIETE and WARMMIETE_QM use the same MIETE-only array as the KALTMIETE entries above,
        // but pass false.
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);

        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);

        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);

        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);

        // The three tax entries pass null, unlike most of their neighbours in PREISE, which name
        // one or more actions.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);

        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);

        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN lists all three registered actions, while NEBENKOSTEN just before it and
        // NEBENKOSTEN_INKL_HEIZKOSTEN after it pass null.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE","PACHT","KAUF"}, false);

        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);

        registerAttrib("PREISE", "SONDERANGEBOT", null, false);

        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND names MIETE and PACHT but not KAUF, whereas VERHANDELBAR above it passes null.
        registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE","PACHT"}, false);

        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);

        // The three MIETEINNAHMEN entries, and GESCHAEFTSGUTHABEN after them, are all limited to
        // KAUF.
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);

        registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);

        // STELLPLATZ_MIETE lists PACHT before MIETE, the reverse of the order in ABSTAND.
        // STELLPLATZ_PREIS takes KAUF, and STELLPLATZ_PFLICHT passes null.
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT","MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);

        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);

        // KAUTION and KAUTION_BETRAG list the same three names. Because each new String[]
        // expression creates a separate array, the two calls do not share one array object.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE","PACHT","WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE","PACHT","WAZ"}, false);

        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        //
        //Uebersicht der Lagebeschreibung / Umfeldangaben
        //
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // The ten UMFELD entries, from LAGE_GEBIET through AUSBLICK, pass null and false without
        // exception.
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);

        //
        //Uebersicht sonstiger Verwaltungsangaben
        //
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);

        // In VERWALTUNG, every call passes false, and all of them pass null except MIN_MIETDAUER
        // and MAX_MIETDAUER.
        registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);

        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);

        registerAttrib("VERWALTUNG", "VERMIETET", null, false);
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);

        // MIN_MIETDAUER and MAX_MIETDAUER each name WAZ as their only action.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);

        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);

        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);

        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);

        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);

        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        //
        //Uebersicht der Zustandsangaben
        //
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        // ZUSTAND is the last group, with seven entries that all pass null and false. Its first
        // attribute has the same name as the group, ZUSTAND, but the group and the attribute are
        // passed as separate arguments.
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);

        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);

    }

}
