/*
 * Converts one kind of listing row (type id 11) between a positional CSV string array and an
 * EstateImpl, in both directions. readEstate decodes the action and subtype columns into a
 * type/action pair on the estate. It then lets the base schema read the shared columns and copies
 * this schema's own columns (60 to 93) into grouped estate values through the reader. writeValues
 * runs the other way: the base schema fills the shared columns, then this class sets the action,
 * subtype and its own columns, with fallbacks for local transit distance and commercial area. Both
 * directions use the same column indexes and code constants, so a change on one side has to be
 * matched on the other.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * Represents the corporate real-estate types
 *
 */
public class IS24CSVSchemaGewerbeSonstiges extends IS24CSVSchema {

    /**
     * Returned by getIS24TypeId and identifies the row kind that this schema reads and writes.
     */
    public final static int TYPE_ID = 11;

    /**
     * The Nutzungsart des Objekts.
     */
    public final static int FIELD_ESTATE_ACTION = 60;  // KAUF,MIETE
    /**
     * Single-character codes for the action column (index 60). readEstate maps 'K' to KAUF and 'M'
     * to MIETE. writeValues also writes 'M' for PACHT, so a PACHT listing reads back as MIETE.
     */
    public final static char ESTATE_ACTION_KAUF = 'K';
    public final static char ESTATE_ACTION_MIETE = 'M';

    /**
     * The subtype of the object.
     */
    public final static int FIELD_ESTATE_SUBTYPE = 61;  // BAUERNHOF,FREIZEIT_SPORT,REITERHOF,WEINBAU,WERKSTATT,MAIN_GEWERBE
    /**
     * Numeric codes for the subtype column (index 61). On read, 44, 102, 103 and 105 all become
     * MAIN_GEWERBE. On write, MAIN_GEWERBE and any other unmatched type name become 102, so code
     * 44 read and written again comes out as 102.
     */
    public final static int ESTATE_SUBTYPE_ANWESEN = 44;
    public final static int ESTATE_SUBTYPE_BAUERNHOF = 45;
    public final static int ESTATE_SUBTYPE_REITERHOF = 49;
    public final static int ESTATE_SUBTYPE_WEINGUT = 52;
    /**
     * The codes are not contiguous: 99, 100, 102, 103 and 105 sit apart from the 44 to 52 group. A
     * value outside the nine listed here makes readEstate fail.
     */
    public final static int ESTATE_SUBTYPE_WERKSTATT = 99;
    public final static int ESTATE_SUBTYPE_FREIZEITANLAGE = 100;
    public final static int ESTATE_SUBTYPE_GEWERBEFLAECHE = 102;
    public final static int ESTATE_SUBTYPE_SPEZIALOBJEKT = 103;
    public final static int ESTATE_SUBTYPE_GEWERBEPARK = 105;
    /**
     * The default-type, used if necessary.
     */
    public final static int ESTATE_SUBTYPE_DEFAULT = ESTATE_SUBTYPE_GEWERBEFLAECHE;

