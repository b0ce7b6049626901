/*
 * Converts one record of a text exchange format into estate, agent and contact objects, and back
 * again. The format uses 183 positional columns separated by '#', ISO-8859-1 text and CRLF line
 * ends. On import, the caller passes the split column array to readEstate, readAgent and
 * readAgentContact. These pick columns by the FIELD_ constants and turn category, type and offer
 * codes into estate type names, actions and attribute values through the reader's putEstateValue.
 * On export, writeValues fills a fresh 183-slot array in the other direction, with writeString,
 * writeNumber and writeDate capping each value. No instance state is kept; the static logger is
 * the only shared member.
 */
package com.jallalio.openestate.impl.csv.idx;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CompanyAdressImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.csv.CSVReader;
import com.jallalio.openestate.impl.csv.CSVSchema;

import java.net.URL;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * OpenEstate implementation of the IDX importer/exporter for CSV files.
 */
public class IDXCSVSchema extends CSVSchema {

    /**
     * Shared by every instance and used only for warnings about unparsable URLs, dates and
     * currency codes. After each warning the import goes on with a fallback instead of failing.
     */
    private static final Logger LOGGER = Logger.getLogger(IDXCSVSchema.class);

    /**
     * Version reported through getVersion. The value written into column 0 is the separate
     * VERSION_3_01 constant with its prefix, not this one.
     */
    public static final String CSV_VERSION = "3.01";
    /**
     * Character set returned by getEncoding for the whole file, so text must fit ISO-8859-1.
     */
    public static final String CSV_ENCODING = "ISO-8859-1";
    /**
     * Record terminator returned by getLineSeparator. writeValues also passes it to the
     * energy-certificate helper, so appended description text uses the same CRLF break.
     */
    public static final String CSV_LINE_SEPARATOR = "\r\n";
    /**
     * Column separator returned by getFieldSeparator.
     */
    public static final String CSV_FIELD_SEPARATOR = "#";
    /**
     * Width of every record, and the size of the array writeValues allocates. Every FIELD_ index
     * must stay below 183; the highest one defined here, FIELD_ADVERTISEMENT_ID, is 178.
     */
    public static final int CSV_FIELD_COUNT = 183;

    /**
     * Flag letters. readBoolean upper-cases a cell and compares only its first character with
     * these, so "y", "Yes" and "YES" all read as true. writeValues only ever writes "Y" and leaves
     * flags that do not apply as null, never "N".
     */
    public static final char YES = 'Y';
    public static final char NO = 'N';

    /**
     * Attachment suffixes, lower-case and including the dot. isDocument, isImage, isMovie and
     * readAttachment compare them with endsWith against a lower-cased name, so ".AVI" matches too.
     */
    public static final String ATTACH_SUFFIX_AVI = ".avi";

    public static final String ATTACH_SUFFIX_DOC = ".doc";

    public static final String ATTACH_SUFFIX_FLV = ".flv";

    public static final String ATTACH_SUFFIX_GIF = ".gif";

    /**
     * ".jpeg" and ".jpg" both map to image/jpeg in readAttachment. Neither is a suffix of the
     * other, so the order in which they are tested never changes the result.
     */
    public static final String ATTACH_SUFFIX_JPG = ".jpg";

    public static final String ATTACH_SUFFIX_JPEG = ".jpeg";

    public static final String ATTACH_SUFFIX_MP4 = ".mp4";

    public static final String ATTACH_SUFFIX_MPG = ".mpg";

    public static final String ATTACH_SUFFIX_MPEG = ".mpeg";

    public static final String ATTACH_SUFFIX_MOV = ".mov";

    public static final String ATTACH_SUFFIX_PDF = ".pdf";

    public static final String ATTACH_SUFFIX_RPM = ".rpm";

    public static final String ATTACH_SUFFIX_RTF = ".rtf";

    public static final String ATTACH_SUFFIX_WMV = ".wmv";

    /**
     * Version.
     */
    public static final int FIELD_VERSION = 0;

    /**
     * Written into column 0 by writeValues. readEstate never checks this column, so a record
     * carrying another version string is still parsed purely by position.
     */
    public static final String VERSION_3_01 = "IDX3.01";

    /**
     * Sender-ID.
     */
    public static final int FIELD_SENDER_ID = 1;

    /**
     * Object-Categorie.
     */
    public static final int FIELD_OBJECT_CATEGORY = 2;
    /**
     * Category codes for column 2. readEstate compares them with equalsIgnoreCase, so "appt" is
     * accepted. A code that none of its branches handles makes it throw OpenEstateException.
     */
    public static final String OBJECT_CATEGORY_AGRI = "AGRI";	// Land- und Forstwirtschaftliche Objekte
    public static final String OBJECT_CATEGORY_APPT = "APPT";	// Wohnobjekt
    public static final String OBJECT_CATEGORY_GASTRO = "GASTRO";	// Gastronomische Objekte
    public static final String OBJECT_CATEGORY_HOUSE = "HOUSE";	// Haus
    public static final String OBJECT_CATEGORY_INDUS = "INDUS";	// Gewerbeobjekt
    public static final String OBJECT_CATEGORY_PARK = "PARK";	// Stellplatze oder Garage
    public static final String OBJECT_CATEGORY_PROP = "PROP";	// Grundstuck
    public static final String OBJECT_CATEGORY_SECONDARY = "SECONDARY";	// Nebenflaechen
    public static final String OBJECT_CATEGORY_GARDEN = "GARDEN";	// Gartenhaus

    /**
     * Object-Type.
     */
    public static final int FIELD_OBJECT_TYPE = 3;
    /**
     * Type codes for column 3 are numbered within each category, so one number means different
     * things: 1 is general farmland under AGRI, a plain flat under APPT and an office under INDUS.
     * readEstate therefore always tests the category first and only then the number.
     */
    public static final int OBJECT_TYPE_AGRI_GENERAL = 1;	// Landwirtschaft (Default)
    public static final int OBJECT_TYPE_AGRI_ALPINE = 2;	// Alpine Liegenschaft
    public static final int OBJECT_TYPE_AGRI_FARM = 3;	// Bauernhof/Aussiedlerhof
    /**
     * Flat codes. In readEstate the flat-share and raised-ground flags are tested before any of
     * these numbers, so either flag outranks the code given here.
     */
    public static final int OBJECT_TYPE_APPT_GENERAL = 1;	// Wohnung (Default)
    public static final int OBJECT_TYPE_APPT_DUPLEX = 2;	// Maisonette-Wohnung
    public static final int OBJECT_TYPE_APPT_ATTIC_FLAT = 3;	// Dachwohnung
    public static final int OBJECT_TYPE_APPT_ROOF_FLAT = 4;	// Penthousewohnung
    public static final int OBJECT_TYPE_APPT_STUDIO = 5;	// Studiowohnung oder Single-Wohnung
    public static final int OBJECT_TYPE_APPT_SINGLE_ROOM = 6;	// Einzelzimmer 
    /**
     * Imported as a plain WOHNUNG with the furnished attribute set to JA. writeValues turns it
     * back into 7 when that attribute is JA or TEIL and the type path names no more specific flat
     * type.
     */
    public static final int OBJECT_TYPE_APPT_FURNISHED_FLAT = 7;	// Moblierte Wohnung, z.B. Ferienwohnung
    public static final int OBJECT_TYPE_APPT_TERRACE_FLAT = 8;	// Terrassenwohnung
    public static final int OBJECT_TYPE_APPT_BACHERLOR_FLAT = 9;	// Junggesellenwohnung
    public static final int OBJECT_TYPE_APPT_LOFT = 10;	// Loft Wohnung
    /**
     * Code 11 imports as a plain WOHNUNG. The separate INDUS code 19 is the one that maps to
     * ATELIERWOHNUNG on import and is produced from it on export.
     */
    public static final int OBJECT_TYPE_APPT_ATTIC = 11; // Atelierwohnung
    public static final int OBJECT_TYPE_GARDEN_GENERAL = 1;	// Gartenhaus
    /**
     * Gastronomy codes. On import several of them share one name: camping, casino and cinema all
     * become FREIZEIT_SPORT, and the tennis, pool, golf and hall codes become SPORTANLAGE. The
     * original number therefore cannot be recovered on export; if the type path contains
     * FREIZEIT_SPORT, casino 6 goes out as 11.
     */
    public static final int OBJECT_TYPE_GASTRO_HOTEL = 1;	// Gastgewerbe, Hotel, Pensionen
    public static final int OBJECT_TYPE_GASTRO_RESTAURANT = 2;	// Restaurant, Gastgewerbe
    public static final int OBJECT_TYPE_GASTRO_CAFE = 3;	// Cafe, Gastgewerbe
    public static final int OBJECT_TYPE_GASTRO_BAR = 4;	// Bar, Gastgewerbe
    public static final int OBJECT_TYPE_GASTRO_CLUB_DISCO = 5;	// Club, Disco
    public static final int OBJECT_TYPE_GASTRO_CASINO = 6;	// Casino
    public static final int OBJECT_TYPE_GASTRO_CINEMA_THEATRE = 7;	// Kino, Theater
    public static final int OBJECT_TYPE_GASTRO_SQUASH_BADMINTON = 8;	// Squash, Badminton Anlagen
    public static final int OBJECT_TYPE_GASTRO_INDOOR_TENNIS = 9;	// Indoor Tennisplatz
    public static final int OBJECT_TYPE_GASTRO_OUTDOOR_TENNIS = 10;	// Outdoor Tennisplatz
    public static final int OBJECT_TYPE_GASTRO_SPORTS_HALL = 11;	// Gewerbliche Sportanlage
    public static final int OBJECT_TYPE_GASTRO_CAMPING = 12;	// Camping, Zeltplatz, Caravanplatz
    public static final int OBJECT_TYPE_GASTRO_OUTDOOR_SWIMMING = 13;	// Gewerbliche AuBenschwimmbadanlage
    public static final int OBJECT_TYPE_GASTRO_INDOOR_SWIMMING = 14;	// Indoor Hallenbad
    public static final int OBJECT_TYPE_GASTRO_GOLF = 15;	// Golf- und Gesundheitsanlage
    public static final int OBJECT_TYPE_GASTRO_MOTEL = 16; // Hostel, Motel
    public static final int OBJECT_TYPE_GASTRO_PUB = 17; // Pub

    /**
     * House codes. readEstate checks the corner and middle row-house flags first. Cave house 9 and
     * terrace house 4 both import as the plain HAUS name, and so does any unlisted number.
     */
    public static final int OBJECT_TYPE_HOUSE_SINGLE_FAMILY = 1;	// 1-Familienhaus (Default)
    public static final int OBJECT_TYPE_HOUSE_ROW = 2;	// Reihenhaus
    public static final int OBJECT_TYPE_HOUSE_DUPLEX = 3;	// Doppelhaushalfte
    public static final int OBJECT_TYPE_HOUSE_TERRACE = 4;	// Terrassenhaus 
    public static final int OBJECT_TYPE_HOUSE_VILLA = 5;	// Villa 
    public static final int OBJECT_TYPE_HOUSE_FARM = 6;	// Bauernhaus
    public static final int OBJECT_TYPE_HOUSE_MULTI_FAMILY = 7;	// Mehrfamilienhaus
    public static final int OBJECT_TYPE_HOUSE_CAVE_HOUSE = 9;	// Hohlen- und Hohlenwohnung
    public static final int OBJECT_TYPE_HOUSE_CASTLE = 10; //Burg/Schloss
    public static final int OBJECT_TYPE_HOUSE_GRANNY_FLAT = 11; // Zubau/Nebenhaus
    public static final int OBJECT_TYPE_HOUSE_CHALET = 12; // Chalet
    public static final int OBJECT_TYPE_HOUSE_RUSTICO = 13; // Landhaus

    /**
     * Commercial codes 1 to 38. Many share one import name such as PRODUKTION or MAIN_GEWERBE, so
     * export can only give a representative code. For example, bakery 13 becomes PRODUKTION, which
     * writeValues sends out as factory 16 when that type's path lies under MAIN_GEWERBE.
     */
    public static final int OBJECT_TYPE_INDUS_OFFICE = 1;	// Buro
    public static final int OBJECT_TYPE_INDUS_SHOP = 2;	// Geschfte, Verkaufsflche
    public static final int OBJECT_TYPE_INDUS_ADVERTISING = 3;	// Ausstellungsflche
    public static final int OBJECT_TYPE_INDUS_COMMERCIAL = 4;	// Buro/Geschaftshaus/gemischt (genutzt)
    public static final int OBJECT_TYPE_INDUS_STORAGE = 5;	// Lager/Logistic Immobilie
    public static final int OBJECT_TYPE_INDUS_SURGERY = 6;	// Arzt/Wohnungspraxis/gemischt
    public static final int OBJECT_TYPE_INDUS_KIOSK = 7;	// Kiosk
    public static final int OBJECT_TYPE_INDUS_GARDENING = 8;	// Gartenbaubetrieb
    public static final int OBJECT_TYPE_INDUS_FUEL_STATION = 9;	// Tankstelle mit/ohne Nebenanlagen
    public static final int OBJECT_TYPE_INDUS_GARAGE = 10;	// Garage
    public static final int OBJECT_TYPE_INDUS_CHEESE_FACTORY = 11;	// Kase-/Milchwerk
    public static final int OBJECT_TYPE_INDUS_BUTCHER = 12;	// Metzgerei/Metzgereibetrieb
    public static final int OBJECT_TYPE_INDUS_BAKERY = 13;	// Backereibetrieb
    public static final int OBJECT_TYPE_INDUS_HAIRDRESSER = 14;	// Friseur
    public static final int OBJECT_TYPE_INDUS_SHOPPING_CENTRE = 15;	// Einkaufszentrum
    public static final int OBJECT_TYPE_INDUS_FACTORY = 16;	// Gewerbehalle, Fabrik, Fabrikhalle
    public static final int OBJECT_TYPE_INDUS_INDUSTRY = 17;	// Industrieanlage 
    public static final int OBJECT_TYPE_INDUS_ARCADE = 18;	// Passage, Arkade
    public static final int OBJECT_TYPE_INDUS_ATELIER = 19;	// Atelier
    public static final int OBJECT_TYPE_INDUS_LIVING_COMMERCIAL = 20;	// Geschaftshaus, gemischt-genutzt
    public static final int OBJECT_TYPE_INDUS_LIBRARY = 21;	// Bcherei
    public static final int OBJECT_TYPE_INDUS_HOSPITAL = 22;	// Krankenhaus
    public static final int OBJECT_TYPE_INDUS_LABORATORY = 23;	// Labor, Gewerbe
    public static final int OBJECT_TYPE_INDUS_MINI_GOLF = 24;	// Minigolf, gewerbliche Anlage
    public static final int OBJECT_TYPE_INDUS_NURSING = 25;	// Nursing Apartments
    public static final int OBJECT_TYPE_INDUS_RIDING_HALL = 26;	// Reithalle, gewerbliche Anlage
    public static final int OBJECT_TYPE_INDUS_SANATORIUM = 27;	// Sanatorium
    public static final int OBJECT_TYPE_INDUS_WORKSHOP = 28;	// Schlosserei, Schreinerei, (Autob.)Werkstatt etc.
    public static final int OBJECT_TYPE_INDUS_PARTY_ROOM = 29;	// Party-Raum 
    public static final int OBJECT_TYPE_INDUS_SAUNA = 30;	// Sauna, gewerbliche Anlage
    public static final int OBJECT_TYPE_INDUS_SOLARIUM = 31;	// Solarium, gewerbliche Anlage
    public static final int OBJECT_TYPE_INDUS_CARPENTRY = 32;	// Tischlerei, Schreinerei
    public static final int OBJECT_TYPE_INDUS_OLD_AGE_HOME = 33;	// Altersheim
    public static final int OBJECT_TYPE_INDUS_DEPARTMENT_STORE = 34;	// Warenhaus
    public static final int OBJECT_TYPE_INDUS_HOME = 35;	// Waisenhaus, Altersheim, etc.
    public static final int OBJECT_TYPE_INDUS_DISPLAY_WINDOW = 36;	// Schaufensterflache
    public static final int OBJECT_TYPE_INDUS_PARKING_GARAGE = 37;	// Parking garage
    public static final int OBJECT_TYPE_INDUS_PARKING_SURFACE = 38;	// Parking surface

