/*
 * Converts between one row of an IS24 CSV export, held as a String array indexed by the FIELD_
 * column constants, and an EstateImpl for the commercial hall and production category. readEstate
 * first decodes the action and subtype columns into a type and action pair. It then hands the row
 * to the base schema for the shared columns and copies the category columns into grouped estate
 * attributes. writeValues works the other way: the base schema builds the array, and this class
 * fills columns 60 to 98. Both directions use the same column indexes and code constants, so a
 * change on one side has to be mirrored on the other.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * Every column index declared here lies between 60 and 98. Both overridden methods call the base
 * schema's version of themselves, readEstate after resolving the type and writeValues before
 * filling any column.
 */
public class IS24CSVSchemaGewerbeHalleProduktion extends IS24CSVSchema {

    /**
     * Returned by getIS24TypeId as the id of this CSV category.
     */
    public static final int TYPE_ID = 10;

    /**
     * Single-character column: K for a sale, M for a rent. readEstate rejects any other character.
     * writeValues also writes M for a lease (PACHT), so a lease comes back as MIETE when the row
     * is read again.
     */
    public static final int FIELD_ESTATE_ACTION = 60;
    public static final char ESTATE_ACTION_KAUF = 'K';
    public static final char ESTATE_ACTION_MIETE = 'M';

    /**
     * The ESTATE_SUBTYPE_ values below are codes stored in column 61, not column indexes, even
     * where they coincide numerically with a FIELD_ index. For example, 88 is both the hall
     * subtype code and the renovation-year column.
     */
    public static final int FIELD_ESTATE_SUBTYPE = 61;
    public static final int ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE = 69;
    public static final int ESTATE_SUBTYPE_HALLE = 88;
    public static final int ESTATE_SUBTYPE_HOCHREGALLAGER = 89;
    public static final int ESTATE_SUBTYPE_INDUSTRIEHALLE = 90;
    public static final int ESTATE_SUBTYPE_INDUSTRIEHALLE_MIT_FREIFLAECHE = 91;
    public static final int ESTATE_SUBTYPE_KUEHLHAUS = 92;
    public static final int ESTATE_SUBTYPE_KUEHLREGALLAGER = 93;
    public static final int ESTATE_SUBTYPE_LAGER_MIT_FREIFLAECHE = 94;
    public static final int ESTATE_SUBTYPE_LAGERFLAECHE = 95;
    public static final int ESTATE_SUBTYPE_LAGERHALLE = 96;
    public static final int ESTATE_SUBTYPE_SERVICEFLAECHE = 97;
    public static final int ESTATE_SUBTYPE_SPEDITIONSLAGER = 98;
    public static final int ESTATE_SUBTYPE_WERKSTATT = 99;
    /**
     * Code 0 means no specific subtype. readEstate maps it to HALLE_LAGER, and writeValues emits
     * it for any type name that none of its branches recognises, such as PRODUKTION.
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0;

    /**
     * Of these area columns, only GEWERBE is never left empty by writeValues; it falls back
     * through other areas at the end of that method.
     */
    public static final int FIELD_ESTATE_FLAECHE_GEWERBE = 62;
    public static final int FIELD_ESTATE_FLAECHE_NEBEN = 63;
    public static final int FIELD_ESTATE_FLAECHE_GESAMT = 64;
    public static final int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 65;
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 66;
    /**
     * The floor count is written unformatted with writeEstateValue, while the construction year
     * and the renovation year use writeEstateValueAsYear.
     */
    public static final int FIELD_ESTATE_ETAGENZAHL = 67;
    public static final int FIELD_ESTATE_BAUJAHR = 68;

