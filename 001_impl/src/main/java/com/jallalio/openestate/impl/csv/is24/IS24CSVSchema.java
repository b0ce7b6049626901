/*
 * Converts between pipe-separated ImmobilienScout24 CSV records and the OpenEstate estate, agent
 * and contact objects, with subclasses supplying the numeric type id and the filters that say
 * which offer action and estate type they accept. For import, loadSchema(String, String[]) splits
 * and trims one record into the caller's array and picks a fresh subclass from field 2. The caller
 * then passes that same array to readAgent, readAgentContact and readEstate, which copy values by
 * the FIELD_* indices. For export, the other two loadSchema overloads pick a schema by testing the
 * static csvSchemas list in order, and writeValues then fills a new 182-slot array. The instances
 * in csvSchemas are returned as they are, so every export of a matching type shares one object.
 */
package com.jallalio.openestate.impl.csv.is24;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.csv.CSVReader;
import com.jallalio.openestate.impl.csv.CSVSchema;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Basisklasse der Felder des CSV-Schema für ImmobilienScout24.
 */
public abstract class IS24CSVSchema extends CSVSchema {

	/**
	 * Only warnings go here: an agent website that cannot become a URL, and a currency code that
	 * Currency rejects.
	 */
	private static final Logger LOGGER = Logger.getLogger(IS24CSVSchema.class);

	/**
	 * Character set reported by getEncoding for reading and writing records.
	 */
	public static final String CSV_ENCODING = "CP1252";
	public static final String CSV_VERSION = "1.4.0.4";
	/**
	 * Also used in writeValues as the line break inside the appended energy-certificate text.
	 */
	public static final String CSV_LINE_SEPARATOR = "\r\n";
	public static final String CSV_FIELD_SEPARATOR = "|";
	/**
	 * Number of fields in one record; it is both the split limit in loadSchema and the length of
	 * the array writeValues returns.
	 */
	public static final int CSV_FIELD_COUNT = 182;

	public static final char YES = 'J';
	public static final char NO = 'N';
	public static final char VEREINBARUNG = 'V';
	/**
	 * In loadSchema, a plot-marketing field read as this character is treated as invalid.
	 */
	public static final char EMPTY = '-';

	/**
	 * Attachment file suffixes, written uppercase with a leading dot.
	 */
	public static final String ATTACH_SUFFIX_BMP = ".BMP";

	public static final String ATTACH_SUFFIX_GIF = ".GIF";
	public static final String ATTACH_SUFFIX_PNG = ".PNG";

	public static final String ATTACH_SUFFIX_JPG = ".JPG";

	public static final String ATTACH_SUFFIX_MOV = ".MOV";
	public static final String ATTACH_SUFFIX_QT = ".QT";
	public static final String ATTACH_SUFFIX_QTL = ".QTL";
	public static final String ATTACH_SUFFIX_RM = ".RM";
	public static final String ATTACH_SUFFIX_RV = ".RV";

	public static final String ATTACH_SUFFIX_MPE = ".MPE";
	public static final String ATTACH_SUFFIX_MPG = ".MPG";
	public static final String ATTACH_SUFFIX_MPEG = ".MPEG";
	public static final String ATTACH_SUFFIX_MP4 = ".MP4";
	public static final String ATTACH_SUFFIX_WMV = ".WMV";
	public static final String ATTACH_SUFFIX_AVI = ".AVI";

	public static final String ATTACH_SUFFIX_PDF = ".PDF";

	/**
	 * Attachment type codes of one or two letters; the two-letter ones mark floor plans as image
	 * or PDF.
	 */
	public static final String ATTACH_TYPE_IMAGE = "B";
	public static final String ATTACH_TYPE_VIDEO = "V";
	public static final String ATTACH_TYPE_AUDIO = "S";
	public static final String ATTACH_TYPE_LINK = "L";
	public static final String ATTACH_TYPE_GRUNDRISS_IMAGE = "GB";
	public static final String ATTACH_TYPE_GRUNDRISS_PDF = "GP";

	/**
	 * Index of the import-mode field; writeValues always fills it with MODE_UPDATE.
	 */
	public static final int FIELD_MODE = 0;
	public static final char MODE_IMPORT = 'I';
	public static final char MODE_UPDATE = 'U';
	public static final char MODE_DELETE = 'D';
	public static final char MODE_IGNORE = 'N';

	/**
	 * Index of the status field; writeValues derives it from the estate's publishing window.
	 */
	public static final int FIELD_STATUS = 1;
	public static final char STATUS_INACTIVE = '0';
	public static final char STATUS_ACTIVE = '1';

	/**
	 * Index of the object-type field that loadSchema switches on when reading.
	 */
	public static final int FIELD_ESTATE_TYPE = 2;

	/**
	 * Type codes read from field 2 and written from getIS24TypeId. In loadSchema, a number not
	 * among these constants reaches the default branch and fails with "Unbekannte Objektart".
	 */
	public static final int ESTATE_TYPE_WOHNUNG_MIETE = 0;
	public static final int ESTATE_TYPE_HAUS_MIETE = 1;
	public static final int ESTATE_TYPE_WOHNUNG_KAUF = 2;
	public static final int ESTATE_TYPE_HAUS_KAUF = 3;
	public static final int ESTATE_TYPE_WOHNEN_AUF_ZEIT = 4;
	public static final int ESTATE_TYPE_GRUNDSTUECKE = 5;
	public static final int ESTATE_TYPE_GEWERBE_BUERO_PRAXEN = 7;
	public static final int ESTATE_TYPE_GEWERBE_EINZELHANDEL = 8;
	public static final int ESTATE_TYPE_GEWERBE_GASTRONOMIE_HOTEL = 9;
	public static final int ESTATE_TYPE_GEWERBE_HALLE_PRODUKTION = 10;
	public static final int ESTATE_TYPE_GEWERBE_SONSTIGES = 11;
	public static final int ESTATE_TYPE_ANLAGE = 12;
	public static final int ESTATE_TYPE_STELLPLATZ_KAUF = 17;
	public static final int ESTATE_TYPE_STELLPLATZ_MIETE = 18;