    /**
     * Parking codes. On import, open slot 1 and outdoor bike 10 both become AUSSENSTELLPLATZ. The
     * boat, horse-box and indoor-bike codes, and any unlisted number, all become MAIN_STELLPLATZ.
     */
    public static final int OBJECT_TYPE_PARK_OPEN_SLOT = 1;	// AuBenstellplatz
    public static final int OBJECT_TYPE_PARK_COVERED_SLOT = 2;	// Ueberdachter Stellplatz
    public static final int OBJECT_TYPE_PARK_SINGLE_GARAGE = 3;	// Einzelgarage
    public static final int OBJECT_TYPE_PARK_DOUBLE_GARAGE = 4;	// Doppelgarage
    public static final int OBJECT_TYPE_PARK_UNDERGROUND_SLOT = 5;	// Tiefgarage
    public static final int OBJECT_TYPE_PARK_BOAT_DRY_DOCK = 7;	// Boot Trockendocks
    public static final int OBJECT_TYPE_PARK_BOAT_LANDING_STAGE = 8;	// Boot, Schiff, Landesteg
    public static final int OBJECT_TYPE_PARK_BIKE_INDOOR = 9;	// Fahrradplatz Innen
    public static final int OBJECT_TYPE_PARK_BIKE_OUTDOOR = 10;	// Fahrradplatz AuBen
    public static final int OBJECT_TYPE_PARK_HORSE_BOX = 11;	// Box mit Auslauf
    public static final int OBJECT_TYPE_PARK_BOAT_MOORING = 12;	// Boot Anlegeplatz/Mooringplatz

    /**
     * Plot codes. A number not listed under PROP falls back to MAIN_GRUND, the same name as code
     * 1.
     */
    public static final int OBJECT_TYPE_PROP_BUILDING = 1;	// Bebaubares Grundstuck (Default)
    public static final int OBJECT_TYPE_PROP_AGRICULTURAL = 2;	// Landwirtschaftlich/Forstwirtschaftlich
    public static final int OBJECT_TYPE_PROP_COMMERCIAL = 3;	// Betriebliches Grundstuck
    public static final int OBJECT_TYPE_PROP_INDUSTRIAL = 4;	// Industriegrundstuck

    /**
     * Unlike the other categories, these codes start at 0.
     */
    public static final int OBJECT_TYPE_SECONDARY_HOBBY_ROOM = 0;	// Hobbyraum
    public static final int OBJECT_TYPE_SECONDARY_CELLAR_PART = 1;	// Kellergeschoss Teil von
    public static final int OBJECT_TYPE_SECONDARY_ATTIC_COMPARTMENT = 2;	// Dachboden Teil von

    /**
     * Offer-Type.
     */
    public static final int FIELD_OFFER_TYPE = 4;
    /**
     * Offer codes for column 4, compared without regard to case. SALE always becomes the action
     * KAUF. RENT becomes the first of MIETE, PACHT, ERBPACHT and WAZ that the chosen estate type
     * supports.
     */
    public static final String OFFER_TYPE_RENT = "RENT";
    public static final String OFFER_TYPE_SALE = "SALE";

    /**
     * Three reference columns that readEstate joins into the public id, skipping blanks and
     * separating with '|'. writeValues fills only REF_OBJECT, from the estate id cut to 80
     * characters.
     */
    public static final int FIELD_REF_PROPERTY = 5;
    public static final int FIELD_REF_HOUSE = 6;
    public static final int FIELD_REF_OBJECT = 7;
    /**
     * Object address columns. readEstate takes the region from OBJECT_STATE, while writeValues
     * puts the region into OBJECT_SITUATION with a 50-character cap.
     */
    public static final int FIELD_OBJECT_STREET = 8;
    public static final int FIELD_OBJECT_ZIP = 9;
    public static final int FIELD_OBJECT_CITY = 10;
    public static final int FIELD_OBJECT_STATE = 11;
    /**
     * Country column. On import a three-letter code goes through convertToIso2Country, a
     * two-letter code is used as it stands, and any other length leaves the country unset. On
     * export it is cut to 2 characters.
     */
    public static final int FIELD_OBJECT_COUNTRY = 12;
    public static final int FIELD_OBJECT_SITUATION = 14;
    /**
     * Availability date in the dd.MM.yyyy pattern, parsed by readDate and written by writeDate.
     */
    public static final int FIELD_AVAILABLE_FROM = 15;
    public static final int FIELD_OBJECT_TITLE = 16;
    public static final int FIELD_OBJECT_DESCRIPTION = 17;
    /**
     * Main price column; its meaning depends on the action. It holds the purchase price (or the
     * price per square metre when the unit is SELLM2), the lease for PACHT and ERBPACHT, the gross
     * rent for MIETE, or the flat rent for WAZ.
     */
    public static final int FIELD_SELLING_PRICE = 18;
    /**
     * Net rent, used only for the MIETE action, where it maps to KALTMIETE in both directions.
     */
    public static final int FIELD_RENT_NET = 19;
    /**
     * Extra costs, mapped to NEBENKOSTEN in both directions whatever the action is.
     */
    public static final int FIELD_RENT_EXTRA = 20;
    /**
     * Price unit. On import, readEstate uses it only to tell a total sale price from a
     * per-square-metre price and to pick the WAZ period. On export, writeValues writes SELL or
     * SELLM2 for sales, MONTHLY for leases and rents, and the matching period for WAZ.
     */
    public static final int FIELD_PRICE_UNIT = 21;
    public static final String PRICE_UNIT_SELL = "SELL";
    public static final String PRICE_UNIT_SELLM2 = "SELLM2";
    public static final String PRICE_UNIT_YEARLY = "YEARLY";
    public static final String PRICE_UNIT_M2YEARLY = "M2YEARLY";
    public static final String PRICE_UNIT_MONTHLY = "MONTHLY";
    public static final String PRICE_UNIT_WEEKLY = "WEEKLY";
    public static final String PRICE_UNIT_DAILY = "DAILY";

    /**
     * Currency column holding an ISO 4217 code. On import a missing code means EUR, and an unknown
     * code falls back to the currency of Locale.GERMANY.
     */
    public static final int FIELD_CURRENCY = 22;
    public static final int FIELD_GROSS_PREMIUM = 23;
    public static final String GROSS_PREMIUM_2_3 = "2-3";
    public static final String GROSS_PREMIUM_3_4 = "3-4";
    public static final String GROSS_PREMIUM_4_5 = "4-5";
    public static final String GROSS_PREMIUM_5_6 = "5-6";
    public static final String GROSS_PREMIUM_6_7 = "6-7";
    public static final String GROSS_PREMIUM_7_8 = "7-8";
    public static final String GROSS_PREMIUM_8_PLUS = "8+";

    /**
     * Floor number. On export it keeps at most 6 integer digits, while the floor count in
     * FIELD_COUNT_FLOORS keeps only 2.
     */
    public static final int FIELD_FLOOR = 24;
    /**
     * Room and apartment counts may carry one decimal on export: 3.5 rooms is written as "3.5",
     * and 3.0 as "3".
     */
    public static final int FIELD_COUNT_ROOMS = 25;
    public static final int FIELD_COUNT_APARTMENTS = 26;
    public static final int FIELD_AREA_LIVING = 27;
    public static final int FIELD_AREA_PROPERTY = 28;
    public static final int FIELD_AREA_USABLE = 29;
    public static final int FIELD_VOLUME = 30;
    /**
     * Years are written with at most 4 integer digits and read back as integers through
     * CSVReader.getInt.
     */
    public static final int FIELD_YEAR_OF_BUILDING = 31;
    /**
     * Y/N feature columns read through readBoolean. A blank cell reads as null, so a feature is
     * either passed on as null or skipped, never treated as false.
     */
    public static final int FIELD_HAS_VIEW = 32;
    public static final int FIELD_HAS_FIREPLACE = 33;
    public static final int FIELD_HAS_CABLETV = 34;
    public static final int FIELD_HAS_ELEVATOR = 35;
    public static final int FIELD_IS_CHILD_FRIENDLY = 36;
    public static final int FIELD_HAS_PARKING = 37;
    public static final int FIELD_HAS_GARAGE = 38;
    public static final int FIELD_HAS_BALCONY = 39;
    /**
     * Distance columns. On export each keeps at most 5 integer digits. Several are filled through
     * fallback chains that treat zero or negative values as absent.
     */
    public static final int FIELD_DISTANCE_TO_PUBLIC_TRANSPORT = 41;
    public static final int FIELD_DISTANCE_TO_SHOPPING = 42;
    public static final int FIELD_DISTANCE_TO_KINDERGARDEN = 43;
    public static final int FIELD_DISTANCE_TO_SCHOOL1 = 44;
    public static final int FIELD_DISTANCE_TO_SCHOOL2 = 45;

    /**
     * Each picture has file, title, text and URL columns, laid out in blocks rather than side by
     * side. File columns are 46 to 50 for pictures 1 to 5, 87 to 90 for 6 to 9, and 142 to 145 for
     * 10 to 13.
     */
    public static final int FIELD_PICTURE_1_FILE = 46;
    public static final int FIELD_PICTURE_1_TITLE = 51;
    public static final int FIELD_PICTURE_1_TEXT = 56;
    /**
     * Picture URL columns. When a URL parses, readAttachment uses it in place of the file name.
     */
    public static final int FIELD_PICTURE_1_URL = 99;
    public static final int FIELD_PICTURE_2_FILE = 47;
    public static final int FIELD_PICTURE_2_TITLE = 52;
    public static final int FIELD_PICTURE_2_TEXT = 57;
    public static final int FIELD_PICTURE_2_URL = 100;
    public static final int FIELD_PICTURE_3_FILE = 48;
    public static final int FIELD_PICTURE_3_TITLE = 53;
    public static final int FIELD_PICTURE_3_TEXT = 58;
    public static final int FIELD_PICTURE_3_URL = 101;
    public static final int FIELD_PICTURE_4_FILE = 49;
    public static final int FIELD_PICTURE_4_TITLE = 54;
    public static final int FIELD_PICTURE_4_TEXT = 59;
    public static final int FIELD_PICTURE_4_URL = 102;
    public static final int FIELD_PICTURE_5_FILE = 50;
    public static final int FIELD_PICTURE_5_TITLE = 55;
    public static final int FIELD_PICTURE_5_TEXT = 60;
    public static final int FIELD_PICTURE_5_URL = 103;
    public static final int FIELD_PICTURE_6_FILE = 87;
    public static final int FIELD_PICTURE_6_TITLE = 91;
    public static final int FIELD_PICTURE_6_TEXT = 95;
    public static final int FIELD_PICTURE_6_URL = 104;
    public static final int FIELD_PICTURE_7_FILE = 88;
    public static final int FIELD_PICTURE_7_TITLE = 92;
    public static final int FIELD_PICTURE_7_TEXT = 96;
    public static final int FIELD_PICTURE_7_URL = 105;
    public static final int FIELD_PICTURE_8_FILE = 89;
    public static final int FIELD_PICTURE_8_TITLE = 93;
    public static final int FIELD_PICTURE_8_TEXT = 97;
    public static final int FIELD_PICTURE_8_URL = 106;
    public static final int FIELD_PICTURE_9_FILE = 90;
    public static final int FIELD_PICTURE_9_TITLE = 94;
    public static final int FIELD_PICTURE_9_TEXT = 98;
    public static final int FIELD_PICTURE_9_URL = 107;
    public static final int FIELD_PICTURE_10_FILE = 142;
    public static final int FIELD_PICTURE_10_TITLE = 146;
    public static final int FIELD_PICTURE_10_TEXT = 150;
    public static final int FIELD_PICTURE_10_URL = 154;
    public static final int FIELD_PICTURE_11_FILE = 143;
    public static final int FIELD_PICTURE_11_TITLE = 147;
    public static final int FIELD_PICTURE_11_TEXT = 151;
    public static final int FIELD_PICTURE_11_URL = 155;
    public static final int FIELD_PICTURE_12_FILE = 144;
    public static final int FIELD_PICTURE_12_TITLE = 148;
    public static final int FIELD_PICTURE_12_TEXT = 152;
    public static final int FIELD_PICTURE_12_URL = 156;
    public static final int FIELD_PICTURE_13_FILE = 145;
    public static final int FIELD_PICTURE_13_TITLE = 149;
    public static final int FIELD_PICTURE_13_TEXT = 153;
    public static final int FIELD_PICTURE_13_URL = 157;

    /**
     * There is one movie slot and one document slot. writeValues fills each with the first
     * attachment of that kind and skips later ones.
     */
    public static final int FIELD_MOVIE_FILE = 61;
    public static final int FIELD_MOVIE_TITLE = 62;

    public static final int FIELD_DOCUMENT_FILE = 64;
    public static final int FIELD_DOCUMENT_TITLE = 65;

