/*
 * Converts one IS24 CSV row for hospitality estates to and from an EstateImpl, adding to the
 * shared columns handled by IS24CSVSchema. The FIELD_* constants are column indexes into the row
 * array, and the other constants are the codes stored in those columns. readEstate first turns the
 * action and subtype columns into an estate type and action. It then lets the superclass read the
 * common columns and copies the hospitality columns into estate value groups through
 * IS24CSVReader. writeValues does the reverse on the array built by the superclass, filling the
 * same indexes from estate values through IS24CSVWriter; the code constants are shared by both
 * directions, so changing one affects import and export alike.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * Implements the CSV-reader/writer based on ImmobilienScout24 schema 9.
 *
 * @see IS24CSVReader
 * @see IS24CSVWriter
 */
public class IS24CSVSchemaGewerbeGastronomieHotel
    extends IS24CSVSchema {


    /**
     * Schema number of this row layout, returned by getIS24TypeId.
     */
    public static final int TYPE_ID = 9;


    /**
     * The estate-action.
     */
    public static final int FIELD_ESTATE_ACTION = 60;
    /**
     * readEstate maps 'K' to KAUF and 'M' to MIETE, and writeValues also writes PACHT as 'M', so a
     * lease that is written and read back becomes MIETE.
     */
    public static final char ESTATE_ACTION_KAUF = 'K';
    public static final char ESTATE_ACTION_MIETE = 'M';


    /**
     * The type of this estate.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 61;
    /**
     * Subtype codes of column FIELD_ESTATE_SUBTYPE. On reading, 83, 84 and 85 all become the type
     * HOTEL, and writing a HOTEL always produces 83, so 84 and 85 do not survive a write after a
     * read.
     */
    public static final int ESTATE_SUBTYPE_BAR_LOUNGE = 78;
    public static final int ESTATE_SUBTYPE_CAFE = 79;
    public static final int ESTATE_SUBTYPE_CLUB_DISCO = 80;
    public static final int ESTATE_SUBTYPE_GAESTEHAUS = 81;
    public static final int ESTATE_SUBTYPE_GASTSTAETTE = 82;
    public static final int ESTATE_SUBTYPE_HOTEL = 83;
    public static final int ESTATE_SUBTYPE_HOTELANWESEN = 84;
    public static final int ESTATE_SUBTYPE_HOTEL_GARNI = 85;
    public static final int ESTATE_SUBTYPE_PENSION = 86;
    public static final int ESTATE_SUBTYPE_RESTAURANT = 87;
    public static final int ESTATE_SUBTYPE_FERIENBUNGALOW = 104;
    /**
     * Passed as the fallback of getInt when the subtype column is read, and used by writeValues
     * for any type name it does not check, so both cases end up at code 81, the type GAST.
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_GAESTEHAUS;


    /**
     * The area.
     */
    public static final int FIELD_ESTATE_FLAECHE_GEWERBE = 62;
    public static final int FIELD_ESTATE_FLAECHE_NEBEN = 63;
    public static final int FIELD_ESTATE_FLAECHE_GESAMT = 64;
    /**
     * Counts and years are read as Integer and written with writeEstateValueAsNumber or
     * writeEstateValueAsYear, except the floor count, which writeValues copies unformatted through
     * writeEstateValue.
     */
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 65;
    public static final int FIELD_ESTATE_ETAGENZAHL = 66;
    public static final int FIELD_ESTATE_BAUJAHR = 67;


    /**
     * The state of this estate.
     */
    public static final int FIELD_ESTATE_ZUSTAND = 68;
    /**
     * Condition codes. The read and write helpers take them as positional arguments, so both calls
     * list them in the same order; reordering only one call would map a code to a different state
     * on import than on export.
     */
    public static final int ESTATE_ZUSTAND_EMPTY = 0;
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
     * Still passed to both condition helpers, so it remains part of the mapping despite the
     * deprecation mark.
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;


    /**
     * Does estate have an elevator?
     */
    public static final int FIELD_ESTATE_LIFT_PERSON = 69;
    public static final char ESTATE_LIFT_PERSON_YES = 'J';
    public static final char ESTATE_LIFT_PERSON_NO = 'N';


    /**
     * Feature count.
     */
    public static final int FIELD_ESTATE_ANZAHL_GASTRAUMPLAETZE = 70;
    /**
     * Guest-room seats are stored under FLAECHEN/ANZ_GAESTEZIMMER and beds under
     * FLAECHEN/ANZ_BETTEN in both directions.
     */
    public static final int FIELD_ESTATE_ANZAHL_BETTEN = 71;


    /**
     * Does estate have a gasttarrasse?
     */
    public static final int FIELD_ESTATE_GASTTERRASSE = 72;
    /**
     * The terrace column is kept in the general key AUSSTATTUNG/BALKON_TERRASSE, so on export any
     * estate with that value set fills this column.
     */
    public static final char ESTATE_GASTTERRASSE_YES = 'J';
    public static final char ESTATE_GASTTERRASSE_NO = 'N';


    /**
     * The distance to transportation departure points.
     */
    public static final int FIELD_ESTATE_DISTANZ_OEPNV = 73;
    /**
     * On reading, the road, rail and air distances pass through getFahrtwegDistanz and the public
     * transport distance through getFusswegDistanz. Writing uses getFahrtwegZeit or getFusswegZeit
     * with 1000 for motorway and airport and 100 for station and public transport.
     */
    public static final int FIELD_ESTATE_DISTANZ_BAHNHOF = 74;
    public static final int FIELD_ESTATE_DISTANZ_AUTOBAHN = 75;
    public static final int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 76;


    /**
     * The date on that the estate will be available.
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 77;


    /**
     * The year of the last refurbishment.
     */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 80;


    /**
     * This estate's equipment.
     */
    public static final int FIELD_ESTATE_AUSSTATTUNG = 81;
    /**
     * Equipment codes start at 1 for the empty state, whereas condition and heating start at 0.
     */
    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;
    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;
    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;
    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;


    /**
     * The firing energy source.
     */
    public static final int FIELD_ESTATE_BEFEUERUNG = 83;
    /**
     * Passed to readEstateBefeuerung and writeEstateBefeuerung without the EMPTY code, in
     * alphabetical order of their names.
     */
    public static final int ESTATE_BEFEUERUNG_EMPTY = 1;
    public static final int ESTATE_BEFEUERUNG_ERDWAERME = 2;
    public static final int ESTATE_BEFEUERUNG_SOLAR = 3;
    public static final int ESTATE_BEFEUERUNG_PELLET = 4;
    public static final int ESTATE_BEFEUERUNG_GAS = 5;
    public static final int ESTATE_BEFEUERUNG_OEL = 6;
    public static final int ESTATE_BEFEUERUNG_FERNWAERME = 7;
    public static final int ESTATE_BEFEUERUNG_STROM = 8;
    public static final int ESTATE_BEFEUERUNG_KOHLE = 9;


    /**
     * The type of evidence of energy-performance.
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;
    /**
     * Handed to one helper call together with the value column and the warm-water column, so that
     * call covers all three energy-pass columns.
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;


    /**
     * The energy-performance of this estate.
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';


    /**
     * Kind of heating.
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 87;
    /**
     * The reading helper gets all four heating codes, including EMPTY; the writing helper gets
     * only the three non-empty ones.
     */
    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;
    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;
    public static final int ESTATE_HEIZUNGSART_OFEN = 4;
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;


    /**
     * Is this estate a historical preservation?
     */
    public static final int FIELD_ESTATE_DENKMALSCHUTZ = 88;
    public static final char ESTATE_DENKMALSCHUTZ_YES = 'J';
    public static final char ESTATE_DENKMALSCHUTZ_NO = 'N';


    /**
     * Has this estate a cellar?
     */
    public static final int FIELD_ESTATE_KELLER = 89;
    /**
     * The cellar column is handled by readEstateKeller and writeEstateKeller, which receive only
     * this column index.
     */
    public static final char ESTATE_KELLER_YES = 'J';
    public static final char ESTATE_KELLER_NO = 'N';


    /**
     * This estate's rates.
     */
    public static final int FIELD_ESTATE_PREIS = 90;
    /**
     * On export, FIELD_ESTATE_PREIS holds the purchase price, the cold rent or the lease,
     * depending on the action; see the end of writeValues.
     */
    public static final int FIELD_ESTATE_NEBENKOSTEN = 91;
    public static final int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 92;
    public static final int FIELD_ESTATE_KAUTION = 93;


    /**
     * Creates a new instance.
     */
    public IS24CSVSchemaGewerbeGastronomieHotel() {
        super();
    }


    /**
     * Reports TYPE_ID, 9, as the schema number of this layout.
     */
    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }


    /**
     * Resolves type and action first, so an unknown code aborts the row before super.readEstate
     * runs. Each hospitality column is then stored with putEstateValue under a group and key, and
     * the grouped code columns are handed to the reader's helpers last.
     */
    @Override
    public void readEstate(IS24CSVReader csv, String[] fields, EstateImpl estate) {

        // set estate type
        Integer schemaElement = IS24CSVReader.getInt(
            FIELD_ESTATE_SUBTYPE, fields, ESTATE_SUBTYPE_DEFAULT);
        if (schemaElement == null) {
            throw new NullPointerException("empty subtype!");
        }
        // '-' marks an absent action column. An absent column throws NullPointerException outside
        // the try block, so it is not wrapped into the IllegalArgumentException below.
        char estateAction = IS24CSVReader.getChar(
            FIELD_ESTATE_ACTION, fields, '-');
        if (estateAction == '-') {
            throw new NullPointerException("empty subtype!");
        }
        // Both switches throw a plain Exception for an unknown code. The catch rethrows it as an
        // IllegalArgumentException with a German message and the original cause; for example an
        // action 'P' yields the inner text "unknown estate-action (P)!".
        try {
            String action = null;
            switch (estateAction) {
                case ESTATE_ACTION_KAUF:
                    action = "KAUF";
                    break;
                case ESTATE_ACTION_MIETE:
                    action = "MIETE";
                    break;
                default: throw new Exception(
                    "unknown estate-action (" + estateAction + ")!");
            }

            String type = null;
            // Example: subtype 79 with action 'M' leads to setType("BISTRO", "MIETE"). writeValues
            // maps BISTRO back to 79 and MIETE back to 'M', so this pair round-trips.
            switch (schemaElement) {
                case ESTATE_SUBTYPE_BAR_LOUNGE: type = "BAR"; break;
                case ESTATE_SUBTYPE_CAFE: type = "BISTRO"; break;
                case ESTATE_SUBTYPE_CLUB_DISCO: type = "DISKO"; break;
                case ESTATE_SUBTYPE_GAESTEHAUS: type = "GAST"; break;
                case ESTATE_SUBTYPE_GASTSTAETTE: type = "GASTRONOMIE"; break;
                case ESTATE_SUBTYPE_HOTEL: type = "HOTEL"; break;
                case ESTATE_SUBTYPE_HOTELANWESEN: type = "HOTEL"; break;
                case ESTATE_SUBTYPE_HOTEL_GARNI: type = "HOTEL"; break;
                case ESTATE_SUBTYPE_PENSION: type = "PENSION"; break;
                case ESTATE_SUBTYPE_RESTAURANT: type = "RESTAURANT"; break;
                case ESTATE_SUBTYPE_FERIENBUNGALOW: type = "FERIENHAUS"; break;
                default: throw new Exception(
                    "unknown estate-type (" + schemaElement + ")!");
            }
            // setType is the last step in the try block, so the estate is not touched when either
            // code is unknown.
            estate.setType(type, action);
        } catch (Exception text) {
            throw new IllegalArgumentException("Objektart konnte " +
                "nicht ermittelt werden: " + text.getLocalizedMessage(), text);
        }

        // read default values
        super.readEstate(csv, fields, estate);

        // globals
        csv.putEstateValue(
            "FLAECHEN", "ANZ_BETTEN", IS24CSVReader.getInt(
                FIELD_ESTATE_ANZAHL_BETTEN, fields), estate);
        // The seat count goes to ANZ_GAESTEZIMMER, the same key writeValues reads it back from.
        csv.putEstateValue(
            "FLAECHEN", "ANZ_GAESTEZIMMER", IS24CSVReader.getInt(
                FIELD_ESTATE_ANZAHL_GASTRAUMPLAETZE, fields), estate);
        csv.putEstateValue(
            "FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(
                FIELD_ESTATE_ANZAHL_STELLPLAETZE, fields), estate);
        csv.putEstateValue(
            "ZUSTAND", "BAUJAHR", IS24CSVReader.getInt(
                FIELD_ESTATE_BAUJAHR, fields), estate);
        csv.putEstateValue(
            "VERWALTUNG", "DENKMALGESCHUETZT", csv.parseYerOrNo(
                FIELD_ESTATE_DENKMALSCHUTZ, fields), estate);
        // The distance columns are converted before they are stored under UMFELD; the public
        // transport column is stored as DISTANZ_BUS.
        csv.putEstateValue(
            "UMFELD", "DISTANZ_AUTOBAHN", getFahrtwegDistanz(
                IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_AUTOBAHN, fields)), estate);
        csv.putEstateValue(
            "UMFELD", "DISTANZ_BHF", getFahrtwegDistanz(
                IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_BAHNHOF, fields)), estate);
        csv.putEstateValue(
            "UMFELD", "DISTANZ_FLUG", getFahrtwegDistanz(
                IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_FLUGHAFEN, fields)), estate);
        csv.putEstateValue(
            "UMFELD", "DISTANZ_BUS", getFusswegDistanz(
                IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_OEPNV, fields)), estate);
        csv.putEstateValue(
            "AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(
                FIELD_ESTATE_ETAGENZAHL, fields), estate);
        csv.putEstateValue(
            "FLAECHEN", "GESAMTFLAECHE", IS24CSVReader.getFloat(
                FIELD_ESTATE_FLAECHE_GESAMT, fields), estate);
        csv.putEstateValue(
            "FLAECHEN", "GEWERBEFLAECHE", IS24CSVReader.getFloat(
                FIELD_ESTATE_FLAECHE_GEWERBE, fields), estate);
        csv.putEstateValue(
            "FLAECHEN", "SONSTFLAECHE", IS24CSVReader.getFloat(
                FIELD_ESTATE_FLAECHE_NEBEN, fields), estate);
        csv.putEstateValue(
            "AUSSTATTUNG", "BALKON_TERRASSE", csv.parseYerOrNo(
                FIELD_ESTATE_GASTTERRASSE, fields), estate);
        csv.putEstateValue(
            "PREISE", "KAUTION_BETRAG", IS24CSVReader.getFloat(
                FIELD_ESTATE_KAUTION, fields), estate);
        csv.putEstateValue(
            "AUSSTATTUNG", "PERS_LIFT", csv.parseYerOrNo(
                FIELD_ESTATE_LIFT_PERSON, fields), estate);
        csv.putEstateValue(
            "PREISE", "NEBENKOSTEN", IS24CSVReader.getFloat(
                FIELD_ESTATE_NEBENKOSTEN, fields), estate);
        // The per-space price is stored under STELLPLATZ_PREIS whatever the action. On export,
        // that key is used only for rent; a purchase takes STELLPLATZ_MIETE instead.
        csv.putEstateValue(
            "PREISE", "STELLPLATZ_PREIS", IS24CSVReader.getFloat(
                FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, fields), estate);
        csv.putEstateValue(
            "ZUSTAND", "SANIERUNG", IS24CSVReader.getInt(
                FIELD_ESTATE_SANIERUNGSJAHR, fields), estate);
        // The availability column is kept as raw text in VERFUEGBAR_ABTEXT and is not parsed as a
        // date.
        csv.putEstateValue(
            "VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(
                FIELD_ESTATE_VERFUEGBAR_AB, fields), estate);

        // EMPTY comes first and the rest follow in alphabetical order of their names, the same
        // order as in writeValues.
        csv.readEstateAusstattung(fields, estate,
                FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL);

        csv.readEstateBefeuerung(fields, estate,
                FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,
                ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET,
                ESTATE_BEFEUERUNG_SOLAR,
                ESTATE_BEFEUERUNG_STROM);

        csv.readEstateEnergiepass(fields, estate,
                FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        csv.readEstateHeizungsart(fields, estate,
                FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_EMPTY,
                ESTATE_HEIZUNGSART_ETAGE,
                ESTATE_HEIZUNGSART_OFEN,
                ESTATE_HEIZUNGSART_ZENTRAL);

        csv.readEstateKeller(fields, estate, FIELD_ESTATE_KELLER);

        csv.readEstateZustand(fields, estate,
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
     * Accepts KAUF, MIETE and PACHT in any letter case, the same three actions that writeValues
     * can encode.
     */
    @Override
    protected boolean supportsEstateAction(String action) {
        if ("KAUF".equalsIgnoreCase(action)) {
            return true;
        } else if ("MIETE".equalsIgnoreCase(action)) {
            return true;
        } else if ("PACHT".equalsIgnoreCase(action)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only GASTRONOMIE and GAST are accepted here, compared without regard to letter case.
     */
    @Override
    protected boolean supportsEstateType(String type) {
        if ("GASTRONOMIE".equalsIgnoreCase(type)) {
            return true;
        } else if ("GAST".equalsIgnoreCase(type)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fills the hospitality columns of the row built by super.writeValues and returns that same
     * array. Indexes up to FIELD_ESTATE_KAUTION (93) are assigned, so the array needs at least 94
     * entries. An action other than KAUF, MIETE or PACHT throws IllegalArgumentException before
     * any column of this class is set.
     */
    @Override
    protected String[] writeValues(IS24CSVWriter csv, EstateImpl estate,
                                   AgentImpl agent, AgentContactImpl contact) {
        int estType = -1;
        String[] line = super.writeValues(csv, estate, agent, contact);

        // Holds the char code as an int so it can drive the price switch below; the cast back
        // turns 'K' into the text "K".
        int fieldAction = -1;
        if ("KAUF".equalsIgnoreCase(estate.getAction())) {
            fieldAction = ESTATE_ACTION_KAUF;
        } else if ("MIETE".equalsIgnoreCase(estate.getAction())) {
            fieldAction = ESTATE_ACTION_MIETE;
        } else if ("PACHT".equalsIgnoreCase(estate.getAction())) {
            // A lease is exported with the rent code 'M'; only its price source differs further
            // down.
            fieldAction = ESTATE_ACTION_MIETE;
        } else {
            throw new IllegalArgumentException(
                "ungültige nutzungsart: " + estate.getAction());
        }
        line[FIELD_ESTATE_ACTION] = String.valueOf((char) fieldAction);

        // Names are compared without regard to letter case. HOSTEL shares the hotel code 83 and
        // GASTRONOMIE_MIT_WOHNUNG the code 82, and any other name becomes 81.
        String type = estate.getType().getName();
        if ("BAR".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_BAR_LOUNGE;
        } else if ("BISTRO".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_CAFE;
        } else if ("DISKO".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_CLUB_DISCO;
        } else if ("FERIENHAUS".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_FERIENBUNGALOW;
        } else if ("GAST".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_GAESTEHAUS;
        } else if ("GASTRONOMIE".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_GASTSTAETTE;
        } else if ("GASTRONOMIE_MIT_WOHNUNG".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_GASTSTAETTE;
        } else if ("HOTEL".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_HOTEL;
        } else if ("HOSTEL".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_HOTEL;
        } else if ("PENSION".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_PENSION;
        } else if ("RESTAURANT".equalsIgnoreCase(type)) {
            estType = ESTATE_SUBTYPE_RESTAURANT;
        } else {
            estType = ESTATE_SUBTYPE_DEFAULT;
        }
        line[FIELD_ESTATE_SUBTYPE] = String.valueOf(estType);

        // writeEstateValueAsNumber gets 5 and 0 for counts, 10 and 2 for areas, and 15 and 2 for
        // prices.
        line[FIELD_ESTATE_ANZAHL_BETTEN] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "ANZ_BETTEN", estate, 5, 0);
        line[FIELD_ESTATE_ANZAHL_GASTRAUMPLAETZE] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "ANZ_GAESTEZIMMER", estate, 5, 0);
        line[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "ANZ_STELLPLAETZE", estate, 5, 0);
        line[FIELD_ESTATE_BAUJAHR] = csv.writeEstateValueAsYear(
            "ZUSTAND", "BAUJAHR", estate);
        line[FIELD_ESTATE_DENKMALSCHUTZ] = csv.writeEstateValueAsYesNo(
            "VERWALTUNG", "DENKMALGESCHUETZT", estate);
        line[FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(
            csv.getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate), 1000);
        line[FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(
            csv.getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate), 100);
        line[FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(
            csv.getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate), 1000);
        line[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(
            csv.getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate), 100);
        // Only a null result triggers the fallback to UMFELD/DISTANZ_NAHBHF; an empty string from
        // getFusswegZeit is kept as is.
        if (line[FIELD_ESTATE_DISTANZ_OEPNV] == null) {
            line[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(
                csv.getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate), 100);
        }
        // The floor count and the deposit are copied through writeEstateValue without number
        // formatting.
        line[FIELD_ESTATE_ETAGENZAHL] = csv.writeEstateValue(
            "AUSSTATTUNG", "ETAGE_GESAMT", estate);
        line[FIELD_ESTATE_FLAECHE_GESAMT] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        line[FIELD_ESTATE_FLAECHE_GEWERBE] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "GEWERBEFLAECHE", estate, 10, 2);
        line[FIELD_ESTATE_FLAECHE_NEBEN] = csv.writeEstateValueAsNumber(
            "FLAECHEN", "SONSTFLAECHE", estate, 10, 2);
        line[FIELD_ESTATE_KAUTION] = csv.writeEstateValue(
            "PREISE","KAUTION_BETRAG", estate);
        line[FIELD_ESTATE_GASTTERRASSE] = csv.writeEstateValueAsYesNo(
            "AUSSTATTUNG", "BALKON_TERRASSE", estate);
        line[FIELD_ESTATE_LIFT_PERSON] = csv.writeEstateValueAsYesNo(
            "AUSSTATTUNG", "PERS_LIFT", estate);
        line[FIELD_ESTATE_NEBENKOSTEN] = csv.writeEstateValueAsNumber(
            "PREISE", "NEBENKOSTEN", estate, 15, 2);
        line[FIELD_ESTATE_SANIERUNGSJAHR] = csv.writeEstateValueAsYear(
            "ZUSTAND", "SANIERUNG", estate);
        line[FIELD_ESTATE_VERFUEGBAR_AB] = csv.writeEstateValue(
            "VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);

        // Only the exact upper-case PACHT takes the price from PREISE/PACHT, and that branch
        // leaves the per-space price column as the superclass left it. Every other action goes
        // through the switch on fieldAction.
        if ("PACHT".equals(estate.getAction())) {
            line[FIELD_ESTATE_PREIS] = csv.writeEstateValueAsNumber(
                "PREISE", "PACHT", estate, 15, 2);
        } else {
            // A purchase writes KAUFPREIS and STELLPLATZ_MIETE; rent writes KALTMIETE and
            // STELLPLATZ_PREIS.
            switch (fieldAction) {
                case ESTATE_ACTION_KAUF:
                    line[FIELD_ESTATE_PREIS] = csv.writeEstateValueAsNumber(
                        "PREISE", "KAUFPREIS", estate, 15, 2);
                    line[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = csv.writeEstateValueAsNumber(
                        "PREISE", "STELLPLATZ_MIETE", estate, 15, 2);
                    break;
                case ESTATE_ACTION_MIETE:
                    line[FIELD_ESTATE_PREIS] = csv.writeEstateValueAsNumber(
                        "PREISE", "KALTMIETE", estate, 15, 2);
                    line[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = csv.writeEstateValueAsNumber(
                        "PREISE", "STELLPLATZ_PREIS", estate, 15, 2);
                    break;
            }
        }

        // The code constants go in the same order as in readEstate, so each code has the same
        // meaning in both directions.
        csv.writeEstateAusstattung(line, estate,
                FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL);

        csv.writeEstateBefeuerung(line, estate,
                FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,
                ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET,
                ESTATE_BEFEUERUNG_SOLAR,
                ESTATE_BEFEUERUNG_STROM);

        csv.writeEstateEnergiepass(line, estate,
                FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        csv.writeEstateHeizungsart(line, estate,
                FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_ETAGE,
                ESTATE_HEIZUNGSART_OFEN,
                ESTATE_HEIZUNGSART_ZENTRAL);

        csv.writeEstateKeller(line, estate, FIELD_ESTATE_KELLER);

        csv.writeEstateZustand(line, estate,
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

        // pflichtfeld!
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null ||
                line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // Example: with GEWERBEFLAECHE empty but GESAMTFLAECHE set to 250, the total area is
            // formatted into this column. A value that is only whitespace counts as empty as well.
            line[FIELD_ESTATE_FLAECHE_GEWERBE] =
                csv.writeEstateValueAsNumber(
                    "FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        }
        // Each further step runs only while the column is still null or blank, so the first of
        // GESAMTFLAECHE, LADENFLAECHE, GASTRAUMFLAECHE and NUTZFLAECHE that has a value wins.
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null ||
                line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            line[FIELD_ESTATE_FLAECHE_GEWERBE] =
                csv.writeEstateValueAsNumber(
                    "FLAECHEN", "LADENFLAECHE", estate, 10, 2);
        }
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null ||
                line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            line[FIELD_ESTATE_FLAECHE_GEWERBE] =
                csv.writeEstateValueAsNumber(
                    "FLAECHEN", "GASTRAUMFLAECHE", estate, 10, 2);
        }
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null ||
                line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            line[FIELD_ESTATE_FLAECHE_GEWERBE] =
                csv.writeEstateValueAsNumber(
                    "FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        }
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null ||
                line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // When none of the five areas has a value, the column gets "0", so it is never left
            // empty.
            line[FIELD_ESTATE_FLAECHE_GEWERBE] = "0";
        }

        // Returns the array from super.writeValues with the columns of this schema now filled.
        return line;

    }


}