	/**
	 * Positions of individual fields within the record, counted from 0.
	 */
	public static final int FIELD_SCOUT_ID = 3;
	public static final int FIELD_ESTATE_ID = 7;
	public static final int FIELD_ESTATE_GROUP_ID = 8;
	/**
	 * Field 9 holds one of the SCOUT_PUBLISH_AT_* codes below. FIELD_SCOUT_PUBLISH_GROUPS is a
	 * field index, and its value 10 matches SCOUT_PUBLISH_AT_WAHLGRUPPEN only by number.
	 */
	public static final int FIELD_SCOUT_PUBLISH_AT = 9;
	public static final int SCOUT_PUBLISH_AT_IS24_HP_ALLEGRUPPEN = 0;
	public static final int SCOUT_PUBLISH_AT_VBM_ALLEGRUPPEN = 1;
	public static final int SCOUT_PUBLISH_AT_IS24_VBM_HP_ALLEGRUPPEN = 2;
	public static final int SCOUT_PUBLISH_AT_HP_ALLEGRUPPEN = 3;
	public static final int SCOUT_PUBLISH_AT_IS24 = 4;
	public static final int SCOUT_PUBLISH_AT_VBM_HP_ALLEGRUPPEN = 5;
	public static final int SCOUT_PUBLISH_AT_IS24_VBM_ALLEGRUPPEN = 6;
	public static final int SCOUT_PUBLISH_AT_IS24_WAHLGRUPPEN = 7;
	public static final int SCOUT_PUBLISH_AT_HP_WAHLGRUPPEN = 8;
	public static final int SCOUT_PUBLISH_AT_IS24_HP_WAHLGRUPPEN = 9;
	public static final int SCOUT_PUBLISH_AT_WAHLGRUPPEN = 10;
	public static final int FIELD_SCOUT_PUBLISH_GROUPS = 10;
	public static final int FIELD_SCOUT_API_SEARCH1 = 11;
	public static final int FIELD_SCOUT_API_SEARCH2 = 12;
	public static final int FIELD_SCOUT_API_SEARCH3 = 13;
	public static final int FIELD_SCOUT_AGENT_ID = 15;
	public static final int FIELD_CONTACT_ADDRESS = 16;
	public static final int FIELD_CONTACT_FIRSTNAME = 17;
	public static final int FIELD_CONTACT_LASTNAME = 18;
	public static final int FIELD_CONTACT_STREET = 19;
	public static final int FIELD_CONTACT_STREETNR = 20;
	public static final int FIELD_CONTACT_POSTAL = 21;
	public static final int FIELD_CONTACT_CITY = 22;
	public static final int FIELD_CONTACT_COUNTRY = 23;
	public static final int FIELD_CONTACT_PHONE = 24;
	public static final int FIELD_CONTACT_MOBILE = 25;
	public static final int FIELD_CONTACT_FAX = 26;
	public static final int FIELD_CONTACT_EMAIL = 27;
	public static final int FIELD_CONTACT_WEBSITE = 28;

	/**
	 * Flag character for whether the estate address may be shown. readEstate treats only 'J' as
	 * true.
	 */
	public static final int FIELD_ESTATE_ADRESS_PUBLISHED = 35;
	public static final char ESTATE_ADRESS_PUBLISHED_YES = 'J';
	public static final char ESTATE_ADRESS_PUBLISHED_NO = 'N';
	public static final int FIELD_ESTATE_TITLE = 36;
	public static final int FIELD_ESTATE_PROVISION = 37;
	public static final int FIELD_ESTATE_CURRENCY = 38;
	/**
	 * Currency codes the format names; readEstate passes field 38 to Currency.getInstance either
	 * way.
	 */
	public static final String ESTATE_CURRENCY_DEM = "DEM";
	public static final String ESTATE_CURRENCY_EUR = "EUR";
	public static final int FIELD_ESTATE_PROVISION_REQUIRED = 39;
	public static final char ESTATE_PROVISION_REQUIRED_YES = 'J';
	public static final char ESTATE_PROVISION_REQUIRED_NO = 'N';
	public static final int FIELD_ESTATE_PROVISION_TEXT = 40;

	/**
	 * Estate address block at fields 50 to 55, separate from the contact address at 19 to 23.
	 */
	public static final int FIELD_ESTATE_ADRESS_STREET = 50;
	public static final int FIELD_ESTATE_ADRESS_STREETNR = 51;
	public static final int FIELD_ESTATE_ADRESS_POSTAL = 52;
	public static final int FIELD_ESTATE_ADRESS_CITY = 53;
	public static final int FIELD_ESTATE_ADRESS_COUNTRY = 54;
	public static final int FIELD_ESTATE_ADRESS_COUNTRY_AREA = 55;

	/**
	 * Free-text fields. writeValues shortens each one to at most 2000 characters.
	 */
	public static final int FIELD_ESTATE_TEXT_LAGE = 99;
	public static final int FIELD_ESTATE_TEXT_AUSSTATTUNG = 100;
	public static final int FIELD_ESTATE_TEXT_BESCHREIBUNG = 101;
	public static final int FIELD_ESTATE_TEXT_SONSTIGES = 102;

	/**
	 * Ten attachment slots of five consecutive fields each. Slot n starts at 107 + 5 * n, so slot
	 * 3 starts at 122 and slot 9 ends at field 156.
	 */
	public static final int FIELD_ESTATE_ATTACH0_NAME = 107;
	public static final int FIELD_ESTATE_ATTACH0_SUFFIX = 108;
	public static final int FIELD_ESTATE_ATTACH0_TYPE = 109;
	public static final int FIELD_ESTATE_ATTACH0_DURATION = 110;
	public static final int FIELD_ESTATE_ATTACH0_TEXT = 111;

	public static final int FIELD_ESTATE_ATTACH1_NAME = 112;
	public static final int FIELD_ESTATE_ATTACH1_SUFFIX = 113;
	public static final int FIELD_ESTATE_ATTACH1_TYPE = 114;
	public static final int FIELD_ESTATE_ATTACH1_DURATION = 115;
	public static final int FIELD_ESTATE_ATTACH1_TEXT = 116;

	public static final int FIELD_ESTATE_ATTACH2_NAME = 117;
	public static final int FIELD_ESTATE_ATTACH2_SUFFIX = 118;
	public static final int FIELD_ESTATE_ATTACH2_TYPE = 119;
	public static final int FIELD_ESTATE_ATTACH2_DURATION = 120;
	public static final int FIELD_ESTATE_ATTACH2_TEXT = 121;

	public static final int FIELD_ESTATE_ATTACH3_NAME = 122;
	public static final int FIELD_ESTATE_ATTACH3_SUFFIX = 123;
	public static final int FIELD_ESTATE_ATTACH3_TYPE = 124;
	public static final int FIELD_ESTATE_ATTACH3_DURATION = 125;
	public static final int FIELD_ESTATE_ATTACH3_TEXT = 126;

	public static final int FIELD_ESTATE_ATTACH4_NAME = 127;
	public static final int FIELD_ESTATE_ATTACH4_SUFFIX = 128;
	public static final int FIELD_ESTATE_ATTACH4_TYPE = 129;
	public static final int FIELD_ESTATE_ATTACH4_DURATION = 130;
	public static final int FIELD_ESTATE_ATTACH4_TEXT = 131;

	public static final int FIELD_ESTATE_ATTACH5_NAME = 132;
	public static final int FIELD_ESTATE_ATTACH5_SUFFIX = 133;
	public static final int FIELD_ESTATE_ATTACH5_TYPE = 134;
	public static final int FIELD_ESTATE_ATTACH5_DURATION = 135;
	public static final int FIELD_ESTATE_ATTACH5_TEXT = 136;

	public static final int FIELD_ESTATE_ATTACH6_NAME = 137;
	public static final int FIELD_ESTATE_ATTACH6_SUFFIX = 138;
	public static final int FIELD_ESTATE_ATTACH6_TYPE = 139;
	public static final int FIELD_ESTATE_ATTACH6_DURATION = 140;
	public static final int FIELD_ESTATE_ATTACH6_TEXT = 141;

