package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * <p>
 * Object type schema according to the ImmobilienScout24 CSV specification for
 * Germany.
 * </p>
 * <p>
 * This class provides the field mappings for every single object type field
 * within the ImmobilienScout24 CSV specification. The concrete mapping
 * assignment is valid for the object type 'HAUS' and actions 'KAUF' and covers
 * the OpenEstate properties by default.
 * </p>
 */
public class IS24CSVSchemaHausKauf extends IS24CSVSchema {

    /**
     * <p>
     * IS24-Feld 'Objektart'.
     * </p>
     */
    public static final int TYPE_ID = 3;

    /**
     * <p>
     * IS24-Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int FIELD_ESTATE_SUBTYPE = 60;

    /**
     * <p>
     * IS24-Feldinhalt 'Bauernhaus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_BAUERNHAUS = 14;

    /**
     * <p>
     * IS24-Feldinhalt 'Bungalow' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_BUNGALOW = 15;

    /**
     * <p>
     * IS24-Feldinhalt 'Doppelhaushälfte' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_DOPPELHAUSHAELFTE = 17;

    /**
     * <p>
     * IS24-Feldinhalt 'Einfamilienhaus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_EFH = 18;

    /**
     * <p>
     * IS24-Feldinhalt 'Mehrfamilienhaus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_MFH = 21;

    /**
     * <p>
     * IS24-Feldinhalt 'Villa' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_VILLA = 24;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_REIHENHAUS = 25;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_ZFH = 43;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final int ESTATE_SUBTYPE_SONSTIGES = 113;

    /**
     * <p>
     * IS24-Feldinhalt 'Besonderes Haus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_BESONDERES = 119;

    /**
     * <p>
     * IS24-Feldinhalt 'Reihenmittelhaus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_REIHENMITTELHAUS = 123;

    /**
     * <p>
     * IS24-Feldinhalt 'Reiheneckhaus' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_REIHENECKHAUS = 124;

    /**
     * <p>
     * IS24-Feldinhalt 'Schloß' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_SCHLOSS = 125;

    /**
     * <p>
     * IS24-Feldinhalt 'Wohnimmobilien' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_WOHNIMMOBILIE = 126;

    /**
     * <p>
     * IS24-Feldinhalt '' für Feld 'ObjektartKaufHaus'.
     * </p>
     */
    public static final int ESTATE_SUBTYPE_DEFAULT = 0;

    /**
     * <p>
     * IS24-Feld 'WohnflaecheK'.
     * </p>
     */
    public static final int FIELD_ESTATE_WOHNFLAECHE = 61;

    /**
     * <p>
     * IS24-Feld 'NutzflaecheK'.
     * </p>
     */
    public static final int FIELD_ESTATE_NUTZFLAECHE = 62;

    /**
     * <p>
     * IS24-Feld 'anzahlZimmerK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ANZAHL_ZIMMER = 63;

    /**
     * <p>
     * IS24-Feld 'anzahlBadezimmerK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ANZAHL_BADEZIMMER = 64;

    /**
     * <p>
     * IS24-Feld 'fl_grundstueckK'.
     * </p>
     */
    public static final int FIELD_ESTATE_FLAECHE_GRUNDSTUECK = 65;

    /**
     * <p>
     * IS24-Feld 'etagenzahlHausK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ETAGENZAHL = 66;

    /**
     * <p>
     * IS24-Feld 'baujahrK'.
     * </p>
     */
    public static final int FIELD_ESTATE_BAUJAHR = 67;

