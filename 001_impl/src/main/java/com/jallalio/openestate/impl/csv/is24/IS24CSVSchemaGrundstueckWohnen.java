/*
 * Converts one CSV row of a residential plot listing to and from an EstateImpl, where every FIELD_
 * constant is a column index into the shared String[] row and the char and int constants are the
 * codes stored in those columns. readEstate decodes the action code into the WOHNGRUND subtype
 * before delegating the common columns to the superclass. It then stores plot, price and building
 * values under the VERWALTUNG, FLAECHEN and PREISE groups. writeValues goes the other way: the
 * superclass builds the row first, this class overwrites its own columns, and blank plot-area
 * columns are filled from fallbacks last.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

import org.apache.log4j.Logger;

/**
 * Manages CSV schema defintion for a real estate advertisement of type "Wohngrundstück".
 */
public class IS24CSVSchemaGrundstueckWohnen extends IS24CSVSchema {
    /**
     * Used only to warn about entries in the building-code column that cannot be parsed; such
     * entries are skipped, not fatal.
     */
    private static final Logger LOGGER = Logger.getLogger(IS24CSVSchemaGrundstueckWohnen.class);


    //-----------------------------------
    //- Type schema definition
    //-----------------------------------

    public static final int TYPE_ID = 5;

    /**
     * Column of the action code; the four chars below are the only codes readEstate turns into a
     * subtype and the only ones writeValues emits.
     */
    public static final int FIELD_ESTATE_ACTION = 60;
    public static final char ESTATE_ACTION_KAUF = 'K';
    public static final char ESTATE_ACTION_ERBPACHT = 'E';
    public static final char ESTATE_ACTION_MIETE = 'M';
    public static final char ESTATE_ACTION_PACHT = 'P';

    /**
     * Column of the subtype number; writeValues puts ESTATE_SUBTYPE_DEFAULT here for every row,
     * while readEstate never reads this column.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 61;
    public static final int ESTATE_SUBTYPE_WOHNEN = 56;
    public static final int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_WOHNEN;

    public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 62;

    public static final int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 63;

    /**
     * Column holding a semicolon-separated list of the int codes below, so a row with "7;10" is
     * read as EFH and GARAGE.
     */
    public static final int FIELD_ESTATE_BEBAUBAR_MIT = 64;
    public static final int ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND = 2;
    public static final int ESTATE_BEBAUBAR_MIT_DOPPELHAUSHAELFTE = 6;
    public static final int ESTATE_BEBAUBAR_MIT_EINFAMILIENHAUS = 7;
    public static final int ESTATE_BEBAUBAR_MIT_GARAGEN = 10;
    public static final int ESTATE_BEBAUBAR_MIT_GARTEN = 11;
    public static final int ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG = 16;
    public static final int ESTATE_BEBAUBAR_MIT_MFH = 19;
    public static final int ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG = 20;
    public static final int ESTATE_BEBAUBAR_MIT_REIHENHAUS = 23;
    public static final int ESTATE_BEBAUBAR_MIT_STELLPLAETZE = 24;
    public static final int ESTATE_BEBAUBAR_MIT_VILLA = 25;
    public static final int ESTATE_BEBAUBAR_MIT_WALD = 26;

    /**
     * Column decoded and encoded by the reader and writer helpers, which receive the four chars
     * below as parameters.
     */
    public static final int FIELD_ESTATE_BEBAUBAR_NACH = 65;
    public static final char ESTATE_BEBAUBAR_NACH_UNBEKANNT = 'U';
    public static final char ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN = 'B';
    public static final char ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG = 'N';
    public static final char ESTATE_BEBAUBAR_NACH_AUSSENGEBIET = 'A';

    /**
     * Read only when the action is Erbpacht; on write it is filled only for Erbpacht, and "0" is
     * used when blank.
     */
    public static final int FIELD_ESTATE_ERBPACHT_DAUER = 66;

