// Replacement for org.openestate.io.idx.IdxRecord, written from the callers in this project.
package org.openestate.io.idx;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.core.CsvRecord;
import org.openestate.io.idx.types.Media;
import org.openestate.io.idx.types.ObjectCategory;
import org.openestate.io.idx.types.ObjectType;
import org.openestate.io.idx.types.OfferType;
import org.openestate.io.idx.types.PriceUnit;

/**
 * One line of an IDX 3.01 file: 183 fields at fixed positions. Yes/no fields hold "Y" or nothing, dates
 * "dd.MM.yyyy", numbers a plain decimal, line breaks in texts "&lt;br&gt;".
 */
public class IdxRecord extends CsvRecord {

    public static final String VERSION = "IDX3.01";
    public static final int RECORD_LENGTH = 183;
    private static final String YES = "Y";
    private static final String DATE_FORMAT = "dd.MM.yyyy";
    private static final int FIELD_VERSION = 0;
    private static final int FIELD_OBJECT_CATEGORY = 2;
    private static final int FIELD_OBJECT_TYPE = 3;
    private static final int FIELD_OFFER_TYPE = 4;
    private static final int FIELD_PRICE_UNIT = 21;
    private static final int FIELD_CURRENCY = 22;
    private static final int FIELD_SENDER_ID = 1;
    private static final int FIELD_REF_PROPERTY = 5;
    private static final int FIELD_REF_HOUSE = 6;
    private static final int FIELD_REF_OBJECT = 7;
    private static final int FIELD_OBJECT_STREET = 8;
    private static final int FIELD_OBJECT_ZIP = 9;
    private static final int FIELD_OBJECT_CITY = 10;
    private static final int FIELD_OBJECT_STATE = 11;
    private static final int FIELD_OBJECT_COUNTRY = 12;
    private static final int FIELD_OBJECT_SITUATION = 14;
    private static final int FIELD_AVAILABLE_FROM = 15;
    private static final int FIELD_OBJECT_TITLE = 16;
    private static final int FIELD_OBJECT_DESCRIPTION = 17;
    private static final int FIELD_SELLING_PRICE = 18;
    private static final int FIELD_RENT_NET = 19;
    private static final int FIELD_RENT_EXTRA = 20;
    private static final int FIELD_FLOOR = 24;
    private static final int FIELD_NUMBER_OF_ROOMS = 25;
    private static final int FIELD_NUMBER_OF_APARTMENTS = 26;
    private static final int FIELD_SURFACE_LIVING = 27;
    private static final int FIELD_SURFACE_PROPERTY = 28;
    private static final int FIELD_SURFACE_USABLE = 29;
    private static final int FIELD_VOLUME = 30;
    private static final int FIELD_YEAR_BUILT = 31;
    private static final int FIELD_VIEW = 32;
    private static final int FIELD_FIREPLACE = 33;
    private static final int FIELD_CABLE_TV = 34;
    private static final int FIELD_ELEVATOR = 35;
    private static final int FIELD_PARKING = 37;
    private static final int FIELD_GARAGE = 38;
    private static final int FIELD_BALCONY = 39;
    private static final int FIELD_DISTANCE_PUBLIC_TRANSPORT = 41;
    private static final int FIELD_DISTANCE_SHOP = 42;
    private static final int FIELD_DISTANCE_KINDERGARTEN = 43;
    private static final int FIELD_DISTANCE_SCHOOL_1 = 44;
    private static final int FIELD_DISTANCE_SCHOOL_2 = 45;
    private static final int FIELD_OWN_OBJECT_URL = 67;
    private static final int FIELD_AGENCY_ID = 68;
    private static final int FIELD_AGENCY_NAME = 69;
    private static final int FIELD_AGENCY_NAME_2 = 70;
    private static final int FIELD_AGENCY_REFERENCE = 71;
    private static final int FIELD_AGENCY_STREET = 72;
    private static final int FIELD_AGENCY_ZIP = 73;
    private static final int FIELD_AGENCY_CITY = 74;
    private static final int FIELD_AGENCY_COUNTRY = 75;
    private static final int FIELD_AGENCY_PHONE = 76;
    private static final int FIELD_AGENCY_FAX = 78;
    private static final int FIELD_AGENCY_EMAIL = 79;
    private static final int FIELD_VISIT_NAME = 81;
    private static final int FIELD_VISIT_PHONE = 82;
    private static final int FIELD_VISIT_EMAIL = 83;
    private static final int FIELD_DISTANCE_MOTORWAY = 108;
    private static final int FIELD_HALL_HEIGHT = 110;
    private static final int FIELD_MAXIMAL_FLOOR_LOADING = 111;
    private static final int FIELD_CARRYING_CAPACITY_CRANE = 112;
    private static final int FIELD_CARRYING_CAPACITY_ELEVATOR = 113;
    private static final int FIELD_WHEELCHAIR_ACCESSIBLE = 115;
    private static final int FIELD_ANIMAL_ALLOWED = 116;
    private static final int FIELD_RAMP = 117;
    private static final int FIELD_LIFTING_PLATFORM = 118;
    private static final int FIELD_RESTROOMS = 120;
    private static final int FIELD_NUMBER_OF_FLOORS = 162;
    private static final int FIELD_YEAR_RENOVATED = 163;
    private static final int FIELD_FLAT_SHARING_COMMUNITY = 164;
    private static final int FIELD_CORNER_HOUSE = 165;
    private static final int FIELD_MIDDLE_HOUSE = 166;
    private static final int FIELD_BUILDING_LAND_CONNECTED = 167;
    private static final int FIELD_GARDENHOUSE = 168;
    private static final int FIELD_RAISED_GROUND_FLOOR = 169;
    private static final int FIELD_NEW_BUILDING = 170;
    private static final int FIELD_OLD_BUILDING = 171;
    private static final int FIELD_SWIMMINGPOOL = 174;
    private static final int FIELD_ADVERTISEMENT_ID = 178;
    /** file, title, text and URL of pictures 1 to 13 */
    private static final int[][] PICTURES = {
            {46, 51, 56, 99}, {47, 52, 57, 100}, {48, 53, 58, 101}, {49, 54, 59, 102}, {50, 55, 60, 103},
            {87, 91, 95, 104}, {88, 92, 96, 105}, {89, 93, 97, 106}, {90, 94, 98, 107},
            {142, 146, 150, 154}, {143, 147, 151, 155}, {144, 148, 152, 156}, {145, 149, 153, 157}};
    private static final int[] MOVIE = {61, 62, 63, 158};
    private static final int[] DOCUMENT = {64, 65, 66, 159};

