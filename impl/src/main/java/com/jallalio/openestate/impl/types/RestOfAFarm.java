/*
 * Declares, for the REST_OF_A_FARM property type, which actions and attributes it supports, by
 * filling registries inherited from AbstractTypeImpl. All of the work happens in the constructor:
 * it passes the type to the superclass, registers four actions, and then registers a long list of
 * attributes grouped by topic. Each attribute call passes the attribute, then either null or an
 * array of actions that the attribute is tied to, then a boolean flag. The class adds no fields or
 * methods, so every instance holds only what these calls record in the superclass.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

public final class RestOfAFarm extends AbstractTypeImpl {

	/**
	 * Builds the full registration on every construction. Calls run top to bottom in source order,
	 * so registries that keep insertion order will list the entries in the order written here.
	 */
	public RestOfAFarm() {
		// Java requires the super call to come first, so the type is handed to the superclass
		// before any action or attribute is registered.
		super (OpenEstateType.REST_OF_A_FARM);

		// Register supported actions
        this.registerSupportedAction (OpenEstateAction.AUCTION);
        // Together with AUCTION, these make four actions. Every action named in an attribute's
        // action array below is one of these four.
        this.registerSupportedAction (OpenEstateAction.PURCHASE);
        this.registerSupportedAction (OpenEstateAction.RENT);
        this.registerSupportedAction (OpenEstateAction.LEASE);

		// Administration
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// Entries with null as the second argument are not tied to any action. Here these are the
		// general usage and charge dates, while the auction-specific entries pass a one-element
		// AUCTION array.
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// The compulsory, repeated and splitted auction flags, plus the auction date further down,
		// are the only administration entries that pass true as the flag. Every other entry in
		// this group passes false.
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		// The court name, number and file reference, the land register number and the owner are
		// all limited to AUCTION and pass false.
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		// Availability begin and end are each registered twice, once plain and once in a date
		// variant. All four are action-independent.
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
        // Registered after the general entries but flagged true like the other auction entries, so
        // its position in the group has no bearing on the flag it gets.
        this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
        this.registerSupportedAttribute (OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// Descriptions
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		// Every description entry passes null and false, so texts such as the location or price
		// description are offered for all four actions alike.
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

		// Energy certificate
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE, null, false);
		// All fourteen energy certificate entries, including the two Austria-specific values, pass
		// null and false.
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR, null, false);
		
		// Measurements
		this.registerSupportedAttribute (OpenEstateAttrib.MEASURES_TOTAL_AREA, null, true);

		// Prices
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, true);
		// MEASURES_TOTAL_AREA, just above, is the only entry that combines a null action list with
		// a true flag. Among the prices, each action gets exactly one main price passed with true:
		// purchase price for PURCHASE, rent excluding service charges for RENT, lease for LEASE
		// and market value for AUCTION. Their per-area and secondary prices pass false.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, true);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		// Basic rent and both rent-including-service-charges entries are tied to RENT alone and
		// pass false.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] { OpenEstateAction.LEASE }, true);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] { OpenEstateAction.LEASE }, false);
		// The VAT entries pass null, so they apply whichever of the four actions a listing uses.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        // Along with demolition costs further down, this is one of only two PURCHASE-limited
        // entries besides the purchase price and its per-area variant.
        this.registerSupportedAttribute (OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		// The lowest bid is tied to AUCTION like the market value, but it passes false.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_DEMOLITION_COSTS, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		// The deposit and deposit amount are the only entries whose action array holds two
		// actions. A listing offered for RENT or for LEASE gets both entries, while PURCHASE and
		// AUCTION get neither.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] { OpenEstateAction.RENT, OpenEstateAction.LEASE }, false);
		// The three agent-fee entries close the price group and pass null and false, like the
		// agent fee information text among the descriptions.
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

		// Surroundings
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, null, false);
		// The surroundings group is the last one registered. All seven entries pass null and
		// false, so distances to the next town, stations, airport, motorway and city centre are
		// tied to no action.
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, null, false);
		this.registerSupportedAttribute (OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, null, false);
	}

}
