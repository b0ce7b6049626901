/*
 * Converts between one CSV row of schema type 12 and an estate object, with each column addressed
 * by the integer index constants declared here. readEstate turns the subtype code in column 60
 * into a type name with the fixed action KAUF and lets the superclass read the shared columns. It
 * then copies this schema's areas, prices, distances and yes/no flags into named groups through
 * the reader, and hands the enumerated columns to reader helpers together with their code
 * constants. writeValues runs the reverse path on the array built by the superclass and ends by
 * making sure the rentable-area column is filled. The class holds no instance state; both
 * directions share only the constants.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * This class provides support for the <em>Anlage</em> schema (Id 12).
 */
public class IS24CSVSchemaAnlage
        extends
        IS24CSVSchema {

    /* ID value */
    public static final int TYPE_ID = 12;

    /* field (index) id */
    public static final int FIELD_ESTATE_SUBTYPE = 60;

    /* subtype value types */
    public static final int ESTATE_SUBTYPE_EFH = 18;
    /**
     * Subtype codes for column 60. The switch in readEstate and the if-chain in writeValues
     * translate between these codes and type names, but the two tables are not exact inverses, so
     * both must be checked whenever one of them changes.
     */
    public static final int ESTATE_SUBTYPE_MFH = 21;
    public static final int ESTATE_SUBTYPE_EIGENTUMSWOHNUNG = 38;
    public static final int ESTATE_SUBTYPE_EINKAUFSZENTRUM = 70;
    public static final int ESTATE_SUBTYPE_GASTSTAETTE = 82;
    public static final int ESTATE_SUBTYPE_HOTEL = 83;
    public static final int ESTATE_SUBTYPE_FREIZEITANLAGE = 100;
    public static final int ESTATE_SUBTYPE_GEWERBEEINHEIT = 101;
    public static final int ESTATE_SUBTYPE_BUEROGEBAEUDE = 106;
    public static final int ESTATE_SUBTYPE_GAESCHAEFTSHAUS = 107;
    public static final int ESTATE_SUBTYPE_GEWERBEANWESEN = 108;
    public static final int ESTATE_SUBTYPE_HALLE_LAGER = 109;
    public static final int ESTATE_SUBTYPE_INDUSTRIEANWESEN = 110;
    public static final int ESTATE_SUBTYPE_LADEN_VERKAUFSFLAECHE = 111;
    public static final int ESTATE_SUBTYPE_SERVICECENTER = 112;
    public static final int ESTATE_SUBTYPE_SONSTIGES = 113;
    public static final int ESTATE_SUBTYPE_SUPERMARKT = 114;
    public static final int ESTATE_SUBTYPE_WOHN_GESCHAEFTSHAUS = 115;
    public static final int ESTATE_SUBTYPE_WOHNANLAGE = 116;
    /* default value type */
    public static final int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_SONSTIGES;

    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_GESAMT = 61;
    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_VERMIETBAR = 62;
    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_WOHNEN = 63;
    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_GEWERBE = 64;
    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 65;
    /* field (index) id */
    public static final int FIELD_ESTATE_FLAECHE_SONSTIGES = 66;
    /* field (index) id */
    public static final int FIELD_ESTATE_ETAGENZAHL = 67;
    /* field (index) id */
    public static final int FIELD_ESTATE_BAUJAHR = 68;

    /* field (index) id */
    public static final int FIELD_ESTATE_ZUSTAND = 69;
    /* value types */
    public static final int ESTATE_ZUSTAND_EMPTY = 0;
    /**
     * Condition codes for column 69, passed as one set to readEstateZustand and
     * writeEstateZustand. Here 0 marks an empty value, while the equipment, firing and
     * energy-certificate codes below use 1 for empty, so the EMPTY constants are not
     * interchangeable.
     */
    public static final int ESTATE_ZUSTAND_ERSTBEZUG = 1;
    public static final int ESTATE_ZUSTAND_NEUWERTIG = 2;
    public static final int ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT = 3;
    public static final int ESTATE_ZUSTAND_RENOVIERUNGSBEDARF = 4;
    public static final int ESTATE_ZUSTAND_MODERNISIERT = 5;
    public static final int ESTATE_ZUSTAND_NACH_VEREINBARUNG = 6;
    public static final int ESTATE_ZUSTAND_GEPFLEGT = 7;
    public static final int ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = 8;
    public static final int ESTATE_ZUSTAND_SANIERT = 9;
    /**
     * Although deprecated, this code is still passed to both the reader and the writer helper, so
     * it remains part of the code set that readEstate and writeValues handle.
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;

    /* field (index) id */
    public static final int FIELD_ESTATE_LIFT_PERSON = 70;
    /* value types */
    public static final char ESTATE_LIFT_PERSON_YES = 'J';
    /**
     * Column 70 holds one of these two letters; in this class it is read through parseYerOrNo and
     * written through writeEstateValueAsYesNo, not by comparing against these constants directly.
     */
    public static final char ESTATE_LIFT_PERSON_NO = 'N';
    /* field (index) id */
    public static final int FIELD_ESTATE_X_FACHE = 71;
    /* field (index) id */
    public static final int FIELD_ESTATE_MIETEINNAHMEN_IST = 72;
    /* field (index) id */
    public static final int FIELD_ESTATE_MIETEINNAHMEN_SOLL = 73;
    /* field (index) id */
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 74;
    /* field (index) id */
    public static final int FIELD_ESTATE_DISTANZ_OEPNV = 75;
    /* field (index) id */
    public static final int FIELD_ESTATE_DISTANZ_BAHNHOF = 76;
    /* field (index) id */
    public static final int FIELD_ESTATE_DISTANZ_AUTOBAHN = 77;
    /* field (index) id */
    public static final int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 78;
    /* field (index) id */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 80;

    /* field (index) id */
    public static final int FIELD_ESTATE_AUSSTATTUNG = 81;
    /* value types */
    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;
    /**
     * Equipment codes for column 81, with 1 as the empty value. The helpers receive them in the
     * order empty, einfach, gehoben, luxus, normal, which is not numeric order, so the argument
     * order must follow the helper's parameters rather than the values.
     */
    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;
    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;
    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;

    /* field (index) id */
    public static final int FIELD_ESTATE_BEFEUERUNG = 83;
    /* value types */
    public static final int ESTATE_BEFEUERUNG_EMPTY = 1;
    /**
     * Firing codes for column 83, with 1 as empty. readEstateBefeuerung is given only the eight
     * non-empty codes and never ESTATE_BEFEUERUNG_EMPTY.
     */
    public static final int ESTATE_BEFEUERUNG_ERDWAERME = 2;
    public static final int ESTATE_BEFEUERUNG_SOLAR = 3;
    public static final int ESTATE_BEFEUERUNG_PELLET = 4;
    public static final int ESTATE_BEFEUERUNG_GAS = 5;
    public static final int ESTATE_BEFEUERUNG_OEL = 6;
    public static final int ESTATE_BEFEUERUNG_FERNWAERME = 7;
    public static final int ESTATE_BEFEUERUNG_STROM = 8;
    public static final int ESTATE_BEFEUERUNG_KOHLE = 9;

    /* field (index) id */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;
    /* value types */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    /**
     * Energy-certificate kind for column 84, with 1 as empty; readEstateEnergiepass takes these
     * together with value column 85 and hot-water flag column 86 in a single call.
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;

    /* field (index) id */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;

    /* field (index) id */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    /* value types */
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    /* field (index) id */
    public static final int FIELD_ESTATE_HEIZUNGSART = 87;
    /* value types */
    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;
    /**
     * Heating kinds for column 87 with 0 as empty; the codes are not consecutive (1, 4, 5), so
     * they cannot be derived from a position or ordinal.
     */
    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;
    public static final int ESTATE_HEIZUNGSART_OFEN = 4;
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;

    /* field (index) id */
    public static final int FIELD_ESTATE_DENKMALSCHUTZ = 88;
    /* value types */
    public static final char ESTATE_DENKMALSCHUTZ_YES = 'J';
    public static final char ESTATE_DENKMALSCHUTZ_NO = 'N';

    /* field (index) id */
    public static final int FIELD_ESTATE_KAUFPREIS = 90;

    /* field (index) id */
    public static final int FIELD_ESTATE_KAUFPREIS_PRO_QM = 91;

    /* field (index) id */
    public static final int FIELD_ESTATE_BETRIEBSKOSTEN_UMGELEGT = 92;

    /* field (index) id */
    public static final int FIELD_ESTATE_BETRIEBSKOSTEN_NICHT_UMGELEGT = 93;

    /* field (index) id */
    public static final int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 94;

    /**
     * The constructor.
     */
    public IS24CSVSchemaAnlage() {
    }

    /**
     * Returns 12, the schema id this class handles.
     */
    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * Fills the estate from one parsed row, where values holds the raw column strings indexed by
     * the FIELD_ constants. A missing or unknown subtype aborts with an exception before any other
     * column is read.
     */
    @Override
    public void readEstate(final IS24CSVReader reader,
            final String[] values,
            final EstateImpl estate) {
        /*
         * read estate type
         */
        final Integer subType = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE,
                values,
                ESTATE_SUBTYPE_DEFAULT);
        // getInt is given SONSTIGES as its default. A null result raises a NullPointerException
        // here, before the try block, so it is not wrapped into the IllegalArgumentException
        // below.
        if (subType == null) {
            throw new NullPointerException("empty subtype!");
        }
        try {
            final String typeName;
            // Each listed code yields one type name. Codes 101 and 113 both give MAIN_GEWERBE, so
            // they cannot be told apart after reading. Example: 109 in column 60 gives
            // HALLE_LAGER; a code with no case, such as 12, reaches default and throws.
            switch (subType) {
            case ESTATE_SUBTYPE_BUEROGEBAEUDE:
                typeName = "BUEROHAUS";
                break;
            case ESTATE_SUBTYPE_GAESCHAEFTSHAUS:
                typeName = "GESCHAEFTSHAUS";
                break;
            case ESTATE_SUBTYPE_EFH:
                typeName = "EFH";
                break;
            case ESTATE_SUBTYPE_EIGENTUMSWOHNUNG:
                typeName = "WOHNUNG";
                break;
            case ESTATE_SUBTYPE_EINKAUFSZENTRUM:
                typeName = "EINKAUFSZENTRUM";
                break;
            case ESTATE_SUBTYPE_FREIZEITANLAGE:
                typeName = "FREIZEIT_SPORT";
                break;
            case ESTATE_SUBTYPE_GASTSTAETTE:
                typeName = "GASTRONOMIE";
                break;
            case ESTATE_SUBTYPE_GEWERBEEINHEIT:
                typeName = "MAIN_GEWERBE";
                break;
            case ESTATE_SUBTYPE_GEWERBEANWESEN:
                typeName = "GEWERBEZENTRUM";
                break;
            case ESTATE_SUBTYPE_HALLE_LAGER:
                typeName = "HALLE_LAGER";
                break;
            case ESTATE_SUBTYPE_HOTEL:
                typeName = "HOTEL";
                break;
            case ESTATE_SUBTYPE_INDUSTRIEANWESEN:
                typeName = "INDUSTRIEANLAGE";
                break;
            case ESTATE_SUBTYPE_LADEN_VERKAUFSFLAECHE:
                typeName = "VERKAUFSFLAECHE";
                break;
            case ESTATE_SUBTYPE_MFH:
                typeName = "MFH";
                break;
            case ESTATE_SUBTYPE_SERVICECENTER:
                typeName = "SERVICECENTER";
                break;
            case ESTATE_SUBTYPE_SONSTIGES:
                typeName = "MAIN_GEWERBE";
                break;
            case ESTATE_SUBTYPE_SUPERMARKT:
                typeName = "VERBRAUCHERMARKT";
                break;
            // WOHN_GESCHAEFTSHAUS (115) and WOHNANLAGE (116) are read back as the writer produces them.
            case ESTATE_SUBTYPE_WOHN_GESCHAEFTSHAUS:
                typeName = "WOHN_GESCHAEFTSHAUS";
                break;
            case ESTATE_SUBTYPE_WOHNANLAGE:
                typeName = "WOHNANLAGE";
                break;
            default:
                throw new Exception("unknown estate-type (" + subType + ")!");
            }
            // Every estate read by this schema gets action KAUF, which is also the only action
            // supportsEstateAction accepts.
            estate.setType(typeName, "KAUF");
        } catch (final Exception e) {
            // Any failure in the switch or in setType is rethrown as IllegalArgumentException with
            // the cause attached and its localized message appended.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt " + "werden: " + e.getLocalizedMessage(),
                    e);
        }
        /*
         * read default values
         */
        super.readEstate(reader, values, estate);
        /*
         * read other values
         */
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE",
                IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, values), estate);
        // Year and count columns go through getInt and area and price columns through getFloat.
        // The group and key given to putEstateValue match those that writeValues reads back, so
        // renaming a key on one side alone breaks the round trip.
        reader.putEstateValue("ZUSTAND", "BAUJAHR",
                IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, values),
                estate);
        // The heritage flag, and the lift flag further down, are parsed by the reader instance's
        // parseYerOrNo rather than by one of the static number getters.
        reader.putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT",
                reader.parseYerOrNo(IS24CSVSchemaAnlage.FIELD_ESTATE_DENKMALSCHUTZ, values), estate);
        // Distances are read as long. Road, rail and air distances go through getFahrtwegDistanz,
        // while the public-transport column uses getFusswegDistanz. writeValues uses the matching
        // Zeit helpers.
        reader.putEstateValue("UMFELD", "DISTANZ_AUTOBAHN",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_AUTOBAHN, values)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_BHF",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_BAHNHOF, values)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_FLUG",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_FLUGHAFEN, values)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_BUS", getFusswegDistanz(IS24CSVReader
                .getLong(FIELD_ESTATE_DISTANZ_OEPNV, values)), estate);
        // The total floor count is stored in the AUSSTATTUNG group, not in FLAECHEN.
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT",
                IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, values), estate);
        // The six area columns 61 to 66 are copied one to one into the FLAECHEN group as floats.
        reader.putEstateValue("FLAECHEN", "GESAMTFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GESAMT, values), estate);
        reader.putEstateValue("FLAECHEN", "GEWERBEFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GEWERBE, values), estate);
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GRUNDSTUECK, values), estate);
        reader.putEstateValue("FLAECHEN", "SONSTFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_SONSTIGES, values), estate);
        reader.putEstateValue("FLAECHEN", "VERMIETBARE_FLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_VERMIETBAR, values), estate);
        reader.putEstateValue("FLAECHEN", "WOHNFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_WOHNEN, values), estate);
        reader.putEstateValue("PREISE", "KAUFPREIS",
                IS24CSVReader.getFloat(FIELD_ESTATE_KAUFPREIS, values), estate);
        reader.putEstateValue("PREISE", "KAUFPREIS_QM",
                IS24CSVReader.getFloat(FIELD_ESTATE_KAUFPREIS_PRO_QM, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT",
                reader.parseYerOrNo(IS24CSVSchemaAnlage.FIELD_ESTATE_LIFT_PERSON, values), estate);
        // Actual and target rental income (columns 72 and 73) and the price per parking space
        // (column 94) are stored as floats in PREISE.
        reader.putEstateValue("PREISE", "MIETEINNAHMEN_IST",
                IS24CSVReader.getFloat(FIELD_ESTATE_MIETEINNAHMEN_IST, values), estate);
        reader.putEstateValue("PREISE", "MIETEINNAHMEN_SOLL",
                IS24CSVReader.getFloat(FIELD_ESTATE_MIETEINNAHMEN_SOLL, values), estate);
        reader.putEstateValue("PREISE", "STELLPLATZ_PREIS",
                IS24CSVReader.getFloat(FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, values), estate);
        // Column 80 holds a year and is stored as SANIERUNG in the ZUSTAND group, next to BAUJAHR.
        reader.putEstateValue("ZUSTAND", "SANIERUNG",
                IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, values), estate);
        reader.putEstateValue("PREISE", "X_FACHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_X_FACHE, values), estate);
        // The enumerated columns are decoded by reader helpers that receive the column index and
        // the code constants; this class supplies only the codes and does no decoding itself.
        reader.readEstateAusstattung(values,
                estate,
                FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL);
        reader.readEstateBefeuerung(values,
                estate,
                FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,
                ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET,
                ESTATE_BEFEUERUNG_SOLAR,
                ESTATE_BEFEUERUNG_STROM);
        reader.readEstateEnergiepass(values,
                estate,
                FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        // Heating type and condition are decoded last; both pass 0 as their empty code.
        reader.readEstateHeizungsart(values,
                estate,
                FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_EMPTY,
                ESTATE_HEIZUNGSART_ETAGE,
                ESTATE_HEIZUNGSART_OFEN,
                ESTATE_HEIZUNGSART_ZENTRAL);
        reader.readEstateZustand(values,
                estate,
                FIELD_ESTATE_ZUSTAND,
                ESTATE_ZUSTAND_EMPTY,
                ESTATE_ZUSTAND_ABBRUCHREIF,
                ESTATE_ZUSTAND_ERSTBEZUG,
                ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                ESTATE_ZUSTAND_GEPFLEGT,
                ESTATE_ZUSTAND_MODERNISIERT,
                ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                ESTATE_ZUSTAND_NEUWERTIG,
                ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                ESTATE_ZUSTAND_SANIERT,
                ESTATE_ZUSTAND_UNRENOVIERT,
                ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
    }

    /**
     * Only purchase is supported, compared case-insensitively, so KAUF, kauf and Kauf all match.
     */
    @Override
    protected boolean supportsEstateAction(final String action) {
        return "KAUF".equalsIgnoreCase(action);
    }

    @Override
    protected boolean supportsEstateType(final String type) {
        return false;
    }

    /**
     * Builds the row for one estate. The array comes from super.writeValues with the shared
     * columns already set. This method then writes indexes up to 94, so that array must have at
     * least 95 slots.
     */
    @Override
    protected String[] writeValues(final IS24CSVWriter writer,
            final EstateImpl estate,
            final AgentImpl agent,
            final AgentContactImpl agentContact) {
        /*
         * write default values
         */
        final String[] values = super.writeValues(writer, estate, agent, agentContact);
        /*
         * write other values
         */
        int subType = -1;
        // estate.getType() must not be null, or getName() throws a NullPointerException. Names are
        // matched case-insensitively, and several names share one code: HOSTEL with HOTEL, LADEN
        // with VERKAUFSFLAECHE, KAUFHAUS with VERBRAUCHERMARKT, and WOHNANLAGE_FUER_SENIOREN with
        // WOHNANLAGE.
        final String typeName = estate.getType().getName();
        if ("BUEROHAUS".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_BUEROGEBAEUDE;

        } else if ("EFH".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_EFH;

        } else if ("WOHNUNG".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_EIGENTUMSWOHNUNG;

        } else if ("EINKAUFSZENTRUM".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_EINKAUFSZENTRUM;

        } else if ("FREIZEIT_SPORT".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_FREIZEITANLAGE;

        } else if ("GESCHAEFTSHAUS".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_GAESCHAEFTSHAUS;

        } else if ("GASTRONOMIE".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_GASTSTAETTE;

        } else if ("MAIN_GEWERBE".equalsIgnoreCase(typeName)) {
            // MAIN_GEWERBE is written as GEWERBEANWESEN (108), which readEstate turns into
            // GEWERBEZENTRUM. GEWERBEZENTRUM has no branch here, so it falls to SONSTIGES (113),
            // which reads back as MAIN_GEWERBE. Trace: MAIN_GEWERBE → 108 → GEWERBEZENTRUM → 113 →
            // MAIN_GEWERBE.
            subType = ESTATE_SUBTYPE_GEWERBEANWESEN;

        } else if ("HALLE_LAGER".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_HALLE_LAGER;

        } else if ("HOTEL".equalsIgnoreCase(typeName) ||
                "HOSTEL".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_HOTEL;

        } else if ("INDUSTRIEANLAGE".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_INDUSTRIEANWESEN;

        } else if ("VERKAUFSFLAECHE".equalsIgnoreCase(typeName) ||
                "LADEN".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_LADEN_VERKAUFSFLAECHE;

        } else if ("MFH".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_MFH;

        } else if ("SERVICECENTER".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_SERVICECENTER;

        } else if ("VERBRAUCHERMARKT".equalsIgnoreCase(typeName) ||
                "KAUFHAUS".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_SUPERMARKT;

        } else if ("WOHNANLAGE".equalsIgnoreCase(typeName) ||
                "WOHNANLAGE_FUER_SENIOREN".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_WOHNANLAGE;

        } else if ("WOHN_GESCHAEFTSHAUS".equalsIgnoreCase(typeName)) {
            subType = ESTATE_SUBTYPE_WOHN_GESCHAEFTSHAUS;

        } else {
            // Any name without its own branch, including an empty one, ends up as SONSTIGES, so
            // every path assigns subType and the initial -1 is never written.
            subType = ESTATE_SUBTYPE_SONSTIGES;
        }
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_SUBTYPE] = String.valueOf(subType);
        // The trailing number pair passed to writeEstateValueAsNumber is 5, 0 for the parking
        // count, 10, 2 for every area column, 15, 2 for every price column, and 3, 1 for X_FACHE.
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN",
                "ANZ_STELLPLAETZE",
                estate,
                5,
                0);
        // Construction and renovation years go through writeEstateValueAsYear; the heritage and
        // lift flags go through writeEstateValueAsYesNo.
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear("ZUSTAND",
                "BAUJAHR",
                estate);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_DENKMALSCHUTZ] = writer.writeEstateValueAsYesNo("VERWALTUNG",
                "DENKMALGESCHUETZT",
                estate);
        // Distances are fetched as double and converted by getFahrtwegZeit or getFusswegZeit. The
        // second argument is 1000 for motorway and airport, and 100 for station and public
        // transport.
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD",
                "DISTANZ_AUTOBAHN",
                estate), 1000L);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD",
                "DISTANZ_BHF",
                estate), 100L);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD",
                "DISTANZ_FLUG",
                estate), 1000L);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble("UMFELD",
                "DISTANZ_BUS",
                estate), 100L);
        // If DISTANZ_BUS gives null, the public-transport column falls back to DISTANZ_NAHBHF. An
        // empty-string result does not trigger this fallback, because only null is checked.
        if (values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_OEPNV] == null) {
            values[IS24CSVSchemaAnlage.FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble("UMFELD",
                    "DISTANZ_NAHBHF",
                    estate), 100L);
        }
        // The floor count is written through plain writeEstateValue, without the number formatting
        // the other numeric columns get.
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValue("AUSSTATTUNG",
                "ETAGE_GESAMT",
                estate);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_GESAMT] = writer.writeEstateValueAsNumber("FLAECHEN",
                "GESAMTFLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber("FLAECHEN",
                "GEWERBEFLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN",
                "GRUNDSTUECKSFLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_SONSTIGES] = writer.writeEstateValueAsNumber("FLAECHEN",
                "SONSTFLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_VERMIETBAR] = writer.writeEstateValueAsNumber("FLAECHEN",
                "VERMIETBARE_FLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_FLAECHE_WOHNEN] = writer.writeEstateValueAsNumber("FLAECHEN",
                "WOHNFLAECHE",
                estate,
                10,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_KAUFPREIS] = writer.writeEstateValueAsNumber("PREISE",
                "KAUFPREIS",
                estate,
                15,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_KAUFPREIS_PRO_QM] = writer.writeEstateValueAsNumber("PREISE",
                "KAUFPREIS_QM",
                estate,
                15,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_LIFT_PERSON] = writer.writeEstateValueAsYesNo("AUSSTATTUNG",
                "PERS_LIFT",
                estate);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_MIETEINNAHMEN_IST] = writer.writeEstateValueAsNumber("PREISE",
                "MIETEINNAHMEN_IST",
                estate,
                15,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_MIETEINNAHMEN_SOLL] = writer.writeEstateValueAsNumber("PREISE",
                "MIETEINNAHMEN_SOLL",
                estate,
                15,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = writer.writeEstateValueAsNumber("PREISE",
                "STELLPLATZ_PREIS",
                estate,
                15,
                2);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear("ZUSTAND",
                "SANIERUNG",
                estate);
        values[IS24CSVSchemaAnlage.FIELD_ESTATE_X_FACHE] = writer.writeEstateValueAsNumber("PREISE",
                "X_FACHE",
                estate,
                3,
                1);
        // Equipment and condition codes are written by writer helpers directly into values, using
        // the same constant lists as readEstate.
        writer.writeEstateAusstattung(values,
                estate,
                FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL);
        writer.writeEstateZustand(values,
                estate,
                FIELD_ESTATE_ZUSTAND,
                ESTATE_ZUSTAND_EMPTY,
                ESTATE_ZUSTAND_ABBRUCHREIF,
                ESTATE_ZUSTAND_ERSTBEZUG,
                ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                ESTATE_ZUSTAND_GEPFLEGT,
                ESTATE_ZUSTAND_MODERNISIERT,
                ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                ESTATE_ZUSTAND_NEUWERTIG,
                ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                ESTATE_ZUSTAND_SANIERT,
                ESTATE_ZUSTAND_UNRENOVIERT,
                ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
        /*
         * ensure that the field 'vermietbare Fläche' is not empty
         */
        if (values[FIELD_ESTATE_FLAECHE_VERMIETBAR] == null || values[FIELD_ESTATE_FLAECHE_VERMIETBAR].trim().length() ==
                0) {
            // Column 62 is filled from the first non-blank of total, living and commercial area,
            // and each check treats null or whitespace-only as blank. Example: with no
            // VERMIETBARE_FLAECHE and no GESAMTFLAECHE but WOHNFLAECHE set, the second step writes
            // the living area and the later checks are skipped.
            values[FIELD_ESTATE_FLAECHE_VERMIETBAR] = writer.writeEstateValueAsNumber("FLAECHEN",
                    "GESAMTFLAECHE",
                    estate,
                    10,
                    2);
        }
        if (values[FIELD_ESTATE_FLAECHE_VERMIETBAR] == null || values[FIELD_ESTATE_FLAECHE_VERMIETBAR].trim().length() ==
                0) {
            values[FIELD_ESTATE_FLAECHE_VERMIETBAR] = writer.writeEstateValueAsNumber("FLAECHEN",
                    "WOHNFLAECHE",
                    estate,
                    10,
                    2);
        }
        if (values[FIELD_ESTATE_FLAECHE_VERMIETBAR] == null || values[FIELD_ESTATE_FLAECHE_VERMIETBAR].trim().length() ==
                0) {
            values[FIELD_ESTATE_FLAECHE_VERMIETBAR] = writer.writeEstateValueAsNumber("FLAECHEN",
                    "GEWERBEFLAECHE",
                    estate,
                    10,
                    2);
        }
        if (values[FIELD_ESTATE_FLAECHE_VERMIETBAR] == null || values[FIELD_ESTATE_FLAECHE_VERMIETBAR].trim().length() ==
                0) {
            // When none of the four areas is present, the column becomes "0", so column 62 is
            // never empty in the returned row.
            values[FIELD_ESTATE_FLAECHE_VERMIETBAR] = "0";
        }
        return values;
    }

}
