/*
 * Converts office and practice listings between rows of an IS24 CSV file and estate objects, in
 * both directions. readEstate decodes the action and subtype codes into type names and sets them
 * on the estate. It then lets the superclass read the shared columns and copies this schema's
 * columns into named estate groups through the reader. writeValues starts from the array the
 * superclass fills and writes this schema's columns by index through the writer. Both directions
 * share the FIELD_ column indexes and code constants, and hand grouped enumerations (Ausstattung,
 * Befeuerung, Bodenbelag, Energiepass, Heizungsart, Keller, Zustand) to matching reader and writer
 * helpers.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * CSV-Schema fuer Gewerbe, Buero/Praxen.
 */
public class IS24CSVSchemaGewerbeBueroPraxen extends IS24CSVSchema
{

    /**
     * Value reported by getIS24TypeId for this schema.
     */
    public static final int TYPE_ID = 7;
    
    /**
     * Each FIELD_ constant is an index into the per-row values array that readEstate reads and
     * writeValues fills; the ESTATE_ constants after it are the codes stored in that column.
     */
    public static final int FIELD_ESTATE_ACTION = 60;
    
    /**
     * readEstate maps this code to the action KAUF, and writeValues writes it for KAUF estates.
     */
    public static final char ESTATE_ACTION_KAUF = 'K';
    
    /**
     * readEstate maps this code to MIETE; writeValues writes it for both MIETE and PACHT, so a
     * PACHT estate written here reads back as MIETE.
     */
    public static final char ESTATE_ACTION_MIETE = 'M';

    /**
     * Subtype column, read with ESTATE_SUBTYPE_DEFAULT as the fallback value passed to getInt.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 61;

    public static final int ESTATE_SUBTYPE_LOFT = 6;
    
    public static final int ESTATE_SUBTYPE_ATELIER = 37;
    
    public static final int ESTATE_SUBTYPE_BUERO = 60;
    
    public static final int ESTATE_SUBTYPE_BUEROETAGE = 61;
    
    public static final int ESTATE_SUBTYPE_BUEROHAUS = 62;
    
    public static final int ESTATE_SUBTYPE_BUEROZENTRUM = 63;
    
    /**
     * On read, both this code and ESTATE_SUBTYPE_BUERO_GESCHAEFTSGEBAEUDE map to
     * BUERO_GESCHAEFTSHAUS; writeValues emits neither code.
     */
    public static final int ESTATE_SUBTYPE_BUERO_UND_LAGERGEBAEUDE = 64;
    
    public static final int ESTATE_SUBTYPE_PRAXIS = 65;
    
    public static final int ESTATE_SUBTYPE_PRAXISETAGE = 66;
    
    public static final int ESTATE_SUBTYPE_PRAXISHAUS = 67;
    
    public static final int ESTATE_SUBTYPE_GEWERBEZENTRUM = 68;
    
    public static final int ESTATE_SUBTYPE_WOHN_GESCHAEFTSGEBAEUDE = 138;
    
    public static final int ESTATE_SUBTYPE_BUERO_GESCHAEFTSGEBAEUDE = 139;
    
    /**
     * readEstate maps 0 to BUERO_PRAXIS, and writeValues falls back to 0 for any type name it does
     * not list, so such a type reads back as BUERO_PRAXIS.
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0;
    
    public static final int FIELD_ESTATE_FLAECHE_GEWERBE = 62;
    
    public static final int FIELD_ESTATE_FLAECHE_NEBEN = 63;
    
    public static final int FIELD_ESTATE_FLAECHE_GESAMT = 64;

    public static final int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 65;

    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 66;

    public static final int FIELD_ESTATE_ETAGENZAHL = 67;

    public static final int FIELD_ESTATE_BAUJAHR = 68;

    /**
     * Condition column; its codes are passed as a set to readEstateZustand and writeEstateZustand.
     */
    public static final int FIELD_ESTATE_ZUSTAND = 69;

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
     * Still passed to both readEstateZustand and writeEstateZustand, so this code keeps taking
     * part in the mapping.
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;

    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;

