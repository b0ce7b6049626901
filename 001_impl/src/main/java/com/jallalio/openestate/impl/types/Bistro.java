/*
 * Defines the BISTRO estate object type with parent GASTRONOMIE and no child types, and fills it
 * at construction with three action names and a fixed set of attributes in eight groups. The
 * constructor first hands the name, parent and an empty child array to the OpenEstateType
 * constructor. It then calls registerAction and registerAttrib on the new instance. Each
 * registerAttrib call passes a group name, an attribute name, either null or an array of action
 * names, and a boolean flag. Only six attributes in this class get the flag set to true.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Definition of estate object type <i>BISTRO</i>.
 */
public class Bistro extends OpenEstateType
{
    /** Canonical name of the estate object type. */
    public static final String NAME = "BISTRO";

    /** Canonical name of the parent estate object type. */
    public static final String PARENT = "GASTRONOMIE";

    /**
     * Zero-length array shared by every instance, so the superclass receives an empty child list
     * rather than null.
     */
    private static final String[] CHILDREN = new String[0];

    /** Constructor. */
    public Bistro()
    {
        // Java requires this superclass call to come first, so the name, parent and child list are
        // handed over before any action or attribute is registered on this instance.
        super(NAME, PARENT, CHILDREN);

        // The action names KAUF, MIETE and PACHT registered here reappear in the action arrays
        // passed to registerAttrib below, for example KAUF on KAUFPREIS and PACHT on PACHT_QM.
        this.registerAction("KAUF");
        this.registerAction("MIETE");
        this.registerAction("PACHT");

        // All eighteen AUSSTATTUNG calls in this block pass null instead of an action array and
        // the flag false.
        this.registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        this.registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, false);
        this.registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, false);
        this.registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BODENBELAG", null, false);
        this.registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, false);
        this.registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, false);
        this.registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        this.registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        this.registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        this.registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        this.registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);
        this.registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, false);
        this.registerAttrib("AUSSTATTUNG", "KEGELBAHN", null, false);
        this.registerAttrib("AUSSTATTUNG", "BOWLING", null, false);

        // The fourteen ENERGIEPASS attributes likewise all pass null for the action array and
        // false for the flag.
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

        // The FLAECHEN group holds twenty attributes, each with a null action array.
        this.registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // The only attribute outside the PREISE group that is registered with the flag true.
        this.registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        this.registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        this.registerAttrib("FLAECHEN", "GASTTERRASSE", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, false);
        this.registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, false);
        this.registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        this.registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        this.registerAttrib("FLAECHEN", "KUBATUR", null, false);

        // The eight FREITEXTE attributes all pass null and false, like the equipment and energy
        // groups above.
        this.registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        this.registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        this.registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // In PREISE the third argument ties many attributes to specific actions, and KAUFPREIS is
        // the one KAUF-only entry flagged true.
        this.registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        this.registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // KALTMIETE is the one MIETE-only entry flagged true, matching how KAUFPREIS is flagged
        // for KAUF.
        this.registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        this.registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        this.registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and the following MIETE_PRO both name only WAZ in their action array and
        // both pass the flag true.
        this.registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        this.registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        // PACHT is the one PACHT-only entry flagged true, so each of the three registered actions
        // has exactly one flagged attribute whose array names that action alone.
        this.registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        this.registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // This VAT entry and the two after it pass null rather than an action array.
        this.registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        this.registerAttrib("PREISE", "MWST", null, false);
        this.registerAttrib("PREISE", "MWST_BETRAG", null, false);
        // ZZG_REGISTERGEBUEHR names only KAUF, unlike the VAT entries just above it, which pass
        // null.
        this.registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // HEIZKOSTEN names all three registered actions explicitly, while neighbouring cost
        // entries such as NEBENKOSTEN pass null.
        this.registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
        this.registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        this.registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        this.registerAttrib("PREISE", "VERHANDELBAR", null, false);
        // ABSTAND names MIETE and PACHT but not KAUF.
        this.registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
        // From NETTORENDITE through GESCHAEFTSGUTHABEN each entry names only KAUF.
        this.registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
        // The two parking price entries split by action, with STELLPLATZ_MIETE naming PACHT and
        // MIETE and STELLPLATZ_PREIS naming only KAUF.
        this.registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        this.registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        this.registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
        // KAUTION and KAUTION_BETRAG share the same three-name action array of MIETE, PACHT and
        // WAZ.
        this.registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        this.registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        // The two commission entries close the PREISE group and pass null with the flag false.
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        this.registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // The twelve UMFELD attributes all pass null and false.
        this.registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        this.registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        this.registerAttrib("UMFELD", "UMFELD_VON", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        this.registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        this.registerAttrib("UMFELD", "LAGE", null, false);
        this.registerAttrib("UMFELD", "AUSBLICK", null, false);
        this.registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, false);

        // The VERWALTUNG group holds twenty attributes, and only two of them, MIN_MIETDAUER and
        // MAX_MIETDAUER, carry an action array.
        this.registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
        this.registerAttrib("VERWALTUNG", "STAND_VOM", null, false);
        this.registerAttrib("VERWALTUNG", "ZUGANG_AB", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, false);
        this.registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, false);
        this.registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, false);
        this.registerAttrib("VERWALTUNG", "VERMIETET", null, false);
        this.registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, false);
        // These two duration limits name only WAZ, the same action name used by PAUSCHALMIETE and
        // MIETE_PRO in PREISE.
        this.registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        this.registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        this.registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        this.registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        this.registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        this.registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        // ZUSTAND is the last group, with seven attributes that all pass null and false.
        this.registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        this.registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        this.registerAttrib("ZUSTAND", "ALTER", null, false);
        this.registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        this.registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        this.registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }
}