    /**
     * Yes/no column; parseYerOrNo and writeEstateValueAsYesNo do the conversion without receiving
     * the J/N constants declared here.
     */
    public static final int FIELD_ESTATE_BAUGENEHMIGUNG = 67;
    public static final char ESTATE_BAUGENEHMIGUNG_YES = 'J';
    public static final char ESTATE_BAUGENEHMIGUNG_NO = 'N';

    public static final int FIELD_ESTATE_ABRISS = 68;
    public static final char ESTATE_ABRISS_YES = 'J';
    public static final char ESTATE_ABRISS_NO = 'N';

    public static final int FIELD_ESTATE_GRZ = 69;

    public static final int FIELD_ESTATE_GFZ = 70;

    public static final int FIELD_ESTATE_ERSCHLIESSUNG = 71;
    public static final char ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN = 'E';
    public static final char ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN = 'T';
    public static final char ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN = 'U';

    public static final int FIELD_ESTATE_KURZFRISTIG_BEBAUBAR = 72;
    public static final char ESTATE_KURZFRISTIG_BEBAUBAR_YES = 'J';
    public static final char ESTATE_KURZFRISTIG_BEBAUBAR_NO = 'N';

    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 73;

    /**
     * Single price column whose meaning follows the action: lease for Erbpacht and Pacht, purchase
     * price for Kauf, base rent for Miete.
     */
    public static final int FIELD_ESTATE_PREIS = 90;