    public static final int FIELD_URL = 67;
    /**
     * Agency id column. readAgent uses it as the agent id, and writeValues fills it from the agent
     * id cut to 10 characters.
     */
    public static final int FIELD_AGENCY_ID = 68;
    public static final int FIELD_AGENCY_NAME = 69;
    public static final int FIELD_AGENCY_NAME2 = 70;
    /**
     * Agency reference. On import it becomes the contact's last name. On export it holds the full
     * person name of the contact, or of the company when there is no contact.
     */
    public static final int FIELD_AGENCY_REFERENCE = 71;
    public static final int FIELD_AGENCY_STREET = 72;
    public static final int FIELD_AGENCY_ZIP = 73;
    public static final int FIELD_AGENCY_CITY = 74;
    public static final int FIELD_AGENCY_COUNTRY = 75;
    public static final int FIELD_AGENCY_PHONE = 76;
    public static final int FIELD_AGENCY_FAX = 78;
    public static final int FIELD_AGENCY_EMAIL = 79;

    public static final int FIELD_VISIT_NAME = 81;
    public static final int FIELD_VISIT_PHONE = 82;
    public static final int FIELD_VISIT_REMARK = 84;

    public static final int FIELD_DISTANCE_TO_MOTORWAY = 108;
    /**
     * Height and load columns. On export, hall height keeps 2 decimals and the floor, crane and
     * goods-lift loads keep 1 decimal each.
     */
    public static final int FIELD_CEILING_HEIGHT = 109;
    public static final int FIELD_HALL_HEIGHT = 110;
    public static final int FIELD_MAX_FLOOR_LOADING = 111;
    public static final int FIELD_MAX_CRANE_LOADING = 112;
    public static final int FIELD_MAX_ELEVATOR_LOADING = 113;

    /**
     * Further Y/N columns. Ramp, lifting platform, wheelchair access, animals and restroom are
     * read by readEstate and all but restroom are written by writeValues.
     */
    public static final int FIELD_HAS_ISDN = 114;
    public static final int FIELD_IS_WHEELCHAIR_ACCESSIBLE = 115;
    public static final int FIELD_IS_ANIMALS_ALLOWED = 116;
    public static final int FIELD_HAS_RAMP = 117;
    public static final int FIELD_HAS_LIFTING_PLATFORM = 118;
    public static final int FIELD_HAS_RAILWAY_ACCESS = 119;
    public static final int FIELD_HAS_RESTROOM = 120;
    public static final int FIELD_HAS_WATER_SUPPLY = 121;
    public static final int FIELD_HAS_SEWAGE_SUPPLY = 122;
    public static final int FIELD_HAS_POWER_SUPPLY = 123;
    public static final int FIELD_HAS_GAS_SUPPLY = 124;

    /**
     * Columns 126 and 178 are copied into custom values exactly as they appear in the record.
     */
    public static final int FIELD_HOMEGATE_URL = 126;
    public static final int FIELD_HOMEGATE_BILLING_SALUTATION = 127;
    public static final int HOMEGATE_BILLING_SALUTATION_FEMALE = 1;
    public static final int HOMEGATE_BILLING_SALUTATION_MALE = 2;
    public static final int HOMEGATE_BILLING_SALUTATION_COMPANY = 3;

    public static final int FIELD_HOMEGATE_BILLING_FIRSTNAME = 128;
    public static final int FIELD_HOMEGATE_BILLING_LASTNAME = 129;
    public static final int FIELD_HOMEGATE_BILLING_COMPANY = 130;
    public static final int FIELD_HOMEGATE_BILLING_STREET = 131;
    public static final int FIELD_HOMEGATE_BILLING_STREET2 = 132;
    public static final int FIELD_HOMEGATE_BILLING_ZIP = 133;
    public static final int FIELD_HOMEGATE_BILLING_CITY = 134;
    public static final int FIELD_HOMEGATE_BILLING_COUNTRY = 135;
    public static final int FIELD_HOMEGATE_BILLING_PHONE = 136;
    public static final int FIELD_HOMEGATE_BILLING_PHONE2 = 137;
    public static final int FIELD_HOMEGATE_BILLING_MOBILE = 138;

    public static final int FIELD_HOMEGATE_BILLING_LANGUAGE = 139;
    public static final int HOMEGATE_BILLING_LANGUAGE_GERMAN = 1;
    public static final int HOMEGATE_BILLING_LANGUAGE_FRENCH = 2;
    public static final int HOMEGATE_BILLING_LANGUAGE_ITALIAN = 3;
    public static final int HOMEGATE_BILLING_LANGUAGE_ENGLISH = 4;

    public static final int FIELD_PUBLISHING_ID = 140;
    public static final int FIELD_DELIVERY_ID = 141;

    public static final int FIELD_COUNT_FLOORS = 162;
    public static final int FIELD_YEAR_OF_RENOVATION = 163;
    /**
     * Flags that refine the type on import: flat share and raised ground override the flat codes,
     * and corner and middle house override the house codes. writeValues sets them from names in
     * the type path.
     */
    public static final int FIELD_IS_FLAT_SHARE = 164;
    public static final int FIELD_IS_CORNER_HOUSE = 165;
    public static final int FIELD_IS_MIDDLE_HOUSE = 166;
    /**
     * A Y here imports as full development, and both partial and full development export as Y.
     */
    public static final int FIELD_IS_PARCEL_INCLUDED = 167;
    public static final int FIELD_HAS_GARDENHOUSE = 168;
    public static final int FIELD_IS_RAISED_GROUND = 169;
    /**
     * New and old building flags map to the single ZUSTAND/ALTER value. The new-building flag is
     * checked first, so when both are Y the result is NEUBAU.
     */
    public static final int FIELD_IS_NEW_BUILDING = 170;
    public static final int FIELD_IS_OLD_BUILDING = 171;
    public static final int FIELD_IS_UNDER_BUILDING_LAWS = 172;
    public static final int FIELD_IS_UNDER_ROOF = 173;
    public static final int FIELD_HAS_SWIMMINGPOOL = 174;
    public static final int FIELD_FITS_ENERGY_STANDARDS = 175;
    public static final int FIELD_HAS_ENERGY_CERTIFICATION = 176;
    public static final int FIELD_LAST_MODIFICATION = 177;
    /**
     * Highest column read by readEstate, which indexes it directly. An import array therefore
     * needs at least 179 entries or it throws ArrayIndexOutOfBoundsException.
     */
    public static final int FIELD_ADVERTISEMENT_ID = 178;

    /**
     * Constructor.
     */
    public IDXCSVSchema() {
    }

    /**
     * Returns a fresh formatter on every call, because SimpleDateFormat holds mutable parse state
     * and is not thread-safe; one static instance shared across threads could corrupt results. The
     * formatter stays lenient by default, so an out-of-range day rolls over into the next month
     * instead of failing.
     */
    public static DateFormat getDateFormat() {
        // IDX exchange format uses the following format
        return new SimpleDateFormat("dd.MM.yyyy");
    }

    /**
     * Same day-first pattern plus 24-hour time with seconds, also built new on each call for the
     * same thread-safety reason.
     */
    public static DateFormat getDateTimeFormat() {
        // date and time format
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    }

    /**
     * Determine whether the value references a document.
     *
     * @param filename a relative file name
     * @return true, if the file references a document (PDF, RTF or DOC)
     */
    public static boolean isDocument(String filename) {
        // Null, empty and whitespace-only names are rejected before toLowerCase, which would throw
        // on null.
        if (StringUtils.isBlank(filename)) {
            return false;
        }

        // detect document based on its file extension
        filename = filename.toLowerCase().trim();
        // Only the ending counts, after lower-casing and trimming: "Plan.PDF " is a document,
        // while "plan.pdf.zip" is not.
        return (filename.endsWith(ATTACH_SUFFIX_PDF)
                || filename.endsWith(ATTACH_SUFFIX_RTF)
                || filename.endsWith(ATTACH_SUFFIX_DOC));
    }

    /**
     * Determine whether the value references an image.
     *
     * @param filename a relative file name
     * @return true, if the file references an image (JPEG or GIF)
     */
    public static boolean isImage(String filename) {
        if (StringUtils.isBlank(filename)) {
            return false;
        }

        // detect images based on their file extension
        filename = filename.toLowerCase().trim();
        // GIF and both JPEG spellings count as images. Any other picture format is not placed in a
        // picture slot by writeValues.
        return (filename.endsWith(ATTACH_SUFFIX_JPEG)
                || filename.endsWith(ATTACH_SUFFIX_JPG)
                || filename.endsWith(ATTACH_SUFFIX_GIF));
    }

    /**
     * Determine whether the value references a movie.
     *
     * @param filename a relative file name
     * @return true, if the file references a movie (MOV, AVI, RPM, MPG, MPEG,
     * WMV, MP4 or FLV)
     */
    public static boolean isMovie(String filename) {
        if (StringUtils.isBlank(filename)) {
            return false;
        }

        // detect movies based on their file extension
        filename = filename.toLowerCase().trim();
        // A name matching none of the eight suffixes gives false. writeValues tests isDocument,
        // then isMovie, then isImage, so each file lands in at most one kind of slot.
        return (filename.endsWith(ATTACH_SUFFIX_MOV)
                || filename.endsWith(ATTACH_SUFFIX_AVI)
                || filename.endsWith(ATTACH_SUFFIX_RPM)
                || filename.endsWith(ATTACH_SUFFIX_MPG)
                || filename.endsWith(ATTACH_SUFFIX_MPEG)
                || filename.endsWith(ATTACH_SUFFIX_WMV)
                || filename.endsWith(ATTACH_SUFFIX_MP4)
                || filename.endsWith(ATTACH_SUFFIX_FLV));
    }

    /**
     * These five getters expose the format constants to the CSVSchema base. Each returns its
     * constant unchanged.
     */
    @Override
    public String getEncoding() {
        return CSV_ENCODING;
    }

    @Override
    public int getFieldCount() {
        // Reports 183 columns. writeValues sizes its array from the same constant, so the two
        // cannot drift apart.
        return CSV_FIELD_COUNT;
    }

    @Override
    public String getFieldSeparator() {
        return CSV_FIELD_SEPARATOR;
    }

    @Override
    public String getLineSeparator() {
        return CSV_LINE_SEPARATOR;
    }

    @Override
    public String getVersion() {
        return CSV_VERSION;
    }

    /**
     * Read agent information from imported values.
     *
     * @param reader reader for IDX Immoxchange files
     * @param values imported values
     * @param agent the agent to fill
     */
    public void readAgent(IDXCSVReader reader, String[] values, AgentImpl agent) {
        // Sets only the id and the two company-name lines. The address, phone and mail columns go
        // to the contact in readAgentContact instead.
        agent.setId(CSVReader.getString(FIELD_AGENCY_ID, values));

        // Creates the company on demand so the two setters below always have a target. An existing
        // company keeps its other fields and only has its names overwritten.
        if (agent.getCompany() == null) {
            agent.setCompany(new CompanyAdressImpl());
        }

        agent.getCompany().setCompanyName(CSVReader.getString(FIELD_AGENCY_NAME, values));
        agent.getCompany().setCompanyNameAddition(CSVReader.getString(FIELD_AGENCY_NAME2, values));
    }

    /**
     * Read agent contact information from imported values.
     *
     * @param reader reader for IDX Immoxchange files
     * @param values imported values
     * @param contact the agent contact to fill
     */
    public void readAgentContact(IDXCSVReader reader, String[] values, AgentContactImpl contact) {
        // The whole reference column becomes the last name; no first name is split off. Each
        // setter receives whatever CSVReader.getString returns for a blank or missing cell.
        contact.setPersonLastName(CSVReader.getString(FIELD_AGENCY_REFERENCE, values));
        contact.setStreet(CSVReader.getString(FIELD_AGENCY_STREET, values));
        contact.setPostalCode(CSVReader.getString(FIELD_AGENCY_ZIP, values));
        contact.setCity(CSVReader.getString(FIELD_AGENCY_CITY, values));
        contact.setPersonPhone(CSVReader.getString(FIELD_AGENCY_PHONE, values));
        contact.setPersonFax(CSVReader.getString(FIELD_AGENCY_FAX, values));
        contact.setPersonMail(CSVReader.getString(FIELD_AGENCY_EMAIL, values));

        // The country is trimmed and then chosen by length. Three letters, such as "DEU", go
        // through convertToIso2Country; two letters are taken as given; any other length, or null,
        // leaves the contact's existing country untouched.
        String country = CSVReader.getString(FIELD_AGENCY_COUNTRY, values);
        if (country != null) {
            country = country.trim();
        }

        if (country != null && country.length() == 3) {
            contact.setCountry(OpenEstateUtils.convertToIso2Country(country));
        } else if (country != null && country.length() == 2) {
            contact.setCountry(country);
        }
    }

    /**
     * Read information about an estate attachment from imported values.
     *
     * @param fileIndex field index of the file name, or -1
     * @param titleIndex field index of the title, or -1
     * @param textIndex field index of the description, or -1
     * @param urlIndex field index of the URL, or -1
     * @param type the attachment type, or <code>null</code>
     * @param locale the locale used for the title
     * @param values imported values
     *
     * @return the attachment, otherwise <code>null</code>
     */
    public static EstateAttachmentImpl readAttachment(int fileIndex, int titleIndex, int textIndex, int urlIndex,
            String type, Locale locale, String[] values) {
        // An index of -1 means the slot has no such column. Missing cells read as "" and are
        // trimmed, so every later check only needs a length test and can never meet null.
        String file = fileIndex > -1 ? CSVReader.getString(fileIndex, values, "").trim() : "";
        String url = urlIndex > -1 ? CSVReader.getString(urlIndex, values, "").trim() : "";
        String title = titleIndex > -1 ? CSVReader.getString(titleIndex, values, "").trim() : "";

        // skip, if no filename or url is available
        if (file.length() < 1 && url.length() < 1) {
            // With neither a file name nor a URL the slot is empty. The null return tells
            // readEstate to add nothing for it.
            return null;
        }

        // parse a valid URL
        URL validUrl = null;
        // A string that java.net.URL rejects, for example one without a protocol, is logged and
        // discarded. The attachment then falls back to the file name; if there is none either,
        // null is returned.
        if (url.length() > 0) {
            try {
                validUrl = new URL(url);
            } catch (Exception ex) {
                LOGGER.warn("Can't build URL from: " + url);
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);

                // skip, if no filename is available either
                if (file.length() < 1) {
                    return null;
                }
            }
        }

        // From here on, at least one of a parsed URL or a non-empty file name exists.
        EstateAttachmentImpl attachment = new EstateAttachmentImpl();
        if (title.length() > 0) {
            // The title is stored under the given locale, and only when non-empty, so a blank
            // title leaves the attachment untitled.
            attachment.setTitle(title.trim(), locale);
        }
        // readEstate passes "IMAGE" for picture slots and null for the document and movie slots.
        // With null, the attachment keeps whatever type EstateAttachmentImpl starts with.
        if (type != null) {
            attachment.setType(type);
        }
        // A parsed URL takes precedence over the file name even when both are present, and the
        // file name is then not stored.
        if (validUrl != null) {
            attachment.setFile(validUrl);
        } else {
            attachment.setFile(file);
        }

