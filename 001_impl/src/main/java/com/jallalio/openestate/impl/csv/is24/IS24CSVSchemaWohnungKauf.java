/*
 * Maps one row of the CSV columns for apartments offered for sale to and from the generic estate
 * model; each column is addressed by a fixed array index held in a FIELD_ constant, and coded
 * values use the other constants. readEstate first derives the estate type from the subtype
 * column, then lets the base schema read the shared columns, then reads this schema's columns
 * through the reader's typed getters and putEstateValue. writeValues runs the other way: it takes
 * the row array built by the base schema, writes the subtype and the apartment columns into it by
 * index, and last puts defaults into the room count and living area columns when they came out
 * blank. supportsEstateAction and supportsEstateType accept only the action KAUF and the type
 * WOHNUNG, ignoring case.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

/**
 * ImmobilienScout24 CSV schema for apartment-offerings.
 */
public class IS24CSVSchemaWohnungKauf extends IS24CSVSchema {

    /**
     * Schema type number handed out by getIS24TypeId; nothing else in this class reads it.
     */
    public final static int TYPE_ID = 2;

    /**
     * Subtyp der Wohnung ( Dachgeschoss, Loft, Maisonette, Penthouse oder Terrasse ).
     */
    public final static int FIELD_ESTATE_SUBTYPE = 60;

    /**
     * Dachgeschosswohnung
     */
    public final static int ESTATE_SUBTYPE_DACHGESCHOSS = 3;

    /**
     * Loftwohnung
     */
    public final static int ESTATE_SUBTYPE_LOFT = 6;

    /**
     * Maisonettewohnung
     */
    public final static int ESTATE_SUBTYPE_MAISONETTE = 7;

    /**
     * Penthousewohnung
     */
    public final static int ESTATE_SUBTYPE_PENTHOUSE = 8;

    /**
     * Terrassenwohnung
     */
    public final static int ESTATE_SUBTYPE_TERRASSE = 40;
    
    /**
     * Sonstige Wohnung
     */
    public final static int ESTATE_SUBTYPE_SONSTIGE = 113;
    
    /**
     * Erdgeschosswohnung
     */
    public final static int ESTATE_SUBTYPE_ERDGESCHOSS = 117;
    
    /**
     * Etagenwohnung
     */
    public final static int ESTATE_SUBTYPE_ETAGE = 118;
    
    /**
     * Hochparterre
     */
    public final static int ESTATE_SUBTYPE_HOCHPARTERRE = 127;
    
    /**
     * Souterrainwohnung
     */
    public final static int ESTATE_SUBTYPE_SOUTERRAIN = 128;
    
    /**
     * Objekt ist Wohnung.
     */
    public final static int ESTATE_SUBTYPE_DEFAULT = 0;

    /**
     * Wohnflaeche in qm. Gruppe Flaechen.
     */
    public final static int FIELD_ESTATE_WOHNFLAECHE = 61;

    /**
     * Nutzflaeche in qm. Gruppe Flaechen.
     */
    public final static int FIELD_ESTATE_NUTZFLAECHE = 62;

    /**
     * Anzahl der Zimmer. Gruppe Flaechen.
     */
    public final static int FIELD_ESTATE_ANZAHL_ZIMMER = 63;

    /**
     * Anzahl der Badezimmer ( Ganze Zahl ). Gruppe Flaechen.
     */
    public final static int FIELD_ESTATE_ANZAHL_BADEZIMMER = 64;

    /**
     * Etage der Immobilie. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_ETAGE = 65;

    /**
     * Anzahl der Gesamtetagen im Objekt. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_ETAGENZAHL = 66;

    /**
     * Baujahr ( 4stelige Zahl ). Gruppe Zustand.
     */
    public final static int FIELD_ESTATE_BAUJAHR = 67;

    /**
     * Wenn nicht gesetzt, ist der Zustand nicht näher definiert. Gruppe Zustand.
     */
    public final static int FIELD_ESTATE_ZUSTAND = 68;

    /**
     * Condition codes for the FIELD_ESTATE_ZUSTAND column, with 0 as unset; all eleven non-empty
     * codes, the deprecated one included, are handed to both readEstateZustand and
     * writeEstateZustand, so a new code has to be added to both calls.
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
     * Deprecated, yet still listed in both condition calls, so code 10 is still read and still
     * written.
     */
    @Deprecated
    public final static int ESTATE_ZUSTAND_UNRENOVIERT = 10;
    public final static int ESTATE_ZUSTAND_ABBRUCHREIF = 11;

