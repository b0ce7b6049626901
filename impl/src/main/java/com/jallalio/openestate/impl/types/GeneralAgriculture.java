/*
 * Describes the general agriculture property type by declaring, once at construction, which
 * transaction actions it offers and which attributes it accepts. The constructor hands the type
 * constant to the base class and then runs a fixed sequence of registrations, so every instance
 * ends up with the same action and attribute sets. Each attribute registration pairs an attribute
 * with either null or an array of the actions it is listed under, plus a boolean flag. The class
 * is final and declares no fields, so everything it registers is held through the inherited
 * registration methods.
 */
package com.jallalio.openestate.impl.types;

import static com.jallalio.openestate.impl.OpenEstateAction.*;
import static com.jallalio.openestate.impl.OpenEstateAttrib.*;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * <p>
 *     Specific implementation for <code>general agriculture</code>.
 * </p>
 */
public final class GeneralAgriculture extends AbstractTypeImpl {

    /**
     * <p>
     *     Constructs a new instance of this class.
     * </p>
     */
    public GeneralAgriculture() {
        // The type constant goes to the base constructor first, since Java requires the super call
        // before any other statement; the registrations below are then made for that type.
        super(OpenEstateType.GENERAL_AGRICULTURE);
        // Four actions are registered here, and these are the only actions any attribute array
        // below names, so an attribute tied to a new action needs that action registered alongside
        // these.
        this.registerSupportedAction(AUCTION);
        this.registerSupportedAction(LEASE);
        this.registerSupportedAction(PURCHASE);
        this.registerSupportedAction(RENT);

        // Attributes passed null instead of an action array are registered without naming any
        // action; these first three cover administration usage and the charge period dates.
        this.registerSupportedAttribute(ADMINISTRATION_USAGE, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_CHARGE_END_DATE, null, false);

        // Auction-specific administration entries start here, each bound to AUCTION alone;
        // compulsory, repeated and splitted auction pass true as the third argument.
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {AUCTION}, true);
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {AUCTION}, true);
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {AUCTION}, true);
        // The recordation, modification and cancellation dates, and the court, land register and
        // owner entries after them, stay bound to AUCTION but pass false.
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(ADMINISTRATION_OWNER, new OpenEstateAction[] {AUCTION}, false);
        // Availability, access, demolition and effective-date entries go back to null actions and
        // false; the auction date between them is again bound to AUCTION and passes true.
        this.registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
        this.registerSupportedAttribute(ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {AUCTION}, true);
        this.registerSupportedAttribute(ADMINISTRATION_EFFECTIVE_DATE, null, false);
        // Every description text and every energy certificate entry that follows is registered
        // with null actions and false, so none of them is tied to a specific action.
        this.registerSupportedAttribute(DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
        this.registerSupportedAttribute(DESCRIPTIONS_KEYWORDS, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_AVAILABLE, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_CREATION_DATE, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_TYPE, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
        this.registerSupportedAttribute(ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);

        // Total area is the only attribute registered with null actions that also passes true as
        // its flag.
        this.registerSupportedAttribute(MEASURES_TOTAL_AREA, null, true);

        // Each registered action gets exactly one price entry flagged true: purchase price for
        // PURCHASE, rent excluding service charges for RENT, lease for LEASE and market value for
        // AUCTION further down; the per-area and other variants pass false.
        this.registerSupportedAttribute(PRICES_PURCHASE_PRICE, new OpenEstateAction[] {PURCHASE}, true);
        this.registerSupportedAttribute(PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {PURCHASE}, false);
        this.registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {RENT}, true);
        this.registerSupportedAttribute(PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {RENT}, false);
        this.registerSupportedAttribute(PRICES_BASIC_RENT, new OpenEstateAction[] {RENT}, false);
        this.registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {RENT}, false);
        this.registerSupportedAttribute(PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {RENT}, false);
        this.registerSupportedAttribute(PRICES_LEASE, new OpenEstateAction[] {LEASE}, true);
        this.registerSupportedAttribute(PRICES_LEASE_PER_AREA, new OpenEstateAction[] {LEASE}, false);
        // The VAT rate, value and plus-VAT entries carry null rather than an action array, unlike
        // the action-bound price entries around them.
        this.registerSupportedAttribute(PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {PURCHASE}, false);
        // Market value and lowest bid are the auction-bound price entries, and of the two only
        // market value passes true.
        this.registerSupportedAttribute(PRICES_MARKET_VALUE, new OpenEstateAction[] {AUCTION}, true);
        this.registerSupportedAttribute(PRICES_LOWEST_BID, new OpenEstateAction[] {AUCTION}, false);
        this.registerSupportedAttribute(PRICES_SERVICE_CHARGES, null, false);
        this.registerSupportedAttribute(PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
        this.registerSupportedAttribute(PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(PRICES_SPECIAL_OFFER, null, false);
        this.registerSupportedAttribute(PRICES_TAKEOVER_COSTS, null, false);
        this.registerSupportedAttribute(PRICES_DEMOLITION_COSTS, new OpenEstateAction[] {PURCHASE}, false);
        // Deposit and deposit amount are the only entries whose array names two actions, RENT and
        // LEASE, so they are listed under both rental forms but not under PURCHASE or AUCTION.
        this.registerSupportedAttribute(PRICES_DEPOSIT, new OpenEstateAction[] {RENT, LEASE}, false);
        this.registerSupportedAttribute(PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {RENT, LEASE}, false);
        this.registerSupportedAttribute(PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(PRICES_AGENT_FEE_REQUIRED, null, false);
        // Surroundings entries close the sequence, from next town through the distance fields, all
        // registered with null actions and false like the agent fee entries just above.
        this.registerSupportedAttribute(SURROUNDINGS_NEXT_TOWN, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
        this.registerSupportedAttribute(SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
    }
}
