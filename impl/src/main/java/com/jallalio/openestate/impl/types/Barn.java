/*
 * Builds the fixed description of the barn estate type by handing OpenEstateType.BARN to
 * AbstractTypeImpl and then filling inherited state through two registration methods. The four
 * actions are registered first, so every action named in a later attribute array is already among
 * the type's actions. Each attribute call passes the attribute, either null or an array of the
 * actions it is tied to, and a boolean flag. The attribute calls are grouped into administration,
 * descriptions, energy certificate, measures, prices and surroundings.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Defines an estate type.
 */
final public class Barn extends AbstractTypeImpl {

	/**
	 * Initialize this estate type.
	 */
	public Barn() {
		// Java requires the superclass constructor to run before any other statement, so the type
		// constant is set before any registration touches the inherited state.
		super(OpenEstateType.BARN);
		// Support OpenEstate action definitions
		registerSupportedAction(OpenEstateAction.AUCTION);
		// Auction, purchase, rent and lease are the actions this constructor registers for a barn.
		registerSupportedAction(OpenEstateAction.PURCHASE);
		// Rent is registered alongside the other actions so that the rent price and deposit
		// attributes below can name it in their arrays.
		registerSupportedAction(OpenEstateAction.RENT);
		// Lease is registered for the barn but not for the berth; the lease price, lease per area
		// and deposit entries below are the attribute calls that name it.
		registerSupportedAction(OpenEstateAction.LEASE);
		// Administrative attributes
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// The charge begin and end dates pass null and false, like most general administrative
		// entries, so they are not tied to any action.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// Auction-only entries pass a one-element array holding AUCTION. Among them, the
		// compulsory, repeated and splitted entries and the auction date pass true, while the
		// recordation, modification, cancellation, court, land register and owner entries pass
		// false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		// Availability begin and end are each registered twice, once as the plain attribute and
		// once as its _DATE variant, and all four pass null and false.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// The demolition-required entry passes null, so it is not tied to an action, while the
		// demolition costs entry further down is tied to PURCHASE only.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
		// The auction date sits after the general entries rather than with the other auction
		// entries, but it still passes the AUCTION array and true like the compulsory and repeated
		// flags.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
		// Description data
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		// Every description attribute passes null and false, so none of them is tied to a
		// particular action.
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
		// Energy Certificate
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		// The energy certificate group, which the berth type does not register, passes null and
		// false for each entry, including the two Austria-specific ones.
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
		// Measures
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_TOTAL_AREA, null, true);
		// Price data
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		// Basic rent and both rent-including-service-charges entries are tied to RENT but pass
		// false, unlike rent excluding service charges.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] { OpenEstateAction.LEASE }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] { OpenEstateAction.LEASE }, false);
		// The VAT entries pass null, so they are not tied to any of the four actions, while the
		// registration fee on the next lines is tied to PURCHASE.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		// Market value passes true and lowest bid passes false, and both are tied to AUCTION only.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		// The deposit entries pass a two-element array, RENT and LEASE, so each is tied to both
		// actions; the berth type ties them to RENT alone.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false);
		// The three agent fee entries pass null and false, matching the agent fee information
		// entry in the descriptions group.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
		// Surroundings
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}

}