    /**
     * * 1 = Etagenheizung<br/>
     * * 4 = Ofenheizung<br/>
     * * 5 = Zentralheizung<br/>
     * * Falls nicht gesetzt, ist keine der woeflag-Optionen korrekt. Gruppe Heizung.
     */
    public final static int FIELD_ESTATE_HEIZUNGSART = 69;

    /**
     * Heating type codes taken literally from the column's code list, hence the jump from 1 to 4;
     * reading passes the empty code 0 as well, writing passes only the three heating kinds.
     */
    public final static int ESTATE_HEIZUNGSART_EMPTY = 0;
    public final static int ESTATE_HEIZUNGSART_ETAGE = 1;
    public final static int ESTATE_HEIZUNGSART_OFEN = 4;
    public final static int ESTATE_HEIZUNGSART_ZENTRAL = 5;

    /**
     * Das Objekt verfügt über einen Aufzug. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_AUFZUG = 70;

    /**
     * Lift codes; the column is read through parseYerOrNo and written through
     * writeEstateValueAsYesNo, and neither call is given these constants, so the letters here
     * describe the column rather than drive the mapping.
     */
    public final static char ESTATE_AUFZUG_YES = 'J';
    public final static char ESTATE_AUFZUG_NO = 'N';
    public final static char ESTATE_AUFZUG_VEREINBARUNG = 'V';

    /**
     * Balkon vorhanden. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_BALKON = 71;

    /**
     * Balcony codes; the column maps to AUSSTATTUNG/BALKON_TERRASSE through the same yes/no
     * helpers.
     */
    public final static char ESTATE_BALKON_YES = 'J';
    public final static char ESTATE_BALKON_NO = 'N';

    /**
     * Gartennutzung vorhanden. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_GARTENNUTZUNG = 72;

    /**
     * Garden use codes, mapped to AUSSTATTUNG/GARTENNUTZUNG through the yes/no helpers.
     */
    public final static char ESTATE_GARTENNUTZUNG_YES = 'J';
    public final static char ESTATE_GARTENNUTZUNG_NO = 'N';

    /**
     * Ein EBK wird zur Verfügung gestellt. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_EBK = 73;

    /**
     * Fitted kitchen codes; on read a yes becomes the KUECHE value EINBAUKUECHE, and on write
     * writeEstateEbk fills the column.
     */
    public final static char ESTATE_EBK_YES = 'J';
    public final static char ESTATE_EBK_NO = 'N';

    /**
     * Das Objekt ist seniorengerecht. Gruppe Objekt.
     */
    public final static int FIELD_ESTATE_SENIORENGERECHT = 74;

    /**
     * Senior suitability codes; a yes on read becomes the EIGNUNG value SENIOREN.
     */
    public final static char ESTATE_SENIORENGERECHT_YES = 'J';
    public final static char ESTATE_SENIORENGERECHT_NO = 'N';

    /**
     * Anzahl der Stellplaetze. Gruppe Stellplatz.
     */
    public final static int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 75;

    /**
     * Das Objekt ist bereits vermietet. Gruppe Objekt.
     */
    public final static int FIELD_ESTATE_VERMIETET = 76;

    /**
     * Rented codes, mapped to VERWALTUNG/VERMIETET through the yes/no helpers.
     */
    public final static char ESTATE_VERMIETET_YES = 'J';
    public final static char ESTATE_VERMIETET_NO = 'N';

    /**
     * Ist dieses Feld leer, wird kein Stellplatz angegeben.<br/>
     * * Gruppe Stellplatz.<br/>
     * * 1 = kein Stellplatz<br/>
     * * 2 = Garage<br/>
     * * 3 = Aussenstellplatz<br/>
     * * 4 = Carport<br/>
     * * 5 = Duplex<br/>
     * * 6 = Parkhaus<br/>
     * * 7 = Tiefgarage
     */
    public final static int FIELD_ESTATE_STELLPLATZ = 77;

    /**
     * Parking codes; unlike the other flag columns they mix digit characters with J and N, and the
     * reader and writer both receive the empty code, the yes code and five parking kinds in the
     * same order.
     */
    public final static char ESTATE_STELLPLATZ_EMPTY = '1';
    public final static char ESTATE_STELLPLATZ_YES = 'J';
    public final static char ESTATE_STELLPLATZ_NO = 'N';
    public final static char ESTATE_STELLPLATZ_AUSSEN = '3';
    public final static char ESTATE_STELLPLATZ_CARPORT = '4';
    public final static char ESTATE_STELLPLATZ_GARAGE = '2';
    public final static char ESTATE_STELLPLATZ_PARKHAUS = '6';
    public final static char ESTATE_STELLPLATZ_TIEFGARAGE = '7';
    public final static char ESTATE_STELLPLATZ_DUPLEX = '5';

