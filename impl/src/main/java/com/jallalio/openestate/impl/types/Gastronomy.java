/*
 * Builds the attribute and action profile for the gastronomy advertisement type, and holds no
 * logic of its own. The constructor hands the fixed type constant to AbstractTypeImpl, then
 * registers four supported actions and a long run of supported attributes through the superclass's
 * register methods. Each attribute call passes the attribute, then either null or an array of
 * actions, then a boolean flag. All registration happens in the constructor, so every instance
 * ends up with the same profile. Because the class is final, subclasses cannot extend or alter it.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * The advertisement type
 * <code>OpenEstateType.GASTRONOMY</code>
 * representing a catering estate.
 *
 * @see AbstractTypeImpl
 */
public final class Gastronomy extends AbstractTypeImpl
{
    /**
     * Takes no arguments, so nothing about the profile can be chosen by the caller. Every call to
     * this constructor repeats the same fixed sequence of registrations against the state held in
     * AbstractTypeImpl. To change what gastronomy supports, edit the calls below; there is no
     * other place where its attributes are listed.
     */
    public Gastronomy()
    {
        // Java requires the superclass call to come first, so the type constant is set before any
        // register method runs. The constant is hard-coded, so this class can only ever describe
        // the gastronomy type.
        super( OpenEstateType.GASTRONOMY );
        
        // Registers exactly four actions: auction, lease, purchase and rent, in alphabetical
        // order. Attribute calls further down that carry an action array refer back to these
        // actions.
        this.registerSupportedAction( OpenEstateAction.AUCTION );
        this.registerSupportedAction( OpenEstateAction.LEASE );
        this.registerSupportedAction( OpenEstateAction.PURCHASE );
        this.registerSupportedAction( OpenEstateAction.RENT );
        
        // Starts the administration group, and sets the shape every later call follows: attribute,
        // then action array or null, then flag. These first three pass null and false, unlike the
        // auction entries that follow. Those list AUCTION alone.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false );
        // Compulsory, repeated and splitted are three of the five entries in the constructor that
        // pair AUCTION with a true flag. The other two are the auction date and the market value
        // further down. Each call builds its own new array, so no array instance is shared between
        // registrations.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                true );
        // The recordation, modification and cancellation dates are tied to AUCTION like the three
        // entries above, but they pass false instead of true.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        // The court name, court number, file reference, land register number and owner are also
        // listed under AUCTION with a false flag. Together with the entries above, that makes
        // eleven consecutive calls that name AUCTION as their only action.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        // Returns to the null-and-false pattern for the rented, availability and access entries.
        // None of these is linked to a particular action.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MINIMUM,
                new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OCCUPATION_PERIOD_MAXIMUM,
                new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
                false );
        // Rooms modifiable, commercial industries, monumental protection and regional notes pass
        // null and false, the same as the entries just above.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ROOMS_MODIFIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_MONUMENTAL_PROTECTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false );
        // The auction date is registered after the general administration entries rather than with
        // the other auction ones. It is the fourth AUCTION-only entry with a true flag.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                true );
        // The effective date closes the administration group with null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false );
        
