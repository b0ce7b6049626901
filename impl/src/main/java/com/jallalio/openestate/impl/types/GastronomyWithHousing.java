/*
 * Describes the gastronomy-with-housing property type by calling the registration methods
 * inherited from AbstractTypeImpl, all from a single no-argument constructor. The constructor
 * passes OpenEstateType.GASTRONOMY_WITH_HOUSING to the superclass, registers four actions, then
 * registers the supported attributes with one call each, in administration, condition,
 * description, energy certificate, feature, measure, price and surrounding groups. Each attribute
 * call passes either null or an array of the actions it is tied to, plus a boolean that the inline
 * comments call mandatory. No fields are declared here and nothing is computed or returned, so the
 * class is pure configuration held by whatever the superclass keeps.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Declared final, with no fields or methods of its own, so everything it contributes comes from
 * the constructor's registration calls; changing what this type supports means editing those calls
 * rather than overriding anything.
 */
public final class GastronomyWithHousing extends AbstractTypeImpl
{
    /**
     * The constructor takes no arguments, so every instance makes exactly the same sequence of
     * registration calls; there is nothing to vary per instance.
     */
    public GastronomyWithHousing()
    {
        // core settings
        super(OpenEstateType.GASTRONOMY_WITH_HOUSING);
        // supported actions
        this.registerSupportedAction( OpenEstateAction.AUCTION );
        // The four actions registered here are AUCTION, LEASE, PURCHASE and RENT; the action
        // arrays in the attribute calls below name constants from the same OpenEstateAction enum,
        // for example PURCHASE on the purchase-price entries.
        this.registerSupportedAction( OpenEstateAction.LEASE );
        this.registerSupportedAction( OpenEstateAction.PURCHASE );
        this.registerSupportedAction( OpenEstateAction.RENT );
        // administration properties
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        // A null second argument names no particular action, unlike the auction-only entries a few
        // calls down; the false third argument leaves the attribute outside the set flagged as
        // mandatory.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // Compulsory, repeated and splitted pair the true flag with a one-element array holding
        // only AUCTION, so in the arguments passed the requirement is tied to that single action;
        // a new auction-only required field would follow the same pattern.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true ); // mandatory attribute for auctions
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true ); // mandatory attribute for auctions
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true ); // mandatory attribute for auctions
        // These auction dates, and the court, land register and owner entries that follow, keep
        // the AUCTION-only array but pass false, so they are registered for auctions without the
        // mandatory flag.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // Back to null action lists: the rental status, availability and access entries are not
        // tied to any action in their arguments and all pass false.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        // The occupation period limits are the only administration entries tied to
        // SHORT_TERM_RENT, a constant the price section also uses for flat-rate rent and deposits.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        // The auction date passes true with the AUCTION array, making it the fourth auction-tied
        // administration entry flagged mandatory, after compulsory, repeated and splitted.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );
        // condition properties
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        // Every condition entry passes null and false, so none depends on the chosen action or
        // carries the mandatory flag; the description entries below follow the same rule.
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );
        // description properties
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );
        // energy certificate properties
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
        // Energy certificate entries, down to the two named AUSTRIA that close the group, all pass
        // null and false, so none is tied to an action.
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
        // feature properties
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
        // Feature entries likewise pass null and false throughout, including the brewery
        // obligation, ninepins alley and bowling entries at the end of the group.
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_COUNT_FLOORS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_HEATING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TYPE_OF_BEACONING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOORING_MATERIAL, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_COMMERCIAL_ROOMS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BASEMENT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_TECHNICS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BROADBAND_INTERNET_SPEED, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_GLAZING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_FLOOR_LOADING, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_CEILING_LOAD, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_NINEPINS_ALLEY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BOWLING, null, false );
        // measure properties
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false );
        // Measure entries all pass null for the action list, and commercial area is the only one
        // in this group passed true.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false );
        // With a null action list and a true flag, commercial area is the only entry in the whole
        // constructor flagged mandatory without being tied to an action.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true ); // mandatory attribute for this form
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_SEATING_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_GUEST_TERRACE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );
        // price properties
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Rent excluding service charges is the one RENT entry passed true; the per-area figure,
        // basic rent, rent including service charges with its per-area figure, and the additional
        // rental charges all use the same RENT array but pass false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // Flat rate and flat rate per are registered with identical arguments, SHORT_TERM_RENT and
        // true, so the pair should be edited together.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER, new OpenEstateAction[]{ OpenEstateAction.SHORT_TERM_RENT }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES, new OpenEstateAction[]{ OpenEstateAction.RENT }, false );
        // Lease is the only LEASE-only entry passed true; lease per area follows with the same
        // array and false, and later entries such as takeover costs and parking space rent list
        // LEASE alongside RENT.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{ OpenEstateAction.LEASE }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{ OpenEstateAction.LEASE }, false );
        // The three VAT entries pass null, so in their arguments they are not limited to any price
        // action.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        // The registration fee returns to a PURCHASE-only array and is not flagged.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Market value is AUCTION-only and true, while lowest bid on the next call has the same
        // array with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, true ); // mandatory attribute for this price action
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{ OpenEstateAction.AUCTION }, false );
        // Service charges, heating costs, their combined figure, negotiable and special offer all
        // pass null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // Takeover costs takes a two-element array, RENT and LEASE; arrays with more than one
        // action appear only in the price section, with parking space rent repeating this pair and
        // the deposit entries adding SHORT_TERM_RENT as a third.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
        // Net return and the rental income figures are PURCHASE-only and false, so the rental
        // income entries are tied to purchase in their arguments, not to RENT.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE }, false );
        // Parking space price is PURCHASE-only, the counterpart of the RENT and LEASE array on
        // parking space rent just above, while the parking obligation entry after it passes null.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND, new OpenEstateAction[]{ OpenEstateAction.PURCHASE }, false );
        // Deposit and deposit amount carry the largest action arrays in the constructor, three
        // actions each, and both pass false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT }, false );
        // The agent fee entries close the price section with null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );
        // surrounding properties
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
        // Every surroundings entry, from next town through the distance figures, passes null and
        // false, so none is tied to an action or flagged.
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ZONE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_COMMERCIAL_ZONE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_LOCATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_VIEW, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_ALTITUDE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false );
        // This is the last registration and the constructor ends with no further setup, so an
        // attribute added to this type needs a new call in this body.
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
    }
}