    /**
     * Im Freitext kann mitgeteilt werden, ab wann das Objekt verfügbar ist. Gruppe Objekt.
     */
    public final static int FIELD_ESTATE_VERFUEGBAR_AB = 78;

    /**
     * Das Objekt ist rollstuhlgerecht. Gruppe Ausstattung.
     */
    @Deprecated
    public final static int FIELD_ESTATE_ROLLSTUHLGERECHT = 79;

    /**
     * Deprecated like its column, which is nevertheless still read and still written through
     * writeEstateRollstuhl.
     */
    @Deprecated
    public final static char ESTATE_ROLLSTUHLGERECHT_YES = 'J';
    @Deprecated
    public final static char ESTATE_ROLLSTUHLGERECHT_NO = 'N';

    /**
     * Anzahl der Schlafzimmer.<br/>
     * * Bei Wohnungsmieten dieses Feld bitte nicht füllen. Dafür ist das Objektzusatzfeld "Anzahl Zimmer"
     * * vorgesehen. Gruppe Flaechen.
     */
    public final static int FIELD_ESTATE_ANZAHL_SCHLAFZIMMER = 80;

    /**
     * Objekt wird bereits als Ferienwohnung genutzt. Gruppe Objekt.
     */
    public final static int FIELD_ESTATE_FERIENWOHNUNG = 81;

    /**
     * Holiday use codes, mapped to VERWALTUNG/ALS_FERIEN.
     */
    public final static char ESTATE_FERIENWOHNUNG_YES = 'J';
    public final static char ESTATE_FERIENWOHNUNG_NO = 'N';

    /**
     * Objekt ist barrierefrei zugänglich.
     */
    public final static int FIELD_ESTATE_BARRIEREFREI = 82;

    /**
     * Barrier-free codes, mapped to AUSSTATTUNG/BARRIEREFREI.
     */
    public final static char ESTATE_BARRIEREFREI_YES = 'J';
    public final static char ESTATE_BARRIEREFREI_NO = 'N';

    /**
     * Definition der Heizungsart. Gruppe Heizung.
     */
    public final static int FIELD_ESTATE_BEFEUERUNG = 83;

    /**
     * Firing codes; here the empty code is 1, not 0 as for condition and heating type, so 0 cannot
     * be taken as unset in every column. The eight firing kinds go to reader and writer in the
     * same order.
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
     * Erforderlich für alle Kaufobjekte bei Wohngebäuden. Gruppe Heizung.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;

    /**
     * Energy certificate type codes, again with 1 as empty; they are passed together with the
     * value and hot-water columns so the three columns are handled as one group.
     */
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
    public final static int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;

    /**
     * Im Freitext kann ein Wert für Energieverbrauch/Energiebedarf (je nach dem, was abgefragt wird) angegeben werden.<br/>
     * * Geben Sie nur Zahlen an! Gruppe Heizung.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;

    /**
     * Definieren Sie, ob Warmwasser im Energieausweis enthalten ist. Gruppe Heizung.
     */
    public final static int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;

    /**
     * Hot-water codes for the certificate; the column index is passed to the energy certificate
     * helpers, not these letters.
     */
    public final static char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
    public final static char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';

    /**
     * Gäste-WC vorhanden.
     */
    public final static int FIELD_ESTATE_GAESTE_WC = 87;

    /**
     * Guest WC codes; a yes on read adds GAESTE_WC under RAEUME, and writeEstateGaesteWc fills the
     * column.
     */
    public final static char ESTATE_GAESTE_WC_YES = 'J';
    public final static char ESTATE_GAESTE_WC_NO = 'N';

    /**
     * Das Objekt besitzt ein Denkmalschutz. Gruppe Objekt.
     */
    public final static int FIELD_ESTATE_DENKMALSCHUTZ = 88;

    /**
     * Listed building codes, mapped to VERWALTUNG/DENKMALGESCHUETZT.
     */
    public final static char ESTATE_DENKMALSCHUTZ_YES = 'J';
    public final static char ESTATE_DENKMALSCHUTZ_NO = 'N';

    /**
     * Objekt verfügt über einen Keller. Gruppe Ausstattung.
     */
    public final static int FIELD_ESTATE_KELLER = 89;

    /**
     * Cellar codes; only the column index is passed to readEstateKeller and writeEstateKeller.
     */
    public final static char ESTATE_KELLER_YES = 'J';
    public final static char ESTATE_KELLER_NO = 'N';

    /**
     * Kaufpreis der Wohnung. Gruppe Preis.
     */
    public final static int FIELD_ESTATE_KAUFPREIS = 90;