    /**
     * The Fläche über die Gewerbe untervermietet wird.
     */
    public final static int FIELD_ESTATE_FLAECHE_GEWERBE = 62;  // 0
    /**
     * The Sonst. Milealbare Fläche (Lagerflächen, Sozialräume).
     */
    public final static int FIELD_ESTATE_FLAECHE_NEBEN = 63;  // 0
    /**
     * The Gesamtfläche.
     */
    public final static int FIELD_ESTATE_FLAECHE_GESAMT = 64;  // 0
    /**
     * The Fläche teilbar ab.
     */
    public final static int FIELD_ESTATE_FLAECHE_TEILBAR_AB = 65;  // 0
    /**
     * The Anzahl der Stellplätze\Garagen.
     */
    public final static int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 66;
    /**
     * The Anzahl der Etagen im Gebäude.
     */
    public final static int FIELD_ESTATE_ETAGENZAHL = 67;
    /**
     * The Baujahr des Gebäudes (YYYY).
     */
    public final static int FIELD_ESTATE_BAUJAHR = 68;
    /**
     * The Immobilienzustand.
     */
    public final static int FIELD_ESTATE_ZUSTAND = 69;
    /**
     * Codes for the condition column (index 69), handed as a set to both the reader's and the
     * writer's Zustand helper. Here 0 marks an empty value, unlike the equipment, firing and
     * energy-pass fields, where the empty code is 1.
     */
    public final static int ESTATE_ZUSTAND_EMPTY = 0;
    public final static int ESTATE_ZUSTAND_ERSTBEZUG = 1;
    public final static int ESTATE_ZUSTAND_NEUWERTIG = 2;
    public final static int ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT = 3;
    public final static int ESTATE_ZUSTAND_RENOVIERUNGSBEDARF = 4;
    public final static int ESTATE_ZUSTAND_MODERNISIERT = 5;
    public final static int ESTATE_ZUSTAND_NACH_VEREINBARUNG = 6;
    public final static int ESTATE_ZUSTAND_GEPFLEGT = 7;
    public final static int ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = 8;
    public final static int ESTATE_ZUSTAND_SANIERT = 9;
    /**
     * Still passed to both Zustand helpers together with the other condition codes.
     */
    @Deprecated
    public final static int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public final static int ESTATE_ZUSTAND_ABBRUCHREIF = 11;
    /**
     * Personenlift.
     */
    public final static int FIELD_ESTATE_LIFT_PERSON = 70;
    /**
     * Yes/no characters for the person-lift column. In this class the column is decoded through
     * parseYerOrNo and encoded through writeEstateValueAsYesNo, never compared against these
     * constants directly.
     */
    public final static char ESTATE_LIFT_PERSON_YES = 'J';
    public final static char ESTATE_LIFT_PERSON_NO = 'N';
    /**
     * Distanz öf.Nahverkehr (<*100m).
     */
    public final static int FIELD_ESTATE_DISTANZ_OEPNV = 71;  // 0
    /**
     * Distanz Bahnhof (HB) [*100m].
     */
    public final static int FIELD_ESTATE_DISTANZ_BAHNHOF = 72;  // 0
    /**
     * Distanz Autobahn [*m].
     */
    public final static int FIELD_ESTATE_DISTANZ_AUTOBAHN = 73;  // 0
    /**
     * Distanz Flughafen [*m].
     */
    public final static int FIELD_ESTATE_DISTANZ_FLUGHAFEN = 74;  // 0
    /**
     * Verfügbar ab (TT.MM.JJJJ), anstelle von 'DD' wird der String 'SOFORT' gesendet.
     */
    public final static int FIELD_ESTATE_VERFUEGBAR_AB = 75;
    /**
     * Grundstück in m².
     */
    public final static int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 76;  // 0
    /**
     * The Belag Boden.
     */
    public final static int FIELD_ESTATE_BODENBELAG = 77;
    /**
     * Floor-covering codes 0 to 12 for column 77, all handed to the Bodenbelag helpers in both
     * directions; 0 is the empty code.
     */
    public final static int ESTATE_BODENBELAG_EMPTY = 0;
    public final static int ESTATE_BODENBELAG_BETON = 1;
    public final static int ESTATE_BODENBELAG_EPOXIDHARZ = 2;
    public final static int ESTATE_BODENBELAG_FLIESEN = 3;
    public final static int ESTATE_BODENBELAG_LAMINAT = 4;
    public final static int ESTATE_BODENBELAG_PARKETT = 5;
    public final static int ESTATE_BODENBELAG_PVC = 6;
    public final static int ESTATE_BODENBELAG_TEPPICH = 7;
    public final static int ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH = 8;
    public final static int ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN = 9;
    public final static int ESTATE_BODENBELAG_STEIN = 10;
    public final static int ESTATE_BODENBELAG_NACH_WUNSCH = 11;
    public final static int ESTATE_BODENBELAG_OHNE_BELAG = 12;
    /**
     * The Sanierungsjahr (JJJJ).
     */
    public final static int FIELD_ESTATE_SANIERUNGSJAHR = 80;
    /**
     * The Ausstattung.
     */
    public final static int FIELD_ESTATE_AUSSTATTUNG = 81;
    /**
     * Equipment codes for column 81. The empty code here is 1, so the quality grades start at 2.
     */
    public final static int ESTATE_AUSSTATTUNG_EMPTY = 1;
    public final static int ESTATE_AUSSTATTUNG_LUXUS = 2;
    public final static int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
    public final static int ESTATE_AUSSTATTUNG_NORMAL = 4;
    public final static int ESTATE_AUSSTATTUNG_EINFACH = 5;
    /**
     * The Befeuerung.
     */
    public final static int FIELD_ESTATE_BEFEUERUNG = 83;
    /**
     * Firing codes for column 83. Only the eight sources coded 2 to 9 are passed to the read and
     * write helpers; the empty code 1 is not among the arguments.
     */
    public final static int ESTATE_BEFEUERUNG_EMPTY = 1;
    public final static int ESTATE_BEFEUERUNG_ERDWAERME = 2;
    public final static int ESTATE_BEFEUERUNG_SOLAR = 3;
    public final static int ESTATE_BEFEUERUNG_PELLET = 4;
    public final static int ESTATE_BEFEUERUNG_GAS = 5;
    public final static int ESTATE_BEFEUERUNG_OEL = 6;
    public final static int ESTATE_BEFEUERUNG_FERNWAERME = 7;
    public final static int ESTATE_BEFEUERUNG_STROM = 8;
    public final static int ESTATE_BEFEUERUNG_KOHLE = 9;
    /**
     * Energieausweis;Bedarf=2;Verbrauch=3.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;
    /**
     * Energy-pass kind codes for column 84. The pass value and the hot-water flag live in columns
     * 85 and 86, which are passed by index to the same helper call.
     */
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;
    /**
     * Energieausweis Wert.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;
    /**
     * Energieausweis inkl. Warmwasser.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
    public final static char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public final static char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';
    /**
     * The Heizungsart.
     */
    public final static int FIELD_ESTATE_HEIZUNGSART = 87;
    /**
     * Heating codes for column 87, with gaps (1, 4, 5). The reader helper also receives the empty
     * code 0, while the writer helper receives only the three real kinds.
     */
    public final static int ESTATE_HEIZUNGSART_EMPTY = 0;
    public final static int ESTATE_HEIZUNGSART_ETAGE = 1;
    public final static int ESTATE_HEIZUNGSART_OFEN = 4;
    public final static int ESTATE_HEIZUNGSART_ZENTRAL = 5;
    /**
     * The Denkmalschutz?
     */
    public final static int FIELD_ESTATE_DENKMALSCHUTZ = 88;
    /**
     * Yes/no characters for the monument-protection column. Reading and writing go through
     * parseYerOrNo and writeEstateValueAsYesNo rather than these constants.
     */
    public final static char ESTATE_DENKMALSCHUTZ_YES = 'J';
    public final static char ESTATE_DENKMALSCHUTZ_NO = 'N';
    /**
     * The Kelleranteil?
     */
    public final static int FIELD_ESTATE_KELLER = 89;
    /**
     * Cellar flag for column 89. writeValues fills it through writeEstateKeller, which is given
     * only the column index.
     */
    public final static char ESTATE_KELLER_YES = 'J';
    public final static char ESTATE_KELLER_NO = 'N';
    /**
     * The Preis.
     */
    public final static int FIELD_ESTATE_PREIS = 90;
    /**
     * The Nebenkosten (in Euro).
     */
    public final static int FIELD_ESTATE_NEBENKOSTEN = 91;
    /**
     * The Preis pro Parkplatz.
     */
    public final static int FIELD_ESTATE_PREIS_PRO_PARKFLAECHE = 92;
    /**
     * The Kaution (in Euro).
     */
    public final static int FIELD_ESTATE_KAUTION = 93;

    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * Decodes one CSV row into pEstate. Type and action are resolved and set first, before the
     * base schema reads its shared columns. After that, this schema's own columns are copied into
     * grouped estate values through pReader. An unknown action or subtype code ends the read with
     * an IllegalArgumentException.
     */
    @Override
    public void readEstate(IS24CSVReader pReader, String[] pCsvValues, EstateImpl pEstate) {

        // The default 102 is passed for the subtype column. A null result is still rejected here,
        // because the switch below unboxes the Integer and would otherwise throw without a
        // message.
        Integer subType = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, pCsvValues, ESTATE_SUBTYPE_DEFAULT);
        if (subType == null) {
            throw new NullPointerException("empty subtype!");
        }