	public static final int FIELD_ESTATE_ATTACH7_NAME = 142;
	public static final int FIELD_ESTATE_ATTACH7_SUFFIX = 143;
	public static final int FIELD_ESTATE_ATTACH7_TYPE = 144;
	public static final int FIELD_ESTATE_ATTACH7_DURATION = 145;
	public static final int FIELD_ESTATE_ATTACH7_TEXT = 146;

	public static final int FIELD_ESTATE_ATTACH8_NAME = 147;
	public static final int FIELD_ESTATE_ATTACH8_SUFFIX = 148;
	public static final int FIELD_ESTATE_ATTACH8_TYPE = 149;
	public static final int FIELD_ESTATE_ATTACH8_DURATION = 150;
	public static final int FIELD_ESTATE_ATTACH8_TEXT = 151;

	public static final int FIELD_ESTATE_ATTACH9_NAME = 152;
	public static final int FIELD_ESTATE_ATTACH9_SUFFIX = 153;
	public static final int FIELD_ESTATE_ATTACH9_TYPE = 154;
	public static final int FIELD_ESTATE_ATTACH9_DURATION = 155;
	public static final int FIELD_ESTATE_ATTACH9_TEXT = 156;

	private static Map<String, String> schemaTypeMap = null;
	/**
	 * Candidates for loadSchema(type, action, usages), tried in this order. The first one that
	 * accepts both the action and a type from the path wins, so moving an entry can change which
	 * schema an estate gets.
	 */
	private static IS24CSVSchema[] csvSchemas = new IS24CSVSchema[] {

		new IS24CSVSchemaAnlage(),
		new IS24CSVSchemaGewerbeBueroPraxen(),
		new IS24CSVSchemaGewerbeEinzelhandel(),
		new IS24CSVSchemaGewerbeGastronomieHotel(),
		new IS24CSVSchemaGewerbeHalleProduktion(),
		new IS24CSVSchemaGewerbeSonstiges(),
		new IS24CSVSchemaGrundstueckGewerbe(),
		new IS24CSVSchemaGrundstueckWohnen(),
		new IS24CSVSchemaHausKauf(),
		new IS24CSVSchemaHausMiete(),
		//Kauf: Stellplätze
		new IS24CSVSchemaStellplatzKauf(),
		//Miete: Stellplätze
		new IS24CSVSchemaStellplatzMiete(),
		//Miete: Wohnungen auf Zeit
		new IS24CSVSchemaWohnenAufZeit(),
		new IS24CSVSchemaWohnungKauf(),
		//Miete: Wohnungen
		new IS24CSVSchemaWohnungMiete()

	};

	/**
	 * Erzeugt und liefert das Datumsformat des CSV-Schema. <br>
	 *
	 * @return Datumsformat
	 */
	public static DateFormat getCsvDateFormat() {
		// A new formatter is built on every call, so callers never share one; SimpleDateFormat
		// keeps mutable state while parsing and formatting.
		return new SimpleDateFormat("dd.MM.yyyy");
	}

	public String getEncoding() {
		return CSV_ENCODING;
	}

	/**
	 * Rudimentäre Berechnung der Fahrwegentfernung als Double in Abhängigkeit der Dauer in Minuten.
	 *
	 * @param duration durchschnittliche Dauer in Minuten ohne Verkehr
	 * @return durchschnittliche Entfernung in Kilometern ohne Stau oder anderweitige Verkehrsbehinderungen
	 */
	protected Double getFahrtwegDistanz(final Long duration) {
		// Assumes 50 km/h. Thirty minutes gives 30 / 60 * 50 = 25.0 km. A null, zero or negative
		// duration gives null.
		if (duration == null || duration <= 0) return null;
		return Double.valueOf((((double) duration) / 60.0) * 50.0);
	}

	/**
	 * Rudimentäre Berechnung der Fahrwegdauer als Text in Abhängigkeit der Entfernung in Kilometern.
	 *
	 * @param distance durchschnittliche Entfernung in Kilometern ohne Stau oder anderweitige Verkehrsbehinderungen
	 * @param maxDuration Grenzwert für die Fahrwegdauer in Minuten
	 * @return durchschnittliche Dauer in Minuten ohne Verkehr
	 */
	protected String getFahrtwegZeit(final Double distance, final long maxDuration) {
		if (distance == null || distance <= 0) return null;
		// Inverse of getFahrtwegDistanz with the fractional part dropped. For example, 25 km gives
		// 25 / 50 * 60 = 30 minutes, while 0.5 km gives 0.6, which truncates to 0. The result is
		// returned only when it is above 0 and strictly below maxDuration; otherwise it is null,
		// so 30 minutes with a limit of 30 also gives null.
		long minutes = Double.valueOf((distance / 50.0) * 60.0).longValue();
		return (minutes > 0L && minutes < maxDuration ? String.valueOf(minutes) : null);
	}

	public int getFieldCount() {
		return IS24CSVSchema.CSV_FIELD_COUNT;
	}

	public String getFieldSeparator() {
		return IS24CSVSchema.CSV_FIELD_SEPARATOR;
	}

	/**
	 * Rudimentäre Berechnung der Fusswegentfernung als Double in Abhängigkeit der Dauer in Minuten.
	 *
	 * @param duration durchschnittliche Dauer in Minuten ohne Verkehr
	 * @return durchschnittliche Entfernung in Kilometern ohne Stau oder anderweitige Verkehrsbehinderungen
	 */
	protected Double getFusswegDistanz(final Long duration) {
		if (duration == null || duration <= 0) return null;
		// Assumes walking at 3.6 km/h. Thirty minutes gives 30 / 60 * 3.6 = 1.8 km. Non-positive
		// or null input gives null.
		return Double.valueOf((((double) duration) / 60.0) * 3.6);
	}

	/**
	 * Rudimentäre Berechnung der Fusswegdauer als Text in Abhängigkeit der Entfernung in Kilometern.
	 *
	 * @param distance durchschnittliche Entfernung in Kilometern ohne Stau oder anderweitige Verkehrsbehinderungen
	 * @param maxDuration Grenzwert für die Fusswegdauer in Minuten
	 * @return durchschnittliche Dauer in Minuten ohne Verkehr
	 */
	protected String getFusswegZeit(final Double distance, final long maxDuration) {
		if (distance == null || distance <= 0) return null;
		// Inverse of getFusswegDistanz, truncated to whole minutes. For example, 3.6 km gives 60
		// minutes, which is returned only if maxDuration is above 60.
		long minutes = Double.valueOf((distance / 3.6) * 60.0).longValue();
		return (minutes > 0L && minutes < maxDuration ? String.valueOf(minutes) : null);
	}

	/**
	 * Liefert die ImmobilienScout24 Typ-ID des Schemas.
	 *
	 * @return ImmobilienScout24 Typ-ID
	 */
	public abstract int getIS24TypeId();

	public String getLineSeparator() {
		return IS24CSVSchema.CSV_LINE_SEPARATOR;
	}

