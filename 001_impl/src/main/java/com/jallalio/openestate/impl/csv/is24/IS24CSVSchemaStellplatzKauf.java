package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * {@code IS24CSVSchemaStellplatzKauf} is able to load or save estate
 * attributes with IS24 type id 17.
 */
public class IS24CSVSchemaStellplatzKauf
        extends IS24CSVSchema
{

    /**
     * The immoscout type identifier.
     */
    public static final int TYPE_ID = 17;

    // <editor-fold defaultstate="collapsed" desc="field constants">
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s subtype
     * attribute. This attribute returns one of the
     * <code>ESTATE_SUBTYPE_*</code> constants.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 60;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (GARAGE).
     */
    public static final int ESTATE_SUBTYPE_GARAGE = 129;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (TIEFGARAGE).
     */
    public static final int ESTATE_SUBTYPE_TIEFGARAGE = 130;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (PARKHAUS).
     */
    public static final int ESTATE_SUBTYPE_PARKHAUS = 131;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (CARPORT).
     */
    public static final int ESTATE_SUBTYPE_CARPORT = 132;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (AUSSENSTELLPLATZ).
     */
    public static final int ESTATE_SUBTYPE_AUSSENSTELLPLATZ = 133;
    /**
     * The {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (DUPLEX).
     */
    public static final int ESTATE_SUBTYPE_DUPLEX = 134;
    /**
     * The default {@link #FIELD_ESTATE_SUBTYPE estate subtype} value (DEFAULT).
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s length
     * attribute.
     * <p>
     * Value type: float
     */
    public static final int FIELD_ESTATE_LAENGE = 61;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s width
     * attribute.
     * <p>
     * Value type: float
     */
    public static final int FIELD_ESTATE_BREITE = 62;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s height
     * attribute.
     * <p>
     * Value type: float
     */
    public static final int FIELD_ESTATE_HOEHE = 63;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s space
     * attribute.
     * <p>
     * Value type: float
     */
    public static final int FIELD_ESTATE_FLAECHE = 64;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s renovation
     * year attribute.
     * <p>
     * Value type: int
     */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 67;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s built year
     * attribute.
     * <p>
     * Value type: int
     */
    public static final int FIELD_ESTATE_BAUJAHR = 68;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s status. This
     * attribute returns one of the <code>ESTATE_ZUSTAND_*</code> constants.
     * <p>
     * Value type: int
     */
    public static final int FIELD_ESTATE_ZUSTAND = 69;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (EMPTY).
     */
    public static final int ESTATE_ZUSTAND_EMPTY = 0;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (ERSTBEZUG).
     */
    public static final int ESTATE_ZUSTAND_ERSTBEZUG = 1;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (NEUWERTIG).
     */
    public static final int ESTATE_ZUSTAND_NEUWERTIG = 2;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (VOLLSTAENDIG_RENOVIERT).
     */
    public static final int ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT = 3;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (RENOVIERUNGSBEDARF).
     */
    public static final int ESTATE_ZUSTAND_RENOVIERUNGSBEDARF = 4;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (MODERNISIERT).
     */
    public static final int ESTATE_ZUSTAND_MODERNISIERT = 5;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (NACH_VEREINBARUNG).
     */
    public static final int ESTATE_ZUSTAND_NACH_VEREINBARUNG = 6;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (GEPFLEGT).
     */
    public static final int ESTATE_ZUSTAND_GEPFLEGT = 7;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (ERSTBEZUG NACH SANIERUNG).
     */
    public static final int ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = 8;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (SANIERT).
     */
    public static final int ESTATE_ZUSTAND_SANIERT = 9;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (UNRENOVIERT).
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    /**
     * The {@link #FIELD_ESTATE_ZUSTAND estate status} value (ABBRUCHREIF).
     */
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;
    /**
     * The immoscout csv index for an {@link EstateImpl estate}'s price
     * attribute.
     * <p>Value type: float
     */
    public static final int FIELD_ESTATE_KAUFPREIS = 90;
    // </editor-fold>

    @Override
    public int getIS24TypeId()
    {
        // Identifies the rows this schema handles, and the type id written for them.
        return IS24CSVSchemaStellplatzKauf.TYPE_ID;
    }

    /**
     * Reads one row of type id 17. The action is always set to KAUF and the type from the subtype
     * column. Common columns are read by the superclass only after the type is set, so a failed
     * type lookup stores nothing. The schema-specific values follow, and the status column is read
     * last.
     */
    @Override
    public void readEstate(final IS24CSVReader parent,
                           final String[] csv,
                           final EstateImpl estate)
    {
        //estate subtype
        final Integer subtypeId = IS24CSVReader.getInt(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_SUBTYPE,
                                                       csv,
                                                       IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_DEFAULT);
        // The lookup is given ESTATE_SUBTYPE_DEFAULT as its fallback. If it still yields null,
        // reading stops here, before the estate's type or any value has been set.
        if (subtypeId == null)
        {
            throw new NullPointerException("empty subtype!");
        }

        //estate type and action
        try
        {
            String type = null;
            // The Integer is unboxed by the switch. The null check above is what keeps this from
            // failing with an unboxing NullPointerException.
            switch (subtypeId)
            {
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_GARAGE:
                    type = "GARAGE";
                    break;
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_TIEFGARAGE:
                    type = "TIEFGARAGE";
                    break;
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_PARKHAUS:
                    type = "PARKHAUS";
                    break;
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_CARPORT:
                    type = "CARPORT";
                    break;
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_AUSSENSTELLPLATZ:
                    type = "AUSSENSTELLPLATZ";
                    break;
                case IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_DUPLEX:
                    type = "DUPLEX";
                    break;
                // ESTATE_SUBTYPE_DEFAULT (0) and every id outside 129..134 land here. A row with a
                // missing or unknown subtype is therefore still read, as the generic
                // MAIN_STELLPLATZ type, rather than rejected.
                default:
                    type = "MAIN_STELLPLATZ";
            }

            //estate action
            estate.setType(type, "KAUF");
        }
        catch (Exception ex)
        {
            // Any failure while assigning the type, for example from estate.setType, is rethrown
            // as IllegalArgumentException. The cause is kept, and its message is appended after
            // the German text.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: "
                                               + ex.getLocalizedMessage(),
                                               ex);
        }

        //common values
        super.readEstate(parent, csv, estate);

        //estate details
        parent.putEstateValue("ZUSTAND",
                              "BAUJAHR",
                              IS24CSVReader.getInt(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_BAUJAHR,
                                                   csv),
                              estate);

        // Each value is stored under a group name and a key name. The reader's getFloat/getInt
        // calls read the column at the given index of this row.
        parent.putEstateValue("FLAECHEN",
                              "BREITE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_BREITE,
                                                     csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "STELLPLATZFLAECHE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_FLAECHE,
                                                     csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "HOEHE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_HOEHE,
                                                     csv),
                              estate);

        // Column 90 holds the purchase price here. The rent schema uses the same index for rent,
        // so the meaning of column 90 depends on the type id.
        parent.putEstateValue("PREISE",
                              "KAUFPREIS",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_KAUFPREIS,
                                                     csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "LAENGE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_LAENGE,
                                                     csv),
                              estate);

        parent.putEstateValue("ZUSTAND",
                              "SANIERUNG",
                              IS24CSVReader.getInt(IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_SANIERUNGSJAHR,
                                                   csv),
                              estate);

        //estate status
        parent.readEstateZustand(csv,
                                 estate,
                                 IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_ZUSTAND,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_EMPTY,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ABBRUCHREIF,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ERSTBEZUG,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_GEPFLEGT,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_MODERNISIERT,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_NEUWERTIG,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_SANIERT,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_UNRENOVIERT,
                                 IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
    }

    /**
     * Only the action KAUF is accepted, in any letter case. Rent and lease are left to the schema
     * with type id 18.
     */
    @Override
    protected boolean supportsEstateAction(final String action)
    {
        return "KAUF".equalsIgnoreCase(action);
    }

    /**
     * Only the name MAIN_STELLPLATZ is accepted, ignoring case. The subtype names that readEstate
     * assigns, such as GARAGE, are not matched here.
     */
    @Override
    protected boolean supportsEstateType(final String type)
    {
        return "MAIN_STELLPLATZ".equalsIgnoreCase(type);
    }

    @Override
    protected String[] writeValues(final IS24CSVWriter parent,
                                   final EstateImpl estate,
                                   final AgentImpl provider,
                                   final AgentContactImpl providerContact)
    {
        //common values
        String[] csv = super.writeValues(parent, estate, provider, providerContact);

        //estate subtype
        Integer subtypeId = null;
        // estate.getType() is dereferenced without a check, so an estate without a type fails here
        // with NullPointerException.
        final String estateType = estate.getType().getName();
        // This is the inverse of the switch in readEstate, with names compared ignoring case. Any
        // other name, MAIN_STELLPLATZ included, falls through to 0. Reading 0 back yields
        // MAIN_STELLPLATZ, so both directions agree for every name.
        if ("AUSSENSTELLPLATZ".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_AUSSENSTELLPLATZ;
        }
        else if ("CARPORT".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_CARPORT;
        }
        else if ("DUPLEX".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_DUPLEX;
        }
        else if ("GARAGE".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_GARAGE;
        }
        else if ("PARKHAUS".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_PARKHAUS;
        }
        else if ("TIEFGARAGE".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_TIEFGARAGE;
        }
        else
        {
            subtypeId = IS24CSVSchemaStellplatzKauf.ESTATE_SUBTYPE_DEFAULT;
        }
        // The id is written as its decimal text, e.g. GARAGE gives "129". The array from
        // super.writeValues must be long enough for every index used here, up to 90.
        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_SUBTYPE] = String.valueOf(subtypeId);

        //estate details
        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_BAUJAHR] = parent.writeEstateValueAsYear("ZUSTAND",
                                                                                              "BAUJAHR",
                                                                                              estate);
        // The two trailing numbers are handed to the writer as given. BREITE and LAENGE use the
        // same pair (5, 2), FLAECHE passes 10 and HOEHE passes 4.
        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_BREITE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                               "BREITE",
                                                                                               estate,
                                                                                               5,
                                                                                               2);

        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_FLAECHE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                                "STELLPLATZFLAECHE",
                                                                                                estate,
                                                                                                10,
                                                                                                2);

        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_HOEHE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                              "HOEHE",
                                                                                              estate,
                                                                                              4,
                                                                                              2);

        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_LAENGE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                               "LAENGE",
                                                                                               estate,
                                                                                               5,
                                                                                               2);

        // The purchase price is written to column 90, the same column readEstate reads back as
        // KAUFPREIS.
        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_KAUFPREIS] = parent.writeEstateValueAsNumber("PREISE",
                                                                                                  "KAUFPREIS",
                                                                                                  estate,
                                                                                                  6,
                                                                                                  2);

        // A renovation year is written to column 67 and a built year to column 68. Keep these two
        // apart when editing, because they sit next to each other and are easy to swap.
        csv[IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_SANIERUNGSJAHR] = parent.writeEstateValueAsYear("ZUSTAND",
                                                                                                     "SANIERUNG",
                                                                                                     estate);

        //estate status
        parent.writeEstateZustand(csv,
                                  estate,
                                  IS24CSVSchemaStellplatzKauf.FIELD_ESTATE_ZUSTAND,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_EMPTY,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ABBRUCHREIF,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ERSTBEZUG,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_GEPFLEGT,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_MODERNISIERT,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_NEUWERTIG,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_SANIERT,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_UNRENOVIERT,
                                  IS24CSVSchemaStellplatzKauf.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // Every column not set above keeps whatever super.writeValues put there.
        return csv;
    }

}