    /**
     * <p>
     * IS24-Feld 'ZustandK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ZUSTAND = 68;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_EMPTY = 0;

    /**
     * <p>
     * IS24-Feldinhalt 'Erstbezug' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_ERSTBEZUG = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'Neuwertig' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_NEUWERTIG = 2;

    /**
     * <p>
     * IS24-Feldinhalt 'Vollständig renoviert' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT = 3;

    /**
     * <p>
     * IS24-Feldinhalt 'Renovierungsbedarf' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_RENOVIERUNGSBEDARF = 4;

    /**
     * <p>
     * IS24-Feldinhalt 'Modernisiert' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_MODERNISIERT = 5;

    /**
     * <p>
     * IS24-Feldinhalt 'Nach Vereinbarung' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_NACH_VEREINBARUNG = 6;

    /**
     * <p>
     * IS24-Feldinhalt 'Gepflegt' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_GEPFLEGT = 7;

    /**
     * <p>
     * IS24-Feldinhalt 'Erstbezug nach Sanierung' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG = 8;

    /**
     * <p>
     * IS24-Feldinhalt 'Saniert' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_SANIERT = 9;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;

    /**
     * <p>
     * IS24-Feldinhalt 'Abbruchreif' für Feld 'ZustandK'.
     * </p>
     */
    public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;

    /**
     * <p>
     * IS24-Feld 'heizungsartK'.
     * </p>
     */
    public static final int FIELD_ESTATE_HEIZUNGSART = 69;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'heizungsartK'.
     * </p>
     */
    public static final int ESTATE_HEIZUNGSART_EMPTY = 0;

    /**
     * <p>
     * IS24-Feldinhalt 'Etagenheizung' für Feld 'heizungsartK'.
     * </p>
     */
    public static final int ESTATE_HEIZUNGSART_ETAGE = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'Ofenheizung' für Feld 'heizungsartK'.
     * </p>
     */
    public static final int ESTATE_HEIZUNGSART_OFEN = 4;

    /**
     * <p>
     * IS24-Feldinhalt 'Zentralheizung' für Feld 'heizungsartK'.
     * </p>
     */
    public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;

    /**
     * <p>
     * IS24-Feld 'ferienhausK'.
     * </p>
     */
    public static final int FIELD_ESTATE_FERIENHAUS = 70;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'ferienhausK'.
     * </p>
     */
    public static final char ESTATE_FERIENHAUS_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'ferienhausK'.
     * </p>
     */
    public static final char ESTATE_FERIENHAUS_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'vermietetK'.
     * </p>
     */
    public static final int FIELD_ESTATE_VERMIETET = 72;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'vermietetK'.
     * </p>
     */
    public static final char ESTATE_VERMIETET_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'vermietetK'.
     * </p>
     */
    public static final char ESTATE_VERMIETET_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'stellplatzK'.
     * </p>
     */
    public static final int FIELD_ESTATE_STELLPLATZ = 73;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_EMPTY = '1';

    /**
     * <p>
     * IS24-Feldinhalt 'Garage' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_GARAGE = '2';

    /**
     * <p>
     * IS24-Feldinhalt 'Außenstellplatz' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_AUSSEN = '3';

    /**
     * <p>
     * IS24-Feldinhalt 'Carport' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_CARPORT = '4';

    /**
     * <p>
     * IS24-Feldinhalt 'Duplexparker' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_DUPLEX = '5';

    /**
     * <p>
     * IS24-Feldinhalt 'Parkhaus' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_PARKHAUS = '6';

    /**
     * <p>
     * IS24-Feldinhalt 'Tiefgarage' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_TIEFGARAGE = '7';

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'stellplatzK'.
     * </p>
     */
    public static final char ESTATE_STELLPLATZ_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'verfuegbar_abK'.
     * </p>
     */
    public static final int FIELD_ESTATE_VERFUEGBAR_AB = 74;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final int FIELD_ESTATE_ROLLSTUHLGERECHT = 75;

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_YES = 'J';

    /**
     * @deprecated nicht mehr verfügbar
     */
    @Deprecated
    public static final char ESTATE_ROLLSTUHLGERECHT_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'anzahlSchlafzimmerK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ANZAHL_SCHLAFZIMMER = 76;

