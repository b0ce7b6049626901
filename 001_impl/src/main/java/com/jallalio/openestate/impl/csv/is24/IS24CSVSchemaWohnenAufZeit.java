/*
 * Converts "Wohnen auf Zeit" listings between rows of a CSV export and EstateImpl objects, where a
 * row is a String array indexed by column number. On reading, the subtype column picks an estate
 * type, which is stored with the action "WAZ". The base schema then reads the shared columns, and
 * this class reads its own columns, numbered 60 to 95, through the reader's parse and helper
 * methods, storing each under a group and key such as PREISE/KALTMIETE. On writing, the base
 * schema builds the row first. This class then overwrites its own columns from the same group and
 * key pairs and fills a blank room count or living area with fallbacks.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * Schema for module <strong>Wohnen auf Zeit</strong>,
 * that is identified by &quot;WAZ&quot;.
 */
public class IS24CSVSchemaWohnenAufZeit extends IS24CSVSchema {

    /**
     * Returned by getIS24TypeId for this module. The FIELD_ constants below are positions in the
     * row array, and readEstate and writeValues use them directly as indices.
     */
    public static final int TYPE_ID = 4; // identifier for CSV files
    public static final int FIELD_ESTATE_SUBTYPE = 60; // as in table
    /**
     * Subtype codes for column 60. readEstate maps 0 to 3 onto type names, and writeValues maps
     * those names back to the codes.
     */
    public static final int ESTATE_SUBTYPE_ZIMMER = 0;
    public static final int ESTATE_SUBTYPE_APPARTMENT = 1;
    public static final int ESTATE_SUBTYPE_WOHNUNG = 2;
    public static final int ESTATE_SUBTYPE_HAUS = 3;
    /**
     * Handed to getInt as the default when reading, and written for any type name other than the
     * four concrete ones.
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_WOHNUNG;
    public static final int FIELD_ESTATE_WOHNFLAECHE = 61; // as in table
    public static final int FIELD_ESTATE_ANZAHL_ZIMMER = 62; // as in table
    public static final int FIELD_ESTATE_FREI_BIS = 63; // as in table
    public static final int FIELD_ESTATE_MIETDAUER_MINIMUM = 64; // as in table
    public static final int FIELD_ESTATE_MIETDAUER_MAXIMUM = 65; // as in table
    public static final int FIELD_ESTATE_ETAGE = 66; // as in table
    public static final int FIELD_ESTATE_ETAGENZAHL = 67; // as in table
    public static final int FIELD_ESTATE_ZUSTAND = 68; // as in table
    /**
     * Condition codes for column 68, all of them passed to the Zustand helpers on both sides.
     * EMPTY is 0 here, while the Befeuerung and Energieausweis empty codes are 1.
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
     * Deprecated, but still passed to readEstateZustand and writeEstateZustand, so code 10 stays
     * part of both mappings.
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;
    public static final int FIELD_ESTATE_HEIZUNGSART = 69; // as in table
    /**
     * Heating type codes for column 69, handed to the Heizungsart helpers in both directions.
     */
    public static final int ESTATE_HEIZUNGSART_ETAGE = 0;
    public static final int ESTATE_HEIZUNGSART_OFEN = 1;
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 2;
    public static final int FIELD_ESTATE_AUFZUG = 70; // as in table
    /**
     * Yes/no columns use 'J' for yes and 'N' for no. readEstate reads them with parseYerOrNo, and
     * writeValues writes them with writeEstateValueAsYesNo or a dedicated helper.
     */
    public static final char ESTATE_AUFZUG_YES = 'J';
    public static final char ESTATE_AUFZUG_NO = 'N';
    public static final int FIELD_ESTATE_HAUSTIERE = 71; // as in table
    public static final char ESTATE_HAUSTIERE_YES = 'J';
    public static final char ESTATE_HAUSTIERE_NO = 'N';
    /**
     * A third answer for the pets column besides yes and no; both pets helpers receive all three
     * codes.
     */
    public static final char ESTATE_HAUSTIERE_VEREINBARUNG = 'V';
    public static final int FIELD_ESTATE_BALKON = 72; // as in table
    public static final char ESTATE_BALKON_YES = 'J';
    public static final char ESTATE_BALKON_NO = 'N';
    public static final int FIELD_ESTATE_GARTENNUTZUNG = 73; // as in table
    public static final char ESTATE_GARTENNUTZUNG_YES = 'J';
    public static final char ESTATE_GARTENNUTZUNG_NO = 'N';
    public static final int FIELD_ESTATE_MOEBLIERT = 74; // as in table
    public static final char ESTATE_MOEBLIERT_YES = 'J';
    public static final char ESTATE_MOEBLIERT_NO = 'N';
    public static final int FIELD_ESTATE_RAUCHER = 75; // as in table
    /**
     * Smoker codes for column 75, handed to the Raucher helpers on both sides.
     */
    public static final int ESTATE_RAUCHER_NICHTRAUCHER = 0;
    public static final int ESTATE_RAUCHER_EGAL = 1;
    public static final int FIELD_ESTATE_GESCHLECHT = 76; // as in table
    public static final int ESTATE_GESCHLECHT_NUR_MANN = 0;
    public static final int ESTATE_GESCHLECHT_NUR_FRAU = 1;
    public static final int FIELD_ESTATE_ANZAHL_PERSONEN = 77; // as in table
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 78; // as in table
    public static final int FIELD_ESTATE_STELLPLATZ = 79; // as in table
    /**
     * Parking codes are chars: the digits '1' to '7' plus 'J' and 'N'. Both parking helpers get
     * EMPTY, YES, AUSSEN, CARPORT, GARAGE, PARKHAUS and TIEFGARAGE, while DUPLEX and NO are passed
     * to neither.
     */
    public static final char ESTATE_STELLPLATZ_EMPTY = '1';
    public static final char ESTATE_STELLPLATZ_GARAGE = '2';
    public static final char ESTATE_STELLPLATZ_AUSSEN = '3';
    public static final char ESTATE_STELLPLATZ_CARPORT = '4';
    public static final char ESTATE_STELLPLATZ_DUPLEX = '5';
    public static final char ESTATE_STELLPLATZ_PARKHAUS = '6';
    public static final char ESTATE_STELLPLATZ_TIEFGARAGE = '7';
    public static final char ESTATE_STELLPLATZ_YES = 'J';
    public static final char ESTATE_STELLPLATZ_NO = 'N';
    /**
     * Deprecated column, but readEstate still turns a yes here into the EIGNUNG value ROLLSTUHL,
     * and writeValues still fills it through writeEstateRollstuhl.
     */
    @Deprecated
    public static final int FIELD_ESTATE_ROLLSTUHLGERECHT = 80; // as in table
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_YES = 'J';
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_NO = 'N';
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 81; // as in table
    public static final int FIELD_ESTATE_BARRIEREFREI = 82; // as in table
    public static final char ESTATE_BARRIEREFREI_YES = 'J';
    public static final char ESTATE_BARRIEREFREI_NO = 'N';
    public static final int FIELD_ESTATE_BEFEUERUNG = 83; // as in table
    /**
     * Firing codes for column 83. The EMPTY code is not among the codes handed to either
     * Befeuerung helper.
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
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84; // as in table
    /**
     * Certificate type codes. These go to the Energiepass helpers in the same call as columns 85
     * and 86, the value and the hot-water flag.
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85; // as in table
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86; // as in table
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';
    public static final int FIELD_ESTATE_GAESTE_WC = 87; // as in table
    public static final char ESTATE_GAESTE_WC_YES = 'J';
    public static final char ESTATE_GAESTE_WC_NO = 'N';
    /**
     * Column numbers skip 88; no constant in this class refers to that column.
     */
    public static final int FIELD_ESTATE_KELLER = 89; // as in table
    public static final char ESTATE_KELLER_YES = 'J';
    public static final char ESTATE_KELLER_NO = 'N';
    public static final int FIELD_ESTATE_PAUSCHALMIETE = 90; // as in table
    public static final int FIELD_ESTATE_PAUSCHALMIETE_PRO = 91; // as in table
    /**
     * Period codes for the flat rent in column 91: per day, per week or per month.
     */
    public static final char ESTATE_PAUSCHALMIETE_PRO_TAG = 'T';
    public static final char ESTATE_PAUSCHALMIETE_PRO_WOCHE = 'W';
    public static final char ESTATE_PAUSCHALMIETE_PRO_MONAT = 'M';
    public static final int FIELD_ESTATE_KALTMIETE = 92; // as in table
    public static final int FIELD_ESTATE_NEBENKOSTEN = 93; // as in table
    public static final int FIELD_ESTATE_KAUTION = 94; // as in table
    public static final int FIELD_ESTATE_STELLPLATZMIETE = 95; // as in table

    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    @Override
    public void readEstate(IS24CSVReader reader, String[] values, EstateImpl estate) {
        String type;
        // ESTATE_SUBTYPE_DEFAULT is handed to getInt. The null check below still stops the read
        // with a NullPointerException if getInt returns null anyway.
        Integer subtype = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, values, ESTATE_SUBTYPE_DEFAULT);
        if (subtype == null) {
            throw new NullPointerException("empty subtype!");
        }
        try {
            // Codes 0 to 3 pick a concrete type, for example 3 gives HAUS. Any other number, such
            // as 7, falls to the default branch and yields MAIN_WOHNEN.
            switch (subtype) {
                case ESTATE_SUBTYPE_ZIMMER:
                    type = "ZIMMER";
                    break;
                case ESTATE_SUBTYPE_APPARTMENT:
                    type = "APPARTMENTWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_WOHNUNG:
                    type = "WOHNUNG";
                    break;
                case ESTATE_SUBTYPE_HAUS:
                    type = "HAUS";
                    break;
                default:
                    type = "MAIN_WOHNEN";
                    break;
            }
            // The type is always stored together with the action WAZ, the only action
            // supportsEstateAction accepts.
            estate.setType(type, "WAZ");
        } catch (Exception ex) {
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }
        // The base schema runs after the type is set, so the estate already carries its type and
        // action while the shared columns are read.
        super.readEstate(reader, values, estate);
        // Each putEstateValue call stores one parsed column under a group and key. Counts and
        // floors are parsed as Integer; rooms, rents and area as Float; dates through parseDate;
        // and flags through parseYerOrNo.
        reader.putEstateValue("VERWALTUNG", "MAX_PERSONEN", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_PERSONEN, values), estate);
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, values), estate);
        reader.putEstateValue("FLAECHEN", "ANZ_ZIMMER", IS24CSVReader.getFloat(FIELD_ESTATE_ANZAHL_ZIMMER, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT", reader.parseYerOrNo(FIELD_ESTATE_AUFZUG, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", reader.parseYerOrNo(FIELD_ESTATE_BALKON, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "BARRIEREFREI", reader.parseYerOrNo(FIELD_ESTATE_BARRIEREFREI, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "ETAGE", IS24CSVReader.getInt(FIELD_ESTATE_ETAGE, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, values), estate);
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_BISDATE", reader.parseDate(FIELD_ESTATE_FREI_BIS, values), estate);
        // The RAEUME value GAESTE_WC is added only when the column parses to TRUE. A no or a null
        // result leaves the estate untouched.
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_GAESTE_WC, values))) {
            reader.putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate);
        }
        reader.putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG", reader.parseYerOrNo(FIELD_ESTATE_GARTENNUTZUNG, values), estate);
        reader.putEstateValue("PREISE", "KALTMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, values), estate);
        // Deposit and both rental-duration bounds are read as raw strings. writeValues writes the
        // durations back as numbers and only the deposit as a plain string.
        reader.putEstateValue("PREISE", "KAUTION", IS24CSVReader.getString(FIELD_ESTATE_KAUTION, values), estate);
        reader.putEstateValue("VERWALTUNG", "MAX_MIETDAUER", IS24CSVReader.getString(FIELD_ESTATE_MIETDAUER_MAXIMUM, values), estate);
        reader.putEstateValue("VERWALTUNG", "MIN_MIETDAUER", IS24CSVReader.getString(FIELD_ESTATE_MIETDAUER_MINIMUM, values), estate);
        reader.putEstateValue("PREISE", "NEBENKOSTEN", IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, values), estate);
        reader.putEstateValue("PREISE", "PAUSCHALMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_PAUSCHALMIETE, values), estate);
        // Same pattern as the guest toilet: only a TRUE result sets EIGNUNG to ROLLSTUHL.
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_ROLLSTUHLGERECHT, values))) {
            reader.putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate);
        }
        reader.putEstateValue("PREISE", "STELLPLATZ_MIETE", IS24CSVReader.getFloat(FIELD_ESTATE_STELLPLATZMIETE, values), estate);
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", reader.parseDate(FIELD_ESTATE_VERFUEGBAR_AB, values), estate);
        reader.putEstateValue("FLAECHEN", "WOHNFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_WOHNFLAECHE, values), estate);
        // The remaining coded columns go to the reader's helpers, each with its column number and
        // the codes to recognize. The codes are bound by parameter position, so reordering the
        // arguments changes which code maps to which value.
        reader.readEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        reader.readEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        // Gender, heating and smoker reads pass -1 where an empty code would go. That value equals
        // none of the constants in those three code sets.
        reader.readEstateGeschlecht(values, estate, FIELD_ESTATE_GESCHLECHT, -1, ESTATE_GESCHLECHT_NUR_FRAU, ESTATE_GESCHLECHT_NUR_MANN);
        reader.readEstateHaustiere(values, estate, FIELD_ESTATE_HAUSTIERE, ESTATE_HAUSTIERE_YES, ESTATE_HAUSTIERE_NO, ESTATE_HAUSTIERE_VEREINBARUNG);
        reader.readEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART, -1, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
        reader.readEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        reader.readEstateMietePro(values, estate, FIELD_ESTATE_PAUSCHALMIETE_PRO, ESTATE_PAUSCHALMIETE_PRO_TAG, ESTATE_PAUSCHALMIETE_PRO_WOCHE, ESTATE_PAUSCHALMIETE_PRO_MONAT);
        reader.readEstateMoebliert(values, estate, FIELD_ESTATE_MOEBLIERT);
        reader.readEstateRaucher(values, estate, FIELD_ESTATE_RAUCHER, -1, ESTATE_RAUCHER_EGAL, ESTATE_RAUCHER_NICHTRAUCHER);
        reader.readEstateStellplatz(values, estate, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES, ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE);
        // Passes the full list of condition codes, including the deprecated UNRENOVIERT.
        reader.readEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
    }

    /**
     * Accepts WAZ in any letter case, matching the action readEstate sets.
     */
    @Override
    protected boolean supportsEstateAction(String action) {
        return "WAZ".equalsIgnoreCase(action);
    }

    /**
     * Only MAIN_WOHNEN is accepted, the name readEstate gives unknown subtypes. Concrete names
     * such as WOHNUNG do not match this check.
     */
    @Override
    protected boolean supportsEstateType(String type) {
        return "MAIN_WOHNEN".equalsIgnoreCase(type);
    }

    @Override
    protected String[] writeValues(IS24CSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl contact) {
        // The base schema builds and fills the row first. Every assignment below overwrites a
        // module column in that array, so the array must reach index 95.
        String[] values = super.writeValues(writer, estate, agent, contact);
        // The -1 start value never reaches the row, because every branch of the chain below
        // assigns a code.
        int subtype = -1;
        // Names are compared ignoring case. MAIN_WOHNEN and any other name end in the else branch
        // and are written as 2. So a row read with subtype 7 becomes MAIN_WOHNEN and is written
        // back with subtype 2.
        String type = estate.getType().getName();
        if ("APPARTMENTWOHNUNG".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_APPARTMENT;
        } else if ("HAUS".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_HAUS;
        } else if ("WOHNUNG".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_WOHNUNG;
        } else if ("ZIMMER".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_ZIMMER;
        } else {
            subtype = ESTATE_SUBTYPE_DEFAULT;
        }
        values[FIELD_ESTATE_SUBTYPE] = String.valueOf(subtype);
        // The two trailing numbers passed to writeEstateValueAsNumber vary by field and are handed
        // to the writer unchanged. They are 2 and 0 for counts, 2 and 1 for rooms, 3 and 0 for
        // floors, 5 and 2 for durations, 15 and 2 for prices, and 7 and 2 for area.
        values[FIELD_ESTATE_ANZAHL_PERSONEN] = writer.writeEstateValueAsNumber("VERWALTUNG", "MAX_PERSONEN", estate, 2, 0);
        values[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_STELLPLAETZE", estate, 2, 0);
        values[FIELD_ESTATE_ANZAHL_ZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_ZIMMER", estate, 2, 1);
        values[FIELD_ESTATE_AUFZUG] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "PERS_LIFT", estate);
        values[FIELD_ESTATE_BALKON] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "BALKON_TERRASSE", estate);
        values[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "BARRIEREFREI", estate);
        values[FIELD_ESTATE_ETAGE] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "ETAGE", estate, 3, 0);
        values[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "ETAGE_GESAMT", estate, 3, 0);
        values[FIELD_ESTATE_FREI_BIS] = writer.writeEstateValueAsDate("VERWALTUNG", "VERFUEGBAR_BISDATE", estate);
        values[FIELD_ESTATE_GARTENNUTZUNG] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "GARTENNUTZUNG", estate);
        values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "KALTMIETE", estate, 15, 2);
        // The deposit is copied as a plain string, matching how readEstate stores it with
        // getString.
        values[FIELD_ESTATE_KAUTION] = writer.writeEstateValue("PREISE", "KAUTION", estate);
        values[FIELD_ESTATE_MIETDAUER_MAXIMUM] = writer.writeEstateValueAsNumber("VERWALTUNG", "MAX_MIETDAUER", estate, 5, 2);
        values[FIELD_ESTATE_MIETDAUER_MINIMUM] = writer.writeEstateValueAsNumber("VERWALTUNG", "MIN_MIETDAUER", estate, 5, 2);
        values[FIELD_ESTATE_NEBENKOSTEN] = writer.writeEstateValueAsNumber("PREISE", "NEBENKOSTEN", estate, 15, 2);
        values[FIELD_ESTATE_PAUSCHALMIETE] = writer.writeEstateValueAsNumber("PREISE", "PAUSCHALMIETE", estate, 15, 2);
        values[FIELD_ESTATE_STELLPLATZMIETE] = writer.writeEstateValueAsNumber("PREISE", "STELLPLATZ_MIETE", estate, 15, 2);
        values[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValueAsDate("VERWALTUNG", "VERFUEGBAR_ABDATE", estate);
        values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "WOHNFLAECHE", estate, 7, 2);
        writer.writeEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        writer.writeEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        // Guest toilet and wheelchair suitability have dedicated writer helpers, whereas
        // readEstate handles both inline with a TRUE check.
        writer.writeEstateGaesteWc(values, estate, FIELD_ESTATE_GAESTE_WC);
        writer.writeEstateGeschlecht(values, estate, FIELD_ESTATE_GESCHLECHT, ESTATE_GESCHLECHT_NUR_FRAU, ESTATE_GESCHLECHT_NUR_MANN);
        writer.writeEstateHaustiere(values, estate, FIELD_ESTATE_HAUSTIERE, ESTATE_HAUSTIERE_YES, ESTATE_HAUSTIERE_NO, ESTATE_HAUSTIERE_VEREINBARUNG);
        writer.writeEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
        writer.writeEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        writer.writeEstateMietePro(values, estate, FIELD_ESTATE_PAUSCHALMIETE_PRO, ESTATE_PAUSCHALMIETE_PRO_TAG, ESTATE_PAUSCHALMIETE_PRO_WOCHE, ESTATE_PAUSCHALMIETE_PRO_MONAT);
        writer.writeEstateMoebliert(values, estate, FIELD_ESTATE_MOEBLIERT);
        writer.writeEstateRaucher(values, estate, FIELD_ESTATE_RAUCHER, ESTATE_RAUCHER_EGAL, ESTATE_RAUCHER_NICHTRAUCHER);
        // The deprecated wheelchair column is still filled on every write.
        writer.writeEstateRollstuhl(values, estate, FIELD_ESTATE_ROLLSTUHLGERECHT);
        writer.writeEstateStellplatz(values, estate, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES, ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE);
        writer.writeEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
        // These fallbacks run after every column has been filled. A room count that is null or
        // only whitespace is written as "0".
        if (values[FIELD_ESTATE_ANZAHL_ZIMMER] == null || values[FIELD_ESTATE_ANZAHL_ZIMMER].trim().length() == 0) {
            values[FIELD_ESTATE_ANZAHL_ZIMMER] = "0";
        }
        // An empty living area is filled from GESAMTFLAECHE, then from NUTZFLAECHE, each step only
        // if the column is still empty. For example, with no WOHNFLAECHE but a GESAMTFLAECHE of
        // 85.5, the column gets that formatted value and the later checks do nothing.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 7, 2);
        }
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 7, 2);
        }
        // Neither area key gave a value, so the column is set to "0" and the living area is never
        // left blank.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
            values[FIELD_ESTATE_WOHNFLAECHE] = "0";
        }
        return values;
    }
}