        // All seven condition attributes pass null and false, so none of them is tied to an action
        // or flagged.
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_BUILD_YEAR, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_AGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONDITION_TYPE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_CONSTRUCTION_PHASE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_YEAR, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_REFURBISHMENT_PERCENTAGE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.CONDITION_RENOVATION_PERCENTAGE, null, false );

        // All eight description attributes, from the detailed description through the keywords,
        // pass null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false );

        // Fourteen energy certificate attributes, including two specific to Austria, all pass null
        // and false. None of them is linked to an action.
        this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false );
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
        
        // Fifteen general feature attributes follow, all with null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_EQUIPMENT, null, false );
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
        
        // Three further feature attributes are kept apart from the general block. Like the block,
        // they pass null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BREWERY_OBLIGATION, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_NINEPINS_ALLEY, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_BOWLING, null, false );
        
        // Opens the measures group. Every entry in it passes null, and only the commercial area
        // passes true.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_SEPARATE_TOILETS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_BALCONIES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BALCONY_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_TERRACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TERRACE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_LOGGIA, null, false );
        // The commercial area is the only attribute in the whole constructor that combines a null
        // action list with a true flag. Every other true flag comes with an explicit action array.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COMMERCIAL_AREA, null, true );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_STORAGE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_ADMINISTRATION_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_OFFICE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_PLOT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false );
        
        // Five seating, guest terrace, guestroom seat and conference room counts follow, with null
        // and false.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_SEATING_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_GUEST_TERRACE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUEST_TERRACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_GUESTROOM_SEATS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_CONFERENCE_ROOMS, null, false );
        
        // The parking space count and parking area are kept together, both with null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_COUNT_PARKING_SPACES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, false );
        
        // The remaining area and volume measures close the group, all with null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_USABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_BASEMENT_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTABLE_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_RENTED_AREA, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_REMAINING_AREAS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CUBATURE_VOLUME, null, false );

        // In the prices group, purchase, rent and lease each get exactly one entry with a true
        // flag: this purchase price, the rent excluding service charges and the lease. Their
        // per-area and derived variants are registered under the same single action with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        // This is the rent entry with the true flag. The per-area, basic and inclusive rent
        // entries that follow stay under RENT with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                false );

        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE,
                new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_FLAT_RATE_PER,
                new OpenEstateAction[] { OpenEstateAction.SHORT_TERM_RENT },
                true );
        // Additional rental charges are tied to RENT only, with a false flag.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_ADDITIONAL_RENTAL_CHARGES,
                new OpenEstateAction[] { OpenEstateAction.RENT },
                false );
        // This is the only true-flag entry for LEASE. The per-area lease that follows is
        // registered under LEASE with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE,
                new OpenEstateAction[] { OpenEstateAction.LEASE },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA,
                new OpenEstateAction[] { OpenEstateAction.LEASE },
                false );
        // VAT flag, rate and value pass null, so they are not tied to any one action.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE, null, false );
        // The registration fee is listed under PURCHASE only, even though the VAT entries just
        // above are not tied to any action.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        // The market value is the fifth and last AUCTION-only entry with a true flag. The lowest
        // bid beside it passes false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                true );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID,
                new OpenEstateAction[] { OpenEstateAction.AUCTION },
                false );
        // Service charges, heating costs, their combined figure, negotiable and special offer all
        // pass null and false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false );
        // Takeover costs list two actions, rent and lease, and leave out purchase and auction.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS,
            new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE },
            false );
        // Net return, the three rental income figures and the shared capital that follows are all
        // tied to PURCHASE alone, with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NET_RETURN,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_ACTUAL_PER_ANNUM,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_DEBIT_PER_ANNUM,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENTAL_INCOME_PER_MONTH,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SHARED_CAPITAL,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        // Parking is split by action: the rent figure is listed under RENT and LEASE, and the
        // price figure under PURCHASE. The obligation entry after them passes null.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_RENT,
                new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_PRICE,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_CAR_PARKING_SPACE_OBLIGATION,
                null, false );
        // The price proportion for ground is tied to PURCHASE only, with false.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PRICE_PROPORTION_GROUND,
                new OpenEstateAction[] { OpenEstateAction.PURCHASE },
                false );
        // The deposit and the deposit amount are given identical three-element action lists, so
        // both are listed under the same actions. Editing one list without the other would list
        // them under different actions.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT,
                new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT },
                false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT,
                new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.SHORT_TERM_RENT },
                false );
        // The three agent fee entries pass null and false, like the agent fee description
        // registered earlier.
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false );
        this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false );

        // Twelve surroundings attributes close the constructor, all with null and false. Nothing
        // is registered after them.
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false );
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
        this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false );
    }
}