    public IdxRecord() {
        set(FIELD_VERSION, VERSION);
    }

    /**
     * Creates a record from a parsed line.
     *
     * @param record parsed line
     * @return record
     */
    public static IdxRecord newRecord(CSVRecord record) {
        IdxRecord r = new IdxRecord();
        r.parse(record);
        return r;
    }

    @Override
    protected int getRecordLength() {
        return RECORD_LENGTH;
    }

    @Override
    protected void set(int pos, String value) {
        // the format knows no quoting: separators are dropped and line breaks written as HTML
        super.set(pos, (value != null) ? value.replace("#", "").replaceAll("\r\n|\r|\n", "<br>") : null);
    }

    @Override
    protected String get(int pos) {
        String value = super.get(pos);
        return (value != null) ? value.replaceAll("(?i)<br\\s*/?>", "\n") : null;
    }

    public String getVersion() {
        return get(FIELD_VERSION);
    }

    public ObjectCategory getObjectCategory() {
        return ObjectCategory.parse(get(FIELD_OBJECT_CATEGORY));
    }

    public ObjectType getObjectType() {
        return ObjectType.parse(getObjectCategory(), get(FIELD_OBJECT_TYPE));
    }

    public void setObjectType(ObjectType value) {
        set(FIELD_OBJECT_CATEGORY, (value != null) ? value.getCategory().name() : null);
        set(FIELD_OBJECT_TYPE, (value != null) ? String.valueOf(value.getCode()) : null);
    }