    public static final int FIELD_ESTATE_BODENBELAG = 70;

    public static final int ESTATE_BODENBELAG_EMPTY = 0;
    
    public static final int ESTATE_BODENBELAG_BETON = 1;
    
    public static final int ESTATE_BODENBELAG_EPOXIDHARZ = 2;
    
    public static final int ESTATE_BODENBELAG_FLIESEN = 3;
    
    public static final int ESTATE_BODENBELAG_LAMINAT = 4;
    
    public static final int ESTATE_BODENBELAG_PARKETT = 5;
    
    public static final int ESTATE_BODENBELAG_PVC = 6;
    
    public static final int ESTATE_BODENBELAG_TEPPICH = 7;
    
    public static final int ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH = 8;
    
    public static final int ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN = 9;

    public static final int ESTATE_BODENBELAG_STEIN = 10;
    
    public static final int ESTATE_BODENBELAG_NACH_WUNSCH = 11;
    
    public static final int ESTATE_BODENBELAG_OHNE_BELAG = 12;

    /**
     * Yes/no columns like this one are turned into a Boolean by reader.parseYerOrNo on read, and
     * written through writer.writeEstateValueAsYesNo.
     */
    public static final int FIELD_ESTATE_LIFT_PERSON = 71;

    public static final char ESTATE_LIFT_PERSON_YES = 'J';
    
    public static final char ESTATE_LIFT_PERSON_NO = 'N';

    public static final int FIELD_ESTATE_KANTINE_CAFETERIA = 72;

    public static final char ESTATE_KANTINE_CAFETERIA_YES = 'J';

    public static final char ESTATE_KANTINE_CAFETERIA_NO = 'N';

    /**
     * On read, only a TRUE result adds the TECHNIK value DV_VERKABELUNG. On write, only the YES
     * code is set, and only when that TECHNIK value is present.
     */
    public static final int FIELD_ESTATE_DV_VERKABELUNG = 73;

    public static final char ESTATE_DV_VERKABELUNG_YES = 'J';

    public static final char ESTATE_DV_VERKABELUNG_NO = 'N';

    public static final char ESTATE_DV_VERKABELUNG_VB = 'V';

    /**
     * On read, the distance columns are converted by getFahrtwegDistanz, or by getFusswegDistanz
     * for this column. On write, they go through getFahrtwegZeit and getFusswegZeit.
     */
    public static final int FIELD_ESTATE_DISTANZ_OEPNV = 74;
    
    public static final int FIELD_ESTATE_DISTANZ_BAHNHOF = 75;
    
    public static final int FIELD_ESTATE_DISTANZ_AUTOBAHN = 76;
    
    public static final int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 77;
    
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 78;
    
    public static final int FIELD_ESTATE_KLIMAANLAGE = 79;
        
    public static final char ESTATE_KLIMAANLAGE_YES = 'J';

    public static final char ESTATE_KLIMAANLAGE_NO = 'N';

    public static final char ESTATE_KLIMAANLAGE_VB = 'V';

    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 80;
    
    /**
     * Handled like DV_VERKABELUNG: read adds TECHNIK STARKSTROM only for TRUE, and write emits
     * only the YES code.
     */
    public static final int FIELD_ESTATE_STARKSTROM = 81;

    public static final char ESTATE_STARKSTROM_YES = 'J';

    public static final char ESTATE_STARKSTROM_NO = 'N';

    public static final int FIELD_ESTATE_BARRIEREFREI = 82;

    public static final char ESTATE_BARRIEREFREI_YES = 'J';

    public static final char ESTATE_BARRIEREFREI_NO = 'N';

    /**
     * Only the codes from ERDWAERME to KOHLE are passed to readEstateBefeuerung and
     * writeEstateBefeuerung.
     */
    public static final int FIELD_ESTATE_BEFEUERUNG = 83;