    /**
     * <p>
     * IS24-Feld 'einliegerwohnungK'.
     * </p>
     */
    public static final int FIELD_ESTATE_EINLIEGERWOHNUNG = 77;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'einliegerwohnungK'.
     * </p>
     */
    public static final char ESTATE_EINLIEGERWOHNUNG_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'einliegerwohnungK'.
     * </p>
     */
    public static final char ESTATE_EINLIEGERWOHNUNG_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'AnzahlStellplätzeK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 78;

    /**
     * <p>
     * IS24-Feld 'barrierefreiK'.
     * </p>
     */
    public static final int FIELD_ESTATE_BARRIEREFREI = 79;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'barrierefreiK'.
     * </p>
     */
    public static final char ESTATE_BARRIEREFREI_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'barrierefreiK'.
     * </p>
     */
    public static final char ESTATE_BARRIEREFREI_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'sanierungsJahrK'.
     * </p>
     */
    public static final int FIELD_ESTATE_SANIERUNGSJAHR = 80;

    /**
     * <p>
     * IS24-Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int FIELD_ESTATE_AUSSTATTUNG = 81;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'Luxus' für Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;

    /**
     * <p>
     * IS24-Feldinhalt 'Gehoben' für Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;

    /**
     * <p>
     * IS24-Feldinhalt 'Normal' für Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;

    /**
     * <p>
     * IS24-Feldinhalt 'Einfach' für Feld 'ausstattungsqualiK'.
     * </p>
     */
    public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;

    /**
     * <p>
     * IS24-Feld 'BauphaseK'.
     * </p>
     */
    public static final int FIELD_ESTATE_BAUPHASE = 82;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'BauphaseK'.
     * </p>
     */
    public static final int ESTATE_BAUPHASE_EMPTY = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'In Planung' für Feld 'BauphaseK'.
     * </p>
     */
    public static final int ESTATE_BAUPHASE_IN_PLANUNG = 2;

    /**
     * <p>
     * IS24-Feldinhalt 'Im Bau' für Feld 'BauphaseK'.
     * </p>
     */
    public static final int ESTATE_BAUPHASE_IM_BAU = 3;

    /**
     * <p>
     * IS24-Feldinhalt 'Fertig' für Feld 'BauphaseK'.
     * </p>
     */
    public static final int ESTATE_BAUPHASE_FERTIG = 4;

    /**
     * <p>
     * IS24-Feld 'BeheizungK'.
     * </p>
     */
    public static final int FIELD_ESTATE_BEFEUERUNG = 83;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_EMPTY = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'Erdwärme' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_ERDWAERME = 2;

    /**
     * <p>
     * IS24-Feldinhalt 'Solar' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_SOLAR = 3;

    /**
     * <p>
     * IS24-Feldinhalt 'Pellets' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_PELLET = 4;

    /**
     * <p>
     * IS24-Feldinhalt 'Gas' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_GAS = 5;

    /**
     * <p>
     * IS24-Feldinhalt 'Öl' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_OEL = 6;

    /**
     * <p>
     * IS24-Feldinhalt 'Fernwärme' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_FERNWAERME = 7;

    /**
     * <p>
     * IS24-Feldinhalt 'Strom' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_STROM = 8;

    /**
     * <p>
     * IS24-Feldinhalt 'Kohle' für Feld 'BeheizungK'.
     * </p>
     */
    public static final int ESTATE_BEFEUERUNG_KOHLE = 9;

    /**
     * <p>
     * IS24-Feld 'EnergieAusweisK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;

    /**
     * <p>
     * IS24-Feldinhalt 'Keine Angabe' für Feld 'EnergieAusweisK'.
     * </p>
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;

    /**
     * <p>
     * IS24-Feldinhalt 'Bedarf' für Feld 'EnergieAusweisK'.
     * </p>
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;

    /**
     * <p>
     * IS24-Feldinhalt 'Verbrauch' für Feld 'EnergieAusweisK'.
     * </p>
     */
    public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;

