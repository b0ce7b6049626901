/*
 * Configures an AbstractTypeImpl for OpenEstateType.HIGHER_FLOOR_APARTMENT by registering the
 * actions and attributes this type accepts. All work happens in the single constructor. The super
 * call fixes the type constant, four registerSupportedAction calls follow, and then a long run of
 * registerSupportedAttribute calls, grouped into brace blocks by attribute prefix. Each attribute
 * call passes an OpenEstateAttrib, then either null or an array of OpenEstateAction values, then a
 * boolean flag. Only administration and price attributes get action arrays, and true is passed for
 * eleven attributes. No fields are declared here, so whatever state results is kept by the
 * inherited register methods.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declared final, so no subclass constructor can add to or follow these registrations; any change
 * to the supported actions or attributes has to be made in this one constructor.
 */
public final class HigherFloorApartment
  extends AbstractTypeImpl
{


  // CONSTRUCTORS
  public HigherFloorApartment()
  {
    // Java requires the super call first, so the base class receives the type constant and
    // finishes its own construction before any register call below runs.
    super(OpenEstateType.HIGHER_FLOOR_APARTMENT);

    // register supported actions
    registerSupportedAction(OpenEstateAction.AUCTION);
    // With AUCTION above and PURCHASE, RENT and SHORT_TERM_RENT here, four actions are registered
    // in all. Every action array passed in the attribute calls below names only these four, so
    // removing one here would leave arrays that still name it.
    registerSupportedAction(OpenEstateAction.PURCHASE);
    registerSupportedAction(OpenEstateAction.RENT);
    // SHORT_TERM_RENT is registered apart from RENT, and the attribute calls keep them apart too:
    // several rent entries below name one of the two but not the other.
    registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

    // define and register supported attributes
    {
      // administration data
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
      // Like ADMINISTRATION_USAGE above, these pass null for the actions and false for the flag,
      // the combination used by most entries in this constructor; an entry differs only where an
      // array or true appears.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
      // First entry with an action array: ADMINISTRATION_WBS_REQUIRED names RENT alone, not
      // SHORT_TERM_RENT, which gets its own separate attributes further down.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      // Starts a run tied to AUCTION alone that lasts through ADMINISTRATION_OWNER; the
      // compulsory, repeated and splitted entries pass true, while the later date, court and
      // register entries pass false.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
      // These three auction dates pass false, unlike ADMINISTRATION_AUCTION_DATE near the end of
      // this block, which passes true with the same AUCTION array.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      // Court name, number and file reference, plus land register number and owner, share one
      // pattern: an AUCTION-only array and a false flag.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      // The rented status and its percentage are tied to PURCHASE, not to RENT, and both pass
      // false.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      // The availability entries return to null and false, and each plain form is registered with
      // the same arguments as its _DATE form.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
      // The occupation period bounds and the maximum people count are tied to SHORT_TERM_RENT
      // only, which sets them apart from ADMINISTRATION_WBS_REQUIRED, which names RENT.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      // ADMINISTRATION_COMMERCIAL_USE breaks the SHORT_TERM_RENT run with a null entry; the
      // flatmate entries that follow go back to the SHORT_TERM_RENT array.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
      // The flatmate counts, present flatmate ages, requested flatmate count, ages and gender, and
      // the non-smoker entry form ten consecutive SHORT_TERM_RENT-only calls, all with false
      // flags.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, false);
      // From pets through apartment number, every call passes null and false again.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false);
      // ADMINISTRATION_AUCTION_DATE is the fourth administration entry passing true, after the
      // compulsory, repeated and splitted entries, and all four carry the AUCTION array.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
      // The braces around each group declare no locals and serve only to group the calls; the
      // calls still run in the order written, block after block.
      registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
    }

    {
      // conditions
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
      // The seven condition calls all pass null and false, so none of them names an action or sets
      // the flag.
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
    }

    {
      // descriptions
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
      // Descriptions follow the same pattern as conditions: all eight entries, from the detailed
      // description to the keywords, pass null and false.
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
    }

    {
      // energy certificate
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
      // All fourteen energy certificate calls pass null and false. They cover availability,
      // category, creation and expiration dates, type, consumption and demand values, and two
      // AUSTRIA-prefixed values.
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
      // Consumption and demand are each split into a total plus electricity and heating parts, and
      // only consumption has an entry for including hot water; every one of these uses the same
      // arguments.
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
      // The two ENERGY_CERTIFICATE_AUSTRIA_ entries are registered on the same terms as the rest
      // of the block, null and false.
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
      registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
    }

    {
      // features
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
      // All thirty-five feature calls pass null and false, so no feature entry refers to any of
      // the four actions above.
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BATHROOM, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_GARDEN_USE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_CONSERVATORY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false);
      // Balcony/terrace and its direction are separate attributes here, and the measures block
      // below adds separate counts and areas for balconies and terraces.
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
      // Broadband internet and its speed are registered as two attributes with identical
      // arguments.
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_FURNISHED, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_FIREPLACE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_WINDOW, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
    }

    {
      // measures
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
      // MEASURES_RESIDENTIAL_AREA passes true with a null action array. It is one of only two
      // entries in the constructor that combine null with true; the other is MEASURES_COUNT_ROOMS
      // below.
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
      // MEASURES_COUNT_ROOMS passes true like the residential area, while the bathroom, living
      // room and bedroom counts that follow pass false.
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
      // The balcony, terrace and loggia counts, together with the balcony and terrace areas, are
      // each their own attribute with null and false.
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
      // Parking space count, parking area and parking type are registered as measures with null
      // actions, while parking prices and rent appear in the price block with action arrays.
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
      // Apart from the two true flags above, every measures call passes null and false.
      registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
    }

    {
      // prices
      registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true);
      // PRICES_PURCHASE_PRICE just above is the only PURCHASE-tied entry passing true; its
      // per-area and annual-rental-income variants share the PURCHASE array but pass false.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      // Rent excluding service charges is tied to RENT with true; the per-area, basic rent and
      // including-service-charges variants that follow also name RENT but pass false.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      // The flat rate and its PER companion both pass true with SHORT_TERM_RENT. Counting true
      // flags over the whole constructor: AUCTION 5, SHORT_TERM_RENT 2, PURCHASE 1, RENT 1, plus 2
      // with null actions, for 11 in total.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] {OpenEstateAction.SHORT_TERM_RENT}, true);
      // Additional rental charges is the last entry in this block tied to RENT alone; later
      // rent-related entries pair RENT with another action.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
      // The three VAT entries pass null, unlike the registration fee and included parking space
      // that follow, which name PURCHASE.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      // Three more null and false entries sit between the PURCHASE pair and the AUCTION pair.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
      // PRICES_MARKET_VALUE is the only price entry tied to AUCTION that passes true, and the
      // lowest bid shares the AUCTION array with false. Together with the four administration
      // entries it makes five true-flag AUCTION attributes.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
      // Service charges, heating costs, their combined form, negotiable and special offer all pass
      // null and false.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
      // First two-element array: PRICES_COMMON_CHARGE is the only entry naming both PURCHASE and
      // RENT. Inside each two-element array, the actions appear in the same order as their
      // registration at the top of the constructor.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_COMMON_CHARGE, new OpenEstateAction[] {OpenEstateAction.PURCHASE, OpenEstateAction.RENT}, false);
      // The maintenance funds, net return and the three rental-income entries make six
      // PURCHASE-only calls in a row, all with false flags.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      // Parking space rent names RENT and SHORT_TERM_RENT and the parking space price names
      // PURCHASE, while the obligation entry after them passes null.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
      // Deposit and deposit amount also name RENT and SHORT_TERM_RENT; with parking space rent,
      // they are the three entries that share this pair.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
      // The three agent fee entries close the price block, passing null rather than an action
      // array, and false.
      registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
    }

    {
      // surroundings
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
      // Every surroundings call passes null and false, from next town through the last distance
      // entry.
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
      // The distance entries cover stations, airport, motorway, city centre, schools from day
      // nursery to university, and leisure places; each is its own attribute with identical
      // arguments.
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
      // This is the last registration. The class declares no other members, so nothing else in it
      // calls the register methods once the constructor returns.
      registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);
    }
  }


}