        // detect MIME-Type
        String check;
        // The MIME type is derived from the same source that was stored as the file. URL.getFile()
        // returns the path plus any query, so "/a.jpg?w=1" does not end in .jpg and falls through
        // to the binary default.
        if (validUrl != null) {
            check = validUrl.getFile().toLowerCase();
        } else {
            check = file.toLowerCase();
        }
        // Each suffix is distinct and none ends with another, so the order of these tests does not
        // change the outcome. Both mpeg spellings map to video/mpeg and both jpeg spellings to
        // image/jpeg.
        if (check.endsWith(ATTACH_SUFFIX_AVI)) {
            attachment.setMimeType("video/x-msvideo");
        } else if (check.endsWith(ATTACH_SUFFIX_DOC)) {
            attachment.setMimeType("application/msword");
        } else if (check.endsWith(ATTACH_SUFFIX_FLV)) {
            attachment.setMimeType("video/x-flv");
        } else if (check.endsWith(ATTACH_SUFFIX_GIF)) {
            attachment.setMimeType("image/gif");
        } else if (check.endsWith(ATTACH_SUFFIX_JPEG)) {
            attachment.setMimeType("image/jpeg");
        } else if (check.endsWith(ATTACH_SUFFIX_JPG)) {
            attachment.setMimeType("image/jpeg");
        } else if (check.endsWith(ATTACH_SUFFIX_MOV)) {
            attachment.setMimeType("video/quicktime");
        } else if (check.endsWith(ATTACH_SUFFIX_MP4)) {
            attachment.setMimeType("video/mp4");
        } else if (check.endsWith(ATTACH_SUFFIX_MPEG)) {
            attachment.setMimeType("video/mpeg");
        } else if (check.endsWith(ATTACH_SUFFIX_MPG)) {
            attachment.setMimeType("video/mpeg");
        } else if (check.endsWith(ATTACH_SUFFIX_PDF)) {
            attachment.setMimeType("application/pdf");
        } else if (check.endsWith(ATTACH_SUFFIX_RPM)) {
            attachment.setMimeType("video/vnd.rn-realvideo");
        } else if (check.endsWith(ATTACH_SUFFIX_RTF)) {
            attachment.setMimeType("application/rtf");
        } else if (check.endsWith(ATTACH_SUFFIX_WMV)) {
            attachment.setMimeType("video/x-ms-wmv");
        } else {
            // Any other suffix, or none at all, is marked as generic binary data.
            attachment.setMimeType("application/octet-stream");
        }