	/**
	 * Erzeugt und liefert ggf. die Version des CSV-Schemas.
	 * @return Schema-Version
	 */
	public String getVersion() {
		return IS24CSVSchema.CSV_VERSION;
	}

	/**
	 * Zerlegt den übergebenen CSV-Datensatz in seine Felder und ermittelt das passende Schema.
	 * @param classCode CSV-Datensatz
	 * @param fields Array, das die eingelesenen Felder aufnimmt
	 * @return IS24-Schema
	 */
	public static IS24CSVSchema loadSchema(final String classCode, final String[] fields) {
		// Each non-overlapping "||" gets a space, and a trailing space is appended so the last
		// field is never empty before splitting. The limit of 182 keeps any further separators
		// inside the final piece. The added spaces are removed again by the trim below.
		String[] locFields = classCode.replaceAll(Pattern.quote("||"), "| |").concat(" ").split(Pattern.quote(CSV_FIELD_SEPARATOR), CSV_FIELD_COUNT);
		// The caller's array must have exactly as many slots as pieces were split. With a 182-slot
		// array, a record with only 100 separators yields 101 pieces and is rejected. The error
		// message shows CSV_FIELD_COUNT rather than the array length.
		if (locFields.length != fields.length) {
			throw new IllegalArgumentException("invalid field-count (" + locFields.length + "!=" + CSV_FIELD_COUNT + ")!");
		}
		for (int i = 0; i < locFields.length; i++) {
			// The caller's array is filled before the type is checked, so it holds the trimmed
			// fields even when no schema is found.
			fields[i] = locFields[i].trim();
		}
		try {
			// A non-numeric type field makes Integer.valueOf throw NumberFormatException. The
			// catch below turns that into an IllegalArgumentException.
			int estate_type = Integer.valueOf(fields[FIELD_ESTATE_TYPE]).intValue();
			switch (estate_type) {
			// Each case builds a new instance rather than reusing one from csvSchemas, so import
			// schemas are never shared.
			case ESTATE_TYPE_WOHNUNG_MIETE: return new IS24CSVSchemaWohnungMiete();
			case ESTATE_TYPE_HAUS_MIETE: return new IS24CSVSchemaHausMiete();
			case ESTATE_TYPE_WOHNUNG_KAUF: return new IS24CSVSchemaWohnungKauf();
			case ESTATE_TYPE_HAUS_KAUF: return new IS24CSVSchemaHausKauf();
			case ESTATE_TYPE_WOHNEN_AUF_ZEIT: return new IS24CSVSchemaWohnenAufZeit();
			case ESTATE_TYPE_STELLPLATZ_KAUF: return new IS24CSVSchemaStellplatzKauf();
			case ESTATE_TYPE_STELLPLATZ_MIETE: return new IS24CSVSchemaStellplatzMiete();
			case ESTATE_TYPE_ANLAGE: return new IS24CSVSchemaAnlage();
			case ESTATE_TYPE_GRUNDSTUECKE:
				// Grundstücksart aus den Feldern 60 und 61; Kategorie 56 ist Wohnen, 57 bis 59 sind gewerblich
				char grundstückart_vermarktung = CSVReader.getChar(60, fields);
				// Field 61 is read without a fallback, so an empty field gives null. Only the category
				// values 56 to 59 map to a schema; any other value falls through to the
				// "Unbekannte Grundstücksart" exception.
				Integer grundstückart_kategorie = CSVReader.getInt(61, fields);
				// A marketing field read as EMPTY is rejected together with a missing category,
				// before any category value is compared.
				if (grundstückart_vermarktung == EMPTY || grundstückart_kategorie == null) {
					throw new Exception("Die Grundstücksart ist ungültig!");
				} else if (grundstückart_kategorie == 56) {
					return new IS24CSVSchemaGrundstueckWohnen();
				} else if (grundstückart_kategorie == 57
						|| grundstückart_kategorie == 58
						|| grundstückart_kategorie == 59) {
					return new IS24CSVSchemaGrundstueckGewerbe();
				}
				throw new Exception("Unbekannte Grundstücksart: "+grundstückart_kategorie);
			case ESTATE_TYPE_GEWERBE_BUERO_PRAXEN: return new IS24CSVSchemaGewerbeBueroPraxen();
			case ESTATE_TYPE_GEWERBE_EINZELHANDEL: return new IS24CSVSchemaGewerbeEinzelhandel();
			case ESTATE_TYPE_GEWERBE_GASTRONOMIE_HOTEL: return new IS24CSVSchemaGewerbeGastronomieHotel();
			case ESTATE_TYPE_GEWERBE_HALLE_PRODUKTION: return new IS24CSVSchemaGewerbeHalleProduktion();
			case ESTATE_TYPE_GEWERBE_SONSTIGES: return new IS24CSVSchemaGewerbeSonstiges();
			default: throw new Exception("Unbekannte Objektart: " + estate_type);
			}
		} catch (Exception ex) {
			// Every failure in the switch, including the plot-type exceptions and number parsing,
			// comes out as IllegalArgumentException with the original exception kept as the cause.
			throw new IllegalArgumentException("CSV-Schema-Error: " + ex.getLocalizedMessage(), ex);
		}
	}

	/**
	 * Erzeugt das CSV-Schema zum übergebenen Objekt.
	 *
	 * @param exEstate zu schreibendes Objekt
	 * @return IS24-Schema (nicht initialisiert)
	 */
	public static IS24CSVSchema loadSchema(final EstateImpl exEstate) throws IOException, OpenEstateException {
		String usageTypeAttribute = "VERWALTUNG.NUTZUNGSART";
		String[] usageTypePath = null;
		// fetch usage types of the estate
		if (exEstate.hasAttribute(usageTypeAttribute)) {
			// The attribute's value object is cast to a String array of usage-type names.
			usageTypePath = (String[])exEstate.getAttribute(usageTypeAttribute).getValueObject();
		} else {
			// Without the attribute the usage list is empty, so the ANLAGE shortcut in the next
			// overload cannot apply.
			usageTypePath = new String[0];
		}
		return loadSchema(exEstate.getType(), exEstate.getAction(), Arrays.<String>asList(usageTypePath));
	}