    /**
     * Hausgeld pro Monat. Innerhalb dieses Spaltenwertes sind Punkte ( . ) sowie neue Zeilen nicht erlaubt.
     */
    public final static int FIELD_ESTATE_HAUSGELD = 91;

    /**
     * Preis für einen Stellplatz / eine Garage.
     */
    public final static int FIELD_ESTATE_STELLPLATZPREIS = 93;

    /**
     * Mieteinnahmen pro Monat. Innerhalb dieses Spaltenwertes sind Punkte ( . ) sowie neue Zeilen nicht erlaubt.
     * Erforderlich für alle Kaufobjekte bei Wohngebäuden.
     */
    public final static int FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT = 94;

    /**
     * Ausstattung Wohnung - Annahme folgender Ziffern:<br/>
     * * 1 = kein Eintrag<br/>
     * * 2 = Luxus<br/>
     * * 3 = Gehoben<br/>
     * * 4 = Normal<br/>
     * * 5 = Einfach
     */
    public final static int FIELD_ESTATE_AUSSTATTUNG = 96;

    /**
     * Equipment level codes with 1 as empty; both calls list them as empty, EINFACH, GEHOBEN,
     * LUXUS, NORMAL, which is not numeric order, so keep both argument lists in step.
     */
    public final static int ESTATE_AUSSTATTUNG_EMPTY = 1;
    public final static int ESTATE_AUSSTATTUNG_LUXUS = 2;
    public final static int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
    public final static int ESTATE_AUSSTATTUNG_NORMAL = 4;
    public final static int ESTATE_AUSSTATTUNG_EINFACH = 5;

    /**
     * Jahr der Sanierung in vierstelliger Zahl.
     */
    public final static int FIELD_ESTATE_SANIERUNGSJAHR = 97;


    /**
     * Reports TYPE_ID, the value 2, as this schema's type number.
     */
    @Override
    public int getIS24TypeId() {
        return TYPE_ID;
    }