    public OfferType getOfferType() {
        return OfferType.parse(get(FIELD_OFFER_TYPE));
    }

    public void setOfferType(OfferType value) {
        set(FIELD_OFFER_TYPE, (value != null) ? value.name() : null);
    }

    public PriceUnit getPriceUnit() {
        return PriceUnit.parse(get(FIELD_PRICE_UNIT));
    }

    public void setPriceUnit(PriceUnit value) {
        set(FIELD_PRICE_UNIT, (value != null) ? value.name() : null);
    }

    public Currency getCurrency() {
        String value = get(FIELD_CURRENCY);
        try {
            return (value != null) ? Currency.getInstance(value.toUpperCase()) : null;
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public void setCurrency(Currency value) {
        set(FIELD_CURRENCY, (value != null) ? value.getCurrencyCode() : null);
    }

    public Media[] getPictures() {
        List<Media> pictures = new ArrayList<>();
        for (int[] fields : PICTURES) {
            Media media = getMedia(fields);
            if (media != null) pictures.add(media);
        }
        return pictures.toArray(new Media[0]);
    }

    public void setPictures(List<Media> pictures) {
        for (int i = 0; i < PICTURES.length; i++) {
            setMedia(PICTURES[i], (pictures != null && i < pictures.size()) ? pictures.get(i) : null);
        }
    }

    public Media getMovie() {
        return getMedia(MOVIE);
    }

    public void setMovie(Media value) {
        setMedia(MOVIE, value);
    }

    public Media getDocument() {
        return getMedia(DOCUMENT);
    }

    public void setDocument(Media value) {
        setMedia(DOCUMENT, value);
    }

    public String getSenderId() {
        return get(FIELD_SENDER_ID);
    }

    public void setSenderId(String value) {
        set(FIELD_SENDER_ID, value);
    }

    public String getRefProperty() {
        return get(FIELD_REF_PROPERTY);
    }

    public void setRefProperty(String value) {
        set(FIELD_REF_PROPERTY, value);
    }

    public String getRefHouse() {
        return get(FIELD_REF_HOUSE);
    }

    public void setRefHouse(String value) {
        set(FIELD_REF_HOUSE, value);
    }

    public String getRefObject() {
        return get(FIELD_REF_OBJECT);
    }

    public void setRefObject(String value) {
        set(FIELD_REF_OBJECT, value);
    }

    public String getObjectStreet() {
        return get(FIELD_OBJECT_STREET);
    }

    public void setObjectStreet(String value) {
        set(FIELD_OBJECT_STREET, value);
    }

    public String getObjectZip() {
        return get(FIELD_OBJECT_ZIP);
    }

    public void setObjectZip(String value) {
        set(FIELD_OBJECT_ZIP, value);
    }

    public String getObjectCity() {
        return get(FIELD_OBJECT_CITY);
    }

    public void setObjectCity(String value) {
        set(FIELD_OBJECT_CITY, value);
    }

    public String getObjectState() {
        return get(FIELD_OBJECT_STATE);
    }

    public void setObjectState(String value) {
        set(FIELD_OBJECT_STATE, value);
    }

    public String getObjectCountry() {
        return get(FIELD_OBJECT_COUNTRY);
    }

    public void setObjectCountry(String value) {
        set(FIELD_OBJECT_COUNTRY, value);
    }

    public String getObjectSituation() {
        return get(FIELD_OBJECT_SITUATION);
    }

    public void setObjectSituation(String value) {
        set(FIELD_OBJECT_SITUATION, value);
    }

    public Date getAvailableFrom() {
        return parseDate(get(FIELD_AVAILABLE_FROM));
    }

    public void setAvailableFrom(Date value) {
        set(FIELD_AVAILABLE_FROM, (value != null) ? new SimpleDateFormat(DATE_FORMAT).format(value) : null);
    }

    public String getObjectTitle() {
        return get(FIELD_OBJECT_TITLE);
    }

    public void setObjectTitle(String value) {
        set(FIELD_OBJECT_TITLE, value);
    }

    public String getObjectDescription() {
        return get(FIELD_OBJECT_DESCRIPTION);
    }

    public void setObjectDescription(String value) {
        set(FIELD_OBJECT_DESCRIPTION, value);
    }

    public BigDecimal getSellingPrice() {
        return parseDecimal(get(FIELD_SELLING_PRICE));
    }

    public void setSellingPrice(Number value) {
        set(FIELD_SELLING_PRICE, printNumber(value));
    }

    public BigDecimal getRentNet() {
        return parseDecimal(get(FIELD_RENT_NET));
    }

    public void setRentNet(Number value) {
        set(FIELD_RENT_NET, printNumber(value));
    }

    public BigDecimal getRentExtra() {
        return parseDecimal(get(FIELD_RENT_EXTRA));
    }

    public void setRentExtra(Number value) {
        set(FIELD_RENT_EXTRA, printNumber(value));
    }

    public Integer getFloor() {
        return parseInteger(get(FIELD_FLOOR));
    }

    public void setFloor(Number value) {
        set(FIELD_FLOOR, printNumber(value));
    }

    public BigDecimal getNumberOfRooms() {
        return parseDecimal(get(FIELD_NUMBER_OF_ROOMS));
    }

    public void setNumberOfRooms(Number value) {
        set(FIELD_NUMBER_OF_ROOMS, printNumber(value));
    }

    public BigDecimal getNumberOfApartments() {
        return parseDecimal(get(FIELD_NUMBER_OF_APARTMENTS));
    }

    public void setNumberOfApartments(Number value) {
        set(FIELD_NUMBER_OF_APARTMENTS, printNumber(value));
    }

    public BigDecimal getSurfaceLiving() {
        return parseDecimal(get(FIELD_SURFACE_LIVING));
    }

    public void setSurfaceLiving(Number value) {
        set(FIELD_SURFACE_LIVING, printNumber(value));
    }

    public BigDecimal getSurfaceProperty() {
        return parseDecimal(get(FIELD_SURFACE_PROPERTY));
    }

    public void setSurfaceProperty(Number value) {
        set(FIELD_SURFACE_PROPERTY, printNumber(value));
    }

    public BigDecimal getSurfaceUsable() {
        return parseDecimal(get(FIELD_SURFACE_USABLE));
    }

    public void setSurfaceUsable(Number value) {
        set(FIELD_SURFACE_USABLE, printNumber(value));
    }

    public BigDecimal getVolume() {
        return parseDecimal(get(FIELD_VOLUME));
    }

    public void setVolume(Number value) {
        set(FIELD_VOLUME, printNumber(value));
    }

    public Integer getYearBuilt() {
        return parseInteger(get(FIELD_YEAR_BUILT));
    }

    public void setYearBuilt(Number value) {
        set(FIELD_YEAR_BUILT, printNumber(value));
    }

    public boolean isView() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_VIEW), 1));
    }

    public void setView(boolean value) {
        set(FIELD_VIEW, value ? YES : null);
    }

    public boolean isFireplace() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_FIREPLACE), 1));
    }

    public void setFireplace(boolean value) {
        set(FIELD_FIREPLACE, value ? YES : null);
    }

    public boolean isCableTv() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_CABLE_TV), 1));
    }

    public void setCableTv(boolean value) {
        set(FIELD_CABLE_TV, value ? YES : null);
    }

    public boolean isElevator() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_ELEVATOR), 1));
    }

    public void setElevator(boolean value) {
        set(FIELD_ELEVATOR, value ? YES : null);
    }

    public boolean isParking() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_PARKING), 1));
    }

    public void setParking(boolean value) {
        set(FIELD_PARKING, value ? YES : null);
    }

    public boolean isGarage() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_GARAGE), 1));
    }

    public void setGarage(boolean value) {
        set(FIELD_GARAGE, value ? YES : null);
    }

    public boolean isBalcony() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_BALCONY), 1));
    }

    public void setBalcony(boolean value) {
        set(FIELD_BALCONY, value ? YES : null);
    }

    public BigDecimal getDistancePublicTransport() {
        return parseDecimal(get(FIELD_DISTANCE_PUBLIC_TRANSPORT));
    }

    public void setDistancePublicTransport(Number value) {
        set(FIELD_DISTANCE_PUBLIC_TRANSPORT, printNumber(value));
    }

    public BigDecimal getDistanceShop() {
        return parseDecimal(get(FIELD_DISTANCE_SHOP));
    }

    public void setDistanceShop(Number value) {
        set(FIELD_DISTANCE_SHOP, printNumber(value));
    }

    public BigDecimal getDistanceKindergarten() {
        return parseDecimal(get(FIELD_DISTANCE_KINDERGARTEN));
    }

    public void setDistanceKindergarten(Number value) {
        set(FIELD_DISTANCE_KINDERGARTEN, printNumber(value));
    }

    public BigDecimal getDistanceSchool1() {
        return parseDecimal(get(FIELD_DISTANCE_SCHOOL_1));
    }

    public void setDistanceSchool1(Number value) {
        set(FIELD_DISTANCE_SCHOOL_1, printNumber(value));
    }

    public BigDecimal getDistanceSchool2() {
        return parseDecimal(get(FIELD_DISTANCE_SCHOOL_2));
    }

    public void setDistanceSchool2(Number value) {
        set(FIELD_DISTANCE_SCHOOL_2, printNumber(value));
    }

    public String getOwnObjectUrl() {
        return get(FIELD_OWN_OBJECT_URL);
    }

    public void setOwnObjectUrl(String value) {
        set(FIELD_OWN_OBJECT_URL, value);
    }

    public String getAgencyId() {
        return get(FIELD_AGENCY_ID);
    }

    public void setAgencyId(String value) {
        set(FIELD_AGENCY_ID, value);
    }

    public String getAgencyName() {
        return get(FIELD_AGENCY_NAME);
    }

    public void setAgencyName(String value) {
        set(FIELD_AGENCY_NAME, value);
    }

    public String getAgencyName2() {
        return get(FIELD_AGENCY_NAME_2);
    }

    public void setAgencyName2(String value) {
        set(FIELD_AGENCY_NAME_2, value);
    }

    public String getAgencyReference() {
        return get(FIELD_AGENCY_REFERENCE);
    }

    public void setAgencyReference(String value) {
        set(FIELD_AGENCY_REFERENCE, value);
    }

    public String getAgencyStreet() {
        return get(FIELD_AGENCY_STREET);
    }

    public void setAgencyStreet(String value) {
        set(FIELD_AGENCY_STREET, value);
    }

    public String getAgencyZip() {
        return get(FIELD_AGENCY_ZIP);
    }

    public void setAgencyZip(String value) {
        set(FIELD_AGENCY_ZIP, value);
    }

    public String getAgencyCity() {
        return get(FIELD_AGENCY_CITY);
    }

    public void setAgencyCity(String value) {
        set(FIELD_AGENCY_CITY, value);
    }

    public String getAgencyCountry() {
        return get(FIELD_AGENCY_COUNTRY);
    }

    public void setAgencyCountry(String value) {
        set(FIELD_AGENCY_COUNTRY, value);
    }

    public String getAgencyPhone() {
        return get(FIELD_AGENCY_PHONE);
    }

    public void setAgencyPhone(String value) {
        set(FIELD_AGENCY_PHONE, value);
    }

    public String getAgencyFax() {
        return get(FIELD_AGENCY_FAX);
    }

    public void setAgencyFax(String value) {
        set(FIELD_AGENCY_FAX, value);
    }

    public String getAgencyEmail() {
        return get(FIELD_AGENCY_EMAIL);
    }

    public void setAgencyEmail(String value) {
        set(FIELD_AGENCY_EMAIL, value);
    }

    public String getVisitName() {
        return get(FIELD_VISIT_NAME);
    }

    public void setVisitName(String value) {
        set(FIELD_VISIT_NAME, value);
    }

    public String getVisitPhone() {
        return get(FIELD_VISIT_PHONE);
    }

    public void setVisitPhone(String value) {
        set(FIELD_VISIT_PHONE, value);
    }

    public String getVisitEmail() {
        return get(FIELD_VISIT_EMAIL);
    }

    public void setVisitEmail(String value) {
        set(FIELD_VISIT_EMAIL, value);
    }

    public BigDecimal getDistanceMotorway() {
        return parseDecimal(get(FIELD_DISTANCE_MOTORWAY));
    }

    public void setDistanceMotorway(Number value) {
        set(FIELD_DISTANCE_MOTORWAY, printNumber(value));
    }

    public BigDecimal getHallHeight() {
        return parseDecimal(get(FIELD_HALL_HEIGHT));
    }

    public void setHallHeight(Number value) {
        set(FIELD_HALL_HEIGHT, printNumber(value));
    }

    public BigDecimal getMaximalFloorLoading() {
        return parseDecimal(get(FIELD_MAXIMAL_FLOOR_LOADING));
    }

    public void setMaximalFloorLoading(Number value) {
        set(FIELD_MAXIMAL_FLOOR_LOADING, printNumber(value));
    }

    public BigDecimal getCarryingCapacityCrane() {
        return parseDecimal(get(FIELD_CARRYING_CAPACITY_CRANE));
    }

    public void setCarryingCapacityCrane(Number value) {
        set(FIELD_CARRYING_CAPACITY_CRANE, printNumber(value));
    }

    public BigDecimal getCarryingCapacityElevator() {
        return parseDecimal(get(FIELD_CARRYING_CAPACITY_ELEVATOR));
    }

    public void setCarryingCapacityElevator(Number value) {
        set(FIELD_CARRYING_CAPACITY_ELEVATOR, printNumber(value));
    }

    public boolean isWheelchairAccessible() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_WHEELCHAIR_ACCESSIBLE), 1));
    }

    public void setWheelchairAccessible(boolean value) {
        set(FIELD_WHEELCHAIR_ACCESSIBLE, value ? YES : null);
    }

    public boolean isAnimalAllowed() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_ANIMAL_ALLOWED), 1));
    }

    public void setAnimalAllowed(boolean value) {
        set(FIELD_ANIMAL_ALLOWED, value ? YES : null);
    }

    public boolean isRamp() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_RAMP), 1));
    }

    public void setRamp(boolean value) {
        set(FIELD_RAMP, value ? YES : null);
    }

    public boolean isLiftingPlatform() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_LIFTING_PLATFORM), 1));
    }

    public void setLiftingPlatform(boolean value) {
        set(FIELD_LIFTING_PLATFORM, value ? YES : null);
    }

    public boolean isRestrooms() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_RESTROOMS), 1));
    }

    public void setRestrooms(boolean value) {
        set(FIELD_RESTROOMS, value ? YES : null);
    }

    public Integer getNumberOfFloors() {
        return parseInteger(get(FIELD_NUMBER_OF_FLOORS));
    }

    public void setNumberOfFloors(Number value) {
        set(FIELD_NUMBER_OF_FLOORS, printNumber(value));
    }

    public Integer getYearRenovated() {
        return parseInteger(get(FIELD_YEAR_RENOVATED));
    }

    public void setYearRenovated(Number value) {
        set(FIELD_YEAR_RENOVATED, printNumber(value));
    }

    public boolean isFlatSharingCommunity() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_FLAT_SHARING_COMMUNITY), 1));
    }

    public void setFlatSharingCommunity(boolean value) {
        set(FIELD_FLAT_SHARING_COMMUNITY, value ? YES : null);
    }

    public boolean isCornerHouse() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_CORNER_HOUSE), 1));
    }

    public void setCornerHouse(boolean value) {
        set(FIELD_CORNER_HOUSE, value ? YES : null);
    }

    public boolean isMiddleHouse() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_MIDDLE_HOUSE), 1));
    }

    public void setMiddleHouse(boolean value) {
        set(FIELD_MIDDLE_HOUSE, value ? YES : null);
    }

    public boolean isBuildingLandConnected() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_BUILDING_LAND_CONNECTED), 1));
    }

    public void setBuildingLandConnected(boolean value) {
        set(FIELD_BUILDING_LAND_CONNECTED, value ? YES : null);
    }

    public boolean isGardenhouse() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_GARDENHOUSE), 1));
    }

    public void setGardenhouse(boolean value) {
        set(FIELD_GARDENHOUSE, value ? YES : null);
    }

    public boolean isRaisedGroundFloor() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_RAISED_GROUND_FLOOR), 1));
    }

    public void setRaisedGroundFloor(boolean value) {
        set(FIELD_RAISED_GROUND_FLOOR, value ? YES : null);
    }

    public boolean isNewBuilding() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_NEW_BUILDING), 1));
    }

    public void setNewBuilding(boolean value) {
        set(FIELD_NEW_BUILDING, value ? YES : null);
    }

    public boolean isOldBuilding() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_OLD_BUILDING), 1));
    }

    public void setOldBuilding(boolean value) {
        set(FIELD_OLD_BUILDING, value ? YES : null);
    }

    public boolean isSwimmingpool() {
        return YES.equalsIgnoreCase(StringUtils.left(get(FIELD_SWIMMINGPOOL), 1));
    }

    public void setSwimmingpool(boolean value) {
        set(FIELD_SWIMMINGPOOL, value ? YES : null);
    }

    public String getAdvertisementId() {
        return get(FIELD_ADVERTISEMENT_ID);
    }

    public void setAdvertisementId(String value) {
        set(FIELD_ADVERTISEMENT_ID, value);
    }

    private Media getMedia(int[] fields) {
        if (get(fields[0]) == null && get(fields[3]) == null) return null;
        return new Media(get(fields[0]), get(fields[1]), get(fields[2]), get(fields[3]));
    }

    private void setMedia(int[] fields, Media media) {
        set(fields[0], (media != null) ? media.getFileName() : null);
        set(fields[1], (media != null) ? media.getTitle() : null);
        set(fields[2], (media != null) ? media.getText() : null);
        set(fields[3], (media != null) ? media.getUrl() : null);
    }

    private static BigDecimal parseDecimal(String value) {
        try {
            return (value != null) ? new BigDecimal(value.replace(',', '.')) : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static Integer parseInteger(String value) {
        BigDecimal number = parseDecimal(value);
        return (number != null) ? number.intValue() : null;
    }

    private static Date parseDate(String value) {
        try {
            return (value != null) ? new SimpleDateFormat(DATE_FORMAT).parse(value) : null;
        } catch (ParseException ex) {
            return null;
        }
    }

    private static String printNumber(Number value) {
        if (value == null) return null;
        BigDecimal number = (value instanceof BigDecimal) ? (BigDecimal) value : new BigDecimal(value.toString());
        return number.stripTrailingZeros().toPlainString();
    }
}