	/**
	 * Erzeugt das CSV-Schema zum übergebenen OpenEstate-Immobilientyp.
	 *
	 * @param exEstateType Immobilientyp
	 * @param exEstateAction Angebotsart des Objekts
	 * @param usageTypes Nutzungsart des Objekts
	 * @return IS24-Schema (nicht initialisiert)
	 */
	public static IS24CSVSchema loadSchema(final OpenEstateType exEstateType, final String exEstateAction, final List<String> usageTypes) throws IOException, OpenEstateException {
		// Both checks throw NullPointerException before any lookup. Usage types may be null and
		// then only disable the ANLAGE shortcut.
		if (exEstateType == null) throw new NullPointerException("empty estate-type!");
		if (exEstateAction == null) throw new NullPointerException("empty estate-action!");

		// The estate-type path is a list of type names. The checks below search it for
		// main-category names such as MAIN_GEWERBE, and the loop tries its entries in order.
		List<String> estate_type_path = Arrays.asList(OpenEstateUtils.getEstateTypePath(exEstateType));
		// "anlage" sales of commercial or residential estates use a separate object-type
		if (usageTypes != null && usageTypes.contains("ANLAGE") && "KAUF".equals(exEstateAction)
				&& (estate_type_path.contains("MAIN_GEWERBE")||estate_type_path.contains("MAIN_WOHNEN"))) {
			// A purchase with usage ANLAGE under commercial or residential types takes this schema
			// before the table is consulted. A rental with the same usage goes through the normal
			// search.
			return new IS24CSVSchemaAnlage();
		}
		// The outer loop follows the order of csvSchemas and the inner loop follows the path
		// order. The first pair that both support methods accept returns the shared table
		// instance.
		for (IS24CSVSchema csv_schema : csvSchemas) {
			if (csv_schema.supportsEstateAction(exEstateAction)) {
				for (String estate_type : estate_type_path) {
					if (csv_schema.supportsEstateType(estate_type)) {
						return csv_schema;
					}
				}
			}
		}
		// further fallbacks
		if (estate_type_path.contains("MAIN_GEWERBE")) {
			IS24CSVSchema csv_schema = new IS24CSVSchemaGewerbeSonstiges();
			if (csv_schema.supportsEstateAction(exEstateAction)) return csv_schema;
		}
		if (estate_type_path.contains("MAIN_GRUND")) {
			IS24CSVSchema csv_schema = new IS24CSVSchemaGrundstueckGewerbe();
			if (csv_schema.supportsEstateAction(exEstateAction)) return csv_schema;
		}
		if (estate_type_path.contains("MAIN_LANDWIRTSCHAFT")) {
			IS24CSVSchema csv_schema = new IS24CSVSchemaGewerbeSonstiges();
			if (csv_schema.supportsEstateAction(exEstateAction)) return csv_schema;
		}
		// For parking spaces and residential types only KAUF and MIETE map to a schema; any other
		// action goes on to the next check.
		if (estate_type_path.contains("MAIN_STELLPLATZ")) {
			if ("KAUF".equals(exEstateAction)) {
				return new IS24CSVSchemaStellplatzKauf();
			}
			if ("MIETE".equals(exEstateAction)) {
				return new IS24CSVSchemaStellplatzMiete();
			}
		}
		// If no branch returns, the method ends with null, so callers must handle an unsupported
		// estate type.
		if (estate_type_path.contains("MAIN_WOHNEN")) {
			if ("KAUF".equals(exEstateAction)) {
				return new IS24CSVSchemaWohnungKauf();
			}
			if ("MIETE".equals(exEstateAction)) {
				return new IS24CSVSchemaWohnungMiete();
			}
		}
		// unsupported estate-type
		return null;
	}

	/**
	 * Liest die Daten des Objekt-Anbieters.
	 *
	 * @param csvReader CSV-Reader
	 * @param fields Datensatz
	 * @param exAgent OpenEstate-Anbieter
	 */
	public void readAgent(final IS24CSVReader csvReader, final String[] fields, final AgentImpl exAgent) {
		// The agent id comes from the member-number field, which writeValues fills from
		// exAgent.getId().
		exAgent.setId(CSVReader.getString(FIELD_SCOUT_AGENT_ID, fields));
		// An empty default plus trim means a missing or blank website leaves the company website
		// as it was.
		String website = CSVReader.getString(FIELD_CONTACT_WEBSITE, fields, "").trim();
		if (website.length() > 0) {
			try {
				if (!website.toLowerCase().startsWith("http://") && !website.toLowerCase().startsWith("https://")) {
					website = "http://" + website;
				}
				exAgent.getCompany().setCompanyWebsite(new URL(website));
			} catch (Exception ex) {
				// If the URL constructor throws, the text is logged and the company website is
				// cleared, not left at its old value.
				LOGGER.warn("could not read url: "+ex.getLocalizedMessage(), ex);
				exAgent.getCompany().setCompanyWebsite(null);
			}
		}
	}

	/**
	 * Liest die Daten des Objekt-Ansprechpartners.
	 *
	 * @param csvReader CSV-Reader
	 * @param fields Datensatz
	 * @param exAgentContact OpenEstate-Ansprechpartner
	 */
	public void readAgentContact(final IS24CSVReader csvReader, final String[] fields, final AgentContactImpl exAgentContact) {
		exAgentContact.setPersonFirstName(CSVReader.getString(FIELD_CONTACT_FIRSTNAME, fields));
		exAgentContact.setPersonLastName(CSVReader.getString(FIELD_CONTACT_LASTNAME, fields));
		exAgentContact.setStreet(CSVReader.getString(FIELD_CONTACT_STREET, fields));
		exAgentContact.setStreetNr(CSVReader.getString(FIELD_CONTACT_STREETNR, fields));
		exAgentContact.setPostalCode(CSVReader.getString(FIELD_CONTACT_POSTAL, fields));
		exAgentContact.setCity(CSVReader.getString(FIELD_CONTACT_CITY, fields));
		exAgentContact.setPersonPhone(CSVReader.getString(FIELD_CONTACT_PHONE, fields));
		exAgentContact.setPersonMobilePhone(CSVReader.getString(FIELD_CONTACT_MOBILE, fields));
		exAgentContact.setPersonFax(CSVReader.getString(FIELD_CONTACT_FAX, fields));
		exAgentContact.setPersonMail(CSVReader.getString(FIELD_CONTACT_EMAIL, fields));
		String gender = CSVReader.getString(FIELD_CONTACT_ADDRESS, fields);
		if (gender == null) {
			exAgentContact.setPersonGender(null);
		} else if (gender.trim().toLowerCase().contains("frau") || gender.trim().equalsIgnoreCase("FEMALE")) {
			exAgentContact.setPersonGender("FEMALE");
		} else if (gender.trim().toLowerCase().contains("herr") || gender.trim().equalsIgnoreCase("MALE")) {
			exAgentContact.setPersonGender("MALE");
		}
		// A three-letter code is converted through OpenEstateUtils and a two-letter code is stored
		// as it is. Any other length, such as a full country name, leaves the country untouched.
		String country = CSVReader.getString(FIELD_CONTACT_COUNTRY, fields);
		if (country != null) country = country.trim();
		if (country != null && country.length() == 3) {
			exAgentContact.setCountry(OpenEstateUtils.convertToIso2Country(country));
		} else if (country != null && country.length() == 2) {
			exAgentContact.setCountry(country);
		}
	}