    /**
     * Fills target from one row: estate type first, then the base schema's columns, then this
     * schema's plain columns, and last the coded columns through the reader's mapping helpers.
     */
    @Override
    public void readEstate(IS24CSVReader reader, String[] source, EstateImpl target) {

        // objecttype
        Integer subtyp = IS24CSVReader.getInt( FIELD_ESTATE_SUBTYPE, source, 0 );
        // A row whose subtype comes back null stops here, before any type or column is set; the
        // exception is thrown outside the try block, so it is not wrapped in the
        // IllegalArgumentException below.
        if( subtyp==null ) throw new NullPointerException( "empty subtype!" );
        // Any exception from setType is rethrown as IllegalArgumentException, with its message
        // appended and the original kept as cause.
        try {
            final String estatetype;
            // Codes without a case, such as ESTATE_SUBTYPE_SONSTIGE (113) or
            // ESTATE_SUBTYPE_DEFAULT (0), fall to the default and give plain WOHNUNG; a subtype of
            // 7, for example, gives MAISONETTWOHNUNG.
            switch( subtyp ) {
                case ESTATE_SUBTYPE_DACHGESCHOSS:
                    estatetype = "DACHWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_LOFT:
                    estatetype = "LOFTWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_MAISONETTE:
                    estatetype = "MAISONETTWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_PENTHOUSE:
                    estatetype = "PENTHOUSEWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_TERRASSE:
                    estatetype = "TERRASSENWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_ERDGESCHOSS:
                    estatetype = "ERDGESCHOSSWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_ETAGE:
                    estatetype = "ETAGENWOHNUNG";
                    break;
                case ESTATE_SUBTYPE_HOCHPARTERRE:
                    estatetype = "HOCHPARTERRE";
                    break;
                case ESTATE_SUBTYPE_SOUTERRAIN:
                    estatetype = "SOUTERRAINWOHNUNG";
                    break;
                default:
                    estatetype = "WOHNUNG";
            }
            // The action is always KAUF here, matching supportsEstateAction.
            target.setType( estatetype, "KAUF" );
        }
        catch( Exception ex ) {
            throw new IllegalArgumentException( "Objektart konnte nicht ermittelt werden: "+ ex.getLocalizedMessage(), ex );
        }

        // Called only after setType, so the type is already on target when the base schema reads
        // its columns.
        super.readEstate( reader, source, target );

        // getInt yields boxed values (the subtype check guards against null), and each result is
        // passed to putEstateValue as is, under the named group and key.
        reader.putEstateValue( "FLAECHEN", "ANZ_BADEZIMMER", IS24CSVReader.getInt( FIELD_ESTATE_ANZAHL_BADEZIMMER, source ), target );
        reader.putEstateValue( "FLAECHEN", "ANZ_SCHLAFZIMMER", IS24CSVReader.getInt( FIELD_ESTATE_ANZAHL_SCHLAFZIMMER, source ), target );
        reader.putEstateValue( "FLAECHEN", "ANZ_STELLPLAETZE", IS24CSVReader.getInt( FIELD_ESTATE_ANZAHL_STELLPLAETZE, source ), target );
        // The room count is read with getFloat, unlike the other counts, so a value like 2.5 can
        // be kept; the writer likewise formats it with 2 as the last argument instead of 0.
        reader.putEstateValue( "FLAECHEN", "ANZ_ZIMMER", IS24CSVReader.getFloat( FIELD_ESTATE_ANZAHL_ZIMMER, source ), target );
        reader.putEstateValue( "AUSSTATTUNG", "PERS_LIFT", reader.parseYerOrNo( FIELD_ESTATE_AUFZUG, source ), target );
        reader.putEstateValue( "AUSSTATTUNG", "BALKON_TERRASSE", reader.parseYerOrNo( FIELD_ESTATE_BALKON, source ), target );
        reader.putEstateValue( "AUSSTATTUNG", "BARRIEREFREI", reader.parseYerOrNo( FIELD_ESTATE_BARRIEREFREI, source ), target );
        reader.putEstateValue( "ZUSTAND", "BAUJAHR", IS24CSVReader.getInt( FIELD_ESTATE_BAUJAHR, source ), target );
        reader.putEstateValue( "VERWALTUNG", "DENKMALGESCHUETZT", reader.parseYerOrNo( FIELD_ESTATE_DENKMALSCHUTZ, source ), target );

        // ebk mapping
        if( Boolean.TRUE.equals( reader.parseYerOrNo( FIELD_ESTATE_EBK, source ) ) ) {
            // Only a yes writes a kitchen value; Boolean.TRUE.equals returns false for null, so N,
            // an empty column or an unparsed value leaves KUECHE untouched.
            reader.putEstateValue( "AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", target );
        }

        // etage mapping
        reader.putEstateValue( "AUSSTATTUNG", "ETAGE", IS24CSVReader.getInt( FIELD_ESTATE_ETAGE, source ), target );
        // Total floor count, read the same way as the floor number above it.
        reader.putEstateValue( "AUSSTATTUNG", "ETAGE_GESAMT", IS24CSVReader.getInt( FIELD_ESTATE_ETAGENZAHL, source ), target );
        reader.putEstateValue( "VERWALTUNG", "ALS_FERIEN", reader.parseYerOrNo( FIELD_ESTATE_FERIENWOHNUNG, source ), target );

        if( Boolean.TRUE.equals( reader.parseYerOrNo( FIELD_ESTATE_GAESTE_WC, source ) ) ) {
            // Same pattern as the kitchen: a yes adds GAESTE_WC under RAEUME, anything else writes
            // nothing.
            reader.putEstateValue( "AUSSTATTUNG", "RAEUME", "GAESTE_WC", target );
        }
        reader.putEstateValue( "AUSSTATTUNG", "GARTENNUTZUNG", reader.parseYerOrNo( FIELD_ESTATE_GARTENNUTZUNG, source ), target );
        // Monthly house fee, read as a float into PREISE/HAUSGELD.
        reader.putEstateValue( "PREISE", "HAUSGELD", IS24CSVReader.getFloat( FIELD_ESTATE_HAUSGELD, source ), target );
        reader.putEstateValue( "ZUSTAND", "SANIERUNG", IS24CSVReader.getInt( FIELD_ESTATE_SANIERUNGSJAHR, source ), target );
        reader.putEstateValue( "PREISE", "KAUFPREIS", IS24CSVReader.getFloat( FIELD_ESTATE_KAUFPREIS, source ), target );
        reader.putEstateValue( "PREISE", "MIETEINNAHMEN_PRO_MONAT", IS24CSVReader.getFloat( FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT, source ), target );
        reader.putEstateValue( "FLAECHEN", "NUTZFLAECHE", IS24CSVReader.getFloat( FIELD_ESTATE_NUTZFLAECHE, source ), target );

        // rollstuhlgerecht
        if( Boolean.TRUE.equals( reader.parseYerOrNo( FIELD_ESTATE_ROLLSTUHLGERECHT, source ) ) ) {
            // The deprecated wheelchair column is still read; both it and the senior flag write to
            // AUSSTATTUNG/EIGNUNG, so when both are yes the senior value is put last, and what
            // remains depends on how putEstateValue handles a second value for one key.
            reader.putEstateValue( "AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", target );
        }

        // seniorengerecht
        if( Boolean.TRUE.equals( reader.parseYerOrNo( FIELD_ESTATE_SENIORENGERECHT, source ) ) ) {
            reader.putEstateValue( "AUSSTATTUNG", "EIGNUNG", "SENIOREN", target );
        }

        reader.putEstateValue( "PREISE", "STELLPLATZ_PREIS", IS24CSVReader.getFloat( FIELD_ESTATE_STELLPLATZPREIS, source ), target );
        // Availability stays free text through getString rather than being parsed as a date.
        reader.putEstateValue( "VERWALTUNG", "VERFUEGBAR_ABTEXT", IS24CSVReader.getString( FIELD_ESTATE_VERFUEGBAR_AB, source ), target );
        reader.putEstateValue( "VERWALTUNG", "VERMIETET", reader.parseYerOrNo( FIELD_ESTATE_VERMIETET, source ), target );
        reader.putEstateValue( "FLAECHEN", "WOHNFLAECHE", IS24CSVReader.getFloat( FIELD_ESTATE_WOHNFLAECHE, source ), target );

        // The remaining columns hold codes rather than plain values, so each goes through a reader
        // helper that is given the column index and this schema's code constants for it.
        reader.readEstateAusstattung( source, target,
            FIELD_ESTATE_AUSSTATTUNG,
            ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH,
            ESTATE_AUSSTATTUNG_GEHOBEN, ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL );

        reader.readEstateBefeuerung( source, target, FIELD_ESTATE_BEFEUERUNG,
            ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS,
            ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET,
            ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM );

        // Passes the type column with its three codes, then the value column and the hot-water
        // column, so the reader can combine all three.
        reader.readEstateEnergiepass( source, target, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
            ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
            FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER );

        // Unlike the writing side, the empty heating code is passed here too.
        reader.readEstateHeizungsart( source, target, FIELD_ESTATE_HEIZUNGSART, ESTATE_HEIZUNGSART_EMPTY,
            ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL );

        // Only the index is needed, since the cellar column holds plain J or N.
        reader.readEstateKeller( source, target, FIELD_ESTATE_KELLER );

        // Passes the empty code, the yes code and five parking kinds; the writer call below uses
        // the same list in the same order.
        reader.readEstateStellplatz( source, target, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES,
            ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE );

        // Argument order here matches writeEstateZustand below, the deprecated UNRENOVIERT
        // included.
        reader.readEstateZustand( source, target, FIELD_ESTATE_ZUSTAND, ESTATE_ZUSTAND_EMPTY,
            ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG, ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG,
            ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT, ESTATE_ZUSTAND_NACH_VEREINBARUNG,
            ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF, ESTATE_ZUSTAND_SANIERT,
            ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT );
    }