        // '-' is the sentinel for a missing action. A row without an action stops here, before
        // anything has been set on the estate.
        char action = IS24CSVReader.getChar(FIELD_ESTATE_ACTION, pCsvValues, '-');
        if (action == '-') {
            throw new NullPointerException("empty subtype!");
        }

        // translate type
        try {
            // Both hints start as null and are set by the two switches. Each default case throws,
            // so setType is reached only with two non-null hints. Example: action 'M' with subtype
            // 49 gives setType("REITERHOF", "MIETE").
            String typeHint = null;
            String actionHint = null;
            switch (action) {
                case ESTATE_ACTION_KAUF:
                    actionHint = "KAUF";
                    break;
                case ESTATE_ACTION_MIETE:
                    actionHint = "MIETE";
                    break;
                default:
                    throw new Exception("unknown estate-action (" + action + ")!");
            }
            // Four codes (44, 102, 103 and 105) collapse into MAIN_GEWERBE, so the finer
            // distinction between them is not kept on import.
            switch (subType) {
                case ESTATE_SUBTYPE_ANWESEN:
                    typeHint = "MAIN_GEWERBE";
                    break;
                case ESTATE_SUBTYPE_BAUERNHOF:
                    typeHint = "BAUERNHOF";
                    break;
                case ESTATE_SUBTYPE_FREIZEITANLAGE:
                    typeHint = "FREIZEIT_SPORT";
                    break;
                case ESTATE_SUBTYPE_GEWERBEFLAECHE:
                    typeHint = "MAIN_GEWERBE";
                    break;
                case ESTATE_SUBTYPE_GEWERBEPARK:
                    typeHint = "MAIN_GEWERBE";
                    break;
                case ESTATE_SUBTYPE_REITERHOF:
                    typeHint = "REITERHOF";
                    break;
                case ESTATE_SUBTYPE_SPEZIALOBJEKT:
                    typeHint = "MAIN_GEWERBE";
                    break;
                case ESTATE_SUBTYPE_WERKSTATT:
                    typeHint = "WERKSTATT";
                    break;
                case ESTATE_SUBTYPE_WEINGUT:
                    typeHint = "WEINBAU";
                    break;
                default:
                    throw new Exception("unknown estate-type (" + subType + ")!");
            }
            // Any exception thrown by setType is caught below too, and is reported the same way as
            // an unknown code.
            pEstate.setType(typeHint, actionHint);
        } catch (Exception ex) {
            // Wraps every failure to resolve the type in one exception type with a German message.
            // The original exception stays attached as the cause.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
        }

