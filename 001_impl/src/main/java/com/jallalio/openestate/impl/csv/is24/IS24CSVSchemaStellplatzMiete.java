package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * {@code IS24CSVSchemaStellplatzMiete} is able to load or save estate attributes
 * with IS24 type id 18.
 */
public class IS24CSVSchemaStellplatzMiete
        extends IS24CSVSchema
{

    /**
     * The immoscout type identifier.
     */
    public static final int TYPE_ID = 18;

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
     * The immoscout csv index for the date, from which an
     * {@link EstateImpl estate} is available.
     * <p>
     * Value type: date
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 65;
    /**
     * The immoscout csv index for the date, until which an
     * {@link EstateImpl estate} is available.
     * <p>
     * Value type: date
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_BIS = 66;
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
     * The immoscout csv index for an {@link EstateImpl estate}'s rent or
     * lease price attribute.
     * <p>Value type: float
     */
    public static final int FIELD_ESTATE_MIETE = 90;
    // </editor-fold>

    @Override
    public int getIS24TypeId()
    {
        // Identifies the rows this schema handles, and the type id written for them.
        return IS24CSVSchemaStellplatzMiete.TYPE_ID;
    }

    /**
     * Reads one row of type id 18. The action is always set to MIETE, even though PACHT is also
     * supported when writing. Common columns are read by the superclass only after the type is
     * set. Then come the schema-specific values, the availability dates and, last, the status
     * column.
     */
    @Override
    public void readEstate(final IS24CSVReader parent,
                           final String[] csv,
                           final EstateImpl estate)
    {
        //estate subtype
        final Integer subtypeId = IS24CSVReader.getInt(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_SUBTYPE,
                                                       csv,
                                                       IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_DEFAULT);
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
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_GARAGE:
                    type = "GARAGE";
                    break;
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_TIEFGARAGE:
                    type = "TIEFGARAGE";
                    break;
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_PARKHAUS:
                    type = "PARKHAUS";
                    break;
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_CARPORT:
                    type = "CARPORT";
                    break;
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_AUSSENSTELLPLATZ:
                    type = "AUSSENSTELLPLATZ";
                    break;
                case IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_DUPLEX:
                    type = "DUPLEX";
                    break;
                // ESTATE_SUBTYPE_DEFAULT (0) and every id outside 129..134 map to the generic
                // MAIN_STELLPLATZ. A row without a known subtype is therefore still read.
                default:
                    type = "MAIN_STELLPLATZ";
            }

            //estate action
            estate.setType(type, "MIETE");
        }
        catch (Exception ex)
        {
            // Any failure while assigning the type is rethrown as IllegalArgumentException,
            // keeping the cause and appending its message.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: "
                                               + ex.getLocalizedMessage(),
                                               ex);
        }

        //common values
        super.readEstate(parent, csv, estate);

        //estate details
        parent.putEstateValue("ZUSTAND",
                              "BAUJAHR",
                              IS24CSVReader.getInt(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_BAUJAHR,
                                                   csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "BREITE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_BREITE,
                                                     csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "STELLPLATZFLAECHE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_FLAECHE,
                                                     csv),
                              estate);

        parent.putEstateValue("FLAECHEN",
                              "HOEHE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_HOEHE,
                                                     csv),
                              estate);
        parent.putEstateValue("FLAECHEN",
                              "LAENGE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_LAENGE,
                                                     csv),
                              estate);

        // Column 90 is always stored as KALTMIETE, because reading always yields the action MIETE.
        // A row written from a PACHT estate therefore comes back as rent under KALTMIETE.
        parent.putEstateValue("PREISE",
                              "KALTMIETE",
                              IS24CSVReader.getFloat(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_MIETE,
                                                     csv),
                              estate);

        parent.putEstateValue("ZUSTAND",
                              "SANIERUNG",
                              IS24CSVReader.getInt(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_SANIERUNGSJAHR,
                                                   csv),
                              estate);

        //estate availability
        parent.putEstateValue("VERWALTUNG",
                              "VERFUEGBAR_ABDATE",
                              parent.parseDate(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_VERFUEGBAR_AB,
                                               csv),
                              estate);
        parent.putEstateValue("VERWALTUNG",
                              "VERFUEGBAR_BISDATE",
                              parent.parseDate(IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_VERFUEGBAR_BIS,
                                               csv),
                              estate);

        //estate status
        parent.readEstateZustand(csv,
                                 estate,
                                 IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_ZUSTAND,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_EMPTY,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ABBRUCHREIF,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ERSTBEZUG,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_GEPFLEGT,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_MODERNISIERT,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_NEUWERTIG,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_SANIERT,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_UNRENOVIERT,
                                 IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);
    }

    /**
     * MIETE and PACHT are both accepted, ignoring case, so lease estates are exported with this
     * type id too.
     */
    @Override
    protected boolean supportsEstateAction(final String action)
    {
        return "MIETE".equalsIgnoreCase(action)
               || "PACHT".equalsIgnoreCase(action);
    }

    /**
     * Only the name MAIN_STELLPLATZ is accepted, ignoring case. The subtype names set in
     * readEstate are not matched here.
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
        // This is the inverse of the switch in readEstate, comparing names ignoring case. Any
        // other name falls through to 0, which reads back as MAIN_STELLPLATZ.
        if ("AUSSENSTELLPLATZ".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_AUSSENSTELLPLATZ;
        }
        else if ("CARPORT".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_CARPORT;
        }
        else if ("DUPLEX".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_DUPLEX;
        }
        else if ("GARAGE".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_GARAGE;
        }
        else if ("PARKHAUS".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_PARKHAUS;
        }
        else if ("TIEFGARAGE".equalsIgnoreCase(estateType))
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_TIEFGARAGE;
        }
        else
        {
            subtypeId = IS24CSVSchemaStellplatzMiete.ESTATE_SUBTYPE_DEFAULT;
        }
        // The id is written as decimal text, e.g. CARPORT gives "132". The array from
        // super.writeValues must reach index 90.
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_SUBTYPE] = String.valueOf(subtypeId);

        //estate details
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_BAUJAHR] = parent.writeEstateValueAsYear("ZUSTAND",
                                                                                               "BAUJAHR",
                                                                                               estate);

        // The trailing number pairs are passed to the writer unchanged and match the purchase
        // schema: 5 for width and length, 10 for space, 4 for height, each with 2.
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_BREITE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                                "BREITE",
                                                                                                estate,
                                                                                                5,
                                                                                                2);

        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_FLAECHE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                                 "STELLPLATZFLAECHE",
                                                                                                 estate,
                                                                                                 10,
                                                                                                 2);

        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_HOEHE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                               "HOEHE",
                                                                                               estate,
                                                                                               4,
                                                                                               2);
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_LAENGE] = parent.writeEstateValueAsNumber("FLAECHEN",
                                                                                                "LAENGE",
                                                                                                estate,
                                                                                                5,
                                                                                                2);

        //estate price
        if ("MIETE".equals(estate.getAction()))
        {
            // The action is compared case-sensitively here, unlike in supportsEstateAction. An
            // action spelled in any other case writes neither price, and column 90 keeps what
            // super.writeValues left there.
            csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_MIETE] = parent.writeEstateValueAsNumber("PREISE",
                                                                                                   "KALTMIETE",
                                                                                                   estate,
                                                                                                   6,
                                                                                                   2);
        }
        else if ("PACHT".equals(estate.getAction()))
        {
            // Lease prices go into the same column 90 as rent, taken from the PACHT value instead
            // of KALTMIETE. The column itself does not record which of the two it holds.
            csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_MIETE] = parent.writeEstateValueAsNumber("PREISE",
                                                                                                   "PACHT",
                                                                                                   estate,
                                                                                                   6,
                                                                                                   2);
        }

        // A renovation year is written to column 67 and a built year to column 68. Keep these two
        // apart when editing, because they sit next to each other and are easy to swap.
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_SANIERUNGSJAHR] = parent.writeEstateValueAsYear("ZUSTAND",
                                                                                                      "SANIERUNG",
                                                                                                      estate);

        //estate availability
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_VERFUEGBAR_AB] = parent.writeEstateValueAsDate("VERWALTUNG",
                                                                                                     "VERFUEGBAR_ABDATE",
                                                                                                     estate);
        // The availability end date is written to column 66, the start date to 65. readEstate
        // reads these back under the same two keys.
        csv[IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_VERFUEGBAR_BIS] = parent.writeEstateValueAsDate("VERWALTUNG",
                                                                                                      "VERFUEGBAR_BISDATE",
                                                                                                      estate);

        //estate status
        parent.writeEstateZustand(csv,
                                  estate,
                                  IS24CSVSchemaStellplatzMiete.FIELD_ESTATE_ZUSTAND,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_EMPTY,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ABBRUCHREIF,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ERSTBEZUG,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_GEPFLEGT,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_MODERNISIERT,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_NACH_VEREINBARUNG,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_NEUWERTIG,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_SANIERT,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_UNRENOVIERT,
                                  IS24CSVSchemaStellplatzMiete.ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // Every column not set above keeps whatever super.writeValues put there.
        return csv;
    }

}