    //-----------------------------------
    //- Implementation IS24CSVSchema
    //-----------------------------------

    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }


    //-----------------------------------
    //- Implementation CSVSchema
    //-----------------------------------

    @Override
    public void readEstate(IS24CSVReader reader, String[] array, EstateImpl estate) {
        //read estate subtype or action
        char action;
        // '-' is the fallback when the column yields no char, so an empty action aborts the read
        // with a NullPointerException. That check sits before the try block and is therefore not
        // wrapped.
        action = IS24CSVReader.getChar(FIELD_ESTATE_ACTION, array, '-');
        if (action == '-') throw new NullPointerException("empty subtype!");
        try {
            String subtype = null;
            switch (action) {
                case ESTATE_ACTION_ERBPACHT:
                    subtype = "ERBPACHT";
                    break;
                case ESTATE_ACTION_KAUF:
                    subtype = "KAUF";
                    break;
                case ESTATE_ACTION_MIETE:
                    subtype = "MIETE";
                    break;
                case ESTATE_ACTION_PACHT:
                    subtype = "PACHT";
                    break;
            }
            // An action char outside the four cases leaves subtype null, which is passed on
            // unchanged. Any exception thrown by setType is rethrown as IllegalArgumentException,
            // keeping the original as its cause.
            estate.setType("WOHNGRUND", subtype);
        } catch (Exception ex) {
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }

        //read common estate information
        super.readEstate(reader, array, estate);

        //read administration information
        reader.putEstateValue("VERWALTUNG", "ABRISS", reader.parseYerOrNo(FIELD_ESTATE_ABRISS, array), estate);
        reader.putEstateValue("VERWALTUNG", "BAUGENEHMIGUNG", reader.parseYerOrNo(FIELD_ESTATE_BAUGENEHMIGUNG, array), estate);
        // The duration column is only consulted for Erbpacht, so a value found there for another
        // action is dropped.
        if (action == ESTATE_ACTION_ERBPACHT)
            reader.putEstateValue("VERWALTUNG", "ERBPACHT_DAUER", IS24CSVReader.getFloat(FIELD_ESTATE_ERBPACHT_DAUER, array), estate);

        //read area information
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GRUNDSTUECK, array), estate);
        // The four area values are read as floats with no default, so blank columns go to
        // putEstateValue as whatever getFloat returns for them.
        reader.putEstateValue("FLAECHEN", "TEILBAR_AB", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_TEILBAR_AB, array), estate);
        reader.putEstateValue("FLAECHEN", "GFZ", IS24CSVReader.getFloat(FIELD_ESTATE_GFZ, array), estate);
        reader.putEstateValue("FLAECHEN", "GRZ", IS24CSVReader.getFloat(FIELD_ESTATE_GRZ, array), estate);

        //read availability information
        reader.putEstateValue("VERWALTUNG", "BEBAUBAR_KURZ", reader.parseYerOrNo(FIELD_ESTATE_KURZFRISTIG_BEBAUBAR, array), estate);

        //read pricing information
        if (action == ESTATE_ACTION_ERBPACHT || action == ESTATE_ACTION_PACHT) {
            // Erbpacht and Pacht share the PACHT key. writeValues maps both back to the same key,
            // so their price survives a round trip. An unknown action char stores no price at all.
            reader.putEstateValue("PREISE", "PACHT", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS, array), estate);
        } else if (action == ESTATE_ACTION_KAUF) {
            reader.putEstateValue("PREISE", "KAUFPREIS", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS, array), estate);
        } else if (action == ESTATE_ACTION_MIETE) {
            reader.putEstateValue("PREISE", "KALTMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS, array), estate);
        }
        // Availability is kept as free text under VERFUEGBAR_ABTEXT and written back unchanged in
        // writeValues.
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, array), estate);

        //read estate attributes
        String[] bebauungList = IS24CSVReader.getString(FIELD_ESTATE_BEBAUBAR_MIT, array, "").split(";");
        String bebauung;
        for (String b : bebauungList) {
            b = b.trim();
            // The column is fetched with "" as its default, so a missing column splits into one
            // empty element that this check skips. Blank entries between semicolons are skipped
            // the same way.
            if (b.length() > 0) {
                try {
                    int code = Integer.valueOf(b);
                    bebauung = null;
                    switch (code) {
                        case ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND:
                            bebauung = "BAUERWARTUNG";
                            break;
                        case ESTATE_BEBAUBAR_MIT_DOPPELHAUSHAELFTE:
                            bebauung = "DOPPELHAUS";
                            break;
                        case ESTATE_BEBAUBAR_MIT_EINFAMILIENHAUS:
                            bebauung = "EFH";
                            break;
                        case ESTATE_BEBAUBAR_MIT_GARAGEN:
                            bebauung = "GARAGE";
                            break;
                        case ESTATE_BEBAUBAR_MIT_GARTEN:
                            bebauung = "GARTEN";
                            break;
                        case ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG:
                            bebauung = "KEINE_BEBAUUNG";
                            break;
                        case ESTATE_BEBAUBAR_MIT_MFH:
                            bebauung = "MFH";
                            break;
                        case ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG:
                            bebauung = "OBSTPFLANZUNG";
                            break;
                        case ESTATE_BEBAUBAR_MIT_REIHENHAUS:
                            bebauung = "REIHENHAUS";
                            break;
                        case ESTATE_BEBAUBAR_MIT_STELLPLAETZE:
                            bebauung = "STELLPLAETZE";
                            break;
                        case ESTATE_BEBAUBAR_MIT_VILLA:
                            bebauung = "VILLA";
                            break;
                        case ESTATE_BEBAUBAR_MIT_WALD:
                            bebauung = "WALD";
                            break;
                    }
                    // A numeric code with no case, such as 5, leaves bebauung null and is skipped
                    // without a warning. Only exceptions are logged.
                    if (bebauung != null)
                        reader.putEstateValue("VERWALTUNG", "BEBAUBAR_MIT", bebauung, estate);
                } catch (Exception ex) {
                    LOGGER.warn("bebauung konnte nicht gelesen werden: " + ex.getLocalizedMessage());
                }
            }
        }
        reader.readEstateBebaubarNach(array, estate, FIELD_ESTATE_BEBAUBAR_NACH, ESTATE_BEBAUBAR_NACH_UNBEKANNT, ESTATE_BEBAUBAR_NACH_AUSSENGEBIET, ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN, ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG);
        // '-' is the default passed for an empty column here, matching the sentinel used for the
        // action code.
        reader.readEstateErschliessung(array, estate, FIELD_ESTATE_ERSCHLIESSUNG, '-', ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN);
    }

    @Override
    protected boolean supportsEstateAction(String action) {
        // Accepts exactly the subtype names readEstate can set and writeValues can encode, in any
        // letter case.
        return ("ERBPACHT".equalsIgnoreCase(action) || "KAUF".equalsIgnoreCase(action) || "MIETE".equalsIgnoreCase(action) || "PACHT".equalsIgnoreCase(action));
    }

    @Override
    protected boolean supportsEstateType(String type) {
        // Only WOHNGRUND is supported, the type that readEstate assigns.
        return "WOHNGRUND".equalsIgnoreCase(type);
    }


    //-----------------------------------
    //- Implementation IS24CSVSchema
    //-----------------------------------

    @Override
    protected String[] writeValues(IS24CSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl contact) {
        // The superclass fills the common columns first, and this method then overwrites its own
        // indexes. Since it writes up to index 90, the returned array must have at least 91 slots.
        String[] array = super.writeValues(writer, estate, agent, contact);

        //define action
        int action = -1;
        if ("ERBPACHT".equalsIgnoreCase(estate.getAction())) action = ESTATE_ACTION_ERBPACHT;
        else if ("KAUF".equalsIgnoreCase(estate.getAction())) action = ESTATE_ACTION_KAUF;
        else if ("MIETE".equalsIgnoreCase(estate.getAction())) action = ESTATE_ACTION_MIETE;
        else if ("PACHT".equalsIgnoreCase(estate.getAction())) action = ESTATE_ACTION_PACHT;
        else
            throw new IllegalArgumentException("ungültige nutzungsart: " + estate.getAction());
        // Casting back to char turns the stored code into text, for example 'K' becomes "K".
        array[FIELD_ESTATE_ACTION] = String.valueOf((char) action);

        //define estate subtype
        array[FIELD_ESTATE_SUBTYPE] = String.valueOf(ESTATE_SUBTYPE_DEFAULT);

        //write administrative information
        array[FIELD_ESTATE_ABRISS] = writer.writeEstateValueAsYesNo("VERWALTUNG", "ABRISS", estate);
        array[FIELD_ESTATE_BAUGENEHMIGUNG] = writer.writeEstateValueAsYesNo("VERWALTUNG", "BAUGENEHMIGUNG", estate);

        //write area information
        array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate, 10, 2);
        // The trailing two numbers are passed to the writer's number formatting. Plot area uses 10
        // and 2, while the divisible-from area uses 8 and 0.
        array[FIELD_ESTATE_FLAECHE_TEILBAR_AB] = writer.writeEstateValueAsNumber("FLAECHEN", "TEILBAR_AB", estate, 8, 0);
        array[FIELD_ESTATE_GFZ] = writer.writeEstateValueAsNumber("FLAECHEN", "GFZ", estate, 1, 2);
        array[FIELD_ESTATE_GRZ] = writer.writeEstateValueAsNumber("FLAECHEN", "GRZ", estate, 1, 2);

        //write availability information
        array[FIELD_ESTATE_KURZFRISTIG_BEBAUBAR] = writer.writeEstateValueAsYesNo("VERWALTUNG", "BEBAUBAR_KURZ", estate);
        array[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);

        //write pricing information
        switch (action) {
            case ESTATE_ACTION_ERBPACHT:
                // The Erbpacht duration is written only in this branch. The fallback block after
                // the attribute columns puts "0" in it when blank.
                array[FIELD_ESTATE_ERBPACHT_DAUER] = writer.writeEstateValueAsNumber("VERWALTUNG", "ERBPACHT_DAUER", estate, 3, 0);
                // Erbpacht and Pacht both take their price from PACHT, so the price column is the
                // same for either lease action.
                array[FIELD_ESTATE_PREIS] = writer.writeEstateValueAsNumber("PREISE", "PACHT", estate, 15, 2);
                break;
            case ESTATE_ACTION_KAUF:
                array[FIELD_ESTATE_PREIS] = writer.writeEstateValueAsNumber("PREISE", "KAUFPREIS", estate, 15, 2);
                break;
            case ESTATE_ACTION_MIETE:
                array[FIELD_ESTATE_PREIS] = writer.writeEstateValueAsNumber("PREISE", "KALTMIETE", estate, 15, 2);
                break;
            case ESTATE_ACTION_PACHT:
                array[FIELD_ESTATE_PREIS] = writer.writeEstateValueAsNumber("PREISE", "PACHT", estate, 15, 2);
                break;
        }

        //write estate attributes
        String path = "VERWALTUNG.BEBAUBAR_MIT";
        // Without the attribute the column keeps whatever the superclass array holds there. With
        // it, the column is rebuilt from scratch.
        if (estate.hasAttribute(path)) {
            // The attribute's value object must be a String[], otherwise the cast throws
            // ClassCastException.
            String[] attr = (String[]) estate.getAttribute(path).getValueObject();
            StringBuilder sb = new StringBuilder();
            for (String value : attr) {
                int code = -1;
                if ("BAUERWARTUNG".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_BAUERWARTUNGSLAND;
                else if ("DOPPELHAUS".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_DOPPELHAUSHAELFTE;
                else if ("EFH".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_EINFAMILIENHAUS;
                else if ("GARAGE".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_GARAGEN;
                else if ("GARTEN".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_GARTEN;
                else if ("KEINE_BEBAUUNG".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_KEINE_BEBAUUNG;
                else if ("MFH".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_MFH;
                else if ("OBSTPFLANZUNG".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_OBSTPFLANZUNG;
                else if ("REIHENHAUS".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_REIHENHAUS;
                else if ("STELLPLAETZE".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_STELLPLAETZE;
                else if ("VILLA".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_VILLA;
                else if ("WALD".equalsIgnoreCase(value))
                    code = ESTATE_BEBAUBAR_MIT_WALD;
                if (code > -1) {
                    // The separator is added only after the first accepted code, so ["efh",
                    // "Garage", "foo"] yields "7;10" with no leading or trailing semicolon.
                    if (sb.length() > 0) sb.append(";");
                    sb.append(code);
                }
            }
            // If none of the names match, the column is set to an empty string rather than left as
            // before.
            array[FIELD_ESTATE_BEBAUBAR_MIT] = sb.toString().trim();

        }
        writer.writeEstateBebaubarNach(array, estate, FIELD_ESTATE_BEBAUBAR_NACH, ESTATE_BEBAUBAR_NACH_UNBEKANNT, ESTATE_BEBAUBAR_NACH_AUSSENGEBIET, ESTATE_BEBAUBAR_NACH_BEBAUUNGSPLAN, ESTATE_BEBAUBAR_NACH_NACHBARBEBAUUNG);
        writer.writeEstateErschliessung(array, estate, FIELD_ESTATE_ERSCHLIESSUNG, ESTATE_ERSCHLIESSUNG_ERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_TEILERSCHLOSSEN, ESTATE_ERSCHLIESSUNG_UNERSCHLOSSEN);

        //fill empty fields with fallback values
        if (action == ESTATE_ACTION_ERBPACHT) {
            //field "erbpacht-dauer" defaults to zero
            if (array[FIELD_ESTATE_ERBPACHT_DAUER] == null || array[FIELD_ESTATE_ERBPACHT_DAUER].trim().length() == 0)
                array[FIELD_ESTATE_ERBPACHT_DAUER] = "0";
        }
        //field "grundstuecksflaeche" falls back to total area, then usable area, then zero
        if (array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0)
            array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        // Each step runs only if the previous one left the column null or blank. If only
        // NUTZFLAECHE is set, both the plot-area and total-area attempts come out blank and this
        // step writes the usable area.
        if (array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0)
            array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        if (array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] == null || array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK].trim().length() == 0)
            array[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = "0";
        // Returns the array received from the superclass, now with this type's columns filled in.
        return array;
    }

}