        // Runs after setType, so the base schema reads its columns into an estate whose type and
        // action are already set.
        super.readEstate(pReader, pCsvValues, pEstate);

        // stellplätze
        pReader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE",
                IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, pCsvValues), pEstate);

        // baujahr
        pReader.putEstateValue("ZUSTAND", "BAUJAHR",
                IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, pCsvValues), pEstate);

        // denkmalgeschützt
        pReader.putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT",
                pReader.parseYerOrNo(FIELD_ESTATE_DENKMALSCHUTZ, pCsvValues), pEstate);

        // distanz für auto
        pReader.putEstateValue("UMFELD", "DISTANZ_AUTOBAHN",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_AUTOBAHN, pCsvValues)), pEstate);

        // distanz für bahn
        pReader.putEstateValue("UMFELD", "DISTANZ_BHF",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_BAHNHOF, pCsvValues)), pEstate);

        // distanz für flughafen
        pReader.putEstateValue("UMFELD", "DISTANZ_FLUG",
                getFahrtwegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_FLUGHAFEN, pCsvValues)), pEstate);

        // distanz für bus;bahn [*100m]
        pReader.putEstateValue("UMFELD", "DISTANZ_BUS",
                getFusswegDistanz(IS24CSVReader.getLong(FIELD_ESTATE_DISTANZ_OEPNV, pCsvValues)), pEstate);

        // anzahl der etagen
        pReader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT",
                IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, pCsvValues), pEstate);

        // gesamtfläche
        pReader.putEstateValue("FLAECHEN", "GESAMTFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GESAMT, pCsvValues), pEstate);

        // gewerbefläche
        pReader.putEstateValue("FLAECHEN", "GEWERBEFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GEWERBE, pCsvValues), pEstate);

        // grundstücksfläche
        pReader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_GRUNDSTUECK, pCsvValues), pEstate);

        // sonstfläche
        pReader.putEstateValue("FLAECHEN", "SONSTFLAECHE",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_NEBEN, pCsvValues), pEstate);

        // teilbar ab
        pReader.putEstateValue("FLAECHEN", "TEILBAR_AB",
                IS24CSVReader.getFloat(FIELD_ESTATE_FLAECHE_TEILBAR_AB, pCsvValues), pEstate);

        // kaution
        pReader.putEstateValue("PREISE", "KAUTION_BETRAG",
                IS24CSVReader.getString(FIELD_ESTATE_KAUTION, pCsvValues), pEstate);

        // lift
        pReader.putEstateValue("AUSSTATTUNG", "PERS_LIFT",
                pReader.parseYerOrNo(FIELD_ESTATE_LIFT_PERSON, pCsvValues), pEstate);

        // nebenkosten
        pReader.putEstateValue("PREISE", "NEBENKOSTEN",
                IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, pCsvValues), pEstate);

        // miete
        if (action == ESTATE_ACTION_MIETE) {
            // Column 90 holds the cold rent for MIETE and the purchase price for KAUF. Any other
            // action threw above, so exactly one of these two branches runs for each row.
            pReader.putEstateValue("PREISE", "KALTMIETE",
                    IS24CSVReader.getFloat(FIELD_ESTATE_PREIS, pCsvValues), pEstate);
        }

        // kaufpreis
        if (action == ESTATE_ACTION_KAUF) {
            pReader.putEstateValue("PREISE", "KAUFPREIS",
                    IS24CSVReader.getFloat(FIELD_ESTATE_PREIS, pCsvValues), pEstate);
        }

        // stellplatzpreis
        pReader.putEstateValue("PREISE", "STELLPLATZ_PREIS",
                IS24CSVReader.getFloat(FIELD_ESTATE_PREIS_PRO_PARKFLAECHE, pCsvValues), pEstate);

        // sanierung
        pReader.putEstateValue("ZUSTAND", "SANIERUNG",
                IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, pCsvValues), pEstate);

        // verfügbar ab
        pReader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT",
                IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, pCsvValues), pEstate);

        // collect aus ausstattung
        pReader.readEstateAusstattung(pCsvValues, pEstate, FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);

        // befeuerung
        pReader.readEstateBefeuerung(pCsvValues, pEstate, FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);

        // bodenbelag
        pReader.readEstateBodenbelag(pCsvValues, pEstate, FIELD_ESTATE_BODENBELAG,
                ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ, ESTATE_BODENBELAG_FLIESEN,
                ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH, ESTATE_BODENBELAG_OHNE_BELAG,
                ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC, ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH,
                ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH, ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);

        // energieausweis
        pReader.readEstateEnergiepass(pCsvValues, pEstate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // heizungsart
        pReader.readEstateHeizungsart(pCsvValues, pEstate, FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_EMPTY, ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);

        // objektzustand
        pReader.readEstateZustand(pCsvValues, pEstate, FIELD_ESTATE_ZUSTAND,
                ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF,
                // new definitions
                ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT,
                ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT,
                ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

    }

    /**
     * Accepts the action names KAUF, MIETE and PACHT, compared without regard to letter case.
     */
    @Override
    protected boolean supportsEstateAction(String pAction) {
        return "KAUF".equalsIgnoreCase(pAction) ||
                "MIETE".equalsIgnoreCase(pAction) ||
                "PACHT".equalsIgnoreCase(pAction);
    }

    /**
     * Returns false for every type name it is given.
     */
    @Override
    protected boolean supportsEstateType(String pType) {
        return false;
    }

    /**
     * Builds the CSV row for one estate. The base schema fills the shared columns and returns the
     * array, and this method then sets the indexes 60 to 93 that it owns, so that array must be at
     * least 94 entries long. Some later steps depend on earlier ones, such as the commercial-area
     * fallback at the end.
     */
    @Override
    protected String[] writeValues(IS24CSVWriter pWriter, EstateImpl pEstate, AgentImpl pAgent, AgentContactImpl pContact) {
        // Called first, so the shared columns are in place before this method writes its own
        // indexes into the same array.
        String[] csv = super.writeValues(pWriter, pEstate, pAgent, pContact);

        // determinate action
        int action;
        // The action decides the code in column 60 and, further down, which price goes into column
        // 90. An action outside the three names throws before any of this schema's columns is set.
        if ("KAUF".equalsIgnoreCase(pEstate.getAction())) {
            action = ESTATE_ACTION_KAUF;
        } else if ("MIETE".equalsIgnoreCase(pEstate.getAction())) {
            action = ESTATE_ACTION_MIETE;
        } else if ("PACHT".equals(pEstate.getAction())) {
            // PACHT is written with the rental code 'M'. Its price is taken from PREISE/PACHT
            // further down.
            action = ESTATE_ACTION_MIETE;
        } else {
            throw new IllegalArgumentException("ungültige nutzungsart: " + pEstate.getAction());
        }
        // action holds the character code as an int, so the cast restores the letter: 'K' becomes
        // the string "K".
        csv[FIELD_ESTATE_ACTION] = String.valueOf((char) action);

        // determinate subtype
        int subtype = ESTATE_SUBTYPE_DEFAULT;
        // Only five type names get their own codes, compared without regard to case. Any other
        // name, MAIN_GEWERBE included, keeps the default 102.
        String type = pEstate.getType().getName();
        if ("BAUERNHOF".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_BAUERNHOF;
        } else if ("FREIZEIT_SPORT".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_FREIZEITANLAGE;
        } else if ("REITERHOF".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_REITERHOF;
        } else if ("WEINBAU".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_WEINGUT;
        } else if ("WERKSTATT".equalsIgnoreCase(type)) {
            subtype = ESTATE_SUBTYPE_WERKSTATT;
        }
        // Written as decimal text; for example, WERKSTATT gives "99".
        csv[FIELD_ESTATE_SUBTYPE] = String.valueOf(subtype);

        // write other values
        csv[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = pWriter.writeEstateValueAsNumber("FLAECHEN", "ANZ_STELLPLAETZE", pEstate, 5, 0);
        csv[FIELD_ESTATE_BAUJAHR] = pWriter.writeEstateValueAsYear("ZUSTAND", "BAUJAHR", pEstate);
        csv[FIELD_ESTATE_DENKMALSCHUTZ] = pWriter.writeEstateValueAsYesNo("VERWALTUNG", "DENKMALGESCHUETZT", pEstate);
        // Each distance is fetched as a double and converted by the inherited getFahrtwegZeit or
        // getFusswegZeit with a per-column second argument: 1000 for motorway and airport, 100 for
        // railway station and local transit.
        csv[FIELD_ESTATE_DISTANZ_AUTOBAHN] = getFahrtwegZeit(pWriter.getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", pEstate), 1000L);
        csv[FIELD_ESTATE_DISTANZ_BAHNHOF] = getFahrtwegZeit(pWriter.getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", pEstate), 100L);
        csv[FIELD_ESTATE_DISTANZ_FLUGHAFEN] = getFahrtwegZeit(pWriter.getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", pEstate), 1000L);
        csv[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(pWriter.getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", pEstate), 100L);
        // If DISTANZ_BUS yields nothing, DISTANZ_NAHBHF is tried for the same column with the same
        // conversion.
        if (csv[FIELD_ESTATE_DISTANZ_OEPNV] == null) {
            csv[FIELD_ESTATE_DISTANZ_OEPNV] = getFusswegZeit(pWriter.getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", pEstate), 100L);
        }
        csv[FIELD_ESTATE_ETAGENZAHL] = pWriter.writeEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", pEstate);
        // Areas are formatted with the arguments 10 and 2, the same as the fallback writes at the
        // end, so whichever area ends up in column 62 has the same form.
        csv[FIELD_ESTATE_FLAECHE_GESAMT] = pWriter.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", pEstate, 10, 2);
        csv[FIELD_ESTATE_FLAECHE_GEWERBE] = pWriter.writeEstateValueAsNumber("FLAECHEN", "GEWERBEFLAECHE", pEstate, 10, 2);
        csv[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = pWriter.writeEstateValueAsNumber("FLAECHEN", "GRUNDSTUECKSFLAECHE", pEstate, 10, 2);
        csv[FIELD_ESTATE_FLAECHE_NEBEN] = pWriter.writeEstateValueAsNumber("FLAECHEN", "SONSTFLAECHE", pEstate, 10, 2);
        csv[FIELD_ESTATE_FLAECHE_TEILBAR_AB] = pWriter.writeEstateValueAsNumber("FLAECHEN", "TEILBAR_AB", pEstate, 10, 2);
        // The deposit and the availability text are written as stored, without number formatting.
        // This matches readEstate, which reads both columns back as strings.
        csv[FIELD_ESTATE_KAUTION] = pWriter.writeEstateValue("PREISE", "KAUTION_BETRAG", pEstate);
        csv[FIELD_ESTATE_LIFT_PERSON] = pWriter.writeEstateValueAsYesNo("AUSSTATTUNG", "PERS_LIFT", pEstate);
        csv[FIELD_ESTATE_NEBENKOSTEN] = pWriter.writeEstateValueAsNumber("PREISE", "NEBENKOSTEN", pEstate, 15, 2);
        csv[FIELD_ESTATE_SANIERUNGSJAHR] = pWriter.writeEstateValueAsYear("ZUSTAND", "SANIERUNG", pEstate);
        csv[FIELD_ESTATE_VERFUEGBAR_AB] = pWriter.writeEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", pEstate);
        // For PACHT, the price column comes from PREISE/PACHT and this method does not set the
        // per-parking column. For the other actions, the action code picks the price key.
        if ("PACHT".equals(pEstate.getAction())) {
            csv[FIELD_ESTATE_PREIS] = pWriter.writeEstateValueAsNumber("PREISE", "PACHT", pEstate, 15, 2);
        } else {
            // action can only be 'K' or 'M' here, because any other value threw above, so the
            // switch needs no default.
            switch (action) {
                case ESTATE_ACTION_KAUF:
                    csv[FIELD_ESTATE_PREIS] = pWriter.writeEstateValueAsNumber("PREISE", "KAUFPREIS", pEstate, 15, 2);
                    // For a sale and for a rental the per-parking price column is filled from
                    // STELLPLATZ_PREIS. When reading, this column
                    // always goes back into STELLPLATZ_PREIS, whatever the action.
                    csv[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = pWriter.writeEstateValueAsNumber("PREISE", "STELLPLATZ_PREIS", pEstate, 15, 2);
                    break;
                case ESTATE_ACTION_MIETE:
                    // For a rental, the price column takes KALTMIETE, the same key readEstate
                    // fills from column 90 when the action is 'M'.
                    csv[FIELD_ESTATE_PREIS] = pWriter.writeEstateValueAsNumber("PREISE", "KALTMIETE", pEstate, 15, 2);
                    csv[FIELD_ESTATE_PREIS_PRO_PARKFLAECHE] = pWriter.writeEstateValueAsNumber("PREISE", "STELLPLATZ_PREIS", pEstate, 15, 2);
                    break;
            }
        }

        // Ausstattung
        pWriter.writeEstateAusstattung(csv, pEstate, FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH, ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL);

        // Befeuerung
        pWriter.writeEstateBefeuerung(csv, pEstate, FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS, ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET, ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM);

        // bodenbelag
        pWriter.writeEstateBodenbelag(csv, pEstate, FIELD_ESTATE_BODENBELAG,
                ESTATE_BODENBELAG_EMPTY, ESTATE_BODENBELAG_BETON, ESTATE_BODENBELAG_EPOXIDHARZ, ESTATE_BODENBELAG_FLIESEN,
                ESTATE_BODENBELAG_LAMINAT, ESTATE_BODENBELAG_NACH_WUNSCH, ESTATE_BODENBELAG_OHNE_BELAG,
                ESTATE_BODENBELAG_PARKETT, ESTATE_BODENBELAG_PVC, ESTATE_BODENBELAG_STEIN, ESTATE_BODENBELAG_TEPPICH,
                ESTATE_BODENBELAG_TEPPICH_ANTISTATISCH, ESTATE_BODENBELAG_STUHLROLLENFESTE_TEPPICHFLIESEN);

        // energieausweis
        pWriter.writeEstateEnergiepass(csv, pEstate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);

        // heizungsart
        pWriter.writeEstateHeizungsart(csv, pEstate, FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL);

        // keller
        pWriter.writeEstateKeller(csv, pEstate, FIELD_ESTATE_KELLER);

        // objektzustand
        pWriter.writeEstateZustand(csv, pEstate, FIELD_ESTATE_ZUSTAND,
                ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF,
                // new definitions
                ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT,
                ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT,
                ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT);

        // correct gewerbefläche
        if (csv[FIELD_ESTATE_FLAECHE_GEWERBE] == null || csv[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // Runs after every other column has been written. When the commercial area is null or
            // only whitespace, the total area is tried first, then NUTZFLAECHE, and finally the
            // literal "0", so column 62 never leaves here empty. Example: with no GEWERBEFLAECHE
            // but a GESAMTFLAECHE of 250, the formatted 250 goes into column 62.
            csv[FIELD_ESTATE_FLAECHE_GEWERBE] = pWriter.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", pEstate, 10, 2);
        }
        if (csv[FIELD_ESTATE_FLAECHE_GEWERBE] == null || csv[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // Tried only if the total area gave nothing as well.
            csv[FIELD_ESTATE_FLAECHE_GEWERBE] = pWriter.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", pEstate, 10, 2);
        }
        if (csv[FIELD_ESTATE_FLAECHE_GEWERBE] == null || csv[FIELD_ESTATE_FLAECHE_GEWERBE].trim().length() == 0) {
            // Last resort, so the commercial-area column is always filled even when no area is
            // stored.
            csv[FIELD_ESTATE_FLAECHE_GEWERBE] = "0";
        }

        // The same array that super.writeValues returned, now carrying this schema's columns on
        // top of the shared ones.
        return csv;
    }
}