    /**
     * Condition codes. The whole group, including the deprecated UNRENOVIERT code, is passed to
     * both readEstateZustand and writeEstateZustand, so removing a constant means changing both
     * calls.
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
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;

    /**
     * Floor-covering codes, with 0 as the empty value. The reader and writer helpers take these
     * codes positionally.
     */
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
     * The J/N flag columns (person lift, lifting platform, ramp, goods lift, crane) are read with
     * parseYerOrNo and written with writeEstateValueAsYesNo.
     */
    public static final int FIELD_ESTATE_LIFT_PERSON = 71;
    public static final char ESTATE_LIFT_PERSON_YES = 'J';
    public static final char ESTATE_LIFT_PERSON_NO = 'N';

    public static final int FIELD_ESTATE_HEBEBUEHNE = 72;
    public static final char ESTATE_HEBEBUEHNE_YES = 'J';
    public static final char ESTATE_HEBEBUEHNE_NO = 'N';

    public static final int FIELD_ESTATE_HALLENHOEHE = 73;
    public static final int FIELD_ESTATE_RAMPE = 74;
    public static final char ESTATE_RAMPE_YES = 'J';
    public static final char ESTATE_RAMPE_NO = 'N';

    public static final int FIELD_ESTATE_BODENBELASTUNG = 75;
    public static final int FIELD_ESTATE_LIFT_LASTEN = 76;
    public static final char ESTATE_LIFT_LASTEN_YES = 'J';
    public static final char ESTATE_LIFT_LASTEN_NO = 'N';
    /**
     * The carrying-capacity columns sit next to the goods-lift and crane flags but are read and
     * written independently of them, so a capacity can appear next to an N flag.
     */
    public static final int FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT = 77;
    public static final int FIELD_ESTATE_KRANBAHN = 78;
    public static final char ESTATE_KRANBAHN_YES = 'J';
    public static final char ESTATE_KRANBAHN_NO = 'N';
    public static final int FIELD_ESTATE_KRANBAHN_TRAGKRAFT = 79;
    public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 80;
    public static final int FIELD_ESTATE_STROMANSCHLUSSWERT = 81;
    /**
     * Distance columns 82 to 85. readEstate converts each stored long through getFahrtwegDistanz,
     * or getFusswegDistanz for public transport. writeValues converts back through getFahrtwegZeit
     * or getFusswegZeit.
     */
    public static final int FIELD_ESTATE_DISTANZ_OEPNV = 82;
    public static final int FIELD_ESTATE_DISTANZ_BAHNHOF = 83;
    public static final int FIELD_ESTATE_DISTANZ_AUTOBAHN = 84;
    public static final int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 85;
    /**
     * Availability is carried as free text in both directions, stored under
     * VERWALTUNG.VERFUEGBAR_ABTEXT, rather than parsed as a date.
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 86;

    /**
     * Heating-type codes handed to the reader and writer helpers; these values are what appears in
     * column 87.
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 87;
    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;
    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;
    public static final int ESTATE_HEIZUNGSART_OFEN = 4;
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;

    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 88;
    public static final int FIELD_ESTATE_BEFEUERUNG = 89;
    /**
     * Firing codes start at 1 for the empty value, unlike the condition and floor-covering groups,
     * which use 0.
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
     * Rent amount column. Column 92 tells whether the amount is per month (M) or per square metre
     * (Q). A lease price is written into this same column, always flagged per month.
     */
    public static final int FIELD_ESTATE_KALTMIETE = 90;
    public static final int FIELD_ESTATE_NEBENKOSTEN = 91;
    public static final int FIELD_ESTATE_KALTMIETE_PRO = 92;
    public static final char ESTATE_KALTMIETE_PRO_MONAT = 'M';
    public static final char ESTATE_KALTMIETE_PRO_QM = 'Q';

