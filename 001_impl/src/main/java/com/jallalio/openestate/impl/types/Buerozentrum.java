/*
 * Describes one kind of estate object to the OpenEstateType base class. It fixes the object's
 * name, the name of its parent and an empty list of child names, and passes all three to the base
 * constructor. The constructor then registers the actions the object accepts and the attributes it
 * carries, using inherited methods. Each attribute call passes four things: a group name, an
 * attribute name, either null or an array of action names, and a boolean flag. Every instance runs
 * the same registrations in the same order, and nothing is added after construction.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The object class "BUEROZENTRUM".
 *
 */
public class Buerozentrum extends OpenEstateType
{
    /**
     * The object name <code>BUEROZENTRUM</code>.
     */
    public static final String NAME = "BUEROZENTRUM";
    /**
     * The name of the parent object <code>BUERO_GESCHAEFTSHAUS</code>.
     */
    public static final String PARENT = "BUERO_GESCHAEFTSHAUS";
    /**
     * Empty array passed as the child list, so this type names no child object types; the same
     * array object is handed to the base constructor of every instance.
     */
    private static final String[] CHILDREN = new String[]{};

    /**
     * Takes no arguments. It hands the fixed NAME, PARENT and CHILDREN to the base class first and
     * then runs every action and attribute registration against the new instance.
     */
    public Buerozentrum()
    {
        // Must stay the first statement, as Java requires, so every registerAction and
        // registerAttrib call below runs only after the base constructor has returned.
        super(NAME, PARENT, CHILDREN);

        // register possible actions
        registerAction("KAUF");
        // The actions are registered before any attribute. So KAUF, MIETE and PACHT, which the
        // attribute arrays below refer to by name, are already registered when those attributes
        // are.
        registerAction("MIETE");
        registerAction("PACHT");

        // register attributes of group "AUSSTATTUNG"
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, false);
        // Every AUSSTATTUNG entry passes null for the action array and false for the flag, so none
        // of these attributes is tied to an action in its call.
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
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, false);
        registerAttrib("AUSSTATTUNG", "KELLER", null, false);
        registerAttrib("AUSSTATTUNG", "UNTERKELLERT", null, false);
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, false);
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, false);
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, false);
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, false);
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, false);
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, false);

        // register attributes of group "ENERGIEPASS"
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, false);
        // ENERGIEPASS follows the same pattern as AUSSTATTUNG: null action arrays and false flags
        // throughout the group.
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

        // register attributes of group "FLAECHEN"
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, false);
        // Unlike its neighbours, GEWERBEFLAECHE passes true as the last argument. It and
        // ANZ_BUEROEINHEITEN are the only two FLAECHEN entries that do, and the group passes null
        // for every action array.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, true);
        registerAttrib("FLAECHEN", "ANZ_GEWERBEEINHEIT", null, false);
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FENSTERFRONT", null, false);
        registerAttrib("FLAECHEN", "FENSTERFRONT_M", null, false);
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, false);
        // Second and last FLAECHEN entry with the flag set to true; the five other true-flagged
        // calls in the constructor all sit in PREISE.
        registerAttrib("FLAECHEN", "ANZ_BUEROEINHEITEN", null, true);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, false);
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFRONT", null, false);
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, false);
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, false);
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, false);
        registerAttrib("FLAECHEN", "FREIFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "DACHBODENFLAECHE", null, false);
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, false);
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, false);
        registerAttrib("FLAECHEN", "KUBATUR", null, false);

        // register attributes of group "FREITEXTE"
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, false);
        // FREITEXTE entries, like those of the earlier groups, pass no action array and a false
        // flag.
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, false);
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, false);
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, false);
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, false);
        registerAttrib("FREITEXTE", "KEYWORDS", null, false);

        // register attributes of group "PREISE"
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, true);
        // KAUFPREIS above and the next two entries each pass an array holding only KAUF. PREISE is
        // the group where most calls name actions: of its 36 entries, 26 pass an array and 10 pass
        // null.
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, false);
        // KALTMIETE pairs a single-action array, MIETE, with the true flag, as KAUFPREIS does for
        // KAUF and PACHT does further down for its own action.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, true);
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, false);
        // PAUSCHALMIETE and MIETE_PRO pass true with an array naming only WAZ rather than one of
        // the three actions registered above. They are the only true-flagged calls whose array
        // names none of KAUF, MIETE or PACHT.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, true);
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, false);
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, true);
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, false);
        // ZZG_MEHRWERTSTEUER, MWST and MWST_BETRAG pass null instead of an action array, unlike
        // the single-action entries just above them.
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, false);
        registerAttrib("PREISE", "MWST", null, false);
        registerAttrib("PREISE", "MWST_BETRAG", null, false);
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN", null, false);
        // An array may hold several action names. HEIZKOSTEN lists all three registered actions,
        // yet it still passes an array rather than null.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, false);
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, false);
        registerAttrib("PREISE", "SONDERANGEBOT", null, false);
        registerAttrib("PREISE", "VERHANDELBAR", null, false);
        registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, false);
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, false);
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, false);
        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, false);
        // KAUTION and KAUTION_BETRAG combine two registered actions, MIETE and PACHT, with WAZ in
        // a single three-element array.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, false);
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, false);

        // register attributes of group "UMFELD"
        registerAttrib("UMFELD", "LAGE_GEBIET", null, false);
        // No UMFELD entry passes an action array or sets the flag to true.
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, false);
        registerAttrib("UMFELD", "UMFELD_VON", null, false);
        registerAttrib("UMFELD", "DISTANZ_BUS", null, false);
        registerAttrib("UMFELD", "DISTANZ_BHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, false);
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, false);
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, false);
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, false);
        registerAttrib("UMFELD", "AUSBLICK", null, false);

        // register attributes of group "VERWALTUNG"
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, false);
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
        // Outside PREISE, these two VERWALTUNG entries are the only calls that pass an action
        // array, and each array names just WAZ.
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, false);
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, false);
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, false);
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, false);
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, false);
        registerAttrib("VERWALTUNG", "BRANCHEN", null, false);

        // register attributes of group "ZUSTAND"
        registerAttrib("ZUSTAND", "ZUSTAND", null, false);
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, false);
        registerAttrib("ZUSTAND", "ALTER", null, false);
        registerAttrib("ZUSTAND", "BAUJAHR", null, false);
        registerAttrib("ZUSTAND", "SANIERUNG", null, false);
        // Last registration in the constructor. ZUSTAND, like AUSSTATTUNG, ENERGIEPASS, FREITEXTE
        // and UMFELD, passes null and false throughout, so five of the eight groups never name an
        // action or set the flag.
        registerAttrib("ZUSTAND", "BAUPHASE", null, false);
    }

}