    /**
     * <p>
     * IS24-Feld 'EnergieWertK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;

    /**
     * <p>
     * IS24-Feld 'inklusiveWarmWasserK'.
     * </p>
     */
    public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'inklusiveWarmWasserK'.
     * </p>
     */
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'inklusiveWarmWasserK'.
     * </p>
     */
    public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'gaesteWcK'.
     * </p>
     */
    public static final int FIELD_ESTATE_GAESTE_WC = 87;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'gaesteWcK'.
     * </p>
     */
    public static final char ESTATE_GAESTE_WC_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'gaesteWcK'.
     * </p>
     */
    public static final char ESTATE_GAESTE_WC_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'denkmalschutzK'.
     * </p>
     */
    public static final int FIELD_ESTATE_DENKMALSCHUTZ = 88;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'denkmalschutzK'.
     * </p>
     */
    public static final char ESTATE_DENKMALSCHUTZ_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'denkmalschutzK'.
     * </p>
     */
    public static final char ESTATE_DENKMALSCHUTZ_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'KellerK'.
     * </p>
     */
    public static final int FIELD_ESTATE_KELLER = 89;

    /**
     * <p>
     * IS24-Feldinhalt 'Ja' für Feld 'KellerK'.
     * </p>
     */
    public static final char ESTATE_KELLER_YES = 'J';

    /**
     * <p>
     * IS24-Feldinhalt 'Nein' für Feld 'KellerK'.
     * </p>
     */
    public static final char ESTATE_KELLER_NO = 'N';

    /**
     * <p>
     * IS24-Feld 'kaufpreisK'.
     * </p>
     */
    public static final int FIELD_ESTATE_KAUFPREIS = 90;

    /**
     * <p>
     * IS24-Feld 'stellplatzpreisK'.
     * </p>
     */
    public static final int FIELD_ESTATE_STELLPLATZPREIS = 92;

    /**
     * <p>
     * IS24-Feld 'mieteeinnahmenK'.
     * </p>
     */
    public static final int FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT = 93;

    /**
     * constructor
     */
    public IS24CSVSchemaHausKauf() {
    }

