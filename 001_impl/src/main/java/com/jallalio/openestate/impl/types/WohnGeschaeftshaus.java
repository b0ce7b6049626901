/*
 * Describes the WOHN_GESCHAEFTSHAUS property type for the OpenEstateType base class. The
 * constructor first passes its name, its parent and an empty child list to the base constructor.
 * It then registers the KAUF, MIETE and PACHT actions, and registers attributes grouped into
 * sections such as AUSSTATTUNG, ENERGIEPASS, FLAECHEN, PREISE, UMFELD, VERWALTUNG and ZUSTAND.
 * Every attribute call gives a section name, an attribute name, either null or an array of action
 * names, and a boolean flag.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Description of a {@code WOHN_GESCHAEFTSHAUS} type.
 *
 */
public class WohnGeschaeftshaus extends OpenEstateType
{
    // static constants

    public static final String NAME = "WOHN_GESCHAEFTSHAUS";
    /**
     * Name of the parent type, handed to the base constructor together with NAME and CHILDREN.
     */
    public static final String PARENT = "MAIN_GEWERBE";
    /**
     * No child type names are listed, so the base constructor receives an empty array rather than
     * null.
     */
    private static final String[] CHILDREN = new String[]{
    };


    // constructors

    /**
     * Creates a new type instance.
     */
    public WohnGeschaeftshaus()
    {
        // Java requires this call to be the first statement, so name, parent and children reach
        // the base class before any action or attribute is registered.
        super(NAME,PARENT,CHILDREN);

        // register actions
        registerAction("KAUF");
        // MIETE and PACHT join KAUF as the three actions registered here. Attribute calls below
        // name these same strings in their action arrays.
        registerAction("MIETE");
        registerAction("PACHT");

        // register attributes
        registerAttrib("AUSSTATTUNG","AUSSTATTUNG_ART",null,false);
        // The attribute calls in this section pass null for the action array and false for the
        // flag. Most attributes outside PREISE and VERWALTUNG follow the same pattern.
        registerAttrib("AUSSTATTUNG","ETAGE",null,false);
        registerAttrib("AUSSTATTUNG","ETAGE_GESAMT",null,false);
        registerAttrib("AUSSTATTUNG","HEIZUNGSART",null,false);
        registerAttrib("AUSSTATTUNG","BEFEUERUNG",null,false);
        registerAttrib("AUSSTATTUNG","BODENBELAG",null,false);
        registerAttrib("AUSSTATTUNG","KUECHE",null,false);
        registerAttrib("AUSSTATTUNG","RAEUME_GEWERBLICH",null,false);
        registerAttrib("AUSSTATTUNG","SICHERHEITSTECHNIK",null,false);
        registerAttrib("AUSSTATTUNG","BARRIEREFREI",null,false);
        registerAttrib("AUSSTATTUNG","PERS_LIFT",null,false);
        registerAttrib("AUSSTATTUNG","KELLER",null,false);
        registerAttrib("AUSSTATTUNG","TECHNIK",null,false);
        registerAttrib("AUSSTATTUNG","BREITBAND",null,false);
        registerAttrib("AUSSTATTUNG","BREITBAND_GESCHWINDIGKEIT",null,false);
        registerAttrib("AUSSTATTUNG","VERGLASUNG",null,false);
        registerAttrib("AUSSTATTUNG","KLIMATISIERT",null,false);
        registerAttrib("AUSSTATTUNG","BODENBELASTUNG",null,false);
        registerAttrib("AUSSTATTUNG","DECKENLAST",null,false);
        registerAttrib("AUSSTATTUNG","ANGESCHL_GASTRONOMIE",null,false);
        // ENERGIEPASS attributes are all registered with a null action array and a false flag.
        registerAttrib("ENERGIEPASS","VORHANDEN",null,false);
        registerAttrib("ENERGIEPASS","KLASSE",null,false);
        registerAttrib("ENERGIEPASS","ERSTELLUNG_DATUM",null,false);
        registerAttrib("ENERGIEPASS","ABLAUF_DATUM",null,false);
        registerAttrib("ENERGIEPASS","ART",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_GESAMT",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_STROM",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_HEIZUNG",null,false);
        registerAttrib("ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_GESAMT",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_STROM",null,false);
        registerAttrib("ENERGIEPASS","BEDARF_HEIZUNG",null,false);
        registerAttrib("ENERGIEPASS","AUSTRIA_HWB",null,false);
        registerAttrib("ENERGIEPASS","AUSTRIA_FGEE",null,false);
        // FLAECHEN begins here. Apart from GEWERBEFLAECHE, every area attribute in this section
        // passes false as its flag.
        registerAttrib("FLAECHEN","GESAMTFLAECHE",null,false);
        registerAttrib("FLAECHEN","ANZ_WOHNEINHEITEN",null,false);
        registerAttrib("FLAECHEN","ANZ_SEP_WC",null,false);
        // GEWERBEFLAECHE is the only attribute outside PREISE registered with the flag set to
        // true. The other five true flags belong to the price attributes KAUFPREIS, KALTMIETE,
        // PAUSCHALMIETE, MIETE_PRO and PACHT.
        registerAttrib("FLAECHEN","GEWERBEFLAECHE",null,true);
        registerAttrib("FLAECHEN","LAGERFLAECHE",null,false);
        registerAttrib("FLAECHEN","VERWALTUNGSFLAECHE",null,false);
        registerAttrib("FLAECHEN","BUEROFLAECHE",null,false);
        registerAttrib("FLAECHEN","GRUNDSTUECKSFLAECHE",null,false);
        registerAttrib("FLAECHEN","TEILBAR_AB",null,false);
        registerAttrib("FLAECHEN","ANZ_STELLPLAETZE",null,false);
        registerAttrib("FLAECHEN","STELLPLATZFLAECHE",null,false);
        registerAttrib("FLAECHEN","NUTZFLAECHE",null,false);
        registerAttrib("FLAECHEN","KELLERFLAECHE",null,false);
        registerAttrib("FLAECHEN","VERMIETBARE_FLAECHE",null,false);
        registerAttrib("FLAECHEN","VERMIETET_FLAECHE",null,false);
        registerAttrib("FLAECHEN","SONSTFLAECHE",null,false);
        registerAttrib("FLAECHEN","KUBATUR",null,false);
        registerAttrib("FREITEXTE","KURZ_BESCHR",null,false);
        registerAttrib("FREITEXTE","OBJEKT_BESCHR",null,false);
        registerAttrib("FREITEXTE","LAGE_BESCHR",null,false);
        registerAttrib("FREITEXTE","AUSSTATT_BESCHR",null,false);
        registerAttrib("FREITEXTE","PREIS_BESCHR",null,false);
        registerAttrib("FREITEXTE","PROVISION_BESCHR",null,false);
        registerAttrib("FREITEXTE","SONSTIGE_ANGABEN",null,false);
        registerAttrib("FREITEXTE","KEYWORDS",null,false);
        // Within PREISE, most entries name the actions they belong to. Here KAUFPREIS is tied to
        // KAUF and carries the true flag, while its derived entries KAUFPREIS_QM and X_FACHE name
        // the same action with false.
        registerAttrib("PREISE","KAUFPREIS",new String[]{"KAUF"},true);
        registerAttrib("PREISE","KAUFPREIS_QM",new String[]{"KAUF"},false);
        registerAttrib("PREISE","X_FACHE",new String[]{"KAUF"},false);
        // KALTMIETE is the MIETE counterpart of KAUFPREIS, with the flag true. The net,
        // per-square-metre and warm-rent variants that follow are also tied to MIETE but pass
        // false.
        registerAttrib("PREISE","KALTMIETE",new String[]{"MIETE"},true);
        registerAttrib("PREISE","KALTMIETE_NETTO",new String[]{"MIETE"},false);
        registerAttrib("PREISE","KALTMIETE_QM",new String[]{"MIETE"},false);
        registerAttrib("PREISE","WARMMIETE",new String[]{"MIETE"},false);
        registerAttrib("PREISE","WARMMIETE_QM",new String[]{"MIETE"},false);
        registerAttrib("PREISE","PAUSCHALMIETE",new String[]{"WAZ"},true);
        registerAttrib("PREISE","MIETE_PRO",new String[]{"WAZ"},true);
        registerAttrib("PREISE","MIETZUSCHLAEGE",new String[]{"MIETE"},false);
        // PACHT is both a registered action and the name of this attribute. Only the attribute
        // registered here carries the true flag for the PACHT action; PACHT_QM passes false.
        registerAttrib("PREISE","PACHT",new String[]{"PACHT"},true);
        registerAttrib("PREISE","PACHT_QM",new String[]{"PACHT"},false);
        // The VAT attributes pass null instead of an action array, like every attribute outside
        // PREISE and VERWALTUNG.
        registerAttrib("PREISE","ZZG_MEHRWERTSTEUER",null,false);
        registerAttrib("PREISE","MWST",null,false);
        registerAttrib("PREISE","MWST_BETRAG",null,false);
        registerAttrib("PREISE","ZZG_REGISTERGEBUEHR",new String[]{"KAUF"},false);
        registerAttrib("PREISE","NEBENKOSTEN",null,false);
        // An action array may name several actions. HEIZKOSTEN lists all three registered actions,
        // while ABSTAND, STELLPLATZ_MIETE, KAUTION and KAUTION_BETRAG list subsets or other
        // strings.
        registerAttrib("PREISE","HEIZKOSTEN",new String[]{"MIETE","PACHT","KAUF"},false);
        registerAttrib("PREISE","NEBENKOSTEN_INKL_HEIZKOSTEN",null,false);
        registerAttrib("PREISE","SONDERANGEBOT",null,false);
        registerAttrib("PREISE","VERHANDELBAR",null,false);
        registerAttrib("PREISE","ABSTAND",new String[]{"MIETE","PACHT"},false);
        registerAttrib("PREISE","NETTORENDITE",new String[]{"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_IST",new String[]{"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_SOLL",new String[]{"KAUF"},false);
        registerAttrib("PREISE","MIETEINNAHMEN_PRO_MONAT",new String[]{"KAUF"},false);
        registerAttrib("PREISE","GESCHAEFTSGUTHABEN",new String[]{"KAUF"},false);
        // Parking is split by action: STELLPLATZ_MIETE names PACHT and MIETE, STELLPLATZ_PREIS
        // names KAUF, and STELLPLATZ_PFLICHT passes null.
        registerAttrib("PREISE","STELLPLATZ_MIETE",new String[]{"PACHT","MIETE"},false);
        registerAttrib("PREISE","STELLPLATZ_PREIS",new String[]{"KAUF"},false);
        registerAttrib("PREISE","STELLPLATZ_PFLICHT",null,false);
        registerAttrib("PREISE","PREISANTEIL_GRUND",new String[]{"KAUF"},false);
        registerAttrib("PREISE","KAUTION",new String[]{"MIETE","PACHT","WAZ"},false);
        registerAttrib("PREISE","KAUTION_BETRAG",new String[]{"MIETE","PACHT","WAZ"},false);
        registerAttrib("PREISE","COURTAGE_AUSSEN",null,false);
        registerAttrib("PREISE","COURTAGE_AUSSEN_TAX",null,false);
        // UMFELD attributes describe location and distances, and each one is registered with null
        // and false.
        registerAttrib("UMFELD","LAGE_GEBIET",null,false);
        registerAttrib("UMFELD","LAGE_GEWERBE",null,false);
        registerAttrib("UMFELD","UMFELD_VON",null,false);
        registerAttrib("UMFELD","DISTANZ_BUS",null,false);
        registerAttrib("UMFELD","DISTANZ_BHF",null,false);
        registerAttrib("UMFELD","DISTANZ_NAHBHF",null,false);
        registerAttrib("UMFELD","DISTANZ_FLUG",null,false);
        registerAttrib("UMFELD","DISTANZ_AUTOBAHN",null,false);
        registerAttrib("UMFELD","DISTANZ_ZENTRUM",null,false);
        registerAttrib("UMFELD","AUSBLICK",null,false);
        // VERWALTUNG passes null for its action array everywhere except the MIN_MIETDAUER and
        // MAX_MIETDAUER entries.
        registerAttrib("VERWALTUNG","NUTZUNGSART",null,false);
        registerAttrib("VERWALTUNG","STAND_VOM",null,false);
        registerAttrib("VERWALTUNG","ZUGANG_AB",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_ABTEXT",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_BISTEXT",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_ABDATE",null,false);
        registerAttrib("VERWALTUNG","VERFUEGBAR_BISDATE",null,false);
        registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_VON",null,false);
        registerAttrib("VERWALTUNG","PREIS_ZEITRAUM_BIS",null,false);
        registerAttrib("VERWALTUNG","VERMIETET",null,false);
        registerAttrib("VERWALTUNG","VERMIETET_PROZENT",null,false);
        registerAttrib("VERWALTUNG","MIN_MIETDAUER",new String[]{"WAZ"},false);
        registerAttrib("VERWALTUNG","MAX_MIETDAUER",new String[]{"WAZ"},false);
        registerAttrib("VERWALTUNG","WEITERGABE_POSITIV",null,false);
        registerAttrib("VERWALTUNG","WEITERGABE_NEGATIV",null,false);
        registerAttrib("VERWALTUNG","WEITERGABE_GENERELL",null,false);
        registerAttrib("VERWALTUNG","DENKMALGESCHUETZT",null,false);
        registerAttrib("VERWALTUNG","RAEUME_VERAENDERBAR",null,false);
        registerAttrib("VERWALTUNG","REGIONALER_ZUSATZ",null,false);
        registerAttrib("VERWALTUNG","BRANCHEN",null,false);
        // ZUSTAND is the last section registered. Its seven attributes all pass null and false,
        // ending the constructor's registration sequence.
        registerAttrib("ZUSTAND","ZUSTAND",null,false);
        registerAttrib("ZUSTAND","RENOVIERUNG_PROZENT",null,false);
        registerAttrib("ZUSTAND","SANIERUNG_PROZENT",null,false);
        registerAttrib("ZUSTAND","ALTER",null,false);
        registerAttrib("ZUSTAND","BAUJAHR",null,false);
        registerAttrib("ZUSTAND","SANIERUNG",null,false);
        registerAttrib("ZUSTAND","BAUPHASE",null,false);
    }
}
