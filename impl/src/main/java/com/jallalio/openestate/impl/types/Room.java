/*
 * Describes the room property type by filling in, from its no-argument constructor, what the
 * shared base type records for it: the ROOM type constant, two supported actions and a long
 * catalogue of supported attributes. Each attribute registration passes three things: the
 * attribute constant, either null or a freshly built array of actions the entry is tied to, and a
 * boolean flag. The flag is true for only a small set of entries, such as the residential area,
 * the room count and the main price of each action. All configuration happens once per instance
 * inside the constructor, and the class declares no fields, so whatever it sets up lives in
 * AbstractTypeImpl. The registrations are grouped by attribute family: administration, condition,
 * descriptions, energy certificate, features, measures, prices and surroundings.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declared final, so no subclass can extend or override what a room supports. Any change to its
 * actions or attributes has to be made in the constructor below. With no fields of its own, it
 * depends on AbstractTypeImpl for storing and answering questions about these registrations.
 */
public final class Room extends AbstractTypeImpl
{
    /**
     * The only constructor, public and without arguments, so a Room is created directly and needs
     * no further setup call. Every statement below is unconditional and takes no input, so each
     * instance receives exactly the same sequence of registration calls in the same order.
     */
    public Room()
        {
            // Java runs the base constructor before any other statement. The base type therefore
            // receives the ROOM constant before a single action or attribute is registered against
            // this instance.
            super( OpenEstateType.ROOM );

            // Rent is the first of the two actions registered for this type. Several price entries
            // below name RENT in their action arrays, among them the net rent, the basic rent and
            // the service-charge-inclusive rents. One administration entry names it as well.
            registerSupportedAction( OpenEstateAction.RENT );
            // Short-term rent is the second and last registered action. The flatmate entries, the
            // occupation period entries and the flat-rate price entries name SHORT_TERM_RENT alone
            // in their arrays. The parking space rent, deposit and deposit amount entries name it
            // together with RENT.
            registerSupportedAction( OpenEstateAction.SHORT_TERM_RENT );

            // supported administration attributes
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
            // The charge begin and end dates are registered as a pair with a null action array and
            // false, the same arguments as the usage entry just before them.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
            // WBS required is the only administration entry whose array names RENT. Each array
            // argument in this constructor is a separate array literal, so no two registrations
            // share an array instance, and editing one entry's actions cannot affect another's.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            // Compulsory, repeated and splitted auction, together with the auction date further
            // down, are the administration entries that name AUCTION and pass true as the flag.
            // Every other AUCTION entry in this group passes false.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, true );
            // The recordation, modification and cancellation dates use the same AUCTION-only array
            // but pass false. Within the auction entries, the flag therefore varies from attribute
            // to attribute rather than following the action.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            // Court name, court number, court file reference, land register number and owner each
            // name AUCTION alone and pass false. This finishes the run of auction entries that
            // precede the rented entries.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            // Rented and rented percentage are the only administration entries whose array names
            // PURCHASE. Both pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            // Availability begin and end each appear twice, once as a plain constant and once as a
            // _DATE constant, and all four pass null and false. The access begin date that follows
            // uses the same arguments.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
            // Occupation period minimum and maximum and the maximum people count name
            // SHORT_TERM_RENT alone and pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            // Commercial use sits among the short-term entries but passes null instead of an
            // action array, unlike the entries on either side of it.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false );
            // From the total flatmate count through the non-smoker entry, every flatmate count,
            // flatmate age bound, requested flatmate count, requested age bound and gender entry
            // names SHORT_TERM_RENT alone and passes false.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, false );
            // Pets through apartment number all pass null and false and carry no action array.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_PETS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false );
            // The auction date is registered apart from the other auction entries, after the
            // apartment number. It is one of the administration entries that combine AUCTION with
            // true.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, true );

            // The effective date closes the administration group with null and false.
            this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );

            // supported condition attributes
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
            // Every condition entry, from build year through renovation percentage, passes null
            // and false. None of them carries an action array or sets the flag.
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );

            // supported descriptions attributes
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
            // Like the detailed description before it, every descriptions entry down to the
            // keywords passes null and false.
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );

            // supported energy-certificate attributes
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
            // Every energy certificate entry passes null and false, from availability through the
            // two Austrian values at the end of the group. None of them carries an action array.
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false );

            // supported features attributes
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
            // The features group also uses null and false throughout, from equipment to swimming
            // pool. None of its entries is tied to an action or passes true.
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_KITCHEN, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BATHROOM, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_APPLICABILITY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_LIFT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_GARDEN_USE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FURNISHED, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FIREPLACE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SAUNA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false );

            // supported measures attributes
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_GROSS_AREA, null, false );
            // Residential area passes true, one of only two measures entries that do; the other is
            // the room count. No measures entry carries an action array, so any action restriction
            // in this type comes only from the administration and prices groups.
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false );
            // The room count is the second measures entry passing true. The remaining measures,
            // from bathroom count to cubature volume, pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BEDS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );

            // supported prices attributes
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, true );
            // The purchase price before this entry passes true with PURCHASE as its only action.
            // The price per area and the price on annual rental income that follow name the same
            // action but pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            // Net rent is the only RENT entry passing true. Its per-area variant, the basic rent,
            // the service-charge-inclusive rents and the additional rental charges all name RENT
            // and pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            // Flat rate and flat rate per both name SHORT_TERM_RENT alone and pass true, so the
            // pair is registered with identical arguments. They are the only short-term entries in
            // the whole constructor that set the flag.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] {
                OpenEstateAction.SHORT_TERM_RENT
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] {
                OpenEstateAction.RENT
            }, false );
            // The VAT flag, rate and value pass null and false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
            // The registration fee and the included parking space entries name PURCHASE alone and
            // pass false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            // The unconventioned price, conventioned and vinculated entries pass null and false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CONVENTIONED, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VINCULATED, null, false );
            // Market value names AUCTION and passes true. It is the only price entry combining
            // that action with the flag, since the lowest bid that follows names AUCTION with
            // false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, true );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {
                OpenEstateAction.AUCTION
            }, false );
            // Service charges, heating costs, their combined value, negotiable and special offer
            // all pass null and false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
            // From the monthly maintenance fund through the monthly rental income, each entry
            // names PURCHASE alone and passes false.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            // Parking space rent is one of three entries in the constructor whose array holds two
            // actions, RENT and SHORT_TERM_RENT; deposit and deposit amount are the other two.
            // Parking space price, by contrast, names PURCHASE only.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {
                OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] {
                OpenEstateAction.PURCHASE
            }, false );
            // The parking space obligation passes null, unlike the parking rent and parking price
            // entries on either side of it.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {
                OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
            }, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {
                OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
            }, false );
            // The three agent fee entries pass null and false and end the prices group.
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );

            // supported surroundings attributes
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
            // Every surroundings entry, from next town through the sports facilities distance,
            // passes null and false. Like the features group, none of them is tied to an action.
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false );
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false );
            // The sports facilities distance is the last registration. The constructor returns
            // right after it, so an entry appended here is registered after every earlier one.
            this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false );
        }
}
