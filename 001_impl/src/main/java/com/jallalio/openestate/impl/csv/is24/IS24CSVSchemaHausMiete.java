/*
 * Maps one row of an IS24 CSV file for houses to rent or lease onto an EstateImpl, and back again.
 * Each FIELD_ constant is a column index: writeValues uses it as the index into the row array, and
 * readEstate passes it to the reader's getters. The other constants are the codes or 'J'/'N'
 * letters stored in those columns. readEstate first turns the sub-type column into an estate type
 * with action MIETE, then lets the base schema read the shared columns, then stores the house
 * columns as grouped estate values through the reader. writeValues starts from the row built by
 * the base schema, fills in the house columns from the estate's grouped values through the writer,
 * and at the end puts fallbacks into the rooms, property area and living area columns when they
 * are blank.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

import org.apache.commons.lang.StringUtils;

/**
 * IS24 CSV schema for houses for rent.
 */
public class IS24CSVSchemaHausMiete extends IS24CSVSchema {

    /**
     * OpenEstate/IS24 type id.
     */
    public static final int TYPE_ID = 1;

    /**
     * This field contains the estate sub-type.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 60;
    /**
     * Sub-type codes stored in column FIELD_ESTATE_SUBTYPE. readEstate maps each code to a type
     * name and writeValues maps names back to codes; for example, code 18 is read as "EFH" and
     * "EFH" is written as 18.
     */
    public static final int ESTATE_SUBTYPE_BAUERNHAUS = 14;
    public static final int ESTATE_SUBTYPE_BUNGALOW = 15;
    public static final int ESTATE_SUBTYPE_DOPPELHAUSHAELFTE = 17;
    public static final int ESTATE_SUBTYPE_EFH = 18;
    public static final int ESTATE_SUBTYPE_MFH = 21;
    public static final int ESTATE_SUBTYPE_VILLA = 24;
    /**
     * @deprecated use {@link #ESTATE_SUBTYPE_REIHENMITTELHAUS} or {@link #ESTATE_SUBTYPE_REIHENECKHAUS} for your IS24 import,
     * despite it's use for your IS24 export!
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_REIHENHAUS = 25;
    /**
     * @deprecated use {@link #ESTATE_SUBTYPE_EFH} for your IS24 import, despite it's use for your IS24 export!
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_ZFH = 43;
    /**
     * @deprecated use none of {@link #FIELD_ESTATE_SUBTYPE} for IS24 import, despite it's use for your IS24 export!
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_SONSTIGES = 113;
    /**
     * Codes 119 to 126 continue the sub-type list. readEstate turns 126 into the generic "HAUS",
     * while writeValues produces 126 only for the type "MAIN_WOHNEN".
     */
    public static final int ESTATE_SUBTYPE_BESONDERES = 119;
    public static final int ESTATE_SUBTYPE_REIHENMITTELHAUS = 123;
    public static final int ESTATE_SUBTYPE_REIHENECKHAUS = 124;
    public static final int ESTATE_SUBTYPE_SCHLOSS = 125;
    public static final int ESTATE_SUBTYPE_WOHNIMMOBILIE = 126;
    /**
     * writeValues writes this code when the estate type matches none of its names. The switch in
     * readEstate has no case for 0, so reading it falls to the default branch and yields "HAUS".
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0;

    /**
     * The living area in square meters.
     */
    public static final int FIELD_ESTATE_WOHNFLAECHE = 61;
    /**
     * The net area in square meters.
     */
    public static final int FIELD_ESTATE_NUTZFLAECHE = 62;
    /**
     * The number of rooms.
     */
    public static final int FIELD_ESTATE_ANZAHL_ZIMMER = 63;
    /**
     * The number of bathrooms.
     */
    public static final int FIELD_ESTATE_ANZAHL_BADEZIMMER = 64;
    /**
     * The area of the property in square meters.
     */
    public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 65;
    /**
     * This field contains the number of floors.
     */
    public static final int FIELD_ESTATE_ETAGENZAHL = 66;
    /**
     * The year of construction.
     */
    public static final int FIELD_ESTATE_BAUJAHR = 67;
    /**
     * The condition of the property.
     */
    public static final int FIELD_ESTATE_ZUSTAND = 68;
    /**
     * Condition codes for FIELD_ESTATE_ZUSTAND. readEstate and writeValues pass all twelve,
     * deprecated UNRENOVIERT included, to the reader's and writer's condition helpers; this class
     * never tests them itself.
     */
    public static final int ESTATE_ZUSTAND_EMPTY = 0;                           // n/a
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
     * @deprecated use {@link #ESTATE_ZUSTAND_GEPFLEGT} for your IS24 import, despite it's use for your IS24 export!
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;
    /**
     * The type of heating.
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 69;
    /**
     * Heating-mode codes, which are not consecutive. writeValues passes only ETAGE, OFEN and
     * ZENTRAL to its helper, while readEstate passes EMPTY as well.
     */
    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;
    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;
    public static final int ESTATE_HEIZUNGSART_OFEN = 4;
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;
    /**
     * May pets be brought along?
     */
    public static final int FIELD_ESTATE_HAUSTIERE = 70;
    /**
     * Besides 'J' and 'N', the pet column also allows 'V', and all three letters are passed to the
     * pet helpers in both directions.
     */
    public static final char ESTATE_HAUSTIERE_YES = 'J';
    public static final char ESTATE_HAUSTIERE_NO = 'N';
    public static final char ESTATE_HAUSTIERE_VEREINBARUNG = 'V';
    /**
     * Is an kitchen equipped with appliances?
     */
    public static final int FIELD_ESTATE_EBK = 71;
    /**
     * Like the other 'J'/'N' pairs in this class, these letters are the yes and no values of the
     * column. readEstate reads the EBK column through parseYerOrNo, and writeValues writes it
     * through writeEstateEbk.
     */
    public static final char ESTATE_EBK_YES = 'J';
    public static final char ESTATE_EBK_NO = 'N';
    /**
     * Is the property suited for seniors?
     */
    public static final int FIELD_ESTATE_SENIORENGERECHT = 72;
    public static final char ESTATE_SENIORENGERECHT_YES = 'J';
    public static final char ESTATE_SENIORENGERECHT_NO = 'N';
    /**
     * This field contains the total number of parking lots.
     */
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 73;
    /**
     * Contains the type of parking space.
     */
    public static final int FIELD_ESTATE_STELLPLATZ = 74;
    /**
     * Parking type is a single character: the digits '1' to '7' name the kind of space, and
     * 'J'/'N' only say whether a space exists. All of these except DUPLEX and NO are passed to the
     * parking helpers.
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
     * Contains the date, when the property can be accessed.
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 75;
    /**
     * Is the property wheelchair accessible?
     *
     * @deprecated use {@link #FIELD_ESTATE_BARRIEREFREI} for your IS24 import, despite it's use for your IS24 export!
     */
    @Deprecated
    public static final int FIELD_ESTATE_ROLLSTUHLGERECHT = 76;
    /**
     * Still in use: writeValues fills FIELD_ESTATE_ROLLSTUHLGERECHT through writeEstateRollstuhl,
     * and readEstate turns a TRUE in that column into the ROLLSTUHL suitability.
     */
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_YES = 'J';
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_NO = 'N';
    /**
     * This field contains the number of bed rooms.
     */
    public static final int FIELD_ESTATE_ANZAHL_SCHLAFZIMMER = 77;
    /**
     * Contains the type of heating appliance.
     */
    public static final int FIELD_ESTATE_BEFEUERUNG = 78;
    /**
     * Heating-appliance codes. Here the empty value is 1, not 0 as for condition and heating mode,
     * and neither readEstate nor writeValues passes EMPTY to its helper.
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
     * Contains the type of the energiepass.
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 79;
    /**
     * Energy-pass types, with empty at 1. They are passed together with the value column (80) and
     * the hot-water column (81), so a single helper call covers all three columns.
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;
    /**
     * The value of the energiepass (e.g. 45,4 kWh/(m&sup2;*a)).
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 80;
    /**
     * Is this value, provided by field <tt>80</tt>, including hot water?
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 81;
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';
    /**
     * Are guest toilets available?
     */
    public static final int FIELD_ESTATE_GAESTE_WC = 82;
    public static final char ESTATE_GAESTE_WC_YES = 'J';
    public static final char ESTATE_GAESTE_WC_NO = 'N';
    /**
     * The quality of the equipment.
     */
    public static final int FIELD_ESTATE_AUSSTATTUNG = 83;
    /**
     * Equipment quality codes. Empty is 1, and the codes run from luxury (2) down to simple (5).
     */
    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;
    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;
    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;
    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;
    /**
     * This field indicates, if the estate has a cellar or not.
     */
    public static final int FIELD_ESTATE_KELLER = 85;
    public static final char ESTATE_KELLER_YES = 'J';
    public static final char ESTATE_KELLER_NO = 'N';
    /**
     * Is the property wheelchair accessible?
     */
    public static final int FIELD_ESTATE_BARRIEREFREI = 86;
    public static final char ESTATE_BARRIEREFREI_YES = 'J';
    public static final char ESTATE_BARRIEREFREI_NO = 'N';
    /**
     * This field contains the year of major renovations.
     */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 88;
    /**
     * This field contains the costs of the cold rent (in Euros).
     */
    public static final int FIELD_ESTATE_KALTMIETE = 90;
    /**
     * This field contains the costs of ancillary costs (in Euros).
     */
    public static final int FIELD_ESTATE_NEBENKOSTEN = 91;
    /**
     * This field contains the overall rent (in Euros).
     */
    public static final int FIELD_ESTATE_WARMMIETE = 92;
    /**
     * This field contains the costs of a parking lot (in Euros).
     */
    public static final int FIELD_ESTATE_STELLPLATZMIETE = 93;
    /**
     * This field contains the amount of retention for the rent (in Euros).
     */
    public static final int FIELD_ESTATE_KAUTION = 94;
    /**
     * This field contains the costs of the heating (in Euros).
     */
    public static final int FIELD_ESTATE_HEIZKOSTEN = 96;
    /**
     * This field indicates, if the ancillary costs and the heating costs are to be handled as a packet.
     */
    public static final int FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN = 97;
    public static final char ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN_YES = 'J';
    public static final char ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN_NO = 'N';

    /**
     * Reports TYPE_ID, the IS24 type number this schema handles.
     */
    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * Reads one row into estate in three steps: resolve the sub-type, let the base schema read the
     * common columns, then store each house column under a group and key. The flag columns EBK,
     * GAESTE_WC, ROLLSTUHLGERECHT and SENIORENGERECHT store a value only when parseYerOrNo returns
     * TRUE, so 'N' or any other result leaves the estate unchanged. Rooms are read as a float, so
     * a value such as 3.5 is kept. KAUTION and VERFUEGBAR_AB are kept as strings.
     */
    @Override
    public void readEstate(IS24CSVReader reader, String[] items, EstateImpl estate) {

        // The sub-type column is required. A null result stops the read before setType or the base
        // schema stores anything in estate.
        final Integer subType = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, items, 0);
        // This check runs outside the try block, so callers see a NullPointerException here rather
        // than the IllegalArgumentException used below.
        if (subType == null)
            throw new NullPointerException("empty subtype!");
        // Any exception from the switch or from setType is rethrown as an IllegalArgumentException
        // that keeps the cause. Its German message says the estate type could not be determined.
        try {
            String type;
            // Example: 124 gives "REIHENECKHAUS" and 25 gives "REIHENHAUS". The deprecated 113,
            // code 126 and any unlisted code, such as 0 or 999, all give the generic "HAUS".
            switch (subType) {
                case ESTATE_SUBTYPE_BAUERNHAUS:
                    type = "BAUERNHAUS";
                    break;
                case ESTATE_SUBTYPE_BESONDERES:
                    type = "BESONDERES_HAUS";
                    break;
                case ESTATE_SUBTYPE_ZFH:
                    type = "ZFH";
                    break;
                case ESTATE_SUBTYPE_BUNGALOW:
                    type = "BUNGALOW";
                    break;
                case ESTATE_SUBTYPE_DOPPELHAUSHAELFTE:
                    type = "DOPPELHAUSHAELFTE";
                    break;
                case ESTATE_SUBTYPE_EFH:
                    type = "EFH";
                    break;
                case ESTATE_SUBTYPE_MFH:
                    type = "MFH";
                    break;
                case ESTATE_SUBTYPE_REIHENECKHAUS:
                    type = "REIHENECKHAUS";
                    break;
                case ESTATE_SUBTYPE_REIHENHAUS:
                    type = "REIHENHAUS";
                    break;
                case ESTATE_SUBTYPE_REIHENMITTELHAUS:
                    type = "REIHENMITTELHAUS";
                    break;
                case ESTATE_SUBTYPE_SCHLOSS:
                    type = "SCHLOSS";
                    break;
                case ESTATE_SUBTYPE_VILLA:
                    type = "VILLA";
                    break;
                case ESTATE_SUBTYPE_SONSTIGES:
                    type = "HAUS";
                    break;
                case ESTATE_SUBTYPE_WOHNIMMOBILIE:
                    type = "HAUS";
                    break;
                default:
                    type = "HAUS";
            }
            // On read the action is always MIETE, even though supportsEstateAction also accepts
            // PACHT.
            estate.setType(type, "MIETE");
        } catch (Exception ex) {
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }

        // Runs after setType, so the base schema reads the shared columns into an estate whose
        // type and action are already set.
        super.readEstate(reader, items, estate);

        // number of bathrooms
        reader.putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_BADEZIMMER, items), estate);

        // number of bed rooms
        reader.putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_SCHLAFZIMMER, items), estate);

        // number of parking lots
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, items), estate);

        // number of rooms
        reader.putEstateValue("FLAECHEN", "ANZ_ZIMMER", IS24CSVReader.getFloat(FIELD_ESTATE_ANZAHL_ZIMMER, items), estate);

        // estate is accessible for disabled / handicapped people
        reader.putEstateValue("AUSSTATTUNG", "BARRIEREFREI", reader.parseYerOrNo(FIELD_ESTATE_BARRIEREFREI, items), estate);

        // year of construction
        reader.putEstateValue("ZUSTAND", "BAUJAHR", IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, items), estate);

        // the kitchen is available with installed appliances
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_EBK, items)))
            reader.putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate);

        // total number of floors / storeys
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, items), estate);

        // area of property
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GRUNDSTUECK, items), estate);

        // guest toilet available
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_GAESTE_WC, items)))
            reader.putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate);

        // costs for heating
        reader.putEstateValue("PREISE", "HEIZKOSTEN", IS24CSVReader.getFloat(FIELD_ESTATE_HEIZKOSTEN, items), estate);

        // year of major renovations
        reader.putEstateValue("ZUSTAND", "SANIERUNG", IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, items), estate);

        // costs of cold rent
        reader.putEstateValue("PREISE", "KALTMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, items), estate);

        // retention for rent
        reader.putEstateValue("PREISE", "KAUTION", IS24CSVReader.getString(FIELD_ESTATE_KAUTION, items), estate);

        // costs of ancillary costs
        reader.putEstateValue("PREISE", "NEBENKOSTEN", IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, items), estate);

        // ancillary costs and heating costs are to be handled as a packet
        reader.putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", reader.parseYerOrNo(FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN, items), estate);

        // net area
        reader.putEstateValue("FLAECHEN", "NUTZFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_NUTZFLAECHE, items), estate);

        // wheelchair accessibility
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_ROLLSTUHLGERECHT, items)))
            reader.putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate);

        // senior friendly
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_SENIORENGERECHT, items)))
            reader.putEstateValue("AUSSTATTUNG", "EIGNUNG", "SENIOREN", estate);

        // costs for a parking lot
        reader.putEstateValue("PREISE", "STELLPLATZ_MIETE", IS24CSVReader.getFloat(FIELD_ESTATE_STELLPLATZMIETE, items), estate);

        // date when the estate can be accessed
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, items), estate);

        // overall rent
        reader.putEstateValue("PREISE", "WARMMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_WARMMIETE, items), estate);

        // living area
        reader.putEstateValue("FLAECHEN", "WOHNFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_WOHNFLAECHE, items), estate);

        // quality of equipment
        reader.readEstateAusstattung(items, estate, FIELD_ESTATE_AUSSTATTUNG, ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN, ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);

        // heating appliance
        reader.readEstateBefeuerung(items, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);

        // energy pass
        reader.readEstateEnergiepass(items, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // pet friendly
        reader.readEstateHaustiere(items, estate, FIELD_ESTATE_HAUSTIERE, ESTATE_HAUSTIERE_YES, ESTATE_HAUSTIERE_NO, ESTATE_HAUSTIERE_VEREINBARUNG);

        // heating mode
        reader.readEstateHeizungsart(items, estate, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_EMPTY, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);

        // cellar available
        reader.readEstateKeller(items, estate, FIELD_ESTATE_KELLER);

        // type of parking
        reader.readEstateStellplatz(items, estate, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES, ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE);

        // condition of the property
        reader.readEstateZustand(items, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

    }

    /**
     * Accepts rent (MIETE) and lease (PACHT), compared ignoring case; every other action, null
     * included, yields false.
     */
    @Override
    protected boolean supportsEstateAction(String action) {
        return ("MIETE".equalsIgnoreCase(action) || "PACHT".equalsIgnoreCase(action));
    }

    /**
     * Only the generic type "HAUS" passes this check, ignoring case; a sub-type name such as
     * "VILLA" does not match here.
     */
    @Override
    protected boolean supportsEstateType(String type) {
        return ("HAUS".equalsIgnoreCase(type));
    }

    /**
     * Builds the CSV row for estate. The base schema fills the shared columns and returns the
     * array, and this method overwrites the house columns by index. The array must be longer than
     * 97, the highest index written here; otherwise the assignments throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected String[] writeValues(IS24CSVWriter writer,
                                   EstateImpl estate, AgentImpl estateAgent, AgentContactImpl agent) {
        String[] values = super.writeValues(writer, estate, estateAgent, agent);

        // estate sub-type
        int iSubType = -1;
        // estate.getType() must not be null here, or the call to getName throws a
        // NullPointerException.
        String type = estate.getType().getName();
        // Names are compared ignoring case. REIHENENDHAUS and REIHENHAUS both map to 123, the same
        // code as REIHENMITTELHAUS, and MAIN_WOHNEN maps to 126. Any other name, for example
        // "HAUS", becomes 0. The -1 set above is always replaced by one of these branches.
        if ("BAUERNHAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_BAUERNHAUS;
        else if ("BESONDERES_HAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_BESONDERES;
        else if ("BUNGALOW".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_BUNGALOW;
        else if ("DOPPELHAUSHAELFTE".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_DOPPELHAUSHAELFTE;
        else if ("EFH".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_EFH;
        else if ("MFH".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_MFH;
        else if ("REIHENECKHAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_REIHENECKHAUS;
        else if ("REIHENMITTELHAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        else if ("REIHENENDHAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        else if ("REIHENHAUS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        else if ("SCHLOSS".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_SCHLOSS;
        else if ("VILLA".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_VILLA;
        else if ("MAIN_WOHNEN".equalsIgnoreCase(type))
            iSubType = ESTATE_SUBTYPE_WOHNIMMOBILIE;
        else
            iSubType = ESTATE_SUBTYPE_DEFAULT;
        // Written as a decimal string; for example, REIHENECKHAUS becomes "124".
        values[FIELD_ESTATE_SUBTYPE] = String.valueOf(iSubType);

        // Counts pass 0 as the last argument, while areas and prices pass 2.
        values[FIELD_ESTATE_ANZAHL_BADEZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_BADEZIMMER", estate, 2, 0);

        values[FIELD_ESTATE_ANZAHL_SCHLAFZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_SCHLAFZIMMER", estate, 2, 0);

        values[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_STELLPLAETZE", estate, 2, 0);

        // Rooms is the only count written with 2 as the last argument, matching the float read in
        // readEstate.
        values[FIELD_ESTATE_ANZAHL_ZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_ZIMMER", estate, 6, 2);
        // Written through the yes/no helper, the counterpart of parseYerOrNo in readEstate.
        values[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "BARRIEREFREI", estate);
        // Years go through writeEstateValueAsYear rather than the number helper; the renovation
        // year below is written the same way.
        values[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "BAUJAHR", estate);

        values[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "ETAGE_GESAMT", estate, 3, 0);
        values[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate, 10, 2);

        // Column 90 holds the base rent for both actions: MIETE takes the KALTMIETE price and
        // PACHT takes the PACHT price. The comparison is case-sensitive, unlike
        // supportsEstateAction, and for any other action the column keeps whatever the base schema
        // put there.
        if ("MIETE".equals(estate.getAction()))
            values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "KALTMIETE", estate, 15, 2);
        else if ("PACHT".equals(estate.getAction()))
            values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "PACHT", estate, 15, 2);

        // The deposit is copied as text, matching the string that readEstate reads for this
        // column.
        values[FIELD_ESTATE_KAUTION] = writer.writeEstateValue("PREISE", "KAUTION", estate);
        values[FIELD_ESTATE_NEBENKOSTEN] = writer.writeEstateValueAsNumber("PREISE", "NEBENKOSTEN", estate, 15, 2);
        values[FIELD_ESTATE_NUTZFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        values[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "SANIERUNG", estate);
        values[FIELD_ESTATE_STELLPLATZMIETE] = writer.writeEstateValueAsNumber("PREISE", "STELLPLATZ_MIETE", estate, 15, 2);
        // The availability date goes out as free text, the same string stored by readEstate.
        values[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);
        values[FIELD_ESTATE_WARMMIETE] = writer.writeEstateValueAsNumber("PREISE", "WARMMIETE", estate, 15, 2);
        values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "WOHNFLAECHE", estate, 10, 2);

        writer.writeEstateAusstattung(values, estate, FIELD_ESTATE_AUSSTATTUNG, ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN, ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);

        writer.writeEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);

        writer.writeEstateEbk(values, estate, FIELD_ESTATE_EBK);

        writer.writeEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        writer.writeEstateGaesteWc(values, estate, FIELD_ESTATE_GAESTE_WC);

        writer.writeEstateHaustiere(values, estate, FIELD_ESTATE_HAUSTIERE, ESTATE_HAUSTIERE_YES, ESTATE_HAUSTIERE_NO, ESTATE_HAUSTIERE_VEREINBARUNG);

        // heating costs are only written together with the flag for ancillary costs
        String heizkosten = writer.writeEstateValueAsNumber("PREISE", "HEIZKOSTEN", estate, 15, 2);
        String nki = writer.writeEstateValueAsYesNo("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate);
        // Example: heating costs of 80.00 with no inclusion flag fail this check, so columns 96
        // and 97 both keep the base schema's values. Only when both parts are non-blank are both
        // columns set together.
        if (!StringUtils.isBlank(heizkosten) && !StringUtils.isBlank(nki)) {
            values[FIELD_ESTATE_HEIZKOSTEN] = heizkosten;
            values[FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN] = nki;
        }

        writer.writeEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);

        writer.writeEstateKeller(values, estate, FIELD_ESTATE_KELLER);

        // Fills the deprecated column 76. BARRIEREFREI (column 86) is written separately above, so
        // both columns can be set for the same estate.
        writer.writeEstateRollstuhl(values, estate, FIELD_ESTATE_ROLLSTUHLGERECHT);

        writer.writeEstateSenioren(values, estate, FIELD_ESTATE_SENIORENGERECHT);

        writer.writeEstateStellplatz(values, estate, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES, ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE);

        writer.writeEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // A blank room count, including one made only of whitespace since the value is trimmed,
        // becomes "0", so this column is never written empty.
        if (values[FIELD_ESTATE_ANZAHL_ZIMMER] == null || values[FIELD_ESTATE_ANZAHL_ZIMMER].trim().length() == 0)
            values[FIELD_ESTATE_ANZAHL_ZIMMER] = "0";

        // A blank property area becomes "0", the same fallback as for rooms.
        if (values[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || values[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0)
            values[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = "0";

        // Living area falls back step by step: first GESAMTFLAECHE, then NUTZFLAECHE, then "0".
        // Example: an estate with no living or total area but a net area of 120 gets that net area
        // in column 61 as well as in column 62.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);

        // Reached only when GESAMTFLAECHE also came out blank; the net area is tried next.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);

        // The last fallback, so the living area column is never left empty.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = "0";

        // Returns the array created by the base schema, now with the house columns and fallbacks
        // filled in.
        return values;
    }

}