	/**
	 * Liest die Daten des Objekts und transferiert diese in das Objekt.
	 *
	 * @param csvReader CSV-Reader
	 * @param fields Datensatz
	 * @param exEstate OpenEstate-Objekt
	 */
	public void readEstate(final IS24CSVReader csvReader, final String[] fields, final EstateImpl exEstate) {
		// Fields are read straight from the array, so they carry the trimming done in
		// loadSchema(String, String[]). Field 7 becomes the public id here, whereas writeValues
		// fills field 7 from getId, so an import followed by an export moves the value between the
		// two properties.
		exEstate.setPublicId(fields[FIELD_ESTATE_ID]);
		exEstate.getCustomValues().putCustomValue("is24.api.search1", fields[FIELD_SCOUT_API_SEARCH1], 5);
		exEstate.getCustomValues().putCustomValue("is24.api.search2", fields[FIELD_SCOUT_API_SEARCH2], 5);
		exEstate.getCustomValues().putCustomValue("is24.api.search3", fields[FIELD_SCOUT_API_SEARCH3], 5);
		exEstate.getCustomValues().putCustomValue("is24.agent.id", fields[FIELD_SCOUT_AGENT_ID], 5);
		// When the getString call yields no title, the estate gets "Immobilienangebot" in the
		// reader's language.
		exEstate.setTitle(CSVReader.getString(FIELD_ESTATE_TITLE, fields, "Immobilienangebot"), csvReader.getOpenEstateLanguage());
		try {
			// Currency.getInstance throws on a code it does not know. The warning is logged and
			// the currency of Locale.GERMANY is used instead.
			exEstate.setCurrency(Currency.getInstance(CSVReader.getString(FIELD_ESTATE_CURRENCY, fields, "EUR")));
		} catch (Exception ex) {
			LOGGER.warn(ex.getLocalizedMessage());
			exEstate.setCurrency(Currency.getInstance(Locale.GERMANY));
		}
		String qualifier = null;
		qualifier = CSVReader.getString(FIELD_ESTATE_PROVISION, fields, "");
		// Only 'J' routes the commission text to COURTAGE_AUSSEN. Any other character, or the 'N'
		// fallback, routes the same text to COURTAGE_INNEN. writeValues reverses this by checking
		// which attribute is present.
		if (CSVReader.getChar(FIELD_ESTATE_PROVISION_REQUIRED, fields, ESTATE_PROVISION_REQUIRED_NO) == ESTATE_PROVISION_REQUIRED_YES) {
			csvReader.putEstateValue("PREISE", "COURTAGE_AUSSEN", qualifier, exEstate);
		} else {
			csvReader.putEstateValue("PREISE", "COURTAGE_INNEN", qualifier, exEstate);
		}
		qualifier = CSVReader.getString(FIELD_ESTATE_PROVISION_TEXT, fields, "");
		csvReader.putEstateValue("FREITEXTE", "PROVISION_BESCHR", qualifier, exEstate);
		// The address counts as published only when the field reads 'J'.
		exEstate.getAdress().setAdressPublished(CSVReader.getChar(FIELD_ESTATE_ADRESS_PUBLISHED, fields, ESTATE_ADRESS_PUBLISHED_NO) == ESTATE_ADRESS_PUBLISHED_YES);
		exEstate.getAdress().setStreet(CSVReader.getString(FIELD_ESTATE_ADRESS_STREET, fields));
		exEstate.getAdress().setStreetNr(CSVReader.getString(FIELD_ESTATE_ADRESS_STREETNR, fields));
		exEstate.getAdress().setPostalCode(CSVReader.getString(FIELD_ESTATE_ADRESS_POSTAL, fields));
		exEstate.getAdress().setCity(CSVReader.getString(FIELD_ESTATE_ADRESS_CITY, fields));
		exEstate.getAdress().setRegion(CSVReader.getString(FIELD_ESTATE_ADRESS_COUNTRY_AREA, fields));
		String country = CSVReader.getString(FIELD_ESTATE_ADRESS_COUNTRY, fields);
		if (country != null) country = country.trim();
		if (country != null && country.length() == 3) {
			exEstate.getAdress().setCountry(OpenEstateUtils.convertToIso2Country(country));
		} else if (country != null && country.length() == 2) {
			exEstate.getAdress().setCountry(country);
		}
		// The four free texts are stored unshortened on import; only writeValues applies the
		// 2000-character limit.
		qualifier = CSVReader.getString(FIELD_ESTATE_TEXT_AUSSTATTUNG, fields);
		csvReader.putEstateValue("FREITEXTE", "AUSSTATT_BESCHR", qualifier, exEstate);
		qualifier = CSVReader.getString(FIELD_ESTATE_TEXT_BESCHREIBUNG, fields);
		csvReader.putEstateValue("FREITEXTE", "OBJEKT_BESCHR", qualifier, exEstate);
		qualifier = CSVReader.getString(FIELD_ESTATE_TEXT_LAGE, fields);
		csvReader.putEstateValue("FREITEXTE", "LAGE_BESCHR", qualifier, exEstate);
		qualifier = CSVReader.getString(FIELD_ESTATE_TEXT_SONSTIGES, fields);
		csvReader.putEstateValue("FREITEXTE", "SONSTIGE_ANGABEN", qualifier, exEstate);
		// images and other attachments
		{
			// Slots are parsed in order 0 to 9. A slot that yields null adds nothing, so the
			// attachment list holds only the slots that parsed, in slot order.
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH0_NAME, FIELD_ESTATE_ATTACH0_SUFFIX,
					FIELD_ESTATE_ATTACH0_TYPE, FIELD_ESTATE_ATTACH0_DURATION, FIELD_ESTATE_ATTACH0_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH1_NAME, FIELD_ESTATE_ATTACH1_SUFFIX,
					FIELD_ESTATE_ATTACH1_TYPE, FIELD_ESTATE_ATTACH1_DURATION, FIELD_ESTATE_ATTACH1_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH2_NAME, FIELD_ESTATE_ATTACH2_SUFFIX,
					FIELD_ESTATE_ATTACH2_TYPE, FIELD_ESTATE_ATTACH2_DURATION, FIELD_ESTATE_ATTACH2_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH3_NAME, FIELD_ESTATE_ATTACH3_SUFFIX,
					FIELD_ESTATE_ATTACH3_TYPE, FIELD_ESTATE_ATTACH3_DURATION, FIELD_ESTATE_ATTACH3_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH4_NAME, FIELD_ESTATE_ATTACH4_SUFFIX,
					FIELD_ESTATE_ATTACH4_TYPE, FIELD_ESTATE_ATTACH4_DURATION, FIELD_ESTATE_ATTACH4_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH5_NAME, FIELD_ESTATE_ATTACH5_SUFFIX,
					FIELD_ESTATE_ATTACH5_TYPE, FIELD_ESTATE_ATTACH5_DURATION, FIELD_ESTATE_ATTACH5_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH6_NAME, FIELD_ESTATE_ATTACH6_SUFFIX,
					FIELD_ESTATE_ATTACH6_TYPE, FIELD_ESTATE_ATTACH6_DURATION, FIELD_ESTATE_ATTACH6_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH7_NAME, FIELD_ESTATE_ATTACH7_SUFFIX,
					FIELD_ESTATE_ATTACH7_TYPE, FIELD_ESTATE_ATTACH7_DURATION, FIELD_ESTATE_ATTACH7_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH8_NAME, FIELD_ESTATE_ATTACH8_SUFFIX,
					FIELD_ESTATE_ATTACH8_TYPE, FIELD_ESTATE_ATTACH8_DURATION, FIELD_ESTATE_ATTACH8_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
		{
			EstateAttachmentImpl attach = csvReader.parseEstateAttachment(FIELD_ESTATE_ATTACH9_NAME, FIELD_ESTATE_ATTACH9_SUFFIX,
					FIELD_ESTATE_ATTACH9_TYPE, FIELD_ESTATE_ATTACH9_DURATION, FIELD_ESTATE_ATTACH9_TEXT, fields);
			if (attach != null) exEstate.getAttachments().add(attach);
		}
	}

	/**
	 * Wird von <code>loadSchema</code> verwendet um eine Untermenge zu erzeugen.
	 *
	 * @param exEstateAction Angebotsart des Objekts
	 * @return TRUE, wenn der Filter unterstützt wird
	 */
	protected boolean supportsEstateAction(final String exEstateAction) {
		// The base answer is false, so a schema must override this to be picked in the loadSchema
		// table loop.
		return false;
	}

	/**
	 * Wird von <code>loadSchema</code> verwendet um eine Untermenge zu erzeugen.
	 *
	 * @param exEstateType Immobilientyp
	 * @return TRUE, wenn der Filter unterstützt wird
	 */
	protected boolean supportsEstateType(final String exEstateType) {
		// Like supportsEstateAction, false here keeps a schema from ever matching in the table
		// loop unless it overrides this method.
		return false;
	}

	/**
	 * Startet das Schreiben des übergebenen Objekts in den Datensatz der CSV-Datei.
	 *
	 * @param csvWriter CSV-Writer
	 * @param exEstate OpenEstate-Objekt
	 * @param exAgent OpenEstate-Anbieter
	 * @param exAgentContact OpenEstate-Ansprechpartner
	 * @return Datensatz
	 */
	protected String[] writeValues(final IS24CSVWriter csvWriter, final EstateImpl exEstate, final AgentImpl exAgent, final AgentContactImpl exAgentContact) {
		// Every slot starts as null, and slots not assigned below stay null in the returned
		// record.
		String[] values = new String[CSV_FIELD_COUNT];

		// 0 - CSV import mode of the estate (import / update / delete)
		values[FIELD_MODE] = String.valueOf(MODE_UPDATE);

		// 1 - CSV import status of the estate (active / inactive)
		Date now = new Date();
		Date publishBegin = exEstate.getPublishBegin();
		Date publishEnd = exEstate.getPublishEnd();
		// The record is inactive before the publish begin or after the publish end, and active
		// otherwise. A null begin or end leaves that side open; with a begin still in the future
		// the status is '0'.
		if (publishBegin != null && now.before(publishBegin)) {
			values[FIELD_STATUS] = String.valueOf(STATUS_INACTIVE);
		} else
		if (publishEnd != null && now.after(publishEnd)) {
			values[FIELD_STATUS] = String.valueOf(STATUS_INACTIVE);
		} else {
			values[FIELD_STATUS] = String.valueOf(STATUS_ACTIVE);
		}

		// 2 - estate-type code used by immo-scout (see ESTATE_TYPE_* for details)
		values[FIELD_ESTATE_TYPE] = String.valueOf(this.getIS24TypeId());

		// Every record is written with publish code 2.
		values[FIELD_SCOUT_PUBLISH_AT] = String.valueOf(SCOUT_PUBLISH_AT_IS24_VBM_HP_ALLEGRUPPEN);

		// 7 - external id
		values[FIELD_ESTATE_ID] = exEstate.getId();

		// 15 - ImmoScout24 Mitgliedsnummer
		values[FIELD_SCOUT_AGENT_ID] = exAgent.getId();

		// 16 - ImmoScout Ansprechpartner Anrede
		if (exAgentContact != null) {
			// A contact that is neither female nor male leaves field 16 null.
			if (exAgentContact.isFemale()) {
				values[FIELD_CONTACT_ADDRESS] = "Frau";
			} else if (exAgentContact.isMale()) {
				values[FIELD_CONTACT_ADDRESS] = "Herr";
			}
		}

		// 22 - ImmoScout Ansprechpartner Stadt
		values[FIELD_CONTACT_CITY] = (exAgentContact != null ? exAgentContact.getCity() : null);

		// 23 - ImmoScout Ansprechpartner Country (ISO 3 Code), ohne Ansprechpartner vom Anbieter
		values[FIELD_CONTACT_COUNTRY] = (exAgentContact != null ? OpenEstateUtils.convertToIso3Country(exAgentContact.getCountry()) : OpenEstateUtils.convertToIso3Country(exAgent.getCompany().getCountry()));

		// 27 - ImmoScout Ansprechpartner E-Mail, ohne Ansprechpartner vom Anbieter
		values[FIELD_CONTACT_EMAIL] = (exAgentContact != null ? exAgentContact.getPersonMail() : exAgent.getCompany().getCompanyMail());

		// 17 - ImmoScout Ansprechpartner Vorname
		values[FIELD_CONTACT_FIRSTNAME] = (exAgentContact != null ? exAgentContact.getPersonFirstName() : null);

		// 18 - ImmoScout Ansprechpartner Nachname
		values[FIELD_CONTACT_LASTNAME] = (exAgentContact != null ? exAgentContact.getPersonLastName() : null);

		// 25 - ImmoScout Ansprechpartner Handy, ohne Ansprechpartner vom Anbieter
		values[FIELD_CONTACT_MOBILE] = (exAgentContact != null ? exAgentContact.getPersonMobilePhone() : exAgent.getCompany().getCompanyMobilePhone());

		// 24 - ImmoScout Ansprechpartner Telefonnummer, ohne Ansprechpartner vom Anbieter
		values[FIELD_CONTACT_PHONE] = (exAgentContact != null ? exAgentContact.getPersonPhone() : exAgent.getCompany().getCompanyPhone());

		// 21 - ImmoScout Ansprechpartner Postleitzahl
		values[FIELD_CONTACT_POSTAL] = (exAgentContact != null ? exAgentContact.getPostalCode() : null);

		// 19 - ImmoScout Ansprechpartner Strasse
		values[FIELD_CONTACT_STREET] = (exAgentContact != null ? exAgentContact.getStreet() : null);

		// 20 - ImmoScout Ansprechpartner Hausnummer
		values[FIELD_CONTACT_STREETNR] = (exAgentContact != null ? exAgentContact.getStreetNr() : null);

		// 28 - ImmoScout24 Kunden Website
		if (exAgent.getCompany().getCompanyWebsite() != null) {
			// The URL is written as its string form, including the scheme that readAgent adds on
			// import.
			values[FIELD_CONTACT_WEBSITE] = exAgent.getCompany().getCompanyWebsite().toString();
		}

		// 36 - ImmoScout Angebotstitel
		String estateTitle = exEstate.getTitle(csvWriter.getOpenEstateLanguage());
		// A trimmed title is written; a null or blank title becomes "ohne titel".
		values[FIELD_ESTATE_TITLE] = ((estateTitle != null && estateTitle.trim().length() > 0) ? estateTitle.trim() : "ohne titel");

		// 38 - Preiswährung
		values[FIELD_ESTATE_CURRENCY] = (exEstate.getCurrency() != null ? exEstate.getCurrency().getCurrencyCode() : Currency.getInstance(Locale.GERMANY).getCurrencyCode());

		// 35 - Consent for address publishing
		values[FIELD_ESTATE_ADRESS_PUBLISHED] = String.valueOf(exEstate.getAdress().isAdressPublished() ? ESTATE_ADRESS_PUBLISHED_YES : ESTATE_ADRESS_PUBLISHED_NO);

		// 53 - Ort
		values[FIELD_ESTATE_ADRESS_CITY] = exEstate.getAdress().getCity();

		// 54 - Land (ISO 3 Code)
		values[FIELD_ESTATE_ADRESS_COUNTRY] = OpenEstateUtils.convertToIso3Country(exEstate.getAdress().getCountry());

		// 52 - Postleitzahl
		values[FIELD_ESTATE_ADRESS_POSTAL] = exEstate.getAdress().getPostalCode();

		// 50 - Strasse
		values[FIELD_ESTATE_ADRESS_STREET] = exEstate.getAdress().getStreet();

		// 51 - Hausnummer
		values[FIELD_ESTATE_ADRESS_STREETNR] = exEstate.getAdress().getStreetNr();

		// 39 - Provisionspflicht
		String proviTxt = null;
		// The presence of COURTAGE_AUSSEN decides both the J/N flag and which commission text goes
		// to field 37, mirroring the routing in readEstate.
		if (exEstate.hasAttribute("PREISE.COURTAGE_AUSSEN")) {
			proviTxt = csvWriter.writeEstateValue("PREISE", "COURTAGE_AUSSEN", exEstate);
			values[FIELD_ESTATE_PROVISION_REQUIRED] = String.valueOf(ESTATE_PROVISION_REQUIRED_YES);
		} else {
			proviTxt = csvWriter.writeEstateValue("PREISE", "COURTAGE_INNEN", exEstate);
			values[FIELD_ESTATE_PROVISION_REQUIRED] = String.valueOf(ESTATE_PROVISION_REQUIRED_NO);
		}

		// 37 - Courtage
		values[FIELD_ESTATE_PROVISION] = proviTxt;

		// 40 - Provisionsbeschreibung
		values[FIELD_ESTATE_PROVISION_TEXT] = csvWriter.writeEstateValue("FREITEXTE", "PROVISION_BESCHR", exEstate);

		// 100 - Ausstattungsbeschreibung
		values[FIELD_ESTATE_TEXT_AUSSTATTUNG] = StringUtils.abbreviate(csvWriter.writeEstateValue("FREITEXTE", "AUSSTATT_BESCHR", exEstate), 2000);

		// 101 - Objektbeschreibung
		values[FIELD_ESTATE_TEXT_BESCHREIBUNG] = StringUtils.abbreviate(csvWriter.writeEstateValue("FREITEXTE", "OBJEKT_BESCHR", exEstate), 2000);

		// 99 - Lagebeschreibung
		values[FIELD_ESTATE_TEXT_LAGE] = StringUtils.abbreviate(csvWriter.writeEstateValue("FREITEXTE", "LAGE_BESCHR", exEstate), 2000);

		// 102 - Sonstige Angaben
		values[FIELD_ESTATE_TEXT_SONSTIGES] = StringUtils.abbreviate(csvWriter.writeEstateValue("FREITEXTE", "SONSTIGE_ANGABEN", exEstate), 2000);
		// Only when the writer enables it, a non-blank energy-certificate text is appended to the
		// miscellaneous text. It uses CRLF separators and the same 2000-character limit.
		if (csvWriter.isEnergyCertificateAppendedToDescription()) {
			String certText = OpenEstateUtils.writeEstateEnergyCertificate(exEstate, csvWriter.getOpenEstateLanguage(), CSV_LINE_SEPARATOR);
			if (!StringUtils.isBlank(certText)) {
				values[FIELD_ESTATE_TEXT_SONSTIGES] = OpenEstateUtils.appendTextToDescription(values[FIELD_ESTATE_TEXT_SONSTIGES], certText, CSV_LINE_SEPARATOR, 2000, false);
			}
		}

		// Counts the slots actually filled. It advances only when writeEstateAttachment returns
		// true, so a rejected attachment does not use up a slot. For example, if the first
		// attachment is rejected, the second one lands in slot 0.
		int currentAttachment = 0;
		for (EstateAttachmentImpl exAttach : exEstate.getAttachments()) {
			int fieldAttachName = -1;
			int fieldAttachSuffix = -1;
			int fieldAttachType = -1;
			int fieldAttachDuration = -1;
			int fieldAttachText = -1;

			// Maps the counter to the five field indices of its slot. The break below stops the
			// loop once the counter reaches 10, so the counter is always 0 to 9 here.
			switch (currentAttachment) {
			case 0:
				fieldAttachName = FIELD_ESTATE_ATTACH0_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH0_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH0_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH0_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH0_TEXT;
				break;
			case 1:
				fieldAttachName = FIELD_ESTATE_ATTACH1_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH1_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH1_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH1_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH1_TEXT;
				break;
			case 2:
				fieldAttachName = FIELD_ESTATE_ATTACH2_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH2_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH2_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH2_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH2_TEXT;
				break;
			case 3:
				fieldAttachName = FIELD_ESTATE_ATTACH3_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH3_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH3_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH3_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH3_TEXT;
				break;
			case 4:
				fieldAttachName = FIELD_ESTATE_ATTACH4_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH4_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH4_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH4_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH4_TEXT;
				break;
			case 5:
				fieldAttachName = FIELD_ESTATE_ATTACH5_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH5_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH5_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH5_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH5_TEXT;
				break;
			case 6:
				fieldAttachName = FIELD_ESTATE_ATTACH6_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH6_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH6_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH6_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH6_TEXT;
				break;
			case 7:
				fieldAttachName = FIELD_ESTATE_ATTACH7_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH7_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH7_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH7_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH7_TEXT;
				break;
			case 8:
				fieldAttachName = FIELD_ESTATE_ATTACH8_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH8_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH8_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH8_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH8_TEXT;
				break;
			case 9:
				fieldAttachName = FIELD_ESTATE_ATTACH9_NAME;
				fieldAttachSuffix = FIELD_ESTATE_ATTACH9_SUFFIX;
				fieldAttachType = FIELD_ESTATE_ATTACH9_TYPE;
				fieldAttachDuration = FIELD_ESTATE_ATTACH9_DURATION;
				fieldAttachText = FIELD_ESTATE_ATTACH9_TEXT;
				break;
			}

			if (csvWriter.writeEstateAttachment(values, exAttach,
					fieldAttachName, fieldAttachSuffix, fieldAttachType, fieldAttachDuration, fieldAttachText)) {
				currentAttachment++;
			}

			// After ten written attachments, any further ones are dropped.
			if (currentAttachment > 9) break;
		}

		// The caller receives the full 182-slot record, with null in every field no step set.
		return values;
	}
}