    /**
     * Accepts only KAUF, ignoring case; null gives false, because equalsIgnoreCase returns false
     * for null.
     */
    @Override
    protected boolean supportsEstateAction( String action ) {
        return "KAUF".equalsIgnoreCase( action );
    }

    /**
     * Compares against the single word WOHNUNG, so a subtype name such as DACHWOHNUNG passed here
     * returns false.
     */
    @Override
    protected boolean supportsEstateType( String type ) {
        return "WOHNUNG".equalsIgnoreCase( type );
    }

    /**
     * Starts from the row array built by the base schema and writes this schema's columns into it
     * by index, so that array must have room for index 97.
     */
    @Override
    protected String[] writeValues( IS24CSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl group ) {

        final String[] target = super.writeValues( writer, estate, agent, group );

        // objecttype
        final String name = estate.getType().getName();
        // Reverse of the switch in readEstate, matched ignoring case; any other name, plain
        // WOHNUNG included, gives ESTATE_SUBTYPE_DEFAULT (0). A type read from code 113 was set to
        // WOHNUNG and so is written back as 0.
        final int subtyp;
        if( "DACHWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_DACHGESCHOSS;
        }
        else if( "ERDGESCHOSSWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_ERDGESCHOSS;
        }
        else if( "ETAGENWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_ETAGE;
        }
        else if( "HOCHPARTERRE".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_HOCHPARTERRE;
        }
        else if( "LOFTWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_LOFT;
        }
        else if( "MAISONETTWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_MAISONETTE;
        }
        else if( "PENTHOUSEWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_PENTHOUSE;
        }
        else if( "SOUTERRAINWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_SOUTERRAIN;
        }
        else if( "TERRASSENWOHNUNG".equalsIgnoreCase( name ) ) {
            subtyp = ESTATE_SUBTYPE_TERRASSE;
        }
        else {
            subtyp = ESTATE_SUBTYPE_DEFAULT;
        }
        // Stored as decimal text, for example "6" for a loft.
        target[FIELD_ESTATE_SUBTYPE] = String.valueOf( subtyp );

        // The two trailing numbers are passed through to writeEstateValueAsNumber; counts and
        // floors use 0 as the second, prices, areas and the room count use 2.
        target[FIELD_ESTATE_ANZAHL_BADEZIMMER] = writer.writeEstateValueAsNumber( "FLAECHEN", "ANZ_BADEZIMMER", estate, 2, 0 );
        target[FIELD_ESTATE_ANZAHL_SCHLAFZIMMER] = writer.writeEstateValueAsNumber( "FLAECHEN", "ANZ_SCHLAFZIMMER", estate, 2, 0 );
        target[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber( "FLAECHEN", "ANZ_STELLPLAETZE", estate, 2, 0 );
        target[FIELD_ESTATE_ANZAHL_ZIMMER] = writer.writeEstateValueAsNumber( "FLAECHEN", "ANZ_ZIMMER", estate, 6, 2 );
        target[FIELD_ESTATE_AUFZUG] = writer.writeEstateValueAsYesNo( "AUSSTATTUNG", "PERS_LIFT", estate );
        target[FIELD_ESTATE_BALKON] = writer.writeEstateValueAsYesNo( "AUSSTATTUNG", "BALKON_TERRASSE", estate );
        target[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo( "AUSSTATTUNG", "BARRIEREFREI", estate );
        // Year columns go through writeEstateValueAsYear, the counterpart of the getInt read of
        // the same keys.
        target[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear( "ZUSTAND", "BAUJAHR", estate );
        target[FIELD_ESTATE_DENKMALSCHUTZ] = writer.writeEstateValueAsYesNo( "VERWALTUNG", "DENKMALGESCHUETZT", estate );
        target[FIELD_ESTATE_ETAGE] = writer.writeEstateValueAsNumber( "AUSSTATTUNG", "ETAGE", estate, 3, 0 );
        target[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValueAsNumber( "AUSSTATTUNG", "ETAGE_GESAMT", estate, 3, 0 );
        target[FIELD_ESTATE_FERIENWOHNUNG] = writer.writeEstateValueAsYesNo( "VERWALTUNG", "ALS_FERIEN", estate );
        target[FIELD_ESTATE_GARTENNUTZUNG] = writer.writeEstateValueAsYesNo( "AUSSTATTUNG", "GARTENNUTZUNG", estate );
        // House fee, purchase price and rental income share the same number arguments, 15 and 2.
        target[FIELD_ESTATE_HAUSGELD] = writer.writeEstateValueAsNumber( "PREISE", "HAUSGELD", estate, 15, 2 );
        target[FIELD_ESTATE_KAUFPREIS] = writer.writeEstateValueAsNumber( "PREISE", "KAUFPREIS", estate, 15, 2 );
        target[FIELD_ESTATE_MIETEINNAHMEN_PRO_MONAT] = writer.writeEstateValueAsNumber( "PREISE", "MIETEINNAHMEN_PRO_MONAT", estate, 15, 2 );
        target[FIELD_ESTATE_NUTZFLAECHE] = writer.writeEstateValueAsNumber( "FLAECHEN", "NUTZFLAECHE", estate, 10, 2 );
        target[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear( "ZUSTAND", "SANIERUNG", estate );
        target[FIELD_ESTATE_STELLPLATZPREIS] = writer.writeEstateValueAsNumber( "PREISE", "STELLPLATZ_PREIS", estate, 15, 2 );
        // Availability is written as plain text, the counterpart of getString on read.
        target[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue( "VERWALTUNG", "VERFUEGBAR_ABTEXT", estate );
        target[FIELD_ESTATE_VERMIETET] = writer.writeEstateValueAsYesNo( "VERWALTUNG", "VERMIETET", estate );
        target[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber( "FLAECHEN", "WOHNFLAECHE", estate, 10, 2 );

        // The coded columns are filled by writer helpers that are handed target and the column
        // index instead of returning a value.
        writer.writeEstateAusstattung( target, estate, FIELD_ESTATE_AUSSTATTUNG,
            ESTATE_AUSSTATTUNG_EMPTY, ESTATE_AUSSTATTUNG_EINFACH,
            ESTATE_AUSSTATTUNG_GEHOBEN, ESTATE_AUSSTATTUNG_LUXUS, ESTATE_AUSSTATTUNG_NORMAL );
        writer.writeEstateBefeuerung( target, estate, FIELD_ESTATE_BEFEUERUNG,
            ESTATE_BEFEUERUNG_ERDWAERME, ESTATE_BEFEUERUNG_FERNWAERME, ESTATE_BEFEUERUNG_GAS,
            ESTATE_BEFEUERUNG_KOHLE, ESTATE_BEFEUERUNG_OEL, ESTATE_BEFEUERUNG_PELLET,
            ESTATE_BEFEUERUNG_SOLAR, ESTATE_BEFEUERUNG_STROM );
        // Kitchen and guest WC get dedicated writer helpers, while on read they are set from yes
        // flags.
        writer.writeEstateEbk( target, estate, FIELD_ESTATE_EBK );
        writer.writeEstateEnergiepass( target, estate, FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
            ESTATE_ENERGIEAUSWEIS_TYP_EMPTY, ESTATE_ENERGIEAUSWEIS_TYP_BEDARF, ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
            FIELD_ESTATE_ENERGIEAUSWEIS_WERT, FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER );
        writer.writeEstateGaesteWc( target, estate, FIELD_ESTATE_GAESTE_WC );
        // Unlike readEstateHeizungsart, no empty code is passed here.
        writer.writeEstateHeizungsart( target, estate, FIELD_ESTATE_HEIZUNGSART,
            ESTATE_HEIZUNGSART_ETAGE, ESTATE_HEIZUNGSART_OFEN, ESTATE_HEIZUNGSART_ZENTRAL );
        writer.writeEstateKeller( target, estate, FIELD_ESTATE_KELLER );
        // The deprecated wheelchair column is still written, as it is still read.
        writer.writeEstateRollstuhl( target, estate, FIELD_ESTATE_ROLLSTUHLGERECHT );
        writer.writeEstateSenioren( target, estate, FIELD_ESTATE_SENIORENGERECHT );
        writer.writeEstateStellplatz( target, estate, FIELD_ESTATE_STELLPLATZ, ESTATE_STELLPLATZ_EMPTY, ESTATE_STELLPLATZ_YES,
            ESTATE_STELLPLATZ_AUSSEN, ESTATE_STELLPLATZ_CARPORT, ESTATE_STELLPLATZ_GARAGE, ESTATE_STELLPLATZ_PARKHAUS, ESTATE_STELLPLATZ_TIEFGARAGE );
        writer.writeEstateZustand( target, estate, FIELD_ESTATE_ZUSTAND,
            ESTATE_ZUSTAND_EMPTY, ESTATE_ZUSTAND_ABBRUCHREIF, ESTATE_ZUSTAND_ERSTBEZUG,
            ESTATE_ZUSTAND_ERSTBEZUG_NACH_SANIERUNG, ESTATE_ZUSTAND_GEPFLEGT, ESTATE_ZUSTAND_MODERNISIERT,
            ESTATE_ZUSTAND_NACH_VEREINBARUNG, ESTATE_ZUSTAND_NEUWERTIG, ESTATE_ZUSTAND_RENOVIERUNGSBEDARF,
            ESTATE_ZUSTAND_SANIERT, ESTATE_ZUSTAND_UNRENOVIERT, ESTATE_ZUSTAND_VOLLSTAENDIG_RENOVIERT );

        // These defaults run after every other column is filled, so they replace only a value that
        // all earlier steps left null or blank; the room count then becomes "0".
        if( target[FIELD_ESTATE_ANZAHL_ZIMMER]==null || target[FIELD_ESTATE_ANZAHL_ZIMMER].trim().length()==0 ) {
            target[FIELD_ESTATE_ANZAHL_ZIMMER] = "0";
        }
        // Living area falls back to GESAMTFLAECHE, then NUTZFLAECHE, then "0". With no living or
        // total area but a usable area of 85.5, column 61 gets the same formatted text as column
        // 62.
        if( target[FIELD_ESTATE_WOHNFLAECHE]==null || target[FIELD_ESTATE_WOHNFLAECHE].trim().length()==0 ) {
            target[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber( "FLAECHEN", "GESAMTFLAECHE", estate, 10, 2 );
        }
        // Reached only when the total area gave nothing either.
        if( target[FIELD_ESTATE_WOHNFLAECHE]==null || target[FIELD_ESTATE_WOHNFLAECHE].trim().length()==0 ) {
            target[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber( "FLAECHEN", "NUTZFLAECHE", estate, 10, 2 );
        }
        // Last resort, so this column is never returned null or blank.
        if( target[FIELD_ESTATE_WOHNFLAECHE]==null || target[FIELD_ESTATE_WOHNFLAECHE].trim().length()==0 ) {
            target[FIELD_ESTATE_WOHNFLAECHE] = "0";
        }

        // At least the subtype, room count and living area columns are filled in the returned row.
        return target;
    }

}