    /**
     * Get the object type ID within the ImmobilienScout24 CSV specification.
     */
    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * <p>
     * Reads an object description with the object type within the object action
     * according the ImmobilienScout24 CSV specification.
     * </p>
     * <p>
     * See the methods
     * <ul>
     * <li>{@link #supportsEstateAction(java.lang.String)}</li>
     * <li>{@link #supportsEstateType(java.lang.String)}</li>
     * <li>{@link #getIS24TypeId()}</li>
     * </ul>
     * for details about the supported action/type combination.
     * </p>
     *
     * @param reader the CSV reader that provides a single imported record
     * @param values the raw field values of a single line within the CSV file
     * according the ImmobilienScout24 CSV specification
     * @param estate the object description which shall be set up with the
     * parsed field values
     */
    @Override
    public void readEstate(IS24CSVReader reader, String[] values, EstateImpl estate) {
        // map ImmobilienScout24 subtype ID to local subtype
        Integer is24Subtype = IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_SUBTYPE, values, Integer.valueOf(ESTATE_SUBTYPE_DEFAULT));
        // getInt receives ESTATE_SUBTYPE_DEFAULT as its fallback, so this check only fires if
        // getInt can still return null despite that fallback.
        if (is24Subtype == null)
            throw new NullPointerException("empty subtype!");
        try {
            String specificType;
            // Unboxing is safe here because the null case has already thrown above.
            switch (is24Subtype) {
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_BAUERNHAUS:
                    specificType = "BAUERNHAUS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_BESONDERES:
                    specificType = "BESONDERES_HAUS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_BUNGALOW:
                    specificType = "BUNGALOW";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_DOPPELHAUSHAELFTE:
                    specificType = "DOPPELHAUSHAELFTE";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_EFH:
                    specificType = "EFH";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_MFH:
                    specificType = "MFH";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_REIHENECKHAUS:
                    specificType = "REIHENECKHAUS";
                    break;
                // The deprecated IDs 25 (Reihenhaus) and 43 (ZFH) are still accepted on import, so
                // files using the old codes keep their specific type.
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_REIHENHAUS:
                    specificType = "REIHENHAUS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_REIHENMITTELHAUS:
                    specificType = "REIHENMITTELHAUS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_SCHLOSS:
                    specificType = "SCHLOSS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_VILLA:
                    specificType = "VILLA";
                    break;
                // Wohnimmobilie (126), the deprecated Sonstiges (113), ESTATE_SUBTYPE_DEFAULT (0)
                // and any unknown ID all fall back to the plain type "HAUS".
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_WOHNIMMOBILIE:
                    specificType = "HAUS";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_ZFH:
                    specificType = "ZFH";
                    break;
                case IS24CSVSchemaHausKauf.ESTATE_SUBTYPE_SONSTIGES:
                    specificType = "HAUS";
                    break;
                default:
                    specificType = "HAUS";
                    break;
            }
            // The action is always "KAUF" for this schema, and it is set before super.readEstate
            // runs, so the base reading step already sees the type.
            estate.setType(specificType, "KAUF");
        } catch (Exception err) {
            // Any failure while setting the type, including an unknown type name, is rethrown as
            // an IllegalArgumentException that keeps the cause and has a German message for the
            // user.
            throw new IllegalArgumentException("Objektart konnte nicht ermittelt werden: " + err.getLocalizedMessage(), err);
        }

        // The common fields are read only after the type is set; the fields specific to this
        // schema are then added on top of them.
        super.readEstate(reader, values, estate);

        // FLAECHEN
        reader.putEstateValue("FLAECHEN", "ANZ_BADEZIMMER", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_ANZAHL_BADEZIMMER, values), estate);
        // Counts of bathrooms, bedrooms and parking spaces are read as ints, but rooms and areas
        // as floats, so values such as 4.5 rooms are kept.
        reader.putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_ANZAHL_SCHLAFZIMMER, values), estate);
        reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_ANZAHL_STELLPLAETZE, values), estate);
        reader.putEstateValue("FLAECHEN", "ANZ_ZIMMER", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_ANZAHL_ZIMMER, values), estate);
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_FLAECHE_GRUNDSTUECK, values), estate);
        reader.putEstateValue("FLAECHEN", "NUTZFLAECHE", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_NUTZFLAECHE, values), estate);
        reader.putEstateValue("FLAECHEN", "WOHNFLAECHE", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_WOHNFLAECHE, values), estate);

        // AUSSTATTUNG
        reader.putEstateValue("AUSSTATTUNG", "BARRIEREFREI", reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_BARRIEREFREI, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_ETAGENZAHL, values), estate);
        // The guest WC is only stored when the field parses as yes; a no or an empty value leaves
        // RAEUME untouched rather than recording a negative.
        if (Boolean.TRUE.equals(reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_GAESTE_WC, values)))
            reader.putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate);
        reader.readEstateAusstattung(values, estate, FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL
        );

        // ZUSTAND
        reader.putEstateValue("ZUSTAND", "BAUJAHR", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_BAUJAHR, values), estate);
        reader.putEstateValue("ZUSTAND", "SANIERUNG", IS24CSVReader.getInt(IS24CSVSchemaHausKauf.FIELD_ESTATE_SANIERUNGSJAHR, values), estate);
        reader.readEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND,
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
                ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT
        );

        // PREISE
        reader.putEstateValue("PREISE", "KAUFPREIS", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_KAUFPREIS, values), estate);
        reader.putEstateValue("PREISE", "MIETEINNAHMEN_PRO_MONAT", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT, values), estate);
        reader.putEstateValue("PREISE", "STELLPLATZ_PREIS", IS24CSVReader.getFloat(IS24CSVSchemaHausKauf.FIELD_ESTATE_STELLPLATZPREIS, values), estate);

        // VERWALTUNG
        reader.putEstateValue("VERWALTUNG", "DENKMALGESCHUETZT", reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_DENKMALSCHUTZ, values), estate);
        reader.putEstateValue("VERWALTUNG", "EINLIEGERWOHNUNG", reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_EINLIEGERWOHNUNG, values), estate);
        reader.putEstateValue("VERWALTUNG", "ALS_FERIEN", reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_FERIENHAUS, values), estate);
        // The availability field is copied as free text and not parsed as a date.
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString(IS24CSVSchemaHausKauf.FIELD_ESTATE_VERFUEGBAR_AB, values), estate);
        reader.putEstateValue("VERWALTUNG", "VERMIETET", reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_VERMIETET, values), estate);

        // Rollstuhl veraltet
        if (Boolean.TRUE.equals(reader.parseYerOrNo(IS24CSVSchemaHausKauf.FIELD_ESTATE_ROLLSTUHLGERECHT, values)))
            reader.putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate);

        reader.readEstateBauphase(values, estate, FIELD_ESTATE_BAUPHASE,
                ESTATE_BAUPHASE_EMPTY,
                ESTATE_BAUPHASE_IN_PLANUNG,
                ESTATE_BAUPHASE_IM_BAU,
                ESTATE_BAUPHASE_FERTIG
        );
        // No value for "Keine Angabe" (ESTATE_BEFEUERUNG_EMPTY) is passed for this field, unlike
        // for the other enumerated fields.
        reader.readEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,
                ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET,
                ESTATE_BEFEUERUNG_SOLAR,
                ESTATE_BEFEUERUNG_STROM
        );
        // The energy certificate type, its value (85) and the hot-water flag (86) are read
        // together in one call.
        reader.readEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER
        );

        reader.readEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_EMPTY,
                ESTATE_HEIZUNGSART_ETAGE,
                ESTATE_HEIZUNGSART_OFEN,
                ESTATE_HEIZUNGSART_ZENTRAL
        );
        reader.readEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        // The yes code 'J' is passed next to the numeric parking codes, so both the yes/no form
        // and the parking-type form of this field are handled.
        reader.readEstateStellplatz(values, estate, FIELD_ESTATE_STELLPLATZ,
                ESTATE_STELLPLATZ_EMPTY,
                ESTATE_STELLPLATZ_YES,
                ESTATE_STELLPLATZ_AUSSEN,
                ESTATE_STELLPLATZ_CARPORT,
                ESTATE_STELLPLATZ_GARAGE,
                ESTATE_STELLPLATZ_PARKHAUS,
                ESTATE_STELLPLATZ_TIEFGARAGE
        );
    }

    @Override
    protected boolean supportsEstateAction(String estateAction) {
        // The action is compared without regard to case, so "kauf" is accepted as well.
        return ("KAUF".equalsIgnoreCase(estateAction));
    }

    @Override
    protected boolean supportsEstateType(String estateType) {
        // Only "HAUS" is matched here, compared without regard to case; the subtypes are worked
        // out in readEstate and writeValues instead.
        return ("HAUS".equalsIgnoreCase(estateType));
    }

    @Override
    protected String[] writeValues(IS24CSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl contact) {
        // The base schema creates the value array and fills the common fields; every assignment
        // below indexes it by field number, so the array must be longer than the highest index
        // used here (93).
        String[] values = super.writeValues(writer, estate, agent, contact);

        // determine subtype
        int subtypeId = ESTATE_SUBTYPE_DEFAULT;
        // The subtype comes from the type name alone, compared without regard to case; any name
        // not listed below, including "HAUS", leaves subtypeId at ESTATE_SUBTYPE_DEFAULT (0).
        String specificType = estate.getType().getName();
        if ("BAUERNHAUS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_BAUERNHAUS;
        } else if ("BESONDERES_HAUS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_BESONDERES;
        } else if ("BUNGALOW".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_BUNGALOW;
        } else if ("DOPPELHAUSHAELFTE".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_DOPPELHAUSHAELFTE;
        } else if ("EFH".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_EFH;
        } else if ("MFH".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_MFH;
        } else if ("REIHENECKHAUS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_REIHENECKHAUS;
        } else if ("REIHENENDHAUS".equalsIgnoreCase(specificType)) {
            // "REIHENENDHAUS", "REIHENHAUS" and "REIHENMITTELHAUS" all export as
            // ESTATE_SUBTYPE_REIHENMITTELHAUS (123), so a read-back of such a record yields
            // "REIHENMITTELHAUS" rather than the name that was written.
            subtypeId = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        } else if ("REIHENHAUS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        } else if ("REIHENMITTELHAUS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_REIHENMITTELHAUS;
        } else if ("SCHLOSS".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_SCHLOSS;
        } else if ("VILLA".equalsIgnoreCase(specificType)) {
            subtypeId = ESTATE_SUBTYPE_VILLA;
        } else if ("MAIN_WOHNEN".equalsIgnoreCase(specificType)) {
            // "MAIN_WOHNEN" exports as ESTATE_SUBTYPE_WOHNIMMOBILIE (126), which readEstate maps
            // back to "HAUS", so this name does not survive a write and read cycle.
            subtypeId = ESTATE_SUBTYPE_WOHNIMMOBILIE;
        }
        // This is written after super.writeValues, so it replaces anything the base schema placed
        // at index 60.
        values[FIELD_ESTATE_SUBTYPE] = String.valueOf(subtypeId);

        // FLAECHEN
        values[FIELD_ESTATE_ANZAHL_BADEZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_BADEZIMMER", estate, 2, 0);
        values[FIELD_ESTATE_ANZAHL_SCHLAFZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_SCHLAFZIMMER", estate, 2, 0);
        values[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_STELLPLAETZE", estate, 2, 0);
        // Rooms are written with fractional digits allowed, which matches the reader taking
        // ANZ_ZIMMER as a float while the other counts are read as ints.
        values[FIELD_ESTATE_ANZAHL_ZIMMER] = writer.writeEstateValueAsNumber("FLAECHEN", "ANZ_ZIMMER", estate, 6, 2);
        values[FIELD_ESTATE_FLAECHE_GRUNDSTUECK] = writer.writeEstateValueAsNumber("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate, 10, 2);
        values[FIELD_ESTATE_NUTZFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "WOHNFLAECHE", estate, 10, 2);

        // AUSSTATTUNG
        values[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo("AUSSTATTUNG", "BARRIEREFREI", estate);
        values[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValueAsNumber("AUSSTATTUNG", "ETAGE_GESAMT", estate, 3, 0);
        writer.writeEstateAusstattung(values, estate, FIELD_ESTATE_AUSSTATTUNG,
                ESTATE_AUSSTATTUNG_EMPTY,
                ESTATE_AUSSTATTUNG_EINFACH,
                ESTATE_AUSSTATTUNG_GEHOBEN,
                ESTATE_AUSSTATTUNG_LUXUS,
                ESTATE_AUSSTATTUNG_NORMAL
        );
        writer.writeEstateGaesteWc(values, estate, FIELD_ESTATE_GAESTE_WC);

        // ZUSTAND
        values[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "BAUJAHR", estate);
        values[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear("ZUSTAND", "SANIERUNG", estate);
        writer.writeEstateZustand(values, estate, FIELD_ESTATE_ZUSTAND,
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

        // PREISE
        values[FIELD_ESTATE_KAUFPREIS] = writer.writeEstateValueAsNumber("PREISE", "KAUFPREIS", estate, 15, 2);
        values[FIELD_ESTATE_STELLPLATZPREIS] = writer.writeEstateValueAsNumber("PREISE", "STELLPLATZ_PREIS", estate, 15, 2);
        values[FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT] = writer.writeEstateValueAsNumber("PREISE", "MIETEINNAHMEN_PRO_MONAT", estate, 15, 2);

        // VERWALTUNG
        values[FIELD_ESTATE_DENKMALSCHUTZ] = writer.writeEstateValueAsYesNo("VERWALTUNG", "DENKMALGESCHUETZT", estate);
        values[FIELD_ESTATE_EINLIEGERWOHNUNG] = writer.writeEstateValueAsYesNo("VERWALTUNG", "EINLIEGERWOHNUNG", estate);
        values[FIELD_ESTATE_FERIENHAUS] = writer.writeEstateValueAsYesNo("VERWALTUNG", "ALS_FERIEN", estate);
        values[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);
        values[FIELD_ESTATE_VERMIETET] = writer.writeEstateValueAsYesNo("VERWALTUNG", "VERMIETET", estate);

        // Rollstuhl veraltet
        writer.writeEstateRollstuhl(values, estate, FIELD_ESTATE_ROLLSTUHLGERECHT);

        writer.writeEstateBauphase(values, estate, FIELD_ESTATE_BAUPHASE,
                ESTATE_BAUPHASE_EMPTY,
                ESTATE_BAUPHASE_IN_PLANUNG,
                ESTATE_BAUPHASE_IM_BAU,
                ESTATE_BAUPHASE_FERTIG
        );
        writer.writeEstateBefeuerung(values, estate, FIELD_ESTATE_BEFEUERUNG,
                ESTATE_BEFEUERUNG_ERDWAERME,
                ESTATE_BEFEUERUNG_FERNWAERME,
                ESTATE_BEFEUERUNG_GAS,
                ESTATE_BEFEUERUNG_KOHLE,
                ESTATE_BEFEUERUNG_OEL,
                ESTATE_BEFEUERUNG_PELLET,
                ESTATE_BEFEUERUNG_SOLAR,
                ESTATE_BEFEUERUNG_STROM
        );
        writer.writeEstateEnergiepass(values, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
                ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
                ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
                ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
                FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
                FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER
        );

        // No value for "Keine Angabe" (ESTATE_HEIZUNGSART_EMPTY) is passed here, unlike the read
        // side, which receives it.
        writer.writeEstateHeizungsart(values, estate, FIELD_ESTATE_HEIZUNGSART,
                ESTATE_HEIZUNGSART_ETAGE,
                ESTATE_HEIZUNGSART_OFEN,
                ESTATE_HEIZUNGSART_ZENTRAL
        );
        writer.writeEstateKeller(values, estate, FIELD_ESTATE_KELLER);
        writer.writeEstateStellplatz(values, estate, FIELD_ESTATE_STELLPLATZ,
                ESTATE_STELLPLATZ_EMPTY,
                ESTATE_STELLPLATZ_YES,
                ESTATE_STELLPLATZ_AUSSEN,
                ESTATE_STELLPLATZ_CARPORT,
                ESTATE_STELLPLATZ_GARAGE,
                ESTATE_STELLPLATZ_PARKHAUS,
                ESTATE_STELLPLATZ_TIEFGARAGE
        );

        // FallBack: Anzahl der Zimmer nicht Leer
        if (values[FIELD_ESTATE_ANZAHL_ZIMMER] == null || values[FIELD_ESTATE_ANZAHL_ZIMMER].trim().length() == 0)
            values[FIELD_ESTATE_ANZAHL_ZIMMER] = "0";

        // FallBack: Wohnfläche nicht leer
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
        // When neither WOHNFLAECHE nor GESAMTFLAECHE gave a value, NUTZFLAECHE is tried as a third
        // source.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber("FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
        // As a last resort the living area is written as "0", so this column is never empty or
        // null in the output.
        if (values[FIELD_ESTATE_WOHNFLAECHE] == null || values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0)
            values[FIELD_ESTATE_WOHNFLAECHE] = "0";

        // The returned array is the same one super.writeValues created, now holding the
        // subtype-specific columns as well.
        return values;
    }

}