        return attachment;
    }

    /**
     * Read a boolean value from imported values.
     *
     * @param index the configured field index
     * @param values imported values
     *
     * @return the parsed value
     */
    public static Boolean readBoolean(int index, String[] values) {
        // Convenience overload whose default for a blank or absent cell is null, the same result
        // as an unrecognised letter.
        return readBoolean(index, values, null);
    }

    /**
     * Read a boolean value from imported values.
     *
     * @param index the configured field index
     * @param values imported values
     * @param defaultValue a default value that should be returned, if the
     * imported value is empty.
     *
     * @return the parsed value
     */
    public static Boolean readBoolean(int index, String[] values, Boolean defaultValue) {
        // A negative index, or one past the end of a short record, returns the default instead of
        // throwing. readEstate relies on this for flag columns near the end of the layout.
        if (index >= 0 && values.length > index) {
            String value = values[index];

            // no value found
            if (StringUtils.isBlank(value)) {
                return defaultValue;
            }

            // Only the first character decides: "Yes" and "y" give true and "No" gives false. "1"
            // or "T" give null, not the default, so a caller cannot tell such a cell from a blank
            // one when the default is null.
            char ch = value.toUpperCase().charAt(0);
            if (ch == YES) {
                return true;
            } else if (ch == NO) {
                return false;
            } else {
                return null;
            }
        } else {
            // index not found
            return defaultValue;
        }
    }

    /**
     * Read a date value from imported values.
     *
     * @param index the configured field index
     * @param values imported values
     *
     * @return the parsed value
     */
    public Date readDate(int index, String[] values) {
        // Indexes the array directly, so an index past the end throws
        // ArrayIndexOutOfBoundsException. A null or blank cell returns null without parsing.
        String date = values[index];

        // no value found
        if (StringUtils.isBlank(date)) {
            return null;
        }

        // parse date string
        try {
            // parse(String) reads from the start of the text and may ignore trailing characters.
            // Text that does not fit the pattern raises ParseException, which is logged and turned
            // into null so one bad date does not abort the whole estate.
            return getDateFormat().parse(date);
        } catch (Exception ex) {
            LOGGER.warn("Can't parse date: " + date);
            LOGGER.warn(">" + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    /**
     * Read estate informations from imported values.
     *
     * @param reader reader for IDX Immoxchange files
     * @param values imported values
     * @param estate the estate to fill
     *
     * @throws OpenEstateException if the category or the action is unknown
     */
    public void readEstate(IDXCSVReader reader, String[] values, EstateImpl estate) throws OpenEstateException {
        // Precondition: values holds at least 179 columns, since cells up to index 178 are read
        // directly. The type column must be a decimal integer; Integer.valueOf throws
        // NumberFormatException for blank, null or non-numeric text, and that exception leaves
        // this method.
        String category = values[FIELD_OBJECT_CATEGORY];
        int type = Integer.valueOf(values[FIELD_OBJECT_TYPE]);
        // Every branch of the category chain below assigns a name, each with an else fallback for
        // numbers it does not list.
        String name = null;

        // AGRI
        if (OBJECT_CATEGORY_AGRI.equalsIgnoreCase(category)) {
            // Only farm code 3 gets its own name. Alpine 2, general 1 and any other number all
            // become MAIN_LANDWIRTSCHAFT.
            if (type == OBJECT_TYPE_AGRI_ALPINE) {
                name = "MAIN_LANDWIRTSCHAFT";
            } else if (type == OBJECT_TYPE_AGRI_FARM) {
                name = "BAUERNHOF";
            } else if (type == OBJECT_TYPE_AGRI_GENERAL) {
                name = "MAIN_LANDWIRTSCHAFT";
            } else {
                name = "MAIN_LANDWIRTSCHAFT";
            }
        } // APPT
        else if (OBJECT_CATEGORY_APPT.equalsIgnoreCase(category)) {
            // Flags outrank the type code: type 10 (loft) with flat share Y imports as WG, not
            // LOFTWOHNUNG. Flat share is tested before raised ground, so a record with both set to
            // Y becomes WG.
            if (Boolean.TRUE.equals(readBoolean(FIELD_IS_FLAT_SHARE, values))) {
                // Wohngemeinschaft
                name = "WG";
            } else if (Boolean.TRUE.equals(readBoolean(FIELD_IS_RAISED_GROUND, values))) {
                // HOCHPARTERRE
                name = "HOCHPARTERRE";
            } else if (type == OBJECT_TYPE_APPT_FURNISHED_FLAT) {
                name = "WOHNUNG";
                // A furnished flat has no name of its own. It is kept as WOHNUNG plus the
                // furnished attribute, which writeValues reads back to emit type 7.
                reader.putEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", estate);
            } else if (type == OBJECT_TYPE_APPT_ATTIC) {
                // Atelierwhnung
                name = "WOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_LOFT) {
                // Loftwohnung
                name = "LOFTWOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_ATTIC_FLAT) {
                // Dachgeschosswohnung
                name = "DACHWOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_DUPLEX) {
                // Maisonette-Wohnung
                name = "MAISONETTWOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_GENERAL) {
                // Allgemeine Wohnung
                name = "WOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_ROOF_FLAT) {
                // Dachgeschosswohnung
                name = "DACHWOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_SINGLE_ROOM) {
                // Zimmer
                name = "ZIMMER";
            } else if (type == OBJECT_TYPE_APPT_STUDIO) {
                // Studiowohnung
                name = "STUDIOWOHNUNG";
            } else if (type == OBJECT_TYPE_APPT_TERRACE_FLAT) {
                // Terassenwohnung
                name = "TERRASSENWOHNUNG";
            } else {
                name = "WOHNUNG";
            }
        } // GARDEN
        else if (OBJECT_CATEGORY_GARDEN.equalsIgnoreCase(category)) {
            // Every GARDEN number maps to GARTENGRUND. On export, writeValues turns GARTENGRUND or
            // GARTENHAUS back into GARDEN with type 1.
            if (type == OBJECT_TYPE_GARDEN_GENERAL) {
                name = "GARTENGRUND";
            } else {
                name = "GARTENGRUND";
            }
        } // GASTRO
        else if (OBJECT_CATEGORY_GASTRO.equalsIgnoreCase(category)) {
            // Numbers not listed in this chain, such as 0 or 99, become the general GASTRONOMIE
            // name.
            if (type == OBJECT_TYPE_GASTRO_BAR) {
                name = "BAR";
            } else if (type == OBJECT_TYPE_GASTRO_CAFE) {
                name = "BISTRO";
            } else if (type == OBJECT_TYPE_GASTRO_CAMPING) {
                name = "FREIZEIT_SPORT";
            } else if (type == OBJECT_TYPE_GASTRO_CASINO) {
                name = "FREIZEIT_SPORT";
            } else if (type == OBJECT_TYPE_GASTRO_CINEMA_THEATRE) {
                name = "FREIZEIT_SPORT";
            } else if (type == OBJECT_TYPE_GASTRO_CLUB_DISCO) {
                name = "DISKO";
            } else if (type == OBJECT_TYPE_GASTRO_GOLF) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_HOTEL) {
                name = "HOTEL";
            } else if (type == OBJECT_TYPE_GASTRO_INDOOR_SWIMMING) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_INDOOR_TENNIS) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_MOTEL) {
                name = "HOTEL";
            } else if (type == OBJECT_TYPE_GASTRO_OUTDOOR_SWIMMING) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_OUTDOOR_TENNIS) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_PUB) {
                name = "BAR";
            } else if (type == OBJECT_TYPE_GASTRO_RESTAURANT) {
                name = "RESTAURANT";
            } else if (type == OBJECT_TYPE_GASTRO_SPORTS_HALL) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_GASTRO_SQUASH_BADMINTON) {
                name = "SPORTANLAGE";
            } else {
                name = "GASTRONOMIE";
            }
        } // HOUSE
        else if (OBJECT_CATEGORY_HOUSE.equalsIgnoreCase(category)) {
            // The row-house flags are tested before the number, corner before middle, so both set
            // to Y gives REIHENECKHAUS whatever the type code says.
            if (Boolean.TRUE.equals(readBoolean(FIELD_IS_CORNER_HOUSE, values))) {
                name = "REIHENECKHAUS";
            } else if (Boolean.TRUE.equals(readBoolean(FIELD_IS_MIDDLE_HOUSE, values))) {
                name = "REIHENMITTELHAUS";
            } else if (type == OBJECT_TYPE_HOUSE_CAVE_HOUSE) {
                name = "HAUS";
            } else if (type == OBJECT_TYPE_HOUSE_CASTLE) {
                name = "SCHLOSS";
            } else if (type == OBJECT_TYPE_HOUSE_CHALET) {
                name = "CHALET";
            } else if (type == OBJECT_TYPE_HOUSE_DUPLEX) {
                name = "DOPPELHAUS";
            } else if (type == OBJECT_TYPE_HOUSE_FARM) {
                name = "BAUERNHAUS";
            } else if (type == OBJECT_TYPE_HOUSE_GRANNY_FLAT) {
                // An annex under HOUSE imports as a flat. On export it therefore takes the flat
                // branch of writeValues unless its type path contains HAUS.
                name = "WOHNUNG";
            } else if (type == OBJECT_TYPE_HOUSE_MULTI_FAMILY) {
                name = "MFH";
            } else if (type == OBJECT_TYPE_HOUSE_ROW) {
                name = "REIHENHAUS";
            } else if (type == OBJECT_TYPE_HOUSE_RUSTICO) {
                name = "LANDHAUS";
            } else if (type == OBJECT_TYPE_HOUSE_SINGLE_FAMILY) {
                name = "EFH";
            } else if (type == OBJECT_TYPE_HOUSE_TERRACE) {
                name = "HAUS";
            } else if (type == OBJECT_TYPE_HOUSE_VILLA) {
                name = "VILLA";
            } else {
                name = "HAUS";
            }
        } // INDUS
        else if (OBJECT_CATEGORY_INDUS.equalsIgnoreCase(category)) {
            // Commercial numbers map to many shared names. For example, parking garage 37 becomes
            // PARKHAUS, which writeValues turns back into 37. Parking surface 38 becomes
            // MAIN_STELLPLATZ, which goes out as 38 when no more specific slot name is in its
            // path.
            if (type == OBJECT_TYPE_INDUS_ADVERTISING) {
                name = "AUSSTELLUNGSFLAECHE";
            } else if (type == OBJECT_TYPE_INDUS_ARCADE) {
                name = "MAIN_GEWERBE";
            } else if (type == OBJECT_TYPE_INDUS_ATELIER) {
                name = "ATELIERWOHNUNG";
            } else if (type == OBJECT_TYPE_INDUS_BAKERY) {
                name = "PRODUKTION";
            } else if (type == OBJECT_TYPE_INDUS_BUTCHER) {
                name = "PRODUKTION";
            } else if (type == OBJECT_TYPE_INDUS_CARPENTRY) {
                name = "PRODUKTION";
            } else if (type == OBJECT_TYPE_INDUS_CHEESE_FACTORY) {
                name = "PRODUKTION";
            } else if (type == OBJECT_TYPE_INDUS_COMMERCIAL) {
                name = "PRODUKTIONSFLAECHE";
            } else if (type == OBJECT_TYPE_INDUS_DEPARTMENT_STORE) {
                name = "GESCHAEFTSHAUS";
            } else if (type == OBJECT_TYPE_INDUS_DISPLAY_WINDOW) {
                name = "AUSSTELLUNGSFLAECHE";
            } else if (type == OBJECT_TYPE_INDUS_FACTORY) {
                name = "PRODUKTIONSFLAECHE";
            } else if (type == OBJECT_TYPE_INDUS_FUEL_STATION) {
                name = "TANKSTELLE";
            } else if (type == OBJECT_TYPE_INDUS_GARAGE) {
                name = "GARAGE";
            } else if (type == OBJECT_TYPE_INDUS_GARDENING) {
                name = "GARTENBAU";
            } else if (type == OBJECT_TYPE_INDUS_HAIRDRESSER) {
                name = "PRODUKTION";
            } else if (type == OBJECT_TYPE_INDUS_HOME) {
                name = "WOHNANLAGE";
            } else if (type == OBJECT_TYPE_INDUS_HOSPITAL) {
                name = "KRANKENHAUS";
            } else if (type == OBJECT_TYPE_INDUS_INDUSTRY) {
                name = "INDUSTRIEANLAGE";
            } else if (type == OBJECT_TYPE_INDUS_KIOSK) {
                name = "KIOSK";
            } else if (type == OBJECT_TYPE_INDUS_LABORATORY) {
                name = "MAIN_GEWERBE";
            } else if (type == OBJECT_TYPE_INDUS_LIBRARY) {
                name = "MAIN_GEWERBE";
            } else if (type == OBJECT_TYPE_INDUS_LIVING_COMMERCIAL) {
                name = "WOHNANLAGE";
            } else if (type == OBJECT_TYPE_INDUS_MINI_GOLF) {
                name = "SPORTANLAGE";
            } else if (type == OBJECT_TYPE_INDUS_NURSING) {
                name = "WOHNANLAGE";
            } else if (type == OBJECT_TYPE_INDUS_OFFICE) {
                name = "BUERO";
            } else if (type == OBJECT_TYPE_INDUS_OLD_AGE_HOME) {
                name = "WOHNANLAGE_FUER_SENIOREN";
            } else if (type == OBJECT_TYPE_INDUS_PARKING_GARAGE) {
                name = "PARKHAUS";
            } else if (type == OBJECT_TYPE_INDUS_PARKING_SURFACE) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_INDUS_PARTY_ROOM) {
                name = "MAIN_GEWERBE";
            } else if (type == OBJECT_TYPE_INDUS_RIDING_HALL) {
                name = "REITERHOF";
            } else if (type == OBJECT_TYPE_INDUS_SANATORIUM) {
                name = "SANATORIUM";
            } else if (type == OBJECT_TYPE_INDUS_SAUNA) {
                name = "FREIZEIT_SPORT";
            } else if (type == OBJECT_TYPE_INDUS_SHOP) {
                name = "LADEN";
            } else if (type == OBJECT_TYPE_INDUS_SHOPPING_CENTRE) {
                name = "EINKAUFSZENTRUM";
            } else if (type == OBJECT_TYPE_INDUS_SOLARIUM) {
                name = "SONNENSTUDIO";
            } else if (type == OBJECT_TYPE_INDUS_STORAGE) {
                name = "HALLE_LAGER";
            } else if (type == OBJECT_TYPE_INDUS_SURGERY) {
                name = "PRAXIS";
            } else if (type == OBJECT_TYPE_INDUS_WORKSHOP) {
                name = "WERKSTATT";
            } else {
                name = "MAIN_GEWERBE";
            }
        } // PARK
        else if (OBJECT_CATEGORY_PARK.equalsIgnoreCase(category)) {
            // Parking numbers. Covered slot 2 becomes CARPORT and underground 5 becomes
            // TIEFGARAGE, and both map back to the same numbers on export.
            if (type == OBJECT_TYPE_PARK_BIKE_INDOOR) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_BIKE_OUTDOOR) {
                name = "AUSSENSTELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_BOAT_DRY_DOCK) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_BOAT_LANDING_STAGE) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_BOAT_MOORING) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_COVERED_SLOT) {
                name = "CARPORT";
            } else if (type == OBJECT_TYPE_PARK_DOUBLE_GARAGE) {
                name = "DOPPELGARAGE";
            } else if (type == OBJECT_TYPE_PARK_HORSE_BOX) {
                name = "MAIN_STELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_OPEN_SLOT) {
                name = "AUSSENSTELLPLATZ";
            } else if (type == OBJECT_TYPE_PARK_SINGLE_GARAGE) {
                name = "GARAGE";
            } else if (type == OBJECT_TYPE_PARK_UNDERGROUND_SLOT) {
                name = "TIEFGARAGE";
            } else {
                name = "MAIN_STELLPLATZ";
            }
        } // PROP
        else if (OBJECT_CATEGORY_PROP.equalsIgnoreCase(category)) {
            // Plot numbers map to four land names, with MAIN_GRUND as the fallback for anything
            // unlisted.
            if (type == OBJECT_TYPE_PROP_AGRICULTURAL) {
                name = "LAND_FORSTGRUND";
            } else if (type == OBJECT_TYPE_PROP_BUILDING) {
                name = "MAIN_GRUND";
            } else if (type == OBJECT_TYPE_PROP_COMMERCIAL) {
                name = "GEWERBEGRUND";
            } else if (type == OBJECT_TYPE_PROP_INDUSTRIAL) {
                name = "INDUSTRIEGRUND";
            } else {
                name = "MAIN_GRUND";
            }
        } // NO PROPER TYPE FOUND
        else {
            // Any other category text, including a blank one, stops this record with
            // OpenEstateException before anything is written to the estate.
            throw new OpenEstateException("Unknown category: " + category);
        }

        // Each branch above sets a name, so this guard is reached only if a branch is changed to
        // leave it null.
        if (name == null) {
            throw new OpenEstateException("Unknown estate-type!");
        }

        // The type must be built before the action is chosen, because for RENT the action depends
        // on what this type supports.
        OpenEstateType estateType = OpenEstateType.newInstance(name);
        String action = null;
        // The offer type is compared without regard to case. A blank or unknown offer, or a RENT
        // whose type supports none of the four rental actions, leaves action null and aborts
        // below.
        if (OFFER_TYPE_SALE.equalsIgnoreCase(values[FIELD_OFFER_TYPE])) {
            action = "KAUF";
        } else if (OFFER_TYPE_RENT.equalsIgnoreCase(values[FIELD_OFFER_TYPE])) {
            // The order sets priority: a type that supports both MIETE and PACHT always gets
            // MIETE, and WAZ is used only when none of the other three is available.
            if (estateType.hasAction("MIETE")) {
                action = "MIETE";
            } else if (estateType.hasAction("PACHT")) {
                action = "PACHT";
            } else if (estateType.hasAction("ERBPACHT")) {
                action = "ERBPACHT";
            } else if (estateType.hasAction("WAZ")) {
                action = "WAZ";
            }
        }
        if (action == null) {
            throw new OpenEstateException("Unknown estate-action!");
        }
        estate.setType(estateType, action);

        // Builds the public id from the three reference columns, skipping blanks and adding '|'
        // only between present parts. Property "A", a blank house and object "17" give "A|17"; all
        // three blank give "".
        String publicId = "";
        if (!StringUtils.isBlank(values[FIELD_REF_PROPERTY])) {
            if (publicId.length() > 0) {
                publicId += "|";
            }
            publicId += values[FIELD_REF_PROPERTY];
        }
        if (!StringUtils.isBlank(values[FIELD_REF_HOUSE])) {
            if (publicId.length() > 0) {
                publicId += "|";
            }
            publicId += values[FIELD_REF_HOUSE];
        }
        if (!StringUtils.isBlank(values[FIELD_REF_OBJECT])) {
            if (publicId.length() > 0) {
                publicId += "|";
            }
            publicId += values[FIELD_REF_OBJECT];
        }
        estate.setPublicId(publicId);
        // Copies the advertisement-id and URL columns into two custom values without trimming or
        // checks.
        estate.getCustomValues().putCustomValue("homegate.id", values[FIELD_ADVERTISEMENT_ID], 5);
        estate.getCustomValues().putCustomValue("homegate.url", values[FIELD_HOMEGATE_URL], 5);

        // street
        estate.getAdress().setStreet(CSVReader.getString(FIELD_OBJECT_STREET, values, ""));
        // Missing address parts are stored as "" rather than null, because every lookup here
        // passes an empty default.
        estate.getAdress().setPostalCode(CSVReader.getString(FIELD_OBJECT_ZIP, values, ""));
        estate.getAdress().setCity(CSVReader.getString(FIELD_OBJECT_CITY, values, ""));
        estate.getAdress().setRegion(CSVReader.getString(FIELD_OBJECT_STATE, values, ""));

        // Same length rule as readAgentContact: three letters are converted, two are kept, and the
        // empty default or any other length leaves the address country unset.
        String country = CSVReader.getString(FIELD_OBJECT_COUNTRY, values, "");
        if (country != null) {
            country = country.trim();
        }
        if (country != null && country.length() == 3) {
            estate.getAdress().setCountry(OpenEstateUtils.convertToIso2Country(country));
        } else if (country != null && country.length() == 2) {
            estate.getAdress().setCountry(country);
        }

        // availability
        reader.putEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", readDate(FIELD_AVAILABLE_FROM, values), estate);

        // estate title
        String title = CSVReader.getString(FIELD_OBJECT_TITLE, values, "Immobilienangebot");
        // The title comes from its column, or the fixed "Immobilienangebot" when getString falls
        // back to its default. It is stored under the reader's language.
        estate.setTitle(title, reader.getOpenEstateLanguage());

        // description
        reader.putEstateValue("FREITEXTE", "OBJEKT_BESCHR", CSVReader.getString(FIELD_OBJECT_DESCRIPTION, values), estate);

        // currency
        try {
            // A missing column defaults to "EUR". An unknown code makes Currency.getInstance throw
            // IllegalArgumentException, which is logged and replaced by the currency of
            // Locale.GERMANY.
            estate.setCurrency(Currency.getInstance(CSVReader.getString(FIELD_CURRENCY, values, "EUR")));
        } catch (Exception e) {
            LOGGER.warn(e.getLocalizedMessage());
            estate.setCurrency(Currency.getInstance(Locale.GERMANY));
        }

        // The same price column lands in a different attribute depending on the action just set.
        // For example, SALE with unit SELLM2 and price 4500 stores KAUFPREIS_QM 4500; with any
        // other unit it stores KAUFPREIS.
        if ("KAUF".equals(estate.getAction())) {
            // purchaise price
            if (PRICE_UNIT_SELLM2.equalsIgnoreCase(values[FIELD_PRICE_UNIT])) {
                reader.putEstateValue("PREISE", "KAUFPREIS_QM", CSVReader.getFloat(FIELD_SELLING_PRICE, values), estate);
            } else {
                reader.putEstateValue("PREISE", "KAUFPREIS", CSVReader.getFloat(FIELD_SELLING_PRICE, values), estate);
            }
        } else if ("ERBPACHT".equals(estate.getAction()) || "PACHT".equals(estate.getAction())) {
            // lease
            reader.putEstateValue("PREISE", "PACHT", CSVReader.getFloat(FIELD_SELLING_PRICE, values), estate);
        } else if ("MIETE".equals(estate.getAction())) {
            // rental price
            reader.putEstateValue("PREISE", "WARMMIETE", CSVReader.getFloat(FIELD_SELLING_PRICE, values), estate);
            // For MIETE only, the main price column becomes the gross WARMMIETE and the net column
            // becomes KALTMIETE. For the other actions the net column is not read.
            reader.putEstateValue("PREISE", "KALTMIETE", CSVReader.getFloat(FIELD_RENT_NET, values), estate);
        } else if ("WAZ".equals(estate.getAction())) {
            // flat rate rental price
            reader.putEstateValue("PREISE", "PAUSCHALMIETE", CSVReader.getFloat(FIELD_SELLING_PRICE, values), estate);

            // The WAZ period is taken from the unit column without regard to case. SELL, SELLM2,
            // M2YEARLY or a blank cell leave MIETE_PRO unset.
            String value = values[FIELD_PRICE_UNIT];
            String unit = null;
            if ("DAILY".equalsIgnoreCase(value)) {
                unit = "TAG";
            } else if ("WEEKLY".equalsIgnoreCase(value)) {
                unit = "WOCHE";
            } else if ("MONTHLY".equalsIgnoreCase(value)) {
                unit = "MONAT";
            } else if ("YEARLY".equalsIgnoreCase(value)) {
                unit = "JAHR";
            }

            if (unit != null) {
                reader.putEstateValue("PREISE", "MIETE_PRO", unit, estate);
            }
        }

        // prices
        reader.putEstateValue("PREISE", "NEBENKOSTEN", CSVReader.getFloat(FIELD_RENT_EXTRA, values), estate);

        // floors
        reader.putEstateValue("AUSSTATTUNG", "ETAGE", CSVReader.getFloat(FIELD_FLOOR, values), estate);
        // The total floor count comes from column 162, far from the floor number in column 24.
        reader.putEstateValue("AUSSTATTUNG", "ETAGE_GESAMT", CSVReader.getFloat(FIELD_COUNT_FLOORS, values), estate);

        // areas
        reader.putEstateValue("FLAECHEN", "ANZ_ZIMMER", CSVReader.getFloat(FIELD_COUNT_ROOMS, values), estate);
        // Areas are read as floats. The usable-area column becomes GESAMTFLAECHE; on export,
        // writeValues fills that column from NUTZFLAECHE first.
        reader.putEstateValue("FLAECHEN", "ANZ_WOHNEINHEITEN", CSVReader.getFloat(FIELD_COUNT_APARTMENTS, values), estate);
        reader.putEstateValue("FLAECHEN", "WOHNFLAECHE", CSVReader.getFloat(FIELD_AREA_LIVING, values), estate);
        reader.putEstateValue("FLAECHEN", "GRUNDSTUECKSFLAECHE", CSVReader.getFloat(FIELD_AREA_PROPERTY, values), estate);
        reader.putEstateValue("FLAECHEN", "GESAMTFLAECHE", CSVReader.getFloat(FIELD_AREA_USABLE, values), estate);
        reader.putEstateValue("FLAECHEN", "KUBATUR", CSVReader.getFloat(FIELD_VOLUME, values), estate);

        // build year
        reader.putEstateValue("ZUSTAND", "BAUJAHR", CSVReader.getInt(FIELD_YEAR_OF_BUILDING, values), estate);
        // Years are read as integers, while most other numeric columns here are read as floats.
        reader.putEstateValue("ZUSTAND", "SANIERUNG", CSVReader.getInt(FIELD_YEAR_OF_RENOVATION, values), estate);

        // hall height
        reader.putEstateValue("AUSSTATTUNG", "HALLENHOEHE", CSVReader.getFloat(FIELD_HALL_HEIGHT, values), estate);

        // floor loading
        reader.putEstateValue("AUSSTATTUNG", "BODENBELASTUNG", CSVReader.getFloat(FIELD_MAX_FLOOR_LOADING, values), estate);

        // crane lifting power
        reader.putEstateValue("AUSSTATTUNG", "KRAN_GEWICHT", CSVReader.getFloat(FIELD_MAX_CRANE_LOADING, values), estate);

        // elevator lifting power
        reader.putEstateValue("AUSSTATTUNG", "LAST_LIFT_GEWICHT", CSVReader.getFloat(FIELD_MAX_ELEVATOR_LOADING, values), estate);

        // an included parcel is imported as fully developed
        if (Boolean.TRUE.equals(readBoolean(FIELD_IS_PARCEL_INCLUDED, values))) {
            // Only a Y adds anything, and it always means full development. A TEILERSCHLOSSEN
            // estate, exported as Y, therefore comes back as VOLLERSCHLOSSEN.
            reader.putEstateValue("ZUSTAND", "ERSCHLIESSUNG", "VOLLERSCHLOSSEN", estate);
        }

        // indoors
        reader.putEstateValue("AUSSTATTUNG", "KAMIN", readBoolean(FIELD_HAS_FIREPLACE, values), estate);
        // These flags pass readBoolean's result straight through: true for Y, false for N, and
        // null for a blank cell or an unrecognised letter.
        reader.putEstateValue("AUSSTATTUNG", "BALKON_TERRASSE", readBoolean(FIELD_HAS_BALCONY, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "RAMPE", readBoolean(FIELD_HAS_RAMP, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "HEBEBUEHNE", readBoolean(FIELD_HAS_LIFTING_PLATFORM, values), estate);
        reader.putEstateValue("AUSSTATTUNG", "SWIMMINGPOOL", readBoolean(FIELD_HAS_SWIMMINGPOOL, values), estate);

        // Cable TV adds a TECHNIK value only on Y; N and blank add nothing.
        if (Boolean.TRUE.equals(readBoolean(FIELD_HAS_CABLETV, values))) {
            reader.putEstateValue("AUSSTATTUNG", "TECHNIK", "KABEL_TV", estate);
        }

        // elevator
        if (Boolean.TRUE.equals(readBoolean(FIELD_HAS_ELEVATOR, values))) {
            // A lift goes to the passenger-lift attribute when the type has it, otherwise to the
            // goods lift. It is dropped when the type has neither.
            if (estateType.hasAttrib("AUSSTATTUNG", "PERS_LIFT")) {
                reader.putEstateValue("AUSSTATTUNG", "PERS_LIFT", Boolean.TRUE, estate);
            } else if (estateType.hasAttrib("AUSSTATTUNG", "LAST_LIFT")) {
                reader.putEstateValue("AUSSTATTUNG", "LAST_LIFT", Boolean.TRUE, estate);
            }
        }

        // parking
        if (Boolean.TRUE.equals(readBoolean(FIELD_HAS_PARKING, values))) {
            // Parking and garage both write STELLPLATZART. With both flags set to Y the value is
            // passed twice, first STELLPLATZ and then GARAGE; what the second call does to the
            // first is up to putEstateValue.
            reader.putEstateValue("FLAECHEN", "STELLPLATZART", "STELLPLATZ", estate);
        }

        // garage
        if (Boolean.TRUE.equals(readBoolean(FIELD_HAS_GARAGE, values))) {
            reader.putEstateValue("FLAECHEN", "STELLPLATZART", "GARAGE", estate);
        }

        // accessibility
        if (Boolean.TRUE.equals(readBoolean(FIELD_IS_WHEELCHAIR_ACCESSIBLE, values))) {
            reader.putEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate);
        }

        // animals
        if (Boolean.TRUE.equals(readBoolean(FIELD_IS_ANIMALS_ALLOWED, values))) {
            // Three-way result: Y gives JA, N gives NEIN, and blank or any other letter writes
            // nothing. The cell is read a second time only when the first read was not true.
            reader.putEstateValue("VERWALTUNG", "HAUSTIERE", "JA", estate);
        } else if (Boolean.FALSE.equals(readBoolean(FIELD_IS_ANIMALS_ALLOWED, values))) {
            reader.putEstateValue("VERWALTUNG", "HAUSTIERE", "NEIN", estate);
        }

        // restroom
        if (Boolean.TRUE.equals(readBoolean(FIELD_HAS_RESTROOM, values))) {
            reader.putEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate);
        }

        // construction year
        if (Boolean.TRUE.equals(readBoolean(FIELD_IS_NEW_BUILDING, values))) {
            // The new-building flag is tested first, so when both flags are Y the estate is marked
            // NEUBAU.
            reader.putEstateValue("ZUSTAND", "ALTER", "NEUBAU", estate);
        } else if (Boolean.TRUE.equals(readBoolean(FIELD_IS_OLD_BUILDING, values))) {
            reader.putEstateValue("ZUSTAND", "ALTER", "ALTBAU", estate);
        }

        // environment
        reader.putEstateValue("UMFELD", "DISTANZ_KITA", CSVReader.getFloat(FIELD_DISTANCE_TO_KINDERGARDEN, values), estate);
        // Distances are read as floats into UMFELD attributes. Column 44 goes to the
        // primary-school distance and column 45 only to DISTANZ_HOCHSCHULE.
        reader.putEstateValue("UMFELD", "DISTANZ_AUTOBAHN", CSVReader.getFloat(FIELD_DISTANCE_TO_MOTORWAY, values), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_BUS", CSVReader.getFloat(FIELD_DISTANCE_TO_PUBLIC_TRANSPORT, values), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_GRUNDSCHULE", CSVReader.getFloat(FIELD_DISTANCE_TO_SCHOOL1, values), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_HOCHSCHULE", CSVReader.getFloat(FIELD_DISTANCE_TO_SCHOOL2, values), estate);
        reader.putEstateValue("UMFELD", "DISTANZ_EINKAUF", CSVReader.getFloat(FIELD_DISTANCE_TO_SHOPPING, values), estate);

        // documents and attachments
        EstateAttachmentImpl attachment;

        // Pictures are read in slot order 1 to 13, each with type IMAGE and titles in the reader's
        // language. Empty slots return null and are skipped, so the attachment list follows slot
        // order without gaps.
        attachment = readAttachment(FIELD_PICTURE_1_FILE, FIELD_PICTURE_1_TITLE, FIELD_PICTURE_1_TEXT, FIELD_PICTURE_1_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_2_FILE, FIELD_PICTURE_2_TITLE, FIELD_PICTURE_2_TEXT, FIELD_PICTURE_2_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_3_FILE, FIELD_PICTURE_3_TITLE, FIELD_PICTURE_3_TEXT, FIELD_PICTURE_3_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_4_FILE, FIELD_PICTURE_4_TITLE, FIELD_PICTURE_4_TEXT, FIELD_PICTURE_4_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_5_FILE, FIELD_PICTURE_5_TITLE, FIELD_PICTURE_5_TEXT, FIELD_PICTURE_5_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_6_FILE, FIELD_PICTURE_6_TITLE, FIELD_PICTURE_6_TEXT, FIELD_PICTURE_6_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_7_FILE, FIELD_PICTURE_7_TITLE, FIELD_PICTURE_7_TEXT, FIELD_PICTURE_7_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_8_FILE, FIELD_PICTURE_8_TITLE, FIELD_PICTURE_8_TEXT, FIELD_PICTURE_8_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_9_FILE, FIELD_PICTURE_9_TITLE, FIELD_PICTURE_9_TEXT, FIELD_PICTURE_9_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_10_FILE, FIELD_PICTURE_10_TITLE, FIELD_PICTURE_10_TEXT, FIELD_PICTURE_10_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_11_FILE, FIELD_PICTURE_11_TITLE, FIELD_PICTURE_11_TEXT, FIELD_PICTURE_11_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_12_FILE, FIELD_PICTURE_12_TITLE, FIELD_PICTURE_12_TEXT, FIELD_PICTURE_12_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_PICTURE_13_FILE, FIELD_PICTURE_13_TITLE, FIELD_PICTURE_13_TEXT, FIELD_PICTURE_13_URL, "IMAGE", reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        // The document and movie slots pass -1 for text and URL, so only a file name counts, and
        // their type stays unset. Their MIME type is still derived from the file suffix.
        attachment = readAttachment(FIELD_DOCUMENT_FILE, FIELD_DOCUMENT_TITLE, -1, -1, null, reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }

        attachment = readAttachment(FIELD_MOVIE_FILE, FIELD_MOVIE_TITLE, -1, -1, null, reader.getOpenEstateLanguage(), values);
        if (attachment != null) {
            estate.getAttachments().add(attachment);
        }
    }

    /**
     * Write date to string.
     *
     * @param date the date to write
     *
     * @return the resulting string
     */
    public static String writeDate(java.util.Date date) {
        // Null in gives null out, so an absent date leaves its column null.
        return date != null ? getDateFormat().format(date) : null;
    }

    /**
     * Write number to string.
     *
     * @param value the number to write
     * @param prefixDigits number of prefix digits
     * @param fractionDigits number of fraction digits
     *
     * @return the resulting string
     */
    public static String writeNumber(Number value, int prefixDigits, int fractionDigits) {
        // Null in gives null out, so an absent value leaves its column null rather than "0".
        if (value == null) {
            return null;
        }

        // The ENGLISH locale forces '.' as the decimal separator whatever the default locale is.
        // Turning grouping off prevents outputs such as "1,234".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setGroupingUsed(false);
        // Limiting the integer digits keeps the low-order digits, so writeNumber(12345, 2, 0)
        // yields "45". Fractions round half-even, so 4.25 with one digit gives "4.2".
        numberFormat.setMaximumIntegerDigits(prefixDigits);
        numberFormat.setMaximumFractionDigits(fractionDigits);

        // With no fraction digits, longValue truncates toward zero first, so 3.7 becomes "3"
        // rather than rounding up to "4".
        if (fractionDigits > 0) {
            return numberFormat.format(value.doubleValue());
        } else {
            return numberFormat.format(value.longValue());
        }
    }

    /**
     * Write string to string. If string is too long, the last chars will be cut
     * off to match the max length.
     *
     * @param value the string
     * @param maxLength max length of the string
     *
     * @return the resulting string
     */
    public static String writeString(String value, int maxLength) {
        if (value == null) {
            return null;
        }

        // The cut is by UTF-16 char count, not by bytes in the file encoding:
        // writeString("abcdef", 3) returns "abc", and shorter strings come back unchanged.
        return (value.length() > maxLength) ? value.substring(0, maxLength) : value;
    }

    /**
     * Write estate informations to values for a CSV file.
     *
     * @param writer writer for IDX Immoxchange files
     * @param estate the source estate
     * @param agent an agent for the estate
     * @param contact an contact for the estate
     *
     * @return csv values
     *
     * @throws OpenEstateException
     */
    protected String[] writeValues(IDXCSVWriter writer, EstateImpl estate, AgentImpl agent, AgentContactImpl contact) throws OpenEstateException {
        // init array for fields
        String[] values = new String[CSV_FIELD_COUNT];

        // sender-ID
        values[FIELD_VERSION] = VERSION_3_01;
        // A fixed sender id is written for every record. Every slot not assigned anywhere in this
        // method stays null in the returned array.
        values[FIELD_SENDER_ID] = "OpenEstate-Impl";

        // agency
        values[FIELD_AGENCY_ID] = writeString(agent.getId(), 10);
        // The estate id goes into the object-reference column. On re-import, readEstate folds that
        // column into the public id, not into the id.
        values[FIELD_REF_OBJECT] = writeString(estate.getId(), 80);

        // type
        List<String> pathNames = Arrays.asList(OpenEstateUtils.getEstateTypePath(estate.getType()));

        // The order of tests matters: specific names are tried before the broad MAIN_ roots. An
        // ATELIERWOHNUNG path becomes INDUS 19 even if it also lies under MAIN_WOHNEN. If no
        // branch matches, category and type both stay null.
        if (pathNames.contains("ATELIERWOHNUNG")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_INDUS;
            values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_ATELIER);
        } else if (pathNames.contains("GARTENBAU")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_INDUS;
            values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_GARDENING);
        } else if (pathNames.contains("GARTENHAUS") || pathNames.contains("GARTENGRUND")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_GARDEN;
            values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GARDEN_GENERAL);
        } else if (pathNames.contains("PARKHAUS")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_INDUS;
            values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_PARKING_GARAGE);
        } else if (pathNames.contains("MAIN_STELLPLATZ")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_PARK;
            // Specific slot names are mapped to their parking numbers. An exact GARAGE entry
            // becomes single garage 3, because List.contains compares whole names, so TIEFGARAGE
            // does not match it.
            if (pathNames.contains("CARPORT")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PARK_COVERED_SLOT);
            } else if (pathNames.contains("DOPPELGARAGE")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PARK_DOUBLE_GARAGE);
            } else if (pathNames.contains("AUSSENSTELLPLATZ")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PARK_OPEN_SLOT);
            } else if (pathNames.contains("GARAGE")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PARK_SINGLE_GARAGE);
            } else if (pathNames.contains("TIEFGARAGE")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PARK_UNDERGROUND_SLOT);
            } else {
                // A slot with no specific name leaves PARK and becomes INDUS 38. This mirrors
                // readEstate, which imports 38 as MAIN_STELLPLATZ.
                values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_INDUS;
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_PARKING_SURFACE);
            }
        } else if (pathNames.contains("MAIN_LANDWIRTSCHAFT")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_AGRI;
            // Both BAUERNHOF and AUSSIEDLERHOF become farm 3; any other agricultural path becomes
            // general 1.
            if (pathNames.contains("BAUERNHOF")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_AGRI_FARM);
            } else if (pathNames.contains("AUSSIEDLERHOF")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_AGRI_FARM);
            } else {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_AGRI_GENERAL);
            }
        } else if (pathNames.contains("MAIN_GRUND")) {
            values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_PROP;
            if (pathNames.contains("LAND_FORSTGRUND")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PROP_AGRICULTURAL);
            } else if (pathNames.contains("GEWERBEGRUND")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PROP_COMMERCIAL);
            } else if (pathNames.contains("INDUSTRIEGRUND")) {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PROP_INDUSTRIAL);
            } else {
                values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_PROP_BUILDING);
            }
        } else if (pathNames.contains("MAIN_WOHNEN")) {
            // Under MAIN_WOHNEN, a path containing HAUS is exported as a house; every other
            // residential path is exported as a flat.
            if (pathNames.contains("HAUS")) {
                values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_HOUSE;
                // House names are tested from castle to villa. A house path with none of them,
                // such as plain HAUS, goes out as single family 1.
                if (pathNames.contains("SCHLOSS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_CASTLE);
                } else if (pathNames.contains("CHALET")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_CHALET);
                } else if (pathNames.contains("DOPPELHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_DUPLEX);
                } else if (pathNames.contains("BAUERNHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_FARM);
                } else if (pathNames.contains("MFH")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_MULTI_FAMILY);
                } else if (pathNames.contains("REIHENHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_ROW);
                } else if (pathNames.contains("LANDHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_RUSTICO);
                } else if (pathNames.contains("EFH")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_SINGLE_FAMILY);
                } else if (pathNames.contains("VILLA")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_VILLA);
                } else {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_HOUSE_SINGLE_FAMILY);
                }
            } else {
                // The furnished attribute is consulted only after every named flat type has failed
                // to match, just before the general fallback.
                String furnished = writer.getEstateValueAsString("AUSSTATTUNG", "MOEBLIERT", estate);

                values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_APPT;
                if (pathNames.contains("DACHWOHNUNG")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_ATTIC_FLAT);
                } else if (pathNames.contains("MAISONETTWOHNUNG")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_DUPLEX);
                } else if (pathNames.contains("LOFTWOHNUNG")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_LOFT);
                } else if (pathNames.contains("ZIMMER")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_SINGLE_ROOM);
                } else if (pathNames.contains("STUDIOWOHNUNG")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_STUDIO);
                } else if (pathNames.contains("TERRASSENWOHNUNG")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_TERRACE_FLAT);
                } else if ("JA".equals(furnished) || "TEIL".equals(furnished)) {
                    // Both JA and TEIL count as furnished. On re-import, readEstate sets the
                    // attribute to JA, so TEIL does not survive a round trip.
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_FURNISHED_FLAT);
                } else {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_APPT_GENERAL);
                }
            }
        } else if (pathNames.contains("MAIN_GEWERBE")) {
            // Gastronomy or leisure paths go to the GASTRO category. A leisure path with no more
            // specific name ends as sports hall 11, and anything else unmatched ends as restaurant
            // 2.
            if (pathNames.contains("GASTRONOMIE") || pathNames.contains("FREIZEIT_SPORT")) {
                values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_GASTRO;
                if (pathNames.contains("BAR")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_BAR);
                } else if (pathNames.contains("BISTRO")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_CAFE);
                } else if (pathNames.contains("DISKO")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_CLUB_DISCO);
                } else if (pathNames.contains("HOTEL")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_HOTEL);
                } else if (pathNames.contains("HOSTEL")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_MOTEL);
                } else if (pathNames.contains("BAR")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_PUB);
                } else if (pathNames.contains("RESTAURANT")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_RESTAURANT);
                } else if (pathNames.contains("FREIZEIT_SPORT")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_SPORTS_HALL);
                } else {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_GASTRO_RESTAURANT);
                }
            } else {
                // Other commercial paths go to INDUS. When none of the names below matches, the
                // type is commercial 4.
                values[FIELD_OBJECT_CATEGORY] = OBJECT_CATEGORY_INDUS;
                if (pathNames.contains("AUSSTELLUNGSFLAECHE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_ADVERTISING);
                } else if (pathNames.contains("BUERO_GESCHAEFTSHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_DEPARTMENT_STORE);
                } else if (pathNames.contains("INDUSTRIEANLAGE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_INDUSTRY);
                } else if (pathNames.contains("INDUSTRIEHALLE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_INDUSTRY);
                } else if (pathNames.contains("PRODUKTION")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_FACTORY);
                } else if (pathNames.contains("TANKSTELLE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_FUEL_STATION);
                } else if (pathNames.contains("WOHNANLAGE_FUER_SENIOREN")) {
                    // WOHNANLAGE_FUER_SENIOREN is tested before WOHNANLAGE, so a senior home whose
                    // path contains both becomes 33 rather than 35.
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_OLD_AGE_HOME);
                } else if (pathNames.contains("WOHNANLAGE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_HOME);
                } else if (pathNames.contains("SANATORIUM")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SANATORIUM);
                } else if (pathNames.contains("KRANKENHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_HOSPITAL);
                } else if (pathNames.contains("KIOSK")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_KIOSK);
                } else if (pathNames.contains("WOHN_GESCHAEFTSHAUS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_LIVING_COMMERCIAL);
                } else if (pathNames.contains("PRAXIS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SURGERY);
                } else if (pathNames.contains("PRAXISETAGE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SURGERY);
                } else if (pathNames.contains("BUERO_PRAXIS")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_OFFICE);
                } else if (pathNames.contains("REITERHOF")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_RIDING_HALL);
                } else if (pathNames.contains("LADENLOKAL")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOP);
                } else if (pathNames.contains("VERKAUFSFLAECHE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOP);
                } else if (pathNames.contains("GESCHAEFTSLOKAL")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOP);
                } else if (pathNames.contains("EINKAUFSZENTRUM")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOPPING_CENTRE);
                } else if (pathNames.contains("VERBRAUCHERMARKT")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOPPING_CENTRE);
                } else if (pathNames.contains("VERKAUFSHALLE")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOPPING_CENTRE);
                } else if (pathNames.contains("SB_MARKT")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SHOPPING_CENTRE);
                } else if (pathNames.contains("SONNENSTUDIO")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_SOLARIUM);
                } else if (pathNames.contains("HALLE_LAGER")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_STORAGE);
                } else if (pathNames.contains("WERKSTATT")) {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_WORKSHOP);
                } else {
                    values[FIELD_OBJECT_TYPE] = String.valueOf(OBJECT_TYPE_INDUS_COMMERCIAL);
                }
            }
        }

        // additional type flags
        if (pathNames.contains("HOCHPARTERRE")) {
            // These flags come from the type path, not from attributes, mirroring readEstate where
            // they override the type code. A name not present gives null, never N.
            values[FIELD_IS_RAISED_GROUND] = String.valueOf(YES);
        } else {
            values[FIELD_IS_RAISED_GROUND] = null;
        }
        if (pathNames.contains("WG")) {
            values[FIELD_IS_FLAT_SHARE] = String.valueOf(YES);
        } else {
            values[FIELD_IS_FLAT_SHARE] = null;
        }

        if (pathNames.contains("REIHENECKHAUS")) {
            values[FIELD_IS_CORNER_HOUSE] = String.valueOf(YES);
        } else {
            values[FIELD_IS_CORNER_HOUSE] = null;
        }

        if (pathNames.contains("REIHENMITTELHAUS")) {
            values[FIELD_IS_MIDDLE_HOUSE] = String.valueOf(YES);
        } else {
            values[FIELD_IS_MIDDLE_HOUSE] = null;
        }

        if (pathNames.contains("GARTENHAUS")) {
            values[FIELD_HAS_GARDENHOUSE] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_GARDENHOUSE] = null;
        }

        // KAUF becomes SALE, and the four rental actions all become RENT. Any other action leaves
        // the column null.
        values[FIELD_OFFER_TYPE] = null;
        if ("KAUF".equals(estate.getAction())) {
            values[FIELD_OFFER_TYPE] = OFFER_TYPE_SALE;
        } else if ("ERBPACHT".equals(estate.getAction())) {
            values[FIELD_OFFER_TYPE] = OFFER_TYPE_RENT;
        } else if ("MIETE".equals(estate.getAction())) {
            values[FIELD_OFFER_TYPE] = OFFER_TYPE_RENT;
        } else if ("PACHT".equals(estate.getAction())) {
            values[FIELD_OFFER_TYPE] = OFFER_TYPE_RENT;
        } else if ("WAZ".equals(estate.getAction())) {
            values[FIELD_OFFER_TYPE] = OFFER_TYPE_RENT;
        }

        // street
        values[FIELD_OBJECT_STREET] = writeString(estate.getAdress().writeStreet(), 200);
        // Text caps for the address: zip 10, city 200, country 2 and region 50. The street comes
        // from writeStreet rather than a plain getter.
        values[FIELD_OBJECT_ZIP] = writeString(estate.getAdress().getPostalCode(), 10);
        values[FIELD_OBJECT_CITY] = writeString(estate.getAdress().getCity(), 200);
        values[FIELD_OBJECT_COUNTRY] = writeString(estate.getAdress().getCountry(), 2);
        values[FIELD_OBJECT_SITUATION] = writeString(estate.getAdress().getRegion(), 50);

        // availability
        values[FIELD_AVAILABLE_FROM] = writeDate(writer.getEstateValueAsDate("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));

        // estate title
        String title = estate.getTitle(writer.getOpenEstateLanguage());
        // When the title is blank it is built from the translated type name and action joined by "
        // / ". The result is trimmed and cut to 70 characters.
        if (StringUtils.isBlank(title)) {
            title = OpenEstateUtils.translateEstate(estate.getType().getName(), writer.getOpenEstateLanguage())
                    + " / " + OpenEstateUtils.translateAction(estate.getAction(), writer.getOpenEstateLanguage());
        }
        values[FIELD_OBJECT_TITLE] = writeString(title.trim(), 70);

        // description
        String description = writer.getEstateValueAsString("FREITEXTE", "OBJEKT_BESCHR", estate);
        // Description fallback chain: object, then equipment, then location, then short text, and
        // finally the title. Each step is tried only while the previous result is blank.
        if (StringUtils.isBlank(description)) {
            description = writer.getEstateValueAsString("FREITEXTE", "AUSSTATT_BESCHR", estate);
        }
        if (StringUtils.isBlank(description)) {
            description = writer.getEstateValueAsString("FREITEXTE", "LAGE_BESCHR", estate);
        }
        if (StringUtils.isBlank(description)) {
            description = writer.getEstateValueAsString("FREITEXTE", "KURZ_BESCHR", estate);
        }
        if (StringUtils.isBlank(description)) {
            description = title;
        }

        // trimToNull turns a whitespace-only result into null, which leaves the column null;
        // otherwise the text is cut to 4000 characters.
        description = StringUtils.trimToNull(description);

        values[FIELD_OBJECT_DESCRIPTION] = writeString(description, 4000);

        // energy certificate text
        if (writer.isEnergyCertificateAppendedToDescription()) {
            // The energy-certificate text is appended with CRLF breaks under the same
            // 4000-character limit, only when the writer asks for it and the text is not blank.
            String energyText = OpenEstateUtils.writeEstateEnergyCertificate(estate, writer.getOpenEstateLanguage(), CSV_LINE_SEPARATOR);
            if (!StringUtils.isBlank(energyText)) {
                values[FIELD_OBJECT_DESCRIPTION] = OpenEstateUtils.appendTextToDescription(
                        values[FIELD_OBJECT_DESCRIPTION],
                        energyText,
                        CSV_LINE_SEPARATOR,
                        4000,
                        false
                );
            }
        }

        // currency
        values[FIELD_CURRENCY] = writeString(estate.getCurrency() != null
                ? estate.getCurrency().getCurrencyCode()
                : null, 3);

        // prices
        if ("KAUF".equals(estate.getAction())) {
            // The total price is preferred over the per-square-metre price, and the unit column
            // records which one was used. With neither present, both columns stay null.
            Long kaufpreis = writer.getEstateValueAsLong("PREISE", "KAUFPREIS", estate);
            Long kaufpreis_qm = writer.getEstateValueAsLong("PREISE", "KAUFPREIS_QM", estate);

            if (kaufpreis != null) {
                values[FIELD_SELLING_PRICE] = writeNumber(kaufpreis, 10, 0);
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_SELL;
            } else if (kaufpreis_qm != null) {
                values[FIELD_SELLING_PRICE] = writeNumber(kaufpreis_qm, 10, 0);
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_SELLM2;
            }
        } else if ("ERBPACHT".equals(estate.getAction()) || "PACHT".equals(estate.getAction())) {
            // Leases are always written as monthly amounts from the PACHT attribute.
            values[FIELD_PRICE_UNIT] = PRICE_UNIT_MONTHLY;
            values[FIELD_SELLING_PRICE] = writeNumber(writer.getEstateValueAsLong("PREISE", "PACHT", estate), 10, 0);
        } else if ("MIETE".equals(estate.getAction())) {
            values[FIELD_PRICE_UNIT] = PRICE_UNIT_MONTHLY;
            // The main price column receives the total computed by getTotalRent, while the net
            // rent goes to its own column.
            values[FIELD_SELLING_PRICE] = writeNumber(OpenEstateUtils.getTotalRent(estate), 10, 0);
            values[FIELD_RENT_NET] = writeNumber(writer.getEstateValueAsLong("PREISE", "KALTMIETE", estate), 10, 0);
        } else if ("WAZ".equals(estate.getAction())) {
            // The WAZ period is mapped back from MIETE_PRO. An unknown or missing period leaves
            // the unit column null while the price is still written.
            values[FIELD_SELLING_PRICE] = writeNumber(writer.getEstateValueAsLong("PREISE", "PAUSCHALMIETE", estate), 10, 0);
            String unit = writer.getEstateValueAsString("PREISE", "MIETE_PRO", estate);

            if ("JAHR".equals(unit)) {
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_YEARLY;
            } else if ("MONAT".equals(unit)) {
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_MONTHLY;
            } else if ("WOCHE".equals(unit)) {
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_WEEKLY;
            } else if ("TAG".equals(unit)) {
                values[FIELD_PRICE_UNIT] = PRICE_UNIT_DAILY;
            }
        }

        // Extra costs are written for every action, including sales.
        values[FIELD_RENT_EXTRA] = writeNumber(writer.getEstateValueAsLong("PREISE", "NEBENKOSTEN", estate), 10, 0);

        // Floor keeps 6 integer digits, but the floor count keeps only 2, so 123 floors would be
        // written as "23".
        values[FIELD_FLOOR] = writeNumber(writer.getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate), 6, 0);
        values[FIELD_COUNT_FLOORS] = writeNumber(writer.getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate), 2, 0);
        // Counts keep one decimal; for example 2.25 rooms becomes "2.2" under half-even rounding.
        values[FIELD_COUNT_ROOMS] = writeNumber(writer.getEstateValueAsFloat("FLAECHEN", "ANZ_ZIMMER", estate), 5, 1);
        values[FIELD_COUNT_APARTMENTS] = writeNumber(writer.getEstateValueAsFloat("FLAECHEN", "ANZ_WOHNEINHEITEN", estate), 5, 1);
        values[FIELD_AREA_LIVING] = writeNumber(writer.getEstateValueAsLong("FLAECHEN", "WOHNFLAECHE", estate), 10, 0);
        values[FIELD_AREA_PROPERTY] = writeNumber(writer.getEstateValueAsLong("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate), 10, 0);

        // Usable area prefers NUTZFLAECHE and falls back to GESAMTFLAECHE when it is missing, zero
        // or negative; for example NUTZFLAECHE 0 and GESAMTFLAECHE 180 give "180".
        Long area = writer.getEstateValueAsLong("FLAECHEN", "NUTZFLAECHE", estate);
        if (area == null || area <= 0) {
            area = writer.getEstateValueAsLong("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        values[FIELD_AREA_USABLE] = writeNumber(area, 10, 0);

        values[FIELD_VOLUME] = writeNumber(writer.getEstateValueAsLong("FLAECHEN", "KUBATUR", estate), 10, 0);
        values[FIELD_YEAR_OF_BUILDING] = writeNumber(writer.getEstateValueAsInteger("ZUSTAND", "BAUJAHR", estate), 4, 0);
        values[FIELD_YEAR_OF_RENOVATION] = writeNumber(writer.getEstateValueAsInteger("ZUSTAND", "SANIERUNG", estate), 4, 0);

        // A fireplace counts when the KAMIN flag is true or any fireplace kind is listed.
        Boolean has_fireplace = writer.getEstateValueAsBoolean("AUSSTATTUNG", "KAMIN", estate);
        List fireplace_types = writer.getEstateValueAsList("AUSSTATTUNG", "KAMIN_ART", estate);
        if (Boolean.TRUE.equals(has_fireplace) || !fireplace_types.isEmpty()) {
            values[FIELD_HAS_FIREPLACE] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_FIREPLACE] = null;
        }

        // Either cable variant in the TECHNIK list sets the cable-TV flag.
        List tech = writer.getEstateValueAsList("AUSSTATTUNG", "TECHNIK", estate);
        if (tech.contains("KABEL_SAT_TV") || tech.contains("KABEL_TV")) {
            values[FIELD_HAS_CABLETV] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_CABLETV] = null;
        }

        // Either a passenger lift or a goods lift sets the single elevator flag.
        Boolean pers_lift = writer.getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate);
        Boolean last_lift = writer.getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", estate);
        if (Boolean.TRUE.equals(pers_lift) || Boolean.TRUE.equals(last_lift)) {
            values[FIELD_HAS_ELEVATOR] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_ELEVATOR] = null;
        }

        // These tests only ever set Y and never clear a flag, so several matches are harmless.
        // With no match, both columns stay null from the array's creation.
        List parking = writer.getEstateValueAsList("FLAECHEN", "STELLPLATZART", estate);
        if (parking.contains("AUSSEN")) {
            values[FIELD_HAS_PARKING] = String.valueOf(YES);
        }
        if (parking.contains("CARPORT")) {
            values[FIELD_HAS_PARKING] = String.valueOf(YES);
        }
        if (parking.contains("DOPPELGARAGE")) {
            values[FIELD_HAS_GARAGE] = String.valueOf(YES);
        }
        if (parking.contains("DUPLEX")) {
            values[FIELD_HAS_GARAGE] = String.valueOf(YES);
        }
        if (parking.contains("GARAGE")) {
            values[FIELD_HAS_GARAGE] = String.valueOf(YES);
        }
        if (parking.contains("PARKHAUS")) {
            values[FIELD_HAS_PARKING] = String.valueOf(YES);
        }
        if (parking.contains("STELLPLATZ")) {
            values[FIELD_HAS_PARKING] = String.valueOf(YES);
        }
        if (parking.contains("STELLPLATZ_GEMEINSCHAFT")) {
            values[FIELD_HAS_PARKING] = String.valueOf(YES);
        }
        if (parking.contains("TIEFGARAGE")) {
            values[FIELD_HAS_GARAGE] = String.valueOf(YES);
        }

        // A balcony counts when the flag is true or the balcony/terrace count is positive.
        Boolean has_balcony = writer.getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate);
        Integer balconies = writer.getEstateValueAsInteger("FLAECHEN", "ANZ_BALKON_TERRASSEN", estate);
        if (Boolean.TRUE.equals(has_balcony) || (balconies != null && balconies > 0)) {
            values[FIELD_HAS_BALCONY] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_BALCONY] = null;
        }

        // Only the ROLLSTUHL entry in the EIGNUNG list sets the wheelchair flag.
        List fitness = writer.getEstateValueAsList("AUSSTATTUNG", "EIGNUNG", estate);
        if (fitness.contains("ROLLSTUHL")) {
            values[FIELD_IS_WHEELCHAIR_ACCESSIBLE] = String.valueOf(YES);
        } else {
            values[FIELD_IS_WHEELCHAIR_ACCESSIBLE] = null;
        }

        // Only JA gives Y. NEIN gives null rather than N, so a re-import leaves HAUSTIERE unset.
        if ("JA".equals(writer.getEstateValueAsString("VERWALTUNG", "HAUSTIERE", estate))) {
            values[FIELD_IS_ANIMALS_ALLOWED] = String.valueOf(YES);
        } else {
            values[FIELD_IS_ANIMALS_ALLOWED] = null;
        }

        // Hall height keeps 2 decimals and loads keep 1, each with at most 10 integer digits.
        values[FIELD_HALL_HEIGHT] = writeNumber(writer.getEstateValueAsFloat("AUSSTATTUNG", "HALLENHOEHE", estate), 10, 2);
        values[FIELD_MAX_FLOOR_LOADING] = writeNumber(writer.getEstateValueAsFloat("AUSSTATTUNG", "BODENBELASTUNG", estate), 10, 1);
        values[FIELD_MAX_CRANE_LOADING] = writeNumber(writer.getEstateValueAsFloat("AUSSTATTUNG", "KRAN_GEWICHT", estate), 10, 1);
        values[FIELD_MAX_ELEVATOR_LOADING] = writeNumber(writer.getEstateValueAsFloat("AUSSTATTUNG", "LAST_LIFT_GEWICHT", estate), 10, 1);

        // Ramp, lifting platform and pool follow one pattern: only a true attribute gives Y, while
        // false and missing both give null.
        Boolean ramp = writer.getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", estate);
        if (Boolean.TRUE.equals(ramp)) {
            values[FIELD_HAS_RAMP] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_RAMP] = null;
        }

        Boolean raisable = writer.getEstateValueAsBoolean("AUSSTATTUNG", "HEBEBUEHNE", estate);
        if (Boolean.TRUE.equals(raisable)) {
            values[FIELD_HAS_LIFTING_PLATFORM] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_LIFTING_PLATFORM] = null;
        }

        // a developed estate is exported as parcel included
        String status = writer.getEstateValueAsString("ZUSTAND", "ERSCHLIESSUNG", estate);
        // Partial and full development both export as Y. Any other status, or none, gives null.
        if ("TEILERSCHLOSSEN".equals(status) || "VOLLERSCHLOSSEN".equals(status)) {
            values[FIELD_IS_PARCEL_INCLUDED] = String.valueOf(YES);
        } else {
            values[FIELD_IS_PARCEL_INCLUDED] = null;
        }

        // construction age
        String age = writer.getEstateValueAsString("ZUSTAND", "ALTER", estate);
        // The age is a single string, so at most one of the two building flags can be Y.
        values[FIELD_IS_NEW_BUILDING] = "NEUBAU".equals(age) ? String.valueOf(YES) : null;
        values[FIELD_IS_OLD_BUILDING] = "ALTBAU".equals(age) ? String.valueOf(YES) : null;

        // swimming pool
        Boolean pool = writer.getEstateValueAsBoolean("AUSSTATTUNG", "SWIMMINGPOOL", estate);
        if (Boolean.TRUE.equals(pool)) {
            values[FIELD_HAS_SWIMMINGPOOL] = String.valueOf(YES);
        } else {
            values[FIELD_HAS_SWIMMINGPOOL] = null;
        }

        // environment
        values[FIELD_DISTANCE_TO_KINDERGARDEN] = writeNumber(writer.getEstateValueAsLong("UMFELD", "DISTANZ_KITA", estate), 5, 0);
        values[FIELD_DISTANCE_TO_MOTORWAY] = writeNumber(writer.getEstateValueAsLong("UMFELD", "DISTANZ_AUTOBAHN", estate), 5, 0);

        // Public-transport distance takes the first positive value from NAHBHF, then BUS, then
        // BHF. For example, NAHBHF 0 and BUS 350 give "350".
        Long busStop = writer.getEstateValueAsLong("UMFELD", "DISTANZ_NAHBHF", estate);
        if (busStop == null || busStop <= 0) {
            busStop = writer.getEstateValueAsLong("UMFELD", "DISTANZ_BUS", estate);
        }
        if (busStop == null || busStop <= 0) {
            busStop = writer.getEstateValueAsLong("UMFELD", "DISTANZ_BHF", estate);
        }
        values[FIELD_DISTANCE_TO_PUBLIC_TRANSPORT] = writeNumber(busStop, 5, 0);

        // Shopping distance falls back to the town-centre distance when no positive shopping value
        // exists.
        Long shops = writer.getEstateValueAsLong("UMFELD", "DISTANZ_EINKAUF", estate);
        if (shops == null || shops <= 0) {
            shops = writer.getEstateValueAsLong("UMFELD", "DISTANZ_ZENTRUM", estate);
        }
        values[FIELD_DISTANCE_TO_SHOPPING] = writeNumber(shops, 5, 0);
        values[FIELD_DISTANCE_TO_SCHOOL1] = writeNumber(writer.getEstateValueAsLong("UMFELD", "DISTANZ_GRUNDSCHULE", estate), 5, 0);

        // The second school column takes the first positive value among six school kinds, tried in
        // the order listed.
        Long school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_GESAMTSCHULE", estate);
        if (school == null || school <= 0) {
            school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_GYMNASIUM", estate);
        }
        if (school == null || school <= 0) {
            school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_HAUPTSCHULE", estate);
        }
        if (school == null || school <= 0) {
            school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_HOCHSCHULE", estate);
        }
        if (school == null || school <= 0) {
            school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_REALSCHULE", estate);
        }
        if (school == null || school <= 0) {
            school = writer.getEstateValueAsLong("UMFELD", "DISTANZ_UNIVERSITAET", estate);
        }
        values[FIELD_DISTANCE_TO_SCHOOL2] = writeNumber(school, 5, 0);

        // agency
        values[FIELD_AGENCY_NAME] = writeString(agent.getCompany().getCompanyName(), 200);
        // The company must be non-null here: the company-name columns always read from it,
        // whatever the contact is.
        values[FIELD_AGENCY_NAME2] = writeString(agent.getCompany().getCompanyNameAddition(), 255);
        // When a contact is given, its fields replace the company's for every column below. The
        // zip column is capped at 200 characters, the country column at 2.
        values[FIELD_AGENCY_REFERENCE] = writeString(contact != null ? contact.writePersonFullName() : agent.getCompany().writePersonFullName(), 200);
        values[FIELD_AGENCY_STREET] = writeString(contact != null ? contact.writeStreet() : agent.getCompany().writeStreet(), 200);
        values[FIELD_AGENCY_ZIP] = writeString(contact != null ? contact.getPostalCode() : agent.getCompany().getPostalCode(), 200);
        values[FIELD_AGENCY_CITY] = writeString(contact != null ? contact.getCity() : agent.getCompany().getCity(), 200);
        values[FIELD_AGENCY_COUNTRY] = writeString(contact != null ? contact.getCountry() : agent.getCompany().getCountry(), 2);
        values[FIELD_AGENCY_PHONE] = writeString(contact != null ? contact.getPersonPhone() : agent.getCompany().getCompanyPhone(), 200);
        values[FIELD_AGENCY_FAX] = writeString(contact != null ? contact.getPersonFax() : agent.getCompany().getCompanyFax(), 200);
        values[FIELD_AGENCY_EMAIL] = writeString(contact != null ? contact.getPersonMail() : agent.getCompany().getCompanyMail(), 200);

        // number of exported images, movies and documents
        int imageCount = 0;
        int movieCount = 0;
        int docCount = 0;

        // Attachments are assigned to slots in the estate's list order, so the first image fills
        // picture 1 whatever its title.
        for (EstateAttachmentImpl attachment : estate.getAttachments()) {
            String filePath = attachment.getFileAsName();
            // Attachments without a file name are skipped before any counter changes.
            if (filePath == null) {
                continue;
            }

            int titleIndex = -1;
            int fileIndex = -1;

            // attachments
            if (isDocument(filePath)) {
                // Only the first document is exported; later ones are skipped because docCount is
                // already 1.
                if (docCount > 0) {
                    continue;
                }
                docCount++;

                fileIndex = FIELD_DOCUMENT_FILE;
                titleIndex = FIELD_DOCUMENT_TITLE;
            } else if (isMovie(filePath)) {
                // Only the first movie is exported, by the same rule as documents.
                if (movieCount > 0) {
                    continue;
                }
                movieCount++;

                fileIndex = FIELD_MOVIE_FILE;
                titleIndex = FIELD_MOVIE_TITLE;
            } else if (isImage(filePath)) {
                // imageCount 0 to 12 maps to picture slots 1 to 13. From the fourteenth image on,
                // the check skips the attachment.
                if (imageCount > 12) {
                    continue;
                }
                switch (imageCount) {
                    case 0:
                        fileIndex = FIELD_PICTURE_1_FILE;
                        titleIndex = FIELD_PICTURE_1_TITLE;
                        break;
                    case 1:
                        fileIndex = FIELD_PICTURE_2_FILE;
                        titleIndex = FIELD_PICTURE_2_TITLE;
                        break;
                    case 2:
                        fileIndex = FIELD_PICTURE_3_FILE;
                        titleIndex = FIELD_PICTURE_3_TITLE;
                        break;
                    case 3:
                        fileIndex = FIELD_PICTURE_4_FILE;
                        titleIndex = FIELD_PICTURE_4_TITLE;
                        break;
                    case 4:
                        fileIndex = FIELD_PICTURE_5_FILE;
                        titleIndex = FIELD_PICTURE_5_TITLE;
                        break;
                    case 5:
                        fileIndex = FIELD_PICTURE_6_FILE;
                        titleIndex = FIELD_PICTURE_6_TITLE;
                        break;
                    case 6:
                        fileIndex = FIELD_PICTURE_7_FILE;
                        titleIndex = FIELD_PICTURE_7_TITLE;
                        break;
                    case 7:
                        fileIndex = FIELD_PICTURE_8_FILE;
                        titleIndex = FIELD_PICTURE_8_TITLE;
                        break;
                    case 8:
                        fileIndex = FIELD_PICTURE_9_FILE;
                        titleIndex = FIELD_PICTURE_9_TITLE;
                        break;
                    case 9:
                        fileIndex = FIELD_PICTURE_10_FILE;
                        titleIndex = FIELD_PICTURE_10_TITLE;
                        break;
                    case 10:
                        fileIndex = FIELD_PICTURE_11_FILE;
                        titleIndex = FIELD_PICTURE_11_TITLE;
                        break;
                    case 11:
                        fileIndex = FIELD_PICTURE_12_FILE;
                        titleIndex = FIELD_PICTURE_12_TITLE;
                        break;
                    case 12:
                        fileIndex = FIELD_PICTURE_13_FILE;
                        titleIndex = FIELD_PICTURE_13_TITLE;
                        break;
                }
                imageCount++;
            }

            // A file name matching none of the three kinds keeps both indices at -1 and is not
            // written. The text and URL columns of picture slots are never filled.
            if (fileIndex > 0 && titleIndex > 0) {
                // File name and title are capped at 200 characters each, with the title taken in
                // the writer's language.
                values[fileIndex] = writeString(attachment.getFileAsName(), 200);
                values[titleIndex] = writeString(attachment.getTitle(writer.getOpenEstateLanguage()), 200);
            }
        }

        // The array is returned with null in every column that was not assigned above.
        return values;
    }

}
