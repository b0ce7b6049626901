/*
 * Declares the type named FREMDENZIMMER under the parent GAST, with no child types, and builds its
 * whole definition inside the no-argument constructor. The constructor first hands the three
 * identifiers to the OpenEstateType superclass. It then registers the actions KAUF and MIETE,
 * followed by 148 attributes through registerAttrib. Every registerAttrib call passes a group
 * name, an attribute name, either null or an array of action names, and a Boolean flag. The groups
 * appear in alphabetical order, from AUSSTATTUNG to ZUSTAND. The class adds no fields or methods
 * of its own beyond its three constants.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * OpenEstate type for class {@link com.jallalio.openestate.impl.types.Fremdenzimmer}.
 */
public class Fremdenzimmer extends OpenEstateType {

    /**
     * Public, so other code can read this type's identifier without creating an instance. The same
     * string is passed to the superclass as the first constructor argument.
     */
    public final static String NAME = "FREMDENZIMMER";
    /**
     * The parent is named only by this string, not by a Java reference to another class. It goes
     * to the superclass as the second constructor argument.
     */
    public final static String PARENT = "GAST";
    /**
     * A zero-length array rather than null, meaning this type declares no child types. Because the
     * field is static, every instance passes this one array object to the superclass.
     */
    private final static String[] CHILDREN = new String[0];