    /**
     * readEstate reads the purchase price only for K rows, and writeValues fills it only for a
     * sale.
     */
    public static final int FIELD_ESTATE_KAUFPREIS = 93;
    public static final int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 94;
    /**
     * The deposit is read for both actions and written with plain writeEstateValue, without the
     * number formatting used for the other prices.
     */
    public static final int FIELD_ESTATE_KAUTION = 95;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 96;
    /**
     * Energy certificate type codes also start at 1 for empty. The certificate value and the
     * hot-water flag live in columns 97 and 98.
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;

    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 97;
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 98;
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    public IS24CSVSchemaGewerbeHalleProduktion() {
        super();
    }

    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * Fills the estate from one parsed row. Type and action are resolved and set before
     * super.readEstate runs. A row with an unknown or missing action or subtype therefore fails
     * before the base schema or this method puts any other value on the estate.
     */
    @Override
    public void readEstate(IS24CSVReader reader, String[] line, EstateImpl estate) {

        // Immobilienart
        Integer estateSubtype = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, line, 0);
        // getInt receives 0 as its fallback, so a missing subtype is expected to arrive as code 0,
        // which maps to HALLE_LAGER below. This check only trips if getInt still yields null.
        if (estateSubtype == null) {
            throw new NullPointerException("empty subtype!");
        }
        // '-' marks a missing action character. It matches neither action code, so an empty action
        // column is rejected here.
        char estateAction = IS24CSVReader.getChar(FIELD_ESTATE_ACTION, line, '-');
        if (estateAction == '-') {
            throw new NullPointerException("empty subtype!");
        }
        // Only the two unknown-code cases below get wrapped into IllegalArgumentException. The
        // missing-column checks above throw NullPointerException straight to the caller.
        try {
            String action = null;
            // The case labels are exact characters, so lower-case k or m counts as an unknown
            // action.
            switch (estateAction) {
                case ESTATE_ACTION_KAUF:
                    action = "KAUF";
                    break;
                case ESTATE_ACTION_MIETE:
                    action = "MIETE";
                    break;
                default:
                    throw new Exception("unknown estate-action (" + estateAction + ")!");
            }

            String type = null;
            // Several codes collapse onto one type name: 88 and 0 both give HALLE_LAGER, and 94
            // and 96 both give LAGERHALLE. writeValues maps LAGERHALLE to 96 and HALLE_LAGER to
            // 88, so a row read with 94 or 0 is written back with a different code. Example: K in
            // column 60 and 94 in column 61 yields type LAGERHALLE with action KAUF, and that
            // estate is written out with subtype 96.
            switch (estateSubtype) {
                case ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE:
                    type = "AUSSTELLUNGSFLAECHE";
                    break;
                case ESTATE_SUBTYPE_HALLE:
                    type = "HALLE_LAGER";
                    break;
                case ESTATE_SUBTYPE_HOCHREGALLAGER:
                    type = "HOCHREGALLAGER";
                    break;
                case ESTATE_SUBTYPE_INDUSTRIEHALLE:
                    type = "INDUSTRIEHALLE";
                    break;
                case ESTATE_SUBTYPE_INDUSTRIEHALLE_MIT_FREIFLAECHE:
                    type = "INDUSTRIEHALLE_FREIFLAECHE";
                    break;
                case ESTATE_SUBTYPE_KUEHLHAUS:
                    type = "KUEHLHAUS";
                    break;
                case ESTATE_SUBTYPE_KUEHLREGALLAGER:
                    type = "KUEHLREGALLAGER";
                    break;
                case ESTATE_SUBTYPE_LAGER_MIT_FREIFLAECHE:
                    type = "LAGERHALLE";
                    break;
                case ESTATE_SUBTYPE_LAGERFLAECHE:
                    type = "LAGERFLAECHE";
                    break;
                case ESTATE_SUBTYPE_LAGERHALLE:
                    type = "LAGERHALLE";
                    break;
                case ESTATE_SUBTYPE_SERVICEFLAECHE:
                    type = "SERVICEFLAECHE";
                    break;
                case ESTATE_SUBTYPE_SPEDITIONSLAGER:
                    type = "SPEDITION";
                    break;
                case ESTATE_SUBTYPE_WERKSTATT:
                    type = "WERKSTATT";
                    break;
                case ESTATE_SUBTYPE_DEFAULT:
                    type = "HALLE_LAGER";
                    break;
                default:
                    // An unlisted code, for example 70, ends here and is reported with its number
                    // inside the wrapped exception.
                    throw new Exception("unknown estate-type (" + estateSubtype + ")!");
            }

            estate.setType(type, action);

        } catch (Exception ex) {
            // The cause's localized message is appended to the German "object type could not be
            // determined" text, and the cause itself is kept for the stack trace.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }

        super.readEstate(reader, line, estate);

        // Each category column is copied on its own under a group and key pair. Apart from the
        // rent and purchase prices below, this happens regardless of the action.
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, line), estate);
        reader.putEstateValue("ZUSTAND", "BAUJAHR", IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "BODENBELASTUNG", IS24CSVReader.getFloat(FIELD_ESTATE_BODENBELASTUNG, line), estate);
        // Distance values go through the base class conversions: public transport uses the
        // walking-distance variant, and all others use the driving-distance one.
        reader.putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_AUTOBAHN, line)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_BHF", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_BAHNHOF, line)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_FLUG", getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_FLUGHAFEN, line)), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_BUS", getFusswegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_OEPNV, line)), estate);
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, line), estate);
        reader.putEstateValue("FLAECHEN", "GESAMTFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GESAMT, line), estate);
        reader.putEstateValue("FLAECHEN", "GEWERBEFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GEWERBE, line), estate);
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GRUNDSTUECK, line), estate);
        reader.putEstateValue("FLAECHEN", "SONSTFLAECHE", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_NEBEN, line), estate);
        reader.putEstateValue("FLAECHEN", "TEILBAR_AB", IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_TEILBAR_AB, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "HALLENHOEHE", IS24CSVReader.getFloat(FIELD_ESTATE_HALLENHOEHE, line), estate);
        // Flag columns are parsed through the reader instance with parseYerOrNo, while numbers and
        // text come from the static getters.
        reader.putEstateValue("AUSSTATTUNG", "HEBEBUEHNE", reader.parseYerOrNo(FIELD_ESTATE_HEBEBUEHNE, line), estate);
        // Rent is read only for M rows, and the unit column decides the key. Q stores the amount
        // as KALTMIETE_QM; M, a missing unit ('-') or any other character stores it as KALTMIETE.
        // Example: amount 8.50 with unit Q becomes PREISE.KALTMIETE_QM = 8.50.
        if (estateAction == ESTATE_ACTION_MIETE) {
            char perUnit = IS24CSVReader.getChar(FIELD_ESTATE_KALTMIETE_PRO, line, '-');
            if (perUnit == ESTATE_KALTMIETE_PRO_QM) {
                reader.putEstateValue("PREISE", "KALTMIETE_QM", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, line), estate);
            } else {
                reader.putEstateValue("PREISE", "KALTMIETE", IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, line), estate);
            }
        }
        // The purchase price is taken only for K rows. The deposit, service charges and
        // parking-space price below are read for both actions.
        if (estateAction == ESTATE_ACTION_KAUF) {
            reader.putEstateValue("PREISE", "KAUFPREIS", IS24CSVReader.getFloat(FIELD_ESTATE_KAUFPREIS, line), estate);
        }
        reader.putEstateValue("PREISE", "KAUTION_BETRAG", IS24CSVReader.getFloat(FIELD_ESTATE_KAUTION, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "KRAN", reader.parseYerOrNo(FIELD_ESTATE_KRANBAHN, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "KRAN_GEWICHT", IS24CSVReader.getFloat(FIELD_ESTATE_KRANBAHN_TRAGKRAFT, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "LAST_LIFT", reader.parseYerOrNo(FIELD_ESTATE_LIFT_LASTEN, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "LAST_LIFT_GEWICHT", IS24CSVReader.getFloat(FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT", reader.parseYerOrNo(FIELD_ESTATE_LIFT_PERSON, line), estate);
        reader.putEstateValue("PREISE", "NEBENKOSTEN", IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, line), estate);
        reader.putEstateValue("PREISE", "STELLPLATZ_PREIS", IS24CSVReader.getFloat(FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "RAMPE", reader.parseYerOrNo(FIELD_ESTATE_RAMPE, line), estate);
        reader.putEstateValue("ZUSTAND", "SANIERUNG", IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, line), estate);
        reader.putEstateValue("AUSSTATTUNG", "STROMANSCHLUSSWERT", IS24CSVReader.getFloat(FIELD_ESTATE_STROMANSCHLUSSWERT, line), estate);
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, line), estate);

        // Each code helper receives its column index followed by code constants in the order its
        // parameters expect. All codes are int values, so the compiler cannot catch arguments
        // swapped in these calls.
        reader.readEstateBefeuerung(line, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        reader.readEstateBodenbelag(line, estate, FIELD_ESTATE_BODENBELAG, ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ, ESTATE_BODENBELAG_FLIESEN, ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH, ESTATE_BODENBELAG_OHNE_BELAG, ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC, ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH, ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH, ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);
        reader.readEstateEnergiepass(line, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        reader.readEstateHeizungsart(line, estate, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_EMPTY, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
        reader.readEstateZustand(line, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

    }

    /**
     * Accepts three action names, ignoring case. readEstate itself only ever sets KAUF or MIETE,
     * and writeValues encodes PACHT as M.
     */
    @Override
    protected boolean supportsEstateAction(String action) {
        return "KAUF".equalsIgnoreCase(action)
                || "MIETE".equalsIgnoreCase(action)
                || "PACHT".equalsIgnoreCase(action);
    }

    /**
     * Only these two type names are accepted here; other names that readEstate sets, such as
     * LAGERHALLE, are not among them. PRODUKTION has no subtype branch in writeValues and is
     * written as code 0.
     */
    @Override
    protected boolean supportsEstateType(String type) {
        return "HALLE_LAGER".equalsIgnoreCase(type)
                || "PRODUKTION".equalsIgnoreCase(type);
    }

    /**
     * Builds one output row by taking over the base schema's array and filling the category
     * columns in place. The highest index written is 98, so the array needs at least 99 entries.
     * An action other than KAUF, MIETE or PACHT, including a null action, raises
     * IllegalArgumentException before any category column is set.
     */
    @Override
    protected String[] writeValues(IS24CSVWriter writer, EstateImpl estate, AgentImpl owner, AgentContactImpl agentContact) {

        String[] line = super.writeValues(writer, estate, owner, agentContact);

        // Every branch that does not throw replaces this initial K.
        char estateAction = ESTATE_ACTION_KAUF;
        if ("KAUF".equalsIgnoreCase(estate.getAction())) {
            estateAction = ESTATE_ACTION_KAUF;
        } else if ("MIETE".equalsIgnoreCase(estate.getAction())) {
            estateAction = ESTATE_ACTION_MIETE;
        } else if ("PACHT".equalsIgnoreCase(estate.getAction())) {
            // A lease shares the rent code M; the lease-specific price handling follows further
            // down.
            estateAction = ESTATE_ACTION_MIETE;
        } else {
            throw new IllegalArgumentException("ungültige nutzungsart: " + estate.getAction());
        }
        line[FIELD_ESTATE_ACTION] = String.valueOf(estateAction);

        // Type names are compared ignoring case. A name that no branch matches keeps code 0 and is
        // not rejected, unlike an unknown action. Example: INDUSTRIEHALLE writes 90, and
        // PRODUKTION writes 0.
        int estateSubtype = ESTATE_SUBTYPE_DEFAULT;
        String estateType = estate.getType().getName();
        if ("AUSSTELLUNGSFLAECHE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_AUSSTELLUNGSFLAECHE;
        } else if ("HALLE_LAGER".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_HALLE;
        } else if ("HOCHREGALLAGER".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_HOCHREGALLAGER;
        } else if ("INDUSTRIEHALLE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_INDUSTRIEHALLE;
        } else if ("INDUSTRIEHALLE_FREIFLAECHE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_INDUSTRIEHALLE_MIT_FREIFLAECHE;
        } else if ("KUEHLHAUS".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_KUEHLHAUS;
        } else if ("KUEHLREGALLAGER".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_KUEHLREGALLAGER;
        } else if ("LAGERFLAECHE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_LAGERFLAECHE;
        } else if ("LAGERHALLE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_LAGERHALLE;
        } else if ("HALLE_LAGER".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_LAGER_MIT_FREIFLAECHE;
        } else if ("SERVICEFLAECHE".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_SERVICEFLAECHE;
        } else if ("SPEDITION".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_SPEDITIONSLAGER;
        } else if ("WERKSTATT".equalsIgnoreCase(estateType)) {
            estateSubtype = ESTATE_SUBTYPE_WERKSTATT;
        }
        line[FIELD_ESTATE_SUBTYPE] = String.valueOf(estateSubtype);

        // anzahl stellplätze
        line[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_STELLPLAETZE", estate, 5, 0);
        // baujahr
        line[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "BAUJAHR", estate);
        // bodenbelastung
        line[FIELD_ESTATE_BODENBELASTUNG] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "BODENBELASTUNG", estate, 7, 2);
        // distanz nächste Autobahn
        line[FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate), 1000);
        // distanz nächster Bahnhof
        line[FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate), 100);
        // distanz nächster Flughafen
        line[FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(writer.getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate), 1000);
        // distanz nächste ÖPNV-Haltestelle
        line[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate), 100);
        // If the bus-stop distance yields nothing, the distance to the nearest local station is
        // used instead. Only a null result counts as missing here, not an empty string.
        if (line[FIELD_ESTATE_DISTANZ_OEPNV] == null) {
            line[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(writer.getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate), 100);
        }
        // anzahl etagen
        line[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", estate);
        // gesamtfläche
        line[FIELD_ESTATE_FLAECHE_GESAMT] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        // gewerbefläche
        line[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber("FLAECHEN", "GEWERBEFLAECHE", estate, 10, 2);
        // grundstücksfläche
        line[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate, 10, 2);
        // nebenfläche
        line[FIELD_ESTATE_FLAECHE_NEBEN] = writer.writeEstateValueAsNumber("FLAECHEN", "SONSTFLAECHE", estate, 10, 2);
        // teilbar ab
        line[FIELD_ESTATE_FLAECHE_TEILBAR_AB] = writer.writeEstateValueAsNumber("FLAECHEN", "TEILBAR_AB", estate, 10, 2);
        // hallenhöhe
        line[FIELD_ESTATE_HALLENHOEHE] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "HALLENHOEHE", estate, 5, 2);
        // hebebühne vorhanden
        line[FIELD_ESTATE_HEBEBUEHNE] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "HEBEBUEHNE", estate);
        // kaution
        line[FIELD_ESTATE_KAUTION] = writer.writeEstateValue("PREISE", "KAUTION_BETRAG", estate);
        // kran vorhanden
        line[FIELD_ESTATE_KRANBAHN] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "KRAN", estate);
        // tragkraft kran
        line[FIELD_ESTATE_KRANBAHN_TRAGKRAFT] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "KRAN_GEWICHT", estate, 7, 2);
        // transportlift (güter) vorhanden
        line[FIELD_ESTATE_LIFT_LASTEN] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "LAST_LIFT", estate);
        // tragkraft transportlift
        line[FIELD_ESTATE_LIFT_LASTEN_TRAGKRAFT] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "LAST_LIFT_GEWICHT", estate, 7, 2);
        // personenlift vorhanden
        line[FIELD_ESTATE_LIFT_PERSON] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "PERS_LIFT", estate);
        // nebenkosten
        line[FIELD_ESTATE_NEBENKOSTEN] = writer.writeEstateValueAsNumber("PREISE", "NEBENKOSTEN", estate, 15, 2);
        // rampe vorhanden
        line[FIELD_ESTATE_RAMPE] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "RAMPE", estate);
        // sanierung
        line[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "SANIERUNG", estate);
        // stromanschlusswert
        line[FIELD_ESTATE_STROMANSCHLUSSWERT] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "STROMANSCHLUSSWERT", estate, 5, 0);
        // verfügbar ab
        line[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);

        // Only the exact upper-case name PACHT takes this branch. The lease price goes into the
        // rent amount column, flagged per month, and neither the purchase price nor a
        // parking-space price is written for a lease.
        if ("PACHT".equals(estate.getAction())) {
            // Pachtpreis
            line[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "PACHT", estate, 15, 2);
            line[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_MONAT);
        } else {
            // estateAction can only be K or M at this point, so the switch needs no default.
            switch (estateAction) {
                case ESTATE_ACTION_KAUF:
                    // kaufpreis
                    line[FIELD_ESTATE_KAUFPREIS] = writer.writeEstateValueAsNumber("PREISE", "KAUFPREIS", estate, 15, 2);
                    // mietpreis pro stellplatz
                    line[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = writer.writeEstateValueAsNumber("PREISE", "STELLPLATZ_MIETE", estate, 15, 2);
                    break;
                case ESTATE_ACTION_MIETE:
                    // Monthly rent wins when both attributes exist. With neither, the amount and
                    // unit columns keep whatever the base schema put there. Example: KALTMIETE
                    // 1200 and KALTMIETE_QM 6 give amount 1200 with unit M, which readEstate
                    // stores back as KALTMIETE.
                    if (estate.hasAttribute("PREISE.KALTMIETE")) {
                        // kaltmiete
                        line[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "KALTMIETE", estate, 15, 2);
                        line[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_MONAT);
                    } else if (estate.hasAttribute("PREISE.KALTMIETE_QM")) {
                        // Rent per square metre is flagged Q, so readEstate stores it back under
                        // KALTMIETE_QM.
                        line[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber("PREISE", "KALTMIETE_QM", estate, 15, 2);
                        line[FIELD_ESTATE_KALTMIETE_PRO] = String.valueOf(ESTATE_KALTMIETE_PRO_QM);
                    }
                    // mietpreis pro stellplatz
                    line[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = writer.writeEstateValueAsNumber("PREISE", "STELLPLATZ_PREIS", estate, 15, 2);
                    break;
            }
        }

        // The write helpers mirror the read helpers and also take the codes positionally, so their
        // argument order must match their parameters.
        writer.writeEstateBefeuerung(line, estate, FIELD_ESTATE_BEFEUERUNG, ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);
        writer.writeEstateBodenbelag(line, estate, FIELD_ESTATE_BODENBELAG, ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ, ESTATE_BODENBELAG_FLIESEN, ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH, ESTATE_BODENBELAG_OHNE_BELAG, ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC, ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH, ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH, ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);
        writer.writeEstateEnergiepass(line, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP, ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH, FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);
        writer.writeEstateHeizungsart(line, estate, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);
        writer.writeEstateZustand(line, estate, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // wenn keine gewerbefläche angegeben, dann gesamtfläche verwenden
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null || line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // The commercial-area column falls back in turn to total area, storage area and usable
            // area, and finally to the literal 0. At each step a null or whitespace-only value
            // counts as missing. Example: with no commercial or total area but NUTZFLAECHE 350,
            // the column holds the formatted 350 after the third step.
            line[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        }
        // wenn keine gewerbefläche angegeben, dann lagerfläche verwenden
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null || line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // Reached only when the total area produced nothing either.
            line[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber("FLAECHEN", "LAGERFLAECHE", estate, 10, 2);
        }
        // wenn keine gewerbefläche angegeben, dann nutzfläche verwenden
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null || line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            line[FIELD_ESTATE_FLAECHE_GEWERBE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        }
        // wenn immer noch keine gewerbefläche angegeben, dann auf '0' setzen
        if (line[FIELD_ESTATE_FLAECHE_GEWERBE] == null || line[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // After this step the column is never null or blank in the returned row.
            line[FIELD_ESTATE_FLAECHE_GEWERBE] = "0";
        }

        return line;
    }

}