    public static final int ESTATE_BEFEUERUNG_EMPTY = 1;

    public static final int ESTATE_BEFEUERUNG_ERDWAERME = 2;

    public static final int ESTATE_BEFEUERUNG_SOLAR = 3;

    public static final int ESTATE_BEFEUERUNG_PELLET = 4;

    public static final int ESTATE_BEFEUERUNG_GAS = 5;

    public static final int ESTATE_BEFEUERUNG_OEL = 6;

    public static final int ESTATE_BEFEUERUNG_FERNWAERME = 7;

    public static final int ESTATE_BEFEUERUNG_STROM = 8;

    public static final int ESTATE_BEFEUERUNG_KOHLE = 9;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;

    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;

    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';

    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    /**
     * readEstateHeizungsart receives the EMPTY code plus three heating types, while
     * writeEstateHeizungsart receives only the three types.
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 87;

    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;

    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;

    public static final int ESTATE_HEIZUNGSART_OFEN = 4;

    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;

    public static final int FIELD_ESTATE_DENKMALSCHUTZ = 88;

    public static final char ESTATE_DENKMALSCHUTZ_YES = 'J';

    public static final char ESTATE_DENKMALSCHUTZ_NO = 'N';

    public static final int FIELD_ESTATE_KELLER = 89;

    public static final char ESTATE_KELLER_YES = 'J';

    public static final char ESTATE_KELLER_NO = 'N';

    public static final int FIELD_ESTATE_KALTMIETE = 90;

    public static final int FIELD_ESTATE_NEBENKOSTEN = 91;

    /**
     * Tells whether the KALTMIETE column holds a monthly amount or an amount per square metre.
     */
    public static final int FIELD_ESTATE_KALTMIETE_PRO = 92;

    public static final char ESTATE_KALTMIETE_PRO_MONAT = 'M';

    public static final char ESTATE_KALTMIETE_PRO_QM = 'Q';

    public static final int FIELD_ESTATE_KAUFPREIS = 93;

    /**
     * One column serves both sale and rent; its value is read into STELLPLATZ_PREIS for KAUF and
     * into STELLPLATZ_MIETE for MIETE.
     */
    public static final int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 94;

    public static final int FIELD_ESTATE_KAUTION = 95;

    public static final int FIELD_ESTATE_AUSSTATTUNG = 96;

    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;

    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;

    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;

    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;

    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;

    public static final int FIELD_ESTATE_KUECHE = 97;

    public static final char ESTATE_KUECHE_YES = 'J';

    public static final char ESTATE_KUECHE_NO = 'N';

    @Override
    public int getIS24TypeId()
    {
        return TYPE_ID;
    }
    
    /**
     * Sets the estate type and action from the subtype and action columns first, then lets the
     * superclass read the shared columns, then stores this schema's columns. A missing subtype or
     * action raises NullPointerException, and an unknown code raises IllegalArgumentException
     * before anything else is read.
     */
    @Override
    public void readEstate(IS24CSVReader reader, String[] values, EstateImpl estate)
    {
        // determine subtype
        Integer value_subtype = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, values, ESTATE_SUBTYPE_DEFAULT);
        
        // check parameters
        if (null == value_subtype)
        {
            // getInt is given a default of 0, so this throws only if the reader still returns
            // null.
            throw new NullPointerException("empty subtype!");
        }
        
        // determine estate-action
        char action = IS24CSVReader.getChar(FIELD_ESTATE_ACTION, values, '-');
        // '-' is the fallback passed to getChar, so it marks an empty action column; the row is
        // rejected before any mapping.
        if ('-' == action)
        {
            throw new NullPointerException("empty subtype!");
        }
        
