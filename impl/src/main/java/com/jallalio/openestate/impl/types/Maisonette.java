/*
 * Builds the list of what a maisonette listing may carry. The constructor hands the MAISONETTE
 * type to the base class, then registers four actions and a long run of attributes through the
 * inherited register methods, in one pass and with no other state of its own. Each attribute row
 * pairs a constant with either null or an array naming some of the four registered actions, plus a
 * boolean that is true on eleven rows. The class is final and declares no fields, so everything it
 * sets up is held by AbstractTypeImpl; creating an instance is the only thing it offers.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation of a {@link OpenEstateType#MAISONETTE}.
 */
public final class Maisonette extends AbstractTypeImpl {

  /**
   * A public no-argument constructor holds every registration, so each new instance makes the full
   * set of calls again. Changing what a maisonette supports means editing the calls below; there
   * is no other place in this class where actions or attributes are listed.
   */
  public Maisonette() {
    // Java requires the super call to come first, so the type constant reaches the base class
    // before any register call below runs.
    super(OpenEstateType.MAISONETTE);

    // register supported actions
    this.registerSupportedAction(OpenEstateAction.AUCTION);
    // With the AUCTION line above, these are the four actions. Every action array in the attribute
    // rows below uses only these four. Dropping one here would leave rows that name an action this
    // type no longer registers.
    this.registerSupportedAction(OpenEstateAction.PURCHASE);
    this.registerSupportedAction(OpenEstateAction.RENT);
    this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

    // register supported attributes
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
    // Administration rows come first. The usage row above and these two charge dates pass null for
    // actions, unlike the auction, rental and flatmate rows that follow, which each pass an action
    // array.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
    // The WBS row's array names only RENT, so it is not tied to SHORT_TERM_RENT, PURCHASE or
    // AUCTION.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    // These three auction rows and the auction date row further down are the only administration
    // rows passed true, and all four name AUCTION alone.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
    // From here through the owner row, each entry names AUCTION alone with the flag false. The
    // recordation, modification and cancellation dates, the court details, the land register
    // number and the owner all sit with the auction action.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    // The rented status and rented percentage name PURCHASE only, so neither rent action lists
    // them.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    // Availability begin and end, their dates and the access date pass null for actions, so no
    // single action is named for them here.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
    // The occupation periods, the maximum people count and the flatmate rows down to the
    // non-smoker row name SHORT_TERM_RENT alone. The commercial-use row sits in the middle of this
    // run but passes null instead.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    // Commercial use is not restricted like the rows around it; moving it into the flatmate
    // group's array pattern would change which actions name it.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, false);
    // From pets through the effective date the rows pass null again. The only exception is the
    // auction date, which names AUCTION and carries true.
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LOCATION_IN_BUILDING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SKYSCRAPER, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_APARTMENT_NR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
    // Condition, description, energy-certificate and feature rows, up to the first measure row,
    // all pass null and false. None of them names an action or sets the flag.
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
    // Availability, efficiency category, dates, certificate type, and consumption and demand
    // figures are all registered side by side with identical arguments, so their order here
    // follows only the listing order.
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
    // Feature rows run from equipment through the swimming pool. Each passes null and false, so
    // adding another feature only needs a row with the same two trailing arguments.
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BATHROOM, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GARDEN_USE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CONSERVATORY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BALCONY_TERRACE_DIRECTION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TECHNICS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_GLAZING, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FURNISHED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_AIR_CONDITIONED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CHIMNEY_PORT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FIREPLACE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WINDOW, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_EXTERIOR_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SHUTTERS_INTERIOR_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
    // Measure rows pass null for actions throughout. Only residential area and room count set the
    // flag to true; every other measure row passes false.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
    // Counting the flagged rows that either pass null or name a given action gives these totals.
    // PURCHASE has three: this row, the room count and the purchase price. RENT has three: the
    // same two and the rent excluding charges. SHORT_TERM_RENT has four, adding the flat rate and
    // its period. AUCTION has seven: the three auction rows, the auction date, market value and
    // these two.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
    // With residential area, this is one of only two flagged rows that pass null rather than an
    // action array.
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_ROOMS, null, true);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BATHROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVINGROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BEDROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LIVING_AND_BEDROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GARDEN_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_GUESTROOMS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_TYPE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_USABLE_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_ATTIC_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RENTED_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);
    // Price rows vary most by action. Each main price names one action and carries true: the
    // purchase price here, rent excluding charges for RENT, the flat rate and its period for
    // SHORT_TERM_RENT, and market value for AUCTION. The per-area and income variants beside them
    // pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    // Among the RENT price rows up to the additional charges, only this one is flagged. The
    // per-area, basic and including-charges variants also name RENT but pass false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    // Both flat-rate rows are flagged, which makes SHORT_TERM_RENT the only action with two
    // flagged price rows.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
    // The three VAT rows and the unconventioned, conventioned and vinculated rows pass null. The
    // registration fee and the included parking space between them name PURCHASE only.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
    // Market value is flagged for AUCTION, while the lowest bid row, also naming only AUCTION,
    // passes false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
    // Service charges, heating costs, their combined figure, and the negotiable and special-offer
    // rows pass null and false.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
    // This is the first row whose array names two actions: the common charge lists PURCHASE and
    // RENT but not SHORT_TERM_RENT or AUCTION.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_COMMON_CHARGE, new OpenEstateAction[] {
      OpenEstateAction.PURCHASE, OpenEstateAction.RENT
      }, false);
    // The maintenance funds, net return and three rental income rows all name PURCHASE alone, so
    // income figures sit with sale listings rather than with either rent action.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    // Parking space rent names both rent actions, as the deposit rows below do. The parking space
    // price names PURCHASE, and the parking obligation passes null.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[] {
      OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
      }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
    // Deposit and deposit amount repeat the same two-action list. Each row builds its own new
    // array literal, so editing one row's actions leaves the others unchanged.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {
      OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
      }, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {
      OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT
      }, false);
    // The three agent fee rows pass null and false, so no action list is given for them here.
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
    // Surroundings rows close the constructor. Every one, from the next town through the
    // sports-facility distance, passes null and false, so a new distance row follows the same
    // pattern.
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_DAY_NURSERY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_ELEMENTARY_SCHOOL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COMPREHENSIVE_SCHOOL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_JUNIOR_HIGH_SCHOOL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SECONDARY_SCHOOL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_HIGH_SCHOOL, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_COLLEGE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_UNIVERSITY, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SEA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BEACH, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_LAKE, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_RECREATIONAL_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_WANDERING_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SKIING_AREA, null, false);
    this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);

  }

}
