/*
 * Maps one CSV row for retail commercial property onto an EstateImpl and back by fixing which
 * column index holds which value and which code stands for which choice. readEstate takes a row
 * already split into a String array and first resolves the action column (60) and the subtype
 * column (61) into a type and action on the estate. It then lets the inherited schema read its
 * standard columns and copies columns 62 to 98 into estate attributes grouped as FLAECHEN, PREISE,
 * AUSSTATTUNG, UMFELD, ZUSTAND and VERWALTUNG. writeValues does the same mapping the other way: it
 * takes the array filled by the inherited schema and then fills this class's columns. The
 * IS24CSVReader and IS24CSVWriter passed in do the parsing, formatting and multi-value encoding,
 * while this class supplies the column numbers and code constants they work with.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * Schema <i>Gewerbe-Einzelhandel</i> für CSV-Dateien,
 * welche im <i>immobilienscout24</i>-Standard erzeugt wurden.
 * <p>
 * <i>Objektschlüssel</i>: 8
 */
public class IS24CSVSchemaGewerbeEinzelhandel
    extends IS24CSVSchema
{

    /**
     * Schema key for this property kind, returned unchanged by getIS24TypeId and matching the
     * Objektschlüssel given in the class comment.
     */
    public static final int TYPE_ID = 8;


    /**
     * Declares no instance fields of its own; every column index and code below is a static
     * constant.
     */
    public IS24CSVSchemaGewerbeEinzelhandel()
    {
    }

    /**
     * Overrides the inherited type hook so that this schema reports the key 8.
     */
    @Override
    public int getIS24TypeId()
    {
        return IS24CSVSchemaGewerbeEinzelhandel.TYPE_ID;
    }

    /**
     * Constants named FIELD_ are zero-based positions in the values array that readEstate reads
     * and writeValues fills. This class uses positions 60 through 98, so the array must have at
     * least 99 slots, otherwise Java throws ArrayIndexOutOfBoundsException.
     */
    public static final int FIELD_ESTATE_ACTION = 60;

    /**
     * readEstate maps 'K' to KAUF and 'M' to MIETE. writeValues also writes 'M' for PACHT, so a
     * leased property is read back as MIETE.
     */
    public static final char ESTATE_ACTION_KAUF = 'K';

    public static final char ESTATE_ACTION_MIETE = 'M';

    /**
     * readEstate passes ESTATE_SUBTYPE_DEFAULT to getInt as the fallback for this column, so the
     * value 0 stands for plain EINZELHANDEL.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 61;

    /**
     * The subtype codes 69 to 77 are values stored in column 61, not column indices, even though
     * they share numbers with FIELD_ESTATE_ZUSTAND (69) and FIELD_ESTATE_BODENBELAG (70).
     */
    public static final int ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE = 69;

    public static final int ESTATE_SUBTYPE_EINKAUFSZENTRUM = 70;

    /**
     * readEstate maps this code to EINZELHANDEL, and writeValues writes 0 for EINZELHANDEL, so a
     * row read with 71 is exported again with subtype 0.
     */
    public static final int ESTATE_SUBTYPE_FACTORY_OUTLET = 71;

    public static final int ESTATE_SUBTYPE_KAUFHAUS = 72;

    public static final int ESTATE_SUBTYPE_KIOSK = 73;

    public static final int ESTATE_SUBTYPE_LADEN = 74;

    public static final int ESTATE_SUBTYPE_SB_MARKT = 75;

    public static final int ESTATE_SUBTYPE_VERKAUFSFLAECHE = 76;

    public static final int ESTATE_SUBTYPE_VERKAUFSHALLE = 77;

    /**
     * Also the fallback in writeValues: any type name that matches none of the names there,
     * EINZELHANDEL included, leaves the subtype at 0.
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0; // EINZELHANDEL

    /**
     * readEstate reads the areas in columns 62 to 65 and 72 as floats into FLAECHEN attributes.
     * writeValues fills column 62 from other area attributes when GEWERBEFLAECHE yields nothing.
     */
    public static final int FIELD_ESTATE_FLAECHE_GEWERBE = 62;

    /**
     * Stored under the attribute SONSTFLAECHE, not under a name containing NEBEN.
     */
    public static final int FIELD_ESTATE_FLAECHE_NEBEN = 63;

    public static final int FIELD_ESTATE_FLAECHE_GESAMT = 64;

    /**
     * Read into FLAECHEN.TEILBAR_AB and written back from the same attribute.
     */
    public static final int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 65;

    /**
     * Read as an int into FLAECHEN.ANZ_STELLPLAETZE and written back through
     * writeEstateValueAsNumber.
     */
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 66;

    /**
     * Read as an int into AUSSTATTUNG.ETAGE_GESAMT and written back with the plain
     * writeEstateValue, without number formatting.
     */
    public static final int FIELD_ESTATE_ETAGENZAHL = 67;

    /**
     * Read as an int into ZUSTAND.BAUJAHR and written back through writeEstateValueAsYear.
     */
    public static final int FIELD_ESTATE_BAUJAHR = 68;

    public static final int FIELD_ESTATE_ZUSTAND = 69;

    /**
     * Both Zustand calls pass this empty code first and then the same eleven condition codes in
     * the same order, from ABBRUCHREIF to VOLLSTAENDIG_RENOVIERT.
     */
    public static final int ESTATE_ZUSTAND_EMPTY = 0; // keine Zustandsangabe

    public static final int ESTATE_ZUSTAND_ERSTBEZUG = 1; // Erstbezug

    public static final int ESTATE_ZUSTAND_NEUWERTIG = 2; // neuwertig

    public static final int ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT = 3; // vollstaendig renoviert

    public static final int ESTATE_ZUSTAND_RENOVIERUNGSBEDARF = 4; // renovierungsbeduerftig

    public static final int ESTATE_ZUSTAND_MODERNISIERT = 5; // modernisiert

    public static final int ESTATE_ZUSTAND_NACH_VEREINBARUNG = 6; // nach Vereinbarung

    public static final int ESTATE_ZUSTAND_GEPFLEGT = 7; //Gepflegt

    public static final int ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = 8; //Erstbezg nach Sanierung / Modernisierung

    public static final int ESTATE_ZUSTAND_SANIERT = 9; // saniert

    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10; // unrenoviert

    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11; //Abbruchreif

    /**
     * Both Bodenbelag calls pass the empty code first and then all twelve covering codes in the
     * same order, from BETON to STUHLROLLENFESTE_TEPPICHFLIESEN.
     */
    public static final int FIELD_ESTATE_BODENBELAG = 70; // multiple, @see fuer moegliche Werte: -> BODENBELAG_PARKETT, usw.

    public static final int ESTATE_BODENBELAG_EMPTY = 0; // KEINER

    public static final int ESTATE_BODENBELAG_BETON = 1; //Beton

    public static final int ESTATE_BODENBELAG_EPOXIDHARZ = 2; //Epoxidharz

    public static final int ESTATE_BODENBELAG_FLIESEN = 3; //Fliesen/Platten

    public static final int ESTATE_BODENBELAG_LAMINAT = 4; //Laminat

    public static final int ESTATE_BODENBELAG_PARKETT = 5; //Parkett, Dielen

    public static final int ESTATE_BODENBELAG_PVC = 6; //PVC

    public static final int ESTATE_BODENBELAG_TEPPICH = 7; //Teppich

    public static final int ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH = 8; //Teppich antistatisch

    public static final int ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN = 9; //Stuhlrollenfeste Teppichfliesen

    public static final int ESTATE_BODENBELAG_STEIN = 10; //Stein

    public static final int ESTATE_BODENBELAG_NACH_WUNSCH = 11; //nach Wunsch

    public static final int ESTATE_BODENBELAG_OHNE_BELAG = 12; //ohne Belag

    /**
     * Yes/no columns such as this one are read through reader.parseYerOrNo and written through
     * writeEstateValueAsYesNo. The result is stored under AUSSTATTUNG.PERS_LIFT.
     */
    public static final int FIELD_ESTATE_LIFT_PERSON = 71;

    public static final char ESTATE_LIFT_PERSON_YES = 'J';

    public static final char ESTATE_LIFT_PERSON_NO = 'N';

    /**
     * Stored under FLAECHEN.FENSTERFRONT.
     */
    public static final int FIELD_ESTATE_FLAECHE_SCHAUFENSTER = 72;

    /**
     * readEstate compares this column with the literals 1, 2 and 3, which equal the A_LAGE, B_LAGE
     * and EINKAUFSZENTRUM codes below. writeValues writes these constants.
     */
    public static final int FIELD_ESTATE_LAGE = 73;

    public static final int ESTATE_LAGE_EMPTY = 0; // KEINE

    public static final int ESTATE_LAGE_A_LAGE = 1;

    public static final int ESTATE_LAGE_B_LAGE = 2;

    public static final int ESTATE_LAGE_EINKAUFSZENTRUM = 3;

    /**
     * Converted as a yes/no column into AUSSTATTUNG.RAMPE in both directions.
     */
    public static final int FIELD_ESTATE_RAMPE = 74;

    public static final char ESTATE_RAMPE_YES = 'J';

    public static final char ESTATE_RAMPE_NO = 'N';

    /**
     * Both Zulieferung calls pass this empty code first and then the seven other codes in one
     * order: DIREKT, GANZTAEGIG, INDIREKT, PKW, VON_HINTEN, VON_VORN, VORMITTAGS.
     */
    public static final int ESTATE_ZULIEFERUNG_EMPTY = 0; //keine Angabe

    public static final int ESTATE_ZULIEFERUNG_DIREKT = 1; //Direkte Anlieferung

    public static final int ESTATE_ZULIEFERUNG_INDIREKT = 2; //Indirekte Anlieferung

    public static final int ESTATE_ZULIEFERUNG_PKW = 3; //PKW-Zugang

    public static final int ESTATE_ZULIEFERUNG_VON_VORN = 4; //von vorn

    public static final int ESTATE_ZULIEFERUNG_VON_HINTEN = 5; //von hinten

    public static final int ESTATE_ZULIEFERUNG_GANZTAEGIG = 6; //ganztaegig

    public static final int ESTATE_ZULIEFERUNG_VORMITTAGS = 7; //Vormittags

    public static final int FIELD_ESTATE_ZULIEFERUNG = 75;

    /**
     * Converted as a yes/no column into AUSSTATTUNG.LAST_LIFT.
     */
    public static final int FIELD_ESTATE_LIFT_LASTEN = 76;

    public static final char ESTATE_LIFT_LASTEN_YES = 'J';

    public static final char ESTATE_LIFT_LASTEN_NO = 'N';

    /**
     * Read as a float into AUSSTATTUNG.LAST_LIFT_GEWICHT.
     */
    public static final int FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT = 77;

    /**
     * readEstate converts the bus distance with getFusswegDistanz and the other three distances
     * with getFahrtwegDistanz. writeValues converts them back with getFusswegZeit and
     * getFahrtwegZeit.
     */
    public static final int FIELD_ESTATE_DISTANZ_OEPNV = 78; //Bus (fuss)

    public static final int FIELD_ESTATE_DISTANZ_BAHNHOF = 79; //Bahnhof (fahrt)

    public static final int FIELD_ESTATE_DISTANZ_AUTOBAHN = 80; //Autobahnanschluss (fahrt)

    public static final int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 81; //Flughafen (fahrt)

    /**
     * Read as a raw string into VERWALTUNG.VERFUEGBAR_ABTEXT and written back unchanged through
     * writeEstateValue.
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 82;

    /**
     * Heating source codes start at 1 for "no data". Neither Befeuerung call passes that empty
     * code; both pass only the eight source codes, from ERDWAERME to STROM.
     */
    public static final int FIELD_ESTATE_BEFEUERUNG = 83; // multiple, @see fuer moegliche Werte -> BEFEUERUNG_GAS, usw.

    public static final int ESTATE_BEFEUERUNG_EMPTY = 1; //keine Angabe

    public static final int ESTATE_BEFEUERUNG_ERDWAERME = 2;

    public static final int ESTATE_BEFEUERUNG_SOLAR = 3;

    public static final int ESTATE_BEFEUERUNG_PELLET = 4;

    public static final int ESTATE_BEFEUERUNG_GAS = 5;

    public static final int ESTATE_BEFEUERUNG_OEL = 6;

    public static final int ESTATE_BEFEUERUNG_FERNWAERME = 7;

    public static final int ESTATE_BEFEUERUNG_STROM = 8;

    public static final int ESTATE_BEFEUERUNG_KOHLE = 9;

    /**
     * Both Energiepass calls pass the empty, Bedarf and Verbrauch codes together with the value
     * column 85 and the warm-water column 86, so the reader and writer helpers handle all three
     * columns in one call.
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1; //n/a

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2; //Bedarfsausweis

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3; //Verbrauchsausweis

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;

    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';

    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    /**
     * The heating type codes are 0, 1, 4 and 5. readEstateHeizungsart receives the empty code plus
     * the three types, while writeEstateHeizungsart receives only the three types.
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 87; // multiple, @see fuer moegliche Werte -> HEIZUNGSART_ZENTRAL, usw.

    public static final int ESTATE_HEIZUNGSART_EMPTY = 0; //keine Angabe

    public static final int ESTATE_HEIZUNGSART_ETAGE = 1; //Etagenheizung

    public static final int ESTATE_HEIZUNGSART_OFEN = 4; //Ofenheizung

    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5; //Zentralheizung

    /**
     * Converted as a yes/no column into VERWALTUNG.DENKMALGESCHUETZT.
     */
    public static final int FIELD_ESTATE_DENKMALSCHUTZ = 88;

    public static final char ESTATE_DENKMALSCHUTZ_YES = 'J';

    public static final char ESTATE_DENKMALSCHUTZ_NO = 'N';

    /**
     * This column is handled only through readEstateKeller and writeEstateKeller, which receive
     * its index.
     */
    public static final int FIELD_ESTATE_KELLER = 89;

    public static final char ESTATE_KELLER_YES = 'J';

    public static final char ESTATE_KELLER_NO = 'N';

    /**
     * Column 90 holds the cold rent, and column 92 tells whether it is per month ('M') or per
     * square metre ('Q'). readEstate uses column 92 to choose between the attributes KALTMIETE and
     * KALTMIETE_QM.
     */
    public static final int FIELD_ESTATE_KALTMIETE = 90;

    public static final int FIELD_ESTATE_NEBENKOSTEN = 91;

    public static final int FIELD_ESTATE_KALTMIETE_PRO = 92;

    public static final char ESTATE_KALTMIETE_PRO_MONAT = 'M';

    public static final char ESTATE_KALTMIETE_PRO_QM = 'Q';

    /**
     * Read and written only for purchase rows ('K').
     */
    public static final int FIELD_ESTATE_KAUFPREIS = 93;

    /**
     * Read into PREISE.STELLPLATZ_PREIS. On export it comes from STELLPLATZ_PREIS for purchases
     * and from STELLPLATZ_MIETE for rentals.
     */
    public static final int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 94;

    /**
     * Read as a float into PREISE.KAUTION_BETRAG and written back with the plain writeEstateValue.
     */
    public static final int FIELD_ESTATE_KAUTION = 95;

    public static final int FIELD_ESTATE_AUSSTATTUNG = 96;

    /**
     * Fit-out codes start at 1 for "no data". Both Ausstattung calls pass the empty code and then
     * EINFACH, GEHOBEN, LUXUS, NORMAL.
     */
    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1; //keine Angabe

    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2; //Luxus

    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3; //gehoben

    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4; //normal

    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5; //einfach

    /**
     * Read as an int into ZUSTAND.SANIERUNG and written back through writeEstateValueAsYear.
     */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 97;

    /**
     * Read as a raw string but written back through writeEstateValueAsNumber.
     */
    public static final int FIELD_ESTATE_DECKENLAST = 98;


    /**
     * Reads in a fixed order: subtype and action first, then estate.setType, then the inherited
     * standard columns, and finally this schema's columns. A bad subtype or action throws before
     * super.readEstate or any putEstateValue call runs.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void readEstate(IS24CSVReader reader, String[] values, EstateImpl estate)
    {
        // Objektart lesen
        Integer subtype = IS24CSVReader.getInt(
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_SUBTYPE, values,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_DEFAULT); // 0 = EINZELHANDEL
        // If getInt yields null despite the default, the row is rejected with a
        // NullPointerException. It is thrown outside the try block, so it reaches the caller
        // without the IllegalArgumentException wrapper.
        if (subtype == null)
        {
            throw new NullPointerException("empty subtype!");
        }

        // Vermarktungsart lesen
        char action_char = IS24CSVReader.getChar(
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ACTION, values, '-');
        // '-' is the fallback passed to getChar, so it marks an action column that gave no
        // character. Like a null subtype, this throws NullPointerException directly.
        if(action_char=='-')
        {
            throw new NullPointerException("empty subtype!");
        }
        // Both lookups throw a plain Exception on an unknown code, and the catch turns it into an
        // IllegalArgumentException that keeps the original as its cause. Example: action 'X'
        // becomes "Objektart konnte nicht ermittelt werden: unknown estate-action (X)!".
        try
        {
            String actionId = null;
            // Only 'K' and 'M' are accepted here, so a row cannot carry PACHT as its action.
            switch (action_char)
            {
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_KAUF:
                    actionId = "KAUF";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_MIETE:
                    actionId = "MIETE";
                    break;
                default:
                    throw new Exception("unknown estate-action (" + action_char + ")!");
            }
            String typeId = null;
            // subtype is an Integer that is unboxed for the switch. It cannot be null here because
            // of the check above.
            switch (subtype)
            {
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_DEFAULT:
                    typeId = "EINZELHANDEL";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE:
                    typeId = "AUSSTELLUNGSFLAECHE";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_EINKAUFSZENTRUM:
                    typeId = "EINKAUFSZENTRUM";
                    break;
                // Factory outlet has no type name of its own and is stored as EINZELHANDEL.
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_FACTORY_OUTLET:
                    typeId = "EINZELHANDEL";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_KAUFHAUS:
                    typeId = "KAUFHAUS";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_KIOSK:
                    typeId = "KIOSK";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_LADEN:
                    typeId = "LADEN";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_SB_MARKT:
                    typeId = "SB_MARKT";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_VERKAUFSFLAECHE:
                    typeId = "VERKAUFSFLAECHE";
                    break;
                case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_VERKAUFSHALLE:
                    typeId = "VERKAUFSHALLE";
                    break;
                default:
                    // Any code outside 0 and 69 to 77 ends here, for example 68 or 78.
                    throw new Exception("unknown estate-type (" + subtype + ")!");
            }

            // Reached only when both lookups succeeded, so this method never sets a type without
            // an action.
            estate.setType(typeId, actionId);
        }
        catch (Exception ex)
        {
            // Wrapping keeps the cause chain, so callers see one exception type for an unknown
            // action or subtype.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: "+ex.getLocalizedMessage(), ex);
        }

        // Standard-Felder lesen
        super.readEstate(reader, values, estate);

        // Anzahl Stellplaetze
        reader.putEstateValue(
                "FLAECHEN", "ANZ_STELLPLAETZE",
                IS24CSVReader.getInt(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ANZAHL_STELLPLAETZE, values),
                estate);

        // Baujahr
        reader.putEstateValue(
                "ZUSTAND", "BAUJAHR",
                IS24CSVReader.getInt(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_BAUJAHR, values),
                estate);

        // Deckenlast
        reader.putEstateValue(
                "AUSSTATTUNG", "DECKENLAST",
                IS24CSVReader.getString(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DECKENLAST, values),
                estate);

        // Denkmalschutz
        reader.putEstateValue(
                "VERWALTUNG", "DENKMALGESCHUETZT",
                reader.parseYerOrNo(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DENKMALSCHUTZ, values),
                estate);

        // Distanzen
        reader.putEstateValue(
                "UMFELD", "DISTANZ_AUTOBAHN",
                getFahrtwegDistanz(
                IS24CSVReader.getLong(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_AUTOBAHN, values)),
                estate);
        // The station distance is converted like the motorway distance on import. On export,
        // however, it uses the factor 100L, while motorway and airport use 1000L.
        reader.putEstateValue(
                "UMFELD", "DISTANZ_BHF",
                getFahrtwegDistanz(
                IS24CSVReader.getLong(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_BAHNHOF, values)),
                estate);
        reader.putEstateValue(
                "UMFELD", "DISTANZ_FLUG",
                getFahrtwegDistanz(
                IS24CSVReader.getLong(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_FLUGHAFEN, values)),
                estate);
        // Only the bus distance goes through getFusswegDistanz. On export, column 78 is filled
        // from DISTANZ_NAHBHF when DISTANZ_BUS yields null.
        reader.putEstateValue(
                "UMFELD", "DISTANZ_BUS",
                getFusswegDistanz(
                IS24CSVReader.getLong(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_OEPNV, values)),
                estate);

        // Etagenanzahl
        reader.putEstateValue(
                "AUSSTATTUNG", "ETAGE_GESAMT",
                IS24CSVReader.getInt(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ETAGENZAHL, values),
                estate);

        // Flaechenangaben
        reader.putEstateValue(
                "FLAECHEN", "GESAMTFLAECHE",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_GESAMT, values),
                estate);
        // GEWERBEFLAECHE is read as it stands. On export an empty value is replaced from other
        // areas, so a row written by this class always has something in column 62.
        reader.putEstateValue(
                "FLAECHEN", "GEWERBEFLAECHE",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_GEWERBE, values),
                estate);
        reader.putEstateValue(
                "FLAECHEN", "SONSTFLAECHE",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_NEBEN, values),
                estate);
        // Shop-window area in column 72 goes to FENSTERFRONT.
        reader.putEstateValue(
                "FLAECHEN", "FENSTERFRONT",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_SCHAUFENSTER, values),
                estate);
        // Read as a float, like the other area columns.
        reader.putEstateValue(
                "FLAECHEN", "TEILBAR_AB",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_TEILBAR_AB, values),
                estate);

        // Miete oder Kaufpreis -> Preis lesen
        if (action_char == IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_MIETE)
        {
            // Column 92 only decides which attribute receives the value of column 90, and '-' is
            // the fallback when it gives nothing. Example: 'Q' sends the column-90 value to
            // KALTMIETE_QM, while 'M', '-' or any other character sends it to KALTMIETE.
            char type = IS24CSVReader.getChar(
                    IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE_PRO, values, '-');
            if (type == IS24CSVSchemaGewerbeEinzelhandel.ESTATE_KALTMIETE_PRO_QM)
            {
                reader.putEstateValue(
                        "PREISE", "KALTMIETE_QM",
                        IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE, values),
                        estate);
            }
            else
            {
                reader.putEstateValue(
                        "PREISE", "KALTMIETE",
                        IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE, values),
                        estate);
            }
        }
        // This is a separate if rather than an else, but action_char can only be 'K' or 'M' at
        // this point because any other character threw above. Exactly one of the two price
        // branches runs.
        if (action_char == IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_KAUF)
        {
            // A rental row's column 93 is never read, and a purchase row's column 90 is never
            // read.
            reader.putEstateValue(
                    "PREISE", "KAUFPREIS",
                    IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KAUFPREIS, values),
                    estate);
        }

        // Preiseangaben
        reader.putEstateValue(
                "PREISE", "KAUTION_BETRAG",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KAUTION, values),
                estate);
        // From here on, columns are read whatever the action is; the deposit above is read for
        // purchase rows too.
        reader.putEstateValue(
                "AUSSTATTUNG", "LAST_LIFT",
                reader.parseYerOrNo(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_LASTEN, values),
                estate);
        reader.putEstateValue(
                "AUSSTATTUNG", "LAST_LIFT_GEWICHT",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT, values),
                estate);
        // The passenger lift uses the same yes/no parsing as the goods lift and the ramp.
        reader.putEstateValue(
                "AUSSTATTUNG", "PERS_LIFT",
                reader.parseYerOrNo(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_PERSON, values),
                estate);
        // Service charges are read for both actions.
        reader.putEstateValue(
                "PREISE", "NEBENKOSTEN",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_NEBENKOSTEN, values),
                estate);
        // Column 94 always goes to STELLPLATZ_PREIS here. writeValues fills it from
        // STELLPLATZ_MIETE for rentals, so a rental's parking price comes back under a different
        // attribute name.
        reader.putEstateValue(
                "PREISE", "STELLPLATZ_PREIS",
                IS24CSVReader.getFloat(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, values),
                estate);
        reader.putEstateValue(
                "AUSSTATTUNG", "RAMPE",
                reader.parseYerOrNo(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_RAMPE, values),
                estate);
        // The renovation year is read with getInt, like the construction year.
        reader.putEstateValue(
                "ZUSTAND", "SANIERUNG",
                IS24CSVReader.getInt(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_SANIERUNGSJAHR, values),
                estate);
        // Kept as text, not parsed as a date.
        reader.putEstateValue(
                "VERWALTUNG", "VERFUEGBAR_ABTEXT",
                IS24CSVReader.getString(IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_VERFUEGBAR_AB, values),
                estate);

        // Standard-Ausstattung lesen
        reader.readEstateAusstattung(
                values, estate,
                FIELD_ESTATE_AUSSTATTUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_EINFACH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_GEHOBEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_LUXUS,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_NORMAL);

        // Standard-Befeuerung lesen
        reader.readEstateBefeuerung(
                values, estate,
                FIELD_ESTATE_BEFEUERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_ERDWAERME,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_FERNWAERME,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_GAS,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_KOHLE,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_OEL,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_PELLET,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_SOLAR,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_STROM);

        // Bodenbelag lesen
        reader.readEstateBodenbelag(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_BODENBELAG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_BETON,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_EPOXIDHARZ,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_FLIESEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_LAMINAT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_NACH_WUNSCH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_OHNE_BELAG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_PARKETT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_PVC,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_STEIN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_TEPPICH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);

        // Energiepass lesen
        reader.readEstateEnergiepass(
                values, estate,
                FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // Standard-Heizungsart lesen
        reader.readEstateHeizungsart(
                values, estate,
                FIELD_ESTATE_HEIZUNGSART,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_ETAGE,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_OFEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_ZENTRAL);

        // Additional data
        reader.readEstateKeller(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KELLER);
        // getInt is called with 0 as fallback, and its result is unboxed into an int. Zero or any
        // value other than 1, 2 or 3 leaves LAGE_GEWERBE unset. A null result would throw
        // NullPointerException on unboxing.
        int lage = IS24CSVReader.getInt(FIELD_ESTATE_LAGE, values, 0);
        // The literals 1, 2 and 3 equal ESTATE_LAGE_A_LAGE, ESTATE_LAGE_B_LAGE and
        // ESTATE_LAGE_EINKAUFSZENTRUM.
        if (1 == lage)
        {
            // Stored as a name, which writeValues turns back into code 1. The 1A and 2A variants
            // it also accepts come back as plain A_LAGE.
            reader.putEstateValue(
                    "UMFELD", "LAGE_GEWERBE",
                    "A_LAGE",
                    estate);
        }
        else
        if (2 == lage)
        {
            // Code 2 is stored as B_LAGE, which writeValues maps back to 2.
            reader.putEstateValue(
                    "UMFELD", "LAGE_GEWERBE",
                    "B_LAGE",
                    estate);
        }
        else
        if (3 == lage)
        {
            // Code 3 reuses the name EINKAUFSZENTRUM, which is also a type name in the subtype
            // lookup.
            reader.putEstateValue(
                    "UMFELD", "LAGE_GEWERBE",
                    "EINKAUFSZENTRUM",
                    estate);
        }
        // The code order here matches writeEstateZulieferung, so one mapping serves both
        // directions.
        reader.readEstateZulieferung(
                values, estate,
                FIELD_ESTATE_ZULIEFERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_DIREKT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_GANZTAEGIG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_INDIREKT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_PKW,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VON_HINTEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VON_VORN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VORMITTAGS);

        // Standard-Zustand lesen
        reader.readEstateZustand(
                values, estate,
                FIELD_ESTATE_ZUSTAND,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ABBRUCHREIF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ERSTBEZUG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_GEPFLEGT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_MODERNISIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_NEUWERTIG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_SANIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_UNRENOVIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
    }

    /**
     * Accepts three actions, ignoring case. PACHT passes this check even though the action column
     * has no code for it, and writeValues exports it with code 'M'.
     */
    @Override
    protected boolean supportsEstateAction(String action)
    {
        return "KAUF".equalsIgnoreCase(action)
            || "MIETE".equalsIgnoreCase(action)
            || "PACHT".equalsIgnoreCase(action)
            ;
    }

    /**
     * Only EINZELHANDEL, ignoring case, returns true. The other names that readEstate can set and
     * writeValues maps, such as KIOSK or LADEN, return false here.
     */
    @Override
    protected boolean supportsEstateType(String type)
    {
        return "EINZELHANDEL".equalsIgnoreCase(type)
            ;
    }

    /**
     * Schreibt alle csv-Werte, welche von den Nachkommen definiert werden in das String-Array.
     * Die Nachkommen muessen diese Methode ueberschreiben und zuerst die Methode ihres direkten
     * Vorgangers aufrufen.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected String[] writeValues(IS24CSVWriter output, EstateImpl estate, AgentImpl agent, AgentContactImpl contact)
    {
        // Standardfelder schreiben
        String[] values = super.writeValues(output, estate, agent, contact);

        // 'A' is only a placeholder: every path through the block below either sets 'K' or 'M' or
        // throws.
        char action_char = 'A';
        // 0 is the subtype written when none of the type names below matches.
        int type_int = 0;
        char kaltmiete_pro_char = '-';

        // Interne Einstellungen ermitteln
        {
            // String.equalsIgnoreCase returns false for a null argument, so a null action falls
            // through all three checks to the exception, with "null" in its message.
            if ("KAUF".equalsIgnoreCase(estate.getAction()))
            {
                action_char = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_KAUF;
            }
            else
            if ("MIETE".equalsIgnoreCase(estate.getAction()))
            {
                // MIETE and PACHT both end up as 'M'; the price columns are chosen later by the
                // exact action string.
                action_char = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_MIETE;
            }
            else
            if ("PACHT".equalsIgnoreCase(estate.getAction()))
            {
                // PACHT has no action code of its own, so it shares 'M' with MIETE.
                action_char = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_MIETE;
            }
            else
            {
                // Thrown after super.writeValues has already filled its columns, so the partly
                // built array is dropped and nothing is returned.
                throw new IllegalArgumentException("ungültige nutzungsart: "+estate.getAction());
            }

            // If estate.getType() returns null, this call throws NullPointerException before any
            // column of this class is set.
            String estate_type = estate.getType().getName();

            // Names are matched ignoring case. EINZELHANDEL, FACTORY_OUTLET and any unknown name
            // reach the empty else branch and keep 0.
            if("AUSSTELLUNGSFLAECHE".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE;
            }
            else
            if("EINKAUFSZENTRUM".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_EINKAUFSZENTRUM;
            }
            else
            if("KAUFHAUS".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_KAUFHAUS;
            }
            else
            if("KIOSK".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_KIOSK;
            }
            else
            if("LADEN".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_LADEN;
            }
            else
            if("SB_MARKT".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_SB_MARKT;
            }
            else
            if("VERKAUFSFLAECHE".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_VERKAUFSFLAECHE;
            }
            else
            if("VERKAUFSHALLE".equalsIgnoreCase(estate_type))
            {
                type_int = IS24CSVSchemaGewerbeEinzelhandel.ESTATE_SUBTYPE_VERKAUFSHALLE;
            }
            else
            {
                // EINZELHANDEL
            }
        }
        // Written only after both lookups succeeded, so an invalid action never leaves a
        // half-written type/action pair.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_SUBTYPE] = String.valueOf(type_int);
        // Stored as a one-character string, 'K' or 'M'.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ACTION] = String.valueOf(action_char);

        // Anzahl Stellplaetze
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ANZAHL_STELLPLAETZE] = output.writeEstateValueAsNumber(
                "FLAECHEN", "ANZ_STELLPLAETZE",
                estate, 5, 0);

        // Baujahr
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_BAUJAHR] = output.writeEstateValueAsYear(
                "ZUSTAND", "BAUJAHR",
                estate);

        // Deckenlast
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DECKENLAST] = output.writeEstateValueAsNumber(
                "AUSSTATTUNG", "DECKENLAST",
                estate, 5, 2);

        // Denkmalschutz
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DENKMALSCHUTZ] = output.writeEstateValueAsYesNo(
                "VERWALTUNG", "DENKMALGESCHUETZT",
                estate);

        // Distanzen
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(
                output.getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate),
                1000L);
        // Same conversion as the motorway distance but with 100L instead of 1000L, mirroring the
        // split on import.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(
                output.getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate),
                100L);
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(
                output.getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate),
                1000L);
        // The bus distance uses getFusswegZeit, the walking counterpart of getFusswegDistanz on
        // import.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(
                output.getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate),
                100L);
        // The fallback to DISTANZ_NAHBHF runs only when getFusswegZeit returned null for
        // DISTANZ_BUS; an empty string does not trigger it.
        if(values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_OEPNV]==null)
        {
            values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(
                output.getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate),
                100L);
        }

        // Etagen Gesamtzahl
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ETAGENZAHL] = output.writeEstateValue(
                "AUSSTATTUNG", "ETAGE_GESAMT",
                estate);

        // Gesamtflaeche
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_GESAMT] = output.writeEstateValueAsNumber(
                "FLAECHEN", "GESAMTFLAECHE",
                estate, 10, 2);

        // Gewerbeflaeche
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_GEWERBE] = output.writeEstateValueAsNumber(
                "FLAECHEN", "GEWERBEFLAECHE",
                estate, 10, 2);

        // Sonstige Flaechen
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_NEBEN] = output.writeEstateValueAsNumber(
                "FLAECHEN", "SONSTFLAECHE",
                estate, 10, 2);

        // Schaufensterfläche
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_SCHAUFENSTER] = output.writeEstateValueAsNumber(
                "FLAECHEN", "FENSTERFRONT",
                estate, 5, 2);

        // Teilbar ab
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_FLAECHE_TEILBAR_AB] = output.writeEstateValueAsNumber(
                "FLAECHEN", "TEILBAR_AB",
                estate, 10, 2);

        // Kaution bzw. Mietkaution
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KAUTION] = output.writeEstateValue(
                "PREISE", "KAUTION_BETRAG",
                estate);

        // lastenlift
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_LASTEN] = output.writeEstateValueAsYesNo(
                "AUSSTATTUNG", "LAST_LIFT",
                estate);
        // The lift capacity is written as a number, while the lift flags next to it are written as
        // yes/no.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT] = output.writeEstateValueAsNumber(
                "AUSSTATTUNG", "LAST_LIFT_GEWICHT",
                estate, 7, 2);
        // Written from the same attribute that readEstate fills through parseYerOrNo.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LIFT_PERSON] = output.writeEstateValueAsYesNo(
                "AUSSTATTUNG", "PERS_LIFT",
                estate);

        // Nebenkosten
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_NEBENKOSTEN] = output.writeEstateValueAsNumber(
                "PREISE", "NEBENKOSTEN",
                estate, 15, 2);

        // Rampe
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_RAMPE] = output.writeEstateValueAsYesNo(
                "AUSSTATTUNG", "RAMPE",
                estate);

        // Jahr der Sanierung
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_SANIERUNGSJAHR] = output.writeEstateValueAsYear(
                "ZUSTAND", "SANIERUNG",
                estate);

        // Verfuegbar ab
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_VERFUEGBAR_AB] = output.writeEstateValue(
                "VERWALTUNG", "VERFUEGBAR_ABTEXT",
                estate);

        // Unlike the checks above, this test is case-sensitive, so only the exact string "PACHT"
        // takes this branch. "pacht" was already mapped to 'M' and goes through the MIETE case,
        // which reads KALTMIETE or KALTMIETE_QM instead of PACHT.
        if("PACHT".equals(estate.getAction()))
        {
            // The lease price goes into rent column 90, and the unit column always says per month.
            // Column 94 keeps whatever super.writeValues left there.
            values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE] = output.writeEstateValueAsNumber(
                    "PREISE", "PACHT",
                    estate, 15, 2);
            values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(
                    IS24CSVSchemaGewerbeEinzelhandel.ESTATE_KALTMIETE_PRO_MONAT);
        }
        else
        switch(action_char)
        {
            // A purchase fills price column 93 and parking column 94. The rent columns 90 and 92
            // keep whatever super.writeValues left there.
            case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_KAUF:
            {
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KAUFPREIS] = output.writeEstateValueAsNumber(
                        "PREISE", "KAUFPREIS",
                        estate, 15, 2);
                // Uses STELLPLATZ_PREIS, the same attribute that readEstate fills from column 94.
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = output.writeEstateValueAsNumber(
                        "PREISE", "STELLPLATZ_PREIS",
                        estate, 15, 2);
                break;
            }
            // No default case is needed: at this point action_char is always 'K' or 'M'.
            case IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ACTION_MIETE:
            {
                // KALTMIETE wins when both attributes exist. When neither exists, columns 90 and
                // 92 keep whatever super.writeValues put there.
                if(estate.hasAttribute("PREISE.KALTMIETE"))
                {
                    // The monthly rent goes to column 90, with 'M' in column 92 next.
                    values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE] = output.writeEstateValueAsNumber(
                            "PREISE", "KALTMIETE",
                            estate, 15, 2);
                    values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(
                            IS24CSVSchemaGewerbeEinzelhandel.ESTATE_KALTMIETE_PRO_MONAT);
                }
                else
                if(estate.hasAttribute("PREISE.KALTMIETE_QM"))
                {
                    // The rent per square metre goes into the same column 90, with 'Q' in column
                    // 92 telling the two apart; readEstate relies on that on import.
                    values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE] = output.writeEstateValueAsNumber(
                            "PREISE", "KALTMIETE_QM",
                            estate, 15, 2);
                    values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(
                            IS24CSVSchemaGewerbeEinzelhandel.ESTATE_KALTMIETE_PRO_QM);
                }
                // Written even when neither rent attribute exists, from STELLPLATZ_MIETE rather
                // than the STELLPLATZ_PREIS that readEstate stores column 94 under.
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = output.writeEstateValueAsNumber(
                        "PREISE", "STELLPLATZ_MIETE",
                        estate, 15, 2);
                break;
            }
            
        }

        // Standard-Ausstattung schreiben
        output.writeEstateAusstattung(
                values, estate,
                FIELD_ESTATE_AUSSTATTUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_EINFACH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_GEHOBEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_LUXUS,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_AUSSTATTUNG_NORMAL);

        // Standard-Befeuerung schreiben
        output.writeEstateBefeuerung(
                values, estate,
                FIELD_ESTATE_BEFEUERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_ERDWAERME,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_FERNWAERME,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_GAS,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_KOHLE,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_OEL,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_PELLET,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_SOLAR,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BEFEUERUNG_STROM);

        // Bodenbelag schreiben
        output.writeEstateBodenbelag(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_BODENBELAG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_BETON,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_EPOXIDHARZ,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_FLIESEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_LAMINAT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_NACH_WUNSCH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_OHNE_BELAG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_PARKETT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_PVC,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_STEIN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_TEPPICH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);

        // Energiepass schreiben
        output.writeEstateEnergiepass(
                values, estate,
                FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // Standard-Heizungsart schreiben
        output.writeEstateHeizungsart(
                values, estate,
                FIELD_ESTATE_HEIZUNGSART,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_ETAGE,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_OFEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_HEIZUNGSART_ZENTRAL);

        // Additional data
        output.writeEstateKeller(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_KELLER);
        // The Lage field defaults to 0 (no location) and is overwritten only when the attribute
        // checked below is present. The guard tests and reads the same attribute,
        // UMFELD.LAGE_GEWERBE.
        values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LAGE] = String.valueOf(ESTATE_LAGE_EMPTY);
        if(estate.hasAttribute("UMFELD.LAGE_GEWERBE"))
        {
            // The cast throws ClassCastException if the attribute's value object is not a String.
            // A null value passes the cast, matches none of the names and leaves code 0.
            String lage = (String)estate.getAttribute("UMFELD.LAGE_GEWERBE").getValueObject();
            // A_LAGE and its 1A and 2A variants all become code 1, so re-importing the row yields
            // plain A_LAGE.
            if ("A_LAGE".equalsIgnoreCase(lage)
             || "1A_LAGE".equalsIgnoreCase(lage)
             || "2A_LAGE".equalsIgnoreCase(lage))
            {
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LAGE] = String.valueOf(ESTATE_LAGE_A_LAGE);
            }
            else
            if ("B_LAGE".equalsIgnoreCase(lage)
             || "1B_LAGE".equalsIgnoreCase(lage)
             || "2B_LAGE".equalsIgnoreCase(lage))
            {
                // The B variants collapse into code 2 in the same way.
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LAGE] = String.valueOf(ESTATE_LAGE_B_LAGE);
            }
            else
            if ("EINKAUFSZENTRUM".equalsIgnoreCase(lage))
            {
                // Any other string keeps the code 0 written before the guard.
                values[IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_LAGE] = String.valueOf(ESTATE_LAGE_EINKAUFSZENTRUM);
            }
        }
        // Passes the same codes in the same order as readEstateZulieferung.
        output.writeEstateZulieferung(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ZULIEFERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_DIREKT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_GANZTAEGIG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_INDIREKT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_PKW,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VON_HINTEN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VON_VORN,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZULIEFERUNG_VORMITTAGS);

        // Standard-Zustand schreiben
        output.writeEstateZustand(
                values, estate,
                IS24CSVSchemaGewerbeEinzelhandel.FIELD_ESTATE_ZUSTAND,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_EMPTY,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ABBRUCHREIF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ERSTBEZUG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_GEPFLEGT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_MODERNISIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_NEUWERTIG,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_SANIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_UNRENOVIERT,
                IS24CSVSchemaGewerbeEinzelhandel.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // Gewerbeflaeche ersatzweise aus anderen Flaechenangaben ermitteln
        {
            // A fallback chain: each step runs only while column 62 is still null or blank, so the
            // first non-empty value among GEWERBEFLAECHE, GESAMTFLAECHE, LADENFLAECHE,
            // VERKAUFSFLAECHE and NUTZFLAECHE wins. Example: no GEWERBEFLAECHE but GESAMTFLAECHE
            // of 250 puts the formatted 250 into column 62 and skips the later steps.
            if(values[FIELD_ESTATE_FLAECHE_GEWERBE]==null
                    || values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length()==0)
            {
                // When this step fills the column, GESAMTFLAECHE appears in both column 64 and
                // column 62.
                values[FIELD_ESTATE_FLAECHE_GEWERBE] = output.writeEstateValueAsNumber(
                    "FLAECHEN", "GESAMTFLAECHE",
                    estate, 10, 2);
            }
            if(values[FIELD_ESTATE_FLAECHE_GEWERBE]==null
                    || values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length()==0)
            {
                // LADENFLAECHE and VERKAUFSFLAECHE are read only here; readEstate stores column 62
                // under GEWERBEFLAECHE.
                values[FIELD_ESTATE_FLAECHE_GEWERBE] = output.writeEstateValueAsNumber(
                    "FLAECHEN", "LADENFLAECHE",
                    estate, 10, 2);
            }
            if(values[FIELD_ESTATE_FLAECHE_GEWERBE]==null
                    || values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length()==0)
            {
                values[FIELD_ESTATE_FLAECHE_GEWERBE] = output.writeEstateValueAsNumber(
                    "FLAECHEN", "VERKAUFSFLAECHE",
                    estate, 10, 2);
            }
            if(values[FIELD_ESTATE_FLAECHE_GEWERBE]==null
                    || values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length()==0)
            {
                // NUTZFLAECHE is the last attribute tried before the constant.
                values[FIELD_ESTATE_FLAECHE_GEWERBE] = output.writeEstateValueAsNumber(
                    "FLAECHEN", "NUTZFLAECHE",
                    estate, 10, 2);
            }
            if(values[FIELD_ESTATE_FLAECHE_GEWERBE]==null
                    || values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length()==0)
            {
                // This last resort means column 62 is never null or blank in a row returned by
                // this method.
                values[FIELD_ESTATE_FLAECHE_GEWERBE] = "0";
            }
        }
        // Returns the array that super.writeValues produced, now with this schema's columns
        // filled.
        return values;
    }

}
