/*
 * Converts rows of the IS24 CSV type for rented apartments into estate objects and back. The
 * FIELD_ constants are column indexes into the row array, and the other constants are the codes
 * stored in those columns. readEstate first decodes the subtype column into a type name and sets
 * the action to MIETE. It then lets the base schema read the shared columns, stores each
 * type-specific column under a group/key pair, and hands the enumerated columns to IS24CSVReader
 * helpers. writeValues does the reverse on the array built by the base schema, then fills the room
 * count and living area when they are still empty.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateImpl;

import org.apache.commons.lang.StringUtils;

/**
 * Reader/writer for IS24 CSV type <b>Wohnung zur Miete</b>.
 */
public class IS24CSVSchemaWohnungMiete
	extends IS24CSVSchema {

	/**
	 * IS24 estate type ID for <b>Wohnung zur Miete</b>.
	 */
	public static final int TYPE_ID = 0;
	
	/**
	 * Returns TYPE_ID (0) as the IS24 type number of this schema.
	 */
	@Override
	public int getIS24TypeId() {
		return TYPE_ID;
	}
	
	/**
	 * IS24 field ID for {@code ESTATE_SUBTYPE}.
	 */
	public static final int FIELD_ESTATE_SUBTYPE = 60;
	
	/**
	 * Codes of the subtype column (index 60). readEstate turns each listed code into a type name,
	 * and writeValues turns the names back into codes. DEFAULT (0) is the code written for any
	 * type name that is not listed.
	 */
	public static final int ESTATE_SUBTYPE_DACHGESCHOSS = 3;
	public static final int ESTATE_SUBTYPE_LOFT = 6;
	public static final int ESTATE_SUBTYPE_MAISONETTE = 7;
	public static final int ESTATE_SUBTYPE_PENTHOUSE = 8;
	public static final int ESTATE_SUBTYPE_TERRASSE = 40;
	public static final int ESTATE_SUBTYPE_SONSTIGE = 113;
	public static final int ESTATE_SUBTYPE_ERDGESCHOSS = 117;
	public static final int ESTATE_SUBTYPE_ETAGE = 118;
	public static final int ESTATE_SUBTYPE_HOCHPARTERRE = 127;
	public static final int ESTATE_SUBTYPE_SOUTERRAIN = 128;
	public static final int ESTATE_SUBTYPE_DEFAULT = 0;	
	
	/**
	 * IS24 field ID for {@code ESTATE_WOHNFLAECHE}.
	 */
	public static final int FIELD_ESTATE_WOHNFLAECHE = 61;
	
	/**
	 * IS24 field ID for {@code ESTATE_NUTZFLAECHE}.
	 */
	public static final int FIELD_ESTATE_NUTZFLAECHE = 62;
	
	/**
	 * IS24 field ID for {@code ESTATE_ANZAHL_ZIMMER}.
	 */
	public static final int FIELD_ESTATE_ANZAHL_ZIMMER = 63;
	
	/**
	 * IS24 field ID for {@code ESTATE_ANZAHL_BADEZIMMER}.
	 */
	public static final int FIELD_ESTATE_ANZAHL_BADEZIMMER = 64;
	
	/**
	 * IS24 field ID for {@code ESTATE_ETAGE}.
	 */
	public static final int FIELD_ESTATE_ETAGE = 65;
	
	/**
	 * IS24 field ID for {@code ESTATE_ETAGENZAHL}.
	 */
	public static final int FIELD_ESTATE_ETAGENZAHL = 66;
	
	/**
	 * IS24 field ID for {@code ESTATE_BAUJAHR}.
	 */
	public static final int FIELD_ESTATE_BAUJAHR = 67;
	
	/**
	 * IS24 field ID for {@code ESTATE_ZUSTAND}.
	 */
	public static final int FIELD_ESTATE_ZUSTAND = 68;
	
	/**
	 * Condition codes for column 68, 0 through 11. readEstateZustand and writeEstateZustand each
	 * receive all twelve, including the deprecated UNRENOVIERT.
	 */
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
	@Deprecated public static final int ESTATE_ZUSTAND_UNRENOVIERT = 10;
	public static final int ESTATE_ZUSTAND_ABBRUCHREIF = 11;
	
	/**
	 * IS24 field ID for {@code ESTATE_HEIZUNGSART}.
	 */
	public static final int FIELD_ESTATE_HEIZUNGSART = 69;
	
	/**
	 * Heating codes for column 69. The reader call passes EMPTY together with ETAGE, OFEN and
	 * ZENTRAL, while the writer call passes only the last three.
	 */
	public static final int ESTATE_HEIZUNGSART_EMPTY = 0;
	public static final int ESTATE_HEIZUNGSART_ETAGE = 1;
	public static final int ESTATE_HEIZUNGSART_OFEN = 4;
	public static final int ESTATE_HEIZUNGSART_ZENTRAL = 5;	
	
	/**
	 * IS24 field ID for {@code ESTATE_AUFZUG}.
	 */
	public static final int FIELD_ESTATE_AUFZUG = 70;
	
	/**
	 * Yes, no and by-arrangement characters for the lift column. Here that column is read with
	 * parseYerOrNo and written with writeEstateValueAsYesNo.
	 */
	public static final char ESTATE_AUFZUG_YES = 'J';
	public static final char ESTATE_AUFZUG_NO = 'N';
	public static final char ESTATE_AUFZUG_VEREINBARUNG = 'V';
	
	/**
	 * IS24 field ID for {@code ESTATE_HAUSTIERE}.
	 */
	public static final int FIELD_ESTATE_HAUSTIERE = 71;
	
	/**
	 * Pet codes for column 71, passed as yes, no, by-arrangement to both readEstateHaustiere and
	 * writeEstateHaustiere.
	 */
	public static final char ESTATE_HAUSTIERE_YES = 'J';
	public static final char ESTATE_HAUSTIERE_NO = 'N';
	public static final char ESTATE_HAUSTIERE_VEREINBARUNG = 'V';

	/**
	 * IS24 field ID for {@code ESTATE_BALKON}.
	 */
	public static final int FIELD_ESTATE_BALKON = 72;
	
	public static final char ESTATE_BALKON_YES = 'J';
	public static final char ESTATE_BALKON_NO = 'N';

	/**
	 * IS24 field ID for {@code ESTATE_GARTENNUTZUNG}.
	 */
	public static final int FIELD_ESTATE_GARTENNUTZUNG = 73;
	
	public static final char ESTATE_GARTENNUTZUNG_YES = 'J';
	public static final char ESTATE_GARTENNUTZUNG_NO = 'N';

	/**
	 * IS24 field ID for {@code ESTATE_EBK}.
	 */
	public static final int FIELD_ESTATE_EBK = 74;
	
	public static final char ESTATE_EBK_YES = 'J';
	public static final char ESTATE_EBK_NO = 'N';

	/**
	 * IS24 field ID for {@code ESTATE_SENIORENGERECHT}.
	 */
	public static final int FIELD_ESTATE_SENIORENGERECHT = 75;
	
	public static final char ESTATE_SENIORENGERECHT_YES = 'J';
	public static final char ESTATE_SENIORENGERECHT_NO = 'N';

	/**
	 * IS24 field ID for {@code ESTATE_FOERDERUNG}.
	 */
	public static final int FIELD_ESTATE_FOERDERUNG = 76;
	
	public static final char ESTATE_FOERDERUNG_YES = 'J';
	public static final char ESTATE_FOERDERUNG_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_ANZAHL_STELLPLAETZE}.
	 */
	public static final int FIELD_ESTATE_ANZAHL_STELLPLAETZE = 77;
	
	/**
	 * IS24 field ID for {@code ESTATE_STELLPLATZ}.
	 */
	public static final int FIELD_ESTATE_STELLPLATZ = 78;
	
	/**
	 * Parking codes for column 78. The type codes are digit characters, and the yes/no flags are
	 * letters in the same column. The reader and writer calls both receive EMPTY, YES, AUSSEN,
	 * CARPORT, GARAGE, PARKHAUS and TIEFGARAGE, in that order.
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
	 * IS24 field ID for {@code ESTATE_VERFUEGBAR_AB}.
	 */
	public static final int FIELD_ESTATE_VERFUEGBAR_AB = 79;
	
	/**
	 * IS24 field ID for {@code ESTATE_ROLLSTUHLGERECHT}.
	 */
	@Deprecated public static final int FIELD_ESTATE_ROLLSTUHLGERECHT = 80;
	
	/**
	 * Deprecated codes for column 80. That column is still read in readEstate and still written
	 * through writeEstateRollstuhl.
	 */
	@Deprecated public static final char ESTATE_ROLLSTUHLGERECHT_YES = 'J';
	@Deprecated public static final char ESTATE_ROLLSTUHLGERECHT_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_ANZAHL_SCHLAFZIMMER}.
	 */
	public static final int FIELD_ESTATE_ANZAHL_SCHLAFZIMMER = 81;
	
	/**
	 * IS24 field ID for {@code ESTATE_BARRIEREFREI}.
	 */
	public static final int FIELD_ESTATE_BARRIEREFREI = 82;
	
	public static final char ESTATE_BARRIEREFREI_YES = 'J';
	public static final char ESTATE_BARRIEREFREI_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_BEFEUERUNG}.
	 */
	public static final int FIELD_ESTATE_BEFEUERUNG = 83;
	
	/**
	 * Heating-fuel codes for column 83, starting at 1 for EMPTY. Both the reader and writer calls
	 * receive the eight fuel codes from ERDWAERME to STROM, without EMPTY.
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
	 * IS24 field ID for {@code ESTATE_ENERGIEAUSWEIS_TYP}.
	 */
	public static final int FIELD_ESTATE_ENERGIEAUSWEIS_TYP = 84;
	
	/**
	 * Energy-certificate type codes for column 84. They are always passed together with the value
	 * column 85 and the hot-water column 86.
	 */
	public static final int ESTATE_ENERGIEAUSWEIS_TYP_EMPTY = 1;
	public static final int ESTATE_ENERGIEAUSWEIS_TYP_BEDARF = 2;
	public static final int ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH = 3;
	
	/**
	 * IS24 field ID for {@code ESTATE_ENERGIEAUSWEIS_WERT}.
	 */
	public static final int FIELD_ESTATE_ENERGIEAUSWEIS_WERT = 85;
	
	/**
	 * IS24 field ID for {@code ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER}.
	 */
	public static final int FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER = 86;
	
	public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_YES = 'J';
	public static final char ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_GAESTE_WC}.
	 */
	public static final int FIELD_ESTATE_GAESTE_WC = 87;
	
	public static final char ESTATE_GAESTE_WC_YES = 'J';
	public static final char ESTATE_GAESTE_WC_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_SANIERUNGSJAHR}.
	 */
	public static final int FIELD_ESTATE_SANIERUNGSJAHR = 88;
	
	/**
	 * IS24 field ID for {@code ESTATE_KELLER}.
	 */
	public static final int FIELD_ESTATE_KELLER = 89;
	
	public static final char ESTATE_KELLER_YES = 'J';
	public static final char ESTATE_KELLER_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_KALTMIETE}.
	 */
	public static final int FIELD_ESTATE_KALTMIETE = 90;
	
	/**
	 * IS24 field ID for {@code ESTATE_NEBENKOSTEN}.
	 */
	public static final int FIELD_ESTATE_NEBENKOSTEN = 91;
	
	/**
	 * IS24 field ID for {@code ESTATE_WARMMIETE}.
	 */
	public static final int FIELD_ESTATE_WARMMIETE = 92;
	
	/**
	 * IS24 field ID for {@code ESTATE_STELLPLATZMIETE}.
	 */
	public static final int FIELD_ESTATE_STELLPLATZMIETE = 93;
	
	/**
	 * IS24 field ID for {@code ESTATE_KAUTION}.
	 */
	public static final int FIELD_ESTATE_KAUTION = 94;
	
	/**
	 * IS24 field ID for {@code ESTATE_HEIZKOSTEN}.
	 */
	public static final int FIELD_ESTATE_HEIZKOSTEN = 96;

	/**
	 * IS24 field ID for {@code ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN}.
	 */
	public static final int FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN = 97;
	
	public static final char ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN_YES = 'J';
	public static final char ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN_NO = 'N';
	
	/**
	 * IS24 field ID for {@code ESTATE_AUSSTATTUNG}.
	 */
	public static final int FIELD_ESTATE_AUSSTATTUNG = 98;	
	
	/**
	 * Furnishing codes for column 98, with EMPTY at 1. Reader and writer receive them in the order
	 * EMPTY, EINFACH, GEHOBEN, LUXUS, NORMAL.
	 */
	public static final int ESTATE_AUSSTATTUNG_EMPTY = 1;
	public static final int ESTATE_AUSSTATTUNG_LUXUS = 2;
	public static final int ESTATE_AUSSTATTUNG_GEHOBEN = 3;
	public static final int ESTATE_AUSSTATTUNG_NORMAL = 4;
	public static final int ESTATE_AUSSTATTUNG_EINFACH = 5;	
	
	/**
	 * Fills the estate from one CSV row. The type and action are set first, then the base schema
	 * reads the shared columns. Each remaining column is then parsed as int, float, string or
	 * Boolean and stored under a group/key pair. Columns with several codes go to the reader
	 * helpers, which get the column index and this class's code values as arguments.
	 */
	@Override
	public void readEstate(final IS24CSVReader reader,
		final String[] values, final EstateImpl estate) {
		
		// Objektart
		final Integer subtype = IS24CSVReader.getInt(FIELD_ESTATE_SUBTYPE, values, ESTATE_SUBTYPE_DEFAULT);
		// Turns a missing subtype into an exception before the switch, where unboxing a null
		// Integer would fail.
		if (subtype == null) {
			throw new NullPointerException("empty subtype!");
		}
		// Any failure in choosing or setting the type is rethrown as IllegalArgumentException,
		// with the German message and the original exception as cause.
		try {
			String type = null;
			switch (subtype) {
				case ESTATE_SUBTYPE_DACHGESCHOSS:
					type = "DACHWOHNUNG";
					break;
				case ESTATE_SUBTYPE_ERDGESCHOSS:
					type = "ERDGESCHOSSWOHNUNG";
					break;
				case ESTATE_SUBTYPE_ETAGE:
					type = "ETAGENWOHNUNG";
					break;
				case ESTATE_SUBTYPE_HOCHPARTERRE:
					type = "HOCHPARTERRE";
					break;
				case ESTATE_SUBTYPE_LOFT:
					type = "LOFTWOHNUNG";
					break;
				case ESTATE_SUBTYPE_MAISONETTE:
					type = "MAISONETTWOHNUNG";
					break;
				case ESTATE_SUBTYPE_PENTHOUSE:
					type = "PENTHOUSEWOHNUNG";
					break;
				case ESTATE_SUBTYPE_SOUTERRAIN:
					type = "SOUTERRAINWOHNUNG";
					break;
				case ESTATE_SUBTYPE_TERRASSE:
					type = "TERRASSENWOHNUNG";
					break;
				// SONSTIGE and every unlisted code, DEFAULT (0) included, fall through to the
				// plain type WOHNUNG. For example, 113 and 0 both read as WOHNUNG.
				case ESTATE_SUBTYPE_SONSTIGE:
				default:
					type = "WOHNUNG";
					break;
			}
			// The action read from this type is always MIETE. setType runs before
			// super.readEstate, so the type and action are in place before the shared columns are
			// stored.
			estate.setType(type, "MIETE");
		}
		catch (Exception ex) {
			throw new IllegalArgumentException(
				"Objektart konnte nicht ermittelt werden: " + ex.getLocalizedMessage(), ex);
		}		
		
		// set default fields
		super.readEstate(reader, values, estate);
		
		reader.putEstateValue("FLAECHEN", "ANZ_BADEZIMMER",
			IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_BADEZIMMER, values), estate);
		reader.putEstateValue("FLAECHEN", "ANZ_SCHLAFZIMMER",
			IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_SCHLAFZIMMER, values), estate);
		reader.putEstateValue("FLAECHEN", "ANZ_STELLPLAETZE",
			IS24CSVReader.getInt(FIELD_ESTATE_ANZAHL_STELLPLAETZE, values), estate);
		reader.putEstateValue("FLAECHEN", "ANZ_ZIMMER",
			IS24CSVReader.getFloat(FIELD_ESTATE_ANZAHL_ZIMMER, values), estate);
		// Yes/no columns are stored as the Boolean returned by parseYerOrNo.
		reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT",
			reader.parseYerOrNo(FIELD_ESTATE_AUFZUG, values), estate);
		reader.putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE",
			reader.parseYerOrNo(FIELD_ESTATE_BALKON, values), estate);
		reader.putEstateValue("AUSSTATTUNG", "BARRIEREFREI",
			reader.parseYerOrNo(FIELD_ESTATE_BARRIEREFREI, values), estate);
		reader.putEstateValue("ZUSTAND", "BAUJAHR",
			IS24CSVReader.getInt(FIELD_ESTATE_BAUJAHR, values), estate);
		// Only a true value stores EINBAUKUECHE under AUSSTATTUNG/KUECHE. False or no value leaves
		// that key unchanged.
		final Boolean ebk = reader.parseYerOrNo(FIELD_ESTATE_EBK, values);
		if (Boolean.TRUE.equals(ebk)) {
			reader.putEstateValue("AUSSTATTUNG", "KUECHE",
				"EINBAUKUECHE", estate);			
		}
		reader.putEstateValue("AUSSTATTUNG", "ETAGE",
			IS24CSVReader.getInt(FIELD_ESTATE_ETAGE, values), estate);
		reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT",
			IS24CSVReader.getInt(FIELD_ESTATE_ETAGENZAHL, values), estate);
		reader.putEstateValue("VERWALTUNG", "WBS_SOZIALWOHNUNG",
			reader.parseYerOrNo(FIELD_ESTATE_FOERDERUNG, values), estate);
		// The same rule applies here: only a true guest-WC flag stores GAESTE_WC under
		// AUSSTATTUNG/RAEUME.
		final Boolean gaesteWc = reader.parseYerOrNo(FIELD_ESTATE_GAESTE_WC, values);
		if (Boolean.TRUE.equals(gaesteWc)) {
			reader.putEstateValue("AUSSTATTUNG", "RAEUME",
				"GAESTE_WC", estate);			
		}
		reader.putEstateValue("AUSSTATTUNG", "GARTENNUTZUNG",
			reader.parseYerOrNo(FIELD_ESTATE_GARTENNUTZUNG, values), estate);
		reader.putEstateValue("PREISE", "HEIZKOSTEN",
			IS24CSVReader.getFloat(FIELD_ESTATE_HEIZKOSTEN, values), estate);
		reader.putEstateValue("ZUSTAND", "SANIERUNG",
			IS24CSVReader.getInt(FIELD_ESTATE_SANIERUNGSJAHR, values), estate);
		reader.putEstateValue("PREISE", "KALTMIETE",
			IS24CSVReader.getFloat(FIELD_ESTATE_KALTMIETE, values), estate);
		// The deposit is taken as raw text rather than parsed as a number. writeValues also copies
		// it back as text.
		reader.putEstateValue("PREISE", "KAUTION",
			IS24CSVReader.getString(FIELD_ESTATE_KAUTION, values), estate);
		reader.putEstateValue("PREISE", "NEBENKOSTEN",
			IS24CSVReader.getFloat(FIELD_ESTATE_NEBENKOSTEN, values), estate);
		reader.putEstateValue("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN",
			reader.parseYerOrNo(FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN, values), estate);
		reader.putEstateValue("FLAECHEN", "NUTZFLAECHE",
			IS24CSVReader.getFloat(FIELD_ESTATE_NUTZFLAECHE, values), estate);
		// The wheelchair and senior flags both target AUSSTATTUNG/EIGNUNG. The wheelchair value is
		// put first, then the senior value, and each is stored only when its flag is true.
		final Boolean rollstuhl = reader.parseYerOrNo(FIELD_ESTATE_ROLLSTUHLGERECHT, values);
		if (Boolean.TRUE.equals(rollstuhl)) {
			reader.putEstateValue("AUSSTATTUNG", "EIGNUNG",
				"ROLLSTUHL", estate);			
		}
		final Boolean senioren = reader.parseYerOrNo(FIELD_ESTATE_SENIORENGERECHT, values);
		if (Boolean.TRUE.equals(senioren)) {
			reader.putEstateValue("AUSSTATTUNG", "EIGNUNG",
				"SENIOREN", estate);			
		}		
		reader.putEstateValue("PREISE", "STELLPLATZ_MIETE",
			IS24CSVReader.getFloat(FIELD_ESTATE_STELLPLATZMIETE, values), estate);
		// The available-from column is kept as free text under VERFUEGBAR_ABTEXT, with no date
		// parsing.
		reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABTEXT",
			IS24CSVReader.getString(FIELD_ESTATE_VERFUEGBAR_AB, values), estate);		
		reader.putEstateValue("PREISE", "WARMMIETE",
			IS24CSVReader.getFloat(FIELD_ESTATE_WARMMIETE, values), estate);
		reader.putEstateValue("FLAECHEN", "WOHNFLAECHE",
			IS24CSVReader.getFloat(FIELD_ESTATE_WOHNFLAECHE, values), estate);
		
		// From here on, each column that has several codes is decoded by an IS24CSVReader helper.
		// The helper gets the column index and the codes that apply in this schema.
		reader.readEstateAusstattung(values, estate,
			FIELD_ESTATE_AUSSTATTUNG,
			ESTATE_AUSSTATTUNG_EMPTY,
			ESTATE_AUSSTATTUNG_EINFACH,
			ESTATE_AUSSTATTUNG_GEHOBEN,
			ESTATE_AUSSTATTUNG_LUXUS,
			ESTATE_AUSSTATTUNG_NORMAL);
		reader.readEstateBefeuerung(values, estate,
			FIELD_ESTATE_BEFEUERUNG,
			ESTATE_BEFEUERUNG_ERDWAERME,
			ESTATE_BEFEUERUNG_FERNWAERME,
			ESTATE_BEFEUERUNG_GAS,
			ESTATE_BEFEUERUNG_KOHLE,
			ESTATE_BEFEUERUNG_OEL,
			ESTATE_BEFEUERUNG_PELLET,
			ESTATE_BEFEUERUNG_SOLAR,
			ESTATE_BEFEUERUNG_STROM);
		// The certificate helper gets the type column with its three codes, plus the indexes of
		// the value column and the hot-water column.
		reader.readEstateEnergiepass(values, estate,
			FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
			ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
			ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
			ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
			FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
			FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);		
		reader.readEstateHaustiere(values, estate,
			FIELD_ESTATE_HAUSTIERE,
			ESTATE_HAUSTIERE_YES,
			ESTATE_HAUSTIERE_NO,
			ESTATE_HAUSTIERE_VEREINBARUNG);
		// Unlike the writer call, the reader call also receives ESTATE_HEIZUNGSART_EMPTY.
		reader.readEstateHeizungsart(values, estate,
			FIELD_ESTATE_HEIZUNGSART,
			ESTATE_HEIZUNGSART_EMPTY,
			ESTATE_HEIZUNGSART_ETAGE,
			ESTATE_HEIZUNGSART_OFEN,
			ESTATE_HEIZUNGSART_ZENTRAL);
		reader.readEstateKeller(values, estate,
			FIELD_ESTATE_KELLER);
		reader.readEstateStellplatz(values, estate,
			FIELD_ESTATE_STELLPLATZ,
			ESTATE_STELLPLATZ_EMPTY,
			ESTATE_STELLPLATZ_YES,
			ESTATE_STELLPLATZ_AUSSEN,
			ESTATE_STELLPLATZ_CARPORT,
			ESTATE_STELLPLATZ_GARAGE,
			ESTATE_STELLPLATZ_PARKHAUS,
			ESTATE_STELLPLATZ_TIEFGARAGE);
		// All twelve condition codes are passed, including the deprecated UNRENOVIERT, in the same
		// order as the writer call at the end of writeValues.
		reader.readEstateZustand(values, estate,
			FIELD_ESTATE_ZUSTAND,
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
	}

	/**
	 * Accepts MIETE or PACHT in any letter case. readEstate, however, always sets MIETE.
	 */
	@Override
	protected boolean supportsEstateAction(final String action) {
		return ("MIETE".equalsIgnoreCase(action) || "PACHT".equalsIgnoreCase(action));
	}

	/**
	 * Only the name WOHNUNG passes, in any case. The subtype names matched in writeValues are not
	 * checked here.
	 */
	@Override
	protected boolean supportsEstateType(final String type) {
		return ("WOHNUNG".equalsIgnoreCase(type));
	}
	
	/**
	 * Builds one CSV row from the estate. The base schema returns the array with the shared
	 * columns filled, and this method writes the type-specific columns into it by index. The array
	 * must therefore have at least 99 slots, up to FIELD_ESTATE_AUSSTATTUNG (98).
	 */
	@Override
	protected String[] writeValues(final IS24CSVWriter writer,
		final EstateImpl estate, final AgentImpl agent, final AgentContactImpl contact) {
		
		final String[] values = super.writeValues(writer, estate, agent, contact);
		
		// Objektart
		int subtype = -1;
		// The estate must have a type; a null from getType() would throw here. Names are compared
		// ignoring case.
		final String t = estate.getType().getName();
		if("DACHWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_DACHGESCHOSS;
		}
		else if("ERDGESCHOSSWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_ERDGESCHOSS;
		}
		else if("ETAGENWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_ETAGE;
		}
		else if("HOCHPARTERRE".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_HOCHPARTERRE;
		}
		else if("LOFTWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_LOFT;
		}
		else if("MAISONETTWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_MAISONETTE;
		}
		else if("PENTHOUSEWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_PENTHOUSE;
		}
		else if("SOUTERRAINWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_SOUTERRAIN;
		}
		else if("TERRASSENWOHNUNG".equalsIgnoreCase(t)) {
			subtype = ESTATE_SUBTYPE_TERRASSE;
		}
		else {
			// Any other name, plain WOHNUNG included, is written as DEFAULT (0). So a row read
			// with subtype 113 becomes WOHNUNG and is written back as 0.
			subtype = ESTATE_SUBTYPE_DEFAULT;
		}
		// The code is stored as decimal text; for example, ERDGESCHOSSWOHNUNG gives "117".
		values[FIELD_ESTATE_SUBTYPE] = String.valueOf(subtype);	
		
		values[FIELD_ESTATE_ANZAHL_BADEZIMMER] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "ANZ_BADEZIMMER", estate, 2, 0);
		values[FIELD_ESTATE_ANZAHL_SCHLAFZIMMER] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "ANZ_SCHLAFZIMMER", estate, 2, 0);
		values[FIELD_ESTATE_ANZAHL_STELLPLAETZE] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "ANZ_STELLPLAETZE", estate, 2, 0);		
		values[FIELD_ESTATE_ANZAHL_ZIMMER] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "ANZ_ZIMMER", estate, 6, 2);
		values[FIELD_ESTATE_AUFZUG] = writer.writeEstateValueAsYesNo(
			"AUSSTATTUNG", "PERS_LIFT", estate);
		values[FIELD_ESTATE_BALKON] = writer.writeEstateValueAsYesNo(
			"AUSSTATTUNG", "BALKON_TERRASSE", estate);
		values[FIELD_ESTATE_BARRIEREFREI] = writer.writeEstateValueAsYesNo(
			"AUSSTATTUNG", "BARRIEREFREI", estate);
		// Construction year and renovation year are written with writeEstateValueAsYear instead of
		// the number formatter.
		values[FIELD_ESTATE_BAUJAHR] = writer.writeEstateValueAsYear(
			"ZUSTAND", "BAUJAHR", estate);
		// Floor and total floors are read from AUSSTATTUNG, not FLAECHEN, matching where
		// readEstate stores them.
		values[FIELD_ESTATE_ETAGE] = writer.writeEstateValueAsNumber(
			"AUSSTATTUNG", "ETAGE", estate, 3, 0);
		values[FIELD_ESTATE_ETAGENZAHL] = writer.writeEstateValueAsNumber(
			"AUSSTATTUNG", "ETAGE_GESAMT", estate, 3, 0);
		values[FIELD_ESTATE_FOERDERUNG] = writer.writeEstateValueAsYesNo(
			"VERWALTUNG", "WBS_SOZIALWOHNUNG", estate);
		values[FIELD_ESTATE_GARTENNUTZUNG] = writer.writeEstateValueAsYesNo(
			"AUSSTATTUNG", "GARTENNUTZUNG", estate);
		// The cold-rent column takes PREISE/KALTMIETE for a MIETE estate and PREISE/PACHT for a
		// PACHT estate. For any other action, it keeps what super.writeValues put there. When
		// read, this column always goes to KALTMIETE.
		if ("MIETE".equals(estate.getAction())) {
			values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber(
				"PREISE", "KALTMIETE", estate, 15, 2);
		}
		else if ("PACHT".equals(estate.getAction())) {
			values[FIELD_ESTATE_KALTMIETE] = writer.writeEstateValueAsNumber(
				"PREISE", "PACHT", estate, 15, 2);			
		}
		values[FIELD_ESTATE_KAUTION] = writer.writeEstateValue(
			"PREISE", "KAUTION", estate);
		values[FIELD_ESTATE_NEBENKOSTEN] = writer.writeEstateValueAsNumber(
			"PREISE", "NEBENKOSTEN", estate, 15, 2);
		values[FIELD_ESTATE_NUTZFLAECHE] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
		values[FIELD_ESTATE_SANIERUNGSJAHR] = writer.writeEstateValueAsYear(
			"ZUSTAND", "SANIERUNG", estate);	
		values[FIELD_ESTATE_STELLPLATZMIETE] = writer.writeEstateValueAsNumber(
			"PREISE", "STELLPLATZ_MIETE", estate, 15, 2);
		values[FIELD_ESTATE_VERFUEGBAR_AB] = writer.writeEstateValue(
			"VERWALTUNG", "VERFUEGBAR_ABTEXT", estate);
		values[FIELD_ESTATE_WARMMIETE] = writer.writeEstateValueAsNumber(
			"PREISE", "WARMMIETE", estate, 15, 2);
		values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber(
			"FLAECHEN", "WOHNFLAECHE", estate, 10, 2);
		
		// The writer helpers return nothing and write their codes straight into the values array
		// passed to them.
		writer.writeEstateAusstattung(values, estate,
			FIELD_ESTATE_AUSSTATTUNG,
			ESTATE_AUSSTATTUNG_EMPTY,
			ESTATE_AUSSTATTUNG_EINFACH,
			ESTATE_AUSSTATTUNG_GEHOBEN,
			ESTATE_AUSSTATTUNG_LUXUS,
			ESTATE_AUSSTATTUNG_NORMAL);
		writer.writeEstateBefeuerung(values, estate,
			FIELD_ESTATE_BEFEUERUNG,
			ESTATE_BEFEUERUNG_ERDWAERME,
			ESTATE_BEFEUERUNG_FERNWAERME,
			ESTATE_BEFEUERUNG_GAS,
			ESTATE_BEFEUERUNG_KOHLE,
			ESTATE_BEFEUERUNG_OEL,
			ESTATE_BEFEUERUNG_PELLET,
			ESTATE_BEFEUERUNG_SOLAR,
			ESTATE_BEFEUERUNG_STROM);
		// The fitted kitchen and guest WC have their own writer helpers, while readEstate maps
		// them inline to KUECHE and RAEUME.
		writer.writeEstateEbk(values, estate,
			FIELD_ESTATE_EBK);
		writer.writeEstateEnergiepass(values, estate,
			FIELD_ESTATE_ENERGIEAUSWEIS_TYP,
			ESTATE_ENERGIEAUSWEIS_TYP_EMPTY,
			ESTATE_ENERGIEAUSWEIS_TYP_BEDARF,
			ESTATE_ENERGIEAUSWEIS_TYP_VERBRAUCH,
			FIELD_ESTATE_ENERGIEAUSWEIS_WERT,
			FIELD_ESTATE_ENERGIEAUSWEIS_INKL_WARMWASSER);	
		writer.writeEstateGaesteWc(values, estate,
			FIELD_ESTATE_GAESTE_WC);
		writer.writeEstateHaustiere(values, estate,
			FIELD_ESTATE_HAUSTIERE,
			ESTATE_HAUSTIERE_YES,
			ESTATE_HAUSTIERE_NO,
			ESTATE_HAUSTIERE_VEREINBARUNG);
		// Heizkosten werden nur zusammen mit NEBENKOSTEN_INKL_HEIZKOSTEN uebertragen.
		final String heizkosten = writer.writeEstateValueAsNumber("PREISE",
			"HEIZKOSTEN", estate, 15, 2);
		final String nebenkostenInklHeizkosten = writer.writeEstateValueAsYesNo("PREISE",
			"NEBENKOSTEN_INKL_HEIZKOSTEN", estate);
		// StringUtils.isBlank treats null and whitespace-only text as blank. For example, heating
		// costs of 85.00 with no inclusion flag leaves both columns as the base schema set them.
		if (StringUtils.isBlank(heizkosten) == false && StringUtils.isBlank(nebenkostenInklHeizkosten) == false) {
			values[FIELD_ESTATE_HEIZKOSTEN] = heizkosten;
			values[FIELD_ESTATE_NEBENKOSTEN_INKL_HEIZKOSTEN] = nebenkostenInklHeizkosten;
		}
		// The writer call gets no EMPTY code, unlike readEstateHeizungsart.
		writer.writeEstateHeizungsart(values, estate,
			FIELD_ESTATE_HEIZUNGSART,
			ESTATE_HEIZUNGSART_ETAGE,
			ESTATE_HEIZUNGSART_OFEN,
			ESTATE_HEIZUNGSART_ZENTRAL);
		writer.writeEstateKeller(values, estate,
			FIELD_ESTATE_KELLER);
		// The deprecated wheelchair column is still written, next to the senior column, from the
		// estate data.
		writer.writeEstateRollstuhl(values, estate,
			FIELD_ESTATE_ROLLSTUHLGERECHT);
		writer.writeEstateSenioren(values, estate,
			FIELD_ESTATE_SENIORENGERECHT);
		writer.writeEstateStellplatz(values, estate,
			FIELD_ESTATE_STELLPLATZ,
			ESTATE_STELLPLATZ_EMPTY,
			ESTATE_STELLPLATZ_YES,
			ESTATE_STELLPLATZ_AUSSEN,
			ESTATE_STELLPLATZ_CARPORT,
			ESTATE_STELLPLATZ_GARAGE,
			ESTATE_STELLPLATZ_PARKHAUS,
			ESTATE_STELLPLATZ_TIEFGARAGE);
		writer.writeEstateZustand(values, estate,
			FIELD_ESTATE_ZUSTAND,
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

		// The fallbacks run after all the helpers, so they only fill columns that are still empty.
		// trim() makes whitespace-only text count as empty.
		if (values[FIELD_ESTATE_ANZAHL_ZIMMER] == null ||
			values[FIELD_ESTATE_ANZAHL_ZIMMER].trim().length() == 0) {
			// Das Feld ANZAHL_ZIMMER darf nicht leer sein. Wir setzen es auf 0.
			values[FIELD_ESTATE_ANZAHL_ZIMMER] = "0";
		}	
		
		// Living area is filled in order: WOHNFLAECHE, then GESAMTFLAECHE, then NUTZFLAECHE, then
		// "0". Each step runs only if the one before left the column empty. For example, with no
		// living area but a total area of 80, the column gets the formatted total area and the
		// later steps are skipped.
		if (values[FIELD_ESTATE_WOHNFLAECHE] == null ||
			values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
			// Das Feld WOHNFLAECHE darf nicht leer sein. Wir verwenden die Gesamtflaeche.
			values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber(
				"FLAECHEN", "GESAMTFLAECHE", estate, 10, 2);
		}	
	
		if (values[FIELD_ESTATE_WOHNFLAECHE] == null ||
			values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
			// Das Feld WOHNFLAECHE darf nicht leer sein. Wir verwenden die Nutzflaeche.
			values[FIELD_ESTATE_WOHNFLAECHE] = writer.writeEstateValueAsNumber(
				"FLAECHEN", "NUTZFLAECHE", estate, 10, 2);
		}	
		
		if (values[FIELD_ESTATE_WOHNFLAECHE] == null ||
			values[FIELD_ESTATE_WOHNFLAECHE].trim().length() == 0) {
			// Das Feld WOHNFLAECHE darf nicht leer sein. Wir setzen es auf 0.
			values[FIELD_ESTATE_WOHNFLAECHE] = "0";
		}
		
		// The returned array holds the shared columns from the base schema plus every
		// type-specific column set above.
		return values;
	}

}