        // Both switches throw a plain Exception for an unknown code; the catch below wraps it, so
        // callers only see IllegalArgumentException from this block.
        try
        {
            // map estate-action
            String strAction;
            switch (action)
            {
                case ESTATE_ACTION_KAUF: strAction = "KAUF"; break;
                case ESTATE_ACTION_MIETE: strAction = "MIETE"; break;
                // Codes are case-sensitive chars, so a lowercase 'k' or 'm' ends up here.
                default: throw new Exception("unknown estate-action (" + action + ")!");
            }
            
            // map estate-type
            String strType;
            // Switching on the Integer unboxes it, which is why the null check above must run
            // first.
            switch (value_subtype)
            {
                case ESTATE_SUBTYPE_DEFAULT: strType = "BUERO_PRAXIS"; break;
                case ESTATE_SUBTYPE_LOFT: strType = "LOFTWOHNUNG"; break;
                case ESTATE_SUBTYPE_ATELIER: strType = "ATELIERWOHNUNG"; break;
                case ESTATE_SUBTYPE_BUERO: strType = "BUERO"; break;
                case ESTATE_SUBTYPE_BUEROETAGE: strType = "BUEROETAGE"; break;
                case ESTATE_SUBTYPE_BUEROHAUS: strType = "BUEROHAUS"; break;
                case ESTATE_SUBTYPE_BUEROZENTRUM: strType = "BUEROZENTRUM"; break;
                // Example: subtype 64 and subtype 139 both yield BUERO_GESCHAEFTSHAUS, so the two
                // codes cannot be told apart after reading.
                case ESTATE_SUBTYPE_BUERO_UND_LAGERGEBAEUDE: strType = "BUERO_GESCHAEFTSHAUS"; break;
                case ESTATE_SUBTYPE_PRAXIS: strType = "PRAXIS"; break;
                case ESTATE_SUBTYPE_PRAXISETAGE: strType = "PRAXISETAGE"; break;
                case ESTATE_SUBTYPE_PRAXISHAUS: strType = "PRAXISHAUS"; break;
                case ESTATE_SUBTYPE_GEWERBEZENTRUM: strType = "GEWERBEZENTRUM"; break;
                case ESTATE_SUBTYPE_WOHN_GESCHAEFTSGEBAEUDE: strType = "WOHN_GESCHAEFTSHAUS"; break;
                case ESTATE_SUBTYPE_BUERO_GESCHAEFTSGEBAEUDE: strType = "BUERO_GESCHAEFTSHAUS"; break;
                default: throw new Exception("unknown estate-type (" + value_subtype + ")!");
            }
            
            // set type of estate
            estate.setType(strType, strAction);
        }
        catch (Exception ex)
        {
            // Keeps the underlying message and cause, prefixed with a German error text.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }
        
        // Runs after setType, so the estate already carries its type and action while the
        // inherited columns are read.
        super.readEstate(reader, values, estate);
        
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, values), estate);                
        
        reader.putEstateValue("AUSSTATTUNG", "BARRIEREFREI", reader.parseYerOrNo(FIELD_ESTATE_BARRIEREFREI, values), estate);
        
        reader.putEstateValue("ZUSTAND", "BAUJAHR", IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, values), estate);
        
        reader.putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", reader.parseYerOrNo(FIELD_ESTATE_DENKMALSCHUTZ, values), estate);
        
        // Motorway, rail and airport distances use getFahrtwegDistanz; the public transport
        // distance below uses getFusswegDistanz.
        reader.putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_AUTOBAHN, values)), estate);
        
        reader.putEstateValue("UMFELD", "DISTANZ_BHF", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_BAHNHOF, values)), estate);
        
        reader.putEstateValue("UMFELD", "DISTANZ_FLUG", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_FLUGHAFEN, values)), estate);
        
        reader.putEstateValue("UMFELD", "DISTANZ_BUS", getFusswegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_OEPNV, values)), estate);
        
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, values), estate);
        
        reader.putEstateValue("FLAECHEN", "GESAMTFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GESAMT, values), estate);
        
        reader.putEstateValue("FLAECHEN", "GEWERBEFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GEWERBE, values), estate);
        
        reader.putEstateValue("FLAECHEN", "SONSTFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_NEBEN, values), estate);
        
        reader.putEstateValue("FLAECHEN", "TEILBAR_AB", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_TEILBAR_AB, values), estate);
        
        // Rent columns are stored only for MIETE rows, and the purchase price only for KAUF rows
        // (see below), so a price in the other column is ignored.
        if (action == ESTATE_ACTION_MIETE)
        {
            char tmp = IS24CSVReader.getChar(FIELD_ESTATE_KALTMIETE_PRO, values, '-');
            // Only 'Q' selects KALTMIETE_QM. Any other char, including 'M' and the '-' fallback
            // for an empty column, stores the amount as KALTMIETE.
            if (tmp == ESTATE_KALTMIETE_PRO_QM) reader.putEstateValue("PREISE", "KALTMIETE_QM", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, values), estate);
            else reader.putEstateValue("PREISE", "KALTMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, values), estate);            
            // The shared parking price column becomes STELLPLATZ_MIETE for rentals.
            reader.putEstateValue("PREISE", "STELLPLATZ_MIETE", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, values), estate);
        }
        
        reader.putEstateValue("AUSSTATTUNG", "KANTINE_CAFETERIA", reader.parseYerOrNo(FIELD_ESTATE_KANTINE_CAFETERIA, values), estate);
        
        // For sales, the same parking column becomes STELLPLATZ_PREIS instead.
        if (action == ESTATE_ACTION_KAUF)
        {
            reader.putEstateValue("PREISE", "KAUFPREIS", IS24CSVReader.getFloat(FIELD_ESTATE_KAUFPREIS, values), estate);
            reader.putEstateValue("PREISE", "STELLPLATZ_PREIS", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, values), estate);
        }
        
        // The deposit is read as a float, while writeValues writes it back through plain
        // writeEstateValue without number formatting.
        reader.putEstateValue("PREISE", "KAUTION_BETRAG", IS24CSVReader.getFloat(FIELD_ESTATE_KAUTION, values), estate);
        
        reader.putEstateValue("AUSSTATTUNG", "KLIMATISIERT", reader.parseYerOrNo(FIELD_ESTATE_KLIMAANLAGE , values), estate);
        
        reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT", reader.parseYerOrNo(FIELD_ESTATE_LIFT_PERSON, values), estate);
                
        reader.putEstateValue("PREISE", "NEBENKOSTEN", IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, values), estate);
        
        reader.putEstateValue("ZUSTAND", "SANIERUNG", IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, values), estate);
        
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, values), estate);
        
        // The constants are passed in the order the reader helper expects, not in numeric order,
        // so keep that order when editing this call.
        reader.readEstateAusstattung(values, estate, FIELD_ESTATE_AUSSTATTUNG,
            ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN,
            ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);
        
        reader.readEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME,
            ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL,
            ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        
        reader.readEstateBodenbelag(values, estate, FIELD_ESTATE_BODENBELAG,
            ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ,
            ESTATE_BODENBELAG_FLIESEN, ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH,
            ESTATE_BODENBELAG_OHNE_BELAG, ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC,
            ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH, ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH,
            ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);
        
        // Boolean.TRUE.equals also accepts a null result, so an empty or unrecognised column adds
        // nothing.
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_DV_VERKABELUNG, values)))
        {
            reader.putEstateValue("AUSSTATTUNG", "TECHNIK", "DV_VERKABELUNG", estate);
        }
        
        reader.readEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
            ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
            FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        
        reader.readEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART,
            ESTATE_HEIZUNGSART_EMPTY, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
              
        // Only the column index is passed; the reader interprets the J/N codes itself.
        reader.readEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        
        // A TRUE value adds EINBAUKUECHE to the KUECHE group; any other result adds nothing.
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_KUECHE, values)))
        {
            reader.putEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate);
        }
        
        if (Boolean.TRUE.equals(reader.parseYerOrNo(FIELD_ESTATE_STARKSTROM, values)))
        {
            reader.putEstateValue("AUSSTATTUNG", "TECHNIK", "STARKSTROM", estate);
        }
        
        // Passes every ZUSTAND code, including the deprecated UNRENOVIERT, with EMPTY first.
        reader.readEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND,
            ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG,
            ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT,
            ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG,
            ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
            ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT,
            ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);        
    }
    
    /**
     * Compares case-insensitively and accepts the three actions that writeValues can encode.
     */
    @Override
    protected boolean supportsEstateAction(String estateAction)
    {
        return "KAUF".equalsIgnoreCase(estateAction)
            || "MIETE".equalsIgnoreCase(estateAction) 
            || "PACHT".equalsIgnoreCase(estateAction);
    }
    
    /**
     * Compares case-insensitively and accepts just these two type names.
     */
    @Override
    protected boolean supportsEstateType(String estateType)
    {
        return "BUERO_GESCHAEFTSHAUS".equalsIgnoreCase(estateType)
            || "BUERO_PRAXIS".equalsIgnoreCase(estateType);
    }
    
    /**
     * Extends the superclass array in place and returns it; an action other than KAUF, MIETE or
     * PACHT aborts with IllegalArgumentException before any column is written.
     */
    @Override
    protected String[] writeValues(IS24CSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl contact)
    {        
        // call super element
        String[] values = super.writeValues(writer, estate, agent, contact);        
        
        // determine estate-action
        char estate_action = '-';
        // getAction is compared case-insensitively here, but the PACHT price check further down is
        // case-sensitive.
        if ("KAUF".equalsIgnoreCase(estate.getAction()))
        {
            estate_action = ESTATE_ACTION_KAUF;
        }
        else if ("MIETE".equalsIgnoreCase(estate.getAction()))
        {
            estate_action = ESTATE_ACTION_MIETE;
        }
        else if ("PACHT".equalsIgnoreCase(estate.getAction()))
        {
            // PACHT shares the rent code; its price is written separately below from the PACHT
            // attribute.
            estate_action = ESTATE_ACTION_MIETE;
        }
        else
        {
            // Unsupported actions stop the whole row.
            throw new IllegalArgumentException("ungültige nutzungsart: " + estate.getAction());
        }
               
        // set estate action
        values[FIELD_ESTATE_ACTION] = String.valueOf(estate_action);
        
        // determine estate type
        int estate_type = -1;
        // Needs a non-null type on the estate. Its name is compared case-insensitively against the
        // names readEstate produces, except BUERO_GESCHAEFTSHAUS and BUERO_PRAXIS, which fall
        // through to the default.
        String strEstateType = estate.getType().getName();       
        if ("ATELIERWOHNUNG".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_ATELIER;
        }
        else if ("BUERO".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_BUERO;
        }
        else if ("BUEROETAGE".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_BUEROETAGE;
        }
        else if ("BUEROHAUS".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_BUEROHAUS;
        }
        else if ("BUEROZENTRUM".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_BUEROZENTRUM;
        }
        else if ("GEWERBEZENTRUM".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_GEWERBEZENTRUM;
        }
        else if ("LOFTWOHNUNG".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_LOFT;
        }
        else if ("PRAXIS".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_PRAXIS;
        }
        else if ("PRAXISETAGE".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_PRAXISETAGE;
        }
        else if ("PRAXISHAUS".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_PRAXISHAUS;
        }
        else if ("WOHN_GESCHAEFTSHAUS".equalsIgnoreCase(strEstateType))
        {
            estate_type = ESTATE_SUBTYPE_WOHN_GESCHAEFTSGEBAEUDE;
        }
        else
        {
            // not supported -> default
            estate_type = ESTATE_SUBTYPE_DEFAULT;
        }

        // set estate subtype
        values[FIELD_ESTATE_SUBTYPE] = String.valueOf(estate_type);

        // The numeric arguments differ by column: 5 and 0 here, 10 and 2 for the areas, and 15 and
        // 2 for the prices.
        values[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN",
            "ANZ_STELLPLAETZE", estate, 5, 0);

        values[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo(
            "AUSSTATTUNG", "BARRIEREFREI", estate);

        // Years go through writeEstateValueAsYear, here for BAUJAHR and later for SANIERUNG.
        values[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear(
            "ZUSTAND", "BAUJAHR", estate);

        values[FIELD_ESTATE_DENKMALSCHUTZ] = writer.writeEstateValueAsYesNo(
            "VERWALTUNG", "DENKMALGESCHUETZT", estate);

        // The second argument is 1000 for motorway and airport, and 100 for the station and public
        // transport distances.
        values[FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(writer.getEstateValueAsDouble(
            "UMFELD", "DISTANZ_AUTOBAHN", estate),
            1000L);

        values[FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(writer.getEstateValueAsDouble(
            "UMFELD", "DISTANZ_BHF", estate),
            100L);

        values[FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(writer.getEstateValueAsDouble(
            "UMFELD", "DISTANZ_FLUG", estate),
            1000L);
             
        values[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble(
            "UMFELD", "DISTANZ_BUS", estate),
            100L);
        // If the bus distance yields null, the column falls back to DISTANZ_NAHBHF with the same
        // conversion.
        if (null == values[FIELD_ESTATE_DISTANZ_OEPNV])
        {
            values[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble(
                "UMFELD", "DISTANZ_NAHBHF", estate),
                100L);
        }
        
        // hasEstateValue is checked with Boolean.TRUE.equals, so both a null and a false result
        // leave the column as the superclass set it.
        if (Boolean.TRUE.equals(writer.hasEstateValue("AUSSTATTUNG",
            "TECHNIK", "DV_VERKABELUNG", estate)))
        {
            values[FIELD_ESTATE_DV_VERKABELUNG] = String.valueOf(ESTATE_DV_VERKABELUNG_YES);
        }

        // Floor count and availability text are copied as plain values, with no number or year
        // formatting.
        values[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValue(
            "AUSSTATTUNG", "ETAGE_GESAMT", estate);

        values[FIELD_ESTATE_FLAECHE_GESAMT] = writer.writeEstateValueAsNumber(
            "FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);

        values[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber(
            "FLAECHEN", "GEWERBEFLAECHE", estate, 10, 2);

        values[FIELD_ESTATE_FLAECHE_NEBEN] = writer.writeEstateValueAsNumber(
            "FLAECHEN", "SONSTFLAECHE", estate, 10, 2);

        values[FIELD_ESTATE_FLAECHE_TEILBAR_AB] = writer.writeEstateValueAsNumber(
            "FLAECHEN", "TEILBAR_AB", estate, 10, 2);
        
        values[FIELD_ESTATE_KANTINE_CAFETERIA] = writer.writeEstateValueAsYesNo(
            "AUSSTATTUNG", "KANTINE_CAFETERIA", estate);

        values[FIELD_ESTATE_KAUTION] = writer.writeEstateValue(
            "PREISE", "KAUTION_BETRAG", estate);

        values[FIELD_ESTATE_LIFT_PERSON] = writer.writeEstateValueAsYesNo(
            "AUSSTATTUNG", "PERS_LIFT", estate);
        
        values[FIELD_ESTATE_NEBENKOSTEN] = writer.writeEstateValueAsNumber(
            "PREISE", "NEBENKOSTEN", estate, 15, 2);
        
        values[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear(
            "ZUSTAND", "SANIERUNG", estate);
        
        if (Boolean.TRUE.equals(writer.hasEstateValue("AUSSTATTUNG",
            "TECHNIK", "STARKSTROM", estate)))
        {
            values[FIELD_ESTATE_STARKSTROM] = String.valueOf(ESTATE_STARKSTROM_YES);
        }
        
        values[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue(
            "VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);
        
        // This check is case-sensitive. An action spelled "pacht" passed the case-insensitive test
        // above as MIETE, so it takes the rent branch here instead.
        if ("PACHT".equals(estate.getAction()))
        {
            values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE",
                    "PACHT", estate, 15, 2);
            // A lease is always marked as a monthly amount.
            values[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_MONAT);
        }
        else switch (estate_action)
        {
            // For a sale, the purchase price and the parking purchase price go into their columns.
            case ESTATE_ACTION_KAUF:
                values[FIELD_ESTATE_KAUFPREIS] = writer.writeEstateValueAsNumber("PREISE",
                        "KAUFPREIS", estate, 15, 2);
                values[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = writer.writeEstateValueAsNumber("PREISE",
                        "STELLPLATZ_PREIS", estate, 15, 2);
                break;
                
            case ESTATE_ACTION_MIETE:
                // KALTMIETE wins when both attributes exist. If neither exists, the price and its
                // unit column are left as the superclass set them.
                if (estate.hasAttribute("PREISE.KALTMIETE"))
                {
                    values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE",
                            "KALTMIETE", estate, 15, 2);
                    values[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_MONAT);
                }
                else if (estate.hasAttribute("PREISE.KALTMIETE_QM"))
                {
                    values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE",
                            "KALTMIETE_QM", estate, 15, 2);
                    values[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_QM);
                }
                // Rentals write STELLPLATZ_MIETE into the same column that sales use for
                // STELLPLATZ_PREIS.
                values[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = writer.writeEstateValueAsNumber("PREISE",
                        "STELLPLATZ_MIETE", estate, 15, 2);
                break;
                
            default:
                break;
        }
        
        // Enumerated groups are written last, each helper filling its own column index in values.
        writer.writeEstateAusstattung(values, estate, FIELD_ESTATE_AUSSTATTUNG,
            ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN,
            ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);

        writer.writeEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        
        writer.writeEstateBodenbelag(values, estate, FIELD_ESTATE_BODENBELAG,
                ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ,
                ESTATE_BODENBELAG_FLIESEN, ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH,
                ESTATE_BODENBELAG_OHNE_BELAG, ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC,
                ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH, ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH,
                ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);
        
        writer.writeEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // Unlike readEstateHeizungsart, no EMPTY code is passed here.
        writer.writeEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
        
        // Only the column index is passed; the writer chooses the J/N code itself.
        writer.writeEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        
        writer.writeEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND,
            ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG,
            ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT,
            ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG,
            ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
            ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT,
            ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
        
        // cope with missing mandatory field FLAECHE_GEWERBE
        if ((null == values[FIELD_ESTATE_FLAECHE_GEWERBE]) || (values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0))
        {
            // FLAECHE_GEWERBE is always filled. The fallbacks are tried in order: GESAMTFLAECHE,
            // then BUEROFLAECHE, then NUTZFLAECHE. For example, with no commercial area but a
            // total area of 120, the total is written here.
            values[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber(
                "FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        }
        // Reached only if GESAMTFLAECHE also gave null or blank text.
        if ((null == values[FIELD_ESTATE_FLAECHE_GEWERBE]) || (values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0))
        {
            values[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber(
                "FLAECHEN", "BUEROFLAECHE", estate, 10, 2);
        }
        // Reached only if BUEROFLAECHE also gave null or blank text.
        if ((null == values[FIELD_ESTATE_FLAECHE_GEWERBE]) || (values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0))
        {
            values[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber(
                "FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        }
        if ((null == values[FIELD_ESTATE_FLAECHE_GEWERBE]) || (values[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0))
        {
            // With none of the four areas set, the column gets the literal "0" and is never left
            // empty.
            values[FIELD_ESTATE_FLAECHE_GEWERBE] = "0";
        }

        // return elements
        return values;
    }
    
}
