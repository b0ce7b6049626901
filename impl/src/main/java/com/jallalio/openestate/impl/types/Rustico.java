/*
 * Describes the rustico estate type by handing its type constant to the AbstractTypeImpl
 * constructor and then, in one constructor, registering four actions and a long fixed list of
 * attributes through the inherited registerSupportedAction and registerSupportedAttribute methods.
 * Each attribute call passes the attribute constant, then either null or an array of actions, then
 * a boolean flag. Every array names only actions registered at the top of the constructor. The
 * class declares no fields or other methods and is final, so this constructor alone decides what
 * the type holds: the super call first, then the actions, then the attributes grouped by their
 * name prefix.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Representation of the OpenEstate estate type
 * {@link OpenEstateType#RUSTICO} (rustico). The type provides the following
 * actions:
 * <ul>
 * <li>{@link OpenEstateAction#AUCTION} - Auction</li>
 * <li>{@link OpenEstateAction#PURCHASE} - Purchase</li>
 * <li>{@link OpenEstateAction#RENT} - Rent</li>
 * <li>{@link OpenEstateAction#SHORT_TERM_RENT} - Short term rent</li>
 * </ul>
 */
public final class Rustico
        extends AbstractTypeImpl {

    /**
     * Constructor
     */
    public Rustico() {
        // The super call has to be the first statement in a Java constructor, so the type constant
        // is in the base class before any registration method runs on this object.
        super(OpenEstateType.RUSTICO);

        // All four actions are registered before any attribute. As a result, every action that
        // appears in an attribute's action array further down is already registered when that
        // attribute call runs.
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);
        this.registerSupportedAction(OpenEstateAction.SHORT_TERM_RENT);

        // Each attribute call takes three arguments: the attribute constant, then null or an array
        // of actions, then a flag. In this first administration group, the usage and charge-date
        // entries pass null, so no action is named for them.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // This is the first call that passes an action array. It names only RENT, while the
        // auction entries below name only AUCTION. Adding an action here that is not registered
        // above would break the rule, held everywhere in this file, that each array draws only on
        // the four registered actions.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_WBS_REQUIRED, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        // The recordation, modification and cancellation dates, court name, court number, file
        // reference, land register number and owner all name AUCTION alone and pass false. They
        // differ from the three entries above only in that flag.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // The rented flag and rented percentage name only PURCHASE, not RENT. They attach to the
        // purchase action in the same way the later rental-income price entries do.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The availability begin and end entries come in pairs, one plain and one with a date
        // suffix, and each is registered separately with null and false. The access begin date
        // that follows is registered the same way.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // From here to the non-smoker entry, every call except the commercial use line names
        // SHORT_TERM_RENT alone and passes false. That covers the occupation periods, the people
        // maximum, and the flatmate counts and ages for current and requested flatmates.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PEOPLE_MAXIMUM_COUNT, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        // Commercial use sits inside the SHORT_TERM_RENT block but passes null. Moving it or
        // adding an array would change which action it is listed with.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_TOTAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_MALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_FLATMATES_FEMALE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNT_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MINIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AGE_OF_REQUESTED_FLATMATES_MAXIMAL, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GENDER_OF_REQUESTED_FLATMATES, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_NON_SMOKER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, false);
        // Pets, modifiable rooms and the remaining administration entries down to the regional
        // notes pass null and false, the same as the plain administration entries at the top of
        // the group.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PETS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_GRANNY_FLAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_HOLIDAY_PROPERTY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
        // The auction date is registered out of sequence with the other auction entries, after the
        // regional notes. It still names AUCTION alone and carries true like the compulsory,
        // repeated and splitted entries. The effective date after it goes back to null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

        // Every condition entry, from build year to renovation percentage, passes null and false.
        // No call in this group names an action or sets the flag.
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_AGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false);

        // All the description entries, including keywords, are registered with null and false.
        // None of them depends on the action or carries the flag.
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

        // The energy certificate entries cover availability, category, dates, certificate type,
        // consumption and demand values. Each one passes null and false.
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
        // The two entries with the AUSTRIA prefix are registered on the same terms as the general
        // energy entries before them, with no action array and a false flag.
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

        // The features group is the longest stretch here with no exceptions. Every entry, from
        // equipment down to the permission to cut down trees, passes null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_EQUIPMENT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOOR, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_CLIMATE_BUILDING_STANDARD, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BUILDING_STYLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_KITCHEN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BATHROOM, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_ROOMS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_RESIDENTIAL_SERVICES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIFT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BASEMENT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_UNDERGROUND_LEVEL, null, false);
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
        // The outside and inside door entries follow the shutter entries directly. Like the whole
        // features group, they pass null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_OUTSIDE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_DOORS_INSIDE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_ROOF_SHAPE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SAUNA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_SWIMMING_POOL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
        // The stock of trees, the permission to cut down trees and the well entry above end the
        // features group. The measures group with its flagged area entries starts after them.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);

        // In the measures group, gross area and every other entry pass null, and only three
        // entries set the flag to true.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_AREA, null, false);
        // Residential area is the first of the three calls that pass null together with true. The
        // other two are the room count and the plot area. These are the only flagged entries that
        // name no action.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_KITCHEN_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CORRIDOR_AREA, null, false);
        // The room count carries true, but the bathroom, living room, bedroom, toilet, balcony and
        // terrace counts after it pass false. Only the total room count is flagged among the
        // counts.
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
        // Plot area is the third and last null-with-true entry. The plot foreside length and
        // garden area after it go back to false.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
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
        // The cubature volume closes the measures group with null and false. In this group the
        // flag is true only on residential area, room count and plot area.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false);

        // The prices group pairs each price with the action it belongs to. The purchase price
        // names PURCHASE and carries true, while its per-area and annual-rental-income variants
        // name PURCHASE and carry false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Rent excluding service charges is the only RENT entry that carries true. Its per-area
        // variant, basic rent, the two including-service-charges entries and the additional rental
        // charges all name RENT and pass false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The flat rate and the flat rate period both name SHORT_TERM_RENT and both carry true,
        // the only pair in the file flagged together. Tallying true calls per action gives AUCTION
        // 5, SHORT_TERM_RENT 2, PURCHASE 1, RENT 1, and null 3, which makes 12 in all.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{OpenEstateAction.SHORT_TERM_RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
        // The VAT entries pass null, so they name no action. The registration fee and the
        // parking-space-included flag after them name only PURCHASE.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_INCLUDED, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // The unconventioned price, conventioned and vinculated entries pass null and false, like
        // the VAT entries above them.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_UNCONVENTIONED_PRICE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CONVENTIONED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VINCULATED, null, false);
        // The market value is the only price entry tied to AUCTION with true. The lowest bid names
        // AUCTION with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
        // Service charges, heating costs, the combined entry, negotiable, special offer and
        // takeover costs all pass null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        // The monthly and total maintenance fund entries, net return and the three rental income
        // entries all name PURCHASE alone with false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MONTHLY_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TOTAL_MAINTENANCE_FUND, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        // Car parking space rent is the first of three calls whose array holds two actions, RENT
        // and SHORT_TERM_RENT. The deposit and deposit amount entries are the other two. Every
        // other array in the file holds exactly one action.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The parking space price names PURCHASE, while the parking space rent above names the two
        // rent actions. Together they cover three of the four actions, but none names AUCTION. The
        // obligation entry after them names no action.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, null, false);
        // The deposit and deposit amount repeat the two-action array of the parking rent entry.
        // Each call builds its own new array, so no array instance is shared between calls.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.SHORT_TERM_RENT}, false);
        // The agent fee entries end the prices group with null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

        // The surroundings group, from the next town through the distance entries, passes null and
        // false for every attribute. No call in it names an action or sets the flag.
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
        // The sports facilities distance is the final registration. After it the constructor
        // returns with all actions and attributes registered, and nothing else in the class
        // changes them.
        this.registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_SPORTS_FACILITIES, null, false);
    }

}