    /**
     * Builds the complete definition eagerly, so every new instance already carries both actions
     * and all 148 attributes. Adding or removing an attribute means editing the calls below; no
     * other list is kept in this class.
     */
    public Fremdenzimmer() {
        // Must be the first statement, as Java requires the superclass constructor to run before
        // anything else. All the inherited registerAction and registerAttrib calls below therefore
        // act on an already constructed superclass part.
        super(NAME, PARENT, CHILDREN);
        // KAUF and MIETE are the two actions this type registers. The same strings reappear inside
        // the action arrays passed to registerAttrib further down. Renaming one here means
        // changing every array that contains it.
        registerAction("KAUF");
        registerAction("MIETE");
        // AUSSTATTUNG group: 25 attributes, each registered with a null action array and the flag
        // false.
        registerAttrib("AUSSTATTUNG", "AUSSTATTUNG_ART", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "ETAGE_GESAMT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "HEIZUNGSART", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BEFEUERUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BODENBELAG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "RAEUME_GEWERBLICH", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SERVICELEISTUNGEN_GEWERBE", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SICHERHEITSTECHNIK", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "EIGNUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BARRIEREFREI", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "PERS_LIFT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KELLER", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "TECHNIK", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BREITBAND", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BREITBAND_GESCHWINDIGKEIT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "VERGLASUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "KLIMATISIERT", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BODENBELASTUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "DECKENLAST", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "ANGESCHL_GASTRONOMIE", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "WELLNESSBEREICH", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "BRAUEREIBINDUNG", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SPORTEINRICHTUNGEN", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SAUNA", null, Boolean.valueOf(false));
        registerAttrib("AUSSTATTUNG", "SWIMMINGPOOL", null, Boolean.valueOf(false));
        // ENERGIEPASS group: 14 attributes, all with null action arrays and false flags.
        registerAttrib("ENERGIEPASS", "VORHANDEN", null, Boolean.valueOf(false));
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
        registerAttrib("ENERGIEPASS", "AUSTRIA_HWB", null, Boolean.valueOf(false));
        registerAttrib("ENERGIEPASS", "AUSTRIA_FGEE", null, Boolean.valueOf(false));
        // FLAECHEN group: 26 attributes, all with null action arrays. Only GEWERBEFLAECHE, a few
        // lines below, passes true as the flag.
        registerAttrib("FLAECHEN", "GESAMTFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_BADEZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_SEP_WC", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_BALKON_TERRASSEN", null, Boolean.valueOf(false));
        // The single FLAECHEN entry whose flag is true; the other 25 in this group pass false.
        registerAttrib("FLAECHEN", "GEWERBEFLAECHE", null, Boolean.valueOf(true));
        registerAttrib("FLAECHEN", "LAGERFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "VERWALTUNGSFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "BUEROFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GRUNDSTUECKSFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GARTENFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "TEILBAR_AB", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GASTRAUMFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "GASTTERRASSE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_GASTTERASSEN", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "PLAETZE_GASTRAUM", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_GAESTEZIMMER", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_BETTEN", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_TAGUNGSRAEUME", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "ANZ_STELLPLAETZE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "STELLPLATZFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "NUTZFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "KELLERFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "VERMIETBARE_FLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "VERMIETET_FLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "SONSTFLAECHE", null, Boolean.valueOf(false));
        registerAttrib("FLAECHEN", "KUBATUR", null, Boolean.valueOf(false));
        // FREITEXTE group: eight attributes, all null and false. Garage registers the same eight
        // names with the same settings in its own FREITEXTE group.
        registerAttrib("FREITEXTE", "KURZ_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "OBJEKT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "LAGE_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "AUSSTATT_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PREIS_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "PROVISION_BESCHR", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "SONSTIGE_ANGABEN", null, Boolean.valueOf(false));
        registerAttrib("FREITEXTE", "KEYWORDS", null, Boolean.valueOf(false));
        // PREISE group: 36 attributes. Twenty-six of them pass an action array and ten pass null,
        // such as ZZG_MEHRWERTSTEUER and NEBENKOSTEN. KAUFPREIS is one of five PREISE entries
        // whose flag is true; the others are KALTMIETE, PAUSCHALMIETE, MIETE_PRO and PACHT.
        registerAttrib("PREISE", "KAUFPREIS", new String[]{"KAUF"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "KAUFPREIS_QM", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "X_FACHE", new String[]{"KAUF"}, Boolean.valueOf(false));
        // KALTMIETE is tied to MIETE alone and carries a true flag. KALTMIETE_NETTO, KALTMIETE_QM,
        // WARMMIETE and WARMMIETE_QM after it use the same single-action array with false.
        registerAttrib("PREISE", "KALTMIETE", new String[]{"MIETE"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "KALTMIETE_NETTO", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "KALTMIETE_QM", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "WARMMIETE", new String[]{"MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "WARMMIETE_QM", new String[]{"MIETE"}, Boolean.valueOf(false));
        // PAUSCHALMIETE and MIETE_PRO both name WAZ as their only action, and both pass true as
        // the flag.
        registerAttrib("PREISE", "PAUSCHALMIETE", new String[]{"WAZ"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "MIETE_PRO", new String[]{"WAZ"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "MIETZUSCHLAEGE", new String[]{"MIETE"}, Boolean.valueOf(false));
        // PACHT names the action PACHT, which shares its string with the attribute name, and
        // passes true. PACHT_QM on the next line uses the same array with false.
        registerAttrib("PREISE", "PACHT", new String[]{"PACHT"}, Boolean.valueOf(true));
        registerAttrib("PREISE", "PACHT_QM", new String[]{"PACHT"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_MEHRWERTSTEUER", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "MWST_BETRAG", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "ZZG_REGISTERGEBUEHR", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN", null, Boolean.valueOf(false));
        // HEIZKOSTEN lists three actions: MIETE, PACHT and KAUF. A multi-element array ties one
        // attribute to several actions at once. ABSTAND, STELLPLATZ_MIETE and the two KAUTION
        // entries below do the same with two or three actions each.
        registerAttrib("PREISE", "HEIZKOSTEN", new String[]{"MIETE", "PACHT", "KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "SONDERANGEBOT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "VERHANDELBAR", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "ABSTAND", new String[]{"MIETE", "PACHT"}, Boolean.valueOf(false));
        // NETTORENDITE and the four entries after it, up to GESCHAEFTSGUTHABEN, are each tied to
        // KAUF alone.
        registerAttrib("PREISE", "NETTORENDITE", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_IST", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_SOLL", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "MIETEINNAHMEN_PRO_MONAT", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "GESCHAEFTSGUTHABEN", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "STELLPLATZ_MIETE", new String[]{"PACHT", "MIETE"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "STELLPLATZ_PREIS", new String[]{"KAUF"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "STELLPLATZ_PFLICHT", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "PREISANTEIL_GRUND", new String[]{"KAUF"}, Boolean.valueOf(false));
        // KAUTION and KAUTION_BETRAG pass equal three-element action arrays, MIETE, PACHT and WAZ,
        // each built as its own array object.
        registerAttrib("PREISE", "KAUTION", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "KAUTION_BETRAG", new String[]{"MIETE", "PACHT", "WAZ"}, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN", null, Boolean.valueOf(false));
        registerAttrib("PREISE", "COURTAGE_AUSSEN_TAX", null, Boolean.valueOf(false));
        // UMFELD group: 12 attributes, all with null action arrays and false flags.
        registerAttrib("UMFELD", "LAGE_GEBIET", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE_GEWERBE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "UMFELD_VON", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BUS", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_BHF", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_NAHBHF", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_FLUG", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_AUTOBAHN", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "DISTANZ_ZENTRUM", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "AUSBLICK", null, Boolean.valueOf(false));
        registerAttrib("UMFELD", "LAGE_HOEHENMETER", null, Boolean.valueOf(false));
        // VERWALTUNG group: 20 attributes. Only MIN_MIETDAUER and MAX_MIETDAUER pass an action
        // array, each containing WAZ alone; every entry in this group passes false.
        registerAttrib("VERWALTUNG", "NUTZUNGSART", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "STAND_VOM", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "ZUGANG_AB", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISTEXT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_ABDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERFUEGBAR_BISDATE", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_VON", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "PREIS_ZEITRAUM_BIS", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERMIETET", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "VERMIETET_PROZENT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "MIN_MIETDAUER", new String[]{"WAZ"}, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "MAX_MIETDAUER", new String[]{"WAZ"}, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_POSITIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_NEGATIV", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "WEITERGABE_GENERELL", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "DENKMALGESCHUETZT", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "RAEUME_VERAENDERBAR", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "REGIONALER_ZUSATZ", null, Boolean.valueOf(false));
        registerAttrib("VERWALTUNG", "BRANCHEN", null, Boolean.valueOf(false));
        // ZUSTAND group, the last one registered: seven attributes, all null and false. Its first
        // entry uses the group name as its attribute name.
        registerAttrib("ZUSTAND", "ZUSTAND", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "RENOVIERUNG_PROZENT", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "SANIERUNG_PROZENT", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "ALTER", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "BAUJAHR", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "SANIERUNG", null, Boolean.valueOf(false));
        registerAttrib("ZUSTAND", "BAUPHASE", null, Boolean.valueOf(false));
    }
}
